package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainJoin;
import com.ibm.datatools.dsoe.explain.luw.ExplainJoinOperand;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;

import java.util.ArrayList;

/**
 * The ExplainJoinImpl class provides the implementation of the interface ExplainJoin.
 */
public class ExplainJoinImpl implements ExplainJoin {

    /**
     * Identifies that this is a Cartesian Join.
     */
    public static final int CATESIAN_JOIN = 0x0001;

    /**
     * Identifies that this is a Left or Right Join.
     */
    public static final int LEFTRIGHT_JOIN = 0x0002;

    /**
     * Identifies that this is a Full Join.
     */
    public static final int FULL_JOIN = 0x0004;

    /**
     * The properties of this join operator.
     */
    private int properties;

    /**
     * A link to an ExplainOperator object with type JOIN.
     */
    private ExplainOperator joinOperator;

    /**
     * A list of ExplainJoinOperands objects
     */
    private ArrayList<ExplainJoinOperand> joinOperands;

    /**
     * The fact table for this ZZ JOIN or STAR JOIN
     */
    private ExplainObject factTable = null;

    /**
     * Constructor
     */
    public ExplainJoinImpl() {}

    /**
     * Based on the joinOperator setProperties will set up the properties of this join.
     */
    public void setProperties() {
        // Clearing first means a second call starts from no flags. If the operator is not a join,
        // all three flags stay clear.
        properties = 0;
        // Need to identify the type of this join.
        if (ExplainHelper.isJoin(joinOperator)) {
            // .....................................................................
            // Identify the join type using the joinOperator.
            // .....................................................................
            ExplainArguments arguments = joinOperator.getExplainArguments();
            // Only the first OUTERJN argument counts, because the break below ends the loop once
            // one is found. If its value is neither LEFT/RIGHT nor FULL, no outer-join flag is
            // set.
            ExplainArgumentIterator argIT = arguments.iterator();
            while (argIT.hasNext()) {
                ExplainArgument arg = argIT.next();
                if (!ArgumentType.OUTERJN.equals(arg.getType())) {
                    continue;
                }
                String joinType = arg.getValue();
                // is left or right join
                if (joinType.startsWith("LEFT") || joinType.startsWith("RIGHT")) {
                    properties |= LEFTRIGHT_JOIN;
                } else if (joinType.equals("FULL")) {
                    properties |= FULL_JOIN;
                }
                break;
            }

            // .....................................................................
            // Determine if this is a Cartesian Join.
            // .....................................................................
            ExplainPredicates predicates = joinOperator.getExplainPredicates();
            // A join with no predicates at all is treated as Cartesian, in the else branch below.
            if (predicates != null && predicates.size() != 0) {
                ExplainPredicateIterator prdIT = predicates.iterator();
                boolean foundJoinPrd = false;
                int opID = joinOperator.getID();
                while (prdIT.hasNext()) {
                    ExplainPredicate prd = prdIT.next();
                    // Only predicates applied as JOIN at this operator's ID count. A predicate
                    // applied here in any other way does not stop the join from being marked
                    // Cartesian.
                    AppliedType[] appliedTypes = prd.getHowApplieds(opID);
                    for (int k = 0; k < appliedTypes.length; k++) {
                        if (appliedTypes[k].equals(AppliedType.JOIN)) {
                            foundJoinPrd = true;
                            break;
                        }
                    }
                    // This leaves the outer loop as soon as one join predicate is found, since one
                    // is enough.
                    if (foundJoinPrd) {
                        break;
                    }
                }

                // There is no join predicate, so we have a Cartesian Join.
                if (!foundJoinPrd) {
                    properties |= CATESIAN_JOIN;
                }
            } else {
                properties |= CATESIAN_JOIN;
            }
        }
    }

    /**
     * Returns true if the left or right join property is set. Returns false otherwise.
     * 
     * @return boolean
     */
    public boolean isLeftOrRightJoin() {
        // The flags are separate bits, so a join can be both Cartesian and left/right at once.
        if ((properties & LEFTRIGHT_JOIN) == LEFTRIGHT_JOIN) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the full outer join property is set. Returns false otherwise.
     * 
     * @return boolean
     */
    public boolean isFullJoin() {
        if ((properties & FULL_JOIN) == FULL_JOIN) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if the Cartesian Join property is set. Returns false otherwise.
     * 
     * @return boolean
     */
    public boolean isCartesianJoin() {
        if ((properties & CATESIAN_JOIN) == CATESIAN_JOIN) {
            return true;
        }

        return false;
    }

    /**
     * Returns the fact table of a ZZ JOIN or STAR JOIN; null for any other join.
     * 
     * @return ExplainObject the fact table
     */
    public ExplainObject getFactTable() {
        // A fact table set on any other kind of join is kept but never returned.
        if (ExplainHelper.isZZJoin(this.joinOperator)
                || ExplainHelper.isStarJoin(this.joinOperator)) {
            return this.factTable;
        }

        return null;
    }

    public void setFactTable(ExplainObject factTable) {
        this.factTable = factTable;
    }

    /**
     * Setup the joinOperator.
     * 
     * @param joinOperator
     */
    public void setJoinOperator(ExplainOperator joinOperator) {
        this.joinOperator = joinOperator;
    }

    /**
     * Setup the joinOperands list.
     * 
     * @param operands
     */
    public void setJoinOperands(ArrayList<ExplainJoinOperand> operands) {
        this.joinOperands = operands;
    }

    /**
     * Returns a formatted print of this ExplainJoinImpl object.
     * 
     * @param inden
     * @return String
     */
    public String print(String inden) {
        // Operands are printed one level, four spaces, deeper than the join.
        String inden2 = "    " + inden;
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer();
        sb.append(inden + 	"JOIN Operator Name : " + joinOperator.getType().toString());
        if (ExplainHelper.isStarJoin(joinOperator)) {
        	sb.append("(STAR JOIN)");
        }
        sb.append(lineSeparator);
        if (isLeftOrRightJoin()) {
            sb.append(inden + 	"LEFT or RIGHT Join: TRUE"+ lineSeparator);
        }
        if (isFullJoin()) {
            sb.append(inden + 	"FULL Join: TRUE" + lineSeparator);
        }
        if (isCartesianJoin()) {
        	sb.append(inden + 	"Cartesian Join: TRUE" + lineSeparator);
        }
        sb.append(lineSeparator);
        
        sb.append(inden + 	"JOIN Operator ID : " + joinOperator.getID());
        sb.append(lineSeparator);
        if (ExplainHelper.isZZJoin(joinOperator) || ExplainHelper.isStarJoin(joinOperator)) {
            if (this.factTable != null) {
                sb.append(inden + 	"FACT table: ");
                Table catTable = (Table) factTable.getReferencedTable();
                if (catTable != null) {
                    sb.append(catTable.getSchema() + "." + catTable.getName() + lineSeparator);
                } else {
                    sb.append("Is not a TABLE object" + lineSeparator);
                }
            } else {
                sb.append(inden + 	"FACT table NOT found!" + lineSeparator);
            }

        }


        // print needs setJoinOperator and setJoinOperands to have been called. A null operator or
        // operand list throws NullPointerException.
        sb.append(inden + 	"Number of JOIN Operands : " + joinOperands.size());
        sb.append(lineSeparator);

        for (int joinCount = 0; joinCount < joinOperands.size(); joinCount++) {
            // Every operand must be an ExplainJoinOperandImpl, otherwise this cast throws
            // ClassCastException.
            ExplainJoinOperandImpl operand =
                    (ExplainJoinOperandImpl) joinOperands.get(joinCount);
            sb.append(inden2 + 	"Operand ");
            // Operands are numbered from 1 in the output.
            sb.append(joinCount + 1);
            sb.append(lineSeparator);
            sb.append(operand.printJoinOperand(inden2));
            sb.append(lineSeparator);
        }
        return sb.toString();
    }

	public ExplainOperator getJoinOperator() {

		return this.joinOperator;
	}

	public ArrayList<ExplainJoinOperand> getJoinOperands() {
		return this.joinOperands;
	}
}
