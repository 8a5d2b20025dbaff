/*
 * Generates Informix statements that keep a table's data while the table is re-created. The
 * existing table is renamed to a backup, rows are copied from the backup into the new table (with
 * casts where a column's type changes or narrows), and the backup is dropped. The rename step
 * records each chosen backup name in backupTableMap, keyed by table name plus "_BU". The populate
 * and drop steps look that name up, so renameTableToBackup must run for a table before the other
 * two. The INSERT and DROP texts are emitted as "--" comment lines, and a separate method returns
 * each step's explanatory comment.
 */
package com.ibm.datatools.core.informix.ddl.delta;

import com.ibm.datatools.core.informix.ddl.builder.InformixDdlBuilder;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.SimpleColumnDetails;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class InformixDataPreservationDdlBuilder extends InformixDdlBuilder
{
	protected static final String COMMENT_DELIMITER = "--"; //$NON-NLS-1$
	protected static final String CAST_AS = "::"; //$NON-NLS-1$
	protected static final String RENAME = "RENAME"; //$NON-NLS-1$
	protected static final String INSERT = "INSERT"; //$NON-NLS-1$
	protected static final String INTO = "INTO"; //$NON-NLS-1$
	protected static final String SELECT = "SELECT"; //$NON-NLS-1$
	protected static final String BACKUP_SUFFIX = "_BU"; //$NON-NLS-1$
	protected static final String BOOLEAN = "BOOLEAN"; //$NON-NLS-1$
	protected static final String DECIMAL = "DECIMAL"; //$NON-NLS-1$
	protected static final String NUMERIC = "NUMERIC"; //$NON-NLS-1$
	protected static final String MONEY = "MONEY"; //$NON-NLS-1$
	protected static final String REAL = "REAL"; //$NON-NLS-1$
	protected static final String INTEGER = "INTEGER"; //$NON-NLS-1$
	protected static final String SERIAL = "SERIAL"; //$NON-NLS-1$
	protected static final String SMALLINT = "SMALLINT"; //$NON-NLS-1$
	protected static final String INT8 = "INT8"; //$NON-NLS-1$
	protected static final String SERIAL8 = "SERIAL8"; //$NON-NLS-1$
	protected static final String FLOAT = "FLOAT"; //$NON-NLS-1$
	protected static final String SMALLFLOAT = "SMALLFLOAT"; //$NON-NLS-1$
	protected static final String BYTE = "BYTE"; //$NON-NLS-1$
	protected static final String TEXT = "TEXT"; //$NON-NLS-1$
	protected static final String CHAR = "CHAR"; //$NON-NLS-1$
	protected static final String NCHAR = "NCHAR"; //$NON-NLS-1$
	protected static final String NVARCHAR = "NVARCHAR"; //$NON-NLS-1$
	protected static final String LVARCHAR = "LVARCHAR"; //$NON-NLS-1$
	protected static final String TIMESTAMP = "TIMESTAMP"; //$NON-NLS-1$
	protected static final String TIME = "TIME"; //$NON-NLS-1$
	protected static final String DATE = "DATE"; //$NON-NLS-1$
	protected static final String INTERVAL = "INTERVAL"; //$NON-NLS-1$
	protected static final String DOUBLE_PRECISION = "DOUBLE PRECISION"; //$NON-NLS-1$
	protected static final String RENAME_TABLE_COMMENT = "Renaming table to maintain a backup"; //$NON-NLS-1$
	protected static final String POPULATE_COMMENT = "Populating table from backup using optimistic casting"; //$NON-NLS-1$
	protected static final String DROP_BACKUP_COMMENT = "Dropping backup table"; //$NON-NLS-1$
	/**
	 * Maps "<table name>_BU" to the unique backup name picked for that table. The key carries no
	 * schema, so renaming a second table of the same name replaces the earlier entry.
	 */
	protected Map backupTableMap = new HashMap();
	/**
	 * Appends "_BU" to the table name, lets DdlGenerationUtility pick a unique name in the table's
	 * schema, and records it before any quoting, so the map holds raw names. Quoting wraps both
	 * parts; qualifying then joins them with a dot, e.g. "S"."T_BU".
	 */
	protected String getNewBackupName(Table table,  boolean quoteIdentifiers, boolean qualifyNames) {
		String tableNamePrefix = table.getName() + BACKUP_SUFFIX;
		Schema schema = table.getSchema();
		String schemaName = schema.getName();
		String tableName = DdlGenerationUtility.getUniqueTableName(schema, tableNamePrefix);
		backupTableMap.put(tableNamePrefix, tableName);
		if(quoteIdentifiers){
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);			
		}
		if(qualifyNames){
			tableName = schemaName + "." + tableName; //$NON-NLS-1$
		}
		return tableName;
	}	
	/**
	 * Reads the name recorded by getNewBackupName instead of building one, so populate and drop
	 * refer to the same backup the rename created; schemaName is used only when qualifying.
	 */
	protected String getExistingBackupName(String schemaName, String tablename,  boolean quoteIdentifiers, boolean qualifyNames) {
		String tableNamePrefix = tablename + BACKUP_SUFFIX;
		String tableName = (String)backupTableMap.get(tableNamePrefix);
		if(quoteIdentifiers){
			tableName = getDoubleQuotedString(tableName);
			schemaName = getDoubleQuotedString(schemaName);			
		}
		if(qualifyNames){
			tableName = schemaName + "." + tableName; //$NON-NLS-1$
		}
		return tableName;
	}	
	public String renameTableToBackup(Table table, boolean quoteIdentifiers, boolean qualifyNames) {
		String statement = "RENAME TABLE " + getName(table, quoteIdentifiers, qualifyNames) + " " + "TO" + " "; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// The rename target is always unqualified, since false is passed for qualifyNames; only
		// the source table name follows the caller's choice.
		String backupTableName = getNewBackupName(table, quoteIdentifiers, false);
		return statement + backupTableName;
	}
	public String getRenameComment() {
		return NEWLINE + COMMENT_DELIMITER + " " + RENAME_TABLE_COMMENT; //$NON-NLS-1$
	}
	/**
	 * Precondition: oldColumns must map each Column of newTable to the SimpleColumnDetails of its
	 * source column, because every new column's value is read from that entry.
	 */
	public String populateTableFromBackup(Table newTable, String oldTableName, Map oldColumns, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer statement = new StringBuffer(
				COMMENT_DELIMITER + " " + INSERT + " " + INTO + " " + getName(newTable, quoteIdentifiers, qualifyNames) + "("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// This first pass lists the target columns; the second pass walks the same column list in
		// the same order, so each SELECT expression lines up with its INSERT column.
		Iterator it = newTable.getColumns().iterator();
		while(it.hasNext()){
			statement.append(getName((Column)it.next(),  quoteIdentifiers, false));
			if(it.hasNext()){
				statement.append(",");  //$NON-NLS-1$
			}
		}		
		statement.append(") "+ SELECT + " "); //$NON-NLS-1$ //$NON-NLS-2$
		
		it = newTable.getColumns().iterator();
		while(it.hasNext()){
			Column newColumn = (Column)it.next();
			SimpleColumnDetails newColDetails = new SimpleColumnDetails(newColumn);
			// The lookup key is the new Column object itself; the old details supply the column
			// name that the SELECT reads from the backup.
			SimpleColumnDetails oldColDetails = (SimpleColumnDetails)oldColumns.get(newColumn);
			String xformedColumn = getXformBackupColumn(oldColDetails.name, 
				oldColDetails.type, newColDetails.type,
			oldColDetails.length, newColDetails.length, oldColDetails.scale,
			newColDetails.scale);
			
			statement.append(xformedColumn); 
			if(it.hasNext()){
				statement.append(",");  //$NON-NLS-1$
			}
		}		
		// The backup is found by oldTableName, which must match the table name used when
		// renameTableToBackup ran.
		statement.append(" FROM " + getExistingBackupName(newTable.getSchema().getName(), oldTableName, quoteIdentifiers, qualifyNames)); //$NON-NLS-1$
		return statement.toString();
	}
	public String getPopulateComment() {
		return NEWLINE + COMMENT_DELIMITER + " " + POPULATE_COMMENT; //$NON-NLS-1$
	}
	public String dropBackupTable(Table oldTable, String oldTableName, boolean quoteIdentifiers, boolean qualifyNames) {
		StringBuffer statement = new StringBuffer(COMMENT_DELIMITER + " DROP TABLE "); //$NON-NLS-1$
		statement.append(getExistingBackupName(oldTable.getSchema().getName(), oldTableName, quoteIdentifiers, qualifyNames));
		return statement.toString();
	}
	public String getDropBackupComment() {
		return NEWLINE + COMMENT_DELIMITER + " " + DROP_BACKUP_COMMENT; //$NON-NLS-1$
	}
	
	/**
	 * Returns the backup column unchanged when no transform is needed, otherwise a cast to the
	 * target type. CHAR(10) c into CHAR(5) gives TRIM(TRAILING FROM c)::CHAR(5). DECIMAL(10,2) c
	 * into DECIMAL(8,2) gives c::DECIMAL(8,2). INTEGER c into INT8 gives c::INT8.
	 */
	public String getXformBackupColumn(String backupColumnName, String type1, String type2, int length1, int length2, int scale1, int scale2){
		if(!isXformRequired(type1, type2, length1, length2, scale1, scale2)){
			return backupColumnName;
		}
		
		String source = backupColumnName;
		
		// CHAR and NCHAR values are blank-padded to full length, so the trailing blanks are
		// removed before the cast.
		if(isFixedLengthStringType(type1)){
			source = getRightTrimFunctionExpression(source);
		}
		
		// Character targets get the target length, and scaled targets get the target precision and
		// scale; any other target type is cast by its bare name.
		if(isNonLOBCharacterStringType(type2)){
			return getGeneratedCastExpression(source, getGeneratedNonLOBCharacterStringTypeExpression(type2, length2)); 
		} else if(isScaledType(type2)){
			return getGeneratedCastExpression(source,getGeneratedScaledTypeExpression(type2, length2, scale2)); 
		} else {
			return getGeneratedCastExpression(source,type2); 			
		}
	}
	
	/*
	 * Determine whether a transformation is required for assignment of
	 * a backed up column to the target (altered or new) table.
	 * 
	 * Different types always require transformation. For equal types,
	 * fixed length strings require it when the source length is greater
	 * than the target, and scaled types when the source precision or
	 * scale is greater than the target.
	 */
	private boolean isXformRequired(String type1, String type2, int length1, int length2, int scale1, int scale2){
		// Within one type, only a shrinking size forces a cast: CHAR(10) to CHAR(5), or
		// DECIMAL(10,2) to DECIMAL(10,1). Equal or larger sizes are copied as is, as is any
		// same-type pair that is neither a fixed-length string nor a scaled type, whatever its
		// lengths.
		if(type1.equals(type2)){
			if(isFixedLengthStringType(type1)){
				if(length1 > length2){ 
					return true;
				}
			} else if(isScaledType(type1)){
				if((length1 > length2) || (scale1 > scale2)){
					return true;
				}
			}
		} else {
			return true;
		}
		return false;
	}
	private String getGeneratedCastExpression(String source, String castAs){
		return source + CAST_AS + castAs;
	}
	private String getGeneratedNonLOBCharacterStringTypeExpression(String type, int length){
		return type + "(" + String.valueOf(length) + ")";  //$NON-NLS-1$ //$NON-NLS-2$
	}	
	/**
	 * The caller passes the column length as precision, so length 8 with scale 2 renders
	 * DECIMAL(8,2).
	 */
	private String getGeneratedScaledTypeExpression(String type, int precision, int scale){
		return type + "(" + String.valueOf(precision) + "," + String.valueOf(scale) + ")";   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	private String getGeneratedScalarFunctionExpression(String function, String parm){
		return function + "(" + parm + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}	
	/**
	 * Produces TRIM(TRAILING FROM x), which strips only trailing blanks and leaves leading ones.
	 */
	private String getRightTrimFunctionExpression(String parm){
		return getGeneratedScalarFunctionExpression("TRIM","TRAILING FROM " + parm); //$NON-NLS-1$ //$NON-NLS-2$
	}		
	private boolean isCharacterStringType(String type){
		if(!isNonLOBCharacterStringType(type) && !type.equals("CLOB") //$NON-NLS-1$
				&& !type.equals(TEXT)){
			return false;
		}
		return true;
	}	
	private boolean isNonLOBCharacterStringType(String type){
		if(!type.equals(CHAR) && !type.equals("VARCHAR") && !type.equals(NCHAR) //$NON-NLS-1$
				&& !type.equals(NVARCHAR) && !type.equals(LVARCHAR)){
			return false;
		} 
		return true;
	}	
	private boolean isLOBType(String type){
		if(!isSimpleLOBType(type) && !isSmartLOBType(type)){
			return false;
		}
		return true;
	}
	private boolean isSimpleLOBType(String type){
		if(!type.equals(BYTE) && !type.equals(TEXT)){
			return false;
		} 
		return true;
	}
	private boolean isSmartLOBType(String type){
		if(!type.equals("BLOB") && !type.equals("CLOB")){ //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		} 
		return true;
	}
	private boolean isFixedLengthStringType(String type){
		if(!type.equals(CHAR) && !type.equals(NCHAR)){
			return false;
		} 
		return true;
	}
	private boolean isScaledType(String type){
		if(!type.equals(DECIMAL) && !type.equals(MONEY)
				&& !type.equals(NUMERIC)){
			return false;
		}
		return true;
	}
}
