package com.ibm.datatools.metadata.server.browser.ui;

import com.ibm.datatools.metadata.server.browser.ui.editors.AbstractEditorPage;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserMultiPageEditor;
import com.ibm.datatools.metadata.server.browser.ui.editors.ServerBrowserPage;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Eclipse UI plug-in activator for the server browser editor; also serves icons, localized
 * strings, logging and tracing to the rest of the bundle.
 */
public class ServerBrowserEditorPlugin extends AbstractUIPlugin {
	private static ServerBrowserEditorPlugin _plugin;
	private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.datatools.metadata.server.browser.ui"; //$NON-NLS-1$

	// the right way to get the plugin is via the static method getInstance()
	public ServerBrowserEditorPlugin() {
		// The framework creates one instance per bundle activation, so the static field holds that
		// instance; before activation getInstance() returns null.
		_plugin = this;
	}

	public static ServerBrowserEditorPlugin getInstance() {
		return _plugin;
	}

	// get active editor part, top most window
	public IEditorPart getActiveEditor() {
		IWorkbench workbench;
		IWorkbenchWindow workbenchWindow;
		IWorkbenchPage workbenchPage;
		IEditorPart editorPart;

		try {
			// Any failure along this chain, such as no active window while the workbench shuts
			// down, is logged and turned into a null result.
			workbench = _plugin.getWorkbench();
			workbenchWindow = workbench.getActiveWorkbenchWindow();
			workbenchPage = workbenchWindow.getActivePage();
			// There is no active page when no window is active or a window has none open, so
			// callers must accept null.
			if (workbenchPage == null) {
				return null;
			} else {
				editorPart = workbenchPage.getActiveEditor();
			}
		} catch (Exception ex) {
			getInstance().log(ex.getLocalizedMessage(), ex);
			return null;
		}
		return editorPart;
	}
	
	public ServerBrowserPage getCurrServerBrowserPage() {
		// get active Editor part
		IEditorPart editorPart = getActiveEditor();
		// Returns a page only when the active editor is the multi-page server browser and its
		// current tab is a ServerBrowserPage; any other editor or tab gives null.
		if (editorPart != null && editorPart instanceof ServerBrowserMultiPageEditor ) { 
			AbstractEditorPage currPage = ((ServerBrowserMultiPageEditor)editorPart).getCurrentPage();
			if (currPage instanceof ServerBrowserPage) {
				return (ServerBrowserPage)currPage;
			}
		}
		return null;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// Initialize the preference store to the workbench defaults
		IPreferenceStore prefStore = _plugin.getPreferenceStore();
		
		// Defaults must be registered after super.start so the preference store exists before any
		// page reads it.
		TVPreferencePage.initializeDefaults(prefStore);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	/**
	 * Default utility to write diagnostic information to stdout This is
	 * executed only if a) the plugin is started in 'debug mode' and b) the
	 * option 'com.ibm.datatools.metadata.server.browser.ui/debug' is 'true' and c) the
	 * class name of the caller is stored in the option
	 * 'com.ibm.datatools.metadata.server.browser.ui/debug/filter' N.B. If the filter
	 * option contains a value of '*' then tracing is done in all instances See
	 * Eclipse help
	 */
	public void trace(String sMessage) {
		// return immediately if we're not running in debug mode
		if (!_plugin.isDebugging()) {
			return;
		}

		// return immediately if the debug option is not set for this plugin
		if (!Boolean.valueOf(Platform.getDebugOption(PLUGIN_ID+"/debug")).booleanValue()) { //$NON-NLS-1$
			return;
		}

		// Get the class name of the caller
		String sClassName = new Throwable().getStackTrace()[1].getClassName(); 
		String sMethodName = new Throwable().getStackTrace()[1].getMethodName(); 
		
		// return immediately if the filter option is not set
		String sFilter = Platform.getDebugOption(PLUGIN_ID+"/debug/filter"); //$NON-NLS-1$
		if (sFilter == null) {
			return;
		}
		sFilter = sFilter.trim();
		// indexOf is a substring match, so a filter of "com.ibm" traces every class whose name
		// contains it.
		if (sFilter.equals("*") || sFilter.indexOf(sClassName) != -1) //$NON-NLS-1$
			System.out.println(sClassName + "." + sMethodName + ": " + sMessage); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * Message fallback order: the given text, then the throwable's message, then "N/A"; throwable
	 * must not be null when sMessage is null.
	 */
	public void log(String sMessage, Throwable throwable) {
		if (sMessage == null) {
			sMessage = throwable.getMessage();
			if (sMessage == null) {
				sMessage = "N/A"; //$NON-NLS-1$
			}
		}
		log(sMessage, IStatus.ERROR, throwable, false);
	}

	public void log(String sMessage, int nSeverity, Throwable throwable, boolean bShowDialog) {
		IStatus status = new Status(nSeverity, PLUGIN_ID, 0, sMessage, throwable);
		// Logging failures are swallowed so that reporting an error never raises a second one.
		try {
			_plugin.getLog().log(status);
		} catch (Exception exc) {
		}

		if (bShowDialog)
			ErrorDialog.openError(null, null, null, status);
	}

	public Image getImage(String key) {
		ImageRegistry imageRegistry = getImageRegistry();
		Image image = imageRegistry.get(key);
		// The image is built from the descriptor once and then cached in the plug-in's registry,
		// which disposes it when the plug-in stops.
		if (image == null) {
			final ImageDescriptor imageDescriptor = getImageDescriptor(key);
			imageRegistry.put(key, imageDescriptor);
			image = imageRegistry.get(key);
		}
		return image;
	}

	private static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}


	/**
	 * Only iconType selects the image; nIconType is passed along but the three-argument lookup
	 * ignores it. Unlisted types return null.
	 */
	public static Image getIconByType(int iconType, int nIconType) {
		try {
			// 1 : IDENTIFIER_REMOTE_FEDERATED_DATABASE 
			// 2 : IDENTIFIER_REMOTE_LUW_DATABASE 
			// 3 : IDENTIFIER_REMOTE_OTHER_DATABASE 
			// 4 : IDENTIFIER_REMOTE_DATABASE Used for add a new remote database
			// 5 : IDENTIFIER_SCHEMA
			// 6 : IDENTIFIER_REMOTE_SCHEMA 
			// 7 : IDENTIFIER_TABLE
			// 8 : IDENTIFIER_REMOTE_TABLE 
			// 9 : IDENTIFIER_VIEW
			// 10: IDENTIFIER_LUW_NICKNAME 
			// 11: IDENTIFIER_TYPE_UDB_ALIAS
			// 12: IDENTIFIER_LUW_MQT 
			// 21: IDENTIFIER_REMOTE_FEDERATED_DATABASE_FILTER
			// 22: IDENTIFIER_REMOTE_LUW_DATABASE_FILTER
			// 23: IDENTIFIER_REMOTE_OTHER_DATABASE_FILTER
			// 24: IDENTIFIER_REMOTE_DATABASE_FILTER Used for add a new remote database
			// 25: IDENTIFIER_SCHEMA_FILTER
			// 26: IDENTIFIER_REMOTE_SCHEMA_FILTER
			switch (iconType) {
				case 1: // IDENTIFIER_REMOTE_FEDERATED_DATABASE 
				return getInstance().queryImageFromRegistry("LUW_federated_database.gif","LUW_federated_database_dim.gif",  nIconType);
				case 2: // IDENTIFIER_REMOTE_LUW_DATABASE 
				return getInstance().queryImageFromRegistry("LUW_database.gif","LUW_database_dim.gif",  nIconType);
				case 3: // IDENTIFIER_REMOTE_OTHER_DATABASE 
				return getInstance().queryImageFromRegistry("Remote_database.gif","Remote_database_dim.gif",  nIconType);				
				case 4: // IDENTIFIER_REMOTE_DATABASE Used for add a new remote database
				return getInstance().queryImageFromRegistry("Database.gif","Database.gif",  nIconType);
				case 5: // IDENTIFIER_SCHEMA:
				return getInstance().queryImageFromRegistry("Schema.gif","Schema_dim.gif",  nIconType);
				case 6: // IDENTIFIER_REMOTE_SCHEMA:
				return getInstance().queryImageFromRegistry("Remote_schema.gif","Remote_schema.gif",  nIconType);				
				case 7: // IDENTIFIER_TABLE:
				return getInstance().queryImageFromRegistry("Table.gif","Table_dim.gif",  nIconType);
				case 8: // IDENTIFIER_REMOTE_TABLE:
				return getInstance().queryImageFromRegistry("Remote_table.gif","Remote_table.gif",  nIconType);				
				case 9: // IDENTIFIER_VIEW
				return getInstance().queryImageFromRegistry("View.gif","View_dim.gif",  nIconType);
				case 10: // IDENTIFIER_LUW_NICKNAME:
				return getInstance().queryImageFromRegistry("Nickname.gif","Nickname_dim.gif",  nIconType);
				case 11: // IDENTIFIER_TYPE_UDB_ALIAS:
				// Oracle synonyms share the alias artwork here, although getIconNameByType gives
				// them a separate name.
				case 13: // IDENTIFIER_TYPE_ORACLE_SYNONYM
				return getInstance().queryImageFromRegistry("DB2_alias.gif","DB2_alias_dim.gif",  nIconType);
				case 12: // IDENTIFIER_LUW_MQT:
				return getInstance().queryImageFromRegistry("LUW_MQT.gif","LUW_MQT_dim.gif",  nIconType);
				case 21: // IDENTIFIER_REMOTE_FEDERATED_DATABASE_FILTER
				return getInstance().queryImageFromRegistry("LUW_federated_database_filter.gif","LUW_federated_database_filter_dim.gif",  nIconType);
				case 22: // IDENTIFIER_REMOTE_LUW_DATABASE_FILTER
				return getInstance().queryImageFromRegistry("LUW_database_filter.gif","LUW_database_filter_dim.gif",  nIconType);
				case 23: // IDENTIFIER_REMOTE_OTHER_DATABASE_FILTER
				return getInstance().queryImageFromRegistry("Remote_database_filter.gif","Remote_database_filter_dim.gif",  nIconType);				
				case 24: // IDENTIFIER_REMOTE_DATABASE_FILTER Used for add a new remote database
				return getInstance().queryImageFromRegistry("Database_filter.gif","Database_filter.gif",  nIconType);
				case 25: // IDENTIFIER_SCHEMA_FILTER:
				return getInstance().queryImageFromRegistry("Schema_filter.gif","Schema_filter_dim.gif",  nIconType);
				case 26: // IDENTIFIER_REMOTE_SCHEMA_FILTER:
				return getInstance().queryImageFromRegistry("Remote_schema_filter.gif","Remote_schema_filter.gif",  nIconType);				
			}
		} catch (Exception ex) {
			getInstance().log(ex.getLocalizedMessage(),ex);
		}
		return null;
	}

	public Image queryImageFromRegistry(String sImageFilename) {
		Image image = null;
		if (sImageFilename != null) {
			image = (Image) getImageRegistry().get(sImageFilename);
			if (image == null) {
				image = queryImage(sImageFilename);
				// When loading fails, null is stored too, so the registry keeps no image for that
				// name and each later call tries again.
				getImageRegistry().put(sImageFilename, image);
			}
		}
		return image;
	}

	// the dimmed image and the icon type are ignored here; the regular image is returned
	public Image queryImageFromRegistry(String sRegImageFilename, String sDimImageFilename, int nIconType) {
		return queryImageFromRegistry(sRegImageFilename);
	}

	private Image queryImage(String sImageFilename) {
		Image image = null;
		if (sImageFilename != null) {
			try {
				// Icon files are resolved against the "/icons/" folder at the bundle root; a
				// missing file is logged and gives null.
				image = ImageDescriptor.createFromURL(getBundle().getEntry("/icons/" + sImageFilename)).createImage(); //$NON-NLS-1$
			} catch (Exception ex) {
				getInstance().log(ex.getLocalizedMessage(),ex);
				ex.printStackTrace();
			}
		}
		return image;
	}

	public static String getPluginPath(String pluginPath) {
		// Throws NullPointerException when no bundle with that symbolic name is installed.
		URL url = Platform.getBundle(pluginPath).getEntry("/"); //$NON-NLS-1$
		try {
			String rootPath = new File(FileLocator.resolve(url).getPath()).getAbsolutePath();
			return rootPath;
		} catch (IOException e) {
			// An unresolvable bundle root is rethrown as an Error, so callers cannot recover from
			// it with an ordinary catch of Exception.
			throw new ExceptionInInitializerError(e);
		}
	}
	
    /**
     * Plain and filter variants (n and n+20) map to the same name; every unlisted type maps to
     * ICON_NAME_UNKOWN.
     */
    public static String getIconNameByType(int iconType) {
        try {
            switch (iconType) {
                case 1: // IDENTIFIER_REMOTE_FEDERATED_DATABASE 
                case 21: // IDENTIFIER_REMOTE_FEDERATED_DATABASE_FILTER 
                    return ServerBrowserUIResources.ICON_NAME_LUW_FEDERATED_DATABASE;
                case 2: // IDENTIFIER_REMOTE_LUW_DATABASE 
                case 22: // IDENTIFIER_REMOTE_LUW_DATABASE_FILTER 
                    return ServerBrowserUIResources.ICON_NAME_LUW_DATABASE;
                case 3: // IDENTIFIER_REMOTE_OTHER_DATABASE 
                case 23: // IDENTIFIER_REMOTE_OTHER_DATABASE_FILTER 
                    return ServerBrowserUIResources.ICON_NAME_REMOTE_DATABASE;
                case 4: // IDENTIFIER_REMOTE_DATABASE Used for add a new remote database
                case 24: // IDENTIFIER_REMOTE_DATABASE_FILTER Used for add a new remote database
                    return ServerBrowserUIResources.ICON_NAME_DATABASE;
                case 5: // IDENTIFIER_SCHEMA:
                case 25: // IDENTIFIER_SCHEMA_FILTER:
                    return ServerBrowserUIResources.ICON_NAME_SCHEMA;
                case 6: // IDENTIFIER_REMOTE_SCHEMA:
                case 26: // IDENTIFIER_REMOTE_SCHEMA_FILTER:
                    return ServerBrowserUIResources.ICON_NAME_REMOTE_SCHEMA;
                case 7: // IDENTIFIER_TABLE
                    return ServerBrowserUIResources.ICON_NAME_TABLE;
                case 8: // IDENTIFIER_REMOTE_TABLE:
                    return ServerBrowserUIResources.ICON_NAME_REMOTE_TABLE;
                case 9: // IDENTIFIER_VIEW
                    return ServerBrowserUIResources.ICON_NAME_VIEW;
                case 10: // IDENTIFIER_LUW_NICKNAME:
                    return ServerBrowserUIResources.ICON_NAME_LUW_NICKNAME;
                case 11: // IDENTIFIER_TYPE_UDB_ALIAS:
                    return ServerBrowserUIResources.ICON_NAME_DB2ALIAS;
                case 12: // IDENTIFIER_LUW_MQT:
                    return ServerBrowserUIResources.ICON_NAME_LUWMQT;
                case 13: // IDENTIFIER_TYPE_ORACLE_SYNONYM:
                    return ServerBrowserUIResources.ICON_NAME_ORACLE_SYNONYM;
                default:
                    return ServerBrowserUIResources.ICON_NAME_UNKOWN;
            }
        } catch (Exception ex) {
            getInstance().log(ex.getLocalizedMessage(), ex);
            return ""; //$NON-NLS-1$
        }
    }
    
	public String queryString(String stringID) {
		try {
			// Reads the bundle's plugin.properties; a missing key is logged and NO_RESOURCE_FOUND
			// is returned instead of throwing.
			ResourceBundle resource = Platform.getResourceBundle(getInstance().getBundle());
			return resource.getString(stringID).trim();
		} catch (Throwable exc) {
			getInstance().log(exc.getLocalizedMessage(), exc);
			exc.printStackTrace();
			return NO_RESOURCE_FOUND;
		}
	}

}
