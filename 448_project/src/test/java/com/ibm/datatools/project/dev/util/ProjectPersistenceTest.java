/*
 * Checks how ProjectPersistence.createUniquePathName names a saved SQL object. The name comes from
 * the object's getName. When the project already holds a member under that name, the suffix "_1"
 * is added. With nothing taken, "Q1" stays "Q1"; with "Q1" taken, it becomes "Q1_1".
 */
package com.ibm.datatools.project.dev.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.junit.jupiter.api.Test;

/** The file names a development project gives the SQL objects it saves. */
class ProjectPersistenceTest {

	/**
	 * findMember returns the proxy itself for a name listed as taken and null for every other name
	 * or method.
	 */
	private static IProject project(String... taken) {
		List<String> members = Arrays.asList(taken);
		return (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class[] { IProject.class },
				(p, m, a) -> "findMember".equals(m.getName()) && members.contains(a[0]) ? p : null);
	}

	/**
	 * Only getName answers. Every other method of the object returns null.
	 */
	private static SQLObject object(String name) {
		return (SQLObject) Proxy.newProxyInstance(SQLObject.class.getClassLoader(), new Class[] { SQLObject.class },
				(p, m, a) -> "getName".equals(m.getName()) ? name : null);
	}

	@Test
	void anObjectIsSavedUnderItsOwnNameOrTheNextFreeOne() {
		assertEquals("Q1", ProjectPersistence.createUniquePathName(project(), object("Q1")));
		assertEquals("Q1_1", ProjectPersistence.createUniquePathName(project("Q1"), object("Q1")));
	}
}
