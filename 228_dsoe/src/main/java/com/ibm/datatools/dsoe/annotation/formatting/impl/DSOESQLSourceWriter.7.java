package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.GroupingSets;
import org.eclipse.datatools.modelbase.sql.query.GroupingSetsElementExpression;
import org.eclipse.datatools.modelbase.sql.query.GroupingSetsElementSublist;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SuperGroup;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupElementExpression;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupElementSublist;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.UpdateSource;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceExprList;
import org.eclipse.datatools.modelbase.sql.query.UpdateSourceQuery;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;
import org.eclipse.datatools.modelbase.sql.query.WithTableSpecification;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.emf.common.util.EList;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
	protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();
	protected boolean refreshSourceInfo = true;

    //| GROUPING SETS SPECIFIC
    //| *******************************************************************************
	protected void appendSpecificSQL(SuperGroup superGroup,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {


			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroup)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		// The start line is taken before anything is appended and the end line after, so the
		// recorded source range covers everything written for this node, nested elements included.
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
	
		appendSpecificSQL(superGroup.getSuperGroupType(),sb);
		sb.append('(');
		append(sb.toString(),lineBuffer,innerContext);
		List superGroupElementList = superGroup.getSuperGroupElementList();
		appendSQLForSQLObjectList(superGroupElementList,lineBuffer,innerContext);
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		// Line counters and state from the copy are copied back to the caller; without this the
		// caller would write over or misnumber lines.
		context.updateFromCopy(innerContext);
		
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroup.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroup)");
		}
	}
	
	protected void appendSpecificSQL(SuperGroupElementExpression superGroupElementExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroupElementExpression)");
		}
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
	
		appendSQL(superGroupElementExpr.getGroupingExpr(),lineBuffer,innerContext);
		context.updateFromCopy(innerContext);

		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroupElementExpr.getSourceInfo(), startLineNo, endLineNo,refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroupElementExpression)");
		}
		
	}

	protected void appendSpecificSQL(SuperGroupElementSublist superGroupSublist,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(SuperGroupElementSublist)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		// A sublist is wrapped in its own parentheses, for example "(A, B)" inside a ROLLUP.
		append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		
		List superGroupElementExprList = superGroupSublist.getSuperGroupElementExprList();
		appendSQLForSQLObjectList(superGroupElementExprList,lineBuffer,innerContext);
		
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		
		context.updateFromCopy(innerContext);

		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(superGroupSublist.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(SuperGroupElementSublist)");
		}
		
	}
	
	
	
	protected void appendSpecificSQL(GroupingSets groupingSets,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSets)");
		}
		
		
		int startLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		append("GROUPING SETS"+FormatConst.SPACE_STRING+FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		// The closing parenthesis and list items are aligned against the width of the line just
		// written, so this must be read after stayAtCurrentLine and before the list adds lines.
		// With "GROUPING SETS (" the items start at column 15.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
		innerContext.setIndent(nextObjectIndent);
		
		List groupingSetsElementList = groupingSets.getGroupingSetsElementList();
		appendSQLForSQLObjectList(groupingSetsElementList,lineBuffer,innerContext);		
		// One less than the item indent puts ")" in the column of the opening "(" (column 14 in
		// the example above).
		setContextIndentAndPrefix(innerContext, nextObjectIndent-1, "");
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		int endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSets.getSourceInfo(), startLineNo, lineBuffer.size()-1, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSets)");
		}
		
	}
	protected void appendSpecificSQL(GroupingSetsElementExpression groupingSetsElementExpr,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementExpression)");
		}
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		SourceWriterHelper.Context innerContext = context.getCopy();
		// Unlike the other handlers, the prefix is not cleared here, so the caller's prefix
		// applies to the grouping expression.
		appendSQL(groupingSetsElementExpr.getGrouping(),lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSetsElementExpr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementExpression)");
		}
		
	}
	protected void appendSpecificSQL(GroupingSetsElementSublist groupingSetsSublist,
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementSublist)");
		}
		int startLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		
		append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
		// stayAtCurrentLine keeps the next append on the line that now ends in "(" instead of
		// starting a new one.
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		setContextIndentAndPrefix(innerContext,innerContext.getIndent()-1,"");
		
		List groupingSetsElementExprList = groupingSetsSublist.getGroupingSetsElementExprList();
		
		// Items are aligned just after the "(" just written; the closing ")" uses one column less,
		// so it lines up under the opening parenthesis.
		int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
		innerContext.setIndent(nextObjectIndent);
		appendSQLForSQLObjectList(groupingSetsElementExprList,lineBuffer,innerContext);
		innerContext.setIndent(nextObjectIndent-1);
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		int endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(groupingSetsSublist.getSourceInfo(), startLineNo, lineBuffer.size()-1, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(GroupingSetsElementSublist)");
		}
	}
	
	
    //| WITHTABLEREFERENCE AND WITHTABLESPECIFICATION
    //| *******************************************************************************
	protected void appendSpecificSQL(WithTableReference withTableRef, 
			List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(WithTableReference)");
		}

		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		
		sb.append( StatementHelper.convertCatalogIdentifierToSQLFormat(withTableRef.getName(),
				getDelimitedIdentifierQuote() ));
		// With a correlation the name and " AS " are written first, then the correlation is added
		// by its own handler; otherwise only the name is written.
		if(withTableRef.getTableCorrelation()!=null)
		{
			sb.append(' ');
			sb.append("AS");
			sb.append(' ');
			append(sb.toString(),lineBuffer,innerContext);
			appendSQL(withTableRef.getTableCorrelation(),lineBuffer,innerContext);
		}
		else
			append(sb.toString(),lineBuffer,innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(withTableRef.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		
		// remember which output lines belong to this table reference
		HashMap<TableReference, HashSet<Integer>> relevantRowsMap = innerContext.getRelevantRowsMap();
		if (relevantRowsMap==null){
			relevantRowsMap = new HashMap (); 
			innerContext.setRelevantRowsMap(relevantRowsMap);
		}
		// A table reference already seen keeps its earlier line numbers; new lines are added to
		// the same set and the set is not replaced.
		HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(withTableRef);
		if (relevantRowsLineNosSet == null)
		{
			if(startLineNo!=-1)
			{
			HashSet<Integer> newLineNoSet=new HashSet();
			// Every line from the first one written here to the end of the buffer is recorded,
			// including lines added by the correlation name. A -1 start line means no line number
			// was known, and nothing is recorded.
			for( int i=startLineNo; i < lineBuffer.size(); i++ ){
				newLineNoSet.add(new Integer(i));
			}			
			relevantRowsMap.put(withTableRef, newLineNoSet);			
		}
		}	
		else{
			if(startLineNo!=-1)
			{
			for( int i=startLineNo; i < lineBuffer.size(); i++ ){
				relevantRowsLineNosSet.add(new Integer(i));
			}
			}
		}		
		context.updateFromCopy(innerContext);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(WithTableReference)");
		}
	}
	
	protected void appendSpecificSQL(WithTableSpecification withTable, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(WithTableSpecification)");
		}
		
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		
		// The caller is expected to have just written "WITH" as the end of the last line;
		// subtracting its length gives the column where WITH starts. If the last line is shorter
		// than four characters this goes negative.
		int withIndent = lineBuffer.get(lineBuffer.size()-1).getText().length() - "WITH".length();
		
		sb.append(' ');
		sb.append( StatementHelper.convertCatalogIdentifierToSQLFormat(withTable.getName(),
				getDelimitedIdentifierQuote() ));

		
		// An empty column name list omits the parentheses entirely, giving "WITH T AS (".
		if(!withTable.getColumnNameList().isEmpty()){
			sb.append('(');
			sb.append(' ');
		
			append(sb.toString(),lineBuffer,innerContext);
			
			SourceWriterHelper.stayAtCurrentLine(innerContext);
			int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
			setContextIndentAndPrefix(innerContext,nextObjectIndent,"");
			
			List columnNameList = withTable.getColumnNameList();
			
			appendSQLForSQLObjectList(columnNameList,lineBuffer,innerContext);
							
			// The list opened with "( ", two characters, so subtracting 3 places ")" one column
			// left of the opening parenthesis as measured from the item indent.
			setContextIndentAndPrefix(innerContext,nextObjectIndent-3,"");
			append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		}
		else
			append(sb.toString(),lineBuffer,innerContext);
		
		// Layout offsets below are relative to the WITH keyword: "AS (" at +2, the query body at
		// +6 and the closing ")" at +3. With WITH at column 0 the body starts at column 6.
		setContextIndentAndPrefix(innerContext,withIndent + 2,"");
	
		append("AS"+FormatConst.SPACE_STRING+'(',lineBuffer,innerContext);
		// Both the caller's context and the copy are marked as not top level before the nested
		// query is written, so the query is formatted as a subquery and the caller keeps that
		// state afterwards.
		context.setIsTop(false);
		innerContext.setIsTop(false);
		setContextIndentAndPrefix(innerContext,withIndent + 6,"");
		
		appendSQL(withTable.getWithTableQueryExpr(),lineBuffer,innerContext);
		setContextIndentAndPrefix(innerContext,withIndent + 3,"");
		
		
		append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
		context.updateFromCopy(innerContext);
		
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(withTable.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(WithTableSpecification)");
		}
		
	}
	protected void appendSpecificSQL(UpdateAssignmentExpression expr, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateAssignmentExpression)");
		}

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		if(!expr.getTargetColumnList().isEmpty()){
			EList columns = expr.getTargetColumnList();
			// A single target column is written without parentheses; two or more become "(A, B)"
			// with the list aligned after "(". An empty target list writes only "= " and the
			// source.
			if (columns.size() == 1){
				ValueExpressionColumn col = (ValueExpressionColumn) columns.get(0);
				appendSQL(col,lineBuffer,innerContext);
			}
			else {
				append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
				SourceWriterHelper.stayAtCurrentLine(innerContext);
				int nextObjectIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
				innerContext.setIndent(nextObjectIndent);
				appendSQLForSQLObjectList(columns,lineBuffer,innerContext);
				innerContext.setIndent(nextObjectIndent-1);
				append(FormatConst.PAREN_RIGHT_STRING,lineBuffer,innerContext);
				
			}
		}

		// The source is kept on the same line as "= ".
		append("="+FormatConst.SPACE_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		
		UpdateSource updateSrc = expr.getUpdateSource();
		appendSQL(updateSrc,lineBuffer,innerContext);
		
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(expr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateAssignmentExpression)");
		}
		
	}

	
	protected void appendSpecificSQL(UpdateSourceExprList sourceExprList, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateSourceExprList)");
		}
	
		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		EList values = sourceExprList.getValueExprList();
		if(values != null)
		{
			// One value is written bare and several are wrapped in parentheses, mirroring the
			// target columns. A null list writes nothing but still records source info; an empty
			// list writes "(" and ")".
			if (values.size() == 1){
				QueryValueExpression expr = (QueryValueExpression) values.get(0);
				appendSQL(expr,lineBuffer,innerContext);
			}
			else {
				append(FormatConst.PAREN_LEFT_STRING,lineBuffer,innerContext);
				SourceWriterHelper.stayAtCurrentLine(innerContext);
				int nextValueIndent = lineBuffer.get(lineBuffer.size()-1).getText().length();
				innerContext.setIndent(nextValueIndent);
				appendSQLForSQLObjectList(values, lineBuffer, innerContext);
				innerContext.setIndent(nextValueIndent - 1);
				append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, innerContext);
			}
		}
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(sourceExprList.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateSourceExprList)");
		}
		
	}


	protected void appendSpecificSQL(UpdateSourceQuery sourceQuery, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
		if ( AnnoTracer.isTraceEnabled() ) {

			AnnoTracer.traceEntry(CLASS_NAME,"appendSpecificSQL(UpdateSourceQuery)");
		}

		int startLineNo = -1;
		int endLineNo = -1;
		startLineNo = context.getNextLineNo();
		
		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context innerContext = context.getCopy();
		innerContext.setPrefix("");
		append(FormatConst.PAREN_LEFT_STRING+FormatConst.SPACE_STRING,lineBuffer,innerContext);
		SourceWriterHelper.stayAtCurrentLine(innerContext);
		// Measured right after "( " is written; for a line ending "SET X = ( " the query starts at
		// the end and the closing parenthesis is indented two columns less than that length.
		int rightIndent = lineBuffer.get(lineBuffer.size()-1).getText().length() - 1;
		appendSQL(sourceQuery.getQueryExpr(), lineBuffer, innerContext);
		innerContext.setIndent(rightIndent-1);
		append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, innerContext);
		context.updateFromCopy(innerContext);
		endLineNo = lineBuffer.size()-1;
		SourceWriterHelper.updateSQLSourceInfo(sourceQuery.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);

		if ( AnnoTracer.isTraceEnabled() ) {
			AnnoTracer.traceExit(CLASS_NAME,"appendSpecificSQL(UpdateSourceQuery)");
		}
		
	}
}
