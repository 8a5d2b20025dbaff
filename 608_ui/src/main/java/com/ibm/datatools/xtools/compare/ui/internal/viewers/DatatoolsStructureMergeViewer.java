/*
 * Structure merge viewer that sits beneath the content merge viewer and installs a
 * DatatoolsStructurePane as its structure pane. It also offers updateStatusBar, which that pane
 * calls with the short name of the selected node. The text is written to the status line of
 * whichever workbench part is active at that moment, reached through the action bars of that
 * part's editor or view site.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers;

import com.ibm.xtools.comparemerge.emf.viewers.EmfContentMergeViewer;
import com.ibm.xtools.comparemerge.msl.internal.viewers.MslStructureMergeViewer;
import com.ibm.xtools.comparemerge.ui.panes.IMergeViewerPane;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class DatatoolsStructureMergeViewer extends MslStructureMergeViewer {

	/**
	 * Eclipse framework calls this constructor
	 * 
	 * @param parent
	 * @param parentContentMergeViewer
	 */
	public DatatoolsStructureMergeViewer(Composite parent,
			EmfContentMergeViewer parentContentMergeViewer) {
		super(parent, parentContentMergeViewer);
	}

	@Override
	protected IMergeViewerPane createStructurePane(Composite parent) {
		return new DatatoolsStructurePane(parent, this);
	}

	/**
	 * Each step from the workbench window to the active page, the part, its site and its action
	 * bars is checked for null. If any step is missing, or the part is neither an editor nor a
	 * view, the message is dropped without notice.
	 */
	public void updateStatusBar(String status) {
        
        IWorkbenchPart part = null;
        IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow();
        if (workbenchWindow != null) {
            IWorkbenchPage page = workbenchWindow.getActivePage();
            if (page != null) {
                part = page.getActivePart();
                if (part != null) {
                    IActionBars bars = null;
                    // Editors and views reach their action bars through different site types, so
                    // each needs its own branch.
                    if (part instanceof IEditorPart) {
                        IEditorSite site = ((IEditorPart) part).getEditorSite();
                        if (site != null) {
                            bars = site.getActionBars();
                        }
                    } else if (part instanceof IViewPart) {
                        IViewSite site = ((IViewPart) part).getViewSite();
                        if (site != null) {
                            bars = site.getActionBars();
                        }
                    }
                    if (bars != null) {
                        bars.getStatusLineManager().setMessage(status);
                    }
                }
            }
        }

	}
}
