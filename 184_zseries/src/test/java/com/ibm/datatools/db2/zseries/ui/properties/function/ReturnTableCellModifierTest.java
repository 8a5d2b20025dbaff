/*
 * Tests ReturnTableCellModifier and ReturnTableLabelProvider against one TableReturnType page. A
 * VARCHAR column gets its encoding and subtype set through modify, using combo indexes. The label
 * provider and getValue then read those values back. An INTEGER column cannot be edited and has an
 * empty subtype label. The page's combo lists are reset first, because the indexes passed to
 * modify are positions in them.
 */
package com.ibm.datatools.db2.zseries.ui.properties.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSet;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetEncodingScheme;
import com.ibm.db.models.db2.zSeries.ZSeriesCharacterSetSubtype;

/**
 * A character column of a z/OS function's return table takes the encoding and subtype chosen in
 * its cells (its character set made where it has none); other columns have no such cells.
 */
class ReturnTableCellModifierTest {

	@BeforeAll
	static void platform() throws Exception {
		Platform.start();
	}

	@Test
	void theEncodingAndSubtypeOfACharacterColumn() {
		Column name = SQLTablesFactory.eINSTANCE.createColumn();
		name.setName("NAME"); //$NON-NLS-1$
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setName("VARCHAR"); //$NON-NLS-1$
		name.setContainedType(varchar);
		Column count = SQLTablesFactory.eINSTANCE.createColumn();
		count.setContainedType(SQLDataTypesFactory.eINSTANCE.createIntegerDataType());

		Shell shell = new Shell(Display.getDefault());
		TabbedPropertySheetWidgetFactory factory = new TabbedPropertySheetWidgetFactory();
		try {
			TableReturnType page = new TableReturnType(shell, factory);
			// Both combo lists are filled before the modifier is used; going by the assertions,
			// index 3 of the encoding list is UNICODE and index 2 of the subtype list is mixed
			// data.
			page.resetEncodingComboValues();
			page.resetSubtypeComboValues();
			ReturnTableCellModifier modifier = new ReturnTableCellModifier(page);
			ReturnTableLabelProvider labels = new ReturnTableLabelProvider(page);
			// Cell properties are the page's column labels: index 2 is the encoding column and
			// index 3 the subtype column.
			String encoding = TableReturnType.COLUMN_LABELS[2];
			String subtype = TableReturnType.COLUMN_LABELS[3];
			// modify takes a TableItem whose data is the column, while getValue, canModify and the
			// label provider take the column itself.
			TableItem item = new TableItem(new Table(shell, SWT.NONE), SWT.NONE);
			item.setData(name);

			// The VARCHAR has no character set before this call, so the assertions below show that
			// a z/OS character set is created for it.
			modifier.modify(item, encoding, Integer.valueOf(3));
			modifier.modify(item, subtype, Integer.valueOf(2));
			ZSeriesCharacterSet charSet = (ZSeriesCharacterSet) varchar.getCharacterSet();
			assertEquals(ZSeriesCharacterSetEncodingScheme.UNICODE_LITERAL, charSet.getEncodingScheme());
			assertEquals(ZSeriesCharacterSetSubtype.FOR_MIXED_DATA_LITERAL, charSet.getSubtype());
			assertEquals("UNICODE", labels.getColumnText(name, page.ENCODING_COLUMN)); //$NON-NLS-1$
			// getValue returns the same subtype index that was set above.
			assertEquals(Integer.valueOf(2), modifier.getValue(name, subtype));

			// An INTEGER column has no character string type, so its encoding cell cannot be
			// edited.
			assertFalse(modifier.canModify(count, encoding));
			assertEquals("", labels.getColumnText(count, page.SUBTYPE_COLUMN)); //$NON-NLS-1$
		} finally {
			factory.dispose();
			shell.dispose();
		}
	}
}
