/*
 * Holds one statement of a statement set (its id, its descriptor and its count of reserved
 * sections) and writes it as a statement element with the descriptor nested two spaces deeper.
 * PDQXmlReader fills it back from the same attributes and child.
 */
package com.ibm.pdq.runtime.internal.xml;

/**
 * One statement of a statement set: its id (the operation it serves), its descriptor and the
 * sections it reserves after its own.
 */
public class PDQXmlStatement implements XmlExporter {
	private String id_;
	private PDQXmlStatementDescriptor descriptor_;
	/**
	 * Zero means no sections are reserved; getXml then leaves the attribute out, and the reader
	 * keeps zero when the attribute is absent.
	 */
	private int numReservedSections_ = 0;

	public String getId() {
		return id_;
	}

	public void setId(String id) {
		id_ = id;
	}

	public PDQXmlStatementDescriptor getPDQXmlStatementDescriptor() {
		return descriptor_;
	}

	public void setPDQXmlStatementDescriptor(PDQXmlStatementDescriptor descriptor) {
		descriptor_ = descriptor;
	}

	public int getNumReservedSections() {
		return numReservedSections_;
	}

	public void setNumReservedSections(int numReservedSections) {
		numReservedSections_ = numReservedSections;
	}

	public String getXml(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<statement");
		if (id_ != null) {
			b.append(" id=\"").append(XmlTags.escape(id_)).append('"');
		}
		if (numReservedSections_ != 0) {
			b.append(" numReservedSections=\"").append(numReservedSections_).append('"');
		}
		b.append('>');
		// A statement without a descriptor writes only its open and close tags.
		if (descriptor_ != null) {
			b.append(XmlTags.CRLF).append(descriptor_.getXml(indent + 2));
		}
		b.append(XmlTags.CRLF).append(pad).append("</statement>");
		return b.toString();
	}
}
