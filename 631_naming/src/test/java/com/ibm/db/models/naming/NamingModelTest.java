/*
 * Exercises the naming model through its shared factory. The tests check that paired references
 * between standards, glossaries, words and synonym groups stay in step from either side, that
 * every model class can be created and its enum literals resolve, and that a populated glossary
 * round-trips through an XMI file. Each test builds its own objects, so the tests don't depend on
 * run order.
 */
package com.ibm.db.models.naming;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NamingModelTest {

	private final NamingModelFactory f = NamingModelFactory.eINSTANCE;

	/**
	 * Names the new word and adds it to the glossary's word list; the first test shows this also
	 * sets the word's glossary back-reference.
	 */
	private Word word(Glossary glossary, String name) {
		Word word = f.createWord();
		word.setName(name);
		glossary.getWords().add(word);
		return word;
	}

	@Test
	void glossariesAndWordsKeepTheirOpposites() {
		NamingStandard standard = f.createNamingStandard();
		Glossary terms = f.createGlossary();
		standard.getGlossaries().add(terms);
		assertSame(standard, terms.getNamingStandard());
		// a top-level glossary refers to its naming standard; a subglossary is contained
		assertNull(terms.eContainer());
		// Set from the child side only: the parent's subglossary list and the child's container
		// must both follow.
		Glossary sub = f.createGlossary();
		sub.setSuperGlossary(terms);
		assertEquals(List.of(sub), terms.getSubGlossaries());
		assertSame(terms, sub.eContainer());

		Word customer = word(terms, "Customer");
		Word client = word(sub, "Client");
		assertSame(terms, customer.getGlossary());
		// a word is in one glossary at a time
		sub.getWords().add(customer);
		assertTrue(terms.getWords().isEmpty());
		assertSame(sub, customer.getGlossary());

		// Joins one word through the group's list and the other through the word's setter, so both
		// directions are checked; setting null then must drop the word from the list.
		SynonymGroup group = f.createSynonymGroup();
		group.getWords().add(customer);
		client.setSynonymGroup(group);
		group.setPreferred(customer);
		assertEquals(List.of(customer, client), group.getWords());
		assertSame(group, customer.getSynonymGroup());
		client.setSynonymGroup(null);
		assertEquals(List.of(customer), group.getWords());
	}

	@Test
	void factoryAndLiterals() {
		assertSame(NamingModelPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NamingModelPackage.eNS_URI));
		// Only EClasses are instantiated, since the classifiers also hold enums, which create
		// cannot build.
		for (Object c : NamingModelPackage.eINSTANCE.getEClassifiers()) {
			if (c instanceof EClass) {
				assertSame(c, f.create((EClass) c).eClass());
			}
		}
		assertSame(ClassType.PRIME_LITERAL, ClassType.get("PRIME"));
		// A new word's classification defaults to NONE.
		assertSame(ClassType.NONE_LITERAL, f.createWord().getClassification());
		assertEquals(4, StatusType.VALUES.size());
	}

	@Test
	void glossarySurvivesXmiSaveAndLoad(@TempDir Path dir) throws Exception {
		NamingStandard standard = f.createNamingStandard();
		standard.setName("Std");
		Glossary terms = f.createGlossary();
		terms.setName("Terms");
		standard.getGlossaries().add(terms);
		Word id = word(terms, "Identifier");
		Word number = word(terms, "Number");
		number.setClassification(ClassType.CLASS_LITERAL);
		number.setStatus(StatusType.ACCEPTED_LITERAL);
		number.getRelatedWords().add(id);
		// The word stays in the owned list too; after loading, both lists must point at the same
		// loaded object.
		terms.getReferencedWords().add(id);
		URI uri = URI.createFileURI(dir.resolve("terms.ndm").toString());
		Resource out = new XMIResourceImpl(uri);
		out.getContents().add(standard);
		// The glossary is added as a second root because it has no container and would otherwise
		// belong to no resource.
		out.getContents().add(terms);
		out.save(null);

		Resource in = new XMIResourceImpl(uri);
		in.load(null);
		// Reaching the glossary through the loaded standard checks that the cross-reference was
		// restored.
		Glossary loaded = (Glossary) ((NamingStandard) in.getContents().get(0)).getGlossaries().get(0);
		// Index 1 is Number because the words keep the order they were added in.
		Word loadedNumber = (Word) loaded.getWords().get(1);
		assertEquals("Number", loadedNumber.getName());
		assertSame(ClassType.CLASS_LITERAL, loadedNumber.getClassification());
		assertSame(StatusType.ACCEPTED_LITERAL, loadedNumber.getStatus());
		assertEquals(List.of(loaded.getWords().get(0)), loadedNumber.getRelatedWords());
		assertEquals(List.of(loaded.getWords().get(0)), loaded.getReferencedWords());
		// No replacement was ever set, so it must still be null after loading.
		assertNull(loadedNumber.getReplacedBy());
	}
}
