package com.ibm.datatools.core.ui.services;

/**
 * Told when the dirty state of a data model editor changes.
 */
public interface IEditorEventListener {
	public void editorStateChanged(boolean isDirty);
}
