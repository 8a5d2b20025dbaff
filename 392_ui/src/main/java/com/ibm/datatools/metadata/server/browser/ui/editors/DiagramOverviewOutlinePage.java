/*
 * Shows a shrunken live picture of the diagram in the workbench outline view, through which the
 * user can scroll the editor's view. The root edit part from the constructor is read only in
 * createControl, which builds the canvas and hangs a scrollable thumbnail of the root viewport on
 * it. dispose stops the thumbnail. The selection methods do nothing: listeners are ignored and the
 * selection is always empty.
 */
package com.ibm.datatools.metadata.server.browser.ui.editors;

import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.draw2d.parts.Thumbnail;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * The outline page for the diagram editor, showing a thumbnail overview of the diagram.
 */
public class DiagramOverviewOutlinePage extends Page implements IContentOutlinePage {

  /**
   * given by the editor
   */
  private ScalableFreeformRootEditPart _rootEditPart;
  private Thumbnail _thumbnail;

  private Canvas _overview;

  public DiagramOverviewOutlinePage(ScalableFreeformRootEditPart rootEditPart) {
    _rootEditPart = rootEditPart;
  }

  public void addSelectionChangedListener(ISelectionChangedListener listener) {
  }

  public void createControl(Composite parent) {

    _overview = new Canvas(parent, SWT.NONE);

    final LightweightSystem lws = new LightweightSystem(_overview);
    // The cast needs the root edit part's figure to be a Viewport; the thumbnail follows that
    // viewport's visible area.
    _thumbnail = new ScrollableThumbnail((Viewport) _rootEditPart.getFigure());
    _thumbnail.setBorder(new MarginBorder(3));
    // Painting only the printable layers keeps selection handles and other feedback layers out of
    // the thumbnail.
    _thumbnail.setSource(_rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS));

    lws.setContents(_thumbnail);
  }

  @Override
  public void dispose() {
    // Null when the page is disposed before createControl ran.
    if (_thumbnail != null) {
      _thumbnail.deactivate();
    }
    super.dispose();
  }

  public Control getControl() {
    return _overview;
  }

  public ISelection getSelection() {
    // Always empty, so the outline never offers a selection to other views.
    return StructuredSelection.EMPTY;
  }

  public void removeSelectionChangedListener(ISelectionChangedListener listener) {
  }

  public void setFocus() {
    // The control is null until createControl has run.
    if (getControl() != null)
      getControl().setFocus();
  }

  public void setSelection(ISelection selection) {
  }
}
