package com.ibm.datatools.naming.ui.actions;

import org.eclipse.jface.action.Action;

import com.ibm.datatools.naming.ui.commands.NamingModelCommandFactory;
import com.ibm.datatools.naming.ui.editors.GlossaryEditor;

/**
 * Base of the glossary editor's own actions (the words and glossaries tables' menus and the
 * global copy, paste, delete, select all): the editor sets itself as the action's editor when it
 * makes its actions, and the action works on that editor's tables.
 */
public abstract class GlossaryEditorAction extends Action {

	protected GlossaryEditor editor;

	/** Makes the commands the actions run (add, paste, remove of words and glossaries). */
	protected NamingModelCommandFactory factory = NamingModelCommandFactory.FACTORY_INSTANCE;

	public GlossaryEditorAction() {
		super();
	}

	public void setActiveEditor(GlossaryEditor activeEditor) {
		this.editor = activeEditor;
	}

	public GlossaryEditor getActiveEditor() {
		return editor;
	}
}
