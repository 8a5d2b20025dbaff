package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.editor.SQLJEditor;

import org.eclipse.jdt.ui.actions.OrganizeImportsAction;

/**
 * Organize Imports of the SQLJ editor, in place of the Java editor's (which the SQLJ editor disables): the
 * Java editor's action on the editor's SQLJ working copy, which the SQLJ editor registers with the Java
 * working copy manager for its input (its SQLJ clauses read as blanks).
 */
public class SQLJOrganizeImportsAction extends OrganizeImportsAction {

	public SQLJOrganizeImportsAction(SQLJEditor editor) {
		super(editor);
	}
}
