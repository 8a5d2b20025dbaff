/*
 * Holds the tables of one session, indexed by id in idMap alongside the inherited list in the same
 * way as the other element sets. Lookups join tables to table references or indexes of the same
 * session: getByStmtID goes through the references of a statement, and getNoRecommend finds tables
 * for which no index carries the requested recommend flag.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Hashtable;

public class IADBTables extends IADBElements
{   
	/**
	 * Maps the decimal string of each table id to the table; add and remove only through this
	 * class to keep it in step with the list.
	 */
	Hashtable idMap = new Hashtable();
	
	/**
	 * @param id
	 * @return
	 */
	IADBTable getByID(int id)
	{   return (IADBTable) idMap.get(String.valueOf(id));
	}
	
	/**
	 * @param index
	 * @return
	 */
	public IADBTable getRealElement(int index)
	{   return (IADBTable) super.getElement(index);
	}
	
	/**
	 * @param element
	 */
	public void addElement(IADBTable element)
	{   super.addElement(element);
	    idMap.put(String.valueOf(element.getId()), element);
	}
	
	/**
	 * @param index
	 */
	void removeElement(int index)
	{   idMap.remove(String.valueOf(getRealElement(index).getId()));
	    super.removeElement(index);
	}
	
	void dispose()
	{   idMap.clear();
	    super.dispose();
	}
	
	/**
	 * @param stmtID
	 * @return
	 */
	ArrayList getByStmtID(int stmtID)
	{   IADBTabRef tabRef;
	    IADBTable table;
	    IADBTabRefs tabRefs;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    // An empty table set returns the empty list without reading the table references.
	    if (size()<=0) return rv;
	    tabRefs=IADB.getDB(sessionID).getTabRefs();
	    for (int i=0; i<tabRefs.size(); i++) {
	    	tabRef=tabRefs.getRealElement(i);
	    	if (tabRef.getStmt_id()==stmtID) {
	    		table=getByID(tabRef.getTable_id());
	    		// References to tables missing from this set are skipped, and a table hit by
	    		// several references of the statement is added once, in first-reference order.
	    		if (table!=null && !rv.contains(table)) {
	    			rv.add(table);
	    		}
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param creator
	 * @param name
	 * @return
	 */
	IADBTable get(String creator, String name)
	{   IADBTable table;
	    for (int i=0; i<size(); i++) {
	    	table=getRealElement(i);
	    	// A null creator or name throws NullPointerException; a table with null fields simply
	    	// does not match.
	    	if (creator.equals(table.getCreator()) && name.equals(table.getName())) {
	    		return table;
	    	}
	    }
	    return null;
	}
	
	/**
	 * @param recommendType
	 * @return
	 */
	ArrayList getNoRecommend(String recommendType)
	{	if (!"QUERY".equals(recommendType) && 
			!"IDX".equals(recommendType)) {
			// Any value other than "QUERY" or "IDX", including null, is rejected before any list
			// is built.
			throw new InvalidParameterException("Wrong parameter: "+recommendType+", correct should be QUERY or IDX");
		}
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
		IADBTable table;
		IADBIndex index;
		IADBIndexes indexes=db.getIndexes();
		for (int i=0; i<size(); i++) {
			table=getRealElement(i);
			int j=0;
			for (; j<indexes.size(); j++) {
				index=indexes.getRealElement(j);
				// Stops at the first index of this table whose recommend flag for the requested
				// kind is "Y".
				if (table.getId()==index.getTable_id() && 
					 ("QUERY".equals(recommendType) && "Y".equals(index.getRecommend_query()) ||
					 "IDX".equals(recommendType) && "Y".equals(index.getRecommend_idx()))) {
					break;
				}
			}
			// j reaches the index count only when no flagged index was found, so tables with no
			// indexes at all are also returned.
			if (j==indexes.size()) {
				rv.add(table);
			}
		}
		return rv;
	}
}
