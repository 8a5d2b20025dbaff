package com.ibm.datatools.dsoe.vph.joinsequence.layout.api;

/** A width and height of a node in the join sequence layout. */
public class Size {
	private int width;
	private int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** grows this size by the given one */
	public void add(Size size) {
		width += size.width;
		height += size.height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
