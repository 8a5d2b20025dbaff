/*
 * Builds a property-sheet section holding one PCTThreshold element on a flat form composite; the
 * null preceding control places the label 40 px from the top.
 */
package com.ibm.datatools.oracle.ui.properties.storage;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PCTThresholdDetails extends AbstractDMDetailsSection {

    public void createControls(Composite parent, TabbedPropertySheetPage section) {
        super.createControls(parent, section.getWidgetFactory());
        Composite formComposite = getWidgetFactory().createFlatFormComposite(parent);
        addGUIElement(new PCTThreshold(formComposite, section.getWidgetFactory(), null));
    }

}
