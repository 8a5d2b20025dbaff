package com.ibm.datatools.metadata.mapping.ui.outlineview;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Mapping Content Provider
 */
public interface MappingContentProvider extends EObject, ITreeContentProvider {
}
