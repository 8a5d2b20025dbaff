/*
 * Declares a user-defined type held by a domain package. It carries nullability, a default value,
 * a native data type with size, precision and scale, and a uniqueness flag. It owns check
 * constraints and columns, which are added, looked up and removed by name. Query methods report
 * whether it may take part in key constraints, and setDomainType takes a byte code that separates
 * distinct from structure types.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.INativeDataType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public interface IDomain extends IAbstractDataModelElement {
  
  /**
   * Codes 0 and 1; ENUMERATION_LENGTH is 2, the code count, and because it is a literal it must be
   * raised by hand when a code is added.
   */
  public static interface DomainTypeEnumeration {

    public static final byte USER_DEFINED_DISTICT_TYPE = 0;

    public static final byte USER_DEFINED_STRUCTURE_TYPE = 1;
    
    public static final byte ENUMERATION_LENGTH = 2;
  }
  
  /**
   * Keys for the persist, unique, void-name and type properties, added to those of
   * IAbstractDataModelElement.Shape.
   */
  public static interface Shape extends IAbstractDataModelElement.Shape {
    
    public static final String PERSIST_TO_SERVER = "PersistToServer";
    
    public static final String IS_UNIQUE = "isUnique";
    
    public static final String VOID_DOMAIN_NAME = "voidDomainName";
    
    public static final String DOMAIN_TYPE = "DomainType";
    
  }
  
  public abstract IDomainPackage getOwingDomainPackage();
  
  public abstract void removeFromDomainPackage();
  
  public abstract boolean PersistToServer();
  
  public abstract void setPersistToServer(boolean value);
  
  public abstract String rename();
  
  public abstract boolean isNullable();

  public abstract void setNullable(boolean isNullable);

  public abstract byte getDefaultValueType();

  public abstract void setDefaultValueType(byte defaultValueType);

  public abstract String getDefaultValue();

  public abstract void setDefaultValue(String defaultValue);

  public abstract boolean hasDefaultValue();

  public abstract boolean hasNoDefaultValue();

  public abstract boolean isForBitData();

  public abstract void setForBitData(boolean isForBitData);

  public abstract void setUnique(boolean isUnique);

  public abstract boolean isUnique();

  public abstract void setNativeDataType(INativeDataType aINativeDataType);

  public abstract INativeDataType getNativeDataType();

  public abstract String getDataTypeName();

  public abstract String getDataType();

  /**
   * Size, precision and scale each have an isDataType...Defined test; check it before using the
   * int, since an int alone cannot show that no value was given.
   */
  public abstract int getDataTypeSize();

  public abstract int getDataTypePrecision();

  public abstract int getDataTypeScale();

  public abstract boolean isDataTypeSizeDefined();

  public abstract boolean isDataTypeScaleDefined();

  public abstract boolean isDataTypePrecisionDefined();

  public abstract boolean isDataTypeDefined();

  public abstract boolean isNotDerived();

  public abstract boolean queryCanBeInKeyConstraint();

  public abstract boolean queryCanBeInPrimaryKeyConstraint();

  public abstract boolean queryCanBeInUniqueKeyConstraint();

  public abstract String queryDefaultValueTypeName(byte defaultValueType);
    
  public abstract void valueConstraintNameChange(String oldDomainOldName,
      String newDomainOldName);
  
  public abstract ICheckConstraint addCheckConstraint();

  public abstract ICheckConstraint addCheckConstraint(String aConstraintName);

  public abstract ICheckConstraint addCheckConstraint(String aConstraintName,
      SQLObject aSQLObject);

  public abstract ICheckConstraint getCheckConstraint(String aConstraintName);

  public abstract ICheckConstraint removeCheckConstraint(String aConstraintName);

  public abstract boolean containsCheckConstraint(String aConstraintName);

  public abstract IValueConstraint getValueConstraint(String aConstraintName);

  public abstract IValueConstraint removeValueConstraint(String aConstraintName);

  public abstract void enumerateValueConstraints(
      IValueConstraintConsumer aIValueConstraintConsumer);
  
  public abstract ColumnDomainDataType getColumnDomainDataType();

  public abstract String getVoidDomainName();
  
  /**
   * Unlike most add methods here, addColumn has no no-argument form, so a column always gets at
   * least a name.
   */
  public abstract IDomainColumn addColumn(String aName);

  public abstract IDomainColumn addColumn(String aColumnName,
      SQLObject aSQLObject);

  public abstract void enumerateColumns(
      IColumnConsumer aIColumnConsumer);

  public abstract IDomainColumn getColumn(String aColumnName);

  public abstract byte getDomainType();

  public abstract void setDomainType(byte domainType);

}
