/*
 * Loads a per-platform template of required tables, views, auxiliary tables and stored procedures,
 * then checks a live database against it and reports configuration status for each group and for
 * the whole server. The constructor does the setup: it opens the connection, reads the license,
 * sets platform and version flags and the default schema, and parses the XML template into
 * grouplist, keeping only groups that suit the platform, release and license. checkServerMetadata
 * then runs the platform's table check and procedure check and sets the table and procedure
 * summary statuses. checkPackages, for the z/OS platform only, fills pkgGroupStatus and the
 * package summary. On LUW the table check must run before the procedure check, because the advisor
 * procedure's status reads the explain and advise schemas and the partial-table flag that the
 * table check sets.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.preference.IPreferenceStore;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AccessConfigInfoFromDB
{
	/**
	 * Order matters: ordinals index pkgGroupStatus rows and set the group counts. BASIC=0 and
	 * SA=1, so nBasicPkg is 1. WSA=8 and WTAA=9. The names are passed to PackageManager to list
	 * packages and collection ids.
	 */
	public static enum pkgGroup {
		BASIC, SA, QF, QA, QIA, WIA, WCC, WCC_SP, WSA, WTAA
	}

	/**
	 * Used instead of pkgGroup when the server is V11 NFM or above. EO at ordinal 6 shifts every
	 * later group by one, so WCC is 7 here and 6 in pkgGroup, and WTAA is 11. The SCA_SP name is
	 * also compared against template group names.
	 */
	public static enum pkgGroupV11 {
		BASIC, SA, QF, QA, QIA, WIA, EO, WCC, WCC_SP, WSA, SCA_SP, WTAA
	}

	/**
	 * Names are compared with procedure names from the template, and ordinals index wccSpStatus.
	 */
	public static enum WCCSPs {
		OPT_RUNSQL, OPT_EXECUTE_TASK, OPT_STAT_ADVICE
	}

	/**
	 * Names are compared with LUW procedure names from the template to choose the advisor and WCC
	 * special cases.
	 */
	public static enum LUWWCCSPs {
		CALLDB2ADVIS, // build-in IA stored procedure
		WCC_EXPLAIN_SP // WCC stored procedure
	}

	private static final String className = AccessConfigInfoFromDB.class.getName();

	/**
	 * Element names recognised in the server metadata template; any other element is only traced,
	 * though its children are still walked.
	 */
	private final static String ELEM_DBCONFIG = "dbconfig";
	private final static String ELEM_DBPLATFORM = "dbplatform";
	private final static String ELEM_GROUP = "group";
	private final static String ELEM_VERSION = "version";
	private final static String ELEM_TABLE = "table";
	private final static String ELEM_VIEW = "view";
	private final static String ELEM_AUXTABLE = "auxtable";
	private final static String ELEM_PROCEDURE = "storedprocedure";
	private final static String ATTR_TYPE = "type";
	private final static String ATTR_NAME = "name";
	private final static String ATTR_CATEGORY = "category";
	private final static String ATTR_REQUIRED = "required";
	private final static String ATTR_MAJORVER = "majorver";
	private final static String ATTR_DB = "db";
	private final static String ATTR_COUNT = "count";
	private final static String ATTR_PARENT = "parent";
	private final static String ATTR_SCHEMA = "schema";
	/**
	 * Group names matched exactly against the template's group name attribute. checkServerMetadata
	 * also compares EXPLAIN ignoring case.
	 */
	public final static String GROUP_EXPLAIN = "EXPLAIN";
	public final static String GROUP_ADVISE = "ADVISE";
	public final static String GROUP_WCC = "WCC";
	public final static String GROUP_IA = "IA";
	public final static String GROUP_VPH = "VPH";
	public final static String GROUP_WAPC = "WAPC";
	public final static String GROUP_MONITOR_SYSIBM = "MONITOR-SYSIBM";
	public final static String GROUP_MONITOR_DB2OSC = "MONITOR-DB2OSC";

	/**
	 * Relative path of the template, appended to the resolved install path in
	 * loadDBConfigInfoFromTemplate.
	 */
	private final String oqt_server_metadata_template = "Input" + File.separator + "Configure" + File.separator
			+ "oqt_server_metadata.xml";

	/**
	 * coninfo is set once by the constructor. con is built in init and shared by every check
	 * method; it stays null if building the connection fails.
	 */
	ConnectionInfo coninfo = null;
	Connection con = null;

	/**
	 * True only when the connection profile reports a database version. It does not depend on
	 * whether buildConnection later succeeds.
	 */
	boolean dbConnectionActive = false;
	boolean dbCoexist = false;
	/**
	 * Stays null when init fails or the profile is neither z/OS nor LUW. Every check then skips
	 * its platform work.
	 */
	String dbplatform = null; // DB2_ZOS, DB2_LUW
	int dbversion = -1;
	int dbrelease = -1;
	int dbmode = -1;
	boolean isV10CM8 = false;
	boolean isV10CM9 = false;
	/**
	 * Set in init for every platform, but only the z/OS branch uses it (to pick nQwtPkg).
	 * checkPackages works it out again into a local.
	 */
	boolean isV11NFMAbove = false;
	/**
	 * z/OS version 12 or later. It lets a template version entry listing "v11nfm" be kept even
	 * when it lacks the exact baseline release.
	 */
	boolean isV12AndAbove = false;
	String dbrel = null; // baseline database version
	String dbrel_formatted = ""; // formatted database version, e.g. V9.7.0
	/**
	 * Read by parseTableTemplate to filter groups and by checkPackages to choose how many package
	 * groups to check. init never leaves it null after a connection is built.
	 */
	ProductLicense license = null;
	String defaultSchema = null;
	/**
	 * These two are set only by checkLUWTables, when an EXPLAIN or ADVISE group has all its
	 * tables. checkLUWProcedure requires both to be non-null and equal before it enables the
	 * advisor procedure.
	 */
	String explainTableSchema = null;
	String adviseTableSchema = null;
	/**
	 * True when the LUW server has the built-in advisor procedure. checkLUWProcedure then checks
	 * and calls SYSPROC.DESIGN_ADVISOR instead of CALLDB2ADVIS.
	 */
	private boolean useBuiltinDB2advis = false;
	/**
	 * Full LUW version/release/modification string, used to build DB2LUWVersion objects for
	 * fix-pack comparisons in the LUW checks.
	 */
	private String databaserelease = null;
	/**
	 * Set when the EXPLAIN or ADVISE group has some but not all tables under its own schema. It is
	 * cleared again only if the SYSTOOLS fallback finds the full set.
	 */
	boolean sqlidHasPartialExplainAdviseTables = false;
	/**
	 * Set by checkLUWTables when the WCC or WAPC group has some but not all of its tables.
	 */
	boolean partialWCCTables = false;
	boolean partialWAPCTables = false;

	// summary status for all tables/procedures/packages per db server
	DBConfigCacheManager.configStatusType tableSummaryStatus = DBConfigCacheManager.configStatusType.unknown;
	/**
	 * procSummaryStatus is set by checkServerMetadata; pkgSummaryStatus is set by checkPackages.
	 */
	DBConfigCacheManager.configStatusType procSummaryStatus = DBConfigCacheManager.configStatusType.unknown;
	DBConfigCacheManager.configStatusType pkgSummaryStatus = DBConfigCacheManager.configStatusType.unknown;

	/**
	 * Null until the template has a dbplatform element matching the platform. Groups keep document
	 * order, and that order matters: a failing required group marks every later group not_checked.
	 */
	ArrayList<DBConfigGroup> grouplist = null;
	/**
	 * The number of basic groups: indexes below this (only BASIC, index 0) decide between disabled
	 * and enabled in the package summary.
	 */
	int nBasicPkg = pkgGroup.SA.ordinal(); // the 1st n packages are basic packages
	/**
	 * Highest package group index for QWT or TRIAL licenses. It starts at 9 and init sets it to 11
	 * on V11 NFM or above; checkPackages loops up to and including it.
	 */
	int nQwtPkg = pkgGroup.WTAA.ordinal();
	/**
	 * Value 8, so groups up to WSA are checked and WTAA is left out on V10 CM8 or V9 CM servers.
	 */
	int nQwtPkg_withoutWTAA = pkgGroup.WSA.ordinal();
	int nQwtPkg_V11 = pkgGroupV11.WTAA.ordinal();

	/**
	 * Row i holds {i, bound flag}: 1 when the group counts as bound, 0 otherwise. It is allocated
	 * on the first checkPackages call with nPkgGroup+1 rows.
	 */
	int[][] pkgGroupStatus = null;
	// 1 if the WCC stored procedure is registered, 0 otherwise
	int[] wccSpStatus = new int[WCCSPs.values().length];
	/**
	 * Starts as the text "missing" and is replaced with the version string once checkLUWProcedure
	 * calls the advisor procedure.
	 */
	String IASpVer_LUW = DBConfigCacheManager.configStatusType.missing.name();

	/**
	 * All database access for setup happens here, through init. Failures are logged and leave the
	 * fields at their defaults, so callers must cope with a null grouplist.
	 */
	public AccessConfigInfoFromDB(ConnectionInfo coninfo)
	{
		this.coninfo = coninfo;
		init();
	}

	/**
	 * The order of steps matters: the license, the platform and release strings, and defaultSchema
	 * must all be set before the template is parsed, because the parse filters and fills in groups
	 * using them.
	 */
	private void init()
	{
		final String methodName = "init()";

		// A null version from the profile marks the connection inactive, but init still goes on
		// and tries to build a real connection.
		String dbvvrrm = DBConUtil.getDatabaseVersion(coninfo);
		if (dbvvrrm == null) {
			dbConnectionActive = false;
		} else {
			dbConnectionActive = true;
		}

		try {
			// If this throws, nothing else in init runs: license, dbplatform and grouplist stay
			// unset, and the catch below only traces the error.
			con = ConnectionFactory.buildConnection(coninfo);

			// queryLicense catches its own exceptions, so a failed license lookup shows up here
			// only as a null license.
			queryLicense();
			if (license == null) {
				// Fallback license of type NONE. The version is built from the literal "4.1.2" as
				// "V" + "4" + "1" = "V41". A NONE license keeps only QT_BASIC groups when the
				// template is parsed.
				license = new ProductLicense();
				license.setType(ProductType.NONE);
				license.setVersion(new StringBuilder("V").append("4.1.2".substring(0, 1))
						.append("4.1.2".substring(2, 3)).toString());
			}

			// formatted database release info from the connection profile
			String dbType[] = DBCFGUtil.getDBRelStrings(coninfo);
			isV11NFMAbove = ConnectionFactory.isV11NFMAbove(con);

			if (DBConUtil.isDBZOS(coninfo)) {
				isV12AndAbove = ConnectionFactory.getDBVersion(con) >= 12;

				dbplatform = "DB2_ZOS";
				dbrel = dbType[0];
				dbrel_formatted = dbType[1];

				// Sets the highest QWT package group index: 11 with the V11 enum and 9 otherwise.
				if (isV11NFMAbove) {
					// for QWT server
					nQwtPkg = pkgGroupV11.WTAA.ordinal();
				} else {
					nQwtPkg = pkgGroup.WTAA.ordinal();
				}
			} else if (DBConUtil.isUNO(coninfo)) {
				dbplatform = "DB2_LUW";
				dbrel = dbType[0];
				dbrel_formatted = dbType[1];

				databaserelease = DBUtil.getDBVerRelMod_String(con);
				// Decides which advisor procedure checkLUWProcedure looks for and calls.
				useBuiltinDB2advis = ConnectionFactory.isWithBuildinDb2advisSp(con);
				// if enable tracing, write down the SP that this usecase will use
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, methodName,
							"Use Stored Procedure that is built-in DB2 LUW server : " + useBuiltinDB2advis);
				}
			}

			// get db impact schema used to access config info from DB
			Properties idProps = DefaultSqlidCacheManager.readPropertiesFile();
			// The schema comes from the saved SQLID properties, keyed by profile name plus a
			// resource suffix. Without one it falls back to the profile's user id in upper case,
			// so a user id "user1" gives "USER1".
			String QTdefaultSchema = null;
			if (idProps != null) {
				QTdefaultSchema = idProps
						.getProperty(coninfo.getName() + DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
			}
			defaultSchema = (QTdefaultSchema == null) ? ConnectionProfileUtility
					.getUidPwd(coninfo.getConnectionProfile())[0].toUpperCase() : QTdefaultSchema;

			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName,
						"Default schema used to access config info from DB = " + defaultSchema);

			// read db config info from template xml file
			loadDBConfigInfoFromTemplate(dbplatform);
		} catch (ConnectionFailException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		} catch (OSCSQLException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
			DBCUIPlugin.writeLog(4, 0, DBCResource.getText("DBCONFIG_LOAD_TEMPLATE_FAILED"), e);
		}
	}

	/**
	 * Builds "file:" + separator + config root + template path. The config root is the read-only
	 * constant when set, otherwise getConfigPath(). It parses the XML and walks it, and wraps any
	 * failure in a plain Exception for init to log.
	 */
	private void loadDBConfigInfoFromTemplate(String platform) throws Exception
	{
		final String methodName = "getDBConfigInfoFromTemplate";

		String installpath = "file:" + File.separator
				+ (DSOEConstants.CONFIG_PATH_READONLY == null ? getConfigPath() : DSOEConstants.CONFIG_PATH_READONLY);
		if (Tracer.isEnabled())
			Tracer.entry(0, className, methodName, "loading " + installpath + oqt_server_metadata_template);

		try {
			XMLParser xmlParser = new XMLParser();
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, "DOM Parser created.");

			Document document = xmlParser.parse(installpath + oqt_server_metadata_template);

			// walk the document from its root
			parseTableTemplate(platform, document, null);
		} catch (SAXException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
			throw new Exception(e);
		} catch (Exception e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
			throw new Exception(e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, methodName, "Loaded OQT server table XML template file.");
	}

	/**
	 * Recursive DOM walk. parent carries the context: null outside a matching platform, the
	 * grouplist inside one, and the current DBConfigGroup inside a group. It is a parameter, so
	 * changes pass only to descendants and never to siblings. Any break inside the element branch
	 * also skips the child loop, so a rejected platform, a filtered group or a group missing
	 * attributes drops its whole subtree.
	 */
	private void parseTableTemplate(String platform, Node node, Object parent)
	{
		int type;
		final String methodName = "parseTableTemplate";

		if (node == null)
			return;
		type = node.getNodeType();

		switch (type) { // Process element
		// The document node has no attributes of its own, so the walk moves on to the root element
		// with the same context.
		case Node.DOCUMENT_NODE: {
			parseTableTemplate(platform, ((Document) node).getDocumentElement(), parent);
			break;
		}

		case Node.ELEMENT_NODE: {
			// A tag
			String nodeName = node.getNodeName();
			NamedNodeMap attrs = node.getAttributes();

			if (attrs == null || nodeName == null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "Node or attribute is null.");
				break;
			}

			// The root element needs no attributes and only passes the walk on to its children.
			if (nodeName.equals(ELEM_DBCONFIG)) {
				// root element: only its children are read
			} else if (nodeName.equals(ELEM_DBPLATFORM)) {
				if (attrs.getNamedItem(ATTR_TYPE) == null) {
					if (Tracer.isEnabled())
						Tracer.trace(0, className, methodName, "Attribute ATTR_TYPE is null.");
					break;
				}
				String dbtype = attrs.getNamedItem(ATTR_TYPE).getNodeValue();
				// A platform block for another database type is skipped, along with all of its
				// groups.
				if (!dbtype.equals(platform))
					break;
				// Created lazily, so if the template has more than one block for the same
				// platform, their groups are appended to one list.
				if (grouplist == null)
					grouplist = new ArrayList<DBConfigGroup>();
				parent = grouplist;
			} else if (nodeName.equals(ELEM_GROUP)) {
				// A group outside a matching platform is ignored, but its children are still
				// walked with the same non-list parent, and every child branch ignores them.
				if (parent instanceof ArrayList<?>) {
					if (attrs.getNamedItem(ATTR_CATEGORY) == null || attrs.getNamedItem(ATTR_NAME) == null
							|| attrs.getNamedItem(ATTR_SCHEMA) == null || attrs.getNamedItem(ATTR_REQUIRED) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"Attribute ATTR_TYPE, ATTR_NAME, ATTR_SCHEMA or ATTR_REQUIRED is null.");
						break;
					}

					String categoryname = attrs.getNamedItem(ATTR_CATEGORY).getNodeValue();
					String groupname = attrs.getNamedItem(ATTR_NAME).getNodeValue();
					String schema = attrs.getNamedItem(ATTR_SCHEMA).getNodeValue();
					// Only the exact value "Y" makes a group required; any other value makes it
					// optional.
					boolean required = attrs.getNamedItem(ATTR_REQUIRED).getNodeValue().equals("Y");

					// License filter. BASE, NONE and EXPIRED keep only category "QT_BASIC". QT
					// drops categories starting with "QWT_". Other types, a null license and a
					// null type keep everything. For example, a NONE license drops a "QWT_WCC"
					// group together with its tables.
					if (license != null && license.getType() != null
							&& ((license.getType().equals(ProductType.BASE) || license.getType().equals(ProductType.NONE)
									|| license.getType().equals(ProductType.EXPIRED)) && !categoryname.equals("QT_BASIC")
									||
									license.getType().equals(ProductType.QT) && categoryname.startsWith("QWT_")))
						break;

					// The "@USER" placeholder becomes the SQLID or user-id schema resolved in
					// init.
					if (schema != null && schema.equals("@USER"))
						schema = defaultSchema;

					DBConfigGroup group = new DBConfigGroup(groupname, schema, categoryname, required);
					((ArrayList<DBConfigGroup>) parent).add(group);
					parent = group;
				}
			} else if (nodeName.equals(ELEM_VERSION)) {
				if (parent instanceof DBConfigGroup) {
					if (attrs.getNamedItem(ATTR_DB) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_DB is null.");
						break;
					}

					// check db version exists in supported db version list
					String supportedDBlist = attrs.getNamedItem(ATTR_DB).getNodeValue();
					if (supportedDBlist != null && !supportedDBlist.contains(dbrel)
							&& (dbplatform != "DB2_ZOS" || isV12AndAbove && !supportedDBlist.contains("v11nfm")))
						break;

					if (attrs.getNamedItem(ATTR_COUNT) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_COUNT is null.");
						break;
					}
					// A non-numeric count throws NumberFormatException, which ends the whole parse
					// and is logged by init.
					String count = attrs.getNamedItem(ATTR_COUNT).getNodeValue();
					((DBConfigGroup) parent).setCount(count == null ? 0 : new Integer(count).intValue());
				}
			} else if (nodeName.equals(ELEM_TABLE)) {
				if (parent instanceof DBConfigGroup) {
					// The list is created before the name check, so a group whose table elements
					// all lack names still has an empty, non-null list. checkServerMetadata counts
					// such a group in totalTables.
					if (((DBConfigGroup) parent).getTables() == null)
						((DBConfigGroup) parent).setTables(new ArrayList<String>());
					if (attrs.getNamedItem(ATTR_NAME) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_NAME is null.");
						break;
					}
					((DBConfigGroup) parent).getTables().add(attrs.getNamedItem(ATTR_NAME).getNodeValue());
				}
			} else if (nodeName.equals(ELEM_VIEW)) {
				if (parent instanceof DBConfigGroup) {
					if (((DBConfigGroup) parent).getViews() == null)
						((DBConfigGroup) parent).setViews(new ArrayList<String>());
					if (attrs.getNamedItem(ATTR_NAME) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_NAME is null.");
						break;
					}
					((DBConfigGroup) parent).getViews().add(attrs.getNamedItem(ATTR_NAME).getNodeValue());
				}
			} else if (nodeName.equals(ELEM_AUXTABLE)) {
				if (parent instanceof DBConfigGroup) {
					// Each entry is a pair {auxiliary table name, parent table name}.
					if (((DBConfigGroup) parent).getAuxtables() == null)
						((DBConfigGroup) parent).setAuxtables(new ArrayList<String[]>());
					if (attrs.getNamedItem(ATTR_NAME) == null || attrs.getNamedItem(ATTR_PARENT) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_NAME or ATTR_PARENT is null.");
						break;
					}
					((DBConfigGroup) parent).getAuxtables()
							.add(new String[] { attrs.getNamedItem(ATTR_NAME).getNodeValue(),
									attrs.getNamedItem(ATTR_PARENT).getNodeValue() });
				}
			} else if (nodeName.equals(ELEM_PROCEDURE)) {
				// Each entry is a pair {procedure name, major version}. checkLUWProcedure compares
				// the second item with the version CALLDB2ADVIS reports.
				if (parent instanceof DBConfigGroup) {
					if (((DBConfigGroup) parent).getProcedures() == null)
						((DBConfigGroup) parent).setProcedures(new ArrayList<String[]>());
					if (attrs.getNamedItem(ATTR_NAME) == null || attrs.getNamedItem(ATTR_MAJORVER) == null) {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName, "Attribute ATTR_NAME or ATTR_MAJORVER is null.");
						break;
					}
					((DBConfigGroup) parent).getProcedures()
							.add(new String[] { attrs.getNamedItem(ATTR_NAME).getNodeValue(),
									attrs.getNamedItem(ATTR_MAJORVER).getNodeValue() });
				}
			} else {
				// Unknown elements are only traced; their children are still walked with the
				// current context.
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "unknown element: " + nodeName);
			}

			// Children inherit the context this element set, so tables and procedures attach to
			// the nearest enclosing group.
			NodeList children = node.getChildNodes();
			if (children != null) {
				int len = children.getLength();
				for (int i = 0; i < len; i++)
					parseTableTemplate(platform, children.item(i), parent);
			}
			break;
		}

		default:
			break;
		}
	}

	/**
	 * Forces a fresh license check, then reads the result into license. With no connection, or on
	 * any exception, license stays as it was (null when called from init).
	 */
	private void queryLicense()
	{

		if (con != null) {
			try {
				LicenseManager.forceCheckLicense(con);
				license = LicenseManager.checkLicense(con);

			} catch (OSCSQLException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "queryLicense", e);
			} catch (ConnectionFailException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "queryLicense", e);
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "queryLicense", e);
			}
		}

	}

	/**
	 * Runs the platform's table and procedure checks, then sets tableSummaryStatus and
	 * procSummaryStatus from the per-group statuses. It returns the shared grouplist, which is
	 * null when no template groups were loaded.
	 */
	public ArrayList<DBConfigGroup> checkServerMetadata()
	{
		boolean tableStatus = false;
		boolean procStatus = false;

		DBConfigGroup cgroup = null;
		int enabledTables = 0;
		int disabledTables = 0;
		int disabledProcs = 0;
		int totalTables = 0;
		int totalProcs = 0;

		int i = 0;

		// check table which related to current DB
		if (dbplatform != null && dbplatform.equals("DB2_ZOS")) {
			tableStatus = checkZOSTables();
			procStatus = checkZOSProcedure();
		} else if (dbplatform != null && dbplatform.equals("DB2_LUW")) {
			tableStatus = checkLUWTables();
			procStatus = checkLUWProcedure();
		}

		// summary status of all tables/procedures per db server
		if (grouplist != null) {

			for (i = 0; i < grouplist.size(); i++) {
				cgroup = (DBConfigGroup) grouplist.get(i);

				// On z/OS the EXPLAIN and STMTCACHE groups are left out of the summary, even
				// though checkZOSTables still sets their status.
				if ((cgroup.getName().equalsIgnoreCase(GROUP_EXPLAIN)
                        || cgroup.getName().equalsIgnoreCase("STMTCACHE"))
                        && ("DB2_ZOS".equals(dbplatform)))
                    continue;
				
				// A required group that is not enabled counts as disabled; any enabled group
				// counts as enabled. An optional group that is not enabled adds only to the total.
				// Example: required enabled, optional partial, optional enabled gives total 3,
				// enabled 2, disabled 0, so the summary is partial.
				if (cgroup.getTables() != null) {
					totalTables++;
					if (cgroup.required && !cgroup.getTableStatus().equals(DBConfigGroup.configGroupStatus.enabled))
						disabledTables++;
					else if (cgroup.getTableStatus().equals(DBConfigGroup.configGroupStatus.enabled))
						enabledTables++;
				}
				// The SCA_SP group is left out of the procedure counts. Enabled procedure groups
				// are not tallied, because the enabled procedure summary depends only on
				// procStatus.
				if (cgroup.getProcedures() != null && !cgroup.getName().equals(pkgGroupV11.SCA_SP.name())) {
					totalProcs++;
					if (cgroup.required && !cgroup.getProcStatus().equals(DBConfigGroup.configGroupStatus.enabled))
						disabledProcs++;
					else if (cgroup.getProcStatus().equals(DBConfigGroup.configGroupStatus.enabled)) {
					}
				}

			}
		}

		tableSummaryStatus = DBConfigCacheManager.configStatusType.unknown;
		// Enabled needs a successful check and every counted group enabled. Otherwise any required
		// failure means disabled, no counted groups means not_needed, and anything else means
		// partial, including a failed check with no required failures.
		if (tableStatus && enabledTables == totalTables && totalTables > 0) {
			tableSummaryStatus = DBConfigCacheManager.configStatusType.enabled;
		} else if (disabledTables > 0 && totalTables > 0) {
			tableSummaryStatus = DBConfigCacheManager.configStatusType.disabled;
		} else if (totalTables == 0 && tableSummaryStatus == DBConfigCacheManager.configStatusType.unknown) {
			tableSummaryStatus = DBConfigCacheManager.configStatusType.not_needed;
		} else {
			tableSummaryStatus = DBConfigCacheManager.configStatusType.partial;
		}

		procSummaryStatus = DBConfigCacheManager.configStatusType.unknown;
		// A true check result gives enabled even if optional groups are disabled. The check
		// returns false when grouplist is null, when a required group fails, or on an SQL error in
		// the LUW path.
		if (procStatus) {
			procSummaryStatus = DBConfigCacheManager.configStatusType.enabled;
		} else if (disabledProcs > 0 && totalProcs > 0) {
			procSummaryStatus = DBConfigCacheManager.configStatusType.disabled;
		} else if (totalProcs == 0 && procSummaryStatus == DBConfigCacheManager.configStatusType.unknown) {
			procSummaryStatus = DBConfigCacheManager.configStatusType.not_needed;
		} else {
			procSummaryStatus = DBConfigCacheManager.configStatusType.partial;
		}

		return grouplist;
	}

	/**
	 * For each group with tables, counts matching SYSIBM.SYSTABLES rows for its schema and sets
	 * the group status. EXPLAIN and ADVISE get a second try under SYSTOOLS. The first required
	 * group that is not fully present marks all later groups not_checked and returns false. An
	 * exception in one group is traced and the loop moves on.
	 */
	public boolean checkLUWTables()
	{
		final String methodName = "tableExist_LUW()";
		if (grouplist == null)
			return false;

		int i = 0;
		int j = 0;
		int k = 0;

		int rsRows = 0;
		StringBuffer tablenames = null;
		ArrayList<String> tables = null;
		DBConfigGroup group = null;
		ResultSet rs = null;

		for (i = 0; i < grouplist.size(); i++) {
			try {
				group = grouplist.get(i);
				tablenames = new StringBuffer();
				tables = group.getTables();

				// EXPLAIN_ACTUALS is not checked on DB2 V9.7.0
				if (group.getName().equals(GROUP_EXPLAIN)
						&& dbrel_formatted.equals("V9.7.0")) {
					tables.remove("EXPLAIN_ACTUALS");
				}

				if (tables != null && tables.size() > 0) {

					for (j = 0; j < tables.size(); j++) {
						if (j > 0)
							tablenames.append(", ");
						// Builds the IN list with each name escaped and quoted. Tables A and B
						// give "'A', 'B'".
						tablenames.append("'").append(escapeSqlLiteral(tables.get(j))).append("'");
					}

					Statement statement = null;
					try {
						// add filter of created table
						statement = con.createStatement();
						rs = statement.executeQuery("SELECT count(*) from sysibm.systables where name in ("
								+ tablenames.toString() + ") and creator = '" + escapeSqlLiteral(group.getSchema()) + "'");
						if (rs.next()) {
							rsRows = rs.getInt(1);
						}
					} finally {
						if (rs != null)
							rs.close();
						if (statement != null)
							statement.close();
					}

					// The partial flags record some-but-not-all under the group's own schema,
					// before any SYSTOOLS retry.
					if (rsRows > 0 && rsRows < group.getTables().size()) {
						if (group.getName().equals(GROUP_EXPLAIN) || group.getName().equals(GROUP_ADVISE)) {
							sqlidHasPartialExplainAdviseTables = true;
						} else if (group.getName().equals(GROUP_WCC))
							partialWCCTables = true;
						else if (group.getName().equals(GROUP_WAPC))
							partialWAPCTables = true;
					}

					if (Tracer.isEnabled())
						Tracer.trace(0, className, methodName, "OQT server table group " + group.getName()
								+ " with schema " + group.getSchema() + " has " + rsRows + " tables found out of "
								+ group.getTables().size());
					// The retry replaces rsRows with the SYSTOOLS count and switches the group's
					// schema to SYSTOOLS whatever that count is. If the retry query fails, it is
					// traced and rsRows keeps the first count. Example: EXPLAIN expects 10 tables,
					// the user schema has 4 and SYSTOOLS has 10, so the flag is cleared, the group
					// is enabled and explainTableSchema becomes SYSTOOLS.
					if (rsRows < group.getTables().size() && (group.getName().equals(GROUP_EXPLAIN)
							|| group.getName().equals(GROUP_ADVISE)) && !group.getSchema().equals("SYSTOOLS")) {
						Statement statement1 = null;
						try {
							statement1 = con.createStatement();
							rs = statement1.executeQuery("SELECT count(*) from sysibm.systables where name in ("
									+ tablenames.toString() + ") and creator = 'SYSTOOLS' ");
							if (rs.next()) {
								rsRows = rs.getInt(1);
							}
						} catch (SQLException e) {
							if (Tracer.isEnabled())
								Tracer.exception(0, className, methodName, e);
						} finally {
							if (rs != null)
								rs.close();
							if (statement1 != null)
								statement1.close();
						}

						group.setSchema("SYSTOOLS");

						if (rsRows > 0 && rsRows == group.getTables().size()) {
							sqlidHasPartialExplainAdviseTables = false;
						}

						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"After retrying the tables under SYSTOOLS, OQT server table group "
											+ group.getName() + " has " + rsRows + " tables found out of "
											+ group.getTables().size());
					}

					if (rsRows == 0) {
						DB2LUWVersion databasereleaseObj = new DB2LUWVersion(databaserelease);
						// on V9.7 and V9.7 FP1 the VPH and WAPC groups count as enabled without their tables
						if (((group.getName().equals(GROUP_VPH) || group.getName().equals(GROUP_WAPC))
								&& (DB2LUWVersion.isEqual(databasereleaseObj, DB2LUWVersion.V9_7)
										|| DB2LUWVersion.isEqual(databasereleaseObj, DB2LUWVersion.V9_7FP1)))) {
							grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.enabled);
						} else {
							grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.disabled);
							// Later groups, including ones without tables, are marked not_checked.
							// Earlier groups keep their statuses. The finally block still rolls
							// back before the return.
							if (group.required) // set the remaining tables "not checked"
							{
								for (k = i + 1; k < grouplist.size(); k++) {
									grouplist.get(k).setTableStatus(DBConfigGroup.configGroupStatus.not_checked);
								}
								return false;
							}
						}
					} else if (rsRows < group.getTables().size()) {
						grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.partial);
						if (group.required) // set the remaining tables "not checked"
						{
							for (k = i + 1; k < grouplist.size(); k++) {
								grouplist.get(k).setTableStatus(DBConfigGroup.configGroupStatus.not_checked);
							}
							return false;
						}
					} else // rsRows == group.getTables().size()
					{
						grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.enabled);

						if (group.getName().equals(GROUP_EXPLAIN)) {
							explainTableSchema = group.getSchema();
						} else if (group.getName().equals(GROUP_ADVISE)) {
							adviseTableSchema = group.getSchema();
						}
					}
				}
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);

			} finally {
				// Rolls back after every group, including on the early returns, so each catalog
				// read ends its unit of work before the next one starts.
				try {
					if (!con.isClosed() && con.getMetaData().supportsTransactions()) {
						con.rollback();
						if (rs != null)
							rs.close();

					}
				} catch (SQLException e) {
					// do nothing
				}
			} // end finally
		}

		return true;
	}

	/**
	 * Like checkLUWTables but through a static SQL executor: it sends up to 40 table names and the
	 * schema, counts the rows returned, and sets the group status. There is no SYSTOOLS retry and
	 * no schema is recorded, so explainTableSchema and adviseTableSchema stay null here. It
	 * returns false only for a null grouplist or a failing required group.
	 */
	public boolean checkZOSTables()
	{
		final String methodName = "tableExist_ZOS()";
		if (grouplist == null)
			return false;

		boolean found = false;
		StaticSQLExecutor sqlExecutor = null;

		int i = 0;
		int j = 0;
		int k = 0;
		DBConfigGroup group = null;

		int returnedTables = 0;
		String tablenames[] = null;
		String schema = null;
		ResultSet rs = null;

		try {
			for (i = 0; i < grouplist.size(); i++) {
				try {
					group = grouplist.get(i);
					if (group.getTables() != null && group.getTables().size() > 0) {
						// A new 40-slot array for each group. Unused slots stay null, and names
						// beyond the 40th are not sent, so a group with more than 40 tables can
						// never reach its full count.
						tablenames = new String[40];
						schema = group.getSchema();

						for (j = 0; (j < group.getTables().size()
								&& j < 40); j++) {
							tablenames[j] = group.getTables().get(j);
						}

						ParaType[] htype = { ParaType.VARCHAR, ParaType.VARCHAR };
						Object[] hvar = new Object[] { tablenames, schema };

						// Only one executor is held at a time: the previous group's executor is
						// released before a new one is made, and the finally block releases the
						// last one.
						if (sqlExecutor != null)
							SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
						sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
								TableManagerStaticSQLExecutorImpl.class.getName());
						rs = sqlExecutor.executeQuery(14, htype, hvar);

						returnedTables = 0;
						while (rs.next()) {
							returnedTables++;
						}

						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"OQT server table group " + group.getName() + " with schema " + schema + " has "
											+ returnedTables + " tables found out of " + group.getTables().size()
											+ ".");

						// The thresholds match the LUW check: none found is disabled, some is
						// partial, all is enabled. A required group that is not enabled stops the
						// scan.
						if (returnedTables == 0) {
							grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.disabled);
							if (group.required) // set the remaining tables "not checked"
							{
								for (k = i + 1; k < grouplist.size(); k++) {
									grouplist.get(k).setTableStatus(DBConfigGroup.configGroupStatus.not_checked);
								}
								return false;
							}
						} else if (returnedTables < group.getTables().size()) {
							grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.partial);

							if (group.required) // set the remaining tables "not checked"
							{
								for (k = i + 1; k < grouplist.size(); k++) {
									grouplist.get(k).setTableStatus(DBConfigGroup.configGroupStatus.not_checked);
								}
								return false;
							}
						} else // rsRows == group.getTables().size()
						{
							grouplist.get(i).setTableStatus(DBConfigGroup.configGroupStatus.enabled);
						}
					}
				} catch (StaticSQLExecutorException e) {
					e.printStackTrace();
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);

				} catch (ConnectionFailException e) {
					e.printStackTrace();
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
				} catch (OSCSQLException e) {
					e.printStackTrace();
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
				} catch (SQLException e) {
					e.printStackTrace();
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		} finally {
			// release the executor
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

		}
		found = true;
		return found;
	}

	/**
	 * For each group with procedures, checks each one with PackageManager.checkSP under the
	 * group's schema. A running state st decides the group status: all found is enabled, none
	 * found is disabled, a mix is partial. It also records whether each WCC procedure is present.
	 * A missing procedure in a required group stops the whole check.
	 */
	private boolean checkZOSProcedure()
	{
		final String methodName = "checkZOSProcedure()";
		if (grouplist == null) {
			if (Tracer.isEnabled())
				Tracer.exit(0, className, methodName, "No procedure found from metadata template");
			return false;
		}

		String procname = null;

		int i = 0;
		int j = 0;
		int k = 0;
		DBConfigCacheManager.configStatusType st = DBConfigCacheManager.configStatusType.unknown;
		DBConfigGroup group = null;

		for (i = 0; i < grouplist.size(); i++) {
			try {
				group = grouplist.get(i);

				if (group.getProcedures() == null)
					continue;

				// st is reset here and then follows the procedures checked so far, so a mix of
				// found and missing procedures in a group sets partial.
				st = DBConfigCacheManager.configStatusType.unknown;
				for (j = 0; j < group.getProcedures().size(); j++) {
					procname = group.getProcedures().get(j)[0];
					if (PackageManager.checkSP(con, group.getSchema(), procname))
					{
						// Example: found, missing, found gives enabled, then partial, then
						// partial. Missing then found gives disabled, then partial.
						if (st == DBConfigCacheManager.configStatusType.unknown
								|| st == DBConfigCacheManager.configStatusType.enabled) {
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
							st = DBConfigCacheManager.configStatusType.enabled;
						} else if (st == DBConfigCacheManager.configStatusType.disabled
								|| st == DBConfigCacheManager.configStatusType.partial) {
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.partial);
							st = DBConfigCacheManager.configStatusType.partial;
						}

						// wccSpStatus is set for any group that lists these procedure names; the
						// last check of a name wins.
						if (procname.equals(WCCSPs.OPT_RUNSQL.name())) {
							wccSpStatus[WCCSPs.OPT_RUNSQL.ordinal()] = 1;
						} else if (procname.equals(WCCSPs.OPT_EXECUTE_TASK.name())) {
							wccSpStatus[WCCSPs.OPT_EXECUTE_TASK.ordinal()] = 1;
						} else if (procname.equals(WCCSPs.OPT_STAT_ADVICE.name())) {
							wccSpStatus[WCCSPs.OPT_STAT_ADVICE.ordinal()] = 1;
						}
					} else {
						if (st == DBConfigCacheManager.configStatusType.enabled
								|| st == DBConfigCacheManager.configStatusType.partial) {
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.partial);
							st = DBConfigCacheManager.configStatusType.partial;
						} else if (st == DBConfigCacheManager.configStatusType.unknown
								|| st == DBConfigCacheManager.configStatusType.disabled) {
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);
							st = DBConfigCacheManager.configStatusType.disabled;
						}

						if (procname.equals(WCCSPs.OPT_RUNSQL.name())) {
							wccSpStatus[WCCSPs.OPT_RUNSQL.ordinal()] = 0;
						} else if (procname.equals(WCCSPs.OPT_EXECUTE_TASK.name())) {
							wccSpStatus[WCCSPs.OPT_EXECUTE_TASK.ordinal()] = 0;
						} else if (procname.equals(WCCSPs.OPT_STAT_ADVICE.name())) {
							wccSpStatus[WCCSPs.OPT_STAT_ADVICE.ordinal()] = 0;
						}

						// Stops at the first missing procedure, so the rest of this group goes
						// unchecked and may leave a partial status. Later groups that have
						// procedures become not_checked.
						if (group.required) // set the remaining procedures "not checked"
						{
							for (k = i + 1; k < grouplist.size(); k++) {
								group = grouplist.get(k);
								if (group.getProcedures() != null)
									grouplist.get(k)
											.setProcStatus(DBConfigGroup.configGroupStatus.not_checked);
							}
							return false;
						}

					}
				}
			} catch (OSCSQLException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
			} catch (StaticSQLExecutorException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
			} catch (ConnectionFailException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
			}
		}

		return true;
	}

	/**
	 * For each group with procedures, counts SYSCAT.ROUTINES rows under the group's schema,
	 * falling back to the IA procedure schema, and records where each one was found. It then sets
	 * statuses, with special cases for the WCC explain procedure, SET_PLAN_HINT and the advisor.
	 * It relies on explainTableSchema, adviseTableSchema and the partial flag set earlier by
	 * checkLUWTables. Any SQL error returns false at once.
	 */
	private boolean checkLUWProcedure()
	{
		final String methodName = "checkProcedure";
		if (grouplist == null) {
			if (Tracer.isEnabled())
				Tracer.exit(0, className, methodName, "No procedure found from metadata template");
			return false;
		}

		String procname = null;
		String procversion = null; // procedure version from xml

		ResultSet rs = null;
		CallableStatement stmt = null;
		DynamicSQLExecutor sqlExec = null;

		try {
			sqlExec = SQLExecutorFactory.newDynamicSQLExecutor(con);

			int rsRows = 0;
			int i = 0;
			int j = 0;
			int k = 0;

			DBConfigGroup group = null;

			for (i = 0; i < grouplist.size(); i++) {
				try {
					group = grouplist.get(i);

					if (group.getProcedures() == null)
						continue;
					// Once any procedure in the group is missing, this forces the group back to
					// disabled after later procedures set it enabled.
					boolean procMissing = false;

					for (j = 0; j < group.getProcedures().size(); j++) {
						procname = group.getProcedures().get(j)[0];
						procversion = group.getProcedures().get(j)[1];
						// With the built-in advisor, the check looks for SYSPROC.DESIGN_ADVISOR
						// instead. actSchema still becomes the group's schema, and the later call
						// names SYSPROC directly.
						if (procname.equals(LUWWCCSPs.CALLDB2ADVIS.name()) && useBuiltinDB2advis) {
							sqlExec.setSQLStatement("SELECT count(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = 'SYSPROC' AND ROUTINENAME = 'DESIGN_ADVISOR' ");
							rs = sqlExec.executeQuery();
							if (rs.next()) {
								rsRows = rs.getInt(1);
								if (rsRows > 0)
									group.setActSchema(group.getSchema());
							}
						} else {
							sqlExec.setSQLStatement(
									"SELECT count(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = '"
											+ escapeSqlLiteral(group.getSchema()) + "' " + "AND ROUTINENAME = '"
											+ escapeSqlLiteral(group.getProcedures().get(j)[0]) + "' ");
							rs = sqlExec.executeQuery();
							if (rs.next() && rs.getInt(1) > 0) {
								rsRows = rs.getInt(1);
								group.setActSchema(group.getSchema());
							} else // otherwise look for the procedure under the IA stored procedure schema
							{
								// The procedure was not under the group's schema, so it is looked
								// for under the IA procedure schema. actSchema records the schema
								// where it was found, and that is the one the CALLDB2ADVIS call
								// uses.
								rs.close();
								sqlExec.setSQLStatement("SELECT count(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = '"
										+ DSOEConstants.OQT_LUW_IA_SP_SCHEMA + "' "
										+ "AND ROUTINENAME = '" + escapeSqlLiteral(group.getProcedures().get(j)[0]) + "' ");

								rs = sqlExec.executeQuery();
								if (rs.next()) {
									rsRows = rs.getInt(1);
									if (rsRows > 0)
										group.setActSchema(DSOEConstants.OQT_LUW_IA_SP_SCHEMA);
								}
							}
						}

						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"Stored Procedure " + group.getSchema() + "."
											+ group.getProcedures().get(j)[0] + " is "
											+ (rsRows > 0 ? "registered." : "not registered."));

						if (rsRows <= 0) {
							DB2LUWVersion databasereleaseObj = new DB2LUWVersion(databaserelease);
							if (procname.equals(LUWWCCSPs.WCC_EXPLAIN_SP.name())) {

								// When the "WCC_EXPLAIN_CLIENT_SIDE" preference is set, the group
								// is enabled without the procedure, because explain then runs on
								// the client.
								IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
								Boolean useClient = store.getBoolean("WCC_EXPLAIN_CLIENT_SIDE");
								if (useClient) {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
								} else {
									procMissing = true;
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);
								}
							} else if (procname.equals("SET_PLAN_HINT") &&
									(!DB2LUWVersion.isEqual(databasereleaseObj, DB2LUWVersion.V9_5FP9) &&
											DB2LUWVersion.isLessThan(databasereleaseObj, DB2LUWVersion.V9_7FP2)))
							{
								grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
							} else {
								procMissing = true;
								grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);
							}

							// This runs for every unregistered procedure in a required group,
							// including ones just marked enabled above, so the check stops and
							// later groups become not_checked.
							if (group.required) // set the remaining procedures "not checked"
							{
								for (k = i + 1; k < grouplist.size(); k++) {
									group = grouplist.get(k);
									if (group.getProcedures() != null)
										grouplist.get(k)
												.setProcStatus(DBConfigGroup.configGroupStatus.not_checked);
								}
								return false;
							}
						} else if (procname.equals(LUWWCCSPs.CALLDB2ADVIS.name())) {
							if (!useBuiltinDB2advis) {
								// Calls CALLDB2ADVIS in the schema where it was found to read its
								// version. The group is disabled when the version differs from the
								// template's major version.
								stmt = con.prepareCall("Call " + group.getActSchema()
										+ ".CALLDB2ADVIS ( ?,?,?,?,?,?,? )");

								IASpVer_LUW = fetchSPVersion(stmt);
								if (Tracer.isEnabled())
									Tracer.trace(
											0,
											className,
											methodName,
											"Stored Procedure "
													+ group.getSchema()
													+ "."
													+ group.getProcedures().get(j)[0]
													+ " has version "
													+ IASpVer_LUW);

								if (!procversion.equals(IASpVer_LUW)) {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);

									if (group.required) // set the remaining procedures "not checked"
									{
										for (k = i + 1; k < grouplist.size(); k++)
										{
											group = grouplist.get(k);
											if (group.getProcedures() != null)
												grouplist.get(k).setProcStatus(
														DBConfigGroup.configGroupStatus.not_checked);
										}
										return false;
									}
								} else if (adviseTableSchema != null && explainTableSchema != null &&
										adviseTableSchema.equals(explainTableSchema) && !sqlidHasPartialExplainAdviseTables) {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
								} else {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);

									if (Tracer.isEnabled())
										Tracer.trace(0, className, methodName, "IA SP is not enabled." +
												" The advise table schema must be the same as the explain table schema. If SYSTOOLS explain and advise tables are used,"
												+
												" the current sqlid must not have partial explain or advise tables." +
												" Advise table schema = " + adviseTableSchema
												+
												"; explain table schema = " + explainTableSchema
												+
												"; current sqlid," + coninfo.getUserName()
												+
												", has " + (sqlidHasPartialExplainAdviseTables ? "" : "no")
												+ " partial explain or advise tables.");
								}
							} else {
								stmt = con.prepareCall("Call SYSPROC.DESIGN_ADVISOR ( ?,?,?,?,?,?,? )");
								// With the built-in advisor, the version is stored as
								// "SYSPROC.DESIGN_ADVISOR V" plus "x.y" and is not compared with
								// the template; only the schema rule decides.
								IASpVer_LUW = "SYSPROC.DESIGN_ADVISOR V" + fetchSPVersion(stmt);

								if (adviseTableSchema != null && explainTableSchema != null &&
										adviseTableSchema.equals(explainTableSchema) && !sqlidHasPartialExplainAdviseTables) {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
								} else {
									grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);

									if (Tracer.isEnabled())
										Tracer.trace(0, className, methodName, "IA SP is not enabled." +
												" The advise table schema must be the same as the explain table schema. If SYSTOOLS explain and advise tables are used,"
												+
												" the current sqlid must not have partial explain or advise tables." +
												" Advise table schema = " + adviseTableSchema
												+
												"; explain table schema = " + explainTableSchema
												+
												"; current sqlid," + coninfo.getUserName()
												+
												", has " + (sqlidHasPartialExplainAdviseTables ? "" : "no")
												+ " partial explain or advise tables.");
								}
							}
						} else {
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.enabled);
						}
						// A procedure missing earlier in the group keeps it disabled.
						if (procMissing)
							grouplist.get(i).setProcStatus(DBConfigGroup.configGroupStatus.disabled);
					}
				} catch (SQLException e) {
					if (rs != null) {
						try {
							rs.close();
						} catch (SQLException sqle) {
							// do nothing!
						}
					}

					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
					return false;
				} catch (OSCSQLException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
					return false;
				} catch (ConnectionFailException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, methodName, e);
					return false;
				} finally {
					try {
						// Rolls back and closes the result set and call statement after each
						// group, so resources from one group are not carried into the next.
						if (!con.isClosed() && con.getMetaData().supportsTransactions()) {
							con.rollback();
						}
						if (rs != null) {
							rs.close();
						}
						if (stmt != null) {
							stmt.close();
						}
					} catch (SQLException e) {
						// do nothing if throws exception
					}
				}
			}
		} finally {
			// The dynamic executor is shared by every group and released once, even on the early
			// returns.
			if (sqlExec != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		return true;
	}

	// doubles single quotes so the value can be placed inside an SQL string literal
	private static String escapeSqlLiteral(String value)
	{
		// Doubling quotes keeps a value inside its SQL string literal: AB'C becomes AB''C, and
		// null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Parameters 1 and 2 are in-out: they are set to 2 and 1, then read back as integers.
	 * Parameter 3 is the encoding, 4 and 5 are null BLOB inputs, and the BLOB outputs 6 and 7 are
	 * registered but not read. Outputs 4 and 1 give "4.1".
	 */
	private String fetchSPVersion(CallableStatement stmt) throws SQLException
	{
		String spver = "";

		// Input parameters
		stmt.setInt(1, 2);
		stmt.setInt(2, 1);
		stmt.setString(3, "UTF-8");

		stmt.setNull(4, Types.BLOB);
		stmt.setNull(5, Types.BLOB);

		// Output parameter
		stmt.registerOutParameter(1, Types.INTEGER); // version_level
		stmt.registerOutParameter(2, Types.INTEGER); // release_level
		stmt.registerOutParameter(6, Types.BLOB);
		stmt.registerOutParameter(7, Types.BLOB);

		stmt.execute();

		// Get out parameter values
		spver = new Integer(stmt.getInt(1)).toString() + "." + new Integer(stmt.getInt(2)).toString();

		return spver;
	}

	/**
	 * On LUW the method sets not_needed and returns null. On any other platform it chooses how
	 * many package groups to check from the license and server mode, then checks each group's
	 * packages through the static executor. A group counts as bound if its first qualifying
	 * package is bound. It returns pkgGroupStatus and sets pkgSummaryStatus.
	 */
	public int[][] checkPackages()
	{
		final String methodName = "packageExist()";
		// A null platform, as after a failed init, does not count as LUW, so the z/OS package
		// check still runs.
		if (dbplatform != null && dbplatform.equals("DB2_LUW")) {
			pkgSummaryStatus = DBConfigCacheManager.configStatusType.not_needed;
			return null;
		}

		ArrayList<com.ibm.datatools.dsoe.common.da.Package> pkgs = null;
		String apkg = null;
		com.ibm.datatools.dsoe.common.da.Package pack = null;
		String pkgGroupName = pkgGroup.BASIC.name();

		ParaType[] pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		Object[] hostVars = new Object[3];

		int i = 0;
		int j = 0;
		int pkgcount = 0;
		// Without a QWT or TRIAL license this is 1, so indexes 0 and 1 (BASIC and SA) are checked,
		// because the loop bound is inclusive. QWT or TRIAL uses 11 on V11 NFM+, 8 on V10 CM8 or
		// V9 CM, and 9 otherwise.
		int nPkgGroup = nBasicPkg;

		StaticSQLExecutor sqlExecutor = null;
		try {
			boolean isV11NFMAbove = ConnectionFactory.isV11NFMAbove(con);
			if (license != null && license.getType() != null &&
					(license.getType().equals(ProductType.QWT) || license.getType().equals(ProductType.TRIAL))) {
				if (isV11NFMAbove) {
					nPkgGroup = nQwtPkg_V11;
				} else {
					if(ConnectionFactory.isV10CM8(con) || ConnectionFactory.isV9CM(con))
						nPkgGroup = nQwtPkg_withoutWTAA; 
					else 
					    nPkgGroup = nQwtPkg;
				}
			}

			// Every row is reset to {i, 0} on each call, so earlier results never carry over for
			// the indexes checked this time.
			if (pkgGroupStatus == null)
				pkgGroupStatus = new int[nPkgGroup + 1][2];
			for (i = 0; i <= nPkgGroup; i++) {
				pkgGroupStatus[i][0] = i;
				pkgGroupStatus[i][1] = 0;
			}

			// Without an open connection there is no executor: every lookup finds nothing and
			// every group stays unbound.
			if (con != null && !con.isClosed()) {
				sqlExecutor = PackageManager
						.createStaticExecutor(con);
			}

			for (i = 0; i <= nPkgGroup; i++) {

				// The same index names different groups in the two enums: index 6 is EO on V11
				// NFM+ and WCC before it.
				pkgs = PackageManager.getPackages(
						isV11NFMAbove ? pkgGroupV11.values()[i].name()
								: pkgGroup.values()[i].name(),
						con);

				pkgcount = 0;
				pack = null;

				for (j = 0; j < pkgs.size(); j++) {
					pack = pkgs.get(j);
					apkg = pack.getName();

					if (isV11NFMAbove) {
						pkgGroupName = pkgGroupV11.values()[i].name();
					} else {
						pkgGroupName = pkgGroup.values()[i].name();
					}

					// BASIC: every package but DSN5ONPT; WIA: only AOC5OIA3 and AOC5OIAE; other groups: all packages
					if ((pkgGroupName.equals(pkgGroup.BASIC.name()) && !apkg.equals("DSN5ONPT")) ||
							(pkgGroupName.equals(pkgGroup.WIA.name())
									&& (apkg.equals("AOC5OIA3") ||
											apkg.equals("AOC5OIAE")))
							||
							((!pkgGroupName.equals(pkgGroup.BASIC.name()) && !pkgGroupName.equals(pkgGroup.WIA.name())))) {
						if (isV11NFMAbove) {
							// The host variables are the group's collection id, the package name
							// and the package version, in the order the lookup query expects.
							hostVars[0] = PackageManager
									.getCOLLID(pkgGroupV11.values()[i].name());
						} else {
							hostVars[0] = PackageManager
									.getCOLLID(pkgGroup.values()[i].name());
						}
						hostVars[1] = apkg;
						hostVars[2] = pack.getVersion();

						ResultSet rs = null;

						if (sqlExecutor != null) {
							rs = sqlExecutor.executeQuery(0, pType, hostVars);
						}

						// Bound means the first returned row's first column, trimmed, equals the
						// package name ignoring case.
						boolean found = rs != null && rs.next()
								&& apkg.equalsIgnoreCase(rs.getString(1).trim());
						if (rs != null)
							rs.close();
						if (found) {
							pkgcount++;
						} else {
							// The first unbound package ends the group's scan. If it is the first
							// package checked, pkgcount stays 0 and the group is unbound;
							// otherwise the earlier bound ones still make it bound.
							break;
						}
					}
				}

				// the group counts as bound if any of its packages is bound
				if (pkgcount > 0)
					pkgGroupStatus[i][1] = 1;
			}

		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, methodName, e);
			}

		} catch (StaticSQLExecutorException e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, methodName, e);

			}
		} catch (OSCSQLException e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, methodName, e);

			}
		} catch (SQLException e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, methodName, e);
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled()) {
				Tracer.exception(0, className, methodName, e);
			}
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// pkg summary status
		pkgSummaryStatus = DBConfigCacheManager.configStatusType.unknown;
		// Still null only if a failure happened before the array was allocated.
		if (pkgGroupStatus == null)
			return null;
		int notBound = 0;

		// Any unbound basic group (index below nBasicPkg, so only BASIC) makes the summary
		// disabled; otherwise it is enabled. An unbound non-basic group then lowers enabled to
		// partial. Example: BASIC bound and SA unbound gives partial.
		for (i = 0; i < nBasicPkg; i++) {
			if (pkgGroupStatus[i][1] == notBound)
				pkgSummaryStatus = DBConfigCacheManager.configStatusType.disabled;
		}

		if (pkgSummaryStatus != DBConfigCacheManager.configStatusType.disabled)
			pkgSummaryStatus = DBConfigCacheManager.configStatusType.enabled;

		for (i = nBasicPkg; i < pkgGroupStatus.length; i++) {
			if (pkgGroupStatus[i][1] == notBound
					&& (pkgSummaryStatus == DBConfigCacheManager.configStatusType.enabled || pkgSummaryStatus == DBConfigCacheManager.configStatusType.partial)) {
				pkgSummaryStatus = DBConfigCacheManager.configStatusType.partial;
			}
		}

		return pkgGroupStatus;
	}

	// accessor methods
	public String getDbplatform() {
		return dbplatform;
	}

	public boolean isDBConnectionActive() {
		return dbConnectionActive;
	}

	public String getDbrel() {
		return dbrel;
	}

	public String getDbrel_formatted() {
		return dbrel_formatted;
	}

	public ProductLicense getLicense() {
		return license;
	}

	public String getDefaultSchema() {
		return defaultSchema;
	}

	public ArrayList<DBConfigGroup> getGrouplist() {
		return grouplist;
	}

	public int getNBasicPkg() {
		return nBasicPkg;
	}

	public int getNQwtPkg() {
		return nQwtPkg;
	}

	/**
	 * Null until checkPackages has run on a non-LUW platform.
	 */
	public int[][] getPkgstatus() {
		return pkgGroupStatus;
	}

	public DBConfigCacheManager.configStatusType getTableSummaryStatus() {
		return tableSummaryStatus;
	}

	public DBConfigCacheManager.configStatusType getProcSummaryStatus() {
		return procSummaryStatus;
	}

	public DBConfigCacheManager.configStatusType getPkgSummaryStatus() {
		return pkgSummaryStatus;
	}

	public String getExplainTableSchema() {
		return explainTableSchema;
	}

	public String getAdviseTableSchema() {
		return adviseTableSchema;
	}

	/**
	 * Resolves the resource bundle's root to a file path, or an empty string when the bundle or
	 * entry is missing. On Windows it strips leading slashes and turns "/" into one backslash (the
	 * doubled separator is a regex replacement escape), so "/C:/res/" gives "C:\res\". Elsewhere
	 * it prefixes a separator, so "/opt/res/" gives "//opt/res/".
	 */
	public static String getConfigPath()
	{
		final String methodName = "getConfigPath()";
		String root = "";

		Bundle bundle = Platform.getBundle("com.ibm.datatools.dsoe.resource");
		if (bundle != null) {
			URL url = bundle.getEntry("/");
			if (url != null) {
				try {
					root = FileLocator.resolve(url).getFile();
				} catch (IOException e1) {
					if (Tracer.isEnabled())
						Tracer.trace(0, className, methodName,
								"IO Exception when locating path for com.ibm.datatools.dsoe.resource");
				}
			}
		}

		if (System.getProperty("os.name").startsWith("Windows")) {
			int i = 0;
			while (i < root.length() && root.charAt(i) == '/')
				i += 1;
			root = root.substring(i);
			root = root.replaceAll("/", File.separator + File.separator);
		} else {
			root = File.separator + root.replaceAll("/", File.separator);
		}

		return root;
	}

	/**
	 * Filled only by checkZOSProcedure. The live array is returned, not a copy.
	 */
	public int[] getWccSpStatus() {
		return wccSpStatus;
	}

	/**
	 * Holds "missing" until checkLUWProcedure calls the advisor procedure.
	 */
	public String getIASpVer_LUW() {
		return IASpVer_LUW;
	}
}
