/*
 * String constants shared by the working-set code: a working-set page identifier,
 * connection-profile property keys, separator tokens and the memento key.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

public interface WorkingSetConstants {

    public static final String ConnectionWorkingSetID = "com.ibm.datatools.dse.ui.workingset.ConnectionWorkingSetPage"; //$NON-NLS-1$
    public static final String URL_PROPERTY = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$
    public static final String VERSION_PROPERTY = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$
    public static final String INSTANCE_PROPERTY = "com.ibm.dbtools.cme.db.instance"; //$NON-NLS-1$
    public static final String COLON = ":"; //$NON-NLS-1$
    public static final String HOSTNAME_BREAK = "://"; //$NON-NLS-1$
    public static final String PIPE = "|"; //$NON-NLS-1$
    public static final String EMPTYSTRING = ""; //$NON-NLS-1$
    /**
     * Memento attribute under which PersistableConnectionProfileElementFactory saves a profile
     * name and later reads it back.
     */
    public static final String KEY = "elementID"; //$NON-NLS-1$
}
