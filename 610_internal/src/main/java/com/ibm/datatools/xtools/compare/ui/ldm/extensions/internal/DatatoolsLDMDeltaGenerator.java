/*
 * Adapts the generic EMF delta generator to logical data models by swapping in an LDM reference
 * composite strategy and an LDM prerequisite builder. The swap edits the strategy list inherited
 * from the superclass, so it can only run after super(...) has filled that list; only the first
 * ReferenceCompositeStrategy found is replaced.
 */
package com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal;

import com.ibm.datatools.xtools.compare.ui.ldm.extensions.internal.strategy.DatatoolsLDMReferenceCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.DeltaGenerator;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.ReferenceCompositeStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.prerequisites.PrerequisiteBuilder;

import org.eclipse.emf.common.notify.AdapterFactory;

public class DatatoolsLDMDeltaGenerator extends DeltaGenerator {

	public DatatoolsLDMDeltaGenerator(String resourceType,
			Matcher matcher, AdapterFactory itemLabelAdapterFactory) {
		super(resourceType,matcher, itemLabelAdapterFactory);
		// replace the first default reference composite strategy with the LDM-specific one
		for( int i=0 ; i<compositeDeltaStrategies.size() ; i++){
			if( compositeDeltaStrategies.get(i) instanceof ReferenceCompositeStrategy ){
				compositeDeltaStrategies.set(i, new DatatoolsLDMReferenceCompositeStrategy());
				break;
			}
		}
		
	}

	@Override
	public PrerequisiteBuilder createPrerequisiteBuilder() {
		// Gives the builder the inherited matcher and delta container, so prerequisites are
		// computed against the same matches and deltas this generator produces.
		return new DatatoolsLDMPrerequisiteBuilder( matcher, deltaContainer );
	}
}
