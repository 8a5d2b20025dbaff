/*
 * Creates the trigger mode section: a flat form composite holding one disable-trigger check box,
 * which is registered with addGUIElement. The check box is attached below the property sheet
 * page's control rather than below a sibling widget.
 */
package com.ibm.datatools.informix.ui.properties.trigger;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class InformixTriggerModeSection extends AbstractDMDetailsSection {

	public void createControls(final Composite pComposite, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(pComposite, tabbedPropertySheetPage.getWidgetFactory());

		Composite parentComposite = getWidgetFactory().createFlatFormComposite(pComposite);		
		InformixTriggerModeOption disableTriggerMode;
		addGUIElement(disableTriggerMode = new InformixTriggerModeOption(parentComposite, factory, tabbedPropertySheetPage.getControl()));
	}
}
