package com.ibm.datatools.uom.widgets.mapping;

import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMapping;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * ColumnMappingEntry
 * 
 * Set up the column mapping
 * 
 */
public class ColumnMappingEntry {
	
	private boolean mappingByName = true;

	/**
	 * ColumnMappingEntry constructor
	 * @param mappingByName true to mapping by name, false to mapping by order
	 */
	public ColumnMappingEntry(boolean mappingByName){
		this.mappingByName = mappingByName;
	}
	
	/**
	 * Sets the mapping can be mapped by name
	 * @param mappingByName
	 */	
	public void setMappingByName(boolean mappingByName){
		this.mappingByName = mappingByName;
	}
	
	/**
	 * Get the mapping columns
	 * @param importColumns LUWColumn array
	 * @param exportColumns LUWColumn array
	 * @return mapping of LUWColumn array
	 */	
	public LUWColumn[][] getMapping(LUWColumn[] importColumns, LUWColumn[] exportColumns){
		// Each result row is {exportColumn, importColumn}, one row per import column; the export
		// side is null where nothing matches.
		return mappingByName ? mappingByColumnName(importColumns, exportColumns) : mappingByColumnSequence(importColumns, exportColumns);
	}
	
	/**
	 * Get the mapping columns from ColumnMappingList
	 * @param cml ColumnMappingList
	 * @return mapping of LUWColumn array
	 */	
	public LUWColumn[][] getMappingByColumnMapping(ColumnMappingList cml){
		// Assumes every entry is a ColumnMapping holding LUWColumn instances, since other types
		// fail the casts.
		int columnSize = cml.size();
		LUWColumn[][] mappingColumns = new LUWColumn[columnSize][];
		for (int i=0; i<columnSize; i++){
			ColumnMapping cm = (ColumnMapping)cml.get(i);
			Column imColumn = cm.getImportColumn();
			Column exColumn = cm.getExportColumn();
			// If the import column is null, the export column is used on both sides; the export
			// slot alone stays null when the export column is missing.
			LUWColumn importColumn = (LUWColumn) (imColumn != null ? imColumn : exColumn);
			LUWColumn exportColumn = exColumn != null ? (LUWColumn)exColumn : null;
			mappingColumns[i] = new LUWColumn[]{exportColumn, importColumn};
		}
		return mappingColumns;
	}	
	
    /**
     * Matching is case-sensitive, and the first export column with an equal name wins. Export
     * columns with no matching import column are left out.
     */
    private static LUWColumn[][] mappingByColumnName(LUWColumn[] importColumns, LUWColumn[] exportColumns) {

		LUWColumn[][] mappingColumns;
		
		int numColumns = importColumns.length;
		mappingColumns = new LUWColumn[numColumns][];

        for (int ii = 0; ii < numColumns; ii++) {
        	LUWColumn impColumn = importColumns[ii];
            // get the target column which has the same column name
            LUWColumn expColumn = getMatchColumn(impColumn.getName(), exportColumns);
			mappingColumns[ii] = new LUWColumn[]{expColumn, impColumn};        	
        }
        return mappingColumns;
    }

    private static LUWColumn getMatchColumn(String colname, LUWColumn[] columns) {
    	for (LUWColumn column : columns) {
            if (column.getName().equals(colname)) {
                return column;
            }
        }
        return null;
    }

    /**
     * Pairs by position: with 3 import and 2 export columns, the third row is {null, import[2]}.
     * Extra export columns are ignored.
     */
    private LUWColumn[][] mappingByColumnSequence(LUWColumn[] importColumns, LUWColumn[] exportColumns) {
    	
    	int numImportColumns = importColumns.length;
    	int numExportColumns = exportColumns.length;
    	
    	LUWColumn[][] mappingColumns = new LUWColumn[numImportColumns][];
    	for (int i=0; i<numImportColumns; i++){
			mappingColumns[i] = new LUWColumn[]{i < numExportColumns ? (LUWColumn)exportColumns[i] : null, importColumns[i]};
    	}
    	return mappingColumns;
    }
    
	/**
	 * Copyright notice
	 * @return
	 */
    public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
