package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.OrderByOrdinal;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionNested;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionScalarSelect;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.modelbase.sql.query.ValuesRow;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Writes SQL model elements into a line buffer of AnnotateLineValue. Each method records the line
 * span it wrote on the element's source info so annotations can be tied back to lines.
 */
public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {

    protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

    /**
     * When true, source info passed to SourceWriterHelper.updateSQLSourceInfo is refreshed with
     * the line range each element writes.
     */
    protected boolean refreshSourceInfo = true;

    protected void appendSpecificSQL(QueryInsertStatement insertStmt,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(QueryInsertStatement)");
        }

        int startLineNo = -1;
        startLineNo = context.getNextLineNo();
        SourceWriterHelper.Context copy = context.getCopy();

        if (insertStmt.getTargetTable() != null) {
            TableReference tableRef = insertStmt.getTargetTable();
            StringBuffer sbInsert = new StringBuffer();
            sbInsert.append("INSERT"); //$NON-NLS-1$
            sbInsert.append(' ');
            sbInsert.append("INTO"); //$NON-NLS-1$
            sbInsert.append(' ');
            // Offset is the width of "INSERT INTO " (12 characters) minus 5, so SELECT or VALUES
            // lines start 7 columns right of the INSERT keyword; with indent 0 the offset is 7.
            int srcQueryOrValuesIndent = copy.getIndent() + sbInsert.length() - 5;
            append(sbInsert.toString(), lineBuffer, copy);
            SourceWriterHelper.stayAtCurrentLine(copy);

            appendSQL(tableRef, lineBuffer, copy);

            if (!insertStmt.getTargetColumnList().isEmpty()) {
                SourceWriterHelper.stayAtCurrentLine(copy);

                // left paren
                append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                // update indent & append target columns
                List targetColumnList = insertStmt.getTargetColumnList();
                SourceWriterHelper.stayAtCurrentLine(copy);
                // The column indent is taken from the parent context's indent plus the width of
                // the last written line, which ends with "( ", so target columns line up just
                // after the left paren.
                int targetColIndent = context.getIndent()
                        + lineBuffer.get(lineBuffer.size() - 1).getText().length();
                setContextIndentAndPrefix(copy, targetColIndent, ""); //$NON-NLS-1$
                appendSQLForSQLObjectList(targetColumnList, lineBuffer, copy);

                // right paren
                setContextIndentAndPrefix(copy, targetColIndent - 2, ""); //$NON-NLS-1$
                append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
            }

            if (insertStmt.getSourceQuery() != null) {
                setContextIndentAndPrefix(copy, srcQueryOrValuesIndent, ""); //$NON-NLS-1$

                appendSQL(insertStmt.getSourceQuery(), lineBuffer, copy);
            }
            else {
                setContextIndentAndPrefix(copy, srcQueryOrValuesIndent, ""); //$NON-NLS-1$
                append("VALUES", lineBuffer, copy); //$NON-NLS-1$
                SourceWriterHelper.stayAtCurrentLine(copy);

                if (!insertStmt.getSourceValuesRowList().isEmpty()) {

                    Iterator it = insertStmt.getSourceValuesRowList().iterator();

                    while (it.hasNext()) {
                        ValuesRow row = (ValuesRow) it.next();
                        // Each row is indented 8 past the source indent. Because the indent is
                        // reset on every iteration, rows written after a line break do not drift
                        // further right.
                        setContextIndentAndPrefix(copy, srcQueryOrValuesIndent + 8, ""); //$NON-NLS-1$
                        appendSQL(row, lineBuffer, copy);
                        // The separator is written only between rows, so a single row gets no
                        // trailing comma.
                        if (it.hasNext()) {
                            append("," + FormatConst.SPACE_STRING, lineBuffer,
                                    copy);
                            SourceWriterHelper.stayAtCurrentLine(copy);
                        }
                    }
                }
            }
        }

        // All formatting above works on a copy, and the caller's context takes the resulting state
        // only here. If this step is skipped, the caller keeps its old line and indent state.
        context.updateFromCopy(copy);

        // Source info covers everything from the first line this statement wrote to the current
        // last line of the buffer.
        SourceWriterHelper.updateSQLSourceInfo(insertStmt.getSourceInfo(), startLineNo,
                lineBuffer.size() - 1, refreshSourceInfo);

        // Relevant-row line sets gathered by nested column writes are pushed onto the buffer only
        // once, after the whole statement is written.
        SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryInsertStatement)");
        }
    }

    /**
     * Writes a column as an optional qualifier, a dot and the column name. The qualifier is the
     * correlation name if there is one, then the full table name for tables in a database, else
     * the expression's name.
     */
    protected void appendSpecificSQL(ValueExpressionColumn column, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionColumn)");
        }

        int startLineNo = -1, endLineNo = -1;
        startLineNo = context.getNextLineNo();
        StringBuffer sb = new StringBuffer();
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        TableExpression tableExpr = column.getTableExpr();

        if (tableExpr != null) {

            if (tableExpr.getTableCorrelation() != null) {
                String tableCorrName = tableExpr.getTableCorrelation().getName();
                tableCorrName = StatementHelper.convertCatalogIdentifierToSQLFormat(
                        tableCorrName, getDelimitedIdentifierQuote());
                sb.append(tableCorrName);
            }
            else if (tableExpr instanceof TableInDatabase) {
                TableInDatabase tableInDB = (TableInDatabase) tableExpr;
                appendSQLForTableInDatabase(tableInDB, sb);
            }
            else {
                sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(tableExpr.getName(),
                        getDelimitedIdentifierQuote()));
            }

            // The dot is added only when a table expression exists, so an unqualified column is
            // written as its bare name.
            sb.append('.');

        }

        sb.append(StatementHelper.convertCatalogIdentifierToSQLFormat(column.getName(),
                getDelimitedIdentifierQuote()));

        wrapSQL(column, sb);
        append(sb.toString(), lineBuffer, copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(column.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        // A null table expression is used as the map key as well. HashMap accepts a null key, so
        // unqualified columns collect their lines under null.
        TableReference baseTable = column.getTableExpr();
        // Record the lines written for this column as relevant rows of its table
        // (the table may be null)
        HashMap<TableReference, HashSet<Integer>> relevantRowsMap = copy.getRelevantRowsMap();

        if (relevantRowsMap == null) {
            relevantRowsMap = new HashMap<TableReference, HashSet<Integer>>();
            copy.setRelevantRowsMap(relevantRowsMap);
        }
        HashSet<Integer> relevantRowsLineNosSet = relevantRowsMap.get(baseTable);
        if (relevantRowsLineNosSet == null) {
            // Lines are recorded only when a start line was obtained. Every line from the start to
            // the end of the buffer is included, so a column wrapped across lines marks each of
            // them.
            if (startLineNo != -1) {
                HashSet<Integer> newLineNoSet = new HashSet<Integer>();

                // For example, with start 4 and a buffer of 6 lines, lines 4 and 5 are added.
                for (int i = startLineNo; i < lineBuffer.size(); i++)
                    newLineNoSet.add(new Integer(i));

                relevantRowsMap.put(baseTable, newLineNoSet);
            }
        }
        else {
            if (startLineNo != -1)
                for (int i = startLineNo; i < lineBuffer.size(); i++)
                    relevantRowsLineNosSet.add(new Integer(i));
        }

        // The copy's relevant-rows map, possibly newly created above, reaches the caller only
        // through this update.
        context.updateFromCopy(copy);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionColumn)");
        }
    }

    protected void appendSpecificSQL(ValueExpressionSimple exprSimple,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionSimple)");
        }
        int startLineNo = -1, endLineNo = -1;
        startLineNo = context.getNextLineNo();
        StringBuffer sbExpr = new StringBuffer();
        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        sbExpr.append(exprSimple.getValue());

        wrapSQL(exprSimple, sbExpr);

        append(sbExpr.toString(), lineBuffer, copy);

        // The context is updated before the end line is read. The end line comes from the buffer
        // size, so this order does not change it.
        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(exprSimple.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionSimple)");
        }
    }

    protected void appendSpecificSQL(ValuesRow valuesRow, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValuesRow)");
        }

        int startLineNo = -1;
        int endLineNo = -1;
        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // A single nested or scalar-select expression already writes its own parentheses, so no
        // extra pair is added around it.
        if (valuesRow.getExprList().size() == 1) {

            if (valuesRow.getExprList().get(0) instanceof ValueExpressionNested
                    || valuesRow.getExprList().get(0) instanceof ValueExpressionScalarSelect) {

                appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);
            }
            else {
                // generate left paren
                append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
                SourceWriterHelper.stayAtCurrentLine(copy);
                // generate expression
                appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);
                // generate right paren
                copy.setIndent(copy.getIndent() - 2);
                SourceWriterHelper.stayAtCurrentLine(copy);
                append(FormatConst.SPACE_STRING + FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
            }
        }
        else if (valuesRow.getExprList().size() > 1) {

            append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
            // The last line ends with "( ", so its length is the column where each further value
            // starts. The right paren goes at that length minus 2, under the left paren.
            int nextValueIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
            int rightParenIndent = nextValueIndent - FormatConst.PAREN_LEFT_STRING.length()
                    - FormatConst.SPACE_STRING.length();
            SourceWriterHelper.stayAtCurrentLine(copy);
            // A "," prefix is set so values moved onto a new line start with a comma.
            setContextIndentAndPrefix(copy, nextValueIndent, ","); //$NON-NLS-1$
            appendSQLForSQLObjectList(valuesRow.getExprList(), lineBuffer, copy);

            setContextIndentAndPrefix(copy, rightParenIndent, ""); //$NON-NLS-1$
            append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);
        }

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;
        SourceWriterHelper.updateSQLSourceInfo(valuesRow.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValuesRow)");
        }

    }

    /**
     * Writes the objects with ", " between them. Null entries are skipped without a separator, and
     * a null list writes nothing.
     */
    protected void appendSQLForSQLObjectList(List sqlObjectList, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSQLForSQLObjectList(List)");
        }

        SourceWriterHelper.Context copy = context.getCopy();
        // The keep-on-line flag is taken from the caller so nested lists decide line breaks the
        // same way.
        copy.setStayAtCurrentLineForList(context.isStayAtCurrentLineForList());

        if (sqlObjectList != null) {
            Iterator it = sqlObjectList.iterator();

            while (it.hasNext()) {
                SQLObject sqlObject = (SQLObject) it.next();

                if (sqlObject != null) {
                    // keep simple values and columns on the current line if requested
                    if (forceSQLObjectStayAtCurrentLine(sqlObject, copy))
                        SourceWriterHelper.stayAtCurrentLine(copy);

                    appendSQL(sqlObject, lineBuffer, copy);

                    // The separator is written only when more elements follow. A null element at
                    // the end can still leave a trailing ", ".
                    if (it.hasNext()) {
                        // The prefix is cleared before the separator so the ", " is not preceded
                        // by a list prefix.
                        copy.setPrefix(""); //$NON-NLS-1$
                        StringBuffer sb = new StringBuffer();
                        sb.append(',');
                        sb.append(' ');
                        SourceWriterHelper.stayAtCurrentLine(copy);
                        append(sb.toString(), lineBuffer, copy);
                    }
                }
            }
        }

        context.updateFromCopy(copy);
        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSQLForSQLObjectList(List)");
        }
    }

    /**
     * Tells whether a simple value or column in a list must stay on the current line.
     */
    private boolean forceSQLObjectStayAtCurrentLine(SQLObject sqlObject, SourceWriterHelper.Context context) {

        boolean stay = false;

        boolean forceStayWithContext = false;
        boolean valueExpressionSimple = false;
        boolean valueExpressionColumn = false;

        forceStayWithContext = context.isStayAtCurrentLineForList();

        if (sqlObject instanceof ValueExpressionSimple)
            valueExpressionSimple = true;

        if (sqlObject instanceof ValueExpressionColumn)
            valueExpressionColumn = true;

        // Staying applies only when the context requests it and the object is a simple value or a
        // column. Other expressions keep their own line-breaking.
        stay = (forceStayWithContext && valueExpressionSimple)
                || (forceStayWithContext && valueExpressionColumn);

        return stay;

    }

    protected void appendSpecificSQL(ValueExpressionScalarSelect exprSelect,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(ValueExpressionScalarSelect)");
        }

        int startLineNo = -1;
        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();

        StringBuffer sb = new StringBuffer();

        // wrapSQL runs on an empty buffer, so only its own text, if any, is written before the
        // left paren.
        wrapSQL(exprSelect, sb);

        append(sb.toString(), lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // left paren
        append(FormatConst.PAREN_LEFT_STRING + FormatConst.SPACE_STRING, lineBuffer, copy);
        SourceWriterHelper.stayAtCurrentLine(copy);
        // Inner query lines are aligned right after the "( " on the current line. The right paren
        // is indented 2 less, aligning with the left paren.
        int queryExprIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
        setContextIndentAndPrefix(copy, queryExprIndent, ""); //$NON-NLS-1$
        appendSQL(exprSelect.getQueryExpr(), lineBuffer, copy);

        // right paren
        setContextIndentAndPrefix(copy, queryExprIndent - 2, ""); //$NON-NLS-1$
        append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, copy);

        context.updateFromCopy(copy);

        // Unlike its siblings, this method takes the end line from the last line's own line number
        // rather than the buffer size minus one.
        SourceWriterHelper.updateSQLSourceInfo(exprSelect.getSourceInfo(), startLineNo,
                lineBuffer.get(lineBuffer.size() - 1).getLineNo(), refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionScalarSelect)");
        }
    }

    protected void appendSpecificSQL(QueryDeleteStatement deleteStmt,
            List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME,
                    "appendSpecificSQL(QueryDeleteStatement)");
        }

        int startLineNo = -1;
        int endLineNo = -1;

        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        // The indent is saved before the target table is written, so WHERE lines up with DELETE.
        int otherClausesIndent = copy.getIndent();

        StringBuffer sbDelete = new StringBuffer();
        sbDelete.append("DELETE"); //$NON-NLS-1$
        sbDelete.append(' ');
        sbDelete.append("FROM"); //$NON-NLS-1$

        sbDelete.append(' ');
        append(sbDelete.toString(), lineBuffer, copy);

        SourceWriterHelper.stayAtCurrentLine(copy);

        TableReference tableRef = deleteStmt.getTargetTable();

        appendSQL(tableRef, lineBuffer, copy);

        if (deleteStmt.getWhereClause() != null) {
            setContextIndentAndPrefix(copy, otherClausesIndent, ""); //$NON-NLS-1$

            append("WHERE" + FormatConst.SPACE_STRING, lineBuffer, copy); //$NON-NLS-1$

            SourceWriterHelper.stayAtCurrentLine(copy);

            appendSQL(deleteStmt.getWhereClause(), lineBuffer, copy);
        }

        // A cursor clause is not written as SQL. Placeholder text naming the statement class is
        // appended in its place.
        if (deleteStmt.getWhereCurrentOfClause() != null) {
            // cursor references are not written; a placeholder text is appended instead
            append(
                    "  CURSOR REFERENCE TO BE getSQL()ed IN " + deleteStmt.getClass() + "! ", lineBuffer, copy); //$NON-NLS-1$ //$NON-NLS-2$
        }

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(deleteStmt.getSourceInfo(), startLineNo, endLineNo,
                refreshSourceInfo);

        // Relevant rows are flushed to the buffer once the whole DELETE has been written, as with
        // INSERT.
        SourceWriterHelper.setRelevantRows(context.getRelevantRowsMap(), lineBuffer);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(QueryDeleteStatement)");
        }

    }

    protected void appendSpecificSQL(OrderByOrdinal orderByOrd, List<AnnotateLineValue> lineBuffer,
            SourceWriterHelper.Context context) {

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderByOrdinal)");
        }

        int startLineNo = -1;
        int endLineNo = -1;

        startLineNo = context.getNextLineNo();

        SourceWriterHelper.Context copy = context.getCopy();
        copy.setPrefix(""); //$NON-NLS-1$

        StringBuffer localSb = new StringBuffer();
        // The ordinal number is written as its decimal text, for example 2 for the second select
        // column.
        localSb.append(orderByOrd.getOrdinalValue());

        wrapSQL(orderByOrd, localSb);

        append(localSb.toString(), lineBuffer, copy);

        context.updateFromCopy(copy);

        endLineNo = lineBuffer.size() - 1;

        SourceWriterHelper.updateSQLSourceInfo(orderByOrd.getSourceInfo(), startLineNo,
                endLineNo, refreshSourceInfo);

        if (AnnoTracer.isTraceEnabled()) {
            AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderByOrdinal)");
        }

    }

}
