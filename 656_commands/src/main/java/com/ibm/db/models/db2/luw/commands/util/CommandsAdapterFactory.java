package com.ibm.db.models.db2.luw.commands.util;

import com.ibm.db.models.db2.luw.commands.CommandsPackage;
import com.ibm.db.models.db2.luw.commands.LuwAddDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwBindCommand;
import com.ibm.db.models.db2.luw.commands.LuwCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParm;
import com.ibm.db.models.db2.luw.commands.LuwDropDBPartitionNumCommand;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.db.models.db2.luw.commands.LuwHPUCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportCommand;
import com.ibm.db.models.db2.luw.commands.LuwImportInsertColumns;
import com.ibm.db.models.db2.luw.commands.LuwQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwReOrgCommand;
import com.ibm.db.models.db2.luw.commands.LuwRebindCommand;
import com.ibm.db.models.db2.luw.commands.LuwRunstatsCommand;
import com.ibm.db.models.db2.luw.commands.LuwUnQuiesceCommand;
import com.ibm.db.models.db2.luw.commands.LuwUpdateCommand;
import com.ibm.db.models.db2.luw.commands.TwoPartName;
import com.ibm.db.models.db2.luw.commands.UpdateCommandOption;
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
public class CommandsAdapterFactory extends AdapterFactoryImpl {
	protected static CommandsPackage modelPackage;

	public CommandsAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = CommandsPackage.eINSTANCE;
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

	protected CommandsSwitch<Adapter> modelSwitch =
		new CommandsSwitch<Adapter>() {
			@Override
			public Adapter caseLuwCommand(LuwCommand object) {
				return createLuwCommandAdapter();
			}
			@Override
			public Adapter caseTwoPartName(TwoPartName object) {
				return createTwoPartNameAdapter();
			}
			@Override
			public Adapter caseLuwImportInsertColumns(LuwImportInsertColumns object) {
				return createLuwImportInsertColumnsAdapter();
			}
			@Override
			public Adapter caseLuwExportCommand(LuwExportCommand object) {
				return createLuwExportCommandAdapter();
			}
			@Override
			public Adapter caseLuwHPUCommand(LuwHPUCommand object) {
				return createLuwHPUCommandAdapter();
			}
			@Override
			public Adapter caseLuwImportCommand(LuwImportCommand object) {
				return createLuwImportCommandAdapter();
			}
			@Override
			public Adapter caseLuwDB2LoadCommandParm(LuwDB2LoadCommandParm object) {
				return createLuwDB2LoadCommandParmAdapter();
			}
			@Override
			public Adapter caseLuwDB2LoadCommand(LuwDB2LoadCommand object) {
				return createLuwDB2LoadCommandAdapter();
			}
			@Override
			public Adapter caseUpdateCommandOption(UpdateCommandOption object) {
				return createUpdateCommandOptionAdapter();
			}
			@Override
			public Adapter caseLuwUpdateCommand(LuwUpdateCommand object) {
				return createLuwUpdateCommandAdapter();
			}
			@Override
			public Adapter caseLuwQuiesceCommand(LuwQuiesceCommand object) {
				return createLuwQuiesceCommandAdapter();
			}
			@Override
			public Adapter caseLuwUnQuiesceCommand(LuwUnQuiesceCommand object) {
				return createLuwUnQuiesceCommandAdapter();
			}
			@Override
			public Adapter caseLuwRunstatsCommand(LuwRunstatsCommand object) {
				return createLuwRunstatsCommandAdapter();
			}
			@Override
			public Adapter caseLuwReOrgCommand(LuwReOrgCommand object) {
				return createLuwReOrgCommandAdapter();
			}
			@Override
			public Adapter caseLuwBindCommand(LuwBindCommand object) {
				return createLuwBindCommandAdapter();
			}
			@Override
			public Adapter caseLuwRebindCommand(LuwRebindCommand object) {
				return createLuwRebindCommandAdapter();
			}
			@Override
			public Adapter caseLuwAddDBPartitionNumCommand(LuwAddDBPartitionNumCommand object) {
				return createLuwAddDBPartitionNumCommandAdapter();
			}
			@Override
			public Adapter caseLuwDropDBPartitionNumCommand(LuwDropDBPartitionNumCommand object) {
				return createLuwDropDBPartitionNumCommandAdapter();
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
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLuwCommandAdapter() {
		return null;
	}

	public Adapter createTwoPartNameAdapter() {
		return null;
	}

	public Adapter createLuwImportInsertColumnsAdapter() {
		return null;
	}

	public Adapter createLuwExportCommandAdapter() {
		return null;
	}

	public Adapter createLuwHPUCommandAdapter() {
		return null;
	}

	public Adapter createLuwImportCommandAdapter() {
		return null;
	}

	public Adapter createLuwDB2LoadCommandParmAdapter() {
		return null;
	}

	public Adapter createLuwDB2LoadCommandAdapter() {
		return null;
	}

	public Adapter createUpdateCommandOptionAdapter() {
		return null;
	}

	public Adapter createLuwUpdateCommandAdapter() {
		return null;
	}

	public Adapter createLuwQuiesceCommandAdapter() {
		return null;
	}

	public Adapter createLuwUnQuiesceCommandAdapter() {
		return null;
	}

	public Adapter createLuwRunstatsCommandAdapter() {
		return null;
	}

	public Adapter createLuwReOrgCommandAdapter() {
		return null;
	}

	public Adapter createLuwBindCommandAdapter() {
		return null;
	}

	public Adapter createLuwRebindCommandAdapter() {
		return null;
	}

	public Adapter createLuwAddDBPartitionNumCommandAdapter() {
		return null;
	}

	public Adapter createLuwDropDBPartitionNumCommandAdapter() {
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

	public Adapter createEObjectAdapter() {
		return null;
	}

} //CommandsAdapterFactory
