/*
 * Builds the XML DOM that a logical data model is published from. generateDocument hands off to
 * generateLogicalModelDocument, which creates a root logicalModelElement and keeps the root's
 * contained elements whose type is known. When a diagram element collection was supplied, only
 * elements in that diagram or inside it are kept. Each kept element becomes a logicalModelElement
 * child: populateAttributes sets its attributes, including a "::"-joined fqn for packages, and
 * createSubNodesAndProperties dispatches on the type string from getElementType to a per-type
 * property writer before buildDom runs. Atomic domains also get an impacts list from dependency
 * analysis, and most writers catch RuntimeException so one bad element does not stop the run.
 */
package com.ibm.datatools.publish.core;

import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.datatools.publish.core.l10n.PublishResourceManager;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.BoundsConstraint;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Handle Logical data model publishing related to HTML generation.
 */
@SuppressWarnings({ "restriction" })
public class LogicalModelPublishTransform extends DataModelPublishTransform {
	
	// Element and attribute names for the impacts list that analyzeImpact4Domains and
	// processImpactedObject write under an atomic domain's element node.
	protected static final String IMPACTS_TAG = "impacts";
	protected static final String IMPACT_TAG = "impact";
	protected static final String IMPACTEDOBJECT_TAG = "object";
	protected static final String IMPACTEDTYPE_TAG = "type";
   // Attribute on each impact element holding the dependency description's type string.
   protected static final String RELATIONSHIP_TAG = "relationship";
   
   // Attribute set on an impact element to the name of the impacted object's top owner.
   protected static final String MODEL_NAME = "modelName";

// Attribute set on an impact element to the display name of the model holding the impacted object.
protected static final String MODEL_FILE_NAME = "modelFileName";


// Attribute written only for impacted columns, holding the name of the column's table.
protected static final String TABLE_NAME = "tableName";
   
// Attribute written only for impacted logical attributes; its value is the name of the attribute's
// owning entity.
protected static final String ATTRIBUTE_NAME = "attributeName";
   
   
	protected static final String VALUES_TAG = "values";

	// EAnnotation key that calculateFQN looks up on a parentless package to decide whether to
	// prefix the DOM parent's fqn.
	private static final String CONTAINER_PARTITION_LINK = "container_partition_link";
	
	// Containment service used to retrieve all contained elements.
	private ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();
	
	// Element types supported.
	private static final String ELEMENT_TYPE_PACKAGE			 			= "Package"; 
	// These strings are what getElementType returns and what createSubNodesAndProperties compares
	// against, so a new element type needs a constant, a branch in each method and, if it has
	// properties, a writer.
	private static final String ELEMENT_TYPE_ENTITY			 				= "Entity"; 
	private static final String ELEMENT_TYPE_ATOMICDOMAIN		 			= "AtomicDomain"; 
	private static final String ELEMENT_TYPE_LISTDOMAIN 		 			= "ListDomain";
	private static final String ELEMENT_TYPE_UNIONDOMAIN 		 			= "UnionDomain";
	private static final String ELEMENT_TYPE_ATTRIBUTE			 	 		= "Attribute"; 
	private static final String ELEMENT_TYPE_PRIMARYKEY			 	 		= "PrimaryKey"; 
	private static final String ELEMENT_TYPE_RELATIONSHIP		 	  		= "Relationship"; 
	private static final String ELEMENT_TYPE_GENERALIZAITON		 	  		= "Generalization";
	private static final String ELEMENT_TYPE_INVERSIONENTRY		 	  		= "InversionEntry";   
	private static final String ELEMENT_TYPE_ALTERNATEKEY		 	  		= "AlternateKey";
	private static final String ELEMENT_TYPE_ENTITYCONSTRAINT	 	  		= "EntityConstraint";
	private static final String ELEMENT_TYPE_ENUMERATIONCONSTRAINT        	= "EnumerationConstraint";
	private static final String ELEMENT_TYPE_MAXIMUMLENGTHCONSTRAINT 		= "MaximumLengthConstraint";
	private static final String ELEMENT_TYPE_MINIMUMLENGTHCONSTRAINT 		= "MinimumLengthConstraint";
	private static final String ELEMENT_TYPE_FRACTIONDIGITCONSTRAINT 		= "FractionDigitConstraint";
	private static final String ELEMENT_TYPE_TOTALDIGITSCONSTRAINT   		= "TotalDigitsConstraint";
	private static final String ELEMENT_TYPE_MAXIMUMINCLUSIVECONSTRAINT		= "MaximumInclusiveConstraint";
	private static final String ELEMENT_TYPE_MAXIMUMEXCLUSIVECONSTRAINT 	= "MaximumExclusiveConstraint";
	private static final String ELEMENT_TYPE_MINIMUMINCLUSIVECONSTRAINT 	= "MinimumInclusiveConstraint";
	private static final String ELEMENT_TYPE_MINIMUMEXCLUSIVECONSTRAINT 	= "MinimumExclusiveConstraint";
	private static final String ELEMENT_TYPE_LENGTHCONSTRAINT				= "LengthConstraint";
	private static final String ELEMENT_TYPE_PATTERNCONSTRAINT				= "PatternConstraint";
	
	/**
	 * Element node type.
	 */
	private static final String LOGICALMODELELEMENT_TAG = "logicalModelElement"; //$NON-NLS-1$

	
	// Passes everything to the superclass and stores no diagram element collection itself.
	public LogicalModelPublishTransform(PublishMode mode, Document doc, EObject rootObj, IPublisherContext ctx) {
		super(mode, doc, rootObj, ctx);
	}

	// Also stores the diagram element collection, which generateLogicalModelDocument casts to a
	// Collection to filter what gets published; a null value means every contained element of
	// known type is published.
	public LogicalModelPublishTransform(PublishMode mode, Document doc, EObject rootObj, IPublisherContext ctx, Object elementsInDiagram) {
		super(mode, doc, rootObj, ctx, elementsInDiagram);
		this.elementsInDiagram = elementsInDiagram;
	}

	/**
	 * Determine the element type of a given object.
	 */
	@Override
	protected String getElementType (Object obj)
	{
		// The first matching instanceof check wins, so a class that implements several of these
		// interfaces is reported as the earliest one in this chain. "Dependency" and
		// "DiagramReference" are literals with no constant. Anything unmatched yields "Unknown",
		// which generateLogicalModelDocument uses to skip the element.
		String result;
		
		if (obj instanceof Package)
			result = ELEMENT_TYPE_PACKAGE;
		else if (obj instanceof Entity)
			result = ELEMENT_TYPE_ENTITY;
		else if (obj instanceof AtomicDomain)
			result = ELEMENT_TYPE_ATOMICDOMAIN;
		else if (obj instanceof ListDomain)
			result = ELEMENT_TYPE_LISTDOMAIN;
		else if (obj instanceof UnionDomain)
			result = ELEMENT_TYPE_UNIONDOMAIN;
		else if (obj instanceof Attribute)
			result = ELEMENT_TYPE_ATTRIBUTE;
		else if (obj instanceof PrimaryKey)
			result = ELEMENT_TYPE_PRIMARYKEY;
		else if (obj instanceof Relationship)
			result = ELEMENT_TYPE_RELATIONSHIP;
		else if (obj instanceof Dependency)
			result = "Dependency";
		else if (obj instanceof Generalization)
			result = ELEMENT_TYPE_GENERALIZAITON;
		else if (obj instanceof InversionEntry)
			result = ELEMENT_TYPE_INVERSIONENTRY;
		else if (obj instanceof AlternateKey)
			result = ELEMENT_TYPE_ALTERNATEKEY;
		else if (obj instanceof EntityConstraint)
			result = ELEMENT_TYPE_ENTITYCONSTRAINT;
		else if (obj instanceof EnumerationConstraint)
			result = ELEMENT_TYPE_ENUMERATIONCONSTRAINT;
		else if (obj instanceof MaximumLengthConstraint)
			result = ELEMENT_TYPE_MAXIMUMLENGTHCONSTRAINT;
		else if (obj instanceof MinimumLengthConstraint)
			result = ELEMENT_TYPE_MINIMUMLENGTHCONSTRAINT;
		else if (obj instanceof FractionDigitConstraint)
			result = ELEMENT_TYPE_FRACTIONDIGITCONSTRAINT;
		else if (obj instanceof TotalDigitsConstraint)
			result = ELEMENT_TYPE_TOTALDIGITSCONSTRAINT;
		else if (obj instanceof MaximumInclusiveConstraint)
			result = ELEMENT_TYPE_MAXIMUMINCLUSIVECONSTRAINT;
		else if (obj instanceof MaximumExclusiveConstraint)
			result = ELEMENT_TYPE_MAXIMUMEXCLUSIVECONSTRAINT;
		else if (obj instanceof MinimumExclusiveConstraint)
			result = ELEMENT_TYPE_MINIMUMEXCLUSIVECONSTRAINT;
		else if (obj instanceof MininumInclusiveConstraint)
			result = ELEMENT_TYPE_MINIMUMINCLUSIVECONSTRAINT;
		else if (obj instanceof LengthConstraint)
			result = ELEMENT_TYPE_LENGTHCONSTRAINT;
		else if (obj instanceof PatternConstraint)
			result = ELEMENT_TYPE_PATTERNCONSTRAINT;
		else if (obj instanceof Diagram)
			result = "DiagramReference";
		else
			result = "Unknown";
		
		return result;
	}
	
	// Entry point used by the superclass to fill the document; all logical model work happens in
	// generateLogicalModelDocument.
	@Override
	protected void generateDocument(EObject rootObj, IPublisherContext ctx)
	{
		generateLogicalModelDocument (rootObj, ctx);
	}
	
	// Narrows the superclass decision: a hot spot is kept only if the superclass allows it and the
	// element is an Entity or a Diagram. Every other type returns false even when the superclass
	// returned true.
	@Override
	protected boolean isHotSpotSupported(EObject semanticElement)
	{
		boolean result = super.isHotSpotSupported(semanticElement);
		if (result)
		{
			if (! (semanticElement instanceof Entity) &&
				! (semanticElement instanceof Diagram))
				result = false;
		}
		
		return result;
	}
	/*
	 * Entity properties.
	 */
	private void createEntityPropertyNodes(Document doc, Element parent, EObject ne)
	{
		// The cast and all property writes share one try, so a failure is printed and the
		// remaining properties of this element are skipped rather than aborting the publish.
		try
		{
			Entity entity = (Entity)ne;
			
			// Abbreviation of the Entity
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHENTITY_ABBREVIATION, entity.getAbbreviation());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * Attribute properties.
	 */
	private void createAttributePropertyNodes(Document doc, Element parent, EObject ne)
	{
		// Writes seven properties in a fixed order: two strings, three flags, the derivation
		// expression, then the surrogate key flag. An exception thrown partway leaves the earlier
		// ones in place and drops the rest.
		try
		{
			Attribute attribute = (Attribute)ne;
			
			// Attribute dataType
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_DATATYPE, attribute.getDataType());
			
			// Attribute defaultValue
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_DEFAULT_VALUE, attribute.getDefaultValue());
			
			// Attribute isPartOfPrimaryKey
			createPropertyBoolean (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_IS_PARTOF_PRIMARYKEY, attribute.isPartOfPrimaryKey());
			
			// Attribute isRequired
			createPropertyBoolean (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_IS_REQUIRED, attribute.isRequired());
			
			// Attribute isDerived
			createPropertyBoolean (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_IS_DERIVED, attribute.isDerived());
			
			// Attribute derivationExpression
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_DERIVED_EXPRESSION, attribute.getDerivationExpression());
			
			// Attribute isSurrogateKey
			createPropertyBoolean (doc, parent, PublishResourceManager.PUBLISHATTRIBUTE_IS_SURROGATEKEY, attribute.isSurrogateKey());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	
	/*
	 * PrimaryKey properties
	 */
	private void createPrimaryKeyPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			// A primary key is published only as the list of its key attribute names; see
			// createEntityElementCommonPropertyNodes.
			PrimaryKey Pk = (PrimaryKey)ne;
			createEntityElementCommonPropertyNodes(Pk.getAttributes(), doc, parent);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * AlternateKey properties
	 */
	private void createAlternateKeyPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			// An alternate key is published the same way as a primary key, one key-attribute
			// property per member attribute.
			AlternateKey Ak = (AlternateKey)ne;
			createEntityElementCommonPropertyNodes(Ak.getAttributes(), doc, parent);
			
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	
	/*
	 * Generalization properties.
	 */
	private void createGeneralizationPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			// Supertype and subtype are written as links using getID, so the HTML can jump to the
			// referenced entity; each link is omitted when that end is null.
			Generalization gen = (Generalization)ne;
			
			// Supertype of the Generalization			
			Entity superEntity = gen.getSupertype(); 
			if (superEntity != null)
			{
				String superName = superEntity.getName();
				createPropertyLink (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_GENERALIZATION_SUPERTYPE, superName, getID(superEntity));
			}
			
			// Subtype of the Generalization 			
			Entity subEntity = gen.getSubtype(); 
			if (subEntity != null)
			{
				String subName = subEntity.getName();
				createPropertyLink (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_GENERALIZATION_SUBTYPE, subName, getID(subEntity));
			}
			
			// Transform As
			String transformOptStr = superEntity != null ? superEntity.getPhysicalOption().toString() : null;
			// The transform option and the defining attribute are read from the supertype, not
			// from the generalization itself, and both are skipped when there is no supertype.
			if (transformOptStr != null)
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_GENERALIZATION_TRANSFORM_AS, transformOptStr);
			
			// Defining Attribute
			Attribute att = superEntity != null ? superEntity.getDefiningAttribute() : null;
			if (att != null)
			{
				String attName = att.getName();
				createPropertyLink (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_GENERALIZATION_DEFINING_ATTRIBUTE, attName, getID(att));		
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	
	/*
	 * Relationship properties
	 */
	private void createRelationshipPropertyNodes(Document doc, Element parent, EObject ne) 
	{
		try 
		{
			// Writes the identifying flag first, then the child end's properties, then the parent
			// end's, each end skipped entirely when it is null.
			Relationship rel = (Relationship)ne;
			
			// Relationship type
			RelationshipType relType = rel.getRelationshipType();
			// Only IDENTIFYING_LITERAL gives "true"; every other relationship type is written as
			// "false".
			if (relType.equals(RelationshipType.IDENTIFYING_LITERAL)) 
				createPropertyString(doc, parent, PublishResourceManager.PUBLISHFOREIGNKEY_ISIDENTIFYING_RELATIONSHIP, "true"); //$NON-NLS-1$
			else
				createPropertyString(doc, parent, PublishResourceManager.PUBLISHFOREIGNKEY_ISIDENTIFYING_RELATIONSHIP, "false"); //$NON-NLS-1$
			
			// Child end properties
			RelationshipEnd childEnd = rel.getChildEnd(); 
			if (childEnd != null)
			{
				// Child Table
				Entity childEntity = childEnd.getEntity(); 
				// The entity is written as a link with getID so the page can navigate to it; the
				// name shown is the entity's plain name.
				if (childEntity != null)
				{
					String childName = childEntity.getName();
					createPropertyLink (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_TABLE, childName, getID(childEntity));
				}
				
				// Child Role Name
				String childEndName = childEnd.getVerbPhrase(); 
				// The verb phrase is written as the role name with no null check, unlike the
				// cardinality and action properties.
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_ROLE_NAME, childEndName);	
				
				// Child Multiplicity
				CardinalityType cType = childEnd.getCardinality();
				if (cType != null)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_MULTIPLICITY, cType.toString());
				
				// Child On Delete
				String deleteAction = childEnd.getDeleteAction().getName(); 
				// Each referential action is written only when its literal name is non-empty, so
				// the output lists no blank action entries.
				if (deleteAction != null && deleteAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_ON_DELETE, deleteAction);
				
				// Child On Insert
				String insertAction = childEnd.getInsertAction().getName(); 
				if (insertAction != null && insertAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_ON_INSERT, insertAction);
				
				// Child On Update
				String updateAction = childEnd.getUpdateAction().getName(); 
				if (updateAction != null && updateAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_CHILD_ON_UPDATE, updateAction);
			}

			// Parent end properties
			RelationshipEnd parentEnd = rel.getParentEnd(); 
			if (parentEnd != null)
			{
				// Parent Table
				Entity parentEntity = parentEnd.getEntity(); 
				// The parent end mirrors the child end exactly, using the PARENT resource keys in
				// place of the CHILD ones.
				if (parentEntity != null)
				{
					String parentName = parentEntity.getName();
					createPropertyLink (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_TABLE, parentName, getID(parentEntity));
				}
				
				// Parent Role Name
				String parentEndName = parentEnd.getVerbPhrase(); 
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_ROLE_NAME, parentEndName);	
				
				// Parent Multiplicity
				CardinalityType cType = parentEnd.getCardinality();
				if (cType != null)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_MULTIPLICITY, cType.toString());
				
				// Parent On Delete
				String deleteAction = parentEnd.getDeleteAction().getName(); 
				// As for the child end, an action with an empty name produces no property.
				if (deleteAction != null && deleteAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_ON_DELETE, deleteAction);
				
				// Parent On Insert
				String insertAction = parentEnd.getInsertAction().getName(); 
				if (insertAction != null && insertAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_ON_INSERT, insertAction);
				
				// Parent On Update
				String updateAction = parentEnd.getUpdateAction().getName(); 
				if (updateAction != null && updateAction.length() > 0)
					createPropertyString (doc, parent, PublishResourceManager.PUBLISHRELATIONSHIP_PARENT_ON_UPDATE, updateAction);
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * InversionEntry properties
	 */
	private void createInversionEntryPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			// An inversion entry is published like a key: only the names of its attributes.
			InversionEntry inversionEntry = (InversionEntry)ne;			
			createEntityElementCommonPropertyNodes(inversionEntry.getAttributes(), doc, parent);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	// Shared by primary keys, alternate keys and inversion entries. It writes one key-attribute
	// property per entry in list order, so an empty list writes nothing. A non-Attribute entry
	// throws a ClassCastException that is caught here, ending the loop for the remaining entries.
	private void  createEntityElementCommonPropertyNodes(EList attributes, Document doc, Element parent)
	{
		try
		{
			Iterator attributeIterator = attributes.iterator();
			while(attributeIterator.hasNext())
			{
				Attribute attribute = (Attribute)attributeIterator.next();
				// getName, not attribute.getName(), supplies the displayed text.
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHCOMMON_KEY_ATTRIBUTE, getName(attribute));
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	/*
	 * EntityConstraint properties
	 */
	private void createEntityConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			EntityConstraint entityConstraint = (EntityConstraint)ne;
			// The language is written as the name of the language type literal; a null language
			// type throws, and the catch then skips the expression too.
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHENTITYCONSTRAINT_LANGUAGE, entityConstraint.getLanguageType().getName());
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHENTITYCONSTRAINT_EXPRESSION, entityConstraint.getExpression());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	private void createAtomicDomainPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			// Writes the abbreviation and base type, then attaches the impacts list, which goes on
			// the element node rather than inside the properties node.
			AtomicDomain atomicDomain = (AtomicDomain)ne;
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHATOMICDOMAIN_ABBREVIATION, atomicDomain.getAbbreviation());
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHATOMICDOMAIN_BASETYPE, atomicDomain.getBaseType());
			// Runs inside the same try, so a failure during impact analysis is printed and
			// publishing moves on to the next element.
			analyzeImpact4Domains(doc, parent, atomicDomain);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	// Collects direct dependencies first, then direct impacts, into one list, in that order. It
	// appends an impacts element to the grandparent of the properties node, which is the element
	// node itself, and adds one impact child per description whose type is not "Reference". With
	// no qualifying descriptions, an empty impacts element is still appended.
	private void analyzeImpact4Domains(Document doc, Element parent,
			AtomicDomain atomicDomain) {
		// dependency analysis on domains.
		DependencyImpactAnalyst analyst = DependencyImpactAnalyst.getInstance();
		// Two separate queries against the analyst singleton: what the domain depends on and what
		// depends on the domain.
		DependencyImpactDescription[] dependencies = analyst.getDirectDependencies(atomicDomain);
		DependencyImpactDescription[] impacts = analyst.getDirectImpacted(atomicDomain);
		Vector<DependencyImpactDescription> relatedVector = new Vector<DependencyImpactDescription>();
		for (int i = 0; i < dependencies.length; i++)
		{
			relatedVector.add(dependencies[i]);
		}
		for (int j = 0; j < impacts.length; j++)
		{
			relatedVector.add(impacts[j]);
		}
		DependencyImpactDescription[] related = new DependencyImpactDescription[dependencies.length + impacts.length];
		//copy to array
		relatedVector.copyInto(related);
		
		//create attribute for parent node.
		parent = (Element)parent.getParentNode();
		Element impactsElement = doc.createElement(IMPACTS_TAG);
		parent.appendChild(impactsElement);
		Iterator<DependencyImpactDescription> iter = relatedVector.iterator();
		while (iter.hasNext())
		{	 DependencyImpactDescription depElement = (DependencyImpactDescription)iter.next();
			String type = depElement.getType();
			if (type.equals("Reference"))
			{  
				continue; // references are not listed as impacts
			}
			Element e = doc.createElement(IMPACT_TAG);
			impactsElement.appendChild(e);
			// The target is cast to SQLObject because naming, type lookup and owner lookup in
			// processImpactedObject all need it.
			SQLObject target = (SQLObject)depElement.getTarget();
			processImpactedObject(e, target, type);
			
		}
	}

	/**
	 * @param e
	 * @param target
	 * @param type
	 */
	private void processImpactedObject(Element e, SQLObject target,
			String type) {
		// Sets the object's dotted qualified name, its display type from the UI label service, and
		// the relationship type, then model and owner details.
		e.setAttribute(IMPACTEDOBJECT_TAG, GetFullyQualifiedName(target));
		e.setAttribute(IMPACTEDTYPE_TAG, getTypeName(target));
		e.setAttribute(RELATIONSHIP_TAG, type);
		
		// add filename of the model
		Model model = (Model)DataToolsUtilities.getModel(target);
		// The model file attribute is the display name of the explorer Model node found for the
		// target.
		String modelFileName = model.getDisplayName();
		e.setAttribute(MODEL_FILE_NAME, modelFileName);
		
		// The model name is taken from the target's top owner, which is distinct from the model
		// file name above.
		SQLObject targetRoot = (SQLObject)DataToolsUtilities.getTopOwner(target);
		String modelName = targetRoot.getName();
		e.setAttribute(MODEL_NAME, modelName);
		
		// extra relationship information
		if(target instanceof Column) {
			String tableName = ((Column)target).getTable().getName();
			e.setAttribute(TABLE_NAME, tableName);
		} else if(target instanceof Attribute) {
			// This reads the owning entity's name and stores it under the attributeName key.
			String attributeName = ((Attribute)target).getEntity().getName();
			e.setAttribute(ATTRIBUTE_NAME, attributeName);
		}
	}
		

   
	/**
	 * Get list of direct contained elements.  This is overriden by each transform based on the semantics for each
	 * type of container elements. 
	 * @param modelRoot The container element object.
	 * @return List of contained elements found.
	 */
	@Override
	protected Collection getContaintedElements(EObject modelRoot) {
		// Delegates to the shared containment service, the same one that
		// generateLogicalModelDocument and isChildOfDiagramElements use.
		return containmentService.getContainedElements(modelRoot);
	}
	   /**
	    * gets the type name for the given object.
	    * @param obj for which type needs to be calculated.
	    * @return String displayName of the object.
	    */
		private String getTypeName(SQLObject obj) {
			// Uses the label service's display type, so the text matches what the workbench shows
			// for the object.
			return IDataToolsUIServiceManager.INSTANCE.getLabelService(obj)
					.getDisplayType();
		}
		
		
		/**
		 * get the Full Qualified name of the SQL Object
		 * @param obj for which qualified name is required.
		 * @return Fully qualified name of the object.
		 */
		private String GetFullyQualifiedName(SQLObject obj)
		{
			// Walks up the containment chain, prefixing each container's trimmed name with a dot.
			// For a column "ID" in table "T" in schema "S" whose container chain ends there, the
			// result is "S.T.ID". The walk stops at the first container that is not an SQLObject,
			// and the object's own name is not trimmed.
			ContainmentService service = DataToolsPlugin.getDefault().getContainmentService();
			String fullName = obj.getName();
			// An object with no container is returned as its bare name.
			if (service.getContainer(obj) == null)
				return fullName;
			while((service.getContainer(obj) != null)) 
			{
				EObject eObject = service.getContainer(obj);
				// A non-SQL container ends the walk and returns the name built so far without that
				// container's name.
				if(!(eObject instanceof SQLObject))
					return fullName;
				String temp = fullName;
				fullName = ((SQLObject)eObject).getName();
				fullName = fullName.trim();
				fullName = fullName+"."+temp;
				obj = (SQLObject)eObject;
			}
			return fullName;
		}	
	private void createListDomainPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			ListDomain listDomain = (ListDomain)ne;
			// A list domain publishes only its item type string.
			createPropertyString (doc, parent, PublishResourceManager.PUBLISHLISTDOMAN_ITEMTYPE, listDomain.getItemType());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	private void createUnionDomainPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			UnionDomain unionDomain = (UnionDomain)ne;
			// Each member type of the union becomes its own property with the same key, in list
			// order; an empty member list writes nothing.
			EList members = unionDomain.getMemberTypes();
			Iterator it = members.iterator(); 
			while(it.hasNext())
			{
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHUNIONDOMAN_MEMBERTYPE, (String)it.next());
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * EnumerationConstraint properties
	 */
	private void createEnumerationConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			EnumerationConstraint enumConstraint = (EnumerationConstraint)ne;
			// Each enumeration value becomes a property whose name is the value's own name rather
			// than a resource key, and whose text is its description.
			EList enumValues = enumConstraint.getValue(); 
			if (enumValues.size() > 0)
			{
				Iterator it = enumValues.iterator();
				while (it.hasNext())
				{
					Value enumValue = (Value)it.next();
					String valueDescription = enumValue.getDescription();
					// A null or empty description is replaced by a single space, so each value is
					// still written with non-empty text.
					valueDescription = (valueDescription == null || valueDescription.equals("")) ? " " : enumValue.getDescription();
					createPropertyString (doc, parent, enumValue.getName(), valueDescription);
				}
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * LengthConstraint properties
	 */
	private void createLengthConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			LengthConstraint lengthConstraint = (LengthConstraint)ne;
			// The length-style constraints below all publish a single int property from getValue
			// under their own resource key.
			createPropertyInt (doc, parent, PublishResourceManager.PUBLISHLENGTHCONSTRAINT_LENGTH, lengthConstraint.getValue());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * MaximumLengthConstraint properties
	 */
	private void createMaximumLengthConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			MaximumLengthConstraint maxLengthConstraint = (MaximumLengthConstraint)ne;
			createPropertyInt (doc, parent, PublishResourceManager.PUBLISHMAXIMUMLENGTHCONSTRAINT_MAXIMUM_LENGTH, maxLengthConstraint.getValue());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * MinimumLengthConstraint properties
	 */
	private void createMinimumLengthConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			MinimumLengthConstraint minLengthConstraint = (MinimumLengthConstraint)ne;
			createPropertyInt (doc, parent, PublishResourceManager.PUBLISHMINIMUMLENGTHCONSTRAINT_MINIMUM_LENGTH, minLengthConstraint.getValue());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * TotalDigitsConstraint properties
	 */
	private void createTotalDigitsConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			TotalDigitsConstraint totalDigitsConstraint = (TotalDigitsConstraint)ne;
			createPropertyInt (doc, parent, PublishResourceManager.PUBLISHTOTALDIGITSCONSTRAINT_TOTAL_DIGITS, totalDigitsConstraint.getValue());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * FractionDigitConstraint properties
	 */
	private void createFractionDigitConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			FractionDigitConstraint fractionDigitConstraint = (FractionDigitConstraint)ne;
			createPropertyInt (doc, parent, PublishResourceManager.PUBLISHFRACTIONDIGITCONSTRAINT_FRACTION_DIGITS, fractionDigitConstraint.getValue());
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * PatternConstraint properties
	 */
	private void createPatternConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		try
		{
			PatternConstraint patternConstraint = (PatternConstraint)ne;
			// Every pattern string is written as a separate property under the same key, in list
			// order.
			EList patterns = patternConstraint.getValue();
			Iterator it = patterns.iterator();
			while (it.hasNext())
			{
				String pattern = (String)it.next(); 
				createPropertyString (doc, parent, PublishResourceManager.PUBLISHPATTERNCONSTRAINT_PATTERN, pattern);
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
	
	/*
	 * MaximumInclusiveConstraint properties
	 */
	private void createMaximumInclusiveConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		// The four bound wrappers cast to their specific type and share
		// createMinMaxInExConstraintPropertNodes, differing only in the resource key they pass.
		BoundsConstraint maxInclusiveConstraint = (MaximumInclusiveConstraint)ne;
		createMinMaxInExConstraintPropertNodes (doc, parent, maxInclusiveConstraint, PublishResourceManager.PUBLISHMAXIMUMINCLUSIVECONSTRAINT_MAXIMUMINCLUSIVE);
	}
	
	/*
	 * MaximumExclusiveConstraint properties
	 */
	private void createMaximumExclusiveConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		BoundsConstraint maxExclusiveConstraint = (MaximumExclusiveConstraint)ne;
		createMinMaxInExConstraintPropertNodes (doc, parent, maxExclusiveConstraint, PublishResourceManager.PUBLISHMAXIMUMEXCLUSIVECONSTRAINT_MAXIMUMEXCLUSIVE);
	}
	
	/*
	 * MinimumInclusiveConstraint properties
	 */
	private void createMinimumInclusiveConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		BoundsConstraint minInclusiveConstraint = (MininumInclusiveConstraint)ne;
		createMinMaxInExConstraintPropertNodes (doc, parent, minInclusiveConstraint, PublishResourceManager.PUBLISHMINIMUMINCLUSIVECONSTRAINT_MINIMUMINCLUSIVE);
	}
	
	/*
	 * MinimumExclusiveConstraint properties
	 */
	private void createMinimumExclusiveConstraintPropertyNodes(Document doc, Element parent, EObject ne)
	{
		BoundsConstraint minExclusiveConstraint = (MinimumExclusiveConstraint)ne;
		createMinMaxInExConstraintPropertNodes (doc, parent, minExclusiveConstraint, PublishResourceManager.PUBLISHMINIMUMEXCLUSIVECONSTRAINT_MINIMUMEXCLUSIVE);
	}
	
	// Chooses how to render the bound from the owning domain's base type. Integer types read a
	// LongValueObject, date-time types read a DateValueObject formatted with the default locale's
	// date-time format, and real types read a DoubleValueObject. Any other base type writes
	// nothing, and a null value is written as a single space. A domain that is not an AtomicDomain
	// throws a ClassCastException, which the catch prints.
	private void createMinMaxInExConstraintPropertNodes(Document doc, Element parent, BoundsConstraint boundsConstraint, String propertyName)
	{
		try
		{
			String domainBaseType = ((AtomicDomain)boundsConstraint.getDomain()).getBaseType();
			// The checks run integer, then date-time, then real, so a base type that
			// DataTypeHelper reported as more than one kind takes the first matching branch.
			if (DataTypeHelper.getInstance().isInteger(domainBaseType))
			{
				Long value = ((LongValueObject)boundsConstraint.getValue()).getValue();
				createPropertyString (doc, parent, propertyName, value != null ? value.toString() : " ");
			}
			else if (DataTypeHelper.getInstance().isDateTime(domainBaseType))
			{
				DateValueObject dateValObj = (DateValueObject)boundsConstraint.getValue();
				// Both a missing value object and a missing date inside it fall back to a single
				// space.
				createPropertyString (doc, parent, propertyName, dateValObj != null ? dateValObj.getValue() != null ? String.valueOf(DateFormat.getDateTimeInstance().format(((DateValueObject)dateValObj).getValue())) : " " : " ");
			}
			else if (DataTypeHelper.getInstance().isReal(domainBaseType))
			{
				Double value = ((DoubleValueObject)boundsConstraint.getValue()).getValue();
				createPropertyString (doc, parent, propertyName, value != null ? value.toString() : " ");
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}
   
   /**
    * Create subnodes and fill in appropriate properties.
    * @param db the entire logical model.
    * @param doc the document object being constructed.
    * @param elem current element back to BuildDom.
    * @param ne current object.
    * @param ctx the publish context instance.
    */
   @Override
   public Element createSubNodesAndProperties(EObject db, Document doc, Element elem, EObject ne,
		IPublisherContext ctx, boolean bIsFullMode) {
	    // Stays null when not in full mode, so callers get null and no type-specific properties
	    // are written.
	    Element properties = null;
		
	   String myType = getElementType (ne);

	   // Handle diagrams.
	   if (myType.equals(ELEMENT_TYPE_PACKAGE))
		   createDiagramNodes (db, document, ne, elem, ctx);
		
		// Go to parent class for other information.
		if (bIsFullMode)
		{
			// The superclass builds the common properties and returns the properties element that
			// every type-specific writer below appends to.
			properties = super.createSubNodesAndProperties(db, doc, elem, ne, ctx, bIsFullMode);
			
			/********************** Specific properties of each element ***********************/
	
			if (myType.equals(ELEMENT_TYPE_ENTITY))
				createEntityPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_ATTRIBUTE))
				createAttributePropertyNodes (doc, properties, ne);
			else if (myType.equals("Dependency"))
				createDependencyPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_GENERALIZAITON))
				createGeneralizationPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_PRIMARYKEY))
				createPrimaryKeyPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_ALTERNATEKEY))
				createAlternateKeyPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_RELATIONSHIP))
				createRelationshipPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_INVERSIONENTRY))
				createInversionEntryPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_ENTITYCONSTRAINT))
				createEntityConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_ATOMICDOMAIN))
				createAtomicDomainPropertyNodes (doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_LISTDOMAIN))
				createListDomainPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_UNIONDOMAIN))
				createUnionDomainPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_ENUMERATIONCONSTRAINT))
				createEnumerationConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_LENGTHCONSTRAINT))
				createLengthConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MAXIMUMLENGTHCONSTRAINT))
				createMaximumLengthConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MINIMUMLENGTHCONSTRAINT))
				createMinimumLengthConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_TOTALDIGITSCONSTRAINT))
				createTotalDigitsConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_FRACTIONDIGITCONSTRAINT))
				createFractionDigitConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_PATTERNCONSTRAINT))
				createPatternConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MAXIMUMINCLUSIVECONSTRAINT))
				createMaximumInclusiveConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MAXIMUMEXCLUSIVECONSTRAINT))
				createMaximumExclusiveConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MINIMUMINCLUSIVECONSTRAINT))
				createMinimumInclusiveConstraintPropertyNodes(doc, properties, ne);
			else if (myType.equals(ELEMENT_TYPE_MINIMUMEXCLUSIVECONSTRAINT))
				createMinimumExclusiveConstraintPropertyNodes(doc, properties, ne);
		}
		
		return properties;
	}
   
   // Marks the root node with type "Package" whatever the root object is, and adds an fqn only
   // when the root is actually a Package.
   @Override
   protected Element populateRootNode(Element rootNode, EObject db, Document document, IPublisherContext ctx)
   {
   		Element properties = super.populateRootNode(rootNode, db, document, ctx);
   		
   		rootNode.setAttribute("type", ELEMENT_TYPE_PACKAGE);
   		if (db instanceof Package) 
		{
			// A null DOM parent is passed, so the root's fqn is built only from its Package parent
			// chain.
			String fqn = calculateFQN((Package) db, null);
			if(fqn != null) 
			{
				rootNode.setAttribute("fqn", fqn);
			}
		} 
   		
      	return properties;
   }
   
   // After the inherited attributes, packages also get an fqn. It is computed with the DOM parent
   // element, so a package linked through the partition annotation can inherit the parent's fqn.
   @Override
   public void populateAttributes(Element elem, EObject ne, Element parent, IPublisherContext ctx)
   {
   		super.populateAttributes(elem, ne, parent, ctx);
   		
		if (ne instanceof Package) 
		{
			String fqn = calculateFQN((Package) ne, parent);
			if(fqn != null) 
			{
				elem.setAttribute("fqn", fqn);
			}
		} 
   }
   

	// Joins package names from the outermost ancestor down with "::". For "Sales" under "Model"
	// under nothing, the result is "Model::Sales". Recursive calls pass a null DOM parent, so only
	// the package the call started on can borrow the parent element's fqn.
	private String calculateFQN(Package pkg, Element parentEle) {
		String result = pkg.getName();
		Package parent = pkg.getParent();
		if(parent != null) 
		{
			result = calculateFQN(parent, null) + "::" + result;
		}
		else
		{	// If the package is already there check if there is link from parent to child
			// calculate the full name from parent only if there is a link between parent to child.
			 EAnnotation eAnnotation=pkg.getEAnnotation(CONTAINER_PARTITION_LINK);
			 if( eAnnotation !=null && parentEle !=null  ){
				String parentStr = parentEle.getAttribute("fqn");
				if( parentStr !=null && parentStr.length() >0)
					result = parentStr + "::" + result;
			}
		} 
		return result;
	}

	
	/** 
	 * Identifies whether an Eobject is contained in one of 
	 * <code>collection elements</code> This is to determine whether an Eobject has to be
	 * displayed in the publisher o/p
	 * @param eObj
	 * @param coll
	 * @return boolean
	 */
	@Override
	public boolean isChildOfDiagramElements(EObject eObj, Collection coll)
	{
		// Starts from the container, not eObj itself, because the caller already tests direct
		// membership in the collection.
		EObject container = containmentService.getContainer(eObj);
		// walk up the containers, stopping at the first Package
		while(container != null && !(container instanceof Package))
		{
			// check if is part of Diagram
			if(coll.contains(container))
			{
				return true;
			}
			container = containmentService.getContainer(container);
		}
		// not part of the diagram
		return false;
	}
		
	// Builds the whole document in two passes: first it filters the root's contained elements,
	// then it emits one logicalModelElement per kept element, reporting progress and stopping
	// early if the user cancels.
	private void generateLogicalModelDocument (EObject rootObj, IPublisherContext ctx)
	{
		Element docRoot = document.createElement(LOGICALMODELELEMENT_TAG); 
		// The root must be populated first, because populateAttributes later reads the root's fqn
		// attribute when computing fqns for partition-linked packages.
		populateRootNode(docRoot, rootObj, document, ctx);
		
		Collection containedElements = containmentService.getContainedElements(rootObj);
		Iterator it = containedElements.iterator();
		Object object;
		ENamedElement ne;
		String myType;
		// Null means no diagram filter, and every contained named element of known type is kept.
		Collection coll = (Collection)elementsInDiagram;
			// list of objects which is in Diagram
			Collection  validContainedElements = new ArrayList ();
			while (it.hasNext())
			{
				 object = it.next();
				 // Only ENamedElement objects are considered; any other contained object is
				 // dropped before the type check.
				 if(object instanceof ENamedElement)
				 {
					ne = (ENamedElement)object;
					myType = getElementType(ne);
					// ignore unknown type
					if(myType.equals("Unknown"))
					{
						continue;
					}
					
				 	
					// taking all Diag elements always
				 	if(coll != null)
				 	{
				 		// list of objects in Diag
				 		if(coll.contains(object) || isChildOfDiagramElements(ne, coll) )
				 			validContainedElements.add(object);
				 	}else
				 	if(coll == null )
				 		validContainedElements.add(ne);
				 }
			}
		
		// The iterator is reused for the second pass over the filtered list only.
		it = validContainedElements.iterator();
		
		 // Get progress monitor from publishing context
		IProgressMonitor monitor = (IProgressMonitor) context.getPropertyValue("PROGRESS_MONITOR");
		boolean bIsCancelled = false;
		if (monitor != null)
		{
			// Ends any task already running on the shared monitor before starting a new one sized
			// to the number of elements to transform.
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_DATABASE, validContainedElements.size());
		}
		
		// Model file properties are written on the root before any element nodes are added.
		createModelFilePropertyNodes (document, docRoot, rootObj);


		int count = 0;
		// Cancellation is checked only after each element finishes, so the element being processed
		// is always completed.
		while (it.hasNext() && !bIsCancelled)
		{
			if (monitor != null) {
   				// The counter starts at 1 for the first element, giving a subtask message such as
   				// "1" of "25" through the progress format.
   				count++;
   			    String format = PublishResourceManager.PROGRESS_ITEM_DETAILS;
       			Object[] args = {Integer.toString(count), Integer.toString(validContainedElements.size())};
       			String message = MessageFormat.format(format, args);
   				monitor.subTask(message);
   			}
			ne = (ENamedElement)it.next();
			Element elem = document.createElement(LOGICALMODELELEMENT_TAG);
			// Attributes are set while the new node's parent is given as docRoot, which lets
			// calculateFQN read the root's fqn for packages.
			populateAttributes(elem, ne, docRoot, ctx);
			docRoot.appendChild(elem);
			// populate Sub Nodes and Attributes
			createSubNodesAndProperties(ne, document, elem, ne, ctx, publishProperties);
			
			//Build Dom after all subnodes and properties are filled
			buildDom(rootObj, document, elem, ne, ctx,LOGICALMODELELEMENT_TAG);
			
			// increment progress monitor
			if (monitor != null)
			{
				monitor.worked(1);
				bIsCancelled = monitor.isCanceled(); 
			}
		}
		// Only an uncancelled run restarts the monitor as an open-ended task for the content
		// generation phase that follows.
		if (monitor != null && (!bIsCancelled))
   		{
			monitor.done();
			monitor.beginTask(PublishResourceManager.PROGRESS_TRANSFORMING_DATABASE, IProgressMonitor.UNKNOWN);
			String subtask = PublishResourceManager.PROGRESS_GENERATING_CONTENTS;
   			monitor.subTask(subtask);
   		}
	}
}
