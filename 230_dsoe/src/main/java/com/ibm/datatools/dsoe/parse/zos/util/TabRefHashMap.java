/*
 * Keeps TabRef objects in a two-level map: each outer key maps to an inner HashMap from an Integer
 * query block number to a TabRef. values flattens every inner map into one TabRefs list, and get
 * with a flag picks one entry by block number.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefs;
import com.ibm.datatools.dsoe.parse.zos.list.impl.TabRefsImpl;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class TabRefHashMap {
	
	public TabRefs values(){
		TabRefs result = new TabRefsImpl();
		Collection tabRefsColl = hashMap.values();
		for(Iterator tabRefsIter = tabRefsColl.iterator(); tabRefsIter.hasNext();){
			// Every stored value must be such an inner HashMap holding TabRefs, or these casts
			// throw ClassCastException; put does not check this.
			HashMap temp = (HashMap)tabRefsIter.next();
			Collection tabRefColl = temp.values();
			for(Iterator tabRefIter = tabRefColl.iterator(); tabRefIter.hasNext();){
				((TabRefsImpl)result).add((TabRef)tabRefIter.next());
			}
		}
		
		return result;
	}
	
	private HashMap hashMap = new HashMap();
	
	public Object get(Object key)
	{
	       return hashMap.get(key);
	}

	public Object put(Object key, Object value)
	{
	       return hashMap.put(key, value);
	}
	
	/**
	 * Picks the TabRef in the highest query block number, or the lowest when inIWS is set. Every
	 * key of the inner map is compared.
	 */
	public Object get(Object key, boolean inIWS){
		TabRef tabRef = null;
		if(hashMap == null){
			return null;
		}
		HashMap tempHash = (HashMap)(hashMap.get(key));
		if(tempHash != null){
			Set kSet = tempHash.keySet();
			if(kSet != null){
				Iterator tIter = kSet.iterator();
				int smallQBNO = -1;
				int bigQBNO = -1;
				if(tIter.hasNext()){
					// Keys {2, 5, 3} give smallest 2 and largest 5; an empty inner map leaves both
					// at -1, so null is returned.
					smallQBNO = bigQBNO = (Integer)tIter.next();
				}
				while(tIter.hasNext()){
					int temp = (Integer)tIter.next();
					if(temp<smallQBNO){
						smallQBNO = temp;
					}
					if(temp>bigQBNO){
						bigQBNO = temp;
					}
				}
				if(!inIWS){
					tabRef = (TabRef)tempHash.get(new Integer(bigQBNO));
				}else{
					tabRef = (TabRef)tempHash.get(new Integer(smallQBNO));
				}
			}
		}
		if(tabRef != null){
			return tabRef;
		}else{
			return null;
		}
	}
	
	/**
	 * dispose ends the object's use: afterwards only get(key, inIWS) can still be called, and it
	 * returns null.
	 */
	public void dispose()
    {
     if (hashMap != null)
     {
     	hashMap.clear();
     	hashMap = null;
     }
    }
	
}
