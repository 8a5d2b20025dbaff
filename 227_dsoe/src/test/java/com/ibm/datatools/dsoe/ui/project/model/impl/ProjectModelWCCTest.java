/*
 * Builds an internal project "P" and workload group "WG" from dynamic proxies rooted in a JUnit
 * temporary directory, with a real InternalWorkloadGroupHandler behind the group. The tests then
 * drive ProjectModelWCC through add, save, reread, rename and remove. The group proxy and its
 * handler refer to each other, so the handler sits in a one-slot array that the proxy reads at
 * call time. Every test therefore calls workloadGroup() before touching groupHandler[0].
 * Persistence is checked by building a second ProjectModelWCC for the same name and reading the
 * values back.
 */
package com.ibm.datatools.dsoe.ui.project.model.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.IProjectHandler;
import com.ibm.datatools.dsoe.ui.project.internal.impl.InternalWorkloadGroupHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A workload of an internal tuning project keeps its settings in the ".config" of its directory,
 * under its workload group's directory in the project's directory.
 */
class ProjectModelWCCTest {

	/**
	 * The field is an instance field, so each test method gets a fresh directory. A "W1" left by
	 * one test therefore cannot make addChild return false in another.
	 */
	@TempDir
	Path root;

	/**
	 * A one-element array lets the group's lambda reach a handler that can only be built after the
	 * group exists.
	 */
	private final INodeHandler[] groupHandler = new INodeHandler[1];

	/** An internal project "P" in root/P with a workload group "WG" handled by its own handler. */
	private IWorkloadGroup workloadGroup() {
		String projectPath = root.resolve("P").toString();
		// Only getCurrentPath is answered, with root/P; every other handler call returns null.
		IProjectHandler projectHandler = (IProjectHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectHandler.class },
				(proxy, m, args) -> m.getName().equals("getCurrentPath") ? projectPath : null);
		// The project answers getProjectHandler, isInternal (true) and getName; any other call
		// returns null.
		IProjectModel project = (IProjectModel) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectModel.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					case "getProjectHandler": return projectHandler;
					case "isInternal": return true;
					case "getName": return "P";
					default: return null;
					}
				});
		IWorkloadGroup group = (IWorkloadGroup) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IWorkloadGroup.class }, (proxy, m, args) -> {
					switch (m.getName()) {
					// This is read at each call, so it sees the handler stored after the proxy was
					// made.
					case "getProjectHandler": return groupHandler[0];
					case "getParent": return project;
					case "getName": return "WG";
					default: return null;
					}
				});
		// Constructing the handler needs the group, so this is the last step that completes the
		// cycle.
		groupHandler[0] = new InternalWorkloadGroupHandler(project, group);
		return group;
	}

	@Test
	void aWorkloadAddedToItsGroupKeepsItsSettingsInItsDirectory() {
		IWorkloadGroup group = workloadGroup();
		assertTrue(groupHandler[0].isFresh());
		assertTrue(groupHandler[0].addChild("W1"));
		// A duplicate name returns false and adds nothing, as the single-entry listing that
		// follows shows.
		assertFalse(groupHandler[0].addChild("W1"));
		assertArrayEquals(new String[] { "W1" }, groupHandler[0].getChildrenNames());

		ProjectModelWCC workload = new ProjectModelWCC("W1", group);
		// Once addChild has run, the workload's own handler is no longer fresh.
		assertFalse(workload.getHandler().isFresh());
		workload.setSubsystemName("DSN1");
		workload.setWorkloadName("PAYROLL");
		// save writes root/P/WG/W1/.config, the project, group and workload names joined as
		// directories.
		workload.save();
		assertTrue(new File(root.toFile(), "P/WG/W1/.config").isFile());

		// A new instance has no in-memory state, so matching values prove they were read from the
		// .config.
		ProjectModelWCC reread = new ProjectModelWCC("W1", group);
		assertEquals("DSN1", reread.getSubsystemName());
		assertEquals("PAYROLL", reread.getWorkloadName());
	}

	@Test
	void aRereadWorkloadKeepsItsTabOrderAndItsAdvisorOptions() {
		IWorkloadGroup group = workloadGroup();
		groupHandler[0].addChild("W1");
		ProjectModelWCC workload = new ProjectModelWCC("W1", group);
		// The twelve names are in a fixed, non-alphabetical order, so a matching reread shows the
		// order comes from the stored keys.
		List<String> tabs = Arrays.asList("WSA", "WQA", "WIA", "WAQT", "WAPA", "WTAA", "WCE", "WDA", "WTSA", "WTCTO", "WTCI", "WTCTA");
		Properties storedTabs = new Properties();
		// Keys TAB0 to TAB11 carry each name's position.
		for (int i = 0; i < tabs.size(); i++)
			storedTabs.setProperty("TAB" + i, tabs.get(i));
		// save() is never called in this test, so saveProperties must write its section to disk by
		// itself for the reread to see it.
		workload.saveProperties("tabs", storedTabs);
		Properties wsa = new Properties();
		wsa.setProperty("WSA_MODE", "1");
		workload.saveProperties("wsa_options", wsa);

		ProjectModelWCC reread = new ProjectModelWCC("W1", group);
		List<String> rereadTabs = new ArrayList<String>();
		// getTabList returns a raw Iterator, so each element is cast to String.
		for (Iterator it = reread.getTabList(); it.hasNext();)
			rereadTabs.add((String) it.next());
		assertEquals(tabs, rereadTabs);
		assertEquals("1", reread.getWsaParameter().getProperty("WSA_MODE"));
	}

	@Test
	void advisorOptionsSetOnTheWorkloadAreSaved() {
		IWorkloadGroup group = workloadGroup();
		groupHandler[0].addChild("W1");
		ProjectModelWCC workload = new ProjectModelWCC("W1", group);
		Properties wsa = new Properties();
		wsa.setProperty("WSA_MODE", "2");
		// This setter alone is not enough for the check that follows; save() is what the fresh
		// instance reads from.
		workload.setWsaParameter(wsa);
		workload.save();

		assertEquals("2", new ProjectModelWCC("W1", group).getWsaParameter().getProperty("WSA_MODE"));
	}

	@Test
	void aRenamedOrRemovedWorkloadMovesOrLeavesItsDirectory() {
		IWorkloadGroup group = workloadGroup();
		groupHandler[0].addChild("W1");
		ProjectModelWCC workload = new ProjectModelWCC("W1", group);
		// rename changes both the model's name and the group's child listing.
		workload.rename("W2");
		assertEquals("W2", workload.getName());
		assertArrayEquals(new String[] { "W2" }, groupHandler[0].getChildrenNames());
		assertTrue(groupHandler[0].removeChild("W2"));
		assertArrayEquals(new String[0], groupHandler[0].getChildrenNames());
	}
}
