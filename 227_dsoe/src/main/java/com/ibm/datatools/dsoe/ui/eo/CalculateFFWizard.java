/*
 * Collects literal values for a statement's host variables and special registers, then computes
 * filter factors for its candidate predicates. addPages adds an input page only when there are
 * variables or registers and the formatted query is valid, and adds a counting page when some
 * counting-type candidate still needs a factor. performFinish explains generated queries for
 * EXPLAIN-type candidates, reads DSN_PREDICAT_TABLE through doExplain, and lays those factors over
 * the counting page's results. The merged factors are written back into the candidate predicates
 * and pushed to the review view. Both the finish path and doExplain run their SQLID changes and
 * EXPLAIN statements on the shared conn.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfoImpl;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateType;
import com.ibm.datatools.dsoe.eo.zos.generate.FFQueryGenerator;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.literal.LitervalData;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;
import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;
import com.ibm.datatools.dsoe.eo.zos.util.Utility;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewEOView;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Wizard for user to give input of literal values and calculate filter factors for each predicate   
 */
public class CalculateFFWizard extends Wizard {
	private ConnectionInfo connectionInfo;
	/**
	 * Host variable numbers, handed to both the input page and the counting page.
	 */
	private Integer[] candidateHVNo;
	private List<String> specialRegs;
	private InputLiteralValuesPage inputPage;
	private SQL sql;
	private RunSQLPage runSqlPage;
	private ReviewEOView view;
	/**
	 * Connection used for SQLID switching and EXPLAIN statements; FFQueryGenerator instead gets a
	 * fresh connection built from connectionInfo.
	 */
	private Connection conn;

	/**
	 * Prefixed onto each generated statement in doExplain so that running it fills the explain
	 * tables rather than the query itself.
	 */
	public static final String EXPLAIN_PRE = "EXPLAIN PLAN FOR ";

	/**
	 * constructor for CalculateFFWizard object
	 * @param conn UI connection
	 * @param connectionInfo connection information
	 * @param sql SQL object
	 * @param candidateHVNo candidate host variable number
	 * @param specialRegs special register no
	 * @param view view page
	 */
	public CalculateFFWizard(Connection conn, ConnectionInfo connectionInfo, SQL sql, Integer[] candidateHVNo,
			List<String> specialRegs, ReviewEOView view) {
		this.connectionInfo = connectionInfo;
		this.conn = conn;
		this.sql = sql;
		this.candidateHVNo = candidateHVNo;
		this.specialRegs = specialRegs;
		this.view = view;
		setNeedsProgressMonitor(true);
		setWindowTitle(OSCUIMessages.SELECTIVITY_WIZARD_TITLE);
	}

	/**
	 * add pages
	 */
	@Override
	public void addPages() {
		// With zero host variables and zero special registers no input page is added; if
		// formatting fails, an error box opens instead, and the counting check below still runs.
		if (candidateHVNo.length + specialRegs.size() > 0) {
			//ask host variables, special register
			String sepChar = OEPreferenceInitializer.getPreferenceStore().getString("STATEMENT_DELIMITER");
			LUWAnnotateInfo formattedQueryInfo = AnnotationHelper.getOriginalFormattedQueryInfo(DatabaseType.DB2ZOS, SQLCleaner.cleanForExplain(sql.getText()), sepChar, true);
			if (false == AnnotationHelper.validateLUWAnnotateInfo(formattedQueryInfo)) {// invalid
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.errorLogTrace(this.getClass().getName(), "creatcontrol", "Formatted query is invalid.");
				}
				MessageBox box = new MessageBox(GUIUtil.getShell(), SWT.ICON_ERROR);
				box.setText("Error");
				// Falls back to a generic message when there are no warnings; otherwise the first
				// warning is shown, and if its text cannot be loaded the box opens with no
				// message.
				if (formattedQueryInfo == null || formattedQueryInfo.getWarnings() == null || formattedQueryInfo.getWarnings().isEmpty()) {
					box.setMessage(OSCUIMessages.EO_WIZARD_FORMMATTING_WARNING);
				}
				else {
					try {
						box.setMessage(((OSCMessage) formattedQueryInfo.getWarnings().get(0)).getString());
					} catch (ResourceReaderException e) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "creatcontrol", "failed to load warning message");
						}
					}

				}
				box.open();
			}

			else {
				inputPage = new InputLiteralValuesPage(conn, connectionInfo, sql, candidateHVNo, specialRegs, formattedQueryInfo);
				addPage(inputPage);
			}

		}
		EOInfoImpl info = (EOInfoImpl) sql.getInfo(EOInfo.class.getName());

		boolean needCalculation = false;
		Collection<EOPredicateData> candidates = info.getCandidates().values();
		for (EOPredicateData predicate : candidates) {
			// Only counting-type candidates are checked here; EXPLAIN-type candidates are handled
			// in performFinish.
			if (predicate.getAnalyzeType().equals(FFQueryType.CASECOUNTING) || predicate.getAnalyzeType().equals(FFQueryType.DIRECTCOUNTING)) {
				//counting method, check if filter factor is valid
				if (predicate.getFF() < 0 || (predicate.getFF() >= 0 && !predicate.isFFInputByUser())){
					//invalid filter factor
					needCalculation = true;
					break;
				}
			}
		}

		if (needCalculation) {
			runSqlPage = new RunSQLPage(connectionInfo, sql, candidateHVNo);
			addPage(runSqlPage);
		}

	}

	/**
	 * perform finish action
	 */
	@Override
	public boolean performFinish() {
		// If the counting page exists and has counting SQL the user never ran, ask first;
		// answering no returns false and keeps the wizard open.
		if (runSqlPage != null && !runSqlPage.isUserClickRunSql() && runSqlPage.hasCountingSQL()) {
			boolean exit = MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION, OSCUIMessages.EO_WIZARD_QUESTION);
			if (!exit) {
				return false;
			}
		}

		// Literal and special register values entered on the input page, used to build the explain
		// queries.
		LitervalData cache = LitervalData.getInstance(sql);
		List<LiteralValue> varList = cache.getLitervalValueList();
		Map<DB2SepcialRegister, String> specRegMap = cache.getSpecialRegMap();
		Map<Integer, Double> predicateFFMap_explain = new HashMap<Integer, Double>();
		EOInfoImpl info = (EOInfoImpl) sql.getInfo(EOInfo.class.getName());
		HashMap<Integer, EOPredicateData> candiatePredicates = info.getCandidates();
		if (Utility.hasCandiateInType(candiatePredicates.values(), FFQueryType.EXPLAIN)) {
			FFQueryGenerator generator = null;
			try {
				// A connection failure aborts the finish with false, so no factors are applied and
				// the view is not updated.
				generator = new FFQueryGenerator(ConnectionFactory.buildConnection(connectionInfo), sql);
			} catch (ConnectionFailException e) {
				if (EOTraceLogger.isTraceEnabled()) {
					EOTraceLogger.infoLogTrace(this.getClass().getName(), "performFinish", e.toString());
				}
				e.printStackTrace();
				return false;
			}

			//classify filtered predicates
			if (generator.predicateAdapter.getExpWLPredsMap().isEmpty())
				generator.predicateAdapter.classifyWLPreds(candiatePredicates);

			// A failure here is only traced; the explain SQL map read below may then be null or
			// partial, which the null check handles.
			try {
				generator.generateExplainQuery(varList, specRegMap);
			} catch (Throwable t) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(t, this.getClass().getName(), "performFinish", "failed to explain query");
				}

			}

			Map<String, List<EOPredicateData>> sqlPredicatemap = generator.getExplainSQLMap();
			List<SQLFailReasonPair> failedSQLs = new ArrayList<SQLFailReasonPair>();
			if (sqlPredicatemap != null) {

				Iterator<String> sqls = sqlPredicatemap.keySet().iterator();

				// toReset records whether the SQLID was switched, so the finally block restores
				// the original only in that case; a null current SQLID means no switch.
				boolean toReset = false;
				String curSQLID = null;
				try {
					try {
						curSQLID = TableManager.getCurrentSQLID(conn);
						ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
						String tarSQLID = explainInfo.getSQLID();
						if (!(curSQLID == null || curSQLID.trim().equals(tarSQLID))) {
							//the following sql set current SQLID to the target SQLID
							TableManager.setCurrentSQLID(conn, tarSQLID);
							toReset = true;
						}
					} catch (Throwable e) {
						//eat this exception
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "performFinish", "failed to set current schema");
						}
					}
					//do explain for every explain sql statement
					while (sqls.hasNext()) {
						String sqlText = sqls.next();
						// Each generated statement is explained with its own predicate list; a
						// failure is collected and the loop goes on.
						SQLFailReasonPair pair = doExplain(sqlText, sqlPredicatemap.get(sqlText), predicateFFMap_explain);
						if (pair != null)
							failedSQLs.add(pair);
					}
				} finally {
					if (toReset) {
						try {
							TableManager.setCurrentSQLID(conn, curSQLID);
						} catch (OSCSQLException e) {
							//eat this exception
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "performFinish", "failed to reset current schema");
							}
						} catch (ConnectionFailException e) {
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "performFinish", "failed to reset current schema");
							}
							//eat this exception
						}
					}
				}
			}

			if (failedSQLs.size() > 0) {
				// The failure dialog is queued on the UI thread and opens after performFinish has
				// returned true.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						SQLFailDialog dialog = new SQLFailDialog(GUIUtil.getShell(), failedSQLs);
						dialog.open();
					}
				});

			}
		}

		Map<Integer, Double> predicateFFMap_counting;

		if (runSqlPage != null) {
			predicateFFMap_counting = runSqlPage.getPredicateFFMap();
		} else {
			predicateFFMap_counting = new HashMap<Integer, Double>();

		}

		if (predicateFFMap_explain != null) {
			// Explain results override counting results for the same predicate, e.g. counting {3:
			// 0.2} plus explain {3: 0.05} gives {3: 0.05}.
			Iterator<Integer> predicates = predicateFFMap_explain.keySet().iterator();
			while (predicates.hasNext()) {
				int predicateNo = predicates.next();
				predicateFFMap_counting.put(predicateNo, predicateFFMap_explain.get(predicateNo));
			}
		}

		Iterator<Integer> predicateNoIter = predicateFFMap_counting.keySet().iterator();
		while (predicateNoIter.hasNext()) {
			Integer predicateNo = predicateNoIter.next();
			// Predicate numbers that are not candidates are skipped; setFF with false marks each
			// factor as computed rather than user-entered.
			EOPredicateData predicateData = candiatePredicates.get(predicateNo);
			if (predicateData != null)
				predicateData.setFF(predicateFFMap_counting.get(predicateNo), false);
		}

		view.update(predicateFFMap_counting, null);
		view.updateUI();
		return true;
	}

	class ResultSetData {
		String type;
		String left_hand_side;
		String text;
		double filter_factor;

		public ResultSetData(String type, String left_hand_side, String text, double filter_factor) {
			this.type = type;
			this.left_hand_side = left_hand_side;
			this.text = text;
			this.filter_factor = filter_factor;
		}
	}

	/**
	 * perform explain
	 * @param sqlText
	 * @param predicateList
	 * @param predicateFFMap_explain 
	 * @return SQLFailReasonPair
	 */
	private SQLFailReasonPair doExplain(String sqlText, List<EOPredicateData> predicateList,
			Map<Integer, Double> predicateFFMap_explain) {
		// Explains one statement and maps the returned predicate rows, in order, onto
		// predicateList, adding factors to predicateFFMap_explain; returns a failure pair on a
		// connection or SQL error, otherwise null.
		DynamicSQLExecutor sqlExecutor = null;
		SQLFailReasonPair pair = null;
		ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

		String schema = null;
		schema = explainInfo.getExplainTableSchema();

		try {
			//set current SQL ID to the new one
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);

			// Sets the SQLID to the explain table schema so EXPLAIN writes to that schema's
			// tables; a failure is printed and ignored. performFinish resets the SQLID afterwards
			// only if it switched it itself.
			String sqltext = "set current SQLID='" + schema + "'";
			try {
				Statement statement = conn.createStatement();
				try {
					statement.executeUpdate(sqltext);
				} finally {
					statement.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			sqlExecutor.setSQLStatement(EXPLAIN_PRE + sqlText);
			sqlExecutor.executeUpdate();
			// Reads the rows of the most recent explain, where explain_time equals the latest
			// bind_time in plan_table, leaving out compound, AND, OR and '1=0' rows; each row is
			// expected in the same order as predicateList.
			sqlExecutor
					.setSQLStatement("select type, left_hand_side, text, filter_factor from " + schema
							+ ".dsn_predicat_table where explain_time = (select max(bind_time) from " + schema
							+ ".plan_table) and type not in('COMPOUND', 'AND', 'OR') " + "and text != '1=0' with UR");
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(null, null);
			int index = 0;
			EOPredicateData predicateData = null;

			int literalsCount = 0;
			Double ff;
			String type;
			String left_hand_side;
			while (rs.next()) {
				ff = rs.getDouble(4);
				// Each row takes the next predicate; for an IN predicate expanded into equals
				// rows, index is stepped back so that later rows stay on the same predicate.
				predicateData = predicateList.get(index++);
				if (predicateData.getType().equals(EOPredicateType.IN)) {
					//if the filter factor for IN predicate is calculated from "=", they are all put together
					if (literalsCount == 0)
						literalsCount = predicateData.getAllLiteralCount();

					String targetPred_Left_hand_side = predicateData.getLeftColumn().getName();

					type = rs.getString(1);
					left_hand_side = rs.getString(2);
					// Equals rows on the IN column are summed and capped at 1. With 3 literals and
					// rows 0.1, 0.2, 0.3 the factor goes 0.1, 0.3, 0.6; with 0.5, 0.4, 0.3 it ends
					// at min(1, 1.2) = 1. Once the count reaches 0, index is no longer stepped
					// back.
					if (type.trim().equals("EQUAL") && targetPred_Left_hand_side.trim().equals(left_hand_side.trim())
							&& literalsCount > 0) {
						if (predicateFFMap_explain.get(predicateData.getPredNo()) == null) {
							predicateFFMap_explain.put(predicateData.getPredNo(), ff);
						} else {
							predicateFFMap_explain.put(predicateData.getPredNo(), Math.min(1, predicateFFMap_explain
									.get(predicateData.getPredNo()) + ff));
						}
						--literalsCount;
						if (literalsCount > 0) {
							--index;
						}
					} else {
						//for columnList IN
						if (type.trim().equals("IN") && targetPred_Left_hand_side.trim().equals(left_hand_side.trim())) {
							predicateFFMap_explain.put(predicateData.getPredNo(), ff);
						}
					}
				} else {
					predicateFFMap_explain.put(predicateData.getPredNo(), ff);
				}
			}

			rs.close();
		} catch (ConnectionFailException e) {
			// Builds the predicate texts joined by ";" (e.g. "A=1;B<2;") for the failure dialog;
			// the same is done for all three exception types.
			String predText = "";
			for (EOPredicateData pred : predicateList) {
				predText += pred.getText() + ";";
			}
			pair = new SQLFailReasonPair(predText, sqlText, e.toString());
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "doExplain", "do explain fail");
			}
			e.printStackTrace();
		} catch (OSCSQLException e) {
			String predText = "";
			for (EOPredicateData pred : predicateList) {
				predText += pred.getText() + ";";
			}
			pair = new SQLFailReasonPair(predText, sqlText, e.toString());
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "doExplain", "do explain fail");
			}
			e.printStackTrace();
		} catch (SQLException e) {
			String predText = "";
			for (EOPredicateData pred : predicateList) {
				predText += pred.getText() + ";";
			}
			pair = new SQLFailReasonPair(predText, sqlText, e.toString());
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, this.getClass().getName(), "doExplain", "do explain fail");
			}
			e.printStackTrace();
		}
		finally {

			// The executor is released on success and on every caught failure.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		return pair;
	}

	/**
	 * calculate count of variables in the sql
	 * 
	 * @param text
	 *            the text of sql
	 * @return the count of variables in the sql
	 */

	private int getVariableCount(String text) {
		// Counts matches of a variable preceded by '(', '=', a space or a comma: ?n.name, ?n,
		// :name with dotted parts, or a bare ?. Matches do not overlap, so "(?,?)" counts 2 and "A
		// = ? AND B=:X" counts 2.
		int count = 0;
		String delimiter = ":";
		String variableRegEx =
				"(\\(|=| |,)(\\?\\p{Digit}+\\.[a-zA-Z\\$](\\p{Alnum}|_)*|\\?\\p{Digit}+|" + delimiter
						+ "([a-zA-Z\\$])(\\p{Alnum}|_|-|\uFFFD)*(\\.([a-zA-Z\\$])(\\p{Alnum}|_|-|\uFFFD)*)*|\\?)";

		Pattern pattern = Pattern.compile(variableRegEx, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(text);

		while (matcher.find()) {
			count++;
		}

		return count;
	}

}
