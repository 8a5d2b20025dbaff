/*
 * Keeps transform-wide state in static fields behind a single shared instance. That state is a
 * project, a diagram-source flag, UML packages keyed by name, lists of property, generalization
 * and association records, and a list of collected EObjects. getInstance builds fresh empty
 * containers on first use and again after clearSession. Callers append records through the set
 * methods and read them back by index, using the matching count method as the bound. clearSession
 * nulls every container and resets the flag. Until getInstance runs again, any accessor that
 * touches a container throws NullPointerException, even through an instance reference obtained
 * earlier.
 */
package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Property;

public class SessionManager {
	//****************** Static Variables ********************//

	private static SessionManager sesmgr = null;
	
	/**
	 * getInstance checks this flag rather than sesmgr. After clearSession, the next call therefore
	 * builds a new instance and new containers.
	 */
	private static boolean isInitiated = false;
	private static IProject project = null;
	private static boolean isDiagramSource = false;
	
	/**
	 * Maps package name to UML package. It is null between clearSession and the next getInstance.
	 */
	private static HashMap umlPkgs = null; 
	private static List propertyInfoList = null;
	private static List generalizationInfoList = null;
	private static List associationInfoList = null;
	
	
	//****************** Helper Classes ********************//
	
	private class PropertyInfo {
		/**
		 * Pairs a UML property with a type name string. As a non-static inner class, each record
		 * also holds a reference to the creating SessionManager.
		 */
		private Property prop;
		private String typename;
		
		PropertyInfo( Property p, String tn ) {
			prop = p;
			typename = tn;
		}// function
		
		Property getProperty() { return prop; }
		String getTypename() { return typename; }
		
	}// class
	
	
	private class GeneralizationInfo {
		/**
		 * Pairs a UML class with a logical Entity. The pairs are read back by index through getCls
		 * and getSuperEnt.
		 */
		private org.eclipse.uml2.uml.Class cls;
		private Entity superEnt;
		
		GeneralizationInfo( org.eclipse.uml2.uml.Class c, Entity se ) {
			cls = c;
			superEnt = se;
		}// function
		
		org.eclipse.uml2.uml.Class getCls() { return cls; }
		Entity getSuperEnt() { return superEnt; }
		
	}// class
	
	private class AssociationInfo {
		/**
		 * One record links a UML property used as an association end, an Entity, and two
		 * relationship ends stored as parent and child.
		 */
		private Property assocEnd;
		private Entity endEnt;
		private RelationshipEnd parentEnd;
		private RelationshipEnd childEnd;
		
		AssociationInfo( Property ae, Entity ee, RelationshipEnd pe, RelationshipEnd ce ) {
			assocEnd = ae;
			endEnt = ee;
			parentEnd = pe;
			childEnd = ce;
		}// function
		
		Property getAssocEnd() { return assocEnd; }
		Entity getEndEntity() { return endEnt; }
		RelationshipEnd getParentEnd() { return parentEnd; }
		RelationshipEnd getChildEnd() { return childEnd; }
	}// class
	

	//****************** Getter/Setter Methods ********************//
	
	private static List<EObject> eobjectList = null;
	
	/**
	 * Only the containers are rebuilt here. The project and the diagram-source flag keep their
	 * values until clearSession resets them.
	 */
	public static SessionManager getInstance() {
		if(!isInitiated) {
			sesmgr = new SessionManager();
			
			umlPkgs = new HashMap();
			
			propertyInfoList = new ArrayList();
			
			generalizationInfoList = new ArrayList();
			associationInfoList = new ArrayList();
            eobjectList = new ArrayList<EObject>();
			
			isInitiated = true;
		}

		return sesmgr;
	}// function
	
	private SessionManager() {}
	
	public IProject getProject() {
		return project;
	}// function
	
	public void setProject( IProject pro ) {
		project = pro;
	}// function
	
	public boolean isDiagramSource() {
		return( isDiagramSource );
	}// function
	
	public void setDiagramSourceTrue() {
		isDiagramSource = true;
	}// function
	
	public org.eclipse.uml2.uml.Package getPackage( String name ) {
		return (org.eclipse.uml2.uml.Package) umlPkgs.get( name );
	}// function
	
	/**
	 * Copies the map values into a new array on each call. The order follows HashMap iteration,
	 * not insertion order. An index outside 0 to getPackageNum()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public org.eclipse.uml2.uml.Package getPackage( int index ) {
		org.eclipse.uml2.uml.Package[] list = new org.eclipse.uml2.uml.Package[umlPkgs.size()];
		return( (org.eclipse.uml2.uml.Package[])umlPkgs.values().toArray( list ))[index];
	}// function
	
	public int getPackageNum() {
		return umlPkgs.size();
	}// function
	
	/**
	 * The first registration for a name wins. After setPackage("P", x) and then setPackage("P",
	 * y), getPackage("P") still returns x.
	 */
	public void setPackage( String name, org.eclipse.uml2.uml.Package pkg ) {
		if( !umlPkgs.containsKey( name ))
			umlPkgs.put( name, pkg );
	}// function
	
	/**
	 * The index addresses the same record as getTypename(index). It must be below
	 * getPropertyInfoNum(), or the list throws IndexOutOfBoundsException.
	 */
	public Property getProperty( int index ) {
		return (((PropertyInfo)propertyInfoList.get( index )).getProperty());		
	}// function
	
	public String getTypename( int index ) {
		return (((PropertyInfo)propertyInfoList.get( index )).getTypename());	
	}// function
	
	public int getPropertyInfoNum() {
		return propertyInfoList.size();
	}// function
	
	/**
	 * Appends without checking for duplicates, so indexes follow call order and the same property
	 * may appear more than once.
	 */
	public void setPropertyInfo( Property prop, String typename ) {
		propertyInfoList.add( new PropertyInfo( prop, typename ));
	}// function

	public org.eclipse.uml2.uml.Class getCls( int index ) {
		return (((GeneralizationInfo)generalizationInfoList.get( index )).getCls());
	}// function
	
	public Entity getSuperEnt( int index ) {
		return (((GeneralizationInfo)generalizationInfoList.get( index )).getSuperEnt());
	}// function
	
	public int getGeneralizationInfoNum() {
		return generalizationInfoList.size();
	}// function
	
	/**
	 * Appends a new pair. getCls(i) and getSuperEnt(i) read back the i-th pair added.
	 */
	public void setGeneralizationInfo( org.eclipse.uml2.uml.Class cls, Entity superEnt ) {
		generalizationInfoList.add( new GeneralizationInfo( cls, superEnt ) );
	}// function
	
	public Property getAssocEnd( int index ) {
		return (((AssociationInfo)associationInfoList.get( index )).getAssocEnd() );
	}// function
	
	public Entity getEndEntity( int index ) {
		return (((AssociationInfo)associationInfoList.get( index )).getEndEntity() );
	}// function
	
	public RelationshipEnd getParentEnd( int index ) {
		return (((AssociationInfo)associationInfoList.get( index )).getParentEnd() );
	}// function
	
	public RelationshipEnd getChildEnd( int index ) {
		return (((AssociationInfo)associationInfoList.get( index )).getChildEnd() );
	}// function
	
	public int getAssociationInfoNum() {
		return associationInfoList.size();
	}// function
	
	/**
	 * Appends a record. Its four parts are read back with the same index through getAssocEnd,
	 * getEndEntity, getParentEnd and getChildEnd.
	 */
	public void setAssociationInfo( Property end1, Entity ent, RelationshipEnd parentEnd, RelationshipEnd childEnd ) {
		associationInfoList.add( new AssociationInfo( end1, ent, parentEnd, childEnd ) );
	}// function

    // captures a list of EObjects
    public List<EObject> getEobjectList() {
    	// Returns the live list, so changes made by the caller show in getEobjectNum and
    	// getEobject.
    	return eobjectList;
    }
    
    public EObject getEobject( int index ) {
    	return (EObject)eobjectList.get( index );
    }
    
    public int getEobjectNum() {
    	return eobjectList.size();
    }
    
    public void setEobject( EObject eo ) {
    	eobjectList.add(eo);
    }
	
	//****************** Public Methods ********************//
	
	public void clearSession() {
		// Resets the project and the diagram-source flag, then clears and drops every container.
		project = null;
		isDiagramSource = false;
				
		org.eclipse.uml2.uml.Package[] p = new org.eclipse.uml2.uml.Package[umlPkgs.values().size()];
		p = (org.eclipse.uml2.uml.Package[])umlPkgs.values().toArray( p );
		for( int i = 0; i < p.length; i++ )
			p[i] = null;
		umlPkgs = null;
		
		propertyInfoList.clear();
		propertyInfoList = null;
		generalizationInfoList.clear();
		generalizationInfoList = null;
		associationInfoList.clear();
		associationInfoList = null;
        eobjectList.clear();
        eobjectList = null;
		
		// With the flag false, the next getInstance replaces the instance and creates empty
		// containers.
		isInitiated = false;
	}// function

}// class
