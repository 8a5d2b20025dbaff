/*
 * Holds the parts of one query block: table accesses, predicates sorted into four typed lists,
 * joins and sorts, exposed through the TAMQueryBlock getters for subclasses to fill. Lists start
 * null, and addPredicate and addTAMTableAccess create them on first add. The table-access getters
 * turn a missing list into an empty result, while the predicate, join and sort getters return the
 * field itself, which may be null. toTAMString writes ID and type in the column order of
 * getMetaData4TAMString, and loadData reads them back from the Properties keys "ID" and "type".
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateCompound;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateLocal;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateOther;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.TAMSort;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.constants.TAMQueryBlockType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

/**
 * This class implements the TAMQueryBlock interface.
 */
public abstract class TAMQueryBlockCommon implements TAMQueryBlock {

	/**
	 * Query block number, set by setQueryBlockID or parsed by loadData; stays 0 until one of them
	 * runs, and dispose does not reset it.
	 */
	protected int ID;

	protected TAMQueryBlockType type;

	protected ArrayList<TAMTableAccess> tabAccessList;

	protected ArrayList<TAMPredicateLocal> localPredicates;

	protected ArrayList<TAMPredicateJoin> joinPredicates;

	protected ArrayList<TAMPredicateCompound> compoundPredicates;

	protected ArrayList<TAMPredicateOther> otherPredicates;

	protected ArrayList<TAMJoin> joins;

	protected ArrayList<TAMSort> sorts;

	/**
	 * Set at the end of dispose so a second call returns at once.
	 */
	protected boolean alreadyDisposed = false;

	/**
	 * Returns the list itself, not a copy, so changes made by a caller show in the block; it is
	 * null until a local predicate has been stored.
	 */
	public ArrayList<TAMPredicateLocal> getLocalPredicates() {
		return localPredicates;
	}

	public ArrayList<TAMPredicateJoin> getJoinPredicates() {
		return joinPredicates;
	}

	public ArrayList<TAMPredicateCompound> getCompoundPredicates() {
		return compoundPredicates;
	}

	public ArrayList<TAMPredicateOther> getOtherPredicates() {
		return otherPredicates;
	}

	/**
	 * Empties each existing list but keeps the list objects, so after dispose these getters return
	 * empty lists rather than null; type is cleared but ID is kept.
	 */
	public void dispose() {
		if (alreadyDisposed)
			return;

		if (tabAccessList != null) {
			tabAccessList.clear();
		}

		if (joinPredicates != null) {
			joinPredicates.clear();
		}

		if (localPredicates != null) {
			localPredicates.clear();
		}

		if (joins != null) {
			joins.clear();
		}

		if (compoundPredicates != null) {
			compoundPredicates.clear();
		}

		if (otherPredicates != null) {
			otherPredicates.clear();
		}

		if (sorts != null) {
			sorts.clear();
		}

		if (type != null) {
			type = null;
		}
		alreadyDisposed = true;
	}

	public String print(String indent) {
		return null;
	}

	public int getQueryBlockID() {
		return ID;
	}

	public void setQueryBlockID(int id) {
		this.ID = id;
	}

	public TAMQueryBlockType getType() {
		return this.type;
	}

	/**
	 * Copies into a new array, so changes to the result do not reach the block; with no list the
	 * result is a zero-length array, never null.
	 */
	public TAMTableAccess[] getTAMTableAccesses() {
		if (tabAccessList == null)
			return new TAMTableAccess[0];
		return tabAccessList.toArray(new TAMTableAccess[tabAccessList.size()]);
	}

	/**
	 * Linear scan that returns the first access whose correlation name equals correlateName,
	 * skipping accesses whose name is null; with no match or no list it returns null. For example,
	 * with accesses named A, null and B and argument B, the null entry is passed over and the
	 * third access is returned.
	 */
	public TAMTableAccess getTAMTableAccess(String correlateName) {
		TAMTableAccess ret = null;

		if (tabAccessList != null) {
			Iterator<TAMTableAccess> iterator = tabAccessList.iterator();
			while (iterator.hasNext()) {
				TAMTableAccess tabAccess = iterator.next();
				if (tabAccess.getCorrelateName() != null) {
					if (tabAccess.getCorrelateName().equals(correlateName)) {
						ret = tabAccess;
						break;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * Collects every access whose table matches both schema and name by case-sensitive equals, in
	 * list order; with no match the result is an empty array.
	 */
	public TAMTableAccess[] getTAMTableAccess(String tbSchema, String tbName) {
		ArrayList<TAMTableAccess> retList = new ArrayList<TAMTableAccess>();

		if (tabAccessList != null) {
			Iterator<TAMTableAccess> iterator = tabAccessList.iterator();
			while (iterator.hasNext()) {
				TAMTableAccess tabAccess = iterator.next();
				if (tabAccess.getTAMTable().getSchema().equals(tbSchema)
						&& tabAccess.getTAMTable().getName().equals(tbName)) {
					retList.add(tabAccess);
				}
			}
		}

		return retList.toArray(new TAMTableAccess[retList.size()]);
	}

	/**
	 * This method returns a list of all TAMJoin objects associated to this
	 * query block.
	 * 
	 * @return ArrayList<TAMJoin>
	 */
	public ArrayList<TAMJoin> getTAMJoins() {
		return joins;
	}

	/**
	 * This method returns a list of TAMSort objects associated to this query
	 * block.
	 * 
	 * @return ArrayList<TAMSort> a list of TAMSort objects.
	 */
	public ArrayList<TAMSort> getTAMSorts() {
		return this.sorts;
	}

	/**
	 * Add a new TAMPredicate to the block.
	 * 
	 * @param tamPredicate
	 */
	public void addPredicate(TAMPredicateCommon tamPredicate) {
		if (tamPredicate instanceof TAMPredicateLocal) {
			if (this.localPredicates == null) {
				this.localPredicates = new ArrayList<TAMPredicateLocal>();
			}
			this.localPredicates.add((TAMPredicateLocal) tamPredicate);
		} else if (tamPredicate instanceof TAMPredicateJoin) {
			if (this.joinPredicates == null) {
				this.joinPredicates = new ArrayList<TAMPredicateJoin>();
			}
			this.joinPredicates.add((TAMPredicateJoin) tamPredicate);
		} else if (tamPredicate instanceof TAMPredicateCompound) {
			if (this.compoundPredicates == null) {
				this.compoundPredicates = new ArrayList<TAMPredicateCompound>();
			}
			this.compoundPredicates.add((TAMPredicateCompound) tamPredicate);
		} else if (tamPredicate instanceof TAMPredicateOther) {
			if (this.otherPredicates == null) {
				this.otherPredicates = new ArrayList<TAMPredicateOther>();
			}
			this.otherPredicates.add((TAMPredicateOther) tamPredicate);
		}
	}

	/**
	 * Appends without a duplicate check, so the same access added twice is listed twice by
	 * getTAMTableAccesses and the schema/name lookup.
	 */
	public void addTAMTableAccess(TAMTableAccess tamTableAccess) {
		if (tabAccessList == null) {
			tabAccessList = new ArrayList<TAMTableAccess>();
		}
		tabAccessList.add(tamTableAccess);
	}

	public void setType(TAMQueryBlockType type) {
		this.type = type;
	}

	/**
	 * This method returns the meta data of all the attributes in the
	 * TAMQueryBlockCommon i,e ID and type.
	 * 
	 * @return StringBuffer The meta data of this attribute.
	 */

	public static StringBuffer getMetaData4TAMString() {
		// The column names and their order here must stay in step with toTAMString, which writes
		// the values in the same order.
		StringBuffer sb = new StringBuffer();
		sb.append("\"ID\",");
		sb.append("\"type\"");
		return sb;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.tam.common.TAMQueryBlock#toTAMString()
	 */
	public StringBuffer toTAMString() {
		StringBuffer sb = new StringBuffer();
		// Each value is wrapped in double quotes and the two are joined by a comma; for example,
		// ID 3 gives "3", followed by the quoted type.
		sb.append("\"").append(this.ID).append("\",");
		sb.append("\"").append(type.toString()).append("\"");
		return sb;
	}

	public void loadData(Properties data) {
		// Integer.valueOf throws NumberFormatException when the ID key is missing or not a number,
		// so ID stays unchanged and type is not loaded.
		this.ID = Integer.valueOf(data.getProperty("ID"));
		this.type = TAMQueryBlockType.getType(data.getProperty("type"));

	}
}
