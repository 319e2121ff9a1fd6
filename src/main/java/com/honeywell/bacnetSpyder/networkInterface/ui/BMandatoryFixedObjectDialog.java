/*
 * Shows an application's mandatory objects in a modal tree-table dialog and opens the advanced
 * point editor for the chosen row. The constructor builds the widgets, lays them out, and installs
 * the table model, controller, renderer and three subscribers, each of which is given this dialog.
 * Package helpers reach the private state through the static methods getTreeTable, getFirstButton
 * and triggerOpenFixedObject. Opening a row reads its name and ordinal, builds a point bean from
 * the model's mandatory and fixed-object XML, and hands it to the advanced dialog. Labels, the
 * title, the icon ord and the editor's map key all come from a static string table that is decoded
 * when the class loads.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.xl10Controller.BBACnetFixedObjectGenerator;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderAdvancedDialog;
import com.honeywell.honeywellXL10NextGen.xl10Controller.controllerInfo.ModelInfo;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BOrientation;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.ui.text.commands.WordWrap;
import javax.baja.ui.treetable.BTreeTable;

public class BMandatoryFixedObjectDialog extends BDialog
{
  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(BMandatoryFixedObjectDialog.class);

  /**
   * @return This component's Type.
   */
  public Type getType() { return TYPE; }


  /**
   * Starts disabled in layoutContent, is subscribed to the open handler, and is exposed to package
   * helpers through getFirstButton.
   */
  private BButton                firstButton;

  /**
   * Subscribed to FixedObjectDialogCloseSubscriber in layoutContent.
   */
  private BButton                secondButton;
  private BEdgePane              edgePane;
  /**
   * Feeds the tree model, and its ModelInfo supplies the two XML names the generator needs.
   */
  private BIApplication          application;
  private BTreeTable             treeTable;
  /**
   * The parent widget, kept so the advanced dialog opens over it.
   */
  private BWidget                owner;

  /**
   * Must run before layoutContent, which uses all four of these fields; the constructor keeps that
   * order.
   */
  private void initWidgets()
  {
    firstButton = new BButton(strings[0]);
    secondButton = new BButton(strings[1]);
    edgePane = new BEdgePane();
    treeTable = new BTreeTable();
  }

  /**
   * The icon ord is entry 3 of the string table.
   */
  public BIcon getIcon()
  {
    return BIcon.make(BOrd.make(strings[3]));
  }

  /**
   * Resizing is turned off and the size fixed before centering, so the centering uses the final
   * bounds; open() comes last so the dialog appears only once its bounds are set.
   */
  public void openDialog()
  {
    setResizable(false);
    setScreenSizeToPreferredSize();
    setBoundsCenteredOnOwner();
    open();
  }

  /**
   * Buttons are added in array order, right-aligned with 5-pixel gaps, padded by 5 pixels, then
   * placed in a 600x40 canvas so the row is as wide as the 600-pixel table.
   */
  private BWidget buildButtonPane(BButton[] buttons)
  {
    BFlowPane buttonPane = new BFlowPane(BHalign.right, 5, 5);
    for(int i=0; i<buttons.length; i++)
    {
          buttonPane.add(null, buttons[i]);
    }
    final BCanvasPane canvasPane = new BCanvasPane();
    canvasPane.setViewSize(BSize.make(600, 40));
    canvasPane.setHalign(BHalign.right);
    canvasPane.add(null, new BBorderPane(buttonPane, BInsets.make(5)));
    return canvasPane;    
  }
  private void layoutContent()
  {    
    // The table's size sets the dialog's preferred size, which openDialog applies to the screen
    // size.
    treeTable.setSize(600, 270);
    edgePane.setCenter(new BBorderPane(treeTable, 5, 5, 5, 5));
    // A horizontal split with a fixed divider: the info label goes on the left and the buttons on
    // the right.
    BSplitPane bottomSplitPane = new BSplitPane(BOrientation.horizontal, 40.0);
    bottomSplitPane.setMoveableDivider(false);
    BLabel infoLabel = new BLabel();
	 // Text entry 5 is wrapped at 30 characters so it fits the narrow left side.
	 infoLabel.setText(WordWrap.wrap(strings[5], 30));
    infoLabel.setValign(BValign.center);
    infoLabel.setHalign(BHalign.left);
    bottomSplitPane.setWidget1(new BBorderPane(infoLabel, 0, 5, 0, 5));
    bottomSplitPane.setWidget2(buildButtonPane(new BButton[]{firstButton, secondButton}));
    edgePane.setBottom(bottomSplitPane);
  
    treeTable.setModel(new MandatoryObjectTreeModel(this, application));
    
    // The first button is disabled here; the controller and subscribers installed below are each
    // given this dialog.
    firstButton.setEnabled(false);
    treeTable.setController(new FixedObjectDialogTreeTableController(this));
    treeTable.setCellRenderer(new FixedObjectDialogTreeCellRenderer(this));
    
    // Wiring: the first button opens the editor, the second button closes the dialog, and table
    // selection goes to the selection subscriber.
    new FixedObjectDialogOpenSubscriber(this).subscribe(firstButton);
    new FixedObjectDialogCloseSubscriber(this).subscribe(secondButton);
    new FixedObjectDialogSelectionSubscriber(this).subscribe(treeTable);
        
  }
  
  private final void openFixedObjectDialog()
  {
    // we should get the selection
    int selectedRow = treeTable.getSelection().getRow();
    // A row of -1 means nothing is selected, and the method does nothing.
    if(-1 != selectedRow)
    {
      String propType = "";
      String objName = "";
      String propOrdinal="";
      Map objectMap = new HashMap();
      
      // Column 2 holds the ordinal and column 0 holds the object name.
      propOrdinal= treeTable.getTreeTableModel().getValueAt(selectedRow, 2).toString();
    
      // an empty ordinal cell belongs to the row above it
      if(propOrdinal.length()<=0)
      {
        // For example, if row 4 is selected and its ordinal cell is empty, both the ordinal and
        // the name are read from row 3.
        selectedRow-=1;
      
        propOrdinal= treeTable.getTreeTableModel().getValueAt(selectedRow, 2).toString();
               
      }
      
      // The name is read after any step back, so the name and the ordinal always come from the
      // same row.
      objName = treeTable.getTreeTableModel().getValueAt(selectedRow,0).toString();
      
    ModelInfo modelInfo = application.getModelInfo();
    // The generator is given both names, the mandatory-object XML first and the fixed-object XML
    // second.
    String xml = modelInfo.getMandatoryObjectXMLName();
    String xmlFixed = modelInfo.getFixedObjectXMLName();
    
    
      BBACnetFixedObjectGenerator fixedObjectGenerator = 
                new BBACnetFixedObjectGenerator(xml, xmlFixed);
      
         BPointBean cloneObject = (BPointBean)
                 fixedObjectGenerator.getPointBean(objName, propOrdinal);
       
         String propertyName="";
        
        
      // The advanced dialog finds the bean in the map under entry 4 of the string table.
      objectMap.put(strings[4], cloneObject);
      
      BSpyderAdvancedDialog advanced = new BSpyderAdvancedDialog(owner, application, objectMap, true, null);
    }
    
  }
  
  /**
   * Gives same-package helpers access to the private table.
   */
  static BTreeTable getTreeTable(final BMandatoryFixedObjectDialog d)
  {
    return d.treeTable;
  }
  
  /**
   * Builds no widgets; only the two-argument constructor creates and lays out the content.
   */
  public BMandatoryFixedObjectDialog(){}
  
  public BMandatoryFixedObjectDialog(BWidget parent, BIApplication application)
  {

    // Title is text entry 2; true makes the dialog modal.
    super(parent, strings[2], true);    
    this.application = application;
    owner = parent;
    initWidgets();
    layoutContent();
    setContent(edgePane);
  }

  /**
   * Lets the open-button subscriber run the private open logic.
   */
  final static void triggerOpenFixedObject(BMandatoryFixedObjectDialog dialog)
  {
    dialog.openFixedObjectDialog();
  }
  
  /**
   * Six entries, used as: 0 and 1 the button labels, 2 the title, 3 the icon ord, 4 the editor map
   * key, 5 the info text.
   */
  private static final String[] strings = {
	  toText(toChars("")),
	  toText(toChars("")),
	  toText(toChars("")),
	  toText(toChars("")),
	  toText(toChars("")),
	  toText(toChars("")),
  };
  
  static BButton getFirstButton(final BMandatoryFixedObjectDialog dialog)
  {
    return dialog.firstButton;
  }

/**
 * Only a one-character input has its single char XORed with 0x1e, before toText applies its own
 * key; longer inputs are returned unchanged.
 */
private static char[] toChars(String s) 
{
    char[] chars = s.toCharArray();
    if (chars.length == 1)
        chars[0] ^= 0x1e;
    return chars;
}
    // XOR-decodes an entry of the string table
    private static String toText(char[] chars) 
{
    // The key repeats every five positions by index (0x1b, 0x1a, 0x29, 0x7f, 0x1e), and the array
    // is changed in place; intern() makes equal results share one String instance.
    for(int i=0, len=chars.length; i<len; i++)
         chars[i] ^= i % 5 == 0 ? 0x1b :
         i % 5 == 1 ? 0x1a :
         i % 5 == 2 ? 0x29 :
         i % 5 == 3 ? 0x7f :
         0x1e;
         return new String(chars).intern();
}
}
