// Stands in for the data tools ILabelService (connectivity.sqm.core.ui): the label service of one element.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUILabelService;

public interface ILabelService extends IDataToolsUILabelService {
}
