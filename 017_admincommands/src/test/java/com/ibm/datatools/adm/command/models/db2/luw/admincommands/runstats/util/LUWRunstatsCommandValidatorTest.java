/*
 * Calls the runstats validator's options constraint directly on a command that creates no profile
 * and has profile options NONE. The check is expected to fail and record an error.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashMap;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWNewRunstatsProfileType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsProfileOptionsType;

/** The runstats command's check of its profile options. */
public class LUWRunstatsCommandValidatorTest {

	@Test
	public void noProfileCreatedWithoutProfileOptionFails() {
		LUWRunstatsCommand command = LUWRunstatsCommandFactory.eINSTANCE.createLUWRunstatsCommand();
		command.setNewRunstatsProfileType(LUWNewRunstatsProfileType.CREATE_NO);
		command.setRunstatsProfileOptionsType(LUWRunstatsProfileOptionsType.NONE);
		BasicDiagnostic diagnostics = new BasicDiagnostic();
		// The constraint method returns false and adds its finding to the chain passed in, which
		// is why the diagnostic is kept to be read afterwards.
		assertFalse(LUWRunstatsCommandValidator.INSTANCE.validateLUWRunstatsCommand_validRunstatsOptions(command, diagnostics, new HashMap<Object, Object>()));
		// A BasicDiagnostic's severity is the highest of its children, so ERROR shows the added
		// finding was an error.
		assertEquals(Diagnostic.ERROR, diagnostics.getSeverity());
	}
}
