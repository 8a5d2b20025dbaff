/*
 * Creates the six concrete model objects for remote databases, schemas, tables, columns, primary
 * keys and foreign keys. Callers can use the typed create methods directly or go through create
 * with an EClass. init prefers a factory already registered for the package namespace. It builds a
 * new one only when none is registered or the lookup throws, and any such exception is logged.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatForeignKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelFactory;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatModelPackage;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatPrimaryKey;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteColumn;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteDatabase;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteSchema;
import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.ECatRemoteTable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ECatModelFactoryImpl extends EFactoryImpl implements ECatModelFactory {

	/**
	 * Returning a registered factory lets all callers share one instance; the fallback instance
	 * created below is not registered here.
	 */
	public static ECatModelFactory init() {
		try {
			ECatModelFactory theECatModelFactory = (ECatModelFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/ibm/datatools/db2/luw/remotecatalog/ecatmodel.ecore"); 
			if (theECatModelFactory != null) {
				return theECatModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ECatModelFactoryImpl();
	}

	
	
	public ECatModelFactoryImpl() {
		super();
	}

	
	/**
	 * Classifier IDs 0 to 5 map in order to database, schema, table, column, primary key and
	 * foreign key. For example, an EClass with ID 5 yields a new ECatForeignKeyImpl, and any other
	 * ID throws IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createECatRemoteDatabase();
			case 1: return createECatRemoteSchema();
			case 2: return createECatRemoteTable();
			case 3: return createECatRemoteColumn();
			case 4: return createECatPrimaryKey();
			case 5: return createECatForeignKey();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	
	public ECatRemoteDatabase createECatRemoteDatabase() {
		ECatRemoteDatabaseImpl eCatRemoteDatabase = new ECatRemoteDatabaseImpl();
		return eCatRemoteDatabase;
	}

	
	public ECatRemoteSchema createECatRemoteSchema() {
		ECatRemoteSchemaImpl eCatRemoteSchema = new ECatRemoteSchemaImpl();
		return eCatRemoteSchema;
	}

	
	public ECatRemoteTable createECatRemoteTable() {
		ECatRemoteTableImpl eCatRemoteTable = new ECatRemoteTableImpl();
		return eCatRemoteTable;
	}

	
	public ECatRemoteColumn createECatRemoteColumn() {
		ECatRemoteColumnImpl eCatRemoteColumn = new ECatRemoteColumnImpl();
		return eCatRemoteColumn;
	}

	
	public ECatPrimaryKey createECatPrimaryKey() {
		ECatPrimaryKeyImpl eCatPrimaryKey = new ECatPrimaryKeyImpl();
		return eCatPrimaryKey;
	}

	
	public ECatForeignKey createECatForeignKey() {
		ECatForeignKeyImpl eCatForeignKey = new ECatForeignKeyImpl();
		return eCatForeignKey;
	}

	
	/**
	 * Returns the package this factory is attached to, cast to the model's package interface.
	 */
	public ECatModelPackage getECatModelPackage() {
		return (ECatModelPackage)getEPackage();
	}

	
	/**
	 * Static access to the package singleton, independent of any factory instance.
	 */
	public static ECatModelPackage getPackage() {
		return ECatModelPackage.eINSTANCE;
	}

}
