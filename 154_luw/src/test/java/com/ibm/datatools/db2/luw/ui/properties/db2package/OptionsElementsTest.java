/*
 * Drives the Binder and ExplainSnapshot property elements through a real SWT shell and widget
 * factory. Each element is initialized and then fed an LUW database package model through update.
 * Its attached Text control is read back and compared with the expected text.
 */
package com.ibm.datatools.db2.luw.ui.properties.db2package;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.db.models.db2.luw.LUWFactory;

/**
 * The LUW package options show the binder and the explain snapshot setting in words, whether the
 * catalog gives its letter or its word.
 */
class OptionsElementsTest {

	@Test
	void showsTheBinderAndExplainSnapshot() {
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Binder binder = new Binder();
			binder.initialize(shell, factory, null);
			ExplainSnapshot snapshot = new ExplainSnapshot();
			// The binder's attached control is passed as the third argument, so the binder must be
			// initialized before the snapshot element.
			snapshot.initialize(shell, factory, binder.getAttachedControl());

			LUWDatabasePackage pkg = LUWFactory.eINSTANCE.createLUWDatabasePackage();
			pkg.setBinder("DB2INST1"); //$NON-NLS-1$
			pkg.setExplainSnapshot("R"); //$NON-NLS-1$
			binder.update(pkg, true);
			snapshot.update(pkg, true);
			assertEquals("DB2INST1", ((Text) binder.getAttachedControl()).getText()); //$NON-NLS-1$
			// The catalog letter R must come out as the ResourceLoader text EXPLAIN_SNAPSHOT_REOPT
			// rather than as the letter itself.
			assertEquals(ResourceLoader.EXPLAIN_SNAPSHOT_REOPT, ((Text) snapshot.getAttachedControl()).getText());

			pkg.setExplainSnapshot("ALL"); //$NON-NLS-1$
			snapshot.update(pkg, true);
			assertEquals(ResourceLoader.EXPLAIN_SNAPSHOT_ALL, ((Text) snapshot.getAttachedControl()).getText());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
