/*
 * Holds localized message strings as static fields, filled once from a properties bundle when the
 * class is first loaded.
 */
package com.ibm.datatools.metadata.modelmgr.lm.modelxforms;

import org.eclipse.osgi.util.NLS;

public final class ModelMrgrResources extends NLS {
	private static final String BUNDLE_NAME="com.ibm.datatools.metadata.modelmgr.lm.modelxforms.ModelMgrResources";  //$NON-NLS-1$

	/**
	 * Each field is set to the bundle value whose key matches the field name exactly.
	 */
	public static String LM2XSDTransformerImpl_0;
	public static String LM2XSDTransformerImpl_1;
	public static String LM2XSDTransformerImpl_2;
	public static String LM2XSDTransformerImpl_3;
	public static String LM2XSDTransformerImpl_4;
	public static String LM2XSDTransformerImpl_5;
	public static String LM2XSDTransformerImpl_6;
	public static String LM2XSDTransformerImpl_7;
	public static String LM2XSDTransformerImpl_8;

	static {
		// load message values from bundle file
		NLS.initializeMessages(BUNDLE_NAME, ModelMrgrResources.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private ModelMrgrResources() {
	}
}
