/*
 * Loads the catalog contents of a selected model object under a cancellable progress dialog,
 * holding the native JDBC connection lock of that object's connection while it loads. The load
 * runs through the UI command manager. An SQLException is logged and passed out of the inner
 * runnable so the dialog operation can rethrow it. Both failure and cancellation make the method
 * return false.
 */
package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.schema.manager.server.extensions.l10n.SchemaManagerMessages;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wst.rdb.core.internal.ui.util.CatalogUtil;
import org.eclipse.wst.rdb.internal.core.RDBCorePlugin;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerImpl;
import org.eclipse.wst.rdb.internal.core.connection.INativeConnectionLock;
import org.eclipse.wst.rdb.internal.core.containment.ContainmentServiceImpl;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.server.extensions.internal.ServerExtensionsPlugin;

public class CatalogHelper {

	/**
	 * The objects calls jface progress monitoring framework 
	 */
	public static boolean loadCatalogObjects(final EObject data){
		
		IRunnableWithProgress op = new IRunnableWithProgress(){
			public void run(final IProgressMonitor monitor)	throws InvocationTargetException, InterruptedException {
				// A one-element array lets the inner Runnable hand its exception back to the
				// enclosing run method, because captured locals must be final.
				final SQLException[] failure = new SQLException[1];
				DataToolsUICommandManager.INSTANCE.runCommand(new Runnable(){
					public void run() {
						monitor.beginTask(SchemaManagerMessages.LOADING_CATALOG, 100);
						monitor.worked(5);
						INativeConnectionLock lock = null;
						// If data is not an SQLObject, this cast throws. When no connection info
						// is found, the load runs without any lock.
						ConnectionInfo connectionInfo = getConnectionInfo((SQLObject)data);
						if (connectionInfo != null) {
							lock = RDBCorePlugin.getDefault().getConnectionManager().getNativeConnectionLock(connectionInfo);
						}
						try {
							if (lock != null) {
								lock.lockJDBCConnection();
							}
							// 90 percent of the parent monitor is passed to the CatalogUtil load method
							CatalogUtil.load(data, monitor,90);
						} catch (SQLException e) {
							// The SQLException is logged and kept so that the method returns false.
							ServerExtensionsPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
							failure[0] = e;
						} finally {
							// Releasing the lock in finally means it is freed after a failed load
							// too.
							if (lock != null) {
								lock.releaseLock();
							}
						}
						monitor.done();
					}
				});
				// Failure is checked before cancellation, so an SQL error surfaces as
				// InvocationTargetException even if the user also cancelled.
				if (failure[0] != null) {
					throw new InvocationTargetException(failure[0]);
				}
				if (monitor.isCanceled()) {
					throw new InterruptedException();
				}
			}	
		};
		try{
			ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
			// Passing fork true runs the operation off the UI thread, and cancelable true lets the
			// user set monitor.isCanceled.
			dialog.run(true, true, op);
		}catch(InvocationTargetException ite){
			return false;
		}catch(InterruptedException e){
			return false;
		}
		return true;
	}
	
	
	static ConnectionInfo getConnectionInfo(SQLObject selected) {
		// The connection is looked up from the containment root rather than the selected object. A
		// root that is not an SQLObject gives null.
		Object root = ContainmentServiceImpl.INSTANCE.getRootElement(selected);
		if (root instanceof SQLObject) {
			return ConnectionManagerImpl.INSTANCE.getConnectionInfo((SQLObject)root);
		}
		return null;
	}
	
	
}
