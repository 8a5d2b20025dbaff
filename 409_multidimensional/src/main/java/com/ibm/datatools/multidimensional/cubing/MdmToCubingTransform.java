/*
 * Converts a multidimensional model into a cubing metadata document, in which each measure
 * dimension of the DimensionalView namespace becomes a cube model with its facts, measures and
 * dimensions. A dimension tied by scope relationships to more than one place goes once into a
 * shared cube model named "Common"; otherwise it is copied into the one cube model that uses it.
 * Converting a dimension pulls levels and attributes out of its hierarchies, merging them by name
 * alone, and builds joins between its tables from PhysicalView relationships, filling in join
 * attributes from the LogicalView. All methods are static and keep no state of their own, but the
 * namespace lookups and aggregate rule conversion read the model held by MDMModelUtil.getModel(),
 * not the one passed to transform(Model).
 */
package com.ibm.datatools.multidimensional.cubing;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.Determinant;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DimensionType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.Relationship;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CardinalityType;
import com.ibm.datamodels.multidimensional.cubing.CategoryType;
import com.ibm.datamodels.multidimensional.cubing.ColumnType;
import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.CubingModelFactory;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.DocumentRoot;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectParentRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectType;
import com.ibm.datamodels.multidimensional.cubing.OperatorType;
import com.ibm.datamodels.multidimensional.cubing.PrivatePublicType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType;
import com.ibm.datamodels.multidimensional.cubing.SqlExpressionType1;
import com.ibm.datamodels.multidimensional.cubing.TypeType;
import com.ibm.datamodels.multidimensional.cubing.TypeType1;
import com.ibm.datamodels.multidimensional.cubing.TypeType2;
import com.ibm.datamodels.multidimensional.cubing.TypeType3;
import com.ibm.datamodels.multidimensional.cubing.VersionType;
import com.ibm.datamodels.multidimensional.cubing.YesNoType;
import com.ibm.datatools.multidimensional.util.MDMModelUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public class MdmToCubingTransform {
	/**
	 * Names of namespaces matched exactly, case-sensitive, against the direct children of the root
	 * namespace; the fields are not final, so reassigning one changes every later lookup.
	 */
	public static String PhysicalView = "PhysicalView";
	public static String DimensionalView = "DimensionalView";
	public static String LogicalView = "LogicalView";

	/**
	 * Builds the skeleton (metadata, one schema and the "Common" cube model), then appends one
	 * cube model per measure dimension of each DimensionalView child namespace; a null model gives
	 * null. "Common" is added first, so it stays first in the schema and collects shared
	 * dimensions while the later cube models are built.
	 */
	public static DocumentRoot transform(Model model) {
		if (model == null)
			return null;
		DocumentRoot docRoot = CubingModelFactory.eINSTANCE
				.createDocumentRoot();
		MetadataType md = CubingModelFactory.eINSTANCE.createMetadataType();
		docRoot.setMetadata(md);
		md.setVersion(VersionType._100);
		MdSchemaType mdSch = CubingModelFactory.eINSTANCE.createMdSchemaType();
		md.getMdSchema().add(mdSch);

		// The schema name comes from the first data source only; the first entry of its mixed
		// feature map is cast to String, so that entry must hold text. With no data source the
		// name stays unset.
		if (model.getDataSource() != null && model.getDataSource().size() > 0) {
			DataSource ds = (DataSource) model.getDataSource().get(0);
			String dbName = (String) ((FeatureMap.Entry) ds.getCmDataSource()
					.getMixed().get(0)).getValue();
			mdSch.setName(dbName);
		}
		mdSch.setSchema("MDX");
		CubeModelType ccm = CubingModelFactory.eINSTANCE.createCubeModelType();
		mdSch.getCubeModel().add(ccm);
		ccm.setName("Common");
		ccm.setBusinessName("Common");
		ccm.setSchema("MDX");

		// Only direct children of the root namespace are checked, so a DimensionalView nested
		// deeper is not converted.
		for (Iterator iter = (Iterator) model.getNamespace().getNamespace()
				.iterator(); iter.hasNext();) {
			Namespace ns = (Namespace) iter.next();
			if (ns.getName().equals(DimensionalView))
				mdSch.getCubeModel().addAll(
						MdmToCubingTransform.transform(ns, ccm));
		}

		return docRoot;
	}

	/**
	 * Creates one cube model per dimension of type MEASURE, in the namespace's dimension order;
	 * other dimensions are reached only through scope relationships in setSectionObjectFeatures,
	 * and the shared model ccm is filled as a side effect.
	 */
	public static List<CubeModelType> transform(Namespace srcObj, CubeModelType ccm) {
		if (srcObj == null)
			return null;
		List<CubeModelType> tgtObj = new ArrayList<CubeModelType>();
		for (Iterator iter = (Iterator) srcObj.getDimension().iterator(); iter.hasNext();) {
			Dimension dim = (Dimension) iter.next();
			if (dim.getType() == DimensionType.MEASURE) {
				CubeModelType cm = CubingModelFactory.eINSTANCE
						.createCubeModelType();
				tgtObj.add(cm);
				setSectionObjectFeatures(cm, srcObj, dim, ccm);
			}
		}
		return tgtObj;
	}
	
	/**
	 * Produces an AttributeType named after the attribute whose SQL expression holds one column
	 * built from the attribute's external name, table and schema; null in gives null out.
	 */
	public static AttributeType transform(
			Attribute srcObj
	) {
		if (srcObj == null)
			return null;
		AttributeType tgtObj = CubingModelFactory.eINSTANCE
				.createAttributeType();
		setAttributeFeatures(tgtObj, srcObj);
		return tgtObj;
	}

	/**
	 * Produces an aggregation with exactly one dimension reference and a function name mapped from
	 * the rule's aggregate type; a type outside the seven listed leaves the function unset.
	 */
	public static AggregationType transform(
			AggregateRule srcObj
	) {
		if (srcObj == null)
			return null;
		AggregationType tgtObj = CubingModelFactory.eINSTANCE
				.createAggregationType();
		ObjectDimensionRefType dimRefType = CubingModelFactory.eINSTANCE.createObjectDimensionRefType();
		tgtObj.getDimensionRef().add(dimRefType);
		srcObj.getDimensionRef();
		// The dimension reference is filled only when MDMModelUtil holds a model; otherwise it
		// stays in the aggregation empty.
		Model model = MDMModelUtil.getModel();
		if( model != null ) {
			Namespace ns = model.getNamespace();
			Dimension dim = srcObj.getDimensionRefObject();
			dimRefType.setName(dim.getName());
			dimRefType.setSchema(dim.getExternalSchema());
			// Sharing is judged over the whole namespace tree from the root with a count of zero,
			// unlike addSharedDimension, which looks at a single section object.
			if( isSharedDimension(dim, ns, 0) )
				dimRefType.setCategory(PrivatePublicType.PUBLIC);
			else
				dimRefType.setCategory(PrivatePublicType.PRIVATE);
		}
		
		AggregateType at = srcObj.getApplyAggregate();
		if (at == AggregateType.SUM)
			tgtObj.setFunction("SUM");
		else if (at == AggregateType.AVERAGE)
			tgtObj.setFunction("AVG");
		else if (at == AggregateType.MAXIMUM)
			tgtObj.setFunction("MAX");
		else if (at == AggregateType.MINIMUM)
			tgtObj.setFunction("MIN");
		else if (at == AggregateType.STANDARD_DEVIATION)
			tgtObj.setFunction("STDDEV");
		else if (at == AggregateType.COUNT)
			tgtObj.setFunction("COUNT");
		else if (at == AggregateType.VARIANCE)
			tgtObj.setFunction("VARIANCE");
		return tgtObj;
	}

	/**
	 * Builds a cube model's facts from a measure dimension: its attributes through
	 * setEntityFeatures, then one MeasureType per measure in source order. The first measure
	 * becomes the default measure reference; with no measures no default is set.
	 */
	public static FactsType transformFacts(Dimension srcObj) {
		if (srcObj == null)
			return null;
		FactsType tgtObj = CubingModelFactory.eINSTANCE.createFactsType();
		setEntityFeatures(tgtObj, srcObj);

		int i = 0;
		EList list = tgtObj.getMeasure();
		for (Iterator iter = (Iterator) srcObj.getMeasure().iterator(); iter.hasNext();) {
			Measure ms = (Measure) iter.next();
			list.add(transform(ms));
			if (i == 0/* it is the first measure */) {
				ObjectParentRefType objRef = CubingModelFactory.eINSTANCE
						.createObjectParentRefType();
				tgtObj.setDefaultMeasureRef(objRef);
				objRef.setName(ms.getName());
				objRef.setSchema(ms.getExternalSchema());
			}
			i++;
		}
		return tgtObj;
	}

	/**
	 * Converts a dimension in three passes into one target: entity attributes appended without a
	 * name check, then determinant key attributes missing by name, then hierarchies, which add
	 * levels, more attributes and joins. Types other than REGULAR and TIME leave the target type
	 * unset.
	 */
	public static com.ibm.datamodels.multidimensional.cubing.DimensionType transform(Dimension srcObj) {
		if (srcObj == null)
			return null;
		com.ibm.datamodels.multidimensional.cubing.DimensionType tgtObj = CubingModelFactory.eINSTANCE
				.createDimensionType();
		setEntityFeatures(tgtObj, srcObj);

		if (srcObj.getType() == DimensionType.REGULAR)
			tgtObj.setType(TypeType.REGULAR);
		else if (srcObj.getType() == DimensionType.TIME)
			tgtObj.setType(TypeType.TIME);

		for (Iterator iter = (Iterator) srcObj.getDeterminant().iterator(); iter.hasNext();) {
			Determinant det = (Determinant) iter.next();
			EList tgtList = tgtObj.getAttribute();
			// tgtIter is reset after every key, so each key is compared with the whole current
			// list, including keys added just before. Example: entity attribute ID plus
			// determinant key ID yields one attribute ID.
			for (Iterator keyIter = det.getKeyObject().iterator(), tgtIter = tgtObj.getAttribute()
					.iterator(); keyIter
					.hasNext();) {
				Attribute att = (Attribute) keyIter.next();
				boolean exist = false;
				while (tgtIter.hasNext()) {
					AttributeType tgtAtt = (AttributeType) tgtIter.next();
					if (tgtAtt.getName().equals(att.getName())) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					tgtList.add(transform(att));
				}
				tgtIter = tgtObj.getAttribute().iterator();
			}
		}
		
		
		EList list = tgtObj.getHierarchy();
		// Hierarchies are converted in order and each may add levels to tgtObj, so a level used by
		// two hierarchies is created by the first and only referenced by the second.
		for(Iterator iter = (Iterator) srcObj.getHierarchy().iterator(); iter.hasNext();) {
			Hierarchy hier = (Hierarchy) iter.next();
			list.add(transform(hier, srcObj, tgtObj));
		}
		
		return tgtObj;
	}

	
	/**
	 * Fills the shared DimensionType dim as a side effect: levels and hierarchy attributes not yet
	 * present by name, and joins. A parent-child hierarchy that is neither ragged nor balanced
	 * gets no type.
	 */
	public static HierarchyType transform (
			Hierarchy srcObj, 
			Dimension srcDim, 
			com.ibm.datamodels.multidimensional.cubing.DimensionType dim
	) {
		if( srcObj == null )
			return null;
		HierarchyType tgtObj = CubingModelFactory.eINSTANCE.createHierarchyType();
		setObjectFeatures(tgtObj, srcObj);
		
		
		// Ragged wins over balanced: ragged and balanced both true gives RAGGED. A parent-child
		// hierarchy that is neither keeps no type, any other becomes UNBALANCED.
		if (srcObj.isRagged())
			tgtObj.setType(TypeType3.RAGGED);
		else if( srcObj.isBalanced() )
			tgtObj.setType(TypeType3.BALANCED);
		else if( !srcObj.isParentChild() )
			tgtObj.setType(TypeType3.UNBALANCED);
		
		// Replaces the hierarchy's own external schema, set by setObjectFeatures above, with the
		// dimension's schema.
		tgtObj.setSchema(dim.getSchema());
		
		EList tgtList = dim.getLevel();
		// the first level becomes the hierarchy's "all" member
		boolean isRoot = true;
		for( Iterator iter = srcObj.getLevel().iterator(), tgtIter = tgtList.iterator();
				iter.hasNext(); ) {
			Level level = (Level)iter.next();
			String levelName = level.getName();
			// The first level gets no level reference and is not added to the dimension's levels;
			// only its name is used. Example: levels All, Year, Month give allMemberName All and
			// level references Year and Month.
			if( isRoot ) {
				tgtObj.setHasAllLevel(YesNoType.YES);
				tgtObj.setAllMemberName(levelName);
				tgtObj.setShowMembers(YesNoType.YES);
				isRoot = false;
			} else {
				// Every later level is referenced by the hierarchy whether or not the dimension
				// already had it.
				ObjectRefType objRef = CubingModelFactory.eINSTANCE.createObjectRefType();
				tgtObj.getLevelRef().add(objRef);
				objRef.setName(level.getName());
				objRef.setSchema(level.getExternalSchema());
				boolean exist = false;
				// tgtIter is reset before each search, so every level is compared with the whole
				// list.
				tgtIter = tgtList.iterator();
				while( tgtIter.hasNext() ) {
					LevelType tgtLevel = (LevelType)tgtIter.next();
					if( tgtLevel.getName().equals(levelName) ) {
						exist = true;
						break;
					}
				}
				if( !exist ) {
					// transform(Level, ...) also merges the level's attributes into the dimension
					// and records them on the new level.
					tgtList.add(transform(level, srcDim, dim));
					tgtIter = tgtList.iterator();
				}
			}
		}
		
		// Hierarchy attributes are added only when no attribute of the same name exists.
		tgtList = dim.getAttribute();
		for( Iterator iter = srcObj.getAttribute().iterator(); iter.hasNext(); ) {
				Attribute att = (Attribute)iter.next();
				boolean exist = false;
				for( Iterator tgtIter = tgtList.iterator(); tgtIter.hasNext(); ) {
					if( ((AttributeType)tgtIter.next()).getName().equals(att.getName()) ) {
						exist = true;
						break;
					}
				}
				if( !exist )
					tgtList.add(transform(att));
		}
		
		// Runs once per hierarchy over all attributes the dimension holds so far, and each run
		// appends joins to dim.
		createDimensionJoins(dim, srcDim);
		
		return tgtObj;
	}
	
	/**
	 * Builds a level from its attribute group, merging the group's attributes into dim by name.
	 * The type follows the source dimension's type, and the schema taken from the level's external
	 * schema is replaced by the dimension's.
	 */
	public static LevelType transform (
			Level srcObj, 
			Dimension srcDim,
			com.ibm.datamodels.multidimensional.cubing.DimensionType dim) {
		if (srcObj == null)
			return null;
		LevelType tgtObj = CubingModelFactory.eINSTANCE.createLevelType();
		setAttributeGroupFeatures(tgtObj, srcObj, dim);
		
		if( srcDim.getType() == DimensionType.REGULAR )
			tgtObj.setType(TypeType2.REGULAR);
		else if( srcDim.getType() == DimensionType.TIME )
			tgtObj.setType(TypeType2.TIME);
		tgtObj.setSchema(dim.getSchema());
		return tgtObj;
	}

	/**
	 * setAttributeFeatures already gives the measure one aggregation from its regular aggregate;
	 * when aggregate rules exist, that one is cleared and replaced by one per rule, in order.
	 * Example: regular SUM plus one AVERAGE rule gives a single AVG aggregation with its dimension
	 * reference.
	 */
	public static MeasureType transform(
			Measure srcObj
	) {
		if (srcObj == null)
			return null;
		MeasureType tgtObj = CubingModelFactory.eINSTANCE.createMeasureType();
		setAttributeFeatures(tgtObj, srcObj);

		if (srcObj.getAggregateRule().size() > 0) {
			EList list = tgtObj.getAggregation();
			list.clear();
			for (Iterator iter = (Iterator) srcObj.getAggregateRule()
					.iterator(); iter.hasNext();) {
				AggregateRule ar = (AggregateRule) iter.next();
				list.add(transform(ar));
			}
			return tgtObj;
		}

		return tgtObj;
	}

	/**
	 * Sets name, schema, audit fields and, for measures, the default aggregation, then attaches a
	 * SQL expression with a single column. An AttributeType holds one expression, a MeasureType
	 * appends to a list, and other ObjectType kinds get none.
	 */
	static protected void setAttributeFeatures(ObjectType tgtObj,
			Attribute srcObj
			) {
		setReportObjectFeatures(tgtObj, srcObj);
		setReportItemFeatures(tgtObj, srcObj);
		if (tgtObj instanceof AttributeType) {
			SqlExpressionType1 sql = CubingModelFactory.eINSTANCE.createSqlExpressionType1();
			((AttributeType) tgtObj).setSqlExpression(sql);
			// Both branches use the same template with exactly one column in the expression's
			// column list.
			sql.setTemplate("{$$1}");
			EList list = sql.getColumn();
			ColumnType col = CubingModelFactory.eINSTANCE.createColumnType();
			list.add(col);
			col.setName(srcObj.getExternalName());
			col.setTableName(srcObj.getExternalTable());
			col.setTableSchema(srcObj.getExternalSchema());
		} else if (tgtObj instanceof com.ibm.datamodels.multidimensional.cubing.MeasureType) {
			EList sqlList = ((MeasureType) tgtObj).getSqlExpression();
			SqlExpressionType sql = CubingModelFactory.eINSTANCE.createSqlExpressionType();
			sqlList.add(sql);
			sql.setTemplate("{$$1}");
			EList list = sql.getColumn();
			ColumnType col = CubingModelFactory.eINSTANCE.createColumnType();
			list.add(col);
			col.setName(srcObj.getExternalName());
			col.setTableName(srcObj.getExternalTable());
			col.setTableSchema(srcObj.getExternalSchema());
		}
	}
	
	
	/**
	 * Copies name and audit fields to the level, then walks the group's attributes in order,
	 * merging each into the dimension's attribute list.
	 */
	static protected void setAttributeGroupFeatures(LevelType tgtObj, AttributeGroup srcObj, com.ibm.datamodels.multidimensional.cubing.DimensionType dim){
		setReportObjectFeatures(tgtObj, srcObj);
		
		EList tgtList = dim.getAttribute();
		// tgtIter is reset before each search, so every attribute is compared with the whole
		// list. Either way, the level gets a reference to the attribute.
		for( Iterator iter = srcObj.getAttribute().iterator(), tgtIter = tgtList.iterator(); 
			iter.hasNext();
			) {
			Attribute att = (Attribute)iter.next();
			boolean exist = false;
			tgtIter = tgtList.iterator();
			while( tgtIter.hasNext() ) {
				AttributeType tgtAtt = (AttributeType)tgtIter.next();
				if( tgtAtt.getName().equals(att.getName())) {
					exist = true;
					break;
				}
			}
			if( !exist ) {
				tgtList.add(transform(att));
				tgtIter = tgtList.iterator();
				setLevelAttributeRef(tgtObj, att);
			} else {
				setLevelAttributeRef(tgtObj, att);
			}
		}
	}
	
	/**
	 * Role names are read from the first Name of each role, so each role needs at least one name.
	 * "_businessKey" makes the attribute a level key, "_memberCaption" the default attribute, and
	 * no roles a related attribute; an attribute whose roles all have other names gets no
	 * reference. One reference object serves every placement.
	 */
	static protected void setLevelAttributeRef(LevelType level, Attribute srcAtt) {
		ObjectRefType objRef = CubingModelFactory.eINSTANCE.createObjectRefType();
		objRef.setName(srcAtt.getName());
		objRef.setSchema(srcAtt.getExternalSchema());
		for( Iterator iter = srcAtt.getRole().iterator(); iter.hasNext(); ) {
			Role role = (Role) iter.next();
			Name name = (Name) role.getName().get(0);
			String roleName = name.getValue();
			if( roleName.equals("_businessKey")) {
				level.getLevelKeyRef().add(objRef);
			} else 
			if( roleName.equals("_memberCaption")) {
				level.setDefaultAttributeRef(objRef);
			}			
		}
		
		if( srcAtt.getRole().isEmpty() ) {
			level.getRelatedAttributeRef().add(objRef);
		}
		
	}
	
	static protected void setDataItemFeatures(ObjectType tgtObj, DataItem srcObj) {
	}

	/**
	 * Facts and dimensions receive one AttributeType per entity attribute, appended in order with
	 * no name check, so later merges compare against these. Other ObjectType kinds get only the
	 * report object fields.
	 */
	static protected void setEntityFeatures(ObjectType tgtObj,
			Entity srcObj) {
		setReportObjectFeatures(tgtObj, srcObj);
		
			if( tgtObj instanceof FactsType ) {
			EList list = ((FactsType)tgtObj).getAttribute();
			for( Iterator iter = srcObj.getAttribute().iterator(); iter.hasNext(); ) {
				Attribute att = (Attribute)iter.next();
				list.add(transform(att));
			}
		}
			
			if( tgtObj instanceof com.ibm.datamodels.multidimensional.cubing.DimensionType ) {
				EList list = ((com.ibm.datamodels.multidimensional.cubing.DimensionType)tgtObj).getAttribute();
				for( Iterator iter = srcObj.getAttribute().iterator(); iter.hasNext(); ) {
					Attribute att = (Attribute)iter.next();
					list.add(transform(att));
				}
		}
	}

	static protected void setObjectFeatures(ObjectType tgtObj, com.ibm.datamodels.multidimensional.Object srcObj) {
		setReportObjectFeatures(tgtObj, srcObj);
	}
	
	/**
	 * For measures only, appends exactly one aggregation from the regular aggregate type;
	 * UNSUPPORTED maps to "None", and a type not listed still adds the aggregation but with no
	 * function.
	 */
	static protected void setReportItemFeatures(ObjectType tgtObj,
			ReportItem srcObj 
			) {
		setDataItemFeatures(tgtObj, srcObj);

		if (tgtObj instanceof MeasureType) {
			RegularAggregateType at = srcObj.getRegularAggregate();
			AggregationType aggType = CubingModelFactory.eINSTANCE.createAggregationType();
			if (at == RegularAggregateType.SUM)
				aggType.setFunction("SUM");
			else if (at == RegularAggregateType.AVERAGE)
				aggType.setFunction("AVG");
			else if (at == RegularAggregateType.MAXIMUM)
				aggType.setFunction("MAX");
			else if (at == RegularAggregateType.MINIMUM)
				aggType.setFunction("MIN");
			else if (at == RegularAggregateType.STANDARD_DEVIATION)
				aggType.setFunction("STDDEV");
			else if (at == RegularAggregateType.COUNT)
				aggType.setFunction("COUNT");
			else if (at == RegularAggregateType.VARIANCE)
				aggType.setFunction("VARIANCE");
			else if (at == RegularAggregateType.UNSUPPORTED)
				aggType.setFunction("None");
			((MeasureType) tgtObj).getAggregation().add(aggType);
		}
	}

	/**
	 * The business name repeats the name, and create and modify time, creator and modifier all
	 * come from the single last-changed pair, so creation and modification match.
	 */
	static protected void setReportObjectFeatures(ObjectType tgtObj, ReportObject srcObj) {
		tgtObj.setName(srcObj.getName());
		tgtObj.setBusinessName(srcObj.getName());
		tgtObj.setSchema(srcObj.getExternalSchema());
		tgtObj.setComments(srcObj.getComment());
		tgtObj.setCreateTime(srcObj.getLastChanged());
		tgtObj.setCreator(srcObj.getLastChangedBy());
		tgtObj.setModifyTime(srcObj.getLastChanged());
		tgtObj.setModifier(srcObj.getLastChangedBy());
	}

	/**
	 * Fills the cube model for one measure dimension: name and audit fields, facts, then one
	 * dimension info per scope relationship of the section object with the measure dimension on
	 * one side. The other side is added here as a private dimension unless addSharedDimension
	 * treats it as shared, in which case it lives in ccm and is only referenced.
	 */
	static protected void setSectionObjectFeatures(CubeModelType tgtObj,
			SectionObject srcObj, Dimension msrDim, CubeModelType ccm) {
		setReportObjectFeatures(tgtObj, msrDim);
		tgtObj.setFacts(transformFacts(msrDim));
		
		List list = tgtObj.getDimension();
		for( Iterator iter = srcObj.getScopeRelationship().iterator(); iter.hasNext(); ) {
			ScopeRelationship srel = (ScopeRelationship)iter.next();
			Dimension regDim = null;
			boolean isPrivate = false;
			Dimension leftDim = (Dimension)srel.getLeft().getRefObject();
			Dimension rightDim = (Dimension)srel.getRight().getRefObject();
			// Sides are compared by identity, and a relationship touching neither side as msrDim
			// is skipped. Example: Sales-Store with msrDim Sales gives regDim Store.
			if( leftDim == msrDim )
				regDim = rightDim;
			else
			if( rightDim == msrDim )
				regDim = leftDim;
			
			if( regDim != null ) {
				if( !addSharedDimension(regDim, srcObj, ccm) )
				{
					// Private here means the dimension appears in exactly one scope relationship
					// of the section object, so it is converted once, inside this cube model.
					list.add(transform(regDim));
					isPrivate = true;
				}				
				DimensionInfoType dimInfo = createDimensionInfo(srel, msrDim, regDim, isPrivate);
				tgtObj.getDimensionInfo().add(dimInfo);
			}
		}
	}
	
	/**
	 * Counts scope relationships of the section object touching dim on either side; more than one
	 * makes it shared, added to ccm once by name and external schema, with true returned even when
	 * already present. Example: Time related to Sales and Inventory counts two, so Time goes into
	 * Common once and both cube models reference it as public.
	 */
	static protected boolean addSharedDimension(Dimension dim, SectionObject secObj, CubeModelType ccm) {
		boolean isShared = false;
		int hit = 0;
		for( Iterator iter = secObj.getScopeRelationship().iterator(); iter.hasNext(); ) {
			ScopeRelationship srel = (ScopeRelationship) iter.next();
			Dimension leftDim = (Dimension)srel.getLeft().getRefObject();
			Dimension rightDim = (Dimension)srel.getRight().getRefObject();
			if( leftDim == dim | rightDim == dim ) {
				hit++;
			}
		}
		
		if( hit > 1 ) {        // add shared dimension
			isShared = true;
			List ccmList = ccm.getDimension();
			boolean exist = false;
			for (Iterator cdimIter = ccmList.iterator(); cdimIter.hasNext(); ) {
				com.ibm.datamodels.multidimensional.cubing.DimensionType cdim = (com.ibm.datamodels.multidimensional.cubing.DimensionType)
						cdimIter.next();
				// cdim.getSchema() is the dimension's external schema set by
				// setReportObjectFeatures. A null schema matches only a null external schema.
				if( cdim.getName().equals(dim.getName())
						&& (cdim.getSchema() == null ? dim.getExternalSchema() == null
								: cdim.getSchema().equals(dim.getExternalSchema()))) {
					exist = true;
					break;
				}
			}
			if( !exist ) {
				ccmList.add(transform(dim));
			}
		}
		return isShared;
	}

	/**
	 * Adds the relationships of ns touching dim to the count passed in and, while the total is at
	 * most one, tries each child namespace with that total, stopping at the first that reaches
	 * two. The count is passed by value, so it builds down one chain of nesting, not across
	 * siblings. Example: root 0 with children at 1 and 1 is not shared; root 1 with a child at 1
	 * is.
	 */
	static protected boolean isSharedDimension(Dimension dim, Namespace ns, int hit) {
		boolean isShared = false;
		for( Iterator iter = ns.getScopeRelationship().iterator(); iter.hasNext(); ) {
			ScopeRelationship srel = (ScopeRelationship) iter.next();
			Dimension leftDim = (Dimension)srel.getLeft().getRefObject();
			Dimension rightDim = (Dimension)srel.getRight().getRefObject();
			if( leftDim == dim | rightDim == dim ) {
				hit++;
			}
		}

		if (hit > 1 )
			isShared = true;
		else {
			for (Iterator nsirter = ns.getNamespace().iterator(); nsirter.hasNext();) {
				Namespace cns = (Namespace) nsirter.next();
				if (isSharedDimension(dim, cns, hit)) {
					isShared = true;
					break;
				}
			}
		}
		return isShared;
	}

	
	/**
	 * The fact side of the join uses the relationship's column on the measure dimension's side,
	 * and the dimension side uses the other column. The cardinality is always many-to-one.
	 */
	static protected DimensionInfoType createDimensionInfo(ScopeRelationship srel, Dimension msrDim, Dimension regDim, boolean isPrivate) {
		DimensionInfoType dimInfo = CubingModelFactory.eINSTANCE.createDimensionInfoType();
		ObjectDimensionRefType dimRef = CubingModelFactory.eINSTANCE.createObjectDimensionRefType();
		dimInfo.setDimensionRef(dimRef);
		dimRef.setName(regDim.getName());
		if( isPrivate )
			dimRef.setCategory(PrivatePublicType.PRIVATE);
		else 
			dimRef.setCategory(PrivatePublicType.PUBLIC);
		dimRef.setSchema(regDim.getExternalSchema());
		
		JoinType join = CubingModelFactory.eINSTANCE.createJoinType();
		dimInfo.setJoin(join);
		// Example: measure dimension Sales and dimension Store give the join name Sales-Store,
		// whose schema is the measure dimension's.
		String name = msrDim.getName() + "-" + regDim.getName();
		join.setName(name);
		join.setBusinessName(name);
		join.setCardinality(CardinalityType.N1);
		join.setCategory(CategoryType.FD);
		join.setSchema(msrDim.getExternalSchema());
		join.setType(TypeType1.INNER);
		List list = join.getAttributeJoin();
		AttributeJoinType attJoin = CubingModelFactory.eINSTANCE.createAttributeJoinType();
		list.add(attJoin);
		attJoin.setOperator(OperatorType.__);
		ObjectRefType leftObj = CubingModelFactory.eINSTANCE.createObjectRefType();
		attJoin.setLeftAttributeRef(leftObj);
		boolean msrLeft = (Dimension)srel.getLeft().getRefObject() == msrDim;
		leftObj.setName(msrLeft ? srel.getLeftColumn() : srel.getRightColumn());
		leftObj.setSchema(msrDim.getExternalSchema());
		ObjectRefType rightObj = CubingModelFactory.eINSTANCE.createObjectRefType();
		attJoin.setRightAttributeRef(rightObj);
		rightObj.setName(msrLeft ? srel.getRightColumn() : srel.getLeftColumn());
		rightObj.setSchema(regDim.getExternalSchema());		
		return dimInfo;
	}
	
	
	/**
	 * Collects the table name of every column in every attribute's SQL expression, then gathers
	 * PhysicalView relationships whose two entities are both among those tables and turns each
	 * into a join on dim. Each attribute must carry a SQL expression, which transform(Attribute)
	 * supplies.
	 */
	static protected void createDimensionJoins(com.ibm.datamodels.multidimensional.cubing.DimensionType dim, Dimension srcDim) {
		Set tabSet = new HashSet();
		
		for (Iterator iter = dim.getAttribute().iterator(); iter.hasNext();) {
			AttributeType att = (AttributeType)iter.next();
			for( Iterator colIter = att.getSqlExpression().getColumn().iterator(); colIter.hasNext(); ) {
				String tab = ((ColumnType)colIter.next()).getTableName();
				tabSet.add(tab);
			}
		}
		
		// A relationship reached from both of its tables is the same object, so the set keeps it
		// once; joins are then created in the set's iteration order, not the model's order.
		Set relSet = new HashSet();
		for( Iterator tabIter = tabSet.iterator(); tabIter.hasNext(); ) {
			String tab = (String)tabIter.next();
			Namespace pv = getPhysicalView();
			getRelationships(pv, tab, tabSet, relSet);			
		}
		
		for( Iterator relIter = relSet.iterator(); relIter.hasNext(); ) {
			Relationship rel = (Relationship)relIter.next();
			createDimensionJoin(dim, srcDim, rel);
		}
	}
	
	/**
	 * Treats the left entity as parent and the right as child: the join is named child-parent, its
	 * left reference uses the child's column and its right the parent's. A column is qualified
	 * with its entity name unless it already holds a dot or the entity carries the dimension's
	 * name. Example: dimension Store, Region(REGION_ID) to Store(REGION_ID) gives Store-Region
	 * with REGION_ID and Region.REGION_ID.
	 */
	static protected void createDimensionJoin(com.ibm.datamodels.multidimensional.cubing.DimensionType tgtObj, Dimension srcObj, Relationship rel) {
		JoinType join = CubingModelFactory.eINSTANCE.createJoinType();
		tgtObj.getJoin().add(join);

		String parentEnt = rel.getLeft().getRefObject().getName();
		String childEnt = rel.getRight().getRefObject().getName();
		
		String name = childEnt + "-" + parentEnt;
		// The new join is already in the list with no name, hence the null check. On a clash the
		// name gets an underscore and a random int, possibly negative, and the remaining joins are
		// compared against the new name.
		for( Iterator joinIter = tgtObj.getJoin().iterator(); joinIter.hasNext(); ) {
			JoinType join1 = (JoinType)joinIter.next();
			String joinName = join1.getName();
			if( joinName != null && joinName.equals(name))
				name = name + '_' + new Random().nextInt();
		}
		join.setName(name);
		join.setBusinessName(name);
		join.setCardinality(CardinalityType.N1);
		join.setCategory(CategoryType.DD);
		join.setSchema(srcObj.getExternalSchema());
		join.setType(TypeType1.INNER);
		List list = join.getAttributeJoin();
		AttributeJoinType attJoin = CubingModelFactory.eINSTANCE.createAttributeJoinType();
		list.add(attJoin);
		attJoin.setOperator(OperatorType.__);
		ObjectRefType leftObj = CubingModelFactory.eINSTANCE.createObjectRefType();
		attJoin.setLeftAttributeRef(leftObj);
		String leftObjName = rel.getRightColumn();
		if( !tgtObj.getName().equals(childEnt) && (leftObjName.indexOf('.') < 0) )
			leftObjName = childEnt + '.' + leftObjName;
		leftObj.setName(leftObjName);
		leftObj.setSchema(srcObj.getExternalSchema());
		// Ensures the dimension holds an attribute named like the join column where the
		// LogicalView can supply one.
		assertExistence(tgtObj, leftObj);
		
		ObjectRefType rightObj = CubingModelFactory.eINSTANCE.createObjectRefType();
		attJoin.setRightAttributeRef(rightObj);
		String rightObjName = rel.getLeftColumn();
		if( !tgtObj.getName().equals(parentEnt) && (rightObjName.indexOf('.') < 0) )
			rightObjName = parentEnt + '.' + rightObjName;
		rightObj.setName(rightObjName);
		rightObj.setSchema(srcObj.getExternalSchema());		
		assertExistence(tgtObj, rightObj);
	}

	
	/**
	 * Returns the first direct child of the root namespace named PhysicalView, or null;
	 * MDMModelUtil.getModel() must return a model here, as it is used without a null check.
	 */
	static protected Namespace getPhysicalView() {
		Namespace pv = null;
		Namespace rns = MDMModelUtil.getModel().getNamespace();
		for( Iterator iter = rns.getNamespace().iterator(); iter.hasNext(); ) {
			Namespace ns = (Namespace)iter.next();
			if( ns.getName().equals(PhysicalView) ) {
				pv = ns;
				break;
			}
		}
		return pv;
	}
	
	/**
	 * With no PhysicalView nothing is added, so the dimension gets no joins.
	 */
	static protected void getRelationships(Namespace pv, String tab, Set tabSet, Set relSet) {
		if( pv == null )
			return;
		for( Iterator iter = pv.getRelationship().iterator(); iter.hasNext(); ) {
			Relationship rel = (Relationship)iter.next();
			if( isApplicableRelationship(rel, tab, tabSet) )
				relSet.add(rel);
		}
	}
	
	/**
	 * True when one side's entity is tab and the other side's entity is any table of the
	 * dimension. Example: tables Store and Region with tab Store: Store-Region qualifies,
	 * Store-Product does not; a relationship from Store to itself also qualifies.
	 */
	static protected boolean isApplicableRelationship(Relationship rel, String tab, Set tabSet) {
		boolean isApplicable = false;
		String leftEnt = rel.getLeft().getRefObject().getName();
		String rightEnt = rel.getRight().getRefObject().getName();
		
		isApplicable = ((leftEnt.equals(tab) && tabSet.contains(rightEnt)) | (rightEnt.equals(tab) && tabSet.contains(leftEnt)) );
		return isApplicable;
	}
	
	/**
	 * Matches by exact name; when missing, only a dotted name found in the LogicalView adds an
	 * attribute, renamed to the full dotted name so later joins on that column find it.
	 * Unqualified or unknown names add nothing.
	 */
	static protected void assertExistence(com.ibm.datamodels.multidimensional.cubing.DimensionType dim, ObjectRefType joinObj) {
		String joinObjName = joinObj.getName();
		boolean exist = false;
		for (Iterator iter = dim.getAttribute().iterator(); iter.hasNext();) {
			AttributeType dimAtt = (AttributeType)iter.next();
			if( dimAtt.getName().equals(joinObjName) ) {
				exist = true;
				break;
			}
		}
		if( !exist ) {
			Attribute lvAtt = findAttribute(joinObjName);
			if( lvAtt != null ) {
				AttributeType att = transform(lvAtt);
				att.setName(joinObjName);
				att.setBusinessName(joinObjName);
				dim.getAttribute().add(att);
			}
		}
	}
	
	
	/**
	 * Splits at the first dot only. Example: "A.B.C" looks up entity "A" and attribute "B.C". If
	 * there is no LogicalView, it returns null.
	 */
	static protected Attribute findAttribute(String joinObjName) {
		int dot = joinObjName.indexOf('.');
		// a name without an entity prefix cannot be resolved
		if( dot < 0 )
			return null;
		String entName = joinObjName.substring(0, dot);
		String attName = joinObjName.substring(dot + 1);
		if( entName == null | attName == null )
			return null;
		
		Namespace pv = getLogicalView();
		if( pv == null )
			return null;
		// Every entity with the wanted name is searched, and the first matching attribute wins.
		for (Iterator iter = pv.getEntity().iterator(); iter.hasNext();) {
			Entity ent = (Entity)iter.next();
			if( ent.getName().equals(entName) ) {
				for( Iterator attIter = ent.getAttribute().iterator(); attIter.hasNext(); ) {
					Attribute att = (Attribute)attIter.next();
					if( att.getName().equals(attName) )	{
						return att;
					}
				}
			}
		}
		return null;
	}
	

	/**
	 * Same lookup as getPhysicalView, for the namespace named LogicalView; null when there is
	 * none.
	 */
	static protected Namespace getLogicalView() {
		Namespace pv = null;
		Namespace rns = MDMModelUtil.getModel().getNamespace();
		for( Iterator iter = rns.getNamespace().iterator(); iter.hasNext(); ) {
			Namespace ns = (Namespace)iter.next();
			if( ns.getName().equals(LogicalView) ) {
				pv = ns;
				break;
			}
		}
		return pv;
	}
}
