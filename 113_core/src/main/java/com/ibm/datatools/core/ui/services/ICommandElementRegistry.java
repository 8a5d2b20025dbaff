/*
 * Looks up command element factories either by namespace URI and class name, or by database.
 */
package com.ibm.datatools.core.ui.services;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public interface ICommandElementRegistry {
	public ICommandElementFactories getCommandFactories(String nsURI, String className);

	public ICommandElementFactories getCommandFactories(Database database);
}
