/*
 * Keeps the resource budget of one controller application as component properties (function block,
 * SV, RAM pool, host and boac SV RAM, boac flash and network object counts) and checks changes
 * against limits read from the model's ModelInfo. started() must run first: it restores saved
 * state, loads the limits through resetResourceCounters, attaches the validator and caches the
 * macro that the link-memory helpers later read. Object and link edits are turned into 19-slot
 * counter arrays, and arrays given to updateMemoryForTheObject travel through the
 * updateMemoryCounters action to doUpdateMemoryCounters, which applies them and returns 0 or the
 * code of the first exceeded limit. getDisplayDetails reports the same counters for display, and
 * many members hand their work to the ResourceUtil built in the constructor.
 */
package com.honeywell.bacnetSpyder.xl10Controller.resourceManager;

import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.IBacnetConstants;
import com.honeywell.bacnetSpyder.networkInterface.ICovIncrement;
import com.honeywell.bacnetSpyder.networkInterface.IFailDetect;
import com.honeywell.bacnetSpyder.networkInterface.IGpuRefresh;
import com.honeywell.bacnetSpyder.networkInterface.INetworkPhysicalOutput;
import com.honeywell.bacnetSpyder.networkInterface.INetworkSetPoint;
import com.honeywell.bacnetSpyder.restorer.BBacnetRMRestorer;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.controllerInfo.BBacnetXL10NextGenParser;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.BHoneywellComponent;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.blocks.dataFunction.BPriorityOverride;
import com.honeywell.honeywellXL10NextGen.io.BIPhysicalPointInterface;
import com.honeywell.honeywellXL10NextGen.io.BITerminalAssignmentHandler;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.logicContainers.manager.BIApplicationManager;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BInputPoint;
import com.honeywell.honeywellXL10NextGen.points.BOutputPoint;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.restorer.BRMRestorer;
import com.honeywell.honeywellXL10NextGen.sylk.fw.BISylkDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.SylkUtility;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIDevice;
import com.honeywell.honeywellXL10NextGen.sylk.fw.ti.BSylkTIFolder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.ResourceUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BMemoryStructure;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.BXL10NextGenParser;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.IControllerSpecificInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.BSylkIODevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.SylkPin;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.DisplayDetails;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.BUnitsValidator;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BLink;
import javax.baja.sys.BValue;
import javax.baja.sys.Flags;
import javax.baja.sys.Knob;
import javax.baja.sys.Property;
import javax.baja.sys.Slot;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.units.BUnit;

/**
 * Niagara component that holds the resource counters as properties so they are saved with the
 * station, and implements the BIResourceManager contract by mixing its own calculations with calls
 * into ResourceUtil.
 */
public class BBacnetRM extends BComponent
   implements BIResourceManager
{

   /**
    * Created in the constructor with this component as owner; every delegating method goes through
    * it, so it must exist before any of them is called.
    */
   ResourceUtil resourceUtil;
   /**
    * Stays null until initializeParserObject runs, which started() only does when startFlag is set
    * or the parent library item is loaded; getModelParserObject returns whatever is here.
    */
   public BXL10NextGenParser objModelParser;
   /**
    * Cached on the first started() call from getMacroRef; getBackendFlags and
    * calculatePriorityOverrideMemory read this field, not any macro argument, so link-memory
    * calculations need started() to have run.
    */
   BIMacro macro;
   /**
    * Set in started() from the model factory and also stored as the slot named stringTable[25];
    * stopped() clears both the slot and this field.
    */
   IValidator validator;
   /**
    * Both lists are created by initializeFields and grown by addNotificationError and
    * addNotificationMessage.
    */
   List notificationErrors;
   List notificationMessages;

   public static final Type TYPE;
   /**
    * Filled lazily in getDisplayDetails so the class literal is looked up once and then reused for
    * getChildren.
    */
   static Class bSylkIODeviceClass;
   /**
    * Assigned in the static initializer just before TYPE is loaded from it.
    */
   static Class bBacnetRMClass;

   /**
    * initializeFields runs first and sets resourceUtil to null, so the ResourceUtil must be
    * created after it; swapping the two lines would leave every delegating method with a null
    * helper.
    */
   public BBacnetRM()
    {
        initializeFields();
        resourceUtil = new ResourceUtil(this);
    }

   /**
    * The five memory-structure accessors cast the property value to BMemoryStructure;
    * ResourceUtil.updateMemoryStructures is the path that changes their contents.
    */
   public BMemoryStructure getMemFlash()
    {
        return (BMemoryStructure)get(memFlash);
    }

   public void setMemFlash(BMemoryStructure value)
    {
        set(memFlash, value, null);
    }

   public BMemoryStructure getMemNvRAM()
    {
        return (BMemoryStructure)get(memNvRAM);
    }

   public void setMemNvRAM(BMemoryStructure value)
    {
        set(memNvRAM, value, null);
    }

   public BMemoryStructure getMemByteRAM()
    {
        return (BMemoryStructure)get(memByteRAM);
    }

   public void setMemByteRAM(BMemoryStructure value)
    {
        set(memByteRAM, value, null);
    }

   public BMemoryStructure getMemFloatRAM()
    {
        return (BMemoryStructure)get(memFloatRAM);
    }

   public void setMemFloatRAM(BMemoryStructure value)
    {
        set(memFloatRAM, value, null);
    }

   public BMemoryStructure getMemLoopStatic()
    {
        return (BMemoryStructure)get(memLoopStatic);
    }

   public void setMemLoopStatic(BMemoryStructure value)
    {
        set(memLoopStatic, value, null);
    }

   /**
    * The int counter accessors below read and write plain properties with a null context; most
    * used counters are changed by adding deltas (setRamPoolCount, setUsedBlockCount,
    * updateCountersFromComponent) rather than by direct sets.
    */
   public int getNMaxRamPoolCount()
    {
        return getInt(nMaxRamPoolCount);
    }

   public void setNMaxRamPoolCount(int value)
    {
        setInt(nMaxRamPoolCount, value, null);
    }

   public int getNUsedRamPoolCount()
    {
        return getInt(nUsedRamPoolCount);
    }

   public void setNUsedRamPoolCount(int value)
    {
        setInt(nUsedRamPoolCount, value, null);
    }

   public int getNUsedSvRamPoolCount()
    {
        return getInt(nUsedSvRamPoolCount);
    }

   public void setNUsedSvRamPoolCount(int value)
    {
        setInt(nUsedSvRamPoolCount, value, null);
    }

   public int getNMaxLoopStaticCount()
    {
        return getInt(nMaxLoopStaticCount);
    }

   public void setNMaxLoopStaticCount(int value)
    {
        setInt(nMaxLoopStaticCount, value, null);
    }

   public int getNUsedLoopStaticCount()
    {
        return getInt(nUsedLoopStaticCount);
    }

   public void setNUsedLoopStaticCount(int value)
    {
        setInt(nUsedLoopStaticCount, value, null);
    }

   public int getNUsedFDCount()
    {
        return getInt(nUsedFDCount);
    }

   public void setNUsedFDCount(int value)
    {
        setInt(nUsedFDCount, value, null);
    }

   public int getNUsedGPURefreshCount()
    {
        return getInt(nUsedGPURefreshCount);
    }

   public void setNUsedGPURefreshCount(int value)
    {
        setInt(nUsedGPURefreshCount, value, null);
    }

   public int getNMaxFBCount()
    {
        return getInt(nMaxFBCount);
    }

   public void setNMaxFBCount(int value)
    {
        setInt(nMaxFBCount, value, null);
    }

   public int getNUsedFBCount()
    {
        return getInt(nUsedFBCount);
    }

   public void setNUsedFBCount(int value)
    {
        setInt(nUsedFBCount, value, null);
    }

   /**
    * Backs isResourceManagerCheckEnabled; the property defaults to true.
    */
   public boolean getBResourceManagerChecking()
    {
        return getBoolean(bResourceManagerChecking);
    }

   public void setBResourceManagerChecking(boolean value)
    {
        setBoolean(bResourceManagerChecking, value, null);
    }

   public boolean getBStopUserWhenPotentialMemoryIncrease()
    {
        return getBoolean(bStopUserWhenPotentialMemoryIncrease);
    }

   public void setBStopUserWhenPotentialMemoryIncrease(boolean value)
    {
        setBoolean(bStopUserWhenPotentialMemoryIncrease, value, null);
    }

   /**
    * started() performs its initialisation only when this flag is true or the parent library item
    * reports itself loaded; it defaults to true.
    */
   public boolean getStartFlag()
    {
        return getBoolean(startFlag);
    }

   public void setStartFlag(boolean value)
    {
        setBoolean(startFlag, value, null);
    }

   /**
    * The SV count limit is set by applyCapacityLimits from the model's file-variable capacity;
    * doUpdateMemoryCounters returns 32 when the used count passes it.
    */
   public int getNMaxSVCount()
    {
        return getInt(nMaxSVCount);
    }

   public void setNMaxSVCount(int value)
    {
        setInt(nMaxSVCount, value, null);
    }

   public int getNUsedSVCount()
    {
        return getInt(nUsedSVCount);
    }

   public void setNUsedSVCount(int value)
    {
        setInt(nUsedSVCount, value, null);
    }

   /**
    * Stored in bits: resetResourceCounters multiplies the memory-structure range by 8, and
    * buildTabularDetails divides by 8 again for display.
    */
   public int getMaxHostSVRam()
    {
        return getInt(maxHostSVRam);
    }

   public void setMaxHostSVRam(int value)
    {
        setInt(maxHostSVRam, value, null);
    }

   public int getUsedHostSVRam()
    {
        return getInt(usedHostSVRam);
    }

   public void setUsedHostSVRam(int value)
    {
        setInt(usedHostSVRam, value, null);
    }

   /**
    * Same bit scaling as the host SV RAM limit, with its own memory structure;
    * doUpdateMemoryCounters returns 34 when the used value exceeds it.
    */
   public int getMaxBoacSVRam()
    {
        return getInt(maxBoacSVRam);
    }

   public void setMaxBoacSVRam(int value)
    {
        setInt(maxBoacSVRam, value, null);
    }

   public int getUsedBoacSVRam()
    {
        return getInt(usedBoacSVRam);
    }

   public void setUsedBoacSVRam(int value)
    {
        setInt(usedBoacSVRam, value, null);
    }

   /**
    * Taken straight from its memory structure range without scaling; buildTabularDetails shows it
    * divided by 1000 and doUpdateMemoryCounters returns 35 when it is exceeded.
    */
   public int getMaxBoacFlash()
    {
        return getInt(maxBoacFlash);
    }

   public void setMaxBoacFlash(int value)
    {
        setInt(maxBoacFlash, value, null);
    }

   public int getUsedBoacFlash()
    {
        return getInt(usedBoacFlash);
    }

   public void setUsedBoacFlash(int value)
    {
        setInt(usedBoacFlash, value, null);
    }

   /**
    * started() seeds this count with the validator's hidden network object count when it is still
    * 0, and updateCountersFromComponent adds index 18 of new counters to it.
    */
   public int getNUsedNetObjCount()
    {
        return getInt(nUsedNetObjCount);
    }

   public void setNUsedNetObjCount(int value)
    {
        setInt(nUsedNetObjCount, value, null);
    }

   /**
    * Invoking the action makes the framework call doUpdateMemoryCounters with the component, so
    * the update runs through the component's action dispatch instead of a direct call.
    */
   public BInteger updateMemoryCounters(BComponent component)
    {
        return (BInteger)invoke(updateMemoryCounters, component, null);
    }

   public Type getType()
    {
        return TYPE;
    }

    /**
     * Must run before getModelParserObject returns anything non-null; started() calls it on the
     * initialising path.
     */
    public void initializeParserObject()
    {
        objModelParser = BBacnetXL10NextGenParser.getInstance();
    }

    /**
     * Order matters here: super.started() first, then the restorer, then the macro lookup, because
     * the later steps read the macro's controller model; any exception is printed and stops the
     * remaining steps, leaving counters and validator as they were.
     */
    public void started()
        throws Exception
    {
        try
        {
            super.started();
            try
            {
                BRMRestorer bacnetspyderrmrestorer = new BBacnetRMRestorer();
                // A failing restore is only traced, so start-up goes on with the property values
                // the component already had.
                bacnetspyderrmrestorer.restore(this);
            }
            catch(Exception e)
            {
            	BUtilityClass.LOG.trace(stringTable[73], e);
            }
			
			// The macro is looked up once and kept, so later calls to started() keep using the
			// first one found.
			if(macro == null) {
				macro = (BIMacro)getMacroRef();
			}
			String controllerModel = macro.getControllerModel();
            // Initialisation is skipped entirely when startFlag is false and the parent library
            // item is not loaded, in which case no validator, limits or notification slot are set
            // up here.
            if(getStartFlag() || ((BILibItem)getParent()).isLoaded())
            {
				initializeParserObject();
				// A zero maximum function block count is taken to mean the limits were never
				// loaded, so they are read from the model only then; existing limits survive a
				// restart.
				if(getNMaxFBCount() == 0)
				{
					resetResourceCounters(macro);
				}				
								
				BComponent comp = (BComponent)getParent();
				// The validator comes from the factory for the macro's controller model, so each
				// model can supply its own checks.
				validator = BUtilityClass.getModelFactoryReference(controllerModel).getValidator();				
				// The validator is added as a child slot with flags 4 only once; a restart that
				// finds the slot already present keeps the old slot while the field points to the
				// new validator.
				if(validator != null && get(stringTable[25]) == null){
					add(stringTable[25], (BValue)validator, 4);
				}
				// The units validator is created and initialised against the parent macro only
				// when the validator has none yet, so repeated starts reuse it.
				if(validator.getUnitsValidator() == null)
				{
					BUnitsValidator unitsValidator = validator.getNewUnitsValidator();			
					validator.setUnitsValidator(unitsValidator);
					unitsValidator = validator.getUnitsValidator();
					String cntrlModel = ((BIMacro)comp).getControllerModel();
					unitsValidator.initialize((BIMacro)comp, cntrlModel);
				}
				
				// Makes sure the notification flag slot exists with 0 before getNotificationFlag
				// or setNotificationFlag read it.
				if(get(stringTable[74]) == null)
				{
					add(stringTable[74], BInteger.make(0));
				}
				// The network object count is only seeded from the validator while it is still 0,
				// so counts built up by later edits are not overwritten on restart.
				if(getNUsedNetObjCount() == 0)
				{
					int nwObjCount = validator.getHiddenNetworkObjectsCount((BIApplication)macro);
					setNUsedNetObjCount(nwObjCount);
				}				
            }            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads every limit from the macro's ModelInfo after ResourceUtil resets its own counters; for
     * example a memory-structure range of 512 for either SV RAM becomes a stored limit of 4096,
     * while the boac flash range is stored as is.
     */
    public void resetResourceCounters(BIMacro bifunctionalblockcontainer1)
    {
        ModelInfo vm = bifunctionalblockcontainer1.getModelInfo();
        resourceUtil.resetResourceCounters(vm);
        // The function block capacity is read as a short from the file-variable entry named
        // stringTable[9] and later widened to an int limit.
        short func_blk_cnt = (vm.getFileVariables(stringTable[9]).getCapacity());
        setMaxBoacFlash(vm.getMemoryStructure(stringTable[76]).getRange());
        setMaxBoacSVRam(vm.getMemoryStructure(stringTable[78]).getRange() * 8);
        setMaxHostSVRam((vm.getMemoryStructure(stringTable[75]).getRange()) * 8);
        BInteger maxSVCount = BInteger.make((vm.getFileVariables(stringTable[77]).getCapacity()));
        BInteger maxFBCount = BInteger.make(func_blk_cnt);           
        applyCapacityLimits(maxSVCount,maxFBCount);  
        // Creates the parameter map container that getParamMapObject and validateAndUpdateParamMap
        // work on, only if it does not exist yet.
        if (get(stringTable[24]) == null){          
            add(stringTable[24], new BComponent());
        }      
    }

    protected BComponent getMacroRef()
    {
        return resourceUtil.getMacroRef();
    }

    protected BComponent getApplicationLogicRef()
    {
        return resourceUtil.getApplicationLogicRef();
    }

    /**
     * The first argument becomes the SV count limit and the second the function block limit, the
     * reverse of their order as set properties.
     */
    private final void applyCapacityLimits(BInteger allowedTGlobalCount, BInteger bintcapacity)
    {
        int maxSVCount = allowedTGlobalCount.getInt();
        int func_blk_cnt = bintcapacity.getInt();
        setNMaxFBCount(func_blk_cnt);
        setNMaxSVCount(maxSVCount);    
    }

    public void checkComponentNameForIllegalCharacters(String component_name, int ctrl_model)
    {
        ResourceUtil.checkComponentNameForIllegalCharactersStat(component_name, ctrl_model);
    }

    /**
     * Builds a 13-slot array from the block figures of ResourceUtil: indices 0 to 5 and 12 are
     * copied, 6 to 11 stay 0, and a null result from ResourceUtil yields an all-zero array instead
     * of null.
     */
    public int[] calculateMemoryForTheObject(BComponent bcomponent)
    {
        int[] memory = new int[13];
        int[] blockMemory = resourceUtil.calculateMemoryForFB(bcomponent);
        if(blockMemory != null)
        {
            // Only the first six counters and the block count are taken over
            for(int i = 0; i < 6; i++)
            {
                memory[i] = blockMemory[i];
            }
            memory[12] = blockMemory[12];
        }
        return memory;
    }

    /**
     * Both components are cast to INetworkObject, so a non network object here fails with a
     * ClassCastException before any calculation.
     */
    public int[] calculateMemoryForTheObject(BComponent bcomponent, BComponent bcomponent1, int i, boolean isMemoryCalForSelectionOfObjectRequired)
    {
    	INetworkObject firstObject = (INetworkObject)bcomponent;
    	INetworkObject secondObject = (INetworkObject)bcomponent1;    	
    	return calculateMemoryForObjectPair(firstObject, secondObject, i, isMemoryCalForSelectionOfObjectRequired);
    }

    /**
     * Calculates the memory counters for a pair of network objects and the
     * given operation. The work is delegated to the per-object collector,
     * the pair delta calculation and, if requested, the flash memory delta.
     */
    private final int[] calculateMemoryForObjectPair(INetworkObject firstObject, INetworkObject secondObject, int op, boolean selectionOfMemoryToBeCalculated)
    {
          // Slots as doUpdateMemoryCounters reads them: 0 RAM pool, 1 to 4 the actual-memory
          // kinds, 5 loop static, 6 Fail Detect count, 7 GPU Refresh count, 12 blocks, 14 SV
          // count, 15 host SV RAM, 16 boac SV RAM, 17 boac flash and 18 network objects.
          int[] objectMemoryInfo = new int[19];
          int[] secondObjectMemoryInfo = new int[19];

          // The first object's own figures always go into the result array, whatever the
          // operation.
          accumulateObjectMemory(firstObject, objectMemoryInfo);

          // Only op 2 fills the second array; for op 1 it stays all zero, so the later subtraction
          // simply negates the first object's figures.
          if (2 == op)
          {
                accumulateObjectMemory(secondObject, secondObjectMemoryInfo);
          }

          // Pair deltas are added to the first array before the subtraction, so for op 1 and op 2
          // they end up negated along with the base figures.
          accumulatePairMemoryDelta(firstObject, secondObject, objectMemoryInfo, op);

          // For op 0 (named nAdd in subtractMemoryArrays) the array is left unchanged; otherwise
          // each slot becomes second minus first, e.g. first[6] = 14 and second[6] = 0 gives -14.
          subtractMemoryArrays(objectMemoryInfo, secondObjectMemoryInfo, op);

          // Flash memory is only added when requested.
          if (selectionOfMemoryToBeCalculated)
          {
                // Flash is added after the subtraction, so its sign comes only from
                // calculateFlashMemoryDelta and is not flipped for op 1 or op 2.
                final int flashMemSizeDelta = calculateFlashMemoryDelta(firstObject, secondObject, op);
                objectMemoryInfo[17] += flashMemSizeDelta;
          }
          return objectMemoryInfo;
    }

    /**
     * Accumulates the base, non-delta artifacts for a single object into the
     * counting array.
     */
    private final void accumulateObjectMemory(INetworkObject netObj, int[] counters)
    {
          // An exception from any step is printed and leaves the slots filled so far in place, so
          // a partly counted object still returns normally.
          try
          {
                accumulatePhysicalMemory(netObj, counters);
                // Slot 14 gets the type weight: 18 for object type ordinals 1 and 4, 0 for ordinal
                // 8 and 1 for every other type.
                counters[14] = getTypeMemoryWeight(((IBACnetNwObject) netObj).getObjectType());
                // Slots 15 and 16 are filled by the same byte calculation, so they always start
                // equal for one object; only the later deltas could differ, and those add the same
                // amount to both.
                counters[15] = calculateHostSVRamMemory(netObj);
                counters[16] = calculateBoacSVRamMemory(netObj);
                // Each object counts as exactly one network object in slot 18.
                counters[18] = 1;
          }
          catch (Exception e)
          {
                e.printStackTrace();
          }
    }

    /**
     * Calculates the *change* in memory artifacts (like Fail-Detect, GPU-Refresh)
     * between two objects based on the operation.
     */
    private final void accumulatePairMemoryDelta(INetworkObject firstObject, INetworkObject secondObject, int[] objectMemoryInfo, int op)
    {
    	// Ordinal 1 is treated specially below: only it gets SV RAM bytes for Fail Detect links.
    	final int analogOutputType = 1;
    	
          final int objectType = ((IBACnetNwObject) firstObject).getObjectType().getOrdinal();
          if ((objectType != analogOutputType) && (objectType != 4))
          {
                // Only object type ordinals 1 and 4 carry these artifacts.
                return;
          }

          // Fail Detect is costed as 16 internal links, reduced by the number of linked sources
          // found for the object.
          final int numInternalLinks = 16;

          // Operation 0: count the object's own fail detect and GPU refresh usage
          if (op == 0)
          {
                final IFailDetect fdObj = (IFailDetect) firstObject;
                if (fdObj.getBFailDetect())
                {
                      // With Fail Detect on, op 0 adds all 16 links to the RAM pool and the Fail
                      // Detect count, and for ordinal 1 also 16 × 8 = 128 bytes to both SV RAM
                      // slots.
                      objectMemoryInfo[0] += numInternalLinks;
                      objectMemoryInfo[6] += numInternalLinks;
                      if (objectType == analogOutputType)
                      {
                            objectMemoryInfo[15] += (numInternalLinks * 8);
                            objectMemoryInfo[16] += (numInternalLinks * 8);
                      }
                }
                // The same object is read as both IFailDetect and IGpuRefresh, so ordinal 1 and 4
                // objects are expected to implement both interfaces.
                final IGpuRefresh gpuObj = (IGpuRefresh) fdObj;
                if (gpuObj.getBGPURefresh())
                {
                      objectMemoryInfo[7]++;
                      objectMemoryInfo[0]++;
                }                
                // op 0 returns here, so it never resolves links or counts linked sources.
                return;
          }

          // The linked-source count shrinks the Fail Detect cost and widens the GPU Refresh cost;
          // for example 3 linked sources give a Fail Detect delta of 13 and a GPU Refresh delta of
          // 4.
          final int linkedObjectsCount = getLinkedSourceCount(firstObject, secondObject, op);
          int delta = 0; // Fail Detect count delta
          int gpuDelta = 0; // GPU Refresh count delta
          final boolean firstObjectHasFailDetect = ((IFailDetect) firstObject).getBFailDetect();
          final boolean firstObjectHasGpuRefresh = ((IGpuRefresh) firstObject).getBGPURefresh();

          // For op 1 the deltas are added to the first object's array, and the subtraction that
          // follows makes them a reduction.
          if (op == 1)
          {
                if (firstObjectHasFailDetect)
                {
                      delta = numInternalLinks - linkedObjectsCount;
                }
                if (firstObjectHasGpuRefresh)
                {
                      gpuDelta = linkedObjectsCount + 1;
                }
          }

          if (op == 2)
          {
                final IFailDetect secondFdObj = (IFailDetect) secondObject;
                final boolean secondObjectHasFailDetect = secondFdObj.getBFailDetect();
                // Given the flags differ, the test below is true exactly when the first object has
                // Fail Detect; with first on, second off and 3 linked sources the delta is 13,
                // which the later second-minus-first step turns into 13 fewer units.
                if (firstObjectHasFailDetect != secondObjectHasFailDetect)
                {
                      if (firstObjectHasFailDetect || !secondObjectHasFailDetect)
                      {
                            delta = 16 - linkedObjectsCount;
                      }
                      // Fail Detect switched on in the second object
                      else
                      {
                            delta = -(numInternalLinks - linkedObjectsCount);
                      }
                }

                final IGpuRefresh secondGpuObj = (IGpuRefresh) secondObject;
                final boolean secondObjectHasGpuRefresh = secondGpuObj.getBGPURefresh();
                // The GPU Refresh branch mirrors the Fail Detect one, with a magnitude of linked
                // sources plus one instead of 16 minus linked sources.
                if (firstObjectHasGpuRefresh != secondObjectHasGpuRefresh)
                {
                      if (firstObjectHasGpuRefresh || !secondObjectHasGpuRefresh)
                      {
                            gpuDelta = linkedObjectsCount + 1;
                      }
                      // GPU Refresh switched on in the second object
                      else
                      {
                            gpuDelta = -(linkedObjectsCount + 1);
                      }
                }
          }

          // Apply the final calculated deltas
          objectMemoryInfo[0] += delta + gpuDelta; // Total RAM pool from Fail Detect + GPU Refresh
          objectMemoryInfo[6] += delta; // Fail Detect count delta
          objectMemoryInfo[7] += gpuDelta; // GPU Refresh count delta
          // Only ordinal 1 turns the Fail Detect delta into SV RAM, 8 bytes per link in both
          // slots; a delta of 13 adds 104 to each, while GPU Refresh never touches SV RAM.
          if (objectType == analogOutputType)
          {
                objectMemoryInfo[15] += delta * 8;
                objectMemoryInfo[16] += delta * 8;
          }
    }

    /**
     * Determines how many linked source objects are connected to the component
     * referenced by the object's fields.
     */
    private final int getLinkedSourceCount(INetworkObject firstObject, INetworkObject secondObject, int nOperation)
    {
        // A missing or empty field list means no target can be found and the count is 0.
        final int emptyLength = 0;

        final Property []targetSlots = firstObject.getFields();
        if((targetSlots != null) && (targetSlots.length != emptyLength))
        {
            BComponent targetComp = null;

            try
            {
            	// Every field is examined and each ORD field overwrites the target, so when
            	// several fields hold ORDs the last one decides which component's links are
            	// counted.
            	for(int i = 0; i < targetSlots.length; i++ )
            	{
            		BValue value1 = ((BComponent)firstObject).get(targetSlots[i]);
                	if(value1.getType().is(BOrd.TYPE))
                	{
                		if(secondObject != null)
                		{
                			// The ORD is resolved in the second object's component space when
                			// there is one, otherwise in the first object's own space.
                			targetComp = (BComponent) ((BOrd)value1).resolve((((BComponent)secondObject).getComponentSpace())).get();
                		}
                		else
                		{
                			targetComp = (BComponent) ((BOrd)value1).resolve((((BComponent)firstObject).getComponentSpace())).get();                			
                		}
                	}
            	}
            }
            catch(Exception e)
            {
                // A failed resolve is traced and leaves the last resolved target, or null, which
                // then yields 0.
                BUtilityClass.LOG.trace(stringTable[47] + e);
            }

            if(targetComp == null)
            {
                return 0;
            }
            else
            {
                BLink blinks[] = targetComp.getLinks();
                return getLinkSourceCount(targetComp, blinks, nOperation);
            }
        }
        else
        {
            return 0;
        }
    }

    /**
     * Analyzes the first link to a target component and returns the count of sources.
     */
    private final int getLinkSourceCount(BComponent component, BLink blinks[], int nOperation)
    {
        // With no links on the target, no source can be counted and the result is 0.
        final int emptyLength = 0;

        if((blinks == null) || (blinks.length == emptyLength))
        {
            return 0;
        }

        // The source is found through the application manager of the macro that contains the
        // target, using only the first link and its target slot.
        BIMacro functionalblockcontainer = BUtilityClass.getParentMacro(component);
        BLink blink = blinks[0];
        String destSlotName = blink.getTargetSlotName();

        BIApplicationManager applicationmanager = functionalblockcontainer.getApplicationManager();
        BComponent bsourceObject = (BComponent)applicationmanager.getActualSourceComponent(blink, component, destSlotName);

        // When the source's type name equals stringTable[23], the result is the number of links on
        // that source, 0 if it returns null; for example a source with 3 links gives 3.
        if(bsourceObject.getType().getTypeName().equals(stringTable[23]))
        {
            int i = 0;
            BLink priorityLinks[] = bsourceObject.getLinks();

            if (priorityLinks != null)
            {
                i = priorityLinks.length;
            }

            return i;
        }
        else
        {
            // Any other source counts as 0 linked sources for op 1 and 1 for other operations, so
            // op 2 with such a source gives a Fail Detect delta of 15.
            if(1 == nOperation)
            {
                return 0;
            }
            else
            {
                return 1;
            }
        }

    }

    /**
     * Performs element-wise subtraction on two memory statistics arrays.
     */
    private final void subtractMemoryArrays(int[] firstObjectMemory, int[] secondObjectMemory, int op)
    {
        // op 0 is left untouched, so its result stays positive.
        final int nAdd = 0;
        if(op == nAdd)
        {
            return;
        }
        // Loops over the second array's length; both arrays are created with 19 slots, so every
        // slot is covered.
        for(int i=0; i<secondObjectMemory.length; i++)
        {
            firstObjectMemory[i] = secondObjectMemory[i] - firstObjectMemory[i];
        }
    }

    /**
     * Adds the counts for physical outputs, fail detect, GPU refresh and set points.
     */
    private final void accumulatePhysicalMemory(INetworkObject ntwobj, int[] mem)
    {
    	// A physical output counts once in slots 2 and 3 and adds 4 to the RAM pool, and returns
    	// at once so its Fail Detect, GPU Refresh and set point flags are not counted.
    	if(ntwobj instanceof INetworkPhysicalOutput)
        {
            mem[3]++;
            mem[2]++;
            mem[0] += 4;
            return;
        }
        
        // Fail Detect only counts for BACnet objects whose name differs from stringTable[72]; an
        // object with that name never adds a Fail Detect unit here.
        if(ntwobj instanceof IFailDetect && ntwobj instanceof IBACnetNwObject
                && !((IBACnetNwObject) ntwobj).getObjectName().equals(stringTable[72]))
		{
            if(((IFailDetect) ntwobj).getBFailDetect())
            {
            	mem[0]++;
            	mem[6]++;
            }
        }
        
        // GPU Refresh is counted separately from Fail Detect, so an object with both adds 2 to the
        // RAM pool.
        if(ntwobj instanceof IGpuRefresh)
		{
            if(((IGpuRefresh) ntwobj).getBGPURefresh())
            {
            	mem[0]++;
            	mem[7]++;
            }
        }
        
        // A set point adds one to slot 3, the same slot a physical output uses.
        if(ntwobj instanceof INetworkSetPoint)
		{
        	mem[3]++;
		}    
        
    }

    public int[] calculateMemoryForTheObject(BComponent bcomponent[])
    {
        return resourceUtil.calculateMemoryForTheObject(bcomponent);
    }

    public void checkComponentReordered(BComponent bcomponent)
    {
        ResourceUtil.checkComponentReorderedStat(bcomponent);
    }

    /**
     * Each odd counter among Fail Detect, GPU Refresh and memory kind 1 takes one more whole unit,
     * e.g. max 100, used 40, FD 3, GPU 2, kind 1 used 5 gives 60 - 1 - 1 = 58; this keeps free
     * plus getUsedRamPoolCount equal to the maximum.
     */
    public int getFreeRamPoolCount()
    {
        int used_mem = getActualUsedMemory(BInteger.make(1));
        int freeRamPoolCount = getNMaxRamPoolCount() - getNUsedRamPoolCount();
        if((getNUsedFDCount() % 2) != 0)
        {
            freeRamPoolCount--;
        }
        if((getNUsedGPURefreshCount() % 2) != 0)
        {
            freeRamPoolCount--;
        }
        if((used_mem % 2) != 0)
        {
            freeRamPoolCount--;

        }

        return freeRamPoolCount;
    }

    public int[][] calculateMemoryForThePoints(BIOPointInterface abiopointinterface[], BIOPointInterface abiopointinterface1[])
    {
        return resourceUtil.calculateMemoryForThePoints(abiopointinterface, abiopointinterface1);
    }

    /**
     * Reports no name as existing, whatever is passed.
     */
    public boolean checkIfTheNameExist(String s)
    {
    	return false;
    }

    public void freeActualDeletedMemory(int i, int j, int k, int l, int i1)
    {
        resourceUtil.freeActualDeletedMemory(i, j, k, l, i1);
    }

    public int getActualFreeMemory(BInteger bint)
    {
        return resourceUtil.getActualFreeMemory(bint);
    }

    public int getActualUsedMemory(BInteger bint)
    {
        return resourceUtil.getActualUsedMemory(bint);
    }

    /**
     * Can go negative once the used count passes the limit, which doUpdateMemoryCounters reports
     * with code 31.
     */
    public int getFreeBlockCount()
    {
        return getNMaxFBCount() - getNUsedFBCount();
    }

    public int getMaxRamPoolCount()
    {
        return getNMaxRamPoolCount();
    }

    /**
     * Returns counts of bytes, floats and ints at indices 0, 1 and 2 for the sources linked into
     * the component; other component kinds keep all three at 0.
     */
    public int[] getNoOfFloatByteMemoryForLinks(BComponent bcomponent)
    {
        final int nNoOfBytes = 0;
        final int nNoOfFloats = 1;
        final int nNoOfInts = 2;
         
        final int retArraySize = 3;
        
        int returnArray[] = new int[retArraySize];
        returnArray[nNoOfBytes] = 0;
        returnArray[nNoOfFloats] = 0;
        returnArray[nNoOfInts] = 0;
         
        // Get the handle of Application Manager
        BIApplicationManager pIApplicationManager = BUtilityClass.getModelFactoryReference(((BIMacro) getApplicationLogicRef()).getControllerModel()).getApplicationManager();
             
        if(bcomponent instanceof BHoneywellComponent)
        { 
            // A Priority Override is not counted here: when it has a valid knob its first NI
            // manager handles the priority array as a link addition, and zeros are returned in
            // either case.
            if((Object) bcomponent instanceof BPriorityOverride)
            {
                BPriorityOverride priorityOverride = (BPriorityOverride)(Object) bcomponent;
                if(priorityOverride.hasValidKnob(bcomponent, null))
                {
                    pIApplicationManager.getNIManagers((BIMacro)bcomponent.getParent())[0].handlePriorityArray(bcomponent, priorityOverride.getValidLinksCount(bcomponent), BLogicModifiedEnum.xl10_AdditionOfLink, true);
                }
                return returnArray;
            }

            // Every slot of the block is visited; the facet named stringTable[34] on the slot
            // decides whether its links are looked at.
            Slot slotArray[] = bcomponent.getSlotsArray();
            // A slot without the facet keeps the value of the previous slot
            int slotAECMemoryToBeConsidered = 8;
            for(int countFnblkSlot = 0; countFnblkSlot < slotArray.length; countFnblkSlot++)
            {        
                    try
                    {
                            String strAECMemoryToBeConsidered = slotArray[countFnblkSlot].getFacets().gets(stringTable[34], null);
                            if(strAECMemoryToBeConsidered != null)
                            {
                                    slotAECMemoryToBeConsidered = Integer.parseInt(strAECMemoryToBeConsidered);
                            }

                            // Only slots whose facet value is 0 to 3 have their linked sources
                            // counted; other values skip the slot.
                            if(slotAECMemoryToBeConsidered == 0 || 
                             slotAECMemoryToBeConsidered == 1 || 
                             slotAECMemoryToBeConsidered == 2 || 
                             slotAECMemoryToBeConsidered == 3)
                            {
                                BLink aecBLinks[] = bcomponent.getLinks(slotArray[countFnblkSlot]);
                                // Each slot starts with a source type of 8, so a source slot
                                // without the facet counts as nothing.
                                int slotAECPointType = 8;
                                //Loop the links in the link array and get the source slot's properties
                                for(int countSourceObjInfo= 0; countSourceObjInfo < aecBLinks.length; countSourceObjInfo++ )
                                {
                                    //Get the source Component
                                    BComponent aECSourcebcomponent = pIApplicationManager.getActualSourceComponent(aecBLinks[countSourceObjInfo],bcomponent,slotArray[countFnblkSlot].getName());
                                    // Missing sources and Priority Override sources are skipped,
                                    // so the next link of the slot is tried instead.
                                    if(aECSourcebcomponent == null || (Object) aECSourcebcomponent instanceof BPriorityOverride)
                                    {
                                        continue;
                                    }
                                    // For another block, a source slot facet of 4 counts a float
                                    // and 5 a byte, in both cases only when the slot is not user
                                    // defined; for example a slot linked from a block output with
                                    // facet 4 yields floats 1.
                                    if(aECSourcebcomponent instanceof BHoneywellComponent)
                                    {
                                        String slotName = pIApplicationManager.getActualSourceSlotName(aecBLinks[countSourceObjInfo], bcomponent, slotArray[countFnblkSlot].getName());
                                        Slot aECSourceSlotObject = aECSourcebcomponent.getSlot(slotName);
                                        String strPriorityEnum = aECSourceSlotObject.getFacets().gets(stringTable[34], null);
                                        if(strPriorityEnum!=null)
                                        {
                                            slotAECPointType = Integer.parseInt(strPriorityEnum);
                                        }
                                        //Check for User Defined Slots
                                        if(slotAECPointType == 4)
                                        {
                                            if(!Flags.isUserDefined2(aECSourcebcomponent, aECSourceSlotObject))
                                            {
                                                returnArray[nNoOfFloats] = returnArray[nNoOfFloats] + 1;
                                            }
                                        }
                                        else if(slotAECPointType == 5 && !Flags.isUserDefined2(aECSourcebcomponent, aECSourceSlotObject))
                                        {
                                            returnArray[nNoOfBytes] = returnArray[nNoOfBytes] + 1;
                                        }
                                    }
                                    else if(aECSourcebcomponent instanceof BInputPoint)
                                    {
                                        BXL10NextGenPointType typeOfObject = ((BIOPointInterface)aECSourcebcomponent).getInternalTypeOfObject();
                                        if(typeOfObject == BXL10NextGenPointType.xl10_nvi)
                                        {
                                            if(aECSourcebcomponent.getSlot(stringTable[40]) != null)
                                            {
                                                String priority = ((BInputPoint)aECSourcebcomponent).getFacets().get(stringTable[35]).toString();
                                                if(priority.equalsIgnoreCase(stringTable[44]) ||
                                                        priority.equalsIgnoreCase(stringTable[33]) ||
                                                        priority.equalsIgnoreCase(stringTable[45]))
                                                {
                                                    returnArray[nNoOfFloats] = returnArray[nNoOfFloats] + 1;
                                                }
                                                else if(priority.equalsIgnoreCase(stringTable[31]) ||
                                                        priority.equalsIgnoreCase(stringTable[30]) ||
                                                        priority.equalsIgnoreCase(stringTable[41]) ||
                                                        priority.equalsIgnoreCase(stringTable[37]) ||
                                                        priority.equalsIgnoreCase(stringTable[32]) ||
                                                        priority.equalsIgnoreCase(stringTable[36]) ||
                                                        priority.equalsIgnoreCase(stringTable[43]) ||
                                                        priority.equalsIgnoreCase(stringTable[38]) ||
                                                        priority.equalsIgnoreCase(stringTable[46]) ||
                                                        priority.equalsIgnoreCase(stringTable[39]))
                                                {
                                                    returnArray[nNoOfBytes] = returnArray[nNoOfBytes] + 1;
                                                }
                                            }
                                        }
                                        else if(typeOfObject == BXL10NextGenPointType.xl10_nci)
                                        {
                                            returnArray[nNoOfInts]++;
                                        }
                                        else if(typeOfObject == BXL10NextGenPointType.xl10_di)
                                        {
                                            returnArray[nNoOfBytes]++;
                                        }
                                    }
                                    // Only the first valid source of the slot is counted
                                    break;
                                }
                            }
                        }
                        catch(Exception ex)
                        {
                            //Go on with the next slot
                        }                       
                    }
            return returnArray;
       }
       // For an output point only the slot named stringTable[42] is looked at, and its links are
       // searched through the same source lookup as above.
       if((Object) bcomponent instanceof BOutputPoint) {
           Slot outPin = bcomponent.getSlot(stringTable[42]);
           if(outPin != null){
                BLink []links = bcomponent.getLinks(outPin);
                int size = links.length;

                // Null and Priority Override objects are skipped; the first other object is
                // classified as in the block branch and ends the method at once.
                for(int k = 0; k < size; k++) {
                    BComponent destObject = pIApplicationManager.getActualSourceComponent(links[k], bcomponent, outPin.getName());

                    if(destObject == null || (Object) destObject instanceof BPriorityOverride) {
                        continue;
                    }
                    if(destObject instanceof BHoneywellComponent){
                         String destSlot = pIApplicationManager.getActualSourceSlotName(links[k],bcomponent,outPin.getName());
                         Slot dSlot = destObject.getSlot(destSlot);
                         BFacets dFsets = dSlot.getFacets();
                         int aColor = 8;
                         String pVal = dFsets.gets(stringTable[34],null);
                         if(pVal != null)
                         {
                            aColor = Integer.parseInt(pVal);
                         }
                         if(aColor == 4) {
                             if(!Flags.isUserDefined2(destObject, dSlot))
                                 returnArray[nNoOfFloats]++;
                         }else if(aColor == 5 && !Flags.isUserDefined2(destObject, dSlot)) {
                             returnArray[nNoOfBytes]++;
                         }
                    }else if(destObject instanceof BInputPoint){ 
                        BXL10NextGenPointType typeOfObject = ((BIOPointInterface)destObject).getInternalTypeOfObject();
                        if (typeOfObject == BXL10NextGenPointType.xl10_nvi)
                        {
                             if(destObject.getSlot(stringTable[40]) != null) {
                                    String priority = ((BInputPoint)destObject).getFacets().get(stringTable[35]).toString();
                                    if(priority.equalsIgnoreCase(stringTable[44]) ||
                                            priority.equalsIgnoreCase(stringTable[33]) || 
                                            priority.equalsIgnoreCase(stringTable[45]) ){
                                        returnArray[nNoOfFloats]++;
                                        }
                                    else if ( priority.equalsIgnoreCase(stringTable[31]) ||
                                            priority.equalsIgnoreCase(stringTable[30]) ||
                                            priority.equalsIgnoreCase(stringTable[41]) ||
                                             priority.equalsIgnoreCase(stringTable[37]) ||
                                             priority.equalsIgnoreCase(stringTable[32]) ||
                                             priority.equalsIgnoreCase(stringTable[36]) ||
                                             priority.equalsIgnoreCase(stringTable[43]) ||
                                             priority.equalsIgnoreCase(stringTable[38]) ||
                                             priority.equalsIgnoreCase(stringTable[46]) ||
                                             priority.equalsIgnoreCase(stringTable[39]))
                                        returnArray[nNoOfBytes]++;
                             }
                        }
                        else if(typeOfObject == BXL10NextGenPointType.xl10_nci){
                             returnArray[nNoOfInts]++;
                        }
                        else if ( typeOfObject == BXL10NextGenPointType.xl10_di){
                            returnArray[nNoOfBytes]++;
                        }
                    }
                    // Only the first valid source of the out slot is counted
                    return returnArray;
                }                 
           }
       }
        return returnArray;
    }
    /**
     * Creates the flag slot with 0 on first use, so the result is 0 rather than an exception when
     * the slot is missing.
     */
    public int getNotificationFlag()
    {
    	if(get(stringTable[74]) == null){
    		BInteger bFlag = BInteger.make(0);
    		add(stringTable[74], bFlag);
    		return 0;
    	}
        return ((BInteger)get(stringTable[74])).getInt();
    }
    /**
     * Null until resetResourceCounters or setParamMapObject has created the container.
     */
    public BComponent getParamMapObject()
    {
        return (BComponent) get(stringTable[24]);
    }

    /**
     * Replaces the parameter map object, or adds an empty one when none exists.
     */
    public void setParamMapObject(BComponent paramMapObject)
    {
        try
        {
            // The given object replaces the current container only when one exists; with none, an
            // empty component is added and the argument is not stored.
            if(get(stringTable[24]) != null)
            {
                remove(stringTable[24]);
                BComponent bTempComp = paramMapObject;
                add(stringTable[24], bTempComp);
            }
            else
            {
                add(stringTable[24], new BComponent());
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a reference count per escaped name in the parameter map and tracks the net change in
     * entries, -1, 0 or +1, against the free memory of kind 3; for example swapping an old name
     * used once for a new unused name gives 0.
     */
    public boolean validateAndUpdateParamMap(String oldBBStr, String newBBStr, boolean boolcreate)
    {
        boolean fitsInMemory = true;
        int nPotParamMapSize = 0;
        try
        {
            if(oldBBStr != null)
            {
            	BUtilityClass.LOG.trace(stringTable[19] + oldBBStr);
            }
            if(newBBStr != null)
            {
            	BUtilityClass.LOG.trace(stringTable[18] + newBBStr);
            }

            BComponent bParamMapObject = getParamMapObject();
            Slot aslot[] = bParamMapObject.getSlotsArray();

            // The old name is only looked at when the map already has entries, and a name that is
            // not in the map is ignored.
            if(oldBBStr != null && aslot.length != 0)
            {
                BStatusNumeric oldNumericSlot = (BStatusNumeric)bParamMapObject.get(SlotPath.escape(oldBBStr));

                if(oldNumericSlot != null)
                {
                    int bNumRefValue = new Double(oldNumericSlot.getValue()).intValue();

                    // At a count of 1 the last reference goes, so the entry is removed and the map
                    // shrinks by one; higher counts just drop by one.
                    if(bNumRefValue == 1)
                    {                    
                        BUtilityClass.LOG.trace(stringTable[15]);
                        bParamMapObject.remove(SlotPath.escape(oldBBStr));
                        nPotParamMapSize--;
                    }
                    else
                    {                       
                        BUtilityClass.LOG.trace(stringTable[14]);
                        oldNumericSlot.setValue(bNumRefValue-1);
                    }
                }
            }

            // Map changes happen before the fit test and do not depend on boolcreate, so the
            // entries are updated even when the method returns false.
            if(newBBStr != null)
            {
                // An empty map takes the new name with a count of 1 without a lookup.
                if(aslot.length == 0)
                {
                    BUtilityClass.LOG.trace(stringTable[17]);
                    BStatusNumeric bNumericSlot = new BStatusNumeric(1);
                    bParamMapObject.add(SlotPath.escape(newBBStr), bNumericSlot);                    
                    nPotParamMapSize++;
                }
                else
                {
                    BStatusNumeric numericSlot = (BStatusNumeric)bParamMapObject.get(SlotPath.escape(newBBStr));

                    if(numericSlot != null)
                    {                       
                        BUtilityClass.LOG.trace(stringTable[22]);
                        int refCount = new Double(numericSlot.getValue()).intValue();
                        numericSlot.setValue(refCount + 1);
                    }
                    else
                    {                        
                        BUtilityClass.LOG.trace(stringTable[20]);
                        BStatusNumeric bstatusnum = new BStatusNumeric(1);                        
                        bParamMapObject.add(SlotPath.escape(newBBStr), bstatusnum);
                        nPotParamMapSize++;
                    }
                }
            }

            // Fails only when the net number of new entries is larger than the free memory of kind
            // 3; e.g. one new entry against 0 free returns false.
            int currentAvailableOfLogic = getActualFreeMemory(BInteger.make(3));
            if(nPotParamMapSize > currentAvailableOfLogic)
            {
                fitsInMemory = false;
            }

            // Only with boolcreate is the map reinstalled and, when the grandparent is a spyder
            // device, the entry change added to memory kind 3.
            if(boolcreate)
            {
                BUtilityClass.LOG.trace(stringTable[21] + nPotParamMapSize);
                setParamMapObject(bParamMapObject);
                BComponent netObj = (BComponent) getParent().getParent();

                if(netObj instanceof ISpyderDevice)
                {
                    setActualMemory(BInteger.make(3), BInteger.make(nPotParamMapSize));
                }
            }
        }
        catch(Exception e)
        {            
        	// Any exception is traced and reported as fitting, so a failure never blocks the
        	// caller.
        	BUtilityClass.LOG.trace(stringTable[16]);
            return true;
        }
        return fitsInMemory;
    }

    /**
     * Matches the key case-insensitively: stringTable[1] gives the Fail Detect count,
     * stringTable[0] the GPU Refresh count, stringTable[2] the used memory of kind 1, anything
     * else 0; a null key throws NullPointerException.
     */
    public int getRamPoolRelatedSpecificCounters(String sFacetValue)
    {

        int spuriousCounter = 0;
        if(sFacetValue.equalsIgnoreCase(stringTable[1]))
        {
            spuriousCounter = getNUsedFDCount();
            return spuriousCounter;
        }
        if(sFacetValue.equalsIgnoreCase(stringTable[0]))
        {
            spuriousCounter = getNUsedGPURefreshCount();
            return spuriousCounter;
        }

        if(sFacetValue.equalsIgnoreCase(stringTable[2]))
        {
            spuriousCounter = getActualUsedMemory(BInteger.make(1));
        }

        return spuriousCounter;
    }

    /**
     * Adds one for each odd counter among Fail Detect, GPU Refresh and memory kind 1, the mirror
     * of getFreeRamPoolCount; used 40 with FD 3 and kind 1 used 5 gives 42.
     */
    public int getUsedRamPoolCount()
    {        
        int actualUsedRamPoolCount = getNUsedRamPoolCount() ;
        if((getNUsedFDCount() % 2) != 0 )
            actualUsedRamPoolCount++;
        if((getNUsedGPURefreshCount() % 2) != 0)
            actualUsedRamPoolCount++;               
        if((getActualUsedMemory(BInteger.make(1)) % 2) != 0)
            actualUsedRamPoolCount++;
        return actualUsedRamPoolCount;
    }

    public int getMaximumBlockLimit()
    {        
        return getNMaxFBCount();
    }

    /**
     * Reads the validator slot, not the field, so it returns null after stopped() or before
     * started() has added it.
     */
    public IValidator getValidator()
    {            
        return (IValidator)get(stringTable[25]);        
    }

   
    public void createErrorWarningMessageAndRaiseNotification(List errorString, List messageString)
    {
        resourceUtil.createErrorWarningMessageAndRaiseNotification(errorString, messageString);
    }

    /**
     * Passes a null sheet to the four-argument form.
     */
    public void raiseNotification(BWidget bwidget, BWidget bwidget1, int i)
    {
        raiseNotification(bwidget, bwidget1, i, null);
    }


    public void raiseNotification(BWidget bwidget, BWidget bwidget1, int i, String sheet)
    {
        resourceUtil.raiseNotification(bwidget, bwidget1, i, sheet);
    }

    public void recreateParamMapObject(Map map)
    {        
        resourceUtil.recreateParamMapObject(map);
    }

    public void resetMemoryCounters(BInteger bint, BInteger bint1, BInteger bint2)
    {
        resourceUtil.resetMemoryCounters(bint, bint1, bint2);
    }

    public void resetRamPoolLimit(BInteger bint, BInteger bint1)
    {
        resourceUtil.resetRamPoolLimit(bint, bint1);
    }

    public void setActualMemory(BInteger bint, BInteger bint1)
    {
        resourceUtil.setActualMemory(bint, bint1);
    }
    public void setNotificationFlag(int flag)
    {
    	if(get(stringTable[74]) == null){
    		BInteger bFlag = BInteger.make(flag);
    		add(stringTable[74], bFlag);
    		return;
    	}
    	if(flag==1 && getNotificationFlag()==2)
    		return;
        set(stringTable[74], BInteger.make(flag));
    }

    /**
     * Has no effect.
     */
    public void setPotentialMemory(BInteger bint, BInteger bint1)
    {        
    }

    /**
     * Adds i to the RAM pool, j to loop static, k to Fail Detect and l to GPU Refresh; callers
     * pass deltas, which doUpdateMemoryCounters makes negative when old counters are removed.
     */
    public void setRamPoolCount(int i, int j, int k, int l,int m, int n)
    {
        setNUsedRamPoolCount(getNUsedRamPoolCount() + i);
        setNUsedLoopStaticCount(getNUsedLoopStaticCount() + j);
        setNUsedFDCount(getNUsedFDCount() + k);
        setNUsedGPURefreshCount(getNUsedGPURefreshCount() + l);
    }
    // Sets the counters to the given values instead of adding to them.
    public void setRamPoolCount(int i, int j, int k, int l,int m, int n, boolean count)
    {
        setNUsedRamPoolCount(i);
        setNUsedLoopStaticCount(j);
        setNUsedFDCount(k);
        setNUsedGPURefreshCount(l);
    }

    /**
     * Adds rather than sets, so negative values release blocks.
     */
    public void setUsedBlockCount(int i)
    {
        setNUsedFBCount(getNUsedFBCount() + i);
    }

    /**
     * Updates only the slot; the validator field that started() and stopped() use is left as it
     * is.
     */
    public void setValidator(IValidator ivalidator)
    {        
        if(get(stringTable[25]) == null){
    		add(stringTable[25], (BValue)ivalidator);    		
    		return;
    	}
        set(stringTable[25], (BValue)ivalidator);        
    }

    /**
     * Accepts exactly six values, in the order host SV RAM, network objects, boac SV RAM, SV
     * count, boac flash and function blocks; any other length changes nothing.
     */
    public void updateCounters(int counters[])
    {
        if(6 == counters.length)
        {
            setUsedHostSVRam(counters[0]);
            setNUsedNetObjCount(counters[1]);
            setUsedBoacSVRam(counters[2]);
            setNUsedSVCount(counters[3]);
            setUsedBoacFlash(counters[4]);
            setNUsedFBCount(counters[5]);
        }
    }

    /**
     * ResourceUtil turns the two arrays into a stub component, and invoking the action runs
     * doUpdateMemoryCounters on it, whose BInteger result is returned as 0 or a limit code.
     */
    public int updateMemoryForTheObject(int[] counters_old, int[] counters_new)
    {
        BComponent updatedStub = resourceUtil.updateMemoryForTheObject(counters_old, counters_new);   
        return  ((BInteger)invoke(BBacnetRM.updateMemoryCounters, updatedStub )).getInt();           
    }

    /**
     * Returns 0 when nothing applies or a limit is within bounds, otherwise the code of the first
     * exceeded limit; counters are changed before the limits are checked.
     */
    public BInteger doUpdateMemoryCounters(BComponent updatedStub)
    {
        BInteger retVal = BInteger.make(0);
        int newCounters[] = null;
        int oldCounters[] = null;
        try
        {
            // New counters come from the child named stringTable[4] and old ones from
            // stringTable[90], each a component whose BInteger slots are copied into indices 0 to
            // 12; with neither child present nothing changes and 0 is returned.
            if((updatedStub.get(stringTable[4]) != null) && (updatedStub.get(stringTable[90]) == null))
            {
                newCounters = new int[19];
                BComponent cont_counters =(BComponent) updatedStub.get(stringTable[4]);
                newCounters[0] = ((BInteger)cont_counters.get(stringTable[100])).getInt();
                newCounters[1] = ((BInteger)cont_counters.get(stringTable[101])).getInt();
                newCounters[2] = ((BInteger)cont_counters.get(stringTable[99])).getInt();
                newCounters[3] = ((BInteger)cont_counters.get(stringTable[83])).getInt();
                newCounters[4] = ((BInteger)cont_counters.get(stringTable[105])).getInt();
                newCounters[5] = ((BInteger)cont_counters.get(stringTable[81])).getInt();
                newCounters[6] = ((BInteger)cont_counters.get(stringTable[91])).getInt();
                newCounters[7] = ((BInteger)cont_counters.get(stringTable[102])).getInt();
                newCounters[8] = ((BInteger)cont_counters.get(stringTable[96])).getInt();             
                newCounters[9] = ((BInteger)cont_counters.get(stringTable[93])).getInt();
                newCounters[10] = ((BInteger)cont_counters.get(stringTable[94])).getInt();
                newCounters[11] = ((BInteger)cont_counters.get(stringTable[103])).getInt();
                newCounters[12] = ((BInteger)cont_counters.get(stringTable[97])).getInt();
            }
            else if((updatedStub.get(stringTable[4]) == null) && (updatedStub.get(stringTable[90]) != null))
            {
                // Only old counters means an object is being taken away.
                oldCounters = new int[19];
                BComponent oldCont_Counters =(BComponent) updatedStub.get(stringTable[90]);
                oldCounters[0] = ((BInteger)oldCont_Counters.get(stringTable[80])).getInt();
                oldCounters[1] = ((BInteger)oldCont_Counters.get(stringTable[85])).getInt();
                oldCounters[2] = ((BInteger)oldCont_Counters.get(stringTable[79])).getInt();
                oldCounters[3] = ((BInteger)oldCont_Counters.get(stringTable[88])).getInt();
                oldCounters[4] = ((BInteger)oldCont_Counters.get(stringTable[82])).getInt();          
                oldCounters[5] = ((BInteger)oldCont_Counters.get(stringTable[86])).getInt();
                oldCounters[6] = ((BInteger)oldCont_Counters.get(stringTable[104])).getInt();
                oldCounters[7] = ((BInteger)oldCont_Counters.get(stringTable[87])).getInt();
                oldCounters[8] = ((BInteger)oldCont_Counters.get(stringTable[89])).getInt();              
                oldCounters[9] = ((BInteger)oldCont_Counters.get(stringTable[98])).getInt();
                oldCounters[10] = ((BInteger)oldCont_Counters.get(stringTable[84])).getInt();
                oldCounters[11] = ((BInteger)oldCont_Counters.get(stringTable[95])).getInt();
                oldCounters[12] = ((BInteger)oldCont_Counters.get(stringTable[92])).getInt();
            }
            else if((updatedStub.get(stringTable[4]) != null) && (updatedStub.get(stringTable[90]) != null))
            {
                // Both children present means an edit, so both arrays are filled from their own
                // slot names.
                newCounters = new int[19];
                oldCounters = new int[19];
                BComponent cont_counters =(BComponent) updatedStub.get(stringTable[4]);
                BComponent oldCont_Counters =(BComponent) updatedStub.get(stringTable[90]);

                newCounters[0] = ((BInteger)cont_counters.get(stringTable[100])).getInt();
                newCounters[1] = ((BInteger)cont_counters.get(stringTable[101])).getInt();
                newCounters[2] = ((BInteger)cont_counters.get(stringTable[99])).getInt();
                newCounters[3] = ((BInteger)cont_counters.get(stringTable[83])).getInt();
                newCounters[4] = ((BInteger)cont_counters.get(stringTable[105])).getInt();
                newCounters[5] = ((BInteger)cont_counters.get(stringTable[81])).getInt();
                newCounters[6] = ((BInteger)cont_counters.get(stringTable[91])).getInt();
                newCounters[7] = ((BInteger)cont_counters.get(stringTable[102])).getInt();
                newCounters[8] = ((BInteger)cont_counters.get(stringTable[96])).getInt();
                newCounters[9] = ((BInteger)cont_counters.get(stringTable[93])).getInt();
                newCounters[10] = ((BInteger)cont_counters.get(stringTable[94])).getInt();
                newCounters[11] = ((BInteger)cont_counters.get(stringTable[103])).getInt();
                newCounters[12] = ((BInteger)cont_counters.get(stringTable[97])).getInt();

                oldCounters[0] = ((BInteger)oldCont_Counters.get(stringTable[80])).getInt();
                oldCounters[1] = ((BInteger)oldCont_Counters.get(stringTable[85])).getInt();
                oldCounters[2] = ((BInteger)oldCont_Counters.get(stringTable[79])).getInt();
                oldCounters[3] = ((BInteger)oldCont_Counters.get(stringTable[88])).getInt();
                oldCounters[4] = ((BInteger)oldCont_Counters.get(stringTable[82])).getInt();          
                oldCounters[5] = ((BInteger)oldCont_Counters.get(stringTable[86])).getInt();
                oldCounters[6] = ((BInteger)oldCont_Counters.get(stringTable[104])).getInt();
                oldCounters[7] = ((BInteger)oldCont_Counters.get(stringTable[87])).getInt();
                oldCounters[8] = ((BInteger)oldCont_Counters.get(stringTable[89])).getInt();              
                oldCounters[9] = ((BInteger)oldCont_Counters.get(stringTable[98])).getInt();
                oldCounters[10] = ((BInteger)oldCont_Counters.get(stringTable[84])).getInt();
                oldCounters[11] = ((BInteger)oldCont_Counters.get(stringTable[95])).getInt();
                oldCounters[12] = ((BInteger)oldCont_Counters.get(stringTable[92])).getInt();
            }

            // Index 1 goes to memory kind 1, 2 to kind 0, 3 to kind 2 and 4 to kind 3, then the
            // pool and block counters, and finally the SV, SV RAM, flash and network object
            // counters through updateCountersFromComponent.
            if((oldCounters == null) && (newCounters != null))
            {
                final int nRamPoolIndex = 0;
                setActualMemory(BInteger.make(1), BInteger.make(newCounters[1]));
                setActualMemory(BInteger.make(0), BInteger.make(newCounters[2]));
                setActualMemory(BInteger.make(2), BInteger.make(newCounters[3]));
                setActualMemory(BInteger.make(3), BInteger.make(newCounters[4]));
                
                setRamPoolCount(newCounters[nRamPoolIndex], newCounters[5], newCounters[6], newCounters[7], newCounters[8], newCounters[9]);
                
                setUsedBlockCount(newCounters[12]);

                updateCountersFromComponent(updatedStub, newCounters);
            }
            else if((newCounters == null) && (oldCounters != null))
            {
                // Removal subtracts the old amounts but does not touch the counters handled by
                // updateCountersFromComponent, so SV counts, SV RAM, flash and network objects
                // stay as they were.
                setActualMemory(BInteger.make(1), BInteger.make(-oldCounters[1]));
                setActualMemory(BInteger.make(0), BInteger.make(-oldCounters[2]));
                setActualMemory(BInteger.make(2), BInteger.make(-oldCounters[3]));
                setActualMemory(BInteger.make(3), BInteger.make(-oldCounters[4]));
                setRamPoolCount(-oldCounters[0], -oldCounters[5], -oldCounters[6], -oldCounters[7], -oldCounters[8], -oldCounters[9]);
            
                setUsedBlockCount(-oldCounters[12]);
            }
            else if((newCounters != null) && (oldCounters != null))
            {
                // An edit applies only the differences, e.g. new pool 6 and old pool 4 add 2 to
                // the used RAM pool.
                setActualMemory(BInteger.make(1), BInteger.make(newCounters[1] - oldCounters[1]));                
                setActualMemory(BInteger.make(0), BInteger.make(newCounters[2] - oldCounters[2]));
                setActualMemory(BInteger.make(2), BInteger.make(newCounters[3] - oldCounters[3]));
                setActualMemory(BInteger.make(3), BInteger.make(newCounters[4] - oldCounters[4]));

                setRamPoolCount(newCounters[0] - oldCounters[0],newCounters[5] - oldCounters[5],newCounters[6] - oldCounters[6],newCounters[7] - oldCounters[7],newCounters[8] - oldCounters[8],newCounters[9] - oldCounters[9]);
              
                setUsedBlockCount(newCounters[12] - oldCounters[12]);
            }

            // The first exceeded limit decides the returned code
            if((newCounters != null) && (newCounters[0] > 0))
            {                    
                // Each check runs only when the new amount is positive, in the order RAM pool 26,
                // kind 0 27, kind 1 28, kind 3 25, kind 2 29, blocks 31, and no code undoes the
                // change already applied.
                if(getFreeRamPoolCount() < 0)
                {
                    return BInteger.make(26);
                }
            }
            if((newCounters != null) && (newCounters[2] > 0))
            {                    
                if(getActualFreeMemory(BInteger.make(0)) < 0)
                {
                    return BInteger.make(27);
                }
            }

            if((newCounters != null) && (newCounters[1] > 0))
            {
                if(getActualFreeMemory(BInteger.make(1)) < 0)
                {
                    return BInteger.make(28);
                }
            }

            if((newCounters != null) && (newCounters[4] > 0))
            {
                if(getActualFreeMemory(BInteger.make(3)) < 0)
                {
                    return BInteger.make(25);
                }
            }
            if((newCounters != null) && (newCounters[3] > 0))
            {                    
                if(getActualFreeMemory(BInteger.make(2)) < 0)
                {
                    return BInteger.make(29);
                }
            }
            if((newCounters != null) && (newCounters[12] > 0))
            {
                if(getFreeBlockCount() < 0)
                {
                    return BInteger.make(31);
                }
            }
            
            // Indices 14 to 17 are filled only by updateCountersFromComponent, which runs only
            // without old counters, so after an edit these four checks see zeros and are skipped.
            if((newCounters != null) && (newCounters[14] > 0))
            {
                if(getNUsedSVCount() > getNMaxSVCount())
                {
                    return BInteger.make(32);
                }
            }
            if((newCounters != null) && (newCounters[15] > 0))
            {
                if(getUsedHostSVRam() > getMaxHostSVRam())
                {
                    return BInteger.make(33);
                }
            }
            if((newCounters != null) && (newCounters[16] > 0))
            {
                if(getUsedBoacSVRam() > getMaxBoacSVRam())
                {
                    return BInteger.make(34);
                }
            }
            if((newCounters != null) && (newCounters[17] > 0))
            {
                if(getUsedBoacFlash() > getMaxBoacFlash())
                {
                    return BInteger.make(35);
                }
            }
        }
        catch(Exception e)
        {
            // An exception is printed and 0 is returned, even if some counters were already
            // changed.
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Reads indices 14 to 18 from the new-counter child of the stub and adds them to the SV count,
     * host SV RAM, boac SV RAM, boac flash and network object count.
     */
    private final void updateCountersFromComponent(BComponent updatedStub, int []newCounters)
    {
        BComponent cont_counters =(BComponent) updatedStub.get(stringTable[4]);
        
        try
        {
            // A missing slot throws inside the try: values read before it are kept and the rest
            // stay 0, and the exception is dropped.
            newCounters[14] = ((BInteger)cont_counters.get(stringTable[7])).getInt();
            newCounters[15] = ((BInteger)cont_counters.get(stringTable[5])).getInt();
            newCounters[16] = ((BInteger)cont_counters.get(stringTable[6])).getInt();
            newCounters[17] = ((BInteger)cont_counters.get(stringTable[8])).getInt();
            newCounters[18] = ((BInteger)cont_counters.get(stringTable[3])).getInt();            
        }
        catch(Exception e)
        {
        }

        // Counters grow by the read values, e.g. an SV count of 10 plus 18 from an ordinal 1
        // object gives 28.
        setNUsedSVCount(getNUsedSVCount() + newCounters[14]);
        setUsedHostSVRam(getUsedHostSVRam() + newCounters[15]);
        setUsedBoacSVRam(getUsedBoacSVRam() + newCounters[16]);
        setUsedBoacFlash(getUsedBoacFlash() + newCounters[17]);
        setNUsedNetObjCount(getNUsedNetObjCount() + newCounters[18]);
    }

    public void updateMemoryStructures(BInteger bint, BMemoryStructure bmemstruct)
    {
        resourceUtil.updateMemoryStructures(bint, bmemstruct);
    }

    public void validateAndUpdateUnitStore(BIPhysicalPointInterface biphysicalpointinterface, boolean flag, BWidget bwidget)
    {
        resourceUtil.validateAndUpdateUnitStore(biphysicalpointinterface, flag, bwidget);
    }

    /**
     * Checks that the free amounts, plus what the old counters i release, cover the new counters
     * j: pool, memory kinds 1, 0, 2, 3, 4, Fail Detect pool, GPU pool, pool again and blocks.
     */
    public boolean validateObjectEdit(int i[], int j[])
    {        
        boolean flag = false;
        int nRamPool = getFreeRamPoolCount();
        int nRegister = getActualFreeMemory(BInteger.make(1));
        int nConstants = getActualFreeMemory(BInteger.make(0));
        int nLogic = getActualFreeMemory(BInteger.make(2));
        int nSystem = getActualFreeMemory(BInteger.make(3));
        int nBoacFlashSV = getActualFreeMemory(BInteger.make(4));
        // Adds back one pool unit when the Fail Detect count is odd, undoing the unit
        // getFreeRamPoolCount took for it; free 10 with FD 5 gives 11, and the GPU variant below
        // works the same way.
        int nRamPoolFd = nRamPool;
        if ((getRamPoolRelatedSpecificCounters(stringTable[1]) % 2) != 0)
        {
            nRamPoolFd = nRamPool + 1;
        }
        int nRamPoolGpu = nRamPool;
        if ((getRamPoolRelatedSpecificCounters(stringTable[0]) % 2) != 0)
        {
            nRamPoolGpu = nRamPool + 1;
        }
        int nRamPool1 = getFreeRamPoolCount();
        int nBlock = getFreeBlockCount();
        // Only new counters: each of the ten needs j[0] to j[9] must fit in the free amounts
        // alone.
        if(i == null && j != null)
        {
            if(nRamPool >= j[0] && nRegister >= j[1] && nConstants >= j[2] && nLogic >= j[3] && 
                nSystem >= j[4] && nBoacFlashSV >= j[5] && nRamPoolFd >= j[6] && nRamPoolGpu >= j[7] && nRamPool1 >= j[8] && nBlock >= j[9])
                flag = true;
            return flag;
        }
        // Only old counters always fits, since nothing new is needed; both arrays null returns
        // false.
        if(j == null && i != null)
        {
            flag = true;
            return flag;
        }
        // With both, old amounts are added back before comparing, and i[11] and i[12] pair with
        // j[8] and j[9]; e.g. 2 free blocks plus 1 released covers a need of 3.
        if(i != null && j != null && nRamPool + i[0] >= j[0] && nRegister + i[1] >= j[1] && nConstants + i[2] >= j[2] && nLogic + i[3] >= j[3] &&
        	 nSystem + i[4] >= j[4] && nBoacFlashSV + i[5] >= j[5] && nRamPoolFd + i[6] >= j[6] && nRamPoolGpu + i[7] >= j[7] && nRamPool1 + i[11] >= j[8] && nBlock + i[12] >= j[9])		
        {
            flag = true;
        }
        return flag;
    }

    /**
     * Appends to the list that initializeFields created.
     */
    @Override
    public void addNotificationError(Object error)
    {
        notificationErrors.add(error);        
    }

    @Override
    public void addNotificationMessage(Object message)
    {
        notificationMessages.add(message);
    }

    /**
     * Measures how the number of runs of consecutive compatible object ids of the first object's
     * type changes; e.g. ids 1 to 3 in one run plus a new compatible id 4 gives 0, while a new id
     * 6 gives 1.
     */
    private final int calculateObjectCountDelta(INetworkObject ntwobj, INetworkObject ntwobj1, int nOp)
    {
        int objectCntDiff = 0;
        try
        {
            BIApplication controllerObject = (BIApplication)this.getParent();
            // All network objects in the folder named by NI_FOLDER_STR are scanned; the parent
            // must be a BIApplication.
            BComponent []spyderComps = controllerObject.getNIFolder(IBacnetConstants.NI_FOLDER_STR).getListOfNetworkObjects();

            BBacnetObjectType bObjType = ((IBACnetNwObject)ntwobj).getObjectType();
            int initNetObjCount = 0;
            int finalNetObjCount = 0;

            // The starting set holds all objects of the type, minus the second object's id for op
            // 2.
            SortedMap sortedBackEndObjects = collectMatchingObjects(ntwobj1, nOp, spyderComps ,bObjType);
            initNetObjCount = countMismatchedObjects(sortedBackEndObjects , nOp);

            sortedBackEndObjects.clear();

            // The ending set leaves out the first object's id for op 1 and op 2, and for op 0 puts
            // the first object in at its own id.
            sortedBackEndObjects = collectPairObjects(ntwobj, ntwobj1, nOp, spyderComps ,  bObjType);
            finalNetObjCount = countMismatchedObjects(sortedBackEndObjects , nOp);
            
            // A failure anywhere is traced and gives a delta of 0.
            objectCntDiff = finalNetObjCount - initNetObjCount;
        }
        catch (Exception e)
        {
            BUtilityClass.LOG.trace(stringTable[106], e);
        }
        return objectCntDiff;
    }

    /**
     * Builds an id-sorted map of same-type objects, keyed by BInteger so the ids are walked in
     * ascending order.
     */
    private final SortedMap collectMatchingObjects(INetworkObject ntwobj, int nOp, BComponent []spyderBackendObjs ,BBacnetObjectType bObjType)
    {

        final int nDefObjId = -1;
        SortedMap sortedBackEndObjects = new TreeMap();
        int sourceObjId = nDefObjId;

        // Only op 2 excludes an id; otherwise the default of -1 excludes nothing unless an object
        // carries that id.
        if(2  == nOp)
        {
            sourceObjId = ((IBACnetNwObject)ntwobj).getObjectId();
        }

        for(int index = 0; index < spyderBackendObjs.length; index++)
        {
            if(((IBACnetNwObject)spyderBackendObjs[index]).getObjectType() == bObjType)
            {
                int nTargetObjId = ((IBACnetNwObject)spyderBackendObjs[index]).getObjectId();
                if(sourceObjId != nTargetObjId)
                {
                    sortedBackEndObjects.put(BInteger.make(nTargetObjId), spyderBackendObjs[index]);
                }
            }
        }

        return sortedBackEndObjects;
    }

    /**
     * Also an id-sorted map, but starting from the given object for op 0 or excluding it for op 1
     * and op 2.
     */
    private final SortedMap collectPairObjects(INetworkObject ntwobj, INetworkObject ntwobj1, int op, BComponent []spyderCompList , BBacnetObjectType bObjType)
    {
        final int nDefObjId = -1;
        SortedMap sortedBackEndObjects = new TreeMap();
        try
        {
            int nSourceObjId = nDefObjId;
            int nTargetObjId = nDefObjId;

            // For op 0 the new object is put in first; a folder object with the same id later
            // replaces it in the map.
            if(op == 0)
            {
                nTargetObjId = ((IBACnetNwObject)ntwobj).getObjectId();
                sortedBackEndObjects.put(BInteger.make(nTargetObjId), ntwobj);
            }

            if(1 == op)
            {
                nSourceObjId = ((IBACnetNwObject)ntwobj).getObjectId();
            }
            if(2  == op)
            {
                nSourceObjId = ((IBACnetNwObject)ntwobj).getObjectId();
            }

            for(int nControlFileIter = 0; nControlFileIter < spyderCompList.length ; nControlFileIter++)
            {

                if(((IBACnetNwObject)spyderCompList[nControlFileIter]).getObjectType() == bObjType)
                {
                    nTargetObjId = ((IBACnetNwObject)spyderCompList[nControlFileIter]).getObjectId();
                    if(nSourceObjId  != nTargetObjId)
                    {
                        sortedBackEndObjects.put(BInteger.make(nTargetObjId), spyderCompList[nControlFileIter]);
                    }
                }
            }
        }
        
        catch (Exception e)
        {
           e.printStackTrace();
        }
        
        return sortedBackEndObjects;
    }

    /**
     * Counts the objects that do not continue the run of the previous object id
     * with compatible settings.
     */
    private final int countMismatchedObjects(SortedMap sortedBackEndObjects, int nOp)
    {
        // Walks ids in ascending order and starts a new run at the first id, at any gap, or when
        // type, COV increment, units or facets differ from the previous object; ids 3, 4 and 7 all
        // compatible give 2.
        int nMismatchCount = 0;
        boolean matchesPrevious = false;
        BInteger nLastOID = null;

        for (BInteger nCurrOID : (Set<BInteger>) sortedBackEndObjects.keySet())
        {
            int nIndx = (int)nCurrOID.getInt();

            // The first key has no previous object, so it always counts as a new run.
            if(nLastOID!=null)
            {
                if(nLastOID.getInt() != nIndx-1)
                {
                    // NO continuity, no scope to compare
                    matchesPrevious = false;
                }
                else
                {
                    // Check sVariable Type
                    IBACnetNwObject  previousObject = (IBACnetNwObject)sortedBackEndObjects.get(nLastOID);
                    IBACnetNwObject  currentObject = (IBACnetNwObject)sortedBackEndObjects.get(nCurrOID);

                    if(BacnetSpyderUtil.isVariableTypeMismatching(previousObject, currentObject))
                    {
                        matchesPrevious = false;
                    }                
                    
                    // Check COV increment
                    if(matchesPrevious && (previousObject instanceof ICovIncrement ) &&  (currentObject  instanceof ICovIncrement ))
                    {
                        final ICovIncrement    previousCov = (ICovIncrement)previousObject;
                        final ICovIncrement    currentCov = (ICovIncrement)currentObject;
                        if(previousCov.getSenDelta() != currentCov.getSenDelta())
                        {
                            matchesPrevious = false;
                        }
                    }

                    if(matchesPrevious)
                    {
                        switch(previousObject.getObjectType().getOrdinal())
                        {
                            case 0: // Units
                            case 2:
                                if(!haveSameUnits(previousObject, currentObject, nOp))
                                {
                                    matchesPrevious = false;
                                }
                                break;

                            case 19: //Facets
                                if (!areFacetsCompatible(previousObject, currentObject))
                                {
                                    matchesPrevious = false;
                                }
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
            // Every id that did not continue the previous run adds one.
            if(!matchesPrevious)
            {
                nMismatchCount++;
            }

            // Reset so the next id continues the run unless one of the checks above clears the
            // flag.
            matchesPrevious = true;
            nLastOID = nCurrOID ;
        }

        return nMismatchCount;
    }

    /**
     * Two objects match only when their facets give the same text for the key stringTable[28] and
     * equivalent enum ranges for stringTable[29].
     */
    private final boolean areFacetsCompatible(IBACnetNwObject previousObject, IBACnetNwObject currentObject)
    {
        BFacets facets1 = getPointFacets(previousObject);
        BFacets facets2 = getPointFacets(currentObject);

        String facetKeyStr = stringTable[28];
        String vType1 = facets1.get(facetKeyStr).toString();
        String vType2 = facets2.get(facetKeyStr).toString();
        if(vType1.compareTo(vType2) != 0)
        {
            return false;
        }

        facetKeyStr = stringTable[29];
        BEnumRange state_name1 = (BEnumRange)(facets1.get(facetKeyStr));
        BEnumRange state_name2 =(BEnumRange)(facets2.get(facetKeyStr));

        if( !state_name1.equivalent(state_name2))
        {
            return false;
        }

        return true;
    }

    /**
     * The unit text comes from the facet stringTable[26] when present, otherwise from the name of
     * the BUnit under stringTable[27]; the two texts must be equal.
     */
    private final boolean haveSameUnits(IBACnetNwObject previousObject, IBACnetNwObject currentObject, int op)
    {
        String unitDetail1 = null;
        String unitDetail2 = null;
        BFacets facets = getPointFacets(previousObject);
        if(facets.get(stringTable[26]) != null)
        {
            unitDetail1 = facets.get(stringTable[26]).toString();
        }
        else
        {
            unitDetail1 = ((BUnit)facets.get(stringTable[27])).getUnitName();
        }

        facets = getPointFacets(currentObject);
        if(facets.get(stringTable[26]) != null)
        {
            unitDetail2 = facets.get(stringTable[26]).toString();
        }
        else
        {
            unitDetail2 = ((BUnit)facets.get(stringTable[27])).getUnitName();
        }

        if(unitDetail1.compareTo(unitDetail2) != 0)
        {
            return false;
        }
        else
        {
            return true;
        }        
    }

    /**
     * Only the first field is used: an ORD is resolved in this component's own space, and a point
     * value is used directly.
     */
    private final BFacets getPointFacets(INetworkObject nob)
    {
        Property [] properties = nob.getFields();
        BIOPointInterface point = null;
        BValue targetValue = ((BComponent)nob).get(properties[0]);
        if(targetValue.getType().is(BOrd.TYPE))
        {
            BValue Value1 = ((BComponent)nob).get(properties[0]);
            point = (BIOPointInterface) ((BOrd)Value1).resolve(getComponentSpace())
                    .get();
        }
        else if(targetValue instanceof BIOPointInterface)
        {
            point = (BIOPointInterface) targetValue;
        }
        return point.getFacets();
    }

    /**
     * Worked sizes: ordinals 0 and 2 give 34 bytes, 42 with Fail Detect; ordinal 1 gives (2 + 32)
     * × 18 + 16 = 628; ordinal 4 gives (2 + 8) × 18 + 16 = 196; ordinals 3 and 5 give 10; ordinal
     * 19 gives 18; ordinal 8 gives 0; others 2.
     */
    private final int calculateSvRamBytes(INetworkObject netObj)
    {
        boolean hasFailDetect = false;
        int svRamByteIncr = 0;

        // As in accumulatePhysicalMemory, Fail Detect is ignored for the object named
        // stringTable[72].
        if(netObj instanceof IFailDetect && !((IBACnetNwObject) netObj).getObjectName().equals(stringTable[72]))
        {
            hasFailDetect = ((IFailDetect)netObj).getBFailDetect();
        }

        // Every type except ordinal 8 starts with 2 bytes, which is why ordinal 8 falls to 0 in
        // the default branch.
        BBacnetObjectType bObjType = ((IBACnetNwObject)netObj).getObjectType();
        if(8 != bObjType.getOrdinal())
        {
            svRamByteIncr = svRamByteIncr + 2;
        }

        switch(bObjType.getOrdinal())
        {
            case 0:
            case 2:
                svRamByteIncr = svRamByteIncr + 32;
                if(hasFailDetect)  svRamByteIncr  = svRamByteIncr  + 8;
                
                return svRamByteIncr;

            // The factor 18 matches the type weight getTypeMemoryWeight gives ordinals 1 and 4.
            case 1:
                svRamByteIncr = svRamByteIncr + 32;
                svRamByteIncr = svRamByteIncr * 18;
                svRamByteIncr = svRamByteIncr + 16;
                return svRamByteIncr;

            case 4:
                 svRamByteIncr = svRamByteIncr + 8;
                 svRamByteIncr = svRamByteIncr * 18;
                 svRamByteIncr = svRamByteIncr + 16;
                 return svRamByteIncr;
       
            case 3:
                 svRamByteIncr = svRamByteIncr + 8;
                 return svRamByteIncr;
            case 5:
                 svRamByteIncr = svRamByteIncr + 8;
                 return svRamByteIncr;
            case 19:
                svRamByteIncr = svRamByteIncr + 16;
                return svRamByteIncr;

            default:
                return svRamByteIncr;
        }
    }

    /**
     * Flash cost follows the change in runs: per-link size times the change plus the gap between
     * object and link size; ordinal 0 with a change of 1 gives 90 + 7 = 97, of 2 gives 187, of -1
     * gives -83.
     */
    private final int calculateFlashMemoryDelta(INetworkObject firstObject, INetworkObject secondObject, int op)
    {
          final BBacnetObjectType objectType = ((IBACnetNwObject) firstObject).getObjectType();

          int totalMemorySize = 0;
          int memorySizePerObject = 0;
          int memorySizePerLink = 0;

          // Get the specific code memory requirements for this object type.
          switch (objectType.getOrdinal())
          {
          case 0:
                memorySizePerObject = 97;
                memorySizePerLink = 90;
                break;
          case 2:
                memorySizePerObject = 97;
                memorySizePerLink = 90;
                break;
          case 1:
                memorySizePerObject = 199;
                memorySizePerLink = 192;
                break;
          case 4:
                memorySizePerObject = 199;
                memorySizePerLink = 192;
                break;
          case 3:
                memorySizePerObject = 97;
                memorySizePerLink = 90;
                break;
          case 5:
                memorySizePerObject = 97;
                memorySizePerLink = 90;
                break;
          case 19:
                memorySizePerObject = 602;
                memorySizePerLink = 557;
                break;
          default:
                break;
          }
      
          // Get the net change in the number of objects.
          final int objectCountChange = calculateObjectCountDelta(firstObject, secondObject, op);

          // Without a change in runs nothing is added, so extending an existing run costs no flash
          // apart from the op 0 amount.
          if (objectCountChange != 0)
          {
                totalMemorySize += (memorySizePerLink * objectCountChange) + (memorySizePerObject - memorySizePerLink);
          }

          // Operation 0 adds a fixed amount of memory.
          if (op == 0)
          {
                // op 0 adds 26 bytes even for ordinals without table entries, where both sizes
                // stay 0.
                totalMemorySize += 26;
          }

          return totalMemorySize;
    }

    /**
     * Gives 18 for ordinals 1 and 4, 0 for ordinal 8 and 1 for any other type.
     */
    private final int getTypeMemoryWeight(BBacnetObjectType bObjType)
    {
        int nNoOfObjects = 1;
        switch(bObjType.getOrdinal())
        {
            case 1:
            case 4:
                nNoOfObjects = 18;
                break;

            case 8:
                nNoOfObjects = 0;
                break;
        }

        return nNoOfObjects;
    }

    /**
     * Host and boac SV RAM use the same byte calculation, so both methods always return the same
     * value.
     */
    public int calculateHostSVRamMemory(INetworkObject netObj)
    {
        return calculateSvRamBytes(netObj) ;
    }

    public int calculateBoacSVRamMemory(INetworkObject netObj)
    {
        return calculateSvRamBytes(netObj);
    }

    /**
     * Null until initializeParserObject has run.
     */
    public IControllerSpecificInfo getModelParserObject()
    {
        return objModelParser;
    }
    
    /**
     * Calculates and applies the memory change of a link addition or removal.
     * Other modifications return 0.
     */
    public int calculateAndSetMemory(BComponent source, BIMacro macro,
    		Slot sourceSlot, BComponent targetObject, Slot tSlot, 
    		BLogicModifiedEnum typeOfModification)
    {
    	 
    	// Only additions and removals of links are costed; every other modification returns 0
    	// without touching the counters.
    	if(((BLogicModifiedEnum.xl10_AdditionOfLink == typeOfModification)||(BLogicModifiedEnum.xl10_RemovalOfLink == typeOfModification)))
         {
             return calculateLinkMemoryChange(source, macro, sourceSlot, 
                    targetObject, tSlot, typeOfModification);              
         }
          return  0;           

    }
    
    /**
     * Calculates the memory change due to a link change, depending on the type
     * of the target object.
     * @param source
     * @param macro
     * @param sourceSlot
     * @param targetObject
     * @param tSlot
     * @param typeOfModification
     * @return
     */
    private final int calculateLinkMemoryChange(BComponent source, BIMacro macro,
    		Slot sourceSlot, BComponent targetObject, Slot tSlot, 
    		BLogicModifiedEnum typeOfModification)
    	{
    	int calculatedMemOfInt = 0;
    	// The macro argument is not passed on; the helpers below read the macro field cached by
    	// started().
    	if((( Object ) targetObject instanceof BPriorityOverride))
    	{
            return calculatePriorityOverrideMemory(source,  sourceSlot,  targetObject,  tSlot,  typeOfModification);
                    	}
        else if (targetObject instanceof BIOPointInterface)
        {
        	// Point targets of internal type ordinal 52 and 53 take the same point calculation;
        	// other points return 0.
        	switch (((BIOPointInterface)targetObject).getInternalTypeOfObject().getOrdinal())
        {
        	case 52:
        		 return calculateNodeMemoryChange( source,  sourceSlot,  targetObject,  tSlot,  typeOfModification);
        
        	case 53:
            	return calculateOutputPointMemoryChange( source,  sourceSlot,  targetObject,  tSlot,  typeOfModification);
            
        	default:
            	return calculatedMemOfInt;
        }

        }

    	 return calculatedMemOfInt;
    	 
    }
    
    /**
     *<p> Calculates the memory change for a Priority Override target, using
     *  the component connected to its first knob. </p>
     * @param source
     * @param sourceSlot
     * @param targetObject
     * @param tSlot
     * @param typeOfModification
     * @return
     */
    private final int calculatePriorityOverrideMemory(BComponent source, 
    		Slot sourceSlot, BComponent targetObject, Slot tSlot, 
    		BLogicModifiedEnum typeOfModification)
    {
    	int calculatedMemOfInt = 0;

        // Only the first knob is followed, to the component it really targets, and that
        // component's backend flags decide the counts.
        Knob []knobs =  targetObject.getKnobs();
        if(knobs != null && knobs.length != 0 )
        {
              Knob knob1 = knobs[0];
              // Each flag found on counts as 1, regardless of how many links the Priority Override
              // has.
              BComponent leafComponent = macro.getApplicationManager().getActualTargetComponent(knob1, targetObject);
                            boolean failDetect = false;
                            boolean gpuRefresh = false;

                     boolean []flagArray = getBackendFlags(leafComponent);

              failDetect = flagArray[0];
              gpuRefresh = flagArray[1];
              int failDetectCount = 0; 
              int gpuRefreshCount = 0; 
              int val  = 1;

              if(failDetect)
            	  failDetectCount = val;
              if(gpuRefresh)
            	  gpuRefreshCount = val;
              
              return calculateUpdateForLinkChange(leafComponent, typeOfModification, failDetectCount, gpuRefreshCount);
        }

		return calculatedMemOfInt;
    	
    }
    
    private final  int calculateUpdateForLinkChange(BComponent leafComponent, BLogicModifiedEnum typeOfModification, int failDetectCount, int gpuRefreshCount)
    {

                    // An addition negates the Fail Detect count and a removal negates the GPU
                    // Refresh count; addition with both on gives FD -1, GPU +1 and a pool change
                    // of 0.
                    if(BLogicModifiedEnum.xl10_AdditionOfLink == typeOfModification)
                    {
                           failDetectCount = (-1*failDetectCount);
                    }
                    else if(BLogicModifiedEnum.xl10_RemovalOfLink == typeOfModification)
                    {
                    	 gpuRefreshCount = (-1 *gpuRefreshCount);
                    }
                      int memCountsValue = failDetectCount + gpuRefreshCount;
                      int[] count = new int[19];
                        count[6] = failDetectCount;
                        count[7]	= gpuRefreshCount;
                        count[0]	= memCountsValue;
                        // Only a leaf point of internal type ordinal 52 adds SV RAM, 8 bytes per
                        // Fail Detect count in both SV slots, e.g. -8 for one addition.
                        if(leafComponent instanceof BIOPointInterface)
                        {
                            BIOPointInterface srcPoint = (BIOPointInterface)leafComponent;
                            if( srcPoint.getInternalTypeOfObject().getOrdinal() == 52)
                            {
                            	count[15]	= 8*failDetectCount;
                                count[16]	= 8*failDetectCount;
                            }
                        }

        // The array goes in as new counters with no old ones, so the new-only branch of
        // doUpdateMemoryCounters applies it and returns its limit code.
        return updateMemoryForTheObject(null, count ) ;
    }
    
    /**
     * <p> Calculates the memory change for a point target of internal type ordinal 52. </p>
     * @param source
     * @param sourceSlot
     * @param targetObject
     * @param tSlot
     * @param typeOfModification
     * @return
     */
    private final int calculateNodeMemoryChange(BComponent source, 
    		Slot sourceSlot, BComponent targetObject,
    			Slot tSlot, BLogicModifiedEnum typeOfModification)
    	{
    	int calculatedMemOfInt = 0;
    	
    	calculatedMemOfInt = calculatePointMemoryChange(source,sourceSlot,  targetObject, tSlot,
     			 											typeOfModification);
    	 
    	return calculatedMemOfInt;
    	}
    
    /**
     * <p> Calculates the memory change for a point target of internal type ordinal 53. </p>
     * @param source
     * @param sourceSlot
     * @param targetObject
     * @param tSlot
     * @param typeOfModification
     * @return
     */
    private final int calculateOutputPointMemoryChange(BComponent source, 
           Slot sourceSlot, BComponent targetObject,
    			Slot tSlot,BLogicModifiedEnum typeOfModification)
    	{
    	int calculatedMemOfInt = 0;
    	
    	calculatedMemOfInt =  calculatePointMemoryChange(source,sourceSlot,  targetObject, tSlot,
    										 			typeOfModification);
    	
    	return calculatedMemOfInt;
    	}
    
    /**
     * <p> Calculates the memory change for a point target; a Priority Override
     *  source counts with its number of valid links. </p>
     * @param source
     * @param sourceSlot
     * @param targetObject
     * @param tSlot
     * @param typeOfModification
     * @return
     */
    private int calculatePointMemoryChange(BComponent source, 
            Slot sourceSlot, BComponent targetObject,
                Slot tSlot,BLogicModifiedEnum typeOfModification)
    {
         
        // The flags come from the first backend network object of the target point.
        boolean []flagArray = getBackendFlags(targetObject);

        boolean failDetect = flagArray[0];
    	boolean gpuRefresh = flagArray[1];
    	int failDetectCount = 0; 
    	int gpuRefreshCount = 0; 
    	int linkCount = 1;
    	// A Priority Override source counts with its number of valid links instead of 1; 3 valid
    	// links with Fail Detect on and an addition give -3 Fail Detect and -24 SV bytes for
    	// ordinal 52.
    	if((( Object ) source instanceof BPriorityOverride)){
    		linkCount = ((BPriorityOverride)( Object ) source).getValidLinksCount(source);
    	}
    	
    	if(failDetect)
        	  failDetectCount = linkCount; 
          if(gpuRefresh)
        	  gpuRefreshCount = linkCount;
          
          return calculateUpdateForLinkChange(targetObject, typeOfModification, failDetectCount, gpuRefreshCount);
    	
    }

    /**
     * Returns Fail Detect and GPU Refresh at indices 0 and 1, both false when no backend object is
     * found.
     */
    private boolean[] getBackendFlags(BComponent targetObject) {
        boolean failDetect = false;
        boolean gpuRefresh = false;
        // Uses the first NI manager of the cached macro, and needs the target to be a point whose
        // parent is a BIApplication, since both casts happen here.
        INetworkObject []biApplications = macro.getApplicationManager().getNIManagers((macro))[0].getBackendNetworkObject((BIApplication)targetObject.getParent(), null ,(BIOPointInterface)targetObject);
        if(null != biApplications && biApplications.length != 0)
                              {
                                  if(biApplications[0] instanceof IFailDetect)
                                  {
                                      failDetect =  ((IFailDetect)biApplications[0]).getBFailDetect();
                                  }

                                  if(biApplications[0] instanceof IGpuRefresh)
                                  {
                                      gpuRefresh = ((IGpuRefresh)biApplications[0]).getBGPURefresh();
                                  }
                              }
                        return new boolean[]{failDetect, gpuRefresh};
    }
    
    /**
     * super.stopped() runs first; the removals after it are wrapped so a failure never escapes
     * from stop.
     */
    public void stopped()
        throws Exception
    {
        super.stopped();
        try {
        	// Removing the slot and emptying the validator lets the next started() add a fresh
        	// validator.
        	if(get(stringTable[25]) != null){
        		remove(stringTable[25]);        		
        	}
        	if(validator != null){
        		BComponent comp = (BComponent)validator;
            	comp.removeAll();
        	}
        	
        	validator = null;        	
		} catch (Exception e) {
			
		}
        
    }

    
   
    /**
     * Two layouts: the summary gives three rows (function blocks, network objects and I/O
     * terminals), while tabular mode hands over to buildTabularDetails.
     */
    public DisplayDetails[] getDisplayDetails(boolean isTabular, boolean isUsageDirty)
    {
        DisplayDetails[] displayInfo = null;
        BSylkIODevice[] bSylkDevices = null;
        
        BIApplication application = (BIApplication)this.getParent();
        BSylkTIFolder sylkTIFolder = application.getSpyder().getSylkTIFolder();
        
        // The class literal is cached once in the static field and then reused.
        if(bSylkIODeviceClass == null)
		{
			bSylkIODeviceClass = BSylkIODevice.class;
		}    
        
        bSylkDevices = (BSylkIODevice[]) sylkTIFolder.getChildren(bSylkIODeviceClass);
        
        if (!isTabular)
        {
            String[] labelNames = new String[] { stringTable[13], stringTable[12], stringTable[11] };
            displayInfo = new DisplayDetails[labelNames.length];
            for (int nIter = 0; nIter < labelNames.length; nIter++)
            {
                displayInfo[nIter] = new DisplayDetails();
                displayInfo[nIter].labelName = labelNames[nIter];

            }
            // The I/O maximum starts from the base wiring of the model and grows by every SYLK I/O
            // device pin of each of the four kinds.
            int aiCnt = application.getModelInfo().getWiring().getMaxConfigurableAIs();
            int diCnt = application.getModelInfo().getWiring().getMaxConfigurableDIs();
            int aoCnt = application.getModelInfo().getWiring().getMaxConfigurableAOs();
            int doCnt = application.getModelInfo().getWiring().getMaxConfigurableDOs();

            for(int sylkCount = 0 ; sylkCount < bSylkDevices.length; sylkCount++)
            {
                aiCnt = aiCnt + bSylkDevices[sylkCount].getPinList(SylkPin.PinType.ANALOG_INPUT).size();
                diCnt = diCnt + bSylkDevices[sylkCount].getPinList(SylkPin.PinType.DIGITAL_INPUT).size();
                aoCnt = aoCnt + bSylkDevices[sylkCount].getPinList(SylkPin.PinType.ANALOG_OUTPUT).size();
                doCnt = doCnt + bSylkDevices[sylkCount].getPinList(SylkPin.PinType.DIGITAL_OUTPUT).size();
            }

            // The handler is first tied to the spyder in getTerminalAssignmentHandler and then
            // reset here to the application.
            BITerminalAssignmentHandler termAssignmentObj = getTerminalAssignmentHandler();
            termAssignmentObj.setContainer(application);
            
            displayInfo[0].nUsedCount = getNUsedFBCount();        
            displayInfo[1].nUsedCount = getNUsedNetObjCount();
            displayInfo[2].nUsedCount = termAssignmentObj.getAnalogInputUsage(true) + termAssignmentObj.getAnalogOutputUsage(false)
                                  + termAssignmentObj.getDigitalInputUsage(false) + termAssignmentObj.getDigitalOutputUsage(false);
            displayInfo[0].nMAxCount = application.getModelInfo().getFileVariables(stringTable[9]).getCapacity();
            
            
            displayInfo[1].nMAxCount =-2;
            displayInfo[2].nMAxCount =  aiCnt+diCnt+aoCnt+doCnt;
        }
        else
        {
            displayInfo = buildTabularDetails(isUsageDirty, bSylkDevices);
        }

        return displayInfo;
    }
    private final DisplayDetails[] buildTabularDetails(boolean isUsageDirty,
 BSylkIODevice [] sylkSpyderDevices)
    { 
        int totCov = 0;
         
        BIApplication application = (BIApplication)this.getParent();
        String labelNames[] = null;
        String tabularNames[] = null;
        DisplayDetails[]    displayInfo = null;
        
        // Each unit of COV from the SYLK I/O devices later costs 4 RAM pool units in the RAM pool
        // row.
        for(int i = 0; i < sylkSpyderDevices.length; i++)
                {    
                         totCov = totCov + sylkSpyderDevices[i].getCOV().getInt();
                }
        
        labelNames = new String[]{
                                    stringTable[66], stringTable[62], stringTable[67], stringTable[68], stringTable[60], stringTable[64],
                                    stringTable[65], stringTable[51], stringTable[52], stringTable[55], stringTable[57],
                                    stringTable[50]
         };
        
        tabularNames = new String[]{
                                        stringTable[66], stringTable[62], stringTable[67], stringTable[61], stringTable[69], stringTable[59], 
                                        stringTable[54], stringTable[56], stringTable[48], stringTable[55], stringTable[71], stringTable[63]
                                    };                    
         
        displayInfo = new DisplayDetails[labelNames.length];
        for (int nIter = 0; nIter < labelNames.length; nIter++)
        {     
                displayInfo[nIter] = new DisplayDetails();
                displayInfo[nIter].labelName = labelNames[nIter];
                displayInfo[nIter].tabularNames = tabularNames[nIter];
                      
        }
       
        // Maxima for rows 0 to 3 come from memory structures, the pool from the RAM pool limit,
        // flash in thousands, and SV RAM in bytes by dividing the bit limits by 8.
        displayInfo[0].nMAxCount = application.getModelInfo().getMemoryStructure(stringTable[70]).getRange();
        displayInfo[1].nMAxCount = application.getModelInfo().getMemoryStructure(stringTable[49]).getRange();
        displayInfo[2].nMAxCount = application.getModelInfo().getMemoryStructure(stringTable[58]).getRange();
        displayInfo[3].nMAxCount = application.getModelInfo().getMemoryStructure(stringTable[53]).getRange();
        displayInfo[4].nMAxCount = getMaxRamPoolCount();
        displayInfo[5].nMAxCount = getMaxBoacFlash()/1000.0 ;
        displayInfo[6].nMAxCount = getMaxBoacSVRam()/   8.0;
        displayInfo[7].nMAxCount = getMaxHostSVRam()/8.0;
        displayInfo[8].nMAxCount = getNMaxSVCount();
               
        // Rows 9 to 11 compare proxy file size, power and bandwidth with fixed maxima of 4950, 950
        // and 200.
        displayInfo[9].nMAxCount = getFixedRamOverhead() ;
        displayInfo[10].nMAxCount = getFixedFlashOverhead();
        displayInfo[11].nMAxCount = getFixedSvOverhead();
       
         // Percent mode divides used by maximum and multiplies by 100, all in double since the
         // maximum is a double; 300 of 1200 gives 25.0, and a zero maximum gives Infinity or NaN
         // instead of an exception.
         if(isUsageDirty)
         {
             // convert to percentage.
             displayInfo[0].nUsedCount = (getActualUsedMemory(BInteger.make(0))/displayInfo[0].nMAxCount) *100 ;
             displayInfo[1].nUsedCount = (getActualUsedMemory(BInteger.make(1))/displayInfo[1].nMAxCount) *100;
             displayInfo[2].nUsedCount = (getActualUsedMemory(BInteger.make(3))/displayInfo[2].nMAxCount) *100;
             displayInfo[3].nUsedCount = (getActualUsedMemory(BInteger.make(2))/displayInfo[3].nMAxCount) *100 ;
             // Pool use includes the COV cost, e.g. used 42 plus COV 3 gives 54.
             displayInfo[4].nUsedCount = ((getUsedRamPoolCount() + (totCov * 4))/displayInfo[4].nMAxCount)* 100;                   
            displayInfo[5].nUsedCount =  ((getUsedBoacFlash()/1000d)/ displayInfo[5].nMAxCount) *100;
            // SV RAM is shown in whole bytes, rounded up: 628 bits gives 79.
            displayInfo[6].nUsedCount =  (Math.ceil(getUsedBoacSVRam()/8d)/ displayInfo[6].nMAxCount) *100;
            displayInfo[7].nUsedCount =  (Math.ceil(getUsedHostSVRam()/8d)/ displayInfo[7].nMAxCount) *100;
            displayInfo[8].nUsedCount =        (getNUsedSVCount()/ displayInfo[8].nMAxCount) *100;
           
            double protFilSize = sumSylkProxyFileSizes(application, sylkSpyderDevices);
            // Get the filesize
            displayInfo[9].nUsedCount = (double) (protFilSize / displayInfo[9].nMAxCount) *100;
           
            double power =sumSylkMaxPowerReq(application);
            // Get the power Requirement usage count            
            displayInfo[10].nUsedCount = (double) ( power  / displayInfo[10].nMAxCount) *100;

            double bandWidth = sumSylkBandwidthRequired(application);
            // Get the bandwidth Requirement usage count.
            displayInfo[11].nUsedCount = (double) (bandWidth / displayInfo[11].nMAxCount) *100;
        }
        else
        {
             // Raw mode shows the same values without percentages; rows 2 and 3 take memory kinds
             // 3 and 2 in that order.
             displayInfo[0].nUsedCount = getActualUsedMemory(BInteger.make(0));
             displayInfo[1].nUsedCount = getActualUsedMemory(BInteger.make(1));
             displayInfo[2].nUsedCount = getActualUsedMemory(BInteger.make(3));
             displayInfo[3].nUsedCount = getActualUsedMemory(BInteger.make(2));
             displayInfo[4].nUsedCount = getUsedRamPoolCount();
             displayInfo[4].nUsedCount = getUsedRamPoolCount() + (totCov * 4);
            displayInfo[5].nUsedCount =  ((getUsedBoacFlash())/1000d);
            displayInfo[6].nUsedCount =  (Math.ceil(getUsedBoacSVRam()/8d));
            displayInfo[7].nUsedCount =  (Math.ceil(getUsedHostSVRam()/8d));
            displayInfo[8].nUsedCount=  getNUsedSVCount();
           
            double protFilSize = sumSylkProxyFileSizes(application, sylkSpyderDevices);
            // Get total filesize
            displayInfo[9].nUsedCount = protFilSize;
            
            //Get Power Requirement
            double  power = sumSylkMaxPowerReq(application);
             displayInfo[10].nUsedCount = power;

           // Get BandWidth Requirement
             double bandWidth = sumSylkBandwidthRequired(application);
            displayInfo[11].nUsedCount = bandWidth;
        }
        return displayInfo;

    }

    /**
     * Adds the proxy file size of every SYLK device of the application and every SYLK I/O device;
     * with none of either the result is 0.0.
     */
    private final double sumSylkProxyFileSizes(BIApplication application, BSylkIODevice [] sylkSpyderDevices)
    {
        double protFilSize = 0.0;

        BISylkDevice[]  sylkBlocks = SylkUtility.getAllSylkDevices(application);
        if((sylkBlocks != null) && (sylkBlocks.length > 0))
        {
            // Get the filesize
            for(int i = 0; i < sylkBlocks.length; i++)
            {
                // Each device is leased before its size is read.
                BUtilityClass.customLease((BComponent)sylkBlocks[i], 2);
                protFilSize = protFilSize +  sylkBlocks[i].getSizeInProxyFile();
            }
        }
        
        for(int i = 0; i < sylkSpyderDevices.length; i++)
        {
            protFilSize = protFilSize +  sylkSpyderDevices[i].getSizeInProxyFile().getInt();
        }
        
        return protFilSize;
    }

    /**
     * Fixed maximum for row 9 of the tabular display.
     */
    private final double getFixedRamOverhead()
    {
        return 4950;
    }

    /**
     * Fixed maximum for row 10 of the tabular display.
     */
    private final double getFixedFlashOverhead()
    {
        return 950;
    }

    /**
     * Sums the maximum power of all TI devices under the grandparent, which must be a
     * BBacnetSpyder.
     */
    private final double sumSylkMaxPowerReq(BIApplication application)
    {
        double power = 0.0;
        BSylkTIDevice[]  sylkTibBlocks =null;

        
        BBacnetSpyder spyderRoot = (BBacnetSpyder)((BComponent)this.getParent()).getParent();
 
        sylkTibBlocks = spyderRoot.getSylkTIFolder().getAllDevices();

        if((sylkTibBlocks != null) && (sylkTibBlocks.length > 0))
        {
            // Get the Grand Power requirment, but do a update before reading the value.
            for(int i = 0; i < sylkTibBlocks.length; i++)
            {
                // Each device is leased and updated before reading; a failed update is traced and
                // the value it already had is still added.
                BUtilityClass.customLease(sylkTibBlocks[i]);
                try
                {
                    sylkTibBlocks[i].update();
                }
                catch (Exception e)
                {
                	BUtilityClass.LOG.trace(stringTable[73], e);
                }
                power = power +  sylkTibBlocks[i].getMaxPowerReq();
            }
        }
        return power;

    }

    /**
     * Fixed maximum for row 11 of the tabular display.
     */
    private final double getFixedSvOverhead()
    {
        return 200;
    }

    /**
     * Same lease, update and sum pattern as the power total, for bandwidth.
     */
    private final double sumSylkBandwidthRequired(BIApplication application)
    {
        double bandWidth = 0;
        BSylkTIDevice[]  sylkTibBlocks = null;
        
        BBacnetSpyder spyderRoot = (BBacnetSpyder)((BComponent)this.getParent()).getParent();
        sylkTibBlocks = spyderRoot.getSylkTIFolder().getAllDevices(); 

        if((sylkTibBlocks != null) && (sylkTibBlocks.length > 0))
        {
            // Get the bandwidth requirement, but do a update before reading the value.
            for(int i = 0; i < sylkTibBlocks.length; i++)
            {
                BUtilityClass.customLease(sylkTibBlocks[i]);

                try
                {
                    sylkTibBlocks[i].update();
                }
                catch (Exception e)
                {
                	BUtilityClass.LOG.trace(stringTable[73], e);
                }

                bandWidth = bandWidth +  sylkTibBlocks[i].getSylkBandwidthRequired();
            }
        }
        return bandWidth;
    }

    /**
     * A NullPointerException while finding the root macro's spyder is absorbed and yields a null
     * handler.
     */
    public BITerminalAssignmentHandler getTerminalAssignmentHandler()
    {
        BComponent bComponent = null;
        BITerminalAssignmentHandler terminalAssignmentHandler = null;
        try
        {
            bComponent = (BComponent)BUtilityClass.getRootMacroItemFromComp((BComponent)this.getParent()).getSpyder();
        }
        catch (NullPointerException e)
        {
            //absorb
        }

        // The handler is tied to the spyder device before it is returned.
        if(null != bComponent)
        {
            terminalAssignmentHandler = ((ISpyderDevice)bComponent).getTerminalAssignmentHandler();
            terminalAssignmentHandler.setContainer((ISpyderDevice)bComponent);
        }
        
        return terminalAssignmentHandler;
    }

    public boolean isResourceManagerCheckEnabled()
    {
        return getBResourceManagerChecking();   
    }

    /**
     * With useDot false the component type of the loaded class is returned, which is null for a
     * non-array class; an unknown name becomes a NoClassDefFoundError with the same message.
     */
    static Class loadClassByName(java.lang.String className, boolean useDot)
    {
    	try 
    	{
    		Class classObject = Class.forName(className);
    		if(!useDot)
    		{
    			classObject =  classObject.getComponentType();
    		}
    		return classObject;
   	 	} 
   	 	catch (ClassNotFoundException classNotFoundException) 
   	 	{
   	 			String errorMessage =  classNotFoundException.getMessage();
   	 			throw new NoClassDefFoundError( errorMessage );
   	 	}
  	 }     
    
    /**
     * Runs first in the constructor; resourceUtil is set right after it.
     */
    private final void initializeFields(){
    	resourceUtil = null;
        objModelParser = null;
 	   	macro = null;
 	   	notificationErrors = new ArrayList();
 	   	notificationMessages = new ArrayList();
    }

    /**
     * Only a one-character string is changed here; longer and empty strings come back as their
     * plain characters.
     */
    private static final char[] xorToCharArray( String str ) { 
        final char[] cryptic = str.toCharArray(); 
        // Only single character strings get the extra xor on their first character
        if (cryptic.length < 2 && cryptic.length != 0) { 
            cryptic[0] ^= 14; 
        }
        return cryptic; 
    } 
    /**
     * Changes the given array in place, since work is the same array, with a key that cycles every
     * five characters; the result is interned so equal entries share one String.
     */
    private static final String xorToString( char[] cryptic ) { 
        final char[] work = cryptic; 
        
        for (int i = 0; i < cryptic.length; i++ ) { 
            int xor;
            switch ( i % 5 ) {
                case 0: 
                    xor = Integer.parseInt( "4C", 16 ); 
                break;
                
                case 1: 
                    xor = Integer.parseInt( "5C", 16 ); 
                break;
                
                case 2: 
                    xor = Integer.parseInt( "4A", 16 ); 
                break;
                
                case 3: 
                    xor = Integer.parseInt( "69", 16 ); 
                break;
                
                default: 
                    xor = Integer.parseInt( "E", 16 ); 
            }   
            work[i] ^= xor;
        }
        return new String(work).intern();
    }
    public static int toggleFlag = 0;

   
   /**
    * Names, facet keys and log texts are looked up by index in this table, each entry built at
    * class load through xorToCharArray and then xorToString.
    */
   private static final String stringTable[] = {
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray("")), xorToString(xorToCharArray("")),
      xorToString(xorToCharArray("")), xorToString(xorToCharArray(""))
   };
/**
 * The five memory structures are created with flags 0x10000 and a fresh BMemoryStructure as
 * default.
 */
public static final Property memFlash = newProperty(0x10000, new BMemoryStructure(), null);
public static final Property memNvRAM= newProperty(0x10000, new BMemoryStructure(), null);
public static final Property memByteRAM= newProperty(0x10000, new BMemoryStructure(), null);
public static final Property memFloatRAM= newProperty(0x10000, new BMemoryStructure(), null);
public static final Property memLoopStatic= newProperty(0x10000, new BMemoryStructure(), null);
/**
 * Counters default to 0, so a new component has no function block limit and started() loads the
 * limits on its first run.
 */
public static final Property nMaxRamPoolCount= newProperty(0x00, 0, null);
public static final Property nUsedRamPoolCount= newProperty(0x00, 0, null);
public static final Property nUsedSvRamPoolCount= newProperty(0x00, 0, null);
public static final Property nMaxLoopStaticCount= newProperty(0x00, 0, null);
public static final Property nUsedLoopStaticCount= newProperty(0x00, 0, null);
public static final Property nUsedFDCount= newProperty(0x00, 0, null);
public static final Property nUsedGPURefreshCount= newProperty(0x00, 0, null);
public static final Property nMaxFBCount= newProperty(0x00, 0, null);
public static final Property nUsedFBCount= newProperty(0x00, 0, null);
/**
 * Checking is on by default, the stop-on-increase flag off and startFlag on, so started()
 * initialises unless that flag is cleared.
 */
public static final Property bResourceManagerChecking= newProperty(0x00, true, null);
public static final Property bStopUserWhenPotentialMemoryIncrease= newProperty(0x00, false, null);
public static final Property startFlag= newProperty(0x00, true, null);

/**
 * The SV, SV RAM, flash and network object counters are created with flags 4, the same value
 * started() uses for the validator slot.
 */
public static final Property nMaxSVCount= newProperty(4, 0, null);
public static final Property nUsedSVCount= newProperty(4, 0, null);
public static final Property maxHostSVRam= newProperty(4, 0, null);
public static final Property usedHostSVRam= newProperty(4, 0, null);
public static final Property maxBoacSVRam= newProperty(4, 0, null);
public static final Property usedBoacSVRam= newProperty(4, 0, null);
public static final Property maxBoacFlash= newProperty(4, 0, null);
public static final Property usedBoacFlash= newProperty(4, 0, null);
public static final Property nUsedNetObjCount= newProperty(4, 0, null);

/**
 * Takes the counter stub as a BComponent argument and is dispatched to doUpdateMemoryCounters.
 */
public static final Action updateMemoryCounters = newAction(0, new BComponent(),null);


/**
 * The class is cached before Sys.loadType, so TYPE is built from the same class object held in
 * bBacnetRMClass.
 */
static 
{
      if(bBacnetRMClass == null)
   {
      bBacnetRMClass = BBacnetRM.class;
   }    
 
   TYPE = Sys.loadType(bBacnetRMClass);
}

}
