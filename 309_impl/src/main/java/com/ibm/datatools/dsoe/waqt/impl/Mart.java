package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTMart;
import com.ibm.datatools.dsoe.waqt.WAQTStatement;
import com.ibm.datatools.dsoe.waqt.WAQTTR;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Class that stores info about marts.
 */
public class Mart implements WAQTMart {
	private static final String CLASS_NAME = "Mart";

	private String name = null;
	private int id;
	// statement IDs included in the mart
	private ArrayList<Integer> stmtIDList = null;
	// statement IDs not included in the mart (before a move)
	private ArrayList<Integer> stmtIDListNotInMart = null;
	// statement IDs with single table
	private ArrayList<Integer> stmtIDSingleTableList = null;
	// query block IDs (query blocks in this statement are included) in a mart
	private ArrayList<Integer[]> qblockIDList = null;
	// query block IDs not included in a mart (before a move)
	private ArrayList<Integer[]> qblockIDListNotInMart = null;
	// tableList included in a mart
	private ArrayList<WAQTTR> tableList = null;
	// tableList not included in a mart (before a move)
	private ArrayList<WAQTTR> tableListNotInMart = null;
	// joinIDList included in a mart
	private ArrayList<Integer> joinIDList = null;
	// joinIDList not included in a mart (before a move)
	private ArrayList<Integer> joinIDListNotInMart = null;

	private String martXML;

	private double costBenefit;

	private List<WAQTStatement> stmtDetailList = null;

	private double totalMartSize = 0;

	/**
	 * The default name is "WAQTMart" followed by the id, e.g. id 3 gives "WAQTMart3". Every list
	 * starts empty rather than null, so the other methods can read them without null checks.
	 */
	public Mart(int id) {
		this.id = id;
		setName("WAQTMart" + id);
		stmtIDList = new ArrayList<Integer>();
		stmtIDListNotInMart = new ArrayList<Integer>();
		stmtIDSingleTableList = new ArrayList<Integer>();
		qblockIDList = new ArrayList<Integer[]>();
		qblockIDListNotInMart = new ArrayList<Integer[]>();
		tableList = new ArrayList<WAQTTR>();
		tableListNotInMart = new ArrayList<WAQTTR>();
		joinIDList = new ArrayList<Integer>();
		joinIDListNotInMart = new ArrayList<Integer>();

		stmtDetailList = new LinkedList<WAQTStatement>();
	}

	/**
	 * A table already in the mart is not added again; the duplicate check uses the table's own
	 * equals.
	 */
	public void addTable(WAQTTableRef table) {
		if (!tableList.contains(table)) {
			tableList.add(table);
		}
	}

	/**
	 * Linear scan that returns the first table matching both schema and name, or null when no
	 * table matches.
	 */
	public WAQTTableRef getTablebyID(String schemaName, String tableName) {
		if (tableList != null) {
			for (int i = 0; i < tableList.size(); i++) {
				if (tableList.get(i).equals(schemaName, tableName)) {
					return (WAQTTableRef) tableList.get(i);
				}
			}
		} else {
			return null;
		}
		return null;
	}

	/**
	 * The table is dropped from the mart. Unless removeForever is set, it is also recorded once in
	 * the not-in-mart list, even if it was never in the mart.
	 */
	public void removeTable(WAQTTableRef table, boolean removeForever) {
		if (tableList.contains(table)) {
			tableList.remove(table);
		}
		if (!removeForever && !tableListNotInMart.contains(table)) {
			tableListNotInMart.add(table);
		}
	}

	/**
	 * Reverses removeTable: after this call the table is in the mart exactly once and absent from
	 * the not-in-mart list.
	 */
	public void removeTableNotInMart(WAQTTableRef table) {
		if (!tableList.contains(table)) {
			tableList.add(table);
		}
		if (tableListNotInMart.contains(table)) {
			tableListNotInMart.remove(table);
		}

	}

	public void addJoinID(int joinID) {
		if (!joinIDList.contains(joinID)) {
			joinIDList.add(Integer.valueOf(joinID));
		}
	}

	public int getNumJoins() {
		return joinIDList.size();
	}

	/**
	 * The parameter is an Integer, so remove(Object) deletes by value; an int argument would
	 * select remove(int) and delete by index instead.
	 */
	public void removeJoin(Integer join, boolean removeForever) {
		if (joinIDList.contains(join)) {
			joinIDList.remove(join);
		}
		if (!removeForever && !joinIDListNotInMart.contains(join)) {
			joinIDListNotInMart.add(join);
		}
	}

	public void removeJoinNotInMart(Integer join) {
		if (!joinIDList.contains(join)) {
			joinIDList.add(join);
		}
		if (joinIDListNotInMart.contains(join)) {
			joinIDListNotInMart.remove(join);
		}

	}

	public String getName() {
		return name;
	}

	public void setName(String namestr) {
		name = namestr;
	}

	/**
	 * Picks the fact table with the highest cardinality, and breaks ties on the larger size. For
	 * example, tables with card 100 / size 5 and card 100 / size 8 yield the second. Both tests
	 * are strict and start at 0, so a fact table with card 0 and size 0 is never chosen. The
	 * result is "schema.name", or the empty string when no table qualifies.
	 */
	public String getFactTable() {
		String factTable = "";
		double card = 0.0;
		double size = 0.0;
		for (WAQTTR table : tableList) {
			if (table.getFactInfo()
					&& ((table.getTableCard() > card) || ((table
							.getTableCard() == card) && (table.getTableSize() > size)))) {
				card = table.getTableCard();
				size = table.getTableSize();
				factTable = table.getTableSchema() + "." + table.getTableName();
			}
		}
		return factTable;
	}

	public double getBenefit() {
		return costBenefit;
	}

	public int getNumStatements() {
		return stmtIDList.size();
	}

	public double getMemorySize() {
		return totalMartSize;
	}

	public void setMemorySize(double martSize) {
		totalMartSize = martSize;
	}

	public int getID() {
		return id;
	}

	/**
	 * These getters return the live lists, so any change a caller makes alters the mart's state.
	 */
	public ArrayList<Integer> getStatementIDList() {
		return stmtIDList;
	}

	public ArrayList<Integer> getStatementIDListNotInMart() {
		return stmtIDListNotInMart;
	}

	public ArrayList<Integer> getSingleTabStatementIDList() {
		return stmtIDSingleTableList;
	}

	public ArrayList<Integer[]> getQBlockIDList() {
		return qblockIDList;
	}

	public ArrayList<Integer[]> getQBlockIDListNotInMart() {
		return qblockIDListNotInMart;
	}

	public ArrayList<WAQTTR> getTableList() {
		return tableList;
	}

	public ArrayList<WAQTTR> getTableListNotInMart() {
		return tableListNotInMart;
	}

	public ArrayList<Integer> getJoinIDList() {
		return joinIDList;
	}

	public ArrayList<Integer> getJoinIDListNotInMart() {
		return joinIDListNotInMart;
	}

	/**
	 * method that adds a stmt/query block combination to the STMT/QUERYBLOCK list of the mart
	 */
	public void addQueryBlockId(int stmtID, int qblockNo) {
		if (stmtIDList == null) {
			stmtIDList = new ArrayList<Integer>();
		}
		if (qblockIDList == null) {
			qblockIDList = new ArrayList<Integer[]>();
		}

		// Integer[] uses identity equals, so List.contains would never match a new array;
		// findQblock compares the two elements by value instead.
		Integer[] stmtBlockArr = new Integer[2];
		stmtBlockArr[0] = stmtID;
		stmtBlockArr[1] = qblockNo;
		if (!findQblock(stmtBlockArr)) {
			qblockIDList.add(stmtBlockArr);
		}
		if (!stmtIDList.contains(stmtID)) {
			stmtIDList.add(Integer.valueOf(stmtID));
		}
	}

	/**
	 * method to find a stmt/query block combination specified in the input parm
	 */
	public boolean findQblock(Integer[] qblockInfo) {
		// no need to check statement list
		// just search the query block list
		for (int i = 0; i < qblockIDList.size(); i++) {
			// equals is needed because == on Integer compares references, which holds only for
			// small cached values.
			if (qblockIDList.get(i)[0].equals(qblockInfo[0])
					&& qblockIDList.get(i)[1].equals(qblockInfo[1])) {
				// block is found
				return true;
			}
		}
		return false;
	}

	/**
	 * method to remove a query block from the mart. Unless removed permanently, the block is
	 * added to the not in the mart list.
	 */
	public void removeQueryBlockId(int stmtID, int qblockNo, boolean removeForever) {
		// remove query block from the query block in mart list
		int i = 0;
		// Only the first matching pair is removed, which is enough because addQueryBlockId never
		// stores duplicates. stmtIDList is left untouched, even when the statement's last block
		// goes.
		while (i < qblockIDList.size()) {
			if (qblockIDList.get(i)[0].equals(stmtID) && qblockIDList.get(i)[1].equals(qblockNo)) {
				qblockIDList.remove(i);
				// add query block to the qblock not in mart list
				if (!removeForever) {
					addQueryBlockIdNotInMart(stmtID, qblockNo);
				}
				break;
			}
			i++;
		}
	}

	/**
	 * method that adds a stmt/query block combination to the STMT/QUERYBLOCK not in the mart list
	 */
	public void addQueryBlockIdNotInMart(int stmtID, int qblockNo) {
		if (stmtIDListNotInMart == null) {
			stmtIDListNotInMart = new ArrayList<Integer>();
		}
		if (qblockIDListNotInMart == null) {
			qblockIDListNotInMart = new ArrayList<Integer[]>();
		}

		Integer[] stmtBlockArr = new Integer[2];
		stmtBlockArr[0] = stmtID;
		stmtBlockArr[1] = qblockNo;
		if (!findQblockNotInMart(stmtBlockArr)) {
			qblockIDListNotInMart.add(stmtBlockArr);
		}
		if (!stmtIDListNotInMart.contains(stmtID)) {
			stmtIDListNotInMart.add(Integer.valueOf(stmtID));
		}
	}

	/**
	 * method to find a stmt/query block in the STMT/QUERYBLOCK not in the mart list
	 */
	public boolean findQblockNotInMart(Integer[] qblockInfo) {
		// no need to check statement list
		// just search the query block list

		for (int i = 0; i < qblockIDListNotInMart.size(); i++) {
			if (qblockIDListNotInMart.get(i)[0].equals(qblockInfo[0])
					&& qblockIDListNotInMart.get(i)[1].equals(qblockInfo[1])) {
				// block is found
				return true;
			}
		}
		return false;
	}

	/**
	 * method to remove a query block not in the mart list when the block is included in the mart
	 */
	public void removeQueryBlockIdNotInMart(int stmtID, int qblockNo) {
		// block is included in the mart, delete from the not in mart list
		for (int i = 0; i < qblockIDListNotInMart.size(); i++) {
			if (qblockIDListNotInMart.get(i)[0].equals(stmtID)
					&& qblockIDListNotInMart.get(i)[1].equals(qblockNo)) {
				// The loop must break right after the index-based remove, since the elements shift
				// and i would skip the next one.
				qblockIDListNotInMart.remove(i);
				// add query block back to the mart
				addQueryBlockId(stmtID, qblockNo);
				break;
			}
		}
	}

	/**
	 * method that removes a statement from the stmtID list for a mart. Queryblocks are not
	 * considered.
	 */
	public void removeStatement(Integer stmtID, boolean removeForever) {
		// remove statement from list
		if (stmtIDList.contains(stmtID)) {
			// This call removes by value, as in removeJoin.
			stmtIDList.remove(stmtID);
		}

		if (!removeForever && !stmtIDListNotInMart.contains(stmtID)) {
			stmtIDListNotInMart.add(stmtID);
		}
	}

	/**
	 * method that moves a statement from the stmtID not in the mart list back to the stmtID list
	 * for a mart. Queryblocks are not considered.
	 */
	public void removeStatementNotInMart(Integer stmtID) {
		// add statement back to the mart list
		if (!stmtIDList.contains(stmtID)) {
			stmtIDList.add(stmtID);
		}
		if (stmtIDListNotInMart.contains(stmtID)) {
			stmtIDListNotInMart.remove(stmtID);
		}

	}

	public void setMartXML(String xml) {
		this.martXML = xml;
	}

	public String getMartXML() {
		return martXML;
	}

	public void setCostBenefit(double cost) {
		this.costBenefit = cost;
	}

	public List<WAQTStatement> getStatementDetailsInMart() {
		return stmtDetailList;
	}

	/**
	 * Appends without checking for duplicates.
	 */
	public void setStatementDetail(WAQTStatement s) {
		stmtDetailList.add(s);
	}

	/**
	 * method to set mart ID.
	 */
	public void setId(int id) {
		// The name built in the constructor is not updated, so it keeps the old id.
		this.id = id;
	}
}
