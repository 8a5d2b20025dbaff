/*
 * Lazily created singleton that maps element types to icon images. getInstance is synchronized, so
 * concurrent first calls still create a single instance. getIcon chooses by the runtime class of
 * the type and returns null for null or for any other implementation.
 */
package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;

import org.eclipse.swt.graphics.Image;

public class IconService {

	private static IconService instance = null;
	
	private IconService()
	{
		
	}
	
	public static synchronized IconService getInstance()
	{
		if (instance == null)
		{
			instance = new IconService();
		}
		return (instance);
	}

	public Image getIcon(IElementType type)
	{
		Image img = null; 
		
		if (type instanceof TableReferenceNodeElementType )
		{
			img = UIPluginImages.getImage("icons/table.gif");
		}else if (type instanceof OperatorNodeElementType )
		{
		  img = UIPluginImages.getImage("icons/addOperatorNode.gif");
		}
		
		return (img);
	}
}
