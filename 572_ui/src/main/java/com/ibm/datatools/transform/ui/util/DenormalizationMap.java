/*
 * Wraps a HashMap in which each key holds either one value or, once a second distinct value
 * arrives, a List of values. put grows an entry from a single value into a list. removeValue
 * shrinks a one-element list back to a single value. replaceValue and appendValue search every key
 * for a value and edit it in place. Readers using get, values or entrySet must handle both shapes.
 */
package com.ibm.datatools.transform.ui.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DenormalizationMap
{
   /**
    * Each stored value is either a plain object or a List, so code reading it must test instanceof
    * List before treating it as many values.
    */
   private HashMap hashMap = null;

   public DenormalizationMap()
   {
      hashMap = new HashMap();
   }

   /**
    * put (key, value)
    *   If (get(key) == null) {}
    *     put (key, value)
    *   else If (get(key) == List)
    *     (List) (get(key)).add(value)
    *     put (key, List)
    *   else
    *     List tries = new List();
    *     List.add(get(key));
    *     List.add(value)
    *     put (key, List)
    */
   public void put(Object key, Object value)
   {
	   Object currentValue = hashMap.get(key);
	   if (currentValue == null) hashMap.put(key, value);
	   else {
		   if (currentValue instanceof List) {
			   // A value already in the list is not added again, so [a, b] stays [a, b] after
			   // put(k, a).
			   if (!((List)currentValue).contains(value)) {
				   ((List)currentValue).add(value);
				   hashMap.put(key, currentValue);
			   }
		   } else {
			   // A second value promotes the single entry to a two-element list: put(k, a) then
			   // put(k, b) stores [a, b].
			   if (value != currentValue) {
				   List valueList = new ArrayList();
				   valueList.add(currentValue);
				   valueList.add(value);
				   hashMap.put(key, valueList);
			   }
		   }
	   }
   }

   /**
    * put (key, value) - replace
    * @param key
    * @param value
    */
   public void replace(Object key, Object value)
   {
      hashMap.put(key, value);
   }

   /**
    * remove a value for each key from key set associated with value
    *   if (value in table)
    *     if (value is in list))
    *       List.remove(value)
    *       put (key, List) - "This method replaces the previous value associated with the specified key, if any."
    *     else
    *        remove(key)
    */
   public void removeValue(Object value)
   {
      // Removals go through keyIter.remove. Putting a new value for an existing key does not alter
      // the key set, so the iterator stays valid.
      Iterator keyIter = hashMap.keySet().iterator();
      while (keyIter.hasNext()) {
    	  Object key = keyIter.next();
    	  Object currentValue = hashMap.get(key);
    	  if (value != null) {
    		  if (currentValue.equals(value)) keyIter.remove();
    		  else {
    			  if (currentValue instanceof List) {
    				  if (((List)currentValue).contains(value)) {
    					  ((List)currentValue).remove(value);
    					  // A list left with one element collapses back to that element, so [a, b]
    					  // minus a stores b itself, restoring the single-value shape.
    					  if (((List)currentValue).size() == 1) {
    						  Object remainingValue = ((List)currentValue).get(0);
    						  hashMap.put(key, remainingValue);
    					  } else hashMap.put(key, currentValue);
    				  }
    			  }
    		  }
    	  }
      }
   }

   /**
    * containsValue
    * @param value
    */
   public boolean containsValue(Object value)
   {
      // A null value never matches, so the result for null is false.
      boolean containsValue = false;
      Iterator keyIter = hashMap.keySet().iterator();
      while (keyIter.hasNext()) {
    	  Object key = keyIter.next();
    	  Object currentValue = hashMap.get(key);
    	  if (value != null) {
    		  if (currentValue.equals(value)) {
    			  containsValue = true;
    			  break;
    		  } else {
    			  if (currentValue instanceof List) {
    				  if (((List)currentValue).contains(value)) {
    					  containsValue = true;
    					  break;
    				  }
    			  }
    		  }
    	  }
      }
      return containsValue;
   }

   public void replaceValue(Object oldValue, Object newValue)
   {
      Iterator keyIter = hashMap.keySet().iterator();
	   while (keyIter.hasNext()) {
		   Object key = keyIter.next();
		   Object currentValue = hashMap.get(key);
		   if (oldValue != null) {
			   if (currentValue.equals(oldValue)) {
				   hashMap.put(key, newValue);
			   } else {
				   // Within a list the old value is removed and the new one appended at the end,
				   // so replacing a in [a, b, c] with x gives [b, c, x]. The list is edited in
				   // place and needs no put.
				   if (currentValue instanceof List) {
					   if (((List)currentValue).contains(oldValue)) {
						   ((List)currentValue).remove(oldValue);
						   ((List)currentValue).add(newValue);
					   }
				   }
			   }
		   }
	   }
   }

   public void appendValue(Object oldValue, Object newValue)
   {
      Iterator keyIter = hashMap.keySet().iterator();
	   while (keyIter.hasNext()) {
		   Object key = keyIter.next();
		   Object currentValue = hashMap.get(key);
		   // A null newValue changes nothing. A single value equal to oldValue becomes [old, new].
		   // A list holding oldValue gets newValue appended without a duplicate check.
		   if (newValue != null) {
			   if (currentValue.equals(oldValue)) {
				   List valueList = new ArrayList();
				   valueList.add(currentValue);
				   valueList.add(newValue);
				   hashMap.put(key, valueList);
			   } else {
				   if (currentValue instanceof List) {
					   if (((List)currentValue).contains(oldValue)) {
						   ((List)currentValue).add(newValue);
					   }
				   }
			   }
		   }
	   }
   }

   
   // ********************************************
   //
   // all hashMap methods pass through below
   //
   // ********************************************

   public Object get(Object key)
   {
      return hashMap.get (key);
   }
   
   /**
    * keySet() 
    * containsKey()
    * entrySet()
    * isEmpty()
    * size()
    * clear()
    * values()    
    * @return
    */
   public Set keySet()
   {
      // keySet, entrySet and values are live views of the backing HashMap, so edits made through
      // them change this map.
      return hashMap.keySet ();
   }
   
   public void clear()
   {
      hashMap.clear ();
   }
   
   public boolean containsKey(Object key)
   {
      return hashMap.containsKey(key);
   } 
   
   public Set entrySet()
   {      
      return hashMap.entrySet();
   }

   public boolean isEmpty(){
	   return hashMap.isEmpty();
   }
   
   public int size()
   {
      return hashMap.size();
   }
   
   public Collection values()
   {
      return hashMap.values();
   }
   
}
