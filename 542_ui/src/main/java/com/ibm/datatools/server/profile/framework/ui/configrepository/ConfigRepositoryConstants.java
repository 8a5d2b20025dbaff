/*
 * Shared constants for storing server profile configurations: the nature id and title of the
 * repository nature that the reader appends, the property keys used for nature rows, and the
 * prefix and separator for values split into numbered slices.
 */
package com.ibm.datatools.server.profile.framework.ui.configrepository;

public interface ConfigRepositoryConstants {	
	public static final String NATURE_ID = "com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryNature"; //$NON-NLS-1$	
	public static final String NATURE_TITLE = "Configuration Repository"; //$NON-NLS-1$
	public static final String TYPE = "SERVERPROFILE"; //$NON-NLS-1$
	public static final String NATURE_ID_DB_KEY = "natureID"; //$NON-NLS-1$
	public static final String NATURE_NAME_DB_KEY = "natureName"; //$NON-NLS-1$		
	public static final String PROP_REPOSITORY_NAME_KEY = "com.ibm.datatools.server.profile.framework.ui.configrepository.RepositoryName";	 //$NON-NLS-1$
	public static final String PROP_PROFILE_NAME_KEY = "com.ibm.datatools.server.profile.framework.ui.configrepository.ProfileName"; //$NON-NLS-1$
	
	public static final String CONCAT_FLAG = "concat";	 //$NON-NLS-1$
	public static final String CONCAT_SEPARATOR = "_"; //$NON-NLS-1$
	/**
	 * Values longer than this only cause a warning in the writer; they are still sliced and stored
	 * in full.
	 */
	public static final int MAX_CONCAT_FIELD_LENGTH = 1024;	
}
