package com.ibm.datatools.dsws.shared;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.namespace.QName;

import java.util.logging.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A class which manages defaults shared between the design time and runtime
 * portion of this project.
 * Put in this class anything that needs to be the same for both
 * parts of the software.
 *
 * Important note:
 *
 * <li>Where possible only static classes, methods and variables.
 *     The class should be usable very much like a C Header file.
 *     
 * <li>No design time only or runtime only specific stuff here. If something 
 *     is design or runtime only put it into the corresponding package.
 *    
 *
 */
public class SharedDefaults {

    /**
     *  DB type unknown
     */
    public final static int DB_TYPE_UNKNOWN = 0;

    /**
     *  DB type DB2
     */
    public final static int DB_TYPE_DB2 = 1;

    /**
     *  DB type IDS
     */
    public final static int DB_TYPE_IDS = 2;

    /**
     * Constant specifying the default tag name for element
     * representing the row in a DSWS style result set.
     */
    public final static String TAG_NAME_ROW = "row";

    /**
     * Constant specifying the default tag name for an element
     * representing an Item (aka. column) in a DSWS style result set.
     */
    public final static String TAG_NAME_ITEM = "item";

    /**
     * Constant specifying the default tag name for the outer element
     * representing a result set.
     */
    public final static String TAG_NAME_RESULT_SET = "rowset";

   
    /** Constant specifying the XML namespace URI for XML configuration file 
     *  <code>dsws.config.xml</code><br>
     *  Should match the namespace uri in the DSWS config schema 
     *  <code>DSWSConfig.xsd</code>
     */
    public final static String DSWS_CONFIG_NAMESPACE_URI = "http://ibm.com/datatools/dsws/config";

    /** Constant specifying the XML namespace prefix for XML configuration file
     * <code>dsws.config.xml</code><br>
     * Must match the namespace prefix used in <code>DSWSConfig.xsl</code>
     */
    public final static String DSWS_CONFIG_NAMESPACE_PREFIX = "dsc";

    /**
     * Constant that specifies the dws.config.xml element name prefix for DB connection specific
     * properties.
     */
    public final static String PROP_CONNECTION_PREFIX = "connection.";

    /**
     * Constant that specifies the dws.config.xml element name prefix for SOA service specific
     * properties.
     */
    public final static String PROP_SERVICE_PREFIX = "service.";

    /**
     * Constant specifying the dws.config.xml element name for the logical DB2 data source name.
     */
    public final static String PROP_DATASOURCE_NAME = PROP_SERVICE_PREFIX + "dataSource";

    /**
     * Constant specifying the dws.config.xml element name for the timezone used by DSWS for
     * accessing temporal data.
     */
    public final static String PROP_TIMEZONE_NAME = PROP_SERVICE_PREFIX + "timeZone";
    
    /**
     * Constant specifying the dws.config.xml element name for the transformer pool size specific to this SOA service
     */
    public final static String PROP_TRANSFORMER_POOL_SIZE = PROP_SERVICE_PREFIX + "transformerPoolSize";
    
    /**
     * Constant specifying the dws.config.xml element name for the XMLReader pool size specific to this SOA service
     */
    public final static String PROP_XML_READER_POOL_SIZE = PROP_SERVICE_PREFIX + "xmlReaderPoolSize";  
    
    /**
     * Constant specifying the dws.config.xml element name for the DocumentBuilder pool size specific to this SOA service
     */
    public final static String PROP_DOCUMENT_BUILDER_POOL_SIZE = PROP_SERVICE_PREFIX + "documentBuilderPoolSize";                
    
    /**
     * Constant specifying the dws.config.xml element name for the core worker thread pool size specific to this SOA service
     */
    public final static String PROP_WORKER_THREAD_POOL_SIZE = PROP_SERVICE_PREFIX + "workerThreadPoolSize";
    
    /**
     * Constant specifying the dws.config.xml element name for the xslt transformer pool size specific to this SOA service
     */
    public final static String PROP_XSLT_TRANSFORMER_POOL_SIZE = PROP_SERVICE_PREFIX + "xsltTransformerPoolSize";                    

    /**
     * Constant specifying the dws.config.xml element name for the element containing all
     * JDBC driver specific connection parameters for a DB2 PureQueryXML configuration file.
     */
    public final static String ELEM_CONNECTION_PROPERTIES = "connectionProperties";

    /**
     * Generate a JDBC paramter name,  for example
     * the numeric value 1 is converted to "p1".
     *
     * @param pos Parameter number.
     * @return Parameter name, "p" with the parameter number appended.
     */
    public static String generateParameterName (int pos) {
        // 1 gives "p1". There is no range check, so 0 gives "p0" and -1 gives "p-1".
        return new StringBuffer("p").append(Integer.toString(pos)).toString();
    }

    /**
     * Get the default QName for a DSWS operation request message.<br>
     * <p>The QName of the request message is built of the namespace URI 
     * of the parent web service and the name of the ooeration. 
     *
     * @param op Operation meta data, from which the default operation
     * request message QName should be created.
     *
     * @return Request message QName
     */
    public static QName getRequestMessageDefaultName (OperationMetadata op) {
        // op must have service metadata; the local part is the operation name unchanged.
        return new QName (op.getServiceMetadata().getNamespaceUri(), op.getName());
    }

    /**
     * Get the default QName for a DSWS operation respone message.<br>
     * <p>The QName of the response message is built of the namespace URI 
     * of the parent web service and the name of the ooeration, appended
     * by ths string 'Response'. 
     *
     * @param op Operation meta data, from which the default operation
     * response message QName should be created.
     *
     * @return Response message QName.
     */
    public static QName getResponseMessageDefaultName (OperationMetadata op) {
        // The local part is the operation name with "Response" appended, so an operation
        // "getOrder" yields "getOrderResponse" in the service namespace.
        return new QName (op.getServiceMetadata().getNamespaceUri(), 
                          new StringBuffer(String.valueOf(op.getName())).append("Response").toString());
    }

    /**
     * Maps an SQL identifier to an XML name.
     *
     * @param sqlId SQL identifier to map
     * @param fullyEscaped Boolean flag which indicates which name
     * scheme to use. If set to true the standard name 
     * conversion scheme is applied which always escapes
     * the ":" and also escapes XML 
     * names starting with XML. Otherwise the colon is
     * encoded only, when it appears at the first
     * position in the SQL id.
     * 
     * @return XML name
     */
    public static String sqlIdentifierToXmlName(String sqlId, 
                                                boolean fullyEscaped) {
        // A null identifier yields the literal name "null" rather than an exception; an empty
        // identifier yields an empty string.
        if (sqlId == null)
            return "null";
        
        StringBuffer strBuf = new StringBuffer();

        int idLen = sqlId.length();
        int sqlIdPos = 0;

        while (sqlIdPos < idLen) {
            char curChar = sqlId.charAt(sqlIdPos);
            // The two colon branches must come before the validity test, because
            // isXMLIdentifierPart and isXMLIdentifierStart both accept ':' and would otherwise
            // copy it unchanged. In the lax scheme a colon after the first position is kept, so
            // "a:b" stays "a:b".
            if (  (((curChar == ':') &&
                    (sqlIdPos != 0) && !fullyEscaped)) ) {
                strBuf = strBuf.append(curChar);
                sqlIdPos ++;
            } else if ((curChar == ':') && 
                ((sqlIdPos == 0) || fullyEscaped)) {
                // A leading colon, or any colon in the fully escaped scheme, becomes "_x003A_":
                // ":a" maps to "_x003A_a", and with fullyEscaped "a:b" maps to "a_x003A_b".
                strBuf = strBuf.append("_x003A_");
                sqlIdPos ++;
            } else if ((sqlIdPos < idLen - 1) &&
                       (curChar == '_') && 
                       (sqlId.charAt(sqlIdPos+1) == 'x')) {
                // A '_' directly followed by 'x' would read like the start of an escape sequence,
                // so it is written as "_x005F_x"; both input characters are consumed by this
                // branch.
                strBuf = strBuf.append("_x005F_x");
                sqlIdPos += 2;
            } else if ((fullyEscaped) && 
                        (idLen >= 3) &&
                        (sqlIdPos == 0) &&
                        (sqlId.substring(0,3).equalsIgnoreCase("xml"))) {
                // Applies only at position 0 and only in the fully escaped scheme. The first three
                // characters keep their original case behind the "_xFFFF_" marker, so "xmlData"
                // becomes "_xFFFF_xmlData".
                strBuf = strBuf.append("_xFFFF_").append(sqlId.substring(0,3));
                sqlIdPos+=3;
            } else if (!isXMLIdentifierPart(curChar) ||
                       (sqlIdPos == 0 && !isXMLIdentifierStart(curChar))) {
                // Escapes a character that is not a valid name char, or not a valid first char at
                // position 0, as "_x", at least four hex digits, then "_". A space (0x20) becomes
                // "_x0020_", and "1a" becomes "_x0031_a" because a digit cannot start a name.
                strBuf = strBuf.append("_x");
                String hexString = Integer.toHexString(curChar);
                // Left-pads the hex digits to four; values of 0x1000 and above are written without
                // padding. Each UTF-16 char is handled on its own, so a surrogate pair yields two
                // escapes.
                for (int i = 0;(i+hexString.length() < 4);i++)
                    strBuf = strBuf.append("0");
                strBuf = strBuf.append(hexString);
                strBuf = strBuf.append("_");
                sqlIdPos ++;
            } else {
                strBuf = strBuf.append(curChar);                
                sqlIdPos ++;
            }
        }

        return strBuf.toString();
    }

    /**
     * Given Unicode character is allowed in an XML identifier.
     *
     * @param ch XML name char to check
     * @return True if char is OK in an XML name.
     */
    public static boolean isXMLIdentifierPart(char ch) {
        // Accepts letters, digits, '.', '-', '_', ':' and the listed code point ranges. The test
        // works on single UTF-16 chars, so surrogate halves, and with them all supplementary
        // characters, are rejected.
        if (Character.isLetterOrDigit(ch) || ch == '.' || 
            ch == '-' || ch == '_' || ch == ':'
            || ch >= 0x300 && ch <= 0x345 || ch >= 0x360 && ch <= 0x361
            || ch >= 0x483 && ch <= 0x486 || ch >= 0x591 && ch <= 0x5a1
            || ch >= 0x5a3 && ch <= 0x5b9 || ch >= 0x5bb && ch <= 0x5bd
            || ch == 0x5bf || ch >= 0x5c1 && ch <= 0x5c2 || ch == 0x5c4 
            || ch >= 0x64b && ch <= 0x652 || ch == 0x670 || ch >= 0x6d6 
            && ch <= 0x6dc || ch >= 0x6dd && ch <= 0x6df || ch >= 0x6e0 
            && ch <= 0x6e4 || ch >= 0x6e7 && ch <= 0x6e8 || ch >= 0x6ea 
            && ch <= 0x6ed || ch >= 0x901 && ch <= 0x903 || ch == 0x93c 
            || ch >= 0x93e && ch <= 0x94c || ch == 0x94d || ch >= 0x951 
            && ch <= 0x954 || ch >= 0x962 && ch <= 0x963 || ch >= 0x981 
            && ch <= 0x983 || ch == 0x9bc || ch == 0x9be || ch == 0x9bf 
            || ch >= 0x9c0 && ch <= 0x9c4 || ch >= 0x9c7 && ch <= 0x9c8 
            || ch >= 0x9cb && ch <= 0x9cd || ch == 0x9d7 || ch >= 0x9e2 
            && ch <= 0x9e3 || ch == 0xa02 || ch == 0xa3c || ch == 0xa3e 
            || ch == 0xa3f || ch >= 0xa40 && ch <= 0xa42 || ch >= 0xa47 
            && ch <= 0xa48 || ch >= 0xa4b && ch <= 0xa4d || ch >= 0xa70 
            && ch <= 0xa71 || ch >= 0xa81 && ch <= 0xa83 || ch == 0xabc 
            || ch >= 0xabe && ch <= 0xac5 || ch >= 0xac7 && ch <= 0xac9 
            || ch >= 0xacb && ch <= 0xacd || ch >= 0xb01 && ch <= 0xb03 
            || ch == 0xb3c || ch >= 0xb3e && ch <= 0xb43 || ch >= 0xb47 
            && ch <= 0xb48 || ch >= 0xb4b && ch <= 0xb4d || ch >= 0xb56 
            && ch <= 0xb57 || ch >= 0xb82 && ch <= 0xb83 || ch >= 0xbbe 
            && ch <= 0xbc2 || ch >= 0xbc6 && ch <= 0xbc8 || ch >= 0xbca 
            && ch <= 0xbcd || ch == 0xbd7 || ch >= 0xc01 && ch <= 0xc03 
            || ch >= 0xc3e && ch <= 0xc44 || ch >= 0xc46 && ch <= 0xc48 
            || ch >= 0xc4a && ch <= 0xc4d || ch >= 0xc55 && ch <= 0xc56 
            || ch >= 0xc82 && ch <= 0xc83 || ch >= 0xcbe && ch <= 0xcc4 
            || ch >= 0xcc6 && ch <= 0xcc8 || ch >= 0xcca && ch <= 0xccd 
            || ch >= 0xcd5 && ch <= 0xcd6 || ch >= 0xd02 && ch <= 0xd03 
            || ch >= 0xd3e && ch <= 0xd43 || ch >= 0xd46 && ch <= 0xd48 
            || ch >= 0xd4a && ch <= 0xd4d || ch == 0xd57 || ch == 0xe31 
            || ch >= 0xe34 && ch <= 0xe3a || ch >= 0xe47 && ch <= 0xe4e 
            || ch == 0xeb1 || ch >= 0xeb4 && ch <= 0xeb9 || ch >= 0xebb 
            && ch <= 0xebc || ch >= 0xec8 && ch <= 0xecd || ch >= 0xf18 
            && ch <= 0xf19 || ch == 0xf35 || ch == 0xf37 || ch == 0xf39 
            || ch == 0xf3e || ch == 0xf3f || ch >= 0xf71 && ch <= 0xf84 
            || ch >= 0xf86 && ch <= 0xf8b || ch >= 0xf90 && ch <= 0xf95 
            || ch == 0xf97 || ch >= 0xf99 && ch <= 0xfad || ch >= 0xfb1
            && ch <= 0xfb7 || ch == 0xfb9 || ch >= 0x20d0  && ch <= 
            0x20dc || ch == 0x20e1 || ch >= 0x302a && ch <= 0x302f 
            || ch == 0x3099 || ch == 0x309a || ch == 0xb7 || ch == 
            0x2d0 || ch == 0x2d1 || ch == 0x387 || ch == 0x640 || 
            ch == 0xe46 || ch == 0xec6 || ch == 0x3005 || ch >= 0x3031 
            && ch <= 0x3035 || ch >= 0x309d && ch <= 0x309e || ch >= 
            0x30fc && ch <= 0x30fe) return true;
        else return false;
    }

    /**
     * Given Unicode character is allowed as first character in an 
     * XML identifier.
     *
     * @param ch XML name char to check
     * @return True if char is OK as first char in an XML name.
     */
    public static boolean isXMLIdentifierStart(char ch) {
        // ':' is accepted here, so callers must handle a leading colon themselves. Digits, '.' and
        // '-' are not valid first characters.
        if (Character.isLetter(ch) || ch == '_' || ch == ':') return true;
        else return false;
    }

    /**
     * Check an identifier against XML name rules.
     *
     * @param name Identifier to check
     * @param fullyEscaped Boolean flag indicating which type of name
     * checking to perform. Same semantic as for method
     * <code>sqlIdentifierToXMLName</code>.
     * @throws DSWSException if a problem is detected.<br>
     * The DSWSException will contain a formatted DSWS message.
     * 
     * @see SharedDefaults#sqlIdentifierToXmlName(java.lang.String, boolean)
     * @see com.ibm.datatools.dsws.shared.DSWSException
     */
     public static void checkXMLName(String name, boolean fullyEscaped) throws DSWSException {
		// Same checks without logging; failures are reported only through the exception.
		checkXMLName(name, fullyEscaped, null);
	}

    /**
     * Check an identifier against XML name rules.
     *
     * @param name Identifier to check
     * @param fullyEscaped Boolean flag indicating which type of name
     * checking to perform. Same semantic as for method
     * <code>sqlIdentifierToXMLName</code>.
	 * @param logger If non-null, an error message is printed to this logger.
     * 
     * @throws DSWSException if a problem is detected.<br>
     * The DSWSException will contain a formatted DSWS message.
     * 
     * @see SharedDefaults#sqlIdentifierToXmlName(java.lang.String, boolean)
     * @see com.ibm.datatools.dsws.shared.DSWSException
     */
    public static void checkXMLName(String name, boolean fullyEscaped, Logger logger) throws DSWSException {
    	
        String errorMsg;
        
        // A null or empty name fails before any character is examined. Every failure is logged
        // first when a logger is given, then thrown.
        if (name == null || name.length() == 0) {
            errorMsg = LogMsgFormatter.log( 2, 
                        DSWSSharedMessages.DSWS_SHARED_MSG001);
    		if (logger != null) {
    			logger.severe(errorMsg);
    		}
            throw new DSWSException(errorMsg, 9);
        }
        
        int sqlIdPos = 0;

        // Rejects the cases sqlIdentifierToXmlName would escape, except that a '_' followed by 'x'
        // passes here. Error codes are 9 for null or empty, 8 for a bad character and 6 for an
        // "XML" prefix.
        while (sqlIdPos < name.length()) {
            char curChar = name.charAt(sqlIdPos);
            // This test must run before the identifier tests, since those accept ':' anywhere. In
            // the lax scheme only a leading colon fails, so "a:b" passes.
            if ((curChar == ':') &&
                ((sqlIdPos == 0) || fullyEscaped)) {
                // A leading colon, or any colon when fully escaped,
                // is not allowed
                errorMsg = LogMsgFormatter.log( 2,
                            DSWSSharedMessages.DSWS_SHARED_MSG004,
                            new Object[] 
                               {
                                new StringBuffer().append(curChar).toString(),
                                Integer.toString(sqlIdPos),
                                name
                               });
        		if (logger != null) {
        			logger.severe(errorMsg);
        		}
                throw new DSWSException(errorMsg, 8);
            }
            // The prefix test runs at position 0 only and ignores case, so "Xml_1" fails in the
            // fully escaped scheme but passes otherwise.
            if ((fullyEscaped) && 
                       (name.length() >= 3) &&
                       (sqlIdPos == 0) &&
                       (name.substring(0,3).equalsIgnoreCase("XML"))) {
				errorMsg = LogMsgFormatter.log( 2, 
						DSWSSharedMessages.DSWS_SHARED_MSG003,
						name);
				if (logger != null) {
					logger.severe(errorMsg);
				}
                throw new DSWSException(errorMsg, 6);
            } else if (!isXMLIdentifierPart(curChar) ||
                       (sqlIdPos == 0 && !isXMLIdentifierStart(curChar))) {
                errorMsg = LogMsgFormatter.log( 2,
                            DSWSSharedMessages.DSWS_SHARED_MSG004,
                            new Object[] 
                               {
                                new StringBuffer().append(curChar).toString(),
                                Integer.toString(sqlIdPos),
                                name
                               });
				if (logger != null) {
					logger.severe(errorMsg);
				}
                throw new DSWSException(errorMsg, 8);
            } else {
                sqlIdPos ++;
            }
        }
    }
    
    /**
     * Copy a file.
     * 
     * @param source The source file
     * @param destination The destination file. If it exists, it will be overwritten.
     * @exception IOException If the file cannot be copied
     */
    public static void copyFile(File source, File destination) throws IOException {
		// Copying a file onto itself is skipped, since opening the output stream would truncate
		// the source before it is read. Only equal abstract paths are detected this way.
		if (!source.equals(destination)) {
			InputStream in = new FileInputStream(source);
			try {
			destination.createNewFile();
			OutputStream out = new FileOutputStream(destination);
			try {
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of file, and each pass writes only the bytes actually read.
			// An empty source gives an empty destination.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			} finally {
				out.close();
			}
			} finally {
				in.close();
			}
		}
    }
    
    /**
     * Checks if a path ends with a slash and removes it in that case.
     * @param path
     * @return path without trailing slash
     */
    public static String checkPath(String path) {
		if (path != null && !path.equals("")) {
			// Only one trailing separator is removed: with '/' as separator "/tmp/" becomes
			// "/tmp", "a//" becomes "a/", and "/" becomes "". null and "" are returned unchanged.
			if (path.endsWith(File.separator)) {
					path = path.substring(0, path.length()-1);
			}
		}
		return path;
    }
    
	/**
	 * Deletes the given file, or the given folder with all its content.
	 */
	public static void deleteDir(String path) {
		File f = new File(path);
		// A path that does not exist is silently ignored.
		if (f.exists()) {
			if (f.isFile()) {
				f.delete();
			} else if (f.isDirectory()) {
				String[] content = f.list();
				// Children are deleted before the directory itself, since a directory can only be
				// removed once it is empty.
				for (int i = 0; i < content.length; i++) {
					String pathNew = new StringBuffer(path).append(File.separatorChar).append(
							content[i]).toString();
					deleteDir(pathNew);
				}
				f.delete();
			}
		}
	}

    /**
     * Search for an element which is the child of the given element.
     * 
     * @param eIn Outer element to search on
     * @param namespaceUri Namespace URI to use
     * @param localName Child local name to search
     * 
     * @return null, if element not contained in <code>eIn<code><br>
     *    Found element
     */
	public static Element findChildElement(Element eIn, String namespaceUri, String localName) {
		NodeList childs = eIn.getChildNodes();
		Element foundElement = null;
		int childCount = childs.getLength();
		// Only direct children are examined, and the first element matching both namespace URI and
		// local name in document order wins. Text, comment and other non-element nodes are
		// skipped.
		for (int i = 0; i < childCount; i++) {
			Node n = childs.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element) n;
				if (e.getNamespaceURI() != null && e.getNamespaceURI().equals(namespaceUri)) {
					if (e.getLocalName().equals(localName)) {
						foundElement = e;
						break;
					}
				}
			}
		}
		return foundElement;
	}
	
    /**
     * Checks the context root for illegal characters. Only 0-9, A-Z and a-z are allowed.
     * An URISyntaxException is thrown if the string contains a characters which is not allowed.
     * 
     * @param uriString the string to parse
     * @exception URISyntaxException
     */
	public static void validateContextRoot(String uriString) throws URISyntaxException {
		char c;
		for (int i=0; i < uriString.length(); i++) {
			c = uriString.charAt(i);
			// Allows only ASCII '0'-'9' (48-57), 'A'-'Z' (65-90) and 'a'-'z' (97-122). "my-app"
			// fails at index 2, which is passed to the exception; an empty string passes.
			if (((c<48) || (c>57)) && ((c<65) || (c>90)) && ((c<97) || (c>122))) { 
				throw new URISyntaxException(uriString, "illegal character", i);
			}
		}
	}

		/** @return true for the DB2 type of {@link #getDatabaseType(Connection)} */
	public static boolean isDB2Database(int dbType) {
		return dbType == DB_TYPE_DB2;
	}

	/** @return true for the Informix (IDS) type of {@link #getDatabaseType(Connection)} */
	public static boolean isIDSDatabase(int dbType) {
		return dbType == DB_TYPE_IDS;
	}

/**
	 * Queries the database system and evaluates the returned system name
	 * 
	 * @param con A connection to the database
	 * @return The database type as integer using the constants defined in this class
	 * @throws SQLException
	 */
	public static int getDatabaseType(Connection con) throws SQLException {
		int dbVersion = 0; 
		String databaseName;
		databaseName = con.getMetaData().getDatabaseProductName();
		// Both tests ignore case and match anywhere in the product name. DB2 is tested first, so a
		// name matching both patterns counts as DB2. The results 1 and 2 equal DB_TYPE_DB2 and
		// DB_TYPE_IDS; anything else stays DB_TYPE_UNKNOWN.
		if (databaseName.matches(".*[Dd][Bb][2].*")) {
			dbVersion = 1;
		} else if ((databaseName.matches(".*[Ii][Nn][Ff][Oo][Rr][Mm][Ii][Xx].*") || (databaseName.matches(".*[Ii][Dd][Ss].*")))) { 
			dbVersion = 2;
		}
		return dbVersion;
	}
	
	/**
	 * Resolve data types specific to a database system.
	 * Currently only the DB2 XML and ROWID data types are handled.
	 * 
	 * @param dbType One of the DSWS supported dbms types
	 * @param sqlType A valid SQL type
	 * @param dbTypeName The database specific type name
	 * @return The resolved data type SQL type
	 */
	public static int resolveDatabaseSpecifcTypes (int dbType, int sqlType, String dbTypeName) {
		int returnSqlType;
		returnSqlType = sqlType;
		if (dbType == DB_TYPE_DB2) {
			// Only type 1111 on DB2 is re-examined; the type name then picks the code that
			// getXMLTypeForSQLType handles in its cases 2009 and 100. dbTypeName must be non-null
			// in that case, and every other combination returns sqlType unchanged.
			if ((sqlType == 1111)) {
				if (dbTypeName.equals("XML")) {
				    returnSqlType = 2009; 
				}
				else if (dbTypeName.equals("ROWID")) {
				     returnSqlType = 100; }
				}
				}
		return returnSqlType;
	}
	
	
	
	/**
	 * Maps an SQL type, after resolving database specific types,
	 * to the name of the XML schema type used for it.
	 */
	public static String getXMLTypeForSQLType (int dbType, int sqlType, String dbTypeName) {
		String xmlTypeName = null;
		 // Resolution must come first: without it a DB2 XML or ROWID column keeps type 1111, lands
		 // in the OTHER case and maps to null instead of reaching the 2009 or 100 case.
		 sqlType =  resolveDatabaseSpecifcTypes ( dbType, sqlType, dbTypeName);
			// Types without a case, as well as the unsupported ones listed, leave the result null,
			// so callers must expect null.
			switch (sqlType) {
				case java.sql.Types.ARRAY      : xmlTypeName = null ;  // not supported
												break;
				case java.sql.Types.BIGINT     : xmlTypeName = "long";
												  break;
				case java.sql.Types.BINARY     : xmlTypeName = "base64Binary";  
												break;
				case java.sql.Types.BIT        : xmlTypeName = "short";   
												break;
				case java.sql.Types.BLOB       : xmlTypeName = "base64Binary";   
												break;
				case java.sql.Types.BOOLEAN    : xmlTypeName = "boolean"; 
												break;
				case java.sql.Types.CHAR       : xmlTypeName = "string";   // but how about java.sql.Types.NCHAR ???
												break;
				case java.sql.Types.CLOB       : xmlTypeName = "string";   // but how about java.sql.Types.NCLOB ???
												break;
				case java.sql.Types.DATALINK   : xmlTypeName = "anyURI";   
												break;
				case java.sql.Types.DATE       : xmlTypeName = "date";   
						   						break;
				case java.sql.Types.DECIMAL    : xmlTypeName = "decimal";   
												break;
				case java.sql.Types.DISTINCT   :  xmlTypeName = null;
												break;  // not supported
				case java.sql.Types.DOUBLE     : xmlTypeName = "double"; 
												break;
				case java.sql.Types.FLOAT      : xmlTypeName = "float"; // may by decimal ?
												break;
				case java.sql.Types.INTEGER    : xmlTypeName = "int";   
												break;
				case java.sql.Types.JAVA_OBJECT  : xmlTypeName = null;
												break;  // not supported
				case java.sql.Types.LONGVARBINARY : xmlTypeName = "base64Binary";   
												break;
				case java.sql.Types.LONGVARCHAR  :  xmlTypeName = "string";   
												break;
				case java.sql.Types.NULL     : xmlTypeName = null;
												break;  
				case java.sql.Types.NUMERIC    : xmlTypeName = "decimal";   
												break;
				case java.sql.Types.OTHER      : xmlTypeName = null;
												break;
				case java.sql.Types.REAL       : xmlTypeName = "float"; // may by decimal ?
												break;
				case java.sql.Types.REF        : xmlTypeName = null ; // not supported
											    break;
				case java.sql.Types.SMALLINT   : xmlTypeName = "short";   
											    break;
				case java.sql.Types.STRUCT     : xmlTypeName = null; 
												break; //not supported
				case java.sql.Types.TIME       : xmlTypeName = "time";   
											    break;
				case java.sql.Types.TIMESTAMP  : xmlTypeName = "dateTime"; // or a distict Profile ?  
											    break;
				case java.sql.Types.TINYINT    : xmlTypeName = "short";   // may by byte ?
											    break;
				case java.sql.Types.VARBINARY  : xmlTypeName = "base64Binary";   
												break;
				case java.sql.Types.VARCHAR    : xmlTypeName = "string";   
												break;
				case 100                       : xmlTypeName = "base64Binary";  // resolved DB2 ROWID
												break;	
				case 2009                      : xmlTypeName = "anyType";  // resolved DB2 XML
												break;							
			}
		
		 return xmlTypeName;
	}
	
    
}
