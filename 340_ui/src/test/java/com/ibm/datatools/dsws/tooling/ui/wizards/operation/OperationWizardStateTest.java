package com.ibm.datatools.dsws.tooling.ui.wizards.operation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.shared.OperationMetadata;
import com.ibm.datatools.dsws.shared.ServiceMetadata;
import com.ibm.datatools.dsws.tooling.shared.ToolingServiceMetadata;
import com.ibm.datatools.dsws.tooling.ui.DSWSMetadataUtil;

/**
 * The operation wizard adding a stored procedure to a web service: the CALL statement made from the procedure, the
 * operation saved with it and the procedure it calls, read back for editing, and turned into an SQL operation.
 */
class OperationWizardStateTest {

	@TempDir
	Path dir;

	/** The identifier rules read the database definitions: an extension registry with none (no reserved words). */
	@BeforeAll
	static void registry() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			String xml = "<plugin><extension-point id=\"databaseDefinition\" name=\"databaseDefinition\"/></plugin>"; //$NON-NLS-1$
			registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
					ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity.sqm.core"), false, null, null, token); //$NON-NLS-1$
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	@Test
	void procedureOperationIsSavedAndEditedBack() throws Exception {
		String root = ToolingServiceMetadata.getRootWebServicesDirectory(dir.toString());
		ToolingServiceMetadata service = new ToolingServiceMetadata("Proj", "Staff", "", "", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ServiceMetadata.DEFAULT_SERVICE_BINDINGS, root + File.separator + "Staff"); //$NON-NLS-1$

		String call = DSWSMetadataUtil.createDB2ProcedureCallStatement("HR", "getStaff", new String[] { "DEPT", "limit" }, '"'); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("CALL HR.\"getStaff\"(:DEPT, :limit)", call); //$NON-NLS-1$

		OperationWizardState added = new OperationWizardState(null, OperationWizardState.LaunchContext.storedProcedure);
		added.setStoredProcedureSchema("HR"); //$NON-NLS-1$
		added.setStoredProcedureName("getStaff"); //$NON-NLS-1$
		added.setOperationStatement(call);
		OperationMetadataGenerator operation = new OperationMetadataGenerator("getStaff", OperationMetadata.OPERATION_TYPE_CALL, service); //$NON-NLS-1$
		added.setStateInMetadata(operation);
		service.importOperation(operation);
		service.writeGeneratorConfig();
		assertFalse(service.hasExceptions(), String.valueOf(service.getExceptions()));

		OperationMetadataGenerator saved = (OperationMetadataGenerator) ToolingServiceMetadata.getAllToolingServiceMetadata("Proj", root) //$NON-NLS-1$
				.get(0).getOperationMetadata("getStaff"); //$NON-NLS-1$
		OperationWizardState edited = new OperationWizardState(null, OperationWizardState.LaunchContext.webServiceOperation);
		edited.loadStateFromMetadata(saved);
		assertEquals("getStaff", edited.getOriginalOperationName()); //$NON-NLS-1$
		assertEquals(call, edited.getOperationStatement());
		assertEquals("HR", edited.getStoredProcedureSchema()); //$NON-NLS-1$
		assertEquals("getStaff", edited.getStoredProcedureName()); //$NON-NLS-1$

		// edited into a query: the operation no longer names a procedure
		edited.setStoredProcedureSchema(null);
		edited.setStoredProcedureName(null);
		edited.setOperationStatement("SELECT NAME FROM HR.STAFF WHERE DEPT = :DEPT"); //$NON-NLS-1$
		edited.setStateInMetadata(saved);
		assertNull(saved.getProperty(OperationMetadata.PROP_SP_NAME));
		assertNull(saved.getProperty(OperationMetadata.PROP_SP_SCHEMA));
		assertEquals("SELECT NAME FROM HR.STAFF WHERE DEPT = :DEPT", saved.getStatementString()); //$NON-NLS-1$
	}
}
