/*
 * Builds logical data model objects from physical ones. The createRelationship methods turn a
 * physical foreign key constraint into a logical foreign key in the child entity plus a
 * relationship with parent and child ends. They read optionality and child cardinality from the
 * constraint through PhysicalRelationshipHelper. Names come from the physical label or from
 * generated unique names and pass through the options' case conversion. createForeignKeyConstraint
 * and createDependency make physical objects through the database definition's element factory.
 * Relationship and feature-copy failures are caught and reported to WarningUtility as error
 * statuses instead of being thrown.
 */
package com.ibm.datatools.transform.ui.util;

import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Helper class for transforming physical model objects to logical model objects
 */
public class LogicalModelHelper {

	/**
	 * Supplies the element factory used to instantiate physical constraints and dependencies.
	 */
	private DatabaseDefinition dbDef;
	private TransformToLogicalOptions transformOptions;
	private HashMap physicalToLogicalMap;
	
	/**
	 * Declared before the name constants because static fields initialise in textual order. If it
	 * were placed after them, it would still be null when they call queryString.
	 */
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private static final String PRIMARY_KEY = resourceLoader.queryString("PRIMARY_KEY_NAME_TEXT");
	private static final String FOREIGN_KEY = ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY_NAME_TEXT");
	/**
	 * Base text for generated relationship names. A missing key yields ResourceLoader's
	 * NO_RESOURCE_FOUND text rather than an exception.
	 */
	private static final String RELATIONSHIP = ResourceLoader.getResourceLoader().queryString("RELATIONSHIP_NAME_TEXT");
	protected final String pluginId = TransformUIPlugin.getDefault().getBundle().getSymbolicName();//$NON-NLS-1$

	public LogicalModelHelper(DatabaseDefinition dbDef, TransformToLogicalOptions transformOptions) {
		this.dbDef = dbDef;
		this.transformOptions = transformOptions;
	}
	
	public void setMap(HashMap physicalToLogicalMap) {
		this.physicalToLogicalMap = physicalToLogicalMap;
	}

	/**
	 * Create a relationship for given parameters, together with
	 * a new foreign key in the child entity
	 * 
	 * @param parentEntity
	 * @param alternateKey
	 * @param childEntity
	 * @param type
	 * @param physicalFkConstraint
	 * @return the created relationship, or null if creation failed
	 */
	public Relationship createRelationship(Entity parentEntity, AlternateKey alternateKey, Entity childEntity, RelationshipType type, ForeignKey physicalFkConstraint) {
		Relationship relationship = null;
		try {
			// Without the modeling annotation, the child cardinality is null and isOptional is
			// false, so the relationship is built as required.
			CardinalityType childMultiplicity = PhysicalRelationshipHelper.getChildCardinality(physicalFkConstraint);
			// Determine whether the foreign key is optional or required
			boolean isOptional = PhysicalRelationshipHelper.isOptional(physicalFkConstraint);

			com.ibm.db.models.logical.ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE
					.createForeignKey();
			// Starts empty so that, when labels are not the name source, the check below falls
			// through to a generated name.
			String name = ""; //$NON-NLS-1$
			// The physical key's label is used when present; otherwise this falls through to the
			// generated name below.
			if (transformOptions.isLabelNameSource()) name = physicalFkConstraint.getLabel();
			// The generated name expands the foreign-key preference template with the child and
			// parent names and is made unique among the child's existing foreign keys.
			if (name == null || name.length() <= 0) name = LogicalCommandFactory.INSTANCE
				.createUniqueConstraintName(childEntity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString(childEntity, parentEntity));
			foreignKey.setName(transformOptions.changeCase(name));

			if (alternateKey != null) {
				// Each parent key attribute is matched by name to a child attribute, so the child
				// must already hold attributes named like the parent key's. With a null
				// alternateKey, the key gets no attributes.
				Iterator attributeIterator = alternateKey.getAttributes().iterator();
				while (attributeIterator.hasNext()) {
					Attribute currentAttribute = (Attribute) attributeIterator.next();
					// this assumes uniqueness of the attribute name in the entirety of the attribute path
					Attribute attribute = childEntity.findAttribute(currentAttribute.getName());
					foreignKey.getAttributes().add(attribute);
				}
			}

			// The key joins the child before the relationship is built, so it stays in the child
			// even if a later step throws.
			childEntity.getKeys().add(foreignKey);

			relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
			// Made unique among the child's relationships from the RELATIONSHIP text, independent
			// of the foreign key's name.
			name =  LogicalCommandFactory.INSTANCE
			.createUniqueName(childEntity.getRelationships(), RELATIONSHIP);
			relationship.setName(transformOptions.changeCase(name));
			relationship.setRelationshipType(type);

			RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();
			RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();

			// relationship ends
			parentEnd.setEntity(parentEntity);
			childEnd.setEntity(childEntity);

			if (alternateKey != null) parentEnd.setKey(alternateKey);
			if (foreignKey != null) childEnd.setKey(foreignKey);

			// For example, a parent multiplicity annotated ZERO_TO_ONE gives optional existence
			// and a 0..1 parent end. Any other or missing value gives required existence and
			// exactly one parent.
			if (!isOptional) {
			  relationship.setExistenceOptional(false);	
			  parentEnd.setCardinality(CardinalityType.ONE_LITERAL);
			} else {
			  relationship.setExistenceOptional(true);	
			  parentEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			}
			childEnd.setCardinality(childMultiplicity);

			relationship.getRelationshipEnds().add(parentEnd);
			relationship.getRelationshipEnds().add(childEnd);

			childEntity.getRelationships().add(relationship);

		} catch (Exception e) {
			// The parent and child names fill the message. The caller still receives the
			// relationship variable, which is null only if the failure came before it was created.
			IStatus st = new Status(
					IStatus.ERROR,
					pluginId,
					MessageFormat.format(
							resourceLoader
									.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), parentEntity.getName(), //$NON-NLS-1$
							childEntity.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return relationship;
	}

	/**
	 * Create a relationship for given parameters using the given foreign key
	 * 
	 * @param parentEntity
	 * @param alternateKey
	 * @param childEntity
	 * @param foreignKey
	 * @param type
	 * @param physicalFkConstraint
	 * @return the created relationship, or null if creation failed
	 */
	public Relationship createRelationship(Entity parentEntity, AlternateKey alternateKey, Entity childEntity, com.ibm.db.models.logical.ForeignKey foreignKey,
			RelationshipType type, ForeignKey physicalFkConstraint) {
		Relationship relationship = null;
		try {
			CardinalityType childMultiplicity = PhysicalRelationshipHelper.getChildCardinality(physicalFkConstraint);
			// Determine whether the foreign key is optional or required
			boolean isOptional = PhysicalRelationshipHelper.isOptional(physicalFkConstraint);

			// The given key is filled from the parent key only when it has no attributes, so a key
			// populated beforehand keeps its own.
			if (alternateKey != null && foreignKey.getAttributes().isEmpty()) {
				Iterator attributeIterator = alternateKey.getAttributes().iterator();
				while (attributeIterator.hasNext()) {
					Attribute currentAttribute = (Attribute) attributeIterator.next();
					// this assumes uniqueness of the attribute name in the entirety of the attribute path
					Attribute attribute = childEntity.findAttribute(currentAttribute.getName());
					foreignKey.getAttributes().add(attribute);
				}
			}

			childEntity.getKeys().add(foreignKey);

			relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
			// Reuses the foreign key's name as given, with no uniqueness check and no case change
			// here.
			relationship.setName(foreignKey.getName());
			relationship.setRelationshipType(type);

			RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();
			RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE
					.createRelationshipEnd();

			// relationship ends
			parentEnd.setEntity(parentEntity);
			childEnd.setEntity(childEntity);

			if (alternateKey != null) parentEnd.setKey(alternateKey);
			if (foreignKey != null) childEnd.setKey(foreignKey);

			if (!isOptional) {
				relationship.setExistenceOptional(false);
				parentEnd.setCardinality(CardinalityType.ONE_LITERAL);
			} else {
				relationship.setExistenceOptional(true);
				parentEnd.setCardinality(CardinalityType.ZERO_TO_ONE_LITERAL);
			}
			childEnd.setCardinality(childMultiplicity);

			relationship.getRelationshipEnds().add(parentEnd);
			relationship.getRelationshipEnds().add(childEnd);

			childEntity.getRelationships().add(relationship);

		} catch (Exception e) {
			IStatus st = new Status(
					IStatus.ERROR,
					pluginId,
					MessageFormat.format(
							resourceLoader
									.queryString("RELATIONSHIP_NON_IDENTIFYING_CREATION_ERR_MESSG_TEXT"), parentEntity.getName(), //$NON-NLS-1$
							childEntity.getName()), e);
			WarningUtility.getDefault().addWarning(st);
		}
		return relationship;
	}

	public com.ibm.db.models.logical.Package createPackage() {
		com.ibm.db.models.logical.Package packge = LogicalDataModelFactory.eINSTANCE
				.createPackage();
		// The name is taken straight from the options, without a uniqueness check.
		packge.setName(transformOptions.getPackageName());
		return packge;
	}

	public ForeignKey createForeignKeyConstraint(String foreignKeyName) {
		EClass foreignKeyConstraintClass = SQLConstraintsPackage.eINSTANCE
		.getForeignKey();
		// Creating through the definition's factory yields the constraint class that database's
		// model uses. The name is set as given.
		ForeignKey foreignKeyConstraint = (ForeignKey) dbDef
		.getDataModelElementFactory().create(foreignKeyConstraintClass);
		foreignKeyConstraint.setName(foreignKeyName);
		
		return foreignKeyConstraint;
	}

	public void createDependency(SQLObject owner, SQLObject target) {
		// create dependency object for the owner
		EClass dependencyClass = SQLSchemaPackage.eINSTANCE
		.getDependency();
		Dependency dependency = (Dependency) dbDef
				.getDataModelElementFactory().create(dependencyClass);
		// Uses the EClass name as the base and checks uniqueness only against the owner's existing
		// dependencies.
		String name = LogicalCommandFactory.INSTANCE
		.createUniqueName(owner.getDependencies(), dependencyClass.getName());

		dependency.setName(name);
		dependency.setTargetEnd(target);
		owner.getDependencies().add(dependency);
	}

	@SuppressWarnings("unchecked")
	private void copyFeature(SQLObject source, SQLObject target,
			EStructuralFeature feature) {
		try {
			Object sourceValue = source.eGet(feature);
			if (sourceValue != null) {
				// Only many-valued features are copied, and EcoreUtil.copyAll copies their
				// elements so the target does not take objects from the source. Null and
				// single-valued features leave the target unchanged.
				if (feature.isMany()) {
					target.eSet(feature, EcoreUtil
							.copyAll((Collection) sourceValue));
				}
			}
		} catch (Exception e) {
			// Arguments in order: the exception's cause, which may be null, the feature name and
			// the source name.
			IStatus st = new Status(IStatus.ERROR, pluginId, MessageFormat
					.format(resourceLoader.queryString("FEATURE_COPY_ERR_MESG_TEXT"), //$NON-NLS-1$
							new Object[] {
									e.getCause(),
									feature.getName(),
									source.getName()
							}),
					e);
			WarningUtility.getDefault().addWarning(st);
		}
	}

}
