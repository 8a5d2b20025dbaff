package com.ibm.datatools.uom.widgets.deploy;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.ddl.service.dp.internal.core.ColumnMappingList;
import com.ibm.datatools.ddl.service.dp.internal.core.DataPreservationProblem;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.junit.jupiter.api.Test;

/**
 * Deploying an LUW change plan whose data cannot all be kept: the deploy wizard finds the plan's data
 * preservation problems (which its addPages shows on a page before the plan's DDL), and that page
 * lists each table with problems, then the warnings.
 */
class ReviewAndDeployDDLWizardTest {

	private static final String FACTORY_POINT = "org.eclipse.datatools.connectivity.sqm.core.dataModelElementFactory"; //$NON-NLS-1$

	@Test
	void theDataPreservationProblemsArePagedBeforeTheDDL() throws Exception {
		DefinitionRegistryStandIn.install();
		if (DataToolsPlugin.getDefault() == null)
			new DataToolsPlugin();
		if (RegistryFactory.getRegistry().getExtensionPoint(FACTORY_POINT) == null) {
			// the served SQL model core's extensions and points (its containment, the model factory point), as its bundle gives them
			URL jar = ContainmentServiceImpl.class.getProtectionDomain().getCodeSource().getLocation();
			String xml;
			try (InputStream in = new URL("jar:" + jar + "!/plugin.xml").openStream()) { //$NON-NLS-1$ //$NON-NLS-2$
				xml = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<extension-point id=\"databaseDefinition\"[^>]*/>", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, //$NON-NLS-1$
					DefinitionRegistryStandIn.TOKEN);
		}
		if (RDBCorePlugin.getDefault() == null)
			new RDBCorePlugin();
		if (com.ibm.dbtools.pkey.Activator.getDefault() == null)
			new com.ibm.dbtools.pkey.Activator();
		Display display = Display.getDefault();
		LUWTable orders = LUWFactory.eINSTANCE.createLUWTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		LUWColumn note = LUWFactory.eINSTANCE.createLUWColumn();
		note.setName("NOTE"); //$NON-NLS-1$
		note.setTable(orders);
		ColumnMappingList mappings = new ColumnMappingList();
		mappings.setErrors(List.of(new DataPreservationProblem(null, "NOTE cannot be converted", note, //$NON-NLS-1$
				DataPreservationProblem.COLUMN_VALUE_ERROR)));
		Map<Table, ColumnMappingList> byTable = new HashMap<Table, ColumnMappingList>();
		byTable.put(orders, mappings);
		LUWDatabase source = LUWFactory.eINSTANCE.createLUWDatabase();
		source.setVendor("DB2 UDB"); //$NON-NLS-1$
		source.setVersion("V9.7"); //$NON-NLS-1$
		LUWChangePlan plan = new LUWChangePlan("plan", source, "profile-id") { //$NON-NLS-1$ //$NON-NLS-2$
			public Map<Table, ColumnMappingList> getColumnMappings() {
				return byTable;
			}
		};
		LUWDatabase target = LUWFactory.eINSTANCE.createLUWDatabase();
		target.setVendor("DB2 UDB"); //$NON-NLS-1$
		target.setVersion("V9.7"); //$NON-NLS-1$
		plan.setTargetDatabase(target);

		// the wizard finds the problems (the review page itself needs the workbench's administration plug-in)
		ReviewAndDeployDDLWizard wizard = new ReviewAndDeployDDLWizard(null, plan, false, false);
		assertTrue(wizard.withErrorInfo());
		ProblemDeployWizardPage page = new ProblemDeployWizardPage(ReviewAndDeployDDLWizard.PROBLEM_PAGE, plan, List.of(mappings),
				new String[] { "ORDERS is reorganized" }); //$NON-NLS-1$

		Shell shell = new Shell(display);
		try {
			page.createControl(shell);
			Tree tree = (Tree) page.getControl();
			assertEquals(2, tree.getItemCount(), "the table with problems, then the warnings"); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
