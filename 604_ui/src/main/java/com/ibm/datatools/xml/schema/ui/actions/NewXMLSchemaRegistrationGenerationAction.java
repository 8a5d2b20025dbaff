package com.ibm.datatools.xml.schema.ui.actions;

/**
 * Registration action that generates a registration script instead of registering directly.
 */
public class NewXMLSchemaRegistrationGenerationAction extends NewXSDRegistrationAction {
 
	public NewXMLSchemaRegistrationGenerationAction() {
		// Passing true makes the shared wizard build a registration script instead of registering.
		super("GenerateNewXMLSchemaRegistrationScript", true); //$NON-NLS-1$
	}
}
