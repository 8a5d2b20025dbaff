/*
 * Checks, with Mockito items, that an INCLUDING column stays invalid when the only organization
 * item offered belongs to another table.
 */
package com.ibm.datatools.oracle.ui.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.compare.CompareItem;

/** Syncing a table's INCLUDING column in a compare: it waits for the table's own organization. */
class OracleIncludingColumnDependentItemProviderTest {

	/**
	 * Stubs only the name and the parent; getChildren on such an item returns Mockito's empty
	 * list.
	 */
	private static CompareItem item(String name, CompareItem parent) {
		CompareItem item = mock(CompareItem.class);
		when(item.getName()).thenReturn(name);
		when(item.getParent()).thenReturn(parent);
		return item;
	}

	@Test
	void anotherTablesOrganizationLeavesTheIncludingColumnBlocked() {
		CompareItem orders = mock(CompareItem.class);
		CompareItem including = item("including", orders); //$NON-NLS-1$
		CompareItem organization = item("organization", orders); //$NON-NLS-1$
		// The table's own organization is among its children, yet the list passed holds another
		// table's organization item.
		when(orders.getChildren()).thenReturn(List.of(organization, including));
		CompareItem otherOrganization = item("organization", mock(CompareItem.class)); //$NON-NLS-1$

		assertEquals(List.of(including), new OracleIncludingColumnDependentItemProvider()
				.getDependentCompareItems(including, List.of(including, otherOrganization), true).getInvalidItems());
	}
}
