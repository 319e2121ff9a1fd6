/*
 * Builds facets through the BACnet object manager from the point's internal type and the selected
 * category and unit text. It shows them in a dialog owned by the internal-facet button. Each click
 * replaces the viewer, OK button and dialog stored on BAdvancedUI.
 */
package com.honeywell.bacnetSpyder.points.ui;

import com.honeywell.bacnetSpyder.networkInterface.manager.BBACnetObjectManager;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BFacetsViewer;
import com.honeywell.honeywellXL10NextGen.functionalBlocks.ui.BXL10Dialog;
import com.honeywell.honeywellXL10NextGen.points.BIOPointInterface;

import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.ui.BButton;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Array;

/**
 * Shows the internal facets that the selected category and unit give the point, in a dialog with an OK button.
 */
final class FacetsButtonListener extends WidgetSubscriber {

    public final void actionPerformed(BWidgetEvent event) {
        // The category and unit lists must both exist before their selections can be read.
        if (advancedUI.objCategoriesList == null || advancedUI.objUnitsList == null) {
            return;
        }
        Object category = advancedUI.objCategoriesList.getSelectedItem();
        Object unit = advancedUI.objUnitsList.getSelectedItem();
        // Both selections are needed, because their text feeds the facet calculation.
        if (category == null || unit == null) {
            return;
        }
        // A one-element BInteger array starting at 0 is passed to the facet call; its content
        // afterwards is not read here.
        Array staleRefs = new Array(BInteger.class);
        staleRefs.add(BInteger.make(0));
        BFacets facets = objectManager.createFacetsFromInfoForPoint(point.getInternalTypeOfObject(), point,
            category.toString(), unit.toString(), null, null, 0, staleRefs, true);
        advancedUI.facetsViewer = new BFacetsViewer(facets);
        advancedUI.btnFacetOK = new BButton("OK");
        // The handler reads advancedUI.facetDialog only when OK is pressed, so it closes the
        // dialog assigned further down, the one this click opens.
        new WidgetSubscriber() {
            public void actionPerformed(BWidgetEvent e) {
                advancedUI.facetDialog.close();
            }
        }.subscribe(advancedUI.btnFacetOK);
        BGridPane pane = new BGridPane(1);
        pane.add(null, advancedUI.facetsViewer);
        pane.add(null, advancedUI.btnFacetOK);
        // The unit text becomes the dialog title. Storing the dialog on advancedUI lets the OK
        // handler reach it.
        advancedUI.facetDialog = new BXL10Dialog(advancedUI.btnInternalFacet, unit.toString(), true, pane);
        advancedUI.facetDialog.setBoundsCenteredOnOwner();
        advancedUI.facetDialog.open();
    }

    final BAdvancedUI advancedUI;
    final BIOPointInterface point;
    final BBACnetObjectManager objectManager;

    FacetsButtonListener(BAdvancedUI advancedui, BIOPointInterface point, BBACnetObjectManager objectManager) {
        super();
        this.advancedUI = advancedui;
        this.point = point;
        this.objectManager = objectManager;
    }
}
