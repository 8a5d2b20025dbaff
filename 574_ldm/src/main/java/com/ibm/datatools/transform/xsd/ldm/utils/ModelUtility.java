/*
 * Static helpers that turn an XSD schema model into a logical data model: packages, attribute
 * groups, entity attributes, keys, relationships and generalizations. They also merge paired
 * relationships and copy primary key attributes down into foreign keys. The creation methods share
 * state through the SessionManager singleton, which caches packages by qualified name, maps XSD
 * attribute group definitions to LDM groups, and records attributes and relationship ends whose
 * targets are not built yet so a later phase can finish them. Attribute groups are registered
 * while packages are created, and entities are found only if they already exist, so the order of
 * calls matters. Key propagation is gated by "KeyMigrated" EAnnotations: the readiness checks and
 * getNewMigrationList pick the generalizations and relationships whose parent side is finished,
 * and inheritKey and migrateKey then copy key attributes down.
 */
package com.ibm.datatools.transform.xsd.ldm.utils;

import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.transform.xsd.ldm.l10n.L10N;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDIdentityConstraintCategory;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDXPathDefinition;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has only static methods and no fields; state shared between calls, such as created packages,
 * attribute group mappings and deferred attribute or relationship data, lives in the
 * SessionManager singleton.
 */
public class ModelUtility {
    
    /**
     * Derives a schema's short name from its location by taking the text between the last slash
     * and the last dot, after turning backslashes into slashes. For example "dir\order.xsd" gives
     * "order" and "a/b.v2.xsd" gives "b.v2". The location needs a dot after its last separator, or
     * the substring bounds are invalid and substring throws.
     */
    public static String getSchemaName (String url) {
        url = url.replace ('\\', '/');
        int i = url.lastIndexOf ('/');
        int j = url.lastIndexOf ('.');
        String sname = url.substring (i + 1, j);
        return sname;
    }
    
    /**
     * Joins a namespace and a name with exactly one slash, the same form findDomain and findEntity
     * rebuild from packages, so the keys match. A null namespace returns the name alone; "a/b"
     * with "po" gives "a/b/po", and so does "a/b/" with "po". An empty namespace gives "/po".
     */
    public static String getQualifiedName (String ns, String name) {
        if (ns == null) {
            return name;
        }
        
        if (ns.endsWith ("/")) {
            return ns + name;
        } else {
            return ns + "/" + name;
        }
        
    }

	/**
	 * creates an LDM Package.
	 * 
	 * @param xsd
	 * @return
	 */
	public static com.ibm.db.models.logical.Package createLdmPackage(XSDSchema xsd) {

		// The qualified name of the namespace and the schema short name is the cache key, so a
		// schema reached more than once yields the same package object, and its attribute groups
		// are not created again.
		String name = ModelUtility.getSchemaName(xsd.getSchemaLocation());
		String tns = xsd.getTargetNamespace();
		String qname = ModelUtility.getQualifiedName(tns, name);
		com.ibm.db.models.logical.Package ldmPkg = SessionManager.getInstance().getPackage(qname);

		if (ldmPkg != null) {
			return ldmPkg;
		}

		// Only a package that is not yet cached reaches this point; it gets the schema's short
		// name and its target namespace, which may be null.
		ldmPkg = LogicalDataModelFactory.eINSTANCE.createPackage();
		ldmPkg.setName(name);
		ldmPkg.setTargetNamespace(tns);

		// The first package created in a session becomes the root, and each package created here
		// after it is parented under that root.
		com.ibm.db.models.logical.Package rootPkg = SessionManager.getInstance().getRootPackage();
		if (rootPkg == null) {
			// The current package is the root package.
			SessionManager.getInstance().setRootPackage(ldmPkg);
		} else {
			// The current package is a child of the root package.
			ldmPkg.setParent(rootPkg);
		}

		// Only attribute group definitions whose owning schema is this schema are converted;
		// definitions that report another schema are skipped. Each converted group is registered
		// in SessionManager so setAttrGroupReference can find it later.
		Iterator iter = xsd.getAttributeGroupDefinitions().iterator();
		while (iter.hasNext()) {
			XSDAttributeGroupDefinition agd = (XSDAttributeGroupDefinition) iter.next();
			if (agd.getSchema() == xsd) {
				createAttributeGroup(ldmPkg, agd);
			}
		}

		createDocumentation(ldmPkg, xsd);
		// Registering under qname makes later calls for the same schema return this package at the
		// cache check above; this happens only after the groups and documentation are filled in.
		SessionManager.getInstance().setPackage(qname, ldmPkg);

		return ldmPkg;
	}

    /**
     * creates the Documentation section for the given object.
     * The first documentation is added to the description section, 
     * and the second and so forth are added to the Comment section.
     * 
     * @param obj
     * @param comp
     */
    public static void createDocumentation (SQLObject obj, XSDComponent comp) {
        // Picks the one annotation to read: for a schema only the first of its annotations, for
        // element, attribute and type components their own annotation. Components of any other
        // kind, such as attribute group definitions, leave ann null, and the method returns
        // without change.
        XSDAnnotation ann = null;
        if (comp instanceof XSDSchema) {
            List el = ((XSDSchema) comp).getAnnotations ();
            if (!el.isEmpty ()) ann = (XSDAnnotation) el.get (0);
        } else if (comp instanceof XSDElementDeclaration) {
            ann = ((XSDElementDeclaration) comp).getAnnotation ();
        } else if (comp instanceof XSDAttributeDeclaration) {
            ann = ((XSDAttributeDeclaration) comp).getAnnotation ();
        } else if (comp instanceof XSDTypeDefinition) {
            ann = ((XSDTypeDefinition) comp).getAnnotation ();    
        }
        
        if (ann == null) return;
        
        // i counts only the documentation entries that were used. An entry whose first child is
        // missing or is not text, for example one starting with a nested element, neither sets the
        // description nor pushes later entries into comments. Only the first child node is read,
        // so for "Hello <b>x</b>" the text kept is "Hello ".
        int i = 0;
        for (Iterator uiIterator = ann.getUserInformation ().iterator (); uiIterator.hasNext ();) {
        	Element ui = (Element) uiIterator.next ();
            Node child = ui.getFirstChild ();
            if (child != null) {
                if (child.getNodeType () == Node.TEXT_NODE) {
                    // Example: three documentation entries with text A, B and C give description A
                    // and two Comment objects holding B and C, in that order.
                    if (i == 0) {
                        obj.setDescription (child.getNodeValue ());
                    } else {
                		Comment sqlComment = SQLSchemaFactory.eINSTANCE.createComment ();
                        sqlComment.setDescription (child.getNodeValue ());
            	    	obj.getComments ().add (sqlComment);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * returns the predefined DataType for the specified XSDSimpleTypeDefinition.
     * 
     * @param st an XSDSimpleTypeDefinition
     * @param parentSt the type whose facets determine lengths and digits, or null
     * @return the predefined DataType for the specified XSDSimpleTypeDefinition.
     */
	public static String getPredefinedDataType (XSDSimpleTypeDefinition st, XSDSimpleTypeDefinition parentSt) {
		
        if (st == null) {
            return null;
        }
        
        // Only types in the XML Schema namespace map to a data type. A user-defined type returns
        // null, which callers treat as a cue to look up a domain or to walk up to the base type.
        String tns = st.getTargetNamespace ();
        
        if (tns != null && tns.equals ("http://www.w3.org/2001/XMLSchema")) {

            // Each facet value stays -1 when absent. The facets are read from parentSt, not from
            // st: callers pass the restricting type whose facets apply, while st is the built-in
            // type being named. With parentSt null, every size and digit setting is ignored.
            int fd = -1;
            int td = -1;
            int maxlen = -1;
            int minlen = -1;
            int len = -1;

            if (parentSt != null) {

            // If a facet kind appears more than once in the list, the last one wins.
            for (Iterator facetIter = parentSt.getFacets ().iterator (); facetIter.hasNext ();) {

        	    Object facet = facetIter.next ();
	            	
	            if (facet instanceof XSDFractionDigitsFacet) {
	            	fd = ((XSDFractionDigitsFacet) facet).getValue (); continue;
	            } else if (facet instanceof XSDTotalDigitsFacet) {
                    td = ((XSDTotalDigitsFacet) facet).getValue (); continue;
                } else if (facet instanceof XSDMaxLengthFacet) {
                    maxlen = ((XSDMaxLengthFacet) facet).getValue (); continue;
                } else if (facet instanceof XSDMinLengthFacet) {
                    minlen = ((XSDMinLengthFacet) facet).getValue (); continue;
                } else if (facet instanceof XSDLengthFacet) {
                    len = ((XSDLengthFacet) facet).getValue (); continue;       
                }
            }
            }
            
            String tn = null;
            String stName = st.getName ();
            // Binary types use one sizing rule: an exact length facet comes first, then a min and
            // max pair, then a lone min or a lone max. A size above 32672 selects BLOB, otherwise
            // the fixed or varying type. For example length 16 gives BINARY(16), maxLength 40000
            // gives BLOB(40000), and no facet gives VARBINARY(32672).
            if (stName.equals ("base64Binary") | stName.equals ("hexBinary")) {
                if (len != -1) {
                    if (len > 32672) {
                        tn = "BLOB(" + len + ")";
                    } else {
                       tn = "BINARY(" + len + ")";
                    }
                } else if (minlen != -1 & maxlen != -1) {
                    // With both bounds present the printed size is always maxlen, but either bound
                    // above 32672 switches to BLOB: minLength 10 with maxLength 100 gives
                    // VARBINARY(100), and minLength 40000 with maxLength 50000 gives BLOB(50000).
                    if (minlen > 32672 | maxlen > 32672) {
                        tn = "BLOB(" + maxlen + ")";
                    } else {
                       tn = "VARBINARY(" + maxlen + ")";
                    }          
                } else if (minlen != -1) {
                    // A lone minLength is used as the declared size, so minLength 5 gives
                    // VARBINARY(5).
                    if (minlen > 32672) {
                        tn = "BLOB(" + minlen + ")";
                    } else {
                       tn = "VARBINARY(" + minlen + ")";
                    }          
                } else if (maxlen != -1) {
                    if (maxlen > 32672) {
                        tn = "BLOB(" + maxlen + ")";
                    } else {
                       tn = "VARBINARY(" + maxlen + ")";
                    }           
                } else {
                    tn = "VARBINARY(32672)";
                }
            } else if (stName.equals ("boolean")) {
                tn = "BOOLEAN";
            } else if (stName.equals ("string") | stName.equals ("normalizedString")) {
                // Same rule as the binary case, with CHAR, VARCHAR and CLOB: length 10 gives
                // CHAR(10), maxLength 200 gives VARCHAR(200), minLength 100 with maxLength 40000
                // gives CLOB(40000), and a plain string with no facets gives VARCHAR(32672).
                if (len != -1) {
                    if (len > 32672) {
                        tn = "CLOB(" + len + ")";
                    } else {
                       tn = "CHAR(" + len + ")";
                    }
                } else if (minlen != -1 & maxlen != -1) {
                    if (minlen > 32672 | maxlen > 32672) {
                        tn = "CLOB(" + maxlen + ")";
                    } else {
                       tn = "VARCHAR(" + maxlen + ")";
                    }          
                } else if (minlen != -1) {
                    if (minlen > 32672) {
                        tn = "CLOB(" + minlen + ")";
                    } else {
                       tn = "VARCHAR(" + minlen + ")";
                    }          
                } else if (maxlen != -1) {
                    if (maxlen > 32672) {
                        tn = "CLOB(" + maxlen + ")";
                    } else {
                       tn = "VARCHAR(" + maxlen + ")";
                    }           
                } else {
                    tn = "VARCHAR(32672)";
                }
            } else if (stName.equals ("date")) {
                tn = "DATE";
            } else if (stName.equals ("decimal")) {
                // Precision and scale are written only when both totalDigits and fractionDigits
                // are present; for example 10 and 2 give DECIMAL(10,2), and either facet alone
                // yields a bare DECIMAL.
                if (fd != -1 & td != -1) {
                    tn = "DECIMAL(" + td + "," + fd + ")";
                } else {
                    tn = "DECIMAL";
                }
            } else if (stName.equals ("double")) {
                tn = "DOUBLE";
            } else if (stName.equals ("float")) {
                tn = "FLOAT";
            } else if (stName.equals ("integer") | stName.equals ("positiveInteger") |
            		   stName.equals ("nonPositiveInteger") | stName.equals ("negativeInteger") |
            		   stName.equals ("nonNegativeInteger") | stName.equals ("int") |
            		   stName.equals ("unsignedInt")) {
                // All the unbounded and 32-bit integer built-ins map to INTEGER whatever their
                // sign restriction; the long types map to LONG, and the 16-bit and 8-bit types map
                // to SHORT below.
                tn = "INTEGER";
            } else if (stName.equals ("duration")) {
                tn = "INTERVAL";
            } else if (stName.equals ("long") | stName.equals ("unsignedLong")) {
                tn = "LONG";
            } else if (stName.equals ("short") | stName.equals ("unsignedShort") |
             		   stName.equals ("byte") | stName.equals ("unsignedByte")) {
                tn = "SHORT";
            } else if (stName.equals ("time") | stName.equals ("gMonth") | 
            		   stName.equals ("gYear") | stName.equals ("gYearMonth") |
            		   stName.equals ("gDay") | stName.equals ("gMonthDay")) {
                // Time of day and the partial calendar types such as gYear and gMonthDay all map
                // to TIME; only dateTime maps to TIMESTAMP, and date maps to DATE.
                tn = "TIME";
            } else if (stName.equals ("dateTime")) {
                tn = "TIMESTAMP";               
            } else {
                // Any other built-in name, such as token, anyURI or QName, falls back to
                // VARCHAR(32672). So a type in the XML Schema namespace always yields a non-null
                // result, and the base-type walks below stop at the first built-in ancestor.
                tn = "VARCHAR(32672)";
            }
        
 
            return tn;
        } else {
        	return null;
        }
    }

    /**
     * Resolves a data type for an anonymous simple type by walking its base-type chain until
     * getPredefinedDataType returns a value, always passing st itself as the facet source. For a
     * restriction of xs:string with maxLength 20, the first base is xs:string and the result is
     * VARCHAR(20). Facets on named types in between are not read, and null is returned if the
     * chain ends before a built-in type.
     */
    public static String getAnonymousDataType (XSDSimpleTypeDefinition st) {
        
        String btn = null;
        XSDSimpleTypeDefinition bst = st.getBaseTypeDefinition ();
        // walks up the base types until a predefined data type is found
        for (;btn==null & bst!=null;) {
        	btn = getPredefinedDataType (bst, st);
    		bst = bst.getBaseTypeDefinition ();
        }        
        
        return btn;    
    }
	/**
	 * Same base-type walk as getAnonymousDataType, and it works for named types too; st's own
	 * facets size the result, so a type restricting xs:decimal with totalDigits 8 and
	 * fractionDigits 3 gives DECIMAL(8,3). st itself is never mapped, only its ancestors.
	 */
	public static String getBaseType (XSDSimpleTypeDefinition st) {
        
	    String btn = null;
        XSDSimpleTypeDefinition bst = st.getBaseTypeDefinition ();
        // walks up the base types until a predefined data type is found
        for (;btn==null & bst!=null;) {
        	btn = getPredefinedDataType (bst, st);
    		bst = bst.getBaseTypeDefinition ();
        }        
        
        return btn;    
        
	}
    
    /**
     * returns the domain based on the fully qualified name.
     * @param name
     * @param pkgName
     * @return
     */
    public static Domain findDomain (String name, String pkgName) {
    	// Searches the session's packages in index order and rebuilds each one's qualified name
    	// with the same slash rule as getQualifiedName, so pkgName must be built by that method.
    	// Only the first package whose name matches is searched: if it lacks the domain, null is
    	// returned without trying other packages.
    	for (int j=0; j<SessionManager.getInstance().getPackageNum(); j++) {
    	    com.ibm.db.models.logical.Package ldmPkg = SessionManager.getInstance().getPackage(j);
    	    String qname = ldmPkg.getName();
    	    String ns = ldmPkg.getTargetNamespace();
    	    if (ns != null) {
    	        if (ns.endsWith ("/")) {
    	            qname = ns + qname;
    	        } else {
    	            qname = ns + "/" + qname;
    	        }
    	    }
    	    if (qname.equals(pkgName)) {
    	    	return findDomainInPackage(name, ldmPkg);
    	    }
    	}
    	
    	return null;
    }
    
    /**
     * returns the domain with the name in the given package.
     * @param name
     * @param ldmPkg
     * @return
     */
    public static Domain findDomainInPackage (String name, com.ibm.db.models.logical.Package ldmPkg) {

        // Linear scan of the package's direct contents. Only Domain objects are compared, by exact
        // name, and the first match is returned; every domain there needs a non-null name, since
        // equals is called on it.
        for (Iterator contentIterator = ldmPkg.getContents().iterator(); contentIterator.hasNext();) {
            Object object = contentIterator.next();
            if (object instanceof Domain) {
            	Domain dm = (Domain) object;
                if (dm.getName().equals(name)) {
                    return dm;
                }
            }
        }
        
        return null;
    }
    
	/**
	 * creates an LDM AttributeGroup.
	 * @param pkg
	 * @param agd
	 */
	public static void createAttributeGroup (com.ibm.db.models.logical.Package pkg, XSDAttributeGroupDefinition agd) {
		
		// The group is added to the package and registered in the SessionManager map before its
		// attributes are built. It is keyed by the XSD definition object, which
		// setAttrGroupReference later resolves to find this same group.
		AttributeGroup ag = LogicalDataModelFactory.eINSTANCE.createAttributeGroup ();
		pkg.getContents ().add (ag);
		
		SessionManager.getInstance().setAttrGroupMap (agd, ag);
		
		String agdName = agd.getName();
		ag.setName (agdName);
        createDocumentation (ag, agd);
        
	    // Each attribute use of the definition becomes one GroupAttribute named after its
	    // declaration. Its type goes through setGroupAttributeDataType, which leaves the data type
	    // unset when neither a built-in mapping nor a domain is found.
	    for (Iterator <XSDAttributeUse> iter = agd.getAttributeUses().iterator (); iter.hasNext ();) {
	        XSDAttributeUse au = iter.next ();
	        XSDAttributeDeclaration atd = au.getAttributeDeclaration ();
	        String atdName = atd.getName ();
	    	GroupAttribute ga = LogicalDataModelFactory.eINSTANCE.createGroupAttribute ();
	    	ga.setName (atdName);
            setGroupAttributeDataType (ga, atd.getTypeDefinition ());

            ag.getAttributes ().add (ga);
	    }       
	}

	/**
	 * sets the reference to the AttributeGroup
	 * @param ent
	 * @param ct
	 */
	public static void setAttrGroupReference (Entity ent, XSDComplexTypeDefinition ct) {
			
	    // Attribute group references in the complex type's attribute content are resolved to their
	    // definitions, and the LDM group that createAttributeGroup registered for that definition
	    // is attached to the entity. The group must already be registered, so the package that
	    // defines it has to be created first. Plain attribute uses in the same list are ignored
	    // here.
	    for (Iterator iter = ct.getAttributeContents ().iterator (); iter.hasNext ();) {
    	    XSDAttributeGroupContent agc = (XSDAttributeGroupContent) iter.next ();
    	    if (agc instanceof XSDAttributeGroupDefinition) {
        	    XSDAttributeGroupDefinition agr = (XSDAttributeGroupDefinition) agc;
        	    XSDAttributeGroupDefinition agd = agr.getResolvedAttributeGroupDefinition ();
                AttributeGroup ag = SessionManager.getInstance().getAttrGroup (agd);
                LogicalModelHelper.getInstance().addAttributeGroupToEntity(ent, ag);
    	    }
    	}
	}

	/**
     * returns the entity with the name in the package with the given qualified name.
     * @param name
     * @param pkgName
     * @return
     */
    public static Entity findEntity (String name, String pkgName) {
    	// Uses the same package search as findDomain: each package's rebuilt qualified name is
    	// compared with pkgName, and only the first match is searched for an entity called name.
    	// An entity whose schema has no package yet, or that has not been created, gives null.
    	for (int j=0; j<SessionManager.getInstance().getPackageNum(); j++) {
    	    com.ibm.db.models.logical.Package ldmPkg = SessionManager.getInstance().getPackage(j);
    	    String qname = ldmPkg.getName();
    	    String ns = ldmPkg.getTargetNamespace();
    	    if (ns != null) {
    	        if (ns.endsWith ("/")) {
    	            qname = ns + qname;
    	        } else {
    	            qname = ns + "/" + qname;
    	        }
    	    }
    	    if (qname.equals(pkgName)) {
    	    	return findEntityInPackage(name, ldmPkg);
    	    }
    	}
    	
    	return null;
    }

    /**
     * returns the entity with the name in the given package.
     * @param name
     * @param ldmPkg
     * @return
     */
    public static Entity findEntityInPackage (String name, com.ibm.db.models.logical.Package ldmPkg) {

        // A null package yields null. Otherwise the first Entity among the direct contents whose
        // name equals name is returned, and every entity there needs a non-null name.
        if (ldmPkg == null) {
        	return null;
        }
        
        for (Iterator contentIterator = ldmPkg.getContents().iterator(); contentIterator.hasNext();) {
            Object object = contentIterator.next();
            if (object instanceof Entity) {
            	Entity ent = (Entity) object;
                if (ent.getName().equals(name)) {
                    return ent;
                }
            }
        }
        
        return null;
    }

    /**
     * Converts the Generalization to an LDM Generalization.
     * 
     * @param ID Transform ID
     * @param ent
     * @param ct
     */
    public static void setGeneralization(String ID, Entity ent, XSDComplexTypeDefinition ct) {

		// Generalizations come from application information, not from XSD type derivation: each
		// appinfo element may carry superType, schemaLocation and targetNamespace children. A
		// complex type without an annotation gets no generalization.
		XSDAnnotation ann = ct.getAnnotation ();
		if (ann == null) return;
		
		String st = null;
		String sl = null;
		String tn = null;      

		// The three values persist across appinfo elements, so a schemaLocation and
		// targetNamespace given in one appinfo still apply to a superType in a later one. A
		// superType needs a schemaLocation set by then. If one appinfo holds several superType
		// children, only the last is used.
		for (Iterator aiIterator = ct.getAnnotation().getApplicationInformation().iterator(); aiIterator
				.hasNext();) {
			Element ai = (Element) aiIterator.next();
			NodeList nl = ai.getChildNodes();

			for (int i = 0; i < nl.getLength(); i++) {
				Node nd = nl.item(i);
				if (nd.getNodeName().equals("superType")) {
					st = nd.getTextContent();
				} else if (nd.getNodeName().equals("schemaLocation")) {
					sl = nd.getTextContent();
				} else if (nd.getNodeName().equals("targetNamespace")) {
					tn = nd.getTextContent();
				}
			}
		
			// The supertype is looked up by name in the package built for the given location and
			// namespace, so its entity must already exist; otherwise no generalization is made and
			// st stays set. Clearing st after a success lets each later appinfo add its own
			// supertype. Example: superType "Person", schemaLocation "dir/party.xsd" and namespace
			// "a/b" look for entity Person in package "a/b/party".
			if (st != null) {
	            String xsdName = getSchemaName (sl);
	            String xsdQname = getQualifiedName (tn, xsdName);
	            Entity superEnt = findEntity(st, xsdQname);
	            if (superEnt != null) {
			        System.out.println (ID + " is executed on Entity: " + ent.getName() + ", super Entity: " + superEnt.getName ());
					Generalization gen = LogicalDataModelFactory.eINSTANCE.createGeneralization ();
			    	gen.setSupertype (superEnt);
			    	ent.getGeneralizations ().add (gen);
			    	st = null;
	            }		
			}        			
	    }
    
    	return;
    }

    /** 
     * set the attributes reference.
     * 
     * @param ent
     * @param ct
     */
	public static void createAttributes (Entity ent, XSDComplexTypeDefinition ct) {
		
        
        // Attribute group references are attached first. Attribute uses that come from a group are
        // then skipped, so such attributes are represented only through the group and are not
        // copied onto the entity.
        setAttrGroupReference (ent, ct);

        
	    for (Iterator auIter = ct.getAttributeUses ().iterator (); auIter.hasNext ();) {
	        XSDAttributeUse au = (XSDAttributeUse) auIter.next ();
	        XSDAttributeDeclaration attDecl = au.getAttributeDeclaration ();
            if (isGroupAttribute (attDecl)) {
        		continue;
            }
                
	        createAttribute (ent, attDecl);	    
	    }        
	    
		// Simple content becomes one attribute named "content", typed from the simple type.
		// Particle content yields attributes only for elements with simple types; elements with
		// complex types are left to createRelationships. Absent content adds nothing.
		XSDComplexTypeContent cc = ct.getContent ();
        if (cc instanceof XSDSimpleTypeDefinition) {
            // contains only String
            Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute ();
            att.setName ("content");           
            XSDSimpleTypeDefinition st = (XSDSimpleTypeDefinition) cc;
            setAttributeDataType (att, st);
            ent.getAttributes ().add (att);            
        } else if (cc instanceof XSDParticle) {
        	XSDParticleContent pc = ((XSDParticle) cc).getContent ();	
        	if (pc instanceof XSDElementDeclaration) {
        	    XSDElementDeclaration elmDecl = (XSDElementDeclaration) pc;
        	    if (elmDecl.getTypeDefinition() instanceof XSDSimpleTypeDefinition) {
            	    createAttribute (ent, elmDecl);
        	    }
        	} else if (pc instanceof XSDModelGroup | pc instanceof XSDModelGroupDefinition) {
        		// A model group reference is resolved to its definition's group, so named groups
        		// are expanded in place just like inline ones.
        		XSDModelGroup mg;
        		if (pc instanceof XSDModelGroup) {
        			mg = (XSDModelGroup) pc;
        		} else {
        			mg = ((XSDModelGroupDefinition) pc).getResolvedModelGroupDefinition ().getModelGroup (); 
        		}
        		createAttributesForGroup (ent, mg);
        	}
        }

	}

    /**
     * set attributes. Choice groups are skipped.
     * 
     * @param ent
     * @param mg
     */
    public static void createAttributesForGroup (Entity ent, XSDModelGroup mg) {
    
        // A choice compositor skips the whole group, nested groups included. Sequence and all
        // groups are walked recursively, so elements from nested sequences are flattened onto the
        // same entity.
        if (mg.getCompositor () != XSDCompositor.CHOICE_LITERAL) {
    	    for (Iterator pti = mg.getContents ().iterator (); pti.hasNext ();) {
    	    	XSDParticle ptt = (XSDParticle) pti.next ();
    	    	XSDParticleContent ptc = ptt.getContent ();
    	    	if (ptc instanceof XSDElementDeclaration) {
        	    	XSDElementDeclaration elmDecl = (XSDElementDeclaration) ptc;
	        	    if (elmDecl.getTypeDefinition() instanceof XSDSimpleTypeDefinition) {
	            	    createAttribute (ent, elmDecl);
	        	    }
    	    	} else if (ptc instanceof XSDModelGroup | ptc instanceof XSDModelGroupDefinition) {
    	    		XSDModelGroup mdg;
    	    		if (ptc instanceof XSDModelGroup) {
    	    			mdg = (XSDModelGroup) ptc;
    	    		} else {
    	    			mdg = ((XSDModelGroupDefinition) ptc).getResolvedModelGroupDefinition ().getModelGroup (); 
    	    		}
	        		createAttributesForGroup (ent, mdg);
    	    	}
    	    }
    	}
    }
    
    /**
     * adds the attribute to the entity.
     * 
     * @param ent 
     * @param decl
     */
    public static void createAttribute (Entity ent, XSDFeature decl) {
        // The attribute takes the feature's name and documentation; a data type is set only for
        // simple types, so a feature with a complex or missing type is added without one. Both
        // element and attribute declarations come in through XSDFeature.
        Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute ();
        att.setName (decl.getName ());
        ModelUtility.createDocumentation (att, decl);
        XSDTypeDefinition type = decl.getType ();
        if (type instanceof XSDSimpleTypeDefinition) {
            XSDSimpleTypeDefinition st = (XSDSimpleTypeDefinition) type;
            setAttributeDataType (att, st);
        }
        ent.getAttributes ().add (att);
    }
    
    /**
     * adds the attribute to the entity.
     * A nested entity which has no names will be recognized as an attribute.
     * 
     * @param ent 
     * @param decl Element Declaration
     * @param ct Complex Type
     */
    public static void createXmlAttribute (Entity ent, XSDElementDeclaration decl, XSDComplexTypeDefinition ct) {
        // Used for elements whose complex type is anonymous: the whole nested structure is kept as
        // one attribute with data type XML instead of as a separate entity.
        Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute ();
        att.setName (decl.getName ());
        ModelUtility.createDocumentation (att, decl);
        att.setDataType ("XML");
        ent.getAttributes ().add (att);
    }

    /**
     * set the dataType for the specified Attribute whether it is predefined or
     * anonymous.
     * 
     * If no data type can be determined, the attribute information is saved
     * so that the attribute can refer to the appropriate domain later.
     * 
     * @param att Attribute
     * @param st XSD Simple type corresponding to the Attribute
     */
    public static void setAttributeDataType(Attribute att, XSDSimpleTypeDefinition st) {
        // Nothing is recorded for a null type or for one not attached to a schema; the attribute
        // then has no data type and is not deferred either.
        if (st == null || st.getSchema() == null) return;

        // Resolution order: anonymous types walk their base types. Named types first try the
        // built-in mapping, with no facets since the type is named. Failing that, an atomic domain
        // with the same name is looked up in the package for the type's own schema, and the
        // domain's name becomes the data type. For a named type "Zip" in "dir/addr.xsd" with no
        // namespace, the search is for domain Zip in package "addr".
        String tn = null;
        // If st is a predefined type, returns the corresponding data type.
        String stName = st.getName();
        if (stName == null) {
            // anonymous
            tn = getAnonymousDataType(st);
        } else {
            tn = getPredefinedDataType (st, null);
            if (tn == null & st != null) {
                // It may be an atomic domain, search it in the packages.
                XSDSchema xsd = st.getSchema();
                String xsdName = getSchemaName (xsd.getSchemaLocation());
                String xsdQname = getQualifiedName (xsd.getTargetNamespace(), xsdName);
                // The cast requires that a domain found under this name be an AtomicDomain; any
                // other Domain subtype here raises ClassCastException.
                AtomicDomain ad = (AtomicDomain) findDomain(stName, xsdQname);
                if (ad != null) {
                    tn = ad.getName();
                }
            }
        }

        // An unresolved type is handed to SessionManager along with the attribute, so a later
        // phase can create or link the matching domain; until then the attribute has no data type.
        if (tn != null) {
            att.setDataType (tn);
        } else {
            // An attribute is mapped to a domain, saves the attribute information so 
            // that the attribute can create/refer to the appropriate domain in later phase.
            SessionManager.getInstance().setAttributeInfo(att, st);
        }
    }
    
    /**
     * returns true if the attribute belongs to the attribute group.
     * 
     * @param att
     * @return
     */
    public static boolean isGroupAttribute (XSDAttributeDeclaration att) {
    	
    	// True only when the declaration sits in an attribute use whose own container is an
    	// attribute group definition, as for an attribute written inside xs:attributeGroup. An
    	// attribute declared directly in a complex type, or a top-level declaration whose
    	// container is the schema, gives false.
    	XSDConcreteComponent cont = att.getContainer ();
    	if (cont instanceof XSDAttributeUse) {
    		XSDConcreteComponent grandCont = cont.getContainer ();
    		if (grandCont instanceof XSDAttributeGroupDefinition) {
    			return true;
    		}
    	}
    	
    	return false;
    }

    
    /**
     * set the dataType for the specified GroupAttribute whether it is predefined or
     * anonymous.
     * 
     * @param ga GroupAttribute
     * @param st XSDSimpleTypeDefinition
     */
    public static void setGroupAttributeDataType (GroupAttribute ga, XSDSimpleTypeDefinition st) {
        // A null type, or one detached from any schema, leaves the group attribute's data type
        // unset.
        if (st == null || st.getSchema() == null) return;

        String tn = null;
        // If st is a predefined type, returns the corresponding data type.
        String stName = st.getName();
        if (stName == null) {
            // anonymous
            tn = getAnonymousDataType(st);
        } else {
            tn = getPredefinedDataType (st, null);
            if (tn == null & st != null) {
                // It may be an atomic domain, search it in the packages.
                XSDSchema xsd = st.getSchema();
                String xsdName = getSchemaName (xsd.getSchemaLocation());
                String xsdQname = getQualifiedName (xsd.getTargetNamespace(), xsdName);
                AtomicDomain ad = (AtomicDomain) findDomain(stName, xsdQname);
                if (ad != null) {
                    tn = ad.getName();
                }
            }
        }

        // Unlike setAttributeDataType, an unresolved type is not recorded in SessionManager, so
        // such a group attribute keeps no data type.
        if (tn != null) {
            ga.setDataType (tn);
        }
    }
    
	/**
	 * Only xs:key constraints on the element become primary keys; unique and keyref constraints
	 * are ignored. Each key first removes any surrogate key, then maps its field XPaths to entity
	 * attributes by name, so those attributes must already be on the entity.
	 */
	public static void createPrimaryKey (Entity ent, XSDElementDeclaration el, XSDComplexTypeDefinition ct) {
		
	    for (Iterator icIterator = el.getIdentityConstraintDefinitions().iterator(); icIterator.hasNext();) {
	    	
	    	XSDIdentityConstraintDefinition ic = (XSDIdentityConstraintDefinition) icIterator.next();
	        XSDIdentityConstraintCategory icc = ic.getIdentityConstraintCategory();
	        if (icc == XSDIdentityConstraintCategory.KEY_LITERAL) {
	        	// key
	        	
	        	removeSurrogateKey (ent);
	        		
	            PrimaryKey pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
	            pk.setName(ic.getName());
	            for (Iterator pkfIterator = ic.getFields().iterator(); pkfIterator.hasNext();) {
	                XSDXPathDefinition pkf = (XSDXPathDefinition) pkfIterator.next();
	                String attName = pkf.getValue ();
	                // Only a leading @ is stripped, so "@id" matches attribute id and "id" matches
	                // as written; a path with steps such as "a/@id" keeps its text and matches no
	                // normal attribute name.
	                int i = attName.indexOf ('@');
	                if (i == 0) {
	            		attName = attName.substring (1);	            		
	                }
	                // Every attribute with that exact name is added, and each one matched becomes
	                // required; a field with no match adds nothing, so the key can end up with
	                // fewer attributes than fields.
	                for (Iterator attIterator=ent.getAttributes ().iterator (); attIterator.hasNext ();) {
	                	Attribute att = (Attribute) attIterator.next ();
	                	if (att.getName ().equals (attName)) {
	                	    pk.getAttributes ().add (att);
	                	    att.setRequired (true);
	                	}
	                }
	            }
	            // The key is added even when no field matched, so each xs:key produces a
	            // PrimaryKey object on the entity.
	            ent.getKeys ().add (pk);
	        }
	    }
	}
	
	/**
	 * Gives an entity without a primary key a synthetic one: a required INTEGER attribute named
	 * after the entity plus " Id" and flagged as surrogate, in a key named PrimaryKey. Entity
	 * "Order" gets attribute "Order Id". An entity that already has a primary key is left
	 * unchanged.
	 */
	public static void createSurrogateKey (Entity ent) {
		
	    PrimaryKey pk = ent.getPrimaryKey ();
	    if (pk != null) {
			return;
		}
			
	    Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute ();
	    att.setName (ent.getName () + " Id");
	    att.setDataType ("INTEGER");
	    att.setSurrogateKey (true);
	    
        pk = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();
        pk.setName("PrimaryKey");
        pk.getAttributes ().add (att);
        att.setRequired (true);
        ent.getAttributes ().add (att);	    
        ent.getKeys ().add (pk);	    
	}

	/**
	 * Undoes createSurrogateKey: the primary key and its first attribute are removed only when
	 * that attribute carries the surrogate flag, so a key whose first attribute is not flagged is
	 * kept. A missing key or a key with no attributes returns without change.
	 */
	public static void removeSurrogateKey (Entity ent) {
		
        PrimaryKey pk = ent.getPrimaryKey();
        if (pk == null) {
        	return;
        }
        
        if (pk.getAttributes() == null | pk.getAttributes().size() == 0) {
        	return;
        }
        
        Attribute att = (Attribute) pk.getAttributes ().get (0);
        if (att.isSurrogateKey ()) {
        	ent.getAttributes ().remove (att);
        	ent.getKeys ().remove (pk);
        }
	}
	
	public static void createRelationships (Entity ent, XSDComplexTypeDefinition ct) {
	    // Mirrors the content walk of createAttributes but keeps only elements typed by complex
	    // types, each becoming a relationship from this entity. Simple content or absent content
	    // creates no relationship.
	    XSDComplexTypeContent cc = ct.getContent ();
        if (cc instanceof XSDParticle) {
	        XSDParticle pt = (XSDParticle) cc;
	        XSDParticleContent pc = pt.getContent ();
	        if (pc instanceof XSDElementDeclaration) {
	        	XSDElementDeclaration elmDecl = (XSDElementDeclaration) pc;
	        	if (elmDecl.getTypeDefinition() instanceof XSDComplexTypeDefinition) {
	            	createRelationship (ent, elmDecl, pt);
	        	}
    	    } else if (pc instanceof XSDModelGroup | pc instanceof XSDModelGroupDefinition) {
        		XSDModelGroup mg;
        		if (pc instanceof XSDModelGroup) {
        			mg = (XSDModelGroup) pc;
        		} else {
        			mg = ((XSDModelGroupDefinition) pc).getResolvedModelGroupDefinition ().getModelGroup (); 
        		}
	            createRelationshipsForGroup (ent, mg);
    	    }
	    }
	}
	
    /**
     * set relationships. Choice groups are skipped.
     * 
     * @param ent
     * @param mg
     */
    public static void createRelationshipsForGroup (Entity ent, XSDModelGroup mg) {
    
        // Choice groups are skipped together with everything nested in them. A named element with
        // a complex type becomes a relationship, and one with a simple type is skipped. An element
        // without a name is treated as a reference: it is resolved to the global declaration and
        // linked through createRefRelationship whatever its type.
        if (mg.getCompositor() != XSDCompositor.CHOICE_LITERAL) {
            for (Iterator pti = mg.getContents ().iterator (); pti.hasNext ();) {
            	XSDParticle ptt = (XSDParticle) pti.next ();	
            	XSDParticleContent ptc = ptt.getContent ();
                if (ptc instanceof XSDElementDeclaration) {
        	    	XSDElementDeclaration elmDecl = (XSDElementDeclaration) ptc;
            	    String elmName = elmDecl.getName ();
            	    if (elmName != null) {
            	        XSDTypeDefinition elmType = elmDecl.getTypeDefinition ();
            	        if (elmType instanceof XSDComplexTypeDefinition) {
            	        	createRelationship (ent, elmDecl, ptt);
            	        }
            	    } else {
            	    	// The resolved global declaration supplies the name used to find the
            	    	// target entity, so a reference to element "item" links to an entity named
            	    	// item.
            	    	elmDecl = elmDecl.getResolvedElementDeclaration ();
            	    	elmName = elmDecl.getName ();
        	        	createRefRelationship (ent, elmDecl, ptt);
            	    }
                } else if (ptc instanceof XSDModelGroup | ptc instanceof XSDModelGroupDefinition) {
        	    	XSDModelGroup mdg;
        	    	if (ptc instanceof XSDModelGroup) {
        	    		mdg = (XSDModelGroup) ptc;	
        	    	} else {
        	    		mdg = ((XSDModelGroupDefinition) ptc).getResolvedModelGroupDefinition ().getModelGroup ();
        	    	}
                    createRelationshipsForGroup (ent, mdg);
                }
            }
        }
    }

    
    /**
     * creates an Relationship.
     * 
     * @param parentEnt
     * @param elmDecl
     * @param pt
     */
    public static void createRelationship (Entity parentEnt, XSDElementDeclaration elmDecl, XSDParticle pt) {
        
        // Builds the two ends with the parent end added first, then sets the containing entity on
        // the parent end; documentation comes from the element's annotation.
        Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship ();
        createDocumentation (rel, elmDecl);
        
    	RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd ();
    	RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd ();
        
        rel.getRelationshipEnds ().add (parentEnd);
        rel.getRelationshipEnds ().add (childEnd);
        parentEnd.setEntity (parentEnt);
        
        Entity childEnt = null;
        XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition) elmDecl.getTypeDefinition ();
        String ctName = ct.getName ();
        // An anonymous complex type gets no entity of its own: the relationship's owner and the
        // entities and key on its ends are cleared, and the element is stored on the parent as an
        // XML-typed attribute. The steps after this branch still run on the cleared relationship.
        if (ctName == null) {
        	// This is a seq/choice nested definition so convert it into the attribute. 
        	rel.setOwningEntity (null);
        	rel.getParentEnd().setEntity (null);
        	rel.getParentEnd().setKey (null);
        	rel.getChildEnd ().setEntity (null);
       	    createXmlAttribute (parentEnt, elmDecl, ct);
        } else {
            XSDSchema xsd = ct.getSchema();
            // The child entity is looked up by the type name in the package of the schema that
            // defines the type, not the element's schema. If that entity is not built yet, the
            // child end and the type are recorded in SessionManager so a later phase can connect
            // them, and the owning entity set below is null.
            String xsdName = getSchemaName (xsd.getSchemaLocation());
            String xsdQname = getQualifiedName (xsd.getTargetNamespace(), xsdName);
        	childEnt = findEntity (ctName, xsdQname);
            if (childEnt == null) {
                SessionManager.getInstance().setRelationshipInfo(childEnd, ct, null, false);
            } else {
            	childEnd.setEntity (childEnt);
            }
        }
        // The element name is the verb phrase on the parent end; mergeRelationships later compares
        // it with the other side's inverseOf value.
        parentEnd.setVerbPhrase (elmDecl.getName ());
        
        rel.setOwningEntity (childEnt);
        // The particle's minOccurs and maxOccurs give the child end's cardinality, and the
        // element's appinfo adds the inverse verb phrase and the annotations used for merging.
        setRelationshipType (rel, parentEnd, childEnd, elmDecl, pt);
        setInverseVP (rel, elmDecl);
        setInverseOf (rel, elmDecl);
    }

    
    /**
     * creates an Relationship for the reference.
     * 
     * @param parentEnt
     * @param elmDecl
     * @param pt
     */
    public static void createRefRelationship (Entity parentEnt, XSDElementDeclaration elmDecl, XSDParticle pt) {
        
        Relationship rel = LogicalDataModelFactory.eINSTANCE.createRelationship ();
        createDocumentation (rel, elmDecl);
        
    	RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd ();
    	RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd ();
        
        rel.getRelationshipEnds ().add (parentEnd);
        rel.getRelationshipEnds ().add (childEnd);
        parentEnd.setEntity (parentEnt);
        
        Entity childEnt = null;
        String elmName = elmDecl.getName ();
            
        // For a reference, the child entity is looked up by the element's own name in the package
        // of the schema that declares the element, not by a type name. An unresolved end is
        // recorded with the element declaration instead of a type.
        XSDSchema xsd = elmDecl.getSchema();
        String xsdName = getSchemaName (xsd.getSchemaLocation());
        String xsdQname = getQualifiedName (xsd.getTargetNamespace(), xsdName);
    	childEnt = findEntity (elmName, xsdQname);
        if (childEnt == null) {
            SessionManager.getInstance().setRelationshipInfo(childEnd, null, elmDecl, false);
        } else {
        	childEnd.setEntity (childEnt);
        }
        
        rel.setOwningEntity (childEnt);

        setRelationshipType (rel, parentEnd, childEnd, elmDecl, pt);
        setInverseVP (rel, elmDecl);
        setInverseOf (rel, elmDecl);
    }

    
    /**
     * sets the Relationship Type.
     * 
     * @param rel Relationship
     * @param parentEnd parent RelationshipEnd
     * @param childEnd child RelationshipEnd
     * @param elm XSDElementDeclaration
     * @param pt XSDParticle
     */
    public static void setRelationshipType (Relationship rel, RelationshipEnd parentEnd, RelationshipEnd childEnd,
    		XSDElementDeclaration elm, XSDParticle pt) {
        
    	// Every relationship starts as identifying; mergeRelationships may later change a merged
    	// pair to non-specific or non-identifying. Only the child end gets a cardinality.
    	rel.setRelationshipType (RelationshipType.IDENTIFYING_LITERAL);
        setCardinality (childEnd, pt);
    }
    
    
    /**
     * sets the cardinality.
     * 
     * @param end
     * @param pt
     */
    public static void setCardinality (RelationshipEnd end, XSDParticle pt) {
        // maxOccurs is -1 for unbounded in the XSD model. A min of 0 or 1 with a max of 1 or
        // unbounded maps to one of four enumerated cardinalities, and any other pair is written as
        // strings. Examples: 0..1 gives ZERO_TO_ONE, 1..unbounded gives ONE_TO_MANY, 0..5 gives
        // min "0" and max "5", and 2..unbounded gives min "2" and max "*".
        int upper = pt.getMaxOccurs();		
        int lower = pt.getMinOccurs();		
        if (lower == 0) {
            if (upper == 1) {
            	end.setCardinality (CardinalityType.ZERO_TO_ONE_LITERAL);
            } else if (upper == -1) {
            	end.setCardinality (CardinalityType.ZERO_TO_MANY_LITERAL);
            } else {
            	// ZERO_TO_N
            	end.setMaxCardinality (String.valueOf(upper));
            	end.setMinCardinality (String.valueOf(lower));
            }
        } else if (lower == 1) {
            if (upper == 1) {
            	end.setCardinality (CardinalityType.ONE_LITERAL);
            } else if (upper == -1) {
            	end.setCardinality (CardinalityType.ONE_TO_MANY_LITERAL);
            } else {
            	// ONE_TO_N
            	end.setMaxCardinality (String.valueOf(upper));
            	end.setMinCardinality (String.valueOf(lower));
            }
        } else {
            // N_TO_M
            String maxC;
        	// Only this branch turns unbounded into "*"; for a min of 0 or 1, an unbounded max is
        	// covered by the many literals above.
        	if (upper == -1) {
        		maxC = "*";
            } else {
            	maxC = String.valueOf(upper);
            }
        	
        	end.setMaxCardinality (maxC);
        	end.setMinCardinality (String.valueOf(lower));        	
        }
        
        return;
    }
        
    /**
     * sets the Inverse Verb Phrase.
     * 
     * @param rel
     * @param elm
     */
    public static void setInverseVP (Relationship rel, XSDElementDeclaration elm) {
		
    	// Reads inverseVerbPhrase children from every appinfo of the element's annotation, and the
    	// last one found wins. The phrase is set on the child end, matching the element name on
    	// the parent end.
    	XSDAnnotation ann = elm.getAnnotation();
		if (ann == null) return;
		
		String invVP = null;

		for (Iterator aiIterator = elm.getAnnotation().getApplicationInformation().iterator(); aiIterator
				.hasNext();) {
			Element ai = (Element) aiIterator.next();
			NodeList nl = ai.getChildNodes();

			for (int i = 0; i < nl.getLength(); i++) {
			    Node nd = nl.item(i);
			    if (nd.getNodeName().equals("inverseVerbPhrase")) {
				    invVP = nd.getTextContent();
			    }
			}		
	    }
		
		if (invVP != null) {
			// sets the Inverse Verb Phrase on the child end
		    rel.getChildEnd ().setVerbPhrase (invVP);
		}
		    
    	return;
    }

    
    /**
     * sets the inverseof Verb Phrase.
     * 
     * @param rel
     * @param elm
     */
    public static void setInverseOf (Relationship rel, XSDElementDeclaration elm) {

		// Copies the inverseOf and relationshipEnd appinfo values into EAnnotations of the same
		// names, each with one detail under the same key, and the last value of each wins.
		// mergeRelationships reads them: inverseOf names the opposite relationship's verb phrase,
		// and relationshipEnd decides which side is kept.
		XSDAnnotation ann = elm.getAnnotation();
		if (ann == null) return;
		
		String invOf = null, relEnd = null;

		for (Iterator aiIterator = elm.getAnnotation().getApplicationInformation().iterator(); aiIterator
				.hasNext();) {
			Element ai = (Element) aiIterator.next();
			NodeList nl = ai.getChildNodes();

			for (int i = 0; i < nl.getLength(); i++) {
			    Node nd = nl.item(i);
			    if (nd.getNodeName().equals("inverseOf")) {
				    invOf = nd.getTextContent();
			    } else if (nd.getNodeName().equals("relationshipEnd")) {
			    	relEnd = nd.getTextContent();
			    }
			}		
	    }
		
		if (invOf != null) {
			// Adds EAnnotation
			EAnnotation ea = rel.addEAnnotation ("inverseOf");
			rel.addEAnnotationDetail (ea, "inverseOf", invOf);
		}
		
		if (relEnd != null) {
			// Adds EAnnotation
			EAnnotation ea = rel.addEAnnotation ("relationshipEnd");
			rel.addEAnnotationDetail (ea, "relationshipEnd", relEnd);
		}
		    
    	return;
    }

    /**
     * merges references
     * 
     * @param rel1
     */
    public static void mergeRelationships (Relationship rel1) {
    	
    	// rel1's owning entity and its parent end entity are the two entities involved. The search
    	// looks through the relationships listed on the parent end entity for one whose parent end
    	// is rel1's owning entity, which points the other way between the same pair.
    	Entity ent1 = rel1.getOwningEntity ();
    	String vp1 = rel1.getParentEnd ().getVerbPhrase ();
    	Entity ent2 = rel1.getParentEnd ().getEntity ();
    	
    	if (ent1 == null | ent2 == null) return;
    	
    	for (Iterator relIterator = ent2.getRelationships().iterator(); relIterator.hasNext();) {
    	    Object relObj = relIterator.next();
    	    Relationship rel2 = (Relationship) relObj;
    	    String vp2 = rel2.getParentEnd ().getVerbPhrase ();
    	    Entity ent3 = rel2.getParentEnd ().getEntity ();
    	    if (ent1 != ent3) continue;
    	    
    	    EAnnotation ea1 = rel1.getEAnnotation ("inverseOf");
    	    EAnnotation ea2 = rel2.getEAnnotation ("inverseOf");
    	    // Both sides need an inverseOf annotation, and each verb phrase must equal the other
    	    // side's inverseOf. Example: Order has element "lines" with inverseOf "order", and
    	    // Line has element "order" with inverseOf "lines"; the two match and are merged. Only
    	    // the first match is merged.
    	    if (ea1 == null | ea2 == null) continue;
    	    	
    	    String invOf1, invOf2;
    	    invOf1 = (String) ea1.getDetails ().get("inverseOf");
    	    invOf2 = (String) ea2.getDetails ().get("inverseOf");
    	    if (vp1.equals (invOf2) & vp2.equals (invOf1)) {
    	        mergeRelationships (rel1, rel2);
    	        break;
    	    }
    	}
    	
    	return;
    	
    }
    
    /**
     * merges references
     * 
     * @param rel1
     * @param rel2
     */
    public static void mergeRelationships (Relationship rel1, Relationship rel2) {
    	
    	Entity ent1 = rel1.getOwningEntity ();
    	Entity ent2 = rel2.getOwningEntity ();
    	
    	// The pair is classified by the two child-end cardinalities; when both are ZERO_TO_MANY or
    	// ONE_TO_MANY, the two become one many-to-many, non-specific relationship.
    	CardinalityType childCt1 = rel1.getChildEnd ().getCardinality ();
    	CardinalityType childCt2 = rel2.getChildEnd ().getCardinality ();
    	if ((childCt1 == CardinalityType.ZERO_TO_MANY_LITERAL |
    		  childCt1 == CardinalityType.ONE_TO_MANY_LITERAL) &
    		 (childCt2 == CardinalityType.ZERO_TO_MANY_LITERAL |
    			childCt2 == CardinalityType.ONE_TO_MANY_LITERAL)) {
    		// M:N
    		EAnnotation ea1 = rel1.getEAnnotation ("relationshipEnd");
    		// The surviving relationship depends only on rel1's relationshipEnd annotation, and
    		// without one nothing is merged. A value of "parent" keeps rel1 and detaches rel2; any
    		// other value keeps rel2 and detaches rel1.
    		if (ea1 == null) return;  
    		String relEnd1 = (String) ea1.getDetails ().get("relationshipEnd");
    		if (relEnd1.equals ("parent")) {
        		// remove ref1
    	    	rel1.setRelationshipType (RelationshipType.NON_SPECIFIC_LITERAL);
                // The kept relationship's existence is mandatory when the other side's child end
                // is ZERO_TO_MANY and optional otherwise. The other side's parent verb phrase
                // becomes the kept relationship's child verb phrase.
                if (childCt2 == CardinalityType.ZERO_TO_MANY_LITERAL) {
                    rel1.setExistenceOptional (false);
                } else {
                	rel1.setExistenceOptional (true);
                }
                rel1.getChildEnd ().setVerbPhrase (rel2.getParentEnd ().getVerbPhrase ());
   	    	    // The kept relationship loses its inverseOf annotation. The other relationship is
   	    	    // not taken out of any list; it is detached by clearing its owner, both end
   	    	    // entities and its parent key.
   	    	    EAnnotation ea = rel1.getEAnnotation("inverseOf");
   	    	    List eas = rel1.getEAnnotations ();
   	    		eas.remove (ea);
   	    		// remove ref2
   	    		rel2.setOwningEntity (null);
   	    		rel2.getParentEnd().setEntity (null);
   	    		rel2.getParentEnd().setKey (null);
   	    		rel2.getChildEnd ().setEntity (null);
    		} else {
        		// remove ref2
    	    	rel2.setRelationshipType (RelationshipType.NON_SPECIFIC_LITERAL);
                // Mirror of the branch above, with the roles of rel1 and rel2 swapped.
                if (childCt1 == CardinalityType.ZERO_TO_MANY_LITERAL) {
                    rel2.setExistenceOptional (false);
                } else {
                	rel2.setExistenceOptional (true);
                }
                rel2.getChildEnd ().setVerbPhrase (rel1.getParentEnd ().getVerbPhrase ());
   	    	    EAnnotation ea = rel2.getEAnnotation("inverseOf");
   	    	    List eas = rel2.getEAnnotations ();
   	    		eas.remove (ea);
   	    		// remove ref1
   	    		rel1.setOwningEntity (null);
   	    		rel1.getParentEnd().setEntity (null);
   	    		rel1.getParentEnd().setKey (null);
   	    		rel1.getChildEnd ().setEntity (null);
    		}  		
    	} else if (childCt2 == CardinalityType.ZERO_TO_MANY_LITERAL |
    			   childCt2 == CardinalityType.ONE_TO_MANY_LITERAL) {
    		
    	} else {
    		// 1:1
    		EAnnotation ea1 = rel1.getEAnnotation ("relationshipEnd");
    		// Reached when rel2's child end is not a many literal and the test above failed. The
    		// kept relationship becomes non-identifying: mandatory when the other child end is
    		// ZERO_TO_ONE, optional otherwise. The choice of survivor, the verb phrase transfer
    		// and the detaching follow the many-to-many rules.
    		if (ea1 == null) return;  
        	String relEnd1 = (String) ea1.getDetails ().get("relationshipEnd");
    		if (relEnd1.equals ("parent")) {
        		// remove ref1
    	    	rel1.setRelationshipType (RelationshipType.NON_IDENTIFYING_LITERAL);
                if (childCt2 == CardinalityType.ZERO_TO_ONE_LITERAL) {
                    rel1.setExistenceOptional (false);
                } else {
                	rel1.setExistenceOptional (true);
                }
                rel1.getChildEnd ().setVerbPhrase (rel2.getParentEnd ().getVerbPhrase ());
   	    	    EAnnotation ea = rel1.getEAnnotation("inverseOf");
   	    	    List eas = rel1.getEAnnotations ();
   	    		eas.remove (ea);
   	    		// remove ref2
   	    		rel2.setOwningEntity (null);
   	    		rel2.getParentEnd().setEntity (null);
   	    		rel2.getParentEnd().setKey (null);
   	    		rel2.getChildEnd ().setEntity (null);
    		} else {
        		// remove ref2
    	    	rel2.setRelationshipType (RelationshipType.NON_IDENTIFYING_LITERAL);
                if (childCt1 == CardinalityType.ZERO_TO_ONE_LITERAL) {
                    rel2.setExistenceOptional (false);
                } else {
                	rel2.setExistenceOptional (true);
                }
                rel2.getChildEnd ().setVerbPhrase (rel1.getParentEnd ().getVerbPhrase ());
   	    	    EAnnotation ea = rel2.getEAnnotation("inverseOf");
   	    	    List eas = rel2.getEAnnotations ();
   	    		eas.remove (ea);
   	    		// remove ref1
   	    		rel1.setOwningEntity (null);
   	    		rel1.getParentEnd().setEntity (null);
   	    		rel1.getParentEnd().setKey (null);
   	    		rel1.getChildEnd ().setEntity (null);
    		}
    	}
    }
    
    /**
     * returns true if the generalization isready to inherit keys.
     * false if it has not been merged yet.
     * 
     * @param gen Generalization
     * @return
     */
    public static boolean readyToInheritKeys (Generalization gen) {
    	
    	// A generalization may pass keys to its subtype only when the supertype has a primary key
    	// and has itself finished receiving keys: each of its generalizations and each identifying
    	// relationship in its relationships list must carry a KeyMigrated EAnnotation. Keys
    	// therefore move down the hierarchy one level at a time.
    	Entity parentEnt = gen.getSupertype ();
    	
        PrimaryKey pk = parentEnt.getPrimaryKey ();
        if (pk == null) {
        	return false;
        }
                
        Generalization parentGen;
        for (Iterator parentGenIterator = parentEnt.getGeneralizations ().iterator (); parentGenIterator.hasNext ();) {
        	parentGen = (Generalization) parentGenIterator.next ();
        	if (parentGen.getEAnnotation ("KeyMigrated") == null) {
        		return false;
        	}
        }
                      
        Relationship ownedRel;
        for (Iterator ownedRelIterator = parentEnt.getRelationships ().iterator (); ownedRelIterator.hasNext ();) {
        	ownedRel = (Relationship) ownedRelIterator.next ();
        	if (ownedRel.isIdentifying ()) {
            	if (ownedRel.getEAnnotation ("KeyMigrated") == null) {
        	        return false;
        	    }
        	}
        }
        
        return true;    	
    }
    
    /**
     * returns true if the constraint is ready to migrate keys.
     * false if it has not been merged yet.
     * 
     * @param rel
     * @return
     */
    public static boolean readyToMigrateKeys (Relationship rel) {
    	
    	// The first end in the list must have an entity. If that end has no key yet, the entity's
    	// primary key is assigned to it here, so this check fills in the key even when it later
    	// returns false. Without a primary key the relationship is not ready.
    	RelationshipEnd end1 = (RelationshipEnd) rel.getRelationshipEnds ().get (0);
    	RelationshipEnd end = (RelationshipEnd) rel.getRelationshipEnds ().get (1);
    	if (end1.getEntity () == null) {
    		return false;
    	}
    	
    	if (end1.getKey () == null) {
            PrimaryKey pk1 = end1.getEntity ().getPrimaryKey ();
            if (pk1 == null) {
                return false;
            }
            end1.setKey (pk1);
    	}
        
    	// The parent end entity must have finished its own migration: all its generalizations and
    	// identifying relationships carry KeyMigrated. When rel is a self-reference, with the same
    	// entity at both ends, the identifying relationships are not checked at all, so a
    	// relationship that waits on itself does not block.
    	Entity parEnt = rel.getParentEnd ().getEntity ();
        Generalization parentGen;
        for (Iterator parentGenIterator = parEnt.getGeneralizations ().iterator (); parentGenIterator.hasNext ();) {
        	parentGen = (Generalization) parentGenIterator.next ();
        	if (parentGen.getEAnnotation ("KeyMigrated") == null) {
        		return false;
        	}
        }
                      
        Relationship ownedRel;
        for (Iterator ownedRelIterator = parEnt.getRelationships ().iterator (); ownedRelIterator.hasNext ();) {
        	ownedRel = (Relationship) ownedRelIterator.next ();
        	boolean isSelfReference = false;
            Entity parentEntity = rel.getParentEnd().getEntity();
            Entity childEntity = rel.getChildEnd().getEntity();
        	if (parentEntity != null && childEntity != null) {
        	    if (parentEntity == childEntity) {
        	    	isSelfReference = true;
        	    }
        	}
        	
        	if (ownedRel.isIdentifying ()) {
            	if (!isSelfReference && ownedRel.getEAnnotation ("KeyMigrated") == null) {
        	        return false;
        	    }
        	}
        }
        
        return true;
    	
    }

    /**
     * Merges Primary Key into Foreign Key.
     * 
     * @param alternateKey Primary/Alternate Key of the source entity
     * @param childEntity
     * @param gen Generalization
     */
    public static void inheritKey (AlternateKey alternateKey, Entity childEntity, Generalization gen) {

    	// A null source key does nothing. Otherwise a new foreign key is added to the subtype and
    	// set on the generalization, and each source key attribute is copied onto the subtype as a
    	// required foreign key attribute. childEntity must be non-null, since constructForeignKey
    	// reads its key list first.
    	if (alternateKey == null) {
			return;
		}
		
        ForeignKey foreignKey = constructForeignKey(childEntity);
        gen.setForeignKey (foreignKey);
        
        // Seeks the Primary Key on the child table
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
		    childPrimaryKey = childEntity.getPrimaryKey ();
		}
		Vector childKeyAttributes = new Vector ();
		
        for (Iterator it = alternateKey.getAttributes().iterator(); it.hasNext();) {
            Attribute attribute = (Attribute) it.next();
            String childAttName = attribute.getName();
            // A clash with an existing attribute creates a renamed copy prefixed with the
            // supertype name, for example supertype "Person" and attribute "id" give "personId";
            // otherwise the copy keeps the source name. Only the name and the data type are
            // copied.
            Attribute childAttribute = childEntity.findAttribute (childAttName);
            if (childAttribute != null) {
                childAttribute = constructAttributeWithNewName(childEntity, attribute, childAttName, gen);
            } else {
                childAttribute = constructAttribute(childEntity, attribute, childAttName);
            }
            addAttributeToForeignKey(foreignKey, childAttribute);
            childAttribute.setRequired(true);
            
            // Constructs the child primary key.
            if (childPrimaryKey == null) {
                // The subtype gets a primary key named PrimaryKey only when it has none and at
                // least one attribute is copied.
                childPrimaryKey = constructPrimaryKey(childEntity);
            }
            if (!childAttribute.isPartOfPrimaryKey ()) {
            	childKeyAttributes.add (childAttribute);
            }
        }
        
        // Collected attributes are inserted at positions 0, 1, 2 and so on, so they lead the
        // primary key in source order ahead of the attributes already in it: key [a] with migrated
        // x and y becomes [x, y, a].
        int index = 0;
    	for (Iterator childKeyAttributesIterator=childKeyAttributes.iterator (); childKeyAttributesIterator.hasNext (); ) {
    		Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next ();
    		addAttributeToPrimaryKey (childPrimaryKey, childKeyAttribute, index++);
            childKeyAttribute.setRequired(true);
    	}
    	
    }
    
    /**
     * Merges Primary Key into Foreign Key.
     * 
     * @param alternateKey Primary/Alternate Key of the source entity
     * @param childEntity
     * @param rel Relationship
     * @param context ITransformContext
     */
    public static void migrateKey (AlternateKey alternateKey, Entity childEntity, Relationship rel, ITransformContext context) {

    	if (alternateKey == null) {
			return;
		}
		
        // The relationship's flags decide the copy: a mandatory relationship makes the foreign key
        // attributes required, an identifying one also puts them into the child's primary key, and
        // a self-reference, where the key's entity is the child, keeps them out of the primary
        // key.
        boolean isIdentifying = rel.isIdentifying ();
        boolean isOptional = rel.isExistenceOptional ();
        boolean isSelfReference = false;
        
        Entity parentEntity = alternateKey.getEntity ();
		if (parentEntity != null && childEntity != null) {
		    if (parentEntity == childEntity) {
			    isSelfReference = true;
		    }
		}
		
        ForeignKey foreignKey = constructForeignKey(childEntity);
        
        // The foreign key is set on the child end before any attributes are added, and stays there
        // even when the key has no attributes.
        rel.getChildEnd().setKey(foreignKey);

        // Seeks the Primary Key on the child table
		PrimaryKey childPrimaryKey = null;
		if (childEntity != null) {
		    childPrimaryKey = childEntity.getPrimaryKey ();
		}
		Vector childKeyAttributes = new Vector ();

        for (Iterator it = alternateKey.getAttributes().iterator(); it.hasNext();) {
            Attribute attribute = (Attribute) it.next();
            String childAttName = attribute.getName();

            // The context must hold a Boolean under prefixFKANameWithInvVerbPhrase, read once per
            // attribute. When it is true and the child end has a non-empty verb phrase, that
            // phrase goes in front of the name, whose first letter is raised: phrase "placedBy"
            // and attribute "id" give "placedById". Attribute names must be non-empty for the
            // substring calls.
            boolean prefix = ((Boolean) context.getPropertyValue("prefixFKANameWithInvVerbPhrase")).booleanValue();
            if (prefix) {
            	String inverseVP = rel.getChildEnd ().getVerbPhrase ();
            	if (inverseVP != null && !inverseVP.equals ("")) {
                    String firstAn = childAttName.substring(0, 1);
                    String restAn = childAttName.substring(1);
                    childAttName = firstAn.toUpperCase().concat(restAn);
                    childAttName = inverseVP + childAttName;
            	}
            }

            // A clash with an existing attribute on the child goes to
            // constructAttributeWithNewName with the relationship, which numbers self-references
            // and prefixes the name otherwise; without a clash a plain copy is made.
            Attribute childAttribute = childEntity.findAttribute (childAttName);
            if (childAttribute != null) {
                childAttribute = constructAttributeWithNewName(childEntity, attribute, childAttName, rel);
            } else {
                childAttribute = constructAttribute(childEntity, attribute, childAttName);
            }
            addAttributeToForeignKey(foreignKey, childAttribute);
            if (!isOptional) {
                // add a not null rule only when the relationship is mandatory.
                childAttribute.setRequired(true);
            }
            
            // Constructs the child primary key.
            if (isIdentifying) {
	            if (childPrimaryKey == null) {
	                childPrimaryKey = constructPrimaryKey(childEntity);
	            }
	            // Attributes already in the primary key are not collected; the others are inserted
	            // at the front of the key below and become required there, even on an optional
	            // relationship.
	            if (!childAttribute.isPartOfPrimaryKey () && !isSelfReference) {
	            	childKeyAttributes.add (childAttribute);
	            }
            }
        }
        
        int index = 0;
    	for (Iterator childKeyAttributesIterator=childKeyAttributes.iterator (); childKeyAttributesIterator.hasNext (); ) {
    		Attribute childKeyAttribute = (Attribute) childKeyAttributesIterator.next ();
    		addAttributeToPrimaryKey (childPrimaryKey, childKeyAttribute, index++);
            childKeyAttribute.setRequired(true);
    	}
    }
    
    /**
     * Returns the list to which the keys need to be migrated.
     * Keys need to be propagated on specializations and relationships.
     * 
     * @param newMigrationList current migration list
     * @param childEnt child Entity
     * @return newMigrationList new migration list
     */
    public static List getNewMigrationList (List newMigrationList, Entity childEnt) {

        // Appends to the list passed in and returns that same list. Once childEnt's keys are
        // settled, its specializations and the relationships referencing it become candidates when
        // they lack KeyMigrated and pass the readiness checks; non-specific relationships are
        // skipped.
        Generalization childGen;
        Relationship childRel;
        
        // Checks its children to see if they are ready to inherit keys.
        for (Iterator childGenIterator=childEnt.getSpecializations ().iterator (); childGenIterator.hasNext (); ) {
        	childGen = (Generalization) childGenIterator.next ();
            if (childGen.getEAnnotation ("KeyMigrated") == null) {
            	if (readyToInheritKeys (childGen)) {
            		newMigrationList.add (childGen);
            	}
            }
    	}

        // Checks its children to see if they are ready to migrate keys.
        for (Iterator childRelIterator=childEnt.getReferencingRelationships ().iterator (); childRelIterator.hasNext (); ) {
            childRel = (Relationship) childRelIterator.next ();
            if (!childRel.isNonSpecific () & childRel.getEAnnotation ("KeyMigrated") == null) {
            	if (readyToMigrateKeys (childRel)) {
            		newMigrationList.add (childRel);
            	}
            }
    	}

        // A second list of referencing relationships goes through the same filter and is appended
        // after the first.
        for (Iterator childRelIterator=childEnt.getReferencingRelationshipsWithoutPrimaryKey ().iterator (); 
    			childRelIterator.hasNext (); ) {
        	childRel = (Relationship) childRelIterator.next();
            if (!childRel.isNonSpecific () & childRel.getEAnnotation ("KeyMigrated") == null) {
        		if (readyToMigrateKeys (childRel)) {
        			newMigrationList.add (childRel);
        		}
        	}
    	}

        return newMigrationList;
        
    }
   
    /**
     * Constructs an Attribute on the child Table.
     * 
     * @param entity
     * @param parentAttribute
     * @return attribute constructed
     */
    private static Attribute constructAttribute(Entity entity, Attribute parentAttribute, String attName) {
        // Only the given name and the parent's data type are copied, and the new attribute is
        // appended to the entity; callers set the required flag.
        Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
        attribute.setName(attName);
        attribute.setDataType(parentAttribute.getDataType());
        entity.getAttributes().add(attribute);
        
        return attribute;
    }

    /**
     * Constructs an Attribute on the child Table.
     * 
     * @param entity
     * @param parentAttribute
     * @return attribute constructed
     */
    private static Attribute constructAttributeWithNewName(Entity entity, Attribute parentAttribute, String attName, Relationship rel) {
        // Builds a name that does not clash for a migrated attribute. For a self-reference a
        // number is appended, starting at 1 and counting up to the first unused name: with id and
        // id1 present, attribute id becomes id2.
        String inverseVP;
        Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
                
        boolean isSelfReference = false;
        Entity parentEntity = rel.getParentEnd().getEntity();
		Entity childEntity = rel.getChildEnd().getEntity();
		if (parentEntity != null && childEntity != null) {
		    if (parentEntity == childEntity) {
		    	isSelfReference = true;
		    }
		}
        
        if (isSelfReference) {
            int i = 1;
        	String aname = attName + i;
        	Attribute a = entity.findAttribute(aname);
        	while (a != null) {
                i++;
        		aname = attName + i;
        	    a = entity.findAttribute(aname);
            }
            attribute.setName(aname);
        } else {
            // Otherwise the name gets a capital first letter and a prefix: the child end's verb
            // phrase or, when that is null or empty, the parent entity name with a lower-case
            // first letter. Phrase "owns" with "code" gives "ownsCode", and parent "Customer" with
            // no phrase gives "customerCode".
            inverseVP = rel.getChildEnd ().getVerbPhrase ();
            String parentEN = rel.getParentEnd().getEntity ().getName();
            String firstAn = attName.substring (0, 1);
            String restAn = attName.substring (1);
            attName = firstAn.toUpperCase().concat(restAn);

            String firstPen = parentEN.substring(0, 1);
            String restPen = parentEN.substring(1);
            parentEN = firstPen.toLowerCase().concat(restPen);
            
            if (inverseVP != null) {
                if (!inverseVP.equals ("")) {
                    attName = inverseVP + attName;
                } else {
                    attName = parentEN + attName;
                }
            	
            } else {
                attName = parentEN + attName;
            }
            
            attribute.setName(attName);
        }
        
        attribute.setDataType(parentAttribute.getDataType());
        entity.getAttributes().add(attribute);
        
        return attribute;
    }

    /**
     * Constructs an Attribute on the child Table.
     * 
     * @param entity
     * @param parentAttribute
     * @return attribute constructed
     */
    private static Attribute constructAttributeWithNewName(Entity entity, Attribute parentAttribute, String attName, Generalization gen) {
        // Generalization variant: the copy is always named after the supertype with a lower-case
        // first letter, followed by the attribute name with a capital first letter, so "Vehicle"
        // and "vin" give "vehicleVin"; both names must be non-empty.
        Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
        
        String parentEN = gen.getSupertype ().getName();
        String firstAn = attName.substring (0, 1);
        String restAn = attName.substring (1);
        attName = firstAn.toUpperCase().concat(restAn);

        String firstPen = parentEN.substring(0, 1);
        String restPen = parentEN.substring(1);
        parentEN = firstPen.toLowerCase().concat(restPen);
            
        attName = parentEN + attName;
            
        attribute.setName(attName);
        attribute.setDataType(parentAttribute.getDataType());
        entity.getAttributes().add(attribute);
        
        return attribute;
    }

    /**
     * Constructs a ForeignKey on the child Table.
     * 
     * @param entity
     * @return
     */
    private static ForeignKey constructForeignKey (Entity entity) {
    	// The name uses the foreign key count plus one, read before this key is added: an entity
    	// with two foreign keys gets ForeignKey3.
    	ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey ();
        int no = entity.getForeignKeys ().size () + 1;
        String name = "ForeignKey" + no;
        foreignKey.setName(name);
        entity.getKeys ().add(foreignKey);

        return foreignKey;		
    }

    /**
     * Constructs a PrimaryKey on the child Table.
     * 
     * @param entity
     * @return primaryKey constructed
     */
    private static PrimaryKey constructPrimaryKey (Entity entity) {
        // Every primary key created here is named PrimaryKey; the callers create one only when the
        // entity has none.
        PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey ();
        primaryKey.setName("PrimaryKey");
        entity.getKeys ().add (primaryKey);

        return primaryKey;		
    }

    /**
     * Add an Attribute to the ForeignKey.
     * 
     * @param foreignKey
     * @param attribute
     */
    private static void addAttributeToForeignKey(ForeignKey foreignKey, Attribute attribute) {
        foreignKey.getAttributes().add(attribute);
    }

    /**
     * Add an Attribute to the PrimaryKey.
     * 
     * @param primaryKey
     * @param attribute
     */
    private static void addAttributeToPrimaryKey (PrimaryKey primaryKey, Attribute attribute, int index) {
        // Inserts at the given position instead of appending; the callers use it to put migrated
        // attributes ahead of the existing key attributes.
        primaryKey.getAttributes ().add (index, attribute);
    }
    
    public static boolean promptForOverwrite(final String fileName) {

        // Dialog work must run on the UI thread, so it goes through syncExec, which blocks until
        // the dialog closes; the one-element array carries the answer out of the anonymous
        // Runnable, whose captured locals cannot be reassigned.
        final boolean results[] = new boolean[1];
        
        // Yes is button index 0 and also the default. open() returns the pressed index, so only
        // Yes gives true, and any other way of closing leaves false.
        final String[] buttonLabels = new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL };
        final String msg = L10N.SaveOutputRule.fileExistsMsg(fileName);
        final String title = L10N.SaveOutputRule.fileExistsTitle();
        
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.syncExec(new Runnable() {
            
            public void run() {
                MessageDialog promptDlg = new MessageDialog(display.getActiveShell(), 
                        title, 
                        null, // accept the default window icon
                        msg, 
                        MessageDialog.QUESTION, 
                        buttonLabels, 
                        0);
                if (promptDlg.open() == 0) results[0] = true;
            }
        }
        );
        
       return results[0];
       
    }

    public static String promptForFileName(final String fileName) {

        // Same syncExec and array pattern as promptForOverwrite. OK returns 0, and the typed text
        // with ".ldm" appended becomes the result, so input "orders" gives "orders.ldm"; Cancel
        // leaves null. No default text or validator is supplied.
        final String results[] = new String[1];
        
        final String msg = L10N.SaveOutputRule.fileNameMsg(fileName);
        final String title = L10N.SaveOutputRule.fileExistsTitle();
        
        Display display = PlatformUI.getWorkbench().getDisplay();
        display.syncExec(new Runnable() {
            
            public void run() {
                InputDialog inputDlg = new InputDialog(display.getActiveShell(), 
                        title, 
                        msg, 
                        null,   // default input value
                        null    // no input validator
                        ); 
                if (inputDlg.open() == 0) results[0] = inputDlg.getValue()+".ldm";
            }
        }
        );
        
       return results[0];
       
    }

}
