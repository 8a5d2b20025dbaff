/*
 * Keeps an in-memory registry of connection descriptors read from the XML files in one directory,
 * and creates, edits and writes such files from connection profiles. initializeDBDescriptors fills
 * four collections that work together: a list of descriptor nodes, maps from list position to the
 * owning Document and to the File, and a map from connection name to position. A list node is a
 * whole Document for a single-database file, or one database element of a file that holds several.
 * Lookups and setters take one of those stored nodes and read or change attributes or property
 * children of its database element. saveConnectionProfiles updates or adds registry entries and
 * writes them, while saveConnectionInfo and saveConnectionProfile write standalone files; every
 * save first copies the schema file into the target directory.
 */
package com.ibm.datatools.dbdescriptor.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.dsoe.pc.dbdescriptor.DescriptorManager;
import com.ibm.datatools.common.util.Encoder;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.dbdescriptor.Activator;
import com.ibm.datatools.dbdescriptor.Messages;
import com.ibm.datatools.externalservices.ClientUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Loads, creates and saves DBDescriptor XML files that describe database
 * connections.
 */
public class DBDescriptorManager extends DescriptorManager
{

	/**
	 * Directory that getDBDescriptorFiles scans; while null, getDBDescriptorPath returns "." and
	 * the process working directory is used.
	 */
	protected String dbDescriptorPath = null;

	

	/*
	 * List of Document objects from files and database elements contained in
	 * multiple root files
	 */
	protected ArrayList<Node> dbDescriptorRoot;

	/* Document objects indexed by their descriptor key */
	protected HashMap<Integer, Document> dbDescriptorDocuments;

	/* File descriptions indexed by descriptor key */
	protected HashMap<Integer, File> dbDescriptorFiles;

	/* Descriptor keys indexed by connection name */
	protected HashMap<String, Integer> dbDescriptorNames;

	/**
	 * Shared instance created by getSingleton on first use; the constructor is protected, so other
	 * callers go through that method.
	 */
	protected static DBDescriptorManager singleton;

	
	/**
	 * Marks a stored password value as encoded: getPassword passes values with this prefix through
	 * Encoder.decode and returns other values unchanged.
	 */
	public static final String ENCODED_EYECATCHER = "encoded:";
	/**
	 * setConnectionURL treats a profile URL that begins with this prefix followed by the database
	 * name as a cataloged alias, which it may rewrite.
	 */
	public static final String DB2_URL_PREFIX = "jdbc:db2:";
	/**
	 * Keys of property child elements; USER_PROPERTY and PASSWORD_PROPERTY are also the keys
	 * looked up in the save options maps.
	 */
	public static final String USER_PROPERTY = "user";
	public static final String PASSWORD_PROPERTY = "password";
	public static final String SAVE_PWD_PROPERTY = "savePWD";
	public static final String CATALOG_TYPE_PROPERTY = "catalogType";
	public static final String DEFAULT_SCHEMA_PROPERTY = "defaultSchema";
	public static final String CONNECTION_PROPERTIES_PROPERTY = "connectionProperties";

	protected static final String XMLNS_TNS_VALUE = "DBDescriptor";

	protected static final String DBDESCRIPTOR_XSD = "DBDescriptor.xsd";
	/**
	 * Written as xsi:schemaLocation on new descriptors; its second token names the schema file
	 * that copyDescriptorSchema places beside each saved descriptor.
	 */
	protected static final String DBDESCRIPTOR_LOCATION = "http://localhost ./DBDescriptor.xsd";
	/**
	 * getDriverPath ignores the stored driverPath for this class, and setConnectionURL forces it
	 * for local alias URLs.
	 */
	protected static final String JCC_DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver";
	/**
	 * A file may have this element as its document root, or as children of a MULTIPLE_ROOT_ELEMENT
	 * root, the form createDBDescriptor always writes.
	 */
	protected static final String ROOT_ELEMENT = "database";
	protected static final String MULTIPLE_ROOT_ELEMENT = "databases";
	protected static final String PROPERTY_ELEMENT = "property";
	protected static final String FILTER_ELEMENT = "filter";
	protected static final String VARIABLE_ELEMENT = "variable";
	protected static final String ID_DELIMITER_ATTR = "identifierDelimiter";
	/**
	 * Elements with this tag are read by getCustomProperties but are never written by this class.
	 */
	protected static final String CUSTOM_PROPERTY_ELEMENT = "customProperty";

	/*
	 * Attributes on the root database element
	 */
	protected static final String URL_ATTR = "url";
	protected static final String DB_NAME_ATTR = "dbName";
	protected static final String DRIVER_PATH_ATTR = "driverPath";
	protected static final String DRIVER_CLASS_ATTR = "driverClass";
	protected static final String DRIVER_DEF_ATTR = "driverDefinitionID";
	protected static final String PROD_VERSION_ATTR = "prodVersion";
	protected static final String DEF_VERSION_ATTR = "defVersion";
	protected static final String DEF_PRODUCT_ATTR = "defProduct";

	/*
	 * Attributes for property and variable elements
	 */
	protected static final String CON_NAME_ATTR = "conName";
	/**
	 * Shared by property, variable and customProperty elements.
	 */
	protected static final String KEY_ATTR = "key";
	protected static final String VALUE_ATTR = "value";

	/*
	 * Attributes for filter elements
	 */

	protected static final String FILTER_PREDICATE_ATTRIBUTE = "predicate";
	/**
	 * getFiltersWithTypes keys its result by this attribute, so when two filters share a type only
	 * the later one is kept.
	 */
	protected static final String FILTER_TYPE_ATTRIBUTE = "type";

	/**
	 * All collections start empty; nothing is loaded until initializeDBDescriptors runs.
	 */
	protected DBDescriptorManager()
	{
		super();
		dbDescriptorRoot = new ArrayList<Node>();
		dbDescriptorDocuments = new HashMap<Integer, Document>();
		dbDescriptorFiles = new HashMap<Integer, File>();
		dbDescriptorNames = new HashMap<String, Integer>();

	}

	/**
	 * Later calls return the same object, so the loaded descriptors and the descriptor path are
	 * shared by every caller.
	 */
	public static DBDescriptorManager getSingleton()
	{
		if (singleton == null)
		{
			singleton = new DBDescriptorManager();
		}

		return singleton;
	}

	/**
	 * Entries come in load order; each entry's position is also its integer key in
	 * dbDescriptorDocuments and dbDescriptorFiles.
	 */
	public Iterator<Node> getDBDescriptorIterator()
	{
		return dbDescriptorRoot.iterator();
	}

	/**
	 * Gathers the conName of each loaded descriptor in list order, duplicates included.
	 */
	protected ArrayList<String> getConnectionNames()
	{
		ArrayList<String> list = new ArrayList<String>();
		Iterator<Node> i = getDBDescriptorIterator();
		while (i.hasNext())
		{
			Element e = getDescriptorElement(i.next());
			list.add(e.getAttribute(CON_NAME_ATTR));
		}

		return list;
	}

	/**
	 * A Document yields its root element through getRootElement and an Element is returned
	 * unchanged; any other object, including null, gives null.
	 */
	protected Element getDescriptorElement(Object descriptor)
	{
		Element e = null;

		if (descriptor instanceof Document)
		{
			Document d = (Document) descriptor;
			e = getRootElement(d);
		}
		else if (descriptor instanceof Element)
		{
			e = (Element) descriptor;
		}

		return e;
	}

	/**
	 * The position comes from indexOf, so descriptor must be the very node held in the list. The
	 * name is the absolute path with the parent directory and one separator cut off, e.g.
	 * /data/desc/Sales.xml gives Sales.xml.
	 */
	public String getDBDescriptorName(Object descriptor)
	{
		String p = null;

		if (descriptor != null)
		{
			int i = dbDescriptorRoot.indexOf(descriptor);
			File f = (File) dbDescriptorFiles.get(new Integer(i));
			String fn = f.getAbsolutePath();
			p = f.getParent();
			return fn.substring(p.length() + 1);
		}

		return null;
	}

	/**
	 * Like the other getters, returns null unless the descriptor resolves to a database element;
	 * an absent attribute comes back as an empty string, because DOM getAttribute returns "" for
	 * it.
	 */
	public String getConnectionName(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(CON_NAME_ATTR);
		}

		return null;
	}

	/**
	 * Linear search in list order, so with duplicate names the first loaded match wins, whereas
	 * dbDescriptorNames keeps the key of the last one.
	 */
	protected Element getDBDescriptorElement(String conName)
	{
		Element e = null;
		Iterator<Node> i = getDBDescriptorIterator();
		while (i.hasNext())
		{
			e = getDescriptorElement(i.next());
			if (e != null && e.getAttribute(CON_NAME_ATTR).equals(conName))
			{
				return e;
			}
		}

		return null;
	}

	/**
	 * n is incremented before the test, so it equals the list position of the node being checked;
	 * -1 means no match, including an empty list.
	 */
	protected int getConnectionNameIndex(String conName)
	{
		int n = -1;
		Iterator<Node> i = getDBDescriptorIterator();
		while (i.hasNext())
		{
			Element e = getDescriptorElement(i.next());
			n++;
			if (e != null && e.getAttribute(CON_NAME_ATTR).equals(conName))
			{
				return n;
			}
		}

		return -1;
	}

	public String getProductName(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(DEF_PRODUCT_ATTR);
		}

		return null;
	}

	public String getProductVersion(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(DEF_VERSION_ATTR);
		}

		return null;
	}

	public String getDriverClassName(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(DRIVER_CLASS_ATTR);
		}

		return null;
	}

	public String getDriverDefID(Object descriptor)
	{
		String id = null;
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			id = e.getAttribute(DRIVER_DEF_ATTR);
		}

		return id;
	}

	/**
	 * For the JCC driver class the path is fetched from ClientUtil on every call instead of being
	 * read from the file.
	 */
	public String getDriverPath(Object descriptor)
	{
		String driverClass = getDriverClassName(descriptor);
		if (driverClass != null && driverClass.equals(JCC_DRIVER_CLASS))
		{
			return ClientUtil.getDB2UniversalDriverClientJarsPath();
		}
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(DRIVER_PATH_ATTR);
		}

		return null;
	}

	public String getDatabaseName(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(DB_NAME_ATTR);
		}

		return null;
	}

	public String getConnectionURL(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(URL_ATTR);
		}

		return null;
	}

	/**
	 * Finds the property child keyed "user" through getProperty; null when the descriptor has
	 * none.
	 */
	public String getUserName(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, USER_PROPERTY);
			if (child != null)
				return child.getAttribute(VALUE_ATTR);
		}

		return null;
	}
	
	public String getDefaultSchema(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, DEFAULT_SCHEMA_PROPERTY);
			if (child != null)
				return child.getAttribute(VALUE_ATTR);
		}

		return null;
	}
	
	public String getConnectionProperties(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, CONNECTION_PROPERTIES_PROPERTY);
			if (child != null)
				return child.getAttribute(VALUE_ATTR);
		}

		return null;
	}
	
	public String getOracleCatalogType(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, CATALOG_TYPE_PROPERTY);
			if (child != null)
				return child.getAttribute(VALUE_ATTR);
		}

		return null;
	}
	
	/**
	 * Returns the string "false" when there is no savePWD property or the descriptor is not a
	 * database element.
	 */
	public String getSavePassword(Object descriptor)
	{
		String value = "false";
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, SAVE_PWD_PROPERTY);
			if (child != null)
				value = child.getAttribute(VALUE_ATTR);
		}

		return value;
	}

	/**
	 * A null or empty name is ignored, so this cannot clear a stored name. The owning Document is
	 * found through the list position of descriptor, and setProperty either updates the existing
	 * property or appends a new one; the change stays in memory until a rewrite method saves the
	 * file.
	 */
	public void setUserName(Object descriptor, String uid)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			if (uid != null && uid.length() > 0)
			{
				int i = dbDescriptorRoot.indexOf(descriptor);
				Document d = (Document) dbDescriptorDocuments.get(new Integer(i));
				setProperty(d, e, USER_PROPERTY, uid);
			}
		}

		return;
	}

	/**
	 * Returns null for a missing or empty value.
	 */
	public String getPassword(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			Element child = getProperty(e, PASSWORD_PROPERTY);
			if (child != null)
			{
				String pwd = child.getAttribute(VALUE_ATTR);
				if (pwd != null && pwd.length() > 0)
				{
					if (pwd.startsWith(ENCODED_EYECATCHER))
					{
						return Encoder.decode(pwd);
					}
					else
					{
						return pwd;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Stores the output of Encoder.encode; as in setUserName, a null or empty password is ignored
	 * and descriptor must be a node held in the list.
	 */
	public void setPassword(Object descriptor, String pwd)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			if (pwd != null && pwd.length() > 0)
			{
				int i = dbDescriptorRoot.indexOf(descriptor);
				Document d = (Document) dbDescriptorDocuments.get(new Integer(i));
				String pwd64 = Encoder.encode(pwd);
				setProperty(d, e, PASSWORD_PROPERTY, pwd64);
			}
		}

		return;
	}

	/**
	 * Scans direct children only, skipping text and comment nodes, and returns the first property
	 * whose key matches exactly, case included.
	 */
	protected Element getProperty(Element rootElement, String key)
	{
		for (Node node = rootElement.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				Element child = (Element) node;

				if (child.getTagName().equals(PROPERTY_ELEMENT))
				{
					String keyvalue = child.getAttribute(KEY_ATTR);
					if (keyvalue.equals(key))
					{
						return child;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Updates the first property with a matching key in place; otherwise it creates the element
	 * from document, which must be the owner of rootElement for appendChild to accept the new
	 * node, and appends it last.
	 */
	protected void setProperty(Document document, Element rootElement, String key, String value)
	{
		boolean found = false;

		for (Node node = rootElement.getFirstChild(); node != null; node = node.getNextSibling())
		{
			if (node.getNodeType() == Node.ELEMENT_NODE)
			{
				Element child = (Element) node;

				if (child.getTagName().equals(PROPERTY_ELEMENT))
				{
					String keyvalue = child.getAttribute(KEY_ATTR);
					if (keyvalue.equals(key))
					{
						child.setAttribute(VALUE_ATTR, value);
						found = true;
						break;
					}
				}
			}
		}

		if (!found)
		{
			Element child = document.createElement(PROPERTY_ELEMENT);
			rootElement.appendChild(child);

			child.setAttribute(KEY_ATTR, key);
			child.setAttribute(VALUE_ATTR, value);
		}

		return;
	}

	/**
	 * Returns the identifierDelimiter attribute, which createDBDescriptor fills from the profile's
	 * database definition.
	 */
	public String getIdentifierQuoteString(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(ID_DELIMITER_ATTR);
		}

		return null;
	}

	public String getDatabaseProductVersion(Object descriptor)
	{
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			return e.getAttribute(PROD_VERSION_ATTR);
		}

		return null;
	}

	/**
	 * One {key, value} row per property child in document order, e.g. properties user=db2inst and
	 * savePWD=false give {{"user","db2inst"},{"savePWD","false"}}. A database element with no
	 * properties gives a zero-length array; any other descriptor gives null.
	 */
	public String[][] getProperties(Object descriptor)
	{
		String[][] props = null;
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			if (isDBDescriptorRoot(e))
			{
				ArrayList<String> keylist = new ArrayList<String>();
				ArrayList<String> vallist = new ArrayList<String>();

				for (Node node = e.getFirstChild(); node != null; node = node.getNextSibling())
				{
					if (node.getNodeType() == Node.ELEMENT_NODE)
					{
						Element child = (Element) node;

						if (child.getTagName().equals(PROPERTY_ELEMENT))
						{
							keylist.add(child.getAttribute(KEY_ATTR));
							vallist.add(child.getAttribute(VALUE_ATTR));
						}
					}
				}

				int size = keylist.size();
				props = new String[size][2];

				for (int i = 0; i < size; i++)
				{
					props[i][0] = (String) keylist.get(i);
					props[i][1] = (String) vallist.get(i);
				}
			}
		}

		return props;
	}

	/**
	 * Never returns null: an empty table means no database element or no customProperty children.
	 * A repeated key keeps its last value.
	 */
	public Hashtable<String, String> getCustomProperties(Object descriptor)
	{
		Hashtable<String, String> customProperties = new Hashtable<String, String>();
		Element e = getDescriptorElement(descriptor);

		if(e != null && isDBDescriptorRoot(e)){
			for (Node node = e.getFirstChild(); node != null; node = node.getNextSibling())
			{
				if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					Element child = (Element) node;

					if (child.getTagName().equals(CUSTOM_PROPERTY_ELEMENT))
					{
						customProperties.put(child.getAttribute(KEY_ATTR), child.getAttribute(VALUE_ATTR));
					}
				}
			}
		}
		return customProperties;
	}
	
	/**
	 * Same shape as getProperties but built from variable children; a descriptor made by
	 * createDBDescriptor holds one empty-valued variable per DBDESC_VARIABLES entry.
	 */
	public String[][] getVariables(Object descriptor)
	{
		String[][] vars = null;
		Element e = getDescriptorElement(descriptor);
		if (e != null && isDBDescriptorRoot(e))
		{
			ArrayList<String> keylist = new ArrayList<String>();
			ArrayList<String> vallist = new ArrayList<String>();

			for (Node node = e.getFirstChild(); node != null; node = node.getNextSibling())
			{
				if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					Element child = (Element) node;

					if (child.getTagName().equals(VARIABLE_ELEMENT))
					{
						keylist.add(child.getAttribute(KEY_ATTR));
						vallist.add(child.getAttribute(VALUE_ATTR));
					}
				}
			}

			int size = keylist.size();
			vars = new String[size][2];

			for (int i = 0; i < size; i++)
			{
				vars[i][0] = (String) keylist.get(i);
				vars[i][1] = (String) vallist.get(i);
			}
		}

		return vars;
	}

	
	/**
	 * Maps each filter type to its predicate; an empty table means no database element or no
	 * filters.
	 */
	public Hashtable<String, String> getFiltersWithTypes(Object descriptor)
	{
		Hashtable<String, String> filters = new Hashtable<String, String> ();
		Element e = getDescriptorElement(descriptor);

		if(e != null && isDBDescriptorRoot(e)){
			for (Node node = e.getFirstChild(); node != null; node = node.getNextSibling())
			{
				if (node.getNodeType() == Node.ELEMENT_NODE)
				{
					Element child = (Element) node;

					if (child.getTagName().equals(FILTER_ELEMENT))
					{
						filters.put(child.getAttribute(FILTER_TYPE_ATTRIBUTE), child.getAttribute(FILTER_PREDICATE_ATTRIBUTE));
					}
				}
			}
		}
		return filters;
	}

	/**
	 * Compares the qualified tag name exactly, so a namespace-prefixed tag would not count as a
	 * database element.
	 */
	protected boolean isDBDescriptorRoot(Element root)
	{
		if (root != null)
		{
			String tag = root.getTagName();
			if (tag.equals(ROOT_ELEMENT))
			{
				return true;
			}
		}

		return false;
	}

	protected boolean isMultipleDBDescriptorRoot(Element root)
	{
		if (root != null)
		{
			String tag = root.getTagName();
			if (tag.equals(MULTIPLE_ROOT_ELEMENT))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Reloads from scratch: clearing first makes keys restart at 0 so that they equal list
	 * positions. A readable file with a database root adds one entry, a databases root adds one
	 * entry per database child, and any other file, or one readDocument returns null for, adds
	 * nothing. With duplicate connection names both entries stay in the list, but the name map
	 * keeps the later key.
	 */
	public void initializeDBDescriptors()
	{
		clearDBDescriptors();
		File[] descriptor = getDBDescriptorFiles();
		if (descriptor != null && descriptor.length > 0)
		{
			// The list is empty after the clear, so keys start at 0 and advance once per added
			// entry.
			int i = dbDescriptorRoot.size();
			for (int f = 0; f < descriptor.length; f++)
			{
				Document document = readDocument(descriptor[f]);
				if (document != null)
				{
					Element root = getRootElement(document);
					if (isDBDescriptorRoot(root))
					{
						String name = root.getAttribute(CON_NAME_ATTR);
						Integer v = new Integer(i++);
						dbDescriptorRoot.add(document);
						dbDescriptorDocuments.put(v, document);
						dbDescriptorFiles.put(v, descriptor[f]);
						dbDescriptorNames.put(name, v);
					}
					else if (isMultipleDBDescriptorRoot(root))
					{
						// Child nodes include whitespace text between elements, which the
						// instanceof test skips.
						NodeList dbs = root.getChildNodes();
						int count = dbs.getLength();
						for(int d = 0; d < count; d++){
							Node db = dbs.item(d);
							if(db instanceof Element){
								if(isDBDescriptorRoot((Element)db)){
									String name = ((Element)db).getAttribute(CON_NAME_ATTR);
									Integer v = new Integer(i++);
									dbDescriptorRoot.add(db);
									// Every database element of the same file gets a key pointing
									// to the same Document and File, so editing one element and
									// rewriting that file also saves its siblings.
									dbDescriptorDocuments.put(v, document);
									dbDescriptorFiles.put(v, descriptor[f]);
									dbDescriptorNames.put(name, v);
								}
							}
						}
					}
				}
			}
		}
		
		return;
	}

	/**
	 * Keys are probed from 0 up to the map size minus one, so this only finds files whose keys are
	 * contiguous; only the first key whose File equals f is written.
	 */
	public void rewriteDBDecriptor(File f) throws CoreException
	{
		int len = dbDescriptorFiles.size();

		for (int i = 0; i < len; i++)
		{
			Integer ikey = new Integer(i);
			if (f.equals(dbDescriptorFiles.get(ikey)))
			{
				Document document = (Document) dbDescriptorDocuments.get(ikey);
				writeDocument(document, f);
				break;
			}
		}

		return;
	}

	/**
	 * A top-level Document entry is written directly, while an embedded database element is
	 * written through its owning Document, so a file holding several databases is written once for
	 * each of them.
	 */
	public void rewriteDBDecriptors() throws CoreException
	{
		int len = dbDescriptorRoot.size();

		for (int i = 0; i < len; i++)
		{
			Integer ikey = new Integer(i);
			Object root = dbDescriptorRoot.get(i);
			Document document;
			if (root instanceof Document)
			{
				document = (Document) root;
			}
			else
			{
				document = (Document) dbDescriptorDocuments.get(ikey);
			}
			File target = (File) dbDescriptorFiles.get(ikey);
			writeDocument(document, target);
		}

		return;
	}

	/**
	 * A null or empty array does nothing; otherwise the profile behind each ConnectionInfo is
	 * saved in the same order.
	 */
	public void saveConnectionInfos(ConnectionInfo[] conInfos, File path,
			HashMap<String, Boolean> options) throws CoreException
	{

		if (conInfos != null && conInfos.length > 0)
		{

			int size = conInfos.length;
			IConnectionProfile[] profiles = new IConnectionProfile[size];
			for (int i = 0; i < size; i++)
				profiles[i] = conInfos[i].getConnectionProfile();
			saveConnectionProfiles(profiles, path, options);
		}
		return;
	}
	
	/**
	 * The user name is saved by default; with no PASSWORD_PROPERTY entry, createDBDescriptor
	 * leaves the password out and saveConnectionProfiles blanks it.
	 */
	public HashMap<String, Boolean> getDefaultSaveOptions(IConnectionProfile profile)
	{
		HashMap<String, Boolean> options = new HashMap<String, Boolean>();
		options.put(USER_PROPERTY, new Boolean(true));
		
		return options;
	}
	
	// Called by saveConnectionProfiles to decide whether or not to create
	// another DBDescriptor XML file.
	private boolean shouldNewDocumentBeCreated(String profileName,
			Integer index, File path) 
	{
		// If there wasn't an existing DBDescriptor XML file stored for this 
		// profile then, of course, create one. 
		if (index == null)
			return true;
		
		// Get the File reference for the existing DBDescriptor XML file for 
		// this profile name. 
		File existingPath = (File) dbDescriptorFiles.get(index);
		// Construct a File reference for the DBDescriptor XML file where
		// the profile should now be stored.  
		ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
		// Example: path /work and profile Sales give /work/Sales.xml, the same name
		// saveConnectionProfiles writes to.
		fb.append(path.getAbsolutePath()).append(File.separatorChar)
				.append(profileName).append(".xml");
		File newPath = new File(ReuseStringBuffer.toString(fb));
		
		// If those two paths aren't the same, drop the file
		// associated with this profile name. We're going to save this
		// profile in a new location, at least a new XML file by the same
		// name, or maybe even with a new profile name.  
		if (existingPath.compareTo(newPath) != 0) {
			// Only the File mapping is dropped; the Document, list node and name mapping stay
			// until saveConnectionProfiles replaces them under the same key.
			dbDescriptorFiles.remove(index);
			return true;
		}
		else
			return false;
	}
	
	/**
	 * For each profile, an existing entry whose file already lies at path/name.xml is updated in
	 * place; any other profile gets a new document stored under its old key or a new one. Each
	 * result is written immediately. The schema is copied first so the written files can find it
	 * beside them.
	 */
	public void saveConnectionProfiles(IConnectionProfile[] profiles, File path,
			HashMap<String, Boolean> options) throws CoreException
	{

		if (profiles != null && profiles.length > 0)
		{
			copyDescriptorSchema(path);
			File target = null;
			Document document;
			Element rootElement;
			for (int i = 0; i < profiles.length; i++)
			{
				String conName = profiles[i].getName();
				Integer index = (Integer) dbDescriptorNames.get(conName);
				if (!shouldNewDocumentBeCreated(conName, index, path))
				{
					document = (Document) dbDescriptorDocuments.get((index).intValue());
					rootElement = getDescriptorElement(dbDescriptorRoot.get(index.intValue()));
					target = (File) dbDescriptorFiles.get(index);
					ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
					fb.append(path.getAbsolutePath()).append(File.separatorChar)
							.append(conName).append(".xml");

					// Both values come from the profile's base properties and either may be null.
					String[] uidpwd = getUserNameAndPassword(profiles[i]);
					
					// Walks every property element in the document and overwrites its value from
					// the current profile; properties the document lacks are not added here.
					NodeList props = document.getElementsByTagName(PROPERTY_ELEMENT);
					for(int j = 0; j < props.getLength(); j++) {
						Node node = props.item(j);
						if(node instanceof Element) {
							Element element = (Element)node;
							NamedNodeMap attrList  = null;
							if(node.hasAttributes())
								attrList = node.getAttributes();
							// Relies on item(0) being the key attribute and item(1) the value
							// attribute; elements with any other attribute count are skipped.
							if( attrList != null && attrList.getLength() == 2) {
								String nodeValue = attrList.item(0).getNodeValue();
								if(nodeValue.equalsIgnoreCase(CONNECTION_PROPERTIES_PROPERTY)){
									attrList.item(1).setNodeValue(ConnectionProfileUtility.getConnectionProperties(profiles[i]));
								}
								else if(nodeValue.equalsIgnoreCase(CATALOG_TYPE_PROPERTY)){	
									attrList.item(1).setNodeValue(ConnectionProfileUtility.getOracleConnectionType(profiles[i]));
								}
								else if(nodeValue.equalsIgnoreCase(DEFAULT_SCHEMA_PROPERTY)){
									attrList.item(1).setNodeValue(ConnectionProfileUtility.getDefaultSchema(profiles[i]));
								}
								else if(nodeValue.equalsIgnoreCase(SAVE_PWD_PROPERTY)){	
									attrList.item(1).setNodeValue(ConnectionProfileUtility.getSavePassword(profiles[i]));
								}
								else if(nodeValue.equalsIgnoreCase(USER_PROPERTY)){
									// options must contain USER_PROPERTY here, or unboxing fails;
									// a false entry blanks the stored user name.
									if (!((Boolean) options.get(USER_PROPERTY)).booleanValue()){
										attrList.item(1).setNodeValue("");
									}
									else{
										attrList.item(1).setNodeValue(uidpwd[0]);
									}
								}
								else if(nodeValue.equalsIgnoreCase(PASSWORD_PROPERTY)){
									// A missing or false PASSWORD_PROPERTY option blanks the
									// stored password.
									if (options.get(PASSWORD_PROPERTY) == null
											|| !((Boolean) options.get(PASSWORD_PROPERTY))
											.booleanValue()){
										attrList.item(1).setNodeValue("");
									}
									else{
										// With saving enabled but an empty profile password, the
										// stored value is left unchanged.
										String pwd = uidpwd[1];
										if (pwd != null && pwd.length() > 0)
										{
											String pwd64 = Encoder.encode(pwd);
											attrList.item(1).setNodeValue(pwd64);
										}
									}
								}
							}
						}
					}
					
					String dbname = ConnectionProfileUtility.getDatabaseName(profiles[i]);
					// Refreshes url, driver class, driver path and definition id, and possibly
					// dbName, on the stored database element.
					setConnectionURL(profiles[i], rootElement, dbname);

				}
				else
				{
					document = createDBDescriptor(profiles[i], options);
					if (document != null)
					{
						ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
						fb.append(path.getAbsolutePath()).append(File.separatorChar)
								.append(conName).append(".xml");
						target = new File(ReuseStringBuffer.toString(fb));
						// createDBDescriptor puts its database element first under the databases
						// root, so the list entry becomes that element rather than the Document,
						// matching how multi-database files are loaded.
						Node dbRoot = getRootElement(document).getFirstChild();
						if (index == null)
						{
							// The new key equals the list size before the add, so keys stay equal
							// to list positions.
							index = new Integer(dbDescriptorRoot.size());
							dbDescriptorRoot.add(dbRoot);
						}
						else
						{
							dbDescriptorRoot.set(index.intValue(), dbRoot);
						}
						dbDescriptorDocuments.put(index, document);
						dbDescriptorFiles.put(index, target);
						dbDescriptorNames.put(conName, index);
					}
				}

				// A null document from createDBDescriptor means nothing is written for this
				// profile.
				if (document != null && target != null)
				{
					writeDocument(document, target);
				}
			
			}
		}
		
		return;
	}

	/**
	 * All four collections are cleared together so keys, positions and names stay in step.
	 */
	public void clearDBDescriptors()
	{
		dbDescriptorRoot.clear();
		dbDescriptorDocuments.clear();
		dbDescriptorFiles.clear();
		dbDescriptorNames.clear();
	}

	/**
	 * File.listFiles returns null when the directory is missing or cannot be read, a case
	 * initializeDBDescriptors checks for.
	 */
	protected File[] getDBDescriptorFiles()
	{
		File dir = new File(getDBDescriptorPath());
		initXMLFileFilter();
		return dir.listFiles(xmlFilter);
	}

	/**
	 * These three handlers print the parse problem and do not rethrow it.
	 */
	public void error(SAXParseException exception) throws SAXException
	{
		exception.printStackTrace();
	}

	public void fatalError(SAXParseException exception) throws SAXException
	{
		exception.printStackTrace();
	}

	public void warning(SAXParseException exception) throws SAXException
	{
		exception.printStackTrace();
	}

	public void setDBDescriptorPath(String path)
	{
		dbDescriptorPath = path;
	}

	public String getDBDescriptorPath()
	{
		if (dbDescriptorPath == null)
		{
			return ".";
		}

		return dbDescriptorPath;
	}

	protected Document createDBDescriptor(ConnectionInfo conInfo, HashMap<String, Boolean> options)
	{
		return createDBDescriptor(conInfo.getConnectionProfile(), options);
	}

	/**
	 * Builds a databases root holding one database element whose attributes come from the profile
	 * and its database definition. The user and password properties depend on options;
	 * connectionProperties, defaultSchema and savePWD are always added, and catalogType only for
	 * profiles DB2Version reports as isOracle. If initDocumentBuilder throws
	 * ParserConfigurationException, document is still null and callers write nothing.
	 */
	protected Document createDBDescriptor(
			IConnectionProfile profile,  HashMap<String, Boolean> options)
	{
		Document document = null;
		try
		{
			initDocumentBuilder();
			document = documentBuilder.newDocument();
			Element multiRootElement = document.createElement(MULTIPLE_ROOT_ELEMENT);
			document.appendChild(multiRootElement);

			Element rootElement = document.createElement(ROOT_ELEMENT);
			multiRootElement.appendChild(rootElement);

			rootElement.setAttribute("xmlns:tns", XMLNS_TNS_VALUE);
			rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			rootElement.setAttribute("xmlns", "http://localhost");
			rootElement.setAttribute("xsi:schemaLocation", DBDESCRIPTOR_LOCATION);

			rootElement.setAttribute(CON_NAME_ATTR, profile.getName());
			String dbname = ConnectionProfileUtility.getDatabaseName(profile);
			rootElement.setAttribute(DB_NAME_ATTR, dbname);
			
			DatabaseDefinition def = ConnectionProfileUtility.getDatabaseDefinition(profile);
			if(def != null){
				rootElement.setAttribute(DEF_PRODUCT_ATTR, def.getProduct());
				rootElement.setAttribute(DEF_VERSION_ATTR, def.getVersion());
				rootElement.setAttribute(ID_DELIMITER_ATTR, SQLIdentifier.getDelimiterString(def));
			}
			
			setConnectionURL(profile, rootElement, dbname);
			String[] vv = ConnectionProfileUtility.getVendorVersion(profile);
			// The second element of the vendor/version pair is stored as prodVersion.
			rootElement.setAttribute(PROD_VERSION_ATTR, vv[1]);

			String[] uidpwd = getUserNameAndPassword(profile);
			if (uidpwd != null)
			{
				if (uidpwd[1] != null && uidpwd[1].length() > 0)
				{
					String pwd = uidpwd[1];
					String value;

					// The password is written, encoded, only when options maps PASSWORD_PROPERTY
					// to true; a false or missing entry leaves the property out.
					if (options.get(PASSWORD_PROPERTY) != null)
					{
						if (!((Boolean) options.get(PASSWORD_PROPERTY))
								.booleanValue())
						{
							pwd = null;
						}
						else
						{
							pwd = Encoder.encode(pwd);
						}
						value = pwd;
					}
					else
					{
						value = null;
					}
					if (value != null)
					{
						Element child = document.createElement(PROPERTY_ELEMENT);
						rootElement.appendChild(child);
						child.setAttribute(KEY_ATTR, PASSWORD_PROPERTY);
						child.setAttribute(VALUE_ATTR, value);
					}
				}
				
				if (uidpwd[0] != null && uidpwd[0].length() > 0)
				{
					String value;
					// options must contain USER_PROPERTY whenever the profile has a user name, as
					// the map from getDefaultSaveOptions does.
					if (!((Boolean) options.get(USER_PROPERTY)).booleanValue())
					{
						value = null;
					}
					else
					{
						value = (String) uidpwd[0];
					}
					if (value != null)
					{
						Element child = document.createElement(PROPERTY_ELEMENT);
						rootElement.appendChild(child);
						child.setAttribute(KEY_ATTR, USER_PROPERTY);
						child.setAttribute(VALUE_ATTR, value);
					}
				}
				
				
				String conProps = ConnectionProfileUtility.getConnectionProperties(profile);
				// A null value is stored as an empty string, so the attribute is always present.
				if (conProps == null)
					conProps = "";
				Element child = document.createElement(PROPERTY_ELEMENT);
				rootElement.appendChild(child);
				child.setAttribute(KEY_ATTR, CONNECTION_PROPERTIES_PROPERTY);
				child.setAttribute(VALUE_ATTR, conProps);
				
				String defSchema = ConnectionProfileUtility.getDefaultSchema(profile);
				 child = document.createElement(PROPERTY_ELEMENT);
				rootElement.appendChild(child);
				child.setAttribute(KEY_ATTR, DEFAULT_SCHEMA_PROPERTY);
				child.setAttribute(VALUE_ATTR, defSchema);	
				
				String savePWD = ConnectionProfileUtility.getSavePassword(profile);
				 child = document.createElement(PROPERTY_ELEMENT);
				rootElement.appendChild(child);
				child.setAttribute(KEY_ATTR, SAVE_PWD_PROPERTY);
				child.setAttribute(VALUE_ATTR, savePWD);
				
				if (DB2Version.getSharedInstance(profile).isOracle()){
					String type = ConnectionProfileUtility.getOracleConnectionType(profile);
					 child = document.createElement(PROPERTY_ELEMENT);
					rootElement.appendChild(child);
					child.setAttribute(KEY_ATTR, CATALOG_TYPE_PROPERTY);
					child.setAttribute(VALUE_ATTR, type);		
				}
			}

			// One empty-valued variable element per DBDESC_VARIABLES entry, in array order.
			for(int v = 0; v < DBDESC_VARIABLES.length; v++){
				Element child = document.createElement(VARIABLE_ELEMENT);
				rootElement.appendChild(child);
				child.setAttribute(KEY_ATTR, DBDESC_VARIABLES[v]);
				child.setAttribute(VALUE_ATTR, "");
			}
			
		}
		catch (ParserConfigurationException e)
		{
		}
		
		return document;
	}

	protected void setConnectionURL(ConnectionInfo conInfo, 
			Element rootElement, String dbname)
	{
		setConnectionURL(conInfo.getConnectionProfile(), rootElement, dbname);
	}

	private String[] getUserNameAndPassword(IConnectionProfile cp) {
		String[] uidpwd = new String[2];
		Properties cpProps = cp.getBaseProperties();	
		uidpwd[0] = cpProps.getProperty("org.eclipse.datatools.connectivity.db.username");
		uidpwd[1] = cpProps.getProperty("org.eclipse.datatools.connectivity.db.password");	
		return uidpwd;
	}

	
	
	protected void setConnectionURL(
			IConnectionProfile profile, Element rootElement, 
			String dbname)
	{
		ReuseStringBuffer urlbuf = ReuseStringBuffer.getBuffer();
		urlbuf.append(DB2_URL_PREFIX).append(dbname);

		String url = ConnectionProfileUtility.getURL(profile);
		// A plain prefix test, so jdbc:db2:SAMPLE2 also matches dbname SAMPLE.
		if (url.startsWith(urlbuf.toString()))
		{
			int count = ClientUtil.getAliasCount();
			// With a count of 0 the loop does not run and a equals count, so nothing is rewritten.
			if (count > -1)
			{
				String[] alias = new String[count];
				String[] hosts = new String[count];
				String[] ports = new String[count];
				String[] dbnames = new String[count];
				ClientUtil.getHostInfo(alias, hosts, ports, dbnames);
				int a;
				for (a = 0; a < count; a++)
				{
					if (alias[a].equals(dbname))
					{
						break;
					}
				}
				// Only rewrite the URL when the alias is cataloged
				if (a < count)
				{
					// The cataloged database name is trimmed before it replaces both the dbName
					// attribute and the URL's database part.
					dbname = dbnames[a].trim();
					rootElement.setAttribute(DB_NAME_ATTR, dbname);
					// 9 is the length of DB2_URL_PREFIX, so the buffer keeps just that prefix
					// before the host part is appended.
					urlbuf.setLength(9); // Truncate to "jdbc:db2:"
					urlbuf.append("//").append(hosts[a]).append(':').append(ports[a])
							.append('/').append(dbname);
					url = ReuseStringBuffer.toString(urlbuf);
				}
			}
			String driver = ConnectionProfileUtility.getDriverClass(profile);
			String driverpath = ConnectionProfileUtility.getDriverPath(profile);
			// Any other driver for such a URL is replaced by the JCC class and the client's jar
			// path.
			if (!driver.equals(JCC_DRIVER_CLASS))
			{
				driver = JCC_DRIVER_CLASS;
				driverpath = ClientUtil.getDB2UniversalDriverClientJarsPath();
			}
			rootElement.setAttribute(DRIVER_CLASS_ATTR, driver);
			rootElement.setAttribute(DRIVER_PATH_ATTR, driverpath);
		}
		else
		{
			rootElement.setAttribute(DRIVER_CLASS_ATTR, ConnectionProfileUtility.getDriverClass(profile));
			rootElement.setAttribute(DRIVER_PATH_ATTR, ConnectionProfileUtility.getDriverPath(profile));
		}
		Properties profileProperties = profile.getBaseProperties();
		// The profile's base properties must hold a driverDefinitionID, because toString is called
		// on it directly.
		rootElement.setAttribute(DRIVER_DEF_ATTR, profileProperties.get("org.eclipse.datatools.connectivity.driverDefinitionID").toString());
		rootElement.setAttribute(URL_ATTR, url);
	}

	/**
	 * Writes a new descriptor to path/fileName, adding ".xml" when missing, e.g. "prod" becomes
	 * prod.xml. The in-memory collections are not updated, so the file only shows up after the
	 * next initializeDBDescriptors.
	 */
	public void saveConnectionInfo(ConnectionInfo connInfo, File path, String fileName,
			HashMap<String, Boolean> options) throws CoreException
	{
		copyDescriptorSchema(path);
		File target = null;
		Document document = createDBDescriptor(connInfo,options);
		if (document != null)
		{
			ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
			fb.append(path.getAbsolutePath()).append(File.separatorChar)
					.append(fileName);
			if (!fileName.endsWith(".xml"))
			{
				fb.append(".xml");
			}
			target = new File(ReuseStringBuffer.toString(fb));
		}

		if (document != null && target != null)
		{
			writeDocument(document, target);
		}

		return;
	}
	
	
	/**
	 * Same as saveConnectionInfo but starts from a profile; any file already at the target is
	 * overwritten by writeDocument.
	 */
	public void saveConnectionProfile(IConnectionProfile profile, File path, 
			String fileName, HashMap<String, Boolean> options) throws CoreException
	{
		copyDescriptorSchema(path);
		File target = null;
		Document document = createDBDescriptor(profile, options);
		if (document != null)
		{
			ReuseStringBuffer fb = ReuseStringBuffer.getBuffer(256);
			fb.append(path.getAbsolutePath()).append(File.separatorChar)
					.append(fileName);
			if (!fileName.endsWith(".xml"))
			{
				fb.append(".xml");
			}
			target = new File(ReuseStringBuffer.toString(fb));
		}

		if (document != null && target != null)
		{
			writeDocument(document, target);
		}

		return;
	}

	/**
	 * Copies the schema from the xmlSchema folder of the plug-in's install location, and only when
	 * path lacks it, so an existing copy is never replaced. The nested finally blocks close the
	 * source channel even when opening or copying to the target fails.
	 */
	protected void copyDescriptorSchema(File path) throws CoreException
	{
		String xsdTarget = null; 
		try
		{
			xsdTarget = new StringBuilder(path.getAbsolutePath()).append(File.separator).append(DBDESCRIPTOR_XSD).toString();
			File xtarget = new File(xsdTarget);
			if (!xtarget.exists())
			{
				URL furl = FileLocator.toFileURL(Activator.getInstallURL());
				String xsdSource = new StringBuilder(furl.getFile()).append("xmlSchema").append("/").append(DBDESCRIPTOR_XSD).toString();
				FileChannel sourcec = new FileInputStream(xsdSource).getChannel();
				try
				{
					FileChannel targetc = new FileOutputStream(xsdTarget).getChannel();
					try
					{
						targetc.transferFrom(sourcec, 0, sourcec.size());
					}
					finally
					{
						targetc.close();
					}
				}
				finally
				{
					sourcec.close();
				}
			}
		}
		catch (IOException e)
		{
			// Any IOException, including one from resolving the install URL, becomes a
			// CoreException whose message names the target path, or just the schema file name if
			// no path was built.
			if(xsdTarget == null)
				xsdTarget = DBDESCRIPTOR_XSD;
		throw new CoreException(new Status(
				Status.ERROR, "com.ibm.datatools.dbdescriptor", -1, NLS
						.bind(Messages.IOEXCEPTION_COPYING_XSD,
								xsdTarget), e));
		}

		return;
	}


	/*
	 * Variable keys written with empty values into each new descriptor
	 */
	protected static String[] DBDESC_VARIABLES = {
			"jdkHome",
			"jdkVersion",
			"databaseJreVersion",
			"wlmEnvironment",
			"runTimeOptions"
	};

}
