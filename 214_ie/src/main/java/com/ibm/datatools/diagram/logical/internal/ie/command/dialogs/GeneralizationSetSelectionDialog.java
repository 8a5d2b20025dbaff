package com.ibm.datatools.diagram.logical.internal.ie.command.dialogs;

import com.ibm.datatools.diagram.logical.internal.ie.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GeneralizationSet;

import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Chooses the generalization set of an entity that generalizations go to: one of the entity's
 * sets, or a new one (the first entry). On OK the chosen set is put in the given list, which
 * stays empty for a new set.
 */
public class GeneralizationSetSelectionDialog extends Dialog {

	private static final String TITLE = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.ALTER_GENERALIZATION_SET"); //$NON-NLS-1$
	private static final String NEW_SET = ResourceLoader.INSTANCE.queryString("DATATOOLS.DIAGRAM.IE.LOGICAL.NEW_GENERALIZATION_SET"); //$NON-NLS-1$

	private final Entity entity;
	private final List<GeneralizationSet> result;
	private org.eclipse.swt.widgets.List sets;

	public GeneralizationSetSelectionDialog(Entity entity, List<GeneralizationSet> result) {
		super(activeShell());
		this.entity = entity;
		this.result = result;
	}

	private static Shell activeShell() {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getActiveShell();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		sets = new org.eclipse.swt.widgets.List(area, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		sets.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sets.add(NEW_SET);
		for (Object set : entity.getGeneralizationSets()) {
			sets.add(((GeneralizationSet) set).getName());
		}
		sets.select(0);
		return area;
	}

	protected void okPressed() {
		int index = sets.getSelectionIndex();
		if (index > 0) {
			result.add((GeneralizationSet) entity.getGeneralizationSets().get(index - 1));
		}
		super.okPressed();
	}
}
