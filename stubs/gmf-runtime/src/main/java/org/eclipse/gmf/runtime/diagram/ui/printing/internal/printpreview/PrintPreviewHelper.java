// Stand-in for org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview.PrintPreviewHelper of the
// graphical modelling runtime (not served): the print preview's settings (its percentage scaling, or the pages wide
// and tall the diagram is fitted to) and the preview of the active diagram editor's diagram so scaled, with a Print
// button that prints it through the print action helper given.
package org.eclipse.gmf.runtime.diagram.ui.printing.internal.printpreview;

import org.eclipse.gmf.runtime.common.ui.action.actions.IPrintActionHelper;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.diagram.ui.printing.internal.util.DiagramPrinter;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PrintPreviewHelper {

	/** The size of a preview page, in pixels. */
	static final int PAGE_WIDTH = 425;

	static final int PAGE_HEIGHT = 550;

	private int pagesWide;

	private int pagesTall;

	private int percentScaling = 100;

	public void setPercentScaling(int percent) {
		this.percentScaling = percent;
		pagesWide = 0;
		pagesTall = 0;
	}

	/** Fits the diagram to the given number of pages across and down. */
	public void setFitToPage(int wide, int tall) {
		pagesWide = wide;
		pagesTall = tall;
	}

	/** The size the diagram's image is shown at: fitted to the pages, else scaled by the percentage. */
	int[] previewSize(int width, int height) {
		if (pagesWide > 0 && pagesTall > 0) {
			double scale = Math.min(1.0 * pagesWide * PAGE_WIDTH / width, 1.0 * pagesTall * PAGE_HEIGHT / height);
			return new int[] { (int) (width * scale), (int) (height * scale) };
		}
		return new int[] { width * percentScaling / 100, height * percentScaling / 100 };
	}

	/** Previews the active diagram editor's diagram; its Print button prints through the helper. */
	public void doPrintPreview(IPrintActionHelper printActionHelper) {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPart part = window == null || window.getActivePage() == null ? null : window.getActivePage().getActiveEditor();
		if (!(part instanceof IDiagramWorkbenchPart) || ((IDiagramWorkbenchPart) part).getDiagramEditPart() == null) {
			return;
		}
		final Image diagram = DiagramPrinter.renderDiagram(((IDiagramWorkbenchPart) part).getDiagramEditPart());
		if (diagram == null) {
			return;
		}
		try {
			Dialog preview = new Dialog(window.getShell()) {
				protected void configureShell(Shell shell) {
					super.configureShell(shell);
					shell.setText(part.getTitle());
				}

				protected boolean isResizable() {
					return true;
				}

				protected Control createDialogArea(Composite parent) {
					Composite area = (Composite) super.createDialogArea(parent);
					ScrolledComposite scroll = new ScrolledComposite(area, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
					scroll.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
					Label page = new Label(scroll, SWT.NONE);
					Rectangle bounds = diagram.getBounds();
					int[] size = previewSize(bounds.width, bounds.height);
					page.setImage(new Image(parent.getDisplay(), diagram.getImageData().scaledTo(Math.max(1, size[0]), Math.max(1, size[1]))));
					page.addListener(SWT.Dispose, e -> page.getImage().dispose());
					page.setSize(page.computeSize(SWT.DEFAULT, SWT.DEFAULT));
					scroll.setContent(page);
					return area;
				}

				protected void createButtonsForButtonBar(Composite parent) {
					createButton(parent, IDialogConstants.OK_ID, "Print", true); //$NON-NLS-1$
					createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CLOSE_LABEL, false);
				}
			};
			if (preview.open() == Dialog.OK) {
				printActionHelper.doPrint(part);
			}
		} finally {
			diagram.dispose();
		}
	}
}
