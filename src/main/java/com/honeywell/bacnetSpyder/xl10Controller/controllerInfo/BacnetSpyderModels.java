/*
 * Builds one shared model table on first use. The first getInstance call constructs the singleton,
 * whose constructor fills a static insertion-ordered map through the inherited initializeModels,
 * using a list name decoded at class load.
 */
package com.honeywell.bacnetSpyder.xl10Controller.controllerInfo;

import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.SpyderModels;

import java.util.LinkedHashMap;
import java.util.Map;

public class BacnetSpyderModels extends SpyderModels {

    private static final String modelListName = decode("");

   
    public static SpyderModels getInstance() {
        if(instance == null){
            instance = new BacnetSpyderModels();
        }
        return instance;
    }
    public static int modelCount;

    private static SpyderModels instance = null;
    private static Map models = null;

    /**
     * Returns the shared static map itself, so every caller sees the same entries in insertion
     * order.
     */
    public Map getModels() {
        return models;
    }

    private BacnetSpyderModels() {
        if (models == null) {
            models = new LinkedHashMap();
            initializeModels(modelListName, models);
        }
    }  

    /**
     * Decodes an obfuscated string constant by XOR-ing each character with a rotating key.
     */
    private static String decode(String s) {
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            int key;
            // The key cycles with period five by index, for example index 7 gives 7 % 5 = 2 and
            // key 113. XOR with the same key reverses itself.
            switch (i % 5) {
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 101;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 78;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        // Interning makes equal decoded results share one String instance.
        return new String(cs).intern();
    }
    
}
