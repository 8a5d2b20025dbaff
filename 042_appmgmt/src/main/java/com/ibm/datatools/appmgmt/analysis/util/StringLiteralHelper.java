package com.ibm.datatools.appmgmt.analysis.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.InfixExpression;
import org.eclipse.jdt.core.dom.StringLiteral;

/**
 * Helpers for string literals that may be operands of a '+' concatenation in a JDT AST.
 */
public class StringLiteralHelper {

  /**
   * Gets the string info.
   *
   * @param stringNode
   *          the string node
   * @return the string info
   */
  public static List<Object[]> getStringInfo(StringLiteral stringNode) {

    // Null when the enclosing concatenation has a non-literal operand; that null is passed on to
    // the caller.
    List<StringLiteral> sList = getAllStringLiterals(stringNode);
    if (sList != null) {

      ArrayList<Object[]> strInfoList = new ArrayList<Object[]>();
      Iterator iter = sList.iterator();
      while (iter.hasNext()) {
        StringLiteral stringLiteral = (StringLiteral) iter.next();
        ArrayList offsets = getEscapeOffsets(stringLiteral);
        // Each entry is a pair: [0] the literal, [1] the offsets of its escape sequences in the
        // escaped source form.
        strInfoList.add(new Object[] { stringLiteral, offsets });
      }
      return strInfoList;
    } else {
      return null;
    }

  }

  /**
   * Get all string literals
   *
   * @param stringNode
   * @return
   */
  public static List<StringLiteral> getAllStringLiterals(StringLiteral stringNode) {

    ArrayList<StringLiteral> sList = new ArrayList<StringLiteral>();
    // Only the immediate parent is examined, and only when its operator is PLUS.
    if (stringNode.getParent() instanceof InfixExpression
        && ((InfixExpression) stringNode.getParent()).getOperator().equals(InfixExpression.Operator.PLUS)) {
      InfixExpression infixExpr = (InfixExpression) stringNode.getParent();
      sList = getAllStringLiteralsInExpr(infixExpr);
    } else {
      sList = new ArrayList<StringLiteral>();
      sList.add(stringNode);
    }
    return sList;
  }

  /**
   * Gets the escape offsets.
   *
   * @param stringNode
   *          the string node
   * @return the escape offsets
   */
  public static ArrayList getEscapeOffsets(StringLiteral stringNode) {
    // The escaped value includes the surrounding quotes, so offsets count from the opening quote
    // at index 0. For the source text "a\"b", the backslash is at index 2 and the result is [2].
    String escaped = stringNode.getEscapedValue();
    char[] chars = escaped.toCharArray();
    ArrayList<Integer> offsets = new ArrayList<Integer>();
    for (int i = 0; i < chars.length; i++) {
      // Only \" and \\ are recorded; other escapes such as \n are not. The i++ skips the escaped
      // character, so a doubled backslash yields one offset, not two.
      if (chars[i] == '\\' && (chars[i + 1] == '"' || chars[i + 1] == '\\')) {
        offsets.add(Integer.valueOf(i));
        i++;
      }
    }
    return offsets;
  }

  /**
   * Gets the all string literals in expr.
   *
   * @param infixExpr
   *          the infix expr
   * @return the all string literals in expr
   */
  public static ArrayList<StringLiteral> getAllStringLiteralsInExpr(InfixExpression infixExpr) {
    // Stays null for operators other than PLUS. Callers therefore get null both for a non-'+'
    // expression and for one with a non-literal operand.
    ArrayList<StringLiteral> sList = null;
    InfixExpression.Operator operator = infixExpr.getOperator();
    if (operator.equals(InfixExpression.Operator.PLUS)) {
      sList = new ArrayList<StringLiteral>();
      Expression left = infixExpr.getLeftOperand();
      Expression right = infixExpr.getRightOperand();
      // Returns null as soon as any operand is not a literal, e.g. "a" + x + "b".
      if (!(left instanceof StringLiteral && right instanceof StringLiteral)) {
        return null;
      }
      sList.add((StringLiteral) left);
      sList.add((StringLiteral) right);
      // Extended operands hold the third and later operands of a chain like "a" + "b" + "c".
      Iterator iter = infixExpr.extendedOperands().iterator();
      while (iter.hasNext()) {
        Object operand = iter.next();
        if (!(operand instanceof StringLiteral)) {
          return null;
        } else {
          sList.add((StringLiteral) operand);
        }
      }

    }
    return sList;
  }

  /**
   * Gets the complete string.
   *
   * @param sList
   *          the s list
   * @return the complete string
   */
  public static String getCompleteString(List<Object[]> sList) {
    // Null input yields "" rather than null.
    if (sList != null) {
      StringBuffer buf = new StringBuffer();
      Iterator iter = sList.iterator();
      while (iter.hasNext()) {

        Object[] element = (Object[]) iter.next();
        StringLiteral stringLiteral = (StringLiteral) element[0];

        // getLiteralValue gives the unescaped content, so the result is the concatenated text as
        // it would be at run time.
        buf.append(stringLiteral.getLiteralValue());
      }
      return buf.toString();
    } else {
      return "";
    }
  }

  public static String getCompleteString(StringLiteral stringNode) {
    return getCompleteString(stringNode, false);
  }

  /**
   * Gets the complete String from this StringNode
   *
   * @param stringNode
   * @param perserveStructure
   *          Should new lines between concatenated Strings be inserted.
   * @param list
   *          a list to which the stringliterals (left to right will be added.
   * @return the complete String
   */
  public static String getCompleteString(StringLiteral stringNode, boolean perserveStructure,
      List<StringLiteral> list) {
    String seperator;
    ASTNode parent = stringNode.getParent();
    if (perserveStructure) {
      // The separator is prepended to every literal, including the first: "a" + "b" with structure
      // preserved gives "\na\nb".
      seperator = "\n";
    } else {
      seperator = "";
    }
    if (parent instanceof InfixExpression
        && ((InfixExpression) parent).getOperator().equals(InfixExpression.Operator.PLUS)) {
      List<StringLiteral> sList = getAllStringLiterals(stringNode);
      if (sList != null) {
        // The list receives literals only when the whole concatenation resolved to literals.
        if (list != null) {
          list.addAll(sList);
        }
        StringBuffer buffer = new StringBuffer();
        Iterator iter = sList.iterator();
        while (iter.hasNext()) {
          StringLiteral stringLiteral = (StringLiteral) iter.next();
          buffer.append(seperator).append(stringLiteral.getLiteralValue());
        }
        return buffer.toString();
      } else {
        // Null only for a concatenation with a non-literal operand; a lone literal never yields
        // null.
        return null;
      }
    } else {
      return stringNode.getLiteralValue();
    }
  }

  /**
   * Gets the complete String from this StringNode
   *
   * @param stringNode
   * @param preserveStructure
   *          Should new lines between concatenated Strings be inserted.
   * @return the complete Strings
   */
  public static String getCompleteString(StringLiteral stringNode, boolean preserveStructure) {
    return getCompleteString(stringNode, preserveStructure, null);
  }

}
