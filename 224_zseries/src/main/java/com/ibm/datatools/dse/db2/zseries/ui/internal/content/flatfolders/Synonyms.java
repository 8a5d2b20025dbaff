/*
 * Defines the flat folder that gathers zSeries synonyms across all schemas of a database. It
 * offers one create entry for a new synonym. Loading runs the schema loader first and then the
 * zSeries synonym loader for each schema. Only ZSeriesSynonym objects qualify as members.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.zseries.ui.internal.content.loadmgr.ZSeriesLoadUtility;
import com.ibm.datatools.dse.db2.zseries.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ChildrenLoader;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.db.models.db2.zSeries.ZSeriesSynonym;

/**
 * Flat folder containing all of the synonyms of the database's schemas.
 * 
 */
public class Synonyms extends FlatFolder implements CreateSupport {

	public Synonyms(Object parent) {
		// A SynonymFolder with empty strings and a null parent is the creation node for new
		// synonyms.
		super(parent, IAManager.FlatFolder_synonyms, new SynonymFolder("", "", null)); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the first context flag is on, as for the other folders whose children sit directly
		// under a schema.
		setRequiredContextForNewChild(true, false);
	}

	/*
	 * @see CreateSupport#getCreateLabels
	 */
	public String[] getCreateLabels() {
		return new String[] { IAManager.FlatFolder_Create_Synonym };
	} 

	/*
	 * @see FlatFolder#loadContents
	 */
	protected void loadContents(ILoadManagerListener progressMonitor) {
		// The schema loader runs first, so the synonym loader has schemas to read.
		ChildrenLoader[] loaders = new ChildrenLoader[] {LoadUtility.loadDbSchemas, 
			ZSeriesLoadUtility.loadSchemaSynonyms};
		LoadManager.load(this, progressMonitor, loaders);
	}

	public boolean canContainObjectType(Object modelObject) {
		// The test is for the zSeries synonym type, so synonym objects of other model types are
		// not accepted.
		return modelObject instanceof ZSeriesSynonym;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
