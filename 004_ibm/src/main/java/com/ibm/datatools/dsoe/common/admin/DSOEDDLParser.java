package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.XMLParser;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads a DDL XML file and appends its content to caller-supplied lists: one MigrationPath per
 * <path> and one DSOETable per table <version>. The lists are filled in document order and are
 * never cleared, so a second parse() adds duplicates.
 */
public class DSOEDDLParser {

	// XML Element names
	private static final String ELEM_MIGRATION = "migration";
	private static final String ELEM_OETABLES = "oetables";
	private static final String ELEM_TABLE = "table";
	private static final String ELEM_COL = "column";
	private static final String ELEM_CLAUSE = "clause";
	private static final String ELEM_IDX = "index";
	private static final String ELEM_KEY = "key";
	private static final String ELEM_AUXTB = "auxtable";
	private static final String ELEM_PKEY = "pkey";
	private static final String ELEM_FKEY = "fkey";
	private static final String ELEM_REFTAB = "reftable";
	private static final String ELEM_RENAME = "rename";
	private static final String ELEM_PATH = "path";
	private static final String ELEM_VERSION = "version";

	// XML Element Attributes
	private static final String ATTR_DB = "db";
	private static final String ATTR_OE = "oe";
	private static final String ATTR_COLUMNS = "columns";
	private static final String ATTR_FROM_DB = "from_db";
	private static final String ATTR_FROM_OE = "from_oe";
	private static final String ATTR_TO_DB = "to_db";
	private static final String ATTR_TO_OE = "to_oe";
	private static final String ATTR_VOLATILE = "volatile";

	// XML Column Attributes
	private static final String ATTR_COL_ID = "id";
	private static final String ATTR_COL_NAME = "name";
	private static final String ATTR_COL_TYPE = "type";
	private static final String ATTR_COL_LENGTH = "length";
	private static final String ATTR_COL_NULLABLE = "nullable";
	private static final String ATTR_COL_DEFAULT = "default";
	private static final String ATTR_COL_BITDATA = "bitdata";
	private static final String ATTR_COL_VALUE = "value";
	private static final String ATTR_COL_IDENTITY = "identity";
	private static final String ATTR_COL_CHECK = "check";

	// XML Foreign Key Attributes
	private static final String ATTR_FKEY_ID = "id";
	private static final String ATTR_FKEY_ONDELETE = "ondelete";

	// XML Reference Table Attributes
	private static final String ATTR_REFTAB_NAME = "name";

	// XML Index Attributes
	private static final String ATTR_IDX_ID = "id";
	private static final String ATTR_IDX_UNIQUE = "unique";
	private static final String ATTR_IDX_NAME = "name";
	private static final String ATTR_IDX_TYPE = "type";
	private static final String ATTR_IDX_ORDER = "order";
	private static final String ATTR_IDX_CLUSTER = "cluster";

	// XML key Attributes
	private static final String ATTR_KEY_ID = "id";
	private static final String ATTR_KEY_NAME = "name";
	private static final String ATTR_KEY_DESC = "desc";

	// Auxiliary table Attributes
	private static final String ATTR_AUXTB_NAME = "name";
	private static final String ATTR_AUXTB_COL = "column";
	private static final String ATTR_AUXTB_IDX = "index";

	private String mUri;
	private XMLParser parser = new XMLParser();
	private Document doc;

	// Migration paths parsed from the DDL XML file.
	private List<MigrationPath> mPaths;

	// Tables parsed from the DDL XML file
	private List<DSOETable> mTables;


	/**
	 * Initialize parser with DDL XML URI.
	 * 
	 * @param uri
	 *            XML file used for database DDLs using DSOE.
	 * @param migrationPaths
	 *            List used to carry MigrationPath objects parsed from uri.
	 * @param migrationTables
	 *            List used to carry DSOETable objects parsed from uri.
	 * @throws SAXException
	 */
	public DSOEDDLParser(String uri, List<MigrationPath> migrationPaths, List<DSOETable> migrationTables)
			throws SAXException {

		mUri = uri;

		// Both lists parameters can not be null otherwise it causes NPE.
		mPaths = migrationPaths;
		mTables = migrationTables;
	}


	/**
	 * Invoke XML file parsing. Once parsed, migrationPaths and migrationTables
	 * will be filled up with migration paths and tables parsed from the XML
	 * file.
	 * 
	 * @throws Exception
	 *             throws exception when parsing the XML file.
	 */
	public void parse() throws Exception {
		// The constructor accepts null lists, so they are checked here, before any file access.
		if (mPaths == null || mTables == null)
			throw new NullPointerException("Neither migrationPaths nor migrationTables can be null.");

		doc = parser.parse(mUri);

		// Iterate each node and populate the data model lists.
		iterate(doc.getFirstChild());
	}


	/**
	 * Iterate the XML doc tree and save to the migrationPaths and
	 * migrationTables lists.
	 * 
	 * @param node
	 */
	private void iterate(Node node) {
		// Walks the siblings of the start node. Only <migration>, <table> and <oetables> elements
		// are acted on; all other nodes are skipped.
		Node n = node;
		do{
			int type = n.getNodeType();

			switch (type) {
			case Node.ELEMENT_NODE:
				// Collect DSOE migration paths
				if (n.getNodeName().equals(ELEM_MIGRATION)) {
					parseMigrationNode(n);
				}
				// Collect DSOE tables 
				else if (n.getNodeName().equals(ELEM_TABLE)) {
					parseTableNode(n);
				}
				else if (n.getNodeName().equals(ELEM_OETABLES)) {
					// The children of <oetables> are walked in turn, and then the sibling walk
					// continues after <oetables>.
					if (n.getFirstChild() != null)
						iterate(n.getFirstChild());
				}
				break;
			}
		}
		while((n = n.getNextSibling()) != null);
	}


	/**
	 * Parse migration path node and save to migration path list.
	 * 
	 * @param node
	 */
	private void parseMigrationNode(Node node) {
		// Get migration path nodes under <migration> node
		NodeList nodes = node.getChildNodes();
		Node n ;
		int len = nodes.getLength();
		// Only <path> element children count; text and other elements under <migration> are
		// ignored.
		for(int i=0; i<len; i++){
			n = nodes.item(i);
			if(n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(ELEM_PATH)){
				parseMigrationPath(n);
			}
		}

	}


	/**
	 * Parse migration path node.
	 * 
	 * @param node
	 */
	private void parseMigrationPath(Node node) {
		String from_oe = null;
		String from_db = null;
		String to_oe = null;
		String to_db = null;

		// Get attributes from migration path node
		NamedNodeMap attrs = node.getAttributes();
		// Any missing version attribute stays null, and the path is still built and added.
		if (attrs.getNamedItem(ATTR_FROM_OE) != null)
			from_oe = attrs.getNamedItem(ATTR_FROM_OE).getTextContent();
		if (attrs.getNamedItem(ATTR_FROM_DB) != null)
			from_db = attrs.getNamedItem(ATTR_FROM_DB).getTextContent();
		if (attrs.getNamedItem(ATTR_TO_OE) != null)
			to_oe = attrs.getNamedItem(ATTR_TO_OE).getTextContent();
		if (attrs.getNamedItem(ATTR_TO_DB) != null)
			to_db = attrs.getNamedItem(ATTR_TO_DB).getTextContent();

		// Now create the migration path with the OE/db versions
		MigrationPath path = new MigrationPath(from_oe, from_db, to_oe, to_db);

		// Get migration actions (rename tables) nodes under <path> node
		NodeList nodes = node.getChildNodes();

		// Rename actions are read only when all four versions are present; otherwise the path is
		// added with no actions.
		if (from_oe != null && from_db != null && to_oe != null && to_db != null) {
			Node n = null;
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				n = nodes.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE && n.getNodeName().equals(ELEM_RENAME)) {
					// Each <rename> must carry a table attribute. Its text content is the new
					// table name.
					String fromTable = n.getAttributes().getNamedItem("table").getTextContent();
					String toTable = n.getTextContent();

					MigrationAction action = new MigrationAction(-1, fromTable, toTable);
					path.addMigrationAction(action);
				}
			}
		}

		// add to MigrationPath list
		mPaths.add(path);
	}


	/**
	 * Parse DSOE table node and creates OSC_TABLE object.
	 * 
	 * @param node
	 */
	private void parseTableNode(Node node) {

		// Save table name
		String tableName = node.getAttributes().getNamedItem("name").getTextContent();

		// Get DSOE version nodes
		NodeList nodes = node.getChildNodes();
		Node n = null;
		int len = nodes.getLength();
		NamedNodeMap attrs = null;
		// Every <version> child yields its own DSOETable and OSCTable under the same table name.
		// Other child elements are ignored here.
		for (int i = 0; i < len; i++) {
			n = nodes.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				attrs = n.getAttributes();

				if (n.getNodeName().equals(ELEM_VERSION)) {

					// Save db, oe, and columns attribute
					String db_ver = attrs.getNamedItem(ATTR_DB).getNodeValue();
					String oe_ver = attrs.getNamedItem(ATTR_OE).getNodeValue();
					String columns = attrs.getNamedItem(ATTR_COLUMNS).getNodeValue();

					// Create migration table instance
					DSOETable tv = new DSOETable(oe_ver, db_ver, tableName);

					// Create table object and set it into migration table
					tv.setTable(new OSCTable(tableName, columns));

					// Must be added before traversal, because the <version> branch of the
					// traversal takes the last list entry as its table.
					mTables.add(tv);

					// Traverse under version node
					traverseDSOETableNodes(n, null);
				}
			}
		}
	}


	/**
	 * Recursive method to traverse DSOE XML table.
	 * 
	 * @param node
	 * @param parent
	 */
	private void traverseDSOETableNodes(Node node, Object parent) {
		// parent is the model object of the nearest enclosing recognised element. A new object is
		// attached only when parent has the expected type; otherwise it is built and dropped,
		// though it still becomes the parent of its own children.
		if (node == null)
			return;

		short type;
		NamedNodeMap attrs = node.getAttributes();

		// Check node type
		type = node.getNodeType();
		switch (type) {
		case Node.ELEMENT_NODE: {
			String nodeName = node.getNodeName();
			attrs = node.getAttributes();

			// Version Node
			if (nodeName.equals(ELEM_VERSION)) {
				// Relies on parseTableNode having just appended this version's DSOETable.
				OSCTable table = mTables.get(mTables.size() - 1).getTable();
				parent = table;
			}
			else if (nodeName.equals(ELEM_COL)) {
				// id, name, type, length, nullable and default are required here. id must parse as
				// an int, or a NumberFormatException ends the parse.
				String colID = attrs.getNamedItem(ATTR_COL_ID).getNodeValue();
				String colName = attrs.getNamedItem(ATTR_COL_NAME).getNodeValue();
				String colType = attrs.getNamedItem(ATTR_COL_TYPE).getNodeValue();
				String colLength = attrs.getNamedItem(ATTR_COL_LENGTH).getNodeValue();
				String colNullable = attrs.getNamedItem(ATTR_COL_NULLABLE).getNodeValue();
				String colDefault = attrs.getNamedItem(ATTR_COL_DEFAULT).getNodeValue();
				String colValue = null;

				// A value attribute counts only when default is "Y", in any case; otherwise
				// colValue stays null.
				if (colDefault.equalsIgnoreCase("Y") && attrs.getNamedItem(ATTR_COL_VALUE) != null) {
					colValue = attrs.getNamedItem(ATTR_COL_VALUE).getNodeValue();
				}

				String identity = null;
				if (attrs.getNamedItem(ATTR_COL_IDENTITY) != null) {
					identity = attrs.getNamedItem(ATTR_COL_IDENTITY).getNodeValue();
				}

				String checkCons = null;
				if (attrs.getNamedItem(ATTR_COL_CHECK) != null) {
					checkCons = attrs.getNamedItem(ATTR_COL_CHECK).getNodeValue();
				}

				String colBitdata = null;
				if (attrs.getNamedItem(ATTR_COL_BITDATA) != null) {
					colBitdata = attrs.getNamedItem(ATTR_COL_BITDATA).getNodeValue();
				}

				OSCColumn column = new OSCColumn(colName, colType, colLength, colNullable, colDefault, colValue,
						colBitdata, identity, checkCons);

				if (parent instanceof OSCTable) {
					((OSCTable) parent).setColumn(Integer.parseInt(colID), column);
				}

				parent = column;
			}
			else if (nodeName.equals(ELEM_CLAUSE)) {

				Node attr;

				// Volatility is set only for a clause directly under the table. The clause does
				// not change parent, so its children attach to the same object.
				if ((attr = attrs.getNamedItem(ATTR_VOLATILE)) != null) {
					String s = attr.getNodeValue();

					if (s.equalsIgnoreCase("Y") && parent instanceof OSCTable) {
						((OSCTable) parent).setVolatile(true);
					}
				}
			}
			else if (nodeName.equals(ELEM_IDX)) {
				String idxID = attrs.getNamedItem(ATTR_IDX_ID).getNodeValue();
				// Defaults for omitted index attributes: unique "N", type "-1", order "NONE",
				// cluster "N".
				String unique = "N";
				if (attrs.getNamedItem(ATTR_IDX_UNIQUE) != null) {
					unique = attrs.getNamedItem(ATTR_IDX_UNIQUE).getNodeValue();
				}
				String idxName = attrs.getNamedItem(ATTR_IDX_NAME).getNodeValue();
				String idxType = "-1";
				String idxOrder = "NONE";
				String idxCluster = "N";

				if (attrs.getNamedItem(ATTR_IDX_TYPE) != null) {
					idxType = attrs.getNamedItem(ATTR_IDX_TYPE).getNodeValue();
				}

				if (attrs.getNamedItem(ATTR_IDX_ORDER) != null) {
					idxOrder = attrs.getNamedItem(ATTR_IDX_ORDER).getNodeValue();
				}

				if (attrs.getNamedItem(ATTR_IDX_CLUSTER) != null) {
					idxCluster = attrs.getNamedItem(ATTR_IDX_CLUSTER).getNodeValue();
				}

				OSCExpIndex index = new OSCExpIndex(idxName, unique, idxType, idxOrder, idxCluster);
				if (parent instanceof OSCTable) {
					((OSCTable) parent).setIndex(Integer.parseInt(idxID), index);
				}

				parent = index;

			}
			else if (nodeName.equals(ELEM_KEY)) {

				String keyID = attrs.getNamedItem(ATTR_KEY_ID).getNodeValue();
				String keyName = attrs.getNamedItem(ATTR_KEY_NAME).getNodeValue();
				String keyDesc = null;
				if (attrs.getNamedItem(ATTR_KEY_DESC) != null) {
					keyDesc = attrs.getNamedItem(ATTR_KEY_DESC).getNodeValue();
				}

				OSCExpIdxKey key = new OSCExpIdxKey(keyID, keyName, keyDesc);

				// A key attaches to whichever of index, primary key, foreign key or reference
				// table encloses it. Under any other parent it is dropped.
				if (parent instanceof OSCExpIndex) {
					((OSCExpIndex) parent).setKey(Integer.parseInt(keyID), key);
				}
				else if (parent instanceof OSCPrimaryKey) {
					((OSCPrimaryKey) parent).setKey(Integer.parseInt(keyID), key);
				}
				else if (parent instanceof OSCForeignKey) {
					((OSCForeignKey) parent).setKey(Integer.parseInt(keyID), key);
				}
				else if (parent instanceof OSCReferenceTable) {
					((OSCReferenceTable) parent).setKey(Integer.parseInt(keyID), key);
				}

				parent = key;
			}
			else if (nodeName.equals(ELEM_AUXTB)) {

				String auxName = attrs.getNamedItem(ATTR_AUXTB_NAME).getNodeValue();
				String auxCol = attrs.getNamedItem(ATTR_AUXTB_COL).getNodeValue();
				String auxIdx = attrs.getNamedItem(ATTR_AUXTB_IDX).getNodeValue();

				// A plain Object as parent means nothing nested under <auxtable> can attach to the
				// table.
				Object dummyNode = new Object();

				if (parent instanceof OSCTable) {
					((OSCTable) parent).setAux(auxName, auxCol, auxIdx);
				}

				parent = dummyNode;
			}
			else if (nodeName.equals(ELEM_PKEY)) {
				OSCPrimaryKey pKey = new OSCPrimaryKey();

				if (parent instanceof OSCTable) {
					((OSCTable) parent).setPrimaryKey(pKey);
				}

				parent = pKey;

			}
			else if (nodeName.equals(ELEM_FKEY)) {

				int id = Integer.parseInt(attrs.getNamedItem(ATTR_FKEY_ID).getNodeValue());
				// An omitted ondelete becomes the empty string, not null.
				String ondelete = "";
				if (attrs.getNamedItem(ATTR_FKEY_ONDELETE) != null) {
					ondelete = attrs.getNamedItem(ATTR_FKEY_ONDELETE).getNodeValue();
				}
				OSCForeignKey fKey = new OSCForeignKey();
				fKey.setId(id);
				fKey.setOndelete(ondelete);

				if (parent instanceof OSCTable) {
					((OSCTable) parent).setForeignKey(fKey);
				}

				parent = fKey;
			}
			else if (nodeName.equals(ELEM_REFTAB)) {
				String name = attrs.getNamedItem(ATTR_REFTAB_NAME).getNodeValue();

				OSCReferenceTable rTable = new OSCReferenceTable();
				rTable.setName(name);

				if (parent instanceof OSCForeignKey) {
					((OSCForeignKey) parent).setRefTable(rTable);
				}

				parent = rTable;
			}

			// recursive call to child elements
			NodeList children = node.getChildNodes();
			// Recursion also covers unrecognised elements with parent unchanged, so their children
			// attach to the enclosing object. Only element nodes are processed.
			if (children != null) {
				int len = children.getLength();
				for (int i = 0; i < len; i++) {
					traverseDSOETableNodes(children.item(i), parent);
				}
			}
			break;
		}
		}
	}
}
