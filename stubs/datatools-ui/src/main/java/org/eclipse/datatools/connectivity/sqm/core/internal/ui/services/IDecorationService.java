// Stands in for the data tools IDecorationService (connectivity.sqm.core.ui): the explorer's decorators.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IColumnDecorationService;

public interface IDecorationService {
	public IColumnDecorationService getColumnDecorationService();
}
