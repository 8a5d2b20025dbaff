// Stands in for the data tools IColumnDecorationService (connectivity.sqm.core.ui): redraws a column's
// key overlay once the column (or its table's keys) changed.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators;

public interface IColumnDecorationService {
	public void refreshDecoration(Object element);
}
