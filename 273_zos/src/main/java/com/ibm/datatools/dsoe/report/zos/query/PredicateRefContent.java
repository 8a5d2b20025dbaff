package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;

/**
 * One predicate on a column in the predicate report: the predicate's type, the column on its other
 * side (table, table number, column, its cardinality and second highest and lowest keys; empty for
 * a value), its filter factor and its Y/N flags (boolean term, stage 1, join, after join,
 * transitive closure, marker) and its number.
 */
public class PredicateRefContent {
	private String type;
	private String rTbCreator;
	private String rTbName;
	private String rTabNo;
	private String rColName;
	private String rColNo;
	private String rColCardf;
	private String rHigh2Key;
	private String rLow2Key;
	private String ff;
	private String bt;
	private String s1;
	private String jn;
	private String aj;
	private String ptc;
	private String marker;
	private String predNo;

	PredicateRefContent(String type, String rTbCreator, String rTbName, String rTabNo, String rColName, String rColNo,
			String rColCardf, String rHigh2Key, String rLow2Key, String ff, String bt, String s1, String jn, String aj,
			String ptc, String marker, String predNo) {
		this.type = type;
		this.rTbCreator = rTbCreator;
		this.rTbName = rTbName;
		this.rTabNo = rTabNo;
		this.rColName = rColName;
		this.rColNo = rColNo;
		this.rColCardf = rColCardf;
		this.rHigh2Key = rHigh2Key;
		this.rLow2Key = rLow2Key;
		this.ff = ff;
		this.bt = bt;
		this.s1 = s1;
		this.jn = jn;
		this.aj = aj;
		this.ptc = ptc;
		this.marker = marker;
		this.predNo = predNo;
	}

	/**
	 * The predicate seen from one column: refTable and refColumn are its other side (null for a
	 * value).
	 */
	PredicateRefContent(TableRef refTable, Column refColumn, Predicate predicate) {
		this.type = predicate.getTypeString() == null ? "" : predicate.getTypeString();
		boolean hasColumn = refColumn != null;
		this.rTbCreator = hasColumn ? refColumn.getTable().getCreator() : "";
		this.rTbName = hasColumn ? refColumn.getTable().getName() : "";
		this.rTabNo = hasColumn && refTable != null ? Integer.toString(refTable.getTabNo()) : "";
		this.rColName = hasColumn ? refColumn.getName() : "";
		this.rColNo = hasColumn ? Integer.toString(refColumn.getNo()) : "";
		this.rColCardf = hasColumn ? Double.toString(refColumn.getCardinality()) : "";
		this.rHigh2Key = hasColumn && refColumn.getHigh2Key() != null ? refColumn.getHigh2Key() : "";
		this.rLow2Key = hasColumn && refColumn.getLow2Key() != null ? refColumn.getLow2Key() : "";
		this.ff = Double.toString(predicate.getFilterFactor());
		this.bt = yesNo(predicate.getBooleanTerm());
		this.s1 = yesNo(isStage1(predicate));
		this.jn = yesNo(predicate.getJoin());
		this.aj = yesNo(predicate.getAfterJoin());
		this.ptc = yesNo(predicate.getAdded());
		this.marker = yesNo(predicate.getMarker());
		this.predNo = Integer.toString(predicate.getNo());
	}

	/** whether DB2 evaluates the predicate at stage 1 (on an index or on the data) */
	private static boolean isStage1(Predicate predicate) {
		PredicateStage[] stages = predicate.getStage();
		if (stages != null)
			for (int i = 0; i < stages.length; i++)
				if (stages[i] == PredicateStage.MATCHING || stages[i] == PredicateStage.SCREENING
						|| stages[i] == PredicateStage.STAGE1)
					return true;
		return false;
	}

	private static String yesNo(boolean b) {
		return b ? "Y" : "N";
	}

	String getType() {
		return type;
	}

	String getRTbCreator() {
		return rTbCreator;
	}

	String getRTbName() {
		return rTbName;
	}

	String getRTabNo() {
		return rTabNo;
	}

	String getRColName() {
		return rColName;
	}

	String getRColNo() {
		return rColNo;
	}

	String getRColCardf() {
		return rColCardf;
	}

	String getRHigh2Key() {
		return rHigh2Key;
	}

	String getRLow2Key() {
		return rLow2Key;
	}

	String getFf() {
		return ff;
	}

	String getBt() {
		return bt;
	}

	String getS1() {
		return s1;
	}

	String getJn() {
		return jn;
	}

	String getAj() {
		return aj;
	}

	String getPtc() {
		return ptc;
	}

	String getMarker() {
		return marker;
	}

	String getPredNo() {
		return predNo;
	}
}
