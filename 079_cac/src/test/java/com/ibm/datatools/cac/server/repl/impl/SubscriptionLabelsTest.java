/*
 * Builds source subscriptions with the EMF factory and checks the text
 * LabelUtilities.getSubStateToString gives for their state, for an error status, and for null.
 */
package com.ibm.datatools.cac.server.repl.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStateType;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;

import org.junit.jupiter.api.Test;

/** The state text the console shows for a source subscription. */
class SubscriptionLabelsTest {

	@Test
	void aSubscriptionShowsItsReplicationState() {
		SSub sub = CACServerFactory.eINSTANCE.createSSub();
		sub.setState(SubStateType.REFRESH_LITERAL);
		assertEquals("Refreshing", LabelUtilities.getSubStateToString(sub));
		sub.setState(SubStateType.REPL_CONT_LITERAL);
		assertEquals("Replicating continuously", LabelUtilities.getSubStateToString(sub));
	}

	@Test
	void anErrorStatusShowsItsCodeWhateverTheState() {
		SSub sub = CACServerFactory.eINSTANCE.createSSub();
		sub.setState(SubStateType.REPL_CONT_LITERAL);
		// The ERROR status decides the label although the state is continuous replication, and the
		// error code goes in brackets after "Error".
		sub.setStatus(SubStatusType.ERROR_LITERAL);
		sub.setErrorCode("0x00570002");
		assertEquals("Error (0x00570002)", LabelUtilities.getSubStateToString(sub));
	}

	@Test
	void noSubscriptionIsUnknown() {
		// A null subscription is accepted and gives "Unknown".
		assertEquals("Unknown", LabelUtilities.getSubStateToString(null));
	}
}
