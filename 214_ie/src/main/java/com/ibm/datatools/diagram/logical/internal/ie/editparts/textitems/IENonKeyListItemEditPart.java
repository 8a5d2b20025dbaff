/*
 * A list item for a non-key attribute of an entity. It picks its icon from the attribute's
 * foreign-key, persistence and required flags and adds the attribute editing policy to the
 * inherited ones. It also counts a change to the alternate-key display setting as a change to the
 * parser options.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERColumnListItemEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.textitems.IEAttributeItemEditPolicy;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * edit part for DataAttribute ListItem
 */
public class IENonKeyListItemEditPart extends ERColumnListItemEditPart {

    /**
     * fk.gif is looked up under ICONS_DIRECTORY in this bundle of the RDB core UI plugin.
     */
    private static final Bundle BUNDLE = RDBCoreUIPlugin.getDefault().getBundle();
    private static final String ICONS_DIRECTORY = "/icons/";  //$NON-NLS-1$
	
    /**
	 * constructor
	 * 
	 * @param view
	 */
	public IENonKeyListItemEditPart(View view) {
		super(view);
	}
	
	/**
	 * The foreign-key flag is checked first, so a foreign-key attribute never shows the required
	 * icons. Persistent attributes then split into required ones (req_attrib) and the rest, which
	 * get the label service icon. Non-persistent ones get ReqNP_attrib or NP_attrib. For example,
	 * a non-persistent, required, non-foreign-key attribute gets ReqNP_attrib.
	 */
	protected Image getIcon() {
		Attribute attribute = (Attribute)resolveSemanticElement();	
		if (attribute == null) return null;
		if(attribute.isPartOfForeignKey() ) {
		    if(attribute.isPersistent()) {
		        return ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(BUNDLE, ICONS_DIRECTORY + "fk.gif"); //$NON-NLS-1$
		    }
	        return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/FKNP_overlay.gif"); //$NON-NLS-1$
	    }
		else if(attribute.isPersistent()) {
		    if(attribute.isRequired()) {
			    return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/req_attrib.gif"); //$NON-NLS-1$
		    }
		    // For a persistent attribute that is neither a foreign key nor required, the icon
		    // comes from the shared data tools label service for the attribute itself.
		    return IDataToolsUIServiceManager.INSTANCE.getLabelService().getElementIcon(attribute);
		}		
        if(attribute.isRequired()) {
			return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/ReqNP_attrib.gif"); //$NON-NLS-1$
		}
        return com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/NP_attrib.gif"); //$NON-NLS-1$
	}
	
	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// The policy is installed after the superclass call, so it takes the "updateItemEditing"
		// role even if an inherited policy already holds it.
		installEditPolicy("updateItemEditing", new IEAttributeItemEditPolicy()); //$NON-NLS-1$
	}
	
	protected boolean isAffectingParserOptions(Notification event){
		Object feature = event.getFeature();
		// The result is false only when the feature is not ShowAlternateKey and the superclass
		// also rejects the event.
		if(feature != DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowAlternateKey() && !super.isAffectingParserOptions(event))
			return false;
		return true;
	}
    
   // Whether the semantic attribute of this item is part of a foreign key.
   protected boolean isFKEnabled() {
      // There is no null check, unlike in getIcon, so the semantic element must be an Attribute
      // when this is called.
      return ((Attribute) this.resolveSemanticElement()).isPartOfForeignKey();
   }
    
}
