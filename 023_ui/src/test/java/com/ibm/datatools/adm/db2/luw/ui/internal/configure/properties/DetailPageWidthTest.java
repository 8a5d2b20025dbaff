/*
 * Lays out a detail page in a 900 by 700 composite under a FormLayout. It checks that the form
 * takes the composite's full 900 pixels and that the container is as wide as the form body's
 * client area. Partitioning info and the configure tree are overridden to add nothing, so only the
 * page's sections are laid out.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** A configure detail page's sections span the page's width, as wide as the parameter tree needs. */
class DetailPageWidthTest {

	@Test
	void theSectionsSpanThePage() {
		Shell shell = new Shell(Display.getDefault());
		try {
			Composite composite = new Composite(shell, 0);
			composite.setLayout(new FormLayout());
			composite.setSize(900, 700);
			DetailPage page = new DetailPage(composite, null, null, null, null) {
				protected void addPartitioningInfo() {
				}

				protected void addConfigureTree() {
				}
			};
			composite.layout(true, true);
			assertEquals(900, page.form.getSize().x);
			assertEquals(page.form.getBody().getClientArea().width, page.container.getSize().x);
		} finally {
			shell.dispose();
		}
	}
}
