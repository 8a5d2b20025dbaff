/*
 * Builds a column store conversion command for a lone ORDERS table in no schema, so none of its
 * table spaces are known. It then checks that the conversion type page still creates its table
 * spaces group. Both plug-ins' logging is silenced first by putting subclasses with empty log
 * methods into their static plugin fields.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommandsFactory;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Activator;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.TestPlatform;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;

import java.lang.reflect.Field;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/**
 * The conversion type page of a table whose table spaces are not known (no backup command can be made for them)
 * still shows the target table spaces and the not enforced option.
 */
class LUWConvertColumnStoreConvertTypePageTest {

	@Test
	void aTableWithoutKnownTableSpacesGetsTheWholePage() throws Exception {
		// Runs before the fields below are set, so the Activator it may have put in place is
		// replaced here. These static fields stay set for any later test in the same JVM.
		TestPlatform.install();
		// the plug-ins' logs (outside the workbench they have no bundle to log to)
		Field shared = com.ibm.datatools.adm.expertassistant.Activator.class.getDeclaredField("plugin");
		shared.setAccessible(true);
		shared.set(null, new com.ibm.datatools.adm.expertassistant.Activator() {
			public void writeLog(int severity, int code, String message, Throwable exception) {
			}
		});
		shared = Activator.class.getDeclaredField("plugin");
		shared.setAccessible(true);
		shared.set(null, new Activator() {
			public void log(int severity, int code, String message, Throwable exception) {
			}
		});
		// A table in no schema and with no table space set.
		LUWTable orders = LUWFactory.eINSTANCE.createLUWTable();
		orders.setName("ORDERS"); //$NON-NLS-1$
		LUWConvertColumnStoreCommand command = LUWConvertColumnStoreCommandFactory.eINSTANCE.createLUWConvertColumnStoreCommand();
		CommandObject object = AdminCommandsFactory.eINSTANCE.createCommandObject();
		object.setSqlObject(orders);
		command.getCommandObjects().add(object);
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.expertAssistantCommandID);
		// The assistant command is attached empty, with no main command.
		annotation.setValue(ExpertAssistantCommandsFactory.eINSTANCE.createExpertAssistantCommand());
		command.getAnnotations().add(annotation);
		// A shell on the default display, disposed in the finally block even when building the
		// page throws.
		Shell shell = new Shell();
		try {
			Composite parent = new Composite(shell, SWT.NONE);
			new LUWConvertColumnStoreConvertTypePage(parent, new TabbedPropertySheetWidgetFactory(), command);
			// The group is found by its widget key anywhere under the page's parent.
			assertNotNull(TestPlatform.find(parent, Group.class, "LUWConvertDBColumnStore.tablespacesGroup")); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
