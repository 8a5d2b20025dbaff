/*
 * Supplies the rows of a flat event table, built either for one subscription or for all connected
 * servers depending on the viewer input. getElements reads the event type, server and limit
 * filters from the open EventsView each time it runs, and keeps them when that view is not open.
 * It collects the events that pass those filters and sorts them newest first. It then trims them
 * to a date window through removeEventsOutsideDateWindow and cuts the result to the display limit.
 * The two date arrays are fields shared between getElements and the window filter.
 */
package com.ibm.datatools.cac.repl.ui.views;

import com.ibm.datatools.cac.console.ui.repl.ProjectRoot;
import com.ibm.datatools.cac.models.server.cacserver.CACServer;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.WorkbenchUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

@SuppressWarnings("unchecked")
public class EventsContentProvider implements ITreeContentProvider {
	
	/**
	 * Six values per date, packed in array order by convertDateArrayToLong; element 0 equal to
	 * zero means the bound is unset. They start as all zeros, are replaced by the view's arrays
	 * whenever EventsView is open, and otherwise keep whatever the last call set.
	 */
	private int[] showEventsAfterDateArray = new int[6];
	private int[] showEventsBeforeDateArray = new int[6];
	
	public Object[] getElements(Object inputElement) {
		int numVisibleEvents = 0;
	    // These defaults apply when the view is not open: every event type and source is shown,
	    // and a limit of zero means no cap.
	    Boolean getSubEvents = new Boolean(true);
	    Boolean getSourceServerEvents = new Boolean(true);
	    Boolean getTargetServerEvents = new Boolean(true);
	    Boolean showInfoEventsBool = new Boolean(true);
	    Boolean showWarningEventsBool = new Boolean(true);
	    Boolean showErrorEventsBool = new Boolean(true);
	    Boolean sameSourceAndTarget = new Boolean(false);
	    
	    EventsView eView = (EventsView) WorkbenchUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.EventsView");
	    if (eView != null) {
		    getSubEvents = eView.getSubscriptionEvents();
		    getSourceServerEvents = eView.getSourceServerEvents();
		    getTargetServerEvents = eView.getTargetServerEvents();
		    showInfoEventsBool = eView.showInfoEvents();
		    showWarningEventsBool = eView.showWarningEvents();
		    showErrorEventsBool = eView.showErrorEvents();
		    numVisibleEvents = eView.getNumDisplayedEvents();
	        
	        showEventsAfterDateArray = eView.getAfterDateEventsFilter();
	        showEventsBeforeDateArray = eView.getBeforeDateEventsFilter();
	    }  
		    
		List<ReplEvent> eventList = new ArrayList<ReplEvent>();
		
		// Get subscription events
		if (inputElement instanceof Subscription){
			Subscription sub = (Subscription)inputElement;
			ReplEvent event = null;
			// An event is added at most once and only if its type's flag is on and it is not
			// hidden; a type other than the three literals is never added.
			if (getSubEvents && sub != null){
				Iterator i = sub.getEvents().iterator();
				while (i.hasNext()){
				  event = (ReplEvent) i.next();
				  if ((showInfoEventsBool) &&(event.getType().equals(EventType.INFO_LITERAL)) && (!event.isHidden())){
					  eventList.add(event);
				  }
				  else if ((showWarningEventsBool) &&(event.getType().equals(EventType.WARNING_LITERAL)) && (!event.isHidden())){
					  eventList.add(event);
				  }
				  else if ((showErrorEventsBool) &&(event.getType().equals(EventType.ERROR_LITERAL))  && (!event.isHidden())){
					  eventList.add(event);
				  }	
				}
			} // end if getSubEvents
			
			// The match is checked only when both server flags are on. If only the target flag is
			// on, the target's events are still listed, once.
			sameSourceAndTarget = false;
			if (getSourceServerEvents && getTargetServerEvents) {
				// When source and target resolve to the same address and port, the target branch
				// is skipped so that server's events are not listed twice.
				sameSourceAndTarget = isSourceSameAsTarget(sub);
			}
			
			// Get source server events
			if (getSourceServerEvents && sub.getSourceSub() != null && sub.getSourceSub().getServer() != null) {
				Iterator i = sub.getSourceSub().getServer().getEvents().iterator();
				while (i.hasNext()){
				  event = (ReplEvent) i.next();
				  // Server events tied to a subscription are skipped, so this adds only
				  // server-level events; subscription events come from sub.getEvents above.
				  if (event.getSubscription() == null){
					  if ((showInfoEventsBool) &&(event.getType().equals(EventType.INFO_LITERAL)) && (!event.isHidden())){
						  eventList.add(event);
					  }
					  else if ((showWarningEventsBool) &&(event.getType().equals(EventType.WARNING_LITERAL)) && (!event.isHidden())){
						  eventList.add(event);
					  }
					  else if ((showErrorEventsBool) &&(event.getType().equals(EventType.ERROR_LITERAL))  && (!event.isHidden())){
						  eventList.add(event);
					  }
				  }
				}
			} 

			// Get target server events
			if (!sameSourceAndTarget && getTargetServerEvents && sub.getTargetSub() != null && sub.getTargetSub().getServer() != null) {
				Iterator i = sub.getTargetSub().getServer().getEvents().iterator();
				while (i.hasNext()){
				  event = (ReplEvent) i.next();
				  if (event.getSubscription() == null){
					  if ((showInfoEventsBool) &&(event.getType().equals(EventType.INFO_LITERAL)) && (!event.isHidden())){
						  eventList.add(event);
					  }
					  else if ((showWarningEventsBool) &&(event.getType().equals(EventType.WARNING_LITERAL))  && (!event.isHidden())){
						  eventList.add(event);
					  }
					  else if ((showErrorEventsBool) &&(event.getType().equals(EventType.ERROR_LITERAL))  && (!event.isHidden())){
						  eventList.add(event);
					  }
				  }
				}			
			} 
			// Newest-first order is required: the window filter stops at the first event out of
			// range, and the display limit keeps the leading entries.
			Collections.sort(eventList, new EventsSortByDate());
			// Remove events from list outside of the time window desired.
			eventList = removeEventsOutsideDateWindow(eventList);
			
			// Zero means no limit. Otherwise the first numVisibleEvents entries of the newest-first
			// list are kept, so with 10 events and a limit of 3, entries 0 to 2 are shown.
			if ((numVisibleEvents != 0) && (eventList.size() > numVisibleEvents)){
				return eventList.subList(0, numVisibleEvents).toArray();
			}
			else {
				return eventList.toArray();
			}
		}
		// Get events associated with all servers
		else if (inputElement instanceof Integer) {
			// The Integer's value is never read; it only selects this all-servers branch.
			Iterator<OperServer> serverItr = ProjectRoot.INSTANCE.getConnectedServers().iterator();
			Iterator<ReplEvent> eventItr = null;
			OperServer curServer = null;
			ReplEvent event = null;
			while(serverItr.hasNext()) {
				curServer = serverItr.next();
				// Each server is visited once, so a server that is both source and target has its
				// events added only once.
				if ((curServer.isSourceServer() && getSourceServerEvents )
					|| (curServer.isTargetServer() && getTargetServerEvents)) {
					eventItr = curServer.getEvents().iterator();
					while(eventItr.hasNext()) {
						event = eventItr.next();
						if (event.getSubscription() == null) {
							if ((showInfoEventsBool) &&(event.getType().equals(EventType.INFO_LITERAL)) && (!event.isHidden())){
								eventList.add(event);
							}
							else if ((showWarningEventsBool) &&(event.getType().equals(EventType.WARNING_LITERAL)) && (!event.isHidden())){
								eventList.add(event);
							}
							else if ((showErrorEventsBool) &&(event.getType().equals(EventType.ERROR_LITERAL))  && (!event.isHidden())){
								eventList.add(event);
							}
						}
					}
				}
			}
			Collections.sort(eventList, new EventsSortByDate());
			eventList = removeEventsOutsideDateWindow(eventList);
			
			// Same zero-means-unlimited cap as the subscription branch.
			if ((numVisibleEvents != 0) && (eventList.size() > numVisibleEvents)){
				return eventList.subList(0, numVisibleEvents).toArray();
			}
			else {
				return eventList.toArray();
			}
		} else {
			// Any other input, including null, gives an empty table.
			eventList.clear();
			return eventList.toArray();
		}
	}

	List<ReplEvent> removeEventsOutsideDateWindow(List<ReplEvent> evList){
		ReplEvent ev = null;		
		List<ReplEvent> filteredEvList = new ArrayList<ReplEvent>();
		Iterator<ReplEvent> evItr = evList.iterator();
		boolean keepLooping = true;		
		
		// On this path the same list object is returned rather than a copy.
		if ((showEventsBeforeDateArray[0] == 0 && showEventsAfterDateArray[0] == 0) || (evList.size() == 0)){
			// Dates are not set, show all events
			return evList;
		}		
		else {
			long eventsAfterDateLong = convertDateArrayToLong(showEventsAfterDateArray);
			long eventsBeforeDateLong = convertDateArrayToLong(showEventsBeforeDateArray);
			
			//Case - "before date" is filled in
			if (showEventsBeforeDateArray[0] != 0){
				keepLooping = true;
				// Events in the list are newest first, so events newer than the before date are
				// skipped until the first strictly older one is found. For times 9, 7, 5, 3 with
				// before 6 and after 4, events 9 and 7 are dropped and 5 is kept because it is
				// after 4.
				while (evItr.hasNext() && keepLooping) {
					ev = evItr.next();
					if (eventIsBeforeDate(ev, eventsBeforeDateLong)) {
						if (showEventsAfterDateArray[0] == 0) {  // if the after date is not set, just add the before date events					
							filteredEvList.add(ev);
						}
						else if (eventIsAfterDate(ev, eventsAfterDateLong)) {
							filteredEvList.add(ev);
						}
						keepLooping = false;   // don't need to keep looking after first before date is found
					}
				}
			}	
			
			// Case - "after date" is not filled in
			if (showEventsAfterDateArray[0] == 0) {
				// Before finishing up, add in all the remaining events because they are all before the before date
				while (evItr.hasNext()) {
					ev = evItr.next();
					filteredEvList.add(ev);				
				}				
			}
			else {
				// Look for events after the after date
				keepLooping = true;
				// In the 9, 7, 5, 3 example this loop reads 3, which is not after 4, so it stops
				// and the result is just 5.
				while (evItr.hasNext() && keepLooping) {
					ev = evItr.next();
					if (eventIsAfterDate(ev, eventsAfterDateLong)){
						filteredEvList.add(ev);
					}
					else {
						keepLooping = false;   // stop at the first event that is not after the after date
					}					
				}				
			}
		}
		return filteredEvList;
	}

	boolean eventIsAfterDate(ReplEvent e, long afterDate){
		// The date and time strings are joined and their first 14 characters parsed for comparison
		// with convertDateArrayToLong's value. If the joined string is shorter than 14 characters,
		// or those characters are not all digits, substring or parseLong throws.
		String evDateString = new StringBuilder().append(e.getDate()).append(e.getTime()).toString();
		Long evDateLong = Long.parseLong((evDateString.substring(0, 14)));
		
		// The test is strict, so an event exactly at the after date is excluded.
		if (evDateLong > afterDate){
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * If the event is on the before date then return false.
	 *
	 * @param e
	 * @param beforeDate
	 * @return
	 */
	boolean eventIsBeforeDate(ReplEvent e, long beforeDate){
		String evDateString = new StringBuilder().append(e.getDate()).append(e.getTime()).toString();
		// Uses the same 14-character parse as eventIsAfterDate.
		Long evDateLong = Long.parseLong((evDateString.substring(0, 14)));
		
		if (evDateLong < beforeDate){
			return true;
		}
		else {
			return false;
		}
	}

	long convertDateArrayToLong(int[] dateArray){
		// Packs the six values into fixed-width fields of 4, 2, 2, 2, 2 and 2 digits, giving a
		// 14-digit number that fits in a long. For example, {1, 2, 3, 4, 5, 6} gives
		// 00010203040506. A value wider than its field lengthens the string and shifts the
		// following fields.
		String dateString = String.format("%04d%02d%02d%02d%02d%02d", 
				dateArray[0], dateArray[1], dateArray[2], dateArray[3], dateArray[4], dateArray[5]);
		long dateLong = Long.parseLong(dateString);		
		return dateLong;
	}
	
	// True when source and target servers share address and port
	boolean isSourceSameAsTarget(Subscription sub){

		// If any link to either server is missing, the result is false, so target events are still
		// gathered.
		if (sub.getSourceSub() != null && sub.getSourceSub().getServer() != null && 
				sub.getTargetSub() != null && sub.getTargetSub().getServer() != null) {
			CACServer source =  sub.getSourceSub().getServer();
			CACServer target =  sub.getTargetSub().getServer();
			
			if (source.getIpAddress().equals(target.getIpAddress()) && source.getPort().equals(target.getPort())){
				return true;
			}
		}
		return false;
	}
	
	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	/**
	 * The table is flat, so no element has children or a parent.
	 */
	public Object[] getChildren(Object parentElement) {
		return null;
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}
}
