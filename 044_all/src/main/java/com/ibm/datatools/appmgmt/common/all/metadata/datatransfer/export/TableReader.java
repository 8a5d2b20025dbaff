package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Reads the rows that the query of an ExportTable selects, one Row at a time. LOB values are
 * handed on as the driver returns them, valid until the next row is read.
 */
public class TableReader {
    private ResultSet rs;
    private ResultSetMetaData md;

    public TableReader(Connection connection, String schema, ExportTable table, PreparedStatement queryStatement) throws SQLException {
        this.rs = queryStatement.executeQuery();
        this.md = rs.getMetaData();
    }

    public String[] getColumnNames() throws SQLException {
        String[] names = new String[md.getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = md.getColumnName(i + 1);
        }
        return names;
    }

    /**
     * @return the next row of the table, or null after the last one
     */
    public Row next() throws SQLException {
        if (!rs.next()) {
            return null;
        }
        Column[] columns = new Column[md.getColumnCount()];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new Column(rs.getObject(i + 1), md.getColumnType(i + 1));
        }
        return new Row(columns);
    }

    public void close() throws SQLException {
        rs.close();
    }
}
