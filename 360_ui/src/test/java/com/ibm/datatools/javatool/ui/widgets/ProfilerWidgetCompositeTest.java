package com.ibm.datatools.javatool.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectNature;
import org.eclipse.core.resources.IResource;
import org.junit.jupiter.api.Test;

class ProfilerWidgetCompositeTest {

	@Test
	void sourcePathsOfAJavaProjectWhoseNatureIsThePlatformsNatureClass() {
		IProjectNature nature = (IProjectNature) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectNature.class }, (p, m, a) -> null);
		IProject project = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> m.getName().equals("getNature") ? nature
						: m.getName().equals("getType") ? IResource.PROJECT : m.getName().equals("getName") ? "p"
						: m.getName().equals("hashCode") ? 1 : m.getName().equals("equals") ? p == a[0]
						: m.getReturnType() == boolean.class ? false : null);
		// the project is not in a workspace: its classpath cannot be read, so no paths (and no cast of the nature to a Java project)
		assertNull(ProfilerWidgetComposite.getSourcePaths(project));
	}
}
