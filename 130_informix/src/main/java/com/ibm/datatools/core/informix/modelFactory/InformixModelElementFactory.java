/*
 * Creates model objects for Informix data models, returning the Informix subtype whenever a
 * generic SQL metaclass has one. Every other metaclass is built by the factory of its own package.
 * A request for the SQL Database metaclass, for example, yields an InformixDatabase, so models
 * built through this factory hold Informix types from the start.
 */
package com.ibm.datatools.core.informix.modelFactory;

import com.ibm.db.models.informix.InformixModelFactory;
import com.ibm.db.models.informix.InformixModelPackage;
import com.ibm.db.models.informix.constraints.ConstraintsFactory;
import com.ibm.db.models.informix.schema.SchemaFactory;
import com.ibm.db.models.informix.storage.StorageFactory;
import com.ibm.db.models.informix.storage.StoragePackage;
import com.ibm.db.models.informix.tables.TablesFactory;
import com.ibm.db.models.informix.tables.TablesPackage;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class InformixModelElementFactory implements DataModelElementFactory {

	/**
	 * Metaclasses are matched by identity against the package singletons, so only these exact
	 * EClasses are redirected. A metaclass that merely inherits from, say, PersistentTable falls
	 * through to the default at the end. Informix-only metaclasses such as synonyms, storage
	 * spaces and fragments are created through their Informix factories.
	 */
	public EObject create(EClass metaclass) {
		if (metaclass == SQLSchemaPackage.eINSTANCE.getDatabase()) {
			return SchemaFactory.eINSTANCE.createInformixDatabase();
		} else if (metaclass == InformixModelPackage.eINSTANCE.getInformixSynonym()) {
			return InformixModelFactory.eINSTANCE.createInformixSynonym();
		} else if (metaclass == SQLTablesPackage.eINSTANCE.getTrigger()) {
			return TablesFactory.eINSTANCE.createInformixTrigger();
		} else if (metaclass == SQLTablesPackage.eINSTANCE.getPersistentTable()) {
			return TablesFactory.eINSTANCE.createInformixTable();
		} else if (metaclass == StoragePackage.eINSTANCE.getInformixStorageSpace()) {
			return StorageFactory.eINSTANCE.createInformixStorageSpace();
		} else if (metaclass == TablesPackage.eINSTANCE.getInformixFragment()) {
  			return TablesFactory.eINSTANCE.createInformixFragment();
  		} else if (metaclass == TablesPackage.eINSTANCE.getInformixExpressionFragment()) {
  			return TablesFactory.eINSTANCE.createInformixExpressionFragment();
  		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getCheckConstraint()) {
			return ConstraintsFactory.eINSTANCE.createInformixCheckConstraint();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getUniqueConstraint()) {
			return ConstraintsFactory.eINSTANCE.createInformixUniqueConstraint();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getForeignKey()) {
			return ConstraintsFactory.eINSTANCE.createInformixForeignKey();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getPrimaryKey()) {
			return ConstraintsFactory.eINSTANCE.createInformixPrimaryKey();
		} else if (metaclass == SQLConstraintsPackage.eINSTANCE.getIndex()) {
			return ConstraintsFactory.eINSTANCE.createInformixIndex();
		}
		// Any metaclass not matched above, such as the SQL Schema, is created by the factory of
		// the package that declares it, with no Informix substitution.
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}
}
