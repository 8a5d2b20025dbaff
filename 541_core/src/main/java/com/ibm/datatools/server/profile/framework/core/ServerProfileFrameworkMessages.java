/*
 * Holds localized message strings as static fields, which NLS fills from the bundle named by
 * BUNDLE_NAME when the class loads; ServerProfileManager passes several of them to NLS.bind.
 */
package com.ibm.datatools.server.profile.framework.core;

import org.eclipse.osgi.util.NLS;

/**
 * The Class ServerProfileFrameworkMessages.
 */
public class ServerProfileFrameworkMessages extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.datatools.server.profile.framework.core.ServerProfileFrameworkMessages"; //$NON-NLS-1$

    static {
        // NLS assigns each public static String field the bundle value whose key matches the
        // field's name, so a renamed field needs a matching key.
        NLS.initializeMessages(BUNDLE_NAME, ServerProfileFrameworkMessages.class);
    }

    private ServerProfileFrameworkMessages() {
        //do not instantiate
    }

    /** {0} is a folder path */
    public static String ServerProfileManager_FILE_NOT_A_FOLDER;
    
    /** {0} is a profile name. */
    public static String ServerProfileManager_PROFILE_ALREADY_EXISTS_WITH_SAME_NAME;
    
    public static String ServerProfileManager_FILE_COULD_NOT_BE_DELETED;
    
	public static String IServerProfileImpl_conProfileMissing;
	
	public static String IServerProfileImpl_conProfileProductVersionMismatch;
	
	public static String IServerProfileImpl_conProfileAliasNotSupported;
	/**
	 * ServerProfileManager appends a counter to this prefix, starting at 1, until the name is
	 * unused.
	 */
	public static String ServerProfileManager_generatedProfileNamePrefix;

	public static String ServerProfileUtil_generated;

    
}
