package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.swt.widgets.Composite;

/**
 * This class extends GenFieldsPage for a JavaBean generated from an SQL query.
 * It adds the table column viewer to the page.
 */
public class GenSQLBeanFieldsPage extends GenFieldsPage {

	/**
	 * Starts as true; this class only declares it, and it is not read in this file.
	 */
	protected boolean firstTime = true;
	
	/**
	 * Constructor for GenSQLBeanField Page.
	 * 
	 * @param pageName
	 */
	public GenSQLBeanFieldsPage(String pageName) {
		super(pageName);
	}

	/*
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// The column viewer is added after the base page controls, so it appears below them and
		// exists before the controls are initialised.
		createTableColumnViewer();

		initializeControls();
	}

}
