package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.action.IAction;

/**
 * Base interface for routine editor action.
 */
public interface IRoutineEditorAction extends IAction {

	/**
	 * Get associated editor.
	 * 
	 * @return associated editor
	 */
	public AbstractMultiPageRoutineEditor getEditor();

	/**
	 * Associate routine file.
	 * 
	 * @param file
	 *            associated routine file
	 */
	public void setRoutineFile(IFile file);

	/**
	 * Associate routine model(don't need to set it)
	 * 
	 * @param routine
	 *            associated routine
	 */
	public void setRoutine(Routine routine);

	/**
	 * 
	 * Whether this action is available. If connection is not good there
	 * shouldn't be any actions are available
	 * 
	 */
	public boolean isAvaiable();
}
