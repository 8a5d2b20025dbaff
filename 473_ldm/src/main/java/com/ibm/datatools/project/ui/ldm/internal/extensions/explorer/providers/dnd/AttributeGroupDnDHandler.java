/*
 * Adds references to the dropped attribute groups to the entity that receives the drop. One add
 * command is built per selected group, and all of them go into a single composite that runs
 * through the command manager as one change. If any group is reported as already added to the
 * entity, the loop stops and nothing from this drop is applied, including commands built for
 * earlier groups. validateDrop accepts every drop.
 */
package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.providers.dnd;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;

public class AttributeGroupDnDHandler extends CommonDropAdapterAssistant {

	@Override
	public IStatus handleDrop(CommonDropAdapter dropAdapter,
			DropTargetEvent dropTargetEvent, Object target) {

		
		// The drop target is cast to Entity and every selected element is cast to AttributeGroup,
		// so this handler relies on being bound only to those element types.
		Entity entity = (Entity)target;

		boolean attrbuteGroupAlreadyAdded = false;
		DataToolsCompositeCommand cc = new DataToolsCompositeCommand(
				ResourceLoader.getResourceLoader().queryString(
						"ADD_ATTRIBUTE_GROUP_REFERENCES_CHANGE"));		
		if (dropTargetEvent.data instanceof IStructuredSelection) {
			
			Iterator attrGroupIter = ((IStructuredSelection) dropTargetEvent.data)
					.iterator();			
			// Shared across loop iterations so the duplicate check can consider names gathered
			// from the groups processed earlier in this drop.
			List<String> groupAttrNameList = new ArrayList<String>();
			while (attrGroupIter.hasNext()) {
				AttributeGroup selAttrbGroup = (AttributeGroup) attrGroupIter
						.next();

				attrbuteGroupAlreadyAdded = LogicalUIPlugin.getDefault()
						.attrbuteGroupAlreadyAdded(selAttrbGroup, entity,
								groupAttrNameList);
				
				// Stopping here leaves the flag true, which makes the check below skip execution.
				// A drop of three groups where the second is a duplicate applies none of them.
				if(attrbuteGroupAlreadyAdded)
					break;
				IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE
						.createAddEntityAttributeGroupCommand(
								ResourceLoader.getResourceLoader()
										.queryString(
												"ADD_ATTRIBUTE_GROUP_REFERENCE_CHANGE"),
								entity, selAttrbGroup);
				cc.compose(cmd);
			}
			if (attrbuteGroupAlreadyAdded != true) {
				DataToolsPlugin.getDefault().getCommandManager().execute(cc);
			} 
		}
		return Status.OK_STATUS;
	}

	@Override
	public IStatus validateDrop(Object target, int operation,
			TransferData transferType) {
		// Accepts unconditionally; no filtering happens before handleDrop.
		return Status.OK_STATUS;
	}

}
