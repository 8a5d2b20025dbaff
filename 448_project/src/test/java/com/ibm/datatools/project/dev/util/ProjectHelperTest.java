/*
 * Checks that ProjectHelper reads a development project's connection key, schema choices and
 * current path from its .projInfo file. A dynamic proxy stands in for the workspace project and
 * another for the file, so no workspace is needed. The project proxy answers only getName and
 * getFile(".projInfo"). The file proxy answers only exists and getContents. Each test ends, even
 * on failure, by removing the project's property entry from CoreProjectHelper.
 */
package com.ibm.datatools.project.dev.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.common.util.CoreProjectHelper;

/** A development project's settings, as its .projInfo file keeps them. */
class ProjectHelperTest {

	private static IProject project(String name, String projInfo) {
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> switch (m.getName()) {
					// The file exists only when content is given, so passing null builds a project
					// whose .projInfo is absent.
					case "exists" -> projInfo != null;
					// ISO-8859-1 turns each character of the properties-style text into one byte.
					case "getContents" -> new ByteArrayInputStream(projInfo.getBytes(StandardCharsets.ISO_8859_1));
					default -> null;
				});
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> switch (m.getName()) {
					case "getName" -> name;
					case "getFile" -> ".projInfo".equals(a[0]) ? file : null;
					default -> null;
				});
	}

	@Test
	void theConnectionAndSchemaChoicesAreReadFromTheProjectInfoFile() {
		// Three key=value lines. currentPath keeps its quotes, so the value "S1","S2" comes back
		// verbatim. With generateSchema=true the schema is not omitted.
		IProject project = project("Dev3", "ConnectionName=SAMPLE\ngenerateSchema=true\ncurrentPath=\"S1\",\"S2\"\n");
		try {
			assertEquals("SAMPLE", ProjectHelper.getConnectionKey(project));
			assertTrue(ProjectHelper.isGenerateSchema(project));
			assertFalse(ProjectHelper.isOmitSchema(project));
			assertEquals("\"S1\",\"S2\"", ProjectHelper.getCurrentPath(project));
		} finally {
			CoreProjectHelper.getInstance().removeProjProperty(project);
		}
	}

	@Test
	void aProjectWithoutItsInfoFileHasNoConnectionAndOmitsTheSchema() {
		// A null content makes exists false, and that case gives a null connection key and an
		// omitted schema.
		IProject project = project("Dev4", null);
		try {
			assertNull(ProjectHelper.getConnectionKey(project));
			assertTrue(ProjectHelper.isOmitSchema(project));
		} finally {
			CoreProjectHelper.getInstance().removeProjProperty(project);
		}
	}
}
