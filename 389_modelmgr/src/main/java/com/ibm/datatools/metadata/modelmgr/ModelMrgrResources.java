/*
 * Holds this module's translatable message strings as public static fields, which NLS fills from a
 * properties bundle when the class is first loaded. Each field takes the bundle entry whose key
 * matches the field's name, so field names and bundle keys must stay in step.
 */
package com.ibm.datatools.metadata.modelmgr;

import org.eclipse.osgi.util.NLS;

public final class ModelMrgrResources extends
        org.eclipse.osgi.util.NLS {
    /**
     * Base name of the properties bundle read by the static initializer; it is not the same as
     * this class's own name.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.modelmgr.ModelMgrResources"; //$NON-NLS-1$
    public static String SQL2XSDTransformerImpl_0;

    public static String SQL2XSDTransformerImpl_5;

    public static String SQL2XSDTransformerImpl_6;

    public static String SQL2XSDTransformerImpl_7;

    public static String SQL2XSDTransformerImpl_12;

    public static String SQL2XSDTransformerImpl_13;

    public static String SQL2XSDTransformerImpl_14;

    public static String SQL2XSDTransformerImpl_15;

    public static String ModelManagerImpl_1;

    public static String ModelManagerImpl_2;

    public static String ModelManagerImpl_3;


    /**
     * Constructor<code>ModelMrgrResources</code>
     */
    private ModelMrgrResources() {
        // do nothing
    }

    static {
        // load message values from bundle file
        NLS.initializeMessages(BUNDLE_NAME, ModelMrgrResources.class);
    }


}
