/*
 * Flags query blocks whose SELECT list uses an asterisk. analyze walks every query block that the
 * analysis info supplies and hands each one to processSelectStarRule. It merges any warnings
 * returned into one collection. processSelectStarRule asks checkStarInSelect which tables the
 * asterisk covers, joins their names into one token, and builds the warning from the rule stored
 * by setQueryRewriteRule. That setter must therefore run before analyze reaches a matching block.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.ResultTableAllColumns;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;

/**
 * QueryRewrite rule analyzer for SELECT rules.
 * 
 */
public class SelectLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{
  /** the class name, for tracing */
  private static final String CLASS_NAME = SelectLUWAnalyzer.class.getName();

  /** the SELECT rule */
  private QueryRewriteRule rule;

  /**
   * Sets the rule.
   * 
   * @param rule
   *          the rule
   */
  @Override
  public void setQueryRewriteRule(QueryRewriteRule rule)
  {
    // The stored rule supplies the explanation, name, type and severity of every warning this
    // analyzer builds.
    this.rule = rule;
  }

  /**
   * Analyzes the given query and generates a warning if the specified rule is matched.
   */
  @Override
  public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl)
      throws QueryRewriteLUWException
  {
    final String METHOD_NAME = "analyze";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

    // This stays null until some block yields a warning, so a query with no asterisk gets null
    // back rather than an empty collection.
    QueryRewriteWarningsImpl warnings = null;

    // get all QuerySelect in the query
    List<QuerySelect> allQueryBlocks = qrAnalysisInfoImpl.getAllQueryBlocks();
    for (QuerySelect select : allQueryBlocks)
    {
      QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "  >>>>>   QuerySelect  <<<<<<\r\n" + select.getSQL()
          + "\r\n  >>>>>   QuerySelect  <<<<<<\r\n");

      // apply the SELECT * rule to each query block and collect its warnings
      QueryRewriteWarnings selectStarWarnings = processSelectStarRule(select);
      if (selectStarWarnings != null)
      {
        // The collection is created only on the first match, which keeps the null result for
        // queries that never match.
        if (warnings == null)
          warnings = new QueryRewriteWarningsImpl();
        warnings.add(selectStarWarnings);
      }
    }

    QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > SelectLUWAnalyzer >>>");
    return warnings;
  }

  /**
   * process selectStar Rule
   * 
   * @param query
   * @return QueryRewriteWarnings
   * @throws QueryRewriteLUWException
   */
  private QueryRewriteWarnings processSelectStarRule(QuerySelect query) throws QueryRewriteLUWException
  {
    final String METHOD_NAME = "doSelectStarRule";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

    // This is null when nothing matches, and the caller relies on that to skip the block.
    QueryRewriteWarningsImpl selectStarWarnings = null;

    // check star in select clause
    List<TableReference> targetTables = checkStarInSelect(query);

    // A block produces at most one warning, however many tables the asterisk covers.
    if (targetTables.size() > 0) // if matched
    {
      QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, "  >>>>>   WARNING  <<<<<<<<\r\n"
          + "  >>>>>RULE-->Star In SELECT list\r\n" + "  >>" + query.getSourceInfo().getSourceSnippet()
          + "  \r\n>  >>>>>   WARNING  <<<<<<<<\r\n");
      if (selectStarWarnings == null)
        selectStarWarnings = new QueryRewriteWarningsImpl();

      QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
      // The token lists each covered table. For example, table T1 with correlation A followed by
      // table T2 without one gives "T1 (A), T2".
      String token = "";

      for (int j = 0; j < targetTables.size(); j++)
      {
        TableReference table = (TableReference) targetTables.get(j);
        // A database table contributes its own name, followed by its correlation name in
        // parentheses when it has one.
        if (table instanceof TableInDatabase)
        {
          token += table.getName();
          if (table instanceof TableExpression)
          {
            TableCorrelation corrName = ((TableExpression) table).getTableCorrelation();
            if (corrName != null)
            {
              token += " (" + corrName.getName() + ")";
            }
          }
        }
        else if (table instanceof TableExpression)
        {
          // Any other table expression contributes only its correlation name, and adds nothing
          // when it has none.
          TableCorrelation corrName = ((TableExpression) table).getTableCorrelation();
          if (corrName != null)
          {
            token += corrName.getName();
          }
        }

        // if not the last, then concate repeatly
        if (j < targetTables.size() - 1)
        {
          // A separator follows every entry except the last, so the token has no trailing comma.
          token += ", ";
        }
      }

      QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, "Consider replacing the asterisk (*) of table " + token
          + " in the SELECT list with the names of only the required columns.\n"
          + " Check the explanation for this warning for more details about" + " possible impact and examples.");
      // The joined table list becomes the single parameter of the message text.
      OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.STAR_IN_SELECT_LIST.toString(), new String[] { token });

      warning.setExplanation(this.rule.getExplanation());
      // The warning spans the lines from the start to the end of this query block.
      int startNo = AnnotationHelper.getStartLineNumber(query);
      int endNo = AnnotationHelper.getEndLineNumber(query);
      warning.setLineNumbers(new int[] { startNo, endNo });

      warning.setMessage(msg);
      warning.setRuleName(this.rule.getName());
      warning.setRuleType(this.rule.getRuleType());
      warning.setWarningSeverity(this.rule.getWarningSeverity());
      selectStarWarnings.add(warning);
    }
    QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > doSelectStarRule >>>");
    return selectStarWarnings;
  }

  private List<TableReference> checkStarInSelect(QuerySelect query)
  {
    final String METHOD_NAME = "checkStarInSelect(QuerySelect)";
    QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

    List<TableReference> qualifiedTables = new ArrayList<TableReference>();
    List selectClause = query.getSelectClause();// get select clause

    // In that case every table in the FROM clause is reported, and the method returns from inside
    // this branch.
    if (selectClause.size() == 0 && selectClause.isEmpty()) // empty select list: an unqualified star
    {
      List<TableReference> tables = query.getFromClause();

      for (int j = 0; j < tables.size(); j++)// for each table
      {
        TableReference table = tables.get(j);
        if (table != null)
        {
          String tabName = table.getName();

          // for joinTables
          if (tabName == null && table instanceof TableJoined)
          {
            // A joined table has no name of its own. Its member tables are reported instead of the
            // join entry itself.
            List<TableReference> allExplicitJoinTables = ModelHelper.getAllExplicitJoinTables((TableJoined) table);
            qualifiedTables.addAll(allExplicitJoinTables);
          }

          if (tabName != null)
          {
            // A table named, for example, SYSDUMMY1 fails this test and is never reported.
            if (!tabName.startsWith("SYSDUMMY"))
              // skip the SYSDUMMY tables
              qualifiedTables.add(table);
          }
        }
      }

      return qualifiedTables;
    }

    // the first level check
    for (int j = 0; j < selectClause.size(); j++)
    {
      // Only star entries count here. For example, in SELECT A.*, B.X only the entry for A is a
      // ResultTableAllColumns, so only A's table is collected.
      if (selectClause.get(j) instanceof ResultTableAllColumns)
      {
        ResultTableAllColumns allColumn = (ResultTableAllColumns) selectClause.get(j);
        // The table expression that the qualified star refers to is collected, so
        // processSelectStarRule can name it in the token.
        TableExpression tabRef = allColumn.getTableExpr();
        qualifiedTables.add(tabRef);
      }
    }

    QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
    // This list is empty when the select list has entries but none of them is a star, and the
    // caller then raises no warning.
    return qualifiedTables;
  }

}
