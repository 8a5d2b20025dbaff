/*
 * Builds the options section for non-inline SQL scalar user-defined functions: one flat form
 * composite holding eight option elements, added in a fixed order. The first element, access, gets
 * no anchor. Each later one is given the attached control of the element added just before it,
 * fetched by its list position, so each control is laid out relative to the one above. The number
 * passed to getGUIElementByIndex must therefore equal the position of the previous addGUIElement
 * call. Inserting, removing or reordering an element means renumbering every index after it, or
 * controls will anchor to the wrong neighbour.
 */
package com.ibm.datatools.core.db2.zseries.ui.properties.UDFOptions;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.server.routines.properties.build.zseries.WLMEnvironment;
import com.ibm.datatools.server.routines.properties.options.ASUTimeLimit;
import com.ibm.datatools.server.routines.properties.options.Access;
import com.ibm.datatools.server.routines.properties.options.AllowParallel4ZSeriesUDF;
import com.ibm.datatools.server.routines.properties.options.Deterministic4ZSeriesUDF;
import com.ibm.datatools.server.routines.properties.options.ExternalAction;
import com.ibm.datatools.server.routines.properties.options.NullCall;
import com.ibm.datatools.server.routines.properties.options.ZSeriesSQLNativeDebugMode;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * 
 * Options section for non-inline SQL scalar UDF
 *
 */
public class NonInlineSQLScalarOptionsSection extends AbstractDMDetailsSection
{

	public NonInlineSQLScalarOptionsSection()
	{
	}
	
	/**
	 * Positions run from zero, access, to seven, null call; for example index 4 is the parallel
	 * element, which anchors the deterministic one, and index 6, external action, anchors null
	 * call.
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage)
	{
		// The superclass setup runs first with the page's widget factory; the elements below are
		// then built with the inherited factory.
		super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
		// Every option element is created inside this one composite, so their form attachments
		// refer to siblings.
		Composite composite= getWidgetFactory().createFlatFormComposite(parent);
		
		/***********************************/
		/*	   ACCESS					   */
		/***********************************/
		addGUIElement(new Access(composite, factory, null));
		
		/***********************************/
		/*	   ASUTIME LIMIT			   */
		/***********************************/
		addGUIElement(new ASUTimeLimit(composite, factory, getGUIElementByIndex(0).getAttachedControl()));		
		
		/***********************************/
		/*	   NATIVE SQL DEBUG            */
		/***********************************/		
		addGUIElement(new ZSeriesSQLNativeDebugMode(composite, factory, getGUIElementByIndex(1).getAttachedControl()));
		
		/***********************************/
		/*	   WLM ENVIRONMENT             */
		/***********************************/				
		addGUIElement(new WLMEnvironment(composite, factory, getGUIElementByIndex(2).getAttachedControl()));
		
		/***********************************/
		/*	    ALLOW_PARALLEL             */
		/***********************************/		
		addGUIElement(new AllowParallel4ZSeriesUDF(composite, factory, getGUIElementByIndex(3).getAttachedControl()));		
		
		/***********************************/
		/*	   DETERMINISTIC               */
		/***********************************/
		addGUIElement(new Deterministic4ZSeriesUDF(composite, factory, getGUIElementByIndex(4).getAttachedControl()));

		/***********************************/
		/*	   EXTERNAL ACTION             */
		/***********************************/
		addGUIElement(new ExternalAction(composite, factory, getGUIElementByIndex(5).getAttachedControl()));
		
		/***********************************/
		/*	   NULL CALL                   */
		/***********************************/
		addGUIElement(new NullCall(composite, factory, getGUIElementByIndex(6).getAttachedControl()));	
	}

	/**
	 * Returning false tells the tabbed page not to give this section spare vertical space.
	 */
	public boolean shouldUseExtraSpace()
	{
		return false;
	}
}
