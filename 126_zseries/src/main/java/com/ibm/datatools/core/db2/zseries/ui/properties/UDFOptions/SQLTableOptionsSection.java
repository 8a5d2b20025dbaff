/*
 * Builds the options section for SQL user-defined functions that return a table, on one flat form
 * composite. It holds four elements: access, deterministic, external action and null call. The
 * scalar section's time limit, debug, workload and parallel options are absent. Access gets no
 * anchor, and each later element is attached to the control of the element just before it, looked
 * up by list position. The indexes passed to getGUIElementByIndex must therefore follow the order
 * of the addGUIElement calls.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFOptions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.server.routines.properties.options.Access;
import com.ibm.datatools.server.routines.properties.options.Deterministic4ZSeriesUDF;
import com.ibm.datatools.server.routines.properties.options.ExternalAction;
import com.ibm.datatools.server.routines.properties.options.NullCall;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Options section for SQL table UDF
 *
 */
public class SQLTableOptionsSection extends AbstractDMDetailsSection
{

	public SQLTableOptionsSection()
	{
	}
	
	/**
	 * Positions are access 0, deterministic 1, external action 2 and null call 3; adding an
	 * element between two others means shifting the indexes after it.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// The superclass setup runs first with the page's widget factory; the elements below then
		// use the inherited factory.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		Composite composite= getWidgetFactory().createFlatFormComposite(parent);
		
		/***********************************/
		/*	   ACCESS					   */
		/***********************************/
		addGUIElement(new Access(composite, factory, null));			
		
		/***********************************/
		/*	   DETERMINISTIC               */
		/***********************************/
		addGUIElement(new Deterministic4ZSeriesUDF(composite, factory, getGUIElementByIndex(0).getAttachedControl()));

		/***********************************/
		/*	   EXTERNAL ACTION             */
		/***********************************/
		addGUIElement(new ExternalAction(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
		
		/***********************************/
		/*	   NULL CALL                   */
		/***********************************/
		addGUIElement(new NullCall(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
	}

	/**
	 * Returning false tells the tabbed page not to give this section spare vertical space.
	 */
	public boolean shouldUseExtraSpace()
	{
		return false;
	}
}
