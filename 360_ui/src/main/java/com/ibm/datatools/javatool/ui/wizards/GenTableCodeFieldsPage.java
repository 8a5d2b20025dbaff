/*
 * Table-code fields page that builds the base page controls, then adds a table column viewer and
 * initializes the controls.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.swt.widgets.Composite;

public class GenTableCodeFieldsPage extends GenFieldsPage {
	public GenTableCodeFieldsPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		super.createControl(parent);	
		createTableColumnViewer();
		initializeControls();
	}

}
