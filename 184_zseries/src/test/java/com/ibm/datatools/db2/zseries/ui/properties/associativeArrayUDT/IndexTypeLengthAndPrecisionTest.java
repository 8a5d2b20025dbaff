/*
 * Checks that the index length field stays hidden for an array type that has no index element
 * type, even though its base element type is VARCHAR.
 */
package com.ibm.datatools.db2.zseries.ui.properties.associativeArrayUDT;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.ElementType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.zSeries.ZSeriesArrayDataType;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;

/**
 * The index length of an array type is read from its index element type: an ordinary array (no
 * index type) shows none, whatever its base element type.
 */
class IndexTypeLengthAndPrecisionTest {

	@Test
	void anArrayWithoutIndexTypeShowsNoIndexLength() {
		ZSeriesArrayDataType array = ZSeriesFactory.eINSTANCE.createZSeriesArrayDataType();
		ElementType base = SQLDataTypesFactory.eINSTANCE.createElementType();
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setName("VARCHAR"); //$NON-NLS-1$
		// The base element type wraps VARCHAR, so only the missing index element type can account
		// for a hidden control.
		base.setContainedType(varchar);
		array.setElementType(base);

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			IndexTypeLengthAndPrecision length = new IndexTypeLengthAndPrecision(shell, factory, null);
			length.update(array, false);
			// update must leave the attached length control invisible.
			assertFalse(length.getAttachedControl().getVisible());
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
