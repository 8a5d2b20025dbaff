/*
 * Reads the join graph that a VPHInfo holds under GraphPresentationType.JOIN_GRAPH, either to list
 * query block numbers or to turn join graph nodes into table reference objects that carry index,
 * column and table-access properties. It also rewrites a hint customization model in place, and
 * each rewrite method acts only on the first statement of the model and its plan-level rules. The
 * rewrites rename INDEX to IXNAME for non-star IXAND access, cut table identifiers down to TABID,
 * strip the schema prefix from index names, and merge rules. Merging splits multi-root join
 * sequence rules, renumbers every rule id, re-links star join JOIN_ID properties to the split
 * rules, and folds matching access rules into the table nodes of the join trees. All methods are
 * static and keep no state between calls.
 */
package com.ibm.datatools.dsoe.vph.luw.util;

import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphNode;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This utility provide methods for the model handling in various aspect
 * 
 * 
 */
public class ModelUtil {

    private static String CLASS_NAME = ModelUtil.class.getName();

    /**
     * Get the list of query blocks of the query executed
     * 
     * @param model
     * @return
     */
    public static List<String> getAllQueryBlocks(VPHInfo model) {
        // input check
        if (model == null) {
            // A null model is rejected before any graph lookup. A model without a join graph fails
            // further on with a plain RuntimeException instead.
            throw new IllegalArgumentException();
        }

        Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
        // Only the join graph entry of the map is used, and it is cast to IJoinGraphModel, so any
        // other graph stored under that key would raise a ClassCastException.
        IJoinGraphModel gmodel = (IJoinGraphModel) (maps.get(GraphPresentationType.JOIN_GRAPH));
        if (gmodel == null) {
            // validation check
            throw new RuntimeException();
        }

        List<String> qbs = new ArrayList<String>();
        List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
        // Only the first query block's number is added, so the result has zero or one entry. A
        // null or empty block list gives an empty list.
        if (qbList != null && qbList.size() > 0) {
            IJoinGraphQueryBlockModel qb = qbList.get(0);
            qbs.add(qb.getQbno());
        }

        return qbs;
    }

    public static List<ITableReferenceNodeInExistingAccessPlan> getAllTableReferences(
            VPHInfo model) {
        // input check
        if (model == null) {
            // Builds one table reference object for each node that
            // ExplainerHelper.getJoinGraphNodeListAll returns for the node list of the first query
            // block. A null model is rejected here, and a missing join graph raises a
            // RuntimeException below.
            throw new IllegalArgumentException();
        }

        Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
        IJoinGraphModel gmodel = (IJoinGraphModel) (maps.get(GraphPresentationType.JOIN_GRAPH));
        if (gmodel == null) {
            // validation check
            throw new RuntimeException();
        }

        List<ITableReferenceNodeInExistingAccessPlan> tables = new ArrayList<ITableReferenceNodeInExistingAccessPlan>();

        List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
        IJoinGraphQueryBlockModel qb = qbList.get(0);
        List<IJoinGraphNode> nodes = qb.getNodes();
        List<IJoinGraphNode> nodelist = ExplainerHelper.getJoinGraphNodeListAll(nodes);
        int num = nodelist.size();

        // The result list follows the order of the expanded node list. A null node gives a null
        // entry, because the conversion method returns null for it.
        for (int j = 0; j < num; j++) {
            ITableReferenceNodeInExistingAccessPlan tm = createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(
                    nodelist.get(j));
            tables.add(tm);
        }

        return tables;
    }

    /**
     * Copies one join graph node into a new table reference object: its table reference
     * identifier, its INDEXES tree, the names under COLUMNS, and a chosen set of table-level
     * properties. A null node gives null. Each call creates a new result object.
     */
    private static ITableReferenceNodeInExistingAccessPlan createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(
            IJoinGraphNode model) {

        if (model == null) {
            return null;
        }
        ITableReferenceNodeInExistingAccessPlan m = VPHModelFactory
                .newTableReferenceNodeInExistingAccessPlanInstance();

        // set the table reference identifier of the join graph node
        m.setTableReferenceIdentifier(model.getTableReference());
        // INDEXES holds a nested set with one INDEX property per index. Each INDEX in turn holds
        // CREATOR, NAME and one KEY property per key column.
        IProperty indexesProperty = model.getProperties().findPropertyByName(
                "INDEXES");
        if (indexesProperty != null) {
            List<IProperty> props = indexesProperty.getPropertySet().findPropertyListByName(
                    "INDEX");
            int count = props.size();
            for (int i = 0; i < count; i++) {
                ITableReferenceNodeInExistingAccessPlan.Index index = VPHModelFactory
                        .newIndexInstance();
                // key columns

                IProperty indexProp = props.get(i);
                // CREATOR and NAME are read without a null check, so every INDEX entry must carry
                // both properties.
                String creator = indexProp.getPropertySet()
                        .findPropertyByName("CREATOR").getValue();
                String name = indexProp.getPropertySet()
                        .findPropertyByName("NAME").getValue();
                index.setCreator(creator);
                index.setName(name);
                List<IProperty> columnKeys = indexProp.getPropertySet()
                        .findPropertyListByName("KEY");
                int num = columnKeys.size();
                for (int j = 0; j < num; j++) {
                    IProperty keyProp = columnKeys.get(j);
                    // Every KEY must carry SEQUENCE, ORDERING, NAME and TYPE, because each value
                    // is read directly from the lookup result.
                    String seq = keyProp.getPropertySet()
                            .findPropertyByName("SEQUENCE").getValue();
                    String ordering = keyProp.getPropertySet()
                            .findPropertyByName("ORDERING").getValue();
                    String columnName = keyProp.getPropertySet()
                            .findPropertyByName("NAME").getValue();
                    String type = keyProp.getPropertySet()
                            .findPropertyByName("TYPE").getValue();
                    // add the key column into Indexes
                    ITableReferenceNodeInExistingAccessPlan.IndexKeyColumn key = VPHModelFactory
                            .newIndexKeyColumnInstance();
                    // SEQUENCE is parsed as a decimal integer, so "2" gives 2, and a non-numeric
                    // value throws NumberFormatException. Key columns are appended in the order
                    // the KEY properties are listed, not sorted by sequence.
                    key.setSeq(Integer.parseInt(seq));
                    key.setName(columnName);
                    key.setType(type);
                    key.setOrdering(ordering);
                    index.getKeyColumns().add(key);

                }
                // add the index into object
                m.getIndexes().add(index);
            }
        }

        // fill the COLUMNS property into m
        IProperty columnsProperty = model.getProperties().findPropertyByName(
                "COLUMNS");

        // COLUMNS is optional. When it is present, each COLUMN child that has a COLNAME adds its
        // value, and children without one are skipped.
        if (columnsProperty != null) {
            List<IProperty> props = columnsProperty.getPropertySet().findPropertyListByName(
                    "COLUMN");

            int count = props.size();
            if (props != null) {
                for (int i = 0; i < count; i++) {
                    IProperty columnProp = props.get(i);
                    IProperty nameProp = columnProp.getPropertySet().findPropertyByName(
                            "COLNAME");
                    if (nameProp != null) {
                        // Appending "" turns a null COLNAME value into the text "null" rather than
                        // adding null to the list.
                        m.getColumnNames().add(nameProp.getValue() + "");
                    }
                }
            }

        }

        // The table access properties are gathered into a new container in a fixed order: creator,
        // name, table type, optional column organization, access type, table id, then referenced
        // indexes.
        IPropertyContainer container = VPHModelFactory.newPropertyContainerInstance();
        container.addProperty(model.getProperties().findPropertyByName(
                "TABLE_CREATOR"));
        container.addProperty(model.getProperties().findPropertyByName(
                "TABLE_NAME"));
        container.addProperty(model.getProperties().findPropertyByName(
                "TBTYPE"));
        // for table with can be either row organized or column organized. In row organized table,
        // there is no COLUMN_ORGANIZED property present.
        IProperty p = model.getProperties().findPropertyByName(
                "COLUMN_ORGANIZED");
        // Only COLUMN_ORGANIZED is checked before adding. The other properties are passed to
        // addProperty as the lookup returns them.
        if (p != null) {
            container.addProperty(model.getProperties().findPropertyByName(
                    "COLUMN_ORGANIZED"));
        }
        container.addProperty(model.getProperties().findPropertyByName(
                "ACCESS_TYPE"));
        container.addProperty(model.getProperties()
                .findPropertyByName("TABID"));
        container.addProperty(model.getProperties().findPropertyByName(
                "REFINDEXES"));
        // adds all properties into model
        m.setTableAccessRelatedProperties(container);

        return m;
    }

    /**
     * Find table reference node by its table references information
     * 
     * @param model
     * @param identifier
     * @return
     */
    public static ITableReferenceNodeInExistingAccessPlan getTableReferenceByIdentifier(
            VPHInfo model, ITableReferenceIdentifier identifier) {
        // input check
        if (model == null || identifier == null
                || identifier.getTableIdentiferPropertyByName("TABID") == null) {
            // Besides a null model or identifier, an identifier without a TABID property is also
            // rejected.
            throw new IllegalArgumentException();
        }

        Map<GraphPresentationType, IVPHGraph> maps = model.getGeneratedGraphModel();
        IJoinGraphModel gmodel = (IJoinGraphModel) (maps.get(GraphPresentationType.JOIN_GRAPH));
        if (gmodel == null) {
            // validation check
            throw new RuntimeException();
        }

        // Unlike getAllTableReferences, this searches every query block, and it expands each
        // top-level node of a block separately through ExplainerHelper.getJoinGraphNodeListAll.
        List<IJoinGraphQueryBlockModel> qbList = gmodel.getQblocks();
        int count = qbList.size();
        for (int i = 0; i < count; i++) {
            IJoinGraphQueryBlockModel qb = qbList.get(i);
            List<IJoinGraphNode> nodes = qb.getNodes();

            for (int k = 0; k < nodes.size(); k++) {

                List<IJoinGraphNode> nodelist = ExplainerHelper.getJoinGraphNodeListAll(nodes
                        .get(k));
                int num = nodelist.size();
                for (int j = 0; j < num; j++) {
                    // A complete table reference object, indexes and columns included, is built
                    // for each candidate until one matches, so the cost grows with the number of
                    // nodes visited.
                    ITableReferenceNodeInExistingAccessPlan tm = createTableReferenceNodeInExistingAccessPlanInstanceFromJoinNode(
                            nodelist.get(j));
                    // The first match in block, node and expansion order is returned. If nothing
                    // matches, the loops end and null is returned.
                    if (identifier.isSame(tm.getTableReferenceIdentifier())) {
                        return tm;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get table name from table identifier
     * 
     * @param tableRef
     * @return
     */
    public static String getTableReferenceName(ITableReferenceIdentifier tableRef) {
        // A null identifier, or one without a TABLE_NAME property, gives an empty string.
        if (tableRef == null) {
            return "";
        }

        IProperty name = tableRef.getTableIdentiferPropertyByName("TABLE_NAME");
        if (name != null) {
            return name.getValue();
        }

        return "";
    }

    /**
     * Returns true only when the settings have ACCESS_TYPE exactly "IXAND" and STARJOIN exactly
     * "TRUE". Both comparisons are case-sensitive, so "ixand" or "true" do not count, and a null
     * rule is never a star join.
     */
    private static boolean isStarJoinRule(ITableAccessRelatedCustomizationRule rule) {
        if (rule == null) {
            return false;
        }
        boolean confirm = false;
        IProperty p = rule.getSettings().findPropertyByName("ACCESS_TYPE");
        if (p != null && "IXAND".equals(p.getValue())) {
            IProperty p1 = rule.getSettings().findPropertyByName("STARJOIN");
            if (p1 != null && "TRUE".equals(p1.getValue())) {
                confirm = true;
            }
        }
        return confirm;
    }

    /**
     * Left-pads the decimal form of the index with zeros to at least three characters: 7 gives
     * "007", 42 gives "042", and 123 and 1234 stay as they are.
     */
    private static String genRuleID(int index) {
        String id = index + "";
        if (id.length() >= 3) {
            return id;
        } else {
            int count = 3 - id.length();
            for (int i = 0; i < count; i++) {
                id = "0" + id;
            }
            return id;
        }
    }

    /**
     * This method is to replace the INDEX with IXNAME, when the access type is IXAND, and it is not
     * a star join
     * 
     * @param model
     */
    @SuppressWarnings("unchecked")
    public static void replaceINDEXWithIXNAMEForIXAND(IHintCustomizationModel model) {
        // A null model, or one with no statements, is left unchanged. Otherwise only the first
        // statement's plan-level rules are examined.
        if (model == null || model.getStatementList().size() == 0) {
            return;
        }
        IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
        List<IPlanLevelCustomizationRule> planLevelRules = sm.getPlanLevelRules();

        for (IPlanLevelCustomizationRule planLevelRule : planLevelRules) {

            if (planLevelRule instanceof ITableAccessRelatedCustomizationRule) {
                // if plan level rule is a table access rule
                ITableAccessRelatedCustomizationRule accessRule = (ITableAccessRelatedCustomizationRule) planLevelRule;

                IProperty property = accessRule.getSettings().findPropertyByName("ACCESS_TYPE");

                // ACCESS_TYPE is compared ignoring case here, so "ixand" also qualifies, unlike in
                // isStarJoinRule.
                if (property != null && property.getValue() != null
                        && property.getValue().equalsIgnoreCase("IXAND")) {

                    IProperty stJoinProperty = accessRule.getSettings()
                            .findPropertyByName("STARJOIN");

                    // A rule counts as non-star when STARJOIN is absent or equals FALSE in any
                    // case. Any other STARJOIN value, such as TRUE, leaves its INDEX properties as
                    // they are.
                    if (stJoinProperty == null
                            || (stJoinProperty != null && stJoinProperty.getValue()
                                    .equalsIgnoreCase("FALSE"))) {
                        List<IProperty> properties = accessRule.getSettings()
                                .findPropertyListByName("INDEX");
                        for (IProperty p : properties) {
                            // Only the property name changes. The value of each INDEX property and
                            // its place in the settings stay the same.
                            p.setName("IXNAME");
                        }
                    }

                }

            }

        }

    }

    /**
     * Remove table ref properties other than table_id
     * 
     * @param model
     */
    @SuppressWarnings("unchecked")
    public static void removeTabRefPropertyExceptTabID(IHintCustomizationModel model) {
        // Same guard as the other rewrite methods: nothing happens for a null model or an empty
        // statement list.
        if (model == null || model.getStatementList().size() == 0) {
            return;
        }
        IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
        List<IPlanLevelCustomizationRule> planLevelRules = sm.getPlanLevelRules();

        for (IPlanLevelCustomizationRule planLevelRule : planLevelRules) {
            // if plan level rule is
            // IJoinSequenceRelatedCustomizationRule
            if (planLevelRule instanceof IJoinSequenceRelatedCustomizationRule) {

                IJoinSequenceRelatedCustomizationRule joinSequenceRule = (IJoinSequenceRelatedCustomizationRule) planLevelRule;
                // Only join sequence rules are affected, and each of their roots is cleaned down
                // through its whole tree.
                List<INode> nodes = joinSequenceRule.getRoots();
                for (INode node : nodes) {
                    cleanJoinNode(node);
                }

            }
        }

    }

    /**
     * Walks a join tree depth-first, left before right, through operator nodes. Each table
     * reference node gets a new identifier that holds only the TABID property taken from its old
     * identifier.
     */
    private static void cleanJoinNode(INode node) {
        if (node == null) {
            return;
        }
        if (node instanceof IOperatorNode) {
            INode leftNode = node.getLeft();
            INode rightNode = node.getRight();

            if (leftNode != null) {
                cleanJoinNode(leftNode);
            }
            if (rightNode != null) {
                cleanJoinNode(rightNode);
            }

        }

        // The operator and table reference checks are independent, so a node that matched both
        // would be recursed into and also cleaned.
        if (node instanceof ITableReferenceNode) {
            ITableReferenceNode tf = (ITableReferenceNode) node;
            ITableReferenceIdentifier tfId = tf.getTableReferenceIdentifier();

            IProperty tabId = tfId.getTableIdentiferPropertyByName("TABID");
            // use the Id
            ITableReferenceIdentifier newTfID = HintCustomizationModelFactory
                    .newTableReferenceIdentifierInstance();
            newTfID.getTableIdentiferPropertyContainer().addProperty(tabId);
            tf.setTableReferenceIdentifier(newTfID);
        }
    }

    /**
     * removeSchemaFromIndex
     * 
     * @param model
     */
    @SuppressWarnings("unchecked")
    public static void removeSchemaFromIndex(IHintCustomizationModel model) {
        // Nothing happens for a null model or an empty statement list, and only the first
        // statement's plan-level rules are changed.
        if (model == null || model.getStatementList().size() == 0) {
            return;
        }
        // modify index
        IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
        List<IPlanLevelCustomizationRule> planLevelRules = sm.getPlanLevelRules();

        for (IPlanLevelCustomizationRule planLevelRule : planLevelRules) {
            // if plan level rule is a table access rule
            if (planLevelRule instanceof ITableAccessRelatedCustomizationRule) {
                ITableAccessRelatedCustomizationRule accessRule = (ITableAccessRelatedCustomizationRule) planLevelRule;
                List<IProperty> properties = accessRule.getSettings().findPropertyListByName(
                        "INDEX");

                for (IProperty p : properties) {

                    // The schema is everything before the last dot, so "SCHEMA.IX1" and "A.B.IX1"
                    // both become "IX1". ".IX1" is kept because its dot is at position 0, and a
                    // value with no dot is unchanged.
                    if (p.getValue() != null && p.getValue().lastIndexOf('.') > 0) {

                        p.setValue(p.getValue().substring(p.getValue().lastIndexOf('.') + 1));
                    }

                }
            }

            // if plan level rule is a join sequence rule
            if (planLevelRule instanceof IJoinSequenceRelatedCustomizationRule) {
                // Join sequence rules keep index hints in the settings of their table nodes, so
                // those trees are walked and trimmed too.
                IJoinSequenceRelatedCustomizationRule joinSequenceRule = (IJoinSequenceRelatedCustomizationRule) planLevelRule;
                List<INode> nodes = joinSequenceRule.getRoots();

                for (INode node : nodes) {
                    checkJoinNode(node);
                }

            }
        }

    }

    /**
     * Recurses through the tree like cleanJoinNode. It applies the same last-dot trimming to the
     * INDEX properties in each table node's settings.
     */
    private static void checkJoinNode(INode node) {
        if (node == null) {
            return;
        }
        if (node instanceof IOperatorNode) {
            INode leftNode = node.getLeft();
            INode rightNode = node.getRight();

            if (leftNode != null) {
                checkJoinNode(leftNode);
            }
            if (rightNode != null) {
                checkJoinNode(rightNode);
            }
        }
        if (node instanceof ITableReferenceNode) {
            ITableReferenceNode tf = (ITableReferenceNode) node;

            List<IProperty> properties = tf.getSettings().findPropertyListByName("INDEX");

            for (IProperty p : properties) {

                if (p.getValue() != null && p.getValue().lastIndexOf('.') > 0) {

                    p.setValue(p.getValue().substring(p.getValue().lastIndexOf('.') + 1));
                }

            }
        }
    }

    /**
     * Merge star join rules with join sequence rules
     * 
     * @param model
     */
    @SuppressWarnings("unchecked")
    public static void mergeRules(IHintCustomizationModel model) {
        if (model == null || model.getStatementList().size() == 0) {
            return;
        }

        IStatementHintCustomization sm = (IStatementHintCustomization) model.getStatementList().get(0);
        List<IPlanLevelCustomizationRule> planRules = sm.getPlanLevelRules();

        // Star join rules are only collected here. They stay in the plan-level list, and their
        // JOIN_ID properties are rewritten after the split.
        List<ITableAccessRelatedCustomizationRule> starjoinRules = new ArrayList<ITableAccessRelatedCustomizationRule>();
        /* all existing join sequence rules */
        List<IJoinSequenceRelatedCustomizationRule> joinSequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
        int count = planRules.size();
        for (int i = 0; i < count; i++) {
            // collect the star join rules into a new list
            if (planRules.get(i) instanceof ITableAccessRelatedCustomizationRule) {
                ITableAccessRelatedCustomizationRule rule = (ITableAccessRelatedCustomizationRule) planRules
                        .get(i);
                if (isStarJoinRule(rule)) {
                    starjoinRules.add(rule);

                }
            }
            else if (planRules.get(i) instanceof IJoinSequenceRelatedCustomizationRule) {
                IJoinSequenceRelatedCustomizationRule rule = (IJoinSequenceRelatedCustomizationRule) planRules
                        .get(i);
                joinSequenceRules.add(rule);
            }
        }

        /**
         * new join sequence rule list in which a join sequence rule has only 1 root.
         * 
         */
        List<IJoinSequenceRelatedCustomizationRule> newJoinSequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();
        // A rule with no roots falls into neither branch below, so it is dropped when the old
        // rules are removed.
        for (IJoinSequenceRelatedCustomizationRule rule : joinSequenceRules) {
            List<INode> roots = rule.getRoots();
            // if a rule has only one root node, then add it directly
            if (roots.size() == 1) {
                newJoinSequenceRules.add(rule);
            }

            // if a rule has more than one root nodes, then create new
            // JoinSequenceRelatedCustomizationRule
            // instances
            else if (roots.size() > 1) {

                // For example, a rule with roots R1 and R2 becomes two rules, one per root. Each
                // new rule keeps the original qbno and receives every property of the original's
                // settings.
                for (INode root : roots) {

                    IJoinSequenceRelatedCustomizationRule newRule = HintCustomizationModelFactory
                            .newJoinSequenceRelatedCustomizationRuleInstance();
                    newRule.setQbno(rule.getQbno());
                    newRule.getRoots().add(root);
                    newRule.getSettings().getAllProperties()
                            .addAll(rule.getSettings().getAllProperties());
                    newJoinSequenceRules.add(newRule);
                }
            }

        }
        // remove the old join sequence rules, and add the new list into
        // customization model
        sm.getPlanLevelRules().removeAll(joinSequenceRules);
        sm.getPlanLevelRules().addAll(newJoinSequenceRules);

        // Changes the id for all rules after the merging
        int inc = 0;
        if (model.getGlobalLevelRules() != null && model.getGlobalLevelRules().size() > 0) {
            for (IGlobalLevelCustomizationRule rule : model.getGlobalLevelRules()) {
                inc++;
                rule.setId(genRuleID(inc));
            }
        }
        if (model.getStatementList() != null && model.getStatementList().size() > 0) {
            IStatementHintCustomization statement = (IStatementHintCustomization) model.getStatementList().get(0);
            List<IStatementLevelCustomizationRule> statementLevelRules = statement
                    .getStatementLevelRules();
            if (statementLevelRules != null && statementLevelRules.size() > 0) {
                for (IStatementLevelCustomizationRule rule : statementLevelRules) {
                    inc++;
                    rule.setId(genRuleID(inc));
                }
            }

            List<IPlanLevelCustomizationRule> planLevelRules = statement.getPlanLevelRules();
            if (planLevelRules != null && planLevelRules.size() > 0) {
                for (IPlanLevelCustomizationRule rule : planLevelRules) {
                    inc++;
                    rule.setId(genRuleID(inc));
                }
            }

        }

        // make join id property is pointing to the join sequenece rule
        // accurately
        int inc1 = 0;
        // Each JOIN_ID of a star join rule names a join tree root id. It is matched against the
        // single root of each split rule.
        for (ITableAccessRelatedCustomizationRule rule : starjoinRules) {

            // join id properties to be deleted
            List<IProperty> idsToDelete = new ArrayList<IProperty>();

            // chech each join sequence rule
            List<IProperty> ids = rule.getSettings().findPropertyListByName("JOIN_ID");
            for (IProperty p : ids) {
                boolean exist = false;
                for (IJoinSequenceRelatedCustomizationRule srule : newJoinSequenceRules) {
                    INode root = (INode) srule.getRoots().get(0);
                    // Only the first split rule whose root id matches is used. That rule receives
                    // a new JOIN_ID property, and the star join rule's property is set to the same
                    // value so the two stay linked.
                    if (root != null && root.getId() != null && root.getId().equals(p.getValue())) {
                        exist = true;
                        // generate a new join id, and make the join node
                        // point to the new join id
                        inc1++;
                        // New join ids are a plain counter shared by all star join rules, starting
                        // at 1 with no padding, so the first two matches get "1" and "2".
                        String joinId = inc1 + "";
                        IProperty joinIdProp = VPHModelFactory.newPropertyInstance();
                        joinIdProp.setName("JOIN_ID");
                        joinIdProp.setValue(joinId);
                        srule.getSettings().addProperty(joinIdProp);
                        p.setValue(joinId);
                        break;

                    }

                }
                // A JOIN_ID that matches no root is collected and removed after the loop, so the
                // list being iterated is not changed during the iteration.
                if (!exist) {
                    idsToDelete.add(p);
                }
            }
            // remove the property from the star join rules
            rule.getSettings().getAllProperties().removeAll(idsToDelete);

        }

        // Get the latest rules
        List<ITableAccessRelatedCustomizationRule> accessRules = new ArrayList<ITableAccessRelatedCustomizationRule>();
        List<IJoinSequenceRelatedCustomizationRule> sequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();

        // planRules is the list taken from the first statement at the start. Non-star access rules
        // and all join sequence rules are gathered from it.
        for (IPlanLevelCustomizationRule planRule : planRules) {
            if (planRule instanceof ITableAccessRelatedCustomizationRule) {

                ITableAccessRelatedCustomizationRule r = (ITableAccessRelatedCustomizationRule) planRule;
                if (!isStarJoinRule(r)) {
                    accessRules.add(r);
                }

            }

            if (planRule instanceof IJoinSequenceRelatedCustomizationRule) {
                sequenceRules.add((IJoinSequenceRelatedCustomizationRule) planRule);
            }
        }

        // With no non-star access rules there is nothing to fold into the join trees, so the
        // method ends here.
        if (accessRules.size() == 0) {
            return;
        }
        // move the settings of matching non star join access rules into the
        // table reference nodes of each join sequence rule
        for (IJoinSequenceRelatedCustomizationRule joinSequenceRule : sequenceRules) {
            List<INode> nodes = joinSequenceRule.getRoots();
            for (INode node : nodes) {
                checkNode(node, accessRules, model);
            }

        }

    }

    /**
     * Walks a join tree depth-first, left then right. For each table reference node, every access
     * rule whose table reference isSame as the node's own gives its settings to the node. That
     * rule is then removed from the first statement's plan-level rules.
     */
    private static void checkNode(INode node,
            List<ITableAccessRelatedCustomizationRule> accessRules, IHintCustomizationModel model) {
        if (node == null) {
            return;
        }
        if (node instanceof IOperatorNode) {
            INode leftNode = node.getLeft();
            INode rightNode = node.getRight();

            if (leftNode != null) {
                checkNode(leftNode, accessRules, model);
            }
            if (rightNode != null) {
                checkNode(rightNode, accessRules, model);
            }
        }

        if (node instanceof ITableReferenceNode) {
            ITableReferenceNode tf = (ITableReferenceNode) node;
            ITableReferenceIdentifier tfId = tf.getTableReferenceIdentifier();

            for (ITableAccessRelatedCustomizationRule accessRule : accessRules) {
                ITableReferenceIdentifier ruleTfId = accessRule.getTableReference();
                if (ruleTfId.isSame(tfId)) {
                    // When several access rules match one node, each overwrites the one before, so
                    // the last match wins. The accessRules list is not shortened, so a rule used
                    // here can also match nodes in later trees.
                    tf.setSettings(accessRule.getSettings());
                    // remove the table access rule from plan level
                    ((IStatementHintCustomization) model.getStatementList().get(0)).getPlanLevelRules()
                            .remove(accessRule);

                }
            }

        }
    }

}
