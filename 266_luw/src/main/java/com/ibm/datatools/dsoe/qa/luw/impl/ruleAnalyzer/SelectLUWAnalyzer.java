/*
 * Flags each SELECT block of a parsed LUW statement whose select list uses an asterisk, and
 * returns one warning per such block. analyze walks every query block from QRRoutine and passes
 * each QuerySelect to doSelectStarRule. doSelectStarRule relies on checkStarInSelect to find the
 * starred tables, and checkStarInSelect uses addJoinedTables to flatten joins. The rule stored by
 * setQueryRewriteRule supplies the name, type, severity and explanation of every warning, so it
 * must be set before analyze runs.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;

/**
 * Analyzer for the star-in-select-list rule; it holds only the injected rule and no per-query
 * state.
 */
public class SelectLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer {

	private static final String CLASS_NAME = SelectLUWAnalyzer.class.getName();
	private QueryRewriteRule rule;

	public void setQueryRewriteRule(QueryRewriteRule rule) {

		this.rule = rule;

	}

	/**
	 * Returns null rather than an empty collection when no SELECT block uses a star. Otherwise the
	 * warnings of every block are merged in block order.
	 */
	public QueryRewriteWarnings analyze(Connection conn, ParseInfo parseInfo,
			QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException {

		final String METHOD_NAME = "analyze";

		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		QueryRewriteWarningsImpl warnings = null;

		QueryStatement dsQuery = parseInfo.getParseResult();

		List allQueryBlocks = QRRoutine.getAllQueryBlocks(dsQuery);

		for (int i = 0; i < allQueryBlocks.size(); i++) {

			if (allQueryBlocks.get(i) instanceof QuerySelect) {

				QuerySelect select = (QuerySelect) allQueryBlocks.get(i);

				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME,
						"  >>>>>   QuerySelect  <<<<<<\r\n" + select.getSQL()

								+ "\r\n  >>>>>   QuerySelect  <<<<<<\r\n");

				QueryRewriteWarnings selectStarWarnings = doSelectStarRule(select, conn, parseInfo,
						rule);

				if (selectStarWarnings != null) {

					// Created lazily so that a statement without findings yields null.
					if (warnings == null) {
						warnings = new QueryRewriteWarningsImpl();
					}

					warnings.add(selectStarWarnings);

				}

			} else if (allQueryBlocks.get(i) instanceof QueryDeleteStatement
					|| allQueryBlocks.get(i) instanceof QueryUpdateStatement) {

			} else if (allQueryBlocks.get(i) instanceof QueryInsertStatement) {

			}

		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME,
				">>> Rule process is done > SelectLUWAnalyzer >>>");

		return warnings;
	}

	private QueryRewriteWarnings doSelectStarRule(QuerySelect query, Connection conn,
			ParseInfo parseInfo, QueryRewriteRule rule) throws QueryRewriteLUWException {

		final String METHOD_NAME = "doSelectStarRule";

		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// Runs before any inspection of the query, once for each SELECT block analyzed.
		QRRoutine.checkSupportedDB2Version(conn, parseInfo, rule);

		QueryRewriteWarningsImpl selectStarWarnings = null;

		// An empty list means no star in this block, so the method returns null.
		List<TableReference> targetTables = checkStarInSelect(query);

		if (targetTables.size() > 0) {

			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME,
					"  >>>>>   WARNING  <<<<<<<<\r\n  >>>>>RULE-->Star In SELECT list\r\n  >>"
							+ query.getSourceInfo().getSourceSnippet()
							+ "  \r\n>  >>>>>   WARNING  <<<<<<<<\r\n");

			if (selectStarWarnings == null) {
				selectStarWarnings = new QueryRewriteWarningsImpl();
			}

			// A single warning covers every starred table of the block, not one warning per table.
			QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();

			// Builds a comma-separated list of table names. For example, a table T1 with
			// correlation A and a second entry that has only correlation B give "T1 (A), B".
			String token = "";
			for (int j = 0; j < targetTables.size(); j++) {

				TableReference table = targetTables.get(j);

				if (table instanceof TableInDatabase) {

					token = token + table.getName();

					if (table instanceof TableExpression) {

						TableCorrelation corrName = ((TableExpression) table).getTableCorrelation();

						if (corrName != null) {
							token = token + " (" + corrName.getName() + ")";
						}
					}

				} else if (table instanceof TableExpression) {
					TableCorrelation corrName = ((TableExpression) table).getTableCorrelation();

					if (corrName != null) {
						token = token + corrName.getName();
					}
				}

				if (j < targetTables.size() - 1) {
					token = token + ", ";
				}

			}

			QRTracer.traceWarning(
					CLASS_NAME,
					METHOD_NAME,
					"Consider replacing the asterisk (*) of table "
							+ token
							+ " in the SELECT list with the names of only the required columns.\n"
							+ " Check the explanation for this warning for more details about"
							+ " possible impact and examples.");

			// The token is the only message argument, filling the table list of the
			// STAR_IN_SELECT_LIST message.
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.STAR_IN_SELECT_LIST.toString(),
					new String[] { token });

			warning.setExplanation(this.rule.getExplanation());

			// The warning spans the source lines of the whole SELECT block.
			int startNo = AnnotationHelper.getStartLineNumber(query);
			int endNo = AnnotationHelper.getEndLineNumber(query);

			warning.setLineNumbers(new int[] { startNo, endNo });
			warning.setMessage(msg);
			warning.setRuleName(this.rule.getName());
			warning.setRuleType(this.rule.getRuleType());
			warning.setWarningSeverity(this.rule.getWarningSeverity());

			selectStarWarnings.add(warning);

		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > doSelectStarRule >>>");

		return selectStarWarnings;
	}

	/**
	 * Returns the tables whose columns the star expands to, either every FROM-clause table for a
	 * bare star or each table qualified by an explicit table star.
	 */
	private List<TableReference> checkStarInSelect(QuerySelect query) {

		final String METHOD_NAME = "checkStarInSelect(QuerySelect)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<TableReference> qualifiedTables = new ArrayList<TableReference>();

		List selectClause = query.getSelectClause();

		/** if select * , return all tables in from clause **/
		if (selectClause.size() == 0 && selectClause.isEmpty()) {

			List<TableReference> tables = query.getFromClause();

			for (TableReference table : tables) {
				addJoinedTables(table, qualifiedTables);
			}

			return qualifiedTables;
		}

		for (int j = 0; j < selectClause.size(); j++) {

			// Only table stars such as A.* are collected. In SELECT A.*, B.X the result is just A.
			if (selectClause.get(j) instanceof ResultTableAllColumns) {
				TableExpression tabRef = ((ResultTableAllColumns) selectClause.get(j))
						.getTableExpr();
				qualifiedTables.add(tabRef);
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return qualifiedTables;
	}

	/**
	 * Flattens a join tree depth-first, left before right, adding only the leaf references and
	 * skipping nulls. For (T1 JOIN T2) JOIN T3 the list receives T1, T2, T3 in that order.
	 */
	private void addJoinedTables(TableReference ref, List<TableReference> out) {
		if (ref instanceof TableJoined) {
			addJoinedTables(((TableJoined) ref).getTableRefLeft(), out);
			addJoinedTables(((TableJoined) ref).getTableRefRight(), out);
		} else if (ref != null) {
			out.add(ref);
		}
	}
}
