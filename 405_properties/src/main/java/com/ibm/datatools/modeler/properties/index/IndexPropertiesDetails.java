package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This Section contains an IndexPropertiesPage. This section/page pair defines
 * additional index options for getting information from the user.
 */
public class IndexPropertiesDetails extends AbstractDMDetailsSection {

    /**
     * Method createControls.
     * @param parent Composite
     * @param tabbedPropertySheetPage to provide access to the widget factory
     */
    public void createControls(Composite parent,
            TabbedPropertySheetPage tabbedPropertySheetPage) {
        
        // Runs first, handing the widget factory to the superclass before any child controls are
        // built.
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
        Composite localComposite = tabbedPropertySheetPage.getWidgetFactory().createFlatFormComposite(
                parent);
        // Registered with the section, which passes updates on to the page's controls.
        addGUIElement(new IndexPropertiesPage(
                localComposite, tabbedPropertySheetPage));
    }
}
