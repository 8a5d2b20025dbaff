/*
 * Adapts the general transfer factory to physical models. It refuses drops between databases of
 * different vendors and builds new elements with the target database's element factory. A whole
 * database dropped on another database is expanded into its contents. A drop onto a column of the
 * same table becomes a reordering move handled by MoveToColumn. Hierarchy checks are left to
 * ValidateConsistency.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.TransferFactory;
import com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.popup.edit.ValidateConsistency;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;

public class PhysicalTransferFactory extends TransferFactory {
	private static DatabaseDefinitionRegistry registry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();

	private Database getDatabase(EObject current) {
		return SQLObjectUtilities.getDatabase(current);
	}

	/**
	 * Only the vendor names are compared. On a mismatch the user sees a message naming both
	 * objects and both product display strings, and the transfer is refused.
	 */
	protected boolean isTargetCompliant(SQLObject source, SQLObject target) {
		Database sourceDatabase = getDatabase(source);
		Database targetDatabase = getDatabase(target);

		if (!sourceDatabase.getVendor().equals(targetDatabase.getVendor())) {
			String s = registry.getDefinition(sourceDatabase).getProductDisplayString();
			String t = registry.getDefinition(targetDatabase).getProductDisplayString();
			displayErrorMessage(MessageFormat.format(TransferFactory.MESSAGE, new Object[] { source.getName(), s,
					target.getName(), t }));
			return false;
		}

		return true;
	}

	protected SQLObject createDataModel(SQLObject[] sources, Object target) {
		return new CreatePhysicalModel(sources, target).execute();
	}

	/**
	 * The new element gets the child's EClass and name only, so every other feature keeps the
	 * factory's default.
	 */
	protected SQLObject getNewChild(SQLObject child) {
		SQLObject newChild = (SQLObject) registry.getDefinition(getDatabase(child)).getDataModelElementFactory()
				.create(child.eClass());
		newChild.setName(child.getName());
		return newChild;
	}

	/**
	 * When a single Database is dropped on a Database, its contained elements become the sources
	 * instead. Any entries that are not SQLObjects are removed first, so the contents are
	 * transferred rather than the database itself. Other drops keep their sources.
	 */
	protected SQLObject[] getSources(SQLObject[] sources, SQLObject target) {
		if (target instanceof Database && sources.length == 1 && sources[0] instanceof Database) {
			Collection children = containment.getContainedElements(sources[0]);
			for (Iterator iterator = children.iterator(); iterator.hasNext();) {
				Object current = iterator.next();
				if (!(current instanceof SQLObject))
					iterator.remove();
			}
			sources = (SQLObject[]) children.toArray(new SQLObject[children.size()]);
		}
		return sources;
	}

	protected List shouldCreateHierarchy(SQLObject source, SQLObject target) throws Exception {
		return ValidateConsistency.INSTANCE.shouldCreateHierarchy(source, target);
	}

	@Override
	protected ITransfer transferSQLObjectData(SQLObject[] sources, SQLObject target) {
		// Every source must be contained in the column's table. For example, two columns of that
		// table dropped on a third become a MoveToColumn, but one column from another table sends
		// the whole drop to the general transfer. An empty source array also counts as contained.
		if (target instanceof Column) {
			Table targetTable = ((Column) target).getTable();
			// uses the containment service to determine whether the source elements are in the target column's table.
			Collection containedElements = ContainmentServiceImpl.INSTANCE.getContainedElements(targetTable);
			boolean isContained = true;
			for (SQLObject sqlObject : sources) {
				if (!containedElements.contains(sqlObject)) {
					isContained = false;
				}
			}
			if (isContained) {
				// a move within the same table
				return new MoveToColumn(sources, target);
			}
		}
		return super.transferSQLObjectData(sources, target);
	}

}
