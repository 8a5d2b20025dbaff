/*
 * Creates each object type of the remote catalog model, from remote database down to foreign key,
 * through one shared factory taken from ECatModelFactoryImpl.init(); getECatModelPackage hands
 * back the matching ECatModelPackage.
 */
package com.ibm.datatools.db2.luw.remotecatalog.ecatmodel;

import com.ibm.datatools.db2.luw.remotecatalog.ecatmodel.impl.ECatModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The Factory for the model
 */
public interface ECatModelFactory extends EFactory {
   ECatModelFactory eINSTANCE = ECatModelFactoryImpl.init();

   ECatRemoteDatabase createECatRemoteDatabase();

   ECatRemoteSchema createECatRemoteSchema();

   ECatRemoteTable createECatRemoteTable();

   ECatRemoteColumn createECatRemoteColumn();

   ECatPrimaryKey createECatPrimaryKey();

   ECatForeignKey createECatForeignKey();

   ECatModelPackage getECatModelPackage();
}
