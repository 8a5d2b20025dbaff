/*
 * Shows the resource that holds an EMF model element as a tree and lets the user pick exactly one
 * element from it. The choice lives in selectedModelElement. setModelElement may be called before
 * or after the tree exists: before createControl the element is only stored and later applied when
 * the tree is built, and afterwards it also resets the tree's input and selection. Each selection
 * change in the tree goes through updateSelection, which unwraps item-provider wrappers and
 * feature-map entries down to an EObject. Every path then recomputes page completion through
 * validatePage, which subclasses can override.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.edit.provider.IWrapperItemProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ModelElementSelectionPage extends WizardPage
{
  /**
   * Null means no element is chosen; updateSelection sets it to null for any selection that does
   * not resolve to exactly one EObject.
   */
  protected EObject selectedModelElement;
  /**
   * Stays null until createControl runs, which is why setModelElement checks it before touching
   * the tree.
   */
  private TreeViewer modelViewer;

  public ModelElementSelectionPage(String pageName)
  {
    super (pageName);
  }

  public EObject getModelElement()
  {
    return selectedModelElement;
  }

  public void setModelElement(EObject selectedModelElement)
  {
    this.selectedModelElement = selectedModelElement;
    if (modelViewer != null)
    {
      if (this.selectedModelElement != null)
      {
        // The element's whole resource becomes the tree input, so its siblings are listed too, and
        // then the element itself is selected.
        modelViewer.setInput(this.selectedModelElement.eResource());
        modelViewer.setSelection(new StructuredSelection(this.selectedModelElement));
      }
      else
      {
        // A null input empties the tree, leaving nothing to select.
        modelViewer.setInput(null);
      }
      setPageComplete(validatePage());
    }
  }

  public void createControl(Composite parent)
  {
    initializeDialogUnits(parent);

    Composite container = new Composite(parent, SWT.NONE);
    container.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
    GridLayout gl = new GridLayout();
    gl.marginWidth = 0;
    container.setLayout(gl);
    setControl(container);

    Label label = new Label(container, SWT.NONE);
    label.setText(getSelectionTitle());
    label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

    // SWT.SINGLE allows at most one selected item, which matches the size check in
    // updateSelection.
    modelViewer = new TreeViewer(container, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    GridData gd = new GridData(GridData.FILL_BOTH | GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL);
    gd.heightHint = 300;
    gd.widthHint = 300;
    modelViewer.getTree().setLayoutData(gd);
    modelViewer.setContentProvider(new AdapterFactoryContentProvider(MartDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory()));
    modelViewer.setLabelProvider(new AdapterFactoryLabelProvider(MartDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory()));

    // Applies an element that was passed to setModelElement before the control existed.
    if (selectedModelElement != null)
    {
      modelViewer.setInput(selectedModelElement.eResource());
      modelViewer.setSelection(new StructuredSelection(selectedModelElement));
    }

    // The listener is registered after the initial setSelection, so that programmatic selection
    // does not pass through updateSelection and the given element is kept as it is.
    modelViewer.addSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event)
      {
        updateSelection((IStructuredSelection)event.getSelection());
      }
    });

    setPageComplete(validatePage());
  }

  protected String getSelectionTitle()
  {
    return Messages.ModelElementSelectionPageMessage;
  }

  protected void updateSelection(IStructuredSelection selection)
  {
    // The element is cleared first so that an empty or multiple selection, or one that does not
    // resolve to an EObject, leaves the page with no element.
    selectedModelElement = null;

    if (selection.size() == 1)
    {
      Object selectedObject = selection.getFirstElement();
      // Unwrapping happens in a fixed order, so a wrapper whose value is a feature-map entry ends
      // up as that entry's value. A plain EObject passes through unchanged.
      if (selectedObject instanceof IWrapperItemProvider)
      {
        selectedObject = ((IWrapperItemProvider)selectedObject).getValue();
      }
      if (selectedObject instanceof FeatureMap.Entry)
      {
        selectedObject = ((FeatureMap.Entry)selectedObject).getValue();
      }
      if (selectedObject instanceof EObject)
      {
        selectedModelElement = (EObject)selectedObject;
      }
    }
    setPageComplete(validatePage());
  }

  /**
   * Always reports the page as complete here. Subclasses can override this, for example to require
   * a non-null element.
   */
  protected boolean validatePage()
  {
    return true;
  }
}
