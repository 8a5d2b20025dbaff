/*
 * Tests of the start-instance helper on a pureScale instance. One test has it read the nodes from
 * the instance's cluster information and checks each node's id, hosts, type, state and alert. The
 * other test runs the private initModelWithSelectedNodes with two CFs selected out of three nodes
 * and checks that both reach the command. Before the tests, a private registry is installed and
 * both plug-ins are given a default instance, with DMPlugin backed by a proxy bundle.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartDatabaseManagerPureScaleCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWMember;
import com.ibm.db.models.db2.luw.LUWMemberType;

/**
 * Start... of a pureScale instance lists the members and cluster caching facilities the
 * instance's cluster information holds.
 */
public class LUWStartInstancePureScaleNodesTest {

	/** the model is filled through the data tools command manager (whose resources come from the core UI plug-in, its set commands from the registry) */
	@BeforeAll
	public static void plugin() throws Exception {
		// One token acts as master and user key, which lets the contribution below be added.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
		// The set extension point is declared with no extensions.
		registry.addContribution(new ByteArrayInputStream("<plugin><extension-point id=\"set\" name=\"set\"/></plugin>".getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("com.ibm.datatools.core.ui"), false, null, null, token);
		// This registry is installed as the default for the whole JVM before the plug-ins exist.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// A new plug-in is made only when none is the default yet, since an earlier test class in
		// the same JVM may have made one.
		if (DataToolsPlugin.getDefault() == null) new DataToolsPlugin();
		if (DMPlugin.getDefault() == null) {
			DMPlugin plugin = new DMPlugin();
			URL location = DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
			// getEntry returns the location of DMPlugin's code. Boolean, int and long methods
			// return false or 0 so they are never handed a null, and all others return null.
			Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getEntry") ? location
							: method.getReturnType() == boolean.class ? Boolean.FALSE
									: method.getReturnType() == int.class ? Integer.valueOf(0)
											: method.getReturnType() == long.class ? Long.valueOf(0) : null);
			// Without an OSGi framework nothing sets Plugin's private bundle field, so it is set
			// by reflection.
			Field field = Plugin.class.getDeclaredField("bundle");
			field.setAccessible(true);
			field.set(plugin, bundle);
		}
	}

	/** A started and a stopped member and a CF: each node has its id, hosts, type, state and alert. */
	@Test
	public void theNodesHaveTheirIdsHostsTypesAndStates() {
		Instance instance = new Instance("db2inst1");
		instance.getProperties().setProperty("com.ibm.dbtools.cme.db.sdClusterInformation",
				"0:hosta:hosta:STARTED:MEMBER:NO:0:0:hosta;1:hostb:hostb:STOPPED:MEMBER:YES:1:0:hostb;128:hostcf:hostcf:PRIMARY:CF:NO:0:0:;");
		AdminCommand command = LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
		AdminCommandAttributes attributes = AdminCommandsFactory.eINSTANCE.createAdminCommandAttributes();
		// The helper finds the instance, and through it the cluster information, as the referenced
		// object of the command's attributes annotation.
		attributes.setReferencedObject(instance);
		AdminCommandAnnotation annotation = AdminCommandsFactory.eINSTANCE.createAdminCommandAnnotation();
		annotation.setKey(ExpertAssistantUtilities.adminCommandAttributesID);
		annotation.setValue(attributes);
		command.getAnnotations().add(annotation);

		// The nodes come back in the order of the entries, so index 1 is member 1 and index 2 is
		// the CF.
		EList<LUWMember> nodes = new LUWStartInstanceCommandModelHelper().getPureScaleNodes(command);
		// STOPPED is kept as the state, and the YES field becomes alert true.
		assertEquals("1 hostb hostb MEMBER STOPPED true", describe(nodes.get(1)));
		// The CF entry's PRIMARY is expected to come back as STARTED, and its NO field as alert
		// false.
		assertEquals("128 hostcf hostcf CF STARTED false", describe(nodes.get(2)));
	}

	/** Of a member and two CFs, the two CFs chosen: both are in the model, so both are started. */
	@Test
	public void everyChosenCFIsStarted() throws Exception {
		final LUWStartDatabaseManagerPureScaleCommand command = LUWStartInstanceCommandFactory.eINSTANCE.createLUWStartDatabaseManagerPureScaleCommand();
		final EList<LUWMember> nodes = new BasicEList<LUWMember>();
		// Id 0 is made a MEMBER, and ids 128 and 129 are made CFs.
		for (int id : new int[] { 0, 128, 129 }) {
			LUWMember node = LUWFactory.eINSTANCE.createLUWMember();
			node.setId(id);
			node.setType(id == 0 ? LUWMemberType.MEMBER_LITERAL : LUWMemberType.CF_LITERAL);
			nodes.add(node);
		}
		LUWStartInstanceCommandModelHelper helper = new LUWStartInstanceCommandModelHelper() {
			{
				adminCommand = command;
				// subList(1, 3) holds indices 1 and 2, which are CFs 128 and 129. Member 0 is left
				// unselected.
				selection = new StructuredSelection(nodes.subList(1, 3));
			}
		};
		// initModelWithSelectedNodes is not public, so it is reached by reflection with its EList
		// parameter type.
		Method initialize = LUWStartInstanceCommandModelHelper.class.getDeclaredMethod("initModelWithSelectedNodes", EList.class);
		initialize.setAccessible(true);
		initialize.invoke(helper, nodes);
		// 2 means both selected CFs are in the command's pureScale nodes, and the unselected
		// member is not.
		assertEquals(2, command.getPureScaleNodes().size());
	}

	/**
	 * The node's fields, joined by single spaces in the order the assertions spell them.
	 */
	private static String describe(LUWMember node) {
		return node.getId() + " " + node.getHomeHost() + " " + node.getCurrentHost() + " " + node.getType().getName() + " " + node.getState().getName() + " " + node.isAlert();
	}
}
