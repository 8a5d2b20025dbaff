/*
 * Holds the table-reference/index links of one session, indexed by id in idMap alongside the
 * inherited list. Queries filter by table reference, index, replacement index or statement,
 * resolving each link's table reference and statement through the session's other element sets.
 * getForCIEIndex combines a statement threshold, an index type filter and duplicate removal, then
 * bubble-sorts by statement and reference. updateIndexID and clearReplaceIndexID change the links
 * in place.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class IADBTabrefIdxes extends IADBElements
{	private static final String className=IADBTabrefIdxes.class.getName();
	
	/**
	 * Maps the decimal string of each link id to the link; add and remove only through this class
	 * so list and map agree.
	 */
	Hashtable idMap = new Hashtable();
	
	/**
	 * @param id
	 * @return
	 */
	IADBTabrefIdx getByID(int id)
	{   return (IADBTabrefIdx) idMap.get(String.valueOf(id));
	}
	
	/**
	 * @param index
	 * @return
	 */
	public IADBTabrefIdx getRealElement(int index)
	{   return (IADBTabrefIdx) super.getElement(index);
	}
	
	/**
	 * @param element
	 */
	public void addElement(IADBTabrefIdx element)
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
	 * @param tabRefID
	 * @return
	 */
	ArrayList getByTabRefID(int tabRefID)
	{   IADBTabrefIdx tabRefIdx;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    for (int i=0; i<size(); i++) {
	    	tabRefIdx=getRealElement(i);
	    	if (tabRefIdx.getTab_ref_id()==tabRefID) {
	    		rv.add(tabRefIdx);
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param stmtWeight
	 * @param useFrequency
	 * @return
	 */
	ArrayList getForCIEIndex(double stmtWeight, boolean useFrequency)
	{	final String methodName="getForCIEIndex";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start..."); 
		ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		// Records each table-reference/index pair already taken, so only the first link for a pair
		// is kept.
		HashMap existed=(HashMap) JavaFactory.generate(HashMap.class.getName());
		
		IADBTabrefIdx tabRefIdx;
		IADBTabRef tabRef;
		IADBStmt stmt;
		IADBIndex index;
		for (int i=0; i<size(); i++) {
			tabRefIdx=getRealElement(i);
			tabRef=db.getTabRefs().getByID(tabRefIdx.getTab_ref_id());
			stmt=db.getStmts().getByID(tabRef.getStmt_id());
			index=db.getIndexes().getByID(tabRefIdx.getIndexes_id());
			if ((!useFrequency && stmt.getWeight()>stmtWeight) || (useFrequency && stmt.getFrequency()>stmtWeight)) {
				// Keeps links whose index type string occurs in "SNXE", i.e. type S, N, X or E.
				if ("SNXE".indexOf(index.getType())>=0) {
					// Key is the table reference id, a dot and the index id; for two links of
					// reference 7 to index 3 both give "7.3" and the second is dropped.
					String tStr=tabRef.getId()+"."+index.getId();
					if (existed.get(tStr)==null) {
						rv.add(tabRefIdx);
						existed.put(tStr, tabRefIdx);
					}
				}
			}
		}
		existed.clear(); JavaFactory.drop(existed);
		// order by stmt ID, then by tab ref ID
		int len=rv.size();
		IADBTabrefIdx tabRefIdx2;
		IADBTabRef tabRef2;
		boolean isOreded;
		// Same early-exit bubble sort as in IADBTabRefs, but the keys come from each link's table
		// reference, so links of one reference keep their filtered order.
		for (int i=0; i<len; i++) {
			isOreded=true;
			for (int j=0; j<len-1; j++) {
				tabRefIdx=(IADBTabrefIdx) rv.get(j);
				tabRef=db.getTabRefs().getByID(tabRefIdx.getTab_ref_id());
				tabRefIdx2=(IADBTabrefIdx) rv.get(j+1);
				tabRef2=db.getTabRefs().getByID(tabRefIdx2.getTab_ref_id());
				if (tabRef.getStmt_id()>tabRef2.getStmt_id() || 
					(tabRef.getStmt_id()==tabRef2.getStmt_id() && tabRef.getId()>tabRef2.getId())) {
					rv.remove(j);
					rv.add(j+1, tabRefIdx);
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
	 * @param tabRefID
	 * @param indexID
	 * @return
	 */
	ArrayList get(int tabRefID, int indexID)
	{   IADBTabrefIdx tabRefIdx;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    for (int i=0; i<size(); i++) {
	    	tabRefIdx=getRealElement(i);
	    	if (tabRefIdx.getTab_ref_id()==tabRefID && tabRefIdx.getIndexes_id()==indexID) {
	    		rv.add(tabRefIdx);
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param newIndexID
	 * @param ids
	 */
	void updateIndexID(int newIndexID, int[] ids)
	{   final String methodName="updateIndexID";
	    IADBTabrefIdx tabRefIdx;
	    for (int i=0; i<ids.length; i++) {
	    	tabRefIdx=getByID(ids[i]);
	    	// Ids not found in the map are only traced and the rest are still updated.
	    	if (tabRefIdx!=null) {
	    		tabRefIdx.setIndexes_id(newIndexID);
	    	} else {
	    		if (WIATraceLogger.isTraceEnabled())
	    			WIATraceLogger.traceInfo(className, methodName, "No TabrefIdx for ID: "+ids[i]);
	    	}
	    }
	}
	
	/**
	 * @param tabRefID
	 * @param indexID
	 * @return
	 */
	ArrayList getByReplaceOrIndexID(int tabRefID, int indexID)
	{   IADBTabrefIdx tabRefIdx;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    for (int i=0; i<size(); i++) {
	    	tabRefIdx=getRealElement(i);
	    	// A negative tabRefID matches any reference; for (-1, 12) every link whose index or
	    	// replacement index is 12 is returned.
	    	if ((tabRefIdx.getIndexes_id()==indexID || tabRefIdx.getReplace_by_index_id()==indexID) && 
	    		(tabRefID<0 || tabRefIdx.getTab_ref_id()==tabRefID)) {
	    		rv.add(tabRefIdx);
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param stmtID
	 * @return
	 */
	ArrayList getByStmtID(int stmtID)
	{   IADBTabrefIdx tabRefIdx;
	    ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
	    rv.clear();
	    IADBTabRefs tabRefs=db.getTabRefs();
	    for (int i=0; i<size(); i++) {
	    	tabRefIdx=getRealElement(i);
	    	// Each link's statement is found through its table reference, so the reference must
	    	// exist in the session's table-reference set.
	    	if (tabRefs.getByID(tabRefIdx.getTab_ref_id()).getStmt_id()==stmtID) {
	    		rv.add(tabRefIdx);
	    	}
	    }
	    return rv;
	}
	
	/**
	 * @param indexID
	 * @return
	 */
	ArrayList getByReplaceID(int indexID)
	{	IADBTabrefIdx tabRefIdx;
		ArrayList rv=(ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i=0; i<size(); i++) {
			tabRefIdx=getRealElement(i);
			if (tabRefIdx.getReplace_by_index_id()==indexID) {
				rv.add(tabRefIdx);
			}
		}
		return rv;
	}
	
	void clearReplaceIndexID()
	{	IADBTabrefIdx tabRefIdx;
		for (int i=0; i<size(); i++) {
			tabRefIdx=getRealElement(i);
			// Every link gets -2, so no later getByReplaceID for a positive index id matches until
			// replacements are set again.
			tabRefIdx.setReplace_by_index_id(-2);
		}
	}
}
