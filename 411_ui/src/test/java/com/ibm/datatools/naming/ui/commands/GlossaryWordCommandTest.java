package com.ibm.datatools.naming.ui.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.osgi.framework.Bundle;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.naming.ui.util.ModelHelper;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

/** A word added to a glossary through the naming model's add command, as the editor's append runs it, and undone. */
class GlossaryWordCommandTest {

	@Test
	void wordAddedToGlossaryAndUndone() throws Exception {
		new DataToolsPlugin();
		uiPlugin();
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
		DataToolsPlugin.getDefault().getCommandManager().execute(add);

		assertTrue(glossary.getWords().contains(word));
		assertEquals(glossary, ModelHelper.getParent(word));
		assertEquals(standard, ModelHelper.getNamingStandard(word));
		assertEquals(1, ModelHelper.getAllWords(standard).size());

		OperationHistoryFactory.getOperationHistory()
				.undo(DataToolsPlugin.getDefault().getCommandManager().getUndoContext(), null, null);
		assertTrue(glossary.getWords().isEmpty());
	}

	/** The core user interface plug-in the command factory reads its texts through: its bundle at this build's classes. */
	private static void uiPlugin() throws Exception {
		DMPlugin ui = new DMPlugin();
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
		Field field = Plugin.class.getDeclaredField("bundle");
		field.setAccessible(true);
		field.set(ui, bundle);
	}
}
