/*
 * Wraps one database connection source behind an IConnectionProvider and answers display, version,
 * user and authority questions about it. The source is a connection profile's ConnectionInfo, a
 * project, or a registered tutorial database. Tutorial mode, marked by a non-null instance,
 * returns fixed values for most getters. Name, product, version and the display string are
 * computed once and cached. The authority map is cached and loaded lazily. A listener added in the
 * constructors marks it stale when profile properties change, and the next authority check reloads
 * it. Call dispose to remove that listener again.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.DatabaseRegister;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.TutorialDatabase;
import com.ibm.datatools.dsoe.ui.detail.ConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.TutorialConnectionProvider;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class ConnectionWrapper
{
	/**
	 * Used as the source class name in trace output.
	 */
	static final String className = ConnectionWrapper.class.getName();
	private DatabaseType type;
	/**
	 * Non-null only in tutorial mode; most getters test it first and skip the server.
	 */
	private TutorialDatabase instance = null;

	private String name = null;
	private String product = null;
	private String version = null;
	/**
	 * Keeps its last computed value when a later connect fails, and starts as false.
	 */
	private boolean v8cm = false;
	private boolean v8nfAbove = true;

	private String userid = null;

	private String databaseDisplayString;

	private String sqlid = null;

	/**
	 * Null means not loaded yet; getAuthority loads it when it is null or when
	 * needRefreshAuthority is set.
	 */
	private Map<COMPONENT, Boolean> authority = null;
	private boolean needRefreshAuthority = false;

	private IConnectionProvider connProvider;

	/**
	 * Only sets the stale flag, so no server work runs on the event thread here; the reload waits
	 * for the next authority check.
	 */
	private IPropertySetListener propertySetListener = new IPropertySetListener()
	{
		public void propertySetChanged(IPropertySetChangeEvent event)
		{
			if (!needRefreshAuthority)
				needRefreshAuthority = true;
		}

	};

	/**
	 * Constructor with ConnectionInfo.
	 * 
	 * @param info
	 */
	public ConnectionWrapper(ConnectionInfo info)
	{
		// Sets up profile mode: the provider wraps the info's profile, and the listener is
		// registered so later property changes mark authority for reload.
		this.type = DatabaseUtil.genDatabaseType(info);
		if (info != null)
		{
			connProvider = new ConnectionProvider(info.getConnectionProfile());
			if (connProvider != null)
			{
				IConnectionProfile profile = connProvider.getConnectionProfile();
				// listen the change of the connection profile properties
				if (profile != null)
				{
					profile.addPropertySetListener(propertySetListener);

				}
			}

		}
		else
		{
			// With null info connProvider stays null, so getName, getProduct and getVersion return
			// "" and authority falls back to OE_BASE.
			if (Tracer.isEnabled())
			{
				Tracer.trace(0, className, "ConnectionWrapper( ConnectionInfo )",
						"Connection info is null.");
			}
		}

	}

	/**
	 * Constructor with the instance of TutorialDatabase.
	 * 
	 * @param instance
	 */
	public ConnectionWrapper(TutorialDatabase instance)
	{
		this.type = instance.getType();
		initForTutorial(instance);

	}

	/**
	 * Constructor with the project .
	 * 
	 * @param project
	 */
	public ConnectionWrapper(IProjectModel project)
	{
		this.type = project.getDBType();

		// A demo project reuses the tutorial database registered under its type's symbolic name,
		// and so runs in tutorial mode.
		if (project.isDemo())
		{
			initForTutorial((TutorialDatabase) DatabaseRegister.getDatabaseRegister()
					.getTutorialDatabaseMap().get(type.getSymbolic()));
		}
		else
		{
			connProvider = new ProjectConnectionProvider(project);
		}

		// Runs for both branches, so a tutorial provider's profile, when it has one, is listened
		// to as well.
		if (connProvider != null)
		{
			IConnectionProfile profile = connProvider.getConnectionProfile();
			// listen the change of the connection profile properties
			if (profile != null)
			{
				profile.addPropertySetListener(propertySetListener);

			}
		}

	}

	/**
	 * Presets authority, so getAuthority never queries a server in tutorial mode, and presets
	 * name, so getName returns it directly.
	 */
	private void initForTutorial(TutorialDatabase instance)
	{
		this.instance = instance;
		this.authority = DatabaseAuthority.OE_WORKLOAD;
		connProvider = new TutorialConnectionProvider();

		// Any tutorial type other than TUTORIAL_ZOS takes the LUW name.
		if (instance.getType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			name = DatabaseType.TUTORIAL_ZOS.toString();
		}
		else
		{
			name = DatabaseType.TUTORIAL_LUW.toString();
		}
	}

	/**
	 * The result is cached on first call: the tutorial display name, the profile name, or "" when
	 * there is no provider.
	 */
	public String getName()
	{
		if (name != null)
			return name;

		if (instance != null)
		{
			name = instance.getDisplayName();
		}
		else
		{
			if (connProvider != null)
				name = connProvider.getConnectionProfile().getName();
			else
				name = "";
		}

		return name;
	}

	public String getProduct()
	{
		if (product != null)
			return product;

		if (instance != null)
		{
			product = "";
		}
		else
		{
			// Reads the product only after a successful connection test; an empty result is cached
			// too, so later calls do not test again.
			if (connProvider != null && connProvider.testConnection())
				product = connProvider.getConnectionInfo().getDatabaseDefinition()
						.getProductDisplayString();
			else
				product = "";
		}

		return product;
	}

	public String getVersion()
	{
		if (version != null)
			return version;

		if (instance != null)
		{
			version = "";
		}
		else
		{
			// Same caching as getProduct: a failed test leaves "" as the permanent answer.
			if (connProvider != null && connProvider.testConnection())
				version = connProvider.getConnectionInfo().getDatabaseDefinition()
						.getVersionDisplayString();
			else
				version = "";
		}

		return version;
	}

	/**
	 * True only for z/OS version 8 below modification 5; for example 8.4 gives true and 8.5 gives
	 * false.
	 */
	public boolean isV8cm()
	{
		if (connProvider != null && connProvider.connect())
		{
			DB2Version version = DB2Version.getSharedInstance(connProvider.getConnectionInfo());
			v8cm = version.isDB390() && version.getVersion() == 8 && version.getMod() < 5;
		}
		return this.v8cm;
	}

	public boolean isV8nfAbove()
	{
		// Reset each call, so tutorial mode or a failed connect gives false rather than an old
		// value.
		v8nfAbove = false;
		if (instance == null && connProvider != null && connProvider.connect())
		{
			DB2Version version = DB2Version.getSharedInstance(connProvider.getConnectionInfo());
			// For example z/OS 8.5 sets isv8nf; any z/OS 9 or later is true through DBConUtil.
			boolean isv8nf = version.isDB390() && version.getVersion() == 8 && version.getMod() >= 5;
			v8nfAbove = DBConUtil.isDBZOSV9AndAbove(connProvider.getConnectionInfo()) || isv8nf;
		}
		return this.v8nfAbove;
	}

	/**
	 * Not cached; read from the profile on every call, and left at its previous value (initially
	 * null) when there is neither tutorial nor provider.
	 */
	public String getUserid()
	{
		if (instance != null)
		{
			userid = "";
		}
		else
		{
			if (connProvider != null)

				userid = ConnectionProfileUtility.getUID(connProvider.getConnectionProfile());
		}
		return userid;
	}

	/**
	 * Lazy loader behind checkAuthority and getAuthorityOffline; without a provider the cache is
	 * left as it is.
	 */
	private void getAuthority()
	{
		if (authority == null || needRefreshAuthority)
		{
			if (connProvider != null)
				this.refreshAuthority();
		}
	}

	public Map<COMPONENT, Boolean> getAuthorityOffline()
	{
		// Without a working connection OE_BASE is returned and the cached map is left untouched.
		if (connProvider != null && connProvider.testConnection())
		{
			getAuthority();
			return this.authority;
		}
		else
			return DatabaseAuthority.OE_BASE;
	}

	/**
	 * Requires a non-null connProvider. Runs the lookup under a progress dialog, and every
	 * outcome, including a failed test, clears the stale flag.
	 */
	public void refreshAuthority()
	{
		if (connProvider.testConnection())
		{
			RefreshAuthorityProgress progress = new RefreshAuthorityProgress(
					connProvider.getConnectionInfo());
			ProgressMonitorDialog connDialog = new ProgressMonitorDialog(GUIUtil.getShell());

			try
			{
				// Forked and cancelable; run blocks until the worker finishes, so the result can
				// be read right after. Any exception is dropped and the result stays null.
				connDialog.run(true, true, progress);
			}
			catch (Exception e)
			{
			}

			authority = progress.getAuthority();
			// A null result, from an exception or an unset field, becomes OE_BASE, so the cache is
			// never left null here.
			if (authority == null)
				authority = DatabaseAuthority.OE_BASE;

			needRefreshAuthority = false;
		}
		else
		{
			authority = DatabaseAuthority.OE_BASE;
			needRefreshAuthority = false;
		}
	}

	/**
	 * Same result as refreshAuthority, but queried directly on the calling thread with no dialog.
	 */
	public void retrieveAuthority()
	{
		if (connProvider.testConnection())
		{
			authority = DatabaseAuthority.getAuthority(connProvider.getConnectionInfo());
			needRefreshAuthority = false;
		}
		else
		{
			authority = DatabaseAuthority.OE_BASE;
			needRefreshAuthority = false;
		}
	}

	/**
	 * Loads or reloads the map as needed, then looks up the component.
	 */
	public boolean checkAuthority(COMPONENT component)
	{
		getAuthority();
		if (authority != null)
			return authority.get(component);
		else
			return false;
	}

	public boolean checkAuthorityOffline(COMPONENT component)
	{
		// Without a working connection the answer comes from OE_BASE and no load is attempted.
		if (connProvider != null && connProvider.testConnection())
			return checkAuthority(component);
		else
			return DatabaseAuthority.OE_BASE.get(component);
	}

	public IConnectionProvider getConnProvider()
	{
		return this.connProvider;
	}

	public String getSqlid()
	{
		if (instance != null)
		{
			sqlid = "";
		}
		else
		{
			if (connProvider != null)
			{
				ConnectionProfileUtility.getDatabaseDefinition(connProvider.getConnectionProfile());
				// The SQL ID is the profile user ID in upper case, so "db2admin" gives "DB2ADMIN".
				sqlid = getUserid();
				if (sqlid != null)
					sqlid = sqlid.toUpperCase();
			}
		}
		return sqlid;
	}

	/**
	 * Reads the definition directly, not the cached product and version, once: a later call (such
	 * as a view's refresh when the profile disconnects) does not connect again. Name "SAMPLE",
	 * product "DB2", version "V9" gives "SAMPLE   DB2 [V9 ]".
	 */
	public String getDatabaseDisplayString()
	{
		// In tutorial mode the display name is returned fresh and is not cached.
		if (instance != null)
		{
			return instance.getDisplayName();
		}
		else if (databaseDisplayString == null)
		{
			DatabaseDefinition define = connProvider.getConnectionInfo().getDatabaseDefinition();
			StringBuilder builder = new StringBuilder();
			builder.append(getName()).append("   ");
			builder.append(define.getProductDisplayString()).append(" [");
			builder.append(define.getVersionDisplayString()).append(" ]");
			databaseDisplayString = builder.toString();
		}

		return databaseDisplayString;
	}

	public IProcessAdapter getProcessAdapter()
	{
		return DatabaseUtil.genProcessAdapter(this.type);
	}

	public DatabaseType getType()
	{
		return this.type;
	}

	public boolean isTutorial()
	{
		if (instance != null)
			return true;
		return false;
	}

	public int getConnectionState()
	{
		// Tutorial mode always reports a connected state without asking a profile.
		if (instance != null)
			return IConnectionProfile.CONNECTED_STATE;

		return connProvider.getConnectionProfile().getConnectionState();
	}

	public TutorialDatabase getTutorialDatabase()
	{
		return this.instance;
	}

	public Subsystem getSubsystem()
	{
		// Looked up by the connection name from getName.
		return SubsystemAdaptor.getSubsystem(getName());
	}

	public void dispose()
	{
		// Clearing the map makes any later authority check load it again.
		this.authority = null;
		if (connProvider != null)
		{
			IConnectionProfile profile = this.connProvider.getConnectionProfile();
			if (profile != null)
			{
				profile.removePropertySetListener(this.propertySetListener);
			}
		}
	}

	/**
	 * Worker for refreshAuthority's progress dialog; it runs on the dialog's thread and keeps the
	 * result for the caller to read after run returns.
	 */
	class RefreshAuthorityProgress implements IRunnableWithProgress
	{
		private ConnectionInfo info;
		private Map<COMPONENT, Boolean> authority;

		public RefreshAuthorityProgress(ConnectionInfo info)
		{
			this.info = info;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException
		{
			// A total of -1, IProgressMonitor.UNKNOWN, shows an indeterminate bar.
			monitor.beginTask(OSCUIMessages.CONNECTION_THREAD_RETRIEVE_SERVER_ACTIVATION_JOB_TEXT, -1);

			monitor.worked(1);
			authority = DatabaseAuthority.getAuthority(info);
			// Cancel is seen only after the lookup returns, and then the fetched map is replaced
			// by OE_BASE.
			if (monitor.isCanceled())
				authority = DatabaseAuthority.OE_BASE;
			Thread.sleep(500);
			monitor.done();
		}

		public Map<COMPONENT, Boolean> getAuthority()
		{
			return this.authority;
		}
	}

	public boolean isNeedRefreshAuthority()
	{
		return needRefreshAuthority;
	}

	public void refreshConnection()
	{
		// The flag is set first so that the next authority check reloads after the reconnect.
		needRefreshAuthority = true;
		this.connProvider.connect();
	}
}
