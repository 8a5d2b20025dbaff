/*
 * Pairs one export-side column with one import-side column, both from the SQL model, for data
 * preservation. ColumnMappingList holds these pairs and prints each one as (export, import).
 * Either side may be null, and the setters replace a side after construction.
 */
package com.ibm.datatools.ddl.service.dp.internal.core;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public class ColumnMapping {
    
    private Column importColumn;
    private Column exportColumn;

    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
    
    /**
     * The argument order is export first, then import, which is the reverse of the order the
     * fields are declared in.
     */
    public ColumnMapping(Column exportCol, Column importCol) {
        this.importColumn=importCol;
        this.exportColumn=exportCol;
    }
    
    public Column getImportColumn(){
        return this.importColumn;
    }
    public Column getExportColumn(){
        return this.exportColumn;
    }

    public void setImportColumn(Column exportedColumn) {
        importColumn=exportedColumn;
    }

    public void setExportColumn(Column importedColumn) {
        exportColumn=importedColumn;
    }

}
