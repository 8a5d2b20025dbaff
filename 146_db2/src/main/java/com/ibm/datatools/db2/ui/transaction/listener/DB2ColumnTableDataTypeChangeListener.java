/*
 * Undoes a data type change on a column of a column-organized DB2 table when the new type fails
 * the column-table data type check on a database of version 10.5 or later. The trigger is given
 * each notification of a transaction before commit. At each condition that rules the change out,
 * it returns null, meaning no command. Otherwise it returns a command that sets the column back to
 * its previous type, or to CHAR(5) when the previous type is missing or itself invalid. Any
 * exception is logged and yields no command.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.internal.ui.util.DB2ColumnTableDataTypeValidator;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.ui.UiPlugin;
import com.ibm.datatools.db2.util.validator.DB2ColumnTableModelLiveValidator;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.TriggerListener;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * As a trigger listener, any command it returns is run inside the same transaction before that
 * transaction commits.
 */
public class DB2ColumnTableDataTypeChangeListener extends TriggerListener {

    @Override
    protected Command trigger(final TransactionalEditingDomain domain,
            Notification notification) {

        // Only column notifiers are of interest; null means no trigger command.
        if (!(notification.getNotifier() instanceof DB2Column))
            return null;
        final DB2Column column = (DB2Column) notification.getNotifier();
        try {
            EStructuralFeature containedTypeFeature = null;
            Database database = null;
            Schema schema = null;
            Table table = null;
            // if data type is the event we are dealing with
            containedTypeFeature = SQLSchemaPackage.eINSTANCE
                    .getTypedElement_ContainedType();
            // not our event
            if (notification.getFeature() != containedTypeFeature) {
                // Only a replaced contained data type counts; a change to any other column feature
                // passes through.
                return null;
            }
            
            table = column.getTable();

            // the table is not a column table
            if (table == null || !(table instanceof DB2Table)
                    || !DB2UIUtility.isColumnStore((DB2Table) table)) {
                // A column outside a table, in a non-DB2 table, or in a row-organized table may
                // take any type.
                return null;
            }
            
            // if table is ainstance of DB2Table, next line looks for possibe
            // period tables
            if (((DB2Table) table).getTemporalTable() != null)
                return null;
            
            // Reached only for column tables without a temporal table; the schema and database are
            // needed for the version check.
            schema = table.getSchema();
            if (schema == null) {
                return null;
            }
            database = schema.getDatabase();
            if (database == null)
                return null;

            // check for db version
            String version = database.getVersion();
            // A version parsed as 10.1 returns here, while 10.5 or higher goes on to the data type
            // check.
            if (version == null || !(ModelHelper.getVersionAsFloat(version) >= 10.5f)) {
                return null;
            }
            
            // here we can check if the datatype change is an accepted data type
            // or not
            DB2ColumnTableDataTypeValidator validator = new DB2ColumnTableDataTypeValidator();
            // An accepted new type needs no correction.
            if (validator.validateSQLObject(containedTypeFeature, column)) {
                return null;
            }
            
            // The previous value of the contained-type feature is the type to restore.
            DataType oldType = (DataType) notification.getOldValue();
            
            // if error is that null, then we may get null here after user
            // accept, we need to set to something, by default we set to char
            // (5)
            if (oldType == null
                    || DB2ColumnTableModelLiveValidator.isInvalidColumnDataType(oldType
                            .getName(), column)) {
                // Fallback when there is no valid type to return to: a new CHAR of length 5, so
                // the reset never puts back a null or rejected type.
                oldType = SQLDataTypesFactory.eINSTANCE
                        .createCharacterStringDataType();
                oldType.setName("CHAR");
                ((CharacterStringDataType)oldType).setLength(5);
            }
            // Final copy so the anonymous command can capture it.
            final DataType legalOldType = oldType;

            // we then set to old type (if valid)
            return new EMFOperationCommand(domain, new AbstractTransactionalCommand(
                    domain, "data type", null) {
                
                // Runs inside the transaction, so the reset commits together with the rejected
                // change.
                protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    column.setDataType(legalOldType );
                    return CommandResult.newOKCommandResult();
                }
                
            });
        
        } catch (Exception e) {
            // A failure at any step, including a cast of an unexpected old value, is logged, and
            // the change is left as it is.
            UiPlugin.log(e);
            return null;
        }
    }
}
