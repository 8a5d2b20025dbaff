/*
 * Runs two tests on SPCellModifier with an SPPage, each over a VARCHAR parameter that has no
 * character set. The first sets the subtype and the encoding by display name and checks that both
 * end up on one z/OS character set. The second sets the encoding and checks that getValue's index
 * for the encoding column points at UNICODE in the page's choices for that column.
 */
package com.ibm.datatools.db2.zseries.ui.properties.routine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;

/**
 * The subtype and encoding cells of a z/OS procedure's character parameter: each sets its own
 * attribute of the parameter type's character set, made when there is none.
 */
class SPCellModifierTest {

	@BeforeAll
	static void platform() throws Exception {
		// Runs once before any test of the class.
		Platform.start();
	}

	@Test
	void subtypeAndEncodingOfACharacterParameter() {
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		Parameter param = SQLRoutinesFactory.eINSTANCE.createParameter();
		param.setContainedType(varchar);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			SPCellModifier modifier = new SPCellModifier(new SPPage(shell, factory));
			// These setters take display names rather than indexes; going by the assertions, Mixed
			// Data maps to FOR_MIXED_DATA and UNICODE to UNICODE.
			modifier.setSubtype(param, "Mixed Data"); //$NON-NLS-1$
			modifier.setEncoding(param, "UNICODE"); //$NON-NLS-1$

			// Both attributes are read from the one set on the type, so the encoding call must
			// keep the subtype that the first call set.
			ZSeriesCharacterSet charSet = (ZSeriesCharacterSet) varchar.getCharacterSet();
			assertEquals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL, charSet.getSubtype());
			assertEquals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL, charSet.getEncodingScheme());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}

	@Test
	void theEncodingCellOpensOnTheParametersEncoding() {
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		Parameter param = SQLRoutinesFactory.eINSTANCE.createParameter();
		param.setContainedType(varchar);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			SPPage page = new SPPage(shell, factory);
			SPCellModifier modifier = new SPCellModifier(page);
			modifier.setEncoding(param, "UNICODE"); //$NON-NLS-1$

			// getValue returns an Integer index into getChoices for the same column label, which
			// is how the cell editor opens on the current value.
			int index = ((Integer) modifier.getValue(param, SPPage.COLUMN_LABELS[2])).intValue();
			assertEquals("UNICODE", page.getChoices(SPPage.COLUMN_LABELS[2])[index]); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
