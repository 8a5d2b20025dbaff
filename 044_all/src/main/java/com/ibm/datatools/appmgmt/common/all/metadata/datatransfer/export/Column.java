package com.ibm.datatools.appmgmt.common.all.metadata.datatransfer.export;

/**
 * One value of a row read by TableReader, with its JDBC type.
 */
public class Column {
    private Object value;
    private int type;

    public Column(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public int getType() {
        return type;
    }
}
