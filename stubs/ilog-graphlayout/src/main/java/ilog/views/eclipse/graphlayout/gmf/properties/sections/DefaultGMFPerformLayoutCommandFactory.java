// Stand-in for ilog.views.eclipse.graphlayout.gmf.properties.sections.DefaultGMFPerformLayoutCommandFactory of the
// graph layout library (another product, not served): makes the command that lays out a diagram (a contribution
// of the library's extension point may give another factory).
package ilog.views.eclipse.graphlayout.gmf.properties.sections;

import ilog.views.eclipse.graphlayout.commands.PerformLayoutCommand;
import ilog.views.eclipse.graphlayout.gmf.commands.GMFPerformLayoutCommand;
import ilog.views.eclipse.graphlayout.source.ILayoutSource;

public class DefaultGMFPerformLayoutCommandFactory {

	public PerformLayoutCommand createCommand(ILayoutSource layoutSource, int layoutType) {
		return new GMFPerformLayoutCommand(layoutSource, layoutType);
	}
}
