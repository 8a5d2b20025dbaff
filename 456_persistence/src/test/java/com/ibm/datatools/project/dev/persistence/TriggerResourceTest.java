package com.ibm.datatools.project.dev.persistence;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Trigger;

class TriggerResourceTest {

	@BeforeAll
	static void registry() {
		// as the workbench has them: XMI for any other file, this part's factory for trigger scripts
		DB2ModelPackage.eINSTANCE.eClass();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("triggersql", new TriggerResourceFactoryImpl());
	}

	/** A trigger script loads as a trigger named by its DDL; saving keeps its deploy information beside it. */
	@Test
	void loadAndSaveTriggerScript(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("t1.triggersql");
		Files.writeString(script, "CREATE TRIGGER S1.T1 AFTER INSERT ON S1.EMP\nFOR EACH ROW MODE DB2SQL\nBEGIN ATOMIC END");
		URI uri = URI.createFileURI(script.toString());

		ResourceSet set = new ResourceSetImpl();
		Resource r = set.getResource(uri, true);
		DB2Trigger trigger = (DB2Trigger) r.getContents().get(0);
		assertEquals("T1", trigger.getName());
		assertEquals("S1", trigger.getSchema().getName());
		assertEquals("false", trigger.getEAnnotationDetail(trigger.getEAnnotation("property"), "isImplicitSchema"));

		trigger.addEAnnotationDetail(trigger.addEAnnotation("deploy"), "owner", "bob");
		r.save(null);
		assertTrue(Files.readString(script).startsWith("CREATE TRIGGER S1.T1"));
		assertTrue(new File(dir.toFile(), ".deploymentGroup").isFile());

		// saved twice: one deploy entry for the script, read back on the next load
		r.save(null);
		Resource deploy = new ResourceSetImpl().getResource(URI.createFileURI(dir.resolve(".deploymentGroup").toString()), true);
		assertEquals(1, deploy.getContents().size());
		DB2Trigger again = (DB2Trigger) new ResourceSetImpl().getResource(uri, true).getContents().get(0);
		assertEquals("bob", again.getEAnnotationDetail(again.getEAnnotation("deploy"), "owner"));
		assertNotNull(again.getEAnnotation("source"));
	}

	/** A trigger named without a schema is marked as taking the implicit schema. */
	@Test
	void unqualifiedTriggerTakesImplicitSchema(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("t2.triggersql");
		Files.writeString(script, "create trigger T2 no cascade before update on EMP for each row values(1)");
		DB2Trigger trigger = (DB2Trigger) new ResourceSetImpl()
				.getResource(URI.createFileURI(script.toString()), true).getContents().get(0);
		assertEquals("T2", trigger.getName());
		assertNull(trigger.getSchema());
		assertEquals("true", trigger.getEAnnotationDetail(trigger.getEAnnotation("property"), "isImplicitSchema"));
	}

	/** A trigger name followed by a line break, not a space, is read alone. */
	@Test
	void triggerNameEndsAtALineBreak(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("t4.triggersql");
		Files.writeString(script, "CREATE TRIGGER T4\nAFTER INSERT ON EMP\nFOR EACH ROW MODE DB2SQL\nBEGIN ATOMIC END");
		DB2Trigger trigger = (DB2Trigger) new ResourceSetImpl()
				.getResource(URI.createFileURI(script.toString()), true).getContents().get(0);
		assertEquals("T4", trigger.getName());
	}

	/** A script whose file name holds a space loads like any other. */
	@Test
	void scriptNameWithASpaceLoads(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("audit trigger.triggersql");
		Files.writeString(script, "CREATE TRIGGER T5 AFTER INSERT ON EMP FOR EACH ROW MODE DB2SQL BEGIN ATOMIC END");
		DB2Trigger trigger = (DB2Trigger) new ResourceSetImpl()
				.getResource(URI.createFileURI(script.toString()), true).getContents().get(0);
		assertEquals("T5", trigger.getName());
	}

	/** An empty trigger script (a new file) loads as a trigger not yet named. */
	@Test
	void emptyScriptLoadsAnUnnamedTrigger(@TempDir Path dir) throws Exception {
		Path script = dir.resolve("t3.triggersql");
		Files.writeString(script, "");
		DB2Trigger trigger = (DB2Trigger) new ResourceSetImpl()
				.getResource(URI.createFileURI(script.toString()), true).getContents().get(0);
		assertNull(trigger.getName());
		assertEquals("", trigger.getEAnnotationDetail(trigger.getEAnnotation("source"), "source"));
	}
}
