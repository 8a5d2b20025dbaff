package com.ibm.datatools.aqt.utilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The column data types that an accelerator holds. Large objects, XML and row IDs stay in the
 * database; a mart column of another type is not accelerated.
 */
public class SupportedDatatypes {

	private static final Set<String> SUPPORTED = new HashSet<String>(Arrays.asList(
			"CHAR", "CHARACTER", "VARCHAR", "CHARACTER VARYING", "LONGVAR", "LONG VARCHAR", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"GRAPHIC", "VARGRAPHIC", "LONG VARGRAPHIC", "BINARY", "VARBINARY", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"SMALLINT", "INTEGER", "INT", "BIGINT", "DECIMAL", "NUMERIC", "DECFLOAT", "REAL", "DOUBLE", "FLOAT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
			"DOUBLE PRECISION", "DATE", "TIME", "TIMESTAMP")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private SupportedDatatypes() {
	}

	public static boolean isSupportedDatatype(String dataTypeName) {
		if (dataTypeName == null) {
			return false;
		}
		return SUPPORTED.contains(dataTypeName.trim().toUpperCase(Locale.ENGLISH));
	}
}
