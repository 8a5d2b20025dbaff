/*
 * Base for one page of the multi-page editor, forwarding saving, dirty state, save-as permission,
 * the palette root and the diagram to the parent editor and exposing the command stack of the
 * shared edit domain. createPartControl builds a padded single-column container with the toolbar
 * above a diagram area that fills the remaining space, then hands that area to the subclass's
 * createPageControl. Viewers passed to registerEditPartViewer are joined to the edit domain, the
 * parent's selection synchronizer and the site's selection provider. configureEditPartViewer
 * chains a viewer's key handler to the editor's shared one.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.ui.preferences.TVPreferencePage;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

public abstract class AbstractEditorPage extends EditorPart
{

  /**
   * All save, dirty and save-as queries go to this editor, so every page reports one shared state.
   */
  private final ServerBrowserMultiPageEditor _parent;
  /**
   * Supplied by the parent; its command stack is the one returned by getCommandStack.
   */
  private final EditDomain _domain;
  /**
   * Assigned in createPartControl; setFocus uses it, so focus must come after the controls exist.
   */
  private EditorToolbar _editorToolbar;
  private PaletteViewer _paletteViewer;

  public AbstractEditorPage( ServerBrowserMultiPageEditor parent,
                             EditDomain domain )
  {
    _parent = parent;
    _domain = domain;
  }

  public final void doSave(IProgressMonitor monitor)
  {
    getServerBrowserEditor().doSave(monitor);
  }

  public final void doSaveAs()
  {
    getServerBrowserEditor().doSaveAs();
  }

  public void gotoMarker(IMarker marker)
  {
    ; // derived class can override
  }

  public void init(final IEditorSite site, final IEditorInput input) throws PartInitException
  {
    setSite(site);
    setInput(input);
    // The part name is the page name, a colon and the input name; String.valueOf turns a null page
    // name into the text null.
    setPartName(new StringBuffer(String.valueOf(getPageName())).append(": ").append(input.getName()).toString());
  }

  public final boolean isDirty()
  {
    return getServerBrowserEditor().isDirty();
  }

  public final CommandStack getCommandStack()
  {
    return getEditDomain().getCommandStack();
  }

  public PaletteRoot getPaletteRoot()
  {
    return getServerBrowserEditor().getPaletteRoot();
  }

  public final boolean isSaveAsAllowed()
  {
    return getServerBrowserEditor().isSaveAsAllowed();
  }

  public void setFocus()
  {
    // Toolbar button labels are reapplied from the preference on every focus, so a changed setting
    // shows the next time the page is focused.
    _editorToolbar.setEditorToolbarButtonsText(TVPreferencePage.showToolbarText());
    getGraphicalViewer().getControl().setFocus();
  }

  public final void createPartControl(final Composite parent)
  {
    final Composite mainContainerComposite = new Composite(parent, SWT.NONE);

    GridLayout layout = new GridLayout();
    layout.marginHeight = 10;
    layout.marginWidth = 10;
    layout.verticalSpacing = 5;
    layout.horizontalSpacing = 5;
    layout.numColumns = 1;
    mainContainerComposite.setLayout(layout);
    mainContainerComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));

    _editorToolbar = new EditorToolbar(mainContainerComposite, getServerBrowserDiagram());
    _editorToolbar.createEditorToolBar();

    final Composite diagramComposite = new Composite(mainContainerComposite, SWT.NONE);
    diagramComposite.setLayout(new FillLayout());
    diagramComposite.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
    diagramComposite.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
    // The grab and fill flags make the diagram area take all space left below the toolbar in the
    // single column.
    diagramComposite.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

    createPageControl(diagramComposite);
  }

  protected abstract void createPageControl(Composite parent);

  protected abstract String getPageName();

  protected void registerEditPartViewer(final EditPartViewer viewer)
  {
    getEditDomain().addViewer(viewer);
    getServerBrowserEditor().getSelectionSynchronizer().addViewer(viewer);
    // The site holds one selection provider, so the last registered viewer replaces any earlier
    // one.
    getSite().setSelectionProvider(viewer);
  }

  protected void configureEditPartViewer(final EditPartViewer viewer)
  {
    // Hook the viewer up to the editor's shared key handler
    if( viewer.getKeyHandler() != null )
      viewer.getKeyHandler().setParent(getServerBrowserEditor().getSharedKeyHandler());
  }

  protected void createPaletteViewer(Composite parent)
  {
    _paletteViewer = new PaletteViewer();
    _paletteViewer.createControl(parent);
    _paletteViewer.getControl().setBackground(parent.getBackground());
    getEditDomain().setPaletteViewer(_paletteViewer);
    // The root comes from getPaletteRoot, which asks the parent editor unless a subclass overrides
    // it.
    getEditDomain().setPaletteRoot(getPaletteRoot());
  }

  public EditorToolbar getEditorToolbar()
  {
    return _editorToolbar;
  }

  protected PaletteViewer getPaletteViewer()
  {
    return _paletteViewer;
  }

  protected abstract GraphicalViewer getGraphicalViewer();

  public final EditDomain getEditDomain()
  {
    return _domain;
  }

  public final ServerBrowserMultiPageEditor getServerBrowserEditor()
  {
    return _parent;
  }

  public Diagram getServerBrowserDiagram()
  {
    return getServerBrowserEditor().getDiagram();
  }

}
