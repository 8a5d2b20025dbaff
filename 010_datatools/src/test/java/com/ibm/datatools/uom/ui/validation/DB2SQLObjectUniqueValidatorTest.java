/*
 * Builds a small DB2 LUW catalog in memory with the EMF factories and asks
 * DB2SQLObjectUniqueValidator whether a nickname's name is unique. Each helper wires the new
 * object into its containers so the validator can find the others by walking the model. The single
 * test then checks two kinds of name clash in turn.
 */
package com.ibm.datatools.uom.ui.validation;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWTable;

/** A nickname's name is checked against the nicknames of every server and against its schema's tables. */
class DB2SQLObjectUniqueValidatorTest {

	private static Schema schema(String name, LUWDatabase db) {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName(name);
		schema.setDatabase(db);
		return schema;
	}

	/**
	 * Adds the nickname to the server's nickname list as well as to its schema, so both links lead
	 * to it.
	 */
	private static LUWNickname nickname(String name, Schema schema, LUWServer server) {
		LUWNickname nickname = LUWFactory.eINSTANCE.createLUWNickname();
		nickname.setName(name);
		nickname.setSchema(schema);
		server.getNicknames().add(nickname);
		return nickname;
	}

	@Test
	void aNicknameNamedLikeAnotherServersNicknameIsNotUnique() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		LUWServer sales = LUWFactory.eINSTANCE.createLUWServer();
		LUWServer hr = LUWFactory.eINSTANCE.createLUWServer();
		db.getServers().add(sales);
		db.getServers().add(hr);
		Schema fed = schema("FED", db); //$NON-NLS-1$
		LUWNickname orders = nickname("ORDERS", fed, sales); //$NON-NLS-1$
		// This nickname has a different schema (FED2) and a different server (hr), so it shares
		// only the name ORDERS with orders.
		nickname("ORDERS", schema("FED2", db), hr); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(new DB2SQLObjectUniqueValidator().isUniqueName(orders), "the other server has an ORDERS nickname"); //$NON-NLS-1$

		LUWTable items = LUWFactory.eINSTANCE.createLUWTable();
		items.setName("ITEMS"); //$NON-NLS-1$
		items.setSchema(fed);
		// No other nickname is named ITEMS, so the clash this assertion expects can come only from
		// the ITEMS table in FED.
		assertFalse(new DB2SQLObjectUniqueValidator().isUniqueName(nickname("ITEMS", fed, sales)), "its schema has an ITEMS table"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
