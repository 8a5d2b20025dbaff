package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import org.eclipse.swt.widgets.Display;

/**
 * Migration of tables of an older version, started from the configuration status dialog. With
 * an authorization ID, its explain tables are migrated in a user job, and the ID and the dialog
 * show the new status; without one, the tuning tables the last check recorded for migration
 * (workload, monitor, statistics and index advisor groups) are, after the user confirms them,
 * as the subsystem part migrates them.
 */
public class MigrateThread
{
	private static final String className = MigrateThread.class.getName();

	private Subsystem database;

	private Authid authid;

	private ShowConfigStatusDialog dialog;

	public MigrateThread(Subsystem database, ShowConfigStatusDialog dialog)
	{
		this(database, null, dialog);
	}

	public MigrateThread(Subsystem database, Authid authid, ShowConfigStatusDialog dialog)
	{
		this.database = database;
		this.authid = authid;
		this.dialog = dialog;
	}

	public void start()
	{
		if (authid == null)
		{
			new SubsystemInfoPart(database, dialog.getShell()).migrateWCC(dialog, database);
			return;
		}
		DBCFGUserThread worker = new DBCFGUserThread()
		{
			public void run()
			{
				Notification notification = new Notification();
				try
				{
					ExplainTableManager.migrate(database.getConnection(), authid.id);
					authid.status = StatusType.YES;
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							if (dialog.getShell() != null && !dialog.getShell().isDisposed())
								dialog.updateZOSView();
						}
					});
				}
				catch (TableManagerException e)
				{
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionTraceOnly(e, className, "start", "Failed to migrate the explain tables of " + authid.id); //$NON-NLS-1$ //$NON-NLS-2$
					notification.data = e;
				}
				getCaller().notify(notification);
			}
		};
		DBCFGJobHandler job = new DBCFGJobHandler(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, worker);
		job.setUser(true);
		job.schedule();
	}
}
