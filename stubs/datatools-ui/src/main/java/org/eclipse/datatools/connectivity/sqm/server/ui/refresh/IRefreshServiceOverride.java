// Stands in for the data tools IRefreshServiceOverride (connectivity.sqm.server.ui): a listener that a
// plug-in registers at the refreshServiceOverride extension point to take over redrawing the database
// explorer when catalog objects are refreshed.
package org.eclipse.datatools.connectivity.sqm.server.ui.refresh;

public interface IRefreshServiceOverride {
}
