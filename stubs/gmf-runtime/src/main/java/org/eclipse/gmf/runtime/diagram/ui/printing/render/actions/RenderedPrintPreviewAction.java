// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.render.actions.RenderedPrintPreviewAction of the graphical
// modelling runtime (not served): Print Preview of the active diagram editor's diagram rendered as an image
// (PrintPreviewHelper), whose Print button prints through the print action helper given.
package org.eclipse.gmf.runtime.diagram.ui.printing.render.actions;

import org.eclipse.gmf.runtime.common.ui.action.actions.IPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview.PrintPreviewHelper;
import org.eclipse.jface.action.Action;

public class RenderedPrintPreviewAction extends Action {

	private final IPrintActionHelper printActionHelper;

	public RenderedPrintPreviewAction(IPrintActionHelper printActionHelper) {
		super("Print Pre&view"); //$NON-NLS-1$
		setId("printPreviewAction"); //$NON-NLS-1$
		setToolTipText("Print Preview"); //$NON-NLS-1$
		this.printActionHelper = printActionHelper;
	}

	/** The helper the preview's Print button prints through. */
	public IPrintActionHelper getPrintActionHelper() {
		return printActionHelper;
	}

	protected PrintPreviewHelper getPrintPreviewHelper() {
		return new PrintPreviewHelper();
	}

	public void run() {
		getPrintPreviewHelper().doPrintPreview(printActionHelper);
	}
}
