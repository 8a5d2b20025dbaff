/*
 * Names positions in the query array of WIACATSQLs: 0 for index creation time, 1 for last-used
 * time.
 */
package com.ibm.datatools.dsoe.common.da;

public class WIACATSQLNo
{
	public static final int SELECT_INDEX_CREATION_TIME = 0;

	public static final int SELECT_INDEX_LAST_USED_TIME = 1;
}
