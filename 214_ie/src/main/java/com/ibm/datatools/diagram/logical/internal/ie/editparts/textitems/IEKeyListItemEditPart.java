/*
 * A list item for a key attribute of an entity. It picks its icon from the attribute's foreign-key
 * and persistence flags and adds the attribute editing policy to the inherited ones. It also
 * counts a change to the alternate-key display setting as a change to the parser options,
 * alongside whatever the superclass already counts.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.textitems;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.er.editparts.textitems.ERKeyListItemEditPart;
import com.ibm.datatools.diagram.logical.ie.IePlugin;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.textitems.IEAttributeItemEditPolicy;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.RDBCoreUIPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.Bundle;

/**
 * Edit Part for key attribute list Items that represent foreign key and primary key
 */
public class IEKeyListItemEditPart extends ERKeyListItemEditPart {

    private static final Bundle DiagramBundle = IePlugin.getDefault().getBundle();
    /**
     * ICONS_DIRECTORY is resolved against this bundle of the RDB core UI plugin, giving
     * "/icons/primaryKey.gif".
     */
    private static final Bundle BUNDLE = RDBCoreUIPlugin.getDefault().getBundle();
    private static final String ICONS_DIRECTORY = "/icons/";  //$NON-NLS-1$
    
	/**
	 * constructor
	 * 
	 * @param view
	 */
	public IEKeyListItemEditPart(View view) {
		super(view);
	}
	
	/**
	 * There are four cases. A persistent foreign key gives pkfk_decorate, and a non-persistent one
	 * gives PKFKNP_overlay. Otherwise, a persistent attribute gets primaryKey.gif from the RDB
	 * core UI bundle, and a non-persistent one gets PKNP_overlay. With no semantic element there
	 * is no icon.
	 */
	protected Image getIcon() {
		Attribute attribute = (Attribute)resolveSemanticElement();
		if (attribute==null) 
            return null;	
		if (attribute.isPartOfForeignKey()) {
           if(attribute.isPersistent()) {
              return ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/pkfk_decorate.gif"); //$NON-NLS-1$
           }
           return ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/PKFKNP_overlay.gif"); //$NON-NLS-1$
        }	    
		else { // key or not part of a key  
		    if(attribute.isPersistent()) {
		        return org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.resources.ResourceLoader.getResourceLoader().queryAbsolutePathImageFromRegistry(BUNDLE, ICONS_DIRECTORY + "primaryKey.gif"); //$NON-NLS-1$
		    }
            return ResourceLoader.getResourceLoader().queryImage("com/ibm/datatools/logical/ui/properties/util/icons/PKNP_overlay.gif"); //$NON-NLS-1$
		}
	}

	
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// The policy is installed after the superclass call, so it takes the "updateItemEditing"
		// role even if an inherited policy already holds it.
		installEditPolicy("updateItemEditing", new IEAttributeItemEditPolicy()); //$NON-NLS-1$
	}
	
	protected boolean isAffectingParserOptions(Notification event){
		Object feature = event.getFeature();
		// This amounts to an OR: the result is false only when the feature is not ShowAlternateKey
		// and the superclass also says the event does not matter.
		if(feature != DatanotationPackage.eINSTANCE.getDataAttributeStyle_ShowAlternateKey() && !super.isAffectingParserOptions(event))
			return false;
		return true;
	}
    
    // Whether the semantic attribute of this item is part of a foreign key.
    protected boolean isFKEnabled() {
		// Unlike getIcon, there is no null check here, so the semantic element must resolve to an
		// Attribute.
		return ((Attribute) this.resolveSemanticElement()).isPartOfForeignKey();
    }

}
