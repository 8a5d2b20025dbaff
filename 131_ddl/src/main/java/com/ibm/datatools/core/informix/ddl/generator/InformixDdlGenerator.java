/*
 * Turns chosen model elements into Informix DDL, with generateDDL checking the model and returning
 * drop statements followed by create statements. The options come from the product and version
 * that setInitializationData reads from the extension's configuration, and from the kinds of
 * elements present. They are cached in options, which every later step reads back.
 * createStatements and dropStatements expand the elements to all they contain and order them by
 * dependency or impact. They pass each kind whose option is on to the Informix DDL builder and
 * collect the non-null statements in a fresh InformixDdlScript.
 */
package com.ibm.datatools.core.informix.ddl.generator;

import com.ibm.datatools.core.informix.ddl.builder.InformixDdlBuilder;
import com.ibm.datatools.core.informix.ddl.l10n.Messages;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.db.models.informix.InformixSynonym;
import com.ibm.db.models.informix.tables.InformixTable;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Vector;
import java.util.function.Consumer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * The DDL generator of Informix models: the CREATE, DROP and GRANT statements of the databases,
 * tables, synonyms, views, indexes, triggers, sequences, routines, distinct types and constraints
 * chosen, each kind by its option, built by the Informix DDL builder. Synonyms are ordered with
 * the views, after the tables they stand for.
 */
public class InformixDdlGenerator extends CoreDdlGenerator implements IExecutableExtension {

	/**
	 * Set by getOptions and read back by both getSelectedOptions methods. Once set, it changes
	 * only through another getOptions call, so a later request with different elements still gets
	 * the options built first.
	 */
	private EngineeringOption[] options = null;
	/**
	 * Built once, on the first getOptionCategories call, from the product and version as they
	 * stand at that moment.
	 */
	private EngineeringOptionCategory[] categories = null;
	/**
	 * The builder receives this generator at construction and is shared by every run, with its
	 * callback replaced at each entry point.
	 */
	private InformixDdlBuilder builder = new InformixDdlBuilder(this);
	private String product;
	private String version;

	/**
	 * Until this is called, product and version are null, and the option categories are built from
	 * whatever values they hold then.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		this.product = config.getAttribute("product"); //$NON-NLS-1$
		this.version = config.getAttribute("version"); //$NON-NLS-1$
	}

	/**
	 * The drop statements (when chosen) followed by the create statements of the elements.
	 */
	public String[] generateDDL(SQLObject[] elements, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// The callback goes on the builder first because the invalid-model message below is
		// written through it.
		builder.setEngineeringCallBack(callback);
		EngineeringOption[] selected = getSelectedOptions(elements);
		// checkModel is inherited and judged with the selected options; an invalid model gives a
		// message and an empty array, never a partial script.
		if (!checkModel(elements, selected)) {
			builder.getEngineeringCallBack().writeMessage(Messages.FE_INVALID_MODEL);
			return new String[0];
		}
		boolean quote = EngineeringOptionID.generateQuotedIdentifiers(selected);
		boolean qualify = EngineeringOptionID.generateFullyQualifiedNames(selected);
		// Each part stays empty when its option is off, so with both options off the result is an
		// empty array.
		String[] drops = new String[0];
		if (EngineeringOptionID.generateDropStatement(selected))
			drops = dropSQLObjects(elements, quote, qualify, progressMonitor, callback);
		String[] creates = new String[0];
		if (EngineeringOptionID.generateCreateStatement(selected))
			creates = createSQLObjects(elements, quote, qualify, progressMonitor, callback);
		// With 2 drops and 3 creates, the result holds the drops at 0 and 1 and the creates at 2
		// to 4, so objects are dropped before they are created again.
		String[] ddl = new String[drops.length + creates.length];
		System.arraycopy(drops, 0, ddl, 0, drops.length);
		System.arraycopy(creates, 0, ddl, drops.length, creates.length);
		return ddl;
	}

	public String[] createSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// The callback is set here too, so this method also works when called on its own rather
		// than from generateDDL.
		builder.setEngineeringCallBack(callback);
		return createStatements(elements, quoteIdentifiers, qualifyNames);
	}

	public String[] dropSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		// As in createSQLObjects, the progress monitor is passed in but not used.
		builder.setEngineeringCallBack(callback);
		return dropStatements(elements, quoteIdentifiers, qualifyNames);
	}

	public EngineeringOptionCategory[] getOptionCategories() {
		// Built on first use; a null result from the utility would be built again on the next
		// call.
		if (categories == null)
			categories = DdlGenerationUtility.createDDLGenerationOptionCategories(product, version);
		return categories;
	}

	/**
	 * The general options and the options of the kinds of elements the given ones hold.
	 */
	public EngineeringOption[] getOptions(SQLObject[] elements) {
		EngineeringOptionCategory generalOptions = null;
		EngineeringOptionCategory elementOptions = null;
		EngineeringOptionCategory[] optionCategories = getOptionCategories();
		// Categories are matched by id, and one missing from the list stays null and is passed on
		// as null.
		for (int i = 0; i < optionCategories.length; i++) {
			if (optionCategories[i].getId().equals("GENERATE_OPTIONS")) //$NON-NLS-1$
				generalOptions = optionCategories[i];
			else if (optionCategories[i].getId().equals("GENERATE_ELEMENTS")) //$NON-NLS-1$
				elementOptions = optionCategories[i];
		}
		Vector optionVec = new Vector();
		// Each option id becomes an option of its category, in the order getOptionIds gives. Ids
		// for which the utility returns null are dropped, so the array may be shorter than the id
		// set.
		for (Iterator it = getOptionIds(elements).iterator(); it.hasNext();) {
			EngineeringOption option = DdlGenerationUtility.getEngineeringOption((String) it.next(), product, version,
					generalOptions, elementOptions, elements);
			if (option != null)
				optionVec.add(option);
		}
		// The new array replaces the cached options, including any the user changed since the last
		// call.
		options = new EngineeringOption[optionVec.size()];
		optionVec.copyInto(options);
		return options;
	}

	/**
	 * The options last given by getOptions, which the user may have changed since.
	 */
	public EngineeringOption[] getSelectedOptions() {
		// With nothing cached, options are built for an empty element array.
		if (options == null)
			getOptions(new SQLObject[0]);
		return options;
	}

	public EngineeringOption[] getSelectedOptions(SQLObject[] elements) {
		if (options == null)
			getOptions(elements);
		return options;
	}

	public DdlBuilder getDdlBuilder() {
		return builder;
	}

	private Set getOptionIds(SQLObject[] elements) {
		// A LinkedHashSet keeps the ids in insertion order and drops repeats, so when a table and
		// a view both add GENERATE_PRIVILEGE it appears once.
		Set ids = new LinkedHashSet();
		ids.add(EngineeringOptionID.CHECK_MODEL);
		ids.add(EngineeringOptionID.GENERATE_FULLY_QUALIFIED_NAME);
		ids.add(EngineeringOptionID.GENERATE_QUOTED_IDENTIFIER);
		ids.add(EngineeringOptionID.GENERATE_DROP_STATEMENTS);
		ids.add(EngineeringOptionID.GENERATE_CREATE_STATEMENTS);
		ids.add(EngineeringOptionID.GENERATE_USE_DOMAIN_IF_EXIST);
		// The first matching instanceof branch wins, so anything that is an InformixSynonym counts
		// as a synonym before the table check. A table of a class other than InformixTable, or an
		// element of no listed kind, adds no id.
		for (Iterator it = DdlGenerationUtility.getAllContainedDisplayableElementSet(elements).iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Database)
				ids.add(EngineeringOptionID.GENERATE_DATABASE);
			else if (o instanceof InformixSynonym)
				ids.add(EngineeringOptionID.GENERATE_SYNONYM);
			else if (o instanceof InformixTable) {
				ids.add(EngineeringOptionID.GENERATE_TABLES);
				ids.add(EngineeringOptionID.GENERATE_PRIVILEGE);
			} else if (o instanceof ViewTable) {
				ids.add(EngineeringOptionID.GENERATE_VIEWS);
				ids.add(EngineeringOptionID.GENERATE_PRIVILEGE);
			} else if (o instanceof Index)
				ids.add(EngineeringOptionID.GENERATE_INDICES);
			else if (o instanceof Trigger)
				ids.add(EngineeringOptionID.GENERATE_TRIGGERS);
			else if (o instanceof Sequence)
				ids.add(EngineeringOptionID.GENERATE_SEQUENCES);
			else if (o instanceof Procedure)
				ids.add(EngineeringOptionID.GENERATE_STOREDPROCEDURES);
			else if (o instanceof UserDefinedFunction)
				ids.add(EngineeringOptionID.GENERATE_FUNCTIONS);
			else if (o instanceof DistinctUserDefinedType)
				ids.add(EngineeringOptionID.GENERATE_USER_DEFINED_TYPE);
			else if (o instanceof UniqueConstraint)
				ids.add(EngineeringOptionID.GENERATE_PK_CONSTRAINTS);
			else if (o instanceof ForeignKey)
				ids.add(EngineeringOptionID.GENERATE_FK_CONSTRAINTS);
			else if (o instanceof CheckConstraint)
				ids.add(EngineeringOptionID.GENERATE_CK_CONSTRAINTS);
		}
		return ids;
	}

	private String[] createStatements(SQLObject[] elements, boolean quote, boolean qualify) {
		InformixDdlScript script = new InformixDdlScript();
		EngineeringOption[] selected = getSelectedOptions(elements);
		// Create-suppressed elements are removed before the dependency sort, and both steps are
		// inherited; the sorted set gives the order in which elements reach the builder.
		Set sorted = sortDependency(removeCreateSuppressedElements(DdlGenerationUtility.getAllContainedDisplayableElementSet(elements)));
		for (Iterator it = sorted.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Database) {
				// A database's statement takes only the quote flag, never the qualify flag.
				if (EngineeringOptionID.generateDatabase(selected))
					add(script::addCreateDatabaseStatement, builder.createDatabase((Database) o, quote));
			} else if (o instanceof InformixSynonym) {
				if (EngineeringOptionID.generateSynonyms(selected))
					add(script::addCreateViewStatement, builder.createSynonym((InformixSynonym) o, quote, qualify));
			} else if (o instanceof InformixTable) {
				if (EngineeringOptionID.generateTables(selected)) {
					add(script::addCreateTableStatement, builder.createTable((InformixTable) o, quote, qualify));
					// Grants are made only for tables and views whose own create option is also
					// on; grantOn returns an array, which may hold several statements.
					if (EngineeringOptionID.generateGrantStatement(selected))
						addAll(script::addGrantStatement, builder.grantOn((InformixTable) o, quote, qualify));
				}
			} else if (o instanceof ViewTable) {
				if (EngineeringOptionID.generateViews(selected)) {
					add(script::addCreateViewStatement, builder.createView((ViewTable) o, quote, qualify));
					if (EngineeringOptionID.generateGrantStatement(selected))
						addAll(script::addGrantStatement, builder.grantOn((ViewTable) o, quote, qualify));
				}
			} else if (o instanceof Index) {
				if (EngineeringOptionID.generateIndexes(selected))
					add(script::addCreateIndexStatement, builder.createIndex((Index) o, quote, qualify));
			} else if (o instanceof Trigger) {
				if (EngineeringOptionID.generateTriggers(selected))
					add(script::addCreateTriggerStatement, builder.createTrigger((Trigger) o, quote, qualify));
			} else if (o instanceof Sequence) {
				if (EngineeringOptionID.generateSequences(selected))
					add(script::addCreateSequenceStatement, builder.createSequence((Sequence) o, quote, qualify));
			} else if (o instanceof Procedure) {
				if (EngineeringOptionID.generateStoredProcedures(selected))
					add(script::addCreateRoutineStatement, builder.createProcedure((Procedure) o, quote, qualify));
			} else if (o instanceof UserDefinedFunction) {
				if (EngineeringOptionID.generateFunctions(selected))
					add(script::addCreateRoutineStatement, builder.createUserDefinedFunction((UserDefinedFunction) o, quote, qualify));
			} else if (o instanceof DistinctUserDefinedType) {
				if (EngineeringOptionID.generateUserDefinedTypes(selected))
					add(script::addCreateUserDefinedTypeStatement, builder.createDistinctUserDefinedType((DistinctUserDefinedType) o, quote, qualify));
			} else if (o instanceof UniqueConstraint) {
				// Unique constraints follow the PK option and share the add-constraint method with
				// check constraints, while foreign keys have their own.
				if (EngineeringOptionID.generatePKConstraints(selected))
					add(script::addAlterTableAddConstraintStatement, builder.addUniqueConstraint((UniqueConstraint) o, quote, qualify));
			} else if (o instanceof ForeignKey) {
				if (EngineeringOptionID.generateFKConstraints(selected))
					add(script::addAlterTableAddForeignKeyStatement, builder.addForeignKey((ForeignKey) o, quote, qualify));
			} else if (o instanceof CheckConstraint) {
				if (EngineeringOptionID.generateCKConstraints(selected))
					add(script::addAlterTableAddConstraintStatement, builder.addCheckConstraint((CheckConstraint) o, quote, qualify));
			}
		}
		// The statements come back in the order the script gives them.
		return script.getStatements();
	}

	private String[] dropStatements(SQLObject[] elements, boolean quote, boolean qualify) {
		InformixDdlScript script = new InformixDdlScript();
		EngineeringOption[] selected = getSelectedOptions(elements);
		// Dropping uses the impact order and, unlike creating, keeps create-suppressed elements;
		// it makes no statements about privileges.
		Set sorted = sortImpact(DdlGenerationUtility.getAllContainedDisplayableElementSet(elements));
		for (Iterator it = sorted.iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Database) {
				if (EngineeringOptionID.generateDatabase(selected))
					add(script::addDropDatabaseStatement, builder.dropDatabase((Database) o, quote));
			} else if (o instanceof InformixSynonym) {
				if (EngineeringOptionID.generateSynonyms(selected))
					add(script::addDropViewStatement, builder.dropSynonym((InformixSynonym) o, quote, qualify));
			} else if (o instanceof InformixTable) {
				if (EngineeringOptionID.generateTables(selected))
					add(script::addDropTableStatement, builder.dropTable((InformixTable) o, quote, qualify));
			} else if (o instanceof ViewTable) {
				if (EngineeringOptionID.generateViews(selected))
					add(script::addDropViewStatement, builder.dropView((ViewTable) o, quote, qualify));
			} else if (o instanceof Index) {
				if (EngineeringOptionID.generateIndexes(selected))
					add(script::addDropIndexStatement, builder.dropIndex((Index) o, quote, qualify));
			} else if (o instanceof Trigger) {
				if (EngineeringOptionID.generateTriggers(selected))
					add(script::addDropTriggerStatement, builder.dropTrigger((Trigger) o, quote, qualify));
			} else if (o instanceof Sequence) {
				if (EngineeringOptionID.generateSequences(selected))
					add(script::addDropSequenceStatement, builder.dropSequence((Sequence) o, quote, qualify));
			} else if (o instanceof Procedure) {
				if (EngineeringOptionID.generateStoredProcedures(selected))
					add(script::addDropRoutineStatement, builder.dropProcedure((Procedure) o, quote, qualify));
			} else if (o instanceof UserDefinedFunction) {
				if (EngineeringOptionID.generateFunctions(selected))
					add(script::addDropRoutineStatement, builder.dropFunction((UserDefinedFunction) o, quote, qualify));
			} else if (o instanceof DistinctUserDefinedType) {
				if (EngineeringOptionID.generateUserDefinedTypes(selected))
					add(script::addDropUserDefinedTypeStatement, builder.dropUserDefinedType((DistinctUserDefinedType) o, quote, qualify));
			} else if (o instanceof ForeignKey) {
				if (EngineeringOptionID.generateFKConstraints(selected))
					add(script::addAlterTableDropForeignKeyStatement, builder.dropTableConstraint((TableConstraint) o, quote, qualify));
			} else if (o instanceof UniqueConstraint || o instanceof CheckConstraint) {
				// The && binds tighter than ||, so a unique constraint needs the PK option and a
				// check constraint the CK option. For example, with PK on and CK off, a unique
				// constraint is dropped and a check constraint is skipped.
				if (EngineeringOptionID.generatePKConstraints(selected) && o instanceof UniqueConstraint
						|| EngineeringOptionID.generateCKConstraints(selected) && o instanceof CheckConstraint)
					add(script::addAlterTableDropConstraintStatement, builder.dropTableConstraint((TableConstraint) o, quote, qualify));
			}
		}
		return script.getStatements();
	}

	/**
	 * Null statements from the builder are skipped rather than handed to the script.
	 */
	private static void add(Consumer<String> script, String statement) {
		if (statement != null)
			script.accept(statement);
	}

	private static void addAll(Consumer<String> script, String[] statements) {
		// A null array ends the loop at once, and add skips null entries, so grantOn may return
		// either without harm.
		for (int i = 0; statements != null && i < statements.length; i++)
			add(script, statements[i]);
	}
}
