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
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model: a create method for each class of the model.
 * @generated
 */
public class DDLLUWCmdAdapterFactory extends AdapterFactoryImpl {
	protected static DDLLUWCmdPackage modelPackage;

	public DDLLUWCmdAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DDLLUWCmdPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	protected DDLLUWCmdSwitch<Adapter> modelSwitch =
		new DDLLUWCmdSwitch<Adapter>() {
			@Override
			public Adapter caseLuwCreateDatabaseStatement(LuwCreateDatabaseStatement object) {
				return createLuwCreateDatabaseStatementAdapter();
			}
			@Override
			public Adapter caseLuwDropDatabaseStatement(LuwDropDatabaseStatement object) {
				return createLuwDropDatabaseStatementAdapter();
			}
			@Override
			public Adapter caseCreateStatement(CreateStatement object) {
				return createCreateStatementAdapter();
			}
			@Override
			public Adapter caseDDLStatement(DDLStatement object) {
				return createDDLStatementAdapter();
			}
			@Override
			public Adapter caseSQLStatementDefault(SQLStatementDefault object) {
				return createSQLStatementDefaultAdapter();
			}
			@Override
			public Adapter caseSQLObject(SQLObject object) {
				return createSQLObjectAdapter();
			}
			@Override
			public Adapter caseSQLStatement(SQLStatement object) {
				return createSQLStatementAdapter();
			}
			@Override
			public Adapter caseDropStatement(DropStatement object) {
				return createDropStatementAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLuwCreateDatabaseStatementAdapter() {
		return null;
	}

	public Adapter createLuwDropDatabaseStatementAdapter() {
		return null;
	}

	public Adapter createCreateStatementAdapter() {
		return null;
	}

	public Adapter createDDLStatementAdapter() {
		return null;
	}

	public Adapter createSQLStatementDefaultAdapter() {
		return null;
	}

	public Adapter createSQLObjectAdapter() {
		return null;
	}

	public Adapter createSQLStatementAdapter() {
		return null;
	}

	public Adapter createDropStatementAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

} //DDLLUWCmdAdapterFactory
