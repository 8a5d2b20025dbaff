package com.ibm.datatools.common.id;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

import com.ibm.datatools.common.util.SQLIdentifier;

/**
 * The name of a database object, kept in catalog form and given in either form: the SQL form as
 * written in statements (delimited where needed) or the catalog form. A name may be qualified by
 * its schema ({@link #getSchemaID()}). The form a name is given in: {@link #SQL} (0) or
 * {@link #CATALOG} (1).
 */
public abstract class SQLObjectID {

	public static final int SQL = 0;
	public static final int CATALOG = 1;

	/** The catalog length assumed where the database definition gives none. */
	protected static final int DEFAULT_MAX_LENGTH = 128;

	private final char delimiter;
	private final int platform;
	private String catalogName = ""; //$NON-NLS-1$
	private SchemaID schemaID;

	protected SQLObjectID(String name, int form, char delimiter, int platform) {
		this.delimiter = delimiter;
		this.platform = platform;
		if (form == CATALOG) {
			catalogName = name == null ? "" : name; //$NON-NLS-1$
		} else {
			setFromSQL(name);
		}
	}

	protected SQLObjectID(String name, int form, DatabaseDefinition def) {
		this(name, form, SQLIdentifier.getDelimiter(def), SQLIdentifier.getPlatform(def));
	}

	protected SQLObjectID(String name, int form, org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo info) {
		this(name, form, SQLIdentifier.getDelimiter(info), SQLIdentifier.getPlatform(info));
	}

	protected SQLObjectID(String name, int form, ConnectionInfo info) {
		this(name, form, SQLIdentifier.getDelimiter(info), SQLIdentifier.getPlatform(info));
	}

	protected SQLObjectID(String name, int form, Connection con) {
		this(name, form, SQLIdentifier.getDelimiter(con), SQLIdentifier.getPlatform(con));
	}

	protected char getDelimiter() {
		return delimiter;
	}

	protected int getPlatform() {
		return platform;
	}

	/** Whether names of this kind may be qualified by a schema. */
	protected boolean isQualifiable() {
		return true;
	}

	/** Takes the name as written in SQL; a schema before it becomes the schema ID. */
	public void setFromSQL(String sql) {
		String s = sql == null ? "" : sql.trim(); //$NON-NLS-1$
		String[] parts = SQLIdentifier.getIdentifierParts(s, delimiter);
		if (parts[0] != null && isQualifiable()) {
			schemaID = new SchemaID(parts[0], SQL, delimiter, platform);
			s = parts[1];
		}
		catalogName = s.length() == 0 ? "" : SQLIdentifier.convertUserInput(s, delimiter, platform); //$NON-NLS-1$
	}

	public void setFromCatalog(String catalog) {
		catalogName = catalog == null ? "" : catalog; //$NON-NLS-1$
	}

	public String getAsCatalog() {
		return catalogName;
	}

	/** The name in SQL form, without its schema. */
	public String getAsSQL() {
		return catalogName.length() == 0 ? "" : SQLIdentifier.convertDBID(catalogName, delimiter, platform); //$NON-NLS-1$
	}

	/** The name in SQL form, qualified by its schema where it has one. */
	public String getAsQualified() {
		if (schemaID == null || schemaID.getAsCatalog().length() == 0) {
			return getAsSQL();
		}
		return schemaID.getAsSQL() + '.' + getAsSQL();
	}

	public SchemaID getSchemaID() {
		return schemaID;
	}

	public void setSchemaID(SchemaID schemaID) {
		this.schemaID = schemaID;
	}

	public boolean isEmpty() {
		return catalogName.length() == 0;
	}

	public String toString() {
		return getAsQualified();
	}

	public boolean equals(Object o) {
		if (!(o instanceof SQLObjectID) || o.getClass() != getClass()) {
			return false;
		}
		SQLObjectID other = (SQLObjectID) o;
		return catalogName.equals(other.catalogName) && String.valueOf(schemaID).equals(String.valueOf(other.schemaID));
	}

	public int hashCode() {
		return catalogName.hashCode();
	}

	protected static int max(int length) {
		return length > 0 ? length : DEFAULT_MAX_LENGTH;
	}
}
