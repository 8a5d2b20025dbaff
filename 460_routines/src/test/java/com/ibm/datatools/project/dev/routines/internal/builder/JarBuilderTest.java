/*
 * Checks that JarBuilder gives a class file and the procedure it implements the same correlation
 * key.
 */
package com.ibm.datatools.project.dev.routines.internal.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

/** A Java procedure's class file is found for its JAR by one key from both sides. */
class JarBuilderTest {

	@Test
	void aProcedureInADottedPackageHasTheKeyOfItsClassFile() {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		// Package com.example with class Proc1 should meet the file at
		// classes/com/example/Proc1.class.
		source.setPackageName("com.example");
		proc.setSource(source);
		DB2JavaOptions options = DB2ModelFactory.eINSTANCE.createDB2JavaOptions();
		options.setClassName("Proc1");
		proc.setJavaOptions(options);
		IFile classFile = mock(IFile.class);
		// The mock answers only the project-relative path; every other IFile call returns Mockito
		// defaults.
		when(classFile.getProjectRelativePath()).thenReturn(new Path("classes/com/example/Proc1.class"));

		JarBuilder builder = new JarBuilder();
		// Only equality is asserted, not the key's form.
		assertEquals(builder.createCorrelationKey(classFile), builder.createCorrelationKey(proc));
	}
}
