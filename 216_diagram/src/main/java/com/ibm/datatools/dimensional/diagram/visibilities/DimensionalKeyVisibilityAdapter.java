/*
 * Subclasses the ER key visibility adapter and adds no behaviour, giving dimensional diagrams a
 * type of their own.
 */
package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.KeyVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

public class DimensionalKeyVisibilityAdapter extends KeyVisibilityAdapter {
    /**
     * Constructor.
     * 
     * @param view
     *            the associated view.
     */
    public DimensionalKeyVisibilityAdapter(View view) {
        // The view goes straight to the superclass; nothing is stored here.
        super(view);
    }
}
