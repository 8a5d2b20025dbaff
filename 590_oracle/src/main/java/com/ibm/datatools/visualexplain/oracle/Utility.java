/*
 * Static helpers for explain operators. Two predicates sort an ExplainOperator into table-access
 * or index-access kinds by comparing its operator type with fixed lists of
 * ExplainOperatorConstants codes. formatCost shortens a cost figure for display with unit suffixes
 * that step by 1024.
 */
package com.ibm.datatools.visualexplain.oracle;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Utility {
	/**
	 * True when the type equals any of the twelve listed table-access codes, fixed-table access
	 * among them. Any other type, index scans included, gives false.
	 */
	public static boolean isTableScanOperator(ExplainOperator eo) {
		if (eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TABLESCAN
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBCLUSTR
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBFULL
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBGIRID
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBHASH
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBIRID
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBLIRID
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBRIDRNG
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBSAMPL
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBSRIDRNG
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_TBURID
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_FIXED_TABLE)
			return true;
		return false;
	}
	
	/**
	 * True only for the eight listed index-access codes.
	 */
	public static boolean isIndexScanOperator(ExplainOperator eo) {
		if (eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXFASTFS
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXFULL
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXFULLD
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXRANGE
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXRANGED
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXSKIPS
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_IXUNIQUE
				|| eo.getOperatorType() == ExplainOperatorConstants.OPERATOR_INDEXSCAN)
		return true;
		return false;
	}
	
	/**
	 * Each unit is 1024 times the one before it, so PBConst is 2^50.
	 */
	private static long KBConst=1024;
	private static long MBConst=1024*KBConst;
	private static long GBConst=1024*MBConst;
	private static long TBConst=1024*GBConst;
	private static long PBConst=1024*TBConst;
	public static String formatCost(BigDecimal in) {
		// longValue drops the fraction, so only the integer part picks the unit. For example,
		// 1023.9 counts as below 1024 and 1024.7 gives "1K".
		long val=in.longValue();
		DecimalFormat df=new DecimalFormat("#.####");
		try {
			if (val >= 0 && val < KBConst) {
				// Costs below 1024 keep their exact decimal text, scale included, so 1023.9 stays
				// "1023.9".
				return in.toString();
			}else if (val >= KBConst && val < MBConst) {
				// For example, 1536 / 1024 = 1.5, shown as "1.5K". The "#.####" pattern keeps at
				// most four decimals and drops trailing zeros.
				double compValue = (double) val / KBConst;
				return df.format(compValue)+"K";
			}else if (val >= MBConst && val < GBConst) {
				double compValue = (double) val / MBConst;
				return df.format(compValue)+"M";
			}else if (val >= GBConst && val < TBConst) {
				double compValue = (double) val / GBConst;
				return df.format(compValue)+"G";
			}else if (val >= TBConst && val < PBConst) {
				double compValue = (double) val / TBConst;
				return df.format(compValue)+"T";
			}else {
				double compValue = (double) val / PBConst;
				return df.format(compValue)+"P";
			}
		}
		catch(ArithmeticException aex)
		{
			// The exception is logged, and a single space is returned in place of a figure.
			OracleVELogTracer.exceptionLogTrace(aex, "Utility", "formatCost", "Exception");
			return " ";
		}
	}

}
