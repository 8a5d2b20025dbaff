package com.ibm.datatools.dsoe.common;

import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * getColNames casts ResultSet values to this class, so subclasses are expected to implement
 * java.sql.ResultSet. Their columns are the attributes of the currentRecord XML node.
 */
public abstract class EPResultSetCommon {
    public String fileName = null;

    /**
     * True, if the current ResultSet contains catalog data collected from the db.
     * False, if the current ResultSet contains other data.
     * By default, return false.
     */
    private boolean isTabCatalogData = false;

    //for some special data source
    public int currentSQLNo = -1;

    public String usedProdVersion;

    protected Node currentRecord;

    public ArrayList<String> allRecordsInCDATA = null;

    public String[] columnNames;

    public Properties curRecordInCData = null;

    public static final String delimiterInCData = "#,#";

    public static boolean isUseOldDelimiter = false;

    public String getFileName() {
        return fileName;
    }

    public void setFileNameBack(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Does nothing when no file name is set or the file no longer exists.
     */
    public void deleteFile() {
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists())
                file.delete();
        }
    }

    /**
     * Check if the current ResultSet contains catalog data collected from the db
     * @return True, if the current ResultSet contains catalog data collected from the db. False, otherwise.
     */
    public boolean isTabCatalogData() {
        return isTabCatalogData;
    }

    /**
     * Configure the flag to let code know if current ResultSet is catalog data or not.
     */
    public void setTabCatalogData(boolean isTabCatalogData) {
        this.isTabCatalogData = isTabCatalogData;
    }

    /**
     * Returns the column names of the current row, without order; duplicate labels collapse into
     * one. After an SQLException, the names gathered so far are returned.
     */
    public static HashSet<String> getColNames(ResultSet rs) {

        HashSet<String> colNameSet = new HashSet<String>();
        try {
            if (rs instanceof EPResultSetCommon) {
                // currentRecord must already point at a row; otherwise this dereference fails.
                NamedNodeMap map = ((EPResultSetCommon) rs).currentRecord.getAttributes();
                int len = map.getLength();
                for (int i = 0; i < len; i++) {
                    colNameSet.add(map.item(i).getNodeName());
                }

            } else if (rs instanceof ResultSet) {

                ResultSetMetaData metadata = rs.getMetaData();
                int colNum = metadata.getColumnCount();

                // JDBC column indexes start at 1, hence i + 1.
                for (int i = 0; i < colNum; i++) {
                    colNameSet.add(metadata.getColumnLabel(i + 1));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
            System.out.print(e.getMessage());
        }
        return colNameSet;

    }

}
