/*
 * Maps column types between SQL-92 native form and the generic type model, in both directions.
 * Byte ordinals index three parallel tables: order, rendered name, and a bit size that is -1 where
 * a type has none. The accessors at the end expose these tables by ordinal. The native-to-generic
 * resolve tests the ordinal with equalIdentity branch by branch and builds a generic type from the
 * native size, precision or scale. Each generic-to-native overload picks an ordinal from the
 * generic type's flags and sizes, and parseRenderedNativeDataType turns text such as
 * "DECIMAL(10,2)" into a native type.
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

public class SQL92DataTypeResolver extends AbstractDatabaseDataTypeResolver implements IDatabaseDataTypeResolver {

    /**
     * Each ordinal is also the index into the three tables below, so a new type must take the next
     * free number and get an entry at that position in every table.
     */
    private static final byte DATE = 0;
    private static final byte DECIMAL = 1;
    private static final byte DOUBLE_PRECISION = 2;
    private static final byte FIXED_LENGTH_BIT_STRING = 3;
    private static final byte FIXED_LENGTH_CHARACTER_STRING = 4;
    private static final byte FLOAT = 5;
    private static final byte INTEGER = 6;
    private static final byte INTERVAL = 7;
    private static final byte REAL = 8;
    private static final byte SMALLINT = 9;
    private static final byte TIME = 10;
    private static final byte TIME_WITH_TIME_ZONE = 11;
    private static final byte TIMESTAMP = 12;
    private static final byte TIMESTAMP_WITH_TIME_ZONE = 13;
    private static final byte VARYING_LENGTH_BIT_STRING = 14;
    private static final byte VARYING_LENGTH_CHARACTER_STRING = 15;

    /**
     * Position n holds n, so getResolvableDataTypeOrder returns the ordinal it is given; the order
     * here must match the constants above.
     */
    private static final byte[] RESOLVABLE_DATA_TYPES_ORDER = {
        DATE,
        DECIMAL,
        DOUBLE_PRECISION,
        FIXED_LENGTH_BIT_STRING,
        FIXED_LENGTH_CHARACTER_STRING,
        FLOAT,
        INTEGER,
        INTERVAL,
        REAL,
        SMALLINT,
        TIME,
        TIME_WITH_TIME_ZONE,
        TIMESTAMP,
        TIMESTAMP_WITH_TIME_ZONE,
        VARYING_LENGTH_BIT_STRING,
        VARYING_LENGTH_CHARACTER_STRING
    };

    /**
     * Names sit at their ordinal's index, e.g. FIXED_LENGTH_BIT_STRING (3) renders "BIT" and
     * VARYING_LENGTH_CHARACTER_STRING (15) renders "VARCHAR".
     */
    private static final String[]RESOLVABLE_DATA_TYPES_RENDERING = {
        "DATE", //$NON-NLS-1$
        "DECIMAL", //$NON-NLS-1$
        "DOUBLE PRECISION", //$NON-NLS-1$
        "BIT", //$NON-NLS-1$
        "CHAR", //$NON-NLS-1$
        "FLOAT", //$NON-NLS-1$
        "INTEGER", //$NON-NLS-1$
        "INTERVAL", //$NON-NLS-1$
        "REAL", //$NON-NLS-1$
        "SMALLINT", //$NON-NLS-1$
        "TIME", //$NON-NLS-1$
        "TIME WITH TIME ZONE", //$NON-NLS-1$
        "TIMESTAMP", //$NON-NLS-1$
        "TIMESTAMP WITH TIME ZONE", //$NON-NLS-1$
        "BIT VARYING", //$NON-NLS-1$
        "VARCHAR" //$NON-NLS-1$
    };

    /**
     * Bit widths by ordinal, e.g. index 2 (DOUBLE PRECISION) gives 64 and index 9 (SMALLINT) gives
     * 16. The numeric resolve uses the SMALLINT and FLOAT entries as thresholds, and -1 marks a
     * type with no fixed width.
     */
    private static final byte[] RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE = {
        -1,
        -1,
        64,
        -1,
        -1,
        32,
        32,
        -1,
        32,
        16,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1,
        -1
    };

    public SQL92DataTypeResolver() {

    }

    /**
     * The branches are tested in turn and the first ordinal that equalIdentity matches decides the
     * result.
     */
    @Override
    public IGenericDataType resolve(INativeDataType nativeDataType) {
        if (this.equalIdentity(nativeDataType, DATE)) {
            // DATE passes its table size, which is -1, together with the byte 2; TIME and
            // TIMESTAMP pass their sizes with 1 and 4 in the same way.
            return GenericDataTypeFactory.createGenericDateTimeDataType(
                this.getResolvableDataTypeRepresentationSize(DATE),
                (byte) 2
            );
        } else if (this.equalIdentity(nativeDataType, DECIMAL)) {
            // Precision and scale are passed on when both are present, and precision alone when
            // scale is absent; without a precision neither branch returns, so control falls
            // through to the null at the end.
            if (hasScale(nativeDataType) && hasPrecision(nativeDataType)) {
                return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(
                    getPrecision(nativeDataType),
                    getScale(nativeDataType)
                );
            } else if (hasPrecision(nativeDataType)) {
                return GenericDataTypeFactory.createGenericDigitDefinedNumericDataType(
                    getPrecision(nativeDataType)
                );
            }
        } else if (this.equalIdentity(nativeDataType, DOUBLE_PRECISION)) {
            // DOUBLE PRECISION always becomes a 64-bit floating-point type, the width from the
            // size table.
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(
                this.getResolvableDataTypeRepresentationSize(DOUBLE_PRECISION)
            );
        } else if (this.equalIdentity(nativeDataType, FIXED_LENGTH_BIT_STRING)) {
            // The bit length becomes a byte count by integer division, so BIT(20) gives 2 and
            // BIT(7) gives 0; an unsized BIT gives 1.
            if (hasSize(nativeDataType)) {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(
                    getSize(nativeDataType) / 8
                );
            } else {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(
                    1
                );
            }
        } else if (this.equalIdentity(nativeDataType, FIXED_LENGTH_CHARACTER_STRING)) {
            // CHAR(n) keeps n as the string size; an unsized CHAR leaves the size to the factory's
            // no-argument form.
            if (hasSize(nativeDataType)) {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType(
                    getSize(nativeDataType)
                );
            } else {
                return GenericDataTypeFactory.createGenericConstantSizeStringDataType();
            }
        } else if (this.equalIdentity(nativeDataType, FLOAT)) {
            // The FLOAT precision is used directly as a bit count, so FLOAT(24) gives 24 bits. A
            // precision of 0, or no precision at all, falls back to the table's 32.
            if (hasPrecision(nativeDataType)) {
                int size = getPrecision(nativeDataType);
                if (size == 0) {
                    return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(
                        this.getResolvableDataTypeRepresentationSize(FLOAT)
                    );
                } else {
                    return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(
                        size
                    );
                }
            } else {
                return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(
                    this.getResolvableDataTypeRepresentationSize(FLOAT)
                );
            }
        } else if (this.equalIdentity(nativeDataType, INTEGER)) {
            // INTEGER maps to 32 bits and SMALLINT below it to 16, both taken from the size table.
            return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(
                this.getResolvableDataTypeRepresentationSize(INTEGER)
            );
        } else if (this.equalIdentity(nativeDataType, INTERVAL)) {
            // INTERVAL becomes an unsized variable-size string, which the reverse direction turns
            // into VARCHAR rather than INTERVAL.
            return GenericDataTypeFactory.createGenericVariableSizeStringDataType();
        } else if (this.equalIdentity(nativeDataType, REAL)) {
            // REAL gives the same 32-bit floating-point type as a FLOAT without precision.
            return GenericDataTypeFactory.createGenericFloatingPointBitDefinedNumericDataType(
                this.getResolvableDataTypeRepresentationSize(REAL)
            );
        } else if (this.equalIdentity(nativeDataType, SMALLINT)) {
            return GenericDataTypeFactory.createGenericBitDefinedNumericDataType(
                this.getResolvableDataTypeRepresentationSize(SMALLINT)
            );
        } else if (this.equalIdentity(nativeDataType, TIME)) {
            return GenericDataTypeFactory.createGenericDateTimeDataType(
                this.getResolvableDataTypeRepresentationSize(TIME),
                (byte) 1
            );
        } else if (this.equalIdentity(nativeDataType, TIME_WITH_TIME_ZONE)) {
            // The time-zone variants use the no-argument factory, so they carry neither a size nor
            // a byte flag. The date-time overload below never produces these ordinals.
            return GenericDataTypeFactory.createGenericDateTimeDataType();
        } else if (this.equalIdentity(nativeDataType, TIMESTAMP)) {
            return GenericDataTypeFactory.createGenericDateTimeDataType(
                this.getResolvableDataTypeRepresentationSize(TIMESTAMP),
                (byte) 4
            );
        } else if (this.equalIdentity(nativeDataType, TIMESTAMP_WITH_TIME_ZONE)) {
            return GenericDataTypeFactory.createGenericDateTimeDataType();
        } else if (this.equalIdentity(nativeDataType, VARYING_LENGTH_BIT_STRING)) {
            // BIT VARYING(n) becomes a binary type of n/8 bytes, e.g. 64 bits gives 8; without a
            // size it gives 1 byte.
            if (hasSize(nativeDataType)) {
                return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(
                    getSize(nativeDataType) / 8
                );
            } else {
                return GenericDataTypeFactory.createGenericVariableSizeBinaryDataType(
                    1
                );
            }
        } else if (this.equalIdentity(nativeDataType, VARYING_LENGTH_CHARACTER_STRING)) {
            // VARCHAR(n) keeps n as its size; an unsized VARCHAR uses the factory's no-argument
            // form.
            if (hasSize(nativeDataType)) {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType(
                    getSize(nativeDataType)
                );
            } else {
                return GenericDataTypeFactory.createGenericVariableSizeStringDataType();
            }
        }
        // Reached for any type not matched above and for DECIMAL without a precision; callers must
        // accept null.
        return null;
    }

    /**
     * For example, a 16-byte binary type becomes BIT VARYING(128).
     */
    @Override
    public INativeDataType resolve(IGenericBinaryDataType binaryDataType) {
        // The binary size is in bytes and is multiplied by 8 to give a bit length, which the
        // native-to-generic resolve divides by 8 again.
        return createNativeDataType(VARYING_LENGTH_BIT_STRING, binaryDataType.getRepresentationSize() * 8);
    }

    @Override
    public INativeDataType resolve(IGenericBooleanDataType booleanDataType) {
        // Booleans become an unsized SMALLINT.
        return createNativeDataType(SMALLINT);
    }

    @Override
    public INativeDataType resolve(IGenericCurrencyDataType currencyDataType) {
        // Currency always becomes DOUBLE PRECISION; only the ordinal is passed, so no size from
        // the currency type is carried over.
        return createNativeDataType(DOUBLE_PRECISION);
    }

    @Override
    public INativeDataType resolve(IGenericDateTimeDataType dateTimeDataType) {
        // The checks run in order, so a type that reports both a date and a time becomes DATE. A
        // type reporting none of the three gives null.
        if (dateTimeDataType.containsDate()) {
            return createNativeDataType(DATE);
        } else if (dateTimeDataType.containsTime()) {
            return createNativeDataType(TIME);
        } else if (dateTimeDataType.containsTimestamp()) {
            return createNativeDataType(TIMESTAMP);
        } else {
            return null;
        }
    }

    @Override
    public INativeDataType resolve(IGenericNumericDataType numberDataType) {
        // A digit-defined number becomes DECIMAL with its precision and scale, whether or not it
        // is integral.
        if (numberDataType.isDefinedByDigits()) {
            return createNativeDataType(
                DECIMAL,
                numberDataType.getPrecisionRepresentationSize(),
                numberDataType.getScaleRepresentationSize()
            );
        } else if (numberDataType.isIntegral()) {
            // The SMALLINT width of 16 is the threshold: 8 or 16 bits give SMALLINT, while 32 or
            // 64 give INTEGER. A 64-bit integer therefore reads back as 32 bits.
            if (
                numberDataType.getBitRepresentationSize()
                    <=
                this.getResolvableDataTypeRepresentationSize(SMALLINT)
            ) {
                return createNativeDataType(
                    SMALLINT
                );
            } else {
                return createNativeDataType(
                    INTEGER
                );
            }
        } else {
            // The FLOAT width of 32 is the threshold: 24 bits give FLOAT with precision 24 and
            // scale 0, which the native resolve reads back as 24 bits, while 64 bits give DOUBLE
            // PRECISION.
            if (
                numberDataType.getBitRepresentationSize()
                    <=
                this.getResolvableDataTypeRepresentationSize(FLOAT)
            ) {
                return createNativeDataType(
                    FLOAT,
                    numberDataType.getBitRepresentationSize(),
                    0
                );
            } else {
                return createNativeDataType(
                    DOUBLE_PRECISION
                );
            }
        }
    }
    @Override
    public INativeDataType resolve(IGenericStringDataType stringDataType) {
        // A constant-size string becomes CHAR and any other becomes VARCHAR; the size is passed
        // only when the generic type reports it as specified.
        if (stringDataType.isRepresentationSizeConstant()) {
            if (stringDataType.isRepresentationSizeSpecified()) {
                return createNativeDataType(
                    FIXED_LENGTH_CHARACTER_STRING,
                    stringDataType.getRepresentationSize()
                );
            } else {
                return createNativeDataType(
                    FIXED_LENGTH_CHARACTER_STRING
                );
            }
        } else {
            if (stringDataType.isRepresentationSizeSpecified()) {
                return createNativeDataType(
                    VARYING_LENGTH_CHARACTER_STRING,
                    stringDataType.getRepresentationSize()
                );
            } else {
                return createNativeDataType(
                    VARYING_LENGTH_CHARACTER_STRING
                );
            }
        }
    }
    @Override
    public INativeDataType resolve(IGenericUniqueIdentifierDataType uniqueIdentifierDataType) {
        // The identifier becomes CHAR of its representation size, which the native resolve turns
        // back into a constant-size string rather than an identifier type.
        return createNativeDataType(FIXED_LENGTH_CHARACTER_STRING, uniqueIdentifierDataType.getRepresentationSize());
    }

    @Override
    public INativeDataType parseRenderedNativeDataType(String renderedNativeDataType) {
        int indexOfOpenDelimiter = renderedNativeDataType.indexOf('(');
        if (indexOfOpenDelimiter == -1) {
            return createNativeDataType(renderedNativeDataType);
        } else {
            // These find the first ',' and ')' anywhere in the text. A ')' must exist, or the
            // substring calls below throw StringIndexOutOfBoundsException.
            int indexOfDelimiter = renderedNativeDataType.indexOf(',');
            int indexOfCloseDelimiter = renderedNativeDataType.indexOf(')');
            // The name is the text before '(' unchanged, so "BIT VARYING(16)" is looked up as "BIT
            // VARYING".
            INativeDataType nativeDataType = createNativeDataType(
                renderedNativeDataType.substring(
                    0,
                    indexOfOpenDelimiter
                )
            );
            if (indexOfDelimiter == -1) {
                // One argument means a length for the string and bit-string types.
                if (
                    equalIdentity(nativeDataType, FIXED_LENGTH_BIT_STRING)
                        ||
                    equalIdentity(nativeDataType, FIXED_LENGTH_CHARACTER_STRING)
                        ||
                    equalIdentity(nativeDataType, VARYING_LENGTH_BIT_STRING)
                        ||
                    equalIdentity(nativeDataType, VARYING_LENGTH_CHARACTER_STRING)
                ) {
                    // For example, "VARCHAR(30)" sets size 30, and "BIT(8)" sets size 8, which the
                    // native resolve later divides to 1 byte.
                    setSize(
                        nativeDataType,
                        parseInteger(
                            renderedNativeDataType.substring(
                                indexOfOpenDelimiter + 1,
                                indexOfCloseDelimiter
                            )
                        )
                    );
                } else {
                    // Any other type's single argument is a precision with scale 0, e.g.
                    // "FLOAT(24)" gives precision 24 and "DECIMAL(5)" gives precision 5.
                    setPrecision(
                        nativeDataType,
                        parseInteger(
                            renderedNativeDataType.substring(
                                indexOfOpenDelimiter + 1,
                                indexOfCloseDelimiter
                            )
                        )
                    );
                    setScale(nativeDataType, 0);
                }
            } else {
                // Two arguments set precision and scale whatever the type, e.g. "DECIMAL(10,2)"
                // gives precision 10 and scale 2.
                setPrecision(
                    nativeDataType,
                    parseInteger(
                        renderedNativeDataType.substring(
                            indexOfOpenDelimiter + 1,
                            indexOfDelimiter
                        )
                    )
                );
                setScale(
                    nativeDataType,
                    parseInteger(
                        renderedNativeDataType.substring(
                            indexOfDelimiter + 1,
                            indexOfCloseDelimiter
                        )
                    )
                );
            }
            return nativeDataType;
        }
    }

    @Override
    byte getResolvableDataTypeOrder(byte nativeDataTypeNumber) {
        // An ordinal outside 0 to 15 throws ArrayIndexOutOfBoundsException here and in the two
        // accessors below.
        return RESOLVABLE_DATA_TYPES_ORDER[nativeDataTypeNumber];
    }
    @Override
    String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal) {
        // For example, ordinal 2 renders as "DOUBLE PRECISION", with its space.
        return RESOLVABLE_DATA_TYPES_RENDERING[resolvableDataTypeOrdinal];
    }
    @Override
    byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal) {
        // The result is -1 for any type without a fixed bit width.
        return RESOLVABLE_DATA_TYPES_REPRESENTATION_SIZE[resolvableDataTypeOrdinal];
    }
    @Override
    byte getResolvableDataTypeCount() {
        // The count of 16 comes from the order table's length, so every table must grow together
        // when a type is added.
        return (byte) RESOLVABLE_DATA_TYPES_ORDER.length;
    }
}
