/*
 * Swaps engine-aware action classes in for three actions the base action bar contributor builds:
 * create mapping, remove schema and accept all mappings.
 */
package com.ibm.datatools.metadata.mapping.ui.internal;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.engine.EngineAcceptAllMappingsAction;
import com.ibm.datatools.metadata.mapping.edit.action.engine.EngineCreateMappingAction;
import com.ibm.datatools.metadata.mapping.edit.action.engine.EngineRemoveSchemaAction;
import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorActionBarContributor;

public class MSLModelEditorActionContributor extends MappingEditorActionBarContributor
{
	protected MappingAction getCreateMappingAction()
	{
		return new EngineCreateMappingAction();
	}

	/**
	 * The same action class is returned whichever side is passed.
	 */
	protected MappingAction createRemoveSchemaAction( int side )
	{
		return new EngineRemoveSchemaAction();
	}

	protected MappingAction createAcceptAllMappingsAction()
	{
		return new EngineAcceptAllMappingsAction();
	}
	

}
