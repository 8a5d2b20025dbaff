/*
 * Popup action that adds a group attribute to the selected attribute group and then copies it into
 * every entity that references the group. run executes the group-level add command, takes the new
 * GroupAttribute from its affected objects, and runs executePostAction on it. It then builds one
 * composite command holding an entity-level add command per referencing entity and runs it through
 * the core plugin's command manager. The order matters, because every entity command receives the
 * attribute produced by the first command.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddGroupAttribute
		extends AbstractAction
{
	private static final String	TEXT	= ResourceLoader.getResourceLoader().queryString(
														 "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_GROUP_ATTRIBUTE");

	/**
	 * Creates a new instance of AddGroupAttribute.
	 */
	public AddGroupAttribute()
	{
		super();
	}

	/**
	 * Initialize the action delegate.
	 */
	public void initialize()
	{
		ImageDescriptor small = ImageDescription.getGroupAttributeDescriptor(); // Get
																				// the
																				// image
																				// descriptor
																				// for
																				// the
																				// small
																				// icon
		ImageDescriptor large = small;
		String text = TEXT;
		initializeAction(small, large, text, text);
	}

	/**
	 * Adds a group attribute to the selected attribute group and to every
	 * entity referencing that group.
	 */
	public void run()
	{
		try
		{
			IDataToolsCommand command = LogicalCommandFactory
					.INSTANCE
					.createAddAttributeGroupGroupAttributeCommand(
							ResourceLoader
									.getResourceLoader()
									.queryString("explorer.popup.AddGroupAttribute.commandLabel"), //$NON-NLS-1$
							(AttributeGroup) getUniqueSelection(AttributeGroup.class));
			execute(command);
			
			// The new attribute must be retrieved before the per-entity commands are built,
			// because each of them is given this same instance. If it is missing, the exception
			// skips both the post action and the propagation.
			GroupAttribute ga = getGroupAttribute(command.getAffectedObjects());
			
			super.executePostAction(ga);
			
			// The selection is queried again here to find the referencing entities. With an empty
			// list, the composite is still executed but holds no commands.
			List<Entity> referencingEntities = 
			    LogicalUIPlugin.getDefault().getReferencingEntities(
		    		(AttributeGroup) getUniqueSelection(AttributeGroup.class));
			DataToolsCompositeCommand cc = new DataToolsCompositeCommand(""); //$NON-NLS-1$
			for (int i = 0; i < referencingEntities.size(); i++){
			
				cc.add(LogicalCommandFactory.INSTANCE.createAddEntityGroupAttributeCommand(
						ResourceLoader.getResourceLoader().queryString(
							"explorer.popup.AddGroupAttribute.commandLabel"),  //$NON-NLS-1$
						referencingEntities.get(i), ga));
					
			}
			// The composite goes through the command manager directly rather than through execute,
			// as a second command run after the group-level one.
			DataToolsPlugin.getDefault().getCommandManager().execute(cc);	
			
		}
		catch (Exception e)
		{
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * Returns the first GroupAttribute among the affected objects. If there is none, it throws, so
	 * run stops before adding anything to the referencing entities.
	 */
	private GroupAttribute getGroupAttribute(Collection elements)
	{
		// iterate over the resulting elements
		Iterator it = elements.iterator();
		while (it.hasNext())
		{
			// find the element matching groupattribute class
			Object object = it.next();
			if (object instanceof GroupAttribute)
			{
				return (GroupAttribute) object;
			}
		}
		throw new RuntimeException("GroupAttribute element not created!"); //$NON-NLS-1$
	}

}
