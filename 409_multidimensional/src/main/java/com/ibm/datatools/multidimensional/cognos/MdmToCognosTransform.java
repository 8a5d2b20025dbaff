/*
 * Converts a multidimensional model tree into a Cognos project document tree, building every
 * target object through the EMF Cognos factory. transform(Model) creates the DocumentRoot and its
 * ProjectType, then walks data sources, packages, parameter maps and security views. Nested
 * sections, entities, dimensions, hierarchies, measures and their children are reached through the
 * set...Features helpers, which copy the features that related source types share. Each transform
 * overload builds one new target from one source and returns null for null input, and Java picks
 * the overload at compile time from the argument's declared type. Enum values cross between the
 * two models by their literal strings, and mixed XML content is copied entry by entry through EMF
 * FeatureMaps; the class keeps no fields, so calls share no state.
 */
package com.ibm.datatools.multidimensional.cognos;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.AttributeMap;
import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DecisionRole;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.EntityDefinition;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Filter;
import com.ibm.datamodels.multidimensional.FilterDefinition;
import com.ibm.datamodels.multidimensional.Function;
import com.ibm.datamodels.multidimensional.FunctionParameter;
import com.ibm.datamodels.multidimensional.Group;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.HierarchyGroup;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Macro;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.MeasureGroup;
import com.ibm.datamodels.multidimensional.MeasureScope;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.ParameterMap;
import com.ibm.datamodels.multidimensional.ParameterMapEntry;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.Property;
import com.ibm.datamodels.multidimensional.Query;
import com.ibm.datamodels.multidimensional.QueryOperation;
import com.ibm.datamodels.multidimensional.RefobjViaShortcut;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.RelationshipShortcut;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.Scope;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityDefinitionSet;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.SecurityObject;
import com.ibm.datamodels.multidimensional.SecurityView;
import com.ibm.datamodels.multidimensional.Shortcut;
import com.ibm.datamodels.multidimensional.SortItem;
import com.ibm.datamodels.multidimensional.Statement;
import com.ibm.datamodels.multidimensional.cognos.AccessType;
import com.ibm.datamodels.multidimensional.cognos.AdminAccessType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRuleType;
import com.ibm.datamodels.multidimensional.cognos.AggregateRulesType;
import com.ibm.datamodels.multidimensional.cognos.AllocationRuleType;
import com.ibm.datamodels.multidimensional.cognos.AllocationType;
import com.ibm.datamodels.multidimensional.cognos.ApplyAggregateType;
import com.ibm.datamodels.multidimensional.cognos.ApplyType;
import com.ibm.datamodels.multidimensional.cognos.BasedOnType;
import com.ibm.datamodels.multidimensional.cognos.CalcTypeType;
import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CardinalityEnum;
import com.ibm.datamodels.multidimensional.cognos.CardinalityType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelFactory;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import com.ibm.datamodels.multidimensional.cognos.DataSourceType;
import com.ibm.datamodels.multidimensional.cognos.DataSourcesType1;
import com.ibm.datamodels.multidimensional.cognos.DatasourcesType;
import com.ibm.datamodels.multidimensional.cognos.DatatypeType;
import com.ibm.datamodels.multidimensional.cognos.DbQueryType;
import com.ibm.datamodels.multidimensional.cognos.DecisionRoleType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType1;
import com.ibm.datamodels.multidimensional.cognos.DefinitionType2;
import com.ibm.datamodels.multidimensional.cognos.DeterminantType;
import com.ibm.datamodels.multidimensional.cognos.DeterminantsType;
import com.ibm.datamodels.multidimensional.cognos.DimensionType;
import com.ibm.datamodels.multidimensional.cognos.DimensionsType;
import com.ibm.datamodels.multidimensional.cognos.DisplayPathType;
import com.ibm.datamodels.multidimensional.cognos.DisplayTypeType;
import com.ibm.datamodels.multidimensional.cognos.DocumentRoot;
import com.ibm.datamodels.multidimensional.cognos.DuplicatesType;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.ExternalizeMethodType;
import com.ibm.datamodels.multidimensional.cognos.FilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.FilterType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetType;
import com.ibm.datamodels.multidimensional.cognos.FunctionSetsType;
import com.ibm.datamodels.multidimensional.cognos.FunctionType;
import com.ibm.datamodels.multidimensional.cognos.GenerateSQLType;
import com.ibm.datamodels.multidimensional.cognos.HierarchiesType1;
import com.ibm.datamodels.multidimensional.cognos.HierarchyFolderType;
import com.ibm.datamodels.multidimensional.cognos.HierarchyType;
import com.ibm.datamodels.multidimensional.cognos.IncludeRuleType;
import com.ibm.datamodels.multidimensional.cognos.LeftType;
import com.ibm.datamodels.multidimensional.cognos.LevelType;
import com.ibm.datamodels.multidimensional.cognos.LocaleType;
import com.ibm.datamodels.multidimensional.cognos.MacroType;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import com.ibm.datamodels.multidimensional.cognos.MeasureFolderType;
import com.ibm.datamodels.multidimensional.cognos.MeasureScopeType;
import com.ibm.datamodels.multidimensional.cognos.MeasureType;
import com.ibm.datamodels.multidimensional.cognos.ModeType;
import com.ibm.datamodels.multidimensional.cognos.ModelObjectType;
import com.ibm.datamodels.multidimensional.cognos.ModelQueryType;
import com.ibm.datamodels.multidimensional.cognos.NameType;
import com.ibm.datamodels.multidimensional.cognos.NamespaceType1;
import com.ibm.datamodels.multidimensional.cognos.NullPlacementType;
import com.ibm.datamodels.multidimensional.cognos.ObjectType;
import com.ibm.datamodels.multidimensional.cognos.OrderByType;
import com.ibm.datamodels.multidimensional.cognos.PackageViewType;
import com.ibm.datamodels.multidimensional.cognos.PackagesType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapEntryType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapType;
import com.ibm.datamodels.multidimensional.cognos.ParameterMapsType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFilterType;
import com.ibm.datamodels.multidimensional.cognos.PreviewFiltersType;
import com.ibm.datamodels.multidimensional.cognos.ProcParameterType;
import com.ibm.datamodels.multidimensional.cognos.ProcParametersType;
import com.ibm.datamodels.multidimensional.cognos.ProjectType;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.PromptTypeValues;
import com.ibm.datamodels.multidimensional.cognos.PropertyType1;
import com.ibm.datamodels.multidimensional.cognos.QueryItemFolderType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemMapType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType1;
import com.ibm.datamodels.multidimensional.cognos.QueryOperationType;
import com.ibm.datamodels.multidimensional.cognos.QueryProcessingType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectRefsType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType;
import com.ibm.datamodels.multidimensional.cognos.QuerySubjectType1;
import com.ibm.datamodels.multidimensional.cognos.QueryTypeType;
import com.ibm.datamodels.multidimensional.cognos.RefCollectionType;
import com.ibm.datamodels.multidimensional.cognos.RefobjViaShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipShortcutType;
import com.ibm.datamodels.multidimensional.cognos.RelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ReportObjectType;
import com.ibm.datamodels.multidimensional.cognos.ResultType;
import com.ibm.datamodels.multidimensional.cognos.RightType;
import com.ibm.datamodels.multidimensional.cognos.RoleType;
import com.ibm.datamodels.multidimensional.cognos.RolesType;
import com.ibm.datamodels.multidimensional.cognos.RollupProcessingType;
import com.ibm.datamodels.multidimensional.cognos.ScopeRelationshipType;
import com.ibm.datamodels.multidimensional.cognos.ScopeType;
import com.ibm.datamodels.multidimensional.cognos.SectionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityDefinitionSetType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFilterDefinitionType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import com.ibm.datamodels.multidimensional.cognos.SecurityObjectType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewType;
import com.ibm.datamodels.multidimensional.cognos.SecurityViewsType;
import com.ibm.datamodels.multidimensional.cognos.SetOperationType;
import com.ibm.datamodels.multidimensional.cognos.ShortcutType;
import com.ibm.datamodels.multidimensional.cognos.SortItemType;
import com.ibm.datamodels.multidimensional.cognos.SortType;
import com.ibm.datamodels.multidimensional.cognos.SortedHierarchyType;
import com.ibm.datamodels.multidimensional.cognos.SqlType;
import com.ibm.datamodels.multidimensional.cognos.StatusType;
import com.ibm.datamodels.multidimensional.cognos.SupportedLocalesType;
import com.ibm.datamodels.multidimensional.cognos.SuppressionType;
import com.ibm.datamodels.multidimensional.cognos.TableTypeType;
import com.ibm.datamodels.multidimensional.cognos.TreatAsType;
import com.ibm.datamodels.multidimensional.cognos.TypeType;
import com.ibm.datamodels.multidimensional.cognos.TypeType1;
import com.ibm.datamodels.multidimensional.cognos.TypeType2;
import com.ibm.datamodels.multidimensional.cognos.TypeType4;
import com.ibm.datamodels.multidimensional.cognos.TypeType5;
import com.ibm.datamodels.multidimensional.cognos.UsageType;

import java.math.BigInteger;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.xml.type.AnyType;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Contains methods for transforming Multidimensional Model elements to 
 * Cognos Model elements.
 */
public class MdmToCognosTransform {


	/**
	 * Transforms Multidimensional:Model to Cognos:project.
	 */
	public static DocumentRoot transform(Model model){
		
		// Builds the document root and the one project under it. A null model yields null, not an
		// empty document, so callers must check the result before saving it.
		if(model==null){
			return null;
		}
		
		DocumentRoot docRoot = CognosModelFactory.eINSTANCE.createDocumentRoot();
		
		ProjectType project = CognosModelFactory.eINSTANCE.createProjectType();
		docRoot.setProject(project);
		
		// The target is a ProjectType, so the ModelObjectType overload of setModelObjectFeatures
		// runs here and copies both the model's name and its converted properties.
		setModelObjectFeatures(project,model);
		project.setContainsDynamicContent(model.isContainsDynamicContent());
		project.setDefaultLocale(model.getDefaultLocale());
		project.setIsAccessToNullSuppressionOptionsAllowed(model.isAccessToNullSuppressionOptionsAllowed());
		project.setIsMultiEdgeNullSuppressionAllowed(model.isMultiEdgeNullSuppressionAllowed());
		project.setIsNullSuppressionAllowed(model.isNullSuppressionAllowed());
		project.setSteward(model.getSteward());
		
		// create locale collection
		SupportedLocalesType tgtLocales = CognosModelFactory.eINSTANCE.createSupportedLocalesType();
		// The locale container is attached unconditionally, so a model without locales still gives
		// the project an empty container rather than none. Each source locale string becomes its
		// own LocaleType whose value is that string, kept in source order.
		project.setLocales(tgtLocales);
		
		// populate the target collection w/ the source collection
		EList tgtLocaleList = tgtLocales.getLocale();
		// getLocales() may return null; only that case skips the loop, and an empty locale list
		// produces the same empty container.
		if(model.getLocales()!=null){
			Iterator srcLocaleIt = model.getLocales().getLocale().iterator();
			while (srcLocaleIt.hasNext()) {
				// get the source and create target
				String srcLocale = (String)srcLocaleIt.next();
				LocaleType tgtLocaleType = CognosModelFactory.eINSTANCE.createLocaleType();
				tgtLocaleType.setValue(srcLocale);
				// add to target list
				tgtLocaleList.add(tgtLocaleType);
			}
		}
		
		
		// With no namespace the project's namespace stays unset; otherwise the whole section tree
		// under it is converted recursively through transform(Namespace) and
		// setSectionObjectFeatures.
		if(model.getNamespace()!=null){
			project.setNamespace(MdmToCognosTransform.transform(model.getNamespace()));
		}
		
		
		// create container/collection of DataSources
		// get source loop through to populate collection of dataSource
		Iterator iter = model.getDataSource().iterator();
		DataSourcesType1 dst = CognosModelFactory.eINSTANCE.createDataSourcesType1();
		project.setDataSources(dst);
		EList list = dst.getDataSource();
		while (iter.hasNext()) {
			DataSource srcDs = (DataSource) iter.next();
			list.add(transform(srcDs));
		}

		
		// create container/collection of Package
		// get source loop through to populate collection of package
		iter = model.getPackage().iterator();
		PackagesType pkgt = CognosModelFactory.eINSTANCE.createPackagesType();
		project.setPackages(pkgt);
		list = pkgt.getPackage();
		while (iter.hasNext()) {
			com.ibm.datamodels.multidimensional.Package srcPkg = (com.ibm.datamodels.multidimensional.Package) iter.next();
			list.add(transform(srcPkg));
		}
		
		
		// create container/collection of parameterMap
		// get source loop through to populate collection of parameterMap
		iter = model.getParameterMap().iterator();
		ParameterMapsType pmt = CognosModelFactory.eINSTANCE.createParameterMapsType();
		project.setParameterMaps(pmt);
		list = pmt.getParameterMap();
		while (iter.hasNext()) {
			ParameterMap srcPm = (ParameterMap) iter.next();
			list.add(transform(srcPm));
		}
		
		
		// create container/collection of SecurityViews
		// get source loop through to populate collection of SecurityViews
		iter = model.getSecurityView().iterator();
		SecurityViewsType svt = CognosModelFactory.eINSTANCE.createSecurityViewsType();
		project.setSecurityViews(svt);
		list = svt.getSecurityView();
		while (iter.hasNext()) {
			SecurityView srcSv = (SecurityView) iter.next();
			list.add(transform(srcSv));
		}
		
		return docRoot;		
	}
	
	
	/**
	 * Copies a data source's connection and cube settings, converts its catalog, content-manager
	 * data source and schema, and maps its processing, suppression and query-type enums.
	 * getQueryProcessing(), getRollupProcessing(), getSuppression() and getQueryType() must be
	 * non-null, because their literals are read without a check.
	 */
	public static DataSourceType transform(DataSource srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		DataSourceType tgtObj = CognosModelFactory.eINSTANCE.createDataSourceType();
		setModelObjectFeatures(tgtObj, srcObj);
		
		// data
		tgtObj.setAliasTableMapRef(srcObj.getAliasTableMapRef());
		tgtObj.setConnectionString(srcObj.getConnectionString());
		tgtObj.setAttributeDimensionsAsProperties(srcObj.isAttributeDimensionsAsProperties());
		tgtObj.setCubeIsOptimized(srcObj.isCubeIsOptimized());
		tgtObj.setCube(srcObj.getCube());
		tgtObj.setCubeCurrentPeriod(srcObj.getCubeCurrentPeriod());
		tgtObj.setCubeDefaultMeasure(srcObj.getCubeDefaultMeasure());
		tgtObj.setCubeDescription(srcObj.getCubeDescription());
		tgtObj.setCubePath(srcObj.getCubePath());
		tgtObj.setCubeCreatedOn(srcObj.getCubeCreatedOn());
		tgtObj.setCubeDataUpdatedOn(srcObj.getCubeDataUpdatedOn());
		tgtObj.setCubeSchemaUpdatedOn(srcObj.getCubeSchemaUpdatedOn());
		tgtObj.setCatalog((transform(srcObj.getCatalog())));
		tgtObj.setCmDataSource(transform(srcObj.getCmDataSource()));
		tgtObj.setSchema(transform(srcObj.getSchema()));
		
		// Enums are translated by literal: the source value's literal string is looked up in the
		// Cognos enum, so both enums must spell their values the same way. EMF's generated
		// get(String) returns null for an unknown literal, and that null is then stored. Every
		// enum mapping in this class follows this pattern.
		QueryProcessingType qp = QueryProcessingType.get(srcObj.getQueryProcessing().getLiteral());
		tgtObj.setQueryProcessing(qp);
		
		RollupProcessingType rup = RollupProcessingType.get(srcObj.getRollupProcessing().getLiteral());
		tgtObj.setRollupProcessing(rup);
		
		SuppressionType sup = SuppressionType.get(srcObj.getSuppression().getLiteral());
		tgtObj.setSuppression(sup);
 
		// Query type, interface and function set ID are not fields of the data source itself. They
		// live on a nested TypeType, which is created new for each data source and attached before
		// it is filled.
		TypeType tt = CognosModelFactory.eINSTANCE.createTypeType();
		tgtObj.setType(tt);
		
		QueryTypeType qt = QueryTypeType.get(srcObj.getQueryType().getLiteral());
		tt.setQueryType(qt);
		
		tt.setInterface(srcObj.getInterface());
		tt.setFunctionSetID(srcObj.getFunctionSetID());
		
		return tgtObj;
	}
	
	/**
	 * A namespace adds nothing of its own beyond a section. setSectionObjectFeatures fills its
	 * report-object data and every nested calculation, entity, dimension, filter, folder,
	 * function, namespace, object, relationship and shortcut, and it recurses back here for inner
	 * namespaces.
	 */
	public static NamespaceType1 transform(Namespace srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		NamespaceType1 tgtObj = CognosModelFactory.eINSTANCE.createNamespaceType1();
		setSectionObjectFeatures(tgtObj, srcObj);
		return tgtObj;
	}
	
	/**
	 * Converts a package into a package view: report-object data, admin decision role, publishing
	 * flags, viewref definitions and locales.
	 */
	public static PackageViewType transform(com.ibm.datamodels.multidimensional.Package srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		PackageViewType tgtObj = CognosModelFactory.eINSTANCE.createPackageViewType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		// The AdminAccessType wrapper is created even when getAdminAccess() returns null. It then
		// holds a null decision role instead of being left out.
		AdminAccessType aa = CognosModelFactory.eINSTANCE.createAdminAccessType();
		aa.setDecisionRole(transform(srcObj.getAdminAccess()));
		tgtObj.setAdminAccess(aa);
		
		tgtObj.setLastPublishedCMPath(srcObj.getLastPublishedCMPath());
		tgtObj.setIsAccessToNullSuppressionOptionsAllowed(srcObj.isAccessToNullSuppressionOptionsAllowed());
		tgtObj.setIsMultiEdgeNullSuppressionAllowed(srcObj.isMultiEdgeNullSuppressionAllowed());
		tgtObj.setIsNullSuppressionAllowed(srcObj.isNullSuppressionAllowed());
		tgtObj.setIsRoleBased(srcObj.isRoleBased());
		tgtObj.setLastPublished(srcObj.getLastPublished());
		// The int or long max-version count is widened to BigInteger with valueOf, so 5 becomes
		// BigInteger 5 and any negative value passes through unchanged.
		tgtObj.setMaxVersions(BigInteger.valueOf(srcObj.getMaxVersions()));
	
		Iterator iter = srcObj.getDefinition().iterator();
		DefinitionType1 def = null;
		while (iter.hasNext()) {
			// One DefinitionType1 is created on the first source entry and holds every viewref in
			// source order; an empty source leaves the definition unset.
			if (def == null) {
				def = CognosModelFactory.eINSTANCE.createDefinitionType1();
				tgtObj.setDefinition(def);
			}
			def.getViewref().add((String)iter.next());
		}			
		
		// - Locales
		// create locale collection
		SupportedLocalesType tgtLocales = CognosModelFactory.eINSTANCE.createSupportedLocalesType();
		tgtObj.setLocales(tgtLocales);
		EList tgtLocaleList = tgtLocales.getLocale();
		// populate the target collection w/ the source collection
		if(srcObj.getLocales()!=null){
			Iterator srcLocaleIt = srcObj.getLocales().getLocale().iterator();
			while (srcLocaleIt.hasNext()) {
				// get the source and create target
				String srcLocale = (String)srcLocaleIt.next();
				LocaleType tgtLocaleType = CognosModelFactory.eINSTANCE.createLocaleType();
				tgtLocaleType.setValue(srcLocale);
				// add to target list
				tgtLocaleList.add(tgtLocaleType);
			}
		}
		
		return tgtObj;
	}
	
	/**
	 * Converts a parameter map: name and properties, default value, hidden flag, optional
	 * key/value attribute map and its entries.
	 */
	public static ParameterMapType transform(ParameterMap srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ParameterMapType tgtObj = CognosModelFactory.eINSTANCE.createParameterMapType();
		setModelObjectFeatures(tgtObj, srcObj);
		
		tgtObj.setDefaultValue(srcObj.getDefaultValue());
		tgtObj.setHidden(srcObj.isHidden());

		// create target AttributeMap & populate w/ source Attribute
		AttributeMap srcAm = srcObj.getAttributeMap();
		// The query item map is set only when the source has an attribute map. Each of its two
		// reference strings becomes an XML AnyType whose mixed content is a single text entry, so
		// a key reference of code becomes an element whose text is code.
		if(srcAm!=null){
			QueryItemMapType tgtAm = CognosModelFactory.eINSTANCE.createQueryItemMapType();
			tgtObj.setQueryItemMap(tgtAm);
			
			// The text feature is the XML type package's metadata singleton, so the same object
			// correctly serves both the key and the value entry.
			EStructuralFeature sf = XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text();
			
			// - key
			AnyType key = XMLTypeFactory.eINSTANCE.createAnyType();
			FeatureMap keyFm = key.getMixed();
			keyFm.add(sf, srcAm.getKeyRef());
			tgtAm.setKeyRef(key);
				
			// - value
			AnyType val = XMLTypeFactory.eINSTANCE.createAnyType();
			FeatureMap valFm = val.getMixed();
			valFm.add(sf, srcAm.getValueRef());
			tgtAm.setValueRef(val);
		}
		
		// - parameterMapEntry
		Iterator iter = srcObj.getParameterMapEntry().iterator();
		EList list = tgtObj.getParameterMapEntry();
		while (iter.hasNext()) {
			ParameterMapEntry srcPme = (ParameterMapEntry) iter.next();
			ParameterMapEntryType tgtPme = CognosModelFactory.eINSTANCE.createParameterMapEntryType();
			tgtPme.setKey(srcPme.getKey());
			tgtPme.setValue(srcPme.getValue());
			list.add(tgtPme);
		}

		
		return tgtObj;
	}
	
	
	/**
	 * Converts a property and its child properties recursively: name, type literal, mixed content
	 * and children. The children must form a tree, because a cycle would recurse until
	 * StackOverflowError. getType() must be non-null.
	 */
	public static PropertyType1 transform(Property srcObj){
		
		if (srcObj == null)
		{
			return null;
		}
							
		PropertyType1 tgtObj = CognosModelFactory.eINSTANCE.createPropertyType1();
		tgtObj.setName(srcObj.getName());
		
		TypeType5 propType = TypeType5.get(srcObj.getType().getLiteral());
		tgtObj.setType(propType);
				
		// copy the mixed content (values & features) as is
		FeatureMap srcFm = srcObj.getMixed();
		FeatureMap tgtFm = tgtObj.getMixed();
		// Mixed content is copied entry by entry with its original feature and value, so text and
		// element entries keep their order. The target list starts empty and grows by one per
		// pass, so add at index i is always an append.
		for(int i=0;i<srcFm.size();i++){
		  EStructuralFeature sf = srcFm.getEStructuralFeature(i);
		  Object val = srcFm.getValue(i);
		  
		  tgtFm.add(i,sf,val);
		}
		
		// populate Property collection from the child properties
		Iterator iter = srcObj.getChild().iterator();
		EList list = tgtObj.getProperty();
		while (iter.hasNext()) {
			Property srcObjProp = (Property) iter.next();
			list.add(transform(srcObjProp));
		}
		return tgtObj;
	}

	
	/**
	 * A group becomes a SectionType folder and gets the same full section conversion as a
	 * namespace, including everything nested inside it.
	 */
	public static SectionType transform(Group srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		SectionType tgtObj = CognosModelFactory.eINSTANCE.createSectionType();
		setSectionObjectFeatures(tgtObj, srcObj);
		return tgtObj;
	}
	
	/**
	 * Each multidimensional Object becomes an ObjectType. setObjectFeatures then converts its
	 * children through this same method, so the whole object subtree is built depth first.
	 */
	public static ObjectType transform(com.ibm.datamodels.multidimensional.Object srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ObjectType tgtObj = CognosModelFactory.eINSTANCE.createObjectType();
		setObjectFeatures(tgtObj, srcObj);
		return tgtObj;
	}
	
	/**
	 * Copies the four prompt item references as plain strings and maps the prompt type by literal;
	 * getPromptType() must be non-null.
	 */
	public static PromptInfoType transform(PromptInfo srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		PromptInfoType tgtObj = CognosModelFactory.eINSTANCE.createPromptInfoType();
		tgtObj.setPromptCascadeOnRef(srcObj.getPromptCascadeOnRef());
		tgtObj.setPromptDisplayItemRef(srcObj.getPromptDisplayItemRef());
		tgtObj.setPromptFilterItemRef(srcObj.getPromptFilterItemRef());
		
		PromptTypeValues pt = PromptTypeValues.get(srcObj.getPromptType().getLiteral());
		tgtObj.setPromptType(pt);
		
		tgtObj.setPromptUseItemRef(srcObj.getPromptUseItemRef());
		
		return tgtObj;
	}
	
	/**
	 * Only the intrinsic flag and the localized names are copied. Each Name is added to the list
	 * before its locale and value are set, which gives the same result as setting them first,
	 * because the target is the same object.
	 */
	public static RoleType transform(Role srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		RoleType tgtObj = CognosModelFactory.eINSTANCE.createRoleType();
		
		// properties
		tgtObj.setIntrinsic(srcObj.isIntrinsic());
		
		// Names
		// populate the target collection w/ the source collection
		Iterator iter = srcObj.getName().iterator();
		EList list = tgtObj.getName();
		while (iter.hasNext()) {
				
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
		
		return tgtObj;
	}
	
	
	/**
	 * Report-object data is copied first, then the referenced object and target type as plain
	 * strings. treatAs is mapped by literal and must be non-null.
	 */
	public static ShortcutType transform(Shortcut srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ShortcutType tgtObj = CognosModelFactory.eINSTANCE.createShortcutType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		tgtObj.setRefobj(srcObj.getRefobj());
		tgtObj.setTargetType(srcObj.getTargetType());
		TreatAsType sct = TreatAsType.get(srcObj.getTreatAs().getLiteral());
		tgtObj.setTreatAs(sct);
		
		return tgtObj;
	}
	

	/**
	 * A plain attribute becomes a QueryItemType. A Measure passed with its own declared type goes
	 * to transform(Measure) instead, because Java chooses the more specific overload at compile
	 * time.
	 */
	public static QueryItemType transform(Attribute srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		QueryItemType tgtObj = CognosModelFactory.eINSTANCE.createQueryItemType();
		setAttributeFeatures(tgtObj, srcObj);
		
		return tgtObj;
	}
	
	/**
	 * An attribute group becomes a query item folder, and setAttributeGroupFeatures converts its
	 * attributes and nested groups recursively.
	 */
	public static QueryItemFolderType transform(AttributeGroup srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		QueryItemFolderType tgtObj = CognosModelFactory.eINSTANCE.createQueryItemFolderType();
		setAttributeGroupFeatures(tgtObj, srcObj);

		return tgtObj;
	}	
	
	/**
	 * Key and attribute references are copied as strings into two separate RefCollectionType
	 * containers, both attached even when empty. Properties are converted as for any model object.
	 */
	public static DeterminantType transform(Determinant srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		DeterminantType tgtObj = CognosModelFactory.eINSTANCE.createDeterminantType();
		
		tgtObj.setName(srcObj.getName());
		tgtObj.setCanGroup(srcObj.isCanGroup());
		tgtObj.setIdentifiesRow(srcObj.isIdentifiesRow());
		
		// - key
		Iterator iter = srcObj.getKey().iterator();
		RefCollectionType rct1 = CognosModelFactory.eINSTANCE.createRefCollectionType();
		tgtObj.setKey(rct1);
		EList list = rct1.getRefobj();
		while (iter.hasNext()) {
			// Each reference must be a String; any other element type throws ClassCastException at
			// this cast.
			list.add((String) iter.next());
		}
		
		// - attribute
		iter = srcObj.getAttribute().iterator();
		RefCollectionType rct2 = CognosModelFactory.eINSTANCE.createRefCollectionType();
		tgtObj.setAttributes(rct2);
		list = rct2.getRefobj();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
					
		// - property
		iter = srcObj.getProperty().iterator();
		list = tgtObj.getProperty();
		while (iter.hasNext()) {
			Property prop = (Property) iter.next();
			list.add(transform(prop));
		}
	
		return tgtObj;
	}
	

	/**
	 * An entity becomes a QuerySubjectType. Because that is the concrete target,
	 * setEntityFeatures' instanceof branch also copies determinants, attributes and attribute
	 * groups.
	 */
	public static QuerySubjectType transform(Entity srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		QuerySubjectType tgtObj = CognosModelFactory.eINSTANCE.createQuerySubjectType();
		setEntityFeatures(tgtObj, srcObj);

		return tgtObj;
	}
	
	/**
	 * Builds the definition of an entity from its query and its query operation. Either may be
	 * absent, and then the matching part of the target stays unset.
	 */
	public static DefinitionType2 transform(EntityDefinition srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		DefinitionType2 tgtObj = CognosModelFactory.eINSTANCE.createDefinitionType2();
		
		if(srcObj.getQuery()!=null){
			Query qr = srcObj.getQuery();
			// The numeric value of the query type picks the target: 1 builds a DbQueryType, 2 an
			// MdQueryType and 0 a ModelQueryType, each filled by the setQueryFeatures overload for
			// that class. Any other value leaves all three unset, and a null type throws
			// NullPointerException once a query is present.
			if(qr.getType().getValue()==1){
				DbQueryType dbq = CognosModelFactory.eINSTANCE.createDbQueryType();
				setQueryFeatures(dbq,qr);
				tgtObj.setDbQuery(dbq);
			} else if(qr.getType().getValue()==2){
				MdQueryType mdq = CognosModelFactory.eINSTANCE.createMdQueryType();
				setQueryFeatures(mdq,qr);
				tgtObj.setMdQuery(mdq);
			} else if(qr.getType().getValue()==0){
				ModelQueryType mq = CognosModelFactory.eINSTANCE.createModelQueryType();
				setQueryFeatures(mq,qr);
				tgtObj.setModelQuery(mq);
			}
		}
		
		// The query operation is converted separately and can sit beside a query in the same
		// definition.
		if(srcObj.getQueryOperation()!=null){
			tgtObj.setQueryOperation(transform(srcObj.getQueryOperation()));
		}
		
		return tgtObj;
	}
	
	
	
	
	/**
	 * Maps the apply literal, copies the display name and converts the expression. getApply() must
	 * be non-null; a null expression leaves the target expression null.
	 */
	public static FilterDefinitionType transform(FilterDefinition srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		FilterDefinitionType tgtObj = CognosModelFactory.eINSTANCE.createFilterDefinitionType();
		
		// attributes
		ApplyType at = ApplyType.get(srcObj.getApply().getLiteral());
		tgtObj.setApply(at);
		tgtObj.setDisplayName(srcObj.getDisplayName());
		
		// nodes
		tgtObj.setExpression(transform(srcObj.getExpression()));
		
		return tgtObj;
	}
	
	
	/**
	 * Both enum literals must be non-null. Entity references become plain strings in a
	 * QuerySubjectRefsType and filters become FilterDefinitionType entries, and both containers
	 * are attached even when their lists are empty.
	 */
	public static QueryOperationType transform(QueryOperation srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		QueryOperationType tgtObj = CognosModelFactory.eINSTANCE.createQueryOperationType();
		
		// attributes
		DuplicatesType dt = DuplicatesType.get(srcObj.getDuplicates().getLiteral());
		tgtObj.setDuplicates(dt);
		SetOperationType so = SetOperationType.get(srcObj.getSetOperation().getLiteral());
		tgtObj.setSetOperation(so);
		
		
		// nodes
		// - querysubjectref
		Iterator iter = srcObj.getEntityRef().iterator();
		QuerySubjectRefsType qss = CognosModelFactory.eINSTANCE.createQuerySubjectRefsType();
		tgtObj.setQuerySubjectRefs(qss);
		EList list = qss.getRefobj();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
					
		// - filterdefinition
		iter = srcObj.getFilter().iterator();
		FiltersType fds = CognosModelFactory.eINSTANCE.createFiltersType();
		tgtObj.setFilters(fds);
		list = fds.getFilterDefinition();
		while (iter.hasNext()) {
			FilterDefinition srcFd = (FilterDefinition) iter.next();
			list.add(transform(srcFd));
		}
						
		
		return tgtObj;
	}
	
	
	/**
	 * Copies name and properties, maps status by literal and converts the expression. Each end
	 * goes through transform(RelationshipEnd) into a CardinalityType that holds the referenced
	 * object and its cardinality bounds.
	 */
	public static RelationshipType transform(Relationship srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		RelationshipType tgtObj = CognosModelFactory.eINSTANCE.createRelationshipType();
		setModelObjectFeatures(tgtObj, srcObj);

		StatusType status = StatusType.get(srcObj.getStatus().getLiteral());
		tgtObj.setStatus(status);
	
		tgtObj.setExpression(transform(srcObj.getExpression()));
		
		tgtObj.setLeft(transform(srcObj.getLeft()));
		tgtObj.setRight(transform(srcObj.getRight()));
		
		return tgtObj;
	}
	
	
	/**
	 * Both the maximum and the minimum cardinality map into the same CardinalityEnum by literal,
	 * so neither getMaxcard() nor getMincard() may be null.
	 */
	public static CardinalityType transform(RelationshipEnd srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		CardinalityType tgtObj = CognosModelFactory.eINSTANCE.createCardinalityType();

		tgtObj.setRefobj(srcObj.getRefobj());
		CardinalityEnum maxc = CardinalityEnum.get(srcObj.getMaxcard().getLiteral());
		tgtObj.setMaxcard(maxc);
		CardinalityEnum minc = CardinalityEnum.get(srcObj.getMincard().getLiteral());
		tgtObj.setMincard(minc);
		
		return tgtObj;
	}
	
	
	/**
	 * Here the left and right ends are plain references. Each is wrapped in a new LeftType or
	 * RightType that holds only that reference, while transform(Relationship) converts full ends
	 * with cardinalities.
	 */
	public static RelationshipShortcutType transform(RelationshipShortcut srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		RelationshipShortcutType tgtObj = CognosModelFactory.eINSTANCE.createRelationshipShortcutType();
		setModelObjectFeatures(tgtObj, srcObj);
		
		tgtObj.setRelationshipRef(srcObj.getRelationshipRef());
		
		LeftType left = CognosModelFactory.eINSTANCE.createLeftType();
		tgtObj.setLeft(left);
		left.setRefobj(srcObj.getLeft());
		RightType right = CognosModelFactory.eINSTANCE.createRightType();
		tgtObj.setRight(right);
		right.setRefobj(srcObj.getRight());
	
		return tgtObj;
	}
	
	
	/**
	 * Converts an SQL statement: its type is mapped by literal, and its mixed text and element
	 * content is rebuilt in order on a new SqlType.
	 */
	public static SqlType transform(Statement srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		TypeType2 st;
		SqlType tgtObj = CognosModelFactory.eINSTANCE.createSqlType();
		st = TypeType2.get(srcObj.getType().getLiteral());
		tgtObj.setType(st);
		
		// populate value & features
		FeatureMap srcFm = srcObj.getMixed();
		FeatureMap tgtFm = tgtObj.getMixed();
		// Entries keep their position. For example, mixed content [text "select ", column "c1",
		// text " from ", table "t1"] becomes the same four entries, with the column and table
		// values each moved to SqlType's own features inside a macro. Every other entry keeps its
		// feature and value unchanged.
		for(int i=0;i<srcFm.size();i++){
		  EStructuralFeature sf = srcFm.getEStructuralFeature(i);
		  Object val = srcFm.getValue(i);	
		  
		  // column and table entries are wrapped in a macro
		  if(sf==MultidimensionalModelPackage.eINSTANCE.getStatement_Column()){
			  sf = CognosModelPackage.eINSTANCE.getSqlType_Column();
			  MacroType mt = CognosModelFactory.eINSTANCE.createMacroType();
			  EStructuralFeature mtsf = XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text();
			  mt.getMixed().add(mtsf, val);
			  val = mt;
			   
		  }
		  else if(sf==MultidimensionalModelPackage.eINSTANCE.getStatement_Table()){
			  sf = CognosModelPackage.eINSTANCE.getSqlType_Table();
			  MacroType mt = CognosModelFactory.eINSTANCE.createMacroType();
			  EStructuralFeature mtsf = XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text();
			  mt.getMixed().add(mtsf, val);
			  val = mt;
		  }
		  
		  // The indexed add keeps each entry at its source position, because the target starts
		  // empty and grows by exactly one per pass.
		  tgtFm.add(i, sf, val);
		}
		
		
		return tgtObj;
	}
	
	
	/**
	 * Maps the apply-aggregate literal. The dimension reference string becomes the single text
	 * entry of an XML AnyType, wrapped the same way as the parameter map's key and value
	 * references.
	 */
	public static AggregateRuleType transform(AggregateRule srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		AggregateRuleType tgtObj = CognosModelFactory.eINSTANCE.createAggregateRuleType();
		
		ApplyAggregateType at = ApplyAggregateType.get(srcObj.getApplyAggregate().getLiteral());
		tgtObj.setApplyAggregate(at);
		
		AnyType any = XMLTypeFactory.eINSTANCE.createAnyType();
		tgtObj.setDimensionRef(any);		
		FeatureMap fm = any.getMixed();
		EStructuralFeature sf = XMLTypePackage.eINSTANCE.getXMLTypeDocumentRoot_Text();
		fm.add(sf,srcObj.getDimensionRef());
		
		return tgtObj;
	}
		
	/**
	 * The entity part comes from setEntityFeatures, whose extra determinant and attribute copying
	 * depends on its instanceof check against QuerySubjectType. Type, alias map, rollup and sort
	 * flags, measures, measure folders, default hierarchy, hierarchies and hierarchy folders are
	 * then added here.
	 */
	public static DimensionType transform(Dimension srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		DimensionType tgtObj = CognosModelFactory.eINSTANCE.createDimensionType();
		setEntityFeatures(tgtObj, srcObj);
		
		// getType() must be non-null; its literal is looked up in TypeType4.
		TypeType4 dt = TypeType4.get(srcObj.getType().getLiteral());
		tgtObj.setType(dt);
		
		tgtObj.setAliasTableMapRef(srcObj.getAliasTableMapRef());
		tgtObj.setMembersRollup(srcObj.isMembersRollup());
		tgtObj.setSortMembersAndEnableMrf(srcObj.isSortMembersAndEnableMrf());
		tgtObj.setSortMembersData(srcObj.isSortMembersData());
		tgtObj.setSortMembersMetadata(srcObj.isSortMembersMetadata());
		
		// populate measure
		Iterator iter = srcObj.getMeasure().iterator();
		EList list = tgtObj.getMeasure();
		while (iter.hasNext()) {
			Measure ms = (Measure) iter.next();
			list.add(transform(ms));
		}
		
		// populate measureFolder
		iter = srcObj.getMeasureGroup().iterator();
		list = tgtObj.getMeasureFolder();
		while (iter.hasNext()) {
			MeasureGroup mg = (MeasureGroup) iter.next();
			list.add(transform(mg));
		}
		

		tgtObj.setDefaultHierarchy(srcObj.getDefaultHierarchy());
		
		// populate hierarchy
		iter = srcObj.getHierarchy().iterator();
		list = tgtObj.getHierarchy();
		while (iter.hasNext()) {
			Hierarchy hier = (Hierarchy) iter.next();
			list.add(transform(hier));
		}
		
		// populate hierarchyFolder
		iter = srcObj.getHierarchyGroup().iterator();
		list = tgtObj.getHierarchyFolder();
		while (iter.hasNext()) {
			HierarchyGroup hg = (HierarchyGroup) iter.next();
			list.add(transform(hg));
		}
		
		return tgtObj;
	}
	
	
	/**
	 * setObjectFeatures first converts the hierarchy's object children through transform(Object),
	 * so they come out as ObjectType entries. The hierarchy's own flags, root data, captions,
	 * levels and query items are added after that.
	 */
	public static HierarchyType transform(Hierarchy srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		HierarchyType tgtObj = CognosModelFactory.eINSTANCE.createHierarchyType();
		setObjectFeatures(tgtObj, srcObj);
		
		
		tgtObj.setBalanced(srcObj.isBalanced());
		tgtObj.setIsWideFan(srcObj.isWideFan());
		tgtObj.setParentChild(srcObj.isParentChild());
		tgtObj.setRagged(srcObj.isRagged());
		// Both counts are widened to BigInteger with valueOf, so a cardinality of 12 becomes
		// BigInteger 12.
		tgtObj.setCardinality(BigInteger.valueOf(srcObj.getCardinality()));
		tgtObj.setExternalName(srcObj.getExternalName());
		tgtObj.setExternalNumberOfLevels(BigInteger.valueOf(srcObj.getExternalNumberOfLevels()));
		SortedHierarchyType st = SortedHierarchyType.get(srcObj.getSortedHierarchy().getLiteral());
		tgtObj.setSortedHierarchy(st);
		tgtObj.setMultiRoot(srcObj.isMultiRoot());
		tgtObj.setRootMember(srcObj.getRootMember());
		tgtObj.setRootMUN(srcObj.getRootMUN());
		
		// - rootCaption
		// populate the target collection w/ the source collection
		Iterator iter = srcObj.getRootCaption().iterator();
		EList list = tgtObj.getRootCaption();
		while (iter.hasNext()) {
			
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
		
		// - level
		iter = srcObj.getLevel().iterator();
		list = tgtObj.getLevel();
		while (iter.hasNext()) {
			Level level = (Level) iter.next();
			list.add(transform(level));
		}
		
		// - attribute
		iter = srcObj.getAttribute().iterator();
		list = tgtObj.getQueryItem();
		while (iter.hasNext()) {
			Attribute att = (Attribute) iter.next();
			list.add(transform(att));
		}
		
		// - attribute group
		iter = srcObj.getAttributeGroup().iterator();
		list = tgtObj.getQueryItemFolder();
		while (iter.hasNext()) {
			AttributeGroup ag = (AttributeGroup) iter.next();
			list.add(transform(ag));
		}
		
		return tgtObj;
	}
	
	
	
	/**
	 * Converts a hierarchy folder recursively. Its hierarchies go through transform(Hierarchy) and
	 * its child folders come back through this method, so the folder nesting must not contain
	 * cycles.
	 */
	public static HierarchyFolderType transform(HierarchyGroup srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		HierarchyFolderType tgtObj = CognosModelFactory.eINSTANCE.createHierarchyFolderType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		// populate hierarchy
		Iterator iter = srcObj.getHierarchy().iterator();
		EList list = tgtObj.getHierarchy();
		while (iter.hasNext()) {
			Hierarchy hier = (Hierarchy) iter.next();
			list.add(transform(hier));
		}
		
		// populate hierarchyFolder
		iter = srcObj.getChild().iterator();
		list = tgtObj.getHierarchyFolder();
		while (iter.hasNext()) {
			HierarchyGroup hg = (HierarchyGroup) iter.next();
			list.add(transform(hg));
		}
		
		return tgtObj;
		
	}
	
	
	/**
	 * A level reuses the attribute-group conversion, so its attributes and child groups become
	 * query items and query item folders. The level's external name, ordinal, manual and unique
	 * flags and member sort order are added after that.
	 */
	public static LevelType transform(Level srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		LevelType tgtObj = CognosModelFactory.eINSTANCE.createLevelType();
		
		setAttributeGroupFeatures(tgtObj, srcObj);
		
		tgtObj.setExternalName(srcObj.getExternalName());
		// The external ordinal is widened to BigInteger with valueOf, so ordinal 3 becomes
		// BigInteger 3.
		tgtObj.setExternalOrdinal(BigInteger.valueOf(srcObj.getExternalOrdinal()));
		tgtObj.setIsManual(srcObj.isManual());
		tgtObj.setIsUnique(srcObj.isUnique());
		
		// populate member sort items
		Iterator iter = srcObj.getMemberSort().iterator();
		OrderByType obt = CognosModelFactory.eINSTANCE.createOrderByType();
		tgtObj.setMemberSort(obt);
		EList list = obt.getSortItem();
		while (iter.hasNext()) {
			SortItem si = (SortItem) iter.next();
			list.add(transform(si));
		}
		
		return tgtObj;
	}
	
	
	/**
	 * A measure is converted as an attribute through setAttributeFeatures, then its hierarchical
	 * flag, aggregate rules, allocation rule and child measures are added.
	 */
	public static MeasureType transform(Measure srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		MeasureType tgtObj = CognosModelFactory.eINSTANCE.createMeasureType();
		setAttributeFeatures(tgtObj, srcObj);
		
		tgtObj.setIsHierarchical(srcObj.isHierarchical());
		
		// populate aggregateRule
		Iterator iter = srcObj.getAggregateRule().iterator();
		AggregateRulesType ars = CognosModelFactory.eINSTANCE.createAggregateRulesType();
		tgtObj.setAggregateRules(ars);
		EList list = ars.getAggregateRule();
		while (iter.hasNext()) {
			AggregateRule ar = (AggregateRule) iter.next();
			list.add(transform(ar));
		}
		
		// getAllocationRule() must be non-null; its literal is looked up in AllocationRuleType.
		AllocationRuleType art = AllocationRuleType.get(srcObj.getAllocationRule().getLiteral());
		tgtObj.setAllocationRule(art);
		
		// populate self
		iter = srcObj.getChild().iterator();
		list = tgtObj.getMeasure();
		while (iter.hasNext()) {
			Measure ms = (Measure) iter.next();
			list.add(transform(ms));
		}
		
		return tgtObj;
	}
	
	
	/**
	 * Maps allocation and rollup by literal, copies the excluded flag and the referenced object.
	 * getAllocation() and getRollup() must be non-null.
	 */
	public static MeasureScopeType transform(MeasureScope srcObj){
		if (srcObj == null) {
			return null;
		}
		
		MeasureScopeType tgtObj = CognosModelFactory.eINSTANCE.createMeasureScopeType();
		
		AllocationType al = AllocationType.get(srcObj.getAllocation().getLiteral());
		tgtObj.setAllocation(al);
		tgtObj.setExcluded(srcObj.isExcluded());
		
		tgtObj.setRefobj(srcObj.getRefobj());
		
		RegularAggregateType ra = RegularAggregateType.get(srcObj.getRollup().getLiteral());
		tgtObj.setRollup(ra);
		
		return tgtObj;
	}
	
	/**
	 * Converts a measure folder: report-object data, hidden flag, contained measures and nested
	 * folders, the last recursively through this method.
	 */
	public static MeasureFolderType transform(MeasureGroup srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		MeasureFolderType tgtObj = CognosModelFactory.eINSTANCE.createMeasureFolderType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		tgtObj.setHidden(srcObj.isHidden());
		
		// populate measures
		Iterator iter = srcObj.getMeasure().iterator();
		EList list = tgtObj.getMeasure();
		while (iter.hasNext()) {
			Measure ms = (Measure) iter.next();
			list.add(transform(ms));
		}
		
		// populate folder
		iter = srcObj.getChild().iterator();
		list = tgtObj.getMeasureFolder();
		while (iter.hasNext()) {
			MeasureGroup mg = (MeasureGroup) iter.next();
			list.add(transform(mg));
		}
		
		return tgtObj;
	}
	
	
	
	/**
	 * Copies the level reference and converts each measure scope in source order into the target's
	 * scope list.
	 */
	public static ScopeType transform(Scope srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ScopeType tgtObj = CognosModelFactory.eINSTANCE.createScopeType();
		
		tgtObj.setLevelRef(srcObj.getLevelRef());
		
		// populate measure scopes
		Iterator iter = srcObj.getMeasureScope().iterator();
		EList list = tgtObj.getMeasureScope();
		while (iter.hasNext()) {
			MeasureScope ms = (MeasureScope) iter.next();
			list.add(transform(ms));
		}
		
		return tgtObj;
	}
	
	
	/**
	 * Copies name and properties, converts both ends through whichever transform overload matches
	 * their declared types, then converts each scope.
	 */
	public static ScopeRelationshipType transform(ScopeRelationship srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ScopeRelationshipType tgtObj = CognosModelFactory.eINSTANCE.createScopeRelationshipType();
		setModelObjectFeatures(tgtObj, srcObj);
		
		tgtObj.setLeft(transform(srcObj.getLeft()));
		tgtObj.setRight(transform(srcObj.getRight()));
			
		// populate scope elements
		Iterator iter = srcObj.getScope().iterator();
		EList list = tgtObj.getScope();
		while (iter.hasNext()) {
			Scope sc = (Scope) iter.next();
			list.add(transform(sc));
		}
		
		return tgtObj;
	}
	
	
	/**
	 * Both the null placement and the sort direction are mapped by literal, so neither may be
	 * null; the referenced object is copied as a string.
	 */
	public static SortItemType transform(SortItem srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		SortItemType tgtObj = CognosModelFactory.eINSTANCE.createSortItemType();
		
		// attribute
		NullPlacementType np = NullPlacementType.get(srcObj.getNullPlacement().getLiteral());
		tgtObj.setNullPlacement(np);
		tgtObj.setRefobj(srcObj.getRefobj());
		SortType st = SortType.get(srcObj.getSort().getLiteral());
		tgtObj.setSort(st);
		
		return tgtObj;
	}
	
	
	/**
	 * setReportItemFeatures runs with a CalculationType target, so its setDataItemFeatures call
	 * applies the datatype filter for calculations. Type, name, status, expression and five
	 * reference containers follow.
	 */
	public static CalculationType transform(Calculation srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		CalculationType tgtObj = CognosModelFactory.eINSTANCE.createCalculationType();
		setReportObjectFeatures(tgtObj, srcObj);
		setReportItemFeatures(tgtObj, srcObj);
		
		CalcTypeType ctype = CalcTypeType.get(srcObj.getCalcType().getLiteral());
		tgtObj.setCalcType(ctype);
		tgtObj.setExternalName(srcObj.getExternalName());
		StatusType status = StatusType.get(srcObj.getStatus().getLiteral());
		tgtObj.setStatus(status);
				
		// expression
		tgtObj.setExpression(transform(srcObj.getExpression()));
		
		// populate datasource
		Iterator iter = srcObj.getDataSource().iterator();
		DatasourcesType dss = CognosModelFactory.eINSTANCE.createDatasourcesType();
		tgtObj.setDatasources(dss);
		EList list = dss.getDataSourceRef();
		while (iter.hasNext()) {
			DataSource ds = (DataSource) iter.next();
			list.add(transform(ds));
		}
		
		// populate dimension
		iter = srcObj.getDimension().iterator();
		DimensionsType dims = CognosModelFactory.eINSTANCE.createDimensionsType();
		tgtObj.setDimensions(dims);
		list = dims.getRefobj();
		while (iter.hasNext()) {
			Dimension dim = (Dimension) iter.next();
			list.add(transform(dim));
		}
		
		// populate hierarchy
		iter = srcObj.getHierarchy().iterator();
		HierarchiesType1 hiers = CognosModelFactory.eINSTANCE.createHierarchiesType1();
		tgtObj.setHierarchies(hiers);
		list = hiers.getRefobj();
		while (iter.hasNext()) {
			Hierarchy hier = (Hierarchy) iter.next();
			list.add(transform(hier));
		}
		
		// previewfilter
		iter = srcObj.getPreviewFilter().iterator();
		PreviewFiltersType pfs = CognosModelFactory.eINSTANCE.createPreviewFiltersType();
		tgtObj.setPreviewFilters(pfs);
		list = pfs.getPreviewFilter();
		while (iter.hasNext()) {
			PreviewFilter pf = (PreviewFilter) iter.next();
			list.add(transform(pf));
		}
		

		
		// securityfilter
		iter = srcObj.getSecurityFilter().iterator();
		SecurityFiltersType sfs = CognosModelFactory.eINSTANCE.createSecurityFiltersType();
		tgtObj.setSecurityFilters(sfs);
		list = sfs.getSecurityFilterDefinition();
		while (iter.hasNext()) {
			SecurityFilterDefinition sfd = (SecurityFilterDefinition) iter.next();
			list.add(transform(sfd));
		}
		
		return tgtObj;
	}
	
	
	
	
	
	/**
	 * Rebuilds an expression's mixed content on a new ExpressionType, changing only which
	 * package's features the entries belong to.
	 */
	public static ExpressionType transform(Expression srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ExpressionType tgtObj = CognosModelFactory.eINSTANCE.createExpressionType();
		
		// populate value & features
		FeatureMap srcFm = srcObj.getMixed();
		FeatureMap tgtFm = tgtObj.getMixed();
		for(int i=0;i<srcFm.size();i++){
			EStructuralFeature sf = srcFm.getEStructuralFeature(i);
			Object val= srcFm.getValue(i);
			
			// Function references and object references move to the matching Cognos features with
			// their value unchanged. Any feature not listed here, such as plain text, is added
			// with its source feature and value.
			if(sf == MultidimensionalModelPackage.eINSTANCE.getExpression_FuncRef()){
				sf = CognosModelPackage.eINSTANCE.getExpressionType_Functionref();
				
				
			}else if(sf == MultidimensionalModelPackage.eINSTANCE.getExpression_Refobj()){
				sf = CognosModelPackage.eINSTANCE.getExpressionType_Refobj();
				
			}else if(sf == MultidimensionalModelPackage.eINSTANCE.getExpression_RefobjViaShortcut()){
				sf = CognosModelPackage.eINSTANCE.getExpressionType_RefobjViaShortcut();
				// Only shortcut references have their value converted, so entries under that
				// feature must hold RefobjViaShortcut objects or the cast fails.
				val = transform((RefobjViaShortcut)val);
			}
			
			  
			// The target starts empty and gains one entry per pass, so index i keeps each entry at
			// its source position.
			tgtFm.add(i, sf, val);
		}
		
		return tgtObj;
		
	}
	
	/**
	 * Copies report-object data, converts the expression and maps the status literal; getStatus()
	 * must be non-null.
	 */
	public static FilterType transform(Filter srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		FilterType tgtObj = CognosModelFactory.eINSTANCE.createFilterType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		//expression
		tgtObj.setExpression(transform(srcObj.getExpression()));
		//status
		StatusType st = StatusType.get(srcObj.getStatus().getLiteral());
		tgtObj.setStatus(st);
		
		return tgtObj;
	}
	
	
	
	/**
	 * Converts a function: report-object data, canonical name, data source reference, result,
	 * parameters and localized syntax tips.
	 */
	public static FunctionType transform(Function srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		FunctionType tgtObj = CognosModelFactory.eINSTANCE.createFunctionType();
		setReportObjectFeatures(tgtObj, srcObj);
		
		//attribute
		tgtObj.setCanonicalName(srcObj.getCanonicalName());
		tgtObj.setDataSourceRef(srcObj.getDataSourceRef());
		
		//result
		tgtObj.setResult(transform((DataItem)srcObj.getResult()));
		
		// procparameters
		ProcParametersType params = CognosModelFactory.eINSTANCE.createProcParametersType();
		tgtObj.setProcParameters(params);
		Iterator iter = srcObj.getFuncParameter().iterator();
		EList list = params.getProcParameter();
		while (iter.hasNext()) {
			FunctionParameter param = (FunctionParameter) iter.next();
			list.add(transform(param));
		}

		
		//syntaxtip
		iter = srcObj.getSyntaxTip().iterator();
		list = tgtObj.getSyntaxTip();
		while (iter.hasNext()) {
			
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
		
		return tgtObj;
	}
	
	
	/**
	 * A parameter's data item part goes through the ProcParameterType overload of
	 * setDataItemFeatures, which applies the same datatype filter as calculations. The parameter
	 * name and mode literal follow.
	 */
	public static ProcParameterType transform(FunctionParameter srcObj){	
		if (srcObj == null)
		{
			return null;
		}
		
		ProcParameterType tgtObj = CognosModelFactory.eINSTANCE.createProcParameterType();
		
		// set the data item features of the parameter
		setDataItemFeatures(tgtObj, srcObj);
		
		//attribute
		tgtObj.setParameterName(srcObj.getParameterName());
		 
		//mode
		ModeType parType = ModeType.get(srcObj.getMode().getLiteral());
		tgtObj.setMode(parType);
		
		return tgtObj;
	}
	
	
	/**
	 * Copies display name and referenced object as strings and converts the filter expression.
	 */
	public static PreviewFilterType transform(PreviewFilter srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		PreviewFilterType tgtObj = CognosModelFactory.eINSTANCE.createPreviewFilterType();
		tgtObj.setDisplayName(srcObj.getDisplayName());
		tgtObj.setExpression(transform(srcObj.getExpression()));
		tgtObj.setRefobj(srcObj.getRefObj());
		
		return tgtObj;
	}
	
	
	/**
	 * Copies the data item name, then each shortcut reference element in source order.
	 */
	public static RefobjViaShortcutType transform(RefobjViaShortcut srcObj){		
		if (srcObj == null)
		{
			return null;
		}
		
		RefobjViaShortcutType tgtObj = CognosModelFactory.eINSTANCE.createRefobjViaShortcutType();
		
		//attributes
		tgtObj.setDataItemName(srcObj.getDataItemName());
		
		//refobj
		Iterator iter = srcObj.getRefobj().iterator();
		EList list = tgtObj.getRefobj();
		while (iter.hasNext()) {
			
			// Elements are added without a cast, so whatever the source list holds goes straight
			// into the target list.
			list.add(iter.next());
		}
		
		return tgtObj;
	}
	
	
	
	
	/**
	 * Builds a function result from a data item. Unlike the CalculationType and ProcParameterType
	 * setDataItemFeatures overloads, this sets the datatype for every literal, with no values
	 * skipped.
	 */
	protected static ResultType transform(DataItem srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		ResultType tgtObj = CognosModelFactory.eINSTANCE.createResultType();
		
		RegularAggregateType rat = RegularAggregateType.get(srcObj.getAggregationRule().getLiteral());
		tgtObj.setAggregationRule(rat);		
		
		tgtObj.setNullable(srcObj.isNullable());
		// Precision and scale are widened to BigInteger with valueOf, so a precision of 10 becomes
		// BigInteger 10; size is copied as is.
		tgtObj.setPrecision(BigInteger.valueOf(srcObj.getPrecision()));
		tgtObj.setScale(BigInteger.valueOf(srcObj.getScale()));
		tgtObj.setSize(srcObj.getSize());
		
		DatatypeType dt = DatatypeType.get(srcObj.getDatatype().getLiteral());
		tgtObj.setDatatype(dt);
		
		return tgtObj;
	}
	
	
	/**
	 * Copies display name and referenced object, converts the expression, wraps the basedOn search
	 * path in a new BasedOnType and converts the security object.
	 */
	public static SecurityFilterDefinitionType transform(SecurityFilterDefinition srcObj){		
		if (srcObj == null)
		{
			return null;
		}
		
		SecurityFilterDefinitionType tgtObj = CognosModelFactory.eINSTANCE.createSecurityFilterDefinitionType();
		
		tgtObj.setDisplayName(srcObj.getDisplayName());
		tgtObj.setExpression(transform(srcObj.getExpression()));
		tgtObj.setRefobj(srcObj.getRefobj());
		
		BasedOnType bo = CognosModelFactory.eINSTANCE.createBasedOnType();
		bo.setCmSearchPath(srcObj.getBasedOn());
		tgtObj.setBasedOn(bo);
		
		tgtObj.setSecurityObject(transform(srcObj.getSecurityObject()));
		
		return tgtObj;
	}
		
	
	/**
	 * A decision role holds only security objects; each becomes a SecurityObjectType in source
	 * order, and an empty source gives an empty list.
	 */
	public static DecisionRoleType transform(DecisionRole srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		DecisionRoleType tgtObj = CognosModelFactory.eINSTANCE.createDecisionRoleType();
			
		//security objects
		Iterator iter = srcObj.getSecurityObject().iterator();
		EList list = tgtObj.getSecurityObject();
		while (iter.hasNext()) {
			SecurityObject so = (SecurityObject) iter.next();
			list.add(transform(so));
		}
		
		
		return tgtObj;
	}
	
	
	/**
	 * Maps the include rule by literal, then copies the object references and the view references
	 * as strings into the two target lists.
	 */
	public static SecurityDefinitionSetType transform(SecurityDefinitionSet srcObj){		
		if (srcObj == null)
		{
			return null;
		}
		
		SecurityDefinitionSetType tgtObj = CognosModelFactory.eINSTANCE.createSecurityDefinitionSetType();
		
		IncludeRuleType ir = IncludeRuleType.get(srcObj.getIncludeRule().getLiteral());
		tgtObj.setIncludeRule(ir);
		
		//refobj
		Iterator iter = srcObj.getRefobj().iterator();
		EList list = tgtObj.getRefobj();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
			
		//viewref
		iter = srcObj.getViewref().iterator();
		list = tgtObj.getViewref();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
		
		return tgtObj;
	}
	
	
	/**
	 * The display path string is wrapped in a new DisplayPathType, while the search path is copied
	 * directly; getType() must be non-null.
	 */
	public static SecurityObjectType transform(SecurityObject srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		SecurityObjectType tgtObj = CognosModelFactory.eINSTANCE.createSecurityObjectType();
			
		tgtObj.setCmSearchPath(srcObj.getCmSearchPath());
		
		DisplayPathType dp = CognosModelFactory.eINSTANCE.createDisplayPathType();
		tgtObj.setDisplayPath(dp);
		dp.setValue(srcObj.getDisplayPath());
		
		TypeType1 sot = TypeType1.get(srcObj.getType().getLiteral());
		tgtObj.setType(sot);
		
		return tgtObj;
	}
	
	
	/**
	 * Converts a security view: name and properties, access decision role, role-based flag,
	 * definition sets and function set IDs.
	 */
	public static SecurityViewType transform(SecurityView srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		SecurityViewType tgtObj = CognosModelFactory.eINSTANCE.createSecurityViewType();
		setModelObjectFeatures(tgtObj, srcObj);
		
		// accesstype
		AccessType acc = CognosModelFactory.eINSTANCE.createAccessType();
		tgtObj.setAccess(acc);
		acc.setDecisionRole(transform(srcObj.getAccess()));
		
		// other
		tgtObj.setIsRoleBased(srcObj.isRoleBased());
				
		// definitionType
		Iterator iter = srcObj.getDefinition().iterator();
		// The definition container is always attached here. In transform(Package), by contrast,
		// the definition exists only when at least one viewref is present.
		DefinitionType def = CognosModelFactory.eINSTANCE.createDefinitionType();
		tgtObj.setDefinition(def);
		EList list = def.getSet();
		while (iter.hasNext()) {
			SecurityDefinitionSet sds = (SecurityDefinitionSet) iter.next();
			list.add(transform(sds));
		}
			
		
		//FunctionSetsType
		iter = srcObj.getFunctionSet().iterator();
		FunctionSetsType fss = CognosModelFactory.eINSTANCE.createFunctionSetsType();
		tgtObj.setFunctionSets(fss);
		list = fss.getFunctionSet();
		// Each function set ID string gets its own new FunctionSetType. It is added to the list
		// before its ID is set, which gives the same end state.
		while (iter.hasNext()) {
			
			FunctionSetType fs = CognosModelFactory.eINSTANCE.createFunctionSetType();
			list.add(fs);
			fs.setFunctionSetID((String)iter.next());
		}
		
		return tgtObj;
	}
	
	
	/**
	 * Copies a macro's mixed content entry by entry with its original features, so text and
	 * element order match the source.
	 */
	public static MacroType transform(Macro srcObj){
		if (srcObj == null)
		{
			return null;
		}
		
		MacroType tgtObj = CognosModelFactory.eINSTANCE.createMacroType();
	
		// populate value & features
		FeatureMap srcFm = srcObj.getMixed();
		FeatureMap tgtFm = tgtObj.getMixed();
		for(int i=0;i<srcFm.size();i++){
			EStructuralFeature sf = srcFm.getEStructuralFeature(i);
			Object val= srcFm.getValue(i);		  
			tgtFm.add(i, sf, val);
		}
		
		return tgtObj;
	}
	
	/**
	 * Sets the attribute part shared by query items and measures: report-object data, report-item
	 * data and its data item part, then the expression and external name. Because the target is
	 * declared as QueryItemType1, report-item handling goes through the QueryItemType1 overloads,
	 * which apply no datatype filter.
	 */
	protected static void setAttributeFeatures(QueryItemType1 tgtObj, Attribute srcObj){

		setReportObjectFeatures(tgtObj, srcObj);
		setReportItemFeatures(tgtObj, srcObj);
		
		// expression
		tgtObj.setExpression(transform(srcObj.getExpression()));
		
		// externalName
		tgtObj.setExternalName(srcObj.getExternalName());
	}
	
	/**
	 * Fills a query item folder or level from an attribute group: report-object data, hidden flag,
	 * attributes as query items, and child groups as nested folders built recursively through
	 * transform(AttributeGroup).
	 */
	protected static void setAttributeGroupFeatures(QueryItemFolderType tgtObj, AttributeGroup srcObj){
	
		setReportObjectFeatures(tgtObj, srcObj);
		tgtObj.setHidden(srcObj.isHidden());
		
		
		// - attribute
		Iterator iter = srcObj.getAttribute().iterator();
		EList list = tgtObj.getQueryItem();
		while (iter.hasNext()) {
			Attribute att = (Attribute) iter.next();
			list.add(transform(att));
		}
		
		
		// - attribute group
		iter = srcObj.getChild().iterator();
		list = tgtObj.getQueryItemFolder();
		while (iter.hasNext()) {
			AttributeGroup ag = (AttributeGroup) iter.next();
			list.add(transform(ag));
		}
		
	
	}
	
	/**
	 * Copies the data item part into a calculation. Aggregation rule and datatype are mapped by
	 * literal, and precision and scale are widened to BigInteger.
	 */
	protected static void setDataItemFeatures(CalculationType tgtObj, DataItem srcObj){
		
		RegularAggregateType rat = RegularAggregateType.get(srcObj.getAggregationRule().getLiteral());
		tgtObj.setAggregationRule(rat);
			
		tgtObj.setNullable(srcObj.isNullable());
		tgtObj.setPrecision(BigInteger.valueOf(srcObj.getPrecision()));
		tgtObj.setScale(BigInteger.valueOf(srcObj.getScale()));
		tgtObj.setSize(srcObj.getSize());
		
		DatatypeType dt = DatatypeType.get(srcObj.getDatatype().getLiteral());
		// set the datatype only if its value is not 0x09, 0x0B, 0x19, 0x20 or 0x23
		if(dt.getValue() != 0x09 & dt.getValue() != 0x0B & dt.getValue() != 0x19 & dt.getValue() != 0x20 & dt.getValue() != 0x23){
			tgtObj.setDatatype(dt);
		}
	}
	
	/**
	 * Parameter version of the same data item copy, with the same five datatype values left unset.
	 */
	protected static void setDataItemFeatures(ProcParameterType tgtObj, DataItem srcObj){
		
		RegularAggregateType rat = RegularAggregateType.get(srcObj.getAggregationRule().getLiteral());
		tgtObj.setAggregationRule(rat);
			
		tgtObj.setNullable(srcObj.isNullable());
		tgtObj.setPrecision(BigInteger.valueOf(srcObj.getPrecision()));
		tgtObj.setScale(BigInteger.valueOf(srcObj.getScale()));
		tgtObj.setSize(srcObj.getSize());
		
		DatatypeType dt = DatatypeType.get(srcObj.getDatatype().getLiteral());
		// set the datatype only if its value is not 0x09, 0x0B, 0x19, 0x20 or 0x23
		if(dt.getValue() != 0x09 & dt.getValue() != 0x0B & dt.getValue() != 0x19 & dt.getValue() != 0x20 & dt.getValue() != 0x23){
			tgtObj.setDatatype(dt);
		}
	}
	
	
	/**
	 * Query item version of the data item copy. Here the datatype is set for every literal.
	 */
	protected static void setDataItemFeatures(QueryItemType1 tgtObj, DataItem srcObj){
		
		RegularAggregateType rat = RegularAggregateType.get(srcObj.getAggregationRule().getLiteral());
		tgtObj.setAggregationRule(rat);
			
		tgtObj.setNullable(srcObj.isNullable());
		tgtObj.setPrecision(BigInteger.valueOf(srcObj.getPrecision()));
		tgtObj.setScale(BigInteger.valueOf(srcObj.getScale()));
		tgtObj.setSize(srcObj.getSize());
		
		DatatypeType dt = DatatypeType.get(srcObj.getDatatype().getLiteral());
		tgtObj.setDatatype(dt);
	}
	
	/**
	 * Fills the parts that query subjects and dimensions share: report-object data, externalize
	 * settings, status, definition, and the preview and security filters, whose containers are
	 * attached even when empty. getExternalizeMethod() and getStatus() must be non-null.
	 */
	protected static void setEntityFeatures(QuerySubjectType1 tgtObj, Entity srcObj){
		
		setReportObjectFeatures(tgtObj, srcObj);
		
		// attributes
		tgtObj.setExternalizeAutoSummary(srcObj.isExternalizeAutoSummary());
		ExternalizeMethodType extMeth = ExternalizeMethodType.get(srcObj.getExternalizeMethod().getLiteral());
		tgtObj.setExternalizeMethod(extMeth);
		StatusType status = StatusType.get(srcObj.getStatus().getLiteral());
		tgtObj.setStatus(status);
		
		// - definition
		tgtObj.setDefinition(transform(srcObj.getDefinition()));
		
		// - previewFilter
		Iterator iter = srcObj.getPreviewFilter().iterator();
		PreviewFiltersType pfs = CognosModelFactory.eINSTANCE.createPreviewFiltersType();
		tgtObj.setPreviewFilters(pfs);
		EList list = pfs.getPreviewFilter();
		while (iter.hasNext()) {
			PreviewFilter pf = (PreviewFilter) iter.next();
			list.add(transform(pf));
		}
				
		// - securityFilter
		iter = srcObj.getSecurityFilter().iterator();
		SecurityFiltersType sfs = CognosModelFactory.eINSTANCE.createSecurityFiltersType();
		tgtObj.setSecurityFilters(sfs);
		list = sfs.getSecurityFilterDefinition();
		while (iter.hasNext()) {
			SecurityFilterDefinition sfd = (SecurityFilterDefinition) iter.next();
			list.add(transform(sfd));
		}	

		// Determinants, attributes and attribute groups are copied only when the runtime target is
		// a QuerySubjectType. For any other QuerySubjectType1 target these source lists are not
		// read.
		if(tgtObj instanceof QuerySubjectType){
			// must be QuerySubjectType use
			QuerySubjectType tgtOj = (QuerySubjectType) tgtObj;
			
			// - determinant
			iter = srcObj.getDeterminant().iterator();
			DeterminantsType dts = CognosModelFactory.eINSTANCE.createDeterminantsType();
			tgtOj.setDeterminants(dts);
			list = dts.getDeterminant();
			while (iter.hasNext()) {
				Determinant dt = (Determinant) iter.next();
				list.add(transform(dt));
			}
			
			// - attribute
			iter = srcObj.getAttribute().iterator();
			list = tgtOj.getQueryItem();
			while (iter.hasNext()) {
				Attribute att = (Attribute) iter.next();
				list.add(transform(att));
			}
			
			// - attributeGroup
			iter = srcObj.getAttributeGroup().iterator();
			list = tgtOj.getQueryItemFolder();
			while (iter.hasNext()) {
				AttributeGroup ag = (AttributeGroup) iter.next();
				list.add(transform(ag));
			}
		} 
			
	}
	
	/**
	 * Used for targets typed as ModelObjectType: copies the single name string and converts each
	 * property in source order.
	 */
	protected static void setModelObjectFeatures(ModelObjectType tgtObj, ModelObject srcObj){

		
		//name
		tgtObj.setName(srcObj.getName());
		
		// property
		EList tgtPropList = tgtObj.getProperty();
		Iterator srcPropIt = srcObj.getProperty().iterator();
		while (srcPropIt.hasNext()) {
			Property srcProp = (Property) srcPropIt.next();
			tgtPropList.add(transform(srcProp));
		}
	}
	
	
	
	/**
	 * Used for report objects: copies only the properties. Their localized names, descriptions and
	 * screen tips are added afterward by setReportObjectFeatures.
	 */
	protected static void setModelObjectFeatures(ReportObjectType tgtObj, ModelObject srcObj){

		// property
		EList tgtPropList = tgtObj.getProperty();
		Iterator srcPropIt = srcObj.getProperty().iterator();
		while (srcPropIt.hasNext()) {
			Property srcProp = (Property) srcPropIt.next();
			tgtPropList.add(transform(srcProp));
		}
	}

	
	/**
	 * Copies report-object data, then converts each child object recursively.
	 */
	protected static void setObjectFeatures(ObjectType tgtObj, com.ibm.datamodels.multidimensional.Object srcObj){

		setReportObjectFeatures(tgtObj, srcObj);
		
		Iterator iter = srcObj.getChild().iterator();
		EList list = tgtObj.getObject();
		while (iter.hasNext()) {
			// Overloads are chosen by declared type, so every child is cast to Object and
			// converted by transform(Object) into an ObjectType. This holds even if its runtime
			// type has a more specific overload.
			com.ibm.datamodels.multidimensional.Object srcOjOj = (com.ibm.datamodels.multidimensional.Object) iter.next();
			list.add(transform(srcOjOj));
		}

	}
	
	
	/**
	 * Fills a database query: generate-SQL and table-type literals, SQL statement, multi-database
	 * flag, data source references as strings, and filter definitions. Both containers are
	 * attached even when empty.
	 */
	public static void setQueryFeatures(DbQueryType tgtObj, Query srcObj){
		
		GenerateSQLType gs = GenerateSQLType.get(srcObj.getGenerateSQL().getLiteral());
		tgtObj.setGenerateSQL(gs);
		
		tgtObj.setSql(transform(srcObj.getStatement()));
		
		TableTypeType tt = TableTypeType.get(srcObj.getTableType().getLiteral());
		tgtObj.setTableType(tt);
		tgtObj.setMultiDb(srcObj.isMultiDb());
		
		// - source
		Iterator iter = srcObj.getSource().iterator();
		DataSourceRefsType dsr = CognosModelFactory.eINSTANCE.createDataSourceRefsType();
		tgtObj.setSources(dsr);
		EList list = dsr.getDataSourceRef();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
		
		// - filter
		iter = srcObj.getFilter().iterator();
		FiltersType fds = CognosModelFactory.eINSTANCE.createFiltersType();
		tgtObj.setFilters(fds);
		list = fds.getFilterDefinition();
		while (iter.hasNext()) {
			FilterDefinition srcFd = (FilterDefinition) iter.next();
			list.add(transform(srcFd));
		}
	
	}
	
	/**
	 * Fills a multidimensional query with only the dimension, source references and filters. The
	 * SQL and table settings that the database version reads are not used here.
	 */
	public static void setQueryFeatures(MdQueryType tgtObj, Query srcObj){
		
		tgtObj.setMdDimension(srcObj.getMdDimension());

		// - source
		Iterator iter = srcObj.getSource().iterator();
		DataSourceRefsType dsr = CognosModelFactory.eINSTANCE.createDataSourceRefsType();
		tgtObj.setSources(dsr);
		EList list = dsr.getDataSourceRef();
		while (iter.hasNext()) {
			list.add((String) iter.next());
		}
		
		// - filter
		iter = srcObj.getFilter().iterator();
		FiltersType fds = CognosModelFactory.eINSTANCE.createFiltersType();
		tgtObj.setFilters(fds);
		list = fds.getFilterDefinition();
		while (iter.hasNext()) {
			FilterDefinition srcFd = (FilterDefinition) iter.next();
			list.add(transform(srcFd));
		}
		
	}
	
	/**
	 * Fills a model query with the generate-SQL literal, SQL statement and filters. It has no
	 * source reference list.
	 */
	public static void setQueryFeatures(ModelQueryType tgtObj, Query srcObj){
		GenerateSQLType gs = GenerateSQLType.get(srcObj.getGenerateSQL().getLiteral());
		tgtObj.setGenerateSQL(gs);
		tgtObj.setSql(transform(srcObj.getStatement()));
		
		// - filter
		Iterator iter = srcObj.getFilter().iterator();
		FiltersType fds = CognosModelFactory.eINSTANCE.createFiltersType();
		tgtObj.setFilters(fds);
		EList list = fds.getFilterDefinition();
		while (iter.hasNext()) {
			FilterDefinition srcFd = (FilterDefinition) iter.next();
			list.add(transform(srcFd));
		}
	
	}
	
	/**
	 * Calculation version of the report-item copy. setDataItemFeatures runs first with the
	 * datatype filter, then display, format, aggregate and usage settings, prompt info and roles.
	 * The display type, both aggregates and usage literals must be non-null.
	 */
	protected static void setReportItemFeatures(CalculationType tgtObj, ReportItem srcObj){
		
		setDataItemFeatures(tgtObj, srcObj);
		
		tgtObj.setConformanceRef(srcObj.getConformanceRef());
		tgtObj.setCurrency(srcObj.getCurrency());
		
		DisplayTypeType dt = DisplayTypeType.get(srcObj.getDisplayType().getLiteral());
		tgtObj.setDisplayType(dt);
		
		tgtObj.setFormat(srcObj.getFormat());
		
		tgtObj.setMIMEType(srcObj.getMIMEType());
		
		RegularAggregateType ra = RegularAggregateType.get(srcObj.getRegularAggregate().getLiteral());
		tgtObj.setRegularAggregate(ra);
		
		RegularAggregateType sa = RegularAggregateType.get(srcObj.getSemiAggregate().getLiteral());
		tgtObj.setSemiAggregate(sa);
		
		tgtObj.setSortOnRef(srcObj.getSortOnRef());
		tgtObj.setUnSortable(srcObj.isUnSortable());
		
		UsageType ut = UsageType.get(srcObj.getUsage().getLiteral());
		tgtObj.setUsage(ut);
		
		//prompt
		tgtObj.setPromptInfo(transform(srcObj.getPromptInfo()));
		
		// roles type (reportItemType)
		Iterator iter = srcObj.getRole().iterator();
		// The roles container is attached even when the item has no roles; each role is converted
		// in source order.
		RolesType rs = CognosModelFactory.eINSTANCE.createRolesType();
		tgtObj.setRoles(rs);
		EList list = rs.getRole();
		while (iter.hasNext()) {
			Role  role = (Role) iter.next();
			list.add(transform(role));
		}
	}
	
	
	/**
	 * Query item version of the report-item copy. Apart from the data item part, which sets every
	 * datatype, it copies exactly what the calculation version does.
	 */
	protected static void setReportItemFeatures(QueryItemType1 tgtObj, ReportItem srcObj){
		
		setDataItemFeatures(tgtObj, srcObj);
		
		tgtObj.setConformanceRef(srcObj.getConformanceRef());
		tgtObj.setCurrency(srcObj.getCurrency());
		
		DisplayTypeType dt = DisplayTypeType.get(srcObj.getDisplayType().getLiteral());
		tgtObj.setDisplayType(dt);
		
		tgtObj.setFormat(srcObj.getFormat());
		
		tgtObj.setMIMEType(srcObj.getMIMEType());
		
		RegularAggregateType ra = RegularAggregateType.get(srcObj.getRegularAggregate().getLiteral());
		tgtObj.setRegularAggregate(ra);
		
		RegularAggregateType sa = RegularAggregateType.get(srcObj.getSemiAggregate().getLiteral());
		tgtObj.setSemiAggregate(sa);
		
		tgtObj.setSortOnRef(srcObj.getSortOnRef());
		tgtObj.setUnSortable(srcObj.isUnSortable());
		
		UsageType ut = UsageType.get(srcObj.getUsage().getLiteral());
		tgtObj.setUsage(ut);
		
		//prompt
		tgtObj.setPromptInfo(transform(srcObj.getPromptInfo()));
		
		// roles type (reportItemType)
		Iterator iter = srcObj.getRole().iterator();
		RolesType rs = CognosModelFactory.eINSTANCE.createRolesType();
		tgtObj.setRoles(rs);
		EList list = rs.getRole();
		while (iter.hasNext()) {
			Role  role = (Role) iter.next();
			list.add(transform(role));
		}
	}
	
	
	/**
	 * Fills every report object: properties through the ReportObjectType overload of
	 * setModelObjectFeatures, comment and last-change data, then three localized lists.
	 */
	protected static void setReportObjectFeatures(ReportObjectType tgtObj, ReportObject srcObj){
		
		setModelObjectFeatures(tgtObj, srcObj);

		tgtObj.setComment(srcObj.getComment());
		tgtObj.setLastChanged(srcObj.getLastChanged());
		tgtObj.setLastChangedBy(srcObj.getLastChangedBy());	
		
		// - name
		// populate the target collection w/ the source collection
		Iterator iter = srcObj.getNames().iterator();
		EList list = tgtObj.getName();
		while (iter.hasNext()) {
				
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
		
		// - description
		iter = srcObj.getDescription().iterator();
		list = tgtObj.getDescription();
		while (iter.hasNext()) {
				
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}
			
		// - screenTip
		iter = srcObj.getScreenTip().iterator();
		list = tgtObj.getScreenTip();
		while (iter.hasNext()) {
				
			Name srcNt = (Name) iter.next();
			NameType tgtNt = CognosModelFactory.eINSTANCE.createNameType();
			list.add(tgtNt);
			tgtNt.setLocale(srcNt.getLocale());
			tgtNt.setValue(srcNt.getValue());
		}	
	}
	
	
	/**
	 * Fills any section, namespace or folder with report-object data and its eleven kinds of
	 * nested content. Nested groups and namespaces come back into this method through their
	 * transform overloads, so the section tree is converted depth first.
	 */
	protected static void setSectionObjectFeatures(SectionType tgtObj, SectionObject srcObj){
		
		setReportObjectFeatures(tgtObj, srcObj);
		
		// - calculation
		Iterator iter = srcObj.getCalculation().iterator();
		EList list = tgtObj.getCalculation();
		while (iter.hasNext()) {
			Calculation srcCal = (Calculation) iter.next();
			list.add(transform(srcCal));
		}
				
		// - querysubject
		iter = srcObj.getEntity().iterator();
		list = tgtObj.getQuerySubject();
		while (iter.hasNext()) {
			Entity srcEnt = (Entity) iter.next();
			list.add(transform(srcEnt));
		}
		
		// - dimension
		iter = srcObj.getDimension().iterator();
		list = tgtObj.getDimension();
		while (iter.hasNext()) {
			Dimension srcDim = (Dimension) iter.next();
			list.add(transform(srcDim));
		}
	
		// - filter
		iter = srcObj.getFilter().iterator();
		list = tgtObj.getFilter();
		while (iter.hasNext()) {
			Filter srcFt = (Filter) iter.next();
			list.add(transform(srcFt));
		}
				
		// - group
		iter = srcObj.getGroup().iterator();
		list = tgtObj.getFolder();
		while (iter.hasNext()) {
			Group srcGp = (Group) iter.next();
			list.add(transform(srcGp));
		}
			
		// - function
		iter = srcObj.getFunction().iterator();
		list = tgtObj.getFunction();
		while (iter.hasNext()) {
			Function srcFun = (Function) iter.next();
			list.add(transform(srcFun));
		}

		// - namespace
		iter = srcObj.getNamespace().iterator();
		list = tgtObj.getNamespace();
		while (iter.hasNext()) {
			Namespace srcNs = (Namespace) iter.next();
			list.add(transform(srcNs));
		}
				
		// - object
		iter = srcObj.getObject().iterator();
		list = tgtObj.getObject();
		while (iter.hasNext()) {
			com.ibm.datamodels.multidimensional.Object srcOj = (com.ibm.datamodels.multidimensional.Object) iter.next();
			list.add(transform(srcOj));
		}
		
		// - relationship
		iter = srcObj.getRelationship().iterator();
		list = tgtObj.getRelationship();
		while (iter.hasNext()) {
			Relationship srcRel = (Relationship) iter.next();
			list.add(transform(srcRel));
		}
		
		// - relationshipShortcut
		iter = srcObj.getRelationshipShortcut().iterator();
		list = tgtObj.getRelationshipShortcut();
		while (iter.hasNext()) {
			RelationshipShortcut srcRsc = (RelationshipShortcut) iter.next();
			list.add(transform(srcRsc));
		}

		// - scopeRelationship
		iter = srcObj.getScopeRelationship().iterator();
		list = tgtObj.getScopeRelationship();
		while (iter.hasNext()) {
			ScopeRelationship srcSr = (ScopeRelationship) iter.next();
			list.add(transform(srcSr));
		}

		// - shortcut
		iter = srcObj.getShortcut().iterator();
		list = tgtObj.getShortcut();
		while (iter.hasNext()) {
			Shortcut srcSc = (Shortcut) iter.next();
			list.add(transform(srcSc));
		}

	}
	
}
