/*
 * Checks that configuring the SQLJ nature puts the translate builder before the Java builder and a
 * post-process builder after it. It then checks that, in plugin.xml, the translate builder's ID
 * names a class that is an incremental project builder. The project, its description and the build
 * commands are dynamic proxies over lambdas, so no workspace is needed.
 */
package com.ibm.datatools.sqlj.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A project given the SQLJ nature translates its SQLJ files before the Java builder, by the builder plugin.xml declares. */
class SQLJNatureTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	private static ICommand command(String name) {
		String[] builder = { name };
		// A one-element array holds the name so the lambda can change it. setBuilderName stores
		// its argument, and every other call, getBuilderName included, returns the stored name.
		return proxy(ICommand.class, (p, m, a) -> m.getName().equals("setBuilderName") ? builder[0] = (String) a[0] : builder[0]);
	}

	@Test
	void theNatureRunsTheDeclaredTranslateBuilderBeforeTheJavaBuilder() throws Exception {
		ICommand[][] spec = { { command("org.eclipse.jdt.core.javabuilder") } };
		// The build spec sits in a one-element array so that setBuildSpec replaces what
		// getBuildSpec returns. newCommand hands out an unnamed command for the nature to name.
		IProjectDescription description = proxy(IProjectDescription.class, (p, m, a) -> switch (m.getName()) {
			case "getBuildSpec" -> spec[0];
			case "setBuildSpec" -> spec[0] = (ICommand[]) a[0];
			case "newCommand" -> command(null);
			default -> null;
		});
		SQLJNature nature = new SQLJNature();
		nature.setProject(proxy(IProject.class, (p, m, a) -> m.getName().equals("getDescription") ? description : null));
		nature.configure();
		List<String> builders = new ArrayList<String>();
		for (ICommand c : spec[0])
			builders.add(c.getBuilderName());
		assertEquals(List.of(SQLJCorePlugin.TRANSLATE_SQLJBUILDER_ID, "org.eclipse.jdt.core.javabuilder", SQLJNature.POST_PROCESS_BUILDER_ID), builders);

		NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("src/main/resources/plugin.xml"))
				.getElementsByTagName("extension");
		String builderClass = null;
		for (int i = 0; i < extensions.getLength(); i++) {
			Element e = (Element) extensions.item(i);
			// An extension's id in plugin.xml is relative to its plug-in, so the plug-in ID and a
			// dot are put in front before comparing with the full builder ID.
			if ((SQLJCorePlugin.PLUGIN_ID + "." + e.getAttribute("id")).equals(SQLJCorePlugin.TRANSLATE_SQLJBUILDER_ID))
				builderClass = ((Element) e.getElementsByTagName("run").item(0)).getAttribute("class");
		}
		assertTrue(IncrementalProjectBuilder.class.isAssignableFrom(Class.forName(builderClass)));
	}
}
