/*
 * Resolves, binds, checks, drops and grants DB2 packages organised in groups read from
 * package.xml: the static initializer fills static maps from group to component to candidate
 * Package list, plus each group's collection id and history package names. getPackages picks, per
 * component, the last candidate whose isSupportedVersion accepts the connection and caches that
 * pick per group and DB version, and most public methods start from that list. The bind overloads
 * run the SQLJ Binder on each picked package's profile, parse the binder output for error codes,
 * record success in the alias's SubsystemPackageStatus and re-grant EXECUTE to earlier grantees.
 * check, drop, dropOld and the cached checkSP keep that status cache in step with catalog queries,
 * and check also fills per-alias result maps that the getter methods merge and sort. All maps are
 * static and shared by every caller and alias.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.admin.DSNCommandExecutor;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.TableStatusManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.PackageBindException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.db2.jcc.sqlj.Binder;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sqlj.runtime.profile.Profile;

public class PackageManager
{

	/**
	 * Class name handed to every DAConst trace call in this class as the source identifier.
	 */
	private static final String CLASS_NAME = PackageManager.class.getName();

	/**
	 * Group name compared ignoring case: grant and revoke take the revised-version path for it,
	 * and the URL-based bind adds one extra package name to its grantee lookup.
	 */
	public static final String WCC = "WCC";

	/**
	 * Group name compared ignoring case; besides the steps shared with WCC, the host-based bind
	 * also gathers grantees from collection NULLID for it, and grant and revoke handle two SYSPROC
	 * procedures for it.
	 */
	public static final String WCC_SP = "WCC_SP";
	
	/**
	 * Group name compared ignoring case; the host-based bind copies two packages into OPTCOLL1 for
	 * it, and grant covers those copies.
	 */
	public static final String EO = "EO";

	private static final String ALIAS = "DB2OSCA";

	private static final String GRANT_DSN_WCC_STMT_VIEW = "GRANT ALL ON DB2OSC.DSN_WCC_STMT_VIEW TO ";

	private static final String GRANT_DSN_WCC_CAP_TMP_RS = "GRANT ALL ON DB2OSC.DSN_WCC_CAP_TMP_RS TO ";

	/**
	 * Group name of the package set that check always reads from the catalog; an exact,
	 * case-sensitive match also makes check clear the stored results of every alias first.
	 */
	public static final String BASIC = "BASIC";

	/**
	 * Package-private group name; the URL-based bind adds one extra package name to the grantee
	 * lookup for it.
	 */
	static final String QF = "QF";

	public static String[] DEFAULT_COLLIDS;

	/**
	 * Raw map from subsystem alias to its SubsystemPackageStatus. getSubsystemStatus fills it
	 * lazily and nothing in this class removes entries, so each alias keeps the one status object
	 * loaded on first use.
	 */
	private static HashMap statusMap = new HashMap();

	/**
	 * Defines the structure of all component package group.
	 * The key is 'group name'; Value is the hash map of component packages. 
	 * In the second hash map,  key is the 'component name" and value is an ArrayList of packages for this component.
	 */
	private static LinkedHashMap<String, LinkedHashMap<String, ArrayList<Package>>> allGroupCompPacks = new LinkedHashMap<String, LinkedHashMap<String, ArrayList<Package>>>();

	/**
	 * Stores all the group and its COLLID
	 * key is the group name, and value is the COLLID
	 */
	private static HashMap<String, String> allGroupCOLLIDs = new HashMap<String, String>();

	/**
	 * The packages of each group which match the current DB2 version, one per component.
	 * 
	 * Key is group name + DB2 version;  and Value is the ArrayList package object
	 */
	private static HashMap<String, ArrayList<Package>> allGroupPacks = new HashMap<String, ArrayList<Package>>();

	/**
	 * Missing packages after checking.
	 * Key is Alias, and Value is the LinkedHashMap:
	 * 		Key is the group name, and Value is a list of Packages which are missing. 
	 */
	private static HashMap<String, LinkedHashMap<String, ArrayList<Package>>> missingPacks = new HashMap<String, LinkedHashMap<String, ArrayList<Package>>>();

	/**
	 * Existing packages which with the same version as supported
	 * Key is Alias, and value is the LinkedHashMap.
	 * 		Key is the group name, and Value is a list of Packages which are exist correct version. 
	 */
	private static HashMap<String, LinkedHashMap<String, ArrayList<Package>>> existCurrentVersionPacks = new HashMap<String, LinkedHashMap<String, ArrayList<Package>>>();
	
	/**
	 * Existing packages which with the version different from supported
	 * Key is Alias, and value is the LinkedHashMap.
	 * 		Key is the group name, and Value is a list of Packages which are exist other version. 
	 */
	private static HashMap<String, LinkedHashMap<String, ArrayList<Package>>> existOtherVersionPacks = new HashMap<String, LinkedHashMap<String, ArrayList<Package>>>();
	
	
	/**
	 * Structure of group owning history packages.
	 * The key is the group name, and the value is the history package names which split by comma.
	 */
	private static HashMap<String, String> allGroupHisPackNames = new HashMap<String, String>();

	/**
	 * Parse the XML file defined all component packages' information for package binding.
	 * Initial all the static variables.
	 */
	static
	{
		// Any failure while reading package.xml is only traced; the maps keep whatever was added
		// before the failure, and getPackages then yields an empty list for groups that were never
		// registered.
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The descriptor is read as a class-path resource through this class's own loader, so
			// it must be packaged under the same directory as this class.
			Document document = builder.parse(PackageManager.class.getClassLoader().getResourceAsStream(
					"com/ibm/datatools/dsoe/common/da/package.xml"));

			Element root = document.getDocumentElement();
			// getElementsByTagName matches group elements at any depth in document order; because
			// the maps are LinkedHashMaps, later iteration follows the order in the file.
			NodeList groups = root.getElementsByTagName("group");

			// The Java package name of this class is prefixed to every ser attribute, so a ser
			// value S is stored as that package name, a dot, then S, and is later handed to the
			// binder and the profile loader in that form.
			final String PREFIX = PackageManager.class.getPackage().getName();

			for (int k = 0; k < groups.getLength(); k++)
			{
				Element group = (Element) groups.item(k);

				String groupName = group.getAttribute("name");
				// DOM getAttribute returns an empty string rather than null for a missing
				// attribute, which is why the history-name test below also checks the length.
				String collid = group.getAttribute("collid"); 				

				//Add owning history package names to HashMap.
				String hisPackNames = group.getAttribute("hisPackNames");
				// Only groups that declare history package names get an entry; the host-based bind
				// appends these names to its grantee lookup.
				if(hisPackNames != null && hisPackNames.length() > 0){
					allGroupHisPackNames.put(groupName, hisPackNames);
				}

				// A repeated group name replaces the earlier collection id here and the earlier
				// component map below.
				allGroupCOLLIDs.put(groupName, collid);

				NodeList componentNodes = group.getElementsByTagName("component");
				LinkedHashMap<String, ArrayList<Package>> componentPacks = new LinkedHashMap<String, ArrayList<Package>>();
				allGroupCompPacks.put(groupName, componentPacks);
				for (int j = 0; j < componentNodes.getLength(); j++)
				{
					Element component = (Element) componentNodes.item(j);
					String componentName = component.getAttribute("name");

					ArrayList<Package> componentPacksList = new ArrayList<Package>();
					// Candidates keep file order; getPackages and getPackage search each list from
					// the end, so a later package element wins over an earlier one when both suit
					// the connection.
					componentPacks.put(componentName, componentPacksList);

					NodeList packageNodes = component.getElementsByTagName("package");
					for (int i = 0; i < packageNodes.getLength(); i++)
					{
						Element packageNode = (Element) packageNodes.item(i);
						String packName = packageNode.getAttribute("name");
						String packVersion = packageNode.getAttribute("version");

						String packSER = packageNode.getAttribute("ser");
						String packDBVersions = packageNode.getAttribute("dbVersions");
						String bindOptions = packageNode.getAttribute("bindOptions");

						// Each package is tagged with its group and the group's collection id, so
						// a Package alone is enough to build qualified names later.
						Package pack = new Package(groupName, collid, packName, packVersion, PREFIX
								+ "." + packSER, packDBVersions, bindOptions);
						componentPacksList.add(pack);
					}

				}

			}

		} catch (Exception e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "static{}",
						"Failed to initialize package manager.");
			}
		}
	}

	/**
	 * Bind the packages for a specified package group to the database at the given URL.
	 * 
	 * @param alias the subsystem alias
	 * @param url The database url.
	 * @param userid The userid for the access.
	 * @param password The password for the access.
	 * @param owner The owner of the packages.
	 * @param group The package group.
	 * @param version The package version.
	 * @param conn the connection
	 *  
	 * @throws PackageBindException 
	 */
	public static void bind(String alias, String url, String userid, String password, String owner,
			String group, String version, Connection conn) throws PackageBindException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(CLASS_NAME, "bind", ("begin to bind package, alias = " + alias
					+ "\r\n" + "url = " + url + "\r\n" + "userid = " + userid + "\r\n" + "owner = "
					+ owner + "\r\n" + "group = " + group + "\r\n" + "version = " + version));
		}

		ConnectionFactory.getDBVersion(conn);

		//print some message for trace use.  
		try
		{
			// The database mode is fetched only so that it appears in the trace; a failure here is
			// traced and binding goes on.
			ConnectionFactory.getDbMode(conn);
		} catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		}

		//get the packages defined in the group. They could be more than one package.
		ArrayList<Package> pkgs = null;
		try
		{
			// Resolves one package per component for the connection's DB version; both lookup
			// failures become a PackageBindException whose message argument is the group name.
			pkgs = PackageManager.getPackages(group, conn);
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
			throw new PackageBindException(e, new OSCMessage("17020202", new String[] { group }));
		} catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
			throw new PackageBindException(e, new OSCMessage("17020202", new String[] { group }));
		}

		// Null for a group that package.xml does not define; it is the collection under which
		// bound packages are recorded.
		String collid = allGroupCOLLIDs.get(group);

		// Status cache of this alias, created and loaded on first use; every successful bind below
		// is recorded in it.
		SubsystemPackageStatus sps = getSubsystemStatus(alias);

		// Packages are bound one at a time in component order; the first failure throws, leaving
		// earlier packages bound and recorded and later ones untouched.
		for (int i = 0; i < pkgs.size(); i++)
		{
			Package pack = (Package) pkgs.get(i);

			String name = pack.getName();
			String ser = pack.getSer();
			String ver = pack.getVersion();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "bind",
						new StringBuilder().append("Begin to bind package with ser file ").append(
								ser).toString());
			}

			// Binder arguments; the bind options always start with ISOLATION CS and the
			// upper-cased owner, then the package's own options. For owner "abc" and options
			// "VALIDATE(BIND)" the value is "ISOLATION CS OWNER ABC VALIDATE(BIND)".
			String[] properties = new String[] { "-url", url, "-user", userid, "-password",
					password, "-bindoptions",
					"ISOLATION CS OWNER " + owner.toUpperCase() + " " + pack.getBindOptions(), ser };
			// The binder takes the profiles to bind in this vector; it holds exactly the one
			// profile for this package.
			Vector vector = new Vector();
			StringWriter sw = new StringWriter();
			try
			{
				vector.add(getProfile(ser));
				// Binder output is captured in the string writer rather than printed, because
				// errors are also detected by parsing that text after the call returns.
				Binder.bindMain(properties, new PrintWriter(sw), -1, vector);

				String str = sw.toString();
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "bind", str);
				}
				// Both analyzers read the same output: analyze looks for the marker "SQLCODE",
				// analyze_jccV3_58 for "SqlCode", and each returns quietly when its marker is
				// absent, so either output style is covered.
				analyze(ser, str);
				analyze_jccV3_58(ser, str,pack);
				// Recorded only after both analyzers pass; flush stores the status under the
				// caller's version argument, not a version read from the connection.
				sps.add(collid, name, ver);
				sps.flush(version);
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "bind",
							new StringBuilder().append("Succeeded to bind package with ser file ").append(
									ser).toString());
				}
			} catch (PackageBindException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(e, CLASS_NAME, "bind",
							new StringBuilder().append("Failed to bind package with ser file ")
									.append(ser).append(". The detail error message is ").append(
											sw.toString()).toString());
				}
				// Rethrown unchanged so the message built by the analyzers reaches the caller; the
				// trace adds the full binder output.
				throw e;
			} catch (Exception e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(e, CLASS_NAME, "bind",
							new StringBuilder().append("Failed to bind package with ser file ")
									.append(ser).toString());
				}
				// Any other failure, including profile loading or binder exceptions, is wrapped
				// with the ser name as the message argument.
				throw new PackageBindException(e, new OSCMessage("17020202", new String[] { ser }));

			}
		}

		// re-grant the EXECUTE right to grantees, which were granted by bind owner, before the DB2 migration.
		ArrayList<String> allOldGrantees = new ArrayList<String>();

		// Kept outside the try so the finally can release it; it stays null if the failure happens
		// before creation.
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "bind", "retrieve the old GRANTEEs");
			}
			// gather information of OSC packages and fundamental packages for re-granting
			ArrayList<Package> allPacks = PackageManager.getAllPackages(group);
			// if there are more packages than 40, this must be modified.
			String[] packNameList = new String[40];
			// Every candidate of every component is listed, not only the selected versions, so
			// grantees of any configured package are found.
			for (int i = 0; i < allPacks.size(); i++)
			{
				packNameList[i] = allPacks.get(i).getName();
			}
			// Remaining slots are filled with empty strings so the whole array passed as a host
			// variable holds names and no nulls.
			for (int i = allPacks.size(); i < packNameList.length; i++)
			{
				packNameList[i] = "";
			}
			// Each of these four groups adds one fixed package name right after its own packages,
			// so grantees of that package are gathered too; with three configured packages in
			// BASIC, slot 3 receives "DSN5OEP".
			if (group.equalsIgnoreCase(BASIC))
			{
				packNameList[allPacks.size()] = "DSN5OEP";
			}
			else if (group.equalsIgnoreCase(QF))
			{
				packNameList[allPacks.size()] = "DSN5OFM";
			}		
			else if (group.equalsIgnoreCase(WCC))
			{
				packNameList[allPacks.size()] = "DSN5OWCC";
			}
			else if (group.equalsIgnoreCase(WCC_SP))
			{
				packNameList[allPacks.size()] = "DSN5OWSP";
			}

			// get the old grantees
			ParaType[] pType =
			{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			// Host variables for statement 5: the group's collection id, the padded name array and
			// the upper-cased owner.
			Object[] hostVars =
			{ getCOLLID(group), packNameList, owner.toUpperCase() };

			sqlExecutor = createStaticExecutor(conn);
			// Each returned row contributes its GRANTEE value; the list is not de-duplicated.
			ResultSet rs = sqlExecutor.executeQuery(5, pType, hostVars);
			while (rs.next())
			{
				String grantee = rs.getString("GRANTEE");
				allOldGrantees.add(grantee);
			}
		} catch (OSCSQLException e)
		{
			// Failures while gathering grantees are traced only; the packages are already bound,
			// so the method goes on with whatever grantees were read before the failure.
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (StaticSQLExecutorException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessage());
			}
		} finally
		{
			if (sqlExecutor != null)
			{
				// Released in finally so the executor goes back to the factory on every path.
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		// re-grant the EXECUTE right by component name
		if (DAConst.isTraceEnabled() && allOldGrantees.size() > 0)
		{
			DAConst
					.traceOnly(CLASS_NAME, "bind",
							"begin to re-grant the EXECUTE privileges to the former GRANTEEs before db2 migration");
		}
		// With no former grantees nothing is granted; a failed grant is traced only and does not
		// fail the bind.
		if (allOldGrantees.size() > 0)
		{
			try
			{
				grantByCompForPreservPri(conn, group, allOldGrantees);
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
				}
			} catch (ConnectionFailException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
				}
			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(CLASS_NAME, "bind", "succeed to bind the package");
		}

	}

	/**
	 * Bind the packages for a specified package group to the database on the given host.
	 * 
	 * @param alias the subsystem alias
	 * @param hostName
	 * @param portNumber
	 * @param dbName
	 * @param userid The userid for the access.
	 * @param password The password for the access.
	 * @param owner The owner of the packages.
	 * @param group The package group.
	 * @param version The package version.
	 * @param conn the connection
	 *  
	 * @throws PackageBindException 
	 */
	public static void bind(String alias, String hostName, String portNumber, String dbName,
			String userid, String password, String owner, String group, String version,
			Connection conn) throws PackageBindException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(CLASS_NAME, "bind", ("begin to bind package, alias = " + alias
					+ "\r\n" + "hostName = " + hostName + "\r\n" + "portNumber = " + portNumber
					+ "\r\n" + "dbName = " + dbName + "\r\n" + "userid = " + userid + "\r\n"
					+ "owner = " + owner + "\r\n" + "group = " + group + "\r\n" + "version = "
					+ version));
		}

		// Selects both the URL form and the binder: type 2 connections bind through the driver
		// that the connection profile configures, others through the statically imported Binder.
		boolean isType2Conn = ConnectionFactory.isType2Connection(conn);
		if (DAConst.isTraceEnabled())
		{
			DAConst.traceOnly(CLASS_NAME, "bind", new StringBuilder().append(
					"isType2Conn : ").append(isType2Conn).toString());
		}
		ConnectionFactory.getDBVersion(conn);

		//print some message for trace use.  
		try
		{
			ConnectionFactory.getDbMode(conn);
		} catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		}

		//get the packages defined in the group. They could be more than one package.
		ArrayList<Package> pkgs = null;
		try
		{
			// Same package resolution and error wrapping as in the URL-based bind.
			pkgs = PackageManager.getPackages(group, conn);
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
			throw new PackageBindException(e, new OSCMessage("17020202", new String[] { group }));
		} catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
			throw new PackageBindException(e, new OSCMessage("17020202", new String[] { group }));
		}
		String collid = allGroupCOLLIDs.get(group);
		SubsystemPackageStatus sps = getSubsystemStatus(alias);
		for (int i = 0; i < pkgs.size(); i++)
		{
			Package pack = (Package) pkgs.get(i);
			String name = pack.getName();
			String ser = pack.getSer();
			String ver = pack.getVersion();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "bind",
						new StringBuilder().append("Begin to bind package with ser file ").append(
								ser).toString());
			}

			String[] properties;
			if(isType2Conn)
			{
				// The type 2 URL names only the database; dbName "LOC1" gives "jdbc:db2:LOC1:",
				// and hostName and portNumber are not used on this path.
				properties = new String[] {
						"-url",
						new StringBuilder().append("jdbc:db2:").append(dbName).append(":")
								.toString(),
						"-user",
						userid,
						"-password",
						password,
						"-bindoptions",
						"ISOLATION CS OWNER " + owner.toUpperCase() + " "
								+ pack.getBindOptions(), ser };
			}
			else{
					properties = new String[] {
						"-url",
						new StringBuilder().append("jdbc:db2://").append(hostName).append(":")
						.append(portNumber).append("/").append(dbName).toString(),
						"-user",
						userid,
						"-password",
						password,
						"-bindoptions",
						"ISOLATION CS OWNER " + owner.toUpperCase() + " "
						+ pack.getBindOptions(), ser };

					}

			StringWriter sw = new StringWriter();
			Vector vector = new Vector();
			try
			{

				// Binder and Profile are loaded through the driver definition's class loader and
				// called by reflection; the profile must come from the same loader as the binder,
				// because classes of one name loaded by different loaders are distinct types.
				if(isType2Conn  ==  true)
				{
					// bind with the JCC driver configured for the connection profile
					String dataToolsDriverID = ConnectionFactory.getConnectionInfo(conn).getConnectionProfile().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID");
					DriverInstance dataToolsDriver = DriverManager.getInstance().getDriverInstanceByID(dataToolsDriverID);
					ClassLoader dataToolsClassLoader = dataToolsDriver.getClassLoader();

					//find jcc's binder
					Class dataToolsBinder = dataToolsClassLoader.loadClass("com.ibm.db2.jcc.sqlj.Binder");
					//prepare the parameter
					Class[] parameterTypes = new Class[]{properties.getClass(), PrintWriter.class, int.class, Vector.class};
					//method name
					Method dataToolsBindMethod = dataToolsBinder.getMethod("bindMain",parameterTypes);
					// -1 is boxed to an Integer here, which Method.invoke unboxes for the int
					// parameter declared above.
					Object[] parameters = new Object[]{properties, new PrintWriter(sw), -1, vector};
					//instantiate

					Class dataToolsProfile = dataToolsClassLoader.loadClass("sqlj.runtime.profile.Profile");					
					// instantiate is looked up with the driver-side Loader type as its first
					// parameter, so the loader argument must implement that interface as loaded by
					// the driver loader.
					Class[] paramTypeProfile = new Class[2];
					Class dataToolsLoader = null;
					dataToolsLoader = dataToolsClassLoader.loadClass("sqlj.runtime.profile.Loader");
					paramTypeProfile[0] = dataToolsLoader;
					paramTypeProfile[1] = String.class;
					
					Method dataToolsInstantiateMethod = dataToolsProfile.getMethod("instantiate", paramTypeProfile);
					
					Object[] paraProfile = new Object[2];					
					// Captured now, before the proxy is built; the proxy reads ser resources
					// through this context loader of the current thread.
					ClassLoader currentLoader = Thread.currentThread().getContextClassLoader();
					// Dynamic proxy implementing the driver-side Loader interface: class loading
					// goes to the driver loader and resource lookup to the captured context
					// loader, so the ser resource is found in this code's environment while
					// profile classes come from the driver.
					paraProfile[0] = Proxy.newProxyInstance(dataToolsClassLoader,
							new Class[] { dataToolsLoader }, new InvocationHandler() {

								public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

									if (method.getName().equals("loadClass")) {
										return dataToolsClassLoader.loadClass((String)args[0]);
									} else if (method.getName().equals("getResourceAsStream")) {

										return currentLoader.getResourceAsStream((String)args[0]);
									}

									// Any other Loader method gets null from the proxy.
									return null;
								}

							});
					paraProfile[1] = (Object)ser;
					// instantiate is static, so the target is null; the resulting profile is the
					// only element passed to bindMain.
					vector.add(dataToolsInstantiateMethod.invoke(null, paraProfile[0], ser));

					// Exceptions thrown inside bindMain arrive wrapped in
					// InvocationTargetException and reach the generic catch below, which turns
					// them into a PackageBindException.
					dataToolsBindMethod.invoke(null, parameters);

				}
				else
				{
					// Non-type-2 path, identical to the URL-based bind.
					vector.add(getProfile(ser));
					Binder.bindMain(properties, new PrintWriter(sw), -1, vector);
				}

				// From here both paths share the same output analysis and status update.
				String str = sw.toString();
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "bind", str);
				}
				analyze(ser, str);
				analyze_jccV3_58(ser, str,pack); 

				sps.add(collid, name, ver);
				sps.flush(version);
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "bind",
							new StringBuilder().append("Succeeded to bind package with ser file ").append(
									ser).toString());
				}
			} catch (PackageBindException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(e, CLASS_NAME, "bind",
							new StringBuilder().append("Failed to bind package with ser file ")
									.append(ser).append(". The detail error message is ").append(
											sw.toString()).toString());
				}
				throw e;
			} catch (Exception e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(e, CLASS_NAME, "bind",
							new StringBuilder().append("Failed to bind package with ser file ")
									.append(ser).toString());
				}
				throw new PackageBindException(e, new OSCMessage("17020202", new String[] { ser }));

			}
		}

		// re-grant the EXECUTE right to grantees, which were granted by bind owner, before the DB2 migration.
		ArrayList<String> allOldGrantees = new ArrayList<String>();
		StaticSQLExecutor sqlExecutor = null;
		try
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "bind", "retrieve the old GRANTEEs");
			}

			// gather the OSC packages for re-granting
			ArrayList<Package> allPacks = PackageManager.getAllPackages(group);
			// if there are more packages than 40, this must be modified.
			String[] packNameList = new String[40];
			// As in the URL-based bind, every configured candidate of the group is listed and the
			// rest of the 40 slots is padded with empty strings.
			for (int i = 0; i < allPacks.size(); i++)
			{
				packNameList[i] = allPacks.get(i).getName();
			}
			for (int i = allPacks.size(); i < packNameList.length; i++)
			{
				packNameList[i] = "";
			}

			//gather the history packages for re-granting
			String hisPackNames = allGroupHisPackNames.get(group);
			// History names follow the group's own packages. With five configured packages and
			// hisPackNames "A, B", slots 5 and 6 receive "A" and "B" after trimming.
			if(hisPackNames != null && hisPackNames.length() > 0){
				String[] hisPackNamesArray =  hisPackNames.split(",");
				for(int i=0;i<hisPackNamesArray.length; i++){
					packNameList[i+allPacks.size()] = hisPackNamesArray[i].trim();
				}
			}

			// get the old grantees
			ParaType[] pType =
			{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };

			Object[] hostVars =
			{ getCOLLID(group), packNameList, owner.toUpperCase() };

			sqlExecutor = createStaticExecutor(conn);
			// Statement 5 with collection, names and owner; rows yield GRANTEE values that are
			// appended without de-duplication.
			ResultSet rs = sqlExecutor.executeQuery(5, pType, hostVars);
			while (rs.next())
			{
				String grantee = rs.getString("GRANTEE");
				allOldGrantees.add(grantee);
			}
			// Closed before the result set variable is reused for the second query.
			rs.close();

			// also collect the grantees of the same packages in the NULLID collection
			if(group.equalsIgnoreCase(WCC_SP)){
				// For WCC_SP the same statement runs again with collection NULLID and the same
				// names, adding the grantees of those packages.
				Object [] hostVars1 =  
					{  "NULLID", packNameList, owner.toUpperCase()  };
				rs = sqlExecutor.executeQuery(5, pType, hostVars1);
				while (rs.next())
				{
					String grantee = rs.getString("GRANTEE");
					allOldGrantees.add(grantee);
				}
				rs.close();
			}

		} catch (OSCSQLException e)
		{
			// Grantee failures are traced and ignored; the re-grant below uses whatever names were
			// read before the failure.
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (StaticSQLExecutorException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
			}
		} catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessage());
			}
		} finally
		{
			if (sqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		// re-grant the EXECUTE right by component name
		if (DAConst.isTraceEnabled() && allOldGrantees.size() > 0)
		{
			DAConst
					.traceOnly(CLASS_NAME, "bind",
							"begin to re-grant the EXECUTE privileges to the former GRANTEEs before db2 migration");
		}
		// Re-grant only when grantees were found; its failure is traced and the bind still ends
		// normally.
		if (allOldGrantees.size() > 0)
		{
			try
			{
				grantByCompForPreservPri(conn, group, allOldGrantees);
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
				}
			} catch (ConnectionFailException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
				}
			}
		}

		// for EO, copy the JDBC packages into OPTCOLL1 from OPTCOLL0,
		// or from NULLID when its SYSLH200 is time sensitive
		if (group.equalsIgnoreCase(EO))
		{
			// Separate executor for the EO copy step; it is always the V11 implementation,
			// independent of the level test in createStaticExecutor.
			StaticSQLExecutor staticSqlExecutor = null;
			try
			{
				staticSqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
						PackageManagerStaticSQLExecutorImplV11.class.getName());
				ParaType[] pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
				// Statement 9 is run with a collection id and a package name; any row means that
				// package exists in that collection.
				Object[] hostVars = new Object[] { "OPTCOLL0", "SYSLH200" };
				ResultSet rs = staticSqlExecutor.executeQuery(9, pType,
						hostVars);

				boolean isOPTCOLL0Exist = false;
				if (rs.next())
				{
					isOPTCOLL0Exist = true;
				}

				// A SYSLH200 in OPTCOLL0 is preferred as copy source; only when it is absent is
				// the NULLID copy considered.
				if (isOPTCOLL0Exist)
				{
					copyJDBCPackage(conn, "OPTCOLL0");

				}
				else
				{
					pType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR };
					hostVars = new Object[]
					{ "NULLID", "SYSLH200" };
					// Statement 9 again, for NULLID; its row also carries the three sensitivity
					// columns read below.
					rs = staticSqlExecutor.executeQuery(9, pType, hostVars);
					if (rs.next())
					{
						String systemSensitive = rs.getString("SYSTIMESENSITIVE");
						String bustimeSensitive = rs.getString("BUSTIMESENSITIVE");
						String archiveSensitive = rs.getString("ARCHIVESENSITIVE");
						// The NULLID package is copied only when all three columns are exactly
						// "Y"; otherwise nothing is copied and no error is raised.
						if ((systemSensitive.equals("Y")) && (bustimeSensitive.equals("Y"))
								&& (archiveSensitive.equals("Y")))
						{
							copyJDBCPackage(conn, "NULLID");

						}

					}
				}

			} catch (SQLException e)
			{
				// Copy failures are traced only, and the boolean result of copyJDBCPackage is not
				// used here, so the bind still succeeds.
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessage());
				}
			} catch (DSOEException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "bind", e.getMessages());
				}
			} finally
			{
				if (staticSqlExecutor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(staticSqlExecutor);
				}
			}

		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(CLASS_NAME, "bind", "succeed to bind the package");
		}

	}

	/**
	 * Copies SYSLH200 and then SYSSTAT from the given collection into OPTCOLL1 with two BIND
	 * PACKAGE COPY commands and returns true only when both succeed; for "NULLID" the first
	 * command is "BIND PACKAGE (OPTCOLL1) COPY(NULLID.SYSLH200) ACTION(ADD)".
	 */
	private static boolean copyJDBCPackage(Connection conn, String collectionid)
			throws DSOEException
	{
		DSNCommandExecutor executor = new DSNCommandExecutor();
		executor.execute(conn, "BIND PACKAGE (OPTCOLL1) COPY(" + collectionid + ".SYSLH200)"
				+ " ACTION(ADD)");

		// SYSSTAT is copied only after the SYSLH200 copy succeeded; a first failure skips the
		// second command.
		if (executor.isSuccess())
		{
			executor.execute(conn, "BIND PACKAGE (OPTCOLL1) COPY(" + collectionid + ".SYSSTAT)"
					+ " ACTION(ADD)");
			if (!executor.isSuccess())
			{
				// Messages of the failed command are joined with no separator and only traced; the
				// caller sees just false.
				ArrayList<String> msgList = executor.getMessages();

				String message = "";
				for (String msg : msgList)
				{
					message += msg;
				}

				String temp = "Package copy fail. " + message;
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "copyJDBCPackage()", temp);
				}
				return false;
			}

		}
		else
		{

			ArrayList<String> msgList = executor.getMessages();

			String message = "";
			for (String msg : msgList)
			{
				message += msg;
			}

			String temp = "Package copy fail. " + message;
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "copyJDBCPackage()", temp);
			}
			return false;
		}

		return true;
	}

	/**
	 * Parse the output of bind execution for an error SQLCODE.
	 * 
	 * @param ser the ser file that was bound.
	 * @param out The output of bind execution.
	 * @throws PackageBindException
	 */
	private static void analyze(String ser, String out) throws PackageBindException
	{
		// Any exception other than PackageBindException during parsing is swallowed, so
		// unparseable output counts as a successful bind.
		try
		{
			// Only the first occurrence of the upper-case marker is inspected; the search is
			// case-sensitive.
			int pos = out.indexOf("SQLCODE");
			if (pos == -1)
			{
				return;
			}

			// The marker line must end with a newline; a marker on the last, unterminated line
			// leaves the method without raising anything.
			int end = out.indexOf("\n", pos);
			if (end == -1)
			{
				return;
			}

			String temp = out.substring(pos, end).trim();

			// The line is split on commas into key=value pairs. For "SQLCODE=-551, SQLERRMC=A;B;C"
			// this sets code to "-551" and errmc to "A;B;C"; other keys are skipped, and keys
			// match ignoring case.
			StringTokenizer st = new StringTokenizer(temp, ",");

			String code = "";
			String errmc = "";
			while (st.hasMoreTokens())
			{
				String token = st.nextToken().trim();
				StringTokenizer stn = new StringTokenizer(token, "=");
				// A token with a key but no value sets nothing, since a key is only used when
				// another "="-separated part follows it.
				while (stn.hasMoreTokens())
				{
					String key = stn.nextToken().trim();
					if (stn.hasMoreTokens())
					{
						if ("SQLCODE".equalsIgnoreCase(key))
						{
							code = stn.nextToken().trim();
						}
						else if ("SQLERRMC".equalsIgnoreCase(key))
						{
							errmc = stn.nextToken().trim();
						}
					}
				}
			}

			// Codes are matched as substrings, so "551" catches either sign and is tested before
			// the generic negative check below.
			if (code.indexOf("551") != -1)
			{
				st = new StringTokenizer(errmc, ";");
				int count = st.countTokens();
				// Only an SQLERRMC of exactly three ";"-separated tokens raises the error with
				// those tokens; any other count returns without error.
				if (count == 3)
				{
					String[] tokens = new String[3];
					for (int i = 0; i < tokens.length; i++)
					{
						tokens[i] = st.nextToken();
					}
					throw new PackageBindException(null,
							new OSCMessage("17020203", tokens));
				}
				else
				{
					return;
				}
			}
			else if (code.indexOf("-99999") != -1)
			{
				// This message carries the whole binder output rather than just the marker line.
				throw new PackageBindException(null, new OSCMessage("17020204", new String[] { ser,
						out }));
			}
			else if (code.indexOf("-") != -1 && !code.contains("-204"))
			{
				// Any other negative code raises with the marker line, except codes containing
				// "-204", which are tolerated; positive and empty codes return normally.
				throw new PackageBindException(null, new OSCMessage("17020205",
						new String[] { ser, temp }));
			}
			else
			{
				return;
			}
		} catch (PackageBindException e)
		{
			// Rethrown so the catch below does not swallow the errors raised above.
			throw e;
		} catch (Exception e)
		{
			//ignored
		}
	}

	private static void analyze_jccV3_58(String ser, String out, Package pack) throws PackageBindException
	{
		// Same parsing as analyze for output that writes the marker as "SqlCode"; keys still match
		// ignoring case, so "SqlCode=-551" sets code to "-551". A code containing 551 gets the
		// token message only when the package does not report isBindWithValidateRUN; otherwise it
		// is judged by the two checks after that branch.
		try
		{
			int pos = out.indexOf("SqlCode");
			if (pos == -1)
			{
				return;
			}

			int end = out.indexOf("\n", pos);
			if (end == -1)
			{
				return;
			}

			String temp = out.substring(pos, end).trim();

			StringTokenizer st = new StringTokenizer(temp, ",");

			String code = "";
			String errmc = "";
			while (st.hasMoreTokens())
			{
				String token = st.nextToken().trim();
				StringTokenizer stn = new StringTokenizer(token, "=");
				while (stn.hasMoreTokens())
				{
					String key = stn.nextToken().trim();
					if (stn.hasMoreTokens())
					{
						if ("SQLCODE".equalsIgnoreCase(key))
						{
							code = stn.nextToken().trim();
						}
						else if ("SQLERRMC".equalsIgnoreCase(key))
						{
							errmc = stn.nextToken().trim();
						}
					}
				}
			}

			// not reported for packages bound with VALIDATE(RUN)
			if (code.indexOf("551") != -1 && !pack.isBindWithValidateRUN())
			{
				//the tokens are read from the SqlErrmcTokens {...} list
				int tokenPosStart = out.indexOf("SqlErrmcTokens",pos);
				// Tokens come from the text after "SqlErrmcTokens", searched from the marker line
				// onward, up to the next "}".
				int tokenPosEnd = out.indexOf("}",tokenPosStart);
				
				errmc = out.substring(tokenPosStart,tokenPosEnd);
				// Worked case: "SqlErrmcTokens { U1, SELECT, T1 }" leaves " U1, SELECT, T1 " after
				// the "{", giving the untrimmed tokens " U1", " SELECT" and " T1 ".
				errmc = errmc.substring(errmc.indexOf("{")+1);
				st = new StringTokenizer(errmc, ",");

				// Exactly three tokens are taken; fewer raise NoSuchElementException and a missing
				// marker raises StringIndexOutOfBoundsException, both swallowed by the generic
				// catch, so the bind then counts as successful.
				String[] tokens = new String[3];
				for (int i = 0; i < tokens.length; i++)
				{
					tokens[i] = st.nextToken();
				}
				throw new PackageBindException(null,
						new OSCMessage("17020203", tokens));

			}
			else if (code.indexOf("-99999") != -1)
			{
				// As in analyze, the whole output is attached.
				throw new PackageBindException(null, new OSCMessage("17020204", new String[] { ser,
						out }));
			}
			else if (code.indexOf("-") != -1 && !code.contains("-204"))
			{
				throw new PackageBindException(null, new OSCMessage("17020205",
						new String[] { ser, temp }));
			}
			else
			{
				return;
			}
		} catch (PackageBindException e)
		{
			throw e;
		} catch (Exception e)
		{
			//ignored
		}
	}

	/**
	 * Instantiate the SQLJ profile of the given ser file.
	 * 
	 * @param inputFileName the ser file
	 * @return the profile
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private static Profile getProfile(String inputFileName) throws IOException,
			ClassNotFoundException
	{
		// Instantiates the profile named by the prefixed ser resource through an OSCPackageLoader;
		// used by the URL-based bind and the non-type-2 path of the host-based bind.
		return Profile.instantiate(new OSCPackageLoader(), inputFileName);
	}

	/**
	 * Update the status of stored procedure in metadata
	 * 
	 * @param conn
	 * @param schema
	 * @param name
	 * @param status, true means should add into metadata; 
	 * 							false means should remove from metadata
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 */
	public static void updateSPStatus(String alias, Connection conn, String schema, String name,
			boolean status) throws OSCSQLException, ConnectionFailException
	{
		// Stored procedures share the package status cache, recorded with the schema in the
		// collection slot and an empty version; flush tags the cache with the connection's DB
		// version.
		SubsystemPackageStatus sps = getSubsystemStatus(alias);
		String ver = TableManager.getDBVersion(conn);

		if (status)
		{
			sps.add(schema, name, "");
			sps.flush(ver);
		}
		else
		{
			sps.remove(schema, name, "");
			sps.flush(ver);
		}

	}

	public static boolean checkSP(Connection conn, String schema, String name)
			throws ConnectionFailException, StaticSQLExecutorException, OSCSQLException
	{
		// Looks the procedure up with statement 4 on every call, without reading or updating the
		// status cache; a row means it exists.
		StaticSQLExecutor sqlExecutor = null;
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryTraceOnly(CLASS_NAME, "checkSP", new StringBuilder().append(
					"Begin to check the existence of stored procedure ").append(schema).append(
					".").append(name).toString());

		}
		try
		{
			ParaType[] pType =
			{ ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars =
			{ schema, name };
			sqlExecutor = createStaticExecutor(conn);


			ResultSet rs = sqlExecutor.executeQuery(4, pType, hostVars);
			if (rs.next())
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "checkSP", new StringBuilder().append(
							"Stored procedure ").append(schema).append(".").append(name).append(
							" exists").toString());
				}
				// The finally block still releases the executor when returning from inside the
				// try.
				return true;
			}

		} catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionLogTrace(e, CLASS_NAME, "checkSP", new StringBuilder().append(
						"Failed to check the existence of stored procedure ").append(schema)
						.append(".").append(name).toString());
			}
			// SQLExceptions become OSCSQLException carrying the driver's error code and SQL state.
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
					.getSQLState());
		} catch (OSCSQLException e)
		{

			// Code -805, which the trace reports as the fundamental package not being bound, is
			// traced and yields false, so the procedure is reported absent; any other SQL code is
			// rethrown.
			if ("-805".equals(e.getSqlCode()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst
							.exceptionLogTrace(
									e,
									CLASS_NAME,
									"checkSP",
									"The fundatemental package is not bound, could not check the existence of stored procedure.");
				}
			}
			else
			{
				throw e;
			}
		} finally
		{
			if (sqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		return false;
	}

	/**
	 * Check the existence of a stored procedure in DB2
	 * 
	 * @param conn a current connection
	 * @param schema
	 * @param name the stored procedure name
	 * @param cache the indicator that shows whether use the metadata information to avoid to check with DB2 catalog
	 * @return the existence of stored procedure
	 * @throws StaticSQLExecutorException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 */
	public static boolean checkSP(String alias, Connection conn, String schema, String name,
			boolean cache) throws ConnectionFailException, StaticSQLExecutorException,
			OSCSQLException
	{
		StaticSQLExecutor sqlExecutor = null;
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "checkSP", new StringBuilder().append(
					"Begin to check the existence of stored procedure ").append(schema).append(".")
					.append(name).toString());
			DAConst.traceOnly(CLASS_NAME, "checkSP", new StringBuilder().append("Use cache: ")
					.append(cache).toString());
		}

		SubsystemPackageStatus sps = getSubsystemStatus(alias);
		String ver = TableManager.getDBVersion(conn);
		try
		{
			boolean b = false;
			if (cache)
			{

				// The cache is trusted only while its recorded version equals the connection's DB
				// version; a mismatch invalidates the whole status of the alias and the catalog is
				// queried.
				if (!sps.version.equalsIgnoreCase(ver))
				{
					//The global cache is invalid
					sps.invalidate();
				}
				else
				{
					// A cache hit returns true at once; a miss, or cache false, always falls
					// through to the catalog query.
					b = sps.check(schema, name, "");
				}
			}
			if (b)
			{
				return true;
			}

			ParaType[] pType =
			{ ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars =
			{ schema, name };
			sqlExecutor = createStaticExecutor(conn);


			ResultSet rs = sqlExecutor.executeQuery(4, pType, hostVars);
			if (rs.next())
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.infoLogTrace(CLASS_NAME, "checkSP", new StringBuilder().append(
							"Stored procedure ").append(schema).append(".").append(name).append(
							" exists").toString());
				}
				// The catalog answer is written back: add on a hit, remove on a miss, each flushed
				// with the current DB version.
				sps.add(schema, name, "");
				sps.flush(ver);
				return true;
			}

			sps.remove(schema, name, "");
			sps.flush(ver);

		} catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionLogTrace(e, CLASS_NAME, "checkSP", new StringBuilder().append(
						"Failed to check the existence of stored procedure ").append(schema)
						.append(".").append(name).toString());
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
					.getSQLState());
		} catch (OSCSQLException e)
		{

			// As in the cache-less overload, -805 yields false and leaves the cache unchanged;
			// other codes are rethrown.
			if ("-805".equals(e.getSqlCode()))
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst
							.exceptionLogTrace(
									e,
									CLASS_NAME,
									"checkSP",
									"The fundatemental package is not bound, could not check the existence of stored procedure.");
				}
			}
			else
			{
				throw e;
			}
		} finally
		{
			if (sqlExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		return false;
	}

	/**
	 * Find the subsystem in a global variable statusMap based on the subsystem alias
	 * 
	 * @param alias the alias of the subsystem
	 * @return the object of SubSystemPackageStatus
	 */
	private static SubsystemPackageStatus getSubsystemStatus(String alias)
	{
		// Lazily creates the status of an alias and loads it once; later calls return the same
		// instance, so all methods share one view per alias.
		SubsystemPackageStatus sps = (SubsystemPackageStatus) statusMap.get(alias);
		if (sps == null)
		{
			sps = new SubsystemPackageStatus(alias);
			sps.load();
			statusMap.put(alias, sps);
		}
		return sps;
	}

	/**
	 * Check the existence of the packages of a specified group.
	 * 
	 * @param group the package group
	 * @param cache the indicator that shows whether use the metadata information to avoid to check with DB2 catalog
	 * @return true if the group or the component exist;
	 * 				false if at least one package doesn't exist
	 * @throws OSCSQLException 
	 * @throws StaticSQLExecutorException 
	 * @throws ConnectionFailException 
	 */
	public static boolean check(String alias, Connection conn, String group, boolean cache)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "check", new StringBuilder().append(
					"Begin to check the existence of package group ").append(group).toString());
			DAConst.traceOnly(CLASS_NAME, "check", new StringBuilder().append("Use cache: ")
					.append(cache).toString());

		}
		// Starts true and turns false for any package found missing; an empty package list
		// therefore returns true.
		boolean ret = true;
		//clear the results of the last check if required
		cleanLastCheckResult(alias, group, conn);
		// Never use the cache for the BASIC group
		if ("BASIC".equalsIgnoreCase(group))
			cache = false;

		// The same per-component selection that bind uses for this connection's DB version.
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		String collid = allGroupCOLLIDs.get(group);
		SubsystemPackageStatus sps = getSubsystemStatus(alias);

		if (DAConst.isTraceEnabled())
		{
			StringBuffer allPkgs = new StringBuffer("[");
			for (int p = 0; p < pkgs.size(); ++p)
				allPkgs
						.append(new StringBuilder().append(p == 0 ? "" : ", ").append(pkgs.get(p))
								.toString());
			allPkgs.append("]");
			DAConst.traceOnly(CLASS_NAME, "check",
					new StringBuilder().append("Will check the existence of all these packages ")
							.append(allPkgs.toString()).toString());
		}

		String ver = TableManager.getDBVersion(conn);
		for (int k = 0; k < pkgs.size(); k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();
			String version = pack.getVersion();
			boolean b = false;
			if (cache)
			{

				// The version test runs for every package; on a mismatch the status is invalidated
				// and this package is looked up in the catalog.
				if (!sps.version.equalsIgnoreCase(ver))
				{
					//The global cache is invalid
					sps.invalidate();
				}
				else
				{
					// Packages confirmed by the cache are not added to the existing-package map,
					// which only records catalog hits.
					b = sps.check(collid, name, version);
				}
			}
			if (!b)
			{
				StaticSQLExecutor sqlExecutor = null;
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "check", new StringBuilder().append(
							"Begin to check the existence of package ").append(name).toString());
				}
				try
				{
					ParaType[] pType =
					{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
					Object[] hostVars =
					{ collid, name, version };

					sqlExecutor = createStaticExecutor(conn);
					// Statement 7 with collection, name and version; the package counts as present
					// only if the first column, trimmed, equals the name ignoring case.
					ResultSet rs = sqlExecutor.executeQuery(7, pType,
							hostVars);

					boolean curPackExist = false;
					if (rs.next())
					{
						String value = rs.getString(1).trim();
						if (name.equalsIgnoreCase(value))
						{
							curPackExist = true;
							if (DAConst.isTraceEnabled())
							{
								DAConst.infoLogTrace(CLASS_NAME, "check", new StringBuilder().append(
										"Package ").append(name).append(" exists").toString());
							}
							// A catalog hit updates the cache and the per-alias existing-package
							// map.
							sps.add(collid, name, version);
							sps.flush(ver);
							addPackIntoExistCurVerPacks(alias, group, pack);
							ret = ret && curPackExist;
						}
					}

					// A miss is removed from the cache and recorded in the per-alias missing map,
					// and the overall result becomes false.
					if (!curPackExist)
					{

						DAConst.infoLogTrace(CLASS_NAME, "check", new StringBuilder().append(
								"Package ").append(name).append(" doesn't exist").toString());
						sps.remove(collid, name, version);
						sps.flush(ver);
						ret = false;
						addPackIntoMissingPacks(alias, group, pack);
					}

				} catch (SQLException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.exceptionLogTrace(e, CLASS_NAME, "check",
								new StringBuilder().append(
										"Failed to check the existence of package group").append(
										group).toString());
					}
					throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
							.getSQLState());
				} catch (OSCSQLException e)
				{
					// On -805 the package is dropped from the cache and check returns false at
					// once, so later packages are neither checked nor recorded.
					if ("-805".equals(e.getSqlCode()))
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst
									.exceptionLogTrace(
											e,
											CLASS_NAME,
											"check",
											"The fundatemental package is not bound, could not check the existence of OSC packages.");
						}
						sps.remove(collid, name, version);
						sps.flush(ver);
						return false;
					}
					else
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.exceptionLogTrace(e, CLASS_NAME, "check",
									new StringBuilder().append(
											"Failed to check the existence of package group")
											.append(group).toString());
						}
						throw e;
					}
				} finally
				{
					if (sqlExecutor != null)
					{
						SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
					}
				}
			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst
					.exitLogTrace(CLASS_NAME, "check", new StringBuilder().append(
							"Succeeded to check the existence of package group ").append(group)
							.toString());
		}

		return ret;
	}

	/**
	 * Drop packages of the group
	 * 
	 * @param conn
	 * @param group
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 */
	public static void drop(String alias, Connection conn, String group) throws OSCSQLException,
			ConnectionFailException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "drop(Connection conn, String group)",
					new StringBuilder().append("Begin to drop package group ").append(group)
							.toString());
		}
		// Drops the selected version of each component's package under the group's collection; the
		// first failure propagates and stops the loop.
		String collid = allGroupCOLLIDs.get(group);
		TableManager.getDBVersion(conn);
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		for (int k = 0; k < pkgs.size(); k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();
			String version = pack.getVersion();
			PackageManager.drop(alias, conn, name, version, collid);
		}
		if (DAConst.isTraceEnabled())
		{
			DAConst.exitLogTrace(CLASS_NAME, "drop(Connection conn, String group)",
					new StringBuilder().append("Succeeded to drop package group ").append(group)
							.toString());
		}
	}

	/**
	 * Drop the packages of the old version
	 * Accomplished by the logic of drop each version if proceeding its version date is older than the current version
	 * 
	 * @param conn
	 * @param group
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 * @throws StaticSQLExecutorException 
	 */
	public static void dropOld(String alias, Connection conn, String group) throws OSCSQLException,
			ConnectionFailException, StaticSQLExecutorException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "dropOld(Connection conn, String group)",
					new StringBuilder().append("Begin to drop old version of the package group ")
							.append(group).toString());
		}
		// For each selected package, every catalog version other than the selected one is dropped
		// if its yyyyMMdd date is earlier, or if either version is not a valid date. With current
		// "20120301": "20111115" is dropped, "20130101" kept and "V2" dropped.
		String collid = allGroupCOLLIDs.get(group);
		TableManager.getDBVersion(conn);
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		for (int k = 0; k < pkgs.size(); k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();

			//Get all versions of specified package
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
						new StringBuilder().append(
								"Begin to get the version list of package ").append(name)
								.toString());
			}

			ParaType[] pType =
			{ ParaType.VARCHAR, ParaType.VARCHAR };

			Object[] hostVars =
			{ collid, name };

			// Created before the try; the finally below releases it whether or not the query
			// succeeds.
			StaticSQLExecutor sqlExecutor = createStaticExecutor(conn);

			List versions = new ArrayList();

			try
			{
				// Statement 3 with collection and name; the first column of each row is a version
				// string.
				ResultSet rs = sqlExecutor.executeQuery(3, pType,
						hostVars);
				while (rs.next())
				{
					versions.add(rs.getString(1));
				}

				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
							new StringBuilder().append(
									"Succeeded to get the version list of package ").append(name)
									.toString());
				}
			} catch (SQLException ex)
			{
				// Only SQLException is wrapped here; executor exceptions propagate through the
				// method's throws clause.
				throw new OSCSQLException(ex, new OSCMessage("04010201"), ex.getErrorCode(), ex
						.getSQLState());
			} finally
			{
				if (sqlExecutor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}

			//Parse all versions of package, drop packages with the older date than current date
			String version = pack.getVersion();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
						new StringBuilder().append("The current version is ").append(version)
								.toString());
			}
			// One formatter and calendar serve the current and all listed versions of this
			// package.
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			Calendar cal = Calendar.getInstance();
			Date currentVersion = null;
			try
			{
				// A current version that does not parse leaves currentVersion null, which sends
				// every other version to the drop branch below.
				cal.setTime(format.parse(version));
				currentVersion = new Date(cal.getTimeInMillis());
			} catch (ParseException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst
							.traceOnly(
									CLASS_NAME,
									"dropOld(Connection conn, String group)",
									new StringBuilder().append(
											"The current version ").append(version).append(
											"  is not a valid date.").toString());
				}
			}

			for (int i = 0; i < versions.size(); i++)
			{
				String v = (String) versions.get(i);
				// Null versions and the current one, compared ignoring case, are never dropped.
				if (v == null || v.equalsIgnoreCase(version))
				{
					continue;
				}

				// Reset on each pass so a version that fails to parse does not reuse the previous
				// date.
				Date theVersion = null;
				try
				{
					cal.setTime(format.parse(v));
					theVersion = new Date(cal.getTimeInMillis());
				} catch (ParseException e)
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
								new StringBuilder().append("Version ").append(v).append(
										" is not a valid date.").toString());
					}
				}

				if (currentVersion != null && theVersion != null)
				{
					// Strictly older only; a different version string that parses to the same date
					// is kept.
					if (theVersion.compareTo(currentVersion) < 0)
					{
						if (DAConst.isTraceEnabled())
						{
							DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
									new StringBuilder().append(
											"Version ").append(v).append(
											" is older than the current version ").append(version)
											.toString());
						}
						PackageManager.drop(alias, conn, name, v, collid);
					}
				}
				else
				{
					if (DAConst.isTraceEnabled())
					{
						DAConst.traceOnly(CLASS_NAME, "dropOld(Connection conn, String group)",
								new StringBuilder().append("Version ").append(v).append(
										" or the current version is not a valid date. Free version ")
										.append(v).toString());
					}
					// Unparseable versions are dropped rather than kept.
					PackageManager.drop(alias, conn, name, v, collid);
				}

			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitLogTrace(CLASS_NAME, "dropOld(Connection conn, String group)",
					new StringBuilder().append(
							"Succeeded to drop the old version of the package group ").append(
							group).toString());
		}
	}

	/**
	 * Drop the specified package with the specified version
	 * 
	 * @param conn
	 * @param name name of the package
	 * @param version the version of the package 
	 * @param collid the collection id of the package 
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	private static void drop(String alias, Connection conn, String name, String version,
			String collid) throws OSCSQLException, ConnectionFailException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "drop(Connection conn, String name, String version)",
					new StringBuilder().append("Begin to drop package ").append(name)
							.append(", version = ").append(version).toString());
		}
		String ver = TableManager.getDBVersion(conn);
		SubsystemPackageStatus sps = getSubsystemStatus(alias);
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// Records whether this method switched auto-commit off, so the finally restores it only in
		// that case.
		boolean setAutoCommit = false;
		try
		{
			// With auto-commit off, the DROP and its explicit commit form one unit that the error
			// paths can roll back.
			if (conn.getAutoCommit() == true)
			{
				conn.setAutoCommit(false);
				setAutoCommit = true;
			}
			// For collection C1, name P1 and version 20120301 this builds DROP PACKAGE C1.P1
			// VERSION "20120301"; the version is always written as a delimited identifier.
			String query = new StringBuilder().append("DROP PACKAGE ").append(collid).append(".")
					.append(name).append(" VERSION \"").append(version).append("\"").toString();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME,
						"drop(Connection conn, String name, String version)", new StringBuilder()
								.append("DROP statement: ").append(query).toString());
			}
			sqlExecutor.setSQLStatement(query);
			sqlExecutor.executeUpdate();
			conn.commit();
			// The cache entry is removed only after the commit succeeded.
			sps.remove(collid, name, version);
			sps.flush(ver);
			if (DAConst.isTraceEnabled())
			{
				DAConst.exitTraceOnly(CLASS_NAME,
						"drop(Connection conn, String name, String version)", new StringBuilder()
								.append("Succeeded to drop package ").append(name).append(
										", version = ").append(version).toString());
			}
		} catch (OSCSQLException oscSqlEx)
		{
			try
			{
				// Rolls back and rethrows the original exception; if the rollback itself fails, an
				// OSCSQLException wrapping that rollback error is thrown instead.
				conn.rollback();
			} catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitTraceOnly(CLASS_NAME,
							"drop(Connection conn, String name, String version)",
							new StringBuilder().append("Failed to drop package ").append(name)
									.append(", version = ").append(version).toString());
				}
				throw new OSCSQLException(e);
			}
			if (DAConst.isTraceEnabled())
			{
				DAConst.exitTraceOnly(CLASS_NAME,
						"drop(Connection conn, String name, String version)", new StringBuilder()
								.append("Failed to drop package ").append(name).append(
										", version = ").append(version).toString());
			}
			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx)
		{
			try
			{
				conn.rollback();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitTraceOnly(CLASS_NAME,
							"drop(Connection conn, String name, String version)",
							new StringBuilder().append("Failed to drop package ").append(name)
									.append(", version = ").append(version).toString());
				}
			} catch (SQLException e)
			{
				throw new OSCSQLException(e);
			}
			if (DAConst.isTraceEnabled())
			{
				DAConst.exitTraceOnly(CLASS_NAME,
						"drop(Connection conn, String name, String version)", new StringBuilder()
								.append("Failed to drop package ").append(name).append(
										", version = ").append(version).toString());
			}
			throw conFailEx;
		} catch (SQLException e)
		{
			try
			{
				conn.rollback();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitTraceOnly(CLASS_NAME,
							"drop(Connection conn, String name, String version)",
							new StringBuilder().append("Failed to drop package ").append(name)
									.append(", version = ").append(version).toString());
				}
			} catch (SQLException ex)
			{
				throw new OSCSQLException(ex);
			}
			if (DAConst.isTraceEnabled())
			{
				DAConst.exitTraceOnly(CLASS_NAME,
						"drop(Connection conn, String name, String version)", new StringBuilder()
								.append("Failed to drop package ").append(name).append(
										", version = ").append(version).toString());
			}
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
					.getSQLState());
		} finally
		{
			// The executor is released on every path; restoring auto-commit can itself throw, and
			// that exception replaces any exception already in flight.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			if (setAutoCommit)
			{
				try
				{
					conn.setAutoCommit(true);
				} catch (SQLException e)
				{
					throw new OSCSQLException(e);
				}
			}
		}
	}

	/**
	 * The intersect of several collection objects
	 * 
	 * @param col
	 * @return the intersect
	 */
	private static Collection intersect(Collection[] col)
	{
		// Keeps the elements of the first collection that every other collection contains, in the
		// first collection's order and with its duplicates: [A,B,A] and [A,C] give [A,A]. No
		// collections give an empty list and one gives a copy of it.
		ArrayList result = new ArrayList();
		if (col.length < 1)
		{
			return result;
		}
		if (col.length == 1)
		{
			result.addAll(col[0]);
			return result;
		}
		Iterator iter = col[0].iterator();
		while (iter.hasNext())
		{
			Object obj = iter.next();
			boolean b = true;
			for (int i = 1; i < col.length; ++i)
			{
				if (!col[i].contains(obj))
				{
					b = false;
					break;
				}
			}
			if (b)
			{
				result.add(obj);
			}
		}

		return result;
	}

	/**
	 * List authIDs which have execute privileges on all packages
	 * 
	 * @param conn
	 * @param group
	 * @return the authIDs list
	 * @throws StaticSQLExecutorException 
	 * @throws OSCSQLException 
	 * @throws ConnectionFailException 
	 */
	public static Collection listAvailableAuthIDs(Connection conn, String group)
			throws StaticSQLExecutorException, OSCSQLException, ConnectionFailException
	{
		TableManager.getDBVersion(conn);
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		// One list of auth ids per selected package; the result keeps only ids found for every
		// package, so no packages means an empty result.
		Collection[] result = new Collection[pkgs.size()];
		String collid = allGroupCOLLIDs.get(group);
		for (int k = 0; k < result.length; k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();
			if (DAConst.isTraceEnabled())
			{
				DAConst.entryLogTrace(CLASS_NAME, "check", new StringBuilder().append(
						"Begin to list the available authid of package ").append(name).toString());
			}
			List list = new ArrayList();
			result[k] = list;
			StaticSQLExecutor sqlExecutor = null;
			try
			{
				ParaType[] pType =
				{ ParaType.VARCHAR, ParaType.VARCHAR };

				Object[] hostVars =
				{ collid, name };
				sqlExecutor = createStaticExecutor(conn);
				// Statement 1 with collection and name; each non-null first column is trimmed and
				// added.
				ResultSet rs = sqlExecutor.executeQuery(1,
						pType, hostVars);

				while (rs.next())
				{
					String str = rs.getString(1);
					if (str != null)
					{
						list.add(str.trim());
					}
				}

			} catch (SQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(e, CLASS_NAME, "check", new StringBuilder().append(
							"Failed to list the available authid of package ").append(name)
							.toString());
				}
				throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e
						.getSQLState());
			} finally
			{
				if (sqlExecutor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
		}
		return intersect(result);
	}

	/**
	 * Grant execution right for the group to the authID
	 * 
	 * @param conn
	 * @param group
	 * @param authid
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static void grant(Connection conn, String group, String authid) throws OSCSQLException,
			ConnectionFailException, TableManagerException
	{

		// Collection id of the group; for an undefined group it is null and the statements below
		// then start with "null.".
		String collid = allGroupCOLLIDs.get(group);
		TableManager.getDBVersion(conn);
		if (group.equalsIgnoreCase(WCC) || group.equalsIgnoreCase(WCC_SP))
		{
			PackageManager.getDB2zRevisedVersion(conn);
		}
		else
		{
			TableManager.getDBVersion(conn);
		}
		// Packages are selected for the version TableManager reports.
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		for (int k = 0; k < pkgs.size(); k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();
			if (DAConst.isTraceEnabled())
			{
				DAConst.entryLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
						"Begin to grant execute on package ").append(name).append(" to ").append(
						authid).toString());
			}
			String query = "GRANT EXECUTE ON PACKAGE ";
			String pkg = "";
			pkg = new StringBuilder().append(collid).append(".").append(name).toString();
			query = new StringBuilder().append(query).append(pkg).toString();
			// One GRANT per package, for example GRANT EXECUTE ON PACKAGE C1.P1 TO USER1; the auth
			// id passes through toAuthIDToken, and the first failure is rethrown and stops the
			// loop.
			query = new StringBuilder().append(query).append(" TO ").append(toAuthIDToken(authid)).toString();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "grant", new StringBuilder().append("GRANT statement: ")
						.append(query).toString());
			}
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
							"Succeeded to grant execute on package ").append(name).append(" to ")
							.append(authid).toString());
				}
			} catch (OSCSQLException oscSqlEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(oscSqlEx, CLASS_NAME, "grant",
							new StringBuilder().append("Failed to grant execute on package ")
									.append(name).append(" to ").append(authid).toString());
				}
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(conFailEx, CLASS_NAME, "grant",
							new StringBuilder().append("Failed to grant execute on package ")
									.append(name).append(" to ").append(authid).toString());
				}
				throw conFailEx;
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		// The procedure grants after the package grants are best effort: each failure is traced
		// and skipped.
		if (group.equalsIgnoreCase(WCC_SP))
		{
			String query = new StringBuilder().append(
					"GRANT EXECUTE ON PROCEDURE SYSPROC.OPT_EXECUTE_TASK TO ").append(toAuthIDToken(authid))
					.toString();
			// One executor serves both procedure grants and is released once, in the finally of
			// the second try.
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
							"Succeeded to grant execute on procedure SYSPROC.OPT_EXECUTE_TASK to ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "grant", "");
				}
			}

			try
			{
				query = new StringBuilder().append("GRANT EXECUTE ON PROCEDURE SYSPROC.OPT_RUNSQL TO ")
						.append(toAuthIDToken(authid)).toString();
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
							"Succeeded to grant execute on procedure SYSPROC.OPT_RUNSQL to ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "grant", "");
				}
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		else if (group.equalsIgnoreCase("SCA_SP"))
		{
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			try
			{
				String query = new StringBuilder().append(
						"GRANT EXECUTE ON PROCEDURE SYSPROC.OPT_STAT_ADVICE TO ").append(toAuthIDToken(authid))
						.toString();
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
							"Succeeded to grant execute on procedure SYSPROC.OPT_STAT_ADVICE to ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "grant", "");
				}
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		else if (group.equalsIgnoreCase(EO))
		{
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			try
			{
				// Grants on the OPTCOLL1 copies that the host-based bind creates for EO, both
				// packages in one statement.
				String query = new StringBuilder().append("GRANT EXECUTE ON PACKAGE OPTCOLL1.SYSLH200, OPTCOLL1.SYSSTAT TO ").append(toAuthIDToken(authid))
						.toString();
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "grant", new StringBuilder().append(
							"Succeeded to grant execute on PACKAGE OPTCOLL1.SYSLH200, OPTCOLL1.SYSSTAT to ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "grant", "");
				}
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}
	
	/**
	 * Revoke execution right of the group from the authID
	 * 
	 * @param conn the connection object
	 * @param group the package group
	 * @param authid the authid for which the revoke privileges will be performed
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static void revoke(Connection conn, String group, String authid) throws OSCSQLException,
			ConnectionFailException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst.entryLogTrace(CLASS_NAME, "revoke", new StringBuilder().append(
					"Begin to revoke execute on group ").append(group).append(" from ").append(
					authid).toString());
		}

		String collid = allGroupCOLLIDs.get(group);
		TableManager.getDBVersion(conn);
		if (group.equalsIgnoreCase(WCC) || group.equalsIgnoreCase(WCC_SP))
		{
			PackageManager.getDB2zRevisedVersion(conn);
		}
		else
		{
			TableManager.getDBVersion(conn);
		}
		// Mirrors grant: one REVOKE per selected package with the first failure rethrown, then
		// best-effort procedure revokes for WCC_SP and SCA_SP; EO has no extra revoke.
		ArrayList<Package> pkgs = PackageManager.getPackages(group, conn);
		for (int k = 0; k < pkgs.size(); k++)
		{
			Package pack = (Package) pkgs.get(k);
			String name = pack.getName();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "revoke", new StringBuilder().append(
						"Begin to revoke execute on package ").append(name).append(" from ")
						.append(authid).toString());
			}
			String query = "REVOKE EXECUTE ON PACKAGE ";
			String pkg = "";
			pkg = new StringBuilder().append(collid).append(".").append(name).toString();
			query = new StringBuilder().append(query).append(pkg).toString();
			// For collection C1, package P1 and auth id USER1 this gives REVOKE EXECUTE ON PACKAGE
			// C1.P1 FROM USER1.
			query = new StringBuilder().append(query).append(" FROM ").append(toAuthIDToken(authid)).toString();
			if (DAConst.isTraceEnabled())
			{
				DAConst.traceOnly(CLASS_NAME, "revoke", new StringBuilder().append(
						"REVOKE statement: ").append(query).toString());

			}
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.traceOnly(CLASS_NAME, "revoke", new StringBuilder().append(
							"Succeeded to revoke execute on package ").append(name).append(
							" from ").append(authid).toString());
				}
			} catch (OSCSQLException oscSqlEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(oscSqlEx, CLASS_NAME, "revoke", new StringBuilder()
							.append("Failed to revoke execute on package ").append(name).append(
									" from ").append(authid).toString());
				}
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(conFailEx, CLASS_NAME, "revoke", new StringBuilder()
							.append("Failed to revoke execute on package ").append(name).append(
									" from ").append(authid).toString());
				}
				throw conFailEx;
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
		if (group.equalsIgnoreCase(WCC_SP))
		{
			String query = new StringBuilder().append(
					"REVOKE EXECUTE ON PROCEDURE SYSPROC.OPT_EXECUTE_TASK FROM ").append(toAuthIDToken(authid))
					.toString();

			// As in grant, both procedure revokes share one executor released in the second
			// finally.
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			try
			{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "revoke", new StringBuilder().append(
							"Succeeded to revoke execute on procedure SYSPROC.OPT_EXECUTE_TASK from ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "revoke", "");
				}
			}

			try
			{
				query = new StringBuilder().append(
						"REVOKE EXECUTE ON PROCEDURE SYSPROC.OPT_RUNSQL FROM ")
						.append(toAuthIDToken(authid)).toString();
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "revoke", new StringBuilder().append(
							"Succeeded to revoke execute on procedure SYSPROC.OPT_RUNSQL from ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "revoke", "");
				}
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}

		}
		else if (group.equalsIgnoreCase("SCA_SP"))
		{
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{
				String query = new StringBuilder().append(
						"REVOKE EXECUTE ON PROCEDURE SYSPROC.OPT_STAT_ADVICE FROM ").append(toAuthIDToken(authid))
						.toString();
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitLogTrace(CLASS_NAME, "revoke", new StringBuilder().append(
							"Succeeded to revoke execute on procedure SYSPROC.OPT_STAT_ADVICE from ")
							.append(authid).toString());
				}
			} catch (OSCSQLException e)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionTraceOnly(e, CLASS_NAME, "revoke", "");
				}
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst.exitTraceOnly(CLASS_NAME, "revoke", new StringBuilder().append(
					"Succeeded to revoke execute on group ").append(group).append(" from ")
					.append(authid).toString());
		}

	}
	

	/**
	 * Get the DB2 version used for the WCC package groups.
	 * V10 CM8 is reported as "DSN08015" and V10 CM9 as "DSN09015";
	 * otherwise the version of TableManager is returned.
	 * 
	 * @param conn
	 * @return the version
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static String getDB2zRevisedVersion(Connection conn) throws OSCSQLException,
			ConnectionFailException
	{
		String ver = "";
		if (ConnectionFactory.isV10CM8(conn))
		{
			ver = "DSN08015";
		}
		else if (ConnectionFactory.isV10CM9(conn))
		{
			ver = "DSN09015";
		}
		else
		{
			ver = TableManager.getDBVersion(conn);
		}
		return ver;
	}

	static public ArrayList<Package> getPackages(String group, Connection conn)
			throws OSCSQLException, ConnectionFailException
	{

		ArrayList<Package> groupPackList = null;
		// The DB version is part of the cache key, so one group gets a separate selection per
		// version; group "WCC" on version "DSN09015" uses key "WCC.DSN09015".
		String ver = TableManager.getDBVersion(conn);

		String key = new StringBuilder().append(group).append(".").append(ver).toString();
		groupPackList = allGroupPacks.get(key);
		// An empty cached list counts as a miss, so a group with no supported package is
		// recomputed on every call.
		if (groupPackList == null || groupPackList.size() == 0)
		{
			groupPackList = new ArrayList<Package>();
			// Undefined groups get a fresh empty list that is not cached.
			if (allGroupCompPacks.get(group) == null)
			{
				return groupPackList;
			}
			Iterator<ArrayList<Package>> compsPacksIt = allGroupCompPacks.get(group).values()
					.iterator();
			while (compsPacksIt.hasNext())
			{
				ArrayList<Package> compPackList = compsPacksIt.next();
				// Each component contributes at most one package: the last candidate in file order
				// whose isSupportedVersion accepts the connection; a component with none
				// contributes nothing.
				for (int i = compPackList.size() - 1; i >= 0; i--)
				{
					Package pack = compPackList.get(i);
					if (pack.isSupportedVersion(conn))
					{
						groupPackList.add(pack);
						break;
					}
				}
			}

			// Callers receive the cached list itself, so changing it changes what later calls see.
			allGroupPacks.put(key, groupPackList);
			return groupPackList;
		}

		return groupPackList;
	}

	static public ArrayList<Package> getAllPackages(String group) throws OSCSQLException,
			ConnectionFailException
	{
		// Every candidate of every component in file order, with no version filtering; bind uses
		// it to build the grantee lookup lists.
		ArrayList<Package> groupPackList = new ArrayList<Package>();
		Iterator<ArrayList<Package>> compsPacksIt = allGroupCompPacks.get(group)
				.values().iterator();
		while (compsPacksIt.hasNext())
		{
			ArrayList<Package> compPackList = compsPacksIt.next();
			for (int i = 0; i < compPackList.size(); i++)
			{
				Package pack = compPackList.get(i);
				groupPackList.add(pack);
			}

		}
		return groupPackList;
	}

	static private Package getPackage(String group, String compName, Connection conn)
			throws OSCSQLException, ConnectionFailException
	{
		Package pack = null;

		// Unlike getPackages this is not cached, and a component with a single candidate gets it
		// without the version test; with several candidates the last supported one wins, and null
		// means none is supported.
		ArrayList<Package> packs = allGroupCompPacks.get(group).get(compName);

		// a single package of a component is used without checking the version
		if (packs.size() != 1)
		{

			for (int i = packs.size() - 1; i >= 0; i--)
			{

				Package temp = packs.get(i);
				if (temp.isSupportedVersion(conn))
				{

					pack = temp;

					return pack;
				}
			}
		}
		else
		{

			pack = packs.get(0);
		}
		return pack;
	}

	public static String getCOLLID(String group)
	{
		// Null for a group not defined in package.xml.
		return allGroupCOLLIDs.get(group);
	}

	/**
	 * Returns the authorization ID as it is written in a GRANT or REVOKE statement:
	 * an ordinary identifier or an already delimited identifier is kept as it is,
	 * any other value is written as a delimited identifier.
	 */
	private static String toAuthIDToken(String authid)
	{
		// Null, ordinary names and already delimited names pass unchanged: USER1 stays USER1 and
		// "A""B" stays as written.
		if (authid == null || authid.matches("[A-Za-z0-9_#@$]+")
				|| authid.matches("\"(?:[^\"]|\"\")*\""))
		{
			return authid;
		}
		// Other values are quoted with inner quotes doubled: a b becomes "a b" and a"b becomes
		// "a""b".
		return "\"" + authid.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Grant EXECUTE on the current packages of the group to the former grantees.
	 * 
	 * @param conn the connection
	 * @param group the package group
	 * @param allOldGrantees the former grantees
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	private static void grantByCompForPreservPri(Connection conn, String group,
			ArrayList<String> allOldGrantees) throws OSCSQLException, ConnectionFailException
	{
		if (DAConst.isTraceEnabled())
		{
			DAConst
					.entryTraceOnly(CLASS_NAME, "grantByCompForPreservPri",
							"begin to grant the EXECUTE ON PACKAGE for preserving the privileges");
		}
		// Packages are chosen per component with getPackage rather than the cached getPackages
		// list.
		String collid = allGroupCOLLIDs.get(group);

		ArrayList<Package> curVersionPacks = new ArrayList<Package>();
		LinkedHashMap<String, ArrayList<Package>> compPacks = allGroupCompPacks.get(group);
		Iterator<String> comps = compPacks.keySet().iterator();
		while (comps.hasNext())
		{
			String compName = comps.next();
			// Components with no candidate are skipped, and a null from getPackage adds nothing.
			if (compPacks.get(compName).size() >= 1)
			{
				Package compPack = getPackage(group, compName, conn);
				if (compPack != null)
				{
					curVersionPacks.add(compPack);
				}
			}
		}

		if (curVersionPacks.size() > 0)
		{
			String packNames = "";
			for (int i = 0; i < curVersionPacks.size(); i++)
			{
				// Builds one statement for all packages and grantees: collection C with packages
				// P1, P2 and grantees U1, U2 gives GRANT EXECUTE ON PACKAGE C.P1, C.P2 TO U1, U2;
				// the substring calls strip the trailing ", ".
				packNames += collid + "." + curVersionPacks.get(i).getName() + ", ";
			}
			packNames = packNames.substring(0, packNames.length() - 2);

			String authIDs = "";
			for (int i = 0; i < allOldGrantees.size(); i++)
			{
				// Grantee names are used as read from the catalog query, without toAuthIDToken.
				authIDs += allOldGrantees.get(i) + ", ";
			}
			authIDs = authIDs.substring(0, authIDs.length() - 2);

			// When no package is selected, nothing is granted and the method only traces.
			String query = "GRANT EXECUTE ON PACKAGE " + packNames + " TO " + authIDs;

			if (DAConst.isTraceEnabled())
			{
				DAConst.entryLogTrace(CLASS_NAME, "grantByCompForPreservPri",
						new StringBuilder().append("Begin to ").append(query).toString());
			}
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try
			{
				sqlExecutor.setSQLStatement(query);
				sqlExecutor.executeUpdate();
				if (DAConst.isTraceEnabled())
				{
					DAConst.exitTraceOnly(CLASS_NAME, "grantByCompForPreservPri",
							new StringBuilder().append("Succeeded to ").append(query).toString());
				}
			} catch (OSCSQLException oscSqlEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(oscSqlEx, CLASS_NAME, "grantByCompForPreservPri",
							new StringBuilder().append("Failed to ").append(query).toString());
				}
				throw oscSqlEx;
			} catch (ConnectionFailException conFailEx)
			{
				if (DAConst.isTraceEnabled())
				{
					DAConst.exceptionLogTrace(conFailEx, CLASS_NAME, "grantByCompForPreservPri",
							new StringBuilder().append("Failed to ").append(query).toString());
				}
				throw conFailEx;
			} finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

		if (DAConst.isTraceEnabled())
		{
			DAConst
					.exitTraceOnly(CLASS_NAME, "grantByCompForPreservPri",
							"succeed to grant the EXECUTE ON PACKAGE for preserving the privileges");
		}
	}

	/**
	 * Get all missing packages. Without considering the package group level
	 * @param alias
	 * @return
	 */
	public static ArrayList<Package> getMissingPackages(String alias)
	{

		// Reflects the most recent check calls for this alias, merged over all groups and sorted;
		// an alias never checked gives an empty list.
		ArrayList<Package> missPackList = new ArrayList<Package>();
		LinkedHashMap<String, ArrayList<Package>> missingPackHash = missingPacks.get(alias);
		if (missingPackHash != null)
		{
			for (ArrayList<Package> tempPackList : missingPackHash.values())
			{
				missPackList.addAll(tempPackList);
			}
		}

		sortPackageList(missPackList);
		return missPackList;
	}

	/**
	 * Get all existing packages of the supported version. Without considering the package group level
	 * @param alias
	 * @return
	 */
	public static ArrayList<Package> getExistCorrectVerPkgs(String alias)
	{

		// Same as getMissingPackages, over the catalog hits recorded by check.
		ArrayList<Package> correctPackList = new ArrayList<Package>();
		LinkedHashMap<String, ArrayList<Package>> currentVerPackHash = existCurrentVersionPacks
				.get(alias);
		if (currentVerPackHash != null)
		{
			for (ArrayList<Package> tempPackList : currentVerPackHash.values())
			{
				correctPackList.addAll(tempPackList);
			}
		}

		sortPackageList(correctPackList);
		return correctPackList;
	}

	
	/**
	 * Sort package list by collID and name.
	 * a|b comes before c|d if a<c or a=c and b<d.
	 */
	private static void sortPackageList(ArrayList<Package> packList){
		Collections.sort(packList, new Comparator<Package>() {
			@Override
			public int compare(Package arg0, Package arg1) {
				// With both collection ids present the key is the concatenation collID+name
				// compared as one string, so ("C1","P10") sorts before ("C1","P2"); if either id
				// is null, names alone are compared.
				if(arg0.getCollID()!=null && arg1.getCollID()!=null){
					return (arg0.getCollID()+arg0.getName()).compareTo((arg1.getCollID()+arg1.getName()));
				}
				else{
					return arg0.getName().compareTo(arg1.getName());
				}
			}
		});
	}
	
	
	/**
	 * Get all existing packages with different versions from supported version in OSC DB2 resource environment
	 * @param alias Sub-system alias
	 * @param conn 
	 * @return
	 */
	public static ArrayList<Package> getExistOtherVerPkgs(String alias, Connection conn)
	{
		
		//Refresh the hash map
		LinkedHashMap<String, ArrayList<Package>> existOtherPackHash = existOtherVersionPacks.get(alias);
		// Only this alias's other-version map is emptied before the refresh, so entries from an
		// earlier call do not survive.
		if (existOtherPackHash != null)
		{
			existOtherPackHash.clear();
		}
		
		
		//Refresh data.
		checkOldVerPacksExistStatus(alias, conn);
		
		
		ArrayList<Package> otherPackList = new ArrayList<Package>();
		// Fetched again because the refresh may have created the map.
		LinkedHashMap<String, ArrayList<Package>> otherVerPackHash = existOtherVersionPacks.get(alias);
		if (otherVerPackHash != null)
		{
			for (ArrayList<Package> tempPackList : otherVerPackHash.values())
			{
				otherPackList.addAll(tempPackList);
			}
		}

		sortPackageList(otherPackList);
		return otherPackList;
	}
	
	private static void addPackIntoMissingPacks(String alias, String group, Package pack)
	{

		// Creates the alias map and the group list on first use; a package already listed with the
		// same name, version and collection is not added again.
		LinkedHashMap<String, ArrayList<Package>> missingPackHash = missingPacks.get(alias);
		if (missingPackHash == null)
		{
			missingPackHash = new LinkedHashMap<String, ArrayList<Package>>();
			missingPacks.put(alias, missingPackHash);
		}

		ArrayList<Package> missingPackList = missingPackHash.get(group);
		if (missingPackList == null)
		{
			missingPackList = new ArrayList<Package>();
			missingPackHash.put(group, missingPackList);
		}

		addPackToListAvoidDuplicate(pack, missingPackList);

	}

	private static void addPackIntoExistCurVerPacks(String alias, String group, Package pack)
	{

		LinkedHashMap<String, ArrayList<Package>> existCurVerPackHash = existCurrentVersionPacks
				.get(alias);
		if (existCurVerPackHash == null)
		{
			existCurVerPackHash = new LinkedHashMap<String, ArrayList<Package>>();
			existCurrentVersionPacks.put(alias, existCurVerPackHash);
		}

		ArrayList<Package> existCurVerPackList = existCurVerPackHash.get(group);
		if (existCurVerPackList == null)
		{
			existCurVerPackList = new ArrayList<Package>();
			existCurVerPackHash.put(group, existCurVerPackList);
		}

		addPackToListAvoidDuplicate(pack, existCurVerPackList);

	}
	
	/**
	 * Only add packages which has version different from supported version.  
	 * 
	 * @param alias
	 * @param group
	 * @param pack
	 */
	private static void addPackIntoExistOtherVerPacks(String alias, String group, Package pack)
	{
		// Ensures the alias and group entries exist even when the package is then skipped.
		LinkedHashMap<String, ArrayList<Package>> existOtherVerPackHash = existOtherVersionPacks
				.get(alias);
		if (existOtherVerPackHash == null)
		{
			existOtherVerPackHash = new LinkedHashMap<String, ArrayList<Package>>();
			existOtherVersionPacks.put(alias, existOtherVerPackHash);
		}

		ArrayList<Package> existOtherVerPackList = existOtherVerPackHash.get(group);
		if (existOtherVerPackList == null)
		{
			existOtherVerPackList = new ArrayList<Package>();
			existOtherVerPackHash.put(group, existOtherVerPackList);
		}

		//If the pkg is in current versions, it is not added.
		boolean isCorrectVer = false;
		// A catalog row whose collection, name and version match a package that check recorded as
		// present for the same alias and group is skipped; everything else is kept as an
		// other-version package.
		LinkedHashMap<String, ArrayList<Package>> existCurVerPackHash = existCurrentVersionPacks
				.get(alias);
		if (existCurVerPackHash != null)
		{
			ArrayList<Package> existCurVerPackList = existCurVerPackHash.get(group);
			if (existCurVerPackList != null)
			{
				for (Package existPKG : existCurVerPackList)
				{
					if (existPKG.getCollID().equals(pack.getCollID())
							&& existPKG.getName().equals(pack.getName())
							&& existPKG.getVersion().equals(pack.getVersion()))
					{
						isCorrectVer = true;
						break;
					}
				}
			}
		}

		if (isCorrectVer == false)
		{
			//Add existed old version package into the map
			addPackToListAvoidDuplicate(pack, existOtherVerPackList);
		}

	}

	private static void addPackToListAvoidDuplicate(Package newPack, ArrayList<Package> toPackList)
	{
		boolean isExist = false;
		for (Package pack : toPackList)
		{
			// A package with a null collection id never counts as a duplicate, so it is always
			// appended.
			if (pack.name.equals(newPack.name) && pack.version.equals(newPack.version) &&
					(pack.collid != null && newPack.collid != null && pack.collid.equals(newPack.collid)))
			{
				
				isExist = true;
				break;
			}
		}

		if (isExist == false)
		{
			toPackList.add(newPack);
		}

	}
	
	private static void cleanLastCheckResult(String alias, String group, Connection conn){
		// Only an exact, case-sensitive "BASIC" clears, and it clears the result maps of every
		// alias, not just this one, plus the table status cache for the connection.
		if(group.equals(BASIC)){
			existCurrentVersionPacks.clear();
			missingPacks.clear();
			existOtherVersionPacks.clear();
			TableStatusManager.cleanCachedTableStatus(conn);
		}
	}
	
	/**
	 * Check the existing versions of all packages, one collection id at a time.
	 * @param alias
	 * @param conn
	 */
	private static void checkOldVerPacksExistStatus(String alias, Connection conn)
	{
		//Find all packages in order to check. 
		String tempCollID = allGroupCompPacks.values().iterator().next().values().iterator().next().get(0).getCollID();
		ArrayList<Package> packages = new ArrayList<Package>();
		for(LinkedHashMap<String, ArrayList<Package>> groupPkgs : allGroupCompPacks.values()){
			for(ArrayList<Package> compPkgs : groupPkgs.values()){
				for(Package pkg : compPkgs){
					if(pkg.getCollID().equals(tempCollID)){
						packages.add(pkg);
					}
					else{
						// The batch is queried before it is cleared; the callee finishes with the
						// list before returning.
						checkPackagesExistenceStatusOnce(packages, conn, alias);
						
						packages.clear();
						tempCollID = pkg.getCollID();
						packages.add(pkg);
					}
				}
			}
		}
		
		// The last run has no following change of collection id, so it is flushed here.
		if(packages.size()>0){
			checkPackagesExistenceStatusOnce(packages, conn, alias);
		}
	}

	
	/**
	 * Query the existing versions of the given packages, 30 names per query.
	 * @param pkgs the List of packages
	 * @param conn the connection
	 * @param alias the alias 
	 */
	private static void checkPackagesExistenceStatusOnce(ArrayList<Package> pkgs, Connection conn, String alias)
	{
		String methodName = "checkPackagesExistenceStatusOnce()";
		
		try
		{
			// Names go to the query in fixed blocks of 30; the round count is size/30 rounded up,
			// so 65 packages give 2 plus 1 for the remainder of 5, that is 3 rounds.
			String[] pkgNames = new String[30];
			int round = pkgs.size()/30;
			if(pkgs.size()%30 >0){
				round++;
			}
			
			for(int i=0; i<round; i++){
						
				//Re-Pack all names to pkgNames
				for(int temp=0; temp<30; temp++){
					// Round i covers positions 30i to 30i+29; in the third round of 65 packages,
					// slots 0 to 4 hold positions 60 to 64 and the other 25 slots are empty
					// strings.
					int pkgPos = i*30+temp;
					if(pkgPos<pkgs.size()){
						pkgNames[temp] = pkgs.get(pkgPos).getName();
					}
					else{
						pkgNames[temp] = "";
					}
				}
				// The whole batch shares one collection id, so the first package's id is used for
				// every round.
				String collid = pkgs.get(0).getCollID();
				
				StaticSQLExecutor sqlExecutor = null;
				ParaType[] pType =
				{ ParaType.VARCHAR, ParaType.VARCHAR };
				Object[] hostVars =
				{ collid, pkgNames };
				sqlExecutor = createStaticExecutor(conn);
				try
				{
					// Statement 8 with the collection and the 30 names; rows give NAME and VERSION
					// of packages found in the catalog.
					ResultSet rs = sqlExecutor.executeQuery(8, pType,
							hostVars);
				
					String name = null;
					String groupName = null;
					while(rs.next()){
						name = rs.getString("NAME");
						// The group is taken from the first batch package with that collection and
						// name; a name not in the batch gives a null group.
						groupName = getPackageGroupName(pkgs, collid, name);
					
						//Any packages from DB can be added into this map.
						//Then filter the packages which have version different with supported versions.
						Package existPkg = new Package(groupName, collid, name, rs.getString("VERSION"), null, null, null);
						// Each row is built without ser, DB versions or bind options and is then
						// filtered against the current-version map.
						addPackIntoExistOtherVerPacks(alias, groupName, existPkg);
					}
					rs.close();
				}
				finally
				{
					// Each round releases its executor before the next one is created.
					SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
				}
			}
		}
		catch (OSCSQLException e)
		{
			// A failure in any round is traced and ends the method; results of earlier rounds stay
			// in the map.
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						"exception happen");
			}
		}
		catch (ConnectionFailException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						"exception happen");
			}
		}
		catch (StaticSQLExecutorException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						"exception happen");
			}
		}
		catch (SQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						"exception happen");
			}
		}
	}
	
	/**
	 * Returns the group of the first package matching collection and name, or null when none
	 * matches.
	 */
	private static String getPackageGroupName(ArrayList<Package> pkgs, String collid, String pkgName){
		String ret = null;
		for(Package pkg : pkgs){
			if(pkg.getCollID().equals(collid) && pkg.getName().equals(pkgName)){
				ret = pkg.getGroupName();
				break;
			}
		}
		return ret;
	}

	public static HashMap<String, ArrayList<String>> getSPExistStatus(String alias, Connection conn, boolean isOQWT)
	{
		String methodName = "getSPExistStatus";
		// The returned map always has the keys MISSING and EXISTING, each a sorted list of
		// "SYSPROC.NAME" strings.
		HashMap<String, ArrayList<String>> status = new HashMap<String, ArrayList<String>>();
		ArrayList<String> missingList = new  ArrayList<String>();
		ArrayList<String> existinglist = new ArrayList<String>();
		status.put("MISSING",missingList);
		status.put("EXISTING",existinglist);
		
		String schema = "SYSPROC";
		String name = "OPT_EXECUTE_TASK";
		boolean isExist = false; 
		try
		{
		
			schema = "SYSPROC";
			if(isOQWT)
			{
				name = "OPT_EXECUTE_TASK";
				// Every check uses cache false, so each procedure is looked up in the catalog and
				// the status cache is updated with the answer.
				isExist = PackageManager.checkSP(alias, conn, schema, name, false); 
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
			if(isOQWT)
			{
				name = "OPT_RUNSQL";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
			
			// Integer DB version: 9 adds DSNAEXP and 10 or higher adds ADMIN_INFO_SQL, while the
			// isOQWT flag and the V10/V11 NFM, V9 CM and V10 CM8 tests gate the other optional
			// procedures.
			int dbVersion = ConnectionFactory.getDBVersion(conn);
			if(isOQWT&&(ConnectionFactory.isV11NFMAbove(conn)))
			{
				name = "OPT_STAT_ADVICE";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
    		if (dbVersion == 9)
    		{
    			name = "DSNAEXP";
    			isExist = PackageManager.checkSP(alias, conn, schema, name, false);
    			addSPToList(missingList, existinglist, schema, name, isExist);
    		}
			
			name = "DSNAHVPM";
			isExist = PackageManager.checkSP(alias, conn, schema, name, false);
			addSPToList(missingList, existinglist, schema, name, isExist);
			
			name = "DSNWZP";
			isExist = PackageManager.checkSP(alias, conn, schema, name, false);
			addSPToList(missingList, existinglist, schema, name, isExist);
			
			name = "ADMIN_COMMAND_DB2";
			isExist = PackageManager.checkSP(alias, conn, schema, name, false);
			addSPToList(missingList, existinglist, schema, name, isExist);
			
			name = "DSNUTILU";
    		isExist = PackageManager.checkSP(alias, conn, schema, name, false);
    		addSPToList(missingList, existinglist, schema, name, isExist);
			
    		if(dbVersion >= 10)
    		{
    			name = "ADMIN_INFO_SQL";
        		isExist = PackageManager.checkSP(alias, conn, schema, name, false);
        		addSPToList(missingList, existinglist, schema, name, isExist);
    		}
			
			if(isOQWT&&(ConnectionFactory.isV10NFMAbove(conn)))
			{
				name = "SET_PLAN_HINT";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
			
			name = "ADMIN_COMMAND_DSN";
			isExist = PackageManager.checkSP(alias, conn, schema, name, false);
			addSPToList(missingList, existinglist, schema, name, isExist);
			
			if(isOQWT)
			{
				name = "ADMIN_TASK_ADD";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
			if(isOQWT)
			{
				name = "ADMIN_TASK_REMOVE";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);	
			}
			if(isOQWT && (!ConnectionFactory.isV9CM(conn)) && (!ConnectionFactory.isV10CM8(conn)))
			{
				name = "ACCEL_ADD_TABLES";
				isExist = PackageManager.checkSP(alias, conn, schema, name, false);
				addSPToList(missingList, existinglist, schema, name, isExist);
			}
		}
		
		catch (ConnectionFailException e)
		{
			// A failure stops the remaining checks; procedures checked so far keep their place in
			// the lists, which are still sorted and returned.
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						new StringBuilder().append(
						"exception happen, schema:").append(schema).append(" name:").append(name).toString());
			}
		}
		catch (StaticSQLExecutorException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						new StringBuilder().append(
						"exception happen, schema:").append(schema).append(" name:").append(name).toString());
			}
		}
		catch (OSCSQLException e)
		{
			if (DAConst.isTraceEnabled())
			{
				DAConst.exceptionTraceOnly(e, CLASS_NAME, methodName,
						new StringBuilder().append(
						"exception happen, schema:").append(schema).append(" name:").append(name).toString());
			}
		}
		
		// Sorted by the full "schema.name" string.
		Collections.sort(missingList);
		Collections.sort(existinglist);
		
		return status;
	}

	/**
	 * Adds "schema.name" to the existing list when isExist is true, otherwise to the missing list.
	 */
	private static void addSPToList(ArrayList<String> missingList, ArrayList<String> existinglist, String schema,
			String name, boolean isExist)
	{
		if(isExist)
		{
			existinglist.add(new StringBuilder().append(schema).append(".").append(name).toString());
		}
		else
			missingList.add(new StringBuilder().append(schema).append(".").append(name).toString());
	}
	
	/**
	 * Picks the executor class by DB level: the V11 implementation when isV11NFMAbove holds,
	 * otherwise the base one. Each caller in this class releases the result through
	 * SQLExecutorFactory.releaseSQLExecutor in a finally block.
	 */
	public static StaticSQLExecutor createStaticExecutor(Connection conn)
	throws StaticSQLExecutorException, OSCSQLException
	{
		StaticSQLExecutor sqlExecutor = null;
		sqlExecutor = ConnectionFactory.isV11NFMAbove(conn) 
				? SQLExecutorFactory.newStaticSQLExecutor(conn, PackageManagerStaticSQLExecutorImplV11.class
						.getName())
				: SQLExecutorFactory.newStaticSQLExecutor(conn, PackageManagerStaticSQLExecutorImpl.class
						.getName());
		return sqlExecutor;
	}

}
