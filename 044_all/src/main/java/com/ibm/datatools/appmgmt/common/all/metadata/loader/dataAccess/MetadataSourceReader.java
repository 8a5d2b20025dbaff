package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import com.ibm.datatools.appmgmt.common.all.util.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Reads rows of the METADATASOURCE table in the schema given at creation.
 */
public class MetadataSourceReader {

    private String schema;

    private MetadataSourceReader(String schema) {
        this.schema = schema;
    }

    public static MetadataSourceReader getInstance(String schema) {
        return new MetadataSourceReader(schema);
    }

    /**
     * Copies the stored CONTENT of one row to os. Nothing is written when the row does not exist
     * or has no content.
     */
    public void getContentFor(Connection connection, int metadataSrcKey, OutputStream os) throws SQLException, IOException {
        PreparedStatement statement = connection.prepareStatement("select CONTENT from " + schema + ".METADATASOURCE where METADATASRC_KEY = ?");
        try {
            statement.setInt(1, metadataSrcKey);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                InputStream is = rs.getBinaryStream(1);
                if (is != null) {
                    StreamUtils.copyStream(is, os);
                    is.close();
                }
            }
            rs.close();
        } finally {
            statement.close();
        }
    }

    /**
     * Lists the sources whose statements belong to the application, in key order. With
     * allExplicitVersions the version is ignored and every version that is not null matches; else
     * a null version matches only the row whose VERSION is null.
     */
    public List<MetadataSource> getValuesForApp(Connection connection, String appName, String version, boolean allExplicitVersions) throws SQLException, IOException {
        String sql = "select METADATASRC_KEY, SOURCE, IMPORT_TIME from " + schema
                + ".METADATASOURCE where METADATASRC_KEY in (select MS.METADATASRC_KEY from " + schema
                + ".METADATASOURCE_STMT MS, " + schema + ".APP A where MS.APP_KEY = A.APP_KEY and A.NAME = ? and ";
        if (allExplicitVersions) {
            sql += "A.VERSION IS NOT NULL)";
        } else if (version != null) {
            sql += "A.VERSION = ?)";
        } else {
            sql += "A.VERSION IS NULL)";
        }
        sql += " order by METADATASRC_KEY";
        List<MetadataSource> sources = new ArrayList<MetadataSource>();
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            statement.setString(1, appName);
            if (!allExplicitVersions && version != null) {
                statement.setString(2, version);
            }
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                Timestamp importTime = rs.getTimestamp(3);
                sources.add(new MetadataSource(rs.getInt(1), rs.getString(2), (importTime != null) ? importTime.getTime() : 0));
            }
            rs.close();
        } finally {
            statement.close();
        }
        return sources;
    }

    /**
     * Lists the keys of the sources whose statements belong to the application and that also meet
     * whereClause. whereClause may use the aliases MDS (METADATASOURCE) and APP; its "?" values
     * come from whereClauseParams, bound after the name and version.
     */
    public Collection<Integer> getKeysForApp(Connection connection, String appName, String version, String whereClause, List<String> whereClauseParams) throws SQLException {
        String sql = "select distinct MDS.METADATASRC_KEY from " + schema + ".METADATASOURCE MDS, " + schema
                + ".METADATASOURCE_STMT MDSS, " + schema + ".APP APP where MDS.METADATASRC_KEY = MDSS.METADATASRC_KEY"
                + " and MDSS.APP_KEY = APP.APP_KEY and APP.NAME = ? and "
                + ((version != null) ? "APP.VERSION = ?" : "APP.VERSION IS NULL") + " and " + whereClause;
        Collection<Integer> keys = new LinkedHashSet<Integer>();
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            int param = 1;
            statement.setString(param++, appName);
            if (version != null) {
                statement.setString(param++, version);
            }
            for (String value : whereClauseParams) {
                statement.setString(param++, value);
            }
            ResultSet rs = statement.executeQuery();
            while (rs.next()) {
                keys.add(rs.getInt(1));
            }
            rs.close();
        } finally {
            statement.close();
        }
        return keys;
    }
}
