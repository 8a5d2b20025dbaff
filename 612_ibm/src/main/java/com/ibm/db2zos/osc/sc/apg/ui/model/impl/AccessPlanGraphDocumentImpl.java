/*
 * Holds one plans document of the model and answers lookups by id over its parts. The parser fills
 * it through the setters in this order: model, type, mode, usage, source, data views, diagrams,
 * descriptors and overviews. After that, AccessPlanGraphModelImpl.rebuildModel calls
 * rebuildDiagrams so each diagram gathers its node list. The id lookups return null when the part
 * they search has not been set. The descriptor and data view lookups return the first match when
 * ids repeat.
 */
package com.ibm.db2zos.osc.sc.apg.ui.model.impl;

import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocument;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentMode;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentType;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataView;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DataViews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptor;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DescriptorIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Descriptors;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.DiagramIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagrams;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Overviews;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Source;

/**
 * One access plan graph document ("plans"): its source, data views, descriptors, diagrams and overviews.
 */
public class AccessPlanGraphDocumentImpl implements AccessPlanGraphDocument {

	/**
	 * Back-reference to the model that holds this document; the parser sets it before any other
	 * field.
	 */
	private AccessPlanGraphModel model;
	private AccessPlanGraphDocumentType type;
	private AccessPlanGraphDocumentMode mode;
	private String usage;
	private boolean commonSchemaDocument;
	private Source source;
	private DataViews dataViews;
	private Descriptors descriptors;
	private Diagrams diagrams;
	private Overviews overviews;

	public AccessPlanGraphDocumentType getType() {
		return type;
	}

	public void setType(AccessPlanGraphDocumentType type) {
		this.type = type;
	}

	public AccessPlanGraphDocumentMode getMode() {
		return mode;
	}

	public void setMode(AccessPlanGraphDocumentMode mode) {
		this.mode = mode;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public Source getSource() {
		return source;
	}

	public void setSource(Source source) {
		this.source = source;
	}

	public DataViews getDataViews() {
		return dataViews;
	}

	public void setDataViews(DataViews dataViews) {
		this.dataViews = dataViews;
	}

	public Descriptors getDescriptors() {
		return descriptors;
	}

	public void setDescriptors(Descriptors descriptors) {
		this.descriptors = descriptors;
	}

	public Diagrams getDiagrams() {
		return diagrams;
	}

	public void setDiagrams(Diagrams diagrams) {
		this.diagrams = diagrams;
	}

	public Overviews getOverviews() {
		return overviews;
	}

	public void setOverviews(Overviews overviews) {
		this.overviews = overviews;
	}

	/**
	 * Delegates to the data views and returns null when none were set; DescriptorImpl.getDataViews
	 * resolves its stored ids through this method.
	 */
	public DataView getDataViewByID(String dataViewID) {
		return dataViews == null ? null : dataViews.getDataViewByID(dataViewID);
	}

	/**
	 * Linear scan in list order that returns the first descriptor whose id equals the argument.
	 */
	public Descriptor getDescriptorByID(String descriptorID) {
		if (descriptors != null) {
			for (DescriptorIterator it = descriptors.iterator(); it.hasNext();) {
				Descriptor d = it.next();
				// A descriptor without an id never matches, and a null descriptorID matches
				// nothing because equals(null) is false.
				if (d.getId() != null && d.getId().equals(descriptorID)) {
					return d;
				}
			}
		}
		return null;
	}

	public boolean isCommonSchemaDocument() {
		return commonSchemaDocument;
	}

	public void setCommonSchemaDocument(boolean commonSchemaDocument) {
		this.commonSchemaDocument = commonSchemaDocument;
	}

	public AccessPlanGraphModel getAccessPlanGraphModel() {
		return model;
	}

	public void setAccessPlanGraphModel(AccessPlanGraphModel model) {
		this.model = model;
	}

	public Diagram getDiagramByID(String id) {
		return diagrams == null ? null : diagrams.getDiagramByID(id);
	}

	/** Gathers each diagram's node list again from its node tree. */
	void rebuildDiagrams() {
		// There is nothing to rebuild while the parser has not yet set the diagrams.
		if (diagrams == null) {
			return;
		}
		for (DiagramIterator it = diagrams.iterator(); it.hasNext();) {
			Diagram d = it.next();
			// Diagrams of other implementations are left as they are, since only DiagramImpl
			// offers rebuildNodes.
			if (d instanceof DiagramImpl) {
				((DiagramImpl) d).rebuildNodes();
			}
		}
	}
}
