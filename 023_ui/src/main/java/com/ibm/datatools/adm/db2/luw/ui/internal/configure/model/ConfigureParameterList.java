/*
 * Holds one set of configuration parameters, indexed by id and grouped by category, and keeps
 * content-provider listeners in step with it. addParameter and removeParameter update both the id
 * map and the category lists, then forward the change to every registered provider. Dirty state is
 * derived from the parameters on demand. copyParameterValue applies another parameter's edited
 * values to the same-named parameter here and re-derives its modified state.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure.model;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.ConfigureContentProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class ConfigureParameterList {
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
	
	/**
	 * Keyed by parameter id; adding a second parameter with the same id replaces it here, but the
	 * id is appended again to its category list.
	 */
	private Hashtable<String, ConfigureParameter> parameters;
	/**
	 * Category name to the ids in it, in the order they were added; a category stays listed after
	 * all its ids are removed.
	 */
	private Hashtable<String, Vector<String>> categories;
	/**
	 * Providers told of every add, remove and update; a set, so registering one provider twice
	 * still gives one call per event.
	 */
	private Set<ConfigureContentProvider> changeListeners;
	
	public ConfigureParameterList() {
		parameters = new Hashtable<String, ConfigureParameter>();
		categories = new Hashtable<String, Vector<String>>();
		changeListeners = new HashSet<ConfigureContentProvider>();
	}
	
	// Does this ParameterList have any parameters?
	public boolean isEmpty() {
		return parameters.isEmpty();
	}
	
	public Collection<ConfigureParameter> getParameterList() {
		// Live view backed by the hashtable, so its order is not defined and it reflects later
		// adds and removes.
		return parameters.values();
	}
	
	public List<ConfigureParameter> getDirtyParameters() {
		List<ConfigureParameter> dirty = new ArrayList<ConfigureParameter>();
		// Returns a new list in both branches, empty when nothing is dirty, never null.
		if(isDirty()) {
			for(ConfigureParameter parameter : getParameterList()) {
				if(parameter.isDirty())
					dirty.add(parameter);
			}
			return dirty;
		}
		else
			return dirty;
		
	}
	
	public Collection<ConfigureParameter> getChildren(String category) {
		Vector<ConfigureParameter> children = new Vector<ConfigureParameter>();
		// The category must already have been recorded by addParameter; an unknown name gives null
		// here and the iterator call throws NullPointerException.
		Vector<String> childList = categories.get(category);
		Iterator<String> i = childList.iterator();
		while(i.hasNext()) {
			ConfigureParameter param = parameters.get(i.next());
			children.add(param);
		}
		return children;
	}
	public Iterator<ConfigureParameter> iterator() {
		return parameters.values().iterator();
	}
	
	public Iterator<String> categories() {
		return categories.keySet().iterator();
	}
	
	public Object[] getCategoryList() {
		return categories.keySet().toArray();
	}
	
	public boolean isDirty() {
		for(ConfigureParameter parameter : getParameterList()) {
			if(parameter.isDirty())
				return true;
		}
		
		return false;
	}
	
	public void addParameter(ConfigureParameter parameter) {
		String id = parameter.getId();
		String category = parameter.getCategory();
		Vector<String> current = categories.get(category);
		// The first parameter in a category creates its list; later ones append to it.
		if(current != null) {
			current.add(id);
		}
		else {
			current = new Vector<String>();
			current.add(id);
			categories.put(category, current);
		}
		// Both maps are updated before listeners run, so a provider that reads this list sees the
		// new parameter.
		this.parameters.put(id, parameter);
		for(ConfigureContentProvider provider : changeListeners) {
			provider.addParameter(parameter);
		}
	}
	
	public void removeParameter(ConfigureParameter parameter) {
		String id = parameter.getId();
		this.parameters.remove(id);
		String category = parameter.getCategory();
		Vector<String> current = categories.get(category);
		if(current != null) {
			// The id is removed from the category the parameter reports now.
			current.remove(id);
		}
		for(ConfigureContentProvider provider : changeListeners) {
			provider.removeParameter(parameter);
		}		
	}
	
	public void parameterChanged(ConfigureParameter parameter) {
		for(ConfigureContentProvider provider : changeListeners) {
			provider.updateParameter(parameter);
		}
	}
	
	public void removeChangeListener(ConfigureContentProvider provider) {
		changeListeners.remove(provider);
	}
	
	public void addChangeListener(ConfigureContentProvider provider) {
		changeListeners.add(provider);
	}
	
	public void copyParameterValue(ConfigureParameter changedParameter){
		
		// Matched by name, ignoring case, rather than by id, because the changed parameter comes
		// from another list; nothing happens if no match.
		ConfigureParameter parameterInList = findParameter(changedParameter.getName());
		if(parameterInList != null) {
			parameterInList.setImmediate(changedParameter.isImmediate());
			// Immediate flag, value and value flag are all copied before verifyParameterChanged,
			// so the comparison sees the copied state.
			parameterInList.userSetDeferredValue(changedParameter.getDeferredValue());
			// The flag is copied only when both are DatabaseParameter, which includes
			// InstanceParameter.
			if(changedParameter instanceof DatabaseParameter && parameterInList instanceof DatabaseParameter)
				((DatabaseParameter)parameterInList).setDeferredValueFlag(((DatabaseParameter)changedParameter).getDeferredValueFlag());
			
			if(parameterInList.verifyParameterChanged()) {
				parameterInList.modified(true);
			}
			else {
				parameterInList.modified(false);
			}
			// Listeners are notified whether or not the value differs, so views refresh either
			// way.
			parameterChanged(parameterInList);
		}
	}
	
	public ConfigureParameter findParameter(String parameterName) {
	    Collection<ConfigureParameter> params = this.getParameterList();
		for (ConfigureParameter param : params) {
            // Linear scan; the first case-insensitive match wins.
            if (param.getName().equalsIgnoreCase(parameterName)) {
                return param;
            }
        }
        return null;
    }
}
