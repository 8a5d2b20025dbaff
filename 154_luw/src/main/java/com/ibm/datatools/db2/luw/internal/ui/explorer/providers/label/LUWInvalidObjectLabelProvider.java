/*
 * Selects, for the label service, exactly those elements that the DB2 UI utility reports as
 * invalid objects.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LUWInvalidObjectLabelProvider implements LabelSelector {
	public boolean select(Object element) {
		return DB2UIUtility.isInvalidObject(element);
	}
}
