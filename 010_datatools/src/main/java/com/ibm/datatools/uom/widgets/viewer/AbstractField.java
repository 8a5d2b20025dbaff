package com.ibm.datatools.uom.widgets.viewer;

/**
 * A column of a customized tree table: its header, width and whether its cells are check boxes.
 */
public class AbstractField {

	private final String name;
	private final int width;
	private final boolean checkable;

	public AbstractField(String name, int width, boolean checkable) {
		this.name = name;
		this.width = width;
		this.checkable = checkable;
	}

	public String getName() {
		return name;
	}

	public int getWidth() {
		return width;
	}

	public boolean isCheckable() {
		return checkable;
	}
}
