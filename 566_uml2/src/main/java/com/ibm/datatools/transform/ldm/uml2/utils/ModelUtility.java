/*
 * Converts logical data model content (packages, diagrams, entity attributes, constraints and
 * relationships) into UML2 packages, properties, constraints and association settings. A
 * SessionManager singleton holds the shared state: created packages by name and by index, recorded
 * stereotype applications, and properties whose type could not be mapped. The first package
 * created becomes the root Model and fills the static PrimitiveType fields that
 * setPropertyDatatype reads, so a createUmlPackage call must come before createProperties.
 * Stereotype steps look stereotypes up by qualified name and are skipped when the lookup finds
 * nothing, so applyProfiles should run on the model first. The last two methods run work on the
 * workbench display thread through syncExec and wait for it.
 */
package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.transform.ldm.uml2.l10n.L10N;
import com.ibm.datatools.transform.ldm.uml2.utils.ml.ImportModelLibraryHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.core.util.ProxyUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.OpaqueExpression;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.PrimitiveType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.ValueSpecification;

/**
 * This class contains utility routines used during the transformation process.
 * 
 * 
 */
public class ModelUtility 
{
	/**
	 * This method is used to create a UML package for a logical data model package.
	 * 
	 */ 
	public static Package createUmlPackage( com.ibm.db.models.logical.Package  pkg ) {
		
		// Packages are looked up by name only, so logical packages with the same name under
		// different parents map to one UML package, and the existing one is returned unchanged.
		Package  umlPkg = SessionManager.getInstance().getPackage( pkg.getName() );
		if( null != umlPkg ) return umlPkg;
		
		// The count of registered packages decides the kind: with none registered this becomes the
		// root Model and receives the predefined primitive types; every later call makes a plain
		// Package.
		int num = SessionManager.getInstance().getPackageNum();
		if( 0  == num ) {
			umlPkg = UMLFactory.eINSTANCE.createModel();
			createPredefinedPrimitiveTypes( umlPkg );
			
		} else {
			umlPkg = UMLFactory.eINSTANCE.createPackage();
		}
		
		umlPkg.setName( pkg.getName() );
		
		// Nesting only happens if the parent's UML package is already registered, so parents must
		// be converted before children; otherwise the new package stays without an owner and
		// findDatatype later treats it as a root.
		com.ibm.db.models.logical.Package parPkg = pkg.getParent();
		if( parPkg != null ) {
			Package parUmlPkg = SessionManager.getInstance().getPackage( parPkg.getName() );
			if( parUmlPkg != null ) {
				EList contents = parUmlPkg.getPackagedElements();
				contents.add( umlPkg );
			}
		}
		// Registered after nesting so that later lookups by name and by index find the finished
		// package.
		SessionManager.getInstance().setPackage( umlPkg.getName(), umlPkg );
		return umlPkg;
	
	}
	
	/**
	 * This method is used to create a UML package for a diagram.
	 * 
	 */ 
	public static Package createUmlPackage( DataDiagram diag ) {
		
		// The same name lookup as for logical packages, so a diagram named like an existing
		// package reuses that package.
		Package  umlPkg = SessionManager.getInstance().getPackage( diag.getName() );
		if( null != umlPkg ) return umlPkg;
		
		int num = SessionManager.getInstance().getPackageNum();
		if( 0  == num ) {
			umlPkg = UMLFactory.eINSTANCE.createModel();
			createPredefinedPrimitiveTypes( umlPkg );
			
		} else {
			umlPkg = UMLFactory.eINSTANCE.createPackage();
		}
		
		umlPkg.setName( diag.getName() );
		
		// Registered before the index 0 lookup, so when this is the first package and index 0
		// yields it, the identity check below keeps it from being added to its own contents.
		SessionManager.getInstance().setPackage( umlPkg.getName(), umlPkg );
		
		// Diagram packages are always nested directly under the package at index 0, not under any
		// logical parent.
		Package parUmlPkg = SessionManager.getInstance().getPackage( 0 );
		if( parUmlPkg != umlPkg ) {
			EList contents = parUmlPkg.getPackagedElements();
			contents.add( umlPkg );
		}
		return umlPkg;
	}
	
	/**
	 * Each imported package is resolved through ProxyUtil, so a proxy from another resource
	 * becomes a loaded package before its types are read; the set drops duplicates.
	 */
	public static Set getImportedPackagesList( Package  umlPkg ) {

		HashSet importedPackages = new HashSet();
		Iterator it = umlPkg.getImportedPackages().iterator();
		while( it.hasNext() ) {
			Package pkgCurrent = (Package) ProxyUtil.resolve( 
				      (EObject) it.next() );
			importedPackages.add( pkgCurrent );
		}
		return importedPackages;
	}
	
	/**
	 * This method is used to apply the profiles selected when starting the tool to the
	 * output model.
	 * 
	 * @param model -- the output model
	 * @param noLdmProfile -- true if LDMProfile is to be excluded
	 * @param genModelLibrary -- true if the ModelLibrary stereotype is to be applied
	 */
	public static void applyProfiles( Model model, boolean noLdmProfile, boolean genModelLibrary ) {
		
		// Each registered profile descriptor is checked against four ids in turn, and a matching
		// descriptor's profile is applied to the model.
		Iterator i = UML2ResourceManager.getProfileDescriptors().iterator();
		while( i.hasNext() ) {
			UML2ResourceManager.ProfileDescriptor desc = (UML2ResourceManager.ProfileDescriptor) i.next();
			if( null == desc.getId() ) continue; //skip descriptors without an id
			
			if( desc.getId().equals(  "DefaultProfile" ) ) {
				model.applyProfile( desc.getProfile() );
			}
			
			if( desc.getId().equals(  "UML2StandardProfile" ) ) {
				model.applyProfile( desc.getProfile() );
			}
			
			if( desc.getId().equals( "DeploymentProfile" ) ) {
				model.applyProfile( desc.getProfile() );
			}
			
			// The non-short-circuit & evaluates both sides, but the result matches && here because
			// the id was already checked for null above.
			if( ! noLdmProfile & desc.getId().equals( "LogicalDataModelProfile" ) ) {
				model.applyProfile( desc.getProfile() );
			}

		}
		
		// ModelLibrary can only be found if the standard profile was applied in the loop above;
		// the resulting stereotype application is handed to the session.
		if( genModelLibrary ) {
			Stereotype st = model.getApplicableStereotype( "Standard::ModelLibrary" );
			if( null != st ) {
				model.applyStereotype( st );
				SessionManager.getInstance().setEobject( model.getStereotypeApplication( st ) );
			}
		}
	}

	/**
	 * Create a UML2 Documentation stereotype on UML2 element based on
	 * an SQL object's description.
	 * 
	 * @param el
	 * @param obj
	 */
	public static void createDocumentation( Element el, SQLObject obj ) {
		
		// One Documentation comment is always created, even when the description is null or empty;
		// after it comes one URL comment for each SQL comment on the object.
		String desc = obj.getDescription();
		Comment comment = el.createOwnedComment();
		comment.setBody( desc );
		// The comment is owned by the element and also annotates it, so it points back at its
		// owner.
		comment.getAnnotatedElements().add( el );
		Stereotype st = comment.getApplicableStereotype( "Default::Documentation" );
		if( null != st ) {
			comment.applyStereotype( st );
			SessionManager.getInstance().setEobject( comment.getStereotypeApplication( st ) );
		}
		
		// Each SQL comment becomes a separate owned comment carrying the URL stereotype instead of
		// Documentation.
		EList comments = obj.getComments();
		Iterator i = comments.iterator();
		while( i.hasNext() ) {
			org.eclipse.datatools.modelbase.sql.schema.Comment sqlComment = (org.eclipse.datatools.modelbase.sql.schema.Comment) i.next();
			desc = sqlComment.getDescription();
			comment = el.createOwnedComment();
			comment.setBody( desc );
			comment.getAnnotatedElements().add( el );
			st = comment.getApplicableStereotype( "Default::URL" );
			if( null != st ) {
				comment.applyStereotype( st );
				SessionManager.getInstance().setEobject( comment.getStereotypeApplication( st ) );
			}
		}

	}

	/**
	 * Create a documentation stereotype for a diagram
	 * 
	 * @param el
	 * @param diag
	 */
	public static void createDocumentation( Element el, DataDiagram diag ) {
		// Unlike the SQLObject version, a diagram only gets its description comment and no URL
		// comments.
		String desc = diag.getDescription();
		Comment comment = el.createOwnedComment();
		comment.setBody( desc );
		comment.getAnnotatedElements().add( el );
		Stereotype st = comment.getApplicableStereotype( "Default::Documentation" );
		if( null != st ) {
			comment.applyStereotype( st );
			SessionManager.getInstance().setEobject( comment.getStereotypeApplication( st ) );
		}	
	}
	
	/**
	 * These fields are filled by createPredefinedPrimitiveTypes and read by setPropertyDatatype;
	 * they stay null until a root Model is created, and each new root Model replaces them, so
	 * later properties point at the newest model's types.
	 */
	public static PrimitiveType Boolean = null;
	public static PrimitiveType Byte = null;
	public static PrimitiveType Date = null;
	public static PrimitiveType Double = null;
	public static PrimitiveType Integer = null;
	public static PrimitiveType Interval = null;
	public static PrimitiveType Long = null;
	public static PrimitiveType Rowid = null;
	public static PrimitiveType Short = null;
	public static PrimitiveType Time = null;
	public static PrimitiveType Timestamp = null;
	public static PrimitiveType XML = null;

	/**
	 * This method is used to create the predefined primitive types.
	 * @param rootPkg
	 */
	public static void createPredefinedPrimitiveTypes( Package rootPkg ) {
		//create sub-package to hold primitiveTypes
		Package umlPkg = UMLFactory.eINSTANCE.createPackage();
		// The primitive types live in a sub-package of the root rather than directly in it.
		umlPkg.setName( "PredefinedDatatypes" );
		EList elements = rootPkg.getPackagedElements();
		elements.add( umlPkg );
		
		Boolean = UMLFactory.eINSTANCE.createPrimitiveType();
		Boolean.setName( "Boolean" );
		// The owned-types list is fetched again before each add; each primitive type is named
		// exactly as its field.
		EList ts = umlPkg.getOwnedTypes();
		ts.add( Boolean );
		
		Byte = UMLFactory.eINSTANCE.createPrimitiveType();
		Byte.setName( "Byte" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Byte );
		
		Date = UMLFactory.eINSTANCE.createPrimitiveType();
		Date.setName( "Date" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Date );
		
		Double = UMLFactory.eINSTANCE.createPrimitiveType();
		Double.setName( "Double" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Double );
		
		Integer = UMLFactory.eINSTANCE.createPrimitiveType();
		Integer.setName( "Integer" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Integer );
		
		Interval = UMLFactory.eINSTANCE.createPrimitiveType();
		Interval.setName( "Interval" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Interval );
		
		Long = UMLFactory.eINSTANCE.createPrimitiveType();
		Long.setName( "Long" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Long );
		
		Rowid = UMLFactory.eINSTANCE.createPrimitiveType();
		Rowid.setName( "Rowid" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Rowid );
		
		Short = UMLFactory.eINSTANCE.createPrimitiveType();
		Short.setName( "Short" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Short );
		
		Time = UMLFactory.eINSTANCE.createPrimitiveType();
		Time.setName( "Time" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Time );
		
		Timestamp = UMLFactory.eINSTANCE.createPrimitiveType();
		Timestamp.setName( "Timestamp" );
		ts = umlPkg.getOwnedTypes();
		ts.add( Timestamp );
		
		XML = UMLFactory.eINSTANCE.createPrimitiveType();
		XML.setName( "XML" );
		ts = umlPkg.getOwnedTypes();
		ts.add( XML );
	}

	/**
	 * This method is used to search all of the UML2 packages for a datatype with
	 * the given name.  There is no support for namespaces on UML2 datatypes. For
	 * root packages, the imported packages are searched as well.
	 * 
	 * @param name
	 * @return DataType or null if not found
	 */
	public static DataType findDatatype( String name ) {
		
		// Packages are searched in index order and the first name match wins; within an ownerless
		// package, its own types are checked before its imported packages.
		for( int j = 0; j < SessionManager.getInstance().getPackageNum(); j++ ) { //all packages
			Package  umlPkg = SessionManager.getInstance().getPackage( j );	
			EList contents = umlPkg.getOwnedTypes(); //look only at datatypes
			Iterator i = contents.iterator();
			while( i.hasNext() ) {
				Object object = i.next();
				if( object instanceof DataType ) {
					DataType dt = (DataType) object;
					if( dt.getName().equals(  name ) ) {
						return dt;
					}
				}
			}
			// Only packages with no owner also search their imports; imports of nested packages
			// are ignored.
			if (umlPkg.getOwner() == null) {
				Set iml = getImportedPackagesList(umlPkg);
				Iterator imlIterator = iml.iterator();
				while (imlIterator.hasNext()) {
					contents = ((Package)imlIterator.next()).getOwnedTypes(); //look only at datatypes
					i = contents.iterator();
					while (i.hasNext()) {
						Object object = i.next();
						if (object instanceof DataType) {
							DataType dt = (DataType)object;
							if (dt.getName().equals(name)) {
								return dt;
							}
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * This method is used to search all of the UML2 packages for a class with
	 * the given name.  There is no support for namespaces on UML2 classes. The
	 * search will apply to the whole model.
	 * 
	 * @param name
	 * @return Class or null if not found
	 */
	public static Class findClass( String name ) {
		
		// getMembers covers the owned and imported members of each registered package, but classes
		// inside unregistered sub-packages are not reached.
		for( int j = 0; j < SessionManager.getInstance().getPackageNum(); j++ ) { //all packages
			Package  umlPkg = SessionManager.getInstance().getPackage( j );	
			EList contents = umlPkg.getMembers(); //look only at classes
			Iterator i = contents.iterator();
			while( i.hasNext() ) {
				Object object = i.next();
				if( object instanceof Class ) {
					Class cls = (Class) object;
					if( cls.getName().equals(  name ) ) {
						return cls;
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * This method is used to search a specific package for classes matching the given name.  
	 * This search does not apply namespace checks and only checks directly under the
	 * package.

	 * @param name of class
	 * @param  umlPkg to search
	 * @return the matching class or null if not found
	 */
	public static Class findClassInPackage( String name, Package umlPkg ) {
		
		// Only members of this one package are checked; a class in a nested package is not found.
		EList contents = umlPkg.getMembers(); //look only at classes
		Iterator i = contents.iterator();
		while( i.hasNext() ) {
			Object object = i.next();
			if( object instanceof Class ) {
				Class cls = (Class) object;
				if( cls.getName().equals(  name ) ) {
					return cls;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Surrogate-key and foreign-key attributes get no property; a surrogate key only sets
	 * UseSurrogateKey on the Entity stereotype, and only if that stereotype is already applied to
	 * the class.
	 */
	public static void createProperties( org.eclipse.uml2.uml.Class cls, Entity ent ) {
		
		for( int i = 0; i < ent.getAttributes().size(); i++ ) {
			Attribute att = (Attribute) ent.getAttributes().get( i );
			// The non-short-circuit | reads both flags before deciding to skip the attribute.
			if( att.isSurrogateKey() | att.isPartOfForeignKey() )  {
				if( att.isSurrogateKey() ) {
					Stereotype entSt = cls.getAppliedStereotype( "LogicalDataModel::Entity" );
					if( entSt != null ) {
						cls.setValue( entSt, "UseSurrogateKey", new Boolean( true ) );
					}
				}
				continue;
			}
			
			Property prop = UMLFactory.eINSTANCE.createProperty();
			prop.setName( att.getName() );
			setPropertyDatatype( att, prop );
			String dv = att.getDefaultValue();
			// An empty default is skipped, so the property has no default rather than an empty
			// string.
			if( dv != null && ! dv.equals( "" ) ) {
				prop.setDefault( dv );
			}

			// The property is added to the class before stereotype lookups, so the profiles
			// applied on its enclosing model can be reached from it.
			EList ps = cls.getOwnedAttributes();
			ps.add( prop );
			
			createDocumentation( prop, att );
			
			Stereotype attSt = prop.getApplicableStereotype( "LogicalDataModel::Attribute" );
			if( null != attSt ) {
				prop.applyStereotype( attSt );
				boolean req = att.isRequired();
				prop.setValue( attSt, "Required", new Boolean( req ) );
				
				boolean pers = att.isPersistent();
				prop.setValue( attSt, "Persistent", new Boolean( pers ) );
				
				// The UML PhysicalName value is taken from the attribute's abbreviation.
				String pn = att.getAbbreviation();
				prop.setValue( attSt, "PhysicalName", pn );
				
				SessionManager.getInstance().setEobject( prop.getStereotypeApplication( attSt ) );
				
			}
			
			// PrimaryKey is applied only when the attribute is part of the primary key, even
			// though it may be applicable to every property.
			Stereotype pkSt = prop.getApplicableStereotype( "LogicalDataModel::PrimaryKey" );
			if( null != pkSt ) {
				boolean pk = att.isPartOfPrimaryKey();
				if( pk ) {
					prop.applyStereotype( pkSt );
					SessionManager.getInstance().setEobject( prop.getStereotypeApplication( pkSt ) );
				}
			}
		}
	}
	
	/**
	 * The logical type name is matched exactly, so "INTEGER" maps to the Integer primitive type,
	 * while "integer" or "VARCHAR" fall through to the session, which records the property and its
	 * type name; "CHAR" maps to Byte.
	 */
	public static void setPropertyDatatype( Attribute att, Property prop ) {
		
		String name = att.getDataType();
		// A missing type name leaves the property untyped and records nothing.
		if( name == null || name.equals( "" ) ) return; //this is a problem -- but nothing we can do about it.
		
		if( name.equals( "BOOLEAN" ) ) {
			prop.setType( Boolean );
			
		} else if( name.equals( "CHAR" ) ) {
			prop.setType( Byte );
			
		} else if( name.equals( "DATE" ) ) {
			prop.setType( Date );
			
		} else if( name.equals( "DOUBLE" ) ) {
			prop.setType( Double );
			
		} else if( name.equals( "INTEGER" ) ) {
			prop.setType( Integer );
			
		} else if( name.equals( "INTERVAL" ) ) {
			prop.setType( Interval );
			
		} else if( name.equals( "LONG" ) ) {
			prop.setType( Long );
			
		} else if( name.equals( "ROWID" ) ) {
			prop.setType( Rowid );
			
		} else if( name.equals( "SHORT" ) ) {
			prop.setType( Short );
			
		} else if( name.equals( "TIME" ) ) {
			prop.setType( Time );
			
		} else if( name.equals( "TIMESTAMP" ) ) {
			prop.setType( Timestamp );
			
		} else if( name.equals( "XML" ) ) {
			prop.setType( XML );
			
		} else  {
			SessionManager.getInstance().setPropertyInfo( prop, name );

		}
	}
	
	/**
	 * Each entity constraint becomes one UML Constraint in the class's owned rules, with an
	 * OpaqueExpression holding a single language and body pair.
	 */
	public static void createConstraints( org.eclipse.uml2.uml.Class cls, Entity ent ) {
		
		for( int i = 0; i < ent.getConstraints().size(); i++ ) {
			EntityConstraint econs = (EntityConstraint) ent.getConstraints().get( i );
	
			Constraint cons = UMLFactory.eINSTANCE.createConstraint();
			cons.setName( econs.getName() );
			EList ps = cls.getOwnedRules();
			ps.add( cons );
		
			// Passing the OpaqueExpression EClass makes the created specification an
			// OpaqueExpression, so the cast below holds.
			ValueSpecification vs = 
				cons.createSpecification( null, null, UMLPackage.eINSTANCE.getOpaqueExpression() );
			OpaqueExpression oe = (OpaqueExpression) vs;
			
			String lt = econs.getLanguageType().getName();
			String ex = econs.getExpression();
			// Languages and bodies are parallel lists, so adding one of each at the same position
			// pairs the language with its expression.
			oe.getLanguages().add( lt );
			oe.getBodies().add( ex );
			
			// The entity constraint is documented as an SQLObject, so its description and SQL
			// comments become owned comments of the UML constraint.
			createDocumentation( cons, econs );
		}
	}
	
	/**
	 * This method is used to retrieve the package that owns a pair of
	 * related UML2 classes.
	 * 
	 * @param cls1 first Class
	 * @param cls2 second Class
	 * @return the closest owning Package
	 */
	public static Package getOwningPackage( org.eclipse.uml2.uml.Class cls1, org.eclipse.uml2.uml.Class cls2 ) {
		
		Package op = null;
		
		Package pkg1 = cls1.getPackage();
		Package pkg2 = cls2.getPackage();
		
		// Each package up the first chain is checked against the whole second chain, so the
		// closest common ancestor is found at any depth; otherwise null is returned.
		while( pkg1 != null & pkg2 != null ) {
			Package  anc2 = pkg2;
			while( anc2 != null && anc2 != pkg1 ) {
				anc2 = anc2.getNestingPackage();
			}
			
			if( anc2 == pkg1 ) {
				op = pkg1;
				break;
			}
			
			// For example, with cls1 in A::B and cls2 in A::C, B is not found above C, so the loop
			// moves to A, which is found and returned.
			pkg1 = pkg1.getNestingPackage();
		}
		
		return op;
	}
	
	/**
	 * The child end's multiplicity follows the relationship kind and the parent end's follows the
	 * child end's cardinality; -1 sets an unlimited upper bound. For example, a non-identifying,
	 * mandatory relationship whose child end is ZERO_TO_MANY gives shared aggregation, child 1..1
	 * and parent 0..*.
	 */
	public static void setAssociationType( Association assoc, Property parentProp, Property childProp, 
			Relationship rel, RelationshipEnd parentEnd, RelationshipEnd childEnd ) {
		
		boolean isIdentifying = rel.isIdentifying();
		boolean isNonSpecific = rel.isNonSpecific();
		boolean isOptional = rel.isExistenceOptional();
		
		// An identifying relationship makes the parent a composite and fixes the child at exactly
		// 1, whatever the optional flag says.
		if( isIdentifying ) {
			parentProp.setAggregation(AggregationKind.COMPOSITE_LITERAL);
			childProp.setUpper(1);
			childProp.setLower(1);
			
		} else if( isNonSpecific ) {
			parentProp.setAggregation(AggregationKind.NONE_LITERAL);
			if( isOptional ) {
				childProp.setUpper(-1);
				childProp.setLower(0);
			} else {
				childProp.setUpper(-1);
				childProp.setLower(1);
			}
		
		} else {
			parentProp.setAggregation(AggregationKind.SHARED_LITERAL);
			if( isOptional ) {
				childProp.setUpper(1);
				childProp.setLower(0);
			} else {
				childProp.setUpper(1);
				childProp.setLower(1);
			}
		}
		
		// Any cardinality besides the three named ones, including a null value, gives the parent
		// end 1..*.
		CardinalityType card = childEnd.getCardinality();
		if( card == CardinalityType.ZERO_TO_ONE_LITERAL) {
 			parentProp.setUpper(1);
 			parentProp.setLower(0);
		} else if ( card == CardinalityType.ONE_LITERAL) {
			parentProp.setUpper(1);
			parentProp.setLower(1);
			
		} else if( card == CardinalityType.ZERO_TO_MANY_LITERAL ) {
			parentProp.setUpper(-1);
			parentProp.setLower(0);
		} else {
			parentProp.setUpper(-1);
			parentProp.setLower(1);
		}
	}
	
	/**
	 * Delete rules and TransformAs are stored as new EnumerationLiterals named after the logical
	 * enumeration values; they are created here and not added to any enumeration.
	 */
	public static void setRelationshipStereotypes( RelationshipEnd parentEnd, RelationshipEnd childEnd, Association assoc ) {
		
		Stereotype relSt = assoc.getApplicableStereotype( "LogicalDataModel::Relationship" );
		if( relSt != null ) {
			assoc.applyStereotype( relSt );
			RIActionType pat = parentEnd.getDeleteAction();
			EnumerationLiteral pel = UMLFactory.eINSTANCE.createEnumerationLiteral();
			pel.setName( pat.getName() );	
			assoc.setValue( relSt, "ParentDeleteRule", pel );
			
			RIActionType cat = childEnd.getDeleteAction();
			EnumerationLiteral cel = UMLFactory.eINSTANCE.createEnumerationLiteral();
			cel.setName( cat.getName() );
			assoc.setValue( relSt, "ChildDeleteRule", cel );
			
			// Foreign key names are written only after the stereotype is applied, because setValue
			// needs the applied stereotype.
			setForeignKeyAttributeNames( relSt, parentEnd, childEnd, assoc );
			
			String pon = parentEnd.getRelationship().getPhysicalOption().getName();
			EnumerationLiteral tel = UMLFactory.eINSTANCE.createEnumerationLiteral();
			tel.setName( pon );
			assoc.setValue( relSt, "TransformAs", tel );
			
			SessionManager.getInstance().setEobject( assoc.getStereotypeApplication( relSt ) );
		}
	}
		
	/**
	 * Pairs parent key and child key attributes by position, for example a key (ID, CODE) with a
	 * foreign key (DEPT_ID, DEPT_CODE) gives "ID,DEPT_ID;CODE,DEPT_CODE;".
	 */
	public static void setForeignKeyAttributeNames( Stereotype relSt, RelationshipEnd parentEnd, RelationshipEnd childEnd, Association assoc ) {
		

		String fkans = null;
		Key pk = parentEnd.getKey();
		Key fk = childEnd.getKey();
		// Nothing is written when either key is missing or the attribute counts differ; two empty
		// keys leave the string null, so nothing is written either.
		if( pk == null | fk == null ) return;
		
		List pka = pk.getAttributes();
		List fka = fk.getAttributes();
		if( pka.size() != fka.size() ) return;
		
		for( int i = 0; i < pka.size(); i++ ) {
			String pkan = ((Attribute) pka.get( i )).getName();
			String fkan = ((Attribute) fka.get( i )).getName();
			if( fkans == null ) {
				fkans = pkan + "," + fkan + ";";
			} else {
				fkans = fkans + pkan + "," + fkan + ";";	
			}
		}
		
		if( null != fkans ) {
			assoc.setValue( relSt, "ForeignKeyAttributeNames", fkans );
		}
	}
	
	/**
	 * This code is used to import the Model Library into the target Model if requested.
	 * 
	 * @param model
	 * @param iml
	 */
	public static void importModelLibrary( Model model, Boolean iml ) {
		
		// The helper runs on the display thread and syncExec blocks until it finishes;
		// doRun(false) is called repeatedly until it returns null.
		if( iml ) {
			final ImportModelLibraryHelper helper = new ImportModelLibraryHelper( model );
			Display display = PlatformUI.getWorkbench().getDisplay();
			display.syncExec(
				new Runnable() {
					public void run()
					{
						Package umlPkg;
						do {
							umlPkg = helper.doRun( false );
			
		    			} while( umlPkg != null );
					}
		    	}
			);
		}
 	}
 	
 	/**
 	 * This method is used to prompt the user about whether to overwrite
 	 * the named file.
 	 * 
 	 * @param fileName
 	 * @return true if user selects Yes
 	 */
 	public static boolean promptForOverwrite( String fileName ) {
 		// The one-element array lets the Runnable store an answer that is still readable after
 		// syncExec returns.
 		final boolean [] results = new boolean [ 1 ];
 		
 		final String[] buttonLabels = new String[] { 
 				IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL
 		};
 		final String msg = L10N.SaveOutputRule.fileExistsMsg( fileName );
 		final String title = L10N.SaveOutputRule.fileExistsTitle();
 	    final Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(
			new Runnable() {
				public void run()
				{
					MessageDialog promptDlg =
						new MessageDialog(display.getActiveShell(), title, null, msg,
								          MessageDialog.QUESTION, buttonLabels, 0);
					// Button index 0 is Yes and is also the default; No or closing the dialog
					// returns another index and leaves the result false.
					if (promptDlg.open() == 0) {
						results[ 0 ] = true;
					}
				}
	    	}
		);
		return results[ 0 ];
 	}
		
}
