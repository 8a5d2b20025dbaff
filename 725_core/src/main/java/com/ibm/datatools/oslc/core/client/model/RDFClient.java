/*
 * Builds a client's RDF/XML for publishing: getRDF writes the client resource with its tool,
 * system and owner, each added by that part's own addTo under a name derived from the client's
 * UUID, and getStub writes only the client resource. Each call starts a fresh RDFWriteModel on the
 * node tag, so every call returns a self-contained document and nothing is kept between calls.
 */
package com.ibm.datatools.oslc.core.client.model;

import java.util.HashMap;
import java.util.Map;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.core.rdf.model.RDFWriteModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.domain.data.IDataDomain;

/**
 * The client installation as one OSLC resource: its UUID and reference ID, with its tool, system
 * and owner, written in RDF under its node tag (host/oslc/client/).
 */
public class RDFClient {

	/**
	 * Prefixes declared on every model this class writes, so the RDF/XML output names these
	 * namespaces by prefix; the map is only read after class setup.
	 */
	private static final Map<String, String> NAMESPACES = new HashMap<String, String>();
	static {
		NAMESPACES.put(IDataDomain.DATA_NAMESPACE_PREFIX_DEF, IDataDomain.DATA_NAMESPACE);
		NAMESPACES.put(IOSLCDomain.NS_PREFIX_DC, com.hp.hpl.jena.vocabulary.DCTerms.getURI());
		NAMESPACES.put(IOSLCDomain.NS_PREFIX_RDF, com.hp.hpl.jena.vocabulary.RDF.getURI());
	}

	private RDFOwner owner;
	private RDFSystem system;
	private RDFTool tool;
	/**
	 * Base of the written resource names; a relative tag such as "host/oslc/client/" is put under
	 * RDFWriteModel.LOCAL_BASE, so UUID "u1" names urn:oslc:local:host/oslc/client/u1.
	 */
	private String nodeTag = "";
	private String uuid;
	private String referenceId;

	public RDFOwner getOwner() {
		return owner;
	}

	public void setOwner(RDFOwner owner) {
		this.owner = owner;
	}

	public RDFSystem getSystem() {
		return system;
	}

	public void setSystem(RDFSystem system) {
		this.system = system;
	}

	public RDFTool getTool() {
		return tool;
	}

	public void setTool(RDFTool tool) {
		this.tool = tool;
	}

	public String getNodeTag() {
		return nodeTag;
	}

	public void setNodeTag(String nodeTag) {
		this.nodeTag = nodeTag;
	}

	public String getUUID() {
		return uuid;
	}

	public void setUUID(String uuid) {
		this.uuid = uuid;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	/**
	 * The UUID is the resource name, so a null UUID makes the client the model's base resource; a
	 * null UUID or reference ID adds no text value.
	 */
	private Resource addClient(IRDFModel model) {
		Resource r = model.createResource(uuid);
		model.addNodeProperty(r, IOSLCDomain.TYPE, IDataDomain.CLIENT_TYPE);
		model.addStringProperty(r, IDataDomain.uuid, uuid);
		model.addStringProperty(r, IDataDomain.referenceId, referenceId);
		return r;
	}

	/** The client with its tool, system and owner, as RDF/XML. */
	public String getRDF() {
		IRDFModel model = new RDFWriteModel(nodeTag, NAMESPACES);
		Resource client = addClient(model);
		// Each part is optional, and an unset part adds neither link nor resource; part names such
		// as "u1/" plus the tool constant resolve under the same base as the client.
		if (tool != null) {
			model.addNodeProperty(client, IDataDomain.TOOL_TYPE, tool.addTo(model, uuid + "/" + IDataDomain.SP_TOOL));
		}
		if (system != null) {
			model.addNodeProperty(client, IDataDomain.SYSTEM_TYPE, system.addTo(model, uuid + "/" + IDataDomain.SP_SYSTEM));
		}
		if (owner != null) {
			model.addNodeProperty(client, IDataDomain.OWNER_TYPE, owner.addTo(model, uuid + "/" + IDataDomain.SP_OWNER));
		}
		return model.getRDFXML();
	}

	/** The client's UUID and reference ID only, as RDF/XML. */
	public String getStub() {
		IRDFModel model = new RDFWriteModel(nodeTag, NAMESPACES);
		addClient(model);
		return model.getRDFXML();
	}

	public String toString() {
		return "uuid=" + uuid + ", referenceId=" + referenceId + ", node=" + nodeTag;
	}
}
