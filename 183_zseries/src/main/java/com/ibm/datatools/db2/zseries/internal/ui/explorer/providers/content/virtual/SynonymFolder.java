/*
 * Folder node that groups synonyms under a schema and names the filter used for them.
 */
package com.ibm.datatools.db2.zseries.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.zseries.ui.explorer.virtual.ISynonymFolder;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class SynonymFolder extends VirtualNode implements ISynonymFolder, IFilterNode {

	public SynonymFolder(String name_, String label_, Object parent_) {
		super(name_, label_, parent_);
	}

	public String getGroupID() {
		return "core.db2.zSeries.ZSeriesSynonym";
	}

	/**
	 * Needs a Schema parent or the cast fails; schema HR gives
	 * "HR::DatatoolsAliasFilterPredicate", so the filter is keyed by schema name.
	 */
	public String getFilterName() {
		return new StringBuffer().append(((Schema) getParent()).getName())
						.append("::")
						.append("DatatoolsAliasFilterPredicate")
						.toString(); //$NON-NLS-1$
	}
}
