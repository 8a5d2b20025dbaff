/*
 * Folder listing the sequences of the schemas associated with it. After PseudoFlatFolder resolves
 * the associated objects and sets the description, loading fetches those objects and then the
 * schema sequences. canContainObjectType accepts a sequence only when its schema is one of the
 * associated schemas.
 */
package com.ibm.datatools.uom.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SequenceNode;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class SequenceSubset extends PseudoFlatFolder {

	public SequenceSubset (String displayName) {
		// Passes a SequenceNode built from empty strings and null as the folder's virtual node.
		super(displayName, new SequenceNode("", "", null)); //$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	protected void loadContents(ILoadManagerListener listener) {
		LoadManager.load(this, listener,
				SubsetFolderLoadUtility.loadAssociatedSQLObjects, LoadUtility.loadSchemaSequences);
	}

	@Override
	public boolean canContainObjectType(Object sqlObj) {
		if (!(sqlObj instanceof Sequence))
			return false;
		Sequence child = (Sequence) sqlObj;
		for (SQLObject find : associatedObjects)
			if (find instanceof Schema) {
				Schema parent = (Schema) find;
				// Schema names are compared ignoring case; for example, a sequence in INV matches
				// the associated schema inv. The isNewObject check runs only after a name match,
				// so schemas that don't match need no change plan lookup.
				if ((parent.getName().equalsIgnoreCase(child.getSchema().getName())) && (!isNewObject(parent)))
					return true;
			}
		return false;
	}

    /**
     * Returns a copy of the copyright notice
     * @return String containing copyright notice
     */
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 " + //$NON-NLS-1$
             "\ufffd Copyright Examplesoft Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
             "US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
             "duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
             "Contract with Examplesoft Ltd." ; //$NON-NLS-1$
    }
}
