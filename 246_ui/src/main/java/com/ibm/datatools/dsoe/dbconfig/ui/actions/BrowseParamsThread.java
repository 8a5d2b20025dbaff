package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.ZPARMViewer;
import com.ibm.datatools.dsoe.common.input.Notification;

import java.util.HashMap;

import org.eclipse.swt.widgets.Shell;

/**
 * Reads the subsystem parameters (ZPARMs) of a z/OS subsystem over its connection and shows them
 * in the parameter browser. It runs under a DBCFGJobHandler: a failure is handed to the job in the
 * notification, which shows it; nothing opens when the job was cancelled meanwhile.
 */
public class BrowseParamsThread extends DBCFGUserThread {

	private Shell shell;

	private Subsystem subsystem;

	public BrowseParamsThread(Shell shell, Subsystem subsystem) {
		this.setName("Browse Parameters Thread"); //$NON-NLS-1$
		this.shell = shell;
		this.subsystem = subsystem;
	}

	public void run() {
		Notification notification = new Notification();
		try {
			final HashMap params = new ZPARMViewer().list(subsystem.getConnection());
			if (!isCanceled() && !shell.isDisposed()) {
				shell.getDisplay().asyncExec(new Runnable() {
					public void run() {
						new ParameterBrowser(shell, subsystem, params).open();
					}
				});
			}
		} catch (Exception e) {
			notification.data = e;
		}
		getCaller().notify(notification);
	}
}
