/*
 * Label selector that matches only the elements DB2UIUtility reports as invalid objects. It is the
 * exact opposite of LUWValidModuleObjectLabelProvider.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class LUWInvalidModuleObjectLabelProvider implements LabelSelector
{
	public boolean select(Object element)
	{
		return DB2UIUtility.isInvalidObject(element);
	}
}
