/*
 * Property-sheet section that holds one TopicField. It asks the tabbed sheet for extra vertical
 * space and gives a minimum height of 50, so the multi-line topic box can expand.
 */
package com.ibm.datatools.cac.change.capture.ui.properties;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class TopicSection extends AbstractDMDetailsSection {

	public TopicSection() {
		super();
	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
        super.createControls(parent, tabbedPropertySheetPage.getWidgetFactory());

        // TopicField's constructor replaces this composite's form layout with a grid layout.
        Composite composite = getWidgetFactory().createFlatFormComposite(
                parent);

        // Create GUI elements
        addGUIElement(new TopicField(composite,tabbedPropertySheetPage.getWidgetFactory(),null));
	
	}
	
	public boolean shouldUseExtraSpace() {
	    return true;
	  }
	  
	
  public int getMinimumHeight() {
    return 50;
  }

}
