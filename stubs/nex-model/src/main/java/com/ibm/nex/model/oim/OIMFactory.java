// Stand-in for com.ibm.nex.model.oim.OIMFactory of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.nex.model.oim.OIMPackage
 * @generated
 */
public interface OIMFactory extends EFactory {
	OIMFactory eINSTANCE = com.ibm.nex.model.oim.impl.OIMFactoryImpl.init();

	ColumnAssignment createColumnAssignment();

	OIMPackage getOIMPackage();

} //OIMFactory
