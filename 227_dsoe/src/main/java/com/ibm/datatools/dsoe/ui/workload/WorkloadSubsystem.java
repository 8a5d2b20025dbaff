/*
 * Wraps one database connection provider and the profile details derived from it: database type,
 * user ID and password, alias and version. It hands out the provider's own connection, fresh
 * clones of it for workload work, and a reused clone that is recreated once closed. The
 * no-argument constructor makes a tutorial instance with no connection, for which the version
 * checks return 0 or false. The subsystem's current time is fetched once and cached together with
 * the local clock reading taken at that moment.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class WorkloadSubsystem {
	private ConnectionProvider4WCC connProvider;
	/**
	 * Cached clone reused by getWorkloadConnection, kept apart from the provider's own connection.
	 */
	private Connection wkConnection; // workload connection
	private boolean isTutorial;
	private String sqlID;
	private ConnectionInfo connInfo;
	private String userID;
	private String password;
	private String alias;
	private DatabaseType databaseType;
	private Timestamp subsystemCurrentTimestamp;
	private long localCurrentTimestamp;

	public WorkloadSubsystem() {
		this.isTutorial = true;
	}

	public WorkloadSubsystem(ConnectionProvider4WCC connProvider) {
		this.connProvider = connProvider;
		// All profile details come from the provider's connection, so the provider must already
		// hold a connection when this constructor runs.
		this.connInfo = ConnectionFactory.getConnectionInfo(this.connProvider.getConnection());
		this.databaseType = DatabaseUtil.genDatabaseType(this.connInfo);

		IConnectionProfile profile = this.connInfo.getConnectionProfile();
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);
		String url = ConnectionProfileUtility.getURL(profile);
		if (url != null && url.indexOf("//") != -1) {
			StringTokenizer st = new StringTokenizer(url, "//");
			
			if (st.hasMoreTokens())
				st.nextToken();
			if (st.hasMoreTokens()) {
				st = new StringTokenizer(st.nextToken("/"), ":");
				
			}
		}

		// The same first profile value serves as both the SQL ID and the user ID.
		this.sqlID = uidpwd[0];
		this.userID = uidpwd[0];
		this.password = uidpwd[1];
		this.alias = profile.getName();
	}

	public synchronized Connection newWorkloadConnection() throws ConnectionFailException {
		// Each call returns a new clone that the caller owns and hands back through
		// releaseWorkloadConnection; a failed clone raises ConnectionFailException with that
		// message ID.
		Connection cloned = ConnectionFactory.cloneConnection(this.connProvider.getConnection());
		if (cloned == null) {
			throw new ConnectionFailException(null, new OSCMessage("99010312"));
		}
		return cloned;

	}

	public Connection getConnection() {
		// Returns the provider's connection itself, not a clone.
		return this.connProvider.getConnection();
	}

	public synchronized void releaseWorkloadConnection(Connection conn) {
		ConnectionFactory.releaseConnection(conn);
	}

	/**
	 * Get connection for workload, try to reuse connection
	 * 
	 * @return Connection
	 * @throws ConnectionFailException
	 * @throws SQLException
	 */
	public Connection getWorkloadConnection() throws ConnectionFailException, SQLException {
		// A null or closed cached connection is replaced by a new clone; an SQLException from
		// isClosed propagates to the caller.
		if (this.wkConnection == null || this.wkConnection.isClosed()) {
			this.wkConnection = newWorkloadConnection();

		}
		return this.wkConnection;
	}

	public boolean isTutorial() {
		return isTutorial;
	}

	public void setTutorial(boolean isTutorial) {
		this.isTutorial = isTutorial;
	}

	public String getSQLID() {
		return sqlID;
	}

	public boolean isV8CM() {
		boolean isV8cm = false;
		if (!this.isTutorial()) {
			DB2Version version = DB2Version.getSharedInstance(connInfo);
			// True only for a DB390 server at version 8 with a mod level below 5, and always false
			// for a tutorial instance.
			isV8cm = version.isDB390() && version.getVersion() == 8 && version.getMod() < 5;
		}
		return isV8cm;
	}
	
	public int getVersion() {
		int versionInt = 0;
		if (!this.isTutorial()) {
			DB2Version version = DB2Version.getSharedInstance(connInfo);
			versionInt = version.getVersion();		
		}
		return versionInt;
	}
	
	public String getUserid() {
		return userID;
	}

	public String getPassword() {
		return password;
	}

	
	/**
	 * Get current subsystem time, if it is the first time retrieve time, get it from subsystem
	 * otherwise just get it from memory
	 * @return
	 */
	public Timestamp getSubsystemCurrentTimestamp()
	{
		// Only the first successful fetch is cached. After a ConnectionFailException or
		// OSCSQLException the failure is traced and null is returned, and the next call tries
		// again.
		if(subsystemCurrentTimestamp == null)
		{
			try {
				this.subsystemCurrentTimestamp = DateTimeUtil.getSubsystemCurrentTimestamp(this.getConnection());
				// Taken right after the subsystem time so the two values describe the same moment;
				// it stays 0 until a fetch succeeds.
				localCurrentTimestamp =System.currentTimeMillis();
			} catch (ConnectionFailException e) {
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e, WorkloadSubsystem.class.getName(), "getSubsystemCurrentTimestamp", "Failed to get the current subsystem timestamp.");
				}
			} catch (OSCSQLException e) {
				if(GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e, WorkloadSubsystem.class.getName(), "getSubsystemCurrentTimestamp", "Failed to get the current subsystem timestamp.");
				}
			}
		}
		return subsystemCurrentTimestamp;
	}
	
	/**
	 * Get the current local time 
	 * @return long
	 */
	public long getLocalCurrentTimestamp()
	{
		return localCurrentTimestamp;
	}
	public String getAlias() {
		return alias;
	}
	
	public String getDisplayString() {

		DatabaseDefinition define = connInfo.getDatabaseDefinition();

		StringBuilder builder = new StringBuilder();
		// The layout is the profile name, three spaces, the product name, then " [", the version
		// and " ]".
		builder.append(connInfo.getConnectionProfile().getName()).append("   ");
		builder.append(define.getProductDisplayString()).append(" [");
		builder.append(define.getVersionDisplayString()).append(" ]");
		return builder.toString();
	}

	public boolean testConnection() {
		IConnectionProfile profile = connInfo.getConnectionProfile();

		if (profile != null) {
			// True only when a profile exists and is already connected; no attempt is made to
			// connect it.
			if (profile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				return true;
			} else
				return false;
		}
		return false;
	}
	
	public ConnectionInfo getConnectionInfo() {
		return connInfo;
	}
	
	public DatabaseType getDatabaseType() {
		return databaseType;
	}
}
