/*
 * Holds message texts and naming defaults for model transforms as public static strings, filled
 * from a resource bundle when the class loads. Callers read the fields directly, so the values
 * must be loaded before first use.
 */
package com.ibm.datatools.mdsi.modeltransform.resources;

import org.eclipse.osgi.util.NLS;

public final class ModeltransformResources extends NLS {

    /**
     * Base name of the properties bundle. Locale variants are looked up next to it on the
     * classpath.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.mdsi.modeltransform.resources.ModeltransformResources";
    public static String CREATE_DEPENDENCY_MESSAGE;
    public static String USE_DOMAIN_MESSAGE;
    public static String CREATE_REL_MESSAGE;
    public static String CREATE_TYPE_MESSAGE;
    public static String CREATE_SYNONYM_GROUP_MESSAGE;
    public static String MODIFY_DESCRIPTION_CATEGORY;
    public static String NEW_DESCRIPTION_CATEGORY;
    public static String MODIFY_DESCRIPTION_FROM_GLOSSARY;
    public static String NEW_DESCRIPTION_FROM_GLOSSARY;
    public static String MODIFY_DESCRIPTION_SYNONYM_FOR_PREFERRED_WORD;
    public static String NEW_DESCRIPTION_SYNONYM_FOR_PREFERRED_WORD;
    public static String MODIFY_DESCRIPTION_SYNONYMS;
    public static String NEW_DESCRIPTION_SYNONYMS;
    public static String NEW_DESCRIPTION_SPLIT;
    
    /**
     * These naming defaults are filled the same way as the messages, so each field name must match
     * its bundle key exactly.
     */
    public static String _ndmtoldm_domain_suffix;
    public static String _ndmtoldm_pkey_name;
    public static String _ndmtoldm_akey_prefix;
    public static String _ndmtoldm_fkey_prefix;
    public static String _ndmtoldm_default_package_name;
    public static String _ndmtowbg_default_prime_category_name;
    
    

    static {
        // Copies each bundle value into the static field whose name matches its key, once per
        // class load.
        NLS.initializeMessages(BUNDLE_NAME, ModeltransformResources.class);
    }
    
    private ModeltransformResources() {
    }
}
