package com.ibm.datatools.metadata.generation.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;

/**
 * The table names of generated queries: a federated source table is named by its nickname (with the nickname's
 * database when fully qualified), another table by its schema (and database), quoted when the target quotes.
 */
class QGCallbackFederationImplTest {

	private static Schema schema(String database, String name) {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		db.setName(database);
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		db.getSchemas().add(schema);
		return schema;
	}

	private static PersistentTable table(Schema schema, String name) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		schema.getTables().add(table);
		return table;
	}

	@Test
	void federatedTablesAreNamedByTheirNicknames() {
		PersistentTable orders = table(schema("REMOTE", "SALES"), "ORDERS"); //$NON-NLS-1$ //$NON-NLS-2$
		PersistentTable customers = table(schema("LOCAL", "CRM"), "CUSTOMERS"); //$NON-NLS-1$ //$NON-NLS-2$
		Schema nicknames = schema("FED", "NK"); //$NON-NLS-1$ //$NON-NLS-2$
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setName("ORDERS_NK"); //$NON-NLS-1$
		RemoteTableObject remote = new RemoteTableObject(orders, nicknames, nickname);
		remote.setNicknameDbObj(nicknames.getDatabase());

		QGCallbackFederationImpl callback = new QGCallbackFederationImpl();
		callback.setRemoteTableObjects(Collections.singletonList(remote));
		assertEquals("NK.ORDERS_NK", callback.generateTableName("ORDERS", orders)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("CRM.CUSTOMERS", callback.generateTableName("CUSTOMERS", customers)); //$NON-NLS-1$ //$NON-NLS-2$

		callback.setCreateFullyQualified(true);
		callback.setUsesQuotedIdentifiers(true);
		assertEquals("\"FED\".\"NK\".\"ORDERS_NK\"", callback.generateTableName("ORDERS", orders)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("\"LOCAL\".\"CRM\".\"CUSTOMERS\"", callback.generateTableName("CUSTOMERS", customers)); //$NON-NLS-1$ //$NON-NLS-2$
		assertNull(callback.generateTableName("S", schema("D", "S")), "only tables are renamed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void withoutFederationTablesAreFullyQualifiedLeavingOutBlankNames() {
		PersistentTable orders = table(schema("", "SALES"), "ORDERS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		QGCallbackFullyQualifiedImpl callback = new QGCallbackFullyQualifiedImpl();
		assertEquals("SALES.ORDERS", callback.generateTableName("ORDERS", orders)); //$NON-NLS-1$ //$NON-NLS-2$
		callback.setUsesQuotedIdentifiers(true);
		PersistentTable items = table(schema("SHOP", "SALES"), "ITEMS"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertEquals("\"SHOP\".\"SALES\".\"ITEMS\"", callback.generateTableName("ITEMS", items)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
