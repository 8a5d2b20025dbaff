package com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode;

import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;

import java.sql.Connection;

/**
 * Contract for the compatibility-view DAOs. A read method loads a result set. Then nextEntry must
 * be called before the first getValue and before each later row, and close releases the DAO.
 */
public interface ICompatibilityViewDAO {
    
    /**
     * Type codes for the parameter arrays. Entry i of the types array describes entry i of the
     * params array. Callers pass these constants, not the literal numbers.
     */
    public static final int PARAM_TYPE_STRING = 0;
    public static final int PARAM_TYPE_INTEGER = 1;
    public static final int PARAM_TYPE_TIMESTAMP = 2;
    
    /**
     * 
     * @param schemaName - schemaname for views requiring schema in places, other used only as information
     */
    public void setSchemaName(String schemaName) throws UnsupportedOperationException;
    
    /**
     * May return null for views whose name already includes its schema.
     */
    public String getSchemaName();
    
    /**
     * 
     * @param dbConnection - established connection to DB
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public void readWholeView(Connection dbConnection) throws RSConfigException, IllegalStateException;

    /**
     * Reads the rows a query of the view gives (its parameters of the types PARAM_TYPE_*).
     */
    public void readWholeViewWithSpecialQuery(Connection conn, String query, Object[] params, int[] paramTypes)
      throws RSConfigException, IllegalStateException;

    /**
     * The value of a column of the current row as a double, null where it is NULL.
     */
    public Double getDoubleValue(String columnName) throws RSConfigException;

    public Double getDoubleValue(int columnIndex) throws RSConfigException;

    /**
     * The bytes of a column of the current row, null where it is NULL.
     */
    public byte[] getBytes(String columnName) throws RSConfigException, IllegalStateException;
    
    /**
     * Use this method to specify value of whereClause, such as "where VALUE_TYPE = ?".
     * 
     * @param conn
     * @param whereClause
     * @param whereParams
     * @param whereParamsTypes
     * @throws RSConfigException 
     * @throws IllegalArgumentException 
     * @throws IllegalStateException 
     */
    public void readViewWithFilter(Connection conn, 
                                   String whereClause, 
                                   Object[] whereParams,
                                   int[] whereParamsTypes) 
      throws RSConfigException, IllegalArgumentException, IllegalStateException;
    
    /**
     * Switches result set cursor for next value. Switching cursor for the first time is used to get first value in the set.
     * 
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public boolean nextEntry() throws IllegalStateException, RSConfigException;

    /**
     * Returns column value for given column in the view. Column is specified by one of the COLUMN_* enums in subclasses.
     * In other words, column name depends on which DAO is used.
     * 
     * @param column
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public Object getValue(String column) throws IllegalStateException, RSConfigException;
    
    /**
     * Reads a column value that is sent through a stream.
     * @param column
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public String getClobValue(String column) throws IllegalStateException, RSConfigException;
    
    /**
     * Depending on implementation, returns cell value for given index.
     * 
     * @param index
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public Object getValue(Integer index) throws IllegalStateException, RSConfigException;
    
    /**
     * Reads a column value that is sent through a stream.
     * @param index
     * @throws IllegalStateException
     * @throws RSConfigException 
     */
    public String getClobValue(Integer index) throws IllegalStateException, RSConfigException;
    
    /**
     * Closes DAO.
     * @throws RSConfigException 
     * @throws IllegalStateException 
     */
    public void close() throws RSConfigException, IllegalStateException;
}
