package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameterList;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigurePartitionedInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureCommandHandler;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.util.ConfigureHelper;

import java.util.Iterator;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class is the content provider for the viewer. Content providers provide 
 * the view with logic, and a change listener. We want a change listener because
 * when the model changes, we want to update the view accordingly. Also, this 
 * provides all of the widget's data
 */
public class ConfigureContentProvider implements ITreeContentProvider {
	
	//The InputObject that is being provided
	protected ConfigureInput configureInput;
	
	//The Current Instance Being Modeled
	protected ConfigurePartitionedInstance instance;
	
	//This is the current viewer that this content provider is serving
	protected TreeViewer viewer;
	 
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";	
	}

	protected ConfigureParameterList parameters;

	protected ConfigureHelper helper;
	
	public ConfigureContentProvider(ConfigureHelper helper) {

		try {
			this.helper = helper;
			// If loading fails, parameters stays null and only the stack trace is printed, but the
			// viewer is still taken from the helper.
			parameters = ConfigureCommandHandler.getParameters(helper);
		} catch (ConfigureException ce) {
			ce.printStackTrace();
		}

		// This runs even when the lookup above throws, so the helper must not be null.
		viewer = helper.getViewer();
	}

	/**
	 * Constructor to instantiate this provider
	 * @param viewer is the viewer that we are providing data for
	 */
	public ConfigureContentProvider(ConfigureInput config, ConfigurePartitionedInstance instance, TreeViewer viewer) {
		// This constructor and the one below do not set parameters or helper; getParameters reads
		// from instance instead.
		this.configureInput = config;
		this.instance = instance;

		this.viewer = viewer;

	}
	
	/**
	 * Constructor to instantiate this provider
	 * @param viewer is the viewer that we are providing data for
	 */
	public ConfigureContentProvider(ConfigureInput config, TreeViewer viewer) {
		// instance is left null here, so getParameters returns null and resetParameters throws until
		// it is set.
		this.configureInput = config;
		this.viewer = viewer;

	}
	
	/**
	 * Resets all the parameters, setting them to an undirty state so that
	 * changes won't be made to the model when saved.
	 */
	public void resetParameters() {
		Iterator<ConfigureParameter> iparams = getParameters().getParameterList().iterator();
		/* Go through each parameter and check if it is dirty */
		while(iparams.hasNext()) {
			ConfigureParameter current = iparams.next();
			/* If the parameter is dirty, we will refresh it, then reset it */
			if(current.isDirty()){
				// The refreshed parameter is the one reset; the list entry is not replaced with
				// it.
				current = instance.refreshParameter(current);
				current.reset();
			}
		}
		/* Reset the sub command */
		instance.resetCommand();
	}
	
	@Override
	public Object[] getChildren(Object parentElement) {
		/* The parent is a category string, therefore our children are its parameters */
		String category = (String)parentElement;
		return getParameters().getChildren(category).toArray();
	}

	@Override
	public Object getParent(Object element) {
		/* Parameters' parent is their category, which is a String */
		if(element instanceof ConfigureParameter){
			ConfigureParameter parameter = (ConfigureParameter)element;
			return parameter.getCategory();
		}	else
			return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		/* Categories have children */
		if(!(element instanceof ConfigureParameter))
			return true;
		else
			return false;
	}

	@Override
	public Object[] getElements(Object inputElement) {
		Object[] cat = getParameters().getCategoryList();
		return cat;
	}

	@Override
	public void dispose() {
		// This goes through instance, so it must still be set when the viewer disposes this
		// provider.
		getParameters().removeChangeListener(this);

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		//Add this as a change listener so that when things get updated, we get notified
		if(newInput != null)
			((ConfigureParameterList)newInput).addChangeListener(this);
		if(oldInput != null)
			((ConfigureParameterList)oldInput).removeChangeListener(this);
	}
	
	/**
	 * This allows a parameter to be added to the list. It looks up the 
	 * parameter's category, and adds that parameter to the category.
	 * @param parameter is the parameter to be added
	 */
	public void addParameter(ConfigureParameter parameter) {
		// The parameter is added under its category element, so that category must already be in
		// the tree.
		viewer.add(parameter.getCategory(), parameter);

	}

	/**
	 * This allows a parameter to be removed from the list. 
	 * @param parameter is the parameter to be removed.
	 */
	public void removeParameter(ConfigureParameter parameter) {
		viewer.remove(parameter);
	}
	
	/**
	 * Updates the given parameter. Basically redraw it.
	 * @param parameter is the parameter in question
	 */
	public void updateParameter(ConfigureParameter parameter) {
		// A null property list makes the viewer refresh every column of the row. configureInput
		// must be set, or this throws.
		viewer.update(parameter, null);
		configureInput.modified();
		configureInput.updated();
	}

	public ConfigureParameterList getParameters() {
		return this.instance != null ? this.instance.getParameters() : this.parameters;
	}


}
