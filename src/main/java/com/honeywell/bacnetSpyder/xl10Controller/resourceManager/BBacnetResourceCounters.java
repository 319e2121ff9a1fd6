/*
 * Holds the resource usage counters of one BACnet controller and presents eight RAM pool figures,
 * with matching label lists for a graph and a table, plus a legend string. The labels are static
 * table entries built at class initialization, and the legend also passes some of them through the
 * lexicon taken from BBacnetSpyder. getValues and getStringLegend share static state kept in other
 * classes. When BNetworkObject.toggleEnabled is set, getValues increments BBacnetRM.toggleFlag,
 * and once that flag is nonzero each getStringLegend call flips toggleEnabled. So the order and
 * number of these calls decide the later state of both.
 */
package com.honeywell.bacnetSpyder.xl10Controller.resourceManager;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BResourceCounters;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.util.Lexicon;

public class BBacnetResourceCounters extends BResourceCounters
{

   public static final Type TYPE;
   /**
    * Localizes the legend keys; copied from BBacnetSpyder.lx during class initialization, so it
    * holds whatever that field contains at that moment.
    */
   public static final Lexicon lx;
   static Class resourceCountersClass;
   

   public Type getType() { return TYPE; }  

   public int nActualBOACFlashUsage;
   public int nActualBOACRAMUsage;
   public int nActualhostRAMUsage;  
   public int nSVCount;
      
   public int getSize()
   {
      // Returns the constant 19 whatever the counters hold; it is independent of
      // getNumberOfRAMPoolCounters.
      return 19;
   }
   
   public int getNumberOfRAMPoolCounters()
   {
      // Sets the length of the array getValues builds, which writes slots 0 to 7. A larger number
      // leaves trailing zeros, and a smaller one makes getValues throw
      // ArrayIndexOutOfBoundsException.
      return 8;
   }
   
   public String[] getDisplayNamesForGraph()
   {
      // Eight labels, the same count as getNumberOfRAMPoolCounters, taken from entries 12, 9, 11,
      // 18, 17, 19, 20 and 16 in that order.
      return new String[] {displayNameTable[12],
                           displayNameTable[9],displayNameTable[11],
                           displayNameTable[18],displayNameTable[17],displayNameTable[19],displayNameTable[20],displayNameTable[16]};                                                                                                                            
                    
   }
   
   public String[] getDisplayNamesForTabularView()
   {
        // Shares its first three labels and its last one (entry 16) with the graph list, but uses
        // entries 10, 14, 15 and 13 for the middle four.
        return new String[]{displayNameTable[12],displayNameTable[9],
                displayNameTable[11],displayNameTable[10],
                displayNameTable[14],displayNameTable[15],
                displayNameTable[13],displayNameTable[16]};                     
   }
   
   public String getStringLegend() 
   {  
      // get static names from table
    
      int toggleFlag = BBacnetRM.toggleFlag;
      
      String legend;
      
      // Starts with a space, then joins the lexicon texts for entries 5, 3, 1, 7, 2, 0, 6 and 8
      // with entry 4 between each pair. Entry 4 is inserted as raw text and is never looked up.
      legend =" "+lx.getText(displayNameTable[5]) + displayNameTable[4] + 
             lx.getText(displayNameTable[3]) + displayNameTable[4] + 

             lx.getText(displayNameTable[1]) + displayNameTable[4] + 
             lx.getText(displayNameTable[7]) + displayNameTable[4] + 
             lx.getText(displayNameTable[2]) + displayNameTable[4] +  

             lx.getText(displayNameTable[0]) + displayNameTable[4] + 
             lx.getText(displayNameTable[6]) + displayNameTable[4] +
             lx.getText(displayNameTable[8]);                    
      
      // Any nonzero flag flips the shared toggle, not just 1, so repeated legend calls alternate
      // it between true and false.
      if(toggleFlag != 0)
         BNetworkObject.toggleEnabled = !BNetworkObject.toggleEnabled;

      return legend;   
      
                    
   }

   public double[] getValues()
   {
      int toggleFlag = BBacnetRM.toggleFlag;
      
      // Float usage and the COV count are multiplied by 4, so 3 gives 12. Byte, loop static, FD
      // and GP refresh counts are rounded up to an even number when non-negative: 5 becomes 5 + 1
      // = 6, and 6 stays 6. PWM and floating motor counts are copied unchanged.
      double [] values = new double[getNumberOfRAMPoolCounters()];
       
       
       values[0]=(nActualFloatUsage)*4;
       
       values[1]= (nActualByteUsage + (nActualByteUsage % 2));
       
       values[2]= ((nActualLoopStaticUsage) + ((nActualLoopStaticUsage) % 2));
       
       values[3]=nPwmCount;
       
       values[4]=nFloatingMotorCount;
       
       values[5]=(nFDCount) + ((nFDCount) % 2);
       
       values[6]=(nGPRefreshCount) + ((nGPRefreshCount) % 2);
       
       values[7]=(covCount)*4;        
       
       // Adds one to the flag value read at the start of this call and writes it back to
       // BBacnetRM; the toggle is only read here, never changed.
       if(BNetworkObject.toggleEnabled)
       {
           toggleFlag++;
           BBacnetRM.toggleFlag = toggleFlag;
       }

       return values;
   }  
   
   /**
    * Returns the named class when flag is true, and otherwise that class's component type. A
    * ClassNotFoundException becomes a NoClassDefFoundError with the same message.
    */
   static Class resolveClass(String s, boolean flag) 
   {  
      try 
      {  
        if (flag) 
         {   
            return Class.forName(s); 

         }
         else
         { 
            return Class.forName(s).getComponentType();  
         }
         
      }
      catch (ClassNotFoundException ex)
      {
            throw new NoClassDefFoundError(ex.getMessage());
      }
   }
   
  private final static String [] displayNameTable = new String[21];
  /**
   * Built once at class initialization. Entries 0 to 8 feed the legend, and entries 9 to 20 feed
   * the graph and tabular label lists.
   */
  static
  {
       displayNameTable[3] =                                    xorToString(xorToCharArray(""));
       displayNameTable[5] =                                    xorToString(xorToCharArray(""));
       displayNameTable[1] =                                    xorToString(xorToCharArray(""));
       displayNameTable[2] =                                              xorToString(xorToCharArray(""));
       displayNameTable[4] =                                xorToString(xorToCharArray(""));
       displayNameTable[0] =                                              xorToString(xorToCharArray("")); 
       displayNameTable[6] =                                              xorToString(xorToCharArray(""));                          
       displayNameTable[7] =                                              xorToString(xorToCharArray(""));  
       displayNameTable[8] =                                              xorToString(xorToCharArray(""));  
       displayNameTable[9] =                                 xorToString(xorToCharArray(""));
       displayNameTable[10] =                                xorToString(xorToCharArray(""));
       displayNameTable[11] =                                xorToString(xorToCharArray(""));    
       displayNameTable[12] =                                xorToString(xorToCharArray("")); 
       displayNameTable[13] =                                xorToString(xorToCharArray("")); 
       displayNameTable[14] =                                xorToString(xorToCharArray("")); 
       displayNameTable[15] =                                xorToString(xorToCharArray("")); 
       displayNameTable[16] =                                xorToString(xorToCharArray(""));   
       
       displayNameTable[17] =                               xorToString(xorToCharArray(""));
       displayNameTable[18] =                               xorToString(xorToCharArray(""));       
       displayNameTable[19] =                               xorToString(xorToCharArray(""));    
       displayNameTable[20] =                               xorToString(xorToCharArray("")); 
       
  }

  /**
   * Runs after the label table block above, since static initializers run in source order; lx
   * depends on BBacnetSpyder being initialized.
   */
  static 
  {
       TYPE= Sys.loadType(BBacnetResourceCounters.class);
       lx = BBacnetSpyder.lx;
  }
        
  // Masks the first character of a one-character constant; longer ones are returned as they are.
  private static char[] xorToCharArray(final String s) 
   { 
       char[] buffer = s.toCharArray();
       if (buffer.length >= 2)
          return buffer;
       if (buffer.length == 0)
          return buffer;
       buffer[0] ^= '1'; 
       return buffer;
    }

   // Unmasks every character with a key that repeats every five characters
   private static String xorToString(final char[] buffer) 
   { 
      // Uses the same index-mod-5 scheme as the memory details class, with this class's own keys;
      // indexes 4 and 9, for example, both take the default key '1'. The input array is
      // overwritten and the result interned.
      int mask = 0;
      final char[] buf = buffer;
      while (mask < buf.length)
      { 
         char c = buf[mask];
         switch (mask % 5) 
         { 
             case 0:
                 c ^= '}';
                 break;
             case 1:
                 c ^= '#';
                 break;
             case 2:
                 c ^= '=';
                 break;
             case 3:
                 c ^= '\020';
                 break;
             default:
                 c ^= '1';
                 break;
         }
         buf[mask] = c;
         mask++;
      }
      return new String(buf).intern();
   } 
     
}
