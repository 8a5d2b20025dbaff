package com.ibm.datatools.logical.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactAnalyst;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.DeleteCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.core.internal.ui.command.RemoveCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.preferences.ICorePreferenceService;
import com.ibm.datatools.logical.internal.ui.command.AddAttributeGeneralizationKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.AddAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.AddGeneralizationSetCommand;
import com.ibm.datatools.logical.internal.ui.command.ChangeAbbreviationKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ChangeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ChangeKeyMigrationCommandForDialog;
import com.ibm.datatools.logical.internal.ui.command.GeneralizationChangeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.GeneralizationKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.LogicalKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ModifyAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ModifyAttributePersistentKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ModifyGeneralizationAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.ModifyGeneralizationAttributePersistentKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.MoveAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.MoveGeneralizationAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveEntityKeyAttributeCommand;
import com.ibm.datatools.logical.internal.ui.command.RemoveGeneralizationAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.RenameAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.RenameGeneralizationAttributeKeyMigrationCommand;
import com.ibm.datatools.logical.internal.ui.command.SetAttributeRequiredCommand;
import com.ibm.datatools.logical.internal.ui.explorer.decorators.LogicalModelDecoration;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.LogicalModelHelper;
import com.ibm.datatools.logical.util.LogicalPreferenceUtil;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationSet;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.InversionEntryMember;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.RIActionType;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TemporalPeriodType;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;

/**
 * Singleton factory whose methods call the inherited createUniqueName, createUniqueConstraintName,
 * createSetCommand and createRemoveCommand for naming and generic edits. Apart from the decoration
 * refreshes and initializeForeignKey, which act at once, every method only assembles commands and
 * leaves execution to the caller.
 */
public class LogicalCommandFactory extends CommandFactory {

	/**
	 * Localized base names looked up once through ResourceLoader when the class is initialized.
	 * Most are prefixes that a unique-name helper extends with a sequence number, for example the
	 * PACKAGE label for new sub-packages. VERB seeds relationship verb phrases through
	 * createUniqueNameFromString, and GENERALIZATION_SET, ENTITY and ATTRIBUTE are also passed to
	 * LogicalPreferenceUtil to obtain a preference pattern.
	 */
	private static final String PACKAGE = ResourceLoader.getResourceLoader().queryString("PACKAGE");
	private static final String ENTITY = ResourceLoader.getResourceLoader().queryString("ENTITY");
	private static final String ATTRIBUTE = ResourceLoader.getResourceLoader().queryString("ATTRIBUTE");
	private static final String RELATIONSHIP = ResourceLoader.getResourceLoader().queryString("RELATIONSHIP");
	private static final String GENERALIZATION_SET = ResourceLoader.getResourceLoader().queryString("GENERALIZATION_SET");
	private static final String GENERALIZATION = ResourceLoader.getResourceLoader().queryString("GENERALIZATION");

	/**
	 * ATTRIBUTE_REFERENCE is used unchanged as the name of every attribute reference. The others
	 * are name prefixes, and FOREIGN_KEY also names the foreign key created in the subtype for
	 * each new generalization.
	 */
	private static final String ATTRIBUTE_GROUP = ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_GROUP");
	private static final String GROUP_ATTRIBUTE = ResourceLoader.getResourceLoader().queryString("GROUP_ATTRIBUTE");
	private static final String ATTRIBUTE_REFERENCE = ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_REFERENCE");
	private static final String ATOMIC_DOMAIN = ResourceLoader.getResourceLoader().queryString("ATOMIC_DOMAIN");
	private static final String LIST_DOMAIN = ResourceLoader.getResourceLoader().queryString("LIST_DOMAIN");
	private static final String UNION_DOMAIN = ResourceLoader.getResourceLoader().queryString("UNION_DOMAIN");
	private static final String CONSTRAINT = ResourceLoader.getResourceLoader().queryString("CONSTRAINT");
	private static final String VALUE = ResourceLoader.getResourceLoader().queryString("VALUE");
	private static final String ALTERNATE_KEY = ResourceLoader.getResourceLoader().queryString("ALTERNATE_KEY");
	private static final String INVERSION_ENTRY = ResourceLoader.getResourceLoader().queryString("INVERSION_ENTRY");
	private static final String PRIMARY_KEY = ResourceLoader.getResourceLoader().queryString("PRIMARY_KEY");
	private static final String FOREIGN_KEY = ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY");
	private static final String VERB = ResourceLoader.getResourceLoader().queryString("VERB");

	/**
	 * Labels for each kind of domain constraint, used only by createAddDomainConstraintCommand to
	 * name a new constraint after its kind before a sequence number is appended.
	 */
	private static final String ENUMERATION_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ENUMERATION_CONSTRAINT");
	private static final String LENGTH_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_LENGTH_CONSTRAINT");
	private static final String MAXIMUM_LENGTH_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_LENGTH_CONSTRAINT");
	private static final String MINIMUM_LENGTH_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_LENGTH_CONSTRAINT");
	private static final String PATTERN_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_PATTERN_CONSTRAINT");
	private static final String FRACTION_DIGIT_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_FRACTION_DIGIT_CONSTRAINT");
	private static final String TOTAL_DIGITS_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_TOTAL_DIGITS_CONSTRAINT");
	private static final String MAXIMUM_INCLUSIVE_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_INCLUSIVE_CONSTRAINT");
	private static final String MINIMUM_INCLUSIVE_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_INCLUSIVE_CONSTRAINT");
	private static final String MAXIMUM_EXCLUSIVE_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MAXIMUM_EXCLUSIVE_CONSTRAINT");
	private static final String MINIMUM_EXCLUSIVE_CONSTRAINT = ResourceLoader.getResourceLoader().queryString(
			"DATATOOLS_LOGICAL_UI_ACTIONS_ADD_MINUMUM_EXCLUSIVE_CONSTRAINT");

	/**
	 * qualifier of the preferences read by this factory in the preferences service
	 */
	public static final String qualifier = "com.ibm.datatools.core.ui"; //$NON-NLS-1$

	/**
	 * Defines the global instance of the factory.
	 */
	final public static LogicalCommandFactory INSTANCE = new LogicalCommandFactory();
	
	/**
	 * Constructor
	 */
	private LogicalCommandFactory() {
	}

	/**
	 * Sets the parent-side delete rule of the foreign key's relationship: CASCADE for an
	 * identifying relationship, RESTRICT otherwise. The change is made directly on the model, not
	 * through a composed command, and a foreign key with no relationship ends or no relationship
	 * is left as it is.
	 */
	public void initializeForeignKey(ForeignKey fk, boolean isIdentifying) {

		// Set the referential action of the relationship containing this foreign key
		if (!fk.getRelationshipEnds().isEmpty()) {
			// Only the first relationship end is consulted, so a foreign key with several ends
			// updates just that end's relationship.
			Relationship relationship = ((RelationshipEnd) fk.getRelationshipEnds().get(0)).getRelationship();
			if (relationship != null)
				relationship.getParentEnd().setDeleteAction(isIdentifying ? RIActionType.CASCADE_LITERAL : RIActionType.RESTRICT_LITERAL);
		}
	}

	/**
	 * Creates a new command to add a new empty Atomic Domain in the specified package.
	 * 
	 * @param label
	 *            the command label
	 * @param packge
	 *            the package where to add a new domain
	 * @return The requested command
	 */
	public IDataToolsCommand createAddAtomicDomainCommand(String label, com.ibm.db.models.logical.Package packge) {

		AtomicDomain domain = LogicalDataModelFactory.eINSTANCE.createAtomicDomain();

		// Uniqueness is checked against everything in the package contents, not only domains,
		// because that whole list is passed in.
		String name = createUniqueName(packge.getContents(), ATOMIC_DOMAIN);
		domain.setName(name);
		// New atomic domains start with the fixed base type CHAR(5), the same default that new
		// attributes and group attributes get.
		domain.setBaseType("CHAR(5)");

		// The namespace is the package's target namespace, a slash and the package name; for
		// example target namespace "ns" and package "Sales" give "ns/Sales". String.valueOf turns
		// a null target namespace into the text "null".
		String ns = new StringBuilder(String.valueOf(packge.getTargetNamespace())).append("/").append(packge.getName()).toString();
		domain.setNamespace(ns);

		// The domain is fully set up while detached, so this AddCommand is the only change
		// recorded against the model.
		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), domain);
	}

	/**
	 * Creates a new command to add a new empty List Domain in the specified package.
	 * 
	 * @param label
	 *            the command label
	 * @param packge
	 *            the package where to add a new domain
	 * @return The requested command
	 */
	public IDataToolsCommand createAddListDomainCommand(String label, com.ibm.db.models.logical.Package packge) {

		// Same steps as the atomic domain, with CHAR as the list item type instead of a base type.
		ListDomain domain = LogicalDataModelFactory.eINSTANCE.createListDomain();

		String name = createUniqueName(packge.getContents(), LIST_DOMAIN);
		domain.setName(name);
		domain.setItemType("CHAR");

		String ns = new StringBuilder(String.valueOf(packge.getTargetNamespace())).append("/").append(packge.getName()).toString();
		domain.setNamespace(ns);

		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), domain);
	}

	/**
	 * Creates a new command to add a new empty Union Domain in the specified package.
	 * 
	 * @param label
	 *            the command label
	 * @param packge
	 *            the package where to add a new domain
	 * @return The requested command
	 */
	public IDataToolsCommand createAddUnionDomainCommand(String label, com.ibm.db.models.logical.Package packge) {

		// Union domains get a name and namespace but no type of their own.
		UnionDomain domain = LogicalDataModelFactory.eINSTANCE.createUnionDomain();

		String name = createUniqueName(packge.getContents(), UNION_DOMAIN);
		domain.setName(name);

		String ns = new StringBuilder(String.valueOf(packge.getTargetNamespace())).append("/").append(packge.getName()).toString();
		domain.setNamespace(ns);

		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), domain);
	}

	public IDataToolsCommand createAddDomainConstraintCommand(String label, Domain domain, DomainConstraint domainConstraint) {

		// The EClass name is the fallback label for any constraint kind not matched below.
		String name = domainConstraint.eClass().getName();
		// The first matching instanceof test decides the label, so for a constraint class that is
		// a subtype of another listed class the earlier test wins.
		if (domainConstraint instanceof EnumerationConstraint)
			name = ENUMERATION_CONSTRAINT;
		else if (domainConstraint instanceof PatternConstraint)
			name = PATTERN_CONSTRAINT;
		else if (domainConstraint instanceof LengthConstraint)
			name = LENGTH_CONSTRAINT;
		else if (domainConstraint instanceof MaximumLengthConstraint)
			name = MAXIMUM_LENGTH_CONSTRAINT;
		else if (domainConstraint instanceof MinimumLengthConstraint)
			name = MINIMUM_LENGTH_CONSTRAINT;
		else if (domainConstraint instanceof FractionDigitConstraint)
			name = FRACTION_DIGIT_CONSTRAINT;
		else if (domainConstraint instanceof TotalDigitsConstraint)
			name = TOTAL_DIGITS_CONSTRAINT;
		else if (domainConstraint instanceof MaximumExclusiveConstraint)
			name = MAXIMUM_EXCLUSIVE_CONSTRAINT;
		else if (domainConstraint instanceof MinimumExclusiveConstraint)
			name = MINIMUM_EXCLUSIVE_CONSTRAINT;
		else if (domainConstraint instanceof MaximumInclusiveConstraint)
			name = MAXIMUM_INCLUSIVE_CONSTRAINT;
		else if (domainConstraint instanceof MininumInclusiveConstraint)
			name = MINIMUM_INCLUSIVE_CONSTRAINT;

		// The name is unique only among this domain's constraints and is written straight onto the
		// passed constraint object, so the caller's instance is renamed even if the command is
		// never executed.
		name = createUniqueName(domain.getConstraints(), name);
		domainConstraint.setName(name);
		return new AddCommand(label, domain, LogicalDataModelPackage.eINSTANCE.getDomain_Constraints(), domainConstraint);
	}

	public IDataToolsCommand createAddEnumerationConstraintValueCommand(String label, EnumerationConstraint enumerationConstraint) {

		// A fresh value is named from the VALUE label, unique within the enumeration's existing
		// values, and appended to them.
		Value value = LogicalDataModelFactory.eINSTANCE.createValue();

		String name = createUniqueName(enumerationConstraint.getValue(), VALUE);
		value.setName(name);
		return new AddCommand(label, enumerationConstraint, LogicalDataModelPackage.eINSTANCE.getEnumerationConstraint_Value(), value);
	}

	/**
	 * Create a new empty entity and add to the target package
	 * 
	 * @param label
	 *            the command label
	 *
	 * @return command to add the new entity
	 */

	public IDataToolsCommand createAddEntityCommand(String label, com.ibm.db.models.logical.Package packge) {

		// create new empty entity
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();

		// The name comes from createUniqueEntityName, so a preference pattern may replace the
		// ENTITY label as prefix.
		String name = createUniqueEntityName(packge.getContents());
		entity.setName(name);
		// Reads the persistent-entity preference under qualifier with "true" as default.
		// Boolean.valueOf treats "true" in any case as persistent and any other non-empty text as
		// non-persistent; an empty or null value leaves the factory default of the entity
		// untouched.
		String value = Platform.getPreferencesService().getString(qualifier, "logical_data_model_persistent_entity_key",
				Boolean.toString(true), null);
		if (value != null && value.length() > 0)
			entity.setPersistent(Boolean.valueOf(value));

		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), entity);
	}

	/**
	 * Creates a new entity that already carries a system-time period with its begin and end
	 * attributes, all attached to the package by one AddCommand.
	 */
	public IDataToolsCommand createAddSystemPeriodTemporalEntityCommand(String label, com.ibm.db.models.logical.Package packge) {

		// create new empty entity
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();

		String name = createUniqueEntityName(packge.getContents());
		entity.setName(name);
		String value = Platform.getPreferencesService().getString(qualifier, "logical_data_model_persistent_entity_key",
				Boolean.toString(true), null);
		if (value != null && value.length() > 0)
			entity.setPersistent(Boolean.valueOf(value));

		// The attributes and period are attached to the still-detached entity directly, so the
		// single AddCommand inside this transactional composite carries them into the package
		// together.
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		TemporalPeriod sysPeriod = createSystemPeriod(name);
		Attribute beginAttr = sysPeriod.getBeginAttribute();
		Attribute endAttr = sysPeriod.getEndAttribute();
		// createSystemPeriod returns only the period; its two attributes are read back through the
		// begin and end references and added to the entity before the period.
		entity.getAttributes().add(beginAttr);
		entity.getAttributes().add(endAttr);
		entity.getPeriods().add(sysPeriod);
		cmd.compose(new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), entity));
		return cmd;
	}
	

	/**
	 * Builds a SYSTEM_TIME period with two required TIMESTAMP attributes whose names come from the
	 * entity_system_start_key and entity_system_end_key preference patterns expanded with the
	 * entity name. Neither attribute is added to an entity here; callers reach them only through
	 * getBeginAttribute and getEndAttribute, which depends on setBeginPeriod and setEndPeriod
	 * linking each attribute to the period.
	 */
	private TemporalPeriod createSystemPeriod(String entityName) {
		String name = entityName;
		TemporalPeriod sysPeriod = LogicalDataModelFactory.eINSTANCE.createTemporalPeriod();
		sysPeriod.setType(TemporalPeriodType.SYSTEM_TIME_LITERAL);
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		String attName = PreferenceUtil.getExpandedString("entity_system_start_key", name);
		attribute.setName(attName);
		attribute.setDataType("TIMESTAMP");
		attribute.setRequired(true);
		attribute.setInstanceBegin(true); // set the start period
		attribute.setBeginPeriod(sysPeriod);
		// The variable is reused for the end attribute; from here on the begin attribute is
		// reachable only through the period.
		attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attName = PreferenceUtil.getExpandedString("entity_system_end_key", name);
		attribute.setName(attName);
		attribute.setDataType("TIMESTAMP");
		attribute.setRequired(true);
		attribute.setInstanceEnd(true); // set the end period
		attribute.setEndPeriod(sysPeriod);
		return sysPeriod;
	}
	
	/**
	 * Adds a system period to an entity that is already in the model, so each of the three
	 * additions is its own AddCommand, in the order begin attribute, end attribute, period.
	 */
	public IDataToolsCommand convertToSystemTemporalCommand(String label, Entity entity) {
		
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);		
		TemporalPeriod sysPeriod = createSystemPeriod(entity.getName());		
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), sysPeriod.getBeginAttribute()));
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), sysPeriod.getEndAttribute()));
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Periods(), sysPeriod));
		return cmd;
	}
	
	/**
	 * Same as the system conversion, but with a BUSINESS_TIME period of DATE attributes built by
	 * createApplicationPeriod.
	 */
	public IDataToolsCommand convertToApplicationTemporalCommand(String label, Entity entity) {
		
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);		
		TemporalPeriod busPeriod = createApplicationPeriod(entity.getName());		
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), busPeriod.getBeginAttribute()));
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), busPeriod.getEndAttribute()));
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Periods(), busPeriod));
		return cmd;
	}

	/**
	 * Counterpart of createSystemPeriod: a BUSINESS_TIME period with two required DATE attributes
	 * named from the entity_app_start_key and entity_app_end_key patterns, linked only through the
	 * period's begin and end references.
	 */
	private TemporalPeriod createApplicationPeriod(String entityName) {
		TemporalPeriod busPeriod = LogicalDataModelFactory.eINSTANCE.createTemporalPeriod();
		busPeriod.setType(TemporalPeriodType.BUSINESS_TIME_LITERAL);
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		String attName = PreferenceUtil.getExpandedString("entity_app_start_key", entityName);
		attribute.setName(attName);
		attribute.setDataType("DATE");
		attribute.setRequired(true);
		attribute.setInstanceBegin(true); // set the start period
		attribute.setBeginPeriod(busPeriod);
		attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attName = PreferenceUtil.getExpandedString("entity_app_end_key", entityName);
		attribute.setName(attName);
		attribute.setDataType("DATE");
		attribute.setRequired(true);
		attribute.setInstanceEnd(true); // set the end period
		attribute.setEndPeriod(busPeriod);
		return busPeriod;
	}

	/**
	 * Builds the entity and its application period like the system-period variant, but returns the
	 * bare AddCommand without a transactional composite around it.
	 */
	public IDataToolsCommand createAddApplicationPeriodTemporalEntityCommand(String label, com.ibm.db.models.logical.Package packge) {

		// create new empty entity
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();

		String name = createUniqueEntityName(packge.getContents());
		entity.setName(name);
		String value = Platform.getPreferencesService().getString(qualifier, "logical_data_model_persistent_entity_key",
				Boolean.toString(true), null);
		if (value != null && value.length() > 0)
			entity.setPersistent(Boolean.valueOf(value));

		TemporalPeriod busPeriod = createApplicationPeriod(name);
		Attribute beginAttr = busPeriod.getBeginAttribute();
		Attribute endAttr = busPeriod.getEndAttribute();
		entity.getAttributes().add(beginAttr);
		entity.getAttributes().add(endAttr);
		entity.getPeriods().add(busPeriod);
		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), entity);
	}

	/**
	 * Creates a new entity with both a system period and a business period. The periods are built
	 * inline here rather than through createSystemPeriod and createApplicationPeriod, and the
	 * whole entity is attached by one AddCommand.
	 */
	public IDataToolsCommand createAddBitemporalEntityCommand(String label, com.ibm.db.models.logical.Package packge) {

		// create new empty entity
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();

		String name = createUniqueEntityName(packge.getContents());
		entity.setName(name);

		String value = Platform.getPreferencesService().getString(qualifier, "logical_data_model_persistent_entity_key",
				Boolean.toString(true), null);
		if (value != null && value.length() > 0)
			entity.setPersistent(Boolean.valueOf(value));

		// add two temporal periods first
		TemporalPeriod sysPeriod = LogicalDataModelFactory.eINSTANCE.createTemporalPeriod();
		sysPeriod.setType(TemporalPeriodType.SYSTEM_TIME_LITERAL);
		entity.getPeriods().add(sysPeriod);
		TemporalPeriod busPeriod = LogicalDataModelFactory.eINSTANCE.createTemporalPeriod();
		busPeriod.setType(TemporalPeriodType.BUSINESS_TIME_LITERAL);
		entity.getPeriods().add(busPeriod);

		// add four temporal attributes, 2 attributes per temporal period
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		String attName = PreferenceUtil.getExpandedString("entity_system_start_key", name);
		attribute.setName(attName);
		attribute.setDataType("TIMESTAMP");
		attribute.setRequired(true);
		attribute.setInstanceBegin(true); // set the start period
		attribute.setBeginPeriod(sysPeriod);
		entity.getAttributes().add(attribute);

		attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attName = PreferenceUtil.getExpandedString("entity_system_end_key", name);
		attribute.setName(attName);
		attribute.setDataType("TIMESTAMP");
		attribute.setRequired(true);
		attribute.setInstanceEnd(true); // set the end period
		attribute.setEndPeriod(sysPeriod);
		entity.getAttributes().add(attribute);

		attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attName = PreferenceUtil.getExpandedString("entity_app_start_key", name);
		attribute.setName(attName);
		attribute.setDataType("DATE");
		attribute.setRequired(true);
		attribute.setInstanceBegin(true); // set the start period
		attribute.setBeginPeriod(busPeriod);
		entity.getAttributes().add(attribute);

		attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attName = PreferenceUtil.getExpandedString("entity_app_end_key", name);
		attribute.setName(attName);
		attribute.setDataType("DATE");
		attribute.setRequired(true);
		attribute.setInstanceEnd(true); // set the end period
		attribute.setEndPeriod(busPeriod);
		entity.getAttributes().add(attribute);

		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), entity);
	}

	/**
	 * Unlike the domain methods, the namespace comes from NamespaceHelper.getQualifiedName instead
	 * of joining target namespace and package name here.
	 */
	public IDataToolsCommand createAddAttributeGroupCommand(String label, com.ibm.db.models.logical.Package packge) {

		AttributeGroup attrbGroup = LogicalDataModelFactory.eINSTANCE.createAttributeGroup();

		String name = createUniqueName(packge.getContents(), ATTRIBUTE_GROUP);
		attrbGroup.setName(name);

		String ns = NamespaceHelper.getQualifiedName(packge);
		attrbGroup.setNamespace(ns);
		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Contents(), attrbGroup);
	}

	/**
	 * Wraps a single DeleteCommand for the group; entity attributes copied from its members are
	 * handled separately by createRemoveEntityAttributeGroupCommand.
	 */
	public IDataToolsCommand createRemoveAttributeGroupCommand(String label, AttributeGroup attributeGroup, boolean promptDialog) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new DeleteCommand(label, attributeGroup));

		return cmd;
	}

	public IDataToolsCommand createAddAttributeGroupGroupAttributeCommand(String label, AttributeGroup attrbGroup) {

		GroupAttribute groupAttribute = LogicalDataModelFactory.eINSTANCE.createGroupAttribute();
		// The name is unique among the group's existing attributes, and the namespace is the
		// group's qualified name.
		String name = createUniqueName(attrbGroup.getAttributes(), GROUP_ATTRIBUTE);

		groupAttribute.setName(name);

		groupAttribute.setDataType("CHAR(5)");
		String ns = NamespaceHelper.getQualifiedName(attrbGroup);
		groupAttribute.setNamespace(ns);
		return new AddCommand(label, attrbGroup, LogicalDataModelPackage.eINSTANCE.getAttributeGroup_Attributes(), groupAttribute);
	}

	/**
	 * The sub-package name is unique among the parent's child packages only; no namespace or
	 * target namespace is set on it.
	 */
	public IDataToolsCommand createAddPackageCommand(String label, com.ibm.db.models.logical.Package packge) {

		com.ibm.db.models.logical.Package subPackage = LogicalDataModelFactory.eINSTANCE.createPackage();

		String name = createUniqueName(packge.getChildren(), PACKAGE);
		subPackage.setName(name);
		return new AddCommand(label, packge, LogicalDataModelPackage.eINSTANCE.getPackage_Children(), subPackage);
	}

	/**
	 * Create a new entity attribute and add to the target Entity
	 * 
	 * @param label
	 *            the command label
	 *
	 * @return command to add the new attribute
	 */

	public IDataToolsCommand createAddEntityAttributeCommand(String label, Entity entity) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();

		// Uses createUniqueAttributeName, so a preference pattern may replace the ATTRIBUTE label
		// as prefix, checked against the entity's current attributes.
		String name = createUniqueAttributeName(entity.getAttributes());
		attribute.setName(name);
		attribute.setDataType("CHAR(5)");
		return new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute);
	}

	/**
	 * pos is passed to AddCommand as the insertion index; the name is still chosen against all of
	 * the entity's current attributes.
	 */
	public IDataToolsCommand createAddEntityAttributeCommand(String label, Entity entity, int pos) {
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();

		String name = createUniqueAttributeName(entity.getAttributes());
		attribute.setName(name);
		attribute.setDataType("CHAR(5)");
		return new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute, pos);
	}

	/**
	 * For each key the attribute belongs to, composes a key-attribute removal with removeKey true
	 * before the final DeleteCommand, so the key and migration commands run while the attribute
	 * still exists. This overload gives no shared processed-foreign-key list; the overload taking
	 * processedForeignKeys threads one through all the key removals.
	 */
	public IDataToolsCommand createRemoveEntityAttributeCommand(String label, Attribute attribute, boolean promptDialog) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator keyIterator = attribute.getAssociatedKeys().iterator();
		while (keyIterator.hasNext()) {
			Key currentKey = (Key) keyIterator.next();
			cmd.compose(createRemoveEntityKeyAttributeCommand(label, currentKey, attribute, true, promptDialog));
		}
		cmd.compose(new DeleteCommand(label, attribute));
		return cmd;
	}

	/**
	 * Positional version of the group attribute factory: same naming, namespace and CHAR(5) type,
	 * with pos handed to AddCommand as the index.
	 */
	public IDataToolsCommand createAddAttributeGroupGroupAttributeCommand(String label, AttributeGroup attributeGroup, int pos) {
		GroupAttribute groupAttribute = LogicalDataModelFactory.eINSTANCE.createGroupAttribute();

		String name = createUniqueName(attributeGroup.getAttributes(), GROUP_ATTRIBUTE);
		groupAttribute.setName(name);

		String ns = NamespaceHelper.getQualifiedName(attributeGroup);
		groupAttribute.setNamespace(ns);
		groupAttribute.setDataType("CHAR(5)");
		return new AddCommand(label, attributeGroup, LogicalDataModelPackage.eINSTANCE.getAttributeGroup_Attributes(), groupAttribute, pos);
	}

	/**
	 * Wraps a single DeleteCommand for the group attribute; copies of it in entities are not
	 * touched here.
	 */
	public IDataToolsCommand createRemoveAttributeGroupGroupAttributeCommand(String label, GroupAttribute groupAttribute, boolean promptDialog) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new DeleteCommand(label, groupAttribute));

		return cmd;
	}

	/**
	 * Copies every member of the group into a new entity attribute (name, label, abbreviation,
	 * description, data type, default value, derivation) and links each copy back through an
	 * AttributeReference holding the group name, member name and a reference URI from
	 * LogicalModelHelper. Names are copied unchanged rather than made unique among the entity's
	 * attributes.
	 */
	public IDataToolsCommand createAddEntityAttributeGroupCommand(String label, Entity entity, AttributeGroup attributeGroup) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator groupAttrbIterator = attributeGroup.getAttributes().iterator();
		while (groupAttrbIterator.hasNext()) {
			GroupAttribute groupAttrb = (GroupAttribute) groupAttrbIterator.next();
			Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
			attribute.setName(groupAttrb.getName());
			attribute.setLabel(groupAttrb.getLabel());
			attribute.setAbbreviation(groupAttrb.getAbbreviation());
			attribute.setDescription(groupAttrb.getDescription());
			attribute.setDataType(groupAttrb.getDataType());
			attribute.setDefaultValue(groupAttrb.getDefaultValue());
			attribute.setDerived(groupAttrb.isDerived());
			attribute.setDerivationExpression(groupAttrb.getDerivationExpression());
			AttributeReference attrbRef = LogicalDataModelFactory.eINSTANCE.createAttributeReference();
			attrbRef.setName(ATTRIBUTE_REFERENCE);
			attrbRef.setGroupName(attributeGroup.getName());
			attrbRef.setAttributeName(groupAttrb.getName());
			attrbRef.setReferenceURI(LogicalModelHelper.getInstance().getGroupAttributeReference(groupAttrb));

			// The reference is set on the detached attribute through a command, and only then is
			// the attribute added to the entity; both commands are composed per member in that
			// order.
			cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_AttributeReference(), attrbRef));
			cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute));

		}

		return cmd;
	}

	/**
	 * Same copy-and-link steps for one group attribute; the group name is taken from
	 * groupAttribute.getAttributeGroup(), so the group attribute has to belong to a group.
	 */
	public IDataToolsCommand createAddEntityGroupAttributeCommand(String label, Entity entity, GroupAttribute groupAttribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName(groupAttribute.getName());
		attribute.setLabel(groupAttribute.getLabel());
		attribute.setDescription(groupAttribute.getDescription());
		attribute.setAbbreviation(groupAttribute.getAbbreviation());
		attribute.setDataType(groupAttribute.getDataType());
		attribute.setDefaultValue(groupAttribute.getDefaultValue());
		attribute.setDerived(groupAttribute.isDerived());
		attribute.setDerivationExpression(groupAttribute.getDerivationExpression());
		AttributeReference attrbRef = LogicalDataModelFactory.eINSTANCE.createAttributeReference();
		attrbRef.setName(ATTRIBUTE_REFERENCE);
		attrbRef.setGroupName(groupAttribute.getAttributeGroup().getName());
		attrbRef.setAttributeName(groupAttribute.getName());
		attrbRef.setReferenceURI(LogicalModelHelper.getInstance().getGroupAttributeReference(groupAttribute));

		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_AttributeReference(), attrbRef));
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute));

		return cmd;
	}

	/**
	 * Removes from the entity every attribute that was copied from a member of the given group,
	 * together with its attribute reference.
	 */
	public IDataToolsCommand createRemoveEntityAttributeGroupCommand(String label, Entity entity, AttributeGroup attributeGroup) {
		List deleteAttributes = new ArrayList();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator groupAttrbIterator = attributeGroup.getAttributes().iterator();
		while (groupAttrbIterator.hasNext()) {
			GroupAttribute groupAttrb = (GroupAttribute) groupAttrbIterator.next();
			Iterator attrbIterator = entity.getAttributes().iterator();
			while (attrbIterator.hasNext()) {
				Attribute attribute = (Attribute) attrbIterator.next();
				AttributeReference attrbRef = attribute.getAttributeReference();
				// An entity attribute counts as a copy when its reference URI equals the member's
				// qualified name, the form into which createMigrateAttributeReference rewrites
				// reference URIs.
				if ((attrbRef != null) && (attrbRef.getReferenceURI().equals(NamespaceHelper.getQualifiedName(groupAttrb)))) {
					cmd.compose(new RemoveCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_AttributeReference(),
							attrbRef));
					cmd.compose(new DeleteCommand(label, attrbRef));
					deleteAttributes.add(attribute);
				}
			}

		}

		// Attribute removals are composed only after all reference removals, so each copy loses
		// its reference before the attribute itself is removed and deleted.
		Iterator attrbIterator = deleteAttributes.iterator();
		while (attrbIterator.hasNext()) {
			Attribute attribute = (Attribute) attrbIterator.next();
			cmd.compose(new RemoveCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Attributes(), attribute));
			cmd.compose(new DeleteCommand(label, attribute));
		}

		return cmd;
	}

	/**
	 * Same as the three-argument removal, but the one processedForeignKeys list is shared by every
	 * key removal, so migration commands for later keys can see the foreign keys that earlier ones
	 * already handled.
	 */
	public IDataToolsCommand createRemoveEntityAttributeCommand(String label, Attribute attribute, boolean promptDialog, List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator keyIterator = attribute.getAssociatedKeys().iterator();
		while (keyIterator.hasNext()) {
			Key currentKey = (Key) keyIterator.next();
			cmd.compose(createRemoveEntityKeyAttributeCommand(label, currentKey, attribute, true, promptDialog, processedForeignKeys));
		}
		cmd.compose(new DeleteCommand(label, attribute));
		return cmd;
	}

	/**
	 * Adds a new alternate key to the entity and, where nothing else fills the role, makes it the
	 * key of relationships and subtype generalizations that lack one.
	 */
	public IDataToolsCommand createAddAlternateKeyCommand(String label, Entity entity) {
		AlternateKey alternateKey = LogicalDataModelFactory.eINSTANCE.createAlternateKey();

		String name = createUniqueEntityAKName(entity);
		alternateKey.setName(name);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Only when the entity has no primary key does the new alternate key become the parent key
		// of referencing relationships whose parent end has none; with a primary key present those
		// ends are left alone.
		if (entity.getPrimaryKey() == null) {
			Iterator referencingRelationships = entity.getReferencingRelationshipsWithoutPrimaryKey()
					.iterator();
			while (referencingRelationships.hasNext()) {
				Relationship currentRelationship = (Relationship) referencingRelationships.next();

				RelationshipEnd parentEnd = currentRelationship.getParentEnd();
				if (parentEnd != null && parentEnd.getKey() == null) {
					cmd.compose(INSTANCE.createSetCommand(label, parentEnd, LogicalDataModelPackage.eINSTANCE
							.getRelationshipEnd_Key(), alternateKey));
				}
			}
		}
		List relationships = new ArrayList();
		// Each specialization of this entity (a generalization with this entity as supertype) that
		// has no alternate key gets the new key too.
		Iterator specializationsIter = entity.getSpecializations().iterator();
		while (specializationsIter.hasNext()) {
			Generalization generalization = (Generalization) specializationsIter.next();
			if (generalization != null) {
				Key key = generalization.getAlternateKey();
				if (key == null) {
					cmd.compose(INSTANCE.createSetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE
							.getGeneralization_AlternateKey(), alternateKey));
				}
			}
		}
		// The key is added to the entity last; the Set commands above point at it before it is
		// contained anywhere.
		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), alternateKey));
		return cmd;
	}

	public IDataToolsCommand createAddInversionEntryCommand(String label, Entity entity) {
		InversionEntry inversionEntry = LogicalDataModelFactory.eINSTANCE.createInversionEntry();

		// Named from the inversion-entry preference pattern or, without one, the INVERSION_ENTRY
		// label.
		String name = createUniqueEntityInversionEntryName(entity);
		inversionEntry.setName(name);

		return new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_InversionEntries(), inversionEntry);
	}

	public IDataToolsCommand createAddEntityConstraintCommand(String label, Entity entity) {

		EntityConstraint entityConstraint = LogicalDataModelFactory.eINSTANCE.createEntityConstraint();

		// Constraint names are unique among the entity's existing constraints, with the CONSTRAINT
		// label as prefix.
		entityConstraint.setName(createUniqueName(entity.getConstraints(), CONSTRAINT));

		return new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Constraints(), entityConstraint);
	}

	/**
	 * Adds a primary key and, with no check for an existing primary key, makes it the parent key
	 * of every referencing relationship whose parent end has no key and the alternate key of every
	 * specialization that lacks one.
	 */
	public IDataToolsCommand createAddEntityPrimaryKeyCommand(String label, Entity entity) {
		PrimaryKey primaryKey = LogicalDataModelFactory.eINSTANCE.createPrimaryKey();

		String name = createUniqueEntityPKName(entity);
		primaryKey.setName(name);

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		Iterator referencingRelationships = entity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
		while (referencingRelationships.hasNext()) {
			Relationship currentRelationship = (Relationship) referencingRelationships.next();

			RelationshipEnd parentEnd = currentRelationship.getParentEnd();
			if (parentEnd != null && parentEnd.getKey() == null) {
				cmd.compose(INSTANCE.createSetCommand(label, parentEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(),
						primaryKey));
			}
		}
		List relationships = new ArrayList();
		Iterator specializationsIter = entity.getSpecializations().iterator();
		while (specializationsIter.hasNext()) {
			Generalization generalization = (Generalization) specializationsIter.next();
			if (generalization != null) {
				Key key = generalization.getAlternateKey();
				if (key == null) {
					cmd.compose(INSTANCE.createSetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE
							.getGeneralization_AlternateKey(), primaryKey));
				}
			}
		}

		cmd.compose(new AddCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), primaryKey));
		return cmd;
	}

	/**
	 * Only flags the attribute as required, surrogate key and persistent, as three Set commands;
	 * no key object is created or changed.
	 */
	public IDataToolsCommand createAddEntitySurrogateKeyWithAttributeCommand(String label, Attribute attribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true));
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_SurrogateKey(), true));
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), true));
		return cmd;
	}

	public IDataToolsCommand createAddEntityKeyAttributeCommand(String label, Key key, Attribute attribute) {
		// Starts a fresh processed-foreign-key list, so this call shares no migration state with
		// any other.
		return createAddEntityKeyAttributeCommand(label, key, attribute, new ArrayList());
	}

	/**
	 * Adds the attribute to the key and composes the follow-on changes: required and persistent
	 * flags, key migration to referencing foreign keys and subtypes, relationship type updates,
	 * and clearing of the business-period overlap option where needed.
	 */
	public IDataToolsCommand createAddEntityKeyAttributeCommand(String label, Key key, Attribute attribute, List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		cmd.compose(new AddCommand(label, key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute));
		// Joining a key makes the attribute required, except for inversion entries and alternate
		// keys whose physical option is UNIQUE_INDEX, which leave Required unchanged.
		if (!(key instanceof InversionEntry)) {
			if (!(key instanceof AlternateKey && ((AlternateKey) key).getPhysicalOption() == (AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL))) {
				cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true));
			}
		}
		// Persistent is set for every kind of key, including inversion entries.
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), true));
		// Primary keys also pass this test, since getPrimaryKey results are assignable to
		// AlternateKey, so the nested PrimaryKey check below can succeed.
		if (key instanceof AlternateKey) {
			cmd.compose(INSTANCE.createAddAttributeKeyMigrationCommand(label, (AlternateKey) key, attribute, processedForeignKeys));
			if (attribute.isPartOfForeignKey() && key instanceof PrimaryKey) {
				Iterator foreignKeyIterator = attribute.getAssociatedForeignKeys().iterator();
				while (foreignKeyIterator.hasNext()) {
					ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
					Iterator keyAttributeIterator = currentForeignKey.getAttributes().iterator();
					// Counts the foreign key's attributes that are already in the primary key. The
					// count is taken while building, before the attribute being added is in the
					// key, hence the +1 below.
					int pkCount = 0;
					while (keyAttributeIterator.hasNext()) {
						Attribute currentAttribute = (Attribute) keyAttributeIterator.next();
						if (currentAttribute.isPartOfPrimaryKey()) {
							pkCount++;
						}
					}
					Iterator relationshipEndIterator = currentForeignKey.getRelationshipEnds().iterator();
					while (relationshipEndIterator.hasNext()) {
						RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
						// If this attribute completes the foreign key inside the primary key the
						// relationship becomes identifying, otherwise non-identifying. Example: a
						// foreign key of 3 attributes with 2 already in the primary key gives 2 +
						// 1 = 3, so identifying; with only 1 already there, 1 + 1 = 2, so
						// non-identifying.
						if ((pkCount + 1) == currentForeignKey.getAttributes().size()) {
							cmd.compose(INSTANCE.createSetRelationshipTypeCommand(label, relationshipEnd.getRelationship(),
									RelationshipType.IDENTIFYING_LITERAL));
						} else {
							cmd.compose(INSTANCE.createSetRelationshipTypeCommand(label, relationshipEnd.getRelationship(),
									RelationshipType.NON_IDENTIFYING_LITERAL));
						}
					}
				}
			}
		}
		
		// A key that contains a begin or end attribute of a business period cannot keep the
		// business-period-without-overlaps option, so it is switched off when set.
		if (key instanceof AlternateKey) {
			Entity entity = attribute.getEntity();
			List periods = entity.getPeriods();
			Iterator periodIterator = periods.iterator();
			while(periodIterator.hasNext()) {
				TemporalPeriod period = (TemporalPeriod) periodIterator.next();	
				if(period.getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL) && (attribute == period.getBeginAttribute() || attribute == period.getEndAttribute())) {
					if(((AlternateKey) key).isBusinessPeriodWithoutOverlaps()) {
						// This Set command uses an empty label rather than the caller's label.
						cmd.compose(new SetCommand("",key,LogicalDataModelPackage.eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps(),false));
					}
				}
			}
		}
		
		
		// The decoration refresh runs while the command is being built, before it has executed,
		// and is not repeated on undo.
		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		return cmd;
	}

	/**
	 * Variant used when a relationship type change drives the addition: the attribute is always
	 * made required, persistence is left alone, and no relationship type or period handling
	 * follows.
	 */
	public IDataToolsCommand createAddEntityKeyAttributeRelationshipChangeCommand(String label, Key key, Attribute attribute,
			List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		cmd.compose(new AddCommand(label, key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute));
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true));

		if (key instanceof AlternateKey)
			cmd.compose(INSTANCE.createAddAttributeKeyMigrationCommand(label, (AlternateKey) key, attribute, processedForeignKeys));

		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		return cmd;
	}

	/**
	 * Positional variant: inserts the attribute at index and refreshes the attribute's decoration
	 * again after undo, through the anonymous subclass below.
	 */
	public IDataToolsCommand createAddEntityKeyAttributeCommand(String label, Key key, Attribute attribute, int index, List processedForeignKeys) {
		final Attribute attributeToRefresh = attribute;

		// Undo runs the composed commands back first and only then refreshes the decoration, so
		// the refresh sees the restored key membership.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label) {
			@Override
			protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {

				CommandResult result = super.doUndoWithResult(progressMonitor, info);

				LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attributeToRefresh);

				return result;

			}

		};
		// index is the insertion position in the key's attribute list; the remaining steps match
		// the four-argument variant without the relationship type and business-period handling.
		cmd.compose(new AddCommand(label, key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), attribute, index));

		if (!(key instanceof InversionEntry)) {

			if (!(key instanceof AlternateKey && ((AlternateKey) key).getPhysicalOption() == (AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL))) {
				cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Required(), true));
			}

		}
		cmd.compose(new SetCommand(label, attribute, LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent(), true));
		if (key instanceof AlternateKey) {
			cmd.compose(INSTANCE.createAddAttributeKeyMigrationCommand(label, (AlternateKey) key, attribute, processedForeignKeys));
		}
		
		LogicalModelDecoration.eINSTANCE.refreshAttributeDecoration(attribute);
		return cmd;

	}

	/**
	 * Sets the relationship type together with the cardinalities of both ends. Features are looked
	 * up by name through each object's EClass, and all Set commands come from the base
	 * CommandFactory.INSTANCE.
	 */
	public IDataToolsCommand createSetRelationshipTypeCommand(String label, Relationship relationship, RelationshipType type) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		// Values 0, 1 and 2 are identifying, non-identifying and non-specific; any other value
		// yields an empty composite.
		switch (type.getValue()) {
		case 0: // identifying
			EStructuralFeature feature = relationship.eClass().getEStructuralFeature("relationshipType");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship, feature, RelationshipType.IDENTIFYING_LITERAL));
			// Identifying: the parent end becomes exactly one and the child end zero to many.
			feature = relationship.getParentEnd().eClass().getEStructuralFeature("cardinality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getParentEnd(), feature, CardinalityType.ONE_LITERAL));
			feature = relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getChildEnd(), feature,
					CardinalityType.ZERO_TO_MANY_LITERAL));
			break;
		case 1: // non-identifying
			feature = relationship.eClass().getEStructuralFeature("relationshipType");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship, feature, RelationshipType.NON_IDENTIFYING_LITERAL));
			feature = relationship.getParentEnd().eClass().getEStructuralFeature("cardinality");
			// Non-identifying: an optional existence makes the parent end zero or one, otherwise
			// exactly one; the child end stays zero to many.
			if (relationship.isExistenceOptional())
				cmd
						.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getParentEnd(), feature,
								CardinalityType.ZERO_TO_ONE_LITERAL));
			else
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getParentEnd(), feature,
						CardinalityType.ONE_LITERAL));

			feature = relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getChildEnd(), feature,
					CardinalityType.ZERO_TO_MANY_LITERAL));
			break;
		// Non-specific: both ends become zero to many.
		case 2: // non-specific
			feature = relationship.eClass().getEStructuralFeature("relationshipType");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship, feature, RelationshipType.NON_SPECIFIC_LITERAL));
			feature = relationship.getParentEnd().eClass().getEStructuralFeature("cardinality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getParentEnd(), feature,
					CardinalityType.ZERO_TO_MANY_LITERAL));
			feature = relationship.getChildEnd().eClass().getEStructuralFeature("cardinality");
			cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, relationship.getChildEnd(), feature,
					CardinalityType.ZERO_TO_MANY_LITERAL));
			break;
		default:
			break;
		}
		return cmd;

	}

	/**
	 * Removes the key from the entity's keys and then deletes it, in that order.
	 */
	public IDataToolsCommand createRemoveEntityKey(String label, Entity entity, Key key) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		cmd.compose(CommandFactory.INSTANCE.createRemoveCommand(label, entity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), key));
		cmd.compose(new DeleteCommand(label, key));
		return cmd;
	}

	/**
	 * Removes an attribute from a key and, for a primary key, first composes the removal of its
	 * migrated copies from every subtype foreign key.
	 */
	public IDataToolsCommand createRemoveEntityKeyAttributeCommand(String label, Key key, Attribute attribute, boolean removeKey, boolean promptDialog) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = attribute.getEntity();
		// An attribute without an owning entity skips the subtype step and only gets the key
		// removal.
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				// Only primary keys have this subtype step; the key is cast to AlternateKey for
				// the generalization migration command.
				if (key instanceof PrimaryKey && subtypeForeignKey != null) {
					cmd.compose(new RemoveGeneralizationAttributeKeyMigrationCommand(label, (AlternateKey) key, subtypeForeignKey, attribute));
				}
			}
		}
		cmd.compose(new RemoveEntityKeyAttributeCommand(label, key, attribute, removeKey, promptDialog));
		return cmd;
	}

	/**
	 * Same as the five-argument removal, but passes false as the last flag of
	 * RemoveEntityKeyAttributeCommand for use when a relationship type change triggers the
	 * removal.
	 */
	public IDataToolsCommand createRemoveEntityKeyAttributeRelationshipChangeCommand(String label, Key key, Attribute attribute, boolean removeKey,
			boolean promptDialog) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = attribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (key instanceof PrimaryKey && subtypeForeignKey != null) {
					cmd.compose(new RemoveGeneralizationAttributeKeyMigrationCommand(label, (AlternateKey) key, subtypeForeignKey, attribute));
				}
			}
		}
		cmd.compose(new RemoveEntityKeyAttributeCommand(label, key, attribute, removeKey, promptDialog, false));
		return cmd;
	}

	/**
	 * Same as the five-argument removal, with promptDialog and the shared processedForeignKeys
	 * list passed to both the subtype and the key removal commands.
	 */
	public IDataToolsCommand createRemoveEntityKeyAttributeCommand(String label, Key key, Attribute attribute, boolean removeKey, boolean promptDialog,
			List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = attribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (key instanceof PrimaryKey && subtypeForeignKey != null) {
					cmd.compose(new RemoveGeneralizationAttributeKeyMigrationCommand(label, (AlternateKey) key, subtypeForeignKey, attribute,
							promptDialog, processedForeignKeys));
				}
			}
		}
		cmd.compose(new RemoveEntityKeyAttributeCommand(label, key, attribute, removeKey, promptDialog, processedForeignKeys));
		return cmd;
	}

	public IDataToolsCommand createSetAttributeRequiredCommand(String label, Attribute attribute, boolean isRequired) {
		// Wraps SetAttributeRequiredCommand so callers get it from the factory like the other
		// commands.
		return new SetAttributeRequiredCommand(label, attribute, isRequired);
	}

	/**
	 * Reorders an attribute within the key and, for alternate and primary keys, moves the migrated
	 * copies in the same way; the migration part may come back null when nothing references the
	 * key.
	 */
	public IDataToolsCommand createMoveEntityKeyAttributeCommand(String label, Key key, int oldIndex, int newIndex) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		cmd.compose(new MoveCommand(label, key, LogicalDataModelPackage.eINSTANCE.getKey_Attributes(), oldIndex, newIndex));
		if (key instanceof AlternateKey) {
			cmd.compose(INSTANCE.createMoveAttributeKeyMigrationCommand(label, (AlternateKey) key, oldIndex, newIndex));
		}
		return cmd;
	}

	/**
	 * Creates a named generalization set for the supertype; the new set is handed to
	 * AddGeneralizationSetCommand with the flag true.
	 */
	public IDataToolsCommand createAddEntityGeneralizationSetCommand(String label, Entity supertype) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		GeneralizationSet generalizationSet = LogicalDataModelFactory.eINSTANCE.createGeneralizationSet();

		String name = createUniqueGeneralizationSetName(supertype.getGeneralizationSets());
		generalizationSet.setName(name);

		cmd.compose(new AddGeneralizationSetCommand(label, supertype, generalizationSet, true));
		return cmd;
	}

	/**
	 * Sets the given set as the entity's default generalization set through one Set command.
	 */
	public IDataToolsCommand createSetDefaultGeneralizationSetCommand(String label, Entity supertype, GeneralizationSet defaultSet) {
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet();
		return new SetCommand(label, supertype, feature, defaultSet);
	}

	public IDataToolsCommand createAddEntityGeneralizationCommand(String label, Entity subtype, Entity supertype) {
		// A null set makes the four-argument overload place the generalization in the supertype's
		// default set.
		return createAddEntityGeneralizationCommand(label, subtype, supertype, null);
	}

	/**
	 * Links subtype to supertype: a new generalization in the supertype's specializations, a new
	 * foreign key in the subtype, primary key migration into that foreign key, and membership in
	 * the given or the default generalization set.
	 */
	public IDataToolsCommand createAddEntityGeneralizationCommand(String label, Entity subtype, Entity supertype, GeneralizationSet set) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// create new generalization
		Generalization generalization = LogicalDataModelFactory.eINSTANCE.createGeneralization();
		// With an explicit set the name can be derived now; without one it is derived below only
		// when a new default set is created.
		if (set != null) {

			String name = createUniqueGeneralizationName(subtype, supertype, set);
			generalization.setName(name);

		}
		// The generalization is added to the supertype's specializations before it is set up
		// further; all of these steps run only when the composite executes.
		cmd.compose(new AddCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_Specializations(), generalization));

		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();

		// The subtype foreign key name is unique among all of the subtype's keys, not only its
		// foreign keys.
		String fkName = createUniqueName(subtype.getKeys(), FOREIGN_KEY);
		foreignKey.setName(fkName);

		cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_ForeignKey(), foreignKey));
		cmd.compose(new AddCommand(label, subtype, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey));
		cmd.compose(new AddCommand(label, subtype, LogicalDataModelPackage.eINSTANCE.getEntity_Generalizations(), generalization));
		// Migration and the alternate key link use only the primary key; a supertype without one
		// gets neither.
		if (supertype.getPrimaryKey() != null) {
			cmd.compose(new GeneralizationKeyMigrationCommand(label, supertype.getPrimaryKey(), foreignKey));
			cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_AlternateKey(), supertype
					.getPrimaryKey()));
		}

		// An explicit set simply receives the generalization.
		if (set != null) {
			cmd.compose(new AddCommand(label, set, LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Generalizations(), generalization));
		} else {
			// The default set is read now, while building; if it is missing, a new set is created,
			// made default and added to the supertype's sets before the generalization joins it.
			GeneralizationSet defaultSet = supertype.getDefaultSet();
			if (supertype.getDefaultSet() == null) {
				GeneralizationSet generalizationSet = LogicalDataModelFactory.eINSTANCE.createGeneralizationSet();
				String setName = createUniqueGeneralizationSetName(supertype.getGeneralizationSets());
				generalizationSet.setName(setName);
				// The default set is assigned through a command, so the new set is kept in
				// defaultSet for the AddCommand below.
				cmd.compose(new SetCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), generalizationSet));
				defaultSet = generalizationSet;
				cmd.compose(new AddCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_GeneralizationSets(),
						generalizationSet));

				String name = createUniqueGeneralizationName(subtype, supertype, generalizationSet);
				generalization.setName(name);

			}
			cmd.compose(new AddCommand(label, defaultSet, LogicalDataModelPackage.eINSTANCE
					.getGeneralizationSet_Generalizations(), generalization));

		}

		return cmd;

	}

	/**
	 * Variant that picks the key to migrate and either reuses the default generalization set or
	 * always creates a new set for the generalization.
	 */
	public IDataToolsCommand createAddEntityGeneralizationCommand(String label, Entity subtype, Entity supertype, boolean addToDefaultSet) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// create new generalization
		Generalization generalization = LogicalDataModelFactory.eINSTANCE.createGeneralization();

		cmd.compose(new AddCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_Specializations(), generalization));

		ForeignKey foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();

		String fkName = createUniqueName(subtype.getKeys(), FOREIGN_KEY);
		foreignKey.setName(fkName);

		cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_ForeignKey(), foreignKey));
		cmd.compose(new AddCommand(label, subtype, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey));
		cmd.compose(new AddCommand(label, subtype, LogicalDataModelPackage.eINSTANCE.getEntity_Generalizations(), generalization));

		// The primary key is preferred; without one, the first alternate key in list order is
		// used, and with neither the foreign key stays empty.
		if (supertype.getPrimaryKey() != null) {
			cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_AlternateKey(), supertype
					.getPrimaryKey()));
			cmd.compose(new GeneralizationKeyMigrationCommand(label, supertype.getPrimaryKey(), foreignKey));
		} else if (supertype.getAlternateKeys() != null && (!supertype.getAlternateKeys().isEmpty())) {
			cmd.compose(new SetCommand(label, generalization, LogicalDataModelPackage.eINSTANCE.getGeneralization_AlternateKey(), supertype
					.getAlternateKeys().get(0)));
			cmd.compose(new GeneralizationKeyMigrationCommand(label, (AlternateKey) supertype.getAlternateKeys().get(0), foreignKey));
		}

		// Holds the set the generalization ends up in, needed to derive its name at the end.
		GeneralizationSet set = null;
		// A missing default set is created, made default and added to the supertype before the
		// generalization joins it.
		if (addToDefaultSet) {
			GeneralizationSet defaultSet = supertype.getDefaultSet();
			if (supertype.getDefaultSet() == null) {
				GeneralizationSet generalizationSet = LogicalDataModelFactory.eINSTANCE.createGeneralizationSet();
				String setName = createUniqueGeneralizationSetName(supertype.getGeneralizationSets());
				generalizationSet.setName(setName);
				cmd.compose(new SetCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), generalizationSet));
				defaultSet = generalizationSet;
				cmd.compose(new AddCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_GeneralizationSets(), generalizationSet));
			}
			cmd.compose(new AddCommand(label, defaultSet, LogicalDataModelPackage.eINSTANCE
					.getGeneralizationSet_Generalizations(), generalization));
			set = defaultSet;
		} else {

			// Here a new set is always created; it becomes the default only when the supertype has
			// no sets yet when the command is built.
			GeneralizationSet generalizationSet = LogicalDataModelFactory.eINSTANCE.createGeneralizationSet();
			String setName = createUniqueGeneralizationSetName(supertype.getGeneralizationSets());
			generalizationSet.setName(setName);

			if (supertype.getGeneralizationSets().isEmpty()) {
				cmd.compose(new SetCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_DefaultSet(), generalizationSet));
			}
			cmd.compose(new AddGeneralizationSetCommand(label, supertype, generalizationSet, true));
			cmd.compose(new AddCommand(label, supertype, LogicalDataModelPackage.eINSTANCE.getEntity_GeneralizationSets(), generalizationSet));

			cmd.compose(new AddCommand(label, generalizationSet, LogicalDataModelPackage.eINSTANCE.getGeneralizationSet_Generalizations(),
					generalization));

			set = generalizationSet;
		}
		// The name is derived after the set is known, so preference patterns that use the set see
		// the actual one.
		String name = createUniqueGeneralizationName(subtype, supertype, set);
		generalization.setName(name);

		return cmd;
	}

	/**
	 * Builds a relationship from the parent to the child entity with named ends, a verb phrase,
	 * the parent's key, and for identifying or non-identifying types a new foreign key in the
	 * child with optional key migration.
	 */
	public IDataToolsCommand createAddEntityRelationshipCommand(String label, Entity parentEntity, Entity childEntity, RelationshipType type) {

		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();

		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();

		String name = createUniqueLogicalRelationshipName(childEntity, parentEntity);
		relationship.setName(name);
		relationship.setRelationshipType(type);

		// The ends are still detached, but their entity references are still set through commands.
		cmd.compose(new SetCommand(label, parentEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Entity(), parentEntity));
		cmd.compose(new SetCommand(label, childEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Entity(), childEntity));

		// Only identifying relationships fix the parent cardinality at exactly one here; other
		// types keep the factory default.
		if (type == RelationshipType.IDENTIFYING_LITERAL) {
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality();
			cmd.compose(new SetCommand(label, parentEnd, feature, CardinalityType.ONE_LITERAL));
		}

		// Set Verb
		List verbPhrases = new ArrayList();

		// Collects the non-empty verb phrases of every relationship end already on the child
		// entity, so the new child end gets a phrase not used among them.
		for (Iterator endIter = childEntity.getRelationshipEnds().iterator(); endIter.hasNext();) {
			String aVerbPhrase = ((RelationshipEnd) endIter.next()).getVerbPhrase();
			if (aVerbPhrase != null && aVerbPhrase.length() > 0) {
				verbPhrases.add(aVerbPhrase);
			}
		}

		// Example: existing phrases VERB1 and VERB2 give VERB3, and no existing phrases give
		// VERB1, following createUniqueNameFromString.
		childEnd.setVerbPhrase(INSTANCE.createUniqueNameFromString(verbPhrases, VERB));

		// Both ends are added directly to the new, still detached relationship, so no command is
		// needed for them.
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);

		// The primary key is preferred; the loop with break takes only the first alternate key
		// when there is none, and an entity with no keys leaves primaryKey null.
		AlternateKey primaryKey = parentEntity.getPrimaryKey();
		if (primaryKey == null) {
			List keys = parentEntity.getAlternateKeys();
			for (Iterator iter = keys.iterator(); iter.hasNext();) {
				primaryKey = (AlternateKey) iter.next();
				break;
			}
		}
		if (primaryKey != null) {
			cmd.compose(new SetCommand(label, parentEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), primaryKey));
		}
		// The relationship becomes part of the model through the child entity's relationships.
		cmd.compose(new AddCommand(label, childEntity, LogicalDataModelPackage.eINSTANCE.getEntity_Relationships(), relationship));

		ForeignKey foreignKey = null;

		// Non-specific relationships get no foreign key, and so no delete rule or key migration
		// either.
		if ((type == RelationshipType.IDENTIFYING_LITERAL) || (type == RelationshipType.NON_IDENTIFYING_LITERAL)) {
			foreignKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();

			String fkName = createUniqueLogicalFKName(childEntity);
			foreignKey.setName(fkName);

			cmd.compose(new SetCommand(label, childEnd, LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Key(), foreignKey));
			// The delete rule is set directly on the detached parent end: CASCADE for identifying,
			// RESTRICT for non-identifying, as initializeForeignKey does for existing keys.
			parentEnd.setDeleteAction(type == RelationshipType.IDENTIFYING_LITERAL ? RIActionType.CASCADE_LITERAL : RIActionType.RESTRICT_LITERAL);
			cmd.compose(new AddCommand(label, childEntity, LogicalDataModelPackage.eINSTANCE.getEntity_Keys(), foreignKey));
		}
		// Key migration runs only when the key migration preference is on and both a parent key
		// and a foreign key exist.
		if (primaryKey != null && foreignKey != null && ICorePreferenceService.INSTANCE.getKeyMigrationOption()) {
			if (type == RelationshipType.IDENTIFYING_LITERAL) {
				cmd.compose(createKeyMigrationCommand(label, primaryKey, foreignKey, true));
			} else if (type == RelationshipType.NON_IDENTIFYING_LITERAL) {
				cmd.compose(createKeyMigrationCommand(label, primaryKey, foreignKey, false));
			}

		}
		return cmd;
	}

	/**
	 * Migrates the alternate key's attributes into one given foreign key.
	 */
	public IDataToolsCommand createKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying) {
		return new LogicalKeyMigrationCommand(label, alternateKey, foreignKey, isIdentifying);
	}

	/**
	 * Migration variant aimed at a child entity instead of an existing foreign key.
	 */
	public IDataToolsCommand createKeyMigrationCommand(String label, AlternateKey alternateKey, Entity childEntity, boolean isIdentifying) {
		return new LogicalKeyMigrationCommand(label, alternateKey, childEntity, isIdentifying);
	}

	/**
	 * Composes one migration command per relationship end of every foreign key that references the
	 * key, each using that relationship's identifying flag. Returns null when no foreign key
	 * references the key, so callers must check for null.
	 */
	public IDataToolsCommand createKeyMigrationCommand(String label, AlternateKey alternateKey) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0)
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					// A foreign key with several ends yields one command per end that has a
					// relationship; ends without a relationship are skipped.
					if (relationship != null) {
						cmd.compose(createKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying()));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Like the key migration above, but with change-migration commands; each gets its own new
	 * processed-foreign-key list, so they share no state. Returns null when nothing references the
	 * key.
	 */
	public IDataToolsCommand createChangeKeyMigrationCommand(String label, AlternateKey alternateKey) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0)
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(createChangeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(), new ArrayList()));
					}
				}
			}
		}
		return cmd;
	}

	public IDataToolsCommand createChangeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying,
			List processedForeignKeys) {
		return new ChangeKeyMigrationCommand(label, alternateKey, foreignKey, isIdentifying, processedForeignKeys);
	}

	/**
	 * Dialog variant that also hands over the child entity's original attributes to the
	 * change-migration command.
	 */
	public ICommand createChangeKeyMigrationCommandForDialog(String label, AlternateKey alternateKey, ForeignKey foreignKey, boolean isIdentifying,
			ArrayList processedForeignKeys, HashSet<Attribute> originalChildEntityAttributes) {
		return new ChangeKeyMigrationCommandForDialog(label, alternateKey, foreignKey, isIdentifying, processedForeignKeys, originalChildEntityAttributes);
	}


	/**
	 * Generalization form of the change migration, for a supertype key and a subtype foreign key.
	 */
	public IDataToolsCommand createGeneralizationChangeKeyMigrationCommand(String label, AlternateKey alternateKey, ForeignKey foreignKey, List processedForeignKeys) {
		return new GeneralizationChangeKeyMigrationCommand(label, alternateKey, foreignKey, processedForeignKeys);
	}

	public IDataToolsCommand createAddAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute newAttribute) {
		// Starts a fresh processed-foreign-key list for a stand-alone addition.
		return createAddAttributeKeyMigrationCommand(label, alternateKey, newAttribute, new ArrayList());
	}

	/**
	 * Propagates a new key attribute to subtype foreign keys and to every foreign key referencing
	 * the key, all sharing processedForeignKeys.
	 */
	public IDataToolsCommand createAddAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute newAttribute,
			List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = newAttribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				// Holds for any non-null key; subtypes are only touched when their generalization
				// uses exactly this key and has a foreign key.
				if (alternateKey instanceof AlternateKey) {
					if (subtypeForeignKey != null && alternateKey.equals(currentSpecialization.getAlternateKey())) {
						cmd.compose(new AddAttributeGeneralizationKeyMigrationCommand(label, alternateKey, subtypeForeignKey, newAttribute,
								processedForeignKeys));
					}
				}
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		// Null is returned only when there are no referencing foreign keys and no subtype commands
		// were composed.
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new AddAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
								newAttribute, processedForeignKeys));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Composes a removal migration per relationship end of each referencing foreign key, passing
	 * promptDialog and the shared list on. Returns null when no foreign key references the key;
	 * subtypes are not handled here.
	 */
	public IDataToolsCommand createRemoveAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute removedAttribute,
			boolean promptDialog, List processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0)
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new RemoveAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
								removedAttribute, promptDialog, processedForeignKeys));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Propagates a change to a key attribute: first to the foreign key of every specialization of
	 * the owning entity, then to every referencing foreign key.
	 */
	public IDataToolsCommand createModifyAttributeKeyMigrationCommand(String label, AlternateKey alternateKey,
			Attribute modifiedAttribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = modifiedAttribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				// Unlike the add migration, every subtype foreign key is included, whichever key
				// its generalization uses.
				if (subtypeForeignKey != null) {
					cmd.compose(new ModifyGeneralizationAttributeKeyMigrationCommand(label, alternateKey, subtypeForeignKey,
							modifiedAttribute));
				}
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new ModifyAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
								modifiedAttribute));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Same structure as the modify migration, with the persistent-flag migration commands.
	 */
	public IDataToolsCommand createModifyAttributePersistentKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute modifiedAttribute,
			List<ForeignKey> processedForeignKeys) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = modifiedAttribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (subtypeForeignKey != null) {
					cmd.compose(new ModifyGeneralizationAttributePersistentKeyMigrationCommand(label, alternateKey, subtypeForeignKey,
							modifiedAttribute));
				}
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new ModifyAttributePersistentKeyMigrationCommand(label, alternateKey, foreignKey,
								relationship.isIdentifying(), modifiedAttribute));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Same steps as the overload above, with a local processed list instead of one from the
	 * caller.
	 */
	public IDataToolsCommand createModifyAttributePersistentKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute modifiedAttribute) {
		List<ForeignKey> processedForeignKeys = new ArrayList<ForeignKey>();
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = modifiedAttribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (subtypeForeignKey != null) {
					cmd.compose(new ModifyGeneralizationAttributePersistentKeyMigrationCommand(label, alternateKey, subtypeForeignKey,
							modifiedAttribute));
				}
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new ModifyAttributePersistentKeyMigrationCommand(label, alternateKey, foreignKey,
								relationship.isIdentifying(), modifiedAttribute));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Propagates a change to the given documentation feature of a key attribute to every
	 * referencing foreign key.
	 */
	public IDataToolsCommand createRenameAttributeDocumentationKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute renamedAttribute,
			EStructuralFeature feature) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		// Nothing has been composed yet, so null is returned exactly when no foreign key
		// references the key.
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new RenameAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
								renamedAttribute, feature));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Propagates a rename: first to every subtype foreign key of the owning entity, then to each
	 * referencing foreign key.
	 */
	public IDataToolsCommand createRenameAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute renamedAttribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		Entity owningEntity = renamedAttribute.getEntity();
		if (owningEntity != null) {
			Iterator specializationIterator = owningEntity.getSpecializations().iterator();

			while (specializationIterator.hasNext()) {
				Generalization currentSpecialization = (Generalization) specializationIterator.next();
				ForeignKey subtypeForeignKey = currentSpecialization.getForeignKey();
				if (subtypeForeignKey != null) {
					cmd.compose(new RenameGeneralizationAttributeKeyMigrationCommand(label, alternateKey, subtypeForeignKey, renamedAttribute));
				}
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd
								.compose(new RenameAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
										renamedAttribute));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Propagates an abbreviation change to every referencing foreign key; as with the
	 * documentation variant, null means none reference the key.
	 */
	public IDataToolsCommand createChangeAbbreviationKeyMigrationCommand(String label, AlternateKey alternateKey, Attribute attr) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new ChangeAbbreviationKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(),
								attr));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Propagates a reorder of key attributes from oldIndex to newIndex into migrated copies.
	 */
	public IDataToolsCommand createMoveAttributeKeyMigrationCommand(String label, AlternateKey alternateKey, int oldIndex, int newIndex) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		// Subtypes are found through the generalizations that use this key, not through the
		// entity's specializations as in the other migrations.
		for (Iterator generalizationIterator = alternateKey.getGeneralization().iterator(); generalizationIterator.hasNext();) {
			Generalization currentGeneralization = (Generalization) generalizationIterator.next();
			ForeignKey subtypeForeignKey = currentGeneralization.getForeignKey();
			if (subtypeForeignKey != null) {
				cmd.compose(new MoveGeneralizationAttributeKeyMigrationCommand(label, alternateKey, subtypeForeignKey, oldIndex, newIndex));
			}
		}

		List foreignKeyList = alternateKey.getReferencingForeignKeys();
		int size = foreignKeyList.size();
		if (size == 0 && cmd.isEmpty())
			return null;

		for (Iterator foreignKeyIter = foreignKeyList.iterator(); foreignKeyIter.hasNext();) {
			ForeignKey foreignKey = (ForeignKey) foreignKeyIter.next();
			Iterator relationshipEndIterator = foreignKey.getRelationshipEnds().iterator();
			while (relationshipEndIterator.hasNext()) {
				RelationshipEnd relationshipEnd = (RelationshipEnd) relationshipEndIterator.next();
				Relationship relationship = relationshipEnd.getRelationship();
				if (relationship != null) {
					if (relationship != null) {
						cmd.compose(new MoveAttributeKeyMigrationCommand(label, alternateKey, foreignKey, relationship.isIdentifying(), oldIndex,
								newIndex));
					}
				}
			}
		}
		return cmd;
	}

	/**
	 * Creates a member pointing at the attribute and appends it to the inversion entry's members.
	 */
	public IDataToolsCommand createAddInversionEntryMemberCommand(String label, InversionEntry inversionEntry, Attribute attribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);

		InversionEntryMember member = LogicalDataModelFactory.eINSTANCE.createInversionEntryMember();
		cmd.compose(new SetCommand(label, member, LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Attribute(), attribute));
		inversionEntry.getMembers().size();
		cmd.compose(new AddCommand(label, inversionEntry, LogicalDataModelPackage.eINSTANCE.getInversionEntry_Members(), member));
		return cmd;
	}

	/**
	 * Clears the matching member's attribute and removes the member from the inversion entry.
	 */
	public IDataToolsCommand createRemoveInversionEntryMemberCommand(String label, InversionEntry inversionEntry, Attribute attribute) {
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
		InversionEntryMember memberToRemove = null;
		for (Iterator memberIterator = inversionEntry.getMembers().iterator(); memberIterator.hasNext();) {
			InversionEntryMember member = (InversionEntryMember) memberIterator.next();
			// The loop runs to the end, so when several members refer to the attribute the last
			// one is chosen.
			if (attribute.equals(member.getAttribute()))
				memberToRemove = member;
		}
		cmd.compose(new SetCommand(label, memberToRemove, LogicalDataModelPackage.eINSTANCE.getInversionEntryMember_Attribute(), null));
		cmd.compose(new RemoveCommand(label, inversionEntry, LogicalDataModelPackage.eINSTANCE.getInversionEntry_Members(), memberToRemove));
		return cmd;
	}

	/**
	 * Recursively composes namespace updates for one object and its members, with parentValue as
	 * the namespace the object itself receives. Kinds not matched below add nothing.
	 */
	private void createMigrateNamespaceCommand(DataToolsCompositeTransactionalCommand cmd, SQLObject obj, String parentValue) {
		if (cmd != null) {
			// A package gets namespace support switched on and parentValue as its target
			// namespace; its child packages and contents receive parentValue, a slash and the
			// package name.
			if (obj instanceof com.ibm.db.models.logical.Package) {
				EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getPackage_NamespaceSupported();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("ENABLE_NAMESPACE"), obj, feature,
						true));
				EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), obj,
						targetFeature, parentValue));
				List<SQLObject> children = ((com.ibm.db.models.logical.Package) obj).getChildren();
				for (SQLObject child : children) {
					// Example: parentValue "ns/Sales" for package "Orders" gives "ns/Sales/Orders"
					// to each child, matching the target-namespace/name rule used when domains are
					// created.
					String ns = new StringBuilder(String.valueOf(parentValue)).append("/").append(obj.getName()).toString();
					createMigrateNamespaceCommand(cmd, child, ns);
				}
				List<SQLObject> contents = ((com.ibm.db.models.logical.Package) obj).getContents();
				for (SQLObject content : contents) {
					String ns = new StringBuilder(String.valueOf(parentValue)).append("/").append(obj.getName()).toString();
					createMigrateNamespaceCommand(cmd, content, ns);
				}
			} else if (obj instanceof Entity) {
				// An entity takes parentValue as its namespace, and its attributes and
				// relationships get parentValue, a slash and the entity name.
				EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), obj,
						targetFeature, parentValue));
				List<SQLObject> attributes = ((Entity) obj).getAttributes();
				for (SQLObject attr : attributes) {
					String ns = new StringBuilder(String.valueOf(parentValue)).append("/").append(obj.getName()).toString();
					createMigrateNamespaceCommand(cmd, attr, ns);
				}

				List<SQLObject> relationships = ((Entity) obj).getRelationships();
				for (SQLObject rel : relationships) {
					String ns = new StringBuilder(String.valueOf(parentValue)).append("/").append(obj.getName()).toString();
					createMigrateNamespaceCommand(cmd, rel, ns);
				}
			} else if (obj instanceof AttributeGroup) {
				// Attribute groups work like entities, with their group attributes as members.
				EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), obj,
						targetFeature, parentValue));
				List<SQLObject> groupAttributes = ((AttributeGroup) obj).getAttributes();
				for (SQLObject groupAttr : groupAttributes) {
					String ns = new StringBuilder(String.valueOf(parentValue)).append("/").append(obj.getName()).toString();
					createMigrateNamespaceCommand(cmd, groupAttr, ns);
				}
			} else if (obj instanceof Attribute || obj instanceof Domain || obj instanceof Relationship || obj instanceof GroupAttribute) {
				// Leaves such as attributes, domains, relationships and group attributes only get
				// parentValue as namespace.
				EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getNamespacedElement_Namespace();
				cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), obj,
						targetFeature, parentValue));
			}
		}
	}

	/**
	 * Pushes the package's current qualified name down to all child packages and all contents, as
	 * one transactional command. A null package yields an empty command.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromParent(com.ibm.db.models.logical.Package parent) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if (parent != null) {
			List<SQLObject> children = parent.getChildren();
			for (SQLObject child : children) {
				String ns = NamespaceHelper.getQualifiedName(parent);
				createMigrateNamespaceCommand(cmd, child, ns);
			}
			List<SQLObject> contents = parent.getContents();
			for (SQLObject content : contents) {
				String ns = NamespaceHelper.getQualifiedName(parent);
				createMigrateNamespaceCommand(cmd, content, ns);
			}
		}
		return cmd;
	}

	/**
	 * Applies a changed namespace to a root package, that is one without a parent; other packages
	 * yield an empty command.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromRootPackage(com.ibm.db.models.logical.Package rootPackage,
			String modifiedNamespace) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if ((rootPackage != null) && (rootPackage.getParent() == null)) {
			List<SQLObject> children = rootPackage.getChildren();
			for (SQLObject child : children) {
				String ns = NamespaceHelper.getQualifiedName(rootPackage);
				// The last path segment of the root's qualified name, slash included, is appended
				// to the new namespace. Example: qualified name "old/Root" with modifiedNamespace
				// "new" gives "new/Root".
				int index = ns.lastIndexOf("/");
				ns = new StringBuilder(String.valueOf(modifiedNamespace)).append(ns.substring(index)).toString();
				createMigrateNamespaceCommand(cmd, child, ns);
			}
			List<SQLObject> contents = rootPackage.getContents();
			for (SQLObject content : contents) {
				// Of the root's contents only domains and attribute groups are migrated; entities
				// keep their namespaces here.
				if ((content instanceof Domain) || (content instanceof AttributeGroup)) {
					String ns = NamespaceHelper.getQualifiedName(rootPackage);
					int index = ns.lastIndexOf("/");
					ns = new StringBuilder(String.valueOf(modifiedNamespace)).append(ns.substring(index)).toString();
					createMigrateNamespaceCommand(cmd, content, ns);
				}
			}
		}
		return cmd;
	}

	/**
	 * Uses the parent's qualified name with modifiedName in place of its name; child packages are
	 * migrated in full, but only domains and attribute groups among the contents.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromParent(com.ibm.db.models.logical.Package parent, String modifiedName) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if (parent != null) {
			List<SQLObject> children = parent.getChildren();
			for (SQLObject child : children) {
				String ns = NamespaceHelper.getModifiedQualifiedName(parent, modifiedName);
				createMigrateNamespaceCommand(cmd, child, ns);
			}
			List<SQLObject> contents = parent.getContents();
			for (SQLObject content : contents) {
				String ns = NamespaceHelper.getModifiedQualifiedName(parent, modifiedName);
				if ((content instanceof Domain) || (content instanceof AttributeGroup)) {

					createMigrateNamespaceCommand(cmd, content, ns);
				}
			}
		}
		return cmd;
	}

	/**
	 * Migrates an entity's attributes and relationships under its qualified name with modifiedName
	 * substituted.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromParent(Entity parent, String modifiedName) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if (parent != null) {
			List<SQLObject> attributes = parent.getAttributes();
			for (SQLObject attr : attributes) {
				String ns = NamespaceHelper.getModifiedQualifiedName(parent, modifiedName);
				createMigrateNamespaceCommand(cmd, attr, ns);
			}
			List<SQLObject> relationships = parent.getRelationships();
			for (SQLObject rel : relationships) {
				String ns = NamespaceHelper.getModifiedQualifiedName(parent, modifiedName);
				createMigrateNamespaceCommand(cmd, rel, ns);
			}
		}
		return cmd;
	}

	/**
	 * Migrates a group's attributes under its qualified name with modifiedName substituted.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromParent(AttributeGroup parent, String modifiedName) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if (parent != null) {
			List<SQLObject> attributes = parent.getAttributes();
			for (SQLObject attr : attributes) {
				String ns = NamespaceHelper.getModifiedQualifiedName(parent, modifiedName);
				createMigrateNamespaceCommand(cmd, attr, ns);
			}

		}
		return cmd;
	}

	/**
	 * Migrates an entity's attributes and relationships under its current qualified name.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateNamespaceFromParent(Entity parent) {
		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");

		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(label);
		if (parent != null) {
			List<SQLObject> attributes = parent.getAttributes();
			for (SQLObject attr : attributes) {
				String ns = NamespaceHelper.getQualifiedName(parent);
				createMigrateNamespaceCommand(cmd, attr, ns);
			}
			List<SQLObject> relationships = parent.getRelationships();
			for (SQLObject rel : relationships) {
				String ns = NamespaceHelper.getQualifiedName(parent);
				createMigrateNamespaceCommand(cmd, rel, ns);
			}
		}
		return cmd;
	}

	/**
	 * For every domain under the root, rewrites the data type of each directly dependent attribute
	 * to the domain reference produced by undecorating the decorated domain. Returns null when the
	 * root has no domains at all.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateReferencingAttributes(com.ibm.db.models.logical.Package root) {

		String label = ResourceLoader.getResourceLoader().queryString("NAMESPACE_MIGRATE");
		DataToolsCompositeTransactionalCommand cmd = null;

		Iterator iter = root.getDomainsRecursively().iterator();
		// The command is created only when at least one domain exists; later compose calls depend
		// on this.
		if (iter.hasNext())
			cmd = new DataToolsCompositeTransactionalCommand(label);

		while (iter.hasNext()) {

			Domain domain = (Domain) iter.next();

			DependencyImpactDescription[] impacts = DependencyImpactAnalyst.getInstance().getDirectImpacted(domain);

			for (int i = 0; i < impacts.length; i++) {
				EObject target = impacts[i].getTarget();
				// Only impacted targets that are attributes are updated; other dependants of the
				// domain are ignored.
				if (target != null && target instanceof Attribute) {
					String undecoratedName = LogicalUIPlugin.getDefault().undecorateDomain(
							LogicalUIPlugin.getDefault().decorateDomain(domain));
					EStructuralFeature targetFeature = LogicalDataModelPackage.eINSTANCE.getAttribute_DataType();
					cmd.compose(CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("DATATYPE_CHANGE"),
							target, targetFeature, undecoratedName));
				}
			}

		}
		return cmd;
	}

	/**
	 * Rewrites an attribute reference's URI into the referenced group attribute's qualified name.
	 * Returns null unless the URI is a platform resource URI or contains no slash, and an empty
	 * command when the group attribute cannot be resolved.
	 */
	public DataToolsCompositeTransactionalCommand createMigrateAttributeReference(AttributeReference attrRef) {

		String label = ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_REFERENCE_CHANGE");
		DataToolsCompositeTransactionalCommand cmd = null;

		String referenceURI = attrRef.getReferenceURI();
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAttributeReference_ReferenceURI();
		// Only platform resource URIs and bare fragment identifiers are converted; other values
		// are taken to be in qualified-name form already and are left alone.
		if (referenceURI.indexOf("platform:/resource/") == 0 || referenceURI.indexOf("/") < 0) {
			cmd = new DataToolsCompositeTransactionalCommand(label);

			URI groupAttrbURI = URI.createURI(referenceURI);
			try {
				// An absolute URI is looked up in the shared resource set without loading, and the
				// group attribute is found by the URI's fragment.
				if (groupAttrbURI.hasAbsolutePath()) {
					Resource groupAttrResource = DataToolsPlugin.getDefault().getResourceSet().getResource(groupAttrbURI.trimFragment(), false);

					if (groupAttrResource != null) {
						GroupAttribute groupAttr = (GroupAttribute) groupAttrResource.getEObject(groupAttrbURI.fragment());
						cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, attrRef, feature, NamespaceHelper.getQualifiedName(groupAttr)));
					}

				} else {
					// A bare identifier is resolved as an object ID inside the resource holding
					// the referencing attribute.
					Resource groupAttrbResource = attrRef.getAttribute().eResource();
					if (groupAttrbResource != null) {
						GroupAttribute groupAttr = (GroupAttribute) groupAttrbResource.getEObject(groupAttrbURI.toString());
						cmd.compose(CommandFactory.INSTANCE.createSetCommand(label, attrRef, feature, NamespaceHelper.getQualifiedName(groupAttr)));
					}
				}
			} catch (Exception e) {
				// failures to resolve the group attribute are ignored so that the migration goes on
			}
		}
		return cmd;
	}

	/**
	 * Returns baseName followed by the smallest positive number, counting upward from 1, that is
	 * not taken as a suffix in existed. Entries are cast to String, so the collection must hold
	 * only strings or nulls.
	 */
	public String createUniqueNameFromString(Collection existed, String baseName) {

		int baseLength = baseName.length();
		int size = existed.size();
		// One flag per entry: n names can occupy at most n numbers, so the first free number is
		// never above n + 1.
		boolean[] flags = new boolean[size];
		for (Iterator it = existed.iterator(); it.hasNext();) {
			String name = (String) it.next();
			if (name != null && name.startsWith(baseName)) {
				String postfix = name.substring(baseLength);
				try {
					int value = Integer.parseInt(postfix);
					// A suffix counts only if it parses as an integer from 1 to the current bound;
					// for example "Verb01" counts as 1, while "Verb0", "Verb-1" and "Verbx" are
					// ignored.
					if (value > 0 && value <= size) {
						flags[value - 1] = true;
						continue;
					}
				} catch (NumberFormatException e) {

				}
			}
			// Each ignored entry shrinks the bound by one, so later suffixes are checked against a
			// smaller range.
			size--;// this name is ignored
		}
		// Counts the run of taken numbers from 1. Example: base "Verb" with "Verb1", "Verb2" and
		// "other" flags 1 and 2, the bound drops to 2, and the result is "Verb3"; an empty
		// collection gives "Verb1".
		int seq = 1;
		for (int i = 0; i < size; i++)
			if (flags[i])
				seq++;
			else
				break;

		return new StringBuilder(String.valueOf(baseName)).append(seq).toString();
	}

	/**
	 * Prefers the alternate-key preference pattern expanded for the entity and falls back to the
	 * ALTERNATE_KEY label; the name is unique among the entity's keys.
	 */
	public String createUniqueEntityAKName(Entity entity) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedAKString(entity);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(entity.getKeys(), ALTERNATE_KEY);
		return createUniqueConstraintName(entity.getKeys(), patternWithVarReplaced);

	}

	/**
	 * Same as above, but an empty or null defaultBaseName falls back to ALTERNATE_KEY, and the
	 * pattern still wins over the caller's base name.
	 */
	public String createUniqueEntityAKName(Entity entity, String defaultBaseName) {
		if (defaultBaseName == null || defaultBaseName.equals("")) {
			defaultBaseName = ALTERNATE_KEY;
		}
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedAKString(entity);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(entity.getKeys(), defaultBaseName);
		return createUniqueConstraintName(entity.getKeys(), patternWithVarReplaced);
	}

	/**
	 * Primary key names follow the primary-key preference pattern, falling back to the PRIMARY_KEY
	 * label, unique among the entity's keys.
	 */
	public String createUniqueEntityPKName(Entity entity) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedPKString(entity);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(entity.getKeys(), PRIMARY_KEY);
		return createUniqueConstraintName(entity.getKeys(), patternWithVarReplaced);

	}

	/**
	 * Uses the inversion-entry preference pattern for the entity, falling back to the
	 * INVERSION_ENTRY label.
	 */
	public String createUniqueEntityInversionEntryName(Entity entity) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedIEString(entity);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(entity.getKeys(), INVERSION_ENTRY);
		return createUniqueConstraintName(entity.getInversionEntries(), patternWithVarReplaced);

	}

	/**
	 * The pattern is expanded from both child and parent entity, and the name is unique among the
	 * child's relationships because the relationship is stored on the child.
	 */
	public String createUniqueLogicalRelationshipName(Entity child, Entity parent) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedFKString(child, parent);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(child.getRelationships(), RELATIONSHIP);
		return createUniqueConstraintName(child.getRelationships(), patternWithVarReplaced);

	}

	/**
	 * Foreign key names always use the FOREIGN_KEY label, unique among the child's foreign keys,
	 * with no preference pattern.
	 */
	public String createUniqueLogicalFKName(Entity child) {

		return createUniqueConstraintName(child.getForeignKeys(), FOREIGN_KEY);

	}

	/**
	 * Generalization names come from a pattern expanded from subtype, supertype and set, unique
	 * among the subtype's generalizations.
	 */
	public String createUniqueGeneralizationName(Entity subType, Entity superType, GeneralizationSet gs) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalExpandedGeneralizationString(subType, superType, gs);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueConstraintName(subType.getGeneralizations(), GENERALIZATION);
		return createUniqueConstraintName(subType.getGeneralizations(), patternWithVarReplaced);

	}

	/**
	 * Set names use the generalization-set preference pattern, falling back to the label, unique
	 * within the passed collection.
	 */
	public String createUniqueGeneralizationSetName(Collection existed) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalGeneralizationSetString(GENERALIZATION_SET);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueName(existed, GENERALIZATION_SET);
		else
			return createUniqueName(existed, patternWithVarReplaced);

	}

	/**
	 * Entity names use the entity preference pattern, falling back to the ENTITY label, unique
	 * within the passed collection.
	 */
	public String createUniqueEntityName(Collection existed) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalEntityString(ENTITY);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueName(existed, ENTITY);
		else
			return createUniqueName(existed, patternWithVarReplaced);

	}

	/**
	 * Attribute names use the attribute preference pattern, falling back to the ATTRIBUTE label,
	 * unique within the passed collection.
	 */
	public String createUniqueAttributeName(Collection existed) {
		String patternWithVarReplaced = LogicalPreferenceUtil.getLogicalAttributeString(ATTRIBUTE);
		if (patternWithVarReplaced == null || patternWithVarReplaced.length() == 0)
			return createUniqueName(existed, ATTRIBUTE);
		else
			return createUniqueName(existed, patternWithVarReplaced);

	}

}
