package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.common.input.SQL;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 
 * Vendors should implement this interface to provide UI control for SQL statement in optimization hint. 
 * 
 *  
 * 
 */

public interface ISQLStatementViewerPage {

	/**
	 * Create the UI controls.
	 * @param parent
	 * @param style
	 * @return
	 */
	public Control createControl(Composite parent, int style);

	/**
	 * Update the SQL statement in the UI according to editing result.
	 * @param sql
	 */
	public void initializePage(SQL sql);

	/**
	 * Returns the SQL text.
	 * 
	 * Vendors should implement this method to return the updated SQL text in this UI.
	 * @return
	 */
	public String getSQLStatementText();
}
