/*
 * Checks that getJavaProject wraps the same project when that project has the Java nature.
 */
package com.ibm.datatools.project.dev.routines.java.util;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

/** The Java project of a development project with the Java nature. */
class BuildUtilitiesTest {

	@Test
	void aProjectWithTheJavaNatureGivesItsJavaProject() throws Exception {
		IProject project = mock(IProject.class);
		// The type is stubbed as PROJECT, since the resource must be a project.
		when(project.getType()).thenReturn(IResource.PROJECT);
		when(project.getNature("org.eclipse.jdt.core.javanature")).thenReturn(mock(IProjectNature.class));
		// assertSame shows the Java project is built on this project object itself.
		assertSame(project, BuildUtilities.getJavaProject(project).getProject());
	}
}
