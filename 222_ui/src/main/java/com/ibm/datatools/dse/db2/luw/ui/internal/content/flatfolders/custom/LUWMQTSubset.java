/*
 * Defines an MQT subset folder that is labelled at construction and filled by two loaders. The
 * constructor passes the label and a new MQTFolderNode to MQTSubset. loadContents gives
 * LoadManager the associated SQL objects loader first and the schema MQTs loader second.
 * Membership checks come from the superclass, because this class does not declare
 * canContainObjectType.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.MQTFolderNode;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.DB2LoadUtility;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.MQTSubset;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

public class LUWMQTSubset extends MQTSubset {
	
	public LUWMQTSubset(String label) {
		// The MQTFolderNode is built with two empty strings and null.
		super(label, new MQTFolderNode("", "", null));// $NON-NLS-1$ //$NON-NLS-2$
	}
	
	protected void loadContents(ILoadManagerListener listener) {
		// This folder is the load target, and listener is passed through unchanged.
		LoadManager.load(
				this,
				listener,
				new ChildrenLoader[] {
						SubsetFolderLoadUtility.loadAssociatedSQLObjects,
						DB2LoadUtility.loadSchemaMQTs });
	}
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	 }
}
