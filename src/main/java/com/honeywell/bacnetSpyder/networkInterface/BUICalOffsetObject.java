/*
 * Links a setpoint-style network object to an AI network object in the same parent folder, found
 * by the stored name, and reads the point behind it as its modulating input.
 * getAddressAssignedInMI, getPVID and getUnitOfCorrespondingMI all start from
 * getCorrespondingModulatingInput, so each needs the parent to be a BINIFolder holding an object
 * of that name. getPVID turns the input's type name into one of the seven UICALOFFSET ids. started
 * restores the object through the BACnet object restorer. Slot names and log text come from a
 * table that is built once when the class loads.
 */
package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.restorer.BBACnetObjectRestorer;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.units.BUnit;

/** 
 * This defines the UICALOFFSET objects of Spyder Protocol
 * 
 */      
public class BUICalOffsetObject extends BNetworkSetPoint implements IUICalOffset
{
////////////////////////////////////////////////////////////////
// Property Accessors
////////////////////////////////////////////////////////////////

   public BBacnetObjectType getObjectType()
   { 
      return (BBacnetObjectType)get(objectType); 
   }  
   public void setObjectType(BBacnetObjectType v)
   { 
      set(objectType, v, null); 
   }

   public int getCorrespondingAINwObjectID()
   { 
      return getInt(correspondingAINwObjectID); 
   }  
   public void setCorrespondingAINwObjectID(int v)
   { 
      setInt(correspondingAINwObjectID, v, null); 
   }

   public String getCorrespondingAINwObjectName()
   { 
      return getString(correspondingAINwObjectName); 
   }     
   public void setCorrespondingAINwObjectName(String v)
   { 
      setString(correspondingAINwObjectName, v, null); 
   }

   public Type getType() 
   { 
      return TYPE;
   }

   /**
    * With true, a child BComponent is added under a name from the table with flags 4, and only if
    * no slot of that name exists yet, so a second add of the same slot never happens.
    */
   public BUICalOffsetObject(boolean isDefaultConstruct)
   {
      if(isDefaultConstruct)
      {
         if(get(str(9)) == null)
         {
            add(str(9),  new BComponent(), 4);
         }
      }
   }

   /**
    * Adds no child slot, unlike the boolean constructor.
    */
   public BUICalOffsetObject(){}

   /**
    *  Overrides base; restores the object through the BACnet object restorer.
    */
   public void started() throws Exception
   {
      // The base start-up runs first, so restore works on an object that has already started.
      super.started();
      // A restore failure is logged at trace level and swallowed, so start-up still finishes.
      try
      {
         new BBACnetObjectRestorer().restore(this);  
      }
      catch(Exception e)
      {
         BUtilityClass.LOG.trace(str(13) + this.getName() + '\'',e);
      }   
      BComplex topParent = this.getParent();
      if (topParent != null && topParent instanceof BIMacro )
      {  
         if(((BIMacro)topParent).getSkipStarted())
         {
            return;
         }
      }
   }

   public BIOPointInterface getCorrespondingModulatingInput() 
   {
      // Throws ClassCastException if the parent is not a BINIFolder.
      BINIFolder objectFoler = (BINIFolder)getParent();
      BIOPointInterface biopi = null;
      INetworkObject aiNetworkObject = getCorrespondingAINetworkObject();
      // The AI object's source slot may hold an ord, which is resolved in the folder's component
      // space, or the point itself; any other value gives null.
      BValue sourcePoint = ((BComponent) aiNetworkObject).get(str(0));
      if(sourcePoint instanceof BOrd )
         biopi = (BIOPointInterface)((BOrd)sourcePoint).resolve(((BComponent)objectFoler).getComponentSpace()).get();
      else if (sourcePoint instanceof BIOPointInterface)
         biopi = (BIOPointInterface)sourcePoint;
      return biopi;
   }

   public INetworkObject getCorrespondingAINetworkObject() 
   {
      // Finds the AI object by the stored name, not by correspondingAINwObjectID.
      return ((BINIFolder)getParent()).getObject(getCorrespondingAINwObjectName());
   }

   public int getAddressAssignedInMI()
   {
      BIOPointInterface pInterface = getCorrespondingModulatingInput();

      // Walks two nested slots of the input's component down to an integer; the casts assume
      // exactly that shape.
      return ((BInteger)((BComponent)((BComponent)pInterface).get(str(11))).get(str(10))).getInt();  
   }

   /**
    * return String of type attribute of ModulatingInput of Input Type.
    */
   private final String getModulatingInputTypeName() 
   {
      BIOPointInterface pInterface = getCorrespondingModulatingInput();
      // The type slot's value is compared as text by getPVID.
      return ((BComponent)pInterface).get(str(12)).toString();    
   }

   /**
    *  Returns the PVID of the UICALOFFSET object, chosen by the type of the corresponding
    *  modulating input. Sylk objects return the PVID of the input point of their first field.
    */
   public int getPVID()
   {
      // The static flag is read once, so one call uses a single mode throughout.
      boolean legacyMode = BPointBean.legacyMode;
      String  pred = null;

      // Sylk objects skip the type match and take the PVID of the input point held in their first
      // field.
      if(BBACnetObjectManager.isSylkObjectName(getName()))
      {
         BInputPoint p = (BInputPoint)get(getFields()[0].getName());
         return p.getPVID();
      }

      pred = getModulatingInputTypeName();

      // Stays 0 when no type name matches.
      int type = 0;

      // Outside legacy mode the first match returns at once; in legacy mode all seven comparisons
      // run and a later match overwrites an earlier type.
      if(pred.compareTo(str(5)) == 0)
      {
         type = UICALOFFSET0;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(4)) == 0)
      {
         type = UICALOFFSET1;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(3)) == 0)
      {
         type = UICALOFFSET2;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(7)) == 0)
      {
         type = UICALOFFSET3;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(8)) == 0)
      {
         type = UICALOFFSET4;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(6)) == 0)
      {
         type = UICALOFFSET5;
         if(!legacyMode)
            return type;
      }
      if(pred.compareTo(str(2)) == 0)
      {
         type = UICALOFFSET6;
         if(!legacyMode)
            return type;
      }
      return type;
   }

   public String getUnitOfCorrespondingMI()
   {
      String unitName = null;	
      // The unit comes from the modulating input's facets; with no unit entry the result is null.
      BUnit bUnit = (BUnit)getCorrespondingModulatingInput().getFacets().get(str(1));
      if(bUnit != null)
      {
         unitName = bUnit.getUnitName();
      }
      return unitName;
   }

////////////////////////////////////////////////////////////////
// Property Declaration
////////////////////////////////////////////////////////////////   

   public static final Property objectType = newProperty(0,BBacnetObjectType.analogValue, null);
   /** ID and name of the AI network object this object belongs to. */
   public static final Property correspondingAINwObjectID = newProperty(0, -1, null);
   /**
    * getCorrespondingAINetworkObject looks the AI object up under this name.
    */
   public static final Property correspondingAINwObjectName = newProperty(0, new String(), null);
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////   
   public static final Type TYPE = Sys.loadType(BUICalOffsetObject.class);      

////////////////////////////////////////////////////////////////
// Encrypted Strings
////////////////////////////////////////////////////////////////
   private static final String str(int index) { return s_lookupStr[index]; }
   /**
    * Each table entry passes through prepare and then decode.
    */
   private static final String cty(String s) { return decode(prepare(s)); }

   /**
    * Returns empty and multi-character arrays unchanged, since the loop exits on its first pass;
    * only a one-character array has its first char XORed with 0x2f.
    */
   private static char[] prepare(String s)
   {
      char[] c = s.toCharArray();
      if (c.length == 0) return c;
      int length;
      do
      {
         length = c.length;
         if (length >= 2)
         {
            return c;
         }
      } while (length == 0);
      c[0] ^= 0x2f;
      return c;
   }

   private static String decode(char[] c)
   {
      // XORs each char with one of five keys picked by its position mod 5, then interns the result
      // so equal entries share one instance.
      for (int i = 0; i < c.length; ++i) switch (i%5){case 0: c[i]^=(char)125; break; case 1: c[i]^=(char)60; break; case 2: c[i]^=(char)47; break; case 3: c[i]^=(char)110; break; default: c[i]^=(char)47; break; }
      return new String(c).intern();
   }

   /**
    * Built in the static initializer, so str accepts indices 0 to 13; any other index throws
    * ArrayIndexOutOfBoundsException.
    */
   private static final String s_lookupStr[] = { cty(""), cty(""), cty(""), cty(""), cty(""), 
                                                 cty(""), cty(""), cty(""), cty(""), cty(""), 
                                                 cty(""), cty(""), cty(""), cty("") 
                                               };

}
