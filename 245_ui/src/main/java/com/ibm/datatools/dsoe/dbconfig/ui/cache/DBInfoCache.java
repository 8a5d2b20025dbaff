/*
 * Works out, for one database connection, which tool components are usable: whether their packages
 * are bound and whether their explain, statement-cache, workload and statistics-profile tables
 * exist in the right format. It also records the database version and CM mode, and keeps these
 * results in an XML file named after the connection's alias. getComponentStatus is the entry
 * point. It reads the file when the file holds at least 16 entries; otherwise it queries the
 * database through getPackageStatus, getExplainStatus, getWorkloadTableStatus and SATableManager,
 * then rewrites the file with writeToXML. The methods share static state: connection info,
 * qualifiers, version, isCM, basicBound and the entry map. Because of that, the version-dependent
 * checks only see the version and CM mode set by an earlier database pass of getComponentStatus.
 * loadXML, getElementsCount and updateStatus parse the same file with a DOM parser.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.cache;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.TableStatus;
import com.ibm.datatools.dsoe.common.admin.TableStatusType;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

@SuppressWarnings({ "rawtypes", "unchecked", "deprecation" })
public class DBInfoCache {

	// logging/tracing variables
	private static final String className = DBInfoCache.class.getName();

	// Directory that holds every cache file; getComponentStatus and getFileName both build their
	// file names by appending to it.
	protected static String FILE_PATH = DSOEConstants.CONFIG_PATH
			+ File.separator;

	// Path of the cache file most recently chosen by getComponentStatus; the later writeToXML
	// calls in that method write to this path.
	protected static String file;

	// Static map from cache entry key to that entry's properties. Keys include package IDs plus
	// PACKAGE_SUFFIX, "EXPLAIN-" plus a qualifier, workload group IDs, SA, DBVERSION and CMMODE.
	// It is cleared only when getComponentStatus queries the database, so between calls it still
	// holds the last database results.
	private static Map<String, Properties> propsMap = new HashMap();

	// Set only by the one-argument constructor; every static method takes its own Connection
	// parameter, which shadows this field.
	static Connection conn;

	// Static scratch properties; getComponentStatus clears it before a database pass, and
	// getExplainTableStatus adds "Error Tables" or "Migrate Tables" lists to it.
	private static Properties props = new Properties();

	// Cleared by getComponentStatus before the explain checks; the methods that take lists named
	// migrated or errorFormat shadow this field with their own parameters.
	private static List<String> migrated = new ArrayList();

	private static List<String> errorFormat = new ArrayList();

	// The list that getComponentStatus returns. The same instance is cleared and refilled on each
	// call, so a caller that keeps an earlier result sees its contents change.
	private static List<DBObjectStatus> componentList = new ArrayList<DBObjectStatus>();

	// Connection info resolved most recently; getComponentStatus, getPackageStatus,
	// writeToXML(Connection) and loadXML(Connection) each overwrite it.
	private static ConnectionInfo coninfo;

	// Upper-cased user ID of the connection profile; it names whose explain and statement-cache
	// tables are checked and forms the suffix of the "EXPLAIN-" cache key.
	private static String qualifier;

	// Qualifier whose explain status is reported: the SQLID passed to getComponentStatus, or the
	// profile user ID when none is given.
	private static String expQualifier;

	// Becomes true once an EXPLAIN entry for expQualifier is found in the file or computed. It
	// stops getComponentStatus from checking that qualifier a second time at the end of the call.
	private static Boolean expQualifierFound = false;

	// Major database version from SubsystemUtil.getVersion; it is set only when getComponentStatus
	// queries the database and stays 0 before that.
	private static int version;

	// CM mode flag; null until getComponentStatus first queries the database. It is read only when
	// version is exactly 8, or in the version-9 monitor check.
	private static Boolean isCM;

	// Credentials from the connection profile; element 0 is the user ID used as qualifier.
	static String[] uidpwd = null;
	static IConnectionProfile profile = null;

	Boolean cache = false;

	// Property names stored inside each cache entry. writeToXML writes them as NAME elements and
	// loadXML reads them back as Properties keys.
	public static final String DETAIL = "detail";

	public static final String OBJ_TYPE = "ObjectType";

	public static final String DBOBJ_STATUS_TYPE = "DBObjectStatusType";

	public static final String COMPONENTID = "componentID";

	// Component IDs. They are the requested componentID values and the prefix of each cache key,
	// such as "WCC" or "EXPLAIN-USER1".
	public static final String COMPONENT_SERVICE_CENTER = "SC";

	public static final String COMPONENT_DESIGN_CENTER = "DC";

	public static final String COMPONENT_BASIC = "BASIC";

	public static final String COMPONENT_SA = "SA";

	public static final String COMPONENT_QUERY_ANNOTATION = "QF";

	public static final String COMPONENT_QUERY_ADVISOR = "QA";

	public static final String COMPONENT_ACCESS_PATH_COMPARE = "APC";

	public static final String COMPONENT_WCC = "WCC";

	public static final String COMPONENT_WCC_SP = "WCC_SP";

	public static final String COMPONENT_WSA = "WSA";

	public static final String COMPONENT_WIA = "WIA";

	public static final String COMPONENT_WAQT = "WAQT";

	public static final String COMPONENT_MONITOR = "MONITOR";

	public static final String COMPONENT_SERVICE_SQL = "SS";

	public static final String COMPONENT_VISUAL_PLAN_HINT = "VPH";

	public static final String COMPONENT_QUER_INDEX_ADVISOR = "QIA";

	public static final String COMPONENT_WQA = "WQA";

	public static final String STATEMENT_CACHE = "STMT_CACHE";

	public static final String COMPONENT_EXPLAIN = "EXPLAIN";

	public static final String DEFAULT_SQLID = "defaultSQLID";

	public static final String SQLID = "SQLID";

	public static final String CONN_INFO = "CONN_INFO";

	// Doubles as a cache entry key and as a component ID a caller can request to get the version
	// entry back.
	public static String DB_VERSION = "DBVERSION";

	public static String DB_MODE = "CMMODE";

	// Set to true by getPackageStatus whenever the BASIC package is bound. getComponentStatus
	// reads it to decide whether any table checks run.
	private static Boolean basicBound = false;

	public DBInfoCache() {

	}

	// Stores the connection in the static conn field, so every instance and the class share the
	// last one passed in.
	public DBInfoCache(Connection connection) {
		conn = connection;
	}

	// Returns the non-CORRECT statuses relevant to componentID, plus DBVERSION or CMMODE entries
	// when those are requested and apply. For BASIC, QF, SA, QA and QIA it also appends a
	// non-correct explain status. It returns null for a null connection or an LUW database. The
	// answer comes from the cache file when that file has a matching entry or a BASIC entry;
	// otherwise the method queries the database and rewrites the file. The list returned is the
	// shared componentList.
	public static List<DBObjectStatus> getComponentStatus(String componentID,
			Connection conn, String expSQLID)
			throws ConnectionFailException, OSCSQLException, DSOEException,
			Exception {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "getComponentStatus");
		}

		if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
			DBCUIUtil.traceOnly(className, "getComponentStatus",
					"Checking of status of Component: " + componentID);
		}

		// A null connection gives null, not an empty list, before any static state or file is
		// touched.
		if (conn == null) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"Returning NULL as the connection is null. maybe TUTORIAL");
			}
			return null;
		}

		coninfo = ConnectionFactory.getConnectionInfo(conn);
		profile = coninfo.getConnectionProfile();
		String dbalias = coninfo.getName();

		uidpwd = ConnectionProfileUtility.getUidPwd(profile);

		// qualifier is the user ID of the connection profile
		qualifier = uidpwd[0].toUpperCase();

		// The explain check targets the given SQLID when present. For example, SQLID "ADMIN" with
		// user "user1" checks both "USER1" and "ADMIN" explain tables.
		if (expSQLID != null) {
			expQualifier = expSQLID;
		} else {
			expQualifier = qualifier;
		}

		// Reset on every call so a match found by an earlier call does not suppress this call's
		// final explain check.
		expQualifierFound = false;
		// LUW connections are not handled and get null, even though qualifier and expQualifier
		// have already been updated.
		Boolean isLUW = DBConUtil.isUNO(coninfo);
		if (isLUW) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"Returning NULL as the connection is LUW");
			}
			return null;
		}
		String name = componentID;

		// The shared result list is emptied so entries from the previous call do not leak into
		// this one.
		if (componentList == null) {
			new ArrayList<DBObjectStatus>();
		} else if (!componentList.isEmpty()) {
			componentList.clear();
		}

		File statusFile = null;

		try {
			// The alias is sanitized for the file name here, in the same way as in getFileName.
			String dbAliasName = FileUtility.replaceInvalidFilenameChars(dbalias);
			// The name is the config path plus the sanitised alias plus "-DBCache.xml", matching
			// what getFileName returns for the same alias.
			file = FILE_PATH + dbAliasName + "-DBCache.xml";//$NON-NLS-1$

			statusFile = new File(file);
		} catch (Exception e) {
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"Failed to create DBCache file with name  "+file + e.getMessage());
			}
		}
		if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
			DBCUIUtil.traceOnly(className, "getComponentStatus",
					"Status xml file at:" + file);

		}

		// A failure to create the configuration directory is traced and rethrown, so the caller
		// sees it before any database work starts.
		File directory = new File(FILE_PATH);
		if (!directory.exists()) {
			try {
				directory.mkdirs();
			} catch (Exception e) {
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.traceOnly(className, "getComponentStatus",
							"Failed to create configuration directory.");
				}
				throw e;
			}
		}
		// a cache file with fewer than 16 entries is stale and gets rebuilt
		if (statusFile != null && statusFile.exists()) {
			// getElementsCount returns 0 when the file cannot be parsed, so an unreadable file is
			// also deleted. The database pass writes one entry for each of the 11 packages plus at
			// most DBVERSION and CMMODE before the table checks. A file left with only those 13 or
			// fewer entries is therefore rebuilt on the next call.
			int getElements = getElementsCount(file);
			if (getElements < 16) {
				statusFile.delete();
			}
		}

		// Stays false unless the file holds an entry for the requested component or for BASIC;
		// only then is the database query skipped.
		Boolean compFound = false;
		DBObjectStatus expStatus = new DBObjectStatus();

		if (statusFile != null && statusFile.exists()) {

			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"Status XML file exists.");
			}

			// These locals shadow the static propsMap and props, so reading the file leaves the
			// static map untouched.
			Map<String, Properties> propsMap = DBInfoCache.loadXML(file);
			Set<String> keySet = propsMap.keySet();
			Properties props = null;

			for (String key : keySet) {
				// The key prefix is the text before the first "-". A file entry whose prefix is
				// BASIC counts as a match for every requested component, and all such matches that
				// are not CORRECT are added to the result.
				if (getKey(key).equals(name) || getKey(key).equals("BASIC")) {
					compFound = true;
					props = (Properties) propsMap.get(key);

					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.traceOnly(className, "getComponentStatus",
								"Component found in status file.");
					}

					DBObjectStatusType objStatus = getStatusType((String) props
							.get(DBOBJ_STATUS_TYPE));
					if (objStatus != DBObjectStatusType.CORRECT) {
						DBObjectType objType = getObjectType((String) props
								.get(OBJ_TYPE));
						List detail = getDetail((String) props.get(DETAIL));

						DBObjectStatus compStatus = new DBObjectStatus();
						compStatus.componentID = getKey(key);
						compStatus.detail = detail;
						compStatus.objectType = objType;
						compStatus.objectStatusType = objStatus;
						componentList.add(compStatus);
					}

				} else if (getKey(key).equals(COMPONENT_EXPLAIN)) {
					props = (Properties) propsMap.get(key);
					DBObjectStatusType objStatus = getStatusType((String) props
							.get(DBOBJ_STATUS_TYPE));

					if (objStatus != DBObjectStatusType.CORRECT) {
						DBObjectType objType = getObjectType((String) props
								.get(OBJ_TYPE));
						List detail = getDetail((String) props.get(DETAIL));

						if (expQualifier != null
								&& getKeySuffix(key).equals(expQualifier)) {
							expStatus = new DBObjectStatus();
							expStatus.componentID = getKey(key);
							expStatus.detail = detail;
							expStatus.objectType = objType;
							expStatus.objectStatusType = objStatus;
							expQualifierFound = true;
						}
					} else {						
						if (expQualifier != null
								&& getKeySuffix(key).equals(expQualifier)) {
							expQualifierFound = true;
						}
					}
				}
				   //load DBVERSION here if cached in file
				else
					if(key.equals(DB_VERSION)&& getKey(key).equals(name)){
					 props = (Properties) propsMap.get(key);
					 List detail = getDetail((String) props.get(DETAIL));
					 DBObjectStatus compStatus = new DBObjectStatus();
					 compStatus.componentID = key;
					 compStatus.detail = detail;
					 compStatus.objectType = DBObjectType.DBVERSION;
					 compStatus.objectStatusType = DBObjectStatusType.UNKNOWN;
					 componentList.add(compStatus);
				} //load CMMODE here if cached in file
				  else if(key.equals(DB_MODE)&& getKey(key).equals(name)){
					  DBObjectStatus compStatus = new DBObjectStatus();
					  compStatus = new DBObjectStatus();
					  compStatus.componentID = key;
					  compStatus.objectType = DBObjectType.CMMODE;
					  compStatus.objectStatusType = DBObjectStatusType.UNKNOWN;
					  compStatus.detail = new ArrayList();
					  componentList.add(compStatus);				      
				}
			}
		}

		// Database pass: the version, CM mode, package and table statuses are all recomputed and
		// written to the file, whatever component was requested.
		if (!compFound) { // check status.

			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"Component status not found in file, so retrieving from database.");
			}
			// The version query runs on a separate connection built from the same connection info;
			// the later checks use the caller's connection.
			String ver = TableManager.getDBVersion(ConnectionFactory
					.buildConnection(coninfo));
			version = SubsystemUtil.getVersion(ver);

			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"DBVersion:" + version);
			}
			isCM = SubsystemUtil.isCM(ver);

			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus", "isCM:"
						+ isCM);
			}

			DBObjectStatus compStatus = new DBObjectStatus();

			// The static map and scratch properties are emptied so the file written below holds
			// only results from this pass.
			if (!propsMap.isEmpty()) {
				propsMap.clear();
			}

			if (!props.isEmpty()) {
				props.clear();
			}

			// get DB version (not status)
			if (version < 8) {
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.traceOnly(className, "getComponentStatus",
							"Version < 8");
				}
				if(name.equals(DB_VERSION)){
					compStatus = new DBObjectStatus();
					compStatus.componentID = DB_VERSION;
					compStatus.objectType = DBObjectType.DBVERSION;
					compStatus.objectStatusType = DBObjectStatusType.UNKNOWN;
					compStatus.detail = DBCConstants.VERSION_PREFIX + version;
					componentList.add(compStatus);
				}

				props = new Properties();
				props.put(COMPONENTID, DB_VERSION);
				props.put(OBJ_TYPE, DBObjectType.DBVERSION);
				props.put(DBOBJ_STATUS_TYPE, DBObjectStatusType.UNKNOWN);
				props.put(DETAIL,DBCConstants.VERSION_PREFIX + version);

				propsMap.put(DB_VERSION, props);
			}

			// get CM mode (not status)
			if (isCM) {
				if(name.equals(DB_MODE)){
					compStatus = new DBObjectStatus();
					compStatus.componentID = DB_MODE;
					compStatus.objectType = DBObjectType.CMMODE;
					compStatus.objectStatusType = DBObjectStatusType.UNKNOWN;
					compStatus.detail = new ArrayList();
					componentList.add(compStatus);
				}
				props = new Properties();
				props.put(COMPONENTID, DB_MODE);
				props.put(OBJ_TYPE, DBObjectType.CMMODE);
				props.put(DBOBJ_STATUS_TYPE, DBObjectStatusType.UNKNOWN);
				props.put(DETAIL, new ArrayList());
				propsMap.put(DB_MODE, props);
			}

			// get package status
			basicBound = false;

			String[] pkgNames = { COMPONENT_BASIC, COMPONENT_QUERY_ANNOTATION,
					COMPONENT_SA, COMPONENT_QUERY_ADVISOR,
					COMPONENT_QUER_INDEX_ADVISOR, COMPONENT_ACCESS_PATH_COMPARE, 
					COMPONENT_WCC, COMPONENT_WSA,
					COMPONENT_WIA,COMPONENT_WQA, COMPONENT_WCC_SP };

			for (int i = 0; i < pkgNames.length; i++) {
				DBObjectStatusType pkgEvent = getPackageStatus(pkgNames[i],
						conn);

				// Every package is checked and stored in the file, but only the requested one is
				// reported, and only when it is not CORRECT.
				if (name.equals(pkgNames[i])
						&& pkgEvent != DBObjectStatusType.CORRECT) {
					compStatus = new DBObjectStatus();
					compStatus.componentID = pkgNames[i];
					compStatus.objectType = DBObjectType.PACKAGE;
					compStatus.objectStatusType = pkgEvent;
					compStatus.detail = new ArrayList();
					componentList.add(compStatus);
				}

				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.traceOnly(className, "getComponentStatus",
							"Package:" + pkgNames[i] + "-Status:" + pkgEvent);
				}

				props = new Properties();
				props.put(COMPONENTID, pkgNames[i]);
				props.put(OBJ_TYPE, DBObjectType.PACKAGE);
				props.put(DBOBJ_STATUS_TYPE, pkgEvent);
				props.put(DETAIL, new ArrayList());
				// Package entries are keyed by ID plus the package suffix, which keeps them apart
				// from the table entries keyed by the same ID, such as WCC or SA.
				propsMap.put(pkgNames[i] + DBCConstants.PACKAGE_SUFFIX, props);
			}

			// save to file
			writeToXML(file, propsMap);

			// Without the BASIC package no table is checked, so the file keeps only package,
			// version and mode entries.
			if (basicBound) {
				// get tables status of basic
				if (migrated != null || !migrated.isEmpty()) {
					migrated.clear();
				}

				if (errorFormat != null || !errorFormat.isEmpty()) {
					errorFormat.clear();
				}

				// First explain check uses the profile user ID; its entry key is "EXPLAIN-" plus
				// that qualifier.
				expStatus = getExplainStatus(conn, qualifier, version);
				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.traceOnly(className, "getComponentStatus",
							"EXPLAIN status: " + expStatus.objectStatusType);
				}

				props = new Properties();
				props.put(COMPONENTID, expStatus.componentID);
				props.put(OBJ_TYPE, expStatus.objectType);
				props.put(DBOBJ_STATUS_TYPE, expStatus.objectStatusType);
				props.put(DETAIL, expStatus.detail);
				propsMap.put(expStatus.componentID + "-" + qualifier, props);

				// A second, different explain qualifier gets its own entry; the names are compared
				// ignoring case, so "admin" and "ADMIN" count as the same qualifier.
				if (expQualifier != null && !qualifier.equalsIgnoreCase(expQualifier)) {
					expStatus = getExplainStatus(conn, expQualifier, version);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.traceOnly(
								className,
								"getComponentStatus",
								"EXPLAIN status: "
										+ expStatus.objectStatusType
										+ "for qualifier: " + expQualifier);
					}

					props = new Properties();
					props.put(COMPONENTID, expStatus.componentID);
					props.put(OBJ_TYPE, expStatus.objectType);
					props.put(DBOBJ_STATUS_TYPE, expStatus.objectStatusType);
					props.put(DETAIL, expStatus.detail);
					propsMap.put(expStatus.componentID + "-" + expQualifier,
							props);	
					expQualifierFound = true;
				}

				writeToXML(file, propsMap);

				// get workload tables
				String[] ids = DBCFGUtil.getTableGroups(version);
				for (int i = 0; i < ids.length; i++) {
					// The two lists are created only to fill the parameters and are not read
					// afterwards.
					DBObjectStatusType stat = getWorkloadTableStatus(conn,
							qualifier, ids[i],
							new ArrayList(), new ArrayList());

					if (name.equals(ids[i]) && stat != DBObjectStatusType.CORRECT) {
						compStatus = new DBObjectStatus();
						compStatus.componentID = ids[i];
						compStatus.objectType = DBObjectType.TABLE;
						compStatus.objectStatusType = stat;
						compStatus.detail = new ArrayList();
						componentList.add(compStatus);
					}

					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.traceOnly(className, "getComponentStatus",
								"Workload table:" + ids[i] + "-Status:" + stat);
					}

					props = new Properties();
					props.put(COMPONENTID, ids[i]);
					props.put(OBJ_TYPE, DBObjectType.TABLE);
					props.put(DBOBJ_STATUS_TYPE, stat);
					props.put(DETAIL, new ArrayList());
					propsMap.put(ids[i], props);
				}

				// get statistics profile table
				Boolean saStatus = SATableManager.checkEnabled(conn);
				DBObjectStatusType saStat;
				if (saStatus) {
					saStat = DBObjectStatusType.CORRECT;
				} else {
					saStat = DBObjectStatusType.MISSING;
				}

				if (name.equals(COMPONENT_SA) && saStat != DBObjectStatusType.CORRECT) {
					compStatus = new DBObjectStatus();
					compStatus.componentID = COMPONENT_SA;
					compStatus.objectType = DBObjectType.TABLE;
					compStatus.objectStatusType = saStat;
					compStatus.detail = new ArrayList();
					componentList.add(compStatus);
				}

				if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
					DBCUIUtil.traceOnly(className, "getComponentStatus",
							"Stats Profile table Status:" + saStat);
				}

				props = new Properties();
				props.put(COMPONENTID, COMPONENT_SA);
				props.put(OBJ_TYPE, DBObjectType.TABLE);
				props.put(DBOBJ_STATUS_TYPE, saStat);
				props.put(DETAIL, new ArrayList());
				propsMap.put(COMPONENT_SA, props);

				// write to xml
				writeToXML(file, propsMap);
			}
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "getComponentStatus");
		}
		
		// Runs after a file read when the file had no EXPLAIN entry for a separate expQualifier.
		// It runs only if basicBound is set, which is left over from the last database pass in
		// this session. The new entry is added to the static map, and that map is written back.
		if (expQualifier != null && !expQualifier.equalsIgnoreCase(qualifier)
				&& !expQualifierFound && basicBound) {
			expStatus = getExplainStatus(conn, expQualifier, version);
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.traceOnly(className, "getComponentStatus",
						"EXPLAIN status: " + expStatus.objectStatusType + "for qualifier: "
								+ expQualifier);
			}

			props = new Properties();
			props.put(COMPONENTID, expStatus.componentID);
			props.put(OBJ_TYPE, expStatus.objectType);
			props.put(DBOBJ_STATUS_TYPE, expStatus.objectStatusType);
			props.put(DETAIL, expStatus.detail);
			propsMap.put(expStatus.componentID + "-" + expQualifier, props);
			expQualifierFound = true;
			// need to update the propsMap to DBCache 
			writeToXML(file, propsMap);
		}
		
		// Only these components depend on the explain tables, so only their results include a
		// MISSING, INCORRECT or OLD_VERSION explain status.
		if (name.equals(COMPONENT_BASIC)
				|| name.equals(COMPONENT_QUERY_ANNOTATION)
				|| name.equals(COMPONENT_SA)
				|| name.equals(COMPONENT_QUERY_ADVISOR)
				|| name.equals(COMPONENT_QUER_INDEX_ADVISOR)) {

			// also check current explain migrated or errors tables
			if (expStatus != null
					&& (expStatus.objectStatusType == DBObjectStatusType.MISSING
							|| expStatus.objectStatusType == DBObjectStatusType.INCORRECT || expStatus.objectStatusType == DBObjectStatusType.OLD_VERSION)) {
				componentList.add(expStatus);
			}

		}

		return componentList;
	}

	// Returns the text before the first hyphen, or the whole string when there is none. For
	// example, "EXPLAIN-USER1" gives "EXPLAIN" and "SA" gives "SA".
	private static String getKey(String s) {
		String attrKey = "";

		if (s.contains("-")) {
			attrKey = s.substring(0, s.indexOf("-"));
		} else {
			attrKey = s;
		}

		return attrKey;
	}

	// Returns the text after the first hyphen, or the whole string when there is none. For
	// example, "EXPLAIN-A-B" gives "A-B", and "SA" gives "SA".
	private static String getKeySuffix(String s) {
		String attrKey = "";

		if (s.contains("-")) {
			attrKey = s.substring(s.indexOf("-") + 1, s.length());
		} else {
			attrKey = s;
		}

		return attrKey;
	}

	// Matches the stored status text ignoring case; unrecognised text maps to UNKNOWN, and a null
	// argument throws NullPointerException.
	private static DBObjectStatusType getStatusType(String status) {

		DBObjectStatusType statusType = DBObjectStatusType.UNKNOWN;

		if (status.equalsIgnoreCase("CORRECT")) {
			statusType = DBObjectStatusType.CORRECT;
		} else if (status.equalsIgnoreCase("INCORRECT")) {
			statusType = DBObjectStatusType.INCORRECT;
		} else if (status.equalsIgnoreCase("MISSING")) {
			statusType = DBObjectStatusType.MISSING;
		} else if (status.equalsIgnoreCase("OLD_VERSION")) {
			statusType = DBObjectStatusType.OLD_VERSION;
		} else if (status.equalsIgnoreCase("UNBOUND")) {
			statusType = DBObjectStatusType.UNBOUND;
		}
		return statusType;
	}

	// Maps stored object type text ignoring case; anything unrecognised is treated as TABLE.
	private static DBObjectType getObjectType(String object) {

		DBObjectType statusType = DBObjectType.TABLE;

		if (object.equalsIgnoreCase("CMMODE")) {
			statusType = DBObjectType.CMMODE;
		} else if (object.equalsIgnoreCase("DBVERSION")) {
			statusType = DBObjectType.DBVERSION;
		} else if (object.equalsIgnoreCase("TABLE")) {
			statusType = DBObjectType.TABLE;
		} else if (object.equalsIgnoreCase("PACKAGE")) {
			statusType = DBObjectType.PACKAGE;
		}

		return statusType;
	}

	// Parses the List.toString form that writeToXML stores. For example, "[A, B]" gives "A" and "
	// B", with the leading space kept because the split is on the comma only. "[]" gives a list
	// holding one empty string. Text without "]" throws StringIndexOutOfBoundsException.
	private static List getDetail(String string) {

		List list = new ArrayList();
		String s = string.substring(1, string.indexOf("]"));
		String[] result = s.split(",");
		for (int i = 0; i < result.length; i++) {
			list.add(result[i]);
		}
		return list;
	}

	/**
	 * Checks whether the given package is bound; every package other than
	 * BASIC also requires BASIC to be bound.
	 * 
	 * @param packageName
	 *            the package to check
	 */
	public static DBObjectStatusType getPackageStatus(String packageName,
			Connection conn) throws DSOEException, ConnectionFailException,
			OSCSQLException, Exception {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "getPackageStatus");
		}

		DBObjectStatusType status = DBObjectStatusType.UNKNOWN;

		// Passed to every PackageManager check below as the cache argument, so each call asks for
		// a live answer rather than an earlier one.
		Boolean cache = false;

		String name = packageName;
		coninfo = ConnectionFactory.getConnectionInfo(conn);
		profile = coninfo.getConnectionProfile();
		String dbalias = coninfo.getName();
		// BASIC is checked on every call because every other package is reported UNBOUND unless
		// BASIC is bound.
		boolean basic = PackageManager.check(dbalias, conn,
				DBInfoCache.COMPONENT_BASIC, cache);

		if (DBInfoCache.COMPONENT_BASIC.equals(name)) {
			if (basic) {
				basicBound = true;
				return DBObjectStatusType.CORRECT;
			} else {
				return DBObjectStatusType.UNBOUND;
			}
		}

		if (basic) {
			boolean bound = false;
			basicBound = true;
			// WCC_SP counts as bound only when the OPT_EXECUTE_TASK procedure, the WCC_SP package
			// and, where required, the OPT_RUNSQL procedure are all present.
			if (COMPONENT_WCC_SP.equals(name)) {
				// procedure SYSPROC.OPT_EXECUTE_TASK
				boolean spExecuted = PackageManager.checkSP(dbalias, conn,
						"SYSPROC", "OPT_EXECUTE_TASK", cache);
				// package WCC_SP
				boolean wccSpPkg = PackageManager.check(dbalias, conn, name,
						cache);
				// procedure SYSPROC.OPT_RUNSQL

				boolean runSql = false;
				DBObjectStatus compStatus = new DBObjectStatus();
				// OPT_RUNSQL is checked for versions above 8 and for version 8 outside CM mode.
				// For example, version 8 with isCM true skips the check and treats the procedure
				// as present.
				if (version >= 8 && (version != 8 || !isCM)) {
					runSql = PackageManager.checkSP(dbalias, conn, "SYSPROC",
							"OPT_RUNSQL", cache);
				} else { // before version 8 or version 8 in CM mode

					runSql = true;
					compStatus.objectType = DBObjectType.DBVERSION;
					compStatus.objectType = DBObjectType.CMMODE;
				}

				bound = spExecuted && wccSpPkg && runSql;
				if (bound) {
					status = DBObjectStatusType.CORRECT;
				} else {
					status = DBObjectStatusType.UNBOUND;
				}
			} else {
				bound = PackageManager.check(dbalias, conn, name, cache);
				if (bound) {
					status = DBObjectStatusType.CORRECT;
				} else {
					status = DBObjectStatusType.UNBOUND;
				}
			}
		} else {
			status = DBObjectStatusType.UNBOUND;
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "getPackageStatus");
		}
		return status;

	}

	// Maps ExplainTableManager's table status to a DBObjectStatus for EXPLAIN. CORRECT_FORMAT
	// gives an empty detail list. OLD_VERSION lists the old tables' names, UNKNOWN_FORMAT lists
	// the unknown tables, and MISSING lists the missing tables prefixed with the qualifier. Any
	// other type leaves objectStatusType and detail unset.
	public static DBObjectStatus getExplainStatus(Connection conn,
			String qualifer, int version) throws TableManagerException {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(className, "getExplainStatus");
		}

		TableStatus tabStatus = ExplainTableManager.getTableStatus(conn,
				qualifer);
		DBObjectStatus expStatus = new DBObjectStatus();

		expStatus.componentID = COMPONENT_EXPLAIN;
		expStatus.objectType = DBObjectType.TABLE;

		TableStatusType tsType = tabStatus.getStatusType();

		if (tsType.equals(TableStatusType.CORRECT_FORMAT)) {
			expStatus.objectStatusType = DBObjectStatusType.CORRECT;
			expStatus.detail = new ArrayList();
		} else if (tsType.equals(TableStatusType.OLD_VERSION)) {
			expStatus.objectStatusType = DBObjectStatusType.OLD_VERSION;
			expStatus.detail = new ArrayList(tabStatus.getOldVersionTables()
					.keySet());
		} else if (tsType.equals(TableStatusType.UNKNOWN_FORMAT)) {
			expStatus.objectStatusType = DBObjectStatusType.INCORRECT;
			expStatus.detail = tabStatus.getUnknownTables();
		} else if (tsType.equals(TableStatusType.MISSING)) {
			expStatus.objectStatusType = DBObjectStatusType.MISSING;
			expStatus.detail = tablenameswithQualifier(
					tabStatus.getMissingTables(), qualifer);
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "getExplainStatus");
		}
		return expStatus;

	}

	// Prefixes each name with the qualifier and a dot. For example, ["T1", "T2"] with "USER1"
	// gives ["USER1.T1", "USER1.T2"]; the input list is not changed.
	public static List tablenameswithQualifier(List names, String qualifier) {
		Iterator itr = null;
		String table = null;
		List tableNames = new ArrayList();
		itr = names.iterator();
		while (itr.hasNext()) {
			table = (String) itr.next();
			tableNames.add(qualifier + "." + table);
		}
		return tableNames;
	}

	// Maps one workload component's enabled check to CORRECT or MISSING; an ID not listed here
	// also gives MISSING, since enabled stays false.
	public static DBObjectStatusType getWorkloadStatus(Connection conn,
			String qualifier, String componentName) throws TableManagerException {

		String id = componentName;
		DBObjectStatusType status;

		Boolean enabled = false;

		if (COMPONENT_WCC.equals(id)) {
			enabled = WCCTableManager.checkEnabled(conn);
		} else if (COMPONENT_MONITOR.equals(id)) {
			enabled = MonitorTableManager.checkEnabled(conn);
		} else if (COMPONENT_WSA.equals(id)) {
			enabled = WSATableManager.checkEnabled(conn);
		} else if (COMPONENT_WIA.equals(id)) {
			enabled = WIATableManager.checkEnabled(conn);
		} else if (COMPONENT_WQA.equals(id)) {
			enabled = WQATableManager.checkEnabled(conn);
		}

		if (enabled) {
			status = DBObjectStatusType.CORRECT;
		} else {
			status = DBObjectStatusType.MISSING;
		}

		return status;
	}

	// Combines the statement cache table check and the explain table check into one EXPLAIN
	// status. Each check yields a format code: -1 missing, 0 correct, 1 needs migration, 2 wrong
	// format. The status is chosen in that order of precedence, and the affected table names go
	// into detail. The caller's migrated and errorFormat lists are filled by
	// checkExplainTableFormat and merged into the result.
	@SuppressWarnings("unused")
	public static DBObjectStatus getExplainTableStatus(Connection conn,
			String qualifier, List<String> migrated, List<String> errorFormat)
			throws TableManagerException {

		DBObjectStatus compStatus = new DBObjectStatus();
		DBObjectStatusType statusType = DBObjectStatusType.UNKNOWN;

		boolean cache = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "getExplainTableStatus",
					"Enter the method getExplainTableStatus");
		}

		// Table manager caching is switched off for these checks, and the finally block restores
		// the previous setting even when a check throws.
		boolean cacheWasEnabled = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(cache);
		List<String> migrateTables = new ArrayList();
		List<String> errorFormatTables = new ArrayList();

		try {

			int explainFormat = -1;
			int cacheFormat = 0;

			// The statement cache table is checked only for versions above 8 and for version 8
			// outside CM mode; otherwise cacheFormat stays 0.
			if (version >= 8 && (version != 8 || !isCM)) {

				try {

					boolean tableFormat = StatementCacheTableManager
							.checkEnabled(conn, qualifier);
					if (!tableFormat) {
						cacheFormat = -1;
					}
				} catch (TableManagerException tme) {
					String id = tme.getOSCMessage().getResourceID();

					// Resource ID 17020116 means format 2 on version 8 and format 1 on later
					// versions; ID 17020115 means format 2; any other ID is rethrown.
					if ("17020116".equals(id)) {
						if (version == 8) {
							cacheFormat = 2;
							errorFormatTables.add(qualifier
									+ ".DSN_STATEMENT_CACHE_TABLE");
						} else {
							cacheFormat = 1;
							migrateTables.add(qualifier
									+ ".DSN_STATEMENT_CACHE_TABLE");
						}
					} else if ("17020115".equals(id)) {
						cacheFormat = 2;
						errorFormat.add(qualifier + ".DSN_STATEMENT_CACHE_TABLE");

					} else {
						throw tme;
					}
				}
			}

			// When the cache table is missing, the explain tables are not checked and
			// explainFormat stays -1.
			if (cacheFormat != -1) {
				explainFormat = checkExplainTableFormat(conn, qualifier,
						migrated, errorFormat);
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "getExplainTableStatus",
						"Cache table format: " + cacheFormat);
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "getExplainTableStatus",
						"Explain table format: " + explainFormat);
			}

			statusType = DBObjectStatusType.UNKNOWN;
			DBObjectStatusType type = DBObjectStatusType.UNKNOWN;

			// Missing outranks everything, then all-correct, then any wrong format, and otherwise
			// a migration is needed. For example, cacheFormat 1 with explainFormat 0 gives
			// OLD_VERSION, while cacheFormat 1 with explainFormat 2 gives INCORRECT.
			if (cacheFormat == -1 || explainFormat == -1) {
				statusType = DBObjectStatusType.MISSING;
			} else if (cacheFormat == 0 && explainFormat == 0) {
				statusType = DBObjectStatusType.CORRECT;
			} else if (cacheFormat == 2 || explainFormat == 2) {
				errorFormatTables.addAll(errorFormat);
				statusType = DBObjectStatusType.INCORRECT;
			} else {
				migrateTables.addAll(migrated);
				statusType = DBObjectStatusType.OLD_VERSION;
			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "getExplainTableStatus",
						"Exit the method getExplainTableStatus");
			}

			compStatus.componentID = COMPONENT_EXPLAIN;
			compStatus.objectType = DBObjectType.TABLE;
			compStatus.objectStatusType = statusType;

			if (statusType.equals(DBObjectStatusType.INCORRECT)) {
				compStatus.detail = errorFormatTables;
				props.put("Error Tables", errorFormatTables);
			} else if (statusType.equals(DBObjectStatusType.OLD_VERSION)) {
				compStatus.detail = migrateTables;
				props.put("Migrate Tables", migrateTables);
			} else if (statusType.equals(DBObjectStatusType.MISSING)) {
				// For MISSING the detail is the migration list, which holds only names collected
				// before the status was decided.
				compStatus.detail = migrateTables;
				props.put("Migrate Tables", migrateTables);
			} else {
				compStatus.detail = new ArrayList();
			}
		} catch (TableManagerException e) {
			throw e;
		} catch (Exception e) {
			DBCUIPlugin.writeLog(e);
		} finally {
			TableManager.setCacheEnabled(cacheWasEnabled);
		}

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "getExplainTableStatus");
		}

		return compStatus;

	}

	// Returns -1 when the explain tables are missing or not enabled, 0 when correct, 1 when they
	// need migration, and 2 when their format is wrong. Formats 1 and 2 come from the resource ID
	// of a TableManagerException, and the table names in its first token go into the matching
	// list.
	public static int checkExplainTableFormat(Connection conn,
			String qualifier, List explainMigrates, List explainErrorTables)
			throws TableManagerException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "checkExplainTableFormat",
					"Enter the method checkExplainTableFormat");
		}
		int result = 0;

		try {
			boolean exists = ExplainTableManager.isExplainTableExist(conn,
					qualifier);
			if (!exists) {
				result = -1;
			} else {
				int enabledValue = ExplainTableManager.checkEnabled(conn,
						qualifier);
				if (enabledValue != 1) {
					result = -1;
				}
			}
		} catch (TableManagerException tme) {
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;

			if (tokens != null && tokens.length >= 1) {
				token = (String) tokens[0];
			}

			if ("17020116".equals(id)) {
				// On version 8 with a second token, the choice depends on that token: containing
				// the character "9" gives format 2 and the error list, anything else gives format
				// 1 and the migration list.
				if ((version == 8)
						&& (tokens.length > 1)) {
					String v = (String) tokens[1];
					if (v.indexOf("9") != -1) {
						result = 2;
						constructTableList(token, explainErrorTables,
								qualifier);
					} else {
						result = 1;
						constructTableList(token, explainMigrates, qualifier);
					}
				} else {
					result = 1;
					constructTableList(token, explainMigrates, qualifier);
				}
			} else if ("17020115".equals(id)) {
				result = 2;
				constructTableList(token, explainErrorTables, qualifier);
			} else {
				throw tme;
			}
		}
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleExit(className, "checkExplainTableFormat");
		}
		return result;
	}

	// Splits a comma-separated list of table names, trims each and adds it to list. Names without
	// a dot get the qualifier prefix. For example, "A, B.C" with qualifier "Q" adds "Q.A" and
	// "B.C". A null token adds nothing.
	private static void constructTableList(String token, List list,
			String qualifier) {
		if (token == null) {
			return;
		}

		StringTokenizer stn = new StringTokenizer(token, ",");
		while (stn.hasMoreTokens()) {
			String value = stn.nextToken().trim();
			if (qualifier != null && !qualifier.equals("")
					&& value.indexOf(".") == -1) {
				list.add(qualifier + "." + value);
			} else {
				list.add(value);
			}
		}
	}

	// Returns the status of one workload component's tables: WCC, WSA, WIA or WQA; any other ID
	// gives UNKNOWN. Table manager caching is off during the checks and restored afterwards. The
	// migrated and otherTb arguments are not filled.
	public static DBObjectStatusType getWorkloadTableStatus(Connection conn,
			String qualifier, String componentName, ArrayList migrated,
			ArrayList otherTb) throws DSOEException, Exception {

		DBObjectStatusType status = DBObjectStatusType.UNKNOWN;
		boolean cache = false;
		int wccFormat = 0;

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "getWorkloadTableStatus",
					"Enter the method getWorkloadTableStatus");
		}

		boolean cacheWasEnabled = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(cache);

		try {
			String id = componentName;
			if (COMPONENT_WCC.equals(id)) {
				boolean wccEnabled = true;
				ArrayList migratedWCC = new ArrayList();
				ArrayList otherTbWCC = new ArrayList();
				
				int cacheFormat = 0;
				
				// Same version gate as the explain check; for WCC the statement cache table is
				// looked up under the fixed qualifier "DB2OSC" rather than the qualifier argument.
				if (version >= 8 && (version != 8 || !isCM)) {
					
					try {

						boolean enabled = StatementCacheTableManager
								.checkEnabled(conn, "DB2OSC");
						if (!enabled) {
							cacheFormat = -1;
						} 						
					} catch (TableManagerException tme) {
						String resourceId = tme.getOSCMessage().getResourceID();

						if ("17020116".equals(resourceId)) {
							if (version == 8) {
								cacheFormat = 2;
							} else {
								cacheFormat = 1;
							}
						} else if ("17020115".equals(resourceId)) {
							cacheFormat = 2;
						} else {
							throw tme;
						}
					}
				} else {
				
					cacheFormat = 0;
				}
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "getWorkloadTableStatus",
							"WCC cache table format: " + cacheFormat);
				}

				// Only a missing cache table (-1) affects the outcome; cache formats 1 and 2 are
				// computed but do not change the status.
				if (cacheFormat == -1) {
					wccEnabled = false;
				} else {
					wccFormat = checkTableFormat(conn, migratedWCC, otherTbWCC,
							0);

					if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(className, "getWorkloadTableStatus",
								"WCC table format: " + wccFormat);
					}

					if (wccFormat == -1) {
						wccEnabled = false;
					} else {// after V9 or in V9 NFM mode, also check the monitor tables
						// The monitor tables are checked for versions above 9 and for version 9
						// outside CM mode. Only a monitor format of -1 changes the status, to
						// MISSING.
						if (version > 9 || (version == 9 && !isCM)) {
							ArrayList migratedMonitor = new ArrayList();
							int monitorFormat = checkTableFormat(conn,
									migratedMonitor, otherTbWCC,
									1);

							if (DBCUIUtil.isTraceEnabled()) {
								DBCUIUtil.traceOnly(className,
										"getWorkloadTableStatus",
										"monitor table format: "
												+ monitorFormat);
							}

							if (monitorFormat == -1) {
								wccEnabled = false;
							}

							migratedWCC.addAll(migratedMonitor);
						}
					}
				}

				// Precedence is MISSING, then INCORRECT for format 2, then OLD_VERSION for format
				// 1, then CORRECT. For example, wccFormat 1 with monitor tables present gives
				// OLD_VERSION.
				if (!wccEnabled) {
					status = DBObjectStatusType.MISSING;
				} else if (wccEnabled && wccFormat == 2) {
					status = DBObjectStatusType.INCORRECT;
				} else if (wccEnabled && wccFormat == 1) {
					status = DBObjectStatusType.OLD_VERSION;
				} else {
					status = DBObjectStatusType.CORRECT;
				}

				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "getWorkloadTableStatus",
							"WCC enabled: " + wccEnabled);
				}
			} else if (COMPONENT_WSA.equals(id)) {
				boolean wsaEnabled = true;
				ArrayList migratedWSA = new ArrayList();
				ArrayList otherTbWSA = new ArrayList();
				int wsaFormat = checkTableFormat(conn, migratedWSA, otherTbWSA,
						2);
				if (wsaFormat == -1) {
					wsaEnabled = false;
				}

				if (!wsaEnabled) {
					status = DBObjectStatusType.MISSING;
				} else if (wsaEnabled && wsaFormat == 2) {
					status = DBObjectStatusType.INCORRECT;
				} else if (wsaEnabled && wsaFormat == 1) {
					status = DBObjectStatusType.OLD_VERSION;
				} else {
					status = DBObjectStatusType.CORRECT;
				}
			} else if (COMPONENT_WIA.equals(id)) {
				boolean wiaEnabled = true;
				ArrayList migratedWIA = new ArrayList();
				ArrayList otherTbWIA = new ArrayList();
				int wiaFormat = checkTableFormat(conn, migratedWIA, otherTbWIA,
						3);
				if (wiaFormat == -1) {
					wiaEnabled = false;
				}

				if (!wiaEnabled) {
					status = DBObjectStatusType.MISSING;
				} else if (wiaEnabled && wiaFormat == 2) {
					status = DBObjectStatusType.INCORRECT;
				} else if (wiaEnabled && wiaFormat == 1) {
					status = DBObjectStatusType.OLD_VERSION;
				} else {
					status = DBObjectStatusType.CORRECT;
				}
			} else if (COMPONENT_WQA.equals(id)) {
				boolean wqaEnabled = true;
				ArrayList migratedWQA = new ArrayList();
				ArrayList otherTbWQA = new ArrayList();
				int wqaFormat = checkTableFormat(conn, migratedWQA, otherTbWQA, 4);
				if (wqaFormat == -1) {
					wqaEnabled = false;
				}

				if (!wqaEnabled) {
					status = DBObjectStatusType.MISSING;
				} else if (wqaEnabled && wqaFormat == 2) {
					status = DBObjectStatusType.INCORRECT;
				} else if (wqaEnabled && wqaFormat == 1) {
					status = DBObjectStatusType.OLD_VERSION;
				} else {
					status = DBObjectStatusType.CORRECT;
				}
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitTraceOnly(className, "getWorkloadTableStatus",
						"Exit the method getWorkloadTableStatus");
			}
		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		} finally {
			TableManager.setCacheEnabled(cacheWasEnabled);
		}
		return status;

	}

	// Returns -1 when the tables of the given type are not enabled, 0 when they are, and 1 or 2
	// from the exception's resource ID. An unknown type counts as enabled and returns 0. The
	// migrated and errorFormat lists are not filled.
	public static int checkTableFormat(Connection conn, List migrated,
			List errorFormat, int type) throws TableManagerException {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "checkTableFormat",
					"Enter the method checkTableFormat");
		}
		int result = 0;
		try {
			boolean enabled = false;

			// 0: WCC, 1: monitor, 2: WSA, 3: WIA, 4: WQA
			if (type == 0) {
				enabled = WCCTableManager.checkEnabled(conn);
			} else if (type == 1) {
				enabled = MonitorTableManager.checkEnabled(conn);
			} else if (type == 2) {
				enabled = WSATableManager.checkEnabled(conn);
			} else if (type == 3) {
				enabled = WIATableManager.checkEnabled(conn);
			} else if (type == 4) {
				enabled = WQATableManager.checkEnabled(conn);
			} else {
				enabled = true;
			}

			if (!enabled) {
				result = -1;
			}

		} catch (TableManagerException tme) {
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();

			String firstToken = null;

			if (tokens != null && tokens.length >= 1) {
				firstToken = (String) tokens[0];
			}

			if ("17020116".equals(id)) {
				result = 1;
			} else if ("17020115".equals(id)) {
				result = 2;
			} else {
				throw tme;
			}
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className, "checkTableFormat",
					"Exit the method checkTableFormat");
		}

		return result;
	}

	// Counts the entry elements in the cache file, which getComponentStatus compares with 16.
	// Documents with a DOCTYPE are rejected by the parser feature. A parse or I/O failure is
	// logged and gives 0.
	public static int getElementsCount(String file) {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "getElementsCount",
					"Enter the method getElementsCount");
		}
		DOMParser parser = new DOMParser();

		parser.reset();

		try {
			parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Parse the document.
			parser.parse(file);
			Document doc = parser.getDocument();
			doc.getDocumentElement().normalize();
			if (doc == null) {
				return 0;
			} else {
				NodeList nodeLst = doc.getElementsByTagName("entry");

				return nodeLst.getLength();
			}
		} catch (SAXException e) {
			DBCUIPlugin.writeLog(e);
			return 0;
		} catch (IOException e) {
			DBCUIPlugin.writeLog(e);
			return 0;
		}
	}

	// Rewrites the entry whose key equals newStatus.componentID exactly, then serialises the whole
	// document back to the file. Values are addressed by position, with the third VALUE read as
	// the object type. Only when it matches newStatus.objectType do the second VALUE get the
	// detail, the third the type and the fourth the status.
	public static void updateStatus(String file, DBObjectStatus newStatus) {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "updateStatus",
					"Enter the method updateStatus");
		}
		DOMParser parser = new DOMParser();

		parser.reset();

		try {
			parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Parse the document.
			parser.parse(file);

			Document doc = parser.getDocument();
			doc.getDocumentElement().normalize();
			if (doc != null) {
				NodeList nodeLst = doc.getElementsByTagName("entry");
				for (int i = 0; i < nodeLst.getLength(); i++) {
					Node typeNode = nodeLst.item(i);
					// Node type 1 is the DOM element node type; only elements carry the key
					// attribute.
					if (typeNode.getNodeType() == 1) {
						Element nameElement = (Element) typeNode;
						String key = nameElement.getAttribute("key");

						if (newStatus.componentID.equals(key)) {
							NodeList fstNmElmntLst = nameElement
									.getElementsByTagName("NAME");

							Element fstNmElmnt = (Element) fstNmElmntLst
									.item(0);
							NodeList fstNm = fstNmElmnt.getChildNodes();

							NodeList lstNmElmntLst = nameElement
									.getElementsByTagName("VALUE");
							Element lstNmElmnt = (Element) lstNmElmntLst.item(0);
							NodeList lstNm = lstNmElmnt.getChildNodes();

							Element scndNmElmnt = (Element) fstNmElmntLst
									.item(1);
							NodeList scndNm = scndNmElmnt.getChildNodes();

							Element sclstNmElmnt = (Element) lstNmElmntLst
									.item(1);
							NodeList sclstNm = sclstNmElmnt.getChildNodes();

							Element trdNmElmnt = (Element) fstNmElmntLst
									.item(2);
							NodeList trdNm = trdNmElmnt.getChildNodes();

							Element trdlstNmElmnt = (Element) lstNmElmntLst
									.item(2);
							NodeList trdlstNm = trdlstNmElmnt.getChildNodes();
							String objType = trdlstNm.item(0).getNodeValue();

							if (newStatus.objectType
									.equals(getObjectType(objType))) {
								sclstNm.item(0).setNodeValue(
										newStatus.detail.toString());
								trdlstNm.item(0).setNodeValue(
										newStatus.objectType.toString());

								Element frtNmElmnt = (Element) fstNmElmntLst
										.item(3);
								NodeList frtNm = frtNmElmnt.getChildNodes();

								Element frtlstNmElmnt = (Element) lstNmElmntLst
										.item(3);
								NodeList frtlstNm = frtlstNmElmnt
										.getChildNodes();
								frtlstNm.item(0).setNodeValue(
										newStatus.objectStatusType.toString());
							}
						}
					}
				}
			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "updateStatus",
						"Exit the method updateStatus");
			}
			// The document is written back even when no entry matched, so the file is
			// re-serialised with indentation in either case.
			writeToXML(file, doc);
		} catch (SAXException e) {
			DBCUIPlugin.writeLog(e);
		} catch (IOException e) {
			DBCUIPlugin.writeLog(e);
		}
	}

	// Resolves the cache file from the connection's alias through getFileName and writes the map
	// there, updating the shared coninfo and profile.
	public static void writeToXML(Connection conn,
			Map<String, Properties> propsMap) throws IOException {
		coninfo = ConnectionFactory.getConnectionInfo(conn);
		profile = coninfo.getConnectionProfile();
		String dbalias = coninfo.getName();
		String fileName = getFileName(dbalias);

		writeToXML(fileName, propsMap);

	}

	// Builds the XML text by hand. Each map key becomes an entry with a key attribute, and each
	// property becomes a NAME and VALUE pair. A null value gives an empty VALUE, and lists are
	// stored through toString, such as "[]", which getDetail parses back. Text built before an
	// exception is still written.
	public static void writeToXML(String file,
			Map<String, Properties> propsMap) throws IOException {

		StringBuffer xmlcontent = new StringBuffer();

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "writeToXML",
					"Enter the method writeToXML");
		}

		try {
			xmlcontent.append("<properties>\r\n");
			xmlcontent
					.append("<comment> The database component status. The different values stored are:"
							+ "Component name(componentID - WCC, EXPLAIN.....etc.), "
							+ " ObjectType (package, table.....etc.)" + "DBObjectStatus (status of the component - CORRECT, INCORRECT, OLD_VERSION)"
							+ "detail (to store values of table names missing or old, or CMMODE version)"
							+ "</comment>\r\n");

			List<String> list = new ArrayList();

			for (Object key : propsMap.keySet()) {
				list.add((String) key);
			}

			for (String propsKey : list) {
				xmlcontent.append("<entry key=\"" + propsKey + "\">");

				Map values = (Map) propsMap.get(propsKey);
				Iterator keys = values.keySet().iterator();

				String name = null;
				String value = null;
				Object objectValue = null;
				while (keys.hasNext()) {
					name = (String) keys.next();
					objectValue = values.get(name);
					if (objectValue != null) {
						value = objectValue.toString();
					}
					xmlcontent.append("\r\n\t<NAME>");
					xmlcontent.append(name);
					xmlcontent.append("</NAME>\r\n\t<VALUE>");
					if (objectValue != null) {
						xmlcontent.append(value);
					}
					xmlcontent.append("</VALUE>\r\n");
				}
				xmlcontent.append("</entry>\r\n");
			}
			xmlcontent.append("</properties>\n");
		} catch (Exception e) {
			DBCUIPlugin.writeLog(e);
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className, "writeToXML",
					"Exit the method writeToXML");
		}
		writeToXML(file, xmlcontent);
	}

	// Creates the parent directories and the file when missing, then replaces the file's contents
	// with the text in UTF-8. Errors from creating the file propagate, while write and close
	// failures are only logged.
	public static void writeToXML(String file, StringBuffer xmlcontent)
			throws IOException {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className,
					"writeToXML(String file, StringBuffer xmlcontent",
					"Enter the method writeToXML(String file, StringBuffer xmlcontent");
		}

		File xmlFile = new File(file);
		if (!xmlFile.exists()) {
			File dirFile = new File(xmlFile.getParent());
			dirFile.mkdirs();
			xmlFile.createNewFile();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className,
					"writeToXML(String file, StringBuffer xmlcontent",
					"Write to file: " + file);
		}

		if (xmlFile != null) {
			BufferedWriter writer = null;
			try {
				writer = new BufferedWriter(
						new OutputStreamWriter(new FileOutputStream(xmlFile),
								"UTF-8"));

				writer.write(xmlcontent.toString());

				writer.flush();
			} catch (FileNotFoundException e) {
				DBCUIPlugin.writeLog(e);
			} catch (IOException ex) {
				DBCUIPlugin.writeLog(ex);
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ex) {
						DBCUIPlugin.writeLog(ex);
					}
				}
			}
		} else {

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.entryLogTrace(className,
						"writeToXML(String file, StringBuffer xmlcontent",
						"The path to the file is invalid.");
			}

		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className,
					"writeToXML(String file, StringBuffer xmlcontent",
					"Exit the method writeToXML(String file, StringBuffer xmlcontent");
		}
	}

	// Serialises the document's root element as indented UTF-8 XML with CRLF line ends and
	// overwrites the file. A null document writes nothing, and any failure is logged, not thrown.
	public static void writeToXML(String file, Document doc) {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "writeToXML(Document doc)",
					"Enter the method writeToXML(Document doc)");
		}

		File filename = new File(file);
		FileOutputStream out = null;
		try {
			if (doc != null) {
				StringWriter writer = new StringWriter();

				OutputFormat of = new OutputFormat("XML", "UTF-8", true);
				of.setIndent(1);
				of.setIndenting(true);
				of.setLineSeparator("\r\n");
				XMLSerializer serializer = new XMLSerializer(writer, of);
				// As a DOM Serializer
				serializer.asDOMSerializer();

				serializer.serialize(doc.getDocumentElement());

				String xml = writer.getBuffer().toString();

				out = new FileOutputStream(filename);
				out.write(xml.toString().getBytes("UTF-8"));
				out.flush();

			}
		} catch (Exception ex) {
			DBCUIPlugin.writeLog(ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ex) {
					DBCUIPlugin.writeLog(ex);
				}
			}
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className, "writeToXML(Document doc)",
					"Exit the method writeToXML(Document doc)");
		}
	}

	// Resolves the cache file from the connection's alias through getFileName and reads it,
	// updating the shared coninfo and profile.
	public static Map<String, Properties> loadXML(Connection conn)
			throws SAXException, IOException {
		coninfo = ConnectionFactory.getConnectionInfo(conn);
		profile = coninfo.getConnectionProfile();
		String dbalias = coninfo.getName();
		String thisFile = getFileName(dbalias);

		return loadXML(thisFile);
	}

	// Reads each entry into a Properties object under its key attribute, using up to four NAME and
	// VALUE pairs and ignoring any beyond that. Parse failures are logged and give an empty or
	// partial map. An entry whose NAME or VALUE has no text child throws inside the loop, so only
	// the entries before it are kept.
	public static Map<String, Properties> loadXML(String filename)
			throws SAXException, IOException {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "loadXML(String filename)",
					"Enter the method loadXML(String filename)");
		}
		Map<String, Properties> propsMap = new HashMap();

		if (!propsMap.isEmpty()) {
			propsMap.clear();
		}

		Properties props = new Properties();

		DOMParser parser = new DOMParser();

		parser.reset();

		try {
			parser.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			// Parse the document.
			parser.parse(filename);
			Document doc = parser.getDocument();
			doc.getDocumentElement().normalize();

			NodeList nodeLst = doc.getElementsByTagName("entry");
			for (int i = 0; i < nodeLst.getLength(); i++) {
				Node fstNode = nodeLst.item(i);
				if (fstNode.getNodeType() == 1) {
					Element fstElmnt = (Element) fstNode;
					String key = fstElmnt.getAttribute("key");

					NodeList fstNmElmntLst = fstElmnt
							.getElementsByTagName("NAME");

					props = new Properties();

					Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
					NodeList fstNm = fstNmElmnt.getChildNodes();

					NodeList lstNmElmntLst = fstElmnt
							.getElementsByTagName("VALUE");

					Element lstNmElmnt = (Element) lstNmElmntLst.item(0);
					NodeList lstNm = lstNmElmnt.getChildNodes();

					props.put(fstNm.item(0).getNodeValue(), lstNm.item(0)
							.getNodeValue());

					// The count of VALUE elements decides how many pairs are read. The NAME at the
					// same position is assumed to exist, so NAME and VALUE counts are expected to
					// match.
					if (lstNmElmntLst.getLength() > 1) {
						Element scndNmElmnt = (Element) fstNmElmntLst.item(1);
						NodeList scndNm = scndNmElmnt.getChildNodes();

						Element sclstNmElmnt = (Element) lstNmElmntLst.item(1);
						NodeList sclstNm = sclstNmElmnt.getChildNodes();

						props.put(scndNm.item(0).getNodeValue(), sclstNm
								.item(0).getNodeValue());
					}

					if (lstNmElmntLst.getLength() > 2) {
						Element trdNmElmnt = (Element) fstNmElmntLst.item(2);
						NodeList trdNm = trdNmElmnt.getChildNodes();

						Element trdlstNmElmnt = (Element) lstNmElmntLst.item(2);
						NodeList trdlstNm = trdlstNmElmnt.getChildNodes();

						props.put(trdNm.item(0).getNodeValue(), trdlstNm.item(0)
								.getNodeValue());
					}

					if (lstNmElmntLst.getLength() > 3) {
						Element frtNmElmnt = (Element) fstNmElmntLst.item(3);
						NodeList frtNm = frtNmElmnt.getChildNodes();

						Element frtlstNmElmnt = (Element) lstNmElmntLst.item(3);
						NodeList frtlstNm = frtlstNmElmnt.getChildNodes();

						props.put(frtNm.item(0).getNodeValue(), frtlstNm
								.item(0).getNodeValue());
					}
					propsMap.put(key, props);

				}
			}
		} catch (Exception e) {
			DBCUIPlugin.writeLog(e);
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className, "loadXML(String filename)",
					"Exit the method loadXML(String filename)");
		}

		return propsMap;
	}

	// Sanitizes the alias in the same way as the name built in getComponentStatus.
	public static String getFileName(String dbalias) {
		return FILE_PATH + FileUtility.replaceInvalidFilenameChars(dbalias) + "-DBCache.xml";//$NON-NLS-1$
	}

}
