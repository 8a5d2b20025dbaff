package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;

/**
 * @description This action will handle the "Register XML Schema" menu item.
 * 
 */
public class NewXMLSchemaRegistrationAction extends NewXSDRegistrationAction {

	/**
	 * Uses the wizard title as the action label; the false flag is passed to
	 * NewXSDRegistrationAction as it stands.
	 */
	public NewXMLSchemaRegistrationAction() {
		super(XMLSchemaUIMessages.REGISTER_WIZARD_TITLE, false);
	}

	
	/**
	 * Runs the action.
	 */
	public void run() {
		// Refresh the selection before running the registration
		selectionChanged(null, getStructuredSelection());
		// Runs with a null argument after the selection refresh, so the registration sees the
		// current explorer selection.
		super.run(null);
	}

}
