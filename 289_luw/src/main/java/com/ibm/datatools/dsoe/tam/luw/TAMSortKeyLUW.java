package com.ibm.datatools.dsoe.tam.luw;

import com.ibm.datatools.dsoe.tam.common.TAMSortKey;

/**
 * LUW sort key that adds a minimum and a maximum position to the common sort key.
 */
public interface TAMSortKeyLUW extends TAMSortKey {
	
	/**
	 * Gets the min position.
	 */
	public int getMinPosition();
	
	/**
	 * Gets the max position.
	 */
	public int getMaxPosition();


}
