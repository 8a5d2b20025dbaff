package com.ibm.datatools.metadata.mapping.ui.wizards.internal;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The check box tree of the mapping wizards' schema pages: checking an element checks what it holds, and an
 * element with only some of its children checked is shown greyed.
 */
public class GreyedCheckboxTreeViewer extends CheckboxTreeViewer {

	public GreyedCheckboxTreeViewer(Composite parent) {
		super(parent, SWT.BORDER | SWT.MULTI);
		addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				Object element = event.getElement();
				setSubtreeChecked(element, event.getChecked());
				clearGrayedBelow(element);
				setGrayed(element, false);
				updateParents(element);
			}
		});
	}

	private void clearGrayedBelow(Object element) {
		if (!(getContentProvider() instanceof ITreeContentProvider)) {
			return;
		}
		ITreeContentProvider provider = (ITreeContentProvider) getContentProvider();
		Object[] grayedElements = getGrayedElements();
		for (int i = 0; i < grayedElements.length; i++) {
			Object parent = provider.getParent(grayedElements[i]);
			while (parent != null && !parent.equals(element)) {
				parent = provider.getParent(parent);
			}
			if (parent != null) {
				setGrayed(grayedElements[i], false);
			}
		}
	}

	public void setSortProvider(ViewerSorter sorter) {
		setSorter(sorter);
	}

	/** Greys each ancestor with some but not all of its children checked; checks it when all are. */
	protected void updateParents(Object element) {
		if (!(getContentProvider() instanceof ITreeContentProvider)) {
			return;
		}
		ITreeContentProvider provider = (ITreeContentProvider) getContentProvider();
		Object parent = provider.getParent(element);
		while (parent != null) {
			Object[] children = provider.getChildren(parent);
			int checked = 0;
			boolean grayed = false;
			for (int i = 0; i < children.length; i++) {
				if (getChecked(children[i])) {
					checked++;
				}
				grayed |= getGrayed(children[i]);
			}
			boolean all = checked == children.length && !grayed;
			boolean some = checked > 0 || grayed;
			setChecked(parent, some);
			setGrayed(parent, some && !all);
			parent = provider.getParent(parent);
		}
	}
}
