package com.ibm.datatools.diagram.internal.er.editpolicies;

/**
 * Adds ER role keys to the GMF role keys. Policies are installed and looked up by these string
 * values, so changing one affects both sides.
 */
public interface EditPolicyRoles extends
		org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles {

	/**
	 * Update Columns appearance 
	 */
	public static final String UPDATE_SHAPE_ON_FK_UPDATE_ROLE = "updateShapeonFKRole"; //$NON-NLS-1$
	
	/**
	 * Update content related  ERTableEditPart change
	 */
	public static final String UPDATE_ITEM_EDITING = "updateItemEditing"; //$NON-NLS-1$
	
	public static final String UPDATE_SHAPE_COLOR = "updateShapeColor";//$NON-NLS-1$

	/**
	 * Update Label
	 */
	public static final String UPDATA_LABEL = "updateLabel"; //$NON-NLS-1$
	
	/*
	 * Handles properties updates on the table model
	 */
	public static final String UPDATE_TABLE_APPEARENCE = "updateTableAppearence"; //$NON-NLS-1$
}
