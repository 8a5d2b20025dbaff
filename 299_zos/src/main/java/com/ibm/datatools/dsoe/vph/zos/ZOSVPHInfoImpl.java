package com.ibm.datatools.dsoe.vph.zos;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.impl.AbstractVPHInfo;

/**
 * The plan hint information of a statement on DB2 for z/OS: the platform's VPHInfo, made by the
 * z/OS plan hint service and by the import of a saved statement.
 */
public class ZOSVPHInfoImpl extends AbstractVPHInfo
{
	public ZOSVPHInfoImpl()
	{
		super();
		setDBPlatform(DBPlatform.ZOS);
	}

	/**
	 * The same XML document save writes to its file (toXML's root, UTF-8, indented), as a string.
	 */
	public String toXMLString() throws DSOEException
	{
		Document xmldoc = new DocumentImpl();
		xmldoc.appendChild(toXML(xmldoc));
		StringWriter writer = new StringWriter();
		OutputFormat of = new OutputFormat("XML", "UTF-8", true); //$NON-NLS-1$ //$NON-NLS-2$
		of.setIndent(1);
		of.setIndenting(true);
		XMLSerializer serializer = new XMLSerializer(writer, of);
		try
		{
			serializer.serialize(xmldoc.getDocumentElement());
		}
		catch (IOException e)
		{
			throw new DSOEException(e);
		}
		return writer.toString();
	}
}
