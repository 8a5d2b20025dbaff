/*
 * Turns model elements into DDL strings: generateDDL reads the engineering options once, then
 * appends the drop, create and comment statements, each group only when its option is on. Create
 * and drop walk the elements and everything they contain, sorted by sortDependency or sortImpact,
 * and hand each kind to the shared LUW builder only when that kind's option is selected. Storage
 * objects go to builders looked up by class name. The options from getOptions are kept in a field,
 * so later calls reuse that first selection whatever elements they are given.
 */
package com.ibm.datatools.core.db2.luw.ddl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.rte.EngineeringOption;
import org.eclipse.datatools.connectivity.sqm.core.rte.IEngineeringCallBack;
import org.eclipse.datatools.connectivity.sqm.internal.core.rte.EngineeringOptionCategory;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.DerivedTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.ecore.EObject;

import com.ibm.datatools.core.db2.luw.ddl.builder.LUWDdlBuilder;
import com.ibm.datatools.core.ddl.builder.DdlBuilderManager;
import com.ibm.datatools.core.ddl.builder.IElementDdlBuilder;
import com.ibm.datatools.internal.core.util.CoreDdlGenerator;
import com.ibm.datatools.internal.core.util.DdlBuilder;
import com.ibm.datatools.internal.core.util.DdlGenerationUtility;
import com.ibm.datatools.internal.core.util.DdlScript;
import com.ibm.datatools.internal.core.util.EngineeringOptionID;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * The DDL generator of DB2 LUW databases of the LUW model (com.ibm.db.models.db2.luw), whose objects the
 * catalog and the model wizards make: schemas, tables, views, indexes and table constraints, created, dropped
 * and commented on through the LUW DDL builder, and the privileges granted and revoked on them; the partition
 * groups, buffer pools and table spaces created through the builders registered for their classes at
 * com.ibm.datatools.core.ddl.ElementDdlBuilder.
 */
public class LUWDdlGenerator extends CoreDdlGenerator implements IExecutableExtension {

	/**
	 * Read from the plugin's configuration element; option categories and options are built for
	 * this product and version.
	 */
	private String product;
	private String version;
	/**
	 * Shared by all calls; each public generate method first sets the callback on it.
	 */
	private final LUWDdlBuilder builder = new LUWDdlBuilder();
	/**
	 * The last result of getOptions. getSelectedOptions returns it unchanged, even for different
	 * elements.
	 */
	private EngineeringOption[] options;
	/**
	 * Built on the first call to getOptionCategories and kept afterwards.
	 */
	private EngineeringOptionCategory[] categories;

	/**
	 * The platform calls this when it creates the extension. A missing attribute leaves its field
	 * null.
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		product = config.getAttribute("product"); //$NON-NLS-1$
		version = config.getAttribute("version"); //$NON-NLS-1$
	}

	/**
	 * Drops are added before creates so the script can drop old objects before making them again,
	 * and comments come last, once the objects they name exist.
	 */
	public String[] generateDDL(SQLObject[] elements, IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		builder.setEngineeringCallBack(callback);
		EngineeringOption[] selected = getSelectedOptions(elements);
		// The quoting and qualifying choices are read once and passed to every group of
		// statements.
		boolean quote = EngineeringOptionID.generateQuotedIdentifiers(selected);
		boolean qualify = EngineeringOptionID.generateFullyQualifiedNames(selected);
		List<String> statements = new ArrayList<String>();
		if (EngineeringOptionID.generateDropStatement(selected))
			Collections.addAll(statements, dropSQLObjects(elements, quote, qualify, progressMonitor, callback));
		if (EngineeringOptionID.generateCreateStatement(selected))
			Collections.addAll(statements, createSQLObjects(elements, quote, qualify, progressMonitor, callback));
		if (EngineeringOptionID.generateCommentStatement(selected))
			Collections.addAll(statements, commentStatements(elements, quote, qualify));
		return statements.toArray(new String[statements.size()]);
	}

	public String[] createSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		builder.setEngineeringCallBack(callback);
		EngineeringOption[] selected = getSelectedOptions(elements);
		DdlScript script = new DdlScript();
		// Create-suppressed elements are removed before sorting, so they produce no statement.
		for (Iterator it = sortDependency(removeCreateSuppressedElements(elementSet(elements))).iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Schema) {
				// A schema named NULLID is never created.
				if (EngineeringOptionID.generateSchemas(selected) && !"NULLID".equals(((Schema) o).getName())) //$NON-NLS-1$
					script.addCreateSchemaStatement(builder.createSchema((Schema) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof PersistentTable) {
				if (EngineeringOptionID.generateTables(selected))
					script.addCreateTableStatement(builder.createTable((PersistentTable) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof ViewTable) {
				// createView returns null for a view without query SQL, so nothing is added for
				// such a view.
				String statement = EngineeringOptionID.generateViews(selected) ? builder.createView((ViewTable) o, quoteIdentifiers, qualifyNames) : null;
				if (statement != null)
					script.addCreateViewStatement(statement);
			} else if (o instanceof Index) {
				// An index that a constraint makes is left to that constraint's statement, so it
				// is not created twice.
				if (EngineeringOptionID.generateIndexes(selected) && !isConstraintIndex((Index) o))
					script.addCreateIndexStatement(builder.createIndex((Index) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof UniqueConstraint) {
				// The primary-key option gates every unique constraint.
				String statement = EngineeringOptionID.generatePKConstraints(selected) ? builder.addUniqueConstraint((UniqueConstraint) o, quoteIdentifiers, qualifyNames) : null;
				if (statement != null)
					script.addAlterTableAddConstraintStatement(statement);
			} else if (o instanceof ForeignKey) {
				String statement = EngineeringOptionID.generateFKConstraints(selected) ? builder.addForeignKey((ForeignKey) o, quoteIdentifiers, qualifyNames) : null;
				if (statement != null)
					script.addAlterTableAddForeignKeyStatement(statement);
			} else if (o instanceof CheckConstraint) {
				String statement = EngineeringOptionID.generateCKConstraints(selected) ? builder.addCheckConstraint((CheckConstraint) o, quoteIdentifiers, qualifyNames) : null;
				if (statement != null)
					script.addAlterTableAddConstraintStatement(statement);
			} else if (o instanceof Privilege) {
				// Privileges have no option of their own; every privilege in the set gets a GRANT.
				script.addGrantStatement(builder.getGrantPrivilegeStatement((Privilege) o, quoteIdentifiers, qualifyNames));
			}
		}
		// the storage that tables are put in, before them: partition groups, then the buffer pools and table spaces in them
		for (Class<?> kind : new Class<?>[] { LUWPartitionGroup.class, LUWBufferPool.class, LUWTableSpace.class }) {
			// The builder is found by simple class name, such as LUWTableSpace; when none is
			// registered, the loop condition skips that kind.
			IElementDdlBuilder storage = DdlBuilderManager.INSTANCE.getElementDdlBuilder(kind.getSimpleName());
			// The element set is built anew for each of the three kinds, and create suppression
			// applies here too.
			for (Iterator it = removeCreateSuppressedElements(elementSet(elements)).iterator(); storage != null && it.hasNext();) {
				Object o = it.next();
				// isInstance also lets subclasses of each kind through.
				if (kind.isInstance(o))
					script.addCreateDatabaseStatement(storage.buildCreateStatement((SQLObject) o, quoteIdentifiers, qualifyNames));
			}
		}
		return script.getStatements();
	}

	public String[] dropSQLObjects(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames,
			IProgressMonitor progressMonitor, IEngineeringCallBack callback) {
		builder.setEngineeringCallBack(callback);
		EngineeringOption[] selected = getSelectedOptions(elements);
		DdlScript script = new DdlScript();
		// Unlike create, drops are not filtered by create suppression, and the set is ordered by
		// sortImpact.
		for (Iterator it = sortImpact(elementSet(elements)).iterator(); it.hasNext();) {
			Object o = it.next();
			if (o instanceof Schema) {
				if (EngineeringOptionID.generateSchemas(selected))
					script.addDropSchemaStatement(builder.dropSchema((Schema) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof BaseTable) {
				if (EngineeringOptionID.generateTables(selected))
					script.addDropTableStatement(builder.dropTable((BaseTable) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof ViewTable) {
				if (EngineeringOptionID.generateViews(selected))
					script.addDropViewStatement(builder.dropView((ViewTable) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof Index) {
				if (EngineeringOptionID.generateIndexes(selected) && !isConstraintIndex((Index) o))
					script.addDropIndexStatement(builder.dropIndex((Index) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof UniqueConstraint) {
				if (EngineeringOptionID.generatePKConstraints(selected))
					script.addAlterTableDropConstraintStatement(builder.dropTableConstraint((TableConstraint) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof CheckConstraint) {
				if (EngineeringOptionID.generateCKConstraints(selected))
					script.addAlterTableDropConstraintStatement(builder.dropTableConstraint((TableConstraint) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof ForeignKey) {
				if (EngineeringOptionID.generateFKConstraints(selected))
					script.addAlterTableDropForeignKeyStatement(builder.dropTableConstraint((TableConstraint) o, quoteIdentifiers, qualifyNames));
			} else if (o instanceof Privilege && ((Privilege) o).getGrantee() != null) { // one granted in the same change had none before
				script.addRevokeStatement(builder.getRevokePrivilegeStatement((Privilege) o, quoteIdentifiers, qualifyNames));
			}
		}
		return script.getStatements();
	}

	/**
	 * Skips elements with a null or empty description and constraint indexes, and drops the null
	 * that alterCommentOn returns for kinds it does not handle.
	 */
	private String[] commentStatements(SQLObject[] elements, boolean quoteIdentifiers, boolean qualifyNames) {
		List<String> statements = new ArrayList<String>();
		for (Iterator it = elementSet(elements).iterator(); it.hasNext();) {
			// The cast assumes the element set holds only SQLObjects.
			SQLObject o = (SQLObject) it.next();
			if (o.getDescription() != null && o.getDescription().length() > 0 && !(o instanceof Index && isConstraintIndex((Index) o))) {
				String statement = builder.alterCommentOn(o, quoteIdentifiers, qualifyNames);
				if (statement != null)
					statements.add(statement);
			}
		}
		return statements.toArray(new String[statements.size()]);
	}

	/** The elements and those they contain that DDL is written for (the columns of their tables among them). */
	private static Set elementSet(SQLObject[] elements) {
		return DdlGenerationUtility.getAllContainedDisplayableElementSet(elements);
	}

	/** An index the database makes for a unique constraint or primary key of the same columns, which the constraint's DDL makes again. */
	private static boolean isConstraintIndex(Index index) {
		// A system-generated index always counts as a constraint index.
		if (index.isSystemGenerated())
			return true;
		// Only a base table's constraints are compared; an index on any other table counts only if
		// it is system-generated.
		if (index.getTable() instanceof BaseTable) {
			for (Iterator it = ((BaseTable) index.getTable()).getConstraints().iterator(); it.hasNext();) {
				Object c = it.next();
				if (c instanceof UniqueConstraint && DdlGenerationUtility.isSameMembership(index, (UniqueConstraint) c))
					return true;
			}
		}
		return false;
	}

	public EngineeringOptionCategory[] getOptionCategories() {
		// product and version must already be set by setInitializationData, since the categories
		// are built from them once.
		if (categories == null)
			categories = DdlGenerationUtility.createDDLGenerationOptionCategories(product, version);
		return categories;
	}

	public EngineeringOption[] getOptions(SQLObject[] elements) {
		EngineeringOptionCategory general = null;
		EngineeringOptionCategory additional = null;
		EngineeringOptionCategory[] all = getOptionCategories();
		for (int i = 0; i < all.length; i++) {
			// A category missing from the list stays null and is passed to getEngineeringOption as
			// null.
			if ("GENERATE_OPTIONS".equals(all[i].getId())) //$NON-NLS-1$
				general = all[i];
			else if ("GENERATE_ELEMENTS".equals(all[i].getId())) //$NON-NLS-1$
				additional = all[i];
		}
		// A LinkedHashSet keeps insertion order, so these five general options lead the list in
		// this order, and populateOptions cannot add them twice.
		Set<String> ids = new LinkedHashSet<String>();
		ids.add("GENERATE_FULLY_QUALIFIED_NAME"); //$NON-NLS-1$
		ids.add("GENERATE_QUOTED_IDENTIFIER"); //$NON-NLS-1$
		ids.add("GENERATE_DROP_STATEMENTS"); //$NON-NLS-1$
		ids.add("GENERATE_CREATE_STATEMENTS"); //$NON-NLS-1$
		ids.add("GENERATE_COMMENTS"); //$NON-NLS-1$
		// The masks of all elements are ORed; for example, a view and an index give VIEW | INDEX.
		long mask = 0;
		for (int i = 0; i < elements.length; i++)
			mask |= mask(elements[i]);
		EngineeringOptionID.populateOptions(ids, mask);
		List<EngineeringOption> list = new ArrayList<EngineeringOption>();
		for (Iterator<String> it = ids.iterator(); it.hasNext();) {
			EngineeringOption option = DdlGenerationUtility.getEngineeringOption(it.next(), product, version, general, additional, elements);
			// Ids for which getEngineeringOption returns null are left out.
			if (option != null)
				list.add(option);
		}
		// Stored so that later generate calls use this selection.
		options = list.toArray(new EngineeringOption[list.size()]);
		return options;
	}

	/** The kinds of element whose statements an element's DDL takes. */
	private static long mask(SQLObject element) {
		// For example, a PersistentTable gives TABLE | INDEX | UNIQUE_CONSTRAINT |
		// CHECK_CONSTRAINT | FOREIGN_KEY, and a schema or database adds SCHEMA and VIEW. A column
		// gives TABLE, and any other kind gives 0, which adds nothing.
		long constraints = EngineeringOptionID.UNIQUE_CONSTRAINT | EngineeringOptionID.CHECK_CONSTRAINT | EngineeringOptionID.FOREIGN_KEY;
		long tables = EngineeringOptionID.TABLE | EngineeringOptionID.INDEX | constraints;
		if (element instanceof Database || element instanceof Schema)
			return EngineeringOptionID.SCHEMA | tables | EngineeringOptionID.VIEW;
		if (element instanceof PersistentTable)
			return tables;
		if (element instanceof ViewTable)
			return EngineeringOptionID.VIEW;
		if (element instanceof Index)
			return EngineeringOptionID.INDEX;
		if (element instanceof UniqueConstraint)
			return EngineeringOptionID.UNIQUE_CONSTRAINT;
		if (element instanceof CheckConstraint)
			return EngineeringOptionID.CHECK_CONSTRAINT;
		if (element instanceof ForeignKey)
			return EngineeringOptionID.FOREIGN_KEY;
		if (element instanceof Column)
			return EngineeringOptionID.TABLE;
		return 0;
	}

	protected EngineeringOption[] getSelectedOptions(SQLObject[] elements) {
		// The first call, while options is null, computes them from these elements.
		return options != null ? options : getOptions(elements);
	}

	public DdlBuilder getDdlBuilder() {
		return builder;
	}

	protected boolean enableDependency(EObject eObject) {
		// Overrides the CoreDdlGenerator hook; only derived tables such as views return true.
		return eObject instanceof DerivedTable;
	}
}
