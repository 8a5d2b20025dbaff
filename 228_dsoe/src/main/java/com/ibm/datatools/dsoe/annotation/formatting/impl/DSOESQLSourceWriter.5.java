package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.ApproximateNumericDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DateDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.TimeDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QueryValues;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableFunction;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionFunction;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionUnaryOperator;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {

	protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

	protected boolean refreshSourceInfo = true;

	/**
	 * Appends a well-formated SQL string for the large object size.
	 * 
	 * @param size large object size
	 * @param sb source buffer
	 */
	protected void appendSQLForLargeObjectSize(int size, StringBuffer sb) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForLargeObjectSize");
		}

		int kilo = 1024;
		int mega = 1024 * 1024;
		int giga = 1024 * 1024 * 1024;

		// Only exact multiples get a unit suffix, and the largest unit wins: 2097152 is written as
		// 2M, 1536 as 1536 and 3072 as 3K. A size of exactly 1024 is not greater than kilo, so it
		// stays as 1024 rather than 1K.
		if (size > kilo && size % kilo == 0) {
			// does not cover terra or above.
			if (size > mega && size % mega == 0) {
				// An int cannot hold a value above giga that is also a multiple of giga, so this
				// branch is never taken and the value falls through to the megabyte form. For
				// example, 1073741824 is written as 1024M.
				if (size > giga && size % giga == 0) { // giga
					sb.append(size / giga);
					sb.append('G');
				} else {
					sb.append(size / mega); // mega
					sb.append('M');
				}
			} else { // kilo
				sb.append(size / kilo);
				sb.append('K');
			}
		} else {
			// Integer.MAX_VALUE is not a multiple of 1024, so without this case it would be
			// written as 2147483647. It is written as 2G instead, and larger sizes clamp to that
			// value.
			if (size == Integer.MAX_VALUE) // 2G for over 2G
			{
				sb.append(2);
				sb.append('G');
			} else {
				sb.append(size);
			}
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQLForLargeObjectSize");
		}

	}

	/**
	 * Appends a well-formated SQL string for a DateDataType object.
	 * 
	 * @param dataType DateDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(DateDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(DateDataType)");
		}

		// Every appender works on a copy of the context with an empty prefix, then merges it back.
		// This keeps a caller's prefix from being written before the type name.
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		// A named type is written by its name. An unnamed one falls back to its primitive type. A
		// null or empty name both count as unnamed.
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(DateDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TimeDataType object.
	 * 
	 * @param dataType TimeDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(TimeDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TimeDataType)");
		}
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TimeDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a FixedPrecisionDataType object.
	 * 
	 * @param dataType FixedPrecisionDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(FixedPrecisionDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(FixedPrecisionDataType)");
		}

		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		// A precision of zero means none is written. A scale of zero is also omitted, so
		// DECIMAL(5,0) is written as DECIMAL (5).
		if (dataType.getPrecision() != 0) {
			// The precision suffix is kept on the same line as the type name, producing, for
			// example, "DECIMAL (10,2)".
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			sb.append(' ');
			sb.append('(');
			sb.append(dataType.getPrecision());
			if (dataType.getScale() != 0) {
				sb.append(',');
				sb.append(dataType.getScale());
			}
			sb.append(')');
			append(sb.toString(), lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(FixedPrecisionDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a ApproximateNumericDataType object.
	 * 
	 * @param dataType ApproximateNumericDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */

	protected void appendSpecificSQL(ApproximateNumericDataType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ApproximateNumericDataType)");
		}
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		// Only the precision is written for approximate numeric types, for example "FLOAT (53)".
		// No scale is written.
		if (dataType.getPrecision() != 0) {
			SourceWriterHelper.stayAtCurrentLine(copyContext);

			StringBuffer sb = new StringBuffer();
			sb.append(' ');
			sb.append('(');
			sb.append(dataType.getPrecision());
			sb.append(')');
			append(sb.toString(), lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ApproximateNumericDataType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a DistinctUserDefinedType object.
	 * 
	 * @param dataType DistinctUserDefinedType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(DistinctUserDefinedType dataType, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(DistinctUserDefinedType)");
		}

		StringBuffer sb = new StringBuffer();
		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");
		Schema schema = dataType.getSchema();
		// The schema qualifier is written only when a schema with a non-empty name exists.
		// Otherwise the type name is written unqualified.
		if (schema != null && schema.getName() != null && schema.getName().length() > 0) {
			String schemaName = StatementHelper.convertCatalogIdentifierToSQLFormat(schema.getName(), getDelimitedIdentifierQuote());
			sb.append(schemaName);
			sb.append('.');
		}
		String typeName = dataType.getName();
		typeName = StatementHelper.convertCatalogIdentifierToSQLFormat(typeName, getDelimitedIdentifierQuote());
		sb.append(typeName);
		append(sb.toString(), lineBuffer, copyContext);

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(DistinctUserDefinedType)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a XMLDataType object.
	 * 
	 * @param dataType XMLDataType object that represents a simple DataType object, that is,
	 *        a scalar-valued object.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(XMLDataType dataType, List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(XMLDataType)");
		}

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		String typeName = dataType.getName();
		if (typeName != null && typeName.length() > 0) {
			append(typeName, lineBuffer, copyContext);
		} else {
			PrimitiveType primitiveType = dataType.getPrimitiveType();
			appendSpecificSQL(primitiveType, lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(XMLDataType)");
		}
	}

	/**
	 * Wraps up the SQL string for a QueryValueExpression object.
	 * 
	 * @param expr QueryValueExpression object that represents a value expression in a query
	 * @param toWrapUp the SQL string to wrap up
	 */
	protected void wrapSQL(QueryValueExpression expr, StringBuffer toWrapUp) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "wrapSQL(QueryValueExpression)");
		}
		// The unary sign is inserted before the text already in the buffer, so it must be called
		// before the rest of the expression is appended into toWrapUp.
		if (expr.getUnaryOperator() != null) {
			StringBuffer prefix = new StringBuffer();
			appendSpecificSQL(expr.getUnaryOperator(), prefix);
			toWrapUp.insert(0, prefix);
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "wrapSQL(QueryValueExpression)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a ValueExpressionUnaryOperator object.
	 * 
	 * @param op ValueExpressionUnaryOperator object that represents a simple expression, that is,
	 *        an expression containing a single operand, for example, an expression consisting of
	 *        the unary operator + (plus sign) combined with a host variable.
	 * @param sb source buffer
	 */

	protected void appendSpecificSQL(ValueExpressionUnaryOperator op, StringBuffer sb) {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionUnaryOperator)");
		}
		int operator = op.getValue();
		// operator value 1 is plus, 2 is minus
		switch (operator) {
		case 1:
			sb.append("+");
			break;
		case 2:
			sb.append("-");
			break;
		default:
			break;
		}
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionUnaryOperator)");
		}
	}

	/**
	 * Appends a well-formated SQL string for a ValueExpressionFunction object.
	 * 
	 * @param function ValueExpressionFunction object that represents an expression in which a built-in function
	 *        is invoked
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(ValueExpressionFunction function, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionFunction)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		// The start line is recorded before anything is appended, so the source info covers every
		// line this function writes.
		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");
		StringBuffer sbExpr = new StringBuffer();
		wrapSQL(function, sbExpr);
		append(sbExpr.toString(), lineBuffer, copyContext);
		SourceWriterHelper.stayAtCurrentLine(copyContext);
		sbExpr = new StringBuffer();
		if (function.getFunction() != null && function.getFunction().getSchema() != null
				&& function.getFunction().getSchema().getName() != null) {
			sbExpr.append(StatementHelper.convertCatalogIdentifierToSQLFormat(function.getFunction().getSchema().getName(), getDelimitedIdentifierQuote()));
			sbExpr.append('.');
		}
		if (function.isSpecialRegister()) {
			sbExpr.append(function.getName());
			List paramList = function.getParameterList();
			if (!paramList.isEmpty()) {
				// The first parameter of a special register is cast straight to
				// ValueExpressionSimple, so any other expression type here throws
				// ClassCastException. Parameters after the first are ignored.
				ValueExpressionSimple simpleExpr = (ValueExpressionSimple) paramList.get(0);
				String value = simpleExpr.getValue();
				if (value != null) {
					sbExpr.append(' ');
					sbExpr.append(value);
				}
			}
			append(sbExpr.toString(), lineBuffer, copyContext);
			// For this special register the data type goes on the same line, after the name. The
			// space added to sbExpr here is never written, since sbExpr has already been appended.
			if (function.getName().equalsIgnoreCase("CURRENT_TRANSFORM_GROUP_FOR_TYPE")) {
				DataType datatype = function.getDataType();
				sbExpr.append(' ');
				SourceWriterHelper.stayAtCurrentLine(copyContext);

				appendSQL(datatype, lineBuffer, copyContext);
			}
		} else {

			sbExpr.append(StatementHelper.convertCatalogIdentifierToSQLFormat(function.getName(), getDelimitedIdentifierQuote()));
			sbExpr.append('(');
			if (function.isDistinct()) {
				sbExpr.append("DISTINCT");
				sbExpr.append(' ');
			}
			List paramList = function.getParameterList();
			// A COUNT with a null or empty parameter list is written as COUNT(*). This check must
			// come before the paramList branch, because an empty list would otherwise give
			// COUNT().
			boolean isCountAll = function.getName().equalsIgnoreCase("COUNT") && (paramList == null || paramList.isEmpty());
			if (isCountAll) {
				sbExpr.append("*");
				append(sbExpr.toString(), lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
			} else if (paramList != null) {
				append(sbExpr.toString(), lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				int nextParamIndent = copyContext.getIndent();
				if (function.getName().equalsIgnoreCase("SUBSTR"))
					nextParamIndent = lineBuffer.get(lineBuffer.size() - 1).getText().lastIndexOf("SUBSTR") + 2;
				else
					nextParamIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
				copyContext.setIndent(nextParamIndent);
				appendSQLForSQLObjectList(paramList, lineBuffer, copyContext);
				// An empty parameter list writes no parameters. In that case the closing
				// parenthesis is placed without forcing the same line.
				if (!paramList.isEmpty()) {
					SourceWriterHelper.stayAtCurrentLine(copyContext);
				}
			}
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
		}

		context.updateFromCopy(copyContext);
		// The end line is the last buffered line after writing. This assumes the buffer was not
		// empty, because an empty buffer would give -1.
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(function.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionFunction)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TableReference object.
	 * 
	 * @param tableRef TableReference object that represents a table referenced in a table expression,
	 *        which, in turn, is in a query.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSQLForTableExpression(TableReference tableRef, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForTableExpression(TableReference)");
		}

		int startLineNo = -1;
		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		copyContext.setPrefix("");

		if (tableRef instanceof QueryExpressionBody) {
			QueryExpressionBody nestedQuery = (QueryExpressionBody) tableRef;
			// The nested query is indented two columns past the end of the last written line. For
			// example, if that line is 20 characters long, the indent is 22.
			copyContext.setIndent(lineBuffer.get(lineBuffer.size() - 1).getText().length() + 2);
			int leftParenIndent = copyContext.getIndent();
			/*
			 * a select, combined or values query gets TABLE before the left parenthesis
			 */
			if ((nestedQuery instanceof QuerySelect) || (nestedQuery instanceof QueryCombined) || (nestedQuery instanceof QueryValues)) {
				append("TABLE", lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				append(' ' + FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copyContext);
				// The indent moves five columns past the "TABLE ( " start, and the closing
				// parenthesis goes one column left of that. The "AS" correlation below subtracts 5
				// again to line up with TABLE.
				copyContext.setIndent(copyContext.getIndent() + 5);
				leftParenIndent = copyContext.getIndent() - 1;
				// This changes the caller's context directly, not the copy, so it is not undone by
				// updateFromCopy. Any nested SELECT, combined or VALUES query marks the outer
				// context as not top-level.
				context.setIsTop(false);
			} else {
				// Other nested query bodies get a bare parenthesis with no TABLE keyword, and the
				// indent keeps its +2 offset.
				append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
			}
			appendSQL(nestedQuery, lineBuffer, copyContext);

			copyContext.setIndent(leftParenIndent);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
			TableCorrelation tableCorr = null;
			// For a LATERAL table expression the correlation belongs to the enclosing
			// DB2TableQueryLateral, not to the query itself, so it must be read from the
			// container.
			if (nestedQuery.eContainer() != null && nestedQuery.eContainer() instanceof DB2TableQueryLateral) {
				tableCorr = ((DB2TableQueryLateral) nestedQuery.eContainer()).getTableCorrelation();
			} else {
				tableCorr = nestedQuery.getTableCorrelation();
			}
			if (tableCorr != null) {
				copyContext.setIndent(leftParenIndent - 5);
				append("AS ", lineBuffer, copyContext);
				SourceWriterHelper.stayAtCurrentLine(copyContext);
				appendSQL(tableCorr, lineBuffer, copyContext);
			}
		} else if (tableRef instanceof TableFunction) {

			TableFunction tableFunction = (TableFunction) tableRef;
			appendSQL(tableFunction, lineBuffer, copyContext);
		} else {
			appendSQL(tableRef, lineBuffer, copyContext);
		}
		context.updateFromCopy(copyContext);
		int i = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableRef.getSourceInfo(), startLineNo, lineBuffer.size() - 1, refreshSourceInfo);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSQLForTableExpression(TableReference)");
		}

	}

	/**
	 * Appends a well-formated SQL string for a TableCorrelation object.
	 * 
	 * @param tableCorrelation TableCorrelation object that represents a correlation
	 * for a table, a view, a nickname, a table function, or a nested table expression.
	 * @param lineBuffer list of AnnotateLineValue objects in which SQL strings are buffered
	 * @param context current context
	 */
	protected void appendSpecificSQL(TableCorrelation tableCorrelation, List<AnnotateLineValue> lineBuffer,
			SourceWriterHelper.Context context) {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableCorrelation)");
		}

		int startLineNo = -1;
		int endLineNo = -1;

		startLineNo = context.getNextLineNo();

		SourceWriterHelper.Context copyContext = context.getCopy();
		setContextIndentAndPrefix(copyContext, copyContext.getIndent(), "");
		append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableCorrelation.getName(), getDelimitedIdentifierQuote()), lineBuffer, copyContext);
		List columnNameList = null;
		// An empty column name list is treated the same as none, so no "()" is written after the
		// correlation name.
		if (tableCorrelation.getColumnNameList().size() > 0) {
			columnNameList = tableCorrelation.getColumnNameList();
		}
		if (columnNameList != null) {
			SourceWriterHelper.stayAtCurrentLine(copyContext);

			append(' ' + FormatConst.PAREN_LEFT_STRING, lineBuffer, copyContext);
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			// The column names are aligned just after the opening parenthesis on the current line.
			copyContext.setIndent(lineBuffer.get(lineBuffer.size() - 1).getText().length());
			appendSQLForSQLObjectList(columnNameList, lineBuffer, copyContext);
			SourceWriterHelper.stayAtCurrentLine(copyContext);
			append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copyContext);
		}
		endLineNo = lineBuffer.size() - 1;
		SourceWriterHelper.updateSQLSourceInfo(tableCorrelation.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
		// The map is created on first use and stored in the copy. It reaches the caller only
		// through updateFromCopy below, so that call must stay after this block.
		HashMap<TableReference, HashSet<Integer>> relevantRowsMap = copyContext.getRelevantRowsMap();
		if (relevantRowsMap == null) {
			relevantRowsMap = new HashMap<TableReference, HashSet<Integer>>();
			copyContext.setRelevantRowsMap(relevantRowsMap);
		}

		// The map is keyed by the correlated table expression. Repeated correlations for the same
		// table add their line numbers to one shared set, and a set cannot hold duplicates.
		HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(tableCorrelation.getTableExpr());

		if (relevantRowsLineNosSet == null) {

			// Line numbers are recorded only when the context gave a start line. Every line from
			// the start up to the current end of the buffer is counted as relevant to this table.
			if (startLineNo != -1) {
				HashSet<Integer> newLineNoSet = new HashSet<Integer>();
				for (int i = startLineNo; i < lineBuffer.size(); i++) {
					newLineNoSet.add(new Integer(i));
				}
				relevantRowsMap.put(tableCorrelation.getTableExpr(), newLineNoSet);
			}
		} else {
			if (startLineNo != -1) {
				for (int i = startLineNo; i < lineBuffer.size(); i++) {
					relevantRowsLineNosSet.add(new Integer(i));
				}
			}
		}

		context.updateFromCopy(copyContext);

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableCorrelation)");
		}

	}

}
