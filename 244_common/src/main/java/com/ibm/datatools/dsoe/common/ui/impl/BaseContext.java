/*
 * Named key-value store with an optional parent Context. Values live in a synchronized HashMap;
 * get reads only this store, while find falls back to the parent's get when the key is missing or
 * mapped to null.
 */
package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BaseContext implements Context {
	
	private static final int DEFAULT_SIZE = 5;
	
	private String id;
	
	private Context parent;
	
	private Map<Object, Object> map;
	
	@SuppressWarnings("unchecked")
	public BaseContext(String id, Context parent) {
		this.id = id;
		this.parent = parent;
		
		// Five is only the initial capacity. The wrapper synchronizes each single map call, not
		// sequences of calls.
		map = Collections.synchronizedMap(new HashMap(DEFAULT_SIZE));
	}
	
	public String getId() {
		return id;
	}

	public Object get(Object key) {
		return map.get(key);
	}
	
	/*
	 * find item in current context, if failed to get a value, will get the value from the parent context
	 */
	public Object find(Object key) {
		Object value = map.get(key);
		
		// The fallback reaches one level only, because parent.get does not search the parent's own
		// parent.
		if( value == null & parent != null ) {
			return parent.get(key);
		}
		
		return value;
	}

	public Context getParent() {
		return parent;
	}
	
	public void put(Object key, Object obj){
		this.map.put(key, obj);
	}

	public Map<Object, Object> getMap() {
		return map;
	}

	public void setMap(Map<Object, Object> map) {
		this.map = map;
	}
	
	public void putAll(Map<Object, Object> map) {
		
		if( map == null ) return;
		
		this.map.putAll(map);
	}
	
	public void putAll(Context context) {
		if( map == null || context == null ) return;
		
		this.map.putAll(context.getMap());
	}
	
}
