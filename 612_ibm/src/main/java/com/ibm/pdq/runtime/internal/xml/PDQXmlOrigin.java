package com.ibm.pdq.runtime.internal.xml;

/**
 * The origin of a statement file: the kind of application that made it (e.g. DWS for a data web
 * service) and its environment.
 */
public class PDQXmlOrigin implements XmlExporter {
	private String originType_;
	private PDQXmlOriginEnvironment environment_;

	public String getOriginType() {
		return originType_;
	}

	public void setOriginType(String originType) {
		originType_ = originType;
	}

	public PDQXmlOriginEnvironment getPDQXmlOriginEnvironment() {
		return environment_;
	}

	public void setPDQXmlOriginEnvironment(PDQXmlOriginEnvironment environment) {
		environment_ = environment;
	}

	public String getXml(int indent) {
		String pad = PDQXmlOriginEnvironment.pad(indent);
		StringBuilder b = new StringBuilder();
		b.append(pad).append("<origin");
		if (originType_ != null) {
			b.append(" originType=\"").append(XmlTags.escape(originType_)).append('"');
		}
		b.append('>');
		if (environment_ != null) {
			b.append(environment_.getXml(indent + 2));
		}
		b.append(XmlTags.CRLF).append(pad).append("</origin>");
		return b.toString();
	}
}
