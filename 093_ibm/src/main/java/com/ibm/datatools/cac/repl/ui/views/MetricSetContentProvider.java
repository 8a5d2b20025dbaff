/*
 * Gives a tree viewer a metric hierarchy: an OperServer root has DisplaySections, each section has
 * DisplaySectionInstances, and each instance has child sections. getElements delegates to
 * getChildren, so the input's children become the top-level nodes. An OperServer with no sections
 * and any other element type yield an empty array. hasChildren calls getChildren, so it builds the
 * child array on every call.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class MetricSetContentProvider implements ITreeContentProvider
{

   public Object[] getElements(Object inputElement)
   {
      return getChildren(inputElement);
   }

   public Object[] getChildren(Object parentElement)
   {
      if (parentElement instanceof OperServer)
      {
         OperServer operServer = (OperServer)parentElement;
         if (operServer.getDisplaySection().size() > 0)
            return operServer.getDisplaySection().toArray();
      }
      else if (parentElement instanceof DisplaySection)
      {
         return ((DisplaySection)parentElement).getDisplaySectionInstance().toArray();
      }
      else if (parentElement instanceof DisplaySectionInstance)
      {
         return ((DisplaySectionInstance)parentElement).getDisplayChildSections().toArray();
      }
      
      List metricList = new ArrayList();
      
      return metricList.toArray();
   }

   public Object getParent(Object element)
   {
      if (element instanceof DisplaySection)
      {
         // A section reports its CAC server, cast to OperServer, as its parent when one is set;
         // otherwise it reports its display parent, which is how child sections under an instance
         // find their place.
         OperServer parent = (OperServer)((DisplaySection)element).getCACServer();
         if (parent != null)
            return parent;
         else
            return ((DisplaySection)element).getDisplayParent();
      }
      else if (element instanceof DisplaySectionInstance)
      {
         // An instance's parent is the section it belongs to, matching the section-to-instance
         // step in getChildren.
         return ((DisplaySectionInstance)element).getDisplaySection();
      }
          
      List metricList = new ArrayList();
                
      return metricList.toArray();
   }

   public boolean hasChildren(Object element)
   {
      if (getChildren(element).length > 0)
         return true;
      else
         return false;
   }

   public void dispose()
   {
   }

   public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
   {
   }
}
