package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Command that creates a mapping specification under a parent structure, fills its inputs and
 * outputs with paths, and selects it in the editor.
 */
public class CreateMappingCommand extends AbstractMappingCommand {

	protected MSLStructure parent;

	protected Collection inputs;

	protected Collection outputs;

	/**
	 * Stays empty until execute runs, then holds only the created mapping.
	 */
	protected Collection result = Collections.EMPTY_LIST;

	protected MSLMappingSpecification createdMapping = null;

	/**
	 * Constructor taking the parent, inputs and outputs structures of the
	 * mapping to be created. The mapping is not created until execute is
	 * called. Once execute is called a containment relationship is set up
	 * through the parent parameter.
	 * 
	 * @param parent
	 *            the mapping parent structure.
	 * @param inputs
	 *            collection of input structures in the mapping
	 * @param outputs
	 *            collection of output structures in the mapping
	 */
	public CreateMappingCommand(MappingEditor mappingEditor,
			MSLStructure parent, Collection inputs, Collection outputs) {
		super(mappingEditor);
		this.parent = parent;
		this.inputs = inputs;
		this.outputs = outputs;
	}

	public Collection getAffectedObjects() {
		// Reports the parent because that is the container whose children change.
		return Collections.singleton(parent);
	}

	public void execute() {

		// Must run first: the selection below reads createdMapping, which is null until
		// createMapping sets it.
		createMapping();

		// Select the newly created mapping in the editor
		((MSLEditor) getEditor()).getSelectionManager().setSelection(
				new StructuredSelection(createdMapping.getMapObject()));
	}

	/**
	 * Sets up the containment relation for the mapping. Makes the mapping a
	 * child of the parent passed into the constructor. Also, adds the input and
	 * output structures passed into the constructor.
	 */
	protected void createMapping() {
		createdMapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		// The mapping is attached to the parent before its inputs and outputs are filled.
		Commands.AddMapping(createdMapping, parent);
		addResources(createdMapping.getInputs(), inputs);
		addResources(createdMapping.getOutputs(), outputs);
		// The result is set last, so a failure earlier leaves the result empty.
		result = Collections.singleton(createdMapping);
	}

	/**
	 * Adds the structures in newResources to the currentResources.
	 * 
	 * @param currentResources
	 *            list of structures
	 * @param newResources
	 *            list of structures
	 */
	protected void addResources(EList currentResources, Collection newResources) {
		// Each element becomes a new path built from its location; elements that are not wrapper
		// nodes are only traced and skipped, so an empty or mixed collection adds fewer paths than
		// it holds.
		for (Iterator i = newResources.iterator(); i.hasNext();) {
			Object o = i.next();
			if (o instanceof IWrapperNode) {
				IWrapperNode node = (IWrapperNode) o;
				String path = node.getLocation();
				MSLPath mslPath = MSLFactory.eINSTANCE.createMSLPath();
				mslPath.setValue(path);
				currentResources.add(mslPath);
			} else {
				MSLEditorPlugin.getDefault().trace(
						"Input is not instanceof IWrapperNode"); //$NON-NLS-1$
			}
		}
	}

	public String getDescription() {
		return getLabel();
	}

	public String getLabel() {
		return MappingUIResources.MAPPING_EDITOR_COMMANDS_CREATEMAPPING;
	}

	public Collection getResult() {
		return result;
	}

	public boolean canExecute() {
		return true;
	}

	public boolean canUndo() {
		return true;
	}

	public void redo() {
		// undo stores the value returned by RemoveMapping in parent, so a null there makes redo do
		// nothing.
		if (parent == null)
			return;

		// Re-adds the same mapping object that execute built rather than a new one, so references
		// to it held elsewhere stay valid.
		Commands.AddMapping(createdMapping, parent);

		// Select the restored mapping in the editor
		((MSLEditor) getEditor()).getSelectionManager().setSelection(
				new StructuredSelection(createdMapping.getMapObject()));

	}

	public void undo() {
		// The parent is replaced with whatever RemoveMapping returns; redo relies on this value.
		parent = Commands.RemoveMapping(createdMapping);
	}

}
