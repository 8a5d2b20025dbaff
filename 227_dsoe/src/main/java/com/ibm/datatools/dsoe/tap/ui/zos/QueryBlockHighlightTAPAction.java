/*
 * Toolbar toggle action for query block highlighting. run reads the selected state of its own tool
 * item and passes it to the DB2 for z/OS platform handler. getImage draws a 16 by 16 color swatch
 * on first use and caches it until dispose releases it.
 */
package com.ibm.datatools.dsoe.tap.ui.zos;

import com.ibm.datatools.dsoe.tap.ui.model.AbstractTAPAction;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.Constants;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolItem;

public class QueryBlockHighlightTAPAction extends AbstractTAPAction
{
	/**
	 * Cached icon, created lazily by getImage and released in dispose.
	 */
	private Image	image	= null;

	@Override
	public void dispose()
	{
		if (image != null && !image.isDisposed())
			image.dispose();
		image = null;
	}

	@Override
	public Image getImage()
	{
		if (image == null)
			image = genColorImage("ADF0F7", Constants.POD_BGCOLOR);
		return image;
	}

	@Override
	public void run()
	{
		ToolItem item = this.getService().getActionToolItem(this.getId());
		// Without a tool item there is no toggle state to read, so nothing changes.
		if (item == null)
		{
			return;
		}
		boolean enabled = item.getSelection();
		if (this.getPlatformHandler() != null)
		{
			// The cast assumes the handler is the DB2 for z/OS handler; any other handler type
			// throws ClassCastException.
			DB2ZOSPlatformHandler handler = (DB2ZOSPlatformHandler) this.getPlatformHandler();
			handler.setHighlightStatus(enabled);

		}
	}

	/**
	 * Fills a 16 px square with bgcolor, then paints a 10 px inner square at offset 3. Its outline
	 * reaches pixel 13, because drawRectangle strokes one pixel past the given size. A null color
	 * string returns null.
	 */
	private Image genColorImage(String colorStr, Color bgcolor)
	{
		int imageSize = 16;

		if (colorStr == null)
		{
			return null;
		}

		Display display = Display.getDefault();
		Image image = new Image(display, imageSize, imageSize);

		GC gc = new GC(image);
		gc.setBackground(bgcolor);

		gc.fillRectangle(0, 0, imageSize, imageSize);
		gc.setBackground(Utility.getColor(colorStr));

		int offset = 3;
		gc.fillRectangle(offset, offset, imageSize - (offset * 2), imageSize - (offset * 2));
		gc.drawRectangle(offset, offset, imageSize - (offset * 2), imageSize - (offset * 2));

		gc.dispose();

		return image;
	}

}
