// Stands in for the data tools IConnectionFilterProvider (connectivity.sqm.core.ui): what a filter page
// is handed to filter a connection's objects; its callers only pass it on.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter;

public interface IConnectionFilterProvider {
}
