package com.ibm.datatools.metadata.discovery.sampling.jdbc;

/**
 * Splits a path string into schema, table and column names.
 */
public class RDBPathExpression {

    public static final int DB_PATH = 1;
    public static final int SCHEMA_PATH = 2;
    public static final int TABLE_PATH = 3;
    public static final int COLUMN_PATH = 4;

    public String _pathExprString;
    public String _schemaName;
    public String _tableName;
    public String _columnName;
    public String _databaseName;

    /**
     * The path.
     */
    public RDBPathExpression(String rdbPathExprString) {
        // A null string leaves every field null, so pathType returns DB_PATH and toString returns
        // null.
        if (rdbPathExprString == null)
            return;
        _pathExprString = new String(rdbPathExprString);
        parse();
    }

    /**
     * Interesting because this method categorizes a path depth corresponding to a
     * switch for the information we want.
     */
    public int pathType() {
        // The deepest non-null name decides the path type.
        if (_columnName != null)
            return COLUMN_PATH;
        if (_tableName != null)
            return TABLE_PATH;
        if (_schemaName != null)
            return SCHEMA_PATH;

        return DB_PATH;
    }

    /**
     * call this anytime the _pathExprString variable changes
     */
    private void parse() {
        int pathStart;
        int pathEnd;
        int firstSlashIndex;
        int namespaceEnd;
        int nextSlashIndex;
        int lastSlashIndex;
        String[] segments = new String[4];
        String remainder;
        int nextSegmentIndex;

        // first thing to do is to extract the "real" part of this path.
        pathEnd = _pathExprString.indexOf("}");
        // Drops everything up to "}" plus the one character after it. Without a "}", indexOf gives
        // -1 and only the first character is dropped.
        pathStart = pathEnd + 2;

        _pathExprString = _pathExprString.substring(pathStart);

        // the second thing to do is to parse out the rest of the
        // path into its constituent parts. we only care about the
        // schema, table, and (potentially) column name.

        nextSegmentIndex = 0;
        // Parts are read after the first '/' that follows the first ':'. For a remainder of
        // "D/S/T/C", the schema is S, the table is T and the column is C.
        namespaceEnd = _pathExprString.indexOf(':');
        firstSlashIndex = _pathExprString.indexOf('/', namespaceEnd);
        remainder = _pathExprString.substring(firstSlashIndex + 1);

        lastSlashIndex = -1;
        nextSlashIndex = remainder.indexOf('/', 0);
        if (nextSlashIndex >= 0) {
            // segments holds four entries, so a fifth '/' in the remainder throws
            // ArrayIndexOutOfBoundsException.
            while (nextSlashIndex >= 0) {
                segments[nextSegmentIndex++] = remainder.substring(lastSlashIndex + 1, nextSlashIndex);
                lastSlashIndex = nextSlashIndex;
                nextSlashIndex = remainder.indexOf('/', lastSlashIndex + 1);
            }
        } else {
            segments[0] = remainder;
        }
        // The text after the last '/' is the deepest part of the path.
        if (nextSegmentIndex < segments.length)
            segments[nextSegmentIndex] = remainder.substring(lastSlashIndex + 1);

        _schemaName = segments[1];
        _tableName = segments[2];
        // Set only when the path has a column part after the table.
        _columnName = segments[3];
    }// parse

    public String getQualifiedTableName() {
        // Throws NullPointerException if the schema or table name is null.
        StringBuffer qualifiedTableNameBuffer = new StringBuffer();
        qualifiedTableNameBuffer.append("\"");
        qualifiedTableNameBuffer.append(tagDoubleQuotes(_schemaName));
        qualifiedTableNameBuffer.append("\".\"");
        qualifiedTableNameBuffer.append(tagDoubleQuotes(_tableName));
        qualifiedTableNameBuffer.append("\"");
        return qualifiedTableNameBuffer.toString();
    }

    private String tagDoubleQuotes(String input) {
        // Doubling embedded quotes keeps a"b a single identifier: "a""b".
        return input.replaceAll("\"", "\"\"");
    }

    public String getTableName() {
        return _tableName;
    }

    public String getSchemaName() {
        return _schemaName;
    }

    public String getDatabaseName() {
        return _databaseName;
    }

    @Override
    public String toString() {
        return _pathExprString;
    }

    public void append(String name) {
        // Reparses the stored string, which has already had its prefix stripped by the previous
        // parse.
        _pathExprString = new String(_pathExprString + "/" + name);
        parse();
    }

    public String getColumnName() {
        return _columnName;
    }

}
