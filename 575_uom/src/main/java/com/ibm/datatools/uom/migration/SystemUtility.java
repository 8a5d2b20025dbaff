package com.ibm.datatools.uom.migration;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class SystemUtility {
	/**
	 * Keeps only SQLObject elements whose name does not start with "SYS"; anything else in the
	 * array is dropped, so the result can be shorter than the input. The empty input array is
	 * returned as is, not copied.
	 */
	public static Object[] filterSystemObject(Object[] elements) {
		// quick optimization for empty cases
		if (elements.length == 0)
			return elements;

		List<Object> ret = new ArrayList<Object>(elements.length);
		for (int i = 0; i < elements.length; ++i) {
			Object o = elements[i];
			if (o instanceof SQLObject) {
				SQLObject sql = (SQLObject) o;

				// Check if it is vendor database object startwith SYS
				if (sql.getName().startsWith("SYS")) {
					continue;
				}
				ret.add(sql);
			}
		}

		return ret.toArray();
	}

	/**
	 * Wraps the array overload, so the same "SYS" prefix rule and null-name behaviour apply; the
	 * returned list is new and the collection is left untouched.
	 */
	public static List<SQLObject> filterSystemObject(
			Collection<SQLObject> collections) {
		Object[] elements = collections.toArray();
		List<SQLObject> ret = new ArrayList<SQLObject>();
		Object[] realReturn = filterSystemObject(elements);
		for (int i = 0; i < realReturn.length; i++) {
			Object o = realReturn[i];
			if (o instanceof SQLObject) {
				ret.add((SQLObject) o);
			}
		}
		return ret;
	}

	/*
	 * Exclude System Generated Objects from database. 1. for all schemas:
	 * exclude system generated indices 2. for all schemas: exclude system
	 * generated dependency target end
	 */
	public static void excludeSystemGeneratedObject(final Database db) {
		// Indices are handled before dependency target ends for each schema, one schema at a time.
		final EList schemas = db.getSchemas();
		for (Object object : schemas) {
			if (object instanceof Schema) {
				final Schema s = (Schema) object;
				// exclude system generated indices
				excludeSystemGeneratedIndex(s);
				// exclude system generated dependency target end
				excludeSystemGeneratedDependencyTargetEnd(s);
			}
		}
	}

	/*
	 * exclude system generated indices, system generated indices should be
	 * removed from schema and tables index list
	 */
	public static void excludeSystemGeneratedIndex(final Schema schema) {
		if (schema == null) {
			return;
		}
		// Matches are collected first and deleted later, so the EList being iterated is never
		// changed while the loop runs over it.
		List<SQLObject> systemGeneratedList = new ArrayList<SQLObject>();
		final EList indices = schema.getIndices();
		for (Object o : indices) {
			if (o instanceof Index) {
				final Index i = (Index) o;
				if (i.isSystemGenerated()) {
					systemGeneratedList.add(i);
				}
			}
		}
		// do the remove on MGR thread
		removeObjectModel(systemGeneratedList);

		final EList tables = schema.getTables();
		for (Object o : tables) {
			if (o instanceof Table) {
				final Table t = (Table) o;
				// now for tables and views
				final EList indexList = t.getIndex();
				// A fresh list is needed for each table, because the command runs later and still
				// holds the list it was given.
				systemGeneratedList = new ArrayList<SQLObject>();
				for (Object object : indexList) {
					if (object instanceof Index) {
						final Index i = (Index) object;
						if (i.isSystemGenerated()) {
							systemGeneratedList.add(i);
						}
					}
				}
				// do the remove on MGR thread
				removeObjectModel(systemGeneratedList);
			}
		}
	}

	public static void excludeSystemGeneratedDependencyTargetEnd(
			final Schema schema) {
		if (schema == null) {
			return;
		}
		// A fresh list is started after each table, because the command runs later and still
		// holds the list it was given.
		List<SQLObject> systemGeneratedList = new ArrayList<SQLObject>();
		final EList tables = schema.getTables();

		for (Object o : tables) {
			if (o instanceof BaseTable) {
				// only base tables carry a primary key
				final BaseTable t = (BaseTable) o;
				final PrimaryKey primaryKey = t.getPrimaryKey();
				if (primaryKey != null) {
					final EList dependencies = primaryKey.getDependencies();
					for (Object object : dependencies) {
						if (object instanceof Dependency) {
							final Dependency d = (Dependency) object;
							final EObject targetEnd = d.getTargetEnd();
							// Only a dependency whose target end is a system-generated Index is
							// removed; the index itself stays.
							if (targetEnd instanceof Index) {
								final Index i = (Index) targetEnd;
								if (i.isSystemGenerated()) {
									systemGeneratedList.add(d);
								}
							}

						}
					}
					// do the remove on MGR thread
					removeObjectModel(systemGeneratedList);
					systemGeneratedList = new ArrayList<SQLObject>();
				}
			}
		}
	}

	/**
	 * Removes every schema whose name starts with "SYS", through the command manager.
	 */
	public static void removeSystemSchemas(final Database db) {
		final EList schemas = db.getSchemas();
		removeSystemObjects(schemas);
	}

	public static void removeSystemRoles(final Database db) {
		// TODO, do we still need roles in analysis models?
		if (db instanceof LUWDatabase) {
			final EList authorizationIds = ((LUWDatabase) db)
					.getAuthorizationIds();
			removeSystemObjects(authorizationIds);
		}
	}

	/*
	 * remove all system defined objects
	 */
	private static void removeSystemObjects(final EList list) {
		final List<SQLObject> removeList = new ArrayList<SQLObject>();
		for (Object o : list) {
			if (o instanceof SQLObject) {
				// collect objects whose name starts with SYS
				final SQLObject sqlObject = (SQLObject) o;
				if (sqlObject.getName() != null
						&& sqlObject.getName().startsWith("SYS")) {
					removeList.add(sqlObject);
				}
			}
		}
		// do the remove on MGR thread
		removeObjectModel(removeList);
	}

	/**
	 * An empty list runs no command. The list must not be changed after this call, because the
	 * Runnable reads it when the command manager runs it.
	 */
	private static void removeObjectModel(final List<SQLObject> list) {
		if (list.size() > 0) {
			DataToolsPlugin.getDefault().getCommandManager()
					.runCommand(new Runnable() {
						public void run() {
							for (SQLObject sqlObject : list) {
								ModelPrimitives.delete(sqlObject);
							}
						}
					});
		}
	}

}
