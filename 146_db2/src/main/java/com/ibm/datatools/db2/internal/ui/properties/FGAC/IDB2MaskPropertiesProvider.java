package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.db.models.db2.DB2Mask;

/**
 * What the column picker of a column mask asks of the page that opens it: the mask being edited
 * and whether a column that another mask already covers may be chosen.
 */
public interface IDB2MaskPropertiesProvider
{
	DB2Mask getCurrentMask();

	boolean supportsSwap();
}
