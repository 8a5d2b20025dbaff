package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.Literal;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import java.util.LinkedList;
import java.util.Set;

public class QBlockPredMapperImpl implements QBlockPredMapper {
	private PredicateMappingImpl procPredMapping;

	private LinkedList notMatchingPredList = new LinkedList();

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();
	
	/**
	 * Compares one parse-tree predicate from before query transformation with one explained
	 * predicate from after it. Returns a tri-state string, "true", "part" or "false", and never
	 * null. A mapping is recorded in tmpPredMapping only on "true". Partial matches of compound
	 * children go into partialPredMapping instead.
	 */
	private String comparePredicate(SQL sql, FMPredicate qmPredicate, Predicate expPredicate, PredicateMappingImpl tmpPredMapping, boolean isNegative, PartialPredicateMapping partialPredMapping, TabRef realLeft, TabRef realRight, int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo, Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException
	{
		final String METHOD_NAME = "comparePredicate(FMPredicate,Predicate,PredicateMappingImpl)";
		//TRACE-Marker
		if(AnnotateConst.isTraceEnabled()){
			QATraceLogger.traceEntry(CLASS_NAME,METHOD_NAME,
					"Starts to compare predicate "+qmPredicate.getText()+" before QST with predicate "+expPredicate.getText()+" with predicate no."+expPredicate.getNo()
			+" after QST");
		}
				
		// Simple predicates are checked first. Compound predicates are handled below. Any other
		// predicate type throws.
		if(qmPredicate instanceof PredicateBasic){
			// A simple predicate before transformation can only match a simple explained
			// predicate. Compound explained predicates fail here at once.
			if(expPredicate.getType() != PredicateType.SIMPLE){
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns false because predicate is a simple predicate before QST: "+qmPredicate.getText()+" but predicate no."+expPredicate.getNo()
					+" is a compound predicate after QST: "+expPredicate.getText());
				}
				return "false";
			}
			PredicateBasic qmSimplePred = (PredicateBasic)qmPredicate;
			PredicateBasicOperator qmOper = qmSimplePred.getOperator();
			PredicateOperator expOper = expPredicate.getOperator();
			// The operator comparison takes isNegative into account, so the caller's accumulated
			// negation must be passed through unchanged.
			if(this.comparePredicateOperator(qmSimplePred,isNegative,expPredicate)){
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
							"same predicate operator: before QST is "+qmOper.toString()+" and after QST is "+expOper.toString());
				}
				LHS qmLhs = qmSimplePred.getLHS();
				RHS qmRhs = qmSimplePred.getRHS();
				// For XMLEXISTS, EXISTS and NOT EXISTS, a matching operator alone is enough to
				// map. The sides are not compared.
				if(qmOper == PredicateBasicOperator.XMLEXISTS){
					// A failed addMapping is only traced. The result is still "true".
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping for "+expOper.toString()+" predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";					
				}
				if(qmOper == PredicateBasicOperator.EXISTS || qmOper == PredicateBasicOperator.NOT_EXISTS){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping for "+expOper.toString()+" predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";
				}
				//predicate pattern does not matter, only need to compare LHS
				if(qmOper == PredicateBasicOperator.IS_NULL || qmOper == PredicateBasicOperator.IS_NOT_NULL){
					if(this.compareSide(qmRhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,false).equals("true")){
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns true and add mapping because same LHS of NULL predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "true";
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns false because different LHS of NULL predicate before QST: "+qmPredicate.getText()+" and predicate no."+
							expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
						}
						return "false";
					}
				}
				// The straight comparison runs first: LHS against LHS, RHS against RHS. Each side
				// is passed whether the opposite side is a column, so compareSide can judge that
				// column-to-column case. Both sides must be "true" to map.
				if((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true"))){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}						
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
						"Returns true and add mapping because same LHS/RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
						expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "true";
				}
				//if part LHS and part RHS match
				else if(((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("part"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true")))||
						((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("part")))){
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns part because part LHS/RHS match in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "part";
				}else if(qmOper == PredicateBasicOperator.BETWEEN || qmOper == PredicateBasicOperator.IN ||
						qmOper == PredicateBasicOperator.NOT_BETWEEN || qmOper == PredicateBasicOperator.LIKE || qmOper == PredicateBasicOperator.NOT_LIKE){
					//swapped left side and right side is not exactly same 
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
						"Returns false because different LHS or RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
						expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "false";
				}else if(((this.compareSide(qmLhs,expPredicate,true,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))&&(this.compareSide(qmRhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmLhs.isColumn()).equals("true")))){
					if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
					}
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
						QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns true and add mapping because swapped LHS and RHS are same in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
								expPredicate.getNo()+" after QST: "+expPredicate.getText());								
					}
					return "true";
				}else{
					//TRACE-Marker
					if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns false because different LHS or RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
					expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
					}
					return "false";					
				}
			}else if((qmOper == PredicateBasicOperator.BETWEEN || (qmOper == PredicateBasicOperator.IN && qmSimplePred.getRHS().isInItems()))&& expOper == PredicateOperator.EQUAL && expPredicate.getRHS() == SideType.VALUE){
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
							"different predicate operator: before QST is "+qmOper.toString()+" but after QST is "+expOper.toString());
				}
				boolean correctPattern = false;
				
				LHS qmLhs = qmSimplePred.getLHS();
				RHS qmRhs = qmSimplePred.getRHS();
				Literal lit;
				if(qmOper == PredicateBasicOperator.IN){
					//only one element in the IN list is possible
					if(qmRhs.getInItems().size() == 1){
						InItem inItem = (InItem)qmRhs.getInItems().iterator().next();

						if(((InItem)inItem) instanceof Literal){
							lit = (Literal)inItem;
							// The check is `> 0`, not `>= 0`. A literal found at position 0 of the
							// explained text does not count. The match is on raw text, so a
							// literal that occurs anywhere after the start is accepted.
							if(expPredicate.getText().indexOf(lit.getValue()) > 0){
								correctPattern = true;
							}
						}
						if(!correctPattern){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"IN-list predicate before QST cannot be transformed to equal predicate: "+qmPredicate.getText());
							}
							
						}
					}
				}
				// For BETWEEN, the equality is accepted if either bound's literal text appears in
				// the explained predicate text. Both bounds must be literals; otherwise
				// correctPattern stays false.
				if(qmOper == PredicateBasicOperator.BETWEEN){
					//one of the limit should be equal to the right side
					LHS betweenLhs = qmRhs.getBetweenExpr().getLHS();
					RHS betweenRhs = qmRhs.getBetweenExpr().getRHS();
					
					if(betweenLhs.isLiteral() && betweenRhs.isLiteral()){
						lit = betweenLhs.getLiteral();
						if(expPredicate.getText().indexOf(lit.getValue()) >= 0){
							correctPattern = true;
						}
						lit = betweenRhs.getLiteral();
						if(expPredicate.getText().indexOf(lit.getValue()) >= 0){
							correctPattern = true;
						}
					}
					if(!correctPattern){
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"BETWEEN predicate before QST cannot be transformed to equal predicate: "+qmPredicate.getText());							
						}
						
					}
				}
				
				// Once the pattern fits, only the LHS column is compared. The value side was
				// already checked by text search above.
				if(correctPattern){
					if((this.compareSide(qmLhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,qmRhs.isColumn()).equals("true"))){
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns true and add mapping because same LHS/RHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "true";
						
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different LHS in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
						
					}
				}
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns false because wrong predicate pattern before QST which cannot be transformed to equal predicate after QST");								
				}
				return "false";
				
			}else{
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
				QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
				"Returns false because different predicate operators in predicate before QST: "+qmPredicate.getText()+" and predicate no."+
				expPredicate.getNo()+" after QST is "+expPredicate.getText());																				
				}
				return "false";
			}
			
		}else if(qmPredicate instanceof PredicateCombined){
				//case 1: before QST in QM: COL=value OR COL=value OR COL=value, after QST: COL in (value, value, value)
				if(expPredicate.getType() == PredicateType.SIMPLE){
					PredicateCombined compPred = (PredicateCombined)qmPredicate;
					if((compPred.getOperator() == PredicateCombinedOperator.OR)&&
							(expPredicate.getOperator() == PredicateOperator.IN) && (expPredicate.getLHS() == SideType.COLUMN)&& (expPredicate.getRHS() == SideType.VALUE)){					
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
									"before QST is a compound OR predicate: "+compPred.getText()+" but after QST is an IN-list predicate: "+expPredicate.getText());							
						}					
						FMPredicates children = compPred.getChildren();
						FMPredicateIterator predItr = children.iterator();
						// Every child must be a basic equality between a column and a literal. Any
						// other child fails the whole match, and so does a child whose sides
						// differ from the IN predicate.
						while(predItr.hasNext()){
							FMPredicate childPred = (FMPredicate)predItr.next();
							if(childPred instanceof PredicateBasic){
								PredicateBasic simpleChild = (PredicateBasic)childPred;
								LHS lhs = simpleChild.getLHS();
								RHS rhs = simpleChild.getRHS();
								if(simpleChild.getOperator() == PredicateBasicOperator.EQUAL && lhs.isColumn() && rhs.isLiteral()){
									if(!(this.compareSide(lhs,expPredicate,false,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,rhs.isColumn()).equals("true"))||
											!(this.compareSide(rhs,expPredicate,false,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,lhs.isColumn()).equals("true"))){
										if(AnnotateConst.isTraceEnabled()){
											QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
											"Returns false because child predicate before QST cannot be matched with predicate no."+
											expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
										}
										return "false";
									}
								}else if(simpleChild.getOperator() == PredicateBasicOperator.EQUAL && rhs.isColumn() && lhs.isLiteral()){
									if(!(this.compareSide(lhs,expPredicate,true,realLeft,moreTabRefInParseInfo,moreTableRefInExplainInfo,rhs.isColumn()).equals("true"))||
											!(this.compareSide(rhs,expPredicate,true,realRight,moreTabRefInParseInfo,moreTableRefInExplainInfo,lhs.isColumn()).equals("true"))){
										if(AnnotateConst.isTraceEnabled()){
											QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
											"Returns false because child predicate before QST cannot be matched with predicate no."+
											expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
										}
										return "false";
									}
								}else{
									//TRACE-Marker
									if(AnnotateConst.isTraceEnabled()){
										QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
										"Returns false because a child predicate before QST is not COL=value");																				
									}
									return "false";
								}
							}else{
								//TRACE-Marker
								if(AnnotateConst.isTraceEnabled()){
									QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because a child predicate before QST is a compound predicate: "+childPred.getText()+" but after QST is: "
									+expPredicate.getText());																				
								}
								return "false";
							}
						}
						// The whole OR is mapped to the single IN predicate. The individual
						// children are not mapped.
						if(!tmpPredMapping.addMapping(expPredicate,qmPredicate)){
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"Internal error: failed to add mapping between predicate before QST: "+qmPredicate.getText()+" between predicate no."+
										expPredicate.getNo()+" after QST: "+expPredicate.getText());								
							}						
						}
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
							"Returns true and add mapping because all child predicates in compound OR predicate "+qmPredicate.getText()+" before QST are matching with predicate no."+
							expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
						}
						return "true";
					}else{
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because original predicate is not a compound OR predicate: "+compPred.getText()+" before QST or explained predicate is not an IN-list predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}					
				}
				// consider negation of the compound predicate
				PredicateCombined compPred = (PredicateCombined)qmPredicate;
				
				// The effective negation is the predicate's own NOT, flipped once more if the
				// caller is inside a negation. For example, NOT (A AND B) under a negated parent
				// counts as not negated.
				boolean compPredNegtive = compPred.isNegative();
				if(isNegative)
					compPredNegtive = !compPredNegtive;
					
				// With equal negation, AND must stay AND and OR must stay OR. With opposite
				// negation, De Morgan turns AND into OR, so the check reverses.
				if(compPredNegtive == expPredicate.getNegation()){
					if(	(compPred.getOperator() == PredicateCombinedOperator.AND && expPredicate.getType() == PredicateType.OR) ||
						(compPred.getOperator() == PredicateCombinedOperator.OR && expPredicate.getType() == PredicateType.AND)
					){					
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different operators in compound predicate before QST: "+compPred.getText()+" and compound predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}
				}else{
					if(	(compPred.getOperator() == PredicateCombinedOperator.AND && expPredicate.getType() == PredicateType.AND) ||
						(compPred.getOperator() == PredicateCombinedOperator.OR && expPredicate.getType() == PredicateType.OR)
					){						
						//TRACE-Marker
						if(AnnotateConst.isTraceEnabled()){
							QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because different operators in compound predicate before QST: "+compPred.getText()+" and compound predicate no."+
									expPredicate.getNo()+" after QST: "+expPredicate.getText());								
						}
						return "false";
					}					
				}
				
				FMPredicates qmChildren = qmPredicate.getChildren();
				FMPredicateIterator qmItr = qmChildren.iterator();
				// Holds the best overall grade seen so far. Once it becomes "part", a later full
				// child match does not raise it back to "true".
				String totalMatch = "false";
				while(qmItr.hasNext()){
					FMPredicate qmChild = (FMPredicate)qmItr.next();
					TabRef tempviewLeft;
					TabRef tempviewRight;			
					TabRef temprealLeft = null;
					TabRef temprealRight = null;
					// A child that refers to a view column needs the base table behind the view.
					// The view reference is kept only when there is no parse-info or explain-info
					// gap recorded in either set.
					if(this.referenceView(qmChild)){
						LHS lhs = ((PredicateBasic)qmChild).getLHS();
						RHS rhs = ((PredicateBasic)qmChild).getRHS();
						if(lhs !=null && lhs.isColumn() && ((LHS)lhs).getColumn().getTabRef().getType().equals(FMTableType.VIEW)){
							tempviewLeft = ((PredicateBasic)qmChild).getLHS().getColumn().getTabRef();
							temprealLeft = findRealTabRef(sql,qmChild,tempviewLeft,true,viewDegree);
							//reset to tempviewLeft in case real table not found and the error is because of lacking of ParseInfo
							if(moreTabRefInParseInfo.size() == 0 && moreTableRefInExplainInfo.size() == 0){
								if(temprealLeft == null)
									temprealLeft = tempviewLeft;
							}
						}
						if(rhs != null && rhs.isColumn() && ((RHS)rhs).getColumn().getTabRef().getType().equals(FMTableType.VIEW)){
							tempviewRight = ((PredicateBasic)qmChild).getRHS().getColumn().getTabRef();
							temprealRight = findRealTabRef(sql,qmChild,tempviewRight,false,viewDegree);
							//reset to tempviewRight in case real table not found and the error is because of lacking of ParseInfo
							if(moreTabRefInParseInfo.size() == 0 && moreTableRefInExplainInfo.size() == 0){
								if(temprealRight == null)
									temprealRight = tempviewRight;
							}
						}
						// A column side with no base table resolved means this child cannot be
						// compared, so it is skipped without affecting totalMatch.
						if((lhs != null && lhs.isColumn() && temprealLeft == null ) || (rhs != null && rhs.isColumn() && temprealRight == null )){
							continue;
						}
					}
					// Each child of the parse-tree compound is compared against the flattened
					// children of the explained predicate. The first "true" stops the search.
					Predicate[] expChildPreds = this.getActualChildren(expPredicate);
					String singleMatch = "false";
					for(int i=0;i<expChildPreds.length;i++){
						if(singleMatch.equals("true"))
							break;
						//skip expPredicate which represent INSIDE IN-list/equal
						if(procPredMapping.getPredInQueryModel(expChildPreds[i])!= null ||
								tmpPredMapping.getPredInQueryModel(expChildPreds[i])!= null || 
								(expChildPreds[i].getType() == PredicateType.SIMPLE && expChildPreds[i].getAdded() == true)
								)
							continue;
						
						// The negation passed down comes from the parent compound, not from the
						// child. It is flipped once more under an outer negation.
						boolean flag = qmPredicate.isNegative();
						if(isNegative)
							flag = !flag;
						
						String matchGrade = this.comparePredicate(sql,qmChild,expChildPreds[i],tmpPredMapping,flag,partialPredMapping,temprealLeft,temprealRight,viewDegree,isUsingMQT,moreTabRefInParseInfo,moreTableRefInExplainInfo);
						if(matchGrade.equals("true")){
							singleMatch = "true";
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}
						}else if(matchGrade.equals("part")){
							if(singleMatch.equals("false")){
								singleMatch = "part";
							}
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"part matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}
							// Every "part" candidate is recorded, even if a later candidate gives
							// "true". partialPredMapping can therefore hold entries for children
							// that were fully matched in the end.
							partialPredMapping.put(qmChild,expChildPreds[i]);
						}
						else{
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"false matching predicate before QST: "+qmChild.getText()+" and predicate no."+
										expChildPreds[i].getNo()+" after QST: "+expChildPreds[i].getText());								
							}							
						}
					}
					// An unmatched child fails the whole compound, except for a basic EQUAL, IN,
					// EXISTS or NOT EXISTS predicate that involves a subquery. Such a child is set
					// aside in notMatchingPredList and does not change totalMatch.
					if(singleMatch.equals("false")){
						if(qmChild instanceof PredicateBasic){
							PredicateBasic basicpred = (PredicateBasic)qmChild;							
							PredicateBasicOperator basicoper = basicpred.getOperator();
							// only subquery predicates may stay unmatched
							if(!(basicoper == PredicateBasicOperator.EQUAL 
									|| basicoper == PredicateBasicOperator.IN 
									|| basicoper == PredicateBasicOperator.EXISTS
									|| basicoper == PredicateBasicOperator.NOT_EXISTS)
									|| !(basicpred.getRHS().isSubquery() || basicpred.getLHS() != null && basicpred.getLHS().isSubquery())) {
								//TRACE-Marker
								if(AnnotateConst.isTraceEnabled()){
									QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
									"Returns false because a child predicate before QST is not matching: "+qmChild.getText());																				
								}							
								return "false";
								
							}
							// This field keeps entries across calls, so it grows over the life of
							// the mapper instance.
							notMatchingPredList.add(basicpred);
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceInfo(CLASS_NAME,METHOD_NAME,
										"add a not matching predicate before QST to the not matching list: "+basicpred.getText());								
							}
							
						}else{
							//TRACE-Marker
							if(AnnotateConst.isTraceEnabled()){
								QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
								"Returns false because a child predicate before QST is not matching: "+qmChild.getText());																				
							}
							return "false";						
						}										
					}else if(singleMatch.equals("true")){
						// A child matched fully lifts the result to "true" unless an earlier child
						// already lowered it to "part".
						if(!totalMatch.equals("part"))
							totalMatch = "true";
					}else{
						totalMatch = "part";						
					}
				}
				//the single predicate is returned with the best matching result
				//TRACE-Marker
				if(AnnotateConst.isTraceEnabled()){
					QATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,
					"Returns true because each child is matching in predicate no."+
					expPredicate.getNo()+" after QST: "+expPredicate.getText());																				
				}
				// Stays "false" when every child was skipped or set aside, even though the trace
				// message says "true".
				return totalMatch;
			
			}else{
				if(AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()){
					QATraceLogger.logError(CLASS_NAME,METHOD_NAME,"Cannot tell apart simple predicate and compound predicate in ParseInfo, throws exception");
				}
				// Reached only when the parse-tree predicate is neither basic nor combined.
				throw new QAParseTreeInfoMissingException(null);
			}
	}
}
