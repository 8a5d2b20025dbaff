/*
 * Checks ProjectHelper against proxy projects that answer only the few methods it reads. The cases
 * are the Java project of a project with or without the Java nature, the missing source folder of
 * a project without it, and the level check read from a project information file.
 */
package com.ibm.datatools.javatool.core.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;

class ProjectHelperTest {

	/** A project whose Java nature is the given object (the platform's nature class, not the Java project). */
	private static IProject project(IProjectNature javaNature) {
		// getNature answers the given object whatever nature id is asked, so null means no Java
		// nature; hashCode is a constant and every other method answers null.
		return (IProject) Proxy.newProxyInstance(ProjectHelperTest.class.getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> m.getName().equals("getNature") ? javaNature
						: m.getName().equals("getType") ? IResource.PROJECT : m.getName().equals("getName") ? "p"
						: m.getName().equals("hashCode") ? 1 : m.getName().equals("equals") ? p == a[0] : null);
	}

	@Test
	void javaProjectOfAProjectWithTheJavaNature() {
		IProjectNature nature = (IProjectNature) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectNature.class }, (p, m, a) -> null);
		IProject project = project(nature);
		// The Java project made for it leads back to the very same project object.
		assertSame(project, ProjectHelper.getJavaProject(project).getProject());
		assertNull(ProjectHelper.getJavaProject(project(null)));
	}

	@Test
	void aProjectWithoutTheJavaNatureHasNoSourceFolder() {
		// Without the Java nature no source folder is found, so the path gives null even though it
		// lies under src.
		assertNull(ProjectHelper.getSourcePathOfPath(new Path("/p/src/a/A.java"), project(null)));
	}

	/** A project to which data access support was added (its project information at the level the wizard writes) is at the level the tools take. */
	@Test
	void aProjectWithDataAccessSupportIsAtTheCorrectLevel() {
		// The information file exists and reads as one DSDLevel line; each getContents call
		// returns a new stream.
		IFile info = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
				(p, m, a) -> m.getName().equals("exists") ? (Object) Boolean.TRUE
						: m.getName().equals("getContents") ? new ByteArrayInputStream("DSDLevel=2211\n".getBytes()) : null);
		// Any getFile request returns that file, whatever path is asked.
		IProject project = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> m.getName().equals("getFile") ? info : m.getName().equals("getName") ? "withDataAccessSupport" : null);
		assertTrue(ProjectHelper.isProjectCorrectDSDLevel(project));
	}
}
