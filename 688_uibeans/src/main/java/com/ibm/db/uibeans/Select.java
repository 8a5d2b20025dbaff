package com.ibm.db.uibeans;

import java.io.IOException;
import java.io.Reader;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.RowSetMetaDataImpl;

import com.ibm.db.DataException;
import com.ibm.db.DatabaseConnection;
import com.ibm.db.StatementMetaData;

/**
 * Runs the SQL of its statement metadata on its database connection, binding the parameter
 * values set by name, and keeps the rows of the results (at most the maximum rows of each) for
 * display: one result is current, and in it one row (rows and results are numbered from 1,
 * column values are read by a 0-based index, column descriptions through the metadata).
 */
public class Select {

    static class Result {
        final List<StatementMetaData.ColumnInfo> columns;
        final List<Object[]> rows = new ArrayList<Object[]>();

        Result(List<StatementMetaData.ColumnInfo> columns) {
            this.columns = columns;
        }
    }

    protected DatabaseConnection databaseConnection;
    protected StatementMetaData statementMetaData;
    protected boolean readOnly;
    protected boolean partialLOBOnly;
    protected boolean fillResultCacheOnExecute = true;
    protected boolean retrieveXMLDataAsString;
    protected int maximumRows;
    protected int maxFieldSize;
    protected int maxLOBFieldLength;
    protected int maximumPacketsInCache;

    private final Map<String, Object> values = new HashMap<String, Object>();
    private PreparedStatement statement;
    private final List<Result> results = new ArrayList<Result>();
    /** The metadata of each result set, in order, kept apart from the closed result sets. */
    private final List<ResultSetMetaData> resultSetMetaData = new ArrayList<ResultSetMetaData>();
    private int currentResult = -1;
    private int currentRow;

    public void setDatabaseConnection(DatabaseConnection connection) {
        databaseConnection = connection;
    }

    public void setStatementMetaData(StatementMetaData metaData) {
        statementMetaData = metaData;
    }

    public StatementMetaData getStatementMetaData() {
        return statementMetaData;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** The rows kept of each result; 0 keeps them all. */
    public void setMaximumRows(int rows) {
        maximumRows = rows;
    }

    /** The bytes or characters kept of a value; 0 keeps it whole. */
    public void setMaxFieldSize(int size) {
        maxFieldSize = size;
    }

    /** At most this many fetch blocks (the result set's fetch size in rows each) are kept of a result; 0 for all. */
    public void setMaximumPacketsInCache(int packets) {
        maximumPacketsInCache = packets;
    }

    /** With partial LOBs, the characters or bytes kept of a LOB value; 0 keeps it whole. */
    public void setMaxLOBFieldLength(int length) {
        maxLOBFieldLength = length;
    }

    public void setPartialLOBOnly(boolean partial) {
        partialLOBOnly = partial;
    }

    /**
     * Whether execute reads the rows of the results; without it the results are left unread.
     */
    public void setFillResultCacheOnExecute(boolean fill) {
        fillResultCacheOnExecute = fill;
    }

    public void setRetrieveXMLDataAsString(boolean asString) {
        retrieveXMLDataAsString = asString;
    }

    public void setParameter(String name, Object value) {
        values.put(name, value);
    }

    /** The value is given as text; the driver converts it to the parameter's SQL type. */
    public void setParameterFromString(String name, String value) {
        values.put(name, value);
    }

    protected Object getParameterValue(String name) {
        return values.get(name);
    }

    protected PreparedStatement prepare(Connection connection, String sql) throws SQLException {
        return connection.prepareStatement(sql);
    }

    public void execute() throws DataException {
        if (databaseConnection == null || databaseConnection.getConnection() == null) {
            throw new DataException("No database connection"); //$NON-NLS-1$
        }
        if (statementMetaData == null || statementMetaData.getSQL() == null) {
            throw new DataException("No SQL statement"); //$NON-NLS-1$
        }
        close();
        results.clear();
        resultSetMetaData.clear();
        currentResult = -1;
        currentRow = 0;
        try {
            statement = prepare(databaseConnection.getConnection(), statementMetaData.getSQL());
            if (maximumRows > 0) {
                statement.setMaxRows(maximumRows);
            }
            if (maxFieldSize > 0) {
                statement.setMaxFieldSize(maxFieldSize);
            }
            bindParameters(statement);
            boolean isResultSet = statement.execute();
            if (fillResultCacheOnExecute) {
                while (true) {
                    if (isResultSet) {
                        ResultSet rs = statement.getResultSet();
                        try {
                            results.add(read(rs));
                        } finally {
                            rs.close();
                        }
                    } else if (statement.getUpdateCount() == -1) {
                        break;
                    }
                    isResultSet = statement.getMoreResults();
                }
            }
            executed(statement);
        } catch (SQLException e) {
            throw new DataException(e.getMessage(), e);
        }
        if (!results.isEmpty()) {
            showResult(0);
        }
    }

    /** The metadata of the result sets the statement returned (names, labels and types of their columns). */
    public List<ResultSetMetaData> getResultSetMetaData() {
        return resultSetMetaData;
    }

    private static ResultSetMetaData copy(ResultSetMetaData md) throws SQLException {
        RowSetMetaDataImpl copy = new RowSetMetaDataImpl();
        copy.setColumnCount(md.getColumnCount());
        for (int i = 1; i <= md.getColumnCount(); i++) {
            copy.setColumnName(i, md.getColumnName(i));
            copy.setColumnLabel(i, md.getColumnLabel(i));
            copy.setColumnType(i, md.getColumnType(i));
            copy.setColumnTypeName(i, md.getColumnTypeName(i));
        }
        return copy;
    }

    /** After the statement ran and its results were read. */
    protected void executed(PreparedStatement stmt) throws SQLException {
    }

    protected void bindParameters(PreparedStatement stmt) throws SQLException {
        List<StatementMetaData.ParameterInfo> parameters = statementMetaData.parameters();
        for (int i = 0; i < parameters.size(); i++) {
            StatementMetaData.ParameterInfo p = parameters.get(i);
            if (!p.isIn()) {
                continue;
            }
            Object value = values.get(p.name);
            if (value == null) {
                stmt.setNull(i + 1, p.sqlType);
            } else if (p.sqlType == Types.DECIMAL || p.sqlType == Types.NUMERIC) {
                stmt.setObject(i + 1, value, p.sqlType, p.scale);
            } else {
                stmt.setObject(i + 1, value, p.sqlType);
            }
        }
    }

    private Result read(ResultSet rs) throws SQLException {
        StatementMetaData columns = new StatementMetaData();
        columns.setColumns(rs.getMetaData());
        resultSetMetaData.add(copy(rs.getMetaData()));
        Result result = new Result(columns.columns());
        int count = result.columns.size();
        int cacheLimit = maximumPacketsInCache > 0 ? maximumPacketsInCache * Math.max(rs.getFetchSize(), 1) : 0;
        while ((cacheLimit <= 0 || result.rows.size() < cacheLimit) && rs.next()
                && (maximumRows <= 0 || result.rows.size() < maximumRows)) {
            Object[] row = new Object[count];
            for (int i = 0; i < count; i++) {
                row[i] = value(rs.getObject(i + 1));
            }
            result.rows.add(row);
        }
        return result;
    }

    /** A value as it is kept: LOBs and XML are read out, cut to the set lengths. */
    protected Object value(Object value) throws SQLException {
        try {
            if (value instanceof Clob) {
                Clob clob = (Clob) value;
                long length = clob.length();
                if (partialLOBOnly && maxLOBFieldLength > 0) {
                    length = Math.min(length, maxLOBFieldLength);
                }
                return clob.getSubString(1, (int) length);
            }
            if (value instanceof Blob) {
                Blob blob = (Blob) value;
                long length = blob.length();
                if (partialLOBOnly && maxLOBFieldLength > 0) {
                    length = Math.min(length, maxLOBFieldLength);
                }
                return blob.getBytes(1, (int) length);
            }
            if (value instanceof SQLXML && retrieveXMLDataAsString) {
                SQLXML xml = (SQLXML) value;
                try {
                    Reader reader = xml.getCharacterStream();
                    try {
                        StringBuilder sb = new StringBuilder();
                        char[] buffer = new char[4096];
                        for (int n; (n = reader.read(buffer)) > 0;) {
                            sb.append(buffer, 0, n);
                        }
                        return sb.toString();
                    } finally {
                        reader.close();
                    }
                } finally {
                    xml.free();
                }
            }
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
        return value;
    }

    /** Releases the statement; the rows read stay. */
    public void close() throws DataException {
        if (statement != null) {
            try {
                statement.close();
            } catch (SQLException e) {
                throw new DataException(e.getMessage(), e);
            } finally {
                statement = null;
            }
        }
    }

    private void showResult(int index) {
        currentResult = index;
        Result result = results.get(index);
        statementMetaData.setColumns(result.columns);
        currentRow = result.rows.isEmpty() ? 0 : 1;
    }

    private Result result() {
        return currentResult < 0 ? null : results.get(currentResult);
    }

    /** The number of the current result, from 1; 0 when there is none. */
    public int getCurrentResult() {
        return currentResult + 1;
    }

    public boolean isLastResult() {
        return currentResult >= results.size() - 1;
    }

    public void nextResult() throws DataException {
        if (isLastResult()) {
            throw new DataException("No next result"); //$NON-NLS-1$
        }
        showResult(currentResult + 1);
    }

    public void previousResult() throws DataException {
        if (currentResult <= 0) {
            throw new DataException("No previous result"); //$NON-NLS-1$
        }
        showResult(currentResult - 1);
    }

    public int getNumRows() {
        Result result = result();
        return result == null ? 0 : result.rows.size();
    }

    public int getColumnCount() {
        Result result = result();
        return result == null ? 0 : result.columns.size();
    }

    public int getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(int row) throws DataException {
        if (row < 1 || row > getNumRows()) {
            throw new DataException("No row " + row); //$NON-NLS-1$
        }
        currentRow = row;
    }

    public void nextRow() throws DataException {
        setCurrentRow(currentRow + 1);
    }

    /** The value of a column (0-based) in the current row. */
    public Object getColumnValue(int column) {
        if (currentRow == 0) {
            return null;
        }
        return result().rows.get(currentRow - 1)[column];
    }

    /** The value as text: null for SQL NULL, bytes in hexadecimal. */
    public String getColumnValueToString(int column) {
        Object value = getColumnValue(column);
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            StringBuilder sb = new StringBuilder();
            for (byte b : (byte[]) value) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString().toUpperCase();
        }
        return value.toString();
    }
}
