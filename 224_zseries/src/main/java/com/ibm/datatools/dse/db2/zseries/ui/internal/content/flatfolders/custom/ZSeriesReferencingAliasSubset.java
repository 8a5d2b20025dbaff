/*
 * Builds the folder of aliases that refer to a given set of objects. It extends AliasSubset with
 * an AliasNode made from two empty strings and null, and its loadContents hands LoadManager this
 * folder, its associated SQL objects, the listener and four loaders, the last of which filters
 * aliases.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.AliasSubset;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class ZSeriesReferencingAliasSubset extends AliasSubset {

	public ZSeriesReferencingAliasSubset(String label) {
		super(label, new AliasNode("","",null));
	}
	/**
	 * The final loader, checkAliasReference, keeps an alias only when its aliased table is the
	 * same instance as an element of an Object[] data argument.
	 */
	protected void loadContents(ILoadManagerListener receiver) {

		// queue up load requests
		LoadManager.load(this,getAssociatedSQLObjects(), receiver,
			new ChildrenLoader[] {
					LoadUtility.loadParentConnection,
					LoadUtility.loadDbSchemas,
					DB2LoadUtility.loadSchemaAliases,
					DB2LoadUtility.checkAliasReference,
				});
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
