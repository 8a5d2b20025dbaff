package com.ibm.datatools.core.implicitRelationship;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

import com.ibm.datatools.core.DataToolsPlugin;

/**
 * The implicit relationship finder: for each table with a primary key, every other table of the
 * schema that has columns of the same names and types as all the key's columns gets a foreign key
 * to it, not enforced, unless it already has one on those columns.
 */
public class ImplicitRelationshipHandler implements IImplicitRelationshipHandler {

	public static final ImplicitRelationshipHandler INSTANCE = new ImplicitRelationshipHandler();

	private List columnNamesToIgnore;

	protected ImplicitRelationshipHandler() {
	}

	public void setColumnNamesToIgnore(List columnNames) {
		this.columnNamesToIgnore = columnNames;
	}

	public void FindAndCreate(final Schema schema) {
		final List<ForeignKey> found = new ArrayList<ForeignKey>();
		final List<BaseTable> children = new ArrayList<BaseTable>();
		for (Iterator p = schema.getTables().iterator(); p.hasNext();) {
			Object parent = p.next();
			if (!(parent instanceof BaseTable) || ((BaseTable) parent).getPrimaryKey() == null) {
				continue;
			}
			for (Iterator c = schema.getTables().iterator(); c.hasNext();) {
				Object child = c.next();
				if (child == parent || !(child instanceof BaseTable)) {
					continue;
				}
				ForeignKey fk = find((BaseTable) parent, (BaseTable) child);
				if (fk != null) {
					found.add(fk);
					children.add((BaseTable) child);
				}
			}
		}
		add(schema, found, children);
	}

	public void FindAndCreate(BaseTable table, List tables) {
		List<ForeignKey> found = new ArrayList<ForeignKey>();
		List<BaseTable> children = new ArrayList<BaseTable>();
		findAmong(table, tables, found, children);
		add(table, found, children);
	}

	public void FindAndCreateInMemory(List tables) {
		List<ForeignKey> found = new ArrayList<ForeignKey>();
		List<BaseTable> children = new ArrayList<BaseTable>();
		for (Iterator it = tables.iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof BaseTable) {
				findAmong((BaseTable) child, tables, found, children);
			}
		}
		for (int i = 0; i < found.size(); i++) {
			children.get(i).getConstraints().add(found.get(i));
		}
	}

	/** The relationships of the child to those of the tables that have a primary key. */
	/**
	 * Finds, without changing the model, the implicit relationships in which the table is the parent:
	 * the other tables of the list whose columns match its primary key and that have no such foreign key yet.
	 */
	public IImplicitRelationshipList Find(BaseTable table, List tables) {
		final List<ImplicitRelationship> found = new ArrayList<ImplicitRelationship>();
		if (table.getPrimaryKey() != null) {
			for (Iterator c = tables.iterator(); c.hasNext();) {
				Object child = c.next();
				if (child == table || !(child instanceof BaseTable)) {
					continue;
				}
				ForeignKey fk = find(table, (BaseTable) child);
				if (fk != null) {
					found.add(new ImplicitRelationship(table, (BaseTable) child, fk));
				}
			}
		}
		return new IImplicitRelationshipList() {
			public java.util.Collection getImplicitRelationships() {
				return found;
			}
		};
	}

	private void findAmong(BaseTable child, List tables, List<ForeignKey> found, List<BaseTable> children) {
		for (Iterator p = tables.iterator(); p.hasNext();) {
			Object parent = p.next();
			if (parent == child || !(parent instanceof BaseTable) || ((BaseTable) parent).getPrimaryKey() == null) {
				continue;
			}
			ForeignKey fk = find((BaseTable) parent, child);
			if (fk != null) {
				found.add(fk);
				children.add(child);
			}
		}
	}

	/** Adds the found keys to their tables, in a command where the model is in a resource. */
	private void add(org.eclipse.emf.ecore.EObject owner, final List<ForeignKey> found, final List<BaseTable> children) {
		if (found.isEmpty()) {
			return;
		}
		Runnable add = new Runnable() {
			public void run() {
				for (int i = 0; i < found.size(); i++) {
					children.get(i).getConstraints().add(found.get(i));
				}
			}
		};
		if (owner.eResource() != null && DataToolsPlugin.getDefault() != null) {
			DataToolsPlugin.getDefault().getCommandManager().runCommand(add);
		} else {
			add.run();
		}
	}

	/** The relationship of the child to the parent's primary key, not yet added; null where there is none. */
	protected ForeignKey find(BaseTable parent, BaseTable child) {
		PrimaryKey pk = parent.getPrimaryKey();
		List keyColumns = pk.getMembers();
		if (keyColumns.isEmpty()) {
			return null;
		}
		List<Column> members = new ArrayList<Column>();
		for (Iterator it = keyColumns.iterator(); it.hasNext();) {
			Column key = (Column) it.next();
			if (isIgnored(key.getName())) {
				return null;
			}
			Column match = column(child, key);
			if (match == null) {
				return null;
			}
			members.add(match);
		}
		for (Iterator it = child.getForeignKeys().iterator(); it.hasNext();) {
			ForeignKey existing = (ForeignKey) it.next();
			if (existing.getUniqueConstraint() == pk && existing.getMembers().containsAll(members)
					&& members.containsAll(existing.getMembers())) {
				return null;
			}
		}
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName(child.getName() + "_" + parent.getName() + "_FK"); //$NON-NLS-1$ //$NON-NLS-2$
		fk.setEnforced(false);
		fk.getMembers().addAll(members);
		fk.setUniqueConstraint(pk);
		fk.getReferencedMembers().addAll(keyColumns);
		return fk;
	}

	/** The child's column with the key column's name and type, or null. */
	private static Column column(BaseTable child, Column key) {
		for (Iterator it = child.getColumns().iterator(); it.hasNext();) {
			Column c = (Column) it.next();
			if (c.getName() != null && c.getName().equals(key.getName()) && sameType(c.getDataType(), key.getDataType())) {
				return c;
			}
		}
		return null;
	}

	private static boolean sameType(DataType a, DataType b) {
		if (a == null || b == null) {
			return a == b;
		}
		String na = a.getName(), nb = b.getName();
		return na == null ? nb == null : na.equalsIgnoreCase(nb);
	}

	private boolean isIgnored(String name) {
		if (columnNamesToIgnore == null || name == null) {
			return false;
		}
		for (Iterator it = columnNamesToIgnore.iterator(); it.hasNext();) {
			Object ignored = it.next();
			if (ignored != null && name.equalsIgnoreCase(ignored.toString().trim())) {
				return true;
			}
		}
		return false;
	}
}
