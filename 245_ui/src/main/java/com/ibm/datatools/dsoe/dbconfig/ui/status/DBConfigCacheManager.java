/*
 * Keeps one database's configuration status for a connection as a DBConfigInfo snapshot. The
 * snapshot covers packages, query tables, explain tables and stored procedures. It is built from a
 * sample check through AccessConfigInfoFromDB, or from a full check through
 * RetrieveAllDBConfigStatus or a supplied Subsystem, and it is saved to and parsed back from an
 * XML cache file. refreshConfigInfoFromDB is the main entry. On z/OS it reuses a cached full
 * result or runs the full check, and checkMigration then scores that result into a bitmask that
 * can override the stored status. An optional sample check then replaces the snapshot and writes
 * the sample cache. The fields dbstatus, fullDbinfo, dbSummaryStatus and the default SQLID and
 * schema are shared by all these steps, and the constructor fills the defaults first.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.LicenseManager;
import com.ibm.datatools.dsoe.common.da.ProductLicense;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Instances are tied to the ConnectionInfo given to the constructor, and every load or refresh
 * replaces the dbstatus snapshot rather than merging into it.
 */
public class DBConfigCacheManager {

	/**
	 * Constants are stored as strings through name() in DBConfigInfo and in the cache, and read
	 * back with valueOf, so renaming one makes older cache values unreadable.
	 */
	public static enum configStatusType {
		unknown, enabled, partial, disabled, correct, incorrect, not_checked, not_needed, migrate, missing
	}

	/**
	 * Ordinal order is relied on: checks cover groups 0 through SA, WIA or WQA depending on the
	 * license. SA (ordinal 1) gives BASIC and SA, WIA (ordinal 6) gives the first seven groups,
	 * and WQA gives all eleven; the sample check also indexes values() with integers from the
	 * database.
	 */
	public static enum pkgGroup {
		BASIC, SA, QF, QA, QIA, APC, WIA, WCC, WCC_SP, WSA, WQA
	}

	private static final String className = DBConfigCacheManager.class.getName();

	/**
	 * Current snapshot; every loader and cache parse assigns a new object here, and
	 * refreshConfigInfoFromDB returns whether it is non-null.
	 */
	DBConfigInfo dbstatus = null;
	/**
	 * Set only by the sample check and exposed through getDbinfo.
	 */
	AccessConfigInfoFromDB dbinfo = null;
	/**
	 * Set only when a full check runs without a supplied subsystem, and never cleared. While it is
	 * non-null, later full loads and checkMigration take the license and release from it.
	 */
	RetrieveAllDBConfigStatus fullDbinfo = null;
	ConnectionInfo coninfo = null;
	Connection con = null;
	boolean isV10CM8 = false;
	boolean isV10CM9 = false;

	/**
	 * Roll-up status, overwritten by whichever loader ran last or by the status read from the
	 * full-check cache.
	 */
	configStatusType dbSummaryStatus = configStatusType.unknown;

	/**
	 * Default target of refreshCachefile(), computed once in init from the connection.
	 */
	String cache_filename = null;
	/**
	 * Holds the version attribute of the configuration element during parsing so the db element
	 * below it can pass it into its DBConfigInfo.
	 */
	String qtVersion = null;
	String QT_default_sqlid = null;
	String QT_default_schema = null;
	/**
	 * The parser matches these exact names, so the XML produced by the DBCONFIG_CACHE_* templates
	 * in refreshCachefile must use the same element and attribute names.
	 */
	private static final String ELEM_CONFIGURATION = "configuration";
	private static final String ELEM_DB = "db";
	private static final String ELEM_PACKAGE = "package";
	private static final String ELEM_COMPONENT = "component";
	private static final String ELEM_QTTABLE = "qttable";
	private static final String ELEM_EXPLAINTABLE = "explaintable";
	private static final String ELEM_PROCEDURE = "storedprocedure";
	private static final String ATTR_DB_TYPE = "type";
	private static final String ATTR_DB_NAME = "name";
	private static final String ATTR_DB_VERSION = "version";
	private static final String ATTR_DB_LICENSE = "license";
	private static final String ATTR_DB_STATUS = "status";
	private static final String ATTR_DB_LASTCHECKED = "lastchecked";

	private static final String ATTR_COMP_NAME = "name";
	private static final String ATTR_COMP_ID = "id";
	private static final String ATTR_COMP_STATUS = "status";
	private static final String ATTR_COMP_DESC = "desc";

	/**
	 * Sample-check groups with these names go to the explain-table list rather than the
	 * query-table list.
	 */
	public static final String GROUP_EXPLAIN = "EXPLAIN";
	public static final String GROUP_ADVISE = "ADVISE";

	/**
	 * Appended to a group name to form a component name, e.g. "SA" + COMP_PACKAGE is "SA-PACKAGE".
	 * checkMigration matches components on those exact strings.
	 */
	public static final String COMP_TABLE = "-TABLE";
	public static final String COMP_PACKAGE = "-PACKAGE";
	public static final String COMP_PROCEDURE = "-PROCEDURE";
	/**
	 * Copied from the snapshot's last-checked value after the z/OS path, whether the snapshot came
	 * from the cache or from a fresh check.
	 */
	public String lastFullDBCheckTS = "";
	/**
	 * Last checkMigration result: an OR of the flag fields below, or -1 when the check failed or
	 * the database is not z/OS.
	 */
	public int fullDBCheckRC = 0;
	/**
	 * 0xff is 255, covering flags 1 through 128; 0x300 is 768, covering flags 256 and 512.
	 */
	public int basicStatusBits = 0xff;
	public int advancedStatusBits = 0x300;
	/**
	 * Each flag is a distinct power of two, OR-ed in checkMigration and tested with a mask in
	 * refreshConfigInfoFromDB. For example, a database version change plus an incorrect basic
	 * package gives 1 | 64 = 65.
	 */
	public int dbMigrated = 1;
	public int qtClientMigrated = 2;
	public int qtTableMigrationNeeded = 4;
	public int explainTableMigrationNeeded = 8;
	public int qtServerLicenseChanged = 16;
	public int qtCompFailed = 32;
	public int qtBasicPackageIncorrect = 64;
	public int qtExplainTableIncorrect = 128;
	public int qtAdvancedPackageIncorrect = 256;
	public int qtProcIncorrect = 512;

	/**
	 * Only resolves the cache file name and the default SQLID and schema. No cache is read and no
	 * query runs until a load or refresh method is called.
	 */
	public DBConfigCacheManager(ConnectionInfo coninfo) throws Exception {
		this.coninfo = coninfo;
		init(coninfo);
	}

	/**
	 * The default SQLID must be resolved here, because every DBConfigInfo built later takes
	 * getDefaultSqlid() as its SQLID.
	 */
	private void init(ConnectionInfo coninfo) {
		cache_filename = FileUtility.getSampleDBConfigFilename(coninfo);
		refreshDefaultQTSqlidSchema();
	}

	/**
	 * A missing file returns quietly and leaves dbstatus as it was. A document that parses to null
	 * is only traced. Any parse or build error is rethrown wrapped in a plain Exception.
	 */
	public void loadConfigInfoFromCache(String filename) throws Exception {
		String methodName = "loadDBCache( String filename )";
		if (Tracer.isEnabled())
			Tracer.entry(0, className, methodName, "loading " + filename); //$NON-NLS-1$ //$NON-NLS-2$

		if (!(new File(filename)).exists()) {
			if (Tracer.isEnabled())
				Tracer.exit(0, className, methodName, "DB config cache file:" + filename + " does not exist."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return;
		}

		try {
			XMLParser xmlParser = new XMLParser();
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, "DOM Parser created."); //$NON-NLS-1$

			String uri = null;
			if (System.getProperty("os.name").startsWith("Windows")) //$NON-NLS-1$
				uri = "file:///" + filename.replaceAll("\\\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			else
				uri = "file:///" + filename; //$NON-NLS-1$							

			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, uri + " exists ? " + (new File(filename).exists() ? "true" : "false")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

            Document document = xmlParser.parse(XMLParser.convertToValidUTFString(uri));

			// Parsing starts with no parent; the db element supplies the DBConfigInfo that later
			// elements attach to.
			if (document != null)
				parseDBCache(document, null);
			else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "DB config file " + filename + " could not be parsed."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$				
			}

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
			Tracer.exit(0, className, methodName, "Loaded DB Config Status XML file."); //$NON-NLS-1$ 
	}

	/**
	 * Walks the DOM depth first, passing a parent context down: null at the top, the DBConfigInfo
	 * below a db element, and a component list below a group element. The context is passed by
	 * value, so siblings do not affect each other. Nodes that are neither document nor element,
	 * such as text, are ignored along with their children. A required attribute that is missing
	 * makes getNamedItem return null, which throws and reaches the caller's catch.
	 */
	private void parseDBCache(Node node, Object parent) {
		String methodName = "parseDBCache"; //$NON-NLS-1$
		if (node == null)
			return;

		// recurse on each child
		NodeList children = null;
		int type = node.getNodeType();
		switch (type) {
		case Node.DOCUMENT_NODE:
			parseDBCache(((Document) node).getDocumentElement(), parent);
			break;
		case Node.ELEMENT_NODE:
			String nodeName = node.getNodeName();
			NamedNodeMap attrs = node.getAttributes();
			if (nodeName.equals(ELEM_CONFIGURATION)) {
				// The configuration element is visited before its children, so qtVersion is set
				// before a nested db element uses it.
				qtVersion = attrs.getNamedItem(ATTR_DB_VERSION).getNodeValue();
			} else if (nodeName.equals(ELEM_DB)) {
				String dbName = attrs.getNamedItem(ATTR_DB_NAME).getNodeValue();
				String dbVersion = attrs.getNamedItem(ATTR_DB_VERSION).getNodeValue();
				String dbType = attrs.getNamedItem(ATTR_DB_TYPE).getNodeValue();
				String dbLicense = attrs.getNamedItem(ATTR_DB_LICENSE).getNodeValue();
				String dbStatus = attrs.getNamedItem(ATTR_DB_STATUS).getNodeValue();
				String dbLastchecked = attrs.getNamedItem(ATTR_DB_LASTCHECKED).getNodeValue();
				// Each db element builds a new snapshot, so with several db elements the last one
				// wins. The SQLID comes from the current default, not from the file.
				dbstatus = new DBConfigInfo(dbType, dbName, dbVersion, dbLicense, getDefaultSqlid(), dbStatus, dbLastchecked, qtVersion);
				parent = dbstatus;
			} else if (nodeName.equals(ELEM_PACKAGE)) {
				// A repeated group element reuses the list already on the snapshot, so its
				// components append. Outside a db element the parent context passes through
				// unchanged.
				if (parent instanceof DBConfigInfo) {
					if (((DBConfigInfo) parent).getPackages() == null) {
						ArrayList<DBConfigPackage> pkgs = new ArrayList<DBConfigPackage>();
						((DBConfigInfo) parent).setPackages(pkgs);
						parent = pkgs;
					} else {
						parent = ((DBConfigInfo) parent).getPackages();
					}
				}
			} else if (nodeName.equals(ELEM_QTTABLE)) {
				if (parent instanceof DBConfigInfo) {
					if (((DBConfigInfo) parent).getQtTables() == null) {
						ArrayList<DBConfigQTTable> qtTables = new ArrayList<DBConfigQTTable>();
						((DBConfigInfo) parent).setQtTables(qtTables);
						parent = qtTables;
					} else {
						parent = ((DBConfigInfo) parent).getQtTables();
					}
				}
			} else if (nodeName.equals(ELEM_EXPLAINTABLE)) {
				if (parent instanceof DBConfigInfo) {
					if (((DBConfigInfo) parent).getExplainTables() == null) {
						ArrayList<DBConfigExplainTable> explainTables = new ArrayList<DBConfigExplainTable>();
						((DBConfigInfo) parent).setExplainTables(explainTables);
						parent = explainTables;
					} else {
						parent = ((DBConfigInfo) parent).getExplainTables();
					}
				}
			} else if (nodeName.equals(ELEM_PROCEDURE)) {
				if (parent instanceof DBConfigInfo) {
					if (((DBConfigInfo) parent).getStoredProcedures() == null) {
						ArrayList<DBConfigProcedure> sps = new ArrayList<DBConfigProcedure>();
						((DBConfigInfo) parent).setProcedures(sps);
						parent = sps;
					} else {
						parent = ((DBConfigInfo) parent).getStoredProcedures();
					}
				}
			} else if (nodeName.equals(ELEM_COMPONENT)) {
				String name = attrs.getNamedItem(ATTR_COMP_NAME).getNodeValue();
				String id = attrs.getNamedItem(ATTR_COMP_ID).getNodeValue();
				String desc = attrs.getNamedItem(ATTR_COMP_DESC).getNodeValue();
				String status = attrs.getNamedItem(ATTR_COMP_STATUS).getNodeValue();
				// Components attach only under a list context; a component placed directly under
				// db or at the top is dropped. The list receives plain DBConfigComponent objects
				// whichever group it belongs to.
				if (parent instanceof ArrayList<?>) {
					((ArrayList<DBConfigComponent>) parent).add(new DBConfigComponent(name, id, desc, status));
				}
			} else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "unknown element: " + nodeName); //$NON-NLS-1$ 
			}
			// Children are visited with the possibly updated parent, which is how components find
			// the list created for their enclosing group.
			children = node.getChildNodes();
			if (children != null) {
				int len = children.getLength();
				for (int i = 0; i < len; i++) {
					parseDBCache(children.item(i), parent);
				}
			}
			break;
		}
	}

	/**
	 * Without a subsystem, a full check on z/OS queries the database itself when no cached result
	 * is used.
	 */
	public boolean refreshConfigInfoFromDB(boolean sampleCheck, boolean progressIndicator) {
		boolean rc = false;

		rc = refreshConfigInfoFromDB(sampleCheck, null, progressIndicator);

		return rc;
	}

	/**
	 * Returns true only if a snapshot exists at the end. On a database that is not z/OS with
	 * sampleCheck false, nothing is reset, so the result reflects any earlier snapshot. With a
	 * non-null subsystem, checkMigration and the status override are skipped and the subsystem's
	 * status is used directly.
	 */
	public boolean refreshConfigInfoFromDB(boolean sampleCheck, Subsystem subsystem, boolean progressIndicator) {
		if (coninfo == null)
			return false;

		boolean isZOS = DBConUtil.isDBZOS(coninfo);
		boolean fullStatusCheckFromDB = false;
		boolean subsysHasFullDBStatus = (subsystem != null);
		if (isZOS) {
			String fullDBConfigFilename = FileUtility.getFullDBConfigFilename(coninfo);
			// Cleared so the null test below decides whether the full check must run.
			dbstatus = null;

			try {
				// A sample check first tries the saved full-check result so the costly full check
				// can be skipped. A config path that is null or starts with "null" is replaced by
				// the workspace's .metadata/.plugins resource folder.
				if (sampleCheck) {
					// load the cached full db check result
					String configpath = DSOEConstants.CONFIG_PATH;
					if (configpath == null || configpath.startsWith("null")) { //$NON-NLS-1$

						configpath = Platform.getLocation().toFile().getAbsolutePath() + File.separator + ".metadata" + File.separator + ".plugins" + File.separator //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								+ "com.ibm.datatools.dsoe.resource" + File.separator + "configure" + File.separator; //$NON-NLS-1$ //$NON-NLS-2$

					}
					// With sampleCheck false the name stays bare, and refreshCachefile later
					// resolves a bare name against the same config path, so both cases point at
					// one file.
					fullDBConfigFilename = configpath + fullDBConfigFilename;
					try {
						if ((new File(fullDBConfigFilename)).exists()) {
							loadConfigInfoFromCache(fullDBConfigFilename);
							if (dbstatus != null) {
								// If the stored status is not a configStatusType name, valueOf
								// throws and the catch below swallows it. dbstatus is already set
								// by then, so the full check is still skipped.
								dbSummaryStatus = configStatusType.valueOf(dbstatus.getDB_STATUS());
							}
						}
					} catch (Exception e) {
						if (Tracer.isEnabled())
							Tracer.exception(0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e);
						//continue to do full db check
					}
				}

				// Reached with sampleCheck false, with no cached file, or when the cache load
				// failed before setting dbstatus.
				if (dbstatus == null) {
					dbstatus = loadConfigInfoFromFullDBCheck(coninfo, subsystem, progressIndicator);
					fullStatusCheckFromDB = true;
				}

				if (dbstatus != null) {
					if (!subsysHasFullDBStatus) {
						// Precedence: a negative result gives unknown. Any of flags 1, 2, 4 or 8
						// gives INCORRECT_VERSION. Any of 32, 64, 128, 256 or 512 keeps the status
						// produced by the check or cache. Otherwise the status is enabled. For
						// example, rc 16 alone gives enabled, while 16 | 32 = 48 leaves the status
						// untouched.
						fullDBCheckRC = this.checkMigration();
						if (Tracer.isEnabled())
							Tracer.trace(0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", "return status=" + fullDBCheckRC); //$NON-NLS-1$ //$NON-NLS-2$
						if (fullDBCheckRC < 0) { //migration check failed, set unknown
							dbstatus.setDB_STATUS(configStatusType.unknown.name());
						} else if (((fullDBCheckRC & dbMigrated) == dbMigrated) || ((fullDBCheckRC & qtClientMigrated) == qtClientMigrated) || ((fullDBCheckRC & qtTableMigrationNeeded) == qtTableMigrationNeeded)
								|| ((fullDBCheckRC & explainTableMigrationNeeded) == explainTableMigrationNeeded)) {
							dbstatus.setDB_STATUS(StatusType.INCORRECT_VERSION.toString());
						} else if (((fullDBCheckRC & qtCompFailed) == qtCompFailed) || ((fullDBCheckRC & qtProcIncorrect) == qtProcIncorrect)
								|| ((fullDBCheckRC & qtBasicPackageIncorrect) == qtBasicPackageIncorrect) || ((fullDBCheckRC & qtAdvancedPackageIncorrect) == qtAdvancedPackageIncorrect)
								|| ((fullDBCheckRC & qtExplainTableIncorrect) == qtExplainTableIncorrect)) {
							// do nothing
						} else {
							dbstatus.setDB_STATUS(configStatusType.enabled.name());
						}
					}
					lastFullDBCheckTS = dbstatus.getDB_LASTCHECKED();
					try {
						// The full-check file is rewritten only when the check actually ran, so a
						// result loaded from the cache is not rewritten. The saved status includes
						// the override above.
						if (dbstatus != null && fullStatusCheckFromDB)
							refreshCachefile(fullDBConfigFilename);
					} catch (Exception e) { //cache writing failed, but not block the flow since full db info is already retrieved
						if (Tracer.isEnabled())
							Tracer.exception(0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e);
					}
				}
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e);
			}
		}

		// The sample check replaces any z/OS full snapshot, whose timestamp and file were already
		// handled above. A null result clears dbstatus and skips writing the sample cache.
		if (sampleCheck) {
			dbstatus = loadSampleConfigInfoFromDB(coninfo);
			if (dbstatus != null) {
				refreshCachefile();
			}
		}

		if (dbstatus != null) {
			return true;
		}

		return false;
	}

	/**
	 * Prefers the name computed at construction and recomputes it from the connection only if that
	 * is empty; with neither, nothing is written.
	 */
	public boolean refreshCachefile() {
		if (cache_filename != null && !cache_filename.equals("")) //$NON-NLS-1$
			return refreshCachefile(cache_filename);
		else if (coninfo != null)
			return refreshCachefile(FileUtility.getSampleDBConfigFilename(coninfo));
		return false;
	}

	/**
	 * Builds the whole XML text in memory from message templates, then writes it. The literal
	 * "2011-1Q" is the same version stamped on DBConfigInfo objects built here and the value
	 * checkMigration compares QT_VERSION with. The database name and SQLID pass through
	 * replaceIllegalChar4XML.
	 */
	private boolean refreshCachefile(String filename) {
		String methodName = "refreshCache( String filename )"; //$NON-NLS-1$
		StringBuffer xmlstr = new StringBuffer();
		String compstr = null;

		if (dbstatus == null || filename == null)
			return false;

		//write the header of an xml document
		xmlstr.append(DBCResource.getMessage("DBCONFIG_CACHE_HEAD", new String[] { "2011-1Q", //$NON-NLS-1$
				dbstatus.getDB_TYPE(), FileUtility.replaceIllegalChar4XML(dbstatus.getDB_NAME()), dbstatus.getDB_VERSION(), dbstatus.getDB_LICENSE(),
				FileUtility.replaceIllegalChar4XML(getDefaultSqlid()), dbstatus.getDB_STATUS(), dbstatus.getDB_LASTCHECKED() })); //$NON-NLS-1$

		//write packages
		compstr = serializeComponent(dbstatus.getPackages());
		// Empty or null groups are left out entirely, so parsing the file back leaves those lists
		// null instead of empty.
		if (compstr.length() > 0)
			xmlstr.append(DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[] { ELEM_PACKAGE, compstr })); //$NON-NLS-1$

		//write qttables
		compstr = serializeComponent(dbstatus.getQtTables());
		if (compstr.length() > 0)
			xmlstr.append(DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[] { ELEM_QTTABLE, compstr })); //$NON-NLS-1$

		//write explaintables
		compstr = serializeComponent(dbstatus.getExplainTables());
		if (compstr.length() > 0)
			xmlstr.append(DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[] { ELEM_EXPLAINTABLE, compstr })); //$NON-NLS-1$		

		//write sps
		compstr = serializeComponent(dbstatus.getStoredProcedures());
		if (compstr.length() > 0)
			xmlstr.append(DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[] { ELEM_PROCEDURE, compstr })); //$NON-NLS-1$

		xmlstr.append(DBCResource.getText("DBCONFIG_CACHE_TAIL")); //$NON-NLS-1$

		// A name without a separator is placed in the config directory, e.g. "x.xml" becomes
		// configpath + "x.xml". Otherwise the directory part of the given path is created if
		// needed.
		int lastidx = filename.lastIndexOf(File.separator);
		File cpath = null;
		if (lastidx == -1) {
			String configpath = DSOEConstants.CONFIG_PATH;
			if (configpath != null && !(configpath.startsWith("null"))) {
				cpath = new File(configpath);
			} else {
				configpath = Platform.getLocation().toFile().getAbsolutePath() + File.separator + ".metadata" + File.separator + ".plugins" + File.separator + "com.ibm.datatools.dsoe.resource"
						+ File.separator + "configure" + File.separator; //$NON-NLS-1$
				cpath = new File(configpath);
			}
			filename = configpath + filename;
		} else {
			cpath = new File(filename.substring(0, lastidx));
		}
		if (!cpath.exists()) {
			try {
				// If mkdirs only returns false without throwing, opening the file below fails with
				// FileNotFoundException, which also returns false.
				cpath.mkdirs();
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "Failed to create db config status file."); //$NON-NLS-1$
				return false;
			}
		}

		File xmlFile = new File(filename);

		//remove the existing cache file
		if (xmlFile.exists()) {
			// The old cache is removed before writing, so a failed write leaves no cache file and
			// the next load finds none.
			xmlFile.delete();
		}

		if (Tracer.isEnabled())
			Tracer.entry(0, filename, methodName, "Refreshing DB cache file: " + filename); //$NON-NLS-1$

		// write the buffer into a xml file
		if (xmlFile != null) {
			BufferedWriter writer = null;
			try {
				// Written as UTF-8 explicitly instead of the platform default. Closing a
				// BufferedWriter that is already closed has no effect, so the close in finally is
				// harmless after a normal close.
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8")); //$NON-NLS-1$
				writer.write(xmlstr.toString());
				writer.flush();
				writer.close();
			} catch (FileNotFoundException e) {
				DBCUIPlugin.writeLog(e);
				return false;
			} catch (IOException ex) {
				DBCUIPlugin.writeLog(ex);
				return false;
			} finally {
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ce) {
						DBCUIPlugin.writeLog(ce);
					}
				}
			}
		}

		// Reached only when no write error occurred; the result is true whenever the built text is
		// non-empty.
		if (xmlstr.length() > 0)
			return true;
		else
			return false;
	}

	/**
	 * A null list gives an empty string, which tells refreshCachefile to omit the group. Each
	 * component becomes one template line ended with CRLF, in list order.
	 */
	private String serializeComponent(ArrayList list) {
		if (list == null)
			return ""; //$NON-NLS-1$
		StringBuffer compstr = new StringBuffer();
		DBConfigComponent comp;
		for (int i = 0; i < list.size(); i++) {
			comp = (DBConfigComponent) list.get(i);
			compstr.append(DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT", //$NON-NLS-1$
					new String[] { comp.getCOMP_NAME(), comp.getCOMP_ID(), comp.getCOMP_DESC(), comp.getCOMP_STATUS() }) + "\r\n"); //$NON-NLS-1$
		}
		return compstr.toString();
	}

	/**
	 * The local dbstatus shadows the field; the caller assigns the result. Roll-up: enabled when
	 * package, table and procedure summaries are each enabled or not_needed; disabled when any one
	 * is disabled; otherwise partial. For example, packages enabled, tables not_needed and
	 * procedures partial gives partial.
	 */
	private DBConfigInfo loadSampleConfigInfoFromDB(ConnectionInfo coninfo) {
		String methodName = "loadConfigInfoFromDB"; //$NON-NLS-1$		
		DBConfigInfo dbstatus = null;
		ArrayList<DBConfigGroup> configlist = null;
		String dbplatform = null;
		int pkgBound[][] = null;

		dbinfo = new AccessConfigInfoFromDB(coninfo);

		dbplatform = dbinfo.getDbplatform();

		// Each row holds a pkgGroup ordinal at index 0 and a bound flag at index 1, where 0 means
		// incorrect; for example, row {1, 0} becomes an incorrect "SA-PACKAGE".
		pkgBound = dbinfo.checkPackages();
		configlist = dbinfo.checkServerMetadata();

		if ((dbinfo.getPkgSummaryStatus() == configStatusType.enabled || dbinfo.getPkgSummaryStatus() == configStatusType.not_needed)
				&& (dbinfo.getTableSummaryStatus() == configStatusType.enabled || dbinfo.getTableSummaryStatus() == configStatusType.not_needed)
				&& (dbinfo.getProcSummaryStatus() == configStatusType.enabled || dbinfo.getProcSummaryStatus() == configStatusType.not_needed)) {
			dbSummaryStatus = configStatusType.enabled;
		} else if (dbinfo.getPkgSummaryStatus() == configStatusType.disabled || dbinfo.getTableSummaryStatus() == configStatusType.disabled || dbinfo.getProcSummaryStatus() == configStatusType.disabled) {
			dbSummaryStatus = configStatusType.disabled;
		} else {
			dbSummaryStatus = configStatusType.partial;
		}

		// Without a platform no snapshot is built and the method returns null, which clears the
		// caller's snapshot.
		if (dbplatform != null) {
			dbstatus = new DBConfigInfo(dbplatform, coninfo.getName(), dbinfo.getDbrel_formatted(), dbinfo.license.getType().name(), getDefaultSqlid(), dbSummaryStatus.name(),
					formatDateISO(new Timestamp(System.currentTimeMillis())), "2011-1Q"); //$NON-NLS-1$
		}

		if (dbstatus != null) {
			// Guarantees four empty lists, so the null tests below all pass for a fresh snapshot.
			initStatusLists(dbstatus);
			ArrayList<DBConfigPackage> pkgs = dbstatus.getPackages();
			ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
			ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
			ArrayList<DBConfigProcedure> sps = dbstatus.getStoredProcedures();

			if (pkgBound != null) {
				String id = null;
				for (int i = 0; i < pkgBound.length; i++) {
					id = pkgGroup.values()[pkgBound[i][0]].name();
					if (pkgs != null) {
						pkgs.add(new DBConfigPackage(id + COMP_PACKAGE, id, id, pkgBound[i][1] == 0 ? configStatusType.incorrect.name() : configStatusType.correct.name())); //$NON-NLS-1$
					}
				}
			}

			DBConfigGroup group = null;
			String groupname = null;
			if (configlist != null) {
				for (int i = 0; i < configlist.size(); i++) {
					group = (DBConfigGroup) configlist.get(i);
					groupname = group.getName();

					// Groups with tables become one row each. EXPLAIN and ADVISE rows are named
					// group-schema and go to the explain list, so two schemas give two rows; every
					// other group becomes group-TABLE in the query-table list.
					if (group.getTables() != null) {
						//add explain and advisor info into EXPLAIN item
						if ((groupname.equals(GROUP_EXPLAIN) || groupname.equals(GROUP_ADVISE)) && explainTables != null) {
							explainTables.add(new DBConfigExplainTable(groupname + "-" + group.schema, groupname, groupname, group.getTableStatus().name())); //$NON-NLS-1$
						} else {
							if (qtTables != null) {
								qtTables.add(new DBConfigQTTable(groupname + COMP_TABLE, groupname, groupname, group.getTableStatus().name()));
							}
						}
					}

					// A group with procedures adds one group-PROCEDURE row carrying the group's
					// procedure status.
					if (group.getProcedures() != null) {
						if (sps != null) {
							sps.add(new DBConfigProcedure(groupname + COMP_PROCEDURE, groupname, groupname, group.procStatus.name()));
						}
					}
				}
			}
		} else {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, "Cannot create DBConfigInfo for dbstatus."); //$NON-NLS-1$
			return null;
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, methodName, "Finished extracting table, procedure and package configuration info from db."); //$NON-NLS-1$
		return dbstatus;
	}

	/* The subsystem input parameter -
	 * If subsystem is null, then perform full db status check executed from sql statements 
	 * and then populate subsystem with the status. 
	 * If subsystem is not null, then simply load status from it. 
	 */
	public DBConfigInfo loadConfigInfoFromFullDBCheck(ConnectionInfo coninfo, Subsystem subsystemIn, boolean progressIndicator) {
		// License, platform and release come from fullDbinfo when it is set, even when a subsystem
		// was supplied. Otherwise the platform is inferred from z/OS or not, the license comes
		// from LicenseManager (BASE if that fails), and the release is element 1 of
		// DBCFGUtil.getDBRelStrings.
		String methodName = "loadConfigInfoFromFullDBCheck"; //$NON-NLS-1$		
		DBConfigInfo dbstatus = null;
		String dbplatform = null;

		Subsystem subsystem = subsystemIn;

		if (coninfo == null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, methodName, "Cannot perform full db status check because connection info is null"); //$NON-NLS-1$
			return null;
		}

		boolean isZOS = DBConUtil.isDBZOS(coninfo);

		// Any failure of the full check returns null, which leaves the caller without a snapshot.
		if (subsystem == null) {
			try {
				fullDbinfo = new RetrieveAllDBConfigStatus(coninfo);
				if (progressIndicator)
					subsystem = fullDbinfo.fetchZOSConfigStatusWithProgress(DBCResource.getText("STATUS_PROGRESS_FULL_DB_CHECK"));
				else
					subsystem = fullDbinfo.fetchZOSConfigStatus();
			} catch (DSOEException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
				e.printStackTrace();
				return null;
			} catch (Exception e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
				e.printStackTrace();
				return null;
			}
		}

		ProductType serverLicense = null;
		String dbRelFormatted = null;

		if (fullDbinfo != null) {
			dbplatform = fullDbinfo.getDbplatform();
			serverLicense = fullDbinfo.getLicense().getType();
			dbRelFormatted = fullDbinfo.getDbrel_formatted();
		} else {
			dbplatform = isZOS ? "DB2_ZOS" : "DB2_LUW"; //$NON-NLS-1$
			try {
				serverLicense = LicenseManager.checkLicense(ConnectionFactory.buildConnection(coninfo)).getType();
			} catch (DSOEException e) {
				serverLicense = ProductType.BASE;
				if (Tracer.isEnabled())
					Tracer.exception(0, className, methodName, e);
			}
			dbRelFormatted = DBCFGUtil.getDBRelStrings(coninfo)[1];
		}

		// Roll-up rules: if packages, tables, statistics profile tables and explain tables are all
		// YES, the result is enabled for BASE, NONE or EXPIRED licenses. It is also enabled for QT
		// with plan-comparison tables YES, or for QWT or TRIAL with plan-comparison and QT tables
		// YES; otherwise partial. If not all YES, a PARTIAL package or table status gives partial,
		// else disabled. Example: QT license, all four YES, plan comparison NO gives partial.
		dbSummaryStatus = configStatusType.unknown;
		int pkgEndidx = pkgGroup.SA.ordinal();
		if (subsystem != null) {
			if (dbplatform != null) {
				if (subsystem.getPkgStatus() == StatusType.YES && subsystem.getTableStatus() == StatusType.YES && subsystem.getStatsProfileTableStatus() == StatusType.YES
						&& subsystem.getExplainStatus() == StatusType.YES) {
					if ((serverLicense == ProductType.BASE || serverLicense == ProductType.NONE || serverLicense == ProductType.EXPIRED)
							|| (serverLicense == ProductType.QT && subsystem.getPlanComparisonTableStatus() == StatusType.YES)
							|| ((serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL) && subsystem.getPlanComparisonTableStatus() == StatusType.YES && subsystem.getQTTableStatus() == StatusType.YES)) {
						dbSummaryStatus = configStatusType.enabled;
					} else {
						dbSummaryStatus = configStatusType.partial;
					}
				} else if (subsystem.getPkgStatus() == StatusType.PARTIAL || subsystem.getTableStatus() == StatusType.PARTIAL) {
					dbSummaryStatus = configStatusType.partial;
				} else {
					dbSummaryStatus = configStatusType.disabled;
				}

				dbstatus = new DBConfigInfo(dbplatform, coninfo.getName(), dbRelFormatted, serverLicense.name(), getDefaultSqlid(), dbSummaryStatus.name(), formatDateISO(new Timestamp(System
						.currentTimeMillis())), "2011-1Q"); //$NON-NLS-1$
			}

			if (dbstatus == null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, methodName, "Cannot create DBConfigInfo for dbstatus."); //$NON-NLS-1$
				return null;
			}

			initStatusLists(dbstatus);
			ArrayList<DBConfigPackage> pkgs = dbstatus.getPackages();
			ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
			ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
			ArrayList<DBConfigProcedure> sps = dbstatus.getStoredProcedures();

			String id = null;
			// The license widens the group range: QT checks up to WIA and QWT or TRIAL up to WQA;
			// any other license stays at SA.
			if (serverLicense == ProductType.QT) {
				pkgEndidx = pkgGroup.WIA.ordinal();
			} else if (serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL) {
				pkgEndidx = pkgGroup.WQA.ordinal();
			}//else use the default pkgEndidx - SA group

			// Keyed by group name; only groups present in the map get a package row, marked
			// correct when the Boolean is true.
			HashMap pkgBoundMap = subsystem.getPkgBoundMap();
			StatusType statustype = null;
			boolean saTableChecked = false;
			boolean apcTableChecked = false;
			for (int i = 0; i <= pkgEndidx; i++) {
				id = pkgGroup.values()[i].name();

				if (pkgs != null && pkgBoundMap != null && pkgBoundMap.get(id) != null)
					pkgs.add(new DBConfigPackage(id + COMP_PACKAGE, id, id, ((Boolean) (subsystem.getPkgBoundMap().get(id))).booleanValue() ? configStatusType.correct.name()
							: configStatusType.incorrect.name())); //$NON-NLS-1$

				//get table status here to reduce for loop
				statustype = (StatusType) subsystem.getTableStatusMap().get(id);
				if (qtTables != null && subsystem.getTableStatusMap() != null && subsystem.getTableStatusMap().get(id) != null) {
					if (id.equals(pkgGroup.SA.name())) {
						saTableChecked = true;
					}
					if (id.equals(pkgGroup.APC.name())) {
						apcTableChecked = true;
					}
					qtTables.add(new DBConfigQTTable(id + COMP_TABLE, id, id, statustype == StatusType.YES ? configStatusType.enabled.name() : statustype == StatusType.NO ? configStatusType.disabled.name()
							: statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString()));
				}
			}

			// SA, and APC for QT, QWT or TRIAL licenses, always get a table row. When the status
			// map gave none, the statistics profile status or plan-comparison status fills in, so
			// checkMigration still finds those rows.
			if (qtTables != null) {
				statustype = subsystem.getStatsProfileTableStatus();
				if (!saTableChecked) {
					qtTables.add(new DBConfigQTTable(pkgGroup.SA.name() + COMP_TABLE, pkgGroup.SA.name(), pkgGroup.SA.name(), statustype == StatusType.YES ? configStatusType.enabled.name()
							: statustype == StatusType.NO ? configStatusType.disabled.name() : statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString()));
				}

				if ((serverLicense == ProductType.QT || serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL)) {
					statustype = subsystem.getPlanComparisonTableStatus();
					if (!apcTableChecked) {
						qtTables.add(new DBConfigQTTable(pkgGroup.APC.name() + COMP_TABLE, pkgGroup.APC.name(), pkgGroup.APC.name(), statustype == StatusType.YES ? configStatusType.enabled.name()
								: statustype == StatusType.NO ? configStatusType.disabled.name() : statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString()));
					}
				}
			}

			//add explain and advisor info into EXPLAIN item
			if (explainTables != null) {
				// With no auth IDs, one EXPLAIN row named after the explain SQLID is added.
				// Otherwise each auth ID adds its own EXPLAIN-id row with its own status.
				statustype = subsystem.getExplainStatus();
				List<Authid> explainIDs = subsystem.getAuthIDs();
				String explainQualifier = null;
				if (explainIDs == null || explainIDs.size() < 1) {
					explainTables.add(new DBConfigExplainTable(GROUP_EXPLAIN + "-" + subsystem.getExplainSQLID(), //$NON-NLS-1$
							GROUP_EXPLAIN, GROUP_EXPLAIN, statustype == StatusType.YES ? configStatusType.enabled.name() : statustype == StatusType.NO ? configStatusType.disabled.name()
									: statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString()));
				} else {
					for (int i = 0; i < explainIDs.size(); i++) {
						explainQualifier = ((Authid) explainIDs.get(i)).id;

						statustype = ((Authid) explainIDs.get(i)).status;

						explainTables.add(new DBConfigExplainTable(GROUP_EXPLAIN + "-" + explainQualifier, //$NON-NLS-1$
								GROUP_EXPLAIN, GROUP_EXPLAIN, statustype == StatusType.YES ? configStatusType.enabled.name() : statustype == StatusType.NO ? configStatusType.disabled.name()
										: statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString()));
					}
				}
			}

			// For QWT or TRIAL licenses one WCC_SP procedure row is added. It is enabled only when
			// both WCC procedures exist, and checkMigration turns a disabled row into flag 512.
			if (sps != null && serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL) {
				sps.add(new DBConfigProcedure(pkgGroup.WCC_SP.name() + COMP_PROCEDURE, pkgGroup.WCC_SP.name(), pkgGroup.WCC_SP.name(), subsystem.isWccSpExist() && subsystem.isWccSp2Exist() ? DBConfigGroup.configGroupStatus.enabled
						.name() : DBConfigGroup.configGroupStatus.disabled.name()));
			}
		}

		if (Tracer.isEnabled())
			Tracer.exit(0, className, methodName, "Finished extracting table, procedure and package configuration info from db."); //$NON-NLS-1$
		return dbstatus;
	}

	/**
	 * Compares the cached full db check result with the current database state.
	 *   0 - nothing changed or incorrect
	 *   1 - db version changed
	 *   2 - qt client version changed
	 *   4 - qt table group needs migration
	 *   8 - explain table needs migration
	 *   16 - qt server license changed
	 *   32 - qt table group disabled or of unknown format
	 *   64 - basic package incorrect
	 *   128 - explain table disabled or of unknown format
	 *   256 - advanced package (WCC_SP) incorrect
	 *   512 - procedure disabled
	 *   -1 - database is not z/OS or the check failed
	 */
	@SuppressWarnings("unchecked")
	private int checkMigration() {
		// Takes the license from fullDbinfo when set. Otherwise it takes the cached license and
		// compares it with the live one. On a change it sets 16, plus 2 if the versions differ
		// after removing "V" from the live one and dots from the cached QT_VERSION; for example,
		// cached "4.1" becomes "41" and live "V41" becomes "41", so no flag 2 is set.
		String serverLicense = null;
		String licenseTypeFromDB = null;
		String licenseVersionFromDB = null;
		if (coninfo != null)
			DBConUtil.getDatabaseVersion(coninfo);
		String dbrel_formatted = ""; //$NON-NLS-1$

		int rc = 0;

		if (fullDbinfo != null) {
			serverLicense = fullDbinfo.getLicense().getType().name();
		} else {
			if (dbstatus != null) {
				serverLicense = dbstatus.getDB_LICENSE();
				try {
					Connection con = ConnectionFactory.buildConnection(coninfo);
					if (con != null) {
						ProductLicense lic = LicenseManager.checkLicense(con);
						if (lic != null) {
							licenseTypeFromDB = lic.getType().toString();
							if (lic.getVersion() != null)
								licenseVersionFromDB = lic.getVersion().toString().replaceFirst("V", ""); //$NON-NLS-1$ //$NON-NLS-2$
						} else {
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "checkMigration", "License Manager failed to return license type for " + coninfo.getDatabaseName()); //$NON-NLS-1$ //$NON-NLS-2$
						}

						String serverLicenseVersion = dbstatus.getQT_VERSION().replaceAll("\\.", ""); //$NON-NLS-1$ //$NON-NLS-2$
						if (licenseTypeFromDB != null && !(licenseTypeFromDB.equals(serverLicense))) {
							//License changed in DB
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "checkMigration", "Query Tuner server has changed from " + serverLicense + " V" + serverLicenseVersion + " to " //$NON-NLS-1$ //$NON-NLS-2$
										+ licenseTypeFromDB + " V" + licenseVersionFromDB + " since the last full db check on " + dbstatus.getDB_LASTCHECKED()); //$NON-NLS-1$
							serverLicense = licenseTypeFromDB;
							rc |= qtServerLicenseChanged;
							if (!licenseVersionFromDB.equals(serverLicenseVersion))
								rc |= qtClientMigrated;
						}
					}
				} catch (ConnectionFailException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "checkMigration", e);
				} catch (OSCSQLException e) {
					if (Tracer.isEnabled())
						Tracer.exception(0, className, "checkMigration", e);
				}
			}
		}

		// Any flags set above are discarded for a database that is not z/OS.
		if (!DBConUtil.isDBZOS(coninfo)) //for luw, always return unknown
			return -1;

		// With no snapshot loaded, the version comparison throws and the catch returns -1.
		try {
			String[] dbrel_strings = DBCFGUtil.getDBRelStrings(coninfo);
			dbrel_formatted = dbrel_strings[1];

			if (!dbrel_formatted.equals(getDbstatus().getDB_VERSION())) {
				rc |= dbMigrated; //db migrated
			}
			if (!dbstatus.getQT_VERSION().equals("2011-1Q")) { //$NON-NLS-1$
				rc |= qtClientMigrated; //cm migrated
			}
			// check the table migration
			int compEndIdx = pkgGroup.SA.ordinal();
			int tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.SA.ordinal();
			if (serverLicense.equals(ProductType.QT.name())) {
				compEndIdx = pkgGroup.WIA.ordinal();
				tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.WIA.ordinal();
			} else if (serverLicense.equals(ProductType.QWT.name()) || serverLicense.equals(ProductType.TRIAL.name())) {
				compEndIdx = pkgGroup.WQA.ordinal();
				tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.WQA.ordinal();
			}

			int i = 0, j = 0;
			if (dbstatus != null) {
				ArrayList<DBConfigPackage> qtPackages = dbstatus.getPackages();
				ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
				ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
				ArrayList<DBConfigProcedure> qtProcs = dbstatus.getStoredProcedures();
				String comp = null;
				DBConfigComponent aComp = null;

				// For each group in range, only the first incorrect package found for that group
				// sets a flag: WCC_SP gives 256 and any other group gives 64.
				if (qtPackages != null) {
					for (i = 0; i <= compEndIdx; i++) {
						comp = pkgGroup.values()[i].name();
						for (j = 0; j < qtPackages.size(); j++) {
							aComp = (DBConfigComponent) qtPackages.get(j);
							if (aComp.getCOMP_NAME().equals(comp + COMP_PACKAGE) && aComp.getCOMP_STATUS().equals(configStatusType.incorrect.name())) {
								if (aComp.getCOMP_NAME().equals(pkgGroup.WCC_SP + COMP_PACKAGE))
									rc |= qtAdvancedPackageIncorrect;
								else
									rc |= qtBasicPackageIncorrect;
								if (Tracer.isEnabled())
									Tracer.trace(0, className, "checkMigration", "Last db full check detected incorrect package " + aComp.getCOMP_NAME());
								break; //incorrect package exists
							}
						}
					}
				}

				// Only the first row named group-TABLE decides for that group: migrate gives 4,
				// and disabled or the unknown-format text gives 32.
				if (qtTables != null) {
					for (i = 0; i <= tableEndIdx; i++) {
						comp = RetrieveAllDBConfigStatus.tblGroup.values()[i].name();
						for (j = 0; j < qtTables.size(); j++) {
							aComp = (DBConfigComponent) qtTables.get(j);
							if (aComp.getCOMP_NAME().equals(comp + COMP_TABLE)) {
								if (aComp.getCOMP_STATUS().equals(configStatusType.migrate.name())) {
									rc |= qtTableMigrationNeeded;
									if (Tracer.isEnabled())
										Tracer.trace(0, className, "checkMigration", "Last db full check detected unmigrated table group " + aComp.getCOMP_NAME());
								} else if (aComp.getCOMP_STATUS().equals(configStatusType.disabled.name()) || aComp.getCOMP_STATUS().equals(StatusType.UNKNOWN_FORMAT.toString())) {
									rc |= qtCompFailed;
									if (Tracer.isEnabled())
										Tracer.trace(0, className, "checkMigration", "Last db full check detected incorrect table group " + aComp.getCOMP_NAME());
								}
								break;
							}
						}
					}
				}

				// A single disabled procedure row is enough for flag 512, so the scan stops at the
				// first one.
				if (qtProcs != null) {
					for (i = 0; i < qtProcs.size(); i++) {
						aComp = (DBConfigComponent) qtProcs.get(i);
						if (aComp.getCOMP_STATUS().equals(configStatusType.disabled.name())) {
							rc |= qtProcIncorrect;
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "checkMigration", "Last db full check detected disabled procedure " + aComp.getCOMP_NAME());
							break;
						}
					}
				}
				// Every explain row is examined, so one result can carry both 8 (a row to migrate)
				// and 128 (a row disabled or of unknown format).
				if (explainTables != null && explainTables.size() > 0) {
					for (i = 0; i < explainTables.size(); i++) {
						aComp = (DBConfigComponent) explainTables.get(i);
						if (aComp.getCOMP_STATUS().equals(configStatusType.migrate.name())) {
							rc |= explainTableMigrationNeeded;
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "checkMigration", "Last db full check detected unmigrated EXPLAIN table for " + aComp.getCOMP_NAME());
						} else if (aComp.getCOMP_STATUS().equals(configStatusType.disabled.name()) || aComp.getCOMP_STATUS().equals(StatusType.UNKNOWN_FORMAT.toString())) {
							rc |= qtExplainTableIncorrect;
							if (Tracer.isEnabled())
								Tracer.trace(0, className, "checkMigration", "Last db full check detected incorrect EXPLAIN table for " + aComp.getCOMP_NAME());
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "checkMigration", e);
			// Flags gathered before the failure are discarded, and the caller turns -1 into an
			// unknown status.
			rc = -1;
		}
		return rc;
	}

	/**
	 * Makes sure all four lists exist and are empty. Existing lists are cleared in place, so rows
	 * from an earlier load on the same object do not survive.
	 */
	private void initStatusLists(DBConfigInfo dbstatus) {
		if (dbstatus == null)
			return;

		ArrayList<DBConfigPackage> pkgs = null;
		ArrayList<DBConfigQTTable> qtTables = null;
		ArrayList<DBConfigExplainTable> explainTables = null;
		ArrayList<DBConfigProcedure> sps = null;

		if (dbstatus.getPackages() == null) {
			pkgs = new ArrayList<DBConfigPackage>();
			dbstatus.setPackages(pkgs);
		} else {
			dbstatus.getPackages().clear();
		}
		if (dbstatus.getQtTables() == null) {
			qtTables = new ArrayList<DBConfigQTTable>();
			dbstatus.setQtTables(qtTables);
		} else {
			dbstatus.getQtTables().clear();
		}
		if (dbstatus.getExplainTables() == null) {
			explainTables = new ArrayList<DBConfigExplainTable>();
			dbstatus.setExplainTables(explainTables);
		} else {
			dbstatus.getExplainTables().clear();
		}
		if (dbstatus.getStoredProcedures() == null) {
			sps = new ArrayList<DBConfigProcedure>();
			dbstatus.setProcedures(sps);
		} else {
			dbstatus.getStoredProcedures().clear();
		}
	}

	/*
	 * Returns a String containing the date and time in the format yyyy-MM-dd  HH:mm:ss:SSS
	 */
	public static String formatDateISO(Date date) {
		// The date part uses dashes, so the first colon is always the one after the day, and that
		// is where the two spaces go. A new formatter is built per call, so nothing is shared
		// between threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss:SSS");
		String dateString = dateFormat.format(date);
		// Replace first ":" with 2 spaces
		return dateString.replaceFirst(":", "  ");
	}

	/**
	 * Null until refreshDefaultQTSqlidSchema finds a value in the properties file or the profile's
	 * user ID.
	 */
	public String getDefaultSqlid() {
		return QT_default_sqlid;
	}

	public String getDefaultSchema() {
		return QT_default_schema;
	}

	/**
	 * Reads keys made of the connection name plus the SQLID or schema suffix. A missing SQLID
	 * falls back to the profile's user ID in upper case, and a missing schema falls back to the
	 * SQLID. If the properties file returns null, earlier values are kept. On an exception the
	 * fallback user ID is not upper-cased.
	 */
	public void refreshDefaultQTSqlidSchema() {
		Properties idProps = null;
		try {
			idProps = DefaultSqlidCacheManager.readPropertiesFile();
			if (idProps != null) {
				QT_default_sqlid = idProps.getProperty(new StringBuilder(String.valueOf(coninfo.getName())).append(DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX")).toString());
				QT_default_schema = idProps.getProperty(new StringBuilder(String.valueOf(coninfo.getName())).append(DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX")).toString());
			}

			if (coninfo != null && coninfo.getConnectionProfile() != null) {
				if (QT_default_sqlid == null)
					QT_default_sqlid = ConnectionProfileUtility.getUidPwd(coninfo.getConnectionProfile())[0].toUpperCase();
				if (QT_default_schema == null)
					QT_default_schema = QT_default_sqlid;
			}
		}

		catch (Exception e) {
			if (coninfo != null && coninfo.getConnectionProfile() != null) {
				if (QT_default_sqlid == null)
					QT_default_sqlid = ConnectionProfileUtility.getUidPwd(coninfo.getConnectionProfile())[0];
				if (QT_default_schema == null)
					QT_default_schema = QT_default_sqlid;
			}
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "fetchDefaultQTSqlidSchema()", e);
		} finally {
			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "fetchDefaultQTSqlidSchema()", "Using default SQLID = " + (QT_default_sqlid == null ? "NULL" : QT_default_sqlid));
				Tracer.trace(0, className, "fetchDefaultQTSqlidSchema()", "Using default Schema = " + (QT_default_schema == null ? "NULL" : QT_default_schema));
			}
		}
	}

	public DBConfigInfo getDbstatus() {
		return dbstatus;
	}

	/**
	 * Null until a sample check has run.
	 */
	public AccessConfigInfoFromDB getDbinfo() {
		return dbinfo;
	}

	public String getCache_filename() {
		return cache_filename;
	}
}
