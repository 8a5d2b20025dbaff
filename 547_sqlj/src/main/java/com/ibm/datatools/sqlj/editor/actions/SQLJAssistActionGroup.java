package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;

import org.eclipse.jdt.internal.ui.javaeditor.CompilationUnitEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Collects the SQLJ assist actions into one submenu of the editor context menu.
 */
public class SQLJAssistActionGroup extends ActionGroup {
	private String fGroupName;

	private SQLJExecutionAction fSQLAssist;
	private SQLJContextAction fSQLJConnection;
	private SQLJIteratorAction fSQLJIterator;

	/**
	 * Creates a new <code>SQLJAssistActionGroup</code> with the SQLJ assist
	 * actions for the given editor.
	 * 
	 * @param editor the editor the actions work on
	 * @param groupName the group name to add the action to
	 */
	public SQLJAssistActionGroup(CompilationUnitEditor editor, String groupName) {
		// The group name must be non-null; the submenu is appended to that group.
		Assert.isNotNull(groupName);
		fGroupName = groupName;

		fSQLAssist = new SQLJExecutionAction(editor);
		fSQLJConnection = new SQLJContextAction(editor);
		fSQLJIterator = new SQLJIteratorAction(editor);
	}

	/**
	 * Fill the context menu with project menu actions.
	 * 
	 * @param menu the menu
	 */
	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);
		IMenuManager localMenu = new MenuManager(ResourceHandler.SQLJEditor_assistGroup);
		// Counts enabled actions so that an empty submenu is never appended. Menu order is
		// connection, iterator, execution.
		int added = 0;
		added += addAction(localMenu, fSQLJConnection);
		added += addAction(localMenu, fSQLJIterator);
		added += addAction(localMenu, fSQLAssist);

		if (added > 0)
			menu.appendToGroup(fGroupName, localMenu);
	}

	/**
	 * Adds the action only when enabled; returns 1 if added, 0 otherwise.
	 */
	private int addAction(IMenuManager menu, Action action) {
		if (action.isEnabled()) {
			menu.add(action);
			return 1;
		}
		return 0;
	}

}
