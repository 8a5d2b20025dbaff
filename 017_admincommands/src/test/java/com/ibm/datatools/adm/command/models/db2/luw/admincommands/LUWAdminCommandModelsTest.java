/*
 * Tests the LUW administration command EMF models in two ways: a few commands built by hand and
 * checked for copying, defaults and keyed lists, and a reflective sweep over every package that
 * plugin.xml registers. The sweep reads plugin.xml from the classpath and loads each package's
 * eINSTANCE. For each concrete class it then creates an object through that package's factory,
 * sets a sample value on each settable single-valued attribute, and reads it back through the Java
 * getter. Mismatches and exceptions are gathered into one list, so a single run reports all of
 * them.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupDatabaseAvailabilityType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandFactory;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;

/** The LUW administration command models: the packages the plug-in registers, their commands and features. */
public class LUWAdminCommandModelsTest {

	/** the package interfaces plugin.xml registers for the models, each under its namespace URI */
	private static List<EPackage> registeredPackages() throws Exception {
		List<EPackage> packages = new ArrayList<EPackage>();
		try (InputStream in = LUWAdminCommandModelsTest.class.getResourceAsStream("/plugin.xml")) {
			String xml = new String(in.readAllBytes(), "UTF-8");
			// Matches a uri attribute followed by whitespace and then a class attribute; entries
			// written with class before uri are not found. Group 1 is the namespace URI and group
			// 2 is the package interface name.
			Matcher m = Pattern.compile("uri=\"([^\"]+)\"\\s+class=\"([^\"]+)\"").matcher(xml);
			while (m.find()) {
				// Reading the static eINSTANCE field is what initialises the package, through its
				// init().
				EPackage p = (EPackage) Class.forName(m.group(2)).getField("eINSTANCE").get(null);
				// The class name is the failure message, so a mismatch names the package interface
				// whose URI disagrees.
				assertEquals(m.group(1), p.getNsURI(), m.group(2));
				packages.add(p);
			}
		}
		return packages;
	}

	@Test
	public void reorgCommandKeepsItsOptionsWhenCopied() {
		LUWReorgTableCommand command = LUWReorgCommandFactory.eINSTANCE.createLUWReorgTableCommand();
		command.setMethodType(LUWReorgMethodType.get(1));
		command.setIndexScan(true);
		// Sets truncate through reflective eSet rather than its setter, so the copy also checks
		// the feature-ID dispatch path.
		command.eSet(LUWReorgCommandPackage.Literals.LUW_REORG_TABLE_COMMAND__TRUNCATE, Boolean.TRUE);
		LUWReorgTableCommand copy = EcoreUtil.copy(command);
		assertSame(LUWReorgCommandPackage.Literals.LUW_REORG_TABLE_COMMAND, copy.eClass());
		assertEquals(LUWReorgMethodType.get(1), copy.getMethodType());
		assertTrue(copy.isIndexScan());
		assertTrue(copy.isTruncate());
	}

	@Test
	public void backupDatabaseAvailabilityDefaultsToOnline() {
		assertEquals(LUWBackupDatabaseAvailabilityType.ONLINE,
				LUWBackupCommandPackage.eINSTANCE.getLUWBackupCommand_DatabaseAvailabilityType().getDefaultValue());
	}

	@Test
	public void configureParameterCategoriesAreKeyedLists() {
		LUWConfigureCommandAttributes attributes = LUWConfigureCommandFactory.eINSTANCE.createLUWConfigureCommandAttributes();
		attributes.getParameterCategories().put("Logging", new BasicEList<String>(List.of("LOGARCHMETH1", "LOGFILSIZ")));
		// map() gives the java.util.Map view of the same keyed entries that put filled.
		assertEquals(List.of("LOGARCHMETH1", "LOGFILSIZ"), attributes.getParameterCategories().map().get("Logging"));
		LUWConfigureCommandAttributes copy = EcoreUtil.copy(attributes);
		assertEquals(List.of("LOGARCHMETH1", "LOGFILSIZ"), copy.getParameterCategories().get("Logging"));
	}

	/**
	 * Every class of every registered package is made by its factory, and each single valued attribute set
	 * through its feature reads back through the class's own getter (feature IDs of the package interfaces,
	 * implementations and package contents agree).
	 */
	@Test
	public void featuresOfEveryCommandAgreeWithTheirGetters() throws Exception {
		List<EPackage> packages = registeredPackages();
		// This must equal the number of uri/class pairs in plugin.xml, so it changes whenever a
		// package is added or removed.
		assertEquals(63, packages.size());
		List<String> wrong = new ArrayList<String>();
		int checked = 0;
		for (EPackage p : packages) {
			for (EClassifier classifier : p.getEClassifiers()) {
				if (!(classifier instanceof EClass)) continue;
				EClass eClass = (EClass) classifier;
				// Abstract classes and interfaces cannot be created by a factory. Map.Entry
				// classes are the entries of keyed lists such as parameterCategories.
				if (eClass.isAbstract() || eClass.isInterface() || eClass.getInstanceClass() == Map.Entry.class) continue;
				EObject object = p.getEFactoryInstance().create(eClass);
				for (EAttribute a : eClass.getEAllAttributes()) {
					// Many-valued and unchangeable attributes get no value. A null sample also
					// means skip, and so does a missing getter.
					Object value = a.isMany() || !a.isChangeable() ? null : sample(a);
					Method getter = value == null ? null : getter(object.getClass(), a.getName());
					if (getter == null) continue;
					try {
						object.eSet(a, value);
						Object read = getter.invoke(object);
						if (!value.equals(read)) wrong.add(eClass.getName() + "." + a.getName() + " read " + read);
					} catch (RuntimeException | StackOverflowError e) {
						wrong.add(eClass.getName() + "." + a.getName() + ": " + e);
					}
					// Counts every attempted attribute, including the ones that failed.
					checked++;
				}
			}
		}
		assertEquals(List.of(), wrong);
		// Guards against a sweep that silently checked almost nothing, for example if plugin.xml
		// were not found by the regex.
		assertTrue(checked > 500, "" + checked);
	}

	private static Method getter(Class<?> c, String name) {
		// For example, "instanceName" gives getInstanceName, then isInstanceName.
		String n = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String g : new String[] { "get" + n, "is" + n }) {
			try {
				return c.getMethod(g);
			} catch (NoSuchMethodException e) {
				// the other form
			}
		}
		return null;
	}

	private static Object sample(EAttribute a) {
		Class<?> t = a.getEAttributeType().getInstanceClass();
		if (t == String.class) return "X" + a.getName();
		// Returns the opposite of the default, so a set that never took effect still reads back
		// unequal; a default of false or null gives true.
		if (t == boolean.class || t == Boolean.class) return !Boolean.TRUE.equals(a.getDefaultValue());
		if (t == int.class || t == Integer.class) return 7;
		if (t == long.class || t == Long.class) return 7L;
		if (a.getEAttributeType() instanceof EEnum) {
			EEnum e = (EEnum) a.getEAttributeType();
			// Takes the last literal; for a one-literal enum this is its only literal.
			return e.getELiterals().get(e.getELiterals().size() - 1).getInstance();
		}
		// Types not handled above yield null, and the caller then skips the attribute.
		return null;
	}
}
