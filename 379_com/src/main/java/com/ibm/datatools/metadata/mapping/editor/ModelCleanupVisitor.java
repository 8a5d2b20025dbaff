package com.ibm.datatools.metadata.mapping.editor;

import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.MSLTreeVisitor;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * This visitor is used to cleanup the model, and do any remove
 * command in need. It takes care of any dangling link in the model
 * (ends without a resource object), and deletes mappings
 * that are left without their ends.
 * 
 *
 */
public class ModelCleanupVisitor extends MSLTreeVisitor {
	
	private CompoundCommand fRemoveCommand; 
	
	private EditingDomain fEditingDomain;
	
	/**
	 * constructor
	 * @param editingDomain
	 */
	public ModelCleanupVisitor(EditingDomain editingDomain) {
		this.fEditingDomain =  editingDomain;
	}
	
	
	/**
	 * only keep mapping specifications:
	 * they have to be either manual mapping or discovered mapping
	 * with ends.
	 */
	public boolean visit(MSLMappingSpecification component,	Object data) {
		
		boolean valid = true;
		
		// Only discovered mappings are checked. Manual mappings always stay valid, even when an
		// end has no resource object. A single input or output without a resource object is enough
		// to make a discovered mapping invalid.
		if (DiscoveryHelper.isDiscoveredLine(component)) {			
			for (int i = 0; i < component.getInputs().size(); i++) {
				MSLPath mslPath = (MSLPath)component.getInputs().get(i);
				if (mslPath.getResourceObject() == null) {
					valid = false;
				}
			}
			
			for (int i = 0; i < component.getOutputs().size(); i++) {
				MSLPath mslPath = (MSLPath)component.getOutputs().get(i);
				if (mslPath.getResourceObject() == null) {
					valid = false;
				}
			}
		}
		
		if (!valid) {
			
			MSLStructure parent = component.getParent();
			MSLStructure child = component;			
			
			while (parent != null) {
				
				// Removals are only queued here and applied by execute(), so the tree is not
				// changed while the visitor is still walking it.
				addRemoveCommand(RemoveCommand.create(fEditingDomain, parent, 
						MSLPackage.eINSTANCE.getMSLStructure_Children(), child));
				
				// The walk climbs only through mapping-specification parents whose only child is the
				// one being removed. It stops at the first parent that is not a mapping specification
				// or has other children.
				if (parent instanceof MSLMappingSpecification) {
					if (parent.getChildren().size() == 1 && parent.getChildren().contains(child)) {
						child = parent;
						parent = parent.getParent();	
					} else {
						parent = null;
					}
				} else {
					parent = null;
				}
			}			
		} 
		
		// Returns false when this mapping is invalid or when any nested structure fails.
		if (super.visit(component, data) && valid) {
			return true;			
		} 
		
		return false;
	}

	/**
	 * Leaf part, we only return true if everything is ok, 
	 * so, we have to AND throught the structure...
	 */
	public boolean visit(MSLStructure component, Object data) {
		boolean valid = true;
		for (int i = 0; i < component.getChildren().size(); i++) {
			MSLStructure mslStructure = (MSLStructure) component.getChildren().get(i);
			// accept runs before the && test, so every child is visited even after an earlier
			// child has failed.
			boolean result = mslStructure.accept(this, data);
			valid = result && valid;			
		}
		return valid;
	}
	
	
	/**
	 * 
	 * Removes the root's inputs and outputs that have
	 * no resource object, then visits the root.
	 *
	 * @param component
	 * @param data
	 * @return boolean
	 */
	public boolean visit(MSLMappingRootSpecification component, Object data) {
		List inputs = component.getInputs();
		Iterator iter = inputs.iterator();
		while (iter.hasNext()) {
			MSLResourceSpecification spec = (MSLResourceSpecification)iter.next();
			if (spec.getResourceObject() == null) {
				// Iterator.remove keeps the loop valid while it removes items. These root ends are
				// removed from the model at once, not queued as commands.
				iter.remove();
			}
		}
		List outputs = component.getOutputs();
		Iterator outputIter = outputs.iterator();
		while (outputIter.hasNext()) {
			MSLResourceSpecification spec = (MSLResourceSpecification)outputIter.next();
			if (spec.getResourceObject() == null) {
				outputIter.remove();
			}
		}
		
		return super.visit(component, data);
	}
	
	/**
	 * Add a command to the remove command....
	 * @param command
	 */
	private void addRemoveCommand(Command command) {
		// Null means nothing has been queued, and execute() then does nothing.
		if (fRemoveCommand == null) {			
			fRemoveCommand = new CompoundCommand();
		}
		fRemoveCommand.append(command);
	}
	
	/**
	 * Executes the collected remove commands, if any.
	 */
	public void execute() {
		if (fRemoveCommand != null) {
			fRemoveCommand.execute();
		}
	} 
	
}
