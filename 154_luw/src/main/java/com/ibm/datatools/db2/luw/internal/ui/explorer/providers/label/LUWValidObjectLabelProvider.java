/*
 * The complement of the invalid-object selector: it selects every element the DB2 UI utility does
 * not report as invalid.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LUWValidObjectLabelProvider implements LabelSelector {
	public boolean select(Object element) {
		return !(DB2UIUtility.isInvalidObject(element));
	}
}
