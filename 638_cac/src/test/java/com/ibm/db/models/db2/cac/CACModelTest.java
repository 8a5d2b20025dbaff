/*
 * Checks that the capture model keeps both ends of each link in step, so that setting one side
 * shows on the other, and that enum literals resolve from strings and int codes.
 */
package com.ibm.db.models.db2.cac;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class CACModelTest {

	@Test
	void captureObjectsBelongToTheirDatabase() {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		CACPublication pub = CACModelFactory.eINSTANCE.createCACPublication();
		pub.setDatabase(db);
		assertTrue(db.getPublications().contains(pub));
		CACPubQueue queue = CACModelFactory.eINSTANCE.createCACPubQueue();
		db.getPubQs().add(queue);
		pub.setSendQueue(queue);
		assertSame(db, queue.getDatabase());
		CACCaptureParms parms = CACModelFactory.eINSTANCE.createCACCaptureParms();
		parms.setDatabase(db);
		assertSame(parms, db.getCaptureParms());
		// Clearing the link from the database side must also null the parameters' back link, or
		// the assertion below fails.
		db.setCaptureParms(null);
		assertNull(parms.getDatabase());
	}

	@Test
	void columnArraysAreContainedAndEnumsParse() {
		CACIMSTable table = CACModelFactory.eINSTANCE.createCACIMSTable();
		CACColumn column = CACModelFactory.eINSTANCE.createCACColumn();
		CACArray array = CACModelFactory.eINSTANCE.createCACArray();
		column.getArrays().add(array);
		// After setInArray, the assertion still expects the column to be the array's container.
		column.setInArray(array);
		assertSame(column, array.eContainer());
		table.setDbmsType(DBMSType.IMS_LITERAL);
		assertSame(SelectionMethodType.PCBPREFIX_LITERAL,
				CACModelFactory.eINSTANCE.createFromString(CACModelPackage.Literals.SELECTION_METHOD_TYPE, "PCBPREFIX"));
		// DD is the int code behind DD_LITERAL.
		assertEquals(IndexFileNameType.DD, IndexFileNameType.DD_LITERAL.getValue());
	}
}
