package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import java.util.Set;
import java.util.StringTokenizer;

public class QBlockPredMapperImpl implements QBlockPredMapper
{

  private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

  /*
   * Returns table reference for redundant predicate from QM Pred, by searching the qm field.
   */
  private TabRef findRealTabRef(SQL sql, FMPredicate qmChild, TabRef view, boolean isLeft,
      int viewDegree)
  {
    FMColumn column;
    // The caller must pass a PredicateBasic whose chosen side is a column. Otherwise the cast
    // fails or getColumn gives nothing usable.
    if (isLeft)
      column = ((PredicateBasic) qmChild).getLHS().getColumn();
    else
      column = ((PredicateBasic) qmChild).getRHS().getColumn();

    // The column is resolved through the view down viewDegree levels, so the returned table
    // reference is the one the predicate really uses, not the view itself.
    TabRef tabRef = ((FMColumnImpl) column).getTabRefInView(view, sql, viewDegree);

    return tabRef;
  }

  /*
   * for QM, if the table reference containing the predicate is a view
   * 
   */

  private boolean referenceView(FMPredicate pred)
  {
    // combined predicates are never treated as referencing a view
    if (pred instanceof PredicateCombined)
      return false;
    // After the PredicateCombined check, the cast assumes every other FMPredicate is a
    // PredicateBasic.
    PredicateBasic pBasic = (PredicateBasic) pred;
    // Both sides are checked independently, so one side referencing a view is enough for a true
    // result. A null or non-column side is simply skipped.
    if (pBasic.getLHS() != null && pBasic.getLHS().isColumn()
        && pBasic.getLHS().getColumn().getTabRef().getType().equals(FMTableType.VIEW))
    {
      return true;
    }
    else if (pBasic.getRHS() != null && pBasic.getRHS().isColumn()
        && pBasic.getRHS().getColumn().getTabRef().getType().equals(FMTableType.VIEW))
    {
      return true;
    }

    return false;
  }

  /**
   * Checks whether operators in parse predicate and explain predicate match, which means this
   * parse predicate is duplicate to explain predicate
   */
  private boolean comparePredicateOperator(PredicateBasic qmPred, boolean isParentNegative,
      Predicate expPred)
  {
    final String METHOD_NAME = "comparePredicateOperator(PredicateBasic,Predicate)";
    if (AnnotateConst.isTraceEnabled())
    {
      QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
          "Starts to compare operator in predicate before QST: " + qmPred.getText()
              + " and predicate after QST: " + expPred.getText());
    }

    // Any pair not listed yields false, so a new operator on either side needs its own branch in
    // both the negated and the non-negated blocks.
    boolean result = false;
    PredicateBasicOperator qmOperator = qmPred.getOperator();
    PredicateOperator expOperator = expPred.getOperator();

    // When the enclosing predicate is negated, the operator pairs below are matched without
    // checking negation on either side. For example, NOT_IN matches IN whether or not the explain
    // predicate is negated.
    if (!isParentNegative)
    {

      if (qmOperator == PredicateBasicOperator.BETWEEN && expOperator == PredicateOperator.BETWEEN)
      {
        // Without a negated parent, BETWEEN pairs match only when both sides carry the same
        // negation. NOT BETWEEN on the parse side is handled separately, by its own operator
        // further down.
        if (qmPred.isNegative() == expPred.getNegation())
        {
          result = true;
        }
      }
      else if (qmOperator == PredicateBasicOperator.EQUAL && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && !qmPred.isNegative()
          && expOperator == PredicateOperator.EXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        // The explain side reports every comparison operator (>, >=, <, <=) and IS NOT NULL as
        // RANGE. The parse operator alone cannot tell which bound the explain predicate holds.
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      // ^IN
      else if (qmOperator == PredicateBasicOperator.NOT_IN && expOperator == PredicateOperator.IN
          && expPred.getNegation())
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        // IS DISTINCT, IS NOT DISTINCT and IS NULL all appear as EQUAL on the explain side.
        // Negation is not checked for these.
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL && qmPred.isNegative()
          && expOperator == PredicateOperator.EQUAL)
      {
        // Negative-> NOT (col = literal)
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmPred.isNegative() && qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_BETWEEN
          && expOperator == PredicateOperator.BETWEEN && expPred.getNegation())
      {
        result = true;
      }
      /* <> operator */
      else if (qmOperator == PredicateBasicOperator.NOT_EQUAL
          && expOperator == PredicateOperator.EQUAL && expPred.getNegation())
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS && !qmPred.isNegative()
          && expOperator == PredicateOperator.XEXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS && qmPred.isNegative()
          && expOperator == PredicateOperator.NXEXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && qmPred.isNegative()
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }

    }
    else
    {
      // The negation of the parent flips the sense of the BETWEEN check. A match needs the
      // negation flags to differ, because the outer NOT cancels one of them.
      if (qmOperator == PredicateBasicOperator.BETWEEN && expOperator == PredicateOperator.BETWEEN)
      {
        if (qmPred.isNegative() != expPred.getNegation())
        {
          result = true;
        }
      }
      else if (qmOperator == PredicateBasicOperator.EQUAL && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS && expOperator == PredicateOperator.EXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.GREATER_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      
      else if (qmOperator == PredicateBasicOperator.NOT_IN && expOperator == PredicateOperator.IN)
      {
        result = true;
      }
      
      else if (qmOperator == PredicateBasicOperator.IS_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_DISTINCT
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NOT_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        // Negative-> NOT (col = literal)
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.IS_NULL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LESS_THAN_OR_EQUAL
          && expOperator == PredicateOperator.RANGE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.LIKE
          && expOperator == PredicateOperator.NOT_LIKE)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_BETWEEN
          && expOperator == PredicateOperator.BETWEEN)
      {
        result = true;
      }
      /* <> operator */
      else if (qmOperator == PredicateBasicOperator.NOT_EQUAL
          && expOperator == PredicateOperator.EQUAL)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.NOT_EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS
          && expOperator == PredicateOperator.XEXISTS)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.XMLEXISTS
          && expOperator == PredicateOperator.NXEXIST)
      {
        result = true;
      }
      else if (qmOperator == PredicateBasicOperator.EXISTS
          && expOperator == PredicateOperator.NOT_EXIST)
      {
        result = true;
      }
      
    }

    if (AnnotateConst.isTraceEnabled())
    {
      QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + result
          + " for predicate operator " + qmOperator.toString() + " before QST "
          + expOperator.toString() + " after QST");
    }
    return result;
  }

  /**
   * Find column from qm pred side, then find corresponding table reference; find column from
   * explain side, then compare column and table reference.
   * 
   * @throws QAParseTreeInfoMissingException
   */
  private String compareSide(LHS qmLhs, Predicate expPred, boolean isSwap, TabRef realLeft,
      Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean rhsIsColumn)
      throws QAParseTreeInfoMissingException
  {
    final String METHOD_NAME = "compareSide(LHS, Predicate, boolean, TabRef, Set, Set, boolean)";
    
    SideType expSide;
    // With isSwap set, the parse LHS is compared with the explain RHS, because QST may have
    // swapped the operands.
    if (isSwap)
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
            "Starts to compare LHS before QST and RHS after QST");
      }
      expSide = expPred.getRHS();
    }
    else
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
            "Starts to compare LHS before QST and LHS after QST");
      }
      expSide = expPred.getLHS();
    }
    boolean result = false;
    if (qmLhs.isColumn() || qmLhs.isCast())
    {
      // A negated column on the parse side matches any column expression after QST. This covers
      // NOT (COL1 <> COL2) being rewritten, and no column or table comparison is made in this
      // case.
      if (qmLhs.isColumn() && qmLhs.getColumn().isNegative()
          && expSide == SideType.COLEXP)
      {
        // NOT (COL1 <> COL2)
        result = true;
      }
      else
      {

        FMColumn qmCol = null;
        if (qmLhs.isColumn())
        {
          qmCol = qmLhs.getColumn();
        }
        else if (qmLhs.getCast().isColumn())
        {
          qmCol = qmLhs.getCast().getColumn();
        }

        if (expSide == SideType.COLUMN)
        {
          Column expCol;
          TableRef expTab;
          if (isSwap)
          {
            expCol = expPred.getRightColumn();
            expTab = expPred.getRightTable();
          }
          else
          {
            expCol = expPred.getLeftColumn();
            expTab = expPred.getLeftTable();
          }

          // a cast that is not over a column does not match a column
          if (qmCol == null)
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                  "Returns false for CAST before QST and COLUMN after QST");
            }
            return "false";
          }

          // The explain column and table are null when that side is a workfile. In that case there
          // is nothing to compare against, so the result is false.
          if (expCol != null && expTab != null)
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                  "both side are columns, compares column and table reference");
            }
            // The column comparison already returns its own string verdict, so it is passed
            // straight back without the trace at the end of this method.
            return compareColumn(qmCol, qmCol.getTabRef(), expCol, expTab, false, realLeft,
                moreTabRefInParseInfo, moreTableRefInExplainInfo, false);
          }
          else
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger
                  .traceExit(
                      CLASS_NAME,
                      METHOD_NAME,
                      "Returns false if explainPredicate's left/right side is WORKFILE, the return type of expPred.getLeftColumn() and expPred.getLeftTable() is null");
            }
            return "false";
          }
        }
        else
        {
          if (qmLhs.isColumn())
          {
            if (AnnotateConst.isTraceEnabled())
            {
              QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "COLUMN before QST and "
                  + expSide.toString() + " after QST");
            }
            // A plain column before QST compared with a non-column side after QST is handed to the
            // compareSide(FMColumn, SideType, Predicate) overload, which decides the result.
            result = compareSide(qmCol, expSide, expPred);
          }
          // a cast matches a column expression after QST
          else if (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP)
          {
            result = true;
          }
        }
      }
    }
    else if (qmLhs.isCase()
        && (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP))
    {
      result = true;
    }
    else if (qmLhs.isExpression()
        && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
            || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isFunction()
        && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
            || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isSubquery()
        && (expSide == SideType.SUBQUERY || expSide == SideType.CORSUB
            || expSide == SideType.NONCORSUB || expSide == SideType.VALUE))
    {
      result = true;
    }
    else if (qmLhs.isLiteral() && expSide == SideType.VALUE)
    {
      if (qmLhs.isParameterMarker())
      {
        if (expPred.getMarker())
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "marker is found before QST and after QST");
          }
          result = true;
        }
        else if (!rhsIsColumn)
        {
          // If the right-hand side before QST is not a column, a marker may have been folded into
          // an expression after QST. The only evidence of this is the literal "(EXPR)" in the
          // explain predicate text.
          if (expPred.getText().indexOf("(EXPR)") > -1)
            result = true;
        }
        else
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                "marker is found before QST but not found after QST");
          }
      }
      else
      {
        String qmLit = qmLhs.getLiteral().getValue();
        // Matching is by substring on the whole predicate text, not only on the side being
        // compared. A literal that also occurs on the other side, or inside a longer value, still
        // counts as found.
        if (expPred.getText().indexOf(qmLit) >= 0
            || expPred.getText().indexOf(transDate(qmLit)) >= 0)
        // date literals may appear in another format after QST
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "literal " + qmLit
                + " before QST is found in predicate after QST: " + expPred.getText());
          }
          result = true;
        }
        else
        {
          if (AnnotateConst.isTraceEnabled())
          {
            QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "literal " + qmLit
                + " before QST is not found in predicate after QST: " + expPred.getText());
          }
        }
      }
    }
    if (result)
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns true for " + qmLhs.getText()
            + " before QST is matching with " + expSide.toString() + " after QST");
      }

      // The result comes back as the strings "true" or "false", not a boolean, because
      // compareColumn's string result is also returned from this method and callers compare on the
      // text.
      return "true";
    }
    else
    {
      if (AnnotateConst.isTraceEnabled())
      {
        QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for " + qmLhs.getText()
            + " before QST is not matching with " + expSide.toString() + " after QST");
      }

      return "false";
    }
  }

  // Converts a quoted date literal such as '5/9/2006' to 2006-5-9; other input is returned
  // without conversion
  private String transDate(String date)
  {
    // An unquoted literal, which includes a number, is returned unchanged. compareSide then
    // searches for the same text twice, which does no harm.
    if (!date.startsWith("'") || !date.endsWith("'"))
      return date;
    // Removes the surrounding quotes before splitting. The value that comes back on the non-date
    // paths is therefore unquoted, which still works as a substring search in compareSide.
    date = date.substring(1, date.length() - 1);
    StringTokenizer t = new StringTokenizer(date, "/", false);
    String[] temp = { "", "", "" };
    int index = 0;
    while (t.hasMoreTokens())
    {
      if (index < 3)
      {
        temp[index] = t.nextToken();
      }
      index++;
    }
    // Only a literal that splits into exactly three slash-separated parts is treated as a date.
    // Anything else, such as '2006-05-09' or 'A/B', returns the text with its quotes removed.
    if (index != 3)
      return date;
    try
    {
      // Each part only has to parse as an int, so 13/40/2006 is accepted and becomes 2006-13-40.
      // There is no calendar check.
      Integer.parseInt(temp[0]);
      Integer.parseInt(temp[1]);
      Integer.parseInt(temp[2]);
    }
    catch (Exception e)
    {
      return date;
    }
    // Reorders month/day/year into year-month-day without zero padding, so '5/9/2006' becomes
    // 2006-5-9 rather than 2006-05-09. A match therefore depends on the predicate text after QST
    // using the same unpadded form.
    return temp[2] + "-" + temp[0] + "-" + temp[1];

  }
}
