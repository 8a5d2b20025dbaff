/*
 * Checks the commands ConfigListPage builds when a value in a service list has been edited. The
 * value's original text is recorded before the edit, and the first generated command must delete
 * that original text on the server, not the edited one.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.console.ui.util.OperatorAction;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Modify Configuration of a service list: the commands that change the list on the server. */
class ConfigListPageTest {

	@Test
	void anEditedValueIsDeletedByTheValueTheServerHolds() {
		// Overriding getCommand keeps the page from reaching a real data server while it builds
		// its actions.
		OperServer server = new OperServer() {
			public CacCmd getCommand() {
				return null; // no operator connection is opened
			}
		};
		server.setName("CACSERV"); //$NON-NLS-1$
		// The service record's getCACServer is overridden so the page finds the server named above
		// through the record.
		OperServiceRecord query = new OperServiceRecord() {
			public CACServer getCACServer() {
				return server;
			}
		};
		query.setServiceName("QUERYSRV"); //$NON-NLS-1$
		query.setClassType("QP"); //$NON-NLS-1$
		OperListField dataSources = new OperListField("DATASOURCE"); //$NON-NLS-1$
		OperListValue sample = new OperListValue();
		sample.setValue("CACSAMP"); //$NON-NLS-1$
		// The original value is taken here, before the edit below, so the record keeps "CACSAMP"
		// while the shown value becomes "CACSAMP2".
		sample.setOrigValue();
		dataSources.getListValues().add(sample);
		// the user edits the value
		sample.setValue("CACSAMP2"); //$NON-NLS-1$
		// Marking the value modified is what makes the page build commands for it.
		sample.setModified(true);

		Vector actions = new ConfigListPage(dataSources, query, true).getOperatorActions();

		// Two actions are expected for the one edited value, and only the first is checked here.
		assertEquals(2, actions.size());
		// The delete names the held value "CACSAMP" in single quotes and ends in the NUL
		// terminator that operator commands carry.
		assertEquals("DELETE,CONFIG,SERVICELIST=DATASOURCE,SERVICE=QUERYSRV,VALUE='CACSAMP'\0", //$NON-NLS-1$
				((OperatorAction) actions.get(0)).getOperCommand());
	}
}
