package com.ibm.datatools.adm.expertassistant.ui.db2.luw.configure.widget.helper;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandModelHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;

public class ConfigureContentProvider  implements ITreeContentProvider {
	
	public static String copyright() {
		return "Licensed Materials - Property of Acme 5724-X85 © Copyright" + 
			   " Acme Corp. 2005, 2009. All Rights Reserved. " + 
			   "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP" +
			   " Schedule Contract with Acme Corp."; //$NON-NLS-1$
	}
	
	protected TreeViewer viewer;
	
	protected EMap<String, EList<LUWConfigurationParameter>> parameterList;
	
	protected LUWConfigureCommandModelHelper helper; 
	
	protected LUWConfigureCommand configureCommand;

	public ConfigureContentProvider(LUWConfigureCommand configureCommand, TreeViewer viewer) {
		super();
		this.configureCommand = configureCommand;
		helper = (LUWConfigureCommandModelHelper)ExpertAssistantUtilities.getAdminCommandModelHelper(this.configureCommand);
		this.parameterList = this.configureCommand.getParameters();
		this.viewer = viewer; 
	}
	
	/**
	 * Refreshes every dirty parameter of the current view from the helper, which discards pending
	 * edits.
	 */
	public void resetParameters(){
		Iterator<LUWConfigurationParameter> iparams = null;
		switch (helper.configureCommandAttributes.getDisplayType()){
			// Database parameters come from the current partition, while instance parameters
			// always use the fixed "INSTANCE" key.
			case DATABASE: iparams = helper.parameterListForPartitions.get(helper.getCurrentPartition()).iterator(); break;
			case INSTANCE: iparams = helper.parameterListForPartitions.get("INSTANCE").iterator();break; //$NON-NLS-1$
			case REGISTRY: iparams = helper.registryVariablesListForPartitions.get(helper.getCurrentPartition()).iterator(); break;
			default: break;
		}
		
		// An unexpected display type leaves the iterator null and this loop throws.
		while (iparams.hasNext()){
			LUWConfigurationParameter current = iparams.next();
			if (current.isDirty())
			{
				// The returned parameter is not stored back in the list; only what the helper
				// refresh does takes effect.
				current = this.refreshParameter(current);
			}
		}
	}
	
	   /**
     * Returns the parameters belonging to a given category, in the order
     * of the category's parameter names. 
     * @param parentElement the category name in the tree.
     * @return the list of parameters in the category. 
     */
    public Object[] getChildren(Object parentElement) { 
    	// Only category names are expanded, so the parent element must be a String.
    	String category = (String)parentElement;
        Vector<LUWConfigurationParameter> children = new Vector<LUWConfigurationParameter>(); 
        EList<String> childList = null;
        switch (helper.configureCommandAttributes.getDisplayType()){
        	case DATABASE: childList = helper.parameterCategoryList.get(category); break;
        	case INSTANCE: childList = helper.instanceCategoryList.get(category); break;
        	case REGISTRY: childList = helper.registryCategoryList.get(category); break;
        	default: childList = helper.parameterCategoryList.get(category); 
        }
        
        // Children follow the order of the category's name list; each name takes the first
        // parameter in the partition list that matches it, and names with no match are skipped.
        if (helper.configureCommandAttributes.getDisplayType() == LUWConfigurationParameterType.REGISTRY){
        	List<LUWConfigurationParameter> list = helper.registryVariablesListForPartitions.get(helper.getCurrentPartition());
	        
	        Iterator<String> i = childList.iterator();
	        while (i.hasNext()){
	        	String cat =  i.next();
	            // A linear search per name makes this quadratic in the number of parameters.
	            Iterator flist = list.iterator();
	            while (flist.hasNext()){
	                LUWConfigurationParameter param = (LUWConfigurationParameter)flist.next();
	                if (param.getName().equals(cat)){
	                    children.add(param);
	                    break;
	                }
	            }
	            
	        }
        }
        else{
        	List<LUWConfigurationParameter> list = helper.parameterListForPartitions.get(helper.getCurrentPartition());
	        
	        Iterator<String> i = childList.iterator();
	        while (i.hasNext()){
	        	String cat =  i.next();
	            Iterator flist = list.iterator();
	            while (flist.hasNext()){
	                LUWConfigurationParameter param = (LUWConfigurationParameter)flist.next();
	                if (param.getName().equals(cat)){
	                    children.add(param);
	                    break;
	                }
	            }
	            
	        }
        }

        return children.toArray(); 
    }

    /**
     * Returns the parent of a given parameter. If called on the root node of the
     * tree, the method would return null. 
     * @param element the object representing the parameter in the tree.
     * @return the parent category of the parameter. 
     */
    public Object getParent(Object element) {  
        if (element instanceof LUWConfigurationParameter){
            LUWConfigurationParameter parameter = (LUWConfigurationParameter)element; 
            // The parent is looked up by name in the attributes list, regardless of the display
            // type.
            return helper.parameterAttributesList.get(parameter.getName()).getCategory();
        }
        else{
            return null; 
        }
    }

    /**
     * Determines if the object passed to this method is a leaf node or a 
     * node with children. Parameters are leaf nodes; every other element
     * (a category) has children.  
     * @param element the object representing the node in the tree.
     * @return false for a parameter, true otherwise.  
     */
    public boolean hasChildren(Object element) { 
        // Parameters are leaves; any other element, including an unknown one, reports children.
        if (element instanceof LUWConfigurationParameter){
            return false;
        }
        return true; 
    }

    /**
     * Returns the elements to display in the viewer when its input is set to
     * the given element. 
     * @param inputElement the input of the viewer (the element that is passed at viewer.setInput(element)
     * @return the root elements to show in the tree hierarchy
     */
    public Object[] getElements(Object inputElement) {
    	// The roots are the category names of the map for the current display type; database
    	// categories are the fallback.
    	switch (helper.configureCommandAttributes.getDisplayType()){
    		case DATABASE: return helper.parameterCategoryList.keySet().toArray();
    		case INSTANCE: return helper.instanceCategoryList.keySet().toArray();
    		case REGISTRY: return helper.registryCategoryList.keySet().toArray();
    		default: return helper.parameterCategoryList.keySet().toArray();
    	}
    } // getElements

    /**
     * Disposes this viewer provider.
     */
    public void dispose() {
    } // dispose

    /**
     * Does nothing.  
     * @param parameter the parameter.
     */
    public void addParameter(LUWConfigurationParameter parameter) {
    	
        
    } // addParameter

    /**
     * Removes a parameter from the tree viewer. 
     * @param parameter the parameter to be removed.
     */
    public void removeParameter(LUWConfigurationParameter parameter) {
    	// Remove from the viewer 
        viewer.remove(parameter);
    } // removeParameter

    /**
     * Updates the display of a parameter in the tree viewer.  
     * @param parameter the parameter to be updated.
     */
    public void updateParameter(LUWConfigurationParameter parameter) {
        // A null property array asks the viewer to refresh every label of this element.
        viewer.update(parameter, null);
    } // updateParameter
   
    /**
     * Returns the parameters of the current partition. 
     * @return The list of parameters. 
     */
    public List<LUWConfigurationParameter> getParameters() {
    	return helper.getParametersFor(helper.getCurrentPartition());
    } // getParameters

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	} // inputChanged

	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current){
    	// The single-argument form uses the current database partition, which may differ from the
    	// current partition used elsewhere.
    	return helper.refreshParameter(current, helper.getCurrentDbPartition());
	}
	
	public LUWConfigurationParameter refreshParameter(LUWConfigurationParameter current, String partition){
		return helper.refreshParameter(current, partition);  	
	}
}
