/*
 * Maps annotation column and sort factor names to their tooltip texts. The map is built on first
 * use, and any name not in it falls back to the name itself.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * The tool tip of an annotation column or sort factor of the formatted query, by its name.
 */
public class AnnotationTooltipMessages {

	/**
	 * Null until the first getTooltip call fills it, and never rebuilt afterward.
	 */
	private static Map<String, String> tooltips;

	/**
	 * Synchronized so two first callers can't both build the map, or one read it half filled;
	 * later calls just return it.
	 */
	private static synchronized Map<String, String> getTooltips() {
		if (tooltips == null) {
			tooltips = new HashMap<String, String>();
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_EVALUATE_STAGE, PrefConstants.ANNOTATION_MESSAGE_EVALUATE_STAGE_TOOLTIP);
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_FILTER_FACTOR, PrefConstants.ANNOTATION_MESSAGE_FILTER_FACTOR_TOOLTIP);
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_LOCAL_JOIN, PrefConstants.ANNOTATION_MESSAGE_LOCAL_JOIN_TOOLTIP);
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_TABLE_REF, PrefConstants.ANNOTATION_MESSAGE_TABLE_REF_TOOLTIP);
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_OPERATOR_TYPE, PrefConstants.ANNOTATION_MESSAGE_OPERATOR_TYPE_TOOLTIP);
			tooltips.put(PrefConstants.ANNOTATION_MESSAGE_QUALIFIED_ROWS, PrefConstants.ANNOTATION_MESSAGE_QUALIFIED_ROWS_TOOLTIP);
			// The remaining eight keys are literal column names, matched exactly and
			// case-sensitively by the HashMap.
			tooltips.put("FF", PrefConstants.ANNOTATION_MESSAGE_FF_TOOLTIP); //$NON-NLS-1$
			tooltips.put("CARDF", PrefConstants.ANNOTATION_MESSAGE_CARDF_TOOLTIP); //$NON-NLS-1$
			tooltips.put("COLCARDF", PrefConstants.ANNOTATION_MESSAGE_COLCARDF_TOOLTIP); //$NON-NLS-1$
			tooltips.put("HIGH2KEY", PrefConstants.ANNOTATION_MESSAGE_HIGH2KEY_TOOLTIP); //$NON-NLS-1$
			tooltips.put("LOW2KEY", PrefConstants.ANNOTATION_MESSAGE_LOW2KEY_TOOLTIP); //$NON-NLS-1$
			tooltips.put("MAX_FREQ", PrefConstants.ANNOTATION_MESSAGE_MAX_FREQ_TOOLTIP); //$NON-NLS-1$
			tooltips.put("NPAGES", PrefConstants.ANNOTATION_MESSAGE_NPAGES_TOOLTIP); //$NON-NLS-1$
			tooltips.put("TABLE_QUALIFIED_ROWS", PrefConstants.ANNOTATION_MESSAGE_TABLE_QUALIFIED_ROWS_TOOLTIP); //$NON-NLS-1$
		}
		return tooltips;
	}

	/** The tool tip of the column; the name itself when it has none. */
	public static String getTooltip(String name) {
		String tooltip = getTooltips().get(name);
		// An unknown name is returned unchanged, so "XYZ" gives "XYZ"; a null name also finds
		// nothing and gives null.
		return tooltip == null ? name : tooltip;
	}
}
