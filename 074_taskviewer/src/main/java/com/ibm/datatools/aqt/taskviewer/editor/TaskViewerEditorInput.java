package com.ibm.datatools.aqt.taskviewer.editor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input for the task viewer of one accelerator.
 */
public class TaskViewerEditorInput implements IEditorInput {
  
  /** Eclipse editor ID */
  public static final String EDITOR_ID = "com.ibm.datatools.aqt.taskviewer.editor"; //$NON-NLS-1$
  private final AbstractAccelerator mAccelerator;

  
  public TaskViewerEditorInput(final AbstractAccelerator accelerator) {
    mAccelerator = accelerator;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#exists()
   */
  @Override
  public boolean exists() {
    // Returning false keeps this input out of the recently opened editors list.
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
   */
  @Override
  public ImageDescriptor getImageDescriptor() {
    return null;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getName()
   */
  @Override
  public String getName() {
    return NLS.bind(Messages.PH_Tasks, mAccelerator.getName());
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getPersistable()
   */
  @Override
  public IPersistableElement getPersistable() {
    return null; // cannot be restored during Eclipse init
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.IEditorInput#getToolTipText()
   */
  @Override
  public String getToolTipText() {
    String databaseName = Messages.Unknown;
    String acceleratorName = mAccelerator.getName();
    // If the parent or profile lookup throws, the tooltip falls back to the "Unknown" database
    // name set above.
    try {
      databaseName = mAccelerator.getParent().getProfile().getName();
    } catch (RuntimeException e) {
      // database name set to "Unknown" if any of the above is not set
    }
    return NLS.bind(Messages.Accelerator_Tasks_Accel_at_Profile, acceleratorName, databaseName);
  }

  /* (non-Javadoc)
   * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
   */
  @Override
  @SuppressWarnings("rawtypes")
  public Object getAdapter(Class adapter) {
    return null;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    // Two inputs match only when both the accelerator name and its profile name are equal, so one
    // editor opens per accelerator and profile pair.
    if (!(obj instanceof TaskViewerEditorInput)) {
      return false;
    }
    // Any missing accelerator, parent or profile along either chain makes the inputs unequal
    // instead of throwing.
    try {
      TaskViewerEditorInput otherEditorInput = (TaskViewerEditorInput) obj;
      return mAccelerator.getName().equals(otherEditorInput.mAccelerator.getName()) 
          && mAccelerator.getParent().getProfile().getName().equals(otherEditorInput.mAccelerator.getParent().getProfile().getName());       
    } 
    catch (RuntimeException e) {
      return false;
    }
  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Hashes only the accelerator name, which equal inputs always share, so it stays consistent
    // with equals.
    return mAccelerator.getName().hashCode();
  }

  /**
   * Returns the accelerator.
   * @return the accelerator
   */
  public AbstractAccelerator getAccelerator() {
    return mAccelerator;
  }

}
