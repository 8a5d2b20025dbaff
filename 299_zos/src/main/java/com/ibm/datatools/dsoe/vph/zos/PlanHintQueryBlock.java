package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This is the internal representation of a query block in a user's Hint
 * 
 *
 */

public class PlanHintQueryBlock {
	// list of HintPlanTableRows for the query block
	List rows = null;
	int queryblockno = -1;
	DBVersion db2Version = null;

	public PlanHintQueryBlock(int qbno, DBVersion version) {
		rows = new ArrayList();//List<HintPlanTableRow>
		queryblockno = qbno;
		db2Version = version;
	}

	/**
	 * Set plan_table records to the corresponding internal representation
	 * 
	 * @param records - List of records of Map containing all column name and value pairs
	 */
	public void setPlanTableRecords(List records) throws VPHCoreException {
		if (records == null)
			return;
		int prePlanNo = -1;
		int currentNo = -1;
		int rowCount = records.size();
		// Records must arrive ordered by PLANNO. The first record of each PLANNO is a plan row;
		// any later record with the same PLANNO is a matrix row and is only checked, never stored.
		// For PLANNO values 1,1,2 the second record is a matrix row.
		for (int i = 0; i < rowCount; i++) {
			Map plan = (Map) records.get(i);
			if (i == 0) {
				// PLANNO and METHOD must be present numeric strings; otherwise parseInt throws
				// NumberFormatException.
				currentNo = Integer.parseInt((String) plan.get("PLANNO"));
				prePlanNo = currentNo;
			} else {
				currentNo = Integer.parseInt((String) plan.get("PLANNO"));
				if (prePlanNo != currentNo) {
					prePlanNo = currentNo;
				} else {
					// it's a matrix row
					// check access type is supported in current hint feature
					String accessType = (String) plan.get("ACCESSTYPE");
					// A matrix row with an access type other than MX, MI, MU, MH or NR aborts the
					// whole block with message 12000008, leaving the rows added so far in place. A
					// null ACCESSTYPE fails with a NullPointerException instead.
					if (!(accessType.compareToIgnoreCase("MX") == 0
							|| accessType.compareToIgnoreCase("MI") == 0
							|| accessType.compareToIgnoreCase("MU") == 0
							|| accessType.compareToIgnoreCase("MH") == 0 || accessType
							.compareToIgnoreCase("NR") == 0)) {
						String[] tokens = {};
						OSCMessage msg = new OSCMessage("12000008", tokens);
						throw new VPHCoreException(null, msg);
					}
					continue;
				}
			}

			// record is not a matrix row, we can process it.
			int method = Integer.parseInt((String) plan.get("METHOD"));
			// Rows with METHOD 3 are dropped, so the stored rows can be fewer than the plan rows.
			if (method == 3)
				continue;

			String[] plan_table_columns = null;
			// Any version other than V11, V10 or V9, including null, falls back to the V8 column set.
			if (this.db2Version == DBVersion.V11)
				plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V11;
			else if (this.db2Version == DBVersion.V10)
				plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V10;
			else if (this.db2Version == DBVersion.V9)
				plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V9;
			else
				plan_table_columns = Constants.PLAN_TABLE_COLUMNS_V8;
			HintPlanTableRow row = new HintPlanTableRow(this.db2Version);
			int planTableColumnCount = plan_table_columns.length;
			for (int j = 0; j < planTableColumnCount; j++) {
				String name = plan_table_columns[j];
				// A missing column is stored as the literal text "null", not as null. Code reading
				// the value must compare against that text.
				String value = "" + plan.get(name); // here if it's null, the returned value is "null" string
				HintPlanTableElement column = new HintPlanTableElement(new String(name), new String(
						value));
				row.addElement(column);
			}
			// add the row to table rows
			rows.add(row);
		}
	}

	/**
	 * Get all rows of the query block
	 * 
	 * @return rows - a List of HintPlanTableRow
	 */
	public List getAllRows() {
		return rows;
	}

	public void setRows(List rows) {
		this.rows = rows;
	}

	/**
	 * The list is cleared and refilled in place rather than replaced, so any holder of the list
	 * returned by getAllRows sees the new rows. Passing this block's own list would empty it.
	 */
	void resetRows(List newRowList) {
		this.rows.clear();
		int count = newRowList.size();
		for (int i = 0; i < count; i++) {
			this.rows.add(newRowList.get(i));
		}
		return;
	}

	public int getQueryblockno() {
		return queryblockno;
	}

	public void setQueryblockno(int queryblockno) {
		this.queryblockno = queryblockno;
	}

	public Element toXML(Document xmldoc) {
		Element root = xmldoc.createElement("block");
		root.setAttribute("queryblockno", "" + queryblockno);
		// A null version is written as "null"; on reading back, DBVersion.toType decides what that
		// becomes.
		root.setAttribute("db2version", "" + this.db2Version);
		if (this.rows != null) {
			int count = this.rows.size();
			for (int i = 0; i < count; i++) {
				HintPlanTableRow row = (HintPlanTableRow) this.rows.get(i);
				Element rowEle = row.toXML(xmldoc);
				root.appendChild(rowEle);
			}
			return root;
		} else
			return root;
	}

	public static PlanHintQueryBlock newInstanceFromXML(Element ele) {
		if (ele == null)
			return null;
		List rows = new ArrayList();//List<HintPlanTableRow>

		String queryblockno = ele.getAttribute("queryblockno");
		String db2version = ele.getAttribute("db2version");
		// A missing or non-numeric queryblockno attribute makes parseInt throw here.
		PlanHintQueryBlock ret = new PlanHintQueryBlock(Integer.parseInt(queryblockno), DBVersion
				.toType(db2version));

		// getElementsByTagName also finds nested "row" elements at any depth, not only direct
		// children.
		NodeList lst = ele.getElementsByTagName("row");
		if (lst != null) {
			int count = lst.getLength();
			for (int i = 0; i < count; i++) {
				Element e = (Element) lst.item(i);
				HintPlanTableRow row = HintPlanTableRow.newInstanceFromXML(e);
				rows.add(row);
			}
			ret.setRows(rows);
			return ret;
		} else
			return ret;
	}
}
