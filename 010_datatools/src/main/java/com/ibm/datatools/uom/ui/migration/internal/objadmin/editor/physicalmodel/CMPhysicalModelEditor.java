/*
 * Physical data model editor that lazily finds its Database root. On that first successful lookup
 * it also picks a label provider for the database's vendor and version. A large-update flag is
 * exposed through a getter and setter; this class only stores it.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel;

import com.ibm.datatools.core.internal.ui.interaction.editor.physical.PhysicalDataModelEditor;
import com.ibm.dbtools.cme.core.ui.internal.services.UserInterfaceServices;

import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ILabelProvider;

@SuppressWarnings("restriction")
public class CMPhysicalModelEditor extends PhysicalDataModelEditor
{
	private EObject root;
	private boolean				largeUpdateRunning	= false;
	
	/**
	 * Set only in getRoot, so it stays null until the root has been resolved.
	 */
	private ILabelProvider m_labeler;
	
    public boolean isLargeUpdateRunning()
    {
        return largeUpdateRunning;
    }

    public void setLargeUpdateRunning(boolean lrgUpdateRunning)
    {
    	largeUpdateRunning = lrgUpdateRunning;
    }
	
	public EObject getRoot() {
		if (root != null) return root;
		Resource resource = this.getResource();
		if (resource == null) return null;
		EObject[] objects = ResourceUtil.getRootElements(resource);
		// A missing resource or empty roots returns null without caching anything, so a later call
		// tries again.
		if (objects == null || objects.length == 0) return null;
		// Only the first root is considered, and it is cast straight to Database.
		Database db = (Database) objects[0];
		m_labeler = UserInterfaceServices.getDataModelLabelProvider(db.getVendor(), db.getVersion());
		root = db;
		return root;
	}

    public static String copyright()
    {
        return "Licensed Materials - Property of Example Company 5724-X85 \ufffd Copyright Example Company 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    }
}
