/*
 * Checks that a catalog trigger opened as a routine shows the trigger's name, schema and source;
 * that setSource writes back to the trigger's "source" annotation; and that the routine's resource
 * is the trigger's own. trigger builds the ADMIN.AUDIT_INS trigger both tests use.
 */
package com.ibm.debug.spd.trigger.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Trigger;

/** A catalog trigger opened as a routine. */
class CatalogTriggerToRoutineWrapperTest {

	/**
	 * Its "source" annotation detail is what the wrapper's constructor reads as the routine's
	 * source body.
	 */
	private static DB2Trigger trigger(String source) {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("ADMIN");
		DB2Trigger trigger = DB2ModelFactory.eINSTANCE.createDB2Trigger();
		trigger.setName("AUDIT_INS");
		trigger.setSchema(schema);
		EAnnotation a = trigger.addEAnnotation("source");
		trigger.addEAnnotationDetail(a, "source", source);
		return trigger;
	}

	@Test
	void theRoutineCarriesTheTriggersNameSchemaAndSourceAndEditsFlowBack() {
		DB2Trigger trigger = trigger("CREATE TRIGGER AUDIT_INS AFTER INSERT ON T1 FOR EACH ROW INSERT INTO LOG VALUES (1)");
		LUWCatalogTriggerToRoutineWrapper routine = new LUWCatalogTriggerToRoutineWrapper(trigger);
		assertEquals("AUDIT_INS", routine.getName());
		// The wrapper takes the trigger's schema through its field, not through setSchema.
		assertEquals("ADMIN", routine.getSchema().getName());
		assertTrue(routine.getSource().getBody().startsWith("CREATE TRIGGER AUDIT_INS"));
		assertSame(trigger, routine.getSourceTrigger());
		// the schema keeps only its own routines
		assertTrue(trigger.getSchema().getRoutines().isEmpty());

		// One call updates the routine's Source body and also the trigger's annotation, which is
		// read back below.
		routine.setSource("CREATE TRIGGER AUDIT_INS AFTER DELETE ON T1 FOR EACH ROW INSERT INTO LOG VALUES (2)");
		assertEquals("CREATE TRIGGER AUDIT_INS AFTER DELETE ON T1 FOR EACH ROW INSERT INTO LOG VALUES (2)",
				trigger.getEAnnotation("source").getDetails().get("source"));
		assertTrue(routine instanceof TriggerWrapper);
		// The z/OS wrapper is built from the same trigger and is only checked to be constructible.
		assertTrue(new ZSeriesCatalogTriggerToRoutineWrapper(trigger).getClass().getName().contains("ZSeriesCatalogTriggerToRoutineWrapper"));
	}

	/** The routine is in its trigger's resource (the trigger script's): its URI is set and it is saved through it. */
	@Test
	void theRoutinesResourceIsItsTriggers() {
		DB2Trigger trigger = trigger("CREATE TRIGGER AUDIT_INS AFTER INSERT ON T1 FOR EACH ROW INSERT INTO LOG VALUES (1)");
		// An in-memory resource with a file URI; it is never saved.
		Resource script = new ResourceImpl(URI.createFileURI("/tmp/AUDIT_INS.triggersql"));
		script.getContents().add(trigger);

		// The wrapper is never added to a resource itself; eResource hands back the trigger's
		// resource.
		assertSame(script, new LUWCatalogTriggerToRoutineWrapper(trigger).eResource());
	}
}
