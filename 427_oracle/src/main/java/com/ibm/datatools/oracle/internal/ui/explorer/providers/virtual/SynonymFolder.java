/*
 * A virtual explorer folder node for Oracle synonyms, passing its name, display name and parent
 * straight to VirtualNode. Every method returns a fixed value: a group id, one-element arrays
 * giving an alias icon, a create-synonym label and the Synonym model class, and flags that show
 * create but hide add.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.oracle.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.ui.explorer.virtual.ISynonymFolder;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class SynonymFolder extends VirtualNode implements ISynonymFolder {

	/**
	 * @param name the folder name
	 * @param displayName the displayed folder name
	 * @param parent the owning schema
	 */
	public SynonymFolder(String name, String displayName, Object parent) {
		super(name,displayName, parent);
	}

	public String getGroupID() {		
		return "core.oracle.Synonym";
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getAliasDescriptor() };
	}

	public String[] getCreateLabel() {
		return new String[] { ResourceLoader.SCHEMA_MANAGEMENT_CREATE_SYNONYM };
	}

	/**
	 * Kept the same length and order as the icon and label arrays, so index 0 of each describes
	 * the one create option.
	 */
	public EClass[] getCreateType() {
		return new EClass[] { OracleModelPackage.eINSTANCE.getSynonym() };
	}

	public boolean shouldDisplayAdd() {
		return false;
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

}
