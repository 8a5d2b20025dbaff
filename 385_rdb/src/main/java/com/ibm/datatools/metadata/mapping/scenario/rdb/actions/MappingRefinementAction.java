/*
 * Serves as the base class for the refinement actions. On each selection change it resets and
 * recomputes flags that describe the selected mapping and the editor's root specification.
 * Subclasses call super.update and then combine these flags with inherited selection flags in
 * setEnabled. The refinement flags are filled only when the selection is a single MSLMapping that
 * has a specification. A multi-selection leaves all of them false.
 */
package com.ibm.datatools.metadata.mapping.scenario.rdb.actions;

import com.ibm.datatools.metadata.mapping.edit.action.MappingAction;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

public class MappingRefinementAction extends MappingAction
{
    /**
     * True when the refinements of the selected mapping's specification include an MSLSort. The
     * next three flags do the same for MSLFunction, MSLJoin and MSLCondition.
     */
    protected boolean sortAvailable = false;
    protected boolean transformAvailable = false;
    protected boolean joinAvailable = false;
    protected boolean filterAvailable = false;
    protected boolean exactlyOneMappingSelected = false;
    /**
     * The number of inputs of the selected mapping. It is 0 unless exactly one mapping with a
     * specification is selected.
     */
    protected int sourceLegCount = 0;
    protected boolean mappingModelContainsLogicalModelResource = false;
    /**
     * Starts true, but every update overwrites it from the root specification.
     */
    protected boolean generateSQL = true;
    
	public MappingRefinementAction( String text )
    {
        super(text);
    }

    public void update( IStructuredSelection selection )
	{
		super.update(selection);
        
        sortAvailable = false;
        transformAvailable = false;
        joinAvailable = false;
        filterAvailable = false;
        // Both root-specification flags are read on every call, whatever the selection, so
        // getMappingEditor must return an editor with a root specification here.
        mappingModelContainsLogicalModelResource = MappingHelperUtils.mappingRootContainsLogicalModel(getMappingEditor().getMappingRootSpecification());
        generateSQL = getMappingEditor().getMappingRootSpecification().isGenerate_SQL();
        sourceLegCount = 0;
        
        // True only for a non-null selection of size 1 whose element is an MSLMapping.
        exactlyOneMappingSelected = selection != null && selection.size() == 1 &&
        selection.getFirstElement() instanceof MSLMapping;
        
        
        // A single mapping without a specification leaves every flag false and sourceLegCount at
        // 0.
        if ( exactlyOneMappingSelected && ((MSLMapping)selection.getFirstElement()).getSpecification() != null)
        {
            MSLMapping mapping = (MSLMapping)selection.getFirstElement();
        
            MSLMappingSpecification mapSpec = mapping.getSpecification();
            sourceLegCount = mapping.getInputs().size();
            List refinements = mapSpec.getRefinements();
            Object obj;
            // The flags only accumulate. For example, refinements [sort, join] set sortAvailable
            // and joinAvailable and leave the other two false.
            for ( Iterator iter = refinements.iterator(); iter.hasNext(); )
            {
                obj = iter.next();
                if ( obj instanceof MSLSort )
                {
                    sortAvailable = true;
                }
                else if ( obj instanceof MSLFunction )
                {
                    transformAvailable = true;
                }
                else if ( obj instanceof MSLJoin )
                {
                    joinAvailable = true;
                }
                else if ( obj instanceof MSLCondition )
                {
                    filterAvailable = true;
                }
            }
        }
    }

}
