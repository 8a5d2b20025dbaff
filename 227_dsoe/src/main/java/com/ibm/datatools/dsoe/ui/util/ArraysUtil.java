package com.ibm.datatools.dsoe.ui.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ArraysUtil {
     /**
      * Copies the elements into a new ArrayList in array order, keeping null elements. A null
      * array throws NullPointerException.
      */
     public static List toList(Object[] objs){
    	 List list = new ArrayList();
    	 for(int i=0; i<objs.length; i++){
    		 list.add(objs[i]);
    	 }
    	 return list;
     }
     
     /**
      * Compares with String.equals, so matching is case-sensitive. A null array or a null string
      * gives false rather than an exception.
      */
     public static boolean contains(String[] arrs, String str){
    	if(arrs == null || str == null){
    		return false;
    	}
    	else{
    		for(int i=0; i<arrs.length; i++){
    			if(str.equals(arrs[i]))
    				return true;
    		}
    	}
    	return false;
     }
     
     /* return the index of the the given object in the array
             * if the given object is not contained this object
             * return -1*/
     public static int find(Object[] objs, Object obj){ 
    	 int index = -1; 
    	 for(int i=0; i<objs.length; i++){
    		 // Every element must implement Comparable. The first index whose compareTo returns 0
    		 // wins, so a duplicate reports its earliest position.
    		 if(((Comparable)objs[i]).compareTo(obj)==0){
    			 index = i; break;
    		 }
    	 }
    	return index;
     }
     
     /* intersect a set of collection to get a new collection */
     public static Collection intersect(Collection[] col){          
    	  ArrayList result = new ArrayList();
    	  
    	  // The result follows the order of the first collection, and repeats in it are kept. An
    	  // empty array gives an empty list.
    	  if(col.length < 1)  
    		  return result;
    	  
    	  if(col.length == 1){  
    		  result.addAll(col[0]);
    		  return result;
    	  }
    	  
    	  Iterator iter = col[0].iterator();
    	  while(iter.hasNext()){                                                       //for each element in the first collection
    		  Object obj = iter.next();                                                                  
    		  boolean b = true;
    		  for(int i=1; i<col.length; i++){                                         //determine if all of other collections contain
    			  if(!col[i].contains(obj)){                                       //the current element                    
    				  b = false;
    				  break;
    			  }
    		  }
              if(b){                                                                   //add the common element to the result
            	  result.add(obj);
              }
    	  }
    	  return result;
     }
     
}
