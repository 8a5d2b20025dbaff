/*
 * Holds the table references of one advisor session and answers queries over them. Each element is
 * kept both in the inherited list and in idMap under its id, so getByID is a direct lookup while
 * every other query scans the list in order. getForCIEKey and getForCIR join each reference to its
 * statement or winner index, filter, and bubble-sort the result. The clear and reset methods
 * rewrite the winner index and access type in place on the shared elements.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.Hashtable;

public class IADBTabRefs extends IADBElements
{   private static final String className=IADBTabRefs.class.getName();
	
	/**
	 * Maps the decimal string of each element's id to the element; it must be kept in step with
	 * the inherited list by adding and removing only through this class.
	 */
	Hashtable idMap = new Hashtable();
	
	/**
	 * @param id
	 * @return
	 */
	IADBTabRef getByID(int id)
	{   return (IADBTabRef) idMap.get(String.valueOf(id));
	}
	
	/**
	 * @param index
	 * @return
	 */
	public IADBTabRef getRealElement(int index)
	{   return (IADBTabRef) super.getElement(index);
	}
	
	/**
	 * @param element
	 */
	public void addElement(IADBTabRef element)
	{   super.addElement(element);
	    // The key is taken from the id at insert time, so the id must be set before adding; a
	    // second element with the same id replaces the map entry but both stay in the list.
	    idMap.put(String.valueOf(element.getId()), element);
	}
	
	/**
	 * @param index
	 */
	void removeElement(int index)
	{   idMap.remove(String.valueOf(getRealElement(index).getId()));
	    // The map entry is removed first because getRealElement(index) needs the element still in
	    // the list to read its id.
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
	    // Cleared right after JavaFactory.generate so the list starts empty whatever instance the
	    // factory returns.
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    for (int i=0; i<size(); i++) {
	    	tabRef=getRealElement(i);
	    	if (tabRef.getStmt_id()==stmtID) {
	    		rv.add(tabRef);
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param stmtID
	 * @param qBlockNo
	 * @param tabNo
	 * @return
	 */
	IADBTabRef get(int stmtID, int qBlockNo, int tabNo)
	{   IADBTabRef tabRef;
	    for (int i=0; i<size(); i++) {
	    	tabRef=getRealElement(i);
	    	if (tabRef.getStmt_id()==stmtID && tabRef.getQblockno()==qBlockNo && tabRef.getTabno()==tabNo) {
	    		return tabRef;
	    	}
	    }
	    return null;
	}
	
	/**
	 * @param stmtWeight
	 * @param useFrequency
	 * @param useMildPolicy
	 * @return
	 */
	ArrayList getForCIEKey(double stmtWeight, boolean useFrequency, boolean useMildPolicy)
	{	final String methodName="getForCIEKey";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start..."); 
		ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		
		IADBTabRef tabRef, tabRef2;
		IADBStmt stmt;
		IADBStmts stmts=IADB.getDB(sessionID).getStmts();
		for (int i=0; i<size(); i++) {
			tabRef=getRealElement(i);
			stmt=stmts.getByID(tabRef.getStmt_id());
			// The threshold is strict and is compared against frequency or weight depending on
			// useFrequency; for example, with threshold 10 a statement of weight exactly 10 is
			// skipped.
			if ((!useFrequency && stmt.getWeight()>stmtWeight) || (useFrequency && stmt.getFrequency()>stmtWeight)) {
				// without the mild policy, keep only full scans and scans on existing indexes
				if (!useMildPolicy) {
					if ("F".equals(tabRef.getAccess_type())) {
						rv.add(tabRef);
					} else if ("S".equals(tabRef.getAccess_type())) {
						// Only reached for access type "S"; the winner index id is looked up in
						// the same session's index set.
						IADBIndex index=IADB.getDB(sessionID).getIndexes().getByID(tabRef.getWinner_index_id());
						if ("E".equals(index.getType())) {	
							rv.add(tabRef);
						}													
					}
				}
				else {
					rv.add(tabRef);
				}
			}
		}
		// order by stmt ID, then by tab ref ID
		int len=rv.size();
		boolean isOreded;
		// Bubble sort with an early exit: each pass swaps out-of-order neighbours, and a pass with
		// no swap ends the loop, so an already ordered list costs one pass.
		for (int i=0; i<len; i++) {
			isOreded=true;
			for (int j=0; j<len-1; j++) {
				tabRef=(IADBTabRef) rv.get(j);
				tabRef2=(IADBTabRef) rv.get(j+1);
				if (tabRef.getStmt_id()>tabRef2.getStmt_id() || 
					(tabRef.getStmt_id()==tabRef2.getStmt_id() && tabRef.getId()>tabRef2.getId())) {
					// Swaps neighbours: after removing j the old j+1 moves to j, and inserting
					// tabRef at j+1 puts it behind it; for stmt ids [5,3] this yields [3,5].
					rv.remove(j);
					rv.add(j+1, tabRef);
					isOreded=false;
				}
			}
			if (isOreded) break;
		}
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End."); 
		return rv;
	}
	
	/**
	 * @param isForQueryGain
	 * @return
	 */
	ArrayList getForCIR(boolean isForQueryGain)
	{	final String methodName="getForCIR";
		if (WIATraceLogger.isTraceEnabled())
		{	WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		
		ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		
		IADBTabRef tabRef;
		IADBIndex index;
		for (int i = 0; i < size(); i++)
		{	tabRef = getRealElement(i);
			// Ids of zero or below, including the -2 set by the clear methods, mean no winner
			// index and are skipped.
			if (tabRef.getWinner_index_id() > 0)
			{	index = db.getIndexes().getByID(tabRef.getWinner_index_id());
				// Keeps references whose winner index type string occurs in "NSX", i.e. type N, S
				// or X.
				if ("NSX".indexOf(index.getType()) >= 0)
				{	rv.add(tabRef);
				}
			}
		}

		// sort by query gain or by index weight, descending
		int len = rv.size();
		boolean isOreded;

		// Sorts by the statement's cost gain, largest first, breaking ties by lower statement id;
		// for gains 40 (stmt 9) and 40 (stmt 4) stmt 4 moves ahead.
		if (isForQueryGain)
		{	IADBTabRef tabRef2;
			IADBStmt stmt, stmt2;
			for (int i = 0; i < len; i++)
			{	isOreded = true;
				for (int j = 0; j < len - 1; j++)
				{	tabRef = (IADBTabRef) rv.get(j);
					tabRef2 = (IADBTabRef) rv.get(j + 1);
					
					stmt = db.getStmts().getByID(tabRef.getStmt_id());
					stmt2 = db.getStmts().getByID(tabRef2.getStmt_id());
					
					// Gain is base estimated cost minus estimated cost 1; for 100 and 30 the gain
					// is 70.
					double costGain = stmt.getEst_cost_base() - stmt.getEst_cost_1();
					double costGain2 = stmt2.getEst_cost_base() - stmt2.getEst_cost_1();
					
					if (costGain < costGain2 ||
							(costGain == costGain2 && stmt.getId() > stmt2.getId()))
					{	rv.remove(j);
					rv.add(j + 1, tabRef);
					isOreded = false;
					}
				}
				if (isOreded) break;
			}
		}
		else
		{	IADBTabRef tabRef2;
			IADBIndex index2;
			for (int i = 0; i < len; i++)
			{	isOreded = true;
				for (int j = 0; j < len - 1; j++)
				{	tabRef = (IADBTabRef)rv.get(j);
					tabRef2 = (IADBTabRef)rv.get(j + 1);
					
					index = db.getIndexes().getByID(tabRef.getWinner_index_id());
					index2 = db.getIndexes().getByID(tabRef2.getWinner_index_id());
					
					double costGain = index.getWeight();
					double costGain2 = index2.getWeight();
					
					// Strict comparison, so references whose winner indexes have equal weight keep
					// their filtered order.
					if (costGain < costGain2)
					{	rv .remove(j);
					rv.add(j + 1, tabRef);
					isOreded = false;
					}
				}
				if (isOreded) break;
			}
		}
		if (WIATraceLogger.isTraceEnabled())
		{	WIATraceLogger.traceExit(className, methodName, "End.");
		}
		return rv;
	}
	
	/**
	 * @param indexTypes
	 */
	void clearWinnerIndex(String indexTypes)
	{   IADBTabRef tabRef;
		IADBIndexes indexes=db.getIndexes();
	    for (int i=0; i<size(); i++) {
	    	tabRef=getRealElement(i);
	    	if (tabRef.getWinner_index_id()>0 && 
				indexTypes.indexOf(indexes.getByID(tabRef.getWinner_index_id()).getType())>=0) {
	    		// Drops the winner index and falls back to access type "F" for every reference
	    		// whose winner index type occurs in indexTypes.
	    		tabRef.setAccess_type("F");
				tabRef.setWinner_index_id(-2);
	    	}
	    }
	}
	
	void clearWinnerReplacingIndex()
	{	IADBTabRef tabRef;
		for (int i = 0; i < size(); i++)
		{   tabRef = getRealElement(i);
			if (tabRef.getWinner_index_id() > 0)
			{	ArrayList tabRefIdxes = db.getTabrefIdxes().getByReplaceID(tabRef.getWinner_index_id());
				// A winner index that any tab-ref/index row names as its replacement is dropped
				// the same way as in clearWinnerIndex.
				if (tabRefIdxes.size() > 0)
				{	tabRef.setAccess_type("F");
					tabRef.setWinner_index_id(-2);
				}
				JavaFactory.drop(tabRefIdxes);
			}
		}
	}
	
	/**
	 * @param tableID
	 * @return
	 */
	ArrayList getByTableID(int tableID)
	{   IADBTabRef tabRef;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    for (int i=0; i<size(); i++) {
	    	tabRef=getRealElement(i);
	    	if (tabRef.getTable_id()==tableID) {
	    		rv.add(tabRef);
	    	}
	    } 
	    return rv;
	}
	
	/**
	 * @param oldIndexID
	 * @param newIndexID
	 */
	void reSetWinnerIndexID(int oldIndexID, int newIndexID)
	{	IADBTabRef tabRef;
		for (int i=0; i<size(); i++) {
			tabRef=getRealElement(i);
			// Every reference whose winner is oldIndexID is repointed, so several references can
			// move at once.
			if (tabRef.getWinner_index_id()==oldIndexID) {
				tabRef.setWinner_index_id(newIndexID);
			}
		}
	}
}
