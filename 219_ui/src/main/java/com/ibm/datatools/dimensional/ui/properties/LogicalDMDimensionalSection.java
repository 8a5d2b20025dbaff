/*
 * Shows a single checkbox for turning dimensional modeling on for a logical data model, with its
 * label taken from ResourceLoader. The constructor builds the control straight away on the
 * composite it is given, and the checkbox starts out checked.
 */
package com.ibm.datatools.dimensional.ui.properties;

import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class LogicalDMDimensionalSection extends AbstractGUIElement {

	/**
	 * The one control of this section, created as an SWT check button rather than a push button.
	 */
	private Button enableDMCheckbox;
	
	/**
	 * Constructor for new section
	 * 
	 * @param parent
	 * @param widgetfactory
	 */
	public LogicalDMDimensionalSection(Composite parent,
			TabbedPropertySheetWidgetFactory widgetfactory, Control lastControl) {
		createControls(parent, widgetfactory, lastControl);
	}

	/**
	 * Creates controls for properties section
	 * 
	 * @param parent
	 * @param widgetfactory
	 * @param lastObject
	 */
	private void createControls(Composite parent,
			TabbedPropertySheetWidgetFactory widgetfactory, Control lastObject) {

		// Replaces any layout the parent had with a one-column grid, so the checkbox sits alone on
		// its row.
		parent.setLayout(new GridLayout(1, false));

		enableDMCheckbox = widgetfactory.createButton(parent, ResourceLoader.ENABLE_DIMENSIONAL_MODELING_LABEL, SWT.CHECK);
		// Every new section starts with the checkbox checked; nothing here sets it from a model
		// value.
		enableDMCheckbox.setSelection(true);
		enableDMCheckbox.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDMCheckbox.getSelection();
			}
		});
	}
}
