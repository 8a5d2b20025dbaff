/*
 * Drops a stored procedure node, a plain string and a UDF node on a new deployment group. The
 * group must then hold two artifacts. The group file saved on disk must reload as a procedure
 * artifact and a UDF artifact carrying the dropped routine's name, language, project and file
 * path. Every node, file and project is a dynamic proxy that answers calls from a map keyed by
 * method name.
 */
package com.ibm.datatools.deployment.provider.routines.ui.dnd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.DeploymentManagerPersistence;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.routines.model.IRoutineArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IStoredProcedureArtifact;
import com.ibm.datatools.deployment.provider.routines.model.IUDFArtifact;
import com.ibm.datatools.deployment.provider.routines.model.ModelPackage;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.routines.inodes.IUDF;
import com.ibm.db.models.db2.DB2ModelFactory;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Stored procedures and functions of a data development project dropped on a deployment group join
 * it as routine artifacts (other objects do not) and the group is saved with them.
 */
class DropStoredProcedureHandlerTest {

	/**
	 * Each call returns the map's value for the method name, so overloads share an answer and
	 * unmapped methods return null; Map.of rejects null values and duplicate keys.
	 */
	static <T> T proxy(Class<T> type, java.util.Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> answers.get(m.getName())));
	}

	static Object node(Class<?> type, String path, Routine routine) {
		IProject project = proxy(IProject.class, java.util.Map.of("getName", "PAYROLL"));
		// getFullPath returns an Eclipse Path, and the proxy project answers getName with
		// "PAYROLL", which the saved artifact's project name must match.
		IFile file = proxy(IFile.class, java.util.Map.of("getFullPath", new org.eclipse.core.runtime.Path(path), "getProject", project));
		return proxy(type, java.util.Map.of("getResource", file, "getRoutine", routine));
	}

	@Test
	void droppedRoutinesJoinTheGroup(@TempDir Path work) {
		// Registers the routine model package in the global EMF registry so that reloading the
		// saved group file can resolve the artifact classes by namespace URI.
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
		// Roots the manager at the temporary directory, so the group file is written there and the
		// listing below finds it.
		DeploymentGroupManager.init(work.toFile());
		DeploymentGroupManager.getInstance().createDeploymentGroup("routines", List.of("TEST_DB"), List.of());
		IDeploymentGroup group = DeploymentGroupManager.getInstance().getDeploymentGroup("routines");

		Routine proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName("GETPAY");
		proc.setLanguage("SQL");
		Routine udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setName("TAX");
		udf.setLanguage("JAVA");

		// The string between the two nodes must be skipped, so only the two routine nodes count
		// toward the size of two checked below.
		assertTrue(new DropStoredProcedureHandler().run(0, new StructuredSelection(new Object[] {
				node(IStoredProcedure.class, "/PAYROLL/Stored Procedures/GETPAY.spxmi", proc), "not a routine",
				node(IUDF.class, "/PAYROLL/User-Defined Functions/TAX.udfxmi", udf) }), group));

		assertEquals(2, group.getArtifacts().size());
		// files[0] relies on the fresh temporary directory holding exactly the one group file
		// created above.
		File[] files = work.toFile().listFiles((d, n) -> n.endsWith(DeploymentGroupManager.DEPLOYMENT_GROUP_FILE_EXTENSION));
		IDeploymentGroup saved = DeploymentManagerPersistence.loadDeploymentGroupFromFile(files[0]);
		IRoutineArtifact first = (IRoutineArtifact) saved.getArtifacts().get(0);
		IRoutineArtifact second = (IRoutineArtifact) saved.getArtifacts().get(1);
		// The reloaded order is not assumed, so the procedure is picked by type; if neither were a
		// procedure artifact, the next assertion fails.
		IRoutineArtifact sp = first instanceof IStoredProcedureArtifact ? first : second;
		IRoutineArtifact fn = sp == first ? second : first;
		assertTrue(sp instanceof IStoredProcedureArtifact);
		assertTrue(fn instanceof IUDFArtifact);
		assertEquals("GETPAY", sp.getName());
		assertEquals("SQL", sp.getLanguage());
		assertEquals("PAYROLL", sp.getProjectName());
		assertEquals("/PAYROLL/Stored Procedures/GETPAY.spxmi", sp.getFilePath());
		assertEquals("TAX", fn.getName());
	}
}
