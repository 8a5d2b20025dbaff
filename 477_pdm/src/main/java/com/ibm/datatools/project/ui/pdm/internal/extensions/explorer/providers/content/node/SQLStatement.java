/*
 * Explorer node for one SQL statement. It holds the statement text, an arbitrary content object,
 * and an editor attached after construction. The group ID is always "core".
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.content.node;

import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IEditorPart;

public class SQLStatement extends VirtualNode implements ISQLStatement
{
	private Object content;
	/**
	 * Stays null until setEditor is called.
	 */
	private IEditorPart editor;
	
	public SQLStatement(String text, Object parent, Object content) {
		// The statement text is passed to VirtualNode for both of its string arguments.
		super(text, text, parent);	
		this.content = content;
	}
	
	public String getGroupID() {
		return "core"; //$NON-NLS-1$
	}

	public Object getContent() {
		return this.content;
	}

	public IEditorPart getEditor() {
		return editor;
	}

	public void setEditor(IEditorPart editor) {
		this.editor = editor;
	}
}
