package com.ibm.datatools.changecmd.core.script.export;

import com.ibm.datatools.changecmd.core.Activator;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.dbtools.changecmd.ChangeCommand;

import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Opens the export of a script through the handler contributed for the connection's database
 * vendor and version (extension point {@value #EXTENSION_POINT}, elements
 * <code>exportScriptHandler</code> with a class, and optionally a vendor and a version; one without
 * them serves any database). A handler for the exact vendor and version is taken before one for
 * the vendor, and that before one for any database.
 */
@SuppressWarnings("restriction")
public class ScriptDecoratorExtensionPointManager {

	public static final String EXTENSION_POINT = Activator.PLUGIN_ID + ".scriptDecorator"; //$NON-NLS-1$

	private static final String VENDOR_PROPERTY = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$
	private static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$

	public static void openExportScriptDialog(Shell shell, ConnectionProfile connectionProfile, FormToolkit toolkit,
			List<ChangeCommand> changeCommands) {
		IExportScriptHandler handler = getExportScriptHandler(connectionProfile);
		if (handler != null) {
			handler.open(shell, connectionProfile, toolkit, changeCommands);
		}
	}

	public static void openExportScriptDialog(Shell shell, IConnectionDescriptor connDescriptor, FormToolkit toolkit,
			String scriptStatements) {
		IConnectionProfile profile = connDescriptor == null || connDescriptor.getConnectionName() == null ? null
				: ProfileManager.getInstance().getProfileByName(connDescriptor.getConnectionName());
		IExportScriptHandler handler = getExportScriptHandler(profile);
		if (handler != null) {
			handler.open(shell, connDescriptor, toolkit, scriptStatements);
		}
	}

	/**
	 * The handler for the profile's vendor and version, made and initialized; null when none is
	 * contributed.
	 */
	public static IExportScriptHandler getExportScriptHandler(IConnectionProfile profile) {
		String vendor = null;
		String version = null;
		if (profile != null) {
			Properties p = profile.getBaseProperties();
			vendor = p.getProperty(VENDOR_PROPERTY);
			version = p.getProperty(VERSION_PROPERTY);
		}
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		if (registry == null) {
			return null;
		}
		IConfigurationElement best = null;
		int bestRank = -1;
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
			int rank = rank(element.getAttribute("vendor"), element.getAttribute("version"), vendor, version); //$NON-NLS-1$ //$NON-NLS-2$
			if (rank > bestRank) {
				best = element;
				bestRank = rank;
			}
		}
		if (best == null) {
			return null;
		}
		try {
			IExportScriptHandler handler = (IExportScriptHandler) best.createExecutableExtension("class"); //$NON-NLS-1$
			handler.init();
			return handler;
		} catch (CoreException e) {
			Activator.logException(e, null);
			return null;
		}
	}

	/**
	 * How well a contribution for the vendor and version fits the database's: -1 not at all, 0 any
	 * database, 1 the vendor, 2 the vendor and version.
	 */
	static int rank(String forVendor, String forVersion, String vendor, String version) {
		if (forVendor == null) {
			return forVersion == null ? 0 : -1;
		}
		if (!forVendor.equalsIgnoreCase(vendor)) {
			return -1;
		}
		if (forVersion == null) {
			return 1;
		}
		return forVersion.equalsIgnoreCase(version) ? 2 : -1;
	}
}
