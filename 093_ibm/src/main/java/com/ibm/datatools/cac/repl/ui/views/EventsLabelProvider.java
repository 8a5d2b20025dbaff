/*
 * Gives the event table its cell text and icons. Text for each column is delegated to
 * LabelUtilities, and the first column gets an icon that matches the event's severity.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.server.repl.impl.LabelUtilities;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.utils.ResourceLoader;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class EventsLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	public String getColumnText(Object element, int columnIndex){
		// Any element that is not a ReplEvent gets empty text in every column.
		if (element instanceof ReplEvent){
			return LabelUtilities.getLabel((ReplEvent) element, columnIndex);
		}
		else {
			return "";
		}
	}
		
	
	public Image getColumnImage(Object element, int columnIndex) {
		// Only column 0 of an Events element gets an icon; every other case returns null.
		if (columnIndex == 0 && element instanceof Events) {
			  Image image = null;
			  EventType eventType = ((Events)element).getType();
			  if (eventType.equals(EventType.ERROR_LITERAL)) {
				  image = ResourceLoader.INSTANCE.queryImage("event_type_error.gif");
			  }else if (eventType.equals(EventType.WARNING_LITERAL)) {
				  image = ResourceLoader.INSTANCE.queryImage("event_type_warning.gif");
			  }else {
				  image = ResourceLoader.INSTANCE.queryImage("event_type_information.gif");
			  }
			  
			  return image;
			}
			else {
			  return null;
			}
	}
}
