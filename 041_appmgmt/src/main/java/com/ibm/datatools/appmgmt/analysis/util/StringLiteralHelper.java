package com.ibm.datatools.appmgmt.analysis.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * StringLiteral helper class
 */
public class StringLiteralHelper {

  /**
   * Get StringInfo for the given StringLiteral. This method will consider all expressions
   * concatenated by PLUS operator.
   * 
   * @param stringNode
   *          StringLiteral node
   * @return list of { StringLiteral, escape offsets } pairs, or null if the concatenation contains
   *         a non-literal operand
   */
  public static List<Object[]> getStringInfo(StringLiteral stringNode) {
    // Null here means some operand of the enclosing "+" chain is not a literal; that null is
    // passed through so callers can tell "not a pure literal concatenation" apart from an empty
    // list.
    List<StringLiteral> sList = getAllStringLiterals(stringNode);
    if (sList != null) {
      ArrayList<Object[]> strInfoList = new ArrayList<Object[]>();

      for (Iterator iter = sList.iterator(); iter.hasNext();) {
        StringLiteral stringLiteral = (StringLiteral) iter.next();

        // Offsets index into the escaped source text, not the literal value, so they stay aligned
        // with positions in the source file.
        ArrayList offsets = getEscapeOffsets(stringLiteral);
        // Element 0 is the StringLiteral and element 1 is its offset list; getCompleteString(List)
        // reads index 0 by this layout.
        strInfoList.add(new Object[] { stringLiteral, offsets });
      }
      return strInfoList;
    }

    return null;
  }

  /**
   * Get all StringLiterals for the given StringLiteral. Return a list including the given
   * StringLiteral, if the parent of this StringLiteral is not plus infix expression.
   * 
   * @param stringNode
   * @return list of string literals
   */
  public static List<StringLiteral> getAllStringLiterals(StringLiteral stringNode) {
    // get parent
    ArrayList<StringLiteral> sList = null;

    ASTNode parent = stringNode.getParent();
    // Only the direct parent is checked, so a literal nested deeper inside a larger "+" tree
    // yields just its own chain, not the whole expression.
    if (parent instanceof InfixExpression && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
      // When the parent is a PLUS expression, the result may be null if any sibling operand is not
      // a literal, such as "a" + x.
      InfixExpression infixExpr = (InfixExpression) stringNode.getParent();
      sList = getAllStringLiteralsInExpr(infixExpr);
    } else {
      // single part string
      sList = new ArrayList<StringLiteral>();
      sList.add(stringNode);
    }
    return sList;
  }

  /**
   * Get all offsets of chars that need to be escaped for the given StringLiteral.
   * 
   * @param stringNode
   *          string.
   * @return offset integer list.
   */
  public static ArrayList getEscapeOffsets(StringLiteral stringNode) {
    // e.g., a string like "cduv\\\"abcd\\\\eff\\\"ggg"
    String escaped = stringNode.getEscapedValue();
    // The escaped value keeps the surrounding quotes, so a backslash can never be the final char
    // and c[i + 1] stays in bounds for well-formed literals.
    char[] c = escaped.toCharArray();
    ArrayList<Integer> offsets = new ArrayList<Integer>();

    for (int i = 0; i < c.length; i++) {
      // an escaped quote or an escaped backslash
      if (c[i] == '\\' && (c[i + 1] == '\"' || c[i + 1] == '\\')) {
        // The offset recorded is that of the backslash. For the escaped text "a\"b", with the
        // opening quote at 0, the result is [2].
        offsets.add(i);
        // Skipping the escaped char makes "\\\\" yield two offsets rather than treating the second
        // backslash as the start of a new escape.
        i++;
      }
    }
    return offsets;
  }

  /**
   * Get all StringLiterals defined in this InfixExpression, judged by "+" operator and Left and
   * Right operables should be StringLiteral's.
   * 
   * @param infixExpr
   * @return the string literals, or null if an operand is not a StringLiteral
   */
  public static ArrayList<StringLiteral> getAllStringLiteralsInExpr(InfixExpression infixExpr) {
    ArrayList<StringLiteral> sList = null;
    InfixExpression.Operator o = infixExpr.getOperator();
    // For any operator other than PLUS this returns null, the same signal as a non-literal
    // operand.
    if (o.equals(InfixExpression.Operator.PLUS)) {
      sList = new ArrayList<StringLiteral>();
      Expression left = infixExpr.getLeftOperand();
      Expression right = infixExpr.getRightOperand();

      // Both first operands must be literals; a chain such as 1 + "a" + "b" is rejected as a
      // whole.
      if (left instanceof StringLiteral && right instanceof StringLiteral) {
        sList.add((StringLiteral) left);
        sList.add((StringLiteral) right);
        // JDT flattens a chain like "a" + "b" + "c" into one InfixExpression whose third and later
        // operands are the extended operands, so walking them keeps source order.
        for (Iterator iter = infixExpr.extendedOperands().iterator(); iter.hasNext();) {
          Object element = iter.next();
          if (element instanceof StringLiteral) {
            sList.add((StringLiteral) element);
          } else {
            return null;
          }
        }
      } else {
        return null;
      }
    }
    return sList;
  }

  /**
   * Get completed string from StringInfo list.
   * 
   * @param sList
   *          the list.
   * @return the complete string.
   */
  public static String getCompleteString(List<Object[]> sList) {
    if (sList != null) {
      StringBuffer buf = new StringBuffer();
      for (Iterator iter = sList.iterator(); iter.hasNext();) {
        Object[] element = (Object[]) iter.next();
        StringLiteral stringLiteral = (StringLiteral) element[0];
        // Literal values are unescaped, so this is the runtime string and not source text; offsets
        // from getEscapeOffsets do not apply to it.
        buf.append(stringLiteral.getLiteralValue());
      }
      return buf.toString();
    } else {
      // An empty string stands in for a concatenation that could not be resolved, unlike the
      // three-argument overload, which returns null.
      return "";
    }
  }

  /**
   * Gets the complete string for a StringLiteral.
   * 
   * @param stringNode
   * @return complete string for the given StringLiteral.
   */
  public static String getCompleteString(StringLiteral stringNode) {
    return getCompleteString(stringNode, false);
  }

  /**
   * Gets the complete string for a StringLiteral. The position information could be preserved.
   * 
   * @param stringNode
   * @param perserveStructure
   *          whether to preserve the line structure of SQL statements.
   * @param sList
   *          (OUT) a list to get all stringLiterals in the given stringLiteral.
   * @return complete string for the given StringLiteral.
   */
  public static String getCompleteString(StringLiteral stringNode, boolean perserveStructure,
      List<StringLiteral> sList) {
    ASTNode parent = stringNode.getParent();
    // With structure preserved, every piece, the first included, gets a leading "\n"; "SELECT " +
    // "FROM T" becomes "\nSELECT \nFROM T", keeping one line per literal.
    String separator = perserveStructure ? "\n" : "";
    if (parent instanceof InfixExpression && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
      List<StringLiteral> sListLocal = getAllStringLiterals(stringNode);
      if (sListLocal != null) {
        if (sList != null) {
          // The literals are appended to the caller's list only when the chain resolves, so on a
          // null return the list is left unchanged.
          sList.addAll(sListLocal);
        }
        StringBuffer buffer = new StringBuffer();
        for (Iterator iter = sListLocal.iterator(); iter.hasNext();) {
          StringLiteral stringLiteral = (StringLiteral) iter.next();
          buffer.append(separator).append(stringLiteral.getLiteralValue());
        }
        return buffer.toString();
      }
      // Null, not "", signals that the "+" chain has a non-literal operand.
      return null;
    }
    // A literal not inside a PLUS expression is returned as is, without a separator, even when
    // structure is to be preserved.
    return stringNode.getLiteralValue();
  }

  /**
   * Gets the complete string for a StringLiteral. The position information could be preserved.
   * 
   * @param stringNode
   * @param perserveStructure
   * @return complete string for the given StringLiteral.
   */
  public static String getCompleteString(StringLiteral stringNode, boolean perserveStructure) {
    return getCompleteString(stringNode, perserveStructure, null);
  }

}
