/*
 * Holds the engine's translatable messages as static String fields, which Eclipse NLS fills from a
 * properties bundle when the class loads. NLS matches each field to the bundle key of the same
 * name.
 */
package com.ibm.datatools.metadata.mapping.engine;

import org.eclipse.osgi.util.NLS;

public final class MappingEngineResources extends
		org.eclipse.osgi.util.NLS {

	private static final String BUNDLE_NAME = "com.ibm.datatools.metadata.mapping.engine.MappingEngineResources";

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_PARALLEL_COMPOSITION_EMPTY;

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_SERIAL_COMPOSITION_EMPTY;

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_ILLEGAL_FUNCTION;

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_VALUE_MAPPING_HAS_NO_FUNCTION;

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_CONSTANT_MAP_NEEDS_A_FUNCTION;

	public static String DATATOOLS_METADATA_MAPPING_ENGINE_ILLEGAL_EXPRESSION;
	
	static Class messagesClass;

	static {
		// initialize resource bundle
		Class cls = messagesClass;
		// messagesClass starts out null, so this block always looks up the class by name and
		// caches it.
		if (cls == null) {
			try {
				cls = Class
						.forName("com.ibm.datatools.metadata.mapping.engine.MappingEngineResources");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			messagesClass = cls;
		}
		
		NLS.initializeMessages(BUNDLE_NAME, cls);
	}

	/**
	 * The private constructor prevents instances, so the fields are only read statically.
	 */
	private MappingEngineResources() {
		super();
	}
}
