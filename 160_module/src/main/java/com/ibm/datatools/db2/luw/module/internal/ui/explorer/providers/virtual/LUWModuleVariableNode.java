/*
 * Folder node for a module's global variables. Its group is "core.db2.luw.LUWModuleVariable", and
 * it offers one create action for LUWModuleGlobalVariable with a localized label and a variable
 * icon.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.icons.ImageDescription;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleVariableNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWModuleVariableNode extends VirtualNode implements
		ILUWModuleVariableNode {

	/**
	 * Read once from Messages at class load, so it stays fixed for the life of the class.
	 */
	private static final String VARIABLE = Messages.LUW_VARIABLE;

	public LUWModuleVariableNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleVariable";
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] { ImageDescription.getVariableDescriptor() };
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

	public String[] getCreateLabel() {
		return new String[] { VARIABLE };
	}

	public EClass[] getCreateType() {
		return new EClass[] { LUWPackage.eINSTANCE.getLUWModuleGlobalVariable() };
	}
}
