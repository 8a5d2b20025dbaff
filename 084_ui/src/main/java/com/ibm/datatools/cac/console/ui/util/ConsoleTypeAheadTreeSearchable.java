package com.ibm.datatools.cac.console.ui.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeItem;

import com.ibm.datatools.cac.common.ISearchable;
import com.ibm.datatools.cac.common.ITypeAheadSearchable;

/**
 * Type-ahead search of the console explorer's tree (its search bar): finds the shown element whose
 * label, or one of its search texts (name, address ...), starts with the term, ignoring case, and
 * selects it; next and previous go on from the selected one.
 */
public class ConsoleTypeAheadTreeSearchable implements ITypeAheadSearchable {

	private final TreeViewer viewer;

	private final boolean wrap;

	private int current = -1;

	/**
	 * @param style not used
	 * @param wrap whether next and previous go round past the ends
	 * @param filter not used
	 * @param searchTexts whether the elements' search texts are matched besides their labels
	 */
	public ConsoleTypeAheadTreeSearchable(TreeViewer viewer, int style, boolean wrap, Object filter, boolean searchTexts) {
		this.viewer = viewer;
		this.wrap = wrap;
		this.searchTexts = searchTexts;
	}

	private final boolean searchTexts;

	private void collect(TreeItem[] items, List<TreeItem> into) {
		for (TreeItem item : items) {
			into.add(item);
			if (item.getExpanded())
				collect(item.getItems(), into);
		}
	}

	private boolean matches(TreeItem item, String term) {
		String t = term.toLowerCase();
		if (item.getText().toLowerCase().startsWith(t))
			return true;
		if (searchTexts && item.getData() instanceof ISearchable) {
			ISearchable s = (ISearchable) item.getData();
			for (int i = 0; i < s.getSearchCount(); i++) {
				String text = s.getSearchText(i);
				if (text != null && text.toLowerCase().startsWith(t))
					return true;
			}
		}
		return false;
	}

	private boolean find(String term, int from, int step) {
		if (term == null || term.length() == 0)
			return false;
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
			if (matches(items.get(i), term)) {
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
