/*
 * Supplies navigator tree content that puts a diagram folder under elements the subclass selects,
 * and fills it with diagram nodes built from that element's EMF annotations whose source matches
 * the subclass's diagram or overview-diagram URI. The class is also an EMF adapter: it attaches
 * itself to each listed Diagram, and in the Data Source Explorer to each database object, so that
 * renames refresh the matching node and adapter removal drops nodes or cached folders. Folders are
 * cached per database only in that explorer. The viewer is set by inputChanged, so
 * viewer-dependent behaviour starts only after that call, and dispose detaches the adapter from
 * every tracked notifier.
 */
package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public abstract class AbstractStorageDiagramContentProvider extends
    AdapterImpl implements ICommonContentProvider {
	
  /**
   * Viewer id that isServerExplorer compares against; it turns on folder caching and the
   * double-click open listener.
   */
  private static final Object SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$

  protected static final ContainmentService containmentService = RDBCorePlugin
      .getDefault().getContainmentService();

  protected CommonViewer viewer = null;
  /**
   * Maps each Diagram to its tree node; every key has this adapter attached, so notifyChanged can
   * find the node for the notifier.
   */
  private Map diagramNodeMap = new HashMap();
  /**
   * Maps a database object to its cached folder; filled only when the viewer is the server
   * explorer.
   */
  private Map diagramFolderMap = new HashMap();
  /**
   * Set only in the server explorer; dispose removes it from the viewer only when it is non-null.
   */
  private IOpenListener openListener;


  protected abstract IDiagramFolder makeDiagramFolder(Object database);

  protected abstract IDiagram makeDiagram(IDiagramFolder diagramFolder,
      Diagram d);

  protected abstract IDiagram makeOverviewDiagram(IDiagramFolder diagramFolder,
      Diagram d);

  protected abstract String getDiagramURI();

  protected abstract String getOverviewDiagramURI();

  /**
   * Elements that return true get a folder child; getChildren casts them to SQLObject, so they
   * must be SQLObjects.
   */
  protected abstract boolean shouldDisplayDiagramFolder(Object element);

  /**
   * Returns the action that is run when a diagram node is opened in the
   * explorer.
   * 
   * @return
   */
  protected abstract AbstractAction getOverviewNewDiagramAction();

  protected abstract boolean isDiagram(Object element);

  @Override
  public void init(ICommonContentExtensionSite config) {

  }

  @Override
  public void restoreState(IMemento aMemento) {

  }

  @Override
  public void saveState(IMemento aMemento) {

  }

  @Override
  public Object getParent(Object element) {
    // Only folders report a parent; database elements and diagram nodes return null.
    return (element instanceof IDiagramFolder) ? ((IDiagramFolder) element)
        .getParent() : null;
  }

  @Override
  public Object[] getChildren(Object parentElement) {
    if (shouldDisplayDiagramFolder(parentElement)) {
      
      // Outside the server explorer no folder is cached, so each call builds a new folder and
      // re-reads the annotations.
      if (this.isServerExplorer() && diagramFolderMap.containsKey(parentElement)) {
        return new Object[] {diagramFolderMap.get(parentElement)};
      } else {
        return getNewDiagramFolder((SQLObject) parentElement);
      }
    } else if (parentElement instanceof IDiagramFolder) {
      return ((IDiagramFolder) parentElement).getChildrenArray();
    }

    return new Object[0];

  }

  private Object[] getNewDiagramFolder(SQLObject database) {
    IDiagramFolder diagramFolder = makeDiagramFolder(database);
    addDiagrams(diagramFolder, database);
    
    if (isServerExplorer()) {
      diagramFolderMap.put(database, diagramFolder);
      
      // The contains check keeps the adapter from being added twice, which would deliver every
      // notification twice.
      if (!database.eAdapters().contains(this)) {
        database.eAdapters().add(this);
      }
    }
    
    return new Object[] {diagramFolder};
  }

  @Override
  public boolean hasChildren(Object element) {
    // Returns true without looking for diagrams, so a possibly empty folder is always offered.
    if (shouldDisplayDiagramFolder(element)) {

      return true;
    }

    if (element instanceof IDiagramFolder) {
      return ((IDiagramFolder) element).hasChildren();
    }

    return false;
  }
  
  @Override
  public void notifyChanged(Notification notification) {
    switch (notification.getEventType()) {
    // diagram name chg
    case Notification.SET:
      Object feature = notification.getFeature();
      // Reacts only to a change of the diagram's name feature; other SET changes are ignored.
      if (feature == NotationPackage.eINSTANCE.getDiagram_Name()) {
        Object notifier = notification.getNotifier();

        if (viewer != null && diagramNodeMap.containsKey(notifier)) {
          IDiagram diagramNode = (IDiagram) diagramNodeMap.get(notifier);
          // The true argument makes the viewer fetch the node's label again, so the new name
          // shows.
          viewer.refresh(diagramNode, true);
        }
      }
      break;
    // diagram remove
    case Notification.REMOVING_ADAPTER:
      Object notifier = notification.getNotifier();

      // REMOVING_ADAPTER carries the removed adapter as its old value; only removal of this
      // provider is handled.
      if (notification.getOldValue() != null && notification.getOldValue().equals(this)) {
        if (diagramNodeMap.containsKey(notifier)) {
          IDiagram diagramNode = (IDiagram) diagramNodeMap.get(notifier);
          // Clears the node's Diagram reference before unlinking it from its folder and the map.
          diagramNode.setDiagram(null);

          IDiagramFolder diagramFolder = (IDiagramFolder) diagramNode.getParent();
          diagramFolder.removeChildren(diagramNode);
          diagramNodeMap.remove(notifier);
        } else if (diagramFolderMap.containsKey(notifier)) {
          // removed in Data Sources Explorer
          diagramFolderMap.remove(notifier);
        }
      }
      break;
    }
  }

  /**
   * For each annotation with a non-null source and non-empty contents, only the first content
   * object is used. For example, contents [d1, d2] under the diagram URI yield one node for d1. If
   * both URIs were equal, the diagram URI branch would win.
   */
  private void addDiagrams(IDiagramFolder diagramFolder, SQLObject database) {
    EList annotations = database.getEAnnotations();
    Iterator annIt = annotations.iterator();
    while (annIt.hasNext()) {
      EAnnotation ann = (EAnnotation) annIt.next();
      String source = ann.getSource();
      if (source != null && ann.getContents() != null && !ann.getContents().isEmpty()) {
        if (source.equals(getDiagramURI())) {
          // Assumes the first content object is a Diagram; any other type makes this cast fail.
          Diagram d = (Diagram) ann.getContents().get(0);
          IDiagram diagramNode = makeDiagram(diagramFolder, d);
          // set adapter to diagram instance to catch notifications for changes
          addListener(diagramNode, d);
        } else if (source.equals(getOverviewDiagramURI())) {
          Diagram d = (Diagram) ann.getContents().get(0);
          IDiagram diagramNode = makeOverviewDiagram(diagramFolder, d);
          // set adapter to diagram instance to catch notifications for changes
          addListener(diagramNode, d);
        }

      }
    }

  }
  
  private void addListener(IDiagram node, Diagram diagram) {
    // A repeated Diagram replaces its earlier node, so only the last node built is refreshed or
    // removed.
    diagramNodeMap.put(diagram, node);
    if (!diagram.eAdapters().contains(this)) {
      diagram.eAdapters().add(this);
    }
  }
  
  @Override
  public void inputChanged(final Viewer aViewer, Object oldInput,
      Object newInput) {
    // Only the first non-null viewer is kept and later input changes are ignored, so the open
    // listener is installed at most once.
    if (viewer == null) {
      if (aViewer != null) {
        viewer = (CommonViewer) aViewer;

        // add double click listener for diagram nodes to open diagrams 
        // in data source explorer
        if (this.isServerExplorer()) {
          openListener = new IOpenListener() {
            @Override
            public void open(OpenEvent event) {
              
              if (event.getSelection() instanceof IStructuredSelection) {
                Object selected = ((IStructuredSelection)event.getSelection()).getFirstElement();
                if (isDiagram(selected)) {
                  // The action gets a selection event built from the open event's selection before
                  // it runs, so it acts on the opened node; the stub provider only supplies a
                  // source for the event.
                  AbstractAction action = getOverviewNewDiagramAction();
                  action.selectionChanged(new SelectionChangedEvent(new ISelectionProvider() {
                    
                    @Override
                    public void setSelection(ISelection selection) {
                    }
                    
                    @Override
                    public void removeSelectionChangedListener(
                        ISelectionChangedListener listener) {
                    }
                    
                    @Override
                    public ISelection getSelection() {
                      return null;
                    }
                    
                    @Override
                    public void addSelectionChangedListener(
                        ISelectionChangedListener listener) {
                    }
                  }, event.getSelection()));
                  action.run();
                }
              }
            }
          };
          viewer.addOpenListener(openListener);
        }
        
      }
    }
  }
 
  private boolean isServerExplorer() {
    String id = null;
    // Before inputChanged, or after dispose, the viewer is null and this returns false.
    if (viewer != null
        && viewer.getNavigatorContentService() != null) {
      id = viewer.getNavigatorContentService().getViewerId();
      return SERVER_EXPLORER_ID.equals(id);
    }
    return false;
  }

  public void dispose() {
    if (openListener != null) {
      viewer.removeOpenListener(openListener);
    }
    detachFrom(diagramNodeMap);
    detachFrom(diagramFolderMap);
    viewer = null;
  }

  private void detachFrom(Map map) {
    // Iterates over a copy of the keys, because removing the adapter sends REMOVING_ADAPTER to
    // notifyChanged, which removes entries from this same map during the loop.
    Iterator it = new ArrayList(map.keySet()).iterator();
    while (it.hasNext()) {
      ((Notifier) it.next()).eAdapters().remove(this);
    }
    // Clears any entries that notifyChanged did not already remove, such as folders, which it
    // removes only in its else branch.
    map.clear();
  }

  @Override
  public Object[] getElements(Object inputElement) {
    // Top-level elements are the children of the input, so an input that gets a folder shows that
    // folder at the root.
    return getChildren(inputElement);
  }
}
