package com.ibm.datatools.oracle.ui.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.IdentifierUtilities;
import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.oracle.OracleDatabase;
import com.ibm.db.models.oracle.OracleExternalTable;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OraclePartitionableTable;
import com.ibm.db.models.oracle.OracleStorageElement;
import com.ibm.db.models.oracle.OracleTablespace;

import java.math.BigInteger;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.TemporaryTable;

/**
 * A factory for creating instances of IDataToolsCommand
 * that add Oracle-specific model elements.
 */
public class OracleCommandFactory {
	/**
	 * A singleton instance of this class.
	 */
	public static final OracleCommandFactory INSTANCE = new OracleCommandFactory();
	
	//Resource support for internationalization
	private static final String SEQUENCE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_SEQUENCE;
	private static final String TABLE = ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE;
	
	/**
	 * Absolute bounds used both as defaults and as the hard limits enforced in forceValid. The
	 * maximum has 28 nines and the minimum has 27 nines with a minus sign.
	 */
	static private final String ASC_DEFAULT_MAXIMUM = "9999999999999999999999999999"; //$NON-NLS-1$
	private static BigInteger MAXVALUE = new BigInteger(ASC_DEFAULT_MAXIMUM);
	private static final String DESC_DEFAULT_MINIMUM = "-999999999999999999999999999"; //$NON-NLS-1$
	private static final BigInteger MINVALUE = new BigInteger(DESC_DEFAULT_MINIMUM);
	
	public IDataToolsCommand createAddSequenceCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Sequence seq = (Sequence)factory.create(SQLSchemaPackage.eINSTANCE.getSequence());
		String name = CommandFactory.INSTANCE.createUniqueSequenceName(schema.getSequences(), SEQUENCE, PreferenceUtil.getString("sequence_key")); //$NON-NLS-1$
		seq.setName(name);
		// If the definition has no NUMBER type, the sequence is left without a contained type.
		PredefinedDataTypeDefinition typeDefinition = def.getPredefinedDataTypeDefinition("NUMBER"); //$NON-NLS-1$
		if (typeDefinition != null) {
			PredefinedDataType type = def.getPredefinedDataType(typeDefinition);
			seq.setContainedType(type);
		}
		IdentitySpecifier specifier = (IdentitySpecifier) factory.create(SQLSchemaPackage.eINSTANCE.getIdentitySpecifier());
		specifier.setIncrement(IdentifierUtilities.getInceValue(def, seq.getDataType()));
		specifier.setMinimum(getMinimum(def, specifier));
		specifier.setMaximum(getMaximum(def, specifier));
		specifier.setStartValue(getStartValue(def, specifier));
		// Order matters here: the increment must be set first because the minimum, maximum and
		// start defaults all take their direction from its sign, and the start value needs the
		// minimum and maximum to fall back on.
		forceValid(specifier);
		specifier.setCycleOption(false);
		seq.setIdentity(specifier);
		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE
				.getSchema_Sequences(), seq);
	}
	
	/**
	 * Create a new Global Temporary Table for Oracle.
	 * 
	 * @param label might be "New Global Temporary Table"
	 * @param schema might be an existing Schema
	 * @return an IDataToolsCommand that accomplishes the creation
	 */
	public IDataToolsCommand createAddGlobalTemporaryTableCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		TemporaryTable table = (TemporaryTable)factory.create(OracleModelPackage.eINSTANCE.getOracleTemporaryTable());
		String name = CommandFactory.INSTANCE.createUniqueTableName(schema.getTables(), TABLE, PreferenceUtil.getString("table_key"), def.getTableMaximumIdentifierLength());
		table.setName(name);

		return new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE
				.getSchema_Tables(), table);
	}
	
	/**
	 * Create a new EXTERNAL table for Oracle.
	 * 
	 * @param label might be "New TABLE"
	 * @param schema might be an existing Schema
	 * @return an IDataToolsCommand that accomplishes the creation
	 */
	public IDataToolsCommand createAddExternalTableCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		OracleExternalTable table = (OracleExternalTable)factory.create(OracleModelPackage.eINSTANCE.getOracleExternalTable());
		String name = CommandFactory.INSTANCE.createUniqueTableName(schema.getTables(), ResourceLoader.DATATOOLS_CORE_UI_COMMAND_TABLE, PreferenceUtil.getString("table_key"), def.getTableMaximumIdentifierLength());//$NON-NLS-1$
		table.setName(name);

		// The single add is wrapped in a transactional composite, unlike the plain table command,
		// which uses a non-transactional one.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		cmd.add(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE
				.getSchema_Tables(), table));
		return cmd;
		
	}
		
	/**
	 * Add a table.
	 * @param label  a resourced String suitable for Undo/Redo/progress/etc
	 * @param schema the Resource-aware parent of the new table
	 * @return the command which actually creates the table
	 */
	public IDataToolsCommand createAddTableCommand(String label, Schema schema) {
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		BaseTable table = (BaseTable)factory.create(SQLTablesPackage.eINSTANCE.getPersistentTable());		
		String name = CommandFactory.INSTANCE.createUniqueTableName(schema.getTables(), TABLE, PreferenceUtil.getString("table_key"), def.getTableMaximumIdentifierLength());//$NON-NLS-1$
		table.setName(name);
		
		// Only Oracle storage elements carry these settings; tables use INITRANS 1 and PCTFREE 10.
		if (table instanceof OracleStorageElement) {
			((OracleStorageElement) table).setInitTrans(1);
			((OracleStorageElement) table).setPCTFree(10);
		}
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		if (table instanceof OraclePartitionableTable) {
			/*
			 * Set the database's default table tablespace if one is
			 * defined. If no default tablespace exists it simply goes undefined.
			 */
			Database db = ModelHelper.getDatabase(schema);
			// When the database has no default table tablespace, no SetCommand is added and the
			// tablespace stays undefined.
			if (db instanceof OracleDatabase) {
				OracleTablespace tablespace = ((OracleDatabase) db).getDefaultTableTablespace();
				if (tablespace != null) {
					cmd.add(new SetCommand(label, table, OracleModelPackage.eINSTANCE.getOraclePartitionableTable_Tablespace(), tablespace));
				}
			}
		} 
			
		// The tablespace SetCommand, when present, is queued ahead of adding the table to the
		// schema.
		cmd.add(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Tables(), table));
		return cmd;

	}
	
	/**
	 *
	 * @param label  a resourced String suitable for Undo/Redo/progress/etc
	 * @param table the table that receives the new index
	 * @return the command which actually creates the index
	 */
	public IDataToolsCommand createAddIndexCommand(String label, Table table) {
		Schema schema = table.getSchema();
		DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
		DataModelElementFactory factory = def.getDataModelElementFactory();
		Index index = (Index)factory.create(SQLConstraintsPackage.eINSTANCE.getIndex());
		int max = def.getMaximumIdentifierLength(index);
		// The name is made unique only among this table's indexes and is limited to the identifier
		// length the definition allows for indexes.
		String name = CommandFactory.INSTANCE.createUniqueConstraintName(table.getIndex(), PreferenceUtil.getExpandedIndexString(table, null), max);
		index.setName(name);
		// Indexes get INITRANS 2, unlike the 1 used for tables.
		if( index instanceof OracleStorageElement ) {
			((OracleStorageElement) index).setInitTrans(2);
			((OracleStorageElement) index).setPCTFree(10);
		}
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// The same index is attached twice, to the schema's indices and to the table's index list,
		// so both containments are undone together.
		cmd.compose(new AddCommand(label, schema, SQLSchemaPackage.eINSTANCE.getSchema_Indices(), index));
		cmd.compose(new AddCommand(label, table, SQLTablesPackage.eINSTANCE.getTable_Index(), index));
		return cmd;
	}
	
	
	/**
	 * Convenience method to compute the default maximum,
	 * taken from the preferences when set there
	 * @param def database definition
	 * @param spec the identity specifier whose increment decides the direction
	 */
	private BigInteger getMaximum(DatabaseDefinition def, IdentitySpecifier spec) {
		BigInteger val = null;
		// The preference key ends with the product display string, so each database product keeps
		// its own value. An empty or unparsable value falls through to the built-in default.
		String maxValue =  InstanceScope.INSTANCE.getNode("com.ibm.datatools.core.ui").get("identifierMax" + def.getProductDisplayString(), ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (!maxValue.isEmpty()) {
			try {
				val = new BigInteger(maxValue);
			} catch (NumberFormatException e) {
			}
		}
		if (val == null) {
			// A negative increment gives a descending default that tops out at -1. A null or
			// non-negative increment counts as ascending and uses the absolute maximum.
			if (spec.getIncrement() != null && spec.getIncrement().signum() < 0) {
				val = BigInteger.valueOf(-1);
			} else {
				val = MAXVALUE;
			}
		}
		return val;
	}

	/**
	 * Convenience method to compute the default minimum,
	 * taken from the preferences when set there
	 * @param def database definition
	 * @param spec the identity specifier whose increment decides the direction
	 */
	private BigInteger getMinimum(DatabaseDefinition def, IdentitySpecifier spec) {
		BigInteger val = null;
		String minValue =  InstanceScope.INSTANCE.getNode("com.ibm.datatools.core.ui").get("identifierMin" + def.getProductDisplayString(), ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (!minValue.isEmpty()) {
			try {
				val = new BigInteger(minValue);
			} catch (NumberFormatException e) {;}
		}
		if (val == null) {
			// A descending sequence defaults to the absolute floor, an ascending one to 1.
			if (spec.getIncrement() != null && spec.getIncrement().signum() < 0) {
				val = MINVALUE;
			} else {
				val = BigInteger.ONE;
			}
		}
		return val;
	}

	/**
	 * Convenience method to compute the default start value,
	 * taken from the preferences when set there and within range
	 * @param def database definition
	 * @param spec the identity specifier whose increment decides the direction
	 */
	private BigInteger getStartValue(DatabaseDefinition def, IdentitySpecifier spec) {
		BigInteger val = null;
		String startValue = InstanceScope.INSTANCE.getNode("com.ibm.datatools.core.ui").get("identifierStart" + def.getProductDisplayString(), ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (!startValue.isEmpty()) {
			try {
				val = new BigInteger(startValue);
			} catch (NumberFormatException e) {;}
			// A preferred start outside the computed minimum and maximum is discarded rather than
			// clamped, so the direction-based default below applies instead.
			if (val != null && (val.compareTo(getMinimum(def, spec)) < 0 || val.compareTo(getMaximum(def, spec)) > 0)) 
				val = null;
		}
		if (val == null) {
			if (spec.getIncrement() != null && spec.getIncrement().signum() < 0) {
				// A descending sequence starts at its maximum and an ascending one at its minimum,
				// so the first value lies inside the range. The bounds are recomputed from
				// preferences and increment, not read back from the specifier.
				val = getMaximum(def, spec);
			} else {
				val = getMinimum(def, spec);
			}
		}
		return val;
	}

	/**
	 * Check validity of created values, and force validity if not, even
	 * if it creates ugly results
	 * @param spec the identity specifier to adjust
	 */
	private void forceValid(IdentitySpecifier spec) {
		// A zero increment would leave the sequence standing still, and the range check below
		// would also treat it as "smaller than the range"; replacing it first keeps both checks
		// meaningful.
		if (spec.getIncrement().compareTo(BigInteger.ZERO) == 0) {
			spec.setIncrement(BigInteger.ONE);
		}
		if (spec.getMinimum().compareTo(MINVALUE) < 0) {
			spec.setMinimum(MINVALUE);	// enforce absolute minimum
		}
		if (spec.getMaximum().compareTo(MAXVALUE) > 0) {
			spec.setMaximum(MAXVALUE);	// enforce absolute maximum
		}
		// An empty or inverted range is widened on one side. If the minimum is already the
		// absolute floor, the maximum is raised; otherwise the minimum is dropped to the floor.
		// Example: min 5, max 5 gives min -999999999999999999999999999, max 5.
		if (spec.getMinimum().compareTo(spec.getMaximum()) >= 0) {
			if (spec.getMinimum().compareTo(MINVALUE) == 0)
				spec.setMaximum(MAXVALUE);
			else
				spec.setMinimum(MINVALUE);
			// Still inverted only when the maximum was below the floor, so the full absolute range
			// is used.
			if (spec.getMinimum().compareTo(spec.getMaximum()) >= 0)
				spec.setMaximum(MAXVALUE);
		}
		// Example: increment 10 with min 1 and max 5 gives a range of 4, so the increment becomes
		// 1, or -1 when it was negative.
		if (spec.getIncrement().abs().compareTo(spec.getMaximum().subtract(spec.getMinimum())) >= 0) {	
			// the increment must be smaller than the range
			if (spec.getIncrement().signum() >= 0)
				spec.setIncrement(BigInteger.ONE);
			else
				spec.setIncrement(BigInteger.valueOf(-1));
		}
		if (spec.getStartValue().compareTo(spec.getMinimum()) < 0 || spec.getStartValue().compareTo(spec.getMaximum()) > 0) {
			// start at the end of the range the increment moves away from
			if (spec.getIncrement().signum() >= 0)
				spec.setStartValue(spec.getMinimum());
			else
				spec.setStartValue(spec.getMaximum());
		}
	}
}
