/*
 * Builds the three package text fields in a chain, each attached to the control of the field
 * before it. It feeds an LUW package and then a z/OS package through update and reads each field's
 * Text back. The finally block disposes the factory and shell whatever the asserts do.
 */
package com.ibm.datatools.db2.internal.ui.properties.db2package;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/**
 * The package sections show the isolation level as its words, and the unique ID and last bind time
 * of LUW and z/OS packages.
 */
class PackageElementsTest {

	@Test
	void showsIsolationUniqueIdAndBindTime() {
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			// The first field has no control to attach to, so null is passed; the next two hang
			// off the one before.
			IsolationLevel isolation = new IsolationLevel(shell, factory, null);
			UniqueID uniqueID = new UniqueID(shell, factory, isolation.getAttachedControl());
			LastBindTime bindTime = new LastBindTime(shell, factory, uniqueID.getAttachedControl());

			LUWDatabasePackage luw = LUWFactory.eINSTANCE.createLUWDatabasePackage();
			luw.setIsolation("UR"); //$NON-NLS-1$
			luw.setUniqueID("SYSLVL01"); //$NON-NLS-1$
			// The LUW package sets no bind time, so only isolation and unique ID are updated and
			// checked for it.
			isolation.update(luw, true);
			uniqueID.update(luw, true);
			assertEquals(ResourceLoader.ISOLATION_LEVEL_TYPE_UR, ((Text) isolation.getAttachedControl()).getText());
			assertEquals("SYSLVL01", ((Text) uniqueID.getAttachedControl()).getText()); //$NON-NLS-1$

			ZSeriesDatabasePackage zos = ZSeriesFactory.eINSTANCE.createZSeriesDatabasePackage();
			zos.setIsolation("CS"); //$NON-NLS-1$
			zos.setLastBindTS("2024-03-01-10.15.00.000000"); //$NON-NLS-1$
			// The same isolation field is reused for the z/OS package, so its CS text must replace
			// the earlier UR.
			isolation.update(zos, true);
			bindTime.update(zos, true);
			assertEquals(ResourceLoader.ISOLATION_LEVEL_TYPE_CS, ((Text) isolation.getAttachedControl()).getText());
			assertEquals("2024-03-01-10.15.00.000000", ((Text) bindTime.getAttachedControl()).getText()); //$NON-NLS-1$
			// An isolation code that the mapping does not know comes back unchanged.
			assertEquals("X", IsolationLevel.getText("X")); //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
