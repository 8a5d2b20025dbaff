/*
 * Adds one property section that holds the constraint mode combo box on a flat form composite.
 */
package com.ibm.datatools.informix.ui.properties.constraint;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Details section showing the constraint mode option of Informix table
 * constraints.
 */
public class InformixAdvancedConstraintDetails extends AbstractDMDetailsSection {
    
    public void createControls(Composite composite, TabbedPropertySheetPage page) {
        super.createControls(composite, page.getWidgetFactory());
        Composite parent = getWidgetFactory().createFlatFormComposite(composite);
        
        // A null next control places the combo box at the top of the new composite; the factory is
        // the inherited field that super.createControls receives.
        InformixConstraintModeOption modeOpt = 
            new InformixConstraintModeOption(parent, factory, null);
        addGUIElement(modeOpt);    
    }
    
}
