/*
 * A viewer filter used for its side effect. As the viewer checks each element, any member-type
 * node not yet in the command's node list is added to it. Every element stays visible.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import org.eclipse.jface.viewers.Viewer;

/**
 * This ViewerFilter is responsible to add pure scale members to the selected
 * pure scale nodes list in model.
 * 
 */
public class LUWSelectAllPureScaleMembersFilter extends LUWAbstractGenericPureScaleNodeSelectionFilter {

    public LUWSelectAllPureScaleMembersFilter(LUWGenericPureScaleCommand adminCommand) {
        super(adminCommand);
        // Clears the nodes the command already lists before any filtering. After a pass, the list
        // holds just the member-type nodes instead of adding them to an earlier selection.
        LUWGenericCommandModelHelper.removePureScaleNodesFromModel(adminCommand, adminCommand.getPureScaleNodes());
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        LUWMember pureScaleNode = (LUWMember) element;
        // Nodes of any other type, such as cluster facilities, are skipped. The model check stops
        // the same node from being added twice when the viewer filters again.
        if (pureScaleNode.getType() == LUWMemberType.MEMBER_LITERAL) {
        	if (!isPureScaleNodeSetInModel(pureScaleNode)) {
        		LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
        	}
        }
        return true;    
    }
}
