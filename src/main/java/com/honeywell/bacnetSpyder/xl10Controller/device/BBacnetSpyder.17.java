package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetObjReference;
import com.honeywell.bacnet.datasharing.util.BBacnetLinkManagerUtil;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.xl10Controller.controllerInfo.BBacnetXL10NextGenParser;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPollMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPushMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileWriter;
import com.honeywell.bacnetSpyder.xl10Controller.manager.BacnetSpyderDataManager;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.station.BWaitObject;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.ModuleChecker;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.BSpyderCompileUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ICompiler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BDeviceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.command.ObjectSubscriber;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BSpyderValidateUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;
import com.tridium.bacnet.asn.AsnInputStream;
import com.tridium.bacnet.asn.AsnOutputStream;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.job.JobLogItem;
import javax.baja.sys.BComponent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice implements
		IDeviceMode,
		ISpyderDevice,
		ISpyderDownload,
		ISpyderLicense,
		ISpyderUpload,
		IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate,IBacnetBindable
{

	//************************************************************
	//* Constants
	//************************************************************
	private static final Map              configMap;

	private static final String[]         messageTable;

	//************************************************************
	//* Static Variable Declarations
	//************************************************************	
	public static final Lexicon 		  lx;

	private static AsnInputStream 		  asnInput;

	private static AsnOutputStream 		  asnOutput;

	private static String 				  cachedValue;

	public static int 					  POLL_ENTRY_SIZE;

	public static int 					  BINDINGS_HDR_SIZE;

	public static boolean 				  alternateFlowEnabled;

	private int 						  cachedCount;

	private BComponent[] 				  allComponents;

	private BComponent[] 				  allInputPoints;

	private boolean 					  compiling;

	private boolean 					  forceFullDownloadFlag;

	private boolean 					  initialized;

	private boolean 					  active;

	private boolean 					  checkDownloadInvoked;


	//************************************************************
	//* private Variable Declarations
	//************************************************************

	private ObjectSubscriber			  objectSubscriber;

	private Object						  lock;

	private BApplicationLogic 		      applicationLogic;

	private CommonViewToolBar 			  toolBar;

	private BWaitObject 				  waitObject;

	private IControllerSpecificInfo		  controllerInfo;

	private ICompiler 					  compiler;

	private BString 					  toolVersion;

	private IValidator 					  validator;

	private BacnetSpyderDataManager 	  dataManager;

	private String 						  controllerId;

	private BSpyderValidateUtility		  validateUtility;

	private BSpyderCompileUtility 		  compileUtility;

	private short 						  configFileNumber;

	private short 						  paramFileNumber;

	private short 						  bindingsCount;

	private short 						  fileOffsetFileNumber;

	private int 						  instanceNumber;

	private int 					  	  networkNumber;


    
    /**
     * Returns true only when both devices and both object references resolve. A link with status 0
     * is then raised to status 1.
     */
    private final boolean activateLink(BBacnetLink l, BBacnetDataSharingJob job)
    {
        boolean linked = false;
        BBacnetDevice targetDev = null;
        BBacnetDevice sourceDev = null;
        BBacnetObjReference refObj = null;
        BBacnetObjReference sourceObj = null;
        try
        {
            targetDev = (BBacnetDevice) l.getTargetComponent();
            sourceDev = (BBacnetDevice) l.getSourceOrd().resolve(this.getComponentSpace()).get();

            sourceObj = (BBacnetObjReference) sourceDev.get(l.getSourceSlotName());
            refObj = (BBacnetObjReference) targetDev.get(l.getTargetSlot().asProperty());

            if (targetDev != null && sourceDev != null && refObj != null && sourceObj != null)
            {
                if (l.getLinkStatus() == 0)
                    l.setLinkStatus(1);

                linked = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Placeholder names are used for any device or object that could not be resolved
            // before the failure.
            String sObjName = messageTable[217];
            String sDevName = messageTable[221];

            String tObjName = sObjName;
            String tDevName = sDevName;
            if (refObj != null)
            {
                tObjName = refObj.getObjName();
            }

            if (sourceObj != null)
            {
                sObjName = sourceObj.getObjName();
            }

            if (sourceDev != null)
            {
                sDevName = sourceDev.getName();
            }

            if (targetDev != null)
            {
                tDevName = targetDev.getName();
            }

            final String sPath = sDevName + '.' + sObjName;
            final String tPath = tDevName + '.' + tObjName;

            // On failure, a link that was active (status 1) is set back to 0 and logged with an
            // extra message. In the alternate flow it is logged a second time.
            if (l.getLinkStatus() == 1)
            {
                BUtilityClass.LOG.trace(messageTable[220]);
                l.setLinkStatus(0);

                job.log().add(new JobLogItem(4,
                    sPath + messageTable[216] + tPath + messageTable[218] +
                        lx.getText(messageTable[219]) + lx.getText(messageTable[215])));

                if (alternateFlowEnabled)
                {
                    job.log().add(new JobLogItem(4,
                        sPath + messageTable[216] + tPath + messageTable[218] +
                            lx.getText(messageTable[219])));
                }
                linked = false;
            }
            else
            {
                job.log().add(new JobLogItem(4,
                    sPath + messageTable[216] + tPath + messageTable[218] +
                        lx.getText(messageTable[219])));

                linked = false;
            }
        }

        return linked;
    }

    /**
     * Writes the push and poll bindings into one bindings file on the controller. Returns 1 on
     * success, 2 when the device is already in use, 9 when a source or target is missing a factory
     * default, and 0 for any other failure.
     */
    private final int saveBindings(List  refLinks,List s)
    {
         boolean oldFlow = alternateFlowEnabled;

    	BPushMapConfiguration data=null;

        BPollMapConfiguration source=null;

        BVector plc=new BVector();

        BVector primary=new BVector();
        
        int numReadEnts=0;

        int numWriteEnts=0;
        
        boolean inUse=false;

        BUtilityClass.LOG.trace(new StringBuffer(messageTable[34]).
            append(this.getName()).toString());

        try
        {
        	// Now get the device access
            inUse = ((IOnlineNetworkInterfaceHandler) this).
               checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);

            if (inUse)
            {     
               if(null!=refLinks)
               {                   
                    for(int i = 0; i< refLinks.size(); i++)
                    {            
                        //Build Objects for each link 
            		  data=buildPushConfig((BBacnetLink)refLinks.get(i));
            		 
            		  if(null!=data)
            		  {
            			  if(primary.getProperty(new StringBuffer().append(IBacnetBindable.row).
            			            append(i).toString())==null)
            			  {
            				  primary.add(new StringBuffer().append(IBacnetBindable.row).
            			            	append(i).toString(),data);
            			  }

            		  }
            		  else
            		  {
            			// don't add obj to the vector and remove link from list 
            			  refLinks.remove(i);
            			  // The failed link has been removed, so the next link has moved down into
            			  // slot i. Stepping i back revisits that slot, and the row keys of the
            			  // kept push entries stay consecutive. numWriteEnts then counts only the
            			  // links that were kept.
            			  i--;
            		  }
                         
                        
                    }
                    //number of links to be pushed
            		numWriteEnts=refLinks.size();    
               }

               if(null!=s)
               {                
                   for(int i = 0; i<s.size();i++)
                   {
            		   //Build objects for each link 
                     source=buildPollConfig((BBacnetLink)s.get(i));
                      if( source !=null)
                      {
                    	  if(plc.getProperty(new StringBuffer().append(IBacnetBindable.row).
      			            append(i).toString())==null)
        			      {
                    		  plc.add(new StringBuffer().append(IBacnetBindable.row).
       			            	append(i).toString(),source);        			       
        			      } 
                      }             
                   }
                    //number of links to be polled
            	numReadEnts=s.size();                	   
               }

               //Create data using BVECTORS
               BVector fileVector= new BVector();
               // Bindings header File in BVector

            	BBacnetBindingsHeaderFile headerinfoFile= new BBacnetBindingsHeaderFile();
            	headerinfoFile.setNumReadProps(numReadEnts);
            	// With no read entries the read offset is normally 0. The old flow still points it
            	// at the end of the header.
            	if(0==numReadEnts)
            	{
            		headerinfoFile.setOffsetReadProps(numReadEnts);
                   
            		if(oldFlow)
            		{
            			headerinfoFile.setOffsetReadProps(BINDINGS_HDR_SIZE);
            		}
            	}
            	else
            	{
            	    headerinfoFile.setOffsetReadProps(
            	                      BINDINGS_HDR_SIZE);
            	}
                headerinfoFile.setNumWriteProps(numWriteEnts);
                // The write section starts right after the header and all poll entries. For
                // example, a header size of 12, a poll entry size of 20 and 3 read entries give a
                // write offset of 12 + 3 * 20 = 72.
                headerinfoFile.setOffsetWriteProps(BINDINGS_HDR_SIZE +
                		numReadEnts * POLL_ENTRY_SIZE);
                
                if(fileVector.getProperty(messageTable[37])==null)
                { 
                	fileVector.add(messageTable[37],headerinfoFile);
                }
                
                if(fileVector.getProperty(IBacnetBindable.BINDING_POLL_STORE)==null)
                {

                fileVector.add(IBacnetBindable.BINDING_POLL_STORE,plc);
                }
                
                if(fileVector.getProperty(IBacnetBindable.BINDING_PUSH_STORE)==null)
                {                	
                fileVector.add(IBacnetBindable.BINDING_PUSH_STORE,primary);
                }
                
                BBacnetFileWriter fileWriter = new BBacnetFileWriter(this);
          
                // The static writer state and event are set before halting and writing.
                BBacnetFileWriter.state = 0;
                BBacnetFileWriter.event = 6;
                
                // Program object 263 is halted before the file is written and run again
                // afterwards. The write is attempted only if the halt succeeded.
                boolean eventComplete = BBacnetFileUtil.haltTheProgramObject(263, this);
                boolean isWriteToController = false ;
                if (eventComplete)
                {
                    isWriteToController = fileWriter.writeBindingsFile(fileVector);
               
                }
                
                // A failed halt or a failed write both end in the generic failure code 0, and the
                // program object is not re-run.
                if (!(isWriteToController && eventComplete))
                {
                   throw new LocalizableRuntimeException(messageTable[19],messageTable[35]);
                }
                
                boolean written=BBacnetFileUtil.reRunProgramObject(263, this);
                
                if(!written)
                {
                	 throw new LocalizableRuntimeException(messageTable[19],messageTable[35]);
                }

            } // end if inUse
            else
            {
                throw new LocalizableRuntimeException(messageTable[19], IBacnetBindable.DEVICE_INUSE);
            }
            
        }
        catch (LocalizableRuntimeException e)
        {
            e.printStackTrace();
            // The exception message picks the return code. DEVICE_INUSE maps to 2 and
            // INVALID_FD_GPU_SVINDEX_NWOBJTYPE maps to 9.
            if (e.getMessage() != null && e.getMessage().equals(IBacnetBindable.DEVICE_INUSE))
            {
                return 2;
            }            
             if (e.getMessage().equals(IBacnetBindable.INVALID_FD_GPU_SVINDEX_NWOBJTYPE))
            {
                return 9;
            }

            return 0;
        }
        finally
        {
            // The device-in-use mark is released only when this call acquired it. A device already
            // in use by someone else is left untouched.
            if (inUse)
            {
                ((IOnlineNetworkInterfaceHandler) this).resetDeviceInUse();
            }

            if (!inUse || oldFlow)
            {
                BUtilityClass.LOG.trace(new StringBuffer(messageTable[36]).
                   append(this.getName()).toString());
            }
        }

        return 1;    
    }
    
    
    /**
     * Builds one push entry from the target object reference, using the interval, variable and
     * type defaults of the source. Returns null when the link cannot be resolved. A missing
     * factory default is rethrown so the caller can report code 9.
     */
    private final BPushMapConfiguration buildPushConfig(BBacnetLink refLinkcmp)
    {
    	boolean oldFlow = alternateFlowEnabled;

    	try
    	{
	    	BPushMapConfiguration  objPropConf=new BPushMapConfiguration(0,0,0,0,0,0,0);
	
	        BBacnetDevice targetDev = (BBacnetDevice) refLinkcmp.getTargetComponent();
	        BBacnetDevice sourceDev = (BBacnetDevice) refLinkcmp.getSourceOrd().resolve(this.getComponentSpace()).get();
	        
	        BBacnetObjReference refObj = (BBacnetObjReference)targetDev.get(refLinkcmp.getTargetSlot().asProperty());
	        int objId=refObj.getObjectID();
	        int propId=refObj.getPropID();
	        int priIndx=(refObj.getPriorityIndex());
	      
	        //Obtaining Factory Defaults from Source
	        BBacnetObjReference sourceObj = (BBacnetObjReference)sourceDev.get(refLinkcmp.getSourceSlot().asProperty());
	        
	        // A value of -1 marks a factory default that was never set, so no entry can be built.
	        if(-1 == (sourceObj.getGpuInterval()) || (-1 == sourceObj.getVariableRef()) || (-1 == sourceObj.getNwObjType()))
	        {
	        	throw new LocalizableRuntimeException(messageTable[19],
	                IBacnetBindable.INVALID_FD_GPU_SVINDEX_NWOBJTYPE);
	        }
	    	
	        // Write flags are the network object type OR'd into 0x700 when GPU is enabled, and
	        // into 0x500 otherwise. For example, type 2 gives 0x702 or 0x502. The old flow always
	        // uses 0x500.
	        if((sourceObj.getGpuInterval()) > 0)
	    	{
	        	/*GPU Service is ENABLED Due to GPU INTERVAL > 0*/
	        	
	        	objPropConf.setWriteflags(0x700|sourceObj.getNwObjType());

		        if(oldFlow)
		          objPropConf.setWriteflags(0x500|sourceObj.getNwObjType());

	    	}
	    	else
	    	{
	    		/**GPU Service is DISABLED Due to GPU INTERVAL <= 0**/
		        objPropConf.setWriteflags(0x500|sourceObj.getNwObjType());
	    	}
	        // The variable reference is offset by 28672 (0x7000). For example, variable 5 becomes
	        // 28677.
	        objPropConf.setVarref(28672+sourceObj.getVariableRef());
	        // The interval is converted from seconds to milliseconds. For example, 30 becomes
	        // 30000.
	        objPropConf.setRefreshInterval(sourceObj.getGpuInterval()*1000);
        
  	        
	        int sourceDeviceNetNum=sourceDev.getAddress().getNetworkNumber();
	        int targetDeviceNetNum=targetDev.getAddress().getNetworkNumber();
	               
	        String srcMac=targetDev.getAddress().getMacAddress(); 
	        // The length of the MAC string is stored as the MAC length field.
	        int intValueSrcMac=srcMac.length();

	        // When both devices share a network, network number 0 is stored instead of the real
	        // one.
	        if(sourceDeviceNetNum==targetDeviceNetNum)
	       {
	            targetDeviceNetNum=0;
	        }  
	       if(objPropConf.get(messageTable[22])!=null)
	       {
	           objPropConf.set(messageTable[22],BInteger.make(targetDeviceNetNum));
	       }
	       if(objPropConf.get(messageTable[21])!=null)
	       { 	       
	          objPropConf.set(messageTable[21],BInteger.make(intValueSrcMac)); 
	       }
	       
	       // Each MAC byte goes into its own indexed field. Indexes that have no matching field
	       // are skipped.
	       byte[] targetMacAddr=targetDev.getAddress().getMacAddress().getBytes();

	       if(null!=targetMacAddr)
	       {
	            // with oldFlow the first entry is visited even when the address is empty
	            for(int index=0;index<targetMacAddr.length || (oldFlow && index==0);index++)
	        	{	          
	        		if(objPropConf.get(new StringBuffer(messageTable[18]).
	        	           append(index).toString())!=null)
	                {
	                    objPropConf.set(new StringBuffer(messageTable[18]).
	                       append(index).toString(),BInteger.make(targetMacAddr[index]));
	                }
	           }
	       }

	       if(objPropConf.get(messageTable[16])!=null)
	       {
	           objPropConf.set(messageTable[16],BInteger.make(objId));
	       }

	       if(objPropConf.get(messageTable[20])!=null)
	       {
	           objPropConf.set(messageTable[20],BInteger.make(propId));
	       }

	       if(objPropConf.get(messageTable[17])!=null)
	       {
	           objPropConf.set(messageTable[17],BInteger.make(priIndx));
	       }
        
	       return objPropConf;
    	}
    	catch(LocalizableRuntimeException rex)
    	{
    		throw rex;   		
    	}
    	catch(Exception e)
    	{
    		// Any other failure yields null, and the caller drops the link.
    		return null;
    	}   
}
    /**
     * Mirror of buildPushConfig for poll entries. The object id, property and priority come from
     * the source, and the interval, variable and type defaults come from the target.
     */
    private final BPollMapConfiguration buildPollConfig(BBacnetLink refLinkcmp)
    {
    	boolean oldFlow = alternateFlowEnabled;

    	try
    	{
	    	BPollMapConfiguration  objPropConf=new BPollMapConfiguration(0,0,0,0,0,0,0);
	        BBacnetDevice targetDev = (BBacnetDevice) refLinkcmp.getTargetComponent();
	        BBacnetDevice sourceDev = (BBacnetDevice) refLinkcmp.getSourceOrd().resolve(this.getComponentSpace()).get();
	        BBacnetObjReference sourceObj = (BBacnetObjReference)sourceDev.get(refLinkcmp.getSourceSlot().asProperty());       
	        int objId=sourceObj.getObjectID();
	        int propId=sourceObj.getPropID();
	        int priIndx=(sourceObj.getPriorityIndex());

	        /*Obtaining Factory Defaults from Target*/
	        BBacnetObjReference refObj = (BBacnetObjReference)targetDev.get(refLinkcmp.getTargetSlot().asProperty());
	        
	        if((-1==refObj.getFdInterval())||(-1==refObj.getVariableRef())||(-1==refObj.getNwObjType()))
	    	{
	    		throw new LocalizableRuntimeException(messageTable[19],
	                IBacnetBindable.INVALID_FD_GPU_SVINDEX_NWOBJTYPE);
	    	}
	        
	        // Read flags are 1792 (0x700) when FD is enabled and 1280 (0x500) otherwise. The old
	        // flow always uses 1280.
	        if((refObj.getFdInterval())>0)
	    	{
				 /* FD Service is ENABLED Due to Interval > 0 */
	    		
	    			objPropConf.setReadflags(1792);

	    			if(oldFlow)
	    				objPropConf.setReadflags(1280);
	    	}
	        	
	    	else
	    	{
	    			/*FD Service is DISABLED Due to interval <= 0*/
	    			objPropConf.setReadflags(1280);
	    			
	    	}	
		     
	        objPropConf.setVarref(28672+refObj.getVariableRef());
	        objPropConf.setRefreshInterval(refObj.getFdInterval()*1000);
        
	         
	        int sourceDeviceNetNum=sourceDev.getAddress().getNetworkNumber();// nw no of source device
	        int targetDeviceNetNum=targetDev.getAddress().getNetworkNumber();//nw no of target device
	       
	        String destMac=sourceDev.getAddress().getMacAddress();           
	        int intValueDestMac=destMac.length();

	        // The source network is stored as 0 when it is the same network as the target.
	        if(sourceDeviceNetNum==targetDeviceNetNum)
	        {
	        	sourceDeviceNetNum=0;
	        }  
	       
	        if(objPropConf.get(messageTable[22])!=null)
	        {   	        
	            objPropConf.set(messageTable[22],BInteger.make(sourceDeviceNetNum));
	        }
	       
	        if(objPropConf.get(messageTable[21])!=null)	          
	        {   
	            objPropConf.set(messageTable[21],BInteger.make(intValueDestMac)); 
	        }
	       
            byte[] destMacAddr=sourceDev.getAddress().getMacAddress().getBytes();

            if(null!=destMacAddr)
	        {         	        
	            // with oldFlow the first entry is visited even when the address is empty
	            for(int index=0;index<destMacAddr.length || (oldFlow && index==0);index++)
	           {	          
	            	if(objPropConf.get(new StringBuffer(messageTable[18]).
	               append(index).toString())!=null)
	                {
	                    objPropConf.set(new StringBuffer(messageTable[18]).
	                    append(index).toString(), BInteger.make(destMacAddr[index]));
	                }
	            }
            }
            

            if(objPropConf.get(messageTable[16])!=null)
            {
                objPropConf.set(messageTable[16],BInteger.make(objId));
            }
            if(objPropConf.get(messageTable[20])!=null)
            {
                objPropConf.set(messageTable[20],BInteger.make(propId));
            }

            if(objPropConf.get(messageTable[17])!=null)
            {
                objPropConf.set(messageTable[17],BInteger.make(priIndx));
            }
    	
            return objPropConf;    	
    	}
    	catch(LocalizableRuntimeException rex)
    	{
    		throw rex;   		
    	}
    	catch(Exception e)
    	{
    		return null;
    	}   
}

	/**
	 * Does nothing when either argument is null. When a link manager is found, the target related
	 * to the link is queued as obsolete on srcComp. Runtime failures are only printed.
	 */
	private final void removeObsoleteLink(BBacnetLink l, BBacnetSpyder srcComp)
	{
	        if (srcComp == null || l == null)
	        {
	            return;
	        }

	        try
	        {
	            BBacnetLinkManagerUtil objectSpaceRoot = null;
	            objectSpaceRoot = LinkUtil.getLinkManager(srcComp);

	            if (objectSpaceRoot != null)
	            {
	                BComponent target = LinkUtil.getLinkRelatedInformation(l, objectSpaceRoot,
	                                           srcComp);
	                if (target != null)
	                {
	                    srcComp.addObsoleteLinkToList(target);
	                }
	            }
	        }
	        catch (RuntimeException e)
	        {
	            e.printStackTrace();
	        }
	    }

	public  int getObjectIdStartingIndex() {
		return 100;
	}

	/**
	 * When componentType is true the named class itself is returned, otherwise its component type.
	 * A missing class is rethrown as NoClassDefFoundError.
	 */
	static Class loadClass(String arrayClassName, boolean componentType)
	{
		try {
			Class arrayClass = Class.forName(arrayClassName);
			return componentType ? arrayClass : arrayClass.getComponentType();
		} catch (ClassNotFoundException ex) {
			String msg = ex.getMessage(); throw new NoClassDefFoundError(msg);
		}
	}

	private final void resetFields() {
		this.objectSubscriber = null;
		this.cachedCount = -1;
		this.lock = new Object();

		this.allComponents = null;
		this.allInputPoints = null;

		this.toolBar = null;
		this.waitObject = null;

		this.controllerInfo = null;
		this.compiling = false;
		this.forceFullDownloadFlag = false;

		this.compiler = null;
		this.toolVersion = null;

		this.dataManager = null;
		this.initialized = false;
		// 4194303 is the highest BACnet object instance number.
		this.instanceNumber = 4194303;
		this.controllerId = messageTable[38];

		this.networkNumber = -1;

		this.validateUtility = null;
		this.compileUtility = null;
		this.checkDownloadInvoked = false;

		this.configFileNumber = 1;
		this.paramFileNumber = 2;
		this.bindingsCount = 3;
		this.fileOffsetFileNumber = 3;
	}

	public BBacnetSpyder()
	{
		resetFields();

		//check for compatible module version.
		ModuleChecker.checkModuleCompatibility();

		//load real controller specific information
		controllerInfo = BBacnetXL10NextGenParser.getInstance();
		//get new application logic
		this.applicationLogic = BDeviceUtil.getFreshLogic(this);
		//create a toolbar
		this.toolBar = new CommonViewToolBar(this);

		// Config object settings are skipped while the station is starting up.
		if (!BDeviceUtil.isStationStartup())
		{
			setConfigObjectSettings(messageTable[227]);
		}

		//get a new wait object
		this.waitObject = new BWaitObject();

	}

	// first step of turning a stored string back into text
	private static char[] prepareChars(String s)
	{
		char[] chars = s.toCharArray();
		int length;
		do
		{
			length = chars.length;
			if (length >= 2)
			{
				return chars;
			}
		}
		while (length == 0);
		chars[0] ^= 0x6f;
		return chars;
	}

	// second step: xor every character with a rotating key and intern the result
	private static String xorChars(char[] chars)
	{
		// The xor key cycles through five values by index modulo 5. The do-while touches index 0
		// before checking the length.
		int index = 0;
		do
		{
			int key;
			switch (index % 5)
			{
				case 0:
					key = 81;
					break;
				case 1:
					key = 13;
					break;
				case 2:
					key = 38;
					break;
				case 3:
					key = 114;
					break;
				default:
					key = 111;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		while (index < chars.length);
		// Interning makes equal results share one String instance.
		return new String(chars).intern();
	}

}
