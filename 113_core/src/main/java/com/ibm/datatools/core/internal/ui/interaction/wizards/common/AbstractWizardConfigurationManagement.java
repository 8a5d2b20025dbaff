package com.ibm.datatools.core.internal.ui.interaction.wizards.common;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

/**
 * This class is used to determine whether or not to add the wizard run
 * specified pages.
 * 
 * 
 */
public abstract class AbstractWizardConfigurationManagement {

    /**
     * Resource Loader
     */
    protected static final ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();

    /** Is it ok to add the pages? */
    public static boolean ok = true;

    /**
     * @return true if the pages can be added
     */
    public static boolean isOktoAddPages() {
        // The flag is static, so its value is shared by every wizard in the same class loader.
        return ok; // default
    }

    /**
     * sets the flag so that these pages can be added
     */
    public static void setOktoAddPages() {
        // Nothing in this class sets the flag to false, so this only restores the initial value.
        ok = true; // default
    }
}
