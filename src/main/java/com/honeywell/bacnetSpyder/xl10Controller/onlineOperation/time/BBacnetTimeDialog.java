/*
 * Modal dialog that shows a controller's clock and lets the user push a time sync to it, with or
 * without the selected time zone. It also marks the device as in use while open. The constructor
 * takes the device from the BacnetTimeSet. createDialog reads the device time, builds a
 * fixed-position layout and attaches the sync, close, check box and list subscribers, which call
 * back through the static package accessors. open claims the device and starts a periodic re-check
 * task. close releases the claim and cancels the task. Widget names and lexicon keys come from a
 * table decoded at class load.
 */
package com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IOnlineNetworkInterfaceHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import javax.baja.log.Log;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.util.Lexicon;

public class BBacnetTimeDialog extends BDialog {
   public static final Type TYPE;
   public static final Lexicon lx;
   private BCheckBox useTimeZoneBox;
   private BWidget contentWidget;
   private BButton syncButton;
   private BButton closeButton;
   private BListDropDown timeZoneDropDown;
   private BLabel timeLabel;
   private Log log;
   private BacnetTimeSet timeSet;
   /**
    * Periodic task returned when open claims the device; null if the claim failed, and null again
    * after close cancels it.
    */
   private TimerTask checkTask;
   private Map zoneMap;
   private BList zoneList;
   private BBacnetSpyder spyderDevice;
   /**
    * True from construction until disableControls runs; close resets the device in-use marker only
    * while this is true.
    */
   private boolean active;
   static Class typeClass;
   /**
    * Read by showDeviceError. When it is zero, handling stops after the one- or two-argument error
    * dialog. Any other value falls through to disabling the controls.
    */
   public static int continueOnError;
   /**
    * Decoded once at class load by passing each literal through decodeChars, then decodeString.
    * Code refers to entries by fixed index, so reordering entries changes which text or child name
    * each use gets.
    */
   private static final String[] lexiconKeys = {decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")),
         decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars(""))};

   static {
      // Fills typeClass lazily, then registers the class with Sys.loadType to obtain the TYPE that
      // getType returns.
      Class cls = BBacnetTimeDialog.typeClass;
      if (cls == null) {
         cls = BBacnetTimeDialog.class;
         BBacnetTimeDialog.typeClass = cls;
      }
      TYPE = Sys.loadType(cls);
      lx = BUtilityClass.lx;
   }

   public Type getType() {
      return TYPE;
   }

   /**
    * Builds the content and returns false if reading the device time fails or anything else
    * throws. In that case no content and no subscribers are set.
    */
   public boolean createDialog() {
      try {
         BLabel timeZoneLabel = new BLabel(lx.getText(lexiconKeys[13]));
         BLabel timeCaptionLabel = new BLabel(lexiconKeys[9]);
         this.timeLabel = new BLabel();
         this.timeZoneDropDown = new BListDropDown();
         this.zoneList = this.timeZoneDropDown.getList();
         this.zoneMap = new HashMap();
         this.useTimeZoneBox = new BCheckBox(lx.getText(lexiconKeys[18]), true);
         this.syncButton = new BButton(lx.getText(lexiconKeys[22]));
         this.closeButton = new BButton(lx.getText(lexiconKeys[12]));
         // Fills the drop-down's list and zoneMap from the device before any subscriber is
         // attached.
         BacnetTimeSetUtility.fillTimeZoneList(this.spyderDevice, this.zoneList, this.zoneMap);
         timeCaptionLabel.setHalign(BHalign.left);
         // Absolute layout inside a 400 by 300 content widget: the time row sits at y 10, the
         // check box at 50, the zone row at 80 and the buttons at 120.
         timeZoneLabel.setBounds(20.0D, 80.0D, 50.0D, 22.0D);
         timeCaptionLabel.setBounds(20.0D, 10.0D, 130.0D, 33.0D);
         this.timeLabel.setBounds(120.0D, 10.0D, 180.0D, 22.0D);
         this.useTimeZoneBox.setBounds(20.0D, 50.0D, 127.0D, 22.0D);
         this.timeZoneDropDown.setBounds(90.0D, 80.0D, 200.0D, 22.0D);
         this.syncButton.setBounds(20.0D, 120.0D, 110.0D, 22.0D);
         this.closeButton.setBounds(140.0D, 120.0D, 50.0D, 22.0D);
         this.contentWidget = new BWidget();
         this.contentWidget.setBounds(0.0D, 0.0D, 400.0D, 300.0D);
         this.contentWidget.add(lexiconKeys[15], this.timeLabel);
         this.contentWidget.add(lexiconKeys[8], this.useTimeZoneBox);
         this.contentWidget.add(lexiconKeys[16], timeZoneLabel);
         this.contentWidget.add(lexiconKeys[10], this.timeZoneDropDown);
         this.contentWidget.add(lexiconKeys[7], timeCaptionLabel);
         this.contentWidget.add(lexiconKeys[11], this.syncButton);
         this.contentWidget.add(lexiconKeys[23], this.closeButton);

         // getDeviceTime yields year, month, day, hours, minutes and seconds in indexes 0 to 5.
         int[] dataArr;
         try {
            dataArr = this.timeSet.getDeviceTime();
         } catch (LocalizableRuntimeException e) {
            this.log.trace(e.getLexiconKey(), e);
            Lexicon lexicon = Lexicon.make(e.getLexiconModule());
            // The message is resolved from the exception's own lexicon module rather than the
            // shared lx.
            BDialog.error(this.getOwner(), lexiconKeys[1], lexicon.getText(e.getLexiconKey(), e.getLexiconArguments()));
            return false;
         }

         int year = dataArr[0];
         int month = dataArr[1];
         int day = dataArr[2];
         int hours = dataArr[3];
         int minutes = dataArr[4];
         int seconds = dataArr[5];
         // Any single field out of range, such as month 13 or minutes 60, triggers an error
         // dialog. The whole reading is then replaced by the local workstation clock, and the sync
         // button is enabled.
         if (year < 0 || year > 3000 || month < 1 || month > 12 || day < 1 || day > 31 || hours < 0 || hours > 23 || minutes < 0 || minutes > 59 || seconds < 0 || seconds > 59) {
            BDialog.error(this.getOwner(), lx.getText(lexiconKeys[19]), lx.getText(lexiconKeys[20]) + lx.getText(lexiconKeys[14]) + '\n' + lx.getText(lexiconKeys[17]));
            BAbsTime now = BAbsTime.now();
            year = now.getYear();
            month = now.getMonth().getMonthOfYear();
            day = now.getDay();
            hours = now.getHour();
            minutes = now.getMinute();
            seconds = now.getSecond();
            this.syncButton.setEnabled(true);
         }

         String yearText = String.valueOf(year);
         String monthText = padIfSingleDigit(String.valueOf(month));
         String dayText = padIfSingleDigit(String.valueOf(day));
         String hourText = padIfSingleDigit(String.valueOf(hours));
         String minuteText = padIfSingleDigit(String.valueOf(minutes));
         String secondText = padIfSingleDigit(String.valueOf(seconds));
         // Label format is month-day-year, then a separator string from the table, then
         // hours:minutes:seconds.
         this.timeLabel.setText(monthText + '-' + dayText + '-' + yearText + lexiconKeys[2] + hourText + ':' + minuteText + ':' + secondText);
         // Subscribers are attached only after the time label is filled. The list subscriber is
         // registered on the drop-down's list with event id 1.
         this.setContent(new BBorderPane(this.contentWidget, BBorder.solid));
         (new SyncSubscriber(this)).subscribe(this.syncButton);
         (new CloseSubscriber(this)).subscribe(this.closeButton);
         (new TimeZoneCheckBoxSubscriber(this)).subscribe(this.useTimeZoneBox);
         (new TimeZoneListSubscriber(this)).subscribe(this.timeZoneDropDown.getList(), 1);
         return true;
      } catch (Exception e) {
         // Any other failure while building is printed and logged and yields false, without an
         // error dialog.
         e.printStackTrace();
         this.log.trace(lexiconKeys[21], e);
         return false;
      }
   }

   private final String padIfSingleDigit(String str) {
      if (1 == str.length()) {
         str = "" + str;
      }

      return str;
   }

   /**
    * Releases the device in-use claim only while the dialog is still active, then cancels the
    * periodic check task before the window closes.
    */
   public void close() {
      if (this.active) {
         IOnlineNetworkInterfaceHandler device = (IOnlineNetworkInterfaceHandler)this.timeSet.getDevice();
         (new BUtilityClass()).resetDeviceInUse(device, this.checkTask);
      }

      // Clearing checkTask after cancelling means a second close does not cancel it again.
      if (this.checkTask != null) {
         this.checkTask.cancel();
         this.checkTask = null;
      }

      super.close();
   }

   /**
    * Tries to mark the device as in use with the shared in-use number. The periodic task that
    * keeps the claim starts only on success, and the dialog opens either way.
    */
   public void open(double x, double y, double width, double height) {
      IOnlineNetworkInterfaceHandler device = (IOnlineNetworkInterfaceHandler)this.timeSet.getDevice();
      if (device.checkAndSetDeviceInUse(BUtilityClass.PIRANHA_IN_USE_NUMBER)) {
         this.checkTask = (new BUtilityClass()).checkAndSetDeviceInUsePeriodically(device);
      }

      super.open(x, y, width, height);
   }

   /**
    * Sends the sync, with the check box deciding whether the time zone is used. It then reports
    * success and reads the device time again to refresh the label.
    */
   private final void syncDeviceTime() {
      try {
         try {
            this.timeSet.timeSync(this.useTimeZoneBox.getSelected());
         } catch (ActionInvokeException e) {
            this.syncButton.setEnabled(false);
            if (e.getCause() instanceof LocalizableRuntimeException) {
               LocalizableRuntimeException cause = (LocalizableRuntimeException)e.getCause();
               this.showDeviceError(cause);
               return;
            }

            throw e;
         } catch (LocalizableRuntimeException e) {
            this.syncButton.setEnabled(false);
            this.showDeviceError(e);
            return;
         }

         BDialog.message(this.getOwner(), lexiconKeys[1], lx.getText(lexiconKeys[5]));
         // The sync button ends up disabled both after a successful sync and after a device error.
         this.syncButton.setEnabled(false);

         int[] dataArr;
         try {
            dataArr = this.timeSet.getDeviceTime();
         } catch (LocalizableRuntimeException e) {
            this.log.trace(e.getLexiconKey(), e);
            BDialog.error(this.getOwner(), lexiconKeys[1], lexiconKeys[4]);
            return;
         }

         String yearText = String.valueOf(dataArr[0]);
         String monthText = padIfSingleDigit(String.valueOf(dataArr[1]));
         String dayText = padIfSingleDigit(String.valueOf(dataArr[2]));
         String hourText = padIfSingleDigit(String.valueOf(dataArr[3]));
         String minuteText = padIfSingleDigit(String.valueOf(dataArr[4]));
         String secondText = padIfSingleDigit(String.valueOf(dataArr[5]));
         this.timeLabel.setText(monthText + '-' + dayText + '-' + yearText + lexiconKeys[2] + hourText + ':' + minuteText + ':' + secondText);
      } catch (Exception e) {
         this.log.trace(lexiconKeys[0], e);
         BDialog.error(this.getOwner(), lexiconKeys[1], lx.getText(lexiconKeys[3]));
      }

   }

   /**
    * Shows the exception's lexicon arguments as error text. Two arguments are both looked up and
    * shown together; one is looked up alone. For example, with two arguments and continueOnError 0
    * the user sees one dialog. With continueOnError 1, or with zero or three or more arguments,
    * disableControls also runs.
    */
   private final void showDeviceError(LocalizableRuntimeException e) {
      int continueFlag = continueOnError;
      this.log.trace(e.getLexiconKey(), e);
      Object[] args = e.getLexiconArguments();
      if (args != null && args.length == 2) {
         BDialog.error(this.getOwner(), lexiconKeys[1], lx.getText(args[0].toString()), lx.getText(args[1].toString()));
         if (continueFlag == 0) {
            return;
         }
      }

      if (args != null && args.length == 1) {
         BDialog.error(this.getOwner(), lexiconKeys[1], lx.getText(args[0].toString()));
         if (continueFlag == 0) {
            return;
         }
      }

      this.disableControls();
   }

   /**
    * Marks the dialog inactive, so close no longer resets the device in-use marker, and leaves
    * only the close button usable.
    */
   private final void disableControls() {
      BDialog.error(this.getOwner(), lexiconKeys[1], lexiconKeys[6]);
      this.active = false;
      this.syncButton.setEnabled(false);
      this.useTimeZoneBox.setEnabled(false);
      this.timeZoneDropDown.setEnabled(false);
   }

   /**
    * References are dropped before close; close itself needs timeSet and checkTask, which
    * clearReferences leaves set.
    */
   public void windowClosing(BWindowEvent e) {
      this.clearReferences();
      this.close();
   }

   private final void clearReferences() {
      this.zoneMap = null;
      this.timeZoneDropDown = null;
      this.zoneList = null;
   }

   /**
    * Static accessors let the subscriber classes reach private state. They return the live fields,
    * so after windowClosing the drop-down and zone map come back null.
    */
   static BacnetTimeSet getTimeSet(BBacnetTimeDialog dialog) {
      return dialog.timeSet;
   }

   static BListDropDown getTimeZoneDropDown(BBacnetTimeDialog dialog) {
      return dialog.timeZoneDropDown;
   }

   static Map getZoneMap(BBacnetTimeDialog dialog) {
      return dialog.zoneMap;
   }

   static BBacnetSpyder getSpyder(BBacnetTimeDialog dialog) {
      return dialog.spyderDevice;
   }

   /**
    * Entry point for the sync subscriber; all error reporting happens inside syncDeviceTime.
    */
   static final void triggerSync(BBacnetTimeDialog dialog) {
      dialog.syncDeviceTime();
   }

   static BCheckBox getSyncCheckBox(BBacnetTimeDialog dialog) {
      return dialog.useTimeZoneBox;
   }

   static BButton getSyncButton(BBacnetTimeDialog dialog) {
      return dialog.syncButton;
   }

   /**
    * With keepClass false, returns the array component type, which is null for a non-array class.
    * A missing class is rethrown as NoClassDefFoundError carrying the same message.
    */
   static Class loadClass(String className, boolean keepClass) {
      try {
         Class cls = Class.forName(className);
         if (!keepClass) {
            cls = cls.getComponentType();
         }

         return cls;
      } catch (ClassNotFoundException e) {
         String message = e.getMessage();
         throw new NoClassDefFoundError(message);
      }
   }

   /**
    * Shared by both constructors: active starts true, and the log is the shared utility log.
    */
   private final void initFields() {
      this.log = BUtilityClass.LOG;
      this.timeSet = null;
      this.checkTask = null;
      this.zoneMap = null;
      this.active = true;
   }

   /**
    * Leaves timeSet and spyderDevice null; open, createDialog and syncDeviceTime all dereference
    * timeSet.
    */
   public BBacnetTimeDialog() {
      this.initFields();
   }

   /**
    * The device is cast to BBacnetSpyder, so a timeSet wrapping any other device makes
    * construction throw ClassCastException.
    */
   public BBacnetTimeDialog(BWidget owner, BacnetTimeSet timeSet) {
      super(owner, lexiconKeys[24], true);
      this.initFields();
      this.timeSet = timeSet;
      this.spyderDevice = (BBacnetSpyder)timeSet.getDevice();
   }

   // First decoding step for the string constants; a single char is xor-ed with a fixed key.
   private static char[] decodeChars(String str) {
      char[] chars = str.toCharArray();
      if (chars.length == 0) return chars;
      int length;
      do {
         length = chars.length;
         // Literals of two or more chars are returned unchanged, so only single-char literals get
         // the extra xor before decodeString.
         if (length >= 2) {
            return chars;
         }
      } while(length == 0);

      chars[0] = (char)(chars[0] ^ 0x57);
      return chars;
   }

   // Second decoding step: xor each char with a key chosen by its position.
   private static String decodeString(char[] chars) {
      // The key cycle has length five, so indexes 0, 5 and 10 share a key; interning lets equal
      // decoded keys share one String instance.
      int index = 0;
      while (index < chars.length) {
         int key;
         switch(index % 5) {
         case 0:
            key = 13;
            break;
         case 1:
            key = 79;
            break;
         case 2:
            key = 98;
            break;
         case 3:
            key = 99;
            break;
         default:
            key = 87;
         }

         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }

      return new String(chars).intern();
   }
}
