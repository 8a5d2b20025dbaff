package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

class CatalogLoadTest {

	@Test
	void listenersOfAParentHearItsChildrenAndTheEnd() {
		Object parent = new Object();
		List<String> heard = new ArrayList<String>();
		ICatalogLoadListener l = s -> heard.add(s.complete ? (s.error ? "failed:" + s.exception.getMessage() : "complete") : "item:" + s.newitem.get());
		CatalogLoadNotifier.addLoadListener(parent, l);
		CatalogLoadNotifier.notifyLoadObject(parent, "T1");
		CatalogLoadNotifier.notifyLoadObject(new Object(), "other parent");
		CatalogLoadNotifier.notifyLoadComplete(parent);
		CatalogLoadNotifier.notifyLoadFailed(parent, new IllegalStateException("lost"));
		CatalogLoadNotifier.removeLoadListener(parent, l);
		CatalogLoadNotifier.notifyLoadComplete(parent);
		assertEquals(List.of("item:T1", "complete", "failed:lost"), heard);
	}

	@Test
	void requiredListsBecomeConditionsOnTheSchema() {
		assertEquals("(A.OWNER = 'S1' AND A.NAME IN ('T1','O''K'))",
				CatalogLoadUtil.parsePredicateFromReqList("IN ('S1.T1','S2.T2','S1.O''K')", "A.OWNER", "A.NAME", "S1"));
		assertEquals("", CatalogLoadUtil.parsePredicateFromReqList("IN ('S2.T2')", "A.OWNER", "A.NAME", "S1"));
		assertEquals("TABNAME LIKE 'A%'", CatalogLoadUtil.getFilterString(" LIKE 'A%'", "TABNAME"));
	}

	@Test
	void aUniqueIndexBecomesTheImplicitPrimaryKey() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setDatabase(db);
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setSchema(schema);
		Column id = SQLTablesFactory.eINSTANCE.createColumn();
		table.getColumns().add(id);
		Index plain = SQLConstraintsFactory.eINSTANCE.createIndex();
		plain.setTable(table);
		Index unique = SQLConstraintsFactory.eINSTANCE.createIndex();
		unique.setName("UX");
		unique.setUnique(true);
		unique.setTable(table);
		IndexMember m = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		m.setColumn(id);
		unique.getMembers().add(m);

		CatalogLoadUtil.generateImplicitPK(db);
		assertNotNull(table.getPrimaryKey());
		assertEquals("UX", table.getPrimaryKey().getName());
		assertEquals(List.of(id), table.getPrimaryKey().getMembers());
	}
}
