package com.ibm.datatools.dsoe.common.ui;

import java.util.Map;

/**
 * A named bag of values a view, its controller and its model share; a context may have a parent
 * that find() falls back to.
 */
public interface Context {

	public String getId();

	public Object get(Object key);

	/** The value under the key, else the parent's. */
	public Object find(Object key);

	public Context getParent();

	public void put(Object key, Object obj);

	public Map<Object, Object> getMap();

	public void setMap(Map<Object, Object> map);

	public void putAll(Map<Object, Object> map);

	public void putAll(Context context);
}
