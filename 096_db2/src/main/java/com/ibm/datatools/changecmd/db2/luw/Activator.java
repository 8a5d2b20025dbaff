package com.ibm.datatools.changecmd.db2.luw;

import com.ibm.datatools.changecmd.db2.luw.internal.ContainmentWrapper;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.parsers.db2.luw.DB2DDLParserPlugin;
import com.ibm.db.parsers.util.ParsersUtilPluginActivator;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EObject;
import org.osgi.framework.BundleContext;

/**
 * Activator is the plugin class from Eclipse.  So if any plugin needs some additional start and/or
 * stop functionality, we can add it here.
 *
 */
public class Activator extends Plugin {
	public final static String PLUGIN_ID = "com.ibm.datatools.changecmd.db2.luw";	
	/**
	 * The bundle name for the message translation resource bundle.
	 */
	public static final String BUNDLE_NAME = "com.ibm.datatools.changecmd.db2.luw.internal.i18n.messages";		 //$NON-NLS-1$

	//The shared instance
	private static Activator plugin;

	/** The preference key for the default database version. */
	public final static String DEFAULT_DATABASE_VERSION_PREF = "cme.defaultDatabaseVersion";

 	/** The default database version. */
	public static String DEFAULT_DATABASE_VERSION = "V9.1";
	
	/** The preference key for the default database product. */
	public final static String DEFAULT_DATABASE_PRODUCT_PREF = "cme.defaultDatabaseProduct";
 	
	/** The default database product. */
	public static String DEFAULT_DATABASE_PRODUCT = "DB2 UDB";
	
	private ResourceBundle resourceBundle;

	private ContainmentService m_containmentWrapper;

	/**
	 * The constructor.
	 */
	public Activator() {
	    /**
	     * Load the resource bundle if possible.
	     */
	    try {
	      resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
	    } catch (MissingResourceException e) {
	      resourceBundle = null;
	      // If the bundle cannot be found, the field stays null and getResourceBundle returns
	      // null, so callers must handle a missing bundle.
	      System.err.println("resource not found");
	    }
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is published only after super.start, so getDefault returns null
		// before start and after stop.
		plugin = this;
		// Set the preferred parser manager provider
		ParsersUtilPluginActivator.getDefault().setPreferredParserManagerProvider("DB2 UDB", PLUGIN_ID);
		
		// Set the preferred change list manager provider
		com.ibm.dbtools.changecmd.Activator.getDefault().setPreferredChangeListManagerProvider("DB2 UDB", PLUGIN_ID);
	
	}

	public void stop(BundleContext context) throws Exception {
		// The instance is cleared before super.stop, so static log calls made during or after stop
		// fail on a null getDefault.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance.
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Returns the plugin's resource bundle,
	 */
	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}
   

    /** 
     * log
     * Log the throwable to the workbench log for this plugin.
     * @param e the Throwable to log
     */
    public static void log(Throwable e)
    {
        String message = e.getMessage();
        Throwable old = e;
        Throwable error = e;

        IStatus status = null;

        if (e instanceof InvocationTargetException)
        {
            // For an InvocationTargetException the wrapped cause is logged, and its message
            // replaces the outer one when it has one.
            error = ((InvocationTargetException)e).getTargetException();

            if (error == null)
                error = old;
            else
            {
                if (error.getMessage() != null)
                    message = error.getMessage();
            }
        }

        // A CoreException already carries a status, and that status is logged unchanged, so the
        // message worked out above is ignored.
        if (error instanceof CoreException)
            status = ((CoreException)error).getStatus();
        else
        {
            // Status is given an empty string in place of a null message.
            if (message == null) message = "";

            status = new Status(IStatus.ERROR, getId(), 0, message, error);
        }

        // This overload writes to this plugin's own log, while log(IStatus) writes to the
        // resources plugin's log.
        getDefault().getLog().log(status);
    }

    
    /** 
     * getId
     * @return the plugin id
     */
    public static String getId()
    {
    	// This literal has to stay equal to PLUGIN_ID.
    	return "com.ibm.datatools.changecmd.db2.luw";
    }




	public ContainmentService getContainmentService() {
		// The wrapper is created lazily, on first use, and no synchronisation guards it.
		if (m_containmentWrapper == null)
			m_containmentWrapper = new ContainmentWrapper(DataToolsPlugin.getDefault().getContainmentService());
		return m_containmentWrapper;
	}

	/**
	 * Returns the default script terminator of the DB2 DDL parser plugin.
	 */
	public char getDefaultScriptTerminator () {
        return DB2DDLParserPlugin.getDefault().getDefaultScriptTerminator();
    }

	public static void log(String message) {
		// Here IStatus.ERROR is passed as the code as well as the severity, while log(Throwable)
		// passes 0 as the code.
		Activator.log(new Status(IStatus.ERROR, getId(), IStatus.ERROR, message, null));
	}

	public static void log(IStatus status) {
		ResourcesPlugin.getPlugin().getLog().log(status);
	}
	
	public String getDefaultDatabaseVersion() {
		Preferences store = getPluginPreferences();
		String curVal = store.getString(Activator.DEFAULT_DATABASE_VERSION_PREF);
		// An unset preference or an empty one falls back to the static default, for example
		// "V9.1".
		if ((null == curVal) || curVal.equals(""))
			return Activator.DEFAULT_DATABASE_VERSION;
		else
			return curVal;
	}

	public String getDefaultDatabaseProduct() {
		Preferences store = getPluginPreferences();
		String curVal = store.getString(Activator.DEFAULT_DATABASE_PRODUCT_PREF);
		if ((null == curVal) || curVal.equals("")) return Activator.DEFAULT_DATABASE_PRODUCT; else return curVal;
	}
	
	public PKeyProvider getPKeyProvider () {
		// The provider is looked up from the preferred product and version, so changing either
		// preference changes which provider is returned.
		return (com.ibm.dbtools.pkey.Activator.getDefault().getPKeyProvider(
                getDefaultDatabaseProduct(), getDefaultDatabaseVersion()));
	}

	// The object is not consulted; the provider for the default product and version is returned.
	public PKeyProvider getPKeyProvider (EObject object) {
		return (com.ibm.dbtools.pkey.Activator.getDefault().getPKeyProvider(
                getDefaultDatabaseProduct(), getDefaultDatabaseVersion()));
	}
    
    /**
     * <!-- begin-user-doc -->
     * Writes a String message to the Eclipse log.
     * <!-- end-user-doc -->
     * @param severity
     * @param exception
     * @param code
     * @param message
     */
    public void writeLog(int severity, int code, String message, Throwable exception)
    {
        if (message == null)
        {
            message = "";
        }
        getLog().log(new Status(severity, getUniqueIdentifier(), code, message, exception));
    }
	
    /**
     * <!-- begin-user-doc -->
     * @param severity
     * @param code
     * @param message
     * <!-- end-user-doc -->
     */
    public void writeLog(int severity, int code, String message)
    {
        if (message == null)
        {
            message = "";
        }
        Exception exception = null;
        getLog().log(new Status(severity, getUniqueIdentifier(), code, message, exception));
    }
	
	/**
	 * <!-- begin-user-doc -->
	 * Unique identifier for this plug-in. Useful when logging information.
	 * <!-- end-user-doc -->
	 * @return the id from the plugin.xml file
	 */
	public static String getUniqueIdentifier() {
		// This takes its id from the bundle's symbolic name, not from PLUGIN_ID, and needs the
		// plugin to have been started.
		return getDefault().getBundle().getSymbolicName();
	}

	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
