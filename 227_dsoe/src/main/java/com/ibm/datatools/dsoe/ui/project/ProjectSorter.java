/*
 * Orders viewer items so that ConnInfo4Display objects and plain strings come before model nodes,
 * and statement groups come before workload groups. Any other pair falls back to ViewerSorter's
 * default comparison of categories and then label text.
 */
package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.project.model.INode;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class ProjectSorter extends ViewerSorter {
    public ProjectSorter() {
        super();
    }

    public int compare(Viewer viewer, Object e1, Object e2) {
    	if ((e1 instanceof INode) && (e2 instanceof ConnInfo4Display)) {
			return 1;
		}
		if ((e2 instanceof INode) && (e1 instanceof ConnInfo4Display))
			return -1;
    	if ((e1 instanceof INode) && (e2 instanceof String)) {
			return 1;
		}
		if ((e2 instanceof INode) && (e1 instanceof String))
			return -1;
    	// These checks run only after the node-versus-connection and node-versus-string cases
    	// above.
    	if((e1 instanceof IStatementGroup)&&(e2 instanceof IWorkloadGroup))
			return -1;
    	if((e1 instanceof IWorkloadGroup)&&(e2 instanceof IStatementGroup))
			return 1;
    	return super.compare(viewer, e1, e2);
    }
}
