package com.ibm.datatools.xtools.compare.ui.internal.strategy;

import com.ibm.xtools.comparemerge.emf.delta.CompositeDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaContainer;
import com.ibm.xtools.comparemerge.emf.delta.DeltaFactory;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.EAnnotationLocation;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.CompositeDeltaStrategy;
import com.ibm.xtools.comparemerge.emf.delta.deltagenerator.matcher.Matcher;
import com.ibm.xtools.comparemerge.emf.delta.util.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;

/**
 * Find deltas that involve the same SQL statement and make a composite
 * out of them.
 * 
 *
 */
public class DatatoolsSqlStatementStrategy implements CompositeDeltaStrategy {

	private static final String USER_DEFINED_PROPERTY = "UDP"; //$NON-NLS-1$

	/**
	 * Adds and deletes are grouped separately, so an add and a delete on the same annotation never
	 * end up in one composite.
	 */
	public void generateComposites(DeltaContainer deltaContainer, Matcher matcher) {

		DeltaType[] types = { DeltaType.ADD_DELTA_LITERAL, DeltaType.DELETE_DELTA_LITERAL };
		for ( int i = 0; i < types.length; i++ ) {
			List addDeltas = deltaContainer.getDeltas(types[i]);
			Map map = new HashMap();
			Iterator it = addDeltas.iterator();
			while ( it.hasNext() ) {
				// The cast assumes every add or delete delta here is a ListDelta.
				ListDelta delta = (ListDelta) it.next();
				// If this isn't an EAnnotation location, then skip it.
				if ( !LocationUtil.isEAnnotation(delta.getLocation()) ) {
					continue;
				}
				EAnnotationLocation eal = (EAnnotationLocation) delta.getLocation();
				// User defined properties should not be combined together.
				// They map to rows in a different table and should be treated independently.
				if ( USER_DEFINED_PROPERTY.equals(eal.getSource())) {
					continue;
				}
				// Deltas are keyed by the matching id of their annotation, so all changes to one
				// annotation's statement form a group.
				String id = eal.getEAnnotationMatchingID();
				List list = (List) map.get(id);
				if ( list == null ) {
					list = new ArrayList();
					map.put(id, list);
				}
				list.add(delta);
			}
			Iterator it1 = map.values().iterator();
			while ( it1.hasNext() ) {
				List list = (List) it1.next();
				// Only combine deltas that change the same thing.
				if ( list.size() > 1 ) {
					// The composite is not added to the container here; the factory call is
					// trusted to register it, as the return value is ignored.
					createCompositeDelta(deltaContainer.getBase(), deltaContainer.getContributor(), list, true,
							"SQL statement composite", "Changes related to one SQL statement");
				}
			}
		}
	}

	/**
	 * Create a composite delta. This doesn't check to see if the delta is a
	 * duplicate or if it invalidates another delta.
	 * 
	 * @param baseModel
	 *            Base model
	 * @param contributorModel
	 *            Contributor model
	 * @param deltasToBeComposite
	 *            Ordered list of deltas
	 * @param atomic
	 *            Should the deltas be considered atomic
	 * @param deltaLabel
	 *            Display label for delta
	 * @param deltaLongDescription
	 *            Longer description
	 * @return Composite delta object
	 */
	private CompositeDelta createCompositeDelta(Resource baseModel, Resource contributorModel, List deltasToBeComposite,
			boolean atomic, String deltaLabel, String deltaLongDescription) {
		
		CompositeDelta composite = DeltaFactory.eINSTANCE.createCompositeDelta(baseModel, contributorModel, deltasToBeComposite, atomic,
				deltaLabel, deltaLongDescription);
		return composite;
	}
}
