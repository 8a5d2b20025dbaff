/*
 * Property-sheet section that stacks three queue elements vertically in one flat form composite:
 * queue manager, restart queue and administration queue.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PubTargetMQSection extends AbstractDMDetailsSection {
	
	public PubTargetMQSection() {
		super();
	}
	
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());
               
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);
        
        // Create GUI elements
        QueueManager queueManager = null;
        // The assignment inside the call keeps a reference to the element so its value control can
        // anchor the next one.
        addGUIElement(queueManager = new QueueManager(composite,tabbedPropertySheetPage.getWidgetFactory(),null));
        RestartQueue restartQueue = null;
        // The order matters, because each element attaches its top to the control returned by the
        // previous element's getAttachedControl. Reordering these lines would change the stacking
        // or refer to an element not yet built.
        addGUIElement(restartQueue = new RestartQueue(composite,tabbedPropertySheetPage.getWidgetFactory(), queueManager.getAttachedControl()));
        addGUIElement(new AdministrationQueue(composite,tabbedPropertySheetPage.getWidgetFactory(), restartQueue.getAttachedControl() ));	

	}
}
