/*
 * Tracks which diagrams and SQL statement editors are open in the workbench, and which model root
 * each belongs to, and finds the diagrams stored in a model resource. openEditor records each
 * opened diagram part in openDiagramMap. Through registerDiagram it also maps the diagram to its
 * outermost same-type SQL container in containerDiagramMap, which cleanupEditor later uses to
 * close every diagram and SQL statement editor tied to that root. getDiagrams walks a resource's
 * roots and collects diagrams held in EAnnotations whose source ends in "diagram" or "Diagram";
 * the opened and closed queries split that list by membership in openDiagramMap. All three maps
 * are weak-keyed, so entries also disappear once their keys are no longer referenced elsewhere.
 */
package com.ibm.datatools.diagram.internal.core.services;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IVirtualNodeFactory;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.diagram.core.services.IServiceManager;
import com.ibm.datatools.diagram.internal.core.parts.DataDiagramEditorInput;
import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.diagram.internal.core.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.ResourceUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class RegistrationManager implements IRegistrationManager {
  /**
   * Used as both ID and label of the virtual folder that groups the diagrams found under one SQL
   * object.
   */
  private static final String DIAGRAM_FOLDER_NAME =
      ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DIAGRAM_FOLDER;
  private static final ContainmentService containment =
      RDBCorePlugin.getDefault().getContainmentService();
  private static final IVirtualNodeFactory diagramFactory =
      IServiceManager.INSTANCE.getVirtualNodeFactory();
  /**
   * Diagram to the IDiagramWorkbenchPart showing it; a key being present is what the opened and
   * closed queries treat as open.
   */
  private Map openDiagramMap = new WeakHashMap();
  /**
   * SQL statement editor to the SQLObject container it was registered with, read back by
   * cleanupEditor.
   */
  private Map openSQLStatementMap = new WeakHashMap();
  /**
   * Diagram to the root SQLObject computed by registerDiagram.
   */
  private Map containerDiagramMap = new WeakHashMap();
  /**
   * Class of the first root of the last non-database resource scanned by getDiagrams;
   * isDiagramContainer compares against it, so it stays null until such a scan runs.
   */
  private Class rootType = null;

  /**
   * The listener is attached only to the page active at construction; with no running workbench or
   * no active page, closed diagram editors are not dropped from the maps automatically.
   */
  public RegistrationManager() {
    if (PlatformUI.isWorkbenchRunning() && EclipseUtilities.getActivePage() != null) {
      EclipseUtilities.getActivePage().addPartListener(new IPartListener() {

        @Override
        public void partActivated(IWorkbenchPart part) {
        }

        @Override
        public void partBroughtToTop(IWorkbenchPart part) {
        }

        @Override
        public void partClosed(IWorkbenchPart part) {
          // The part is already closing, so shouldClosePart is false and only the records are
          // removed.
          if (part instanceof IDiagramWorkbenchPart) {
            IDiagramWorkbenchPart diagramPart = (IDiagramWorkbenchPart) part;
            closeEditor(diagramPart.getDiagram(), false);
          }
        }

        @Override
        public void partDeactivated(IWorkbenchPart part) {
        }

        @Override
        public void partOpened(IWorkbenchPart part) {
        }
      });
    }
  }

  @Override
  public void registerDiagram(Diagram diagram) {
    // A diagram with no container has no owning SQL object and gets no root mapping.
    if (diagram.eContainer() == null) {
      return;
    }
    // The owner is two levels up, consistent with addDiagram reading diagrams from an annotation's
    // contents, the annotation being held by the SQL object.
    SQLObject root = (SQLObject) diagram.eContainer().eContainer();
    if (root != null) {
      EObject container = containment.getContainer(root);
      root.eClass();
      // Climbs while the container has the same EClass; for A inside B inside C, where A and B
      // share an EClass and C differs, root ends as B.
      while (container != null && container.eClass().equals(root.eClass())) {
        root = (SQLObject) container;
        container = containment.getContainer(root);
        root.eClass();
      }
      // Registering the same diagram again replaces its earlier root.
      containerDiagramMap.put(diagram, root);
    }
  }

  /**
   * Drops only the root mapping; callers remove the open-part entry themselves.
   */
  private void removeDiagram(Diagram diagram) {
    if (containerDiagramMap.containsKey(diagram)) {
      containerDiagramMap.remove(diagram);
    }
  }

  private void removeSQLStatementEditor(IEditorPart editor) {
    if (openSQLStatementMap.containsKey(editor)) {
      openSQLStatementMap.remove(editor);
    }
  }

  /**
   * Reverse lookup: collects every editor whose registered container equals root, giving an empty
   * array when none match.
   */
  private IEditorPart[] getSQLStatementEditors(SQLObject root) {
    List rootList = new ArrayList();
    Iterator iterator = openSQLStatementMap.keySet().iterator();
    while (iterator.hasNext()) {
      Object current = iterator.next();
      Object currentRoot = openSQLStatementMap.get(current);
      if (currentRoot.equals(root)) {
        rootList.add(current);
      }
    }
    return (IEditorPart[]) rootList.toArray(new IEditorPart[rootList.size()]);
  }

  /**
   * The matching diagrams are copied into an array before cleanupEditor closes them, so the
   * removals closeEditor makes do not disturb this iteration over the map.
   */
  private Diagram[] getDiagrams(SQLObject root) {
    List rootList = new ArrayList();
    Iterator iterator = containerDiagramMap.keySet().iterator();
    while (iterator.hasNext()) {
      Object current = iterator.next();
      Object currentRoot = containerDiagramMap.get(current);
      if (currentRoot.equals(root)) {
        rootList.add(current);
      }
    }

    return (Diagram[]) rootList.toArray(new Diagram[rootList.size()]);
  }

  @SuppressWarnings("restriction")
  @Override
  public IDiagramWorkbenchPart openEditor(Diagram diagram) {
    // The editor ID comes from the DataDiagram kind; a DataDiagram of any other kind falls through
    // to the blank diagram editor, as does a plain diagram that is not a storage diagram.
    if (diagram instanceof DataDiagram) {
      DataDiagram d = (DataDiagram) diagram;
      if (d.getKind() == DataDiagramKind.LOGICAL_LITERAL) {
        return openEditor(diagram, "ERLogicalDiagramEditor"); //$NON-NLS-1$
      } else if (d.getKind() == DataDiagramKind.PHYSICAL_LITERAL) {
        return openEditor(diagram, "ERPhysicalDiagramEditor"); //$NON-NLS-1$
      } else if (d.getKind() == DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL) {
				return openEditor(diagram, "DimensionalERLogicalDiagramEditor"); //$NON-NLS-1$
      } else if (d.getKind() == DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL) {
				return openEditor(diagram, "DimensionalERPhysicalDiagramEditor"); //$NON-NLS-1$
      }
    } else if (DiagramAnnotationUtil.isStorageDiagram(diagram)) {
      // A storage diagram opens in its kind's editor as the explorers open it: their model
      // listeners know the storage diagram editors and open it through openEditor(Diagram, String).
      IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(diagram).openEditor(
          diagramFactory.makeDiagram(diagram.getName(), diagram.getName(), null, diagram));
      // Reads back the part that route recorded in openDiagramMap, or null if nothing was recorded
      // for this diagram.
      return (IDiagramWorkbenchPart) openDiagramMap.get(diagram);
    }
    return openEditor(diagram, "SQLModelBlankDiagram"); //$NON-NLS-1$
  }

  @Override
  public IDiagramWorkbenchPart openEditor(Diagram diagram, String editorId) {
    try {
      // Null when the diagram has no recorded part, which selects the first-open branch below.
      IDiagramWorkbenchPart diagramWorkbenchPart = (IDiagramWorkbenchPart) openDiagramMap.get(diagram);
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      IWorkbenchPage page = window == null ? null : window.getActivePage();
      // Without an active page nothing can be opened, so the recorded part, possibly null, is
      // returned unchanged.
      if (page == null) {
        return diagramWorkbenchPart;
      }
      if (diagramWorkbenchPart == null) {
        IEditorPart editorTransPart =
            page.openEditor(new DataDiagramEditorInput(diagram), editorId);
        // Only diagram parts are recorded; any other editor the page opened for this input is
        // closed without saving.
        if (editorTransPart instanceof IDiagramWorkbenchPart) {
          IDiagramWorkbenchPart editor = (IDiagramWorkbenchPart) editorTransPart;
          openDiagramMap.put(diagram, editor);
          // Maps the diagram to its root so that cleanupEditor can find it.
          registerDiagram(diagram);
          return editor;
        } else {
          page.closeEditor(editorTransPart, false);
        }
        return null;
      } else {
        // An active diagram edit part means the recorded editor is still live, so it is only
        // brought to the front and focused.
        if (diagramWorkbenchPart.getDiagramEditPart().isActive()) {
          page.bringToTop(diagramWorkbenchPart);
          diagramWorkbenchPart.setFocus();
          return diagramWorkbenchPart;
        } else {
          // The recorded part is stale, so its entries are removed before reopening and the new
          // part takes its place.
          if (openDiagramMap.containsKey(diagram)) {
            openDiagramMap.remove(diagram);
            removeDiagram(diagram);
          }
          IEditorPart reopenedPart =
              page.openEditor(
                  new DataDiagramEditorInput(diagram),
                  editorId);
          // As in the first-open branch, an editor that is not a diagram part is closed and null
          // is returned.
          if (!(reopenedPart instanceof IDiagramWorkbenchPart)) {
            page.closeEditor(reopenedPart, false);
            return null;
          }
          IDiagramWorkbenchPart editor = (IDiagramWorkbenchPart) reopenedPart;
          openDiagramMap.put(diagram, editor);
          registerDiagram(diagram);
          return editor;

        }
      }
    } catch (PartInitException e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * A shouldClosePart value of false comes from the part listener, whose part is already closing:
   * the records are dropped whatever the window state. With true, the page closes the editor
   * without saving before the records go.
   */
  private void closeEditor(
      Diagram diagram,
      boolean shouldClosePart) {
    if (openDiagramMap.containsKey(diagram)) {
      IEditorPart editor = (IEditorPart) openDiagramMap.get(diagram);
      IWorkbenchWindow window =
          PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      // When closing, without an active page the entries stay recorded, so a later close can
      // still find them.
      if (!shouldClosePart || (window != null && window.getActivePage() != null)) {
        if (shouldClosePart) {
          window.getActivePage().closeEditor(editor, false);
        }
        openDiagramMap.remove(diagram);
        removeDiagram(diagram);
      }
    }
  }

  @Override
  public void cleanupEditor(SQLObject root) {
    Diagram[] diagrams = getDiagrams(root);
    int diagramCount = diagrams.length;
    for (int i = 0; i < diagramCount; i++) {
      closeEditor(diagrams[i]);
    }
    IEditorPart[] editors = getSQLStatementEditors(root);
    int editorCount = editors.length;
    for (int i = 0; i < editorCount; i++) {
      closeSQLStatementEditor(editors[i]);
    }
  }

  @Override
  public void closeEditor(Diagram diagram) {
    closeEditor(diagram, true);
  }

  @Override
  public void registerOpenedDiagram(IDiagram diagram) {
    Diagram currentDiagram = diagram.getDiagram();
    if (!openDiagramMap.containsKey(currentDiagram)) {
      openDiagramMap.put(currentDiagram, diagram.getEditor());
      registerDiagram(currentDiagram);
    }
  }

  private boolean isDiagramContainer(EObject container) {
    // Matches instances of rootType or its subclasses; rootType is set by getDiagrams before
    // traverseChildrenForDiagrams, the only caller, runs.
    return rootType.isAssignableFrom(container.getClass());
  }

  /**
   * Wraps each Diagram in the annotation's contents as a virtual diagram node under folder, using
   * the diagram name as both ID and label; other contents are skipped.
   */
  private void addDiagram(List diagramList,
      IVirtualNode folder,
      EAnnotation annotation) {
    Iterator contentIterator = annotation.getContents().iterator();
    while (contentIterator.hasNext()) {
      Object current = contentIterator.next();
      if (current instanceof Diagram) {
        Diagram currentDiagram = (Diagram) current;
        diagramList.add(diagramFactory.makeDiagram(
            currentDiagram.getName(),
            currentDiagram.getName(),
            folder,
            currentDiagram));
      }
    }
  }

  private void addDiagrams(List diagramList,
      SQLObject sqlObject,
      IVirtualNode parent) {
    List annotations = sqlObject.getEAnnotations();
    // An object without annotations adds nothing and gets no folder.
    if (annotations.isEmpty()) {
      return;
    }
    // With no parent given, one folder is made for this object and shared by the diagrams of all
    // its annotations.
    if (parent == null) {
      parent =
          diagramFactory.makeDiagramFolder(
              DIAGRAM_FOLDER_NAME,
              DIAGRAM_FOLDER_NAME,
              sqlObject);
    }
    Iterator iterator = annotations.iterator();
    while (iterator.hasNext()) {
      EAnnotation eAnnotation = (EAnnotation) iterator.next();
      String sourceAnnotation = eAnnotation.getSource();
      // The match is on the suffix only, so a source such as "storageDiagram" qualifies while
      // "diagrams" does not.
      if (sourceAnnotation.endsWith("diagram") || sourceAnnotation.endsWith("Diagram")) {
        addDiagram(diagramList, parent, eAnnotation);
      }
    }
  }

  /**
   * For each Database in childs, gathers diagrams from the database, then its schemas, then, for a
   * ZSeriesDatabase, its database instances. Deeper objects are not searched, and elements that
   * are not Database are ignored.
   */
  private void traverseSchemaForDiagrams(List diagramList, Collection childs, IVirtualNode parent) {
    Iterator iterator = childs.iterator();
    while (iterator.hasNext()) {
      Object child = iterator.next();
      if (child instanceof Database) {
        Database database = (Database) child;
        addDiagrams(diagramList, database, parent);
        Iterator schemaIterator = database.getSchemas().iterator();
        while (schemaIterator.hasNext()) {
          Schema schema = (Schema) schemaIterator.next();
          addDiagrams(diagramList, schema, parent);
        }

        if (database instanceof ZSeriesDatabase) {
          Iterator instanceIterator = ((ZSeriesDatabase) database).getDatabaseInstances().iterator();
          while (instanceIterator.hasNext()) {
            ZSeriesDatabaseInstance dbInstance =
                (ZSeriesDatabaseInstance) instanceIterator.next();
            addDiagrams(diagramList, dbInstance, parent);
          }
        }
      }
    }
  }

  /**
   * Depth-first walk over the displayable contents the containment service reports. Diagrams are
   * added for each SQLObject whose class matches rootType, and every child is recursed into
   * whether or not it matched.
   */
  private void traverseChildrenForDiagrams(List diagramList,
      Collection childs,
      IVirtualNode parent) {
    Iterator iterator = childs.iterator();
    while (iterator.hasNext()) {
      // Every element is cast to EObject, so childs must hold only EObjects.
      EObject child = (EObject) iterator.next();
      if (child instanceof SQLObject && isDiagramContainer(child)) {
        addDiagrams(diagramList, (SQLObject) child, parent);
      }
      traverseChildrenForDiagrams(
          diagramList,
          containment.getContainedDisplayableElements(child),
          parent);
    }
  }

  @Override
  public IDiagram[] getClosedDiagrams(Resource resource) {
    // First pass: open diagrams whose resource equals the given one; diagrams detached from any
    // resource are skipped.
    List openedDiagramsInResource = new LinkedList();
    Iterator openIterator = openDiagramMap.keySet().iterator();
    while (openIterator.hasNext()) {
      Diagram openedDiagram = (Diagram) openIterator.next();
      if (openedDiagram.eResource() != null
          && openedDiagram.eResource().equals(resource)) {
        openedDiagramsInResource.add(openedDiagram);
      }
    }
    List closedDiagramsInResource = new LinkedList();
    // Virtual nodes are rebuilt on each call, so open and closed are decided by the wrapped
    // Diagram, not by the node.
    IDiagram[] diagrams = getDiagrams(resource);
    int diagramCount = diagrams.length;
    for (int i = 0; i < diagramCount; i++) {
      if (!openedDiagramsInResource.contains(diagrams[i].getDiagram())) {
        closedDiagramsInResource.add(diagrams[i]);
      }
    }

    return (IDiagram[]) closedDiagramsInResource.toArray(new IDiagram[closedDiagramsInResource.size()]);
  }

  @Override
  public IDiagram[] getOpenedDiagrams(Resource resource) {
    // No resource comparison is needed because getDiagrams already limits the scan to this
    // resource.
    List openedDiagrams = new LinkedList();
    IDiagram[] diagrams = getDiagrams(resource);
    int diagramCount = diagrams.length;
    for (int i = 0; i < diagramCount; i++) {
      if (openDiagramMap.containsKey(diagrams[i].getDiagram())) {
        openedDiagrams.add(diagrams[i]);
      }
    }

    return (IDiagram[]) openedDiagrams.toArray(new IDiagram[openedDiagrams.size()]);
  }

  @Override
  public IDiagram[] getOpenedDiagrams(IFile file) {
    // Resolves the file to its EMF resource and reuses the resource overload.
    return getOpenedDiagrams(EMFUtilities.getEMFResource(file));
  }

  @SuppressWarnings("restriction")
  public IDiagram[] getDiagrams(Resource resource, IVirtualNode parent) {
    List diagramList = new LinkedList();
    if (resource != null) {
      EObject[] roots = ResourceUtil.getRootElements(resource);
      if (roots.length != 0) {
        if (roots[0] instanceof Database) {
          traverseSchemaForDiagrams(diagramList, Arrays.asList(roots), parent);
        } else {
          // Shared field, overwritten on each such scan, so isDiagramContainer always uses the
          // type of the latest scanned resource.
          rootType = roots[0].getClass();
          traverseChildrenForDiagrams(diagramList, Arrays.asList(roots), parent);
        }

      }
    }
    return (IDiagram[]) diagramList.toArray(new IDiagram[diagramList.size()]);
  }

  @Override
  public IDiagram[] getDiagrams(Resource resource) {
    // A null parent makes addDiagrams create a diagram folder per SQL object.
    return getDiagrams(resource, null);
  }

  @Override
  public IDiagram[] getDiagrams(IFile file) {
    return getDiagrams(EMFUtilities.getEMFResource(file), null);
  }

  @Override
  public IDiagram[] getDiagrams(IFile file, IVirtualNode parent) {
    return getDiagrams(EMFUtilities.getEMFResource(file), parent);

  }

  @Override
  public void registerSQLStatementOpenedEditor(SQLObject container, IEditorPart editor) {
    // The first registration of an editor wins; registering it again under another container is
    // ignored.
    if (!openSQLStatementMap.containsKey(editor)) {
      openSQLStatementMap.put(editor, container);
    }
  }

  @Override
  public void closeSQLStatementEditor(IEditorPart editor) {
    // The record is removed even when no active page exists to close the editor.
    if (openSQLStatementMap.containsKey(editor)) {
      IWorkbenchWindow window =
          PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      if (window != null && window.getActivePage() != null) {
        window.getActivePage().closeEditor(editor, false);
      }
      unregisterSQLStatementEditor(editor);
    }
  }

  @Override
  public void unregisterSQLStatementEditor(IEditorPart editor) {
    // Only the record is dropped; the editor itself is left open.
    removeSQLStatementEditor(editor);
  }
}
