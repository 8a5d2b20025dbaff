package com.ibm.datatools.db2.cac.cobol.treeview;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.cac.cobol.parser.CopybookElement;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** The element tree of a copybook column page before a copybook is chosen (an element with no level yet) gets the icon of an unmapped element. */
class CopybookTreeLabelProviderTest {

	@Test
	void anElementWithNoLevelYetGetsAnIcon() {
		Shell shell = new Shell(Display.getDefault());
		try {
			CheckboxTreeViewer viewer = new CheckboxTreeViewer(shell);
			CopybookTreeLabelProvider provider = new CopybookTreeLabelProvider(viewer);
			assertSame(provider.unMapped, provider.getImage(new CopybookElement()));
		} finally {
			shell.dispose();
		}
	}
}
