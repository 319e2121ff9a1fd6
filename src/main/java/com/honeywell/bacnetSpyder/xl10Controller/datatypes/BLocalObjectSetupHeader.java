/*
 * Models a fixed-layout header as a Niagara BVector with eleven numeric slots: nine offsets to
 * range descriptors, one each for the point kinds labelled AI, AO, AV, BI, BO, BV, MI, MO and MV,
 * then a total object count and an offset to the object list entry. Every slot is made by
 * newProperty with flags 0, default 0f and u16-tagged facets from CustomeFacetsUtil.makeFacets.
 * Each getter and setter passes straight through getFloat or setFloat. The static block runs after
 * all the property fields are initialized, so the type is loaded once the slots exist.
 */
package com.honeywell.bacnetSpyder.xl10Controller.datatypes;

import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.BCustomeElementType;
import com.honeywell.honeywellXL10NextGen.xl10Controller.datatypes.CustomeFacetsUtil;

import javax.baja.sys.BVector;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Instance values live in the inherited slots, and the static Property objects are the shared keys
 * that getFloat and setFloat use to reach them.
 */
public class BLocalObjectSetupHeader extends BVector
{
	
	
	
	@Override
	public Type getType() { return TYPE; }
	/**
	 * Assigned once by the static block below, and getType returns it so the framework matches
	 * each instance to the slots declared here.
	 */
	public static final Type TYPE;

//------------------------------------------------------------------------
//Slot:offsetToAIRangeDescriptor
//------------------------------------------------------------------------
	
	public static final Property offsetToAIRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
	
	/**
	 * The value is kept as a float although its facet is tagged u16, so it is returned as a whole
	 * number only if a whole number was set; it is 0f until a setter runs.
	 */
	public float getOffsetToAIRangeDescriptor() { return getFloat(offsetToAIRangeDescriptor); }
	
	/**
	 * Writes with a null context and does no rounding or u16 range check, so 70000f or 1.5f is
	 * stored as given.
	 */
	public void setOffsetToAIRangeDescriptor(float v) { setFloat(offsetToAIRangeDescriptor, v, null); }
	
	//------------------------------------------------------------------------
	//Slot:offsetToAORangeDescriptor
	//------------------------------------------------------------------------
		
		public static final Property offsetToAORangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
		
		public float getOffsetToAORangeDescriptor() { return getFloat(offsetToAORangeDescriptor); }
		
		public void setOffsetToAORangeDescriptor(float v) { setFloat(offsetToAORangeDescriptor, v, null); }
		
		//------------------------------------------------------------------------
		//Slot:offsetToAVRangeDescriptor
		//------------------------------------------------------------------------
				
				public static final Property offsetToAVRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
				
				public float getOffsetToAVRangeDescriptor() { return getFloat(offsetToAVRangeDescriptor); }
				
				public void setOffsetToAVRangeDescriptor(float v) { setFloat(offsetToAVRangeDescriptor, v, null); }
				
				//------------------------------------------------------------------------
				//Slot:offsetToBIRangeDescriptor
				//------------------------------------------------------------------------
					
				public static final Property offsetToBIRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
						
				public float getOffsetToBIRangeDescriptor() { return getFloat(offsetToBIRangeDescriptor); }
						
				public void setOffsetToBIRangeDescriptor(float v) { setFloat(offsetToBIRangeDescriptor, v, null); }
						
				//------------------------------------------------------------------------
				//Slot:offsetToBORangeDescriptor
				//------------------------------------------------------------------------
							
				public static final Property offsetToBORangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
						
				public float getOffsetToBORangeDescriptor() { return getFloat(offsetToBORangeDescriptor); }
							
				public void setOffsetToBORangeDescriptor(float v) { setFloat(offsetToBORangeDescriptor, v, null); }
							
				//------------------------------------------------------------------------
				//Slot:offsetToBVRangeDescriptor
				//------------------------------------------------------------------------
								
				public static final Property offsetToBVRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
								
				public float getOffsetToBVRangeDescriptor() { return getFloat(offsetToBVRangeDescriptor); }
										
				public void setOffsetToBVRangeDescriptor(float v) { setFloat(offsetToBVRangeDescriptor, v, null); }
										
				//------------------------------------------------------------------------
				//Slot:offsetToMIRangeDescriptor
				//------------------------------------------------------------------------
													
				public static final Property offsetToMIRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
										
				public float getOffsetToMIRangeDescriptor() { return getFloat(offsetToMIRangeDescriptor); }
															
				public void setOffsetToMIRangeDescriptor(float v) { setFloat(offsetToMIRangeDescriptor, v, null); }
															
				//------------------------------------------------------------------------
				//Slot:offsetToMORangeDescriptor
				//------------------------------------------------------------------------
																
				public static final Property offsetToMORangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
										
				public float getOffsetToMORangeDescriptor() { return getFloat(offsetToMORangeDescriptor); }
																
				public void setOffsetToMORangeDescriptor(float v) { setFloat(offsetToMORangeDescriptor, v, null); }
															
				//------------------------------------------------------------------------
				//Slot:offsetToMVRangeDescriptor
				//------------------------------------------------------------------------
												
				public static final Property offsetToMVRangeDescriptor = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
					
				public float getOffsetToMVRangeDescriptor() { return getFloat(offsetToMVRangeDescriptor); }
									
				public void setOffsetToMVRangeDescriptor(float v) { setFloat(offsetToMVRangeDescriptor, v, null); }
									
				//------------------------------------------------------------------------
				//Slot:totalNoOfObjects
				//------------------------------------------------------------------------
									
				public static final Property totalNoOfObjects = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
				
				/**
				 * The object count uses the same float storage as the offsets, so a fresh instance
				 * reads 0f.
				 */
				public float getTotalNoOfObjects() { return getFloat(totalNoOfObjects); }
													
				public void setTotalNoOfObjects(float v) { setFloat(totalNoOfObjects, v, null); }
				
				//------------------------------------------------------------------------
				//Slot:offsetToObjListEntry
				//------------------------------------------------------------------------
											
				public static final Property offsetToObjListEntry = newProperty(0, 0f,CustomeFacetsUtil.makeFacets(BCustomeElementType.u16, null));
				
				/**
				 * This offset has the same float storage and u16 facet as the descriptor offsets
				 * above.
				 */
				public float getOffsetToObjListEntry() { return getFloat(offsetToObjListEntry); }
				
				public void setOffsetToObjListEntry(float v) { setFloat(offsetToObjListEntry, v, null); }

	
	static {
	        // On first class initialization loadedClass is still null, so it is set to this class
	        // before Sys.loadType builds TYPE; an already set loadedClass would be used instead.
	        Class clazz = BLocalObjectSetupHeader.loadedClass;
	        if( clazz == null )
	        {
	            clazz = BLocalObjectSetupHeader.class;
            loadedClass = clazz;
	        }
	        TYPE = Sys.loadType(clazz);
	 }

	    // Decodes an obfuscated string by XOR-ing each char with a repeating 5-value key
	    private static String xor( String s )
	    {
	        // Works on a copy from toCharArray, so the argument is left untouched, and position i
	        // takes the key picked by i % 5; for example index 7 gives 7 % 5 = 2 and uses 56.
	        char[] chars = s.toCharArray();
	        for( int i = 0; i < chars.length; i++ )
	        {
	            int key;
	            switch( i % 5 )
	            {
	                case 0: key = 19; break;
	                case 1: key = 19; break;
	                case 2: key = 56; break;
	                case 3: key = 79; break;
	                default: key = 21; break;
	            }
	            // The cast back to char keeps 16 bits, and because XOR undoes itself, passing the
	            // result through this method again gives back the input.
	            chars[i] = (char) (chars[i] ^ key);
	        }
	        return new String(chars).intern();
	    }

	    // Loads the named class; unless inner is set, returns its component type
	    static Class loadClass( String cn, boolean inner )
	    {
	        // Class.forName also initializes the class it finds; with inner false,
	        // getComponentType gives the element type of an array class and null for any other
	        // class.
	        try
	        {
	            Class cls = Class.forName( cn );
	            return inner ? cls : cls.getComponentType();
	        }
	        catch( ClassNotFoundException e )
	        {
	            // The checked ClassNotFoundException is rethrown as the unchecked
	            // NoClassDefFoundError with the same message, so callers need not declare it.
	            throw new NoClassDefFoundError(e.getMessage());
	        }
	    }

	    static Class loadedClass;
}
