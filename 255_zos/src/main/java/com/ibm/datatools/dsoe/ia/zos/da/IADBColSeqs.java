/*
 * Typed list of IADBColSeq rows with an ID index, a lookup by table and key columns, and a filter
 * by statement that goes through the gbObDist collection.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;
import java.util.Hashtable;

public class IADBColSeqs extends IADBElements {

	// data structures
	Hashtable idMap = new Hashtable();

	IADBColSeq getByID(int id) {
		return (IADBColSeq) idMap.get(String.valueOf(id));
	}

	public IADBColSeq getRealElement(int index) {
		return (IADBColSeq) super.getElement(index);
	}

	public void addElement(IADBColSeq element) {
		super.addElement(element);
		idMap.put(String.valueOf(element.getId()), element);
	}

	/**
	 * Reads the element's ID before the parent removes it, so idMap stays in step with the list.
	 */
	void removeElement(int index) {
		idMap.remove(String.valueOf(getRealElement(index).getId()));
		super.removeElement(index);
	}

	void dispose() {
		idMap.clear();
		super.dispose();
	}

	/**
	 * Returns the first row in list order whose creator, name, key column numbers and key orders
	 * all equal the arguments, or null if none does. The arguments are the receivers of equals, so
	 * they must not be null.
	 */
	IADBColSeq get(String tbCreator, String tbName, String keyColNos, String keyColOrder) {
		for (int i = 0; i < this.size(); i++) {
			IADBColSeq obj = this.getRealElement(i);
			if (tbCreator.equals(obj.getTbcreator()) && tbName.equals(obj.getTbname())
					&& keyColNos.equals(obj.getKey_column_nos()) && keyColOrder.equals(obj.getKey_col_order()))
				return obj;
		}
		return null;
	}

	/**
	 * For each row, fetches through db the gbObDist entry tied to the row's ID and keeps the row
	 * when that entry's statement ID matches. The result is a fresh list, empty if nothing
	 * matches.
	 */
	ArrayList getByStmtID(int stmtID) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {
			IADBColSeq obj = this.getRealElement(i);
			IADBGbObDist gbObDist = this.db.getGbObDists().getByColSeqID(obj.getId());
			if (gbObDist.getStmt_id() == stmtID)
				rv.add(obj);
		}
		return rv;
	}

}
