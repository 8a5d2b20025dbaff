/*
 * A viewer filter that selects every node as a side effect. Each element the viewer checks is
 * added to the command's node list unless it is already there, and all elements stay visible.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;

import org.eclipse.jface.viewers.Viewer;

/**
 * This ViewerFilter is responsible to add pure scale nodes to the selected
 * pure scale nodes list in model.
 * 
 */
public class LUWSelectAllPureScaleNodesFilter extends LUWAbstractGenericPureScaleNodeSelectionFilter {

    public LUWSelectAllPureScaleNodesFilter(LUWGenericPureScaleCommand adminCommand) {
        super(adminCommand);
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        LUWMember pureScaleNode = (LUWMember) element;
        // Unlike LUWSelectAllPureScaleMembersFilter, this class clears nothing first and checks no
        // type. Nodes already listed stay, and cluster facilities are added too.
        if (!isPureScaleNodeSetInModel(pureScaleNode)) {
            LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
        }
        return true;
    }
}
