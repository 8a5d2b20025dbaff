// Stand-in for com.ibm.db2.common.xmlutils.xdr.XdrObject of the database's client tools (no registry serves it).
package com.ibm.db2.common.xmlutils.xdr;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

/**
 * One document of a set: where it is, the path its relative references start from, its target
 * namespace (a schema) or public identifier (a DTD), the location by which it is referred to, and
 * the references of it that could not be resolved.
 */
public class XdrObject {
	private final URL url;
	private final String path;
	private final XdrType xdrType;
	private String targetNamespace;
	private String publicId;
	private String schemaLocation;
	private final ArrayList<String> unresolvedArtifactList = new ArrayList<String>();

	public XdrObject(URL url, String path, XdrType xdrType) {
		this.url = url;
		this.path = path;
		this.xdrType = xdrType;
		this.schemaLocation = url.toString();
	}

	public URL getURL() {
		return url;
	}

	/** The document's file; a file URL's escapes are decoded. */
	public File getFile() {
		try {
			return new File(url.toURI());
		} catch (URISyntaxException | IllegalArgumentException e) {
			return new File(url.getPath());
		}
	}

	public String getFullPathName() {
		return getFile().getAbsolutePath();
	}

	public String getPath() {
		return path;
	}

	public XdrType getXdrType() {
		return xdrType;
	}

	public String getTargetNamespace() {
		return targetNamespace;
	}

	void setTargetNamespace(String targetNamespace) {
		this.targetNamespace = targetNamespace;
	}

	public String getPublicId() {
		return publicId;
	}

	void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	public String getSchemaLocation() {
		return schemaLocation;
	}

	void setSchemaLocation(String schemaLocation) {
		this.schemaLocation = schemaLocation;
	}

	/** The locations this document refers to that could not be read, as written in it. */
	public ArrayList<String> getUnresolvedArtifactList() {
		return unresolvedArtifactList;
	}
}
