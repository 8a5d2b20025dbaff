package com.ibm.datatools.metadata.mapping.scenario.rdb.validator;

import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRoot;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MappingModelResources;
import com.ibm.datatools.metadata.mapping.model.impl.MSLComponentImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLMappingValidatorVisitor;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.osgi.util.NLS;

/**
 * Validator visitor for mapping documents that overrides
 * {@link MSLMappingValidatorVisitor} to perform sub-scenario specific
 * validation of {@link MSLMappingSpecification}s and generate associated
 * warning and error messages.
 *  
 */
public class RDBMappingValidatorVisitor extends MSLMappingValidatorVisitor
{

	/**
	 * Overrides MSLMappingValidatorVisitor.visit(MSLMappingSpecification spec)
	 * to perform sub-scenario specific validation. Validity is determined by
	 * if a transformation is defined on the mapping specification for mapping
	 * lines or for set mappings the mapping specification contains a join
	 * definition.
	 * 
	 * @param component
	 *            the mapping specification to validate
	 * @param data
	 *            the opaque callback data used for propagation between
	 *            validators
	 * @return true if the specification is valid, false if otherwise.
	 */
	@Override
	public boolean visit(MSLMappingSpecification component, Object data)
	{
		boolean valid = true;
		// The extra checks apply only to specifications with more than one input; a single-input
		// specification is judged by the base visitor alone.
		if (component.getInputs().size() > 1)
		{
			if (component.getMappingRootSpecification().isGenerate_SQL())
			{
				// The cast assumes the map object of a specification is always an MSLMapping.
				MSLMapping mapping = (MSLMapping) component.getMapObject();
				if (!mappingContainsLogicalModelComponent(mapping))
				{
					// A specification whose parent is the root specification counts as a set
					// mapping; any other parent counts as a mapping line.
					boolean isSetMapping = component.getParent() instanceof MSLMappingRootSpecification;
					// From here the specification is invalid until a suitable refinement is found.
					valid = false;
					List refinements = component.getRefinements();
					for (Iterator iter = refinements.iterator(); iter.hasNext();)
					{
						MSLRefinement refinement = (MSLRefinement) iter.next();
						// A mapping line needs a function refinement and a set mapping needs a
						// join; the wrong kind does not count. The first match is enough.
						if (!isSetMapping && refinement instanceof MSLFunction
								|| (isSetMapping && refinement instanceof MSLJoin))
						{
							valid = true;
							break;
						}
					}

					if (!valid)
					{
						if (isSetMapping)
						{
							// The error text has no arguments to fill in, hence the null binding.
							reportError(NLS.bind(
									MappingModelResources.datatools_metadata_mapping_model_JOIN_MISSING,
									null), component);
						}
						else
						{
							reportError(
									NLS
											.bind(
													MappingModelResources.datatools_metadata_mapping_model_TRANSFORMATION_MISSING,
													null), component);
						}
					}
				}
			}
		}
		// The base visitor always runs, even when this check has already failed, so its own errors
		// are still reported; both results must hold for the component to be valid.
		valid = super.visit(component, data) && valid;
		((MSLComponentImpl) component).setValid(valid);
		return valid;
	}

	/**
	 * Convenience method to determine whether or not the given mapping's root
	 * contains a logical model.
	 * @param mslMapping mapping whose root will be checked.
	 * @return true if the mapping root contains a logical model,
	 * false if otherwise.
	 */
	boolean mappingContainsLogicalModelComponent(MSLMapping mslMapping)
	{
		
			// The cast assumes the mapping root is an MSLMappingRoot.
			if (MappingHelperUtils.mappingRootContainsLogicalModel(MSLMappingModelHelper
					.getMSLMappingRootSpecification((MSLMappingRoot) mslMapping
							.getMappingRoot())))
			{
				return true;
			}
		
		return false;
	}

}
