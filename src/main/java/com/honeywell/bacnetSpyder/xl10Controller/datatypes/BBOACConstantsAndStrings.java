package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBOACConstantsAndStrings extends BVector {
    
    
    /**
     * Slot for the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBOACConstantsAndStrings#getLength
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBOACConstantsAndStrings#setLength
     */
    public static final Property length = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u8,null));

     /**
     * Get the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBOACConstantsAndStrings#length
     */
    public float getLength() { return getFloat(length); }
    
        /**
     * Set the {@code length} property.
     * @see com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBOACConstantsAndStrings#length
     */
    public void setLength(float v) { setFloat(length, v, null); }
    
    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////


    /**
     * Get the data property name as a String
     */
    public static final String DATA_PROP_NAME = 
      unmask(toMaskedChars(""));

    
    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BBOACConstantsAndStrings.class);

    /**
     * Converts an obfuscated string constant to characters, pre-masking a single character.
     */
    private static char[] toMaskedChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2 && cs.length != 0) {
            cs[0] ^= 0x5c;
        }
        return cs;
    }

    /**
     * Decodes obfuscated characters by XOR-ing each with a rotating key.
     */
    private static String unmask(char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 114;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 92;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

   
}
