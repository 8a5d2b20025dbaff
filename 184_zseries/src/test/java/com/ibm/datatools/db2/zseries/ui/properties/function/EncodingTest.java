/*
 * Builds a DB2 user-defined function whose return scalar is a VARCHAR with no character set, and
 * loads it into the function's Encoding control. It then picks EBCDIC in the combo and checks that
 * the VARCHAR now has a z/OS character set with that scheme. The widgets are disposed in finally.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;

/**
 * Choosing the encoding of a function that returns a character string with no character set gives
 * the return type a character set with that encoding scheme.
 */
class EncodingTest {

	@BeforeAll
	static void platform() throws Exception {
		// Runs once before any test of the class.
		Platform.start();
	}

	@Test
	void theEncodingOfACharacterFunctionResult() {
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		Parameter result = SQLRoutinesFactory.eINSTANCE.createParameter();
		result.setContainedType(varchar);
		// The return type is the VARCHAR contained in the result parameter, and that is where the
		// control is expected to put the character set.
		udf.setReturnScalar(result);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			Encoding encoding = new Encoding(shell, factory, null);
			CCombo combo = (CCombo) encoding.getAttachedControl();
			encoding.update(udf, false);
			// The index is looked up by item text; select alone sends no event, so the Selection
			// event below is what makes the control write the model.
			combo.select(combo.indexOf("EBCDIC")); //$NON-NLS-1$
			combo.notifyListeners(SWT.Selection, null);

			// The cast holds only if the control gave the VARCHAR a z/OS character set.
			ZSeriesCharacterSet charSet = (ZSeriesCharacterSet) varchar.getCharacterSet();
			assertEquals(ZSeriesCharacterSetEncodingScheme.EBCDIC_LITERAL, charSet.getEncodingScheme());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
