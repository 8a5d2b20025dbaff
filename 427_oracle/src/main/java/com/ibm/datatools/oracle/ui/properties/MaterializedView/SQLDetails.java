/*
 * Property section that puts one SQLExpression editor for a materialized view's query on a flat
 * form composite and registers it with the section through addGUIElement.
 */
package com.ibm.datatools.oracle.ui.properties.MaterializedView;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class SQLDetails extends AbstractDMDetailsSection {
	
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		SQLExpression sqlExpression = new SQLExpression(composite, aTabbedPropertySheetPage.getWidgetFactory(), null);
		addGUIElement(sqlExpression);
	}
	
	/**
	 * Returns true to ask the tabbed sheet for the extra space it can give, which suits the
	 * multi-line SQL text.
	 */
	public boolean shouldUseExtraSpace()
	{
		return true;
	}
}
