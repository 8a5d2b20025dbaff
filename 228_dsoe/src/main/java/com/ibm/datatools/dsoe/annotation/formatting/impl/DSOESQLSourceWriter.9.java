package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.SourceWriterHelper.Context;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.sa.luw.util.SARoutines;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionRow;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
	protected static final String CLASS_NAME = com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriter.class
			.getName();
	private String sortKeys = "";
	private boolean refreshDB = false;
	private boolean isGenerateAnnotation = true;
	protected boolean refreshSourceInfo = true;
	private Connection connection = null;

	/**
	 * Write subclasses' ValueExpressionRow information to SQL clause.
	 */
	protected void appendSpecificSQL(
			ValueExpressionRow valExprRow, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionRow)");
		int startLineNo = -1;
		int endLineNo = -1;
		// Captured before anything is written so it points at the first line this row produces;
		// the source-info range runs from here to the last buffer index.
		startLineNo = context.getNextLineNo();
		
		// new a context for this method.
		Context cx = context.getCopy();

		// append the left parenthesis
		cx.setPrefix("");
		append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx);
		
		// update the indent.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
		cx.setIndent(nextObjectIndent);
		
		// append value list
		cx.setStayAtCurrentLineForList(true);
		appendSQLForSQLObjectList(valExprRow.getValueExprList(), lineBuffer, cx);
		cx.setStayAtCurrentLineForList(false);
		// Keeps ")" on the line of the last value instead of starting a new line.
		SourceWriterHelper.stayAtCurrentLine(cx);
	
		// append the right parenthesis
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx);
		
		// Carries the line position reached in the copy back to the caller, so later output
		// continues after ")".
		context.updateFromCopy(cx);
		// The end line is the last index in the buffer, so it covers every line the row wrapped
		// onto.
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(valExprRow.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionRow)");
	}
	
	public void setContextIndentAndPrefix(Context context, int indent, String prefix) {
		context.setIndent(indent);
		context.setPrefix(prefix);
	}
	
	/**
	 * Flattens a chain of conditions joined by one operator and writes them one after another,
	 * each later one preceded by that operator.
	 */
	private void appendForQuerySearchCondition(QuerySearchCondition qSearchCond, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendForQuerySearchCondition(QuerySearchCondition)");
		
		SearchConditionCombinedOperator topOperator = null;
		java.util.List<QuerySearchCondition> conditionList = new ArrayList<QuerySearchCondition>();
		// Fills conditionList with the flattened conditions and returns the operator that joins
		// them.
		topOperator = SourceWriterHelper.getConditionList(qSearchCond, conditionList);
		java.util.List<QuerySearchCondition> sortedConditionList = null;
		// When sort keys are set, the conditions are written in sorted order; otherwise they keep
		// the order they had in the query.
		if (sortKeys != "") {
			sortedConditionList = SourceWriterHelper.sortConditionList(conditionList, sortKeys);
		} else {
			sortedConditionList = conditionList;
		}
		Iterator<QuerySearchCondition> conditionListIter = sortedConditionList.iterator();

		// The first condition is written without a leading operator.
		QuerySearchCondition condition = (QuerySearchCondition) conditionListIter.next();
		if (condition != null) {
			// Combined conditions found in the list go through wrapSearchCondCombined instead of
			// appendSQL.
			if (condition instanceof SearchConditionCombined) {
				wrapSearchCondCombined((SearchConditionCombined) condition, lineBuffer, context);
			} else {
				appendSQL(condition, lineBuffer, context);
			}
		}

		while (conditionListIter.hasNext()) {
			Context cx = context.getCopy();
			// Operator lines are indented past the caller's prefix, so AND or OR lines up with the
			// text that follows that prefix. With indent 4 and prefix "ON ", the operator starts
			// at column 7.
			cx.setIndent(context.getIndent() + context.getPrefix().length());
			cx.setPrefix("");
			
			append(topOperator.getLiteral(), lineBuffer, cx);
			
			context.updateFromCopy(cx);
			// The space and the next condition stay on the operator's line, giving "AND cond"
			// rather than a bare operator on its own line.
			SourceWriterHelper.stayAtCurrentLine(context);
			append(FormatConst.SPACE_STRING, lineBuffer, context);
			
			SourceWriterHelper.stayAtCurrentLine(context);
			
			condition = (QuerySearchCondition) conditionListIter.next();
			if (condition != null) {
				if (condition instanceof SearchConditionCombined) {
					wrapSearchCondCombined((SearchConditionCombined) condition, lineBuffer, context);
				} else {
					appendSQL(condition, lineBuffer, context);
				}
			}
		}
		
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendForQuerySearchCondition(QuerySearchCondition)");
	}
	
	/**
	 * Write subclasses' SearchConditionCombined information to SQL clause.
	 * 
	 * @param condCombined
	 */
	protected void appendSpecificSQL(
			SearchConditionCombined condCombined, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionCombined)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();	
		appendForQuerySearchCondition(condCombined, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(condCombined.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionCombined)");
	}

	/**
	 * Write subclasses' SearchConditionCombinedOperator information into
	 * the line buffer.
	 * 
	 * @param op
	 */
	protected void appendSpecificSQL(
			SearchConditionCombinedOperator op, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionCombinedOperator)");
		// Value 0 writes AND and 1 writes OR. Any other value writes nothing.
		int operator = op.getValue();
		switch (operator) {
		case 0:
			append("AND", lineBuffer, context);
			break;
		case 1:
			append("OR", lineBuffer, context);
			break;
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionCombinedOperator)");
	}
	
	/**
	 * Write subclasses' SearchConditionNested information to SQL clause.
	 */
	protected void appendSpecificSQL(
			SearchConditionNested condNest, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SearchConditionNested)");
		int startLineNo = -1;
		int endLineNo = -1;
		// The nested condition is written by the same flattening routine, and its source info then
		// spans every line that routine produced.
		startLineNo = context.getNextLineNo();
		appendForQuerySearchCondition(condNest, lineBuffer, context);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(condNest.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SearchConditionNested)");
	}

	/**
	 * Extract properties from down level's specific PredicateBasic
	 * 
	 * @param predicate
	 */
	protected void appendSpecificSQL(
			PredicateBasic predicate, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateBasic)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		// The helper may return a different predicate object, so every later read uses pred rather
		// than the argument.
		PredicateBasic pred = (PredicateBasic) SourceWriterHelper.notPushDownForPredicate(predicate);
		wrapSQLLeft(pred, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		if (pred.getLeftValueExpr() != null) {
			appendSQL(pred.getLeftValueExpr(), lineBuffer, context);
		}
		// The comparison operator gets a space on each side, for example " >= ". If the operator
		// is null, two spaces remain between the operands.
		sbPred.append(' ');
		if (pred.getComparisonOperator() != null) {
			appendSpecificSQL(pred.getComparisonOperator(), sbPred);
		}
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		if (pred.getRightValueExpr() != null) {
			SourceWriterHelper.stayAtCurrentLine(context);
			appendSQL(pred.getRightValueExpr(), lineBuffer, context);
		}
		// The selectivity clause is written on the same line, after the right operand.
		if (pred.isHasSelectivity()) {
			SourceWriterHelper.stayAtCurrentLine(context);
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append("SELECTIVITY");
			sbPred.append(' ');
			sbPred.append(pred.getSelectivityValue());
			append(sbPred.toString(), lineBuffer, context);
		}
		
		// wrapSQLRight must run before endLineNo is taken, so any closing text it adds falls
		// inside the recorded range.
		wrapSQLRight(pred, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(pred.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		// Annotations and skewed-column data attach to the predicate's first line, the one at
		// index startLineNo.
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(pred, lineBuffer, refreshDB, connection);
			// The cast requires the buffer to hold AnnotateLineValueImpl entries.
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(pred, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(pred, connection));
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateBasic)");
	}

	/**
	 * Extract properties from down level's specific
	 * PredicateComparisonOperator. And write it into StringBuffer.
	 * 
	 * @param op
	 * @param sb
	 */
	protected void appendSpecificSQL(
			PredicateComparisonOperator op, StringBuffer sb) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateComparisonOperator)");
		// Values 0 to 5 map to =, <>, <, >, <=, >=. Any other value appends nothing.
		int operator = op.getValue();
		switch (operator) {
		case 0:
			sb.append("=");
			break;
		case 1:
			sb.append("<>");
			break;
		case 2:
			sb.append("<");
			break;
		case 3:
			sb.append(">");
			break;
		case 4:
			sb.append("<=");
			break;
		case 5:
			sb.append(">=");
			break;
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateComparisonOperator)");
	}

	/**
	 * Extract properties from down level's specific PredicateInValueList
	 * 
	 * @param predicateInValueList
	 */
	protected void
	appendSpecificSQL(PredicateInValueList predicateInValueList, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateInValueList)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sbPred = new StringBuffer();
		PredicateInValueList predInValueList = (PredicateInValueList) SourceWriterHelper.notPushDownForPredicate(predicateInValueList);
		wrapSQLLeft(predInValueList, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(predInValueList.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		if (predInValueList.isNotIn()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("IN");
		sbPred.append(' ');
		
		// Without a value list, the text " IN " built above is never written.
		if (predInValueList.getValueExprList() != null) {		
			sbPred.append('(');	
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);
			
			// The column right after "(" is used both to align the closing paren and, plus one
			// space, to indent the values.
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			Context cx = context.getCopy();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			cx.setStayAtCurrentLineForList(true);
			// Remembers the line holding "(" so the code can tell whether the values wrapped.
			int listStartLineNo = lineBuffer.size() - 1;
			appendSQLForSQLObjectList(predInValueList.getValueExprList(), lineBuffer, cx);
			cx.setStayAtCurrentLineForList(false);
			int listEndLineNo = cx.getNextLineNo() - 1;
			// If all values fit on the paren's line, ")" follows them there. Otherwise it goes on
			// a new line.
			if (listEndLineNo == listStartLineNo) {
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			// A wrapped list closes with ")" aligned under the column after "(".
			cx.setIndent(leftParenIndent);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx);
			
			context.updateFromCopy(cx);
		}

		
		wrapSQLRight(predInValueList, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predInValueList.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(predInValueList, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predInValueList, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(predInValueList, connection));
		}	
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateInValueList)");
	}

	/**
	 * Extract clauses from rows which are selected from the
	 * PredicateInValueRowSelect
	 * 
	 * @param predicateInRowSelect
	 */
	protected void appendSpecificSQL(
			PredicateInValueRowSelect predicateInRowSelect, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateInValueRowSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sbPred = new StringBuffer();
		// This method writes the left value list before NOT IN, unlike the IN-list case, where the
		// tested expression comes first.
		PredicateInValueRowSelect predInRowSelect = (PredicateInValueRowSelect) SourceWriterHelper.notPushDownForPredicate(predicateInRowSelect);
		wrapSQLLeft(predInRowSelect, lineBuffer, context);
		Context cx = context.getCopy();
		
		if (predInRowSelect.getValueExprList() != null) {	
			sbPred.append('(');
			sbPred.append(' ');
			append(sbPred.toString(), lineBuffer, cx);
			// The text just written ends in "( ", so subtracting the trailing space gives the
			// column right after "(". A line "a ( " of length 4 gives 3.
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			cx.setStayAtCurrentLineForList(true);
			int listStartLineNo = lineBuffer.size() - 1;
			appendSQLForSQLObjectList(predInRowSelect.getValueExprList(), lineBuffer, cx);
			cx.setStayAtCurrentLineForList(false);
			int listEndLineNo = cx.getNextLineNo() - 1;
			if (listEndLineNo == listStartLineNo) {
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append(')');
			// The closing text is " )", so the indent is reduced by one space to keep ")" under
			// the column after "(".
			cx.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
			append(sbPred.toString(), lineBuffer, cx);
		}
		
		sbPred.setLength(0);
		sbPred.append(' ');
		if (predInRowSelect.isNotIn()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("IN");
		sbPred.append(' ');
	
		if (predInRowSelect.getQueryExpr() != null) {
			sbPred.append('(');
			
			// " IN (" is written on the current line, right after the value list.
			SourceWriterHelper.stayAtCurrentLine(cx);
			append(sbPred.toString(), lineBuffer, cx);
			
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			cx.setIndent(contentIndent);
			cx.setPrefix("");
			
			appendSQL(predInRowSelect.getQueryExpr(), lineBuffer, cx);
			
			// Compared with the predicate's start line, not the subquery's. Only when the whole
			// predicate fits on one line does ")" stay on it.
			if (cx.getNextLineNo() - 1 == startLineNo) { // stay at the original start line when the query expression is at the same line.
				SourceWriterHelper.stayAtCurrentLine(cx);
			}
			
			StringBuffer par = new StringBuffer();
			par.append(')');	
			cx.setIndent(leftParenIndent);
			append(par.toString(), lineBuffer, cx);
		}
		// Applied once for both branches, because both write through the same copy.
		context.updateFromCopy(cx);
	
		// wrapSQLRight must run before endLineNo is taken, so any closing text it adds falls
		// inside the recorded range.
		wrapSQLRight(predInRowSelect, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predInRowSelect.getSourceInfo(), startLineNo, endLineNo,
				refreshSourceInfo);
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(predInRowSelect, lineBuffer, refreshDB, connection);
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predInRowSelect, connection));
			line.setDefaultValueColumns(SARoutines.getPointSkewedColumnsByColOpDefaultValue(predInRowSelect, connection));			
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateInValueRowSelect)");
	}

	/**
	 * Write PredicateLike information to SQL clause.
	 * 
	 * @param predLike
	 */
	protected void appendSpecificSQL(
			PredicateLike predLike, List<AnnotateLineValue> lineBuffer, Context context) {
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateLike)");
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateLike like = (PredicateLike) SourceWriterHelper.notPushDownForPredicate(predLike);
		wrapSQLLeft(like, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(like.getMatchingValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		if (like.isNotLike()) {
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("LIKE");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		// The pattern follows LIKE on the same line, and ESCAPE and its value follow the pattern
		// likewise.
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(like.getPatternValueExpr(), lineBuffer, context);
		if (like.getEscapeValueExpr() != null) {
			sbPred.append(' ');
			sbPred.append("ESCAPE");
			sbPred.append(' ');
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);
			sbPred.setLength(0);
			SourceWriterHelper.stayAtCurrentLine(context);
			appendSQL(like.getEscapeValueExpr(), lineBuffer, context);
		}
		wrapSQLRight(like, lineBuffer);
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(like.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		// A LIKE predicate gets only the predicate annotation; no skewed or default-value columns
		// are set on its line.
		if(isGenerateAnnotation) {
			SourceWriterHelper.setAnnotationForPredicate(like, lineBuffer, refreshDB, connection);
		}
		if(AnnoTracer.isTraceEnabled()) AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateLike)");
	}

}
