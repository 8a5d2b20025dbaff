package com.ibm.datatools.metadata.server.browser.ui.editors;

import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.SelectionToolEntry;

/**
 * The palette of the server browser: selecting nodes one by one or with a marquee (the browser makes
 * its nodes and links itself as they are expanded).
 */
public class ServerBrowserPaletteRoot extends PaletteRoot {

	public ServerBrowserPaletteRoot() {
		PaletteGroup tools = new PaletteGroup("Tools"); //$NON-NLS-1$
		SelectionToolEntry selection = new SelectionToolEntry();
		tools.add(selection);
		tools.add(new MarqueeToolEntry());
		add(tools);
		setDefaultEntry(selection);
	}
}
