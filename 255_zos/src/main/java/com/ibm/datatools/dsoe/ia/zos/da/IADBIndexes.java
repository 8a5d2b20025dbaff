/*
 * Holds the index records of a session as an ordered element list plus a map from id to index, and
 * answers lookups by id, by table and type filter, by statement through its table references, and
 * by recommendation flags. Adds and removes go through the overrides here, so the list and the map
 * change together. Statement-level lookups read table references, tables and link records from the
 * session's database, so those collections must be loaded before these lookups are called. Result
 * lists come from JavaFactory.generate and are cleared first. Temporary lists built inside these
 * methods go back through JavaFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Hashtable;

public class IADBIndexes extends IADBElements {

	/**
	 * Keys are String.valueOf(id). If two elements share an id, the map keeps the one added last
	 * while the list keeps both.
	 */
	Hashtable idMap = new Hashtable();

	/**
	 * Constant-time lookup through idMap. Returns null for an id never added or already removed.
	 */
	IADBIndex getByID(int id) {
		return (IADBIndex) idMap.get(String.valueOf(id));
	}

	public IADBIndex getRealElement(int index) {

		return (IADBIndex) super.getElement(index);
	}

	public void addElement(IADBIndex element) {
		super.addElement(element);
		idMap.put(String.valueOf(element.getId()), element);
	}

	@Override
	void removeElement(int index) {
		// The map entry goes first because the id is read from the list slot, which
		// super.removeElement then shifts.
		idMap.remove(String.valueOf(getRealElement(index).getId()));
		super.removeElement(index);
	}

	@Override
	void dispose() {
		idMap.clear();
		super.dispose();
	}

	/**
	 * Deletes every index whose type equals the given one and returns how many were removed. A
	 * null type removes nothing.
	 */
	int removeByType(String type) {
		if (type == null)
			return 0;

		int count = 0;

		for (int i = 0; i < this.size(); i++) {
			IADBIndex index = (IADBIndex) getRealElement(i);

			if (type.equals(index.getType())) {
				this.removeElement(i);
				// Removal shifts later elements left, so stepping back rechecks slot i. For
				// example, with types B, B, U, removing B visits slot 0 twice and returns 2.
				i--;
				count++;
			}

		}

		return count;
	}

	/**
	 * Returns the first index on the table whose key column numbers and order strings match
	 * exactly. types is a substring filter: "BU" accepts type "B" or "U", and null accepts any
	 * type.
	 */
	IADBIndex get(int tableID, String keyColNOs, String keyColOrder, String types) {
		IADBIndex retValue = null;

		for (int i = 0; i < this.size(); i++) {

			IADBIndex index = (IADBIndex) this.getRealElement(i);

			// Check the index for whether indexed on the same column combinations
			if (index.getTable_id() == tableID && index.getKey_col_nos().equals(keyColNOs)
					&& index.getKey_col_order().equals(keyColOrder)
					&& (types == null || types.indexOf(index.getType()) >= 0)) {
				retValue = index;
				break;
			}
		}

		return retValue;
	}

	/**
	 * Without isForRunStats it picks the table's indexes whose vi_nleaf is still -1. With it, it
	 * picks those whose vi_nleaf is 0 or more and whose firstkeycard or fullkeycard derived flag
	 * is "Y". types must be non-null.
	 */
	ArrayList getVICIndexes(int tableID, String types, boolean isForRunStats) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {

			IADBIndex index = (IADBIndex) this.getRealElement(i);

			if (!isForRunStats) {
				if (index.getTable_id() == tableID && index.getVi_nleaf() == -1
						&& types.indexOf(index.getType()) >= 0) {
					rv.add(index);
				}
			} else {
				if (index.getTable_id() == tableID && index.getVi_nleaf() >= 0
						&& types.indexOf(index.getType()) >= 0
						&& ("Y".equals(index.getIs_firstkeycardf_derived())
								|| "Y".equals(index.getIs_fullkeycardf_derived()))) {
					rv.add(index);
				}
			}
		}

		return rv;
	}

	void updateNLeaf(int nLeaf) {
		for (int i = 0; i < this.size(); i++) {

			IADBIndex index = (IADBIndex) this.getRealElement(i);

			// Applied to every index, whatever its table.
			index.setVi_nleaf(nLeaf);

		}
	}

	/**
	 * Scans the whole list rather than idMap, so every element carrying this id is updated.
	 */
	void updateNLeaf(int nLeaf, int id) {
		for (int i = 0; i < this.size(); i++) {

			IADBIndex index = (IADBIndex) this.getRealElement(i);

			if (index.getId() == id)
				index.setVi_nleaf(nLeaf);

		}
	}

	/**
	 * Ids not found in idMap are skipped, so the result can be shorter than indexIDs. It keeps the
	 * array's order.
	 */
	ArrayList get(int[] indexIDs) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < indexIDs.length; i++) {

			IADBIndex index = this.getByID(indexIDs[i]);
			if (index != null)
				rv.add(index);
		}

		return rv;
	}

	/**
	 * types must be non-null and is matched as a substring, as in the single-index get.
	 */
	ArrayList get(int tableID, String types) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {

			IADBIndex index = this.getRealElement(i);

			if (index.getTable_id() == tableID && types.indexOf(index.getType()) >= 0) {
				rv.add(index);
			}
		}

		return rv;
	}

	/**
	 * Collects the indexes of every table the statement references, each only once even when
	 * several references hit the same table. References whose table id is not among the session's
	 * tables are skipped.
	 */
	ArrayList getByTable(int stmtID, String types) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();

		IADBTabRefs tabRefs = IADB.getDB(sessionID).getTabRefs();
		IADBTables tables = IADB.getDB(sessionID).getTables();

		for (int i = 0; i < tabRefs.size(); i++) {

			IADBTabRef tabRef = tabRefs.getRealElement(i);

			IADBTable table = tables.getByID(tabRef.getTable_id());

			if (tabRef.getStmt_id() != stmtID || table == null)
				continue;

			ArrayList tAry = get(table.getId(), types);

			for (int j = 0; j < tAry.size(); j++) {
				if (!rv.contains(tAry.get(j)))
					rv.add(tAry.get(j));
			}
			// The per-table list is only temporary and is returned to JavaFactory once merged.
			JavaFactory.drop(tAry);
			tAry = null;
		}

		return rv;

	}

	/**
	 * Narrows getByTable's result to indexes flagged "Y" for the chosen kind. Any recommendType
	 * other than QUERY or IDX throws InvalidParameterException before any work is done.
	 */
	ArrayList get(int stmtID, String types, String recommendType) {

		if (!"QUERY".equals(recommendType) && !"IDX".equals(recommendType))
			throw new InvalidParameterException(
					"Wrong parameter: " + recommendType + ", correct should be QUERY or IDX");

		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();

		rv = getByTable(stmtID, types);

		for (int j = 0; j < rv.size(); j++) {
			IADBIndex index = (IADBIndex) rv.get(j);
			if ("QUERY".equals(recommendType) && !"Y".equals(index.getRecommend_query())) {
				rv.remove(j);
				// Stepping back after a removal keeps the next element, now at j, from being
				// skipped.
				j--;
			} else if ("IDX".equals(recommendType) && !"Y".equals(index.getRecommend_idx())) {
				rv.remove(j);
				j--;
			}
		}

		return rv;

	}

	/**
	 * For each table reference of the statement, merges the indexes named by its link records with
	 * all type "B" indexes on its table, each only once.
	 */
	ArrayList getByTabRefIDX(int stmtID, String types) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();

		IADBTabRefs tabRefs = IADB.getDB(sessionID).getTabRefs();
		IADBTabrefIdxes tabRefIdxes = IADB.getDB(sessionID).getTabrefIdxes();
		IADBIndexes indexes = IADB.getDB(sessionID).getIndexes();

		for (int i = 0; i < tabRefs.size(); i++) {

			IADBTabRef tabRef = tabRefs.getRealElement(i);

			if (tabRef.getStmt_id() != stmtID)
				continue;

			ArrayList tAry = tabRefIdxes.getByTabRefID(tabRef.getId());

			for (int j = 0; j < tAry.size(); j++) {
				IADBTabrefIdx tabRefIdx = (IADBTabrefIdx) tAry.get(j);

				// An id with no matching index yields null, which is skipped.
				IADBIndex index = this.getByID(tabRefIdx.getIndexes_id());

				if (index != null && !rv.contains(index))
					rv.add(index);
			}

			JavaFactory.drop(tAry);
			tAry = null;

			// The type "B" indexes come from the session's own index collection, not necessarily
			// this instance.
			tAry = indexes.get(tabRef.getTable_id(), "B");
			for (int j = 0; j < tAry.size(); j++) {
				IADBIndex index = (IADBIndex) tAry.get(j);
				if (!rv.contains(index))
					rv.add(index);
			}

			JavaFactory.drop(tAry);
			tAry = null;
		}

		return rv;

	}

	/**
	 * Ids with no matching index are ignored.
	 */
	void updateRecommendQuery(String newValue, int[] ids) {
		for (int i = 0; i < ids.length; i++) {

			IADBIndex index = this.getByID(ids[i]);

			if (index != null)
				index.setRecommend_query(newValue);

		}
	}

	void updateRecommendIdx(String newValue, int[] ids) {
		for (int i = 0; i < ids.length; i++) {

			IADBIndex index = this.getByID(ids[i]);

			if (index != null)
				index.setRecommend_idx(newValue);

		}
	}

	/**
	 * Only "Y" flags are cleared to the empty string. Other values are left as they are.
	 */
	void cleanRecommendQuery() {
		for (int i = 0; i < this.size(); i++) {
			IADBIndex index = this.getRealElement(i);
			if ("Y".equals(index.getRecommend_query())) {
				index.setRecommend_query("");
			}
		}
	}

	void cleanRecommendIdx() {
		for (int i = 0; i < this.size(); i++) {
			IADBIndex index = this.getRealElement(i);
			if ("Y".equals(index.getRecommend_idx())) {
				index.setRecommend_idx("");
			}
		}
	}
	
	/**
	 * An index's weight is the sum of (est_cost_base - est_cost_1) * frequency over every
	 * statement table reference that chose it as winner. For example, base 100, cost 40 and
	 * frequency 3 give 180, or 360 if two references of that statement picked it. An index that
	 * was never chosen gets 0.
	 */
	void updateWeight()
	{
		IADBStmts stmts = db.getStmts();
		
		for(int idx = 0; idx < this.size(); idx++)
		{
			IADBIndex index = this.getRealElement(idx);
			double tDouble = 0;
			
		    for(int i = 0; i < stmts.size(); i++)
		    {
		    	IADBStmt stmt = stmts.getRealElement(i);
		    	ArrayList tabRefs = db.getTabRefs().getByStmtID(stmt.getId());
		    	for(int j = 0; j < tabRefs.size(); j++)
		    	{
		    		IADBTabRef tabRef = (IADBTabRef)tabRefs.get(j);
		    		if(tabRef.getWinner_index_id() == index.getId())
		    		{
		    			tDouble += (stmt.getEst_cost_base()-stmt.getEst_cost_1()) * stmt.getFrequency();
		    		}
		    	}
		    	JavaFactory.drop(tabRefs);
		    }
		    
		    index.setWeight(tDouble);
		}
	}

	/**
	 * Returns the first index with this creator and name, or null. creator and name must be
	 * non-null because equals is called on them.
	 */
	IADBIndex get(String creator, String name) {
		for (int i = 0; i < this.size(); i++) {
			IADBIndex obj = (IADBIndex) this.getRealElement(i);
			if (creator.equals(obj.getCreator()) && name.equals(obj.getName()))
				return obj;
		}

		return null;
	}

	/**
	 * Removes every element with this id, stepping back after each removal so consecutive matches
	 * are all caught.
	 */
	void removeByID(int indexID) {
		for (int i = 0; i < this.size(); i++) {
			IADBIndex index = this.getRealElement(i);
			if (index.getId() == (indexID)) {
				this.removeElement(i);
				i--;
			}
		}
	}

	/**
	 * Lists the indexes flagged "Y" for the chosen kind across the whole collection, not limited
	 * to one statement.
	 */
	ArrayList getRecommend(String recommendType) {
		if (!"QUERY".equals(recommendType) && !"IDX".equals(recommendType))
			throw new InvalidParameterException(
					"Wrong parameter: " + recommendType + ", correct should be QUERY or IDX");

		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		
		rv.clear();

		for (int i = 0; i < this.size(); i++) {
			IADBIndex index = this.getRealElement(i);
			if (("QUERY".equals(recommendType) && "Y".equals(index.getRecommend_query()))
					|| ("IDX".equals(recommendType) && "Y".equals(index.getRecommend_idx())))
				rv.add(index);
		}

		return rv;
	}
}
