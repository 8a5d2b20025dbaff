/*
 * Builds small in-memory model graphs and checks which publications
 * PublicationsContentProvider.getElements returns for a queue map. It expects only those whose
 * send queue matches, in the order they were created, and nothing for input that is not a queue
 * map.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.content;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelFactory;
import com.ibm.db.models.db2.cac.CACPubQueue;
import com.ibm.db.models.db2.cac.CACPublication;

import org.junit.jupiter.api.Test;

/** The Publications tab of a publication queue map lists the publications sent over it. */
class PublicationsContentProviderTest {

	/**
	 * Attaches the queue to the given database; a test passes a second database to build a copy of
	 * a map.
	 */
	private static CACPubQueue queue(CACDatabase db, String name, String sendQ) {
		CACPubQueue q = CACModelFactory.eINSTANCE.createCACPubQueue();
		q.setName(name);
		q.setSendQ(sendQ);
		q.setDatabase(db);
		return q;
	}

	private static CACPublication publication(CACDatabase db, String name, CACPubQueue q) {
		CACPublication p = CACModelFactory.eINSTANCE.createCACPublication();
		p.setName(name);
		p.setSendQueue(q);
		p.setDatabase(db);
		return p;
	}

	@Test
	void aQueueMapListsThePublicationsSentOverIt() {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		CACPubQueue orders = queue(db, "ORDERSQ", "CSQ.ORDERS");
		CACPubQueue stock = queue(db, "STOCKQ", "CSQ.STOCK");
		CACPublication p1 = publication(db, "ORDERS", orders);
		publication(db, "STOCK", stock);
		CACPublication p3 = publication(db, "ORDERLINES", orders);

		// STOCK goes over the other queue and is left out; the expected order is creation order.
		assertArrayEquals(new Object[] { p1, p3 }, new PublicationsContentProvider().getElements(orders));
	}

	@Test
	void aCopyOfAQueueMapMatchesByItsSendQueue() {
		CACDatabase db = CACModelFactory.eINSTANCE.createCACDatabase();
		CACPubQueue orders = queue(db, "ORDERSQ", "CSQ.ORDERS");
		// This publication's queue is a separate object in another database, with the same name
		// and send queue as orders, yet it still has to count for orders.
		publication(db, "ORDERS", queue(CACModelFactory.eINSTANCE.createCACDatabase(), "ORDERSQ", "CSQ.ORDERS"));

		assertEquals(1, new PublicationsContentProvider().getElements(orders).length);
		// Any input that is not a queue map yields an empty array rather than null.
		assertEquals(0, new PublicationsContentProvider().getElements("not a queue map").length);
	}
}
