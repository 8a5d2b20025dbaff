package com.ibm.datatools.project.ui.pdm.internal.extensions.explorer.providers.label;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

/*
 * Virtual nodes have special decorations if the parent
 * models on which they are based are open.
 */
public class EnabledModelLabelSelector implements LabelSelector
{
  private static final String DBM = "dbm"; //$NON-NLS-1$
  public EnabledModelLabelSelector()
  {
  }
 
  /**
   * element must be both an IAdaptable and an IModel, and its IFile adapter must be non-null. True
   * only for an open model whose file extension is exactly "dbm", compared case-sensitively.
   */
  public boolean select(Object element)
  { 
    IAdaptable adaptable = (IAdaptable)element;
    IFile modelFile = (IFile)adaptable.getAdapter(IFile.class); 
    if(((IModel)element).isOpen()&&modelFile.getFileExtension().equals(DBM))
      return true;
    else
      return false;

  }
}
