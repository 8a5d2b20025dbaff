/*
 * Turns a requested model metaclass into a new model object, so that generic SQL model elements
 * are built as their Teradata forms. The metaclass is compared by identity with the singleton
 * package descriptors. Database, Schema, PersistentTable, Column and Index become Teradata
 * objects, and two Teradata-only metaclasses, join index and index partition expression, are
 * handled the same way.
 */
package com.ibm.datatools.teradata;

import com.ibm.db.models.teradata.TeradataModelFactory;
import com.ibm.db.models.teradata.TeradataModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Teradata Model Element Factory
 *
 */
public class TeradataModelElementFactory implements DataModelElementFactory {

	/**
	 * Each branch tests reference equality, so only the exact metaclass matches; a metaclass that
	 * merely extends one of these, such as a subclass of PersistentTable, falls through to the
	 * default at the end.
	 */
	public EObject create(EClass metaclass) {
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			return TeradataModelFactory.eINSTANCE.createTeradataDatabase();
		} else if (metaclass == SQLSchemaPackage.eINSTANCE.getSchema()) {
			return TeradataModelFactory.eINSTANCE.createTeradataSchema();
		} else if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
			return TeradataModelFactory.eINSTANCE.createTeradataTable(); 
		} else if (metaclass == SQLTablesPackage.eINSTANCE.getColumn()) {
			return TeradataModelFactory.eINSTANCE.createTeradataColumn();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
			return TeradataModelFactory.eINSTANCE.createTeradataIndex();
		} else if (metaclass == TeradataModelPackage.eINSTANCE.getTeradataJoinIndex()) {
			return TeradataModelFactory.eINSTANCE.createTeradataJoinIndex();
		} else if (metaclass == TeradataModelPackage.eINSTANCE.getTeradataIndexPartitionExpression()) {
			return TeradataModelFactory.eINSTANCE.createTeradataIndexPartitionExpression();
		}
		// Any other metaclass is built by the factory of the package that owns it, which gives the
		// plain model implementation for that type.
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}

}
