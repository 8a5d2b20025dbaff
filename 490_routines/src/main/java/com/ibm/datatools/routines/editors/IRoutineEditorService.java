package com.ibm.datatools.routines.editors;

/**
 * Service that prepares the project for a routine editor and disposes of it.
 */
public interface IRoutineEditorService{
	/**
	 * Sets up the project for the given editor.
	 * @param editor
	 */
	public void setupProject(AbstractMultiPageRoutineEditor editor);

	/**
	 * Disposes the given editor.
	 */
	public void dispose(RoutineEditor editor);
}
