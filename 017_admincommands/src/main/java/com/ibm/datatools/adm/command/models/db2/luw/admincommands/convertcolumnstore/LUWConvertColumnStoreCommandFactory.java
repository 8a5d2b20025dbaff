package com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.impl.LUWConvertColumnStoreCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The singleton comes from the EMF package registry when one is registered there.
 */
public interface LUWConvertColumnStoreCommandFactory extends EFactory
{
  /**
   * The singleton instance of the factory.
   */
  LUWConvertColumnStoreCommandFactory eINSTANCE = LUWConvertColumnStoreCommandFactoryImpl.init( );
  /**
   * Each call returns a new, unattached command instance.
   */
  LUWConvertColumnStoreCommand createLUWConvertColumnStoreCommand( );
  
  /**
   * Returns the package supported by this factory.
   * 
   * @return the package supported by this factory.
   */
  LUWConvertColumnStoreCommandPackage getLUWConvertColumnStoreCommandPackage( );

} // LUWConvertColumnStoreCommandFactory
