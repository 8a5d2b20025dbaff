package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The synonyms node the synonyms folder stands on: its group is the z/OS synonym's, its filter the schema's alias
 * filter. (The z/OS explorer's SynonymFolder is held only by 183_zseries, on the older wst.rdb names; this is that
 * node on the data tools platform's.)
 */
public class SynonymFolder extends VirtualNode implements IFilterNode {

	public SynonymFolder(String name, String label, Object parent) {
		super(name, label, parent);
	}

	public String getGroupID() {
		return "core.db2.zSeries.ZSeriesSynonym"; //$NON-NLS-1$
	}

	public String getFilterName() {
		return ((Schema) getParent()).getName() + "::" + "DatatoolsAliasFilterPredicate"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
