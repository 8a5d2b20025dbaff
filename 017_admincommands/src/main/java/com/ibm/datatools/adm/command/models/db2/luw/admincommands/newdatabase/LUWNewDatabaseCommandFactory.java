/*
 * Declares one create method per new-database model type plus access to the model package, with a
 * single shared factory instance.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.impl.LUWNewDatabaseCommandFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface LUWNewDatabaseCommandFactory extends EFactory {
    /**
     * Set from the implementation's init() when this interface is first initialized, and final, so
     * every caller reaches the same factory.
     */
    LUWNewDatabaseCommandFactory eINSTANCE = LUWNewDatabaseCommandFactoryImpl.init();

    LUWNewDatabaseCommand createLUWNewDatabaseCommand();

    LUWNewDatabaseLocale createLUWNewDatabaseLocale();

    LUWNewDatabaseTableSpaceDefinition createLUWNewDatabaseTableSpaceDefinition();

    LUWNewDatabaseTableSpace createLUWNewDatabaseTableSpace();

    LUWNewDatabaseSMSTableSpace createLUWNewDatabaseSMSTableSpace();

    LUWNewDatabaseAutoResizableTableSpace createLUWNewDatabaseAutoResizableTableSpace();

    LUWNewDatabaseDMSTableSpace createLUWNewDatabaseDMSTableSpace();

    LUWNewDatabaseAutomaticStorageTableSpace createLUWNewDatabaseAutomaticStorageTableSpace();

    LUWNewDatabaseCommandAttributes createLUWNewDatabaseCommandAttributes();

    LUWNewDatabaseCommand105FP5 createLUWNewDatabaseCommand105FP5();

    LUWNewDatabaseCommandPackage getLUWNewDatabaseCommandPackage();
}
