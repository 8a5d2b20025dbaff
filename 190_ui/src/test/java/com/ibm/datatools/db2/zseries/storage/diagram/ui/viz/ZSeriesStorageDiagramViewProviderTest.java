package com.ibm.datatools.db2.zseries.storage.diagram.ui.viz;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.jupiter.api.Test;

/** A node with no semantic hint on another diagram (a table on a data diagram) is left to the other view providers. */
class ZSeriesStorageDiagramViewProviderTest {

	@Test
	void aNodeWithNoHintOnAnotherDiagramIsNotProvided() {
		CreateNodeViewOperation operation = new CreateNodeViewOperation(
				new EObjectAdapter(NotationFactory.eINSTANCE.createNode()), NotationFactory.eINSTANCE.createDiagram(), null,
				-1, true, PreferencesHint.USE_DEFAULTS);
		assertFalse(new ZSeriesStorageDiagramViewProvider().provides(operation));
	}
}
