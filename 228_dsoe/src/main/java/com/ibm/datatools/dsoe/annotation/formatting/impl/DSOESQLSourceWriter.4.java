package com.ibm.datatools.dsoe.annotation.formatting.impl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntegerDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.query.OrderByResultColumn;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderByValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QueryNested;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCast;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.helper.DataTypeHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

// Writes SQL text into annotation line buffers.
public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {

    protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

    protected boolean refreshSourceInfo = true;

    protected void appendSpecificSQL(final OrderByResultColumn orderByExpr, final List<AnnotateLineValue> lineBuffer,
            final SourceWriterHelper.Context context) {
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByResultColumn)");
        }
        int startLineNo = -1;
        int endLineNo = -1;
        
        // The start line is read from the caller's context before it is copied, so the source
        // range begins where this element's first text goes.
        startLineNo = context.getNextLineNo();
        
        // Each writer works on a copy and merges it back at the end. Clearing the prefix on the
        // copy keeps it from being repeated on continuation lines, and the caller's prefix stays
        // as it was.
        SourceWriterHelper.Context copy = context.getCopy();

        copy.setPrefix(""); // no prefix

        // With a null element or no result column, nothing is written and the context and source
        // info are left untouched. In that case the exit trace is skipped too.
        if (orderByExpr != null && orderByExpr.getResultCol() != null) {
            ResultColumn resultColumn = orderByExpr.getResultCol();
            String orderByColumnName = null;
            if (resultColumn.getName() != null) {
                orderByColumnName = StatementHelper.convertCatalogIdentifierToSQLFormat(resultColumn.getName(),
                        getDelimitedIdentifierQuote());
                append(orderByColumnName, lineBuffer, copy);
            } else { // if the column name is not available use the value expression instead.
                getSQL(resultColumn.getValueExpr(), lineBuffer, copy);
            }
            StringBuffer sb = new StringBuffer();

            // stayAtCurrentLine before each append keeps the next fragment on the current line
            // instead of starting a new one. Without it, the ASC or DESC text could wrap away from
            // its column.
            SourceWriterHelper.stayAtCurrentLine(copy);
            wrapSQL(orderByExpr, sb);
            append(sb.toString(), lineBuffer, copy);
            // assign to formatting context
            context.updateFromCopy(copy);

            // The last buffer index is taken only after the copy has been merged back, so the
            // recorded source range covers every line this column produced.
            endLineNo = lineBuffer.size() - 1;
            SourceWriterHelper.updateSQLSourceInfo(orderByExpr.getSourceInfo(), startLineNo, endLineNo,
                    refreshSourceInfo);

            if (AnnoTracer.isTraceEnabled()) {
                AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByResultColumn)");
            }
            return;
        }

    }

    protected void appendSpecificSQL(final OrderByValueExpression orderByExpr,
            final List<AnnotateLineValue> lineBuffer, final SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByValueExpression)");
        }
        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); // no prefix
        StringBuffer sb = new StringBuffer();
        appendSQL(orderByExpr.getValueExpr(), lineBuffer, copy);
        

        SourceWriterHelper.stayAtCurrentLine(copy);
        wrapSQL(orderByExpr, sb);

        append(sb.toString(), lineBuffer, copy);
        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(orderByExpr.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByValueExpression)");
        }
    }

    /**
     * The list is cast to OrderBySpecification element by element, so any other element type
     * throws ClassCastException. An empty list produces only "ORDER BY ".
     */
    protected void appendSQLForOrderByClause(List orderByClause, final List<AnnotateLineValue> lineBuffer,
            final SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForOrderByClause(List)");
        }
        SourceWriterHelper.Context copy = context.getCopy();
        // no next line prefix
        copy.setPrefix("");

        StringBuffer sb = new StringBuffer();
        sb.append("ORDER BY");
        sb.append(' ');
        append(sb.toString(), lineBuffer, copy);

        SourceWriterHelper.stayAtCurrentLine(copy);

        // indent the following lines relative to the ORDER BY keyword, less 4 characters
        int nextColIndent = copy.getIndent() + "ORDER BY".length() - 4;
        copy.setIndent(nextColIndent);

        Iterator it = orderByClause.iterator();
        while (it.hasNext()) { // loop over order by specification
            OrderBySpecification orderBySpec = (OrderBySpecification) it.next();
            // Invalid specifications are skipped, but a comma is still emitted whenever another
            // item follows. An invalid entry in the middle therefore still leaves its separator.
            if (StatementHelper.isOrderBySpecificationValid(orderBySpec)) {
                appendSQL(orderBySpec, lineBuffer, copy);
            }
            // The comma goes only between items, never after the last one.
            if (it.hasNext()) {
                append(FormatConst.COMMA_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                SourceWriterHelper.stayAtCurrentLine(copy);
            }
        }// while next order by specification
      
        // assign to formatting context
        context.updateFromCopy(copy);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSQLForOrderByClause(List)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionNested exprNest, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionNested)");
        }
        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        StringBuffer sb = new StringBuffer();
        // wrapSQL output, such as a unary sign, is written before the opening parenthesis.
        wrapSQL(exprNest, sb);
        append(sb.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);

        // append left parentheses
        append(FormatConst.PAREN_LEFT_STRING + ' ', lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // append the content within the parentheses
        appendSQL(exprNest.getNestedValueExpr(), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        // append right parentheses
        append(' ' + FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(exprNest.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionNested)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCombined exprCombined, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombined)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        // A missing operand is skipped, but the operator and both of its spaces are still written.
        if (exprCombined.getLeftValueExpr() != null) {
            appendSQL(exprCombined.getLeftValueExpr(), lineBuffer, copy);
        }
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append((" "), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        appendSpecificSQL(exprCombined.getCombinedOperator(), lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append(" ", lineBuffer, copy);
        
        SourceWriterHelper.stayAtCurrentLine(copy);

        if (exprCombined.getRightValueExpr() != null) {
            appendSQL(exprCombined.getRightValueExpr(), lineBuffer, copy);
        }

        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(exprCombined.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombined)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCast castExpr, final List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCast)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        StringBuffer sbExpr = new StringBuffer();
        // wrapSQL output is written before CAST. The "(" in "CAST (" is closed by the right
        // parenthesis appended at the end.
        wrapSQL(castExpr, sbExpr);
        append(sbExpr.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);

        append("CAST (", lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        appendSQL(castExpr.getValueExpr(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        append(" AS ", lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        appendSQL(castExpr.getDataType(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
        // assign to formatting context
        context.updateFromCopy(copy);
        
        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(castExpr.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCast)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionCombinedOperator op, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombinedOperator)");
        }

        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        // The operator ordinal maps to its symbol: 0 is "+", 1 is "-", 2 is "*", 3 is "/" and 4 is
        // "||". Any other value writes nothing, which leaves only the surrounding spaces.
        int operator = op.getValue();
        switch(operator) {
        case 0:
            append("+", lineBuffer, copy);
            break;
        case 1:
            append("-", lineBuffer, copy);
            break;
        case 2:
            append("*", lineBuffer, copy);
            break;
        case 3:
            append("/", lineBuffer, copy);
            break;
        case 4:
            append("||", lineBuffer, copy);
            break;
        }
        // assign to formatting context
        context.updateFromCopy(copy);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCombinedOperator)");
        }
    }

    protected void appendSpecificSQL(QueryNested qryNest, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(QueryNested)");
        }

        
        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();
        
        // Unlike the other writers, this one keeps the caller's prefix for the opening parenthesis
        // line. The prefix is cleared only for the nested query.
        SourceWriterHelper.Context copy = context.getCopy();

        append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING,
                lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        
        // The indent for the nested query is the length of the last line after "( " is appended,
        // so the subquery lines start under its first character. For example, a last line "WHERE X
        // IN ( " of 13 characters gives an indent of 13.
        int queryExprIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
        setContextIndentAndPrefix(copy, queryExprIndent, "");
        appendSQL(qryNest.getNestedQuery(), lineBuffer, copy);

        // move the indent back to where the opening parenthesis begins
        setContextIndentAndPrefix(copy, queryExprIndent - FormatConst.SPACE_STRING.length()
                - FormatConst.PAREN_LEFT_STRING.length(), "");
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        List sortSpecList = qryNest.getSortSpecList();
        // ORDER BY and FETCH FIRST apply to the parenthesized query as a whole, so they follow the
        // closing parenthesis.
        if (StatementHelper.isOrderByClauseContainsValidOrderBySpecification(sortSpecList)) {
            appendSQLForOrderByClause(sortSpecList, lineBuffer, copy);
        }

        // fetch first section
        int rowFetchLimit = qryNest.getRowFetchLimit();
        // A limit of zero or less means there is no FETCH FIRST clause.
        if (rowFetchLimit > 0) {
            StringBuffer sb = new StringBuffer();
            appendSQLForFetchFirstClause(rowFetchLimit, sb);
            append(sb.toString(), lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(qryNest.getSourceInfo(), startLineNo, endLineNo, refreshSourceInfo);
        
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryNested)");
        }
    }

    protected void appendSpecificSQL(PrimitiveType primitiveType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(PrimitiveType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        // A null primitive type writes nothing, but the context is still merged back.
        if (primitiveType != null) {
            String typeName = DataTypeHelper.getPrimitiveTypeName(primitiveType);
            append(typeName, lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(PrimitiveType)");
        }
    }

    protected void appendSpecificSQL(IntegerDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(IntegerDataType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
        
        String typeName = dataType.getName();
        // An empty or null declared name falls back to the name of the primitive type.
        if (typeName != null && typeName.length() > 0) {
            append(typeName, lineBuffer, copy);
        } else {
            PrimitiveType primitiveType = dataType.getPrimitiveType();
            appendSpecificSQL(primitiveType, lineBuffer, copy);
        }
        
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(IntegerDataType)");
        }
    }

    protected void appendSpecificSQL(BinaryStringDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(BinaryStringDataType)");
        }
                    String typeName = dataType.getName();
           
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");
            StringBuffer lengthSB = new StringBuffer();

            // A parenthesis must come after at least one character to count as a length slot. A
            // null name, or a name that starts with '(', falls through to the else branch.
            int parenLoc = typeName != null ? typeName.indexOf('(') : -1;
            if (parenLoc > 0) { // length is given in data type, insert length at
                                // it's place
                if (dataType.getLength() > 0) {
                    // BLOB lengths are formatted by the large-object size helper, and other binary
                    // types use the plain number.
                    if (dataType.getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) {
                        appendSQLForLargeObjectSize(dataType.getLength(), lengthSB);
                    } else {
                        lengthSB.append(dataType.getLength());
                    }
                }

                String dataTypeLen = lengthSB.toString();

                // The length is spliced in directly after the first '(' of the type name, and the
                // rest of the name is kept. If the length is not positive, nothing is inserted and
                // the parentheses stay empty.
                typeName = typeName.substring(0, parenLoc + 1) + dataTypeLen + typeName.substring(parenLoc + 1);
                    append(typeName, lineBuffer, copy);
            } else {
                if (typeName != null && typeName.length() > 0) {
                        append(typeName, lineBuffer, copy);
                } else {
                    PrimitiveType primitiveType = dataType.getPrimitiveType();
                        appendSpecificSQL(primitiveType, lineBuffer, copy);
                }
                // Here the name has no length slot, so a positive length is appended as "(n)",
                // with no space before it.
                int dataTypeLen = dataType.getLength();
                if (dataTypeLen > 0) {
                    SourceWriterHelper.stayAtCurrentLine(copy);
                    lengthSB.append('(');
                    if (dataType.getPrimitiveType() == PrimitiveType.BINARY_LARGE_OBJECT_LITERAL) {
                        appendSQLForLargeObjectSize(dataTypeLen, lengthSB);
                    } else
                        lengthSB.append(dataTypeLen);
                    lengthSB.append(')');

                        append(lengthSB.toString(), lineBuffer, copy);
                }
            }
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(BinaryStringDataType)");
        }
    }

    protected void appendSpecificSQL(CharacterStringDataType dataType, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(CharacterStringDataType)");
        }
        
        SourceWriterHelper.Context copy = context.getCopy();
        // no prefix
        copy.setPrefix("");

        String typeName = dataType.getName();
        if (typeName != null && typeName.length() > 0) {
            append(typeName, lineBuffer, copy);
        } else {
            PrimitiveType primitiveType = dataType.getPrimitiveType();
            appendSpecificSQL(primitiveType, lineBuffer, copy);
        }
        // Character lengths are written with a leading space, as " (n)". CLOB and NCLOB sizes go
        // through the large-object size helper.
        if (dataType.getLength() > 0) {
            SourceWriterHelper.stayAtCurrentLine(copy);
            StringBuffer sb = new StringBuffer();
            sb.append(' ');
            sb.append('(');
            if (dataType.getPrimitiveType() == PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL
                    || dataType.getPrimitiveType() == PrimitiveType.NATIONAL_CHARACTER_LARGE_OBJECT_LITERAL) {
                appendSQLForLargeObjectSize(dataType.getLength(), sb);
            } else
                sb.append(dataType.getLength());
            sb.append(')');
            append(sb.toString(), lineBuffer, copy);
        }
        // assign to formatting context
        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(CharacterStringDataType)");
        }
    }
}
