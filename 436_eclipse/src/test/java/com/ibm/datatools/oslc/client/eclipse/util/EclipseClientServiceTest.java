package com.ibm.datatools.oslc.client.eclipse.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.oslc.core.client.model.Preferences;
import com.ibm.datatools.oslc.core.client.model.RDFClient;
import com.ibm.datatools.oslc.core.client.model.ServerStatus;
import com.ibm.datatools.oslc.core.client.util.MD5;
import com.ibm.datatools.oslc.domain.data.IDataDomain;

/**
 * The client's description: none without a registered user; with one, its owner, system and tool,
 * a UUID per user, tool and host, and the RDF the server receives.
 */
class EclipseClientServiceTest {

	@Test
	void clientDescribedForItsUser() {
		Preferences prefs = Preferences.getInstance();
		EclipseClientService service = EclipseClientService.getInstance();

		prefs.setUserId("");
		service.refresh();
		assertNull(service.getClient());
		assertEquals(ServerStatus.INACTIVE_MISSING_REGISTRATION, prefs.getServerStatus());

		prefs.setUserId("ann@example.com");
		service.refresh();
		RDFClient client = service.getClient();
		assertEquals(ServerStatus.ACTIVE, prefs.getServerStatus());
		String host = EclipseClientUtil.getLocalHostName();
		String toolId = client.getTool().getToolIdentifier();
		assertEquals(MD5.getHash(host + client.getTool().getToolName() + client.getTool().getPackageGroup()), toolId);
		assertEquals(MD5.getHash(toolId + "ann@example.com" + host), client.getUUID());
		assertEquals(client.getUUID(), prefs.getProductUUID());
		assertEquals(host + "/oslc/client/", client.getNodeTag());
		String rdf = client.getRDF();
		assertTrue(rdf.contains("ann@example.com"), rdf);
		assertTrue(rdf.contains(IDataDomain.DATA_NAMESPACE), rdf);

		// another user of the same tool on this host is another client
		prefs.setUserId("bob@example.com");
		service.refresh();
		assertTrue(!client.getUUID().equals(service.getClient().getUUID()));
	}
}
