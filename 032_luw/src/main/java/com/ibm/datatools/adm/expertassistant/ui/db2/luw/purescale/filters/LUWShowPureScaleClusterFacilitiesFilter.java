/*
 * A viewer filter that shows only cluster facility nodes and hides every other node type.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.purescale.filters;

import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class LUWShowPureScaleClusterFacilitiesFilter extends ViewerFilter {

    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element) {
        // Each element must be an LUWMember; anything else throws ClassCastException.
        LUWMember pureScaleNode = (LUWMember) element;
        if (pureScaleNode.getType() == LUWMemberType.CF_LITERAL) {
            return true;
        }
        
        return false;
    }
}
