package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateForm;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateOperator;
import com.ibm.datatools.dsoe.tam.common.constants.TAMPredicateType;

import java.util.Properties;

/**
 * The concrete predicate implementation for TAM, it is the base class for TAMPredicate local,
 * Join, Compound and Others
 *
 */
public abstract class TAMPredicateCommon implements TAMPredicate
{
	//Identifier of this predicate
	protected int id;

	//TAM Statement Id this predicate reference to
	protected int tamStatementID;

	//Filter factor
	protected double filterFactor;

	//The predicate text
	protected String text;

	/* the parent predicate No, if this predicate is a
	child predicate of a parent compound predicate as a composite
	with AND/OR.  Otherwise, zero.  */
	protected int parentPredNo;

	/**
	 * Starts with a fresh type object so setPredicateType can write into it before any load;
	 * loadData replaces it with the instance from TAMPredicateType.getType.
	 */
	protected TAMPredicateType predicateType = new TAMPredicateType();

	/**
	 * Starts with a fresh form object so setPredicateForm can store bits in it; loadData swaps in
	 * a new instance rather than mutating this one.
	 */
	protected TAMPredicateForm predicateForm = new TAMPredicateForm();

	/**
	 * May stay null; print shows it as null, while toTAMString writes an empty
	 * field for null.
	 */
	protected TAMPredicateOperator comparisonOP;

	/**
	 * Guards dispose so a second call returns at once and does not reset fields again.
	 */
	protected boolean alreadyDisposed = false;

	/**Print the content, for debug purpose only
	 *
	 * @param offset, String for the indentation to give this format to the return
	 * @return a String that concatenates all the predicate's content
	 */
	public String print(String offset)
	{
		String offset2 = offset + "    ";
		String lineSeparator = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append(offset + "Basic Predicate Information");
		sb.append(lineSeparator);
		sb.append(offset2 + "Predicate ID    :" + this.id);
		sb.append(lineSeparator);
		sb.append(offset2 + "Filter Factor   :" + this.filterFactor);
		sb.append(lineSeparator);
		sb.append(offset2 + "Predicate Type  :");
		// Join is tested before compound, so a type reporting both prints as JOIN; local
		// predicates fall into "Others".
		if (this.isJoin())
			sb.append("JOIN");
		else if (this.isCompound())
			sb.append("COMPOUND");
		else
			sb.append("Others");
		sb.append(lineSeparator);
		// The form bitmap prints in hex, e.g. 18 shows as "12".
		sb.append(offset2 + "Predicate Class :" + Integer.toHexString(this.predicateForm.getBitMaps()));
		sb.append(lineSeparator);
		sb.append(offset2 + "Predicate Top OP :" + this.comparisonOP);
		sb.append(lineSeparator);
		sb.append(offset2 + "TEXT :" + this.text);
		sb.append(lineSeparator);
		return sb.toString();
	}

	public void dispose()
	{
		if (alreadyDisposed)
			return;
		// Set before clearing so re-entrant or repeated calls stop at the guard above.
		alreadyDisposed = true;
		comparisonOP = null;
		// Identifying values become -1 after dispose; getters then return -1 rather than failing.
		filterFactor = -1;
		id = -1;
		// After dispose, setPredicateForm, setPredicateType, getType, getPredicateForm and print
		// throw NullPointerException.
		this.predicateForm = null;
		predicateType = null;
		tamStatementID = -1;
		text = null;
	}

	/**
	 * Methont to set the filter factor
	 *
	 * @param filterFactor
	 */
	public void setFilterFactor(double filterFactor)
	{
		this.filterFactor = filterFactor;
	}

	/**
	 * Methont to set the predicate id
	 *
	 * @param id
	 */
	public void setId(int id)
	{
		this.id = id;
	}

	/**
	 * Methont to set the TAM statement id
	 *
	 * @param statementID
	 */
	public void setTAMStatementID(int statementID)
	{
		this.tamStatementID = statementID;
	}

	/**
	 * Methont to set the predicate text
	 *
	 * @param text
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * Methont to set the predicate type
	 *
	 * @param predicateType
	 */
	public void setPredicateType(int predicateType)
	{
		// Writes into the shared type object, so this must not run after dispose nulls it.
		this.predicateType.setPrdType(predicateType);
	}

	/**
	 * Methont to check the predicate whether is a local predicate
	 *
	 * @return true if is a local predicate, else false
	 */
	public boolean isLocal()
	{
		return predicateType.isLocal();
	}

	/**
	 * Methont to check the predicate whether is a join predicate
	 *
	 * @return true if is a join predicate, else false
	 */
	public boolean isJoin()
	{
		return predicateType.isJoin();
	}

	/**
	 * Methont to check the predicate whether is a compound predicate
	 *
	 * @return true if is a compound predicate, else false
	 */
	public boolean isCompound()
	{

		return predicateType.isCompound();
	}

	/**
	 * Methont to set the predicate operator
	 *
	 * @param comparisionOP
	 */
	public void setComparisionOP(TAMPredicateOperator comparisionOP)
	{
		this.comparisonOP = comparisionOP;
	}

	public void setPredicateForm(int predicateForm)
	{
		// Overwrites the whole bitmap; it does not OR in new bits.
		this.predicateForm.setBitMaps(predicateForm);
	}

	/**
	 *
	 * @return the predicate id
	 */
	public int getID()
	{
		return this.id;
	}

	/**
	 *
	 * @return the TAM statement id
	 */
	public int getStmtID()
	{
		return this.tamStatementID;
	}

	/**
	 *
	 * @return the filter factor
	 */
	public double getFilterFactor()
	{
		return this.filterFactor;
	}

	/**
	 *
	 * @return the LOCAL/JOIN predicate type
	 */
	public int getType()
	{
		return predicateType.getPrdType();
	}

	public TAMPredicateOperator getPredComparisonOP()
	{
		return this.comparisonOP;
	}

	/**
	 *
	 * @return the predicate text
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 *
	 * @return the predicate form
	 */
	public int getPredicateForm()
	{
		return this.predicateForm.getBitMaps();
	}

	/**
	 *
	 * @return the parent predicate No (could be zero)
	 */
	public int getParentPredNo()
	{
		return parentPredNo;
	}

	/**
	 * set the parent predicate No
	 *
	 * @param parentPredNo
	 */
	public void setParentPredNo(int parentPredNo)
	{
		this.parentPredNo = parentPredNo;
	}

	/**
	 * Column order here must match the value order in toTAMString and the keys read in loadData;
	 * subclasses append their columns after these.
	 */
	public static StringBuffer getMetaData4TAMString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\"id\",");
		sb.append("\"filterFactor\",");
		sb.append("\"text\",");
		sb.append("\"parentPredNo\",");
		sb.append("\"predicateType\",");
		sb.append("\"predicateForm\",");
		sb.append("\"comparisonOP\"");

		return sb;
	}

	/**
	 * Each value is wrapped in quotes with no escaping, so a quote inside text breaks the row; a
	 * null text is written as "null".
	 */
	public StringBuffer toTAMString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("\"");
		sb.append(this.id);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.filterFactor);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.text);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.parentPredNo);
		sb.append("\",");
		sb.append("\"");
		sb.append(this.predicateType.getPrdType());
		sb.append("\",");
		sb.append("\"");
		sb.append(this.predicateForm.getBitMaps());
		sb.append("\",");
		sb.append("\"");
		// A null operator yields an empty quoted field so the column count stays fixed.
		if (this.comparisonOP != null)
			sb.append(this.comparisonOP.toString());
		sb.append("\"");
		return sb;
	}

	public void loadData(Properties data, TAMQueryBlock tamQueryBlock)
	{
		// Every key except comparisonOP must be present and numeric where parsed, or
		// Integer.valueOf/Double.valueOf throws; note the statement id is not restored here.
		this.id = Integer.valueOf(data.getProperty("id"));
		this.filterFactor = Double.valueOf(data.getProperty("filterFactor"));
		this.text = data.getProperty("text");
		this.parentPredNo = Integer.valueOf(data.getProperty("parentPredNo"));
		// Replaces the type object instead of calling setPrdType, so the instance from getType is
		// now held by this predicate.
		this.predicateType = TAMPredicateType.getType(Integer.valueOf(data
				.getProperty("predicateType")));

		TAMPredicateForm temp = new TAMPredicateForm();
		temp.setBitMaps(Integer.valueOf(data.getProperty("predicateForm")).intValue());

		this.predicateForm = temp;

		this.comparisonOP = TAMPredicateOperator.getType(data.getProperty("comparisonOP"));

	}

}
