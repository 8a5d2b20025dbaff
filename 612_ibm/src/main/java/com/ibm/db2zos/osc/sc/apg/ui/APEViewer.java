package com.ibm.db2zos.osc.sc.apg.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The access plan explorer of a review screen: it shows the access plan graph handed to it by a token. A plan is
 * put in the explorer's cache (pushGraph, as the statement's access plan data does) and shown by the token that
 * gives back; an unknown token, or clearContent, leaves the viewer empty. The graph is drawn by the access plan
 * graph panel, with its toolbar and node list when the viewer is made to show them.
 */
public class APEViewer extends Composite
{
	/** The plans pushed last, by token (the oldest dropped past this many). */
	private static final int CACHE_SIZE = 32;

	private static final Map<String, String> CACHE = new LinkedHashMap<String, String>()
	{
		private static final long serialVersionUID = 1L;

		protected boolean removeEldestEntry(Map.Entry<String, String> eldest)
		{
			return size() > CACHE_SIZE;
		}
	};

	private final boolean showToolbar;

	public APEViewer(Composite parent, int style, boolean showToolbar)
	{
		super(parent, style);
		this.showToolbar = showToolbar;
		setLayout(new FillLayout());
	}

	/** Keeps the access plan graph (its XML form) and gives the token that shows it. */
	public static String pushGraph(String xml)
	{
		if (xml == null)
			return null;
		String token = UUID.randomUUID().toString();
		synchronized (CACHE)
		{
			CACHE.put(token, xml);
		}
		return token;
	}

	/** Shows the graph pushed under the token; an unknown token clears the viewer. */
	public void show(String token)
	{
		String xml;
		synchronized (CACHE)
		{
			xml = token == null ? null : CACHE.get(token);
		}
		clearContent();
		if (xml == null)
			return;
		AccessPlanGraphMainUIPanel panel = new AccessPlanGraphMainUIPanel(false, false, false);
		panel.createPartControl(this);
		panel.setShowFlyoutPanelAndToolbar(showToolbar);
		panel.showAccessPlanGraphFromXMLString(xml);
		layout(true, true);
	}

	public void clearContent()
	{
		for (Control child : getChildren())
			child.dispose();
	}
}
