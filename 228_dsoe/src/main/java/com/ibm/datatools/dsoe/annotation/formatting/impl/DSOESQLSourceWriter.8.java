package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.ColumnName;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValues;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableFunction;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseElse;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDuration;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionLabeledDurationType;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNullValue;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;

/**
 * Turns SQL query model objects (update statements, value lists, column names,
 * host variables, labeled durations, combined queries, table functions, ...)
 * into formatted SQL text placed into a line buffer.
 */
public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {

	/**
	 * Tracer class name used on every entry and exit trace call in this writer.
	 */
	protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

	/**
	 * Passed to every updateSQLSourceInfo call as its refresh flag, so it controls whether each
	 * model object's recorded line span is refreshed after writing.
	 */
	protected boolean refreshSourceInfo = true;

	/**
	 * Converts a QueryUpdateStatement object to its SQL text and appends the text to the line buffer.
	 * @param updateStmt
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryUpdateStatement updateStmt,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryUpdateStatement)");
		}
		// Both line numbers start at -1 and are overwritten before use; the start comes from the
		// caller's context, the end from the buffer size after writing.
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// create a new context with current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// Saved before SET raises the indent by 2, so WHERE returns to the same column as UPDATE
		// instead of inheriting the assignment indent.
		int otherClausesIndent = copyCx.getIndent();

		// Each writer works on a copy of the caller's context with an empty prefix and merges it
		// back with updateFromCopy at the end; skipping the merge would leave the caller's line
		// position stale.
		append("UPDATE" + FormatConst.SPACE_STRING, lineBuffer, copyCx);
		// keep the target table name on the current line
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		TableInDatabase targetTable = updateStmt.getTargetTable();
		if (targetTable != null) {
			appendSQL(targetTable, lineBuffer, copyCx);
		}

		// deal with set expressions
		if (!updateStmt.getAssignmentClause().isEmpty()) {
			append("SET ", lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);

			// Assignments after the first line up two columns right of the current indent, e.g.
			// indent 4 places continuation assignments at column 6.
			int nextExprIndent = copyCx.getIndent() + 2;
			copyCx.setIndent(nextExprIndent);
			Iterator it = updateStmt.getAssignmentClause().iterator();

			while (it.hasNext()) {
				UpdateAssignmentExpression assign = (UpdateAssignmentExpression) it
						.next();
				appendSQL(assign, lineBuffer, copyCx);
				// The comma is kept on the line of the previous assignment and is written only
				// between items, so the last assignment has no trailing comma.
				if (it.hasNext()) {
					SourceWriterHelper.stayAtCurrentLine(copyCx);
					append(FormatConst.COMMA_STRING, lineBuffer, copyCx);
				}
			}
		}

		if (updateStmt.getWhereClause() != null) {
			setContextIndentAndPrefix(copyCx, otherClausesIndent, "");
			sb.append("WHERE" + FormatConst.SPACE_STRING);
			append(sb.toString(), lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);
			appendSQL(updateStmt.getWhereClause(), lineBuffer, copyCx);
			// The buffer is reset so a following WHERE CURRENT OF text does not repeat "WHERE ".
			sb = new StringBuffer();
		}

		// This branch writes a placeholder message naming the statement class rather than SQL for
		// the cursor reference.
		if (updateStmt.getWhereCurrentOfClause() != null) {
			sb.append("  CURSOR REFERENCE TO BE getSQL()ed IN "
					+ updateStmt.getClass() + "! ");
			append(sb.toString(), lineBuffer, copyCx);
		}
		context.updateFromCopy(copyCx);

		// The end line is the last buffer index, so a statement written on one line has equal
		// start and end numbers.
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateStmt.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		// Only the UPDATE writer refreshes the relevant-rows map from the buffer; the other
		// writers here leave it untouched.
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryUpdateStatement)");
		}
	}

	/**
	 * Converts a QueryValues object to its SQL text and appends the text to the line buffer.
	 * @param queryValues
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryValues queryValues,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryValues)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// The values rows stay on the VALUES line, so the first row follows "VALUES " directly.
		append("VALUES" + FormatConst.SPACE_STRING, lineBuffer, copyCx);

		SourceWriterHelper.stayAtCurrentLine(copyCx);
		// align valuesRow with current line
		List valuesRowList = queryValues.getValuesRowList();
		appendSQLForSQLObjectList(valuesRowList, lineBuffer, copyCx);
		// append the "order by .. fetch first"
		List sortSpecList = queryValues.getSortSpecList();
		// ORDER BY is written only when the sort list has at least one usable specification; an
		// empty or invalid list writes nothing.
		if (StatementHelper
				.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			appendSQLForOrderByClause(sortSpecList, lineBuffer, copyCx);
		}
		int rowFetchLimit = queryValues.getRowFetchLimit();
		// A fetch limit of zero or less means no limit, and FETCH FIRST is omitted.
		if (rowFetchLimit > 0) {
			StringBuffer sbValues = new StringBuffer();
			appendSQLForFetchFirstClause(rowFetchLimit, sbValues);
			append(sbValues.toString(), lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(queryValues.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryValues)");
		}
	}

	/**
	 * Converts a ColumnName object to its SQL text and appends the text to the line buffer.
	 * @param columnName
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ColumnName columnName,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ColumnName)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");
		// The name goes through identifier conversion so it is quoted with the delimiter when the
		// catalog form needs it.
		append(StatementHelper.convertCatalogIdentifierToSQLFormat(columnName.getName(),
				getDelimitedIdentifierQuote()), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(columnName.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ColumnName)");
		}
	}

	/**
	 * Converts a ValueExpressionVariable object to its SQL text and appends the text to the line buffer.
	 * @param variable
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionVariable variable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionVariable)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sbExpr = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// These defaults apply when the variable has no source info or no SQL format; otherwise
		// the format's own prefix and marker characters are used.
		String hostVarPrefix = ":";
		String paramMarker = "?";
		if (variable.getSourceInfo() != null && variable.getSourceInfo().getSqlFormat() != null) {
			SQLQuerySourceFormat sf = variable.getSourceInfo().getSqlFormat();
			hostVarPrefix = String.valueOf(sf.getHostVariablePrefix());
			paramMarker = String.valueOf(sf.getParameterMarker());
		} 
		
		// A named variable is written as prefix plus name, e.g. ":EMPNO"; an unnamed one becomes
		// the bare parameter marker.
		if (variable.getName() != null) {
			sbExpr.append(hostVarPrefix);
			sbExpr.append(variable.getName());
		} else
			// if the host variable name does not exist, it can use the parameter marker instead
			sbExpr.append(paramMarker);

		// wrapSQL runs on the finished text before it enters the buffer, so any wrapping includes
		// the prefix or marker.
		wrapSQL(variable, sbExpr);
		append(sbExpr.toString(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(variable.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionVariable)");
		}
	}

	/**
	 * Converts a ValueExpressionLabeledDuration object to its SQL text and appends the text to the line buffer.
	 * @param duration
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionLabeledDuration duration,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDuration)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sbDuration = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// Writes the duration amount, then a single space, then the unit keyword, all kept on one
		// line, e.g. "3 DAYS".
		appendSQL(duration.getValueExpr(), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		append(String.valueOf(' '), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		appendSpecificSQL(duration.getLabeledDurationType(), sbDuration);
		wrapSQL(duration, sbDuration);
		append(sbDuration.toString(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(duration.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDuration)");
		}
	}

	/**
	 * Converts a ValueExpressionLabeledDurationType object to its SQL text and appends the text to the string buffer.
	 * @param duration
	 * @param sb
	 */
	protected void appendSpecificSQL(ValueExpressionLabeledDurationType duration,
			StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDurationType)");
		}
		// Values 0 to 6 map to unit keywords in this order; any other value appends nothing,
		// leaving the buffer unchanged.
		int type = duration.getValue();

		//append the string according the value
		switch (type) {
		case 0:
			sb.append("YEARS");
			break;
		case 1:
			sb.append("MONTHS");
			break;
		case 2:
			sb.append("DAYS");
			break;
		case 3:
			sb.append("HOURS");
			break;
		case 4:
			sb.append("MINUTES");
			break;
		case 5:
			sb.append("SECONDS");
			break;
		case 6:
			sb.append("MICROSECONDS");
			break;
		default:
			// no error case needed
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionLabeledDurationType)");
		}
	}

	/**
	 * Converts a QueryCombined object to its SQL text and appends the text to the line buffer.
	 * @param qryComb
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(QueryCombined qryComb,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryCombined)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// saves the combined operator (UNION, ..)
		StringBuffer sb = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// The copy's line number is advanced and the result discarded, so the left query begins on
		// a new line.
		copyCx.getNextLineNo();

		// the nested queries are not written as direct parts of a select statement
		context.setIsParentQuerySelectStmt(false);

		copyCx.setIsParentQuerySelectStmt(false);

		// call the left query from the combined query
		appendSQL(qryComb.getLeftQuery(), lineBuffer, copyCx);

		// append the combined operator (e.g. UNION)
		appendSpecificSQL(qryComb.getCombinedOperator(), sb);
		append(sb.toString(), lineBuffer, copyCx);

		// check if the right query is nested
		boolean isRightQueryNested = qryComb.getRightQuery() instanceof QueryCombined;

		if (isRightQueryNested) {
			append(FormatConst.PAREN_LEFT_STRING, lineBuffer, copyCx);
			// align signal ( with current line
			SourceWriterHelper.stayAtCurrentLine(copyCx);
		}

		// append the right query of the operator (e.g. UNION SELECT ...)
		copyCx.getNextLineNo();

		// the nested queries are not written as direct parts of a select statement
		context.setIsParentQuerySelectStmt(false);

		copyCx.setIsParentQuerySelectStmt(false);

		appendSQL(qryComb.getRightQuery(), lineBuffer, copyCx);

		if (isRightQueryNested) {
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyCx);
		}

		// ORDER BY and FETCH FIRST are written after both operands, so they apply to the whole
		// combined result.
		List sortSpecList = qryComb.getSortSpecList();
		if (StatementHelper
				.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
			appendSQLForOrderByClause(sortSpecList, lineBuffer, copyCx);
		}
		// append "FETCH FIRST n ROWS ONLY", if exists
		int rowFetchLimit = qryComb.getRowFetchLimit();
		if (rowFetchLimit > 0) {
			// The buffer still holds the operator text and must be cleared before it is reused for
			// the fetch clause.
			sb.setLength(0);
			appendSQLForFetchFirstClause(rowFetchLimit, sb);
			append(sb.toString(), lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(qryComb.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryCombined)");
		}
	}

	/**
	 * Converts a ValueExpressionNullValue object to its SQL text and appends the text to the line buffer.
	 * @param exprNull
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionNullValue exprNull,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionNullValue)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		append("NULL", lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(exprNull.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionNullValue)");
		}
	}

	/**
	 * Converts a ValueExpressionCaseElse object to its SQL text and appends the text to the line buffer.
	 * @param caseElse
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(ValueExpressionCaseElse caseElse,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseElse)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		append("ELSE" + FormatConst.SPACE_STRING, lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		appendSQL(caseElse.getValueExpr(), lineBuffer, copyCx);

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(caseElse.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseElse)");
		}
	}

	/**
	 * Converts a QueryCombinedOperator object to its SQL text and appends the text to the string buffer.
	 * @param op
	 * @param sb
	 */
	protected void appendSpecificSQL(QueryCombinedOperator op, StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryCombinedOperator)");
		}

		// Values 0 to 5 map to the set operators in this order; any other value appends nothing,
		// so no operator keyword is written.
		int operator = op.getValue();
		switch (operator) {
		case 0:
			sb.append("UNION");
			break;
		case 1:
			sb.append("UNION ALL");
			break;
		case 2:
			sb.append("INTERSECT");
			break;
		case 3:
			sb.append("INTERSECT ALL");
			break;
		case 4:
			sb.append("EXCEPT");
			break;
		case 5:
			sb.append("EXCEPT ALL");
			break;
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryCombinedOperator)");
		}
	}

	/**
	 * Converts a TableFunction object to its SQL text and appends the text to the line buffer.
	 * @param tableFunc
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(TableFunction tableFunc,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableFunction)");
		}
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// create a new context with the current indentation
		SourceWriterHelper.Context copyCx = context.getCopy();
		copyCx.setPrefix("");

		// The opening "TABLE (" and the function call's own "(" are closed together by the double
		// right parenthesis written after the parameters.
		sb.append("TABLE" + FormatConst.SPACE_STRING + FormatConst.PAREN_LEFT_STRING);

		// add the schema name as qualifier of the function name
		if (tableFunc.getFunction() != null
				&& tableFunc.getFunction().getSchema() != null
				&& tableFunc.getFunction().getSchema().getName() != null) {
			sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableFunc
					.getFunction().getSchema().getName(), getDelimitedIdentifierQuote()));
			sb.append('.');
		}

		sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(
				tableFunc.getName(), getDelimitedIdentifierQuote()));
		sb.append('(');

		// append the function name to the line buffer
		append(sb.toString(), lineBuffer, copyCx);
		SourceWriterHelper.stayAtCurrentLine(copyCx);

		List paramList = tableFunc.getParameterList();
		// A null parameter list writes nothing between the parentheses, giving "TABLE (F())".
		if (paramList != null) {
			appendSQLForSQLObjectList(paramList, lineBuffer, copyCx);
		}

		sb = new StringBuffer();

		// append the closing parentheses
		append(new StringBuilder(FormatConst.PAREN_RIGHT_STRING)
				.append(FormatConst.PAREN_RIGHT_STRING).toString(), lineBuffer, copyCx);

		// if tableFunc has a tableCorrelation, append its SQL statement
		TableCorrelation tableCorr = tableFunc.getTableCorrelation();
		// The correlation follows the closing parentheses on the same line, e.g. "TABLE (S.F(X))
		// AS T".
		if (tableCorr != null) {
			SourceWriterHelper.stayAtCurrentLine(copyCx);

			append(new StringBuilder(FormatConst.SPACE_STRING).append("AS")
					.append(FormatConst.SPACE_STRING).toString(), lineBuffer, copyCx);
			SourceWriterHelper.stayAtCurrentLine(copyCx);
			appendSQL(tableCorr, lineBuffer, copyCx);
		}

		context.updateFromCopy(copyCx);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableFunc.getSourceInfo(), startLineNo,
				endLineNo, this.refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableFunction)");
		}
	}
}
