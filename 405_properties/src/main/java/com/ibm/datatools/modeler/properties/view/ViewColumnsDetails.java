package com.ibm.datatools.modeler.properties.view;

import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** The Columns section of a view: its columns' names (renamed in place) and data types, ViewColumnPage. */
public class ViewColumnsDetails extends AbstractDMDetailsSection {

	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page.getWidgetFactory());
		Composite composite = getWidgetFactory().createComposite(parent);
		addGUIElement(new ViewColumnPage(composite, page.getWidgetFactory()));
	}

	public boolean shouldUseExtraSpace() {
		return true;
	}
}
