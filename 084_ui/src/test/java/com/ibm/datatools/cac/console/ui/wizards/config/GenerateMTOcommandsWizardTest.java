/*
 * Checks the MTO commands GenerateMTOcommandsWizard builds from a server's configuration records.
 * The test gives a global record, a query service with a data source list, and a user of that
 * service, each with fields overridden to return fixed values. It also gives a schema for class QP
 * that marks TASKPARM as a character literal. The expected list fixes the order: the global
 * settings come first. Then each service is added and set, with its list values after its fields,
 * and then each user is added and set.
 */
package com.ibm.datatools.cac.console.ui.wizards.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.console.ui.ConsoleUIPlugin;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.ConfigField;
import com.ibm.datatools.cac.models.server.cacserver.DataNameType;
import com.ibm.datatools.cac.models.server.cacserver.SchemaField;
import com.ibm.datatools.cac.server.oper.impl.OperField;
import com.ibm.datatools.cac.server.oper.impl.OperGlobalRecord;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperListValue;
import com.ibm.datatools.cac.server.oper.impl.OperSchemaRecord;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.server.oper.impl.OperUserRecord;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * Generate MTO Commands: the commands that make a server's configuration, in the forms the
 * configuration pages send. The server's records are given as the server would load them.
 */
class GenerateMTOcommandsWizardTest {

	/**
	 * Wraps a new ConfigField with the given name and value in the OperField form the records
	 * return.
	 */
	private static OperField field(String name, String value) {
		ConfigField field = CACServerFactory.eINSTANCE.createConfigField();
		field.setField(name);
		field.setValue(value);
		return new OperField(field);
	}

	/**
	 * Builds a fresh EList each call, so every getFields call returns a new list holding the same
	 * items.
	 */
	private static EList list(Object... items) {
		EList list = new BasicEList();
		for (Object item : items)
			list.add(item);
		return list;
	}

	@Test
	void theCommandsMakeTheServersConfiguration() {
		Display.getDefault(); // a wizard's images need the display
		if (ConsoleUIPlugin.getDefault() == null)
			new ConsoleUIPlugin(); // the plug-in whose icons the wizard's banner is read from
		// Only the TASKPARM field is typed in this schema; other field names of class QP have no
		// schema entry.
		OperSchemaRecord querySchema = new OperSchemaRecord();
		SchemaField taskParm = CACServerFactory.eINSTANCE.createSchemaField();
		taskParm.setField("TASKPARM");
		taskParm.setDataType(DataNameType.CHAR_LITERAL);
		querySchema.setFields(list(taskParm));

		OperGlobalRecord global = new OperGlobalRecord() {
			public EList getFields() {
				// TRACELEVEL has an empty value, and the expected commands hold no SET for it, so
				// empty values produce no command.
				return list(field("MESSAGEPOOLSIZE", "16777216"), field("TRACELEVEL", ""));
			}
		};
		// The GLOBAL record gets SET commands only; unlike the service, no ADD appears for it in
		// the expected list.
		global.setClassType("GLOBAL");
		OperListField dataSources = new OperListField("DATASOURCE");
		OperListValue sample = new OperListValue();
		sample.setValue("CACSAMP");
		// The list value appears in the output in double quotes, unlike the single quotes of
		// character fields.
		dataSources.getListValues().add(sample);
		OperServiceRecord query = new OperServiceRecord() {
			public EList getFields() {
				return list(field("TASKPARM", "-A"), field("IDLETIMEOUT", "5M"));
			}

			public EList getListFields() {
				return list(dataSources);
			}
		};
		query.setServiceName("QUERYSRV");
		query.setClassType("QP");
		OperUserRecord bob = new OperUserRecord() {
			public EList getFields() {
				return list(field("IDLETIMEOUT", "10M"));
			}
		};
		bob.setUserName("BOB");
		bob.setServiceName("QUERYSRV");
		bob.setClassType("QP");
		OperServer server = new OperServer() {
			public EList getConfigRecord() {
				return list(global, query, bob);
			}

			// Any class type other than QP has no schema, so only QP fields can be typed.
			public OperSchemaRecord getSchema(String classType) {
				return classType.equals("QP") ? querySchema : null;
			}
		};

		GenerateMTOcommandsWizard wizard = new GenerateMTOcommandsWizard(new StructuredSelection(server));

		// IDLETIMEOUT has no schema entry and stays unquoted, both for the service (5M) and for
		// the user BOB (10M), while TASKPARM's value "-A" is single-quoted. The expected commands
		// carry no NUL terminator.
		assertEquals(List.of("SET,CONFIG,SERVICE=GLOBAL,MESSAGEPOOLSIZE=16777216",
				"ADD,CONFIG,SERVICE=QUERYSRV,SERVICECLASS=QP",
				// a character value in single quotes
				"SET,CONFIG,SERVICE=QUERYSRV,TASKPARM='-A'",
				"SET,CONFIG,SERVICE=QUERYSRV,IDLETIMEOUT=5M",
				"ADD,CONFIG,SERVICELIST=DATASOURCE,SERVICE=QUERYSRV,VALUE=\"CACSAMP\"",
				"ADD,CONFIG,USER=BOB,SERVICE=QUERYSRV",
				"SET,CONFIG,USER=BOB,SERVICE=QUERYSRV,IDLETIMEOUT=10M"), wizard.getMTOCommands());
	}
}
