/*
 * Maps between generic data types and DB2 native types in both directions. Each DB2 type has a
 * byte ordinal that indexes three parallel tables: order, type name and fixed representation size.
 * The resolve overloads that take generic types pick a DB2 type by comparing sizes against the DB2
 * limits, then build it through the inherited byte factories. Resolving a native type compares its
 * identity with each name in turn and builds the matching generic type.
 * parseRenderedNativeDataType reads text such as VARCHAR(40) back into a native type.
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

public class DB2DataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver
{
    // Arranged in resolvable ascending order and would need to be marked accordingly if re-arranged.

    private static final byte SMALLINT = 0;
    private static final byte INTEGER = 1;
    private static final byte BIGINT = 2;
    private static final byte REAL = 3;
    private static final byte DOUBLE = 4;
    private static final byte DECIMAL = 5;
    private static final byte CHAR = 6;
    private static final byte VARCHAR = 7;
    private static final byte LONG_VARCHAR = 8;
    private static final byte GRAPHIC = 9;
    private static final byte VARGRAPHIC = 10;
    private static final byte LONG_VARGRAPHIC = 11;
    private static final byte DATE = 12;
    private static final byte TIME = 13;
    private static final byte TIMESTAMP = 14;
    private static final byte BLOB = 15;
    private static final byte CLOB = 16;
    private static final byte DBCLOB = 17;
    private static final byte DATALINK = 18;

    /**
     * The generic-to-native string resolvers compare against these limits to choose between the
     * fixed, variable and long variants.
     */
    private static final int CHAR_MAX = 254;
    private static final int VARCHAR_MAX = 32672;
    private static final int LONG_VARCHAR_MAX = 32700;
    private static final int GRAPHIC_MAX = 127;
    private static final int VARGRAPHIC_MAX = 16336;
    private static final int LONG_VARGRAPHIC_MAX = 16350;
    private static final int CLOB_MAX = 2147483647;
    private static final int BLOB_MAX = 2147483647;
    private static final int DBCLOB_MAX = 1073741823;

    /**
     * Maps each position to an ordinal; here every position equals its ordinal, which
     * equalIdentity relies on because it indexes the names without this table.
     */
    private static final byte[] RESOLVABLE_DATA_TYPES_ORDER = {
            SMALLINT,
            INTEGER,
            BIGINT,
            REAL,
            DOUBLE,
            DECIMAL,
            CHAR,
            VARCHAR,
            LONG_VARCHAR,
            GRAPHIC,
            VARGRAPHIC,
            LONG_VARGRAPHIC,
            DATE,
            TIME,
            TIMESTAMP,
            BLOB,
            CLOB,
            DBCLOB,
            DATALINK };

    /**
     * Names indexed by ordinal. They are the identities written into native types and matched by
     * equalIdentity, so each must line up with its constant above.
     */
    private static final String[] RESOLVABLE_DATA_TYPES_RENDERING = {
            "SMALLINT",
            "INTEGER",
            "BIGINT",
            "REAL",
            "DOUBLE",
            "DECIMAL",
            "CHAR",
            "VARCHAR",
            "LONG VARCHAR",
            "GRAPHIC",
            "VARGRAPHIC",
            "LONG VARGRAPHIC",
            "DATE",
            "TIME",
            "TIMESTAMP",
            "BLOB",
            "CLOB",
            "DBCLOB",
            "DATALINK" };

    /**
     * Fixed size per ordinal: bit widths 16, 32, 64, 32, 64 for the integer and floating-point
     * types, 4, 3 and 10 for DATE, TIME and TIMESTAMP, and -1 where the size comes from the native
     * type itself. As bytes, entries must stay within -128..127.
     */
    private static final byte[] RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE = {
            16,
            32,
            64,
            32,
            64,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            -1,
            4,
            3,
            10,
            -1,
            -1,
            -1,
            -1 };

    /**
     * Tests the identity against each name in a fixed order and returns on the first match; an
     * identity matching no name yields null. DECIMAL is taken only when a precision is set, since
     * no later branch matches it.
     */
    public IGenericDataType resolve(INativeDataType nativeDataType)
    {
        if (equalIdentity(nativeDataType, SMALLINT))
        {
            // The integer types pass true along with their bit width, while REAL and DOUBLE use a
            // factory that takes the width alone; SMALLINT gives a 16-bit number.
            return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(SMALLINT), true);
        }
        else if (equalIdentity(nativeDataType, INTEGER))
        {
            return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(INTEGER), true);
        }
        else if (equalIdentity(nativeDataType, BIGINT))
        {
            return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(BIGINT), true);
        }
        else if (equalIdentity(nativeDataType, REAL))
        {
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(REAL));
        }
        else if (equalIdentity(nativeDataType, DOUBLE))
        {
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(getResolvableDataTypeRepresentationSize(DOUBLE));
        }
        else if (equalIdentity(nativeDataType, DECIMAL) && hasPrecision(nativeDataType))
        {
            if (hasScale(nativeDataType))
            {
                // Example: DECIMAL(10, 2) gives a digit-defined number with precision 10 and scale
                // 2.
                return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType), getScale(nativeDataType));
            }
            else
            {
                return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(getPrecision(nativeDataType));
            }
        }
        else if (equalIdentity(nativeDataType, CHAR))
        {
            if (hasSize(nativeDataType))
            {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(getSize(nativeDataType));
            }
            else
            {
                // A CHAR without a size means length 1, the same default that VARCHAR, GRAPHIC,
                // VARGRAPHIC and BLOB get below.
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(1);
            }
        }
        else if (equalIdentity(nativeDataType, VARCHAR))
        {
            if (hasSize(nativeDataType))
            {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType));
            }
            else
            {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(1);
            }
        }
        else if (equalIdentity(nativeDataType, LONG_VARCHAR))
        {
            // Any stored size is ignored, so the result is always the 32700 maximum.
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(LONG_VARCHAR_MAX);
        }
        else if (equalIdentity(nativeDataType, CLOB))
        {
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType));
        }
        else if (equalIdentity(nativeDataType, GRAPHIC))
        {
            if (hasSize(nativeDataType))
            {
                // The true argument marks the graphic family; the reverse string resolver reaches
                // GRAPHIC, VARGRAPHIC, LONG VARGRAPHIC and DBCLOB only for unicode strings.
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(getSize(nativeDataType), true);
            }
            else
            {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(1, true);
            }
        }
        else if (equalIdentity(nativeDataType, VARGRAPHIC))
        {
            if (hasSize(nativeDataType))
            {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType), true);
            }
            else
            {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(1, true);
            }
        }
        else if (equalIdentity(nativeDataType, LONG_VARGRAPHIC))
        {
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(LONG_VARGRAPHIC_MAX, true);
        }
        else if (equalIdentity(nativeDataType, DBCLOB))
        {
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType), true);
        }
        else if (equalIdentity(nativeDataType, DATE))
        {
            return GenericDataTypeFactory.createGenericDateTimeDataType(getResolvableDataTypeRepresentationSize(DATE), (byte) 2);
        }
        else if (equalIdentity(nativeDataType, TIME))
        {
            return GenericDataTypeFactory.createGenericDateTimeDataType(getResolvableDataTypeRepresentationSize(TIME), (byte) 1);
        }
        else if (equalIdentity(nativeDataType, TIMESTAMP))
        {
            return GenericDataTypeFactory.createGenericDateTimeDataType(getResolvableDataTypeRepresentationSize(TIMESTAMP), (byte) 3);
        }
        else if (equalIdentity(nativeDataType, BLOB))
        {
            if (hasSize(nativeDataType))
            {
                return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(getSize(nativeDataType));
            }
            else
            {
                return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(1);
            }
        }
        else if (equalIdentity(nativeDataType, DATALINK))
        {
            if (hasSize(nativeDataType))
            {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(getSize(nativeDataType));
            }
            else
            {
                // A DATALINK without a size defaults to 256 rather than the 1 used by the other
                // sized types.
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(256);
            }
        }
        else
        {
            return null;
        }
    }

    public INativeDataType resolve(IGenericBinaryDataType binaryDataType)
    {
        // An undefined size falls back to Integer.MAX_VALUE, the same value as BLOB_MAX.
        if (binaryDataType.isRepresentationSizeDefined())
        {
            return createNativeDataType(BLOB, binaryDataType.getRepresentationSize());
        }
        else
        {
            return createNativeDataType(BLOB, Integer.MAX_VALUE);
        }
    }

    public INativeDataType resolve(IGenericBooleanDataType booleanDataType)
    {
        // A boolean becomes a SMALLINT with no size, precision or scale.
        return createNativeDataType(SMALLINT);
    }

    public INativeDataType resolve(IGenericCurrencyDataType currencyDataType)
    {
        // Both size and scale must be defined to get DECIMAL(size, scale); if either is missing
        // the currency becomes an unsized DOUBLE.
        if (currencyDataType.isRepresentationSizeDefined() && currencyDataType.isRepresentationScaleDefined())
        {
            return createNativeDataType(DECIMAL, currencyDataType.getRepresentationSize(), currencyDataType.getRepresentationScale());
        }
        else
        {
            return createNativeDataType(DOUBLE);
        }
    }

    public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType)
    {
        // Date plus time gives TIMESTAMP and date alone gives DATE; anything without a date gives
        // TIME, even if it has no time either.
        if (dateTimeDataType.containsDate())
        {
            if (dateTimeDataType.containsTime()) return createNativeDataType(TIMESTAMP);
            else return createNativeDataType(DATE);
        }
        else
        {
            return createNativeDataType(TIME);
        }
    }

    public INativeDataType resolve(IGenericNumericDataType numberDataType)
    {
        // Digit-defined numbers become DECIMAL with their precision and scale. Otherwise the bit
        // width is compared with the size table: an integral 20-bit number is over 16 and at most
        // 32, so it becomes INTEGER, and anything over 32 bits becomes BIGINT. A non-integral
        // 48-bit number exceeds REAL's 32 and becomes DOUBLE with 48 stored as its size, rendered
        // DOUBLE(48).
        if (numberDataType.isDefinedByDigits())
        {
            return createNativeDataType(DECIMAL, numberDataType.getPrecisionRepresentationSize(), numberDataType.getScaleRepresentationSize());
        }
        else if (numberDataType.isIntegral())
        {
            if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(SMALLINT)) return createNativeDataType(SMALLINT);
            else if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(INTEGER)) return createNativeDataType(INTEGER);
            else return createNativeDataType(BIGINT);
        }
        else
        {
            if (numberDataType.getBitRepresentationSize() <= getResolvableDataTypeRepresentationSize(REAL)) return createNativeDataType(REAL);
            else return createNativeDataType(DOUBLE, numberDataType.getBitRepresentationSize());
        }
    }

    /**
     * Unicode strings map to the graphic family and others to the character family, using the same
     * ladder with different limits. A constant size above the fixed-type limit moves to the
     * variable type, then to the long type, and beyond the long limit to the long type with no
     * size. A variable size beyond the long limit goes to the large-object type with its size
     * kept. Any string without a specified size becomes a one-character fixed type.
     */
    public INativeDataType resolve(IGenericStringDataType stringDataType)
    {
        if (stringDataType.isUnicode())
        {
            if (stringDataType.isRepresentationSizeConstant())
            {
                if (stringDataType.isRepresentationSizeSpecified())
                {
                    if (stringDataType.getRepresentationSize() <= GRAPHIC_MAX) return createNativeDataType(GRAPHIC, stringDataType.getRepresentationSize());
                    else if (stringDataType.getRepresentationSize() <= VARGRAPHIC_MAX) return createNativeDataType(VARGRAPHIC, stringDataType.getRepresentationSize());
                    else if (stringDataType.getRepresentationSize() <= LONG_VARGRAPHIC_MAX) return createNativeDataType(LONG_VARGRAPHIC, stringDataType.getRepresentationSize());
                    else return createNativeDataType(LONG_VARGRAPHIC);
                }
                else
                {
                    return createNativeDataType(GRAPHIC, 1);
                }
            }
            else if (stringDataType.isRepresentationSizeSpecified())
            {
                if (stringDataType.getRepresentationSize() <= VARGRAPHIC_MAX) return createNativeDataType(VARGRAPHIC, stringDataType.getRepresentationSize());
                else if (stringDataType.getRepresentationSize() <= LONG_VARGRAPHIC_MAX) return createNativeDataType(LONG_VARGRAPHIC, stringDataType.getRepresentationSize());
                else return createNativeDataType(DBCLOB, stringDataType.getRepresentationSize());
            }
            else
            {
                return createNativeDataType(GRAPHIC, 1);
            }
        }
        else
        {
            if (stringDataType.isRepresentationSizeConstant())
            {
                if (stringDataType.isRepresentationSizeSpecified())
                {
                    // Example: a constant size of 300 is over CHAR_MAX 254 but within 32672, so it
                    // becomes VARCHAR(300); 40000 exceeds 32700 and becomes LONG VARCHAR with no
                    // size.
                    if (stringDataType.getRepresentationSize() <= CHAR_MAX) return createNativeDataType(CHAR, stringDataType.getRepresentationSize());
                    else if (stringDataType.getRepresentationSize() <= VARCHAR_MAX) return createNativeDataType(VARCHAR, stringDataType.getRepresentationSize());
                    else if (stringDataType.getRepresentationSize() <= LONG_VARCHAR_MAX) return createNativeDataType(LONG_VARCHAR, stringDataType.getRepresentationSize());
                    else return createNativeDataType(LONG_VARCHAR);
                }
                else
                {
                    return createNativeDataType(CHAR, 1);
                }
            }
            else if (stringDataType.isRepresentationSizeSpecified())
            {
                // Example: a variable size of 40000 passes both limits and becomes CLOB(40000).
                if (stringDataType.getRepresentationSize() <= VARCHAR_MAX) return createNativeDataType(VARCHAR, stringDataType.getRepresentationSize());
                else if (stringDataType.getRepresentationSize() <= LONG_VARCHAR_MAX) return createNativeDataType(LONG_VARCHAR, stringDataType.getRepresentationSize());
                else return createNativeDataType(CLOB, stringDataType.getRepresentationSize());
            }
            else
            {
                return createNativeDataType(CHAR, 1);
            }
        }
    }

    public INativeDataType resolve(IGenericUniqueIdentifierDataType uniqueIdentifierDataType)
    {
        // The identifier becomes a fixed CHAR of its representation size, with no comparison
        // against CHAR_MAX.
        return createNativeDataType(CHAR, uniqueIdentifierDataType.getRepresentationSize());
    }

    public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType)
    {
        // Without an opening delimiter the whole rendering is the identity.

        int indexOfOpenDelimiter = renderedNativeDataType.indexOf(NATIVE_DATA_TYPE_SIZE_OPEN_DELIMITER);
        if (indexOfOpenDelimiter == -1) return createNativeDataType(renderedNativeDataType);

        // Without a comma the single integer is a size for sized types, otherwise a precision with scale 0.

        int indexOfDelimiter = renderedNativeDataType.indexOf(NATIVE_DATA_TYPE_SIZE_DELIMITER);
        int indexOfCloseDelimiter = renderedNativeDataType.indexOf(NATIVE_DATA_TYPE_SIZE_CLOSE_DELIMITER);
        // The identity is the text before the opening delimiter, taken as is without trimming.
        INativeDataType nativeDataType = createNativeDataType(renderedNativeDataType.substring(0, indexOfOpenDelimiter));
        if (indexOfDelimiter == -1)
        {
            // Only these eight names read a lone number as a size; LONG VARCHAR, LONG VARGRAPHIC,
            // DECIMAL and any unknown name read it as a precision. Example: VARCHAR(40) stores
            // size 40, while DECIMAL(7) stores precision 7 and scale 0, which renders back as
            // DECIMAL(7, 0).
            if (equalIdentity(nativeDataType, CHAR) || equalIdentity(nativeDataType, VARCHAR) || equalIdentity(nativeDataType, GRAPHIC) || equalIdentity(nativeDataType, VARGRAPHIC) || equalIdentity(nativeDataType, BLOB) || equalIdentity(nativeDataType, CLOB) || equalIdentity(nativeDataType, DBCLOB) || equalIdentity(nativeDataType, DATALINK))
            {
                setSize(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfCloseDelimiter)));
                return nativeDataType;
            }
            else
            {
                setPrecision(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfCloseDelimiter)));
                setScale(nativeDataType, 0);
                return nativeDataType;
            }
        }

        // With a comma the first integer is the precision and the second the scale.

        setPrecision(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfOpenDelimiter + 1, indexOfDelimiter)));
        // Example: in DECIMAL(10, 2) the delimiters sit at indexes 7, 10 and 13, so precision
        // comes from the text 10 and scale from the text after the comma, which parseInteger trims
        // to 2.
        setScale(nativeDataType, parseInteger(renderedNativeDataType.substring(indexOfDelimiter + 1, indexOfCloseDelimiter)));
        return nativeDataType;
    }

    byte getResolvableDataTypeOrder(byte nativeDataTypeNumber)
    {
        // The ordinal indexes the table directly, so a value outside 0..18 throws
        // ArrayIndexOutOfBoundsException.
        return RESOLVABLE_DATA_TYPES_ORDER[nativeDataTypeNumber];
    }

    String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal)
    {
        return RESOLVABLE_DATA_TYPES_RENDERING[resolvableDataTypeOrdinal];
    }

    byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal)
    {
        return RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[resolvableDataTypeOrdinal];
    }

    byte getResolvableDataTypeCount()
    {
        // The cast to byte fits the 19 entries, and the loops in the base class count with a byte
        // index as well.
        return (byte) RESOLVABLE_DATA_TYPES_ORDER.length;
    }
}
