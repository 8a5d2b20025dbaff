package com.ibm.db2zos.osc.sc.apg.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Opens the access plan explorer in a window of its own for the explain information of a statement.
 * The graph of an explain information is made by the maker the tuning UI hands in by setGraphSource
 * at its start (this bundle holds the explorer, not the generator).
 */
public class PopupAPEUtility
{
	/** Makes the access plan graph (its XML form) of an explain information; null when it has none. */
	public interface GraphSource
	{
		String getGraphXML(Object explainInfo);
	}

	private static GraphSource graphSource;

	public static synchronized void setGraphSource(GraphSource source)
	{
		graphSource = source;
	}

	/**
	 * Shows the graph of the explain information in a new window; returns the window, or null when
	 * no graph could be made of it.
	 */
	public static Shell openAPEBrowser(Object explainInfo, boolean showToolbar)
	{
		GraphSource source;
		synchronized (PopupAPEUtility.class)
		{
			source = graphSource;
		}
		String xml = source == null || explainInfo == null ? null : source.getGraphXML(explainInfo);
		return xml == null ? null : openGraph(APEViewer.pushGraph(xml), showToolbar);
	}

	/** Shows the graph pushed to the explorer under the token in a new window. */
	public static Shell openGraph(String token, boolean showToolbar)
	{
		if (token == null)
			return null;
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		Shell shell = new Shell(display, SWT.SHELL_TRIM);
		shell.setLayout(new FillLayout());
		shell.setSize(800, 600);
		APEViewer viewer = new APEViewer(shell, SWT.NONE, showToolbar);
		viewer.show(token);
		shell.open();
		return shell;
	}
}
