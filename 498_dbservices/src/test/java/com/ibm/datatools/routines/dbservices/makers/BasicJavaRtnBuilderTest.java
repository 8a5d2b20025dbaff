/*
 * Checks the status message saveSourceOnServer sends to the services' listeners. The builder's
 * run, create, SQL display and jar update are emptied, so only the save step runs.
 */
package com.ibm.datatools.routines.dbservices.makers;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

class BasicJavaRtnBuilderTest {

	/** The message put after a Java procedure's source is saved names the procedure. */
	@Test
	void savedSourceMessageNamesTheProcedure() throws Exception {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("JPROC1"); //$NON-NLS-1$
		sp.setSource(DB2ModelFactory.eINSTANCE.createDB2Source());
		// Only status messages are collected; completion events are ignored.
		List<String> messages = new ArrayList<String>();
		ServicesForIBMCloudscapeJavaSP services = new ServicesForIBMCloudscapeJavaSP();
		services.addListener(new IActionListener() {
			public void actionStatusChanged(ActionEvent e) { messages.add(e.getMessage()); }
			public void actionCompleted(Object o, ActionEvent e) { }
		});
		BasicJavaRtnBuilder builder = new BasicJavaRtnBuilder() {
			public void run() { }
			protected void createIt() { }
			protected void displaySQL(String ddl) { }
			protected void updateJar(String javaFile, String db2Package) { }
		};
		// The fields are set directly instead of through a build, so the message depends only on
		// these values.
		builder.buildObject = sp;
		builder.javaFiles = new String[] { "JPROC1.java" }; //$NON-NLS-1$
		builder.myMessageTag = "DB2INST1.JPROC1"; //$NON-NLS-1$
		builder.setServices(services);
		builder.saveSourceOnServer();
		// The expected text is myMessageTag, then " - Dropping ", then the procedure's name and a
		// period.
		assertTrue(messages.contains("DB2INST1.JPROC1 - Dropping JPROC1."), messages.toString()); //$NON-NLS-1$
	}
}
