package com.ibm.datatools.javatool.core.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

class ProjectHelperTest {

	/** A project whose Java nature is the given object (the platform's nature class, not the Java project). */
	private static IProject project(IProjectNature javaNature) {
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
		assertSame(project, ProjectHelper.getJavaProject(project).getProject());
		assertNull(ProjectHelper.getJavaProject(project(null)));
	}
}
