package com.ibm.datatools.dsoe.tuningreport.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The tuning report is the tuning API action GenerateTuningReport, as the tuning UI dispatches it. */
class TuneAndReportTest {

	/** Outside the workbench: a registry of the API core (its qtapi point) and this plug-in. */
	@BeforeAll
	static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		add(registry, IQTApi.class, "com.ibm.datatools.querytuner.api.core", token);
		add(registry, TuneAndReport.class, "com.ibm.datatools.dsoe.tuningreport", token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// the report's texts are read once its plug-in is there
		new TuningReportPlugin();
	}

	private static void add(IExtensionRegistry registry, Class<?> of, String bundle, Object token) throws Exception {
		String base = of.getProtectionDomain().getCodeSource().getLocation().toString().replaceAll("/$", "");
		for (URL pluginXml : Collections.list(of.getClassLoader().getResources("plugin.xml"))) {
			if (pluginXml.toString().contains(base + "/") || pluginXml.toString().contains(base + "!/")) {
				try (InputStream in = pluginXml.openStream()) {
					registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, null, null, token);
				}
			}
		}
	}

	@Test
	void theReportActionIsDispatchedAndWritesItsReport(@TempDir Path dir) throws Exception {
		IQTApi report = QTApiExtensionManager.getInstance().getDispatcher(QTConst.IQTAPI_TUNE_AND_REPORT);
		assertInstanceOf(TuneAndReport.class, report);
		assertNull(QTApiExtensionManager.getInstance().getDispatcher("NoSuchAction"));

		// nothing is written before a run
		Path file = dir.resolve("report.html");
		assertFalse(report.writeOutputToFile(file.toString(), null));

		// a statement no advisor has analysed (no explain information) gives an empty report
		assertEquals("", report.runApi(SQLManager.create("SELECT * FROM EMP", new HashMap()), null));
		assertTrue(report.writeOutputToFile(file.toString(), "<html>report</html>"));
		assertTrue(Files.readString(file).contains("<html>report</html>"));
	}
}
