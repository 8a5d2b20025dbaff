/*
 * Supplies the top-level folder tree for an LUW database in a JFace tree viewer. For a Database
 * element it creates a fresh set of flat folders in a fixed order, and two of them depend on the
 * database: pureScale hosts and fine-grained access controls. For a FlatFolder it hands the work
 * to that folder's own getChildren. The provider keeps no state, so each call builds new folder
 * objects, and it cannot find a parent for anything.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.provider;

import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Aliases;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.Constraints;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.FederatedDatabaseObjects;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWApplicationObjects;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWFineGrainedAccessControls;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWIndexes;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWSchemas;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWTemporaryTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWTriggers;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.LUWViews;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.MaterializedQueryTables;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.PureScaleHosts;
import com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders.XMLSchemaRepositories;
import com.ibm.datatools.dse.db2.luw.ui.internal.util.LUWObjectListUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.Sequences;
import com.ibm.datatools.uom.internal.content.flatfolders.UsersAndGroups;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class LUWFlatFoldersContentProvider implements ITreeContentProvider {

	public Object[] getChildren(Object parentElement) {
		// Each call builds new folder objects, so folder identity is not kept between calls.
		if(parentElement instanceof Database) {
			List<Object> list = new ArrayList<Object>();
			// The change plan folder is always added first, and the order of the add calls below
			// is the order the viewer shows.
			list.add(new ChangePlanFolder(parentElement));
            // The pureScale hosts folder appears only for an LUWDatabase that the utility reports
            // as supporting pureScale. A plain Database never gets it.
            if (parentElement instanceof LUWDatabase && LUWObjectListUtility.isPureScaleSupported((LUWDatabase)parentElement)) {
                list.add(new PureScaleHosts(parentElement));
            }
			list.add(new LUWSchemas(parentElement));			
			list.add(new LUWApplicationObjects(parentElement));
			list.add(new UsersAndGroups(parentElement));
			list.add(new Sequences(parentElement));
			list.add(new LUWIndexes(parentElement));
			list.add(new LUWTriggers(parentElement));
			list.add(new FederatedDatabaseObjects(parentElement));
			list.add(new Aliases(parentElement));
			list.add(new MaterializedQueryTables(parentElement));
			list.add(new Constraints(parentElement));
			list.add(new XMLSchemaRepositories(parentElement));
			list.add(new LUWTables(parentElement));
			list.add(new LUWTemporaryTables(parentElement));
			list.add(new LUWViews(parentElement));
			// The version string is turned into a float and checked against 10.1. For example,
			// "10.5" gives 10.5, which passes, so the access control folder is added last. "9.7"
			// gives 9.7, which fails, so the folder is left out.
			String version = ((Database)parentElement).getVersion();
			if (ModelHelper.getVersionAsFloat(version) >= 10.1f) {
				list.add(new LUWFineGrainedAccessControls(parentElement));
			}
			return list.toArray();
		}
		else if (parentElement instanceof FlatFolder)
			return ((FlatFolder)parentElement).getChildren();
		else
			return null;
	}

	/**
	 * Always null, so the viewer cannot walk up from any element with this provider.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Only a flat folder that reports children counts as expandable. Every other element returns
	 * false here, including a database, even though getChildren builds folders for one.
	 */
	public boolean hasChildren(Object element) {
		if ( (element instanceof FlatFolder) && ((FlatFolder)element).hasChildren())
			return true;
		else
			return false;
	}

	/**
	 * A Database input gives the same top-level folder list as getChildren.
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/**
	 * The provider holds no resources or listeners, so both lifecycle callbacks do nothing.
	 */
	public void dispose() {}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	
	/**
	 * Returns a fixed notice string, which nothing in this class calls.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}

}
