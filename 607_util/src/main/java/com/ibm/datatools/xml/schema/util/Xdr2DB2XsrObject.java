package com.ibm.datatools.xml.schema.util;

import com.ibm.datatools.xml.schema.XMLSchemaPlugin;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;
import com.ibm.db2.common.xmlutils.xdr.XdrFileTypeException;
import com.ibm.db2.common.xmlutils.xdr.XdrObject;
import com.ibm.db2.common.xmlutils.xdr.XdrType;
import com.ibm.db2.common.xmlutils.xdr.XdrXMLParserImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.Status;

/**
 * Turns an XDR parse of a schema or DTD into a DB2XMLSchema with one primary document plus one
 * document per dependency, collecting unresolved artifacts on the way.
 */
public class Xdr2DB2XsrObject {

	private XdrXMLParserImpl xdrParser; // Parser associations
	private XdrType _xdrType; // either DTD or WXS
	private URL _aUrl;
	private String primarySchema = null;

	private DB2XMLSchema db2XmlSchema;
	private ArrayList unresolvedXsrObjects;

	ArrayList aList = new ArrayList();

	/**
	 * Creates an instance of the Xdr2DB2XsrObject
	 * 
	 * @param aUrl
	 * @param xdrType
	 */
	public Xdr2DB2XsrObject(URL aUrl, XdrType xdrType) {
		_aUrl = aUrl;
		_xdrType = xdrType;
		init();
	}

	/**
	 * Only WXS and DTD create a parser; any other type, or a failed parser constructor, leaves
	 * xdrParser null and no schema is built.
	 */
	private void init() {

		if (_xdrType == XdrType.WXS) {
			try {
				xdrParser = new XdrXMLParserImpl(_aUrl, XdrType.WXS);
			} catch (XdrFileTypeException e) {
				// Log exception
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "Xdr2DB2XsrObject.init()", e);
			}
		} else if (_xdrType == XdrType.DTD) {
			try {
				xdrParser = new XdrXMLParserImpl(_aUrl, XdrType.DTD);
			} catch (XdrFileTypeException e) {
				// Log exception
				XMLSchemaPlugin.getDefault().writeLog(Status.ERROR, 0, "Xdr2DB2XsrObject.init()", e);
			}
		}

		// Must be created before the conversion, which adds to it through processXdrErrors.
		unresolvedXsrObjects = new ArrayList();

		if (xdrParser != null) {
			convert2DB2XsrObject(xdrParser.getXdrObject());
		}
	}

	/**
	 * Builds only a non-primary document with file name and name; namespace and location are not
	 * set, and non-XdrObject input gives null.
	 */
	public DB2XMLSchemaDocument convertUnresolved2DB2(Object xdrObject) {
		if (xdrObject instanceof XdrObject) {
			DB2XMLSchemaDocument db2XmlSchemaDoc = DB2ModelFactory.eINSTANCE.createDB2XMLSchemaDocument();

			db2XmlSchemaDoc.setPrimary(false);
			db2XmlSchemaDoc.setFileName(((XdrObject) xdrObject).getFullPathName());

			db2XmlSchemaDoc.setName(getName(((XdrObject) xdrObject).getFile()));

			return db2XmlSchemaDoc;
		} else {
			return null;
		}
	}

	private void convert2DB2XsrObject(XdrObject xdrObject) {

		db2XmlSchema = DB2ModelFactory.eINSTANCE.createDB2XMLSchema();
		try {
			// Saved so the primary can be recognised and skipped while walking the artifact map,
			// which also contains it.
			primarySchema = xdrObject.getFile().toURL().toString().trim();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		DB2XMLSchemaDocument db2XmlSchemaDoc = DB2ModelFactory.eINSTANCE.createDB2XMLSchemaDocument();
		db2XmlSchemaDoc.setPrimary(true);
		db2XmlSchemaDoc.setFileName(xdrObject.getFullPathName());
		db2XmlSchemaDoc.setName(getName(xdrObject.getFile()));

		if (xdrObject.getXdrType() == XdrType.WXS) {
			db2XmlSchemaDoc.setTargetNamespace(xdrObject.getTargetNamespace());
		} else if (xdrObject.getXdrType() == XdrType.DTD) {
			db2XmlSchemaDoc.setTargetNamespace(xdrObject.getPublicId());
		}

		db2XmlSchemaDoc.setSchemaLocation(replaceBackslashes(xdrObject.getSchemaLocation()));
		db2XmlSchemaDoc.setXmlSchema(db2XmlSchema);

		if (xdrObject.hasErrors()) {
			processXdrErrors(xdrObject.getUnresolvedArtifactList());
		}
		Iterator anIterator = xdrParser.getXMLArtifactMap().values().iterator();

		while (anIterator.hasNext()) {
			XdrObject dependentXdrObject = (XdrObject) anIterator.next();

			// Skip the primary schema as its already processed
			String dependent = null;
			try {
				dependent = dependentXdrObject.getFile().toURL().toString().trim();
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
			}

			// If URL conversion failed, dependent is null and this throws NullPointerException.
			if (!dependent.equals(primarySchema)) {
				DB2XMLSchemaDocument db2XmlSchemaDoc1 = DB2ModelFactory.eINSTANCE.createDB2XMLSchemaDocument();
				db2XmlSchemaDoc1.setPrimary(false);
				db2XmlSchemaDoc1.setFileName(dependentXdrObject.getFullPathName());
				db2XmlSchemaDoc1.setName(getName(dependentXdrObject.getFile()));

				if (xdrObject.getXdrType() == XdrType.WXS) {
					// Sets the primary's namespace again on every pass; the value does not change.
					db2XmlSchemaDoc.setTargetNamespace(xdrObject.getTargetNamespace());
					db2XmlSchemaDoc1.setTargetNamespace(dependentXdrObject.getTargetNamespace());
				} else if (xdrObject.getXdrType() == XdrType.DTD) {
					db2XmlSchemaDoc.setTargetNamespace(xdrObject.getPublicId());
					db2XmlSchemaDoc1.setTargetNamespace(dependentXdrObject.getPublicId());
				}

				db2XmlSchemaDoc1.setSchemaLocation(replaceBackslashes(dependentXdrObject.getSchemaLocation()));
				db2XmlSchemaDoc1.setXmlSchema(db2XmlSchema);

				// Checks the dependent's errors; repeated lists are harmless
				// because processXdrErrors drops duplicates.
				if (dependentXdrObject.hasErrors()) {
					processXdrErrors(dependentXdrObject.getUnresolvedArtifactList());
				}
			}
		}
	}

	protected String replaceBackslashes(String schemaLocation) {
		if(schemaLocation != null) {
			schemaLocation = schemaLocation.replace('\\','/'); // Take backslashes out of the document location
		}
		return schemaLocation;
	}
	/**
	 * Get a DB2 XDR object. This object will include the resolved schemas along with their dependent secondary schemas
	 */
	public DB2XMLSchema getDB2XMLSchema() {
		return db2XmlSchema;
	}

	private void processXdrErrors(ArrayList anArrayList) {
		// record each unresolved schema only once, keyed by its file
		for (int i = 0; i < anArrayList.size(); i++) {
			// aList holds the file paths already recorded, so each unresolved file appears once in
			// unresolvedXsrObjects.
			if (!aList.contains(((XdrObject) anArrayList.get(i)).getFile().toString())) {
				unresolvedXsrObjects.add(anArrayList.get(i));
				aList.add(((XdrObject) anArrayList.get(i)).getFile().toString());
			}
		}
	}

	public ArrayList getUnresolvedXsrObjects() {
		return unresolvedXsrObjects;
	}

	private String getName(File file) {
		// Strips the last extension: "po.xsd" gives "po". A name without a dot is returned as is.
		int dot = file.getName().lastIndexOf('.');
		return dot < 0 ? file.getName() : file.getName().substring(0, dot);
	}
}
