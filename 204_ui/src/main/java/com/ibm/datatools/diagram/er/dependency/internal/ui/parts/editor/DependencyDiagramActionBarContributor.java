/*
 * Ties editor action bars to the dependency diagram editor by id, loading the editor class by name
 * on first use and caching it in a static field.
 */
package com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor;

public class DependencyDiagramActionBarContributor extends
		DiagramActionBarContributor {

	protected String getEditorId() {
		return "DataDependencyDiagramEditor";//$NON-NLS-1$
	}

	static Class editorClass;
	
	protected Class getEditorClass() {
		Class cls = editorClass;
		if (cls == null) {
			try {
				editorClass = cls = Class
						.forName("com.ibm.datatools.diagram.er.dependency.internal.ui.parts.editor.DependencyDiagramEditor");
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as an unchecked error.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}

		return editorClass;
	}
}
