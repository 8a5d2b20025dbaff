/*
 * Supplies a JFace tree viewer with a naming-model hierarchy: a Resource's top-level
 * NamingStandard objects, each standard's glossaries, and under each glossary its sub-glossaries
 * followed by its words. getElements and hasChildren both go through getChildren, and getParent
 * walks the same links upward, handing words to ModelHelper. The provider keeps no state, so
 * inputChanged and dispose have nothing to do.
 */
package com.ibm.datatools.naming.ui.util;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingStandard;
import com.ibm.db.models.naming.Word;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Model Content Provider for the model contributed by the Naming Model
 */
public class ModelContentProvider implements ITreeContentProvider {

	/**
	 * Constructor for the glossary model content provider
	 */
	public ModelContentProvider() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// Null and unrecognised elements, including Word, which is a leaf here, yield an empty
		// array instead of null, so hasChildren can read length without a null check.
		if (parentElement == null) {
			return new Object[0];
		} else if (parentElement instanceof Resource) {
			// Building the root element list
			Resource res = (Resource) parentElement;
			List children = new ArrayList();
			// Other object types at the resource root are skipped, so only NamingStandard objects
			// become roots.
			for (Iterator itr = res.getContents().iterator(); itr.hasNext();) {
				Object obj = itr.next();
				if (obj instanceof NamingStandard) {
					children.add(obj);
				}
			}
			return children.toArray();
		} else if (parentElement instanceof NamingStandard) {
			return ((NamingStandard) parentElement).getGlossaries().toArray();
		} else if (parentElement instanceof Glossary) {
			List subGlossaries = ((Glossary) parentElement).getSubGlossaries();
			List words = ((Glossary) parentElement).getWords();
			// Sub-glossaries fill indices 0 to n-1 and words follow from n; for example, 2
			// sub-glossaries and 3 words give a 5-slot array with the words at 2, 3 and 4.
			Object[] children = new Object[subGlossaries.size() + words.size()];

			for (int index = 0; index < subGlossaries.size(); index++) {
				children[index] = subGlossaries.get(index);
			}

			for (int index = 0; index < words.size(); index++) {
				children[subGlossaries.size() + index] = words.get(index);
			}
			return children;
		} else {
			return new Object[0];
		}

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(Object element) {
		// The upward path stops at a naming standard even though getChildren lists standards under
		// a Resource.
		if (element instanceof NamingStandard) {
			return null;
		} else if (element instanceof Glossary && 
				((Glossary)element).getSuperGlossary()==null && ((Glossary)element).getNamingStandard() != null) {
			return ((Glossary)element).getNamingStandard();
		} else if (element instanceof Glossary) {
			return ((Glossary)element).getSuperGlossary();
		} else if (element instanceof Word) {
			return ModelHelper.getParent((Word) element);
		} 
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(Object element) {
		// Builds the whole child array just to test its size; for a glossary that copies both
		// lists.
		if (getChildren(element).length > 0)
			return true;
		else
			return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
