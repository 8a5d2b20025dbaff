package com.ibm.datatools.adm.ui.internal.editor;

import com.ibm.datatools.adm.ui.Activator;

/**
 * Opens the Task Assistant editor for a given input.
 */
public class TaskAssistantHelper {

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 0000-000 \u00a9 Copyright Example Vendor Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";
	}

	/**
	 *  Constructor
	 */
	public TaskAssistantHelper() {
		super();
	}

	/**
	 * Launches Task Assistant Editor for editing the specified object
	 * 
	 * @param objForEdit
	 *            The object to be edited
	 * @param editorID
	 *            The editor ID of the editor to open
	 * @param contributor_id
	 *            The contributor ID of the editor
	 * @param input
	 *            The editor input to open
	 */
	public void startTaskAssistant(final Object objForEdit, final String editorID,
			final String contributor_id, final TaskAssistantInput input) {
		// The editor opens in the active page of the active workbench window; objForEdit and
		// contributor_id are not used.
		try {
			Activator.getDefault().getWorkbench().getActiveWorkbenchWindow()
					.getActivePage().openEditor(input, editorID);
		} catch (Exception ex) {
			// Any failure, including having no active window or page, is logged at severity 4
			// (error) with code 0 and not rethrown.
			Activator.getDefault().writeLog(
					4,
					0,ex.getMessage(), ex);
		}
	}
}
