package com.ibm.datatools.transform.ldm.uml2.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.xtools.transform.core.TransformContext;

import org.junit.jupiter.api.Test;

/**
 * The options tab of the logical to UML transformation: the profile option stored under the tab's id
 * (packed with the tab's other values) is read into the run's context once.
 */
class LdmToUmlTransformPropertyTabTest {

	@Test
	void storedProfileOptionReadIntoTheContextOnce() {
		LdmToUmlTransformPropertyTab tab = new LdmToUmlTransformPropertyTab(null);
		TransformContext context = new TransformContext(null, null);
		context.setPropertyValue(LdmToUmlTransformPropertyTab.TAB_ID, "options,true"); //$NON-NLS-1$
		tab.populateContext(context);
		assertEquals(Boolean.TRUE, context.getPropertyValue(LdmToUmlTransformPropertyTab.profileOptionPropId));
		assertNull(context.getPropertyValue(LdmToUmlTransformPropertyTab.TAB_ID));

		// with nothing stored and no tab shown, the option is off
		tab.populateContext(context);
		assertEquals(Boolean.FALSE, context.getPropertyValue(LdmToUmlTransformPropertyTab.profileOptionPropId));
	}
}
