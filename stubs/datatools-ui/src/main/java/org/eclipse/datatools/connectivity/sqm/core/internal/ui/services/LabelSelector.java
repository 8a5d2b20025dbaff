// Stands in for the data tools label service's LabelSelector (connectivity.sqm.core.ui): picks, among the
// label contributions for one type, those that fit an element (e.g. by its state).
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.services;

public interface LabelSelector {
	public boolean select(Object element);
}
