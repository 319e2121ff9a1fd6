/*
 * Holds the memory figures of one BACnet controller and turns them into two parallel lists for
 * display: labels, and the same figures as text. The labels come from a static table that a class
 * initializer fills by passing each constant through xorToCharArray and then xorToString. After
 * that, getDisplayNames and getValues only read the table by index. The constructor zeroes the
 * inherited NVRAM, flash, byteRAM and floatRAM counters and the three fields declared here, and
 * clears invalid, so a new object reports zero usage until the fields are set.
 */
package com.honeywell.bacnetSpyder.xl10Controller.resourceManager;

import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BMemoryDetails;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BBacnetMemoryDetails extends BMemoryDetails
{   

   /**
    * Runtime type handle, assigned by the static block further down through Sys.loadType; getType
    * returns it.
    */
   public static final Type TYPE;
   
   static Class typeClass;
   

   public Type getType() { return TYPE; }
   
   /**
    * Reported in slot 5 of getValues; it starts at zero here and the constructor leaves it alone.
    */
   public int SVCount=0;
   public int BOACFlash; 
   public int BOACRAM;   
   public int hostRAM;      
   
   public String[] getDisplayNames()
   {                    
                // The labels follow a fixed permutation of the table, not its storage order, so
                // changing the order here changes which label sits at each position a reader sees.
                return new String[]{displayNameTable[8],displayNameTable[2],displayNameTable[7],displayNameTable[1],displayNameTable[3],displayNameTable[5],displayNameTable[4],displayNameTable[0], displayNameTable[10], displayNameTable[6], displayNameTable[9]};
   }
   
   public String[] getValues()
   {
         // Slots are filled in this order: type, float RAM, byte RAM, flash, NVRAM, SV count, BOAC
         // RAM, host RAM, then the validity label. The numbers are decimal text, so a byteRAM of
         // 1024 becomes "1024" in slot 2.
         String[] values=new String[9];
         
         values[0]= type;
         values[1]=Integer.toString( floatRAM );
         values[2]=Integer.toString( byteRAM );
         values[3]=Integer.toString( flash );
         values[4]=Integer.toString( NVRAM );
         values[5]=Integer.toString( SVCount );     
         values[6]=Integer.toString(BOACRAM); 
         values[7]=Integer.toString(hostRAM);     
         
         // Uses table entry 11 when invalid is true and entry 12 otherwise, so the last slot is a
         // label rather than a number.
         values[8]= invalid ? displayNameTable[11] : displayNameTable[12];
         
         return values;
   }
   
   private final static String[] displayNameTable = new String[13];
   /**
    * Static initializers run in source order, so this block fills the table before the TYPE block
    * below runs; each entry is written once and then only read.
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
               displayNameTable[9] =                                xorToString(xorToCharArray("")); 
               displayNameTable[10] =                               xorToString(xorToCharArray("")); 
               displayNameTable[11] =                               xorToString(xorToCharArray(""));
               displayNameTable[12] =                               xorToString(xorToCharArray(""));                       
        }

   static
   {
       TYPE= Sys.loadType(BBacnetMemoryDetails.class);
   }
   
   public BBacnetMemoryDetails()
   {
         NVRAM = 0;              
         flash =  0;               
         byteRAM =  0;              
         floatRAM= 0; 
         BOACFlash = 0;
         BOACRAM = 0;
         hostRAM = 0;
         invalid = false;   
         
   }   

   /**
    * Loads the named class when flag is true. When flag is false it returns the component type of
    * the named class, which is null unless the name denotes an array class. A
    * ClassNotFoundException is rethrown as NoClassDefFoundError with the same message.
    */
   static Class resolveClass(String s, boolean flag)
   {
   
       try
       {
           if(flag)
           {
               return Class.forName(s);
           }
           else
           {
               return Class.forName(s).getComponentType();
           }
       }
       catch(ClassNotFoundException classnotfoundexception)
       {
           throw new NoClassDefFoundError(classnotfoundexception.getMessage());
       }
   }
   
   // Masks the first character of a one-character constant; longer ones are returned as they are.
   private static char[] xorToCharArray(final String s) 
   { 
       char[] buffer = s.toCharArray();
       if (buffer.length >= 2)
          return buffer;
       if (buffer.length == 0)
          return buffer;
       buffer[0] ^= 'G'; 
       return buffer;
    }

   // Unmasks every character with a key that repeats every five characters
   private static String xorToString(final char[] buffer) 
   { 
      // mask is the character index, and its remainder by five picks the key: index 7 gives 7 % 5
      // = 2 and is XORed with '{'. The array passed in is overwritten in place, and the interned
      // result lets equal labels share one String.
      int mask = 0;
      final char[] buf = buffer;
      while (mask < buf.length)
      { 
         char c = buf[mask];
         switch (mask % 5) 
         { 
             case 0:
                 c ^= '!';
                 break;
             case 1:
                 c ^= 'Q';
                 break;
             case 2:
                 c ^= '{';
                 break;
             case 3:
                 c ^= '\13';
                 break;
             default:
                 c ^= 'G';
                 break;
         }
         buf[mask] = c;
         mask++;
      }
      return new String(buf).intern();
   }   
     
   
}
