/*
 * Drop target for the mart diagram that accepts a local selection transfer of model objects and
 * adds dropped tables to the canvas. Dropped items are read from the LocalSelectionTransfer and
 * filtered down to EObjects. isEnabled accepts a drop made up only of BaseTables when the active
 * mart editor has an initialized database cache containing every one of them; otherwise it defers
 * to the superclass. handleDrop passes the dropped objects, as BaseTables, with the drop location
 * to CreateTablesAndReferencesUtility on the active editor.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.CreateTablesAndReferencesUtility;
import com.ibm.datatools.aqt.martmodel.diagram.utilities.MartDiagramUtilities;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramDropTargetListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 *
 * @ingroup mart_support
 */
public class MartDiagramDropListener extends DiagramDropTargetListener {

  public MartDiagramDropListener(EditPartViewer viewer) {
    super(viewer, LocalSelectionTransfer.getTransfer());
  }

  @Override
  protected List<EObject> getObjectsBeingDropped() {
    return getObjectsBeingDroppedFromEvent(getCurrentEvent());
  }

  /**
   * Items in the selection that are not EObjects are skipped. Any other transfer content yields an
   * empty list, never null.
   */
  private List<EObject> getObjectsBeingDroppedFromEvent(DropTargetEvent event) {
    TransferData data = event.currentDataType;
    List<EObject> selection = new ArrayList<EObject>();

    Object nativeData = LocalSelectionTransfer.getTransfer().nativeToJava(data);
    if (nativeData instanceof IStructuredSelection) {
      for (Object obj : ((IStructuredSelection) nativeData).toArray()) {
        if (obj instanceof EObject) {
          selection.add((EObject) obj);
        }
      }
      return selection;
    }
    return selection;
  }

  /****************************** drop actions *****************************/

  @Override
  public boolean isEnabled(DropTargetEvent event) {
    // Only a non-empty drop made up entirely of BaseTables takes this path. Mixed or empty drops
    // go to super.isEnabled.
    if (doesOnlyContainObjectsWithSameType(getObjectsBeingDroppedFromEvent(event),
        BaseTable.class)) {
      MartDiagramEditor martEditor = MartDiagramUtilities.findEditor();
      if (martEditor != null) {
        DatabaseCache dbCache = martEditor.getDbCache();

        if (dbCache == null || !dbCache.isInitialized(true)) {
          // Performance - shows image when the database cache has not
          // been initialized
          return false;
        }

        // check that every dropped table is known to the database cache
        for (EObject next : getObjectsBeingDroppedFromEvent(event)) {
          // A single table the cache does not contain disables the whole drop.
          if (next instanceof BaseTable && !dbCache.containsTable((BaseTable) next)) {
            return false;
          }
        }
        return true;
      }
    }
    // This is also reached when no mart editor is found, even for a drop of only tables.
    return super.isEnabled(event);
  }

  /**
   *
   * @param selection
   * @param klass
   * @return false if an object in the list is not an instance of klass.
   */
  protected boolean doesOnlyContainObjectsWithSameType(List<EObject> selection, Class<?> klass) {
    if (selection.size() == 0) {
      // This causes an image to be displayed
      return false;
    }
    for (EObject obj : selection) {
      // isAssignableFrom also accepts subclasses, so subtypes of klass count as matches.
      if (!klass.isAssignableFrom(obj.getClass())) {
        return false;
      }
    }
    return true;
  }

  @Override
  protected void handleDrop() {
    MartDiagramEditor editor = MartDiagramUtilities.findEditor();
    if (editor == null) {
      return;
    }

    List<EObject> objects = getObjectsBeingDroppedFromEvent(getCurrentEvent());

    // Copying into a BaseTable array needs every dropped object to be a BaseTable, because any
    // other element makes toArray throw ArrayStoreException.
    CreateTablesAndReferencesUtility.addTablesToCanvas(
        editor,
        objects.toArray(new BaseTable[objects.size()]),
        getDropLocation());

  }
}
