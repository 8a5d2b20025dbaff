package com.ibm.datatools.javatool.plus.ui.editors.capturefile;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 *
 * The ISQLValidator interface provides validation functionality.
 * 
 */
public interface ISQLValidator {

	/**
	 * True if the capture is editable
	 * 
	 * @return Editability status
	 */
	public boolean isEditable();
	
	/**
	 * Validates given SQL statement from selection. Shows errors to the user 
	 * if <b>showErrors</b> is set to true. Returns true if the SQL is valid, 
	 * false otherwise.
	 * 
	 * @param sql The SQL statement in String form to validate
	 * @param showErrors Whether to show message dialogs when invalid
	 * @return Validation of SQL statement
	 */
	public boolean validateSQL(String sql, boolean showErrors);


	/**
	 * Obtains the underlying project for this ISQLValidator instance
	 * 
	 * @return The project providing validation
	 */
	public IProject getProject();
	
	/**
	 * Attempts to establish a database connection. Returns the <i>ConnectionInfo</i> object on success, <i>null</i> otherwise.
	 * 
	 * @return Connection Information to capture database
	 */
	public ConnectionInfo establishConnection();

}
