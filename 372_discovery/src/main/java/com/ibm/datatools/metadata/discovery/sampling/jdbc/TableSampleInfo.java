package com.ibm.datatools.metadata.discovery.sampling.jdbc;

import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Class for storing sampling Info information for a table from which data is retrievable
 * through JDBC.
 * 
 */
class TableSampleInfo
{
    // Base information for table
    private String              _tableName              = null;
    /**
     * Null until set by the constructor; the constructor stores whatever it is given, so a null
     * schema name becomes the literal text "null" in the built names below.
     */
    private String              _schemaName             = null;
    /**
     * Stays null until saveResultMetaData succeeds, and keeps the last non-null metadata when a
     * later result set yields none.
     */
    private ResultSetMetaData   _rsmd                   = null;
    /**
     * Null until setSamplableColumnNames is called, so getSamplableColumnsNumber throws
     * NullPointerException before then.
     */
    private ArrayList           _samplableColumnNames   = null;
    private ArrayList           _columnNames            = null;
    private ArrayList           _columnDataTypes        = null;
    private StringResults       _stringResults          = null;

    // Cached flag: Determines if tables needs to be updated
    private boolean             _isCached;
    
    // Sampling rate at which the sampling info was gathered
    private double                         _samplingRate;

    /**
     * The agent argument is accepted but not stored. The info starts uncached with a sampling rate
     * of 0.
     */
    public TableSampleInfo(JdbcSamplingAgent agent, String schemaName, String tableName)
    {
        _tableName = tableName;
        _schemaName = schemaName;
        _isCached = false;
        _samplingRate = 0;
    }

    public String getTableName()
    {
        return _tableName;
    }

    /**
     * Gets the table name with the double quotes around it.
     * This is needed for database systems where table names can be 
     * case sensitive.
     * 
     * @return A table name with double quotes around it.
     */
    public String getTableNameWithQuotes()
    {
        // Only wraps the name in quotes and does not double any embedded quote, unlike
        // getQualifiedTableName. A name such as a"b gives "a"b".
        StringBuffer tableNameBuffer = new StringBuffer("\"");
        tableNameBuffer.append(_tableName);
        tableNameBuffer.append("\"");
        return tableNameBuffer.toString();
    }

    public String getSchemaName()
    {
        return _schemaName;
    }

    /**
     * Gets the schema name with the double quotes around it.
     * This is needed for database systems where table names can be 
     * case sensitive.
     * 
     * @return A schema name with double quotes around it.
     */
    public String getSchemaNameWithQuotes()
    {
        // Like getTableNameWithQuotes, embedded double quotes are left as they are.
        StringBuffer schemaNameBuffer = new StringBuffer("\"");
        schemaNameBuffer.append(_schemaName);
        schemaNameBuffer.append("\"");
        return schemaNameBuffer.toString();
    }

    /**
     * Throws NullPointerException if the samplable column list was never set.
     */
    public int getSamplableColumnsNumber()
    {
        return _samplableColumnNames.size();
    }

    public boolean isCached()
    {
        return _isCached;
    }

    public void setCached(boolean isCached)
    {
        _isCached = isCached;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     */
    public void setSamplableColumnNames(ArrayList samplableColumnNames)
    {
        _samplableColumnNames = samplableColumnNames;
    }

    public ArrayList getSamplableColumnNames()
    {
        return _samplableColumnNames;
    }

    public void setColumnNames(ArrayList columnNames)
    {
        _columnNames = columnNames;
    }

    public ArrayList getColumnNames()
    {
        return _columnNames;
    }

    public void setColumnDataTypes(ArrayList columnDataTypes)
    {
        _columnDataTypes = columnDataTypes;
    }

    public ArrayList getColumnDataTypes()
    {
        return _columnDataTypes;
    }

    public void setSamplingRate(double samplingRate)
    {
        _samplingRate = samplingRate;
    }

    public double getSamplingRate()
    {
        return _samplingRate;
    }

    /**
     * Gets the table name that is created from the SchemaName_TableName.
     * @return The fully qualified table name with the schema and table name 
     *         separated by an underscore.
     */
    public String getSchemaTableName()
    {
        // Builds an identifier-style key, not SQL. Schema S and table T give S_T, so schema A_B
        // with table C and schema A with table B_C both give A_B_C.
        StringBuffer qualifiedTableNameBuffer = new StringBuffer();
        qualifiedTableNameBuffer.append(_schemaName);
        qualifiedTableNameBuffer.append("_");
        qualifiedTableNameBuffer.append(_tableName);
        return qualifiedTableNameBuffer.toString();
    }

    /**
     * Gets the table name that is created from the "SchemaName"."TableName".
     * This accounts for database systems where elements are case sensitive.
     * This is for use as a SQL query string to access this information from
     * the database.
     * @return The fully qualified table name with the schema and table name 
     *         separated by a double quoted dot.
     */
    public String getQualifiedTableName()
    {
        // Each part is quoted and its inner quotes are doubled. Schema My"S and table T give
        // "My""S"."T".
        StringBuffer qualifiedTableNameBuffer = new StringBuffer();
        qualifiedTableNameBuffer.append("\"");
        qualifiedTableNameBuffer.append(tagDoubleQuotes(_schemaName));
        qualifiedTableNameBuffer.append("\"");
        qualifiedTableNameBuffer.append(".");
        qualifiedTableNameBuffer.append("\"");
        qualifiedTableNameBuffer.append(tagDoubleQuotes(_tableName));
        qualifiedTableNameBuffer.append("\"");
        return qualifiedTableNameBuffer.toString();
    }
    
    /**
     * Replaces all single double quotes with pairs of double quotes to take these
     * characters into account for queries and stored procedures.
     * 
     * @param input The string that needs to be converted.
     * @return The given string with single double quotes replaced by pairs of double quotes.
     */
    private String tagDoubleQuotes(String input)
    {
        // A null input throws NullPointerException. The pattern holds no regex metacharacters, so
        // it matches the quote character literally.
        return input.replaceAll("\"", "\"\"");
    }

    /**
     * Saves new set of Meta Data Information on table.
     * 
     * @param rs        Result set from Statement.
     */
    public void saveResultMetaData(ResultSet rs) throws DiscoveryException
    {
        // A null result set is ignored and leaves the earlier metadata in place.
        if (rs == null)
        {
            return;
        }

        try
        {
            ResultSetMetaData rsmd = rs.getMetaData();
            if (rsmd != null)
            {
                _rsmd = rsmd;
            }
        }
        catch (SQLException sqle)
        {
            // Any SQLException from reading the metadata is wrapped so callers only deal with
            // DiscoveryException.
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_SAMPLING_SQL_EXCEPTION, sqle);
        }
    }

    /**
     * Gets the previous set of Meta Data Information on table.
     * 
     * @return  The results of the meta data on samples.
     */
    public ResultSetMetaData getResultSetMetaData()
    {
        return _rsmd;
    }

    /**
     * Save StringResults object for table.
     * 
     * @param stringResults Holds the result into from a database query.
     */
    public void setSamplingResults(StringResults stringResults)
    {
        _stringResults = stringResults;
    }

    /**
     * Gets the previous set of Sampling Results on table.
     * 
     * @return _stringResults holds the result into from a database query.
     */
    public StringResults getSamplingResults()
    {
        return _stringResults;
    }
}
