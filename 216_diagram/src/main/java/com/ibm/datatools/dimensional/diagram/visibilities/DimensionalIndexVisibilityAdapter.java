/*
 * Subclasses the ER index visibility adapter and adds no behaviour, giving dimensional diagrams a
 * type of their own.
 */
package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.IndexVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalIndexVisibilityAdapter extends IndexVisibilityAdapter {
    /**
     * Constructor.
     * 
     * @param view
     *            the associated view.
     */
    public DimensionalIndexVisibilityAdapter(View view) {
        // The view goes straight to the superclass; this class keeps no state.
        super(view);
    }
}
