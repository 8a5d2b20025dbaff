/*
 * Carries the parameters of a diagram relayout as a serializable bean that the JSON layer maps
 * field by field: session and diagram identifiers, three font heights, five lists of
 * GraphLayoutRequest.SizeInfo entries and an expanded-view flag. Scalar fields carry JSONField.
 * Lists carry JSONCollection, whose child attribute names SizeInfo as the element class. The
 * constructor makes every list empty and non-null. The setters store the caller's reference
 * without copying, so later changes to that list show through the getter.
 */
package com.ibm.datatools.dsoe.ape.web.model;

import com.ibm.datatools.dsoe.ape.web.jason.IJSONable;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONCollection;
import com.ibm.datatools.dsoe.ape.web.jason.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiagramRelayoutRequest implements IJSONable, Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as it
	 * stays unchanged.
	 */
	private static final long serialVersionUID = -660649461374004395L;
	@JSONField
	private String sessionId = "";
	@JSONField
	private String diagramId = "";
	@JSONField
	private int idFontHeight = 0;
	@JSONField
	private int label1FontHeight = 0;
	@JSONField
	private int label2FontHeight = 0;
	/**
	 * The child class is given explicitly because the list's generic element type is erased at
	 * runtime and cannot be read from the field.
	 */
	@JSONCollection(child = GraphLayoutRequest.SizeInfo.class)
	private List<GraphLayoutRequest.SizeInfo> ids = null;
	@JSONCollection(child = GraphLayoutRequest.SizeInfo.class)
	private List<GraphLayoutRequest.SizeInfo> label1s = null;
	@JSONCollection(child = GraphLayoutRequest.SizeInfo.class)
	private List<GraphLayoutRequest.SizeInfo> label2s = null;
	@JSONCollection(child = GraphLayoutRequest.SizeInfo.class)
	private List<GraphLayoutRequest.SizeInfo> label3s = null;
	@JSONCollection(child = GraphLayoutRequest.SizeInfo.class)
	private List<GraphLayoutRequest.SizeInfo> label4s = null;
	@JSONField
	private boolean expandedVersion = false;

	/**
	 * The lists start empty so callers can add to them at once; only a setter given null can make
	 * a getter return null.
	 */
	public DiagramRelayoutRequest() {
		ids = new ArrayList<GraphLayoutRequest.SizeInfo>();
		label1s = new ArrayList<GraphLayoutRequest.SizeInfo>();
		label2s = new ArrayList<GraphLayoutRequest.SizeInfo>();
		label3s = new ArrayList<GraphLayoutRequest.SizeInfo>();
		label4s = new ArrayList<GraphLayoutRequest.SizeInfo>();
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getIdFontHeight() {
		return idFontHeight;
	}

	public void setIdFontHeight(int idFontHeight) {
		this.idFontHeight = idFontHeight;
	}

	public int getLabel1FontHeight() {
		return label1FontHeight;
	}

	public void setLabel1FontHeight(int label1FontHeight) {
		this.label1FontHeight = label1FontHeight;
	}

	public int getLabel2FontHeight() {
		return label2FontHeight;
	}

	public void setLabel2FontHeight(int label2FontHeight) {
		this.label2FontHeight = label2FontHeight;
	}

	public List<GraphLayoutRequest.SizeInfo> getIds() {
		return ids;
	}

	/**
	 * Replaces the list by reference, so the caller and this request share one list afterwards;
	 * null is accepted.
	 */
	public void setIds(List<GraphLayoutRequest.SizeInfo> ids) {
		this.ids = ids;
	}

	public List<GraphLayoutRequest.SizeInfo> getLabel1s() {
		return label1s;
	}

	public void setLabel1s(List<GraphLayoutRequest.SizeInfo> label1s) {
		this.label1s = label1s;
	}

	public List<GraphLayoutRequest.SizeInfo> getLabel2s() {
		return label2s;
	}

	public void setLabel2s(List<GraphLayoutRequest.SizeInfo> label2s) {
		this.label2s = label2s;
	}

	public List<GraphLayoutRequest.SizeInfo> getLabel3s() {
		return label3s;
	}

	public void setLabel3s(List<GraphLayoutRequest.SizeInfo> label3s) {
		this.label3s = label3s;
	}

	public List<GraphLayoutRequest.SizeInfo> getLabel4s() {
		return label4s;
	}

	public void setLabel4s(List<GraphLayoutRequest.SizeInfo> label4s) {
		this.label4s = label4s;
	}

	public String getDiagramId() {
		return diagramId;
	}

	public void setDiagramId(String diagramId) {
		this.diagramId = diagramId;
	}

	public boolean isExpandedVersion() {
		return expandedVersion;
	}

	public void setExpandedVersion(boolean expandedVersion) {
		this.expandedVersion = expandedVersion;
	}
}
