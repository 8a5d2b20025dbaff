package com.ibm.datatools.dsoe.tap.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * This class define the UI configuration for a target database platform, including the pod views/actions and default layout for pods
 *
 */
public class PlatformUIConfiguration
{
	private String description = "";
	
	private AbstractPlatformHandler handler = null;
	
	private DBPlatformConstant platform = null;
		
	private List<AbstractTAPView> views = null;
	
	private List<AbstractTAPAction> actions = null;
	
	private AbstractPodLayoutDefaultHandler podLayoutHandler = null;
	
	/**
	 * Constructor
	 * 
	 * @param p the platform constant string
	 */
	public PlatformUIConfiguration(String p)
	{
		// The platform is fixed at construction and has no setter, so it stays the map key used by
		// the manager.
		this.platform = DBPlatformConstant.toType(p);
		
		// Both lists are created here and handed out live by their getters; callers add entries
		// straight into them.
		views = new ArrayList<AbstractTAPView>();
		actions = new ArrayList<AbstractTAPAction>();
	}
	
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the podLayoutHandler
	 */
	public AbstractPodLayoutDefaultHandler getPodLayoutHandler() {
		return podLayoutHandler;
	}

	/**
	 * @param podLayoutHandler the podLayoutHandler to set
	 */
	public void setPodLayoutHandler(AbstractPodLayoutDefaultHandler podLayoutHandler) {
		this.podLayoutHandler = podLayoutHandler;
	}

	/**
	 * @return the platform
	 */
	public DBPlatformConstant getPlatform() {
		return platform;
	}

	/**
	 * @return the views
	 */
	public List<AbstractTAPView> getViews() {
		return views;
	}

	/**
	 * @return the actions
	 */
	public List<AbstractTAPAction> getActions() {
		return actions;
	}

    /**
     * @return the handler
     */
    public AbstractPlatformHandler getHandler()
    {
        return handler;
    }

    /**
     * @param handler the handler to set
     */
    public void setHandler(AbstractPlatformHandler handler)
    {
        this.handler = handler;
    }
    
    /**
     * Get the action per the action id
     * @param id the action id
     * @return the action
     */
    public AbstractTAPAction getActionByID(String id)
    {
    	// The first action with a matching id wins, so duplicate ids in the configuration hide the
    	// later ones.
    	if(id == null)
    		return null;
    	
    	for(AbstractTAPAction action:actions)
    	{
    		// An action with a null id throws NullPointerException here.
    		if(action.getId().equals(id))
    			return action;
    	}
    	
    	return null;
    }
    
    /**
     * Get UI view by type
     * 
     * @param type the ui view type
     * @return the view
     */
    public AbstractTAPView getViewByType(ViewTypeConstant type)
    {
    	if(type == null)
    		return null;
    	
    	for(AbstractTAPView view:views)
    	{
    		// Identity comparison, so ViewTypeConstant values must be unique instances; the first
    		// view of a type wins.
    		if(view.getType() == type)
    		{
    			return view;
    		}
    	}
    	
    	return null;
    }
}
