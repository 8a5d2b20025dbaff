/*
 * Explorer folder node for module conditions that offers one create action. The icon, label and
 * model class arrays each hold a single entry, and index 0 of each describes that same action.
 * Parent, name and display name are handled by VirtualNode.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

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
		// A fixed group identifier that sets this folder apart from the sibling module folders,
		// each of which returns its own "core.db2.luw..." string.
		return "core.db2.luw.LUWModuleCondition"; //$NON-NLS-1$
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[]{ImageDescription.getConditionDescriptor()};
	}

	public boolean shouldDisplayCreate() {
		return true;
	}
	public String[] getCreateLabel() {
		return new String[]{Messages.LUW_CONDITION};
	}
	
	/**
	 * Must stay index-aligned with getCreateLabel and getCreateImageDescriptor; the one entry
	 * creates an LUWModuleCondition.
	 */
	public EClass[] getCreateType() {
		return new EClass[]{LUWPackage.eINSTANCE.getLUWModuleCondition()};
	}
}
