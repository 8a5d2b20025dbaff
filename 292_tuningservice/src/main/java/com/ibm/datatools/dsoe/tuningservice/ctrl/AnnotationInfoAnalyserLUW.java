/*
 * Builds the annotation tree of a query from the LUW annotator's lines by wrapping each line in an
 * adapter of the base analyser's line type. Every getter of the adapter hands the call to the
 * wrapped line, except getComments, which returns null. The list is adapted once, in the
 * constructor, before the base class sees it.
 */
package com.ibm.datatools.dsoe.tuningservice.ctrl;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.common.annotation.AnnotateLineValueCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * The tree of an annotated LUW query (AnnotationInfoAnalyser) from the lines of the LUW annotator.
 */
public class AnnotationInfoAnalyserLUW extends AnnotationInfoAnalyser {

	public AnnotationInfoAnalyserLUW(List<AnnotateLineValue> lines) {
		// The lines are wrapped while the constructor is still in its super call, which is why
		// adapt has to be static.
		super(adapt(lines));
	}

	private static List<AnnotateLineValueCommon> adapt(List<AnnotateLineValue> lines) {
		List<AnnotateLineValueCommon> adapted = new ArrayList<AnnotateLineValueCommon>();
		// Keeps the annotator's order, with one adapter per line; a null list fails here with a
		// NullPointerException.
		for (AnnotateLineValue line : lines)
			adapted.add(new Line(line));
		return adapted;
	}

	/** a line of the LUW annotator as the tree holds lines (it has no comments of its own) */
	private static class Line implements AnnotateLineValueCommon {

		private final AnnotateLineValue line;

		Line(AnnotateLineValue line) {
			this.line = line;
		}

		public String getAnnotations() {
			return line.getAnnotations();
		}

		public String getText() {
			return line.getText();
		}

		public int getLineNo() {
			return line.getLineNo();
		}

		public int getEndLine() {
			return line.getEndLine();
		}

		public int getClauseEndLine() {
			return line.getClauseEndLine();
		}

		public String getType() {
			return line.getType();
		}

		public String getName() {
			return line.getName();
		}

		public List getRelevantRows() {
			return line.getRelevantRows();
		}

		public boolean isDataSkewed() {
			return line.isDataSkewed();
		}

		public boolean isDefaultValue() {
			return line.isDefaultValue();
		}

		public List getDataSkewedColumns() {
			return line.getDataSkewedColumns();
		}

		public List getDefaultValueColumns() {
			return line.getDefaultValueColumns();
		}

		public String getComments() {
			return null;
		}
	}
}
