/*
 * Explorer folder node for module user-defined types that describes four kinds of type. The icon,
 * label and model class arrays are matched by position. Unlike the other module folders, it hides
 * the create action and shows the add action instead.
 */
package com.ibm.datatools.db2.luw.module.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.module.l10n.Messages;
import com.ibm.datatools.db2.luw.module.ui.virtual.ILUWModuleTypeNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWModuleTypeNode extends VirtualNode implements
		ILUWModuleTypeNode {

    /**
     * These four localized labels are read once at class load and fill the label array in the
     * order used by getCreateType.
     */
    private static final String ARRAY_TYPE = Messages.LUW_ARRAY_TYPE; 
    private static final String ROW_TYPE = Messages.LUW_ROW_TYPE; 
    private static final String CURSOR_TYPE = Messages.LUW_CURSOR_TYPE;
    private static final String DISTINCT_TYPE = Messages.LUW_DISTINCT_TYPE; 
    
    public LUWModuleTypeNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

	public String getGroupID() {
		return "core.db2.luw.LUWModuleType"; //$NON-NLS-1$
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		// The same UDT icon is repeated four times so this array has the same length as the label
		// and model class arrays.
		return new ImageDescriptor[]{
			ImageDescription.getUDTDescriptor(),
			ImageDescription.getUDTDescriptor(),
			ImageDescription.getUDTDescriptor(),
			ImageDescription.getUDTDescriptor(),
		};
	}
	
	public String[] getCreateLabel() {
		// Positions 0 to 3 are array, row, distinct and cursor, matching the model classes at the
		// same index in getCreateType. Reordering one array without the others would attach a
		// label to the wrong type.
		return new String[]{
				ARRAY_TYPE, 
				ROW_TYPE,
				DISTINCT_TYPE ,
				CURSOR_TYPE
		};
	}

	public boolean shouldDisplayCreate() {
		// Create is hidden for this folder, while shouldDisplayAdd returns true, so the four type
		// entries appear under add.
		return false;
	}
	
	public boolean shouldDisplayAdd() {
		return true;
	}
	
	public EClass[] getCreateType() {
		return new EClass[]{
				LUWPackage.eINSTANCE.getLUWModuleArrayDataType(),
				LUWPackage.eINSTANCE.getLUWModuleRowDataType(),
				LUWPackage.eINSTANCE.getLUWModuleDistinctType(),
				LUWPackage.eINSTANCE.getLUWModuleCursorDataType(),
		};
	}	
}
