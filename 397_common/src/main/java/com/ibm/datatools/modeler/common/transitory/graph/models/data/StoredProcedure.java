/*
 * Holds a stored procedure or function of a data model in three parts: scalar properties kept in
 * named data slots laid out by a static shape, two maps holding parameters and table-function
 * columns, and a return data type that a domain's type can replace. Most public setters go through
 * a private update helper that writes the named slot with update state 1, while the constructor
 * seeds its defaults with state 2. Parameters and columns are added by handing local factory
 * classes to StoredProcedureParameterHashMap. The owning package, schema and database chain
 * supplies name prefixes and the data type resolver. Static arrays map byte codes to display
 * names, and visitors reach the parameters first, then the columns, then the procedure.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.storage.IOrderedNamedDataCollectionShape;
import com.ibm.datatools.modeler.common.storage.OrderedNamedDataCollectionShapeFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;
import com.ibm.datatools.modeler.common.types.resolution.database.IDatabaseDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Extends AbstractDataModelElement, whose getStringData, getByteData, getBooleanData and matching
 * setters read and write the named slots that storedProcedureShape defines; the constructor passes
 * that shape to super.
 */
class StoredProcedure extends AbstractDataModelElement implements IStoredProcedure
{
    /**
     * Assigned in the constructor just after super; every resolver lookup, parameter prefix
     * lookup, name check and rename goes through this package and its owningSchema.owningDatabase
     * chain.
     */
    StoredProcedurePackage owningStoredProcedurePackage;
    /**
     * Keyed by parameter name; each new parameter takes its ordinal position from this map's
     * queryNextAvailableOrdinalPosition, independent of tableFunctionColumns.
     */
    StoredProcedureParameterHashMap storedProcedureParameters;
    /**
     * Columns of a table function, kept apart from the parameters with their own ordinal
     * numbering; each entry is a StoredProcedureParameter whose parameter type is set to 1 when it
     * is created.
     */
    StoredProcedureParameterHashMap tableFunctionColumns;
    
    /**
     * Indexed by the defaultValueType byte; queryDefaultValueTypeName throws
     * ArrayIndexOutOfBoundsException for any code outside 0 to 9, including negative bytes.
     */
    private static final String[] defaultValueTypeNames;
    /**
     * Has three slots, but only indices 0 and 1 are filled, so index 2 reads as null in
     * queryProcedureTypeName, queryProcTypeName and queryProcedureType.
     */
    private static final String[] defaultProcedureTypeNames;
    private static final String[] languageNames;
    private static final String[] parameterStyleNames;
    private static final String[] returnTypeNames;
    
    /**
     * Assigned twice in the static block: first with the procedure's own twelve fields, then
     * replaced by that shape combined with the column data type shape.
     */
    private static IOrderedNamedDataCollectionShape storedProcedureShape;
    
    static
    {
        // Capacity 12 matches the twelve defineShape calls that follow. Each field's code pairs
        // with the accessor used on it below: slots read with getStringData use 0, getByteData 1,
        // and getBooleanData 5.
        storedProcedureShape = OrderedNamedDataCollectionShapeFactory.createOrderedNamedDataCollectionShape(12);
        storedProcedureShape.defineShape("actionBody", (byte) 0);
        storedProcedureShape.defineShape("defaultValue", (byte) 0);
        storedProcedureShape.defineShape("defaultValueType", (byte) 1);
        storedProcedureShape.defineShape("externalName", (byte) 0);
        storedProcedureShape.defineShape("isDeterministic", (byte) 5);
        storedProcedureShape.defineShape("isForBitData", (byte) 5);
        storedProcedureShape.defineShape("language", (byte) 0);
        storedProcedureShape.defineShape("parameterStyle", (byte) 0);
        storedProcedureShape.defineShape("procType", (byte) 1);
        storedProcedureShape.defineShape("returnType", (byte) 0);
        storedProcedureShape.defineShape("returnedNull", (byte) 5);
        storedProcedureShape.defineShape("functionType", (byte) 1);
        // Combining adds the fields AbstractColumnDataType defines to the same layout, so one
        // instance's storage carries both its own slots and those column data type slots.
        storedProcedureShape = storedProcedureShape.getCombinedShape(AbstractColumnDataType.getColumnDataTypeShape());
        
        defaultValueTypeNames = new String[10];
        
        // The position of each name is its byte code. hasDefaultValue treats code 8 as "no
        // default", and the constructor seeds that code.
        defaultValueTypeNames[0] = "CURRENT_DATE";
        defaultValueTypeNames[1] = "UID";
        defaultValueTypeNames[2] = "CURRENT_PATH";
        defaultValueTypeNames[3] = "CURRENT_TIMESTAMP";
        defaultValueTypeNames[4] = "CURRENT_TIME";
        defaultValueTypeNames[5] = "CURRENT_USER";
        defaultValueTypeNames[6] = "<expression>";
        defaultValueTypeNames[7] = "<literal>";
        defaultValueTypeNames[8] = "";
        defaultValueTypeNames[9] = "NULL";
        
        defaultProcedureTypeNames = new String[3];
        defaultProcedureTypeNames[0] = "Procedure";
        defaultProcedureTypeNames[1] = "Function";
        
        // The order fixes the codes used by queryLanguageName and queryLanguageType; the
        // constructor stores the string at index 0, not its code, in the language slot.
        languageNames = new String[14];
        languageNames[0] = "SQL";
        languageNames[1] = "Java";
        languageNames[2] = "C";
        languageNames[3] = "OLE";
        languageNames[4] = "Assemble";
        languageNames[5] = "Cobol";
        languageNames[6] = "PLI";
        languageNames[7] = "C++";
        languageNames[8] = "CL";
        languageNames[9] = "COBOLLE";
        languageNames[10] = "FORTRAN";
        languageNames[11] = "REXX";
        languageNames[12] = "RPG";
        languageNames[13] = "RPGLE";
        
        // Entries are assigned out of index order, but each index from 0 to 6 is filled exactly
        // once; index 6 supplies the constructor's default parameter style.
        parameterStyleNames = new String[7];
        parameterStyleNames[0] = "DB2SQL";
        parameterStyleNames[1] = "GENERAL";
        parameterStyleNames[3] = "DB2GENRL";
        parameterStyleNames[2] = "GENERAL_WITH_NULLS";
        parameterStyleNames[4] = "DB2DARI";
        parameterStyleNames[5] = "Java";
        parameterStyleNames[6] = "SQL";
        
        // Only code 0 is valid for queryReturnTypeName; any other code throws
        // ArrayIndexOutOfBoundsException.
        returnTypeNames = new String[1];
        returnTypeNames[0] = "Void";
    }
    
    private String getActionBodyData()
    {
        return getStringData("actionBody");
    }

    /**
     * The update helpers write with state 1 and are what the public setters call. The set helpers
     * take the state explicitly, and the constructor passes 2 to them.
     */
    private void updateActionBodyData(String actionBody)
    {
        setStringData("actionBody", actionBody, (byte) 1);
    }

    private void setActionBodyData(String actionBody, byte updateState)
    {
        setStringData("actionBody", actionBody, updateState);
    }

    private String getDefaultValueData()
    {
        return getStringData("defaultValue");
    }

    private void updateDefaultValueData(String defaultValue)
    {
        setStringData("defaultValue", defaultValue, (byte) 1);
    }

    private void setDefaultValueData(String defaultValue, byte updateState)
    {
        setStringData("defaultValue", defaultValue, updateState);
    }

    private byte getDefaultValueTypeData()
    {
        return getByteData("defaultValueType");
    }

    private void updateDefaultValueTypeData(byte defaultValueType)
    {
        setByteData("defaultValueType", defaultValueType, (byte) 1);
    }

    private void setDefaultValueTypeData(byte defaultValueType, byte updateState)
    {
        setByteData("defaultValueType", defaultValueType, updateState);
    }

    private String getExternalNameData()
    {
        return getStringData("externalName");
    }

    private void updateExternalNameData(String externalName)
    {
        setStringData("externalName", externalName, (byte) 1);
    }

    private void setExternalNameData(String externalName, byte updateState)
    {
        setStringData("externalName", externalName, updateState);
    }

    private boolean getIsDeterministicData()
    {
        return getBooleanData("isDeterministic");
    }

    private void updateIsDeterministicData(boolean isDeterministic)
    {
        setBooleanData("isDeterministic", isDeterministic, (byte) 1);
    }

    private void setIsDeterministicData(boolean isDeterministic, byte updateState)
    {
        setBooleanData("isDeterministic", isDeterministic, updateState);
    }

    private boolean getIsForBitDataData()
    {
        return getBooleanData("isForBitData");
    }

    private void updateIsForBitDataData(boolean isForBitData)
    {
        setBooleanData("isForBitData", isForBitData, (byte) 1);
    }

    private void setIsForBitDataData(boolean isForBitData, byte updateState)
    {
        setBooleanData("isForBitData", isForBitData, updateState);
    }

    private String getLanguageData()
    {
        return getStringData("language");
    }

    private void updateLanguageData(String language)
    {
        setStringData("language", language, (byte) 1);
    }

    private void setLanguageData(String language, byte updateState)
    {
        setStringData("language", language, updateState);
    }

    private String getParameterStyleData()
    {
        return getStringData("parameterStyle");
    }

    private void updateParameterStyleData(String parameterStyle)
    {
        setStringData("parameterStyle", parameterStyle, (byte) 1);
    }

    private void setParameterStyleData(String parameterStyle, byte updateState)
    {
        setStringData("parameterStyle", parameterStyle, updateState);
    }

    private byte getProcTypeData()
    {
        return getByteData("procType");
    }

    private void updateProcTypeData(byte procType)
    {
        setByteData("procType", procType, (byte) 1);
    }

    private void setProcTypeData(byte procType, byte updateState)
    {
        setByteData("procType", procType, updateState);
    }

    private String getReturnTypeData()
    {
        return getStringData("returnType");
    }

    private void updateReturnTypeData(String returnType)
    {
        setStringData("returnType", returnType, (byte) 1);
    }

    private void setReturnTypeData(String returnType, byte updateState)
    {
        setStringData("returnType", returnType, updateState);
    }

    private boolean getReturnedNullData()
    {
        return getBooleanData("returnedNull");
    }

    private void updateReturnedNullData(boolean returnedNull)
    {
        setBooleanData("returnedNull", returnedNull, (byte) 1);
    }

    private void setReturnedNullData(boolean returnedNull, byte updateState)
    {
        setBooleanData("returnedNull", returnedNull, updateState);
    }

    /**
     * Builds the initial return type: a generic bit-defined numeric type is resolved by the owning
     * database's resolver into a native type, then wrapped as a ReturnDataType owned by this
     * procedure. owningStoredProcedurePackage must already be set.
     */
    private ReturnDataType createReturnDefaultDataType()
    {
        IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
        
        return createReturnDataType(genericDataType.resolve(getDataTypeResolver()), this);
    }
    
    private ReturnDataType createReturnDataType(INativeDataType nativeDataType, StoredProcedure owningProcedure)
    {
        return new ReturnDataType(nativeDataType, owningProcedure);
    }
    
    /**
     * Walks from package to schema to database; a null link anywhere in that chain throws
     * NullPointerException.
     */
    private IDataTypeResolver getDataTypeResolver()
    {
        return owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDataTypeResolver();
    }
    
    /**
     * Writes to whatever column data type object the field currently holds, which after
     * setDependingOnDomain is the object the domain returned. modified() runs only after the
     * write.
     */
    public void setNativeDataType(INativeDataType nativeDataType)
    {
        abstractColumnDataType.setNativeDataType(nativeDataType);
        modified();
    }
    
    /**
     * This getter and the size, precision, scale and defined-state queries below all delegate to
     * the current column data type, so they reflect a domain's type once one is attached.
     */
    public INativeDataType getNativeDataType()
    {
        return abstractColumnDataType.getNativeDataType();
    }
    
    public int getDataTypeSize()
    {
        return abstractColumnDataType.getDataTypeSize();
    }
    
    public int getDataTypePrecision()
    {
        return abstractColumnDataType.getDataTypePrecision();
    }
    
    public int getDataTypeScale()
    {
        return abstractColumnDataType.getDataTypeScale();
    }

    public boolean isDataTypeSizeDefined()
    {
        return abstractColumnDataType.isDataTypeSizeDefined();
    }
    
    public boolean isDataTypeScaleDefined()
    {
        return abstractColumnDataType.isDataTypeScaleDefined();
    }
    
    public boolean isDataTypePrecisionDefined()
    {
        return abstractColumnDataType.isDataTypePrecisionDefined();
    }
    
    public boolean isDataTypeDefined()
    {
        return abstractColumnDataType.isDataTypeDefined();
    }
    
    /**
     * Same lookup chain as getDataTypeResolver, returned as the database-specific resolver
     * interface.
     */
    private IDatabaseDataTypeResolver getDatabaseDataTypeResolver()
    {
        return owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseDataTypeResolver();
    }
    
    /**
     * Starts as the ReturnDataType built in the constructor and is replaced as a whole by
     * setDependingOnDomain.
     */
    private AbstractColumnDataType abstractColumnDataType;
 
    /**
     * Turns true on the first setDependingOnDomain; that change from false is what triggers the
     * nullability snapshot.
     */
    private boolean isAssociatedWithDomain = false;
    
    /**
     * Copy of the return data type's nullability, taken when a domain is first attached and before
     * the type object is replaced.
     */
    private boolean isNullable = false;
    
    private IDomain dependingOnDomain;
    
    /**
     * Order matters here. super receives storedProcedureShape, so the slots exist before the
     * set*Data calls. The package field must be assigned before createReturnDefaultDataType, which
     * reads it through getDataTypeResolver. procType and functionType get no seeded value.
     */
    StoredProcedure(String storedProcedureName, SQLObject sqlObject, StoredProcedurePackage owningStoredProcedurePackage)
    {
        super(storedProcedureName, sqlObject, owningStoredProcedurePackage.getDataModel(), owningStoredProcedurePackage, storedProcedureShape);
        setIsDeterministicData(false, (byte) 2);
        setReturnedNullData(false, (byte) 2);
        // Code 8 is the code hasDefaultValue tests against, so a new procedure reports
        // hasNoDefaultValue() as true until a different type is set.
        setDefaultValueTypeData((byte) 8, (byte) 2);
        storedProcedureParameters = createStoredProcedureParameterHashMap();
        tableFunctionColumns = createTableFunctionColumnHashMap();
        setIsForBitDataData(false, (byte) 2);
        // new String gives the slot its own String instance, equal in content to the array entry,
        // so the array element is never the stored object.
        setLanguageData(new String(languageNames[0]), (byte) 2);
        setParameterStyleData(new String(parameterStyleNames[6]), (byte) 2);
        this.owningStoredProcedurePackage = owningStoredProcedurePackage;
        abstractColumnDataType = createReturnDefaultDataType();
    }
    
    // StoredProcedure-Specific Methods
    
    boolean canChangeNameTo(String newName)
    {
        // Returns false for any name already in the package, including this procedure's current
        // name. The check reserves nothing, so a caller must still handle a later conflict.
        return(!owningStoredProcedurePackage.containsStoredProcedure(newName));
    }
    
    /**
     * Re-keys the package's entry before marking this element modified, so the package lookup
     * matches the new name.
     */
    void nameChange(String originalName, String newName)
    {
        owningStoredProcedurePackage.storedProcedureNameChange(originalName, newName);
        modified();
    }
    
    // Stored Procedure Parameter-Specific Methods
    
    void storedProcedureParameterNameChange(String originalName, String newName)
    {
        // Only re-keys the map from the old name to the new one; unlike nameChange, it does not
        // call modified().
        storedProcedureParameters.changeKey(originalName, newName);
    }
    
    public IStoredProcedureParameter addStoredProcedureParameter()
    {
        // The generated name is one that containsStoredProcedureParameter reports as absent, so
        // this overload does not collide with an existing key.
        return(addStoredProcedureParameter(createStoredProcedureParameterName()));
    }
    
    public IStoredProcedureParameter addStoredProcedureParameter(String storedProcedureParameterName)
    {
        return(addStoredProcedureParameter(storedProcedureParameterName, null));
    }
    
    /**
     * The local factory captures the name and SQL object. When the map asks it for a vertex, it
     * runs createStoredProcedureParameter. The single-argument overload passes a null SQL object.
     */
    public IStoredProcedureParameter addStoredProcedureParameter(final String storedProcedureParameterName, final SQLObject sqlObject)
    {
        class StoredProcedureParameterFactory implements IStateGraphVertexFactory
        {
            public StateGraphVertex createStateGraphVertex()
            {
                return(createStoredProcedureParameter(storedProcedureParameterName, sqlObject));
            }
        }
        
        return((IStoredProcedureParameter)storedProcedureParameters.put(storedProcedureParameterName, new StoredProcedureParameterFactory()));
    }
    
    public IStoredProcedureParameter getStoredProcedureParameter(String storedProcedureParameterName)
    {
        return((IStoredProcedureParameter)storedProcedureParameters.get(storedProcedureParameterName));
    }
    
    /**
     * modified() runs before removal, so the element is marked changed even when no parameter of
     * that name exists.
     */
    public IStoredProcedureParameter removeStoredProcedureParameter(String storedProcedureParameterName)
    {
        modified();
        return((IStoredProcedureParameter)storedProcedureParameters.remove(storedProcedureParameterName));
    }
    
    public boolean containsStoredProcedureParameter(String storedProcedureParameterName)
    {
        return(storedProcedureParameters.containsKey(storedProcedureParameterName));
    }
    
    /**
     * Uses enumerateExistent, unlike accept, which walks the same map by ordinal position.
     */
    public void enumerateStoredProcedureParameters(IStoredProcedureParameterConsumer storedProcedureParameterConsumer)
    {
        storedProcedureParameters.enumerateExistent(storedProcedureParameterConsumer);
    }
    
    /**
     * Tries prefix+1, prefix+2 and so on, returning the first unused name. For example, with
     * prefix1 and prefix2 present and prefix3 absent, the third try wins. The prefix is fetched
     * again from the owning database on every round.
     */
    public String createStoredProcedureParameterName()
    {
        String storedProcedureParameterName;
        
        for (int counter = 1;;counter++)
            if (!containsStoredProcedureParameter((storedProcedureParameterName = (owningStoredProcedurePackage.owningSchema.owningDatabase.getDatabaseIdentifierDefinition().getStoredProcedureParameterPrefix() + counter))))
                break;
        
        return(storedProcedureParameterName);
    }
    
    /**
     * Marks the element modified and numbers the parameter with whatever the map reports as next
     * available when it is built.
     */
    private StoredProcedureParameter createStoredProcedureParameter(String storedProcedureParameterName, SQLObject sqlObject)
    {
        modified();
        return(new StoredProcedureParameter(storedProcedureParameterName, sqlObject, this, storedProcedureParameters.queryNextAvailableOrdinalPosition()));
    }
    
    private StoredProcedureParameterHashMap createStoredProcedureParameterHashMap()
    {
        return(new StoredProcedureParameterHashMap());
    }
    
    // StoredProcedure-Specific Interface Methods
    
    public String getDefaultValue()
    {
        return(getDefaultValueData());
    }
    
    public void setDefaultValue(String defaultValue)
    {
        updateDefaultValueData(defaultValue);
    }
    
    /**
     * The code is stored without a range check, so an out-of-range value only fails later, when
     * queryDefaultValueTypeName indexes the array with it.
     */
    public void setDefaultValueType(byte defaultValueType)
    {
        updateDefaultValueTypeData(defaultValueType);
    }
    
    public byte getDefaultValueType()
    {
        return(getDefaultValueTypeData());
    }
    
    public boolean isForBitData()
    {
        return(getIsForBitDataData());
    }
    
    public void setForBitData(boolean isForBitData)
    {
        updateIsForBitDataData(isForBitData);
    }


    /**
     * Stores the language as free text; queryLanguageType converts a name back to its code, and
     * queryLanguageName goes the other way.
     */
    public void setLanguage(String language)
    {
        updateLanguageData(language);
    }
    
    public String getLanguage()
    {
        return(getLanguageData());
    }
    
    public void setProcType(byte procType)
    {
        updateProcTypeData(procType);
    }
    
    public byte getProcType()
    {
        return(getProcTypeData());
    }
    
    public boolean isDeterministic()
    {
        return(getIsDeterministicData());
    }
    
    public boolean isNotDeterministic()
    {
        return(!isDeterministic());
    }
    
    public void setAsDeterministic(boolean isDeterministic)
    {
        updateIsDeterministicData(isDeterministic);
    }
    
    public void setAsDeterministic()
    {
        setAsDeterministic(true);
    }
    
    public void setAsNonDeterministic()
    {
        setAsDeterministic(false);
    }
    
    /**
     * Stored as a string, while queryParameterStyleName maps byte codes 0 to 6 onto the style
     * names.
     */
    public void setParameterStyle(String parameterStyle)
    {
        updateParameterStyleData(parameterStyle);
    }
    
    public String getParameterStyle()
    {
        return(getParameterStyleData());
    }
    
    public void setAsReturnedNull(boolean returnedNull)
    {
        updateReturnedNullData(returnedNull);
    }
    
    public void setAsReturnedNull()
    {
        setAsReturnedNull(true);
    }
    
    public void setAsNonReturnedNull()
    {
        setAsReturnedNull(false);
    }
    
    public boolean isReturnedNull()
    {
        return(getReturnedNullData());
    }
    
    public boolean isNotReturnedNull()
    {
        return(!isReturnedNull());
    }
    
    public void setActionBody(String actionBody)
    {
        updateActionBodyData(actionBody);
    }
    
    public String getActionBody()
    {
        return(getActionBodyData());
    }

    public void setExternalName(String externalName)
    {
        updateExternalNameData(externalName);
    }
    
    public String getExternalName()
    {
        return(getExternalNameData());
    }
    
    // StoredProcedureElement-Specific Interface Methods
    
    public final IStoredProcedurePackage getOwningStoredProcedurePackage()
    {
        return(owningStoredProcedurePackage);
    }
    
    /**
     * Asks the package for a fresh name and applies it; modified() runs only if setName does not
     * throw. A conflict exception is swallowed, and getName() is returned in either case.
     */
    public String rename()
    {
        try
        {
            setName(owningStoredProcedurePackage.createStoredProcedureName());
            modified();
        }
        catch (ElementNamespaceConflictException elementNamespaceConflictException)
        {
            /* Not expected: the package creates a stored procedure name that is not yet in use. */
        }
        
        return(getName());
    }
    
    /**
     * Removal goes through the package by current name, so that name must still match the
     * package's key for this procedure.
     */
    public void removeFromStoredProcedurePackage()
    {
        owningStoredProcedurePackage.removeStoredProcedure(getName());
    }
    
    public String queryDefaultValueTypeName(byte defaultValueType)
    {
        return(defaultValueTypeNames[defaultValueType]);
    }
    
    public String getDataTypeName() {
        return abstractColumnDataType.getDataTypeName();
    }
    
    /**
     * Codes 0 and 1 give names, code 2 gives null, and anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public String queryProcedureTypeName(byte procedureType)
    {
        return(defaultProcedureTypeNames[procedureType]);
    }
    
    public String queryLanguageName(byte languageName)
    {
        return(languageNames[languageName]);
    }
    
    public String queryParameterStyleName(byte parameterStyleName)
    {
        return(parameterStyleNames[parameterStyleName]);
    }
    
    /**
     * Case-insensitive match against the procedure type names. Index 2 yields null, and
     * equalsIgnoreCase(null) is false, so only 0 or 1 can match. An unknown name returns 0, the
     * same as "Procedure", and a null argument throws NullPointerException.
     */
    public byte queryProcedureType(String procedureTypeName)
    {
        for(int i=0;i<3;++i) {
            if(procedureTypeName.equalsIgnoreCase(queryProcedureTypeName((byte)i)))
                return (byte)i;
        }
        
        return 0;
    }
    
    /**
     * Same search over the fourteen language names: for example, "java" returns 1. An unknown name
     * returns 0, which is also the code of "SQL", so the two results cannot be told apart.
     */
    public byte queryLanguageType(String languageTypeName)
    {
        for(int i=0;i<14;++i) {
            if(languageTypeName.equalsIgnoreCase(queryLanguageName((byte)i)))
                return (byte)i;
        }
        
        return 0;
    }
    
    
    public String queryReturnTypeName(byte returnType)
    {
        return(returnTypeNames[returnType]);
    }

    /**
     * Reads the same array as queryProcedureTypeName and has the same range.
     */
    public String queryProcTypeName(byte procType) {
        return defaultProcedureTypeNames[procType];
    }

    
    /**
     * Any code other than 8 counts as a default, including 9, whose display name is "NULL".
     */
    public boolean hasDefaultValue()
    {
        if(getDefaultValueType() != 8)
            return(true);
        else
            return(false);
    }
    
    public boolean hasNoDefaultValue()
    {
        return(!hasDefaultValue());
    }
    
    
    /**
     * Exchanges ordinal positions only; names and map keys stay the same. firstParameter is
     * dereferenced directly, so the first name must resolve to a parameter. Every path that
     * completes returns true.
     */
    public boolean swap(String firstParameterName, String secondParameterName) {

        IStoredProcedureParameter firstParameter;
        IStoredProcedureParameter secondParameter;
        
        firstParameter = getStoredProcedureParameter(firstParameterName);
        secondParameter = getStoredProcedureParameter(secondParameterName);
        
        firstParameter.swapOrdinalPositionWith(secondParameter);
        modified();
        return true;
    }
    
    // AbstractDataModelElement Methods
    
    public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
    {
        dataModelVisitor.visit(this);
    }
    
    /**
     * Visits in dependent-first order: each parameter by ordinal position, then each table
     * function column, and this procedure last. Nothing is visited when acceptVisitor() returns
     * false.
     */
    public void accept(final IDataModelDependentFirstVisitor dataModelVisitor)
    {
        if (acceptVisitor())
        {
            storedProcedureParameters.enumerateAccordingordinalPosition(new IStoredProcedureParameterConsumer()
            {
                public void consumeStoredProcedureParameter(IStoredProcedureParameter storedProcedureParameter)
                {
                    storedProcedureParameter.accept(dataModelVisitor);
                }
            }
            );
            tableFunctionColumns.enumerateAccordingordinalPosition(new IStoredProcedureParameterConsumer()
            {
                public void consumeStoredProcedureParameter(IStoredProcedureParameter storedProcedureParameter)
                {
                    storedProcedureParameter.accept(dataModelVisitor);
                }
            }
            );
            dataModelVisitor.visit(this);
        }
    }
    
    /**
     * The snapshot happens only on the false-to-true change, so later calls never overwrite
     * isNullable. Passing false clears the flag but keeps the earlier snapshot.
     */
    private void setAsAssociatedWithDomain(boolean flag) {
        if(!isAssociatedWithDomain && flag) {
            isNullable = abstractColumnDataType.isNullable();
        }
       
        isAssociatedWithDomain = flag;
     }
    
    public boolean isDomainDataType()
    {
        return abstractColumnDataType.isDomainDataType();
    }
    
    /**
     * Order matters: the association step reads nullability from the current return data type
     * before it is replaced by the domain's column domain data type. A null domain throws at
     * getColumnDomainDataType after dependingOnDomain and the flag are already set.
     */
    public void setDependingOnDomain(IDomain domain) {
        dependingOnDomain = domain;
        setAsAssociatedWithDomain(true);
        abstractColumnDataType = domain.getColumnDomainDataType();
        modified();
    }
    
    public IDomain getDependingOnDomain() {
        return dependingOnDomain;
    }
    
    /**
     * Writes with update state 1, the same state the private update helpers use, but calls
     * setByteData directly.
     */
    public void setFunctionType(byte type) {
        setByteData("functionType", type, (byte) 1);
    }
    
    public byte getFunctionType() {
        return getByteData("functionType");
    }
    
    public IStoredProcedureParameter addTableFunctionColumn(String colName) {
        return addTableFunctionColumn(colName, null);
    }
    
    /**
     * Follows the same factory pattern as addStoredProcedureParameter, but the columns go into
     * their own map with separate ordinal positions.
     */
    public IStoredProcedureParameter addTableFunctionColumn(final String colName, final SQLObject sqlObject) {
        
        class TableFunctionColumnFactory implements IStateGraphVertexFactory
        {
            public StateGraphVertex createStateGraphVertex()
            {
                return(createTableFunctionColumn(colName, sqlObject));
            }
        }
        
        return((IStoredProcedureParameter)tableFunctionColumns.put(colName, new TableFunctionColumnFactory()));
    }
    
    /**
     * Uses enumerateExistent, while accept walks the columns by ordinal position.
     */
    public void enumerateTableFunctionColumns(IStoredProcedureParameterConsumer storedProcedureParameterConsumer) {
        tableFunctionColumns.enumerateExistent(storedProcedureParameterConsumer);
    }
    
    public IStoredProcedureParameter getTableFunctionColumn(String colName) {
        return(IStoredProcedureParameter)tableFunctionColumns.get(colName);
    }
    
    /**
     * Marks the element modified, numbers the column within tableFunctionColumns, and sets
     * parameter type 1 before returning it to the map.
     */
    private StoredProcedureParameter createTableFunctionColumn(String colName, SQLObject sqlObject) {
        modified();
        StoredProcedureParameter param = new StoredProcedureParameter(colName, sqlObject, this, tableFunctionColumns.queryNextAvailableOrdinalPosition());
        param.setParameterType((byte) 1);
        return param;
    }
    
    private StoredProcedureParameterHashMap createTableFunctionColumnHashMap() {
        return new StoredProcedureParameterHashMap();
    }
    
}
