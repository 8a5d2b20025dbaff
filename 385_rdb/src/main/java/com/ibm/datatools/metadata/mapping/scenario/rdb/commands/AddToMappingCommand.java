/*
 * Undoable command that adds source and target paths to one mapping specification. The constructor
 * copies the chosen input and output nodes; execute turns each wrapper node into a new path from
 * its location, skips those already present on that side, records the side's existing invalid
 * paths, then calls redo. redo drops the invalid paths, appends the new ones and selects the
 * mapping in the editor, while undo reverses those list changes. getResult and getLabel report
 * what the last execute added.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.commands;

import com.ibm.datatools.metadata.mapping.edit.command.AbstractMappingCommand;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditor;
import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;

public class AddToMappingCommand extends AbstractMappingCommand
{
	protected Vector inputs;
	protected Vector outputs;
	private Collection newInputMSLPaths;
	private Collection newOutputMSLPaths;
	/**
	 * Filled on the first execute, one per side; redo and undo iterate these, so they must run
	 * after execute.
	 */
	protected Vector  invalidInputResources = null;
	protected Vector  invalidOutputResources = null;
	protected MSLMappingSpecification mslMapping = null;
	protected Vector _inputAdd , _outputAdd;

	public AddToMappingCommand(MSLMapping ms, Collection inputs, Collection outputs, MappingEditor me)
	{
		super(me);
		// Copied into new vectors, so later changes to the caller's collections do not alter what
		// this command adds.
		this.inputs = new Vector(inputs);
		this.outputs = new Vector(outputs);
		
		mslMapping = ms.getSpecification();
		
		newInputMSLPaths = null;
		newOutputMSLPaths = null;
	}

	public Collection getAffectedObjects()
	{
		return Collections.singleton(mslMapping);
	}

	/**
	 * @see org.eclipse.emf.common.command.Command#getResult()
	 */
	public Collection getResult()
	{
		// Empty before execute, because both path collections are still null then.
		Collection result = new ArrayList();
		// If the execute method was called, the new path collections will not be null.
		if (newInputMSLPaths != null)
		{
			result.addAll(newInputMSLPaths);
		}
		if (newOutputMSLPaths != null)
		{
			result.addAll(newOutputMSLPaths);
		}
		return result;
	}

	public boolean canExecute()
	{
		boolean canExecute = false;
		// Both sides need at least one node, so a command with only inputs or only outputs is
		// refused.
		if ((mslMapping != null) && (inputs != null && inputs.size() >0 ) && (outputs != null && outputs.size() >0 ))
		{
			canExecute = true;
		}
		return canExecute;
	}

	public boolean canUndo()
	{
		return true;
	}

	/**
	 * @see org.eclipse.emf.common.command.Command#execute()
	 */
	public void execute()
	{
		// Create the new paths.
		_inputAdd = new Vector();
		_outputAdd = new Vector();
		
		newInputMSLPaths = new ArrayList();
		newOutputMSLPaths = new ArrayList();

		// side 1 is the input side, side 2 the output side
		for (Iterator iter = inputs.iterator(); iter.hasNext();)
		{
			
			// Captured before any new path is added, so redo later removes only the paths that
			// were invalid beforehand.
			if(invalidInputResources == null){
				invalidInputResources = findInvalidPaths(mslMapping, 1);
			}
			Object pobj = iter.next();
			// Elements that are not wrapper nodes are skipped and add nothing.
			if (pobj instanceof IWrapperNode)
			{
				IWrapperNode inode = (IWrapperNode)pobj;
				MSLPath path = createMSLPathFor(inode);
				String xpath = path.getValue();
					// A node whose location already matches a path on this side is not added
					// twice; for example, two selected nodes with the same location both find
					// nothing yet, since the specification is not changed until redo, so both get
					// added.
					if(!containsPath(mslMapping, xpath, 1)){
						_inputAdd.add(path);
						newInputMSLPaths.add(path);
					}
				
				
			}
		}
		for (Iterator iter = outputs.iterator(); iter.hasNext();)
		{
			
			if(invalidOutputResources== null){
			invalidOutputResources = findInvalidPaths(mslMapping, 2);
			}
			Object pobj = iter.next();
			if (pobj instanceof IWrapperNode)
			{
				IWrapperNode inode = (IWrapperNode)pobj;
				MSLPath path = createMSLPathFor(inode);
				String xpath = path.getValue();
					if(!containsPath(mslMapping, xpath, 2)){
						_outputAdd.add(path);
						newOutputMSLPaths.add(path);
					}
				
				
			}
		}
		
		// When every node was a duplicate or skipped, redo is not called, so invalid paths stay in
		// place and the selection is unchanged.
		if(_inputAdd.size() == 0 && _outputAdd.size() == 0){
			return;
		}
		
		redo();
	}

	/**
	 * @param node
	 */
	private MSLPath createMSLPathFor(IWrapperNode node)
	{
		String path = node.getLocation();
		MSLPath mslPath = MSLFactory.eINSTANCE.createMSLPath();
		mslPath.setValue(path);
		
		return mslPath;
	}

	private boolean containsPath(MSLMappingSpecification mSpec, String xPath, int side)
	{	
		// If the path resolves to a model object and the mapping object exists, the answer is only
		// whether that object is in the mapping's list for this side; the string comparison below
		// is not reached.
		EObject object = MSLMappingModelHelper.resolvePath(xPath, mSpec, side);
		if (object != null)
		{
			MSLMapping map = mSpec.getMapObject();
			if (map != null)
			{
				EList list = null;
				if(side == 1){
					list = map.getInputs();
				}else{
					list = map.getOutputs();
				}
				return list.contains(object);
			}
		}
		
		// Fallback compares the text against both the stored value and the full XPath of every
		// existing path on this side.
		EList list = null;
		if(side == 1){
			list = mSpec.getInputs();
			}else{
			list = mSpec.getOutputs();	
			}
	
		for (Iterator itr = list.iterator(); itr.hasNext();)
		{
			MSLPath mPath = (MSLPath)itr.next();
			if ((mPath.getValue().equals(xPath)) || ((MSLPathImpl)mPath).getFullXPath().equals(xPath))
			{
				return true;
			}
		}
		return false;
	}
	
/**
 * Side 1 checks the inputs, any other side the outputs; only paths whose isValid returns false are
 * collected.
 */
private Vector findInvalidPaths(MSLMappingSpecification mappingSpecification, int side)
	{
		Vector vector = new Vector();
		EList pathHelpers = null;
		if (side == 1)
		{
			pathHelpers = mappingSpecification.getInputs();
		}
		else
		{
			pathHelpers = mappingSpecification.getOutputs();
		}

		for (Iterator pathIterator = pathHelpers.iterator(); pathIterator.hasNext();)
		{
			MSLPathImpl path = (MSLPathImpl) pathIterator.next();
			if (!path.isValid())
			{
				vector.add(path);
			}
		}
		return vector;
	}

	public String getDescription()
	{
		return getLabel();
	}
	
	public String getLabel()
	{
		String key = null;
		// Outputs are checked second, so when both sides received paths the target label wins.
		// Before execute both vectors are null and the label is null.
		if (_inputAdd != null && _inputAdd.size() > 0)
		{
			if (_inputAdd.size() == 1)
			{
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDSOURCE;
			}
			else
			{
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDSOURCES;
			}
		}
		if (_outputAdd != null && _outputAdd.size() > 0)
		{
			if (_outputAdd.size() == 1)
			{
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDTARGET;
			}
			else
			{
				key = MappingUIResources.MAPPING_EDITOR_COMMANDS_ADDTARGETS;
			}
		}
		return key;
	}

	/**
	 * @see org.eclipse.emf.common.command.Command#redo()
	 */
	public void redo()
	{
		// On each side the invalid paths are removed before the new ones are appended.
		for (Iterator itr = invalidInputResources.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getInputs().remove(mslPath);
		}

		for (Iterator itr = _inputAdd.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getInputs().add(mslPath);
		}
		for (Iterator itr = invalidOutputResources.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getOutputs().remove(mslPath);
		}

		for (Iterator itr = _outputAdd.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getOutputs().add(mslPath);
		}

		((MSLEditor) (Object) getEditor()).getSelectionManager().setSelection(new StructuredSelection(mslMapping.getMapObject()));

	}

	/**
	 * @see org.eclipse.emf.common.command.Command#undo()
	 */
	public void undo()
	{
		// Invalid paths are re-added with add, which appends them at the end of the list rather
		// than at their former positions.
		for (Iterator itr = _inputAdd.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getInputs().remove(mslPath);
		}
		for (Iterator itr = invalidInputResources.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getInputs().add(mslPath);
		}

		for (Iterator itr = _outputAdd.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getOutputs().remove(mslPath);
		}

		for (Iterator itr = invalidOutputResources.iterator(); itr.hasNext();)
		{
			MSLPath mslPath = (MSLPath) itr.next();
			mslMapping.getOutputs().add(mslPath);
		}
	}
}
