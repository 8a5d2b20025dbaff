/*
 * Supplies and applies the values of a level-attribute table, where each row is a LevelAttribute
 * and each column is one of the ResourceLoader labels. getValue reads the attribute's name or
 * whether it holds the business key, member caption or member description role. modify turns a
 * checkbox change into one composite command that sets a level feature or adds or removes a role,
 * runs it through the plugin's command manager, then refreshes the owning section. canModify
 * leaves the name column read-only and blocks every edit when the section cannot be modified.
 */
package com.ibm.datatools.dimensional.ui.properties.providers;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.dimensional.ui.commands.DimensionalCommandFactory;
import com.ibm.datatools.dimensional.ui.properties.LevelAttributesSection;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;
import com.ibm.db.models.dimensional.Level;
import com.ibm.db.models.dimensional.LevelAttribute;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

public  class LevelAttributesCellModifier implements ICellModifier {
	/**
	 * Obtained once when the class loads and shared by every instance.
	 */
	public static ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
	/**
	 * The section that owns the table; it supplies the edited Level and is told to update after
	 * each change.
	 */
	private LevelAttributesSection levelAttributesSection;        
	
	public LevelAttributesCellModifier(final LevelAttributesSection levelAttributesSection) {
		this.levelAttributesSection = levelAttributesSection;      
	}
	
	/**
	 * Here the element is the LevelAttribute itself, while modify receives the TableItem that
	 * wraps it.
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		LevelAttribute levelAttribute = ((LevelAttribute) element);
		if(property.equals(ResourceLoader.ATTRIBUTE_LABEL)){
			// the name comes from the associated SQLObject
			value = levelAttribute.getSQLObject().getName(); 
		} else if(property.equals(ResourceLoader.LEVEL_KEY_LABEL)){
			// Each flag column reports whether the attribute currently holds the matching role
			// string.
			value = new Boolean(levelAttribute.hasRole("_businessKey"));
		} else if (property.equals(ResourceLoader.CAPTION_LABEL)){
			value = new Boolean(levelAttribute.hasRole("_memberCaption"));
		} else if (property.equals(ResourceLoader.DESCRIPTION_LABEL)){
			value = new Boolean(levelAttribute.hasRole("_memberDescription"));
		}
		// A property that matches no column yields an empty string rather than null.
		if(value==null)
			return "";//$NON-NLS-1$
		return value; 
	}

	/**
	 * Only the key, caption and description columns compose model commands; any other property
	 * leaves the composite empty, although the dimension may still be marked user-defined below.
	 */
	public void modify(Object element, String property, Object value) {
		
		Level level = (Level) levelAttributesSection.getObject();
		try{
			TableItem item = (TableItem) element;
			LevelAttribute attribute = (LevelAttribute) item.getData();
			DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
			ArrayList<String> roleList = new ArrayList<String>();
			if(property.equals(ResourceLoader.LEVEL_KEY_LABEL)){
				Boolean isLevelKey = (Boolean) value;
				// Checking the key box sets the level's "key" feature to this attribute;
				// unchecking removes the "_businessKey" role from the attribute.
				if(isLevelKey){
					EStructuralFeature feature = level.eClass().getEStructuralFeature("key");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SET_LEVEL_KEY, level, feature, attribute));
				}
				else{
					roleList.clear();
					roleList.add("_businessKey");
					// the remove command takes the whole roleList as the values to drop.
					EStructuralFeature feature = attribute.eClass().getEStructuralFeature("roles");
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SET_LEVEL_KEY, attribute, feature, roleList));
				}
			}
			else if(property.equals(ResourceLoader.CAPTION_LABEL)){
				Boolean isCaption = (Boolean) value;	
				// Caption mirrors the key column: the level's "caption" feature is set on check
				// and the "_memberCaption" role is removed on uncheck.
				if(isCaption){
					EStructuralFeature feature = level.eClass().getEStructuralFeature("caption");
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.SET_LEVEL_CAPTION, level, feature, attribute));
				}
				else{
					roleList.clear();
					roleList.add("_memberCaption");
					EStructuralFeature feature = attribute.eClass().getEStructuralFeature("roles");
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SET_LEVEL_CAPTION, attribute, feature, roleList));
				}
			}
			else if(property.equals(ResourceLoader.DESCRIPTION_LABEL)){
				Boolean isDescription = (Boolean) value;
				EStructuralFeature feature = attribute.eClass().getEStructuralFeature("roles");
				// Unlike key and caption, the description flag adds or removes the
				// "_memberDescription" role on the attribute directly, without setting a level
				// feature.
				if(isDescription){
					roleList.clear();
					roleList.add("_memberDescription");
					cmd.compose(CommandFactory.INSTANCE.createAddCommand(ResourceLoader.SET_LEVEL_CAPTION, attribute, feature, roleList));
				}
				else {
					roleList.clear();
					roleList.add("_memberDescription");
					cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(ResourceLoader.SET_LEVEL_CAPTION, attribute, feature, roleList));
				}
				
			}
			// Any edit here marks the owning dimension as user-defined, composed into the same
			// command so it is undone with the role change.
			if(!level.getHierarchy().getDimension().getUserDefined())
				cmd.compose(DimensionalCommandFactory.INSTANCE.createSetDimensionalUserDefinedCommand("", level.getHierarchy().getDimension(), true));
			if(cmd.canExecute())
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			// Updating the section runs even when the command could not execute, so the table is
			// redrawn from the model either way.
			levelAttributesSection.update(level, false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean canModify(Object element, String property) {
		
        boolean canModify = false ;
        if(!levelAttributesSection.canModify()){
        	return false;
        }

        try
        {
                        // A non-LevelAttribute element throws ClassCastException here, which is
                        // caught, leaving canModify false.
                        LevelAttribute levelAttribute = (LevelAttribute) element;
                        if(property.equals(ResourceLoader.ATTRIBUTE_LABEL)){
                                canModify = false;
                        }else{
                                canModify = true;
                        }
        }
        catch (Exception e)
        {
                        e.printStackTrace();
                        
        }
        return canModify;
	}

}
