/*
 * Tests the LUW target's constraint rule end to end. It readies the definition registry and the
 * core plugin's extensions, picks the DB2 UDB V9.7 definition and initialises the target factory.
 * Then it builds DEPT and EMP from the factory and runs a primary key and a foreign key through a
 * one-rule transform. Each run gives the rule a table as target and the shared list of tables as
 * the result. The foreign key finds its referenced table and key through that list.
 */
package com.ibm.datatools.om.transformation.intermediatetotarget.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.om.transformation.factories.AbstractTargetFactory;
import com.ibm.datatools.om.transformation.intermodel.ContraintsProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformContext;

/**
 * The LUW target's constraint step: constraint properties become a primary key and a foreign key
 * on the target tables, key columns by name, the referenced table's key from the result, and
 * RESTRICT kept apart from NO ACTION.
 */
class ConstraintsInterModelRuleTest {

	@AfterEach
	void cleanUp() {
		CleanupManager.getInstance().notifyObservers();
	}

	@Test
	void keysOnTheLuwTarget() throws Exception {
		DefinitionRegistryStandIn.install();
		contribute(ContainmentServiceImpl.class, "org.eclipse.datatools.connectivity.sqm.core"); //$NON-NLS-1$
		// The plugin object is made only when no default instance exists, so repeated runs reuse
		// the first one; it must exist before its registry is asked for the definition.
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		DatabaseDefinition luw = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7");
		// Initialisation with the chosen definition must come before getInstance_2, which returns
		// the factory used for all tables, columns and the rule below.
		AbstractTargetFactory.intialize(luw);
		AbstractTargetFactory factory = AbstractTargetFactory.getInstance_2();

		PersistentTable dept = table(factory, "DEPT", "ID");
		PersistentTable emp = table(factory, "EMP", "ID", "DEPT_ID");
		// The tables must be in this list for the foreign key step to find DEPT by its reference
		// name.
		List<Object> result = new ArrayList<Object>();
		result.add(dept);
		result.add(emp);

		Transform transform = new Transform();
		transform.add(factory.getConstraintsRule());

		// The primary key names its column as the string ID, which the rule matches to DEPT's ID
		// column.
		ContraintsProperties pk = new ContraintsProperties();
		pk.setName("DEPT_PK");
		pk.setConstraintType("primarykey");
		pk.getColumnsList().add("ID");
		run(transform, pk, dept, result);

		ContraintsProperties fk = new ContraintsProperties();
		fk.setName("EMP_DEPT_FK");
		fk.setConstraintType("foriegnkey");
		fk.getColumnsList().add("DEPT_ID");
		fk.setBaseTableName("EMP");
		fk.setReferenceTable("DEPT");
		fk.setOnDelete(ReferentialActionType.RESTRICT_LITERAL);
		// Must run after the primary key, because the foreign key takes DEPT's primary key as its
		// unique constraint.
		run(transform, fk, emp, result);

		PrimaryKey key = dept.getPrimaryKey();
		assertEquals("DEPT_PK", key.getName());
		// The key's members are DEPT's own column objects, resolved from the names.
		assertEquals(List.of(dept.getColumns().get(0)), List.copyOf(key.getMembers()));
		ForeignKey foreign = (ForeignKey) emp.getConstraints().get(0);
		assertEquals("EMP_DEPT_FK", foreign.getName());
		// DEPT_ID was added second to EMP, so it is column index 1.
		assertEquals(List.of(emp.getColumns().get(1)), List.copyOf(foreign.getMembers()));
		// The foreign key refers to the very primary key object on DEPT, not an equal copy.
		assertSame(key, foreign.getUniqueConstraint());
		assertSame(dept, foreign.getReferencedTable());
		// RESTRICT is kept as RESTRICT and not turned into NO ACTION.
		assertEquals(ReferentialActionType.RESTRICT_LITERAL, foreign.getOnDelete());
		// Building the foreign key gives EMP no primary key of its own.
		assertTrue(emp.getPrimaryKey() == null);
	}

	/** The bundle's extensions (its data model element factories) in the stand-in registry. */
	private static void contribute(Class<?> of, String bundle) throws Exception {
		// The jar that holds the given class; its plugin.xml is read below through a jar: URL.
		URL jar = of.getProtectionDomain().getCodeSource().getLocation();
		String xml;
		try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
			xml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		// Only the databaseDefinition extension-point declaration is removed; the rest of
		// plugin.xml, extensions included, is contributed under the given bundle name.
		xml = xml.replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
		// Not persisted, and made with the registry token that DefinitionRegistryStandIn exposes,
		// which the registry checks when contributions are added.
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor(bundle), false, null, null, DefinitionRegistryStandIn.TOKEN);
	}

	private static void run(Transform transform, ContraintsProperties constraint, PersistentTable table,
			List<Object> result) throws Exception {
		// A parentless context carries the target table and the result list; the constraint is the
		// source of a child context made under it for the transform.
		ITransformContext parent = new TransformContext(null, null);
		parent.setPropertyValue(ITransformContext.TARGET, table);
		parent.setPropertyValue("CONTEXT_TRANSFORMATION_RESULT", result);
		transform.execute(TransformContext.forSource(parent, transform, constraint));
	}

	private static PersistentTable table(AbstractTargetFactory factory, String name, String... columns) {
		// Built from the target factory, so the tables and columns are the LUW target's model
		// objects.
		PersistentTable table = (PersistentTable) factory.createTableModel();
		table.setName(name);
		// Columns are added in argument order, which the index-based assertions depend on.
		for (String c : columns) {
			Column column = (Column) factory.createColumnModel();
			column.setName(c);
			table.getColumns().add(column);
		}
		return table;
	}
}
