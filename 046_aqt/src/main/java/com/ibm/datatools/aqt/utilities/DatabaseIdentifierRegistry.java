package com.ibm.datatools.aqt.utilities;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The registered database identifiers, one instance per identifier class. A profile or database that
 * no registered identifier recognises is identified as unknown.
 */
public class DatabaseIdentifierRegistry {

	private static final UnknownDatabaseIdentifier UNKNOWN = new UnknownDatabaseIdentifier();

	private static final Map<Class<?>, DatabaseIdentifier> IDENTIFIERS = new LinkedHashMap<Class<?>, DatabaseIdentifier>();

	static {
		IDENTIFIERS.put(UnknownDatabaseIdentifier.class, UNKNOWN);
	}

	private DatabaseIdentifierRegistry() {
	}

	/**
	 * Registers the identifier; a later identifier of the same class replaces the earlier one.
	 */
	public static synchronized void register(DatabaseIdentifier identifier) {
		IDENTIFIERS.put(identifier.getClass(), identifier);
	}

	/**
	 * @return the registered identifier of the given class
	 * @throws IllegalArgumentException when no identifier of that class is registered
	 */
	public static synchronized DatabaseIdentifier get(Class<?> identifierClass) {
		DatabaseIdentifier identifier = IDENTIFIERS.get(identifierClass);
		if (identifier == null) {
			throw new IllegalArgumentException("No database identifier of " + identifierClass.getName() + " is registered."); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return identifier;
	}

	public static synchronized DatabaseIdentifier identify(IConnectionProfile profile) {
		for (DatabaseIdentifier identifier : IDENTIFIERS.values()) {
			if (identifier.belongsTo(profile)) {
				return identifier;
			}
		}
		return UNKNOWN;
	}

	public static synchronized DatabaseIdentifier identify(Database database) {
		for (DatabaseIdentifier identifier : IDENTIFIERS.values()) {
			if (identifier.belongsTo(database)) {
				return identifier;
			}
		}
		return UNKNOWN;
	}
}
