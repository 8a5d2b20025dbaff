package com.ibm.datatools.server.routines.properties.jar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2ModelFactory;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The owner field of a jar's general section, as the selection moves from a jar to a procedure with no jar.
 */
class OwnerTest {

	@Test
	void theOwnerIsReadOnlyAndClearedForAProcedureWithNoJar() {
		Shell shell = new Shell(Display.getDefault());
		Owner owner = new Owner(shell, new TabbedPropertySheetWidgetFactory(), null);
		DB2Jar jar = DB2ModelFactory.eINSTANCE.createDB2Jar();
		jar.setOwner("ADMIN"); //$NON-NLS-1$
		owner.update(jar, false);
		assertEquals("ADMIN", owner.m_propertyNameText.getText()); //$NON-NLS-1$
		assertFalse(owner.m_propertyNameText.getEditable());
		owner.update(DB2ModelFactory.eINSTANCE.createDB2Procedure(), false);
		assertEquals("", owner.m_propertyNameText.getText()); //$NON-NLS-1$
		shell.dispose();
	}
}
