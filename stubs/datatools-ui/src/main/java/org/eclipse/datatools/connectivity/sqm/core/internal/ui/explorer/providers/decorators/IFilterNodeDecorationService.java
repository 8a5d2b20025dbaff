// Stands in for the data tools IFilterNodeDecorationService (connectivity.sqm.core.ui): the decorator
// that marks filtered folder nodes; redraws a node once its filter changed.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators;

public interface IFilterNodeDecorationService {
	public void refreshDecoration(Object element);
}
