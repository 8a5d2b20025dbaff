// Stands in for the data tools IColumnHelperService (connectivity.sqm.core.ui): a column's data type as shown.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.datatools.modelbase.sql.tables.Column;

public interface IColumnHelperService {
	public String getDataType(Column column);
}
