package com.ibm.datatools.dsoe.apg.zos.ui.util;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * The icons of the access plan graph, read once each from the part's icons folder and shared;
 * null for an icon the part does not hold.
 */
public class ImageManager
{
	private static final Map images = new HashMap();

	public static synchronized Image createImage(String name)
	{
		if (images.containsKey(name))
			return (Image) images.get(name);
		Image image = null;
		try (InputStream in = ImageManager.class.getResourceAsStream("/icons/" + name))
		{
			if (in != null)
				image = new Image(Display.getDefault(), in);
		}
		catch (Exception e)
		{
			image = null;
		}
		images.put(name, image);
		return image;
	}
}
