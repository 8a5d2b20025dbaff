/*
 * Keeps one static map from each project model to its workflow editor, guarded by the class lock
 * so editor lifecycle calls from any thread see the same state.
 */
package com.ibm.datatools.dsoe.workflow.ui;

import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import java.util.HashMap;
import java.util.Iterator;

public class EditorRegister {
	private static HashMap<IProjectModel, DSOEWorkflowEditor> prj2Editor = new HashMap<IProjectModel, DSOEWorkflowEditor>();

	public static synchronized DSOEWorkflowEditor getEditorByProject(IProjectModel prj) {
		return prj2Editor.get(prj);
	}

	public static synchronized void register(IProjectModel prjModel, DSOEWorkflowEditor editor) {
		prj2Editor.put(prjModel, editor);
	}

	public static synchronized void unregister(DSOEWorkflowEditor editor) {
		Iterator<IProjectModel> keys = prj2Editor.keySet().iterator();
		while (keys.hasNext()) {
			IProjectModel model = keys.next();
			// Compares by identity, so every project mapped to this exact editor instance is
			// dropped while other projects are kept.
			if (prj2Editor.get(model) == editor) {
				keys.remove();
			}
		}
	}
}
