/*
 * Singleton that reads the schema XML once and answers lookups of table-space definitions.
 * Creating INSTANCE runs the inner loader, which records the two databases with fixed names,
 * stores each GROUP's table spaces under a TableType, and indexes every table space by
 * "qualifier.table". After that the maps are only read: getTableSpaces filters a group by version
 * with fallbacks between related versions, and getTableSpace fetches a single entry. If parsing
 * fails, the maps stay empty and are never reloaded.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.ibm.datatools.dsoe.common.admin.TableSpace.DBVersion;

public class TableSpaceManager {
	private static final TableSpaceManager INSTANCE = new TableSpaceManager();
	/**
	 * One list per group; if two groups resolve to the same TableType, the later group's list
	 * replaces the earlier one.
	 */
	private Map<TableType, List<TableSpace>> compTpList = new HashMap<TableType, List<TableSpace>>();
	private Database queryTunerDB;
	private Database userExplainDB;
	/**
	 * When two table spaces share a key, the one built later overwrites the earlier entry.
	 */
	private Map<String, TableSpace> tsmap = new HashMap<String, TableSpace>();//<'qualifier.tablename', TableSpace>
	private TableSpaceInfoLoader loader = new TableSpaceInfoLoader();
	
	private class TableSpaceInfoLoader {
		private String fileName = AdminConst.DDL_PATH + "DATABASE_SCHEMA.xml";
		private DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		private DocumentBuilder builder;
		
		public TableSpaceInfoLoader() {
			// do not resolve external entities or DTDs
			try {
				this.factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				this.factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				this.factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			this.factory.setXIncludeAware(false);
			this.factory.setExpandEntityReferences(false);
			try {
				this.builder = this.factory.newDocumentBuilder();
			} catch (ParserConfigurationException e) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(TableSpaceInfoLoader.class.getName(), "TableSpaceInfoLoader()",
							"Fail to build document builder.");
				}
			}
		}
		
		/**
		 * Flow: parse the file, then for each DATABASE element read its GROUPs, and for each group
		 * build one TableSpace from every element child.
		 */
		public void loadFromConfigXML() {
			Document doc = null;
			try (InputStream is = new FileInputStream(new File(fileName))) {
				doc = builder.parse(is);
			} catch (SAXException e) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(TableSpaceInfoLoader.class.getName(), "Map<ComponentGroup, List<TableSpace>> getComp2List()",
							"Fail to load XML file.");
				}
			} catch (IOException e) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(TableSpaceInfoLoader.class.getName(), "Map<ComponentGroup, List<TableSpace>> getComp2List()",
							"Fail to load XML file.");
				}
			}
			// A parse or I/O failure is only logged, so this return leaves every map empty and
			// both database fields null.
			if (doc == null)
				return;
			
			Element ddl = (Element) doc.getDocumentElement();
			if ((ddl) == null)
				return;
	
			//read database from configuration file
			NodeList dblist = ddl.getElementsByTagName("DATABASE");
			if (dblist==null || dblist.getLength() ==0)
				return;
			
			Element database = null;
			for (int i=0;i<dblist.getLength();i++)
			{
				database = (Element) dblist.item(i);	
				String dbName = database.getAttribute("NAME");
				Database db = new Database(database.getAttribute("NAME"),
				  database.getAttribute("STOGROUP"),
				  database.getAttribute("BUFFERPOOL"),
				  database.getAttribute("INDEXBP"),
				  database.getAttribute("CCSID"));
				// Only these two names are kept as fields; groups of any other database are still
				// loaded into the maps.
				if(dbName.equals("AOCQTDB")){
					queryTunerDB = db;
				}else if(dbName.equals("AOCEPDB"))
				{
					userExplainDB = db;
				}
				
				//get group list 
				NodeList gplist = database.getElementsByTagName("GROUP");
				
				if (gplist==null || gplist.getLength() ==0)
					continue;
				
				Element group = null;
				for ( int j=0;j<gplist.getLength();j++)
				{
					group = (Element) gplist.item(j);
					String gpName = group.getAttribute("NAME");
					String schema = group.getAttribute("SCHEMA");
					
					List<TableSpace> tablespaceList = new ArrayList<TableSpace>();
					
					NodeList tslist = group.getChildNodes();
					for (int k=0;k<tslist.getLength();k++) {
						// Skips the whitespace text nodes between elements; every element child is
						// treated as a table space, whatever its tag.
						if (tslist.item(k).getNodeType() == Node.ELEMENT_NODE) {
							Element ts = (Element) tslist.item(k);
							tablespaceList.add(buildTableSpace(ts, dbName, gpName, schema ));
						}
					}
					compTpList.put(TableType.getTableTypeByName(gpName), tablespaceList);
				}
			}			
		}

		/**
		 * A LOBTS tag marks a LOB space. Empty attributes become null so the setters apply their
		 * defaults (buffer pool 4, SEGSIZE 4, no versions). The result is registered in tsmap as a
		 * side effect.
		 */
		private TableSpace buildTableSpace(Element ts, String dbName, String gpName, String schema) {
			TableSpace tablespace = new TableSpace();
			
			if (ts.getNodeName().equals("LOBTS"))
				tablespace.setLob(true);
			else
				tablespace.setLob(false);
			
			tablespace.setBufferPool(this.getFromAttribute(ts.getAttribute("BUFFERPOOL")));
			tablespace.setName(getFromAttribute(ts.getAttribute("NAME")));
			tablespace.setDefaultDBName(dbName);
			tablespace.setLockMax(this.getFromAttribute(ts.getAttribute("LOCKMAX")));
			tablespace.setLockSize(this.getFromAttribute(ts.getAttribute("LOCKSIZE")));
			tablespace.setQualifier(this.getFromAttribute(ts.getAttribute("SCHEMA")));
			tablespace.setSegSize(this.getFromAttribute(ts.getAttribute("SEGSIZE")));
			tablespace.setNoLog(this.getBoolFromAttribute(ts.getAttribute("NOLOG")));
			tablespace.setTable(this.getFromAttribute(ts.getAttribute("TABLE")));
			tablespace.setDbversion(this.getFromAttribute(ts.getAttribute("DBVERSION")));
			// This must run before the tsmap key is built, so an entry without SCHEMA is indexed
			// under the group's schema.
			if (tablespace.getTableQualifier() == null)
				tablespace.setQualifier(schema);//use the group's schema from xml
			
			tsmap.put(tablespace.getTableQualifier() + "." + tablespace.getTableName(),	tablespace);
			
			return tablespace;
		}

		private String getFromAttribute(String s) {
			// DOM getAttribute returns "" for a missing attribute; this turns that into null.
			if ("".equals(s))
				return null;
			else
				return s;
		}

		private boolean getBoolFromAttribute(String s) {
			// Only an exact "Y" counts as true; "y" or "YES" give false.
			if ("Y".equals(s))
				return true;
			else
				return false;
		}
	}//end of inner class
	
	public static TableSpaceManager getInstance()	{
		return INSTANCE;
	}
	
	private TableSpaceManager() {
		// Because INSTANCE is a static final field, this load runs once, when the class is
		// initialized.
		loader.loadFromConfigXML();
	}

	public List<TableSpace> getTableSpaces(TableType type, DBVersion version)
	{
		List<TableSpace> results = new ArrayList<TableSpace>();
		//monitor table spaces exist only for V9 and V9N
		if(type == TableType.MONITOR && version != DBVersion.V9N && version != DBVersion.V9) {
			return results;
		}
		// Precondition: the type must have a loaded group, otherwise get returns null and
		// iterating it throws NullPointerException. Results keep the group's XML order.
		for (TableSpace ts : compTpList.get(type))
		{
			// Checks are independent; each fallback check skips entries already added, so a
			// table space is listed once.
			if (ts.getDbversion().contains(version))			
				results.add(ts);
			
			// Fallback example: asking for V10M8 also returns a space tagged only V8; asking for
			// V9C, V9N or V10M9 also returns spaces tagged V9, and V11M10 also returns spaces
			// tagged V11.
			if ((version == DBVersion.V8C || version == DBVersion.V8N || version == DBVersion.V10M8) &&
					ts.getDbversion().contains(DBVersion.V8) && !results.contains(ts))
				results.add(ts);
			
			if (version == DBVersion.V9 && ts.getDbversion().contains(DBVersion.V9N) && !results.contains(ts))
				results.add(ts);
			
			if (version == DBVersion.V9C && ts.getDbversion().contains(DBVersion.V9) && !results.contains(ts))
				results.add(ts);
			
			if (version == DBVersion.V9N && ts.getDbversion().contains(DBVersion.V9) && !results.contains(ts))
				results.add(ts);
			if (version == DBVersion.V10M9 && ts.getDbversion().contains(DBVersion.V9) && !results.contains(ts))
				results.add(ts);	
			if (version == DBVersion.V11M10 && ts.getDbversion().contains(DBVersion.V11) && !results.contains(ts))
				results.add(ts);
		}
		return results;
	}

	public TableSpace getTableSpace(String tableQualifier, String tableName) {
		// A null or empty qualifier is looked up under a fixed default key; the result is null
		// when no table space was registered for that key.
		if (tableQualifier == null || tableQualifier.equals(""))//default qualifier
			tableQualifier = "USER!!";
		return tsmap.get(tableQualifier + "." + tableName);
	}

	public Database getQueryTunerDB() {
		return queryTunerDB;
	}

	public Database getUserExplainDB() {
		return userExplainDB;
	}
}
