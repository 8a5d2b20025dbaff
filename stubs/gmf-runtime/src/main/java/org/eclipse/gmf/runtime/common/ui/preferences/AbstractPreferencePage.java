// Stand-in for org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage of the graphical modelling
// runtime (not served): a workbench preference page of field editors (JFace) that its subclass adds in
// addFields, with its help set up in initHelp.
package org.eclipse.gmf.runtime.common.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.swt.widgets.Composite;

public abstract class AbstractPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected AbstractPreferencePage() {
		super(GRID);
	}

	public void init(IWorkbench workbench) {
	}

	/** Adds the page's field editors to the composite. */
	protected abstract void addFields(Composite parent);

	/** Sets up the page's help. */
	protected abstract void initHelp();

	protected void createFieldEditors() {
		addFields(getFieldEditorParent());
		initHelp();
	}
}
