/*
 * Toolbar action for the outline page that records which sort or hide filter it stands for. Each
 * run, including one made while it is being constructed, passes the action itself to the outline
 * page's updateFilter. The checked state switches the toolbar image between the on and off
 * descriptors.
 */
package com.ibm.datatools.sqlxeditor.actions;

import com.ibm.datatools.sqlxeditor.outline.SQLXOutlinePage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * General Action class for all Toolbar actions in Outline view
 */

public class SQLXOutlineToolbarAction extends Action
{    
        public static final String ID = "com.ibm.datatools.sqlxeditor.actions.outline.toolbar";

    public enum SQLXOutlineViewActions {
    	SORT_ACTION,
    	HIDE_DDL_ACTION,
    	HIDE_DML_ACTION,
    	HIDE_TCL_ACTION,
    	HIDE_CMD_ACTION,
    	HIDE_MISC_ACTION;
    };

    protected SQLXOutlineViewActions type;
    
    protected SQLXOutlinePage outlinePage;
    
    private ImageDescriptor onImage, 
                            offImage; 
    
    public SQLXOutlineToolbarAction(SQLXOutlinePage outlinePage, SQLXOutlineViewActions type, String text, 
       ImageDescriptor offImageDescriptor, ImageDescriptor onImageDescriptor){
	
        super(text);
        setId(ID);
        this.type = type;
        this.outlinePage = outlinePage;
	
        if (onImageDescriptor != null){
            this.onImage = onImageDescriptor;
            setImageDescriptor(onImageDescriptor);
        }
	
        //store ImageDescriptor for the off state
        if (offImageDescriptor != null){
            this.offImage= offImageDescriptor;
        }
        
        // The constructor runs the action, so the outline filter reflects this action as soon as
        // it exists.
        run();
    }
    
    public void run(){
    	
    		outlinePage.updateFilter(this);
    }
    
    public void dispose(){
        //does nothing at the moment
    }
    
    @Override
	public void setChecked(boolean checked) {
    	super.setChecked(checked);
    	
        // When the action is checked but has no on image, the else branch still shows the off
        // image.
        if (onImage != null && checked){
            this.setImageDescriptor(this.onImage);        
        }
        else if (offImage != null){
            this.setImageDescriptor(this.offImage);        
        }
    }
    
}
