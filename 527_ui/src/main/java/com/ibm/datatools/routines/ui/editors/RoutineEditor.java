package com.ibm.datatools.routines.ui.editors;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * The source (DDL) editor of a routine: the routine editor on its file's source (RoutineDocumentProvider),
 * registered as the editor com.ibm.datatools.routines.ui.editors.RoutineEditor, which the routine form
 * editor makes by its (boolean) constructor for its DDL page.
 */
public class RoutineEditor extends AbstractRoutineEditor {

	public RoutineEditor() {
		this(true);
	}

	public RoutineEditor(boolean bAddResourceListener) {
		super(bAddResourceListener);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		if (iFile != null)
			proj = iFile.getProject();
	}

	/**
	 * @return the project of the routine's file (null before the editor has a file input)
	 */
	public IProject getProject() {
		return proj;
	}

	/**
	 * @return the routine of the editor's file, as its document provider read it
	 */
	@Override
	public Routine getRoutine() {
		if (getDocumentProvider() instanceof RoutineDocumentProvider)
			return ((RoutineDocumentProvider) getDocumentProvider()).getRoutine();
		return null;
	}
}
