package com.ibm.datatools.db2.internal.ui.properties;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * An interface which allows a GUI element to be sorted
 */
public interface ISortableElement {
	/**
	 * The element is laid out below attachedControl, or at the top of the composite when that is
	 * null.
	 */
	public void initialize(Composite composite,
			TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl);

	/**
	 * Returns the text the element is sorted by.
	 */
	public String getLabelString();
}
