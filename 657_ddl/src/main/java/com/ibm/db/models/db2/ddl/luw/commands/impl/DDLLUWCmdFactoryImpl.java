package com.ibm.db.models.db2.ddl.luw.commands.impl;

import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdFactory;
import com.ibm.db.models.db2.ddl.luw.commands.DDLLUWCmdPackage;
import com.ibm.db.models.db2.ddl.luw.commands.LuwCreateDatabaseStatement;
import com.ibm.db.models.db2.ddl.luw.commands.LuwDropDatabaseStatement;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class DDLLUWCmdFactoryImpl extends EFactoryImpl implements DDLLUWCmdFactory {
	public static DDLLUWCmdFactory init() {
		try {
			DDLLUWCmdFactory theDDLLUWCmdFactory = (DDLLUWCmdFactory)EPackage.Registry.INSTANCE.getEFactory(DDLLUWCmdPackage.eNS_URI);
			if (theDDLLUWCmdFactory != null) {
				return theDDLLUWCmdFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DDLLUWCmdFactoryImpl();
	}

	public DDLLUWCmdFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case DDLLUWCmdPackage.LUW_CREATE_DATABASE_STATEMENT: return createLuwCreateDatabaseStatement();
			case DDLLUWCmdPackage.LUW_DROP_DATABASE_STATEMENT: return createLuwDropDatabaseStatement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LuwCreateDatabaseStatement createLuwCreateDatabaseStatement() {
		LuwCreateDatabaseStatementImpl luwCreateDatabaseStatement = new LuwCreateDatabaseStatementImpl();
		return luwCreateDatabaseStatement;
	}

	public LuwDropDatabaseStatement createLuwDropDatabaseStatement() {
		LuwDropDatabaseStatementImpl luwDropDatabaseStatement = new LuwDropDatabaseStatementImpl();
		return luwDropDatabaseStatement;
	}

	public DDLLUWCmdPackage getDDLLUWCmdPackage() {
		return (DDLLUWCmdPackage)getEPackage();
	}

} //DDLLUWCmdFactoryImpl
