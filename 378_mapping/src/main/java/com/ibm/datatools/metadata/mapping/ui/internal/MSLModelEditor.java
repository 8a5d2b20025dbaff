/*
 * Adds an MSLEngine to the mapping editor once the mapping model is loaded. The engine is built
 * from the root specification and the log, and it decides whether a value mapping can be made
 * between a mapping's inputs and outputs and which set mappings can be trimmed. initMappingModel
 * must run before the engine-based checks; until then isValueMapping falls back to the superclass
 * rule.
 */
package com.ibm.datatools.metadata.mapping.ui.internal;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingSelectionManager;
import com.ibm.datatools.metadata.mapping.editor.presentation.MSLEditor;
import com.ibm.datatools.metadata.mapping.engine.MSLEngine;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.io.IOException;
import java.util.Collection;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.mapping.Mapping;

public class MSLModelEditor extends MSLEditor 
{
	/**
	 * Null until initMappingModel finds a root specification.
	 */
	MSLEngine _engine;

	public MSLModelEditor()
	{
		super();
	}
	
	public MSLModelEditor(MappingSelectionManager mappingSelectionManager)
	{
		super(mappingSelectionManager);
	}

	public MSLEngine getEngine()
	{
		return _engine;
	}

	public MSLMappingRootSpecification getModel() {
		return mappingRootSpecification;
	}

	public void initMappingModel() throws IOException, CoreException
	{
		super.initMappingModel();

		// Without a root specification no engine is built, so isValueMapping keeps using the
		// superclass answer.
		if ( getModel() != null )
			_engine = new MSLEngine(getModel(), getLog());
	}

	protected IWrapperNode constructRootNode( final Vector viewProviders ) { return null; }

	public boolean isValueMapping(MSLMappingSpecification mslMapping)
	{
		MSLMapping mapping = mslMapping.getMapObject();

		return isValueMapping(mapping);
	}
	
	public boolean isValueMapping(Mapping mapping)
	{
		if (_engine == null)
			return super.isValueMapping(mapping);

		// The mapping's inputs are passed as sources and its outputs as targets.
		EList sourceObjs = mapping.getInputs();
		EList targetObjs = mapping.getOutputs();

		return _engine.canCreateValueMapping(sourceObjs, targetObjs);
	}	
	
	public Collection canTrim(MSLMappingSpecification setMapping)
	{
		return _engine.canTrim(setMapping);
	}
	
}
