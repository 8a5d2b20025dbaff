package com.ibm.dbtools.cme.changemgr;

import com.ibm.dbtools.cme.delta.SmallModelDeltaImpl;
import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;

/**
 * The change management of the models of one database product and version: it makes their
 * databases and tells the differences between two of them.
 */
public class ChangeManager {

	private final String product;
	private final String version;
	private final DatabaseDefinition definition;

	public ChangeManager(String product, String version, DatabaseDefinition definition) {
		this.product = product;
		this.version = version;
		this.definition = definition;
	}

	public String product() {
		return product;
	}

	public String version() {
		return version;
	}

	/** @return a new, empty database model of the product and version */
	public Database createDatabase() {
		Database db = (Database) definition.getDataModelElementFactory().create(SQLSchemaPackage.eINSTANCE.getDatabase());
		db.setVendor(product);
		db.setVersion(version);
		return db;
	}

	/**
	 * @param original the model as it is
	 * @param changed the model as it is to be
	 * @return the differences that turn the original into the changed model
	 */
	public SmallModelDeltaImpl toSmallModelDelta(Database original, Database changed) {
		return new SmallModelDeltaImpl(getPKeyProvider(), original, changed);
	}

	/** @return the key provider of the product's models */
	public PKeyProvider getPKeyProvider() {
		com.ibm.dbtools.pkey.Activator keys = com.ibm.dbtools.pkey.Activator.getDefault();
		return keys != null ? keys.getPKeyProvider(product, version) : new PKeyProviderImpl();
	}

	/** @return the change manager of a product and version the data tools define, null for others */
	static ChangeManager create(String product, String version) {
		RDBCorePlugin core = RDBCorePlugin.getDefault();
		DatabaseDefinition definition = core != null ? core.getDatabaseDefinitionRegistry().getDefinition(product, version) : null;
		return definition != null ? new ChangeManager(product, version, definition) : null;
	}
}
