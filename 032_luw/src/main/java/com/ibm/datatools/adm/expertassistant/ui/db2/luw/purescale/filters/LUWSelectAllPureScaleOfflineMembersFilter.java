/*
 * A viewer filter that adds member-type nodes in the stopped state to the command's node list as
 * each element is checked. It never hides anything.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.db.models.db2.luw.MemberStateType;

import org.eclipse.jface.viewers.Viewer;

public class LUWSelectAllPureScaleOfflineMembersFilter extends LUWAbstractGenericPureScaleNodeSelectionFilter {

    public LUWSelectAllPureScaleOfflineMembersFilter(LUWGenericPureScaleCommand adminCommand) {
        super(adminCommand);
    }

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        LUWMember pureScaleNode = (LUWMember) element;
        // Both tests must hold, so a stopped cluster facility or a running member is skipped.
        // Existing entries are not cleared, so earlier selections remain alongside the added
        // nodes.
        if (pureScaleNode.getType() == LUWMemberType.MEMBER_LITERAL && pureScaleNode.getState() == MemberStateType.STOPPED_LITERAL) {
        	if (!isPureScaleNodeSetInModel(pureScaleNode)) {
        		LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, pureScaleNode);
        	}
        }
        // Returning true keeps every element visible; the filter is applied only for its effect on
        // the model.
        return true;
    }
}
