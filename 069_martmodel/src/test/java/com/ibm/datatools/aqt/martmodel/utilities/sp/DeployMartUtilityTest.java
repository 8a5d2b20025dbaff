/*
 * Tests DeployMartUtility.deployMart against a JDBC connection built from dynamic proxies. The
 * @BeforeAll step runs once per class and plants a status manager and a trace manager through
 * reflection, so deployment code can run without a workbench. Each test builds a connection
 * through accelerator(). Its call statement records every parameter that is set. On execute it
 * stores parameter 1 against parameter 2 in deployedMarts, but only for a non-error severity. Its
 * getClob answers with message output XML serialised from the mart model. Each test then checks
 * the returned status or the CoreException, and what the map holds. JUnit creates a new test
 * instance per method by default, so deployedMarts starts empty in every test.
 */
package com.ibm.datatools.aqt.martmodel.utilities.sp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.aqt.martmodel.DocumentRoot;
import com.ibm.datatools.aqt.martmodel.MMessage;
import com.ibm.datatools.aqt.martmodel.MMessageOutput;
import com.ibm.datatools.aqt.martmodel.MMessageOutputVersion;
import com.ibm.datatools.aqt.martmodel.MSeverity;
import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.trace.SpTraceMgr;

import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.statushandlers.StatusManager;
import org.osgi.framework.Bundle;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Deploying a mart definition on a DB2 for z/OS accelerator: the mart's XML goes to the accelerator's
 * create-mart stored procedure, whose message output decides the outcome.
 */
class DeployMartUtilityTest {

	/**
	 * getMartNameFromXMLText must read "ORDERMART" from this text, and a successful deployment
	 * must store exactly this string.
	 */
	private static final String MART_XML = "<dwa:mart name=\"ORDERMART\"><table name=\"ORDERS\"/></dwa:mart>"; //$NON-NLS-1$

	/** The create-mart procedure of the accelerator: keeps the marts it is given and answers with a message output. */
	private final Map<String, String> deployedMarts = new HashMap<String, String>();

	/**
	 * Outside the workbench the plug-in has no state folder to read trace profiles from and there is no
	 * platform log: the trace manager is made with the bundled profiles only, the status manager unhooked.
	 */
	@BeforeAll
	static void outsideTheWorkbench() throws Exception {
		// allocateInstance creates objects without running any constructor, so the fields set by
		// reflection below are the only state these managers get.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class); //$NON-NLS-1$
		Field statusManager = StatusManager.class.getDeclaredField("MANAGER"); //$NON-NLS-1$
		statusManager.setAccessible(true);
		// An existing status manager is left in place, and the workbench plug-in step inside this
		// branch is skipped with it.
		if (statusManager.get(null) == null) {
			Object unhooked = allocate.invoke(unsafe, StatusManager.class);
			Field logged = StatusManager.class.getDeclaredField("loggedStatuses"); //$NON-NLS-1$
			logged.setAccessible(true);
			// The unconstructed manager would otherwise hold null here, because no constructor set
			// this list.
			logged.set(unhooked, new ArrayList<Object>());
			statusManager.set(null, unhooked);
			if (WorkbenchPlugin.getDefault() == null) {
				Field bundle = Plugin.class.getDeclaredField("bundle"); //$NON-NLS-1$
				bundle.setAccessible(true);
				// The proxy Bundle answers getSymbolicName with the workbench bundle name, and
				// every other method with false, 0 or null by its return type.
				bundle.set(new WorkbenchPlugin(), Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
						(proxy, method, args) -> "getSymbolicName".equals(method.getName()) ? "org.eclipse.ui.workbench" //$NON-NLS-1$ //$NON-NLS-2$
								: method.getReturnType() == boolean.class ? Boolean.FALSE
								: method.getReturnType() == int.class ? Integer.valueOf(0)
								: method.getReturnType() == long.class ? Long.valueOf(0) : null));
			}
		}
		// Only the bundled profiles are loaded. The config table stays an empty Properties, since
		// there is no state folder to read from.
		Object manager = allocate.invoke(unsafe, SpTraceMgr.class);
		Properties profiles = new Properties();
		// The path is resolved relative to SpTraceMgr's package. If the resource is missing, the
		// stream is null and Properties.load throws a NullPointerException.
		try (InputStream in = SpTraceMgr.class.getResourceAsStream("sp-trace-profile.properties")) { //$NON-NLS-1$
			profiles.load(in);
		}
		for (String name : new String[] { "mSpTraceProfiles", "mSpTraceConfigs" }) { //$NON-NLS-1$ //$NON-NLS-2$
			Field field = SpTraceMgr.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(manager, name.equals("mSpTraceProfiles") ? profiles : new Properties()); //$NON-NLS-1$
		}
		// The static cInstance field receives the prepared manager, replacing whatever it held.
		Field instance = SpTraceMgr.class.getDeclaredField("cInstance"); //$NON-NLS-1$
		instance.setAccessible(true);
		instance.set(null, manager);
	}

	/**
	 * Builds the clob answer from the severity itself: a message with that severity and its
	 * matching reason code.
	 */
	private Connection accelerator(final MSeverity answer) throws Exception {
		return accelerator(answer, messageOutput(answer));
	}

	/**
	 * The params map keys each value by its JDBC parameter index. Any unhandled method returns
	 * null, which a proxy turns into a NullPointerException for methods with primitive return
	 * types.
	 */
	private Connection accelerator(final MSeverity answer, final String messageOutput) {
		final Map<Integer, Object> params = new HashMap<Integer, Object>();
		final CallableStatement call = (CallableStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { CallableStatement.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "setString": case "setObject": //$NON-NLS-1$ //$NON-NLS-2$
						params.put((Integer) a[0], a[1]);
						return null;
					case "execute": //$NON-NLS-1$
						// INFORMATIONAL lies below ERROR_VALUE and is recorded; ERROR is not, so a
						// failed deployment leaves deployedMarts empty.
						if (answer.getValue() < MSeverity.ERROR_VALUE) {
							// The tests expect index 1 to carry the accelerator name ("ACCEL1")
							// and index 2 the mart XML.
							deployedMarts.put((String) params.get(1), (String) params.get(2));
						}
						return Boolean.TRUE;
					case "getClob": //$NON-NLS-1$
						return clob(messageOutput);
					default:
						return null;
					}
				});
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
				(p, m, a) -> {
					if (m.getName().equals("prepareCall")) { //$NON-NLS-1$
						// Fails the test unless the prepared call names the create-mart procedure
						// in SYSPROC. Every other Connection method returns null.
						assertTrue(((String) a[0]).contains("\"SYSPROC\".\"ACCEL_CREATE_MART\"")); //$NON-NLS-1$
						return call;
					}
					return null;
				});
	}

	/**
	 * Version _10 output with one message. ERROR gets reason code AQT10023E, any other severity
	 * AQT10000I. It is serialised through a DocumentRoot, the same way the deployment code parses
	 * it back.
	 */
	private static String messageOutput(MSeverity severity) throws Exception {
		MMessageOutput out = MartFactory.eINSTANCE.createMMessageOutput();
		out.setVersion(MMessageOutputVersion._10);
		MMessage message = MartFactory.eINSTANCE.createMMessage();
		message.setSeverity(severity);
		message.setReasonCode(severity == MSeverity.ERROR ? "AQT10023E" : "AQT10000I"); //$NON-NLS-1$ //$NON-NLS-2$
		message.setText(severity == MSeverity.ERROR ? "The mart exists on the accelerator." : "The operation was completed."); //$NON-NLS-1$ //$NON-NLS-2$
		out.getMessage().add(message);
		DocumentRoot root = MartFactory.eINSTANCE.createDocumentRoot();
		root.setMessageOutput(out);
		return new StoredProcUtilities().convertModelToXml(root);
	}

	/**
	 * Only getCharacterStream answers, with a new StringReader on each call, so the text can be
	 * read more than once.
	 */
	private static Clob clob(final String text) {
		return (Clob) Proxy.newProxyInstance(DeployMartUtilityTest.class.getClassLoader(), new Class[] { Clob.class },
				(p, m, a) -> m.getName().equals("getCharacterStream") ? new StringReader(text) : null); //$NON-NLS-1$
	}

	/**
	 * A DB2 for z/OS V11 schema database, handed to deployMart as the target database.
	 */
	private static Database db2z() {
		Database database = SQLSchemaFactory.eINSTANCE.createDatabase();
		database.setVendor("DB2 UDB zSeries"); //$NON-NLS-1$
		database.setVersion("V11 (New-Function Mode)"); //$NON-NLS-1$
		return database;
	}

	@Test
	void deploysTheMartOnTheAccelerator() throws Exception {
		// An INFORMATIONAL answer lets execute record the mart, so the status must be OK.
		IStatus status = DeployMartUtility.deployMart(MART_XML, accelerator(MSeverity.INFORMATIONAL), "DB2Z", "ACCEL1", //$NON-NLS-1$ //$NON-NLS-2$
				false, new NullProgressMonitor(), db2z());

		assertTrue(status.isOK(), status.getMessage());
		assertEquals(MART_XML, deployedMarts.get("ACCEL1")); //$NON-NLS-1$
		assertEquals("ORDERMART", DeployMartUtility.getMartNameFromXMLText(MART_XML)); //$NON-NLS-1$
	}

	@Test
	void anErrorOfTheAcceleratorFailsTheDeployment() throws Exception {
		// An ERROR answer must surface as a CoreException rather than as a returned status.
		CoreException e = assertThrows(CoreException.class, () -> DeployMartUtility.deployMart(MART_XML,
				accelerator(MSeverity.ERROR), "DB2Z", "ACCEL1", false, new NullProgressMonitor(), db2z())); //$NON-NLS-1$ //$NON-NLS-2$

		assertEquals(IStatus.ERROR, e.getStatus().getSeverity());
		// The reason code may sit in the top status or in its first child, so either one is
		// accepted.
		assertTrue(e.getStatus().getMessage().contains("AQT10023E") //$NON-NLS-1$
				|| e.getStatus().getChildren()[0].getMessage().contains("AQT10023E"), e.getStatus().toString()); //$NON-NLS-1$
		// execute recorded nothing, because the answer's severity was ERROR.
		assertTrue(deployedMarts.isEmpty());
	}

	@Test
	void theMartNameEndsAtItsClosingQuote() {
		// The extra version attribute checks that the name stops at its own closing quote:
		// "ORDERMART", not the rest of the tag.
		assertEquals("ORDERMART", DeployMartUtility.getMartNameFromXMLText( //$NON-NLS-1$
				"<dwa:mart name=\"ORDERMART\" version=\"1\"><table name=\"ORDERS\"/></dwa:mart>")); //$NON-NLS-1$
	}

	@Test
	void aMessageOutputWithoutMessagesDeploysTheMart() throws Exception {
		// An output with a version and no messages. handleMsgOut must accept it as success before
		// deployMart sees it through the clob.
		MMessageOutput out = MartFactory.eINSTANCE.createMMessageOutput();
		out.setVersion(MMessageOutputVersion._10);
		DocumentRoot root = MartFactory.eINSTANCE.createDocumentRoot();
		root.setMessageOutput(out);
		assertTrue(AbstractStoredProcUtilities.handleMsgOut(out, "com.ibm.datatools.aqt")); //$NON-NLS-1$

		IStatus status = DeployMartUtility.deployMart(MART_XML, accelerator(MSeverity.INFORMATIONAL,
				new StoredProcUtilities().convertModelToXml(root)), "DB2Z", "ACCEL1", false, new NullProgressMonitor(), db2z()); //$NON-NLS-1$ //$NON-NLS-2$

		assertTrue(status.isOK(), status.getMessage());
		assertEquals(MART_XML, deployedMarts.get("ACCEL1")); //$NON-NLS-1$
	}
}
