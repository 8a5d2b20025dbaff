package com.ibm.datatools.dsoe.common.ui.impl;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.widget.DropDownAction;

/**
 * Drop-down action in one of two modes: an array of actions, or labels with parallel command ids
 * and supported status values.
 */
public class BaseDropDownAction extends DropDownAction  implements IBaseAction {
	
	static final String className = BaseDropDownAction.class.getName();
	private String[] commandIDs;
	private int[] status;
	
	// context of the action
	private Context context;
	// action array for ensemble
	private IBaseAction[] actions;
	

    public BaseDropDownAction(String id, String label, IBaseAction[] items) {
        super(id, label, items);
        
        this.actions = items;
    }
    
    /**
     * ids and items are parallel arrays: ids[i] is the command for the label items[i].
     */
    public BaseDropDownAction(String id, String label, String[] items, String[] ids, int[] status) {
        super(id, label, items);
        
        this.commandIDs = ids;
        this.status = status;
    }

    public void setContext(Context context) {
		this.context = context;
	}
    
    public Context getContext() {
        return this.context;
    }
	
    public String[] getCommandID() {
        return this.commandIDs;
    }
    
    public void setCommandID(String[] commandID) {
        this.commandIDs = commandID;
    }
    
    /**
     * A status is supported only if it appears in the status array. A null array supports no
     * status.
     */
    public boolean isStatusSupported(int value) {
		if( status == null ) return false;
		
		for (int item : status) {
			if( value == item ) return true;
		}
		
		return false;
	}
	
	public void setCurrentStatus(int currentStatus) {
		setEnabled(isStatusSupported(currentStatus));
	}
	
	public void setEnabled(boolean enabled) {
        
	}
	
	/**
	 * Order matters: the superclass handles the selection first, then run(), then the command goes
	 * to the context's dispatcher with the model. commandIDs, when set, must cover index.
	 */
	protected void itemSelected(int index) {
        super.itemSelected(index);
        
		// No command ids, or a null command id, means neither run() nor an event.
		if( commandIDs == null || commandIDs[index] == null ) {
			return;
		}
		
		run();
		
		UIContextHelper.getEventDispatcher(getContext())
		.sendEvent(commandIDs[index], UIContextHelper.getModel(getContext()), getContext());
	}
	
	/**
	 * Subclass hook that runs before the command is dispatched.
	 */
	protected void run() {
		
	}
	

	public void setEnableControled(boolean b) {
		// do nothing
		
	}

	public boolean isEnableControled() {
		// do nothing
		return false;
	}
	
	/**
	 * Define whether this action needs the license to enable it.
	 */
	public boolean isChargeable() {
		return false;
	}
	
}
