/*
 * Loads a DDL description from XML into a list of OSCTable objects, then compares those tables
 * with what a database connection reports. loadDdlXML must run first, because findTableByName and
 * both check methods only read the list it fills. traverse walks the DOM depth-first. Each element
 * it recognises becomes the parent handed to its children, so columns, indexes, aux tables and
 * primary and foreign keys attach to the table above them, and key and reference-table elements
 * attach to the key object above them. The check methods send at most 40 upper-cased table names
 * and an upper-cased creator to a static SQL executor. They fill caller-supplied lists from the
 * returned rows and add every loaded table whose upper-cased name was not returned to missingTb.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.XMLParser;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

class OSCDDL
{
	/**
	 * Used only as the class name passed to the trace calls in loadDdlXML.
	 */
	private static String className = OSCDDL.class.getName();
	
	/**
	 * Raw list of OSCTable in document order. Only traverse adds to it and nothing shown removes
	 * from it, so loading a second file appends after the first file's tables.
	 */
	private ArrayList tables = new ArrayList();
		
	/**
	 * Find a table by name and return it if found. Otherwise, return null
	 * @param tableName
	 */
	OSCTable findTableByName(String tableName)
	{
		// Linear scan with case-sensitive equals that returns the first match, so with duplicate
		// names the earlier table wins; an empty list gives null.
		for (int i = 0 ; i < tables.size() ; ++i)
		{
			OSCTable table = (OSCTable)tables.get(i);
			if(table.getName().equals(tableName))
				return table;
		}
		
		return null;
	}
	
	/**
	 * traverse compares element names with case-sensitive equals. An element with any other name
	 * builds nothing and passes its own parent on to its children unchanged.
	 */
	private static final String ELEM_DDL = "ddl";
	private static final String ELEM_TABLE = "table";
	private static final String ELEM_COL = "column";
	private static final String ELEM_IDX = "index";
	private static final String ELEM_KEY = "key";
	private static final String ELEM_AUXTB = "auxtable";
	private static final String ELEM_PKEY = "pkey";
	private static final String ELEM_FKEY = "fkey";
	private static final String ELEM_REFTAB = "reftable";
	
	// Attribute name for table node
	private static final String ATTR_TABLE_NAME = "name";
	/**
	 * The colcount value is handed to OSCTable as a string, without parsing here.
	 */
	private static final String ATTR_TABLE_COLCOUNT = "colcount";
	
	// Attributes name for column node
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
	
	// Attributes name for fkey node
	private static final String ATTR_FKEY_ID = "id";
	private static final String ATTR_FKEY_ONDELETE = "ondelete";
	
	//Attributes name for reftable node
	private static final String ATTR_REFTAB_NAME = "name";
	
	// Attributes name for index node
	private static final String ATTR_IDX_ID = "id";
	private static final String ATTR_IDX_UNIQUE = "unique";
	private static final String ATTR_IDX_NAME = "name";
	private static final String ATTR_IDX_TYPE = "type";
	private static final String ATTR_IDX_ORDER = "order";
	private static final String ATTR_IDX_CLUSTER = "cluster";
	
	// Attributes name for key node
	private static final String ATTR_KEY_ID = "id";
	private static final String ATTR_KEY_NAME = "name";
	private static final String ATTR_KEY_DESC = "desc";
	
	// Attributes name for auxtable node
	private static final String ATTR_AUXTB_NAME = "name";
	private static final String ATTR_AUXTB_COL = "column";
	private static final String ATTR_AUXTB_IDX = "index";
	
	/**
	 * Parses the file at uri and feeds the document to traverse. Tables appended before a failure
	 * stay in the list.
	 */
	void loadDdlXML(String uri) throws XMLParserFailException
	{
		String methodName = "void loadDdlXML(String uri)";
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, methodName, "Began to load DDL XML file.");
		
		if(AdminConst.isTraceEnabled())
			AdminConst.traceOnly(className, methodName, "URI: "+uri);
		
		try
		{	
			XMLParser xmlParser = new XMLParser();
			if(AdminConst.isTraceEnabled())
				AdminConst.traceOnly(className, methodName, "DOM Parser created.");
			
			Document doc = xmlParser.parse(uri);
			// A null parent is enough at the top, because a table element ignores the parent it
			// receives and makes itself the parent of its children.
			traverse(doc, null);
		}
		catch (SAXException se)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(se, className, methodName, "Failed to load DDL XML.");
			
			// SAX parse errors and every other failure raise the same XMLParserFailException with
			// the same message code and the uri.
			throw new XMLParserFailException(se, new OSCMessage("01010503", uri.toString()));
		}
		catch (Exception e)
		{
			if (AdminConst.isTraceEnabled())
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to load DDL XML.");
			
			// This also catches failures inside traverse. A missing required attribute makes
			// getNamedItem return null, so getNodeValue throws NullPointerException; a non-numeric
			// id throws NumberFormatException.
			throw new XMLParserFailException(e, new OSCMessage("01010503", uri.toString()));
		}
		
		if (AdminConst.isTraceEnabled())
			AdminConst.exitTraceOnly(className, methodName, "Succeeded to load DDL XML file.");
	}

	/**
	 * Recursive builder. parent is a local parameter, so changing it affects only this element's
	 * own children and never its siblings. Text, comment and other node types fall through the
	 * switch and are skipped.
	 */
	private void traverse(Node node, Object parent)
	{
		if (node == null) return;

		int type = node.getNodeType();
		switch (type)
		{
		case Node.DOCUMENT_NODE:
			Document doc = (Document) node;

			// Starts the walk at the root element; nodes outside it, such as a prolog comment, are
			// never visited.
			Node root = doc.getDocumentElement();
			traverse(root, parent);

			break;

		case Node.ELEMENT_NODE:
		{
			String name = node.getNodeName();
			NamedNodeMap attrs = node.getAttributes();

			if (name.equals(ELEM_DDL))
			{
				// root element: nothing to build, just descend into children
			}
			else if (name.equals(ELEM_TABLE))
			{
				String tableName = attrs.getNamedItem(ATTR_TABLE_NAME)
						.getNodeValue();
				String tableColCount = attrs
						.getNamedItem(ATTR_TABLE_COLCOUNT).getNodeValue();

				OSCTable table = new OSCTable(tableName, tableColCount);
				// The table is built and listed even when nested inside another element, because
				// the incoming parent is ignored.
				parent = table;

				tables.add(table);
			}
			else if(name.equals(ELEM_COL))
			{
				//Get attributes of a column
				String colID = attrs.getNamedItem(ATTR_COL_ID).getNodeValue();
				// The id, name, type, length, nullable and default attributes are required;
				// identity, check and bitdata may be absent and then stay null.
				String colName = attrs.getNamedItem(ATTR_COL_NAME).getNodeValue();
				String colType = attrs.getNamedItem(ATTR_COL_TYPE).getNodeValue();
				String colLength = attrs.getNamedItem(ATTR_COL_LENGTH).getNodeValue();
				String colNullable = attrs.getNamedItem(ATTR_COL_NULLABLE).getNodeValue();
				String colDefault = attrs.getNamedItem(ATTR_COL_DEFAULT).getNodeValue();
				String colValue = null;
				// value is read only when default is Y in any case and the attribute exists. For
				// example, default="N" with value="0" still passes null.
				if(colDefault.equalsIgnoreCase("Y")&& attrs.getNamedItem(ATTR_COL_VALUE)!=null)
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
				
				//init a column object
				OSCColumn column = new OSCColumn(colName, colType, colLength, colNullable, colDefault, colValue, colBitdata, identity, checkCons);
				
				//Set column to the table it belongs to
				if(parent instanceof OSCTable)
					((OSCTable)parent).setColumn(Integer.parseInt(colID), column);
				
				// No branch accepts an OSCColumn as parent, so a key element nested in a column is
				// built but attached nowhere.
				parent = (Object)column;
			}
			else if(name.equals(ELEM_IDX))
			{
				String idxID = attrs.getNamedItem(ATTR_IDX_ID).getNodeValue();
				// These defaults are chosen so that OSCExpIndex.buildCreateQuery emits a plain
				// INDEX with no TYPE 2, no order word and no CLUSTER when the attributes are
				// absent.
				String unique = "N";
				if(attrs.getNamedItem(ATTR_IDX_UNIQUE)!= null)
					unique = attrs.getNamedItem(ATTR_IDX_UNIQUE).getNodeValue();
				String idxName = attrs.getNamedItem(ATTR_IDX_NAME).getNodeValue();
				String idxType = "-1";
				String idxOrder = "NONE";
				String idxCluster = "N";
				if(attrs.getNamedItem(ATTR_IDX_TYPE)!=null)
					idxType = attrs.getNamedItem(ATTR_IDX_TYPE).getNodeValue();
				if(attrs.getNamedItem(ATTR_IDX_ORDER)!=null)
					idxOrder = attrs.getNamedItem(ATTR_IDX_ORDER).getNodeValue();
				if(attrs.getNamedItem(ATTR_IDX_CLUSTER)!=null)
					idxCluster = attrs.getNamedItem(ATTR_IDX_CLUSTER).getNodeValue();
				
				OSCExpIndex index = new OSCExpIndex(idxName, unique, idxType, idxOrder, idxCluster);
				
				if(parent instanceof OSCTable)
					((OSCTable)parent).setIndex(Integer.parseInt(idxID), index);
				
				parent = (Object) index;
			}
			else if(name.equals(ELEM_KEY))
			{
				String keyID = attrs.getNamedItem(ATTR_KEY_ID).getNodeValue();
				String keyName = attrs.getNamedItem(ATTR_KEY_NAME).getNodeValue();
				String keyDesc = null;
				if(attrs.getNamedItem(ATTR_KEY_DESC)!=null)
					keyDesc = attrs.getNamedItem(ATTR_KEY_DESC).getNodeValue();
				
				OSCExpIdxKey key = new OSCExpIdxKey(keyID, keyName, keyDesc);
				
				// The key is attached to whichever of the four holders encloses it. Each holder's
				// setKey inserts at id minus 1 into an ArrayList, so ids must arrive in order
				// starting at 1. For example, ids 1,2 work, but a first key with id 2 calls add(1,
				// key) on an empty list and throws IndexOutOfBoundsException.
				if(parent instanceof OSCExpIndex)
					((OSCExpIndex)parent).setKey( Integer.parseInt(keyID), key);
				else if(parent instanceof OSCPrimaryKey)
					((OSCPrimaryKey)parent).setKey(Integer.parseInt(keyID), key);
				else if(parent instanceof OSCForeignKey)
					((OSCForeignKey)parent).setKey(Integer.parseInt(keyID), key);
				else if(parent instanceof OSCReferenceTable)
					((OSCReferenceTable)parent).setKey(Integer.parseInt(keyID), key);
				
				parent = (Object)key;
			}
			else if(name.equals(ELEM_AUXTB))
			{
				String auxName = attrs.getNamedItem(ATTR_AUXTB_NAME).getNodeValue();
				String auxCol = attrs.getNamedItem(ATTR_AUXTB_COL).getNodeValue();
				String auxIdx = attrs.getNamedItem(ATTR_AUXTB_IDX).getNodeValue();
				
				// A fresh plain Object matches none of the instanceof tests, so anything nested
				// inside an auxtable element is attached nowhere.
				Object dummyNode = new Object();
				
				if(parent instanceof OSCTable)
					((OSCTable)parent).setAux(auxName, auxCol, auxIdx);
				
				parent = dummyNode;
			}
			else if(name.equals(ELEM_PKEY))
			{
				OSCPrimaryKey pKey = new OSCPrimaryKey();
				
				if(parent instanceof OSCTable)
					((OSCTable)parent).setPrimaryKey(pKey);
				
				parent = (Object)pKey;
			}
			else if(name.equals(ELEM_FKEY))
			{
				// The id attribute is required and numeric; ondelete defaults to an empty string,
				// which OSCForeignKey.generateClause treats as no ON DELETE clause.
				int id = Integer.parseInt(attrs.getNamedItem(ATTR_FKEY_ID).getNodeValue());
				String ondelete = "";
				if(attrs.getNamedItem(ATTR_FKEY_ONDELETE)!=null)
					ondelete = attrs.getNamedItem(ATTR_FKEY_ONDELETE).getNodeValue();
				
				OSCForeignKey fKey = new OSCForeignKey();
				fKey.setId(id);
				fKey.setOndelete(ondelete);
				
				if(parent instanceof OSCTable)
					((OSCTable)parent).setForeignKey(fKey);
				parent = (Object)fKey;
			}
			else if (name.equals(ELEM_REFTAB))
			{
				String name1 = attrs.getNamedItem(ATTR_REFTAB_NAME).getNodeValue();
				
				OSCReferenceTable rTable = new OSCReferenceTable();
				rTable.setName(name1);
				
				// A reftable attaches only directly under an fkey. It then becomes the parent, so
				// its key children are added to the reference table.
				if(parent instanceof OSCForeignKey)
					((OSCForeignKey)parent).setRefTable(rTable);
				
				parent = rTable;
			}

			// Children are visited in document order, which is why the key ids must already be in
			// ascending order in the file.
			NodeList children = node.getChildNodes();

			if (children != null)
			{
				int len = children.getLength();
				for (int i = 0; i < len; i++)
				{
					traverse(children.item(i), parent);
				}
			}

			break;
		}
		}
	}
	
	//Check if the tables in OSCDDL exist in the schema
	void checkTbExist(Connection connection, ArrayList missingTb, ArrayList existingTb, String creatorName ) throws OSCSQLException, ConnectionFailException,StaticSQLExecutorException
	{
		try 
		{
			// The creator is upper-cased here. The catch blocks only rethrow, and
			// StaticSQLExecutorException passes straight through via the throws clause.
			checkTbExistStatic(connection, missingTb, existingTb, creatorName.toUpperCase());
		} 
		catch (OSCSQLException oscSqlE) 
		{
			throw oscSqlE;
		} 
		catch (ConnectionFailException conFailE) 
		{
			throw conFailE;
		}
		return;
	}
	
	private void checkTbExistStatic(Connection connection, ArrayList missingTb, ArrayList existingTb, String creatorName ) throws OSCSQLException, ConnectionFailException, StaticSQLExecutorException
	{
		boolean isV8CM = true;
		int version = ConnectionFactory.getDBVersion(connection);
		int mode = ConnectionFactory.getDbMode(connection);
		
		// isV8CM is true only when getDBVersion returns 8 and getDbMode returns less than 5; in
		// that case DSN_VIRTUAL_INDEXES is left out of the name list.
		if(version ==8&& mode<5)
			isV8CM = true;
		else
			isV8CM = false;
		
		// The array always has 40 slots. Only the first 40 tables are placed in it, and any
		// skipped or unused slot stays null. The missing-table loop below still scans every loaded
		// table.
		String[] tbNameList = new String[40];
		for(int i=0; i<tables.size() && i<40; i++)
		{
			OSCTable table = (OSCTable)tables.get(i);
			if(!isV8CM || !table.getName().equalsIgnoreCase("DSN_VIRTUAL_INDEXES"))
				tbNameList[i] = table.getName().toUpperCase();
		}
			
		StaticSQLExecutor sqlExecutor = null;	
		
		try
		{	
			ParaType[] pType = {ParaType.VARCHAR,ParaType.VARCHAR} ;
			Object[] hostVars ={tbNameList, creatorName.toUpperCase()} ;
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(
					connection, TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = null;
			// The rows must have a NAME column. Its values are trimmed so that contains() below
			// can match them exactly against upper-cased table names.
			rs = sqlExecutor.executeQuery(7, pType,hostVars);
			
			while(rs.next())
			{		
				existingTb.add(rs.getString("NAME").trim());
			}
		}
		catch (SQLException sqlEx)
		{	
			// A JDBC failure is wrapped with the error code and SQLState copied from the original
			// exception.
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		catch (OSCSQLException oscSqlEx)
		{
			throw oscSqlEx;
		}
		catch (ConnectionFailException conFailEx)
		{
			throw conFailEx;
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			throw staticSqlE;
		}
		finally
		{
			// The executor is released whether the query succeeded or threw.
			if ( null != sqlExecutor )
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		// Missing means not returned by the query. The check uses the upper-cased name, matching
		// the names the query used.
		for(int i = 0; i< tables.size(); i++)
		{
			OSCTable table = (OSCTable)tables.get(i);
			
			// A table is missing when its upper-cased name is absent from existingTb, which holds
			// the trimmed names returned by the query.
			if(!existingTb.contains(table.getName().toUpperCase()))
				missingTb.add(table.getName());
		}
		return;
	}
	
	//Check the properties of existing tables 
	void checkExistingTbProperties(Connection connection,ArrayList missingTb, ArrayList existingTb, ArrayList existingTbNames, String creatorName) throws OSCSQLException, ConnectionFailException,StaticSQLExecutorException
	{
		boolean isV8CM = true;
		// Same version and mode test, and the same 40-slot name array, as checkTbExistStatic.
		int version = ConnectionFactory.getDBVersion(connection);
		int mode = ConnectionFactory.getDbMode(connection);
		
		if(version ==8&& mode<5)
			isV8CM = true;
		else
			isV8CM = false;
		
		String[] tbNameList = new String[40];
		for(int i=0; i<tables.size() && i<40; i++)
		{
			OSCTable table = (OSCTable)tables.get(i);
			if(!isV8CM || !table.getName().equalsIgnoreCase("DSN_VIRTUAL_INDEXES"))
				tbNameList[i] = table.getName().toUpperCase();
		}
		
		StaticSQLExecutor sqlExecutor = null;
		
		try
		{	
			ParaType[] pType = {ParaType.VARCHAR,ParaType.VARCHAR} ;
			Object[] hostVars ={tbNameList,creatorName.toUpperCase()} ;
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(
					connection, TableManagerStaticSQLExecutorImpl.class.getName());
			ResultSet rs = null;
			// The rows must have NAME, CREATOR, TBNAME and TBCREATOR columns, and each value is
			// trimmed before use.
			rs = sqlExecutor.executeQuery(14, pType,hostVars);
		
			String tbName = "";
			String tbCreator = "";
			String baseTbName = "";
			String baseTbCreator = "";
			while(rs.next())
			{	
				tbName = rs.getString("NAME").trim();
				tbCreator = rs.getString("CREATOR").trim();
				baseTbName = rs.getString("TBNAME").trim();
				baseTbCreator = rs.getString("TBCREATOR").trim();
				
				OSCTableProperties tb = new OSCTableProperties();
				tb.setName(tbName);
				tb.setQualifier(tbCreator);
				// A non-empty TBNAME marks the row as an alias of that base table. For example,
				// TBNAME "T1" with TBCREATOR "Q" sets alias true, base name T1 and base qualifier
				// Q.
				if(baseTbName.length()>0)
				{
					tb.setAlias(true);
					tb.setBaseName(baseTbName);
					tb.setBaseQualifier(baseTbCreator);
				}
				
				// existingTb receives OSCTableProperties objects, not strings, so the missing test
				// below uses the parallel existingTbNames list instead.
				existingTb.add(tb);
				existingTbNames.add(tbName);
			}
		}
		catch (SQLException sqlEx)
		{	
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"), sqlEx.getErrorCode(), sqlEx.getSQLState());
		}
		catch (OSCSQLException oscSqlEx)
		{
			throw oscSqlEx;
		}
		catch (ConnectionFailException conFailEx)
		{
			throw conFailEx;
		}
		catch (StaticSQLExecutorException staticSqlE)
		{
			throw staticSqlE;
		}
		finally
		{
			if ( null != sqlExecutor )
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		
		for(int i = 0; i< tables.size(); i++)
		{
			OSCTable table = (OSCTable)tables.get(i);
			// Missing is judged only by name, by comparing the upper-cased table name with the
			// trimmed NAME values.
			if(!existingTbNames.contains(table.getName().toUpperCase()))
				missingTb.add(table.getName());
		}
		return;
	}
}
