/*
 * Wraps one DTP connection profile for the DB2 LUW admin UI. It reads vendor and version from the
 * profile's base properties and ranks versions by their position in a fixed list. It borrows the
 * profile's shared JDBC connection, connecting on demand, and runs catalog queries that build
 * Partition lists. It also runs command text through a ChangeListManager and parses the text
 * output for the instance name, HADR role and HADR parameters. The profile and the
 * disconnectAfterUse flag are shared state, so each getConnection call must be followed by
 * releaseConnection. Static helpers resolve profiles from a UI selection and filter delimiter
 * combos.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.util.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HADRParams;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.changecmd.ChangeCommand;
import com.ibm.dbtools.changecmd.ChangeCommandResult;
import com.ibm.dbtools.changecmd.ChangeListManager;
import com.ibm.dbtools.changecmd.ChangeListManagerFactory;
import com.ibm.dbtools.common.ConnectionService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.actions.ActionContext;

/**
 * Provides dependencies on the Eclipse Data Tools Models
 * 
 */
@SuppressWarnings({"restriction","cast", "unused"})
public class ModelHelper {

	/**
	 * String literal for Version 8.2
	 */
	public static final String V8_2 		= "V8.2"; //$NON-NLS-1$

	/**
	 * String literal for Version 9.1
	 */
	public static final String V9_1 		= "V9.1"; //$NON-NLS-1$

	/**
	 * String literal for Version 9.5.
	 */
	public static final String V9_5 		= "V9.5"; //$NON-NLS-1$

	/**
	 * String literal for Version 9.7.
	 */
	public static final String V9_7 		= "V9.7"; //$NON-NLS-1$
	
	/**
	 * String literal for Version 9.8.
	 */
	public static final String V9_8 		= "V9.8"; //$NON-NLS-1$

	/** String literal for Version 10.1. */
	public static final String V10_1 = "V10.1"; //$NON-NLS-1$

	/** String literal for Version 10.5. */
	public static final String V10_5 = "V10.5"; //$NON-NLS-1$

	// Returns a fixed legal notice string; no method in this class calls it.
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}

	// Ordered ranking of known server versions: a version's index is its rank in compareVersion,
	// so new versions must be appended in ascending order by the static block.
	private static final List<String> versions = new ArrayList<String>();

    // default values for table load options
    public static final String defaultForColDel = ","; //$NON-NLS-1$
    // Default delimiters for table load options; the matching InWords fields below hold localized
    // names for the same three characters.
    public static final String defaultForCharDel = "\""; //$NON-NLS-1$
    public static final String defaultForDecpt = "."; //$NON-NLS-1$
    public static final String defaultForColDelInWords = IAManager.Model_Helper_Comma;
    public static final String defaultForCharDelInWords = IAManager.Model_Helper_Double_Quotation_Mark;
    public static final String defaultForDecptInWords = IAManager.Model_Helper_Period;
    
    /**
     * The connection profile that holds all of the connection information.
     */
    protected IConnectionProfile profile;
    // Set by getConnection only when that call opened the connection itself, and cleared by
    // releaseConnection. There is one flag per helper, so getConnection and releaseConnection
    // calls must pair up without nesting.
    private boolean disconnectAfterUse = false;
    
	static {
		// Insertion order sets the ranks: V8_2 gets index 0 and V10_5 gets index 6.
		versions.add(V8_2); 
		versions.add(V9_1); 
		versions.add(V9_5); 
		versions.add(V9_7);
		versions.add(V9_8);
		versions.add(V10_1);
		versions.add(V10_5);
	}
	
	/**
	 * Null-safe way to obtain connection profile from a variety of types
	 */
	public static IConnectionProfile getConnectionProfile(Object obj) {
		// Resolution depends on the type. An SQLObject first tries its live ConnectionInfo, then a
		// profile looked up by the name stored on its root Database. An Instance gives its current
		// profile. A profile is returned as is. Null or any other type gives null, because
		// instanceof is false for them.
		IConnectionProfile cp = null;
		Database database = null;

		// The root Database is needed only for the lookup by profile name when no ConnectionInfo
		// is attached to the object.
		ContainmentService service = RDBCorePlugin.getDefault()
				.getContainmentService();
		if (obj instanceof SQLObject) {
			database = (Database) service
					.getRootElement((EObject) obj);
		}

		if (obj instanceof SQLObject) { 
			ConnectionInfo connInfo = (ConnectionInfo) ConnectionUtil
					.getConnectionForEObject((EObject) obj);
			// No live connection is attached to this model object, so the profile is found by the
			// name recorded on its database.
			if ( connInfo == null ) {
	            cp = ProfileManager.getInstance().getProfileByName(
	                    ConnectionUtil.getConnectionProfileName(database));
			}
			else {
				cp = connInfo.getConnectionProfile();
			}
		} else if(obj instanceof Instance) {
			cp = ((Instance)obj).getCurrentConnectionProfile();
		}
		else if(obj instanceof IConnectionProfile) {
			cp = (IConnectionProfile)obj;
		}		
		return cp;
	}

    /**
	 * ModelHelper constructor
	 */
	public ModelHelper() {
	}
	
	/**
	 * ModelHelper constructor comment.
	 * @param profile the connection profile
	 */
	public ModelHelper(IConnectionProfile profile) {
		this.profile = profile;
	}

	// Exact, case-sensitive match on the vendor base property; a missing vendor gives false.
	public boolean isDB2UDB() { 
	    String vendor = getDataServerVendor();
	    return ("DB2 UDB".equals(vendor)); //$NON-NLS-1$
    }

	/**
	 * Check the installed db server version against the specified version
	 * to see if it's greater.
	 * @param version
	 * @return boolean
	 */
	public boolean versionGreaterThan(String version) {
        // Example: a server at V9.7 (index 3) tested against V9.5 (index 2) gives 1, which is
        // true.
        if( compareVersion(version) > 0) return true;
        return false;
	}

	/**
	 * Check the installed db server version against the specified version
	 * to see if it's less.
	 * @param version
	 * @return boolean
	 */
	public boolean versionLessThan(String version) {
        if( compareVersion(version) < 0) return true;
        return false;
	}

	/**
	 * Check the installed db server version against the specified version
	 * to see if it's equal to.
	 * @param version
	 * @return boolean
	 */
	public boolean versionEqual(String version) {
        if( compareVersion(version) == 0) return true;
        return false;
	}
	
	/**
	 * Compare the running server version to the input string
	 * @param version
	 * @return
	 */
	private int compareVersion(String version) {
	    // Returns the difference of the two ranks. If either string is not in the version list,
	    // indexOf gives -1 and the result is 0. For example, a server reporting a version missing
	    // from the list makes versionEqual true and the other two tests false.
	    int myversion = versionIndex(getDataServerVersion());
	    int testversion = versionIndex(version);
	    if ((myversion < 0 || testversion < 0) 
	            || (myversion < 0 && testversion < 0)) 
	        return 0;
	    return myversion - testversion;
	}
	
	/**
	 * Return the index of the verion string
	 * @param version
	 * @return
	 */
	private int versionIndex(String version) {
	    // indexOf uses equals, so the string must match a constant such as "V9.7" exactly.
	    return versions.indexOf(version);
	}

	/**
	 * @return instancename
	 */
	public String getInstanceName() {
		// Connects if needed, because forceConnect is true.
		return getInstanceName(true);
	}
	
	/**
	 * @return instancename
	 */
	public String getInstanceName(boolean forceConnect) {
		// Without a profile the literal default "DB2" is returned and nothing is queried.
		if(profile == null)
			return "DB2"; //$NON-NLS-1$

		String name = null;

		// May block while the connection properties dialog is shown, if the user name or password
		// is missing.
		verifyProfileCredentials();

		// Lookup order is the cached provider property, then ConnectionService, then the "get
		// instance" command on the server. Only a non-empty server result is written back into the
		// profile, so later calls find it in the cache.
		Properties props = profile.getProperties(profile.getProviderId());
		
		name = props.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		if(name == null || name.length()==0) {
		    name = ConnectionService.getDB2Instance(profile, forceConnect);
		}
		if(name == null || name.length()==0) {
			
			String command = "get instance"; //$NON-NLS-1$
			
			// get the control center server profile access to the system
			Properties p = profile.getBaseProperties();
			String vendor = p.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
			String version = p.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
						
			// Vendor and version pick the ChangeListManager that turns the command text into
			// executable change commands.
			name = getInstanceNameFromServer(command,vendor,version);
			if(name!=null && name.length()>0) {
				props.setProperty("com.ibm.dbtools.cme.db.instance",name); //$NON-NLS-1$
				profile.setProperties(profile.getProviderId(),props);
			}
		}
		
		
		return name;
	}
	

	// Executes every command in the change list against the profile and keeps only the last
	// result. Return code 0 means the output is parsed for the name; any other code gives null.
	private String getInstanceNameFromServer(String command, 
										String vendor,
										String version) {
		
	    ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version);
	    List<ChangeCommand> cl = clm.getChangeList(command);
	    ChangeCommandResult result=null;
	    for (ChangeCommand c : cl) {
	        result = c.execute(profile);
	    }

		if ( result.getReturnCode() == 0 ) {
			return (parseResult((String)result.getResult()));
		}
		
		return null;
	}
	
	// Returns the last token of the first line whose trimmed text starts with "The current
	// database". For example, a line ending in "is:  DB2" gives "DB2", because the line is trimmed
	// before splitting on single whitespace characters. Gives null if no line matches.
	private String parseResult(String output) {
		BufferedReader br = new BufferedReader(new StringReader(output));
		String line;
		try {
			line = br.readLine();
			while(line != null) {
				if(line.trim().startsWith("The current database")) { //$NON-NLS-1$
					String[] tokens = line.trim().split("\\s"); //$NON-NLS-1$
					return tokens[tokens.length-1];
			
				}
				line = br.readLine();
			}
		} catch (IOException e) {
			
		} 
		return null;
	}
	
	// Returns null for a null connection, and callers test the result set for null. On success the
	// statement stays open and is closed later through closeResult. On failure it is closed here
	// before the exception is rethrown.
	private ResultSet exec(Connection conn, String command) throws SQLException {

		if ( conn == null )
			return null;
		
		Statement stmt = conn.createStatement();
		
		try {
			return stmt.executeQuery(command);
		} catch (SQLException e) {
			stmt.close();
			throw e;
		}
	}
	
	// closes a result set returned by exec together with its statement
	private static void closeResult(ResultSet rs) {
		// Closing the owning statement also closes its result set under JDBC. Null is ignored and
		// close errors are swallowed.
		if (rs == null)
			return;
		try {
			rs.getStatement().close();
		} catch (SQLException e) {}
	}
	
	// doubles single quotes so a value can be embedded in an SQL string literal
	private static String escapeQuotes(String value) {
		// Example: O'NEIL becomes O''NEIL, so the name stays inside the quoted literal of the
		// built query.
		if (value == null)
			return null;
		return value.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * @return true if there is more than one partition
	 */
	public boolean hasMultiplePartitions() {
		
		// Uses only the cached partition-count property and never queries the server. A missing
		// property gives false. Integer.decode also accepts hex and octal forms, and a non-numeric
		// value throws NumberFormatException. A profile must be set.
		Properties props = profile.getProperties(profile.getProviderId());
		String partitionProp = props.getProperty("com.ibm.dbtools.cme.db.numberOfPartitions"); //$NON-NLS-1$
		if(partitionProp == null)
			return false;
		
		int parts = Integer.decode(partitionProp).intValue();
		if(parts > 1)
			return true;
		else
			return false;
	}
	
	/**
	 * @return the database partitions
	 */
	public List<Partition> getPartitions() {
		// Connects if needed, because forceConnect is true.
		return getPartitions(true);
	}
	
	/**
     * Returns all database partitions for the connection profile
	 * @return the database partitions
	 */
	public List<Partition> getPartitions(boolean forceConnect) {

		// Without a profile an empty list is returned.
		if(profile == null)
			return new ArrayList<Partition>();
		
		Properties props = profile.getProperties(profile.getProviderId());
		// Cached partition data in the format described below; when it is missing or blank, the
		// server is queried instead.
		String dpfProp = props.getProperty("com.ibm.dbtools.cme.db.dpfInformation"); //$NON-NLS-1$
		Partition prev = null;
		
		// if there is no stored partition information, query the server
		if(dpfProp == null || dpfProp.trim().equals("")) //$NON-NLS-1$
			return queryPartitions(forceConnect);
		
		List<Partition> partsExisting = new ArrayList<Partition>();
		// Records are separated by ';'. StringTokenizer skips empty records such as the gap left
		// by ";;".
		StringTokenizer st = new StringTokenizer(dpfProp,";",false); //$NON-NLS-1$
		int count2 = 0;
		// loop through tokens
		while(st.hasMoreTokens()) {
			// get next token in partition information 
			String partitionString = st.nextToken();

			// section out the tokens
			// for each partition we will parse the following:
			//   partition number : partition group name : host name : port of partition : switch name
			// e.g.
			//   0:IBMDEFAULTGROUP:localhost:50000:localhost
			//   1:IBMDEFAULTGROUP:localhost:50000:localhost
			//   2:IBMCATGROUP:localhost:50000:localhost
			String[] partArr = partitionString.split(":",-1); //$NON-NLS-1$
			// The -1 limit keeps trailing empty fields, so a record with an empty switch name
			// still has five fields. A record with fewer than five fields throws
			// ArrayIndexOutOfBoundsException.
			String part = partArr[0];
			String partitionGroup = partArr[1];
			String hostName = partArr[2];
			String port = partArr[3];
			String switchName = partArr[4];
			
			// Only adjacent records with the same partition number merge. For example, "0:G1:..."
			// followed by "0:G2:..." yields one partition with both groups, so records must be
			// grouped by partition number. The catalog flag is set from the group of the record
			// that creates the partition.
			if(prev != null && prev.getPartitionNum().equals(part)) {
				prev.addPartitionGroup(partitionGroup);
			} else {
	
				Partition curr = new Partition();
				curr.setPartitionNum(part);
				curr.addPartitionGroup(partitionGroup);
				if(partitionGroup.equals("IBMCATGROUP")) //$NON-NLS-1$
					curr.setCatalogPartition(true);
				else
					curr.setCatalogPartition(false);
				
				curr.setHostname(hostName);
				curr.setPort(port);
				curr.setSwitchName(switchName);
				curr.setOperateOn(true);
				// Order is 1-based and follows the list position: the third distinct partition
				// gets order 3 and index 2.
				curr.setOrder(count2+1);
				
				partsExisting.add(count2++,curr);
				prev = curr;
			}
		}
		return partsExisting;
	}
	
	public List<Partition> queryPartitions() {
		return queryPartitions(true);
	}
	
	// One row per pair of partition and partition group, ordered by partition number so
	// processQuery can merge adjacent rows for the same partition.
	public List<Partition> queryPartitions(boolean forceConnect) {
		
		String query = "SELECT PARTITION_NUMBER, DBPGNAME, HOST_NAME," //$NON-NLS-1$
			+ "PORT_NUMBER, SWITCH_NAME FROM TABLE(DB_PARTITIONS()) AS T," //$NON-NLS-1$
			+ "SYSCAT.DBPARTITIONGROUPDEF WHERE DBPARTITIONNUM = PARTITION_NUMBER order by PARTITION_NUMBER"; //$NON-NLS-1$
		
		return processQuery(query,forceConnect);	
	}
	
	public List<Partition> getPartitions(LUWTable table) {
		
	    return getPartitions(table, true);
	}
	
	// Limits the rows to partitions in the table's partition group, joined through the PMAP_ID of
	// the table. Schema and table names are quote-escaped before being placed in the literals.
	public List<Partition> getPartitions(LUWTable table, boolean forceConnect) {
		
		String schemaName = table.getSchema().getName();
		String tableName = table.getName();
		
		String query = new StringBuilder("SELECT PARTITION_NUMBER, G.DBPGNAME, HOST_NAME," + //$NON-NLS-1$
			"PORT_NUMBER, SWITCH_NAME FROM TABLE(DB_PARTITIONS()) AS P," + //$NON-NLS-1$
			"SYSCAT.TABLES T, " + //$NON-NLS-1$
			"SYSCAT.DBPARTITIONGROUPDEF D, " + //$NON-NLS-1$
			"SYSCAT.DBPARTITIONGROUPS G " + //$NON-NLS-1$
			"WHERE DBPARTITIONNUM = PARTITION_NUMBER " + //$NON-NLS-1$
			"AND T.TABNAME='").append(escapeQuotes(tableName)).append("'") //$NON-NLS-1$ //$NON-NLS-2$
			.append(" AND T.TABSCHEMA='").append(escapeQuotes(schemaName)).append("'") //$NON-NLS-1$ //$NON-NLS-2$
			.append(" AND T.PMAP_ID = G.PMAP_ID " + //$NON-NLS-1$
			"AND D.DBPGNAME=G.DBPGNAME ") //$NON-NLS-1$
			.append("ORDER BY PARTITION_NUMBER").toString(); //$NON-NLS-1$
		
		return processQuery(query,forceConnect);	
	}
	
	public void setCatalogPartition(List<Partition> parts) {
		setCatalogPartition(parts, true);
	}
	
    // Finds the partition that belongs to IBMCATGROUP and flags the first list entry with that
    // number as the catalog partition. If the query returns several rows, the last one wins. SQL
    // errors are swallowed and leave the list unchanged. The connection is always released at the
    // end.
    public void setCatalogPartition(List<Partition> parts, boolean forceConnect) {
     
     String query = "SELECT PARTITION_NUMBER FROM " + //$NON-NLS-1$
         "TABLE(DB_PARTITIONS()) AS P," + //$NON-NLS-1$
         "SYSCAT.DBPARTITIONGROUPDEF " + //$NON-NLS-1$
		"WHERE DBPARTITIONNUM = PARTITION_NUMBER " + //$NON-NLS-1$
			"and DBPGNAME='IBMCATGROUP'"; //$NON-NLS-1$
		
        ResultSet rsPart = null;
        try {
            Connection conn = getConnection(forceConnect);
            
            rsPart = exec(conn,query);
            String partNum = null;
            // A null result set means no connection was available, and the loop is skipped.
            while(rsPart != null && rsPart.next()) {
                partNum = rsPart.getString(1);
            }
            
            if(partNum != null) {
                for(Partition part : parts) {
                    if(part.getPartitionNum().equals(partNum)) {
                        part.setCatalogPartition(true);
                        break;
                    }
                }
            }
        } catch(SQLException se) {}
        closeResult(rsPart);
        releaseConnection();
    }
    
    // Connects if needed, because forceConnect is true.
    protected List<Partition> processQuery(String query) {
    	return processQuery(query, true);
    }
    
	// Expects five columns (number, group, host, port, switch) with rows ordered by number, and
	// merges adjacent rows exactly as the cached path does. Gives an empty list without a
	// connection. On an SQLException it returns the partitions built before the failure.
	protected List<Partition> processQuery(String query, boolean forceConnect) {
		List<Partition> parts = new ArrayList<Partition>();
		ResultSet rsPart = null;
		
		// The flag set here is cleared by the releaseConnection call below, which runs even when
		// no connection was obtained.
		Connection conn = getConnection(forceConnect);

		if ( conn != null ) {
			try {
				rsPart = exec(conn, query);
				Partition prev = null;
				int count = 0;
				while(rsPart != null && rsPart.next()) {
				    String part = rsPart.getString(1);
				    if(prev != null && prev.getPartitionNum().equals(part)) {
				        prev.addPartitionGroup(rsPart.getString(2));
				    } else {
				        Partition curr = new Partition();
				        curr.setPartitionNum(part);
				        String partitionGroup = rsPart.getString(2);
				        curr.addPartitionGroup(partitionGroup);
				        if(partitionGroup.equals("IBMCATGROUP")) //$NON-NLS-1$
				        	curr.setCatalogPartition(true);
				        else
				        	curr.setCatalogPartition(false);
				        
				        curr.setHostname(rsPart.getString(3));
				        curr.setPort(rsPart.getString(4));
				        curr.setSwitchName(rsPart.getString(5));
				        curr.setOperateOn(true);
				        curr.setOrder(count+1);
				        
				        parts.add(count++, curr);
				        prev = curr; 
				    }
				}
			} catch (SQLException e) {} 
		}
		closeResult(rsPart);
		releaseConnection();
		return parts;
	}
	
	// Builds partitions from the array without contacting any server. Row i becomes partition i,
	// with row i's entries as its groups. Partition 0 is the catalog partition. Odd partitions
	// share the host of the even partition before them, so partitions 0 and 1 map to machine 0 and
	// partitions 2 and 3 map to machine 2.
	public List<Partition> getPartitions(String[][] partsWithGroups) {
		
		List<Partition> allParts = new ArrayList<Partition>();
		
		for(int i=0; i < partsWithGroups.length; i++) {
			Partition curr = new Partition();
			curr.setPartitionNum(i+""); //$NON-NLS-1$
			int machine = i;
			if(i%2 != 0)
				machine = i-1;
			
			if(i==0)
				curr.setCatalogPartition(true);
			else
				curr.setCatalogPartition(false);
			curr.setHostname("test" + machine + ".lab.example"); //$NON-NLS-1$ //$NON-NLS-2$
			curr.setPort("50000"); //$NON-NLS-1$
			curr.setSwitchName("test"); //$NON-NLS-1$
			curr.setOperateOn(true);
			curr.setOrder(i+1);
			
			for(int j=0; j < partsWithGroups[i].length; j++) {
				curr.addPartitionGroup(partsWithGroups[i][j]);
			}
			allParts.add(i, curr);
		}
		
		return allParts;
	}
	
	// Without a profile, partition "0" is assumed; otherwise the server reports the current
	// partition.
	public String getCoordinatorPart() {
		if(profile == null)
			return "0"; //$NON-NLS-1$

		return getCurrentDbPartition();
	}
	
	// Gives "" when there is no connection, no row, or an SQL error, and the last row wins if
	// there are several.
	private String getCurrentDbPartition() {

		Connection conn = getConnection();
		
		String command = "VALUES(CURRENT DBPARTITIONNUM)"; //$NON-NLS-1$
		String part ="";
		ResultSet rsPart = null;
		try {
			rsPart = exec(conn, command);
			while(rsPart != null && rsPart.next()) {
			    part = rsPart.getString(1);
			}
		} catch (SQLException se) {}
		closeResult(rsPart);
		releaseConnection();
		return part;
	}
	
	/**
	 * @return true if a configuration update affects only one partition
	 */
	protected boolean doesUpdateAffectOnePartitionOnly() {
		// Returns true for version V9.1 or any version starting with "V8"; for other versions the
		// answer depends on the registry variable query.
		if(getDataServerVersion().equals(V9_1) || getDataServerVersion().startsWith("V8"))
			return true;
		else
			return isRegistryVariableSet();
	}

	protected boolean isRegistryVariableSet() {

		// A row comes back only when this registry variable is set, so row existence is the whole
		// test.
		String REG_QUERY = "SELECT REG_VAR_NAME from SYSIBMADM.REG_VARIABLES where REG_VAR_NAME='DB2_UPDDBCFG_SINGLE_DBPARTITION'"; //$NON-NLS-1$
		
		Connection conn = getConnection();
	
		try {
			// The inner finally closes and releases on every return from the inner block. The
			// catch releases only when exec itself throws, because the inner finally is never
			// reached then.
			ResultSet rsPart = exec(conn, REG_QUERY);
			try {
				return rsPart != null && rsPart.next();
			} finally {
				closeResult(rsPart);
				releaseConnection();
			}
	
		} catch (SQLException se) {
			releaseConnection();
		}
		return false;
	}

	// Connects if needed, because forceConnect is true.
	protected Connection getConnection() {
	    return getConnection(true);
	}
	
	// Gives null when there is no profile, or when the profile is not connected and forceConnect
	// is false. A disconnected profile is connected synchronously and marked for disconnect in
	// releaseConnection. Other states are not connected here. The result is the profile's shared
	// connection, so callers here close only their statements, never the connection.
	protected Connection getConnection(boolean forceConnect) {
		if(profile == null)
			return null;
		// state 1 is connected
		if(profile.getConnectionState() != 1 && ! forceConnect) {
 		  return null;
		}
		verifyProfileCredentials();	
		Connection conn = null;

		boolean shouldDisconnect = false;	
		// state 0 is disconnected
		if(profile.getConnectionState() == 0) {
			profile.connectWithoutJob();
			shouldDisconnect = true;
		}
		IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if (managedConnection != null) {
			IConnection iconnection = managedConnection.getConnection();
			if (iconnection != null) {
				ConnectionInfo connectionInfo = (ConnectionInfo) iconnection.getRawConnection();
				conn = connectionInfo.getSharedConnection();
			}
		}
		
		// A connection opened just for this call stays open for the caller; releaseConnection
		// restores the disconnected state after use.
		disconnectAfterUse = shouldDisconnect;
		
		return conn;

	}
	
	/*
	 * Restore the disconnected state after the connection from getConnection has been used.
	 */
	protected void releaseConnection() {
		// Disconnects only a connection that getConnection opened itself, then clears the flag, so
		// extra calls do nothing.
		if (disconnectAfterUse) profile.disconnect(null);
		disconnectAfterUse = false;
	}
	
	// If the user name or password is null or empty, the connection properties dialog opens
	// synchronously on the display thread and the caller waits for it. An exception from launching
	// the dialog is rethrown as UnsupportedOperationException with the same message.
	protected void verifyProfileCredentials() {
		
		if( (!verifyString(ConnectionService.getPassword(profile)) )
					|| (!verifyString(ConnectionService.getUserName(profile)) ) ) {
			
			Display.getDefault().syncExec(new Runnable(){
				@Override
				public void run() {
					try {
						SQLXDBUtils.launchConnectionProperties(profile, getShell());
					} catch (Exception e) {
						throw new UnsupportedOperationException(e.getMessage());
					}
				}
			});			
	
		}
		
	}
	
	// Only null and the empty string fail; a whitespace-only value passes.
	protected boolean verifyString(String value) {
		if(value == null || value.length() <= 0)
			return false;
		return true;
	}

	// May return null when no shell of the default display is active.
	protected Shell getShell() {
        return Display.getDefault().getActiveShell();
	}

	// the following methods retrieve the data server vendor and version
	// from the profile's base properties
	
	public ChangeListManager getChangeListManager() {
		// Selects the manager from the vendor and version base properties, the same pair used when
		// commands are run elsewhere in this class.
		Properties properties = profile.getBaseProperties();
		// this will be from the predefined properties
		// org.eclipse.datatools.connectivity.db.version
		// org.eclipse.datatools.connectivity.db.vendor
		String vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
        String version = properties.getProperty(
                "org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
		return ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version);
	}
	
	public String getDataServerVendor() {
		Properties properties = profile.getBaseProperties();
		return properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
	}
	
	// This value is compared against the version constants, so it must be spelled like "V9.7" to
	// take part in version comparisons.
	public String getDataServerVersion() {
		Properties properties = profile.getBaseProperties();
		return properties.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
	}
	
	public IConnectionProfile getConnectionProfile() {
		return profile;
	}
	
	public void setConnectionProfile(IConnectionProfile profile) {
		this.profile = profile;
	}
	
	/**
	 * In HADR setup, returns current dbrole of database
	 */
	public String getDbRole(String dbName) {
		// Without a profile the localized "unavailable" text is returned.
		if (profile == null) {
			return IAManager.ManagePage_INF_UNAVIALABLE;
		}

		return getDbRoleFromServer(dbName);
	}
	
	// Calls getInstanceName only for its side effect of caching the instance name, and ignores its
	// return value. It then runs the database snapshot command: return code 0 is parsed for the
	// role, code 1 means "STANDARD", and any other code gives the unavailable text.
	private String getDbRoleFromServer(String dbName) {
		verifyProfileCredentials();
		Properties props = profile.getProperties(profile.getProviderId());
		String name = props.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		if (name == null || name.length() == 0) {
			getInstanceName();
		}

		// The database name is appended to the command text as given.
		String command = new StringBuilder("get snapshot for database on ").append(dbName).toString();//$NON-NLS-1$

		// get the control center server profile access to the system
		Properties p = profile.getBaseProperties();
		String vendor = p.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String version = p.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$

		ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version);
		List<ChangeCommand> cl = clm.getChangeList(command);
		ChangeCommandResult result = null;
		for (ChangeCommand c : cl) {
			result = c.execute(profile);
		}

		if (result.getReturnCode() == 0) {
			return (parseDbRoleResult((String) result.getResult()));
		} else if (result.getReturnCode() == 1) {
			return "STANDARD";
		}
		
		return IAManager.ManagePage_INF_UNAVIALABLE;
	}
	
	/*
	 * Returns the role found after the "HADR Status" line of the snapshot,
	 * or STANDARD if none is found.
	 */
	private String parseDbRoleResult(String output) {
		// The role is read from the line after the "HADR Status" header, as the trimmed text right
		// of '='. For example, "Role = PRIMARY" gives "PRIMARY". If that line has no '=', scanning
		// continues from the line after it.
		BufferedReader br = new BufferedReader(new StringReader(output));
		String line;
		try {
			line = br.readLine();
			while (line != null) {
				if (line.trim().startsWith("HADR Status")) { //$NON-NLS-1$
					line = br.readLine();
					String[] tokens = line.trim().split("="); //$NON-NLS-1$
					if (tokens.length > 1) {
						return tokens[1].trim();
					}
				}
				line = br.readLine();
			}
		} 
		catch (IOException e) {
		}
		return "STANDARD";
	}


	public List<Partition> getPartitions(LUWTableSpace[] tablespaces) { 
        return getPartitions(tablespaces, true); 
	} 


	// Only the first tablespace's name is used, so an empty array throws. DISTINCT removes
	// duplicate rows from the joins, and the name is quote-escaped.
	public List<Partition> getPartitions(LUWTableSpace[] tablespaces,
            boolean forceConnect) {

		String tbs = tablespaces[0].getName();
		String query = new StringBuilder("SELECT DISTINCT PARTITION_NUMBER, G.DBPGNAME, HOST_NAME," + //$NON-NLS-1$ 
		    "PORT_NUMBER, SWITCH_NAME FROM TABLE(DB_PARTITIONS()) AS P," //$NON-NLS-1$ 
		    + "SYSCAT.TABLESPACES T, " //$NON-NLS-1$ 
		    + "SYSCAT.DBPARTITIONGROUPDEF D, " //$NON-NLS-1$ 
		    + "SYSCAT.DBPARTITIONGROUPS G " //$NON-NLS-1$ 
		    + "WHERE DBPARTITIONNUM = PARTITION_NUMBER " //$NON-NLS-1$ 
		    + "AND T.TBSPACE='").append(escapeQuotes(tbs)).append("' ") //$NON-NLS-1$ //$NON-NLS-2$ 
		    .append("AND T.DBPGNAME = G.DBPGNAME " + "AND D.DBPGNAME=G.DBPGNAME " + "ORDER BY PARTITION_NUMBER").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 

		     return processQuery(query, forceConnect); 
	} 

	
	/*
	 *  Returns hadr params from the snap shot for a database; as the result has more than one parameter, an object is returned.
	 */
	public HADRParams getSnapShotHadrParams(String dbName) {
		// An empty HADRParams is returned when there is no profile or when the command's return
		// code is not 0.
		HADRParams params = new HADRParams();
		if (profile == null) {
			return params;
		}
		
		verifyProfileCredentials();
		Properties props = profile.getProperties(profile.getProviderId());
		String name = props.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		if (name == null || name.length() == 0) {
			getInstanceName();
		}
		String command = new StringBuilder("get snapshot for database on ").append(dbName).toString();//$NON-NLS-1$

		// get the control center server profile access to the system
		Properties p = profile.getBaseProperties();
		String vendor = p.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String version = p.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$

		ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version);
		List<ChangeCommand> cl = clm.getChangeList(command);
		ChangeCommandResult result = null;
		for (ChangeCommand c : cl) {
			result = c.execute(profile);
		}
		
		if (result.getReturnCode() == 0) { 
			params = parseSnapShotHadrParams((String) result.getResult());
		}
		return params; 
	}
	
	/*
	 *  Parsing the hadr parameters from the snapshot result 
	 */
	private HADRParams parseSnapShotHadrParams(String output) {
		
		// Each line sets at most one field, chosen by the first label that matches in the order
		// below. A later line with the same label overwrites the earlier value. "Role" must start
		// the trimmed line, while the other labels may appear anywhere in it.
		HADRParams params = new HADRParams();
		BufferedReader br = new BufferedReader(new StringReader(output));
		String line;
		
		try {
			
			line = br.readLine();
			while (line != null) {
				// Blank lines are skipped before any label is tested.
				if (line.trim().equals("")) { //$NON-NLS-1$
					line = br.readLine();
					continue;
				}
				if (line.trim().startsWith("Role")) {
					params.setDbRole(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Local host") !=-1) {
					params.setLocalHost(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Local service") !=-1) {
					params.setLocalSvc(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Remote host") !=-1) {
					params.setRemoteHost(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Remote service") !=-1) {
					params.setRemoteSvc(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Remote instance") !=-1) {
					params.setRemoteInst(getDbCfgValue(line.trim()));
				} else if (line.indexOf("timeout(seconds)") !=-1) {
					params.setTimeOut(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Synchronization mode") !=-1) {
					params.setSyncMode(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Database status") !=-1) {
					params.setDbStatus(getDbCfgValue(line.trim()));
				} else if (line.indexOf("State") !=-1) {
					params.setDbState(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Primary log position") !=-1) {
					params.setPrimaryLog(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Standby log position") !=-1) {
					params.setSecondaryLog(getDbCfgValue(line.trim()));				
				}
				line = br.readLine();
				
			}
		} 
		catch (IOException e) {
		}		
		return params;
	}
	
	// Same flow as getSnapShotHadrParams, but reads the database configuration listing, which
	// includes peer window and log archive settings.
	public HADRParams getDbCfgHadrParams(String dbName) {
		HADRParams params = new HADRParams();
		if (profile == null) {
			return params;
		}
		
		verifyProfileCredentials();
		Properties props = profile.getProperties(profile.getProviderId());
		String name = props.getProperty("com.ibm.dbtools.cme.db.instance"); //$NON-NLS-1$
		if (name == null || name.length() == 0) {
			getInstanceName();
		}
		String command = new StringBuilder("get db cfg for ").append(dbName).toString();//$NON-NLS-1$

		// get the control center server profile access to the system
		Properties p = profile.getBaseProperties();
		String vendor = p.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		String version = p.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$

		ChangeListManager clm = ChangeListManagerFactory.getInstance().getChangeListManager(vendor, version);
		List<ChangeCommand> cl = clm.getChangeList(command);
		ChangeCommandResult result = null;
		for (ChangeCommand c : cl) {
			result = c.execute(profile);
		}
		
		if (result.getReturnCode() == 0) { 
			params = parseDbcfgHadrParams((String) result.getResult());
		}
		return params;
	}
	
	
	/*
	 *  Parsing the hadr parameters from db config parameter  
	 */
	private HADRParams parseDbcfgHadrParams(String output) {

		// Labels are matched as substrings, in the order listed, on each line of the configuration
		// listing. The "Rollforward pending" line is stored as the database status.
		HADRParams params = new HADRParams();
		BufferedReader br = new BufferedReader(new StringReader(output));
		String line;
		try {
			line = br.readLine();
			while (line != null) {
				if (line.trim().startsWith("HADR database role")) { //$NON-NLS-1$
					params.setDbRole(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_LOCAL_HOST") !=-1) { //$NON-NLS-1$
					params.setLocalHost(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_LOCAL_SVC") !=-1) { //$NON-NLS-1$
					params.setLocalSvc(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_REMOTE_HOST") !=-1) { //$NON-NLS-1$
					params.setRemoteHost(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_REMOTE_SVC") !=-1) { //$NON-NLS-1$
					params.setRemoteSvc(getDbCfgValue(line.trim()));
				}else if (line.indexOf("HADR_REMOTE_INST") !=-1) { //$NON-NLS-1$
					params.setRemoteInst(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_TIMEOUT") !=-1) { //$NON-NLS-1$
					params.setTimeOut(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_SYNCMODE") !=-1) { //$NON-NLS-1$
					params.setSyncMode(getDbCfgValue(line.trim()));
				} else if (line.indexOf("HADR_PEER_WINDOW") !=-1) { //$NON-NLS-1$
					params.setPeerWindow(getDbCfgValue(line.trim()));
				} else if (line.indexOf("LOGSECOND") !=-1) { //$NON-NLS-1$
					params.setLogSecond(getDbCfgValue(line.trim()));
				} else if (line.indexOf("LOGARCHMETH1") !=-1) { //$NON-NLS-1$
					params.setLogArchMeth1(getDbCfgValue(line.trim()));
				} else if (line.indexOf("LOGARCHMETH2") !=-1) { //$NON-NLS-1$
					params.setLogArchMeth2(getDbCfgValue(line.trim()));
				} else if (line.indexOf("Rollforward pending") !=-1) { //$NON-NLS-1$
					params.setDbStatus(getDbCfgValue(line.trim()));				
				}								
				line = br.readLine();
			}
		} catch (IOException e) {

		}
		return params;
	}
	
	
	
	// Splits on every '=' and returns the trimmed second piece. For example, "HADR timeout value
	// (HADR_TIMEOUT) = 120" gives "120". A value that itself contains '=' is cut at that '=', and
	// a line without '=' gives "".
	private String getDbCfgValue(String cfg) {
		String[] tokens = cfg.trim().split("="); //$NON-NLS-1$
		if (tokens.length > 1){
			return tokens[1].trim();
		}
		return "";
	}
	
	 /*
	  * If value of logarchmeth1 or logarchmeth2 is set other then OFF than database is archive enabled
	  * else it is not enabled.
	 */ 
	public boolean isArchiveLogging() {
		// Uses the cached values unless both are blank.
		return isArchiveLogging(false);
	}
	
	// The database counts as archive-enabled unless both methods are exactly "OFF". For example,
	// blank cached values with no connection give "" and "", so the result is true. Values read
	// from the server are stored into the base Properties object that was fetched.
	public boolean isArchiveLogging(boolean alwaysQuery) {				
		boolean isArchive = false;
		String logarchmeth1 = "", logarchmeth2 = ""; //$NON-NLS-1$ //$NON-NLS-2$
		Properties props = null;		
		if (profile != null) { 
			props = profile.getBaseProperties();
			logarchmeth1 = props.getProperty("com.ibm.dbtools.cme.db.LogArchMeth1","");
			logarchmeth2 = props.getProperty("com.ibm.dbtools.cme.db.LogArchMeth2","");
			
			Connection conn = null;
			if(((logarchmeth1.isEmpty() && logarchmeth2.isEmpty()) || alwaysQuery)
					&& (conn = getConnection(true)) != null) {
				String query1  = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth1'"; //$NON-NLS-1$
				String query2 = "SELECT VALUE FROM SYSIBMADM.DBCFG WHERE NAME='logarchmeth2'"; //$NON-NLS-1$
				PreparedStatement stmt = null;
				try {
					stmt = conn.prepareStatement(query1);
					ResultSet rs = stmt.executeQuery();
					while (rs.next()) {
						logarchmeth1 = rs.getString(1);
					}
					if(logarchmeth1 != null) {
						props.setProperty("com.ibm.dbtools.cme.db.LogArchMeth1", logarchmeth1);
					}
					
					// The first statement is closed before the variable is reused; the finally
					// block closes the second one.
					stmt.close();
					stmt = conn.prepareStatement(query2);
					rs = stmt.executeQuery();
					while (rs.next()) {
						logarchmeth2= rs.getString(1);
					}
					if(logarchmeth2 != null) {
						props.setProperty("com.ibm.dbtools.cme.db.LogArchMeth2", logarchmeth2);
					}
				} catch (SQLException e) {
					e.printStackTrace();
				} finally {
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException e) {
							e.printStackTrace();
						}
					}
					// Released only in this branch, because getConnection is called only here.
					releaseConnection();
				}	
			}
				
			isArchive = (logarchmeth1.equals("OFF") && logarchmeth2.equals("OFF")) ? false : true;
			return isArchive;
		} else {
			return false;  // no connection profile
		}
	}
	
	
	public boolean isHadrSetup() {
		boolean ret = false;
		// Reads the provider properties, not the base properties used by isArchiveLogging.
		Properties properties = profile.getProperties(profile.getProviderId());
		// The value must be a Boolean object, because get is used instead of getProperty; the
		// string "true" gives false.
		if (properties.containsKey("com.ibm.dbtools.cme.db.hadr_setup")) { //$NON-NLS-1$
			Object o = properties.get("com.ibm.dbtools.cme.db.hadr_setup"); //$NON-NLS-1$
			if (o instanceof Boolean) {
				ret = (boolean) o;
			}
		}
		return ret;
	}
	
	/*
     * 
     * If all the selected objects: 
     * 1. belong to the same database, and 
     * 2. belong to the same instance 
     */
    public static boolean shouldEnable(ActionContext actionContext) {
        // Every selected object must resolve to the same profile instance as the first one;
        // references are compared, not names. Objects that resolve to no profile match each other.
        // An empty selection throws when the first element is read.
        List selObjs = (((IStructuredSelection) actionContext.getSelection())
    	.toList());        
		IConnectionProfile conn = getConnectionProfile(selObjs.get(0));
		for (int counter = 1; counter < selObjs.size(); counter++) {			
			IConnectionProfile iconnprof = getConnectionProfile(selObjs.get(counter));
			if (iconnprof != conn) {
				return false;
			}
		}
		return true;
	}
    
    // True only for two or more selected objects.
    public static boolean isMultipleSelection(ActionContext actionContext) {
        List selObjs = (((IStructuredSelection) actionContext.getSelection())
        	.toList());
        if (selObjs.size() > 1)
        	return true;    	
    	return false;
    }
    
    // return value of delimiters to check with default set
    public static ArrayList<String> getDelsToAvoid(String defaultForSetCombo, Combo avoidCombo1, 
    		String defaultForAvoidCombo1, Combo avoidCombo2, String defaultForAvoidCombo2) {    	
    	// Collects the values the combo being set must not offer, taken from the two other
    	// delimiter combos. A combo with real text, meaning neither empty nor the localized
    	// default entry, adds that text. If the text equals the default of the combo being set, it
    	// also adds that combo's first item. An empty or default combo adds its own default
    	// delimiter instead.
    	ArrayList<String> avoidDels = new ArrayList<String>();
    	
    	// check first avoid combo
    	if (!avoidCombo1.getText().isEmpty() && 
    			!avoidCombo1.getText().equals(IAManager.DB2LuwTableLoadFormatOptionsPage_default)) {
    		avoidDels.add(avoidCombo1.getText());
    		if (avoidCombo1.getText().equals(defaultForSetCombo)) {
    			avoidDels.add(avoidCombo1.getItem(0)); // default is always the first entry
    		}
    	} else {
    		avoidDels.add(defaultForAvoidCombo1);
    	}
    	
    	if (!avoidCombo2.getText().isEmpty() && 
    			!avoidCombo2.getText().equals(IAManager.DB2LuwTableLoadFormatOptionsPage_default)) {
    		avoidDels.add(avoidCombo2.getText());
    		if (avoidCombo2.getText().equals(defaultForSetCombo)) {
    			avoidDels.add(avoidCombo2.getItem(0));
    		}
    	} else {
    		avoidDels.add(defaultForAvoidCombo2);
    	}
    	
    	return avoidDels;
    }
    
    // refill the combo from the original list, leaving out the delimiters to avoid
    public static void avoidSameDelimiters(String[] originalDelList, Combo setCombo, ArrayList<String> avoidDels) {    	
        // The current text is saved before removeAll and restored after the rebuild, so the user's
        // entry is kept even if it is now one of the excluded values.
        String currentType = setCombo.getText();
        
    	setCombo.removeAll();
    	for (int index=0; index < originalDelList.length; index++) {
    		if (!avoidDels.contains(originalDelList[index])) {
    			setCombo.add(originalDelList[index]);
    		}
    	}
        setCombo.setText(currentType);
    }

}
