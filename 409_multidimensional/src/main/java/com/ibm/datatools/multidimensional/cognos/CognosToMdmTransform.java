/*
 * Converts a Cognos project tree, held as EMF objects of the cognos package, into a new
 * multidimensional Model built through MultidimensionalModelFactory. Conversion starts at
 * transform(ProjectType) and works downward. At each child it calls the overloaded static
 * transform method that matches the child's source type, so the target tree follows the source
 * nesting; most overloads return null for a null argument. The protected set...Features helpers
 * copy groups of features that several types share, and they call one another in layers, for
 * example report object features built on model object features. Enumerated values are carried
 * across by literal name, and mixed content is copied entry by entry.
 */
package com.ibm.datatools.multidimensional.cognos;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.AllocationRuleType;
import com.ibm.datamodels.multidimensional.AllocationType;
import com.ibm.datamodels.multidimensional.ApplyType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DisplayType;
import com.ibm.datamodels.multidimensional.DuplicatesType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.GenerateSQLType;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
import com.ibm.datamodels.multidimensional.IncludeRuleType;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Macro;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MeasureScope;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.NullPlacementType;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.ParameterMapEntry;
import com.ibm.datamodels.multidimensional.ParameterType;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.PromptType;
import com.ibm.datamodels.multidimensional.Property;
import com.ibm.datamodels.multidimensional.PropertyType;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryOperation;
import com.ibm.datamodels.multidimensional.QueryProcessingType;
import com.ibm.datamodels.multidimensional.QueryType;
import com.ibm.datamodels.multidimensional.RefobjViaShortcut;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.RollupProcessingType;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.SecurityObject;
import com.ibm.datamodels.multidimensional.SecurityView;
import com.ibm.datamodels.multidimensional.SetOperationType;
import com.ibm.datamodels.multidimensional.Shortcut;
import com.ibm.datamodels.multidimensional.SortItem;
import com.ibm.datamodels.multidimensional.SortType;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.StatementType;
import com.ibm.datamodels.multidimensional.StatusType;
import com.ibm.datamodels.multidimensional.SupportedLocales;
import com.ibm.datamodels.multidimensional.SuppressionType;
import com.ibm.datamodels.multidimensional.TableType;
import com.ibm.datamodels.multidimensional.UsageType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceType;
import com.ibm.datamodels.multidimensional.cognos.DbQueryType;
import com.ibm.datamodels.multidimensional.cognos.DecisionRoleType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType2;
import com.ibm.datamodels.multidimensional.cognos.DeterminantType;
import com.ibm.datamodels.multidimensional.cognos.DimensionType;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FilterType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.LocaleType;
import com.ibm.datamodels.multidimensional.cognos.MacroType;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
import com.ibm.datamodels.multidimensional.cognos.ModelObjectType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType;
import com.ibm.datamodels.multidimensional.cognos.ObjectType;
import com.ibm.datamodels.multidimensional.cognos.PackageViewType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapEntryType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFilterType;
import com.ibm.datamodels.multidimensional.cognos.ProcParameterType;
import com.ibm.datamodels.multidimensional.cognos.ProjectType;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType1;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType1;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ReportObjectType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import com.ibm.datamodels.multidimensional.cognos.RoleType;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
import com.ibm.datamodels.multidimensional.cognos.SectionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xml.type.AnyType;

/**
 * Has only static methods and no fields, so calls are independent. Every transform call creates
 * fresh target objects, so converting the same source element twice gives two separate targets.
 */
public class CognosToMdmTransform {

	/**
	 * Root entry point. It creates the Model, copies the project-level flags, steward and locales,
	 * then converts the namespace, data sources, packages, parameter maps and security views in
	 * that order. A null project gives null. The locales element is read without a null check, so
	 * a project must carry one. The other sections are skipped when absent and leave their target
	 * lists empty.
	 */
	public static Model transform(ProjectType obj) {
		if (obj == null)
			return null;

		Model retObj = MultidimensionalModelFactory.eINSTANCE.createModel();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setContainsDynamicContent(obj.isContainsDynamicContent());
		retObj.setDefaultLocale(obj.getDefaultLocale());
		retObj.setIsAccessToNullSuppressionOptionsAllowed(obj
				.isIsAccessToNullSuppressionOptionsAllowed());
		retObj.setIsMultiEdgeNullSuppressionAllowed(obj
				.isIsMultiEdgeNullSuppressionAllowed());
		retObj.setIsNullSuppressionAllowed(obj.isIsNullSuppressionAllowed());
		retObj.setSteward(obj.getSteward());

		// The model always gets a SupportedLocales container, even when the source lists no
		// locale. Each LocaleType contributes only its string value, in source order; for example,
		// locale entries en and fr give the list ["en", "fr"].
		SupportedLocales locales = MultidimensionalModelFactory.eINSTANCE
				.createSupportedLocales();
		retObj.setLocales(locales);
		EList<String> localeList = locales.getLocale();
		for (Iterator<LocaleType> it = obj.getLocales().getLocale().iterator(); it
				.hasNext();) {
			String currentLocaleValue = it.next().getValue();
			localeList.add(currentLocaleValue);
		}

		// Converting the root namespace pulls in, through setSectionObjectFeatures, its whole
		// subtree of calculations, dimensions, query subjects, folders, functions and nested
		// namespaces.
		if (obj.getNamespace() != null)
			retObj.setNamespace(CognosToMdmTransform.transform(obj
					.getNamespace()));

		if (obj.getDataSources() != null) {
			// Each data source is converted on its own and appended in source order. The target
			// list is fetched again on every pass, but it is the same containment list each time.
			for (Iterator<DataSourceType> iter = obj.getDataSources()
					.getDataSource().iterator(); iter.hasNext();) {
				EList<DataSource> list = retObj.getDataSource();
				DataSourceType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}

		if (obj.getPackages() != null) {
			// Packages are converted one by one. Each one requires an admin access element and a
			// locales element, because transform(PackageViewType) reads both without null checks.
			for (Iterator<PackageViewType> iter = obj.getPackages()
					.getPackage().iterator(); iter.hasNext();) {
				EList<com.ibm.datamodels.multidimensional.Package> list = retObj
						.getPackage();
				PackageViewType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}

		if (obj.getParameterMaps() != null) {
			// Each parameter map becomes a new ParameterMap with its own entries, appended in
			// source order.
			for (Iterator<ParameterMapType> iter = obj.getParameterMaps()
					.getParameterMap().iterator(); iter.hasNext();) {
				EList<ParameterMap> list = retObj.getParameterMap();
				ParameterMapType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}

		if (obj.getSecurityViews() != null) {
			// Each security view requires an access element, because transform(SecurityViewType)
			// reads its decision role directly.
			for (Iterator<SecurityViewType> iter = obj.getSecurityViews()
					.getSecurityView().iterator(); iter.hasNext();) {
				EList<SecurityView> list = retObj.getSecurityView();
				SecurityViewType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}
		return retObj;
	}

	/**
	 * Copies a data source's connection and cube settings field by field. Catalog, CM data source
	 * and schema go through the transform overload that matches their source type. The query
	 * processing, rollup processing and suppression values must be non-null in the source, because
	 * getLiteral is called on them directly.
	 */
	public static DataSource transform(DataSourceType obj) {
		if (obj == null)
			return null;

		DataSource retObj = MultidimensionalModelFactory.eINSTANCE
				.createDataSource();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setAliasTableMapRef(obj.getAliasTableMapRef());
		retObj.setConnectionString(obj.getConnectionString());

		retObj.setAttributeDimensionsAsProperties(obj
				.isAttributeDimensionsAsProperties());
		retObj.setCubeIsOptimized(obj.isCubeIsOptimized());

		retObj.setCube(obj.getCube());
		retObj.setCubeCurrentPeriod(obj.getCubeCurrentPeriod());
		retObj.setCubeDefaultMeasure(obj.getCubeDefaultMeasure());
		retObj.setCubeDescription(obj.getCubeDescription());
		retObj.setCubePath(obj.getCubePath());
		retObj.setCubeCreatedOn(obj.getCubeCreatedOn());
		retObj.setCubeDataUpdatedOn(obj.getCubeDataUpdatedOn());
		retObj.setCubeSchemaUpdatedOn(obj.getCubeSchemaUpdatedOn());

		retObj.setCatalog(CognosToMdmTransform.transform(obj.getCatalog()));
		retObj.setCmDataSource(CognosToMdmTransform.transform(obj.getCmDataSource()));
		retObj.setSchema(CognosToMdmTransform.transform(obj.getSchema()));

		// Enumerations are matched by literal name, so a source literal must also exist in the
		// target enum. A generated EMF enum's get(String) returns null when no literal matches.
		QueryProcessingType qp = QueryProcessingType.get(obj
				.getQueryProcessing().getLiteral());
		retObj.setQueryProcessing(qp);
		RollupProcessingType rup = RollupProcessingType.get(obj
				.getRollupProcessing().getLiteral());
		retObj.setRollupProcessing(rup);
		SuppressionType sup = SuppressionType.get(obj.getSuppression()
				.getLiteral());
		retObj.setSuppression(sup);

		// The type element is optional. When it is absent, the query type, interface and function
		// set ID keep the target defaults.
		if (obj.getType() != null) {
			QueryType qt = QueryType.get(obj.getType().getQueryType()
					.getLiteral());
			retObj.setQueryType(qt);
			retObj.setInterface(obj.getType().getInterface());
			retObj.setFunctionSetID(obj.getType().getFunctionSetID());
		}
		return retObj;
	}

	/**
	 * A namespace has no fields of its own beyond section features. All of its content comes from
	 * setSectionObjectFeatures, which also recurses into nested namespaces and folders.
	 */
	public static Namespace transform(NamespaceType obj) {
		if (obj == null)
			return null;
		Namespace retObj = MultidimensionalModelFactory.eINSTANCE
				.createNamespace();
		CognosToMdmTransform.setSectionObjectFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * Converts a package. The admin access element and the locales element must both be present,
	 * since neither is null-checked. The view references are copied as plain strings and not
	 * resolved against converted objects.
	 */
	public static com.ibm.datamodels.multidimensional.Package transform(
			PackageViewType obj) {
		if (obj == null)
			return null;

		com.ibm.datamodels.multidimensional.Package retObj = MultidimensionalModelFactory.eINSTANCE
				.createPackage();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		retObj.setAdminAccess(CognosToMdmTransform.transform(obj
				.getAdminAccess().getDecisionRole()));
		retObj.setLastPublishedCMPath(obj.getLastPublishedCMPath());

		retObj.setIsAccessToNullSuppressionOptionsAllowed(obj
				.isIsAccessToNullSuppressionOptionsAllowed());
		retObj.setIsMultiEdgeNullSuppressionAllowed(obj
				.isIsMultiEdgeNullSuppressionAllowed());
		retObj.setIsNullSuppressionAllowed(obj.isIsNullSuppressionAllowed());
		retObj.setIsRoleBased(obj.isIsRoleBased());
		retObj.setLastPublished(obj.getLastPublished());

		// maxVersions is an object value and is unboxed only when present, so an absent value
		// leaves the target default instead of failing.
		if (obj.getMaxVersions() != null) {
			retObj.setMaxVersions(obj.getMaxVersions().intValue());
		}

		if (obj.getDefinition() != null) {
			// Each view reference string is appended unchanged, in source order.
			for (Iterator<String> iter = obj.getDefinition().getViewref()
					.iterator(); iter.hasNext();) {
				retObj.getDefinition().add(iter.next());
			}
		}

		// As for the model, a package always gets its own SupportedLocales container, filled with
		// the locale strings in source order.
		SupportedLocales locales = MultidimensionalModelFactory.eINSTANCE
				.createSupportedLocales();

		retObj.setLocales(locales);
		EList<String> localeList = locales.getLocale();
		for (Iterator<LocaleType> it = obj.getLocales().getLocale().iterator(); it
				.hasNext();) {
			String currentLocaleValue = it.next().getValue();
			localeList.add(currentLocaleValue);
		}
		return retObj;
	}

	/**
	 * Converts a parameter map. The default value and hidden flag are copied, then the optional
	 * query item map becomes an AttributeMap, and then each key/value entry becomes a new
	 * ParameterMapEntry.
	 */
	public static ParameterMap transform(ParameterMapType obj) {
		if (obj == null)
			return null;

		ParameterMap retObj = MultidimensionalModelFactory.eINSTANCE
				.createParameterMap();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setDefaultValue(obj.getDefaultValue());
		retObj.setHidden(obj.isHidden());

		QueryItemMapType theirAttrMap = obj.getQueryItemMap();
		if (theirAttrMap != null) {
			AttributeMap ourAttrMap = MultidimensionalModelFactory.eINSTANCE
					.createAttributeMap();
			retObj.setAttributeMap(ourAttrMap);
			// The key and value references arrive as untyped AnyType elements, and the first mixed
			// entry, cast to String, is taken as the reference text. For example, a key element
			// whose only mixed content is the text "Country" sets keyRef to "Country". A missing
			// or empty element leaves keyRef unset.
			AnyType key = (AnyType) theirAttrMap.getKeyRef();
			if (key != null && key.getMixed().size() > 0) {
				ourAttrMap.setKeyRef((String) key.getMixed().getValue(0));
			}
			AnyType value = (AnyType) theirAttrMap.getValueRef();
			if (value != null && value.getMixed().size() > 0) {
				ourAttrMap.setValueRef((String) value.getMixed().getValue(0));
			}

		}

		// Entries are copied key and value as they are, in source order. Duplicate keys are kept,
		// because nothing checks for them.
		for (Iterator<ParameterMapEntryType> iter = obj.getParameterMapEntry()
				.iterator(); iter.hasNext();) {
			EList<ParameterMapEntry> list = retObj.getParameterMapEntry();
			ParameterMapEntryType element = iter.next();
			ParameterMapEntry parameterMapEntry = MultidimensionalModelFactory.eINSTANCE
					.createParameterMapEntry();
			parameterMapEntry.setKey(element.getKey());
			parameterMapEntry.setValue(element.getValue());
			list.add(parameterMapEntry);
		}
		return retObj;
	}

	/**
	 * Converts a property: its name, its type matched by literal, its mixed content and its nested
	 * properties. Nested properties go into the child list through recursion, so the target depth
	 * equals the source depth. The type must be non-null in the source.
	 */
	public static Property transform(PropertyType1 obj) {
		if (obj == null)
			return null;

		Property retObj = MultidimensionalModelFactory.eINSTANCE
				.createProperty();
		retObj.setName(obj.getName());

		PropertyType propType = PropertyType.get(obj.getType().getLiteral());
		retObj.setType(propType);

		FeatureMap mixed = obj.getMixed();
		FeatureMap retMixed = retObj.getMixed();

		// Each mixed entry is copied with its original feature and value. Inserting at index i has
		// the same effect as appending, because the target map starts empty and grows by one entry
		// per pass. For example, entries [text, element, text] land at positions 0, 1 and 2 in the
		// same order.
		for (int i = 0; i < mixed.size(); ++i) {
			EStructuralFeature feature = mixed.getEStructuralFeature(i);
			Object value = mixed.getValue(i);

			retMixed.add(i, feature, value);
		}

		// Recursion happens here. Each nested property is fully converted, with its own children,
		// before the next sibling is handled.
		for (Iterator<PropertyType1> iter = obj.getProperty().iterator(); iter
				.hasNext();) {
			EList<Property> list = retObj.getChild();
			PropertyType1 element = iter.next();
			list.add(CognosToMdmTransform.transform(element));
		}
		return retObj;
	}

	/**
	 * A source section becomes a Group. It gets the same section features as a namespace, so
	 * folders nested in folders are handled by the same recursion.
	 */
	public static Group transform(SectionType obj) {
		if (obj == null)
			return null;
		Group retObj = MultidimensionalModelFactory.eINSTANCE.createGroup();
		CognosToMdmTransform.setSectionObjectFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * Converts an object element and, through setObjectFeatures, all of its descendant objects.
	 */
	public static com.ibm.datamodels.multidimensional.Object transform(
			ObjectType obj) {
		if (obj == null)
			return null;
		com.ibm.datamodels.multidimensional.Object retObj = MultidimensionalModelFactory.eINSTANCE
				.createObject();
		CognosToMdmTransform.setObjectFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * Copies the prompt references as strings and matches the prompt type by literal. The prompt
	 * type must be non-null in the source.
	 */
	public static PromptInfo transform(PromptInfoType obj) {
		if (obj == null)
			return null;

		PromptInfo retObj = MultidimensionalModelFactory.eINSTANCE
				.createPromptInfo();
		retObj.setPromptCascadeOnRef(obj.getPromptCascadeOnRef());
		retObj.setPromptDisplayItemRef(obj.getPromptDisplayItemRef());
		retObj.setPromptFilterItemRef(obj.getPromptFilterItemRef());
		PromptType pt = PromptType.get(obj.getPromptType().getLiteral());
		retObj.setPromptType(pt);
		retObj.setPromptUseItemRef(obj.getPromptUseItemRef());

		return retObj;
	}

	/**
	 * Converts a role: its intrinsic flag and all of its localized names.
	 */
	public static Role transform(RoleType obj) {

		if (obj == null)
			return null;

		Role retObj = MultidimensionalModelFactory.eINSTANCE.createRole();
		retObj.setIntrinsic(obj.isIntrinsic());

		// Each name is added to the list before its locale and value are set. Order does not
		// matter here, because the Name is a new empty object either way. Entries with the same
		// locale are all kept.
		for (Iterator<NameType> iter = obj.getName().iterator(); iter.hasNext();) {
			EList<Name> list = retObj.getName();
			NameType element = iter.next();
			Name name = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(name);
			name.setLocale(element.getLocale());
			name.setValue(element.getValue());
		}
		return retObj;
	}

	/**
	 * Converts a shortcut. The referenced object stays a path string and is not resolved. treatAs
	 * is matched to the target package's ShortcutType, which is written out in full because the
	 * source type has the same simple name.
	 */
	public static Shortcut transform(ShortcutType obj) {
		if (obj == null)
			return null;

		Shortcut retObj = MultidimensionalModelFactory.eINSTANCE
				.createShortcut();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		retObj.setRefobj(obj.getRefobj());
		retObj.setTargetType(obj.getTargetType());

		com.ibm.datamodels.multidimensional.ShortcutType sct = com.ibm.datamodels.multidimensional.ShortcutType
				.get(obj.getTreatAs().getLiteral());
		retObj.setTreatAs(sct);
		return retObj;
	}

	/**
	 * A query item becomes an Attribute. setAttributeFeatures copies its report object, report
	 * item and data item features, with the data type always set.
	 */
	public static Attribute transform(QueryItemType obj) {
		if (obj == null)
			return null;

		Attribute retObj = MultidimensionalModelFactory.eINSTANCE
				.createAttribute();
		CognosToMdmTransform.setAttributeFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * A query item folder becomes an AttributeGroup. setAttributeGroupFeatures converts its items
	 * and nested folders recursively.
	 */
	public static AttributeGroup transform(QueryItemFolderType obj) {
		if (obj == null)
			return null;

		AttributeGroup retObj = MultidimensionalModelFactory.eINSTANCE
				.createAttributeGroup();
		CognosToMdmTransform.setAttributeGroupFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * Converts a determinant: its name, its group and row-identity flags, the key and attribute
	 * references as strings, and its properties.
	 */
	public static Determinant transform(DeterminantType obj) {
		if (obj == null)
			return null;

		Determinant retObj = MultidimensionalModelFactory.eINSTANCE
				.createDeterminant();

		retObj.setName(obj.getName());
		retObj.setCanGroup(obj.isCanGroup());
		retObj.setIdentifiesRow(obj.isIdentifiesRow());

		Iterator<String> iter;
		EList<String> list;

		// The key and attributes sections are optional, and an absent section leaves the matching
		// list empty. The same iterator and list variables serve both loops.
		if (obj.getKey() != null) {
			for (iter = obj.getKey().getRefobj().iterator(); iter.hasNext();) {
				list = retObj.getKey();
				list.add(iter.next());
			}
		}

		if (obj.getAttributes() != null) {
			for (iter = obj.getAttributes().getRefobj().iterator(); iter
					.hasNext();) {
				list = retObj.getAttribute();
				list.add(iter.next());
			}
		}

		// Properties go through transform(PropertyType1), so nested properties are converted too.
		for (Iterator<PropertyType1> iterator = obj.getProperty().iterator(); iterator
				.hasNext();) {
			EList<Property> properties = retObj.getProperty();
			PropertyType1 element = iterator.next();
			properties.add(CognosToMdmTransform.transform(element));
		}
		return retObj;
	}

	/**
	 * A query subject becomes an Entity. Because the argument is a QuerySubjectType,
	 * setEntityFeatures also brings in its determinants, query items and query item folders.
	 */
	public static Entity transform(QuerySubjectType obj) {
		if (obj == null)
			return null;

		Entity retObj = MultidimensionalModelFactory.eINSTANCE.createEntity();
		CognosToMdmTransform.setEntityFeatures(retObj, obj);
		return retObj;
	}

	/**
	 * Builds an entity definition from whichever query kinds are present. The three checks run in
	 * order and each one overwrites the query, so if a definition held both a database query and a
	 * model query, the model query would be kept. The query operation is stored separately and
	 * does not replace the query.
	 */
	public static EntityDefinition transform(DefinitionType2 obj) {
		if (obj == null)
			return null;

		EntityDefinition retObj = MultidimensionalModelFactory.eINSTANCE
				.createEntityDefinition();
		if (obj.getDbQuery() != null)
			retObj.setQuery(CognosToMdmTransform.transform(obj.getDbQuery()));

		if (obj.getMdQuery() != null)
			retObj.setQuery(CognosToMdmTransform.transform(obj.getMdQuery()));

		if (obj.getModelQuery() != null)
			retObj.setQuery(CognosToMdmTransform.transform(obj.getModelQuery()));

		if (obj.getQueryOperation() != null)
			retObj.setQueryOperation(CognosToMdmTransform.transform(obj.getQueryOperation()));
		return retObj;
	}

	/**
	 * Converts a filter definition. The apply value must be non-null in the source, since its
	 * literal is read directly. The expression goes through transform(ExpressionType), so a
	 * missing expression gives null.
	 */
	public static FilterDefinition transform(FilterDefinitionType obj) {

		if (obj == null)
			return null;

		FilterDefinition retObj = MultidimensionalModelFactory.eINSTANCE.createFilterDefinition();

		ApplyType at = ApplyType.get(obj.getApply().getLiteral());
		retObj.setApply(at);
		retObj.setDisplayName(obj.getDisplayName());
		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));

		return retObj;
	}

	/**
	 * Converts a database query: the SQL generation mode, the SQL statement, the table type, the
	 * multi-database flag, the source data source references and the filter definitions.
	 */
	public static Query transform(DbQueryType obj) {
		if (obj == null)
			return null;

		Query retObj = MultidimensionalModelFactory.eINSTANCE.createQuery();
		// Picks the QueryType by integer value, not by literal. Database queries use 1, MD queries
		// 2 and model queries 0, so the converted Query records which of the three source kinds it
		// came from.
		retObj.setType(QueryType.get(0x00000001));

		GenerateSQLType gs = GenerateSQLType.get(obj.getGenerateSQL()
				.getLiteral());
		retObj.setGenerateSQL(gs);
		// The SQL goes through transform(SqlType). That rewrites column and table macros to plain
		// values and gives null when there is no SQL.
		retObj.setStatement(CognosToMdmTransform.transform(obj.getSql()));

		TableType tt = TableType.get(obj.getTableType().getLiteral());
		retObj.setTableType(tt);
		retObj.setMultiDb(obj.isMultiDb());

		Iterator<String> iter;
		EList<String> list;

		if (obj.getSources() != null) {
			// Data source references are copied as strings, in source order.
			for (iter = obj.getSources().getDataSourceRef().iterator(); iter
					.hasNext();) {
				list = retObj.getSource();
				list.add(iter.next());
			}
		}

		if (obj.getFilters() != null) {
			// Each filter definition becomes a new FilterDefinition with its own converted
			// expression.
			for (Iterator<FilterDefinitionType> iterator = obj.getFilters()
					.getFilterDefinition().iterator(); iterator.hasNext();) {
				EList<FilterDefinition> definitions = retObj
						.getFilter();
				FilterDefinitionType element = iterator.next();
				definitions.add(CognosToMdmTransform.transform(element));
			}
		}
		return retObj;
	}

	/**
	 * Converts an MD query. It has no SQL, generation mode or table type, only the MD dimension
	 * string, the source references and the filters.
	 */
	public static Query transform(MdQueryType obj) {
		if (obj == null)
			return null;
		Query retObj = MultidimensionalModelFactory.eINSTANCE.createQuery();
		retObj.setType(QueryType.get(0x00000002));

		retObj.setMdDimension(obj.getMdDimension());

		Iterator<String> iter;
		EList<String> list;

		if (obj.getSources() != null) {
			for (iter = obj.getSources().getDataSourceRef().iterator(); iter
					.hasNext();) {
				list = retObj.getSource();
				list.add(iter.next());
			}
		}

		if (obj.getFilters() != null) {
			for (Iterator<FilterDefinitionType> iterator = obj.getFilters()
					.getFilterDefinition().iterator(); iterator.hasNext();) {
				EList<FilterDefinition> definitions = retObj
						.getFilter();
				FilterDefinitionType element = iterator.next();
				definitions.add(CognosToMdmTransform.transform(element));
			}
		}
		return retObj;
	}

	/**
	 * Converts a model query. It has SQL and a generation mode but no source list and no table
	 * type.
	 */
	public static Query transform(ModelQueryType obj) {
		if (obj == null)
			return null;

		Query retObj = MultidimensionalModelFactory.eINSTANCE.createQuery();
		retObj.setType(QueryType.get(0x00000000));

		GenerateSQLType gs = GenerateSQLType.get(obj.getGenerateSQL()
				.getLiteral());
		retObj.setGenerateSQL(gs);
		retObj.setStatement(CognosToMdmTransform.transform(obj.getSql()));

		if (obj.getFilters() != null) {
			for (Iterator<FilterDefinitionType> iterator = obj.getFilters()
					.getFilterDefinition().iterator(); iterator.hasNext();) {
				EList<FilterDefinition> filterDefinitions = retObj
						.getFilter();
				FilterDefinitionType element = iterator.next();

				filterDefinitions.add(CognosToMdmTransform.transform(element));
			}
		}
		return retObj;
	}

	/**
	 * Converts a query operation. The duplicates and set operation values are matched by literal,
	 * the query subject references become entity reference strings, and the filters are converted.
	 */
	public static QueryOperation transform(QueryOperationType obj) {
		if (obj == null)
			return null;

		QueryOperation retObj = MultidimensionalModelFactory.eINSTANCE
				.createQueryOperation();

		DuplicatesType dt = DuplicatesType.get(obj.getDuplicates().getLiteral());
		retObj.setDuplicates(dt);

		SetOperationType so = SetOperationType.get(obj.getSetOperation()
				.getLiteral());
		retObj.setSetOperation(so);

		Iterator<String> iter;
		EList<String> list;

		if (obj.getQuerySubjectRefs() != null) {
			for (iter = obj.getQuerySubjectRefs().getRefobj().iterator(); iter
					.hasNext();) {
				list = retObj.getEntityRef();
				list.add(iter.next());
			}
		}

		if (obj.getFilters() != null) {
			for (Iterator<FilterDefinitionType> iterator = obj.getFilters()
					.getFilterDefinition().iterator(); iterator.hasNext();) {
				EList<FilterDefinition> filterDefinitions = retObj
						.getFilter();
				FilterDefinitionType element = iterator.next();

				filterDefinitions.add(CognosToMdmTransform.transform(element));
			}
		}
		return retObj;
	}

	/**
	 * Converts a relationship: its model object name and properties, its status matched by
	 * literal, its join expression, and its two ends through transform(CardinalityType).
	 */
	public static Relationship transform(RelationshipType obj) {
		if (obj == null)
			return null;

		Relationship retObj = MultidimensionalModelFactory.eINSTANCE
				.createRelationship();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		StatusType status = StatusType.get(obj.getStatus().getLiteral());
		retObj.setStatus(status);
		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));
		retObj.setLeft(CognosToMdmTransform.transform(obj.getLeft()));
		retObj.setRight(CognosToMdmTransform.transform(obj.getRight()));
		return retObj;
	}

	/**
	 * Turns one relationship end into a RelationshipEnd. The referenced object path is kept as a
	 * string, and the minimum and maximum cardinalities are matched by literal to the target
	 * package's CardinalityType.
	 */
	public static RelationshipEnd transform(CardinalityType obj) {
		if (obj == null)
			return null;

		RelationshipEnd retObj = MultidimensionalModelFactory.eINSTANCE
				.createRelationshipEnd();
		retObj.setRefobj(obj.getRefobj());

		com.ibm.datamodels.multidimensional.CardinalityType maxc = com.ibm.datamodels.multidimensional.CardinalityType
				.get(obj.getMaxcard().getLiteral());
		retObj.setMaxcard(maxc);

		com.ibm.datamodels.multidimensional.CardinalityType minc = com.ibm.datamodels.multidimensional.CardinalityType
				.get(obj.getMincard().getLiteral());
		retObj.setMincard(minc);
		return retObj;
	}

	/**
	 * Converts a relationship shortcut. Each end is reduced to its refobj string. Both ends must
	 * be present, because getRefobj is called on them directly.
	 */
	public static RelationshipShortcut transform(RelationshipShortcutType obj) {
		if (obj == null)
			return null;

		RelationshipShortcut retObj = MultidimensionalModelFactory.eINSTANCE
				.createRelationshipShortcut();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setRelationshipRef(obj.getRelationshipRef());
		retObj.setLeft(obj.getLeft().getRefobj());
		retObj.setRight(obj.getRight().getRefobj());

		return retObj;
	}

	/**
	 * Converts an SQL element into a Statement. The type is matched by literal, and the mixed
	 * content is rebuilt entry by entry.
	 */
	public static Statement transform(SqlType obj) {
		if (obj == null)
			return null;

		Statement retObj = MultidimensionalModelFactory.eINSTANCE
				.createStatement();
		StatementType st = StatementType.get(obj.getType().getLiteral());
		retObj.setType(st);

		FeatureMap mixed = obj.getMixed();
		FeatureMap retMixed = retObj.getMixed();

		// Column and table macros become plain values on the target features
		for (int i = 0; i < mixed.size(); ++i) {
			EStructuralFeature feature = mixed.getEStructuralFeature(i);

			Object value = mixed.getValue(i);

			// Features are compared by identity with the package singletons. A column or table
			// entry must hold a MacroType with at least one mixed entry, and only that first entry
			// is kept as the value. All other entries, such as plain text, keep their source
			// feature and value. For example, [text "select ", column macro "c", text " from ",
			// table macro "t"] becomes [text, Statement_Column "c", text, Statement_Table "t"].
			if (feature == CognosModelPackage.eINSTANCE.getSqlType_Column()) {
				feature = MultidimensionalModelPackage.eINSTANCE
						.getStatement_Column();
				value = ((MacroType) value).getMixed().getValue(0);
			} else if (feature == CognosModelPackage.eINSTANCE
					.getSqlType_Table()) {
				feature = MultidimensionalModelPackage.eINSTANCE
						.getStatement_Table();
				value = ((MacroType) value).getMixed().getValue(0);
			}

			// Positions stay aligned with the source, so the text around each macro remains in
			// order.
			retMixed.add(i, feature, value);
		}
		return retObj;
	}

	/**
	 * Converts an aggregate rule. The aggregate type is matched by literal. The dimension
	 * reference is an untyped AnyType whose first mixed entry, cast to String, becomes the
	 * reference; an empty element leaves it unset.
	 */
	public static AggregateRule transform(AggregateRuleType obj) {
		if (obj == null)
			return null;

		AggregateRule retObj = MultidimensionalModelFactory.eINSTANCE
				.createAggregateRule();

		AggregateType at = AggregateType.get(obj.getApplyAggregate()
				.getLiteral());
		retObj.setApplyAggregate(at);
		AnyType anyt = (AnyType) obj.getDimensionRef();
		if (anyt != null && anyt.getMixed().size() > 0) {
			retObj.setDimensionRef((String) anyt.getMixed().getValue(0));
		}
		return retObj;
	}

	/**
	 * Converts a dimension. It first applies the entity features, then the type matched by
	 * literal, the alias table and sorting flags, and then the measures, measure folders, default
	 * hierarchy, hierarchies and hierarchy folders. Each child list keeps source order. The
	 * default hierarchy stays a string and is not checked against the converted hierarchies.
	 */
	public static Dimension transform(DimensionType obj) {
		if (obj == null)
			return null;

		Dimension retObj = MultidimensionalModelFactory.eINSTANCE
				.createDimension();
		CognosToMdmTransform.setEntityFeatures(retObj, obj);

		com.ibm.datamodels.multidimensional.DimensionType dt = com.ibm.datamodels.multidimensional.DimensionType
				.get(obj.getType().getLiteral());
		retObj.setType(dt);

		retObj.setAliasTableMapRef(obj.getAliasTableMapRef());
		retObj.setMembersRollup(obj.isMembersRollup());
		retObj.setSortMembersAndEnableMrf(obj.isSortMembersAndEnableMrf());
		retObj.setSortMembersData(obj.isSortMembersData());
		retObj.setSortMembersMetadata(obj.isSortMembersMetadata());

		Iterator<MeasureType> iter;
		EList<Measure> msList;
		// Top-level measures are converted recursively; nested measures end up in each Measure's
		// child list.
		iter = obj.getMeasure().iterator();
		msList = retObj.getMeasure();
		while (iter.hasNext()) {
			MeasureType ms = iter.next();
			msList.add(CognosToMdmTransform.transform(ms));
		}

		Iterator<MeasureFolderType> iter1;
		EList<MeasureGroup> mfList;
		// Measure folders become MeasureGroups, and their nested folders and measures are
		// converted recursively.
		iter1 = obj.getMeasureFolder().iterator();
		mfList = retObj.getMeasureGroup();
		while (iter1.hasNext()) {
			MeasureFolderType mf = iter1.next();
			mfList.add(CognosToMdmTransform.transform(mf));
		}

		retObj.setDefaultHierarchy(obj.getDefaultHierarchy());

		Iterator<HierarchyType> iter2;
		EList<Hierarchy> hList;
		// Hierarchies are appended in source order, so any order-dependent lookup on the target
		// sees the same sequence as the source.
		iter2 = obj.getHierarchy().iterator();
		hList = retObj.getHierarchy();
		while (iter2.hasNext()) {
			HierarchyType hier = iter2.next();
			hList.add(CognosToMdmTransform.transform(hier));
		}

		Iterator<HierarchyFolderType> iter3;
		EList<HierarchyGroup> hfList;
		// Hierarchy folders become HierarchyGroups, and folders nested in them go into each
		// group's child list.
		iter3 = obj.getHierarchyFolder().iterator();
		hfList = retObj.getHierarchyGroup();
		while (iter3.hasNext()) {
			HierarchyFolderType hf = iter3.next();
			hfList.add(CognosToMdmTransform.transform(hf));
		}
		return retObj;
	}

	/**
	 * Converts a hierarchy. setObjectFeatures supplies its report object features and child
	 * objects. After that come the shape flags, optional counts, sort setting, root member data,
	 * root captions, levels, query items and query item folders.
	 */
	public static Hierarchy transform(HierarchyType obj) {
		if (obj == null)
			return null;

		Hierarchy retObj = MultidimensionalModelFactory.eINSTANCE
				.createHierarchy();
		CognosToMdmTransform.setObjectFeatures(retObj, obj);

		retObj.setBalanced(obj.isBalanced());
		retObj.setIsWideFan(obj.isIsWideFan());
		retObj.setParentChild(obj.isParentChild());
		retObj.setRagged(obj.isRagged());

		// Cardinality and the external number of levels are object values and are unboxed only
		// when present, so absent values leave the target defaults.
		if (obj.getCardinality() != null) {
			retObj.setCardinality(obj.getCardinality().intValue());
		}

		retObj.setExternalName(obj.getExternalName());

		if (obj.getExternalNumberOfLevels() != null) {
			retObj.setExternalNumberOfLevels(obj.getExternalNumberOfLevels()
					.intValue());
		}

		// The sorted-hierarchy value must be non-null in the source, because its literal is read
		// directly.
		SortType st = SortType.get(obj.getSortedHierarchy().getLiteral());
		retObj.setSortedHierarchy(st);

		retObj.setMultiRoot(obj.isMultiRoot());
		retObj.setRootMember(obj.getRootMember());
		retObj.setRootMUN(obj.getRootMUN());

		// Root captions are copied as locale/value pairs, in source order.
		Iterator<NameType> iter = obj.getRootCaption().iterator();
		EList<Name> list = retObj.getRootCaption();
		while (iter.hasNext()) {
			NameType srcNt = iter.next();
			Name tgtNt = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}

		Iterator<LevelType> iter1;
		EList<Level> lvList;
		// Levels keep their source order in the target list, so the level sequence of the
		// hierarchy is preserved.
		iter1 = obj.getLevel().iterator();
		lvList = retObj.getLevel();
		while (iter1.hasNext()) {
			LevelType level = iter1.next();
			lvList.add(CognosToMdmTransform.transform(level));
		}

		Iterator<QueryItemType> iter2;
		EList<Attribute> qiList;
		iter2 = obj.getQueryItem().iterator();
		// Query items and query item folders attached to the hierarchy itself are converted in the
		// same way as those inside a folder.
		qiList = retObj.getAttribute();
		while (iter2.hasNext()) {
			QueryItemType qi = iter2.next();
			qiList.add(CognosToMdmTransform.transform(qi));
		}

		Iterator<QueryItemFolderType> iter3;
		EList<AttributeGroup> qifList;
		iter3 = obj.getQueryItemFolder().iterator();
		qifList = retObj.getAttributeGroup();
		while (iter3.hasNext()) {
			QueryItemFolderType qif = iter3.next();
			qifList.add(CognosToMdmTransform.transform(qif));
		}
		return retObj;
	}

	/**
	 * Converts a hierarchy folder. Its hierarchies go into the hierarchy list, and its nested
	 * folders go recursively into the child list.
	 */
	public static HierarchyGroup transform(HierarchyFolderType obj) {
		if (obj == null)
			return null;

		HierarchyGroup retObj = MultidimensionalModelFactory.eINSTANCE
				.createHierarchyGroup();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		Iterator<HierarchyType> iter = obj.getHierarchy().iterator();
		EList<Hierarchy> list = retObj.getHierarchy();
		while (iter.hasNext()) {
			HierarchyType hier = iter.next();
			list.add(CognosToMdmTransform.transform(hier));
		}

		Iterator<HierarchyFolderType> iter1 = obj.getHierarchyFolder()
				.iterator();
		EList<HierarchyGroup> list1 = retObj.getChild();
		while (iter1.hasNext()) {
			HierarchyFolderType hf = iter1.next();
			list1.add(CognosToMdmTransform.transform(hf));
		}
		return retObj;
	}

	/**
	 * Converts a level. The level must be non-null, because there is no null check and the first
	 * helper call reads it. The only call site in this class passes elements of a hierarchy's
	 * level list. setAttributeGroupFeatures supplies the level's query items and nested folders.
	 */
	public static Level transform(LevelType obj) {
		Level retObj = MultidimensionalModelFactory.eINSTANCE.createLevel();
		CognosToMdmTransform.setAttributeGroupFeatures(retObj, obj);

		retObj.setExternalName(obj.getExternalName());
		// The external ordinal is unboxed only when present; otherwise the target default stays.
		if (obj.getExternalOrdinal() != null)
			retObj.setExternalOrdinal(obj.getExternalOrdinal().intValue());
		retObj.setIsManual(obj.isIsManual());
		retObj.setIsUnique(obj.isIsUnique());

		// Member sort is optional. When it is present, each sort item is converted in order, so
		// the first item stays the primary sort key.
		if (obj.getMemberSort() != null) {
			Iterator<SortItemType> iter2 = obj.getMemberSort().getSortItem()
					.iterator();
			EList<SortItem> sortItems = retObj.getMemberSort();
			while (iter2.hasNext()) {
				SortItemType si = iter2.next();
				sortItems.add(CognosToMdmTransform.transform(si));
			}
		}
		return retObj;
	}

	/**
	 * Converts a measure. setAttributeFeatures supplies its attribute features. After that come
	 * the hierarchical flag, the aggregate rules, the allocation rule matched by literal, and the
	 * nested measures.
	 */
	public static Measure transform(MeasureType obj) {
		if (obj == null)
			return null;

		Measure retObj = MultidimensionalModelFactory.eINSTANCE.createMeasure();
		CognosToMdmTransform.setAttributeFeatures(retObj, obj);
		retObj.setIsHierarchical(obj.isIsHierarchical());

		// The aggregate rules section is optional, and an absent section leaves the list empty.
		if (obj.getAggregateRules() != null) {
			for (Iterator<AggregateRuleType> iter = obj.getAggregateRules()
					.getAggregateRule().iterator(); iter.hasNext();) {
				EList<AggregateRule> list = retObj.getAggregateRule();
				AggregateRuleType ar = iter.next();
				list.add(CognosToMdmTransform.transform(ar));
			}
		}

		// The allocation rule must be non-null in the source, since its literal is read directly.
		AllocationRuleType art = AllocationRuleType.get(obj.getAllocationRule()
				.getLiteral());
		retObj.setAllocationRule(art);

		Iterator<MeasureType> iter1;
		EList<Measure> mList;
		iter1 = obj.getMeasure().iterator();
		// Nested measures go into the child list through recursion, so a measure tree of any depth
		// is copied whole.
		mList = retObj.getChild();
		while (iter1.hasNext()) {
			MeasureType ms = iter1.next();
			mList.add(CognosToMdmTransform.transform(ms));
		}
		return retObj;
	}

	/**
	 * Converts a measure scope. Allocation and rollup are matched by literal, and the excluded
	 * flag and refobj string are copied. Both enum values must be non-null in the source.
	 */
	public static MeasureScope transform(MeasureScopeType obj) {
		if (obj == null)
			return null;

		MeasureScope retObj = MultidimensionalModelFactory.eINSTANCE
				.createMeasureScope();

		AllocationType al = AllocationType.get(obj.getAllocation().getLiteral());
		retObj.setAllocation(al);

		retObj.setExcluded(obj.isExcluded());
		retObj.setRefobj(obj.getRefobj());

		RegularAggregateType ra = RegularAggregateType.get(obj.getRollup()
				.getLiteral());

		retObj.setRollup(ra);

		return retObj;
	}

	/**
	 * Converts a measure folder: its report object features, its hidden flag, its measures, and
	 * its nested folders, which go recursively into the child list.
	 */
	public static MeasureGroup transform(MeasureFolderType obj) {
		if (obj == null)
			return null;

		MeasureGroup retObj = MultidimensionalModelFactory.eINSTANCE
				.createMeasureGroup();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		retObj.setHidden(obj.isHidden());

		Iterator<MeasureType> iter1;
		EList<Measure> mList;
		iter1 = obj.getMeasure().iterator();
		mList = retObj.getMeasure();
		while (iter1.hasNext()) {
			MeasureType ms = iter1.next();
			mList.add(CognosToMdmTransform.transform(ms));
		}

		Iterator<MeasureFolderType> iter2;
		EList<MeasureGroup> mfList;
		iter2 = obj.getMeasureFolder().iterator();
		mfList = retObj.getChild();
		while (iter2.hasNext()) {
			MeasureFolderType mf = iter2.next();
			mfList.add(CognosToMdmTransform.transform(mf));
		}
		return retObj;
	}

	/**
	 * Converts a scope. The level reference stays a string, and each measure scope is converted in
	 * order.
	 */
	public static Scope transform(ScopeType obj) {
		if (obj == null)
			return null;
		Scope retObj = MultidimensionalModelFactory.eINSTANCE.createScope();

		retObj.setLevelRef(obj.getLevelRef());

		Iterator<MeasureScopeType> iter1;
		EList<MeasureScope> msList;
		iter1 = obj.getMeasureScope().iterator();
		msList = retObj.getMeasureScope();
		while (iter1.hasNext()) {
			MeasureScopeType ms = iter1.next();
			msList.add(CognosToMdmTransform.transform(ms));
		}
		return retObj;
	}

	/**
	 * Converts a scope relationship: its model object features, its two ends through the overload
	 * matching their source type, and its scopes in order.
	 */
	public static ScopeRelationship transform(ScopeRelationshipType obj) {
		if (obj == null)
			return null;
		ScopeRelationship retObj = MultidimensionalModelFactory.eINSTANCE
				.createScopeRelationship();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setLeft(CognosToMdmTransform.transform(obj.getLeft()));
		retObj.setRight(CognosToMdmTransform.transform(obj.getRight()));

		Iterator<ScopeType> iter1;
		EList<Scope> sList;
		iter1 = obj.getScope().iterator();
		sList = retObj.getScope();
		while (iter1.hasNext()) {
			ScopeType sc = iter1.next();
			sList.add(CognosToMdmTransform.transform(sc));
		}
		return retObj;
	}

	/**
	 * Converts a sort item. Null placement and sort direction are matched by literal, and both
	 * must be non-null in the source; the sorted object stays a refobj string.
	 */
	public static SortItem transform(SortItemType obj) {
		if (obj == null)
			return null;

		SortItem retObj = MultidimensionalModelFactory.eINSTANCE
				.createSortItem();

		NullPlacementType np = NullPlacementType.get(obj.getNullPlacement()
				.getLiteral());
		retObj.setNullPlacement(np);

		retObj.setRefobj(obj.getRefobj());

		SortType st = SortType.get(obj.getSort().getLiteral());
		retObj.setSort(st);

		return retObj;
	}

	/**
	 * Converts a calculation. setReportItemFeatures goes through setDataItemFeatures(DataItem,
	 * CalculationType), which leaves some data type values unset. After that come the calculation
	 * type, external name, status, expression and the optional reference sections.
	 */
	public static Calculation transform(CalculationType obj) {
		if (obj == null)
			return null;

		Calculation retObj = MultidimensionalModelFactory.eINSTANCE
				.createCalculation();

		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);
		CognosToMdmTransform.setReportItemFeatures(retObj, obj);

		com.ibm.datamodels.multidimensional.CalculationType ctype = com.ibm.datamodels.multidimensional.CalculationType
				.get(obj.getCalcType().getLiteral());
		retObj.setCalcType(ctype);

		retObj.setExternalName(obj.getExternalName());

		StatusType status = StatusType.get(obj.getStatus().getLiteral());

		retObj.setStatus(status);
		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));

		Iterator<?> iter;

		// The entries of each optional section are cast to the named source type and converted
		// into new target objects. A calculation therefore holds its own copies, not links to
		// objects elsewhere in the model.
		if (obj.getDatasources() != null) {
			for (iter = obj.getDatasources().getDataSourceRef().iterator(); iter
					.hasNext();) {
				EList<DataSource> dsList = retObj.getDataSource();
				DataSourceType ds = (DataSourceType) iter.next();
				dsList.add(CognosToMdmTransform.transform(ds));
			}
		}

		if (obj.getDimensions() != null) {
			for (iter = obj.getDimensions().getRefobj().iterator(); iter
					.hasNext();) {
				EList<Dimension> dimList = retObj.getDimension();
				DimensionType dim = (DimensionType) iter.next();
				dimList.add(CognosToMdmTransform.transform(dim));
			}
		}

		if (obj.getHierarchies() != null) {
			for (iter = obj.getHierarchies().getRefobj().iterator(); iter
					.hasNext();) {
				EList<Hierarchy> hList = retObj.getHierarchy();
				HierarchyType hier = (HierarchyType) iter.next();
				hList.add(CognosToMdmTransform.transform(hier));
			}
		}

		// Preview filters and security filters are converted in the same way as for entities, each
		// with its own copied expression.
		if (obj.getPreviewFilters() != null) {
			for (iter = obj.getPreviewFilters().getPreviewFilter().iterator(); iter
					.hasNext();) {
				EList<PreviewFilter> pfList = retObj.getPreviewFilter();
				PreviewFilterType pf = (PreviewFilterType) iter.next();
				pfList.add(CognosToMdmTransform.transform(pf));
			}
		}

		if (obj.getSecurityFilters() != null) {
			for (iter = obj.getSecurityFilters().getSecurityFilterDefinition()
					.iterator(); iter.hasNext();) {
				EList<SecurityFilterDefinition> sfList = retObj
						.getSecurityFilter();
				SecurityFilterDefinitionType sfd = (SecurityFilterDefinitionType) iter
						.next();
				sfList.add(CognosToMdmTransform.transform(sfd));
			}
		}
		return retObj;
	}

	/**
	 * Converts an expression by rebuilding its mixed content, so the text and the references
	 * between the text keep their relative order.
	 */
	public static Expression transform(ExpressionType obj) {
		if (obj == null)
			return null;

		Expression retObj = MultidimensionalModelFactory.eINSTANCE
				.createExpression();

		FeatureMap mixed = obj.getMixed();
		FeatureMap retMixed = retObj.getMixed();

		// Source features are replaced by the matching features of the target package
		for (int i = 0; i < mixed.size(); ++i) {
			Object feature = mixed.getEStructuralFeature(i);
			Object value = mixed.getValue(i);

			// Only the three listed features are renamed. Any other entry, for example plain text,
			// keeps its source feature and value at the same position. Function and object
			// references keep their string values unchanged.
			if (feature == CognosModelPackage.eINSTANCE
					.getExpressionType_Functionref()) {
				feature = MultidimensionalModelPackage.eINSTANCE
						.getExpression_FuncRef();
			} else if (feature == CognosModelPackage.eINSTANCE
					.getExpressionType_Refobj()) {
				feature = MultidimensionalModelPackage.eINSTANCE
						.getExpression_Refobj();
			} else if (feature == CognosModelPackage.eINSTANCE
					.getExpressionType_RefobjViaShortcut()) {
				// setContainment(true) changes the target package's shared feature definition. It
				// runs each time such an entry is met, so it affects every Expression that uses
				// this feature, not only this one. The value is then replaced by a converted
				// RefobjViaShortcut.
				feature = MultidimensionalModelPackage.eINSTANCE
						.getExpression_RefobjViaShortcut();
				((EReference) feature).setContainment(true);
				value = CognosToMdmTransform
						.transform((RefobjViaShortcutType) value);
			}

			retMixed.add(i, (EStructuralFeature) feature, value);
		}
		return retObj;
	}

	/**
	 * Converts a filter: its report object features, its expression, and its status matched by
	 * literal. The status must be non-null in the source.
	 */
	public static Filter transform(FilterType obj) {
		if (obj == null)
			return null;

		Filter retObj = MultidimensionalModelFactory.eINSTANCE.createFilter();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));
		StatusType st = StatusType.get(obj.getStatus().getLiteral());

		retObj.setStatus(st);
		return retObj;
	}

	/**
	 * Converts a function: its report object features, canonical name, data source reference,
	 * result type, procedure parameters and localized syntax tips.
	 */
	public static Function transform(FunctionType obj) {
		if (obj == null)
			return null;

		Function retObj = MultidimensionalModelFactory.eINSTANCE
				.createFunction();
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);

		retObj.setCanonicalName(obj.getCanonicalName());
		retObj.setDataSourceRef(obj.getDataSourceRef());
		// The result type is converted by the protected transform(ResultType), which always sets
		// the data type.
		retObj.setResult(CognosToMdmTransform.transform(obj.getResult()));

		// The procedure parameters section is optional. Each parameter becomes a
		// FunctionParameter, in declaration order, so positional parameter order is kept.
		if (obj.getProcParameters() != null) {
			for (Iterator<ProcParameterType> iterator2 = obj
					.getProcParameters().getProcParameter().iterator(); iterator2
					.hasNext();) {
				EList<FunctionParameter> list = retObj.getFuncParameter();
				ProcParameterType param = iterator2.next();
				list.add(CognosToMdmTransform.transform(param));
			}
		}

		// Syntax tips are copied as locale/value pairs.
		Iterator<NameType> iter = obj.getSyntaxTip().iterator();
		EList<Name> list = retObj.getSyntaxTip();
		while (iter.hasNext()) {
			NameType srcNt = iter.next();
			Name tgtNt = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
		return retObj;
	}

	/**
	 * Converts a procedure parameter. setDataItemFeatures copies its data item features and may
	 * leave the data type unset. The parameter name and the mode, matched by literal, are copied
	 * too.
	 */
	public static FunctionParameter transform(ProcParameterType obj) {
		if (obj == null)
			return null;

		FunctionParameter retObj = MultidimensionalModelFactory.eINSTANCE
				.createFunctionParameter();
		CognosToMdmTransform.setDataItemFeatures(retObj, obj);

		retObj.setParameterName(obj.getParameterName());
		ParameterType par = ParameterType.get(obj.getMode().getLiteral());
		retObj.setMode(par);
		return retObj;
	}

	/**
	 * Converts a preview filter: its display name, its expression, and the refobj string it
	 * applies to.
	 */
	public static PreviewFilter transform(PreviewFilterType obj) {
		if (obj == null)
			return null;

		PreviewFilter retObj = MultidimensionalModelFactory.eINSTANCE
				.createPreviewFilter();
		retObj.setDisplayName(obj.getDisplayName());
		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));
		retObj.setRefObj(obj.getRefobj());

		return retObj;
	}

	/**
	 * Copies the data item name and the refobj entries of a shortcut reference one by one, in
	 * order. The raw list types are what make the suppressed warnings necessary.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static RefobjViaShortcut transform(RefobjViaShortcutType obj) {
		if (obj == null)
			return null;

		RefobjViaShortcut retObj = MultidimensionalModelFactory.eINSTANCE
				.createRefobjViaShortcut();
		retObj.setDataItemName(obj.getDataItemName());

		Iterator<?> iter = obj.getRefobj().iterator();
		EList list = retObj.getRefobj();
		while (iter.hasNext()) {
			list.add(iter.next());
		}
		return retObj;
	}

	/**
	 * Converts a function result into a DataItem. It copies the same fields as
	 * setDataItemFeatures, but always sets the data type, whatever its value.
	 */
	protected static DataItem transform(ResultType obj) {

		if (obj == null)
			return null;

		DataItem retObj = MultidimensionalModelFactory.eINSTANCE
				.createDataItem();

		RegularAggregateType rat = RegularAggregateType.get(obj
				.getAggregationRule().getLiteral());
		retObj.setAggregationRule(rat);
		retObj.setNullable(obj.isNullable());

		// Precision and scale are unboxed only when present, so absent values leave the target
		// defaults.
		if (obj.getPrecision() != null) {
			retObj.setPrecision(obj.getPrecision().intValue());
		}

		if (obj.getScale() != null) {
			retObj.setScale(obj.getScale().intValue());
		}

		retObj.setSize(obj.getSize());

		DataType dt = DataType.get(obj.getDatatype().getLiteral());
		retObj.setDatatype(dt);

		return retObj;
	}

	/**
	 * Converts a security filter definition. The basedOn element must be present, since only its
	 * CM search path string is read from it, without a null check. The security object is
	 * converted into a new object.
	 */
	public static SecurityFilterDefinition transform(
			SecurityFilterDefinitionType obj) {
		if (obj == null)
			return null;
		SecurityFilterDefinition retObj = MultidimensionalModelFactory.eINSTANCE
				.createSecurityFilterDefinition();
		retObj.setDisplayName(obj.getDisplayName());
		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));
		retObj.setRefobj(obj.getRefobj());
		retObj.setBasedOn(obj.getBasedOn().getCmSearchPath());
		retObj.setSecurityObject(CognosToMdmTransform.transform(obj.getSecurityObject()));
		return retObj;
	}

	/**
	 * Converts a decision role into a DecisionRole that holds a converted copy of each security
	 * object, in source order.
	 */
	public static DecisionRole transform(DecisionRoleType obj) {
		if (obj == null)
			return null;

		DecisionRole retObj = MultidimensionalModelFactory.eINSTANCE
				.createDecisionRole();
		for (Iterator<SecurityObjectType> iterator = obj.getSecurityObject()
				.iterator(); iterator.hasNext();) {
			EList<SecurityObject> list = retObj.getSecurityObject();
			SecurityObjectType element = iterator.next();
			list.add(CognosToMdmTransform.transform(element));
		}
		return retObj;
	}

	/**
	 * Converts a security definition set. The include rule is matched by literal, and the object
	 * and view references are copied as strings.
	 */
	public static SecurityDefinitionSet transform(SecurityDefinitionSetType obj) {
		if (obj == null)
			return null;
		SecurityDefinitionSet retObj = MultidimensionalModelFactory.eINSTANCE
				.createSecurityDefinitionSet();

		IncludeRuleType ir = IncludeRuleType.get(obj.getIncludeRule()
				.getLiteral());
		retObj.setIncludeRule(ir);
		Iterator<String> iter;
		EList<String> list;
		for (iter = obj.getRefobj().iterator(); iter.hasNext();) {
			list = retObj.getRefobj();
			list.add(iter.next());
		}

		for (iter = obj.getViewref().iterator(); iter.hasNext();) {
			list = retObj.getViewref();
			list.add(iter.next());
		}
		return retObj;
	}

	/**
	 * Converts a security object. The display path must be present, because its value is read
	 * directly. The type is matched by literal to the target package's SecurityObjectType.
	 */
	public static SecurityObject transform(SecurityObjectType obj) {
		if (obj == null)
			return null;
		SecurityObject retObj = MultidimensionalModelFactory.eINSTANCE
				.createSecurityObject();
		retObj.setCmSearchPath(obj.getCmSearchPath());
		retObj.setDisplayPath(obj.getDisplayPath().getValue());

		com.ibm.datamodels.multidimensional.SecurityObjectType sot = com.ibm.datamodels.multidimensional.SecurityObjectType
				.get(obj.getType().getLiteral());
		retObj.setType(sot);
		return retObj;
	}

	/**
	 * Converts a security view. The access element must be present. Definition sets are converted
	 * when the definition element exists, and function sets are reduced to their IDs.
	 */
	public static SecurityView transform(SecurityViewType obj) {
		if (obj == null)
			return null;

		SecurityView retObj = MultidimensionalModelFactory.eINSTANCE
				.createSecurityView();
		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);
		retObj.setAccess(CognosToMdmTransform.transform(obj.getAccess().getDecisionRole()));

		retObj.setIsRoleBased(obj.isIsRoleBased());
		if (obj.getDefinition() != null) {
			for (Iterator<SecurityDefinitionSetType> iter1 = obj
					.getDefinition().getSet().iterator(); iter1.hasNext();) {
				EList<SecurityDefinitionSet> list1 = retObj
						.getDefinition();
				SecurityDefinitionSetType element1 = iter1.next();
				list1.add(CognosToMdmTransform.transform(element1));
			}
		}

		// Only the ID of each function set is kept, as a string.
		if (obj.getFunctionSets() != null) {
			for (Iterator<FunctionSetType> iter2 = obj.getFunctionSets()
					.getFunctionSet().iterator(); iter2.hasNext();) {
				EList<String> list2 = retObj.getFunctionSet();
				FunctionSetType element2 = iter2.next();
				list2.add(element2.getFunctionSetID());
			}
		}
		return retObj;
	}

	/**
	 * Copies the mixed content of a macro entry by entry, with the source features unchanged.
	 * Unlike transform(SqlType), it renames no feature.
	 */
	public static Macro transform(MacroType obj) {
		if (obj == null)
			return null;
		Macro retObj = MultidimensionalModelFactory.eINSTANCE.createMacro();

		FeatureMap mixed = obj.getMixed();
		FeatureMap retMixed = retObj.getMixed();

		for (int i = 0; i < mixed.size(); ++i) {
			EStructuralFeature feature = mixed.getEStructuralFeature(i);
			Object value = mixed.getValue(i);
			retMixed.add(i, feature, value);
		}
		return retObj;
	}

	/**
	 * Shared by Attribute and Measure. It adds report object features, then report item and data
	 * item features through the QueryItemType1 overloads, so the data type is always set; it then
	 * copies the expression and external name.
	 */
	protected static void setAttributeFeatures(Attribute retObj,
			QueryItemType1 obj) {

		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);
		CognosToMdmTransform.setReportItemFeatures(retObj, obj);

		retObj.setExpression(CognosToMdmTransform.transform(obj.getExpression()));
		retObj.setExternalName(obj.getExternalName());
	}

	/**
	 * Shared by AttributeGroup and Level. Query items become attributes and nested folders become
	 * children through recursion, so a folder tree of any depth is copied.
	 */
	protected static void setAttributeGroupFeatures(AttributeGroup retObj,
			QueryItemFolderType obj) {
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);
		retObj.setHidden(obj.isHidden());

		Iterator<QueryItemType> iter1;
		EList<Attribute> qiList;
		iter1 = obj.getQueryItem().iterator();
		qiList = retObj.getAttribute();
		while (iter1.hasNext()) {
			QueryItemType qi = iter1.next();
			qiList.add(CognosToMdmTransform.transform(qi));
		}

		Iterator<QueryItemFolderType> iter2;
		EList<AttributeGroup> qifList;
		iter2 = obj.getQueryItemFolder().iterator();
		qifList = retObj.getChild();
		while (iter2.hasNext()) {
			QueryItemFolderType qif = iter2.next();
			qifList.add(CognosToMdmTransform.transform(qif));
		}
	}

	/**
	 * Copies the data item fields of a calculation. The aggregation rule and data type must be
	 * non-null in the source, and the data type literal must exist in DataType, because getValue
	 * is called on the result.
	 */
	protected static void setDataItemFeatures(DataItem retObj, CalculationType obj) {
		RegularAggregateType rat = RegularAggregateType.get(obj
				.getAggregationRule().getLiteral());
		retObj.setAggregationRule(rat);
		retObj.setNullable(obj.isNullable());

		// Precision and scale are object values and are unboxed only when present.
		if (obj.getPrecision() != null) {
			retObj.setPrecision(obj.getPrecision().intValue());
		}

		if (obj.getScale() != null) {
			retObj.setScale(obj.getScale().intValue());
		}

		retObj.setSize(obj.getSize());

		DataType dt = DataType.get(obj.getDatatype().getLiteral());
		// The data type's integer value decides whether it is stored. Values 9, 11, 25, 32 and 35
		// skip setDatatype and leave the target default; for example, 9 is skipped and 10 is
		// stored. The non-short-circuit & gives the same result as && here, because every operand
		// is a plain comparison.
		int dtv = dt.getValue();
		// Some data type values are left unset on the target
		if ((dtv != 9)
				& (dtv != 11)
				& (dtv != 25) & (dtv != 32)
				& (dtv != 35))
			retObj.setDatatype(dt);
	}

	/**
	 * Copies the data item fields of a procedure parameter, applying the same checks as the
	 * calculation overload.
	 */
	protected static void setDataItemFeatures(DataItem retObj,
			ProcParameterType srcObj) {
		RegularAggregateType rat = RegularAggregateType.get(srcObj
				.getAggregationRule().getLiteral());
		retObj.setAggregationRule(rat);
		retObj.setNullable(srcObj.isNullable());

		if (srcObj.getPrecision() != null) {
			retObj.setPrecision(srcObj.getPrecision().intValue());
		}

		if (srcObj.getScale() != null) {
			retObj.setScale(srcObj.getScale().intValue());
		}

		retObj.setSize(srcObj.getSize());

		DataType dt = DataType.get(srcObj.getDatatype().getLiteral());
		int dtv = dt.getValue();
		// The same five data type values are left unset for procedure parameters. An example is a
		// parameter of value 25, whose target keeps its default data type.
		if ((dtv != 9)
				& (dtv != 11)
				& (dtv != 25)
				& (dtv != 32)
				& (dtv != 35))
			retObj.setDatatype(dt);
	}

	/**
	 * Copies the data item fields of query items and measures. Unlike the other two overloads, it
	 * always stores the data type.
	 */
	protected static void setDataItemFeatures(DataItem retObj,
			QueryItemType1 srcObj) {
		RegularAggregateType rat = RegularAggregateType.get(srcObj
				.getAggregationRule().getLiteral());
		retObj.setAggregationRule(rat);
		retObj.setNullable(srcObj.isNullable());

		if (srcObj.getPrecision() != null) {
			retObj.setPrecision(srcObj.getPrecision().intValue());
		}

		if (srcObj.getScale() != null) {
			retObj.setScale(srcObj.getScale().intValue());
		}

		retObj.setSize(srcObj.getSize());

		DataType dt = DataType.get(srcObj.getDatatype().getLiteral());
		retObj.setDatatype(dt);
	}

	/**
	 * Shared by Entity and Dimension. It copies report object features, the externalize settings,
	 * the status and the definition, then the optional preview and security filters, and then the
	 * content that only query subjects have.
	 */
	protected static void setEntityFeatures(Entity retObj,
			QuerySubjectType1 obj) {

		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);
		retObj.setExternalizeAutoSummary(obj.isExternalizeAutoSummary());

		ExternalizeMethodType extMeth = ExternalizeMethodType.get(obj
				.getExternalizeMethod().getLiteral());
		retObj.setExternalizeMethod(extMeth);
		StatusType status = StatusType.get(obj.getStatus().getLiteral());
		retObj.setStatus(status);
		// A missing definition gives null, because transform(DefinitionType2) returns null for
		// null input.
		retObj.setDefinition(CognosToMdmTransform.transform(obj.getDefinition()));

		Iterator<?> iter;

		if (obj.getPreviewFilters() != null) {
			for (iter = obj.getPreviewFilters().getPreviewFilter().iterator(); iter
					.hasNext();) {
				EList<PreviewFilter> alist = retObj.getPreviewFilter();
				PreviewFilterType pf = (PreviewFilterType) iter.next();
				alist.add(CognosToMdmTransform.transform(pf));
			}
		}

		if (obj.getSecurityFilters() != null) {
			for (iter = obj.getSecurityFilters().getSecurityFilterDefinition()
					.iterator(); iter.hasNext();) {
				EList<SecurityFilterDefinition> blist = retObj
						.getSecurityFilter();
				SecurityFilterDefinitionType sfd = (SecurityFilterDefinitionType) iter
						.next();
				blist.add(CognosToMdmTransform.transform(sfd));
			}
		}

		// Only a QuerySubjectType source adds determinants, query items and folders. For any other
		// QuerySubjectType1 passed here, this part is skipped and those target lists stay empty.
		if (obj instanceof QuerySubjectType) {
			QuerySubjectType srcOj = (QuerySubjectType) obj;
			if (srcOj.getDeterminants() != null) {
				for (iter = srcOj.getDeterminants().getDeterminant().iterator(); iter
						.hasNext();) {
					EList<Determinant> clist = retObj.getDeterminant();
					DeterminantType dt = (DeterminantType) iter.next();
					clist.add(CognosToMdmTransform.transform(dt));
				}
			}

			Iterator<?> iter1;
			EList<Attribute> qiList;
			// Each query item is cast to QueryItemType and converted into an Attribute, in source
			// order.
			iter1 = srcOj.getQueryItem().iterator();
			qiList = retObj.getAttribute();
			while (iter1.hasNext()) {
				QueryItemType qi = (QueryItemType) iter1.next();
				qiList.add(CognosToMdmTransform.transform(qi));
			}

			Iterator<?> iter2;
			EList<AttributeGroup> qifList;
			iter2 = srcOj.getQueryItemFolder().iterator();
			qifList = retObj.getAttributeGroup();
			while (iter2.hasNext()) {
				QueryItemFolderType qif = (QueryItemFolderType) iter2.next();
				qifList.add(CognosToMdmTransform.transform(qif));
			}
		}
	}

	/**
	 * For sources with a single plain name. The name is copied as is, and each property is
	 * converted recursively.
	 */
	protected static void setModelObjectFeatures(ModelObject retObj,
			ModelObjectType obj) {
		retObj.setName(obj.getName());
		EList<Property> retPropList = retObj.getProperty();
		for (Iterator<PropertyType1> iter = obj.getProperty().iterator(); iter
				.hasNext();) {
			PropertyType1 prop = iter.next();
			retPropList.add(CognosToMdmTransform.transform(prop));
		}
	}

	/**
	 * For sources with localized names. Only an entry whose locale equals "en" sets the single
	 * name, and if there are several, the last one wins. For example, [fr "Ventes", en "Sales", en
	 * "Revenue"] gives "Revenue", and a list with no en entry leaves the name unset. Every name
	 * entry must have a non-null locale, because equals is called on it.
	 */
	protected static void setModelObjectFeatures(ModelObject retObj,
			ReportObjectType obj) {

		for (Iterator<NameType> iter = obj.getName().iterator(); iter.hasNext();) {
			NameType srcNt = iter.next();
			if (srcNt.getLocale().equals("en")) {
				retObj.setName(srcNt.getValue());
			}
		}

		// Properties are converted in source order, with their nested properties.
		EList<Property> retPropList = retObj.getProperty();
		for (Iterator<PropertyType1> iter = obj.getProperty().iterator(); iter
				.hasNext();) {
			PropertyType1 prop = iter.next();
			retPropList.add(CognosToMdmTransform.transform(prop));
		}
	}

	/**
	 * Adds report object features, then converts each child object recursively into the child
	 * list, so object trees of any depth are copied.
	 */
	protected static void setObjectFeatures(com.ibm.datamodels.multidimensional.Object retObj,
			ObjectType obj) {
		CognosToMdmTransform.setReportObjectFeatures(retObj, obj);
		Iterator<ObjectType> iter = obj.getObject().iterator();
		EList<com.ibm.datamodels.multidimensional.Object> list = retObj.getChild();
		while (iter.hasNext()) {
			ObjectType srcOjOj = iter.next();
			list.add(CognosToMdmTransform.transform(srcOjOj));
		}
	}

	/**
	 * Copies the report item fields of a calculation. It starts with setDataItemFeatures, which
	 * may leave the data type unset. Display type, regular aggregate, semi aggregate and usage are
	 * matched by literal and must be non-null in the source.
	 */
	protected static void setReportItemFeatures(ReportItem retObj,
			CalculationType obj) {

		CognosToMdmTransform.setDataItemFeatures(retObj, obj);

		retObj.setConformanceRef(obj.getConformanceRef());
		retObj.setCurrency(obj.getCurrency());

		DisplayType dt = DisplayType.get(obj.getDisplayType().getLiteral());
		retObj.setDisplayType(dt);
		retObj.setFormat(obj.getFormat());
		retObj.setMIMEType(obj.getMIMEType());

		RegularAggregateType ra = RegularAggregateType.get(obj
				.getRegularAggregate().getLiteral());
		retObj.setRegularAggregate(ra);

		RegularAggregateType sa = RegularAggregateType.get(obj
				.getSemiAggregate().getLiteral());
		retObj.setSemiAggregate(sa);
		retObj.setSortOnRef(obj.getSortOnRef());
		retObj.setUnSortable(obj.isUnSortable());

		UsageType ut = UsageType.get(obj.getUsage().getLiteral());
		retObj.setUsage(ut);
		// A missing prompt info gives null, and roles are copied only when the roles element
		// exists.
		retObj.setPromptInfo(CognosToMdmTransform.transform(obj.getPromptInfo()));

		if (obj.getRoles() != null) {
			for (Iterator<RoleType> iter = obj.getRoles().getRole().iterator(); iter
					.hasNext();) {
				EList<Role> list = retObj.getRole();
				RoleType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}
	}

	/**
	 * Copies the report item fields of a query item or measure in the same way. Its data item step
	 * always stores the data type.
	 */
	protected static void setReportItemFeatures(ReportItem retObj,
			QueryItemType1 obj) {

		CognosToMdmTransform.setDataItemFeatures(retObj, obj);

		retObj.setConformanceRef(obj.getConformanceRef());
		retObj.setCurrency(obj.getCurrency());

		DisplayType dt = DisplayType.get(obj.getDisplayType().getLiteral());
		retObj.setDisplayType(dt);
		retObj.setFormat(obj.getFormat());
		retObj.setMIMEType(obj.getMIMEType());

		RegularAggregateType ra = RegularAggregateType.get(obj
				.getRegularAggregate().getLiteral());
		retObj.setRegularAggregate(ra);

		RegularAggregateType sa = RegularAggregateType.get(obj
				.getSemiAggregate().getLiteral());
		retObj.setSemiAggregate(sa);
		retObj.setSortOnRef(obj.getSortOnRef());
		retObj.setUnSortable(obj.isUnSortable());

		UsageType ut = UsageType.get(obj.getUsage().getLiteral());
		retObj.setUsage(ut);
		retObj.setPromptInfo(CognosToMdmTransform.transform(obj.getPromptInfo()));

		if (obj.getRoles() != null) {
			for (Iterator<RoleType> iter = obj.getRoles().getRole().iterator(); iter
					.hasNext();) {
				EList<Role> list = retObj.getRole();
				RoleType element = iter.next();
				list.add(CognosToMdmTransform.transform(element));
			}
		}
	}

	/**
	 * Builds on setModelObjectFeatures, which sets the single English name. It then copies the
	 * comment, the change stamp, and three localized lists. As a result, a report object carries
	 * both a single name and the full list of names.
	 */
	protected static void setReportObjectFeatures(ReportObject retObj,
			ReportObjectType obj) {

		CognosToMdmTransform.setModelObjectFeatures(retObj, obj);

		retObj.setComment(obj.getComment());
		retObj.setLastChanged(obj.getLastChanged());
		retObj.setLastChangedBy(obj.getLastChangedBy());

		Iterator<NameType> iter;
		EList<Name> list;
		Name tgtNt;
		// Every localized name is copied again into the names list, whatever its locale. For
		// example, en "Sales" and fr "Ventes" give the name "Sales" and a names list holding both
		// entries.
		for (iter = obj.getName().iterator(), list = retObj.getNames(); iter
				.hasNext();) {
			NameType srcNt = iter.next();
			tgtNt = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}

		// Descriptions and screen tips are copied in the same way as locale/value pairs, into
		// their own lists.
		for (iter = obj.getDescription().iterator(), list = retObj.getDescription(); iter
				.hasNext();) {
			NameType srcNt = iter.next();
			tgtNt = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}

		for (iter = obj.getScreenTip().iterator(), list = retObj.getScreenTip(); iter
				.hasNext();) {
			NameType srcNt = iter.next();
			tgtNt = MultidimensionalModelFactory.eINSTANCE.createName();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
	}

	/**
	 * Fills a namespace or folder with converted children across twelve collections. Each loop
	 * reads one source list and writes one target list, and no loop depends on another's output,
	 * so their order does not affect the result. Because folders and namespaces call back into
	 * this helper, a section tree of any depth is converted.
	 */
	protected static void setSectionObjectFeatures(SectionObject retObj,
			SectionType srcObj) {

		CognosToMdmTransform.setReportObjectFeatures(retObj, srcObj);

		Iterator<CalculationType> iter1;
		EList<Calculation> list1;
		// Calculations are converted first, and each one gets its own copies of the dimensions,
		// hierarchies and data sources it refers to.
		for (iter1 = srcObj.getCalculation().iterator(), list1 = retObj
				.getCalculation(); iter1.hasNext();) {
			CalculationType srcCal = iter1.next();
			list1.add(CognosToMdmTransform.transform(srcCal));
		}

		Iterator<DimensionType> iter2;
		EList<Dimension> list2;
		for (iter2 = srcObj.getDimension().iterator(), list2 = retObj
				.getDimension(); iter2.hasNext();) {
			DimensionType srcDim = iter2.next();
			list2.add(CognosToMdmTransform.transform(srcDim));
		}

		Iterator<QuerySubjectType> iter3;
		EList<Entity> list3;
		// Query subjects become Entities, with their determinants, items and folders.
		for (iter3 = srcObj.getQuerySubject().iterator(), list3 = retObj
				.getEntity(); iter3.hasNext();) {
			QuerySubjectType srcEnt = iter3.next();
			list3.add(CognosToMdmTransform.transform(srcEnt));
		}

		Iterator<FilterType> iter4;
		EList<Filter> list4;
		for (iter4 = srcObj.getFilter().iterator(), list4 = retObj.getFilter(); iter4
				.hasNext();) {
			FilterType srcFt = iter4.next();
			list4.add(CognosToMdmTransform.transform(srcFt));
		}

		Iterator<SectionType> iter5;
		EList<Group> list5;
		// Nested folders become Groups through transform(SectionType), which calls back into this
		// helper.
		for (iter5 = srcObj.getFolder().iterator(), list5 = retObj.getGroup(); iter5
				.hasNext();) {
			SectionType srcGp = iter5.next();
			list5.add(CognosToMdmTransform.transform(srcGp));
		}

		Iterator<FunctionType> iter6;
		EList<Function> list6;
		for (iter6 = srcObj.getFunction().iterator(), list6 = retObj
				.getFunction(); iter6.hasNext();) {
			FunctionType srcFun = iter6.next();
			list6.add(CognosToMdmTransform.transform(srcFun));
		}

		Iterator<NamespaceType> iter7;
		EList<Namespace> list7;
		// Nested namespaces call back into this helper through transform(NamespaceType).
		for (iter7 = srcObj.getNamespace().iterator(), list7 = retObj
				.getNamespace(); iter7.hasNext();) {
			NamespaceType srcNs = iter7.next();
			list7.add(CognosToMdmTransform.transform(srcNs));
		}

		Iterator<ObjectType> iter8;
		EList<com.ibm.datamodels.multidimensional.Object> list8;
		for (iter8 = srcObj.getObject().iterator(), list8 = retObj
				.getObject(); iter8.hasNext();) {
			ObjectType srcOj = iter8.next();
			list8.add(CognosToMdmTransform.transform(srcOj));
		}

		Iterator<RelationshipType> iter9;
		EList<Relationship> list9;
		// Relationships, relationship shortcuts and scope relationships keep their end references
		// as strings or converted ends; no link is resolved to the target objects created above.
		for (iter9 = srcObj.getRelationship().iterator(), list9 = retObj
				.getRelationship(); iter9.hasNext();) {
			RelationshipType srcRel = iter9.next();
			list9.add(CognosToMdmTransform.transform(srcRel));
		}

		Iterator<RelationshipShortcutType> iter10;
		EList<RelationshipShortcut> list10;
		for (iter10 = srcObj.getRelationshipShortcut().iterator(), list10 = retObj
				.getRelationshipShortcut(); iter10.hasNext();) {
			RelationshipShortcutType srcRsc = iter10.next();
			list10.add(CognosToMdmTransform.transform(srcRsc));
		}

		Iterator<ScopeRelationshipType> iter11;
		EList<ScopeRelationship> list11;
		for (iter11 = srcObj.getScopeRelationship().iterator(), list11 = retObj
				.getScopeRelationship(); iter11.hasNext();) {
			ScopeRelationshipType srcSr = iter11.next();
			list11.add(CognosToMdmTransform.transform(srcSr));
		}

		Iterator<ShortcutType> iter12;
		EList<Shortcut> list12;
		// Shortcuts keep their targets as refobj strings, so they do not depend on the order in
		// which the referenced objects were converted.
		for (iter12 = srcObj.getShortcut().iterator(), list12 = retObj
				.getShortcut(); iter12.hasNext();) {
			ShortcutType srcSc = iter12.next();
			list12.add(CognosToMdmTransform.transform(srcSc));
		}
	}
}
