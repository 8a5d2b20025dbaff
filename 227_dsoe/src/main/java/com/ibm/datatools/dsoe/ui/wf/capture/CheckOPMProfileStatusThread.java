/*
 * Background thread that asks a repository server, through the ZOS or LUW capture service chosen
 * by the context's database type, when the context's database is monitored. It reports the
 * resulting timestamp to a registered listener on the UI thread. On success the caller gets an
 * empty Notification. On any exception the saved password of the repository profile is cleared,
 * the listener is called with two nulls, and the caller gets a Notification carrying the
 * exception. The listener must be set before the thread runs.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.integration.opm.capture.luw.impl.CapturedFromOPMLUW;
import com.ibm.datatools.dsoe.integration.opm.capture.zos.impl.CapturedFromOPMZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.util.Calendar;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.PlatformUI;

public class CheckOPMProfileStatusThread extends OSCUserThread {
	
	private static final String CLASS_NAME = ListStatementsByFilterThread.class
			.getName();

	private IContext context;
	private IConnectionProfile connProfile;
	private CaptureFromOPMRepositoryView view;
	
	/**
	 * Result of the check; written on this thread and read on the UI thread inside syncExec, which
	 * waits for that runnable to finish.
	 */
	private Calendar timestamp = null;
	
	private ICheckOPMProfileStatusListener listener;
	
	public CheckOPMProfileStatusThread(IContext context, IConnectionProfile connProfile){
		this.context = context;
		this.connProfile = connProfile;
	}

	public void run() {

		try {
			
			checkRepositoryServer();
			
			// Sent only after checkRepositoryServer has returned, so the listener has already been
			// called by then.
			getCaller().notify(new Notification());
			
		} catch (IntegrationException e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()",
						"failed to check repository server");
			}

			// Clears the saved password before notifying anyone, so the listener and caller see
			// the profile already reset.
			resetCredential();
			
			// syncExec blocks this thread until the listener has run on the UI thread, so the
			// caller is notified only afterwards.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if(listener != null)
					    listener.handleCheckOPMProfileStatus(null,null);
				}
			});
			
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		} catch (Exception e) {

			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()",
						"failed to check repository server");
			}
			
			resetCredential();
			
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if(listener != null)
					    listener.handleCheckOPMProfileStatus(null,null);
				}
			});

            Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);			 
		} 
	}

	/**
	 * Checks the monitored status of the database on the repository server
	 * and passes the result to the listener.
	 * 
	 * @throws IntegrationException
	 */
	private void checkRepositoryServer() throws IntegrationException {
		
		// With a null context nothing is checked and the listener is not called, but run still
		// sends an empty Notification.
		if (context != null) {

			DatabaseType dbType = context.getDatabaseType();
			
			// A database type other than these two leaves timestamp null, and the listener is
			// still called with it.
			if(dbType.equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2ZOS)){
				
				CapturedFromOPMZOS opmCoreServiceZOS = new CapturedFromOPMZOS();
				
				this.timestamp = opmCoreServiceZOS.checkDBMonitoredStatus(connProfile, context.getConnectionProfile());
				
			}else if(dbType.equals(com.ibm.datatools.dsoe.common.da.DatabaseType.DB2LUW)){
				
				CapturedFromOPMLUW opmCoreServiceLUW = new CapturedFromOPMLUW();
				
				this.timestamp = opmCoreServiceLUW.checkDBMonitoredStatus(connProfile, context.getConnectionProfile());
				
			}
			
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if(listener != null)
					    listener.handleCheckOPMProfileStatus(timestamp, connProfile);
				}
			});
			
		}
		
	}

	private void resetCredential() {
		if (connProfile != null) {
			// Works on a copy of the base properties and writes the whole copy back with
			// setBaseProperties.
			Properties toSet = (Properties) connProfile.getBaseProperties()
					.clone();
			// An empty password together with savePWD set to false drops the stored credential
			// from the profile.
			toSet.setProperty("org.eclipse.datatools.connectivity.db.password",
					""); //$NON-NLS-1$
			toSet.setProperty(
					"org.eclipse.datatools.connectivity.db.savePWD",
					String.valueOf(false));
			connProfile.setBaseProperties(toSet);
		}
	}
	
	public void setCheckOPMProfileStatusListener(ICheckOPMProfileStatusListener listener){
		this.listener = listener;
	}
	
	public static interface ICheckOPMProfileStatusListener {
		public void handleCheckOPMProfileStatus(Calendar timestamp, IConnectionProfile profile);
	}

}
