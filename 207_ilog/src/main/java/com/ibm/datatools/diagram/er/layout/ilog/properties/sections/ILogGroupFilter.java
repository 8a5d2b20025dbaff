/*
 * Hides two expert property groups from the layout property sheet, whatever the selected edit
 * parts or layout are.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties.sections;

import ilog.views.eclipse.graphlayout.properties.sections.IGroupFilter;

import java.util.Set;

import org.eclipse.gef.GraphicalEditPart;

public class ILogGroupFilter implements IGroupFilter {

    @Override
    public boolean hide(Set<? extends GraphicalEditPart> editParts,
            Object layout, String groupName) {
        //Hide the incremental and crossing reduction property groups.
        if ("ExpertIncrementalGroup"
                .equals(groupName)) {
            return true;
        } else if ("ExpertCrossingReductionGroup"
                .equals(groupName)) {
            return true;
        }
        // Every other group stays visible, including a null group name.
        return false;
    }

}
