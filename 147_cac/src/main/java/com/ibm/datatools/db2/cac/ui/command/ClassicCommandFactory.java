/*
 * Builds data-tools commands that grant privileges on a database, table or procedure, and commands
 * that add authorization identifiers to a database. Each grant creates a CACPrivilege through the
 * element factory of the database's definition. It then composes three AddCommands into one
 * transactional composite: the privilege goes into the object's privileges and into the grantee's
 * received privileges, and the object goes into the privilege's action objects. The new model
 * objects are linked only when the returned command runs.
 */
package com.ibm.datatools.db2.cac.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPrivilege;
import com.ibm.db.models.db2.cac.CACProcedure;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ClassicCommandFactory {

	/**
	 * Shared instance for the grant methods; the authorization-identifier helpers are static and
	 * need no instance.
	 */
	public static final ClassicCommandFactory INSTANCE = new ClassicCommandFactory();

	/**
	 * The privilege is created with an empty name and the given action and grantable flag.
	 */
	public IDataToolsCommand createAddGrantCommand(String label, CACDatabase database, AuthorizationIdentifier grantee, boolean grantable, String name, String action) {
		// "Grant" labels the composite, while the caller's label goes to each of the three child
		// commands.
		IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand("Grant"); //$NON-NLS-1$
		CACPrivilege newPrivilege = createPrivilege(database, grantable, "", action); //$NON-NLS-1$
		cmd.compose(new AddCommand(label, database, SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), newPrivilege));
		cmd.compose(new AddCommand(label, grantee, SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege(), newPrivilege));
		cmd.compose(new AddCommand(label, newPrivilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects(), database));
		return cmd;
	}
	
	public IDataToolsCommand createAddGrantCommand(String label, Table table, AuthorizationIdentifier grantee, boolean grantable, String action) {
		IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand("Grant"); //$NON-NLS-1$
		// The definition is found through the table's schema and its database, so both must be
		// set.
		CACPrivilege newPrivilege = createPrivilege(table.getSchema().getDatabase(), grantable, "", action); //$NON-NLS-1$
		cmd.compose(new AddCommand(label, table, SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), newPrivilege));
		cmd.compose(new AddCommand(label, grantee, SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege(), newPrivilege));
		cmd.compose(new AddCommand(label, newPrivilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects(), table));
		return cmd;
	}
	
	public IDataToolsCommand createAddGrantCommand(String label, CACProcedure proc, AuthorizationIdentifier grantee, boolean grantable, String action) {
		IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand("Grant"); //$NON-NLS-1$
		// As for tables, the procedure must belong to a schema that has a database.
		CACPrivilege newPrivilege = createPrivilege(proc.getSchema().getDatabase(), grantable, "", action); //$NON-NLS-1$
		cmd.compose(new AddCommand(label, proc, SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), newPrivilege));
		cmd.compose(new AddCommand(label, grantee, SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege(), newPrivilege));
		cmd.compose(new AddCommand(label, newPrivilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects(), proc));
		return cmd;
	}

	/**
	 * A single AddCommand, not wrapped in a composite, that sets or adds the grantee on an
	 * existing privilege.
	 */
	public IDataToolsCommand createAddGranteeCommand(String label, CACPrivilege privilege, AuthorizationIdentifier grantee) {
		return new AddCommand(label, privilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantee(), grantee);
	}
	
	private CACPrivilege createPrivilege(Database database, boolean grantable, String name, String action) {
		// The database's registered definition supplies the factory, so the created object comes
		// from that vendor's model.
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
		DataModelElementFactory factory = def.getDataModelElementFactory();
		// The cast assumes the factory returns a CACPrivilege for the CACPrivilege class.
		CACPrivilege privilege = (CACPrivilege)factory.create(CACModelPackage.eINSTANCE.getCACPrivilege());
		privilege.setName(name);
		privilege.setAction(action);
		privilege.setGrantable(grantable);
		return privilege;
	}
	
	/**
	 * Create a new AuthorizationId object.  This is not added to the container.
	 */
    public static AuthorizationIdentifier createAuthorizationIdentifier(Database dbase, String name) {
    
    	//get the database definition for the dbase model 
    	DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbase);
    	
    	// get the database definition's data model element factory
    	DataModelElementFactory factory = dbDef.getDataModelElementFactory();
    	
    	// create the user object from the factory
    	AuthorizationIdentifier id = (AuthorizationIdentifier)factory.create( CACModelPackage.eINSTANCE.getCACUser() );
    	// A CACUser instance is created but returned as a plain AuthorizationIdentifier, with only
    	// its name set.
    	id.setName(name);
        return id;
    }
    
    /**
     * Create and return the AddCommand for adding an AuthorizationId to a Database
     */
    public static IDataToolsCommand createAddAuthorizationIdentifierCommand(String label, Database dbase, String name){
        
    	AuthorizationIdentifier id = createAuthorizationIdentifier(dbase, name);
    	
        // The identifier joins the database's authorization IDs only when this command runs.
        return new AddCommand( label, dbase, SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds(), id);
    }

}
