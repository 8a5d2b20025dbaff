/*
 * Builds an XML mart model for a virtual accelerator from a Mart. generateMartXML stores the mart
 * in a field and writes a header. It then writes one mart element that holds a table element for
 * each table the WIA data pool knows, with its columns, followed by reference elements for the
 * mart's joins, and finally a footer. Tables and columns come from the data pool, joins from the
 * predicate analyzer given at construction, and DECIMAL scales from a catalog query on the held
 * connection. Before references are written, a compound many-to-many join can take the place of
 * the simpler joins it is built from.
 */
package com.ibm.datatools.dsoe.waqtbe.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.waqt.WAQTTR;
import com.ibm.datatools.dsoe.waqt.impl.Mart;
import com.ibm.datatools.dsoe.waqt.impl.WAQTQueryJoin;
import com.ibm.datatools.dsoe.wsva.luw.impl.WorkloadAQTPredicateAnalyzer;
import com.ibm.datatools.dsoe.wia.db.WIAColumnData;
import com.ibm.datatools.dsoe.wia.db.WIADataPool;
import com.ibm.datatools.dsoe.wia.db.WIATableData;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class VirtualAQTListGenerator {

	private static String CLASS_NAME = VirtualAQTListGenerator.class.getName();
	/**
	 * Mart being described. Each generateMartXML call overwrites it and every helper below reads
	 * it, so the helpers only make sense inside such a call.
	 */
	private Mart mart;
	private WorkloadAQTPredicateAnalyzer joinInfo;
	/**
	 * Join array from the analyzer. The code looks joins up as joins[id], so every join id used
	 * below, from the mart or from a constructor list, must be its index in this array.
	 */
	private WAQTQueryJoin[] joins = null;
	WIADataPool dataPool; // handle on WIA data pool
	private Connection conn;

	VirtualAQTListGenerator(WorkloadAQTPredicateAnalyzer jInfo, WIADataPool pool, Connection con) {
		this.joinInfo = jInfo;
		// A null analyzer leaves joins null, so marts generated by this instance get no reference
		// elements.
		if (joinInfo != null) {
			joins = joinInfo.getJoins();
		}
		this.dataPool = pool;
		this.conn = con;

	}

	/**
	 * Creates the XML file with a first Mart. Returns XML file content as a String
	 * 
	 * @param m the mart to describe
	 * @return the XML content, empty if the mart is null or has no tables
	 */
	public String generateMartXML(Mart m) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "generateMartXML",
					"Starting to create Mart XML file for Virtual AQT");

		this.mart = m;
		StringBuffer xmlContent = new StringBuffer();

		// A null mart, or one with no tables, yields an empty string rather than an empty
		// martModel document.
		if (mart != null && !mart.getTableList().isEmpty()) {

			preprocessing(xmlContent);

			processMart(xmlContent);

			postprocessing(xmlContent);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "generateMartXML",
					"Finished creating Mart XML file for Virtual AQT");

		// Either the empty string or a complete document whose header, mart body and footer were
		// appended to one buffer in that order.
		return xmlContent.toString();
	}

	/**
	 * XML header
	 */
	private void preprocessing(StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "preprocessing",
					"Starting to create XML file header");

		xmlContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");

		// The root martModel element declares the xsi and aqtmart namespaces and version 1.0;
		// postprocessing writes its closing tag.
		xmlContent.append("<aqtmart:martModel ");
		xmlContent.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" ");
		xmlContent.append("xmlns:aqtmart=\"http://www.ibm.com/xmlns/prod/dwa\" ");
		xmlContent.append("version=\"1.0\">\n");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "preprocessing",
					"Finished creating XML file header");
	}

	/**
	 * XML footer
	 */
	private void postprocessing(StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "postprocessing",
					"Starting to create XML file footer");

		xmlContent.append("</aqtmart:martModel>\n");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "postprocessing",
					"Finished creating XML file footer");
	}

	/**
	 * Writes the mart element with its tables and references
	 */
	private void processMart(StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processMart",
					"Starting to create Mart definitions in XML file");

		xmlContent.append("<mart name=\"");

		xmlContent.append(mart.getName());

		xmlContent.append("\">\n");

		// Table elements are written before reference elements inside the mart element.
		processTables(xmlContent);
		processReferences(xmlContent);

		xmlContent.append("</mart>\n");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processMart",
					"Finished creating Mart definitions in XML file");

	}

	/**
	 * Iterates over the tables
	 */
	private void processTables(StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processTables",
					"Starting to create Tables definitions in XML file");

		for (WAQTTR tabRef : mart.getTableList()) {
			// The table is looked up by schema and name. A table the data pool does not know gets
			// no element and no trace.
			WIATableData table = dataPool.getTable(tabRef.getTableSchema(), tabRef.getTableName());

			if (table != null) {
				processTable(table, tabRef.getFactInfo(), xmlContent);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processTables",
					"Finished creating Tables definitions in XML file");

	}

	/**
	 * Process 1 table
	 * 
	 * @param table the table to describe
	 */
	private void processTable(WIATableData table, boolean isFactTable, StringBuffer xmlContent) {

		// String.valueOf makes a null creator print as "null" in the trace name instead of
		// failing.
		String fullTableName = new StringBuilder(String.valueOf(table.getCreator())).append(".")
				.append(table.getName()).toString();

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processTable",
					new StringBuilder("Starting to create table definition for ").append(
							fullTableName).toString());

		// The consistency token is a fixed literal, not a value read from the table.
		xmlContent.append("<table consistencyToken=\"con token\" ");

		xmlContent.append(new StringBuilder("name=\"").append(table.getName()).append("\" ")
				.toString());

		xmlContent.append(new StringBuilder("schema=\"").append(table.getCreator()).append("\" ")
				.toString());

		// The fact flag comes from the mart's table reference, not from the data pool's table
		// data.
		xmlContent.append(new StringBuilder("isFactTable=\"").append(isFactTable).append("\"")
				.toString());

		xmlContent.append(">\n");

		// Only the columns WAQTUtility selects for this table in this mart are written, in the
		// iteration order of the map it returns.
		Iterator<WIAColumnData> iter = WAQTUtility.getColumnsForTableInMart(mart, dataPool,
				table).values().iterator();
		while (iter.hasNext()) {
			WIAColumnData c = iter.next();
			processColumn(c, xmlContent);
		}

		xmlContent.append("</table>\n");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processTable",
					new StringBuilder("Finished creating tables definitions for ").append(
							fullTableName).toString());

	}

	/**
	 * Process one column
	 * 
	 * @param col the column to describe
	 */
	private void processColumn(WIAColumnData col, StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processColumn",
					new StringBuilder("Starting to create column definition for ").append(
							col.getName()).toString());

		xmlContent.append("<column name=");

		xmlContent.append(new StringBuilder("\"").append(col.getName()).append("\"").toString());
		xmlContent.append(" dataType=");

		// The column type carries no scale, so the scale of a DECIMAL column
		// is queried from SYSIBM.SYSCOLUMNS in getDecimalScale.

		ColumnType coltype = (ColumnType) (col.getColumnType());

		// FLOAT is written as DOUBLE
		if (coltype == ColumnType.FLOAT) {
			xmlContent.append("\"DOUBLE\"");
		} else if (coltype == ColumnType.TIMESTMP) {
			// TIMESTMP and VARG are renamed to TIMESTAMP and VARGRAPHIC.
			xmlContent.append("\"TIMESTAMP\"");
		} else if (coltype == ColumnType.VARG) {
			xmlContent.append("\"VARGRAPHIC\"");
		} else {
			// Every other type is written as its ColumnType string form unchanged, so a DECIMAL
			// column gives dataType="DECIMAL".
			xmlContent.append(new StringBuilder("\"").append(col.getColumnType()).append("\"")
					.toString());

		}

		// Now adding the precision and scale
		if (coltype == ColumnType.CHAR || coltype == ColumnType.VARCHAR
				|| coltype == ColumnType.DECIMAL || coltype == ColumnType.GRAPHIC
				|| coltype == ColumnType.VARG) {
			// Precision is written only for CHAR, VARCHAR, DECIMAL, GRAPHIC and VARG, taken from
			// the column length. Types such as INTEGER get only name and dataType.
			xmlContent.append(" precision=");
			xmlContent.append(new StringBuilder("\"").append(col.getLength()).append("\"")
					.toString());

			if (coltype == ColumnType.DECIMAL) {
				// Each DECIMAL column costs one catalog query. For example, a column of length 9
				// whose catalog row has SCALE 2 produces precision="9" scale="2", while a failed
				// or empty lookup gives scale="0".
				int scale = getDecimalScale(col.getName(), col.getTableData().getCreator(), col
						.getTableData().getName());
				xmlContent.append(" scale=");
				xmlContent.append(new StringBuilder("\"").append(scale).append("\"").toString());

			}
		}

		// The column tag closes itself, with no newline after it.
		xmlContent.append(" />");

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processColumn",
					new StringBuilder("Finished creating column definitions for ").append(
							col.getName()).toString());

	}

	/**
	 * Get finalized NM join references.
	 * 
	 * @return the join ids to write, or null if there are no joins
	 */
	private ArrayList<Integer> processCompoundNMReferences() {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processCompoundNMReferences",
					"Starting to process compound NM references");

		if (this.joins == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, "processCompoundNMReferences",
						"Join list null ");
			return null;
		}

		// joinList collects the ids to write. joinNotInList records simple joins that a compound
		// join has replaced, so the final merge with the mart's own join ids leaves them out.
		ArrayList<Integer> joinList = new ArrayList<Integer>();
		ArrayList<Integer> joinNotInList = new ArrayList<Integer>();

		for (WAQTQueryJoin tempJoin : joins) {
			int joinQblocksInMart = 0;

			// Only compound joins with neither side marked 1-N, that is many-to-many ones, can
			// replace other joins.
			if (tempJoin.getCompound() && !tempJoin.get1NJoinLeft()
					&& !tempJoin.get1NJoinRight()) {

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
							new StringBuilder("Found compound NM join: ").append(tempJoin.toString())
									.toString());

				Iterator<Integer[]> iter = tempJoin.getQueryBlockList().iterator();

				while (iter.hasNext()) {
					Integer[] qblock = iter.next();
					// Counts how many of this join's query blocks the mart contains. Each
					// constructor join is compared against this count.
					if (mart.findQblock(qblock)) {
						joinQblocksInMart++;
					}
				}

				// A compound join with none of its query blocks in the mart neither replaces
				// anything nor is added.
				if (joinQblocksInMart == 0) {

					if (WIATraceLogger.isTraceEnabled())
						WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
								"Compound join not in mart");
					continue;
				}

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
							new StringBuilder("Found compound NM join with ").append(
									joinQblocksInMart).append(" qblocks in mart").toString());

				for (Integer constructJoin : tempJoin.getConstructorJoin()) {
					int constrJoinQblocksInMart = 0;
					// The constructor id is used directly as an index into joins.
					WAQTQueryJoin constrJoin = joins[constructJoin];

					if (!constrJoin.getCompound() && !constrJoin.get1NJoinLeft()
							&& !constrJoin.get1NJoinRight()) {

						// A simple constructor already kept or already replaced is not counted
						// again, so the first compound join in the array that covers it decides
						// its fate.
						if (joinList.contains(constructJoin) || joinNotInList.contains(constructJoin)) {
							continue;
						}

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
									new StringBuilder("Found non compound constructor NM join: ")
											.append(constrJoin.toString()).toString());

						Iterator<Integer[]> iterConst = constrJoin.getQueryBlockList().iterator();
						while (iterConst.hasNext()) {
							Integer[] qblock = iterConst.next();
							if (mart.findQblock(qblock)) {
								constrJoinQblocksInMart++;
							}
						}

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
									new StringBuilder("Found non compound join with ").append(
											constrJoinQblocksInMart).append(" qblocks in mart")
											.toString());

						// The compound join takes over only when the constructor appears in
						// exactly as many mart query blocks. For example, compound join 7 found in
						// 2 blocks with constructor 3 also in 2 gives joinNotInList [3] and
						// joinList [7]; if constructor 3 were in 3 blocks, both lists would stay
						// unchanged.
						if (constrJoinQblocksInMart == joinQblocksInMart) {

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(CLASS_NAME,
												"processCompoundNMReferences",
												"Replace the non compound constructor join with compound NM join in mart");

							joinNotInList.add(constructJoin);

							if (!joinList.contains(tempJoin.getId())) {
								joinList.add(tempJoin.getId());
							}
						}
					} else if (constrJoin.getCompound() && !constrJoin.get1NJoinLeft()
							&& !constrJoin.get1NJoinRight()) {

						// A compound constructor counts only if an earlier compound join in the
						// loop already put it in joinList, so the order of the joins array decides
						// whether nested compound joins collapse into the outer one.
						if (!joinList.contains(constructJoin))
							continue;

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
									new StringBuilder("Found compound constructor NM join: ")
											.append(constrJoin.toString()).toString());

						Iterator<Integer[]> iterConst = constrJoin.getQueryBlockList().iterator();
						while (iterConst.hasNext()) {
							Integer[] qblock = iterConst.next();
							if (mart.findQblock(qblock)) {
								constrJoinQblocksInMart++;
							}
						}

						if (WIATraceLogger.isTraceEnabled())
							WIATraceLogger.traceInfo(CLASS_NAME, "processCompoundNMReferences",
									new StringBuilder("Found compound join with ").append(
											constrJoinQblocksInMart).append(" qblocks in mart")
											.toString());

						if (constrJoinQblocksInMart == joinQblocksInMart) {

							if (WIATraceLogger.isTraceEnabled())
								WIATraceLogger
										.traceInfo(CLASS_NAME,
												"processCompoundNMReferences",
												"Replace the compound constructor join with compound NM join in mart");
							// constructJoin is an Integer, so this removes that id by value, not
							// the element at that index.
							joinList.remove(constructJoin);

							if (!joinList.contains(tempJoin.getId())) {
								joinList.add(tempJoin.getId());
							}
						}
					}
				}
			}
		}

		// The mart's own join ids are appended after the compound ones, skipping duplicates and
		// replaced ids. Continuing the example, mart join ids [3, 5] add only 5, giving [7, 5].
		for (Integer joinID : mart.getJoinIDList()) {
			if (!joinList.contains(joinID))
				if (!joinNotInList.contains(joinID))
					joinList.add(joinID);
		}

		joinNotInList = null;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processCompoundNMReferences",
					"Finished creating references ");

		return joinList;

	}

	/**
	 * Iterates over the joins
	 */
	private void processReferences(StringBuffer xmlContent) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processReferences",
					"Starting to create references");

		if (joins == null) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, "processReferences", "Join list null ");
			return;
		}

		ArrayList<Integer> joinList = processCompoundNMReferences();
		if (joinList == null) {
			joinList = this.mart.getJoinIDList();
		}

		for (Integer joinID : joinList) {

			// Each id indexes joins directly; an id outside the array throws
			// ArrayIndexOutOfBoundsException.
			processReference(xmlContent, joins[joinID]);

		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processReferences", "Finished creating references ");

	}

	/**
	 * Process 1 join
	 * 
	 * @param join the join to describe
	 */
	private void processReference(StringBuffer xmlContent, WAQTQueryJoin join) {

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "processReference",
					new StringBuilder("Starting to create reference for join id=").append(
							join.getId()).toString());

		String dependentTableName = "", dependentTableSchema = "";
		String dependentCardinality = "";
		String parentTableName = "", parentTableSchema = "";
		String parentCardinality = "";
		String referenceType = "";
		List<String> dependentColumnList = new LinkedList<String>();
		List<String> parentColumnList = new LinkedList<String>();
		ArrayList<Integer> dependentColIds = null;
		ArrayList<Integer> parentColIds = null;

		// Logic starts:
		if (join.getDirection() == 1) // if left to right
		{
			// dependentTab is Right Table
			dependentTableName = join.getRightTableName();
			// With direction 1 the right table is the dependent and the left table the parent; any
			// other direction value swaps them. Dependent cardinality is n on both paths.
			dependentTableSchema = join.getRightTableSchema();
			dependentCardinality = "n";

			// dependent table fact & 1-n, left outer join
			if (mart.getTablebyID(dependentTableSchema, dependentTableName).getFactInfo()
					&& join.get1NJoinLeft()) {
				// LEFTOUTER needs the dependent table to be a fact table in the mart and the
				// parent side to be flagged 1-N. The lookup expects the dependent table to be in
				// the mart's table list. For example, with direction 1, a fact right table and
				// 1NJoinLeft true, the result is parent cardinality 1 and LEFTOUTER; with
				// 1NJoinLeft false it is n and INNER.
				referenceType = "LEFTOUTER";
			} else {
				referenceType = "INNER";
			}

			parentTableName = join.getLeftTableName();
			parentTableSchema = join.getLeftTableSchema();

			if (join.get1NJoinLeft()) {
				parentCardinality = "1";
			} else {
				parentCardinality = "n";
			}

			dependentColIds = join.getRightColumnId();
			parentColIds = join.getLeftColumnId();

		} else { // direction is right to left
			// dependentTab is Left Table
			dependentTableName = join.getLeftTableName();
			dependentTableSchema = join.getLeftTableSchema();
			dependentCardinality = "n";

			// dependent table fact & 1-n, left outer join
			if (mart.getTablebyID(dependentTableSchema, dependentTableName).getFactInfo()
					&& join.get1NJoinRight()) {
				// Mirror of the left-to-right case, with the right side's 1-N flag deciding both
				// the reference type and the parent cardinality.
				referenceType = "LEFTOUTER";
			} else {
				referenceType = "INNER";
			}

			parentTableName = join.getRightTableName();
			parentTableSchema = join.getRightTableSchema();

			if (join.get1NJoinRight()) {
				parentCardinality = "1";
			} else {
				parentCardinality = "n";
			}

			dependentColIds = join.getLeftColumnId();
			parentColIds = join.getRightColumnId();

		}

		// get parent and dependent column names
		if (parentColIds != null && dependentColIds != null) {

			// If either column id list is null, no reference element is written at all.
			int dependentSize = dependentColIds.size();
			int parentSize = parentColIds.size();

			// Names are resolved only when both sides have the same number of columns and the join
			// is compound or single-column. Otherwise the reference is still written, with no
			// column children.
			if (dependentSize == parentSize && (join.getCompound() || dependentSize == 1)) {
				// get dependent column list
				for (int colId : dependentColIds) {
					dependentColumnList.add(WAQTUtility.getColumnName(dataPool,
							dependentTableSchema, dependentTableName, colId));
				}
				// get parent column list
				for (int colId : parentColIds) {
					parentColumnList.add(WAQTUtility.getColumnName(dataPool, parentTableSchema,
							parentTableName, colId));
				}

			}

			xmlContent.append("<reference dependentCardinality=");
			xmlContent
					.append(new StringBuilder("\"").append(dependentCardinality).append("\"")
							.toString());

			xmlContent.append(" dependentTableName=");
			xmlContent
					.append(new StringBuilder("\"").append(dependentTableName).append("\"")
							.toString());

			xmlContent.append(" dependentTableSchema=");
			xmlContent.append(new StringBuilder("\"").append(dependentTableSchema).append("\"")
					.toString());

			// Every reference is marked as a runtime join.
			xmlContent.append(" isRuntimeJoin=\"true\"");

			xmlContent.append(" parentCardinality=");
			xmlContent
					.append(new StringBuilder("\"").append(parentCardinality).append("\"")
							.toString());
			xmlContent.append(" parentTableName=");
			xmlContent.append(new StringBuilder("\"").append(parentTableName).append("\"")
					.toString());

			xmlContent.append(" parentTableSchema=");
			xmlContent.append(new StringBuilder("\"").append(parentTableSchema).append("\"")
					.toString());
			xmlContent.append(" referenceType=");
			xmlContent.append(new StringBuilder("\"").append(referenceType).append("\">\n")
					.toString());

			// Parent column elements come before dependent ones, each list in the order of its
			// column ids, so pairs match by position.
			for (String parentColumn : parentColumnList) {
				xmlContent.append("<parentColumn name=");
				xmlContent.append(new StringBuilder("\"").append(parentColumn).append("\" />\n")
						.toString());
			}

			for (String dependentColumn : dependentColumnList) {
				xmlContent.append("<dependentColumn  name=");
				xmlContent.append(new StringBuilder("\"").append(dependentColumn).append("\" />\n")
						.toString());
			}

			// The reference tag closes with no newline after it.
			xmlContent.append("</reference>");
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "processReference",
					new StringBuilder("Finished creating references for join id=").append(
							join.getId()).toString());
	}

	/**
	 * Get the scale of a decimal column
	 * 
	 * @param colName the column name
	 * @param tabSchema the table creator
	 * @param tabName the table name
	 * @return the scale, 0 if it cannot be read
	 */
	private int getDecimalScale(String colName, String tabSchema, String tabName) {

		int scale = 0;

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, "getDecimalScale",
					new StringBuilder("Starting to get decimal col scale for col: ").append(
							colName).append(" Tabname: ").append(tabSchema).append(".").append(
							tabName).toString());

		DynamicSQLExecutor dExecutor = null;
		ResultSet rs = null;
		try {

			// The parameters bind column name, table creator and table name in that order, and the
			// SCALE of the first matching row is taken.
			String queryString = "SELECT SCALE FROM SYSIBM.SYSCOLUMNS WHERE NAME = ? AND TBCREATOR = ? AND TBNAME = ?";
			dExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			dExecutor.setSQLStatement(queryString);
			ParaType[] paraTypes = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] paras = { colName, tabSchema, tabName };

			rs = dExecutor.executeQueryPreparedStmt(paraTypes, paras);
			// When no catalog row matches, the scale stays 0.
			if (rs.next()) {
				scale = rs.getInt(1);
			}
			// The result set is closed here only when the query returned; on an exception only the
			// executor is released, in the finally block.
			rs.close();
		} catch (ConnectionFailException fe) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(fe, CLASS_NAME, "getDecimalScale",
						"Connect fail exception");
			scale = 0;
		} catch (SQLException se) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(se, CLASS_NAME, "getDecimalScale", "SQL exception");
			scale = 0;
		} catch (OSCSQLException ose) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger
						.traceException(ose, CLASS_NAME, "getDecimalScale", "OSCSQL exception");
			scale = 0;
		} catch (Exception e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, CLASS_NAME, "getDecimalScale",
						"General exception");
			scale = 0;
		} finally {
			if (dExecutor != null)
			{
				// The executor is handed back to the factory whether the query succeeded or
				// failed.
				SQLExecutorFactory.releaseSQLExecutor(dExecutor);
			}
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, "getDecimalScale",
					new StringBuilder("Finished getting scale ").append(scale).toString());
		return scale;
	}

}
