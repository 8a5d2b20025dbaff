/*
 * Checks the Tomcat artifact generator that ServiceMetadataGenerator creates by name. Data source
 * properties are set on it before generate is called, and that run writes the web module's web.xml
 * and META-INF/context.xml that the first test reads. The second test shows init deletes
 * descriptors an earlier run left in the module.
 */
package com.ibm.datatools.dsws.generator.j2ee.tomcat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsws.generator.OperationMetadataGenerator;
import com.ibm.datatools.dsws.generator.ServiceMetadataGenerator;
import com.ibm.datatools.dsws.shared.ServiceMetadata;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A service of two statements generated for Tomcat: its web module's deployment descriptor and context. */
class TomcatArtifactGeneratorTest {

	@Test
	void tomcatModuleHasItsDescriptorAndDataSource(@TempDir Path module) throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while connections come and go.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:tomcat;DB_CLOSE_DELAY=-1"); Statement s = c.createStatement()) {
			s.execute("CREATE TABLE EMP (ID INT PRIMARY KEY, NAME VARCHAR(40))");
			// The binding flags are combined with bitwise or: REST plus SOAP over HTTP.
			ServiceMetadataGenerator smg = new ServiceMetadataGenerator("urn:emp", "EmpService",
					ServiceMetadata.BINDING_REST | ServiceMetadata.BINDING_SOAP_HTTP, module.toString(), Logger.getLogger("emp"));
			// The cast reaches the Tomcat generator's data source setters and path getters.
			TomcatArtifactGenerator tomcat = (TomcatArtifactGenerator) smg.createArtifactGenerator("APP_SERVER_TOMCAT_6");
			// These properties show up as attributes in context.xml; the check below finds url
			// among them.
			tomcat.setDataSourceProperty("driverClassName", "org.h2.Driver");
			tomcat.setDataSourceProperty("url", "jdbc:h2:mem:tomcat");
			tomcat.setDataSourceProperty("username", "sa");
			tomcat.setDataSourceProperty("password", "");
			OperationMetadataGenerator query = new OperationMetadataGenerator("byId", 0, smg);
			query.setStatementString("SELECT NAME FROM EMP WHERE ID = :id");
			smg.importOperation(query);
			OperationMetadataGenerator update = new OperationMetadataGenerator("rename", 1, smg);
			update.setStatementString("UPDATE EMP SET NAME = :name WHERE ID = :id");
			smg.importOperation(update);
			smg.generate(c);

			String web = Files.readString(Path.of(tomcat.getPathToWebWebInfDir(), "web.xml"));
			String context = Files.readString(Path.of(tomcat.getPathToWebMetaInfDir(), "context.xml"));


			assertTrue(web.contains("<display-name>EmpService</display-name>") && web.contains("/rest/*"), web);
			// The JNDI resource is named jdbc/ followed by the service name.
			assertTrue(context.contains("name=\"jdbc/EmpService\"") && context.contains("url=\"jdbc:h2:mem:tomcat\""), context);
		}
	}

	@Test
	void regenerationRemovesThePreviousDescriptors(@TempDir Path module) throws Exception {
		// No database or operations are needed, as only init runs.
		ServiceMetadataGenerator smg = new ServiceMetadataGenerator("urn:emp", "EmpService",
				ServiceMetadata.BINDING_SOAP_HTTP, module.toString(), Logger.getLogger("emp"));
		TomcatArtifactGenerator tomcat = (TomcatArtifactGenerator) smg.createArtifactGenerator("APP_SERVER_TOMCAT_6");
		// Seeds web.xml and services/services.xml in WEB-INF as an earlier run would leave them.
		Path webXml = Files.createDirectories(Path.of(tomcat.getPathToWebWebInfDir())).resolve("web.xml");
		Path servicesXml = Files.createDirectories(webXml.resolveSibling("services")).resolve("services.xml");
		Files.writeString(webXml, "<web-app/>");
		Files.writeString(servicesXml, "<service/>");

		// init alone must delete both, so a new generation starts without them.
		tomcat.init();

		assertFalse(Files.exists(webXml), "web.xml");
		assertFalse(Files.exists(servicesXml), "services.xml");
	}
}
