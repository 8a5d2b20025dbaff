package com.ibm.db;

import java.sql.DatabaseMetaData;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

/**
 * What a data access bean runs: its SQL, its parameters (in the order of the statement's
 * markers, each with the SQL type it is bound as, its JDBC type, its mode - 1 IN, 2 INOUT,
 * 4 OUT as JDBC's procedure column kinds - and its length and scale), and the columns of the
 * result that the bean shows.
 */
public class StatementMetaData {

    /** The JDBC type of a cursor parameter (DB2's and Oracle's). */
    private static final int CURSOR = -10;

    /** A parameter, as the beans bind it. */
    public static class ParameterInfo {
        public final String name;
        public final int sqlType;
        public final int jdbcType;
        public final int mode;
        public final String typeName;
        public int length;
        public int scale;

        ParameterInfo(String name, int sqlType, int jdbcType, int mode, String typeName) {
            this.name = name;
            this.sqlType = sqlType;
            this.jdbcType = jdbcType;
            this.mode = mode;
            this.typeName = typeName;
        }

        public boolean isIn() {
            return mode == DatabaseMetaData.procedureColumnIn || mode == DatabaseMetaData.procedureColumnInOut;
        }

        public boolean isOut() {
            return mode == DatabaseMetaData.procedureColumnOut || mode == DatabaseMetaData.procedureColumnInOut;
        }
    }

    /** A column of a result, as the beans show it. */
    public static class ColumnInfo {
        final String name;
        final int sqlType;
        final String typeName;
        final int length;

        ColumnInfo(String name, int sqlType, String typeName, int length) {
            this.name = name;
            this.sqlType = sqlType;
            this.typeName = typeName;
            this.length = length;
        }
    }

    private String sql;
    private final List<ParameterInfo> parameters = new ArrayList<ParameterInfo>();
    private List<ColumnInfo> columns = new ArrayList<ColumnInfo>();

    public void setSQL(String sql) {
        this.sql = sql;
    }

    public String getSQL() {
        return sql;
    }

    public void addParameter(String name, int sqlType, int jdbcType, int mode) {
        addParameter(name, sqlType, jdbcType, mode, null);
    }

    public void addParameter(String name, int sqlType, int jdbcType, int mode, String typeName) {
        parameters.add(new ParameterInfo(name, sqlType, jdbcType, mode, typeName));
    }

    public void setParameterLength(String name, int length) {
        parameter(name).length = length;
    }

    public void setParameterScale(String name, int scale) {
        parameter(name).scale = scale;
    }

    /** Whether a parameter is a cursor, whose values come back as a result. */
    public boolean getCursorParameterFlag() {
        for (ParameterInfo p : parameters) {
            if (p.jdbcType == CURSOR || p.sqlType == CURSOR || p.jdbcType == Types.REF_CURSOR) {
                return true;
            }
        }
        return false;
    }

    public int getParameterCount() {
        return parameters.size();
    }

    ParameterInfo parameter(String name) {
        for (ParameterInfo p : parameters) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        throw new IllegalArgumentException("No parameter " + name); //$NON-NLS-1$
    }

    public List<ParameterInfo> parameters() {
        return parameters;
    }

    public void setColumns(ResultSetMetaData md) throws SQLException {
        List<ColumnInfo> list = new ArrayList<ColumnInfo>();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            list.add(new ColumnInfo(md.getColumnLabel(i), md.getColumnType(i), md.getColumnTypeName(i),
                    md.getPrecision(i)));
        }
        columns = list;
    }

    public void setColumns(List<ColumnInfo> list) {
        columns = list;
    }

    public List<ColumnInfo> columns() {
        return columns;
    }

    /** The columns of the bean's current result; the index is 1-based. */
    public int getColumnCount() {
        return columns.size();
    }

    public String getColumnName(int index) {
        return columns.get(index - 1).name;
    }

    public int getColumnSQLType(int index) {
        return columns.get(index - 1).sqlType;
    }

    public String getColumnSQLTypeName(int index) {
        return columns.get(index - 1).typeName;
    }

    public int getColumnLength(int index) {
        return columns.get(index - 1).length;
    }
}
