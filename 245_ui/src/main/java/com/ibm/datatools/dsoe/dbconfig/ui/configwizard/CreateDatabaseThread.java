/*
 * Creates a database on a background thread, under a given SQLID, using the name, buffer pools,
 * storage group and CCSID taken from the create-database dialog. On success it sets the succeeded
 * flag and shows an information dialog on the UI thread. Whether a shell was passed decides how
 * results are reported. With a shell, the caller gets a notification: empty on success, carrying
 * the exception on failure. Without one, failures go through error() and the success dialog opens
 * on the page's shell.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CreateDatabaseThread extends SubsystemThread {

	private static final String			className	= CreateDatabaseThread.class.getName();

	/**
	 * Supplies every database parameter, and the name used in messages and logs.
	 */
	private CreateDatabaseDialog		dialog;
	private String						sqlid;
	/**
	 * Set only after the database was created and the thread was not cancelled; read through
	 * isSucceeded.
	 */
	boolean succeeded = false;
	/**
	 * Null unless the second constructor is used; when set, it switches reporting to
	 * notifications.
	 */
	private Shell shell = null;

	public CreateDatabaseThread(Subsystem subsystem, ConfigWizardPage page, String sqlid,
			CreateDatabaseDialog dialog) {
		setName("Create database thread");
		this.dialog = dialog;
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;

	}
	
	public CreateDatabaseThread(Subsystem subsystem, ConfigWizardPage page, String sqlid,
			CreateDatabaseDialog dialog,Shell shell) {
		setName("Create database thread");
		this.dialog = dialog;
		this.subsystem = subsystem;
		this.page = page;
		this.sqlid = sqlid;
		this.shell = shell;

	}

	public void run() {
		String methodName = "run";
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, methodName);
		}
		
		
		try {
			// The database is created under the given SQLID, which is reset right after the
			// attempt, whether it succeeds or fails.
			this.setSQLID(sqlid);
			try {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName, "Begin to create database");
			}
			TableManager.createDB(subsystem.getConnection(), dialog.getDbName(), dialog.getBp(),
					dialog.getIndexBP(), dialog.getStorageGroup(), dialog.getCcsid());
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName, "Succeeded to create database");
			}
			} finally {
				// If createDB throws and the reset also throws, the reset's exception replaces the
				// original one, so the catch blocks see the reset failure.
				this.resetSQLID();
			}

			// The success text comes from message 99010116 with the database name filled in; if
			// the resource cannot be read, the failure is logged and the dialog still opens
			// without the loaded text.
			OSCMessage message = new OSCMessage("99010116",
					new String[] { dialog.getDbName() });
			String msg = "";
			try {
				msg = ResourceReader.getResource(message);
			} catch (ResourceReaderException ex) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(ex, className, methodName,
							"Failed to load message for 99010116");
				}
			}
			final String msgg = msg;

			// Cancelling at this point returns after the database already exists, leaving
			// succeeded false and showing no message.
			if (isCanceled()) {
				return;
			}
			this.succeeded = true;
			if(this.shell!= null){
				Notification notification = new Notification();
				// The caller is notified before the dialog opens, and this notification carries no
				// data.
				getCaller().notify(notification);
				// syncExec runs the dialog on the UI thread and blocks this thread until the user
				// closes it.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {			
					public void run() {
						MessageDialog.openInformation(shell, DBCConstants.DIALOG_INFORMATION,
								msgg);
					}
				});
			} else {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			
				public void run() {
					MessageDialog.openInformation(page.getShell(), DBCConstants.DIALOG_INFORMATION,
							msgg);
				}

			});
			}
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName,
						"Failed to create the dababase " + dialog.getDbName());
			}
			// The SQL error is wrapped with user action 17020154 and a create-database description
			// token before it is reported.
			Properties userActionTokens = DBCFGExceptionMapper.addUserActionMessage("17020154");
			userActionTokens.put("DESCRIPTION_TOKEN_0", DBCFGExceptionConstants.DESCRIPTION_CREATE_DATABASE);
			OSCSQLException ex = DBCFGExceptionMapper.mapException(e, userActionTokens);
			if (this.shell != null) {
				Notification notification = new Notification();
				notification.data = ex;
				getCaller().notify(notification);				
			} else {
				error(ex, DBCResource.getText("CREATEDB_DLG_TITLE"));
			}
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName,
						"Failed to create the dababase " + dialog.getDbName());
			}
			Properties userActionTokens = DBCFGExceptionMapper.addUserActionMessage("17020154");
			// Connection failures get the same user action but no description token.
			ConnectionFailException ex = DBCFGExceptionMapper.mapException(e, userActionTokens);
			if (this.shell != null) {
				Notification notification = new Notification();
				notification.data = ex;
				getCaller().notify(notification);				
			} else {
				error(ex, DBCResource.getText("CREATEDB_DLG_TITLE"));

			}
		} catch (Exception ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.infoLogTrace(className, methodName,
						"Failed to create the dababase " + dialog.getDbName());
			}
			// Any other exception is reported as it is, without mapping.
			if (this.shell != null) {
				Notification notification = new Notification();
				notification.data = ex;
				getCaller().notify(notification);				
			} else {
				error(ex, DBCResource.getText("CREATEDB_DLG_TITLE"));
			}
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, methodName);
		}

	}

	/**
	 * Read after run has finished; it stays false on failure or cancellation.
	 */
	public boolean isSucceeded() {
		return succeeded;
	}
}
