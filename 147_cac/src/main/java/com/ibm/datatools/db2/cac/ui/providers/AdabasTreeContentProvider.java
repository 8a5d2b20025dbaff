/*
 * Drives a checkbox tree of Adabas structure: a ClassicAdabasFile input yields its fields as
 * roots, and each ClassicAdabasField may hold further fields.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.adabas.ClassicAdabasField;
import com.ibm.datatools.db2.cac.adabas.ClassicAdabasFile;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class AdabasTreeContentProvider implements ITreeContentProvider
{
  protected CheckboxTreeViewer viewer;	
  
  public AdabasTreeContentProvider()
  {
  	
  }
  
  public Object[] getChildren(Object element)
  {
    if(element instanceof ClassicAdabasFile)
      return ((ClassicAdabasFile) element).getAdabasFields().toArray();
    else if(element instanceof ClassicAdabasField)
      return ((ClassicAdabasField) element).getAdabasFields().toArray();
    else return null;
  }
  public Object getParent(Object element)
  {
  	// A field's parent is always its source file, even when the field sits under another field.
  	if(element instanceof ClassicAdabasField)
  	 return ((ClassicAdabasField) element).getSourceFile();
  	else return null;
  }
  public boolean hasChildren(Object element)
  {
  	 // An element that is neither file nor field makes getChildren return null, so this throws
  	 // NullPointerException.
  	 if(getChildren(element).length > 0)
  	 return true;
  	 else return false;
  }
  public Object[] getElements(Object element)
  {
	return getChildren(element);
  }
  public void dispose()
  {
  	
  }
  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
  	// The cast fails if this provider is set on any other kind of viewer.
  	this.viewer = (CheckboxTreeViewer) viewer;
  }
}
