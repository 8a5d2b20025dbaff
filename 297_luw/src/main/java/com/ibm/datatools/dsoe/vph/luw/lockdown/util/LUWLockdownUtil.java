/*
 * Turns an explained statement's join sequence into plan-lockdown hints and then into a script.
 * generateHint reads the join-sequence tree of one SQL statement and walks its query blocks
 * recursively through processQueryBlock, which adds table-access rules and join-sequence rules to
 * a new IStatementHintCustomization and appends warnings to the caller's list. That statement is
 * then added to the model. getScript is meant to run after the model is filled: mergeRules numbers
 * the rules and folds access rules into the join-tree leaves, then the model is deployed through
 * CallSetPlanHintSP to read back its SCRIPT property, and finally deployed again in DELETE mode.
 * The list of unique table qids is computed once from the root query block and passed unchanged to
 * every nested block. Every rule produced for one statement lands on that statement's shared
 * plan-level rule list.
 */
package com.ibm.datatools.dsoe.vph.luw.lockdown.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.exception.VPHCoreException;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IOperatorNode;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableReferenceNode;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IAtomicProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IPropertySet;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.luw.Messages;
import com.ibm.datatools.dsoe.vph.luw.lockdown.WarningMessage;
import com.ibm.datatools.dsoe.vph.luw.sp.CallSetPlanHintSP;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state; every method is static and works only on the model objects passed in.
 */
public class LUWLockdownUtil {

    /**
     * Used as the class argument of the error traces written by getScript.
     */
    private static final String CLASS_NAME = LUWLockdownUtil.class.getName();


    /**
     * generate 3 digit rule id.
     * 
     * @param i
     * @return
     */
    private static String genRuleID(int i) {
        // Left-pads the decimal form of the number with zeros to three characters, e.g. 7 gives
        // "007" and 42 gives "042".
        String id = i + "";
        // Numbers of three or more digits are not padded or cut, so 1234 comes back as "1234" and
        // ids past 999 simply grow longer.
        if (id.length() >= 3) {
            return id;
        }

        // Number of zeros still needed, e.g. 2 for "7" and 1 for "42".
        int count = 3 - id.length();

        for (int j = 0; j < count; j++) {
            id = "0" + id;
        }

        return id;
    }


    /**
     * Merge the access type to join sequence rules. If the node has been found the access type,
     * then remove the access rule.If not, keep the access rule.
     * 
     * @param node
     * @param accessRules
     * @param statement
     */
    private static void checkNode(INode node, List<ITableAccessRelatedCustomizationRule> accessRules,
            IStatementHintCustomization statement) {
        // Walks a hint join tree depth-first, left subtree before right. At each table-reference
        // leaf it copies in the settings of every access rule for the same table and removes that
        // rule from the statement.
        if (node == null) {
            return;
        }
        // Operator nodes only pass the search down. Their own settings (the JOIN_METHOD) are never
        // touched here.
        if (node instanceof IOperatorNode) {// if it is operator node, then try to look up the left &
                                            // right subnode
            INode leftNode = node.getLeft();
            INode rightNode = node.getRight();

            if (leftNode != null) {
                checkNode(leftNode, accessRules, statement);
            }
            if (rightNode != null) {
                checkNode(rightNode, accessRules, statement);
            }
        }

        // if it's table reference node, then check if there is access rule that can be merged
        if (node instanceof ITableReferenceNode) {
            ITableReferenceNode tf = (ITableReferenceNode) node;
            ITableReferenceIdentifier tfId = tf.getTableReferenceIdentifier();

            // Removal targets the statement's own rule list, not accessRules, so a rule that has
            // already been merged stays in this list. It can still be copied into a later leaf for
            // the same table, e.g. a table that appears in two join rules.
            for (ITableAccessRelatedCustomizationRule accessRule : accessRules) {
                ITableReferenceIdentifier ruleTfId = accessRule.getTableReference();
                // if find a same table
                if (ruleTfId.isSame(tfId)) {
                    // copy the settings
                    tf.setSettings(accessRule.getSettings());
                    // remove the access rule
                    statement.getPlanLevelRules().remove(accessRule);
                }
            }
            // A table reference is a leaf of the hint tree, so there is nothing below it to
            // search.
            return;
        }

    }


    /**
     * Merge the access rules into the join sequence rules.
     * 
     * @param model
     */
    private static void mergeRules(IHintCustomizationModel model) {
        // Runs in two passes per statement. First it gives every plan-level rule a three-digit id
        // from a counter shared by all statements. Then it merges access rules into matching
        // join-tree leaves.
        if (model == null) {
            return;
        }

        List<IStatementHintCustomization> stamentsList = model.getStatementList();
        // A null model or an empty statement list leaves everything unchanged and assigns no ids.
        if (stamentsList == null || stamentsList.isEmpty()) {
            return;
        }

        // Not reset per statement. Statement A with two rules gets "001" and "002", and statement
        // B's first rule gets "003".
        int inc = 1;// used to record rule id

        for (IStatementHintCustomization statement : stamentsList) {
            List<IPlanLevelCustomizationRule> pRules = statement.getPlanLevelRules();

            // A statement without rules is skipped before numbering, so it does not use up any
            // ids.
            if (pRules == null || pRules.isEmpty()) {
                continue;
            }

            // append the rule id to each rule.
            for (IPlanLevelCustomizationRule pRule : pRules) {
                pRule.setId(genRuleID(inc));
                inc++;
            }

            // put access rules and joinSequence rules into two lists.
            List<ITableAccessRelatedCustomizationRule> accessRules = new ArrayList<ITableAccessRelatedCustomizationRule>();
            List<IJoinSequenceRelatedCustomizationRule> sequenceRules = new ArrayList<IJoinSequenceRelatedCustomizationRule>();


            // A rule that implements both interfaces would be put in both lists.
            for (IPlanLevelCustomizationRule planRule : pRules) {
                if (planRule instanceof ITableAccessRelatedCustomizationRule) {
                    ITableAccessRelatedCustomizationRule r = (ITableAccessRelatedCustomizationRule) planRule;
                    accessRules.add(r);
                }

                if (planRule instanceof IJoinSequenceRelatedCustomizationRule) {
                    sequenceRules.add((IJoinSequenceRelatedCustomizationRule) planRule);
                }
            }

            // if there are no access rules, then there are no rules to merge in.
            if (accessRules.size() == 0) {
                // Only this statement is skipped. Id numbering and merging go on for the
                // statements after it.
                continue;
            }

            // Each root of each join-sequence rule is searched. Access rules for tables that
            // appear in no join tree stay on the statement as separate rules.
            for (IJoinSequenceRelatedCustomizationRule joinSequenceRule : sequenceRules) {
                List<INode> nodes = joinSequenceRule.getRoots();

                for (INode node : nodes) {
                    checkNode(node, accessRules, statement);
                }
            }
        }
    }

    /**
     * API used to generate the plan hint statement
     * 
     * @param model
     * @throws VPHCoreException
     */
    public static String getScript(IHintCustomizationModel model, Connection con)
            throws VPHCoreException {
        // Errors are reported through the returned Messages.SCRIPT_ERROR string, not by throwing.
        // The trace is written only when tracing is on.
        final String METHOD_NAME = "getScript()";
        if (model == null || con == null) {

            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.errorLogTrace(CLASS_NAME, METHOD_NAME, "Hint model or connection is null!");

            return Messages.SCRIPT_ERROR;
        }

        // Stays empty only until the successful branch below fills it. Every failure path returns
        // SCRIPT_ERROR instead.
        String script = "";

        // get the plan hint statement
        mergeRules(model);
        // mergeRules has already changed the model in place, renumbering rules and removing merged
        // access rules, before this deployment. A second getScript on the same model therefore
        // starts from the merged state.
        IHintDeploymentResult result = CallSetPlanHintSP.callSP(
                1, 0, null, model, null,
                con, true, true);

        // The generated text is only available when deployment succeeded. It is read from the
        // result property named "SCRIPT".
        if (result.isHintDeployed()) {
            script = result.getProperties().findPropertyByName("SCRIPT").getValue();
        }
        else {
            if (VPHLogTracer.isTraceEnabled())
                VPHLogTracer.errorLogTrace(CLASS_NAME, METHOD_NAME,
                        "Hint deployment failed! Can not generate the script");
            return Messages.SCRIPT_ERROR;
        }

        // delete the plan hint in database after getting the corresponding script.
        model.getDeploymentParameters().addProperty("MODE", "DELETE");
        // The model now carries MODE=DELETE in its deployment parameters, so this call removes the
        // hint that was just deployed. Its result is not checked, so the script is returned even
        // if removal fails. The MODE property is never taken off the model.
        CallSetPlanHintSP.callSP(1,
                0, null, model, null, con, false, true);

        return script;
    }

    /**
     * generate hint based on join sequence.
     * 
     * @param model
     * @param joinSequence
     * @throws IllegalArgumentException if any argument is null
     */
    public static void generateHint(IHintCustomizationModel model, IJoinSequence joinSequence, List<WarningMessage> msgs,
            SQL sql) {
        // All four arguments are required. A null argument raises an IllegalArgumentException with
        // no message.
        if (model == null || joinSequence == null || msgs == null || sql == null) {
            throw new IllegalArgumentException();
        }

        WarningMessage msg = null;

        // The explain info is looked up under its class name, and only its query number is used
        // afterwards, to tag every warning for this statement.
        ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class
                .getName());
        int queryNo = explainInfo.getQueryNo();

        // the join sequence doesn't have any query blocks
        if (joinSequence.getQueryBlocks() == null || joinSequence.getQueryBlocks().size() == 0) {
            // With no query blocks, the warning is the only output and no statement is added to
            // the model.
            msg = new WarningMessage(queryNo, "Query block does not exist of join sequence!");
            msgs.add(msg);
            return;
        }

        // create a statementHintCustomization from sql text
        IStatementHintCustomization statementHintCustomization = HintCustomizationModelFactory.newStatementHintCustomizationInstance(sql.getText());

        // query block basically wraps the operator node, so the Node that query block wraps is a
        // root node!
        IQueryBlock rootQueryBlock = (IQueryBlock) joinSequence.getQueryBlocks().get(0);
        // Only the first query block is treated as the root. Nested blocks are reached later
        // through the recursion in processQueryBlock. The SCHEMA attribute is copied into the
        // statement settings only when the SQL carries one.
        String schema = (String) sql.getAttr("SCHEMA");
        if (schema != null) {
            statementHintCustomization.getSettings().addProperty("SCHEMA", schema);
        }
        // Computed once for the whole statement and passed unchanged into every nested query
        // block. It decides whether a table is written as a schema-qualified name or as its qid.
        List<String> uniqueQids = getUniqueTableQids(rootQueryBlock);

        // All rules go onto this one statement object, so rules from nested blocks accumulate next
        // to those of the root block.
        processQueryBlock(rootQueryBlock, statementHintCustomization, uniqueQids, msgs, queryNo);

        // The statement is added even when processing produced no rules and only warnings.
        model.getStatementList().add(statementHintCustomization);
    }

    /**
     * Try to obtain the unique qids in the query block, if it's unique, we can use table name in
     * the plan hint, otherwise, we have to use table id in the plan hint.
     * 
     * @param qb
     * @return
     */
    private static List<String> getUniqueTableQids(IQueryBlock qb) {
        // Returns null, not an empty list, when the block is null, has no children or yields no
        // usable table references. isTableUnique treats null like an empty list, so in that case
        // every table is identified by TABID.
        List<String> uniqueIds = new ArrayList<String>();
        if (qb == null) {
            return null;
        }
        List<IJoinSequenceNode> childNodes = qb.getChildren();

        if (childNodes == null || childNodes.isEmpty()) {
            return null;
        }

        // datastructure used to store all of the qid and table name pair according to the query
        // block
        // <qid, <schema, table>>
        Map<String, Map<String, String>> qidMap = new HashMap<String, Map<String, String>>();
        // Fills qidMap with one entry per qid, mapping it to a one-entry map from schema to table
        // name.
        getQid(childNodes, qidMap);

        if (qidMap.isEmpty()) {
            return null;
        }

        // Example: {Q1:{S:T1}, Q2:{S:T1}, Q3:{S:T2}} yields [Q3]. T1 is referenced twice, so Q1
        // and Q2 must use their qid, while T2 can be named. The result order follows HashMap
        // iteration and carries no meaning.
        Iterator<Map.Entry<String, Map<String, String>>> itr = qidMap.entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry<String, Map<String, String>> entry = itr.next();
            String key = entry.getKey();
            boolean unique = isUnique(key, qidMap);

            if (unique) {
                uniqueIds.add(key);
            }
        }

        return uniqueIds;
    }

    /**
     * Check if the qid is unique.
     * 
     * @param key
     * @param qidMap
     * @return
     */
    private static boolean isUnique(String key, Map<String, Map<String, String>> qidMap) {
        // Counts the entries whose schema-to-name map equals the key's map. The key's own entry
        // always counts once, so a count above one means another qid refers to the same table.
        if (key == null || qidMap == null || qidMap.isEmpty()) {
            return false;
        }
        // Map equality compares the single schema/name pair, so the same name under a different
        // schema counts as a different table.
        Map<String, String> table = qidMap.get(key);
        Iterator<Map.Entry<String, Map<String, String>>> itr = qidMap.entrySet().iterator();

        int count = 0;

        while (itr.hasNext()) {
            Map.Entry<String, Map<String, String>> entry = itr.next();
            Map<String, String> value = entry.getValue();

            if (table.equals(value)) {
                count++;
            }

            // Stops at the second match. In the worst case every other entry is scanned once, so
            // the whole uniqueness pass is quadratic in the number of qids.
            if (count > 1) {
                return false;
            }
        }

        return true;
    }

    private static void getQid(List<IJoinSequenceNode> children,
            Map<String, Map<String, String>> qidMap) {
        // Depth-first walk that records table references and goes into the children of every other
        // node.
        if (children == null || children.isEmpty() || qidMap == null) {
            return;
        }

        for (IJoinSequenceNode node : children) {
            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) {

                // Table nodes without an identifier id or an access type are left out, so they can
                // never count as duplicates of another qid.
                if (isTBNodeInvalid((com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) node)) {
                    continue;
                }

                IPropertySet idPropertySet = (IPropertySet) node.getPropertyByName("IDENTIFILER");

                IAtomicProperty tbName = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER.TBNAME");
                IAtomicProperty tbSchema = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER.TBSCHEMA");

                IAtomicProperty tbId = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER.ID");

                // A table is recorded only when all three of id, name and schema are present.
                // Otherwise its qid never becomes unique and it is later identified by TABID.
                if (tbId != null && tbName != null && tbSchema != null) {
                    // create new datastructure if the qid is valid and there is no key
                    if (!qidMap.containsKey(tbId.getValue())) {
                        Map<String, String> valueMap = new HashMap<String, String>();
                        valueMap.put(tbSchema.getValue(), tbName.getValue());
                        qidMap.put(tbId.getValue(), valueMap);
                    }
                }
            }
            else {// if it's not a table reference node, continue retrieve qid
                getQid(node.getChildren(), qidMap);
            }
        }
    }

    /**
     * Check if the query block is uncertain.
     * 
     * @param qb
     * @return
     */
    private static boolean isCertain(IQueryBlock qb) {
        // A null block counts as not certain, so processQueryBlock would take the conservative
        // path, although it already returns early on null.
        if (qb == null) {
            return false;
        }

        // Expects the block to carry an IDENTIFILER property set.
        IPropertySet idPropertySet = (IPropertySet) qb
                .getPropertyByName("IDENTIFILER");

        IAtomicProperty certain = (IAtomicProperty) idPropertySet
                .findPropertyByName("IDENTIFILER.UNCERTAIN");

        // Only a value of "Y", in any case, marks the block uncertain. A missing UNCERTAIN
        // property means certain.
        if (certain != null && certain.getValue().equalsIgnoreCase("Y")) {
            return false;
        }

        return true;
    }

    /**
     * Add subquery onto the each block.
     * 
     * @param qb
     * @param subQueryIds
     */
    private static void addSubqueries(IQueryBlock qb, List<String> subQueryIds) {
        // Finds every node under the block whose id is a subquery id and appends it as a direct
        // child of the block. This lifts subquery legs to the top level, where
        // recordJoinSequenceRule turns each operator leg into its own join rule.
        if (qb == null || subQueryIds == null || subQueryIds.isEmpty()) {
            return;
        }

        List<IJoinSequenceNode> children = qb.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }

        // Matches are collected into a separate list first and added afterwards, so the child list
        // is not changed while it is being walked.
        List<IJoinSequenceNode> subqueryNode = new ArrayList<IJoinSequenceNode>();
        addSubqueries(children, subQueryIds, subqueryNode);

        if (subqueryNode.isEmpty()) {
            return;
        }

        for (IJoinSequenceNode subquery : subqueryNode) {
            qb.addChildNode(subquery);
        }
    }

    /**
     * Goes down only through operator nodes and never enters nested query blocks. A matching node
     * is both collected and, if it is an operator, searched further.
     */
    private static void addSubqueries(List<IJoinSequenceNode> children, List<String> subQueryIds,
            List<IJoinSequenceNode> subqueryNode) {
        if (children == null || children.isEmpty() || subQueryIds == null || subQueryIds.isEmpty() ||
                subqueryNode == null) {
            return;
        }

        for (IJoinSequenceNode node : children) {
            if (node instanceof IQueryBlock) {
                continue;
            }

            String id = node.getId();

            if (subQueryIds.contains(id)) {
                subqueryNode.add(node);
            }

            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode && node.getChildren() != null &&
                    !node.getChildren().isEmpty()) {
                addSubqueries(node.getChildren(), subQueryIds, subqueryNode);
            }
        }
    }

    /**
     * Cut off legs of a node.
     * 
     * @param qb
     * @param subQueryIds
     */
    private static void cutLegs(IQueryBlock qb, List<String> subQueryIds) {
        // Must run after addSubqueries. It drops the subquery legs from their parent operators,
        // and without the earlier copy to the block's top level those legs would be lost. Example:
        // J1 links subquery N7 and has children [T1, N7]. addSubqueries makes the block's children
        // [J1, N7], and cutLegs then leaves J1 with [T1].
        if (qb == null || subQueryIds == null || subQueryIds.isEmpty()) {
            return;
        }

        List<IJoinSequenceNode> children = qb.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }

        cutLegs(children, subQueryIds);
    }

    /**
     * Only operator nodes are examined or descended into. Table references and nested query blocks
     * are left as they are.
     */
    private static void cutLegs(List<IJoinSequenceNode> children, List<String> subQueryIds) {
        if (subQueryIds == null || subQueryIds.isEmpty() || children == null || children.isEmpty()) {
            return;
        }

        for (IJoinSequenceNode node : children) {
            if (node instanceof IQueryBlock) {
                continue;
            }

            if (!(node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode)) {
                continue;
            }

            // Only an operator with at least one SUBQUERY_LINKS.LINK has its legs cut. It drops
            // every child whose id is anywhere in subQueryIds, not just the ids it links itself.
            IPropertySet subQuerySets = (IPropertySet) node.getPropertyByName("SUBQUERY_LINKS");
            if (subQuerySets != null) {
                List<IProperty> subs = subQuerySets.findPropertiesByName("SUBQUERY_LINKS.LINK");
                if (subs != null && !subs.isEmpty()) {
                    List<IJoinSequenceNode> grandChildren = node.getChildren();
                    List<IJoinSequenceNode> grandChildrenCopy = new ArrayList<IJoinSequenceNode>();
                    if (grandChildren != null && !grandChildren.isEmpty()) {
                        for (IJoinSequenceNode item : grandChildren) {
                            String id = item.getId();
                            if (!subQueryIds.contains(id)) {
                                grandChildrenCopy.add(item);
                            }
                        }
                    }
                    // Rebuilds the child list from the kept nodes, so the remaining children keep
                    // their original order.
                    node.removeChildren();
                    for (IJoinSequenceNode grandChild : grandChildrenCopy) {
                        node.addChildNode(grandChild);
                    }
                }
            }

            // Recursion runs after the cut, so the removed legs are not visited again.
            cutLegs(node.getChildren(), subQueryIds);
        }
    }

    /**
     * Try to get all of the nodes which are subquerys.
     * 
     * @param qb
     * @param subQueryIds
     */
    private static void extractSubquery(IQueryBlock qb, List<String> subQueryIds) {
        // Collects the ids of all subquery links in the block into subQueryIds. The list is
        // appended to, not cleared, and an id linked from two operators appears twice.
        if (qb == null || subQueryIds == null) {
            return;
        }

        List<IJoinSequenceNode> children = qb.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }

        extractSubquery(children, subQueryIds);
    }

    /**
     * Only operator nodes are read or descended into. Subtrees below table references and nested
     * query blocks are not searched.
     */
    private static void extractSubquery(List<IJoinSequenceNode> children, List<String> subQueryIds) {
        if (subQueryIds == null || children == null || children.isEmpty()) {
            return;
        }

        for (IJoinSequenceNode node : children) {
            if (node instanceof IQueryBlock) {
                continue;
            }

            if (!(node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode)) {
                continue;
            }

            IPropertySet subQuerySets = (IPropertySet) node.getPropertyByName("SUBQUERY_LINKS");
            if (subQuerySets != null) {
                List<IProperty> subs = subQuerySets.findPropertiesByName("SUBQUERY_LINKS.LINK");
                if (subs != null && !subs.isEmpty()) {
                    // Each link is expected to be an atomic property whose value is the id of the
                    // subquery's node in this tree.
                    for (IProperty item : subs) {
                        IAtomicProperty subquery = (IAtomicProperty) item;

                        subQueryIds.add(subquery.getValue());
                    }
                }
            }

            extractSubquery(node.getChildren(), subQueryIds);
        }
    }

    /**
     * process each query block.
     * 
     * @param rootQueryBlock
     * @param statementHintCustomization
     */
    private static void processQueryBlock(IQueryBlock rootQueryBlock,
            IStatementHintCustomization statementHintCustomization, List<String> uniqueQids, List<WarningMessage> msgs, int queryNo) {
        // don't do anything if current query block is null
        if (rootQueryBlock == null) {
            // Handles one query block and then its nested blocks, all feeding the same statement
            // and warning list.
            return;
        }

        WarningMessage msg = null;

        // check if it's a star join, then if it's uncertain
        Boolean isStarJoin = checkStarJoin(rootQueryBlock);

        // In star-join mode no join-sequence rule is produced. Access rules are read straight from
        // the block, since recording them does not change the tree.
        if (isStarJoin) {
            msg = new WarningMessage(queryNo, "We only record the fact table of star join.");
            msgs.add(msg);
            recordTableAccessRule(rootQueryBlock, statementHintCustomization, uniqueQids, msgs, queryNo, true);
        }
        else if (isCertain(rootQueryBlock)) {
            // The restructuring and pruning below change child lists, so they run on the result of
            // getCopy. Nested blocks are later collected from rootQueryBlock itself.
            IQueryBlock copy = (IQueryBlock) rootQueryBlock.getCopy();

            // obtain the subqueries form the query block
            List<String> subQueryIds = new ArrayList<String>();
            // Order matters: ids are gathered first, the legs are copied to the top level next,
            // and the legs are cut from their operators last.
            extractSubquery(copy, subQueryIds);

            // add all of the subqueries back to the query block
            addSubqueries(copy, subQueryIds);

            // cut legs
            cutLegs(copy, subQueryIds);

            // Access rules are taken before pruning, so tables under operators that
            // removeInvalidNode drops, such as a ZZJOIN, still get an access rule. The join rule
            // is built after pruning and only sees operators that survived.
            recordTableAccessRule(copy, statementHintCustomization, uniqueQids, msgs, queryNo, false);
            removeInvalidNode(copy, msgs, queryNo);
            recordJoinSequenceRule(copy, statementHintCustomization, uniqueQids, msgs, queryNo);
        }
        else {
            // The uncertain path skips subquery restructuring but otherwise records rules the same
            // way as the certain path.
            msg = new WarningMessage(queryNo, "Query block is not valid, use conservative mode.");
            msgs.add(msg);

            IQueryBlock copy = (IQueryBlock) rootQueryBlock.getCopy();

            recordTableAccessRule(copy, statementHintCustomization, uniqueQids, msgs, queryNo, false);
            removeInvalidNode(copy, msgs, queryNo);
            recordJoinSequenceRule(copy, statementHintCustomization, uniqueQids, msgs, queryNo);
        }

        // recursive process query blocks
        List<IQueryBlock> childQBs = getSubQueryBlocks(rootQueryBlock);

        // An empty list ends the recursion for this branch.
        if (childQBs == null || childQBs.size() == 0 || childQBs.isEmpty()) {
            return;
        }

        // Rules from nested blocks go onto the same statement. alreadyLockDownTable therefore also
        // sees tables locked by outer or earlier blocks and does not add them again.
        for (IQueryBlock qb : childQBs) {
            processQueryBlock(qb, statementHintCustomization, uniqueQids, msgs, queryNo);
        }
    }


    /**
     * Take out the join sequence relative information from query block and put it into
     * joinSequenceRelatedCustomizationRule.
     * 
     * @param qb
     * @param statementHintCustomization
     * @param msgs
     * @param queryNo
     */
    private static void recordJoinSequenceRule(IQueryBlock qb,
            IStatementHintCustomization statementHintCustomization, List<String> uniqueQids, List<WarningMessage> msgs, int queryNo) {
        // check if the query block is valid, if so, then get join sequence from query block
        boolean operatorValid = isOperatorValid(qb);

        // If any operator in the block lacks exactly two children, the whole block produces no
        // join-sequence rule, though its access rules stay recorded.
        if (!operatorValid) {
            return;
        }

        List<IJoinSequenceNode> children = qb.getChildren();
        if (children == null || children.isEmpty()) {
            return;
        }

        // traverse each node of the query block
        // if OperatorNode has children, try to get join sequence
        // leaf node is TableReferenceNode
        for (IJoinSequenceNode node : children) {
            // Each operator directly under the block becomes a separate join rule. After
            // addSubqueries this includes the lifted subquery legs, e.g. children [J1, N7] give
            // two rules. Table references at this level produce no join rule.
            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {

                IJoinSequenceRelatedCustomizationRule joinRule = HintCustomizationModelFactory.newJoinSequenceRelatedCustomizationRuleInstance();
                IOperatorNode root = HintCustomizationModelFactory.newOperatorNodeInstance();

                // The empty root is attached first and filled in place by generateJoinTree.
                joinRule.getRoots().add(root);

                // generate the join tree
                generateJoinTree(root, (com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) node, uniqueQids, msgs, queryNo);

                // Added without an id. Ids are assigned later by mergeRules in getScript.
                statementHintCustomization.getPlanLevelRules().add(joinRule);
            }
        }
    }

    /**
     * Record information of LEAF node.
     * 
     * @param hintNode
     * @param sequenceNode
     */
    private static void recordSingleNode(ITableReferenceNode hintNode, IJoinSequenceNode sequenceNode,
            List<String> uniqueQids, List<WarningMessage> msgs, int queryNo) {
        // Identifies one leaf of the hint tree and, for a table reference, copies its access
        // method into the leaf's settings. mergeRules can later overwrite those settings when an
        // access rule targets the same table.
        ITableReferenceIdentifier tbIdentifier = HintCustomizationModelFactory
                .newTableReferenceIdentifierInstance();

        hintNode.setTableReferenceIdentifier(tbIdentifier);

        IPropertySet idPropertySet = (IPropertySet) sequenceNode
                .getPropertyByName("IDENTIFILER");

        // Expects every leaf, table or query block, to carry an IDENTIFILER set with an ID
        // property.
        IAtomicProperty tbId = (IAtomicProperty) idPropertySet
                .findPropertyByName("IDENTIFILER.ID");

        // if sequence node is query block
        if (sequenceNode instanceof IQueryBlock) {
            // A nested query block used as a join input is always identified by its id as TABID,
            // never by name.
            tbIdentifier.getTableIdentiferPropertyContainer().addProperty("TABID", tbId.getValue());

        }

        // if sequence node is table reference node
        if (sequenceNode instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) {
            // retrieve table name and schema
            IAtomicProperty tbName = (IAtomicProperty) idPropertySet
                    .findPropertyByName("IDENTIFILER.TBNAME");
            // The name form is used only for qids that appear once in the statement. Example:
            // schema "S" and name "T" give "S.T", and with no schema it is just "T". A shared qid
            // falls back to TABID.
            IAtomicProperty tbSchema = (IAtomicProperty) idPropertySet
                    .findPropertyByName("IDENTIFILER.TBSCHEMA");

            // store the table name in the table reference identifier
            if (isTableUnique(tbId.getValue(), uniqueQids)) {
                String name = tbName.getValue();
                String schema = null;
                if (tbSchema != null && tbSchema.getValue() != null) {
                    schema = tbSchema.getValue();
                }

                if (schema != null) {
                    name = schema + "." + name;
                }
                tbIdentifier.getTableIdentiferPropertyContainer()
                        .addProperty("TABLE_NAME", name);
            }
            else {
                tbIdentifier.getTableIdentiferPropertyContainer()
                        .addProperty("TABID", tbId.getValue());
            }

            // A missing ACCESS set leaves the leaf with only its identifier.
            IPropertySet accessPropertySet = (IPropertySet) sequenceNode
                    .getPropertyByName("ACCESS");

            if (accessPropertySet == null) {
                return;
            }

            IAtomicProperty accessTypeProp = (IAtomicProperty) accessPropertySet
                    .findPropertyByName("ACCESS.ACCESS_TYPE");

            if (accessTypeProp != null && accessTypeProp.getValue() != null) {
                String accessType = accessTypeProp.getValue();
                // These three types are stored as the access type alone, with no index.
                if (accessType.equalsIgnoreCase("TBSCAN") ||
                        accessType.equalsIgnoreCase("ACCESS") ||
                        accessType.equalsIgnoreCase("IXOR")) {
                    hintNode.getSettings().addProperty("ACCESS_TYPE", accessType);
                    return;
                }

                // index node
                // index
                IPropertySet indexes = (IPropertySet) accessPropertySet
                        .findPropertyByName("ACCESS.INDEXES");

                // The index list is checked before the type is dispatched. A type with no indexes,
                // including an unsupported one, returns with no setting and no warning.
                if (indexes == null) {
                    return;
                }

                List<IProperty> indexList = indexes
                        .findPropertiesByName("ACCESS.INDEXES.INDEX");

                if (indexList == null || indexList.isEmpty()) {
                    return;
                }

                // Only the first index is recorded, as INDEX, even if more are listed.
                if (accessType.equalsIgnoreCase("IXSCAN") ||
                        accessType.equalsIgnoreCase("LPREFETCH")) {
                    // should have only one index
                    hintNode.getSettings().addProperty("ACCESS_TYPE", accessType);
                    IPropertySet index = (IPropertySet) indexList.get(0);
                    IAtomicProperty indexName = (IAtomicProperty) index
                            .findPropertyByName("ACCESS.INDEXES.INDEX.NAME");
                    hintNode.getSettings()
                            .addProperty("INDEX", indexName.getValue());
                }
                else { // IXAND
                    // IXAND adds one IXNAME property per listed index, in list order.
                    if (accessType.equalsIgnoreCase("IXAND")) {
                        hintNode.getSettings().addProperty("ACCESS_TYPE", accessType);
                        for (IProperty item : indexList) {
                            IPropertySet index = (IPropertySet) item;
                            IAtomicProperty indexName = (IAtomicProperty) index
                                    .findPropertyByName("ACCESS.INDEXES.INDEX.NAME");
                            hintNode.getSettings()
                                    .addProperty("IXNAME", indexName.getValue());

                        }
                    }
                    else {
                        // Any other type leaves the leaf without access settings and adds a
                        // warning naming that type.
                        WarningMessage msg = new WarningMessage(queryNo, "Plan lock down does not support " + accessType);
                        msgs.add(msg);
                    }
                }
            }
        }
    }

    /**
     * Record the operator node tree, each node has two leaves.
     * 
     * @param hintNode
     * @param sequenceNode
     * @param msgs
     * @param queryNo
     */
    private static void generateJoinTree(IOperatorNode hintNode,
            com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode sequenceNode,
            List<String> uniqueQids, List<WarningMessage> msgs, int queryNo) {

        // Copies the operator type into JOIN_METHOD. A UNION is recorded as plain "JOIN", and
        // every other type keeps its own name.
        IAtomicProperty oprType = (IAtomicProperty) sequenceNode
                .getPropertyByName("OPERATOR_TYPE");

        // set Join Method "JOIN","NLJOIN","MSJOIN","HSJOIN"
        if (oprType != null) {
            if (oprType.getValue().equalsIgnoreCase("UNION")) {
                hintNode.getSettings().addProperty("JOIN_METHOD", "JOIN");
            }
            else {
                hintNode.getSettings().addProperty("JOIN_METHOD", oprType.getValue());
            }
        }

        List<IJoinSequenceNode> childNodes = sequenceNode.getChildren();
        // A node with more than two children keeps its JOIN_METHOD but gets no left or right
        // subtree.
        if (childNodes.size() > 2) {
            // only binary operator nodes are recorded
            return;
        }

        IJoinSequenceNode leftNode = childNodes.get(0);
        IJoinSequenceNode rightNode = childNodes.get(1);

        // Table references and nested query blocks become leaves. Operator children become
        // operator nodes filled by recursion, left side before right. A child of any other kind
        // leaves that side unset.
        if (leftNode instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode || leftNode instanceof IQueryBlock) {
            ITableReferenceNode tbRefLeftNode = HintCustomizationModelFactory.newTableReferenceNodeInstance();
            hintNode.setLeft(tbRefLeftNode);
            recordSingleNode(tbRefLeftNode, leftNode, uniqueQids, msgs, queryNo);
        }

        if (leftNode instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {
            IOperatorNode hintOprLeftNode = HintCustomizationModelFactory.newOperatorNodeInstance();
            hintNode.setLeft(hintOprLeftNode);
            generateJoinTree(hintOprLeftNode, (com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) leftNode, uniqueQids, msgs, queryNo);
        }

        if (rightNode instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode || rightNode instanceof IQueryBlock) {
            ITableReferenceNode tbRefRightNode = HintCustomizationModelFactory.newTableReferenceNodeInstance();
            hintNode.setRight(tbRefRightNode);
            recordSingleNode(tbRefRightNode, rightNode, uniqueQids, msgs, queryNo);
        }

        if (rightNode instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {
            IOperatorNode hintOprRightNode = HintCustomizationModelFactory.newOperatorNodeInstance();
            hintNode.setRight(hintOprRightNode);
            generateJoinTree(hintOprRightNode, (com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) rightNode, uniqueQids, msgs, queryNo);
        }
    }

    /**
     * Check if the content of query block is valid.
     * 
     * @param qb
     * @return
     */
    private static boolean isOperatorValid(IQueryBlock qb) {
        // Rejects a block with no roots, and one whose only root is a table, since a single table
        // has no join order to lock.
        if (qb == null) {
            return false;
        }

        List<IJoinSequenceNode> children = qb.getRoots();
        if (children == null || children.isEmpty()) {
            return false;
        }

        // a single table reference root has no join sequence
        if (children.size() == 1) {
            IJoinSequenceNode root = children.get(0);

            if (root instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) {
                return false;
            }
        }

        return isOperatorValid(children);
    }

    /**
     * An empty or null list is valid, which ends the recursion at leaf level.
     */
    private static boolean isOperatorValid(List<IJoinSequenceNode> children) {
        if (children == null || children.isEmpty()) {
            return true;
        }

        boolean result = true;
        for (IJoinSequenceNode node : children) {
            // Nested query blocks are not checked here. Their own operators are checked when
            // processQueryBlock reaches them.
            if (node instanceof IQueryBlock) {
                continue;
            }

            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {

                // Every operator must have exactly two children. Example: J1(T1, J2(T2)) is
                // rejected because J2 has only one child.
                if (node.getChildren() == null || node.getChildren().size() != 2) {
                    return false;
                }

                List<IJoinSequenceNode> childNodes = node.getChildren();
                if (childNodes != null && !childNodes.isEmpty()) {
                    // A false from any sibling's subtree is kept, and a node without exactly two
                    // children returns false right away.
                    result = isOperatorValid(node.getChildren()) && result;
                }
            }
        }

        // Table references and other non-operator nodes never make the result false.
        return result;
    }

    /**
     * Take out the table access relative information from query block and put it into
     * tableAccessRelatedCustomizationRule.
     * 
     * @param qb
     * @param statementHintCustomization
     * @param msgs
     * @param queryNo
     */
    private static void recordTableAccessRule(IQueryBlock qb,
            IStatementHintCustomization statementHintCustomization, List<String> uniqueQids, List<WarningMessage> msgs, int queryNo,
            boolean isStarJoin) {
        // Starts from the block's roots and records one access rule per table found under them.
        if (qb == null || statementHintCustomization == null) {
            return;
        }

        // recursive
        List<IJoinSequenceNode> children = qb.getRoots();
        recordTableAccessRule(children, statementHintCustomization, uniqueQids, msgs, queryNo, isStarJoin);
    }

    /**
     * Check if the table has already been lock down.</br>
     * This is used to adapt some special cases that lock down a table more than one time.
     * 
     * @param statementHintCustomization
     * @param idPropertySet
     * @return
     */
    private static boolean alreadyLockDownTable(IStatementHintCustomization statementHintCustomization,
            IPropertySet idPropertySet) {
        // Called before each new rule so that a table met twice in one statement gets only one
        // access rule, the first one recorded.
        if (statementHintCustomization == null || idPropertySet == null)
            return false;

        List<IPlanLevelCustomizationRule> rules = statementHintCustomization.getPlanLevelRules();

        if (rules == null || rules.isEmpty())
            return false;

        // Scans every existing access rule, including ones created by earlier query blocks of the
        // same statement.
        for (IPlanLevelCustomizationRule rule : rules) {
            if (rule instanceof ITableAccessRelatedCustomizationRule) {
                ITableAccessRelatedCustomizationRule accessRule = (ITableAccessRelatedCustomizationRule) rule;

                ITableReferenceIdentifier tbIdentifer = accessRule.getTableReference();
                com.ibm.datatools.dsoe.vph.core.model.IProperty tbNameProperty = tbIdentifer
                        .getTableIdentiferPropertyByName("TABLE_NAME");
                com.ibm.datatools.dsoe.vph.core.model.IProperty tbIDProperty = tbIdentifer
                        .getTableIdentiferPropertyByName("TABID");

                IAtomicProperty tbName = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER.TBNAME");

                IAtomicProperty tbId = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER.ID");

                // Either test is enough: a TABLE_NAME equal to the node's TBNAME, or a TABID equal
                // to its ID, both ignoring case.
                if (tbNameProperty != null && tbName != null) {
                    if (tbNameProperty.getValue().equalsIgnoreCase(tbName.getValue())) {
                        return true;
                    }
                }

                if (tbIDProperty != null && tbId != null) {
                    if (tbIDProperty.getValue().equalsIgnoreCase(tbId.getValue())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * @param children
     * @param statementHintCustomization
     * @param msgs
     * @param queryNo
     */
    private static void recordTableAccessRule(List<IJoinSequenceNode> children,
            IStatementHintCustomization statementHintCustomization, List<String> uniqueQids, List<WarningMessage> msgs, int queryNo,
            boolean isStarJoin) {
        // Depth-first walk. Operators are descended into, table references produce rules, and
        // nested query blocks are left for their own processQueryBlock call.
        if (children == null || children.isEmpty()) {
            return;
        }

        WarningMessage msg = null;
        for (IJoinSequenceNode node : children) {

            if (node instanceof IQueryBlock) {
                continue;
            }

            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) {
                com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode tbNode = ((com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) node);

                // Tables lacking an id or an access type are skipped without a warning.
                if (isTBNodeInvalid(tbNode)) {
                    continue;
                }

                // Create rule
                IPropertySet idPropertySet = (IPropertySet) node
                        .getPropertyByName("IDENTIFILER");

                // The fact flag is read from the IDENTIFILER set under "IDENTIFILER_FACT".
                IAtomicProperty fact = (IAtomicProperty) idPropertySet
                        .findPropertyByName("IDENTIFILER_FACT");

                // check if the table has been lock down or not.
                if (alreadyLockDownTable(statementHintCustomization, idPropertySet)) {
                    continue;
                }

                // In star-join mode, a table marked as fact ("Y" or "True", any case) gets an
                // IXAND rule flagged STARJOIN. Tables not marked as fact take the ordinary path
                // below, whatever isStarJoin is.
                if (isStarJoin && fact != null && (fact.getValue().equalsIgnoreCase("Y") ||
                        fact.getValue().equalsIgnoreCase("True"))) {
                    ITableAccessRelatedCustomizationRule accessRule = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();
                    // Unlike the ordinary path, this rule is added to the statement before its
                    // identifier is filled.
                    statementHintCustomization.getPlanLevelRules().add(accessRule);

                    ITableReferenceIdentifier tbIdentifier = HintCustomizationModelFactory
                            .newTableReferenceIdentifierInstance();
                    accessRule.setTableReference(tbIdentifier);

                    IAtomicProperty tbName = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.TBNAME");

                    IAtomicProperty tbSchema = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.TBSCHEMA");

                    IAtomicProperty tbId = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.ID");

                    // isTBNodeInvalid has already required a non-null IDENTIFILER.ID, so the id
                    // value is present here.
                    if (isTableUnique(tbId.getValue(), uniqueQids)) {
                        String name = tbName.getValue();
                        String schema = null;
                        if (tbSchema != null && tbSchema.getValue() != null) {
                            schema = tbSchema.getValue();
                        }

                        if (schema != null) {
                            name = schema + "." + name;
                        }
                        tbIdentifier.getTableIdentiferPropertyContainer().addProperty(
                                "TABLE_NAME",
                                name);
                    }
                    else {
                        tbIdentifier.getTableIdentiferPropertyContainer().addProperty(
                                "TABID",
                                tbId.getValue());
                    }

                    // No index names are recorded for the fact table, only the IXAND access type
                    // and the STARJOIN flag.
                    accessRule.getSettings().addProperty(
                            "ACCESS_TYPE",
                            "IXAND");

                    accessRule.getSettings().addProperty("STARJOIN", "TRUE");
                    continue;
                }
                else {
                    // The rule is created here but added to the statement only once an access type
                    // value is known. A table with a null access type therefore yields no rule.
                    ITableAccessRelatedCustomizationRule accessRule = HintCustomizationModelFactory.newTableAccessRelatedCustomizationRule();

                    ITableReferenceIdentifier tbIdentifier = HintCustomizationModelFactory
                            .newTableReferenceIdentifierInstance();
                    accessRule.setTableReference(tbIdentifier);

                    IAtomicProperty tbName = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.TBNAME");

                    IAtomicProperty tbSchema = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.TBSCHEMA");

                    IAtomicProperty tbId = (IAtomicProperty) idPropertySet
                            .findPropertyByName("IDENTIFILER.ID");

                    // store the table name in the table reference identifier
                    if (tbId != null && tbId.getValue() != null) {
                        if (isTableUnique(tbId.getValue(), uniqueQids)) {

                            // A unique qid without a table name produces no rule at all. There is
                            // no fallback to TABID.
                            if (tbName == null || tbName.getValue() == null) {
                                continue;
                            }

                            String name = tbName.getValue();
                            String schema = null;
                            if (tbSchema != null && tbSchema.getValue() != null) {
                                schema = tbSchema.getValue();
                            }

                            if (schema != null) {
                                name = schema + "." + name;
                            }
                            tbIdentifier
                                    .getTableIdentiferPropertyContainer()
                                    .addProperty(
                                            "TABLE_NAME",
                                            name);
                        }
                        else {
                            tbIdentifier
                                    .getTableIdentiferPropertyContainer()
                                    .addProperty(
                                            "TABID",
                                            tbId.getValue());
                        }

                        IPropertySet accessPropertySet = (IPropertySet) node
                                .getPropertyByName("ACCESS");

                        if (accessPropertySet == null) {
                            continue;
                        }

                        IAtomicProperty accessTypeProp = (IAtomicProperty) accessPropertySet
                                .findPropertyByName("ACCESS.ACCESS_TYPE");

                        if (accessTypeProp != null && accessTypeProp.getValue() != null) {
                            // Added before the type is dispatched, so an unsupported type still
                            // leaves a rule with only a table identifier, and an index type with
                            // no indexes leaves one with no ACCESS_TYPE.
                            statementHintCustomization.getPlanLevelRules().add(accessRule);
                            String accessType = accessTypeProp.getValue();
                            if (accessType
                                    .equalsIgnoreCase("TBSCAN")
                                    ||
                                    accessType
                                            .equalsIgnoreCase("ACCESS")
                                    ||
                                    accessType
                                            .equalsIgnoreCase("IXOR")) {
                                accessRule.getSettings().addProperty(
                                        "ACCESS_TYPE",
                                        accessType);
                                continue;
                            }

                            // index node
                            // index
                            IPropertySet indexes = (IPropertySet) accessPropertySet
                                    .findPropertyByName("ACCESS.INDEXES");

                            if (indexes == null) {
                                continue;
                            }

                            List<IProperty> indexList = indexes
                                    .findPropertiesByName("ACCESS.INDEXES.INDEX");

                            if (indexList == null || indexList.isEmpty()) {
                                continue;
                            }

                            if (accessType
                                    .equalsIgnoreCase("IXSCAN")
                                    ||
                                    accessType
                                            .equalsIgnoreCase("LPREFETCH")) {
                                // should have only one index
                                accessRule.getSettings().addProperty(
                                        "ACCESS_TYPE",
                                        accessType);
                                // Only the first listed index is recorded for IXSCAN and
                                // LPREFETCH.
                                IPropertySet index = (IPropertySet) indexList.get(0);
                                IAtomicProperty indexName = (IAtomicProperty) index
                                        .findPropertyByName("ACCESS.INDEXES.INDEX.NAME");
                                accessRule.getSettings().addProperty(
                                        "INDEX",
                                        indexName.getValue());
                            }
                            else if (accessType
                                    .equalsIgnoreCase("IXAND")) {
                                // IXAND
                                accessRule.getSettings().addProperty(
                                        "ACCESS_TYPE",
                                        accessType);
                                // Each listed index adds its own IXNAME property, in list order.
                                for (IProperty item : indexList) {
                                    IPropertySet index = (IPropertySet) item;
                                    IAtomicProperty indexName = (IAtomicProperty) index
                                            .findPropertyByName("ACCESS.INDEXES.INDEX.NAME");
                                    accessRule.getSettings().addProperty(
                                            "IXNAME",
                                            indexName.getValue());
                                }
                            }
                            else {
                                // The warning is the only record of the unsupported type. The bare
                                // rule added above stays in the statement.
                                msg = new WarningMessage(queryNo, "Plan lock down does not support "
                                        + accessType);
                                msgs.add(msg);
                            }
                        }
                    }
                }
                // A table reference is a leaf, so its children are never searched.
                continue;
            }

            // recursive
            recordTableAccessRule(node.getChildren(), statementHintCustomization, uniqueQids, msgs, queryNo, isStarJoin);
        }
    }

    private static boolean isTableUnique(String qid, List<String> uniqueQIds) {
        // A null or empty list makes every table non-unique, so callers write TABID.
        if (qid == null || uniqueQIds == null || uniqueQIds.isEmpty()) {
            return false;
        }

        if (!uniqueQIds.contains(qid)) {
            return false;
        }

        return true;
    }


    /**
     * Check if the query block is star join or not.
     * 
     * @param qb
     * @return
     */
    private static boolean checkStarJoin(IQueryBlock qb) {
        // True when the block contains an IXAND operator flagged STARJOIN "Y" or "TRUE", in any
        // case.
        if (qb == null || qb.getRoots() == null) {
            return false;
        }

        List<IJoinSequenceNode> children = qb.getRoots();

        return checkStarJoin(children);
    }

    /**
     * Only operator nodes are inspected or descended into. A star join inside a nested query block
     * is found when that block is processed on its own.
     */
    private static boolean checkStarJoin(List<IJoinSequenceNode> children) {
        if (children == null || children.isEmpty()) {
            return false;
        }

        boolean result = false;

        for (IJoinSequenceNode node : children) {
            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {
                IAtomicProperty oprType = (IAtomicProperty) node
                        .getPropertyByName("OPERATOR_TYPE");

                if (oprType != null && oprType.getValue().equalsIgnoreCase("IXAND")) {
                    // Unlike the fact flag, STARJOIN is read directly from the operator node, not
                    // from an IDENTIFILER set.
                    IAtomicProperty stJoin = (IAtomicProperty) node
                            .getPropertyByName("STARJOIN");

                    if (stJoin != null && (stJoin.getValue().equalsIgnoreCase("Y") ||
                            stJoin.getValue().equalsIgnoreCase("TRUE"))) {
                        return true;
                    }
                }

                List<IJoinSequenceNode> childNodes = node.getChildren();
                if (childNodes != null && !childNodes.isEmpty()) {
                    // A star join at this level returns at once; a true from any sibling's
                    // subtree is kept and reaches the caller.
                    result = checkStarJoin(childNodes) || result;
                }
            }
        }
        return result;
    }

    /**
     * remove the invalid node from join sequence
     * 
     * @param qb
     * @param msgs
     * @param queryNo
     */
    private static void removeInvalidNode(IJoinSequenceNode qb, List<WarningMessage> msgs,
            int queryNo) {
        // Rebuilds the child list of qb in place, keeping the original order, and applies the same
        // to every kept operator subtree.
        if (qb == null || qb.getChildren() == null || qb.getChildren().isEmpty()) {
            return;
        }

        List<IJoinSequenceNode> children = qb.getChildren();
        List<IJoinSequenceNode> childrenCopy = new ArrayList<IJoinSequenceNode>();
        for (IJoinSequenceNode node : children) {
            // Nested query blocks are kept as they are and not pruned here. They are pruned in
            // their own processQueryBlock call.
            if (node instanceof IQueryBlock) {
                childrenCopy.add(node);
                continue;
            }

            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) {
                // An invalid table reference is dropped from the child list.
                if (isTBNodeInvalid((com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode) node)) {
                    continue;
                }
            }

            // Collapses chains of single-child operators into their first descendant that is not a
            // single-child operator. Example: A with only child B, where B has children T1 and T2,
            // is replaced by B.
            while (true) {
                if (!(node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode)) {// is not operator node
                    break;
                }
                else {
                    // if there is only one child
                    if (node.getChildren() != null && node.getChildren().size() == 1) {
                        node = node.getChildren().get(0);
                    }
                    else {
                        break;
                    }
                }
            }

            // process operator node
            if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {
                // An unsupported or malformed operator is dropped together with its whole subtree.
                if (!checkValidOperatorNode(node, msgs, queryNo)) {
                    continue;
                }
            }

            childrenCopy.add(node);

            // Collapsing can end on a query block. That block is kept but not searched further.
            if (node instanceof IQueryBlock) {
                continue;
            }

            removeInvalidNode(node, msgs, queryNo);
        }

        // The kept nodes were gathered into a separate list first, so the children are replaced
        // only after the walk is done.
        qb.removeChildren();

        for (IJoinSequenceNode node : childrenCopy) {
            qb.addChildNode(node);
        }
    }

    /**
     * Check if the operator node is valid or not.
     * 
     * @param node
     * @param msgs
     * @param queryNo
     * @return
     */
    private static boolean checkValidOperatorNode(IJoinSequenceNode node,
            List<WarningMessage> msgs, int queryNo) {
        // Decides whether an operator may stay in the join tree. A null node and any non-operator
        // count as valid.
        WarningMessage msg = null;

        if (node == null) {
            return true;
        }

        if (node instanceof com.ibm.datatools.dsoe.vph.joinsequence.core.model.IOperatorNode) {
            IAtomicProperty oprType = (IAtomicProperty) node
                    .getPropertyByName("OPERATOR_TYPE");

            // Only these four join types can be locked down. Each must have exactly two children,
            // though a null child list still passes.
            if (oprType != null
                    && (oprType.getValue().equalsIgnoreCase("NLJOIN") ||
                            oprType.getValue().equalsIgnoreCase("HSJOIN")
                    ||
                    oprType.getValue().equalsIgnoreCase("MSJOIN") || oprType
                            .getValue().equalsIgnoreCase("UNION"))) {
                if (node.getChildren() != null && node.getChildren().size() != 2) {
                    return false;
                }
                return true;
            }
            else if (oprType != null &&
                    oprType.getValue().equalsIgnoreCase("ZZJOIN")) {
                // ZZJOIN is the only rejected type that adds a warning. Any other type, or a
                // missing type, is dropped silently, e.g. an IXAND operator.
                msg = new WarningMessage(queryNo,
                        "Plan hint does not support ZZJOIN, so we can not lock down ZZJOIN");
                msgs.add(msg);
            }
            return false;
        }

        return true;

    }

    /**
     * Check if the table reference node is invalid or not.</br>
     * 
     * @param node
     * @return true when the node is invalid, otherwise, false.
     */
    private static boolean isTBNodeInvalid(com.ibm.datatools.dsoe.vph.joinsequence.core.model.ITableReferenceNode node) {
        // A null node counts as valid. Callers pass only nodes taken from a child list.
        if (node == null) {
            return false;
        }
        IPropertySet id = (IPropertySet) node
                .getPropertyByName("IDENTIFILER");

        if (id == null) {
            return true;
        }
        // check if the table reference node is valid
        List<IProperty> idPros = id.getProperties();

        // if there is no value for ID property
        boolean hasId = false;
        // The ID property is found by a case-insensitive name match and must have a non-null
        // value.
        for (IProperty p : idPros) {
            if (p.getName().equalsIgnoreCase("IDENTIFILER.ID")) {
                if ((((IAtomicProperty) p).getValue()) != null) {
                    hasId = true;
                    break;
                }
            }
        }
        if (!hasId) {
            return true;
        }

        IPropertySet accessPropertySet = (IPropertySet) node
                .getPropertyByName("ACCESS");

        // A table with an identifier but no ACCESS set, or no ACCESS_TYPE property in it, is
        // invalid. The access type value itself may still be null, and callers check for that.
        if (accessPropertySet == null) {
            return true;
        }

        IAtomicProperty accessTypeProp = (IAtomicProperty) accessPropertySet
                .findPropertyByName("ACCESS.ACCESS_TYPE");

        if (accessTypeProp == null) {
            return true;
        }

        return false;
    }

    /**
     * Get sub-query blocks from the rootQueryBlock.
     * 
     * @param rootQueryBlock
     * @return
     */
    private static List<IQueryBlock> getSubQueryBlocks(IQueryBlock rootQueryBlock) {
        // Returns the nearest nested query blocks, never null and empty when there are none.
        // Deeper blocks are found when processQueryBlock recurses into these.
        List<IQueryBlock> childQBs = new ArrayList<IQueryBlock>();

        List<IJoinSequenceNode> roots = rootQueryBlock.getRoots();

        getQueryBlocks(roots, childQBs);

        return childQBs;
    }

    /**
     * Goes down through every kind of node with children, not just operators, but stops at each
     * query block so that block's own nested blocks are not collected here.
     */
    private static void getQueryBlocks(List<IJoinSequenceNode> roots, List<IQueryBlock> childQBs) {
        if (childQBs == null || roots == null || roots.isEmpty() || roots.size() == 0) {
            return;
        }

        for (IJoinSequenceNode node : roots) {
            if (node instanceof IQueryBlock) {
                childQBs.add((IQueryBlock) node);
                continue;
            }

            List<IJoinSequenceNode> children = node.getChildren();

            if (children == null || children.isEmpty()) {
                continue;
            }

            if (children.size() > 0) {
                getQueryBlocks(children, childQBs);
            }
        }
    }
}
