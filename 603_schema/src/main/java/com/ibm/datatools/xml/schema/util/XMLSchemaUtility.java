package com.ibm.datatools.xml.schema.util;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.xml.schema.XMLSchemaPlugin;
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
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * A static utility class for XML Schema related support
 * 
 */
public class XMLSchemaUtility {

	/**
	 * Constructor.
	 */
	private XMLSchemaUtility() {
	}

	// static constants
	private static final String NEWLINE = System.getProperty("line.separator");

	/**
	 * Method getXMLSchemaDocumentSource.
	 * 
	 * @param xmlSchemaDoc
	 * @return String
	 */
	public static String getXMLSchemaDocumentSource(
			DB2XMLSchemaDocument xmlSchemaDoc) {

		// A null document or a document with no file name yields null rather than an empty string.
		if ((xmlSchemaDoc == null) || (xmlSchemaDoc.getFileName() == null)) {
			return null;
		}

		FileReader fr = null;
		BufferedReader br = null;
		String result = null;
		
		try {
			// FileReader decodes with the platform default charset, so non-default encodings in
			// the XSD may be misread.
			fr = new FileReader(xmlSchemaDoc.getFileName());
			br = new BufferedReader(fr);

			StringBuffer source = new StringBuffer();

			String line = br.readLine();

			while (line != null) {

				// Every line, including the last, gets the platform separator, so the result
				// always ends with a newline when the file is non-empty; original CR/LF style is
				// not preserved.
				source.append(line).append(NEWLINE);

				line = br.readLine();
			}

			result = source.toString();
		} catch (IOException ioe) {
			// On a read error the failure is only logged and null is returned, so callers must
			// handle null.
			XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0,
					ioe.getMessage(), ioe);

		} finally {

			if (fr != null) {

				try {
					fr.close();
				} catch (Exception ignore) {

				}
			}

			if (br != null) {

				try {
					br.close();
				} catch (Exception ignore) {

				}
			}
		}

		return result;

	}

	/**
	 * Method getXMLSchemaUniqueId.
	 * 
	 * @param xmlSchema
	 * @return String
	 */
	public static String getXMLSchemaUniqueID(DB2XMLSchema xmlSchema) {

		// Produces "database.schema.name"; the database and schema parts are omitted when missing,
		// and a null argument gives an empty string.
		StringBuffer name = new StringBuffer();

		if (xmlSchema != null) {

			if (xmlSchema.getSchema() != null) {

				if (xmlSchema.getSchema().getDatabase() != null) {
					name
							.append(xmlSchema.getSchema().getDatabase()
									.getName()
									+ ".");
				}

				name.append(xmlSchema.getSchema().getName() + ".");
			}

			name.append(xmlSchema.getName());
		}

		return name.toString();
	}

	/**
	 * Method getXMLSchemaDocumentUniqueId.
	 * 
	 * @param xmlSchemaDoc
	 * @return String
	 */
	public static String getXMLSchemaDocumentUniqueID(
			DB2XMLSchemaDocument xmlSchemaDoc) {

		StringBuffer name = new StringBuffer();

		if (xmlSchemaDoc != null) {

			// Appends "." and the document name even when the XML schema part is empty, e.g.
			// ".doc.xsd".
			name.append(getXMLSchemaUniqueID(xmlSchemaDoc.getXmlSchema()));
			name.append(".");
			name.append(xmlSchemaDoc.getName());
		}

		return name.toString();
	}

	/**
	 * A file copy utility.
	 * 
	 * @param sourcePath
	 * @param targetPath
	 * @param targetFile
	 * @throws IOException
	 */
	public static void doFileCopy(String sourcePath, String targetPath,
			String targetFile) throws IOException {

		File targetDirs = new File(targetPath);

		// Missing parent directories are created first so the output stream can be opened.
		targetDirs.mkdirs();

		FileChannel source = new FileInputStream(sourcePath).getChannel();

		FileChannel target = null;
		try {
			target = new FileOutputStream(targetPath + File.separator
					+ targetFile).getChannel();

			// A single transferFrom may copy fewer bytes than requested; the return value is not
			// checked.
			target.transferFrom(source, 0, source.size());
		} finally {
			// Channels are closed whether or not the copy succeeds.
			try {
				source.close();
			} finally {
				if (target != null)
					target.close();
			}
		}

	}

	/**
	 * Method accepts a file name and removes any character except letters,
	 * digits, underscores or spaces. Returns "temp" if nothing is left and
	 * truncates the result to 233 characters.
	 * 
	 * @param name
	 * @return
	 */
	public static String makeValidFileName(String name) {

		// Null and empty input are returned unchanged instead of becoming "temp".
		if (name == null || name.length() == 0)
			return name;

		StringBuffer fname = new StringBuffer(64);
		char ch = name.charAt(0);

		for (int c = 0; c < name.length(); c++) {
			ch = name.charAt(c);

			if (Character.isLetterOrDigit(ch) || ch == '_' || (ch == ' '))
				fname.append(ch);
		}

		if (fname.length() == 0)
			fname.append("temp");
		else if (fname.length() > 233) {
			// Example: a 300-character name of letters is cut to its first 233 characters.
			fname.setLength(233);
		}
		
		return fname.toString();
	}

	public static void deregisterXMLSchema(Schema dbSchema,
			ConnectionInfo conInfo, DB2XMLSchema xmlSchema,
			boolean showMessages, boolean convertToSqlIdentifier)
			throws java.sql.SQLException, ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException {
		// Return value is discarded; the call only ensures the shared connection exists before
		// version detection.
		conInfo.getSharedConnection();

		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		String sqlSchemaName = null;
		// On DB2 for z/OS XSR objects always live in the SYSXSR schema, whatever the database
		// schema is.
		if (db2Version.isDB390()) {
			sqlSchemaName = "SYSXSR";
		} else if (convertToSqlIdentifier) {
			sqlSchemaName = SQLIdentifier.toSQLFormat(dbSchema.getName().trim(),
					conInfo);
		} else {
			sqlSchemaName = dbSchema.getName().trim();
		}
		String xmlSchemaName = null;
		if (convertToSqlIdentifier) {
			xmlSchemaName = SQLIdentifier.toSQLFormat(xmlSchema.getName()
					.trim(), conInfo);
		} else {
			xmlSchemaName = xmlSchema.getName().trim();
		}

		dropXSRObjectViaDDL(conInfo, sqlSchemaName, xmlSchemaName);

	}

	protected static void dropXSRObjectViaDDL(ConnectionInfo conInfo,
			String sqlSchemaName, String xmlSchemaName)
			throws java.sql.SQLException, ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException {
		Connection nativeCon = conInfo.getSharedConnection();

		String version = conInfo.getDatabaseDefinition().getVersion();
		// This exact version string selects the XSR_REMOVE stored procedure instead of DROP
		// XSROBJECT DDL; any other spelling falls through to DDL.
		if (version.equals("V9 (New-Function Mode)")) {
			sqlSchemaName = "SYSXSR";
			// The CallableStatement is closed after execution.
			CallableStatement cs = nativeCon
					.prepareCall("CALL SYSPROC.XSR_REMOVE (?, ?)");
			try {
				cs.setString(1, sqlSchemaName);
				cs.setString(2, xmlSchemaName);
				cs.execute();
			} finally {
				cs.close();
			}
		} else {
			Statement stmt = nativeCon.createStatement();
			try {
				StringBuffer sb = new StringBuffer();
				// Names are concatenated unquoted, so callers must pass them already in SQL identifier
				// format when quoting is needed.
				sb.append("DROP XSROBJECT ").append(sqlSchemaName).append('.')
						.append(xmlSchemaName);
				stmt.execute(sb.toString());
			} finally {
				stmt.close();
			}
		}

	}

	protected static void dropXSRObjectViaJCC(Connection nativeCon,
			String sqlSchemaName, String xmlSchemaName)
			throws java.sql.SQLException, ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException {
		Object[] args = { sqlSchemaName, xmlSchemaName };

		Class[] argTypes = { String.class, String.class };

		Class nativeClass = nativeCon.getClass();
		ClassLoader nativeClassLoader = nativeClass.getClassLoader();

		// If we can't load the connection class reflectively, then we throw
		// ClassNotFoundException
		nativeClassLoader.loadClass("com.ibm.db2.jcc.DB2Connection");

		// If SQLException is thrown by the driver method, re-throw it
		try {
			nativeClass.getMethod("deregisterDB2XmlObject", argTypes).invoke(
					nativeCon, args);
		} catch (InvocationTargetException e) {
			// Non-SQL exceptions thrown by the driver method are swallowed.
			if (e.getTargetException() instanceof SQLException)
				throw (SQLException) e.getTargetException();
		}
	}

	/**
	 * Utility to add comment to XSR_OBJECT.
	 * 
	 * @param comment
	 * @throws SQLException
	 */
	public static void commentXMLSchema(ConnectionInfo conInfo,
			String schemaName, String xmlSchemaName, String comment)
			throws SQLException {

		Connection connection = conInfo.getSharedConnection();

		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);

		Statement stmt = connection.createStatement();

		try {
			stmt.execute(buildCommentXMLSchemaStatement(schemaName, xmlSchemaName,
					comment, db2Version.isDB390()));
		} finally {
			stmt.close();
		}

	}

	/**
	 * Builds an SQL statement to add or alter an XML Schema comment
	 * 
	 * @param schemaName
	 * @param xmlSchemaName
	 * @param comment
	 * @param isZOS
	 * @return
	 */
	private static String buildCommentXMLSchemaStatement(String schemaName,
			String xmlSchemaName, String comment, boolean isZOS) {
		String result = null;
		if (!isZOS) {
			result = new StringBuilder("COMMENT ON XSROBJECT ").append(
					schemaName).append(".").append(xmlSchemaName).append(
					" IS '").append(escapeLiteral(comment)).append("'").toString();
		} else {
			// On z/OS the comment is written directly into the catalog row, matched by XML schema
			// name only.
			result = new StringBuilder("UPDATE SYSIBM.XSROBJECTS SET REMARKS = ")
					.append("'").append(escapeLiteral(comment))
					.append("' WHERE XSROBJECTNAME = '").append(
							escapeLiteral(xmlSchemaName)).append("'").toString();
		}
		return result;
	}

	/**
	 * Doubles single quotes so the value can be placed inside an SQL string
	 * literal.
	 */
	private static String escapeLiteral(String value) {
		// Example: O'Brien becomes O''Brien.
		return value == null ? null : value.replace("'", "''");
	}

	protected static DocumentBuilderFactory factory = null;

	/**
	 * Registers the given XML schema documents with the database through the
	 * JDBC driver. The primary document is passed to the driver first, the
	 * other documents follow; documents with the same file name are passed
	 * only once. If a comment is given, it is added afterwards.
	 * 
	 * @param conInfo
	 * @param modelObjects
	 * @param primaryDoc
	 * @param schema
	 * @param xmlSchemaName
	 * @param comment
	 * @param isDecomp
	 * @throws SQLException
	 */
	public static void registerXMLSchema(ConnectionInfo conInfo,
			List modelObjects, DB2XMLSchemaDocument primaryDoc, Schema schema,
			String xmlSchemaName, String comment, boolean isDecomp)
			throws java.sql.SQLException, IOException, ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException {
		String schemaName = new String();
		if (schema != null) {
			schemaName = schema.getName();
		}
		int size = modelObjects.size();

		// The driver API takes arrays, but only one relational schema and one XML schema name are
		// registered.
		String[] sqlSchemaNames = new String[1];

		String[] xmlSchemaNames = { SQLIdentifier.toSQLFormat(xmlSchemaName,
				conInfo) };
		DB2Version db2Version = DB2Version.getSharedInstance(conInfo);
		if (!db2Version.isDB390()) {
			sqlSchemaNames[0] = SQLIdentifier.toSQLFormat(schemaName, conInfo);
		} else {
			sqlSchemaNames[0] = "SYSXSR";
		}

		ArrayList xmlDocs = new ArrayList();

		byte[][] sourceBytes = new byte[size][];
		String[] schemaLocations = new String[size];
		String encoding[] = new String[size];
		// Index 0 is reserved for the primary document; all others fill 1, 2, ... in list order.
		int j = 1; // first we save primaryDoc (index 0 for xsdBytes array) ...
					// later we will save all other xsd (index 1, 2, ...)
		int numDocsAdded = 0;
		for (int i = 0; i < size; i++) {
			String fileName = ((DB2XMLSchemaDocument) ((modelObjects).get(i)))
					.getFileName();
			// Duplicates are detected case-insensitively by file name, so only the first
			// occurrence is registered.
			if (!xmlDocs.contains(fileName.toLowerCase())) {
				xmlDocs.add(fileName.toLowerCase());
				int index;
				if (((DB2XMLSchemaDocument) ((modelObjects).get(i))) == primaryDoc)
					index = 0;
				else
					index = j++;
				numDocsAdded++;
				encoding[index] = XMLUtility.getEncoding(fileName);

				// When no encoding is detected, the platform default charset is used for the
				// bytes.
				if (encoding[index] != null && !encoding[index].equals("")) {
					sourceBytes[index] = XMLUtility.getFileContentWithEncoding(
							fileName).getBytes(encoding[index]);
				} else {
					sourceBytes[index] = XMLUtility.getFileContentWithEncoding(
							fileName).getBytes();
				}
				schemaLocations[index] = ((DB2XMLSchemaDocument) (modelObjects
						.get(i))).getSchemaLocation();
			}
		}
		// Only the first numDocsAdded slots were filled, so arrays are trimmed to that count; if
		// primaryDoc is not in the list, slot 0 stays null and the loop below throws
		// NullPointerException.
		ByteArrayInputStream xsdBytes[] = new ByteArrayInputStream[numDocsAdded];
		int xsdByteLengths[] = new int[numDocsAdded];
		String schemaLocs[] = new String[numDocsAdded];
		for (int i = 0; i < numDocsAdded; i++) {
			byte sourceByte[] = sourceBytes[i];
			xsdBytes[i] = new ByteArrayInputStream(sourceByte);
			xsdByteLengths[i] = sourceByte.length;
			schemaLocs[i] = schemaLocations[i];
		}

		conInfo.getSharedConnection();

		// Argument order and types must match argtypes exactly, or getMethod throws
		// NoSuchMethodException.
		Object[] args = { sqlSchemaNames, xmlSchemaNames, schemaLocs, xsdBytes,
				xsdByteLengths, null, null, null, new Integer(0),
				new Boolean(isDecomp) };

		Connection nativeCon = conInfo.getSharedConnection();

		Class nativeClass = nativeCon.getClass();
		ClassLoader nativeClassLoader = nativeClass.getClassLoader();

		// If we can't load the connection class reflectively, then we throw
		// ClassNotFoundException
		nativeClassLoader.loadClass("com.ibm.db2.jcc.DB2Connection");

		// If SQLException is thrown by the driver method, re-throw it
		Class[] argtypes = { String[].class, String[].class, String[].class,
				InputStream[].class, int[].class, InputStream[].class,
				int[].class, InputStream.class, int.class, boolean.class };
		try {
			nativeClass.getMethod("registerDB2XmlSchema", argtypes).invoke(
					nativeCon, args);
		} catch (InvocationTargetException e) {
			if (e.getTargetException() instanceof SQLException)
				throw (SQLException) e.getTargetException();
			SQLException se = new SQLException(String.valueOf(e
					.getTargetException()));
			se.initCause(e.getTargetException());
			throw se;
		}

		// Names are converted to SQL identifier format again because the comment is run as plain
		// SQL.
		if (comment != null && comment.length() > 0) {
			// define schema and xmlSchemaName for commenting XSR in delimiter
			// format if needed
			commentXMLSchema(conInfo, SQLIdentifier.toSQLFormat(schemaName,
					conInfo), SQLIdentifier.toSQLFormat(xmlSchemaName, conInfo), comment);

		}
	}

	/**
	 * This method return true if the argument received is a delimited string.
	 * 
	 * @param str
	 * @return boolean
	 */
	public static boolean isDelimited(String str) {
		// Any double quote anywhere counts as delimited, not only a leading and trailing pair.
		if (str.indexOf("\"") > -1)
			return true;
		return false;
	}

	/**
	 * Generates the content of the register ddl file: a REGISTER statement for
	 * the primary document, an ADD statement for each other document, the
	 * COMPLETE statement and, if given, the comment statement.
	 * 
	 * @param modelObjects
	 * @param primaryDoc
	 * @param schema
	 * @param xmlSchemaName
	 * @param comment
	 * @param isDecomp
	 * @param isZOS
	 * @param stmtTerminator
	 * @return
	 */
	public static String generateRegisterXMLSchemaDdlContent(
			List modelObjects, DB2XMLSchemaDocument primaryDoc, Schema schema,
			String xmlSchemaName, String comment, boolean isDecomp,
			boolean isZOS, String stmtTerminator) {
		// A null schema still reaches this lookup before the null check below.
		ConnectionInfo conInfo = DatabaseConnectionRegistry.getInstance()
				.getConnectionForDatabase(ModelHelper.getDatabase(schema));

		// Each statement ends with the terminator and a blank line.
		String lineEnd = new StringBuilder(String.valueOf(stmtTerminator)).append(NEWLINE)
				.append(NEWLINE).toString();
		StringBuffer sb = null;
		String schemaNameInSQLIdentifierFormat = new String();
		if (schema != null) {
			schemaNameInSQLIdentifierFormat = SQLIdentifier.toSQLFormat(schema
					.getName(), conInfo);
		}
		// On z/OS the relational schema is always SYSXSR.
		if (isZOS) {
			schemaNameInSQLIdentifierFormat = "SYSXSR";
		}
		// build first line that is the register statement DDL
		sb = new StringBuffer(buildSimpleRegisterXMLSchemaStatement(primaryDoc
				.getSchemaLocation(), primaryDoc.getFileName(),
				schemaNameInSQLIdentifierFormat, xmlSchemaName));
		sb.append(lineEnd);

		// build add statements for subsequent files
		DB2XMLSchemaDocument doc = null;
		for (Iterator docIter = modelObjects.iterator(); docIter.hasNext();) {
			doc = (DB2XMLSchemaDocument) docIter.next();

			// do not include primary doc
			if (doc == primaryDoc) {
				continue;
			}
			sb.append(buildAddXMLSchemaStatement(doc.getSchemaLocation(), doc
					.getFileName(), schemaNameInSQLIdentifierFormat,
					xmlSchemaName));

			sb.append(lineEnd);
		}

		// build the complete statement
		sb.append(buildCompleteXMLSchemaStatement(
				schemaNameInSQLIdentifierFormat, xmlSchemaName, isDecomp));

		// build the comment (if it has been specified)
		if (comment != null && comment.length() > 0) {
			sb.append(lineEnd);
			sb.append(buildCommentXMLSchemaStatement(
					schemaNameInSQLIdentifierFormat, xmlSchemaName, comment,
					isZOS));
		}
		// The last statement gets the terminator only, without the trailing blank line.
		sb.append(stmtTerminator);
		return sb.toString();
	}

	/**
	 * Builds the REGISTER XMLSCHEMA DDL statement.
	 * 
	 * @param schemaURI
	 * @param filePath
	 * @param relSchemaName
	 * @param schemaName
	 * @return
	 */
	private static String buildSimpleRegisterXMLSchemaStatement(
			String schemaURI, String filePath, String relSchemaName,
			String schemaName) {
		StringBuffer sb = new StringBuffer();

		sb.append("REGISTER XMLSCHEMA '");
		sb.append(schemaURI);
		sb.append(new StringBuilder("'").append(NEWLINE).append(" FROM 'file:///").toString());
		sb.append(filePath);
		sb.append(new StringBuilder("'").append(NEWLINE).append(" AS ")
				.toString());
		sb.append(relSchemaName);
		sb.append(".");
		sb.append(schemaName);

		return sb.toString();
	}

	/**
	 * Builds an ADD XMLSCHEMA DDL statement
	 * 
	 * @param schemaURI
	 * @param filePath
	 * @return
	 */
	private static String buildAddXMLSchemaStatement(String schemaURI,
			String filePath, String relSchemaName, String schemaName) {
		StringBuffer sb = new StringBuffer();

		sb.append("ADD XMLSCHEMA DOCUMENT TO ");
		sb.append(relSchemaName);
		sb.append(".");
		sb.append(schemaName);
		sb.append(new StringBuilder(String.valueOf(NEWLINE)).append(" ADD '").toString());
		sb.append(schemaURI);
		sb.append(new StringBuilder("'").append(NEWLINE).append(" FROM 'file:///").toString());
		sb.append(filePath);
		sb.append("'");

		return sb.toString();
	}

	/**
	 * Builds the COMPLETE XMLSCHEMA DDL statement
	 * 
	 * @param relSchemaName
	 * @param decomp
	 * @return
	 */
	private static String buildCompleteXMLSchemaStatement(
			String relSchemaName, String schemaName, boolean decomp) {
		StringBuffer sb = new StringBuffer();

		sb.append("COMPLETE XMLSCHEMA ");
		sb.append(relSchemaName);
		sb.append(".");
		sb.append(schemaName);
		if (decomp) {
			sb.append(new StringBuilder(String.valueOf(NEWLINE)).append(" ENABLE DECOMPOSITION").toString());
		}

		return sb.toString();
	}
}
