/*
 * One sort: its number, the reasons it was done, and its sort keys.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.SortReason;
import com.ibm.datatools.dsoe.explain.zos.list.SortKeys;

public interface Sort {

	int getNo();

	SortReason[] getReasons();

	SortKeys getKeys();

}
