/*
 * Adds the column's dimensional controls to the details page. The base controls are built first.
 * Then a zero-margin composite and a horizontally filling form composite are made to hold a
 * ColumnAttributeDimensionalSection, which is registered through addGUIElement.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ColumnDimensionalDetails extends AbstractDMDetailsSection{
    public void createControls(Composite parent, TabbedPropertySheetPage page)
    {
        super.createControls(parent, page.getWidgetFactory());
        
        Composite mainComposite = getWidgetFactory().createComposite(parent);
        GridLayout layout = new GridLayout(1, false);
        // Zero margins keep the nested section flush with the page edges.
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        mainComposite.setLayout(layout);
        
        Composite columnTypeComposite = getWidgetFactory().createFlatFormComposite(mainComposite);
		GridData data_named=new GridData(GridData.FILL_HORIZONTAL);
		columnTypeComposite.setLayoutData(data_named);	
        
        // A null attached control is passed, as the section's constructor requires.
        ColumnAttributeDimensionalSection colDimSection = new ColumnAttributeDimensionalSection(columnTypeComposite, page.getWidgetFactory(), null );  
        addGUIElement(colDimSection);
    }
}
