/*
 * Runs the EO component through the database-specific explain action after the user confirms a
 * warning dialog. When the workflow context has a statement, it assigns a version name, trims the
 * SQL's infos, forces a re-explain and flags the single-query view for refresh. Otherwise it makes
 * sure an empty SQL and a statement exist first. Both paths wrap the connection info, select the
 * same menu item and run the action; a null context or a demo project does nothing.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;

public class InvokeEOAction implements IAction
{
	private IContext context;
	private ConnectionWrapper connWrapper;
	/**
	 * Label passed as the task text to the explain action.
	 */
	private String EO = OSCUIMessages.TABHANDLER4QUERY_EO;

	public void execute(IContextExt context)
	{
		if (context != null)
		{
			// All later work uses this wrapper, kept in the field so createVersionName can reach
			// it.
			this.context = new Context(context);

			if (context.isDemo())
				return;

			String[] dialogButtonLabels = new String[] { "Continue", "Cancel" };
			MessageDialog dialog = new MessageDialog(GUIUtil.getShell(),
					OSCUIMessages.WARNING_DIALOG_TITLE, null, OSCUIMessages.WARNING_DIALOG_MSG,
					MessageDialog.QUESTION, dialogButtonLabels, 0);
			// Only button index 0 (Continue) proceeds; Cancel or closing the dialog stops here.
			if (dialog.open() != 0)// Cancel
			{
				return;
			}

			if (context.getStatement() != null)//SingleQueryReview
			{

				InvokeSingleQueryRunAllAdvisorsView.updateFoldToUpper(this.context);
				InvokeSingleQueryRunAllAdvisorsView.updateContextForNewQueryNode(this.context,
						true, InvokeSingleQueryRunAllAdvisorsView.NODE_ACTION.save, "");
				createVersionName();

				connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());

				// Explain mode 0 and REEXPLAIN=YES are set before the action is built, so the run
				// explains again rather than reusing earlier results.
				this.context.getContextOptions().setProperty("EXPLAIN_MODE",
						String.valueOf(0));
				this.context.getContextOptions().setProperty("REEXPLAIN", "YES");
				this.context.setConnectionWrapper(connWrapper);

				this.context.setRefreshSingleQueryReviewView(true);
				this.context.getWorkflowContext().setRefreshSingleQueryReviewView(true);

				IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(this.context
						.getDatabaseType());
				ExplainAction action = procAdapter.getSCProcessAction(this.context,
						new COMPONENT[] { COMPONENT.EO }, EO);

				context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02", true);
				action.run();
			} else
			{
				// Only when no SQL is set: an empty SQL is placed on both the wrapper and the
				// workflow context and attached to the existing statement or a newly created one.
				if (this.context.getVSQL() == null)
				{
					SQL sql = SQLManager.create("", new HashMap());
					this.context.setVSQL(sql);
					((IContextExt) this.context.getWorkflowContext()).setVSQL(sql);
					IStatement stmt = this.context.getStatement();
					if (stmt == null)
					{
						stmt = this.context.getWorkflowContext().createStatement();
						this.context.setStatement(stmt);
					}
					stmt.setSQL(sql);
				}

				connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
				this.context.setConnectionWrapper(connWrapper);

				IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(this.context
						.getDatabaseType());
				ExplainAction action = procAdapter.getSCProcessAction(this.context,
						new COMPONENT[] { COMPONENT.EO }, EO);
				context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02", true);
				action.run();
			}
		}
	}

	/**
	 * A new EO-prefixed name is taken when none exists or the current version is already saved; an
	 * unsaved version keeps its name. It then strips every info from the SQL except explain and
	 * parse info.
	 */
	private void createVersionName()
	{
		//get the next available query name
		if (context.getWorkflowContext().getVersionName() == null)
		{
			context.getWorkflowContext().setVersionName(
					ProjectUtil.getNextName(context.getWorkflowContext().getStatement(),
							ProjectMessages.EO_PREFIX));
			context.setVersionName(context.getWorkflowContext().getVersionName());
		} else if (context.getWorkflowContext().getVersion() != null
				&& context.getWorkflowContext().getVersion().isSaved())
		{
			context.getWorkflowContext().setVersionName(
					ProjectUtil.getNextName(context.getWorkflowContext().getStatement(),
							ProjectMessages.EO_PREFIX));
			context.setVersionName(context.getWorkflowContext().getVersionName());
		}

		// keep only the explain and parse infos on the SQL
		ExplainInfo zosInfo = (ExplainInfo) context.getVSQL()
				.getInfo(ExplainInfo.class.getName());
		ParseInfo zosParseInfo = (ParseInfo) context.getVSQL()
				.getInfo(ParseInfo.class.getName());
		if (context.getVSQL().listInfo() != null)
			context.getVSQL().listInfo().clear();
		if (zosInfo != null)
		{
			context.getVSQL().addInfo(zosInfo);
		}
		if (zosParseInfo != null)
		{
			context.getVSQL().addInfo(zosParseInfo);
		}
	}

}
