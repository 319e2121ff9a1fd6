/*
 * Presents a BACnet object manager over one application: a tree of network objects and their point
 * fields sits above a table of software points, with buttons that create, edit and remove objects,
 * add or expose points, and hide points. doLoadValue must run first, because it binds the
 * application, root application, NI manager, resource manager and device that every action reads.
 * Widget events reach the private actions through helper classes that call the static invoke
 * accessors. Most actions first run the device's transfer and mode checks, then apply the change
 * through the NI manager and refresh both the tree and the table.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkObject;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.IBACnetNwObject;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.resourceManager.BBacnetRM;
import com.honeywell.honeywellXL10NextGen.deviceModes.common.ui.BSpyderComponentView;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BPointAdder;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BSoftwarePointTable;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BUserInputDialog;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.FunctionalBlockUIUtil;
import com.honeywell.honeywellXL10NextGen.library.BILibItem;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.INetworkObject;
import com.honeywell.honeywellXL10NextGen.networkInterface.manager.BINIManager;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BTerminalDetails;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderAdvancedDialog;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderXL10PointDialogUI;
import com.honeywell.honeywellXL10NextGen.util.BSpyderProgressDialog;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.BLogicModifiedEnum;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.IDeviceMode;
import com.honeywell.honeywellXL10NextGen.xl10Controller.device.ISpyderDevice;
import com.honeywell.honeywellXL10NextGen.xl10Controller.resourceManager.BIResourceManager;
import com.honeywell.honeywellXL10NextGen.xl10Controller.validation.IValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.BBacnetDevice;
import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.status.BStatus;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.LocalizableRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BToolBar;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.ui.table.TableController;
import javax.baja.ui.table.TableSelection;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.ui.treetable.TreeTableModel;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Relies on the parent view for doLoadValue, registerForComponentEvents, setContent and the
 * handleComponentEvent overload that redraws the title area.
 */
public class BBacnetObjectManagerView extends BSpyderComponentView
{
  /**
   * Loaded in the static block from this class, so the framework can map instances of this view
   * back to their registered type.
   */
  public static final Type TYPE;

  /**
   * Shared with BBacnetSpyder; the texts entries at indices 2, 11, 43 and 44 are used as keys into
   * it rather than shown directly.
   */
  public static final Lexicon lx;

  /*-    Fields     -*/

  boolean reloadPending;

  /**
   * Set by getSelectedObjects when a point reference fails to resolve. It stays set until addPoint
   * reports and clears it, and while it is set getSelectedObjects returns null for every
   * selection.
   */
  boolean hasLoadError;

  /**
   * Top-level application above the loaded one, found through FunctionalBlockUIUtil; the tree
   * model, ord resolution and object name and id generation all work against it.
   */
  BIApplication rootApplication;

  /**
   * The BIApplication given to doLoadValue; it is cast to BIMacro for the engineering-mode and
   * logic-modified calls.
   */
  BIApplication application;

  /**
   * Taken from the resource manager in loadDeviceState, and only when a resource manager exists.
   */
  IValidator validator;

  Map configCache;

  /**
   * True when BUtilityClass finds a device above the application; it gates the device lookup, the
   * hide and properties buttons and the toolbar.
   */
  boolean deviceExists;

  /**
   * When true, edits and removals ask the NI manager whether the object has bindings on the device
   * before they go ahead.
   */
  boolean networkExists;

  /**
   * Result of loadDeviceState; together with deviceExists it decides whether createObject compares
   * the used count with the maximum.
   */
  boolean resourceManagerCheckEnabled;

  /**
   * Its grandparent is treated as the device: doLoadValue casts it to ISpyderDevice, and the
   * binding checks cast it to BBacnetDevice.
   */
  BIResourceManager resourceManager;

  /**
   * NI manager for BBACnetObjectManager.TYPE on the loaded application; every object lookup,
   * creation, edit and deletion in this view goes through it.
   */
  BINIManager niManager;

  /**
   * Upper half of mainSplit, holding the header, the object tree and the tree buttons.
   */
  BEdgePane treePane;

  /**
   * Lower half of mainSplit, holding the header, the point table and the move, copy and remove
   * bar.
   */
  BEdgePane tablePane;

  /**
   * Vertical split between treePane and tablePane; doLoadValue places it under the title area.
   */
  BSplitPane mainSplit;

  /**
   * Built on the first doLoadValue that finds a resource manager and reused as the view content
   * after that.
   */
  BSplitPane titleSplit;

  // buttons
  BButton createObjectButton;

  BButton advancedButton;

  BButton addPointButton;

  /**
   * The action each button triggers is fixed in the constructor by the subscriber attached to it,
   * not by the button's name.
   */
  BButton mandatoryObjectsButton;

  BButton hidePointsButton;

  BButton propertiesButton;

  BButton moveButton;

  BButton copyButton;

  BButton removeTableButton;

  /**
   * Tree of network objects over rootApplication; once doLoadValue has run, its model is an
   * ApplicationObjectModel, and the actions cast it to that type.
   */
  BTreeTable objectTree;

  /**
   * Table of software points; its row subjects are the points that createNetworkObjects,
   * openPointDialog and hidePoints act on.
   */
  BSoftwarePointTable pointTable;

  /**
   * Context given to doLoadValue, used for display names in getSelectedObjects.
   */
  Context context;

  /**
   * The title, status and image labels are filled either by the device toolbar on mode changes or
   * by the default title in doLoadValue.
   */
  private BLabel titleLabel;

  private BLabel statusLabel;

  private BLabel imageLabel;

  private BImage image;

  /**
   * Device found two levels above the resource manager; it stays null when no device exists, and
   * in that case the transfer and mode checks are skipped.
   */
  private ISpyderDevice spyderDevice;

  /**
   * Cached class for TYPE, filled on first use in the static block.
   */
  static Class typeClass;

  /**
   * Cached BInteger class, the element type of every Array that receives result codes from dialogs
   * and the NI manager.
   */
  static Class integerArrayClass;

  /**
   * Static and therefore shared by all views: each constructor adds one when
   * BNetworkObject.toggleEnabled is set. Many branches below take one path while it is zero and
   * another once any view has incremented it.
   */
  public static int counter;

/* Texts  */
  private static final String[] texts = {decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")), decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars("")),
    decodeString(decodeChars(""))
  };

  /**
   * Runs after the texts initializer above, because static initializers run in textual order.
   * Every texts entry is read by index throughout the class, so inserting or reordering entries
   * changes what each call site shows.
   */
  static
  {
    Class cls;
    if (typeClass == null)
    {
      cls = BBacnetObjectManagerView.class;
      typeClass = cls;
    }
    else
    {
      cls = typeClass;
    }
    TYPE = Sys.loadType(cls);
    lx = BBacnetSpyder.lx;
  }

  /**
   * Returns the type loaded in the static block.
   */
  public Type getType()
  {
    return TYPE;
  }

  /*-    Creating Table Components     -*/

  private final BWidget createHeaderLabel(String text)
  {
    // The label text is texts[38] followed by the caller's text, drawn in white on a solid grey of
    // 102, 102, 102 with a font built from texts[37].
    BLabel label = new BLabel(new StringBuffer(texts[38]).append(text).toString());
    label.setBackground(BBrush.makeSolid(BColor.make(102, 102, 102)));
    label.setForeground(BBrush.makeSolid(BColor.white));
    label.setFont(BFont.make(texts[37]));
    label.setHalign(BHalign.left);
    return label;
  }

  /**
   * Lays the buttons out right-aligned in a flow pane with gaps of 5, padded by 5 on every side,
   * inside a 900 by 40 canvas; the constructor uses it for the bar under the point table.
   */
  private final BWidget createButtonBar(BButton buttons[])
  {
    int gap = 5;
    BFlowPane pane = new BFlowPane(BHalign.right, gap, 5);
    for (int i = 0; i < buttons.length; i++)
    {
      pane.add(null, buttons[i]);
    }

    BCanvasPane canvasPane = new BCanvasPane();
    canvasPane.setViewSize(BSize.make(900D, 40D));
    canvasPane.setHalign(BHalign.right);
    BBorderPane borderPane = new BBorderPane(pane, BInsets.make(gap));
    canvasPane.add(null, borderPane);
    return canvasPane;
  }

  /**
   * The six-column left grid holds an empty spacer label plus five buttons, so they fill exactly
   * one row; the hide button sits alone in the right grid. The 5 by 5 canvas on top only adds
   * space.
   */
  private final BWidget createTreeButtonPane()
  {
    BCanvasPane canvasPane = new BCanvasPane();
    canvasPane.setViewSize(BSize.make(5, 5));
    BGridPane leftPane = new BGridPane(6);
    BGridPane rightPane = new BGridPane(2);
    leftPane.setColumnGap(5);
    rightPane.setColumnGap(5);
    leftPane.add(null, new BLabel());
    leftPane.add(null, createObjectButton);
    leftPane.add(null, advancedButton);
    leftPane.add(null, addPointButton);
    leftPane.add(null, mandatoryObjectsButton);
    leftPane.add(null, propertiesButton);
    rightPane.add(null, hidePointsButton);
    BEdgePane edgePane = new BEdgePane();
    edgePane.setLeft(leftPane);
    edgePane.setRight(rightPane);
    edgePane.setTop(canvasPane);
    return edgePane;
  }

  /*-    Getting Table Selection Data     -*/

  private final BObject[] getSelectedObjects()
  {
    // Collects what can be dropped on the wiresheet from the selected tree rows: a field row gives
    // its own subject, and an object row gives its droppable children. Returns null for no
    // selection, an empty result or a load error.
    int rows[] = objectTree.getSelection().getRows();
    if (rows == null)
    {
      return null;
    }

    if (rows.length <= 0)
    {
      return null;
    }

    // Sorting lets binarySearch test whether a field's parent row is also selected. Example: rows
    // 4 and 2 become 2, 4; if row 4 is a field under row 2, it is skipped because row 2 already
    // contributes all of its children.
    Arrays.sort(rows);
    ArrayList list = new ArrayList();
    int parentRow = 0;
    for (int i = 0; i < rows.length; i++)
    {
      ApplicationObjectNode node = (ApplicationObjectNode) objectTree.getTreeTableModel().
        rowToNode(rows[i]);
      if (node.isField())
      {
        parentRow = node.getParentRowIndex();
        if (Arrays.binarySearch(rows, parentRow) >= 0)
        {
          continue;
        }

        INetworkObject parentVal;
        parentVal = (INetworkObject) ((BComponent) objectTree.getTreeTableModel()
          .rowToNode(rows[i]).getSubject()).getParent();

        // Fields of an object whose display name passes BBACnetObjectManager's name check are not
        // collected.
        if (parentVal != null
          && BBACnetObjectManager.isSylkObjectName(parentVal.getDisplayName(context)))
        {
          continue;
        }

        if (node.isDroppableOnWiresheet())
          list.add(node.getSubject());

        // With counter zero, a field row ends here; otherwise it also goes through the object
        // handling below, which casts its subject to INetworkObject.
        if (counter == 0)
        {
          continue;
        }
      }

      INetworkObject objVal = (INetworkObject) objectTree.getTreeTableModel()
        .rowToNode(rows[i]).getSubject();

      if (objVal != null
        && BBACnetObjectManager.isSylkObjectName(objVal.getDisplayName(context)))
      {
        continue;
      }

      // An object row contributes each of its droppable children rather than itself.
      ApplicationObjectNode childs[] = node.getAllChilds();
      if (childs != null)
      {
        for (int j = 0; j < childs.length; j++)
        {
          if (childs[j].isDroppableOnWiresheet())
            list.add(childs[j].getSubject());
        }

      }
    }

    if (list.isEmpty())
    {
      return null;
    }

    // Entries whose type display name matches texts[42] hold an ord, and each is resolved against
    // the application's component space to check that it still reaches a point. A failure sets
    // hasLoadError, and with counter zero the scan stops at the first failure.
    BObject retval[] = (BObject[]) list.toArray(new BObject[1]);
    for (int i = 0; i < retval.length; i++)
    {
      if (retval[i].getTypeDisplayName(null).equalsIgnoreCase(texts[42]))
      {
        BOrd ord = (BOrd) retval[i].asValue();
        BIOPointInterface pointObj = null;
        try
        {
          pointObj = (BIOPointInterface) ord.resolve(((BComponent) application).
            getComponentSpace()).get();
        }
        catch (Exception ex)
        {
          hasLoadError = true;
          if (counter == 0)
            break;
        }
      }
    }

    // toArray with a one-element array returns that same array for a single result and a new array
    // of the right size otherwise.
    if (hasLoadError)
      return null;
    else
      return (BObject[]) list.toArray(new BObject[1]);
  }

  /*-    Performing Table Actions     -*/

  private final void addPoint()
  {
    try
    {

      if (this.spyderDevice != null)
      {
        // The return values of these checks are not used; only a LocalizableRuntimeException
        // thrown by them stops the action, and its message is shown under the texts[16] title.
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);
        ((BIMacro) application).isInEngineeringMode(
          BLogicModifiedEnum.xl10_AdditionOfBlock, (IDeviceMode) spyderDevice);
      }
    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    TreeTableModel model = objectTree.getTreeTableModel();
    int modelRow = objectTree.getSelection().getRow();
    String objectName = "";
    // With a tree row selected, an object that cannot be exposed stops the action with a message
    // built from its column 2 name and its column 0 value.
    if (modelRow != -1)
    {
      objectName = model.getValueAt(modelRow, 2).toString();
      if (!isExposable((BValue) model.rowToNode(modelRow).getSubject()))
      {
        BDialog.message(addPointButton,
          new StringBuffer(texts[18]).append(objectName).append(texts[19]).append(
            model.getValueAt(modelRow, 0).toString()).append(texts[17]).toString());
        return;
      }

    }

    // A null result means that nothing droppable was selected or that a point failed to resolve;
    // only the second case is reported, and the flag is cleared so the next attempt starts fresh.
    BObject objects[] = getSelectedObjects();
    if (objects == null)
    {
      if (hasLoadError)
      {
        BDialog.error(pointTable, texts[16], texts[15]);
        hasLoadError = false;
      }
      return;
    }


    (new BPointAdder(this, objects, application, niManager)).open(100D, 100D, 600D,
      400D);

    ((BIMacro) application).logicModified(BLogicModifiedEnum.xl10_AdditionOfBlock,
      (IDeviceMode) spyderDevice);
    // After the adder dialog, the logic is marked modified and the table is refreshed with the
    // number of objects that were passed in.
    pointTable.refreshTable(objects.length);
  }

  private final void showProgressDialog()
  {
    // Runs FixDuplicateObjectWorker for this view under a progress dialog titled texts[48].
    BSpyderProgressDialog progressDialog = new BSpyderProgressDialog(this, texts[48],
      new FixDuplicateObjectWorker(this), null, false);
    progressDialog.startProgress();

  }

  private final void openMandatoryObjectsDialog()
  {
    // Opens the mandatory and fixed object dialog for the loaded application.
    BMandatoryFixedObjectDialog dlg = new BMandatoryFixedObjectDialog(this, application);
    dlg.openDialog();
  }

  /*-  Other Methods   -*/

  private final boolean loadDeviceState()
  {
    // Refreshes the device, network, resource manager and validator fields. It returns true only
    // when a resource manager exists, a device exists and the manager has its check enabled.
    // Example: a device whose manager has the check disabled gives false, and without a resource
    // manager the validator keeps its previous value.
    deviceExists = BUtilityClass.deviceExists(application);
    networkExists = BBacnetSpyder.networkExists(application);
    resourceManager = ((BIMacro) application).getResourceManagerObject();
    if (resourceManager == null)
    {
      return false;
    }
    validator = resourceManager.getValidator();
    if (deviceExists
      && resourceManager.isResourceManagerCheckEnabled())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  private final BIApplication getRootApplication(BComponent component)
  {
    // Delegates to FunctionalBlockUIUtil.
    return FunctionalBlockUIUtil.getRootApplication(component);
  }

  /**
   * Binds the view to an application and rejects any other value with IllegalArgumentException.
   * The steps keep this order because the NI manager and the device state are both derived from
   * the stored application.
   */
  protected void doLoadValue(BObject object, Context context)
    throws Exception
  {
    if (!(object instanceof BIApplication))
    {
      throw new IllegalArgumentException(texts[3]);
    }

    application = (BIApplication) object;
    reloadPending = false;
    this.context = context;
    super.doLoadValue(object, context);
    rootApplication = getRootApplication((BComponent) object);
    niManager = application.getApplicationManager().getTypeSpecificNiManager(
      application, BBACnetObjectManager.TYPE);
    resourceManagerCheckEnabled = loadDeviceState();

    // Without a resource manager only an error is shown: the models are not set and the view
    // content is left as it was.
    if (resourceManager == null)
    {
      BDialog.error(null, lx.getText(texts[2]));
      return;
    }
    else
    {
      ApplicationObjectModel objectModel = new ApplicationObjectModel(rootApplication);
      objectTree.setModel(objectModel);
      pointTable.createAndSetModel(application, niManager);
    }


    // The device is the resource manager's grandparent. Its hide and properties buttons are
    // enabled only while counter is zero.
    if (deviceExists == true)
    {
      spyderDevice = (ISpyderDevice) ((BComponent) resourceManager).getParent()
        .getParent();
      hidePointsButton.setEnabled(true);
      propertiesButton.setEnabled(true);
      if (counter != 0)
      {
        hidePointsButton.setEnabled(false);
        propertiesButton.setEnabled(false);
      }
    }
    else
    {
      hidePointsButton.setEnabled(false);
      propertiesButton.setEnabled(false);
    }

    titleSetup:
    {
      // When the root application reports that it is not loaded, the view registers for events on
      // the device and its mode component and lets the device toolbar fill the title labels. With
      // counter zero that replaces the default title below; otherwise the default title overwrites
      // it.
      if (!((BILibItem) rootApplication).isLoaded())
      {
        registerForComponentEvents((BComponent) spyderDevice, 0);
        IDeviceMode mode = (IDeviceMode) spyderDevice;
        registerForComponentEvents(mode.getObjPiranhaMode(), 1);
        spyderDevice.getCommonViewToolBarObject().updateUIOnDeviceModeChange(titleLabel,
          statusLabel, imageLabel, image);
        if (counter == 0)
        {
          break titleSetup;
        }
      }
      image = BImage.make(BOrd.make(texts[4]));
      imageLabel.setImage(image);
      statusLabel.setText("");
      titleLabel.setText(texts[1]);
      titleLabel.setFont(BFont.make(texts[5]));
    }

    // The title split is created only on the first successful load, so later loads reuse it with
    // the current labels.
    if (titleSplit == null)
    {
      BLabel bLabel = new BLabel(BImage.make(BOrd.make(texts[0])));
      BEdgePane titleGrid = BUtilityClass.getTitleGrid(bLabel, imageLabel, titleLabel,
        statusLabel);

      titleSplit = new BSplitPane();
      titleSplit.setWidget1(titleGrid);
      titleSplit.setWidget2(mainSplit);
      titleSplit.setOrientation(BOrientation.vertical);
      titleSplit.setDividerPosition(3);
      titleSplit.setMoveableDivider(false);
    }

    setContent(titleSplit);
  }

  private final void createObject()
  {
    try
    {

      // Same transfer and engineering-mode guard as in addPoint.
      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);
        ((BIMacro) application).isInEngineeringMode(
          BLogicModifiedEnum.xl10_AdditionOfBlock, (IDeviceMode) spyderDevice);
      }
    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    String maxSVmsg = null;
    String maxSVmsgDescription = null;
    // The count check runs only when a device exists and the resource-manager check is enabled.
    // Example: 32 used out of a maximum of 32 raises the warning; when the dialog returns 8
    // nothing is created, and any other answer goes on.
    if ((resourceManagerCheckEnabled) && (deviceExists))
    {
      int noOfRemainingSV = ((BBacnetRM) resourceManager).getNUsedSVCount();
      int maxNoOfAllowedSV = ((BBacnetRM) resourceManager).getNMaxSVCount();
      // Warn when the used count has reached the maximum
      if (noOfRemainingSV >= maxNoOfAllowedSV)
      {
        maxSVmsg = lx.getText(texts[43]);
        maxSVmsgDescription = lx.getText(texts[44]);
      }
      if (maxSVmsg != null)
      {
        //Show message
        int optionSelectedVal = BDialog.open(createObjectButton, maxSVmsg,
          maxSVmsgDescription, 12, BDialog.ERROR_ICON);
        if (8 == optionSelectedVal)
        {
          return;
        }
      }
    }
    // The creation dialog receives the application, the tree and the button; afterwards the tree
    // model is told that the application changed and the table is refreshed.
    BSelectObjectCreation selectDialog = new BSelectObjectCreation(this.application,
      this.objectTree, this.createObjectButton);
    ((ApplicationObjectModel) objectTree.getTreeTableModel()).applicationModified();
    pointTable.refreshTable( 0);
  }

  private final void removeObjects()
  {
    // Deletes the network object of every selected tree row, after asking once for the option
    // passed to each deletion.
    try
    {
      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);
        ((BIMacro) application).isInEngineeringMode(
          BLogicModifiedEnum.xl10_RemovalOfBlock, (IDeviceMode) spyderDevice);
      }
    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    TreeTableModel model = objectTree.getTreeTableModel();
    TableSelection selection = objectTree.getSelection();
    int rows[] = selection.getRows();
    int modelRow = -1;
    boolean warnOpt = true;
    Class cls;
    if (integerArrayClass == null)
    {
      cls = BInteger.class;
      integerArrayClass = cls;
    }
    else
    {
      cls = integerArrayClass;
    }

    // The input dialog writes the chosen option into retargs: 1 sets warnOpt to false, 0 sets it
    // to true, -1 cancels the whole removal, and any other value leaves it true.
    Array retargs = new Array(cls);
    String title = texts[32];
    String item[] = {
      texts[25], " ", texts[30], texts[26], texts[28]
    };
    BUserInputDialog dialog = new BUserInputDialog(addPointButton, title, item, retargs);
    dialog.setBoundsCenteredOnOwner();
    int optionSelected = ((BInteger) retargs.get(0)).getInt();

    if (optionSelected == 1)
    {
      warnOpt = false;
    }
    else
    if (optionSelected == 0)
    {
      warnOpt = true;
    }
    else
    if (optionSelected == -1)
    {
      return;
    }

    String objectName = null;
    String instanceNumber = null;
    String delMsg = null;
    String delMsgDetail = null;
    modelRow = -1;
    // Each row is handled on its own, so a skipped row does not stop the others.
    for (int i = 0; i < rows.length; i++)
    {
      modelRow = rows[i];
      if (modelRow != -1)
      {
        objectName = model.getValueAt(modelRow, 2).toString();
        // A row that cannot be removed is reported; with counter zero it is skipped, and otherwise
        // it goes on to the second message and the later steps.
        if (!isRemovable((BValue) model.rowToNode(modelRow).getSubject()))
        {
          BDialog.message(addPointButton,
            new StringBuffer(texts[29]).append(objectName).append(texts[19])
            .append(model.getValueAt(modelRow, 0).toString()).toString());

          if (counter == 0)
          {
            continue;
          }
        }
        instanceNumber = model.getValueAt(modelRow, 0).toString();
        if (!isRemovable((BValue) model.rowToNode(modelRow).getSubject()))
        {
          BDialog.message(advancedButton,
            new StringBuffer(texts[36]).append(model.getValueAt(modelRow, 0).toString())
            .append(texts[27]).toString());

          if (counter == 0)
          {
            continue;
          }
        }
        INetworkObject niObj = (INetworkObject) model.rowToNode(modelRow).getSubject();
        BComponent pointObj = null;
        // The network object's grandparent must exist; when it does not, the row is reported and,
        // with counter zero, skipped.
        pointObj = (BComponent) ((BComponent) niObj).getParent().getParent();
        if (pointObj == null)
        {
          BDialog.message(advancedButton,
            new StringBuffer(texts[31]).append(model.getValueAt(modelRow, 0).toString()).
            toString());

          if (counter == 0)
          {
            continue;
          }
        }
        boolean objectHasNoOfBindings = false;
        // When a network exists, bindings are checked for the row's column 0 and column 1 values
        // on the device two levels above the resource manager. If any exist the user confirms, and
        // an answer of 8 skips only this row.
        if (networkExists)
        {
          BBacnetDevice device = (BBacnetDevice) ((BComponent) ((BComponent) 
            resourceManager).getParent()).getParent();
          objectHasNoOfBindings = niManager.checkObjectForBindings(model.getValueAt(modelRow, 0).toString(),
            model.getValueAt(modelRow, 1).toString(), device, -1, -1);
        }
        if (objectHasNoOfBindings)
        {
          delMsg = new StringBuffer().append(model.getValueAt(modelRow, 0).toString()).
            append(texts[35]).toString();
          delMsgDetail = new StringBuffer().append(model.getValueAt(modelRow, 0).toString()).
            append(texts[34]).toString();
          int responseOfUser = BDialog.confirm(addPointButton, delMsg, delMsgDetail);
          if (responseOfUser == 8)
          {
            continue;
          }
        }
        // Before deletion, the status value named by the row's column 0 under the device's child
        // texts[33] is marked stale, provided both exist.
        BComponent sylkNetwork = (BComponent) 
          ((BComponent) ((BComponent) resourceManager).getParent().getParent()).get(texts[33]);
        if (sylkNetwork != null)
        {
          BStatusNumeric statusNumeric = (BStatusNumeric) sylkNetwork.get(model.getValueAt(
            modelRow, 0).toString());
          if (statusNumeric != null)
          {
            statusNumeric.setStatus(BStatus.stale);
          }
        }
        // Deletion goes through the NI manager with the column 0 value and the option chosen
        // above.
        niManager.deleteNetworkObject(rootApplication, instanceNumber, warnOpt);
      }
    }

    ((BIMacro) application).logicModified(BLogicModifiedEnum.xl10_RemovalOfBlock,
      (IDeviceMode) spyderDevice);
    // The logic is marked modified even when every row was skipped. If a reload is pending, the
    // view reloads its current value, and with counter zero that replaces the model refresh below.
    selection.deselectAll();
    if (reloadPending == true)
    {
      Object curVal = getCurrentValue();
      loadValue(curVal);
      componentNotInUse();
      if (counter == 0)
        return;
    }

    ((ApplicationObjectModel) model).applicationModified();
    pointTable.refreshTable( 0);
  }

  private final void editObject()
  {
    try
    {

      // Only the transfer check runs here; unlike adding and removing, editing does not check
      // engineering mode.
      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);

      }

    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    TreeTableModel model = objectTree.getTreeTableModel();
    int modelRow = objectTree.getSelection().getRow();
    String objectType = "";
    // Rows whose subject is not a network object are point fields. An ord is resolved and its
    // backing network object is looked up; a point is used directly, with its parent as the
    // network object. Either way editing goes to editPointConfiguration, and any failure is only
    // logged at trace level.
    if (modelRow == -1)
    {
      return;
    }
    else if (!(objectTree.getTreeTableModel().rowToNode(modelRow).getSubject() instanceof INetworkObject))
    {
      Object subj = objectTree.getTreeTableModel()
        .rowToNode(modelRow).getSubject();
      INetworkObject niObject = null;
      BIOPointInterface pointObj = null;

      try
      {
        if (subj instanceof BOrd)
        {
          pointObj = (BIOPointInterface) ((BOrd) subj).resolve(((BComponent) 
            rootApplication).getComponentSpace()).get();
          INetworkObject nwObjArr[] = niManager.getBackendNetworkObject(
            rootApplication, null, pointObj);
          if (nwObjArr != null && nwObjArr.length != 0)
          {
            niObject = nwObjArr[0];
          }
        }
        else
        if (subj instanceof BIOPointInterface)
        {
          pointObj = (BIOPointInterface) subj;
          niObject = (INetworkObject) ((BComponent) subj).getParent();
        }

        if (pointObj != null)
        {
          // The point is leased before its configuration is read.
          BUtilityClass.customLease((BComponent) pointObj, 1);
        }
        editPointConfiguration(niObject, pointObj);

      }         
      catch (Exception ex)
      {
        BUtilityClass.LOG.trace(texts[45], ex);
      }

    }
    else
    {
      objectType = objectTree.getTreeTableModel()
        .getValueAt(modelRow, 2).toString();
      // A network-object row must be editable and, when it has bindings on the device, confirmed;
      // an answer of 8 to the confirmation ends the edit.
      if (!isEditable((BValue) model.rowToNode(modelRow).getSubject()))
      {
        BDialog.message(advancedButton,
          new StringBuffer(texts[46]).append(objectType).append(texts[19]).append(
            objectTree.getTreeTableModel().getValueAt(modelRow, 0).toString()).toString());

        return;
      }
      boolean objectHasNoOfBindings = false;
      if (networkExists)
      {
        BBacnetDevice device = (BBacnetDevice) ((BComponent) ((BComponent) 
          resourceManager).getParent()).getParent();
        objectHasNoOfBindings = niManager.checkObjectForBindings(model.getValueAt(modelRow, 0).toString(),
          model.getValueAt(modelRow, 1).toString(), device, -1, -1);
      }
      if (objectHasNoOfBindings)
      {
        String editObjectSysMsg = new StringBuffer().append(model.getValueAt(modelRow,
          0).toString()).append(texts[35]).toString();
        String editObjectDescription = new StringBuffer().append(model.getValueAt(
          modelRow, 0).toString()).append(texts[47]).toString();
        int responseOfUser = BDialog.confirm(advancedButton, editObjectSysMsg,
          editObjectDescription);
        if (responseOfUser == 8)
        {
          return;
        }
      }
      INetworkObject niObj = (INetworkObject) model.rowToNode(modelRow).getSubject();
      BComponent pointObj = (BComponent) ((BComponent) niObj).getParent().getParent();
      if (pointObj == null)
      {
        BDialog.message(advancedButton,
          new StringBuffer(texts[31]).append(model.getValueAt(modelRow, 0).toString()).
          toString());
        return;
      }


      Object objectConfigArr[] = null;
      Property fields[] = niObj.getFields();
      Map objectConfigMap = new HashMap();
      BIOPointInterface pointObject = null;
      // The first field with a non-null point supplies the point to edit. An ord field is
      // resolved, but with counter nonzero the ord value itself is cast to the point type instead.
      for (int j = 0; j < fields.length; j++)
      {
        BValue pointOrd = ((BComponent) niObj).get(fields[j]);
        if (pointOrd instanceof BOrd)
        {
          pointObject = (BIOPointInterface) ((BOrd) pointOrd).resolve(((BComponent) 
            rootApplication).getComponentSpace()).get();
          if (counter != 0)
          {
            pointObject = (BIOPointInterface) pointOrd;
          }
        }
        else
        {
          pointObject = (BIOPointInterface) pointOrd;
        }
        if (pointObject != null)
          break;
      }

      BUtilityClass.customLease((BComponent) pointObject, 2);

      objectConfigArr = new Object[1];
      // objectConfigArr keeps the bean as it was fetched, for the unit comparison in
      // notifyPointModified. The dialog works through objectConfigMap, and the edited bean is read
      // back under the same key, texts[21].
      objectConfigArr[0] = (BPointBean) niManager.getObjectConfiguration(rootApplication, null, 
        pointObject);
      objectConfigMap.put(texts[21], objectConfigArr[0]);
      if (pointObject != null)
        BUtilityClass.customLease((BComponent) pointObject, 1);
      BSpyderAdvancedDialog xl10AdvancedDialog = new BSpyderAdvancedDialog(
        advancedButton, rootApplication, objectConfigMap, true, pointObject);
      if (xl10AdvancedDialog.isDataModified())
      {
        BPointBean newPoint = (BPointBean) objectConfigMap
          .get(texts[21]);
        niManager.editNetworkObject(pointObject, newPoint,
          pointObject.getInternalTypeOfObject(), false);
        // Checking for unit changes during the edit point
        notifyPointModified(application, niManager,
          pointObject, (BIOPointInterface) objectConfigArr[0],
          newPoint, newPoint.getInternalTypeOfObject(), false);

        BXL10NextGenPointType xl10PointType = pointObject
          .getInternalTypeOfObject();
        String internalName = ((BComponent) pointObject).getName();
        // For the four physical IO types, the device's terminal entry, keyed by the point's
        // component name, is removed if present and added again so that it reflects the edited
        // point.
        if (BXL10NextGenPointType.xl10_ai == xl10PointType
          || BXL10NextGenPointType.xl10_di == xl10PointType
          || BXL10NextGenPointType.xl10_ao == xl10PointType
          || BXL10NextGenPointType.xl10_do == xl10PointType)
        {
          ISpyderDevice spyderDevice = application
            .getSpyder();
          if (spyderDevice != null)
          {
            BTerminalDetails terminalDetailsObject = spyderDevice
              .getTerminalDetails();
            if (terminalDetailsObject.get(internalName) != null)
            {
              terminalDetailsObject.deleteIOTerminal(internalName);
            }
            terminalDetailsObject.addIOTerminal(pointObject);
          }
        }
      }


      // After a change, the tree selects the object again by the point's name and both views
      // refresh.
      if (xl10AdvancedDialog != null && xl10AdvancedDialog.isDataModified())
      {
        String objName = ((BComponent) pointObject).getName();
        ((ApplicationObjectModel) objectTree.getTreeTableModel()).selectObject(objName);
        ((ApplicationObjectModel) objectTree.getTreeTableModel()).applicationModified();
        pointTable.refreshTable( 0);
      }
    }
  }


  /**
   * Same dialog flow as the network-object branch of editObject, but the table and tree are
   * refreshed even when nothing changed, and the tree table is fully updated.
   */
  private final void editPointConfiguration(INetworkObject niObj,
    BIOPointInterface pointObj)
  {
    Map objectConfigMap = new HashMap();
    Object objectConfigArr[] = new Object[1];
    BPointBean newPoint;
    objectConfigArr[0] = (BPointBean) niManager.getObjectConfiguration(rootApplication, null, 
      pointObj);
    objectConfigMap.put(texts[21], objectConfigArr[0]);
    BSpyderAdvancedDialog xl10AdvancedDialog = new BSpyderAdvancedDialog(
      advancedButton, rootApplication, objectConfigMap, true, pointObj);
    if (xl10AdvancedDialog.isDataModified())
    {
      newPoint = (BPointBean) objectConfigMap.get(texts[21]);
      niManager.editNetworkObject(pointObj, newPoint,
        pointObj.getInternalTypeOfObject(), false);
      // Checking for unit changes during the edit point
      notifyPointModified(application, niManager,
        pointObj, (BIOPointInterface) objectConfigArr[0],
        newPoint, newPoint.getInternalTypeOfObject(), false);

    }

    pointTable.refreshTable( 0);
    ((ApplicationObjectModel) objectTree.getTreeTableModel()).applicationModified();
    ((ApplicationObjectModel) objectTree.getTreeTableModel()).updateTreeTable(true);
  }

  /**
   * Tells the application manager about a unit change. IO points, and points whose parent is a
   * network object, return at once; otherwise a notification goes out only when the old unit is
   * non-null and differs from the new one. Example: old unit A and new unit B notify with a copied
   * bean, while a null old unit never notifies. Exceptions are logged at trace level and
   * swallowed.
   */
  private final void notifyPointModified(BIMacro applicationObject,
    BINIManager niManager, BIOPointInterface biopi, BIOPointInterface oldObjectConfig,
    BIOPointInterface newPoint, BXL10NextGenPointType type, boolean isObjectDelete)

  {
    try
    {
      BPointBean newPointBean = null;
      if(BUtilityClass.isPointIOType(biopi.getInternalTypeOfObject()))

        return;
      if((((BComponent) biopi).getParent()) instanceof INetworkObject)
        return;
      String oldPointUnit = oldObjectConfig.getUnitString();
      String newPointUnit = newPoint.getUnitString();
      if (oldPointUnit != null && !oldPointUnit.equals(newPointUnit))
      {
        newPointBean = copyPointBean((BComponent)newPoint);     
        applicationObject.getApplicationManager().pointModified(
          applicationObject, niManager, biopi, 
          oldObjectConfig, newPointBean, type, 
          newPointBean.getEnumUtil(), isObjectDelete);
      }

    }
    catch (Exception ex)
    {
      BUtilityClass.LOG.trace(texts[24], ex);
    }

  }

  /**
   * Builds a separate bean from five values of the given one, copying the enum util through
   * getNewCopy so the two beans do not share it; nothing else is set on the new bean. The argument
   * must be a BPointBean, or the cast fails.
   */
  private final BPointBean copyPointBean(BComponent newPoint)
  {
    BPointBean oldEnum = (BPointBean) newPoint;
    BPointBean newAvgPointLink = new BPointBean();
    newAvgPointLink.setInternalTypeOfObject(oldEnum.getInternalTypeOfObject());
    newAvgPointLink.setPointCategoryType(oldEnum.getPointCategoryType());
    newAvgPointLink.setInternalUnitName(oldEnum.getInternalUnitName());
    newAvgPointLink.setEnumUtil(oldEnum.getEnumUtil().getNewCopy());
    newAvgPointLink.setPointValue(oldEnum.getPointValue());
    return newAvgPointLink;
  }

  /**
   * Exposes each selected point-table row as a new network object with a freshly generated name
   * and id; rows without a point subject are skipped.
   */
  private final void createNetworkObjects()
  {
    try
    {

      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);
        ((BIMacro) application).isInEngineeringMode(
          BLogicModifiedEnum.xl10_AdditionOfBlock, (IDeviceMode) spyderDevice);
      }
    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    int rows[] = pointTable.getSelection().getRows();
    int modelRow = -1;
    Object pointLabel = null;
    BIOPointInterface pointObjectArr[] = null;
    BIOPointInterface pointObj = null;
    BIOPointInterface objectConfigArr[] = null;
    BPointBean objectConfig;
    Class cls;
    Array retargs;
    for (int i = 0; i < rows.length; i++)
    {
      modelRow = rows[i];
      pointLabel = pointTable.getModel().getSubject(modelRow);
      if (integerArrayClass == null)
      {
        cls = BInteger.class;
        integerArrayClass = cls;
      }
      else
      {
        cls = integerArrayClass;
      }
      // A new retargs for each row keeps one row's result code from being read for the next row.
      retargs = new Array(cls);
      if (pointLabel == null || !(pointLabel instanceof BIOPointInterface))
      {
        continue;
      }

      pointObj = (BIOPointInterface) pointLabel;
      BUtilityClass.customLease((BComponent) pointObj, 2);
      objectConfig = (BPointBean) niManager.getObjectConfiguration(
        application, null, pointObj);
      // The name and id are generated before creation, from the object type tag in the
      // configuration.
      assignObjectNameAndId(objectConfig,
        BBacnetObjectType.tag(objectConfig.getObjectType()), null);

      objectConfigArr = new BIOPointInterface[]
      {
        (BIOPointInterface) objectConfig
      };
      pointObjectArr = new BIOPointInterface[]
      {
        pointObj
      };

      // IO points are registered through ioCreated and get their terminal entry replaced; they get
      // a network object from createNetworkObject only while counter is nonzero.
      if(BUtilityClass.isPointIOType(((BIOPointInterface)pointLabel).getInternalTypeOfObject()))
      {
        niManager.ioCreated((BIOPointInterface) pointLabel, objectConfig, application, null);
        ISpyderDevice spyderDevice = application.getSpyder();
        if(spyderDevice != null)
        {
          BTerminalDetails terminalDetails = spyderDevice.getTerminalDetails();
          String terminalDisplayName = ((BComponent)pointLabel).getName();
          if (terminalDetails.get(terminalDisplayName) != null)
            terminalDetails.deleteIOTerminal(terminalDisplayName);
          terminalDetails.addIOTerminal((BIOPointInterface)pointLabel);
        }
        
        if (counter != 0)
          niManager.createNetworkObject(application, objectConfigArr, 
              new BIOPointInterface[]{pointObj}, 
              retargs);
      }
      else
      {
      niManager.createNetworkObject(application, objectConfigArr, pointObjectArr, 
          retargs);
      }
      ((ApplicationObjectModel) objectTree.getTreeTableModel()).applicationModified();
      // After each row the tree is refreshed, and if the first returned code counts as a warning,
      // its error text is shown.
      Object responseArr[] = retargs.trim();
      if (retargs.size() > 0
        && BUtilityClass.isErrorCodeWarning(((BInteger) responseArr[0]).getInt()))

      {
        BDialog.error(pointTable, texts[16],
          BUtilityClass.getErrorString(((BInteger) responseArr[0]).getInt()));
      }
    }

    pointTable.refreshTable( 0);

  }

  /**
   * Gives the configuration a unique object name for its type within rootApplication, plus a
   * generated id; nextId is passed through to the generator. A warning code from the generator is
   * only logged, and the id is set either way.
   */
  private final void assignObjectNameAndId(BPointBean objectConfig, String objectType,
    BInteger nextId)
  {
    Class cls;
    if (integerArrayClass == null)
    {
      cls = BInteger.class;
      integerArrayClass = cls;
    }
    else
    {
      cls = integerArrayClass;
    }
    String objName = null;
    Array retargs = new Array(cls);
    objName = BacnetSpyderUtil.generateUniqueNameForObject(rootApplication, null, 
      objectType);
    objectConfig.setObjectName(objName);
    int NewObjectId = BacnetSpyderUtil.generateObjectId(rootApplication, BBacnetObjectType.make(
      (objectConfig).getObjectType()), nextId, retargs);
    if (retargs.size() != 0 && BUtilityClass.isErrorCodeWarning(((BInteger) 
      retargs.get(0)).getInt()))
    {

      BUtilityClass.LOG.trace(BUtilityClass.getErrorString(((BInteger) 
          retargs.get(0)).getInt()));

      retargs.clear();
    }

    objectConfig.setObjectId(NewObjectId);
  }

  /**
   * Opens the point dialog for the single selected table row after the transfer check; a row
   * without a point does nothing. The table is refreshed once the dialog object has been created.
   */
  private final void openPointDialog(BWidget ownerWidget)
  {
    
    try
    {

      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);

      }

    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    int row =  pointTable.getSelection().getRow();
    Object point = pointTable.getModel().getSubject(row);
    if (point == null || !(point instanceof BIOPointInterface))
    {
      return;
    }

    BIOPointInterface pointObject = (BIOPointInterface) point;
    BUtilityClass.customLease((BComponent)pointObject, 2);
    BSpyderXL10PointDialogUI xl10Dialog = new BSpyderXL10PointDialogUI(pointObject,
      ownerWidget);
    pointTable.refreshTable( 0);
  }

  /**
   * Hides every selected point after a single confirmation, and goes ahead only when the dialog
   * returns 1. The selected rows are read before the question is asked.
   */
  private final void hidePoints(BWidget ownerWidget)
  {
    try
    {

      if (this.spyderDevice != null)
      {
        BUtilityClass.isDownloadOrUploadInProgress((BComponent) spyderDevice);
        ((BIMacro) application).isInEngineeringMode(
          BLogicModifiedEnum.xl10_RemovalOfBlock, (IDeviceMode) spyderDevice);

      }
    }
    catch (LocalizableRuntimeException ex)
    {
      BDialog.error(pointTable, texts[16], ex.getMessage());
      return;
    }

    int rows[] = pointTable.getSelection().getRows();
    int modelRow = -1;
    int btnSelected = 0;
    btnSelected = BDialog.open(ownerWidget, texts[40], texts[39],
      3, BDialog.WARNING_ICON);
    if (btnSelected != 1)
    {
      return;
    }

    Object pointLabel = null;
    BIOPointInterface pointObj = null;
    for (int i = 0; i < rows.length; i++)
    {
      modelRow = rows[i];
      pointLabel = pointTable.getModel().getSubject(modelRow);
      if (pointLabel == null || !(pointLabel instanceof BIOPointInterface))
      {
        continue;
      }
      pointObj = (BIOPointInterface) pointLabel;
      BComponent parent = (BComponent) ((BComponent) pointObj).getParent();


      // Constant points get a texts[41] status child and are removed from their parent; with
      // counter zero that is all, and otherwise they are also passed to hideNetworkObjectPoint.
      if (pointObj.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_constant)
      {
        ((BComponent) pointObj).add(texts[41], new BStatusNumeric());
        parent.remove((BComponent) pointObj);
        if (counter == 0)
        {
          continue;
        }
      }

      rootApplication.getApplicationManager().hideNetworkObjectPoint(pointObj);
    }


    // The table is refreshed and the logic marked modified once, after all rows have been handled.
    pointTable.refreshTable( 0);
    ((BIMacro) application).logicModified(BLogicModifiedEnum.xl10_RemovalOfBlock,
      (IDeviceMode) spyderDevice);

  }

  /**
   * A network object answers for itself. A point, or an ord that resolves to one, answers through
   * the first backing network object the NI manager finds; no backing object, or any other kind of
   * value, counts as not exposable.
   */
  private final boolean isExposable(BValue objectVal)
  {
    BIOPointInterface pointObj = null;
    if (objectVal instanceof IBACnetNwObject)
    {
      return ((IBACnetNwObject) objectVal).canObjectBeExposed();
    }
    else if (objectVal instanceof BOrd)
    {
      BOrd pointOrd = (BOrd) objectVal;
      pointObj = (BIOPointInterface) pointOrd.resolve(((BComponent) rootApplication).
        getComponentSpace()).get();
    }
    else
    if (objectVal instanceof BIOPointInterface)
    {
      pointObj = (BIOPointInterface) objectVal;
    }

    if (pointObj != null)
    {
      INetworkObject nwObjArr[] = niManager.getBackendNetworkObject(rootApplication, null, 
        pointObj);
      if (nwObjArr != null && nwObjArr.length > 0 && nwObjArr[0] != null)
        return ((IBACnetNwObject) nwObjArr[0]).canObjectBeExposed();
      else
        return false;
    }
    else
    {
      return false;
    }
  }

  /**
   * Only a BACnet network object can be removed, and it decides that itself; every other value
   * gives false.
   */
  private final boolean isRemovable(BValue objectVal)
  {
    if (objectVal instanceof IBACnetNwObject)

    {
      return ((IBACnetNwObject) objectVal).canObjectBeRemoved();
    }
    else
    {
      return false;
    }
  }

  /**
   * Same rule for editing: only a BACnet network object decides, and every other value gives
   * false.
   */
  private final boolean isEditable(BValue objectVal)
  {
    if (objectVal instanceof IBACnetNwObject)
    {
      return ((IBACnetNwObject) objectVal).canObjectBeEdited();
    }
    else
    {
      return false;
    }
  }

  /* -- Updating theView on Device mode Change -- */

  public BToolBar getViewToolBar()
  {
    // The device toolbar is used only when a device exists; otherwise the view has no toolbar.
    if (deviceExists)
    {
      return spyderDevice.getCommonViewToolBarObject().getViewToolBar(this, null);
    }
    else
    {
      return null;
    }
  }

  /**
   * Forwards the events registered in doLoadValue to the parent view's overload, together with the
   * device and the title widgets, so that mode changes update the title area.
   */
  public void handleComponentEvent(BComponentEvent event)
  {
    super.handleComponentEvent(event, spyderDevice, titleLabel, statusLabel, imageLabel,
      image);
  }

  /**
   * Fetches the resource manager again from the root application after validation and leases it.
   */
  public void validateComplete()
  {
    resourceManager = rootApplication.getResourceManagerObject();
    BUtilityClass.customLease((BComponent) resourceManager, 2);

  }

  // Accessors used by the view's helper classes
  static final void invokeAddPoint(BBacnetObjectManagerView view)
  {
    // These static bridges let helper classes in this package reach the private actions.
    view.addPoint();
  }

  static final void invokeShowProgressDialog(BBacnetObjectManagerView view)
  {
    view.showProgressDialog();
  }

  static final void invokeOpenMandatoryObjectsDialog(BBacnetObjectManagerView view)
  {
    view.openMandatoryObjectsDialog();
  }

  static final boolean invokeIsRemovable(BBacnetObjectManagerView view, BValue objectVal)
  {
    return view.isRemovable(objectVal);
  }

  static final boolean invokeIsEditable(BBacnetObjectManagerView view, BValue objectVal)
  {
    return view.isEditable(objectVal);
  }

  static final boolean invokeIsExposable(BBacnetObjectManagerView view, BValue objectVal)
  {
    return view.isExposable(objectVal);
  }

  static final BObject[] invokeGetSelectedObjects(BBacnetObjectManagerView view)
  {
    return view.getSelectedObjects();
  }

  static ISpyderDevice getSpyderDevice(BBacnetObjectManagerView view)
  {
    // Null until doLoadValue finds a device.
    return view.spyderDevice;
  }

  static final void invokeCreateObject(BBacnetObjectManagerView view)
  {
    view.createObject();
  }

  static final void invokeEditObject(BBacnetObjectManagerView view)
  {
    view.editObject();
  }

  static final void invokeRemoveObjects(BBacnetObjectManagerView view)
  {
    view.removeObjects();
  }

  static final void invokeCreateNetworkObjects(BBacnetObjectManagerView view)
  {
    view.createNetworkObjects();
  }

  static final void invokeOpenPointDialog(BBacnetObjectManagerView view, BWidget ownerWidget)
  {
    view.openPointDialog(ownerWidget);
  }

  static final void invokeHidePoints(BBacnetObjectManagerView view, BWidget ownerWidget)
  {
    view.hidePoints(ownerWidget);
  }

  /**
   * Loads a class by name. With isIncludeArrayClass false, the component type is returned instead,
   * so an array name such as [Ljava.lang.String; yields String and a non-array name yields null. A
   * missing class becomes a NoClassDefFoundError with the same message.
   */
  static Class loadClass(String name, boolean isIncludeArrayClass)
  {
    try
    {
      Class cls = Class.forName(name);
      if (!isIncludeArrayClass)
      {
        cls = cls.getComponentType();

      }

      return cls;
    }
    catch (ClassNotFoundException x)
    {
      String msg = x.getMessage();
      throw new NoClassDefFoundError(msg);

    }

  }

  /**
   * Puts every field in its starting state and builds the widgets; the constructor must call it
   * before any layout, because the panes, tree and table are created here. Button captions come
   * from texts, and the properties caption goes through the lexicon.
   */
  private final void initFields()
  {
    reloadPending = false;
    hasLoadError = false;
    rootApplication = null;
    application = null;
    validator = null;
    configCache = new HashMap();
    deviceExists = false;
    networkExists = false;
    resourceManagerCheckEnabled = false;
    resourceManager = null;
    niManager = null;


    treePane = new BEdgePane();
    tablePane = new BEdgePane();
    mainSplit = new BSplitPane(BOrientation.vertical, 50D);
    // Left null so that the first successful doLoadValue builds the title split.
    titleSplit = null;
    // buttons
    createObjectButton = new BButton(texts[14]);
    advancedButton = new BButton(texts[10]);
    addPointButton = new BButton(texts[8]);
    mandatoryObjectsButton = new BButton(texts[9]);
    hidePointsButton = new BButton(texts[7]);
    propertiesButton = new BButton(lx.getText(texts[11]));
    moveButton = new BButton(texts[12]);
    copyButton = new BButton(texts[13]);
    removeTableButton = new BButton(texts[6]);
    objectTree = new BTreeTable();
    pointTable = new BSoftwarePointTable();
    titleLabel = new BLabel();
    statusLabel = new BLabel();
    imageLabel = new BLabel();
    image = BImage.make(BOrd.make(texts[4]));
    spyderDevice = null;
  }

  /**
   * Lays the tree out above the table, starts the three table buttons disabled, and hands this
   * view to the controllers, the renderer and the subscribers that turn widget events into
   * actions.
   */
  public BBacnetObjectManagerView()
  {
    super();
    initFields();
    mainSplit.setWidget1(treePane);
    mainSplit.setWidget2(tablePane);
    BWidget objectTreeHeader = createHeaderLabel(texts[23]);
    treePane.setTop(objectTreeHeader);
    treePane.setCenter(objectTree);
    treePane.setBottom(createTreeButtonPane());
    mainSplit.setWidget1(treePane);
    BWidget qsTableHeader = createHeaderLabel(texts[22]);
    tablePane.setTop(qsTableHeader);
    tablePane.setCenter(pointTable);
    tablePane.setBottom(createButtonBar(new BButton[]
    {
      moveButton, copyButton, removeTableButton
    }));
    moveButton.setEnabled(false);
    copyButton.setEnabled(false);
    removeTableButton.setEnabled(false);
    mainSplit.setWidget2(tablePane);
    objectTree.setController(new ObjectManagerTreeTableController(this));
    pointTable.setController(new TableController());
    objectTree.setCellRenderer(new ObjectManagerTreeCellRenderer(this));
    new ObjectManagerAddPointSubscriber(this).subscribe(mandatoryObjectsButton);
    new ObjectManagerProgressDialogSubscriber(this).subscribe(propertiesButton);
    new ObjectManagerMandatoryObjectsSubscriber(this).subscribe(hidePointsButton);
    new ObjectManagerDragSubscriber(this).subscribe(objectTree);
    new ObjectManagerCreateObjectSubscriber(this).subscribe(createObjectButton);
    new ObjectManagerEditObjectSubscriber(this).subscribe(advancedButton);
    new ObjectManagerRemoveObjectsSubscriber(this).subscribe(addPointButton);
    new ObjectManagerCreateNetworkObjectsSubscriber(this).subscribe(moveButton);
    new ObjectViewActionSubscriber(this).subscribe(copyButton);
    new ObjectViewCommandSubscriber(this).subscribe(removeTableButton);
    new ObjectManagerSelectionSubscriber(this).subscribe(pointTable);
    // Counts the views built while BNetworkObject.toggleEnabled is set; the count is static and is
    // only ever incremented here.
    if (BNetworkObject.toggleEnabled)
      counter++;
  }

  // Decodes the obfuscated entries of the string table
  private static char[] decodeChars(String s)
  { 
    // Input of two or more characters comes back unchanged, and only a single character is XORed
    // with 32. The loop body runs once, because a zero length has already returned.
    char temp[] = s.toCharArray();
    if (temp.length == 0) return temp;
    int length;
    do
    {
      length = temp.length;
      if (length >= 2)
        return temp;
    }
    while (length == 0);

    temp[0] ^= 32;
    return temp;
  }

  /**
   * XORs each character in place with a key picked by its position modulo 5, so positions 0, 5 and
   * 10 share one key. Because XOR undoes itself, running the same keys over the result gives the
   * input back. The result is interned, so equal entries share one String.
   */
  private static String decodeString(char dcrypt[])
  {
    int length = dcrypt.length;
    int i = 0;
    while (i < length)
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 123;
        break;

      case 1:
        key = 55;
        break;

      case 2:
        key = 72;
        break;

      case 3:
        key = 10;
        break;

      default:
        key = 32;
        break;
      }
      dcrypt[i] = (char) (dcrypt[i] ^ key);
      i++;
    }
    return new String(dcrypt).intern();
  } 
}
