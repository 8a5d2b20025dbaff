// Stands in for the data tools table data editor's IExternalLoad (sqltools.data.ui, not served): a loader of table
// data contributed at org.eclipse.datatools.connectivity.sqm.core.ui.externalLoad, which LoadDataAction uses
// instead of the data core's LoadData while it says so (isUseExternalLoad).
package org.eclipse.datatools.sqltools.data.internal.ui.load;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;

public interface IExternalLoad {

	void setTable(Table table);

	void setFilePath(String path);

	void setDelimiters(String columnDelimiter, String stringDelimiter);

	void setReplace(boolean replace);

	boolean isUseExternalLoad();

	int doLoad(Output output);
}
