package com.ibm.datatools.diagram.internal.core.providers.palette;

import org.eclipse.gmf.runtime.diagram.ui.util.INotationType;
import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeEnumerator;

public class CoreType extends AbstractElementTypeEnumerator {

	/**
	 * The cast holds only if the type registered under this id is a notation type; otherwise class
	 * loading fails.
	 */
	public static final INotationType COPYRIGHT_NOTE = (INotationType) getElementType("com.ibm.datatools.diagram.core.copyright"); //$NON-NLS-1$

}
