// Stands in for the data tools DataUIPlugin (sqltools.data.ui): the table data UI's log, written to
// the platform log of the bundle that holds it.
package org.eclipse.datatools.sqltools.data.internal.ui;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class DataUIPlugin {
	public static final String PLUGIN_ID = "org.eclipse.datatools.sqltools.data.ui"; //$NON-NLS-1$

	private static final DataUIPlugin INSTANCE = new DataUIPlugin();

	public static DataUIPlugin getDefault() {
		return INSTANCE;
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		Bundle bundle = FrameworkUtil.getBundle(DataUIPlugin.class);
		if (bundle != null) {
			ILog log = Platform.getLog(bundle);
			log.log(new Status(severity, PLUGIN_ID, code, message != null ? message : "", exception)); //$NON-NLS-1$
		} else if (exception != null) {
			exception.printStackTrace();
		}
	}
}
