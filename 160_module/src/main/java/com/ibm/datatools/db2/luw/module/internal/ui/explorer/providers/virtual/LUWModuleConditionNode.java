/*
 * Folder node for a module's conditions. Its group is "core.db2.luw.LUWModuleCondition", and it
 * offers one create action. The icon, label and model class for that action come from
 * single-element arrays that line up by index.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleConditionNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWModuleConditionNode extends VirtualNode implements
		ILUWModuleConditionNode {

	public LUWModuleConditionNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleCondition";
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getConditionDescriptor() };
	}

	/**
	 * Returning true shows the create action described by the three arrays below.
	 */
	public boolean shouldDisplayCreate() {
		return true;
	}

	public String[] getCreateLabel() {
		return new String[] { Messages.LUW_CONDITION };
	}

	public EClass[] getCreateType() {
		return new EClass[] { LUWPackage.eINSTANCE.getLUWModuleCondition() };
	}
}
