/*
 * Converts column types between the Sybase type names and the modeler's generic data types, in
 * both directions, and parses rendered type text such as "DECIMAL(10,2)" into a native type. Each
 * native type is identified by a byte ordinal that indexes three parallel tables: an order table,
 * a table of rendered names and a table of representation sizes. The inherited helpers
 * (equalIdentity, createNativeDataType, getSize, setPrecision and the like) reach these tables
 * through the four accessor overrides at the end. Native-to-generic conversion is a single if-else
 * chain over ordinals. Generic-to-native conversion has one resolve overload per generic category,
 * and each overload chooses a native type by size thresholds taken from the tables or the length
 * limits.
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

/**
 * Keeps no instance state, so every answer depends only on the argument and the static tables.
 */
public class SybaseDataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver {

	/**
	 * Each ordinal is the previous one plus one, giving BIT=0 through IMAGE=19; every table below
	 * must list its entries in this same order.
	 */
	private static final byte BIT        = 0;
	private static final byte INT        = BIT      +1;
	private static final byte SMALLINT   = INT      +1;
	private static final byte TINYINT    = SMALLINT +1;
	private static final byte DECIMAL    = TINYINT  +1;
	private static final byte NUMERIC    = DECIMAL  +1;
	private static final byte FLOAT      = NUMERIC  +1;
	private static final byte REAL       = FLOAT    +1;
	private static final byte MONEY      = REAL     +1;
	private static final byte SMALLMONEY = MONEY    +1;
	private static final byte DATETIME   = SMALLMONEY+ 1;
	private static final byte SMALLDATETIME = DATETIME +1;
	private static final byte CHAR       = SMALLDATETIME+1;
	private static final byte VARCHAR    = CHAR     +1;
	private static final byte TEXT       = VARCHAR  +1;
	private static final byte NCHAR      = TEXT     +1;
	private static final byte NVARCHAR   = NCHAR    +1;
	private static final byte BINARY     = NVARCHAR +1;
	private static final byte VARBINARY  = BINARY   +1;
	private static final byte IMAGE      = VARBINARY+1;

	private static final int TEXT_SIZE   = Integer.MAX_VALUE;
	private static final int IMAGE_SIZE  = Integer.MAX_VALUE;
	/**
	 * Upper bound on CHAR, NCHAR and NVARCHAR lengths when resolving generic strings; longer
	 * requests are clamped to 8000, except non-Unicode varying strings, which become TEXT.
	 */
	private static final int MAX_CHAR_LENGTH = 8000;
	/**
	 * Binary sizes up to and including this become BINARY or VARBINARY; anything larger becomes
	 * IMAGE.
	 */
	private static final int MAX_BINARY_LENGTH = 8000;

	// Arrays holding characteristics of the supported data types for this database
	private static final byte[] RESOLVABLE_DATA_TYPES_ORDER= new byte[20];
    static {
    	// Every assigned entry equals its own index (for example TEXT=14 gets 14), and BIT at
    	// index 0 keeps the default 0, so the table maps each ordinal to itself.
    	RESOLVABLE_DATA_TYPES_ORDER[INT      ] = 1; 
       	RESOLVABLE_DATA_TYPES_ORDER[SMALLINT ] = 2; 
       	RESOLVABLE_DATA_TYPES_ORDER[TINYINT  ] = 3; 
       	RESOLVABLE_DATA_TYPES_ORDER[DECIMAL  ] = 4;  
       	RESOLVABLE_DATA_TYPES_ORDER[NUMERIC  ] = 5; 
       	RESOLVABLE_DATA_TYPES_ORDER[FLOAT    ] = 6;
       	RESOLVABLE_DATA_TYPES_ORDER[REAL     ] = 7; 
       	RESOLVABLE_DATA_TYPES_ORDER[MONEY    ] = 8; 
       	RESOLVABLE_DATA_TYPES_ORDER[SMALLMONEY ] = 9; 
       	RESOLVABLE_DATA_TYPES_ORDER[DATETIME   ] = 10;
       	RESOLVABLE_DATA_TYPES_ORDER[SMALLDATETIME] = 11;
       	RESOLVABLE_DATA_TYPES_ORDER[NCHAR      ] = 15;
       	RESOLVABLE_DATA_TYPES_ORDER[NVARCHAR   ] = 16;
       	RESOLVABLE_DATA_TYPES_ORDER[TEXT    ] = 14;
       	RESOLVABLE_DATA_TYPES_ORDER[CHAR      ] = 12;
       	RESOLVABLE_DATA_TYPES_ORDER[VARCHAR   ] = 13;
       	RESOLVABLE_DATA_TYPES_ORDER[BINARY  ] = 17;
       	RESOLVABLE_DATA_TYPES_ORDER[VARBINARY ] = 18;
       	RESOLVABLE_DATA_TYPES_ORDER[IMAGE     ] = 19;
	}
    /**
     * Indexed by ordinal through getResolvableDataTypeRendering, so "TEXT" sits at index 14 to
     * match TEXT=14.
     */
    private static final String[] RESOLVABLE_DATA_TYPES_RENDERING = 
    {
    	"BIT","INT","SMALLINT","TINYINT",
     	"DECIMAL","NUMERIC","FLOAT","REAL",
    	"MONEY","SMALLMONEY","DATETIME","SMALLDATETIME",
      	"CHAR","VARCHAR","TEXT","NCHAR","NVARCHAR",
        "BINARY","VARBINARY","IMAGE"
    };

    /**
     * Sizes read by the resolve branches: 32/16/8 for the integers, 53 and 24 for FLOAT and REAL,
     * 19 and 10 for MONEY and SMALLMONEY, 8 and 4 for DATETIME and SMALLDATETIME. Entries written
     * as 0xFF hold -1 in a signed byte; they belong to types whose branches never read this table.
     */
    private static final byte[] RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE =
    {
    	(byte) 0xFF		,(byte) 32      ,(byte) 16     ,(byte) 8      ,
    	(byte) 0xFF				,(byte) 0xFF,	(byte)  53	   ,(byte)  24    ,
    	(byte) 19       ,(byte) 10      ,(byte) 8      ,(byte) 4      ,
    	(byte) 0xFF				,(byte) 0xFF,	(byte) 0xFF	   ,(byte) 0xFF   ,(byte) 0xFF,
    	(byte) 0xFF				,(byte) 0xFF,	(byte) 0xFF
    };

	/**
	 * Tests the ordinals one after another and returns at the first match; a type that matches no
	 * branch, or a DECIMAL/NUMERIC that lacks a precision, falls through to null.
	 */
	@Override
	public IGenericDataType resolve(INativeDataType nativeDataType) {

		// BIT --> Boolean
		if (equalIdentity(nativeDataType, BIT)) {
			return GenericDataTypeFactory.createGenericBooleanDataType ();
		}
		// INT --> 32 bit Signed Bit-denoted integer
		else if (equalIdentity(nativeDataType, INT)) {
			// Passes size 32 from the table, with true as the signed flag.
			return GenericDataTypeFactory.createGenericBitDefinedNumericDataType (getResolvableDataTypeRepresentationSize(INT),
					                                                              true);
		}
		// SMALLINT --> 16 bit Signed Bit-denoted integer
		else if (equalIdentity(nativeDataType, SMALLINT)) {
			return GenericDataTypeFactory.createGenericBitDefinedNumericDataType (getResolvableDataTypeRepresentationSize(SMALLINT),
	                                                                              true);
		}
		// TINYINT --> 8 bit UNSIGNED Bit-denoted integer
		else if (equalIdentity(nativeDataType, TINYINT)) {
			// Passes size 8 with false, so TINYINT is the only unsigned integer here.
			return GenericDataTypeFactory.createGenericBitDefinedNumericDataType (getResolvableDataTypeRepresentationSize(TINYINT),
	                                                                              false);
		}
		// DECIMAL --> digits-defined number
		// NUMERIC --> digits-defined number
		else if (equalIdentity(nativeDataType, DECIMAL) || equalIdentity(nativeDataType, NUMERIC)) {
			if (hasScale(nativeDataType) && hasPrecision(nativeDataType)) {
				// Example: DECIMAL(10,2) becomes a digit-defined number with precision 10 and
				// scale 2.
				return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType (getPrecision(nativeDataType), 
						                                                                getScale(nativeDataType));
			}
			else if (hasPrecision(nativeDataType)) {
				// A precision without a scale uses the one-argument factory. A scale without a
				// precision leaves this block and ends at the final null.
				return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType (getPrecision(nativeDataType));
			}
			else {
				// This is an invalid definition
			}
		}
		// FLOAT --> Floating point number
		else if (equalIdentity(nativeDataType, FLOAT)) {
			if (hasPrecision(nativeDataType)) {
				return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType (getPrecision(nativeDataType));
			}
			else {
				// With no precision given, FLOAT takes 53 from the table.
				return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType (getResolvableDataTypeRepresentationSize(FLOAT));
			}
		}
		// REAL --> Real number
		else if (equalIdentity(nativeDataType, REAL)) {
			return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType (getResolvableDataTypeRepresentationSize(REAL));
		}
		// MONEY --> 64 bit NUMERIC
		else if (equalIdentity(nativeDataType, MONEY)) {
			// MONEY passes 19 and SMALLMONEY passes 10 from the table, both with a scale of 4.
			return GenericDataTypeFactory.createGenericCurrencyDataType (getResolvableDataTypeRepresentationSize(MONEY), 4);
		}
		// SMALLMONEY --> 32 bit NUMERIC
		else if (equalIdentity(nativeDataType, SMALLMONEY)) {
			return GenericDataTypeFactory.createGenericCurrencyDataType (getResolvableDataTypeRepresentationSize(SMALLMONEY), 4);
		}
		// DATETIME --> 64 bit 
		else if (equalIdentity(nativeDataType, DATETIME)) {
			return GenericDataTypeFactory.createGenericDateTimeDataType (getResolvableDataTypeRepresentationSize(DATETIME), (byte) 3);
		}
		// SMALLDATETIME --> 32 bit 
		else if (equalIdentity(nativeDataType, SMALLDATETIME)) {
			return GenericDataTypeFactory.createGenericDateTimeDataType (getResolvableDataTypeRepresentationSize(SMALLDATETIME), (byte) 3);
		}
		// CHAR --> C-style fixed character array
		else if (equalIdentity(nativeDataType, CHAR)) {
			// CHAR, NCHAR, VARCHAR, NVARCHAR, BINARY and VARBINARY each default to length 1 when
			// the native type carries no size.
			if (hasSize (nativeDataType)) {
				return GenericDataTypeFactory.createGenericConstantSizeStringDataType (getSize(nativeDataType));
			}
			else {
				return GenericDataTypeFactory.createGenericConstantSizeStringDataType (1);
			}
		}
		// NCHAR --> Unicode fixed character array 
		else if (equalIdentity(nativeDataType, NCHAR)) {
			if (hasSize (nativeDataType)) {
				// The extra true argument separates NCHAR from CHAR, and later NVARCHAR from
				// VARCHAR, in the generic type.
				return GenericDataTypeFactory.createGenericConstantSizeStringDataType (getSize(nativeDataType),true);
			}
			else {
				return GenericDataTypeFactory.createGenericConstantSizeStringDataType (1,true);
			}
		}
		// VARCHAR --> C-style variable string
		else if (equalIdentity(nativeDataType, VARCHAR)) {
			if (hasSize (nativeDataType)) {
				return GenericDataTypeFactory.createGenericVariableSizeStringDataType (getSize(nativeDataType));
			}
			else {
				return GenericDataTypeFactory.createGenericVariableSizeStringDataType (1);
			}
		}
		// NVARCHAR --> Unicode variable string 
		else if (equalIdentity(nativeDataType, NVARCHAR)) {
			if (hasSize (nativeDataType)) {
				return GenericDataTypeFactory.createGenericVariableSizeStringDataType (getSize(nativeDataType),true);
			}
			else {
				return GenericDataTypeFactory.createGenericVariableSizeStringDataType (1,true);
			}
		}
		// TEXT --> Maximum-size variable string 
		else if (equalIdentity(nativeDataType, TEXT)) {
			// TEXT and IMAGE always resolve to the largest int length, whatever size the native
			// type holds.
			return GenericDataTypeFactory.createGenericVariableSizeStringDataType (Integer.MAX_VALUE);
		}
		// BINARY --> Fixed binary array 
		else if (equalIdentity(nativeDataType, BINARY)) {
			if (hasSize (nativeDataType)) {
				return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType (getSize(nativeDataType));
			}
			else {
				return GenericDataTypeFactory.createGenericConstantSizeBinaryDataType (1);
			}
		}
		// VARBINARY --> Variable binary array 
		else if (equalIdentity(nativeDataType, VARBINARY)) {
			if (hasSize (nativeDataType)) {
				return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType (getSize(nativeDataType));
			}
			else {
				return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType (1);
			}
		}
		// IMAGE --> Maximum-size variable binary array 
		else if (equalIdentity(nativeDataType, IMAGE)) {
			return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType (Integer.MAX_VALUE);
		}

		// Callers receive null for any unrecognised or incomplete native type.
		return null;
	}

	@Override
	public INativeDataType resolve(IGenericBinaryDataType binaryDataType) {
		// Example: size 100 varying gives VARBINARY(100), 8000 fixed gives BINARY(8000), and 9000
		// or an undefined size gives IMAGE.
		if (binaryDataType.isRepresentationSizeDefined()) {
			if (binaryDataType.getRepresentationSize() <= MAX_BINARY_LENGTH) {
				if (binaryDataType.isSizeVarying()) {
					return createNativeDataType (VARBINARY,binaryDataType.getRepresentationSize());
				}
				else {
					return createNativeDataType (BINARY,binaryDataType.getRepresentationSize());
				}
			}
			else {
				return createNativeDataType (IMAGE);
			}
		}
		else {
			return createNativeDataType (IMAGE);
		}
	}

	@Override
	public INativeDataType resolve(IGenericBooleanDataType booleanDataType) {
		// Every boolean becomes BIT, whatever its details.
		return createNativeDataType (BIT);
	}

	@Override
	public INativeDataType resolve(IGenericCurrencyDataType currencyDataType) {
		if (currencyDataType.isRepresentationSizeDefined()) {
			// Sizes above the SMALLMONEY table size map to MONEY and the rest to SMALLMONEY; an
			// undefined size defaults to MONEY.
			if (currencyDataType.getRepresentationSize() > getResolvableDataTypeRepresentationSize(SMALLMONEY)) {
				// Round trip: MONEY resolves with size 19, and 19 > 10 returns MONEY; SMALLMONEY
				// resolves with 10, which is not greater than 10, so it returns SMALLMONEY.
				return createNativeDataType (MONEY);
			}
			else {
				return createNativeDataType (SMALLMONEY);
			}
		}
		else {
			return createNativeDataType (MONEY);
		}
	}

	@Override
	public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType) {
		if (dateTimeDataType.isRepresentationSizeDefined()) {
			// Size 8 (DATETIME) returns DATETIME; size 4 or less returns SMALLDATETIME, which
			// preserves the round trip for both table sizes.
			if (dateTimeDataType.getRepresentationSize() > 4) {
				return createNativeDataType (DATETIME);
			}
			else {
				return createNativeDataType (SMALLDATETIME);
			}
		}
		else {
			return createNativeDataType (DATETIME);
		}
	}

	@Override
	public INativeDataType resolve(IGenericNumericDataType numberDataType) {
		if (numberDataType.isDefinedByDigits()) {
			// Every digit-defined number becomes DECIMAL, so a NUMERIC column resolved to generic
			// and back comes out as DECIMAL with the same precision and scale.
			return createNativeDataType (DECIMAL,numberDataType.getPrecisionRepresentationSize(),numberDataType.getScaleRepresentationSize());
		}
		else if (numberDataType.isIntegral()) {
			// TINYINT needs both at most 8 bits and unsigned. A signed 8-bit integer therefore
			// becomes SMALLINT, as does anything up to 16 bits, and every larger size, 64
			// included, becomes INT.
			if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(TINYINT) && !numberDataType.isSigned()) {
				return createNativeDataType (TINYINT);
			}
			else if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(SMALLINT)) {
				return createNativeDataType (SMALLINT);
			}
			else {
				return createNativeDataType (INT);
			}
		}
		else {
			// Up to 24 bits gives REAL; larger sizes give FLOAT with the bit size as precision and
			// scale 0, so 53 bits becomes FLOAT(53).
			if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(REAL)) {
				return createNativeDataType (REAL);
			}
			else {
				return createNativeDataType (FLOAT,numberDataType.getBitRepresentationSize(),0);
			}
		}
	}

	@Override
	public INativeDataType resolve(IGenericStringDataType stringDataType) {
		// Chooses the family by the Unicode flag and then by fixed or varying size. An unspecified
		// size gives length 1, and sizes above 8000 are clamped. Example: 10000 fixed becomes
		// CHAR(8000) or NCHAR(8000), 10000 varying Unicode becomes NVARCHAR(8000), and 10000
		// varying non-Unicode becomes TEXT.
		if (stringDataType.isUnicode()) {
			if (stringDataType.isRepresentationSizeConstant()) {
				if (stringDataType.isRepresentationSizeSpecified()) {
					if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH) {
						return createNativeDataType (NCHAR,stringDataType.getRepresentationSize());
					}
					else {
						return createNativeDataType (NCHAR,MAX_CHAR_LENGTH);
					}
				}
				else {
					return createNativeDataType (NCHAR, 1);
				}
			}
			else {
				if (stringDataType.isRepresentationSizeSpecified()) {
					if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH) {
						return createNativeDataType (NVARCHAR,stringDataType.getRepresentationSize());
					}
					else {
						return createNativeDataType (NVARCHAR,MAX_CHAR_LENGTH);
					}
				}
				else {
					return createNativeDataType (NVARCHAR, 1);
				}
			}
		}
		else {
			if (stringDataType.isRepresentationSizeConstant()) {
				if (stringDataType.isRepresentationSizeSpecified()) {
					if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH) {
						return createNativeDataType (CHAR,stringDataType.getRepresentationSize());
					}
					else {
						return createNativeDataType (CHAR,MAX_CHAR_LENGTH);
					}
				}
				else {
					return createNativeDataType (CHAR, 1);
				}
			}
			else {
				if (stringDataType.isRepresentationSizeSpecified()) {
					if (stringDataType.getRepresentationSize() <= MAX_CHAR_LENGTH) {
						return createNativeDataType (VARCHAR,stringDataType.getRepresentationSize());
					}
					else {
						return createNativeDataType (TEXT);
					}
				}
				else {
					return createNativeDataType (VARCHAR, 1);
				}
			}
		}
	}

	@Override
	public INativeDataType resolve(IGenericUniqueIdentifierDataType uniqueIdentifierDataType) {
			// A unique identifier becomes CHAR with the identifier's representation size as its
			// length.
			return createNativeDataType (CHAR,uniqueIdentifierDataType.getRepresentationSize());
	}

	// Parse rendered native data type into a native data type
	@Override
	public INativeDataType parseRenderedNativeDataType (String renderedNativeDataType) {

		// Parse the name
		int indexOfOpenDelimiter = renderedNativeDataType.indexOf('(');

		// With no '(' the whole text is taken as the type name, e.g. "INT".
		if (indexOfOpenDelimiter == -1) {
			return createNativeDataType (renderedNativeDataType);
		}
		else {

			// Parsed values
			int indexOfDelimiter = renderedNativeDataType.indexOf (',');
			// Both delimiters are found by their first occurrence. A ')' after the '(' is
			// expected, because the substrings below end at it.
			int indexOfCloseDelimiter = renderedNativeDataType.indexOf (')');

			// A native data type
			INativeDataType nativeDataType = createNativeDataType (renderedNativeDataType.substring(0, indexOfOpenDelimiter));

			// The natives have to be assigned properly
			if (indexOfDelimiter == -1) {
				// Some of the types require a "size"
				if (equalIdentity(nativeDataType, CHAR) || equalIdentity(nativeDataType, VARCHAR) ||
					equalIdentity(nativeDataType, NCHAR) || equalIdentity(nativeDataType, NVARCHAR) ||
					equalIdentity(nativeDataType, BINARY) || equalIdentity(nativeDataType, VARBINARY)) {
					// Example: "VARCHAR(20)" sets size 20 on VARCHAR, because these six types
					// carry a length rather than a precision.
					setSize      (nativeDataType,parseInteger (renderedNativeDataType.substring(indexOfOpenDelimiter+1,indexOfCloseDelimiter)));
				}
				else {
					// Any other single argument is a precision with scale fixed at 0, e.g.
					// "FLOAT(53)" gives precision 53 and scale 0.
					setPrecision (nativeDataType,parseInteger (renderedNativeDataType.substring(indexOfOpenDelimiter+1,indexOfCloseDelimiter)));
					setScale     (nativeDataType,0);
				}
			}
			else {
				// Example: "DECIMAL(10,2)" reads precision 10 from between '(' and ',' and scale 2
				// from between ',' and ')'.
				setPrecision (nativeDataType,parseInteger (renderedNativeDataType.substring(indexOfOpenDelimiter+1,indexOfDelimiter)));
				setScale     (nativeDataType,parseInteger (renderedNativeDataType.substring(indexOfDelimiter+1,indexOfCloseDelimiter)));
			}

			return nativeDataType;

		}
	}

	@Override
	byte getResolvableDataTypeOrder(byte nativeDataTypeNumber) {
		// Because every entry equals its index, this returns the ordinal it is given; ordinals
		// outside 0 to 19 fail on the array bounds.
		return RESOLVABLE_DATA_TYPES_ORDER [nativeDataTypeNumber];
	}

	@Override
	String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal) {
		return RESOLVABLE_DATA_TYPES_RENDERING [resolvableDataTypeOrdinal];
	}

	@Override
	byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal) {
		// Returned as a signed byte, so the 0xFF entries come back as -1.
		return  RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE [resolvableDataTypeOrdinal];
	}

	@Override
	byte getResolvableDataTypeCount() {
		// Reports 20, the length of the order table, which matches the number of ordinals and the
		// length of both other tables.
		return (byte) RESOLVABLE_DATA_TYPES_ORDER.length;
	}

}
