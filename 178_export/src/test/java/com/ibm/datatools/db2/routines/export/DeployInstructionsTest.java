package com.ibm.datatools.db2.routines.export;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.osgi.util.NLS;
import org.junit.jupiter.api.Test;

/** The deploy instructions written beside exported routines give each of the nine commands and file kinds the export binds into them. */
class DeployInstructionsTest {

	@Test
	void theInstructionsUseEveryValueGiven() {
		String[] values = { "V0", "V1", "V2", "V3", "V4", "V5", "V6", "V7", "V8" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
		String instructions = NLS.bind(ExportPluginMessages.DEPLOY_INSTRUCTIONS, values);
		for (String value : values) {
			assertTrue(instructions.contains(value), value);
		}
	}
}
