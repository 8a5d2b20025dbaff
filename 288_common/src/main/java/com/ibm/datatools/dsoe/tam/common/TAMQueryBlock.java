/*
 * One query block, identified by an ID and a type, holding its table accesses, joins and sorts,
 * with predicates split into local, join, compound and other lists, the same four kinds
 * TAMStatement returns as arrays.
 */
package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMQueryBlockType;

import java.util.ArrayList;

/**
 * 
 * @zInternalAPI
 */
public interface TAMQueryBlock extends TAMObject
{
	public int getQueryBlockID();
	
	public TAMQueryBlockType getType();
	
	public TAMTableAccess[] getTAMTableAccesses();
	
	public TAMTableAccess getTAMTableAccess(String name);
	
	public TAMTableAccess[] getTAMTableAccess(String schema, String name);
	
	public ArrayList<TAMJoin> getTAMJoins();
	
	public ArrayList<TAMPredicateLocal> getLocalPredicates();
	
	public ArrayList<TAMPredicateJoin> getJoinPredicates();
	
	public ArrayList<TAMPredicateCompound> getCompoundPredicates();
	
	public ArrayList<TAMPredicateOther> getOtherPredicates();
	
	public ArrayList<TAMSort> getTAMSorts();
}
