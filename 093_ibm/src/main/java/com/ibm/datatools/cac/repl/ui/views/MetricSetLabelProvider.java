/*
 * Labels the metric tree. Sections and instances get an open or closed folder icon based on the
 * expansion state read from the tree viewer, and all other elements get a leaf icon. Text is a
 * fixed "Metrics" for an OperServer, a header looked up by metric set for a section, the name for
 * an instance, and empty for anything else. The icon is taken when the viewer asks for the label,
 * so it reflects the expansion state at that moment.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.DisplaySection;
import com.ibm.datatools.cac.models.server.cacserver.DisplaySectionInstance;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.utils.DefinitionLookupUtil;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.graphics.Image;

public class MetricSetLabelProvider extends LabelProvider 
{
   DiagnosticMetricView diagnosticMetricView = null;
   /**
    * Needed only to ask whether an element is expanded when its icon is chosen.
    */
   private TreeViewer treeViewer;
	
   public MetricSetLabelProvider(TreeViewer treeViewer)
   {
      this.treeViewer = treeViewer;
   }

   public Image getImage(Object element)
   {
      if (element instanceof DisplaySection || element instanceof DisplaySectionInstance)
      {
         if (treeViewer.getExpandedState(element))
            return ResourceLoader.INSTANCE.queryImage("open_folder.gif");
         else
            return ResourceLoader.INSTANCE.queryImage("closed_folder.gif");
      }
      
      return ResourceLoader.INSTANCE.queryImage("leaf.gif");
      
   }

   public String getText(Object element)
   {
      if (element instanceof OperServer)
         return "Metrics";
      else if (element instanceof DisplaySection)
      {
      	DisplaySection section = (DisplaySection)element;
      	// The section's caption comes from DefinitionLookupUtil using the section's metric set as
      	// the key.
      	return DefinitionLookupUtil.getColumnHeader(section.getMetricSet(), "");
      }
      else if (element instanceof DisplaySectionInstance)
         return ((DisplaySectionInstance)element).getName();
      return "";
         
   }


   public void dispose()
   {
   	
   }
   
   protected RuntimeException unknownElement(Object element) {
		return new RuntimeException("Unknown type of element in tree of type " + element.getClass().getName());
   
   }


}
