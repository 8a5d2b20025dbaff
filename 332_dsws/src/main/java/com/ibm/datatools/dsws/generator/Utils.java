/*
 * Static helpers for the generator: copying files and directory trees, deleting them recursively,
 * reading and setting two DB2 session values (the current schema and the SQL path), writing a DOM
 * element to an indented UTF-8 XML file, mapping JDBC type codes to XML Schema type names, and
 * formatting a time zone offset. The methods keep no shared state. copyDirectory calls copyFile
 * for each regular file and itself for each subdirectory, and deleteDir recurses the same way.
 * Callers keep ownership of the connections passed in, but copyFile(InputStream, File) closes the
 * stream it is given.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.SharedDefaults;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.TimeZone;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class Utils {
    /**
     * Does nothing when both File objects are equal, because opening the target for output would
     * truncate the source before it could be read. Otherwise it copies in 1 KB chunks and closes
     * both streams even when a read or write fails.
     */
    public static void copyFile(File fromFile, File toFile) throws java.io.IOException {
        if (!fromFile.equals(toFile)) {
            InputStream from = new FileInputStream(fromFile);
            try {
                // createNewFile only creates a file that is missing. The FileOutputStream opened
                // next truncates any existing content, so an existing target is overwritten.
                toFile.createNewFile();
                OutputStream to = new FileOutputStream(toFile);
                try {
                    byte[] buffer = new byte[1024];
                    int bytesRead;

                    // read returns -1 at end of stream, which ends the loop. Only the bytes
                    // actually read are written, so a short final chunk is not padded.
                    while ((bytesRead = from.read(buffer)) > 0) {
                        to.write(buffer, 0, bytesRead);
                    }
                } finally {
                    to.close();
                }
            } finally {
                from.close();
            }
        }
    }

    /**
     * The given stream is closed in the outer finally even when the target cannot be created or
     * opened, so the caller must not use it after this call.
     */
    public static void copyFile(InputStream from, File toFile) throws java.io.IOException {
        try {
            toFile.createNewFile();
            OutputStream to = new FileOutputStream(toFile);
            try {
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = from.read(buffer)) > 0) {
                    to.write(buffer, 0, bytesRead);
                }
            } finally {
                to.close();
            }
        } finally {
            from.close();
        }
    }

    /**
     * Runs only when the two paths differ and both already exist as directories; otherwise it
     * returns without copying anything. Each subdirectory is created in the target before the
     * recursive call, because that call repeats the isDirectory check. If the subdirectory cannot
     * be made, that subtree is skipped.
     */
    public static void copyDirectory(File fromDir, File toDir) throws java.io.IOException {
        if (!fromDir.equals(toDir) && fromDir.isDirectory() && toDir.isDirectory()) {
            File[] files = fromDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    File targetFile = new File(toDir.getAbsolutePath() + File.separatorChar + files[i].getName());
                    if (!targetFile.exists()) {
                        targetFile.createNewFile();
                    }
                    copyFile(files[i], targetFile);
                } else if (files[i].isDirectory()) {
                    File targetDir = new File(toDir.getAbsolutePath() + File.separatorChar + files[i].getName());
                    if (!targetDir.exists()) {
                        targetDir.mkdirs();
                    }
                    copyDirectory(files[i], targetDir);
                }
            }
        }
    }

    /**
     * Strips one trailing separator. For example, on Unix "/tmp/out/" becomes "/tmp/out", and
     * "/tmp//" becomes "/tmp/". Null and empty strings are returned unchanged.
     */
    public static String checkPath(String path) {
        if (path != null && !path.equals("") && path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }

        return path;
    }

    /**
     * Deletes the children before the directory itself, since File.delete does not remove a
     * non-empty directory. The results of delete are not checked, so anything left undeleted stays
     * silently. A path that does not exist is ignored.
     */
    public static void deleteDir(String path) {
        File directory = new File(path);
        if (directory.exists()) {
            if (directory.isFile()) {
                directory.delete();
            } else if (directory.isDirectory()) {
                String[] files = directory.list();
                for (int i = 0; i < files.length; i++) {
                    deleteDir(path + File.separatorChar + files[i]);
                }
                directory.delete();
            }
        }
    }

    /**
     * Reads the register through DB2's one-row dummy table and returns null when no row comes
     * back. The result set and the statement are both closed in finally blocks.
     */
    public static String getDB2CurrentSchema(Connection conn) throws SQLException {
        String schema = null;

        java.sql.Statement statement = conn.createStatement();
        try {
            // The result set is fetched again with getResultSet rather than taken from the return
            // value. The null check below covers a driver that returns no result set there.
            statement.executeQuery("SELECT CURRENT SCHEMA FROM sysibm.sysdummy1");

            ResultSet rs = statement.getResultSet();

            if (rs != null) {
                try {
                    if (rs.next()) {
                        schema = rs.getString(1);
                    }
                } finally {
                    rs.close();
                }
            }
        } finally {
            statement.close();
        }
        return schema;

    }

    /**
     * A null or blank schema issues no statement. Any other value is appended to the statement
     * text as given, so it must already be in the form DB2 accepts after SET CURRENT SCHEMA =.
     */
    public static void setDB2CurrentSchema(Connection conn, String schema) throws SQLException {

        Statement statement = null;

        if (!(schema == null || schema.trim().equals(""))) {
            String queryStr = "SET CURRENT SCHEMA = " + schema;
            try {
                statement = conn.createStatement();

                statement.executeUpdate(queryStr);
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        }

    }

    /**
     * Same pattern as getDB2CurrentSchema, applied to the CURRENT PATH register. Its value can be
     * passed back to setDB2CurrentPath to restore the path.
     */
    public static String getDB2CurrentPath(Connection conn) throws SQLException {
        String path = null;

        java.sql.Statement statement = conn.createStatement();
        try {
            statement.executeQuery("SELECT CURRENT PATH FROM sysibm.sysdummy1");

            ResultSet rs = statement.getResultSet();
            if (rs != null) {
                try {
                    if (rs.next()) {
                        path = rs.getString(1);
                    }
                } finally {
                    rs.close();
                }
            }
        } finally {
            statement.close();
        }
        return path;

    }

    /**
     * A null or blank path issues no statement. Otherwise the text is placed after SET PATH =
     * unchanged, so a value read with getDB2CurrentPath can be reapplied directly.
     */
    public static void setDB2CurrentPath(Connection conn, String path) throws SQLException {
        Statement statement = null;
        if (!(path == null || path.trim().equals(""))) {
            String queryStr = "SET PATH = " + path;
            try {
                statement = conn.createStatement();

                statement.executeUpdate(queryStr);
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        }
    }

    /**
     * Serializes the element with an identity Transformer into a UTF-8 writer. The encoding is set
     * both on the writer and as an output property, so the declared encoding matches the bytes
     * written.
     */
    public static void writeXMLFileFromElement(Element element, String path)
    throws IOException, TransformerException {
        FileOutputStream fo = new FileOutputStream(path);
        try {
            OutputStreamWriter bw = new OutputStreamWriter(fo, "UTF-8");
            try {
                Transformer transformer = TransformerFactory
                        .newInstance().newTransformer();
                transformer.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "UTF-8");
                transformer.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
                try {
                    // This indent-width key is specific to one processor family, and others reject
                    // it with IllegalArgumentException. That exception is ignored, so only the
                    // indent width is lost, not the output.
                    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                } catch (IllegalArgumentException e) {
                }
                transformer.transform(new DOMSource(element),
                        new StreamResult(bw));
            } finally {
                // Closing the writer first flushes its buffered characters into the file stream
                // before that stream is closed in the outer finally.
                bw.close();
            }
        } finally {
            fo.close();
        }
    }

    /**
     * Maps the code returned by SharedDefaults.resolveDatabaseSpecifcTypes to an XML Schema
     * built-in type name; for example, VARCHAR gives "string" and DECIMAL gives "decimal". Any
     * code without a case returns null, so callers must handle null.
     */
    public static String getXMLTypeForSQLType(int sqlType, int scale, String typeName) {
        String xmlType = null;
        switch (SharedDefaults.resolveDatabaseSpecifcTypes(sqlType, scale, typeName)) {
            case Types.DATE:
                xmlType = "date";
                break;
            case Types.TIME:
                xmlType = "time";
                break;
            case Types.TIMESTAMP:
                xmlType = "dateTime";
                break;
            case Types.CHAR:
                xmlType = "string";
                break;
            case Types.VARCHAR:
                xmlType = "string";
                break;
            case Types.LONGVARCHAR:
                xmlType = "string";
                break;
            case Types.CLOB:
                xmlType = "string";
                break;
            case Types.BINARY:
                xmlType = "base64Binary";
                break;
            case Types.VARBINARY:
                xmlType = "base64Binary";
                break;
            case Types.LONGVARBINARY:
                xmlType = "base64Binary";
                break;
            case Types.BLOB:
                xmlType = "base64Binary";
                break;
            case Types.DECIMAL:
                xmlType = "decimal";
                break;
            case Types.NUMERIC:
                xmlType = "decimal";
                break;
            // -5 is the JDBC BIGINT code; its 64-bit values map to "long", not "int".
            case -5:
                xmlType = "long";
                break;
            case Types.REAL:
                xmlType = "float";
                break;
            case Types.FLOAT:
                xmlType = "float";
                break;
            case Types.DOUBLE:
                xmlType = "double";
                break;
            case Types.INTEGER:
                xmlType = "int";
                break;
            case Types.SMALLINT:
                xmlType = "short";
                break;
            case Types.TINYINT:
                xmlType = "short";
                break;
            case Types.BOOLEAN:
                xmlType = "boolean";
                break;
            case Types.DATALINK:
                xmlType = "anyURI";
                break;
            // -7 is the JDBC BIT code; it maps to "short" as TINYINT (-6) does.
            case -7:
                xmlType = "short";
                break;
            case 100: // vendor-specific type code
                xmlType = "base64Binary";
                break;
            case Types.SQLXML:
                xmlType = "anyType";
                break;

        }
        return xmlType;
    }

    /**
     * Uses the raw offset, so daylight saving time is ignored. For example, "Asia/Kolkata" gives
     * 19800000 ms, which is 330 minutes, so 5 hours and 30 minutes, and the result is "GMT+05:30".
     * TimeZone.getTimeZone falls back to GMT for an unrecognised ID, which gives "GMT+00:00".
     */
    public static String transformTimeZoneToGMTOffset(String timeZone) {
        int offset = (TimeZone.getTimeZone(timeZone).getRawOffset()) / 1000 / 60;
        // Hours and minutes are taken from the absolute value, so the sign is written once. For
        // example, -210 minutes gives 3 and 30, and the result is "GMT-03:30".
        int hourOffset = Math.abs(offset) / 60;
        int minuteOffset = Math.abs(offset) % 60;
        String result = "GMT";
        if (offset < 0) {
            result = result + "-";
        } else {
            result = result + "+";
        }
        // Pads single-digit values with a zero so both fields always have two digits.
        if (hourOffset < 10) {
            result = result + "0";
        }
        result = result + Integer.toString(hourOffset) + ":";
        if (minuteOffset < 10) {
            result = result + "0";
        }
        result = result + Integer.toString(minuteOffset);
        return result;
    }
}
