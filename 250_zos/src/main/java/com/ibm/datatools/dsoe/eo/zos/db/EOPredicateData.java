package com.ibm.datatools.dsoe.eo.zos.db;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.impl.SimplePredicateImpl;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.FFQueryType;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A predicate whose filter factor is to be estimated: its explain identity and text (with table
 * names in place of correlation names), how its filter factor is found (EXPLAIN, CASE counting,
 * direct counting), the tables and columns it reads with their cardinalities, its literals, and
 * the filter factor found or given.
 */
public class EOPredicateData {
	private int predNo;
	private int parentPNo;
	private int queryBlockNo;
	private String text;
	private String typeString;
	private EOPredicateType type;
	private FFQueryType analyzeType;
	private boolean join;
	private boolean addedPred;
	private boolean redundantPred;
	private boolean marker;
	private String[] literals;
	private Column leftColumn;
	private double ff = -1;
	private boolean ffInputByUser;
	private String colAliasInCaseSQL;
	private String sql2CalculateTabCard;
	private final List<SimplePredicateImpl> epBasicPreds = new ArrayList<SimplePredicateImpl>();
	private final List<PredicateBasicImpl> paBasicPreds = new ArrayList<PredicateBasicImpl>();
	private final HashSet<String> relatedTabs = new LinkedHashSet<String>();
	private final HashMap<String, Double> tableCards = new HashMap<String, Double>();
	private final HashSet<String> tableCardEqual0 = new LinkedHashSet<String>();
	private final HashMap<String, HashSet<String>> tableCols = new HashMap<String, HashSet<String>>();

	public int getPredNo() {
		return predNo;
	}

	public void setPredNo(int predNo) {
		this.predNo = predNo;
	}

	public int getParentPNo() {
		return parentPNo;
	}

	public void setParentPNo(int parentPNo) {
		this.parentPNo = parentPNo;
	}

	public int getQueryBlockNo() {
		return queryBlockNo;
	}

	public void setQueryBlockNo(int queryBlockNo) {
		this.queryBlockNo = queryBlockNo;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTypeString() {
		return typeString;
	}

	public void setTypeString(String typeString) {
		this.typeString = typeString;
	}

	public EOPredicateType getType() {
		return type;
	}

	public void setType(EOPredicateType type) {
		this.type = type;
	}

	public FFQueryType getAnalyzeType() {
		return analyzeType;
	}

	public void setAnalyzeType(FFQueryType analyzeType) {
		this.analyzeType = analyzeType;
	}

	public boolean isJoin() {
		return join;
	}

	public void setJoin(boolean join) {
		this.join = join;
	}

	public void setAddedPred(boolean addedPred) {
		this.addedPred = addedPred;
	}

	public boolean isAddedPred() {
		return addedPred;
	}

	public void setRedundantPred(boolean redundantPred) {
		this.redundantPred = redundantPred;
	}

	public boolean isRedundantPred() {
		return redundantPred;
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	public boolean isMarker() {
		return marker;
	}

	/** the explain's LITERALS of the predicate: literal values, or marker numbers of the statement's literals */
	public void setLiterals(String[] literals) {
		this.literals = literals;
	}

	/**
	 * the numbers (from 1) of the statement's literal values that fill the predicate's parameter
	 * markers, in order; null when its literals are none or not all numbers
	 */
	public int[] getLiteralSeqs() {
		if (!marker || literals == null || literals.length == 0)
			return null;
		int[] seqs = new int[literals.length];
		for (int i = 0; i < literals.length; i++) {
			try {
				seqs[i] = Integer.parseInt(literals[i].trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return seqs;
	}

	/** how many literal values the predicate takes */
	public int getAllLiteralCount() {
		int[] seqs = getLiteralSeqs();
		return seqs == null ? 0 : seqs.length;
	}

	public Column getLeftColumn() {
		return leftColumn;
	}

	public void setLeftColumn(Column leftColumn) {
		this.leftColumn = leftColumn;
	}

	/** the filter factor found or given; -1 when none is yet */
	public double getFF() {
		return ff;
	}

	public void setFF(double ff) {
		this.ff = ff;
	}

	/** the filter factor, and whether the user gave it */
	public void setFF(double ff, boolean ffInputByUser) {
		this.ff = ff;
		this.ffInputByUser = ffInputByUser;
	}

	/** the filter factor is the user's */
	public boolean isFFInputByUser() {
		return ffInputByUser;
	}

	public void setFFInputByUser(boolean ffInputByUser) {
		this.ffInputByUser = ffInputByUser;
	}

	/** an EXISTS or NOT EXISTS predicate */
	public boolean isEXIST() {
		return "EXISTS".equals(typeString) || "NOTEXIST".equals(typeString);
	}

	/** the special registers the text names */
	public String[] getSpecialReg() {
		List<String> found = new ArrayList<String>();
		if (text != null)
			for (DB2SepcialRegister r : DB2SepcialRegister.values())
				if (Pattern.compile("\\b" + r.name() + "\\b").matcher(text).find())
					found.add(r.name());
		return found.toArray(new String[found.size()]);
	}

	public boolean hasSpecialReg() {
		return getSpecialReg().length > 0;
	}

	public String getColAliasInCaseSQL() {
		return colAliasInCaseSQL;
	}

	public void setColAliasInCaseSQL(String colAliasInCaseSQL) {
		this.colAliasInCaseSQL = colAliasInCaseSQL;
	}

	/** the COUNT(*) statement of a table of the predicate without a cardinality */
	public String getSql2CalculateTabCard() {
		return sql2CalculateTabCard;
	}

	public void setSql2CalculateTabCard(String sql) {
		this.sql2CalculateTabCard = sql;
	}

	public List<SimplePredicateImpl> getEpBasicPreds() {
		return epBasicPreds;
	}

	public void addEpBasicPred(SimplePredicateImpl pred) {
		if (pred != null && !epBasicPreds.contains(pred))
			epBasicPreds.add(pred);
	}

	public List<PredicateBasicImpl> getPaBasicPreds() {
		return paBasicPreds;
	}

	public void addPaBasicPred(PredicateBasicImpl pred) {
		if (pred != null && !paBasicPreds.contains(pred))
			paBasicPreds.add(pred);
	}

	/** the tables (as the FROM clause names them) the predicate reads */
	public HashSet<String> getRelatedTabs() {
		return relatedTabs;
	}

	public void addRelatedTab(String table) {
		relatedTabs.add(table);
	}

	/** the cardinalities of the predicate's tables, by name */
	public HashMap<String, Double> getTableCards() {
		return tableCards;
	}

	public void addTableCard(String table, double card) {
		tableCards.put(table, Double.valueOf(card));
	}

	public HashSet<String> getTableCardEqual0() {
		return tableCardEqual0;
	}

	public void addTableCardEqual0(String table) {
		tableCardEqual0.add(table);
	}

	/** the columns the predicate reads, by table */
	public HashMap<String, HashSet<String>> getTableCols() {
		return tableCols;
	}

	public void addTableCols(String table, String column) {
		HashSet<String> cols = tableCols.get(table);
		if (cols == null) {
			cols = new LinkedHashSet<String>();
			tableCols.put(table, cols);
		}
		cols.add(column);
	}
}
