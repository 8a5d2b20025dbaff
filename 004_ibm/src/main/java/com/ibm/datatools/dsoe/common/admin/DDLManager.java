package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The class for loading the OSC DDL information from OSC XML files into memory
 * 
 */

public class DDLManager
{

	/**
	 * The table type constants
	 */
	public static final String className = DDLManager.class.getName();
	public static final String QT_WCC = "QT_WCC";
	public static final String QT_WCC_SEQUENCE = "QT_WCC_SEQUENCE";
	public static final String QT_WCC_BATCH_ID_SEQUENCE = "QT_WCC_TUNING_BATCH_ID";
	public static final String QT_WSA = "QT_WSA";
	public static final String QT_WIA = "QT_WIA";
	public static final String QT_WSVA = "QT_WSVA";
	public static final String QT_WAPC = "QT_WAPC";
	public static final String QT_VPH = "VPH";
	public static final String EXPLAIN = "EXPLAIN";
	public static final String ADVISE = "ADVISE";
	public static final String EXPLAIN_N_ADVISE = "EXPLAIN AND ADVISE";
	public static final String FUNCTION = "FUNCTION";
	public static final String EXPLAINSP = "EXPLAINSP";

	public ArrayList<String> loadedSet = new ArrayList<String>();

	/**
	 * The list of the tables loaded into memory
	 */
	private LinkedHashMap<String, ArrayList<VersionedTable>> tableList = new LinkedHashMap<String, ArrayList<VersionedTable>>();

	/**
	 * Indicate which type of tables loaded into memory
	 */
	private TableType type;

	/**
	 * The constants of XML element tags
	 */
	private static final String ELEM_DDL = "ddl";
	private static final String ELEM_TABLE = "table";
	private static final String ELEM_VERSION = "version";
	private static final String ELEM_COL = "column";
	private static final String ELEM_IDX = "index";
	private static final String ELEM_KEY = "key";
	private static final String ELEM_AUXTB = "auxtable";
	private static final String ELEM_PKEY = "pkey";
	private static final String ELEM_FKEY = "fkey";
	private static final String ELEM_REFTAB = "reftable";
	private static final String ELEM_VIEWDDL = "viewDDL";

	/**
	 * The constants of XML element attributes
	 */
	private static final String ATTR_TABLE_NAME = "name";
	private static final String ATTR_TABLE_ISVIEW = "isView";
	private static final String ATTR_TABLE_ID = "id";
	private static final String ATTR_TABLE_DBVERSIONS = "dbversions";
	private static final String ATTR_TABLE_LATEST = "latest";
	private static final String ATTR_TABLE_COLCOUNT = "colcount";
	private static final String ATTR_COL_ID = "id";
	private static final String ATTR_COL_NAME = "name";
	private static final String ATTR_COL_TYPE = "type";
	private static final String ATTR_COL_LENGTH = "length";
	private static final String ATTR_COL_PRECISION = "precision";
	private static final String ATTR_COL_SCALE = "scale";
	private static final String ATTR_COL_NULLABLE = "nullable";
	private static final String ATTR_COL_DEFAULT = "default";
	private static final String ATTR_COL_BITDATA = "bitdata";
	private static final String ATTR_COL_VALUE = "value";
	private static final String ATTR_COL_IDENTITY = "identity";
	private static final String ATTR_COL_CHECK = "check";
	private static final String ATTR_COL_ADDITIONAL_CLAUSE = "additionalClause";

	private static final String ATTR_FKEY_ID = "id";
	private static final String ATTR_FKEY_ONDELETE = "ondelete";
	private static final String ATTR_REFTAB_NAME = "name";

	private static final String ATTR_IDX_ID = "id";
	private static final String ATTR_IDX_UNIQUE = "unique";
	private static final String ATTR_IDX_NAME = "name";
	private static final String ATTR_IDX_NAME_V8CM = "name_v8cm";
	private static final String ATTR_IDX_QUALIFIER = "qualifier";
	private static final String ATTR_IDX_DBVERSIONS = "dbversions";
	private static final String ATTR_IDX_TYPE = "type";
	private static final String ATTR_IDX_ORDER = "order";
	private static final String ATTR_IDX_CLUSTER = "cluster";

	private static final String ATTR_KEY_ID = "id";
	private static final String ATTR_KEY_NAME = "name";
	private static final String ATTR_KEY_DESC = "desc";

	private static final String ATTR_AUXTB_NAME = "name";
	private static final String ATTR_AUXTB_COL = "column";
	private static final String ATTR_AUXTB_IDX = "index";

	/**
	 * This method retrieves the second latest version of the table with the
	 * given name out from memory.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param name
	 * @return
	 */
	public VersionedTable getSecondLatestVersionedTable(int dbVersion, int dbMode, String name)
	{

		// The first qualifying version found from the end sets the flag, and the second one is
		// returned. Fewer than two qualifying versions give null.
		boolean isSecondLatest = false;

		VersionedTable table = null;
		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> versionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(name);
		// Retrieve the latest version of the table which is supported by the
		// specified database level
		for (int i = versionedTables.size() - 1; i >= 0; i--)
		{
			table = (VersionedTable) versionedTables.get(i);
			if (table.isLatest() && table.isSupportedVersion(dbVersion, dbMode))
			{

				if (isSecondLatest)
					return table;
				else
					isSecondLatest = !isSecondLatest;
			}
		}
		return null;
	}

	/**
	 * This method retrieves the latest version of the table with the given name
	 * out from memory.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param name
	 * @return
	 */
	public VersionedTable getLatestVersionedTable(int dbVersion, int dbMode, String name)
	{
		// The name must be a loaded table; an unknown name makes the lookup return null and size()
		// throw. Scanning from the end returns the qualifying version that appears last in the
		// file.
		VersionedTable table = null;
		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> versionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(name);
		// Retrieve the latest version of the table which is supported by the
		// specified database level
		for (int i = versionedTables.size() - 1; i >= 0; i--)
		{
			table = (VersionedTable) versionedTables.get(i);
			if (table.isLatest() && table.isSupportedVersion(dbVersion, dbMode))
				return table;
		}
		return null;
	}

	/**
	 * This method retrieves the latest version of the LUW table with the given
	 * name out from memory.
	 * 
	 * @param dbVersion
	 * @param name
	 * @return
	 */
	public VersionedTable getLatestVersionedTableLUW(String dbVersion, String name)
	{
		// Unlike the int variant, this scans from the front, so the first qualifying version in
		// file order is returned.
		VersionedTable table = null;
		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> versionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(name);
		// Retrieve the latest version of the table which is supported by the
		// specified database level
		for (int i = 0; i < versionedTables.size(); i++)
		{
			table = (VersionedTable) versionedTables.get(i);
			if (table.isLatest() && table.isSupportedVersionLUW(dbVersion))
				return table;
		}
		return null;
	}

	/**
	 * This method retrieves the latest version of all of the tables out from
	 * memory.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @return
	 */
	public LinkedHashMap<String, VersionedTable> getLatestVersionedTables(int dbVersion, int dbMode)
	{
		LinkedHashMap<String, VersionedTable> ret = new LinkedHashMap<String, VersionedTable>();

		VersionedTable table = null;
		// Retrieve all of the encapsulated tables list
		Iterator<String> names = tableList.keySet().iterator();
		String name;
		ArrayList<VersionedTable> versionedTables;

		// traverse all
		while (names.hasNext())
		{
			name = (String) names.next();
			// Retrieve all of the versions of the specified table
			versionedTables = (ArrayList<VersionedTable>) tableList.get(name);
			// Retrieve the latest version of the table which is supported by
			// the specified database level
			for (int i = versionedTables.size() - 1; i >= 0; i--)
			{
				table = (VersionedTable) versionedTables.get(i);
				if (table.isLatest() && table.isSupportedVersion(dbVersion, dbMode))
				{
					// For dbVersion 8 with dbMode below 5, DSN_VIRTUAL_INDEXES is returned under
					// the key DSN_VIRTUAL_INDEX. Only the first qualifying version found from the
					// end is kept.
					if (dbVersion == 8 && dbMode < 5
							&& name.equalsIgnoreCase("DSN_VIRTUAL_INDEXES"))
					{
						ret.put("DSN_VIRTUAL_INDEX", table);
						break;
					}
					ret.put(name, table);
					break;
				}
			}
		}
		return ret;
	}

	public LinkedHashMap<String, VersionedTable> getLatestVersionedTablesLUW(String dbVersion,
			String tableType)
	{
		LinkedHashMap<String, VersionedTable> ret = new LinkedHashMap<String, VersionedTable>();

		VersionedTable table = null;
		// Retrieve all of the encapsulated tables list
		Iterator<String> names = tableList.keySet().iterator();
		String name;
		ArrayList<VersionedTable> versionedTables;

		// traverse all
		while (names.hasNext())
		{
			name = (String) names.next();

			// Among latest and supported versions, the one with the highest id wins regardless of
			// list position. Since max starts at 0, a version with id 0 or below is never chosen,
			// and a table with only such versions is left out.
			int max = 0;
			VersionedTable maxTable = null;
			// A table is skipped unless its name starts with tableType, with some extra matches.
			// EXPLAIN also takes names starting with OBJECT. EXPLAIN AND ADVISE takes names
			// starting with EXPLAIN, ADVISE or OBJECT. VPH also takes OPT_PROFILE.
			if (name.indexOf(tableType) != 0
					&& !(tableType.equalsIgnoreCase(EXPLAIN) && name.indexOf("OBJECT") == 0)
					&& !(tableType.equalsIgnoreCase(EXPLAIN_N_ADVISE)
							&& (name.indexOf(EXPLAIN) == 0 || name.indexOf(ADVISE) == 0 || name
									.indexOf("OBJECT") == 0))
					&& !(tableType.equalsIgnoreCase(QT_VPH) && name
							.equalsIgnoreCase("OPT_PROFILE")))
				continue;

			// Retrieve all of the versions of the specified table
			versionedTables = (ArrayList<VersionedTable>) tableList.get(name);
			// Retrieve the latest version of the table which is supported by
			// the specified database level
			for (int i = 0; i < versionedTables.size(); i++)
			{
				table = (VersionedTable) versionedTables.get(i);
				if (table.isLatest() && table.isSupportedVersionLUW(dbVersion)
						&& table.getID() > max)
				{
					max = table.getID();
					maxTable = table;
				}
			}
			if (maxTable != null)
				ret.put(name, maxTable);
		}
		return ret;
	}

	/**
	 * Retrieves, for every table, the latest version supported by the given
	 * database version.
	 * 
	 * @param dbVersion
	 * @return the latest supported version of each table
	 */
	public LinkedHashMap<String, VersionedTable> getLatestVersionedTables(String dbVersion)
	{
		LinkedHashMap<String, VersionedTable> ret = new LinkedHashMap<String, VersionedTable>();

		VersionedTable table = null;
		// Retrieve all of the encapsulated tables list
		Iterator<String> names = tableList.keySet().iterator();
		String name;
		ArrayList<VersionedTable> versionedTables;

		// traverse all
		while (names.hasNext())
		{
			name = (String) names.next();
			// Retrieve all of the versions of the specified table
			versionedTables = (ArrayList<VersionedTable>) tableList.get(name);

			// Every qualifying version overwrites the previous entry, so the last one in list
			// order is kept.
			for (int i = 0; i < versionedTables.size(); i++)
			{
				table = (VersionedTable) versionedTables.get(i);
				if (table.isLatest() && table.isSupportedVersionLUW(dbVersion))
				{
					{
						ret.put(name, table);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * This method retrieves all of the old versions of the table with the given
	 * name out from memory.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param tabName
	 * @return
	 */
	public ArrayList<VersionedTable> getOldVersionedTables(int dbVersion, int dbMode, String tabName)
	{
		// The name must be loaded and must have a supported latest version. Otherwise the lookup
		// or getID throws NullPointerException.
		ArrayList<VersionedTable> ret = new ArrayList<VersionedTable>();

		// Retrieve the latest version table
		VersionedTable latestVerTable = getLatestVersionedTable(dbVersion, dbMode, tabName);

		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> allVersionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(tabName);

		// Retrieve all of the old versions of the table
		int latestVerID = latestVerTable.getID();
		// This takes the first latestVerID - 1 entries by position, so it relies on version ids
		// starting at 1 and following list order. For example, with latest id 3, the entries at
		// indices 0 and 1 are returned.
		for (int i = 0; i < latestVerID - 1; i++)
		{
			ret.add((VersionedTable) allVersionedTables.get(i));
		}
		return ret;
	}

	/**
	 * This method retrieves all of the versions of the table with the given
	 * name that have a larger version Id than the latest version supported by
	 * the specified database level.
	 * 
	 * @param dbVersion
	 * @param dbMode
	 * @param tabName
	 * @return
	 */
	public ArrayList<VersionedTable> getLaterVersionedTables(int dbVersion, int dbMode,
			String tabName)
	{
		// The name must be loaded and must have a supported latest version. Otherwise the lookup
		// or getID throws NullPointerException.
		ArrayList<VersionedTable> ret = new ArrayList<VersionedTable>();

		// Retrieve the latest version table
		VersionedTable latestVerTable = getLatestVersionedTable(dbVersion, dbMode, tabName);

		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> allVersionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(tabName);

		// Retrieve all of the later versions of the table
		int latestID = latestVerTable.getID();
		int count = allVersionedTables.size();
		// This walks back from the end and stops at the first id not above the latest supported
		// one. Results therefore come newest first, and ids must rise along the list. For example,
		// ids 1 to 5 with latest 3 give [5, 4].
		for (int i = count - 1; i >= 0; i--)
		{
			if (((VersionedTable) allVersionedTables.get(i)).getID() > latestID)
				ret.add((VersionedTable) allVersionedTables.get(i));
			else
				break;
		}
		return ret;
	}

	/**
	 * This method retrieves all of the old versions of the table with the given
	 * name out from memory.
	 * 
	 * @param dbVersion
	 * @param tabName
	 * @return
	 */
	public ArrayList<VersionedTable> getOldVersionedTablesLUW(String dbVersion, String tabName)
	{
		// The name must be loaded and must have a supported latest version. Otherwise the lookup
		// or getID throws NullPointerException.
		ArrayList<VersionedTable> ret = new ArrayList<VersionedTable>();

		// Retrieve the latest version table
		VersionedTable latestVerTable = getLatestVersionedTableLUW(dbVersion, tabName);

		// Retrieve all of the versions of the table
		ArrayList<VersionedTable> allVersionedTables = (ArrayList<VersionedTable>) this.tableList
				.get(tabName);

		// Retrieve all of the old versions of the table
		int latestVerID = latestVerTable.getID();
		// This compares ids rather than positions, so list order does not affect which versions
		// are returned.
		for (int i = 0; i < allVersionedTables.size(); i++)
		{
			if (((VersionedTable) allVersionedTables.get(i)).getID() < latestVerID)
				ret.add((VersionedTable) allVersionedTables.get(i));
		}
		return ret;
	}

	/**
	 * This method loads OSC DDL into the memory according to the specified
	 * table type
	 * 
	 * @param type - table type
	 * @throws XMLParserFailException
	 */
	void loadDDL(TableType type) throws XMLParserFailException
	{
		final String methodName = "loadDDL(TableType type)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(this.className, methodName,
					"Began to load the ddl for " + type.toString() + " tables");

		// This must be set before traverse runs, because every ColumnVO built during the walk is
		// given this.type.
		this.type = type;
		// Find the source XML file
		String fileName = type.toString();
		// The file is named by type.toString() and is read from AdminConst.DDL_PATH through a
		// file: URI.
		String uri = "file:" + File.separator + AdminConst.DDL_PATH + fileName;

		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

			// External general and parameter entities are turned off, so the parser does not pull
			// in content referenced from outside the DDL file.
			factory.setValidating(false);
			// Do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();

			Document document = builder.parse(uri);

			traverse(document, null);
		}
		catch (Exception e)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, this.className, methodName,
						"Failed to load DDL XML : " + uri);

			// Any failure, including a missing required attribute met during traverse, surfaces as
			// XMLParserFailException carrying the URI.
			throw new XMLParserFailException(e, new OSCMessage("01010503", uri.toString()));
		}

		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(this.className, methodName,
					"Succeeded to load the ddl for " + type.toString() + " tables");
	}

	/**
	 * This method is the auxiliary method for loadDDL(TableType type) for
	 * traversing the XML source tree
	 * 
	 * @param node - a node in the source tree that is being consumed
	 */
	private void traverse(Node node, Object parent)
	{
		if (node == null)
			return;

		// Only element and document nodes are handled. Text, comments and other node types are
		// ignored.
		int type = node.getNodeType();

		NamedNodeMap attrs;

		switch (type)
		{
		// handle a XML element tag
			case Node.ELEMENT_NODE :
				String nodeName = node.getNodeName();
				attrs = node.getAttributes();
				// The ddl and table elements create nothing and leave parent unchanged. The table
				// name is read later, from the version element's parent node.
				if (nodeName.equals(ELEM_DDL))
					;
				else if (nodeName.equals(ELEM_TABLE))
					;
				// parse a table element
				else if (nodeName.equals(ELEM_VERSION))
				{
					// Extract important data
					String tabName = node.getParentNode().getAttributes()
							.getNamedItem(ATTR_TABLE_NAME).getNodeValue();

					boolean isView = false;
					try
					{
						// A missing isView attribute makes getNamedItem return null. The
						// NullPointerException is caught, so the table counts as not a view.
						isView = node.getParentNode().getAttributes().getNamedItem(ATTR_TABLE_ISVIEW)
								.getNodeValue().equals("Y");
					}
					catch (NullPointerException e)
					{
						isView = false;
					}

					// If id, dbversions, latest or colcount is absent, the call throws
					// NullPointerException. A non-numeric id or colcount throws
					// NumberFormatException. loadDDL wraps either one in XMLParserFailException.
					int id = Integer.valueOf(attrs.getNamedItem(ATTR_TABLE_ID).getNodeValue())
							.intValue();

					String dbVersions = attrs.getNamedItem(ATTR_TABLE_DBVERSIONS).getNodeValue();

					boolean latest = attrs.getNamedItem(ATTR_TABLE_LATEST).getNodeValue().equals(
							"Y");

					int colCount = Integer.valueOf(
							attrs.getNamedItem(ATTR_TABLE_COLCOUNT).getNodeValue()).intValue();

					// Initialize the version
					VersionedTable version = new VersionedTable(tabName, id, dbVersions, latest, colCount, isView);

					// From here on, column, index, pkey, fkey, auxtable and viewDDL children of
					// this version element attach to this VersionedTable.
					parent = version;
					// Create a list of versions of the current table
					ArrayList<VersionedTable> tables;
					// Versions are appended in document order, and the lookup methods below depend
					// on that order. tableList is never cleared, so a second load adds to the
					// existing lists.
					if (this.tableList.containsKey(tabName))
						tables = (ArrayList<VersionedTable>) this.tableList.get(tabName);
					else
					{
						tables = new ArrayList<VersionedTable>();
						this.tableList.put(tabName, tables);
					}

					// Insert the current version into the version list
					tables.add(version);
				}// parse a column element
				else if (nodeName.equals(ELEM_COL))
				{
					// Extract important data
					String colID = attrs.getNamedItem(ATTR_COL_ID).getNodeValue();
					String colName = attrs.getNamedItem(ATTR_COL_NAME).getNodeValue();
					String colType = attrs.getNamedItem(ATTR_COL_TYPE).getNodeValue();
					String colLength = attrs.getNamedItem(ATTR_COL_LENGTH).getNodeValue();
					String colNullable = attrs.getNamedItem(ATTR_COL_NULLABLE).getNodeValue();
					String colDefault = attrs.getNamedItem(ATTR_COL_DEFAULT).getNodeValue();

					String colPrecision = null;
					String colScale = null;
					// Precision and scale are read only for DECIMAL columns. For every other type
					// they stay null, even when the attributes are present.
					if (colType.equalsIgnoreCase("DECIMAL"))
					{
						if (attrs.getNamedItem(ATTR_COL_PRECISION) != null)
							colPrecision = attrs.getNamedItem(ATTR_COL_PRECISION).getNodeValue();

						if (attrs.getNamedItem(ATTR_COL_SCALE) != null)
							colScale = attrs.getNamedItem(ATTR_COL_SCALE).getNodeValue();
					}

					String colValue = null;
					// The default value is taken only when default is Y, in any case, and a value
					// attribute exists.
					if (colDefault.equalsIgnoreCase("Y")
							&& attrs.getNamedItem(ATTR_COL_VALUE) != null)
						colValue = attrs.getNamedItem(ATTR_COL_VALUE).getNodeValue();

					String identity = null;
					if (attrs.getNamedItem(ATTR_COL_IDENTITY) != null)
						identity = attrs.getNamedItem(ATTR_COL_IDENTITY).getNodeValue();

					String checkCons = null;
					if (attrs.getNamedItem(ATTR_COL_CHECK) != null)
						checkCons = attrs.getNamedItem(ATTR_COL_CHECK).getNodeValue();

					String colBitdata = null;
					if (attrs.getNamedItem(ATTR_COL_BITDATA) != null)
						colBitdata = attrs.getNamedItem(ATTR_COL_BITDATA).getNodeValue();

					String additionalClause = null;
					if (attrs.getNamedItem(ATTR_COL_ADDITIONAL_CLAUSE) != null)
						additionalClause = attrs.getNamedItem(ATTR_COL_ADDITIONAL_CLAUSE)
								.getNodeValue();
					// Initialize the columns
					ColumnVO column = new ColumnVO(Integer.parseInt(colID), colName, colType, colLength,
							colPrecision, colScale, colNullable, colDefault, colValue, colBitdata,
							identity, checkCons, additionalClause, this.type);
					// A column outside a version element is built but not stored. Its id must be
					// numeric either way.
					if (parent instanceof VersionedTable)
						((VersionedTable) parent).setColumn(Integer.parseInt(colID), column);
					parent = column;
				}// parse an index element
				else if (nodeName.equals(ELEM_IDX))
				{
					String idxID = attrs.getNamedItem(ATTR_IDX_ID).getNodeValue();
					// Optional index attributes fall back to unique N, type -1, order NONE,
					// cluster N, and an empty qualifier and dbversions.
					String unique = "N";
					if (attrs.getNamedItem(ATTR_IDX_UNIQUE) != null)
						unique = attrs.getNamedItem(ATTR_IDX_UNIQUE).getNodeValue();
					String idxName = attrs.getNamedItem(ATTR_IDX_NAME).getNodeValue();
					String idxType = "-1";
					String idxOrder = "NONE";
					String idxCluster = "N";
					String idxQualifier = "";
					String dbVersions = "";
					if (attrs.getNamedItem("type") != null)
					{
						idxType = attrs.getNamedItem(ATTR_IDX_TYPE).getNodeValue();
					}
					if (attrs.getNamedItem(ATTR_IDX_ORDER) != null)
						idxOrder = attrs.getNamedItem(ATTR_IDX_ORDER).getNodeValue();
					if (attrs.getNamedItem(ATTR_IDX_CLUSTER) != null)
						idxCluster = attrs.getNamedItem(ATTR_IDX_CLUSTER).getNodeValue();
					if (attrs.getNamedItem(ATTR_IDX_QUALIFIER) != null)
						idxQualifier = attrs.getNamedItem(ATTR_IDX_QUALIFIER).getNodeValue();
					if (attrs.getNamedItem(ATTR_IDX_DBVERSIONS) != null)
						dbVersions = attrs.getNamedItem(ATTR_IDX_DBVERSIONS).getNodeValue();
					IndexVO index = new IndexVO(idxName, unique, idxType, idxOrder, idxCluster,
							idxQualifier, dbVersions);
					if (attrs.getNamedItem(ATTR_IDX_NAME_V8CM) != null)
						index.setNameForV8CM(attrs.getNamedItem(ATTR_IDX_NAME_V8CM).getNodeValue());

					if (parent instanceof VersionedTable)
						((VersionedTable) parent).setIndex(Integer.parseInt(idxID), index);
					parent = index;
				}// parse a key element of an index
				else if (nodeName.equals(ELEM_KEY))
				{
					String keyID = attrs.getNamedItem(ATTR_KEY_ID).getNodeValue();
					String keyName = attrs.getNamedItem(ATTR_KEY_NAME).getNodeValue();
					String keyDesc = null;
					if (attrs.getNamedItem(ATTR_KEY_DESC) != null)
						keyDesc = attrs.getNamedItem(ATTR_KEY_DESC).getNodeValue();
					IdxKeyVO key = new IdxKeyVO(keyID, keyName, keyDesc);
					// A key joins whichever index, primary key, foreign key or reference table
					// encloses it, and is dropped anywhere else. keyID is parsed as an int only
					// when the key is attached.
					if (parent instanceof IndexVO)
						((IndexVO) parent).setKey(Integer.parseInt(keyID), key);
					else if (parent instanceof PrimaryKeyVO)
						((PrimaryKeyVO) parent).setKey(Integer.parseInt(keyID), key);
					else if (parent instanceof ForeignKeyVO)
						((ForeignKeyVO) parent).setKey(Integer.parseInt(keyID), key);
					else if (parent instanceof ReferenceTableVO)
						((ReferenceTableVO) parent).setKey(Integer.parseInt(keyID), key);
					parent = key;
				}// parse a aux table element of a base table
				else if (nodeName.equals(ELEM_AUXTB))
				{
					String auxName = attrs.getNamedItem(ATTR_AUXTB_NAME).getNodeValue();
					String auxCol = attrs.getNamedItem(ATTR_AUXTB_COL).getNodeValue();
					String auxIdx = attrs.getNamedItem(ATTR_AUXTB_IDX).getNodeValue();

					Object dummyNode = new Object();

					if (parent instanceof VersionedTable)
						((VersionedTable) parent).addAuxTable(new AuxTableVO(auxName, auxCol,
								auxIdx));
					// The placeholder matches none of the instanceof checks, so anything nested
					// inside an auxtable element is parsed but attached to nothing.
					parent = dummyNode;
				}
				else if (nodeName.equals(ELEM_PKEY))
				{
					PrimaryKeyVO pKey = new PrimaryKeyVO();
					if (parent instanceof VersionedTable)
						((VersionedTable) parent).setPrimaryKey(pKey);
					parent = pKey;
				}
				else if (nodeName.equals(ELEM_FKEY))
				{
					int id = Integer.parseInt(attrs.getNamedItem(ATTR_FKEY_ID).getNodeValue());
					// The fkey id is required and must be numeric. ondelete defaults to an empty
					// string.
					String ondelete = "";
					if (attrs.getNamedItem(ATTR_FKEY_ONDELETE) != null)
						ondelete = attrs.getNamedItem(ATTR_FKEY_ONDELETE).getNodeValue();
					ForeignKeyVO fKey = new ForeignKeyVO();
					fKey.setId(id);
					fKey.setOndelete(ondelete);
					if (parent instanceof VersionedTable)
						((VersionedTable) parent).setForeignKey(fKey);
					parent = fKey;
				}
				else if (nodeName.equals(ELEM_REFTAB))
				{
					String name = attrs.getNamedItem(ATTR_REFTAB_NAME).getNodeValue();
					ReferenceTableVO rTable = new ReferenceTableVO();
					rTable.setName(name);
					// A reftable is attached only when it sits inside an fkey element.
					if (parent instanceof ForeignKeyVO)
						((ForeignKeyVO) parent).setRefTable(rTable);
					parent = rTable;
				}
				else if (nodeName.equals(ELEM_VIEWDDL))
				{
					// parent is not reassigned here. The text children walked next match no case
					// in the switch, so they add nothing.
					String viewDDL = node.getTextContent();
					if (parent instanceof VersionedTable)
						((VersionedTable) parent).setViewDDLText(viewDDL);
				}

				// traverse the children nodes
				NodeList children = node.getChildNodes();
				if (children != null)
				{
					int len = children.getLength();
					for (int i = 0; i < len; i++)
					{

						// Each call gets its own copy of parent, so an element that reassigns
						// parent above hands the new object only to its own children. Its siblings
						// still see the object the caller passed in.
						traverse(children.item(i), parent);
					}
				}

				break;
			case Node.DOCUMENT_NODE :
				traverse(((Document) node).getDocumentElement(), parent);
				break;
		}
	}

	public ArrayList<VersionedTable> getAllVerTables(String tbName)
	{
		// This returns the stored list itself, or null for an unknown name. Changes made by the
		// caller affect later lookups.
		return tableList.get(tbName);
	}

	public Set<String> getAllTableNames()
	{
		// The key set is a live view, ordered by when each table was first loaded.
		return tableList.keySet();
	}

	public LinkedHashMap<String, VersionedTable> getSecondLatestVersionedTables(int dbVersion,
			int dbMode)
	{
		LinkedHashMap<String, VersionedTable> ret = new LinkedHashMap<String, VersionedTable>();

		VersionedTable table = null;
		boolean isSecondLatest = false;
		// Retrieve all of the encapsulated tables list
		Iterator<String> names = tableList.keySet().iterator();
		String name;
		ArrayList<VersionedTable> versionedTables;

		// traverse all
		while (names.hasNext())
		{
			name = (String) names.next();
			isSecondLatest = false;
			// Retrieve all of the versions of the specified table
			versionedTables = (ArrayList<VersionedTable>) tableList.get(name);
			// Retrieve the second latest version of the table which is
			// supported by the specified database level
			for (int i = versionedTables.size() - 1; i >= 0; i--)
			{
				table = (VersionedTable) versionedTables.get(i);
				if (table.isLatest() && table.isSupportedVersion(dbVersion, dbMode))
				{
					// The same DSN_VIRTUAL_INDEX key rule applies here as in
					// getLatestVersionedTables.
					if (dbVersion == 8 && dbMode < 5
							&& name.equalsIgnoreCase("DSN_VIRTUAL_INDEXES"))
					{
						if (isSecondLatest)
							ret.put("DSN_VIRTUAL_INDEX", table);
					}
					else if (isSecondLatest)
						ret.put(name, table);
					if (isSecondLatest)
						break;
					isSecondLatest = !isSecondLatest;
				}
			}
		}
		return ret;
	}

}
