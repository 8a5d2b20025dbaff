/*
 * Calls DDPCreationWizard.addNature twice with the development nature, on a proxy project whose
 * description starts with only the Java nature. Afterwards the nature list must hold the Java
 * nature followed by the development nature. setDescription must have been called once, so the
 * second call leaves the project unchanged.
 */
package com.ibm.datatools.project.internal.dev.project.wizard;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.DatabaseDevelopmentNature;

/** The New Data Development Project wizard's project: it has the development nature, once. */
class DDPCreationWizardTest {

	@Test
	void theDevelopmentNatureIsAddedOnceBesideTheProjectsOtherNatures() throws Exception {
		// Single-element arrays hold the nature list and the save count, so the proxy handlers can
		// change them while capturing only effectively final variables.
		String[][] natures = { { "org.eclipse.jdt.core.javanature" } };
		int[] saves = new int[1];
		IProjectDescription description = (IProjectDescription) Proxy.newProxyInstance(
				IProjectDescription.class.getClassLoader(), new Class[] { IProjectDescription.class }, (p, m, a) -> {
					if (m.getName().equals("getNatureIds")) {
						// Returns a copy, so the stored list changes only through setNatureIds.
						return natures[0].clone();
					}
					if (m.getName().equals("setNatureIds")) {
						natures[0] = (String[]) a[0];
					}
					return null;
				});
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class[] { IProject.class }, (p, m, a) -> {
					if (m.getName().equals("getDescription")) {
						return description;
					}
					if (m.getName().equals("setDescription")) {
						// Counts each time the description is written back to the project.
						saves[0]++;
					}
					return null;
				});

		// A null progress monitor is passed both times.
		DDPCreationWizard.addNature(project, DatabaseDevelopmentNature.NATURE_ID, null);
		DDPCreationWizard.addNature(project, DatabaseDevelopmentNature.NATURE_ID, null);

		assertArrayEquals(new String[] { "org.eclipse.jdt.core.javanature", "com.ibm.datatools.project.dev.DatabaseDevelopmentNature" },
				natures[0]);
		assertEquals(1, saves[0]);
	}
}
