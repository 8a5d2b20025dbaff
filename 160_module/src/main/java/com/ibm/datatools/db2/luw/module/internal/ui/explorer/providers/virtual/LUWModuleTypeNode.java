/*
 * Folder node for a module's types that offers four kinds: array, row, distinct and cursor. The
 * create is turned off and the add is turned on.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual.VirtualNode;
import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleTypeNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWModuleTypeNode extends VirtualNode implements ILUWModuleTypeNode {

	private static final String ARRAY_TYPE = Messages.LUW_ARRAY_TYPE;

	private static final String ROW_TYPE = Messages.LUW_ROW_TYPE;

	private static final String CURSOR_TYPE = Messages.LUW_CURSOR_TYPE;

	private static final String DISTINCT_TYPE = Messages.LUW_DISTINCT_TYPE;

	public LUWModuleTypeNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleType";
	}

	/**
	 * Four copies of the same UDT icon, one per entry in the label and class arrays.
	 */
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] {
				ImageDescription.getUDTDescriptor(),
				ImageDescription.getUDTDescriptor(),
				ImageDescription.getUDTDescriptor(),
				ImageDescription.getUDTDescriptor() };
	}

	/**
	 * Index order is array, row, distinct, cursor. It must stay aligned with getCreateType and the
	 * icon array, even though the constants are declared with cursor before distinct.
	 */
	public String[] getCreateLabel() {
		return new String[] { ARRAY_TYPE, ROW_TYPE, DISTINCT_TYPE, CURSOR_TYPE };
	}

	public boolean shouldDisplayCreate() {
		return false;
	}

	public boolean shouldDisplayAdd() {
		return true;
	}

	/**
	 * Slot i pairs with label i. For example, index 2 is the distinct type, labelled
	 * DISTINCT_TYPE.
	 */
	public EClass[] getCreateType() {
		EClass[] eClass = new EClass[4];
		eClass[0] = LUWPackage.eINSTANCE.getLUWModuleArrayDataType();
		eClass[1] = LUWPackage.eINSTANCE.getLUWModuleRowDataType();
		eClass[2] = LUWPackage.eINSTANCE.getLUWModuleDistinctType();
		eClass[3] = LUWPackage.eINSTANCE.getLUWModuleCursorDataType();
		return eClass;
	}
}
