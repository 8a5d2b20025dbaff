package com.ibm.datatools.dsws.tooling.ui.folders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The operations of a web service in the tree: kept in name order ignoring case (the order Paste also sorts the
 * copied folders in) and found by name.
 */
class WebServiceFolderTest {

	@Test
	void operationsAreOrderedAndFoundByName() {
		WebServiceFolder service = new WebServiceFolder();
		OperationFolder update = new OperationFolder(null, "updateStaff", "updateStaff", null); //$NON-NLS-1$ //$NON-NLS-2$
		OperationFolder get = new OperationFolder(null, "GetStaff", "GetStaff", null); //$NON-NLS-1$ //$NON-NLS-2$
		OperationFolder delete = new OperationFolder(null, "deleteStaff", "deleteStaff", null); //$NON-NLS-1$ //$NON-NLS-2$
		service.getCache().addAll(Arrays.asList(update, get, delete));

		service.sortCache();
		assertEquals(Arrays.asList(delete, get, update), service.getCache());
		assertSame(get, service.getChildNamed("GetStaff")); //$NON-NLS-1$
		assertNull(service.getChildNamed("getStaff")); //$NON-NLS-1$

		// the copy cache holds services and operations alike, as the paste action sorts it
		List<AbstractDSWSFolder> copied = new ArrayList<AbstractDSWSFolder>(Arrays.asList(update, delete));
		Collections.sort(copied);
		assertEquals(Arrays.asList(delete, update), copied);
	}
}
