package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTMart;
import com.ibm.datatools.dsoe.wsva.luw.WAQTStatement;
import com.ibm.datatools.dsoe.wsva.luw.WAQTTR;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Mart holds a group of statements, query blocks, tables and joins. Each kind has a parallel "not
 * in mart" list that records items taken out but not dropped for good. The getters return the live
 * lists, not copies.
 */
public class Mart implements WAQTMart {

	private static final String CLASS_NAME = "Mart";

	private String name = null;
	private int id;
	private ArrayList<Integer> stmtIDList = null;
	private ArrayList<Integer> stmtIDListNotInMart = null; 

	/**
	 * List of single table statement IDs.
	 */
	private ArrayList<Integer> stmtIDSingleTableList = null;

	private ArrayList<Integer[]> qblockIDList = null;
	private ArrayList<Integer[]> qblockIDListNotInMart = null;
	private ArrayList<WAQTTR> tableList = null;
	private ArrayList<WAQTTR> tableListNotInMart = null; 

	private ArrayList<Integer> joinIDList = null;
	private ArrayList<Integer> joinIDListNotInMart = null; 

	private String martXML;
	private double costBenefit;
	private List<WAQTStatement> stmtDetailList = null;

	/**
	 * The added up size of the tables in this mart.
	 */
	private double totalMartSize = 0;

	/**
	 * Creates a Mart object and initializes internal members.
	 */
	public Mart(int id) {
		this.id = id;
		// The default name comes from the id, for example id 3 gives "WAQTMart3". setId later does
		// not rename the mart.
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
	 * Adds a table to the mart if it is not already there.
	 */
	public void addTable(WAQTTableRef table) {
		// Duplicate check relies on WAQTTR equality, so adding the same table twice keeps one
		// entry.
		if (!tableList.contains(table))
			tableList.add(table);
	}

	/**
	 * Gets the table by searching the table ID.
	 * 
	 * @return WAQTTableRef
	 */
	public WAQTTableRef getTablebyID(String schemaName, String tableName) {
		// tableList is never null after construction, so this only yields null when no table
		// matches.
		if (tableList != null) {
			for (int i = 0; i < tableList.size(); i++) {
				if (tableList.get(i).equals(schemaName ,tableName)) {
					return (WAQTTableRef) tableList.get(i);
				}
			}
			return null;
		} else
			return null;
	}

	/**
	 * Removes a table from mart.
	 */
	public void removeTable(WAQTTableRef table, boolean removeForever) {
		if (tableList.contains(table)) {
			tableList.remove(table);
		}
		// The table is recorded as not in mart even if it was never in tableList. Passing
		// removeForever drops it without a trace.
		if (!removeForever && !tableListNotInMart.contains(table))
			tableListNotInMart.add(table);
	}
	
	/**
	 * Moves a table back into the mart. It is added to tableList even if it was not in the
	 * not-in-mart list.
	 */
	public void removeTableNotInMart(WAQTTableRef table) {
		if (!tableList.contains(table)) {
			tableList.add(table);
		}
		if (tableListNotInMart.contains(table))
			tableListNotInMart.remove(table);
	}

	/**
	 * Adds a join ID to the mart.
	 */
	public void addJoinID(int joinID) {
		// joinID is autoboxed, so contains compares Integer values.
		if (!joinIDList.contains(joinID))
			joinIDList.add(joinID);
	}

	/**
	 * Gets the number of joins in the mart.
	 * 
	 * @return number of joins
	 */
	public int getNumJoins() {
		return joinIDList.size();
	}

	/**
	 * Removes a join from mart.
	 */
	public void removeJoin(Integer join, boolean removeForever) {
		// Integer parameter, so remove(Object) deletes the value. An int would call remove(index)
		// instead.
		if (joinIDList.contains(join)) {
			joinIDList.remove(join);
		}
		if (!removeForever && !joinIDListNotInMart.contains(join))
			joinIDListNotInMart.add(join);
	}
	
	public void removeJoinNotInMart(Integer join) {
		if (!joinIDList.contains(join)) {
			joinIDList.add(join);
		}
		if (joinIDListNotInMart.contains(join))
			joinIDListNotInMart.remove(join);
	}

	/**
	 * Gets view name.
	 * 
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets view name.
	 * 
	 * @param namestr
	 *            view name
	 */
	public void setName(String namestr) {
		name = namestr;
	}

	/**
	 * Gets central table of fact.
	 * 
	 * @return String fact table name
	 */
	public String getFactTable() {
		// Picks the fact table with the highest cardinality, and on a tie the larger size. For
		// example, cards 100/100 with sizes 5/8 pick the second. It returns "" when no table is a
		// fact table. Tables with cardinality 0 are never picked.
		String factTable = "";
		double card = 0;
		double size = 0;
		for (WAQTTR table : tableList) {
			if (table.getFactInfo())
				if ((table.getTableCard() > card) || (table.getTableCard() == card && table.getTableSize() > size)) {
					card = table.getTableCard();
					size = table.getTableSize();
					factTable = table.getTableSchema() + '.' + table.getTableName();
				}
		}
		return factTable;
	}

	/**
	 * Gets the cost benefit.
	 * 
	 * @return double
	 */
	public double getBenefit() {
		return costBenefit;
	}

	/**
	 * Gets the number of statements related to mart.
	 * 
	 * @return numStatements number of statements
	 */
	public int getNumStatements() {
		return stmtIDList.size();
	}

	/**
	 * @return mart size.
	 */
	public double getMemorySize() {
		return totalMartSize;
	}

	/**
	 * Sets total mart size.
	 * 
	 * @param martSize
	 */
	public void setMemorySize(double martSize) {
		this.totalMartSize = martSize;
	}

	/**
	 * @return this mart id
	 */
	public int getID() {
		return id;
	}

	/**
	 * @return A list of integers that represent the query id of queries in the
	 *         mart.
	 */
	public ArrayList<Integer> getStatementIDList() {
		return stmtIDList;
	}
	
	/**
	 * The not-in-mart getters return the live lists, so callers can change mart state through
	 * them.
	 */
	public ArrayList<Integer> getStatementIDListNotInMart(){
		return stmtIDListNotInMart;
	}

	/**
	 * Gets the list of single table statements.
	 * 
	 * @return stmtIDSingleTableList List of single table statement IDs.
	 */
	public ArrayList<Integer> getSingleTabStatementIDList() {
		return stmtIDSingleTableList;
	}

	/**
	 * @return a list of two-element Integer arrays that represents each
	 *         statement and query block. Each element's first integer is the
	 *         statement ID and second integer is the query block number.
	 */
	public ArrayList<Integer[]> getQBlockIDList() {
		return qblockIDList;
	}
	
	public ArrayList<Integer[]> getQBlockIDListNotInMart() {
		return qblockIDListNotInMart;
	}

	/**
	 * @return a list of WAQTTR objects in the mart.
	 */
	public ArrayList<WAQTTR> getTableList() {
		return tableList;
	}
	
	public ArrayList<WAQTTR> getTableListNotInMart(){
		return tableListNotInMart;
	}

	/**
	 * @return a list of Integer objects which represents the IDs of joins in
	 *         the mart.
	 */
	public ArrayList<Integer> getJoinIDList() {
		return joinIDList;
	}
	public ArrayList<Integer> getJoinIDListNotInMart(){
		return joinIDListNotInMart;
	}

	/**
	 * Adds a query/query block ID to WAQTMart.
	 * 
	 * @param stmtID
	 *            query number
	 * @param qblockNo
	 *            query block number
	 */
	public void addQueryBlockId(int stmtID, int qblockNo) {
		// The lists are set in the constructor. These checks only matter if they were replaced
		// with null.
		if (stmtIDList == null) {
			stmtIDList = new ArrayList<Integer>();
		}
		if (qblockIDList == null) {
			qblockIDList = new ArrayList<Integer[]>();
		}
		Integer[] stmtBlockArr = new Integer[2];
		stmtBlockArr[0] = stmtID;
		stmtBlockArr[1] = qblockNo;

		// The pair is compared by value through findQblock. List.contains would compare array
		// identity and let duplicates through.
		if (!findQblock(stmtBlockArr)) {
			qblockIDList.add(stmtBlockArr);
		}
		// A statement appears once in stmtIDList, however many of its blocks are added.
		if (!stmtIDList.contains(stmtID))
			stmtIDList.add(stmtID);
	}

	/**
	 * Checks if the qblock list contains the given stmtID and qBlockID pair.
	 * 
	 * @param qblockInfo
	 *            array holding the stmtID and qBlockID
	 * @return true if the pair is found
	 */
	public boolean findQblock(Integer[] qblockInfo) {
		for (int i = 0; i < qblockIDList.size(); i++) {
			// Integer.equals against an autoboxed int compares values. Using == would fail above
			// the Integer cache range.
			if (qblockIDList.get(i)[0].equals(qblockInfo[0]) && qblockIDList.get(i)[1].equals(qblockInfo[1])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * removes a query/query block ID from WAQTMart if the qblockID list
	 * contains the stmtID and qblockID pair.
	 * 
	 * @param stmtID
	 *            query number
	 * @param qblockNo
	 *            query block number
	 */
	public void removeQueryBlockId(int stmtID, int qblockNo, boolean removeForever) {
		// Only the first matching pair is removed. The statement ID stays in stmtIDList even if it
		// has no blocks left.
		for (int i = 0; i < qblockIDList.size(); i++) {
			if (qblockIDList.get(i)[0].equals(stmtID) && qblockIDList.get(i)[1].equals(qblockNo)) {
				qblockIDList.remove(i);
				if (!removeForever)
					addQueryBlockIdNotInMart(stmtID, qblockNo);
				break;
			}
		}

	}
	
	/**
	 * Adds a query/query block ID to the lists of those not in the mart.
	 * 
	 * @param stmtID
	 *            query number
	 * @param qblockNo
	 *            query block number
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
		if (!stmtIDListNotInMart.contains(stmtID))
			stmtIDListNotInMart.add(stmtID);
	}
	
	/**
	 * Checks if the not-in-mart qblock list contains the given stmtID and
	 * qBlockID pair.
	 * 
	 * @param qblockInfo
	 *            array holding the stmtID and qBlockID
	 * @return true if the pair is found
	 */
	public boolean findQblockNotInMart(Integer[] qblockInfo) {
		for (int i = 0; i < qblockIDListNotInMart.size(); i++) {
			if (qblockIDListNotInMart.get(i)[0].equals(qblockInfo[0]) && qblockIDListNotInMart.get(i)[1].equals(qblockInfo[1])) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Moves a pair back into the mart, and its statement ID is added too. The statement stays in
	 * stmtIDListNotInMart.
	 */
	public void removeQueryBlockIdNotInMart(int stmtID, int qblockNo) {
		for (int i = 0; i < qblockIDListNotInMart.size(); i++) {
			if (qblockIDListNotInMart.get(i)[0].equals(stmtID) && qblockIDListNotInMart.get(i)[1].equals(qblockNo)) {
				qblockIDListNotInMart.remove(i);
				addQueryBlockId(stmtID,qblockNo);
				break;
			}
		}
	}
	
	/**
	 * Integer parameter, so remove deletes by value, not by index.
	 */
	public void removeStatement(Integer stmtID, boolean removeForever) {
		if (stmtIDList.contains(stmtID)) {
			stmtIDList.remove(stmtID);
		}
		if (!removeForever && !stmtIDListNotInMart.contains(stmtID))
			stmtIDListNotInMart.add(stmtID);
	}
	
	/**
	 * The inverse of removeStatement; it restores the ID to stmtIDList.
	 */
	public void removeStatementNotInMart(Integer stmtID) {
		if (!stmtIDList.contains(stmtID)) {
			stmtIDList.add(stmtID);
		}
		if (stmtIDListNotInMart.contains(stmtID))
			stmtIDListNotInMart.remove(stmtID);
	}

	public void setMartXML(String xml) {
		martXML = xml;
	}

	public String getMartXML() {
		return martXML;
	}

	public void setCostBenefit(double cost) {
		costBenefit = cost;
	}

	public List<WAQTStatement> getStatementDetailsInMart() {
		return stmtDetailList;
	}

	/**
	 * Appends with no duplicate check, so the same statement can be listed more than once.
	 */
	public void setStatementDetail(WAQTStatement s) {
		stmtDetailList.add(s);
	}
	
	/**
	 * Set the id of this mart.
	 * 
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}
}
