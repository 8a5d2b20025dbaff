package com.ibm.datatools.db2.luw.serverdiscovery;

import com.ibm.datatools.db2.luw.serverdiscovery.models.DB2System;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Instance;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Server;
import com.ibm.datatools.db2.luw.serverdiscovery.models.Wrapper;
import com.ibm.db.models.db2.luw.impl.LUWDatabaseImpl;

import java.awt.Window;
import java.lang.ref.WeakReference;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JDialog;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Base class for implementations of DiscoveryInterface
 * 
 */
public abstract class BaseDiscovery implements DiscoveryInterface {

	/**
	 * Nothing in this class reads or sets this flag.
	 */
	boolean discoveryOk = false;
	protected final static String SPACE_DASH_SPACE = " - ";

	/**
	 * this is so people can ask what instances there are
	 */
	static public Vector instances = new Vector();

	// ---------------------
	// Gui Options
	// ---------------------
	protected volatile Hashtable guiOptions = null;
	/**
	 * options for setting options for objects found for a new server
	 */
	protected volatile Hashtable serverGuiOptions = null;

	protected volatile Hashtable properties = null;

	// ---------------------
	// the dialog
	// ---------------------
	protected volatile JDialog dlg = null;

	// ---------------------
	// Objects found
	// ---------------------
	protected volatile Vector foundObjects = null;

	// ---------------------
	// Parent to pass to the dialog
	// ---------------------
	protected volatile Window parent = null;

	// ---------------------
	// objects the discovery runs against
	// ---------------------
	protected volatile Wrapper wrapper = null;
	protected volatile Server server = null;
	protected volatile LUWDatabaseImpl database;
	/**
	 * Never assigned in this class, so getConnectionInfo returns null unless a subclass sets it.
	 */
	protected volatile ConnectionInfo connectionInfo;
	protected volatile DB2System system = null;
	protected volatile Instance instance = null;
	protected volatile int types = 0;

	protected volatile boolean runDoDiscoveryAtDlgEnd = true;

	/**
	 * BaseDiscovery Constructor
	 */
	public BaseDiscovery()
	{
		super();

		// log all instances
		instances.addElement(new WeakReference(this));
	}

	/**
	 * initialize the discovery provider using parameters specified, If this
	 * throws an exception, we will continue
	 * 
	 * @param xmlValues
	 */
	public void initialize(WrapperConfigData xmlValues) throws Exception {
		// A null argument leaves all three option tables null; read failures are only traced, so
		// initialization goes on without the options.
		if (xmlValues != null) {
			try {
				guiOptions = xmlValues.getDiscoverOptions();
				serverGuiOptions = xmlValues.getDiscoverServerOptions();
				properties = xmlValues.getDiscoverParms();
			}
			catch (Throwable t) {
				ServerdiscoveryPlugin.getDefault().trace("Caught exception trying to read xml file "+t);
				t.printStackTrace();
			}

		}

	}

	/**
	 * Run discovery for the given objects if any of the requested types is
	 * supported. The context fields are cleared again once the dialog has been
	 * built.
	 * 
	 * @return Vector the objects found, or null
	 * @throws Exception
	 */
	public Vector discoverDataObjects(Window aParent, int aTypes, Wrapper aWrapper, Server aServer,
			LUWDatabaseImpl aDatabase, DB2System aSystem, Instance anInstance) throws Exception
	{
		// Cleared first so a call whose types are not supported returns null instead of results
		// left from an earlier run.
		foundObjects = null;
		// Bitwise test: any overlap with the supported mask is enough. With a mask of 9 and aTypes
		// 8, 8 & 9 = 8 and discovery runs.
		if ((aTypes & getSupportedTypes()) > 0) {
			wrapper = aWrapper;
			server = aServer;
			database = aDatabase;
			system = aSystem;
			instance = anInstance;
			types = aTypes;
			parent = aParent;
			try {
				// Results come back through setFoundObjects while the dialog is built;
				// buildDialog's own return value is not used here.
				buildDialog(parent);
			} catch (Exception e) {
				throw e;
			}
			// The context is cleared only after a normal return; if buildDialog throws, these
			// fields keep the values of this call. The types field is never cleared.
			dlg = null;
			wrapper = null;
			server = null;
			database = null;
			instance = null;
			system = null;
			parent = null;
		}
		// Read into a local and then cleared, so the instance does not keep holding the result
		// after it is handed back.
		Vector localFoundObjects = foundObjects;
		foundObjects = null;
		return localFoundObjects;
	}

	/**
	 * Assign the found objects
	 * 
	 * @param theFoundObjects Vector
	 */
	public void setFoundObjects(Vector theFoundObjects)
	{
		foundObjects = theFoundObjects;
	}

	/**
	 * get the found objects
	 * 
	 * @return
	 */
	public Vector getFoundObjects()
	{
		return foundObjects;
	}

	public Window getParent()
	{
		return parent;
	}

	public JDialog getDialog()
	{
		return dlg;
	}

	/**
	 * 
	 * @return hashtable with GUI options
	 */
	public Hashtable getGUIOptions()
	{
		return guiOptions;
	}

	/**
	 * options from the xml that have to deal with a new server
	 * @return
	 */
	public Hashtable getServerGUIOptions()
	{
		return serverGuiOptions;
	}

	/**
	 * 
	 * @return hashtable with properties used by the discovery process
	 */
	public Hashtable getProperties()
	{
		return properties;
	}

	public LUWDatabaseImpl getDatabase()
	{
		return database;
	}

	/**
	 * get the connection associated with the database
	 * @return
	 */
	public ConnectionInfo getConnectionInfo()
	{
		return connectionInfo;
	}

	/**
	 * @return
	 */
	public Wrapper getWrapper()
	{
		return wrapper;
	}

	/**
	 * this could be null
	 * @return
	 */
	public Server getServer()
	{
		return server;
	}

	/**
	 * get the types of objects to discover
	 * 
	 * @return int
	 */
	public int getTypes()
	{
		return types;
	}

	public DB2System getSystem()
	{
		return system;
	}

	public Instance getInstance()
	{
		return instance;
	}

	/**
	 * are there any objects that the user has to click on a button in order to
	 * get discovery to be started. If this is set to false, then doing
	 * discovery should be to simply call "doDiscovery" on the same thread as
	 * the caller.
	 * 
	 * @return boolean true if discovery should be run at the end of the dialog
	 */
	public boolean getRunDoDiscoveryAtDlgEnd()
	{
		return runDoDiscoveryAtDlgEnd;
	}

	/**
	 * are there any objects that the user has to click on a button in order to
	 * get discovery to be started. If this is set to false then doing
	 * discovery proceeds by calling doDiscovery on the same thread as the
	 * caller.
	 */
	public void setRunDoDiscoveryAtDlgEnd(boolean bRunAtEnd)
	{
		runDoDiscoveryAtDlgEnd = bRunAtEnd;
	}

	/*
	 * Get the full name of this object, built from the system, instance,
	 * database, wrapper and (if set) server names, separated by " - ".
	 */
	public String getFullName() {
		StringBuffer sb = new StringBuffer(200);
		// Valid only while discoverDataObjects has the context set; system, instance, database and
		// wrapper must be non-null or this throws NullPointerException. Only the server may be
		// null.
		sb.append(system.getName());
		sb.append(SPACE_DASH_SPACE);
		sb.append(instance.getName());
		sb.append(SPACE_DASH_SPACE);
		sb.append(database.getName());
		sb.append(SPACE_DASH_SPACE);
		sb.append(wrapper.getName());
		if (server != null) {
			sb.append(SPACE_DASH_SPACE);
			sb.append(server.getName());
		}
		return sb.toString();
	}

	/**
	 * Create the dialog used for discovery.
	 * 
	 * @param p
	 *           Window
	 * @return JDialog - Dialog that was created. This method is also allowed to
	 *         use the same thread to perform discovery.
	 * @throws Exception
	 *            Thrown for an internal error. 
	 */
	protected abstract JDialog buildDialog(Window p) throws Exception;

	/**
	 * Do discovery of the relational database on the same thread
	 * 
	 * @return - true if discovery was successfully done.
	 * @throws Exception
	 *            Thrown for an internal error.
	 */
	protected abstract boolean doDiscovery() throws Exception;

	/**
	 * Release the options read during initialization
	 */
	public void terminate()
	{
		// The per-run context fields are left as they are; only the initialization options are
		// released.
		guiOptions = null;
		serverGuiOptions = null;
		properties = null;

	}


}
