/*
 * Folder of indexes, filled by chaining loaders from schemas through their tables to each table's
 * indexes. Creating an index here requires both a schema and a table context. It accepts only
 * Index objects when changed objects are merged in.
 */
package com.ibm.datatools.uom.internal.content.flatfolders;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.modelbase.sql.constraints.Index;

public class Indexes extends FlatFolder implements CreateSupport
{
	public Indexes(final Object parent)
	{
		super(parent,IAManager.FlatFolder_indexes, new IndexNode(FlatFolder.DUMMY,FlatFolder.DUMMY, null));
		// Schema and table context are required, and a database instance is not.
		this.setRequiredContextForNewChild(true, true);
	}


	@Override
	protected void loadContents(final ILoadManagerListener progress) {
		// The loaders are passed in order from database schemas down to table indexes.
		LoadManager.load(this,progress, LoadUtility.loadDbSchemas,
                                        LoadUtility.loadSchemaTables,
                                        LoadUtility.loadTableIndexes);
	}

	public boolean canContainObjectType(final Object obj) {
		return obj instanceof Index;
	}


    public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";
	}
}
