package com.ibm.datatools.xml.core.ui.util;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Iterator;

import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrType;

/**
 * Reads XML schema files into the DB2 XML schema model.
 */
public class XSDUtil {

	/**
	 * Builds the schema from the file and returns its document of that file, or <code>null</code> if none
	 * matches, the file is no schema or the path is malformed.
	 */
	public static DB2XMLSchemaDocument getXSDFromFile(String fileName) {
		try {
			File file = new File(fileName);
			DB2XMLSchema db2XmlSchema = new Xdr2DB2XsrObject(file.toURI().toURL(), XdrType.WXS).getDB2XMLSchema();
			if (db2XmlSchema == null) {
				return null;
			}
			for (Iterator it = db2XmlSchema.getXmlSchemaDocs().iterator(); it.hasNext();) {
				Object o = it.next();
				if (o instanceof DB2XMLSchemaDocument && file.equals(new File(((DB2XMLSchemaDocument) o).getFileName()))) {
					return (DB2XMLSchemaDocument) o;
				}
			}
		} catch (MalformedURLException e) {
			// an invalid path yields no document
		}
		return null;
	}
}
