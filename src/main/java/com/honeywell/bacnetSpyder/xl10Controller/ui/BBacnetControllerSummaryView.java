/*
 * Builds a BACnet controller summary view with two titled sections and a time zone drop-down, and
 * writes the chosen zone back to the device on save. Each section holds a description, a set
 * button and an icon button. displayDetails builds both sections, applies enablement, stacks them
 * in the center grid and hands off to the superclass; it also creates the subscriber that
 * displayTimeZone later attaches to the drop-down list. displayTimeZone fills the list and a
 * display-name-to-id map, which saveDeviceDetails reads to resolve the selection. Static accessors
 * give same-package code the private buttons and selected zone, and labels, icon ords and layout
 * keys come from the static TEXT table.
 */
package com.honeywell.bacnetSpyder.xl10Controller.ui;

import com.honeywell.bacnetSpyder.xl10Controller.device.BBacnetSpyder;
import com.honeywell.bacnetSpyder.xl10Controller.onlineOperation.time.BacnetTimeSetUtility;
import com.honeywell.honeywellXL10NextGen.util.BUtilityClass;
import com.honeywell.honeywellXL10NextGen.util.SpyderRegistry;
import com.honeywell.honeywellXL10NextGen.xl10Controller.ui.BControllerSummaryView;
import com.tridium.workbench.shell.BNiagaraWbFrame;

import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.gx.BSize;
import javax.baja.naming.BOrd;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.timezone.BTimeZone;
import javax.baja.timezone.TimeZoneDatabase;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.text.commands.WordWrap;
import javax.baja.workbench.BWbShell;

public class BBacnetControllerSummaryView extends BControllerSummaryView
{

    public static final Type TYPE;
    private BLabel descriptionLabel;
    private BButton setButtonOne;
    private BButton setButtonTwo;
    private BLabel descriptionLabelTwo;
    private BGridPane gridPaneOne;
    private BGridPane gridPaneTwo;
    private BBorderPane borderPaneTwo;
    private BBorderPane timeZonePane;
    private BBorderPane borderPaneOne;
    private BButton iconButtonOne;
    /**
     * Public and static, so it is shared by every instance; both section builders overwrite it
     * with the current view's shell before testing its type.
     */
    public static BWbShell WbShell = null;
    private BButton iconButtonTwo;
    protected BListDropDown lddTimeZone;
    /**
     * Maps a display name shown in the drop-down to a time zone id; it stays null from
     * construction until displayTimeZone creates it.
     */
    protected Map timeZoneNameToIdMap;
    protected BList lstTimeZone;
    /**
     * Written by saveDeviceDetails whenever a selection exists, and by setSelectedTimeZone from
     * other code in the package.
     */
    private BTimeZone selectedTimeZone;
    TimeZoneListSubscriber timeZoneSubscriber;

    @Override
    public Type getType()
    {

        return TYPE;

    }

    protected void displayDetails()
    {

        // Must be created here because displayTimeZone subscribes it to the list without creating
        // it, so displayDetails has to run first.
        timeZoneSubscriber = new TimeZoneListSubscriber(this, this, objDevice);
        buildSetButtonOneSection();
        buildSetButtonTwoSection();
        // Runs after both builders because it touches setButtonOne and setButtonTwo, which are
        // null until those methods run.
        enableDisableSetButtons();
        // A strip fixed at one unit of height, placed above the two sections.
        BConstrainedPane headerFooterPane  = new BConstrainedPane();
        headerFooterPane.setMinHeight( 1 );
        headerFooterPane.setMaxHeight( 1 );
        BConstrainedPane headerFooterPane1  = new BConstrainedPane();
        headerFooterPane1.setMinHeight( 0 );
        headerFooterPane1.setMaxHeight( 0 );
        BWidget[] bWidgets = { headerFooterPane,borderPaneOne,borderPaneTwo };
        // One column, so the strip and the two bordered sections stack vertically with a 10-unit
        // gap; pCenterPane must be set before the superclass displays it.
        pCenterPane = new BGridPane(1, bWidgets);
        pCenterPane.setHalign(BHalign.left);
        pCenterPane.setValign(BValign.top);
        pCenterPane.setRowGap(10);
        super.displayDetails();
    }

    /**
     * The set buttons end up enabled only when the device is in engineering mode and the alternate
     * menu is off; for example, engineering mode with the alternate menu on leaves both disabled.
     */
    protected void enableDisableSetButtons()
    {

        try
        {
            boolean isEnggMode = SpyderRegistry.isDeviceInEnggMode(objDevice);
            if (isEnggMode)
            {
                setButtonOne.setEnabled(true);
                setButtonTwo.setEnabled(true);
                if(BBacnetSpyderMenu.useAlternateMenu==true)
                {
                    setButtonOne.setEnabled(false);
                    setButtonTwo.setEnabled(false);
                }
            }
            else
            {
                setButtonOne.setEnabled(false);
                setButtonTwo.setEnabled(false);
            }
        }
        catch (Exception e)
        {
            // Any failure while checking the mode, including a null button or device, falls back
            // to both buttons disabled.
            setButtonOne.setEnabled(false);
            setButtonTwo.setEnabled(false);
        }
    }

    private final void buildSetButtonOneSection()
    {

        descriptionLabel = new BLabel();
        // Breaks the description into lines of at most 70 characters so the label does not widen
        // the grid.
        String desc =  WordWrap.wrap(TEXT[3], 70);
        descriptionLabel.setText(desc);                                       
        descriptionLabel.setHalign(BHalign.left);
        setButtonOne=new BButton(TEXT[6]);
        BIcon bSetIcon = BIcon.make(BOrd.make(TEXT[5]));
        BImage bImage1 = BImage.make(bSetIcon);
        iconButtonOne = new BButton(bImage1);
        BCanvasPane canvasPane = new BCanvasPane();
        canvasPane.add(TEXT[4],iconButtonOne);
        canvasPane.setViewSize( BSize.make( 32.0,
                32.0 ) );
        WbShell=getWbShell();
        // The icon button works only inside a Niagara workbench frame, and the alternate menu
        // disables it even there.
        if(WbShell instanceof BNiagaraWbFrame)
        {
            iconButtonOne.setEnabled( true);
            if(BBacnetSpyderMenu.useAlternateMenu==true)
            {
                iconButtonOne.setEnabled( false);
            }
        }
        else
        {
            iconButtonOne.setEnabled( false );
        }

        BWidget[] selectDropDownBoxBwidget= {setButtonOne,canvasPane};
        BGridPane selectDropDownGrid=new BGridPane(2, selectDropDownBoxBwidget);
        selectDropDownGrid.setColumnGap(10);
        selectDropDownGrid.setRowGap(10);

        BWidget[] widgets = {descriptionLabel,selectDropDownGrid };
        // Two columns put the description beside the button group; section two uses the same
        // layout with a gap of 85 instead of 70.
        gridPaneOne = new BGridPane(2, widgets);
        gridPaneOne.setHalign(BHalign.left);
        gridPaneOne.setValign(BValign.top);
        gridPaneOne.setColumnGap(70);
        gridPaneOne.setRowGap(10);
        borderPaneOne = new BBorderPane(gridPaneOne,TEXT[2]);
        // Click handling is wired through subscribers that receive this view and reach the buttons
        // through the static accessors below.
        new SetButtonOneSubscriber(this).subscribe(setButtonOne);
        new IconButtonOneSubscriber(this).subscribe(iconButtonOne);
    }

    protected void displayTimeZone()
    {
        lddTimeZone = new BListDropDown();
        lstTimeZone = lddTimeZone.getList();
        BLabel timeZoneLabel = new BLabel(BUtilityClass.lx.getText(TEXT[0]));

        timeZoneNameToIdMap = new HashMap();
        // The list and the map are filled from the same device call, so each display name that can
        // be selected should have an id entry for saveDeviceDetails.
        BacnetTimeSetUtility.fillTimeZoneList((BBacnetSpyder)objDevice,lstTimeZone, timeZoneNameToIdMap);

        BWidget[] selectDropDownBoxBwidget= {timeZoneLabel ,lddTimeZone};
        BGridPane selectDropDownGrid=new BGridPane(2, selectDropDownBoxBwidget);
        selectDropDownGrid.setHalign(BHalign.left);
        selectDropDownGrid.setValign(BValign.top);
        selectDropDownGrid.setColumnGap(20);
        selectDropDownGrid.setRowGap(10);

        timeZonePane = new BBorderPane(selectDropDownGrid,TEXT[0]);
        // The large right inset narrows the bordered time zone box inside the bottom grid.
        timeZonePane.setPadding(BInsets.make(10f,195f,10f,10f));
        pBottomGridPane.add(TEXT[1],timeZonePane);
        // Relies on timeZoneSubscriber from displayDetails.
        timeZoneSubscriber.subscribe(lddTimeZone.getList(), 1);

    }

    /**
     * Override method saveDeviceDetails so that the
     * TimeZone can be saved.
     * @return the result of the superclass save
     */
    protected BObject saveDeviceDetails()
    {

        BTimeZone deviceTimeZone = null;
        deviceTimeZone = ((BBacnetSpyder)objDevice).getTimeZone();
        // A null selection, such as an empty list, skips the time zone update and only runs the
        // superclass save.
        String selectedTimeZoneDisplayName = (String)lddTimeZone.getSelectedItem();

        if(selectedTimeZoneDisplayName!=null)
        {
            String selectedTimeZoneName = (String)timeZoneNameToIdMap.get(selectedTimeZoneDisplayName);
            selectedTimeZone = TimeZoneDatabase.getTimeZone(selectedTimeZoneName);

            // Writes the device property only when the chosen zone differs, so saving an unchanged
            // view does not modify the time zone.
            if( ! ( deviceTimeZone.equivalent(selectedTimeZone)  ) )
            {
                ((BBacnetSpyder)objDevice).setTimeZone(selectedTimeZone);
            }
        }

        // The superclass save runs whether or not the zone changed, and its result is returned
        // unchanged.
        return super.saveDeviceDetails();

    }

    private final void buildSetButtonTwoSection()
    {

        descriptionLabelTwo = new BLabel();
        String desc = WordWrap.wrap(TEXT[8], 70);

        descriptionLabelTwo.setText(desc);        
        descriptionLabelTwo.setHalign(BHalign.left);

        setButtonTwo=new BButton(TEXT[6]);
        BIcon bSetIcon = BIcon.make(BOrd.make(TEXT[5]));
        BImage bImage1 = BImage.make(bSetIcon);
        iconButtonTwo = new BButton(bImage1);
        // Same rule as section one: enabled only in a workbench frame with the alternate menu off.
        WbShell=getWbShell();
        if(WbShell instanceof BNiagaraWbFrame)
        {
            iconButtonTwo.setEnabled( true);
            if(BBacnetSpyderMenu.useAlternateMenu==true)
            {
                iconButtonTwo.setEnabled( false);
            }
        }
        else
        {
            iconButtonTwo.setEnabled( false );
        }
        BCanvasPane canvasPane = new BCanvasPane();
        canvasPane.add(TEXT[9],iconButtonTwo);
        canvasPane.setViewSize( BSize.make( 32.0,
                32.0 ) );
        BWidget[] selectDropDownBoxBwidget= {setButtonTwo,canvasPane};
        BGridPane selectDropDownGrid=new BGridPane(2, selectDropDownBoxBwidget);
        selectDropDownGrid.setColumnGap(10);
        selectDropDownGrid.setRowGap(10);
        BWidget[] widgets = {descriptionLabelTwo,selectDropDownGrid};
        gridPaneTwo = new BGridPane(2, widgets);
        gridPaneTwo.setHalign(BHalign.left);
        gridPaneTwo.setValign(BValign.top);
        gridPaneTwo.setColumnGap(85);
        gridPaneTwo.setRowGap(10);

        borderPaneTwo = new BBorderPane(gridPaneTwo,TEXT[7]);
        new SetButtonTwoSubscriber(this).subscribe(setButtonTwo);
        new IconButtonTwoSubscriber(this).subscribe(iconButtonTwo);
    }

    /**
     * After this, lddTimeZone is null, so saveDeviceDetails needs displayTimeZone to run again
     * before it is called.
     */
    protected void cleanUp()
    {
        super.cleanUp();
        timeZoneNameToIdMap = null;
        lddTimeZone = null;
        lstTimeZone =null;
    }

    static BButton getSetButtonOne(BBacnetControllerSummaryView baCNetControllerSummaryViewObject)
    {
        return baCNetControllerSummaryViewObject.setButtonOne;
    }

    static BButton getIconButtonOne (BBacnetControllerSummaryView baCNetControllerSummaryViewObject)
    {
        return baCNetControllerSummaryViewObject.iconButtonOne;
    }

    static BButton getSetButtonTwo(BBacnetControllerSummaryView baCNetControllerSummaryViewObject)
    {
        return baCNetControllerSummaryViewObject.setButtonTwo;
    }

    /**
     * A later save with a non-null drop-down selection overwrites this value.
     */
    static void setSelectedTimeZone(BBacnetControllerSummaryView baCNetControllerSummaryViewObject, BTimeZone timeZone)
    {
        baCNetControllerSummaryViewObject.selectedTimeZone = timeZone;
    }

    static BButton getSaveButton(BBacnetControllerSummaryView baCNetControllerSummaryViewObject)
    {
        return baCNetControllerSummaryViewObject.btnSave;
    }


    private final void clearTimeZoneMap()
    {
        timeZoneNameToIdMap = null;
    }


    /**
     * Leaves the time zone map null until displayTimeZone builds the drop-down.
     */
    public BBacnetControllerSummaryView()
    {
        super();
        clearTimeZoneMap();
    }

    // Single-character strings get an extra mask on their first character before decoding.
    private static char[] prepare(String text)
    {
        char[] chars = text.toCharArray();
        // Empty input returns at once; the loop below runs a single pass because its length is
        // never zero.
        if (chars.length == 0) return chars;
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
        // Reached only for one-character input, which is masked here and then masked again by
        // decode.
        chars[0] ^= 0x53;
        return chars;
    }

    // XORs every character with a five-value rotating key and interns the result.
    private static String decode(char[] chars)
    {
        int index = 0;
        while (index < chars.length)
        {
            int key;
            // The key cycles every five characters; for example, index 7 gives 7 % 5 = 2, so the
            // character is XORed with 82.
            switch (index % 5)
            {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 82;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 83;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        // Interning returns the shared string instance for equal contents.
        return new String(chars).intern();
    }

    /**
     * Resolves the named class; when asArray is false it returns that class's component type
     * instead, which Class.getComponentType gives only for array classes.
     */
    static Class loadClass(String className, boolean asArray)
    {
        try
        {
            Class clazz = Class.forName(className);
            if (!asArray)
            {
                clazz = clazz.getComponentType();
            }
            return clazz;
        }
        catch (ClassNotFoundException ex)
        {
            String message = ex.getMessage();
            // A missing class surfaces as NoClassDefFoundError carrying the same message.
            throw new NoClassDefFoundError(message);
        }
    }

    static Class viewClass;
    /**
     * Static initializers run in textual order, so TEXT is filled before the block below and
     * before any view is built.
     */
    private static final String[] TEXT = { decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")) };
    static {
        // Falls back to this class's literal when viewClass has not been set, caches it, and
        // registers it to produce TYPE.
        Class loadedClass = viewClass;
        if(viewClass == null) {
            loadedClass = BBacnetControllerSummaryView.class;
            viewClass = loadedClass;
        }
        TYPE = Sys.loadType(loadedClass);
    }

}
