/*
 * Outline page that shows a GMF diagram as a tree inside a page book. createControl must run
 * before setDiagram, because setDiagram reads the tree that createControl builds. setDiagram loads
 * the diagram into the viewer under an exclusive run on its editing domain and then expands the
 * top-level items. A null diagram clears the viewer.
 */
package com.ibm.datatools.compare.ui;

import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.parts.ContentOutlinePage;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeDiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.part.IPageSite;
import org.eclipse.ui.part.PageBook;

public class DiagramOutlinePage extends ContentOutlinePage {
    
    private PageBook pageBook;

    private Tree outline;

    private Thumbnail thumbnail;

    private Diagram diagram;
    
    
    public DiagramOutlinePage(EditPartViewer viewer) {
        super(viewer);
        // The factory is installed before any contents are set, so every model element gets a tree
        // edit part: a TreeDiagramEditPart for the diagram root and a TreeEditPart for everything
        // else.
        getViewer().setEditPartFactory(getOutlineViewEditPartFactory());
    }
    
    public void init(IPageSite pageSite) {
        super.init(pageSite);
    }
    
    public void setDiagram(Diagram diagram){
        this.diagram = diagram;
        
        if (diagram!=null){
            initializeOutlineViewer();
            // Only the top-level items are expanded; deeper levels keep their default state.
            int n = outline.getItems().length;
            for (int i = 0; i < n; i++) {
                TreeItem treeItem = outline.getItems()[i];
                treeItem.setExpanded(true);
            }
        }else{
            getViewer().setContents(null);
        }
    }
    
    public void createControl(Composite parent) {
        pageBook = new PageBook(parent, SWT.NONE);
        // The viewer's tree is created inside the page book, and getControl returns the page book
        // to the host view.
        outline = (Tree) getViewer().createControl(pageBook);
        
        pageBook.showPage(outline);
    }
    
    public void dispose() {
        if (thumbnail != null) {
            thumbnail.deactivate();
        }
        super.dispose();
    }
    
    public Control getControl() {
        return pageBook;
    }
    
    /**
     * Sets content (model)
     */
    protected void initializeOutlineViewer() {
        try {
            // Contents are set only when the diagram has an editing domain; otherwise the viewer
            // keeps its previous contents. runExclusive holds the domain exclusively while the
            // edit parts read the model.
            if (TransactionUtil.getEditingDomain(diagram)!=null)
            {
                TransactionUtil.getEditingDomain(diagram).runExclusive(new Runnable(){
                    public void run() {
                        getViewer().setContents(diagram);       
                    }
                    
                });
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    protected Control getEditor() {
        return getViewer().getControl();
    }

    protected EditPartFactory getOutlineViewEditPartFactory() {
        return new EditPartFactory() {
            public EditPart createEditPart(EditPart context, Object model) {
                if (model instanceof Diagram) {
                    return new TreeDiagramEditPart(model);
                }
                // else
                return new TreeEditPart(model);
                
            }
        };
    }
}
