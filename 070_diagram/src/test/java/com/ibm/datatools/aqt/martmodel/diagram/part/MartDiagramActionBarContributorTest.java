package com.ibm.datatools.aqt.martmodel.diagram.part;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.junit.jupiter.api.Test;

/**
 * The mart diagram editor's action bars made active for an editor with no diagram actions: the workbench's error part,
 * which it shows for a mart diagram file that does not load.
 */
public class MartDiagramActionBarContributorTest {

	@Test
	public void anEditorWithNoDiagramActionsTakesNoneOfTheDiagramsActions() {
		IActionBars bars = mock(IActionBars.class);
		MartDiagramActionBarContributor contributor = new MartDiagramActionBarContributor();
		contributor.init(bars, mock(IWorkbenchPage.class));
		contributor.setActiveEditor(mock(IEditorPart.class));
		verify(bars).clearGlobalActionHandlers();
	}
}
