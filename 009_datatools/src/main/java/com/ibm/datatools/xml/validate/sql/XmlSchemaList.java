package com.ibm.datatools.xml.validate.sql;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class provides methods to fetch XML schema objects from the catalog.
 */
public class XmlSchemaList {

    /**
     * Jdbc connection to the database.
     */
    protected Connection con;

    /**
     * The table.
     */
    protected Table sqlTable;

    /**
     * Xml schema ArrayList.
     */
    protected static ArrayList xmlSchemas = new ArrayList();

    /**
     * Get the xml schemas from the catalog.
     *
     * @return xml schemas
     */
    public static ArrayList getXMLSchemas(final ConnectionInfo conInfo) {
        Connection con = null;
        Statement s = null;
        ResultSet r = null;

        try {
            // The list is static and shared, so it is cleared on each call; callers receive the
            // same instance each time.
            xmlSchemas.clear();
            con = conInfo.getSharedConnection();

            final String sql = getCatalogXMLSchemaQuery(con);

            // An empty query means no query is run and the list stays empty.
            if (sql.length() != 0) {
                s = con.createStatement();
                r = s.executeQuery(sql);

                while (r.next()) {
                    // Each entry is formatted as schema.name, with each part converted to SQL
                    // identifier format for this connection.
                    xmlSchemas.add(new StringBuilder(String.valueOf(SQLIdentifier.toSQLFormat(
                            r.getString(1), conInfo))).append(".").append(
                                    SQLIdentifier.toSQLFormat(r.getString(2),
                                            conInfo)).toString());
                }
                r.close();
                s.close();
            }
        } catch (SQLException e) {
            // On SQL failure null is returned, which the caller reports; the result set is not
            // closed explicitly.
            try {
                if (s != null) {
                    // close the statement
                    s.close();
                }
            } catch (SQLException sqe) {
            }
            return null;
        }
        return xmlSchemas;
    }

    /**
     * Gets a platform-specific statement for extracting XML schema data.
     *
     * @param con
     *            the JDBC connection instance
     * @return String for fetching the catalog xml schemas
     */
    private static String getCatalogXMLSchemaQuery(final Connection con) {
        // The version check selects the catalog table, since z/OS and LUW store XSR objects in
        // differently named tables.
        final DB2Version db2Version = new DB2Version(con);
        String xmlSchemaQuery = "";

        if (db2Version.isDB390()) { // z/OS catalog table
            // Only objects with status 'C' are listed.
            xmlSchemaQuery = "SELECT XSROBJECTSCHEMA,XSROBJECTNAME FROM SYSIBM."
                + "XSROBJECTS WHERE STATUS = 'C' ";
        } else { // LUW catalog table
            xmlSchemaQuery = "SELECT XSROBJECTSCHEMA,XSROBJECTNAME FROM SYSIBM."
                + "SYSXSROBJECTS WHERE STATUS = 'C' ";
        }

        return xmlSchemaQuery;
    }

    /**
     * Fetch the query for the xml schemas.
     *
     * @param sqlTable
     *            The table
     * @return the string of xml schema query
     */
    private static String getCatalogXMLSchemaQuery(final Table sqlTable) {
        // The table is cast to ICatalogObject to obtain its connection.
        return getCatalogXMLSchemaQuery(((ICatalogObject) sqlTable)
                .getConnection());
    }
}
