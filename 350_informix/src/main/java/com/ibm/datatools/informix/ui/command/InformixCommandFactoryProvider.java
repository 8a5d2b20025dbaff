/*
 * Sends requests for the Informix synonym EClass to InformixCommandFactory and every other EClass
 * to the default provider.
 */
package com.ibm.datatools.informix.ui.command;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.DefaultFactoryProvider;
import com.ibm.db.models.informix.InformixModelPackage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;

public class InformixCommandFactoryProvider extends DefaultFactoryProvider {

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.core.ui.command.DefaultFactoryProvider#getCommand(org.eclipse.emf.ecore.EClass,
     *      java.lang.String, java.util.List)
     */
    public IDataToolsCommand getCommand( EClass eClass, String label, List parameters ) {
        // The EClass is compared by identity with the model package's synonym EClass.
        if (eClass == InformixModelPackage.eINSTANCE.getInformixSynonym()) {
            // The first parameter must be the target schema; any other type causes a
            // ClassCastException here.
            Schema schema = ( Schema ) getParameter(parameters, 0);
            return InformixCommandFactory.INSTANCE.createAddSynonymCommand(label,
                    schema);
        }
        else
            return super.getCommand(eClass, label, parameters);
    }
}
