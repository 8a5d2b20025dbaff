/*
 * Orders dimensional model elements in JFace viewers by mapping each element type to a fixed
 * category number through an EMF switch: facts first, then dimensions, outriggers, bridges,
 * hierarchies, levels, measures and degenerate dimensions. category() feeds that number to the
 * inherited comparison, which sorts by category before label. compare() adds one exception, so
 * that levels are not re-sorted among themselves.
 */
package com.ibm.datatools.dimensional.ui.sorters;

import com.ibm.db.models.dimensional.Bridge;
import com.ibm.db.models.dimensional.DegenerateDimension;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.Measure;
import com.ibm.db.models.dimensional.Outrigger;
import com.ibm.db.models.dimensional.util.DimensionalSwitch;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This class controls the orders of elements in certain viewers.
 * 
 *
 */
public class DimensionalViewerSorter extends ViewerSorter {
	private static final int FACT_CATEGORY = 1;
	private static final int DIMENSION_CATEGORY = 2;
	private static final int OUTRIGGER_CATEGORY = 3;
	private static final int BRIDGE_CATEGORY = 4;
	private static final int HIERARCHY_CATEGORY = 5;
	private static final int LEVEL_CATEGORY = 6;
	private static final int MEASURE_CATEGORY = 7;
	private static final int DEGENERATE_DIMENSION_CATEGORY = 8;
	
	/**
	 * Each case returns its category constant. Element types with no case fall to the switch's
	 * default, which yields null.
	 */
	private final DimensionalSwitch<Integer> switcher = new DimensionalSwitch<Integer>() {

		@Override
		public Integer caseBridge(Bridge object) {
			return BRIDGE_CATEGORY;
		}

		@Override
		public Integer caseFact(Fact object) {
			return FACT_CATEGORY;
		}

		@Override
		public Integer caseDimension(Dimension object) {
			return DIMENSION_CATEGORY;
		}

		@Override
		public Integer caseOutrigger(Outrigger object) {
			return OUTRIGGER_CATEGORY;
		}

		@Override
		public Integer caseHierarchy(Hierarchy object) {
			return HIERARCHY_CATEGORY;
		}

		@Override
		public Integer caseLevel(Level object) {
			return LEVEL_CATEGORY;
		}

		@Override
		public Integer caseMeasure(Measure object) {
			return MEASURE_CATEGORY;
		}
		
		@Override
		public Integer caseDegenerateDimension(DegenerateDimension object) {
			return DEGENERATE_DIMENSION_CATEGORY;
		}
	};
	
    @Override
    public int category(Object element) {
        Integer category = switcher.doSwitch((EObject)element);
        // A null result falls back to the inherited category, 0, which places unmatched elements
        // ahead of facts.
        return category == null ? super.category(element) : category;
    }

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		final int cat1 = category(e1);
		final int cat2 = category(e2);
		
		// Hierarchies, and levels paired with another category, go to the inherited
		// category-then-label comparison. For example, a Fact (1) against a Level (6) sorts the
		// fact first.
		switch (cat1) {
		case HIERARCHY_CATEGORY:
			break;
		case LEVEL_CATEGORY:
			// Levels keep their existing order relative to each other
			if (cat1 == cat2) {
				return 0;
			}
		}
		
		return super.compare(viewer, e1, e2);
	}
}
