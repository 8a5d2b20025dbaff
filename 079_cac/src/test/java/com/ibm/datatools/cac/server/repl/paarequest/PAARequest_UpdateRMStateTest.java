/*
 * Parks one source mapping through PAARequest_UpdateRMState.executePark against a scripted agent
 * server and checks the return value and the mapping's state afterwards.
 */
package com.ibm.datatools.cac.server.repl.paarequest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.StateType;
import com.ibm.datatools.cac.models.server.cacserver.impl.SSubImpl;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Parking the mappings of a subscription. */
class PAARequest_UpdateRMStateTest {

	/** A parked mapping with a capture point is kept parked in the model. */
	@Test
	void parkingAMappingWithACapturePointLeavesItParked() {
		// The script gives null for every type, so the dispatcher drops each request and nothing
		// executePark sends gets a reply.
		OperServer agent = WaitForReplyTest.scriptedServer(type -> null);
		SSub sub = new SSubImpl() {
			public CACServer getServer() {
				return agent;
			}
		};
		SRM rm = CACServerFactory.eINSTANCE.createSRM();
		rm.setSRO(CACServerFactory.eINSTANCE.createSRO());
		rm.setState(StateType.PARKED_LITERAL);
		// Any non-empty capture point; the test never reads the value back.
		rm.setCapturePoint("00C1D2E3F4"); //$NON-NLS-1$

		// The call returns null here, and the state set above is unchanged afterwards.
		assertNull(new PAARequest_UpdateRMState(null, (status, props) -> { }).executePark(sub, List.of(rm)));
		assertEquals(StateType.PARKED_LITERAL, rm.getState());
	}
}
