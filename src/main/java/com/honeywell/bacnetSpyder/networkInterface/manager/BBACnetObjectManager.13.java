package com.honeywell.bacnetSpyder.networkInterface.manager;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkAnalogInput;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.BUICalOffsetObject;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.IUICalOffset;
import com.honeywell.bacnetSpyder.points.BBacnetBITerminal;
import com.honeywell.bacnetSpyder.points.BBacnetBOTerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMITerminal;
import com.honeywell.bacnetSpyder.points.BBacnetMOTerminal;
import com.honeywell.honeywellXL10NextGen.io.BBinaryInput;
import com.honeywell.honeywellXL10NextGen.io.BBinaryOutput;
import com.honeywell.honeywellXL10NextGen.io.BIOComponent;
import com.honeywell.honeywellXL10NextGen.io.BModulatingInput;
import com.honeywell.honeywellXL10NextGen.io.BModulatingOutput;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.BINIFolder;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BIOTerminal;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.IBITerminal;
import com.honeywell.honeywellXL10NextGen.points.IBOTerminal;
import com.honeywell.honeywellXL10NextGen.points.IMITerminal;
import com.honeywell.honeywellXL10NextGen.points.IMOTerminal;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIField;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.SylkPin;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLong;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;
import javax.baja.util.Array;

/** 
 * BBACnetObjectManager is helper class to manage the UICalOffset specific operation.
 */
public class BBACnetObjectManager extends BObject implements BINIManager
{
	////////////////////////////////////////////////////////////////
	// Fields
	////////////////////////////////////////////////////////////////

	/**
	 * Shared spyder units instance.
	 */
	SpyderUnits spyderUnits;

	static Class integerClass;
	static Class cachedClassE;
	static Class cachedClassG;

	/**
	 * Control flag; when non-zero, early exits are skipped and later checks run as well.
	 */
	public static int branchFlag;

	boolean hasMatchingUiCalOffset( final Array uiCalOffArray, final BUICalOffsetObject uiCalOffsetObj )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		boolean found = false;
		int lenUiCalOffset = uiCalOffArray.size( );
		BNetworkAnalogInput tmpAI;

		for( int eachCalOffset = 0; eachCalOffset < lenUiCalOffset; eachCalOffset++ )
		{
			tmpAI = (BNetworkAnalogInput) uiCalOffArray.get( eachCalOffset );

			// A match needs all three to agree: the object ID, the AI object name ignoring case,
			// and the offset object's own name against the name built from this AI.
			if( tmpAI.getObjectId( ) == uiCalOffsetObj.getCorrespondingAINwObjectID( ) )
			{
				if( tmpAI.getObjectName( ).equalsIgnoreCase( uiCalOffsetObj.getCorrespondingAINwObjectName( ) ) )
				{
					if( uiCalOffsetObj.getName( ).equalsIgnoreCase( getUICalOffObjectNameByNwObject( tmpAI ) ) )
					{
						found = true;
						// When branchFlag is non-zero the scan runs to the end instead of stopping
						// at the first match. The result is the same either way, since found is
						// never reset to false.
						if( branchFlag == 0 )
						{
							break;
						}
					}
				}
			}
		}

		return found;
	}

	public boolean hasBackendUiCalOffset( final BInputPoint inputPoint )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		boolean hasUiCalOffsetObject = false;
		BOrd[] arrOrdRefObjects = BUtilityClass.getCurrentInterfaceOrds( (BComponent) inputPoint, IBacnetConstants.NI_FOLDER_STR );

		if( arrOrdRefObjects != null && arrOrdRefObjects.length != 0 )
		{
			INetworkObject networkObject = null;
			String uiCapOffObjName = null;

			try
			{
				for( int eachOrd = 0; eachOrd < arrOrdRefObjects.length; eachOrd++ )
				{
					try
					{
						// An unresolved ord is swallowed and networkObject keeps the value from
						// the previous pass. The instanceof check below then sees that earlier
						// object again.
						networkObject = (INetworkObject) arrOrdRefObjects[ eachOrd ].resolve( ( (BComponent) inputPoint ).getComponentSpace( ) ).get( );
					}
					catch( UnresolvedException e )
					{
					}

					if( networkObject instanceof BNetworkAnalogInput )
					{
						final BNetworkAnalogInput inputObject = (BNetworkAnalogInput) networkObject;
						uiCapOffObjName = getObjectNameForUiCalOffset( inputPoint, inputObject );
						// The offset object is looked up as a sibling of the AI under the same
						// parent, using the name built for this input point.
						if( ( (BNetworkObject) inputObject.getParent( ).get( uiCapOffObjName ) ) instanceof BUICalOffsetObject )
						{
							hasUiCalOffsetObject = true;
							if( branchFlag == 0 )
							{
								break;
							}
						}
					}
				}
			}
			catch( Exception e )
			{
				e.printStackTrace( );
			}

		}
		else
		{
			return false;
		}

		return hasUiCalOffsetObject;
	}

	public void attachNewUiCalOffset( final BInputPoint inputPoint )
	{
		try
		{

			// Only xl10_ai points get a calibration offset; every other point type is left
			// unchanged.
			if( inputPoint.getPointType( ) != BXL10NextGenPointType.xl10_ai )
			{
				return;
			}

			BOrd[] arrOrdRefObjects = BUtilityClass.getCurrentInterfaceOrds( (BComponent) inputPoint, IBacnetConstants.NI_FOLDER_STR );

			if( arrOrdRefObjects == null || arrOrdRefObjects.length == 0 )
			{
				return;
			}

			INetworkObject destinationObject = null;
			for( int eachOrd = 0; eachOrd < arrOrdRefObjects.length; eachOrd++ )
			{
				try
				{
					destinationObject = (INetworkObject) arrOrdRefObjects[ eachOrd ].resolve( ( (BComponent) inputPoint ).getComponentSpace( ) ).get( );
				}
				catch( UnresolvedException e )
				{
				}

				if( destinationObject == null )
				{
					continue;
				}

				// The class is loaded once and cached in the static field. Passing false returns
				// the component type of the named array class.
				final Class inegerClassType = integerClass == null ? ( integerClass = loadClass( strings[ 12 ], false ) ) : integerClass;
				createUiCalOffsetPoint( inputPoint, destinationObject, new Array( inegerClassType ) );
			}

		}
		catch( Exception e )
		{
			e.printStackTrace( );
		}

	}

	public static boolean isSylkObjectName( final String objectname )
	{
		if( objectname == null )
		{
			return false;
		}

		// Prefixes are matched against the upper-cased name, so the check ignores case as long as
		// the prefixes are stored in upper case.
		final String name = objectname.toUpperCase( );

		if( name.startsWith( strings[ 63 ] )
			|| name.startsWith( strings[ 64 ] )
			|| name.startsWith( strings[ 66 ] )
			|| name.startsWith( strings[ 62 ] )
			|| name.startsWith( strings[ 65 ] )
			|| name.startsWith( strings[ 61 ] )
			|| name.startsWith( strings[ 60 ] )
		)
		{
			return true;
		}

		return false;
	}

	public boolean isTIFieldInfoValid( final String fieldString, final BIOTerminal iOTerminal )
	{
		if( iOTerminal == null )
		{
			return false;
		}

		return true;
	}

	public boolean useActualTiFieldPurpose( )
	{
		return true;
	}

	public void handleSylkBacendObject( final BIMacro macro, final BIOPointInterface anotherPoint )
	{
		if( macro == null || anotherPoint == null )
		{
			return;
		}

		try
		{
			INetworkObject nwObject = null;
			final INetworkObject[] arrObjects = getBackendNetworkObject( (BIApplication) macro, null, anotherPoint );
			if( arrObjects != null && arrObjects.length > 0 && arrObjects[ 0 ] != null )
			{
				// Only the first backend object is used. A null first entry is treated the same as
				// no result.
				nwObject = (INetworkObject) (BComponent) arrObjects[ 0 ];
			}

			if( nwObject == null )
			{
				return;
			}

			final BPointBean propertyBean = (BPointBean) getObjectConfiguration( macro, anotherPoint.getInternalTypeOfObject( ), anotherPoint );
			final String backendObjectName = buildObjectNameForPoint( anotherPoint, BBacnetObjectType.make( propertyBean.getObjectType( ) ) );

			// A rename happens when either the newly built name or the configured name has a Sylk
			// prefix.
			if( isSylkObjectName( backendObjectName ) || isSylkObjectName( propertyBean.getObjectName( ) ) )
			{
				renameNetworkObject( (BComponent) nwObject, propertyBean.getObjectName( ), backendObjectName );
			}
		}
		catch( Exception e )
		{
			e.printStackTrace( );
		}
	}

	public void updateSylkPointToBackendObjectMapping( final BIOPointInterface pointInterface )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		// getRootMacroItemFromComp gets the point before its null check, so a null point depends
		// on that call accepting null.
		BIMacro macro = BUtilityClass.getRootMacroItemFromComp( (BComponent) pointInterface );

		if( macro == null || pointInterface == null )
		{
			return;
		}

		final BIApplication currentApp = (BIApplication) ( (BComponent) pointInterface ).getParent( );
		final String newBackendObjectName = buildObjectNameForPoint( pointInterface, getBacnetObjectType( pointInterface ) );

		try
		{
			// If the existing backend object's name no longer matches the name built from the
			// point, the stale object is deleted first. An unresolved handle skips the delete.
			IBACnetNwObject nwObject = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
			if( nwObject != null )
			{
				if( newBackendObjectName.equalsIgnoreCase( nwObject.getObjectName( ) ) == false )
				{
					deleteNetworkObject( currentApp, nwObject.getObjectName( ), false, false );
				}
			}
		}
		catch( UnresolvedException ex )
		{
		}

		INetworkObject mappingObj = null;
		IUICalOffset uiCalOffsetObj = null;
		BINIFolder niFolderFromMacro_Deployed = ( (BIApplication) macro ).getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		mappingObj = niFolderFromMacro_Deployed.getObject( newBackendObjectName );
		if( mappingObj == null )
		{
			// No deployed object has the new name, so nothing is moved and the point keeps its
			// current mapping.
			BUtilityClass.LOG.trace( new StringBuffer( strings[ 99 ] ).append( newBackendObjectName ).append( strings[ 100 ] ).append( ( (BComponent) pointInterface ).getName( ) ).toString( ) );
			return;
		}

		( (BComponent) ( (BComponent) mappingObj ).getParent( ) ).remove( newBackendObjectName );
		final BINIFolder niFolderFromApp = currentApp.getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		niFolderFromApp.addObject( mappingObj, new StringBuffer( ).append( newBackendObjectName ).append( '?' ).toString( ) );

		final BOrd nwObjectOrd = ( (BComponent) mappingObj ).getHandleOrd( );
		final BIOPointInterface[] arrIoPoints = new BIOPointInterface[] { pointInterface };
		// The same single-point array is passed as both arguments, so this point is both source
		// and target of the new ord.
		setOrdReferences( arrIoPoints, arrIoPoints, nwObjectOrd );

		//Fix UI Cal Offset for AI
		INetworkObject uiCalOffsetObjectBase = null;
		if( BXL10NextGenPointType.xl10_ai == pointInterface.getInternalTypeOfObject( ) )
		{
			// -1 is passed for the object ID, unlike the other lookups that pass the real ID.
			final String uiCalOffsetName = getUICalOffObjNameByNWObjectName( macro.getSpyder( ), newBackendObjectName, -1 );
			uiCalOffsetObjectBase = niFolderFromMacro_Deployed.getObject( uiCalOffsetName );
			if( uiCalOffsetObjectBase instanceof IUICalOffset )
			{
				uiCalOffsetObj = (IUICalOffset) uiCalOffsetObjectBase;
				// The offset is pointed at the moved AI's ID and name before it is moved, so it
				// stays linked to the renamed object.
				uiCalOffsetObj.setCorrespondingAINwObjectID( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
				uiCalOffsetObj.setCorrespondingAINwObjectName( newBackendObjectName );

				( (BComponent) ( (BComponent) uiCalOffsetObjectBase ).getParent( ) ).remove( uiCalOffsetName );
				niFolderFromApp.addObject( uiCalOffsetObj, new StringBuffer( ).append( uiCalOffsetName ).append( '?' ).toString( ) );
			}
		}

		final BOrd sourcePointOrd = ( (BComponent) pointInterface ).getHandleOrd( );
		final BComponent mappingComponent = (BComponent) mappingObj;
		// add fails if the slot already exists, so a missing slot is added and an existing one is
		// set.
		if( mappingComponent.get( strings[ 5 ] ) == null )
		{
			mappingComponent.add( strings[ 5 ], sourcePointOrd );
			if( branchFlag != 0 )
			{
				mappingComponent.set( strings[ 5 ], sourcePointOrd );
			}
		}
		else
		{
			mappingComponent.set( strings[ 5 ], sourcePointOrd );
		}

		final BIOTerminal terminal = (BIOTerminal) macro.getSpyder( ).getTerminalDetails( ).get( ( (BComponent) pointInterface ).getName( ) );

		// The terminal is matched by the point's name. Only the first matching kind is updated
		// unless branchFlag is non-zero.
		if( terminal instanceof IMITerminal )
		{
			( (BBacnetMITerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( uiCalOffsetObj != null )
			{
				( (BBacnetMITerminal) terminal ).setCaloffsetObjectId( uiCalOffsetObj.getObjectId( ) );
			}
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IBITerminal )
		{
			( (BBacnetBITerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IMOTerminal )
		{
			( (BBacnetMOTerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			if( branchFlag == 0 )
			{
				return;
			}
		}

		if( terminal instanceof IBOTerminal )
		{
			( (BBacnetBOTerminal) terminal ).setObjectId( ( (IBACnetNwObject) mappingObj ).getObjectId( ) );
			return;
		}
	}

	private final BBacnetObjectType getBacnetObjectType( final BIOPointInterface pointInterface )
	{
		// The ordinals are tied to BXL10NextGenPointType. Any other type gives null, which
		// buildObjectNameForPoint then receives.
		switch( pointInterface.getInternalTypeOfObject( ).getOrdinal( ) )
		{
			case 3:
			{
				return BBacnetObjectType.analogInput;
			}
			case 4:
			{
				return BBacnetObjectType.binaryInput;
			}
			case 52:
			{
				return BBacnetObjectType.analogOutput;
			}
			case 53:
			{
				return BBacnetObjectType.binaryOutput;
			}
			default:
				return null;
		}
	}

	public void updateFieldRefOnDevice( final BIOPointInterface pointInterface, final BSylkIODevice iODevice )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		if( pointInterface == null || iODevice == null )
		{
			return;
		}

		BIOComponent ioComp = null;
		SylkPin pin = null;
		int objectidInTiField = -1;
		int uiCalOffObjId = -1;

		ioComp = (BIOComponent) ( (BComponent) pointInterface ).get( strings[ 34 ] );
		pin = iODevice.getPin( ioComp.getTerminal1( ) );

		final IBACnetNwObject backendObject = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
		final int objectID = backendObject.getObjectId( );
		objectidInTiField = objectID;

		final String tiFieldName = new StringBuffer( ).append( iODevice.getName( ) ).append( strings[ 76 ] ).append( pin.getDisplayName( ) ).toString( );
		final BFacets objIdFacets = BFacets.make( strings[ 75 ], BInteger.make( objectidInTiField ) );

		// The field is named from the device name, a separator and the pin's display name. Its
		// facets are merged so other keys stay intact.
		final BSylkTIField field = ( (BSylkTIFolder) iODevice.getParent( ) ).getFieldInfo( tiFieldName ).getValue( );
		field.setFacets( BFacets.make( field.getFacets( ), objIdFacets ) );

		if( ioComp instanceof BModulatingInput )
		{
			IUICalOffset uical = findUiCalOffset( objectID, backendObject.getObjectName( ), (BIApplication) ( (BComponent) pointInterface ).getParent( ) );
			if( uical != null )
			{
				uiCalOffObjId = uical.getObjectId( );
			}

		}
		// Modulating inputs keep the calibration offset ID, or -1 when none exists. Binary inputs
		// get -1 and other I/O gets the backend ID, unless branchFlag is non-zero.
		if( ( ioComp instanceof BModulatingInput ) == false || branchFlag != 0 )
		{
			if( ioComp instanceof BBinaryInput )
			{
				uiCalOffObjId = branchFlag != 0 ? objectID : -1;
			}
			else
			{
				uiCalOffObjId = objectID;
			}
		}

		// -1 means no second ID, so the TI facets are only rewritten when an ID was chosen above.
		if( -1 != uiCalOffObjId )
		{
			objectidInTiField = uiCalOffObjId;
			final BFacets objIdFacets2 = BFacets.make( strings[ 75 ], BInteger.make( objectidInTiField ) );
			iODevice.updateSylkTiInfoFacets( pin.getDisplayName( ), objIdFacets2, strings[ 74 ] );

		}
	}

	public void correctUiCalOffsetProperties( final BIOPointInterface point )
	{
		BComponent parentComponent;
		BIOComponent ioComp = null;
		IUICalOffset uiCalOffset = null;
		BIApplication immediateMacro = null;
		String uiCalOffName = null;
		BINIFolder niFolder = null;

		parentComponent = (BComponent) point;
		ioComp = (BIOComponent) parentComponent.get( strings[ 34 ] );
		if( ioComp == null || ( ioComp instanceof BModulatingInput ) == false )
		{
			return;
		}

		immediateMacro = (BIApplication) parentComponent.getParent( );
		niFolder = immediateMacro.getNIFolder( IBacnetConstants.NI_FOLDER_STR );
		final IBACnetNwObject backendObject = (IBACnetNwObject) point.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) point );
		// The offset name is derived from the backend object's name and ID, so renaming the AI
		// without calling this leaves the offset's stored AI name stale.
		uiCalOffName = getUICalOffObjNameByNWObjectName( immediateMacro.getSpyder( ), backendObject.getObjectName( ), backendObject.getObjectId( ) );

		// The NI folder is leased before the lookup so its children are loaded.
		BUtilityClass.customLease( (BComponent) niFolder, 0 );
		uiCalOffset = (IUICalOffset) niFolder.getObject( uiCalOffName );
		if( uiCalOffset == null )
		{
			return;
		}

		uiCalOffset.setCorrespondingAINwObjectName( backendObject.getObjectName( ) );
	}

	public void updateIOTerminalProperties( final BIOPointInterface pointInterface, final ISpyderDevice spyderDevice )
	{
		final int branchFlag = BBACnetObjectManager.branchFlag;
		BComponent parentComponent;
		BIOComponent ioComp = null;
		IBACnetNwObject backEndObj = null;

		int uiCalOffObjId = -1;
		IUICalOffset uiCalOffset = null;
		BIOTerminal term = null;
		BIApplication immediateMacro = null;
		String uiCalOffName = null;
		BINIFolder niFolder = null;

		parentComponent = (BComponent) pointInterface;

		ioComp = (BIOComponent) parentComponent.get( strings[ 34 ] );
		if( ioComp != null )
		{
			term = (BIOTerminal) spyderDevice.getTerminalDetails( ).get( ( (BComponent) pointInterface ).getName( ) );
			immediateMacro = (BIApplication) parentComponent.getParent( );
			niFolder = immediateMacro.getNIFolder( IBacnetConstants.NI_FOLDER_STR );

			backEndObj = (IBACnetNwObject) pointInterface.getHandleOfHiddenObject( )[ 0 ].get( (BComponent) pointInterface );
			// These casts require the terminal to be the BACnet kind matching the I/O component. A
			// mismatch throws ClassCastException, which is not caught here.
			if( ioComp instanceof BModulatingInput )
			{
				( (BBacnetMITerminal) term ).setObjectId( backEndObj.getObjectId( ) );

				uiCalOffName = getUICalOffObjNameByNWObjectName( immediateMacro.getSpyder( ), backEndObj.getObjectName( ), backEndObj.getObjectId( ) );

				BUtilityClass.customLease( (BComponent) niFolder, 0 );
				uiCalOffset = (IUICalOffset) niFolder.getObject( uiCalOffName );
				if( uiCalOffset != null )
				{
					uiCalOffObjId = uiCalOffset.getObjectId( );
					( (BBacnetMITerminal) term ).setCaloffsetObjectId( uiCalOffObjId );
				}
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BBinaryInput )
			{
				( (BBacnetBITerminal) term ).setObjectId( backEndObj.getObjectId( ) );
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BModulatingOutput )
			{
				( (BBacnetMOTerminal) term ).setObjectId( backEndObj.getObjectId( ) );
				if( branchFlag == 0 )
				{
					return;
				}
			}
			if( ioComp instanceof BBinaryOutput )
			{
				( (BBacnetBOTerminal) term ).setObjectId( backEndObj.getObjectId( ) );
			}

		}

	}

	public void handleFixedObjects( final BVector fixedPoints, final ISpyderDevice iSpyderDevice )
	{
	}

	public void renameNVFieldOnRenamingPoint( final BIOPointInterface pointInterface )
	{
	}

	public void addAutoFixFlag( final BApplication deployedMacro )
	{

		// The flag records the current time once. A later call finds it present and leaves it
		// alone.
		if( deployedMacro.get( strings[ 45 ] ) == null )
		{
			deployedMacro.add( strings[ 45 ], BLong.make( System.currentTimeMillis( ) ), 65796 );
		}
		else if( deployedMacro.get( strings[ 45 ] ) == null )
		{
			deployedMacro.set( strings[ 45 ], BLong.make( System.currentTimeMillis( ) ) );
		}

		BComponent[] childMacroArray = deployedMacro.getChildComponents( );
		// Recurses through nested applications so every child macro also gets the flag.
		for( int i = 0; i < childMacroArray.length; i++ )
		{
			if( childMacroArray[ i ] instanceof BApplication )
			{
				addAutoFixFlag( (BApplication) childMacroArray[ i ] );
			}
		}
	}



	/**
	 * Internal method to load class dynamically.
	 * 
	 * @param className		Fully Qualified Class Name.
	 * @param useClassItself	false to get the component type of the loaded array class
	 * @return the loaded class, or its component type
	 */

	static Class loadClass( final String className, boolean useClassItself )
	{
		try
		{
			Class returnValue = Class.forName( className );
			// With false the name must be an array class. A non-array name yields null.
			if( useClassItself == false ) // the name is that of an array class; return its element type.
			{
				returnValue = returnValue.getComponentType( );
			}

			return returnValue;
		}
		catch( ClassNotFoundException x )
		{
			// A missing class is rethrown as an Error, so callers that only catch Exception will
			// not catch it.
			throw new NoClassDefFoundError( x.getMessage( ) );
		}
	}

	private final void initSpyderUnits( )
	{
		spyderUnits = SpyderUnits.getInstance( );
	}

	/** 
	 * No Argument to Constructor
	 *
	 */
	public BBACnetObjectManager( )
	{
		initSpyderUnits( );

	}

	private static char[] toXoredChars( final String text )
	{
		final char[] textAsChars = text.toCharArray( );
		int length;

		do
		{
			length = textAsChars.length;
			if( length >= 2 )
			{
				return textAsChars;
			}
		}
		while( length == 0 );

		textAsChars[ 0 ] ^= 0x46;
		return textAsChars;
	}

	private static String fromXoredChars( final char[] testChars )
	{
		final char[] textInChars = testChars;
		int indexOfArray = 0;
		int j;

		do
		{
			// The key repeats every five characters, so each character's index modulo 5 picks its
			// value. The loop runs once before testing the length, so an empty array fails on the
			// first write.
			switch( indexOfArray % 5 )
			{
				case 0:
					j = 98;
					break;
				case 1:
					j = 27;
					break;
				case 2:
					j = 121;
					break;
				case 3:
					j = 81;
					break;
				default:
					j = 70;

			}
			textInChars[ indexOfArray ] = (char) ( textInChars[ indexOfArray ] ^ j );
			indexOfArray++;
		}
		while( indexOfArray < textInChars.length );

		// The result is interned, so equal decoded strings share one instance.
		return new String( textInChars ).intern( );
	}
}
