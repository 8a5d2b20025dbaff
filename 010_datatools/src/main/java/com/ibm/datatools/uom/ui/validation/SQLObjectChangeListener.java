/*
 * Runs as a transaction trigger on model changes. When the changed feature of an SQL object is the
 * one fetched by ID 1, and the object sits under a database whose vendor contains the checked
 * string, the object is passed to a uniqueness validator. If the validator rejects it, the
 * returned command, run within the same transaction, sets the name back to the notification's old
 * value. Every other case, including any exception, returns null, so no trigger command is added.
 */
package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.TriggerListener;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SQLObjectChangeListener extends TriggerListener {

    @Override
    protected Command trigger(final TransactionalEditingDomain domain, final Notification notification) {
        
        if(!(notification.getNotifier() instanceof SQLObject))
            return null;
        final SQLObject sqlObject = (SQLObject)notification.getNotifier();
        try {
            // The feature is looked up by ID 1 on the object's own class and compared by identity
            // with the notified feature.
            final EStructuralFeature nameFeature = sqlObject.eClass().getEStructuralFeature(1);
            if(notification.getFeature() != nameFeature)
                return null;

            Database database = (Database)ObjectListUtility.getAncestorByType(sqlObject, Database.class);
            if(database == null)
                return null;

            final String dbVender = database.getVendor();
            if(dbVender.indexOf("DB2 UDB") < 0)
                return null;

            // On failure, validateSQLObject shows the error dialog itself before the restoring
            // command is built.
            final DB2SQLObjectUniqueValidator validator = new DB2SQLObjectUniqueValidator();
            if(validator.validateSQLObject(nameFeature, sqlObject))
                return null;

            // Restore the previous name when the new one is not unique
            final String oldName = notification.getOldStringValue();
            // The anonymous command captures the object, the old value and the validator. After
            // restoring the name it calls highlight(false) on the validator, whose effect is
            // defined in the validator class.
            return new EMFOperationCommand(domain, new AbstractTransactionalCommand(domain, "name", null) {
                @Override
                protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    sqlObject.setName(oldName);
                    validator.highlight(false);
                    return CommandResult.newOKCommandResult();
                }
            });
        } catch (Exception e) {  
            e.printStackTrace();
            return null;
        }
    } 

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
