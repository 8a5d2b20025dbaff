package com.ibm.datatools.dsoe.annotation.formatting.impl;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import java.util.Iterator;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.query.GroupingExpression;
import org.eclipse.datatools.modelbase.sql.query.NullOrderingType;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderingSpecType;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.SuperGroupType;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableJoinedOperator;
import org.eclipse.datatools.modelbase.sql.query.TableNested;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSearch;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSearchContent;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSimple;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionCaseSimpleContent;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionDefaultValue;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;

/**
 * Writes the formatter-specific SQL fragments into a list of annotated lines, recording for each
 * model node the range of lines it occupies. Every list-based method follows the same pattern:
 * take the next line number as the start, write through a copy of the context with an empty
 * prefix, copy the position back with updateFromCopy, then take lineBuffer.size() - 1 as the end
 * line.
 */
public class DSOESQLSourceWriter implements IDSOESQLSourceWriter {
  protected static final String CLASS_NAME = DSOESQLSourceWriter.class.getName();

  /**
   * Passed to every updateSQLSourceInfo call, so one flag decides how the line ranges recorded on
   * the model nodes are refreshed.
   */
  protected boolean refreshSourceInfo = true;

  protected void appendSpecificSQL(ValueExpressionDefaultValue exprDefault,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    // Every trace entry and exit call is guarded by isTraceEnabled, so no tracing work is done
    // when tracing is off.
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionDefaultValue)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    // The start line must be read before anything is written. For example, if the buffer holds 5
    // lines and DEFAULT lands on a new line, the range is 5 to 5.
    startLineNo = context.getNextLineNo();
    // Writing goes through a copy so the prefix reset and indent changes stay local; only the
    // updateFromCopy call below carries the resulting position back to the caller.
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    append("DEFAULT", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(exprDefault.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionDefaultValue)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSimple caseExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimple)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // CASE
    StringBuffer sbExpr = new StringBuffer();
    wrapSQL(caseExpr, sbExpr);
    append(sbExpr.toString(), lineBuffer, cx_0);
    // Keeps the following "CASE " on the same line as the text written by wrapSQL.
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    int size = -1;
    if (caseExpr.getContentList() != null) {
      size = caseExpr.getContentList().size();
    }

    append("CASE ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    // WHEN
    int nextWhenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
    appendSQL(caseExpr.getValueExpr(), lineBuffer, cx_0);
    // content
    cx_0.setIndent(nextWhenIndent);
    if (caseExpr.getContentList() != null) {
      for (Iterator caseIt = caseExpr.getContentList().iterator(); caseIt.hasNext();) {
        ValueExpressionCaseSimpleContent oneCase =
            (ValueExpressionCaseSimpleContent) caseIt.next();
        appendSQL(oneCase, lineBuffer, cx_0);
      }
    }

    // ELSE
    if (caseExpr.getCaseElse() != null) {
      appendSQL(caseExpr.getCaseElse(), lineBuffer, cx_0);
    }
    // END
    append("END", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    // The end line is taken after END and after the context update, so the recorded range covers
    // the whole expression, including any WHEN lines written by the nested calls.
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(caseExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimple)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSearch caseExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearch)");
    }

    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // CASE
    StringBuffer sbExpr = new StringBuffer();
    wrapSQL(caseExpr, sbExpr);
    append(sbExpr.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    int size = -1;
    if (caseExpr.getSearchContentList() != null) {
      size = caseExpr.getSearchContentList().size();
    }

    append("CASE ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    // WHEN
    int nextWhenIndent = lineBuffer.get(lineBuffer.size() - 1).getText().length();
    // content
    cx_0.setIndent(nextWhenIndent);
    if (caseExpr.getSearchContentList() != null) {
      for (Iterator caseIt = caseExpr.getSearchContentList().iterator(); caseIt.hasNext();) {
        ValueExpressionCaseSearchContent oneCase =
            (ValueExpressionCaseSearchContent) caseIt.next();
        appendSQL(oneCase, lineBuffer, cx_0);
      }
    }

    // ELSE
    if (caseExpr.getCaseElse() != null) {
      appendSQL(caseExpr.getCaseElse(), lineBuffer, cx_0);
    }
    // END
    append("END", lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(caseExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearch)");
    }

  }

  protected void appendSpecificSQL(ValueExpressionCaseSearchContent caseSearchContent,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearchContent)");
    }

    int startLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix(""); // WHEN
    append("WHEN ", lineBuffer, cx_0);
    // Keeps the search condition on the WHEN line; THEN and its result follow on the line where
    // the condition ended.
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSearchContent.getSearchCondition(), lineBuffer, cx_0);
    // THEN
    append("THEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSearchContent.getValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;

    // The range spans from the WHEN line to the last line written for the THEN value.
    SourceWriterHelper.updateSQLSourceInfo(
        caseSearchContent.getSourceInfo(), startLineNo,
        lineBuffer.size() - 1, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSearchContent)");
    }
  }

  protected void appendSpecificSQL(ValueExpressionCaseSimpleContent caseSimpleContent,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimpleContent)");
    }

    int startLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix(""); // WHEN
    append("WHEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSimpleContent.getWhenValueExpr(), lineBuffer, cx_0);
    // THEN
    append("THEN ", lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);
    appendSQL(caseSimpleContent.getResultValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;

    SourceWriterHelper.updateSQLSourceInfo(
        caseSimpleContent.getSourceInfo(), startLineNo,
        lineBuffer.size() - 1, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ValueExpressionCaseSimpleContent)");
    }
  }

  protected void appendSpecificSQL(ResultTableAllColumns result,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(ResultTableAllColumns)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    StringBuffer sb = new StringBuffer();
    if (result.getTableExpr() != null) {
      TableExpression tableExpr = result.getTableExpr();
      TableCorrelation tableCor = tableExpr.getTableCorrelation();
      // A correlation name is preferred when it has at least one non-blank character; it is
      // converted to SQL identifier format with the configured delimiter quote.
      if (tableCor != null && tableCor.getName() != null
          && tableCor.getName().trim().length() > 0) {
        String tableCorrName = tableCor.getName();
        tableCorrName = StatementHelper.convertCatalogIdentifierToSQLFormat(tableCorrName,
            getDelimitedIdentifierQuote());
        sb.append(tableCorrName);
      } else {
        // A database table writes its own name straight into the buffer, so the builder then holds
        // only ".*", which is appended after that name.
        if (tableExpr instanceof TableInDatabase) {

          TableInDatabase tableInDB = (TableInDatabase) tableExpr;
          appendSQLForTableExpression(tableInDB, lineBuffer, cx_0);
        } else {
          sb.append(tableExpr.getName());
        }
      }
      // <table name> || alias name> .* are for all columns belong to a
      // table
    } else {
      // With no table expression, the result's own name becomes the qualifier before ".*".
      sb.append(result.getName());
    }
    sb.append('.');
    sb.append("*");

    append(sb.toString(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);

    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(result.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(ResultTableAllColumns)");
    }
  }

  protected void appendSpecificSQL(TableJoinedOperator op, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableJoinedOperator)");
    }
    // Only the values 1 to 4 produce text; any other value appends nothing.
    int operator = op.getValue();
    switch (operator) {
      case 1:
        sb.append("INNER");
        break;
      case 2:
        sb.append("LEFT");
        sb.append(' ');
        sb.append("OUTER");
        break;
      case 3:
        sb.append("RIGHT");
        sb.append(' ');
        sb.append("OUTER");
        break;
      case 4:
        sb.append("FULL");
        sb.append(' ');
        sb.append("OUTER");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableJoinedOperator)");
    }
  }

  protected void appendSpecificSQL(TableJoined tableJoined, List<AnnotateLineValue> lineBuffer,
      SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableJoined)");
    }
    int startLineNo = -1;
    startLineNo = context.getNextLineNo();

    StringBuffer sb = new StringBuffer();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    // left
    append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    appendSQLForTableExpression(tableJoined.getTableRefLeft(), lineBuffer, cx_0);

    // join operator
    setContextIndentAndPrefix(cx_0, cx_0.getIndent() + 3, "");
    // The default inner join prints as a bare "JOIN". Other operators print their keyword first,
    // giving for example "LEFT OUTER JOIN ".
    if (tableJoined.getJoinOperator() != TableJoinedOperator.DEFAULT_INNER_LITERAL) {
      appendSpecificSQL(tableJoined.getJoinOperator(), sb);
    }
    sb.append(' ');
    sb.append("JOIN");
    sb.append(' ');
    append(sb.toString(), lineBuffer, cx_0);
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    // right
    appendSQLForTableExpression(tableJoined.getTableRefRight(), lineBuffer, cx_0);

    // join condition:
    sb = new StringBuffer();

    sb.append("ON");
    sb.append(' ');
    append(sb.toString(), lineBuffer, cx_0);
    // Keeps the join condition on the same line as "ON ".
    SourceWriterHelper.stayAtCurrentLine(cx_0);

    appendSQL(tableJoined.getJoinCondition(), lineBuffer, cx_0);
    setContextIndentAndPrefix(cx_0, cx_0.getIndent() - 1, "");
    // right brace
    append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx_0);

    context.updateFromCopy(cx_0);
    int i = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(tableJoined.getSourceInfo(),
        startLineNo, lineBuffer.size() - 1, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableJoined)");
    }
  }

  protected void appendSpecificSQL(TableNested tableNested, List<AnnotateLineValue> lineBuffer,
      SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(TableNested)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");

    TableReference tableRef = null;
    tableRef = tableNested.getNestedTableRef();

    // Skipped for TableJoined, which already emits its own parentheses. Adding them here would
    // produce doubled "((" and "))".
    if (!(tableRef instanceof TableJoined)) {
      append(FormatConst.PAREN_LEFT_STRING, lineBuffer, cx_0);
    }
    appendSQLForTableExpression(tableRef, lineBuffer, cx_0);
    if (!(tableRef instanceof TableJoined)) {
      append(FormatConst.PAREN_RIGHT_STRING, lineBuffer, cx_0);
    }
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(tableNested.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);

    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(TableNested)");
    }

  }

  protected void appendSpecificSQL(OrderingSpecType orderingType, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(OrderingSpecType)");
    }
    int type = orderingType.getValue();
    // Value 1 writes ASC and value 2 writes DESC; any other value appends nothing.
    switch (type) {
      case 1:
        sb.append("ASC");
        break;
      case 2:
        sb.append("DESC");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(OrderingSpecType)");
    }
  }

  protected void wrapSQL(OrderBySpecification orderBySpec, StringBuffer toWrapUp) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "wrapSQL(OrderBySpecification)");
    }
    OrderingSpecType orderingSpecType = orderBySpec.getOrderingSpecOption();
    // Each option that is present gets its own leading space, so the result can be appended
    // directly after the sort key. The sort direction always comes before the null ordering, for
    // example " DESC NULLS LAST". NONE_LITERAL options add nothing.
    if (orderingSpecType != OrderingSpecType.NONE_LITERAL) {
      toWrapUp.append(' ');
      appendSpecificSQL(orderingSpecType, toWrapUp);
    }

    NullOrderingType nullOrderingType =
        orderBySpec.getNullOrderingOption();
    if (nullOrderingType != NullOrderingType.NONE_LITERAL) {
      toWrapUp.append(' ');
      appendSpecificSQL(nullOrderingType, toWrapUp);
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "wrapSQL(OrderBySpecification)");
    }
  }

  protected void appendSpecificSQL(NullOrderingType nullOrderingType, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(NullOrderingType)");
    }
    int type = nullOrderingType.getValue();
    // Value 1 writes NULLS FIRST and value 2 writes NULLS LAST; any other value appends nothing.
    switch (type) {
      case 1:
        sb.append("NULLS FIRST");
        break;
      case 2:
        sb.append("NULLS LAST");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(NullOrderingType)");
    }
  }

  protected void appendSpecificSQL(GroupingExpression groupingExpr,
      List<AnnotateLineValue> lineBuffer, SourceWriterHelper.Context context) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(GroupingExpression)");
    }
    int startLineNo = -1;
    int endLineNo = -1;
    startLineNo = context.getNextLineNo();
    SourceWriterHelper.Context cx_0 = context.getCopy();
    cx_0.setPrefix("");
    // A grouping expression adds no text of its own; its range is exactly the lines written for
    // its value expression.
    appendSQL(groupingExpr.getValueExpr(), lineBuffer, cx_0);
    context.updateFromCopy(cx_0);
    endLineNo = lineBuffer.size() - 1;
    SourceWriterHelper.updateSQLSourceInfo(groupingExpr.getSourceInfo(),
        startLineNo, endLineNo, refreshSourceInfo);
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(GroupingExpression)");
    }
  }

  protected void appendSpecificSQL(SuperGroupType type, StringBuffer sb) {
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceEntry(CLASS_NAME, "appendSpecificSQL(SuperGroupType)");
    }
    int grouping = type.getValue();
    // Only values 0 and 2 produce a keyword; every other value leaves the builder unchanged.
    switch (grouping) {
      case 0:
        sb.append("CUBE");
        break;
      case 2:
        sb.append("ROLLUP");
        break;
    }
    if (AnnoTracer.isTraceEnabled()) {
      AnnoTracer.traceExit(CLASS_NAME, "appendSpecificSQL(SuperGroupType)");
    }
  }
}
