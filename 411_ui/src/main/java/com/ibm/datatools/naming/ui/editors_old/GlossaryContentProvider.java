package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.db.models.naming.Glossary;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the older glossary editor's word table: the words of the glossary it shows (its
 * input), in their order in the glossary.
 */
public class GlossaryContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Glossary) {
			return ((Glossary) inputElement).getWords().toArray();
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
