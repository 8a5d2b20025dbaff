/*
 * Contract for a column of an entity: data type and default value, nullability, identity and
 * derivation flags, ordinal position, and membership in primary, unique, foreign key, index and
 * view constraints. Nested interfaces define property keys and the two codings of default value
 * types, as strings and as byte codes.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

public interface IColumn extends IAbstractDataModelElement {

    /**
     * Property keys for column attributes, added to those inherited from the element Shape.
     */
    public interface Shape extends IAbstractDataModelElement.Shape {
        String ORDINAL_POSITION = "ordinalPosition";
        String IS_DERIVED = "isDerived";
        String DERIVATION_EXPRESSION = "derivationExpression"; //$NON-NLS-1$
        String IS_ASSOCIATED_WITH_DOMAIN = "isAssociatedWithDomain"; //$NON-NLS-1$
        String EXPLICIT_NULLABLE = "ExplicitNullable";
        String NAME_UPDATED = "NameUpdated"; //$NON-NLS-1$
        String OLD_NAME = "oldName"; //$NON-NLS-1$
        String SYSTEM_NAME = "systemName";
        
    }
    /**
     * String forms of the default value types; note that CurrentTimestamp is spelled
     * CURRENT_TIME_STAMP.
     */
    interface DefaultValueTypeString {
        String NoDefaultValue = "";
        //String NULL String
		String SetToNULL = "NULL";
		//Constant Value String
		String ConstantValue = "CONSTANT_VALUE";
		//Current Time String
		String CurrentTime = "CURRENT_TIME";
		//Current Date String
		String CurrentDate = "CURRENT_DATE";
		//Current Timestamp String
		String CurrentTimestamp = "CURRENT_TIME_STAMP";
		//Current User String
		String CurrentUser = "CURRENT_USER";
		//Current Id String
		String CurrentId = "CURRENT_ID";

        //Expression String
        String Expression = "EXPRESSION";
    }

    /**
     * Byte codes for default value types, numbered 0 to 9 in alphabetical order of their names.
     */
    interface DefaultValueTypeEnumeration {
        byte CURRENT_DATE_VALUE = (byte) 0;
        byte CURRENT_ID = (byte) 1;
        byte CURRENT_PATH_VALUE = (byte) 2;
        byte CURRENT_TIME_STAMP_VALUE = (byte) 3;
        byte CURRENT_TIME_VALUE = (byte) 4;
        byte CURRENT_USER_VALUE = (byte) 5;
        byte EXPRESSION_VALUE = (byte) 6;
        byte LITERAL_VALUE = (byte) 7;
        byte NO_DEFAULT_VALUE = (byte) 8;
        byte NULL_VALUE = (byte) 9;
        /**
         * Computed from NULL_VALUE, so it is 9 + 1 = 10, the count of codes above and a fit size
         * for an array indexed by them.
         */
        byte ENUMERATION_LENGTH = NULL_VALUE + 1;
    }
    public IUniqueKeyConstraint addAsUniqueKeyConstraint();
    /**
     * Methods without the public keyword are still public, as every interface method is.
     */
    void addToForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint);
    public void addToForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint, int ordinalPosition);
    public void addToIndexConstraint(IIndexConstraint indexConstraint);
    public void addToPrimaryKeyConstraint();
    public void addToPrimaryKeyConstraint(int ordinalPosition);
    public void addToUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint);
    public void addToUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint, int ordinalPosition);
    public void enumerateDependentTriggers(ITriggerConsumer triggerConsumer);
    public void enumerateKeyConstraints(IKeyConstraintConsumer constraintConsumer);
    public void enumerateValueConstraints(IValueConstraintConsumer constraintConsumer);
    public void enumerateViewConstraints(IViewConstraintConsumer viewConstraintConsumer);
    public IForeignKeyConstraint[] getForeignKeyConstraints();
    public IEntity getOwningEntity();
    public String getDataTypeName();
	public String getDataType();
    public int getDataTypeSize();
    public int getDataTypeScale();
    public int getDataTypePrecision();
    /**
     * Returns a byte code that queryDefaultValueTypeName can turn into a name.
     */
    public byte getDefaultValueType();
    public String getDefaultValue();
    public String getDerivationExpression();
    public INativeDataType getNativeDataType();
    public int getOrdinalPosition();
    public boolean hasDefaultValue();
    public boolean hasNoDefaultValue();
    public boolean isBaseDataType();
    public boolean isDataTypeDefined();
    public boolean isDataTypePrecisionDefined();
    public boolean isDataTypeScaleDefined();
    public boolean isDataTypeSizeDefined();
    public boolean isDerived();
    public boolean isDomainDataType();
    public boolean isForBitData();
    public boolean isIdentity();
    public boolean isNotDerived();
    public boolean isNotNullable();
    public boolean isNotPartOfForeignKey();
    public boolean isNotPartOfMultipleForeignKeys();
    public boolean isNotPartOfPrimaryKey();
    public boolean isNotPartOfUniqueKey();
    public boolean isNotUniqueKey();
    public boolean isNullable();
    public boolean isPartOfForeignKey();
    public boolean isPartOfPrimaryKey();
    public boolean isPartOfUniqueKey();
    public boolean isUniqueKey();
    public boolean queryCanBeInKeyConstraint();
    public boolean queryCanBeInPrimaryKeyConstraint();
    public boolean queryCanBeInUniqueKeyConstraint();
    public String queryDefaultValueTypeName(byte defaultValueType);
    public void removeAsUniqueKeyConstraint();
    public void removeFromEntity();
    void removeFromForeignKeyConstraint(IForeignKeyConstraint foreignKeyConstraint);
    void removeFromIndexConstraint(IIndexConstraint indexConstraint);
    public void removeFromPrimaryKeyConstraint();
    public void removeFromUniqueKeyConstraint(IUniqueKeyConstraint uniqueKeyConstraint);
    public String rename();

    public void setAsDerived();
    public void setAsDerived(String derivationExpression);
    public void setAsForBitData();
    /**
     * Throws IdentityColumnAlreadyExistsException, so callers must handle the case where identity
     * cannot be set.
     */
    public void setAsIdentity() throws IdentityColumnAlreadyExistsException;
    public void setAsNotDerived();
    public void setAsNotForBitData();
    public void setAsNotIdentity();
    public void setAsNotNullable();
    public void setAsNullable();
   
    public void setAsExplicitNullable();
    public void setAsNotExplicitNullable();

    public boolean isExplicitNullable();

    public void setDefaultValue(String defaultValue);
    public void setDefaultValueType(byte defaultValueType);
    public void setDerived(boolean derived);
    public void setDerived(boolean derived, String derivationExpression);
    public void setForBitData(boolean forBitData);
    public void setIdentity(boolean identity) throws IdentityColumnAlreadyExistsException;
    public void setNativeDataType(INativeDataType nativeDataType);
    public void setNullable(boolean nullable);
    /**
     * Three ways to set the position: next available, a given value, or a given value without a
     * state change.
     */
    public void setOrdinalPositionToNextAvailable();
	public void setOrdinalPosition(int ordinalPosition);
    public void setOrdinalPositionWithoutStateChange(int ordinalPosition);
    /**
     * Exchanges ordinal positions with another column.
     */
    void swapOrdinalPositionWith(IColumn sourceColumn);
    /**
     * Copies state from another column into this one.
     */
    public void transferLikeState(IColumn sourceColumn);
    void setDependingOnDomain(IDomain domain);
    IDomain getDependingOnDomain();
    void resetColumnDefaultDataType();
    /**
     * Domain association flag; the name is spelled Accoiated, matching isAccoiatedWithDomain
     * below.
     */
    public void setAsAccoiatedWithDomain(boolean accoiatedWithDomain);
    public boolean isAccoiatedWithDomain();
    
    /**
     * Renaming support: an updated flag, the old name and a system name.
     */
    public boolean isUpdated();
    public void setUpdated(boolean updated);
    public String getOldName();
    public void setOldName(String updatedPhysicalName);
    public String getSystemName();
    public void setSystemName(String systemName);

    public IIdentitySpecifier getIdentitySpecifier();
}
