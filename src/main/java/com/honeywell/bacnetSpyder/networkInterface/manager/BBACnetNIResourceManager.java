package com.honeywell.bacnetSpyder.networkInterface.manager;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIResourceManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;

import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.enums.BHalign;
import javax.baja.util.Array;

public class BBACnetNIResourceManager extends BObject implements BINIResourceManager {
	
	public static final Type TYPE;
	
	/**
	 * Method to manage the Memory Occupancy of Points and DataSources
	 *
	 * @param bComponent bComponent The baja component for which the memory occupancy has to be managed
	 * @param oldBComponent the component as it was before the configuration change happened.
	 * @param macro macro The block for which the component exists
	 * @param eventCode eventCode The current event occurring for the object.
	 * @return int The status code of the memory update, or -1 if nothing was updated.
	 */
	public int calculateAndSetMemory(BComponent bComponent,BComponent oldBComponent, BIMacro macro, BLogicModifiedEnum eventCode) {
		
		int execFlag=-1;
		
		if(macro==null) return execFlag;
		
		if(BLogicModifiedEnum.xl10_AdditionOfBlock == eventCode){

			execFlag=calculateBlockMemory(bComponent, macro, true);
			
		}
		
		if(BLogicModifiedEnum.xl10_RemovalOfBlock == eventCode){
			
			execFlag=calculateBlockMemory(bComponent, macro, false);
			
		}
		
		if(BLogicModifiedEnum.xl10_ConfigChanged == eventCode){
			
			updateMemoryForConfigChange(bComponent, oldBComponent, macro, eventCode);

		}//end of BLogicModifiedEnum.xl10_ConfigChanged == event
		
		return execFlag;
		
	}
	
	/**
	 * 
	 * @param integerArray the component whose configuration has changed
	 * @param bComponent the component as it was before the configuration change happened.
	 * @param m macro The block for which the component exists
	 * @param eventCode eventCode The current event occurring for the object.
	 */
	private final void updateMemoryForConfigChange(BComponent integerArray, BComponent bComponent,BIMacro m, BLogicModifiedEnum eventCode) {
		
		BIResourceManager resourceManager=m.getResourceManagerObject();
		
		int[] arrayNewMemory=resourceManager.calculateMemoryForTheObject(integerArray,bComponent,2,true);
		
		resourceManager.updateMemoryForTheObject(null, arrayNewMemory);
		
		
	}
	
	/**
	 * Method to Manage the memory occupancy of a macro block.
	 * @param bComponent bComponent The baja component for which the memory occupancy has to be managed
	 * @param macro macro The block for which the component exists
	 * @param addBlock if true, then the method will assume that it is an addition, else it will assume it to be a deletion
	 * @return int The status code of the memory update.
	 */
	private final int calculateBlockMemory(BComponent bComponent, final BIMacro macro, boolean addBlock) {
		try{

			final BIResourceManager resourceManager=macro.getResourceManagerObject();

			if(bComponent instanceof INetworkObject){

				return calculateObjectMemory(bComponent, addBlock, resourceManager);
			}else if(bComponent instanceof BIOPointInterface){
				calculatePointMemory(bComponent, addBlock, resourceManager);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Method to manage the memory occupancy of a point Object
	 * add the value in the memory occupancy array, and if false, then subtract the value
	 * @param bComponent bComponent The baja component for which the memory occupancy has to be managed
	 * @param addBlock if true, then the method will assume that it is an addition, else it will assume it to be a deletion
	 * @param resourceManager The Resource Manager
	 */
	private final void calculatePointMemory(BComponent bComponent, boolean addBlock, final BIResourceManager resourceManager) {
		String strObjectName = bComponent.getName();
		final boolean bObjectExclusion=isExcludedObjectName(strObjectName);
		int[] arrayNewMemory=null;
		if(!addBlock){
			//deletion case
			final int[][] pMemory=resourceManager.calculateMemoryForThePoints(new BIOPointInterface[]{(BIOPointInterface) bComponent}, new BIOPointInterface[1]);
			arrayNewMemory=new int[13];
			for(int i=0;i<pMemory.length;i++){
				arrayNewMemory[i]+=pMemory[i][0];
			}
			reportMemoryUpdate(arrayNewMemory, null, resourceManager, bObjectExclusion);
			return;
		}
		final int[][] pMemory=resourceManager.calculateMemoryForThePoints(new BIOPointInterface[]{(BIOPointInterface) bComponent}, new BIOPointInterface[1]);
		arrayNewMemory=new int[13];
		for(int i=0;i<pMemory.length;i++){
			arrayNewMemory[i]+=pMemory[i][0];
		}
		reportMemoryUpdate(null, arrayNewMemory, resourceManager, bObjectExclusion);
	}

	/**
	 * Method to manage the memory occupancy of the Object Object
	 * add the value in the memory occupancy array, and if false, then subtract the value
	 * @param bComponent bComponent The baja component for which the memory occupancy has to be managed
	 * @param addBlock if true, then the method will assume that it is an addition, else it will assume it to be a deletion
	 * @param resourceManager The Resource Manager
	 * @return 97 if no SV is available on addition, 99 on failure, else the result of the memory update
	 */	
	private final int calculateObjectMemory(BComponent bComponent, boolean addBlock, final BIResourceManager resourceManager) {
		
		int nFinalMemonryFoResult=0;
		try{
			
			String strObjectName=((IBACnetNwObject)bComponent).getObjectName();
			final boolean bObjectExclusion=isExcludedObjectName(strObjectName);
			int nMemonryFoResult=0;
			if(!addBlock){
				//deletion case
				final int[] oldMemory=resourceManager.calculateMemoryForTheObject(bComponent,null, 1,true);
				reportMemoryUpdate(null, oldMemory, resourceManager, bObjectExclusion);
				return nFinalMemonryFoResult;
			}
			
			Class elementClass=arrayComponentClass;
			if(elementClass==null){
				elementClass=arrayComponentClass=loadClass(stringTable[6],false);
			}
			int nAvailableSvCount=getAvailableSvCount(new Array(elementClass), resourceManager);
			if(nAvailableSvCount<=0){
				nFinalMemonryFoResult=97;
			}
			
			final int[] newMemory=resourceManager.calculateMemoryForTheObject(bComponent,null, 0,true);
			nMemonryFoResult=reportMemoryUpdate(null, newMemory, resourceManager, bObjectExclusion);
			
			if(nFinalMemonryFoResult==0){
				nFinalMemonryFoResult=nMemonryFoResult;
			}
			
		}catch(Exception e){
			e.printStackTrace();
			return 99;
		}
		
		return nFinalMemonryFoResult;
	}
	
	/**
	 * Interface method to:
	 * <li> add the value in the memory occupancy array
	 * <li> update the value in the resource manager   
	 * <li> Add notification alert to the bObject to display warnings
	 * @param alOldMemory old memory occupancy before change in configuration
	 * @param newMemory Updated memory occupancy of the object
	 * @param resourceManager The Resource Manager
	 * @param bObjectExclusion if true, then the method will ignore the given warnings for user and return the update result, else it returns 0
	 */
	private final int reportMemoryUpdate(final int[] alOldMemory,final int[] newMemory, final BIResourceManager resourceManager,boolean bObjectExclusion){
		int nMemonryFoResult=resourceManager.updateMemoryForTheObject(alOldMemory, newMemory);

		new BBACnetObjectManager();
		
		if(BUtilityClass.isErrorCodeWarning(nMemonryFoResult) && !bObjectExclusion){
			
			BLabel label=new BLabel();
			label.setText(BUtilityClass.getErrorString(nMemonryFoResult));
			label.setHalign(BHalign.left);
			resourceManager.raiseNotification(label, null, 1, BUtilityClass.getErrorStringTitle(nMemonryFoResult));
		}
		if(bObjectExclusion){
			return nMemonryFoResult;
		}
		return 0;
	}
	
	/**
	 * Method to get the Available SV Count from the resource manager
	 * @param array
	 * @param resourceManager
	 * @return
	 */
	private final int getAvailableSvCount(final Array array, BIResourceManager resourceManager) {
		int nSvMaxValue=((BBacnetRM)resourceManager).getNMaxSVCount();
		int nUsedSvCount=((BBacnetRM)resourceManager).getNUsedSVCount();
		return nSvMaxValue-nUsedSvCount;
    }
	
	/**
	 * Checks whether the name is one of the names whose warnings are not shown to the user
	 * @param strCurrentName
	 * @return
	 */
	private final boolean isExcludedObjectName(String strCurrentName) {
		if(strCurrentName != null && (strCurrentName.equalsIgnoreCase(stringTable[3]) || strCurrentName.equalsIgnoreCase(stringTable[0]) || strCurrentName.equalsIgnoreCase(stringTable[1]) || strCurrentName.equalsIgnoreCase(stringTable[2]) || strCurrentName.equalsIgnoreCase(stringTable[5]) || strCurrentName.equalsIgnoreCase(stringTable[4])))
		{
			return true;
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see javax.baja.sys.BObject#getType()
	 */
	public Type getType(){ return TYPE; }

	static Class loadedManagerClass;
	static Class arrayComponentClass;
	private static final String stringTable[] = {
		/* 0 */ unscrambleString(unscrambleChars("")),
		/* 1 */ unscrambleString(unscrambleChars("")),
		/* 2 */ unscrambleString(unscrambleChars("")),
		/* 3 */ unscrambleString(unscrambleChars("")),
		/* 4 */ unscrambleString(unscrambleChars("")),
		/* 5 */ unscrambleString(unscrambleChars("")),
		/* 6 */ unscrambleString(unscrambleChars("")),
	};

	static
	{

		Class localLoadClass;
		if( (localLoadClass = loadedManagerClass) == null)
			localLoadClass=loadedManagerClass=BBACnetNIResourceManager.class;
		TYPE=Sys.loadType(localLoadClass);
	}

	//Class loaders
	static Class loadClass(String type,boolean isMessage)
	{
		try{
			Class cls= Class.forName(type);
			if(!isMessage)
			{
				return cls.getComponentType();
			}
			else
			{
				return cls;
			}
		}
		catch(ClassNotFoundException x)
		{
			String msg=x.getMessage();
			throw new NoClassDefFoundError(msg);
		}
	}

	//String unscrambler: a single character gets its own mask, longer text is left for unscrambleString
	private static char[] unscrambleChars(String text){
		char[]chars=text.toCharArray();
		if (chars.length == 0) return chars;
		int length;
		do{
			length=chars.length;
			if(length>=2)
				return chars;
		}while(length==0);
		chars[0]^=6;
		return chars;
	}

	private static String unscrambleString(char[] chars){
		char[] chars2=chars;
		int i=0;
		while (i<chars2.length){
			chars2[i]^=(i%5==1)?43:(i%5==3)?28:(i%5==2)?27:6;
			i++;
		}
		return new String(chars).intern();
	}

}
