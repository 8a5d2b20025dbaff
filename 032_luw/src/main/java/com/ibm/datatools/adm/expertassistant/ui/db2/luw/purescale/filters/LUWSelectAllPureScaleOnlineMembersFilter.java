/*
 * A viewer filter used for its side effect. As the viewer asks about each row, started member-type
 * nodes not yet in the command are appended to it, while every row stays in view.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.purescale.LUWGenericPureScaleCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;
import com.ibm.db.models.db2.luw.MemberStateType;

import org.eclipse.jface.viewers.Viewer;

/** Chooses the members that are started. */
public class LUWSelectAllPureScaleOnlineMembersFilter extends LUWAbstractGenericPureScaleNodeSelectionFilter {

	public LUWSelectAllPureScaleOnlineMembersFilter(LUWGenericPureScaleCommand adminCommand) {
		super(adminCommand);
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		LUWMember node = (LUWMember) element;
		// Cluster caching facilities and members in any other state are left as they are, not
		// removed.
		if (node.getType() == LUWMemberType.MEMBER_LITERAL && node.getState() == MemberStateType.STARTED_LITERAL
				&& !isPureScaleNodeSetInModel(node)) {
			// The node is appended at the end of the command's list, not at a table-order index;
			// the check before it keeps a re-run from adding the same node twice.
			LUWGenericCommandModelHelper.addPureScaleNodesToModel(adminCommand, node);
		}
		return true;
	}
}
