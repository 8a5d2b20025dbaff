package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.adm.ui.internal.i18n.IAManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

public class CatalogHelper {

	/** The definition (vendor and version) registered for a database. */
	public static DatabaseDefinition getDBDef(Database database) {
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
	}

	/**
	 * Reloads a catalog object's contents from the database (its lists read anew on their next
	 * use), under a progress dialog. False when the user cancelled or the load failed.
	 */
	public static boolean loadCatalogObjects(final EObject data) {
		IRunnableWithProgress op = new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
				monitor.beginTask(IAManager.LOADING_CATALOG, IProgressMonitor.UNKNOWN);
				try {
					if (data instanceof ICatalogObject) {
						((ICatalogObject) data).refresh();
					}
				} catch (RuntimeException e) {
					throw new InvocationTargetException(e);
				} finally {
					monitor.done();
				}
				if (monitor.isCanceled()) {
					throw new InterruptedException();
				}
			}
		};
		try {
			new ProgressMonitorDialog(Display.getDefault().getActiveShell()).run(true, true, op);
		} catch (InvocationTargetException e) {
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}
}
