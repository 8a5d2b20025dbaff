/*
 * Finds and drops leftover views PQ_APP_PROPERTIES and APP_METADATAGROUP and tables
 * PQ_APP_PROPERTIES_T and APP_METADATAGROUP_T in the given schema, reading JDBC metadata first so
 * that only objects that exist are dropped.
 */
package com.ibm.datatools.appmgmt;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;

public class RepairRepository {
    /**
     * Any SQLException from a lookup or a drop propagates to the caller; if a drop fails, the
     * statement is still closed and the commit is skipped.
     */
    public static void removeUnusedDownlevelTablesAndViews(Connection con, String schema) throws SQLException
    {
        DatabaseMetaData dm = con.getMetaData();

        String [] types = {"TABLE", "VIEW"};
        HashSet<String> hs = new HashSet<String>();
        
        // Column 3 is TABLE_NAME. Both % and _ are LIKE wildcards, so the set can hold other names
        // too, but only the four exact names below are ever dropped.
        ResultSet rs = dm.getTables(null, schema, "PQ_APP_PROPERTIES%", types);
        try {
            while(rs.next())
                hs.add(rs.getString(3));
        } finally {
            if (rs != null)
                rs.close();
        }

        rs = dm.getTables(null, schema, "APP_METADATAGROUP%", types);
        try {
            while(rs.next())
                hs.add(rs.getString(3));
        } finally {
            if (rs != null)
                rs.close();
        }

        // When nothing was found, no statement is created and no commit is made.
        if (!hs.isEmpty())
        {
            Statement stmt = con.createStatement();
            try
            {
                if (hs.contains("PQ_APP_PROPERTIES")) stmt.execute("drop view " + schema + ".PQ_APP_PROPERTIES");
                if (hs.contains("APP_METADATAGROUP")) stmt.execute("drop view " + schema + ".APP_METADATAGROUP");
                if (hs.contains("PQ_APP_PROPERTIES_T")) stmt.execute("drop table " + schema + ".PQ_APP_PROPERTIES_T");
                if (hs.contains("APP_METADATAGROUP_T")) stmt.execute("drop table " + schema + ".APP_METADATAGROUP_T");
            }
            finally {
                if (stmt != null)
                    stmt.close();
            }
            con.commit();
        }
    }
}
