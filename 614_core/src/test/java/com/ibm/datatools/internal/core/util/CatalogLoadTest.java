/*
 * Checks that CatalogLoadNotifier delivers item, complete and failed events, in order, only to
 * listeners registered for the same parent object, and stops delivering once the listener is
 * removed.
 */
package com.ibm.datatools.internal.core.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CatalogLoadTest {

	@Test
	void listenersOfAParentHearItsChildrenAndTheEnd() {
		Object parent = new Object();
		List<String> heard = new ArrayList<String>();
		// Each event becomes one string: complete with error gives "failed:" and the message,
		// complete alone gives "complete", and anything else gives "item:" and the new item.
		ICatalogLoadListener l = s -> heard.add(s.complete ? (s.error ? "failed:" + s.exception.getMessage() : "complete") : "item:" + s.newitem.get());
		CatalogLoadNotifier.addLoadListener(parent, l);
		CatalogLoadNotifier.notifyLoadObject(parent, "T1");
		// This event goes to a different parent object, so the listener must not hear it.
		CatalogLoadNotifier.notifyLoadObject(new Object(), "other parent");
		CatalogLoadNotifier.notifyLoadComplete(parent);
		CatalogLoadNotifier.notifyLoadFailed(parent, new IllegalStateException("lost"));
		CatalogLoadNotifier.removeLoadListener(parent, l);
		// Sent after removal, this event is not heard, so exactly three entries remain.
		CatalogLoadNotifier.notifyLoadComplete(parent);
		assertEquals(List.of("item:T1", "complete", "failed:lost"), heard);
	}
}
