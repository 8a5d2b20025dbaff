/*
 * Static helpers for stored-routine tooling. They sort database product names into families: exact
 * "DB2", the 400-style names that Utility recognises, and all others; they also decide Java
 * support from the same names. Other helpers read DB2 catalog tables for build utilities,
 * collection ids, package ids and jar names, and turn an alias-style JDBC URL into a host:port URL
 * using the client's catalogued aliases. The alias list and the alias-to-host table are filled
 * lazily on first use and then kept for the whole process. getAliasInfo and convertToType4 read
 * the table, and getAliasesTable builds it from getInfoAliases. The catalog queries close their
 * own statements but leave the caller's Connection open, while the ConnectionInfo helpers borrow a
 * connection from ConService.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.icu.text.CollationKey;
import com.ibm.icu.text.Collator;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DbUtil {

	/**
	 * Cache of AliasObject entries sorted by name, filled on the first getInfoAliases call and
	 * never refreshed afterwards.
	 */
	protected static Vector _aliases;
	/**
	 * Maps each cached alias name to a three-element array holding host name, port and database
	 * name, in that order.
	 */
	protected static Hashtable _aliasesTable;
	/**
	 * Lazily loaded DB2 exception class; it stays null until a load succeeds.
	 */
	protected static Class db2Exception;
	/**
	 * Last stamp handed out by getNewShortName, shared by all threads under the class lock.
	 */
	private static long lastShortStamp = -1;
	
	public static String getNewShortName() {
		Calendar now = GregorianCalendar.getInstance ();
		// Milliseconds since local midnight, from 0 to 86,399,999; for example 00:00:01.000 gives
		// 1000, which is "RS" in base 36, so the name is "SRS".
		long stamp = ((now.get(Calendar.HOUR_OF_DAY) * 60L + now.get(Calendar.MINUTE)) * 60L
				+ now.get(Calendar.SECOND)) * 1000L + now.get(Calendar.MILLISECOND);
		// The class lock makes the compare-and-bump atomic, so two threads in the same millisecond
		// get different stamps. After midnight the clock value is smaller than the last stamp, so
		// numbering carries on from the last stamp instead of starting again.
		synchronized (DbUtil.class) {
			if (stamp <= lastShortStamp)
				stamp = lastShortStamp + 1;
			lastShortStamp = stamp;
		}
		StringBuffer sname = new StringBuffer (20);
		sname.append("S");
		sname.append(Long.toString(stamp, 36).toUpperCase());
		// The time of day in milliseconds is written in base 36, so the result is "S" plus at
		// most six characters, and a value is never handed out twice within this process.
		int len = Math.min(7,sname.length());
		return sname.toString().substring(0,len);
	}
	
	/**
	 * Both overloads return true whatever they are given.
	 */
	public static boolean isSqlSupported(String aDbName) {
		return true;
	}
	
	public static boolean isSqlSupported(Connection aCon) throws SQLException {
		return true;
	}

	public static boolean isJavaSupported(Connection aCon) throws SQLException {
		DatabaseMetaData dbmd = aCon.getMetaData();
		// Delegates to the String overload with the driver's product name, so the same exact-match
		// rules apply.
		return isJavaSupported(dbmd.getDatabaseProductName());	
	}

	public static boolean isJavaSupported(String aDbName) { 
		boolean isJavaSupport = true;
		// Java not supported for DB2 for OS390/zOS and DB2/400.
		if ("DB2".equals(aDbName) 
				|| "AS".equals(aDbName)
				 || "DB2/400 SQL".equals(aDbName)
				 || "DB2 UDB for AS/400".equals(aDbName)
					) {
			isJavaSupport = false;
		}
		else {
			// Only these exact names allow Java; any other name, including null, yields false.
			if ("DB2/NT".equals(aDbName)
					|| "DB2/Windows 95".equals(aDbName)
					|| "DB2/6000".equals(aDbName)
					|| "DB2/6000 PE".equals(aDbName)
					|| "DB2/HPUX".equals(aDbName)
					|| "DB2/SUN".equals(aDbName)
					|| "DB2/LINUX".equals(aDbName)
					|| "DB2/PTX".equals(aDbName)
					|| "DB2/2".equals(aDbName)) {
				isJavaSupport = true;
			}
			else
				isJavaSupport = false;
		}
		return isJavaSupport; 
	}
	
	/**
	 * Maps a product name to a family code: 1 for exact "DB2", 2 when Utility.is400 accepts it,
	 * otherwise 3; for example "DB2/NT" gives 3.
	 */
	public static int getDbName(String aDbName){
		// UNO
		int nameEnum = 3; 
		if (is390(aDbName))
			// OS390 or zOS
			nameEnum = 1;
		else if (Utility.is400(aDbName))
			nameEnum = 2;
		return nameEnum;
	}
	
	/*
	 * Utility routine, will be used in determining the platform and the way the code generation should proceed.
	 * Example: Java stored procedure - with 390 cheat or without.
	 */	
	public static boolean is390(String aName) {
		// Only the exact string "DB2" counts, so "DB2/NT" or "db2" returns false.
		return "DB2".equals(aName);
	}

	
	public static boolean is390ProcInstalled(Connection conn) { 
		int count = 0;
		Statement stmt = null;
		// Counts catalog rows for the routine named DSNTJSPP; a nonzero count means it is
		// installed.
		String sql = "SELECT COUNT(*) FROM SYSIBM.SYSROUTINES WHERE NAME = 'DSNTJSPP'"; 
		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(sql);
			if( rs.next()){
				count = rs.getInt(1);
			}
			rs.close();
			stmt.close();
			if (count !=0 ){
				return true;
			}else{
				return false;
			}
		} catch (SQLException e) {
			// Any SQLException from creating or running the query is reported as not installed,
			// not thrown.
			return false;
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
		}
	}
	
	public static boolean isUNO(String aName) {
		// True for every name that is in neither the 400-style nor the exact-"DB2" family.
		if (!Utility.is400(aName) && !is390(aName)) 
			return true;
		else
			return false;
	}
	
	public static void dropDB2Package(Connection aCon, String droppkgname) throws SQLException {
		// A null or empty name does nothing. Otherwise the name goes into the statement text
		// unchanged, so it must already be valid SQL, including any quoting.
		if (droppkgname == null || droppkgname.length() == 0)
		 	return;
		Statement dropPkgStmt = null;
		try {
			dropPkgStmt = aCon.createStatement();
			if (dropPkgStmt != null) {
				dropPkgStmt.executeUpdate("DROP PACKAGE " + droppkgname);
			}
		}
		finally {
			if (dropPkgStmt != null) 
				dropPkgStmt.close();
		}
	}												 

	public static Vector getInfoAliases() {
		// Once set, the cache is returned even if it is empty, so aliases catalogued later are not
		// seen by this process.
		if (_aliases != null)
			return _aliases;

		Vector theVector = new Vector();
		int count = ClientUtil.getAliasCount();
		if (count > 0) {
			String alias[] = new String[count];	
			String cmt[] = new String[count];
			ClientUtil.getAliases(alias, cmt);
			for(int x = 0; x < count; x++) {
				theVector.addElement(new AliasObject(alias[x], cmt[x]));	
			}
		}

		if( theVector.size() == 0)
			_aliases = theVector;
		else
			_aliases = sortVector(theVector);
		return _aliases;
	}
	
	public static Vector getInfoDbAliases() {
		Vector theVector = new Vector();
		int count = ClientUtil.getAliasCount();
		// Unlike getInfoAliases this result is not cached. A count of zero gives zero-length
		// arrays and a negative count skips the lookup, and in both cases the method returns null
		// rather than an empty Vector.
		if (count > -1){
			String alias[] = new String[count];	
			String cmt[] = new String[count];	
			ClientUtil.getAliases(alias, cmt);
			
			String hostname[] = new String[count];		
			String port[] = new String[count];
			String dbname[] = new String[count];			
			ClientUtil.getHostInfo(alias, hostname, port, dbname);		
					
			for(int x = 0; x < count; x++) {
				theVector.addElement(new DbAliasObject(alias[x], cmt[x], hostname[x], port[x], dbname[x]));	
			}
		}
		if( theVector.size() == 0)
			theVector = null;
		else
			theVector = sortVector(theVector);
			
		return theVector;
	}

	public static Hashtable getAliasesTable(){
		// The table is keyed by exactly the names in the cached alias vector, and host information
		// is fetched for all of them in one ClientUtil call.
		Vector aliasvector = getInfoAliases();
		
		if (_aliasesTable == null) {
			// for aliases on client
			_aliasesTable = new Hashtable(19);
			
			int size = aliasvector.size();
	        if (size > 0) {			
	        	String aliasenames[] = new String[size];
			
	        	for(int i=0; i<size; i++){
	        		aliasenames[i] = ((AliasObject)aliasvector.get(i)).name();	
	        	}
			
	        	String hostnames[] = new String[size];		
	        	String ports[] = new String[size];
	        	String dbnames[] = new String[size];			
	        	ClientUtil.getHostInfo(aliasenames, hostnames, ports, dbnames);				
			
	        	for(int i=0; i<size; i++){
	        		final String info[] = {hostnames[i], ports[i], dbnames[i]};
	        		_aliasesTable.put(aliasenames[i], info);	
	        	}	
	        }		
		}
		return _aliasesTable;
	}
	
	public static int getAliasInfo(String alias, String hostname[], String port[], String dbname[]){
		Hashtable aliasesTable = getAliasesTable();
		// The alias is upper-cased before the lookup, so it matches only keys stored in upper
		// case. When nothing matches, the caller's arrays are left untouched, and the return value
		// is 0 either way.
		final String info[] = (String[]) aliasesTable.get(alias.toUpperCase());
		if (info != null) {
			hostname[0] = info[0];
			port[0] = info[1];
			dbname[0] = info[2];
		}
		return 0;
	}

	/**
	 * Rank sort by locale collation. For each element it counts how many names compare less than
	 * or equal to its own, itself included, and places the element at that rank minus one.
	 * Example: for "b", "a", "c", the name "b" counts "a" and itself, giving rank 2, so index 0
	 * goes to slot 1 and the result is "a", "b", "c". Collation keys are rebuilt inside the inner
	 * loop, so the cost grows with the square of the count.
	 */
	protected static Vector sortVector(Vector v) {
		int count = v.size();

		// If the vector is too small
		// then sorting considered unnecessary.
		if( count <2)
			return v;

		int[] ind = new int[count];
		int h = 0;
		Collator myCollator = Collator.getInstance();
		for(int i=0; i<count; i++) {
			h=0;
			CollationKey ikey = myCollator.getCollationKey(((AliasObject)v.elementAt(i)).name());
			for( int j=0; j<count; j++) {
				CollationKey jkey = myCollator.getCollationKey(((AliasObject)v.elementAt(j)).name());
				if( ikey.compareTo(jkey) > 0)
					++h;
				if( ikey.compareTo(jkey) == 0)
					++h;
			}			
			ind[h-1] = i;
		}

		Vector retv = new Vector(count);
		for(int i=0; i<count; i++)
			retv.addElement(v.elementAt(ind[i]));

		return retv;
	}

	public static Vector getBuildUtilityNames(Connection conn, int dbversion) throws SQLException {
		Statement queryStmt = null;
		ResultSet rs = null;
			boolean isDefaultBuildUtilityAdded = false;
			String defaultBuildUtility = null;
			// The default build utility comes from preferences as schema.name, or as the name
			// alone when the schema is empty; with no name there is no default.
			String defaultBuildSchema = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_SCHEMA");
			String defaultBuildName = RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BUILD_UTILITY_NAME");
			if ((defaultBuildName != null) && (defaultBuildName.length() > 0)) {
				if ((defaultBuildSchema != null) && (defaultBuildSchema.length() > 0)) {
				    defaultBuildUtility = defaultBuildSchema + "." + defaultBuildName;	
				}
				else {
					defaultBuildUtility = defaultBuildName;
				}
			}
		try {
			queryStmt = conn.createStatement();
			// Catalogs before version 7 keep build options in SYSPSMOPTS; later ones use
			// SYSROUTINES_OPTS.
			if (dbversion < 7) {
				rs = queryStmt.executeQuery("select distinct buildschema, buildname from sysibm.syspsmopts");
			} else {
				rs = queryStmt.executeQuery("select distinct buildschema, buildname from sysibm.sysroutines_opts");
			}
			Vector buildNames = new Vector(5);
			String buildUtility = null;
			while (rs.next()) {
				String bs = rs.getString(1).trim();
				String bn = rs.getString(2).trim();
				
			    // A blank schema leaves just the name; otherwise the entry is schema.name.
			    if( bs.length() == 0){
					buildUtility = bn;
				}
				else{
				    buildUtility = bs + "." + bn;
			  	}
				buildNames.addElement(buildUtility);
				// The comparison ignores case, and it is always false while there is no default,
				// since equalsIgnoreCase(null) returns false.
				if (buildUtility.equalsIgnoreCase(defaultBuildUtility)) {
					isDefaultBuildUtilityAdded = true;
				}

			}
			// The preference default is added at the end when the catalog lacks it. Example: rows
			// (SYSPROC, DSNTPSMP) with a preferred name MYBLD and no schema give SYSPROC.DSNTPSMP,
			// then MYBLD.
			if (!isDefaultBuildUtilityAdded && defaultBuildUtility != null){
				buildNames.addElement(defaultBuildUtility);
			}
				
			// The fixed fallback is used only when neither the catalog nor the preferences gave a
			// name.
			if (buildNames.isEmpty())
				buildNames.addElement("SYSPROC.DSNTPSMP");
			
			return buildNames;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}

	public static Vector getJavaBuildUtilityNames(Connection conn) throws SQLException {
		Statement queryStmt = null;
		ResultSet rs = null;
		try {
			queryStmt = conn.createStatement();
			// Lists every schema that holds a routine named DSNTJSPP, joined the same way as the
			// SQL build utilities, with SYSPROC.DSNTJSPP as the fallback.
			rs = queryStmt.executeQuery("select schema, name from sysibm.sysroutines where name = 'DSNTJSPP'");
			Vector buildNames = new Vector(5);
			while (rs.next()) {
				String bs = rs.getString(1).trim();
				String bn = rs.getString(2).trim();
				if( bs.length() == 0){
					buildNames.addElement(bn);
				}
				else{
				    buildNames.addElement(bs+"."+bn);
				}
			}
			if (buildNames.isEmpty())
				buildNames.addElement("SYSPROC.DSNTJSPP");

			return buildNames;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}

	public static Vector getCollids (Connection conn) throws SQLException {
		Statement queryStmt = null;
		ResultSet rs = null;
		try {
			queryStmt = conn.createStatement();
			rs = queryStmt.executeQuery("select distinct collid from sysibm.syspackage");
			Vector names = new Vector(10);
			while (rs.next()) {
				String cn = rs.getString(1).trim();
				// Collection ids are trimmed, and ids that end up blank are left out.
				if( cn.length() != 0)
					names.addElement(cn);
			}
			return names;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}
    
    public static Vector getAllCollidsForThisPackage (Connection conn, String pkgId) throws SQLException {
        PreparedStatement queryStmt = null;
        ResultSet rs = null;
        try {
            queryStmt = conn.prepareStatement("select distinct collid from sysibm.syspackage where name like ?");
            // The trailing % makes this a prefix match, and any % or _ inside pkgId also acts as a
            // wildcard.
            queryStmt.setString(1, pkgId + "%");
            rs = queryStmt.executeQuery();
            Vector names = new Vector(10);
            while (rs.next()) {
                String cn = rs.getString(1).trim();
                if( cn.length() != 0)
                    names.addElement(cn);
            }
            return names;
        }
        finally {
            if (queryStmt != null)
                queryStmt.close();
        }
    }

	public static Vector getCollidsExcept (Connection conn, String currCollid) throws SQLException {
		Statement queryStmt = null;
		ResultSet rs = null;
		try {
			queryStmt = conn.createStatement();
			rs = queryStmt.executeQuery("select distinct collid from sysibm.syspackage");
			Vector names = new Vector(10);
			while (rs.next()) {
				String cn = rs.getString(1).trim();
				if( cn.length() != 0)
					if (!cn.equals(currCollid))
				names.addElement(cn);
			}
			return names;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}
	
    public static String getPkgId (Connection conn, String myRtn) throws SQLException {
        PreparedStatement queryStmt = null;
        ResultSet rs = null;
        try {
            queryStmt = conn.prepareStatement("select external_name from sysibm.sysroutines where name like ?");
            // Prefix match on the routine name, so several routines can match; the loop keeps the
            // last non-blank external name, and the result is "" when none is found.
            queryStmt.setString(1, myRtn + "%");
            rs = queryStmt.executeQuery();
            String externalName = "";
            while (rs.next()) {
                String cn = rs.getString(1).trim();
                if( cn.length() != 0)
                    externalName = cn;
            }
            return externalName;
        }
        finally {
            if (queryStmt != null)
                queryStmt.close();
        }
    }

	public static Vector getJarNames(Connection conn, String schema) throws SQLException {
		// we don't accept double quotes in the schema name.
		
		if (schema.charAt(0)=='\"') {
			if (schema.charAt(1)=='\"')
				schema = "";
			else
				schema = schema.substring(1, schema.length()-1);
		}
		PreparedStatement queryStmt = null;
		ResultSet rs = null;
		try {
			queryStmt = conn.prepareStatement("SELECT SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSFILES.FILENAME " +
					"FROM SYS.SYSFILES, SYS.SYSSCHEMAS " +
					"WHERE SYS.SYSSCHEMAS.SCHEMAID = SYS.SYSFILES.SCHEMAID  AND " +
					"SYS.SYSSCHEMAS.SCHEMANAME = ?");
			queryStmt.setString(1, schema);
			rs = queryStmt.executeQuery();
			Vector names = new Vector(10);
					
			while (rs.next()) {
				String dbschema = rs.getString(1).trim();
				String name = rs.getString(2).trim();
				// Only the file name is kept, wrapped in double quotes; rows with a blank schema
				// or name are skipped.
				if( dbschema.length() != 0 && name.length() != 0)
					names.addElement("\"" + name + "\"");
			}
			return names;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}

	/**
		Return a quoted List of all the jar file names in the database.
	*/			
	public static Vector getJarNames(ConnectionInfo conInfo) throws SQLException 
	{			
		if (conInfo != null) { 		
	   		// A null ConnectionInfo yields null instead of a list.
	   		return getJarNames(conInfo.getConnectionProfile());	   		
		}
		else 
			return null; 
	}
	
	/**
		Return a quoted List of all the jar file names in the database.
	*/			
	public static Vector getJarNames(IConnectionProfile profile) throws SQLException 
	{			
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile, true);
		if (conInfo == null) 
			return null; 
		
		// The shared connection is only borrowed here: the finally block closes the statement but
		// not the connection.
		Connection conn = conInfo.getSharedConnection();
		Statement queryStmt = null;
		ResultSet rs = null;
		try {
			String		querySQL;
			StringBuffer buf = new StringBuffer(120);

			// The query depends on what the connection supports: with MJS support it reads
			// SYSIBM.SYSJAROBJECTS; otherwise it reads SYS.SYSFILES and skips schemas starting
			// with SYS. Both sort by schema and then by name.
			if (com.ibm.datatools.common.util.Utility.isMJSSupported(conInfo))
			{
				buf.append("select jarschema, jar_id from ");
				buf.append("sysibm.sysjarobjects ");
				buf.append("order by sysibm.sysjarobjects.jarschema, sysibm.sysjarobjects.jar_id");
				querySQL = buf.toString();
			}
			else
			{
				buf.append("SELECT SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSFILES.FILENAME ");
				buf.append("FROM SYS.SYSFILES, SYS.SYSSCHEMAS ");
				buf.append("WHERE SYS.SYSSCHEMAS.SCHEMAID = SYS.SYSFILES.SCHEMAID  AND ");
				buf.append("SYS.SYSSCHEMAS.SCHEMANAME NOT LIKE 'SYS%' ");
				buf.append("ORDER BY SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSFILES.FILENAME");
				querySQL = buf.toString();
			}
									
			queryStmt = conn.createStatement();
			rs = queryStmt.executeQuery(querySQL);

			Vector names = new Vector(10);
			StringBuffer sb = new StringBuffer(); 
			
			while (rs.next()) {
				String dbschema = rs.getString(1).trim();
				String name = rs.getString(2).trim();
				if( dbschema.length() != 0 && name.length() != 0) {
					// Each entry is schema.name, with both parts formatted for this connection by
					// SQLIdentifier; the buffer is cleared after each row so it can be reused.
					sb.append(SQLIdentifier.toSQLFormat(dbschema,conInfo)).append('.').append(SQLIdentifier.toSQLFormat(name, conInfo));
					
					names.addElement(sb.toString());
					sb.delete(0, sb.length());
				}
			}
			return names;
		}
		finally {
			if (queryStmt != null)
				queryStmt.close();
		}
	}


	// test if the connection is good and alive.
	
	public static boolean testConnection(ConnectionInfo conInfo) throws SQLException, Exception {
		Connection con = null;
		// Any failure comes out as an exception, so the method returns true or throws and never
		// returns false.
		con = ConService.holdTempConnection(conInfo);
		con.close();
		return true;
	}
	
	public static void getNameAndVersion(ConnectionInfo conInfo, String[] theString)
	throws Exception {
		// The caller's array needs at least two slots, for product name and then version; a null
		// ConnectionInfo leaves it unchanged.
		if( conInfo != null){
			theString[0] = ConService.getDatabaseProductName(conInfo);
			theString[1] = ConService.getDatabaseProductVersion(conInfo);		
		}
		return;
	}
	
	public static boolean isWindows(String aProductName){
		if (aProductName == null) return false;
		// Plain substring test on the upper-cased name, so "DB2/NT" and "DB2/Windows 95" match and
		// "DB2/LINUX" does not.
		final String name = aProductName.toUpperCase();
		int index = -1;
		index = name.indexOf("NT");
		if (index != -1) return true;
		index = name.indexOf("WINDOWS");
		if (index != -1) return true;
        
		return false;		
	}
	
	
	
	public static boolean isWindows(Database aDatabase) {
		if (aDatabase == null) return false;
		final String productName = aDatabase.getVendor();
		return isWindows(productName);
	}
	
	public static String getCurrentSchema(ConnectionInfo conInfo) throws SQLException, Exception {
		Connection con = ConService.holdSharedConnection(conInfo);
		DatabaseService dbsvc = ServiceFactory.createDatabaseService(conInfo, con);
		String schema = null;
		try {
			schema = dbsvc.getCurrentSchema();
		}
		catch (SQLException se) {
			// ConService looks at the failure for this connection before the original exception is
			// rethrown, and the finally block still releases the connection.
			ConService.checkException(se, conInfo, con);
			throw se;			
		}
		finally {
			ConService.releaseConnection( conInfo, con);
		}

		return schema;
	}
	
	public static Vector getSchemas(ConnectionInfo conInfo) throws SQLException, Exception {
		Connection con = ConService.holdSharedConnection(conInfo);
		Vector vec;
		try {
			DatabaseService dbsvc = ServiceFactory.createDatabaseService(conInfo, con);
			vec = dbsvc.getSchemas();
		}
		finally {
			// The connection is returned to ConService even when the service call throws.
			ConService.releaseConnection( conInfo, con);
		}
		return vec;
	}

	public static boolean isDB64bit(String dbms){
		// Any "64" anywhere in the name counts as 64-bit; a null name throws NullPointerException.
		if ((dbms.indexOf("64")) > -1)
			return true;
		else
			return false;
	}
	
	public static boolean isDB64bit(Database dbCon){
	    String productName = null;
	    productName = dbCon.getVendor();
	    return isDB64bit(productName);
	}
	
	public static Class getDB2ExceptionClass() {
		
		if (db2Exception == null) {
			final String db2Path = ClientUtil.getDB2Path();
			final URL[] db2URL = new URL[1];
			try {
				// The class is loaded from db2java.zip in the java folder under the DB2 client
				// path. If loading fails, the trace is printed and the field stays null, so the
				// next call tries again.
				db2URL[0] = new URL("file:///" + db2Path + File.separator + "java" + File.separator + "db2java.zip" );
				URLClassLoader ldr = new URLClassLoader(db2URL);
			 	db2Exception = ldr.loadClass("COM.ibm.db2.jdbc.DB2Exception");
			}
			catch (Exception cnfe) {
		  		cnfe.printStackTrace();
	        }
		}
	
		return db2Exception;			
	}

	public static int getLineNumber(Exception e) {
		int lineNumber = 0;
	    Class c = e.getClass();
		String name = c.getName();
		// Only these two exact class names are examined. Their getLineNumber method is called
		// reflectively with no arguments, and any failure or non-Integer result leaves 0.
		if ( "COM.ibm.db2.jdbc.DB2Exception".equals(name) || "COM.ibm.db2.jdbc.app.DB2Warning".equals(name)) {
			try {
				final Method m = c.getMethod("getLineNumber", null);
				if (m != null) {
					Object obj = m.invoke(e, null);
					if (obj instanceof Integer)
					lineNumber = ((Integer)obj).intValue();
				}
			}
			catch (Exception e1) {
				// just eat it
			}
		}
		return lineNumber;
	}
	
	/**
	 * Convert url string to Type 4 example: jdbc:db2:alias => jdbc:db2://localhost:50000/SAMPLE
	 */
	public static String convertToType4(String url){
		StringBuffer type4 = new StringBuffer(60);
		// The URL is split on colons and only the first three tokens are used, so anything after a
		// third colon is dropped. With fewer than three tokens the result is just the joined
		// prefix, for example "jdbc" gives "jdbc:".
		StringTokenizer tk = new StringTokenizer(url, ":");
		String alias;
		if (tk.hasMoreTokens()){
			type4.append(tk.nextToken()).append(":");
		    if (tk.hasMoreTokens()){
		    	type4.append(tk.nextToken()).append(":");
		        if (tk.hasMoreTokens()){
		            alias = tk.nextToken();
		            if (alias.startsWith("//")){ // already type 4, return what it was
		            	return url;
		            }
		            String hostname[] = new String[1];
					String port[] = new String[1];
					String dbname[] = new String[1];
					getAliasInfo(alias, hostname, port, dbname);
					String hn = "";
			        String pn = "";
			        String dn = "";
					if (hostname[0] != null) hn = hostname[0].trim();
					if (port[0] != null) pn = port[0].trim();
					if (dbname[0] != null) dn = dbname[0].trim();
					type4.append("//").append(hn).append(":");
			        type4.append(pn).append("/").append(dn);
		        }
		    }
		}
		return type4.toString();

	}

}
