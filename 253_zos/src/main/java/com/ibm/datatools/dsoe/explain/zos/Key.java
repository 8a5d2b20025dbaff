package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.OrderType;

/**
 * One column entry of an index or constraint key.
 */
public interface Key {

	Column getColumn();
	/**
	 * -1: randomly ordered data
	 * 0 : the column is not part of index and is as an included column in this index
	 * 1~8 : the column is part of this index
	 */
	int getSequence();

	OrderType getOrdering();
}
