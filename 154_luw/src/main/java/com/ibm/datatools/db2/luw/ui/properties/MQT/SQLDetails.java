package com.ibm.datatools.db2.luw.ui.properties.MQT;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Builds the SQL subui from the MQT Properties Details tab.
 * 
 *
 */
public class SQLDetails extends AbstractDMDetailsSection 
{

	/**
	 * Creates the SQL expression UI.
	 * @param parent Parent composite for UI controls
	 * @param aTabbedPropertySheetPage Sheet page, used only here to obtain a widget factory
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) 
	{
		// The base class keeps this widget factory, and getWidgetFactory on the next line returns
		// it.
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite mainComposite = getWidgetFactory().createFlatFormComposite(parent);			

		// SQL Expression
		this.addGUIElement(new SQLExpression(mainComposite, aTabbedPropertySheetPage.getWidgetFactory(), null));
	}	

	/**
	 * Generates additional room for the expression area to grow.
	 */
	public boolean shouldUseExtraSpace() 
	{
		// Returning true lets this section take the leftover vertical space so the SQL expression
		// area can grow.
		return true;
	}
}
