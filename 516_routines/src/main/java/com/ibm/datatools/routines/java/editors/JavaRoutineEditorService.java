package com.ibm.datatools.routines.java.editors;

import com.ibm.datatools.routines.editors.AbstractMultiPageRoutineEditor;
import com.ibm.datatools.routines.editors.IRoutineEditorService;
import com.ibm.datatools.routines.editors.RoutineEditor;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

/**
 * The Java language's service of the routine editor (routineEditorService, language Java): when a
 * Java routine's editor opens or takes the focus, the routine's project is made a Java project with
 * the routine's source folder, the JRE and (for SQLJ) the SQLJ library on its class path.
 */
public class JavaRoutineEditorService implements IRoutineEditorService {

	public void setupProject(AbstractMultiPageRoutineEditor editor) {
		BuildPaths buildPaths = new BuildPaths();
		buildPaths.init(editor.getRoutine());
		buildPaths.configureJavaProject();

		// ask the other open routine editors to reconfigure their class paths
		IEditorReference[] editorReferences = editor.getSite().getPage().getEditorReferences();
		for (int i = 0; i < editorReferences.length; i++) {
			IEditorPart editorPart = editorReferences[i].getEditor(false);
			if (editorPart != editor && editorPart instanceof AbstractMultiPageRoutineEditor) {
				((AbstractMultiPageRoutineEditor) editorPart).setConfigureClassPath(true);
			}
		}
	}

	public void dispose(RoutineEditor editor) {
		// the service keeps nothing of an editor
	}
}
