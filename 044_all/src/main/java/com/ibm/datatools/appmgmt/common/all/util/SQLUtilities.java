/*
 * Provides static JDBC helpers for the appmgmt code: turning ":name" parameters into "?", running
 * queries and updates, and running a script under a chosen schema. It also quotes identifiers,
 * strips "--" comments from statement lists and converts loosely typed numbers and dates.
 * runQuerySQL returns every row as a String array. A BlobContentHandler lets one BLOB column be
 * read as a stream and turned into text, optionally paired with the string value of a second
 * column. Each method opens and closes its own statements. None of them commits, closes or
 * otherwise owns the Connection passed in.
 */
package com.ibm.datatools.appmgmt.common.all.util;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.SchemaDoesNotExistException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SQLUtilities {

    /**
     * Every ':' in the text is taken as the start of a parameter, including one inside a string
     * literal.
     */
    private static final String PureQueryParamMarker = ":";

    /**
     * Create a SQL text into which parameters can be embedded. The incoming SQL
     * text must have PQXML parameters in it, otherwise this method will produce
     * incorrect results.
     * 
     * @param origSQLText
     *            the original SQL text which includes :<param> parameters
     * @return A SQL text with PQ parameters replaced with "?"
     */

    public static String generateSqlWithNoPQParamMarkers(String origSQLText)
    {
        // Example: "f(:x)" becomes "f( ?" plus ' ' plus the remainder ")", giving "f( ? )". The
        // character that ends the name is kept because the next copy starts at lastPos.
        String sql = origSQLText;
        int indexOfPQex = sql.indexOf( PureQueryParamMarker);
        int lastPos = 0;
        StringBuilder sb = new StringBuilder();
        while (indexOfPQex >= 0)
        {
            sb.append( sql.substring( lastPos, indexOfPQex));

            // append a ?
            sb.append( " ?");

            // Skips the ':' itself. The inner loop then skips the parameter name up to a space,
            // ')' or ',', or to the end of the text.
            lastPos = indexOfPQex + SQLUtilities.PureQueryParamMarker.length();

            // find the end of the marker. Assuming that the param name will be
            // ended with a space or ) or ,
            while (((lastPos < sql.length()) && (sql.charAt( lastPos) != ' ')) &&
                    (sql.charAt( lastPos) != ')') && (sql.charAt( lastPos) != ','))
                lastPos++;
            // The extra space is added only when text follows the name. A name at the very end
            // leaves the "?" last.
            if (lastPos < sql.length())
                sb.append( ' ');
            indexOfPQex = sql.indexOf( PureQueryParamMarker, lastPos);

        }
        // Append any remainder
        if (lastPos < sql.length())
            sb.append( sql.substring( lastPos));
        return sb.toString();
    }

    /**
     * Plain form with no handler. Every column, BLOBs included, is read with getString.
     */
    public static List<String[]> runQuerySQL(Connection con, String querySQL, boolean addColumnNames)
            throws MetadataException, SQLException
    {
        return runQuerySQL( con, querySQL, addColumnNames, (BlobContentHandler) null);
    }

    /**
     * Like the BlobContentHandler form; when colNameToDeserialize is not null, that BLOB column
     * holds a serialized Java object and its value is given as the object's string form.
     */
    public static List<String[]> runQuerySQL(Connection con, String querySQL, boolean addColumnNames,
            final String colNameToDeserialize) throws MetadataException, SQLException
    {
        // A null column name leaves the handler null, so this call behaves like the plain form.
        BlobContentHandler handler = null;
        if (colNameToDeserialize != null)
        {
            handler = new BlobContentHandler() {
                // Returning null means no companion column is looked up, so theValue is always
                // null here.
                public String getColumnName() { return null; }
                public String getBlobColumnName() { return colNameToDeserialize; }
                public String newBlobContent(String theValue, InputStream theContent)
                {
                    // A null stream, for example from a SQL NULL value, gives a null cell.
                    if (theContent == null)
                        return null;
                    try
                    {
                        return String.valueOf( new ObjectInputStream( theContent).readObject());
                    }
                    catch (Exception e)
                    {
                        // A failure to deserialize does not abort the query. The exception's text
                        // becomes the cell value instead.
                        return e.toString();
                    }
                }
            };
        }
        return runQuerySQL( con, querySQL, addColumnNames, handler);
    }

    /**
     * The result has one String array per row, in column order. When addColumnNames is true, an
     * array of column names is placed first. The handler's BLOB column is read as a binary stream
     * and replaced by the handler's result. Every other column comes from getString, so a SQL NULL
     * gives a null entry.
     */
    public static List<String[]> runQuerySQL(Connection con, String querySQL, boolean addColumnNames,
            BlobContentHandler blobContentHandler) throws MetadataException, SQLException
    {
        List<String[]> res = new ArrayList<String[]>();

        PreparedStatement ps = null;
        ResultSet aRS = null;
        try
        {
            ps = con.prepareStatement( querySQL);
            aRS = ps.executeQuery();
            ResultSetMetaData md = ps.getMetaData();
            int numCols = md.getColumnCount();
            // -1 means no column matched. Column numbers start at 1, so -1 can never equal a loop
            // index.
            int blobColNumForHandler = -1;
            int otherColNumForHandler = -1;
            // Column names are read when the caller wants them or when a handler needs its columns
            // matched by name.
            if (addColumnNames || (blobContentHandler != null))
            {
                String[] colNames = new String[numCols];
                for (int i = 1; i <= numCols; i++)
                {
                    colNames[i - 1] = md.getColumnName( i);
                    // Names are matched ignoring case. If several columns match, the last one
                    // wins. getBlobColumnName must be non-null when a handler is given.
                    if ((blobContentHandler != null) &&
                            (blobContentHandler.getBlobColumnName().equalsIgnoreCase( colNames[i - 1])))
                    {
                        blobColNumForHandler = i;
                    }
                    if ((blobContentHandler != null) && (blobContentHandler.getColumnName() != null) &&
                            blobContentHandler.getColumnName().equalsIgnoreCase( colNames[i - 1]))
                        otherColNumForHandler = i;
                }
                if (addColumnNames)
                {
                    res.add( colNames);
                }
            }
            while (aRS.next())
            {
                String[] colvals = new String[numCols];
                for (int i = 1; i <= numCols; i++)
                {
                    if (blobColNumForHandler == i)
                    {
                        String colvalStr = null;
                        // The companion column's string is passed along as theValue. It is null
                        // when no companion column was named or found.
                        if (otherColNumForHandler > 0)
                            colvalStr = aRS.getString( otherColNumForHandler);
                        InputStream is = aRS.getBinaryStream( i);
                        // The handler must finish with the stream before returning, because the
                        // stream is closed right after.
                        colvals[i - 1] = blobContentHandler.newBlobContent( colvalStr, is);
                        if (is != null)
                        {
                            try
                            {
                                is.close();
                            }
                            catch (IOException io)
                            {
                                // ignored
                            }
                        }

                    }
                    else
                        colvals[i - 1] = aRS.getString( i);
                }
                res.add( colvals);
            }
        }
        finally
        {
            // The result set is closed before its statement. Both are closed even when the query
            // or a handler throws.
            if (aRS != null)
            {
                aRS.close();
            }
            if (ps != null)
            {
                ps.close();
            }
        }

        return res;
    }

    /**
     * Returns the row count from executeUpdate. The statement is closed in all cases.
     */
    public static int runUpdateSQL(Connection con, String updateSQL) throws MetadataException, SQLException
    {
        PreparedStatement ps = null;
        int numRows = 0;

        try
        {
            ps = con.prepareStatement( updateSQL);
            numRows = ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }
        return numRows;

    }

    /**
     * First points the connection at schemaName, but only for products whose name contains DB2 or
     * DERBY, or equals AS, and for Oracle. Other products, or a null schemaName, leave the current
     * schema unchanged. Then each statement runs in order on one Statement. With ignoreErrors
     * false, the first SQLException stops the script and is rethrown. Otherwise failures are added
     * to sqlErrors when it is non-null, and the run goes on.
     */
    public static void runScript(Connection para_con, String schemaName, List<String> sqlStatements,
            boolean ignoreErrors, List<Exception> sqlErrors) throws IOException, SQLException,
            SchemaDoesNotExistException
    {

        Statement stmt = null;

        if ((schemaName != null) && (para_con != null))
        {
            String dbprod = para_con.getMetaData().getDatabaseProductName().toUpperCase();

            if (dbprod.contains( "DB2") || dbprod.equals( "AS") || dbprod.contains( "DERBY"))
            {
                try
                {
                    stmt = para_con.createStatement();

                    try
                    {
                        // Any failure of "create schema" is swallowed, for example when the schema
                        // already exists. "set current schema" still runs afterwards.
                        stmt.executeUpdate( "create schema " + schemaName);
                    }
                    catch (SQLException ide)
                    {
                        String dbVersion = para_con.getMetaData().getDatabaseProductVersion().toUpperCase();
                        // "set current sqlid" is issued only when the product version starts with
                        // DSN08 or DSN07, or is DSN09 followed by two digits and then a digit from
                        // 0 to 4.
                        if (dbVersion.startsWith( "DSN08") || dbVersion.startsWith( "DSN07") ||
                                dbVersion.matches( "DSN09\\d\\d[0-4]") )
                        {
                            stmt.execute( "set current sqlid ='" + schemaName + "'");
                        }
                    }
                    stmt.executeUpdate( "set current schema " + schemaName);
                }
                finally
                {
                    if (stmt != null)
                    {
                        stmt.close();
                    }
                }

            }
            else if (dbprod.contains( "ORACLE"))
            {
                stmt = para_con.createStatement();
                try
                {
                    // On Oracle, failing to switch the session schema is reported as
                    // SchemaDoesNotExistException, and no script statement runs.
                    stmt.executeUpdate( "alter session set current_schema=" + schemaName);
                }
                catch (SQLException sqle)
                {
                    String message = ResourceLoader.ERR_ORA_SET_SCHEMA;
                    throw new SchemaDoesNotExistException( message, sqle);
                }
                finally
                {
                    if (stmt != null)
                    {
                        stmt.close();
                    }
                }

            }
        }

        // Run the script statements
        stmt = para_con.createStatement();

        try
        {
            for (int i = 0; i < sqlStatements.size(); i++)
            {
                try
                {
                    // Statements run exactly as given. Callers that need "--" comments removed
                    // must call removeSQLComments first.
                    stmt.execute( sqlStatements.get( i));
                }
                catch (SQLException se)
                {

                    if (!ignoreErrors)
                        throw se;
                    else
                    {
                        if (sqlErrors != null)
                            sqlErrors.add( se);
                    }
                }
            }
        }
        finally
        {
            stmt.close();
        }

    }

    /**
     * Wraps id in the quote character and doubles any quote inside it. Example: id my"col with
     * quote " gives "my""col". A quote of more than one character is rejected with a
     * RuntimeException before anything is built.
     */
    public static String prepareIdentifierForSQLStatement(String id, String quote)
    {
        StringBuilder sb = new StringBuilder();

        if (quote.length() > 1)
        {
            throw new RuntimeException( "Cannot handle a database quote of length > 1.  Quote=" + quote);
        }

        sb.append( quote);
        char[] chars = id.toCharArray();
        for (char c : chars)
        {
            sb.append( c);
            if (quote.charAt( 0) == c)
            {
                sb.append( c);
            }
        }
        sb.append( quote);
        return sb.toString();
    }

    /**
     * Each element is cut at its first "--", even one inside a string literal. Elements left blank
     * after the cut are dropped, while the others keep their untrimmed text. Example: "SELECT 1 --
     * x" becomes "SELECT 1 ", and "-- note" is removed.
     */
    public static List<String> removeSQLComments(List<String> inputStmts)
    {
        List<String> newList = new ArrayList<String>();
        for (String stmt : inputStmts)
        {
            int commentIndex = stmt.indexOf( "--");
            if (commentIndex >= 0)
            {
                String newStmt = stmt.substring( 0, commentIndex);
                if (newStmt.trim().length() > 0)
                    newList.add( newStmt);
            }
            else
                newList.add( stmt);
        }
        return newList;
    }

    /**
     * getBlobColumnName names the column to stream. getColumnName may return null or name a column
     * whose string value is passed as theValue. newBlobContent's result becomes that cell's value.
     */
    public static interface BlobContentHandler
    {
        public String getColumnName();

        public String getBlobColumnName();

        public String newBlobContent(String theValue, InputStream theContent);
    }

    /**
     * Return an Integer if the object given is Integer or Number, Otherwise
     * null
     */
    public static Integer getIntegerFromNumber(Object numb)
    {
        // A non-Number gives null. A Number that is not an Integer is converted with intValue, so
        // 3.9 gives 3.
        Integer res = null;
        if (numb != null)
        {
            if (numb instanceof Integer)
            {
                res = (Integer) numb;
            }
            else if (numb instanceof Number)
            {
                res = new Integer( ((Number) numb).intValue());
            }
        }
        return res;
    }

    /**
     * Return an Timestamp from an Java Date or a Timestamp
     */
    public static Timestamp getTimestampFromObject(Object dat)
    {

        // A Timestamp comes back as the same instance. Any other Date, such as java.sql.Date, is
        // rebuilt from its millisecond time. Anything else gives null.
        Timestamp res = null;
        if (dat != null)
        {
            if (dat instanceof Timestamp)
            {
                res = (Timestamp) dat;
            }
            else if (dat instanceof Date)
            {
                res = new Timestamp( ((Date) dat).getTime());
            }
        }
        return res;
    }

}
