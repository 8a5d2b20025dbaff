/*
 * getAdaptor chooses the LUW adaptor for an entry that carries the LUW marker. It refuses an entry
 * without one, using the message the cache-miss key resolves to. convert turns an adaptor property
 * into a display property and resolves its name as a message key. noAdaptor clears the LUW adaptor
 * singleton after each test, so the installed adaptor does not carry over.
 */
package com.ibm.datatools.dsoe.ape.web.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.ape.web.adaptor.APEAdaptorFinder;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.IAdaptor;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.adaptor.api.ISearchCriteria;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AccessPlanGraphSkeletonInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.PodInfo;
import com.ibm.datatools.dsoe.ape.web.adaptor.model.AtomicProperty;
import com.ibm.datatools.dsoe.ape.web.cache.CachedEntry;
import com.ibm.datatools.dsoe.ape.web.exception.ServerRuntimeException;
import com.ibm.datatools.dsoe.ape.web.model.WProperty;

import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The explorer picks the adaptor by the plan model a cached entry holds, and shows properties localized. */
class UtilityTest {

	@AfterEach
	void noAdaptor() {
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(null);
	}

	@Test
	void aCachedLuwPlanGetsTheLuwAdaptorAndAnEmptyEntryIsRefused() throws Exception {
		// Every method returns null; only the object's identity matters, since getAdaptor must
		// give back this same instance.
		IAdaptor luw = new IAdaptor() {
			public INodeConfigurationProvider getNodeConfigurationProvider() {
				return null;
			}

			public AccessPlanGraphSkeletonInfo getAccessPlanGraphSkeleton(String sessionId, Locale locale) {
				return null;
			}

			public ISearchCriteria getSearchCriteriaInstance(String type) {
				return null;
			}

			public List<String> getTotalCostByNodeId(String sessionId, List<String> nodeIds) {
				return null;
			}

			public List<PodInfo> getPodByMiniplanID(String sessionId, String nodeId, Locale locale) {
				return null;
			}
		};
		APEAdaptorFinder.getInstance().setLuwAPEAdaptor(luw);
		CachedEntry entry = new CachedEntry();
		// The marker key alone is enough for the choice; no skeleton is stored.
		entry.put("LUW_APE_INFO", new Object());
		assertSame(luw, Utility.getAdaptor(entry, Locale.ENGLISH));
		// only the access plan graph's adaptor gives a node configuration
		assertNull(Utility.getNodeConfigurationProvider(entry));

		ServerRuntimeException e = assertThrows(ServerRuntimeException.class,
				() -> Utility.getAdaptor(new CachedEntry(), Locale.ENGLISH));
		assertEquals("No access plan is cached for this view. Open the access plan again.", e.getMessage());
	}

	@Test
	void aPropertyIsShownByItsMessageAndAPlainValueAsGiven() {
		AtomicProperty prop = new AtomicProperty();
		// The key is given here without the leading percent sign, and it still resolves to the
		// message text.
		prop.setName("NO_CACAHED_DATA_FOUND");
		prop.setValue("42");
		prop.setAlignment("right");
		prop.setIndex(3);
		WProperty shown = Utility.convert(prop, "", "", Locale.ENGLISH);
		assertEquals("No access plan is cached for this view. Open the access plan again.", shown.getName());
		// A value that is no message key comes back unchanged, and the alignment and the index are
		// carried over as set.
		assertEquals("42", shown.getValue());
		assertEquals("right", shown.getAlignment());
		assertEquals(3, shown.getIndex());
	}
}
