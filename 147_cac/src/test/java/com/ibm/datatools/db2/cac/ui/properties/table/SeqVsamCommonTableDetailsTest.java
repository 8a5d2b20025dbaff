/*
 * Checks that one DataSetName control, shown first for a native VSAM table and then for a
 * sequential table, writes the typed name only into the table it shows last, and that leaving an
 * untouched empty field writes nothing. Each test installs the properties platform itself and
 * disposes its factory and shell in finally.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.db2.cac.ui.properties.PropertiesPlatform;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

/** The details shared by sequential and native VSAM tables, whose section shows one table after another. */
class SeqVsamCommonTableDetailsTest {

	@Test
	void dataSetNameIsStoredIntoTheTableShown() throws Exception {
		// Installed in each test so that either test can run on its own.
		PropertiesPlatform.install();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			CACNativeVSAMTable vsam = CACModelFactory.eINSTANCE.createCACNativeVSAMTable();
			vsam.setDataSetName("VSAMFILE");
			CACSeqTable seq = CACModelFactory.eINSTANCE.createCACSeqTable();
			Composite composite = new Composite(shell, SWT.NONE);
			composite.setLayout(new FormLayout());
			DataSetName name = new DataSetName(composite, factory, null);
			// Showing the VSAM table first and then the sequential one checks that the control
			// switches its target.
			name.update(vsam, false);
			name.update(seq, false);

			Text text = (Text) name.getAttachedControl();
			// The sequential table has no data set name, so the field is cleared instead of
			// keeping VSAMFILE.
			assertEquals("", text.getText());
			text.setText("SEQFILE");
			// The name is stored on focus out; notifyListeners delivers the event without a real
			// focus change.
			text.notifyListeners(SWT.FocusOut, new org.eclipse.swt.widgets.Event());
			assertEquals("SEQFILE", seq.getDataSetName());
			// The table shown earlier keeps its own name.
			assertEquals("VSAMFILE", vsam.getDataSetName());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}

	@Test
	void leavingTheEmptyFieldOfAnUnsetDataSetNameWritesNothing() throws Exception {
		PropertiesPlatform.install();
		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			CACSeqTable seq = CACModelFactory.eINSTANCE.createCACSeqTable();
			Composite composite = new Composite(shell, SWT.NONE);
			composite.setLayout(new FormLayout());
			DataSetName name = new DataSetName(composite, factory, null);
			name.update(seq, false);

			name.getAttachedControl().notifyListeners(SWT.FocusOut, new org.eclipse.swt.widgets.Event());
			// Stays null: the empty text is not written back as an empty string.
			assertNull(seq.getDataSetName());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
