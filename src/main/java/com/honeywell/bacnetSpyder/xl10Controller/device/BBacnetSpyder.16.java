package com.honeywell.bacnetSpyder.xl10Controller.device;

import com.honeywell.bacnet.datasharing.BBacnetDataSharingJob;
import com.honeywell.bacnet.datasharing.IBacnetBindable;
import com.honeywell.bacnet.datasharing.datatypes.BBacnetLink;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLink;
import com.honeywell.bacnet.datasharing.datatypes.BObsoleteLinksList;
import com.honeywell.bacnet.datasharing.util.LinkUtil;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BBacnetBindingsHeaderFile;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPollMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.datatypes.BPushMapConfiguration;
import com.honeywell.bacnetSpyder.xl10Controller.download.BBacnetFileUtil;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.CommonViewToolBar;
import com.honeywell.honeywellXL10NextGen.logicContainers.BApplicationLogic;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.commUtil.ByteArrayConversionUtil;
import com.honeywell.honeywellXL10NextGen.xl10Controller.compilation.ISpyderCompile;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderBoac;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderLicense;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderUpload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.BSpyderDownloadUtility;
import com.honeywell.honeywellXL10NextGen.xl10Controller.download.ISpyderDownload;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.ISpyderValidate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.datatypes.BBacnetObjectIdentifier;
import javax.baja.job.JobLogItem;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BVector;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.util.Lexicon;

public class BBacnetSpyder extends BBacnetDevice implements IDeviceMode, ISpyderDevice, ISpyderDownload, ISpyderLicense, ISpyderUpload, IOnlineNetworkInterfaceHandler, ISpyderCompile, ISpyderBoac, ISpyderValidate, IBacnetBindable
{
   public static final Action checkDeviceState;

   public static final Action removeObsoleteLinks;

   private static final Map configMap;

   public static final Lexicon lx;

   private static String cachedValue;

   public static int POLL_ENTRY_SIZE;

   public static int BINDINGS_HDR_SIZE;

   public static int PUSH_ENTRY_SIZE;

   private Object lock;

   private BComponent[] allComponents;
   private BComponent[] allInputPoints;

   private BApplicationLogic applicationLogic;
   private BIResourceManager resourceManager;


   private CommonViewToolBar toolBar;


   private boolean active;

   public static boolean alternateFlowEnabled;

   private static final String[] messageTable;


   /**
    * Reads the poll (read-property) entries of the bindings table from the device. Returns null
    * when the header reports no read rows, or when any error other than "device in use" occurs.
    * The in-use failure is rethrown so the caller can tell a busy device from a failed read.
    */
   private final BVector readPollMapConfiguration()
   {
      boolean alternateColored = BBacnetSpyder.alternateFlowEnabled;

      byte[] bytes = null;
      ByteArrayConversionUtil array_conversion = new ByteArrayConversionUtil();

      BVector cfg = null;
      int i = 0;
      boolean deviceSet = false;


      BBacnetObjectIdentifier instance;

      BUtilityClass.LOG.trace(new StringBuffer(messageTable[249]).append(getName()).toString());


      String inUseMessage = DEVICE_INUSE;

      int noRows;
      int regSize;

      try
      {

         // Claims the device before any file access. Only a successful claim sets deviceSet, so
         // the finally block releases only a claim this call actually made.
         deviceSet = ((IOnlineNetworkInterfaceHandler) this).checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);
         if (!deviceSet)
            throw new LocalizableRuntimeException(messageTable[19], inUseMessage);

         BBacnetBindingsHeaderFile bindingsHeaderFile = getBindingsHeaderFile();
         regSize = BBacnetSpyder.BINDINGS_HDR_SIZE;
         // The row count comes from the bindings header read from the device. Zero or a negative
         // count skips the read, and cfg stays null.
         noRows = (int) bindingsHeaderFile.getNumReadProps();

         // BACnet file object 263 holds the bindings table
         instance = BBacnetObjectIdentifier.make(10, 263);


         if (noRows > 0)
         {
            // Poll entries start right after the header, so the read offset is BINDINGS_HDR_SIZE.
            // The length is one fixed-size entry per row.
            int length = noRows * POLL_ENTRY_SIZE;
            bytes = BBacnetFileUtil.readFileData(this, instance, length, regSize, Integer.MAX_VALUE);
            cfg = new BVector();

            // Every row slot must exist before conversion, because the byte decoder fills the
            // vector's existing entries in order. Slots are named row0, row1 and so on. The null
            // check keeps a name from being added twice.
            for (i = 0; i < noRows; )
            {
               if (cfg.getProperty(new StringBuffer().append(row).append(i).toString()) == null)
                  cfg.add(new StringBuffer().append(row).append(i).toString(), new BPollMapConfiguration(0, 0, 0, 0, 0, 0, 0));
               i++;
            }
            // Bytes from the device are little-endian. They are decoded into the pre-built zeroed
            // entries.
            array_conversion.fromByteArrayInLittleEndianFormat(bytes, cfg);
         }

      } catch (LocalizableRuntimeException localizableRuntimeException)
      {
         // Only the in-use message is rethrown. Any other localized error is swallowed, and the
         // method then returns whatever cfg holds at that point.
         if ((localizableRuntimeException.getMessage().compareToIgnoreCase(inUseMessage) == 0))
            throw new LocalizableRuntimeException(messageTable[19], inUseMessage);
      } catch (Exception exception)
      {

         // Any other failure yields null rather than a partly filled vector.
         exception.printStackTrace();
         cfg = null;
      } finally
      {

         // The device is released on every path, including the rethrow above. This keeps one
         // failed read from leaving it claimed.
         if (deviceSet)
         {
            ((IOnlineNetworkInterfaceHandler) this).resetDeviceInUse();
         }
         // the closing trace is skipped once the device has been released here
         if (!deviceSet || alternateColored)
            BUtilityClass.LOG.trace(new StringBuffer(messageTable[36]).append(getName()).toString());


      }

      return cfg;
   }

   /**
    * Reads the push (write-property) entries of the same bindings file. It follows the same claim,
    * release and null-on-error rules as the poll read.
    */
   private final BVector readPushMapConfiguration()
   {
      boolean alternateColored = BBacnetSpyder.alternateFlowEnabled;

      byte[] bytes = null;
      ByteArrayConversionUtil array_conversion = new ByteArrayConversionUtil();

      BVector cfg = null;
      int i = 0;
      boolean deviceSet = false;


      int iOffset;
      BBacnetObjectIdentifier instance;

      BUtilityClass.LOG.trace(new StringBuffer(messageTable[161]).append(getName()).toString());


      String inUseMessage = DEVICE_INUSE;

      int noRows;
      int noPushRows;

      try
      {

         deviceSet = ((IOnlineNetworkInterfaceHandler) this).checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER);
         if (!deviceSet)
            throw new LocalizableRuntimeException(messageTable[19], inUseMessage);

         BBacnetBindingsHeaderFile bindingsHeaderFile = getBindingsHeaderFile();
         noRows = (int) bindingsHeaderFile.getNumReadProps();
         // Both counts are needed. The push rows sit after all the poll rows, so their position
         // depends on the read count.
         noPushRows = (int) bindingsHeaderFile.getNumWriteProps();

         iOffset = noRows;

         // push entries follow the header and the poll entries in the bindings file
         iOffset = BINDINGS_HDR_SIZE + (iOffset * POLL_ENTRY_SIZE);

         instance = BBacnetObjectIdentifier.make(10, 263);


         if (noPushRows > 0)
         {
            // The length covers only the push rows. The poll rows before them are skipped by the
            // offset rather than read.
            int length = noPushRows * PUSH_ENTRY_SIZE;

            bytes = BBacnetFileUtil.readFileData(this, instance, length, iOffset, Integer.MAX_VALUE);
            cfg = new BVector();
            for (i = 0; i < noPushRows; i++)
            {
               if (cfg.getProperty(new StringBuffer().append(row).append(i).toString()) == null)
                  cfg.add(new StringBuffer().append(row).append(i).toString(), new BPushMapConfiguration(0, 0, 0, 0, 0, 0, 0));
            }
            array_conversion.fromByteArrayInLittleEndianFormat(bytes, cfg);
         }

      } catch (LocalizableRuntimeException localizableRuntimeException)
      {
         if ((localizableRuntimeException.getMessage().compareToIgnoreCase(inUseMessage) == 0))
            throw new LocalizableRuntimeException(messageTable[19], inUseMessage);
      } catch (Exception exception)
      {

         exception.printStackTrace();
         cfg = null;
      } finally
      {

         if (deviceSet)
         {
            // This trace is written only when this call held the device, just before releasing it.
            BUtilityClass.LOG.trace(new StringBuffer(messageTable[162]).append(getName()).toString());
            ((IOnlineNetworkInterfaceHandler) this).resetDeviceInUse();
         }
         // the closing trace is skipped once the device has been released here
         if (!deviceSet || alternateColored)
            BUtilityClass.LOG.trace(new StringBuffer(messageTable[36]).append(getName()).toString());


      }
      return cfg;
   }


   /**
    * A null link, or a link with no target component, is ignored. The link is removed from its
    * target component.
    */
   public void removeLink(BBacnetLink link)
   {
      if (link == null)
         return;

      BComponent target = link.getTargetComponent();
      if (target != null)
         target.remove(link);
   }

   /**
    * Drops every obsolete-link entry that equals any of the given links. The entry is removed by
    * its child name, and a name can be matched more than once. Runtime errors are only traced, so
    * a missing or mistyped list does not abort the caller.
    */
   private final void removeMatchingObsoleteLinks(BBacnetDevice device, List links)
   {
      BObsoleteLinksList obsList;
      BComponent[] obs;
      try
      {
         if (device != null && (obsList = (BObsoleteLinksList) device.get(OBSOLETE_LINK_LIST)) != null && (obs = obsList.getChildComponents()) != null)
         {
            for (int i = 0; i < obs.length; i++)
            {
               for (int j = 0; j < links.size(); j++)
               {
                  if (((BBacnetLink) links.get(j)).areLinksEqual((BObsoleteLink) (Object) obs[i]))
                  {
                     obsList.remove(obs[i].getName());
                  }
               }
            }
         }
      } catch (RuntimeException e)
      {
         BUtilityClass.LOG.trace(messageTable[196], e);
      }
   }

   /**
    * Appends each obsolete link's BACnet link to the given list itself, and returns that same
    * list. It returns null if anything fails, for example when the device has no obsolete-link
    * list. Callers here ignore the return value and rely on the in-place additions.
    */
   public List resolveObsoleteLinks(BBacnetDevice device, List links)
   {
      try
      {
         List tempV = links;
         BObsoleteLinksList obs = (BObsoleteLinksList) device.get(OBSOLETE_LINK_LIST);

         BComponent[] children = obs.getChildComponents();
         for (int i = 0; i < children.length; i++)
            tempV.add(((BObsoleteLink) (Object) children[i]).getBacnetLink());
         return tempV;
      } catch (Exception ignore)
      {
      }
      return null;
   }


   /**
    * Writes all bindings to this device. The return value is true when an error occurred, not when
    * the write succeeded. Links that are not written are placed in oRemainingLinks. On a full
    * binding, the obsolete links are added there as well.
    */
   public boolean writeAllBindings(BBacnetDataSharingJob job, List oRemainingLinks, List workingBindings, boolean fullBindings)
   {
      boolean alternateColored = BBacnetSpyder.alternateFlowEnabled;
      boolean anErrorOccured = false;
      int bindResult = 0;
      boolean deviceValidForBindingResult = false;
      List sortedOutLinks = new ArrayList();
      List sortedInLinks = new ArrayList();

      try
      {
         // The device must be ready and licensed before anything is written. Each failure branch
         // logs to the job and marks an error.
         boolean isDeviceReady = checkDeviceState().getBoolean();
         String deviceName = LinkUtil.getDeviceName(this);

         if (!isDeviceReady)
         {
            if (fullBindings)
            // job failed, so put all links in remaining links
            {
               for (int i = 0; i < workingBindings.size(); i++)
                  oRemainingLinks.add((BBacnetLink) workingBindings.get(i));
               resolveObsoleteLinks(this, oRemainingLinks);
            }
            job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[132])).toString()));
            anErrorOccured = true;
         } else if (!isLicensed())
         {
            if (fullBindings)
            // job failed, so put all links in remaining links
            {
               for (int i = 0; i < workingBindings.size(); i++)
                  oRemainingLinks.add((BBacnetLink) workingBindings.get(i));
               resolveObsoleteLinks(this, oRemainingLinks);
            }
            job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[115])).toString()));
            anErrorOccured = true;
         } else
         {
            try
            {
               String controllerModel = readControllerModelFromDevice();

               // A failed model check is deliberately ignored. Only the license check below can
               // stop the binding.
               try
               {
                  new BSpyderDownloadUtility(this).checkModel();
               } catch (Exception e)
               {

               }

               doLicenseCheck(BString.make(controllerModel));
               deviceValidForBindingResult = true;
            } catch (LocalizableRuntimeException e)
            {
               // Only these two license messages are mapped to job log entries. Any other
               // localized error still leaves deviceValidForBindingResult false, but nothing is
               // logged to the job.
               if (e.getMessage().equalsIgnoreCase(lx.getText(messageTable[52])))
               {
                  deviceValidForBindingResult = false;
                  anErrorOccured = true;
                  job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[133])).toString()));
               } else if (e.getMessage().equalsIgnoreCase(lx.getText(messageTable[77])))
               {
                  deviceValidForBindingResult = false;
                  anErrorOccured = true;
                  job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[139])).toString()));
               }
            }

            if (!deviceValidForBindingResult)
            {
               BUtilityClass.LOG.trace(messageTable[135]);
               if (fullBindings)
               {
                  for (int i = 0; i < workingBindings.size(); i++)
                     oRemainingLinks.add((BBacnetLink) workingBindings.get(i));
                  resolveObsoleteLinks(this, oRemainingLinks);
               }
            } else
            // same device qualifies to perform Bindings
            {
               int deviceBindMode = getDeviceCommissionedState();
               // State 2 refuses binding. All working links are handed back as remaining.
               if (deviceBindMode == 2)
               {
                  if (fullBindings)
                  {
                     for (int i = 0; i < workingBindings.size(); i++)
                        oRemainingLinks.add((BBacnetLink) workingBindings.get(i));
                     resolveObsoleteLinks(this, oRemainingLinks);
                  }
                  job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[127])).toString()));
                  anErrorOccured = true;
               } else
               {
                  BBacnetDevice targetDevice = null;
                  BBacnetDevice sourceDevice = null;
                  String targetDevName;
                  String srcDevName;

                  // The limit is inclusive. Exactly 256 links in one direction is allowed, and 257
                  // is rejected.
                  final int MAX_NUM_OF_BINDINGS = 256;
                  for (int i = 0; i < workingBindings.size(); i++)
                  {
                     BBacnetLink l = (BBacnetLink) workingBindings.get(i);
                     // Bind type 0 is a link whose target is another device, sorted as outgoing.
                     // Bind type 1 is a link whose source is another device, sorted as incoming.
                     if (l.getBindType() == 0)
                     {
                        targetDevice = (BBacnetDevice) l.getTargetComponent();
                        targetDevName = LinkUtil.getDeviceName(targetDevice);
                        // A peer with no MAC address cannot be bound. The link is moved to the
                        // remaining list and taken out of workingBindings.
                        if (targetDevice.getAddress().getMacAddress().isNull())
                        {
                           job.log().add(new JobLogItem(4, new StringBuffer().append(lx.getText(messageTable[130])).append(l.getSourceSlotName()).append(messageTable[146]).append(deviceName).append(messageTable[134]).append(targetDevName).append(' ').append(lx.getText(messageTable[128])).toString()));
                           anErrorOccured = true;
                           // A link with status 1 is reset to 0. If the peer cannot bind at all,
                           // the link is also dropped from the obsolete records.
                           if (l.getLinkStatus() == 1)
                           {
                              l.setLinkStatus(0);
                              if (!LinkUtil.isBindableDevice(targetDevice))
                              {
                                 BUtilityClass.LOG.trace(new StringBuffer(messageTable[123]).append(getName()).toString());

                                 removeObsoleteLink(l, this);
                              }
                           }
                           oRemainingLinks.add(l);
                           workingBindings.remove(i);
                           // This steps back after the removal, so the element that shifted into
                           // slot i is not skipped.
                           i--;
                           // With the alternate flow off, the failed link is never sorted. With it
                           // on, the code falls through, and the link is still added to the sorted
                           // list if its status is 0 or 1.
                           if (!alternateColored) continue;
                        }
                        if (l.getLinkStatus() == 0 || l.getLinkStatus() == 1)
                           sortedOutLinks.add(l);
                     }
                     if (l.getBindType() == 1)
                     {
                        sourceDevice = (BBacnetDevice) l.getSourceComponent();
                        srcDevName = LinkUtil.getDeviceName(sourceDevice);
                        if (sourceDevice.getAddress().getMacAddress().isNull())
                        {
                           job.log().add(new JobLogItem(4, new StringBuffer().append(lx.getText(messageTable[130])).append(l.getSourceSlotName()).append(messageTable[146]).append(srcDevName).append(messageTable[134]).append(deviceName).append(' ').append(lx.getText(messageTable[138])).toString()));
                           anErrorOccured = true;
                           if (l.getLinkStatus() == 1)
                           {
                              l.setLinkStatus(0);
                              if (!LinkUtil.isBindableDevice(sourceDevice))
                              {
                                 BUtilityClass.LOG.trace(new StringBuffer(messageTable[137]).append(getName()).toString());
                                 removeObsoleteLink(l, this);
                              }
                           }
                           oRemainingLinks.add(l);
                           workingBindings.remove(i);
                           i--;
                           if (!alternateColored) continue;
                        }
                        if (l.getLinkStatus() == 0 || l.getLinkStatus() == 1)
                           sortedInLinks.add(l);
                     }
                  }

                  BUtilityClass.LOG.trace(new StringBuffer(messageTable[140]).append(sortedOutLinks.size()).append(messageTable[125]).append(sortedInLinks.size()).toString());

                  // Any direction over the limit blocks saving entirely, and bindResult stays 0.
                  if ((sortedOutLinks.size() > MAX_NUM_OF_BINDINGS) && (sortedInLinks.size() > MAX_NUM_OF_BINDINGS))
                  {
                     anErrorOccured = true;
                     job.log().add(new JobLogItem(0, new StringBuffer().append(deviceName).append(' ').append(BUtilityClass.lx.getText(messageTable[142])).append(messageTable[129]).append(BUtilityClass.lx.getText(messageTable[141])).toString()));
                  } else if (sortedOutLinks.size() > MAX_NUM_OF_BINDINGS)
                  {
                     anErrorOccured = true;
                     if (sortedInLinks.size() < MAX_NUM_OF_BINDINGS)
                     {
                        job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(BUtilityClass.lx.getText(messageTable[131])).append(messageTable[145]).append(BUtilityClass.lx.getText(messageTable[121])).append(BUtilityClass.lx.getText(messageTable[143])).toString()));
                     } else if (sortedInLinks.size() == MAX_NUM_OF_BINDINGS)
                     {
                        job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(BUtilityClass.lx.getText(messageTable[131])).append(messageTable[117]).append(BUtilityClass.lx.getText(messageTable[122])).append(BUtilityClass.lx.getText(messageTable[141])).toString()));

                     }
                  } else if (sortedInLinks.size() > MAX_NUM_OF_BINDINGS)
                  {
                     anErrorOccured = true;
                     if (sortedOutLinks.size() < MAX_NUM_OF_BINDINGS)
                     {
                        job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(BUtilityClass.lx.getText(messageTable[120])).append(messageTable[145]).append(BUtilityClass.lx.getText(messageTable[122])).append(BUtilityClass.lx.getText(messageTable[147])).toString()));
                     } else if (sortedOutLinks.size() == MAX_NUM_OF_BINDINGS)
                     {
                        job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(BUtilityClass.lx.getText(messageTable[120])).append(messageTable[117]).append(BUtilityClass.lx.getText(messageTable[122])).append(' ').append(BUtilityClass.lx.getText(messageTable[141])).toString()));
                     }

                  }
                  else if (sortedOutLinks.size() > 0 && sortedInLinks.size() > 0)
                     bindResult = saveBindings(sortedOutLinks, sortedInLinks);
                  else if (sortedOutLinks.size() > 0 && sortedInLinks.size() == 0)
                     bindResult = saveBindings(sortedOutLinks, null);
                  else if (sortedOutLinks.size() == 0 && sortedInLinks.size() > 0)
                     bindResult = saveBindings(null, sortedInLinks);
                  else if (sortedOutLinks.size() == 0 && sortedInLinks.size() == 0)
                  {
                     if (((BObsoleteLinksList) get(OBSOLETE_LINK_LIST)).getChildComponents().length > 0)
                        bindResult = saveBindings(null, null);
                  }

                  // A bindResult of 1 is the success code. Only then are alarms updated and links
                  // activated.
                  if (bindResult == 1)
                     enableDisableAlarms();

                  boolean allSuccessForActivation = true;
                  // Every surviving working link ends up in oRemainingLinks, whether or not it was
                  // activated.
                  for (int i = 0; i < workingBindings.size(); )
                  {
                     BBacnetLink l = (BBacnetLink) workingBindings.get(i);
                     if (bindResult == 1)
                        allSuccessForActivation = allSuccessForActivation & activateLink(l, job);
                     else
                     {
                        BUtilityClass.LOG.trace(new StringBuffer(messageTable[118]).append(getName()).toString());
                     }
                     oRemainingLinks.add(l);
                     i++;
                  }

                  // On success, the obsolete-link records are cleared before the status is set. A
                  // full bind sets device status 1, and a partial bind finishes the device update.
                  if (bindResult == 1)
                  {
                     removeObsoleteLinks(this);
                     if (!allSuccessForActivation)
                     {
                        BUtilityClass.LOG.trace(messageTable[144]);
                        anErrorOccured = true;
                        job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[136])).toString()));
                     }
                     if (!anErrorOccured)
                     {
                        if (fullBindings)
                           setDeviceStatus(1);
                        else
                           finishDeviceUpdate();
                        job.log().add(new JobLogItem(3, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[124])).toString()));
                     }
                     // With the alternate flow off, a successful save returns here. The finally
                     // block still runs, but the remaining-link resolution below is skipped.
                     if (!alternateColored)
                        return anErrorOccured;
                  }
                  if (fullBindings)
                     resolveObsoleteLinks(this, oRemainingLinks);
                  // Codes 2 and 9 are the specific save failures reported to the job. Any other
                  // non-1 result adds no log entry here.
                  if (bindResult == 2)
                  {
                     job.log().add(new JobLogItem(4, new StringBuffer().append(deviceName).append(' ').append(lx.getText(messageTable[119])).toString()));
                     anErrorOccured = true;
                  }
                  if (9 == bindResult)
                  {
                     anErrorOccured = true;
                     job.log().add(new JobLogItem(4, lx.getText(messageTable[126]), new StringBuffer().append(lx.getText(messageTable[126])).append(lx.getText(messageTable[116])).toString()));
                  }
               }
            }
         }
      } finally
      {
         try
         {
            // This runs after every path, including the early returns. Relay models get a 5-second
            // pause before the revision number is read back. The interruption is only printed, so
            // the revision read is skipped, and the interrupt flag is not restored.
            if (BUtilityClass.isSpyderRelayModel(getControllerModel()))
            {
               Thread.sleep(5000L);
            }
            readRevNumberFromControllerAndSetInDevice();
         } catch (InterruptedException e)
         {

            e.printStackTrace();
         }
      }

      return anErrorOccured;
   }


}
