/*
 * Checks that editing the second column of an index key list through ColCellModifier writes the
 * key member's increment type, with the value 1 giving descending and 0 ascending. The member is
 * placed in an index, and it is attached to an SWT table item as that item's data. That item is
 * the only link the test gives the modifier to the member.
 */
package com.ibm.datatools.modeler.properties.index;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.modeler.properties.TestPlatform;

/** The order column of an index's key list sets the increment type of the key member. */
class ColCellModifierTest {

	@Test
	void orderColumnSetsTheIncrementType() throws Exception {
		// Starts the test platform before any model object or widget is created.
		TestPlatform.start();
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
		index.getMembers().add(member);

		Shell shell = new Shell(Display.getDefault());
		try {
			TableItem item = new TableItem(new Table(shell, SWT.NONE), SWT.NONE);
			item.setData(member);
			ColCellModifier modifier = new ColCellModifier(null);
			// Setting 1 and then 0 checks both directions, so the second call has to overwrite the
			// value the first one stored.
			modifier.modify(item, IndexKeyList.COLUMN_LABELS[1], Integer.valueOf(1));
			assertEquals(IncrementType.DESC_LITERAL, member.getIncrementType());
			modifier.modify(item, IndexKeyList.COLUMN_LABELS[1], Integer.valueOf(0));
			assertEquals(IncrementType.ASC_LITERAL, member.getIncrementType());
		} finally {
			shell.dispose();
		}
		// This is checked after the shell is disposed: changing the order leaves no extension
		// objects on the member.
		assertEquals(0, member.getExtensions().size());
	}
}
