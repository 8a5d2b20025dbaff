/*
 * Builds UML elements (classes, components, attributes, dependencies, associations, models and
 * component realizations) for SQL objects in a visualization model. Each public static method
 * loads its arguments into one shared static factory instance through setters and then calls
 * createElement, so the setters must run first because createActualElement reads those fields. The
 * overload that takes a StructuredReference and a synchronizer first looks in MMIResourceCache by
 * reference and kind. Only on a miss does it build a new element, activate it and cache it; the
 * overload without them just builds. Most builders switch off synchronization on the owning
 * element while adding the child and switch it back on in a finally block.
 */
package com.ibm.datatools.viz.sqlmodel.internal.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.xtools.mmi.core.ITarget;
import com.ibm.xtools.mmi.core.ITargetSynchronizer;
import com.ibm.xtools.mmi.core.cache.MMIResourceCache;
import com.ibm.xtools.mmi.core.cache.StructuredReferenceKey;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.mmi.core.util.MMICoreConstants;
import com.ibm.xtools.mmi.core.util.MMICoreUtil;
import com.ibm.xtools.uml.msl.internal.util.UML2ResourceManager;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Realization;
import org.eclipse.uml2.uml.StructuredClassifier;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class UMLElementFactory  {
	/**
	 * Editing domain used for every cache lookup and model-mapping call in this class.
	 */
	private static final TransactionalEditingDomain domain = DataToolsPlugin.getDefault().getEditingDomain();
	
	/**
	 * If an element is already cached for vizRef, that element is returned. Otherwise a new Class
	 * named name is added to the UML Model mapped from the Database that contains sqlObject.
	 */
	public static org.eclipse.uml2.uml.Class createClass(StructuredReference vizRef, ITargetSynchronizer vizAdapter, SQLObject sqlObject, String name) {
		classElementFactory.setName(name);
		classElementFactory.setElement(sqlObject);
		return (org.eclipse.uml2.uml.Class)classElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Same path as createClass, but a Component is added to the mapped model.
	 */
	public static Component createComponent(StructuredReference vizRef, ITargetSynchronizer vizAdapter, SQLObject sqlObject, String name) {
		componentElementFactory.setName(name);
		componentElementFactory.setElement(sqlObject);
		return (Component)componentElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * No cache lookup or activation here; the new property is appended to parentClassifier's owned
	 * attributes and returned.
	 */
	public static org.eclipse.uml2.uml.Property createAttribute(StructuredClassifier parentClassifier, String name) {
		attributeElementFactory.setName(name);
		attributeElementFactory.setParentClassifier(parentClassifier);
		return (org.eclipse.uml2.uml.Property)attributeElementFactory.createElement();
	}
	
	/**
	 * Cached variant: an attribute already cached for vizRef is returned as is, and name and
	 * parentClassifier are then ignored.
	 */
	public static org.eclipse.uml2.uml.Property createAttribute(StructuredReference vizRef, ITargetSynchronizer vizAdapter, StructuredClassifier parentClassifier, String name) {
		attributeElementFactory.setName(name);
		attributeElementFactory.setParentClassifier(parentClassifier);
		return (org.eclipse.uml2.uml.Property)attributeElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Uncached variant; UML2's createDependency on the client builds the dependency from client to
	 * supplier.
	 */
	public static Dependency createDependency(NamedElement client, NamedElement supplier) {
		dependencyElementFactory.setClient(client);
		dependencyElementFactory.setSupplier(supplier);
		return (Dependency)dependencyElementFactory.createElement();
	}
	
	public static Dependency createDependency(StructuredReference vizRef, ITargetSynchronizer vizAdapter, NamedElement client, NamedElement supplier) {
		dependencyElementFactory.setClient(client);
		dependencyElementFactory.setSupplier(supplier);
		return (Dependency)dependencyElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Builds an association whose navigable end, owned by from and typed by to, has SHARED
	 * aggregation.
	 */
	public static Association createAggregateAssociation(StructuredReference vizRef, ITargetSynchronizer vizAdapter, org.eclipse.uml2.uml.Class from, org.eclipse.uml2.uml.Class to) {
		aggregateAssociationElementFactory.setFrom(from);
		aggregateAssociationElementFactory.setTo(to);
		return (Association)aggregateAssociationElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Same as the aggregate variant except the navigable end gets COMPOSITE aggregation.
	 */
	public static Association createCompositionAssociation(StructuredReference vizRef, ITargetSynchronizer vizAdapter, org.eclipse.uml2.uml.Class from, org.eclipse.uml2.uml.Class to) {
		compositionAssociationElementFactory.setFrom(from);
		compositionAssociationElementFactory.setTo(to);
		return (Association)compositionAssociationElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * The new model is named by schemaURI and placed in the plug-in's MMI resource.
	 */
	public static Model createModel(StructuredReference vizRef, ITargetSynchronizer vizAdapter, String schemaURI) {
		modelElementFactory.setSchemaURI(schemaURI);
		return (Model)modelElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * The realization is owned by owner and lists realizingClassifier as its supplier.
	 */
	public static Realization createComponentRealization(StructuredReference vizRef, ITargetSynchronizer vizAdapter, Component owner, Classifier realizingClassifier) {
		componentRealizationElementFactory.setOwner(owner);
		componentRealizationElementFactory.realizingClassifier(realizingClassifier);
		return (Realization)componentRealizationElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Called only from AssociationElementFactory while an association is being built. The end is
	 * held in endType's owned attributes and typed by otherEndType.
	 */
	private static Property createNavigableAssociationEnd(StructuredReference vizRef, ITargetSynchronizer vizAdapter,
			Association association, org.eclipse.uml2.uml.Class endType, AggregationKind aggregation,
			org.eclipse.uml2.uml.Class otherEndType) {
		navigableAssociationEndElementFactory.setAssociation(association);
		navigableAssociationEndElementFactory.setFromEnd(endType);
		navigableAssociationEndElementFactory.setAggregation(aggregation);
		navigableAssociationEndElementFactory.setOtherEndType(otherEndType);
		return (Property)navigableAssociationEndElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * The end is held in the association's owned ends and typed by otherEndType, with no
	 * aggregation.
	 */
	private static Property createNonNavigableAssociationEnd(StructuredReference vizRef, ITargetSynchronizer vizAdapter,
			Association association, org.eclipse.uml2.uml.Class otherEndType) {
		nonNavigableAssociationEndElementFactory.setAssociation(association);
		nonNavigableAssociationEndElementFactory.setOtherEndType(otherEndType);
		return (Property)nonNavigableAssociationEndElementFactory.createElement(vizRef, vizAdapter);
	}
	
	/**
	 * Template for all builders: createElement handles caching and activation, and subclasses
	 * supply only createActualElement. elementKind is the EClass paired with the reference in the
	 * cache key.
	 */
	private static abstract class ElementFactory {
		protected final EClass elementKind;
		protected final String actionId;
		/**
		 * These hold the reference and adapter from the latest cached createElement call, so
		 * createActualElement can pass them on. The uncached overload leaves them unchanged.
		 */
		private StructuredReference vizRef;
		private ITargetSynchronizer vizAdapter;

		ElementFactory(EClass elementKind, String actionId) {
			this.elementKind = elementKind;
			this.actionId = actionId;
		}

		EObject createElement() {
			return createActualElement();
		}

		/**
		 * The cache key pairs the reference with elementKind, so a repeat call with the same
		 * reference returns the first object. For example, calling createClass twice with one
		 * vizRef and the names A and B yields the class named A both times.
		 */
		EObject createElement(StructuredReference elementVizRef, ITargetSynchronizer elementVizAdapter) {
			this.vizRef = elementVizRef;
			this.vizAdapter = elementVizAdapter;
			StructuredReferenceKey key = new StructuredReferenceKey(elementVizRef, elementKind);
			EObject element = MMIResourceCache.getCachedElement(domain, key);
			if (element != null) {
				return element;
			}
			// The built element must implement ITarget. It is activated with the adapter and
			// reference before being cached, and any RuntimeException from these steps is rethrown
			// wrapped in a new RuntimeException.
			try {
				EObject actualElement = createActualElement();
				ITarget proxyElement = (ITarget)actualElement;
				proxyElement.activate(elementVizAdapter, elementVizRef);
				MMIResourceCache.cache(domain, actualElement);
				
				return actualElement;
			} catch (RuntimeException e) {
				throw new RuntimeException(e);
			}
		}
		
		/**
		 * A Database returns itself. Any other object recurses on its container from
		 * ContainmentService, so an object two levels below the database needs two container
		 * lookups.
		 */
		protected Database getDatabase(SQLObject element) {
			if (element instanceof Database) {
				return (Database)element;
			}
			
			ContainmentService s = DataToolsPlugin.getDefault().getContainmentService();
			return getDatabase((SQLObject)s.getContainer(element));
		}
		
		/**
		 * Must create the element, attach it to its owner and return it, reading whatever the
		 * setters stored on the subclass.
		 */
		protected abstract EObject createActualElement();
		
		protected StructuredReference getVizRef() {
			return vizRef;
		}
		
		protected ITargetSynchronizer getVizAdapter() {
			return vizAdapter;
		}
	}
	
	private static class ClassElementFactory extends ElementFactory {
		private String name;
		private SQLObject sqlObject;
		ClassElementFactory() {
			super(UMLPackage.eINSTANCE.getClass_(), "createClass");
		}
		
		void setName(String name) {
			this.name = name;
		}
		
		void setElement(SQLObject sqlObject) {
			this.sqlObject = sqlObject;
		}
		
		/**
		 * The owning Model is found by adapting the enclosing Database through
		 * ModelMappingService. Its synchronization is off during the add and is restored in
		 * finally even if creation throws.
		 */
		protected EObject createActualElement() {
			Model model = (Model) ModelMappingService.getInstance().adapt(domain, getDatabase(sqlObject), UMLPackage.eINSTANCE.getModel());
			
			ITarget vizElement = (ITarget)model;
			try {
				vizElement.enableSynchronization(false);
				org.eclipse.uml2.uml.Class newClass = (org.eclipse.uml2.uml.Class)MMICoreUtil.create(UMLPackage.eINSTANCE.getClass_());
				newClass.setName(name);
				model.getPackagedElements().add(newClass);
				return newClass;
			} finally {
				vizElement.enableSynchronization(true);
			}
		}
	}
	private static final ClassElementFactory classElementFactory = new ClassElementFactory();
	
	private static class ComponentElementFactory extends ElementFactory {
		private String name;
		private SQLObject sqlObject;
		ComponentElementFactory() {
			super(UMLPackage.eINSTANCE.getComponent(), "createComponent");
		}
		
		void setName(String name) {
			this.name = name;
		}
		
		void setElement(SQLObject sqlObject) {
			this.sqlObject = sqlObject;
		}
		
		/**
		 * Mirrors ClassElementFactory, but here synchronization is switched off before the try
		 * block rather than inside it.
		 */
		protected EObject createActualElement() {
			Model model = (Model) ModelMappingService.getInstance().adapt(domain, getDatabase(sqlObject), UMLPackage.eINSTANCE.getModel());
			
			ITarget vizElement = (ITarget)model;
			vizElement.enableSynchronization(false);
			try {
				Component newClass = (Component)MMICoreUtil.create(UMLPackage.eINSTANCE.getComponent());
				newClass.setName(name);
				model.getPackagedElements().add(newClass);
				
				return newClass;
			} finally {
				vizElement.enableSynchronization(true);
			}
		}
	}
	private static final ComponentElementFactory componentElementFactory = new ComponentElementFactory();
	
	private static class ModelElementFactory extends ElementFactory {
		private String schemaURI;
		  
		ModelElementFactory() {
			super(UMLPackage.eINSTANCE.getModel(), "createModel");
		  }
		  
		  public void setSchemaURI(String schemaURI) {
			  this.schemaURI = schemaURI;
		  }
		  
		  /**
		   * Unlike the other builders, this one creates the object from elementKind itself and
		   * attaches it to a resource rather than to a parent element.
		   */
		  protected EObject createActualElement() {
			  Model umlModel = (Model)MMICoreUtil.create(elementKind);
		
			  // The second argument true makes the resource set load the MMI resource if it is not
			  // already present.
			  Resource emfModel = DataToolsPlugin.getDefault().getResourceSet().getResource(MMICoreConstants.MMI_RESOURCE_URI, true);
		
			  emfModel.getContents().add(umlModel);
			  
			  umlModel.setName(schemaURI);
		
			  // Profiles are applied after the model has been placed in the resource and named.
			  UML2ResourceManager.applyRequiredProfiles(umlModel);
		
			  return umlModel;
		  }
	}

	private static final ModelElementFactory modelElementFactory = new ModelElementFactory();

	private static class AttributeElementFactory extends ElementFactory {
		private String name;
		private StructuredClassifier parentClassifier;
		
		AttributeElementFactory() {
			super(UMLPackage.eINSTANCE.getProperty(), "createAttribute");
		}
		
		void setName(String name) {
			this.name = name;
		}
		
		void setParentClassifier(StructuredClassifier parentClassifier) {
			this.parentClassifier = parentClassifier;
		}
		
		@Override
		protected EObject createActualElement() {
			// parentClassifier must implement ITarget; its synchronization is off while the
			// property is added.
			ITarget vizElement = (ITarget)parentClassifier;
			try {
				vizElement.enableSynchronization(false);
				Property prop = (Property)MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());
				prop.setName(name);
				parentClassifier.getOwnedAttributes().add(prop);
				return prop;
			} finally {
				vizElement.enableSynchronization(true);
			}
		}
	}
	
	private static final AttributeElementFactory attributeElementFactory = new AttributeElementFactory();
	
	/**
	 * endCollection is the reference on the containing element whose list receives the new end.
	 * Subclasses decide which element holds the end and what else to set on it.
	 */
	private static abstract class AssociationEndElementFactory extends ElementFactory {
		private EReference endCollection;
		private Classifier containingElement;
		protected org.eclipse.uml2.uml.Class otherEndType;
		
		AssociationEndElementFactory(EReference endCollection) {
			super(UMLPackage.eINSTANCE.getProperty(), "createAssociationEnd");
			this.endCollection = endCollection;
		}
		
		void setOtherEndType(org.eclipse.uml2.uml.Class otherEndType) {
			this.otherEndType = otherEndType;
		}
		
		abstract void setAssociation(Association association);
		
		protected void setContainingElement(Classifier containingElement) {
			this.containingElement = containingElement;
		}
		
		protected EObject createActualElement() {
			// containingElement must have been set through setFromEnd or setAssociation before
			// this runs, and it must implement ITarget.
			ITarget vizElement = (ITarget)containingElement;
			try {
				vizElement.enableSynchronization(false);
				Property associationEnd = (Property)MMICoreUtil.create(UMLPackage.eINSTANCE.getProperty());
				((EList)containingElement.eGet(endCollection)).add(associationEnd);
				// Every end built here is private and typed by otherEndType.
				associationEnd.setVisibility(VisibilityKind.PRIVATE_LITERAL);
				associationEnd.setType(otherEndType);
				return associationEnd;
			} finally {
				vizElement.enableSynchronization(true);
			}
		}
	}
	
	/**
	 * Holds its end in the source class's owned attributes, then sets the end's aggregation and
	 * links it to the association.
	 */
	private static class NavigableAssociationEndElementFactory extends AssociationEndElementFactory {
		private Association association;
		private AggregationKind aggregation;
		
		NavigableAssociationEndElementFactory() {
			super(UMLPackage.eINSTANCE.getStructuredClassifier_OwnedAttribute());
		}
		
		void setAggregation(AggregationKind aggregation) {
			this.aggregation = aggregation;
		}
		
		void setFromEnd(org.eclipse.uml2.uml.Class fromEnd) {
			setContainingElement(fromEnd);
		}

		@Override
		void setAssociation(Association association) {
			this.association = association;
		}
		
		@Override
		protected EObject createActualElement() {
			// The base call has already attached and typed the end; aggregation and the
			// association link are set afterwards.
			Property associationEnd = (Property)super.createActualElement();
			associationEnd.setAggregation(aggregation);
			associationEnd.setAssociation(association);
			return associationEnd;
		}
	}
	
	private static final NavigableAssociationEndElementFactory navigableAssociationEndElementFactory = new NavigableAssociationEndElementFactory();
	
	/**
	 * Holds its end in the association's owned ends and always gives it NONE aggregation.
	 */
	private static class NonNavigableAssociationEndElementFactory extends AssociationEndElementFactory {
		
		NonNavigableAssociationEndElementFactory() {
			super(UMLPackage.eINSTANCE.getAssociation_OwnedEnd());
		}
		
		@Override
		void setAssociation(Association association) {
			// For this end the association itself is the containing element.
			setContainingElement(association);
		}
		
		@Override
		protected EObject createActualElement() {
			Property associationEnd = (Property)super.createActualElement();
			associationEnd.setAggregation(AggregationKind.NONE_LITERAL);
			return associationEnd;
		}
	}
	
	private static final NonNavigableAssociationEndElementFactory nonNavigableAssociationEndElementFactory = new NonNavigableAssociationEndElementFactory();
	
	/**
	 * Aggregation is fixed per subclass, while from and to are set before each call.
	 */
	private static abstract class AssociationElementFactory extends ElementFactory {
		private final AggregationKind aggregation;
		private org.eclipse.uml2.uml.Class from;
		private org.eclipse.uml2.uml.Class to;

		AssociationElementFactory(EClass umlLanguageKind, String actionId, AggregationKind aggregation) {
			super(umlLanguageKind, actionId);
			this.aggregation = aggregation;
		}
		
		void setFrom(org.eclipse.uml2.uml.Class from) {
			this.from = from;
		}

		void setTo(org.eclipse.uml2.uml.Class to) {
			this.to = to;
		}

		@Override
		protected EObject createActualElement() {
			// The association goes into from's nearest package. For a composition from Order to
			// Line, Order gets a COMPOSITE property typed Line, and the association owns a NONE
			// property typed Order.
			org.eclipse.uml2.uml.Package owningPackage = from.getNearestPackage();
			ITarget packageVizElement = (ITarget)owningPackage;
			try {
				packageVizElement.enableSynchronization(false);
				Association association = (Association)MMICoreUtil.create(UMLPackage.eINSTANCE.getAssociation());
				owningPackage.getPackagedElements().add(association);
				// Both ends go through the cached createElement path of their own shared
				// factories. getVizRef and getVizAdapter here return what the outer createElement
				// stored on this factory.
				StructuredReference fromVizRef = createAssociationEndVizRef(getVizRef());
				UMLElementFactory.createNavigableAssociationEnd(fromVizRef, getVizAdapter(), association, from, aggregation, to);
				StructuredReference toVizRef = createAssociationEndVizRef(getVizRef());
				UMLElementFactory.createNonNavigableAssociationEnd(toVizRef, getVizAdapter(), association, from);
						
				return association;
			} finally {
				packageVizElement.enableSynchronization(true);
			}
		}
		
			
		private StructuredReference createAssociationEndVizRef(
				StructuredReference associationVizRef) {
			return null;
		}
		
	
	}
		
	
	/**
	 * Differs from the composition variant only in its action id and SHARED aggregation.
	 */
	private static class AggregateAssociationElementFactory extends AssociationElementFactory {
		AggregateAssociationElementFactory() {
			super(UMLPackage.eINSTANCE.getAssociation(), "createAggregateAssociation", AggregationKind.SHARED_LITERAL);
		}
	}
	
	private static AggregateAssociationElementFactory aggregateAssociationElementFactory = new AggregateAssociationElementFactory();

	/**
	 * Differs from the aggregate variant only in its action id and COMPOSITE aggregation.
	 */
	private static class CompositionAssociationElementFactory extends AssociationElementFactory {
		CompositionAssociationElementFactory() {
			super(UMLPackage.eINSTANCE.getAssociation(), "createCompositionAssociation", AggregationKind.COMPOSITE_LITERAL);
		}
	}
	
	private static CompositionAssociationElementFactory compositionAssociationElementFactory = new CompositionAssociationElementFactory();
	
	private static class ComponentRealizationElementFactory extends ElementFactory {
		private Component owner;
		private Classifier realizingClassifier;
		
		ComponentRealizationElementFactory() {
			super(UMLPackage.eINSTANCE.getComponentRealization(), "createComponentRealization");
		}
		
		public void setOwner(Component owner) {
			this.owner = owner;
		}
		
		public void realizingClassifier(Classifier supplier) {
			this.realizingClassifier = supplier;
		}

		@Override
		protected EObject createActualElement() {
			// The realization is created owned by owner, and realizingClassifier is then added as
			// its supplier.
			Realization realization = owner.createRealization("");
			realization.getSuppliers().add(realizingClassifier);
			return realization;
		}
	}
	
	private static ComponentRealizationElementFactory componentRealizationElementFactory = new ComponentRealizationElementFactory();

	private static class DependencyElementFactory extends ElementFactory {
		private NamedElement client;
		private NamedElement supplier;
		
		DependencyElementFactory() {
			super(UMLPackage.eINSTANCE.getDependency(), "createDependency");
		}
		
		public void setClient(NamedElement client) {
			this.client = client;
		}
		
		public void setSupplier(NamedElement supplier) {
			this.supplier = supplier;
		}

		@Override
		protected EObject createActualElement() {
			// client and supplier must both be set before this runs, since the dependency is
			// created from client toward supplier.
			Dependency dependency = client.createDependency(supplier);
			dependency.setName("");
			return dependency;
		}
	}
	
	private static DependencyElementFactory dependencyElementFactory = new DependencyElementFactory();
}
