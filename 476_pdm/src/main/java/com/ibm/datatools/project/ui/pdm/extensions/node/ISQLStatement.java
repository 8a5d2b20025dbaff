/*
 * Defines an explorer virtual node for a SQL statement that exposes its content and holds the
 * editor part it is opened in.
 */
package com.ibm.datatools.project.ui.pdm.extensions.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.ui.IEditorPart;

public interface ISQLStatement extends IVirtualNode {

	Object getContent();
	
	public IEditorPart getEditor();
	
	public void setEditor(IEditorPart editor);
}
