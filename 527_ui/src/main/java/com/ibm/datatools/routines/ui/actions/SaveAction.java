/*
 * Saves the routine's open multi-page editor and then refreshes it.
 */
package com.ibm.datatools.routines.ui.actions;

import com.ibm.datatools.project.dev.util.EditorUtility;
import com.ibm.datatools.routines.ui.editors.AbstractMultiPageRoutineEditor;

import org.eclipse.ui.IEditorPart;

public class SaveAction extends RoutineAction implements IRoutineEditorAction {
	
	public void run() {
		// If the routine file is open in a multi-page routine editor, that editor replaces
		// formEditor; otherwise the inherited formEditor is used as is.
		IEditorPart part = EditorUtility.isOpenInEditor(routineFile);
		if(part != null && part instanceof AbstractMultiPageRoutineEditor)
			formEditor = (AbstractMultiPageRoutineEditor) part;
		formEditor.doSave(null);
		formEditor.update();
	}
}
