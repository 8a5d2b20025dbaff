/*
 * Trigger listener that reacts when the schema of a DB2 permission or mask changes. It checks that
 * the object still has a schema inside a database, then runs the FGAC schema validator on it.
 * Every path returns null, so it never adds a command to the transaction, and exceptions are
 * printed and swallowed.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.internal.ui.util.DB2FGACSchemaValidator;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.TriggerListener;

public class DB2FGACSchemaChangeListener extends TriggerListener {

	@Override
	protected Command trigger(final TransactionalEditingDomain domain,
			Notification notification) {

		// if event is from DB2Permission/DB2Mask, we continue
		if (!(notification.getNotifier() instanceof DB2Permission) && 
			!(notification.getNotifier() instanceof DB2Mask))
			return null;

		// The cast relies on both accepted notifier types being SQL objects.
		final SQLObject sqlObject = (SQLObject) notification.getNotifier();

		try {
			EStructuralFeature schemaFeature = null;
			Database database = null;
			Schema schema = null;

			// if schema is the event we are dealing with
			
			// extract the schema and schemaFeature from sqlObject
			if (sqlObject instanceof DB2Permission) {
				// The schema read here is the value after the change, because EMF notifies after
				// the feature is set.
				schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Permission_Schema();
				schema = ((DB2Permission) sqlObject).getSchema();
			} else {
				schemaFeature = DB2ModelPackage.eINSTANCE.getDB2Mask_Schema();
				schema = ((DB2Mask) sqlObject).getSchema();
			}
			
			//not our event
			if(notification.getFeature() != schemaFeature){
				// Changes to any other feature of the permission or mask pass through.
				return null;
			}

			if (schema == null) {
				return null;
			}
			// A schema without a database stops before validation.
			database = schema.getDatabase();
			if (database == null)
				return null;

			// here we can check if the schema change is accepted or not
			DB2FGACSchemaValidator validator = new DB2FGACSchemaValidator();
			if (!validator.validateSQLObject(schemaFeature, sqlObject)) {
				return null;
			}
			return null;
		} catch (Exception e) {
			// Failures are printed to standard error instead of the plugin log.
			e.printStackTrace();
			return null;
		}
	}
}
