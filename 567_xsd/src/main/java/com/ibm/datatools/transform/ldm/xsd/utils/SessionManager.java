/*
 * Keeps the shared state of one transformation run in static fields, reached through the object
 * returned by getInstance, so rules can record results and later rules can read them. getInstance
 * builds every map and list on its first call after class load or after clearSession, and
 * clearSession drops them all and resets the flag, so getInstance must be called again before any
 * map or list accessor is used after a clear. Map setters keep the first value stored for a key
 * and ignore later ones. List setters append records, so the index-based getters read records by
 * insertion position.
 */
package com.ibm.datatools.transform.ldm.xsd.utils;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.Relationship;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * This class provides functions to set and get varied info for cross transformation use 
 *
 *  
 */
public class SessionManager { 
	/**
	 * SessionManager instance
	 */
	private static SessionManager sesmgr = null;

    /**
     * True from the first getInstance call until clearSession; while true, getInstance returns the
     * existing object and collections unchanged.
     */
    private static boolean isInitiated = false;
	
    /**
     * Project to be used
     */
	private static IProject project = null;
	
	/**
	 * Root package
	 */
	private static Package rootPkg = null;
	
	/**
	 * Flag for whether the source is a diagram
	 */
	private static boolean isDiagramSource = false;
    
	/**
	 * Integer to indicate what to transform spaces to
	 */
    private static int convertSpaceTo = 0;
    
    /**
     * Map of LDM packages and schema names 
     */
    private static HashMap snames = null;
    
    /**
     * Map of schema names and XSD schemas
     */
    private static HashMap schemas = null;
    
    /** 
     * Map of predefined simple types and their XSD simple type definitions
     */
    private static HashMap pdSimpleTypes = null;
    
    /** 
     * Map of attribute group and attribute group definition
     */
    private static HashMap<AttributeGroup, XSDAttributeGroupDefinition> attrGroupMap = null;
    
    /**
     * List of xsd simple type definitions with their base types 
     */
    private static List simpleTypeInfoList = null;
    
    /**
     * List of all elements converted from attributes with their attribute objects and typenames
     */
    private static List attrElementInfoList = null;
    
    /**
     * List of all elements converted from generalizations with their super entities 
     */
    private static List generalizationInfoList = null;
    
    /**
     * List of all element names which are involved in relationship ends with corresponding entities 
     * as the elmements will not be created when converting entites and their referencing element names.
     */
    private static List endElementNameList = null;
    
    /**
     * List of relationship end elements with their end entities, relationships and inverse end elements
     */
    private static List relEndElementInfoList = null;
    
    /**
     * All EObjects to be transformed
     */
    private static List eobjectList = null;
    
	/**
	 * Returns the singleton instance of this class
	 */
	public static SessionManager getInstance() {
		// Collections are built only here; before this branch runs they are null and every map or
		// list accessor would throw NullPointerException.
		if (!isInitiated) {
			sesmgr = new SessionManager();
			snames = new HashMap();
			schemas = new HashMap();
			pdSimpleTypes = new HashMap();
			attrGroupMap = new HashMap();
			simpleTypeInfoList = new ArrayList();
			attrElementInfoList = new ArrayList();
			endElementNameList = new ArrayList();
			generalizationInfoList = new ArrayList();
			relEndElementInfoList = new ArrayList();
			eobjectList = new ArrayList();
			isInitiated = true;
		}
		// Repeated calls return the same object, and since all state is static, every caller sees
		// the same values.
		return sesmgr;
	}

	/**
	 * Singleton constructor
	 * 
	 */
	private SessionManager() {
	}

	public IProject getProject() {
		return project;
	}
	public void setProject(IProject pro) {
		project = pro;
	}

	public Package getRootPackage() {
		return rootPkg;
	}	
	public void setRootPackage(Package pkg) {
		rootPkg = pkg;
	}
	
	public boolean isDiagramSource() {
		return isDiagramSource;
	}
	/**
	 * There is no setter back to false; only clearSession resets this flag.
	 */
	public void setDiagramSourceTrue() {
		isDiagramSource = true;
	}
	
    public int getConvertSpaceTo() {
    	return convertSpaceTo;
    }
    /**
     * Defaults to 0, and clearSession sets it back to 0.
     */
    public void setConvertSpaceTo(int option) {
    	convertSpaceTo = option;
    }
    
	/**
	 * Returns null when no schema name has been recorded for the package.
	 */
	public String getSchemaName(Package pkg) {
		return (String)snames.get(pkg);
	}
	/**
	 * First name wins: a second call for the same package leaves the stored name as it was.
	 */
	public void setSchemaName(Package pkg, String sname) {
		if (!snames.containsKey(pkg))
		    snames.put(pkg, sname);
	}
	
	public XSDSchema getSchema(String sname) {
		return (XSDSchema)schemas.get(sname);
	}
	/**
	 * Copies the values into an array and indexes it, so the order follows HashMap iteration
	 * rather than insertion; index must be in 0 to getSchemaNum() minus 1 or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	public XSDSchema getSchema(int index) {
		XSDSchema[] list = new XSDSchema[schemas.size()];
		return (XSDSchema)((XSDSchema[])schemas.values().toArray(list))[index];
	}
	public int getSchemaNum() {
		return schemas.size();
	}
	/**
	 * A schema already stored under this name is kept, and the new one is discarded.
	 */
	public void setSchema(String sname, XSDSchema sch) {
		if (!schemas.containsKey(sname)){
			schemas.put(sname, sch);
		}
	}
	
	public XSDSimpleTypeDefinition getPredefinedSimpleType(String name) {
		return (XSDSimpleTypeDefinition)pdSimpleTypes.get(name);
	}
	public void setPredefinedSimpleType(String name, XSDSimpleTypeDefinition st) {
		// Keeps the first definition stored for a type name.
		if (!pdSimpleTypes.containsKey(name)) {
			pdSimpleTypes.put(name, st);
		}
	}
	
	public XSDAttributeGroupDefinition getAttrGroupDef(AttributeGroup ag) {
		return (XSDAttributeGroupDefinition)attrGroupMap.get(ag);
	}
	/**
	 * keySet and values of the same unchanged HashMap iterate in matching order, so
	 * getAttrGroup(i) and getAttrGroupDef(i) return one key and its mapped definition.
	 */
	public AttributeGroup getAttrGroup(int index) {
		AttributeGroup[] list = new AttributeGroup[attrGroupMap.size()];
		return (AttributeGroup)((AttributeGroup[])attrGroupMap.keySet().toArray(list))[index];
	}
	public XSDAttributeGroupDefinition getAttrGroupDef(int index) {
		XSDAttributeGroupDefinition[] list = new XSDAttributeGroupDefinition[attrGroupMap.size()];
		return (XSDAttributeGroupDefinition)((XSDAttributeGroupDefinition[])attrGroupMap.values().toArray(list))[index];
	}
	public int getAttrGroupMapNum() {
		return attrGroupMap.size();
	}
	public void setAttrGroupMap(AttributeGroup ag, XSDAttributeGroupDefinition agd) {
		// An attribute group that is already mapped keeps its first definition.
		if (!attrGroupMap.containsKey(ag)) {
			attrGroupMap.put(ag, agd);
		}
	}
	
	/**
	 * Each index reads one record, so getSimpleType(2) and getBaseType(2) come from the third call
	 * to setSimpleTypeInfo.
	 */
	public XSDSimpleTypeDefinition getSimpleType(int index) {
		return ((SimpleTypeInfo)simpleTypeInfoList.get(index)).getSimpleType();
	}
	public String getBaseType(int index) {
		return ((SimpleTypeInfo)simpleTypeInfoList.get(index)).getBaseType();
	}
	public int getSimpleTypeInfoNum() {
		return simpleTypeInfoList.size();
	}	
	/**
	 * Appends without checking for duplicates; the same type added twice yields two records.
	 */
	public void setSimpleTypeInfo(XSDSimpleTypeDefinition st, String bt) {
		simpleTypeInfoList.add(new SimpleTypeInfo(st, bt));
	}
	
	public XSDElementDeclaration getAttrElement(int index) {
		return ((AttrElementInfo)attrElementInfoList.get(index)).getAttrElement();
	}
	/**
	 * Reads the same record as getAttrElement and getAttribute at this index.
	 */
	public String getTypename(int index) {
		return ((AttrElementInfo)attrElementInfoList.get(index)).getTypename();
	}
	public Attribute getAttribute(int index) {
		return ((AttrElementInfo)attrElementInfoList.get(index)).getAttribute();
	}
	public int getAttrElementInfoNum() {
		return attrElementInfoList.size();
	}	
	/**
	 * Appends one record per call, duplicates included, so counts from getAttrElementInfoNum equal
	 * the number of calls since the last clear.
	 */
	public void setAttrElementInfo(XSDElementDeclaration elm, String typename, Attribute att) {
		attrElementInfoList.add(new AttrElementInfo(elm, typename, att));
	}
	
	public XSDElementDeclaration getElement(int index) {
		return ((GeneralizationInfo)generalizationInfoList.get(index)).getElement();
	}
	public Entity getSuperEnt(int index) {
		return ((GeneralizationInfo)generalizationInfoList.get(index)).getSuperEnt();
	}
	public int getGeneralizationInfoNum() {
		return generalizationInfoList.size();
	}	
	/**
	 * Appends a pairing of element and super entity; the same element may appear more than once.
	 */
	public void setGeneralizationInfo(XSDElementDeclaration elm, Entity superEnt) {
		generalizationInfoList.add(new GeneralizationInfo(elm, superEnt));
	}
	
	public Entity getEntity(int index) {
		return ((EndElementName)endElementNameList.get(index)).getEntity();
	}
	public String getEndElementName(int index) {
		return ((EndElementName)endElementNameList.get(index)).getEndElementName();
	}
	public int getEndElementNameNum() {
		return endElementNameList.size();
	}
	/**
	 * Appends; several names may be recorded for one entity, each at its own index.
	 */
	public void setEndElementName(Entity ent, String een) {
		endElementNameList.add(new EndElementName(ent, een));
	}
	
	public XSDElementDeclaration getEndElement(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).getEndElement();
	}
	public Entity getEndEntity(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).getEndEntity();
	}
	public Relationship getRelationship(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).getRelationship();
	}
	public XSDElementDeclaration getInvEndElement(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).getInvEndElement();
	}
	/**
	 * Fills the only field of a record that changes after it is added; the index is a position in
	 * the same list read by getEndElement and getRelationship.
	 */
	public void setEndEntityElement(int index, XSDElementDeclaration entityElm) {
		((RelEndElementInfo)relEndElementInfoList.get(index)).setEndEntityElement(entityElm);
	}
	/**
	 * The new record has no end entity element yet; getEndEntityElement returns null for it until
	 * setEndEntityElement is called with its index.
	 */
	public void setRelEndElementInfo(XSDElementDeclaration elm, Entity ent, Relationship rel, XSDElementDeclaration invElm, boolean isParentEnd) {
		relEndElementInfoList.add(new RelEndElementInfo(elm, ent, rel, invElm, isParentEnd));
	}
	public XSDElementDeclaration getEndEntityElement(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).getEndEntityElement();
	}
	public boolean isParentEnd(int index) {
		return ((RelEndElementInfo)relEndElementInfoList.get(index)).isParentEnd();
	}
	public int getRelEndElementInfoNum() {
		return relEndElementInfoList.size();
	}
	
	public EObject getEobject(int index) {
		return (EObject)eobjectList.get(index);
	}
	public int getEobjectNum() {
		return eobjectList.size();
	}
	/**
	 * Appends in call order, so getEobject(0) is the first object recorded.
	 */
	public void setEobject(EObject eo) {
		eobjectList.add(eo);
	}
	
	/**
	 * To clear project session so that next tranformation would work
	 */
	public void clearSession() {
		// Scalar state returns to its defaults: no project, no root package, not a diagram source,
		// space option 0.
		project = null;
		rootPkg = null;
		isDiagramSource = false;
		convertSpaceTo = 0;
		
		// Clear schemas
		snames = null;
		XSDSchema[] schs = new XSDSchema[schemas.values().size()];
		schs = (XSDSchema[])schemas.values().toArray(schs);
		for (int i = 0; i < schs.length; i++)
			schs[i] = null;
		schemas = null;
		
		// Clear predefined simple types
		pdSimpleTypes = null;
		
		// Clear attribute group map
		AttributeGroup[] agArr = new AttributeGroup[attrGroupMap.keySet().size()];
		agArr = (AttributeGroup[])attrGroupMap.keySet().toArray(agArr);
		for (int i = 0; i < agArr.length; i++)
			agArr[i] = null;
		XSDAttributeGroupDefinition[] agdArr = new XSDAttributeGroupDefinition[attrGroupMap.values().size()];
		agdArr = (XSDAttributeGroupDefinition[])attrGroupMap.values().toArray(agdArr);
		for (int i = 0; i < agdArr.length; i++)
			agdArr[i] = null;
		attrGroupMap = null;
		
		// Clear simpleTypeInfoList.
		simpleTypeInfoList.clear();
		simpleTypeInfoList = null;
		
        // Clear attrElementInfoList.
        attrElementInfoList.clear();
        attrElementInfoList = null;
		
        // Clear generalizationInfoList.
        generalizationInfoList.clear();
        generalizationInfoList = null;
        
        // Clear endElementNameList.
        endElementNameList.clear();
        endElementNameList = null;
        
        // Clear relEndElementInfoList.
        relEndElementInfoList.clear();
        relEndElementInfoList = null;
        
        // Clear eobjectList
        eobjectList.clear();
        eobjectList = null;

        // Resetting the flag makes the next getInstance build a new object and fresh collections;
        // without it, getInstance would hand back the old object while every collection field is
        // null.
        isInitiated = false;
	}
    
	/**
	 * Holds a simple type definition together with its base type name; both values are fixed at
	 * construction.
	 */
	private class SimpleTypeInfo {
		private XSDSimpleTypeDefinition st;
		private String bt;
		SimpleTypeInfo(XSDSimpleTypeDefinition s, String b) {
			st = s;
			bt = b;
		}
		XSDSimpleTypeDefinition getSimpleType() {
			return st;
		}
		String getBaseType() {
			return bt;
		}
	}
	
	/**
	 * Holds an element built from an attribute, the type name given for it and the source
	 * attribute, all fixed at construction.
	 */
	private class AttrElementInfo {
		private XSDElementDeclaration elm;
		private String typename;
		private Attribute att;
		AttrElementInfo(XSDElementDeclaration e, String tn, Attribute a) {
			elm = e;
			typename = tn;
			att = a;
		}
		XSDElementDeclaration getAttrElement() {
			return elm;
		}
		String getTypename() {
			return typename;
		}
		Attribute getAttribute() {
			return att;
		}
	}
	
	/**
	 * Pairs an element made from a generalization with its super entity; neither value changes
	 * after construction.
	 */
	private class GeneralizationInfo {
		private XSDElementDeclaration elm;
		private Entity superEnt;
		GeneralizationInfo(XSDElementDeclaration e, Entity se) {
			elm = e;
			superEnt = se;
		}
		XSDElementDeclaration getElement() {
			return elm;
		}
		Entity getSuperEnt() {
			return superEnt;
		}
	}

	/**
	 * Pairs an entity with an end element name recorded for it; neither value changes after
	 * construction.
	 */
	private class EndElementName {
		private Entity ent;
		private String een;
		EndElementName(Entity e, String n) {
			ent = e;
			een = n;
		}
		Entity getEntity() {
			return ent;
		}
		String getEndElementName() {
			return een;
		}
	}

	/**
	 * Unlike the other records, endEntElm is not set by the constructor and can be replaced later,
	 * so it starts as null.
	 */
	private class RelEndElementInfo {
		private XSDElementDeclaration endElm;
		private Entity endEnt;
		private Relationship rel;
		private XSDElementDeclaration invEndElm;
		private XSDElementDeclaration endEntElm;
		private boolean isParentEnd;
		/**
		 * isParentEnd is supplied by the caller of setRelEndElementInfo and is only read back
		 * through isParentEnd.
		 */
		RelEndElementInfo(XSDElementDeclaration el, Entity ee, Relationship r, XSDElementDeclaration iee, boolean ipe) {
			endElm = el;
			endEnt = ee;
			rel = r;
			invEndElm = iee;
			isParentEnd = ipe;
		}
		XSDElementDeclaration getEndElement() {
			return endElm;
		}
		Entity getEndEntity() {
			return endEnt;
		}
		Relationship getRelationship() {
			return rel;
		}
		XSDElementDeclaration getInvEndElement() {
			return invEndElm;
		}
		void setEndEntityElement(XSDElementDeclaration eee) {
			endEntElm = eee;
		}
		XSDElementDeclaration getEndEntityElement() {
			return endEntElm;
		}
		boolean isParentEnd() {
			return isParentEnd;
		}
	}
}
