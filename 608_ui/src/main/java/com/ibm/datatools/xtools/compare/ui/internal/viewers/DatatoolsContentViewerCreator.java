/*
 * Builds the compare-merge content viewers for data models. For the structure view mode it
 * assembles a multi-select tree viewer with a content provider, a label provider decorated by the
 * workbench, and an EMF tree highlighter, all wrapped in a DefaultContentViewer. Every other view
 * mode falls back to the diagram creator this class extends. createCustomContentViewer picks the
 * path from the view mode and passes null providers to createExplorerViewer, which then creates
 * the default ones. createInputInterpreter supplies a DatatoolsInputInterpreter that interprets
 * the pane's input.
 */
package com.ibm.datatools.xtools.compare.ui.internal.viewers;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer.DatatoolsCompareViewerContentProvider;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer.DatatoolsCompareViewerLabelProvider;
import com.ibm.datatools.xtools.compare.ui.internal.viewers.explorer.DatatoolsInputInterpreter;
import com.ibm.xtools.comparemerge.core.utils.MergeSessionInfo;
import com.ibm.xtools.comparemerge.diagram.viewers.DiagramContentViewerCreator;
import com.ibm.xtools.comparemerge.diagram.viewers.DiagramInputInterpreter;
import com.ibm.xtools.comparemerge.emf.internal.viewers.EmfTreeHighlighterProvider;
import com.ibm.xtools.comparemerge.emf.internal.viewers.TreeViewer;
import com.ibm.xtools.comparemerge.ui.panes.IContentViewerPane;
import com.ibm.xtools.comparemerge.ui.utils.DefaultViewerData;
import com.ibm.xtools.comparemerge.ui.utils.ViewModeDescriptor;
import com.ibm.xtools.comparemerge.ui.viewers.DefaultContentViewer;
import com.ibm.xtools.comparemerge.ui.viewers.IContentViewer;
import com.ibm.xtools.comparemerge.ui.viewers.IInputInterpreter;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * Datatools's MSL specific content viewer creator
 * 
 * 
 */
public class DatatoolsContentViewerCreator extends DiagramContentViewerCreator {

    /**
     * Either provider argument may be null, and then a default provider is created. Whichever
     * providers end up in use, including ones passed in by the caller, are disposed when the tree
     * control is disposed. A caller must therefore not hand in a provider it still needs after the
     * viewer is gone.
     */
    public IContentViewer createExplorerViewer(Composite parent, IContentViewerPane contentViewerPane,
            MergeSessionInfo sessionInfo, ViewModeDescriptor viewMode, 
            DatatoolsCompareViewerContentProvider viewerProvider,
            ProjectExplorerLabelProvider defLabelProvider)
    {
        TreeViewer treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL
                | SWT.V_SCROLL);
        // Stores the pane's compare-merge controller on the viewer under this key, so code that
        // holds only the viewer can fetch it with the same string.
        treeViewer.setData("Compare Merge Controller",
                contentViewerPane.getCompareMergeController());
        // Hash lookup maps elements to tree items through equals and hashCode, so the content
        // provider's elements need stable values for both. New input is shown expanded two levels
        // deep.
        treeViewer.setUseHashlookup(true);
        treeViewer.setAutoExpandLevel(2);

        // set layout data
        Tree tree = treeViewer.getTree();
        
        GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
                | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
                | GridData.GRAB_VERTICAL);
        
        // A temporary GC exists only to read the default font's metrics. It is disposed at once
        // because each GC holds a native resource.
        GC gc = new GC(parent);
        gc.setFont(JFaceResources.getDefaultFont());
        FontMetrics fontMetrics = gc.getFontMetrics();
        gc.dispose();
        
        // The preferred size is 60 average characters wide and 15 tree rows high. For example,
        // with an item height of 18 pixels the height hint is 270 pixels.
        gridData.widthHint = Dialog.convertWidthInCharsToPixels(fontMetrics,
                60);
        gridData.heightHint = tree.getItemHeight() * 15;
        tree.setLayoutData(gridData);

        // set content provider
        final DatatoolsCompareViewerContentProvider contentprovider = ( viewerProvider == null )? 
        		new DatatoolsCompareViewerContentProvider() : 
        		viewerProvider;
        treeViewer.setContentProvider(contentprovider);
        
        // set label provider
        final ProjectExplorerLabelProvider labelProvider = ( defLabelProvider == null )? 
        		new DatatoolsCompareViewerLabelProvider() : 
        			defLabelProvider;
        // Labels pass through the workbench decorator manager, so decorations contributed
        // elsewhere in the workbench appear on each node.
        ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();
        treeViewer.setLabelProvider(new DecoratingLabelProvider(labelProvider, decorator));

        // dispose the providers together with the tree
        treeViewer.getControl().addDisposeListener(new DisposeListener() {
            // Tying disposal to the tree covers both the default providers and providers supplied
            // by the caller.
            public void widgetDisposed(DisposeEvent e) {
            	labelProvider.dispose();
                contentprovider.dispose();
            }
            
        });        

        DefaultViewerData viewerData = new DefaultViewerData(treeViewer,
                viewMode);
        // The highlighter works on the same tree viewer and pane, and it is attached to the
        // content viewer below before that viewer is returned.
        EmfTreeHighlighterProvider highlighterProvider = new EmfTreeHighlighterProvider(
                treeViewer, contentViewerPane, true);
        
        DefaultContentViewer contentViewer = new DefaultContentViewer(
                viewerData, contentViewerPane);
        
        contentViewer.setHighlighterProvider(highlighterProvider);
        
        return contentViewer;
    }
    
    public IInputInterpreter createInputInterpreter(
            IContentViewerPane contentViewerPane) {
        return new DatatoolsInputInterpreter(contentViewerPane);
    }
 
    /**
     * Only the structure view mode gets the explorer tree. Both providers are passed as null so
     * the defaults are built.
     */
    @Override
    protected IContentViewer createCustomContentViewer(Composite parent,
            IContentViewerPane contentViewerPane, ViewModeDescriptor viewMode) {
        
        IContentViewer viewer = null;
        MergeSessionInfo sessionInfo = contentViewerPane
                .getCompareMergeController().getSessionInfo();
        
        if (viewMode.equals(DiagramInputInterpreter.STRUCTURE_DESC)) {
            viewer = createExplorerViewer(parent, contentViewerPane, sessionInfo, viewMode, null, null);
        } else {
            viewer = super.createCustomContentViewer(parent, contentViewerPane, viewMode);
        }
        
        return viewer;
    }
        
}
