/*
 * Supplies the scratchpad page of the multi-page SQL editor: it records the editor, builds a
 * one-column grid container that fills the tab, and hands that container to the inherited
 * populateTabContent; the tab name and icon come from the shared message class and the plug-in
 * image lookup.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.editor;

import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;
import com.ibm.datatools.core.sqlxeditor.extensions.multiPageEditor.IMultiPageCustomTab;
import com.ibm.datatools.opmintg.ui.IAManager;
import com.ibm.datatools.opmintg.ui.OPMIntgUIPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ScratchpadTab2 extends ScratchpadTab implements
		IMultiPageCustomTab {
	@Override
	public void populateContent(SQLXEditor2 editor,
			Composite scratchPadTabComposite) {
		// The editor is stored first so it is already set when the inherited populateTabContent
		// builds the tab.
		setEditor(editor);

		// create the composite for the main frame
		Composite compositeParent = new Composite(scratchPadTabComposite, SWT.NONE );
		GridLayout gridLayoutParent = new GridLayout();
		compositeParent.setLayout(gridLayoutParent);
		// FILL in both directions with grab set to true lets the container take all the space of
		// the tab composite.
		compositeParent.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true, true));
		populateTabContent(compositeParent);
	}

	@Override
	public String getTabName() {
		return IAManager.ScrathpadTab_TabName;
	}

	@Override
	public Image getTabImage() {
		return OPMIntgUIPlugin.getImage("icons/metricsrepository.gif");
	}

}
