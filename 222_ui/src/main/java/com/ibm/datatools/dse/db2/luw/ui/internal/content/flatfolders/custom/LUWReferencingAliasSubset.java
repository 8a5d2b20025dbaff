/*
 * Defines an alias subset folder for aliases that refer to the folder's associated SQL objects.
 * The constructor passes the label and a new AliasNode to AliasSubset. loadContents hands those
 * associated objects to LoadManager directly. It then lists four loaders: parent connection,
 * database schemas, schema aliases, and finally an alias reference check. Membership checks come
 * from the superclass.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.internal.ui.explorer.providers.content.node.AliasNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.AliasSubset;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class LUWReferencingAliasSubset extends AliasSubset {

	public LUWReferencingAliasSubset(String label) {
		super(label, new AliasNode("", "", null));//$NON-NLS-1$ //$NON-NLS-2$
	}

	protected void loadContents(ILoadManagerListener mgrListener) {
		// This call uses the LoadManager.load overload that also takes getAssociatedSQLObjects().
		// The aliases are loaded before checkAliasReference, which comes last in the array.
		LoadManager.load(this, getAssociatedSQLObjects(), mgrListener,
				new ChildrenLoader[] {
						LoadUtility.loadParentConnection,
						LoadUtility.loadDbSchemas,
						DB2LoadUtility.loadSchemaAliases,
						DB2LoadUtility.checkAliasReference });
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
