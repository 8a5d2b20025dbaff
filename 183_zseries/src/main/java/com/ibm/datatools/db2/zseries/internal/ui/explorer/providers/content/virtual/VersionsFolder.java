/*
 * Folder node that groups a stored procedure's versions and names the filter applied to them.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IVersionsFolderNode;
import com.ibm.db.models.db2.DB2Procedure;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;

public class VersionsFolder extends VirtualNode implements IVersionsFolderNode, IFilterNode {

	public VersionsFolder(String name_, String label_, Object parent_) {
		super(name_, label_, parent_);
	}
	
	public String getGroupID() {
		return "core.db2.zSeries.ZSeriesVersions";
	}
	
	/**
	 * The parent must be a DB2Procedure, not a schema as in the other folders; procedure PROC1
	 * gives "PROC1::DatatoolsSPFilterPredicate".
	 */
	public String getFilterName() {
		return new StringBuffer().append(((DB2Procedure) getParent()).getName())
						.append("::")
						.append("DatatoolsSPFilterPredicate")
						.toString(); //$NON-NLS-1$
		
	}
}
