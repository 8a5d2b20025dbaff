package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * The DomainPackageAlreadyAssociatedWithDomainException signals that 
 * a domain package is already associated with a domain.
 */
public class DomainPackageAlreadyAssociatedWithDomainException
	extends DataModelCheckedException
{}
