/*
 * Maps Oracle column types to generic data types and back. The native-to-generic resolve tests the
 * type's identity against each byte code in turn, builds the result through
 * GenericDataTypeFactory, and returns null when no branch returns. The overloads taking generic
 * types go the other way through the inherited createNativeDataType, choosing a code and size. The
 * byte codes index three parallel tables (order, rendering text and fixed representation size),
 * which the overridden accessors expose to the base class. Parsing rendered type text returns null
 * for any input.
 */
package com.ibm.datatools.modeler.common.types.resolution.database;

import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericBinaryDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericBooleanDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericCurrencyDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericDateTimeDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericNumericDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericStringDataType;
import com.ibm.datatools.modeler.common.types.definition.IGenericUniqueIdentifierDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

public class OracleDataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver {

	// Datatypes
	private static final byte CHAR  = 0;
	private static final byte VARCHAR2 = 1;
	private static final byte NCHAR = 2;
	private static final byte NVARCHAR2 = 3;
	private static final byte NUMBER = 4;
	private static final byte FLOAT = 5;
	private static final byte LONG = 6;
	private static final byte LONG_RAW  = 7;
	private static final byte RAW = 8;
	private static final byte DATE = 9;
	private static final byte BLOB = 10;
	private static final byte CLOB = 11;
	private static final byte NCLOB = 12;
	private static final byte BFILE = 13;
	private static final byte ROWID = 14;
	
	/**
	 * The single-byte limits are twice the national-character ones (254 against 127, 4000 against
	 * 2000); the string resolve uses them to step up from CHAR to VARCHAR2 to CLOB, or from NCHAR
	 * to NVARCHAR2 to NCLOB.
	 */
	private final static int CHAR_MAX = 2*127;
	private final static int NCHAR_MAX = 127;
	private final static int VARCHAR2_MAX = 2*2000;
	private final static int NVARCHAR2_MAX = 2000;
	private final static int CLOB_MAX = Integer.MAX_VALUE; // 2GIG
	private final static int DBCLOB_MAX = 1073741823;// 1GIG
	
	/**
	 * Digit counts and bit widths for the three integer sizes; converPrecisionDigitalsToBits uses
	 * each digit count as the upper bound for its width.
	 */
	private final static int SMALLINT_MAX_BITS_SIZE = 16;
	private final static int SMALLINT_MAX_DIGITALS_SIZE = 5;

	private final static int INTEGER_MAX_BITS_SIZE = 32;
	private final static int INTEGER_MAX_DIGITALS_SIZE = 10;

	private final static int BIGINT_MAX_BITS_SIZE = 64;
	private final static int BIGINT_MAX_DIGITALS_SIZE = 20;

	/**
	 * Each table is indexed by the byte codes above and holds 15 entries, so a new code needs an
	 * entry at the same position in all three tables.
	 */
	private static final byte[] RESOLVABLE_DATA_TYPES_ORDER = new byte[] { 0, 1, 2,
			3, 4, 5 , 6 , 7 , 8 , 9 , 10, 11, 12, 13, 14};
	private static final String[] RESOLVABLE_DATA_TYPES_RENDERING = new String[] {"CHAR", "VARCHAR2", "NCHAR", "NVARCHAR2", "NUMBER", "FLOAT", "LONG", "LONG RAW", "RAW", "DATE", "BLOB", "CLOB", "NCLOB", "BFILE", "ROWID"};
	/**
	 * Only ROWID has a fixed size (18); every other entry is -1.
	 */
	private static final byte[] RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE = new byte[] { 
		-1,	// CHAR
		-1,	// VARCHAR2
		-1,	// NCHAR
		-1,	// NVARCHAR2
		-1,	// NUMBER
		-1,	// FLOAT
		-1,	// LONG
		-1,	// LONG RAW
		-1,	// RAW
		-1,	// DATE
		-1,	// BLOB
		-1,	// CLOB
		-1,	// NCLOB
		-1,	// BFILE
		18		// ROWID - fixed 18
	};

	@Override
	public IGenericDataType resolve(INativeDataType nativeDataType) {

		// Each string branch falls back to length 1 when no size is set, so a bare CHAR becomes a
		// constant-size string of length 1.
		if (equalIdentity(nativeDataType, CHAR)) {
			if (hasSize(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericConstantSizeStringDataType(getSize(nativeDataType));
			} else {
				return GenericDataTypeFactory
						.createGenericConstantSizeStringDataType(1);
			}
		}
		
		if (equalIdentity(nativeDataType, VARCHAR2)) {
			if (hasSize(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericVariableSizeStringDataType(getSize(nativeDataType));
			} else {
				return GenericDataTypeFactory
						.createGenericVariableSizeStringDataType(1);
			}
		}

		// The N types pass an extra true argument, which is the only difference from the matching
		// CHAR and VARCHAR2 branches.
		if (equalIdentity(nativeDataType, NCHAR)) {
			if (hasSize(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericConstantSizeStringDataType(getSize(nativeDataType), true);
			} else {
				return GenericDataTypeFactory
						.createGenericConstantSizeStringDataType(1, true);
			}
		}

		if (equalIdentity(nativeDataType, NVARCHAR2)) {
			if (hasSize(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericVariableSizeStringDataType(getSize(nativeDataType), true);
			} else {
				return GenericDataTypeFactory
						.createGenericVariableSizeStringDataType(1, true);
			}
		}

		// A NUMBER with a non-zero scale and a precision stays digit-defined. With scale 0 and a
		// precision up to 20 it becomes a signed bit-defined integer: NUMBER(8) gives 32 bits.
		// NUMBER(25) becomes digits (25, 0). A NUMBER without precision returns from no branch and
		// reaches the final return null.
		if (equalIdentity(nativeDataType, NUMBER)) {
			if (getScale(nativeDataType) != 0 && hasPrecision(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType), getScale(nativeDataType));
			} else if (hasPrecision(nativeDataType)) {
				if (getPrecision(nativeDataType) <= BIGINT_MAX_DIGITALS_SIZE) {
					int bits = converPrecisionDigitalsToBits(nativeDataType);
					return GenericDataTypeFactory
							.createGenericBitDefinedNumericDataType(bits, true);
				} else {
					return GenericDataTypeFactory
							.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType), 0);
				}
			}
		}

		// When no precision is set, the fallback precision is 126.
		if (equalIdentity(nativeDataType, FLOAT)) {
			if (hasPrecision(nativeDataType)) {
				return GenericDataTypeFactory
						.createGenericFloatingPointBitDefinedNumericDataType(getPrecision(nativeDataType));
			} else {
				return GenericDataTypeFactory
						.createGenericFloatingPointBitDefinedNumericDataType(126);
			}
		}
		
		// LONG, LONG RAW, BLOB, CLOB, NCLOB and BFILE all take CLOB_MAX as their size. BFILE
		// becomes a string type, not a binary one.
		if (equalIdentity(nativeDataType, LONG)) {
			return GenericDataTypeFactory.createGenericVariableSizeStringDataType(CLOB_MAX);
		}
		if (equalIdentity(nativeDataType, LONG_RAW)) {
			return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(CLOB_MAX);
		}
		
		// RAW reads the size without calling hasSize first.
		if (equalIdentity(nativeDataType, RAW)) {
			return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(getSize(nativeDataType));
		}
		
		if (equalIdentity(nativeDataType, DATE)) {
			return GenericDataTypeFactory.createGenericDateTimeDataType();
		}
		
		if (equalIdentity(nativeDataType, BLOB)) {
			return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(CLOB_MAX);
		}
		
		if (equalIdentity(nativeDataType, CLOB)) {
			return GenericDataTypeFactory.createGenericVariableSizeStringDataType(CLOB_MAX);
		}
		
		if (equalIdentity(nativeDataType, NCLOB)) {
			return GenericDataTypeFactory.createGenericVariableSizeStringDataType(CLOB_MAX, true);
		}
		if (equalIdentity(nativeDataType, BFILE)) {
			return GenericDataTypeFactory.createGenericVariableSizeStringDataType(CLOB_MAX);
		}
		
		// The size comes from the representation table, so ROWID always yields 18.
		if (equalIdentity(nativeDataType, ROWID)) {
			return GenericDataTypeFactory
					.createGenericUniqueIdentifierDataType(getResolvableDataTypeRepresentationSize(ROWID));
		}
		
		// Reached for any identity not listed above, and for a NUMBER without precision.
		return null;
	}
	
	@Override
	public INativeDataType resolve(IGenericBinaryDataType binaryDataType) {
		// Every binary type maps to BLOB, whatever its size.
		return createNativeDataType(BLOB);
	}

	@Override
	public INativeDataType resolve(IGenericBooleanDataType booleanDataType) {
		// A boolean is stored as NUMBER with arguments 1 and 0.
		return createNativeDataType(NUMBER, 1, 0);
	}

	@Override
	public INativeDataType resolve(IGenericCurrencyDataType currencyDataType) {
		// Currency maps to FLOAT with 64 and 0 as the two numeric arguments.
		return createNativeDataType(FLOAT, 64, 0);
	}

	@Override
	public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType) {
		return createNativeDataType(DATE);
	}

	@Override
	public INativeDataType resolve(IGenericNumericDataType numberDataType) {
		// Digit-defined numbers keep their precision and scale; floating-point numbers keep their
		// bit size as the FLOAT argument.
		if (numberDataType.isDefinedByDigits()) {
			return createNativeDataType(NUMBER, numberDataType.getPrecisionRepresentationSize(), numberDataType.getScaleRepresentationSize());
		} else if (numberDataType.isFloatingPoint()) {
			return createNativeDataType(FLOAT, numberDataType.getBitRepresentationSize(), 0);
		}

		// Converts a bit width to a decimal digit count: bits × log10(2) + 1, truncated. For 32
		// bits: 9.63 + 1 gives 10. For 64 bits: 19.27 + 1 gives 20. For 128 bits the result is 39,
		// which is then capped at 38.
		int digits = (int)(numberDataType.getBitRepresentationSize() * Math.log(2)/Math.log(10) + 1);
		if (digits > 38) {
			digits = 38;
		}
		return createNativeDataType(NUMBER, digits, 0);
	}

	@Override
	public INativeDataType resolve(IGenericStringDataType stringDataType) {
		// The Unicode flag picks the N family of types; the constant-size flag decides whether a
		// CHAR-style type is tried first.
		if (stringDataType.isUnicode()) {
			if (stringDataType.isRepresentationSizeConstant()) {
				if (stringDataType.isRepresentationSizeSpecified()) {
					// Constant-size Unicode strings fall back to NVARCHAR2 above 127 and to
					// NCLOB above 2000, so a constant size is not always
					// preserved.
					if (stringDataType.getRepresentationSize() <= NCHAR_MAX) {
						return createNativeDataType(NCHAR, stringDataType.getRepresentationSize());
					} else if (stringDataType.getRepresentationSize() <= NVARCHAR2_MAX) {
						return createNativeDataType(NVARCHAR2, stringDataType.getRepresentationSize());
					} else {
						return createNativeDataType(NCLOB, stringDataType.getRepresentationSize());
					}
				} else {
					// A string with no specified size defaults to length 1, in this branch and in
					// the three like it.
					return createNativeDataType(NCHAR, 1);
				}
			} else {
				if (stringDataType.isRepresentationSizeSpecified()) {
					// Variable-size strings skip NCHAR: size 2000 gives NVARCHAR2(2000), and size
					// 2001 gives NCLOB.
					if (stringDataType.getRepresentationSize() <= NVARCHAR2_MAX) {
						return createNativeDataType(NVARCHAR2, stringDataType.getRepresentationSize());
					} else {
						return createNativeDataType(NCLOB, stringDataType.getRepresentationSize());
					}					
				} else {
					return createNativeDataType(NVARCHAR2, 1);
				}
			}
		} else {
			if (stringDataType.isRepresentationSizeConstant()) {
				if (stringDataType.isRepresentationSizeSpecified()) {
					// Same cascade for non-Unicode: CHAR up to 254, VARCHAR2 up to 4000, then
					// CLOB.
					if (stringDataType.getRepresentationSize() <= CHAR_MAX) {
						return createNativeDataType(CHAR, stringDataType.getRepresentationSize());
					} else if (stringDataType.getRepresentationSize() <= VARCHAR2_MAX) {
						return createNativeDataType(VARCHAR2, stringDataType.getRepresentationSize());
					} else {
						return createNativeDataType(CLOB, stringDataType.getRepresentationSize());
					}
				} else {
					return createNativeDataType(CHAR, 1);
				}
			} else {
				if (stringDataType.isRepresentationSizeSpecified()) {
					// The boundary is inclusive: size 4000 gives VARCHAR2(4000), and size 4001
					// gives CLOB.
					if (stringDataType.getRepresentationSize() <= VARCHAR2_MAX) {
						return createNativeDataType(VARCHAR2, stringDataType.getRepresentationSize());
					} else {
						return createNativeDataType(CLOB, stringDataType.getRepresentationSize());
					}					
				} else {
					return createNativeDataType(VARCHAR2, 1);
				}
			}
		}
	}
	
	@Override
	public INativeDataType resolve(
			IGenericUniqueIdentifierDataType uniqueIdentifierDataType) {
		// Every unique identifier maps to ROWID, so any size it carries is dropped.
		return createNativeDataType(ROWID);
	}
	
	@Override
	public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType) {
		return null;
	}
	
	@Override
	byte getResolvableDataTypeOrder(byte nativeDataTypeNumber) {
		// The order table maps each code to itself, so the ordinal equals the code. A code outside
		// 0 to 14 throws ArrayIndexOutOfBoundsException.
		return RESOLVABLE_DATA_TYPES_ORDER[nativeDataTypeNumber];
	}
	
	@Override
	String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal) {
		return RESOLVABLE_DATA_TYPES_RENDERING[resolvableDataTypeOrdinal];
	}

	@Override
	byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal) {
		return RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[resolvableDataTypeOrdinal];
	}

	@Override
	byte getResolvableDataTypeCount() {
		// The length is 15, so the cast to byte keeps the value unchanged.
		return (byte)RESOLVABLE_DATA_TYPES_ORDER.length;
	}
	
	/**
	 * Maps a decimal precision to an integer width: up to 5 digits gives 16 bits, up to 10 gives
	 * 32, and anything larger gives 64. For example, precision 7 gives 32. The only caller passes
	 * precision of at most 20.
	 */
	private int converPrecisionDigitalsToBits(INativeDataType nativeDataType) {
		int bits = 0;
		if (getPrecision(nativeDataType) <= SMALLINT_MAX_DIGITALS_SIZE) {
			bits = SMALLINT_MAX_BITS_SIZE;
		} else if (getPrecision(nativeDataType) <= INTEGER_MAX_DIGITALS_SIZE) {
			bits = INTEGER_MAX_BITS_SIZE;
		} else {
			bits = BIGINT_MAX_BITS_SIZE;
		}
		return bits;
	}
	
}
