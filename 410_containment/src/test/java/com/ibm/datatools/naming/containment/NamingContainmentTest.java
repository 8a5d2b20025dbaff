/*
 * Tests the naming model's containment providers. Each provider is made with new and asked for an
 * element's container, the feature that holds it, its contained elements or its group id, after
 * only the model's own references (standard, super glossary, glossary) are set.
 */
package com.ibm.datatools.naming.containment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

class NamingContainmentTest {

	private final NamingModelFactory factory = NamingModelFactory.eINSTANCE;

	/** The containment tree places a top glossary under its standard, a sub glossary under its super glossary. */
	@Test
	void glossariesStandUnderTheirStandardOrSuperGlossary() {
		NamingStandard standard = factory.createNamingStandard();
		Glossary top = factory.createGlossary();
		// Only the glossary's own reference is set; the provider must still report the standard as
		// container and its glossaries feature.
		top.setNamingStandard(standard);
		Glossary sub = factory.createGlossary();
		sub.setSuperGlossary(top);
		GlossaryContainmentProvider provider = new GlossaryContainmentProvider();
		assertSame(standard, provider.getContainer(top));
		assertEquals(NamingModelPackage.eINSTANCE.getNamingStandard_Glossaries(), provider.getContainmentFeature(top));
		assertSame(top, provider.getContainer(sub));
		assertEquals(NamingModelPackage.eINSTANCE.getGlossary_SubGlossaries(), provider.getContainmentFeature(sub));
		// A sub glossary gets the Glossary group id, the same id used for a glossary.
		assertEquals("core.NamingModel.Glossary", provider.getGroupId(sub));
	}

	@Test
	void aWordStandsUnderItsGlossary() {
		Glossary glossary = factory.createGlossary();
		Word word = factory.createWord();
		word.setGlossary(glossary);
		WordContainmentProvider provider = new WordContainmentProvider();
		assertSame(glossary, provider.getContainer(word));
		assertEquals(NamingModelPackage.eINSTANCE.getGlossary_Words(), provider.getContainmentFeature(word));
	}

	/** A naming standard holds its glossaries. */
	@Test
	void aStandardHoldsItsGlossaries() {
		NamingStandard standard = factory.createNamingStandard();
		Glossary glossary = factory.createGlossary();
		glossary.setNamingStandard(standard);
		NamingStandardContainmentProvider provider = new NamingStandardContainmentProvider();
		// Setting only the glossary's standard makes it appear among the standard's contained
		// elements; copying to a List compares by content and order.
		assertEquals(java.util.List.of(glossary), java.util.List.copyOf(provider.getContainedElements(standard)));
		assertEquals("core.NamingModel.NamingStandard", provider.getGroupId(standard));
	}
}
