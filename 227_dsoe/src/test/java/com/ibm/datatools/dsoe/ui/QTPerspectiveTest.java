/*
 * Runs the perspective's initial layout against proxy page and folder layouts that record calls.
 * createFolder calls are kept as id, position and reference id, and addView calls on the one
 * folder proxy are kept as view IDs. The test checks the views added, and that a left folder sits
 * against the editor area with a bottomLeft folder below it.
 */
package com.ibm.datatools.dsoe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.IFolderLayout;
import org.eclipse.ui.IPageLayout;
import org.junit.jupiter.api.Test;

/** The query tuning perspective places the tuning projects and the Data Source Explorer left of the editors. */
class QTPerspectiveTest {

	@Test
	void projectsAndDataSourcesSitLeftOfTheEditors() {
		List<String> placed = new ArrayList<String>();
		IFolderLayout folder = (IFolderLayout) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IFolderLayout.class }, (p, m, a) -> {
					if (m.getName().equals("addView"))
						placed.add((String) a[0]);
					return null;
				});
		List<String> folders = new ArrayList<String>();
		IPageLayout layout = (IPageLayout) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPageLayout.class }, (p, m, a) -> {
					if (m.getName().equals("getEditorArea"))
						return IPageLayout.ID_EDITOR_AREA;
					if (m.getName().equals("createFolder")) {
						// The arguments are id, relationship, ratio and reference id; the ratio at
						// index 2 is left out, so the check does not depend on it.
						folders.add(a[0] + "@" + a[1] + "/" + a[3]);
						return folder;
					}
					return null;
				});

		new QTPerspective().createInitialLayout(layout);

		assertEquals(List.of(Identifier.ID_PROJECT_NAVIGATOR_VIEW, Identifier.ID_DATA_SOURCE_EXPLORER_VIEW,
				IPageLayout.ID_PROP_SHEET), placed);
		assertTrue(folders.contains("left@" + IPageLayout.LEFT + "/" + IPageLayout.ID_EDITOR_AREA));
		assertTrue(folders.contains("bottomLeft@" + IPageLayout.BOTTOM + "/left"));
	}
}
