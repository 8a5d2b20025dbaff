/*
 * Base implementation of IGUIElement that subclasses extend with real widgets. Each update
 * overload stores the read-only flag and enables or disables the attached control to match it. By
 * default there is no attached control, so enabling does nothing, the element always counts as
 * active and it has no feature. The force-update flag is only stored here; the section sets it
 * before updating an element, and subclasses read it back.
 */
package com.ibm.datatools.modeler.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public abstract class AbstractGUIElement implements IGUIElement {

    
    public static final int STANDARD_LABEL_WIDTH = 105; 

    public static final int STANDARD_LABEL_HEIGHT = 25; 

    public static final int ADDITIONAL_APPEARANCE_LABEL_WIDTH = 55;
    
    public static final int MINIMUM_HEIGHT = -1;
    
    /**
     * Pure red (255,0,0), created once for the class and shared by every element.
     */
    public static final Color HIGHLIGHT_COLOR = new Color(null,255,0,0);

	protected static GeneralLabelUtil labelUtil = GeneralLabelUtil.getGeneralLabelUtil();
	  
    protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	protected Color m_defaultColor;

    protected boolean m_readOnly=false;

    /**
     * Set by the section's forceUpdate just before it calls update on an active element;
     * isForceUpdate returns it.
     */
    private boolean m_forceUpdate = false;
    
    
    public void initialize(Composite parent, TabbedPropertySheetWidgetFactory factory, Control previous) {
    }
    
    public void update(SQLObject sqlObj, boolean readOnly) {
        // Update the read-only flag
        m_readOnly = readOnly;

        // Disable all of the controls when appropriate
        EnableControls(!readOnly);
    }

    /**
     * The bUpdate argument is ignored, so this behaves exactly like the two-argument SQLObject
     * update.
     */
    public void update(SQLObject sqlObj, boolean readOnly, boolean bUpdate) {
        // Update the read-only flag
        m_readOnly = readOnly;

        // Disable all of the controls when appropriate
        EnableControls(!readOnly);
    }
    
    public void update(EObject eObj, boolean readOnly){
        // SQLObjects are routed to the SQLObject overload, so a subclass that overrides only that
        // overload still receives them.
        if(eObj instanceof SQLObject)update((SQLObject)eObj, readOnly);
        else{
	        // Update the read-only flag
	        m_readOnly = readOnly;
	
	        // Disable all of the controls when appropriate
	        EnableControls(!readOnly);
        }
    }


	/**
	 * The forceUpdate argument is not used here; the flag from setForceUpdate is read through
	 * isForceUpdate instead.
	 */
	public void update(EObject eObj, boolean readOnly, boolean forceUpdate) {
		update(eObj, readOnly);
	}

    public void setForceUpdate(boolean forceUpdate) {
        m_forceUpdate = forceUpdate;
    }
    
    public boolean isForceUpdate() {
        return m_forceUpdate;
    }

    
    public Control getAttachedControl() { return null;}
    
    public void clearControls() 
    {
	}

    public void EnableControls( boolean bEnable ){
    	if(getAttachedControl()!=null)getAttachedControl().setEnabled(bEnable);
    }
    /**
     * An element without a control counts as active, so the section still updates it; a disposed
     * control makes it inactive and it is skipped.
     */
    public boolean IsActive() {
    	if(getAttachedControl()!=null)return !getAttachedControl().isDisposed();
    	return true;
    }
    public boolean canModify() {
    	return !m_readOnly;
    }

    /**
     * 
     * Retrieve the database definition matching the vendor and version
     * of the given database
     * @param db
     * @return DatabaseDefinition
     */
	public static DatabaseDefinition getDBDefinition(Database db) {
		// The definition is looked up by the database's vendor and version, so db must not be
		// null.
		return DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(
			db.getVendor(),
			db.getVersion());
	}
	public EStructuralFeature getElementFeature() {
		return null;
	}
	public void setFeatureHighlight(boolean highlight) {
	}
	public void setReadOnly(boolean readOnly) {
	}
}
