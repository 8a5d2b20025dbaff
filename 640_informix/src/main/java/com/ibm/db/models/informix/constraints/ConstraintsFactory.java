package com.ibm.db.models.informix.constraints;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.informix.constraints.ConstraintsPackage
 * @generated
 */
public interface ConstraintsFactory extends EFactory {
	ConstraintsFactory eINSTANCE = com.ibm.db.models.informix.constraints.impl.ConstraintsFactoryImpl.init();

	InformixUniqueConstraint createInformixUniqueConstraint();

	InformixPrimaryKey createInformixPrimaryKey();

	InformixForeignKey createInformixForeignKey();

	InformixCheckConstraint createInformixCheckConstraint();

	InformixIndex createInformixIndex();

	ConstraintsPackage getConstraintsPackage();

} //ConstraintsFactory
