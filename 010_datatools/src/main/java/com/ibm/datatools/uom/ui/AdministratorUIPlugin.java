package com.ibm.datatools.uom.ui;

import com.ibm.datatools.common.util.DB2VersionUtility;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ScriptResourceAdapterFactory;
import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyRegistry;
import com.ibm.datatools.uom.UOMPlugin;
import com.ibm.datatools.uom.migration.Services;
import com.ibm.datatools.dse.ui.internal.databases.listview.ObjectListDatabasesContentProvider;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters.CmeUIResourceAdapterFactory;
import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters.CmeUISQLObjectAdapterFactory;
import com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.adapters.SQLObjectAdapterFactory;
import com.ibm.dbtools.cme.core.ui.internal.models.CmeUIAdapter;
import com.ibm.dbtools.cme.plugin.CMEDemoPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdapterManager;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator for the admin UI; holds the singleton and saves and restores property state
 * across sessions.
 */
public class AdministratorUIPlugin extends AbstractUIPlugin {
	private static AdministratorUIPlugin plugin;

	public static final String PLUGIN_ID = "com.ibm.datatools.uom.ui";
	public static final String UOM_PLUGIN_ID = "com.ibm.datatools.uom";

	private static final String CP_FILENAME = "custom_properties.dat";
	private static final String PA_FILENAME = "property_arrangement.dat";

	private AdminExplorerSelectionListener navSelectionListener;

	private boolean useCompareDialog = false;

	public AdministratorUIPlugin() {
		super();

		// create the OLE databases content provider
		createDatabasesContentProvider();

		// register adapter factories
		IAdapterManager adapterManager = Platform.getAdapterManager();
		// Registering in the constructor makes these adapters available before start() runs, so
		// lookups made while the bundle is still activating already resolve.
		adapterManager.registerAdapters(CmeUIResourceAdapterFactory.INSTANCE, IResource.class);
		adapterManager.registerAdapters(CmeUISQLObjectAdapterFactory.INSTANCE, CmeUIAdapter.class);
		adapterManager.registerAdapters(SQLObjectAdapterFactory.INSTANCE, SQLObject.class);
		adapterManager.registerAdapters(ScriptResourceAdapterFactory.INSTANCE, IScript.class);
	}

	private static IStructuredContentProvider createDatabasesContentProvider() {
		return new ObjectListDatabasesContentProvider();
	}

	/** The object list core (com.ibm.datatools.uom), built into this bundle: started and stopped with it. */
	private final UOMPlugin core = new UOMPlugin();

	public void start(BundleContext context) throws Exception {
		super.start(context);
		core.start(context);
		// The singleton must be set before restoreState(), because the state file helpers reach
		// the state location through getDefault().
		plugin = this;
		restoreState();

		// The listener registers with the active window's selection service: the plug-in can start while the
		// workbench is still opening (its source providers load first), so it is made on the UI thread's next turn.
		org.eclipse.ui.PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				navSelectionListener = new AdminExplorerSelectionListener();
				com.ibm.datatools.adm.explorer.ui.Activator.setSelectionListener(navSelectionListener);
			}
		});
	}

	public void stop(BundleContext context) throws Exception {
		// State is saved before the singleton is cleared, since getSaveFile() goes through
		// getDefault().
		saveState();

		plugin = null;
		com.ibm.datatools.adm.explorer.ui.Activator.adminExplorerSelectionListener = null;
		IAdapterManager adapterManager = Platform.getAdapterManager();
		adapterManager.unregisterAdapters(CmeUIResourceAdapterFactory.INSTANCE, IResource.class);
		adapterManager.unregisterAdapters(CmeUISQLObjectAdapterFactory.INSTANCE, CmeUIAdapter.class);
		adapterManager.unregisterAdapters(SQLObjectAdapterFactory.INSTANCE, SQLObject.class);
		adapterManager.unregisterAdapters(ScriptResourceAdapterFactory.INSTANCE, IScript.class);
		core.stop(context);
		super.stop(context);
	}

	/**
	 * Returns null only when the file neither exists nor can be created; an existing file is
	 * overwritten from the start.
	 */
	private static ObjectOutputStream getSaveFile(String name) throws IOException {
		File f = getDefault().getStateLocation().append(name).toFile();
		return (f.exists() || f.createNewFile()) ? new ObjectOutputStream(new FileOutputStream(f)) : null;
	}

	/**
	 * A missing file yields null, which the callers treat as nothing saved yet.
	 */
	private static ObjectInputStream getRestoreFile(String name) throws IOException {
		File f = getDefault().getStateLocation().append(name).toFile();
		if (!f.exists()) {
			return null;
		}
		FileInputStream fin = new FileInputStream(f);
		try {
			return new ObjectInputStream(fin);
		} catch (IOException e) {
			fin.close();
			throw e;
		}
	}

	private static void closeSaveFile(ObjectOutputStream out) {
		if (out == null) {
			return;
		}
		
		try {
			out.close();
		} 
		catch (IOException e) {
			// if this fails, we are doomed to only have to live with what we have saved so far
			// nothing much we can do 
		}
	}

	private static void closeRestoreFile(ObjectInputStream in) {
		
		if (in == null) {
			return;
		}
		
		try {
			in.close();
		} 
		catch (IOException e) {
			// if this fails, we are doomed to only have to live with what we have restored so far
			// nothing much we can do, 
		}
	}

	/**
	 * Saves the custom properties and the property arrangement to the plugin
	 * state location.
	 */
	private static void saveState() { // called from stop()
		ObjectOutputStream cp_objout = null;
		ObjectOutputStream pa_objout = null;
		try {
			// The custom properties are written first; an IOException here skips the arrangement
			// file as well.
			cp_objout = getSaveFile(CP_FILENAME);
			PropertyRegistry.saveCustomProperties(cp_objout);

			pa_objout = getSaveFile(PA_FILENAME);
			PropertyArranger.saveState(pa_objout);
		} catch (IOException e) {
			// Nothing much we can do in a shutdown scenario
			e.printStackTrace(); // Dont forget to print the stack trace, so it
									// shows up in the console/log
		} finally {
			// Both streams are closed even if an earlier step failed, and a null stream is
			// ignored.
			closeSaveFile(cp_objout);
			closeSaveFile(pa_objout);
		}
	}

	private static void restoreState() { // called from start()
		ObjectInputStream cp_objin = null;
		ObjectInputStream pa_objin = null;
		try {
			cp_objin = getRestoreFile(CP_FILENAME);
			// Each file is optional; on a first run neither exists and nothing is loaded.
			if (cp_objin != null) {
				PropertyRegistry.loadCustomProperties(cp_objin);
			}
			pa_objin = getRestoreFile(PA_FILENAME);
			if (pa_objin != null) {
				PropertyArranger.restoreState(pa_objin);
			}
		} 
		catch (IOException e) {
			// this failure could be caused by 2 practical problems: 
			// 1. classes changed, so the restore will fail 
			// 2. stateas stored with the current classes are corrupt in some way
			// since we can't do much about a failure anyway - lets just log the info and continue - dont barf
			log(e); 
		} finally {
			closeRestoreFile(cp_objin);
			closeRestoreFile(pa_objin);
		}

		// This runs after the try block, so it also runs when restoring failed or no files were
		// present.
		PropertyArranger.validatePropertyArrangement();
	}

	/**
	 * Utility method with conventions.
	 * Helper to allow simple pluging-local logging.
	 * 
	 * @param e
	 *            the exception to be logged
	 */
	public static void log(Throwable e) {
		String msg = e.getMessage();
		// An InvocationTargetException is replaced by its cause so the log shows the real failure.
		// Its message is kept when the cause has none.
		if (e instanceof InvocationTargetException) {
			Throwable cause = e.getCause();
			if (cause != null) {
				e = cause;
				if (cause.getMessage() != null) {
					msg = cause.getMessage();
				}
			}
		}
		// A CoreException already carries a status and is logged as is. Anything else is wrapped
		// in an ERROR status for this plugin.
		getDefault().getLog().log((e instanceof CoreException) ? ((CoreException) e).getStatus()
				: new Status(IStatus.ERROR, PLUGIN_ID, 0, msg, e));
	}

	public static void log(String msg) {
		log(new Exception(msg));
	}

	public static void log(String msg, Throwable e) {
		getDefault().getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, 0, msg, e));
	}

	public IWorkbenchHelpSystem getHelpSystem() {
		return getWorkbench().getHelpSystem();
	}

	public static AdministratorUIPlugin getDefault() {
		return AdministratorUIPlugin.plugin;
	}

	public AdminExplorerSelectionListener getDseSelectionListener() {
		return navSelectionListener;
	}

	public static ImageDescriptor getImageDescriptor(String path) {
		return imageDescriptorFromPlugin(PLUGIN_ID, path);
	}

	/**
	 * @return the useCompareDialog
	 */
	public boolean getUseCompareDialog() {
		return useCompareDialog;
	}

	/**
	 * @param theUseCompareDialog
	 *            the useCompareDialog to set
	 */
	public void setUseCompareDialog(boolean theUseCompareDialog) {
		this.useCompareDialog = theUseCompareDialog;
	}

	/**
	 * Used to look up vendor/version specific Services implementation. Iterate through
	 * com.ibm.datatools.uom.ui.changeManagementServices extension point and find the first one
	 * that matches the connected database. If no match is found, return null.
	 * If a matching Services object can't be instantiated, the error is logged and the
	 * search continues.
	 * 
	 * @param vendor from standard database connection info
	 * @param version from standard database connection info
	 * @return a Services instance or null
	 */
	public static Services getChangeManagementServices(String vendor, String version) {

		// Returns the first matching "services" element whose class is a Services. Elements that
		// fail to instantiate are logged and skipped.
		try {

			// create redirection for for vendor specific Service objects
			String EXTPT_ID_CHANGEMANAGEMENTSERVICES = PLUGIN_ID + ".changeManagementServices";
			IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
			IExtensionPoint changeManagementServicesExtensionPoint = extensionRegistry.getExtensionPoint(EXTPT_ID_CHANGEMANAGEMENTSERVICES);

			for (IExtension anExtension : changeManagementServicesExtensionPoint.getExtensions()) {
				for (IConfigurationElement anElement : anExtension.getConfigurationElements()) {
					// Only elements named "services" are considered; any other element kinds in
					// the extension are ignored.
					if ("services".equals(anElement.getName())) {
						if (DB2VersionUtility.isVersionSupport(vendor, version, anElement)) {
							try {
								Object obj = anElement.createExecutableExtension("class");
								// An executable extension of any other type is passed over
								// silently, without being logged.
								if (obj instanceof Services) {
									return (Services) obj;
								}
							}
							catch (CoreException e) {
								// log exception and keep looking
								log(e);
							}
						}
					}
				}
			}

			// it's ok for a Services instance not to be found - just return null
			return null;
		}
		catch (InvalidRegistryObjectException e) {
			// log exception but return null
			log(e);
			// A registry that changes during the iteration ends the whole search with null.
			return null;
		}
	}

	/**
	 * Utility to help reduce code maintenance problems, provide common behavior, etc, i.e. to get
	 * the default terminator, etc.
	 */
	public static char getDefaultScriptTerminator() {
		return CMEDemoPlugin.getDefault().getDefaultScriptTerminator();
	}

	public static String copyright() {
		return "Licensed Materials - Property of Contoso 5724-X85 \ufffd Copyright Contoso Ltd. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	}
}
