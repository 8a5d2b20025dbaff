/*
 * Builds XML Schema components from a logical data model and its diagrams: it turns model names
 * into valid XML names, derives target namespaces and schema names, creates schemas, simple and
 * complex types, attribute groups, keys and relationship end elements, and writes annotations for
 * documentation, generalization and inverse links. Shared state lives in the SessionManager
 * singleton (registered schemas, predefined simple types, attribute-group mappings and type
 * information left for later) and in the public static type fields. Type lookup tries the
 * predefined types first and then each registered schema in index order, so the built-in types
 * must be set up, which happens when the first schema is created, before other lookups can resolve
 * built-in names. When a referenced type or group sits in another schema, addSchemaDirective adds
 * an include or an import. promptForOverwrite asks a yes/no question on the UI thread and blocks
 * until it is answered.
 */
package com.ibm.datatools.transform.ldm.xsd.utils;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.transform.ldm.xsd.l10n.L10N;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.Map;

import org.apache.xerces.util.XMLChar;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDConstraint;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDIdentityConstraintCategory;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDImport;
import org.eclipse.xsd.XSDInclude;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSchemaDirective;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDXPathDefinition;
import org.eclipse.xsd.XSDXPathVariety;
import org.w3c.dom.Element;

public class ModelUtility {

	/**
	 * These public type fields, like the ones that follow, stay null until
	 * createPredefinedSimpleTypes assigns them; it also registers each one with the session under
	 * the same upper-case name, and that session registry is what the lookups below read.
	 */
	public static XSDSimpleTypeDefinition BINARY;

	public static XSDSimpleTypeDefinition BLOB;

	public static XSDSimpleTypeDefinition BOOLEAN;

	public static XSDSimpleTypeDefinition CHAR;

	public static XSDSimpleTypeDefinition CLOB;

	public static XSDSimpleTypeDefinition DATALINK;

	public static XSDSimpleTypeDefinition DATE;

	public static XSDSimpleTypeDefinition DECIMAL;

	public static XSDSimpleTypeDefinition DOUBLE;

	public static XSDSimpleTypeDefinition FLOAT;

	public static XSDSimpleTypeDefinition INTEGER;

	public static XSDSimpleTypeDefinition INTERVAL;

	public static XSDSimpleTypeDefinition LONG;

	public static XSDSimpleTypeDefinition ROWID;

	public static XSDSimpleTypeDefinition SHORT;

	public static XSDSimpleTypeDefinition TIME;

	public static XSDSimpleTypeDefinition TIMESTAMP;

	public static XSDSimpleTypeDefinition VARBINARY;

	public static XSDSimpleTypeDefinition VARCHAR;

	/**
	 * Converts a model name into an XML NCName. With convert option 1 the work goes to
	 * getCamelCaseName; otherwise spaces become underscores, an underscore is put in front when
	 * the first character cannot start an NCName, and every other non-NCName character becomes an
	 * underscore. Example: "2nd Order#" becomes "2nd_Order#", then "_2nd_Order#", then
	 * "_2nd_Order_". An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
	 */
	public static String getXmlName(String name) {
		int cstOption = SessionManager.getInstance().getConvertSpaceTo();
		// Option 1 converts spaces to camel case.
		if (cstOption == 1)
			return getCamelCaseName(name);
		String xmlName = name.replace(' ', '_');
		char ch = xmlName.charAt(0);
		if (!XMLChar.isNCNameStart(ch)) {
			xmlName = "_" + xmlName;
		}
		StringBuffer xn = new StringBuffer(xmlName);
		// The length is read after any prefix is added, so the loop also covers the added
		// underscore, which is always a valid character.
		int len = xn.length();
		for (int i = 0; i <= len - 1; i++) {
			char c = xn.charAt(i);
			if (!XMLChar.isNCName(c)) {
				xn.setCharAt(i, '_');
			}
		}
		xmlName = xn.toString();
		return xmlName;
	}

	/**
	 * Does the same checks as getXmlName but keeps spaces through the first pass, then drops each
	 * space and upper-cases the character after it, lower-cases every other character after the
	 * first, and leaves the first character as it is. Example: "ORDER line item" becomes
	 * "OrderLineItem". A trailing space is dropped with nothing added after it.
	 */
	public static String getCamelCaseName(String name) {
		String xmlName = name;
		char ch = xmlName.charAt(0);
		if (!XMLChar.isNCNameStart(ch)) {
			xmlName = "_" + xmlName;
		}
		StringBuffer xn = new StringBuffer(xmlName);
		int len = xn.length();
		for (int i = 0; i <= len - 1; i++) {
			char c = xn.charAt(i);
			// Spaces are exempt here so that the second pass can still find the word breaks.
			if (c != ' ' & !XMLChar.isNCName(c)) {
				xn.setCharAt(i, '_');
			}
		}
		xmlName = xn.toString();
		StringBuffer cn = new StringBuffer(xmlName.length());
		cn.append(xmlName.charAt(0));
		int Len = xmlName.length();
		for (int i = 1; i < Len; i++) {
			char c = xmlName.charAt(i);
			if (c != ' ') {
				cn.append(Character.toLowerCase(c));
			} else if (++i < Len) {
				cn.append(Character.toUpperCase(xmlName.charAt(i)));
			}
		}
		xmlName = cn.toString();
		return xmlName;
	}

	/**
	 * Builds a slash-separated path running from the outermost ancestor package down to pkg, each
	 * part converted with getXmlName and followed by "/". Example: package "Orders" inside "Sales"
	 * gives "Sales/Orders/", which the String overload then prefixes.
	 */
	public static String getTargetNamespace(Package pkg, ITransformContext
	        context) {
		String pkgName = getXmlName(pkg.getName());
		String tn = pkgName + "/";
		Package parPkg = pkg.getParent();
		while (parPkg != null) {
			String parPkgName = getXmlName(parPkg.getName());
			tn = parPkgName + "/" + tn;
			parPkg = parPkg.getParent();
		}
		tn = getTargetNamespace(tn, context);
		return tn;
	}

	/**
	 * A non-empty "targetNamespace" property replaces the result outright and tn is ignored.
	 * Otherwise a non-empty "baseTargetNamespace" is joined to tn with "/", for example "urn:x"
	 * and "Sales/Orders/" give "urn:x/Sales/Orders/"; with no base, tn is prefixed with the http
	 * scheme.
	 */
	public static String getTargetNamespace(String tn,
	        ITransformContext context) {
		String utn = (String) context.getPropertyValue("targetNamespace");
		if (!(utn == null) && !(utn.equals(""))) {
			return utn;
		}
		String btn = (String) context.getPropertyValue("baseTargetNamespace");
		if (!(btn == null) && !(btn.equals(""))) {
			tn = btn + "/" + tn;
		}
		else {
			tn = "http://" + tn;
		}
		return tn;
	}

	/**
	 * Picks a schema name that is not yet registered. It starts with the package's XML name; while
	 * that name is taken and an ancestor remains, it tries the next ancestor's name joined to the
	 * package name. Example: if "Orders" is taken and the parent is "Sales", it tries
	 * "Sales_Orders"; if that is taken as well and the grandparent is "Corp", it tries
	 * "Corp_Orders". Each candidate uses one ancestor only, and when the ancestors run out the
	 * last candidate is returned whether or not it is taken.
	 */
	public static String getSchemaName(Package pkg) {
		String pkgName = getXmlName(pkg.getName());
		String sname = pkgName;
		XSDSchema s = SessionManager.getInstance().getSchema(sname);
		Package parPkg = pkg.getParent();
		while (s != null & parPkg != null) {
			sname = getXmlName(parPkg.getName()) + "_" + pkgName;
			s = SessionManager.getInstance().getSchema(sname);
			parPkg = parPkg.getParent();
		}
		return sname;
	}

	/**
	 * Returns the location text before the first ".xsd", so "Sales_Orders.xsd" gives
	 * "Sales_Orders". A location without ".xsd" makes indexOf return -1, and substring then
	 * throws.
	 */
	public static String getSchemaName(XSDSchema sch) {
		String schLoc = sch.getSchemaLocation();
		int id = schLoc.indexOf(".xsd");
		return schLoc.substring(0, id);
	}

	/**
	 * Creates an empty schema at sname + ".xsd" with the package-derived namespace. The count is
	 * read before this schema is registered, so zero means this is the first schema of the
	 * session; only then are the built-in types resolved and pkg stored as the root package. The
	 * "xsd" prefix is mapped to the XML Schema namespace. The target namespace is bound to the
	 * user's prefix only when both the user namespace and the prefix are non-empty, and otherwise
	 * to sname. Attribute groups held directly in pkg become attribute group definitions, and the
	 * schema is registered under sname last.
	 */
	public static XSDSchema createSchema(Package pkg, String sname,
	        ITransformContext context) {
		int num = SessionManager.getInstance().getSchemaNum();
		XSDSchema sch = XSDFactory.eINSTANCE.createXSDSchema();
		sch.setSchemaLocation(sname + ".xsd");
		sch.setTargetNamespace(getTargetNamespace(pkg, context));
		sch.setSchemaForSchemaQNamePrefix("xsd");
		Map qNamePrefixToNamespaceMap =
		sch.getQNamePrefixToNamespaceMap();
		if (qNamePrefixToNamespaceMap != null) {
			qNamePrefixToNamespaceMap.put(sch.getSchemaForSchemaQNamePrefix(),
			        "http://www.w3.org/2001/XMLSchema");
			String utn =
			        (String) context.getPropertyValue("targetNamespace");
			String utnp =
			        (String) context.getPropertyValue("targetNamespacePrefix");
			if (!(utn == null) && !(utn.equals("")) && !(utnp == null) &&
			        !(utnp.equals(""))) {
				qNamePrefixToNamespaceMap.put(utnp, sch.getTargetNamespace());
			} else {
				qNamePrefixToNamespaceMap.put(sname, sch.getTargetNamespace());
			}
		}
		// Rebuilds the schema's DOM element from the model after the prefix map has been filled,
		// so that the namespace declarations reach the DOM.
		sch.updateElement();
		if (num == 0) {
			createPredefinedSimpleTypes(sch);
			SessionManager.getInstance().setRootPackage(pkg);
		}
		// Only the package's direct contents are scanned; attribute groups in nested packages are
		// not created here.
		Iterator iter = pkg.getContents().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof AttributeGroup) {
				AttributeGroup ag = (AttributeGroup) obj;
				createAttributeGroup(sch, ag);
			}
		}
		SessionManager.getInstance().setSchema(sname, sch);
		return sch;
	}

	/**
	 * Works like the Package overload, except that the namespace comes from the diagram's XML
	 * name, no root package is recorded and no attribute groups are created.
	 */
	public static XSDSchema createSchema(DataDiagram diag, String sname,
	        ITransformContext context) {
		int num = SessionManager.getInstance().getSchemaNum();
		XSDSchema sch = XSDFactory.eINSTANCE.createXSDSchema();
		sch.setSchemaLocation(sname + ".xsd");
		String tn = getXmlName(diag.getName());
		sch.setTargetNamespace(getTargetNamespace(tn, context));
		sch.setSchemaForSchemaQNamePrefix("xsd");
		Map qNamePrefixToNamespaceMap =
		sch.getQNamePrefixToNamespaceMap();
		if (qNamePrefixToNamespaceMap != null) {
			qNamePrefixToNamespaceMap.put(sch.getSchemaForSchemaQNamePrefix(),
			        "http://www.w3.org/2001/XMLSchema");
			String utn =
			        (String) context.getPropertyValue("targetNamespace");
			String utnp =
			        (String) context.getPropertyValue("targetNamespacePrefix");
			if (!(utn == null) && !(utn.equals("")) && !(utnp == null) &&
			        !(utnp.equals(""))) {
				qNamePrefixToNamespaceMap.put(utnp, sch.getTargetNamespace());
			} else {
				qNamePrefixToNamespaceMap.put(sname, sch.getTargetNamespace());
			}
		}
		sch.updateElement();
		if (num == 0) {
			createPredefinedSimpleTypes(sch);
		}
		SessionManager.getInstance().setSchema(sname, sch);
		return sch;
	}

	/**
	 * Makes the types of refSch visible to sch. If either schema is null, nothing is done. A
	 * directive is skipped when sch already has one with the same location; only the location is
	 * compared.
	 */
	public static void addSchemaDirective(XSDSchema sch, XSDSchema refSch) {
		boolean b = sch == null;
		b = b | refSch == null;
		if (b) {
			return;
		}
		String tns = sch.getTargetNamespace();
		String refTns = refSch.getTargetNamespace();
		String refSl = refSch.getSchemaLocation();
		// If refSch is already include/imported by sch, just ignore
		// the request.
		Iterator scIterator = sch.getContents().iterator();
		while (scIterator.hasNext()) {
			Object obj = scIterator.next();
			if (obj instanceof XSDSchemaDirective) {
				XSDSchemaDirective sd = (XSDSchemaDirective) obj;
				String sdLoc = sd.getSchemaLocation();
				if (sdLoc.equals(refSl)) {
					return;
				}
			}
		}
		// A shared namespace calls for an include and a different namespace for an import; the
		// import also maps refSch's schema name, used as a prefix, to refSch's namespace so that
		// QNames into it can be written.
		if (refTns.equals(tns)) {
			// If the reference schema has the same namespace, use
			// <include>
			XSDInclude ic = XSDFactory.eINSTANCE.createXSDInclude();
			ic.setSchemaLocation(refSl);
			// Inserting at index 0 keeps directives ahead of the other top-level components, as
			// XML Schema requires; the newest directive ends up first.
			sch.getContents().add(0, ic);
		} else {
			// Otherwise use <import>
			XSDImport ip = XSDFactory.eINSTANCE.createXSDImport();
			ip.setNamespace(refTns);
			ip.setSchemaLocation(refSl);
			sch.getContents().add(0, ip);
			Map qNamePrefixToNamespaceMap =
			sch.getQNamePrefixToNamespaceMap();
			qNamePrefixToNamespaceMap.put(getSchemaName(refSch), refTns);
		}
	}

	/**
	 * Puts the object's description, then each non-empty comment description, into separate
	 * documentation elements of one annotation, skipping null or empty text. The annotation is
	 * attached to the component before the elements are created. If nothing was added, the
	 * annotation is taken off again, but only schemas, complex types and element declarations are
	 * handled there, so a simple type or attribute group definition keeps an empty annotation.
	 */
	public static void createDocumentation(XSDComponent comp, SQLObject obj) {
		XSDAnnotation ann =
		XSDFactory.eINSTANCE.createXSDAnnotation();
		if (comp instanceof XSDSchema) {
			((XSDSchema) comp).getContents().add(ann);
		} else if (comp instanceof XSDTypeDefinition) {
			((XSDTypeDefinition) comp).setAnnotation(ann);
		} else if (comp instanceof XSDElementDeclaration) {
			((XSDElementDeclaration) comp).setAnnotation(ann);
		} else if (comp instanceof XSDAttributeGroupDefinition) {
			((XSDAttributeGroupDefinition) comp).setAnnotation(ann);
		}
		Element doc;
		String desc = obj.getDescription();
		if (!(desc == null) && !(desc.equals(""))) {
			doc = ann.createUserInformation(null);
			if (!(doc == null)) {
				doc.appendChild(doc.getOwnerDocument()
				        .createTextNode(desc));
				ann.getElement().appendChild(doc);
			}
		}
		Iterator commentIterator = obj.getComments().iterator();
		while (commentIterator.hasNext()) {
			Comment sqlComment = (Comment) commentIterator.next();
			desc = sqlComment.getDescription();
			if (!(desc == null) && !(desc.equals(""))) {
				doc = ann.createUserInformation(null);
				if (!(doc == null)) {
					doc.appendChild(doc.getOwnerDocument()
					        .createTextNode(desc));
					ann.getElement().appendChild(doc);
				}
			}
		}
		if (ann.getUserInformation().size() == 0) {
			if (comp instanceof XSDSchema) {
				((XSDSchema) comp).getContents().remove(ann);
			} else if (comp instanceof XSDComplexTypeDefinition) {
				((XSDComplexTypeDefinition) comp).setAnnotation(null);
			} else if (comp instanceof XSDElementDeclaration) {
				((XSDElementDeclaration) comp).setAnnotation(null);
			}
		}
	}

	/**
	 * Same as the SQLObject overload, but only the diagram's own description is used, and
	 * attribute group definitions are not given an annotation.
	 */
	public static void createDocumentation(XSDComponent comp, DataDiagram
	        diag) {
		XSDAnnotation ann =
		XSDFactory.eINSTANCE.createXSDAnnotation();
		if (comp instanceof XSDSchema) {
			((XSDSchema) comp).getContents().add(ann);
		} else if (comp instanceof XSDTypeDefinition) {
			((XSDTypeDefinition) comp).setAnnotation(ann);
		} else if (comp instanceof XSDElementDeclaration) {
			((XSDElementDeclaration) comp).setAnnotation(ann);
		}
		Element doc;
		String desc = diag.getDescription();
		if (!(desc == null) && !(desc.equals(""))) {
			doc = ann.createUserInformation(null);
			if (!(doc == null)) {
				doc.appendChild(doc.getOwnerDocument()
				        .createTextNode(desc));
				ann.getElement().appendChild(doc);
			}
		}
		if (ann.getUserInformation().size() == 0) {
			if (comp instanceof XSDSchema) {
				((XSDSchema) comp).getContents().remove(ann);
			} else if (comp instanceof XSDComplexTypeDefinition) {
				((XSDComplexTypeDefinition) comp).setAnnotation(null);
			} else if (comp instanceof XSDElementDeclaration) {
				((XSDElementDeclaration) comp).setAnnotation(null);
			}
		}
	}

	/**
	 * Resolves each logical type name against the schema for schemas and stores the result both in
	 * the matching static field and in the session under the same name. Several names share one
	 * built-in: BINARY, BLOB and VARBINARY map to base64Binary; CHAR, CLOB, DATALINK, ROWID and
	 * VARCHAR map to string; INTERVAL maps to duration; TIMESTAMP maps to dateTime. Each call
	 * overwrites all of the fields.
	 */
	public static void createPredefinedSimpleTypes(XSDSchema sch) {
		XSDSchema sfs = sch.getSchemaForSchema();
		BINARY =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "base64Binary");
		SessionManager.getInstance().setPredefinedSimpleType("BINARY", BINARY);
		BLOB =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "base64Binary");
		SessionManager.getInstance().setPredefinedSimpleType("BLOB", BLOB);
		BOOLEAN =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "boolean");
		SessionManager.getInstance().setPredefinedSimpleType("BOOLEAN",
		        BOOLEAN);
		CHAR =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "string");
		SessionManager.getInstance().setPredefinedSimpleType("CHAR", CHAR);
		CLOB =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "string");
		SessionManager.getInstance().setPredefinedSimpleType("CLOB", CLOB);
		DATALINK =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "string");
		SessionManager.getInstance().setPredefinedSimpleType("DATALINK",
		        DATALINK);
		DATE =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "date");
		SessionManager.getInstance().setPredefinedSimpleType("DATE", DATE);
		DECIMAL =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "decimal");
		SessionManager.getInstance().setPredefinedSimpleType("DECIMAL",
		        DECIMAL);
		DOUBLE =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "double");
		SessionManager.getInstance().setPredefinedSimpleType("DOUBLE", DOUBLE);
		FLOAT =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "float");
		SessionManager.getInstance().setPredefinedSimpleType("FLOAT", FLOAT);
		INTEGER =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "integer");
		SessionManager.getInstance()
		        .setPredefinedSimpleType("INTEGER", INTEGER);
		INTERVAL =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "duration");
		SessionManager.getInstance().setPredefinedSimpleType("INTERVAL",
		        INTERVAL);
		LONG =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "long");
		SessionManager.getInstance().setPredefinedSimpleType("LONG", LONG);
		ROWID =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "string");
		SessionManager.getInstance().setPredefinedSimpleType("ROWID", ROWID);
		SHORT =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "short");
		SessionManager.getInstance().setPredefinedSimpleType("SHORT", SHORT);
		TIME =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "time");
		SessionManager.getInstance().setPredefinedSimpleType("TIME", TIME);
		TIMESTAMP =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "dateTime");
		SessionManager.getInstance().setPredefinedSimpleType("TIMESTAMP",
		        TIMESTAMP);
		VARBINARY =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "base64Binary");
		SessionManager.getInstance().setPredefinedSimpleType("VARBINARY",
		        VARBINARY);
		VARCHAR =
		        sfs.resolveSimpleTypeDefinition(
		                "http://www.w3.org/2001/XMLSchema", "string");
		SessionManager.getInstance().setPredefinedSimpleType("VARCHAR",
		        VARCHAR);
	}

	/**
	 * Parses a type spec of the form "NAME", "NAME(len)" or "NAME(precision,scale)" and returns a
	 * new unnamed simple type that restricts the base type found for NAME. The comma is searched
	 * from the start of the string. If the text has "(" but no ")", rp is -1 and substring throws.
	 * Parts are not trimmed, so "DECIMAL(10, 2)" gives the scale " 2".
	 */
	public static XSDSimpleTypeDefinition createSimpleType(String bt) {
		if (bt == null)
			return null;
		String btn;
		XSDSimpleTypeDefinition st = null;
		int lp = bt.indexOf('(');
		int rp = bt.indexOf(')');
		int comma = bt.indexOf(',');
		String lenPre = null;
		String sca = null;
		// Worked example: for "DECIMAL(10,2)", lp is 7, comma is 10 and rp is 12, giving btn
		// "DECIMAL", lenPre "10" and sca "2"; for "VARCHAR(40)" there is no comma, so lenPre is
		// "40".
		if (lp > -1) {
			btn = bt.substring(0, lp);
			if (comma > -1) {
				lenPre = bt.substring(lp + 1, comma);
				sca = bt.substring(comma + 1, rp);
			} else {
				lenPre = bt.substring(lp + 1, rp);
			}
		} else {
			btn = bt;
		}
		// Looks in the predefined types first and then in every registered schema, so a
		// user-defined simple type can also serve as the base.
		XSDSimpleTypeDefinition bst = findSimpleType(btn);
		if (bst != null) {
			st = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
			st.setBaseTypeDefinition(bst);
			// Fixed-size types get an exact length facet, so "CHAR(8)" gives length 8.
			if (btn.equals("BINARY") | btn.equals("CHAR")) {
				if (!(lenPre == null)) {
					XSDLengthFacet lenFacet =
					        XSDFactory.eINSTANCE.createXSDLengthFacet();
					lenFacet.setLexicalValue(String.valueOf(lenPre));
					st.getFacetContents().add(lenFacet);
				}
			} else {
				// Variable-size types get a maximum length facet instead, so "VARCHAR(40)" gives
				// maxLength 40.
				if (btn.equals("BLOB") | btn.equals("CLOB") |
				        btn.equals("VARBINARY") | btn.equals("VARCHAR")) {
					if (!(lenPre == null)) {
						XSDMaxLengthFacet maxLenFacet = XSDFactory.eINSTANCE
						        .createXSDMaxLengthFacet();
						maxLenFacet.setLexicalValue(String.valueOf(lenPre));
						st.getFacetContents().add(maxLenFacet);
					}
				} else {
					// DECIMAL gets facets only when both precision and scale are given:
					// "DECIMAL(10,2)" gives totalDigits 10 and fractionDigits 2, while
					// "DECIMAL(10)" gets none. Other base names such as INTEGER or DATE take no
					// facets, and any size written after them is dropped.
					if (btn.equals("DECIMAL")) {
						if (!(lenPre == null) & !(sca == null)) {
							XSDTotalDigitsFacet tdFacet = XSDFactory.eINSTANCE
							        .createXSDTotalDigitsFacet();
							tdFacet.setLexicalValue(String.valueOf(lenPre));
							st.getFacetContents().add(tdFacet);
							XSDFractionDigitsFacet fdFacet =
							        XSDFactory.eINSTANCE
							                .createXSDFractionDigitsFacet();
							fdFacet.setLexicalValue(String.valueOf(sca));
							st.getFacetContents().add(fdFacet);
						}
					}
				}
			}
		}
		else {
			// For an unknown base, an empty type is returned and the raw spec is stored with the
			// session, so the type information can be used once the base becomes known.
			st = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
			SessionManager.getInstance().setSimpleTypeInfo(st, bt);
		}
		return st;
	}

	/**
	 * Uses the same parsing and facet rules as createSimpleType, with two differences: the comma
	 * is searched from the "(" onward, and when the base type cannot be found it returns null
	 * instead of recording a placeholder.
	 */
	public static XSDSimpleTypeDefinition createAnonymousSimpleType(String
	        at) {
		if (at == null)
			return null;
		String btn;
		XSDSimpleTypeDefinition st = null;
		int lp = at.indexOf('(');
		int rp = at.indexOf(')');
		int comma = at.indexOf(',', lp);
		String lenPre = null;
		String sca = null;
		if (lp > -1) {
			btn = at.substring(0, lp);
			if (comma > -1) {
				lenPre = at.substring(lp + 1, comma);
				sca = at.substring(comma + 1, rp);
			} else {
				lenPre = at.substring(lp + 1, rp);
			}
		} else {
			btn = at;
		}
		XSDSimpleTypeDefinition bst = findSimpleType(btn);
		if (bst != null) {
			st = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
			st.setBaseTypeDefinition(bst);
			if (btn.equals("BINARY") | btn.equals("CHAR")) {
				if (!(lenPre == null)) {
					XSDLengthFacet lenFacet =
					        XSDFactory.eINSTANCE.createXSDLengthFacet();
					lenFacet.setLexicalValue(String.valueOf(lenPre));
					st.getFacetContents().add(lenFacet);
				}
			} else {
				if (btn.equals("BLOB") | btn.equals("CLOB") |
				        btn.equals("VARBINARY") | btn.equals("VARCHAR")) {
					if (!(lenPre == null)) {
						XSDMaxLengthFacet maxLenFacet = XSDFactory.eINSTANCE
						        .createXSDMaxLengthFacet();
						maxLenFacet.setLexicalValue(String.valueOf(lenPre));
						st.getFacetContents().add(maxLenFacet);
					}
				} else {
					if (btn.equals("DECIMAL")) {
						if (!(lenPre == null) & !(sca == null)) {
							XSDTotalDigitsFacet tdFacet = XSDFactory.eINSTANCE
							        .createXSDTotalDigitsFacet();
							tdFacet.setLexicalValue(String.valueOf(lenPre));
							st.getFacetContents().add(tdFacet);
							XSDFractionDigitsFacet fdFacet =
							        XSDFactory.eINSTANCE
							                .createXSDFractionDigitsFacet();
							fdFacet.setLexicalValue(String.valueOf(sca));
							st.getFacetContents().add(fdFacet);
						}
					}
				}
			}
		}
		else {
			st = null;
		}
		return st;
	}

	/**
	 * Builds a list type whose item type comes from the list domain. A schema-defined item type in
	 * another schema makes sch include or import that schema. An item type that cannot be found is
	 * replaced by VARCHAR, and its name is recorded against the new type. The returned type is
	 * neither named nor added to any schema here.
	 */
	public static XSDSimpleTypeDefinition createListSimpleType(ListDomain ld,
	        XSDSchema sch) {
		if (ld == null)
			return null;
		XSDSimpleTypeDefinition st =
		        XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
		String itn = ld.getItemType();
		XSDSimpleTypeDefinition it = findSimpleType(itn);
		if (it != null) {
			if (findPredefinedSimpleType(itn) == null) {
				XSDSchema refSch = it.getSchema();
				if (refSch != sch) {
					addSchemaDirective(sch, refSch);
				}
			}
			st.setItemTypeDefinition(it);
		}
		else {
			st.setItemTypeDefinition(findPredefinedSimpleType("VARCHAR"));
			SessionManager.getInstance().setSimpleTypeInfo(st, itn);
		}
		return st;
	}

	/**
	 * Builds a union type whose members follow the domain's member order. Each member type is
	 * resolved the same way as a list item type, so each one that cannot be found becomes a
	 * VARCHAR member and causes another setSimpleTypeInfo call on the same union. An empty member
	 * list gives a union with no members.
	 */
	public static XSDSimpleTypeDefinition createUnionSimpleType(UnionDomain
	        ud, XSDSchema sch) {
		if (ud == null)
			return null;
		XSDSimpleTypeDefinition st =
		        XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
		String mtn;
		XSDSimpleTypeDefinition mt;
		Iterator iter = ud.getMemberTypes().iterator();
		EList list = st.getMemberTypeDefinitions();
		while (iter.hasNext()) {
			mtn = (String) iter.next();
			mt = findSimpleType(mtn);
			if (mt != null) {
				if (findPredefinedSimpleType(mtn) == null) {
					XSDSchema refSch = mt.getSchema();
					if (refSch != sch) {
						addSchemaDirective(sch, refSch);
					}
				}
				list.add(mt);
			}
			else {
				list.add(findPredefinedSimpleType("VARCHAR"));
				SessionManager.getInstance().setSimpleTypeInfo(st, mtn);
			}
		}
		return st;
	}

	public static XSDSimpleTypeDefinition findPredefinedSimpleType(String
	        name) {
		return SessionManager.getInstance().getPredefinedSimpleType(name);
	}

	/**
	 * Because predefined types are checked first, a schema type that reuses a predefined name such
	 * as VARCHAR is never returned. The schemas are then searched by index from 0, and the first
	 * match wins; the schema count is read again on each pass of the loop.
	 */
	public static XSDSimpleTypeDefinition findSimpleType(String name) {
		XSDSchema sch;
		XSDSimpleTypeDefinition st = null;
		// If a simple type can be found in the predefined simple types, return
		// immediately.
		st = findPredefinedSimpleType(name);
		if (!(st == null)) {
			return st;
		}
		// Search each schema for the simple type with the given name.
		for (int j = 0; j < SessionManager.getInstance().getSchemaNum(); j++) {
			sch = SessionManager.getInstance().getSchema(j);
			st = findSimpleTypeInSchema(name, sch);
			if (!(st == null)) {
				return st;
			}
		}
		return null;
	}

	/**
	 * Searches only the schema's top-level type definitions, skips complex types and compares
	 * names exactly, with case counting.
	 */
	public static XSDSimpleTypeDefinition findSimpleTypeInSchema(String name,
	        XSDSchema sch) {
		XSDSimpleTypeDefinition st;
		EList contentList;
		Object obj;
		// Search the schema for the simple type with the given name.
		contentList = sch.getTypeDefinitions();
		Iterator contentIterator = contentList.iterator();
		while (contentIterator.hasNext()) {
			obj = contentIterator.next();
			if (obj instanceof XSDSimpleTypeDefinition) {
				st = (XSDSimpleTypeDefinition) obj;
				if (st.getName().equals(name)) {
					return st;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the first top-level element with this name, searching the registered schemas in
	 * index order.
	 */
	public static XSDElementDeclaration findElement(String name) {
		XSDSchema sch;
		XSDElementDeclaration elm = null;
		// Search each schema for the element with the given name.
		for (int j = 0; j < SessionManager.getInstance().getSchemaNum(); j++) {
			sch = SessionManager.getInstance().getSchema(j);
			elm = findElementInSchema(name, sch);
			if (!(elm == null)) {
				return elm;
			}
		}
		return null;
	}

	/**
	 * Searches only top-level element declarations and compares names exactly, with case counting.
	 */
	public static XSDElementDeclaration findElementInSchema(String name,
	        XSDSchema sch) {
		XSDElementDeclaration elm;
		EList contentList;
		Object obj;
		// Search the schema for the element with the given name.
		contentList = sch.getElementDeclarations();
		Iterator contentIterator = contentList.iterator();
		while (contentIterator.hasNext()) {
			obj = contentIterator.next();
			if (obj instanceof XSDElementDeclaration) {
				elm = (XSDElementDeclaration) obj;
				if (elm.getName().equals(name)) {
					return elm;
				}
			}
		}
		return null;
	}

	/**
	 * The group definition is added to the schema and mapped in the session before its members are
	 * built; setAttrGroupReference later reads that mapping to find the definition. Each group
	 * attribute becomes an attribute declaration wrapped in an attribute use, in the order of ag's
	 * attributes. Typing each one may add include or import directives to sch.
	 */
	public static void createAttributeGroup(XSDSchema sch, AttributeGroup ag) {
		XSDAttributeGroupDefinition agd =
		XSDFactory.eINSTANCE.createXSDAttributeGroupDefinition();
		sch.getContents().add(agd);
		SessionManager.getInstance().setAttrGroupMap(ag, agd);
		String agdName = getXmlName(ag.getName());
		agd.setName(agdName);
		agd.setTargetNamespace(sch.getTargetNamespace());
		createDocumentation(agd, ag);
		String gaName;
		GroupAttribute ga;
		XSDAttributeDeclaration atd;
		XSDAttributeUse au;
		Iterator iter = ag.getAttributes().iterator();
		while (iter.hasNext()) {
			ga = (GroupAttribute) iter.next();
			gaName = getXmlName(ga.getName());
			atd = XSDFactory.eINSTANCE.createXSDAttributeDeclaration();
			atd.setName(gaName);
			setGroupAttributeDataType(atd, sch, ga);
			au = XSDFactory.eINSTANCE.createXSDAttributeUse();
			au.setContent(atd);
			agd.getContents().add(au);
		}
	}

	/**
	 * For each attribute group the entity references, adds a reference to ct, expressed in the XSD
	 * model as a new group definition whose resolved definition is the registered one. Each
	 * referenced group must already have been created by createAttributeGroup, and ct must already
	 * belong to a schema, so that the two schemas can be compared and a directive added when they
	 * differ.
	 */
	public static void setAttrGroupReference(XSDComplexTypeDefinition ct,
	        Entity ent) {
		EList<XSDAttributeGroupContent> agList = ct.getAttributeContents();
		XSDAttributeGroupDefinition agDef;
		XSDAttributeGroupDefinition agRef;
		AttributeGroup ag;
		Iterator iter = LogicalModelHelper.getInstance()
		        .getReferencedAttributeGroups(ent).iterator();
		while (iter.hasNext()) {
			ag = (AttributeGroup) iter.next();
			agDef = SessionManager.getInstance().getAttrGroupDef(ag);
			agRef = XSDFactory.eINSTANCE.createXSDAttributeGroupDefinition();
			agRef.setResolvedAttributeGroupDefinition(agDef);
			agList.add(agRef);
			XSDSchema sch = ct.getSchema();
			XSDSchema refSch = agDef.getSchema();
			if (refSch != sch) {
				addSchemaDirective(sch, refSch);
			}
		}
	}

	/**
	 * Gives elm a new named complex type holding a single sequence, then fills the sequence with
	 * one child element per plain attribute of the entity and defines at most one key for the
	 * primary key.
	 */
	public static void createComplexTypeAndKey(XSDElementDeclaration elm,
	        XSDSchema sch, Entity ent) {
		String elmName;
		XSDParticle part;
		XSDModelGroup seq;
		PrimaryKey pk;
		XSDIdentityConstraintDefinition key = null;
		Attribute att;
		XSDElementDeclaration attElm;
		String dv;
		XSDParticle attPart;
		XSDXPathDefinition keyField;
		// Create a new complex type for element elm.
		XSDComplexTypeDefinition ct =
		        XSDFactory.eINSTANCE.createXSDComplexTypeDefinition();
		part = XSDFactory.eINSTANCE.createXSDParticle();
		ct.setContent(part);
		seq = XSDFactory.eINSTANCE.createXSDModelGroup();
		seq.setCompositor(XSDCompositor.SEQUENCE_LITERAL);
		part.setContent(seq);
		// The name of the complex type is the same as the element.
		ct.setName(elm.getName());
		ct.setTargetNamespace(elm.getTargetNamespace());
		// The type is added to the schema before setAttrGroupReference runs, because that call
		// reads ct.getSchema().
		sch.getContents().add(ct);
		// Create documentation under the complex type.
		createDocumentation(ct, ent);
		// Construct the attributeGroup element declaration reference if
		// necessary.
		setAttrGroupReference(ct, ent);
		elm.setTypeDefinition(ct);
		// If there is a key, construct the target key constraints for the parent
		// element.
		pk = ent.getPrimaryKey();
		if (!(pk == null)) {
			// The key is created on the first primary-key attribute that is neither a surrogate
			// key nor part of a foreign key; the labelled break stops the loop there, so elm gets
			// at most one key. If no attribute qualifies, no key is made.
			att_lp: for (int i = 0; i < pk.getAttributes().size(); i++) {
				// Check on the primary key to see if any attribute other than
				// surrogateKey and partOfForeignKey is
				// part of this key.
				att = (Attribute) pk.getAttributes().get(i);
				boolean b = !att.isSurrogateKey();
				b = b & !att.isPartOfForeignKey();
				if (b) {
					key = XSDFactory.eINSTANCE
					        .createXSDIdentityConstraintDefinition();
					key.setIdentityConstraintCategory
					        (XSDIdentityConstraintCategory.KEY_LITERAL);
					elm.getIdentityConstraintDefinitions().add(key);
					XSDXPathDefinition keySelector =
					        XSDFactory.eINSTANCE.createXSDXPathDefinition();
					keySelector.setVariety(XSDXPathVariety.SELECTOR_LITERAL);
					key.setSelector(keySelector);
					String pkName = pk.getName();
					if (pkName == null) {
						pkName = "PK";
					}
					pkName = getXmlName(pkName);
					elmName = getXmlName(elm.getName());
					// Key names are made unique across schemas. Example: schema "Sales_Orders",
					// element "Order" and a key with no name give "Sales_Orders_Order_PK".
					key.setName(getSchemaName(sch) + "_" + elmName +
					        "_" + pkName);
					// The selector "." points at the keyed element itself, so the fields are read
					// from its own children.
					keySelector.setValue(".");
					break att_lp;
				}
			}
		}
		for (int i = 0; i < ent.getAttributes().size(); i++) {
			att = (Attribute) ent.getAttributes().get(i);
			boolean b = att.isSurrogateKey() | att.isPartOfForeignKey();
			// Surrogate-key attributes, foreign-key attributes and attributes that reference
			// another attribute get no child element.
			if (!b & att.getAttributeReference() == null) {
				// Construct the source element declaration.
				attElm = XSDFactory.eINSTANCE.createXSDElementDeclaration();
				attElm.setName(getXmlName(att.getName()));
				setAttributeDataType(attElm, sch, att);
				dv = att.getDefaultValue();
				if (!(dv == null) && !(dv.equals(""))) {
					attElm.setConstraint(XSDConstraint.DEFAULT_LITERAL);
					attElm.setLexicalValue(dv);
				}
				attPart = XSDFactory.eINSTANCE.createXSDParticle();
				attPart.setContent(attElm);
				seq.getContents().add(attPart);
				// An attribute that is not required becomes an optional child (minOccurs 0);
				// required ones keep the default of exactly one.
				if (!att.isRequired()) {
					attPart.setMinOccurs(0);
				}
				// Create documentation for the source element declaration.
				createDocumentation(attElm, att);
				// If the attribute is part of primary key, add the key field
				// constraint.
				if (att.isPartOfPrimaryKey()) {
					keyField =
					        XSDFactory.eINSTANCE.createXSDXPathDefinition();
					keyField.setVariety(XSDXPathVariety.FIELD_LITERAL);
					key.getFields().add(keyField);
					// The field path is the child element's qualified name, which adds that child
					// to the key.
					keyField.setValue(attElm.getQName());
				}
			}
		}
	}

	/**
	 * Only the data type "XML" gets a type here: a new empty complex type. Any other type name, or
	 * a missing or empty one, gives null.
	 */
	public static XSDComplexTypeDefinition createAnonymousComplexType
	        (Attribute att) {
		XSDComplexTypeDefinition ct;
		String name = att.getDataType();
		if (name == null || name.equals("")) {
			return null;
		}
		if (!name.equals("XML")) {
			return null;
		}
		ct = XSDFactory.eINSTANCE.createXSDComplexTypeDefinition();
		return ct;
	}

	/**
	 * A missing or empty data type leaves the element untyped, and "XML" gives an anonymous
	 * complex type. Other names are looked up after getXmlName, while the predefined check uses
	 * the raw name. Example: "VARCHAR(40)" is searched as "VARCHAR_40_"; if no schema defines
	 * that, the element and its raw type name are handed to the session for later.
	 */
	public static void setAttributeDataType(XSDElementDeclaration attElm,
	        XSDSchema sch, Attribute att) {
		String name = att.getDataType();
		if (name == null || name.equals("")) {
			return;
		}
		if (name.equals("XML")) {
			attElm.setAnonymousTypeDefinition
			        (createAnonymousComplexType(att));
			return;
		}
		String nameXml = getXmlName(name);
		XSDSimpleTypeDefinition st = findSimpleType(nameXml);
		if (st != null) {
			// A directive is added only for a non-predefined type that lives in a schema other
			// than sch.
			if (findPredefinedSimpleType(name) == null) {
				XSDSchema refSch = st.getSchema();
				if (refSch != sch) {
					addSchemaDirective(sch, refSch);
				}
			}
			attElm.setTypeDefinition(st);
		}
		else {
			SessionManager.getInstance().setAttrElementInfo(attElm, name, att);
		}
	}

	/**
	 * Resolves the attribute's type the same way as setAttributeDataType, except that there is no
	 * "XML" case and an unresolved name is not stored with the session.
	 */
	public static void setGroupAttributeDataType(XSDAttributeDeclaration
	        atd, XSDSchema sch, GroupAttribute ga) {
		String name = ga.getDataType();
		if (name == null || name.equals("")) {
			return;
		}
		String nameXml = getXmlName(name);
		XSDSimpleTypeDefinition st = findSimpleType(nameXml);
		if (st != null) {
			if (findPredefinedSimpleType(name) == null) {
				XSDSchema refSch = st.getSchema();
				if (refSch != sch) {
					addSchemaDirective(sch, refSch);
				}
			}
			atd.setTypeDefinition(st);
		}
		// Independently of the lookup above, the raw name is also parsed by
		// createAnonymousSimpleType, and any result is set as an anonymous type. Example:
		// "VARCHAR(40)" is unlikely to match a named type, but it gives a string restriction with
		// maxLength 40.
		st = createAnonymousSimpleType(name);
		if (st != null) {
			atd.setAnonymousTypeDefinition(st);
		}
	}

	/**
	 * Records the supertype as application information on ct rather than as a schema derivation:
	 * child elements named superType, schemaLocation and targetNamespace carry the supertype's
	 * name and its schema's location and namespace. An existing annotation is reused, and each
	 * call adds another appinfo block.
	 */
	public static void setGeneralization(XSDComplexTypeDefinition ct,
	        XSDComplexTypeDefinition superCt) {
		boolean b = ct == null;
		b = b | superCt == null;
		if (b) {
			return;
		}
		Element doc;
		XSDAnnotation ann = ct.getAnnotation();
		if (ann == null) {
			ann = XSDFactory.eINSTANCE.createXSDAnnotation();
			ct.setAnnotation(ann);
		}
		doc = ann.createApplicationInformation(null);
		if (!(doc == null)) {
			Element elm = doc.getOwnerDocument()
			        .createElement("superType");
			elm.appendChild(doc.getOwnerDocument().createTextNode(superCt.getName()));
			doc.appendChild(elm);
			elm =
			        doc.getOwnerDocument().createElement("schemaLocation");
			elm.appendChild(doc.getOwnerDocument().createTextNode(
			        superCt.getSchema().getSchemaLocation()));
			doc.appendChild(elm);
			elm =
			        doc.getOwnerDocument().createElement("targetNamespace");
			elm.appendChild(doc.getOwnerDocument().createTextNode(
			        superCt.getSchema().getTargetNamespace()));
			doc.appendChild(elm);
			ann.getElement().appendChild(doc);
		}
	}

	/**
	 * Scans the session's end-element entries by index and reports whether this entity, compared
	 * by identity, already has an end element with this name.
	 */
	public static boolean checkEndElementName(Entity ent, String een) {
		Entity e;
		String n;
		for (int i = 0; i <
		SessionManager.getInstance().getEndElementNameNum(); i++) {
			e = SessionManager.getInstance().getEntity(i);
			n = SessionManager.getInstance().getEndElementName(i);
			if (e == ent) {
				if (n.equals(een)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Appends endElm as a new particle at the end of the entity element's sequence. This needs the
	 * structure built by createComplexTypeAndKey (a complex type whose particle holds a model
	 * group); any other content makes the casts throw ClassCastException.
	 */
	public static void addRelationshipEndElement(XSDElementDeclaration
	        endElm, XSDElementDeclaration entityElm, Relationship rel, boolean
	        isParentEnd) {
		XSDParticle part = XSDFactory.eINSTANCE.createXSDParticle();
		part.setContent(endElm);
		XSDComplexTypeDefinition ct =
		        (XSDComplexTypeDefinition) entityElm.getTypeDefinition();
		XSDModelGroup seq =
		        (XSDModelGroup) ((XSDParticle) ct.getContent()).getContent();
		seq.getContents().add(part);
		createDocumentation(endElm, rel);
		// These relationship flags are read only in the child-end branch below.
		boolean isIdentifying = rel.isIdentifying();
		boolean isNonSpecific = rel.isNonSpecific();
		boolean isOptional = rel.isExistenceOptional();
		String maxC, minC;
		int maxO, minO;
		CardinalityType card;
		if (isParentEnd) {
			maxC = rel.getChildEnd().getMaxCardinality();
			minC = rel.getChildEnd().getMinCardinality();
			// The test passes when either bound is non-empty; each bound is then read only when it
			// is set, and a bound left empty keeps the particle default.
			if ((!(maxC == null) && !(maxC.equals(""))) |
			        (!(minC == null) && !(minC.equals("")))) {
				// "*" maps to -1, the XSD model's value for unbounded. Example: min "1" and max
				// "*" give minOccurs 1 with no upper limit. Any text other than "*" that is not an
				// integer makes Integer.valueOf throw NumberFormatException.
				if (!(maxC == null) && !(maxC.equals(""))) {
					if (maxC.equals("*")) {
						maxO = -1;
					} else {
						maxO = Integer.valueOf(maxC);
					}
					part.setMaxOccurs(maxO);
				}
				if (!(minC == null) && !(minC.equals(""))) {
					minO = Integer.valueOf(minC);
					part.setMinOccurs(minO);
				}
			} else {
				// With no explicit bounds, the cardinality enum of the child end decides; a value
				// not handled here leaves the particle's default of exactly one.
				card = rel.getChildEnd().getCardinality();
				if (card == CardinalityType.ZERO_TO_ONE_LITERAL) {
					part.setMaxOccurs(1);
					part.setMinOccurs(0);
				} else if (card == CardinalityType.ONE_LITERAL) {
					part.setMaxOccurs(1);
					part.setMinOccurs(1);
				} else if (card == CardinalityType.ZERO_TO_MANY_LITERAL) {
					part.setMaxOccurs(-1);
					part.setMinOccurs(0);
				} else if (card == CardinalityType.ONE_TO_MANY_LITERAL) {
					part.setMaxOccurs(-1);
					part.setMinOccurs(1);
				}
			}
		} else {
			// An identifying relationship keeps the default occurrence of exactly one. A
			// non-identifying one gives zero to unbounded when it is non-specific and zero to one
			// otherwise, with both values of isOptional leading to the same bounds.
			if (!isIdentifying) {
				if (isNonSpecific) {
					if (isOptional) {
						part.setMaxOccurs(-1);
						part.setMinOccurs(0);
					} else {
						part.setMaxOccurs(-1);
						part.setMinOccurs(0);
					}
				} else {
					if (isOptional) {
						part.setMaxOccurs(1);
						part.setMinOccurs(0);
					} else {
						part.setMaxOccurs(1);
						part.setMinOccurs(0);
					}
				}
			}
		}
	}

	/**
	 * Adds an appinfo block holding an inverseVerbPhrase element to the end element's annotation,
	 * creating the annotation if needed. A null element or phrase does nothing, while an empty
	 * phrase is still written.
	 */
	public static void setInverseVP(XSDElementDeclaration parentEndElm,
	        String invVP) {
		if (parentEndElm == null || invVP == null) {
			return;
		}
		// Set the inverse verb phrase of parentEndElm.
		XSDAnnotation parentAnn = parentEndElm.getAnnotation();
		if (parentAnn == null) {
			parentAnn = XSDFactory.eINSTANCE.createXSDAnnotation();
			parentEndElm.setAnnotation(parentAnn);
		}
		Element parentDoc = parentAnn.createApplicationInformation(null);
		if (!(parentDoc == null)) {
			Element pelm = parentDoc.getOwnerDocument()
			        .createElement("inverseVerbPhrase");
			pelm.appendChild(parentDoc.getOwnerDocument().createTextNode(invVP));
			parentDoc.appendChild(pelm);
			parentAnn.getElement().appendChild(parentDoc);
		}
	}

	/**
	 * Links the two relationship ends: each end gets an appinfo block naming the other end's
	 * element as inverseOf, plus its own role, "parent" or "child". Both blocks are appended only
	 * when both were created, so either both ends are annotated or neither is.
	 */
	public static void setInverseOf(XSDElementDeclaration parentEndElm,
	        XSDElementDeclaration childEndElm) {
		boolean b = parentEndElm == null;
		b = b | childEndElm == null;
		if (b) {
			return;
		}
		Element parentDoc;
		Element childDoc;
		String parentInvOf = childEndElm.getName();
		String childInvOf = parentEndElm.getName();
		// Get or create the annotation of parentEndElm.
		XSDAnnotation parentAnn = parentEndElm.getAnnotation();
		if (parentAnn == null) {
			parentAnn = XSDFactory.eINSTANCE.createXSDAnnotation();
			parentEndElm.setAnnotation(parentAnn);
		}
		// Get or create the annotation of childEndElm.
		XSDAnnotation childAnn = childEndElm.getAnnotation();
		if (childAnn == null) {
			childAnn = XSDFactory.eINSTANCE.createXSDAnnotation();
			childEndElm.setAnnotation(childAnn);
		}
		parentDoc = parentAnn.createApplicationInformation(null);
		childDoc = childAnn.createApplicationInformation(null);
		b = !(parentDoc == null);
		b = b & !(childDoc == null);
		if (b) {
			Element pelm = parentDoc.getOwnerDocument()
			        .createElement("inverseOf");
			pelm.appendChild(
			        parentDoc.getOwnerDocument().createTextNode(parentInvOf));
			parentDoc.appendChild(pelm);
			pelm = parentDoc.getOwnerDocument()
			        .createElement("relationshipEnd");
			pelm.appendChild(
			        parentDoc.getOwnerDocument().createTextNode("parent"));
			parentDoc.appendChild(pelm);
			parentAnn.getElement().appendChild(parentDoc);
			Element celm =
			        childDoc.getOwnerDocument()
			                .createElement("inverseOf");
			celm.appendChild(
			        childDoc.getOwnerDocument().createTextNode(childInvOf));
			childDoc.appendChild(celm);
			celm = childDoc.getOwnerDocument()
			        .createElement("relationshipEnd");
			celm.appendChild(
			        childDoc.getOwnerDocument().createTextNode("child"));
			childDoc.appendChild(celm);
			childAnn.getElement().appendChild(childDoc);
		}
	}

	/**
	 * Shows a Yes/No question on the workbench display thread and returns true only when button 0
	 * (Yes) is pressed; No or any other close leaves false.
	 */
	public static boolean promptForOverwrite(String fileName) {
		// A one-element array lets the Runnable hand back its answer, since the anonymous class
		// cannot assign a local variable.
		final boolean[] results = new boolean[] {false};
		final String msg = L10N.SaveOutputRule
		        .fileExistsMsg(fileName);
		final String title = L10N.SaveOutputRule
		        .fileExistsTitle();
		final String[] buttonLabels = new String[] {IDialogConstants.YES_LABEL,
		        IDialogConstants.NO_LABEL};
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// syncExec blocks the caller until the dialog is closed, so results[0] has its final value
		// when it is read below.
		display.syncExec(new Runnable() {
			@Override
            public void run() {
				MessageDialog promptDlg =
				        new MessageDialog(display.getActiveShell(),
				                title,
				                null,
				                msg,
				                MessageDialog.QUESTION,
				                buttonLabels,
				                0);
				if (promptDlg.open() == 0) {
					results[0] = true;
				}
			}
		});
		return results[0];
	}

}
