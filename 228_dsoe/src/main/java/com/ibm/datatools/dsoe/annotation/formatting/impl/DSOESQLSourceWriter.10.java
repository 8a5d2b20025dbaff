package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.SourceWriterHelper.Context;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.sa.luw.util.SARoutines;
import java.sql.Connection;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.MultisetDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedType;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedValueSelect;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQueryArrayDataType;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQueryMultisetDataType;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter
{
	 protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

	 // flag indicates if the annotation needs to be refreshed from database.
	 private boolean refreshDB = false;
	 // flag indicates if it needs to reevaluate the annotation
	 private boolean isGenerateAnnotation = true;
	 // flag indicates if the SQL source info needs to be refreshed
	 protected boolean refreshSourceInfo = true; // refresh source info by default
	 
	 private Connection connection = null;

	 /**
	  * Append between predicate
	  * @param predBetween
	  * @param lineBuffer
	  * @param context
	  */
	protected void appendSpecificSQL(PredicateBetween predBetween, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateBetween)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		// Every append below uses the value returned here, not the parameter, so source info and
		// annotations are recorded against that object.
		PredicateBetween between = (PredicateBetween)SourceWriterHelper.notPushDownForPredicate(predBetween);
		wrapSQLLeft(between, lineBuffer, context);
		if (between.isNotBetween())
		{
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		append(sbPred.toString(), lineBuffer, context );
		sbPred.setLength(0);
		// Each stayAtCurrentLine call keeps the next piece on the current line, so the whole
		// BETWEEN predicate is written as one line unless a sub-expression breaks it.
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getLeftValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("BETWEEN");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getRightValueExpr1(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("AND");
		sbPred.append(' ');
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(between.getRightValueExpr2(), lineBuffer, context);
		wrapSQLRight(between, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		// Start and end are the first and last buffer indexes the predicate spans; the end is read
		// after wrapSQLRight so the closing wrap is included in the range.
		SourceWriterHelper.updateSQLSourceInfo(between.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(between, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateBetween)");
	}
	
	/**
	 * Append is null 
	 * @param predicateNull
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateIsNull predicateNull, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateIsNull)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateIsNull predNull = (PredicateIsNull)SourceWriterHelper.notPushDownForPredicate(predicateNull);
		wrapSQLLeft(predNull, lineBuffer, context);
		// sbPred is still empty here; the append runs with empty text before the value expression
		// is written.
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(predNull.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		sbPred.append("IS");
		sbPred.append(' ');
		if (predNull.isNotNull())
		{
			sbPred.append("NOT");
			sbPred.append(' ');
		}
		sbPred.append("NULL");
		SourceWriterHelper.stayAtCurrentLine(context);
		append(sbPred.toString(), lineBuffer, context );
		sbPred.setLength(0);
		wrapSQLRight(predNull, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predNull.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
		{
			SourceWriterHelper.setAnnotationForPredicate(predNull, lineBuffer, refreshDB, connection);
			// startLineNo is the index in lineBuffer of the first line this predicate wrote, so
			// skew and default-value column info is attached to that line, after the general
			// annotation is set.
			AnnotateLineValueImpl line = (AnnotateLineValueImpl)lineBuffer.get(startLineNo);
			line.setDataSkewedColumns(SARoutines.getPointSkewedColumns(predNull, this.connection));
			line.setDefaultValueColumns( SARoutines.getPointSkewedColumnsByColOpDefaultValue(predNull, this.connection));
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateIsNull)");
	}

	/**
	 * Append predicate exists 
	 * @param predExists
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateExists predExists, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateExists)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateExists exists = (PredicateExists)SourceWriterHelper.notPushDownForPredicate(predExists);
		wrapSQLLeft(exists, lineBuffer, context);
		//Left parenthesis of subquery
		sbPred.append("EXISTS");
		sbPred.append(' ');
		sbPred.append('(');
		append(sbPred.toString(), lineBuffer, context);
		// The "EXISTS (" text was just appended, so the last line's length is the column right
		// after the "("; the subquery body is indented one space further.
		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
		int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
		Context childContext = context.getCopy();
		childContext.setIndent(contentIndent);
		childContext.setPrefix(""); // No prefix

		appendSQL(exists.getQueryExpr(), lineBuffer, childContext);		
		//Right parenthesis of subquery
		childContext.setIndent(leftParenIndent);
		sbPred.setLength(0);
		sbPred.append(')');
		
		append(sbPred.toString(), lineBuffer, childContext);	
		// The parent context must pick up the line state the child advanced, or later text would
		// be placed as if the subquery were never written.
		context.updateFromCopy(childContext);
		wrapSQLRight(exists, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() -1;
		SourceWriterHelper.updateSQLSourceInfo(exists.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(exists, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateExists)");
	}
	
	protected void appendSpecificSQL(PredicateQuantifiedType quantifier, StringBuffer sb)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedType)");
		// Maps the quantifier to its keyword: 0 to SOME, 1 to ANY, 2 to ALL. Any other value
		// appends nothing, leaving only the surrounding spaces in the caller's text.
		int operator = quantifier.getValue();
		switch (operator) {
		case 1: // ANY
			sb.append("ANY");
			break;
		case 2: // ALL
			sb.append("ALL");
			break;
		case 0: // SOME
			sb.append("SOME");
			break;
		default:
			break;
		}
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedType)");
	}
	
	/**
	 * Append quantified predicate
	 * @param predicateQuantified
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateQuantifiedValueSelect predicateQuantified, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedValueSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateQuantifiedValueSelect predQuantified = (PredicateQuantifiedValueSelect)SourceWriterHelper.notPushDownForPredicate(predicateQuantified);
		wrapSQLLeft(predQuantified, lineBuffer, context);
		append(sbPred.toString(), lineBuffer, context);
		sbPred.setLength(0);
		SourceWriterHelper.stayAtCurrentLine(context);
		appendSQL(predQuantified.getValueExpr(), lineBuffer, context);
		sbPred.append(' ');
		// Builds " <op> <quantifier> " in one buffer so the operator and quantifier are appended
		// as a single piece of text.
		appendSpecificSQL(predQuantified.getComparisonOperator(), sbPred);
		sbPred.append(' ');
		appendSpecificSQL(predQuantified.getQuantifiedType(), sbPred);
		sbPred.append(' ');
		// Without a subquery nothing follows the quantifier except the trailing space already in
		// sbPred, and that text is never appended.
		if(predQuantified.getQueryExpr() != null) {
			sbPred.append('(');
			sbPred.append(' ');
			SourceWriterHelper.stayAtCurrentLine(context);
			append(sbPred.toString(), lineBuffer, context);	
			// The appended text ends with "( " so subtracting one space width puts leftParenIndent
			// at the column of the "(" itself rather than after the trailing space.
			int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
			int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
			Context childContext = context.getCopy();
			childContext.setIndent(contentIndent);
			childContext.setPrefix(""); // No prefix
			int contentStartLine = lineBuffer.size() - 1;
			appendSQL(predQuantified.getQueryExpr(), lineBuffer, childContext);	
			// If the subquery produced no new line, the closing " )" is kept on the same line as
			// the opening parenthesis instead of starting a new one.
			if(childContext.getNextLineNo() - 1 == contentStartLine)
				SourceWriterHelper.stayAtCurrentLine(childContext);
			sbPred.setLength(0);
			sbPred.append(' ');
			sbPred.append(')');
			// The closing text starts with a space, so the indent is pulled back by one more space
			// width to make ")" line up under the opening "(".
			childContext.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
			append(sbPred.toString(), lineBuffer, childContext);	
			context.updateFromCopy(childContext);		
		}
		wrapSQLRight(predQuantified, lineBuffer);
		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predQuantified.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(predQuantified, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedValueSelect)");
	}
	
	/**
	 * Append predicate quantified row 
	 * @param predicateQuantified
	 * @param lineBuffer
	 * @param context
	 */
	protected void appendSpecificSQL(PredicateQuantifiedRowSelect predicateQuantified, List<AnnotateLineValue> lineBuffer, Context context) {
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedRowSelect)");
		int startLineNo = -1;
		int endLineNo = -1;
		//Save the start line number
		startLineNo = context.getNextLineNo();
		StringBuffer sbPred = new StringBuffer();
		PredicateQuantifiedRowSelect predQuantified = (PredicateQuantifiedRowSelect)SourceWriterHelper.notPushDownForPredicate(predicateQuantified);
		wrapSQLLeft(predQuantified, lineBuffer, context);

		Context childContext = context.getCopy();
		sbPred.append('(');
		sbPred.append(' ');
		append(sbPred.toString(), lineBuffer, childContext);	
		
		// The line ends with "( ", so one space width is subtracted to get the column of the "("
		// on the left-hand row list.
		int leftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length() - FormatConst.SPACE_STRING.length();
		int contentIndent = leftParenIndent + FormatConst.SPACE_STRING.length();
		childContext.setIndent(contentIndent);
		childContext.setPrefix(""); // No prefix
		// Row values are kept on the opening parenthesis line while the list is written; the flag
		// is reset right after so the rest of the predicate is not affected.
		childContext.setStayAtCurrentLineForList(true);
		int listStartLineNo = lineBuffer.size() - 1;
		appendSQLForSQLObjectList(predQuantified.getValueExprList(), lineBuffer, childContext);	
		childContext.setStayAtCurrentLineForList(false);
		// When the whole value list fit on the parenthesis line, the closing " )" follows on that
		// same line.
		if(childContext.getNextLineNo() - 1 == listStartLineNo)
		{
			SourceWriterHelper.stayAtCurrentLine(childContext);				
		}
		// The closing text is " )", so the indent is one space width left of the "(" to keep the
		// ")" aligned with it.
		childContext.setIndent(leftParenIndent - FormatConst.SPACE_STRING.length());
		append(FormatConst.SPACE_STRING + FormatConst.PAREN_RIGHT_STRING, lineBuffer, childContext);	

		SourceWriterHelper.stayAtCurrentLine(childContext);

		sbPred.setLength(0);
		sbPred.append(' ');
		sbPred.append("=");
		sbPred.append(' ');
		appendSpecificSQL(predQuantified.getQuantifiedType(), sbPred);
		sbPred.append(' ');
		if(predQuantified.getQueryExpr() != null) {
			sbPred.append('(');
			append(sbPred.toString(), lineBuffer, childContext);	
			// Here the appended text ends with "(" and no trailing space, so its length alone is
			// the column just past the parenthesis; no space width is subtracted, unlike the
			// left-hand side.
			int RHSleftParenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
			int RHScontentIndent = RHSleftParenIndent + FormatConst.SPACE_STRING.length();
			childContext.setIndent(RHScontentIndent);
			childContext.setPrefix(""); // No prefix
			int RHSStartLine = lineBuffer.size() - 1;
			appendSQL(predQuantified.getQueryExpr(), lineBuffer, childContext);	
			// Keeps the closing ")" on the subquery's line when the subquery wrote nothing beyond
			// the opening line.
			if(childContext.getNextLineNo() - 1 == RHSStartLine)
				SourceWriterHelper.stayAtCurrentLine(childContext);
			StringBuffer par = new StringBuffer();
			par.append(')');
			childContext.setIndent(RHSleftParenIndent);
			append(par.toString(), lineBuffer, childContext);	
		}
		// The whole row predicate was written through the copy, so line and position state must be
		// copied back before wrapSQLRight and the end line are taken.
		context.updateFromCopy(childContext);	
		wrapSQLRight(predQuantified, lineBuffer);

		//Save the end line number
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(predQuantified.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		//Set annotation
		if (isGenerateAnnotation)
			SourceWriterHelper.setAnnotationForPredicate(predQuantified, lineBuffer, refreshDB, connection);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PredicateQuantifiedRowSelect)");
	}

	
	protected void appendSpecificSQL(ArrayDataType arrayDataType, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ArrayDataType");
		Context childContext = context.getCopy();
		// The element type is written with an empty prefix so the prefix carried by the caller's
		// context is not repeated before it.
		childContext.setPrefix(""); // No prefix
		StringBuffer sb = new StringBuffer();
		ElementType elementType = arrayDataType.getElementType();
		// A missing element type or data type is skipped, so only " ARRAY" is written, with its
		// leading space.
		if (elementType != null)
		{
			DataType dataType = elementType.getDataType();
			if (dataType != null)
			{
				appendSQL(dataType, lineBuffer, childContext);
			}
		}
		SourceWriterHelper.stayAtCurrentLine(childContext);
		sb.append(' ');
		sb.append("ARRAY");
		// A maximum cardinality of 0 is treated as unset, so the "[n]" suffix is left out; for
		// example a value of 10 gives "ARRAY[10]".
		if (arrayDataType.getMaxCardinality() != 0)
		{
			sb.append('[');
			sb.append(arrayDataType.getMaxCardinality());
			sb.append(']');
		}
		append(sb.toString(), lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ArrayDataType");
	}
	
	protected void appendSpecificSQL(MultisetDataType multisetDataType, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(MultisetDataType");
		Context childContext = context.getCopy();
		childContext.setPrefix(""); // No prefix
		ElementType elementType = multisetDataType.getElementType();
		if (elementType != null)
		{
			DataType dataType = elementType.getDataType();
			if (dataType != null)
			{
				appendSQL(dataType, lineBuffer, childContext);
			}
		}
		// Keeps " MULTISET" on the same line as the element type written just before it.
		SourceWriterHelper.stayAtCurrentLine(childContext);
		append(FormatConst.SPACE_STRING + "MULTISET", lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(MultisetDataType");
	}

	protected void appendSpecificSQL(SQLQueryArrayDataType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SQLQueryArrayDataType");
		// Relies on SQLQueryArrayDataType being an ArrayDataType so the array formatting is
		// shared; the cast fails at run time if that ever stops holding.
		appendSpecificSQL((ArrayDataType)type, lineBuffer, context);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SQLQueryArrayDataType");
	}

	protected void appendSpecificSQL(SQLQueryMultisetDataType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SQLQueryMultisetDataType");
		// Relies on SQLQueryMultisetDataType being a MultisetDataType so the multiset formatting
		// is shared.
		appendSpecificSQL((MultisetDataType)type, lineBuffer, context);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SQLQueryMultisetDataType");
	}
	
	protected void appendSpecificSQL(StructuredUserDefinedType type, List<AnnotateLineValue> lineBuffer, Context context)
	{
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(StructuredUserDefinedType)");
		Context childContext = context.getCopy();
		childContext.setPrefix(""); // No prefix
		String typeName = type.getName();
		//Convert the type name to SQL format to handle case-sensitive object name
		typeName = StatementHelper.convertCatalogIdentifierToSQLFormat(typeName, getDelimitedIdentifierQuote());
		append(typeName, lineBuffer, childContext);
		context.updateFromCopy(childContext);
		if (AnnoTracer.isTraceEnabled())
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(StructuredUserDefinedType)");
	}
}
