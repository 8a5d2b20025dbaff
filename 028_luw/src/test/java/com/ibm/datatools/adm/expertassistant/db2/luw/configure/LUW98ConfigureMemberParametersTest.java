/*
 * Tests of the DB2 9.8 configure helper on a pureScale database. One test gives the helper a
 * connected profile whose cluster information holds one member and one CF, runs the private
 * initializeSDDetails by reflection, and checks that one member is listed and that LOCKLIST is a
 * member parameter name. The other test builds a configure database command with a LOCKLIST
 * parameter per member, each with its own value. It attaches the attributes and a helper through
 * annotations and checks that the script builder writes one UPDATE DB CFG MEMBER statement for
 * each member. A private registry is installed first because the profile looks up its provider
 * there.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.impl.LUWConfigureParameterListImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUW98ConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure98.LUWMemberParameter;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.util.ConnectionProfileUtilities;

/**
 * Configure on a pureScale database reads its members from the profile's cluster information and the names of the
 * member-level parameters.
 */
public class LUW98ConfigureMemberParametersTest {

	/** the profile looks up its provider in the extension registry, here one with no providers */
	@BeforeAll
	public static void registry() throws Exception {
		// The same token is passed as master and user key, so the contribution below can be added
		// with it.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// Only the connectionProfile extension point is declared, with no extensions under it, so
		// the profile's provider lookup finds nothing.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"connectionProfile\" name=\"connectionProfile\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.datatools.connectivity"), false, null, null, token);
		// This registry becomes the default for the rest of the JVM run, so it must be set before
		// any test creates a ConnectionProfile.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void theMembersAndTheMemberParametersAreRead() throws Exception {
		final LUW98ConfigureCommandAttributes attributes = LUW98ConfigureCommandFactory.eINSTANCE.createLUW98ConfigureCommandAttributes();
		final Properties properties = new Properties();
		// Two entries separated by ';': id 0 of type MEMBER and id 128 of type CF. Only the MEMBER
		// entry is expected to reach getMemberList, which is why the assertion below expects 1.
		properties.setProperty("com.ibm.dbtools.cme.db.sdClusterInformation", "0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;128:hostcf:hostcf:PRIMARY:CF:NO:0:0:;");
		// The instance initializer of the anonymous subclass sets the protected fields directly,
		// so no wizard or connection has to fill them.
		LUW98ConfigureCommandModelHelper helper = new LUW98ConfigureCommandModelHelper() {
			{
				configureCommandAttributes = attributes;
				// The helper's member parameter names start out as the attributes' own list, which
				// the second assertion reads.
				memberParameterNames = attributes.getMemberParameterNames();
				// The profile is overridden to report itself connected, to have no managed
				// connection, and to return the properties above whatever type is asked for.
				connectionProfile = new ConnectionProfile("CSHOPA", "", "com.ibm.datatools.db2.luw.connectionProfile") {
					public int getConnectionState() {
						return IConnectionProfile.CONNECTED_STATE;
					}

					public IManagedConnection getManagedConnection(String type) {
						return null;
					}

					public Properties getProperties(String type) {
						return properties;
					}
				};
			}
		};
		// initializeSDDetails is not public, so it is looked up with getDeclaredMethod and made
		// accessible before it is invoked.
		Method initialize = LUW98ConfigureCommandModelHelper.class.getDeclaredMethod("initializeSDDetails");
		initialize.setAccessible(true);
		initialize.invoke(helper);
		// 1 is the single MEMBER entry, id 0. The CF entry, id 128, is not counted.
		assertEquals(1, attributes.getMemberList().size());
		assertTrue(attributes.getMemberParameterNames().contains("LOCKLIST"));
	}

	/** LOCKLIST changed to 100 on member 0 and to 200 on member 1: each member gets its own update. */
	@Test
	public void aMemberParameterChangedDifferentlyOnEachMemberIsUpdatedOnEach() {
		// The command starts out bare. Its attributes and its model helper are attached below as
		// annotations under the ExpertAssistantUtilities keys, which is where the script builder
		// looks for them.
		final LUWConfigureCommand command = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureDatabaseCommand();
		LUW98ConfigureCommandAttributes attributes = LUW98ConfigureCommandFactory.eINSTANCE.createLUW98ConfigureCommandAttributes();
		// For member "0" and member "1", the loop adds one member to the attributes and one
		// LOCKLIST parameter to the command.
		for (String id : new String[] { "0", "1" }) {
			attributes.getMemberList().add(LUW98ConfigureCommandFactory.eINSTANCE.createLUWMember());
			LUWMemberParameter parameter = LUW98ConfigureCommandFactory.eINSTANCE.createLUWMemberParameter();
			parameter.setName("LOCKLIST");
			parameter.setParameterType(LUWConfigurationParameterType.MEMBER);
			parameter.setPerMember(true);
			parameter.setMemberId(id);
			// Member "0" gets the deferred value 100 and member "1" gets 200, so the two
			// statements can be told apart.
			parameter.setDeferred_value(id.equals("0") ? "100" : "200");
			parameter.setDeferred_value_flags("");
			// Each parameter is marked dirty, as a changed value, with per-member set and its own
			// member id.
			parameter.setDirty(true);
			LUWConfigureParameterListImpl entry = (LUWConfigureParameterListImpl) LUWConfigureCommandFactory.eINSTANCE.create(LUWConfigureCommandPackage.eINSTANCE.getLUWConfigureParameterList());
			entry.setKey(id);
			command.getParameters().add(entry);
			command.getParameters().get(id).add(parameter);
		}
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		annotation.setValue(attributes);
		command.getAnnotations().add(annotation);
		annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandModelHelperID);
		// The helper gives the database name SAMPLE without a connection and reports the database
		// as not partitioned.
		annotation.setValue(new LUW98ConfigureCommandModelHelper() {
			{
				adminCommand = command;
				connectionProfileUtilities = new ConnectionProfileUtilities(command) {
					public String getDatabaseNameFromProfile() {
						return "SAMPLE";
					}
				};
			}

			public boolean isDatabasePartitioned() {
				return false;
			}
		});
		command.getAnnotations().add(annotation);
		// The statements of the first script the builder generates for the command.
		List<String> statements = new LUWConfigureCommandScriptBuilder().generateExpertAssistantScripts(command).get(0).getScriptStatements();
		// The expected strings include the double space after USING and the trailing space. The
		// statement list is the failure message.
		assertTrue(statements.contains("UPDATE DB CFG MEMBER 0 USING  LOCKLIST 100 "), statements.toString());
		assertTrue(statements.contains("UPDATE DB CFG MEMBER 1 USING  LOCKLIST 200 "), statements.toString());
	}
}
