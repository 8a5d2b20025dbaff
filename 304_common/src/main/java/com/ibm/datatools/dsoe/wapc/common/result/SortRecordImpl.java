/*
 * Holds one sort record: a plan number, a column-function flag and five "Y"/"N" join flags stored
 * as strings. Each boolean getter reads one fixed position of the flag array.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;

public class SortRecordImpl implements SortRecord {
	private int planNo;
	private boolean isColumnFucEvl;
	/**
	 * Every slot defaults to "N", so a record whose flags were never set reports false for every
	 * flag.
	 */
	private String[] joinIDs={"N","N","N","N","N"};//[inner_join,outer_table_unique,outer_table_join,outer_table_group_by,outer_table_orderby]
	
	@Override
	public int getPlanno() {
		return planNo;
	}

	@Override
	public boolean isColumnFucEvl() {
		return isColumnFucEvl;
	}

	@Override
	public boolean isInnerTableJoin() {
		// "Y".equals makes a null slot read as false instead of throwing.
		return "Y".equals(joinIDs[0]);
	}

	@Override
	public boolean isOuterTableGroupBy() {
		return "Y".equals(joinIDs[3]);
	}

	@Override
	public boolean isOuterTableJoin() {
		return "Y".equals(joinIDs[2]);
	}

	@Override
	public boolean isOuterTableOrderBy() {
		return "Y".equals(joinIDs[4]);
	}

	@Override
	public boolean isOuterTableUnique() {
		return "Y".equals(joinIDs[1]);
	}

	public void setPlanNo(int planNo) {
		this.planNo = planNo;
	}

	public void setColumnFucEvl(boolean isColumnFucEvl) {
		this.isColumnFucEvl = isColumnFucEvl;
	}

	/**
	 * The array replaces the defaults and must hold at least five entries, or the getters throw.
	 */
	public void setJoinIDs(String[] joinIDs) {
		this.joinIDs = joinIDs;
	}

	/**
	 * Concatenates the flags in array order, e.g. inner join and order by set gives "YNNNY", and
	 * the defaults give "NNNNN".
	 */
	public String getRecordString() {
		StringBuilder sb = new StringBuilder();
		for(String s : joinIDs){
			sb.append(s);
		}
		return sb.toString();
	}

}
