package com.ibm.datatools.core.internal.ui.util;

import java.math.BigInteger;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.FixedPrecisionDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.osgi.service.prefs.Preferences;

/**
 * Utility class for the identifier values returned from the preferences. If they are not set in the preferences,
 * then they will return their default values
 * 
 * 
 */
public class IdentifierUtilities {
	// the largest value a smallint can hold
	private static final BigInteger MAX_SMALLINT = BigInteger.valueOf(32767);
	// the largest value an integer can hold
	private static final BigInteger MAX_INT = BigInteger.valueOf(2147483647);
	// the largest value a BIGINT can hold
	private static final BigInteger MAX_BIGINT = new BigInteger("9223372036854775807");
	// the largest value a decimal(5) can hold
	private static final BigInteger MAX_DECIMAL = BigInteger.valueOf(99999);
	// the smallest value a smallint can hold
	private static final BigInteger MIN_SMALLINT = BigInteger.valueOf(-32768);
	// the smallest value an integer can hold
	private static final BigInteger MIN_INT = BigInteger.valueOf(-2147483648);
	// the smallest value a BIGINT can hold
	private static final BigInteger MIN_BIGINT = new BigInteger("-9223372036854775808");
	// the smallest value a decimal(5) can hold
	private static final BigInteger MIN_DECIMAL = BigInteger.valueOf(-99999);

	/**
	 * The same preference node as ForeignKeyUtilities, with separate keys per database product.
	 */
	private static Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");

	public static BigInteger getMaximum(DatabaseDefinition def, DataType datatype) {
		BigInteger val = null;

		String maxValue = instanceNode.get("identifierMax" + def.getProductDisplayString(), "");
		try {
			// An empty or non-numeric preference throws NumberFormatException, which chooses the
			// default for the data type.
			val = new BigInteger(maxValue);
		} catch (NumberFormatException e) {
			val = getDefaultMaximum(datatype);
		}

		return val;
	}

	public static BigInteger getMinimum(DatabaseDefinition def, DataType datatype) {
		BigInteger val = null;
		String minValue = instanceNode.get("identifierMin" + def.getProductDisplayString(), "");

		try {
			val = new BigInteger(minValue);
		} catch (NumberFormatException e) {
			val = getDefaultMinimum(datatype);
		}

		return val;
	}

	public static BigInteger getInceValue(DatabaseDefinition def, DataType datatype) {
		BigInteger val = null;
		// The datatype argument is not used; the increment falls back to 1 whatever the type.
		String incValue = instanceNode.get("identifierInc" + def.getProductDisplayString(), "");
		try {
			val = new BigInteger(incValue);
		} catch (NumberFormatException e) {
			val = BigInteger.valueOf(1);
		}
		return val;
	}

	/**
	 * Like the increment, the start value falls back to 1 and ignores datatype.
	 */
	public static BigInteger getStartValue(DatabaseDefinition def, DataType datatype) {
		BigInteger val = null;

		String startValue = instanceNode.get("identifierStart" + def.getProductDisplayString(), "");

		try {
			val = new BigInteger(startValue);

		} catch (NumberFormatException e) {
			val = BigInteger.valueOf(1);
		}

		return val;
	}

	public static BigInteger getDefaultMaximum(DataType datatype) {
		BigInteger defaultVal = null;

		if (datatype != null && datatype instanceof PredefinedDataType) {
            String maxVal;
            double precision;

            // These cases switch on primitive type values; 9 and 10 are handled as fixed-precision
            // types.
            switch (((PredefinedDataType)datatype).getPrimitiveType().getValue()) {
			case 13: // BIGINT
				defaultVal = MAX_BIGINT;
				break;
			case 12: // INTEGER
				defaultVal = MAX_INT;
				break;
			case 11: // SMALLINT
				defaultVal = MAX_SMALLINT;
				break;
			case 10:
			case 9:
                precision = ((FixedPrecisionDataType)datatype).getPrecision();
                // The maximum is 10^precision - 1, so precision 5 gives 99999. BigInteger keeps
                // high precisions exact.
                maxVal = BigInteger.TEN.pow((int)precision).subtract(BigInteger.ONE).toString();
                defaultVal = new BigInteger(maxVal);
                break;

			default:
				defaultVal = MAX_INT;
				break;
			}
		} else {
			defaultVal = MAX_INT;
		}

		return defaultVal;
	}

	/**
	 * The string form gives DECIMAL and NUMERIC the fixed decimal(5) bound instead of one based on
	 * precision.
	 */
	public static BigInteger getDefaultMaximum(String datatype) {
		BigInteger defaultVal = null;

		if (datatype != null) {
			if (datatype.equals("BIGINT"))
				defaultVal = MAX_BIGINT;
			else if (datatype.equals("INTEGER"))
				defaultVal = MAX_INT;
			else if (datatype.equals("SMALLINT"))
				defaultVal = MAX_SMALLINT;
			else if (datatype.equals("DECIMAL") || datatype.equals("NUMERIC"))
				defaultVal = MAX_DECIMAL;
			else
				defaultVal = MAX_INT;
		} else
			defaultVal = MAX_INT;

		return defaultVal;
	}

	public static BigInteger getDefaultMinimum(DataType datatype) {
		BigInteger defaultVal = null;

		if (datatype != null && datatype instanceof PredefinedDataType) {
			switch (((PredefinedDataType)datatype).getPrimitiveType().getValue()) {
                case 13: // BIGINT
                    defaultVal = MIN_BIGINT;
                    break;
                case 12: // INTEGER
                    defaultVal = MIN_INT;
                    break;
                case 11: // SMALLINT
                    defaultVal = MIN_SMALLINT;
                    break;
                case 10:
                case 9:
                    // negate the largest value the precision allows and turn it to a BigInteger
                    double precision = ((FixedPrecisionDataType)datatype).getPrecision();
                    // Precision 5 gives -99999, the mirror of the maximum.
                    String minVal = BigInteger.TEN.pow((int)precision).subtract(BigInteger.ONE).negate().toString();
                    defaultVal = new BigInteger(minVal);
                    break;
                default:
                    defaultVal = MIN_INT;
                    break;
			}
		} else {
			defaultVal = MIN_INT;
		}

		return defaultVal;
	}

	public static BigInteger getDefaultMinimum(String datatype) {
		BigInteger defaultVal = null;

		if (datatype != null) {
			if (datatype.equals("BIGINT"))
				defaultVal = MIN_BIGINT;
			else if (datatype.equals("INTEGER"))
				defaultVal = MIN_INT;
			else if (datatype.equals("SMALLINT"))
				defaultVal = MIN_SMALLINT;
			else if (datatype.equals("DECIMAL") || datatype.equals("NUMERIC"))
				defaultVal = MIN_DECIMAL;
			else
				defaultVal = MIN_INT;
		} else
			defaultVal = MIN_INT;

		return defaultVal;
	}
}
