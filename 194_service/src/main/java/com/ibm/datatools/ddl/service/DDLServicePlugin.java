package com.ibm.datatools.ddl.service;

import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.lang.reflect.InvocationTargetException;
import java.util.Dictionary;
import java.util.Hashtable;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugOptionsListener;
import org.eclipse.osgi.service.debug.DebugTrace;
import org.osgi.framework.BundleContext;

/**
 * The plugin class for the DDL Service project.
 */
public class DDLServicePlugin extends Plugin implements DebugOptionsListener
{
	/**
	 * The Plugin Id.
	 */
	public static final String ID = "com.ibm.datatools.ddl.service"; //$NON-NLS-1$
														
	/**
	 * A default SQL Statement Terminator
	 */
	public static final char DEFAULT_TERMINATOR_CHAR = ';';
	
	/**
	 * The trace id under which the debug options are registered.
	 */
	public static final String TRACE_ID = "Object_Management";
	
	/**
	 * Whether debug tracing is enabled.
	 */
	public volatile boolean DEBUG = false;

	/**
	 * The debug trace of this plugin.
	 */
	public DebugTrace TRACE = null;
	
	/**
	 * The key for the database version preference
	 */
	public static final String DEFAULT_DATABASE_VERSION_PREF = "cme.defaultDatabaseVersion";
	public static final String DEFAULT_DATABASE_VERSION = "V10.1";//needed for pureQuery Key List
	public static final String DEFAULT_DATABASE_PRODUCT_PREF = "cme.defaultDatabaseProduct";
	public static final String DEFAULT_DATABASE_PRODUCT = "DB2 UDB";//needed for pureQuery Key List

	/**
	 * The Plugin itself.
	 */
	protected static DDLServicePlugin plugin;

	/**
	 * The Bundle Context.
	 */
	protected BundleContext context;

	/**
	 * Constructor, sets the plugin itself.
	 */
	public DDLServicePlugin() {
		// Set here and again in start, so getPlugin works before the framework starts the bundle;
		// a later instance replaces an earlier one.
		plugin = this;
	}

	/*
	 * @seeorg.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext bundleContext) throws Exception {
		plugin = this;
		this.context = bundleContext;

		/*
		 * Raises a low connection timeout preference.
		 */
		Preferences prefs = RDBCorePlugin.getDefault().getPluginPreferences();
		int timeout = prefs.getInt("connection timeout");
		// Any stored timeout of 120 or less, including zero or an unset value, is raised to 36000
		// and saved for the whole workspace.
		if (timeout <= 120) {
			prefs.setValue(
				"connection timeout",
				36000);
			// Without saving, the raised value would last only for this session.
			RDBCorePlugin.getDefault().savePluginPreferences();
		}
		
		// Register this instance as an options listener for debug options
		// that exist under this bundle's version of the CME TRACE_ID .
	    Dictionary<String, String> props = new Hashtable<>(4);
	    // Ties this listener to the TRACE_ID options, so optionsChanged fires for
	    // Object_Management/debug rather than for the plugin id.
	    props.put(DebugOptions.LISTENER_SYMBOLICNAME, TRACE_ID);
	    context.registerService(DebugOptionsListener.class.getName(), this, props);
	}

	/**
	 * @seeorg.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		// Only the context is cleared; the static plugin stays set, so getContext returns null
		// after stop.
		context = null;
	}

	/**
	 * Returns the plugin Id
	 * 
	 * @return the plugin Id
	 */
	public static String getId() {
		return ID; 
	}

	/**
	 * Returns the plugin itself
	 * 
	 * @return plugin
	 */
	public static DDLServicePlugin getPlugin() {
		return plugin;
	}

	/**
	 * Returns the bundle context
	 * 
	 * @return context
	 */
	public static BundleContext getContext() {
		// Throws NullPointerException if no instance was ever constructed.
		return plugin.context;
	}

	/**
	 * Returns the default script statement terminator
	 * 
	 * @return a char
	 */
	public static char getDefaultScriptTerminator() {
		return DEFAULT_TERMINATOR_CHAR;
	}
	
	/**
	 * Returns the default database version
	 * 
	 * @return the default database version
	 */
	public static String getDefaultDatabaseVersion()
	{
		return DEFAULT_DATABASE_VERSION;
	}	
	

	
	/**
	 * Returns the default database product
	 * 
	 * @return the default database product
	 */
	public static String getDefaultDatabaseProduct()
	{
		return DEFAULT_DATABASE_PRODUCT;
		
	}
	
	/**
	 * Return the PKeyProvider for the default product and version.
	 * 
	 * @return The pureQuery KeyProvider.
	 */
	public static PKeyProvider getPKeyProvider()
	{
		// Uses the fixed default product and version, not the stored preference values.
		return com.ibm.dbtools.pkey.Activator.getDefault().getPKeyProvider(DDLServicePlugin.getDefaultDatabaseProduct(), DDLServicePlugin.getDefaultDatabaseVersion());
	}

	/**
	 * Return the PKeyProvider for the given product and version.
	 * 
	 * @return The pureQuery KeyProvider.
	 */
	public static PKeyProvider getPKeyProvider(String product, String version)
	{
		return com.ibm.dbtools.pkey.Activator.getDefault().getPKeyProvider(product, version);
	}

    /**
     * 
     * Log the Throwable to this plugins 
     * log file (named by the plugin's 
     * <code>getID</code>) and add a 
     * Status object.
     * 
     * @param t
     */
    public static void log(Throwable t) {
    	String message = t.getMessage();
		Throwable old = t;
		Throwable error = t;
		IStatus status = null;
    	if (t instanceof InvocationTargetException) {
    		// Unwraps a reflective call so the real cause is logged; its message is preferred when
    		// it has one.
    		error = ((InvocationTargetException)t).getTargetException();
	        if(error == null) {
	        	// Falls back to the wrapper itself when it carries no target.
	        	error = old;
	        }
	        else if(error.getMessage() != null) {
        		message = error.getMessage();
	        }
    	}
    	if(error instanceof CoreException) {
    		// Logs the CoreException's own status as is, so message and severity come from it and
    		// not from the text worked out above.
    		status = ((CoreException)error).getStatus();
    	}
    	else {
    		// Use the plugin id here
    		if(message == null) {
    			// A blank message stands in for null so the Status is always built.
    			message = "";  //$NON-NLS-1$
    		}
    		// Code 0 here, while log(String) uses IStatus.ERROR as its code.
    		status = new Status(IStatus.ERROR,
    				            getId(),
    				            0,
    				            message,
    				            error);
    	}
        // Writes to this plugin's log, while log(IStatus) writes to the resources plugin log.
        getPlugin().getLog().log(status);
    }

    /**
     * 
     * Adds a message to the log with an ERROR
     * level.
     * 
     * @param logMessage
     */
    public static void log(String logMessage) {
    	Status status = new Status(IStatus.ERROR,
    			                   getId(),
				                   IStatus.ERROR,
				                   logMessage,
				                   null);
        // Sends the status to the resources plugin log, not to this plugin's log.
        log(status);
    }
    
    /**
     * Logs the status to the resources plugin log.
     * 
     * @param status
     */
    public static void log(IStatus status) {
        org.eclipse.core.runtime.Plugin plugin = org.eclipse.core.resources.ResourcesPlugin.getPlugin();
        ILog log = plugin.getLog();
        log.log(status);
    }
    
    /**
     * 
     * @param database
     * @return the services for the database's vendor and version, or null if database is null
     */
    public static Services getChangeManagementServices(Database database)
    {
    	// A null database gives null instead of an exception; callers must check the result.
    	return database != null ? getChangeManagementServices(database.getVendor(), database.getVersion()) : null;
    }

    /**
     * 
     * @param product
     * @param version
     * @return the services for the product and version
     */
    public static Services getChangeManagementServices(String product, String version)
    {
    	return Services.getChangeManagementServices(product, version);
    }

    /**
     * @see com.ibm.datatools.ddl.service.Copyright
     */
    public static String copyright()
    {
    	return Copyright.IBM_COPYRIGHT;
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.osgi.service.debug.DebugOptionsListener#optionsChanged(org.eclipse.osgi.service.debug.DebugOptions)
     */
    public void optionsChanged(DebugOptions options) {
    	/*
    	 * These values are (and can be) set in eclipse in 
    	 * the Run -> Run Configurations ... dialog for a given
    	 * run configuration by enabling and setting the options in the "Tracing"
    	 * tab.
    	 */
		// Replaced on each options change; trace uses whichever instance is current.
		TRACE = options.newDebugTrace(ID);
    	DEBUG = options.getBooleanOption(TRACE_ID + "/debug",false);
    	// Copies the flag under ID/debug so the option also shows under this bundle's own id.
    	options.setOption(ID+"/debug",String.valueOf(DEBUG));    	
    }  
    
    /**
     * Shortcut for components to use to trace a specific
     * statement if debug-tracing is on.
     */
    public void trace(String clazz, int line, String trace) {
    	// DEBUG stays false until optionsChanged runs, so TRACE is never read while it is still
    	// null.
    	if (DEBUG) {
    		TRACE.trace("/debug",  //$NON-NLS-1$
    				clazz + " line:"+ line + ":" + trace); //$NON-NLS-1$   //$NON-NLS-2$
    	}
    }
 
}
