/*
 * Describes a folder of global variables that carries a group ID and a single create choice. That
 * choice is a one-element icon, label and EClass triple at index 0. Create is shown and add is
 * hidden.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.ui.explorer.virtual.IGlobalVariableFolderNode;
import com.ibm.datatools.db2.luw.ui.icons.ImageDescription;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class GlobalVariableFolderNode extends VirtualNode implements IGlobalVariableFolderNode {

	public GlobalVariableFolderNode(Object parent, String nodeType, String displayLabel) {
		super(parent, nodeType, displayLabel);
	}
	
	public String getGroupID() {
		return "core.db2.luw.LUWGlobalVariable";
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getVariableDescriptor()};
	}

	public String[] getCreateLabel() {
		// The label comes from a plain global variable constant rather than one of the
		// create-specific resource constants used by other folders.
		return new String[]{ResourceLoader.LUW_GLOBAL_VARIABLE};
	}

	public EClass[] getCreateType() {
		// The EClass ties the create choice to the LUW global variable model type.
		return new EClass[]{LUWPackage.eINSTANCE.getLUWGlobalVariable()};
	}

	
	public boolean shouldDisplayCreate() {
		return true;
	}
	
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
