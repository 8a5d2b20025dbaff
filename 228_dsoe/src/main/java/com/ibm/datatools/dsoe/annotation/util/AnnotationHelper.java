package com.ibm.datatools.dsoe.annotation.util;

import com.ibm.datatools.dsoe.annotation.exception.AnnotationCoreException;
import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.IDSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriterConfig;
import com.ibm.datatools.dsoe.annotation.formatting.impl.FormatConst;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceInfo;

/**
 * This class consists of the static utility methods used in the annotate bundle.
 * 
 */
public class AnnotationHelper
{
  private static final String CLASS_NAME = AnnotationHelper.class.getName();

  /**
   * The formatted text of an LUW annotated query: its lines joined by new lines (none after the last).
   * @return null when the info or its lines are missing
   */
  public static String getFormattedQueryText(LUWAnnotateInfo info)
  {
    if (info == null || info.getSQLWithAnnotation() == null || info.getSQLWithAnnotation().isEmpty()) {
      return null;
    }
    StringBuffer query = new StringBuffer();
    for (Iterator<AnnotateLineValue> it = info.getSQLWithAnnotation().iterator(); it.hasNext();) {
      query.append(it.next().getText());
      if (it.hasNext()) {
        query.append(FormatConst.NEW_LINE_STRING);
      }
    }
    return query.toString();
  }


  /**
   * The statement as written, formatted line by line with no annotation and no connection: parsed offline
   * (the statement delimiter, when given, cut off its end) and laid out by the LUW formatter, which both
   * platforms' statements share here; a statement the parser can't model is laid out as plain text, with
   * a warning. The last argument (true from the filter factor wizard, false from the data bridge) changes
   * nothing in this formatting.
   * @return the info, or null when the statement could not be processed
   */
  public static LUWAnnotateInfo getOriginalFormattedQueryInfo(DatabaseType dbType, String text, String delimiter, boolean flag)
  {
    if (text == null) {
      return null;
    }
    String statement = text.trim();
    if (delimiter != null && delimiter.trim().length() > 0 && statement.endsWith(delimiter.trim())) {
      statement = statement.substring(0, statement.length() - delimiter.trim().length()).trim();
    }
    try {
      SQL sql = SQLManager.create(statement, new HashMap());
      Properties parse = new Properties();
      // the parser asks for a default schema; the formatted text names none
      parse.setProperty("SCHEMA", "SESSION");
      parse.setProperty("POSTPARSE", "NO");
      new Parser().process(null, sql, parse);
      Properties annotate = new Properties();
      annotate.setProperty("GENERATE_ANNOTATION", "NO");
      new LUWAnnotator().process(null, sql, annotate);
      return (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
    } catch (DSOEException e) {
      if (AnnoTracer.isTraceEnabled()) {
        AnnoTracer.traceException(e, CLASS_NAME, "getOriginalFormattedQueryInfo", e.getMessage());
      }
      return null;
    }
  }

  /** Whether the formatting completed with lines to show. */
  public static boolean validateLUWAnnotateInfo(LUWAnnotateInfo info)
  {
    return info != null && info.getStatus() == SQLInfoStatus.COMPLETED && info.getSQLWithAnnotation() != null
        && !info.getSQLWithAnnotation().isEmpty();
  }

  /**
   *  The method is used to get the line number in the original SQL of the <code>object</code>'s starting position. 
   * @param object The <code>SQLQueryObject</code> whose line number in the original SQL will be returned.
   * 
   * @return The line number in the original SQL of the <code>object</code>'s starting position, and the number is counting from 1;
   * The value will be -1 if the line number can't be get. 
   */
  public static int getStartLineNumber(SQLQueryObject object)
  {
    // Stays -1 when the object or its source info is null.
    int startLineNo = -1;

    if (object != null)
    {
      SQLQuerySourceInfo sqlSrcInfo = object.getSourceInfo();
      if (sqlSrcInfo != null)
      {
        // The source info line is counted from 0; adding 1 makes it count from 1, so a first-line
        // object gives 0 + 1 = 1.
        startLineNo = sqlSrcInfo.getLineNumberStart() + 1;
      }
    }

    return startLineNo;
  }


  /**
   *  The method is used to get the line number in the original SQL of the <code>object</code>'s ending position. 
   * @param object The <code>SQLQueryObject</code> whose line number in the original SQL will be returned.
   * 
   * @return The line number in the original SQL of the <code>object</code>'s ending position, and the number is counting from 1;
   * The value will be -1 if the line number can't be get. 
   */
  public static int getEndLineNumber(SQLQueryObject object)
  {
    int endLineNo = -1;

    if (object != null)
    {
      SQLQuerySourceInfo sqlSrcInfo = object.getSourceInfo();
      if (sqlSrcInfo != null)
      {
        // Same 0-to-1 shift as the start line, so a statement ending on its third line gives 2 + 1
        // = 3.
        endLineNo = sqlSrcInfo.getLineNumberEnd() + 1;
      }
    }

    return endLineNo;
  }


  /**
   *  The method is used to get the DSOE SQL statement from the <code>object</code>.
   * When we save a SQL statement when a SQL is parsed, the SQL isn't only the original one. 
   * It is the statement which can be used to get the complete detail information from the plan. 
   * It will be called as DSOE SQL.
   * 
   * The SQL will be saved in this format, "select ... ~~~dsoe wrapper~~~ ...", and the SQL doesn't add 
   * the same new lines as the original SQL. 
   * 
   * If you want to display the SQL nice, you can not use the saved one directly, but you need process the
   * SQL, etc. add thing to the SQL
   * 
   * @param object The <code>SQLQueryObject</code> which stores the SQL
   * @return The DSOE SQL text. If the number is fail to generate DSOE, an empty string is returned.
   */
  public static String getDSOESQL(SQLQueryObject object)
  {
    final String METHOD_NAME = "getDSOESQL(SQLQueryObject)";

    if (AnnoTracer.isTraceEnabled())
      AnnoTracer.traceEntry(CLASS_NAME, METHOD_NAME);

    // Stays empty when the writer throws AnnotationCoreException, so callers see "" rather than an
    // exception.
    String text = "";

    // The default config is copied so this writer's settings don't change the shared default.
    DSOESQLSourceWriterConfig srcConfig = DSOESQLSourceWriterConfig.copyDefaultConfig();
    IDSOESQLSourceWriter dsoeWriterForLUW = new DSOESQLSourceWriter(srcConfig);

    // call API from DSOE to do the annotation
    List<AnnotateLineValue> lines = null;

    try
    {
      lines = dsoeWriterForLUW.getSQL(object);

      StringBuffer sb = new StringBuffer();
      // Throws NullPointerException if getSQL returns null; only AnnotationCoreException is caught
      // below.
      Iterator<AnnotateLineValue> it = lines.iterator();
      while (it.hasNext())
      {
        AnnotateLineValue line = it.next();

        sb.append(line.getText());
        // The separator goes only between lines, so three lines give two newlines and no trailing
        // one.
        if (it.hasNext())
        {
          sb.append(FormatConst.NEW_LINE_STRING);
        }
      }

      text = sb.toString();
    }
    catch (AnnotationCoreException ace)
    {
      if (AnnoTracer.isTraceEnabled())
        AnnoTracer.traceException(ace, CLASS_NAME, METHOD_NAME, ace.getMessage());

    }

    if (AnnoTracer.isTraceEnabled())
      AnnoTracer.traceExit(CLASS_NAME, METHOD_NAME);

    return text;

  }

}
