/*
 * Extends the shared diagram sorting preference component for the IE notation, returning
 * IE-specific localized tooltip and label strings for the natural and natural PK orderings through
 * three protected getters. Each string is resolved once when the class loads, so every call to a
 * getter returns the same instance without a further resource lookup.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceSorting;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;

public class DiagramIELogicalSorting extends DiagramPreferenceSorting {

	private static final String SHOW_NATURAL_ORDER_SORTING_TOOLTIP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURAL.TOOLTIP"); //$NON-NLS-1$
	private static final String SHOW_NATURALPK_ORDER_SORTING_TOOLTIP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURALPK.TOOLTIP"); //$NON-NLS-1$
	private static final String SHOW_NATURALPK_ORDER_SORTING = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SORT.NATURALPK"); //$NON-NLS-1$
	
	protected String getShowNaturalSortingToolTipText() {
		return SHOW_NATURAL_ORDER_SORTING_TOOLTIP;
	}

	protected String getShowNaturalPKSortingToolTipText() {
		return SHOW_NATURALPK_ORDER_SORTING_TOOLTIP;
	}

	protected String getShowNaturalPKSortingText() {
		return SHOW_NATURALPK_ORDER_SORTING;
	}

}
