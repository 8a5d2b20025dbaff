/*
 * Checks how a saved naming model is read back. writeModel saves a glossary of three words to
 * terms.ndm in the temporary project, with Customer and Client in one synonym group. The first
 * test maps the project to a platform path and reads the file three ways: as the loader's
 * thesaurus, through a proxy IFile, and as an abbreviation index. The second test builds the
 * thesaurus straight from the file URI. Each test must register the ndm factory before writeModel
 * runs.
 */
package com.ibm.datatools.metadata.discovery.naming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.metadata.discovery.thesaurus.Match;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.SynonymGroup;
import com.ibm.db.models.naming.Word;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A naming model of a workspace project read as the discovery reads it: its glossary words and their
 * synonym groups as a thesaurus (through the registered loader), its abbreviations as an index.
 */
class GlossaryThesaurusTest {

	/**
	 * A fresh folder for each test, which is where writeModel saves terms.ndm.
	 */
	@TempDir
	Path project;

	@Test
	void glossaryReadAsThesaurusAndAbbreviationIndex() throws Exception {
		// Touching eINSTANCE initialises and registers the naming package, so the saved XMI's
		// namespace can be resolved again when the file is loaded.
		NamingModelPackage.eINSTANCE.getClass();
		// Without a factory for the ndm extension, the resource set finds none for terms.ndm, and
		// neither saving nor loading would work.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ndm", new XMIResourceFactoryImpl());
		// Maps the platform project "Names" onto the temporary folder, so "/Names/terms.ndm"
		// resolves to the saved file. The trailing slash makes the URI a folder, so terms.ndm
		// resolves inside it rather than replacing its last segment.
		EcorePlugin.getPlatformResourceMap().put("Names", URI.createFileURI(project.toString() + "/"));
		writeModel();

		// Only getFullPath is answered, with the platform path mapped above; any other call on the
		// proxy returns null.
		IFile file = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFile.class },
				(p, m, a) -> m.getName().equals("getFullPath") ? new org.eclipse.core.runtime.Path("/Names/terms.ndm") : null);
		ArrayList<Object> files = new ArrayList<>(List.of(file));
		ArrayList<?> thesauri = new GlossaryThesaurusLoader().createGlossaryThesaurusListFromNdmFileList(files);
		assertEquals(1, thesauri.size());
		ThesaurusInterface thesaurus = (ThesaurusInterface) thesauri.get(0);

		Set<String> synonyms = new HashSet<>();
		// The matches include the word itself, so asking for Client yields both Client and
		// Customer.
		for (Match m : thesaurus.getMatchesToWord("Client", null, null, false)) {
			synonyms.add(m.getMatchingWord());
		}
		assertEquals(Set.of("Client", "Customer"), synonyms);
		// Amount is in no synonym group, so the result is null rather than an empty array.
		assertNull(thesaurus.getMatchesToWord("Amount", null, null, false));

		AbbreviationIndex index = new AbbreviationIndex(new ArrayList<>(List.of("/Names/terms.ndm")));
		// Keys are lower-cased, and the abbreviation comes before the alternate one: Customer with
		// CUST and CST gives cust, then cst.
		assertEquals(List.of("cust", "cst"), index.getAbbreviationsForWord("customer"));
		assertEquals(List.of("customer"), index.getExpansionsForAbbreviation("cst"));
		// A lookup in the model's own case finds nothing, because the keys are lower case.
		assertTrue(index.getAbbreviationsForWord("Customer") == null);
	}

	@Test
	void eachSynonymIsListedOnce() throws Exception {
		NamingModelPackage.eINSTANCE.getClass();
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("ndm", new XMIResourceFactoryImpl());
		writeModel();

		// Built from a plain file URI, so no platform mapping is needed here.
		ThesaurusImplGlossary thesaurus = new ThesaurusImplGlossary(URI.createFileURI(project.resolve("terms.ndm").toString()));
		// The group holds Client and Customer, so exactly two entries means neither word is listed
		// twice.
		assertEquals(2, thesaurus.getMatchesToWord("Client", null, null, false).length);
	}

	private void writeModel() throws Exception {
		NamingModelFactory f = NamingModelFactory.eINSTANCE;
		NamingStandard standard = f.createNamingStandard();
		Glossary glossary = f.createGlossary();
		glossary.setName("Sales");
		standard.getGlossaries().add(glossary);
		Word customer = word(glossary, "Customer", "CUST", "CST");
		// Client has no alternate abbreviation, and Amount stays outside the group for the null
		// case above.
		Word client = word(glossary, "Client", "CLI", null);
		word(glossary, "Amount", "AMT", null);
		SynonymGroup group = f.createSynonymGroup();
		Resource r = new ResourceSetImpl().createResource(URI.createFileURI(project.resolve("terms.ndm").toString()));
		r.getContents().add(standard);
		r.getContents().add(glossary);
		r.getContents().add(group);
		// The words join the group after the group is in the resource; what the group stores is
		// saved by the r.save call below.
		group.getWords().add(customer);
		group.getWords().add(client);
		r.save(null);
		// Fails early if nothing was written, before any reader is tried.
		assertTrue(Files.size(project.resolve("terms.ndm")) > 0);
	}

	/**
	 * Creates a word with its two abbreviations (the alternate may be null), adds it to the
	 * glossary, and returns it so it can be put in a synonym group.
	 */
	private static Word word(Glossary glossary, String name, String abbreviation, String alternate) {
		Word w = NamingModelFactory.eINSTANCE.createWord();
		w.setName(name);
		w.setAbbreviation(abbreviation);
		w.setAlternateAbbreviation(alternate);
		glossary.getWords().add(w);
		return w;
	}
}
