/*
 * Plug-in activator that holds the running instance in a static field from start to stop, logs
 * throwables to the plug-in log, and finds change-management Services contributed through an
 * extension point. getDefault returns null outside start and stop, so calling log there would
 * fail.
 */
package com.ibm.datatools.uom;

import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.datatools.uom.migration.Services;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class UOMPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.uom"; //$NON-NLS-1$
	private static UOMPlugin plugin;

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}
	
	public static void log(Throwable e) {
		String message = e.getMessage();
		// For an InvocationTargetException, the wrapped cause is logged instead. Its message
		// replaces the outer message only when it is non-null.
		if (e instanceof InvocationTargetException) {
			Throwable cause = e.getCause();
			if (cause != null) {
				e = cause;
				if (e.getMessage() != null)
					message = e.getMessage();
			}
		}
		
		// A CoreException already carries a status and is logged as it is. Anything else becomes
		// an ERROR status with the throwable attached.
		IStatus status = e instanceof CoreException ? ((CoreException)e).getStatus() : new Status(IStatus.ERROR, PLUGIN_ID, IStatus.OK, message, e);
		getDefault().getLog().log(status);
	}
	
	public IWorkbenchHelpSystem getHelpSystem() {
		return getWorkbench().getHelpSystem();
	}
	
	/**
	 * Returns the first "services" element that DB2VersionUtility.isVersionSupport accepts and
	 * that instantiates to a Services object. Elements that fail to be created are logged and
	 * skipped, and null means nothing matched.
	 */
	public static Services getChangeManagementServices(String product, String version) {
		try {
			IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.uom.ui.changeManagementServices");
			for (IExtension anExtension : extensionPoint.getExtensions()) {
				for (IConfigurationElement anElement : anExtension.getConfigurationElements()) {
					if ("services".equals(anElement.getName())) {
						if (DB2VersionUtility.isVersionSupport(product, version, anElement)) {
							try {
								Object services = anElement.createExecutableExtension("class");
								if (services instanceof Services)
									return (Services) services;
							} catch (CoreException e) {
								log(e);
							}
						}
					}
				}
			}
		} catch (InvalidRegistryObjectException e) {
			// An invalid registry object ends the whole search, which then returns null.
			log(e);
		}
		return null;
	}

	public static UOMPlugin getDefault() {
		return plugin;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";
	}
}
