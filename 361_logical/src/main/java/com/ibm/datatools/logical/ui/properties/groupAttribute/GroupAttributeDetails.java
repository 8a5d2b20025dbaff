/*
 * Builds a property-sheet section whose only element is a Namespace field placed on a flat form
 * composite. The element is added to the base section once it has been created.
 */
package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.logical.ui.properties.common.Namespace;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class GroupAttributeDetails extends AbstractDMDetailsSection {
    
    // ===========================================================================
    // Constructors and initialization
    // ===========================================================================

    /**
     * Constructor
     */
    public GroupAttributeDetails() {
        super();
    }

    // ===========================================================================
    // Functions of the ITabbedPropertySection
    // ===========================================================================

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite,
     *      org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
     */
    public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage) {
        // Hands the page's widget factory to the base section before any widgets are made from it.
        super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
        // Child controls go on a new flat form composite created under the given parent.
        Composite composite = getWidgetFactory().createFlatFormComposite(parent);                
        /************************************************
         * Namespace
         ***********************************************/        
        Namespace namespace = new Namespace(composite, aTabbedPropertySheetPage.getWidgetFactory(), null);   
        // Registered with the section; null is passed as the attached control because no other
        // field comes before it.
        this.addGUIElement(namespace);        
    }
}
