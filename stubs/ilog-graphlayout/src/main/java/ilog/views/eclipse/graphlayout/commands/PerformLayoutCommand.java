// Stand-in for ilog.views.eclipse.graphlayout.commands.PerformLayoutCommand of the graph layout library (another
// product, not served): the command that lays out a diagram with one of its layouts (graph, link or label).
package ilog.views.eclipse.graphlayout.commands;

import ilog.views.eclipse.graphlayout.source.ILayoutSource;

import org.eclipse.gef.commands.Command;

public abstract class PerformLayoutCommand extends Command {

	public static final int GRAPH_LAYOUT = 0;

	public static final int LINK_LAYOUT = 1;

	public static final int LABEL_LAYOUT = 2;

	private final ILayoutSource layoutSource;

	private final int layoutType;

	protected PerformLayoutCommand(ILayoutSource layoutSource, int layoutType) {
		super("Layout"); //$NON-NLS-1$
		this.layoutSource = layoutSource;
		this.layoutType = layoutType;
	}

	public ILayoutSource getLayoutSource() {
		return layoutSource;
	}

	public int getLayoutType() {
		return layoutType;
	}
}
