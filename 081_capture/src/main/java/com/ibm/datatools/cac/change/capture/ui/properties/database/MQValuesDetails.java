/*
 * Property-sheet section that stacks four MQ value elements in one form composite: queue manager,
 * restart queue, administration queue and commit interval. Each element takes the attached control
 * of the one before it as its top widget, so they chain down the page; the first gets null.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class MQValuesDetails extends AbstractDMDetailsSection {
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent,aTabbedPropertySheetPage.getWidgetFactory());
		
		Composite forComp = getWidgetFactory().createFlatFormComposite(parent);

		/*Text Groups **/
		QueueManager qm = null;
		RestartQueue rq = null;
		AdministrationQueue aq = null;
		addGUIElement(qm = new QueueManager(forComp, aTabbedPropertySheetPage.getWidgetFactory(), null));
		// The locals qm, rq and aq exist only to hand each control to the next constructor, so the
		// order of these calls sets the vertical order.
		addGUIElement(rq = new RestartQueue(forComp, aTabbedPropertySheetPage.getWidgetFactory(), qm.getAttachedControl()));
		addGUIElement(aq = new AdministrationQueue(forComp, aTabbedPropertySheetPage.getWidgetFactory(), rq.getAttachedControl()));
		addGUIElement(new CommitInterval(forComp, aTabbedPropertySheetPage.getWidgetFactory(), aq.getAttachedControl()));	
	}
}
