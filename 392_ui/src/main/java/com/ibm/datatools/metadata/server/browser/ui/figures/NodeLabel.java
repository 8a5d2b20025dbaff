/*
 * Label whose constructors and calculateTextSize pass straight to draw2d's Label; the override
 * widens calculateTextSize from protected to public so other code can measure the text.
 */
package com.ibm.datatools.metadata.server.browser.ui.figures;

import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.graphics.Image;

public class NodeLabel extends Label
{
	public NodeLabel()
	{
		super();
	}

	public NodeLabel(String text)
	{
		super(text);
	}

	public NodeLabel(Image i)
	{
		super(i);
	}

	public NodeLabel(String s, Image i)
	{
		super(s, i);
	}
	
	public Dimension calculateTextSize()
	{
		Dimension dimFinType = super.calculateTextSize();
		return dimFinType;
	}
}
