package com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.db2sd.SDCluster;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.ChangeListManagerFactory;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.query.CommonQuery;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Builds checkbox list rows for a connection profile, either from cached profile properties (DPF
 * and SD common queries) or by running an arbitrary query over the profile's shared connection.
 */
public class ModelHelper {
	public static String copyright() {
    	return "Licensed Materials - Property of IBM 5724-X85 " +  //$NON-NLS-1$
      "\u00A9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. " + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
      "Contract with IBM Corp."; //$NON-NLS-1$
	}

	private IConnectionProfile profile;
	private String query;
	private int numOfColumns;
		
	// Common Query constants
	private final int NO_QUERY = 0;
	private final int DPF_QUERY = 1;
	private final int SD_QUERY = 2;
	/**
	 * Set only by checkCommonQuery; a query that matches no common query leaves the previous type
	 * in place, so reusing one helper for a different query can keep a stale type.
	 */
	private int commonQueryType = NO_QUERY;
	private final String JOB_DPF_QUERY = "DPF Query"; //$NON-NLS-1$
	private final String JOB_SD_QUERY = "Updating DB2 Member information"; //$NON-NLS-1$
	protected Job queryJob = null;
	private boolean disconnectAfterUse = false;
	
	
	public ModelHelper() {
		super();
	}
	
	/*
	 * Constructor
	 */
	public ModelHelper (IConnectionProfile profile) {
		this.profile = profile;
	}

	/**
	 * numOfCols must not exceed the query's result columns, or rs.getString fails and processQuery
	 * returns only the rows built so far.
	 */
	public void setQuery(String query, int numOfCols) {
		this.query = query;
		this.numOfColumns = numOfCols;
		
		// Identify nature of the query
		checkCommonQuery(query);
	}

	/*
	 * Get the list of items to display on the list.
	 * 
	 * First attempt to retrieve the cached data for the checkbox list.
	 * If no data found, run profile connection establish job to obtain the data
	 */
	public List<CheckBoxListItem> getCheckBoxList() {
		
		// Retrieve the cached data from profile object
		List<CheckBoxListItem> ret = getData();
		
		//If the profile returns us data, lets decorate the list with the data
		if (ret.size() != 0)
			return ret;
		
		//Since I was not able to retrive the cached data, do ConnectionProfile#connect, to populate the data
		return getCheckBoxList(true);
	}
	
	/**
	 * For NO_QUERY nothing is refreshed, so the result is whatever processQuery returns from
	 * running the query directly.
	 */
	public List<CheckBoxListItem> getCheckBoxList(boolean forceConnection) {

		// Force the connection to update the cached profile properties
		// There is job involved and need to wait for the job to be done
		// before getting data
		if (forceConnection){
			switch (commonQueryType) {
				case DPF_QUERY:
					CommonQuery.getDPFPartInfo(profile);
					break;
					
				case SD_QUERY:
					CommonQuery.getSDClusterProperties(profile);
					break;
					
				// Since runtime drive query doesn't usually use common query,
				// we do not need to force connection for it. 
				case NO_QUERY:
				default:
					break;
			}
		}
		
		// Retrieve the cached data from profile object
		return getData();
	}
	
	/*
	 * Return data based on given query (or profile).
	 */
	private List<CheckBoxListItem> getData() {
		
		List<CheckBoxListItem> checkBoxItems = new ArrayList<CheckBoxListItem>();
		if (profile != null) {
			String propertyValue;
			switch (commonQueryType) {
				case DPF_QUERY:
					// Get cached data for DPF query
					propertyValue = profile.getProperties(profile.getProviderId()).getProperty("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
					return getDataFromProfile(propertyValue);
				
				case SD_QUERY:
					// Get cached data for SD query
					propertyValue = profile.getProperties(profile.getProviderId()).getProperty("com.ibm.dbtools.cme.db.sdClusterInformation"); //$NON-NLS-1$
					return getDataFromProfile(propertyValue);
					
				// For case when this query is running from Run-Time Driver
				// (Because this does NOT contain any special hard coded query)
				default : 
					// Also reached for NO_QUERY, so runtime-driver queries are run live every time
					// rather than read from a cache.
					return processQuery();
			}
		}
		// A null profile always yields an empty list, whatever the query type.
		return checkBoxItems;
	}
	
	/*
	 * Process data
	 */
	private List<CheckBoxListItem> getDataFromProfile(String propertyValue) {
		// Get the cached property value
		List<CheckBoxListItem> checkBoxItems = new ArrayList<CheckBoxListItem>();
		if (propertyValue == null || propertyValue.trim().equals("")) {          //$NON-NLS-1$
			// Return empty list if no cached data
			return checkBoxItems;
		}
		
		// Process the cached property value
		// The property value is in form of : attribute:attribute:attribute..., for several partitions, attributes are seperated by ; .
		StringTokenizer st = new StringTokenizer (propertyValue, ";", false); //$NON-NLS-1$
		int count = 0;
		while (st.hasMoreTokens()) {

			String row = st.nextToken();
			// Limit -1 keeps trailing empty attributes, so "1:host::" gives four columns, not two.
			String[] col = row.split(":", -1); //$NON-NLS-1$
			
			CheckBoxListItem curr = new CheckBoxListItem();
			//Skipping the first (checkbox) and second (tabFolderItem) column
			curr.addItem(""); 
			curr.addItem("");
			for (int i=0; i < col.length; i++){
				// a pureScale row's Port number is its logical port (eighth field), not its current host
				curr.addItem(commonQueryType == SD_QUERY && i == 2 ? col[7] : col[i]);
			}
			curr.setOperateOn(true);
			// Order is 1-based and follows the position in the cached string, e.g. the third ";"
			// segment gets order 3.
			curr.setOrder(count+1);
			checkBoxItems.add(count++, curr);
		}
		return checkBoxItems;
	}
	
	/*
	 * Verify the password and user name contain some value. If not, the user
	 * is prompted to set the username and password.
	 */
	protected void verifyProfileCredentials() {
		
		// Check if password is NULL or empty. If so,
		// use the 'Connection Properties' dialog box to set a user/password
		String password = ConnectionService.getPassword(profile);
		String username = ConnectionService.getUserName(profile);
		// An empty string counts as missing, same as null.
		if (!verifyString(password) || !verifyString(username)) {
			
			// About to transgress the UI!
			Display.getDefault().syncExec(new Runnable() {
				
				public void run() {
					try {
						//Launch 'Connection Properties' dialog box
						SQLXDBUtils.launchConnectionProperties(profile, getShell());
					} catch (Exception e) {
						// Checked exceptions cannot leave run(), so they are rethrown unchecked;
						// this propagates out of verifyProfileCredentials.
						throw new UnsupportedOperationException(e.getMessage());
					}
				}
			});
		}
	}
	
	/*
	 * Utility method to verify a string contains a proper value
	 */
	protected boolean verifyString(String str) {
		if ((str != null) && (str.length() > 0))
			return (true);
		return (false);
	}
	
	/*
	 * Shell used to launch the 'Connection Properties' dialog (SQLXDBUtils).
	 */
	protected Shell getShell() {
		return(Display.getDefault().getActiveShell());
	}
	
	public ChangeListManager getChangeListManager() {
		Properties properties = profile.getBaseProperties();
		String vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String version = properties.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
		return(ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version));
	}
	
	/*
	 * Check if this is a "Common query" and if so, indicate what kind of
	 * common query this is (by setting commonQueryType).
	 * 
	 * Internally, Common queries are hardcoded and handled with special
	 * cases in the code. Whereas a "client" (runtime driver) request can
	 * arbitrarily send any query.
	 */
	private void checkCommonQuery (String query) {
		for (String s : CommonQuery.QUERY) {
			// Match is case-insensitive and must be the whole query text; a common query with
			// extra whitespace is treated as a runtime query.
			if (s.equalsIgnoreCase(query)) {
				if (s.equalsIgnoreCase(CommonQuery.QUERY_DPF_PART_INFO))
					commonQueryType = DPF_QUERY;
				else if (s.equalsIgnoreCase(CommonQuery.QUERY_SD_CLUSTER))
					commonQueryType = SD_QUERY;
				else
					commonQueryType = NO_QUERY;
				// Stops at the first match; a recognised query other than DPF or SD resets the
				// type to NO_QUERY.
				return;
			}
		}
	}

	/*
	 * Process a query that is NOT a common query
	 */
	private List<CheckBoxListItem> processQuery() {
		List<CheckBoxListItem> checkBoxItems = new ArrayList<CheckBoxListItem>();
		// Null or empty query yields an empty list without touching the connection.
		if ((query == null) || (query.length() == 0)) return(checkBoxItems);
		
		Connection conn = getConnection();
		ResultSet rs = null;
		try {
			// A null connection gives a null result set, and the loop below then produces an empty
			// list.
			rs = exec(conn, query);
			int count = 0;
			
			// Build a list of the items obtained by running the query
			while ((rs != null) && rs.next()) {
				CheckBoxListItem curr = new CheckBoxListItem();
				curr.addItem(""); //$NON-NLS-1$
				curr.addItem(""); //$NON-NLS-1$
				
				// Column indexes are 1-based in JDBC, hence i + 1.
				for (int i=0; i < numOfColumns; i++) {
					curr.addItem(rs.getString(i + 1));
				}
				curr.setOperateOn(true);
				curr.setOrder(count+1);
				checkBoxItems.add(count++, curr);
			}
		} catch (SQLException e) {
			
		} finally {
			// The statement is closed along with its result set.
			if (rs != null)
				try {Statement stmt = rs.getStatement(); rs.close(); if (stmt != null) stmt.close();} catch (SQLException e) {}
			releaseConnection();
		}
			
		return(checkBoxItems);
	}
	
	/*
	 * From the Connection Object, return the underlying shared java.sql.connection
	 * encapsulated within.
	 */
	private Connection getConnection() {
		if (profile == null) return(null);
		
		verifyProfileCredentials();
		
		java.sql.Connection conn = null;
		boolean shouldDisconnect = false;
		// Connects only when fully disconnected, and remembers that so the state can be restored.
		if (profile.getConnectionState() == IConnectionProfile.DISCONNECTED_STATE) {
			profile.connectWithoutJob();
			shouldDisconnect = true;
		}
		
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managedConnection != null) {
			IConnection iconnection = managedConnection.getConnection();
			if (iconnection != null) {
				ConnectionInfo connectionInfo = (ConnectionInfo)iconnection.getRawConnection();
				// The shared connection stays open for the caller; releaseConnection restores the
				// disconnected state after use.
				conn= (java.sql.Connection) connectionInfo.getSharedConnection();
			}
		}
		
		// Remember to restore the disconnected state if the connection was opened here
		disconnectAfterUse = shouldDisconnect;
		
		return(conn);
	}
	
	/*
	 * Restore the disconnected state after the connection from getConnection has been used.
	 */
	private void releaseConnection() {
		if (disconnectAfterUse) profile.disconnect(null);
		disconnectAfterUse = false;
	}
	
	/*
	 * Execute a Sql Statement
	 */
	private ResultSet exec(Connection conn, String command) throws SQLException {
		if (conn == null) return(null);
		
		Statement stmt = conn.createStatement();
		try {
			return(stmt.executeQuery(command));
		} catch (SQLException e) {
			stmt.close();
			throw e;
		}
	}
	
	/*
	 * Run the Common Query, as a Job
	 */
	public synchronized void runQuery(final Display display) {
		// Any type other than SD, including NO_QUERY, is labelled as the DPF job, though run()
		// then does nothing for NO_QUERY.
		String jobName = commonQueryType == SD_QUERY ? JOB_SD_QUERY : JOB_DPF_QUERY;
		
		// Only one query job runs per helper; a new request cancels the previous one.
		if (queryJob != null)
			queryJob.cancel();

		queryJob = new Job(jobName) {
			IStatus jobStatus = Status.OK_STATUS;
			
			@Override
			protected IStatus run(final IProgressMonitor monitor) {
				monitor.beginTask(jobName, -1);
				try {
					switch (commonQueryType) {
						case DPF_QUERY: CommonQuery.getDPFPartInfo(profile); break;
						case SD_QUERY: CommonQuery.getSDClusterProperties(profile); break;
					}
				} catch (Exception e) {
					// Any failure is reported as an error status.
					jobStatus = new Status(IStatus.ERROR, ModelHelper.class.getName(), e.getMessage(), e);
				}
				done(jobStatus);
				return (jobStatus);
			}
		};
			
		queryJob.setPriority( Job.SHORT);
		// User job, so the platform shows progress to the user.
		queryJob.setUser(true);
		queryJob.schedule();
	}
	
	/*
	 * Get the member ID that the current profile is using.
	 */
	public String getConnectedMember() {
		Connection conn = getConnection();
		ResultSet rs = null;
		
		try {
			rs = exec(conn, SDCluster.SELECT_MEMBER_QUERY);
			// Falls back to member "0" when there is no connection or no row; the query reads only
			// the first row.
			if ((rs == null) || (!rs.next())) return("0"); //$NON-NLS-1$
			return (rs.getString(1));
		} catch (SQLException e) {
		} finally {
			if (rs != null)
				try {Statement stmt = rs.getStatement(); rs.close(); if (stmt != null) stmt.close();} catch (SQLException e) {}
			releaseConnection();
		}
		return("0"); //$NON-NLS-1$
	}
	
}
