package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.MergeInsertSpecification;
import org.eclipse.datatools.modelbase.sql.query.MergeOnCondition;
import org.eclipse.datatools.modelbase.sql.query.MergeOperationSpecification;
import org.eclipse.datatools.modelbase.sql.query.MergeSourceTable;
import org.eclipse.datatools.modelbase.sql.query.MergeTargetTable;
import org.eclipse.datatools.modelbase.sql.query.MergeUpdateSpecification;
import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QueryMergeStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.UpdatabilityExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdatabilityType;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdateOfColumn;
import org.eclipse.datatools.modelbase.sql.query.ValuesRow;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {

	protected static final String CLASS_NAME = DSOESQLSourceWriter.class
			.getName();

	protected boolean refreshSourceInfo = true;

	protected void appendSpecificSQL(UpdatabilityExpression updatabilityExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(StructuredUserDefinedType)");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		UpdatabilityType updateType = updatabilityExpr.getUpdatabilityType();
		appendSpecificSQL(updateType, sb);
		append(sb.toString(), lineBuffer, context);

		List updateOfColList = updatabilityExpr.getUpdateOfColumnList();
		// Null and empty lists both write only the updatability clause with no OF part.
		if (updateOfColList != null && updateOfColList.size() > 0) {

			// Keeps " OF " on the same line as "FOR UPDATE" instead of starting a new line.
			SourceWriterHelper.stayAtCurrentLine(context);
			append(FormatConst.SPACE_STRING + "OF" + FormatConst.SPACE_STRING,
					lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);

			// Context for a list of things
			SourceWriterHelper.Context childContext = context.getCopy();

			childContext.setPrefix("");

			// The column list is indented to the end of the "FOR UPDATE OF " line, so wrapped
			// column names line up under the first one; e.g. that line has 14 characters, so the
			// indent is 14.
			int nextColIndent = ((AnnotateLineValue) lineBuffer.get(lineBuffer
					.size() - 1)).getText().length();
			childContext.setIndent(nextColIndent);

			appendSQLForSQLObjectList(updateOfColList, lineBuffer, childContext);

			context.updateFromCopy(childContext);
		}

		// The end line is the last buffered line, so source info spans every line this clause
		// wrote, including the column list.
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updatabilityExpr.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(UpdatabilityExpression)");
	}

	protected void appendSpecificSQL(UpdatabilityType updatabilityType,
			StringBuffer sb) {
		// Only the values 0 and 1 write text; any other value leaves the buffer unchanged.
		int updateType = updatabilityType.getValue();
		switch (updateType) {
		case 0:
			sb.append("FOR");
			sb.append(' ');
			sb.append("READ");
			sb.append(' ');
			sb.append("ONLY");
			break;
		case 1:
			sb.append("FOR");
			sb.append(' ');
			sb.append("UPDATE");
			break;
		}
	}

	protected void appendSpecificSQL(UpdateOfColumn updateOfCol,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(UpdateOfColumn");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();
		sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(
				updateOfCol.getName(), getDelimitedIdentifierQuote()));

		append(sb.toString(), lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateOfCol.getSourceInfo(),
				startLineNo, endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(UpdateOfColumn");
	}

	protected void appendSQLForFetchFirstClause(int aRowFetchLimit,
			StringBuffer sb) {
		// A limit of zero or less writes nothing; a limit of 1 gives the singular "FETCH FIRST ROW
		// ONLY" and larger limits give "FETCH FIRST n ROWS ONLY".
		if (aRowFetchLimit > 0) {
			sb.append("FETCH");
			sb.append(' ');
			sb.append("FIRST");
			sb.append(' ');
			if (aRowFetchLimit == 1)
				sb.append("ROW");
			else {
				sb.append(aRowFetchLimit);
				sb.append(' ');
				sb.append("ROWS");
			}
			sb.append(' ');
			sb.append("ONLY");
		}
	}

	protected void appendSpecificSQL(QueryMergeStatement mergeStmt,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(QueryMergeStatement");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		// One child context is reused for every clause; its indent is reset to the parent's before
		// each keyword so the clauses line up with "MERGE".
		SourceWriterHelper.Context childContext = context.getCopy();

		sb.append("MERGE");
		sb.append(' ');
		sb.append("INTO");
		sb.append(' ');

		append(sb.toString(), lineBuffer, context);
		SourceWriterHelper.stayAtCurrentLine(context);

		MergeTargetTable targetTable = mergeStmt.getTargetTable();
		// Target table lines wrap under the text after "MERGE INTO ": 5 + 1 + 4 + 1 = 11 columns.
		childContext.setIndent("MERGE".length() + 1
				+ "INTO".length() + 1);
		appendSQL(targetTable, lineBuffer, childContext);

		childContext.setIndent(context.getIndent());
		append("USING" + FormatConst.SPACE_STRING, lineBuffer, childContext);

		SourceWriterHelper.stayAtCurrentLine(childContext);

		MergeSourceTable sourceTable = mergeStmt.getSourceTable();
		childContext.setIndent("USING".length() + 1);
		appendSQL(sourceTable, lineBuffer, childContext);

		childContext.setIndent(context.getIndent());
		append("ON" + FormatConst.SPACE_STRING, lineBuffer, childContext);
		SourceWriterHelper.stayAtCurrentLine(childContext);

		MergeOnCondition onCondition = mergeStmt.getOnCondition();
		childContext.setIndent("ON".length() + 1);
		appendSQL(onCondition, lineBuffer, childContext);

		// Operations other than update or insert specs are skipped; each starts at the statement's
		// own indent.
		List specOperList = mergeStmt.getOperationSpecList();
		Iterator specOperListIter = specOperList.iterator();
		while (specOperListIter.hasNext()) {
			MergeOperationSpecification operSpec = (MergeOperationSpecification) specOperListIter
					.next();

			childContext.setIndent(context.getIndent());

			if (operSpec instanceof MergeUpdateSpecification) {
				MergeUpdateSpecification updateSpec = (MergeUpdateSpecification) operSpec;

				appendSQL(updateSpec, lineBuffer, childContext);
			} else if (operSpec instanceof MergeInsertSpecification) {
				MergeInsertSpecification insertSpec = (MergeInsertSpecification) operSpec;

				appendSQL(insertSpec, lineBuffer, childContext);
			}
		}

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(mergeStmt.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		// Line counters advanced by the child context are copied back before the relevant rows are
		// computed from the finished buffer.
		context.updateFromCopy(childContext);

		// update relevant rows
		SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(QueryMergeStatement");
	}

	protected void appendSpecificSQL(MergeTargetTable targetTable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeTargetTable");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();
		TableExpression tableExpr = targetTable.getTableExpr();

		appendSQL(tableExpr, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(targetTable.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeTargetTable");
	}

	protected void appendSpecificSQL(MergeSourceTable sourceTable,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeSourceTable");
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		TableReference tableRef = sourceTable.getTableRef();
		appendSQLForTableExpression(tableRef, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(sourceTable.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeSourceTable");
	}

	protected void appendSpecificSQL(MergeOnCondition onCondition,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeOnCondition");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();
		QuerySearchCondition searchCond = onCondition.getSearchCondition();
		appendSQL(searchCond, lineBuffer, context);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(onCondition.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeOnCondition");
	}

	protected void appendSpecificSQL(MergeUpdateSpecification updateSpec,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeUpdateSpecification");
		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();

		sb.append("WHEN");
		sb.append(' ');
		sb.append("MATCHED");
		sb.append(' ');
		sb.append("THEN");
		append(sb.toString(), lineBuffer, context);

		sb.setLength(0);
		sb.append("UPDATE");
		sb.append(' ');
		sb.append("SET");
		sb.append(' ');

		SourceWriterHelper.Context childContext = context.getCopy();

		// "UPDATE SET" is indented one keyword past "WHEN", i.e. 5 columns, so it sits under
		// "MATCHED".
		setContextIndentAndPrefix(childContext, "WHEN".length()
				+ 1, "");

		append(sb.toString(), lineBuffer, childContext);
		SourceWriterHelper.stayAtCurrentLine(childContext);

		// update
		List assignExprList = updateSpec.getAssignementExprList();
		Iterator assignExprListIter = assignExprList.iterator();

		// Assignments wrap after "UPDATE SET ": the indent grows by 6 + 1 + 3 + 1 = 11 columns on
		// top of the current one.
		childContext.setIndent(childContext.getIndent() + "UPDATE".length()
				+ 1 + "SET".length()
				+ 1);

		while (assignExprListIter.hasNext()) {
			UpdateAssignmentExpression assignExpr = (UpdateAssignmentExpression) assignExprListIter
					.next();
			appendSQL(assignExpr, lineBuffer, childContext);
			// A comma is added only between assignments and kept on the same line as the one
			// before it, so none trails the last.
			if (assignExprListIter.hasNext()) {
				SourceWriterHelper.stayAtCurrentLine(childContext);
				append(FormatConst.COMMA_STRING, lineBuffer, childContext);
			}
		}

		context.updateFromCopy(childContext);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(updateSpec.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeUpdateSpecification");
	}

	protected void appendSpecificSQL(MergeInsertSpecification insertSpec,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME,
					"appendSpecificSQL(MergeInsertSpecification");

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		StringBuffer sb = new StringBuffer();
		sb.append("WHEN");
		sb.append(' ');
		sb.append("NOT");
		sb.append(' ');
		sb.append("MATCHED");
		sb.append(' ');
		sb.append("THEN");
		append(sb.toString(), lineBuffer, context);

		sb.setLength(0);
		sb.append("INSERT");
		sb.append(' ');
		sb.append('(');
		// Taken before anything else is added, so this is the column of the character after "("
		// relative to the insert indent; columns are one further right and the closing paren
		// aligns with "(".
		int leftParenIndent = sb.length();

		SourceWriterHelper.Context childContext = context.getCopy();

		int insertIndent = "WHEN".length() + 1;

		setContextIndentAndPrefix(childContext, insertIndent, "");

		append(sb.toString(), lineBuffer, childContext);

		List targetColList = insertSpec.getTargetColumnList();
		childContext.setIndent(leftParenIndent + 1);

		int beforeList = lineBuffer.size();
		// List items are written on the current line for the column list only; the flag is cleared
		// right after so later appends on this context start new lines again.
		childContext.setStayAtCurrentLineForList(true);
		appendSQLForSQLObjectList(targetColList, lineBuffer, childContext);
		childContext.setStayAtCurrentLineForList(false);
		int afterList = lineBuffer.size();
		// If the column list appended no lines the next text must join the "INSERT (" line, so the
		// closing ")" follows it directly as "INSERT ()".
		if (beforeList == afterList) // in case of an empty list, remain on
										// the same
			// line
			SourceWriterHelper.stayAtCurrentLine(childContext);

		childContext.setIndent(leftParenIndent); // again the same logic but
													// now to append the
													// closing parenthesis --
													// leftParenIndent points
													// to the previous item at
													// "("

		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);

		// "VALUES" is indented past "INSERT " under the insert clause: 5 + 6 + 1 = 12 columns.
		childContext.setIndent(insertIndent + "INSERT".length()
				+ 1);

		append("VALUES ", lineBuffer, childContext);
		// Values row lines wrap at the text after "VALUES ", 7 columns.
		childContext.setIndent("VALUES".length() + 1);

		ValuesRow sourceValuesRow = insertSpec.getSourceValuesRow();
		SourceWriterHelper.stayAtCurrentLine(childContext);

		appendSQL(sourceValuesRow, lineBuffer, childContext);

		context.updateFromCopy(childContext);

		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(insertSpec.getSourceInfo(), startLineNo,
				endLineNo, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME,
					"appendSpecificSQL(MergeInsertSpecification");
	}

	protected void wrapSQLLeft(Predicate pred, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {
		if (pred.isNegatedPredicate()) {
			StringBuffer prefix = new StringBuffer(4);
			prefix.append("NOT");
			prefix.append(' ');
			append(prefix.toString(), lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);
		}

		// Runs after the predicate's own "NOT " so a predicate that is negated both ways comes out
		// as "NOT NOT (".
		wrapSQLLeft((QuerySearchCondition) pred, lineBuffer, context);
	}

	protected void wrapSQLRight(Predicate pred, List<AnnotateLineValue> lineList) {
		wrapSQLRight((QuerySearchCondition) pred, lineList);
	}

	protected void wrapSQLLeft(QuerySearchCondition cond,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if (cond.isNegatedCondition()) {
			StringBuffer prefix = new StringBuffer(4);
			prefix.append("NOT");
			prefix.append(' ');
			prefix.append('(');
			append(prefix.toString(), lineBuffer, context);
			SourceWriterHelper.stayAtCurrentLine(context);
		}
	}

	protected void wrapSQLRight(QuerySearchCondition cond,
			List<AnnotateLineValue> lineList) {
		// Must test the same flag as the left wrap so the parentheses always pair; a negated
		// predicate adds "NOT " without a paren, and only a negated condition adds a ")".
		if (cond.isNegatedCondition()) {
			// Appends ")" to the last buffered line rather than adding a line, closing the "NOT ("
			// written by the matching left wrap; the buffer must hold at least one line.
			AnnotateLineValueImpl endLine = (AnnotateLineValueImpl) lineList
					.get(lineList.size() - 1);
			String endWrappedText = endLine.getText() + ')';
			endLine.setText(endWrappedText);
		}
	}

	protected void wrapSearchCondCombined(SearchConditionCombined originalCond,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		boolean needParen = false;

		// Only a nested combined condition is wrapped in parentheses; the top-level one is written
		// bare so the outermost condition gets no redundant pair.
		if (!SourceWriterHelper.isTopSearchConditionCombined(originalCond))
			needParen = true;
		else
			needParen = false;

		int indent = 0;
		SourceWriterHelper.Context childContext = context.getCopy();

		if (needParen) {
			append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer,
					context);
			SourceWriterHelper.stayAtCurrentLine(context);

			// indent position is where the first letter of the parenthesis
			// is
			indent = ((AnnotateLineValue) lineBuffer.get(lineBuffer.size() - 1))
					.getText().length() - FormatConst.SPACE_STRING.length()
					- String.valueOf('(').length();
			childContext.setIndent(indent);
			childContext.setPrefix("");
		}

		appendSQL(originalCond, lineBuffer, childContext);

		if (needParen)
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);

		context.updateFromCopy(childContext);

	}

	protected void appendStringAndStayAtCurrentLine(StringBuffer sb,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		append(sb.toString(), lineBuffer, context);
		// The buffer is cleared so the caller can reuse it for the next piece of text.
		sb.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
	}

}
