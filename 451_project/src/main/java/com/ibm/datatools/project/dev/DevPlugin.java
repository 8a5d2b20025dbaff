package com.ibm.datatools.project.dev;

import com.ibm.datatools.common.ui.trace.TraceManager;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.services.IProjectExplorerResourceListener;
import com.ibm.datatools.project.dev.services.ProjectExplorerResourceListenerProxy;
import com.ibm.datatools.project.dev.util.ProjectConnectionSynch;
import com.ibm.datatools.project.internal.dev.explorer.providers.dnd.DataDevDnDHandler;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.DBRequirement;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.IFolderDisplayValidator;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.dynamichelpers.ExtensionTracker;
import org.eclipse.core.runtime.dynamichelpers.IExtensionChangeHandler;
import org.eclipse.core.runtime.dynamichelpers.IExtensionTracker;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.util.BundleUtility;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class to be used in the desktop.
 */
public class DevPlugin extends AbstractUIPlugin implements IExtensionChangeHandler {
		
	public static final IPath ICONS_PATH = new Path("icons");//$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.datatools.project.dev"; //$NON-NLS-1$

	private static DevPlugin plugin;
	
	// trace manger for this plug-in
	private static TraceManager traceManager;	
	
	private Map epFolders;
	private Map visibleFolders;
	private Collection fileExtensions;
	private Collection<IProjectExplorerResourceListener> resourceListenerForFileExtensions;
	private Map myRoutineAnnotations;
	
	private static final ProjectConnectionSynch projectConnectionSych = ProjectConnectionSynch.INSTANCE;
	
	
	/**
	 * The constructor.
	 */
	public DevPlugin() {
		super();
		// The static instance is set by the runtime when it constructs the plug-in; the static
		// helpers depend on it.
		plugin = this;
	}

	/**
	 * Returns the shared instance.
	 */
	public static DevPlugin getDefault() {
		return plugin;
	}

	/**
	 * Returns the plug-in install URL - the location where this plugin is installed.
	 */
	public static URL getInstallURL() {
		return getDefault().getBundle().getEntry("/"); //$NON-NLS-1$
	}

	/**
	 * This method is called when the plug-in is started
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		if (getTraceManager().isTraceable("plugin_startup", Level.FINER) ) { //$NON-NLS-1$
			traceManager.entering(this.getClass().getName(), "start()");  //$NON-NLS-1$
			traceManager.exiting(this.getClass().getName(), "start()");  //$NON-NLS-1$
		}
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
		if (getTraceManager().isTraceable("plugin_startup", Level.FINER) ) { //$NON-NLS-1$
			traceManager.entering(this.getClass().getName(), "stop()");  //$NON-NLS-1$
			traceManager.exiting(this.getClass().getName(), "stop()");  //$NON-NLS-1$
		}
		
	}
	
	public static String getSymbolicName() {
		return getDefault().getBundle().getSymbolicName();
	}

	public static TraceManager getTraceManager() {
		// The trace manager is created lazily on first use, so the shared instance must already
		// exist.
		if (traceManager == null) {
			traceManager = new TraceManager(getSymbolicName(), getDefault().getLog());
		}
		return traceManager;
	}
	
	public static void writeLog(int severity, int code, String message, Throwable exception) {
		getDefault().getLog().log(
				new Status(severity, getSymbolicName(), code,
						message == null ? "" : message, //$NON-NLS-1$
						exception));
	}
	
	/**
	 * This method is used to register project name.
	 * @param projectName
	 */
	public static void registerProjectName(String projectName){
		// Registration is kept in the plug-in's dialog settings, keyed by the project name.
		plugin.getDialogSettings().put(projectName, true);
	}
	
	/**
	 * This method is used to un-register project name.
	 * @param projectName
	 */
	public static void unregisterProjectName(String projectName){
		plugin.getDialogSettings().put(projectName, false);
	}
	
	/**
	 * This method is used to check whether a project is registered.
	 * @param projectName
	 * @return
	 */
	public static boolean isRegisteredProjectName(String projectName){
		// A name that was never registered reads as false.
		return plugin.getDialogSettings().getBoolean(projectName);
	}
	
	/**
	 * Returns the folders contributed through the folder display extension point.
	 * @return
	 */
	public Collection getFoldersToBeDisplayed(){
		if (epFolders == null){
			initFolderDisplay();
		}
		return epFolders.values(); 
	}

	/**
	 * Returns the file extensions contributed through the folder display extension point.
	 * @return
	 */
	public Collection getSupportedFileExtensions(){
		if (fileExtensions == null){
			initFolderDisplay();
		}
		return fileExtensions; 
	}
	
	/**
	 * Get the registered resource listeners.
	 * @return
	 */
	public Collection getResourceListeners(){
		if (resourceListenerForFileExtensions == null) {
			initResourceListeners();
		}
		return resourceListenerForFileExtensions;
	}
	
	/*
	 * Initialise the resource listeners extension point.
	 */
	private void initResourceListeners(){
		resourceListenerForFileExtensions = new ArrayList<IProjectExplorerResourceListener>();
		IExtensionTracker tracker = PlatformUI.getWorkbench().getExtensionTracker();
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint(DevPlugin.PLUGIN_ID, "folderDisplay");//$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			addExtension(tracker, extensions[i]);
		}
		// The handler is registered only after the existing extensions have been added. From then
		// on the tracker calls addExtension and removeExtension for extensions that are
		// contributed or withdrawn later.
		tracker.registerHandler(this, ExtensionTracker.createExtensionPointFilter(extensionPoint));
	}

	public void addExtension(IExtensionTracker tracker, IExtension extension) {
		IConfigurationElement[] folders = extension
				.getConfigurationElements();
		for (IConfigurationElement folder : folders) {
			IConfigurationElement[] contents = folder
					.getChildren("content"); //$NON-NLS-1$
			for (IConfigurationElement content : contents) {
				IConfigurationElement[] sqlObjects = content
						.getChildren("sql-object"); //$NON-NLS-1$
				for (IConfigurationElement sqlObject : sqlObjects) {
					if (sqlObject.getAttribute("resourceListener") != null){
						IProjectExplorerResourceListener listener = new ProjectExplorerResourceListenerProxy(sqlObject);
						// Registering the listener against its extension is what lets the tracker
						// pass it back in the objects array of removeExtension when that extension
						// goes away.
						tracker.registerObject(extension, listener, IExtensionTracker.REF_STRONG);
						resourceListenerForFileExtensions.add(listener);
					}
				}
			}
		}
	}
	
	/**
	 * Only proxy listeners are removed; any other tracked object passed in is ignored.
	 */
	public void removeExtension(IExtension extension, Object[] objects) {
		for (Object object : objects) {
			if (object instanceof ProjectExplorerResourceListenerProxy) {
				resourceListenerForFileExtensions.remove(object);
			}
		}
	}	
	

	/**
	 * Read the extension point context for registered folders
	 * or data model objects within the DataDev Explorer.
	 */
	private void initFolderDisplay(){
		epFolders = new HashMap();
		fileExtensions = new ArrayList();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = registry.getExtensionPoint("com.ibm.datatools.project.dev.folderDisplay"); //$NON-NLS-1$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++){
			IExtension extension = extensions[i];
			IConfigurationElement[] folders = extension.getConfigurationElements();
			for (int j = 0; j < folders.length; j++){
				try {
					// create all the filter required fields
					FolderDefinition folder = null;
					String id = folders[j].getAttribute("id"); //$NON-NLS-1$
					// Folder elements that share an id, even across different extensions, are
					// merged into one FolderDefinition. The label, folder class and image are
					// overwritten by whichever element is read last.
					if (epFolders.containsKey(id)){
						// folder has already been mentioned 
						folder = (FolderDefinition)epFolders.get(id);
					} else {
						// folder doesn't exist yet
						folder = new FolderDefinition(id);
						epFolders.put(id, folder);
					}
					folder.setLabel(folders[j].getAttribute("label")); //$NON-NLS-1$
					// Creating the executable extension instantiates the folder class; only its
					// Class object is stored.
					folder.setFolderClass(folders[j].createExecutableExtension("folder-class").getClass()); //$NON-NLS-1$
					folder.setImageDescriptor(getImageDescriptor(folders[j]));
					
					// Collect the data model object definitions
					IConfigurationElement[] contents = folders[j].getChildren("content"); //$NON-NLS-1$
					ArrayList sqlObjects = new ArrayList();
					for (int con = 0; con < contents.length; con++){
						IConfigurationElement[] sqlobjects = contents[con].getChildren("sql-object"); //$NON-NLS-1$
						for (int so = 0; so < sqlobjects.length; so++){
							Class clazz;
							try {
								// The class name is resolved with this plug-in's class loader
								// first. If that fails, the contributing bundle creates an
								// instance, and only its class is kept.
								clazz = Class.forName(sqlobjects[so].getAttribute("class")); //$NON-NLS-1$
							} catch (ClassNotFoundException e) {
								clazz = sqlobjects[so].createExecutableExtension("class").getClass(); //$NON-NLS-1$
							}
							Class nodeclass = sqlobjects[so].createExecutableExtension("node-class").getClass(); //$NON-NLS-1$
							// One SQLModelObject is created per comma-separated entry. For
							// example, "sql,ddl" gives two objects that share the same class, node
							// class, image, handler and languages.
							String [] fileExtension = sqlobjects[so].getAttribute("file-extension").split(","); //$NON-NLS-1$
								for (int fec = 0; fec < fileExtension.length; fec++){
									fileExtensions.add(fileExtension[fec]);
									// Resource listeners are set up the first time an sql-object
									// declares a resourceListener attribute. Once the collection
									// exists it is not null any more, so this runs at most once
									// per plug-in instance.
									if (sqlobjects[so].getAttribute("resourceListener") != null && resourceListenerForFileExtensions == null) { //$NON-NLS-1$
										initResourceListeners();
									}
									SQLModelObject sql = new SQLModelObject(clazz, fileExtension[fec], nodeclass);
									sql.setImageDescriptor(getImageDescriptor(sqlobjects[so]));
									sqlObjects.add(sql);
									
									// Add a DnD handler for the SQLModelObject
									if (sqlobjects[so].getAttribute("dndHandler-class") != null) {
										sql.setDndHandler((DataDevDnDHandler) sqlobjects[so].createExecutableExtension("dndHandler-class")); //$NON-NLS-1$
									}								
									IConfigurationElement[] languages = sqlobjects[so].getChildren("language");
									for (int lang = 0; lang < languages.length; lang++) {
										String language = languages[lang].getAttribute("name");
										if (language != null) {
											sql.getLanguages().add(language);
										}
									}						
									
								}	
						}
					}
					
					// Create the object filters (common to all objects)
					IConfigurationElement[] filterelements = folders[j].getChildren("filter"); //$NON-NLS-1$
					ArrayList filters = new ArrayList();
					for (int fil = 0; fil < filterelements.length; fil++){
						// Check the folder display filters
						if (filterelements[fil].getAttribute("validator-class") != null){
							// A validator that cannot be created is logged, and the folder is
							// not shown.
							try {
								IFolderDisplayValidator validator = (IFolderDisplayValidator)filterelements[fil].createExecutableExtension("validator-class"); //$NON-NLS-1$
								folder.addFolderDisplayValidator(validator);
							} catch (Exception e) {
								// Unable to create the validator
								writeLog(IStatus.ERROR, 0, e.getMessage(), e);
								epFolders.remove(id);
							}
						}
						
						// Check the database prerequisites
						IConfigurationElement[] databaseElements = filterelements[fil].getChildren("database"); //$NON-NLS-1$
						for (int db = 0; db < databaseElements.length; db++){
							String dbName = databaseElements[db].getAttribute("name"); //$NON-NLS-1$
							boolean fullversion = false;
							int[] v = null;
							String dbVersion = databaseElements[db].getAttribute("full-version"); //$NON-NLS-1$
							// The "full-version" attribute takes precedence over "version". A full
							// version becomes an int array, while a plain version becomes a single
							// int.
							if (dbVersion == null){
								dbVersion = databaseElements[db].getAttribute("version"); //$NON-NLS-1$
							} else {
								fullversion = true;
							}
							// The version stays -1 when the "version" attribute is missing or is
							// not a whole number.
							int version = -1;
							if (fullversion){
								v = DB2Version.getVersionArray(dbVersion);
							} else {
								try {
									version = Integer.parseInt(dbVersion);
								} catch (NumberFormatException nfe) {
								} catch (NullPointerException npe) {
								}
							}
							String comparator = databaseElements[db].getAttribute("version-comparison-operator"); //$NON-NLS-1$
							String family = databaseElements[db].getAttribute("db-family"); //$NON-NLS-1$
							boolean isFamily = true;
							// Family matching is on by default; only the value "false", in any
							// case, turns it off.
							if ("false".equalsIgnoreCase(family)){ //$NON-NLS-1$
								isFamily = false;
							}
							if (fullversion){
								filters.add(new DBRequirement(dbName, v, comparator, isFamily));
							} else {
								filters.add(new DBRequirement(dbName, version, comparator, isFamily));
							}
						}
					}
					
					// The filters from this element go only to the sql objects this element
					// declares. If such an object is already in the folder, the filters are added
					// to the stored instance instead.
					if (sqlObjects.size() > 0){
						Iterator sIt = sqlObjects.iterator();
						while (sIt.hasNext()){
							SQLModelObject sql = (SQLModelObject)sIt.next();
							if (!folder.hasSQLModelObject(sql)){
								folder.addSQLModelObject(sql);
							} else {
								sql = folder.getSQLModelObject(sql);
							}
							Iterator fIt = filters.iterator();
							while (fIt.hasNext()){
								DBRequirement filter = (DBRequirement)fIt.next();
								sql.getDbFilters().add(filter);
							}
						}
					} else {
						// set all of the sql objects that belong to the folder to have this filter
						Iterator sIt = folder.getSqlModelObjects().values().iterator();
						while (sIt.hasNext()){
							SQLModelObject sql = (SQLModelObject)sIt.next();
							sql.getDbFilters().addAll(filters);
						}
					}
				} catch (CoreException ce){
					writeLog(IStatus.ERROR, 0, ce.getMessage(), ce);
				}
			}
		}
	}
	
	/**
	 * Method getImage.
	 * 
	 * @param key
	 *            String
	 * @return Image
	 */
	public Image getImage(String key) {
		ImageRegistry imageRegistry = getImageRegistry();
		// Images are cached in the plug-in's image registry under their key, so each icon is
		// created only once.
		Image image = imageRegistry.get(key);
		if (image == null) {
			imageRegistry.put(key, getImageDescriptor(key));
			image = imageRegistry.get(key);
		}
		return image;
	}

	/**
	 * Method getImageDescriptor.
	 * 
	 * @param key
	 *            String
	 * @return ImageDescriptor
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		// A key such as "table" resolves to icons/table.gif inside this bundle.
		IPath path = ICONS_PATH.append(key + ".gif"); //$NON-NLS-1$
		URL imageURL = FileLocator.find(getBundle(), path, null);
		return ImageDescriptor.createFromURL(imageURL);
	}
	/**
	 * Get the image descriptor for an icon.
	 * 
	 * @param config
	 * @return ImageDescriptor
	 */
	protected ImageDescriptor getImageDescriptor(IConfigurationElement config) {

		ImageDescriptor idesc = null;
		// use the icon from the configElement
		String iconName = config.getAttribute("icon"); //$NON-NLS-1$
		// The icon is looked up in the bundle that contributed the configuration element, not in
		// this plug-in.
		if (iconName != null && iconName.length() > 0) {

			IExtension extension = config.getDeclaringExtension();

			String pluginId = extension.getContributor().getName();
			Bundle bundle = Platform.getBundle(pluginId);

			// An icon is loaded only when the contributing bundle is ready; otherwise null is
			// returned.
			if (BundleUtility.isReady(bundle)) {
				URL url = BundleUtility.find(bundle, iconName);

				if (url == null) {
					try {
						// If the icon is not found in that bundle, it is tried as an absolute URL.
						// If it is neither, no descriptor is returned.
						url = new URL(iconName); // tests if iconName is a URL
					} catch (MalformedURLException e) {
						url = null;
					}
				}
				// icon url is valid
				if (url != null) {
					idesc = ImageDescriptor.createFromURL(url);
				}
			}
		}
		return idesc;
	}
	
	/**
	 * Set the epFolders and visibleFolders to null to re-read the extension point again
	 */
	public void refreshGenericFolders(){
		// Clearing these makes the next call to getFoldersToBeDisplayed read the extension point
		// again.
		epFolders = null;
		visibleFolders = null;
	}
	
	/**
	 * Get the map of visible folders
	 * @return
	 */
	public Map getVisibleFolders(){
		if (visibleFolders == null){
			visibleFolders = new HashMap();
		}
		return visibleFolders;
	}
	/**
	 * Returns <code>true</code> if ODS is installed.
	 * @return
	 */
	public static boolean isODSinstalled(){
		if (Platform.getPlugin("com.ibm.datastudio.developer.perspective") != null){ //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	
}
