// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.services.layout.IInternalLayoutRunnable of the
// graphical modelling runtime (not served): a layout run that can also be had as a command.
package org.eclipse.gmf.runtime.diagram.ui.internal.services.layout;

import org.eclipse.gef.commands.Command;

public interface IInternalLayoutRunnable extends Runnable {

	Command getCommand();
}
