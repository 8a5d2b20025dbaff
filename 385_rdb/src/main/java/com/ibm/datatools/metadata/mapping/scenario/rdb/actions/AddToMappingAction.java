/*
 * Implements the Add to Mapping editor action. update decides from the editor's current selection
 * whether the action is enabled. run builds an EngineAddToMappingCommand from the selected input
 * nodes, output nodes and first selected mapping, then executes it on the mapping domain's command
 * stack. update also records the nodes, mappings, context and policy in protected fields; the
 * group and value subclasses read these after calling super.update.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.scenario.rdb.RDBMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.rdb.commands.EngineAddToMappingCommand;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * An action which adds the selected source and target nodes to the selected mapping.
 */

public class AddToMappingAction extends MappingAction {

	/**
	 * Captured by update from the active input and output viewers. They keep their earlier values
	 * when update stops before reaching them.
	 */
	protected IStructuredSelection selectedSourceNodes = null;
	protected IStructuredSelection selectedTargetNodes = null;
	/**
	 * Assigned only when update finds a selected source node that is not yet mapped; otherwise it
	 * keeps its previous value.
	 */
	protected MappingContext mappingContext = null;
	/** The mappings selected in the editor (what the group and value variants ask their policy about). */
	protected Collection selectedMappings = null;
	/**
	 * Looked up in update. Both subclasses declare a field with the same name, which hides this
	 * one inside their own code.
	 */
	protected IMappingPolicy mappingPolicy = null;
	
	
	/**
	 * Constructor
	 */
	public AddToMappingAction(String text) {
		super(text);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/add_to_mapping"));
		setToolTipText(getText());
	}
	
	
	/**
	 * Sets the text for this action.
	 */
	public void setText(String text) {
		// Overridden so that any later change of text also reapplies the add-to-mapping icon.
		super.setText(text);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/add_to_mapping"));
	}
	
	/**
	 * Executes the "Add to Mapping" action.
	 */
	public void run() {
		if (editorPart instanceof MappingEditor) {
			MappingEditor editor = (MappingEditor) editorPart;

			//  Get the selected nodes.
			Collection actualSourceNodes = editor.getActiveInputViewer().getSelectedMappableObjects();
			
			// Does nothing unless at least one mappable object is selected in both the active
			// input and output viewers and at least one mapping is selected.
			if (actualSourceNodes.isEmpty())
				return;
			
			Collection actualTargetNodes = editor.getActiveOutputViewer().getSelectedMappableObjects();
			
			if (actualTargetNodes.isEmpty())
				return;
			
			//  Get the selected mappings.
			Collection actualMappings = getSelectedMappings(editor);
			
			if (actualMappings == null || actualMappings.size() == 0) {
				return;
			}
			
			Object[] array = actualMappings.toArray();
			// Only the first selected mapping receives the nodes, in the display order produced by
			// getSelectedMappings.
			MSLMapping map = (MSLMapping)array[0];
			
			//  Get the EMF command for the "Add to Mapping" action.
			Command addToMappingCommand = getAddToMappingCommand(map, actualSourceNodes, actualTargetNodes, editor);
			
			//  Execute the EMF command.
			editor.getMappingDomain().getCommandStack().execute(addToMappingCommand);
		}
	}
	
	/**
	 * Returns the EMF command for the "Add to Mapping" action.
	 */
	protected Command getAddToMappingCommand(MSLMapping map, Collection inputs, Collection outputs, MappingEditor editor) {
		Command command = new EngineAddToMappingCommand(map, inputs, outputs, editor);
		return command;
	}
	
	Collection getSelectedMappings(MappingEditor editor) {
		Vector list = new Vector();
		// Keeps the displayed mappings that the selection manager marks as selected, in display
		// order. The result is empty, never null, when nothing is selected.
		Iterator allMappings = editor.getMappingLineViewer().getMappingsToDisplay().iterator();
		while (allMappings.hasNext()) {
			Mapping mapping = (Mapping) allMappings.next();
			if (editor.getSelectionManager().isSelected(mapping))
				list.add(mapping);
		}
		return list;
	}
	
	public void update(IStructuredSelection selection) {
		super.update(selection);
		
		MappingEditor editor = (MappingEditor) editorPart;
		selectedMappings = getSelectedMappings(editor);
		
		// The remaining checks run only when the inherited flags show that the selected mappings
		// are accepted and exactly one accepted mapping is selected.
		if (selectedMappingsAreAcceptedMappings && acceptedSelectedMappingCount == 1){
	
			MappableTreeViewer sourceTreeViewer = (MappableTreeViewer) editor.getActiveInputViewer();
					
			if(sourceTreeViewer != null){
			
				MappableTreeViewer targetTreeViewer = (MappableTreeViewer) editor.getActiveOutputViewer();
				
				if(targetTreeViewer != null){
				
					//  Make sure that at least one node is selected in the input viewer.
					selectedSourceNodes = (IStructuredSelection) sourceTreeViewer.getSelection();
					
					if (selectedSourceNodes.size() > 0){					
	
						selectedTargetNodes = (IStructuredSelection) targetTreeViewer.getSelection();
						
						List targetMappings = new ArrayList();
						
						Iterator iter = selectedTargetNodes.iterator();
						
						while (iter.hasNext()) {
							// A mapping that contains several selected targets is added more than
							// once. This is harmless because the list is only filtered below.
							targetMappings.addAll(targetTreeViewer.getMappingsItemIsIn((IWrapperNode)iter.next()));
						}
						
						List currentSelectedMappings = new ArrayList();
						IStructuredSelection structuredSelection = (IStructuredSelection) ((MappingEditor) editorPart).getSelection();
						if (structuredSelection != null)
							currentSelectedMappings = structuredSelection.toList();					
		
						List targetValueMappings = new ArrayList();
						Iterator iterator = targetMappings.iterator();
						//  Keep the target mappings that are selected and are not discovered lines.
						while (iterator.hasNext()) {
							MSLMapping mapping = (MSLMapping)iterator.next();
							// A target mapping counts only if it is also in the editor's current
							// selection and is not a line produced by discovery.
							if (currentSelectedMappings.contains(mapping) && !DiscoveryHelper.isDiscoveredLine(mapping)) {
								targetValueMappings.add(mapping);					
							}
						}
						//  No Add to mapping if all selected source and target node pairs are already mapped
						List listSelectNode = sourceTreeViewer.getWrapperNodesInMappings(targetValueMappings, selectedSourceNodes.toList());
						// Enables the action when some selected source node is not yet in those
						// mappings. For example, with three source nodes selected and two already
						// mapped, the list holds two, and 2 < 3 enables it.
						if (listSelectNode.size() < selectedSourceNodes.size()){
							
							enableAddToMapping = true;
							// The groups view means group mapping; any other view number means
							// value mapping. The cast requires the editor to be an MSLEditor.
							mappingContext = ((MSLEditor)editor).getViewContextNumber() == DesignViewer.mappingGroupsView
							? MappingContext.GROUP_MAPPING
							: MappingContext.VALUE_MAPPING;
							mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy(RDBMappingPlugin.SCENARIO_ID);
							
							
						}					
					}
					
				}
				
			}
		
	
		
		}
		setEnabled(enableAddToMapping);

		
	}	
	
	
}
