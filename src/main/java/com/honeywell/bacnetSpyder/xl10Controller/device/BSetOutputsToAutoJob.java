/*
 * Runs as a Niagara simple job that switches the outputs of one BBacnetSpyder device back to
 * automatic by calling its setOutputsToAuto with a null argument. The device is passed to the
 * constructor, and without one the run does nothing. Before the call the job logs a message, and
 * on failure it logs a failed entry and rethrows. The message keys come from a static string table
 * that is built at class load by the two private char-array helpers at the end of the class.
 */
package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BSetOutputsToAutoJob extends BSimpleJob {

    public static final Type TYPE;
    private BBacnetSpyder spyder = null;
    static Class typeClass;
    /**
     * Both entries are built once at class load, from nested calls that run unscrambleChars first
     * and unscrambleString on its result; index 1 feeds the progress message and index 0 the
     * failure entry in run.
     */
    private static final String encodedStrings[]={unscrambleString(unscrambleChars("")), unscrambleString(unscrambleChars(""))};;
    
    

    static {
        // typeClass is only assigned here, so the check passes on first load and TYPE is
        // registered from this class.
        if (typeClass == null)
                typeClass = BSetOutputsToAutoJob.class;
        TYPE = Sys.loadType(typeClass);
    }

    @Override
    public Type getType() {
        return TYPE;
    }

    public void run(Context cx) throws Exception {
        // A job built with the no-arg constructor has no device, so run returns at once and
        // nothing is logged.
        if(spyder == null )
            return;    

        try {
            log().message( BUtilityClass.lx.getText(encodedStrings[1]));
            spyder.setOutputsToAuto(null); 
        } catch (Exception e) {
            log().failed(encodedStrings[0], e );        
            // Rethrowing after logging passes the failure on to the caller of run instead of
            // ending quietly.
            throw new Exception(e);
        } 
    }

    public boolean isCanceling()
    {
        boolean result = false;
        // Only the exact canceling state gives true; every other state, canceled included, gives
        // false.
        javax.baja.job.BJobState jobState = getJobState();
        if(jobState == BJobState.canceling)
        {
            result = true;
        }
        return result ;
    }
    
    /**
     * Class.forName failure is turned into NoClassDefFoundError; with flag false the component
     * type is returned instead, which is null for a name that is not an array class.
     */
    static Class loadClass(String s, boolean flag) {
        Class class1;
        try {
            class1 = Class.forName(s);
            if(!flag)
                class1 = class1.getComponentType();
        } catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }
    private final void clearSpyder() 
    {
        this.spyder =null ;
    }
    
    public BSetOutputsToAutoJob(BBacnetSpyder spyder)
    {
    	this.clearSpyder();
    	this.spyder = spyder;
    }
    public BSetOutputsToAutoJob()
    {
        this.clearSpyder();
    }
private static char[] unscrambleChars(String encodedString)
{
char[] decodedChars = encodedString.toCharArray();
if (decodedChars.length == 0) return decodedChars;
int length;
// strings shorter than two chars carry an extra XOR on their first char
do {
length = decodedChars.length;
if (length >= 2)
	return decodedChars;
} while (length == 0);
(decodedChars)[0] = (char)((decodedChars)[0] ^ 22);
return decodedChars;

}
private static String unscrambleString(char unscrambledCharacters[] )
{
// XORs every char with a five-value repeating key
int i = 0;
char[] cs = unscrambledCharacters;
while (i < cs.length) {
// The key position is the index modulo 5; for example index 7 gives 7 % 5 = 2 and uses 0x7e.
switch((i) % 5) {
case 0:
	(cs)[i] = (char)((cs)[i]^ 0x20);
break;
case 1:
	(cs)[i] = (char)((cs)[i]^ 0x08);
break;
case 2:
	(cs)[i] = (char)((cs)[i] ^0x7e);
break;
case 3:
	(cs)[i] = (char)((cs)[i] ^ 0x5d);
break;
default:	
	(cs)[i] = (char)((cs)[i] ^ 0x16);
break;
}
i++;
}
String str = new String(cs);
// Interning returns the pooled instance, so equal results share one String object.
return str.intern();
}
}
