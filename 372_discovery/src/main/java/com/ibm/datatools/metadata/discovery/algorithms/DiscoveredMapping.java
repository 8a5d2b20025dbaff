/*
 * Holds one proposed pairing of a source and a target schema element, with their ordinals, the
 * measurement array, a ranking number and an optional map of extra annotations. The public
 * ordinals are what sorting and merging compare, while the locators supply the model object,
 * instance path and root through the getters. The constructor stores the measurement array
 * reference it is given.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public class DiscoveredMapping {
	// One measurement (distance plus metric details) per metric component.
	private Measurement[] fMeasurements = new Measurement[5];
	private XSDElementLocator fSrcXsdElemLoc;
	private XSDElementLocator fTgtXsdElemLoc;
	private int fRankingSequenceNumber;
	public int fSrcOrdinal;
	public int fTgtOrdinal;
	private EMap fFreelanceAnnotations;

	
	public DiscoveredMapping() {
	}

	/**
	 * Returns null instead of a mapping when the memory check reports no room for a new instance,
	 * so callers must handle a null result.
	 */
	public static DiscoveredMapping alloc(XSDElementLocator src,
			int srcOrdinal, XSDElementLocator tgt, int tgtOrdinal,
			Measurement[] measurements) {
		if (MemoryUtil.memExistForNewInstance())
			return new DiscoveredMapping(src, srcOrdinal, tgt, tgtOrdinal,
					measurements);
		else
			return null;
	}

	public DiscoveredMapping(XSDElementLocator src, int srcOrdinal,
			XSDElementLocator tgt, int tgtOrdinal, Measurement[] measurements) {
		this.fSrcXsdElemLoc = src;
		this.fTgtXsdElemLoc = tgt;
		this.fSrcOrdinal = srcOrdinal;
		this.fTgtOrdinal = tgtOrdinal;
		this.fMeasurements = measurements;
	}

	/**
	 * Stores the value read back by getRankingSequenceNumber.
	 */
	public void setRandkingSequenceNumber(int percentile) {
		fRankingSequenceNumber = percentile;
	}

	public int getRankingSequenceNumber() {
		return fRankingSequenceNumber;
	}

	public XSDElementLocator getSource() {
		return fSrcXsdElemLoc;
	}

	public XSDElementLocator getTarget() {
		return fTgtXsdElemLoc;
	}

	public int getNumWeights() {
		if (fMeasurements == null)
			return 0;
		return fMeasurements.length;
	}

	/**
	 * Returns the distance in slot i, or UNKNOWN_DISTANCE when the array is missing, i lies
	 * outside 0 to length minus one, or the slot is null.
	 */
	public double getWeight(int i) {
		if ((fMeasurements == null) || (i < 0) || (i > (getNumWeights() - 1))
				|| (fMeasurements[i] == null))
			return ElementDistanceMetric.UNKNOWN_DISTANCE;
		return fMeasurements[i].getDistance();
	}

	// convenient methods

	public EObject getSrcXSDObject() {
		return fSrcXsdElemLoc.getModelObject();
	}

	public EObject getTgtXSDObject() {
		return fTgtXsdElemLoc.getModelObject();
	}

	public String getSrcXSDPath() {
		return fSrcXsdElemLoc.getInstanceXpath();
	}

	public String getTgtXSDPath() {
		return fTgtXsdElemLoc.getInstanceXpath();
	}

	public EObject getSrcXSDRoot() {
		return fSrcXsdElemLoc.getModelRoot();
	}

	public EObject getTgtXSDRoot() {
		return fTgtXsdElemLoc.getModelRoot();
	}

	public Measurement[] getMeasurements() {
		return fMeasurements;
	}

	/**
	 * The map is created on the first call even when annot is null; entries are copied one by one,
	 * so a key already present takes the new value.
	 */
	public void addFreelanceAnnotation(EMap annot) {
		if (fFreelanceAnnotations == null)
			this.fFreelanceAnnotations = new BasicEMap();
		if (annot == null)
			return;
		Set keySet = annot.keySet();
		Iterator it = keySet.iterator();
		while (it.hasNext()) {
			Object k = it.next();
			Object v = annot.get(k);
			this.fFreelanceAnnotations.put(k, v);
		}
	}

	/**
	 * A null key or value is ignored, but the map is still created.
	 */
	public void addFreelanceAnnotation(String key, String value) {
		if (fFreelanceAnnotations == null)
			this.fFreelanceAnnotations = new BasicEMap();
		if ((key == null) || (value == null)) {
			return;
		}
		fFreelanceAnnotations.put(key, value);
	}

	public EMap getFreelanceAnnotation() {
		return this.fFreelanceAnnotations;
	}
}
