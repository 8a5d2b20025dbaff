/*
 * Creates a mapping with no sources for the selected target-side nodes, then opens the
 * constant-input dialog so the user can supply its value. The update and run methods share state
 * through the fields parent and selectedTargetNodes. The update method computes both fields from
 * the focused viewer and asks the policy whether such a half mapping is allowed. The run method
 * uses whatever update last stored, so update must have run for the current selection first. The
 * policy is looked up once, in the constructor.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.edit.command.CreateMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.DesignViewer;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.scenario.rdb.MappingScenarioRDBResources;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.mapping.presentation.viewer.MappableTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;

public class CreateConstantMappingAction extends MappingAction {

	/**
	 * The label text, which the constructor also reuses as the tooltip through getText.
	 */
	public static final String CREATE_CONSTANT_MAPPING_TEXT = MappingScenarioRDBResources.MAPPING_EDITOR_ACTIONS_CREATECONSTANTMAPPING;
	
	/**
	 * Taken from the plugin's policy registry. While it is null, update never enables the action.
	 */
	protected IMappingPolicy mappingPolicy = null;
	/**
	 * The target nodes recorded by the last update on the target side. They keep their earlier
	 * value when the viewer's selection is null.
	 */
	protected Collection selectedTargetNodes = null;
	/**
	 * The specification the new mapping is created in. It is set only in the mapping-group details
	 * view and is null otherwise.
	 */
	protected MSLMappingSpecification parent = null;

	/**
	 * Create a create constant mapping action
	 */
	public CreateConstantMappingAction() {
		super(CREATE_CONSTANT_MAPPING_TEXT);
		setImageDescriptor(MSLEditorPlugin.getPlugin().getImageDescriptor("clcl16/create_constant_mapping")); //$NON-NLS-1$
		setToolTipText( getText() );
		// Looked up by a fixed scenario id. If the registry returns null for that id, the action
		// stays disabled.
		mappingPolicy = MSLEditorPlugin.getDefault().getPolicyRegistry().getPolicy("com.ibm.datatools.metadata.mapping.scenario.rdb"); //$NON-NLS-1$
			// TODO this is too hard-coded - need to generalize somehow
	}
	
	/**
	 * Sets the text for the item.
	 * @param text the text.
	 */
	public void setText(String text)
	{
		// Only delegates to the superclass.
		super.setText(text);
	}

	public void run()
    {
        if (editorPart instanceof MappingEditor)
        {
            MappingEditor mappingEditor = (MappingEditor)editorPart;
            // An empty source list combined with the target nodes produces a mapping that has no
            // inputs.
            CreateMappingCommand createMapping = new CreateMappingCommand(
            		mappingEditor,
            		parent,
            		new ArrayList(0),
            		selectedTargetNodes
            	);
            // The command runs on the mapping domain's command stack before the dialog opens. The
            // dialog therefore reads the selection manager's selection after the new mapping
            // exists.
            mappingEditor.getMappingDomain().getCommandStack().execute(createMapping);
            ExpressionBuilderUtil.openConstantInputDialog(
                    editorPart.getSite().getShell(),
                    (IStructuredSelection)mappingEditor.getSelectionManager().getSelection(),
                    mappingEditor.getEditingDomain(),
                    MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_TITLE,
                    MappingScenarioRDBResources.MAPPING_EDITOR_CONSTANTINPUT_ADD_DESCRIPTION
                  );
        }
    }
	
	public void update(IStructuredSelection selection) {
		super.update(selection);
		// Stays false unless every check below passes, so any earlier enablement is cleared on
		// each call.
		boolean enableCreateConstantMapping = false;
		
		if (editorPart instanceof MSLEditor && mappingPolicy != null) {
			MSLEditor mappingEditor = (MSLEditor) editorPart;
		    // Uses the input viewer when its tree has keyboard focus and the output viewer
		    // otherwise, so the position test applies to the viewer the user is working in.
		    MappableTreeViewer viewer =
		        ((MappableTreeViewer)mappingEditor.getActiveInputViewer()).getTree().isFocusControl() ?
		        (MappableTreeViewer)mappingEditor.getActiveInputViewer() :
		        (MappableTreeViewer)mappingEditor.getActiveOutputViewer();

		    int position = viewer.getPosition();

		    // Any other position leaves the action disabled and leaves parent and
		    // selectedTargetNodes unchanged from the earlier call.
		    if (position == 2) { // we're on the target side
		    	// Reset so that a parent from an earlier details-view selection is not reused in
		    	// another view.
		    	parent = null;
		    	if (mappingEditor.getViewContextNumber() == DesignViewer.mappingGroupDetailsView) {
		    		// Uses the specification of the first selected mapping set. An empty list
		    		// would throw IndexOutOfBoundsException.
		    		parent = ((MSLMapping)mappingEditor.getSelectedMappingSets().get(0)).getSpecification();
		    	}

		    	IStructuredSelection currentSelection = (IStructuredSelection)viewer.getSelection();

		    	if (currentSelection != null) {
		            selectedTargetNodes = currentSelection.toList();
		        }
		    	// Asks for a value mapping with zero sources, matching the empty source list that
		    	// run passes to CreateMappingCommand.
		    	if (mappingPolicy.canCreateHalfMapping(new ArrayList(0), selectedTargetNodes,
		    		MappingContext.VALUE_MAPPING, parent))
		    		enableCreateConstantMapping = true;
		    }

		}
		setEnabled(enableCreateConstantMapping);
	}
	
}
