/*
 * Loads this plug-in's plugin.xml into the platform's extension registry and checks what the
 * deploy wizard selection registry answers. A DB2 PL/SQL procedure gets this plug-in's
 * RoutineDeployWizard, and so does the lowercase key pl/sql. An SQL procedure gets no provider.
 * Registration runs once before all tests. The connection profile is a reflective proxy carrying
 * only a vendor and a version property.
 */
package com.ibm.datatools.db2.routines.deploy.ui.plsql.wizard;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DeployWizardSelectionProviderRegistry;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;

/** Deploy... of a DB2 PL/SQL routine opens this part's wizard, as its plugin.xml registers it. */
class RoutineDeployWizardSelectionTest {

	@BeforeAll
	static void registered() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault(); // wizards take their images on the display's thread (Xvfb)
		// The extension point is declared under the deploy UI plug-in's contributor ID, so that
		// the deployWizardSelection extensions in plugin.xml resolve to a point of that namespace.
		String point = "<plugin><extension-point id=\"deployWizardSelection\" name=\"deployWizardSelection\"/></plugin>"; //$NON-NLS-1$
		RegistryFactory.getRegistry().addContribution(new ByteArrayInputStream(point.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.datatools.db2.routines.deploy.ui"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
		// The path is relative to the working directory, so the file is read from the module root;
		// both contributions pass the same DefinitionRegistryStandIn.TOKEN.
		RegistryFactory.getRegistry().addContribution(new FileInputStream("src/main/resources/plugin.xml"), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.ibm.datatools.db2.routines.deploy.ui.plsql"), false, null, null, //$NON-NLS-1$
				DefinitionRegistryStandIn.TOKEN);
	}

	private static IConnectionProfile db2Profile() {
		Properties p = new Properties();
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, "DB2 UDB"); //$NON-NLS-1$
		p.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, "V9.7"); //$NON-NLS-1$
		// The proxy answers getBaseProperties with the vendor DB2 UDB and version V9.7. Every
		// method returning boolean answers false, and any other method answers null.
		return (IConnectionProfile) Proxy.newProxyInstance(RoutineDeployWizardSelectionTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (x, m, a) -> "getBaseProperties".equals(m.getName()) ? p //$NON-NLS-1$
						: m.getReturnType() == boolean.class ? Boolean.FALSE : null);
	}

	private static DB2Procedure procedure(String language) {
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("P1"); //$NON-NLS-1$
		sp.setLanguage(language);
		return sp;
	}

	@Test
	void plsqlRoutinesGetThePLSQLWizardOthersNot() {
		DeployWizardSelectionProviderRegistry registry = DeployWizardSelectionProviderRegistry.INSTANCE;
		// getProvider decides by profile and routine, getWizard by a language key; the SQL case
		// shows that the PL/SQL contribution does not take routines of other languages.
		assertInstanceOf(RoutineDeployWizard.class, registry.getProvider(db2Profile(), procedure("PL/SQL"))); //$NON-NLS-1$
		assertInstanceOf(RoutineDeployWizard.class, registry.getWizard("pl/sql")); //$NON-NLS-1$
		assertNull(registry.getProvider(db2Profile(), procedure("SQL")), "SQL routines keep the routine deploy wizard"); //$NON-NLS-1$
	}
}
