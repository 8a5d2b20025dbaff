// Stands in for the data tools bookmark decoration service (connectivity.sqm.core.ui): redraws the
// bookmark overlay of an element once its bookmark marker changed.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

public interface IBookmarkDecorationService {
	public void refreshDecoration(Object element);
}
