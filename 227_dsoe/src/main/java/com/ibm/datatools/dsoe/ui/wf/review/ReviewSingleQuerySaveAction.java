/*
 * Runs a workflow step that saves the current single-query review as a version of the statement.
 * It builds a context from the runtime context, attaches a connection wrapper and selects a menu
 * item. It then resolves the working version through getVersion. If that version is already saved,
 * a new version with the next generated name takes its place. For an unsaved version, the user
 * confirms either storing a full clone of the context SQL or discarding it. Internal and
 * non-internal projects differ only in what else they save and when the parent is refreshed.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import org.eclipse.jface.dialogs.MessageDialog;

public class ReviewSingleQuerySaveAction implements IAction
{
	IContext context;

	IContextExt runtimeContext;

	ConnectionWrapper connWrapper;

	IVersion version;

	private static final String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;

	@Override
	public void execute(IContextExt runtimeContext)
	{
		this.runtimeContext = runtimeContext;
		this.context = new Context(this.runtimeContext);

		// Demo projects wrap the project model itself rather than connection info.
		if (!context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		}
		else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		context.setConnectionWrapper(connWrapper);

		if (context != null)
		{
			IVersion version;

			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
			if (context.getProjectModel().isInternal())
			{
				version = getVersion();
				// A saved version is never overwritten; a new version named from VERSION_PREFIX is
				// added and its name recorded in the context.
				if (version.isSaved())
				{
					String versionName = ProjectUtil.getNextName(context.getStatement(),
							OSCUIMessages.VERSION_PREFIX);
					context.setVersionName(versionName);
					version = context.getStatement().addVersion(context.getVersionName());
				}

				if (!version.isSaved())
				{
					boolean toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
							OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT, GUIUtil.getOSCMessage(
									"99010502", new String[] { version.getName() }));

					if (toSave)
					{
						version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
						version.save();
						context.save();
					}
					else
					{
						// Declining deletes the version only when it is fresh, so versions that
						// existed before are kept.
						if (version.isFresh())
						{
							version.getParent().removeVersion(version.getName());
							ProjectExplorerContentProvider.refreshElement(version.getParent());
						}
					}
					// This runs whether or not the user confirmed.
					version.setSaved(true);
				}
			}
			else
			{
				version = getVersion();
				if (version.isSaved())
				{
					String versionName = ProjectUtil.getNextName(context.getStatement(),
							OSCUIMessages.VERSION_PREFIX);
					context.setVersionName(versionName);
					version = context.getStatement().addVersion(context.getVersionName());
				}

				if (!version.isSaved())
				{
					boolean toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
							OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT, GUIUtil.getOSCMessage(
									"99010502", new String[] { version.getName() }));

					if (toSave)
					{
						version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
						version.save();
						context.save();
						// Non-internal projects also persist the project model.
						context.getProjectModel().save();

					}
					else
					{
						if (version.isFresh())
						{

							version.getParent().removeVersion(version.getName());
						}
					}
					version.setSaved(true);
				}
				// Non-internal projects refresh the parent after every outcome, while internal
				// ones refresh only after removing a fresh version.
				ProjectExplorerContentProvider.refreshElement(version.getParent());

			}

		}

	}

	public IVersion getVersion()
	{
		// The name comes from the context first, then from the workflow context, and otherwise is
		// generated from VERSION_PREFIX.
		if (context.getVersionName() == null)
		{
			if (context.getWorkflowContext().getVersionName() != null)
			{
				context.setVersionName(context.getWorkflowContext().getVersionName());
			}
			else
			{
				String versionName = ProjectUtil.getNextName(context.getStatement(),
						OSCUIMessages.VERSION_PREFIX);
				context.setVersionName(versionName);
			}
		}
		version = context.getVersion();
		if (version == null)
		{
			version = context.getStatement().getVersion(context.getVersionName());
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
		}
		else
		{
			// A cached version is reused only if its name matches the chosen name, ignoring case;
			// otherwise it is discarded.
			if (!version.getName().equalsIgnoreCase(context.getVersionName()))
			{
				version = null;
			}
		}

		if (version == null)
		{
			version = context.getStatement().addVersion(context.getVersionName());
			// A newly added version gets a full clone of the context SQL; a null result with an
			// existing child of that name falls back to that child.
			if (version != null)
			{
				version.setSQL(ProjectUtil.fullCloneSQL(context.getVSQL()));
			}
			else if (context.getStatement().containsChild(context.getVersionName()))
			{//default version name conflict: statement name / original sql name / SQLxxx
				version = context.getStatement().getVersion(context.getVersionName());
				//not set sql to avoid overwrite after open version
			}
		}
		return version;
	}

}
