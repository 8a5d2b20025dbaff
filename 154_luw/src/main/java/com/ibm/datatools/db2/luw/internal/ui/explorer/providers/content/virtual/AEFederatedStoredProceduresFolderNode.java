/*
 * Describes a folder node whose create menu offers one federated procedure. The icon, label and
 * EClass arrays each hold a single element, so index 0 of each describes the same create choice.
 * The node allows create but not add, and reports no group ID.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IAEFederatedStoredProceduresFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class AEFederatedStoredProceduresFolderNode extends VirtualNode implements IAEFederatedStoredProceduresFolderNode {

	public AEFederatedStoredProceduresFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}

	
	/**
	 * Returns null rather than an ID string, unlike the sibling folder nodes that name a group.
	 */
	public String getGroupID() {
		return null;
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getFederatedSPDescriptor()};
	}

	public String[] getCreateLabel() {
		return new String[]{ResourceLoader.SCHEMA_MANAGEMENT_CREATE_FEDERATED_STOREDPROCEDURE};
	}

	public EClass[] getCreateType() {
		// The model class comes from the LUW package singleton, so repeated calls return the same
		// EClass.
		return new EClass[]{LUWPackage.eINSTANCE.getFederatedProcedure()};
	}

	
	/**
	 * Create is switched on here, which is what makes the three create arrays above matter.
	 */
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
