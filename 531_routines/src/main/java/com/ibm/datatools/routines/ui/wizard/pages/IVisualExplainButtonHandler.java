package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.core.util.SQLStatement;

import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Interface used for visual explain button handler extension.
 * Invoked using the "com.ibm.datatools.routines.veButtonHandler" extension
 */
public interface IVisualExplainButtonHandler {
	/**
	 * Called when the visual explain button is pressed, with the statement to explain and the page
	 * that owns it.
	 */
	public void widgetSelected(SQLStatement sqlStatement, ICreatePageSqlStatements page);
	/**
	 * The handler builds its own button and must attach the given listener.
	 */
	public Button createButton(Composite parent, SelectionListener selectionListener);
}
