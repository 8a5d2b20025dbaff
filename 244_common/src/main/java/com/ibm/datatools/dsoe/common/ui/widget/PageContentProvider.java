package com.ibm.datatools.dsoe.common.ui.widget;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a table viewer shown a page at a time: its input is a list (any collection) or an
 * array, the viewer gets the rows of the current page (1 is the first). A new input goes back to
 * page 1 and tells the listeners of "input", so the paging controls follow it.
 */
public class PageContentProvider implements IStructuredContentProvider {

	private static final int PAGE_SIZE = 50;

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);

	private List<Object> rows = Collections.emptyList();

	private int currentPage = 1;

	public Object[] getElements(Object inputElement) {
		return rows.subList(getStartIndex(), getEndIndex()).toArray();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput instanceof Collection) {
			rows = new ArrayList<Object>((Collection<?>) newInput);
		} else if (newInput instanceof Object[]) {
			rows = Arrays.asList((Object[]) newInput);
		} else {
			rows = Collections.emptyList();
		}
		currentPage = 1;
		support.firePropertyChange("input", oldInput, newInput);
	}

	public void dispose() {
	}

	/** Shows the given page, kept between the first and the last. */
	public void setCurrentPage(int page) {
		int last = Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
		currentPage = Math.min(Math.max(page, 1), last);
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/** The index of the page's first row. */
	public int getStartIndex() {
		return Math.min((currentPage - 1) * PAGE_SIZE, rows.size());
	}

	/** The index after the page's last row. */
	public int getEndIndex() {
		return Math.min(currentPage * PAGE_SIZE, rows.size());
	}

	public int getTotalSize() {
		return rows.size();
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		support.addPropertyChangeListener(propertyName, listener);
	}
}
