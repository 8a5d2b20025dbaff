/*
 * Counts the statement links that one metadata source file holds for one application version and
 * that no other source file of the same application version also links to. The SQL is built piece
 * by piece, with the version either bound as a parameter or tested with IS NULL. Any SQLException
 * reaches the caller unchanged.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class MetadatasourceStmtReader {
    private String schema;

    private MetadatasourceStmtReader(String schema) {
        this.schema = schema;
    }

    public static MetadatasourceStmtReader getInstance(String schema) {
        return new MetadatasourceStmtReader(schema);
    }

    public int getNumUniqueStmtsForMetadataSourceFile(Connection connection,
            int metadataSrcKey, String appName, String appVersion)
            throws MetadataException, SQLException {
        int count = 0;

        StringBuilder srcQuery = new StringBuilder();
        srcQuery.append("select count(*) ");

        srcQuery.append(" from " + schema + ".METADATASOURCE_STMT MDSS, "
                + schema + ".APP APP ");
        srcQuery.append(" where MDSS.APP_KEY = APP.APP_KEY ");

        srcQuery.append(" and MDSS.METADATASRC_KEY = ? "); // <---- 1. set Metadatasrc parm
        srcQuery.append(" and APP.NAME = ? "); // <--- 2. set app name parm
        if (appVersion != null) {
            srcQuery.append(" and APP.VERSION = ? "); // <--- 3. set app version parm
        } else {
            srcQuery.append(" and APP.VERSION IS NULL ");
        }

        srcQuery.append(" and MDSS.STMT_KEY not in ( ");
        srcQuery.append(" select distinct MDSS2.STMT_KEY ");
        srcQuery.append(" from " + schema + ".METADATASOURCE_STMT MDSS2, "
                + schema + ".APP APP2 ");
        srcQuery.append(" where MDSS2.APP_KEY = APP2.APP_KEY ");
        // A single NULL in a NOT IN list makes the test unknown for every row, so NULL keys are
        // kept out of the subquery. Outer rows whose STMT_KEY is NULL are never counted.
        srcQuery.append(" and MDSS2.STMT_KEY IS NOT NULL ");
        srcQuery
                .append(" and MDSS2.METADATASRC_KEY <> ? ");// <---- 4.set Metadatasrc parm
        srcQuery.append(" and APP2.NAME = ? "); // <----5.set app2 name parm

        if (appVersion != null) {
            srcQuery.append(" and APP2.VERSION = ? ");// <----6. set app ver parm
        } else {
            srcQuery.append(" and APP2.VERSION IS NULL ");
        }
        srcQuery.append(" ) ");

        PreparedStatement statement = null;
        ResultSet resultSet = null;

        try {
            int parmNum = 1;
            statement = connection.prepareStatement(srcQuery.toString());
            // The outer and inner conditions take the same values in the same order, so two passes
            // bind them. With a version, the slots are key, name, version as 1 to 6. When the
            // version is null, they are key, name, key, name as 1 to 4.
            for (int i = 0; i < 2; i++) {
                statement.setInt(parmNum, metadataSrcKey);
                parmNum++;
                statement.setString(parmNum, appName);
                parmNum++;

                if (appVersion != null) {
                    statement.setString(parmNum, appVersion);
                    parmNum++;
                }
            }
            resultSet = statement.executeQuery();

            // count(*) returns a single row, so the loop reads one value.
            while (resultSet.next()) {
                count = ((Integer) resultSet.getObject(1)).intValue();
            }
            return count;
        } finally {
            if (resultSet != null)
                resultSet.close();
            if (statement != null)
                statement.close();
        }
    }

}
