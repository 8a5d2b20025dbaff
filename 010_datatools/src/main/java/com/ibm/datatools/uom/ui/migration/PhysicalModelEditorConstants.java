/*
 * Constants for the physical model editor: a validation preference key with three mode values, IDs
 * of decorators, a search page, the editor and a context scope, and a read-only property marker.
 */
package com.ibm.datatools.uom.ui.migration;

public interface PhysicalModelEditorConstants {

	/**
	 * Preference key; the three strings below are the validation mode values defined alongside it.
	 */
	public static final String VALIDATE_ON_PREFERENCE = "PhysicalModelEditor.validateOnPreference"; //$NON-NLS-1$
	public static final String VALIDATE_ON_SAVE = "save"; //$NON-NLS-1$
	public static final String VALIDATE_ON_CHANGE = "change"; //$NON-NLS-1$
	public static final String VALIDATE_ON_DISABLE = "disable"; //$NON-NLS-1$
    /**
     * Full workbench IDs must match the IDs under which these parts are contributed, or lookups by
     * these IDs find nothing.
     */
    public static final String PHYSICAL_OBJECT_PROBLEM_DECORATOR_ID = "com.ibm.datatools.uom.ui.migration.decorators.PhysicalObjectProblemDecorator"; //$NON-NLS-1$
    public static final String COLUMN_PROBLEM_DECORATOR_ID = "com.ibm.datatools.uom.ui.migration.decorators.ColumnDecorator"; //$NON-NLS-1$
    public static final String PHYSICAL_MODEL_SEARCH_PAGE_ID = "com.ibm.datatools.uom.ui.migration.search.PhysicalModelSearchPage"; //$NON-NLS-1$
    public static final String PHYSICAL_MODEL_EDITOR_ID = "com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel.CMPhysicalModelEditor"; //$NON-NLS-1$
    public static final String FLAT_PHYSICAL_MODEL_CONTEXT_ID = "com.ibm.dbtools.cme.flatModelEditorScope"; //$NON-NLS-1$
	
	public static final int PROP_READ_ONLY = -100;


	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd1\ufffd7 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
