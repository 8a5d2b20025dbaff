/*
 * Builds the model of a revalidate admin command from the user's selection and supplies its name,
 * description and runner. Each selected object becomes a command object, and its kind sets the
 * command's single revalidate type. A connection profile or database gives DB_LEVEL, a schema
 * gives SCHEMA_LEVEL, and any other SQL object gives OBJECT_LEVEL. Every call to
 * createRevalidateCommand overwrites that type, so with a mixed list the last matched element
 * decides it. getSchemas separately asks the database which schemas hold invalid objects, and
 * getSupportedRunners limits execution to JDBC.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.revalidate;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateType;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWDatabase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

/**
 * LUWRevalidateCommandModelHelper is a helper class for handling calling procedure to
 * revalidate invalid objects.
 */
@SuppressWarnings("restriction")
public class LUWRevalidateCommandModelHelper extends LUWGenericCommandModelHelper {

	/**
	 * Adds the command objects to this admin command based on the
	 * selections.
	 * 
	 * @param selection The objects included in the selections
	 */
	public void addRevalidateCommands(Object selection) {
		// A null argument falls back to the helper's inherited selection; a single object that is
		// neither a List nor an SQLObject is ignored.
		if (selection == null) {
			addSelectedObjectsToAdminCommand();
		} else if (selection instanceof List) {
			// Each list element goes through createRevalidateCommand, so elements of kinds it does
			// not handle are skipped there.
			Iterator<?> iter = ((List<?>) selection).iterator();
			while (iter.hasNext()) {
				Object selected = iter.next();
				createRevalidateCommand(selected);
			}
		} else if (selection instanceof SQLObject) {
			createRevalidateCommand(selection);
		}
	}

	/**
	 * Reverses addRevalidateCommands. Null clears every command object and resets the type to
	 * SCHEMA_LEVEL. A List removes each element, which must be an SQLObject or the cast throws
	 * ClassCastException. A single Schema is removed alone, and any other argument is ignored.
	 * Removing objects one by one leaves the revalidate type unchanged.
	 */
	public void removeRevalidateCommands(Object fCommandObjctsStarting) {
		if (fCommandObjctsStarting == null) {
			((LUWRevalidateCommand) this.adminCommand).getCommandObjects().clear();
			((LUWRevalidateCommand) this.adminCommand).setRevalidateType(LUWRevalidateType.SCHEMA_LEVEL);
		} else if (fCommandObjctsStarting instanceof List) {
			Iterator<?> iter = ((List<?>) fCommandObjctsStarting).iterator();
			while (iter.hasNext()) {
				SQLObject sqlObject = (SQLObject) iter.next();
				removeCommandObjectFeature(sqlObject);
			}
		} else if (fCommandObjctsStarting instanceof Schema) {
			removeCommandObjectFeature((SQLObject) fCommandObjctsStarting);
		}
	}

	/**
	 * Reports the type set by the most recent createRevalidateCommand, or SCHEMA_LEVEL after a
	 * null removal.
	 */
	public LUWRevalidateType getRevalidateType() {
		return ((LUWRevalidateCommand) this.adminCommand).getRevalidateType();
	}

	@Override
	protected AdminCommand getAdminCommand() {
		// The casts to LUWRevalidateCommand throughout this class assume the command came from
		// this factory method.
		LUWRevalidateCommandFactory factory = LUWRevalidateCommandFactory.eINSTANCE;
		LUWRevalidateCommand command = factory.createLUWRevalidateCommand();
		return command;
	}

	protected AdminCommandAttributes getAdminCommandAttributes() {
		AdminCommandsFactory factory = AdminCommandsFactory.eINSTANCE;
		AdminCommandAttributes adminCommandAttributes = factory
				.createAdminCommandAttributes();
		return adminCommandAttributes;
	}

	protected void addSelectedObjectsToAdminCommand() {
		// Walks the inherited selection and treats each entry exactly as createRevalidateCommand
		// does for list elements.
		Object[] selectedObjects = this.selection.toArray();
		for (Object selected : selectedObjects) {
			createRevalidateCommand(selected);
		}
	}

	protected void createRevalidateCommand(Object selected) {
		// A profile is resolved to its database, so both cases store an LUWDatabase as the command
		// object; the script builder ignores command objects at DB_LEVEL anyway.
		if ((selected instanceof IConnectionProfile)
				|| (selected instanceof LUWDatabase)) {
			((LUWRevalidateCommand) this.adminCommand)
					.setRevalidateType(LUWRevalidateType.DB_LEVEL);
			if (selected instanceof IConnectionProfile) {
				// The cast needs the concrete ConnectionProfile class, not just the
				// IConnectionProfile interface.
				LUWDatabase cpDatabase = 
					(LUWDatabase) ConnectionProfileUtilities.getDatabaseFromProfile((ConnectionProfile) selected);
				createCommandObjectFeature(cpDatabase);

			} else if (selected instanceof LUWDatabase) {
				createCommandObjectFeature((LUWDatabase) selected);
			}

		} else if (selected instanceof Schema) {
			((LUWRevalidateCommand) this.adminCommand)
					.setRevalidateType(LUWRevalidateType.SCHEMA_LEVEL);
			createCommandObjectFeature((SQLObject) selected);
		} else if (selected instanceof SQLObject) {
			((LUWRevalidateCommand) this.adminCommand)
					.setRevalidateType(LUWRevalidateType.OBJECT_LEVEL);
			// Covers tables, views, routines and the other kinds the script builder maps; a kind
			// it does not map yields no statement.
			createCommandObjectFeature((SQLObject) selected);
		}
	}

	/**
	 * @return a description for the command
	 */
	protected String getAdminCommandDescription() {
		return IAManager.REVALIDATE_TITLE_DESCRIPTION;
	}

	/**
	 * @return a name for the command
	 */
	protected String getAdminCommandName() {
		// The referenced object's name fills the localized pattern; title and name use the same
		// pattern, so they come out identical.
		return NLS.bind(IAManager.REVALIDATE_TITLE_WITH_NAME,
				getReferencedObjectName());
	}

	/**
	 * @return a title for the command.
	 */
	protected String getAdminCommandTitle() {
		return NLS.bind(IAManager.REVALIDATE_TITLE_WITH_NAME,
				getReferencedObjectName());
	}

	/*
	 * Returns the schemas that contain invalid objects.
	 */
	public List<Schema> getSchemas() {
		// Without a connection no query runs and the list is returned empty.
		Connection con = getConnectionProfileUtilities().getConnection();
		List<Schema> schemas = new ArrayList<Schema>();
		if (con != null) {
			Statement stmt = null;
			try {
				stmt = connectionProfileUtilities.getConnection()
						.createStatement();
				ResultSet resultSet = stmt
						.executeQuery("SELECT DISTINCT OBJECTSCHEMA FROM SYSCAT.INVALIDOBJECTS order by OBJECTSCHEMA ASC");
				while (resultSet.next()) {
					String schName = resultSet.getString("OBJECTSCHEMA");
					// Each schema is a new model object carrying only its name, not an object
					// taken from the loaded catalog model.
					DB2Schema s = DB2ModelFactory.eINSTANCE.createDB2Schema();
					s.setName(schName);
					schemas.add(s);
				}
			} catch (Exception e) {
				// Errors are ignored; the schemas read so far are returned
			} finally {
				// Closing in finally releases the statement whether the loop ends normally or by
				// an exception; a failure while closing is ignored.
				if (stmt != null) {
					try {
						stmt.close();
					} catch (Exception ignore) {
					}
				}
			}
		}
		return schemas;
	}

	/**
	 * @return the execution runners supported by this object.
	 */
	@Override
	public AdminCommandExecutionRunner[] getSupportedRunners() {
		return new AdminCommandExecutionRunner[] { AdminCommandExecutionRunner.JDBC };
	}

	/**
	 * Returns the CopyRight for this Class.
	 */
	 public static String copyright()
	  {
	    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	  }
}
