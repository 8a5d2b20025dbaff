/*
 * Builds a property page whose content is an empty one-column grid composite that fills the
 * available space, and hides the page's Restore Defaults and Apply buttons. A project element is
 * looked up in ProjectManager by its name.
 */
package com.ibm.datatools.dsoe.ui.preference;

import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.core.resources.IProject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Base preference page.
 */
public class PrefPage extends PropertyPage {

	public PrefPage() {
		super();
	}

	protected Control createContents(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabBoth());

		IProject proj = null;
		Object elem = this.getElement();
		// instanceof is false for null, so a missing or non-project element skips the lookup.
		if (elem != null && elem instanceof IProject) {
			proj = (IProject) this.getElement();
			ProjectManager.getProject(proj.getName());
		}

		// Hides the Restore Defaults and Apply buttons
		this.noDefaultAndApplyButton();

		return top;

	}

}
