/*
 * Property section that places a single ScalarReturnType element on a flat form composite built
 * from the page's widget factory.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.function.ScalarReturnType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * 
 * Scalar Function Return Type section DMDetailsSection
 *
 */
public class ScalarReturnTypeDetails extends AbstractDMDetailsSection
{
	
	public void createControls( Composite parent, TabbedPropertySheetPage tabbedpropertysheetpage )
	{
		
		super.createControls( parent, tabbedpropertysheetpage.getWidgetFactory() );
		Composite composite = this.getWidgetFactory().createFlatFormComposite( parent );
		
		// A null related control is passed because this element is the only one in the composite
		// and has no sibling to sit below.
		addGUIElement( new ScalarReturnType(composite, tabbedpropertysheetpage.getWidgetFactory(), null) );
	}
}
