// Stand-in for org.eclipse.gmf.runtime.common.ui.services.dnd.drop.IDropTargetListener of the graphical
// modelling runtime (not served): a drop target listener of a drag and drop listener provider.
package org.eclipse.gmf.runtime.common.ui.services.dnd.drop;

import org.eclipse.swt.dnd.DropTargetListener;

public interface IDropTargetListener extends DropTargetListener {
}
