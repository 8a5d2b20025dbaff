/*
 * Converts a cubing metadata tree of schema, cube models, facts, dimensions, levels, hierarchies,
 * measures and aggregations into a multidimensional Model built with the multidimensional model
 * factory. The top-level transform runs fixed passes over the cube models of the first schema. It
 * creates a namespace under a root namespace for each source schema name not already in the tree,
 * then turns facts into measure dimensions and dimensions into regular or time dimensions, then
 * places the dimensions of the cube model named Common, then builds scope relationships, and last
 * attaches aggregation rules to measures. Later passes find earlier results by name, searching the
 * namespace tree depth first, so the order of the passes matters. Levels of one dimension share a
 * running list of attribute copies, and a level used by more than one hierarchy is copied.
 */
package com.ibm.datatools.multidimensional.cubing;

import com.ibm.datamodels.multidimensional.AggregateRule;
import com.ibm.datamodels.multidimensional.AggregateType;
import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.AttributeGroup;
import com.ibm.datamodels.multidimensional.CardinalityType;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.Level;
import com.ibm.datamodels.multidimensional.Measure;
import com.ibm.datamodels.multidimensional.Model;
import com.ibm.datamodels.multidimensional.ModelObject;
import com.ibm.datamodels.multidimensional.MultidimensionalModelFactory;
import com.ibm.datamodels.multidimensional.Name;
import com.ibm.datamodels.multidimensional.Namespace;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.RelationshipEnd;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.ReportObject;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.ScopeRelationship;
import com.ibm.datamodels.multidimensional.cubing.AggregationType;
import com.ibm.datamodels.multidimensional.cubing.AttributeJoinType;
import com.ibm.datamodels.multidimensional.cubing.AttributeType;
import com.ibm.datamodels.multidimensional.cubing.CubeModelType;
import com.ibm.datamodels.multidimensional.cubing.DimensionInfoType;
import com.ibm.datamodels.multidimensional.cubing.DimensionType;
import com.ibm.datamodels.multidimensional.cubing.FactsType;
import com.ibm.datamodels.multidimensional.cubing.HierarchyType;
import com.ibm.datamodels.multidimensional.cubing.JoinType;
import com.ibm.datamodels.multidimensional.cubing.LevelType;
import com.ibm.datamodels.multidimensional.cubing.MdSchemaType;
import com.ibm.datamodels.multidimensional.cubing.MeasureType;
import com.ibm.datamodels.multidimensional.cubing.MetadataType;
import com.ibm.datamodels.multidimensional.cubing.ObjectDimensionRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectRefType;
import com.ibm.datamodels.multidimensional.cubing.ObjectType;
import com.ibm.datamodels.multidimensional.cubing.SqlDataType;
import com.ibm.datamodels.multidimensional.cubing.TypeType;
import com.ibm.datamodels.multidimensional.cubing.TypeType3;
import com.ibm.datamodels.multidimensional.cubing.YesNoType;
import com.ibm.datatools.multidimensional.util.MDMModelUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Holds only static methods and keeps no state between calls; everything built is reached through
 * the returned Model and its namespace tree.
 */
public class CubingToMdmTransform {

    /**
     * Transform from MetadataType to Model
     *
     * @param md
     *            MetadataType
     * @return OLAP Model
     */
    public static com.ibm.datamodels.multidimensional.Model transform(MetadataType md) {
        // A null input yields null. The metadata must hold at least one schema, since get(0) is
        // called on the list, and any schema after the first is not read.
        if( md == null ) {
            return null;
        }
        MdSchemaType mdSchema = (MdSchemaType) md.getMdSchema().get(0);
        // The model and its root namespace both take the schema's name, so a cube model whose
        // schema has that same name reuses the root rather than getting a child namespace.
        Model model = MultidimensionalModelFactory.eINSTANCE.createModel();
        setModelObjectFeatures(model, mdSchema);

        Namespace ns = MultidimensionalModelFactory.eINSTANCE.createNamespace();
        setModelObjectFeatures(ns, mdSchema);

        model.setNamespace(ns);

        // nsSet collects the root plus every child namespace created below; the second pass looks
        // namespaces up by schema name in this flat set rather than in the tree.
        Set nsSet = new HashSet();
        nsSet.add(ns);
        Set rnsSet = null;
        // First pass: every cube model, Common included, contributes its schema names, so every
        // namespace exists before any dimension is placed in it.
        Iterator iter = mdSchema.getCubeModel().iterator();
        EList list = ns.getNamespace();
        while( iter.hasNext() ) {
            CubeModelType cm = (CubeModelType) iter.next();
            rnsSet = createNamespaces(cm, model);
            nsSet.addAll(rnsSet);
        }
        // Second pass: the facts and dimensions of each cube model become measure dimensions and
        // regular or time dimensions in their schema namespaces.
        iter = mdSchema.getCubeModel().iterator();
        list = ns.getNamespace();
        while( iter.hasNext() ) {
            CubeModelType cm = (CubeModelType) iter.next();
            // Common is matched by exact name; its dimensions are skipped here and placed by
            // setCommonDimensions instead.
            if( !cm.getName().equals("Common") ) {
                transform(cm, nsSet);
            }
        }

        // process common dimensions
        iter = mdSchema.getCubeModel().iterator();
        // Common dimensions are added after the other cube models and before the relationship
        // pass, so joins can resolve to them by name.
        while( iter.hasNext() ) {
            CubeModelType cm = (CubeModelType) iter.next();
            if( cm.getName().equals("Common") ) {
                setCommonDimensions(model, cm);
            }
        }

        // create relationships
        iter = mdSchema.getCubeModel().iterator();
        // Relationships are built only after all dimensions exist, because each end is resolved by
        // searching the whole namespace tree for a dimension name.
        while( iter.hasNext() ) {
            CubeModelType cm = (CubeModelType) iter.next();
            if( !cm.getName().equals("Common") ) {
                setScopeRelationships(cm, ns);
            }
        }

        // process extra aggregation rules and aggregate types
        iter = mdSchema.getCubeModel().iterator();
        while( iter.hasNext() ) {
            CubeModelType cm = (CubeModelType) iter.next();
            if( !cm.getName().equals("Common") ) {
                FactsType fact = cm.getFacts();
                // A cube model without facts contributes no aggregation rules.
                if( fact != null ) {
                    Iterator iterMeasure = fact.getMeasure().iterator();
                    while( iterMeasure.hasNext() ) {
                        MeasureType measure = (MeasureType) iterMeasure.next();

                        // This runs last because it looks up the measure dimension and the target
                        // dimensions in the finished namespace tree. It works on a copy of the
                        // source cube model's dimension list.
                        transformAggregation(measure, ns);
                    }
                }
            }
        }
        return model;
    }

    /**
     * Creates namespaces as direct children of the model's root namespace for the schema of the
     * facts and of each dimension, skipping any schema name already found in the tree. Returns
     * only the namespaces created by this call, so a schema shared with an earlier cube model or
     * with the root adds nothing to the result. A null cube model returns null.
     */
    public static Set createNamespaces(CubeModelType srcObj, Model model) {
        if( srcObj == null ) {
            return null;
        }
        Set nsSet = new HashSet();
        Namespace ns;
        FactsType fact = srcObj.getFacts();
        // A cube model without facts contributes only the schemas of its dimensions.
        if( fact != null ) {
            String schName = fact.getSchema();
            ns = findNamespace(model, schName);
            if( ns == null ) {
                Namespace tgtObj = MultidimensionalModelFactory.eINSTANCE.createNamespace();
                tgtObj.setName(schName);
                tgtObj.setExternalSchema(schName);
                model.getNamespace().getNamespace().add(tgtObj);
                // Adding to the tree at once means a second dimension with the same schema in this
                // cube model finds this namespace and does not create another one.
                nsSet.add(tgtObj);
            }
        }
        Iterator iter = srcObj.getDimension().iterator();
        while( iter.hasNext() ) {
            DimensionType dim = (DimensionType) iter.next();
            String schName = dim.getSchema();
            ns = findNamespace(model, schName);
            if( ns == null ) {
                Namespace tgtObj = MultidimensionalModelFactory.eINSTANCE.createNamespace();
                tgtObj.setName(schName);
                tgtObj.setExternalSchema(schName);
                model.getNamespace().getNamespace().add(tgtObj);
                nsSet.add(tgtObj);
            }
        }

        return nsSet;
    }

    /**
     * Transform from CubeModelType to NamespaceType Namespace.
     *
     * @param srcObj
     *            CubeModelType
     * @return Set<Namespace>
     */
    public static Set transform(CubeModelType srcObj, Set nsSet) {
        // Returns the same set it was given, after the cube model's facts and dimensions have been
        // added to namespaces in it; null input returns null and changes nothing.
        if( srcObj == null ) {
            return null;
        }

        setNamespacesFeatures(srcObj, nsSet);

        return nsSet;
    }

    /**
     * Transform from DimensionType to Dimension.
     *
     * @param srcObj
     *             DimensionType
     * @return Dimension
     */
    public static Dimension transform(DimensionType srcObj) {
        // A null source returns null. Source types other than REGULAR and TIME leave the target
        // type unset.
        if( srcObj == null ) {
            return null;
        }
        Dimension tgtObj = MultidimensionalModelFactory.eINSTANCE.createDimension();
        setEntityFeatures(tgtObj, srcObj);
        if( srcObj.getType() == TypeType.REGULAR ) {
            tgtObj.setType(com.ibm.datamodels.multidimensional.DimensionType.REGULAR);
        } else if( srcObj.getType() == TypeType.TIME ) {
            tgtObj.setType(com.ibm.datamodels.multidimensional.DimensionType.TIME);
        }

        // Levels are built before hierarchies because hierarchies refer to them by name through
        // levelList; lvlAttList is shared by all levels of this dimension, so a level can reuse
        // attribute copies made for an earlier level.
        List levelList = new ArrayList();
        List lvlAttList = new ArrayList();
        Iterator iter = srcObj.getLevel().iterator();
        while( iter.hasNext() ) {
            LevelType level = (LevelType) iter.next();
            levelList.add(transform(level, tgtObj, lvlAttList));
        }

        iter = srcObj.getHierarchy().iterator();
        EList list = tgtObj.getHierarchy();
        while( iter.hasNext() ) {
            HierarchyType hier = (HierarchyType) iter.next();
            // Each hierarchy is added only after it is fully built, so replicateSharedLevel sees
            // just the earlier hierarchies: the first hierarchy to use a level gets the object
            // from levelList, each later one gets a copy.
            list.add(transform(hier, tgtObj, levelList));
        }

        return tgtObj;
    }

    /**
     * Transform from FactsType to Dimension measure.
     *
     * @param srcObj
     *             FactsType
     * @return Dimension
     */
    public static Dimension transform(FactsType srcObj) {
        // A null source returns null. Facts become a dimension of type MEASURE that carries the
        // facts' attributes through setEntityFeatures and one Measure per source measure, in
        // source order.
        if( srcObj == null ) {
            return null;
        }
        Dimension tgtObj = MultidimensionalModelFactory.eINSTANCE.createDimension();
        tgtObj.setType(com.ibm.datamodels.multidimensional.DimensionType.MEASURE);
        setEntityFeatures(tgtObj, srcObj);
        Iterator iter = srcObj.getMeasure().iterator();
        EList list = tgtObj.getMeasure();

        while( iter.hasNext() ) {
            MeasureType ms = (MeasureType) iter.next();
            list.add(transform(ms));
        }
        return tgtObj;
    }

    /**
     * Create ScopeRelationship object based on Dimension.
     *
     * @param srcObj
     *            DimensionInfoType
     */
    public static ScopeRelationship transform(DimensionInfoType srcObj, Dimension msrDim, Namespace rns) {
        // A null source returns null. The relationship takes the join's name; its left end points
        // at the regular dimension named by the dimension reference, its right end at the measure
        // dimension.
        if( srcObj == null ) {
            return null;
        }
        ScopeRelationship tgtObj = MultidimensionalModelFactory.eINSTANCE.createScopeRelationship();
        RelationshipEnd leftEnd = MultidimensionalModelFactory.eINSTANCE.createRelationshipEnd();
        RelationshipEnd rightEnd = MultidimensionalModelFactory.eINSTANCE.createRelationshipEnd();
        tgtObj.setLeft(leftEnd);
        tgtObj.setRight(rightEnd);
        String dimName;
        String refobj;
        // The dimension reference and the join are used without null checks, and the join must
        // hold at least one attribute join because get(0) is called on that list.
        ObjectDimensionRefType dimRef = (ObjectDimensionRefType) srcObj.getDimensionRef();
        dimName = dimRef.getName();
        JoinType join = (JoinType) srcObj.getJoin();
        tgtObj.setName(join.getName());
        join.getCardinality();
        AttributeJoinType type = (AttributeJoinType) join.getAttributeJoin().get(0);
        // Right end zero to many and left end one to one: one row of the regular dimension relates
        // to any number of fact rows, and each fact row to exactly one dimension row.
        rightEnd.setMaxcard(CardinalityType.MANY);
        rightEnd.setMincard(CardinalityType.ZERO);
        refobj = MDMModelUtil.getQualifiedName(msrDim);
        rightEnd.setRefobj(refobj);
        leftEnd.setMaxcard(CardinalityType.ONE);
        leftEnd.setMincard(CardinalityType.ONE);
        // The lookup searches the whole tree below rns, so the regular dimension may live in
        // another schema namespace than the measure dimension, including one filled from Common;
        // if no dimension has the name, the left end's refobj stays unset.
        Dimension regDim = findDimension(rns, dimName);
        if( regDim != null ) {
            refobj = MDMModelUtil.getQualifiedName(regDim);
            leftEnd.setRefobj(refobj);
        }

        return tgtObj;
    }

    /**
     * Transform from HierarchyType to Hierarchy.
     *
     * @param srcObj
     *            HierarchyType
     * @return Hierarchy
     */
    public static Hierarchy transform(HierarchyType srcObj, Dimension dim, List levelList) {
        // A null source returns null. RAGGED sets only the ragged flag, BALANCED sets balanced to
        // true and UNBALANCED sets it to false; any other type sets neither.
        if( srcObj == null ) {
            return null;
        }
        Hierarchy tgtObj = MultidimensionalModelFactory.eINSTANCE.createHierarchy();
        setReportObjectFeatures(tgtObj, srcObj);
        TypeType3 type = srcObj.getType();
        if( type == TypeType3.RAGGED ) {
            tgtObj.setRagged(true);
        } else if( type == TypeType3.BALANCED ) {
            tgtObj.setBalanced(true);
        } else if( type == TypeType3.UNBALANCED ) {
            tgtObj.setBalanced(false);
        }
        EList list = tgtObj.getLevel();
        String rlName;
        // Every hierarchy gets a manual root level first, with an English name. With hasAllLevel
        // YES its name is the source all-member name; otherwise it is named All, so a hierarchy
        // without an all level still starts with a root level All.
        if( srcObj.getHasAllLevel() == YesNoType.YES ) {
            rlName = srcObj.getAllMemberName();
        } else {
            rlName = "All";
        }
        Level rootLevel = MultidimensionalModelFactory.eINSTANCE.createLevel();
        rootLevel.setName(rlName);
        list.add(rootLevel);
        Name name = MultidimensionalModelFactory.eINSTANCE.createName();
        name.setLocale("en");
        name.setValue(rlName);
        rootLevel.getNames().add(name);
        rootLevel.setIsManual(true);

        // Level references are matched by exact name against the dimension's levels in order; a
        // name with no match adds nothing, and only the first level with that name is used.
        Iterator iter = srcObj.getLevelRef().iterator();
        while( iter.hasNext() ) {
            ObjectRefType levelRef = (ObjectRefType) iter.next();
            String levelName = levelRef.getName();
            Iterator levelIter = levelList.iterator();
            while( levelIter.hasNext() ) {
                Level level = (Level) levelIter.next();
                if( level.getName().equals(levelName) ) {
                    // a level already used by another hierarchy of the dimension is copied
                    level = replicateSharedLevel(dim, level);
                    list.add(level);
                    break;
                }
            }
        }

        return tgtObj;
    }

    /**
     * Transform from LevelType to Level.
     *
     * @param srcObj
     *            LevelType
     * @return Level
     */
    public static Level transform(LevelType srcObj, Dimension dim, List lvlAttList) {
        // Unlike the other transforms this one has no null check, so srcObj must be non-null. The
        // level's attributes come from the dimension or from lvlAttList, as resolved in
        // setAttributeGroupFeatures.
        Level tgtObj;
        tgtObj = tgtObj = MultidimensionalModelFactory.eINSTANCE.createLevel();
        setAttributeGroupFeatures(tgtObj, srcObj, dim, lvlAttList);
        return tgtObj;
    }

    /**
     * Transform from AttributeType to Attribute.
     *
     * @param srcObj AttributeType
     * @return Attribute
     */
    public static Attribute transform(AttributeType srcObj) {
        // Null returns null; otherwise the attribute gets report object features and, since it is
        // not a measure, the default datatype from setDataType.
        if( srcObj == null ) {
            return null;
        }
        Attribute tgtObj = MultidimensionalModelFactory.eINSTANCE.createAttribute();
        setAttributeFeatures(tgtObj, srcObj);
        return tgtObj;
    }

    /**
     * Transform from MeasureType to Measure.
     *
     * @param srcObj
     *            MeasureType
     * @return Measure
     */
    public static Measure transform(MeasureType srcObj) {
        // Null returns null; otherwise the measure's SQL datatype sets the target datatype and
        // size through setDataType.
        if( srcObj == null ) {
            return null;
        }
        Measure tgtObj = MultidimensionalModelFactory.eINSTANCE.createMeasure();
        setAttributeFeatures(tgtObj, srcObj);
        return tgtObj;

    }

    /**
     * Does nothing when the measure has no aggregations. Otherwise it finds the target measure by
     * walking from the source measure up to its facts, then locating the facts' schema namespace
     * and the measure dimension of the same name. A single rule with no dimension references
     * becomes the measure's regular aggregate and no AggregateRule is made; any other set of rules
     * becomes one AggregateRule per covered dimension.
     */
    public static void transformAggregation(MeasureType srcMeasure, Namespace modelNs) {
        if( srcMeasure.getAggregation() == null || srcMeasure.getAggregation().size() == 0 ) {
        } else {
            // The measure's container is the facts that own it, and the facts' container is the
            // cube model read further below; both casts rely on that containment in the source
            // tree.
            FactsType srcFact = (FactsType) srcMeasure.eContainer();
            Namespace tgtFactNs = findNamespace(modelNs, srcFact.getSchema());
            Dimension tgtFact = findDimension(tgtFactNs, srcFact.getName());
            // The namespace, measure dimension and measure found here are used without null
            // checks, so each must have been created by the earlier passes under the same names.
            Measure tgtMeasure = (Measure) findAttribute(tgtFact.getMeasure(), srcMeasure.getName());
            if( srcMeasure.getAggregation().size() == 1 ) {
                AggregationType srcAgg = (AggregationType) srcMeasure.getAggregation().get(0);
                if(srcAgg.getDimensionRef() == null || srcAgg.getDimensionRef().size() == 0) {
                    // Function names are compared exactly and case-sensitively; any name ending in
                    // None maps to UNSUPPORTED, and an unrecognised name leaves the regular
                    // aggregate unset while still returning.
                    String aggFunc = srcAgg.getFunction();
                    if( aggFunc.equals("SUM") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.SUM);
                    } else if( aggFunc.equals("AVG") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.AVERAGE);
                    } else if( aggFunc.equals("MAX") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.MAXIMUM);
                    } else if( aggFunc.equals("MIN") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.MINIMUM);
                    } else if( aggFunc.equals("STDDEV") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.STANDARD_DEVIATION);
                    } else if( aggFunc.equals("COUNT") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.COUNT);
                    } else if( aggFunc.equals("VARIANCE") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.VARIANCE);
                    } else if( aggFunc.endsWith("None") ) {
                        tgtMeasure.setRegularAggregate(RegularAggregateType.UNSUPPORTED);
                    }
                    return;
                }
            }

            // This is a copy of the dimension list of the source cube model, made for this measure.
            // The explicit branch below removes entries from it. A catch-all rule therefore covers only the
            // dimensions that earlier explicit rules did not name. Rule order decides which
            // dimensions a catch-all rule covers.
            List srcDimList = new ArrayList(((CubeModelType)srcFact.eContainer()).getDimension());
            Iterator iter = srcMeasure.getAggregation().iterator();
            while( iter.hasNext() ) {
                AggregationType srcAggRule = (AggregationType) iter.next();
                // Worked example with cube dimensions A, B and C: SUM on B followed by AVG with no
                // references gives B SUM, A AVG and C AVG. With the order reversed, AVG first
                // yields rules for A, B and C, and SUM on B then adds a second rule for B.
                if( srcAggRule.getDimensionRef() == null || srcAggRule.getDimensionRef().size() <= 0 ) {

                    for( int i = 0; i < srcDimList.size(); i++ ) {
                        DimensionType srcDim = (DimensionType) srcDimList.get(i);
                        AggregateRule tgtAggRule = MultidimensionalModelFactory.eINSTANCE.createAggregateRule();
                        // The rule is attached to the measure before its function is set, so a
                        // function not in the list below leaves applyAggregate unset on a rule
                        // that stays attached.
                        tgtMeasure.getAggregateRule().add(tgtAggRule);

                        if( srcAggRule.getFunction().equals("SUM") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.SUM);
                        } else if( srcAggRule.getFunction().equals("AVG") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.AVERAGE);
                        } else if( srcAggRule.getFunction().equals("MAX") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.MAXIMUM);
                        } else if( srcAggRule.getFunction().equals("MIN") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.MINIMUM);
                        } else if( srcAggRule.getFunction().equals("STDDEV") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.STANDARD_DEVIATION);
                        } else if( srcAggRule.getFunction().equals("COUNT") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.COUNT);
                        } else if( srcAggRule.getFunction().equals("VARIANCE") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.VARIANCE);
                        } else if( srcAggRule.getFunction().endsWith("None") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.UNSUPPORTED);
                        }

                        // The lookup is by name across the whole tree from modelNs; when no
                        // dimension matches, the rule stays on the measure without a dimension
                        // reference.
                        Dimension tgtDim = findDimension(modelNs, srcDim.getName());
                        if( tgtDim != null ) {
                            tgtAggRule.setDimensionRefObject(tgtDim);
                            tgtAggRule.setDimensionRef(MDMModelUtil.getQualifiedName(tgtDim));
                        }
                    }
                } else {
                    // One rule is created per referenced dimension, each with this rule's
                    // function.
                    for( int i = 0; i < srcAggRule.getDimensionRef().size(); i++ ) {
                        ObjectDimensionRefType dimRefType = (ObjectDimensionRefType) srcAggRule.getDimensionRef().get(i);
                        AggregateRule tgtAggRule = MultidimensionalModelFactory.eINSTANCE.createAggregateRule();
                        tgtMeasure.getAggregateRule().add(tgtAggRule);

                        if( srcAggRule.getFunction().equals("SUM") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.SUM);
                        } else if( srcAggRule.getFunction().equals("AVG") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.AVERAGE);
                        } else if( srcAggRule.getFunction().equals("MAX") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.MAXIMUM);
                        } else if( srcAggRule.getFunction().equals("MIN") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.MINIMUM);
                        } else if( srcAggRule.getFunction().equals("STDDEV") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.STANDARD_DEVIATION);
                        } else if( srcAggRule.getFunction().equals("COUNT") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.COUNT);
                        } else if( srcAggRule.getFunction().equals("VARIANCE") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.VARIANCE);
                        } else if( srcAggRule.getFunction().endsWith("None") ) {
                            tgtAggRule.setApplyAggregate(AggregateType.UNSUPPORTED);
                        }
                        Dimension tgtDim = findDimension(modelNs, dimRefType.getName());
                        // A referenced dimension not found in the tree is not removed from
                        // srcDimList, so a later catch-all rule still covers it.
                        if( tgtDim != null ) {
                            tgtAggRule.setDimensionRefObject(tgtDim);
                            tgtAggRule.setDimensionRef(MDMModelUtil.getQualifiedName(tgtDim));
                            // dimensions with an explicit rule are left out of the rules for all other dimensions
                            for( int j = 0; j < srcDimList.size(); j++ ) {
                                if( ((DimensionType) srcDimList.get(j)).getName().equals(dimRefType.getName()) ) {
                                    // Only the first entry with that name is removed; the break
                                    // also keeps the index loop from skipping the element that
                                    // shifts into slot j.
                                    srcDimList.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first attribute of the dimension whose name equals attName, or null when none
     * does.
     */
    protected static Attribute findAttribute(Dimension dim, String attName) {
        Iterator iter = dim.getAttribute().iterator();
        while( iter.hasNext() ) {
            Attribute att = (Attribute) iter.next();
            if( att.getName().equals(attName) ) {
                return att;
            }
        }
        return null;
    }

    /**
     * Linear search of the attribute copies gathered for earlier levels of the same dimension;
     * returns the first exact name match, or null.
     */
    protected static Attribute findLevelAttribute(List lvlAttList, String attName) {
        Iterator laIter = lvlAttList.iterator();
        while( laIter.hasNext() ) {
            Attribute att = (Attribute) laIter.next();
            if( att.getName().equals(attName) ) {
                return att;
            }
        }

        return null;
    }

    /**
     * Returns the first attribute of the level whose name equals attName, or null.
     */
    protected static Attribute findAttribute(Level lvl, String attName) {
        Iterator iter = lvl.getAttribute().iterator();
        while( iter.hasNext() ) {
            Attribute att = (Attribute) iter.next();
            if( att.getName().equals(attName) ) {
                return att;
            }
        }
        return null;
    }

    /**
     * Searches any list of attributes by exact name, such as a level's own attribute list or a
     * measure dimension's measures, which are attributes too; returns the first match or null.
     */
    protected static Attribute findAttribute(List attList, String attName) {
        Iterator iter = attList.iterator();
        while( iter.hasNext() ) {
            Attribute att = (Attribute) iter.next();
            if( att.getName().equals(attName) ) {
                return att;
            }
        }
        return null;
    }

    /**
     * Resolves a level's attribute by name in a fixed order: an attribute of the dimension itself
     * is appended to attList and returned; failing that, one already in attList is returned
     * without being added again; failing that, a copy of a matching entry in lvlAttList is
     * appended and returned. Returns null when no source has the name, leaving attList unchanged.
     */
    protected static Attribute findAttribute(Dimension dim, List lvlAttList, List attList, String laName) {
        Attribute att = findAttribute(dim, laName);
        if( att != null ) {
            attList.add(att);
        } else {
            att = findAttribute(attList, laName);
            if( att == null ) {
                Attribute lvlAtt = findLevelAttribute(lvlAttList, laName);
                att = lvlAtt;
                if( att != null ) {
                    att = (Attribute) EcoreUtil.copy(att);
                    attList.add(att);
                }
            }
        }
        return att;
    }

    /**
     * Depth-first search: the namespace's own dimensions are checked before any child, and each
     * child subtree fully before the next, so a dimension deep in the first child is found before
     * a same-named one in the second child. Returns null when nothing matches.
     */
    protected static Dimension findDimension(Namespace ns, String name) {
        Iterator iter = ns.getDimension().iterator();
        Dimension dim = null;
        while( iter.hasNext() ) {
            dim = (Dimension) iter.next();
            if( dim.getName().equals(name) ) {
                return dim;
            }
        }
        Iterator nsIter = ns.getNamespace().iterator();
        while( nsIter.hasNext() ) {
            Namespace cns = (Namespace) nsIter.next();
            dim = findDimension(cns, name);
            if( dim != null ) {
                return dim;
            }
        }

        return null;
    }

    /**
     * Starts the search at the model's root namespace, so the root itself can match.
     */
    protected static Namespace findNamespace(Model model, String name) {
        Namespace rns = model.getNamespace();

        return findNamespace(rns, name);
    }

    /**
     * Pre-order search: this namespace is matched first, then each child subtree in turn; returns
     * null when nothing in the subtree matches.
     */
    protected static Namespace findNamespace(Namespace ns, String name) {
        if( ns.getName().equals(name) ) {
            return ns;
        }

        Iterator iter = ns.getNamespace().iterator();
        while( iter.hasNext() ) {
            Namespace cns = (Namespace) iter.next();
            Namespace mns = findNamespace(cns, name);
            if( mns != null ) {
                return mns;
            }
        }

        return null;
    }

    /**
     * Checks only the namespaces held in the set, by exact name, without descending into their
     * children.
     */
    protected static Namespace findNamespace(Set nsSet, String name) {
        Iterator iter = nsSet.iterator();
        Namespace ns = null;
        while( iter.hasNext() ) {
            ns = (Namespace) iter.next();
            if( ns.getName().equals(name) ) {
                return ns;
            }
        }

        return ns;
    }

    /**
     * Replaces the roles of each attribute in repLevel with copies of the roles of the same-named
     * attribute in level. Every attribute name in repLevel must exist in level, since the
     * attribute found is used without a null check.
     */
    protected static void replicateRoles(Level repLevel, Level level) {
        Iterator raIter = repLevel.getAttribute().iterator();
        while( raIter.hasNext() ) {
            Attribute repAtt = (Attribute) raIter.next();
            List rrList = repAtt.getRole();
            // Clearing first means the attribute ends with exactly the roles of its counterpart,
            // not a mix with roles it already carried.
            rrList.clear();

            Attribute att = findAttribute(level, repAtt.getName());

            Iterator roleIter = att.getRole().iterator();
            while( roleIter.hasNext() ) {
                Role role = (Role) roleIter.next();

                Role repRole = (Role) EcoreUtil.copy(role);

                rrList.add(repRole);
            }
        }

    }

    /**
     * Returns a copy when the level already sits in some hierarchy of the dimension, and the given
     * level otherwise, so each hierarchy holds its own Level object. A dimension with a null
     * hierarchy list returns the level as is.
     */
    protected static Level replicateSharedLevel(Dimension dim, Level level) {
        if( dim.getHierarchy() == null ) {
            return level;
        }

        Iterator hierIter = dim.getHierarchy().iterator();
        while( hierIter.hasNext() ) {
            Hierarchy hier = (Hierarchy) hierIter.next();
            Iterator levelIter = hier.getLevel().iterator();
            while( levelIter.hasNext() ) {
                Level lvl = (Level) levelIter.next();
                // Identity, not name, is compared, so a different level with the same name does
                // not cause a copy.
                if( lvl == level ) {
                    Level repLevel = (Level) EcoreUtil.copy(level);
                    return repLevel;
                }
            }
        }

        return level;
    }

    /**
     * Sets name, schema, comment and change information, then the datatype; only measures carry an
     * SQL datatype, so plain attributes get the default from setDataType.
     */
    protected static void setAttributeFeatures(Attribute tgtObj, ObjectType srcObj) {
        setReportObjectFeatures(tgtObj, srcObj);
        setReportItemFeatures(tgtObj, srcObj);
    }

    /**
     * Builds a level's attributes from three kinds of reference, in order: level keys, the default
     * attribute and related attributes. Each resolved attribute is appended to the level through
     * findAttribute, and a copy is added to lvlAttList so later levels of the dimension can reuse
     * it. Key attributes get a role named _businessKey, the default attribute one named
     * _memberCaption, and related attributes none.
     */
    protected static void setAttributeGroupFeatures(AttributeGroup tgtObj, LevelType srcObj, Dimension dim, List lvlAttList) {
        setReportObjectFeatures(tgtObj, srcObj);

        EList list = tgtObj.getAttribute();
        Iterator iter = srcObj.getLevelKeyRef().iterator();
        while( iter.hasNext() ) {
            ObjectRefType laRef = (ObjectRefType) iter.next();
            String laName = laRef.getName();
            Attribute att = findAttribute(dim, lvlAttList, list, laName);
            // The copy is taken before the role is added below, so entries in lvlAttList do not
            // carry this level's _businessKey role; EcoreUtil.copy returns null for null, hence
            // the check.
            Attribute lvlAtt = (Attribute) EcoreUtil.copy(att);
            if( lvlAtt != null ) {
                lvlAttList.add(lvlAtt);
            }

            // A key name that resolves to nothing is skipped without error and gets no role.
            if( att != null ) {
                Role role = MultidimensionalModelFactory.eINSTANCE.createRole();
                att.getRole().add(role);
                Name name = MultidimensionalModelFactory.eINSTANCE.createName();
                role.getName().add(name);
                name.setValue("_businessKey");
            }
        }

        ObjectRefType laRef = srcObj.getDefaultAttributeRef();
        // A level without a default attribute reference gets no _memberCaption role.
        if( laRef != null ) {
            String laName = laRef.getName();
            Attribute att = findAttribute(dim, lvlAttList, list, laName);
            Attribute lvlAtt = (Attribute) EcoreUtil.copy(att);
            if( lvlAtt != null ) {
                lvlAttList.add(lvlAtt);
            }

            if( att != null ) {
                Role role = MultidimensionalModelFactory.eINSTANCE.createRole();
                att.getRole().add(role);
                Name name = MultidimensionalModelFactory.eINSTANCE.createName();
                role.getName().add(name);
                name.setValue("_memberCaption");
            }
        }

        // Related attributes are resolved and recorded in lvlAttList like the others, but no role
        // is added for them.
        iter = srcObj.getRelatedAttributeRef().iterator();
        while( iter.hasNext() ) {
            laRef = (ObjectRefType) iter.next();
            String laName = laRef.getName();
            Attribute att = findAttribute(dim, lvlAttList, list, laName);
            Attribute lvlAtt = (Attribute) EcoreUtil.copy(att);
            if( lvlAtt != null ) {
                lvlAttList.add(lvlAtt);
            }
        }
    }

    /**
     * Adds each dimension of the Common cube model to the namespace of its schema, searched from
     * the model's root; a dimension whose schema has no namespace is not added anywhere.
     */
    protected static void setCommonDimensions(Model model, CubeModelType ccm) {
        Iterator iter = ccm.getDimension().iterator();

        while( iter.hasNext() ) {
            DimensionType srcDim = (DimensionType) iter.next();
            String schName = srcDim.getSchema();
            Namespace ns = findNamespace(model, schName);
            if( ns != null ) {
                ns.getDimension().add(transform(srcDim));
            }
        }

    }

    /**
     * Only a MeasureType supplies an SQL datatype; for an AttributeType or any other source, sdt
     * stays null and setDataType applies its default.
     */
    protected static void setDataItemFeatures(DataItem tgtObj, ObjectType srcObj) {
        SqlDataType sdt = null;
        if( srcObj instanceof AttributeType ) {
            AttributeType type = (AttributeType) srcObj;
        } else if( srcObj instanceof MeasureType ) {
            MeasureType msr = (MeasureType) srcObj;
            sdt = msr.getDatatype();
        }
        setDataType(tgtObj, sdt);
    }

    /**
     * Maps an SQL type name to a target datatype, a size and, for some types, precision and scale.
     * A null type gives CHARACTER_LENGTH16 with size 5. Length and scale are read as strings up
     * front, so a non-null type must carry both even when its branch does not use them.
     */
    public static void setDataType(DataItem di, SqlDataType sdt) {
        if(sdt == null) {
            di.setDatatype(DataType.CHARACTER_LENGTH16);
            di.setSize(Long.valueOf(5));
            return;
        }
        String name = sdt.getName();
        String lenPre = sdt.getLength().toString();
        String sca = sdt.getScale().toString();
        if( name.equals("BINARY") ) {
            di.setDatatype(DataType.BINARY);
            di.setSize(Long.valueOf(lenPre));
        } else if( name.equals("BLOB") ) {
            di.setDatatype(DataType.BLOB);
            di.setSize(Long.valueOf(lenPre));
        } else if( name.equals("BOOLEAN") ) {
            di.setDatatype(DataType.BOOLEAN);
            di.setSize(Long.valueOf(1));
        } else if( name.equals("CHAR") ) {
            if( lenPre != null ) {
                di.setDatatype(DataType.CHARACTER_LENGTH32);
                di.setSize(Long.valueOf(lenPre));
            } else {
                di.setDatatype(DataType.CHARACTER);
                di.setSize(Long.valueOf(1));
            }
        } else if( name.equals("CLOB") ) {
            di.setDatatype(DataType.TEXT_BLOB);
            di.setSize(Long.valueOf(lenPre));
        } else if( name.equals("CURRENCY") ) {
            di.setDatatype(DataType.DECIMAL);
            di.setPrecision(19);
            di.setScale(4);
            di.setSize(Long.valueOf(10));
        } else if( name.equals("DATALINK") ) {
            di.setDatatype(DataType.DATALINK);
        } else if( name.equals("DATE") ) {
            di.setDatatype(DataType.DATE);
        } else if( name.equals("DECIMAL") ) {
            // Example: DECIMAL with length 7 and scale 2 gives precision 7, scale 2 and size (7 +
            // 1) / 2 = 4, using integer division.
            int pre = Integer.valueOf(lenPre);
            di.setDatatype(DataType.DECIMAL);
            di.setPrecision(pre);
            di.setScale(Integer.valueOf(sca));
            // size = ( p + 1 ) / 2
            di.setSize(Long.valueOf((pre + 1) / 2));
        } else if( name.equals("DOUBLE") ) {
            di.setDatatype(DataType.FLOAT64);
            di.setSize(Long.valueOf(64));
        } else if( name.equals("FLOAT") ) {
            di.setDatatype(DataType.FLOAT32);
            di.setSize(Long.valueOf(32));
        } else if( name.equals("INTEGER") ) {
            di.setDatatype(DataType.INT32);
            di.setSize(Long.valueOf(4));
        } else if( name.equals("INTERVAL") ) {
            di.setDatatype(DataType.TIME_INTERVAL);
        } else if( name.equals("LONG") ) {
            // LONG maps to the same 32-bit type and size 4 as INTEGER.
            di.setDatatype(DataType.INT32);
            di.setSize(Long.valueOf(4));
        } else if( name.equals("ROWID") ) {
            di.setDatatype(DataType.ROWID);
        } else if( name.equals("SHORT") ) {
            di.setDatatype(DataType.INT16);
            di.setSize(Long.valueOf(16));
        } else if( name.equals("TIME") ) {
            di.setDatatype(DataType.TIME);
        } else if( name.equals("TIMESTAMP") ) {
            di.setDatatype(DataType.DATE_TIME);
        } else if( name.equals("VARBINARY") ) {
            di.setDatatype(DataType.VAR_BIT);
            di.setSize(Long.valueOf(lenPre));
        } else if( name.equals("VARCHAR") ) {
            // Example: length 10 gives CHARACTER_LENGTH16, precision 10 and size 22; length 40
            // gives CHARACTER_LENGTH32, precision 40 and size 82. The two branches differ only in
            // datatype, split at a length of 32.
            int len = Integer.valueOf(lenPre);
            if( len <= 32 ) {
                di.setDatatype(DataType.CHARACTER_LENGTH16);
                di.setPrecision(len);
                di.setSize(Long.valueOf((len + 1) * 2));
                // size = 2 * ( len + 1)
            } else {
                di.setDatatype(DataType.CHARACTER_LENGTH32);
                di.setPrecision(len);
                di.setSize(Long.valueOf((len + 1) * 2));
                // size = 2 * ( len + 1)
            }
        } else if( name.equals("XML") ) {
            di.setDatatype(DataType.XML);
        } else {
            // An unrecognised type name falls back to VAR_CHAR with size 32672.
            di.setDatatype(DataType.VAR_CHAR);
            di.setSize(Long.valueOf(32672));
        }

        // Branches that set no size, such as DATE, TIME, XML or ROWID, end with size 32672 when
        // the item carries no size yet.
        if(di.getSize() == null) {
            di.setSize(Long.valueOf(32672));
        }
    }

    /**
     * Copies the report object features, then transforms the source's attributes in order; only
     * dimension and facts sources bring attributes, any other source gets none.
     */
    protected static void setEntityFeatures(Entity tgtObj, ObjectType srcObj) {
        setReportObjectFeatures(tgtObj, srcObj);
        if( srcObj instanceof DimensionType ) {
            DimensionType dim = (DimensionType) srcObj;
            Iterator iter = dim.getAttribute().iterator();
            EList list = tgtObj.getAttribute();
            while( iter.hasNext() ) {
                AttributeType att = (AttributeType) iter.next();
                list.add(transform(att));
            }
        } else if( srcObj instanceof FactsType ) {
            FactsType fact = (FactsType) srcObj;
            Iterator iter = fact.getAttribute().iterator();
            EList list = tgtObj.getAttribute();
            while( iter.hasNext() ) {
                AttributeType att = (AttributeType) iter.next();
                list.add(transform(att));
            }
        }
    }

    protected static void setModelObjectFeatures(ModelObject tgtObj, MdSchemaType srcObj) {
        // Only the name is copied; the cast needs the schema's name to be a String.
        tgtObj.setName((String) srcObj.getName());
    }

    protected static void setReportItemFeatures(ReportItem tgtObj, ObjectType srcObj) {
        // A report item gets only data item features here, that is its datatype and size.
        setDataItemFeatures(tgtObj, srcObj);
    }

    /**
     * Copies name, schema and comments directly. The last-changed time is the modify time when
     * present, else the create time; the last-changed user is the modifier when non-empty, else
     * the creator, so an empty modifier string also falls back.
     */
    protected static void setReportObjectFeatures(ReportObject tgtObj, ObjectType srcObj) {
        tgtObj.setName(srcObj.getName());
        tgtObj.setExternalSchema(srcObj.getSchema());
        tgtObj.setComment(srcObj.getComments());
        if( srcObj.getModifyTime() != null ) {
            tgtObj.setLastChanged(srcObj.getModifyTime());
        } else {
            tgtObj.setLastChanged(srcObj.getCreateTime());
        }
        if( srcObj.getModifier() != null && !srcObj.getModifier().equals("") ) {
            tgtObj.setLastChangedBy(srcObj.getModifier());
        } else {
            tgtObj.setLastChangedBy(srcObj.getCreator());
        }
    }

    /**
     * Builds one scope relationship per dimension info of the cube model and stores them in the
     * namespace of the cube model's schema, which must exist, as must the facts. The measure
     * dimension is the MEASURE-type dimension there named like the facts; the loop has no break,
     * so if several match, the last one is used.
     */
    protected static void setScopeRelationships(CubeModelType srcObj, Namespace rns) {
        Dimension tgtfact = null;
        String schName;
        schName = srcObj.getSchema();
        Namespace tgtObj = findNamespace(rns, schName);
        String factName = srcObj.getFacts().getName();
        Iterator iter = tgtObj.getDimension().iterator();
        while( iter.hasNext() ) {
            Dimension dim = (Dimension) iter.next();
            if( dim.getType() == com.ibm.datamodels.multidimensional.DimensionType.MEASURE && dim.getName().equals(factName) ) {
                tgtfact = dim;
            }
        }
        iter = srcObj.getDimensionInfo().iterator();
        EList list = tgtObj.getScopeRelationship();

        while( iter.hasNext() ) {
            DimensionInfoType srcDi = (DimensionInfoType) iter.next();
            list.add(transform(srcDi, tgtfact, rns));
        }
    }

    /**
     * Puts the measure dimension built from the facts into the namespace of the facts' schema and
     * each dimension into the namespace of its own schema, so one cube model can spread over
     * several namespaces. The cube model must have facts, and every schema it uses must have a
     * namespace in nsSet.
     */
    protected static void setNamespacesFeatures(CubeModelType srcObj, Set nsSet) {
        FactsType srcfact = srcObj.getFacts();
        Dimension tgtfact = transform(srcfact);
        Namespace ns = findNamespace(nsSet, srcfact.getSchema());
        ns.getDimension().add(tgtfact);

        Iterator iter = srcObj.getDimension().iterator();
        while( iter.hasNext() ) {
            DimensionType srcDim = (DimensionType) iter.next();
            Dimension tgtDim = transform(srcDim);
            ns = findNamespace(nsSet, srcDim.getSchema());
            ns.getDimension().add(tgtDim);
        }
    }
}
