/*
 * Holds the object list's content pipeline and the column arrangement for the current context,
 * republishing the sorter's output as its own contents. Setting a new context tells the loader to
 * reload and swaps in the arrangement for that context. The arrangement listener is moved at each
 * swap, so only the current arrangement's changes reach this model's own listeners. The model also
 * keeps one property-load queue per property id and a properties-changed flag.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.filter.ChangePlanMerger;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.ObjectListFilterer;
import com.ibm.datatools.uom.internal.objectlist.prop.ObjectListSorter;
import com.ibm.datatools.uom.internal.objectlist.prop.PropertyArrangement;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.PropertyArranger;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.ObjectListContext;
import com.ibm.datatools.uom.internal.objectlist.prop.impl.PropertyInfo;
import com.ibm.datatools.dse.ui.internal.objectlist.prop.impl.PropertySet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.internal.Category;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The model holds all of the information about the contents of the object list.
 * It is comprised of the objects themselves(which is represented as a simple list of objects)
 * and the enumerators and filterers that operate on the raw objects to produce their output.
 * The output is contained within the ObjectListContentSource base-class.
 *
 */
public class ObjectListModel extends ObjectListContentSource implements ObjectListContentListener {
  /**
   * Contents flow loader, then the active change plan's merger, then filterer, then sorter. The model
   * listens only to the sorter, so what it publishes is filtered and sorted.
   */
  public Database dbroot=null;
  public final ObjectListLoader objectListLoader;
  public final ChangePlanMerger objectListChangeMerger;
  public final ObjectListFilterer objectListFilterer;
  public final ObjectListSorter objectListSorter;
  
  public PropertyArrangement propertyArrangement;
  
  // we create the loader just so that it is waiting
  // when we set the context the enumerator will be told
  // to re-enumerate.
  public ObjectListModel() {
  	super(null);
  	// Starts with a context for no container, so that context is never null when setContext calls
  	// equals on it, and a first real container differs and triggers loading.
  	context = ObjectListContext.contextForContainer(null);
  	objectListLoader = new ObjectListLoader();
  	objectListChangeMerger = new ChangePlanMerger(objectListLoader);
  	objectListFilterer = new ObjectListFilterer(objectListChangeMerger);
  	objectListSorter = new ObjectListSorter(objectListFilterer);
  	// Registering here routes every sorter change into contentChanged and out to this model's
  	// listeners.
  	objectListSorter.addContentListener(this);
  }

  
  /**
   * Detaches from the arrangement before dropping it, disposes each pipeline stage and stops every
   * queue before the base class disposes.
   */
  public void dispose() {
    dbroot=null;
    if(propertyArrangement!=null) {
      propertyArrangement.removePropertyArrangementListener(arrangementListener);
    }
    propertyArrangement=null;

    objectListLoader.dispose();
    objectListChangeMerger.dispose();
    objectListFilterer.dispose();
    objectListSorter.dispose();
    
    clearPropertyQueues();
    super.dispose();
  }
  
  
  public void reloadContents() {
  	objectListLoader.reload();
  }
  
  public void contextChanged(ObjectListContext newcontext) {
  	if(ObjectListContentSource.TESTING) {
  		System.out.println("Model: i noticed that my context changed");
  	}
  }
  
  public void contentChanged(ObjectListContentSource src) {
  	if(ObjectListContentSource.TESTING) {
  		System.out.println("Model: i noticed that my contents changed: "+src.getContentCount());
  	}
  	// send the contents to interested listeners
  	this.setContents(src.getContents());
  }
  
  public void setContext(ObjectListContext newcontext) {
  	// Returns early on an equal context, so selecting the same container again neither reloads nor
  	// resets the arrangement.
  	if(context.equals(newcontext)) {
  		// the context has not changed
  		return;
  	}
  	
  	// The base class is updated first so that context holds the new value when
  	// setPropertyArrangement reads it.
  	super.setContext(newcontext);
  	objectListLoader.contextChanged(newcontext);
  	
  	setPropertyArrangement();
  }
  
  private List<PropertyArrangement.PropertyArrangementListener> arrangementListeners=new ArrayList<PropertyArrangement.PropertyArrangementListener>();
  public void addPropertyArrangementListener(PropertyArrangement.PropertyArrangementListener listener) {
  	arrangementListeners.add(listener);
  }
  public void removePropertyArrangementListener(PropertyArrangement.PropertyArrangementListener listener) {
  	arrangementListeners.remove(listener);
  }
  private void notifyArrangementListeners() {
  	// Notifies from a snapshot, so a listener may add or remove listeners during notification
  	// without disturbing the loop.
  	PropertyArrangement.PropertyArrangementListener[] listeners = (PropertyArrangement.PropertyArrangementListener[]) arrangementListeners.toArray(new PropertyArrangement.PropertyArrangementListener[0]);
  	for(PropertyArrangement.PropertyArrangementListener listener:listeners) {
  		listener.arrangementChanged(propertyArrangement);
  	}
  }
  private PropertyArrangement.PropertyArrangementListener arrangementListener=new PropertyArrangement.PropertyArrangementListener() {
  	public void arrangementChanged(PropertyArrangement arr) {
  		// if the arrangement is still the same, notify the arrangement changed.
  		if(arr==propertyArrangement) {
  			notifyArrangementListeners();
  		}
  	}
  };
  /**
   * Does nothing when the context maps to the same arrangement object; otherwise moves the
   * listener from the old to the new one and notifies. The new arrangement must be non-null here,
   * since a listener is added to it unconditionally.
   */
  protected void setPropertyArrangement() {
  	PropertyArrangement arr=PropertyArranger.getArrangementForContext(context);
  	if(arr==propertyArrangement) {
  		return;
  	}
  	
  	if(propertyArrangement!=null) {
  		propertyArrangement.removePropertyArrangementListener(arrangementListener);
  	}
  	
  	propertyArrangement=arr;
  	propertyArrangement.addPropertyArrangementListener(arrangementListener);
  	
  	notifyArrangementListeners();
  }

  public Object getSelectedObject() {
  	return context!=null ? context.container : null;
  }
  
  // gets the name of the selected container for the context we're currently displaying
  public String getContainerName() {
  	// A Category gives its name, a FlatFolder its description, and anything else its toString; a
  	// null container or null name gives an empty string.
  	Object container=getSelectedObject();
  	if(container==null) {
  		return "";
  	}
  	
  	String name="";
  	if (container instanceof Category) {
  		name = ((Category)container).getName();
	} else if (container instanceof FlatFolder) {
		name = ((FlatFolder)container).getDescription();
	} else {
		name = container.toString();
	}
  	return (name!=null ? name : "");
  }
  
  public void columnResized(int position,int width) {
  	if(propertyArrangement!=null) {
  		// Ignored until an arrangement has been set.
  		propertyArrangement.columnResized(position,width);
  	}
  }
  
  public void columnMoved(int oldposition, int newposition) {
  	if(propertyArrangement!=null) {
  		propertyArrangement.columnMoved(oldposition,newposition);
  	}
  }
  
  public boolean quickfilterShouldBeEnabled() {
    PropertySet pset = context.getPropertySet();
    if(pset==null) return false;
      
    // Enabled only when the context's property set names a quick-filter property.
    return (pset.getQuickFilterProperty()!=null);
  }
  
  public void sortOnColumn(int colnum) {
  	// Maps the column position to a property id through the arrangement and sorts only if that
  	// property is sortable; an arrangement must already be set.
  	String propid=propertyArrangement.getColumnPropertyId(colnum);
  	PropertyInfo propinfo = (PropertyInfo) propertyArrangement.getPropertySet().getProperty(propid);
  	if(propinfo.isSortable()) {	
    	objectListSorter.sortOnProperty(propid,true);
  	}
  }
  
  
  // handles the property values queue.
  private final Map<String,PropertyLoadQueue> propertyqueues = new HashMap<String,PropertyLoadQueue>();
  /**
   * Lazily creates one queue per property unique id and reuses it afterwards; sharing the monitor
   * with clearPropertyQueues keeps a queue from being created while the map is cleared.
   */
  public synchronized PropertyLoadQueue getPropertyQueue(PropertyInfo propinfo) {
    String uid=propinfo.uniqueID;
    PropertyLoadQueue queue = (PropertyLoadQueue) propertyqueues.get(uid);
    
    if(queue==null) {
      queue = new PropertyLoadQueue(this,uid);
      propertyqueues.put(uid,queue);
    }
    
    return queue;
  }
  public void clearPropertyQueues() {
    synchronized (this) {
      // Each queue is stopped before the map is emptied, and a later getPropertyQueue creates
      // fresh ones.
      for(PropertyLoadQueue q:propertyqueues.values()) {
        q.stop();
      }
      propertyqueues.clear();
    }
  }
  	
  public void setPropertiesChanged() {
  	// Sets a flag only; no listener is notified.
  	propertiesChanged=true;
  }
  public void resetPropertiesChanged() {
    propertiesChanged=false;
  }
  public boolean propertiesHaveChanged() {
    return propertiesChanged;
  }
  private boolean propertiesChanged = false;
  
  
  public static String copyright() { 
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
  } 
}
