package com.ibm.datatools.uom.widgets.compare;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.emf.ecore.EObject;

/**
 * The properties of an object compared before and after its pending change: the object as it was
 * on the left, as changed on the right, editable as the configuration says.
 */
public class PropertyDifferentCompareEditorInput extends ModelCompareEditorInput {

	public PropertyDifferentCompareEditorInput(CompareConfiguration configuration) {
		super(configuration);
	}

	/** Compares the object before its change with the object after it. */
	public boolean initializeCompareObject(EObject before, EObject after) {
		return initializeCompareConfiguration(before, after);
	}
}
