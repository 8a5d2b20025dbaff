package com.ibm.datatools.logical.internal.ui.explorer.decorators;

/**
 * The decoration service of logical attributes in the model explorer.
 */
public interface IAttributeDecorationService {

	void refreshDecoration(Object element);
}
