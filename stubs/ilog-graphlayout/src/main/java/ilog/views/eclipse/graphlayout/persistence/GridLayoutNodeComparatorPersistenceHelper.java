// Stand-in for ilog.views.eclipse.graphlayout.persistence.GridLayoutNodeComparatorPersistenceHelper of the graph
// layout library (another product, not served): the node comparator of the grid layout by the name it is kept
// under (AUTOMATIC: largest first; NONE: as the nodes come), and the name of a comparator.
package ilog.views.eclipse.graphlayout.persistence;

import ilog.views.eclipse.graphlayout.runtime.grid.IlvGridLayout;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;

public class GridLayoutNodeComparatorPersistenceHelper {

	private static final Map<String, Comparator<Rectangle>> COMPARATORS = new LinkedHashMap<String, Comparator<Rectangle>>();
	static {
		COMPARATORS.put("AREA_DESCENDING", IlvGridLayout.AREA_DESCENDING); //$NON-NLS-1$
		COMPARATORS.put("AREA_ASCENDING", IlvGridLayout.AREA_ASCENDING); //$NON-NLS-1$
		COMPARATORS.put("HEIGHT_DESCENDING", IlvGridLayout.HEIGHT_DESCENDING); //$NON-NLS-1$
		COMPARATORS.put("HEIGHT_ASCENDING", IlvGridLayout.HEIGHT_ASCENDING); //$NON-NLS-1$
		COMPARATORS.put("WIDTH_DESCENDING", IlvGridLayout.WIDTH_DESCENDING); //$NON-NLS-1$
		COMPARATORS.put("WIDTH_ASCENDING", IlvGridLayout.WIDTH_ASCENDING); //$NON-NLS-1$
	}

	/** The comparator kept under the name (null for NONE or an unknown name). */
	public Object getValueForPersistentObject(Object persistent) {
		if ("AUTOMATIC".equals(persistent)) { //$NON-NLS-1$
			return IlvGridLayout.AREA_DESCENDING;
		}
		return COMPARATORS.get(persistent);
	}

	/** The name the comparator is kept under (NONE for none). */
	public Object getPersistentObjectForValue(Object value) {
		for (Map.Entry<String, Comparator<Rectangle>> entry : COMPARATORS.entrySet()) {
			if (entry.getValue() == value) {
				return entry.getKey();
			}
		}
		return "NONE"; //$NON-NLS-1$
	}
}
