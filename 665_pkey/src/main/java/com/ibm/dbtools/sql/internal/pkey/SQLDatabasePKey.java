package com.ibm.dbtools.sql.internal.pkey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;

/**
 * Key of the database, the top of every model: it denotes whatever database it is looked up in,
 * since the same database may be modelled under other names (a copy, the changed model).
 */
public class SQLDatabasePKey extends NamedSQLPkey {

	public SQLDatabasePKey() {
		this(null);
	}

	private SQLDatabasePKey(String name) {
		super(null, name, SQLSchemaPackage.eINSTANCE.getDatabase());
	}

	public static SQLDatabasePKey factory(Database database) {
		return database != null ? new SQLDatabasePKey(database.getName()) : null;
	}

	/** @param id a database key's string form, D(name), or a bare name */
	public static SQLDatabasePKey factory(String id) {
		if (id != null && id.startsWith("D(") && id.endsWith(")")) { //$NON-NLS-1$ //$NON-NLS-2$
			id = id.substring(2, id.length() - 1);
		}
		return new SQLDatabasePKey(id == null || id.length() == 0 ? null : id);
	}

	@Override
	protected String getObjectType() {
		return "D"; //$NON-NLS-1$
	}

	@Override
	public EObject find(Database database) {
		return database;
	}

	@Override
	public boolean denotesObject(SQLObject object) {
		return object instanceof Database;
	}

	/** All database keys are equal: each denotes the database it is looked up in. */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof SQLDatabasePKey;
	}

	@Override
	public int hashCode() {
		return SQLDatabasePKey.class.hashCode();
	}
}
