/*
 * Checks that a settings file read which fails is not remembered as final: a later call reads the
 * file again. Proxies stand in for the workspace file and the project.
 */
package com.ibm.datatools.dsoe.common.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

/** A tuning project's settings, as its .projInfo file keeps them. */
class ProjectHelperTest {

	@Test
	void aSettingsFileThatCouldNotBeReadIsReadAgain() {
		// An array, so the lambda can count reads.
		int[] reads = { 0 };
		IFile file = (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class },
				(p, m, a) -> switch (m.getName()) {
					case "exists" -> true;
					case "getContents" -> {
						// The first read fails with a CoreException; later reads return one
						// ConnectionName line.
						if (reads[0]++ == 0)
							throw new CoreException(new Status(IStatus.ERROR, "test", "out of sync with the file system"));
						yield new ByteArrayInputStream("ConnectionName=SAMPLE\n".getBytes(StandardCharsets.ISO_8859_1));
					}
					default -> null;
				});
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> switch (m.getName()) {
					case "getName" -> "Tuning1";
					case "getFile" -> ".projInfo".equals(a[0]) ? file : null;
					default -> null;
				});
		try {
			// The failed read gives null; the second call reads again and finds SAMPLE.
			assertNull(ProjectHelper.getConnectionKey(project));
			assertEquals("SAMPLE", ProjectHelper.getConnectionKey(project));
		} finally {
			// Runs in finally, so the project's settings are removed even when an assertion fails.
			ProjectHelper.removeProjProperty(project);
		}
	}
}
