/*
 * Represents a column that belongs to a domain. It starts with a default ColumnDomainDataType
 * resolved through the owning domain's package. setDependingOnDomain ties it to a domain by
 * sharing that domain's data type object, and setNativeDataType releases that tie. Renames are
 * handed to the owning domain so its column map is rekeyed.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.types.definition.GenericDataTypeFactory;
import com.ibm.datatools.modeler.common.types.definition.IGenericDataType;
import com.ibm.datatools.modeler.common.types.definition.INativeDataType;
import com.ibm.datatools.modeler.common.types.resolution.IDataTypeResolver;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

class DomainColumn extends Column
	implements IDomainColumn
{
	private Domain owningDomain;
	
	/**
	 * owningDomain must be stored before the default type is built, since getDataTypeResolver
	 * reaches the package through it.
	 */
	DomainColumn(String columnName,SQLObject sqlObject,Domain owningDomain,int ordinalPosition) {
		super(columnName,sqlObject,owningDomain,ordinalPosition);   
		this.owningDomain = owningDomain;
		abstractColumnDataType = createDefaultColumnDomainDataType();      
		abstractColumnDataType.initializeNativeDataTypeAttributes();
	}

	void nameChange(String originalName, String newName) {
		owningDomain.columnNameChange(originalName, newName);
	}

	void postNameChange(String originalName, String newName) {
	}
	 
	private ColumnDomainDataType createColumnDomainDataType(INativeDataType nativeDataType,IDomain dependingOnDomain)
	{
		return new ColumnDomainDataType(nativeDataType,dependingOnDomain);		
	}

	private ColumnDomainDataType createDefaultColumnDomainDataType() {
		IGenericDataType genericDataType = GenericDataTypeFactory.createGenericBitDefinedNumericDataType(16);
		return createColumnDomainDataType(genericDataType.resolve(getDataTypeResolver()),owningDomain);
	}
	protected IDataTypeResolver getDataTypeResolver()
	{	return owningDomain.owningDomainPackage.getDatabaseDataTypeResolver();	
	}

	public IDomain getOwningDomain() {
		return owningDomain;
	}

	public void setNativeDataType(INativeDataType nativeDataType) {
		modified();
		// With no defined data type, a new type is created from the given type for the owning
		// domain.
		if(abstractColumnDataType.isDataTypeDefined())
			abstractColumnDataType.setNativeDataType(nativeDataType);
		else 
			abstractColumnDataType = createColumnDomainDataType(nativeDataType,owningDomain);
		abstractColumnDataType.updateNativeDataTypeAttributes();
		// Clearing the link makes isAccoiatedWithDomain return false, since the column now carries
		// a type set directly on it.
		dependingOnDomain = null;
	}

	/**
	 * The column takes the domain's data type object itself, so later changes the domain makes
	 * through that object show through this column.
	 */
	public void setDependingOnDomain(IDomain domain) {
		modified();
		dependingOnDomain = domain;
		setAsAccoiatedWithDomain(true);
		abstractColumnDataType = domain.getColumnDomainDataType();
	}

	public IDomain getDependingOnDomain() {
		return dependingOnDomain;
	}

	public boolean isAccoiatedWithDomain() {
		if(dependingOnDomain != null)
			return true;
		return false;
	}

  public void acceptForSelfOnly(final IDataModelGuardianFirstVisitor dataModelVisitor) {
  	dataModelVisitor.visit(this);	
  }
  /**
   * A domain column has no dependents here, so only the column itself is visited, and only when
   * acceptVisitor allows it.
   */
  public void accept(final IDataModelDependentFirstVisitor dataModelVisitor) {
  	if(acceptVisitor())
  	{
  	  dataModelVisitor.visit(this);	
  	}
  }
	
}
