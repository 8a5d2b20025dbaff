/*
 * Gives database resolvers a shared way to store a native type's identity, size, precision and
 * scale in numbered attribute slots, and to turn such a type into text like DECIMAL(10, 2).
 * Subclasses supply a table of type names through the package-private count, order and rendering
 * hooks. The listing methods walk that table, and the byte-number factories look up a name by
 * ordinal before building the type. Every factory ends in createNativeDataType(), so all native
 * types come from the same container.
 */
package com.ibm.datatools.modeler.common.types.resolution.database;

import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.AbstractDataTypeResolver;

abstract class AbstractDatabaseDataTypeResolver extends AbstractDataTypeResolver implements IDatabaseDataTypeResolver
{
    /**
     * These characters set the rendered form, such as DECIMAL(10, 2), and subclass parsers split
     * text on the same characters.
     */
    static final char NATIVE_DATA_TYPE_SIZE_OPEN_DELIMITER = '(';
    static final char NATIVE_DATA_TYPE_SIZE_CLOSE_DELIMITER = ')';
    static final char NATIVE_DATA_TYPE_SIZE_DELIMITER = ',';
    static final char NATIVE_DATA_TYPE_SPACE = ' ';

    protected byte[] getNativeDataTypeAttributeCollectionShapeDefinition()
    {
        return NATIVE_DATA_TYPE_ATTRIBUTE_COLLECTION_SHAPE_DEFINITION;
    }

    // Attribute slots: 0 identity, 1 size, 2 scale, 3 precision.
    public void setIdentity(INativeDataType nativeDataType, String identity)
    {
        nativeDataType.setString(0, identity);
    }

    public String getIdentity(INativeDataType nativeDataType)
    {
        return nativeDataType.getString(0);
    }

    public void setSize(INativeDataType nativeDataType, int size)
    {
        nativeDataType.setInteger(1, size);
    }

    public int getSize(INativeDataType nativeDataType)
    {
        return nativeDataType.getInteger(1);
    }

    public void setScale(INativeDataType nativeDataType, int scale)
    {
        nativeDataType.setInteger(2, scale);
    }

    public int getScale(INativeDataType nativeDataType)
    {
        return nativeDataType.getInteger(2);
    }

    public void setPrecision(INativeDataType nativeDataType, int precision)
    {
        nativeDataType.setInteger(3, precision);
    }

    public int getPrecision(INativeDataType nativeDataType)
    {
        return nativeDataType.getInteger(3);
    }

    public INativeDataType createNativeDataType(String identity)
    {
        INativeDataType nativeDataType = createNativeDataType();
        setIdentity(nativeDataType, identity);
        return nativeDataType;
    }

    public INativeDataType createNativeDataType(String identity, int size)
    {
        // Only the size slot is filled, so hasPrecision and hasScale report nothing and rendering
        // shows the size.
        INativeDataType nativeDataType = createNativeDataType(identity);
        setSize(nativeDataType, size);
        return nativeDataType;
    }

    public INativeDataType createNativeDataType(String identity, int precision, int scale)
    {
        // The size slot stays empty here, so rendering takes the precision branch and shows
        // precision before scale.
        INativeDataType nativeDataType = createNativeDataType(identity);
        setPrecision(nativeDataType, precision);
        setScale(nativeDataType, scale);
        return nativeDataType;
    }

    public boolean hasSize(INativeDataType nativeDataType)
    {        
        // Presence comes from the container's own emptiness test for the slot, so callers check
        // this before trusting getSize.
        return !nativeDataType.isEmpty(1);
    }

    public boolean hasScale(INativeDataType nativeDataType)
    {
        return !nativeDataType.isEmpty(2);
    }

    public boolean hasPrecision(INativeDataType nativeDataType)
    {
        return !nativeDataType.isEmpty(3);
    }

    public IGenericDataType[] getResolvableDataTypes()
    {
        IGenericDataType[] genericDataTypes = new IGenericDataType[getResolvableDataTypeCount()];
        for (byte i = 0; i < genericDataTypes.length; i++)
        {
            // Each ordinal's name is parsed back into a native type, and that type resolves itself
            // to a generic type, so the result follows the subclass's order table; with the
            // default count of 0 the array is empty.
            genericDataTypes[i] = parseRenderedNativeDataType(getResolvableDataTypeRendering(getResolvableDataTypeOrder(i))).resolve();
        }
        return genericDataTypes;
    }

    public String[] getResolvableDataTypeRenderings()
    {      
        String[] dataTypeRenderings = new String[getResolvableDataTypeCount()];
        for (byte i = 0; i < dataTypeRenderings.length; i++)
        {
            dataTypeRenderings[i] = getResolvableDataTypeRendering(getResolvableDataTypeOrder(i));
        }
        return dataTypeRenderings;
    }

    public String renderNativeDataType(INativeDataType nativeDataType)
    {
        // Size wins over precision: when both are set only the size is shown. Example: identity
        // DECIMAL with precision 10, scale 2 and no size gives DECIMAL(10, 2); CHAR with size 10
        // gives CHAR(10); a bare identity comes back unchanged.
        StringBuffer nativeDataTypeRendering = new StringBuffer();
        nativeDataTypeRendering.append(getIdentity(nativeDataType));
        if (hasSize(nativeDataType))
        {
            nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SIZE_OPEN_DELIMITER);
            nativeDataTypeRendering.append(getSize(nativeDataType));
            nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SIZE_CLOSE_DELIMITER);
        }
        else if (hasPrecision(nativeDataType))
        {
            nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SIZE_OPEN_DELIMITER);
            nativeDataTypeRendering.append(getPrecision(nativeDataType));
            if (hasScale(nativeDataType))
            {
                nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SIZE_DELIMITER);
                nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SPACE);
                nativeDataTypeRendering.append(getScale(nativeDataType));
            }
            nativeDataTypeRendering.append(NATIVE_DATA_TYPE_SIZE_CLOSE_DELIMITER);
        }
        return nativeDataTypeRendering.toString();
    }

    int parseInteger(String integer)
    {
        // Trimming is needed because rendering puts a space after the comma, so the scale text in
        // DECIMAL(10, 2) is a space followed by 2; non-numeric text throws NumberFormatException.
        return Integer.parseInt(integer.trim());
    }

    /**
     * Every identity-based factory in this class builds on this hook, so overriding it changes the
     * container for all of them.
     */
    protected INativeDataType createNativeDataType()
    {
        return createCaseInsensitiveNativeDataType();
    }

    boolean equalIdentity(INativeDataType nativeDataType, byte nativeDataTypeNumber)
    {
        // Indexes the names directly, without the order table that the byte factories below go
        // through; the two agree only while the order table maps each number to itself. The match
        // is an exact String.equals.
        return getIdentity(nativeDataType).equals(getResolvableDataTypeRendering(nativeDataTypeNumber));
    }
    
    INativeDataType createNativeDataType(byte nativeDataTypeNumber)
    {
        // Takes the ordinal found at position nativeDataTypeNumber of the order table, looks up
        // its name and builds a type with that identity only.
        return createNativeDataType(getResolvableDataTypeRendering(getResolvableDataTypeOrder(nativeDataTypeNumber)));
    }

    INativeDataType createNativeDataType(byte nativeDataTypeNumber, int representationSize)
    {
        return createNativeDataType(getResolvableDataTypeRendering(getResolvableDataTypeOrder(nativeDataTypeNumber)), representationSize);
    }

    INativeDataType createNativeDataType(byte nativeDataTypeNumber, int precisionRepresentationSize, int scaleRepresentationSize)
    {
        return createNativeDataType(getResolvableDataTypeRendering(getResolvableDataTypeOrder(nativeDataTypeNumber)), precisionRepresentationSize, scaleRepresentationSize);
    }

    byte getResolvableDataTypeCount()
    {
        // These defaults describe an empty table: count 0, order 0, no rendering and size 0. A
        // subclass with a type table overrides them.
        return 0;
    }

    byte getResolvableDataTypeOrder(byte nativeDataTypeNumber)
    {
        return 0;
    }

    String getResolvableDataTypeRendering(byte resolvableDataTypeOrdinal)
    {
        return null;
    }

    byte getResolvableDataTypeRepresentationSize(byte resolvableDataTypeOrdinal)
    {
        return 0;
    }
}
