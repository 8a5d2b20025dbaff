package com.ibm.db.models.teradata;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * @see com.ibm.db.models.teradata.TeradataModelPackage
 * @generated
 */
public interface TeradataModelFactory extends EFactory {
	TeradataModelFactory eINSTANCE = com.ibm.db.models.teradata.impl.TeradataModelFactoryImpl.init();

	TeradataIndex createTeradataIndex();

	TeradataIndexPartitionExpression createTeradataIndexPartitionExpression();

	TeradataColumn createTeradataColumn();

	TeradataJoinIndex createTeradataJoinIndex();

	TeradataDatabase createTeradataDatabase();

	TeradataSchema createTeradataSchema();

	TeradataTable createTeradataTable();

	TeradataModelPackage getTeradataModelPackage();

} //TeradataModelFactory
