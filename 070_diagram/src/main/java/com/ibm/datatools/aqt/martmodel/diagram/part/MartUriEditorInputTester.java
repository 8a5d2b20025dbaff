package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.common.ui.URIEditorInput;

/**
 * @generated
 */
public class MartUriEditorInputTester extends PropertyTester {

	/**
	 * @generated
	 */
	public MartUriEditorInputTester() {
		super();
	}

	/**
	 * @generated
	 */
	public boolean test(Object receiver, String method, Object[] args, Object expectedValue) {
		if (!(receiver instanceof URIEditorInput)) {
			return false;
		}
		URIEditorInput editorInput = (URIEditorInput) receiver;
		return "mart_diagram".equals(editorInput.getURI().fileExtension());//$NON-NLS-1$
	}

}
