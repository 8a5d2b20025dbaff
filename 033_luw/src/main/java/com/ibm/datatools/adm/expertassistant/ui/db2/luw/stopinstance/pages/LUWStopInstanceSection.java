/*
 * Shows the stop-instance title as a form heading. When the section sits in a grid layout, it sets
 * the section's height hint to that heading's preferred height.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.stopinstance.pages;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Section showing the stop instance title.
 *
 */
public class LUWStopInstanceSection extends AbstractDMDetailsSection {

    /**
     * {@inheritDoc}
     */
    public void createControls(Composite sectionComposite, TabbedPropertySheetPage tabbedPropertySheetPage) {

        super.createControls(sectionComposite, tabbedPropertySheetPage.getWidgetFactory());

        Composite composite = getWidgetFactory().createFlatFormComposite(sectionComposite);
        Form f = getWidgetFactory().createForm(composite);
        f.setText(IAManager.STOP_INSTANCE_TITLE);
        
        // Only GridData layout data is adjusted; with any other layout data the section keeps its
        // size.
        Object sectionGridData = sectionComposite.getLayoutData();
        if (sectionGridData instanceof GridData) {
            GridData gd = (GridData) sectionGridData;
            // computeSize(-1, -1) asks for the head's preferred size with no width or height
            // limit, and its height becomes the section's height hint.
            Point p = f.getHead().computeSize(-1, -1);
            gd.heightHint = p.y;
        }

    }

    /**
     * Static; returns the same constant notice text on every call.
     */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2009. All Rights Reserved. US Government Users "
                + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
