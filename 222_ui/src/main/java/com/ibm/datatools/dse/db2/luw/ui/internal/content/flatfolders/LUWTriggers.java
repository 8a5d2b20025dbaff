/*
 * Trigger folder that replaces the inherited create labels with one localized create-trigger
 * label. It loads its contents in three ordered steps: database schemas, then the tables and views
 * of each schema, then the triggers of those tables. Containment checks are not overridden here
 * and come from Triggers.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.loadmgr.LUWLoadUtility;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.Triggers;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class LUWTriggers extends Triggers {

	/**
	 * Returns a fresh one-element array on each call.
	 */
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_Trigger};
	}
	
	public LUWTriggers(Object parent) {
		super(parent);		
	}

	@Override
	protected void loadContents(ILoadManagerListener progress) {
		// Tables and views are loaded before table triggers, so triggers are requested only after
		// the loaders for their owning objects.
		LoadManager.load(this, progress, new ChildrenLoader[] {
				LoadUtility.loadDbSchemas, 
				LUWLoadUtility.loadSchemaTablesAndViews,
				LoadUtility.loadTableTriggers
				});
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
