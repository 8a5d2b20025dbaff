package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.ui.ServerBrowserUIResources;
import com.ibm.datatools.metadata.server.browser.ui.factories.GraphicalEditPartsFactory;
import com.ibm.datatools.metadata.server.browser.ui.utils.DebugUtils;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * The diagram page of the multi-page editor; it owns its own EditDomain and a scrolling graphical
 * viewer.
 */
public class ServerBrowserPage extends AbstractEditorPage {
  /**
   * The viewer for the editor.
   */
  private GraphicalViewer _viewer;

  public ServerBrowserPage(ServerBrowserMultiPageEditor parent) {
    super(parent, new EditDomain());
  }

  protected String getPageName() {
    return ServerBrowserUIResources.SERVER_BROWSER_PAGE_NAME;
  }

  protected void createPageControl(Composite diagramComposite) {
    Composite composite = new Composite(diagramComposite, SWT.NONE);
    composite.setBackground(diagramComposite.getBackground());
    GridLayout gridLayout = new GridLayout(1, false);
    composite.setLayout(gridLayout);
    createGraphicalViewer(composite);
    GridData gd = new GridData(GridData.FILL_VERTICAL | GridData.FILL_HORIZONTAL);
    // The width hint gives the viewer a preferred width of 275 pixels; both fill flags still let
    // it grow with the editor.
    gd.widthHint = 275;
    getGraphicalViewer().getControl().setLayoutData(gd);
    PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
        "com.ibm.datatools.metadata.server.browser.ui.mdmgr_top_view");
  }

  private void createGraphicalViewer(Composite parent) {
    _viewer = new ScrollingGraphicalViewer();
    // The control must exist before its background is set and before the context menu is
    // registered on it.
    _viewer.createControl(parent);
    _viewer.getControl().setBackground(parent.getBackground());

    // A scalable freeform root provides zoom and an unbounded diagram area; the overview outline
    // relies on its figure being a Viewport.
    final ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
    _viewer.setRootEditPart(root);
    _viewer.setKeyHandler(new ServerBrowerViewerKeyHandler(_viewer));


    // configure the viewer with EditDomain, EditPartFactory and ContextMenu
    registerEditPartViewer(_viewer);
    // The factory and contents come after domain, configuration and menu setup, so the edit parts
    // created by setContents find the viewer fully configured.
    configureEditPartViewer(_viewer);
    registerServerBrowserContextMenu(_viewer);

    _viewer.setEditPartFactory(new GraphicalEditPartsFactory());

    /*
     * At this point the GraphicalViewer is created and you need to set the Diagram as the contents
     * of that viewer.
     * 
     * EditParts involved
     * 
     * RootEditPart - the root EditPart (ScalableFreeformRootEditPart) - the top level EditPart. The
     * RootEditPart is the place holder for the contents of the single Diagram that is being edited.
     */

    // get Diagram object
    Diagram diagram = getServerBrowserEditor().getDiagram();

    // Setting the diagram into the viewer will create the instances of EditParts for all of the
    // model elements
    _viewer.setContents(diagram);
  }

  /*
   * (non-Javadoc)
   * @see
   * com.ibm.datatools.metadata.server.browser.ui.editors.AbstractEditorPage#getGraphicalViewer()
   */
  public GraphicalViewer getGraphicalViewer() {
    return _viewer;
  }

  /**
   * Register the server browser context menu for the specified viewer.
   * 
   * @param viewer - the EditPartViewer to register the context menu with
   */
  protected void registerServerBrowserContextMenu(EditPartViewer viewer) {
    DebugUtils.println(false, "ServerBrowserPage.registerServerBrowserContextMenu() creates EditorContextMenuProvider");

    // The provider shares the editor's action registry, so menu items track the same action
    // instances the editor updates.
    ContextMenuProvider provider =
        new EditorContextMenuProvider(viewer, getServerBrowserEditor().getActionRegistry());
    viewer.setContextMenu(provider);
    // Registering with the site under this id lets other plug-ins contribute to the menu; the
    // site's selection provider supplies their selection.
    getSite().registerContextMenu(
        "com.ibm.datatools.metadata.server.browser.ui.editor.contextmenu", provider,
        getSite().getSelectionProvider());
  }
}
