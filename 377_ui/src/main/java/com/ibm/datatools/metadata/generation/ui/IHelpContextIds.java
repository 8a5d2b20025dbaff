package com.ibm.datatools.metadata.generation.ui;

/**
 * Contains help context IDs.
 */

public interface IHelpContextIds {

    /**
     * Built from the plug-in instance's toString rather than its id, and fixed when the interface
     * is first loaded; if that happens before the plug-in exists, the prefix is "null.".
     */
    public static final String PREFIX 	                                                    = GeneratorsUIPlugin.plugin + "."; //$NON-NLS-1$
    
    
    /* Help context for Generation Wizard Deployment Page. */
    public static final String HELP_GENERATE_WIZARD_PAGE_GEN_SELECT = PREFIX + "mdmgr_gen_select"; //$NON-NLS-1$

    /* Help context for Generation Wizard Nicknames Page. */
    public static final String HELP_GENERATE_WIZARD_PAGE_GEN_NICK = PREFIX + "mdmgr_gen_nick"; //$NON-NLS-1$
 
    /* Help context for Generation Wizard View Page. */
    public static final String HELP_GENERATE_WIZARD_PAGE_GEN_VIEW = PREFIX + "mdmgr_gen_view"; //$NON-NLS-1$
    
    /* Help context for generated Wizard Summary Page. */
    public static final String HELP_GENERATE_WIZARD_PAGE_GEN_SUMMARY = PREFIX + "mdmgr_gen_summary"; //$NON-NLS-1$

}
