/*
 * Reads DBDescriptor XML files that describe database connections and exposes their attributes and
 * child elements as connection settings, built on the shared parser and writer set-up inherited
 * from DescriptorManager. getDBDescriptor loads one file and registers one descriptor, either the
 * file's Document when its root is a single database element, or the first database child of a
 * databases root. The other accessors take that returned object, resolve it to its database
 * element with getDescriptorElement, and read attributes or scan property, customProperty,
 * variable and filter children. setUserName and setPassword look up the loaded Document by the
 * descriptor's position in dbDescriptorRoot and change only the in-memory DOM.
 */
package com.ibm.datatools.dsoe.pc.dbdescriptor;

import com.ibm.datatools.common.util.Encoder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * This class manages the retrieval, storage and update of the DBDescriptor files stored in the
 * DBDescriptors folder.
 * 
 */
public class DBDescriptorManager extends DescriptorManager {
    /**
     * Holds each registered descriptor, which may be a Document or an Element, and its list
     * position is the Integer key used in dbDescriptorDocuments and dbDescriptorFiles, so the
     * three must be filled together; getDBDescriptor always uses position 0.
     */
    protected ArrayList<Node> dbDescriptorRoot; // contains the nodes of type 'database'
    /**
     * Maps a descriptor's position to the parsed Document it came from, which setUserName and
     * setPassword pass to setProperty.
     */
    protected HashMap<Integer, Document> dbDescriptorDocuments;
    /**
     * Maps a descriptor's position to the file it was read from, which getDBDescriptorName uses to
     * derive a file name.
     */
    protected HashMap<Integer, File> dbDescriptorFiles;
    /**
     * Cleared together with the other collections but never filled by the code in this class.
     */
    protected HashMap<String, Integer> dbDescriptorNames;
    /**
     * Created on the first getSingleton call and reused afterwards.
     */
    protected static DBDescriptorManager singleton;
    /**
     * Directory that getDBDescriptorFiles lists; null means getDBDescriptorPath falls back to the
     * current directory.
     */
    protected String dbDescriptorPath = null;

    // special tags
    public static final String ENCODED_EYECATCHER = "encoded:";
    /**
     * Prefix marking a stored password value as encoded; getPassword checks for it before
     * decoding.
     */
    public static final String DB2_URL_PREFIX = "jdbc:db2:";
    public static final String USER_PROPERTY = "user";
    public static final String PASSWORD_PROPERTY = "password";

    // location of descriptor
    protected static final String XMLNS_TNS_VALUE = "DBDescriptor";
    protected static final String DBDESCRIPTOR_XSD = "DBDescriptor.xsd";
    /**
     * Holds the namespace value, a space and the relative schema file name, the pair form that an
     * xsi:schemaLocation attribute takes.
     */
    protected static final String DBDESCRIPTOR_LOCATION = XMLNS_VALUE + " ./" + DBDESCRIPTOR_XSD;

    // series of constants that define the type of connections that we currently
    // support
    protected static final String JCC_DRIVER_CLASS = "com.ibm.db2.jcc.DB2Driver";

    // dbdescriptor XML schema constants
    protected static final String ROOT_ELEMENT = "database";
    protected static final String MULTIPLE_ROOT_ELEMENT = "databases";
    protected static final String PROPERTY_ELEMENT = "property";
    protected static final String FILTER_ELEMENT = "filter";
    protected static final String VARIABLE_ELEMENT = "variable";
    protected static final String ID_DELIMITER_ATTR = "identifierDelimiter";
    protected static final String CUSTOM_PROPERTY_ELEMENT = "customProperty";
    protected static final String URL_ATTR = "url";
    protected static final String DB_NAME_ATTR = "dbName";
    protected static final String DRIVER_PATH_ATTR = "driverPath";
    protected static final String DRIVER_CLASS_ATTR = "driverClass";
    protected static final String DRIVER_DEF_ATTR = "driverDefinitionID";
    protected static final String PROD_VERSION_ATTR = "prodVersion";
    protected static final String DEF_VERSION_ATTR = "defVersion";
    protected static final String DEF_PRODUCT_ATTR = "defProduct";
    protected static final String CON_NAME_ATTR = "conName";
    protected static final String KEY_ATTR = "key";
    protected static final String VALUE_ATTR = "value";
    protected static final String FILTER_PREDICATE_ATTRIBUTE = "predicate";
    protected static final String FILTER_TYPE_ATTRIBUTE = "type";

    /**
     * Protected so callers normally obtain the shared instance through getSingleton.
     */
    protected DBDescriptorManager() {
        dbDescriptorRoot = new ArrayList<Node>();
        dbDescriptorDocuments = new HashMap<Integer, Document>();
        dbDescriptorFiles = new HashMap<Integer, File>();
        dbDescriptorNames = new HashMap<String, Integer>();
    }

    /**
     * Lazily creates the single shared manager, so every caller sees the same loaded descriptors
     * and path.
     */
    public static DBDescriptorManager getSingleton() {
        if (singleton == null) {
            singleton = new DBDescriptorManager();
        }

        return singleton;
    }

    /**
     * Iterates over the live list, so a later getDBDescriptor or clearDBDescriptors call changes
     * what a new iterator sees.
     */
    public Iterator<Node> getDBDescriptorIterator() {
        return dbDescriptorRoot.iterator();
    }

    /**
     * Collects the conName attribute of every registered descriptor in list order; a missing
     * attribute contributes an empty string, as DOM getAttribute returns.
     */
    protected ArrayList<String> getConnectionNames() {
        ArrayList<String> list = new ArrayList<String>();
        Iterator<Node> i = this.getDBDescriptorIterator();

        while (i.hasNext()) {
            Element e = this.getDescriptorElement(i.next());
            list.add(e.getAttribute(CON_NAME_ATTR));
        }

        return list;
    }

    /**
     * Normalises a descriptor to its element: a Document yields its root element and an Element is
     * returned as is; any other object, including null, yields null.
     */
    protected Element getDescriptorElement(Object descriptor) {
        Element e = null;

        if (descriptor instanceof Document) {
            Document d = (Document) descriptor;
            e = this.getRootElement(d);
        } else if (descriptor instanceof Element) {
            e = (Element) descriptor;
        }

        return e;
    }

    /**
     * Works only for a descriptor that is in dbDescriptorRoot, since its list position is the key
     * into dbDescriptorFiles.
     */
    public String getDBDescriptorName(Object descriptor) {
        // obtain the file name
        if (descriptor != null) {
            int i = dbDescriptorRoot.indexOf(descriptor);
            File f = dbDescriptorFiles.get(new Integer(i));
            String fn = f.getAbsolutePath();
            String p = f.getParent();
            // Strips the parent directory and its separator, so for a file at
            // /data/DBDescriptors/sales.xml the parent is 22 characters and the substring from 23
            // is sales.xml.
            return fn.substring(p.length() + 1);
        }

        return null;
    }

    /**
     * Like the other attribute getters below, returns null when the descriptor is not a database
     * element and an empty string when the attribute is absent.
     */
    public String getConnectionName(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(CON_NAME_ATTR);
        }

        return null;
    }

    /**
     * Returns the descriptor element whose connection name is conName, or null when none matches.
     */
    protected Element getDBDescriptorElement(String conName) {
        // Scans descriptors in list order, so with duplicate connection names the first one wins.
        Element e = null;
        Iterator<Node> i = getDBDescriptorIterator();

        while (i.hasNext()) {
            e = this.getDescriptorElement(i.next());

            if ((e != null) && e.getAttribute(CON_NAME_ATTR).equals(conName)) {
                return e;
            }
        }

        return null;
    }

    /**
     * Returns the zero-based position of the first match, or -1 when none matches.
     */
    protected int getConnectionNameIndex(String conName) {
        // Starts at -1 and is incremented before each comparison, so the first descriptor is
        // position 0 and positions match dbDescriptorRoot even when an entry resolves to null.
        int n = -1;
        Iterator<Node> i = getDBDescriptorIterator();

        while (i.hasNext()) {
            Element e = this.getDescriptorElement(i.next());
            n++;

            if ((e != null) && e.getAttribute(CON_NAME_ATTR).equals(conName)) {
                return n;
            }
        }

        return -1;
    }

    public String getProductName(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(DEF_PRODUCT_ATTR);
        }

        return null;
    }

    public String getProductVersion(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(DEF_VERSION_ATTR);
        }

        return null;
    }

    public String getDriverClassName(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(DRIVER_CLASS_ATTR);
        }

        return null;
    }

    public String getDriverDefID(Object descriptor) {
        String id = null;
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            id = e.getAttribute(DRIVER_DEF_ATTR);
        }

        return id;
    }

    public String getDatabaseName(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(DB_NAME_ATTR);
        }

        return null;
    }

    public String getConnectionURL(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(URL_ATTR);
        }

        return null;
    }

    /**
     * Reads the value attribute of the property child whose key is user; null when there is no
     * such child.
     */
    public String getUserName(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);
        String uid = null;

        if ((e != null) && isDBDescriptorRoot(e)) {
            Element child = this.getProperty(e, USER_PROPERTY);

            if (child != null) {
                return child.getAttribute(VALUE_ATTR);
            }
        }

        return uid;
    }

    /**
     * Null or empty names are ignored, so an existing user property cannot be cleared this way.
     */
    public void setUserName(Object descriptor, String uid) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            if ((uid != null) && (uid.length() > 0)) {
                // Position lookup ties the descriptor back to its loaded Document; a descriptor
                // that is not registered gives -1.
                int i = dbDescriptorRoot.indexOf(descriptor);
                Document d = dbDescriptorDocuments.get(new Integer(i));
                setProperty(d, e, USER_PROPERTY, uid);
            }
        }
    }

    /**
     * Stored values starting with the encoded prefix are passed whole to Encoder.decode; any other
     * non-empty value is returned as stored, and an empty value gives null.
     */
    public String getPassword(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            Element child = this.getProperty(e, PASSWORD_PROPERTY);

            if (child != null) {
                String pwd = child.getAttribute(VALUE_ATTR);

                if ((pwd != null) && (pwd.length() > 0)) {
                    if (pwd.startsWith(ENCODED_EYECATCHER)) {
                        return Encoder.decode(pwd);
                    }

                    return pwd;
                }
            }
        }

        return null;
    }

    /**
     * The password is always stored in the form Encoder.encode returns; null or empty input leaves
     * the descriptor unchanged.
     */
    public void setPassword(Object descriptor, String pwd) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            if ((pwd != null) && (pwd.length() > 0)) {
                int i = dbDescriptorRoot.indexOf(descriptor);
                Document d = dbDescriptorDocuments.get(new Integer(i));
                String pwd64 = Encoder.encode(pwd);
                setProperty(d, e, PASSWORD_PROPERTY, pwd64);
            }
        }
    }

    /**
     * Checks only direct children of the root, skipping text and comment nodes, and returns the
     * first property element whose key matches exactly.
     */
    protected Element getProperty(Element rootElement, String key) {
        Node node = rootElement.getFirstChild();

        while (node != null) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;

                if (child.getTagName().equals(PROPERTY_ELEMENT)) {
                    String keyvalue = child.getAttribute(KEY_ATTR);

                    if (keyvalue.equals(key)) {
                        return child;
                    }
                }
            }

            node = node.getNextSibling();
        }

        return null;
    }

    /**
     * Updates the first property whose key matches. If none matches, a new property element is
     * appended, created from the root element's own Document so it belongs to the same tree.
     */
    protected void setProperty(Document document, Element rootElement, String key, String value) {
        // Walks the direct children exactly as getProperty does, so the property updated here is
        // the one getProperty would return.
        Node node = rootElement.getFirstChild();
        boolean found = false;

        while (node != null) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;

                if (child.getTagName().equals(PROPERTY_ELEMENT)) {
                    String keyvalue = child.getAttribute(KEY_ATTR);

                    if (keyvalue.equals(key)) {
                        child.setAttribute(VALUE_ATTR, value);
                        found = true;
                        break;
                    }
                }
            }

            node = node.getNextSibling();
        }

        // Appends the new property after all existing children, which puts it last in the order
        // getProperties reports.
        if (!found) {
            Element child = rootElement.getOwnerDocument().createElement(PROPERTY_ELEMENT);
            rootElement.appendChild(child);
            child.setAttribute(KEY_ATTR, key);
            child.setAttribute(VALUE_ATTR, value);
        }
    }

    /**
     * Returns the identifierDelimiter attribute as written in the file, with no default when it is
     * missing.
     */
    public String getIdentifierQuoteString(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(ID_DELIMITER_ATTR);
        }

        return null;
    }

    public String getDatabaseProductVersion(Object descriptor) {
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            return e.getAttribute(PROD_VERSION_ATTR);
        }

        return null;
    }

    /**
     * Returns null when the descriptor is not a database element, otherwise an array of key and
     * value pairs in document order, possibly of length zero; duplicate keys are all kept.
     */
    public String[][] getProperties(Object descriptor) {
        String[][] props = null;

        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            if (isDBDescriptorRoot(e)) {
                ArrayList<String> keylist = new ArrayList<String>();
                ArrayList<String> vallist = new ArrayList<String>();
                Node node = e.getFirstChild();

                while (node != null) {
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element child = (Element) node;

                        if (child.getTagName().equals(PROPERTY_ELEMENT)) {
                            keylist.add(child.getAttribute(KEY_ATTR));
                            vallist.add(child.getAttribute(VALUE_ATTR));
                        }
                    }

                    node = node.getNextSibling();
                }

                // Both lists grow together in the loop above, so they always have equal size and
                // index i pairs a key with its value.
                int size = keylist.size();
                props = new String[size][2];

                for (int i = 0; i < size; i++) {
                    props[i][0] = keylist.get(i);
                    props[i][1] = vallist.get(i);
                }

                return props;
            }
        }

        return props;
    }

    /**
     * Returns an empty table rather than null when the descriptor is not a database element.
     */
    public Hashtable<String, String> getCustomProperties(Object descriptor) {
        Hashtable<String, String> customProperties = new Hashtable<String, String>();
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            Node node = e.getFirstChild();

            while (node != null) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element child = (Element) node;

                    if (child.getTagName().equals(CUSTOM_PROPERTY_ELEMENT)) {
                        // A later customProperty with the same key overwrites an earlier one,
                        // unlike getProperties, which keeps duplicates.
                        customProperties.put(child.getAttribute(KEY_ATTR),
                                child.getAttribute(VALUE_ATTR));
                    }
                }

                node = node.getNextSibling();
            }

            return customProperties;
        }

        return customProperties;
    }

    /**
     * Builds the same key and value array shape as getProperties, but from variable children, and
     * returns null for a non-database descriptor.
     */
    public String[][] getVariables(Object descriptor) {
        String[][] vars = null;
        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            ArrayList<String> keylist = new ArrayList<String>();
            ArrayList<String> vallist = new ArrayList<String>();
            Node node = e.getFirstChild();

            while (node != null) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element child = (Element) node;

                    if (child.getTagName().equals(VARIABLE_ELEMENT)) {
                        keylist.add(child.getAttribute(KEY_ATTR));
                        vallist.add(child.getAttribute(VALUE_ATTR));
                    }
                }

                node = node.getNextSibling();
            }

            int size = keylist.size();
            vars = new String[size][2];

            for (int i = 0; i < size; i++) {
                vars[i][0] = keylist.get(i);
                vars[i][1] = vallist.get(i);
            }

            return vars;
        }

        return vars;
    }

    /**
     * Keys the result by the filter's type attribute with its predicate as value, so two filters
     * of the same type leave only the later predicate.
     */
    public Hashtable<String, String> getFiltersWithTypes(Object descriptor) {
        Hashtable<String, String> filters = new Hashtable<String, String>();

        Element e = this.getDescriptorElement(descriptor);

        if ((e != null) && isDBDescriptorRoot(e)) {
            Node node = e.getFirstChild();

            while (node != null) {
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element child = (Element) node;

                    if (child.getTagName().equals(FILTER_ELEMENT)) {
                        filters.put(child.getAttribute(FILTER_TYPE_ATTRIBUTE),
                                child.getAttribute(FILTER_PREDICATE_ATTRIBUTE));
                    }
                }

                node = node.getNextSibling();
            }

            return filters;
        }

        return filters;
    }

    /**
     * Recognises a single descriptor by an exact, case-sensitive match of the tag name to
     * database.
     */
    protected boolean isDBDescriptorRoot(Element root) {
        if (root != null) {
            String tag = root.getTagName();

            if (tag.equals(ROOT_ELEMENT)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Recognises a file that groups several descriptors under a databases root.
     */
    protected boolean isMultipleDBDescriptorRoot(Element root) {
        if (root != null) {
            String tag = root.getTagName();

            if (tag.equals(MULTIPLE_ROOT_ELEMENT)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Discards any previously registered descriptors first, so after this call at most one
     * descriptor is registered, at position 0, and earlier descriptor objects no longer resolve in
     * the position-based lookups.
     */
    public Object getDBDescriptor(File descriptorFile) {
        // clear previous descriptor lists
        this.clearDBDescriptors();
        this.getDBDescriptorFiles();
        // A null result means the file could not be read or parsed, and then nothing is registered
        // and null is returned.
        Document document = readDocument(descriptorFile);

        if (document != null) {
            // verify that this indeed is a DBDescriptor

            Element root = this.getRootElement(document);

            if (isDBDescriptorRoot(root)) {
                root.getAttribute(CON_NAME_ATTR);
                // For a single-database file the Document itself is registered, and
                // getDescriptorElement later turns it back into its root element.
                dbDescriptorRoot.add(document);
                dbDescriptorDocuments.put(new Integer(0), document);
                dbDescriptorFiles.put(new Integer(0), descriptorFile);
                return document;
            } else if (isMultipleDBDescriptorRoot(root)) {
                NodeList dbs = root.getChildNodes();
                int count = dbs.getLength();

                // Only the first database child is registered and returned; any further database
                // children in the same file are ignored.
                for (int d = 0; d < count; d++) {
                    Node db = dbs.item(d);

                    if (db instanceof Element) {
                        Element e = (Element) db;

                        if (isDBDescriptorRoot(e)) {
                            dbDescriptorRoot.add(db);
                            dbDescriptorDocuments.put(new Integer(0), document);
                            dbDescriptorFiles.put(new Integer(0), descriptorFile);
                            return db;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Get the default save options for the DB Descriptor file
     * 
     * @param profile the connection profile
     * @return the save options keyed by property name
     */
    public HashMap<String, Boolean> getDefaultSaveOptions(IConnectionProfile profile) {
        // Only the user setting is included, set to true; the profile argument is not consulted.
        HashMap<String, Boolean> options = new HashMap<String, Boolean>();
        options.put(USER_PROPERTY, true);

        return options;
    }

    /**
     * Empties all four collections together so positions in dbDescriptorRoot and the map keys stay
     * consistent.
     */
    public void clearDBDescriptors() {
        dbDescriptorRoot.clear();
        dbDescriptorDocuments.clear();
        dbDescriptorFiles.clear();
        dbDescriptorNames.clear();
    }

    /**
     * Lists only files ending in .xml in the descriptor directory; File.listFiles returns null if
     * the path is not a readable directory.
     */
    protected File[] getDBDescriptorFiles() {
        File dir = null;
        dir = new File(this.getDBDescriptorPath());
        initXMLFileFilter();
        return dir.listFiles(xmlFilter);
    }

    /**
     * Overrides the parent's silent handlers to print parse problems; the shared parser reports to
     * whichever instance first created it.
     */
    public void error(SAXParseException exception) throws SAXException {
        exception.printStackTrace();
    }

    public void fatalError(SAXParseException exception) throws SAXException {
        exception.printStackTrace();
    }

    public void warning(SAXParseException exception) throws SAXException {
        exception.printStackTrace();
    }

    /**
     * Set the path of database descriptor
     * 
     * @param path the path for database descriptor
     */
    public void setDBDescriptorPath(String path) {
        // A null path restores the current-directory default in getDBDescriptorPath.
        this.dbDescriptorPath = path;
    }

    /**
     * Get the path of database descriptor
     * 
     * @return the path of database descriptor
     */
    public String getDBDescriptorPath() {
        // Falls back to the process working directory when no path has been set.
        if (this.dbDescriptorPath == null) {
            return ".";
        }
        return this.dbDescriptorPath;
    }

    /**
     * Names of the variables a database descriptor may define
     */
    protected static String[] DBDESC_VARIABLES = {"jdkHome", "jdkVersion", "databaseJreVersion",
            "wlmEnvironment", "runTimeOptions"};

}
