/*
 * Virtual explorer folder that groups Oracle directory objects beneath a parent node. It returns a
 * fixed group ID and offers Create but not Add, and Create builds the model's Oracle directory
 * class, the only entry in its create-type array.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.ui.explorer.virtual.IDirectoryFolder;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.ecore.EClass;

public class DirectoryFolder extends VirtualNode implements IDirectoryFolder
{
	public DirectoryFolder(String parentSTableID, String itemName,
			Object parentSNode) {
		super(parentSTableID, itemName, parentSNode);
	}

	@Override
	public String getGroupID() {
		return "core.oracle.Directory"; //$NON-NLS-1$
	}
	
	public EClass[] getCreateType()
	{
		return new EClass[]
		                  { OracleModelPackage.eINSTANCE.getOracleDirectory() };
	}
	
	public boolean shouldDisplayAdd()
	{
		return false;
	}
	
	public boolean shouldDisplayCreate()
	{
		return true;
	}

}
