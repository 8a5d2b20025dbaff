/*
 * Orders events by descending getTOD, larger values first and equal values equal, for
 * EventsContentProvider's newest-first sort.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.models.server.cacserver.Events;

import java.util.Comparator;

class EventsSortByDate implements Comparator<Events> {
	  public int compare(Events o1, Events o2) {
		  if (o2.getTOD() < o1.getTOD()){
			  return -1;
		  }
		  else if (o2.getTOD() == o1.getTOD()){
			  return 0;
		  }
		  else {
			  return 1;
		  }
	  }
}
