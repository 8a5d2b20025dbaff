package com.ibm.datatools.om.controller.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.controller.api.OMControllerTest;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * The DDL of a table copied to another DB2 LUW schema, generated with the movement options: the
 * copy is given a table space of its source table's name, or of the name the options give tables.
 */
class GenerateDDLControllerTest {

	@Test
	void aCopiedTableIsCreatedInItsSourceTableSpaceOrTheOneNamed() throws Exception {
		DatabaseDefinition luw = OMControllerTest.luw();

		Schema source = OMControllerTest.schema(luw, "SRCDB", "S1", null); //$NON-NLS-1$ //$NON-NLS-2$
		LUWTable emp = table("EMP"); //$NON-NLS-1$
		LUWTableSpace userSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		userSpace.setName("USERSPACE1"); //$NON-NLS-1$
		emp.setRegularDataTableSpace(userSpace);
		source.getTables().add(emp);
		Schema target = OMControllerTest.schema(luw, "TRGDB", "T1", null); //$NON-NLS-1$ //$NON-NLS-2$
		LUWTable copy = table("EMP"); //$NON-NLS-1$
		target.getTables().add(copy);

		OMOptionsInfo info = new OMOptionsInfo(source, target);
		OMOptions options = info.getOmOptions();
		options.setCopyContainedDatabaseObj(Boolean.TRUE);
		options.setOverwriteObjExist(Boolean.FALSE);
		options.setQuotedIdentifiers(Boolean.FALSE);
		options.setGenerateTablespaceName(Boolean.TRUE);
		options.setTablespaceNameForTables(""); //$NON-NLS-1$
		SQLObjectTree tree = new SQLObjectTree();
		tree.addParent(emp);
		tree.categorize();
		info.setSrcSQLObjectTree(tree);

		String create = generate(info, copy);
		assertTrue(create.startsWith("CREATE TABLE T1.EMP"), create); //$NON-NLS-1$
		// the copy's own table space (not the source database's), of its source table's name
		assertNotSame(userSpace, copy.getRegularDataTableSpace());
		assertEquals("USERSPACE1", copy.getRegularDataTableSpace().getName()); //$NON-NLS-1$

		options.setTablespaceNameForTables("TS_COPY"); //$NON-NLS-1$
		generate(info, copy);
		assertEquals("TS_COPY", copy.getRegularDataTableSpace().getName()); //$NON-NLS-1$
		assertEquals("USERSPACE1", userSpace.getName()); //$NON-NLS-1$
	}

	private static String generate(OMOptionsInfo info, SQLObject table) throws Exception {
		List<String[]> ddl = GenerateDDLController.getInstance().generateDDLStmts(info, new SQLObject[] { table }, new NullProgressMonitor());
		assertEquals(1, ddl.get(0).length);
		return ddl.get(0)[0].trim();
	}

	private static LUWTable table(String name) {
		LUWTable table = LUWFactory.eINSTANCE.createLUWTable();
		table.setName(name);
		LUWColumn id = LUWFactory.eINSTANCE.createLUWColumn();
		id.setName("ID"); //$NON-NLS-1$
		table.getColumns().add(id);
		return table;
	}
}
