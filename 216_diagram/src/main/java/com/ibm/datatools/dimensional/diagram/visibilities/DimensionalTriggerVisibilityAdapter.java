package com.ibm.datatools.dimensional.diagram.visibilities;

import com.ibm.datatools.diagram.internal.er.editpolicies.visibility.nodes.TriggerVisibilityAdapter;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Trigger visibility adapter for dimensional diagrams; all behavior is inherited unchanged from
 * TriggerVisibilityAdapter, as its column, index and key siblings do.
 */
public class DimensionalTriggerVisibilityAdapter extends TriggerVisibilityAdapter {
    /**
     * Constructor.
     * 
     * @param view
     *            the associated view.
     */
    public DimensionalTriggerVisibilityAdapter(View view) {
        super(view);
    }
}
