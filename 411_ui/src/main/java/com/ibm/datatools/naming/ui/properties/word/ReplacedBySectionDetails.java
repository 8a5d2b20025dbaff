package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.naming.ui.properties.AbstractSectionDetails;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Property section details that lay out a single ReplacedBySection.
 */
public class ReplacedBySectionDetails extends AbstractSectionDetails {
    public ReplacedBySectionDetails() {
        super();
    }

    public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage);

        // create a context free "local" composite
        Composite localComposite = getWidgetFactory().createFlatFormComposite(parent);

        // local composite should hold one element as the layout is designed this way
        addGUIElement(new ReplacedBySection(localComposite, tabbedPropertySheetPage));
    }
}
