package com.ibm.datatools.project.internal.dev.explorer.providers.content.impl;

import org.eclipse.core.resources.IResource;
import org.eclipse.ltk.ui.refactoring.resource.RenameResourceWizard;

import com.ibm.datatools.common.util.CoreProjectHelper;

/**
 * The rename refactoring wizard for a data development project: project properties are loaded without a
 * refresh while the rename runs (set by the rename action), and normally again once it is done.
 */
public class RenameResourceWizard1 extends RenameResourceWizard {

	public RenameResourceWizard1(IResource resource) {
		super(resource);
	}

	public boolean performFinish() {
		try {
			return super.performFinish();
		} finally {
			CoreProjectHelper.setLoadWithoutRefresh(false);
		}
	}

	public boolean performCancel() {
		CoreProjectHelper.setLoadWithoutRefresh(false);
		return super.performCancel();
	}
}
