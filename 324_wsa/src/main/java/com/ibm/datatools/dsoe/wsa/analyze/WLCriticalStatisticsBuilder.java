/*
 * Builds the critical-statistics query model for one SQL statement by running a fixed sequence of
 * steps over a single WLCSQuery. It builds the query from the statement's EXPLAIN data, sets
 * STATCLUS and the DB2 version, and analyzes predicates. For version 11 and later it also records
 * GROUP BY and DISTINCT select columns from the parse data. It then identifies interesting
 * columns, composes column groups and reads their catalog statistics, in that order.
 */
package com.ibm.datatools.dsoe.wsa.analyze;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupBy;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.sa.zos.util.SAConst;
import com.ibm.datatools.dsoe.wsa.exception.InvalidExplainInfoException;
import com.ibm.datatools.dsoe.wsa.generate.WSAElementFactory;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.sql.Connection;

//build critical statistics
public class WLCriticalStatisticsBuilder {

	/**
	 * The four helpers are created once in the constructor and reused by every build call on this
	 * builder.
	 */
	private WLPredicateAnalyzer predicateAnalyzer;

	private WLInterestingColumnIdentifier identifier;

	private WLInterestingColgroupComposer composer;

	private WLStatsInfoReader reader;

	private static String className = WLCriticalStatisticsBuilder.class.getName();

	public WLCriticalStatisticsBuilder() {
		this.predicateAnalyzer = new WLPredicateAnalyzer();
		this.identifier = new WLInterestingColumnIdentifier();
		this.composer = new WLInterestingColgroupComposer();
		this.reader = new WLStatsInfoReader();
	}

	/**
	 * Gather Statistics information and build a WSC Query based on build
	 * 
	 * @param sql
	 *            the SQL statement carrying the explain information
	 * @param parameters
	 *            the parameters
	 * @param statclus
	 *            the STATCLUS setting
	 * @param conn
	 * 			  the connection
	 * @return the csquery object
	 * @throws InvalidExplainInfoException
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public WLCSQuery build(SQL sql, WSAParameters parameters, String statclus, Connection conn) throws InvalidExplainInfoException, ConnectionFailException,
			OSCSQLException {
		// The statement must already carry ExplainInfo, whose query seeds the model.
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		WLCSQuery csQuery = (WLCSQuery) WSAElementFactory.generate(WLCSQuery.class.getName());

		// The volatile-table setting from the parameters is applied while the query is built.
		csQuery.build(explainInfo.getQuery(), parameters.isVolatileTableEnabled());
		csQuery.setStatclus(statclus);
		csQuery.setVersion(parameters.db2Version);

		analyzePredicates(csQuery, parameters);

		// GROUP BY and DISTINCT columns are recorded only for DB2 version 11 or later, after
		// predicate analysis and before interesting columns are identified.
		if (parameters.db2Version >= 11) {
			// add columns in GROUP BY clause
			ParseInfo parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
			// Without parse info, neither GROUP BY nor DISTINCT columns are added, and the trace
			// records this under the method name "execute".
			if (parseInfo != null)
				addGroupBy(csQuery, parseInfo);
			else if (SAConst.isTraceEnabled())
				Tracer.trace(7, className, "execute", "missing parse info");
			
			if (parseInfo != null)
				addDistinct(csQuery, parseInfo);
		}

		identifyInterestingColumns(csQuery);

		composeInterestingColgroups(csQuery, parameters);

		try {
			// Reading statistics is the only step that receives the connection.
			readStatsInfo(csQuery, parameters, conn);
		} catch (InvalidExplainInfoException e) {
			if (WSAConst.isTraceEnabled())
				Tracer.exception(19, className, "build", e);
			throw e;
		}

		return csQuery;

	}
	
	private void analyzePredicates(WLCSQuery aQuery, WSAParameters parameters) {
		predicateAnalyzer.analyze(aQuery, parameters);
	}

	private void identifyInterestingColumns(WLCSQuery query) {
		identifier.identify(query);
	}

	private void composeInterestingColgroups(WLCSQuery query, WSAParameters parameters) {
		// The parameters decide whether column groups are collected aggressively.
		composer.compose(query, parameters.isAggressiveColgroupCollect());
	}

	private void readStatsInfo(WLCSQuery query, WSAParameters parameters, Connection conn) throws InvalidExplainInfoException, ConnectionFailException,
			OSCSQLException {
		reader.read(query, parameters,conn);
	}
	
	/**
	 * Walks every subquery of the parsed statement. For each basic subquery with a GROUP BY, it
	 * records each grouping item that is a plain column as the pair of its table reference number
	 * and column name; expression items and non-basic subqueries are skipped.
	 */
	private void addGroupBy(WLCSQuery csQuery, ParseInfo parseInfo){
		SubqueryIterator sit = parseInfo.getStatement().getSubqueries().iterator();
		while (sit.hasNext()) {
			Subquery sq = sit.next();
			if (sq instanceof SubqueryBasic) {
				GroupBy gb = ((SubqueryBasic) sq).getGroupBy();
				if (gb == null) {
					continue;
	
				} else {
					GroupItemIterator gbIt = gb.getGroupItems().iterator();
					while (gbIt.hasNext()) {
						GroupItem gi = gbIt.next();
						if (gi instanceof GroupItemColumn) {
							FMColumn col = ((GroupItemColumn) gi).getColumn();
							csQuery.addGroupByColumn(col.getTabRef().getTNO(), col.getName());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Treats the select list of a DISTINCT basic subquery like a GROUP BY: each plain column item
	 * is recorded through addGroupByColumn with its table reference number and name, while other
	 * select items are skipped.
	 */
	private void addDistinct(WLCSQuery csQuery, ParseInfo parseInfo){
		SubqueryIterator sit = parseInfo.getStatement().getSubqueries().iterator();
		while (sit.hasNext()) {
			Subquery sq = sit.next();
			if (sq instanceof SubqueryBasic) {
				SubqueryBasic sb = (SubqueryBasic) sq;
				if (sb.getSelClause() != null && sb.getSelClause().isDistinct()) {
					ListItemIterator selItr = sb.getSelClause().getListItems().iterator();
					while (selItr.hasNext()) {
						ListItem selItem = selItr.next();
						if (selItem instanceof ListItemColumn) {
							FMColumn col = ((ListItemColumn) selItem).getColumn();
							csQuery.addGroupByColumn(col.getTabRef().getTNO(), col.getName());
						}
					}
				}
			}
		}
	}
}
