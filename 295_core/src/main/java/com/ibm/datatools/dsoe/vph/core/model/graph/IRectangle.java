package com.ibm.datatools.dsoe.vph.core.model.graph;

/**
 * Position and size of a shape as integer coordinates, each settable on its own.
 */
public interface IRectangle {
	/**
	 * Get the x coordinator of the rectangle
	 * @return x x coordinator
	 */
	public int getX();
	/**
	 * Set the x coordinator of the rectangle
	 * @param x x coordinator
	 */
	public void setX(int x);
	/**
	 * Get the y coordinator of the rectangle
	 * @return y y coordinator
	 */
	public int getY();
	/**
	 * Set the y coordinator of the rectangle
	 * @param y y coordinator
	 */
	public void setY(int y);
	/**
	 * Get the width of the rectangle
	 * @return width
	 */
	public int getWidth();
	/**
	 * Set the width of the rectangle
	 * @param width
	 */
	public void setWidth(int width);
	/**
	 * Get the height of the rectangle
	 * @return height
	 */
	public int getHeight();
	/**
	 * Set the height of the rectangle
	 * @param height
	 */
	public void setHeight(int height);
}
