package com.ibm.datatools.cac.console.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.cacapi.CXException;
import com.ibm.datatools.cac.oper.command.CacCmd;

/**
 * Operator commands the console sends to a data server (start and stop a service, add and set
 * configurations) over the server's operator connection, and the answers that make them fail.
 */
class OperatorActionTest {

	/** An operator connection answering each command with the given text (or failing). */
	static class Connection extends CacCmd {
		final List<String> sent = new ArrayList<String>();
		final String answer;
		final CXException failure;

		Connection(String answer, CXException failure) {
			this.answer = answer;
			this.failure = failure;
		}

		@Override
		public String getData(String command) throws CXException {
			sent.add(command);
			if (failure != null)
				throw failure;
			return answer;
		}
	}

	private static OperatorAction start(CacCmd cmd, String command) {
		OperatorAction action = new OperatorAction();
		action.setCmd(cmd);
		action.setOperCommand(command);
		action.setObjectFullName("QUERYSRV [QP]");
		action.setActionType(23);
		action.setCommandType(2);
		return action;
	}

	@Test
	void aStartCommandGoesToTheServerNulTerminated() {
		Connection server = new Connection("CAC00200I START,SERVICE=QUERYSRV", null);
		assertTrue(start(server, "START,SERVICE=QUERYSRV\0").executeAction());
		// a command typed without its terminator gets one
		assertTrue(start(server, "STOP,SERVICE=QUERYSRV").executeAction());
		assertEquals(List.of("START,SERVICE=QUERYSRV\0", "STOP,SERVICE=QUERYSRV\0"), server.sent);
	}

	@Test
	void aCommandFailsWithoutAnswerRightsOrConnection() {
		assertFalse(start(new Connection(null, null), "START,SERVICE=QUERYSRV").executeAction());
		assertFalse(start(new Connection("User not authorized to issue command", null), "START,SERVICE=QUERYSRV").executeAction());
		assertFalse(start(new Connection(null, new CXException(1245186)), "START,SERVICE=QUERYSRV").executeAction());
		assertFalse(start(null, "START,SERVICE=QUERYSRV").executeAction());
	}
}
