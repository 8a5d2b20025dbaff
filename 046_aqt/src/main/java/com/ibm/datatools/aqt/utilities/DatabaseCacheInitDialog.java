package com.ibm.datatools.aqt.utilities;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Initializes a database cache with a progress dialog (on the display's thread), so the user sees
 * that the database's objects are being read and may cancel.
 */
public class DatabaseCacheInitDialog {

	private final DatabaseCache mCache;

	public DatabaseCacheInitDialog(DatabaseCache cache) {
		mCache = cache;
	}

	/**
	 * Reads the cache's database while the dialog shows the progress.
	 */
	public void runInitWithDialog() {
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
		try {
			dialog.run(true, true, monitor -> {
				monitor.beginTask(Messages.DatabaseCacheInitJob_Name, org.eclipse.core.runtime.IProgressMonitor.UNKNOWN);
				mCache.init(monitor);
				monitor.done();
			});
		} catch (InvocationTargetException e) {
			ErrorHandler.logWithStatusManager(e.getTargetException().getLocalizedMessage(), e.getTargetException());
		} catch (InterruptedException e) {
			// canceled: the cache keeps what it had
		}
	}
}
