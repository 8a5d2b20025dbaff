package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.DomainConstraint;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation for DomainConstraints. These elem live within the
 * Domain and are used as constraints in the Domain definition itself.
 * Thus, the container of DomainConstraints is the Domain.
 * 
 */
public class DomainConstraintContainmentProvider extends AbstractContainmentProvider {


	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		// A constraint's container is its owning Domain, not the default EMF container.
		DomainConstraint con = (DomainConstraint) obj;
		return con.getDomain();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		// Group id used to classify constraints apart from domains.
		return LogicalGroupID.DOMAIN_CONSTRAINT;
	}



}
