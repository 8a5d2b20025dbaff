package com.ibm.datatools.xml.schema.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionAdapter;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;
import org.eclipse.wst.rdb.internal.outputview.OutputItem;

/***************************************************************************************************
 ** Class/File Description:
 ** 
 ** This class contains helper methods for working with DB2 XML schemas.
 **
 ***************************************************************************************************/
public class XMLSchemaUtility
{
    protected static DocumentBuilderFactory factory;

	/**
	 * Private constructor; this class only includes static methods.
	 */
    private XMLSchemaUtility() {
    }

    /**
	 * utility to get the document source from a XMLSchemaDocument file
	 * @param xmlSchemaDoc the XMLSchemaDocument whose source is required to be extracted
	 * @return String containing the document source.
	 */
	public static String getXMLSchemaDocumentSource(DB2XMLSchemaDocument xmlSchemaDoc) {
		
		// Returns null when no file is set or when reading fails, so callers cannot tell an
		// unreadable file from a missing one. Every line ending, including one missing on the last
		// line, comes back as a single "\n".
		if(xmlSchemaDoc == null || xmlSchemaDoc.getFileName() == null) return null;

		FileReader fr = null;
		BufferedReader br = null;
		String result = null;
		
		try {
			fr = new FileReader(xmlSchemaDoc.getFileName());
			br = new BufferedReader(fr);
			
			StringBuffer source = new StringBuffer();
			
			for(String line = br.readLine(); line != null; line = br.readLine()) {
				source.append(line).append("\n");
			}
			
			result = source.toString();
		} catch (IOException e) {
		} finally {
			if(fr != null) {
				try {				
					fr.close();
				} catch (Exception e) {					
				}
			}
			
			if(br != null) {
				try {
					br.close();
				} catch (Exception e) {}
			}
		}
		
		return result;
	}
	
	/**
	 * utility to get a unique identifier string for a XMLSchema
	 * @param xmlSchema the XMLSchema for which unique name is required
	 * @return String containing the unique identifier.
	 */
	public static String getXMLSchemaUniqueID(DB2XMLSchema xmlSchema) {
		
		StringBuffer name = new StringBuffer();
		
		if(xmlSchema != null) {
			if((xmlSchema.getSchema()) != null) {
				if((xmlSchema.getSchema().getDatabase()) != null) {
					// The result has the form database.schema.name. String.valueOf turns a missing
					// database or schema name into the text "null", and a missing schema leaves
					// just the name.
					name.append(new StringBuffer(String.valueOf(xmlSchema.getSchema().getDatabase().getName())).append(".").toString());
				}

				name.append(new StringBuffer(String.valueOf(xmlSchema.getSchema().getName())).append(".").toString());
			}	
			
			name.append(xmlSchema.getName());	 
		}
		
		return name.toString();
	}
	
	/**
	 * utility to get a unique identifier string for a XMLSchemaDocument
	 * @param xmlSchemaDoc the XMLSchemaDocument for which unique name is required
	 * @return String containing the unique identifier.
	 */
	public static String getXMLSchemaDocumentUniqueID(DB2XMLSchemaDocument xmlSchemaDoc) {
		
		StringBuffer name = new StringBuffer();
		
		// A null document gives "", not ".".
		if(xmlSchemaDoc != null) {
			name.append(getXMLSchemaUniqueID(xmlSchemaDoc.getXmlSchema()));
			name.append(".");
			name.append(xmlSchemaDoc.getName());	 
		}
		
		return name.toString();
	}

	/**
	 * Performs a file copy and saves the resulting file in the target.
	 * @param sourcePath the source file
	 * @param targetPath the directory to save file
	 * @param targetFile the name of the target file
	 * @throws IOException
	 */
	public static void doFileCopy(String sourcePath, String targetPath,
								  String targetFile) throws IOException {
        File targetDirs = new File(targetPath);
		// mkdirs' return value is ignored; if the directory cannot be created, opening the output
		// stream below throws instead.
		targetDirs.mkdirs();
						
		FileChannel source = new FileInputStream(sourcePath).getChannel();
		FileChannel target = null;
		try {
			target = new FileOutputStream(new StringBuffer(String.valueOf(targetPath)).
					append(File.separator).append(targetFile).toString())
					.getChannel();
			// A single transferFrom call may copy fewer than size() bytes.
			target.transferFrom(source, 0, source.size());
		} finally {
			try {
				source.close();
			} finally {
				if (target != null) {
					target.close();
				}
			}
		}
	}
	
    /**
	 * Filters characters which make a filename invalid, also limits the length to 233 characters
	 * @param name name to filter
	 * @return the filtered filename
	 */
	public static String makeValidFileName(String name){
	  if (name == null || name.length() == 0) {
      return name;
    }
    StringBuffer fname = new StringBuffer(64);
		char ch = name.charAt(0);
		// Only letters, digits, '_' and ' ' are kept. Input with none of them becomes "temp", and
		// longer results are cut to 233 characters; for example "a/b.c" gives "abc".
		for (int c=0; c<name.length(); c++) {
			ch = name.charAt(c);
			if (Character.isLetterOrDigit(ch) || ch=='_' || ch==' ') {
        fname.append(ch);
      }
		}
		if (fname.length() == 0){
		  fname.append("temp");
		}else if (fname.length() > 233){
		  fname.setLength(233);
		}
		return fname.toString();
	}

	/**
	 * Deregisters an XML schema through the native DB2 connection.
	 */
	public static void deregisterXMLSchema(Schema dbSchema,
			ConnectionInfo conInfo, OutputItem outItem, DB2XMLSchema xmlSchema,
			boolean showMessages, boolean convertToSqlIdentifier)
			throws SQLException, ClassNotFoundException, NoSuchMethodException,
			IllegalAccessException {

		java.sql.Connection connection = conInfo.getSharedConnection();

		
		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		String sqlSchemaName = null;
		// On DB2 for z/OS the XML schema repository uses the fixed SQL schema SYSXSR, and the name
		// is not converted to an SQL identifier.
		if (db2Version.isDB390()) {
			sqlSchemaName = "SYSXSR";
		} else {
			sqlSchemaName = dbSchema.getName();
		}

		String xmlSchemaName = null;
		if (convertToSqlIdentifier == true && !db2Version.isDB390()) {
			xmlSchemaName = SQLIdentifier.toSQLFormat(xmlSchema.getName().trim(), conInfo);
		} else {
			xmlSchemaName = xmlSchema.getName().trim();
		}

		Object args[] = { sqlSchemaName, xmlSchemaName };
		Class<String> paraType1 = String.class;
		Class<String> paraType2 = String.class;

		Class[] argTypes = { paraType1, paraType2 };

		ConnectionAdapter ca = (ConnectionAdapter) connection;
		Connection nativeCon = ca.getNativeConnection();
		Class nativeClass = nativeCon.getClass();
		ClassLoader nativeClassLoader = nativeClass.getClassLoader();
		// This is to load the JCC classes used in the method
		nativeClassLoader
				.loadClass("com.ibm.db2.jcc.DB2Connection");
		
		try {
			nativeClass.getMethod("deregisterDB2XmlObject", argTypes).invoke(
					nativeCon, args);
		} catch (InvocationTargetException exc) {
			if (exc.getTargetException() instanceof SQLException) {
				throw (SQLException) exc.getTargetException();
			}
			SQLException se = new SQLException(String.valueOf(exc.getTargetException()));
			se.initCause(exc.getTargetException());
			throw se;
		}
	}
    
    /**
     * Adds a comment to an already existing registered XML Schema
     * 
     * @param conInfo
     * @param schemaName
     * @param xmlSchemaName
     * @param comment
     * @throws SQLException
     */
    public static void commentXMLSchema(ConnectionInfo conInfo,
            String schemaName, String xmlSchemaName, String comment) throws SQLException {
    	java.sql.Connection connection = conInfo.getSharedConnection();
        DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
        Statement s = connection.createStatement();
        try {
            // The z/OS branch updates the catalog row directly and matches only on XSROBJECTNAME,
            // without the SQL schema name. The comment and the name are quoted through escapeQuotes,
            // but schemaName and xmlSchemaName in the other branch are inserted as they are.
            if (!db2Version.isDB390())
            	s.execute(new StringBuffer("COMMENT ON XSROBJECT ").append(
                        schemaName).append(".").append(xmlSchemaName).append(
                        " IS '").append(escapeQuotes(comment)).append("'").toString());
            else
            	s.execute(new StringBuffer(
                        "UPDATE SYSIBM.XSROBJECTS SET REMARKS = '").append(escapeQuotes(comment))
                        .append("' WHERE XSROBJECTNAME = '").append(escapeQuotes(xmlSchemaName)).append(
                        "'").toString());
        } finally {
            s.close();
        }
    }

    /**
     * Doubles single quotes so the value can be used inside an SQL string literal.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * utility to register a XML schema in a database
	 * @param conInfo the connection info for the database on which schema is to be regsitered.
	 * @param modelObjects the DB2XMLSchemaDocument objects to be registered as a part of the XMLSchema
	 * @param primaryDoc the primaryDoc to mark the starting point for registration
	 * @param schema the schema in which the document is to be registered
	 * @param xmlSchemaName the name under which the xml schema is to be registered
	 * @param comment the remarks for the xml schema to be added at the time of registration
	 * @param isDecomp the Decomposition enabled / disabled parameter 
	 * @throws SQLException, IOException
	 */
	public static void registerXMLSchema( ConnectionInfo conInfo, 
										  List modelObjects,
										  DB2XMLSchemaDocument primaryDoc,										  
										  Schema schema,
										  String xmlSchemaName, 
										  String comment, 
										  boolean isDecomp )
			throws SQLException,IOException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException{

		String schemaName = new String();

		if (schema != null) {
			schemaName = schema.getName();
		}

		int size = modelObjects.size();
		String[] sqlSchemaNames = new String[1];

		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		if (!db2Version.isDB390())
			sqlSchemaNames[0] = schemaName;
		else
			sqlSchemaNames[0] = "SYSXSR";
		String[] xmlSchemaNames = new String[1];
		xmlSchemaNames[0] = xmlSchemaName;

		ArrayList alXmlDocs = new ArrayList();
		byte[][] sourceBytes = new byte[size][];
		String[] alSchemaLocs = new String[size];
		String[] encoding = new String[size];
		int j = 1;
		int numDocsAdded = 0;
		for (int i = 0; i < size; i++) {
			String fileName = ((DB2XMLSchemaDocument) modelObjects.get(i))
					.getFileName();

			// Files are compared case-insensitively, so two documents whose names differ only in
			// case count once. A skipped duplicate takes no slot and is not counted in
			// numDocsAdded.
			if (alXmlDocs.contains(fileName.toLowerCase()))
				continue;
			else
				alXmlDocs.add(fileName.toLowerCase());

			int index;
			// The primary document always takes slot 0 and the others fill slots 1, 2, ... in list
			// order, so the first numDocsAdded entries are filled with no gaps. For example, three
			// distinct files with the primary one second give slots 1, 0, 2.
			if (((DB2XMLSchemaDocument) modelObjects.get(i)) == primaryDoc)
				index = 0;
			else {
				index = j;
				j++;
			}
			numDocsAdded += 1;

			// Get the encoding of the document
			encoding[index] = XMLUtility.getEncoding(fileName);
			// Without a declared encoding the text is encoded with the platform default charset,
			// so the bytes sent can differ from one machine to another.
			if (encoding[index] != null && !encoding[index].equals(""))
				sourceBytes[index] = XMLUtility.getFileContentWithEncoding(
						fileName).getBytes(encoding[index]);
			else
				sourceBytes[index] = XMLUtility.getFileContentWithEncoding(
						fileName).getBytes();
			alSchemaLocs[index] = ((DB2XMLSchemaDocument) modelObjects.get(i))
					.getSchemaLocation();
		}

		ByteArrayInputStream[] xsdBytes = new ByteArrayInputStream[numDocsAdded];
		int[] baisLen = new int[numDocsAdded];
		String[] schemaLocs = new String[numDocsAdded];

		// Only the first numDocsAdded slots are copied; the arrays above were sized for every
		// model object, and the slots left over for skipped duplicates stay null. If the primary
		// document is not in the list, or was skipped as a duplicate, slot 0 stays null and the
		// sourceByte.length below throws a NullPointerException.
		for (int i = 0; i < numDocsAdded; i++) {
			byte[] sourceByte = sourceBytes[i];

			xsdBytes[i] = new ByteArrayInputStream(sourceByte);
			baisLen[i] = sourceByte.length;
			schemaLocs[i] = alSchemaLocs[i];
		}

		java.sql.Connection connection = conInfo.getSharedConnection();

		Object args[] = { sqlSchemaNames, xmlSchemaNames, schemaLocs, xsdBytes, baisLen,
							null, null, null,
							new Integer(0),
							new Boolean(isDecomp)
		};
		
		ConnectionAdapter ca = (ConnectionAdapter) connection;
		Connection nativeCon = ca.getNativeConnection();
		Class nativeClass = nativeCon.getClass();
		ClassLoader nativeClassLoader = nativeClass.getClassLoader();
		// This is to load the JCC classes used in the method
		nativeClassLoader
				.loadClass("com.ibm.db2.jcc.DB2Connection");

		Class[] argtypes = { String[].class, String[].class,
				String[].class, InputStream[].class, int[].class
				, InputStream[].class, int[].class, InputStream.class, int.class, boolean.class
		};
		try {
			nativeClass.getMethod("registerDB2XmlSchema", argtypes).invoke(
					nativeCon, args);
		} catch (InvocationTargetException exc) {
			if (exc.getTargetException() instanceof SQLException) {
				throw (SQLException) exc.getTargetException();
			}
			SQLException se = new SQLException(String.valueOf(exc.getTargetException()));
			se.initCause(exc.getTargetException());
			throw se;
		}

		if (comment != null && comment.length() > 0) {
			commentXMLSchema(conInfo, schemaName, xmlSchemaName,
				comment);
		}
	}

    public static boolean isDelimited(String str)
    {
        // Any double quote anywhere in the string counts, not only a leading one. A null str
        // throws a NullPointerException.
        if (str.indexOf("\"") > -1)
        {
            return true;
        }
        return false;
    }



}
