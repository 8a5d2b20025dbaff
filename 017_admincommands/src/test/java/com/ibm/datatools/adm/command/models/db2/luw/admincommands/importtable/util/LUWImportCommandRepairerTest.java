/*
 * Builds an import command whose method details carry IXF column details set to type N, then
 * attaches an admin-command change notifier with the import repairer as its observer. Changing the
 * file name after the notifier is attached is expected to make the repairer put the IXF type back
 * to DEFAULT. The command is fully built before the notifier is added, so the setup changes reach
 * no observer.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandFactory;
import com.ibm.datatools.core.DataToolsPlugin;

/** The import task's repairer: a new file name resets the IXF method type. */
public class LUWImportCommandRepairerTest {

	@BeforeAll
	static void plugin() {
		// Makes a data tools plug-in instance only when getDefault returns null, for tests that
		// run outside a platform.
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
	}

	@Test
	public void aFileNameAfterAClearedOneResetsTheIxfMethodType() {
		LUWImportCommand command = LUWImportCommandFactory.eINSTANCE.createLUWImportCommand();
		LUWImportLoadCommonFeatures features = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadCommonFeatures();
		LUWImportLoadMethodDetails method = LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadMethodDetails();
		method.setIxfColumnDetails(LUWGenericCommandFactory.eINSTANCE.createLUWImportLoadIxfMethodColumnDetails());
		method.getIxfColumnDetails().setIxfType(LUWImportLoadMethodTypeEnum.N);
		features.setMethod(method);
		command.setImportLoadCommanFeatures(features);
		// The file name is cleared before observation starts, so the later set goes from null to a
		// name.
		command.setFileName(null);
		AdminCommandModelChangeNotifier notifier = new AdminCommandModelChangeNotifier();
		notifier.addModelChangeObserver(new LUWImportCommandRepairer());
		command.eAdapters().add(notifier);
		command.setFileName("staff.ixf");
		assertEquals(LUWImportLoadMethodTypeEnum.DEFAULT, method.getIxfColumnDetails().getIxfType());
	}
}
