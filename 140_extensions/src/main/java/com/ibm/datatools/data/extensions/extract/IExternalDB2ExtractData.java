/*
 * Declares an extractor that is given a table, an output file path and delimiter settings, and
 * whose doExtract writes through an Output and returns an int.
 */
package com.ibm.datatools.data.extensions.extract;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;

public interface IExternalDB2ExtractData {

    public void setTable(Table table);
    
    public int doExtract(Output output);

    public void setFilePath(String path);
    
    public void setDelimiters(String delimiter, String referentialCharacter);
}
