/*
 * Drives the two session commands against the shared cache singleton. An entry is added and its
 * session id is wrapped as the command input. The test then checks that the entry survives a ping
 * and is gone after remove, and that an input of the wrong type raises a server exception.
 */
package com.ibm.datatools.dsoe.ape.web.handlers;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.model.Boolean_JT;
import com.ibm.datatools.dsoe.ape.web.model.String_JT;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** The web commands on a session's cached plan: ping keeps it, remove drops it; another input is refused. */
class CachedDataHandlersTest {

	@Test
	void pingKeepsAndRemoveDropsASessionsCachedPlan() {
		// addEntry gives back the id under which the entry is stored; everything after this line
		// finds the entry by that id alone.
		String session = CacheService.getInstance().addEntry(new CachedEntry());
		String_JT input = new String_JT();
		input.setValue(session);

		assertNotNull((Boolean_JT) new PingCachedDataHandler().execute(input, Locale.ENGLISH));
		assertNotNull(CacheService.getInstance().getEntry(session));

		new RemoveCachedDataHandler().execute(input, Locale.ENGLISH);
		assertNull(CacheService.getInstance().getEntry(session));

		assertThrows(ServerRuntimeException.class, () -> new RemoveCachedDataHandler().execute(new Boolean_JT(), Locale.ENGLISH));
	}
}
