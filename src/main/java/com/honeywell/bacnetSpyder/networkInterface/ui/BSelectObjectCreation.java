/*
 * Modal dialog for creating one network object, chosen with two radio groups of three buttons
 * each. showDialog maps the selected pair to a point type (nvi, nvo or nci by point row) and a
 * BACnet object type number (2, 5 or 19 by object row). It then generates a unique name and object
 * id, reports any id error, fetches a default bean from the object manager, fills it in and passes
 * it to the advanced dialog. Unless the user cancels there, save creates the network object. The
 * constructor builds the layout and opens the dialog itself; button clicks reach this class
 * through SelectObjectCreationButtonSubscriber.
 */
package com.honeywell.bacnetSpyder.networkInterface.ui;

import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.BSpyderAdvancedDialog;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;

import java.util.HashMap;
import java.util.Map;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.sys.BInteger;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.util.Array;

public class BSelectObjectCreation extends BDialog
{
////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

public static final Type TYPE = Sys.loadType(BSelectObjectCreation.class);

/**
 * @return This component's Type.
 */
public Type getType() { return TYPE; }

/**
 * Each toggle group keeps only one of its three radio buttons selected at a time.
 */
ToggleCommandGroup objectTypeGroup;
ToggleCommandGroup pointTypeGroup; 

BButton okButton;
BButton cancelButton;

/**
 * One subscriber instance handles both the OK and Cancel buttons.
 */
SelectObjectCreationButtonSubscriber buttonSubscriber;

protected BGridPane dlgGridPane;
protected BBorderPane objectBorderPane; //Object Types
protected BBorderPane pointBorderPane; //Point Types
protected BBorderPane compBorderPane;

/**
 * Index order matters: showDialog reads the object row as the type number and the point row as the
 * point type.
 */
protected BRadioButton[] rbtnObjectType; //Object Types
protected BRadioButton[] rbtnPointType; //Point Types

protected BButton btnOkButton; //Okay button
protected BButton btnCancelButton; //Cancel button

/**
 * The macro passed to the constructor, cast to BIApplication.
 */
BIApplication application;

BTreeTable treeTable;

BWidget owner;

public void showDialog()
{
	// The object type number; it stays 2 for object row 0 and becomes 5 or 19 for rows 1 and 2.
	// For example, object row 1 with point row 2 gives xl10_nci and 5.
	int nm = 2;	
	BXL10NextGenPointType xl10ObjectType = null;		

	// Collects BInteger error codes from generateObjectId.
	Array error = new Array(BInteger.class);

	if(rbtnObjectType[0].isSelected() && rbtnPointType[0].isSelected())   // Analog Value
	{		
		xl10ObjectType = BXL10NextGenPointType.xl10_nvi;
	}		
	else if(rbtnObjectType[0].isSelected() && rbtnPointType[1].isSelected())
	{		
		xl10ObjectType = BXL10NextGenPointType.xl10_nvo;
	}		
	else if(rbtnObjectType[0].isSelected() && rbtnPointType[2].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nci;
	}
	else if(rbtnObjectType[1].isSelected() && rbtnPointType[0].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nvi;
		nm = 5;
	}
	else if(rbtnObjectType[1].isSelected() && rbtnPointType[1].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nvo;
		nm = 5;
	}
	else if(rbtnObjectType[1].isSelected() && rbtnPointType[2].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nci;
		nm = 5;
	}
	else if(rbtnObjectType[2].isSelected() && rbtnPointType[0].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nvi;
		nm = 19;
	}
	else if(rbtnObjectType[2].isSelected() && rbtnPointType[1].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nvo;
		nm = 19;
	}
	else if(rbtnObjectType[2].isSelected() && rbtnPointType[2].isSelected())
	{
		xl10ObjectType = BXL10NextGenPointType.xl10_nci;
		nm = 19;
	}

	// The unique name is based on the tag of the chosen object type.
	String objectName = BacnetSpyderUtil.generateUniqueNameForObject(application,BBacnetObjectType.make(nm), BBacnetObjectType.make(nm).getTag());
	int objectId = BacnetSpyderUtil.generateObjectId(application, BBacnetObjectType.make(nm) , null, error);
	// Only the first collected code is looked at.
	Object[] errs = error.trim();
	if(error.size() > 0)
	{
		// The error is shown with title entry 16; a code that counts as a warning lets creation
		// continue, and any other code stops here.
		BDialog.error(owner,strings[16],BUtilityClass.getErrorString(((BInteger)errs[0]).getInt()));
		if(!BUtilityClass.isErrorCodeWarning(((BInteger)errs[0]).getInt()))
			return;
	}


	// Starts from the manager's default configuration for the chosen point type.
	BPointBean pointConfig = (BPointBean)objectManager.getObjectConfiguration(application, xl10ObjectType, null);

	// Only type 5 gets a category and unit, taken from entries 13 and 14.
	if(nm==5)
	{
		pointConfig.setPointCategoryType(strings[13]);
		pointConfig.setInternalUnitName(strings[14]);
	}

	// The proposed type takes the raw number, while the object type takes the ordinal of the
	// matching BBacnetObjectType.
	pointConfig.setProposedObjectType(nm);
	pointConfig.setObjectType(BBacnetObjectType.make(nm).getOrdinal());
	pointConfig.setObjectName(objectName);
	pointConfig.setObjectId(objectId);
	
	Map map = new HashMap();
	// The same key, entry 12, is used to pass the bean in and to read it back.
	map.put( strings[12], pointConfig);
	BSpyderAdvancedDialog advanced = new BSpyderAdvancedDialog(owner, application, map, true, null);

	// After a cancel nothing is saved; otherwise the bean is taken back out of the map, so
	// whatever the editor left under the key is what gets saved.
	if( !advanced.hasUserCancelled() )
	{
		BPointBean editedPoint = (BPointBean)map.get( strings[12]);
		save(editedPoint);
	}
}

/**
 * Wraps the single point in a one-element array, because createNetworkObject takes an array.
 */
public void save(BPointBean point)
{
	BIOPointInterface[] selectedPoint = new BIOPointInterface[1];
	selectedPoint[0] = point;
	objectManager.createNetworkObject(application, selectedPoint, null, new Array());

}

   /**
    * Entries by use: 0 Cancel label and key, 1 OK key, 2 and 10 group titles, 3/4/7 object labels,
    * 5/8/11 point labels, 6 OK label, 9 title, 12 map key, 13/14 category and unit, 16 error
    * title.
    */
   private static final String[] strings = {
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
	toText(toChars("")),
  };


/**
 * Created in initFields and shared by showDialog and save.
 */
BBACnetObjectManager objectManager;

/**
 * The full constructor calls this before assigning application, treeTable and owner; calling it
 * afterwards would set them back to null.
 */
private final void initFields()
{
    //Initialize all fields herein
    buttonSubscriber = null;
    application = null;
    treeTable = null;
	owner = null;
	objectManager = new BBACnetObjectManager();

}

public BSelectObjectCreation()
{
    initFields();
}

/**
 * mac must be a BIApplication, or the cast below throws ClassCastException.
 */
public BSelectObjectCreation(BIMacro mac, BTreeTable tTable, BWidget parent)
{    
    // Title is text entry 9; true makes the dialog modal.
    super(parent, strings[9], true);
	initFields();
      application = (BIApplication) mac;
      treeTable = tTable;
      owner = parent;

        //add content to the dialog here 
	    objectBorderPane = new BBorderPane();
	    pointBorderPane = new BBorderPane();
    
	    rbtnObjectType = new BRadioButton[3];
	    rbtnPointType = new BRadioButton[3];

			objectTypeGroup = new ToggleCommandGroup();
			pointTypeGroup = new ToggleCommandGroup();

			// Row 0 of each group starts selected, so by default showDialog picks xl10_nvi with
			// type 2.
			rbtnObjectType[0] = new BRadioButton(objectTypeGroup, strings[4], true);
			rbtnObjectType[1] = new BRadioButton(objectTypeGroup, strings[7], false);
			rbtnObjectType[2] = new BRadioButton(objectTypeGroup, strings[3], false);

			rbtnPointType[0] = new BRadioButton(pointTypeGroup, strings[11], true);
			rbtnPointType[1] = new BRadioButton(pointTypeGroup, strings[5], false);
			rbtnPointType[2] = new BRadioButton(pointTypeGroup, strings[8], false);
     
	    BWidget[] objectWgts = {rbtnObjectType[0], rbtnObjectType[1], rbtnObjectType[2]};
	    BWidget[] pointWgts = {rbtnPointType[0], rbtnPointType[1], rbtnPointType[2]};

	    // One-column grids stack each group's buttons vertically.
	    BGridPane objGridPane = new BGridPane(1, objectWgts);
	    BGridPane pointGridPane = new BGridPane(1, pointWgts);

	    objGridPane.setHalign(BHalign.center);
	    pointGridPane.setHalign(BHalign.center);

	    objectBorderPane = new BBorderPane(objGridPane, strings[2]);
	    pointBorderPane = new BBorderPane(pointGridPane, strings[10]);

	    okButton = new BButton(strings[6]) ;
	    cancelButton = new BButton(strings[0]);
	    BWidget[] buttons = {okButton, cancelButton};

	    BFlowPane flowSPane = new BFlowPane(
					BHalign.right, 15,
					15);
	    flowSPane.add(strings[1], okButton);
	    flowSPane.add(strings[0], cancelButton);
	    
	    flowSPane.doLayout(buttons);

	    // The object group sits on top, the point group in the center, and the buttons at the
	    // bottom.
	    BEdgePane centerEdgePane = new BEdgePane();
	    centerEdgePane.setCenter(pointBorderPane);
	    centerEdgePane.setTop(objectBorderPane);
	    centerEdgePane.setBottom(flowSPane);

	    BBorderPane wgtCompPane = new BBorderPane(centerEdgePane);

		buttonSubscriber = new SelectObjectCreationButtonSubscriber(this);

	    buttonSubscriber.subscribe(okButton);
	    buttonSubscriber.subscribe(cancelButton);
        setContent(wgtCompPane);
		setBoundsCenteredOnOwner();

        // Opening happens here, so building the dialog also shows it, with explicit bounds of
        // 380x285 at 220,90.
        open(220, 90, 380, 285);		
}
/**
 * Only a one-character input has its single char XORed with 0x16 before toText runs; longer inputs
 * pass through unchanged.
 */
private static char[] toChars(String s)
{
   char[] chars = s.toCharArray();
   if (chars.length == 1)
      chars[0] ^= 0x16;
   return chars;
}


// XOR-decodes an entry of the string table
private static String toText(char[] chars)
{
    
    // The key repeats every five positions by index: 0x4b, 0x79, 0x3f, 0x79, 0x16.
    for(int i=0, len=chars.length; i<len; i++)
         
         chars[i] ^=  i % 5 ==  0 ? 0x4b : 
                      i % 5 ==  1 ? 0x79 : 
                      i % 5 ==  2 ? 0x3f : 
                      i % 5 ==  3 ? 0x79 : 
                      0x16;
               
   return new String(chars).intern();
 }
}
