package com.ibm.db.models.db2.ddl.luw.commands.util;

import com.ibm.db.models.db2.ddl.CreateStatement;
import com.ibm.db.models.db2.ddl.DDLStatement;
import com.ibm.db.models.db2.ddl.DropStatement;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwCreateDatabaseStatement;
import com.ibm.db.models.db2.ddl.luw.commands.LuwDropDatabaseStatement;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class DDLLUWCmdSwitch<T> extends Switch<T> {
	protected static DDLLUWCmdPackage modelPackage;

	public DDLLUWCmdSwitch() {
		if (modelPackage == null) {
			modelPackage = DDLLUWCmdPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case DDLLUWCmdPackage.LUW_CREATE_DATABASE_STATEMENT: {
				LuwCreateDatabaseStatement luwCreateDatabaseStatement = (LuwCreateDatabaseStatement)theEObject;
				T result = caseLuwCreateDatabaseStatement(luwCreateDatabaseStatement);
				if (result == null) result = caseCreateStatement(luwCreateDatabaseStatement);
				if (result == null) result = caseDDLStatement(luwCreateDatabaseStatement);
				if (result == null) result = caseSQLStatementDefault(luwCreateDatabaseStatement);
				if (result == null) result = caseSQLObject(luwCreateDatabaseStatement);
				if (result == null) result = caseSQLStatement(luwCreateDatabaseStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case DDLLUWCmdPackage.LUW_DROP_DATABASE_STATEMENT: {
				LuwDropDatabaseStatement luwDropDatabaseStatement = (LuwDropDatabaseStatement)theEObject;
				T result = caseLuwDropDatabaseStatement(luwDropDatabaseStatement);
				if (result == null) result = caseDropStatement(luwDropDatabaseStatement);
				if (result == null) result = caseDDLStatement(luwDropDatabaseStatement);
				if (result == null) result = caseSQLStatementDefault(luwDropDatabaseStatement);
				if (result == null) result = caseSQLObject(luwDropDatabaseStatement);
				if (result == null) result = caseSQLStatement(luwDropDatabaseStatement);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLuwCreateDatabaseStatement(LuwCreateDatabaseStatement object) {
		return null;
	}

	public T caseLuwDropDatabaseStatement(LuwDropDatabaseStatement object) {
		return null;
	}

	public T caseCreateStatement(CreateStatement object) {
		return null;
	}

	public T caseDDLStatement(DDLStatement object) {
		return null;
	}

	public T caseSQLStatementDefault(SQLStatementDefault object) {
		return null;
	}

	public T caseSQLObject(SQLObject object) {
		return null;
	}

	public T caseSQLStatement(SQLStatement object) {
		return null;
	}

	public T caseDropStatement(DropStatement object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //DDLLUWCmdSwitch
