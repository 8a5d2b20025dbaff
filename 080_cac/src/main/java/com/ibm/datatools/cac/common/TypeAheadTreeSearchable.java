package com.ibm.datatools.cac.common;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Type-ahead search of a tree view (the search bar of the classic views): finds the shown item
 * whose text in the given column starts with the term, ignoring case, and selects it; next and
 * previous go on from the one found last, round past the ends when wrapping.
 */
public class TypeAheadTreeSearchable implements ITypeAheadSearchable {

	private final TreeViewer viewer;

	private final int column;

	private final boolean wrap;

	private int current = -1;

	/**
	 * @param column the column whose text is searched
	 * @param filter not used
	 */
	public TypeAheadTreeSearchable(TreeViewer viewer, int column, boolean wrap, Object filter) {
		this.viewer = viewer;
		this.column = column;
		this.wrap = wrap;
	}

	private void collect(TreeItem[] items, List<TreeItem> into) {
		for (TreeItem item : items) {
			into.add(item);
			if (item.getExpanded())
				collect(item.getItems(), into);
		}
	}

	private boolean find(String term, int from, int step) {
		if (term == null || term.length() == 0)
			return false;
		String t = term.toLowerCase();
		List<TreeItem> items = new ArrayList<TreeItem>();
		collect(viewer.getTree().getItems(), items);
		int n = items.size();
		for (int k = 0; k < n; k++) {
			int i = from + step * k;
			if (i < 0 || i >= n) {
				if (!wrap)
					return false;
				i = (i % n + n) % n;
			}
			if (items.get(i).getText(column).toLowerCase().startsWith(t)) {
				current = i;
				viewer.setSelection(new StructuredSelection(items.get(i).getData()), true);
				return true;
			}
		}
		return false;
	}

	public boolean search(String searchTerm) {
		return find(searchTerm, 0, 1);
	}

	public boolean searchNext(String searchTerm) {
		return find(searchTerm, current + 1, 1);
	}

	public boolean searchPrevious(String searchTerm) {
		return find(searchTerm, current - 1, -1);
	}
}
