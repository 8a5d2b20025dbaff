// Stands in for the data tools results view UI's ResultsViewUIAccessor (sqltools.result.ui, not served): the SQL
// Results view's display settings, from the preferences of this bundle.
package org.eclipse.datatools.sqltools.result.ui;

import org.eclipse.core.runtime.Platform;

public class ResultsViewUIAccessor {

	/** Preference: the length from which a value is shown with an ellipsis button (whole value on demand). */
	public static final String MAX_LENGTH_TO_SHOW_ELLIPSES = "maxLengthToShowEllipses"; //$NON-NLS-1$

	private static final ResultsViewUIAccessor INSTANCE = new ResultsViewUIAccessor();

	public static ResultsViewUIAccessor getInstance() {
		return INSTANCE;
	}

	public int getMaxLengthToShowEllipses() {
		if (Platform.getPreferencesService() == null) {
			return 60;
		}
		return Platform.getPreferencesService().getInt("org.eclipse.datatools.connectivity.sqm.core.ui", //$NON-NLS-1$
				MAX_LENGTH_TO_SHOW_ELLIPSES, 60, null);
	}
}
