package com.ibm.datatools.transform.ui.diagrams;

import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.DiagramTransformationHelper;

import java.util.HashMap;

/**
 * Entry point that fans diagram creation out to all registered providers. eINSTANCE is built when
 * this interface is first initialized, and extension discovery runs at that moment.
 */
public interface ITransformDiagramProviderService {
	/**
	 * Shared instance. Its constructor reads the Eclipse extension registry, so it needs a running
	 * platform.
	 */
	ITransformDiagramProviderService eINSTANCE = new TransformDiagramProviderService();

	/**
	 * Creates a physical diagram that visually represents the provided input.
	 * This method is called when the user transforms a logical model or parts
	 * of it to a physical model and a physical diagram (or even multiple
	 * diagrams) must be created. Generally, diagrams are created that visually
	 * represent the transformed structures/elements.
	 * 
	 * @param logicalToPhysicalMap
	 *            Mapping of logical to physical model elements, never <b>null</b>
	 * @param denormalizedEntitiesMap
	 *            Mapping of logical to physical (denormalized) entities, never <b>null</b>
	 * @param diagramTransformationHelper
	 *            The transformation helper for naming the target diagrams, never <b>null</b>
	 */
	void createPhysicalDiagrams(HashMap logicalToPhysicalMap, DenormalizationMap denormalizedEntitiesMap,
			DiagramTransformationHelper diagramTransformationHelper);

	/**
	 * Creates a logical diagram that visually represents the provided input.
	 * Generally, diagrams are created that visually represent the transformed
	 * structures/elements.
	 * 
	 * @param physicalToLogicalMap
	 *            Mapping of physical to logical model elements, never <b>null</b>
	 */
	void createLogicalDiagrams(HashMap physicalToLogicalMap);
}
