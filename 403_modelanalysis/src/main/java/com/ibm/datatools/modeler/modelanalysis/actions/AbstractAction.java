/*
 * Base for view action delegates that keeps the latest workbench selection and lets subclasses
 * pull typed objects out of it. selectionChanged stores the selection, and getSelection passes it
 * through the UI service manager's filterViewFromSelection before either lookup helper reads it.
 * getMultipleSelection and getUniqueSelection adapt IAdaptable elements to a requested class and
 * clear the stored selection when they return, so one selection change serves one lookup. The
 * static ShowModelReportView opens the report view and loads it with a source object and its
 * dependency descriptions.
 */
package com.ibm.datatools.modeler.modelanalysis.actions;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.modeler.modelanalysis.views.ModelReportView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.common.ui.util.WorkbenchPartActivator;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

abstract class AbstractAction implements IViewActionDelegate {
  public static final String MODEL_REPORT_VIEW = "com.ibm.datatools.modeler.modelanalysis.ModelReportView";
  /**
   * Raw selection as last received; read it through getSelection so the view filter is applied.
   */
  private ISelection selection;
  /**
   * Thrown by getUniqueSelection when no element of the filtered selection is IAdaptable,
   * including when the selection is not structured.
   */
  class NullSelectionException extends Exception {
  }
  public void selectionChanged(IAction action, ISelection sel) {
      setSelection(sel);
  }
  /**
   * Only a ModelReportView result is loaded, with the source set before the input.
   */
  public static void ShowModelReportView(SQLObject source, DependencyImpactDescription[] relationships) {
    IViewPart viewPart = WorkbenchPartActivator.showView(MODEL_REPORT_VIEW);
    if (viewPart instanceof ModelReportView) {
      ModelReportView modelReportView = (ModelReportView) viewPart;
      modelReportView.setSource(source);
      modelReportView.setInput(relationships);
    }
  }
  public void init(IViewPart view) {
  }
  protected List getMultipleSelection(Class type) throws NullSelectionException {
      List linkedList = new LinkedList();
      if (getSelection() instanceof IStructuredSelection) {
          Iterator i = ((IStructuredSelection)getSelection()).iterator();
          while (i.hasNext()) {
              Object nextSelected = i.next();
              if (nextSelected instanceof IAdaptable) {
                  Object selectedObject = ((IAdaptable)nextSelected).getAdapter(type);
                  // The adapter result is checked against type again, so only non-null instances
                  // of type are collected; non-adaptable elements are skipped.
                  if (selectedObject != null && type.isAssignableFrom(selectedObject.getClass()))
                    linkedList.add(selectedObject);
              }
          }
      }
      // Cleared even when the returned list is empty.
      setSelection(null);
      return linkedList;
  }
  /**
   * Returns the adapter of the first IAdaptable element only; later elements are ignored, and the
   * result is not checked against type, so it can be null when that element has no such adapter.
   */
  protected Object getUniqueSelection(Class type) throws NullSelectionException {
      Object nextSelected;
      if (getSelection() instanceof IStructuredSelection) {
          Iterator i = ((IStructuredSelection)getSelection()).iterator();
          while (i.hasNext()) {
              nextSelected = i.next();
              if (nextSelected instanceof IAdaptable) {
                  setSelection(null);
                  return ((IAdaptable)nextSelected).getAdapter(type);
              }
          }
      }
      // The stored selection is left in place when this is thrown.
      throw new NullSelectionException();
  }
  public void init(IAction action) {
  }
  public void dispose() {
  }
  /**
   * Event details are dropped; subclasses supply run(IAction).
   */
  public void runWithEvent(IAction action, Event event) {
      run(action);
  }
  protected void setSelection(ISelection selection) {
      this.selection = selection;
  }
  protected ISelection getSelection() {
      return IDataToolsUIServiceManager.INSTANCE.filterViewFromSelection(selection);
  }
}
