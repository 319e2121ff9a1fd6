/*
 * Builds the upper section of an advanced-properties dialog for one BACnet point and moves its
 * values between the widgets and a BPointBean. The constructor lays out fixed rows for object
 * name, field name, object type and instance in a two-column grid. addUpdateInterval,
 * includeProposedObjectType and includeCategoryUnits append optional rows, and loadGenericValues
 * fills them, so it expects the widgets it writes to exist already. Listener objects subscribed to
 * the widgets reach private state through the package-level static accessors near the end.
 * saveGenericValues copies selections back, validatePtBean checks them and defers to
 * BBACnetObjectManager, and the saved* fields hold the snapshot that resetCategoryUnitValues
 * restores.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.BNetworkInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalInputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkPhysicalOutputBean;
import com.honeywell.bacnetSpyder.networkInterface.BNetworkSetPtBean;
import com.honeywell.bacnetSpyder.networkInterface.BPointBean;
import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.bacnetSpyder.util.BacnetSpyderUtil;
import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.honeywellXL10NextGen.deviceModes.simulation.util.BHoneywellUtil;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFacetsViewer;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFloatTextField;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BStringTextField;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BXL10Dialog;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIApplication;
import com.honeywell.honeywellXL10NextGen.logicContainers.BIMacro;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Category;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.SpyderUnits;
import com.honeywell.honeywellXL10NextGen.networkInterface.units.Units;
import com.honeywell.honeywellXL10NextGen.points.BEnumUtil;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;
import com.honeywell.honeywellXL10NextGen.points.BXL10NextGenPointType;
import com.honeywell.honeywellXL10NextGen.points.ui.AdvDlgValidationError;
import com.honeywell.honeywellXL10NextGen.points.ui.BEnumRangeDialog;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BEnumDropDown;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BIntegerTextField;

import java.util.Iterator;
import java.util.Set;

import javax.baja.bacnet.enums.BBacnetObjectType;
import javax.baja.gx.BImage;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.units.BUnit;
import javax.baja.units.UnitException;
import javax.baja.util.Array;
import javax.baja.util.Lexicon;

/**
 * Niagara object whose TYPE is registered by the static initializer at the end; instances hold the
 * widget references together with the point and enumeration state those widgets edit.
 */
public class BAdvancedUI
    extends BObject
{
    
    /**
     * Filled once by Sys.loadType in the static initializer, after the string table is built;
     * getType returns it.
     */
    public static final Type TYPE;
    
    /**
     * Arguments to includeProposedObjectType that choose which radio buttons it lays out: 1 shows
     * AV and MSV, 2 shows AV and BV, 3 shows all three. Any other value lays out none of them,
     * though the row is still added.
     */
    public static final int AV_MSV_TYPE = 1;
    public static final int AV_BV_TYPE = 2;
    public static final int AV_BV_MSV_TYPE = 3;
    
    protected BLabel lblObjName;
    protected BLabel lblObjectFieldName;
    protected BLabel lblObjInstance;
    protected BLabel lblObjType;
    
    /**
     * The constructor caps input at 50 characters; validatePtBean later rejects an empty bean name
     * or one whose first character is listed in OBJECT_NAME_INVALID_FIRST_CHARS.
     */
    protected BStringTextField txtObjName;
    protected BStringTextField txtObjFieldName;
    /**
     * Declared as BTextField but built as a BIntegerTextField in the constructor;
     * loadGenericValues and handleProposedTypeChange write instance numbers into it as text.
     */
    protected BTextField txtObjInstance;
    protected BStringTextField txtObjType;
    /**
     * Stays null until addUpdateInterval runs; loadGenericValues writes it without a null check,
     * while disableFields checks first.
     */
    protected BIntegerTextField txtUpdateInterval;
    
    protected BLabel lblUpdateInterval;
    protected BLabel lblUpdateIntervalRange;
    protected BGridPane upperPane;
    /**
     * saveGenericValues writes nothing back unless this is true, and restoreProposedType acts only
     * while it is false.
     */
    protected boolean isObjConfigView;
    protected BLabel lblProposedType;
    protected BRadioButton rbProposedTypeAV;
    protected BRadioButton rbProposedTypeBV;
    protected BRadioButton rbProposedTypeMSV;
    /**
     * Snapshot of the three radio selections taken at the end of loadGenericValues;
     * restoreProposedType writes the one matching proposedType back when a type change is refused.
     */
    protected boolean preProposedTypeAV;
    protected boolean preProposedTypeBV;
    protected boolean preProposedTypeMSV;
    protected BFlowPane proposedTypePane;
    
    protected BIntegerTextField txtSndHrtBt;
    protected BIntegerTextField txtUpdateRate;
    protected BBorderPane gpuGrpBox;
    protected BRadioButton rbtnGpuTrue;
    protected BRadioButton rbtnGpuFalse;
    protected BRadioButton rbtnFDTrue;
    protected BRadioButton rbtnFDFalse;
    protected BFloatTextField txtSenDelta;
    
    protected BRadioButton rbtnSenTrue;
    protected BRadioButton rbtnSenFalse;
    protected BListDropDown ddLogicCmdPriority;
    protected ToggleCommandGroup tcgCommand;
    /**
     * Set by validatePtBean and then passed to BBACnetObjectManager.validate, so it always
     * reflects the most recent validation call.
     */
    private BIOPointInterface originalPoint;
    /**
     * Assigned by includeCategoryUnits; disableFields, openEnumDialog, handleProposedTypeChange
     * (which casts it to BIApplication) and validateWithManager all read it.
     */
    protected BIMacro objMacro;
    protected boolean isContentModified;
    /**
     * These three drop-downs stay null unless includeCategoryUnits builds them: objValueDW only
     * for binary-value nci points, the category and unit lists only for points that are not binary
     * values. The many null checks on them below follow from that.
     */
    protected BListDropDown objCategoriesList = null;
    protected BListDropDown objUnitsList = null;
    protected BListDropDown objValueDW = null;
    /**
     * The shared SpyderUnits instance fetched in initFields; every category, unit, range and
     * symbol lookup below goes through it.
     */
    private SpyderUnits spyderUnits=null ;
    /**
     * The bean's internal unit name captured by populateCategories; populateUnits later strips it
     * and uses it to preselect the matching unit entry.
     */
    protected String strInternalUnitName=null;
    /**
     * Image button placed beside the units drop-down by includeCategoryUnits, where a
     * FacetsButtonListener is subscribed to it.
     */
    public BButton btnInternalFacet=null;
    protected BFacetsViewer facetsViewer=null;
    protected BXL10Dialog facetDialog=null;
    protected BButton btnFacetOK=null;
    protected boolean blnBVMVFlag = false;
    
    /**
     * Builds a value drop-down for an enumeration unit. The fixed range from getEnumerationRange
     * is tried first and any exception there is only traced. When no range results, the custom
     * range from enumUtil is used instead and the lexicon argument is replaced by null before the
     * drop-down is made.
     */
    protected BEnumDropDown getDropDownForUnitOfEnumType( String unitSymbol,
        Lexicon lx )
    {
        BEnumRange enumRange = null;
        try
        {
            enumRange = getEnumerationRange( unitSymbol );
        }
        catch( Exception e )
        {
            BUtilityClass.LOG.trace( encodedStrings[ 58 ] );
        }
        if( enumRange == null )
        {
            enumRange = getEnumerationRangeForCustom( unitSymbol );
            lx = null;
        }
        return( new BEnumDropDown( enumRange, lx ) );
    }
    
    /**
     * Both lexicon and lx are set to BBacnetSpyder.lx in initFields; lexicon supplies label and
     * message text, while lx is handed to the enumeration drop-downs.
     */
    protected Lexicon lexicon;
    /**
     * Named custom enumerations plus a current selection. includeCategoryUnits takes it from the
     * bean, loadEnumFromFacets may replace it with one built from the point's facets,
     * getEnumerationRangeForCustom creates an empty one on demand, and saveGenericValues stores a
     * getNewCopy result into the bean.
     */
    private BEnumUtil enumUtil = null;
    /**
     * Unit that was selected before the latest change, starting empty. updateValueForUnit converts
     * the value out of this unit, and openEnumDialog reselects it when the enumeration dialog
     * changes nothing.
     */
    private String lastUnitName;
    /**
     * BACnet object type code loaded from the bean. handleProposedTypeChange compares each clicked
     * type with it to choose between a newly generated instance and originalObjectId, and
     * restoreProposedType uses it to pick which radio to restore.
     */
    private int proposedType;
    /**
     * Instance loaded from the bean, written back into txtObjInstance when the user returns to the
     * loaded proposed type.
     */
    private int originalObjectId;
    /**
     * Built by setEnumOrdinal, showEnumDropDown or updateValueForUnit, and swapped into valuePane
     * in place of floatValueField whenever the selected unit is an enumeration.
     */
    private BEnumDropDown enumDropDown;
    private BCheckBox invalidValueCheckBox;
    /**
     * Holds one child under the name at index 4; the code swaps floatValueField and enumDropDown
     * in and out with set, so the value row keeps a single slot.
     */
    private BCanvasPane valuePane;
    private BFloatTextField floatValueField;
    protected BLabel lblSymbol;
    
    protected BIOPointInterface pointType;
    protected Lexicon lx;
    protected BCanvasPane cPaneCKInvalid;
    protected BBACnetObjectManager objMgr;
    /**
     * Last value parsed by setEnumOrdinal; watchEnumDropDown copies it into savedOrdinal.
     */
    private double numericValue;
    /**
     * savedCategory, savedUnit, savedValue, savedInvalidChecked and savedOrdinal form the snapshot
     * taken while the widgets are filled; resetCategoryUnitValues writes them back and the static
     * accessors below expose them.
     */
    private String savedCategory;
    private String savedUnit;
    private String savedValue;
    private boolean savedInvalidChecked;
    /**
     * Set once the two binary choices at indexes 76 and 75 are added to objValueDW.
     * resetCategoryUnitValues restores objValueDW only then, because the invalid branch fills it
     * with a single disabled entry instead.
     */
    private boolean valueListAdded;
    private double savedOrdinal;
    protected BLabel lblSenDeltaUnit;
    
    /**
     * Class objects cached lazily: setLimits fills integerClass with BInteger.class, getUnitNames
     * fills stringClass with String.class, and the static initializer fills advancedUiClass.
     */
    static Class advancedUiClass;
    static Class integerClass;
    static Class stringClass;
    
    public Type getType()
    {
        return TYPE;
    }
    
    /**
     * Locks the controls that BBACnetObjectManager reports for this point. getFieldsToDisable
     * returns a component whose properties act as flags, and only their presence counts, never
     * their value. The property at index 106 locks every editable control listed and returns
     * early; otherwise the properties at indexes 110, 108, 105, 107, 104, 103 and 109 each lock
     * one control or the radio group. txtObjName and txtObjInstance are built by the constructor,
     * which is why they need no null checks.
     */
    public void disableFields( BIOPointInterface pointType, BIOPointInterface originalPoint )
    {
        BComponent controls = objMgr.getFieldsToDisable( this.objMacro, pointType,
            originalPoint );
        if( controls.getProperty( encodedStrings[ 106 ] ) != null )
        {
            txtObjName.setEnabled( false );
            txtObjInstance.setEnabled( false );
            if( objCategoriesList != null )
            {
                objCategoriesList.setEnabled( false );
            }
            if( objUnitsList != null )
            {
                objUnitsList.setEnabled( false );
            }
            if( objValueDW != null )
            {
                objValueDW.setEnabled( false );
            }
            if( floatValueField != null )
            {
                floatValueField.setEnabled( false );
            }
            if( rbProposedTypeAV != null )
            {
                rbProposedTypeAV.setEnabled( false );
            }
            if( rbProposedTypeBV != null )
            {
                rbProposedTypeBV.setEnabled( false );
            }
            if( rbProposedTypeMSV != null )
            {
                rbProposedTypeMSV.setEnabled( false );
            }
            if( txtSndHrtBt != null )
            {
                txtSndHrtBt.setEnabled( false );
            }
            if( txtUpdateInterval != null )
            {
                txtUpdateInterval.setEnabled( false );
            }
            if( rbtnFDTrue != null )
            {
                rbtnFDTrue.setEnabled( false );
            }
            if( rbtnFDFalse != null )
            {
                rbtnFDFalse.setEnabled( false );
            }
            if( rbtnGpuFalse != null )
            {
                rbtnGpuFalse.setEnabled( false );
            }
            if( rbtnGpuTrue != null )
            {
                rbtnGpuTrue.setEnabled( false );
            }
            if( txtSenDelta != null )
            {
                txtSenDelta.setEnabled( false );
            }
            if( rbtnSenFalse != null )
            {
                rbtnSenFalse.setEnabled( false );
            }
            if( rbtnSenTrue != null )
            {
                rbtnSenTrue.setEnabled( false );
            }
            if( txtUpdateRate != null )
            {
                txtUpdateRate.setEnabled( false );
            }
            if( invalidValueCheckBox != null )
            {
                invalidValueCheckBox.setEnabled( false );
            }
            if( txtSenDelta != null )
            {
                txtSenDelta.setEnabled( false );
            }
            return;
        }
        // Without the full lock, each flag below is tested on its own, so any mix of them can
        // apply.
        if( controls.getProperty( encodedStrings[ 110 ] ) != null )
        {
            txtObjName.setEnabled( false );
        }
        if( controls.getProperty( encodedStrings[ 108 ] ) != null )
        {
            txtObjInstance.setEnabled( false );
        }
        if( controls.getProperty( encodedStrings[ 105 ] ) != null )
        {
            if( objCategoriesList != null )
            {
                objCategoriesList.setEnabled( false );
            }
        }
        if( controls.getProperty( encodedStrings[ 107 ] ) != null )
        {
            if( objUnitsList != null )
            {
                objUnitsList.setEnabled( false );
            }
        }
        if( controls.getProperty( encodedStrings[ 104 ] ) != null )
        {
            if( ddLogicCmdPriority != null )
            {
                ddLogicCmdPriority.setEnabled( false );
            }
        }
        if( controls.getProperty( encodedStrings[ 103 ] ) != null )
        {
            if( rbProposedTypeAV != null )
            {
                rbProposedTypeAV.setEnabled( false );
            }
            if( rbProposedTypeBV != null )
            {
                rbProposedTypeBV.setEnabled( false );
            }
            if( rbProposedTypeMSV != null )
            {
                rbProposedTypeMSV.setEnabled( false );
            }
        }
        if( controls.getProperty( encodedStrings[ 109 ] ) != null )
        {
            if( txtUpdateInterval != null )
            {
                txtUpdateInterval.setEnabled( false );
            }
        }
    }
    
    /**
     * Appends the update-interval row: a label in the left grid column and, in the right one, a
     * flow pane holding a three-column integer field, a label from the text at index 10 and a
     * range label from index 11. Because upperPane has two columns, adding exactly two children
     * keeps later rows aligned. It has to run before loadGenericValues, which writes
     * txtUpdateInterval.
     */
    public void addUpdateInterval()
    {
        txtUpdateInterval = new BIntegerTextField();
        txtUpdateInterval.setVisibleColumns( 3 );
        lblUpdateInterval = new BLabel( lexicon.getText( encodedStrings[ 17 ] ) );
        upperPane.add( encodedStrings[ 14 ], lblUpdateInterval );
        lblUpdateIntervalRange = new BLabel( lexicon
            .getText( encodedStrings[ 11 ] ) );
        BFlowPane flowPane = new BFlowPane();
        flowPane.add( encodedStrings[ 13 ], txtUpdateInterval );
        flowPane.add( encodedStrings[ 12 ],
            new BLabel( lexicon.getText( encodedStrings[ 10 ] ) ) );
        flowPane.add( encodedStrings[ 16 ], lblUpdateIntervalRange );
        upperPane.add( encodedStrings[ 15 ], flowPane );
    }
    
    /**
     * Copies name, field name, BACnet object type name, instance and update interval from the bean
     * into the fields. For points outside a logic container whose object type is not DEVICE, it
     * also selects the radio matching the bean's proposed type, shows that type's text, forces AV
     * when an enumeration or binary unit has no compatible radio selected, and snapshots the
     * radios for restoreProposedType. Any exception is printed and leaves the later steps undone.
     */
    public void loadGenericValues( BPointBean bean, boolean isLogicContainer )
    {
        // Copied once at entry, so later writes to the static flowFlag do not change which
        // branches this call takes.
        boolean fallThrough=flowFlag;
        try
        {
            txtObjName.setText( bean.getObjectName() );
            txtObjFieldName.setText( bean.getFieldName() );
            txtObjType.setText( BBacnetObjectType.make( bean.getObjectType() ).toString() );
            if( !isLogicContainer
                && ( bean.isUnitOfEnumType() || bean.isUnitOfTypeBinary( bean.getInternalUnitName() ) ) )
            {
                txtObjType.setText( BBacnetObjectType.make( bean
                    .getObjectType() )
                    .toString());
            }
            txtObjInstance.setText( "" + ( bean.getObjectId() ) );
            txtUpdateInterval.setText( "" + ( bean.getUpdateInterval() ) );
            if( !isLogicContainer
                && bean.getObjectType() != BBacnetObjectType.DEVICE )
            {
                // The three tests compare one proposed-type code with three different constants,
                // so at most one branch can match whatever flowFlag holds; the break only skips
                // the remaining tests.
                PROPOSEDTYPEBLOCK:
                {
                    if( rbProposedTypeAV != null
                        && bean.getProposedObjectType() == BBacnetObjectType.ANALOG_VALUE )
                    {
                        rbProposedTypeAV.setSelected( true );
                        proposedType = BBacnetObjectType.ANALOG_VALUE;
                        txtObjType.setText( lexicon
                            .getText( encodedStrings[ 8 ] ) );
                        if(!fallThrough){break PROPOSEDTYPEBLOCK;}
                    }
                    if( rbProposedTypeMSV != null
                        && bean.getProposedObjectType() == BBacnetObjectType.MULTI_STATE_VALUE )
                    {
                        rbProposedTypeMSV.setSelected( true );
                        proposedType = BBacnetObjectType.MULTI_STATE_VALUE;
                        txtObjType.setText( lexicon
                            .getText( encodedStrings[ 6 ] ) );
                        if(!fallThrough){break PROPOSEDTYPEBLOCK;}
                    }
                    if( rbProposedTypeBV != null
                        && bean.getProposedObjectType() == BBacnetObjectType.BINARY_VALUE )
                    {
                        rbProposedTypeBV.setSelected( true );
                        proposedType = BBacnetObjectType.BINARY_VALUE;
                        txtObjType.setText( lexicon
                            .getText( encodedStrings[ 5 ] ) );
                    }
                }
                // Enforces which radios fit the unit: an enumeration unit allows AV or MSV, a
                // binary unit allows AV or BV. If neither allowed radio is selected, AV is
                // selected and the type text becomes the string at index 102. For example, an
                // enumeration-unit bean whose proposed type is BINARY_VALUE has only BV selected,
                // so AV gets selected here. These tests read the radios without null checks, so
                // includeProposedObjectType must have built them.
                FLOWBLOCK: {
                    if( bean.isUnitOfEnumType()
                        && ( !rbProposedTypeAV.isSelected() )
                        && ( !rbProposedTypeMSV.isSelected() ) )
                    {
                        txtObjType.setText(encodedStrings[ 102 ]);
                        rbProposedTypeAV.setSelected( true );
                        if(!fallThrough){break FLOWBLOCK;}
                    }
                    if( bean.isUnitOfTypeBinary( bean.getInternalUnitName() )
                        && ( !rbProposedTypeAV.isSelected() )
                        && ( !rbProposedTypeBV.isSelected() ) )
                    {
                        txtObjType.setText(encodedStrings[ 102 ]);
                        rbProposedTypeAV.setSelected( true );
                    }
                }
                // Replaces the value set above with the bean's own proposed type even when AV was
                // forced, so handleProposedTypeChange compares later clicks against what the bean
                // holds.
                proposedType = bean.getProposedObjectType();
                // Kept so that handleProposedTypeChange can restore this instance when the user
                // clicks the loaded type again.
                originalObjectId = bean.getObjectId();
                if( rbProposedTypeAV != null )
                {
                    preProposedTypeAV = rbProposedTypeAV.getSelected();
                }
                if( rbProposedTypeBV != null )
                {
                    preProposedTypeBV = rbProposedTypeBV.getSelected();
                }
                if( rbProposedTypeMSV != null )
                {
                    preProposedTypeMSV = rbProposedTypeMSV.getSelected();
                }
            }
        }
        catch( Exception exp )
        {
            exp.printStackTrace();
        }
    }
    
    /**
     * Writes the edited category, unit and value back to the bean, and only in the
     * object-configuration view. An nci enumeration ordinal or a binary choice sets valuePresent,
     * so the float field does not overwrite the value they wrote. Any exception is logged and
     * printed, keeping whatever was already set on the bean.
     */
    public void saveGenericValues( BPointBean pointBean )
    {
        boolean fallThrough=flowFlag;
        try
        {
            if( isObjConfigView )
            {
                boolean valuePresent = false;
                if( ( objCategoriesList != null )
                    && ( objCategoriesList.getList().getSelectedItem() != null ) )
                {
                    pointBean.setPointCategoryType( objCategoriesList.getList()
                        .getSelectedItem().toString() );
                }
                if( ( objUnitsList != null )
                    && ( objUnitsList.getList().getSelectedItem() != null ) )
                {
                    if( isUnitOfTypeEnum( objUnitsList.getList()
                        .getSelectedItem().toString() ) )
                    {
                        // Only nci points carry an editable value here, so only they store the
                        // selected ordinal as the point value, as text such as "2".
                        if( pointBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci )
                        {
                            if( enumDropDown != null
                                && enumDropDown.getList().getSelectedItem() != null )
                            {
                                pointBean.setPointValue( "" + ( enumDropDown
                                    .getSelectedOrdinal() ) );
                                valuePresent = true;
                            }
                        }
                        // Every enumeration unit stores the getNewCopy result in the bean, not the
                        // enumUtil instance that the dialog keeps editing.
                        pointBean.setEnumUtil( enumUtil.getNewCopy() );
                    }
                    // The list text is passed through BUtilityClass.getStandardNetworkUnitName
                    // before it is stored, so the bean holds that form of the name rather than the
                    // displayed one.
                    pointBean.setInternalUnitName( BUtilityClass
                        .getStandardNetworkUnitName( objUnitsList.getList()
                            .getSelectedItem().toString() ) );
                }
                if( pointBean.getObjectType() == BBacnetObjectType.BINARY_VALUE
                    && ( objValueDW != null )
                    && ( objValueDW.getList().getSelectedItem() != null ) )
                {
                    // Maps the binary choice to a point value: the entry at index 76 gives "1",
                    // the entry at index 75 gives "0", and an entry matching index 0 ignoring case
                    // gives the invalid float string from BHoneywellUtil.
                    BINARYVALUEBLOCK:
                    {
                        if( objValueDW.getList().getSelectedItem().toString()
                            .compareTo( encodedStrings[ 76 ] ) == 0 )
                        {
                            pointBean.setPointValue( "1" );
                            if(!fallThrough){break BINARYVALUEBLOCK;}
                        }
                        if( objValueDW.getList().getSelectedItem().toString()
                            .compareTo( encodedStrings[ 75 ] ) == 0 )
                        {
                            pointBean.setPointValue( "0" );
                            if(!fallThrough){break BINARYVALUEBLOCK;}
                        }
                        if( objValueDW.getList().getSelectedItem().toString()
                            .equalsIgnoreCase( encodedStrings[ 0 ] ) )
                        {
                            pointBean.setPointValue( BHoneywellUtil
                                .getInvalidFloatStringValue() );
                        }
                    }
                    // Set even when no entry matched, so a binary value never falls through to the
                    // float field.
                    valuePresent = true;
                }
                // The float text is used only when nothing else wrote a value, the point is nci
                // and the float field reports itself visible.
                if( !valuePresent
                    && pointBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci
                    && floatValueField != null && floatValueField.isVisible() )
                {
                    pointBean.setPointValue( floatValueField.getText() );
                }
            }
        }
        catch( Exception exp )
        {
            BUtilityClass.LOG.error( encodedStrings[ 77 ] );
            exp.printStackTrace();
        }
    }
    
    /**
     * Builds the dialog title. Without the object name, a type-specific text is chosen by point
     * type and wrapped as the prefix at index 57, that text and a closing parenthesis. With it, a
     * device gets its BACnet type name plus the suffix at index 45; nvi, nci and nvo points get
     * their BACnet type name, with the suffix at index 53, 46 or 55 only for analog, multi-state
     * and binary values; physical points reuse the same fixed texts as the other mode.
     */
    public String getScreenTitle( BPointBean pBean, boolean includeObjectName )
    {
        String screenTitle = null;
        if( !includeObjectName )
        {
            if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai )
            {
                screenTitle = encodedStrings[ 56 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao )
            {
                screenTitle = encodedStrings[ 51 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_di )
            {
                screenTitle = encodedStrings[ 49 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do )
            {
                screenTitle = encodedStrings[ 48 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci )
            {
                screenTitle = encodedStrings[ 50 ];
            }
            else if( pBean.getObjectType() == BBacnetObjectType.DEVICE )
            {
                // Reached only after ai, ao, di, do and nci were ruled out but before nvi and nvo,
                // so a DEVICE object gets this text only when its point type is none of those
                // first five.
                screenTitle = encodedStrings[ 54 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvi )
            {
                screenTitle = encodedStrings[ 47 ];
            }
            else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvo )
            {
                screenTitle = encodedStrings[ 52 ];
            }
            screenTitle = encodedStrings[ 57 ] + screenTitle
                + ')';
            return screenTitle;
        }
        // With the name included, DEVICE is tested first, ahead of every point type, so the order
        // of checks differs from the branch above.
        if( pBean.getObjectType() == BBacnetObjectType.DEVICE )
        {
            screenTitle = BBacnetObjectType.make( pBean.getObjectType() )
                .toString()
                + encodedStrings[ 45 ];
            return screenTitle;
        }
        if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvi )
        {
            screenTitle = BBacnetObjectType.make( pBean.getObjectType() )
                .toString();
            if( BBacnetObjectType.ANALOG_VALUE == pBean.getObjectType()
                || BBacnetObjectType.MULTI_STATE_VALUE == pBean.getObjectType()
                || BBacnetObjectType.BINARY_VALUE == pBean.getObjectType() )
            {
                screenTitle = screenTitle
                    + encodedStrings[ 53 ];
            }
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci )
        {
            screenTitle = BBacnetObjectType.make( pBean.getObjectType() )
                .toString();
            if( BBacnetObjectType.ANALOG_VALUE == pBean.getObjectType()
                || BBacnetObjectType.MULTI_STATE_VALUE == pBean.getObjectType()
                || BBacnetObjectType.BINARY_VALUE == pBean.getObjectType() )
            {
                screenTitle = screenTitle
                    + encodedStrings[ 46 ];
            }
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nvo )
        {
            screenTitle = BBacnetObjectType.make( pBean.getObjectType() )
                .toString();
            if( BBacnetObjectType.ANALOG_VALUE == pBean.getObjectType()
                || BBacnetObjectType.MULTI_STATE_VALUE == pBean.getObjectType()
                || BBacnetObjectType.BINARY_VALUE == pBean.getObjectType() )
            {
                screenTitle = screenTitle
                    + encodedStrings[ 55 ];
            }
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao )
        {
            screenTitle = encodedStrings[ 51 ];
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai )
        {
            screenTitle = encodedStrings[ 56 ];
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_do )
        {
            screenTitle = encodedStrings[ 48 ];
        }
        else if( pBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_di )
        {
            screenTitle = encodedStrings[ 49 ];
        }
        return screenTitle;
    }
    
    /**
     * Looks up a fixed enumeration range. The name gets the prefix at index 3 when it lacks it, is
     * resolved to a category and unit in spyderUnits, and the unit's index selects the range from
     * BUtilityClass. Any failure, such as an unknown name giving a null category, falls back to
     * getEnumerationRangeForCustom with the first five characters of the prefixed name removed;
     * callers still check that result for null.
     */
    protected BEnumRange getEnumerationRange( String unitSymbol )
    {
        Category spyderCategory = null;
        Units spyderUnit = null;
        BEnumRange enumRange = null;
        try
        {
            if( !unitSymbol.startsWith( encodedStrings[ 3 ] ) )
            {
                unitSymbol = encodedStrings[ 3 ] + unitSymbol;
            }
            spyderCategory = spyderUnits.getCategoryByUnitName( unitSymbol );
            spyderUnit = spyderCategory.getUnitByName( unitSymbol );
            enumRange = BUtilityClass.getFixedEnumerationDetails( spyderUnit
                .getIndex() );
        }
        catch( Exception e )
        {
            String unitName = unitSymbol.substring( 5 );
            enumRange = getEnumerationRangeForCustom( unitName );
        }
        return enumRange;
    }
    
    /**
     * Resolves a custom enumeration through enumUtil, creating an empty BEnumUtil when none exists
     * yet. The name at index 2 is the entry addEnumNames appends to every enumeration unit list,
     * and it maps to BEnumRange.DEFAULT instead of a lookup.
     */
    protected BEnumRange getEnumerationRangeForCustom( String unitSymbol )
    {
        BEnumRange enumRange = null;
        if( enumUtil == null )
        {
            enumUtil = new BEnumUtil();
        }
        if( unitSymbol.compareTo( encodedStrings[ 2 ] ) == 0 )
        {
            return BEnumRange.DEFAULT;
        }
        enumRange = enumUtil.getEnumRange( unitSymbol );
        return enumRange;
    }
    
    /**
     * validatePtBean treats a non-null result as the error message. The range comes from enumUtil
     * when the unit is its current selection, otherwise from the fixed table as in
     * getEnumerationRange but with no fallback, so a lookup failure propagates to the caller. With
     * a range found, BBACnetObjectManager.isEnumRangeValid decides; with none, two lexicon texts
     * joined by a newline form the message.
     */
    private final String validateEnumRange( String unitSymbol )
    {
        String name = unitSymbol;
        Category spyderCategory = null;
        Units spyderUnit = null;
        BEnumRange enumRange = null;
        if( enumUtil != null
            && ( enumUtil.getCurrentSelection().compareTo( unitSymbol ) == 0 ) )
        {
            enumRange = enumUtil.getEnumRange( unitSymbol );
        }
        else
        {
            if( !name.startsWith( encodedStrings[ 3 ] ) )
            {
                name = encodedStrings[ 3 ] + name;
            }
            spyderCategory = spyderUnits.getCategoryByUnitName( name );
            spyderUnit = spyderCategory.getUnitByName( name );
            enumRange = BUtilityClass.getFixedEnumerationDetails( spyderUnit
                .getIndex() );
        }
        if( enumRange == null )
        {
            return lexicon.getText( encodedStrings[ 125 ] ) + "\n"
                + lexicon.getText( encodedStrings[ 124 ] );
        }
        return objMgr.isEnumRangeValid( pointType, enumRange, unitSymbol );
    }
    
    /**
     * Opens the enumeration editor and folds its result into the units list. A copy of enumUtil is
     * taken first so that, after BEnumRangeDialog.open returns, equivalent tells whether anything
     * changed. If nothing changed, lastUnitName is reselected and made the current selection
     * again, on the non-drop-down path only when that name is defined. If a new enumeration became
     * current, its name is written into the list and lastUnitName follows it.
     */
    private final void openEnumDialog(BWidget enteredEnum, String lastValidEnum, boolean isDroppedDown)
    {
        BEnumRange newRange= getEnumerationRange(lastValidEnum);
        if (newRange == null)
        {
            newRange= BEnumRange.DEFAULT;
        }
        enumUtil.printEnums();
        BEnumUtil clone= enumUtil.getNewCopy();
        BEnumRangeDialog.open( objMacro,enteredEnum, newRange, true,enumUtil );
        if (enumUtil.equivalent( clone ))
        {       // retrieve the last unit Name...
            objUnitsList.setSelectedItem( lastUnitName );
            if (!isDroppedDown)
            {
                if (isEnumNameDefined(lastUnitName))
                {
                    enumUtil.setCurrentSelection( lastUnitName );
                }
                return;
            }
            enumUtil.setCurrentSelection( lastUnitName);
            return;
        }
        enumUtil.printEnums();
        String newEnumName= enumUtil.getCurrentSelection();
        // On the drop-down path the new name replaces the selected entry: with [A, B, X] and X
        // selected at index 2, inserting N at 2 gives [A, B, N, X] and removing index 3 leaves [A,
        // B, N].
        if (isDroppedDown)
        {
            BList uList= objUnitsList.getList();
            int currentIdx= uList.getSelectedIndex();
            uList.getModel().insertItem( currentIdx, newEnumName );
            uList.removeItem( currentIdx+1 );
            newRange= getEnumerationRange( newEnumName );
            lastUnitName = newEnumName;
        }
        else
        {
            // On the other path the new name is inserted before the selected entry and then
            // selected, so [A, B, X] with index 2 becomes [A, B, N, X] with N selected and X kept.
            BList unitsList= objUnitsList.getList();
            int currentIndx= unitsList.getSelectedIndex();
            unitsList.insertItem( currentIndx, newEnumName );
            unitsList.setSelectedItem( newEnumName );
            newRange= getEnumerationRange( newEnumName );
            lastUnitName = newEnumName;
        }
    }
    
    /**
     * True for three fixed unit names (indexes 35, 41 and 44), compared ignoring case;
     * isUnitOfTypeEnum treats these as enumerations even though enumUtil does not define them.
     */
    private final boolean isSpecialEnumUnit(String enumName)
    {
        boolean isSpecialUnit= false;
        if ((enumName.equalsIgnoreCase(encodedStrings[ 35 ]))  ||
            (enumName.equalsIgnoreCase(encodedStrings[ 41 ])) ||
            (enumName.equalsIgnoreCase(encodedStrings[ 44 ])) )
        {
            isSpecialUnit= true;
        }
        return isSpecialUnit;
    }
    
    /**
     * Without an enumUtil no name is defined, so the answer is false rather than an exception.
     */
    private final boolean isEnumNameDefined(String enumName)
    {
        if ( enumUtil == null)
        {
            return false;
        }
        enumUtil.printEnums();
        return enumUtil.isEnumWithNameExisting(enumName);
        
    }
    
    /**
     * A unit counts as an enumeration when it is one of the special names or a custom enumeration
     * known to enumUtil. Any exception, such as a null name reaching equalsIgnoreCase, is printed
     * and the answer stays false.
     */
    protected boolean isUnitOfTypeEnum( String unitSymbol )
    {
        boolean isEnumeration = false;
        try
        {
            isEnumeration = isSpecialEnumUnit( unitSymbol );
            if( !isEnumeration )
            {
                if( isEnumNameDefined( unitSymbol ) )
                {
                    isEnumeration = true;
                }
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
        return ( isEnumeration );
    }
    
    /**
     * Puts the category, unit, invalid flag and value widgets back to the snapshot. The binary
     * drop-down is restored only when its two choices were added, and the enumeration drop-down
     * gets savedOrdinal cast to int, so 2.0 becomes ordinal 2. invalidValueCheckBox needs no check
     * because initFields always creates it.
     */
    public void resetCategoryUnitValues()
    {
        if( objCategoriesList != null )
        {
            objCategoriesList.setSelectedItem( savedCategory );
        }
        if( objUnitsList != null )
        {
            objUnitsList.setSelectedItem( savedUnit );
        }
        invalidValueCheckBox.setSelected( savedInvalidChecked );
        if( valueListAdded == true )
        {
            if( objValueDW != null )
            {
                objValueDW.setSelectedItem( savedValue );
            }
        }
        if( floatValueField != null )
        {
            floatValueField.setText( savedValue );
        }
        if( enumDropDown != null )
        {
            enumDropDown.setSelectedOrdinal( ( int )savedOrdinal );
        }
    }
    
    /**
     * Undoes a refused type click by restoring, from its snapshot, the radio that matches the
     * loaded proposedType; in the object-configuration view it does nothing.
     */
    private final void restoreProposedType()
    {
        boolean fallThrough=flowFlag;
        if( !isObjConfigView )
        {
            if( ( proposedType == BBacnetObjectType.BINARY_VALUE )
                && ( rbProposedTypeBV != null ) )
            {
                rbProposedTypeBV.setSelected( preProposedTypeBV );
                if(!fallThrough){return;}
            }
            if( ( proposedType == BBacnetObjectType.ANALOG_VALUE )
                && ( rbProposedTypeAV != null ) )
            {
                rbProposedTypeAV.setSelected( preProposedTypeAV );
                if(!fallThrough){return;}
            }
            if( ( proposedType == BBacnetObjectType.MULTI_STATE_VALUE )
                && ( rbProposedTypeMSV != null ) )
            {
                rbProposedTypeMSV.setSelected( preProposedTypeMSV );
            }
        }
    }
    
    /**
     * Adds the value or the category and unit rows for a point and records it as the edited point.
     * Binary values of nci points get a value drop-down and the invalid check box; binary values
     * of other points get nothing; every other point gets category and unit drop-downs with their
     * listeners, the facets button, and the value field from addValueField. Exceptions are
     * printed, leaving the rows built so far.
     */
    public void includeCategoryUnits( BIMacro objMacro,
        BIOPointInterface pointBean )
    {
        boolean fallThrough=flowFlag;
        this.objMacro = objMacro;
        try
        {
            String ptValue = ( ( BPointBean )pointBean ).getPointValue();
            this.pointType = pointBean;
            enumUtil = ( ( BPointBean )pointBean ).getEnumUtil();
            if( ( ( BPointBean )pointBean ).getObjectType() == BBacnetObjectType.BINARY_VALUE
                && pointBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci )
            {
                // The label goes in now but the drop-down only after its entries are set, so the
                // pair still lands on one two-column grid row.
                upperPane.add( encodedStrings[ 123 ],
                    new BLabel( encodedStrings[ 79 ] ) );
                objValueDW = new BListDropDown();
                ADDVALUE: {
                    try
                    {
                        // A point value matching index 0 ignoring case marks the value invalid:
                        // the drop-down holds only the entry at index 115, disabled, and
                        // valueListAdded stays false.
                        if( ptValue.equalsIgnoreCase( encodedStrings[ 0 ] ) )
                        {
                            invalidValueCheckBox.setSelected( true );
                            objValueDW.getList().addItem(
                                encodedStrings[ 115 ] );
                            objValueDW.getList().setSelectedIndex( 0 );
                            objValueDW.setEnabled( false );
                            if( !fallThrough )
                            {
                                break ADDVALUE;
                            }
                        }
                        valueListAdded = true;
                        objValueDW.getList().addItem(
                            encodedStrings[ 76 ] );
                        objValueDW.getList().addItem(
                            encodedStrings[ 75 ] );
                        // Chooses the first binary selection from the numeric value: 0 selects the
                        // entry at index 75 and 1 the entry at index 76, saving that text; any
                        // other number, such as 0.5, selects the first entry (index 76) and leaves
                        // savedValue unchanged.
                        SETSELECTION: {
                            if( 0.0 == Double.parseDouble( ptValue ) )
                            {
                                objValueDW.getList()
                                    .setSelectedItem( encodedStrings[ 75 ] );
                                savedValue = encodedStrings[ 75 ];
                                if( !fallThrough )
                                {
                                    break SETSELECTION;
                                }
                            }
                            if( 1.0 == Double.parseDouble( ptValue ) )
                            {
                                savedValue = encodedStrings[ 76 ];
                                objValueDW.getList()
                                    .setSelectedItem( encodedStrings[ 76 ] );
                                if( fallThrough )
                                {
                                    objValueDW.getList().setSelectedIndex( 0 );
                                }
                            }
                            else
                            {
                                objValueDW.getList().setSelectedIndex( 0 );
                            }
                        }
                        // A NumberFormatException from parsing ptValue skips this subscription,
                        // leaving the two entries in the list without a listener.
                        ObjValueSubscriber bvSub = new ObjValueSubscriber( this, objMacro );
                        bvSub.subscribe( objValueDW.getList() );
                    }
                    catch( NumberFormatException e )
                    {
                    }
                }
                upperPane.add( encodedStrings[ 120 ],
                    objValueDW );
                // The check box row follows the drop-down, and its starting state is captured for
                // resetCategoryUnitValues before the listener is attached.
                addInvalidCheckPane();
                savedInvalidChecked = invalidCheckBoxOf(this).getSelected();
                subscribeInvalidCheck( false );
            }
            // Binary values of other point types get no further fields.
            else if( ( ( BPointBean )pointBean ).getObjectType() == BBacnetObjectType.BINARY_VALUE
                && pointBean.getInternalTypeOfObject() != BXL10NextGenPointType.xl10_nci )
            {
            }
            else
            {
                // Facet-defined enumerations are loaded before the lists are filled, since
                // getUnitNames appends the names that enumUtil defines.
                loadEnumFromFacets( pointBean );
                objCategoriesList = new BListDropDown();
                objUnitsList = new BListDropDown();
                CategoryListSubscriber catListSub = new CategoryListSubscriber(
                    this, objMacro, pointBean );
                catListSub.subscribe( objCategoriesList.getList() );
                UnitSelectListener unitsListSub = new UnitSelectListener(
                    this, objMacro, pointBean);
                unitsListSub.subscribe( objUnitsList.getList() );
                // Categories come first because populateUnits needs the selected category;
                // addUnitItem then adds or selects prefixed unit names that populateUnits did not
                // list.
                populateCategories( pointBean );
                if( ( objCategoriesList != null )
                    && ( objCategoriesList.getSelectedItem() != null ) )
                {
                    populateUnits( pointBean, ( String )objCategoriesList
                        .getSelectedItem() );
                    addUnitItem( this.pointType.getUnitString() );
                }
                savedUnit = ( String )objUnitsList.getList().getSelectedItem();
                upperPane.add( encodedStrings[ 114 ],
                    new BLabel( encodedStrings[ 113 ] ) );
                // Both drop-downs sit in 150 by 20 canvases, and the facets button sits in a 17 by
                // 17 canvas in the same flow pane as the units list.
                BSize dropDownSize = BSize.make( 150, 20 );
                BCanvasPane ddCanvasCategories = new BCanvasPane();
                ddCanvasCategories.setViewSize( dropDownSize );
                ddCanvasCategories
                .add( encodedStrings[ 116 ],
                    objCategoriesList );
                upperPane.add( encodedStrings[ 122 ],
                    ddCanvasCategories );
                upperPane.add( encodedStrings[ 119 ],
                    new BLabel( encodedStrings[ 112 ] ) );
                BFlowPane flow = new BFlowPane();
                BCanvasPane ddCanvas = new BCanvasPane();
                ddCanvas.setViewSize( dropDownSize );
                ddCanvas.add( encodedStrings[ 117 ], objUnitsList );
                flow.add( encodedStrings[ 117 ], ddCanvas );
                BCanvasPane canvas = new BCanvasPane();
                canvas.setViewSize( BSize.make( 17, 17 ) );
                canvas.add(encodedStrings[ 111 ], btnInternalFacet);
                flow.add(encodedStrings[ 121 ], canvas);
                upperPane.add( encodedStrings[ 118 ], flow);

                // The facets listener gets its own new BBACnetObjectManager rather than objMgr.
                BBACnetObjectManager bacnetMgr = new BBACnetObjectManager();
                FacetsButtonListener listener = new FacetsButtonListener(this, 
                                                                            pointBean,
                                                                            bacnetMgr);
                
                listener.subscribe(btnInternalFacet);
                
                // lastUnitName starts at the preselected unit, so the first unit change converts
                // the value from it.
                if( objUnitsList.getSelectedItem() != null )
                {
                    lastUnitName = ( String )objUnitsList.getSelectedItem();
                }
                addValueField( pointBean );
            }
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Maps a unit to its category name, falling back to the category at index 22 for units
     * spyderUnits does not know. That is the same category populateCategories forces for
     * multi-state values and getUnitNames fills with enumeration units.
     */
    private final String categoryNameForUnit( String unitSymbol )
    {
        Category category = spyderUnits.getCategoryByUnitName( unitSymbol );
        if( category != null )
        {
            return ( category.getName() );
        }
        return ( encodedStrings[ 22 ] );
    }
    
    /**
     * Rebuilds enumUtil from the point's facets when its unit is not a known unit. If the facet at
     * key index 71 equals the text at index 70, a fresh BEnumUtil gets one enumeration named by
     * the facet at key 72 with the range at key 73, and it becomes the current selection,
     * replacing what includeCategoryUnits took from the bean. A missing facet ends in an exception
     * that is printed.
     */
    private final void loadEnumFromFacets( BIOPointInterface PointBean )
    {
        if( PointBean == null )
        {
            return;
        }
        try
        {
            String unitSymbol =  PointBean.getUnitString();
            if( unitSymbol == null )
            {
                return;
            }
            if( categoryNameForUnit( unitSymbol )
                .compareTo( encodedStrings[ 22 ] ) == 0 )
            {
                BFacets facets = PointBean.getFacets();
                if( !facets.isNull() )
                {
                    String enumRangeLabel = facets.get(
                        encodedStrings[ 71 ] ).toString();
                    if( enumRangeLabel
                        .compareTo( encodedStrings[ 70 ] ) == 0 )
                    {
                        enumUtil = new BEnumUtil();
                        BEnumRange range = ( BEnumRange )facets
                            .get(
                                encodedStrings[ 73 ] );
                        String enumName = facets.get(
                            encodedStrings[ 72 ] ).toString();
                        enumUtil.addEnum( enumName, range );
                        enumUtil.setCurrentSelection( enumName );
                    }
                }
            }
        }
        catch( Exception exp )
        {
            exp.printStackTrace();
        }
    }
    
    /**
     * Gives the float field the precision and min and max limits of the selected unit, skipping
     * enumeration units. BBACnetObjectManager builds facets for the selected category and unit
     * from a one-element array holding BInteger 0, and SpyderUnits.getRange reads the limits from
     * them. The category list is read without a check because includeCategoryUnits creates it
     * together with the units list.
     */
    protected void setLimits()
    {
        if( objUnitsList != null
            && objUnitsList.getSelectedItem() != null )
        {
            String selectedValue = objUnitsList.getSelectedItem().toString();
            if( !isUnitOfTypeEnum( selectedValue ) )
            {
                String unitSymbol = null;
                Class elementClass = integerClass;
                if( elementClass == null )
                {
                    elementClass = BInteger.class;
                    integerClass = elementClass;
                }
                Array arr = new Array( elementClass );
                arr.add( BInteger.make( 0 ) );
                Object obj = null;
                BFacets opFacets = null;
                BIOPointInterface inputPointObject = this.pointType;
                opFacets = objMgr.createFacetsFromInfoForPoint(
                    inputPointObject.getInternalTypeOfObject(),
                    inputPointObject,
                    objCategoriesList.getSelectedItem().toString(),
                    objUnitsList.getSelectedItem().toString(), null,
                    unitSymbol, 0, arr, true );
                float[] minMax = SpyderUnits.getRange( opFacets,
                    selectedValue );
                float minLimit = minMax[ 0 ];
                float maxLimit = minMax[ 1 ];
                Category category = spyderUnits
                    .getCategoryByUnitName( selectedValue );
                Units opUnit = null;
                // Limits are applied only when spyderUnits knows the unit; otherwise the field
                // keeps whatever checks it had.
                if( category != null )
                {
                    if( ( opUnit = category
                        .getUnitByName( selectedValue ) ) != null )
                    {
                        floatValueField
                        .setPrecisionCheck( opUnit.getPrecision() );
                        floatValueField.setLimitCheck( minLimit, maxLimit,
                            ( String )objUnitsList
                            .getSelectedItem() );
                    }
                }
            }
        }
    }
    
    /**
     * Fills the category list and snapshots its selection. Multi-state values are locked to the
     * single category at index 22 with the list disabled; other points get every category from
     * spyderUnits, with the bean's category selected.
     */
    private final void populateCategories( BIOPointInterface pointBean )
    {
        BPointBean pointBean1 = ( BPointBean )pointBean;
        strInternalUnitName = pointBean1.getInternalUnitName();
        
        String categoryName = null;
        Set< String > catSet = null;
        if( pointBean1.getObjectType() == BBacnetObjectType.MULTI_STATE_VALUE )
        {
            objCategoriesList.getList().removeAllItems();
            objCategoriesList.getList()
                .addItem( encodedStrings[ 22 ] );
            objCategoriesList.getList().setSelectedIndex( 0 );
            objCategoriesList.getList().setEnabled( false );
            savedCategory = ( String )objCategoriesList.getSelectedItem();
            return;
        }
        catSet = spyderUnits.getCategoriesList();
        for( Iterator iter = catSet.iterator(); iter.hasNext(); )
        {
            categoryName = ( String )iter.next();
            objCategoriesList.getList().addItem( categoryName );
        }
        // The bean's category is selected and saved only when spyderUnits supplied at least one
        // category.
        if( ( catSet != null ) && ( catSet.size() > 0 ) )
        {
            objCategoriesList.setSelectedItem( pointBean1
                .getPointCategoryType() );
            savedCategory = ( String )objCategoriesList.getSelectedItem();
        }
    }
    
    /**
     * Drops the first five characters from the three special unit names at indexes 37, 34 and 39
     * when they start with the text at index 74; other names return unchanged. getUnitNames lists
     * those three in the shortened form, so a stored name must be shortened the same way to match
     * an entry.
     */
    private final String stripUnitPrefix( String unitSymbol )
    {
        if( unitSymbol.startsWith( encodedStrings[ 74 ] ) )
        {
            if( unitSymbol.equalsIgnoreCase( encodedStrings[ 37 ] )
                || unitSymbol.equalsIgnoreCase( encodedStrings[ 34 ] )
                || unitSymbol.equalsIgnoreCase( encodedStrings[ 39 ] ) )
            {
                return( unitSymbol.substring( 5 ) );
            }
        }
        return( unitSymbol );
    }
    
    /**
     * Refills the units list for a category and selects the bean's unit when it is listed. The
     * symbol label is hidden for the category at index 22. The stored unit name is shortened with
     * stripUnitPrefix and searched among the new names; an enumeration unit in that category is
     * appended when missing and selected. When no listed name matched, the selection returns to
     * the first entry.
     */
    private final void populateUnits( BIOPointInterface pointBean,
        String categorySelected )
    {
        boolean fallThrough=flowFlag;
        objUnitsList.getList().removeAllItems();
        if( categorySelected.equals( encodedStrings[ 22 ] ) )
        {
            lblSymbol.setVisible( false );
            if(fallThrough)
            {
                lblSymbol.setVisible( true );
            }
        }
        else
        {
            lblSymbol.setVisible( true );
        }
        String[] unitNames = getUnitNames( pointBean, categorySelected );
        for( int j = 0; j < unitNames.length; j++ )
        {
            objUnitsList.getList().addItem( unitNames[ j ] );
        }
        objUnitsList.setSelectedIndex( 0 );
        String internalUnitName = strInternalUnitName;
        // strip the prefix of the special unit names
        internalUnitName = stripUnitPrefix( internalUnitName );
        boolean unitFound = false;
        // The loop does not stop at a match; it only records whether one exists.
        for( int i = 0; i < unitNames.length; i++ )
        {
            if( unitNames[ i ].equals( internalUnitName ) )
            {
                unitFound = true;
            }
        }
        if( unitNames.length > 0 )
        {
            if( isUnitOfTypeEnum( internalUnitName ) )
            {
                if( ( categorySelected.compareTo( encodedStrings[ 22 ] ) == 0 )
                    && ( unitFound == false ) )
                {
                    objUnitsList.getList().addItem( internalUnitName );
                }
                objUnitsList.getList().setSelectedItem( internalUnitName );
            }
        }
        if( unitFound != true )
        {
            objUnitsList.setSelectedIndex( 0 );
        }
        else
        {
            objUnitsList.setSelectedItem( internalUnitName );
            if( fallThrough )
            {
                objUnitsList.setSelectedIndex( 0 );
            }
        }
        updateSymbolLabel();
    }
    
    /**
     * Handles unit names starting with the text at index 74. The three special names select their
     * shortened form, which getUnitNames already listed; any other such name is appended and
     * selected. Names without that start change nothing.
     */
    private final void addUnitItem( String unitName )
    {
        if( unitName.startsWith( encodedStrings[ 74 ] ) )
        {
            if( ( unitName.equalsIgnoreCase( encodedStrings[ 37 ] ) )
                || ( unitName.equalsIgnoreCase( encodedStrings[  34 ] ) )
                || ( unitName.equalsIgnoreCase( encodedStrings[ 39 ] ) ) )
            {
                objUnitsList.setSelectedItem( unitName.substring( 5 ) );
                if( !flowFlag )
                {
                    return;
                }
            }
            objUnitsList.getList().addItem( unitName );
            objUnitsList.setSelectedItem( unitName );
        }
    }
    
    /**
     * Shows the symbol of the selected unit next to the value. It is hidden for the category at
     * index 22 and whenever the float field is disabled, as updateValueFieldForUnit leaves it for
     * an invalid value. The category list is read without a check, so this runs only after
     * includeCategoryUnits built it.
     */
    void updateSymbolLabel()
    {
        if( objCategoriesList.getSelectedItem().toString().equals(
            encodedStrings[ 22 ] ) )
        {
            lblSymbol.setVisible( false );
            if( !flowFlag )
            {
                return;
            }
        }
        BUnit selectedUnit = spyderUnits.getUnit(
            ( String )objCategoriesList.getSelectedItem(),
            ( String )objUnitsList.getSelectedItem() );
        String symbol = selectedUnit.getSymbol();
        lblSymbol.setText( symbol );
        lblSymbol.setEnabled( true );
        lblSymbol.setVisible( true );
        if( floatValueField.isEnabled() == false )
        {
            lblSymbol.setVisible( false );
        }
    }
    
    /**
     * Lists the unit names offered for a category. For the category at index 22 the units are
     * walked in getUnitsByName(true) order, skipping those whose type starts with the text at
     * index 42 and the names at indexes 40, 36 and 43, and listing the three special names
     * shortened by five characters. Multi-state values replace that list with the names at indexes
     * 35, 41 and 38; custom enumeration names and the index 2 entry follow. Other categories list
     * the keys of getUnitsByName(false).
     */
    private final String[] getUnitNames( BIOPointInterface pointBean,
        String categoryName )
    {
        boolean fallThrough=flowFlag;
        Category category = null;
        Class elementClass = stringClass;
        if( elementClass == null )
        {
            elementClass = String.class;
            stringClass = elementClass;
        }
        Array unitsArray = new Array( elementClass );
        if( categoryName.equals( encodedStrings[ 22 ] ) )
        {
            Iterator it = spyderUnits.getCategoryByName( categoryName )
                .getUnitsByName( true ).values().iterator();
            Units unit = null;
            while( it.hasNext() )
            {
                unit = ( Units )it.next();
                String unitType = unit.getType();
                String unitName = unit.getName();
                if( unitType.startsWith( encodedStrings[ 42 ] ) ||
                        unitName.equalsIgnoreCase( encodedStrings[ 40 ] ) ||
                        unitName.equalsIgnoreCase( encodedStrings[ 36 ] ) ||
                        unitName.equalsIgnoreCase( encodedStrings[ 43 ] ) )
                {
                    continue;
                }
                else
                {
                    if( unitName.equalsIgnoreCase( encodedStrings[ 37 ] ) ||
                            unitName.equalsIgnoreCase( encodedStrings[ 34 ] )
                            || unitName.equalsIgnoreCase( encodedStrings[ 39 ] ) )
                    {
                        unitsArray.add( unitName.substring( 5 ) );
                        if( !fallThrough )
                        {
                            continue;
                        }
                    }
                    unitsArray.add( unitName );
                    continue;
                }
            }
            // Example: a multi-state point whose enumUtil defines E1 and E2 ends with six names:
            // those at indexes 35, 41 and 38, then E1, E2 and the index 2 entry.
            if(((BPointBean)pointBean).getObjectType() == BBacnetObjectType.MULTI_STATE_VALUE)
            {
                unitsArray.clear();
                unitsArray.add( encodedStrings[ 35 ]);
                unitsArray.add( encodedStrings[ 41 ]);
                unitsArray.add( encodedStrings[ 38 ]);
            }
            addEnumNames( unitsArray );
            // With flowFlag true the method goes on and also appends the getUnitsByName(false)
            // keys of the same category.
            if( !fallThrough )
            {
                return ( ( String[] )unitsArray.trim() );
            }
        }
        category = spyderUnits.getCategoryByName( categoryName );
        unitsArray.addAll( category.getUnitsByName( false ).keySet() );
        return ( ( String[] )unitsArray.trim() );
    }
    
    /**
     * The index 2 entry is always appended last, after any custom enumeration names.
     */
    private final void addEnumNames( Array currentArray )
    {
        if( enumUtil != null )
        {
            currentArray.addAll( enumUtil.getAllEnumNames() );
        }
        currentArray.add( encodedStrings[ 2 ] );
    }
    
    /**
     * Shows an enumeration drop-down set to the ordinal in ptValue. The value is parsed as a
     * double and truncated, so "3.9" selects ordinal 3, and it is kept in numericValue for
     * watchEnumDropDown. A non-numeric value throws NumberFormatException to the caller.
     */
    private final void setEnumOrdinal( String unitName, String ptValue )
    {
        int idx = 0;
        enumDropDown = getDropDownForUnitOfEnumType( unitName, lx );
        numericValue = ( Double.parseDouble( ptValue ) );
        idx = ( int )( numericValue );
        enumDropDown.setSelectedOrdinal( idx );
        valuePane.set( encodedStrings[ 4 ], enumDropDown );
    }
    
    /**
     * Sets the value widgets from the nci point's stored value for the given unit. An invalid
     * marker (index 0, ignoring case) shows the invalid float string in a disabled field with the
     * box ticked; an enumeration unit shows the drop-down at the stored ordinal and hides the box;
     * any other value is rounded and shown in the enabled field. savedValue is recorded on the
     * invalid and numeric paths only. Other point types are left untouched.
     */
    private final void updateValueFieldForUnit( String unitName )
    {
        boolean fallThrough=flowFlag;
        if( pointType.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_nci )
        {
            String value = ( ( BPointBean )this.pointType ).getPointValue();
            UPDATEVALUE: {
                if( value.equalsIgnoreCase( encodedStrings[ 0 ] ) )
                {
                    value = BHoneywellUtil.getInvalidFloatStringValue();
                    invalidValueCheckBox.setSelected( true );
                    floatValueField.setEnabled( false );
                    lblSymbol.setVisible( false );
                    floatValueField.setText( value );
                    savedValue = floatValueField.getText();
                    if( !fallThrough )
                    {
                        break UPDATEVALUE;
                    }
                }
                if( isUnitOfTypeEnum( unitName ) )
                {
                    setEnumOrdinal( unitName, value );
                    invalidValueCheckBox.setVisible( false );
                    if( !fallThrough )
                    {
                        break UPDATEVALUE;
                    }
                }
                invalidValueCheckBox.setSelected( false );
                floatValueField.setEnabled( true );
                lblSymbol.setVisible( true );
                BFacets opFacets = pointType.getFacets();
                // Precision defaults to 0 when the facet at key index 1 is missing; with a facet
                // of 2, the parsed value is rounded by BUtilityClass with 2 and 4 as its further
                // arguments.
                int precision = 0;
                if( opFacets.get( encodedStrings[ 1 ] ) != null )
                {
                    precision = Integer.parseInt( opFacets.get(
                        encodedStrings[ 1 ] ).toString() );
                }
                floatValueField.setText( String.valueOf( BUtilityClass
                    .setPrecisionAndRoundOff( Double.parseDouble( value ), precision, 4 ) ) );
                savedValue = floatValueField.getText();
            }
        }
    }
    
    /**
     * Snapshots the current ordinal and attaches the enumeration listener, but only when an
     * enumeration drop-down was built, for example by updateValueFieldForUnit.
     */
    private final void watchEnumDropDown()
    {
        if( enumDropDown != null )
        {
            savedOrdinal = numericValue;
            EnumDropDownListener enumDropDownListener = new EnumDropDownListener(
                this );
            enumDropDownListener.subscribe( enumDropDown.getList() );
        }
    }
    
    /**
     * Places the value editor and, for nci points, lays out its row. The float field goes under
     * the index 4 name, added on first use and replaced otherwise, so repeated calls keep one
     * child; updateValueFieldForUnit may then swap in the enumeration drop-down. For other point
     * types the method returns after the listeners are attached, so no value row appears.
     * Exceptions are traced and printed.
     */
    public void addValueField( BIOPointInterface pointObj )
    {
        try
        {
            floatValueField.setVisibleColumns( 10 );
            BSize dropDownSize = BSize.make( 125, 20 );
            valuePane.setViewSize( dropDownSize );
            if( valuePane.get( encodedStrings[ 4 ] ) == null )
            {
                valuePane.add( encodedStrings[ 4 ], floatValueField );
                if( flowFlag )
                {
                    valuePane.set( encodedStrings[ 4 ], floatValueField );
                }
            }
            else
            {
                valuePane.set( encodedStrings[ 4 ], floatValueField );
            }
            subscribeInvalidCheck( true );
            if( ( objCategoriesList != null )
                && ( objCategoriesList.getList().getSelectedItem() != null )
                && ( objUnitsList != null )
                && ( objUnitsList.getList().getSelectedItem() != null ) )
            {
                updateValueFieldForUnit( objUnitsList.getList()
                    .getSelectedItem().toString() );
            }
            watchEnumDropDown();
            if( pointObj.getInternalTypeOfObject() != BXL10NextGenPointType.xl10_nci )
            {
                return;
            }
            BLabel lblValue = new BLabel( encodedStrings[ 79 ] );
            upperPane.add( encodedStrings[ 82 ], lblValue );
            BFlowPane hPane = new BFlowPane();
            hPane.add( encodedStrings[ 78 ], valuePane );
            hPane.add( encodedStrings[ 81 ], lblSymbol );
            upperPane.add( encodedStrings[ 83 ], hPane );
            // The check box row comes after the value row, its starting state is saved, and
            // setLimits then gives the float field the selected unit's range.
            addInvalidCheckPane();
            savedInvalidChecked = invalidCheckBoxOf(this).getSelected();
            setLimits();
        }
        catch( Exception e )
        {
            BUtilityClass.LOG.trace( encodedStrings[ 80 ] );
            e.printStackTrace();
        }
    }
    
    /**
     * Attaches a new InvalidCheckListener to the check box; the flag is false from the
     * binary-value path of includeCategoryUnits and true from addValueField.
     */
    private final void subscribeInvalidCheck( boolean isOPPoint )
    {
        InvalidCheckListener invalidValListener = new InvalidCheckListener(
            this, isOPPoint );
        invalidValListener.subscribe( invalidValueCheckBox );
    }
    
    /**
     * Adds the invalid check box row: an empty label fills the left grid column, so the check box,
     * in a 125 by 20 canvas, lands in the right column under the value.
     */
    private final void addInvalidCheckPane()
    {
        BLabel lblEmpty = null;
        BSize checkBoxSize = BSize.make( 125, 20 );
        cPaneCKInvalid.setViewSize( checkBoxSize );
        cPaneCKInvalid.add( encodedStrings[ 20 ],
            invalidValueCheckBox );
        BFlowPane invPane = new BFlowPane();
        invPane.add( encodedStrings[ 21 ], cPaneCKInvalid );
        lblEmpty = new BLabel( " " );
        upperPane.add( encodedStrings[ 19 ], lblEmpty );
        upperPane.add( encodedStrings[ 20 ], invPane );
    }
    
    /**
     * Replaces the value editor with a fresh enumeration drop-down for the unit, set to its first
     * entry.
     */
    private final void showEnumDropDown( String unitName )
    {
        enumDropDown = getDropDownForUnitOfEnumType( unitName, lx );
        enumDropDown.setSelectedIndex( 0 );
        valuePane.set( encodedStrings[ 4 ], enumDropDown );
    }
    
    /**
     * Adjusts the value after a unit change on an nci point, refreshing the limits first. Outside
     * the category at index 22 the value is converted from lastUnitName to the new unit; a
     * UnitException is traced and leaves 0.0 in the field. For an enumeration unit the drop-down
     * replaces the float field at its first entry and the check box is cleared and hidden;
     * otherwise the float field returns with its text. lastUnitName is read here but not updated;
     * setLastUnitName does that.
     */
    private final void updateValueForUnit( BIOPointInterface pointObj )
    {
        boolean fallThrough=flowFlag;
        if( pointObj.getInternalTypeOfObject() != BXL10NextGenPointType.xl10_nci )
        {
            return;
        }
        try
        {
            setLimits();
            if( !objCategoriesList.getSelectedItem().equals(
                encodedStrings[ 22 ] ) )
            {
                // A NumberFormatException from parsing the field text is not a UnitException, so
                // it reaches the outer handler and the field keeps its old text.
                BUtilityClass buc = new BUtilityClass();
                double val = 0.0;
                try
                {
                    val = buc.convertUnit( lastUnitName, ( String )objUnitsList
                        .getSelectedItem(), Double
                        .parseDouble( floatValueField.getText() ) );
                }
                catch( UnitException e1 )
                {
                    BUtilityClass.LOG.trace(
                        encodedStrings[ 84 ],
                        e1 );
                }
                valuePane.set( encodedStrings[ 4 ], floatValueField );
                invalidValueCheckBox.setVisible( true );
                floatValueField.setText( String.valueOf( val ) );
                if( !fallThrough )
                {
                    return;
                }
            }
            String str = objUnitsList.getSelectedItem().toString();
            if( isUnitOfTypeEnum( str ) )
            {
                enumDropDown = getDropDownForUnitOfEnumType( str, lx );
                enumDropDown.setSelectedIndex( 0 );
                // The float field is reset to the text at index 85 and enabled while the drop-down
                // occupies the value slot, so a later switch back to a numeric unit reads that
                // text.
                floatValueField.setText( encodedStrings[ 85 ] );
                floatValueField.setEnabled( true );
                invalidValueCheckBox.setSelected( false );
                valuePane.set( encodedStrings[ 4 ], enumDropDown );
                invalidValueCheckBox.setVisible( false );
                if( !fallThrough )
                {
                    return;
                }
            }
            valuePane.set( encodedStrings[ 4 ], floatValueField );
            floatValueField.setText( floatValueField.getText() );
            invalidValueCheckBox.setVisible( true );
        }
        catch( Exception exp )
        {
            exp.printStackTrace();
        }
    }
    
    public void disableEnableControls( boolean areControlsEnabled )
    {}
    
    /**
     * Builds the proposed-type row. All three radio buttons are created in one ToggleCommandGroup
     * and subscribed to one ProposedTypeListener whatever the type, so later null checks on them
     * pass even for buttons that are not laid out; type only decides which ones appear.
     */
    public void includeProposedObjectType( int type )
    {
        boolean fallThrough=flowFlag;
        proposedTypePane = new BFlowPane();
        lblProposedType = new BLabel(lexicon.getText(encodedStrings[ 65 ]));
        ToggleCommandGroup toggleCommandGroup = new ToggleCommandGroup();
        rbProposedTypeAV = new BRadioButton( toggleCommandGroup,
            lexicon.getText(encodedStrings[ 60 ]) );
        rbProposedTypeBV = new BRadioButton( toggleCommandGroup,
            lexicon.getText(encodedStrings[ 69 ]) );
        rbProposedTypeMSV = new BRadioButton( toggleCommandGroup,
            lexicon.getText(encodedStrings[ 68 ]) );
        ProposedTypeListener proposedTypeSub = new ProposedTypeListener(this);
        proposedTypeSub.subscribe( new BComponent[] { rbProposedTypeAV,
            rbProposedTypeBV, rbProposedTypeMSV }, 0, null );
        BLabel lblSpace = new BLabel(encodedStrings[ 63 ]);
        SELECTEDPROPOSEDTYPEBLOCK: {
            if( type == AV_MSV_TYPE )
            {
                proposedTypePane.add( encodedStrings[ 59 ],
                    rbProposedTypeAV );
                proposedTypePane.add( encodedStrings[ 62 ], lblSpace );
                proposedTypePane.add( encodedStrings[ 64 ],
                    rbProposedTypeMSV );
                if( !fallThrough )
                {
                    break SELECTEDPROPOSEDTYPEBLOCK;
                }
            }
            if( type == AV_BV_TYPE )
            {
                proposedTypePane.add( encodedStrings[ 59 ],
                    rbProposedTypeAV );
                proposedTypePane.add( encodedStrings[ 62 ], lblSpace );
                proposedTypePane.add( encodedStrings[ 61 ],
                    rbProposedTypeBV );
                if( !fallThrough )
                {
                    break SELECTEDPROPOSEDTYPEBLOCK;
                }
            }
            if( type == AV_BV_MSV_TYPE )
            {
                proposedTypePane.add( encodedStrings[ 59 ],
                    rbProposedTypeAV );
                proposedTypePane.add( encodedStrings[ 62 ], lblSpace );
                proposedTypePane.add( encodedStrings[ 64 ],
                    rbProposedTypeMSV );
                proposedTypePane.add( encodedStrings[ 62 ], lblSpace );
                proposedTypePane.add( encodedStrings[ 61 ],
                    rbProposedTypeBV );
            }
        }
        upperPane.add( encodedStrings[ 66 ], lblProposedType );
        upperPane.add( encodedStrings[ 67 ],
            proposedTypePane );
    }
    
    /**
     * Reacts to a click on a proposed-type radio. A type other than the loaded one needs
     * engineering mode; otherwise the radios are restored and false is returned. In engineering
     * mode a new instance is generated and shown, unless generateObjectId leaves entries in
     * objectNameArray, in which case an error dialog appears and the instance field keeps its
     * text. Clicking the loaded type again restores originalObjectId. Example: loaded as AV with
     * instance 5, clicking BV shows a generated instance and clicking AV again shows 5.
     */
    private final boolean handleProposedTypeChange( int proposedObjType,
        BWidgetEvent we )
    {
        boolean fallThrough=flowFlag;
        Array objectNameArray = new Array();
        if( proposedType != proposedObjType )
        {
            if( BUtilityClass.isDeviceNotInEngineeringMode( we, objMacro,
                true ) )
            {
                restoreProposedType();
                return( false );
            }
            else
            {
                int genObjId = BacnetSpyderUtil.generateObjectId(
                    ( ( BIApplication )objMacro ), BBacnetObjectType
                    .make( proposedObjType ), null, objectNameArray );
                HANDLEPROPOSEDTYPE: {
                    if( objectNameArray.size() > 0 )
                    {
                        BDialog
                            .error( null, lexicon
                            .getText( encodedStrings[ 7 ] ) );
                        if( !fallThrough )
                        {
                            break HANDLEPROPOSEDTYPE;
                        }
                    }
                    txtObjInstance.setText( "" + genObjId );
                }
            }
        }
        else
        {
            txtObjInstance.setText( "" + originalObjectId );
        }
        // The type text follows the clicked type even after the error dialog; proposedType itself
        // is not changed here, so each later click is still compared with the loaded type.
        FLOWBLOCK: {
            if( proposedObjType == BBacnetObjectType.BINARY_VALUE )
            {
                txtObjType.setText( lexicon
                    .getText( encodedStrings[ 5 ] ) );
                if( !fallThrough )
                {
                    break FLOWBLOCK;
                }
            }
            if( proposedObjType == BBacnetObjectType.MULTI_STATE_VALUE )
            {
                txtObjType.setText( lexicon
                    .getText( encodedStrings[ 6 ] ) );
                if( !fallThrough )
                {
                    break FLOWBLOCK;
                }
            }
            if( proposedObjType == BBacnetObjectType.ANALOG_VALUE )
            {
                txtObjType.setText( lexicon
                    .getText( encodedStrings[ 8 ] ) );
            }
        }
        return( true );
    }
    
    /**
     * Checks the edited bean and returns an error for the first failed check. Generic checks run
     * first: object name present, allowed first character, no change from a non-Sylk name to a
     * Sylk one, update interval, instance, the value range for non-enumeration units, the
     * enumeration range, and the index 2 entry refused as a unit. Then per-bean-class checks run,
     * ending in BBACnetObjectManager.validate. A bean of any other class returns null without
     * reaching the manager.
     */
    public AdvDlgValidationError validatePtBean( BIOPointInterface originalPoint,
        BIOPointInterface pointBean )
    {
        this.originalPoint = originalPoint;
        BPointBean ptBean = ( BPointBean )pointBean;
        if( ptBean.getObjectName() == null || "" == ptBean.getObjectName()
            || ptBean.getObjectName().length() == 0 )
        {
            return( new AdvDlgValidationError(
                lexicon.getText( encodedStrings[ 28 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        // The empty-name case has already returned, so taking the first character stays in range.
        if( hasInvalidCharacters( ptBean.getObjectName().substring( 0, 1 ),
            OBJECT_NAME_INVALID_FIRST_CHARS ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 25 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( ( ptBean.getObjectName() != null ) && ( originalPoint != null ) )
        {
            String origName = ( ( BPointBean )originalPoint ).getObjectName()
                .toUpperCase();
            String newName = ptBean.getObjectName().toUpperCase();
            // Both names are upper-cased first, so the test ignores case; keeping a Sylk name or
            // leaving one is allowed, and only a change into one is refused.
            if( ( !BBACnetObjectManager.isSylkObjectName( origName ) )
                && ( BBACnetObjectManager.isSylkObjectName( newName ) ) )
            {
                return( new AdvDlgValidationError( lexicon
                    .getText( encodedStrings[ 23 ] ), lexicon
                    .getText( encodedStrings[ 24 ] ),
                    AdvDlgValidationError.ERROR_OK ) );
            }
        }
        if( !isUpdateIntervalValid( ptBean.getUpdateInterval() ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 31 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( !isObjectInstanceValid( ptBean.getObjectId() ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 30 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        // The unit checks below apply only when a units list exists and has a selection.
        if( ( objUnitsList != null )
            && ( objUnitsList.getList().getSelectedItem() != null ) )
        {
            try
            {
                // Only an enabled float field is range-checked, so a value marked invalid passes;
                // a NumberFormatException from validateRange becomes the error, with its message
                // as the text.
                if( !isUnitOfTypeEnum( objUnitsList.getList()
                    .getSelectedItem().toString() ) )
                {
                    if( floatValueField.getEnabled() )
                    {
                        floatValueField.validateRange();
                    }
                }
            }
            catch( NumberFormatException nfe )
            {
                BUtilityClass.LOG.trace( encodedStrings[ 26 ],
                    nfe );
                return( new AdvDlgValidationError( nfe.getMessage(),
                    AdvDlgValidationError.ERROR_OK ) );
            }
            if( isUnitOfTypeEnum( objUnitsList.getList()
                    .getSelectedItem().toString() ) )
            {
                String status = validateEnumRange( objUnitsList.getList()
                    .getSelectedItem().toString() );
                if( status != null )
                {
                    AdvDlgValidationError error = new AdvDlgValidationError();
                    error.setErrMessage( status );
                    error.setTitle( lexicon.getText( encodedStrings[ 29 ] ) );
                    error.setErrType( AdvDlgValidationError.ERROR_OK );
                    return( error );
                }
            }
            // Within the category at index 22, the index 2 entry that addEnumNames appends is
            // refused as the final unit.
            if( objCategoriesList!=null && objCategoriesList.getList().getSelectedItem().toString()
                    .equals( encodedStrings[ 22 ] ) )
            {
                if( objUnitsList.getList().getSelectedItem().toString()
                    .equals( encodedStrings[ 2 ] ) )
                {
                    AdvDlgValidationError error = new AdvDlgValidationError();
                    error.setErrMessage( lexicon
                        .getText( encodedStrings[ 32 ] ) );
                    error.setTitle( lexicon.getText( encodedStrings[ 27 ] ) );
                    error.setErrType( AdvDlgValidationError.ERROR_OK );
                    return( error );
                }
            }
        }
        // The bean's class decides which extra checks apply; set-point beans go straight to the
        // manager.
        if( ptBean instanceof BNetworkOutputBean )
        {
            return( validateOutputBean( ( BNetworkOutputBean )ptBean ) );
        }
        else if( ptBean instanceof BNetworkInputBean )
        {
            return( validateInputBean( ( BNetworkInputBean )ptBean ) );
        }
        else if( ptBean instanceof BNetworkPhysicalInputBean )
        {
            return( validatePhysicalInputBean( ( BNetworkPhysicalInputBean )ptBean ) );
        }
        else if( ptBean instanceof BNetworkPhysicalOutputBean )
        {
            return( validatePhysicalOutputBean( ( BNetworkPhysicalOutputBean )ptBean ) );
        }
        else if( ptBean instanceof BNetworkSetPtBean )
        {
            return( validateWithManager( ptBean ) );
        }
        else
        {
            return( null );
        }
    }
    
    /**
     * Output beans check SenDelta, then the GPU refresh time, then the manager.
     */
    private final AdvDlgValidationError validateOutputBean( BNetworkOutputBean ptBean )
    {
        if( !isSenDeltaValid( ptBean.getSenDelta() ) )
        {
            return( new AdvDlgValidationError(
                lexicon.getText( encodedStrings[ 86 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( !isSndHrtBeatValid( ptBean.getGpuRefreshTime() ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 88 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        return ( validateWithManager( ptBean ) );
    }
    
    /**
     * Input beans add only the fail-detect time check before the manager.
     */
    private final AdvDlgValidationError validateInputBean( BNetworkInputBean ptBean )
    {
        if( !isFailDetectTimeValid( ptBean.getFailDetectTime() ) )
        {
            return( new AdvDlgValidationError(
                lexicon.getText( encodedStrings[ 18 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        return ( validateWithManager( ptBean ) );
    }
    
    /**
     * Physical inputs check the GPU refresh time, and ai points also their SenDelta value, before
     * the manager.
     */
    private final AdvDlgValidationError validatePhysicalInputBean(
        BNetworkPhysicalInputBean ptBean )
    {
        if( !isSndHrtBeatValid( ptBean.getGpuRefreshTime() ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 88 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ai )
        {
            if( !isSenDeltaValid( ptBean.getSenDelta() ) )
            {
                return( new AdvDlgValidationError( lexicon
                    .getText( encodedStrings[ 86 ] ),
                    AdvDlgValidationError.ERROR_OK ) );
            }
        }
        return ( validateWithManager( ptBean ) );
    }
    
    /**
     * Physical outputs check the refresh time only when GPU refresh is on, then the fail-detect
     * time, and for ao points the relinquish default and SenDelta.
     */
    private final AdvDlgValidationError validatePhysicalOutputBean( BNetworkPhysicalOutputBean ptBean )
    {
        if( ( ptBean.getBGPURefresh() )
            && ( !isSndHrtBeatValid( ptBean.getGpuRefreshTime() ) ) )
        {
            return( new AdvDlgValidationError( lexicon
                .getText( encodedStrings[ 88 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( !isFailDetectTimeValid( ptBean.getFailDetectTime() ) )
        {
            return( new AdvDlgValidationError(
                lexicon.getText( encodedStrings[ 18 ] ),
                AdvDlgValidationError.ERROR_OK ) );
        }
        if( ptBean.getInternalTypeOfObject() == BXL10NextGenPointType.xl10_ao )
        {
            if( !isRelinquishDefaultValid( ptBean.getRelinquishValue() ) )
            {
                return( new AdvDlgValidationError( lexicon
                    .getText( encodedStrings[ 87 ] ),
                    AdvDlgValidationError.ERROR_OK ) );
            }
            if( !isSenDeltaValid( ptBean.getSenDelta() ) )
            {
                return( new AdvDlgValidationError( lexicon
                    .getText( encodedStrings[ 86 ] ),
                    AdvDlgValidationError.ERROR_OK ) );
            }
        }
        return ( validateWithManager( ptBean ) );
    }
    
    /**
     * Bounds are inclusive: 0 and 4194304 pass, while -1 and 4194305 fail.
     */
    public static boolean isObjectInstanceValid( int instance )
    {
        if( ( instance < 0 ) || ( instance > 4194304 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * Inclusive range 0 to 100, so 100.0 passes and 100.5 fails.
     */
    public static boolean isRelinquishDefaultValid( float relinquishValue )
    {
        if( ( relinquishValue < 0 ) || ( relinquishValue > 100.0 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * Negative values fail; the upper bound is the largest int value, compared as a float.
     */
    public static boolean isSenDeltaValid( float value )
    {
        if( ( value < 0 ) || ( value > 2147483647 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * Inclusive range 0 to 3600; the output and physical validators apply it to the GPU refresh
     * time.
     */
    public static boolean isSndHrtBeatValid( int value )
    {
        if( ( value < 0 ) || ( value > 3600 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * Same inclusive 0 to 3600 range as isSndHrtBeatValid, applied to fail-detect times.
     */
    public static boolean isFailDetectTimeValid( int value )
    {
        if( ( value < 0 ) || ( value > 3600 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * Inclusive range 0 to 15, so 15 passes and 16 fails.
     */
    public static boolean isUpdateIntervalValid( int value )
    {
        if( ( value < 0 ) || ( value > 15 ) )
        {
            return( false );
        }
        return( true );
    }
    
    /**
     * True when any character of the first string appears in the second, found by a nested scan. A
     * null argument also yields true, so missing input counts as invalid. For example ("a1",
     * "0123") is true because of the 1, while ("ab", "0123") is false.
     */
    public static boolean hasInvalidCharacters( String aStringToVerify,
        String OBJECT_NAME_INVALID_CHARS )
    {
        if( aStringToVerify != null && OBJECT_NAME_INVALID_CHARS != null )
        {
            for( int i = 0; i < aStringToVerify.length(); i++ )
            {
                for( int j = 0; j < OBJECT_NAME_INVALID_CHARS.length(); j++ )
                {
                    if( aStringToVerify.charAt( i ) == OBJECT_NAME_INVALID_CHARS
                        .charAt( j ) )
                    {
                        return( true );
                    }
                }
            }
            return( false );
        }
        return( true );
    }
    
    /**
     * Hands the final decision to BBACnetObjectManager with the macro, the point stored by
     * validatePtBean and the edited bean.
     */
    private final AdvDlgValidationError validateWithManager( BIOPointInterface pointBean )
    {
        return ( objMgr.validate( objMacro, originalPoint, pointBean ) );
    }
    
    //-------------------------------------------
    // Accessors for the helper listener classes
    //-------------------------------------------
    

    static String savedValueOf( BAdvancedUI advancedUI )
    {
        return advancedUI.savedValue;
    }
    
    static String savedCategoryOf( BAdvancedUI advancedUI )
    {
        return advancedUI.savedCategory;
    }
    
    /**
     * Writes the unit that updateValueForUnit converts from on its next call.
     */
    static void setLastUnitName( BAdvancedUI advancedUI, String name )
    {
        advancedUI.lastUnitName = name;
    }
    
    static String savedUnitOf( BAdvancedUI advancedUI )
    {
        return advancedUI.savedUnit;
    }
    
    static BEnumUtil enumUtilOf( BAdvancedUI advancedUI )
    {
        return advancedUI.enumUtil;
    }
    
    /**
     * Replaces enumUtil, which the later lookups, getUnitNames and saveGenericValues all read.
     */
    static void setEnumUtil( BAdvancedUI advancedUI, BEnumUtil aUtil )
    {
        advancedUI.enumUtil = aUtil;
    }
    
    static BEnumDropDown enumDropDownOf( BAdvancedUI advancedUI )
    {
        return advancedUI.enumDropDown;
    }
    
    static double savedOrdinalOf( BAdvancedUI advancedUI )
    {
        return advancedUI.savedOrdinal;
    }
    
    static BFloatTextField floatValueFieldOf( BAdvancedUI advancedUI )
    {
        return advancedUI.floatValueField;
    }
    
    /**
     * Updates the snapshot value that resetCategoryUnitValues writes back.
     */
    static void setSavedValue( BAdvancedUI advancedUI, String value )
    {
        advancedUI.savedValue = value;
    }
    
    static BCheckBox invalidCheckBoxOf( BAdvancedUI advancedUI )
    {
        return advancedUI.invalidValueCheckBox;
    }
    
    /**
     * These wrappers let the helper classes call private methods while those methods keep their
     * private access.
     */
    static final void showEnumDropDownFor( BAdvancedUI advancedUI,
        String unitName )
    {
        advancedUI.showEnumDropDown( unitName );
    }
    
    static final void openEnumDialogFor( BAdvancedUI advancedUI,
        BWidget refWidgetForPopup, String enumName, boolean dropdownListUpdated )
    {
        advancedUI.openEnumDialog( refWidgetForPopup, enumName,
            dropdownListUpdated );
    }
    
    static final boolean isEnumNameDefinedFor( BAdvancedUI advancedUI,
        String unitName )
    {
        return advancedUI.isEnumNameDefined( unitName );
    }
    
    /**
     * Handles a proposed object type change.
     */
    static final boolean handleProposedTypeFor( BAdvancedUI advancedUI,
        int objType, BWidgetEvent we )
    {
        // Returns false when the click was refused and the radios were restored.
        return advancedUI.handleProposedTypeChange( objType, we );
    }
    
    static final void updateValueFor( BAdvancedUI advancedUI,
        BIOPointInterface pointBean )
    {
        advancedUI.updateValueForUnit( pointBean );
    }
    
    static final void populateUnitsFor( BAdvancedUI advancedUI,
        BIOPointInterface pointBean, String categoryName )
    {
        advancedUI.populateUnits( pointBean, categoryName );
    }
    
    // Loads a class by name; when isExact is false the component type of the named array class is returned.
    static Class loadClass( String className, boolean isExact )
    {
        try
        {
            Class loaded = Class.forName( className );
            // getComponentType returns null for a class that is not an array.
            if( !isExact )
            {
                loaded = loaded.getComponentType();
            }
            return loaded;
        }
        catch( ClassNotFoundException e )
        {
            // The lookup failure is rethrown as an unchecked NoClassDefFoundError carrying the
            // same message, so callers need no checked handler.
            String message = e.getMessage();
            throw new NoClassDefFoundError( message );
        }
    }
    
    /**
     * Sets every instance field the rest of the code relies on; the constructor runs it first
     * because its labels read lexicon. It creates the widgets used elsewhere without null checks:
     * the invalid check box, the value canvas, the float field, the symbol label, the facets
     * button and the check box canvas. The saved snapshot starts empty, with the box unticked and
     * ordinal 0.
     */
    private final void initFields()
    {
        originalPoint = null;
        objValueDW = null;
        spyderUnits = SpyderUnits.getInstance();
        strInternalUnitName = null;
        btnInternalFacet = new BButton(BImage.make(BOrd.make(encodedStrings[ 100 ])));
        facetsViewer = null;
        facetDialog = null;
        btnFacetOK = null;
        blnBVMVFlag = false;
        lexicon = BBacnetSpyder.lx;
        lastUnitName = "";
        enumDropDown = null;
        invalidValueCheckBox = new BCheckBox(encodedStrings[ 101 ]);
        valuePane = new BCanvasPane();
        floatValueField = new BFloatTextField("",20);
        lblSymbol = new BLabel("");
        pointType = null;
        lx = BBacnetSpyder.lx;
        cPaneCKInvalid = new BCanvasPane();
        objMgr = new BBACnetObjectManager();
        numericValue = 0.0;
        savedCategory = "";
        savedUnit = "";
        savedValue = "";
        savedInvalidChecked = false;
        valueListAdded = false;
        savedOrdinal = 0.0;
        lblSenDeltaUnit = new BLabel("");
    }
    
    /**
     * Package-private constructor. upperPane has two columns, so each label and field pair added
     * here forms one row, in the order name, field name, type and instance; the type and field
     * name are read-only and the name is capped at 50 characters. Rows from the include methods
     * follow these four.
     */
    BAdvancedUI()
    {
        initFields();
        lblObjName = new BLabel(lexicon.getText(encodedStrings[ 99 ]));
        lblObjectFieldName = new BLabel(lexicon.getText(encodedStrings[ 96 ]));
        lblObjInstance = new BLabel(lexicon.getText(encodedStrings[ 95 ]));
        lblObjType = new BLabel(lexicon.getText(encodedStrings[ 89 ]));
        
        txtObjType = new BStringTextField();
        txtObjType.setEnabled(false);
        txtObjInstance = new BIntegerTextField();

        txtObjName = new BStringTextField();
        txtObjName.setMaximumLength(50);
        
        
        txtObjFieldName = new BStringTextField();
        txtObjFieldName.setEnabled(false);

        upperPane = new BGridPane(2);
        
        upperPane.add(encodedStrings[ 90 ],lblObjName);
        upperPane.add(encodedStrings[ 98 ],txtObjName);  
        upperPane.add(encodedStrings[ 92 ],lblObjectFieldName);
        upperPane.add(encodedStrings[ 97 ],txtObjFieldName);
        upperPane.add(encodedStrings[ 71 ],lblObjType);
        upperPane.add(encodedStrings[ 94 ],txtObjType);
        upperPane.add(encodedStrings[ 93 ],lblObjInstance);
        upperPane.add(encodedStrings[ 91 ],txtObjInstance);

        upperPane.setValign(BValign.top);
        upperPane.setHalign(BHalign.center);
        upperPane.setRowGap(10);
        upperPane.setColumnGap(30);        
    }

    // The string constants are stored encoded; these two steps decode them.
    private static char[] xorChars(String s) 
    {
        char[] c = s.toCharArray();
        if (c.length == 1)
        {
            c[0] = (char) (((int)c[0]) ^ 121);
        }
        return c;
    }

    /**
     * Each char is XORed in place with a key chosen by its position modulo 5 (123, 106, 43, 39,
     * 121 for remainders 0 to 4), and the result is interned so equal constants share one String
     * instance.
     */
    private static String decodeString(char []c) 
    {
        for (int i = 0, n = c.length; i < n; i++)
            c[i] = (char) ((int)c[i] ^ (i%5==0?123:i%5==1?106:i%5==2?43:i%5==3?39:121));
        return new String(c).intern();
    }    

    /**
     * Filled once by the static initializer with 126 entries; the code uses them by index as
     * widget child names, lexicon keys, facet keys and comparison values.
     */
    private static final String[] encodedStrings;
    /**
     * validatePtBean rejects an object name whose first character appears in this string.
     */
    public static final String OBJECT_NAME_INVALID_FIRST_CHARS;
      
    /**
     * Copied into a local fallThrough by several methods and read directly by others. While false,
     * the labelled blocks stop at the first matching branch and behave like else-if chains; when
     * true, later branches are tested too and some final reselections run. It is public and
     * static, so one value governs every instance.
     */
    public static boolean flowFlag=false;
    public static boolean branchFlag=false;
    public static boolean presignal=false;
    public static boolean toggleFlag=false;

    /**
     * Builds the string table before TYPE is loaded, then passes BAdvancedUI.class, cached in
     * advancedUiClass, to Sys.loadType.
     */
    static
    {
        // Indexes 0 to 125; the array is published to encodedStrings only after every entry is
        // set.
        String[] strings = new String[ 126 ];
        OBJECT_NAME_INVALID_FIRST_CHARS = decodeString( xorChars( "" ) );
        strings[ 0 ] = decodeString( xorChars( "" ) );
        strings[ 1 ] = decodeString( xorChars( "" ) );
        strings[ 2 ] = decodeString( xorChars( "" ) );
        strings[ 3 ] = decodeString( xorChars( "" ) );
        strings[ 4 ] = decodeString( xorChars( "" ) );
        strings[ 5 ] = decodeString( xorChars( "" ) );
        strings[ 6 ] = decodeString( xorChars( "" ) );
        strings[ 7 ] = decodeString( xorChars( "" ) );
        strings[ 8 ] = decodeString( xorChars( "" ) );
        strings[ 9 ] = decodeString( xorChars( "" ) );
        strings[ 10 ] = decodeString( xorChars( "" ) );
        strings[ 11 ] = decodeString( xorChars( "" ) );
        strings[ 12 ] = decodeString( xorChars( "" ) );
        strings[ 13 ] = decodeString( xorChars( "" ) );
        strings[ 14 ] = decodeString( xorChars( "" ) );
        strings[ 15 ] = decodeString( xorChars( "" ) );
        strings[ 16 ] = decodeString( xorChars( "" ) );
        strings[ 17 ] = decodeString( xorChars( "" ) );
        strings[ 18 ] = decodeString( xorChars( "" ) );
        strings[ 19 ] = decodeString( xorChars( "" ) );
        strings[ 20 ] = decodeString( xorChars( "" ) );
        strings[ 21 ] = decodeString( xorChars( "" ) );
        strings[ 22 ] = decodeString( xorChars( "" ) );
        strings[ 23 ] = decodeString( xorChars( "" ) );
        strings[ 24 ] = decodeString( xorChars( "" ) );
        strings[ 25 ] = decodeString( xorChars( "" ) );
        strings[ 26 ] = decodeString( xorChars( "" ) );
        strings[ 27 ] = decodeString( xorChars( "" ) );
        strings[ 28 ] = decodeString( xorChars( "" ) );
        strings[ 29 ] = decodeString( xorChars( "" ) );
        strings[ 30 ] = decodeString( xorChars( "" ) );
        strings[ 31 ] = decodeString( xorChars( "" ) );
        strings[ 32 ] = decodeString( xorChars( "" ) );
        strings[ 33 ] = decodeString( xorChars( "" ) );
        strings[ 34 ] = decodeString( xorChars( "" ) );
        strings[ 35 ] = decodeString( xorChars( "" ) );
        strings[ 36 ] = decodeString( xorChars( "" ) );
        strings[ 37 ] = decodeString( xorChars( "" ) );
        strings[ 38 ] = decodeString( xorChars( "" ) );
        strings[ 39 ] = decodeString( xorChars( "" ) );
        strings[ 40 ] = decodeString( xorChars( "" ) );
        strings[ 41 ] = decodeString( xorChars( "" ) );
        strings[ 42 ] = decodeString( xorChars( "" ) );
        strings[ 43 ] = decodeString( xorChars( "" ) );
        strings[ 44 ] = decodeString( xorChars( "" ) );
        strings[ 45 ] = decodeString( xorChars( "" ) );
        strings[ 46 ] = decodeString( xorChars( "" ) );
        strings[ 47 ] = decodeString( xorChars( "" ) );
        strings[ 48 ] = decodeString( xorChars( "" ) );
        strings[ 49 ] = decodeString( xorChars( "" ) );
        strings[ 50 ] = decodeString( xorChars( "" ) );
        strings[ 51 ] = decodeString( xorChars( "" ) );
        strings[ 52 ] = decodeString( xorChars( "" ) );
        strings[ 53 ] = decodeString( xorChars( "" ) );
        strings[ 54 ] = decodeString( xorChars( "" ) );
        strings[ 55 ] = decodeString( xorChars( "" ) );
        strings[ 56 ] = decodeString( xorChars( "" ) );
        strings[ 57 ] = decodeString( xorChars( "" ) );
        strings[ 58 ] = decodeString( xorChars( "" ) );
        strings[ 59 ] = decodeString( xorChars( "" ) );
        strings[ 60 ] = decodeString( xorChars( "" ) );
        strings[ 61 ] = decodeString( xorChars( "" ) );
        strings[ 62 ] = decodeString( xorChars( "" ) );
        strings[ 63 ] = decodeString( xorChars( "" ) );
        strings[ 64 ] = decodeString( xorChars( "" ) );
        strings[ 65 ] = decodeString( xorChars( "" ) );
        strings[ 66 ] = decodeString( xorChars( "" ) );
        strings[ 67 ] = decodeString( xorChars( "" ) );
        strings[ 68 ] = decodeString( xorChars( "" ) );
        strings[ 69 ] = decodeString( xorChars( "" ) );
        strings[ 70 ] = decodeString( xorChars( "" ) );
        strings[ 71 ] = decodeString( xorChars( "" ) );
        strings[ 72 ] = decodeString( xorChars( "" ) );
        strings[ 73 ] = decodeString( xorChars( "" ) );
        strings[ 74 ] = decodeString( xorChars( "" ) );
        strings[ 75 ] = decodeString( xorChars( "" ) );
        strings[ 76 ] = decodeString( xorChars( "" ) );
        strings[ 77 ] = decodeString( xorChars( "" ) );
        strings[ 78 ] = decodeString( xorChars( "" ) );
        strings[ 79 ] = decodeString( xorChars( "" ) );
        strings[ 80 ] = decodeString( xorChars( "" ) );
        strings[ 81 ] = decodeString( xorChars( "" ) );
        strings[ 82 ] = decodeString( xorChars( "" ) );
        strings[ 83 ] = decodeString( xorChars( "" ) );
        strings[ 84 ] = decodeString( xorChars( "" ) );
        strings[ 85 ] = decodeString( xorChars( "" ) );
        strings[ 86 ] = decodeString( xorChars( "" ) );
        strings[ 87 ] = decodeString( xorChars( "" ) );
        strings[ 88 ] = decodeString( xorChars( "" ) );
        strings[ 89 ] = decodeString( xorChars( "" ) );
        strings[ 90 ] = decodeString( xorChars( "" ) );
        strings[ 91 ] = decodeString( xorChars( "" ) );
        strings[ 92 ] = decodeString( xorChars( "" ) );
        strings[ 93 ] = decodeString( xorChars( "" ) );
        strings[ 94 ] = decodeString( xorChars( "" ) );
        strings[ 95 ] = decodeString( xorChars( "" ) );
        strings[ 96 ] = decodeString( xorChars( "" ) );
        strings[ 97 ] = decodeString( xorChars( "" ) );
        strings[ 98 ] = decodeString( xorChars( "" ) );
        strings[ 99 ] = decodeString( xorChars( "" ) );
        strings[ 100 ] = decodeString( xorChars( "" ) );
        strings[ 101 ] = decodeString( xorChars( "" ) );
        strings[ 102 ] = decodeString( xorChars( "" ) );
        strings[ 103 ] = decodeString( xorChars( "" ) );
        strings[ 104 ] = decodeString( xorChars( "" ) );
        strings[ 105 ] = decodeString( xorChars( "" ) );
        strings[ 106 ] = decodeString( xorChars( "" ) );
        strings[ 107 ] = decodeString( xorChars( "" ) );
        strings[ 108 ] = decodeString( xorChars( "" ) );
        strings[ 109 ] = decodeString( xorChars( "" ) );
        strings[ 110 ] = decodeString( xorChars( "" ) );
        strings[ 111 ] = decodeString( xorChars( "" ) );
        strings[ 112 ] = decodeString( xorChars( "" ) );
        strings[ 113 ] = decodeString( xorChars( "" ) );
        strings[ 114 ] = decodeString( xorChars( "" ) );
        strings[ 115 ] = decodeString( xorChars( "" ) );
        strings[ 116 ] = decodeString( xorChars( "" ) );
        strings[ 117 ] = decodeString( xorChars( "" ) );
        strings[ 118 ] = decodeString( xorChars( "" ) );
        strings[ 119 ] = decodeString( xorChars( "" ) );
        strings[ 120 ] = decodeString( xorChars( "" ) );
        strings[ 121 ] = decodeString( xorChars( "" ) );
        strings[ 122 ] = decodeString( xorChars( "" ) );
        strings[ 123 ] = decodeString( xorChars( "" ) );
        strings[ 124 ] = decodeString( xorChars( "" ) );
        strings[ 125 ] = decodeString( xorChars( "" ) );
        encodedStrings = strings;
        Class typeClass = advancedUiClass;
        if( typeClass == null )
        {
            typeClass = BAdvancedUI.class;
            advancedUiClass = typeClass;
        }
        TYPE = Sys.loadType( typeClass );
    }
	  
}
