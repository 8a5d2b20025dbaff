package com.ibm.datatools.database.accesscontrol.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.catalog.ICatalogAuthorizationIdentifier;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.database.accesscontrol.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.PrivilegedObjectFilter;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Collection of utility methods for manipulating different types of Privileges and
 * {@link AuthorizationIdentifier}s. 
 */
public class PrivilegeUtilities {
	
	public static final String DB_VENDOR_DB2_ZOS = "DB2 UDB zSeries";	//$NON-NLS-1$
	public static final int DB2_ZOS_MIN_MAJOR_VERSION = 8;
	public static final String DB_VENDOR_DB2_LUW = "DB2 UDB";		//$NON-NLS-1$
	public static final int DB2_LUW_MIN_MAJOR_VERSION = 9;
	private static final String DB_VENDOR_INFORMIX = "Informix";	//$NON-NLS-1$
	public static final int INFORMIX_MIN_MAJOR_VERSION = 10;
	
	/**
	 * Filled lazily on first use and kept for the life of the class, so filters registered later
	 * are never picked up. No synchronization guards the lazy fill.
	 */
	private static ArrayList filters = null;
	
	
	private PrivilegeUtilities() {}
	
	/**
	 * @param dbase
	 * @param name
	 * @param type
	 * @return The new {@code AuthorizationIdentifier}.
	 */
	static AuthorizationIdentifier createAuthorizationIdentifier(Database dbase, String name, String type){
		
		AuthorizationIdentifier id = null;
		// Throws if no definition is registered for the database, or if type is null.
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbase);
		DataModelElementFactory factory = dbDef.getDataModelElementFactory();
		
		// 'Create' the new authId as a user, group, or role, depending on the type parameter.
		if (type.equals(ResourceLoader.AUTH_ID_TYPE_GROUP_TEXT)){
			id = (Group) factory.create(SQLAccessControlPackage.eINSTANCE.getGroup());
		} else if (type.equals(ResourceLoader.AUTH_ID_TYPE_ROLE_TEXT)){
			id = (Role) factory.create(SQLAccessControlPackage.eINSTANCE.getRole());
		} else{//default for unknown input
			id = (User) factory.create(SQLAccessControlPackage.eINSTANCE.getUser());
		}
		
		id.setName(name);
		return id;
	}
	
	
	/**
	 * Wrapper method that creates a new authId with the given name and type
	 * (such as group user or role), and returns a command to add this new 
	 * authId to {@code dbase}.
	 * @param label The label to use for the new command.
	 * @param dbase The Database to which the new AuthId will be attached.
	 * @param name The name of the new user/group/role
	 * @param type The type of the authId as a String.
	 * @return The command to add the new authId.
	 */
	public static IDataToolsCommand createAddAuthorizationIdentifierCommand(String label, Database dbase, String name, String type){
		
		// Create the AuthorizationIdentifier
		AuthorizationIdentifier id = createAuthorizationIdentifier(dbase, name, type);
		
		// Create the command to add the AuthId
		return new AddCommand(label,dbase, 
				SQLSchemaPackage.eINSTANCE.getDatabase_AuthorizationIds(), id);
		
	}
	
	/**
	 * The result is left detached, and callers must attach it to both a role and a grantee.
	 */
	static RoleAuthorization createRoleAuthorization(Database dbase){
		
		DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(dbase);
		DataModelElementFactory factory = dbDef.getDataModelElementFactory();
		
		// 'Create' the new RoleAuthorization 
		RoleAuthorization roleAuth = (RoleAuthorization) factory.create(SQLAccessControlPackage.eINSTANCE.getRoleAuthorization());
		return roleAuth;
	}
	
	
	/** 
	 * Creates a command to grant the given {@code receiver} the privileges of {@code role}.
	 * @param label The label to give the create command.
	 * @param dbase The Database in which RoleAuthorization will exist.
	 * @param receiver The AuthorizationIdentifier to be granted the privileges.
	 * @param role The Role whose privileges are to be taken.
	 */
	public static IDataToolsCommand createAddRoleAuthorizationCommand(String label, Database dbase, 
			AuthorizationIdentifier receiver, Role role, boolean grantable){
		
		// Compose the command from sub-commands for:
		//		- setting the Grantable attribute 
		//		- adding the RoleAuthorization to the Role
		//		- adding the RoleAuthorization to the Grantee
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		
		RoleAuthorization roleAuth = createRoleAuthorization(dbase);
		
		// All three steps run in one transaction, so the grant is either fully linked to the role
		// and grantee or not linked at all.
		cmd.add(new SetCommand(label, roleAuth, 
				SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Grantable(), new Boolean(grantable), null));
		cmd.add(new AddCommand(label, role, SQLAccessControlPackage.eINSTANCE.getRole_RoleAuthorization(), roleAuth));
		cmd.add(new AddCommand(label, receiver, SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedRoleAuthorization(), roleAuth));
		
		return cmd;
	}
	
	
	/**
	 * Returns a command that removes the given privilege from the model.  Caller is
	 * responsible for executing the command.
	 * @param label The label to give the command.
	 * @param privilege The privilege to have removed.
	 * @return The command to remove the privilege.
	 */
	public static IDataToolsCommand createRemovePrivilegeCommand(String label, Privilege privilege){
		
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		
		// Every step is optional except this one and the final delete, and the null checks skip
		// links that were never set. The action objects are removed only from the privilege
		// itself.
		cmd.add(new SetCommand(label, privilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_Action(), null));	// Mark privilege as moot
		if (privilege.getActionObjects() != null)	// Clear the list of affected objects.
			cmd.add(new RemoveCommand(label, privilege, SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects(), privilege.getActionObjects()));
		
		if (privilege.getGrantor() != null)			// Remove from set of granted privileges
			cmd.add(new RemoveCommand(label, privilege.getGrantor(), SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_GrantedPrivilege(), privilege));
		
		if (privilege.getGrantee() != null)			// Remove from set of received privileges
			cmd.add(new RemoveCommand(label, privilege.getGrantee(), SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege(), privilege));
		
		if (privilege.getObject() != null)	// Remove from set of privileges associated with the SQLObject
			cmd.add(new RemoveCommand(label, privilege.getObject(), SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), privilege));
		
		// The delete comes after the unlinking so that no references are left pointing at the
		// deleted privilege.
		cmd.add(new DeleteCommand(label, privilege));	// Remove the actual privilege.
		
		return cmd;
	}
	
	/**
	 * Removes the given RoleAuthorization from the role and the user it was granted to.
	 */
	public static IDataToolsCommand createRemoveRoleAuthorizationCommand(String label, RoleAuthorization roleAuth){
		
		// Assumes the grantee and role are both set, and no null checks are made.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		
		// Remove the RoleAuthorization from the user's received role authorizations
		cmd.add(new RemoveCommand(label, roleAuth.getGrantee(), 
				SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedRoleAuthorization(),roleAuth));
		// Remove the RoleAuthorization from the role's authorizations
		cmd.add(new RemoveCommand(label, roleAuth.getRole(), 
				SQLAccessControlPackage.eINSTANCE.getRole_RoleAuthorization(), roleAuth));
		// Delete the RoleAuthorization completely.
		cmd.add(new DeleteCommand(label, roleAuth));
		
		return cmd;
	}
	
	/**
	 * Returns a command that sets the Grantable attribute on the given roleAuth.
	 * @param value The new value for the Grantable attribute.
	 * @param roleAuth The RoleAuthorization whose attribute is to be set.
	 * @return The constructed SetCommand.
	 */
	public static IDataToolsCommand createSetGrantableCommand(Object value, RoleAuthorization roleAuth) {
		
		EStructuralFeature feature = SQLAccessControlPackage.eINSTANCE.getRoleAuthorization_Grantable();
		
		// The value must be a Boolean, or a ClassCastException is thrown.
		return CommandFactory.INSTANCE.createSetCommand(ResourceLoader.ROLE_GRANTABLE_CHANGE, roleAuth, feature, ((Boolean) value));
	}
	
	
	/**
	 * Creates a privilege with the given name, action, and grantable value.
	 * @param object The object whose database defines the privilege.
	 * @param name The name to give the privilege.
	 * @param action The action to be carried out with the privileges.  For example, 
	 * 	"SELECT" is an action.
	 * @param grantable A boolean value indicating whether the privileges are grantable.
	 * @return The new Privilege.
	 */
	static Privilege createPrivilege(SQLObject object, String name, String action, boolean grantable){
		
		DatabaseDefinition dbDef = null;
		DataModelElementFactory factory = null;
		Privilege privilege = null;	
		
		// Throws if the object cannot be traced to a database that has a registered definition.
		dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(PropertyUtil.getDatabase(object));
		factory = dbDef.getDataModelElementFactory();
		privilege = (Privilege) factory.create(SQLAccessControlPackage.eINSTANCE.getPrivilege());
		privilege.setName(name);
		privilege.setAction(action);
		privilege.setGrantable(grantable);
				
		return privilege;
	}
	
	
	/**
	 * Returns a SetCommand to set the given list of privileges on the input {@code parent}.
	 * 
	 * @param privs The privileges that are to be added to {@code parent}
	 * @param parent The SQLObject whose privileges are to be set.
	 * @return The created SetCommand for setting the privileges.
	 */
	public static IDataToolsCommand createSetPrivilegesCommand(EList privs, SQLObject parent){
		
		EStructuralFeature feature = SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges();
		return CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PRIV_CHANGE, parent, feature, privs);
	}
	
	
	/**
	 * Returns a command that sets the Grantable attribute on a privilege.
	 * @param value The new value for the Grantable attribute.
	 * @param priv The privilege on which the attribute is to be set.
	 * @return The set command to be executed.
	 */
	public static IDataToolsCommand createSetGrantableCommand(Object value, Privilege priv) {
		
		EStructuralFeature feature = SQLAccessControlPackage.eINSTANCE.getPrivilege_Grantable();
		
		return CommandFactory.INSTANCE.createSetCommand(ResourceLoader.PRIV_GRANTABLE_CHANGE, priv, feature, ((Boolean) value));
	}

	
	/**
	 * Returns a map of all AuthorizationIdentifiers in the given database.
	 * @param dbase Database for which the AuthorizationIdentifiers are to be retrieved.
	 * @return Map of all AuthorizationIdentifiers in dbase.  The key in this map will
	 * be the name of the user/group/role, and the value will be the corresponding
	 * AuthorizationIdentifier instance.  If an authId is both a User and a Group, then the 
	 * first authid encountered in the database will be contained in the map. 
	 */
	public static HashMap getAuthorizationIds(Database dbase){
		return getAuthorizationIds(dbase, null);
	}
	
	/**
	 * Returns a map of AuthorizationIdentifiers of the given type in the given 
	 * database.
	 * @param dbase Database for which the AuthorizationIdentifiers are to be retrieved.
	 * @param authIdType The specific type of authId returned (user, role, etc.).  If 
	 * {@code null} is provided, all authIds will be retrieved.
	 * @return Map of the matching AuthorizationIdentifiers in dbase.  The key in this map will
	 * be the name of the user/group/role, and the value will be the corresponding
	 * AuthorizationIdentifier instance.  If an authId is both a User and a Group, then the 
	 * first authid encountered in the database will be contained in the map. 
	 */
	public static HashMap getAuthorizationIds(Database dbase, EClass authIdType){

		HashMap map = new HashMap();
		boolean addAuthId = true;
		
		// Retrieve all the AuthIds and add them to the map.
		List authIds = dbase.getAuthorizationIds();
		Iterator iter = authIds.iterator();
		
		while (iter.hasNext()){
			
			// Only get authIds of the type specified (user/group/role)
			addAuthId = true;
			AuthorizationIdentifier id = (AuthorizationIdentifier) iter.next();
			// isSuperTypeOf also matches subclasses, so asking for a supertype returns every
			// subtype instance.
			if (!(authIdType == null) && !authIdType.isSuperTypeOf(id.eClass()))
				addAuthId = false;
			
			String name = id.getName();
			// Names are the keys, so when two authIds share a name only the first in list order is
			// kept. For example, a User "ADM" followed by a Group "ADM" keeps only the User.
			if (addAuthId && !map.containsKey(name))
				map.put(name,id);
			
		}
		
		return map;
	}
	
	/**
	 * Returns a command that will grant the given privilege on the given 
	 * SQL object to the given user.
	 * @param sqlObject Object on which the privilege will be granted.
	 * @param grantee User for which the privilege is to be granted.
	 * @param action The action of the privilege that is to be granted on sqlObject
	 * @param actionObjects The Actions objects that the privilege will affect
	 *   (such as tables that will be affected, for example).
	 * @param grantable If true, the privilege can be granted by the receiver of
	 * the privilege to another user. 
	 * @return The command that will grant the specific privilege on sqlObject to the
	 * specified grantee user
	 */
	public static IDataToolsCommand createGrantPrivilegeCommand(SQLObject sqlObject, AuthorizationIdentifier grantee, String action, 
			List actionObjects, boolean grantable) {
		
		Privilege newPrivilege = null;	
		IDataToolsCommand cmd = new DataToolsCompositeTransactionalCommand(ResourceLoader.PRIV_CREATE_PRIVILEGE);
		
		// Create the new privilege from the given attributes
		newPrivilege = createPrivilege(sqlObject, "", action, grantable);	//$NON-NLS-1$
		
		// Attach the newly created privilege to the sqlObject
		cmd.compose(new AddCommand(ResourceLoader.PRIV_CREATE_PRIVILEGE, sqlObject, 
				SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges(), newPrivilege));
		
		// Register the grantee of this privilege
		cmd.compose(new AddCommand(ResourceLoader.PRIV_CREATE_PRIVILEGE, grantee, 
				SQLAccessControlPackage.eINSTANCE.getAuthorizationIdentifier_ReceivedPrivilege(), newPrivilege));
		
		// A null list means no action objects, and the step is skipped.
		if (actionObjects != null)	// Set the actionObjects on the Privilege. 
			cmd.compose(new AddCommand(ResourceLoader.PRIV_CREATE_PRIVILEGE, newPrivilege, 
					SQLAccessControlPackage.eINSTANCE.getPrivilege_ActionObjects(), actionObjects));

		return cmd;
	}

	
	/**
	 * Checks whether the input {@link Privilege} is missing, or lacks its object
	 * or its grantee.
	 * @param privilege The privilege to check
	 * @return {@code true} if {@code privilege} is {@code null} or has no object
	 * or no grantee.
	 */
	public static boolean isCorruptedPrivilege(Privilege privilege){
		
		// These are the same links that the remove command checks one by one.
		if (privilege == null || privilege.getObject()==null || privilege.getGrantee()==null ){
			return true;
		}
			
		return false;
	}
	
	
	/**
	 * Checks the database affiliated with the given input object to ensure support on
	 * the object is provided.  This is achieved by asking each registered privileged
	 * object filter whether it supports the object in its Database.
	 * 
	 *    @param eObj The object who's support is to be checked
	 *    @return {@code true} if the privilege CAN be performed on this object 
	 */
	public static boolean isSupportedPrivilegedDbObject(EObject eObj) {
		
		// Anything that is not an SQLObject is unsupported, with no filters consulted.
		if ( !(eObj instanceof SQLObject)){
			return false;
		}
		
		SQLObject obj = (SQLObject)eObj;
		boolean isSupported = false;
		Database db = PropertyUtil.getDatabase(obj);
		if(filters == null)
			filters = getFilterProviders();
		
		Iterator it = filters.iterator();
		while(it.hasNext()){
			 PrivilegedObjectFilter filter = (PrivilegedObjectFilter)it.next();
			 
			// if one filter checks out as supported then it is allowed (no need to check other filters)
			 if(filter.isSupported(db, obj)){
				 isSupported = true;
				 break;
			 }
		}
		
		return isSupported;

	}
	
	/**
	 * Same as the check above, but against a class alone, with no object instance.
	 */
	public static boolean isSupportedPrivilegedDbObject(Database db, EClass eClass){
		
		if (filters == null)
			filters = getFilterProviders();
		
		boolean isSupported = false;
		
		Iterator it = filters.iterator();
		while (it.hasNext()){
			
			PrivilegedObjectFilter filter = (PrivilegedObjectFilter) it.next();
			
			// if one filter checks out as supported then it is allowed (no need to check other filters)
			if (filter.isSupported(db, eClass)){
				isSupported = true;
				break;
			}
		}
			
		return isSupported;
	}
	
	/**
	 * Only the object's database is used, and the filters are checked against eClass, not the
	 * object's own class.
	 */
	public static boolean isSupportedPrivilegedDbObject( SQLObject obj, EClass eClass){
		
		Database db = PropertyUtil.getDatabase(obj);
		boolean isSupported = false;
		
		if (filters == null)
			filters = getFilterProviders();
		
		Iterator it = filters.iterator();
		while (it.hasNext()){
			
			PrivilegedObjectFilter filter = (PrivilegedObjectFilter) it.next();
			
			// if one filter checks out as supported then it is allowed (no need to check other filters)
			if (filter.isSupported(db, eClass)){
				isSupported = true;
				break;
			}
		}
			
		return isSupported;
		
	}
	
	/**
	 * If the input {@code object} is a privileged object, then this method determines the EClass
	 * of the object so that it can be compared to the list of supported privileged objects
	 * provided by the DatabaseDefinition {@code dbDef}
	 * 
	 * @param dbDef The DatabaseDefinition to which the input {@code object} is associated
	 * @param object The object whose privileged element class is looked up
	 * 
	 * @return The EClass of the object being looked at, if it is supported in this database, or
	 * 					{@code null} if the object is not supported.
	 */
	static EClass getPrivilegedElementClass(DatabaseDefinition dbDef, SQLObject object){
		
		List privElementList = dbDef.getPrivilegedElementClasses();
		Iterator iter = privElementList.iterator();
		EClass element;
		
		while (iter.hasNext()){
			element = (EClass) iter.next();
			
			// The first matching entry in the definition's list order wins, so a general supertype
			// placed before a subtype shadows it.
			if (element.isSuperTypeOf(object.eClass()))
				return element;
		}
		
		return null;
	}
	
	/**
	 * Reads in a series of Privileged Object Filter extensions and loads their class.
	 * Each filter is intended to perform some check of a given SQLObject to determine  
	 * whether or not privileges can be applied to the object.
	 * 
	 * @return A list of all declared Privileged Object Filter implementation classes
	 */
	private static ArrayList getFilterProviders(){
		ArrayList filters = new ArrayList();
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		// This throws if the extension point is not declared, because a null point is not checked.
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.core", "privilegedObjectFilter");  //$NON-NLS-1$  //$NON-NLS-2$
		
		IExtension[] extensions = extensionPoint.getExtensions();	
		for(int i = 0; i < extensions.length; i++){
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for(int j = 0; j < configElements.length; j++){
				// Other child element names are ignored.
				if(configElements[j].getName().equals("filterType"))  //$NON-NLS-1$
				{
						PrivilegedObjectFilter filter = null;
						try 
				       {
						  // A filter that fails to load is logged and skipped, so the others still
						  // apply.
						  filter = (PrivilegedObjectFilter)configElements[j].createExecutableExtension("class");		//$NON-NLS-1$
						  if ( filter != null)
						  {
							  filters.add(filter);
						  }
				       } 
				       catch (CoreException e) 
				       {
							IStatus status = new Status(IStatus.ERROR, 
									RDBCorePlugin.getDefault().getBundle().getSymbolicName(), 
									IStatus.ERROR, 
									"The error was detected when creating the privileged object filter " + configElements[j].getAttribute("class"), e );			//$NON-NLS-1$  //$NON-NLS-2$
							DataToolsPlugin.getDefault().getLog().log(status);
				       }
				}
			}
		}
		
		return filters;
	}
	
	/**
	 * Only an exact vendor string match counts. The minimum version constants are not checked
	 * here.
	 */
	public static boolean isSupportedDatabase( EObject eObj){
		
		String vendor = getDbObjectDbVendor(eObj);
		
		if (vendor != null && 
				( vendor.equals(DB_VENDOR_DB2_ZOS)
					|| vendor.equals(DB_VENDOR_DB2_LUW)
					|| vendor.equals(DB_VENDOR_INFORMIX)) ){
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * Returns the name of the vendor of the database the input {@code eObj} is associated with
	 * if the eObj is an instance of SQLObject, otherwise it returns {@code null}.
	 *  
	 * @param eObj The object whose database vendor is looked up
	 * 
	 * @return The name of the vendor of the database the input eObj is associated with
	 */
	private static String getDbObjectDbVendor(EObject eObj) {
				
		String vendor = null;
		
		if ( eObj instanceof SQLObject )
		{
			Database db = PropertyUtil.getDatabase((SQLObject)eObj);
			if ( db != null )
			{
				vendor = db.getVendor();
			}
		
		}
		return vendor;
	}
	
	/**
	 * Returns the user name used to connect to the database as specified in the connection information.  Returns {@code null} 
	 * if the object is not a catalog object or the user name cannot be read.
	 *  
	 * @param object The object that needs the name of the connected user
	 * @return The name of the user connected to the database of the {@code object}
	 */
	public static String getConnectionUser(SQLObject object) {
		if (object instanceof ICatalogObject) {
			try {
				DatabaseMetaData dbMetaData = ((ICatalogObject)object).getConnection().getMetaData();
				return dbMetaData.getUserName();
			}
			catch( SQLException e ){}
		}
		return null;
	}
	
	public static EList loadReceivedPrivileges( AuthorizationIdentifier authId){
		
		// Catalog authIds load their privileges from the live catalog, and model-only ones use the
		// received privileges held in the model.
		if (authId instanceof ICatalogAuthorizationIdentifier){
			return ((ICatalogAuthorizationIdentifier) authId).getCatalogReceivedPrivileges();
		}
		
		return authId.getReceivedPrivilege();
	}

}
