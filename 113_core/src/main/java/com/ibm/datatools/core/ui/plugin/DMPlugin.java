/*
 * Acts as the plug-in activator: the constructor stores the instance in a static field read by
 * getDefault and by the static id and path helpers. start hooks ResourceSetAdapter.INSTANCE onto
 * the resource set of DataToolsPlugin and registers a ServerExplorerContextRefreshListener with
 * RefreshEventManager and RefreshManager; stop removes the save participant and undoes both hooks.
 * Errors in start and stop are logged, not rethrown. The class also seeds naming preference
 * defaults, gathers wizard page contributions from an extension point and writes Status entries to
 * the plug-in log.
 */
package com.ibm.datatools.core.ui.plugin;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceSetAdapter;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.internal.ui.util.logging.Trace;
import com.ibm.datatools.core.refresh.RefreshEventManager;
import com.ibm.datatools.core.ui.services.ServerExplorerContextRefreshListener;

import java.io.File;
import java.net.URL;
import java.util.Vector;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.connectivity.sqm.server.ui.refresh.IRefreshServiceOverride;
import org.eclipse.datatools.connectivity.sqm.server.ui.refresh.RefreshServiceOverrideManager;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Base plugin class for UI
 */
public class DMPlugin extends AbstractUIPlugin {

	public static final String TEMPLATE_CATEGORY_DIR = "templates" + File.separator + "PhysicalModel";

	public static final String CONTEXT_ID_DROP_DIALOG = "com.ibm.datatools.core.ui.confirm_drop_dialog";

	/**
	 * Written by the constructor; while it is null, getPluginId, getInstallURL and the path
	 * helpers throw NullPointerException.
	 */
	private static DMPlugin plugin;

	/**
	 * Keeps the listener registered by addRefreshContextListener so removeRefreshContextListener
	 * unregisters that same object.
	 */
	private ServerExplorerContextRefreshListener dseListener;

	public DMPlugin() {
		plugin = this;
	}

	public static DMPlugin getDefault() {
		return plugin;
	}

	public static String getPluginId() {
		return getDefault().getBundle().getSymbolicName();
	}

	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/");
	}

	/**
	 * Resolves the bundle root entry to a local file path through Platform.resolve; on any
	 * exception it prints the stack trace and returns null, so callers must allow for null.
	 */
	public static IPath getInstallLocation() {
		try {
			String path = Platform.resolve(getInstallURL()).getFile();

			// make sure the directory name ends with a separator
			if (!path.endsWith(File.separator)) {
				// getTemplateInstallLocation joins strings directly, so "/opt/p" would give
				// "/opt/ptemplates/PhysicalModel", while "/opt/p/" gives
				// "/opt/p/templates/PhysicalModel/".
				path += File.separator;
			}

			return new Path(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static IPath getTemplateInstallLocation() {
		return new Path(getInstallLocation().toOSString() + DMPlugin.TEMPLATE_CATEGORY_DIR
				+ File.separator);
	}

	/**
	 * super.start runs first so the bundle is active before the hooks are added; one catch covers
	 * every step, so a failure in initializeResourceSetListening also skips
	 * addRefreshContextListener and leaves only a log entry.
	 */
	public void start(BundleContext context) throws Exception {
		try {
			super.start(context);
		
			initializeResourceSetListening();

			addRefreshContextListener();
			
		} catch (Throwable e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_PLUGIN);
		}
	}

	public void stop(BundleContext context) throws Exception {
		try {
			super.stop(context);
			// remove save participant
			EclipseUtilities.getWorkspaceRoot().getWorkspace().removeSaveParticipant(this);

			cleanResourceSetListening();
			
			removeRefreshContextListener();
		} catch (Throwable e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_PLUGIN);
		}
	}

	/**
	 * Clean the resource set by removing adapters.
	 */
	private void cleanResourceSetListening() {
		ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();

		// The contains check makes this a no-op when the adapter was never attached, for example
		// when start failed early.
		if (set.eAdapters().contains(ResourceSetAdapter.INSTANCE)) {
			set.eAdapters().remove(ResourceSetAdapter.INSTANCE);
		}
	}

	/**
	 * Takes the first ServerExplorerContextRefreshListener already known to
	 * RefreshServiceOverrideManager, so one object serves as both refresh override and event
	 * listener; a new one is created only when none is found.
	 */
	private void addRefreshContextListener() {
		// search for an instance of the ServerExplorerContextRefreshListener
		IRefreshServiceOverride[] ol = RefreshServiceOverrideManager.getInstance().getRefreshOverrides();
		for (IRefreshServiceOverride o : ol) {
			if (o instanceof ServerExplorerContextRefreshListener) {
				dseListener = (ServerExplorerContextRefreshListener) o;
				break;
			}
		}

		if (dseListener == null) {
			dseListener = new ServerExplorerContextRefreshListener();
		}

		// Registered with both managers using a null first argument; removeRefreshContextListener
		// passes the same arguments to each to undo it.
		RefreshEventManager.getInstance().addCatalogObjectEventListener(null, dseListener);
		RefreshManager.getInstance().AddListener(null, dseListener);

	}

	private void removeRefreshContextListener() {
		RefreshEventManager.getInstance().removeCatalogObjectEventListener(null, dseListener);
		RefreshManager.getInstance().removeListener(null, dseListener);

	}
	

	

	/*
	 * Adapt the resource set of the datatools plugin.
	 */
	private void initializeResourceSetListening() {
		// The adapter is one shared instance; it is added on each start without a contains check,
		// and cleanResourceSetListening removes one occurrence on stop.
		ResourceSet set = DataToolsPlugin.getDefault().getResourceSet();
		set.eAdapters().add(ResourceSetAdapter.INSTANCE);
		Trace.trace(
				new StringBuilder(" ### Resource Set -> ").append(set.toString()).append(" adapted by ME ")
						.toString(), CoreUIDebugOptions.MODEL_EXPLORER);
	}

	/**
	 * Defaults apply only where no value is stored; the naming values are patterns with brace
	 * placeholders such as {table}, {column} and {event}.
	 */
	protected void initializeDefaultPreferences(IPreferenceStore store) {
		IPreferenceStore ps = getPreferenceStore();
		ps.setDefault("primary_key_key", "{table}_PK");
		ps.setDefault("foreign_key_key", "{child}_{parent}_FK");
		ps.setDefault("trigger_key", "{table}_{event}");
		ps.setDefault("index_key", "{table}_{column}_IDX");
		ps.setDefault("check_constraint_key", "{table}_{column}_CK");
		ps.setDefault("unique_constraint_key", "{table}_{column}_UN");
		ps.setDefault("diagramMotionLayout", true);
	}

	/**
	 * Walks every extension of "<plugin id>.wizardPages" and instantiates the class of each
	 * element whose wizardId attribute equals wizardId. Every element needs that attribute,
	 * because getAttribute returns null when it is absent and the equals call would then throw.
	 */
	public Vector getWizardPageContributions(IWizard wizard, String wizardId, String key) {
		Vector pages = new Vector();
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint(getPluginId() + ".wizardPages");
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IExtension extension = extensions[i];
			IConfigurationElement[] configurationElements = extension.getConfigurationElements();
			for (int j = 0; j < configurationElements.length; j++) {
				if (configurationElements[j].getAttribute("wizardId").equals(wizardId)) {
					// A null key accepts every location; key "start" keeps only elements with
					// location="start".
					if (key == null || key.equals(configurationElements[j].getAttribute("location"))) {
						try {
							// Contributions whose class cannot be created are logged and
							// dropped, so the vector may be shorter than the matches.
							pages.add(configurationElements[j].createExecutableExtension("class"));
						} catch (Exception e) {
							Logger.log(this, e, CoreUIDebugOptions.LOG_PLUGIN);

						}
					}
				}
			}
		}
		return pages;
	}

	/**
	 * Builds a Status tagged with this bundle's symbolic name; a null message is replaced by an
	 * empty one first.
	 */
	public void writeLog(int severity, int code, String message, Throwable exception) {
		if (message == null) {
			message = "";
		}
		getLog().log(new Status(severity, getBundle().getSymbolicName(), code, message, exception));
	}
}
