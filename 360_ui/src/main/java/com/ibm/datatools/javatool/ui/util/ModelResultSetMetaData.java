package com.ibm.datatools.javatool.ui.util;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ExactNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * <p/>
 * Implements the JDBC ResultSetMetaData from a Data Source Explorer model
 * </p>
 * 
 */
public class ModelResultSetMetaData implements ResultSetMetaData {


	// database definition used to resolve data types
	protected DatabaseDefinition dbDef;
	
		
	// result columns
	List <ValueExpressionColumn> resultColumns;


	/**
	 * <p/>
 	 * Constructs an instance from a database definition and the result columns.
	 * </p>
	 * 
	 */
	public ModelResultSetMetaData (DatabaseDefinition dbDef, List <ValueExpressionColumn> resultsColumns) {
		this.dbDef = dbDef;
		// The list is kept by reference, not copied.
		this.resultColumns = resultsColumns;
	}

	/**
	 * <p/>
	 * Returns the column's table's catalog name. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's table's catalog name.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getCatalogName(int column) throws SQLException {
		// Unsupported metadata calls throw SQLException, so callers must catch it rather than
		// expect a default value.
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Returns the fully-qualified name of the Java class whose instances <i>should </i> be passed to the method
	 * <code>PreparedStatement.setObject</code>.
	 * </p>
	 * <p>
	 * The returned string is the result of invoking the method <code>Class.getName()</code> on the appropriate
	 * <code>Class</code> object.
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The name of the Java class whose instances <i>should </i> be passed to the method
	 *         <code>PreparedStatement.setObject</code>.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getColumnClassName(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Returns the number of columns in this result set.
	 * </p>
	 * 
	 * @return The number of columns in this result set.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public int getColumnCount() throws SQLException {
	    // The count is read live from the list passed to the constructor, so later changes to that
	    // list show up here.
	    return resultColumns.size();
	}

	/**
	 * <p/>
	 * Returns the column's normal maximum width in characters. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's normal maximum width in characters.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public int getColumnDisplaySize(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Returns the column's suggested title for use in printouts and displays. 
	 * </p>
	 * @param column
	 *            The column.
	 * @return The column's suggested title for use in printouts and displays.
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getColumnLabel(int column) throws SQLException {
	    // The label is always the same as the column name, since the model holds no separate
	    // alias.
	    return getColumnName(column);
	}

	/**
	 * <p/>
	 * Returns the column's name. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's name.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getColumnName(int column) throws SQLException {
		// JDBC column indexes are 1-based, so column 1 reads list element 0; 0 or a value past
		// getColumnCount() throws IndexOutOfBoundsException, not SQLException.
		return resultColumns.get(column-1).getName();
	}

	/**
	 * <p/>
	 * Returns the column's SQL type. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's SQL type.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 * 
	 * @see java.sql.Types
	 */
	public int getColumnType(int column) throws SQLException {
		DataType dataType = resultColumns.get(column-1).getDataType();
		if (dataType != null)
		{
			return ModelHelper.getDataTypeEnum(dbDef, resultColumns.get(column-1).getDataType());
		}
		else
		{
			// Columns whose model carries no data type return this sentinel instead of a
			// java.sql.Types code, so callers must check for it before mapping.
			return -5555; // Unknown
		}
	}

	/**
	 * <p/>
	 * Returns the column's database-specific type name. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's database-specific type name.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getColumnTypeName(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Returns the number of decimal digits for the column. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's number of decimal digits.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public int getPrecision(int column) throws SQLException 
	{
		DataType dataType = resultColumns.get(column-1).getDataType();
		if (dataType instanceof PredefinedDataType)
		{
			PredefinedDataType st = (PredefinedDataType)dataType;
			// The type definition is looked up by the type's name in dbDef; if the name is not
			// defined there, typeDef is null and the next line throws.
			PredefinedDataTypeDefinition typeDef = dbDef.getPredefinedDataTypeDefinition(st.getName());
			// Length-bearing types report their length as precision, for example CHAR(10) gives
			// 10, while numeric types report digit precision, for example DECIMAL(7,2) gives 7.
			// Types without length or precision support, and non-predefined types, give 0.
			if (typeDef.isLengthSupported() || typeDef.isPrecisionSupported())
			{
				if (st instanceof CharacterStringDataType)
				{
					return ((CharacterStringDataType)st).getLength();
				}
				else if (st instanceof BinaryStringDataType)
				{
					return ((BinaryStringDataType)st).getLength();
				}
				else if (st instanceof NumericalDataType)
				{
					return ((NumericalDataType)st).getPrecision();
				}
			}
		}
		return 0;
	
	}

	/**
	 * <p/>
	 * Returns the column's number of digits to right of the decimal point.
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's number of digits to right of the decimal point.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public int getScale(int column) throws SQLException 
	{
		DataType dataType = resultColumns.get(column-1).getDataType();
		if (dataType instanceof PredefinedDataType)
		{
			PredefinedDataType st = (PredefinedDataType)dataType;
			if (st instanceof ExactNumericDataType)
			{
				// Only exact numeric types carry a scale, for example DECIMAL(7,2) gives 2; every
				// other type, including approximate numerics, returns 0.
				return ((ExactNumericDataType)st).getScale();
			}
		}
		return 0;
	}
	
	/**
	 * <p/>
	 * Returns the column's table's schema.
	 * </p> 
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's table's schema.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getSchemaName(int column) throws SQLException {
		ValueExpressionColumn columnExpression = resultColumns.get(column-1);
		String colName = columnExpression.getName();
		String schemaName = "";
		// An unnamed column, such as an expression, reports an empty schema, as JDBC does for "not
		// applicable". Every missing link in the chain also falls back to "" rather than null.
		if (colName!=null) {
			TableInDatabase tabInDatabase = columnExpression.getTableInDatabase();
			if (tabInDatabase!=null) {
				// This cast assumes the referenced database table is a Table; any other table kind
				// would throw ClassCastException.
				Table table = (Table) tabInDatabase.getDatabaseTable();
				if (table!=null && table.getSchema()!=null) {
					schemaName = table.getSchema().getName();
					if (schemaName==null) {schemaName = "";}
				}
			}
		}
		return schemaName;
	}

	/**
	 * <p/>
	 * Returns the column's table name.
	 * </p> 
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's table name.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public String getTableName(int column) throws SQLException {
		ValueExpressionColumn columnExpression = resultColumns.get(column-1);
		String colName = columnExpression.getName();
		String tableName = "";
		// As with getSchemaName, an unnamed column or a column with no table reference gives ""
		// rather than null.
		if (colName!=null) {
			TableInDatabase tabInDatabase = columnExpression.getTableInDatabase();
			if (tabInDatabase!=null) {
				tableName = tabInDatabase.getName();
				if (tableName==null) {tableName = "";}
			}
		}
		return tableName;
	}

	/**
	 * <p/>
	 * Indicates whether the column is automatically incremented used for unique row identification. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether the column is automatically incremented used for unique row identification.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isAutoIncrement(int column) throws SQLException {
	   throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether the column is case sensitive. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether the column is case sensitive.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isCaseSensitive(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether the column is monetary. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether the column is monetary.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isCurrency(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether a write operation on the column will definitely succeed. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether a write operation on the column will definitely succeed.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isDefinitelyWritable(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * Indicates whether the column's <code>null</code> attribute.
	 * </p> 
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return The column's <code>null</code> attribute.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public int isNullable(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether a write operation on the column will definitely fail. 
	 * </p> 
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether a write operation on the column will definitely fail.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isReadOnly(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether the column could be used in a <code>where</code> clause. 
	 * </p> 
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether the column could be used in a <code>where</code> clause.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isSearchable(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether values in the column are signed numbers. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether values in the column are signed numbers.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isSigned(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	/**
	 * <p/>
	 * Indicates whether a write operation on the column will succeed. 
	 * </p>
	 * 
	 * @param column
	 *            The column.
	 * 
	 * @return A value indicating whether a write operation on the column will succeed.
	 * 
	 * @exception SQLException
	 *                If a database access error occurs.
	 */
	public boolean isWritable(int column) throws SQLException {
		throw new SQLException("Function not supported");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLException("Function not supported");
	}

    public <T> T unwrap(Class<T> iface) throws SQLException {
        throw new SQLException("Function not supported");
    }


}
