package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export;

/**
 * One row read by TableReader. Columns are numbered from 1, as in JDBC.
 */
public class Row {
    private Column[] columns;

    public Row(Column[] columns) {
        this.columns = columns;
    }

    public int getNumColumns() {
        return columns.length;
    }

    public Column getColumn(int index) {
        return columns[index - 1];
    }
}
