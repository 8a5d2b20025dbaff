/*
 * Runs the naming model's commands through the core plug-in's command manager, with no running
 * workbench, and checks the model they leave. Each test makes the plug-in objects first, calling
 * registry() ahead of them where extension points are read. The first two tests put a naming
 * standard into an in-memory XMI resource of the manager's editing domain before any command runs.
 * The first test adds a word and undoes it through the operation history, the second runs the
 * attribute and new-glossary commands, and the third edits a word through the older editor's cell
 * modifier.
 */
package com.ibm.datatools.naming.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.osgi.framework.Bundle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.naming.ui.editors_old.GlossaryCellModifier;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

/** A word added to a glossary through the naming model's add command, as the editor's append runs it, and undone. */
class GlossaryWordCommandTest {

	@Test
	void wordAddedToGlossaryAndUndone() throws Exception {
		// Made before DataToolsPlugin.getDefault() is first called; every later step of this test
		// goes through that call.
		new DataToolsPlugin();
		uiPlugin();
		// The resource is never saved, so the memory URI only names it; its place in the editing
		// domain's resource set puts the standard under that domain once addContents runs.
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/terms.ndm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		NamingModelFactory f = NamingModelFactory.eINSTANCE;
		NamingStandard standard = f.createNamingStandard();
		Glossary glossary = f.createGlossary();
		glossary.setName("Finance");
		Word word = f.createWord();
		word.setName("Account");
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, standard);
		DataToolsPlugin.getDefault().getCommandManager().add(standard.getGlossaries(), glossary);

		EStructuralFeature words = NamingModelPackage.eINSTANCE.getGlossary_Words();
		ICommand add = NamingModelCommandFactory.FACTORY_INSTANCE.createAddCommand(
				NamingModelCommandFactory.COMMAND_LABEL_NEW_WORD, glossary, words, word);
		// Executed like any editor command, so it goes into the manager's undo context, which the
		// undo below draws from.
		DataToolsPlugin.getDefault().getCommandManager().execute(add);

		assertTrue(glossary.getWords().contains(word));
		assertEquals(glossary, ModelHelper.getParent(word));
		assertEquals(standard, ModelHelper.getNamingStandard(word));
		// One word counted over the whole standard: getAllWords found the word through its
		// glossary.
		assertEquals(1, ModelHelper.getAllWords(standard).size());

		// Undo takes the newest operation of the manager's undo context, here the word's add
		// command; no progress monitor or info is passed.
		OperationHistoryFactory.getOperationHistory()
				.undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		assertTrue(glossary.getWords().isEmpty());
	}

	@Test
	void wordAndGlossaryCommandsSetTheFeaturesTheyName() throws Exception {
		registry();
		new DataToolsPlugin();
		uiPlugin();
		Resource resource = new XMIResourceImpl(URI.createURI("memory:/terms2.ndm"));
		DataToolsPlugin.getDefault().getCommandManager().getEditingDomain().getResourceSet().getResources().add(resource);
		NamingModelFactory f = NamingModelFactory.eINSTANCE;
		NamingStandard standard = f.createNamingStandard();
		Glossary glossary = f.createGlossary();
		Word word = f.createWord();
		word.setName("Account");
		// The word and glossary are linked directly rather than by commands, so only the commands
		// under test go through the manager.
		glossary.getWords().add(word);
		standard.getGlossaries().add(glossary);
		DataToolsPlugin.getDefault().getCommandManager().addContents(resource, standard);
		NamingModelCommandFactory factory = NamingModelCommandFactory.FACTORY_INSTANCE;

		// The blanks around " ACCT " are expected to be gone afterwards, so the command stores the
		// abbreviation trimmed.
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyAbbreviationCommand(word, " ACCT "));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyAltAbbreviationCommand(word, "AC"));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyTypeCommand(word, ClassType.CLASS_LITERAL));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyModifierCommand(word, Boolean.TRUE));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyUsageCommand(word, "ledger"));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createModifyExampleCommand(word, "savings account"));
		assertEquals("ACCT", word.getAbbreviation());
		assertEquals("AC", word.getAlternateAbbreviation());
		assertEquals(ClassType.CLASS_LITERAL, word.getClassification());
		assertTrue(word.isModifier());
		assertEquals("ledger", word.getUsage());
		assertEquals("savings account", word.getExample());
		assertEquals("Account", word.getName());

		// Given the standard, the new-glossary command adds a top-level glossary (one becomes
		// two); given a glossary, it adds a sub-glossary (none becomes one).
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createNewGlossaryCommand(standard));
		DataToolsPlugin.getDefault().getCommandManager().execute(factory.createNewGlossaryCommand(glossary));
		assertEquals(2, standard.getGlossaries().size());
		assertEquals(1, glossary.getSubGlossaries().size());
	}

	@Test
	void theOlderEditorsCellsSetTheWordsAttributes() throws Exception {
		registry();
		new DataToolsPlugin();
		uiPlugin();
		Word word = NamingModelFactory.eINSTANCE.createWord();
		word.setName("Account");
		Shell shell = new Shell(Display.getDefault());
		try {
			// The word is set as the item's data, the only link the test gives the cell modifier
			// to it.
			TableItem item = new TableItem(new Table(shell, SWT.NONE), SWT.NONE);
			item.setData(word);
			GlossaryCellModifier cells = new GlossaryCellModifier(null);
			// Column properties "1" to "4" stand for abbreviation, alternate abbreviation,
			// classification and modifier, as the assertions below check; the classification
			// arrives as index 2 and is expected to be ClassType.CLASS_LITERAL.
			cells.modify(item, "1", "ACCT");
			cells.modify(item, "2", "AC");
			cells.modify(item, "3", Integer.valueOf(2));
			cells.modify(item, "4", Boolean.TRUE);

			assertEquals("ACCT", word.getAbbreviation());
			assertEquals("AC", word.getAlternateAbbreviation());
			assertEquals(ClassType.CLASS_LITERAL, word.getClassification());
			assertTrue(word.isModifier());
		} finally {
			shell.dispose();
		}
	}

	/** The core plug-ins' extension points, which the set command service reads. */
	private static void registry() throws Exception {
		// When a default registry already exists from an earlier test, it is left as it is.
		if (RegistryFactory.getRegistry() == null) {
			Object token = new Object();
			// The same token serves as master and user token, and is passed again with each
			// contribution.
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, token);
			for (Class<?> of : new Class<?>[] { DataToolsPlugin.class, DMPlugin.class }) {
				URL jar = of.getProtectionDomain().getCodeSource().getLocation();
				// For a jar, the plugin.xml inside it is read through a jar: URL; for a class
				// directory, it is resolved next to the classes, e.g. file:/w/classes/ gives
				// file:/w/classes/plugin.xml.
				URL xml = jar.getPath().endsWith(".jar") ? new URL("jar:" + jar + "!/plugin.xml") : new URL(jar, "plugin.xml");
				try (InputStream in = xml.openStream()) {
					// Each contribution is named by its plug-in's id and is not persisted.
					registry.addContribution(in, ContributorFactorySimple.createContributor(of == DMPlugin.class ? "com.ibm.datatools.core.ui" : DataToolsPlugin.PLUGIN_ID), false, null, null, token);
				}
			}
			// From here RegistryFactory.getRegistry() returns this registry, which is what the
			// null check above finds on a later call.
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
	}

	/** The core user interface plug-in the command factory reads its texts through: its bundle at this build's classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
		// The proxy answers getEntry with the location of DMPlugin's classes, whatever path is
		// asked, and getSymbolicName with the UI plug-in's id. Every other method returns false, 0
		// or null by its return type, because a null for a boolean, int or long return would fail
		// when unboxed.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntry":
						return DMPlugin.class.getProtectionDomain().getCodeSource().getLocation();
					case "getSymbolicName":
						return "com.ibm.datatools.core.ui";
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0)
								: type == long.class ? Long.valueOf(0) : null;
					}
				});
		// No framework starts this plug-in, so its bundle is written straight into Plugin's
		// private bundle field.
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}
}
