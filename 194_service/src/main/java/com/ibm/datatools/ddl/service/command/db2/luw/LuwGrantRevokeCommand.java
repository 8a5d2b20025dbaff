/*
 * Builds the shared parts of DB2 LUW GRANT and REVOKE statements for one privilege. The
 * constructor stores the privilege and its target object. appendSubjectObject writes the ON or OF
 * clause for that target, and appendUserGroupRole writes the grantee. Subclasses write the rest of
 * each statement and order these calls. Routine targets are handed back to the subclass through
 * appendOnRoutineClause, because their clause is built there.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.User;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class is the abstract class for GRANT and REVOKE SQL/Changes on DB2 LUW
 *
 */
public abstract class LuwGrantRevokeCommand extends LUWSQLChangeCommand {
	/**
	 * The privilege supplies the action, the grantee and the target object. subjectObject is
	 * cached once in the constructor and is used only for the type tests, while names are read
	 * again from privilege.getObject().
	 */
	protected final Privilege privilege;
	protected final SQLObject subjectObject;

	//keywords
	private static final String PUBLIC = "PUBLIC";
	private static final String ON_SERVER = "ON SERVER";
	private static final String ON_PACKAGE = "ON PACKAGE";
	private static final String ON_MODULE = "ON MODULE";
	private static final String ON_SEQUENCE = "ON SEQUENCE";
	private static final String ON_INDEX = "ON INDEX";
	private static final String OF_TABLESPACE = "OF TABLESPACE";
	private static final String ON_TABLE = "ON TABLE";
	private static final String ON_SCHEMA = "ON SCHEMA";
	private static final String ON_DATABASE = "ON DATABASE";
	private static final String ON_FUNCTION = "ON FUNCTION";
	private static final String ON_METHOD = "ON METHOD";
	private static final String ON_PROCEDURE = "ON PROCEDURE";
	private static final String ON_VARIABLE = "ON VARIABLE";
	private static final String GROUP = "GROUP";
	private static final String ROLE = "ROLE";
	private static final String USER = "USER";

	/**
	 * Create a GRANT/REVOKE priviledges SQL/Change Command on DB2 LUW
	 *
	 * @param priviledge
	 */
	public LuwGrantRevokeCommand(Privilege priviledge) {
		// The privilege is also handed to the superclass as the subject of the change, so a null
		// privilege fails there or when getObject is called on the next lines.
		super(priviledge);
		this.privilege = priviledge;
		subjectObject = this.privilege.getObject();
	}

	public String getAction() {
		return privilege.getAction();
	}

	/**
	 * append <level> <object> for GRANT/REVOKE priviledges SQL statement
	 */
	protected void appendSubjectObject() {
		// The first matching instanceof test wins, so the order of the branches decides the
		// clause. A target matching none of these types appends nothing, and a database target
		// gets the keyword with no name after it.
		if (subjectObject instanceof Database) {
			appendWithSpace(ON_DATABASE);
		} else if (subjectObject instanceof Schema) {
			appendWithSpace(ON_SCHEMA,onePartName(privilege.getObject()));
		} else if (subjectObject instanceof Table) {
			// For a table T in schema S, this appends ON TABLE followed by the delimited S, a dot
			// and the delimited T, using twoPartName. Index, sequence, package, module and
			// variable targets follow the same pattern; a module takes its qualifier from
			// getOwningSchema.
			appendWithSpace(ON_TABLE,twoPartName(((Table)privilege.getObject()).getSchema(),privilege.getObject()));
		} else if (subjectObject instanceof Index) {
			appendWithSpace(ON_INDEX,twoPartName(((Index)privilege.getObject()).getSchema(),privilege.getObject()));
		} else if (subjectObject instanceof LUWTableSpace) {
			appendWithSpace(OF_TABLESPACE,onePartName(privilege.getObject()));
		} else if (subjectObject instanceof Sequence) {
			appendWithSpace(ON_SEQUENCE,twoPartName(((Sequence)privilege.getObject()).getSchema(),privilege.getObject()));
		} else if (subjectObject instanceof DB2Package) {
			appendWithSpace(ON_PACKAGE,twoPartName(((DB2Package)privilege.getObject()).getSchema(),privilege.getObject()));
		} else if (subjectObject instanceof LUWModule) {
			appendWithSpace(ON_MODULE,twoPartName(((LUWModule)privilege.getObject()).getOwningSchema(),privilege.getObject()));
		} else if (subjectObject instanceof LUWServer) {
			appendWithSpace(ON_SERVER,onePartName(privilege.getObject()));
		} else if (subjectObject instanceof Function) {
			// Function, method and procedure targets are delegated to the subclass, which receives
			// the keyword to write.
			appendOnRoutineClause(ON_FUNCTION);
		} else if (subjectObject instanceof Method) {
			appendOnRoutineClause(ON_METHOD);
		} else if (subjectObject instanceof Procedure) {
			appendOnRoutineClause(ON_PROCEDURE);
		} else if (subjectObject instanceof LUWGlobalVariable) {
			appendWithSpace(ON_VARIABLE,twoPartName(((LUWGlobalVariable)privilege.getObject()).getSchema(),privilege.getObject()));
		}
	}

	/**
	 * append [USER|GROUP|ROLE] <authorization name> or PUBLIC for GRANT/REVOKE priviledges SQL statement
	 */
	protected void appendUserGroupRole() {

		// The grantee must be non-null, because getName is called on it straight away.
		AuthorizationIdentifier auth = privilege.getGrantee();
		String granteeName = auth.getName();
		// User and group names are upper-cased before delimiting, while role names keep their
		// case.
		if (auth instanceof User) {
			appendWithSpace(USER,makeDelimitedID(granteeName.toUpperCase()));
		} else if (auth instanceof Role) {
			appendWithSpace(ROLE,makeDelimitedID(granteeName));
		} else if (auth instanceof Group && !granteeName.equals(PUBLIC)) {
			appendWithSpace(GROUP,makeDelimitedID(granteeName.toUpperCase()));
		} else {
			// A group named exactly PUBLIC, or a grantee of any other AuthorizationIdentifier
			// type, is written as its raw name with no delimiting and no USER, GROUP or ROLE
			// keyword.
			appendWithSpace(granteeName);
		}
	}

	/**
	 * Implemented by subclasses, which receive ON FUNCTION, ON METHOD or ON PROCEDURE and must
	 * append that keyword together with the routine's name.
	 */
	protected abstract void appendOnRoutineClause(String t);

	/**
	 * return a delimited identifier for the name of the given object
	 * @param o object
	 * @return delimited identifier for the name of the given object
	 */
	private static String onePartName(SQLObject o) {
		return makeDelimitedID(o.getName());
	}

	/**
	 * return a delimited 2-part identifier for two given objects
	 * @param o1 qualifier object
	 * @param o2 object
	 * @return a delimited 2-part identifier for two given objects
	 */
	protected static String twoPartName(SQLObject o1, SQLObject o2) {
		// Each part is delimited on its own and then joined with a dot, so a qualifier S and a
		// name T give the delimited S, then ".", then the delimited T.
		return onePartName(o1) + "." + onePartName(o2);
	}

    public static String copyright() {
    	return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme.";
    }

}
