package com.ibm.datatools.metadata.mapping.editor;

import org.eclipse.swt.widgets.Control;

/**
 * An interface for a class that sets the help context IDs for a 
 * scenario on a control.
 * 
 * Dialogs should implement methods to set context IDs on a given
 * scenario based on this interface.  However there may be both
 * Mapping Editor and Discovery specific help scenarios, so the
 * IDs for both are defined here.
 * 
 */
public interface IIDSet {

	/**
	 * These are the scenario numbers passed to getHelpContextID and setHelp. An implementation
	 * with no ID for a number returns null, and AbstractIDSet then sets no help on the control.
	 */
	public static final int SCENARIO_HELP_MAPPING_EDITOR_OUTLINEVIEW = 1;
	public static final int SCENARIO_HELP_MAPPING_EDITOR_EDITOR = 2;
	public static final int SCENARIO_HELP_MAPPING_ADD_TARGET_SCHEMA = 3;
	public static final int SCENARIO_HELP_MAPPING_ADD_SOURCE_SCHEMA = 4;
	/**
	 * This is the only discovery scenario here. Every other number belongs to the mapping editor.
	 */
	public static final int SCENARIO_HELP_DISC_SCOPING = 5;
		
	/**
	 * Common prefix of the help context IDs of this plug-in.
	 */
	public static final String
	/*@ non_null */ 
	PREFIX = "com.ibm.datatools.metadata.mapping.ui."; //$NON-NLS-1$
	

	// Mapping Editor scenario help.  Values must match IDs used when defining help context
	public static final String
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_PREFERENCES = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_pref", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_COMBINE_MAPPING_DIALOG = "com.ibm.datatools.metadata.mapping.ui.mdmgr_comb_maps", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_WIZARD_FILEPAGE = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_msl_select", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_WIZARD_FILESSELECTION = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_srcfil_select", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_WIZARD_SCHEMASELECTION = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_schma_select", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_WIZARD_FILEANDSCHEMA = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_target_select", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_EDITOR_WIZARD_SUMMARY = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_summary", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_SOURCE_CHOOSER = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_src", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_MAPPING_TARGET_CHOOSER = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_trgt", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_EXPR_JOIN = "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_join", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_EXPR_FILTER = "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_fltr", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_EXPR_TRANSFORM = "com.ibm.datatools.metadata.mapping.ui.mdmgr_exp_bldr_trans", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_EXPR_SORT = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_sort", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_FIND = "com.ibm.datatools.metadata.mapping.ui.mdmgr_maped_find", //$NON-NLS-1$
	
	
	//Mapping Discovery scenario help.  Values must match IDs used when defining help context
		/*@ non_null */ 
	HELP_DISC_REL_PREF_GENERAL_TAB = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_pref", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_DISC_REL_PREF_ALGORITM_TAB = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_pref2", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_DISC_NAMING = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_dict", //$NON-NLS-1$
		/*@ non_null */ 
	HELP_DISC_ADVANCEDCONFIG  = "com.ibm.datatools.metadata.mapping.ui.mdmgr_map_disc_adv_confg"; //$NON-NLS-1$	
	
	
	/**
	 * Returns help context ID for the given SCENARIO_HELP constant
	 * 
	 * @param scenarioID the SCENARIO_HELP constant for which the
	 *                   context ID is desired
	 * @return the help context ID for the given SCENARIO_HELP constant,
	 *         or <code>null</code> if there is none
	 */
	String getHelpContextID(int scenarioID);
	
	/**
	 * Sets the help on the provided control.
	 * 
	 * @param control the control to set help on
	 * @param scenario the SCENARIO_HELP constant for which the
	 *                 context ID is desired
	 */
	public void setHelp(/*@ non_null */final Control control, int scenario);
}
