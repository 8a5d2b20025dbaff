/*
 * Builds readable text for plan joins and for the differences between joins. Codes stored on a
 * join, such as method codes "1", "2" and "4" and the join-type codes, become message constants
 * through key2Value, and difference kinds become text through UIString. The results fill
 * OSCMessage templates or MessageFormat patterns. getDescription describes a JoinInPlan from one
 * table's side, getKeyDiff numbers a list of differences, and getJoinDesc picks a pattern from the
 * star-join flag and the operand types. All state is the two static maps, which are filled once at
 * class load.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.ComparisonMessages;
import com.ibm.datatools.dsoe.wapc.common.api.Join;
import com.ibm.datatools.dsoe.wapc.common.api.JoinInPlan;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.JoinOperand;

import java.text.MessageFormat;
import java.util.HashMap;

public class JoinDescHelper {

	/**
	 * Maps stored join-method and join-type codes to display text; a code that is not listed makes
	 * get return null for that message argument.
	 */
	private static HashMap<String, String> key2Value = new HashMap<String, String>();
	static {
		key2Value.put("1", ComparisonMessages.JOIN_JOINMETHOD_NLJ);
		key2Value.put("2", ComparisonMessages.JOIN_JOINMETHOD_SMJ);
		key2Value.put("4", ComparisonMessages.JOIN_JOINMETHOD_HBJ);

		key2Value.put("INNER_JOIN", ComparisonMessages.JOIN_JOINTYPE_INNER_JOIN);
		key2Value.put("F", ComparisonMessages.JOIN_JOINTYPE_FULL_OUTER_JOIN);
		key2Value.put("L", ComparisonMessages.JOIN_JOINTYPE_LEFT_OUTER_JOIN);
		key2Value.put("P", ComparisonMessages.JOIN_JOINTYPE_PAIR_WISE_JOIN);
		key2Value.put("S", ComparisonMessages.JOIN_JOINTYPE_STAR_JOIN);
	}

	/**
	 * Gives the display text for each difference kind. getKeyDiff reads it, and it appends any
	 * kind that has no entry as the text "null".
	 */
	public static final HashMap<JoinKeyDifferences, String> UIString = new HashMap<JoinKeyDifferences, String>();
	static {
		UIString.put(JoinKeyDifferences.INNER_2_OUTER, ComparisonMessages.TABLE_JOIN_DIFF_INNER_2_OUTER);
		UIString.put(JoinKeyDifferences.JOIN_METHOD_DIFFS, ComparisonMessages.TABLE_JOIN_DIFF_JOIN_METHOD_DIFFS);
		UIString.put(JoinKeyDifferences.JOIN_TYPE_DIFFS, ComparisonMessages.TABLE_JOIN_DIFF_JOIN_TYPE_DIFFS);
		UIString.put(JoinKeyDifferences.JOINED_TARGET_DIFFS, ComparisonMessages.TABLE_JOIN_DIFF_JOINED_TARGET_DIFFS);
		UIString.put(JoinKeyDifferences.NO_MATCHING, ComparisonMessages.TABLE_JOIN_DIFF_NO_MATCHING);
		UIString.put(JoinKeyDifferences.OUTER_2_INNER, ComparisonMessages.TABLE_JOIN_DIFF_OUTER_2_INNER);
		UIString.put(JoinKeyDifferences.JOIN_DEGREE_DIFFS, ComparisonMessages.TABLE_JOIN_DIFF__JOIN_DEGREE_DIFFS);
		UIString.put(JoinKeyDifferences.MATCHING_COLS, ComparisonMessages.TABLE_JOIN_DIFF__MATCHING_COLS_DIFFS);
		UIString.put(JoinKeyDifferences.OTHER, ComparisonMessages.TABLE_JOIN_DIFF_OTHER);

	}

	/**
	 * Describes the join from the side of tablename: message 31002002 when it is the inner table,
	 * 31002001 when it is the outer table, and no first part when it is neither. A null join gives
	 * "", and a null tablename falls back to the outer-side overload. The merge-column part
	 * appears only for method code "2", and the type-and-degree part always appears. Parts are
	 * joined by "\n" with no trailing newline, so with no table match and method "1" the result is
	 * just the type-and-degree text.
	 */
	public static String getDescription(JoinInPlan join, String tablename) {
		if (join == null) {
			return "";
		}

		String s1 = "";
		if (tablename == null) {
			return getDescription(join);
		}

		// The order of the names flips so that tablename always comes first in the message.
		if (tablename.equals(join.getInnerTableName())) {
			s1 = OSCMessage.getMessage("31002002", new String[] { tablename, key2Value.get(join.getJoinMethod()),
					join.getOuterTableName() });
		} else if (tablename.equals(join.getOuterTableName())) {
			s1 = OSCMessage.getMessage("31002001", new String[] { tablename, key2Value.get(join.getJoinMethod()),
					join.getInnerTableName() });
		}

		String s2 = "";
		if (join.getJoinMethod().equals("2")) {
			s2 = OSCMessage.getMessage("31002003", new String[] { String.valueOf(join.getMergeJoinCols()) });
		}

		String s3 = OSCMessage.getMessage("31002004",
				new String[] { key2Value.get(join.getJoinType()), String.valueOf(join.getJoinDegree()) });
		StringBuilder sb = new StringBuilder();
		sb.append(s1);
		if (!"".equals(s1)) {
			sb.append("\n");
		}
		sb.append(s2);
		if (!"".equals(s2)) {
			sb.append("\n");
		}
		sb.append(s3);
		return sb.toString();
	}

	/**
	 * Always uses the outer-side message with the outer table first, because no table was chosen.
	 * It is reached only after the public overload's null check, so join is non-null here.
	 */
	private static String getDescription(JoinInPlan join) {
		String s1 = OSCMessage.getMessage("31002001", new String[] { join.getOuterTableName(),
				key2Value.get(join.getJoinMethod()), join.getInnerTableName() });
		String s2 = "";
		if (join.getJoinMethod().equals("2")) {
			s2 = OSCMessage.getMessage("31002003", new String[] { String.valueOf(join.getMergeJoinCols()) });
		}
		String s3 = OSCMessage.getMessage("31002004",
				new String[] { key2Value.get(join.getJoinType()), String.valueOf(join.getJoinDegree()) });
		// As in the public overload, a newline follows each part that is present.
		return s1 + ("".equals(s1) ? "" : "\n") + s2 + ("".equals(s2) ? "" : "\n") + s3;

	}

	/**
	 * Numbers each difference from 1, ends each item but the last with ";\n" and ends the last
	 * with ".". For kinds A and B the result is "1. A;\n2. B.", and an empty array gives "".
	 */
	public static String getKeyDiff(JoinKeyDifferences[] joinKeydiffs) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < joinKeydiffs.length; i++) {
			JoinKeyDifferences jkd = joinKeydiffs[i];
			sb.append(i + 1).append(". ").append(UIString.get(jkd));
			if (joinKeydiffs.length == 1 || i == joinKeydiffs.length - 1) {
				sb.append(".");
			} else {
				sb.append(";\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Star joins list the fact table and the dimension tables. Other joins pick one of four
	 * patterns, depending on whether each operand is a table or temp or a join result. Each
	 * pattern has its own argument order, so each array must follow the placeholders of its
	 * message. Any other pairing of operand types returns "".
	 */
	public static String getJoinDesc(Join join) {
		String result = "";
		if (join == null) {
			return result;
		}

		if (join.isStarJoin()) {
			// Here is star join
			MessageFormat mf = new MessageFormat(ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_STAR_JOIN);
			result = mf.format(new Object[] {
					join.getFactTable().getTableName() + "(" + join.getFactTable().getCorrelationName() + ")",
					getDimentionTables(join.getDimensionTables()), join.getJoinMethod(), join.getOperatorID() });
		} else {
			JoinOperand outer = join.getOuterOperand();
			JoinOperand inner = join.getInnerOperand();
			if (isTABLEorTEMP(outer.getType()) && isTABLEorTEMP(inner.getType())) {
				MessageFormat mf = new MessageFormat(ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_NORMAL_JOIN_3);
				result = mf.format(new Object[] { getDesc4TABLEorTEMP(outer), getDesc4TABLEorTEMP(inner),
						join.getJoinMethod(), join.getOperatorID() });
			} else if (isTABLEorTEMP(outer.getType()) && JoinOperand.Type.JOIN_RESULT.equals(inner.getType())) {
				MessageFormat mf = new MessageFormat(ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_NORMAL_JOIN_4);
				result = mf.format(new Object[] { getDesc4TABLEorTEMP(outer), inner.getJoinOperatorType(),
						inner.getJoinOperatorID(), join.getJoinMethod(), join.getOperatorID() });
			} else if (JoinOperand.Type.JOIN_RESULT.equals(outer.getType())
					&& JoinOperand.Type.JOIN_RESULT.equals(inner.getType())) {
				MessageFormat mf = new MessageFormat(ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_NORMAL_JOIN_2);
				result = mf.format(new Object[] { outer.getJoinOperatorType(), outer.getJoinOperatorID(),
						inner.getJoinOperatorType(), inner.getJoinOperatorID(), join.getJoinMethod(),
						join.getOperatorID() });
			} else if (JoinOperand.Type.JOIN_RESULT.equals(outer.getType()) && isTABLEorTEMP(inner.getType())) {
				MessageFormat mf = new MessageFormat(ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_NORMAL_JOIN_1);
				result = mf.format(new Object[] { outer.getJoinOperatorType(), outer.getJoinOperatorID(),
						getDesc4TABLEorTEMP(inner), join.getJoinMethod(), join.getOperatorID() });
			}
		}
		return result;
	}

	private static boolean isTABLEorTEMP(JoinOperand.Type type) {
		if (JoinOperand.Type.TABLE.equals(type) || JoinOperand.Type.TEMP.equals(type)) {
			return true;
		}
		return false;
	}

	/**
	 * TABLE operands read "name (correlation)", and TEMP operands add the temp text and the
	 * operator ID followed by ")". Any other type gives "".
	 */
	private static String getDesc4TABLEorTEMP(JoinOperand joinOperand) {
		String result = "";
		if (JoinOperand.Type.TABLE.equals(joinOperand.getType())) {
			result = joinOperand.getTableName() + " (" + joinOperand.getCorrelationName() + ")";
		} else if (JoinOperand.Type.TEMP.equals(joinOperand.getType())) {
			result = joinOperand.getTableName() + " " + ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_TEMP
					+ joinOperand.getJoinOperatorID() + ")";
		}
		return result;
	}

	/**
	 * Joins TABLE operands as "name(correlation)" and adds the separator after every position but
	 * the last, even where that operand is not a TABLE and adds no text. For [TABLE t1, TEMP,
	 * TABLE t3] that gives the t1 text, two separators, then the t3 text.
	 */
	public static String getDimentionTables(JoinOperand[] dimentions) {
		String result = "";
		for (int i = 0; i < dimentions.length; i++) {
			JoinOperand dimention = dimentions[i];
			if (JoinOperand.Type.TABLE.equals(dimention.getType())) {
				result += dimention.getTableName() + "(" + dimention.getCorrelationName() + ")";
			}
			if (i < dimentions.length - 1) {
				result += ComparisonMessages.COMPARISON_JOIN_DESCRIPTION_STAR_JOIN_AND;
			}
		}
		return result;
	}
}
