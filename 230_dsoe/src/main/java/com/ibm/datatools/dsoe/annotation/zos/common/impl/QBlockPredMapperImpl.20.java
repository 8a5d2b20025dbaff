package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.ListItems;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import java.util.LinkedList;

public class QBlockPredMapperImpl implements QBlockPredMapper {

    private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

    /**
     * This method returns the select list item in a target subquery that corresponds to the given 
     * table expression column in the top subquery.
     * 
     * It also follows columns through nested table expressions and through direct child
     * fullselect subqueries until the target subquery is reached.
     * 
     * @param colInTopSubq table expression column in the top subquery
     * @param topSubq the top subquery
     * @param targetChildSubq the subquery in which the select list item is searched
     * @return the corresponding select list item, or null if none is found
     * @throws QAParseTreeInfoMissingException if the parse info has no single corresponding select item
     */
    private ListItem getSelListItemInUnionBranch(FMColumn colInTopSubq,
            Subquery topSubq, Subquery targetChildSubq) throws QAParseTreeInfoMissingException {
        String METHOD_NAME = "getSelListItemInUnionBranch(FMColumn,Subquery,Subquery)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Starts to get corresponding select list item in the target subquery no.")
                            .append(targetChildSubq.getQBNO()).append(" under top subquery no.")
                            .append(topSubq.getQBNO()).append(" for column ").append(colInTopSubq.getText())
                            .toString());

        // A combined (fullselect) target has no select list of its own, so no item can be matched
        // inside it and the search stops here.
        if (targetChildSubq instanceof SubqueryCombined) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
                        new StringBuilder(
                                "Cannot find corresponding select list item in the fullselect target subquery no.")
                                        .append(targetChildSubq.getQBNO()).append(" for column ")
                                        .append(colInTopSubq.getText()).toString());
            return null;
        }

        // get the top union or fullselect child subquery nested under topSubq for the current subquery
        Subquery childSubq = null;
        TabRef tabRef = colInTopSubq.getTabRef();
        // Only a column of a nested table expression or common table expression maps to select
        // items of a child subquery. Any other column has no branch select item to follow.
        if (!(tabRef instanceof TableExpr) && !(tabRef instanceof CommonTableExpr)) {
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceExit(
                        CLASS_NAME,
                        METHOD_NAME,
                        new StringBuilder("Cannot find corresponding select list item in the target subquery no.")
                                .append(targetChildSubq.getQBNO())
                                .append(" for column which is not table expression column ")
                                .append(colInTopSubq.getText()).toString());
            return null;
        }

        // find the child subquery of top subquery for target subquery
        Subquery subq = targetChildSubq;
        Subquery parentSubq = targetChildSubq.getParentSubquery();
        while (parentSubq != null && parentSubq.getQBNO() != topSubq.getQBNO()) {
            subq = parentSubq;
            parentSubq = parentSubq.getParentSubquery();
        }

        // A null parent means the target is not nested under topSubq at all. That case falls
        // through to the final null return.
        if (parentSubq != null) {
            childSubq = subq;
            if (AnnotateConst.isTraceEnabled())
                QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
                        "get direct child subquery no.").append(childSubq.getQBNO()).toString());

            // find direct child subquery of topSubq
            for (SubqueryIterator itr = topSubq.getChildSubqueries().iterator(); itr.hasNext();) {
                subq = itr.next();
                if (subq.getQBNO() == childSubq.getQBNO()) {
                    // get column from select list of subselect child subquery
                    if (subq instanceof SubqueryBasic) {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder(
                                            "direct child subquery no.").append(
                                            subq.getQBNO()).append(" is a subselect")
                                            .toString());

                        SubqueryBasic subqBasic = (SubqueryBasic) subq;
                        FMColumn tabExprCol;
                        // Each select item is mapped to the table expression column it produces.
                        // The first item whose column equals colInTopSubq is the one that is
                        // followed.
                        for (ListItemIterator it = subqBasic.getSelClause().getListItems().iterator(); it
                                .hasNext();) {
                            ListItem selItem = (ListItem) it.next();
                            // TableExpr and CommonTableExpr offer the same lookup with no common
                            // type. The tabRef check above guarantees that one of the two casts
                            // applies.
                            if (tabRef instanceof TableExpr) {
                                tabExprCol = ((TableExpr) tabRef).getColumnFromListItem(selItem);
                            } else {
                                tabExprCol = ((CommonTableExpr) tabRef)
                                        .getColumnFromListItem(selItem);
                            }
                            if (AnnotateConst.isTraceEnabled())
                                QATraceLogger.traceInfo(
                                        CLASS_NAME,
                                        METHOD_NAME,
                                        new StringBuilder("get corresponding column ")
                                                .append(tabExprCol.getText())
                                                .append(" for select list item ")
                                                .append(selItem.getText())
                                                .append(" in table expression ")
                                                .append(tabRef.getInternalName()).append(": ")
                                                .append(tabRef.getText()).toString());
                            if (colInTopSubq.equals(tabExprCol)) {
                                if (AnnotateConst.isTraceEnabled())
                                    QATraceLogger
                                            .traceInfo(
                                                    CLASS_NAME,
                                                    METHOD_NAME,
                                                    new StringBuilder(
                                                            "corresponding select list item ")
                                                            .append(selItem.getText())
                                                            .append(
                                                                    " is found for table expression column ")
                                                            .append(colInTopSubq.getText())
                                                            .toString());

                                // The direct child is itself the target, so the matched select
                                // item is the answer without further descent.
                                if (subq.getQBNO() == targetChildSubq.getQBNO()) {
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "Returns corresponding select list item ")
                                                                .append(selItem.getText())
                                                                .append(
                                                                        " in target subquery no.")
                                                                .append(
                                                                        targetChildSubq.getQBNO())
                                                                .append(" under top subquery no.")
                                                                .append(topSubq.getQBNO()).append(
                                                                        " for column ").append(
                                                                        colInTopSubq.getText())
                                                                .toString());
                                    return selItem;
                                }

                                // Exactly one of col and cols is set by the branches below. A
                                // plain column sets col directly; CASE, CAST, expression and
                                // function items provide their distinct columns.
                                FMColumn col = null;
                                FMColumns cols = null;
                                if (selItem instanceof ListItemColumn) {
                                    col = ((ListItemColumn) selItem).getColumn();
                                } else if (selItem instanceof ListItemCase) {
                                    cols = ((ListItemCase) selItem).getCase().getDistinctColumns();
                                } else if (selItem instanceof ListItemCast) {
                                    cols = ((ListItemCast) selItem).getCast().getDistinctColumns();
                                } else if (selItem instanceof ListItemExpr) {
                                    cols = ((ListItemExpr) selItem).getExpression()
                                            .getDistinctColumns();
                                } else if (selItem instanceof ListItemFunction) {
                                    cols = ((ListItemFunction) selItem).getFunction()
                                            .getDistinctColumns();
                                } else {
                                    // Any other item kind, such as a literal or a scalar subquery,
                                    // has no column that can be traced deeper, so null is
                                    // returned.
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "Returns null since corresponding select item ")
                                                                .append(selItem.getText())
                                                                .append(
                                                                        " is literal or subquery in child subquery no.")
                                                                .append(
                                                                        childSubq
                                                                                .getQBNO())
                                                                .append(
                                                                        " under parent subquery no.")
                                                                .append(topSubq.getQBNO()).append(
                                                                        " for column ").append(
                                                                        colInTopSubq.getText())
                                                                .toString());
                                    return null;
                                }

                                // if corresponding select item has a single column, use it as corresponding column
                                if (cols != null) {
                                    if (cols.size() > 1) {
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(selItem.getText())
                                                                    .append(
                                                                            " in direct child subquery no.")
                                                                    .append(childSubq.getQBNO())
                                                                    .append(
                                                                            " under top subquery no.")
                                                                    .append(topSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());
                                        return selItem;
                                    }
                                    col = cols.iterator().next();
                                }

                                // follow the corresponding column to the table reference it belongs to
                                if (col != null) {
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceInfo(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "get corresponding column ").append(
                                                                col.getName()).append(
                                                                " in select list item ").append(
                                                                selItem.getText()).toString());

                                    TabRef tabRefInTabExpr = col.getTabRef();
                                    // A column on a workfile is resolved to its real table
                                    // reference before it is followed. If the workfile cannot be
                                    // resolved, the search gives up with null.
                                    if (tabRefInTabExpr instanceof WorkFile) {
                                        tabRefInTabExpr = col.getRealTabRef();
                                        if (tabRefInTabExpr == null) {
                                            if (AnnotateConst.isTraceEnabled())
                                                QATraceLogger
                                                        .traceExit(
                                                                CLASS_NAME,
                                                                METHOD_NAME,
                                                                new StringBuilder(
                                                                        "Returns null since column ")
                                                                        .append(col.getText())
                                                                        .append(
                                                                                " refers to an unrecognized workfile ")
                                                                        .append(
                                                                                col.getTabRef()
                                                                                        .getText())
                                                                        .append(
                                                                                " in corresponding select list item ")
                                                                        .append(
                                                                                selItem.getText())
                                                                        .append(
                                                                                " in child subquery no.")
                                                                        .append(
                                                                                childSubq
                                                                                        .getQBNO())
                                                                        .append(" for column ")
                                                                        .append(
                                                                                colInTopSubq
                                                                                        .getText())
                                                                        .toString());

                                            return null;
                                        }
                                    }

                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceInfo(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "get table reference ")
                                                                .append(
                                                                        tabRefInTabExpr
                                                                                .getInternalName())
                                                                .append(
                                                                        " for corresponding column ")
                                                                .append(col.getName()).append(": ")
                                                                .append(tabRefInTabExpr.getText())
                                                                .toString());

                                    Subquery nestedTopSubq = null;
                                    // The nested search continues only when the column comes from
                                    // another table expression or CTE. Its top subquery becomes
                                    // the new top for the next level.
                                    if (tabRefInTabExpr instanceof TableExpr) {
                                        nestedTopSubq = ((TableExpr) tabRefInTabExpr)
                                                .getTopSubquery();
                                    } else if (tabRefInTabExpr instanceof CommonTableExpr) {
                                        nestedTopSubq = ((CommonTableExpr) tabRefInTabExpr)
                                                .getTopSubquery();
                                    } else {
                                        // stop recursive search if corresponding column itself is a non-table expr column
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(selItem.getText())
                                                                    .append(
                                                                            " in direct child subquery no.")
                                                                    .append(childSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());

                                        return selItem;
                                    }

                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                                                new StringBuilder("get nested top subquery no.")
                                                        .append(nestedTopSubq.getQBNO()).append(
                                                                " in table expression ").append(
                                                                tabRefInTabExpr.getInternalName())
                                                        .append(" for column ").append(col.getName())
                                                        .toString());

                                    // When the nested table expression's top subquery is the
                                    // target itself, the column is mapped back to the target's
                                    // select items through the table expression. This is the
                                    // reverse of the lookup used on the select list above.
                                    if (nestedTopSubq.getQBNO() == targetChildSubq.getQBNO()) {
                                        ListItems colItems = null;
                                        if (tabRefInTabExpr instanceof TableExpr) {
                                            colItems = ((TableExpr) tabRefInTabExpr)
                                                    .getListItemsFromColumn(col);
                                        } else {
                                            colItems = ((CommonTableExpr) tabRefInTabExpr)
                                                    .getListItemsFromColumn(col);
                                        }

                                        // Exactly one select item must correspond to the column.
                                        // No mapping, or more than one, means the parse info is
                                        // incomplete for this column, so an exception is raised
                                        // instead of guessing.
                                        if (colItems == null || colItems.size() > 1) {
                                            if (AnnotateConst.isLogEnabled()
                                                    || AnnotateConst.isTraceEnabled())
                                                QATraceLogger
                                                        .logError(
                                                                CLASS_NAME,
                                                                METHOD_NAME,
                                                                new StringBuilder(
                                                                        "Cannot get correct corresponding select items for column ")
                                                                        .append(tabExprCol.getText())
                                                                        .append(
                                                                                " in ParseInfo, throwing exception...")
                                                                        .toString());
                                            throw new QAParseTreeInfoMissingException(null);
                                        }

                                        // Safe to take the first item, because the check above
                                        // leaves exactly one.
                                        ListItem colItem = colItems.iterator().next();
                                        if (AnnotateConst.isTraceEnabled())
                                            QATraceLogger
                                                    .traceExit(
                                                            CLASS_NAME,
                                                            METHOD_NAME,
                                                            new StringBuilder(
                                                                    "Returns corresponding select list item ")
                                                                    .append(colItem.getText())
                                                                    .append(
                                                                            " in target subqueyr no.")
                                                                    .append(
                                                                            targetChildSubq
                                                                                    .getQBNO())
                                                                    .append(
                                                                            " under top subquery no.")
                                                                    .append(topSubq.getQBNO())
                                                                    .append(" for column ").append(
                                                                            colInTopSubq.getText())
                                                                    .toString());
                                        return colItem;
                                    }

                                    // recursively search nested subquery of the table expression
                                    if (AnnotateConst.isTraceEnabled())
                                        QATraceLogger
                                                .traceExit(
                                                        CLASS_NAME,
                                                        METHOD_NAME,
                                                        new StringBuilder(
                                                                "finding corresponding select list item in target subquery no.")
                                                                .append(targetChildSubq.getQBNO())
                                                                .append(
                                                                        " under the nested top subquery no.")
                                                                .append(nestedTopSubq.getQBNO())
                                                                .append(" in table expression ")
                                                                .append(
                                                                        tabRefInTabExpr
                                                                                .getInternalName())
                                                                .append(" for column ").append(
                                                                        col.getName()).append(
                                                                        " in corresponding select list item ")
                                                                .append(selItem.getText()).append(
                                                                        " for table expression column ")
                                                                .append(colInTopSubq.getText())
                                                                .toString());
                                    // Recurse one nesting level down, with the traced column as
                                    // the new column and the nested top subquery as the new top.
                                    // Each call descends into a deeper table expression, so the
                                    // search moves toward the target or ends in null.
                                    return getSelListItemInUnionBranch(col, nestedTopSubq,
                                            targetChildSubq);
                                }
                            }
                        }

                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger.traceExit(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder(
                                            "Cannot find corresponding select item in target subquery no.")
                                            .append(targetChildSubq.getQBNO()).append(
                                                    " under parent subquery no.").append(topSubq.getQBNO())
                                            .append(" for column ").append(colInTopSubq.getText()).toString());
                        return null;

                        // get corresponding column in union child fullselect query 
                    } else {
                        if (AnnotateConst.isTraceEnabled())
                            QATraceLogger
                                    .traceExit(
                                            CLASS_NAME,
                                            METHOD_NAME,
                                            new StringBuilder(
                                                    "finding corresponding select list item in target subquery no.")
                                                    .append(targetChildSubq.getQBNO()).append(
                                                            " under the direct child fullselect subquery no.")
                                                    .append(childSubq.getQBNO()).append(
                                                            " for column ").append(
                                                            colInTopSubq.getText()).toString());
                        // The same column is reused because a fullselect has no select list of its
                        // own to translate it through.
                        return getSelListItemInUnionBranch(colInTopSubq, subq, targetChildSubq);
                    }
                }
            }
        }

        // Reached when the target is not below topSubq, or when no child with the matching QBNO is
        // found.
        if (AnnotateConst.isTraceEnabled())
            QATraceLogger
                    .traceExit(
                            CLASS_NAME,
                            METHOD_NAME,
                            new StringBuilder(
                                    "Cannot find corresponding select list item in target subquery no.")
                                    .append(targetChildSubq.getQBNO()).append(
                                            " under parent subquery no.").append(
                                            topSubq.getQBNO()).append(" for column ").append(
                                            colInTopSubq.getText()).toString());
        return null;
    }
    
    /**
     * This method returns the actual children of the parent predicate after QST. A child predicate that is 
     * a compound predicate of the same type as the parent is replaced by its own actual children.
     * @param expParentPred  a parent predicate after QST
     * @return array of children predicates after QST
     */
    private Predicate[] getActualChildren(Predicate expParentPred) {
        String METHOD_NAME = "getActualChildren(Predicate)";

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
                    new StringBuilder("Starts to get actual children of predicate no.").append(
                            expParentPred.getNo()).append(" after QST: ").append(
                            expParentPred.getText()).toString());

        // Children are collected in order, so the flattened result keeps the left-to-right order
        // of the predicate tree.
        LinkedList childPredList = new LinkedList();

        // add the merged children of compound child predicates with same type as the parent
        for (PredicateIterator itr = expParentPred.getChildren().iterator(); itr.hasNext();) {
            Predicate childPred = itr.next();
            // A compound child of the same type as its parent, for example an AND nested under an
            // AND, adds nothing to the logic. It is replaced by its own flattened children, so
            // AND(a, AND(b, c)) yields [a, b, c]. A simple predicate is never expanded, even
            // though it shares the parent's type value.
            if (childPred.getType() != PredicateType.SIMPLE
                    && childPred.getType() == expParentPred.getType()) {

                // The recursion flattens same-type chains of any depth. AND(a, AND(b, AND(c, d)))
                // yields [a, b, c, d].
                Predicate[] preds = getActualChildren(childPred);
                if (AnnotateConst.isTraceEnabled())
                    QATraceLogger
                            .traceInfo(
                                    CLASS_NAME,
                                    METHOD_NAME,
                                    new StringBuilder("get ").append(preds.length).append(
                                            " merged children for a child compound predicate no.")
                                            .append(childPred.getNo()).append(" with same type: ")
                                            .append(childPred.getText()).toString());
                for (int i = 0; i < preds.length; i++) {
                    childPredList.add(preds[i]);
                }
            } else {
                childPredList.add(childPred);
            }
        }

        // The array is sized to the list, so toArray fills it and returns it as the typed result.
        // A parent with no children gives an empty array, not null.
        Predicate[] actualChildPreds = new Predicate[childPredList.size()];
        actualChildPreds = (Predicate[]) (childPredList.toArray(actualChildPreds));

        if (AnnotateConst.isTraceEnabled())
            QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Returns ")
                    .append(actualChildPreds.length).append(
                            " merged children of parent predicate no.").append(
                            expParentPred.getNo()).append(" after QST: ").append(
                            expParentPred.getText()).toString());

        return actualChildPreds;
    }
}
