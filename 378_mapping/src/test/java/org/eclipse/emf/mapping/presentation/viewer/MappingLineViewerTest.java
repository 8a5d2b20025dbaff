package org.eclipse.emf.mapping.presentation.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The mapping line viewer's label of a line's ends (its tool tip): the last two steps of each path. */
class MappingLineViewerTest {

	private static MSLPath path(String value) {
		MSLPath path = MSLFactory.eINSTANCE.createMSLPath();
		path.setValue(value);
		return path;
	}

	@Test
	void labelsAPathOfOneStepWhole() {
		assertEquals("CUSTOMER/ID,/CUSTOMER",
				MappingLineViewer.getElmList(List.of(path("/SRC/CUSTOMER/ID"), path("/CUSTOMER")), false));
	}
}
