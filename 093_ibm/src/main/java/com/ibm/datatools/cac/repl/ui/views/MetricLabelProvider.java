/*
 * Supplies cell text for a table whose rows are DisplayInstances: column 0 shows the row's
 * timestamp and column n shows the value of the row's (n-1)th DisplayData entry. Other row types,
 * columns past the end of the data and null values all show as empty strings, and no column images
 * are given.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.DisplayData;
import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class MetricLabelProvider extends LabelProvider 
    implements ITableLabelProvider
{
   DiagnosticMetricView diagnosticMetricView = null;
	
   public MetricLabelProvider(DiagnosticMetricView diagnosticMetricView)
   {
      this.diagnosticMetricView = diagnosticMetricView;
   }
   
   public String getColumnText(Object element, int columnIndex)
   {
      String result = null;
            
      if (element instanceof DisplayInstances)
      {
      	DisplayInstances instance = (DisplayInstances)element;
      	if (columnIndex == 0)
      	   result = instance.getTimeStamp();
         else
         {
         	// With three DisplayData entries, columns 1 to 3 read indices 0 to 2; column 4 fails
         	// this test (3 > 3 is false) and stays blank.
         	if (instance.getDisplayData().size() > columnIndex - 1)
         	{
         	   DisplayData data = (DisplayData)instance.getDisplayData().get(columnIndex - 1);
         	   result = data.getValue();
            }
         }
      }
      
      // Turns a missing value into an empty string, so the table never receives null text.
      if (result == null)
         result = "";
      
      return result;
   }
   
   public Image getColumnImage(Object element, int columnIndex)
   {
      Image image = null;
      
      return image;
   }
}
