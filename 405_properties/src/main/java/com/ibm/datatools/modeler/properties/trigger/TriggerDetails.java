/*
 * Builds the trigger details section by stacking three elements in one flat form composite: the
 * referencing names at the top, the when clause below them, then the action body. Each element
 * attaches under the previous one's getAttachedControl, so the order of construction sets the
 * vertical order. Each element is also registered with addGUIElement.
 */
package com.ibm.datatools.modeler.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class TriggerDetails extends AbstractDMDetailsSection 
{
	
	public void createControls(Composite parent,
            TabbedPropertySheetPage aTabbedPropertySheetPage)
	{		
		super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
		Composite composite = getWidgetFactory()
		.createFlatFormComposite(parent);

		TabbedPropertySheetWidgetFactory wf = aTabbedPropertySheetPage.getWidgetFactory();
		
		Referencing referencing;
		// Null is passed as the control to attach below because this block comes first; its
		// attached control then anchors the when clause.
		addGUIElement(referencing = new Referencing( composite, wf, null));
		
		SqlStatement whenClause;
		addGUIElement(whenClause = new WhenClause(ResourceLoader.STORED_PROCEDURES_WHENCLAUSE_TAB_TEXT, 
				false, composite, wf, referencing.getAttachedControl()));
		
		addGUIElement(new ActionBody(ResourceLoader.STORED_PROCEDURES_ACTIONBODY_TAB_TEXT, 
				true, composite, wf,  whenClause.getAttachedControl()));
					 
	}
	
	/**
	 * Tells the tabbed property page to give this section any spare vertical space.
	 */
	public boolean shouldUseExtraSpace(){
		return true;
	}
	
}
