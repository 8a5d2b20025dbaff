package com.ibm.datatools.core.ui.services;

import java.util.List;

/**
 * Service for the interactive SQL view.
 */
public interface IInteractiveSQLService {
	/**
	 * Replaces the SQL buffer text with the given lines and refreshes the view.
	 */
	public void refreshSQL(List sqlBuffer);
	
	/**
	 * Refreshes the view, but does not set the text on 
	 * the SQL buffer
	 */
	public void refreshView();
}
