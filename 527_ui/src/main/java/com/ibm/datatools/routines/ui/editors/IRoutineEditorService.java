package com.ibm.datatools.routines.ui.editors;

/**
 * Service of a routine language for the routine editors (the Java one sets up the Java project of a Java
 * routine's source tab): contributed on the extension point com.ibm.datatools.routines.ui.routineEditorService
 * by language and read by RoutineEditorServiceExtensionManager.
 */
public interface IRoutineEditorService {
	/**
	 * Sets up the project for the given editor.
	 */
	public void setupProject(AbstractMultiPageRoutineEditor editor);

	/**
	 * Disposes what the service keeps for the given source editor.
	 */
	public void dispose(AbstractRoutineEditor editor);
}
