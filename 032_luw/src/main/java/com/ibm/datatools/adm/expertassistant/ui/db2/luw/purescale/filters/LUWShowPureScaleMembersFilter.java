/*
 * A filter that only hides rows: it changes no selection and keeps only member-type nodes in view.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/** Shows the members only (not the cluster caching facilities). */
public class LUWShowPureScaleMembersFilter extends ViewerFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Elements that are not LUWMember fail the instanceof test and are hidden.
		return element instanceof LUWMember && ((LUWMember) element).getType() == LUWMemberType.MEMBER_LITERAL;
	}
}
