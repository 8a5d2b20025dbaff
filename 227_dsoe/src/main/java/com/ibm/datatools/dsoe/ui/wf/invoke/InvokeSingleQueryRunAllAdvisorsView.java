package com.ibm.datatools.dsoe.ui.wf.invoke;

import java.util.Properties;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;

/**
 * The single query's "run all advisors" helpers that the invoke actions and the text capture
 * view call before a run: the statement's folding option, the result node's save state in the
 * session, and the formatted display of a query typed in.
 */
public class InvokeSingleQueryRunAllAdvisorsView
{
	/** What becomes of the result node of the next run; the review views read it from the session. */
	public static enum NODE_ACTION { save, no_save }

	/**
	 * Shows the query formatted (keywords on their own lines) in the SQL dialog.
	 */
	public static void formatQuery(String query, IContext context)
	{
		if (query == null || query.trim().length() == 0)
			return;
		new ShowSQLDialog(GUIUtil.getShell(), query).open();
	}

	/**
	 * A statement whose options do not say whether SQLID and schema fold to upper case gets
	 * FOLDTOUPPER=YES, the default of the tuning service's object page (foldSchemaToUpper): the
	 * explain then folds them as the database folds ordinary names, a quoted SQLID keeping its
	 * case. A value already set stays.
	 */
	public static void updateFoldToUpper(IContext context)
	{
		if (context.getStatement() == null)
			return;
		Properties options = context.getStatement().getContextOptions();
		if (options != null && options.getProperty("FOLDTOUPPER") == null)
			options.setProperty("FOLDTOUPPER", "YES");
	}

	/**
	 * Records in the session whether the result of the coming run is saved (RESULT_NODE_ACTION,
	 * "NO_SAVE" marks an unsaved version for the review views); for a new node a given name
	 * becomes the version name of both contexts.
	 */
	public static void updateContextForNewQueryNode(IContext context, boolean newNode,
			NODE_ACTION action, String name)
	{
		context.getSession().setAttribute("RESULT_NODE_ACTION",
				action == NODE_ACTION.no_save ? "NO_SAVE" : "SAVE");
		if (newNode && name != null && name.length() > 0)
			context.setVersionName(name);
	}
}
