/*
 * Subclasses the ER column visibility adapter and adds no behaviour, giving dimensional diagrams a
 * type of their own.
 */
package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.ColumnVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalColumnVisibilityAdapter extends ColumnVisibilityAdapter {
    /**
     * Constructor.
     * 
     * @param view
     *            the associated view.
     */
    public DimensionalColumnVisibilityAdapter(View view) {
        // The view goes straight to the superclass; this class keeps no state.
        super(view);
    }
}
