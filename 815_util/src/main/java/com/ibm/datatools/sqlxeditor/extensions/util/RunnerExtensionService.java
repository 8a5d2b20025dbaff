package com.ibm.datatools.sqlxeditor.extensions.util;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * The runner of SQL scripts a plug-in registers at the extension point
 * <code>com.ibm.datatools.sqlxeditor.extensions.util.runnerExtension</code>
 * (<code>&lt;runner class="..."/&gt;</code>, an IRunnerExtension).
 */
public class RunnerExtensionService {

	public static final String PLUGIN_ID = "com.ibm.datatools.sqlxeditor.extensions.util"; //$NON-NLS-1$
	public static final String EXTENSION_POINT = "runnerExtension"; //$NON-NLS-1$

	/** The first runner registered, made anew; null when none is registered or it can't be made. */
	public static IRunnerExtension getRunnerExtension() {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(PLUGIN_ID, EXTENSION_POINT)) {
			try {
				Object runner = element.createExecutableExtension("class"); //$NON-NLS-1$
				if (runner instanceof IRunnerExtension) {
					return (IRunnerExtension) runner;
				}
			} catch (CoreException e) {
				ILog.of(RunnerExtensionService.class).log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
			}
		}
		return null;
	}
}
