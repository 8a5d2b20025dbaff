package com.ibm.dbtools.cme.core.ui.internal.models;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * A change management model element as the workbench shows it (label, icon, parent and children), adapting
 * to the model object it stands for.
 */
public interface CmeUIAdapter extends IWorkbenchAdapter {

	/** The model object this element stands for (loaded when first asked for). */
	EObject getElement();
}
