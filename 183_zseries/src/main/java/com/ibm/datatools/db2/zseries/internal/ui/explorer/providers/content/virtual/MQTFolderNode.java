/*
 * Folder node that groups materialized query tables under a schema and names the filter that
 * applies to them.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.ui.explorer.virtual.IMQTFolderNode;

import org.eclipse.wst.rdb.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.wst.rdb.internal.models.sql.schema.Schema;

public class MQTFolderNode extends VirtualNode implements IMQTFolderNode, IFilterNode {

	public MQTFolderNode(String name_, String label_, Object parent_) {
		super(name_, label_, parent_);
	}

	public String getGroupID() {
		return "core.db2.DB2MaterializedQueryTable";
	}
	
	/**
	 * The parent must be a Schema or the cast throws; for a schema named SALES this yields
	 * "SALES::DatatoolsMQTFilterPredicate".
	 */
	public String getFilterName() {
		return new StringBuffer().append(((Schema) getParent()).getName())
						.append("::")
						.append("DatatoolsMQTFilterPredicate")
						.toString(); //$NON-NLS-1$		
	}
}
