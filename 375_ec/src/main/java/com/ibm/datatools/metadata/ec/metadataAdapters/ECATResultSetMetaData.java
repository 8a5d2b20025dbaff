/*
 * Holds column descriptions as an ordered list of ColumnMetaData and serves them through the JDBC
 * ResultSetMetaData interface with 1-based column indexes. populate copies a driver's metadata
 * while skipping chosen columns, and uses defaults for properties the driver fails to report.
 * addColumn, insertColumn, deleteColumn, renameColumn and enforceColumnOrder then reshape the
 * list. Every indexed getter goes through getColumnMetaDataAt, which range-checks the index, and
 * name lookups go through findColumn, which matches ignoring case. equivalentColumnDefinitions
 * compares two instances column by column.
 */
package com.ibm.datatools.metadata.ec.metadataAdapters;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the ResultSetMetaData interface. 
 * The result set meta data contains information about the columns of the query results.
 */
public class ECATResultSetMetaData implements ResultSetMetaData {
	/**
	 * Position i-1 holds column i; every method keeps this 1-based mapping, and several replace
	 * the whole list instead of editing it in place.
	 */
	private List columnsMetadata = new ArrayList(); //contains ColumnMetaData objects

	/**
	 * Populate the metadata from an instance of ResultSetMetaData object.
	 * @param rsmd ResultSetMetaData instance containing the result set metadata.
	 * @throws SQLException
	 */
	public void populate(ResultSetMetaData rsmd, int[] excludeColumnIndexes) throws SQLException {
		
		// Replaces any earlier columns. excludeColumnIndexes holds 1-based source indexes and must
		// be sorted ascending, because Arrays.binarySearch tests membership; a negative result
		// means the column is kept.
		int originalNumCols = rsmd.getColumnCount();
		int newNumCols = originalNumCols - excludeColumnIndexes.length; 
		
		// Math.max keeps the capacity non-negative when the exclusion array is longer than the
		// column count.
		columnsMetadata = new ArrayList(Math.max(0, newNumCols));
		
		// Kept columns are renumbered without gaps: with five source columns and exclusions {2,
		// 4}, source columns 1, 3 and 5 become columns 1, 2 and 3.
		for(int i=1; i<=originalNumCols; i++){
			int mustExcludeCol = Arrays.binarySearch(excludeColumnIndexes, i);
			if(mustExcludeCol < 0){ // do not exclude this one
				// Name and class name have no fallback, so an SQLException from either ends
				// populate with the list only partly filled.
				String name = rsmd.getColumnName(i);
				String className = rsmd.getColumnClassName(i);
				
				// each property below falls back to a default value when the driver fails to provide it
				int displaySize;
				try{
					displaySize = rsmd.getColumnDisplaySize(i);
				} catch (SQLException e){
					// Display size falls back to the name's length, and the label below falls back
					// to the name itself.
					displaySize = name.length();
				}
				
				String label;
				try{
					label = rsmd.getColumnLabel(i);
				} catch (SQLException e){
					label = name;
				}
				
				int type;
				try{
					type = rsmd.getColumnType(i);
				} catch (SQLException e){
					type = -1;
				}
				
				String typeName;
				try{
					typeName = rsmd.getColumnTypeName(i);
				} catch (SQLException e){
					typeName = "UNDEFINED";
				}
				
				int precision;
				try{
					precision = rsmd.getPrecision(i);
				} catch (SQLException e){
					precision = -1;
				}
								
				int scale;
				try{
					scale = rsmd.getScale(i);
				}
				catch (SQLException e){
					scale = -1;
				}
								
				String catalogName;
				try{
					catalogName = rsmd.getCatalogName(i);
				}
				catch (SQLException e){
					catalogName = null;
				}
				
				String schemaName;
				try{
					schemaName = rsmd.getSchemaName(i);
				}
				catch (SQLException e){
					schemaName = null;
				}
				
				String tableName;
				try{
					tableName = rsmd.getTableName(i);
				}
				catch (SQLException e){
					tableName = null;
				}
								
				boolean autoIncrement;
				try {
					autoIncrement = rsmd.isAutoIncrement(i);
				}
				catch (SQLException e){
					autoIncrement = false;
				}
				
				boolean caseSensitive;
				try{
					caseSensitive = rsmd.isCaseSensitive(i);
				}
				catch (SQLException e) {
					caseSensitive = false;
				}
								
				boolean currency;
				try{
					currency = rsmd.isCurrency(i);
				}
				catch (SQLException e) {
					currency = false;
				}
				
				boolean definitelyWritable;
				try{
					definitelyWritable = rsmd.isDefinitelyWritable(i);
				}
				catch (SQLException e) {
					definitelyWritable = false;
				}
				
				int nullable;
				try{
					nullable = rsmd.isNullable(i);
				}
				catch (SQLException e) {
					nullable = ResultSetMetaData.columnNullableUnknown;
				}
				
				boolean readOnly;
				try{
					readOnly = rsmd.isReadOnly(i);
				}
				catch (SQLException e) {
					readOnly = false;
				}
							
				boolean searchable;
				try{
					searchable = rsmd.isSearchable(i);
				}
				catch (SQLException e) {
					searchable = false;
				}
					
				boolean signed;
				try{
					signed = rsmd.isSigned(i);
				}
				catch (SQLException e) {
					signed = false;
				}
								
				boolean writable;
				try{
					writable = rsmd.isWritable(i);
				}
				catch (SQLException e) {
					// Unlike the other boolean flags, writable defaults to true when the driver
					// cannot report it.
					writable = true;
				}
				
				ColumnMetaData cmd = new ColumnMetaData(name, className, displaySize, label, type, typeName, precision, scale, catalogName, schemaName, tableName, 
						autoIncrement, caseSensitive, currency, definitelyWritable, nullable, readOnly,
						searchable, signed, writable);
				
				columnsMetadata.add(cmd);
				
			}			
		}
	} 
	
	
	
	/**
	 * Add a column at the end of the list of columns.
	 * @param columnName
	 * @param className
	 * @throws SQLException
	 */
	public void addColumn(String columnName, String className) throws SQLException{
		// Passing size+1 appends; insertColumn accepts that one index beyond the range.
		insertColumn(columnName, className, columnsMetadata.size()+1);
	}


	/**
	 * Insert a column at a given position in the list of columns.
	 * @param columnName
	 * @param className
	 * @param index
	 * @throws SQLException
	 */
	public void insertColumn(String columnName, String className, int index) throws SQLException{
		// special case: the index is bigger than the size of the collection by 1. We need to handle this.
		if(index-1 != columnsMetadata.size()){
			// Any index other than size+1 must lie in 1..size; with three columns, index 4 appends
			// and index 5 throws.
			checkColumnRange(index);
		}
		
		// A new column uses its name for the display size and label, has type, precision and scale
		// of -1, has no catalog, schema or table, and is marked definitely writable and writable.
		ColumnMetaData cmd = new ColumnMetaData(columnName, className, columnName.length(), columnName, -1, "UNDEFINED", -1, -1, null, null, null, 
				false, false, false, true, -1, false,
				false, false, true);
		// List.add shifts the column at this position, and every column after it, one place to the
		// right.
		columnsMetadata.add(index-1, cmd);		
	}
	
	
	public void deleteColumn(int columnIndex) throws SQLException {
		// The index is checked first, so an out-of-range value raises an SQLException instead of
		// an IndexOutOfBoundsException.
		checkColumnRange(columnIndex);
		columnsMetadata.remove(columnIndex-1);
		
		// optimize the list of columns: trim
		ArrayList newColumnsMetadata = new ArrayList( columnsMetadata.size() );
		// Copying into a list sized to the current count leaves no spare capacity from the
		// removal.
		newColumnsMetadata.addAll(columnsMetadata);
		columnsMetadata = newColumnsMetadata;
	}

	
	/**
	 * Scans from the first column and returns the 1-based position of the first name that matches
	 * ignoring case, so with duplicates the earliest wins. No match, or an empty list, raises an
	 * SQLException.
	 */
	public int findColumn(String columnName) throws SQLException {
		int index = 0;
		Iterator iter = columnsMetadata.iterator();		
		ColumnMetaData cmd;
		boolean found = false;

		while (iter.hasNext() && !found) {
			index++;
			cmd = (ColumnMetaData)iter.next(); 
			found = cmd.getName().equalsIgnoreCase(columnName);
		}

		if (!found) {
			throw new SQLException("Invalid column name: " + columnName);
		}

		return index;
	}
	
	
	public void renameColumn(String oldName, String newName) throws SQLException {
		// Names that differ only in case count as the same, so such a call leaves the column
		// unchanged.
		if (!oldName.equalsIgnoreCase(newName)) {
			// The old name is looked up first, so a missing old name raises an SQLException before
			// the new name is checked.
			int columnIndex = findColumn(oldName);			
			boolean newNameExists = false;
			try {				
				// findColumn returns at least 1 when it finds a name and throws otherwise, so the
				// catch marks the new name as free.
				newNameExists = findColumn(newName) > 0;
			}
			catch (SQLException e) {
				newNameExists = false;
			}
			
			if (newNameExists) {
				StringBuffer msg = new StringBuffer();
				msg.append("You are trying to rename the column [");
				msg.append(oldName);
				msg.append("] to [");
				msg.append(newName);
				msg.append("], but this name is already used by an existent column");
				throw new SQLException(msg.toString());
			}
			ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
			// Name and label change together, so getColumnLabel returns the new name afterwards.
			cmd.setName(newName);
			cmd.setLabel(newName);
		}
	}
	


	public int getColumnCount() throws SQLException {
		return columnsMetadata.size();
	}

	
	public int getColumnDisplaySize(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getDisplaySize();
	}


	/**
	 * Every indexed getter uses this to turn the 1-based index into the list position after the
	 * range check.
	 */
	private ColumnMetaData getColumnMetaDataAt(int columnIndex) throws SQLException {
		checkColumnRange(columnIndex);
		return (ColumnMetaData)columnsMetadata.get(columnIndex-1);
	}


	private void checkColumnRange(int columnIndex) throws SQLException {
		// Valid indexes run from 1 to the column count; with no columns, every index fails.
		if (columnIndex < 1 || columnIndex > columnsMetadata.size()) {
			throw new SQLException("Invalid column index: " + columnIndex);
		}
	}


	public int getColumnType(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getType();
	}


	public int getPrecision(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getPrecision();
	}


	public int getScale(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getScale();
	}
	
	/* (non-Javadoc)
	 * @see java.sql.ResultSetMetaData#isNullable(int)
	 */
	public int isNullable(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isNullable();
	}


	public boolean isAutoIncrement(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isAutoIncrement();
	}
	public boolean isCaseSensitive(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isCaseSensitive();
	}

	public boolean isCurrency(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isCurrency();
	}

	public boolean isDefinitelyWritable(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isDefinitelyWritable();
	}

	public boolean isReadOnly(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isReadOnly();
	}

	public boolean isSearchable(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isSearchable();
	}

	public boolean isSigned(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isSigned();
	}

	public boolean isWritable(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.isWritable();
	}


	public String getCatalogName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getCatalogName();
	}


	public String getColumnClassName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getClassName();
	}


	public String getColumnLabel(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getLabel();
	}


	public String getColumnName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getName();
	}


	public String getColumnTypeName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getTypeName();
	}


	public String getSchemaName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getSchemaName();
	}


	public String getTableName(int columnIndex) throws SQLException {
		ColumnMetaData cmd = getColumnMetaDataAt(columnIndex);
		return cmd.getTableName();
	}


	/* (non-Javadoc)
	 * @see java.sql.Wrapper#isWrapperFor(java.lang.Class)
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return false;
	}


	/* (non-Javadoc)
	 * @see java.sql.Wrapper#unwrap(java.lang.Class)
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return null;
	}



	/**
	 * Reorder the columns according to an expected order 
	 * @param columnNamesInExpectedOrder
	 * @throws SQLException
	 */
	public void enforceColumnOrder(List columnNamesInExpectedOrder) throws SQLException {
		// reorder the columns in the given order
		List newColumnsMetadata = new ArrayList(columnsMetadata.size());
		
		// Builds the new list in the order of the given names, so columns not named are dropped
		// and a name given twice yields that column twice. Lookups use the old list, which is
		// replaced only at the end, so an unknown name throws and leaves the columns unchanged.
		Iterator iter = columnNamesInExpectedOrder.iterator();
		while (iter.hasNext()) {
			String columnName = (String)iter.next();
			int columnIndex = findColumn(columnName);
			newColumnsMetadata.add(columnsMetadata.get(columnIndex-1));
		}

		columnsMetadata = newColumnsMetadata;
	}


	/**
	 * Returns a flag indicating whether this RS MetaData is equivalent 
	 * from the point of view of the column definitions to another metadata.
	 * @param otherMetaData	the other metadata.
	 * @return true if equivalent; false otherwise.
	 * @throws SQLException
	 */
	public boolean equivalentColumnDefinitions(ECATResultSetMetaData otherMetaData) throws SQLException {
		boolean result = false;
		
		// Different counts give false at once. With equal counts both lists are walked in step and
		// the loop stops at the first pair that isEquivalent rejects; two empty instances count as
		// equivalent.
		if (this.getColumnCount() == otherMetaData.getColumnCount()) {
			result = true;
			Iterator iterThis = columnsMetadata.iterator();
			Iterator iterOther = otherMetaData.columnsMetadata.iterator();
			ColumnMetaData cmdThis;
			ColumnMetaData cmdOther;
			while (iterThis.hasNext() && result) {
				cmdThis = (ColumnMetaData)iterThis.next(); 
				cmdOther = (ColumnMetaData)iterOther.next(); 				
				result = cmdThis.isEquivalent(cmdOther);
			}
		}
		return result;
	}
	
}
