package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.project.model.IStatement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The statement editors open: each statement of a tuning project has at most one, which opening
 * the statement again brings back (the workflow editors of projects have their own register).
 */
public class EditorRegister {

	private static Map<IStatement, DSOEEditor> stmt2Editor = new HashMap<IStatement, DSOEEditor>();

	public static synchronized DSOEEditor getEditorByStatement(IStatement stmt) {
		return stmt2Editor.get(stmt);
	}

	public static synchronized void register(IStatement stmt, DSOEEditor editor) {
		stmt2Editor.put(stmt, editor);
	}

	/**
	 * Forgets every statement bound to the editor (compared by identity).
	 */
	public static synchronized void unregister(DSOEEditor editor) {
		Iterator<IStatement> keys = stmt2Editor.keySet().iterator();
		while (keys.hasNext()) {
			if (stmt2Editor.get(keys.next()) == editor)
				keys.remove();
		}
	}
}
