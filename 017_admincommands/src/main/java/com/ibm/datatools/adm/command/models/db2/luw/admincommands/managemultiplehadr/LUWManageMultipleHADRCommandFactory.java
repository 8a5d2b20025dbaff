package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 */
public interface LUWManageMultipleHADRCommandFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     */
    LUWManageMultipleHADRCommandFactory eINSTANCE = LUWManageMultipleHADRCommandFactoryImpl.init();

    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Command</em>'.
     * 
     * @return a new object of class '<em>LUW Manage Multiple HADR Command</em>'.
     */
    LUWManageMultipleHADRCommand createLUWManageMultipleHADRCommand();

    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Primary Database</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Primary Database</em>'.
     */
    LUWManageMultipleHADRPrimaryDatabase createLUWManageMultipleHADRPrimaryDatabase();

    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Standby Database</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Standby Database</em>'.
     */
    LUWManageMultipleHADRStandbyDatabase createLUWManageMultipleHADRStandbyDatabase();
    
    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Command Database Attributes</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Command Database Attributes</em>'.
     */
    LUWManageMultipleHADRCommandDatabaseAttributes createLUWManageMultipleHADRCommandDatabaseAttributes();
    
    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Command Attributes</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Command Attributes</em>'.
     */
    LUWManageMultipleHADRCommandAttributes createLUWManageMultipleHADRCommandAttributes();
  
    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Command Primary Database Attributes</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Command Primary Database Attributes</em>'.
     */
    LUWManageMultipleHADRCommandPrimaryDatabaseAttributes createLUWManageMultipleHADRCommandPrimaryDatabaseAttributes();
    
    /**
     * Returns a new object of class '<em>LUW Manage Multiple HADR Command Standby Database Attributes</em>'.
     *
     * @return a new object of class '<em>LUW Manage Multiple HADR Command Standby Database Attributes</em>'.
     */
    LUWManageMultipleHADRCommandStandbyDatabaseAttributes createLUWManageMultipleHADRCommandStandbyDatabaseAttributes();

    /**
     * Returns the package supported by this factory.
     * 
     * @return the package supported by this factory.
     */
    LUWManageMultipleHADRCommandPackage getLUWManageMultipleHADRCommandPackage();

} //LUWManageMultipleHADRCommandFactory
