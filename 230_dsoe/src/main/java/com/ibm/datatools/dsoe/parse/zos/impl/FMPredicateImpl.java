/*
 * Abstract base for the parsed predicates of a statement. It holds the attributes read from a
 * predicate's XML node, the parent and child predicate links, any NOT operators and the optimizer
 * annotations such as filter factor, stage and type. Subclasses build the predicate in
 * buildComponent and can call buildAttribute and setup to fill the shared fields.
 * generateAnnotation renders the filter factor as annotation text, using the DECLENGTH parameter.
 * dispose clears the state, disposes the child lists and passes the object to
 * FormatObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.AnnotationName;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.impl.PredicatesImpl;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class FMPredicateImpl extends AnnotationImpl implements FMPredicate,
		FormatInterface, SetAnnotationInterface {
	protected String sortFactors;
	protected FMPredicates children;
	protected FMPredicate parentPredicate;
	protected FMPredicates predicates;
	/**
	 * Each element counts as one NOT in getText and isNegative; the elements themselves are never
	 * inspected.
	 */
	protected ArrayList unaryOps;
	protected boolean isMatched;
	protected List dataSkewedColumns;
	protected List defaultValueColumns;
	protected boolean isCorrelated, isVTHide;
	protected String acsCtrl;

	/**
	 * buildAttribute clears this only when the ON attribute is exactly "Y", so a node without ON
	 * keeps true; dispose does not reset it.
	 */
	protected boolean onClasuse2whereClause = true;

	public abstract FMColumns getDistinctColumns();

	protected abstract String getOperatorToString();

	/**
	 * Wraps the stored text once per unary operator, outermost last, e.g. two entries around "C1 =
	 * 5" give "NOT ( NOT ( C1 = 5 ) )".
	 */
	public String getText() {
		if (unaryOps == null)
			return this.text;

		// each unary operator wraps the text in another NOT
		Iterator iter = this.unaryOps.iterator();
		String result = this.text;
		while (iter.hasNext()) {
			iter.next();
			result = new StringBuilder().append("NOT").append(" ( ")
					.append(result).append(" )").toString();
		}

		return result;
	}

	public abstract FMPredicates getChildren();

	public FMPredicate getParent() {
		return this.parentPredicate;
	}

	public abstract FMPredicates getPredicates();

	/**
	 * An odd count of unary operators is a net negation, e.g. three entries give true and two give
	 * false; a null list gives false, and so does the empty list that dispose leaves.
	 */
	public boolean isNegative() {
		if (unaryOps != null) {
			int len = this.unaryOps.size();

			if (len % 2 == 1)
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * When false, generateAnnotation returns an empty string; dispose sets it back to true.
	 */
	protected boolean isAddAnnotation = true;

	/**
	 * Stores the given maps and set in inherited fields by reference, without copying, so later
	 * changes to them are seen through this predicate.
	 */
	protected void setup(HashMap viewDefHash, TabRefHashMap tabRefHash,
			HashMap subqueryHash, HashMap tabColHash, HashMap cteHash,
			WorkfileHashMap workfileHash, List columnList,
			HashMap etnoTabRefHash, String stmtType, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet) {
		// True for any statement type other than exactly "SELECT", compared case-sensitively.
		withinSelect = !stmtType.equals("SELECT");
		this.tabRefHash = tabRefHash;
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
	}

	/**
	 * Reads only the PNO, CORR, VTHIDE, ON and ACSCRTL attributes and ignores the others and the
	 * connection, query and map parameters; a non-integer PNO throws NumberFormatException.
	 */
	protected void buildAttribute(NamedNodeMap attrs, Connection connection,
			int queryNo, Timestamp timestamp, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tnoQBNOHash,
			HashMap qblockHash) {
		for (int i = 0; i < attrs.getLength(); ++i) {
			Node current = attrs.item(i);

			if ("PNO".equals(current.getNodeName())) {
				predNo = Integer.parseInt(current.getNodeValue());

			} else if ("CORR".equals(current.getNodeName())) {
				// Only the exact value "Y" sets the flag; "y" or any other value clears it.
				isCorrelated = current.getNodeValue().equals("Y");

			} else if ("VTHIDE".equals(current.getNodeName())) {
				isVTHide = current.getNodeValue().equals("Y");

			} else if ("ON".equals(current.getNodeName())) {
				onClasuse2whereClause = !current.getNodeValue().equals("Y");

			} else if ("ACSCRTL".equals(current.getNodeName())) {
				acsCtrl = current.getNodeValue();
			}

		}
	}

	public abstract void buildComponent(SQL sqlObj, Node rootNode, Node node,
			Connection connection, int queryNo, Timestamp timestamp,
			HashMap viewDefHash, TabRefHashMap tabRefHash, HashMap subqueryHash,
			HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash,
			List columnList, HashMap etnoTabRefHash, FMPredicate expPredicate,
			String stmtType, IndexClass indexClass,
			Subquery selfReferenceQuery, String forClause, StringBuffer text,
			String cursorType, Properties parameters, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int startPosition,
			StringBuffer error) throws DSOEException;

	/**
	 * A missing DECLENGTH leaves declength at -1, and the filter factor is then printed exactly as
	 * stored.
	 */
	protected String generateAnnotation(Properties parameters) {
		if (!isAddAnnotation)
			return "";

		int declength = -1;

		String par = (String) parameters.get("DECLENGTH");
		if (par != null)
			declength = Integer.parseInt(par);

		String pattern = "#,##0";

		// one mandatory decimal digit, the rest optional
		if (declength > 0) {
			// For example DECLENGTH=3 builds "#,##0.0##", and the loop leaves declength at 0, not
			// -1, so the formatted branch below is taken.
			pattern = new StringBuilder().append(pattern).append(".0")
					.toString();
			declength--;
			while (declength > 0) {
				pattern = new StringBuilder().append(pattern).append("#")
						.toString();
				declength--;
			}
		}

		// The instance comes from the default locale, so the grouping and decimal separators
		// follow that locale.
		DecimalFormat decf = (DecimalFormat) DecimalFormat.getInstance();
		decf.applyPattern(pattern);
		String result = "";

		String ff = this.getAnnotation(AnnotationName.PREDICATE_FF);
		if (ff != null) {
			// A value in exponent form such as "1.5E-4" skips reformatting, so it is printed
			// exactly as stored.
			int indexOfE = ff.toUpperCase().indexOf('E');
			// DECLENGTH of 0, or a negative value other than -1, keeps the integer pattern
			// "#,##0", so a filter factor such as 0.25 is rounded to "0".
			if (declength == -1) {
				result = new StringBuilder().append(result)
						.append("PREDICATE_FF=").append(ff).append(";")
						.toString();
			} else if (indexOfE == -1) {
				// With pattern "#,##0.0##", "0.123456" becomes "PREDICATE_FF=0.123;"; a value that
				// is not numeric makes Double.parseDouble throw NumberFormatException.
				result = new StringBuilder().append(result)
						.append("PREDICATE_FF=")
						.append(decf.format(Double.parseDouble(ff))).append(";").toString();
			} else {
				result = new StringBuilder().append(result)
						.append("PREDICATE_FF=").append(ff.toString())
						.append(";").toString();
			}
		} else {
			result = new StringBuilder().append(result)
					.append("PREDICATE_FF=(not applicable);").toString();
		}

		return result;
	}

	protected void setUnaryOps(ArrayList unaryOps) {
		this.unaryOps = unaryOps;
	}

	protected Subquery predSubquery;
	protected int uniqueNumber;

	public Subquery getSubquery() {
		return predSubquery;
	}

	protected int predNo;
	PredicateType a_typeAnnotation;
	boolean a_isLocalAnnotation;
	PredicateStage a_stageAnnotation;
	double a_ffAnnotation;
	double a_qualifiedrowAnnotation;

	/**
	 * Both list casts assume PredicatesImpl, so a different FMPredicates implementation makes this
	 * throw ClassCastException; the predicates list is given this predicate when it is disposed.
	 */
	public void dispose() {
		super.dispose();
		this.a_ffAnnotation = 0d;
		this.a_isLocalAnnotation = false;
		this.a_qualifiedrowAnnotation = 0d;
		this.a_stageAnnotation = null;
		this.a_typeAnnotation = null;

		if (this.children != null) {
			((PredicatesImpl) (this.children)).dispose();
			this.children = null;
		}
		this.isAddAnnotation = true;
		this.isCorrelated = false;
		this.isMatched = false;
		this.isVTHide = false;
		this.acsCtrl = "";
		if (this.parentPredicate != null)
			this.parentPredicate = null;
		if (this.predicates != null) {
			((PredicatesImpl) (this.predicates)).dispose(this);
			this.predicates = null;
		}
		this.predNo = 0;
		this.sortFactors = null;
		if (predSubquery != null)
			predSubquery = null;

		if (unaryOps != null)
			this.unaryOps.clear();
		this.uniqueNumber = 0;
		this.dataSkewedColumns = null;
		this.defaultValueColumns = null;
		FormatObjectFactory.drop(this);
	}

	public int getUniqueNumber() {
		return uniqueNumber;
	}

	protected void setParent(FMPredicate parentPredicate) {
		this.parentPredicate = parentPredicate;
	}

	public String getSortFactors() {
		return sortFactors;
	}

	public void setSortFactors(String sorkKeys) {
		this.sortFactors = sorkKeys;
	}

	public PredicateType getTypeAnnotation() {
		return a_typeAnnotation;
	}

	public boolean isJoinAnnotation() {
		return a_isLocalAnnotation;
	}

	public PredicateStage getStageAnnotation() {
		return a_stageAnnotation;
	}

	public double getFfAnnotation() {
		return a_ffAnnotation;
	}

	public void setTypeAnnotation(PredicateType typeAnnotation) {
		this.a_typeAnnotation = typeAnnotation;
	}

	public void setJoinAnnotation(boolean isLocalAnnotation) {
		this.a_isLocalAnnotation = isLocalAnnotation;
	}

	public void setStageAnnotation(PredicateStage stageAnnotation) {
		this.a_stageAnnotation = stageAnnotation;
	}

	public void setFfAnnotation(double ffAnnotation) {
		this.a_ffAnnotation = ffAnnotation;
	}

	public double getQualifiedrowAnnotation() {
		return a_qualifiedrowAnnotation;
	}

	public void setQualifiedrowAnnotation(double annotation) {
		this.a_qualifiedrowAnnotation = annotation;
	}

	public boolean isMatched() {
		return isMatched;
	}

	public int getPredNo() {
		return this.predNo;
	}

	/**
	 * A null or empty stage array gives null and one stage is returned as is; with two or more,
	 * MATCHING in the first slot wins, otherwise the second entry is returned and any later
	 * entries are ignored.
	 */
	public PredicateStage getStage(Predicate expPred) {
		PredicateStage[] stage = expPred.getStage();

		if (stage == null || stage.length == 0)
			return null;

		if (stage.length == 1) {
			return stage[0];
		} else {
			if (stage[0].equals(PredicateStage.MATCHING))
				return stage[0];

			return stage[1];
		}
	}
	
	public boolean isOnClasuse2whereClause() {
		return onClasuse2whereClause;
	}
}
