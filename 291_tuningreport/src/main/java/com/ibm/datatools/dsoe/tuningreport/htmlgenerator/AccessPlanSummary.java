/*
 * Turns one explained query's access plan data from a ReportGenerator into the HTML for an access
 * plan summary section. The constructor copies the plan totals and counts catalog tables and
 * indexes. The four extract methods then fill string tables: the transformed query, the table
 * accesses, the joins and the predicates. buildhtml writes all of them out under fixed anchors, so
 * every extract method must run first. The table access and join extractions also record which
 * anchors each predicate's "used in" links point to, so extractApgPredicateList must run after
 * both; the shared objid counter keeps those anchor names distinct.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.tuningreport.ReportResource;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.JoinOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.OperatorID;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.TableOperation;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.impl.JoinOperationImpl;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.impl.TableOperationImpl;
import com.ibm.datatools.dsoe.tuningreport.constants.ReportTags;
import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;
import com.ibm.datatools.dsoe.tuningreport.predicate.ReportPredicate;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogIndex;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;
import com.ibm.datatools.dsoe.tuningreport.table.TableName;
import com.ibm.datatools.dsoe.tuningreport.utils.JoinOperationComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.PredicateComparator;
import com.ibm.datatools.dsoe.tuningreport.utils.ReportUtils;
import com.ibm.datatools.dsoe.tuningreport.utils.TableOperationComparator;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the plan totals read at construction and the row arrays filled by the extract methods; an
 * instance keeps its state between calls, and the anchor maps and objid are only ever added to.
 */
public class AccessPlanSummary
{
	/**
	 * Plan totals stay as strings from the ReportGenerator; the scan, join and sort counts are
	 * turned into strings once here so buildhtml can place them straight into table cells.
	 */
	private String estimatedReturnRows;
	private String cumTotalCost;
	private String cumCPUCost;
	private String cumIOCost;
	private String nTbscan;
	private String nIxscan;
	private String nJoin;
	private String nSort;
	private short nGroupby;
	private short nSubquery;
	private Timestamp dbStatLastUpdated;
	private String transformedQuery;
	/**
	 * Each array is one HTML table body, one row per item and one column per header label passed
	 * to BuildHTMLTable in buildhtml; they stay null until the matching extract method runs.
	 */
	private String[][] apgQuery;
	private String[][] apgPredicateList;
	private String[][] apgTableAccessList;
	private String[][] apgJoinOperationList;

	/**
	 * Tells updateUsedInTableAccessList which anchor slots to fill; ixtbscans fills both the index
	 * scan and the table scan slot.
	 */
	private enum PredUsedInType { 
		ixscan, 
		tbscan, 
		join,
		ixtbscans
	}

	/**  
	* key: concatenated predicate id
	* value: anchor names in Table_Access & Joins
	*/
	private Hashtable<String, String[]> predUsedInTableAccessList = new Hashtable<String, String[]>();
	/**
	 * Maps a concatenated predicate id to a one-element array holding the join anchor where that
	 * predicate is applied; the table access map holds the index scan anchor at [0] and the table
	 * scan anchor at [1], with "-" in a slot that does not apply.
	 */
	private Hashtable<String, String[]> predUsedInJoinList = new Hashtable<String, String[]>();

	/** 
	 * objects count used in the access plan 
	 */
	private int objid = 0;

	/**
	 * Supplies every plan figure and list shown in the report; the getters near the end of the
	 * class read straight from it.
	 */
	private ReportGenerator data;

	/**  
	* key: concatenated operator id
	* value: advisor warnings for that operator
	*/
	private Hashtable<String, ArrayList<AccessPathAdvisorWarning>> apgNodeIdHref = new Hashtable<String, ArrayList<AccessPathAdvisorWarning>>();

	/**
	 * Concatenated names of every index of every catalog table; it sets the index totals in the
	 * summary and decides whether an index name in the table access list is a link.
	 */
	private ArrayList<String> totalIndexes = null;

	/**
	 * Both are set as side effects of getTotalIndexes during construction and read only by
	 * buildhtml.
	 */
	private int indexUsed = 0, numOfRefTables = 0;
	
	private static final String className = AccessPlanSummary.class.getName();

	/**
	 * apgNodeIdHref replaces the empty map the field starts with and may be null; the extract
	 * methods check for null before each lookup.
	 */
	public AccessPlanSummary(ReportGenerator data, String transQuery, Hashtable<String, ArrayList<AccessPathAdvisorWarning>> apgNodeIdHref)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "AccessPlanSummary", "");
		}

		// data must be assigned before getTotalIndexes runs, because that method reads this.data
		// rather than its parameter.
		this.data = data;
		this.transformedQuery = transQuery;
		this.apgNodeIdHref = apgNodeIdHref;

		this.estimatedReturnRows = this.data.getEstimatedOutputRows();
		this.cumTotalCost = this.data.getTotalCost();
		this.cumCPUCost = this.data.getTotalCPUCost();
		this.cumIOCost = this.data.getTotalIOCost();
		this.nTbscan = Integer.toString(this.data.getNumberOfTableScan());
		this.nIxscan = Integer.toString(this.data.getNumberOfIndexScan());
		this.nJoin = Integer.toString(this.data.getNumberOfJOIN());
		this.nSort = Integer.toString(this.data.getNumberOfSort());
		// Also resets and fills indexUsed and numOfRefTables.
		this.totalIndexes = getTotalIndexes(data);

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "AccessPlanSummary", "");
		}
	}
    
	/**
	 * nQblock is printed as the query block count, or "-" when it is zero or less; nPredicates is
	 * not read here.
	 */
	public String buildhtml(int nQblock, int nPredicates)
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "buildhtml", "");
		}

		// access plan summary
		StringBuffer htmlstr = new StringBuffer();
		htmlstr.append("<a name=\"apg\"></a><br><H2 ALIGN=\"LEFT\">" + ReportResource.getText("HTML_APG_SUMMARY_TITLE")
				+ "</H2>\r\n");
		// This local count shadows the field list of the same name for the rest of the method.
		int totalIndexes = this.totalIndexes.size();
		int indexNotUsed = 0;
		String percentIndexUsed = "0";
		String percentIndexNotUsed = "0";
		// With no catalog indexes, both percentages stay "0" and no division by zero happens.
		if (totalIndexes > 0)
		{
			// When indexUsed exceeds the total, indexNotUsed stays 0 rather than going negative.
			if (this.indexUsed <= totalIndexes)
			{
				indexNotUsed = totalIndexes - this.indexUsed;
			}
			
			// For example 3 used out of 4 indexes gives 75.0 and 1 unused gives 25.0, which
			// ReportUtils.decValueOf formats with one decimal place.
			percentIndexUsed = ReportUtils.decValueOf(Double.valueOf((double) this.indexUsed / totalIndexes * 100), 1);
			percentIndexNotUsed = ReportUtils.decValueOf(Double.valueOf((double) indexNotUsed / totalIndexes * 100), 1);
		}
		// Two header rows. The second value of each top label equals how many second-row labels
		// sit under it: 3 for cost, 4 for operator count and 3 for index usage. With the four
		// single labels that makes 14 columns, matching the 14 alignments and 14 data cells.
		String apgSummaryTableLabels[][][] = new String[][][] {
				{ { ReportResource.getText("NUM_OF_QUERYBLOCKS"), "1", "2" },
						{ ReportResource.getText("TOTAL_CARDINALITY"), "1", "2" },
						{ ReportResource.getText("ESTIMATED_COST"), "3", "1" },
						{ ReportResource.getText("OPERATOR_COUNT"), "4", "1" },
						{ ReportResource.getText("EXPLAIN_TS"), "1", "2" },
						{ ReportResource.getText("TOTAL_TABLE"), "1", "2" },
						{ ReportResource.getText("INDEX_USAGE"), "3", "1" }, },
				{ { ReportResource.getText("TOTAL_COST"), "1", "1" }, { ReportResource.getText("TOTAL_CPU"), "1", "1" },
						{ ReportResource.getText("TOTAL_IO"), "1", "1" }, { ReportResource.getText("TABLE_SCAN"), "1", "1" },
						{ ReportResource.getText("INDEX_SCAN"), "1", "1" }, { ReportResource.getText("JOIN"), "1", "1" },
						{ ReportResource.getText("SORT"), "1", "1" }, { ReportResource.getText("USED_INDEX"), "1", "1" },
						{ ReportResource.getText("UNUSED_INDEX"), "1", "1" }, { ReportResource.getText("TOTAL_INDEX"), "1", "1" }, }, };
		// Order must follow the data row: count, cardinality, three costs, four operator counts,
		// explain time, table count and three index figures.
		String apgSummaryColAlignment[] = new String[] { "center", "right", "right", "right", "right", "right", "right", "right", "right", "left", "right", "right", "right", "right" };
		// Cardinality and costs are formatted with three decimal places; used and unused indexes
		// show their count followed by the percentage in parentheses.
		String apgSummaryTableData[][] = new String[][] { { nQblock > 0 ? Integer.toString(nQblock) : "-", ReportUtils.decValueOf(this.estimatedReturnRows, 3),
				ReportUtils.decValueOf(this.cumTotalCost, 3), ReportUtils.decValueOf(this.cumCPUCost, 3), ReportUtils.decValueOf(this.cumIOCost, 3),
				this.nTbscan, this.nIxscan, this.nJoin, this.nSort, data.getExplainTime().toString(), Integer.toString(numOfRefTables),
				Integer.toString(indexUsed) + " (" + percentIndexUsed + "%)", Integer.toString(indexNotUsed) + " (" + percentIndexNotUsed + "%)", Integer.toString(totalIndexes) } };
		// Each HTMLButton scrolls to one of the section anchors written further down, so those
		// anchor names must stay in step with the names used below.
		BuildHTMLTable APGSummaryTable = new BuildHTMLTable(apgSummaryTableLabels, apgSummaryColAlignment, apgSummaryTableData, "1", null);
		htmlstr.append(ReportResource.getText("HTML_APG_SUMMARY_DESC") + "<br>" + APGSummaryTable.getHTMLStr() + "<br>"); 

		// The three buttons jump to the predicate, table access and join sections by anchor.
		HTMLButton buttons[] = { 
				new HTMLButton("submit", "PredicateBtn", ReportResource.getText("HTML_BUTTON_PREDICATE"), "location.href='#apgPredicate'"),
				new HTMLButton("submit", "TableAccessBtn", ReportResource.getText("HTML_BUTTON_TABLE_ACCESS"), "location.href='#apgTable'"),
				new HTMLButton("submit", "JoinOperationBtn", ReportResource.getText("HTML_BUTTON_JOIN"), "location.href='#apgJoin'"), };
		ActionButtons actions = new ActionButtons(buttons);
		htmlstr.append(actions.buildHTMLButtons());

        // The query text goes into a one-cell, header-less table; apgQuery is already HTML-escaped
        // by extractApgQuery.
        htmlstr.append("<br><br> <a name=\"postOptSQL\"> <p><font size=\"+1\"> "+ ReportResource.getText("HTML_TRANSFORMED_QUERY_DESC") +"</font></p></a><br>\r\n <div id=\"SQLTextArea\">");
        BuildHTMLTable APGQueryTable = new BuildHTMLTable(new String[] {}, new String[] { "left" }, this.apgQuery, "0");
        htmlstr.append(APGQueryTable.getHTMLStr());
        htmlstr.append("</div>");

        // Each section ends with a link back to the summary, and the page ends with a link back to
        // the top.
        htmlstr.append(ReportTags.backToAPG);

		// ------------------------------------Predicate list----------------------------------------//
		htmlstr.append("<p><font size=\"+1\"><a name=\"apgPredicate\">" + ReportResource.getText("HTML_PREDICATE_TITLE") + ""
				+ "</a></font></p></a><font size=\"-1\">" + ReportResource.getText("HTML_PREDICATE_DESC") + "</font><p>");
		// The seven labels match the seven columns filled per row in extractApgPredicateList; the
		// three "used in" columns are join, index scan and table scan, in that order.
		BuildHTMLTable APGPredicateTable = new BuildHTMLTable(new String[] { ReportResource.getText("HTML_PREDICATE_TABLE_QBID"),
				ReportResource.getText("HTML_PREDICATE_TABLE_ID"), ReportResource.getText("HTML_PREDICATE_TABLE_PRED_TEXT"),
				ReportResource.getText("HTML_PREDICATE_TABLE_USED_IN_JOIN"), ReportResource.getText("HTML_PREDICATE_TABLE_USED_IN_IXSCAN"),
				ReportResource.getText("HTML_PREDICATE_TABLE_USED_IN_TBSCAN"), ReportResource.getText("HTML_PREDICATE_TABLE_FF"), }, new String[] { "center", "center", "left", "center",
				"center", "center", "right" }, this.apgPredicateList, "1");
		htmlstr.append(APGPredicateTable.getHTMLStr());
		htmlstr.append(ReportTags.backToAPG);

		// ------------------------------------TABLE access list----------------------------------------//
		htmlstr.append("<p><font size=\"+1\"><a name=\"apgTable\">" + ReportResource.getText("HTML_TABLE_ACCESS_TITLE") + "" + "</a></font></p></a><font size=\"-1\">"
				+ ReportResource.getText("HTML_TABLE_ACCESS_DESC") + "</font><p>");
		// Nine labels matching the nine columns of apgTableAccessList; the predicate and advice
		// columns hold ready-made HTML links.
		BuildHTMLTable APGTableAccessTable = new BuildHTMLTable(new String[] { ReportResource.getText("HTML_TABLE_ACCESS_TABLE_ID"),
				ReportResource.getText("HTML_TABLE_ACCESS_TABLE_TABLE_NAME"), ReportResource.getText("HTML_TABLE_ACCESS_TABLE_INDEX_ACCESS"),
				ReportResource.getText("HTML_TABLE_ACCESS_TABLE_EST_QUAL_ROWS"), ReportResource.getText("HTML_TABLE_ACCESS_TABLE_CUM_TOTAL_COST"),
				ReportResource.getText("HTML_TABLE_ACCESS_TABLE_CUM_CPU_COST"), ReportResource.getText("HTML_TABLE_ACCESS_TABLE_CUM_IO_COST"),
				ReportResource.getText("HTML_TABLE_ACCESS_TABLE_PRED_ID"), ReportResource.getText("HTML_TABLE_ACCESS_TABLE_ADVICE_NUM"), }, new String[] { "center", "left", "left", "right",
				"right", "right", "right", "left", "center" }, this.apgTableAccessList, "1");
		htmlstr.append(APGTableAccessTable.getHTMLStr());
		htmlstr.append(ReportTags.backToAPG);

		// ------------------------------------JOIN list----------------------------------------//
		htmlstr.append("<p><font size=\"+1\"><a name=\"apgJoin\">" + ReportResource.getText("HTML_TABLE_JOIN_TITLE") + ""
				+ "</a></font></p><font size=\"-1\">" + ReportResource.getText("HTML_TABLE_JOIN_DESC") + "</font><p>");
		// Eleven labels matching the eleven columns of apgJoinOperationList.
		BuildHTMLTable APGJoinOperationTable = new BuildHTMLTable(new String[] { ReportResource.getText("HTML_TABLE_JOIN_TABLE_ID"),
				ReportResource.getText("HTML_TABLE_JOIN_TABLE_OUTER_OP"), ReportResource.getText("HTML_TABLE_JOIN_TABLE_INNER_OP"),
				ReportResource.getText("HTML_TABLE_JOIN_TABLE_TYPE"), ReportResource.getText("HTML_TABLE_JOIN_TABLE_SORT_JOIN_DATA"), ReportResource.getText("HTML_TABLE_JOIN_TABLE_CARD"),
				ReportResource.getText("HTML_TABLE_JOIN_TABLE_CUM_TOTAL_COST"), ReportResource.getText("HTML_TABLE_JOIN_TABLE_CUM_CPU_COST"),
				ReportResource.getText("HTML_TABLE_JOIN_TABLE_CUM_IO_COST"), ReportResource.getText("HTML_TABLE_JOIN_TABLE_PRED_ID"),
				ReportResource.getText("HTML_TABLE_JOIN_TABLE_ADVICE_NUM"), }, new String[] { "center", "left", "left", "center", "left", "right", "right", "right", "right", "center", "center" },
				this.apgJoinOperationList, "1");
		htmlstr.append(APGJoinOperationTable.getHTMLStr());
		htmlstr.append(ReportTags.backToAPG);

		htmlstr.append(ReportTags.backToTop);

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "buildhtml", "");
		}
		return htmlstr.toString();
	}

	/**
	 * Must run before buildhtml, which reads apgQuery; the query text is escaped so SQL comparison
	 * operators show as text rather than markup.
	 */
	public void extractApgQuery()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "extractApgQuery", "");
		}

		// A 1x1 array because BuildHTMLTable takes rows and columns.
		apgQuery = new String[1][1];
		apgQuery[0][0] = escapeHtml(this.transformedQuery);

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "extractApgQuery", "");
		}
	}

	/**
	 * Builds one row per table access, sorted by TableOperationComparator. It writes anchors that
	 * the predicate list and the advisor warnings link to, and fills predUsedInTableAccessList as
	 * it goes.
	 */
	public void extractApgTableAccesslist()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "extractApgTableAccesslist", "");
		}

		TableOperationImpl tableAccess = null;
		List<TableOperation> tableList = getTableAccessList();
		// Sorts the list that getTableAccessList returns, in place.
		Collections.sort(tableList, new TableOperationComparator());
		int tableAccessSize = tableList.size();
		// Rows for null entries are left as arrays of nulls.
		apgTableAccessList = new String[tableAccessSize][9];

		ArrayList<AccessPathAdvisorWarning> apaWarningList = null;
		String operid = null;
		String tablename = null;
		String correlationID = null;

		for (int i = 0; i < tableAccessSize; i++)
		{
			tableAccess = (TableOperationImpl) tableList.get(i); // <TableAccess>
			if (tableAccess != null)
			{
				// objid is incremented for every non-null access, and later for every join, so
				// each anchor built from it names one report object.
				this.objid++;

				// operator_id
				if (tableAccess.getOperatorID() != null)
				{
					// operid keeps its value across iterations and is read again for the advice
					// lookup below.
					operid = tableAccess.getOperatorID().concatOperatorID();
					apgTableAccessList[i][0] = "<b><font size=+0><a name=\"apgNodeIdHref" + operid + "\">" + operid + "</a></font></b>";
				}
				else
				{
					apgTableAccessList[i][0] = "-";
				}

				// table_name
				if (tableAccess.getTableName() != null)
				{
					// correlation_id
					correlationID = tableAccess.getCorrelationName();
					if (correlationID != null)
					{
						tablename = escapeHtml(tableAccess.getTableName().concat2PartName()) + "&nbsp;<br>(<b>" + escapeHtml(tableAccess.getCorrelationName()) + "</b>)";
					}
					else
					{
						tablename = escapeHtml(tableAccess.getTableName().concat2PartName());
					}

					// A table anchor is written only when predicates are applied here, because
					// only then will a predicate row link to it.
					if (tableAccess.getAppliedPredicateIDs().size() > 0)
					{
						apgTableAccessList[i][1] = "<a name=\"apgTbscanHref" + Integer.toString(this.objid) + "\">" + tablename + "</a>";
					}
					else
					{
						apgTableAccessList[i][1] = tablename;
					}
				}
				else
				{
					apgTableAccessList[i][1] = "-";
					tablename = null;
				}

				// table access type & index_name
				if (tableAccess.isIndexAccess())
				{
					// index
					if (tableAccess.getAppliedPredicateIDs().size() > 0)
					{
						// The outer anchor is the predicate target and the inner link points to an
						// anchor named from the two-part table name, a dot and the index's second
						// name.
						apgTableAccessList[i][2] = "<a name=\"apgIxscanHref" + Integer.toString(this.objid) + "\"><a href=\"#"
								+ escapeHtml(tableAccess.getTableName().concat2PartName() + "." + tableAccess.getIndexAccessName().secondName) + "\">"
								+ escapeHtml(tableAccess.getIndexAccessName().concatNames()) + "</a></a>";
					}
					else
					{
						// An index with no applied predicates is linked only when it appears among
						// the catalog indexes, so the link target belongs to a listed index.
						if (this.totalIndexes.contains(tableAccess.getIndexAccessName().concatNames()))
						{
							apgTableAccessList[i][2] = "<a href=\"#"
									+ escapeHtml(tableAccess.getTableName().concat2PartName() + "." + tableAccess.getIndexAccessName().secondName) + "\">"
									+ escapeHtml(tableAccess.getIndexAccessName().concatNames()) + "</a>";
						}
						else
						{
							apgTableAccessList[i][2] = escapeHtml(tableAccess.getIndexAccessName().concatNames());
						}
					}
				}
				else
				{
					apgTableAccessList[i][2] = "-";
				}

				// estquractedRows
				apgTableAccessList[i][3] = ReportUtils.decValueOf(tableAccess.getEstimatedQualifiedRows(), 3);
				// cumtotal cost
				apgTableAccessList[i][4] = tableAccess.getTotalCost();
				// cumcpu cost
				apgTableAccessList[i][5] = tableAccess.getCPUcost();
				// cumio cost
				apgTableAccessList[i][6] = tableAccess.getIOCost();
				// predicate_id
				apgTableAccessList[i][7] = getPredID_HowApplied_Mapping(tableAccess);

				// advice header_no
				if (tableAccess.getOperatorID() != null)
				{
					if (this.apgNodeIdHref != null)
					{
						// Warnings are keyed by the same concatenated operator id as the anchor in
						// column 0.
						apaWarningList = this.apgNodeIdHref.get(operid);
					}

					// apaWarningList is not cleared between rows, so an access whose lookup is
					// skipped keeps the previous row's list.
					if (apaWarningList != null && apaWarningList.size() > 0)
					{
						apgTableAccessList[i][8] = getAdviceHrefs(apaWarningList);
					}
					else
					{
						apgTableAccessList[i][8] = "-";
					}
				}
				else
				{
					apgTableAccessList[i][8] = "-";
				}

				// build original mapping for predicate list
				if (tableAccess.getAppliedPredicateIDs().size() > 0)
				{
					// tablename is reset for rows without a table name, so a non-null value means
					// this row emitted a table-scan anchor.
					if (tablename != null && tableAccess.isIndexAccess())
					{
						// Anchors use the objid of this row, and these are the same names written
						// into columns 1 and 2 above.
						updateUsedInTableAccessList(objid, PredUsedInType.ixtbscans, tableAccess.getAppliedPredicateIDs());
					}
					else if (tablename != null)
					{
						updateUsedInTableAccessList(objid, PredUsedInType.tbscan, tableAccess.getAppliedPredicateIDs());
					}
					else if (tableAccess.isIndexAccess())
					{
						updateUsedInTableAccessList(objid, PredUsedInType.ixscan, tableAccess.getAppliedPredicateIDs());
					}
				}

			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "extractApgTableAccesslist", "");
		}
	}

	/**
	 * Builds one row per join, sorted by JoinOperationComparator and then reversed. Inner legs
	 * with applied predicates get a join anchor, which is recorded in predUsedInJoinList for the
	 * predicate list.
	 */
	public void extractApgJoinOperationlist()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "extractApgJoinOperationlist", "");
		}

		List<JoinOperation> joinOperationList = getTableJoinList();
		// The reverse makes rows appear in the opposite order to the comparator's.
		Collections.sort(joinOperationList, new JoinOperationComparator());
		Collections.reverse(joinOperationList);
		int joinSize = joinOperationList.size();
		JoinOperationImpl joinOperation = null;
		// Column 2 stays null when the inner table name is null.
		apgJoinOperationList = new String[joinSize][11];

		ArrayList<AccessPathAdvisorWarning> apaWarningList = null;

		OperatorID joinOperid = null;
		OperatorID leftOperid = null;
		OperatorID rightOperid = null;
		TableName tablename = null;
		String correlationID = null;
		String joinDataSorted = null;

		for (int i = 0; i < joinSize; i++)
		{
			joinOperation = (JoinOperationImpl) joinOperationList.get(i); // <JoinOperation>
			if (joinOperation != null)
			{
				// This continues the counter used by the table access list, so join anchors such
				// as apgJoinHref5 do not reuse a table access number.
				this.objid++;

				// operator_id
				joinOperid = joinOperation.getOperatorID();
				// Same anchor format as table access rows, so advisor warnings can link to joins
				// as well.
				apgJoinOperationList[i][0] = joinOperid != null ? "<b><font size=+0><a name=\"apgNodeIdHref" + joinOperid.concatOperatorID() + "\">" + joinOperid.concatOperatorID() + "</a></font></b>" : "-";

				// outer table
				tablename = joinOperation.getOuterTableName();
				leftOperid = joinOperation.getOuterOperationID();
				correlationID = joinOperation.getOuterCorrelationName();
				apgJoinOperationList[i][1] = getJoinOpName(tablename, correlationID, leftOperid);

				// inner table
				tablename = joinOperation.getInnerTableName();
				rightOperid = joinOperation.getInnerOperationID();
				correlationID = joinOperation.getInnerCorrelationName();
				// Only the inner leg gets an anchor, and only when the join applies predicates.
				if (tablename != null)
				{
					if (joinOperation.getAppliedPredicateIDs().size() > 0)
					{
						apgJoinOperationList[i][2] = "<a name = \"apgJoinHref" + objid + "\">" + getJoinOpName(tablename, correlationID, rightOperid) + "</a>";

						// build original mapping for join_predicate list
						updateUsedInJoinList(objid, joinOperation.getAppliedPredicateIDs());
					}
					else
					{
						apgJoinOperationList[i][2] = getJoinOpName(tablename, correlationID, rightOperid);
					}
				}

				// sorted info
				if (joinOperation.isInnererLegSorted() && joinOperation.isOuterLegSorted())
				{
					// The checks run both, inner, outer, then none, so a join with both legs
					// sorted shows BOTH and not INNER.
					joinDataSorted = ReportResource.getText("BOTH");
				}
				else if (joinOperation.isInnererLegSorted())
				{
					joinDataSorted = ReportResource.getText("INNER");
				}
				else if (joinOperation.isOuterLegSorted())
				{
					joinDataSorted = ReportResource.getText("OUTER");
				}
				else
				{
					joinDataSorted = ReportResource.getText("NO");
				}

				// join type
				apgJoinOperationList[i][3] = joinOperation.getOperationType();
				// sort join data
				apgJoinOperationList[i][4] = joinDataSorted;
				// estQractedRows
				apgJoinOperationList[i][5] = ReportUtils.decValueOf(joinOperation.getEstimatedQualifiedRows(), 3);
				// cumtotal cost
				apgJoinOperationList[i][6] = joinOperation.getTotalCost();
				// cumcpu cost
				apgJoinOperationList[i][7] = joinOperation.getCPUcost();
				// cumio cost
				apgJoinOperationList[i][8] = joinOperation.getIOCost();
				// predicate_id
				apgJoinOperationList[i][9] = getPredicateIDs(joinOperation.getAppliedPredicateIDs());

				// advice header_no
				if (joinOperid != null && joinOperid.getOperatorID() > 0)
				{
					// An operator id of zero or less skips the warning lookup and shows "-".
					if (this.apgNodeIdHref != null)
					{
						apaWarningList = this.apgNodeIdHref.get(joinOperid.concatOperatorID());
					}

					if (apaWarningList != null && apaWarningList.size() > 0)
					{
						apgJoinOperationList[i][10] = getAdviceHrefs(apaWarningList);
					}
					else
					{
						apgJoinOperationList[i][10] = "-";
					}
				}
				else
				{
					apgJoinOperationList[i][10] = "-";
				}
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "extractApgJoinOperationlist", "");
		}
	}

	/**
	 * Builds the predicate table, sorted by PredicateComparator, and links each "used in" flag to
	 * the anchor recorded by the table access and join extractions. Consecutive predicates with
	 * the same text are merged into one row.
	 */
	public void extractApgPredicateList()
	{
		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "extractApgPredicateList", "");
		}

		List<ReportPredicate> predList = getPredicateList();
		// Sorting first puts equal texts next to each other only if the comparator orders them
		// that way, since only the row just before is compared.
		Collections.sort(predList, new PredicateComparator());
		int predSize = predList.size();
		ReportPredicate predicate = null;
		apgPredicateList = new String[predSize][7];

		// -5 marks a query block or plan id as absent; each absent part is printed as "-".
		int qbid = -5, planid = -5;
		String predid = null;
		boolean samePredicate = false;
		// predCnt is the row being written; it is decremented on a repeated text so that row is
		// written again, which leaves unused null rows at the end of the array.
		for (int i = 0, predCnt = 0; i < predSize; i++, predCnt++)
		{
			predicate = predList.get(i);//<Predicate>
			if (predicate != null)
			{
				if (predicate.getPredicateID() != null)
				{
					// Compares the escaped text, because that is what column 2 of the previous row
					// holds.
					if (predCnt > 0 && predicate.getPredicateText() != null && escapeHtml(predicate.getPredicateText()).equals(this.apgPredicateList[predCnt - 1][2]))
					//same predicate text
					{
						samePredicate = true;
						// For example, if the predicates with ids 1 and 2 share a text, row 0 is
						// written for id 1 and then overwritten with the ids of id 2.
						predCnt--;
					}
					else
					{
						samePredicate = false;
					}

					// predicate_id
					predid = predicate.getPredicateID().concatPredicateID();

					qbid = predicate.getPredicateID().getQueryBlockID();
					planid = predicate.getPredicateID().getQueryPlanID();

					// Shows "qb:plan", for example 1:2, or "-" in place of any part equal to -5.
					if (qbid != -5 && planid != -5)
					{
						apgPredicateList[predCnt][0] = "<b><font size=+0>" + Integer.toString(qbid) + ":" + Integer.toString(planid) + "</font></b>";
					}
					else if (qbid != -5)
					{
						apgPredicateList[predCnt][0] = "<b><font size=+0>" + Integer.toString(qbid) + ":-</font></b>";
					}
					else if (planid != -5)
					{
						apgPredicateList[predCnt][0] = "<b><font size=+0>-:" + Integer.toString(planid) + "</font></b>";
					}
					else
					{
						apgPredicateList[predCnt][0] = "<b><font size=+0>-</font></b>";
					}

					// This anchor is what predicate links in the table access and join rows point
					// to, through the same concatenated id.
					apgPredicateList[predCnt][1] = "<b><font size=+0><a name=\"predicateIdHref" + predid + "\">" 
							+ predicate.getPredicateID().getID() + "</a></font></b>";
				}
				else
				{
					// predid is set to null so the "used in" columns below fall back to NO.
					apgPredicateList[predCnt][0] = "-";
					apgPredicateList[predCnt][1] = "-";
					predid = null;
				}

				// predicate_text
				apgPredicateList[predCnt][2] = escapeHtml(predicate.getPredicateText());

				// used_in_join
				if (apgPredicateList[predCnt][3] == null ||
						(samePredicate && apgPredicateList[predCnt][3].equals(ReportResource.getText("NO"))))
				{
					// On a merged row this column is rewritten only if it was null or NO, so a YES
					// from either duplicate is kept.
					apgPredicateList[predCnt][3] = (predicate.isAppliedAtJOIN() && predid != null && this.predUsedInJoinList != null && this.predUsedInJoinList.size() > 0)
							&& this.predUsedInJoinList.get(predid) != null
							&& this.predUsedInJoinList.get(predid).length > 0 ?
							"<a href=\"#" + this.predUsedInJoinList.get(predid)[0] + "\"><b><font size=+0>" + ReportResource.getText("YES")
							+ "</font></b></a>" : ReportResource.getText("NO");
				}

				// used_in_ixscan
				if (apgPredicateList[predCnt][4] == null ||
						(samePredicate && apgPredicateList[predCnt][4].equals(ReportResource.getText("NO"))))
				{
					// Index scan links use slot 0 of the table access map, while the table scan
					// column below uses slot 1. A slot filled with "-" still yields a YES link
					// whose href is "#-".
					apgPredicateList[predCnt][4] = (predicate.isAppliedAtIndexScan() && predid != null && this.predUsedInTableAccessList != null && this.predUsedInTableAccessList
							.size() > 0)
							&& this.predUsedInTableAccessList.get(predid) != null
							&& this.predUsedInTableAccessList.get(predid).length > 0 ?
							"<a href=\"#" + this.predUsedInTableAccessList.get(predid)[0] + "\"><b><font size=+0>" + ReportResource.getText("YES")
							+ "</font></b></a>" : ReportResource.getText("NO");
				}

				// used_in_tbscan
				if (apgPredicateList[predCnt][5] == null ||
						(samePredicate && apgPredicateList[predCnt][5].equals(ReportResource.getText("NO"))))
				{
					apgPredicateList[predCnt][5] = (predicate.isAppliedAtTableScan() && predid != null && this.predUsedInTableAccessList != null && this.predUsedInTableAccessList
							.size() > 0)
							&& this.predUsedInTableAccessList.get(predid) != null
							&& this.predUsedInTableAccessList.get(predid).length > 0 ?
							"<a href=\"#" + this.predUsedInTableAccessList.get(predid)[1] + "\"><b><font size=+0>" + ReportResource.getText("YES")
							+ "</font></b></a>" : ReportResource.getText("NO");
				}

				// filter_factor
				apgPredicateList[predCnt][6] = ReportUtils.decValueOf(predicate.getFilterFactor(), 6);
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "extractApgPredicateList", "");
		}
	}

	/**
	 * Joins the predicate ids into comma-separated links to their predicate rows, or returns "-"
	 * for an empty list.
	 */
	private String getPredicateIDs(List<PredicateID> predIDs)
	{

		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "getPredicateIDs", "");
		}

		StringBuffer IDs = new StringBuffer();
		PredicateID id = null;
		for (int i = 0; i < predIDs.size(); i++)
		{
			id = predIDs.get(i);
			if (i != 0)
			{
				IDs.append(", ");
			}
			// The href uses the concatenated id to match the anchor in the predicate list, while
			// the visible text is only the short numeric id.
			IDs.append("<a href=\"#predicateIdHref" + id.concatPredicateID() + "\"><b><font size=+0>" + Integer.toString(id.getID()) + "</font></b></a>");
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "getPredicateIDs", "");
		}

		if (IDs.length() > 0)
		{
			return IDs.toString();
		}
		else
		{
			// An empty list yields no text at all, so "-" fills the cell instead.
			return "-";
		}
	}

	// display name of a join leg: table name with correlation or operator id when known
	private String getJoinOpName(TableName opName, String correlationname, OperatorID operid)
	{
		// The correlation name is checked before the operator id, so only one of them is shown in
		// parentheses.
		String name = null;

		if (opName != null && correlationname != null)
		{
			name = escapeHtml(opName.concat2PartName()) + " <br>(" + ReportResource.getText("CORRELATION_ID") + "=<b>" + escapeHtml(correlationname) + ")</b>";
		}
		else if (opName != null && operid != null)
		{
			name = escapeHtml(opName.concat2PartName()) + " <br>(" + ReportResource.getText("OPERATOR_ID") + "=<b>" + operid.concatOperatorID() + ")</b>";
		}
		else if (opName != null)
		{
			name = escapeHtml(opName.concat2PartName());
		}
		else
		{
			name = "-";
		}

		return name;
	}

	/**
	 * Records the index scan and/or table scan anchor for each predicate id of one table access. A
	 * later access with the same predicate replaces the earlier entry, so the last access wins.
	 */
	private void updateUsedInTableAccessList(int objref, PredUsedInType type, List<PredicateID> predids)
	{

		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "updateUsedInTableAccessList", "");
		}

		String key = null;
		// One array is stored under every key of this call; that works because its contents do not
		// depend on the key.
		String values[] = new String[2];
		for (int i = 0; i < predids.size(); i++)
		{
			key = predids.get(i).concatPredicateID();
			values[0] = "-";
			values[1] = "-";

			// A null key leaves both slots as "-", and Hashtable.put then throws on the null key.
			if (key != null && type == PredUsedInType.ixtbscans)
			{
				values[0] = "apgIxscanHref" + Integer.toString(objref);
				values[1] = "apgTbscanHref" + Integer.toString(objref);
			}
			else if (key != null && type == PredUsedInType.ixscan)
			{
				values[0] = "apgIxscanHref" + Integer.toString(objref);
			}
			else if (key != null && type == PredUsedInType.tbscan)
			{
				values[1] = "apgTbscanHref" + Integer.toString(objref);
			}

			// Replaces any entry recorded for this predicate by an earlier access.
			this.predUsedInTableAccessList.put(key, values);
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "updateUsedInTableAccessList", "");
		}
	}

	/**
	 * Points every predicate id of one join at that join's anchor; a later join applying the same
	 * predicate overwrites the entry.
	 */
	private void updateUsedInJoinList(int objref, List<PredicateID> predids)
	{

		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "updateUsedInJoinList", "");
		}

		String key = null;
		String values[] = new String[1];
		for (int i = 0; i < predids.size(); i++)
		{
			key = predids.get(i).concatPredicateID();
			// The value is the same for every key, so the shared array holds the same content for
			// each.
			values[0] = "apgJoinHref" + Integer.toString(objref);
			this.predUsedInJoinList.put(key, values);
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "updateUsedInJoinList", "");
		}
	}

	/**
	 * Lists each applied predicate as a link followed by how it was applied, pairing the two lists
	 * by position. For example, ids 3 and 4 with methods A and B give two list items, "3 (A)" and
	 * "4 (B)".
	 */
	private String getPredID_HowApplied_Mapping(TableOperationImpl tbaccess)
	{

		if (Tracer.isEnabled())
		{
			Tracer.entry(29, className, "getPredID_HowApplied_Mapping", "");
		}

		StringBuffer buf = new StringBuffer();
		List<PredicateID> predicates = tbaccess.getAppliedPredicateIDs();
		List<String> howapplied = tbaccess.getHowPredicateApplied();
		PredicateID id = null;

		// The list tags are written only when both lists have items, which is also when the loop
		// emits at least one item.
		if (predicates.size() > 0 && howapplied.size() > 0)
		{
			buf.append("\r\n<ul>\r\n");
		}

		Iterator<PredicateID> iter = predicates.iterator();
		Iterator<String> iter2 = howapplied.iterator();

		// Stops at the end of the shorter list, so unpaired ids or methods are dropped.
		while (iter.hasNext() && iter2.hasNext())
		{
			id = iter.next();

			buf.append("<li><a href=\"#predicateIdHref" + id.concatPredicateID() + "\"><b><font size=+0>" + Integer.toString(id.getID()) + "</font></b></a>"
					+ " (" + escapeHtml(iter2.next()) + ")</li>\r\n");
		}

		if (predicates.size() > 0 && howapplied.size() > 0)
		{
			buf.append("</ul>\r\n");
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "getPredID_HowApplied_Mapping", "");
		}

		// An empty result becomes "-" so the cell is never blank.
		if (buf.length() > 0)
		{
			return buf.toString();
		}
		else
		{
			return "-";
		}
	}


    /**
     * Collects every catalog index name. As a side effect it counts referenced tables and
     * referenced indexes into numOfRefTables and indexUsed.
     */
    private ArrayList<String> getTotalIndexes(ReportGenerator data) {

       if (Tracer.isEnabled()) {
        Tracer.entry(29, className, "getReferencedIndexes", "");
      }

		ArrayList<String> indexlist = new ArrayList<String>();
		List<CatalogTable> tbs;

		// Reads this.data, not the parameter; the constructor passes the same object after
		// assigning the field.
		tbs = this.data.getCatalogReport();
		// Counters are reset so that calling this again does not add to earlier totals.
		this.indexUsed = 0;
		this.numOfRefTables = 0;

		for (CatalogTable table : tbs)
		{
			List<CatalogIndex> ixs = table.getIndexList();
			// Every catalog table is counted, even one with no indexes.
			this.numOfRefTables++;
			for (CatalogIndex index : ixs)
			{
				indexlist.add(index.getIndexName().concatNames());
				// indexUsed counts referenced entries, so duplicate names in the list each add to
				// both totals.
				if (index.isReferenced())
				{
					this.indexUsed++;
				}
			}
		}

		if (Tracer.isEnabled())
		{
			Tracer.exit(29, className, "getTotalIndexes", "");
		}

		return indexlist;
	}
	
	/**
	 * Replaces the five characters with HTML meaning by their entities, for example turning a<b
	 * into a&lt;b. Null input gives null rather than an empty string.
	 */
	private static String escapeHtml(String text)
	{
		// Callers that may pass null, such as the predicate text, store the null as the cell
		// value.
		if (text == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Turns each warning into a link to its advice anchor, showing the advice number, and
	 * separates the links with commas.
	 */
	private String getAdviceHrefs(ArrayList<AccessPathAdvisorWarning> apaWarningList)
	{
		StringBuffer apaAdviceHrefs = new StringBuffer();
		
		for(int j=0; j<apaWarningList.size(); j++)
		{
			if(j>0)
			{
				apaAdviceHrefs.append(", ");
			}
			
			apaAdviceHrefs.append("<a href=\"#" + 
					apaWarningList.get(j).getAdviceHref() + 
					"\"><b><font size=+0>" + Integer.toString(apaWarningList.get(j).getAdviceNum())+ "</font></b></a>");
		}
		
		return apaAdviceHrefs.toString();
	}

	/**
	 * These three return the lists from ReportGenerator; the extract methods sort them in place.
	 */
	public List<ReportPredicate> getPredicateList()
	{
		return data.getPredicateReport();
	}

	public List<TableOperation> getTableAccessList()
	{
		return data.getTableAccessReport();
	}

	public List<JoinOperation> getTableJoinList()
	{
		return data.getJoinReport();
	}

	/**
	 * The getters return the values captured at construction.
	 */
	public String getEstimatedReturnRows()
	{
		return estimatedReturnRows;
	}

	public String getCumTotalCost()
	{
		return cumTotalCost;
	}

	public String getCumCPUCost()
	{
		return cumCPUCost;
	}

	public String getCumIOCost()
	{
		return cumIOCost;
	}

	public String getNTbscan()
	{
		return nTbscan;
	}

	public String getNIxscan()
	{
		return nIxscan;
	}

	public String getNJoin()
	{
		return nJoin;
	}

	public String getNSort()
	{
		return nSort;
	}

	public short getNGroupby()
	{
		return nGroupby;
	}

	public short getNSubquery()
	{
		return nSubquery;
	}

	public Timestamp getDbStatLastUpdated()
	{
		return dbStatLastUpdated;
	}

	public String getTransformedQuery()
	{
		return transformedQuery;
	}

}
