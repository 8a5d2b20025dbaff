/*
 * A virtual tree node that groups Oracle tablespaces and offers a single "create tablespace"
 * action. It overrides the null and false defaults of VirtualNode so the viewer shows a create
 * entry with an icon, a localized label and the Oracle tablespace EClass to instantiate.
 */
package com.ibm.datatools.oracle.storage.internal.ui.providers.virtual;

import com.ibm.datatools.oracle.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.oracle.storage.ui.icons.ImageDescription;
import com.ibm.datatools.oracle.storage.ui.virtual.IOracleTableSpaceNode;
import com.ibm.db.models.oracle.OracleModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Implementation of IOracleTableSpaceNode
 */
public class OracleTableSpaceNode extends VirtualNode implements IOracleTableSpaceNode {
	
		
	/**
	 * Passes parent first to VirtualNode, whose constructor registers this node as a child of an
	 * IVirtualNode parent.
	 */
	public OracleTableSpaceNode(String name, String displayName, Object parent) {
		super(parent, name, displayName);
	}
	
	public String getGroupID() {
		return "core.oracle.Tablespace"; //$NON-NLS-1$
	}
	
	/**
	 * The image, label and type arrays each hold one entry, and index 0 of each describes the same
	 * create action.
	 */
	public ImageDescriptor[] getCreateImageDescriptor(){
		return new ImageDescriptor[]{ImageDescription.getTableSpaceDescriptor()};
	}
	
	public String[] getCreateLabel() {
		return new String[] {ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_TABLESPACE"), }; //$NON-NLS-1$
	}
	
	public EClass[] getCreateType() {
		return new EClass[] { OracleModelPackage.eINSTANCE.getOracleTablespace() };
	}
	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	/**
	 * Only creation is offered here; adding existing objects is turned off.
	 */
	public boolean shouldDisplayAdd() {
		return false;	}
}
