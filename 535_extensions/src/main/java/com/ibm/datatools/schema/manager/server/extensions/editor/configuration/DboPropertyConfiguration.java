package com.ibm.datatools.schema.manager.server.extensions.editor.configuration;

import org.eclipse.emf.ecore.EObject;

/**
 * The configuration of a database object's property editor: the object it edits, set when the editor input
 * initializes it.
 */
public class DboPropertyConfiguration {

	private EObject editedObject;

	public EObject getEditedObject() {
		return editedObject;
	}

	public void setEditedObject(EObject editedObject) {
		this.editedObject = editedObject;
	}
}
