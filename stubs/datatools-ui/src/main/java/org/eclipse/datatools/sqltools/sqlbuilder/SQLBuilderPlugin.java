// Stands in for the data tools SQL builder's plug-in class SQLBuilderPlugin (sqltools.sqlbuilder): its
// workbench and its logger (messages go to this stand-in bundle's log).
package org.eclipse.datatools.sqltools.sqlbuilder;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class SQLBuilderPlugin {

	private static final SQLBuilderPlugin PLUGIN = new SQLBuilderPlugin();

	private final Logger logger = new Logger();

	public static SQLBuilderPlugin getPlugin() {
		return PLUGIN;
	}

	public IWorkbench getWorkbench() {
		return PlatformUI.getWorkbench();
	}

	public Logger getLogger() {
		return logger;
	}

	/** The SQL builder's log. */
	public static class Logger {

		public void writeLog(String message) {
			ILog.of(SQLBuilderPlugin.class).log(new Status(IStatus.ERROR, "org.eclipse.datatools.sqltools.sqlbuilder", String.valueOf(message))); //$NON-NLS-1$
		}
	}
}
