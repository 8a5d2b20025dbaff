// Stands in for the data tools server explorer Logger (connectivity.sqm.server.ui): an exception caught by
// an object is written to the platform log (of the bundle that holds the object's class), with the debug
// option it was logged under.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.logging;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public class Logger {

	public static void log(Object source, Throwable throwable, String debugOption) {
		Class<?> type = source instanceof Class ? (Class<?>) source : source.getClass();
		Bundle bundle = FrameworkUtil.getBundle(type);
		String message = debugOption + ": " + type.getName(); //$NON-NLS-1$
		if (bundle == null) {
			System.err.println(message);
			throwable.printStackTrace();
			return;
		}
		Platform.getLog(bundle).log(new Status(IStatus.ERROR, bundle.getSymbolicName(), message, throwable));
	}
}
