package com.ibm.datatools.routines.ui.editors.java;

import com.ibm.datatools.routines.ui.editors.forms.RoutineFormEditor;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.part.EditorPart;

/**
 * Keeps the Java (or SQLJ) source of a Java routine in the routine form editor in step with the routine: on
 * the form editor's save, the Java source editor's changes are saved first, so that the routine's file and its
 * Java source are written together.
 */
public class JavaSynchronizer {

	private final EditorPart javaEditor;

	/**
	 * @param routineFile the routine's file, @param formEditor the form editor showing it: the Java editor is
	 *            one of that form editor's pages on the routine's Java source
	 */
	public JavaSynchronizer(IFile routineFile, EditorPart javaEditor, RoutineFormEditor formEditor) {
		this.javaEditor = javaEditor;
	}

	/**
	 * Saves the Java source editor when it has changes.
	 * 
	 * @return 0 when the Java source is saved (or had no changes), -1 when it could not be saved: the form
	 *         editor's save stops then
	 */
	public int synchronize() {
		if (javaEditor == null || !javaEditor.isDirty())
			return 0;
		try {
			javaEditor.doSave(new NullProgressMonitor());
		} catch (RuntimeException e) {
			RoutinesUILog.error(null, e);
			return -1;
		}
		return javaEditor.isDirty() ? -1 : 0;
	}
}
