/*
 * Builds table spaces and column store conversion commands from their EMF factories and checks
 * what the content and label providers make of them. The listing's content provider takes a plain
 * list and the conversion's content provider takes a command. Both must return their rows as
 * arrays in input order.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.tablespaces;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.convertcolumnstore.LUWConvertColumnStoreCommandFactory;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.convertcolumnstore.pages.helper.LUWConversionPageTablespaceTableContentProvider;
import com.ibm.datatools.administrator.integration.taskassistant.LUWConvertTableColumnOrganizationInfo;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.TableSpaceType;

/**
 * The table space listings of the backup type page (name and data type of each table space)
 * and the rows of the column store conversion's target table space table.
 */
public class LUWTableSpaceListingTest {

	/**
	 * Makes a table space with only a name and a type set, which is enough for both columns of the
	 * listing.
	 */
	private static LUWTableSpace tableSpace(String name, TableSpaceType type) {
		LUWTableSpace tableSpace = LUWFactory.eINSTANCE.createLUWTableSpace();
		tableSpace.setName(name);
		tableSpace.setTablespaceType(type);
		return tableSpace;
	}

	@Test
	public void tableSpacesAreListedWithTheirDataType() {
		LUWTableSpace userspace = tableSpace("USERSPACE1", TableSpaceType.LARGE_LITERAL);
		LUWTableSpace temp = tableSpace("TEMPSPACE1", TableSpaceType.SYSTEM_TEMP_LITERAL);
		List<LUWTableSpace> list = new ArrayList<LUWTableSpace>(Arrays.asList(userspace, temp));
		// getElements returns the list's items as an array in list order: USERSPACE1 first,
		// TEMPSPACE1 second.
		assertArrayEquals(new Object[] { userspace, temp }, new LUWTableSpaceListingContentProvider().getElements(list));

		LUWTableSpaceListingLabelProvider labels = new LUWTableSpaceListingLabelProvider();
		// Column 0 is the name. Column 1 turns the table space type into a word, and each of the
		// four type literals is checked here.
		assertEquals("USERSPACE1", labels.getColumnText(userspace, 0));
		assertEquals("Large", labels.getColumnText(userspace, 1));
		assertEquals("System temporary", labels.getColumnText(temp, 1));
		assertEquals("User temporary", labels.getColumnText(tableSpace("U", TableSpaceType.USER_TEMP_LITERAL), 1));
		assertEquals("Regular", labels.getColumnText(tableSpace("R", TableSpaceType.REGULAR_LITERAL), 1));
	}

	@Test
	public void conversionRowsAreTheTablesOfTheCommand() {
		LUWConvertColumnStoreCommand command = LUWConvertColumnStoreCommandFactory.eINSTANCE.createLUWConvertColumnStoreCommand();
		LUWConvertColumnStoreCommand empty = LUWConvertColumnStoreCommandFactory.eINSTANCE.createLUWConvertColumnStoreCommand();
		List<LUWConvertTableColumnOrganizationInfo> infos = new ArrayList<LUWConvertTableColumnOrganizationInfo>();
		// The two infos differ in every value but the first, so the comparison below would catch
		// rows swapped or merged.
		infos.add(new LUWConvertTableColumnOrganizationInfo("S", "T1", "TS1", "TS1", "TS1"));
		infos.add(new LUWConvertTableColumnOrganizationInfo("S", "T2", "TS2", "IX2", "TS2"));
		command.setTableInfoList(infos);
		LUWConversionPageTablespaceTableContentProvider rows = new LUWConversionPageTablespaceTableContentProvider();
		// The rows are the command's table info list as an array in the same order. A command
		// whose list was never set gives an empty array, not null.
		assertArrayEquals(infos.toArray(), rows.getElements(command));
		assertEquals(0, rows.getElements(empty).length);
	}
}
