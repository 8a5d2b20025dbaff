package com.ibm.datatools.transform.mdm.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.transform.mdm.conditions.IsElementKindCondition;
import com.ibm.xtools.transform.core.AbstractContentExtractor;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.junit.jupiter.api.Test;

/**
 * The sub-transform of an element kind of a multidimensional model transformation: its rules run before
 * its extractor (which goes on to the contained elements), whatever order they are added in; the kind
 * condition takes the elements of exactly its class.
 */
class MDMKindSubTransformTest {

	private static AbstractRule rule(String id) {
		return new AbstractRule(id) {
			protected Object createTarget(ITransformContext context) {
				return null;
			}
		};
	}

	@Test
	void rulesRunBeforeTheExtractor() {
		MDMKindSubTransform transform = new MDMKindSubTransform("kind.Dimension"); //$NON-NLS-1$
		AbstractContentExtractor extractAll = new AbstractContentExtractor("extractAll", transform) { //$NON-NLS-1$
			public Collection execute(ITransformContext context) {
				return Collections.EMPTY_LIST;
			}
		};
		transform.setExtractAll(extractAll);
		AbstractRule first = rule("first"); //$NON-NLS-1$
		AbstractRule second = rule("second"); //$NON-NLS-1$
		transform.add(first);
		transform.add(second);
		assertEquals(Arrays.asList(first, second, extractAll), transform.getElements());
	}

	@Test
	void theKindConditionTakesItsClassOnly() {
		IsElementKindCondition isClass = new IsElementKindCondition(EcorePackage.Literals.ECLASS);
		assertTrue(isClass.isSatisfied(EcoreFactory.eINSTANCE.createEClass()));
		assertFalse(isClass.isSatisfied(EcoreFactory.eINSTANCE.createEPackage()));
		assertFalse(isClass.isSatisfied("not a model element")); //$NON-NLS-1$
	}
}
