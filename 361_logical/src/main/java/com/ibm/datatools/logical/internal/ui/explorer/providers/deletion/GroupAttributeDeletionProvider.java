/*
 * Builds one composite command that deletes a group attribute together with every attribute, in
 * entities that reference its attribute group, whose attribute reference resolves to that same
 * group attribute. When the label equals the core delete label, a warning dialog runs first, and
 * any answer other than 0 yields an empty composite. Attribute deletions come from the inherited
 * createDeleteAttributeCommand; the group attribute's own removal is added after them.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.deletion;

import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 *
 * Deletes the attributes of referencing entities that refer to the group
 * attribute to be deleted and then removes the group attribute
 * 
 */
public class GroupAttributeDeletionProvider extends AttributeDeletionProvider {

	private static final String DELETE_GROUP_ATTRIBUTE_WARNING_TITLE = ResourceLoader.getResourceLoader().queryString("DELETE_GROUP_ATTRIBUTE_WARNING_TITLE");
	private static final String DELETE_GROUP_ATTRIBUTE_WARNING_MESSAGE = ResourceLoader.getResourceLoader().queryString("DELETE_GROUP_ATTRIBUTE_WARNING_MESSAGE");
	private static final String DELETE_LABEL = com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_COMMAND_DELETE;
	
    /* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.command.DeletionProvider#createDeleteCommand(java.lang.String, org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public ICommand createDeleteCommand(String label, EObject obj)
	{
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		
		// Only the standard delete label triggers the warning; any other label skips it and always
		// builds the full command.
		boolean showDialog = DELETE_LABEL.equals(label);
		
		if((showDialog && showWarningDialog(DELETE_GROUP_ATTRIBUTE_WARNING_TITLE, DELETE_GROUP_ATTRIBUTE_WARNING_MESSAGE) == 0) ||
				showDialog == false) {
		GroupAttribute groupAttribute = (GroupAttribute) obj;
        // find all attributes from referencing entities to delete it as well.
        List<Entity> entities = LogicalUIPlugin.getDefault().getReferencingEntities(groupAttribute.getAttributeGroup());
        for(Iterator<Entity> iter = entities.iterator(); iter.hasNext(); ) {
        	Entity entity = (Entity)iter.next();
	        for(Iterator<Attribute> attrIter = entity.getAttributes().iterator(); attrIter.hasNext();) {
	        	Attribute attribute = (Attribute) attrIter.next();
	        	if(attribute.getAttributeReference() != null) {
	        		EObject targetGroupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attribute.getAttributeReference());
	        		// The identity check (==) matches only this very group attribute instance;
	        		// unresolved references (null) are skipped.
	        		if(targetGroupAttrb != null && targetGroupAttrb == groupAttribute) {
	        			cmd.add(createDeleteAttributeCommand(label, attribute));
	        		}
	        	}
	        }
		}

        // Added last, after all referencing-attribute deletions, so the group attribute is removed
        // after the attributes that point to it.
        cmd.add(LogicalCommandFactory.INSTANCE.createRemoveAttributeGroupGroupAttributeCommand(label, groupAttribute, false));
		return cmd;
		}else{
			// A declined warning still returns a command, but an empty one, so nothing is deleted.
			return cmd;
		}
	}
}
