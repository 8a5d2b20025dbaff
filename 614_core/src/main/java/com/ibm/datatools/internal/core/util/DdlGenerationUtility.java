package com.ibm.datatools.internal.core.util;

/**
 * Helpers of DDL generation.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.ddl.DdlGenerationUtility}.
 */
public class DdlGenerationUtility extends org.eclipse.datatools.enablement.ibm.ddl.DdlGenerationUtility {

	/** Preference: PostgreSQL DDL writes CHARACTER VARYING rather than VARCHAR. */
	public static final String GENERATE_CHARACTER_VARYING = "generate_character_varying"; //$NON-NLS-1$

	protected static boolean characterVaryingPostgres = false;

	public static boolean getCharacterVaryingPostgres() {
		return characterVaryingPostgres;
	}

	public static void setCharacterVaryingPostgres(boolean value) {
		characterVaryingPostgres = value;
	}
}
