/*
 * Stores predicates with an id map, selects predicates by statement, and orders all predicates
 * through five successive sorts. Because Collections.sort is stable, the last sort decides first.
 * The result is ordered by statement id descending, then first table reference id descending, then
 * type descending, then the total weight of the first referenced column descending, then filter
 * factor ascending. The comparators read column references, columns and table references from db,
 * so those must be loaded first.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

public class IADBPredicates extends IADBElements {

	/**
	 * Keyed by String.valueOf(id). addElement and removeElement keep it in step with the list.
	 */
	Hashtable idMap = new Hashtable();

	IADBPredicate getByID(int id) {
		return (IADBPredicate) idMap.get(String.valueOf(id));
	}

	public IADBPredicate getRealElement(int index){

		return (IADBPredicate) super.getElement(index);
	}

	public void addElement(IADBPredicate element){
		super.addElement(element);
		idMap.put(String.valueOf(element.getId()), element);
	}

	@Override
	void removeElement(int index){
		// The id is read before super removes the element from its slot.
		idMap.remove(String.valueOf(getRealElement(index).getId()));
		super.removeElement(index);
	}

	@Override
	void dispose(){
		this.idMap.clear();
		super.dispose();
	}

	/**
	 * Returns the predicates of one statement in list order, or an empty list when none match.
	 */
	ArrayList getByStmtID(int stmtID) {
		ArrayList rv = (ArrayList) JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < this.size(); i++) {
			IADBPredicate pred = this.getRealElement(i);
			if (pred.getStmt_id() == stmtID)
				rv.add(pred);
		}

		return rv;
	}

	ArrayList<IADBPredicate> getCIEResult(){
		if (this == null)
			return null;

		int size = this.size();

		ArrayList<IADBPredicate> rv = (ArrayList)JavaFactory.generate(ArrayList.class.getName());
		rv.clear();
		for (int i = 0; i < size; i++) {
			IADBPredicate pred = this.getRealElement(i);
			rv.add(pred);
		}

		// Weakest key: the smaller filter factor comes first.
		Collections.sort(rv,new Comparator<IADBPredicate>(){
			@Override
			public int compare(IADBPredicate predicate1,IADBPredicate predicate2){
				if (predicate1.getFilter_factor() < predicate2.getFilter_factor())
					return -1;
				else if (predicate1.getFilter_factor() > predicate2.getFilter_factor())
					return 1;
				else
					return 0;

			}
		});

		// The heavier first referenced column comes first. Predicates without column references,
		// or whose column is not found, compare equal and keep their earlier relative order.
		Collections.sort(rv,new Comparator<IADBPredicate>(){
			@Override
			public int compare(IADBPredicate predicate1,IADBPredicate predicate2){
				ArrayList colRefs1 = db.getColRefs().getByPredicateID(predicate1.getId());
				
				if (colRefs1 == null || colRefs1.size() == 0)
					return 0;
				
				IADBColRef colRef1 = (IADBColRef) colRefs1.get(0);
				IADBColumn column1 = db.getColumns().getByID(colRef1.getColumn_id());

				ArrayList colRefs2 = db.getColRefs().getByPredicateID(predicate2.getId());
				
				if (colRefs2 == null || colRefs2.size() == 0)
					return 0;
				
				IADBColRef colRef2 = (IADBColRef) colRefs2.get(0);
				IADBColumn column2 = db.getColumns().getByID(colRef2.getColumn_id());

				if (column1 == null || column2 == null)
					return 0;
				else
				{
					if (column1.getTotalWeight() < column2.getTotalWeight())
						return 1;
					else if (column1.getTotalWeight() > column2.getTotalWeight())
						return -1;
					else
						return 0;
				}
			}
		});

		Collections.sort(rv,new Comparator<IADBPredicate>(){
			@Override
			public int compare(IADBPredicate predicate1,IADBPredicate predicate2){

				// Negating compareTo gives descending type order. Every type must be non-null.
				return -1 * predicate1.getType().compareTo(predicate2.getType());
			}
		});

		// Compares the first table reference of each predicate's statement, higher id first. A
		// statement without references compares equal.
		Collections.sort(rv,new Comparator<IADBPredicate>(){
			@Override
			public int compare(IADBPredicate predicate1,IADBPredicate predicate2){

				ArrayList tabRefs1 = db.getTabRefs().getByStmtID(predicate1.getStmt_id());
				
				if (tabRefs1 == null || tabRefs1.size() == 0)
					return 0;
				
				IADBTabRef tabRef1 = (IADBTabRef) tabRefs1.get(0);

				ArrayList tabRefs2 = db.getTabRefs().getByStmtID(predicate2.getStmt_id());

				if (tabRefs2 == null || tabRefs2.size() == 0)
					return 0;
				
				IADBTabRef tabRef2 = (IADBTabRef) tabRefs2.get(0);

				if (tabRef1.getId() < tabRef2.getId())
					return 1;
				else if( tabRef1.getId() > tabRef2.getId())
					return -1;
				else
					return 0;
			}
		});

		// Applied last, so statement id descending is the primary order of the result.
		Collections.sort(rv,new Comparator<IADBPredicate>(){
			@Override
			public int compare(IADBPredicate predicate1,IADBPredicate predicate2){
				if (predicate1.getStmt_id() < predicate2.getStmt_id()) {
					return 1;
				} else if (predicate1.getStmt_id() > predicate2.getStmt_id()) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		return rv;
	}

}
