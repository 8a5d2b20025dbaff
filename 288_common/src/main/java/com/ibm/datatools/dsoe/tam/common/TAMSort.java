/*
 * A sort within a statement, with its ordered keys and its reasons given as a column access type.
 */
package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;

/**
 * 
 * @zInternalAPI
 */
public interface TAMSort extends TAMObject 
{
	public TAMStatement getTAMStatement();

	public TAMSortKey[] getTAMSortKeys();
	
	public TAMColumnAccessType getSortReasons();
}
