package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.widget.GroupAction;

import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Container for sub-actions. The context, enablement and controlled flag are not stored here:
 * BaseActionManager sets the context on each sub-action and derives group enablement from them.
 */
public class BaseGroupAction extends GroupAction implements IBaseAction {

	//list of actions
	private IBaseAction[] actions = null;
	
	public BaseGroupAction(String id) {
		super(id);

	}
	
	public BaseGroupAction(String text, ImageDescriptor image, String id) {
		super(text, image, id);

	}
	
	/*
	 * set the action array to the group action
	 */
	public void setActions(IBaseAction[] acts) {
		this.actions = acts;
	}
	
    /*
     * get the action array of the group action
     */
    public IBaseAction[] getActions() {
        return this.actions;
    }
	
    /*
	 * set the action array to the group action using a list
	 */
    public void setActions(List<IBaseAction> list) {
    	// The list is copied into a new array, so later changes to the list are not seen.
    	this.actions = (IBaseAction[]) list.toArray(new IBaseAction[list.size()]); 
    }

	public void setContext(Context context) {
        
    }
    
    /**
     * Forwards the status to every sub-action. The actions must have been set, because the loop
     * cannot run over a null array.
     */
    @Override
    public void setCurrentStatus(int currentStatus) {
    	//set for sub-action
    	for (IBaseAction action : actions) {
    		action.setCurrentStatus(currentStatus);
		}
    }

	@Override
	public String getText() {
		// The group's text is its menu text.
		return super.getMenuText();
	}

	@Override
	public boolean isStatusSupported(int value) {
		return false;
	}

	@Override
	public void setEnabled(boolean enabled) {
		
	}

	public void setEnableControled(boolean b) {
		
	}

	public boolean isEnableControled() {
		return false;
	}

	/**
	 * Define whether this action needs the license to enable it.
	 */
	public boolean isChargeable() {
		return false;
	}
	
}
