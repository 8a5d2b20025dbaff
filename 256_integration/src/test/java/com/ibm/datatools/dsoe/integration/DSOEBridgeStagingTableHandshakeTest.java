package com.ibm.datatools.dsoe.integration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The staging table API's handshake as the data bridge server runs it: a monitor's request with
 * versions and provider this side serves is answered as started; the first missing or unserved
 * value fails it with the supported versions still given.
 */
class DSOEBridgeStagingTableHandshakeTest {

	private static Map<String, String[]> request(String ddl, String api, String provider) {
		Map<String, String[]> data = new HashMap<String, String[]>();
		data.put("APIidentifier", new String[] { "handshake" });
		data.put("DDLversion", new String[] { ddl });
		data.put("APIversion", new String[] { api });
		data.put("providerID", new String[] { provider });
		data.put("providerVersion", new String[] { "5.3" });
		return data;
	}

	@Test
	void aServedMonitorsHandshakeIsStarted() throws Exception {
		Map<String, String> answer = new DSOEBridgeStagingTableHandshake().execute(request("1", "1", IntUtil.DSPM_SID));
		assertEquals("API_INITIATED", answer.get("call_status"));
		assertEquals("RC0", answer.get("reason_code"));
		assertEquals("1", answer.get("highestSupportedAPIversion"));
	}

	@Test
	void anUnservedVersionOrProviderOrAMissingValueFailsIt() throws Exception {
		DSOEBridgeStagingTableHandshake handshake = new DSOEBridgeStagingTableHandshake();
		for (Map<String, String[]> data : new Map[] { request("2", "1", IntUtil.DSPM_SID), request("1", "x", IntUtil.DSPM_SID),
				request("1", "1", "com.example.monitor"), request("1", "1", "") }) {
			Map<String, String> answer = handshake.execute(data);
			assertEquals("API_FAILED", answer.get("call_status"));
			assertEquals("RC100", answer.get("reason_code"));
			assertEquals("1", answer.get("lowestSupportedDDLversion"));
		}
	}
}
