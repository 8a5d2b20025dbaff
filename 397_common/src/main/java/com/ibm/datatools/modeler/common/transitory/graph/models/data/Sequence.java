/*
 * Models a database sequence as a vertex owned by a schema, carrying a data type and an identity
 * specifier. The constructor builds a default type by resolving a generic bit-defined numeric
 * type, created with 16, through the owning database's resolver and wrapping it in a
 * SequenceDataType. The data type getters and setNativeDataType delegate to that wrapper. Visitors
 * of either kind get visit(this) with no traversal of children.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Sequence is used to represent a sequence
 * @see Table
 * @see Domain
 */
public class Sequence extends SchemaOwnedObject implements ISequence
{
    /**
     * Kept alongside the superclass copy because removeFromSchema and the resolver lookup read it
     * directly.
     */
    Schema owningSchema;

    private IIdentitySpecifier identitySpecifier;
    protected AbstractColumnDataType abstractColumnDataType;

Sequence(String sequenceName, SQLObject sqlObject, Schema owningSchema)
{
    super(sequenceName, sqlObject, owningSchema);

    this.owningSchema = owningSchema;

    // Must follow the owningSchema assignment: the default type is resolved through
    // owningSchema.owningDatabase, which would throw a NullPointerException if the field were
    // still unset.
    abstractColumnDataType = createColumnDefaultDataType();
    
    identitySpecifier = new IdentitySpecifier(this);    
}

/**
 * Accepts every name without checking for clashes in the schema.
 */
boolean canChangeNameTo(String newName)
{
    return true;
}

void nameChange(String originalName, String newName)
{
}

public void setNativeDataType(INativeDataType nativeDataType)
{
    abstractColumnDataType.setNativeDataType(nativeDataType);

    // Called after the new type is stored in the wrapper.
    modified();
}

public INativeDataType getNativeDataType()
{
    return abstractColumnDataType.getNativeDataType();
}

public boolean isDomainDataType()
{
    return abstractColumnDataType.isDomainDataType();
}

public IIdentitySpecifier getIdentitySpecifier()
{
    return identitySpecifier;
}

public String getDataTypeName()
{
    return abstractColumnDataType.getDataTypeName();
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

/**
 * Removal is keyed by the current name and done by the schema, not by this object.
 */
public void removeFromSchema()
{
    owningSchema.removeSequence(getName());
}

private AbstractColumnDataType createColumnDefaultDataType()
{
    IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);

    return createColumnBaseDataType(genericDataType.resolve(getDataTypeResolver()), this);
}

private IDataTypeResolver getDataTypeResolver()
{
    // Requires both the schema and its owningDatabase to be non-null.
    return owningSchema.owningDatabase.getDatabaseDataTypeResolver();
}

private AbstractColumnDataType createColumnBaseDataType(INativeDataType nativeDataType, Sequence owningSequence)
{
    return new SequenceDataType(nativeDataType, owningSequence);
}

public void acceptForSelfOnly(IDataModelGuardianFirstVisitor dataModelVisitor)
{
    dataModelVisitor.visit(this);
}

public void accept(IDataModelDependentFirstVisitor dataModelVisitor)
{
    dataModelVisitor.visit(this);
}

}
