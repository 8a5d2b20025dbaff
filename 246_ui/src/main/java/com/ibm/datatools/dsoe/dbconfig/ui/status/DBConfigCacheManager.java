/*
 * Tracks the query-tuning configuration status of one database connection as a DBConfigInfo tree
 * of package, QT table, EXPLAIN table and stored procedure components, built either from a catalog
 * check of the server or from an XML cache file, and written back out as XML.
 * refreshConfigInfoFromDB is the main entry: on z/OS it may first read the full-check cache file,
 * otherwise runs loadConfigInfoFromFullDBCheck, folds the bit flags from checkMigration into the
 * DB status and saves the result; a sample check then replaces dbstatus through
 * AccessConfigInfoFromDB and saves it to the sample cache file. The fields dbstatus,
 * dbSummaryStatus, fullDbinfo and isV11NFMAbove are shared state that one method sets and the next
 * reads, so the constructor (which runs init) must run first. parseDBCache and refreshCachefile
 * read and write the same element and attribute layout.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.status;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.XMLUtil;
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
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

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
 * One instance serves one ConnectionInfo. Its methods hand results to each other through instance
 * fields rather than return values, so the order of calls matters.
 */
public class DBConfigCacheManager
{
	/**
	 * Status values are stored as strings via name() in the cache's status attributes and read
	 * back with valueOf, so renaming a constant makes existing cache files fail to load their
	 * summary status.
	 */
	public static enum configStatusType
	{
		unknown, enabled, partial, disabled, correct, incorrect, not_checked, not_needed, migrate, missing
	}
	
	/**
	 * Package groups for servers below V11 NFM. Order is meaningful: loops walk values() from
	 * index 0 up to an end ordinal, and rows from checkPackages carry an ordinal, so reordering
	 * changes which groups are checked and how they are named.
	 */
	public static enum pkgGroup
	{
		BASIC, SA, QF, QA, QIA, WIA, WCC, WCC_SP, WSA, WTAA
	};
	
	/**
	 * Package groups for V11 NFM and above, with EO and SCA_SP inserted, so the same index names a
	 * different group than in pkgGroup: index 6 is EO here but WCC there, and WTAA moves from 9 to
	 * 11.
	 */
	public static enum pkgGroupV11
	{
		BASIC, SA, QF, QA, QIA, WIA, EO, WCC, WCC_SP, WSA, SCA_SP, WTAA
	};
	
	private final static String className = DBConfigCacheManager.class.getName();
	/**
	 * Current status tree; each load replaces it, and checkMigration and refreshCachefile read it.
	 */
	DBConfigInfo dbstatus = null;
	/**
	 * Set only by a sample check and exposed through getDbinfo.
	 */
	AccessConfigInfoFromDB dbinfo = null;
	/**
	 * Set when a full check has to query the server itself; while non-null, later full checks and
	 * checkMigration take platform and license from it instead of asking the server again.
	 */
	RetrieveAllDBConfigStatus fullDbinfo = null;
	ConnectionInfo coninfo = null;
	Connection con = null;
	
	boolean isV10CM8 = false;
	boolean isV10CM9 = false;
	/**
	 * Set once in init; picks pkgGroupV11 over pkgGroup whenever a package index is turned into a
	 * name.
	 */
	boolean isV11NFMAbove = false;
	
	/**
	 * Overall status last computed by a load; a full check resets it to unknown before working it
	 * out.
	 */
	configStatusType dbSummaryStatus = configStatusType.unknown;
	
	
	/**
	 * Sample cache file name derived in init; used by the no-argument refreshCachefile.
	 */
	String cache_filename = null;
	/**
	 * Filled from the configuration element's version attribute while parsing, and passed into the
	 * DBConfigInfo built for the db element, so it has to be read first.
	 */
	String qtVersion = null;
	
	/**
	 * Default SQLID and schema filled by refreshDefaultQTSqlidSchema; the SQLID is written into
	 * each status and cache header.
	 */
	String QT_default_sqlid = null, QT_default_schema = null;
	
	//initialize XML tags
	private final static String ELEM_CONFIGURATION = "configuration";
	/**
	 * Element names shared by the parser and the writer; refreshCachefile passes the group names
	 * into the DBCONFIG_CACHE_COMPONENT_GROUP message, and parseDBCache matches the same strings.
	 */
	private final static String ELEM_DB = "db";
	private final static String ELEM_PACKAGE = "package";
	private final static String ELEM_COMPONENT = "component";
	private final static String ELEM_QTTABLE = "qttable";
	private final static String ELEM_EXPLAINTABLE = "explaintable";
	private final static String ELEM_PROCEDURE = "storedprocedure";
	
	//initialize XML tag attibutes;
	private final static String ATTR_DB_TYPE = "type";
	/**
	 * Attributes of the db element. parseDBCache requires all six to be present.
	 */
	private final static String ATTR_DB_NAME = "name";
	private final static String ATTR_DB_VERSION = "version";
	private final static String ATTR_DB_LICENSE = "license";
	private final static String ATTR_DB_STATUS = "status";
	private final static String ATTR_DB_LASTCHECKED = "lastchecked";
	
	/**
	 * Attributes of each component element; all four are required when reading.
	 */
	private final static String ATTR_COMP_NAME = "name";
	private final static String ATTR_COMP_ID = "id";
	private final static String ATTR_COMP_STATUS = "status";
	private final static String ATTR_COMP_DESC = "desc";
	
	/**
	 * Names of the DBConfigGroup groups whose tables are filed as EXPLAIN tables rather than QT
	 * tables in a sample check.
	 */
	public static final String GROUP_EXPLAIN = "EXPLAIN";
	public static final String GROUP_ADVISE = "ADVISE";
	
	/**
	 * Suffixes that build component names such as SA-PACKAGE or WCC_SP-PROCEDURE; checkMigration
	 * finds components by rebuilding names the same way.
	 */
	public static final String COMP_TABLE = "-TABLE";
	public static final String COMP_PACKAGE = "-PACKAGE";
	public static final String COMP_PROCEDURE = "-PROCEDURE";
	
	// Status bit constants. Status bits are ORed to indicate summary status of the cache. 
	public String lastFullDBCheckTS = "";
	/**
	 * Result of the last checkMigration run: a set of the flag bits below, or -1 when the check
	 * failed or the server is not z/OS.
	 */
	public int fullDBCheckRC = 0;
	/**
	 * 0xFF covers the eight flags from dbMigrated to qtExplainTableIncorrect; 0x300 covers
	 * qtAdvancedPackageIncorrect and qtProcIncorrect.
	 */
	public int basicStatusBits = 0xFF;
	public int advancedStatusBits = 0x300;
	/**
	 * Each flag is a distinct power of two ORed into the checkMigration result; for example a
	 * table group that needs migration plus a disabled procedure gives 0x4 | 0x200 = 0x204.
	 */
	public int dbMigrated = 0x1;
	public int qtClientMigrated = 0x2;
	public int qtTableMigrationNeeded = 0x4;
	public int explainTableMigrationNeeded = 0x8;
	public int qtServerLicenseChanged = 0x10;
	public int qtCompFailed = 0x20;
	public int qtBasicPackageIncorrect = 0x40;
	public int qtExplainTableIncorrect = 0x80;
	public int qtAdvancedPackageIncorrect = 0x100;
	public int qtProcIncorrect = 0x200;
	
	public boolean qtAPG_ONLY = false;
	/**
	 * require connection info as an argument to instantiate the DBConfigCacheManager object to 
	 * check DB config status
	 * 
	 * @param coninfo
	 * @throws Exception
	 */
	public DBConfigCacheManager( ConnectionInfo coninfo ) throws Exception
	{
		// Stored before init runs because refreshDefaultQTSqlidSchema reads the field, not the
		// parameter.
		this.coninfo = coninfo;
		init( coninfo );
	}

	private void init( ConnectionInfo coninfo )
	{
		// The sample cache name is fixed here; refreshCachefile() only recomputes it when this
		// gives null or an empty string.
		cache_filename = FileUtility.getSampleDBConfigFilename( coninfo );
		refreshDefaultQTSqlidSchema();
		try
		{
			// Opens a connection only to learn the server level; on either exception below the
			// flag keeps its false default, so pre-V11 package names are used.
			isV11NFMAbove = ConnectionFactory.isV11NFMAbove( ConnectionFactory.buildConnection( coninfo ) );
		}
		catch( OSCSQLException e )
		{
			// Connection and SQL failures are traced and the constructor still completes.
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "init(ConnectionInfo)", e );
			
			new Exception( e );
		}
		catch( ConnectionFailException e )
		{
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "init(ConnectionInfo)", e );
			
			new Exception( e );
		}
	}
	
	/**
	 * call this init method with the full path of the xml file to load DB configuration status cache 
	 * from serialized xml file
	 * 
	 * @param filename
	 * @throws Exception
	 */
	public void loadConfigInfoFromCache( String filename ) throws Exception
	{
		String methodName = "loadDBCache( String filename )";
		if( Tracer.isEnabled() )
			Tracer.entry( 0, className, methodName, "loading " + filename );
		
		// A missing file is not an error: the method returns and dbstatus keeps whatever value it
		// had, so callers test dbstatus afterwards.
		if( !(new File( filename ).exists()) )
		{
			if( Tracer.isEnabled() )
				Tracer.exit( 0, className, methodName, "DB config cache file:" + filename + " does not exist." );
			
			return;
		}
		
		try
		{
			XMLParser xmlParser = new XMLParser();
			if( Tracer.isEnabled() )
				Tracer.trace( 0, className, methodName, "DOM Parser created." );
			
			String uri = null;
			if( System.getProperty( "os.name" ).startsWith("Windows") )
				uri = "file:///" + filename.replaceAll( "\\\\", "/" );
			else
				uri = "file:///" + filename;

			if( Tracer.isEnabled() )
				Tracer.trace( 0, className, methodName, uri + " exists ? " +	(new File( filename ).exists() ? "true" : "false") );
			
			// The string is passed through convertToValidUTFString before parsing.
			Document document = xmlParser.parse((XMLParser.convertToValidUTFString(uri)));
			
			if( document != null )
			{
				// Parsing starts with a null parent; the db element supplies the first real parent
				// for the groups beneath it.
				parseDBCache( document, null );
			}
			else
			{
				if( Tracer.isEnabled() )
					Tracer.trace( 0, className, methodName, "DB config file " + filename + " could not be parsed." );
				
			}
		}
		catch( SAXException e )
		{
			if( Tracer.isEnabled() )
				Tracer.exception( 0, className, methodName, e );
			
			// Parse errors and any other failure, including a missing attribute in parseDBCache,
			// reach the caller wrapped in a new Exception.
			throw new Exception( e );
		}
		catch( Exception e )
		{
			if( Tracer.isEnabled() )
				Tracer.exception( 0, className, methodName, e );
			
			throw new Exception( e );
		}
		
		if( Tracer.isEnabled() )
			Tracer.exit( 0, className, methodName, "Loaded DB Config Status XML file." );
	}

	/**
	 * Walks the DOM depth first; parent carries context down the tree: the DBConfigInfo after a db
	 * element, then the list of the enclosing group element, so each component lands in the list
	 * of its nearest group. Because parent is a parameter, a change made for one node is seen by
	 * its children only, never by its siblings. Nodes other than the document and elements, such
	 * as text and comments, match no case and are skipped.
	 */
	private void parseDBCache(Node node, Object parent)
	{
		String methodName = "parseDBCache";
		if (node == null) 
		{
		    return;
		}
		int type = node.getNodeType();	
		switch (type) 
		{
			case Node.DOCUMENT_NODE: 
			{
		        // The document node has no attributes; processing begins at its root element with
		        // the same parent.
		        parseDBCache(((Document) node).getDocumentElement(), parent );
		        break;
		    }
			case Node.ELEMENT_NODE: 
			{
				String nodeName = node.getNodeName();
				NamedNodeMap attrs1 = node.getAttributes();
				
				if( nodeName.equals( ELEM_CONFIGURATION ) )
				{
					// getNamedItem returns null when an attribute is absent, so a required
					// attribute left out of the file makes this throw.
					qtVersion = attrs1.getNamedItem(ATTR_DB_VERSION).getNodeValue();
				}
				else if( nodeName.equals( ELEM_DB ) )
				{
					String dbName = attrs1.getNamedItem(ATTR_DB_NAME).getNodeValue();
					String dbVersion = attrs1.getNamedItem(ATTR_DB_VERSION).getNodeValue();
					String dbType = attrs1.getNamedItem(ATTR_DB_TYPE).getNodeValue();
					String dbLicense = attrs1.getNamedItem(ATTR_DB_LICENSE).getNodeValue();
					String dbStatus = attrs1.getNamedItem(ATTR_DB_STATUS).getNodeValue();
					String dbLastchecked = attrs1.getNamedItem(ATTR_DB_LASTCHECKED).getNodeValue();
					
					// The SQLID comes from the current defaults, not from the file, and qtVersion
					// is whatever the configuration element set earlier, or null when there was
					// none.
					dbstatus = new DBConfigInfo( dbType, dbName, dbVersion, dbLicense, getDefaultSqlid(), dbStatus, dbLastchecked, qtVersion );
					// Groups below this element attach their lists to the new status.
					parent = dbstatus;
				}
				else if( nodeName.equals( ELEM_PACKAGE ) )
				{
					// A group element is honoured only directly under a db element; elsewhere
					// parent passes through unchanged.
					if( parent instanceof DBConfigInfo )
					{
						// An existing list is reused, so two package elements under one db merge
						// into one list.
						if( ((DBConfigInfo)parent).getPackages() == null )
						{
							ArrayList<DBConfigPackage> pkgs = new ArrayList<DBConfigPackage>();
							((DBConfigInfo)parent).setPackages( pkgs );
							parent = pkgs;
						}
						else
						{
							parent = ((DBConfigInfo)parent).getPackages();
						}
					}
				}
				else if( nodeName.equals( ELEM_QTTABLE ) )
				{
					if( parent instanceof DBConfigInfo )
					{
						if( ((DBConfigInfo)parent).getQtTables() == null )
						{
							ArrayList<DBConfigQTTable> qtTables = new ArrayList<DBConfigQTTable>();
							((DBConfigInfo)parent).setQtTables( qtTables );
							parent = qtTables;
						}
						else
						{
							parent = ((DBConfigInfo)parent).getQtTables();
						}
					}
				}
				else if( nodeName.equals( ELEM_EXPLAINTABLE ) )
				{
					if( parent instanceof DBConfigInfo )
					{
						if( ((DBConfigInfo)parent).getExplainTables() == null )
						{
							@SuppressWarnings("unchecked")
							ArrayList<DBConfigExplainTable> explainTables = new ArrayList();
							((DBConfigInfo)parent).setExplainTables( explainTables );
							parent = explainTables;
						}
						else
						{
							parent = ((DBConfigInfo)parent).getExplainTables();
						}
					}
				}
				else if( nodeName.equals( ELEM_PROCEDURE ) )
				{
					if( parent instanceof DBConfigInfo )
					{
						if( ((DBConfigInfo)parent).getStoredProcedures() == null )
						{
							ArrayList<DBConfigProcedure> sps = new ArrayList<DBConfigProcedure>();
							((DBConfigInfo)parent).setProcedures( sps );
							parent = sps;
						}
						else
						{
							parent = ((DBConfigInfo)parent).getStoredProcedures();
						}
					}
				}
				else if( nodeName.equals( ELEM_COMPONENT ) )
				{
					String name = attrs1.getNamedItem(ATTR_COMP_NAME).getNodeValue();
					String id = attrs1.getNamedItem(ATTR_COMP_ID).getNodeValue();
					String desc = attrs1.getNamedItem(ATTR_COMP_DESC).getNodeValue();
					String status = attrs1.getNamedItem(ATTR_COMP_STATUS).getNodeValue();
					// Components are added as plain DBConfigComponent objects, not the package,
					// table or procedure subclasses; a component outside any group element is
					// dropped.
					if( parent instanceof ArrayList )
						((ArrayList)parent).add( new DBConfigComponent( name, id, desc, status ) );
				}
				else
				{
					// Unknown elements are traced but their children are still walked with the
					// same parent.
					if( Tracer.isEnabled() )
						Tracer.trace( 0, className, methodName, "unknown element: " + nodeName );
					
				}
				
				// Children inherit the parent chosen for this element, which is how component
				// elements reach their group list.
				NodeList children = node.getChildNodes();
				if( children != null )
				{
					int len = children.getLength();
					for( int i = 0; i < len; i++ )
					{
						parseDBCache( children.item(i), parent);
					}
				}
				break;
			}
		}
	}
	
	/**
	 * call this method to load config info from the cache or a full db check,
	 * and optionally run a sample check
	 * 
	 * @param sampleCheck - check if sample check is needed
	 * @return status of db config status loading
	 */
	public boolean refreshConfigInfoFromDB( boolean sampleCheck, boolean progressIndicator )
	{
		boolean rc = false;
		
		// A null Subsystem makes any full check query the server itself.
		rc = refreshConfigInfoFromDB( sampleCheck, null, progressIndicator );
		
		return rc;
	}
	
	/**
	 * call this method to load config info from the cache or a full db check,
	 * and optionally run a sample check
	 * 
	 * @param sampleCheck - check if sample check is needed
	 * @return status of db config status loading
	 */
	public boolean refreshConfigInfoFromDB( boolean sampleCheck, Subsystem subsystem, boolean progressIndicator )
	{
		// Optional QT tables are left out of the full check unless a caller asks for them.
		return refreshConfigInfoFromDB( sampleCheck, subsystem, progressIndicator, false );  
	}
	
	/**
	 * call this method to load config info from the cache or a full db check,
	 * and optionally run a sample check
	 * 
	 * @param sampleCheck - check if sample check is needed
	 * @param subsystem - full db check result from full catalog query
	 * @return status of db config status loading
	 */
	public boolean refreshConfigInfoFromDB( boolean sampleCheck, Subsystem subsystem, boolean progressIndicator, boolean checkOptionalTables )
	{
		// Without connection info nothing can be loaded, and the caller sees false.
		if( coninfo == null )
			return false;
		
		boolean isZOS = DBConUtil.isDBZOS( coninfo );
		boolean fullStatusCheckFromDB = false;
		// When a caller supplies a Subsystem, the migration step below is skipped and the summary
		// from the full check stands.
		boolean subsysHasFullDBStatus = (subsystem != null);
		
		// The full check, migration flags and full-check cache apply only to z/OS; other platforms
		// go straight to the sample check.
		if( isZOS )
		{
			String fullDBConfigFilename = FileUtility.getFullDBConfigFilename( coninfo );
			// Cleared so that only a successful cache load or full check below counts for this
			// call.
			dbstatus = null;
			try
			{
				if( sampleCheck )
				{
					String path;
					
					if( DSOEConstants.CONFIG_PATH == null || DSOEConstants.CONFIG_PATH.startsWith("null") )
						path = Platform.getLocation().toFile().getAbsolutePath() + 
							File.separator + ".metadata" + File.separator + ".plugins" + File.separator + 
							"com.ibm.datatools.dsoe.resource" + File.separator + "configure" + File.separator;
					else
						path = DSOEConstants.CONFIG_PATH;
				
					fullDBConfigFilename = DSOEConstants.CONFIG_PATH + fullDBConfigFilename;
					
					// load the full db status from the cache file first
					
					try
					{
						//load configuration information from cache file
						if( new File( fullDBConfigFilename ).exists() )
						{
							// When sampleCheck is set the full-check cache is tried first to avoid
							// the expensive catalog query. valueOf throws for a status string that
							// is not a configStatusType name; the catch traces it, leaving
							// dbstatus loaded and dbSummaryStatus unchanged.
							loadConfigInfoFromCache( fullDBConfigFilename );
							if( dbstatus != null )
								dbSummaryStatus = configStatusType.valueOf( dbstatus.getDB_STATUS() );
						}
					}
					catch( Exception e)
					{
						if( Tracer.isEnabled() )
							Tracer.exception( 0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e );
					}
				}
				
				// if full status check is passed in, don't check again (expensive)

				if( dbstatus == null )
				{
					// Reached when no cache was read or it held no db element;
					// fullStatusCheckFromDB marks the result as fresh so it is saved below.
					dbstatus = loadConfigInfoFromFullDBCheck( coninfo, subsystem, progressIndicator, checkOptionalTables );
					fullStatusCheckFromDB = true;
				}
			
				if( dbstatus != null )
				{
					// If full db status is not passed in, check migration and store it in the cache file
					
					if( !subsysHasFullDBStatus )
					{
						// Maps the flags to a DB status: -1 gives unknown; any migration bit gives
						// incorrect version; otherwise any failure bit keeps the status from the
						// full check; otherwise enabled. Migration wins over failure, so 0x21
						// becomes incorrect version, while 0x10 alone (license changed) sets no
						// tested bit and ends as enabled.
						fullDBCheckRC = checkMigration();
						if( Tracer.isEnabled() )
							Tracer.trace( 0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", "return status=" + fullDBCheckRC );
						
						if( fullDBCheckRC < 0 )
						{
							dbstatus.setDB_STATUS( configStatusType.unknown.name() );
						}
						else if( ( (fullDBCheckRC & dbMigrated) == dbMigrated )
								|| ((fullDBCheckRC & qtClientMigrated) == qtClientMigrated) ||
								( (fullDBCheckRC & qtTableMigrationNeeded) == qtTableMigrationNeeded ) ||
								( (fullDBCheckRC & explainTableMigrationNeeded) == explainTableMigrationNeeded ) )
						{
							dbstatus.setDB_STATUS( StatusType.INCORRECT_VERSION.toString() ); //change db status to incorrect version
						}
						else if( (fullDBCheckRC & qtCompFailed) == qtCompFailed || 
								(fullDBCheckRC & qtProcIncorrect) == qtProcIncorrect ||
								(fullDBCheckRC & qtBasicPackageIncorrect) == qtBasicPackageIncorrect ||
								(fullDBCheckRC & qtAdvancedPackageIncorrect) == qtAdvancedPackageIncorrect ||
								(fullDBCheckRC & qtExplainTableIncorrect) == qtExplainTableIncorrect )
						{
							// keep the current db status
						}
						else
						{
							dbstatus.setDB_STATUS( configStatusType.enabled.name() ); // db status is "enabled" if all checked components are ok
						}
					}
					
					// For a status read from the cache this is the stored last-checked time, not
					// the current time.
					lastFullDBCheckTS = dbstatus.getDB_LASTCHECKED();
				
					try
					{
						// Only a fresh full-check result is written; a status read from the cache
						// is not rewritten here, even if the lines above changed its status.
						if( dbstatus != null && fullStatusCheckFromDB )
							refreshCachefile( fullDBConfigFilename );
					}
					catch( Exception e)
					{
						if( Tracer.isEnabled() )
							Tracer.exception( 0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e );
					}
				}
			}
			catch( Exception e )
			{
				// Any failure leaves dbstatus as far as it got, possibly null, and processing goes
				// on to the sample check.
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, "refreshConfigInfoFromDB( boolean, Subsystem, boolean )", e );
			}
		}
		
		// perform the sample config check if requested
		
		if( sampleCheck )
		{
			// The sample result replaces dbstatus completely; the full-check status has already
			// been written to its own file, and the sample status goes to the sample cache file.
			dbstatus = loadSampleConfigInfoFromDB( coninfo );
			if( dbstatus != null )
				refreshCachefile();
		}
		
		// The return value reflects whichever load ran last: true whenever some status object
		// exists.
		if( dbstatus != null )
			return true;
		else
			return false;
	}
	
	/**
	 * store the current db config status to the default cache file.
	 * 
	 * @return true if the status was serialized, false otherwise
	 */
	public boolean refreshCachefile()
	{
		// Prefers the name computed in init and recomputes it from the connection only when that
		// is null or empty.
		if( cache_filename != null && !cache_filename.equals("") )
			return refreshCachefile( cache_filename );
		else if( coninfo != null )
			return refreshCachefile( FileUtility.getSampleDBConfigFilename( coninfo ));
		else
			return false;
	}
		
	/**
	 * call this method to serialize db configuration status into a valid xml file.
	 * Return true if the status was serialized, false otherwise.
	 * 
	 * @param filename
	 * @return 
	 */
	private boolean refreshCachefile( String filename )
	{
		String methodName = "refreshCache( String filename )";
		
		StringBuffer xmlstr = new StringBuffer();
		
		String compstr = null;
		
		// Nothing is written without a status and a target name.
		if( dbstatus == null || filename == null )
			return false;
		
		// The version argument is the same literal that new statuses carry and that checkMigration
		// compares, so changing it in one place alone makes every cache report qtClientMigrated.
		// The name and SQLID go through replaceIllegalChar4XML; the other values are written as
		// they are.
		xmlstr.append( DBCResource.getMessage("DBCONFIG_CACHE_HEAD", new String[]{
							"4.1.2",
							dbstatus.getDB_TYPE(),
							FileUtility.replaceIllegalChar4XML(dbstatus.getDB_NAME()),
							dbstatus.getDB_VERSION(),
							dbstatus.getDB_LICENSE(),
							FileUtility.replaceIllegalChar4XML(getDefaultSqlid()),
							dbstatus.getDB_STATUS(),
							dbstatus.getDB_LASTCHECKED() }) );
						
		// A group element is written only when its list has entries, so an empty or null list
		// leaves no element and a later parse leaves that list null.
		compstr = serializeComponent( dbstatus.getPackages() );
		if( compstr.length() > 0 )
			xmlstr.append( DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[]{ELEM_PACKAGE, compstr} ) );
		
		compstr = serializeComponent( dbstatus.getQtTables() );
		if( compstr.length() > 0 )
			xmlstr.append( DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[]{ELEM_QTTABLE, compstr} ) );
		
		compstr = serializeComponent( dbstatus.getExplainTables() );
		if( compstr.length() > 0 )
			xmlstr.append( DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[]{ELEM_EXPLAINTABLE, compstr} ) );
		
		compstr = serializeComponent( dbstatus.getStoredProcedures() );
		if( compstr.length() > 0 )
			xmlstr.append( DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT_GROUP", new String[]{ELEM_PROCEDURE, compstr} ) );

		xmlstr.append( DBCResource.getText("DBCONFIG_CACHE_TAIL") );
		
		// A bare name with no separator is prefixed with DSOEConstants.CONFIG_PATH; otherwise the
		// directory is everything before the last separator.
		int lastidx = filename.lastIndexOf(File.separator);
		// The labelled block only limits the scope of cpath.
		files: {
			File cpath = null;
			
			if(lastidx == -1){
				if (DSOEConstants.CONFIG_PATH != null && !DSOEConstants.CONFIG_PATH.startsWith("null"))
					cpath = new File(DSOEConstants.CONFIG_PATH);
				else
					cpath = new File( Platform.getLocation().toFile().getAbsolutePath() + 
						File.separator + ".metadata" + File.separator + ".plugins" + File.separator + 
						"com.ibm.datatools.dsoe.resource" + File.separator + "configure" + File.separator);
				
				filename = DSOEConstants.CONFIG_PATH + filename;
			} else {
				cpath = new File( filename.substring( 0, lastidx ) );
			}
		
			if( !cpath.exists() )
			{
				// create the directory if not exist.
				try
				{
					// The catch handles exceptions such as SecurityException; a false return from
					// mkdirs is not examined, and a directory that still does not exist makes the
					// FileOutputStream below throw FileNotFoundException, which returns false.
					cpath.mkdirs();
				}
				catch( Exception e )
				{
					if( Tracer.isEnabled() )
						Tracer.trace( 0, className, methodName, "Failed to create db config status file." );
					
					return false;
				}
			}
		}
		
		File xmlFile = new File( filename );
		if( xmlFile.exists() )
		{
			// Removing the old file first means the new content replaces it entirely rather than
			// merging with it.
			xmlFile.delete();
		}
		
		if( Tracer.isEnabled() )
			Tracer.entry( 0, filename, methodName, "Refreshing DB cache file: " + filename );
		
		if (xmlFile != null)
		{
			BufferedWriter writer = null;
			try
			{
				// Written as UTF-8 regardless of the platform default charset.
				writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(xmlFile), "UTF-8"));
				writer.write(xmlstr.toString());
				writer.flush();
				writer.close();
			}
			catch (FileNotFoundException e)
			{
				DBCUIPlugin.writeLog(e);
				return false;
			}
			catch (IOException ex)
			{
				DBCUIPlugin.writeLog(ex);
				return false;
			}
			finally
			{
				// Closes the writer when the write threw before its own close was reached; a close
				// failure here is only logged.
				if (writer != null)
				{
					try
					{
						writer.close();
					}
					catch (IOException ce)
					{
						DBCUIPlugin.writeLog(ce);
					}
				}
			}
		}

		// The result reflects whether XML was built and written; IO errors are logged and give
		// false.
		if( xmlstr.length() > 0 )
			return true;
		else
			return false;
	}
	
	/**
	 * Emits one DBCONFIG_CACHE_COMPONENT message plus CRLF per element, casting each to
	 * DBConfigComponent. Only the name is escaped with XMLUtil; id, description and status are
	 * written as they are. Only DBConfigProcedure objects supply a qualifier, so other objects,
	 * including components read back by parseDBCache, write an empty one. A null list yields an
	 * empty string, which the caller treats as nothing to write.
	 */
	private String serializeComponent( ArrayList list )
	{
		// the list can be ArrayList<DBConfigPackage>, ArrayList<DBConfigQTTable>, ArrayList<DBConfigExplainTable>, or ArrayList<DBConfigProcedure>
		if( list == null )
			return "";
		
		StringBuffer compstr = new StringBuffer();
		for( int i = 0; i < list.size(); i++ )
		{
			DBConfigComponent comp = (DBConfigComponent)list.get( i );
			compstr.append( DBCResource.getMessage("DBCONFIG_CACHE_COMPONENT", new String[]{
				XMLUtil.replaceIllegalChar( comp.getCOMP_NAME() ),
				comp.getCOMP_ID(),
				comp.getCOMP_DESC(),
				comp.getCOMP_STATUS(),
				(comp instanceof DBConfigProcedure) ? ((DBConfigProcedure)comp).getQualifier() : "" } ) + "\r\n" );
		}
		
		return compstr.toString();
	}
	
	private DBConfigInfo loadSampleConfigInfoFromDB( ConnectionInfo coninfo )
	{
		String methodName = "loadConfigInfoFromDB";
		// This local hides the field; refreshConfigInfoFromDB assigns the returned value to the
		// field.
		DBConfigInfo dbstatus = null;
		ArrayList<DBConfigGroup> configlist = null;		
		String dbplatform = null;
		int[][] pkgBound = null;
		
		// A fresh AccessConfigInfoFromDB per call; it stays reachable through getDbinfo
		// afterwards.
		dbinfo = new AccessConfigInfoFromDB( coninfo );
        dbplatform = dbinfo.getDbplatform();
		// Each row holds a group ordinal in column 0 and a bound flag in column 1, where 0 means
		// incorrect.
		pkgBound = dbinfo.checkPackages();
		configlist = dbinfo.checkServerMetadata();
	
		// overall status is enabled only when package, table and procedure groups are all enabled or not needed,
		// and disabled as soon as one of them is disabled
		if( ( dbinfo.getPkgSummaryStatus() == configStatusType.enabled || 
				dbinfo.getPkgSummaryStatus() == configStatusType.not_needed ) &&
				( dbinfo.getTableSummaryStatus() == configStatusType.enabled ||
						dbinfo.getTableSummaryStatus() == configStatusType.not_needed ) &&
						( dbinfo.getProcSummaryStatus() == configStatusType.enabled ||
								dbinfo.getProcSummaryStatus() == configStatusType.not_needed ) )
		{
			dbSummaryStatus = configStatusType.enabled;
		}
		else
		{
			// For example packages enabled, tables not_needed and procedures partial fail the test
			// above and have no disabled group, so the result is partial.
			if( dbinfo.getPkgSummaryStatus() == configStatusType.disabled ||
					dbinfo.getTableSummaryStatus() == configStatusType.disabled ||
					dbinfo.getProcSummaryStatus() == configStatusType.disabled )
			{
				dbSummaryStatus = configStatusType.disabled;
			}
			else
			{
				dbSummaryStatus = configStatusType.partial;
			}
		}

        // Without a platform no status is built, the method returns null, and the caller reports
        // false.
        if( dbplatform != null )
			dbstatus = new DBConfigInfo( dbplatform, coninfo.getName(), dbinfo.getDbrel_formatted(),      
	        		 dbinfo.license.getType().name(), getDefaultSqlid(), dbSummaryStatus.name(), formatDateISO( new Timestamp(System.currentTimeMillis()) ),
	        		 "4.1.2" );
		
		if( dbstatus != null )
		{			
			// Guarantees four empty lists, so each group found below has somewhere to go.
			initStatusLists( dbstatus );
			
			ArrayList<DBConfigPackage> pkgs = dbstatus.getPackages();
			ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
			ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
			ArrayList<DBConfigProcedure> sps = dbstatus.getStoredProcedures();
			
			if( pkgBound != null )
			{
				String id = null;
				for( int i = 0; i < pkgBound.length; i++ )
				{
					// For example row {6, 0} gives WCC-PACKAGE marked incorrect below V11 NFM, but
					// EO-PACKAGE at V11 NFM and above.
					if( isV11NFMAbove )
						id = pkgGroupV11.values()[pkgBound[i][0]].name();
					else
						id = pkgGroup.values()[pkgBound[i][0]].name();
					
					if( pkgs != null )
						pkgs.add( new DBConfigPackage( id+COMP_PACKAGE, id, id, pkgBound[i][1] == 0 ? configStatusType.incorrect.name() : configStatusType.correct.name() ) );
				}
			}

			if( configlist != null )
			{
				DBConfigGroup group = null;
				String groupname = null;
				
				for( int i = 0; i < configlist.size(); i++ )
				{
					group = configlist.get( i );
					
					groupname = group.getName();
					
					if( group.getTables() != null )
					{
						// EXPLAIN and ADVISE tables are named from the group and its schema, such
						// as EXPLAIN-<schema>; every other group with tables becomes <group>-TABLE
						// among the QT tables.
						if( (groupname.equals( GROUP_EXPLAIN ) || groupname.equals( GROUP_ADVISE )) && explainTables != null )
							explainTables.add( new DBConfigExplainTable( groupname+"-"+group.schema, groupname, groupname, group.getTableStatus().name() ) );
						else if( qtTables != null )
							qtTables.add( new DBConfigQTTable( groupname+COMP_TABLE, groupname, groupname, group.getTableStatus().name() ) );
					}
					
					// Each group with procedures adds one entry whose qualifier is the group's
					// active schema.
					if( group.getProcedures() != null && sps != null )
						sps.add( new DBConfigProcedure( groupname+COMP_PROCEDURE, groupname, groupname, group.procStatus.name(), group.getActSchema() ) );
				}
			}

			if( Tracer.isEnabled() )
				Tracer.exit( 0, className, methodName, "Finished extracting table, procedure and package configuration info from db." );
			
			return dbstatus;
		}
		else
		{
			if( Tracer.isEnabled() )
				Tracer.trace( 0, className, methodName, "Cannot create DBConfigInfo for dbstatus." );
			
			return null;
		}
	}
	
	/**
	 * Builds a status from a Subsystem, either supplied or fetched here, and computes
	 * dbSummaryStatus from it. Returns null when the connection info is missing, the fetch fails,
	 * or no status can be built; with a non-null Subsystem the result has its four lists filled.
	 */
	public DBConfigInfo loadConfigInfoFromFullDBCheck( ConnectionInfo coninfo, Subsystem subsystemIn, 
			boolean progressIndicator, boolean checkOptionalTables )
	{
		String methodName = "loadConfigInfoFromFullDBCheck";
		DBConfigInfo dbstatus = null;
		String dbplatform = null;
		Subsystem subsystem = subsystemIn;
		
		if( coninfo == null )
		{
			if( Tracer.isEnabled() )
				Tracer.trace( 0, className, methodName, "Cannot perform full db status check because connection info is null" );
			
			return null;
		}
        
        boolean isZOS = DBConUtil.isDBZOS( coninfo );

		// With no Subsystem the catalog is queried here, through a progress dialog only when asked
		// for and a shell exists; any failure returns null and leaves dbSummaryStatus as it was.
		if( subsystem == null )
		{
			try 
			{
				fullDbinfo = new RetrieveAllDBConfigStatus( coninfo );
	
				if( progressIndicator && DBCUIUtil.getShell() != null )
				{
					subsystem = fullDbinfo.fetchZOSConfigStatusWithProgress( DBCResource.getText("STATUS_PROGRESS_FULL_DB_CHECK") );
				}
				else
				{
					subsystem = fullDbinfo.fetchZOSConfigStatus();
				}
			}
			catch (DSOEException e)
			{
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, methodName, e );
				e.printStackTrace();
				return null;
			}
			catch( Exception e )
			{
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, methodName, e );
				e.printStackTrace();
				return null;
			}
		}

		ProductType serverLicense = null;
		String dbRelFormatted = null;
		
        // fullDbinfo can remain from an earlier call even when a Subsystem is passed in, and then
        // still supplies platform and license.
        if( fullDbinfo != null )
        {
        		dbplatform = fullDbinfo.getDbplatform();
        		serverLicense = fullDbinfo.getLicense().getType();
            dbRelFormatted = fullDbinfo.getDbrel_formatted();
        }
        else
        {
        		dbplatform = isZOS ? "DB2_ZOS" : "DB2_LUW";
        		try
			{
				// A license lookup failure falls back to BASE, which the summary logic below
				// treats as needing no QT tables.
				serverLicense = LicenseManager.checkLicense( ConnectionFactory.buildConnection( coninfo) ).getType();
			}
			catch( DSOEException e )
			{
				serverLicense = ProductType.BASE;
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, methodName, e );
			}

        		// Index 1 of getDBRelStrings is the formatted release string, the same form
        		// checkMigration compares with DB_VERSION.
        		dbRelFormatted = DBCFGUtil.getDBRelStrings( coninfo )[1];
        }

		// Reset so that a run building no status does not keep an older summary.
		dbSummaryStatus = configStatusType.unknown;
		//QT package FullStatus
	
		int pkgEndidx = pkgGroup.SA.ordinal();
		
		if( subsystem != null )
		{
			if( dbplatform != null )
			{
				// the following is used to calculate the db status from full db check,
				// it could be overriden if overall db status is not full db check, but from db config status cache after loading.
				if( subsystem.getPkgStatus() == StatusType.YES &&
					subsystem.getTableStatus() == StatusType.YES &&
					subsystem.getStatsProfileTableStatus() == StatusType.YES &&
					subsystem.getExplainStatus() == StatusType.YES )
				{
					if( serverLicense == ProductType.BASE || serverLicense == ProductType.NONE || serverLicense == ProductType.EXPIRED ||
						( (serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL ) && subsystem.getQTTableStatus( checkOptionalTables ) == StatusType.YES ) )
						dbSummaryStatus = configStatusType.enabled;
					else
						dbSummaryStatus = configStatusType.partial;
				}
				else if( subsystem.getPkgStatus() == StatusType.PARTIAL || subsystem.getTableStatus() == StatusType.PARTIAL )
				{
					dbSummaryStatus = configStatusType.partial;
				}
				else
					dbSummaryStatus = configStatusType.disabled;
	
				dbstatus = new DBConfigInfo( dbplatform, coninfo.getName(), dbRelFormatted,      
						serverLicense.name(), getDefaultSqlid(), dbSummaryStatus.name(), formatDateISO( new Timestamp(System.currentTimeMillis()) ),
						"4.1.2" );
			}
			
			if( dbstatus != null )
			{
				initStatusLists( dbstatus );
				
				ArrayList<DBConfigPackage> pkgs = dbstatus.getPackages();
				ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
				ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
				ArrayList<DBConfigProcedure> sps = dbstatus.getStoredProcedures();
				
				String id = null;

				// End index for full-license servers: V11 NFM and above reaches pkgGroupV11.WTAA
				// (11), V10 CM8 or V9 CM stops at WSA (8), others at WTAA (9). A SQL failure while
				// checking keeps the default of 1.
				if( serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL )
				{
					try
					{
						if( ConnectionFactory.isV11NFMAbove(subsystem.getConnection()) )
							pkgEndidx = pkgGroupV11.WTAA.ordinal();
						else if( ConnectionFactory.isV10CM8( subsystem.getConnection() ) || ConnectionFactory.isV9CM( subsystem.getConnection() ) )
							pkgEndidx = pkgGroup.WSA.ordinal();
						else
							pkgEndidx = pkgGroup.WTAA.ordinal();
					}
					catch (OSCSQLException e)
					{}
				}
				
				HashMap pkgBoundMap = subsystem.getPkgBoundMap();
				
				StatusType statustype = null;
				boolean saTableChecked = false;
	
				// The bound is inclusive, so the default end of 1 covers BASIC and SA. A package
				// is listed only when the bound map has an entry for it; Boolean true means
				// correct.
				for( int i = 0; i <= pkgEndidx; i++ )
				{
					if( isV11NFMAbove )
						id = pkgGroupV11.values()[i].name();
					else
						id = pkgGroup.values()[i].name();
					
					if( pkgs != null && pkgBoundMap != null && 
							pkgBoundMap.get(id) != null )
					{
						pkgs.add( new DBConfigPackage( id+COMP_PACKAGE, id, id, ((Boolean) subsystem.getPkgBoundMap().get(id)).booleanValue() ? 
								configStatusType.correct.name() : configStatusType.incorrect.name() ) );
					}
					if( qtTables != null && subsystem.getTableStatusMap() != null &&  subsystem.getTableStatusMap().get(id) != null )
					{
						// Table status mapping used throughout: YES gives enabled, NO gives
						// disabled, INCORRECT_VERSION gives migrate, and any other value is stored
						// as its toString text.
						statustype = (StatusType)(subsystem.getTableStatusMap().get(id));
						
						// Remembered so the SA table group is not added a second time below.
						if( id.equals( pkgGroup.SA.name() ))
							saTableChecked = true;
						
						qtTables.add( new DBConfigQTTable( id+COMP_TABLE, id, id, 
								statustype == StatusType.YES ? configStatusType.enabled.name() : 
									(statustype == StatusType.NO ? configStatusType.disabled.name() : 
										(statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString() ) ) ) );
					}
				}
				
				if( qtTables != null )
				{
					statustype = subsystem.getStatsProfileTableStatus();
					// When the loop found no SA table entry, SA-TABLE takes its status from
					// getStatsProfileTableStatus.
					if( !saTableChecked )
						qtTables.add( new DBConfigQTTable( pkgGroup.SA.name()+COMP_TABLE, pkgGroup.SA.name(),
								pkgGroup.SA.name(), statustype == StatusType.YES ? configStatusType.enabled.name() :
							(statustype == StatusType.NO ? configStatusType.disabled.name() : 
								(statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString() ) ) ) );
	
					if( serverLicense == ProductType.QT || serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL )
					{
						// The WAPC table group is listed only for QT, QWT and TRIAL licenses, and
						// is looked up by name rather than by the index loop.
						statustype = (StatusType)subsystem.getTableStatusMap().get( "WAPC" );
						qtTables.add( new DBConfigQTTable( "WAPC"+COMP_TABLE, "WAPC", "WAPC", 
								statustype == StatusType.YES ? configStatusType.enabled.name() : 
										(statustype == StatusType.NO ? configStatusType.disabled.name() : 
											(statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString() ) ) ) );
					}
				}
				
				if( explainTables != null )
				{
					statustype = subsystem.getExplainStatus();
					
					List<Authid> explainIDs = subsystem.getAuthIDs();
					String explainQualifier = null;
						
					// One EXPLAIN entry per auth id, named EXPLAIN-<id> with that id's own status;
					// with no auth ids a single entry uses the explain SQLID and the overall
					// explain status.
					if( explainIDs != null && explainIDs.size() >= 1 )
					{
						for( int i = 0; i < explainIDs.size(); i++ )
						{
							explainQualifier = ((Authid)explainIDs.get(i)).id;
							statustype = ((Authid)explainIDs.get(i)).status;
							explainTables.add( new DBConfigExplainTable( GROUP_EXPLAIN+"-"
									+explainQualifier, GROUP_EXPLAIN, GROUP_EXPLAIN, 
										statustype == StatusType.YES ? configStatusType.enabled.name() : 
											(statustype == StatusType.NO ? configStatusType.disabled.name() : 
												(statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString() ) ) ) );
						}
					}
					else
					{
						explainTables.add( new DBConfigExplainTable( GROUP_EXPLAIN+"-"
								+subsystem.getExplainSQLID(), GROUP_EXPLAIN, GROUP_EXPLAIN, 
									statustype == StatusType.YES ? configStatusType.enabled.name() : 
										(statustype == StatusType.NO ? configStatusType.disabled.name() : 
											(statustype == StatusType.INCORRECT_VERSION ? configStatusType.migrate.name() : statustype.toString() ) ) ) );
					}
				}
				
				if( sps != null && serverLicense == ProductType.QWT || serverLicense == ProductType.TRIAL )
				{
					// WCC_SP counts as enabled only when both WCC procedures exist.
					sps.add( new DBConfigProcedure( pkgGroup.WCC_SP.name()+COMP_PROCEDURE, pkgGroup.WCC_SP.name(),
							pkgGroup.WCC_SP.name(), ( subsystem.isWccSpExist() && subsystem.isWccSp2Exist() ) ? 
									DBConfigGroup.configGroupStatus.enabled.name() : DBConfigGroup.configGroupStatus.disabled.name(), "" ) );
					
					try
					{
						// SCA_SP is listed only at V11 NFM and above; a SQL failure while checking
						// leaves it out.
						if( ConnectionFactory.isV11NFMAbove(subsystem.getConnection()) )
							sps.add( new DBConfigProcedure( "SCA_SP"+COMP_PROCEDURE, "SCA_SP",
								"SCA_SP", subsystem.isSCASPExist() ? DBConfigGroup.configGroupStatus.enabled.name() : DBConfigGroup.configGroupStatus.disabled.name(), "" ) );
					}
					catch (OSCSQLException e)
					{}
				}
			}
			else
			{
				if( Tracer.isEnabled() )
					Tracer.trace( 0, className, methodName, "Cannot create DBConfigInfo for dbstatus." );
				
				return null;
			}
		}
		
		if( Tracer.isEnabled() )
			Tracer.exit( 0, className, methodName, "Finished extracting table, procedure and package configuration info from db." );
			
		return dbstatus;
	}
		
	/**
	 * Compares the status in dbstatus with the live server and returns OR-ed flag bits: 0 when
	 * nothing differs or failed, -1 for a non-z/OS server or any exception in the main check.
	 * Package, table, procedure and EXPLAIN bits come from the stored component statuses, not from
	 * a new query.
	 */
	private int checkMigration()
	{
		String serverLicense = null;
		String licenseTypeFromDB = null;
		String licenseVersionFromDB = null;
		String dbrel_formatted  = "";
		String dbrel_raw  = "";
		int rc = 0;
		
		if( coninfo != null )
			DBConUtil.getDatabaseVersion( coninfo );
		
		// A license known from this session's full check is used as is; otherwise the cached
		// license is compared with a live lookup.
		if( fullDbinfo != null )
        {
			serverLicense = fullDbinfo.getLicense().getType().name();
        }
        else if( dbstatus != null )
        {
        		serverLicense = dbstatus.getDB_LICENSE();
        		try
		    {
				Connection con = ConnectionFactory.buildConnection( coninfo );
				if( con != null )
				{
					ProductLicense lic = LicenseManager.checkLicense( con );
					if( lic != null )
					{
						licenseTypeFromDB = lic.getType().toString();
						
						// The leading V is stripped so the version can be compared with the cached
						// QT version with its dots removed.
						if( lic.getVersion() != null )
							licenseVersionFromDB = lic.getVersion().toString().replaceFirst( "V", "" );
					}
					else if( Tracer.isEnabled() )
						Tracer.trace( 0, className, "checkMigration", "License Manager failed to return license type for " + coninfo.getDatabaseName() );
                	
					
					// The cached QT version loses its dots, so 4.1.2 becomes 412.
					String serverLicenseVersion = dbstatus.getQT_VERSION().replaceAll( "\\.", "" );
					// A different license type sets qtServerLicenseChanged, and a different
					// version as well sets qtClientMigrated; the version is only compared when the
					// type differs.
					if( licenseTypeFromDB != null && !licenseTypeFromDB.equals( serverLicense ) )
					{
						if( Tracer.isEnabled() )
							Tracer.trace( 0, className, "checkMigration", "Query Tuner server has changed from " + serverLicense +
									" V" + serverLicenseVersion + " to " + licenseTypeFromDB + " V" + licenseVersionFromDB + " since the last full db check on " + dbstatus.getDB_LASTCHECKED() );
						serverLicense = licenseTypeFromDB;
						rc |= qtServerLicenseChanged;
						
						if( !licenseVersionFromDB.equals( serverLicenseVersion ) )
							rc |= qtClientMigrated;
					}
				}
        		}
        		catch (ConnectionFailException e)
			{
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, "checkMigration", e );
			}
        		catch (OSCSQLException e)
			{
				if( Tracer.isEnabled() )
					Tracer.exception( 0, className, "checkMigration", e );
			}
        }
        // Any license bits already set are discarded for non-z/OS servers, which return -1.
        boolean isZOS = DBConUtil.isDBZOS( coninfo );
        
        // only perfrom full migration check for z/OS
		if( !isZOS )
			return -1;
			
		try
		{
	        String[] dbrel_strings = DBCFGUtil.getDBRelStrings( coninfo );
	        dbrel_raw = dbrel_strings[0];
	        dbrel_formatted = dbrel_strings[1];
	        
	        // A formatted release different from the cached DB_VERSION means the database itself
	        // has been migrated since the last check.
	        if( !dbrel_formatted.equals( getDbstatus().getDB_VERSION() ) )
	        {
	        		rc |= dbMigrated;
	        }
	        
	        // A cache written with a different client version literal is flagged, even when the
	        // server is unchanged.
	        if( !dbstatus.getQT_VERSION().equals( "4.1.2" ) )
			{
				rc |= qtClientMigrated;
			}

	        // if QT server has been migrated, still need to check/calculate status since we are using enum definition from RetrieveAllDBConfigStatus
	        
			//QT package FullStatus
			int i =0, j = 0;				
			// By default only BASIC and SA packages and table groups up to tblGroup.SA are
			// examined; QWT and TRIAL extend both ranges.
			int compEndIdx = pkgGroup.SA.ordinal();
			int tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.SA.ordinal();

			if( serverLicense.equals( ProductType.QWT.name() ) || serverLicense.equals( ProductType.TRIAL.name() ) )
			{
				if( isV11NFMAbove )
				{
					compEndIdx = pkgGroupV11.WTAA.ordinal();
					tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.WSA.ordinal();
				}
				else
				{
					compEndIdx = pkgGroup.WTAA.ordinal();
					tableEndIdx = RetrieveAllDBConfigStatus.tblGroup.WSA.ordinal();
				}
			}
			
			if( dbstatus != null )
			{
				ArrayList<DBConfigPackage> qtPackages = dbstatus.getPackages(); 
				ArrayList<DBConfigQTTable> qtTables = dbstatus.getQtTables();
				ArrayList<DBConfigExplainTable> explainTables = dbstatus.getExplainTables();
				ArrayList<DBConfigProcedure> qtProcs = dbstatus.getStoredProcedures();
				
				String comp = null;
				
				DBConfigComponent aComp = null;
				
				// For each expected package name only the first matching component is checked. An
				// incorrect WCC_SP-PACKAGE sets the advanced bit 0x100; any other incorrect
				// package sets the basic bit 0x40.
				if( qtPackages != null )
				{
					for( i = 0; i <= compEndIdx; i++ )
					{
						if( isV11NFMAbove )
							comp = pkgGroupV11.values()[i].name();
						else
							comp = pkgGroup.values()[i].name();
						
						for( j = 0; j < qtPackages.size(); j++ )
						{ 
							aComp = (DBConfigComponent)qtPackages.get(j);
							if( aComp.getCOMP_NAME().equals( comp+COMP_PACKAGE ) )
							{
								if( aComp.getCOMP_STATUS().equals( configStatusType.incorrect.name() ) )
								{
									if( aComp.getCOMP_NAME().equals( pkgGroup.WCC_SP + COMP_PACKAGE ) )
									{
										rc |= qtAdvancedPackageIncorrect;
									}
									else
										rc |= qtBasicPackageIncorrect;
									
									if( Tracer.isEnabled() )
										Tracer.trace( 0, className, "checkMigration", "Last db full check detected incorrect package " + aComp.getCOMP_NAME() );
								}
								break;
							}
						}
					}
				}
				
				// Table groups are matched by tblGroup names up to tableEndIdx: migrate sets 0x4,
				// while disabled or unknown format sets 0x20.
				if( qtTables != null )
				{
					for( i = 0; i <= tableEndIdx; i++ )
					{
						comp = RetrieveAllDBConfigStatus.tblGroup.values()[i].name();
	
						for( j = 0; j < qtTables.size(); j++ )
						{
							aComp = (DBConfigComponent)qtTables.get(j);
							if( aComp.getCOMP_NAME().equals( comp+COMP_TABLE ) )
							{
								if( aComp.getCOMP_STATUS().equals( configStatusType.migrate.name() ) )
								{
									rc |= qtTableMigrationNeeded;
									if( Tracer.isEnabled() )
										Tracer.trace( 0, className, "checkMigration", "Last db full check detected unmigrated table group " + aComp.getCOMP_NAME() );
								}
								else if( aComp.getCOMP_STATUS().equals( configStatusType.disabled.name() ) ||
										aComp.getCOMP_STATUS().equals( StatusType.UNKNOWN_FORMAT.toString() ) )
								{
									rc |= qtCompFailed;
									if( Tracer.isEnabled() )
										Tracer.trace( 0, className, "checkMigration", "Last db full check detected incorrect table group " + aComp.getCOMP_NAME() );
								}
								break;
							}
						}
					}
				}
				
				if( qtProcs != null )
				{
					// The first disabled procedure sets 0x200 and ends the scan, since further
					// matches could not change the result.
					for( i = 0; i < qtProcs.size(); i++ )
					{
						aComp = (DBConfigProcedure)qtProcs.get(i);
						if( aComp.getCOMP_STATUS().equals( configStatusType.disabled.name() ) )
						{
							rc |= qtProcIncorrect;
							if( Tracer.isEnabled() )
								Tracer.trace( 0, className, "checkMigration", "Last db full check detected disabled procedure " + aComp.getCOMP_NAME() );
							
							break;
						}
					}
				}
				
				if( explainTables != null && explainTables.size() > 0 )
				{
					// Every EXPLAIN entry is scanned, so one entry can add 0x8 for migration and
					// another 0x80 for being disabled or in unknown format.
					for( i = 0; i < explainTables.size(); i++ )
					{
						aComp =  (DBConfigExplainTable)explainTables.get(i);
						if( aComp.getCOMP_STATUS().equals( configStatusType.migrate.name() ) )
						{
							rc |= explainTableMigrationNeeded;
							if( Tracer.isEnabled() )
								Tracer.trace( 0, className, "checkMigration", "Last db full check detected unmigrated EXPLAIN table for " + aComp.getCOMP_NAME() );
						}
						else if( aComp.getCOMP_STATUS().equals( configStatusType.disabled.name() ) ||
								aComp.getCOMP_STATUS().equals( StatusType.UNKNOWN_FORMAT.toString() ) )
						{
							rc |= qtExplainTableIncorrect;
							if( Tracer.isEnabled() )
								Tracer.trace( 0, className, "checkMigration", "Last db full check detected incorrect EXPLAIN table for " + aComp.getCOMP_NAME() );
						}
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (Tracer.isEnabled())
				Tracer.exception(0, className, "checkMigration", e);
			
			// Any failure replaces the bits collected so far with -1, which the caller turns into
			// an unknown status.
			rc = -1;
		}
		
		if (Tracer.isEnabled())
			Tracer.trace(0, className, "checkMigration", "migration check result code = 0x'" + Integer.toHexString( rc ).toUpperCase() +"'");
		
		return rc;
	}
	
	/**
	 * Leaves all four lists non-null and empty. Existing lists are cleared in place rather than
	 * replaced, so any other holder of those list objects sees them emptied too.
	 */
	private void initStatusLists( DBConfigInfo dbstatus )
	{
		if( dbstatus == null )
			return;
		
		ArrayList<DBConfigPackage> pkgs = null;
		ArrayList<DBConfigQTTable> qtTables = null;
		ArrayList<DBConfigExplainTable> explainTables = null;
		ArrayList<DBConfigProcedure> sps = null;
		
		if( dbstatus.getPackages() == null )
		{
			pkgs = new ArrayList<DBConfigPackage>();
			dbstatus.setPackages( pkgs );
		}
		else
		{
			dbstatus.getPackages().clear();
		}
		
		if( dbstatus.getQtTables() == null )
		{
			qtTables = new ArrayList<DBConfigQTTable>();
			dbstatus.setQtTables( qtTables );
		}
		else
		{
			dbstatus.getQtTables().clear();
		}
		
		if( dbstatus.getExplainTables() == null )
		{
			explainTables = new ArrayList<DBConfigExplainTable>();
			dbstatus.setExplainTables( explainTables );
		}
		else
		{
			dbstatus.getExplainTables().clear();
		}
		
		if( dbstatus.getStoredProcedures() == null )
		{
			sps = new ArrayList<DBConfigProcedure>();
			dbstatus.setProcedures( sps );
		}
		else
		{
			dbstatus.getStoredProcedures().clear();
		}
	}
	
    /**
     * get a formated time in ISO format
     * 
     * @param date
     * @return
     */
    public static String formatDateISO( Date date )
    {
        // In SimpleDateFormat S is milliseconds, so SSSSSS pads them to six digits: 123 ms prints
        // as 000123.
        SimpleDateFormat dateFormat  = new SimpleDateFormat( "yyyy-MM-dd:HH:mm:ss:SSSSSS" );
        String dateString = dateFormat.format( date );
        // The first colon in the pattern is the one between day and hour, so only that one turns
        // into two spaces.
        return dateString.replaceFirst( ":", "  " ); // yyyy-MM-dd  HH:mm:ss:SSSSSS
    }
	
	public String getDefaultSqlid()
	{
		// Can be null when neither saved settings nor a connection profile supplied a value.
		return QT_default_sqlid;
	}
	
	public String getDefaultSchema()
	{
		return QT_default_schema;
	}
	
    /**
     * Saved settings are looked up under the connection name plus the configured suffix texts. A
     * SQLID still missing falls back to the profile's user id, upper-cased on the normal path but
     * left as is when an exception was caught, and a missing schema falls back to the SQLID.
     * Values are only filled where still null, so a repeated call does not replace values found
     * earlier.
     */
    public void refreshDefaultQTSqlidSchema()
    {
    	//try and load SqlId and default schema from last saved WCA settings    	
    	Properties idProps = null;
    	
    	try {
    		idProps = DefaultSqlidCacheManager.readPropertiesFile();
    			if( idProps != null )
    			{
    				QT_default_sqlid = (String)idProps.getProperty( coninfo.getName()+DBCResource.getText("CONFIG_WIZARD_SQLID_SUFFIX") );
    				QT_default_schema = (String)idProps.getProperty( coninfo.getName()+DBCResource.getText("CONFIG_WIZARD_SCHEMA_SUFFIX") );
    			}
            	
            	if( coninfo != null && coninfo.getConnectionProfile() != null )
            	{
                    if( QT_default_sqlid == null )
                    	QT_default_sqlid = ConnectionProfileUtility.getUidPwd( coninfo.getConnectionProfile() )[0].toUpperCase();
                    if( QT_default_schema == null )
                    	QT_default_schema = QT_default_sqlid;
            	}
            	    		
    	}
    	catch (Exception e) {
    		if( coninfo != null && coninfo.getConnectionProfile() != null )
            {
                if( QT_default_sqlid == null )
                	QT_default_sqlid = ConnectionProfileUtility.getUidPwd( coninfo.getConnectionProfile() )[0];
                if( QT_default_schema == null )
                	QT_default_schema = QT_default_sqlid;
            }
    		
    		if (Tracer.isEnabled())
            {
                Tracer.exception(0, className, "fetchDefaultQTSqlidSchema()", e);
            }    		
        }
    	finally
        {
	        if (Tracer.isEnabled()){
	            Tracer.trace(0, className, "fetchDefaultQTSqlidSchema()", "Using default SQLID = " + (QT_default_sqlid ==null?"NULL":QT_default_sqlid));
	            Tracer.trace(0, className, "fetchDefaultQTSqlidSchema()", "Using default Schema = " + (QT_default_schema ==null?"NULL":QT_default_schema));
	        }
        }

    }
	
	/**
	 * @return the dbstatus
	 */
	public DBConfigInfo getDbstatus() {
		// Null until a cache load, full check or sample check produces a status.
		return dbstatus;
	}

	/**
	 * @return the dbinfo
	 */
	public AccessConfigInfoFromDB getDbinfo() {
		// Null until a sample check has run.
		return dbinfo;
	}
	
	
	/**
	 * The sample cache name fixed in init, not the full-check file name.
	 */
	public String getCache_filename() {
		return cache_filename;
	}
}
