package com.honeywell.bacnetSpyder.networkInterface;

import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BIcon;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** 
 * BPointBean does not represent any Niagara installable object. It represents an anonymous object with "its properties set to  
 * null" Properties for Internal Point and its Facets can be stored and retrieved on this object. Once the Point is converted to  
 * Network Object (with or without its Internal Point for legacy Objects), its properties can be used to initialize any of the points.
 * 
 */
public class BPointBean extends BComponent implements BIOPointInterface
{
////////////////////////////////////////////////////////////////
// Property Accessors
////////////////////////////////////////////////////////////////

   /**
    * Mandatory Property Row Name 
    */
   public String getFieldName()
   { 
      return getString(fieldName); 
   }
   public void setFieldName(String v)
   { 
      setString(fieldName, v, null); 
   }

   public String getPointCategoryType()
   { 
      return getString(pointCategoryType); 
   }
   public void setPointCategoryType(String v)
   { 
      setString(pointCategoryType, v, null); 
   }

   public String getInternalUnitName()
   { 
      return getString(internalUnitName); 
   }
   public void setInternalUnitName(String v)
   { 
      setString(internalUnitName, v, null); 
   }   
   public String getPointValue()
   { 
      return getString(pointValue); 
   }
   public void setPointValue(String v)
   { 
      setString(pointValue, v, null); 
   }

   /**
    *  Displays Object ID of Internal Object representing Internal Part.
    */
   public int getObjectId()
   { 
      return getInt(objectId); 
   }  
   public void setObjectId(int v)
   { 
      setInt(objectId, v, null); 
   }

   /**
    *  Displays Object Name of Internal Object representing Internal Part.
    */  
   public String getObjectName()
   { 
      return getString(objectName); 
   }  
   public void setObjectName(String v)
   { 
      setString(objectName, v, null); 
   }

   /**
    * Displays Object Type of Internal Point.
    */
   public int getObjectType()
   { 
      return getInt(objectType); 
   }
   public void setObjectType(int v)
   { 
      setInt(objectType, v, null); 
   }

   /**
    *  Displays category of Object (Analog/Binary) for associated internal point.
    */
   public String getObjectCategory()
   { 
      return getString(objectCategory); 
   }
   public void setObjectCategory(String v)
   { 
      setString(objectCategory, v, null); 
   }  

   /**
    * Update Interval to be used to poll Object Property BACnet Client.
    */
   public int getUpdateInterval()
   { 
      return getInt(updateInterval); 
   }
   public void setUpdateInterval(int v)
   { 
      setInt(updateInterval, v, null); 
   } 

   /**
    *  When it is set to true, Relinquish Default Property of PriorityArrayObject is updated when 
    *  Facets is changed.
    */
   public boolean getRelinquishDefaultChanged()
   {return getBoolean(relinquishDefaultChanged); }
   public void setRelinquishDefaultChanged(boolean v)
   {setBoolean(relinquishDefaultChanged, v, null); }

   /**
    *  Displays the Input/Output/Value type of Internal Point.
    */
   public BXL10NextGenPointType getInternalTypeOfObject() 
   {return (BXL10NextGenPointType)get(internalTypeOfObject);}

   public void setInternalTypeOfObject(BXL10NextGenPointType v) 
   {set(internalTypeOfObject, v, null);}

   /**
    *  Displays the Facets of internal OPoint (units, min, max, resolution etc.)
    */
   public BFacets getFacets() 
   {return (BFacets)get(facets);}

   public void setFacets(BFacets v) 
   {set(facets, v, null);}   
   /**
    *  Enum Anonymous object when the internal unit is selected as state text.
    */
   public BEnumUtil getEnumUtil() 
   {return (BEnumUtil)get(enumUtil);}

   public void setEnumUtil(BEnumUtil v) 
   {set(enumUtil, v, null);}

   /**
    * otherNIModified - notifies that some property of some other network is modified along with network updH for this component is to be updated.
    */
   public boolean getOtherNIModified() 
   {return getBoolean(otherNIModified);}

   public void setOtherNIModified(boolean v) 
   {setBoolean(otherNIModified, v, null);}

   /**
    * proposedObjectType property is used while conversion of Point into a suitable NetworkObject type decided on basis of userInput
    * of properties and not deferred to default.
    */
   public int getProposedObjectType()
   { 
      return getInt(proposedObjectType); 
   }
   public void setProposedObjectType(int v) 
   {setInt(proposedObjectType, v, null);}

   public Type getType() 
   { return TYPE; } 

   public BFacets getNetworkFacets(String fieldName)
   {
      return getFacets();
   }
   public BOrd[] getHandleOfHiddenObject()
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public String getUnitString()
   {
      return getInternalUnitName();
   }
   public String getUnitString(BFacets fcs)
   {
      return getInternalUnitName();
   }

   public boolean isUnitOfEnumType() 
   {
      return isUnitOfEnumType(getInternalUnitName());
   }
   public boolean isUnitOfEnumType(String unittName)
   {
      boolean isEnumType = false;
      if (unittName == null)
      {
         return isEnumType;
      }
      else if (BUtilityClass.isUnitOfTypeStdEnum(unittName))
      {
         isEnumType = true;
      }
      else
      {
         BEnumUtil eUtil = getEnumUtil();

         if (eUtil != null )
         {
            String uUnitName = eUtil.getCurrentSelection();

            if(unittName.equals(uUnitName))
            {
               isEnumType = true;
            }
         }
      }
      return isEnumType;
   }

   public boolean isUnitOfTypeBinary(String unittName)
   {
      boolean isUnitOfBinaryType = false;
      String unitCategory = null;

      if(!unittName.trim().equalsIgnoreCase(""))
      {
         unitCategory = SpyderUnits.getInstance().getCategoryByUnitName(unittName).getName();
      }
      if (unitCategory != null && (unitCategory.compareTo(str(2)) == 0 || unitCategory.compareTo(str(3)) == 0))
         isUnitOfBinaryType = true;
      return isUnitOfBinaryType;
   }

   public boolean isPointInvalid(String unitName)
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public boolean isPointInvalid()
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public boolean makePointInvalidForNetwork(String unitName)
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public boolean makePointInvalid()
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public boolean makePointInvalid(String unitName)
   { 
      throw new LocalizableRuntimeException(str(1), str(0));
   }

   public void setInternalFacets(BFacets facets)
   {
      setFacets(facets);
   }

   /** This method is taken as direct override to internal part. its not applicable in anonymous object */
   public void setNetworkFacets(String mUnitName, BFacets facets){}

   public void setInternalFacets(BFacets facets, Context cx)
   {
      setInternalFacets(facets);
   }

   /** This method is taken as direct override to internal part. its not applicable in anonymous object */
   public void setNetworkFacets(String mUnitName, BFacets facets, Context cx){}

   public void setPointIcon(BIcon bIcon)
   {
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public void setValidIcon()
   {
      throw new LocalizableRuntimeException(str(1), str(0));
   }
   public boolean updateHiddenObjectHandle(BOrd[] oldBOrds, BOrd [] newBOrds, String methodOrigin)
   {
      throw new LocalizableRuntimeException(str(1), str(0));
   }

////////////////////////////////////////////////////////////////
// Encrypted Strings
////////////////////////////////////////////////////////////////
   private static final String str(int index) { return s_lookupStr[index]; }
   private static final String cty(String s) { return decode(prepare(s)); }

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
      c[0] ^= 0xd;
      return c;
   }

   private static String decode(char[] c)
   {
      for (int i = 0; i < c.length; ++i) switch (i%5){case 0: c[i]^=(char)56; break; case 1: c[i]^=(char)85; break; case 2: c[i]^=(char)61; break; case 3: c[i]^=(char)86; break; default: c[i]^=(char)13; break; }
      return new String(c).intern();
   }

   private static final String s_lookupStr[] = { cty(""), cty(""), cty(""), cty(""), cty(""), cty("") };

////////////////////////////////////////////////////////////////
// Property Declaration
////////////////////////////////////////////////////////////////
   /**
    * Mandatory Property Row Name 
    */
   public static final Property fieldName = newProperty(0, new String (str(4)), null);     

   public static final Property pointCategoryType = newProperty(0, new String(), null);       
   public static final Property internalUnitName = newProperty(0, new String(), null);       
   public static final Property pointValue = newProperty(0, new String(""), null);       
   public static final Property objectId = newProperty(0, -1, null);
   public static final Property objectName = newProperty(0, new String(), null);    
   public static final Property objectType = newProperty(0, 2, null);   
   public static final Property objectCategory = newProperty(0, new String(str(5)), null);    
   public static final Property updateInterval = newProperty(0, 0, null);
   public static final Property relinquishDefaultChanged = newProperty(0, false, null);
   public static final Property internalTypeOfObject = newProperty(0, BXL10NextGenPointType.make(0), null); 
   public static final Property facets = newProperty(0, BFacets.DEFAULT, null);    
   public static final Property enumUtil = newProperty(0, new BEnumUtil(), null);  
   public static final Property otherNIModified = newProperty(0, false, null);
   public static final Property proposedObjectType = newProperty(0, 2, null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////   
   public static final Type TYPE = Sys.loadType(BPointBean.class);

////////////////////////////////////////////////////////////////
// Static Definitions
////////////////////////////////////////////////////////////////
   /** When false, BUICalOffsetObject.getPVID() returns on the first matching input type. */
   public static boolean legacyMode;

}
