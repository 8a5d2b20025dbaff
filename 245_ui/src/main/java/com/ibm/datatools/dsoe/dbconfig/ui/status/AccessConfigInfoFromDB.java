/*
 * Reads an XML template of configuration groups for the connected database platform, then queries
 * that database to report which of the groups' tables, stored procedures and packages exist. The
 * constructor opens a connection and resolves the license, platform, release and default schema,
 * in that order, because parsing the template into grouplist filters on all of them.
 * checkServerMetadata runs the z/OS or LUW table check and then the matching procedure check,
 * which set statuses on the shared DBConfigGroup objects, and folds them into summary statuses.
 * checkPackages fills pkgGroupStatus separately, and the getters read the results afterwards.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.Package;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.PackageManagerStaticSQLExecutorImpl;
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
import com.ibm.datatools.dsoe.common.ui.util.SQLUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager.configStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigGroup.configGroupStatus;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Properties;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AccessConfigInfoFromDB {
	/**
	 * Each constant's name is compared with procedure names in checkZOSProcedure, and its ordinal
	 * indexes wccSpStatus.
	 */
	public enum WCCSPs {
		OPT_RUNSQL, OPT_EXECUTE_TASK
	}

	/**
	 * The declaration order matters: ordinals index pkgGroupStatus and bound the package check,
	 * and each name is passed to PackageManager as the group's key.
	 */
	public enum pkgGroup {
		BASIC, SA, QF, QA, QIA, APC, WIA, WCC, WCC_SP, WSA, WQA
	};

	private static final String className = AccessConfigInfoFromDB.class.getName();
	private static final String ELEM_DBCONFIG = "dbconfig";
	private static final String ELEM_DBPLATFORM = "dbplatform";
	private static final String ELEM_GROUP = "group";
	private static final String ELEM_VERSION = "version";
	private static final String ELEM_TABLE = "table";
	private static final String ELEM_VIEW = "view";
	private static final String ELEM_AUXTABLE = "auxtable";
	private static final String ELEM_PROCEDURE = "storedprocedure";
	private static final String ATTR_TYPE = "type";
	private static final String ATTR_NAME = "name";
	private static final String ATTR_CATEGORY = "category";
	private static final String ATTR_REQUIRED = "required";
	private static final String ATTR_MAJORVER = "majorver";
	private static final String ATTR_DB = "db";
	private static final String ATTR_COUNT = "count";
	private static final String ATTR_PARENT = "parent";
	private static final String ATTR_SCHEMA = "schema";
	public static final String GROUP_EXPLAIN = "EXPLAIN";
	public static final String GROUP_ADVISE = "ADVISE";
	public static final String GROUP_IA = "IA";
	public static final String GROUP_MONITOR_SYSIBM = "MONITOR-SYSIBM";
	public static final String GROUP_MONITOR_DB2OSC = "MONITOR-DB2OSC";
	/**
	 * The path is relative to the configuration root that loadDBConfigInfoFromTemplate prepends.
	 */
	private final String oqt_server_metadata_template = "Input" + File.separator + "Configure"
			+ File.separator + "oqt_server_metadata.xml";
	ConnectionInfo coninfo = null;
	Connection con = null;
	/**
	 * This is set only from whether the version lookup returned a value, not from whether
	 * buildConnection later succeeds.
	 */
	boolean dbConnectionActive = false;
	boolean dbCoexist = false;
	String dbplatform = null;
	int dbversion = -1;
	int dbrelease = -1;
	int dbmode = -1;
	boolean isV10CM8 = false;
	boolean isV10CM9 = false;
	String dbrel = null;
	String dbrel_formatted = "";
	ProductLicense license = null;
	String defaultSchema = null;
	String explainTableSchema = null;
	String adviseTableSchema = null;
	boolean sqlidHasPartialExplainAdviseTables = false;
	configStatusType tableSummaryStatus = configStatusType.unknown;
	configStatusType procSummaryStatus = configStatusType.unknown;
	configStatusType pkgSummaryStatus = configStatusType.unknown;
	ArrayList<DBConfigGroup> grouplist = null;
	/**
	 * SA has ordinal 1, so only index 0 (BASIC) counts as a basic group in checkPackages.
	 */
	int nBasicPkg = pkgGroup.SA.ordinal();
	/**
	 * WIA has ordinal 6, so a QT license checks package groups 0 through 6.
	 */
	int nQtPkg = pkgGroup.WIA.ordinal();
	/**
	 * WQA has ordinal 10, so QWT and TRIAL licenses check all 11 package groups.
	 */
	int nQwtPkg = pkgGroup.WQA.ordinal();
	/**
	 * Each row holds a package group index and a bound flag (1 bound, 0 not). checkPackages
	 * allocates it on its first call.
	 */
	int[][] pkgGroupStatus = null;
	/**
	 * Only checkZOSProcedure writes this: 1 when the named procedure is found and 0 when it is
	 * missing. Slots stay 0 otherwise.
	 */
	int[] wccSpStatus = new int[WCCSPs.values().length];
	/**
	 * Stays as the "missing" status name until the CALLDB2ADVIS call in checkLUWProcedure replaces
	 * it with "major.minor".
	 */
	String IASpVer_LUW = DBConfigCacheManager.configStatusType.missing.name();
	
	/**
	 * Constructor
	 * 
	 * @param coninfo
	 *            Connection information
	 */
	public AccessConfigInfoFromDB(ConnectionInfo coninfo) {
		this.coninfo = coninfo;
		init();
	}

	private void init() {
		final String methodName = "init()";

		String dbvvrrm = DBConUtil.getDatabaseVersion(coninfo);
		// A null version means no usable connection details. The later steps are still attempted.
		if (dbvvrrm == null)
			this.dbConnectionActive = false;
		else
			this.dbConnectionActive = true;

		try {

			this.con = ConnectionFactory.buildConnection(coninfo);
			this.queryLicense();
			// The fallback license type NONE makes the template parse keep only QT_BASIC groups.
			// The label is "V" + "2" + "1", giving "V21".
			if (this.license == null) {
				license = new ProductLicense();
				license.setType(ProductType.NONE);
				String defaultLabel = "V" + "2011-1Q".substring(0, 1) + "2011-1Q".substring(2, 3);
				license.setVersion(defaultLabel);
			}

	
			String[] dbrel_strings = DBCFGUtil.getDBRelStrings(coninfo);
			// If the platform is neither z/OS nor UNO, dbplatform stays null. No dbplatform
			// element then matches and grouplist stays null.
			if (DBConUtil.isDBZOS(coninfo)) {
				this.dbplatform = "DB2_ZOS";
				this.dbrel = dbrel_strings[0];
				this.dbrel_formatted = dbrel_strings[1];
			} else if (DBConUtil.isUNO(coninfo)) {
				this.dbplatform = "DB2_LUW";
				this.dbrel = dbrel_strings[0];
				this.dbrel_formatted = dbrel_strings[1];
			}

			// A per-connection SQLID saved in the properties file, keyed by connection name plus a
			// resource suffix, overrides the connection's own default schema.
			Properties idProps = DefaultSqlidCacheManager.readPropertiesFile();
			String QTdefaultSchema = null;
			if (idProps != null) {
				QTdefaultSchema = idProps.getProperty(coninfo.getName()
						+ DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX"));
			}

			defaultSchema = QTdefaultSchema == null ? DBConUtil.getDefaultSchema(coninfo) : QTdefaultSchema;
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName,
						"Default schema used to access config info from DB = " + defaultSchema);

			/* Read tables, packages and stored procedures from template file */
			this.loadDBConfigInfoFromTemplate(dbplatform);
		
		} catch (ConnectionFailException e) {
			// A connection failure is only traced. Fields not reached yet keep their defaults, and
			// grouplist stays null.
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		} catch (Exception e) {

			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);

			// This catches other failures, including a template failure rethrown by
			// loadDBConfigInfoFromTemplate, and also writes them to the plugin log.
			DBCUIPlugin.writeLog(
					4,
					0,
					DBCResource
							.getText("DBCONFIG_LOAD_TEMPLATE_FAILED"),
					e);
		}

	}

	// -----------------------------------------------------------
	// load config info from template xml
	// -----------------------------------------------------------
	private void loadDBConfigInfoFromTemplate(String platform) throws Exception {
		String methodName = "getDBConfigInfoFromTemplate";
		// The read-only config path constant is used when set. Otherwise the path is resolved from
		// the resource bundle by getConfigPath.
		String installpath = "file:" + File.separator + (DSOEConstants.CONFIG_PATH_READONLY == null? getConfigPath(): DSOEConstants.CONFIG_PATH_READONLY);

		if (Tracer.isEnabled())
			Tracer.entry(0, className, methodName, "loading "
					+ installpath + oqt_server_metadata_template);

		try {
			XMLParser xmlParser = new XMLParser();
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, "DOM Parser created.");

			// The template location is the root path followed by the relative template path.
			Document document = xmlParser.parse(installpath
					+ oqt_server_metadata_template);
			this.parseTableTemplate(platform, document, null);
		} catch (SAXException e) {

			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);

			// Both catch branches wrap the cause, so init sees a plain Exception either way.
			throw new Exception(e);

		} catch (Exception e) {

			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);

			throw new Exception(e);
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, methodName,
					"Loaded OQT server table XML template file.");
	}

	// ==========================================================
	// load group list from the server metadata template
	// ==========================================================
	private void parseTableTemplate(String platform, Node node, Object parent) {
		// This walks the DOM depth-first and passes parent down as context: the group list inside
		// a matching dbplatform element, and a DBConfigGroup inside an accepted group. A break in
		// the switch skips the recursion at the bottom, so the whole subtree of a rejected element
		// is ignored. Reassigning parent affects only this node's children, never its siblings.
		final String methodName = "parseTableTemplate";

		if (node == null) {
			return;
		}

		int type = node.getNodeType();

		switch (type) {
		// A document node delegates to its root element with the same context.
		case Node.DOCUMENT_NODE: {
			parseTableTemplate(platform, ((Document) node)
					.getDocumentElement(), parent);
			break;
		}

		case Node.ELEMENT_NODE: {
			String nodeName = node.getNodeName();
			NamedNodeMap attrs = node.getAttributes();

			// The root dbconfig element records nothing. Its children are walked with the
			// unchanged parent.
			if (nodeName.equals(ELEM_DBCONFIG)) {
			} else if (nodeName.equals(ELEM_DBPLATFORM)) {
				String dbtype = attrs.getNamedItem(ATTR_TYPE).getNodeValue();
				// A platform mismatch drops that platform's entire subtree.
				if (!dbtype.equals(platform))
					break;

				if (grouplist == null)
					grouplist = new ArrayList<DBConfigGroup>();

				// Groups under this platform element see the list as their parent and add
				// themselves to it.
				parent = grouplist;
			} else if (nodeName.equals(ELEM_GROUP)) {
				// A group element counts only directly under a matched platform. Elsewhere its
				// children are still walked with the old context.
				if (parent instanceof ArrayList) {
					String categoryname = attrs.getNamedItem(ATTR_CATEGORY)
							.getNodeValue();
					String groupname = attrs.getNamedItem(ATTR_NAME)
							.getNodeValue();
					String schema = attrs.getNamedItem(ATTR_SCHEMA)
							.getNodeValue();
					boolean required = attrs.getNamedItem(ATTR_REQUIRED)
							.getNodeValue().equals("Y");
					
					// Under a BASE, NONE or EXPIRED license only QT_BASIC groups survive, and
					// under QT any category starting with QWT_ is dropped. Other license types
					// keep every group. For example, a QT license with category "QWT_X" skips that
					// group and all its tables and procedures.
					if ((license.getType().equals(ProductType.BASE) || license.getType().equals(ProductType.NONE) || license.getType().equals(ProductType.EXPIRED)) && !categoryname.equals("QT_BASIC") ){
						break;
					}
					else if (license.getType().equals(ProductType.QT) && categoryname.startsWith("QWT_")){
						break;
					}
					
					
					// translate the special value @USER to the default schema
					if (schema.equals("@USER"))
						schema = defaultSchema;
					// The new group becomes the parent for its own child elements.
					DBConfigGroup group = new DBConfigGroup(groupname, schema,
							categoryname, required);
					((ArrayList<DBConfigGroup>) parent).add(group);
					parent = group;
				}
			} else if (nodeName.equals(ELEM_VERSION)) {
				if (parent instanceof DBConfigGroup) {
					String supportedDBlist = attrs.getNamedItem(ATTR_DB)
							.getNodeValue();
					// This is a substring test, so the release matches if it appears anywhere in
					// the db attribute. On a mismatch the version element's children are skipped
					// and the count is not set.
					if (!supportedDBlist.contains(dbrel)) {
						break;
					}
					// The count attribute becomes the group's count, or 0 when the value is null.
					String count = attrs.getNamedItem(ATTR_COUNT)
							.getNodeValue();
					((DBConfigGroup) parent).setCount(count == null ? 0
							: new Integer(count).intValue());
				}
			} else if (nodeName.equals(ELEM_TABLE)) {
				if (parent instanceof DBConfigGroup) {
					// Table lists are created lazily, so a group without table elements keeps a
					// null list. The checks treat a null list as nothing to check.
					if (((DBConfigGroup) parent).getTables() == null)
						((DBConfigGroup) parent)
								.setTables(new ArrayList<String>());
					((DBConfigGroup) parent).getTables().add(
							attrs.getNamedItem(ATTR_NAME).getNodeValue());
				}
			} else if (nodeName.equals(ELEM_VIEW)) {
				if (parent instanceof DBConfigGroup) {
					if (((DBConfigGroup) parent).getViews() == null)
						((DBConfigGroup) parent)
						.setViews(new ArrayList<String>());
					((DBConfigGroup) parent).getViews().add(
							attrs.getNamedItem(ATTR_NAME).getNodeValue());
				}
				
			} else if (nodeName.equals(ELEM_AUXTABLE)) {
				if (parent instanceof DBConfigGroup) {
					// Each auxiliary table is stored as the pair {name, parent}.
					if (((DBConfigGroup) parent).getAuxtables() == null)
						((DBConfigGroup) parent).setAuxtables(new ArrayList<String[]>());
					((DBConfigGroup) parent).getAuxtables().add(
							new String[] {
									attrs.getNamedItem(ATTR_NAME).getNodeValue(),
									attrs.getNamedItem(ATTR_PARENT)
									.getNodeValue() });
				}
			} else if (nodeName.equals(ELEM_PROCEDURE)) {
				if (parent instanceof DBConfigGroup) {
					// Each procedure is stored as the pair {name, majorver}. checkLUWProcedure
					// compares index 1 with the CALLDB2ADVIS version.
					if (((DBConfigGroup) parent).getProcedures() == null)
						((DBConfigGroup) parent).setProcedures(new ArrayList<String[]>());
					((DBConfigGroup) parent).getProcedures().add(
							new String[] {
									attrs.getNamedItem(ATTR_NAME).getNodeValue(),
									attrs.getNamedItem(ATTR_MAJORVER).getNodeValue() });
				}

			} else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName,
							"unknown element: " + nodeName);
			}

			// Children are walked with the context that this element may have just changed.
			NodeList children = node.getChildNodes();

			if (children != null) {
				int len = children.getLength();
				for (int i = 0; i < len; i++)
					parseTableTemplate(platform, children.item(i), parent);
			}
		}
		}
	}

	// == private methods ==
	private void queryLicense() {
	// The license is checked only when a connection exists. When the product is not OQT, a BASE
	// license replaces the checked one, which limits the template to QT_BASIC groups. On any
	// exception the license is left as it was, usually null, and init substitutes NONE.
	if (con != null)
			try {
				license = LicenseManager.checkLicense(con);
				
				if (!DSOEConstants.isOQTProduct){
					ProductLicense pl = new ProductLicense();
					pl.setType(ProductType.BASE);
					license = pl;
				}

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

	// Doubles single quotes so a value can be placed inside an SQL string literal
	private static String escapeSQLLiteral(String value) {
		// For example, A'B becomes A''B, so the value cannot end the quoted literal early. Null
		// stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Check the existence of DB2 tables, objects and procedures based on OQT
	 * version and species
	 */
	// -----------------------------------------------------------
	// public checkServerMetadata
	// check tables and SPs from database
	// -----------------------------------------------------------
	public ArrayList<DBConfigGroup> checkServerMetadata() {

		// The platform-specific checks set each group's table and procedure status first. This
		// method then counts groups, not individual tables or procedures, to derive the two
		// summary statuses.
		boolean tableStatus = false;
		boolean procStatus = false;

		DBConfigGroup cgroup = null;
		int enabledTables = 0;
		int disabledTables = 0;
		int enabledProcs = 0;
		int disabledProcs = 0;
		int totalTables = 0;
		int totalProcs = 0;
		int i = 0;

		// An unknown platform leaves both flags false. grouplist is then null too, so both
		// summaries become not_needed.
		if (this.dbplatform != null && this.dbplatform.equals("DB2_ZOS")) {
			tableStatus = this.checkZOSTables();
			procStatus = this.checkZOSProcedure();
		} else if (this.dbplatform != null && this.dbplatform.equals("DB2_LUW")) {
			tableStatus = this.checkLUWTables();
			procStatus = this.checkLUWProcedure();
		}
			
		/* Check details */
		if (grouplist != null) {

			for (i = 0; i < grouplist.size(); i++) {
				cgroup = (DBConfigGroup) grouplist.get(i);
				// A required group that is not enabled counts as disabled. An optional group that
				// is not enabled counts as neither, which later produces partial. Groups marked
				// not_checked count as disabled when required.
				if (cgroup.getTables() != null ) {
					// Skip null groups
					totalTables++;
					if (cgroup.required && !cgroup.getTableStatus().equals(configGroupStatus.enabled)) 
						disabledTables++;
					else if (cgroup.getTableStatus().equals(configGroupStatus.enabled)) 
						enabledTables++;
				}
				if (cgroup.getProcedures() != null ) {
					// Skip null groups
					totalProcs++;
					if (cgroup.required && !cgroup.getProcStatus().equals(configGroupStatus.enabled)) 
						disabledProcs++;
					else if (cgroup.getProcStatus().equals(configGroupStatus.enabled)) 
						enabledProcs++;
				}
			}
		}
		
		tableSummaryStatus = configStatusType.unknown;
		// Worked cases: three table groups all enabled with tableStatus true gives enabled. One
		// required partial group gives disabled. One optional partial group and two enabled groups
		// gives 2 of 3 with none disabled, so partial. No table groups gives not_needed.
		if (tableStatus &&  enabledTables == totalTables && totalTables > 0) 
			tableSummaryStatus = configStatusType.enabled;
		else if (disabledTables > 0 && totalTables > 0)
			tableSummaryStatus = configStatusType.disabled;
		else if (totalTables == 0 && tableSummaryStatus == configStatusType.unknown)
			tableSummaryStatus = configStatusType.not_needed;
		else
			tableSummaryStatus = configStatusType.partial;
	
		procSummaryStatus = configStatusType.unknown;
		if (procStatus &&  enabledProcs == totalProcs && totalProcs > 0) 
			procSummaryStatus = configStatusType.enabled;
		else if (disabledProcs > 0 && totalProcs > 0)
			procSummaryStatus = configStatusType.disabled;
		else if (totalProcs == 0 && procSummaryStatus == configStatusType.unknown)
			procSummaryStatus = configStatusType.not_needed;
		else
			procSummaryStatus = configStatusType.partial;
		
		// The returned list is the same object the checks updated and that getGrouplist returns.
		return grouplist;
	}

	public boolean checkLUWTables() {
		// For each group this counts rows in sysibm.systables whose name is in the group's list
		// and whose creator is the group schema, then maps the count to a status. It records the
		// EXPLAIN and ADVISE schemas and the partial flag that checkLUWProcedure needs, so it must
		// run first.
		final String methodName = "tableExist_LUW()";
		
		if (this.grouplist == null)
			return false;
		
		boolean found = false;
		int i = 0;
		int j = 0;
		int k = 0;
		DBConfigGroup group = null;
		double count = 0;
		StringBuffer tablenames = null;
		int rsRows = 0;
		ArrayList<String> tables = null;
		ResultSet rs = null;
		
		for (i = 0; i < this.grouplist.size(); i++) {
			try {
				group = (DBConfigGroup) grouplist.get(i);
				tablenames = new StringBuffer();
				tables = group.getTables();
				// On release V9.7.0 EXPLAIN_ACTUALS is removed from the group's own list. This
				// also lowers the expected size used below and in later checks.
				if (group.getName().equals(AccessConfigInfoFromDB.GROUP_EXPLAIN) && dbrel_formatted.equals("V9.7.0")) 
					tables.remove("EXPLAIN_ACTUALS");
				
				if (tables != null && tables.size() > 0) {
					for (j = 0; j < tables.size(); j++) {

						if (j > 0)
							tablenames.append(", ");
						// Each name is quoted and escaped, for example 'T1', 'T2'.
						tablenames.append("'" + escapeSQLLiteral(tables.get(j)) + "'");
					}
					
					rs = SQLUtil.executeSQL(this.con,			
							"SELECT count(*) from sysibm.systables where name in ("
									+ tablenames.toString()
									+ ") and creator = '"
									+ escapeSQLLiteral(group.getSchema()) + "'");
					
					if (rs.next()){
						rsRows = rs.getInt(1);

					}
						

					
					// Remember that the current sqlid has only some of the tables of this EXPLAIN or ADVISE group
					if (rsRows > 0 && rsRows < group.getTables().size() && (group.getName().equals(AccessConfigInfoFromDB.GROUP_EXPLAIN) || group.getName().equals(AccessConfigInfoFromDB.GROUP_ADVISE))){
						// checkLUWProcedure reads this flag before enabling the CALLDB2ADVIS
						// group.
						this.sqlidHasPartialExplainAdviseTables = true;
					}
					if (Tracer.isEnabled())
						Tracer.trace(0, className, methodName,
								"OQT server table group " + group.getName()
								+ " with schema " + group.getSchema()
								+ " has "
								+ rsRows 
								+ " tables found out of "
								+ group.getTables().size());
					
					// If not all EXPLAIN/ADVISE tables are found under the schema, retry under SYSTOOLS
					if (rsRows < group.getTables().size() && (group.getName().equals(AccessConfigInfoFromDB.GROUP_EXPLAIN) || group.getName().equals(AccessConfigInfoFromDB.GROUP_ADVISE)) && !group.getSchema().equals("SYSTOOLS")){
						rs.close();
						rs = SQLUtil.executeSQL(this.con,			
								"SELECT count(*) from sysibm.systables where name in ("
								+ tablenames.toString()
								+ ") and creator = 'SYSTOOLS' ");
						// The group's schema is switched to SYSTOOLS before the result is known,
						// so the SYSTOOLS count decides the status. For example, EXPLAIN under
						// schema U with 3 of 5 tables sets the partial flag, retries under
						// SYSTOOLS, and if all 5 are found there the group is enabled with schema
						// SYSTOOLS.
						group.setSchema("SYSTOOLS");
						
						if (rs.next())
							rsRows = rs.getInt(1);
						
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"After retrying the tables under SYSTOOLS, OQT server table group " + group.getName()
									+ " has "
									+ rsRows 
									+ " tables found out of "
									+ group.getTables().size());
					}
					
					count = rsRows;
					// Zero tables gives disabled, fewer than listed gives partial, and all gives
					// enabled. A failing required group marks every later group not_checked and
					// ends the check with false.
					if (count == 0) {

						grouplist.get(i).setTableStatus(
								DBConfigGroup.configGroupStatus.disabled);
						if (group.required) {
							for (k = i + 1; k < grouplist.size(); k++)
								grouplist
								.get(k)
								.setTableStatus(
										DBConfigGroup.configGroupStatus.not_checked);
							return false;
						}

					} else if (count < group.getTables().size()) {
						grouplist.get(i).setTableStatus(
								DBConfigGroup.configGroupStatus.partial);
						if (group.required) {
							for (k = i + 1; k < grouplist.size(); k++)
								grouplist
								.get(k)
								.setTableStatus(
										DBConfigGroup.configGroupStatus.not_checked);
							return false;
						}
					} else {
						grouplist.get(i).setTableStatus(
								DBConfigGroup.configGroupStatus.enabled);
						// Only enabled EXPLAIN and ADVISE groups record their schema. CALLDB2ADVIS
						// is enabled only when both are recorded and equal.
						if (group.getName().equals(AccessConfigInfoFromDB.GROUP_EXPLAIN))
							explainTableSchema = group.getSchema();
						else if (group.getName().equals(AccessConfigInfoFromDB.GROUP_ADVISE))
							adviseTableSchema = group.getSchema();
					
						}
				}
			} catch (Exception e) {
				// A failure is traced and the loop moves on. That group keeps whatever status it
				// already had.
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);

			} finally {
				try {

					// The rollback ends the read transaction opened by the query. The finally
					// block runs on the early returns as well, and the result set is closed only
					// when transactions are supported.
					if (!con.isClosed() && con.getMetaData().supportsTransactions()) {
						con.rollback();
						if (rs != null)
		                    rs.close();
					}
				} catch (SQLException e) {
					// ignore
				}

			}
		}
		// True unless a required group failed, even if optional groups were partial or raised
		// exceptions.
		found = true;
		return found;
	}

	// -----------------------------------------------------------
	// public checkZOSTables
	// check tables from ZOS database
	// ----------------------------------------------------------
	public boolean checkZOSTables() {
		// This is the z/OS counterpart of checkLUWTables. It runs a static query with the group's
		// table names and schema, counts the returned rows, and applies the same status rules and
		// required-group early return.
		final String methodName = "tableExist_ZOS()";
		if (this.grouplist == null)
			return false;
		boolean found = false;
		StaticSQLExecutor sqlExecutor = null;
		int i = 0;
		int j = 0;
		int k = 0;
		int returnedTables = 0;
		try {
			for (i = 0; i < this.grouplist.size(); i++) {
				try {
					
					DBConfigGroup group = (DBConfigGroup) grouplist.get(i);
					if (group.getTables() != null
							&& group.getTables().size() > 0) {

						// At most 40 names are bound. Slots past the group's size stay null.
						String[] tablenames = new String[40];

						String schema = group.getSchema();

						for (j = 0; j < group.getTables().size() && j < 40; j++) {
							tablenames[j] = (String) group.getTables().get(j);
						}

						ParaType[] htype = { null, null };
						Object[] hvar = new Object[2];

						htype = new ParaType[] { ParaType.VARCHAR,
								ParaType.VARCHAR, };

						
						hvar[0] = tablenames;
						hvar[1] = schema;

						// One executor is created lazily and reused for every group, and the
						// finally block below releases it.
						if (sqlExecutor == null)
							sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(this.con, TableManagerStaticSQLExecutorImpl.class.getName());
						ResultSet rs = null;
						rs = sqlExecutor.executeQuery(14, htype, hvar);
						returnedTables = 0;
						// Each returned row is taken as one table found.
						while (rs.next()){
							returnedTables++;
						}
						rs.close();
						
						if (Tracer.isEnabled())
							Tracer.trace(0, className, methodName,
									"OQT server table group " + group.getName()
									+ " with schema " + schema
									+ " has " + returnedTables
									+ " tables found out of "
									+ group.getTables().size() + ".");
						
						if (returnedTables == 0) {

							grouplist.get(i).setTableStatus(
									configGroupStatus.disabled);
							if (group.required) {
								for (k = i + 1; k < grouplist.size(); k++)
									grouplist
											.get(k)
											.setTableStatus(
													configGroupStatus.not_checked);
								return false;
							}
						} else if (returnedTables < group.getTables().size()) {
							grouplist.get(i).setTableStatus(
									configGroupStatus.partial);
							if (group.required) {
								for (k = i + 1; k < grouplist.size(); k++)
									grouplist
											.get(k)
											.setTableStatus(
													configGroupStatus.not_checked);
								return false;
							}
						} else {
							grouplist.get(i).setTableStatus(
									configGroupStatus.enabled);
						}
					}
				} catch (StaticSQLExecutorException e) {
					// Failures in one group are printed and traced, and the loop continues with
					// the next group.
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
			// The one executor shared by all groups is released here.
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// True unless a required group had missing tables.
		found = true;
		return found;
	}

	private boolean checkZOSProcedure() {
		// Each procedure is checked with PackageManager.checkSP under the group schema, and the
		// group's status is updated after each one. The first missing procedure in a required
		// group marks later procedure groups not_checked and returns false.
		final String methodName = "checkZOSProcedure()";

		if (this.grouplist == null) {

			if (Tracer.isEnabled())
				Tracer.exit(0, className, methodName,
						"No procedure found from metadata template");

			return false;
		}
		String procname = null;
		int i = 0;
		int j = 0;
		int k = 0;
		configStatusType st = configStatusType.unknown;
		
		for (i = 0; i < this.grouplist.size(); i++) {
			try {
			DBConfigGroup group = (DBConfigGroup) grouplist.get(i);


			if (group.getProcedures() == null)
				continue;
			st = configStatusType.unknown;
			for (j = 0; j < group.getProcedures().size(); j++) {

				procname = ((String[]) group.getProcedures().get(j))[0];
				// Example for an optional group with procedures [found, missing, found]: enabled,
				// then partial, then partial.
				if (PackageManager.checkSP(this.con, group.getSchema(), procname)) {
					
					// st is set to unknown for each group and then follows the procedures checked
					// so far, so a mix of found and missing procedures in a group sets partial.
					if (!(st == configStatusType.unknown || st == configStatusType.enabled)){
						if (st == configStatusType.disabled || st == configStatusType.partial)
							grouplist.get(i).setProcStatus(configGroupStatus.partial);
						st = configStatusType.partial;
						}
					else {
						grouplist.get(i).setProcStatus(configGroupStatus.enabled);
						st = configStatusType.enabled;
						}
					// Only the two procedures named in WCCSPs update wccSpStatus. A later check of
					// the same name overwrites an earlier one.
					if (procname.equals(WCCSPs.OPT_RUNSQL.name()))
						wccSpStatus[WCCSPs.OPT_RUNSQL.ordinal()] = 1;
					else if (procname.equals(WCCSPs.OPT_EXECUTE_TASK.name()))
						wccSpStatus[WCCSPs.OPT_EXECUTE_TASK.ordinal()] = 1; 
		
					
				} else {
					if (!(st == configStatusType.enabled ||st ==configStatusType.partial)){
						if (st == configStatusType.unknown || st == configStatusType.disabled)
							grouplist.get(i).setProcStatus(configGroupStatus.disabled);
						st = configStatusType.disabled;
					}
					else {
						grouplist.get(i).setProcStatus(configGroupStatus.partial);
						st = configStatusType.partial;
					}
										
					if (procname.equals(WCCSPs.OPT_RUNSQL.name()))
						wccSpStatus[WCCSPs.OPT_RUNSQL.ordinal()] = 0;	
					else if (procname.equals(WCCSPs.OPT_EXECUTE_TASK.name()))
						wccSpStatus[WCCSPs.OPT_EXECUTE_TASK.ordinal()] = 0; 
		
			
					
					
					if (group.required) {
						for (k = i + 1; k < grouplist.size(); k++) {
							group = (DBConfigGroup) grouplist.get(k);
							if (group.getProcedures() != null)
								grouplist
								.get(k)
								.setProcStatus(
										configGroupStatus.not_checked);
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

	// -----------------------------------------------------------
	// private checkLUWProcedure
	// check procedures from LUW database
	// -----------------------------------------------------------
	private boolean checkLUWProcedure() {
		// Each procedure's registration is counted in SYSCAT.ROUTINES under the group schema.
		// CALLDB2ADVIS in schema DB2OE is also called to read its version. That version and the
		// table schemas recorded by checkLUWTables decide whether the group is enabled, partial or
		// disabled.
		final String methodName = "checkProcedure";

		if (this.grouplist == null) {
			if (Tracer.isEnabled())
				Tracer.exit(0, className, methodName,
						"No procedure found from metadata template");

			return false;
		}

		DBConfigGroup group = null;
		String procname = null;
		String procversion = null;
		ResultSet rs = null;
		CallableStatement stmt = null;
		double count = 0;
		int rsRows = 0;
		int i = 0;
		int j = 0;
		int k = 0;

		for (i = 0; i < this.grouplist.size(); i++) {
			try {
				group = (DBConfigGroup) grouplist.get(i);

				if (group.getProcedures() == null)
					continue;
				// Once a procedure in the group is missing, a later found procedure cannot reset
				// the group to enabled. For example, [A missing, B found] in an optional group
				// ends disabled.
				boolean procMissing = false;

				// first: check SP exist?
				for (j = 0; j < group.getProcedures().size(); j++) {
					procname = ((String[]) group.getProcedures().get(j))[0];
					procversion = ((String[]) group.getProcedures().get(j))[1];

					rs = SQLUtil
							.executeSQL(this.con,
									"SELECT count(*) FROM SYSCAT.ROUTINES WHERE ROUTINESCHEMA = '"
											+ escapeSQLLiteral(group.getSchema())
											+ "' AND ROUTINENAME = '"
											+ escapeSQLLiteral(((String[]) group
													.getProcedures().get(j))[0])
											+ "' ");

					if (rs.next()){
						rsRows = rs.getInt(1);
					}
					rs.close();

					count = rsRows;

					if (Tracer.isEnabled())
						Tracer.trace(
								0,
								className,
								methodName,
								"Stored Procedure "
										+ group.getSchema()
										+ "."
										+ ((String[]) group.getProcedures()
												.get(j))[0]
										+ " is "
										+ (count > 0 ? "registered."
												: "not registered."));

					// A missing procedure disables the group. If the group is required, later
					// procedure groups become not_checked and the check returns false.
					if (count <= 0) {
						procMissing = true;
						grouplist.get(i).setProcStatus(
								configGroupStatus.disabled);
						if (group.required) {
							for (k = i + 1; k < grouplist.size(); k++) {
								group = (DBConfigGroup) grouplist.get(k);
								if (group.getProcedures() != null)
									grouplist
											.get(k)
											.setProcStatus(
													configGroupStatus.not_checked);
							}
							return false;
						}
						
			
					} else {
						/* Check SP version for CALLDB2ADVIS */
						if (procname.equals("CALLDB2ADVIS") && group.getSchema().equals("DB2OE")) {

							// Output parameters 1 and 2 carry the procedure's version as two
							// integers. The other arguments are fixed inputs and output slots that
							// this check does not read.
							stmt = this.con
									.prepareCall("Call DB2OE.CALLDB2ADVIS ( ?,?,?,?,?,?,? )");
							stmt.setInt(1, 0);
							stmt.setInt(2, 0);
							stmt.setString(3, "UTF-8");
							stmt.setNull(4, Types.BLOB);
							stmt.setNull(5, Types.BLOB);
							stmt.registerOutParameter(1, Types.INTEGER);
							stmt.registerOutParameter(2, Types.INTEGER);
							stmt.registerOutParameter(6, Types.BLOB);
							stmt.registerOutParameter(7, Types.BLOB);

							stmt.execute();
							{
								// For example, outputs 3 and 1 give "3.1", which must equal the
								// majorver attribute from the template.
								IASpVer_LUW = new Integer(stmt.getInt(1))
										.toString()
										+ "."
										+ new Integer(stmt.getInt(2))
												.toString();
								if (Tracer.isEnabled())
									Tracer.trace(
											0,
											className,
											methodName,
											"Stored Procedure "
													+ group.getSchema()
													+ "."
													+ ((String[]) group
															.getProcedures()
															.get(j))[0]
													+ " has version "
													+ IASpVer_LUW);
								if (procMissing || !procversion.equals(IASpVer_LUW)) {
									grouplist.get(i).setProcStatus(
											DBConfigGroup.configGroupStatus.disabled);
									if (group.required) {
										for (k = i + 1; k < grouplist.size(); k++) {
											group = (DBConfigGroup) grouplist.get(k);
											if (group.getProcedures() != null)
												grouplist
														.get(k)
														.setProcStatus(
																DBConfigGroup.configGroupStatus.not_checked);
										}
										return false;
									}
								} else{ 

									// The group is enabled only if both EXPLAIN and ADVISE tables
									// were found under the same schema and the current SQLID had
									// no partial set of them. Otherwise it is partial, and the
									// trace below gives the reason.
									if (adviseTableSchema != null && explainTableSchema != null
											&& adviseTableSchema.equals(explainTableSchema)
									        && !sqlidHasPartialExplainAdviseTables)
										grouplist.get(i).setProcStatus(
												DBConfigGroup.configGroupStatus.enabled);
									else { 
										grouplist.get(i).setProcStatus(
												DBConfigGroup.configGroupStatus.partial);
										if (Tracer.isEnabled())
											Tracer.trace(0, className, methodName,
													"IA SP is not enabled. The advise table schema must be the same as the explain table schema. If SYSTOOLS explain and advise tables are used, the current sqlid must not have partial explain or advise tables. Advise table schema = " + adviseTableSchema  + "; explain table schema = " + explainTableSchema + "; current sqlid,"  + coninfo.getUserName() + ", has " + (sqlidHasPartialExplainAdviseTables? "" : "no") + " partial explain or advise tables.");
										
									}
								}
							}
						}
						else if (!procMissing)
							grouplist.get(i).setProcStatus(
									configGroupStatus.enabled);
					}
				}
			} catch (SQLException e) {
				// An SQL failure ends the whole check with false without marking later groups. The
				// finally block still runs.
				if (rs != null)
	                try {
	                    rs.close();
	                } catch (SQLException ex) {
	                }
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
				return false;

			} finally {
				try {

					// Each iteration ends by rolling back the read transaction and closing that
					// iteration's result set and statement.
					if (!con.isClosed() && con.getMetaData().supportsTransactions()) {
						con.rollback();
					}
					if (rs != null)
	                    rs.close();
					if (stmt != null)
	                    stmt.close();
				} catch (SQLException e) {
					// ignore
				}

			}
		}
		return true;

	}

	// ---------------------------------------------
	// public packageExist
	// check package from SP from database
	// ----------------------------------------------
	public int[][] checkPackages() {

		// On LUW the check is skipped and returns null with not_needed. Otherwise each package
		// group up to the license's limit is checked by querying each package's collection id,
		// name and version through a static executor. A group counts as bound if any package
		// matched before the first miss.
		final String methodName = "packageExist()";

		// packages are only checked on DB2 for z/OS
		if (this.dbplatform != null
				&& this.dbplatform.equals("DB2_LUW")){
			pkgSummaryStatus = configStatusType.not_needed;
			return null;
		}

		ArrayList<Package> pkgs = null;
		String apkg = null;
		pkgGroup pkgGroupName = pkgGroup.BASIC;
		ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, };
		Object[] hostVars = new Object[3];
		int i = 0;
		int j = 0;
		int pkgcount = 0;
		
		// The default covers groups 0 and 1 (BASIC, SA). QT extends this to 0 through 6, and QWT
		// or TRIAL to 0 through 10, both bounds inclusive.
		int nPkgGroup = this.nBasicPkg;
		StaticSQLExecutor sqlExecutor = null;

		try {
			if (this.license != null && this.license.getType() != null) {
				if (this.license.getType().equals(ProductType.QT))
					nPkgGroup = this.nQtPkg;

				else if (this.license.getType().equals(ProductType.QWT) || this.license.getType().equals(ProductType.TRIAL))
					nPkgGroup = this.nQwtPkg;
			}

			// The array is sized on the first call only. Each call resets every row it checks to
			// unbound.
			if (pkgGroupStatus == null)
				pkgGroupStatus = new int[nPkgGroup + 1][2];
			
			for (i = 0; i <= nPkgGroup; i++) {
				pkgGroupStatus[i][0] = i;
				pkgGroupStatus[i][1] = 0;
	
			}
			
			// Without an open connection no executor exists. Each group's loop then stops at its
			// first qualifying package and stays unbound.
			if (this.con != null && !this.con.isClosed()) 
				sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(this.con, PackageManagerStaticSQLExecutorImpl.class.getName());

			for (i = 0; i <= nPkgGroup; i++) {
				pkgs = PackageManager.getPackages(
						pkgGroup.values()[i].name(), this.con);
				pkgcount = 0;
				
				Package pack = null;
				for (j = 0; j < pkgs.size(); j++) {
					pack = (Package) pkgs.get(j);
					apkg = pack.getName();

					pkgGroupName = pkgGroup.values()[i];

					// DSN5ONPT is not checked in BASIC; only AOC5OIA3 and AOC5OIAE are checked in WIA
					if ((pkgGroupName.equals(pkgGroup.BASIC) && !apkg
							.equals("DSN5ONPT"))
							|| (pkgGroupName.equals(pkgGroup.WIA) && (apkg
									.equals("AOC5OIA3") || apkg
									.equals("AOC5OIAE")))
							|| (!pkgGroupName.equals(pkgGroup.BASIC) 
									&& !pkgGroupName.equals(pkgGroup.WIA))) {

						// The host variables are, in order, the group's collection id, the package
						// name and its version.
						hostVars[0] = PackageManager.getCOLLID(pkgGroup
								.values()[i].name());
						hostVars[1] = apkg;
						hostVars[2] = pack.getVersion();
						ResultSet rs = null;
						
						if (sqlExecutor != null)
							rs = sqlExecutor.executeQuery(0, pType, hostVars);
						
						if (rs != null) {
							if (rs.next()) {
								// A match increments the count. A different name, no row or no
								// result stops this group's remaining packages, so pkgcount holds
								// only the matches before the first miss.
								if (apkg.equalsIgnoreCase(rs.getString(1).trim())) {
									pkgcount++;
									rs.close();
								} else {
									rs.close();
									break;
								}
							} else {
								rs.close();
								break;
							}
						} else {
							break;
						}
					}
				} // package compare end

				/* the group counts as bound when any of its packages is found */
				if (pkgcount > 0 ) {
					// pkgGroupName was set in the inner loop to this group, which is safe because
					// pkgcount is positive only if that loop ran.
					pkgGroupStatus[pkgGroupName.ordinal()][1] = 1;

				}
			} // one group check ended
		} catch (ConnectionFailException e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);

		} catch (StaticSQLExecutorException e) {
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

		catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, methodName, e);
		}
		
		finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Unbound basic groups make the status disabled; unbound other groups make it partial.
		pkgSummaryStatus = configStatusType.unknown;
		int notBound = 0;
		// With nBasicPkg at 1 only BASIC is tested here. If BASIC is bound and SA is not, the
		// status goes from enabled to partial. If BASIC is unbound it stays disabled, because the
		// second loop changes only enabled or partial.
		for (i = 0; i < nBasicPkg; i++) {
			if (pkgGroupStatus[i][1] == notBound)
				pkgSummaryStatus = configStatusType.disabled;
		}
		if (pkgSummaryStatus != configStatusType.disabled)
			pkgSummaryStatus = configStatusType.enabled;
		
		for (i = nBasicPkg; i < pkgGroupStatus.length; i++) {
			if (pkgGroupStatus[i][1] == notBound && (pkgSummaryStatus == configStatusType.enabled || pkgSummaryStatus == configStatusType.partial)){
				pkgSummaryStatus =  configStatusType.partial;
			}
		}
		
		// The returned array is the same one kept in the field and returned by getPkgstatus.
		return pkgGroupStatus;
	}
		

	/**
	 * Get detected DB platform
	 * 
	 * @return A string indicate DB platform
	 */
	public String getDbplatform() {

		// Either "DB2_ZOS", "DB2_LUW" or null when the platform was not recognized or the
		// constructor failed first.
		return this.dbplatform;
	}

	/**
	 * Get indicator of DB connection status
	 * 
	 * @return Indication of DB connection status
	 */
	public boolean isDBConnectionActive() {
		// This reflects only whether the version lookup succeeded in the constructor.
		return this.dbConnectionActive;
	}

	
	public String getDbrel() {
		return dbrel;
	}

	public String getDbrel_formatted() {
		return dbrel_formatted;
	}
	/**
	 * Get ProductLicense
	 * 
	 * @return ProductLicense
	 */
	public ProductLicense getLicense() {
		// This may be null if the constructor's connection failed before the license was resolved.
		return this.license;
	}

	/**
	 * Get default schema
	 * 
	 * @return default schema
	 */
	public String getDefaultSchema() {
		return this.defaultSchema;
	}

	/**
	 * Get group list
	 * 
	 * @return grouplist
	 */
	public ArrayList<DBConfigGroup> getGrouplist() {
		return this.grouplist;
	}

	public int getNBasicPkg() {
		return nBasicPkg;
	}

	
	public int getNQtPkg() {
		return nQtPkg;
	}

	public int getNQwtPkg() {
		return nQwtPkg;
	}

	/**
	 * Get package status
	 * 
	 * @return pkgGroupStatus
	 */
	public int[][] getPkgstatus() {
		// Null until checkPackages has run on a non-LUW platform.
		return this.pkgGroupStatus;
	}

	public configStatusType getTableSummaryStatus() {
		return tableSummaryStatus;
	}

	public configStatusType getProcSummaryStatus() {
		return procSummaryStatus;
	}

	public configStatusType getPkgSummaryStatus() {
		return pkgSummaryStatus;
	}
	public String getExplainTableSchema() {
		// Set only by checkLUWTables, and only when the EXPLAIN group is fully enabled.
		return explainTableSchema;
	}

	public String getAdviseTableSchema() {
		return adviseTableSchema;
	}

	/**
	 * Retrieve the configuration file path. In Eclipse mode, this path sets to com.ibm.datatools.dsoe.resource 
	 * @return 
	 * 	    config path
	 */
	public static String getConfigPath() {
		// This returns the root folder of the resource bundle as a file path, or an empty-based
		// path when the bundle or its root entry is not found.
		final String methodName = "getConfigPath()";
		String root = "";
		
		Bundle bundle = Platform.getBundle("com.ibm.datatools.dsoe.resource");
		
		if(bundle != null){
			 URL url = bundle.getEntry("/");
			 if(url != null){
					try {
						// Resolving turns the bundle's internal URL into a file URL, whose path
						// part is taken.
						root = FileLocator.resolve(url).getFile();
					} catch (IOException e) {
						 if (Tracer.isEnabled())
                               Tracer.trace(0, className, methodName,
                                     "IO Exception when locating path for com.ibm.datatools.dsoe.resource");
					}
			 }
		}
		
		//Solve the directory format issue on windows
		String OS = System.getProperty("os.name");
		if(OS.startsWith("Windows")){
			int i=0;
			while (i < root.length() && root.charAt(i) == '/')
				i++;
			// On Windows the leading slashes are stripped and each "/" becomes a single backslash
			// in the regex replacement. For example, "/C:/a/b/" becomes "C:\a\b\".
			root = root.substring(i);
			
			root = root.replaceAll("/", File.separator + File.separator);
		}
        else
        	root = File.separator + root.replaceAll("/", File.separator);
		
		return root;
	}

	public int[] getWccSpStatus() {
		// All zeros unless checkZOSProcedure has run.
		return wccSpStatus;
	}

	public String getIASpVer_LUW() {
		// Holds the "missing" status name unless the CALLDB2ADVIS call succeeded in
		// checkLUWProcedure.
		return IASpVer_LUW;
	}
}
