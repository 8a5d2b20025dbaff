package com.ibm.datatools.db2.internal.ui.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * DB2 Trigger secured details property section. It is added for trigger secured metadata support.
 * @see SecuredElement
 * @see DB2TriggerSecuredFilter
 */
public class TriggerSecuredDetails extends AbstractDMDetailsSection {

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		// The base class must set up the widget factory first, because getWidgetFactory is used
		// right after to build the composite.
		super.createControls(parent, page.getWidgetFactory());
		
		Composite composite = getWidgetFactory().createFlatFormComposite(parent);
		// A null attached control places the secured element at the top of its composite.
		addGUIElement(new SecuredElement(composite, page.getWidgetFactory(), null));
	}

}
