/*
 * Label selector that matches every element DB2UIUtility does not report as invalid. It is the
 * exact complement of LUWInvalidModuleObjectLabelProvider.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LUWValidModuleObjectLabelProvider implements LabelSelector
{
	public boolean select(Object element)
	{
		return !DB2UIUtility.isInvalidObject(element);
	}
}
