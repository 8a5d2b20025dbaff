package com.ibm.datatools.aqt.martmodel.diagram.navigator;

import org.eclipse.gmf.runtime.notation.View;

/**
 * A navigator node of a diagram view (the diagram, a table, a column or a reference line).
 */
public class MartNavigatorItem extends MartAbstractNavigatorItem {

	private final View view;

	private final boolean leaf;

	public MartNavigatorItem(View view, Object parent, boolean isLeaf) {
		super(parent);
		this.view = view;
		this.leaf = isLeaf;
	}

	public View getView() {
		return view;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public Object getAdapter(Class adapter) {
		if (adapter == View.class) {
			return view;
		}
		return super.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof MartNavigatorItem && ((MartNavigatorItem) obj).view == view;
	}

	public int hashCode() {
		return view.hashCode();
	}
}
