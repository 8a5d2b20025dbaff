package com.ibm.datatools.dsoe.workflow.ui.model;

import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Image;

/**
 * This is class to hold the navigation model of the ui.
 *
 */
public class NavigationModel
{
	/**
	 * The title
	 */
	private String title="";

	/**
	 * The image
	 */
	private Image image=null;
	
	/*
	 * A map to store all tuning function view register info, keyed by id
	 */
	private Map<String,TuningFunctionViewRegisterInfo> viewRegisterInfos=null;

	/**
	 * Kept in registration order and allowed to contain duplicates, unlike views, which are keyed
	 * by id.
	 */
	private List<EventHandlerRegisterInfo> handlerRegisterInfos=null;

	/**
	 * All root tabs
	 */
	private List<FolderTab> tabFolders=null;
	
	/**
	 * Constructor!
	 */
	public NavigationModel()
	{
		tabFolders=new ArrayList<FolderTab>();
		viewRegisterInfos = new HashMap<String,TuningFunctionViewRegisterInfo>();
		handlerRegisterInfos = new ArrayList<EventHandlerRegisterInfo>();
	}

	/**
	 * Get the title.
	 * @return
	 */
	public String getTitle() 
	{
		return title;
	}

	/**
	 * Set the title.
	 * @param title
	 */
	public void setTitle(String title) 
	{
		this.title = title;
	}

	/**
	 * Get the image.
	 * @return
	 */
	public Image getImage() 
	{
		return image;
	}

	/**
	 * Set the image.
	 * @param image
	 */
	public void setImage(Image image) 
	{
		this.image = image;
	}

	/**Get the tab folders. These are the root container at the navigation section of the page.
	 * @return the list of tabs.
	 */
	public List<FolderTab> getAllFolderTabs() 
	{
		// The live list; getCopy adds tabs to it directly, and other callers may as well.
		return tabFolders;
	}
	
	/**Register the view info under its id.
	 * @param info the view register info, must have a non-empty id
	 */
	public void registerTuningFunctionView(TuningFunctionViewRegisterInfo info)
	{
		if(info==null)
			throw new IllegalArgumentException();
		if(Utility.isEmptyString(info.getId()))
			throw new IllegalArgumentException();
		// Registering a second info with the same id replaces the first.
		viewRegisterInfos.put(info.getId(), info);
	}
	
	/**Get TuningFunctionViewRegisterInfo by id
	 * @param id
	 * @return
	 */
	public TuningFunctionViewRegisterInfo getTuningFunctionViewByID(String id)
	{
		// Empty ids are rejected with null here, while registration rejects them with an
		// exception.
		if(Utility.isEmptyString(id))
			return null;
		return viewRegisterInfos.get(id);
	}
	
	/**
	 * Register an event handler.
	 * @param info
	 */
	public void registerEventHandlerRegisterInfo(EventHandlerRegisterInfo info)
	{
		if(info==null)
			throw new IllegalArgumentException();
		handlerRegisterInfos.add(info);
	}
	
	/**
	 * Get the handlers registered for the given event type.
	 * @param eventType
	 * @return
	 */
	public List<EventHandlerRegisterInfo> getEventHandlersByEventType(String eventType)
	{
		// Unlike the view lookup, an empty event type throws instead of returning an empty result.
		if(Utility.isEmptyString(eventType))
			throw new IllegalArgumentException();
		List<EventHandlerRegisterInfo> handlers= new ArrayList<EventHandlerRegisterInfo>();
		for(EventHandlerRegisterInfo info: handlerRegisterInfos)
		{
			// Each handler is matched by exact string; a handler listing several types is returned
			// for each of them.
			if(info.getEventTypesToHandle().contains(eventType))
			{
				handlers.add(info);
			}
		}
		return handlers;
	}
	
	/**
	 * Get all views. 
	 * @return
	 */
	public List<TuningFunctionViewRegisterInfo> getAllTuningFunctionViews(){
		List<TuningFunctionViewRegisterInfo> ret= new ArrayList<TuningFunctionViewRegisterInfo>();
		// HashMap order, so the order of the returned views is not that of registration.
		Iterator<String> it=viewRegisterInfos.keySet().iterator();
		while(it.hasNext())
		{
			String key=it.next();
			ret.add(viewRegisterInfos.get(key));
		}
		return ret;
	}
	
	/**
	 * Get all EventHandlerRegisterInfos.
	 * @return
	 */
	public List<EventHandlerRegisterInfo> getAllEventHandlerRegisterInfos()
	{
		return handlerRegisterInfos;
	}
	
	/**
	 * Get the MenuItem for the given ID
	 * @param id
	 * @return
	 */
	public MenuItem getMenuItemById(String id)
	{
		// Tabs are searched in list order and the first match wins when ids repeat across tabs.
		Iterator it=tabFolders.iterator();
		while(it.hasNext())
		{
			FolderTab folder=(FolderTab)it.next();
			MenuItem item=folder.getMenuItemByID(id);
			if(item!=null)
				return item;
		}
		return null;
	}
	
	/**
	 * Get all the menu items of this model
	 * @return
	 */
	public List<MenuItem> getAllMenuItems()
	{
		List<MenuItem> result = new ArrayList<MenuItem>();
		for(FolderTab tab : tabFolders)
		{
			tab.collectAllMenuItems(result);
		}
		
		return result;
	}
	
	/**
	 * find the item by the id
	 * @param id
	 * @return
	 */
	public AbstractItemInfo findItemById(String id)
	{
		Iterator it=tabFolders.iterator();
		while(it.hasNext())
		{
			FolderTab folder=(FolderTab)it.next();
			AbstractItemInfo item=folder.findItemById(id);
			if(item!=null)
				return item;
		}
		return null;
	}
	
	/**
	 * Return the deep duplication of this.
	 * The image is not duplicated.
	 * @return the duplicated model with copies of the tabs, views and event handlers.
	 */
	public NavigationModel getCopy()
	{
		// Tab copies are added directly to the new list, so no tab gets a parent or fires an
		// event.
		NavigationModel sa=new NavigationModel();
		sa.setTitle(this.title);
		sa.setImage(this.image);
		
		List<FolderTab> tabs = this.getAllFolderTabs();
		for(FolderTab tab: tabs)
		{
			sa.getAllFolderTabs().add((FolderTab) tab.getCopy());
		}
		
		List<TuningFunctionViewRegisterInfo> views= getAllTuningFunctionViews();
		for(TuningFunctionViewRegisterInfo view: views)
		{
			// Re-registering runs the id checks again, so a copy that returns an empty id throws
			// here.
			sa.registerTuningFunctionView(view.getCopy());
		}
		
		List<EventHandlerRegisterInfo> handlers= getAllEventHandlerRegisterInfos();
		for(EventHandlerRegisterInfo handler: handlers)
		{
			sa.registerEventHandlerRegisterInfo(handler.getCopy());
		}
		
		return sa;
	}

}
