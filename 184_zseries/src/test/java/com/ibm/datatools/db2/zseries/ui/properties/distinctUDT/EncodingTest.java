/*
 * Drives the distinct type's Encoding control through its CCombo. update loads a VARCHAR-based
 * distinct type, and a Selection event on UNICODE writes a character set onto the source type. A
 * second update, with a fixed-precision source, hides the combo. The platform is started once for
 * the class.
 */
package com.ibm.datatools.db2.zseries.ui.properties.distinctUDT;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesDistinctUserDefinedType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/**
 * A distinct type over a character string shows the encoding scheme of its character set; choosing
 * one gives the source type a character set with that scheme. Other source types have no encoding.
 */
class EncodingTest {

	@BeforeAll
	static void platform() throws Exception {
		// Runs once before any test of the class.
		Platform.start();
	}

	@Test
	void theEncodingOfACharacterDistinctType() {
		ZSeriesDistinctUserDefinedType udt = ZSeriesFactory.eINSTANCE.createZSeriesDistinctUserDefinedType();
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setName("VARCHAR"); //$NON-NLS-1$
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		udt.setPredefinedRepresentation(varchar);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Encoding encoding = new Encoding(shell, factory, null);
			CCombo combo = (CCombo) encoding.getAttachedControl();
			encoding.update(udt, false);
			// The VARCHAR has no character set yet, so the combo starts with empty text.
			assertEquals("", combo.getText()); //$NON-NLS-1$

			// In SWT, select alone sends no event, so the Selection event is sent by hand for the
			// control's listener to write the model.
			combo.select(combo.indexOf("UNICODE")); //$NON-NLS-1$
			combo.notifyListeners(SWT.Selection, null);
			// The character set is read from the VARCHAR after the event; the cast holds only if
			// the control gave it a z/OS character set.
			ZSeriesCharacterSet charSet = (ZSeriesCharacterSet) varchar.getCharacterSet();
			assertEquals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL, charSet.getEncodingScheme());

			// A fixed-precision source type takes no encoding, so after this update the combo must
			// not be visible.
			udt.setPredefinedRepresentation(SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType());
			encoding.update(udt, false);
			assertFalse(combo.getVisible());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
