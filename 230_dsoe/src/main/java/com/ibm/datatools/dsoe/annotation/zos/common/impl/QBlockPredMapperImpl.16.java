package com.ibm.datatools.dsoe.annotation.zos.common.impl;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import java.util.Set;

/**
 * Maps predicates of a query block before QST to the predicates EXPLAIN reports after QST by
 * comparing their sides.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

    /**
     * compare two sides. The RHS of qmPart before QST may be the LHS of expPart after
     * Transformation, so swap condition is needed
     * 
     * @return "true" or "false", or the result of the column comparison
     * @throws QAParseTreeInfoMissingException 
     */
    private String compareSide(RHS qmRhs, Predicate expPred, boolean isSwap, TabRef realRight,
        Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo, boolean lhsIsColumn)
        throws QAParseTreeInfoMissingException {
    	
    	// The name used in every trace entry, info and exit call of this method.
    	String METHOD_NAME = "compareSide(RHS, Predicate, boolean, TabRef, Set, Set, boolean)";
        SideType expSide;
        // isSwap picks which side after QST to compare with this RHS. When swapped, the LHS side
        // type and the left column and table are used, because the transformation may have moved
        // the operand to the other side.
        if (isSwap) {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare RHS before QST and LHS after QST");
            expSide = expPred.getLHS();
        } else {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to compare RHS before QST and RHS after QST");
            expSide = expPred.getRHS();
        }
        // Stays false for any combination of RHS kind and side type not listed below, so an
        // unknown pairing returns "false".
        boolean matching = false;

        if (qmRhs.isColumn() || qmRhs.isCast()) {
            // A negative column before QST is taken to match any column expression after QST
            // without comparing columns.
            if (qmRhs.isColumn() && qmRhs.getColumn().isNegative() && expSide == SideType.COLEXP) {
                matching = true;
            } else {
                FMColumn qmCol = null;
                if (qmRhs.isColumn())
                    qmCol = qmRhs.getColumn();
                else if (qmRhs.getCast().isColumn())
                    qmCol = qmRhs.getCast().getColumn();
                if (expSide == SideType.COLUMN) {
                    Column expCol;
                    TableRef expTab;
                    if (isSwap) {
                        expCol = expPred.getLeftColumn();
                        expTab = expPred.getLeftTable();
                    } else {
                        expCol = expPred.getRightColumn();
                        expTab = expPred.getRightTable();
                    }
                    // A CAST whose operand is not a column leaves qmCol null, so it can never
                    // match a plain column after QST.
                    if (qmCol == null || expCol == null) {
                    	if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns false for CAST before QST and COLUMN after QST");
                        return "false";
                    }
                    if (AnnotateConst.isTraceEnabled())
                    	QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "both side are columns, compares column and table reference");
                    // When both sides are columns, the result comes from compareColumn directly
                    // instead of the true/false flag below.
                    return compareColumn(qmCol, qmCol.getTabRef(), expCol, expTab, false, realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo, false);
                } else if (qmRhs.isColumn()){
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"COLUMN before QST and " + expSide.toString() + " after QST");
                    // A column before QST compared with a non-column side after QST is decided by
                    // the three-argument compareSide overload.
                    matching = compareSide(qmCol,expSide,expPred);
                } else if(expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP){
                	matching = true;
                }
            }
        } else if (qmRhs.isCase() && (expSide == SideType.NONCOLEXP || expSide == SideType.COLEXP)) {
            matching = true;
        } else if (qmRhs.isExpression()
            && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
                || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isFunction()
            && (expSide == SideType.COLEXP || expSide == SideType.EXPRESSION
                || expSide == SideType.NONCOLEXP || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isSubquery()
            && (expSide == SideType.SUBQUERY || expSide == SideType.CORSUB
                || expSide == SideType.NONCORSUB || expSide == SideType.VALUE)) {
            matching = true;
        } else if (qmRhs.isLiteral() && expSide == SideType.VALUE) {
            if (qmRhs.isParameterMarker()) {
                if (expPred.getMarker()) {
                    matching = true;
                    if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and after QST");
                } else {
                    for (int i = 0; i < expPred.getLiterals().length; i++) {
                        // If the predicate after QST has no marker, a parameter marker before QST
                        // still matches when any literal after QST equals "HV", ignoring case.
                        if (expPred.getLiterals()[i].equalsIgnoreCase("HV")) {
                            matching = true;
                            if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and is found as 'HV' in literals after QST");
                            break;
                        }
                    }
                    if (!matching) {
                    	if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST but not found after QST");
                    }
                }
            } else {
                String qmLit = qmRhs.getLiteral().getValue();
                // Matching is by substring: the literal counts as found if its text, or its
                // transDate form, occurs anywhere in the predicate text after QST. A literal that
                // is part of a longer token in that text also counts as found.
                if (expPred.getText().indexOf(qmLit) >= 0||
                	expPred.getText().indexOf(transDate(qmLit))>=0) {
                    matching = true;
                    if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: " + expPred.getText());
                } else if (expPred.getLiterals() != null) {
                    String[] literals = expPred.getLiterals();
                    for (int i = 0; i < literals.length; i++) {
                        if (qmLit.equals(literals[i])) {
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                + expPred.getText());
                            matching = true;
                            break;
                        }
                    }
                } else {
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                            + expPred.getText());
                }
            }
        } else if (qmRhs.isInItems() && (expSide == SideType.VALUE || expSide == SideType.COLUMN
            || expSide == SideType.EXPRESSION || expSide == SideType.NONCOLEXP)) {
            // current list matching strategy
            matching = true;
            InItemIterator inItr = qmRhs.getInItems().iterator();
            while (inItr.hasNext() && matching) {
                InItem inItem = inItr.next();
                if (inItem instanceof Literal) {
                    if (!inItem.isParameterMarker()) {
                    	
                        String qmLit = ((Literal) inItem).getValue();
                        if ((expPred.getText().indexOf(qmLit) >= 0)||
                        		 expPred.getText().indexOf(transDate(qmLit))>=0) {
                        	
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                    + expPred.getText());
                        } else {
                            matching = false;
                            if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                                    + expPred.getText());
                        }
                    }
                }
            }
        } else if (qmRhs.isBetweenExpr()
            && (expSide == SideType.VALUE || expSide == SideType.NONCOLEXP || expSide == SideType.EXPRESSION)) {
            // current list matching strategy
            matching = true;
            
            // Index 0 checks the lower bound and index 1 the upper bound. A bound that is not a
            // literal leaves qmLit null and is not checked. A parameter-marker bound is searched
            // for as the text "EXPR".
            for (int i = 0; i < 2 && matching; i++) {
                String qmLit = null;
                if (i == 0 && qmRhs.getBetweenExpr().getLHS().isLiteral()) {
                    qmLit = qmRhs.getBetweenExpr().getLHS().getLiteral().getValue();
                    if(qmRhs.getBetweenExpr().getLHS().isParameterMarker())
                    	qmLit = "EXPR";
                }
                if (i == 1 && qmRhs.getBetweenExpr().getRHS().isLiteral()) {
                    qmLit = qmRhs.getBetweenExpr().getRHS().getLiteral().getValue();
                    if(qmRhs.getBetweenExpr().getRHS().isParameterMarker())
                    	qmLit = "EXPR";
                }
                if (qmLit != null) {
                    if (expPred.getText().indexOf(qmLit) >= 0||
                   		 expPred.getText().indexOf(transDate(qmLit))>=0) {
                    	if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                                + expPred.getText());
                    } else {
                        matching = false;
                        if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                                + expPred.getText());
                    }
                }
            }
        } else if (qmRhs.isBetweenExpr() && expSide == SideType.COLEXP) {
            // current list matching strategy
            matching = true;
            // Only bounds that are columns are checked, by looking for the column name as a
            // substring of the predicate text after QST. Other bounds are skipped, so a BETWEEN
            // with no column bounds matches.
            for (int i = 0; i < 2 && matching; i++) {
                String qmColumn = null;
                if (i == 0 && qmRhs.getBetweenExpr().getLHS().isColumn()) {
                    qmColumn = qmRhs.getBetweenExpr().getLHS().getColumn().getName();
                }
                if (i == 1 && qmRhs.getBetweenExpr().getRHS().isColumn()) {
                    qmColumn = qmRhs.getBetweenExpr().getRHS().getColumn().getName();
                }
                if (qmColumn != null) {
                    if (expPred.getText().indexOf(qmColumn) >= 0) {
                    	if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"column " + qmColumn + " before QST is found in predicate after QST: "
                                + expPred.getText());
                    } else {
                        matching = false;
                        if (AnnotateConst.isTraceEnabled())
                        	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"column " + qmColumn + " before QST is not found in predicate after QST: "
                                + expPred.getText());
                    }
                }
            }
        } else if (qmRhs.isLikeExpr() && expSide == SideType.VALUE) {
            // current list matching strategy
            if (qmRhs.getLikeExpr().getLike().isLiteral()) {
                String qmLit = qmRhs.getLikeExpr().getLike().getLiteral().getValue();
                // The LIKE pattern is matched by substring only, without the transDate form. A
                // pattern not found in the text can still match through the marker or "HV" checks
                // when it is a parameter marker.
                if (expPred.getText().indexOf(qmLit) >= 0) {
                	if (AnnotateConst.isTraceEnabled())
                    	QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is found in predicate after QST: "
                            + expPred.getText());
                    matching = true;
                } else if(qmRhs.getLikeExpr().getLike().isParameterMarker()){
                	if (expPred.getMarker()) {
                        matching = true;
                        if (AnnotateConst.isTraceEnabled())
                    		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and after QST");
                    } else {
                        for (int i = 0; i < expPred.getLiterals().length; i++) {
                            if (expPred.getLiterals()[i].equalsIgnoreCase("HV")) {
                                matching = true;
                                if (AnnotateConst.isTraceEnabled())
                            		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST and is found as 'HV' in literals after QST");
                                break;
                            }
                        }
                        if (!matching) {
                        	if (AnnotateConst.isTraceEnabled())
                        		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"marker is found before QST but not found after QST");
                        }
                    }

                } else {
                	if (AnnotateConst.isTraceEnabled())
                		QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,"literal " + qmLit + " before QST is not found in predicate after QST: "
                        + expPred.getText());
                }
            } else {
                // A LIKE pattern that is not a literal matches without any further check.
                matching = true;
            }
        }

        // The result is returned as the text "true" or "false" so it shares a return type with the
        // compareColumn result above.
        if (matching) {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Returns true for " + qmRhs.getText()
            + " before QST is matching with " + expSide.toString() + " after QST");
            return "true";
        } else {
        	if (AnnotateConst.isTraceEnabled())
        		QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,"Returns false for " + qmRhs.getText()
            + " before QST is not matching with " + expSide.toString() + " after QST");
            return "false";
        }
    }
    
}
