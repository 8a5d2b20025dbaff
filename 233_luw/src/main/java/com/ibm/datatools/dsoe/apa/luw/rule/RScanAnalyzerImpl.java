/*
 * Flags relational table scans in an explained statement and returns warnings built through the
 * base-class issueWarning helper. analyze stores the explain data in the inherited explainInfo
 * field. genRationalScanWarnings then walks the operators, descends from each TBSCAN to the
 * operator that reads the table, and drops any scan that has a nested loop join among the nearest
 * joins above it. Tables that are not range-partitioned and pass these checks get a generic
 * warning. A range-partitioned table gets a medium-severity warning when no partition start or
 * stop predicate is applied, and otherwise gets the generic warning only if every data partition
 * is read. The two descent helpers advance the caller's operator iterator as they step down, so
 * the scan loop and the helpers must share one iterator.
 */
package com.ibm.datatools.dsoe.apa.luw.rule;

import com.ibm.datatools.dsoe.apa.common.APAExplanation;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisMessageID;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.apa.common.exception.APAException;
import com.ibm.datatools.dsoe.apa.common.impl.AccessPathWarningsImpl;
import com.ibm.datatools.dsoe.apa.common.util.APATraceLogger;
import com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl;
import com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWWarningImpl;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;

import java.util.ArrayList;

/**
 * LUW Relational Scan Rule Analyzer
 * 
 */
public class RScanAnalyzerImpl extends AbstractRuleLUWAnalyzerImpl implements APARuleLUWAnalyzer
{

    public RScanAnalyzerImpl()
    {
        // Sets the inherited CLASS_NAME so that every trace entry from this analyzer carries this
        // class's name.
        CLASS_NAME = RScanAnalyzerImpl.class.getName();
    }

    /**
     * @param explainInfo
     * @param apaAnalysisInfoImpl
     * @return the warnings for relational scans
     * @throws APAException
     * 
     * @see com.ibm.datatools.dsoe.apa.luw.APARuleLUWAnalyzer#analyze(com.ibm.datatools.dsoe.explain.luw.ExplainInfo,
     *      com.ibm.datatools.dsoe.apa.luw.impl.AccessPathLUWAnalysisInforImpl)
     */
    @Override
    public AccessPathWarnings analyze(ExplainInfo explainInfo, AccessPathLUWAnalysisInforImpl apaAnalysisInfoImpl)
            throws APAException
    {
        final String METHOD_NAME = "analyze(Connection,ExplainInfo,AccessPathAnalysisInfoImpl)";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts analysis for Rational scan by ExplainInfo began at ").append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getQueryNo()).toString());
        }
        AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

        // This must come before the call below, which reads the explain data only from this
        // inherited field.
        this.explainInfo = explainInfo;
        warnings.add(genRationalScanWarnings());

        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finishes analysis for Relational Scan by ExplainInfo began at ").append(explainInfo.getBeginTime()).append(" with query no.").append(explainInfo.getQueryNo()).toString());
        }
        return warnings;
    }

    // /////////////// generate warnings for rational scan
    private AccessPathWarnings genRationalScanWarnings()
    {
        final String METHOD_NAME = "genRationalScanWarnings()";
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to generate warnings for rational scan in query no.").append(this.explainInfo.getQueryNo()).append(" explained on ").append(this.explainInfo.getBeginTime()).toString());
        }
        AccessPathWarningsImpl warnings = new AccessPathWarningsImpl();

        ExplainStatement statement = this.explainInfo.getExplainStatement();
        ExplainOperators operators = statement.getExplainOperators();
        ExplainOperatorIterator opItr = operators.iterator();
        ExplainOperator operator;
        // The helper calls below may advance this same iterator, so any operator consumed during a
        // descent is not visited again by this loop.
        while (opItr.hasNext())
        {
            operator = opItr.next();
            if (operator.getType().equals(OperatorType.TBSCAN))
            {

                boolean skipWarning = false;

                // Any ExplainInfoException from the descent, the table lookup or the join search
                // is swallowed below, so that scan simply produces no warning.
                try
                {

                    Table table = null;
                    // Replaces the matched scan with the operator found by following single input
                    // streams down to a table data object; for a TBSCAN that reads its table
                    // directly, this is the scan itself. Null means the walk met an operator with
                    // several inputs or an unknown source type, and the scan is skipped.
                    operator = getTableScanAboveTable(opItr, operator);

                    if (operator == null)
                    {
                        continue;
                    }
                    else
                    {
                        // This walks the same path again from the operator just found. Because
                        // that operator reads a data object directly, the call returns its
                        // referenced table without advancing the iterator further.
                        table = getTableForTableScan(opItr, operator);
                    }

                    if (table != null)
                    {
                        // The scan gets no warning when any nearest join reported by the helper is
                        // a nested loop join. With no joins above it, the list is empty and the
                        // scan stays eligible.
                        ArrayList<ExplainOperator> upperJoinOperators = ExplainHelper.getNearestJoinOperators(operator, true, true, true);

                        ExplainOperator joinOperator;
                        for (int i = 0; i < upperJoinOperators.size(); i++)
                        {
                            joinOperator = upperJoinOperators.get(i);

                            if (joinOperator.getType().equals(OperatorType.NLJOIN))
                            {
                                skipWarning = true;
                                break;
                            }
                        }
                        if (skipWarning)
                        {
                            continue;
                        }

                        ExplainOperator[] warningOperators = new ExplainOperator[] { operator };
                        /*
                         * if there is no join above this operator, and the table is partitioned, two
                         * possible warnings will be issued.
                         */

                        if (table.isPartionedByRange())
                        {
                            // A non-null result means no partition start or stop predicate is
                            // applied at this scan. That medium-severity warning replaces the
                            // generic one, and the loop moves on.
                            AccessPathWarning partitionScanWarning = warningForPartitionedTableScan(operator, table);
                            if (partitionScanWarning != null)
                            {
                                warnings.add(partitionScanWarning);
                                partitionScanWarning = null;
                                continue;
                            }

                            // This is the count of the table's data partitions, compared below
                            // with the number of partitions the scan reads.
                            int numOfParts = table.getDataPartitions().size();

                            ExplainArguments explainArguments = operator.getExplainArguments();
                            ExplainArgumentIterator argumentItr = explainArguments.iterator();
                            ExplainArgument argument;
                            while (argumentItr.hasNext())
                            {
                                argument = argumentItr.next();

                                // Only the first DPNUMPRT argument is considered, and a scan with
                                // none gets no warning for this partitioned table. For example,
                                // with 4 data partitions a value of "4" raises the generic
                                // warning, while "2" raises none because some partitions are
                                // skipped.
                                if (argument.getType().equals(ArgumentType.DPNUMPRT))
                                {
                                    int numOfPartsAccessed = Integer.valueOf(argument.getValue());
                                    if (numOfPartsAccessed == numOfParts)
                                    {
                                        warnings.add(issueWarning(warningOperators, null, getMessageToken(operator)));
                                    }
                                    break;
                                }
                            }

                        }
                        else
                        {
                            // A table that is not range-partitioned gets the generic
                            // relational-scan warning whenever it reaches this point.
                            warnings.add(issueWarning(warningOperators, null, getMessageToken(operator)));
                        }

                    }
                }

                catch (ExplainInfoException e)
                {

                }

            }
        }
        if (APATraceLogger.isTraceEnabled())
        {
            APATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder("Finishess generating warnings for rational scan in query no.").append(this.explainInfo.getQueryNo()).append(" explained on ").append(this.explainInfo.getBeginTime()).toString());
        }
        return warnings;

    }

    /**
     * Returns null when partition elimination applies at the operator. Otherwise it builds a
     * warning with three tokens: the qualified table name, the scan operator ID and the partition
     * key columns in parentheses.
     */
    private AccessPathWarning warningForPartitionedTableScan(ExplainOperator operator, Table table)
    {
        AccessPathWarning warning = null;
        if (!predicateIsPartitionElimination(operator))
        {
            String[] tokens = new String[3];
            tokens[0] = new StringBuilder(String.valueOf(table.getSchema())).append(".").append(table.getName()).toString();
            tokens[1] = new StringBuilder("(Operator ID = ").append(operator.getID()).append(")").toString();
            Keys keys = table.getPartKeys();
            KeyIterator keyItr = keys.iterator();
            Key key;
            // Key columns are joined with commas: a key with sequence 1 adds its name bare, and
            // higher sequences add a leading comma, so keys C1 (1) and C2 (2) give "(C1,C2)". This
            // relies on the sequence-1 key coming first.
            tokens[2] = "(";
            while (keyItr.hasNext())
            {
                key = keyItr.next();
                if (key.getSequence() > 1)
                {
                    tokens[2] = new StringBuilder(String.valueOf(tokens[2])).append(",").append(key.getColumn().getName()).toString();
                }
                else
                {
                    tokens[2] = new StringBuilder(String.valueOf(tokens[2])).append(key.getColumn().getName()).toString();
                }

            }
            tokens[2] = new StringBuilder(String.valueOf(tokens[2])).append(")").toString();
            // The explanation, MEDIUM severity and three-token message are set on the result of
            // issueWarning below. The casts require issueWarning to return an
            // AccessPathLUWWarningImpl.
            warning = issueWarning(new ExplainOperator[] { operator });
            ((AccessPathLUWWarningImpl) warning).setExplanation(APAExplanation.PARTITIONED_TABLE_SCAN_NO_LEADING_PREDICATE);
            ((AccessPathLUWWarningImpl) warning).setWarningSeverity(AccessPathWarningSeverity.MEDIUM);
            ((AccessPathLUWWarningImpl) warning).setMessage(new OSCMessage(AccessPathAnalysisMessageID.PARTITIONED_TABLE_SCAN_NO_LEADING_PREDICATE.toString(), tokens));
            return warning;
        }
        else
        {
            return warning;
        }
    }

    /**
     * Returns true as soon as any predicate on the operator is applied, at this operator's ID, as
     * a data-partition start or stop. An operator with no predicates returns false.
     */
    private boolean predicateIsPartitionElimination(ExplainOperator operator)
    {

        ExplainPredicates predicates = operator.getExplainPredicates();

        ExplainPredicateIterator predicateItr = predicates.iterator();
        ExplainPredicate predicate = null;
        while (predicateItr.hasNext())
        {
            predicate = predicateItr.next();
            AppliedType[] howApplieds = predicate.getHowApplieds(operator.getID());
            for (int i = 0; i < howApplieds.length; i++)
            {
                if (howApplieds[i].equals(AppliedType.DPSTART) || howApplieds[i].equals(AppliedType.DPSTOP))
                {
                    return true;
                }
            }
        }
        return false;

    }

    /**
     * Follows single input streams down from the given operator and returns the operator that
     * reads directly from a table data object. Returns null when an operator has more than one
     * input stream or its input is neither a data object nor an operator.
     * 
     * @param iterator
     * @param tableScanOp
     * @return
     * @throws ExplainInfoException
     */
    private ExplainOperator getTableScanAboveTable(ExplainOperatorIterator iterator, ExplainOperator tableScanOp) throws ExplainInfoException
    {
        ExplainOperator current = tableScanOp;
        ExplainOperator wantedOp = null;

        ExplainStreams inputStreams = current.getInputStreams();
        ExplainStreamIterator inputStreamItr = inputStreams.iterator();
        ExplainStream inputStream = null;
        ExplainObject inputStreamObject = null;

        // Only a single input is followed. More than one input falls through and returns null, and
        // no input throws.
        if (inputStreams.size() == 1)
        {
            // Guards against a stream list whose size reports one but whose iterator yields
            // nothing.
            if (inputStreamItr.hasNext())
                inputStream = inputStreamItr.next();
            else
            {
                throw new ExplainInfoException();
            }

            if (inputStream.getSourceType().equals(ElementType.DATAOBJECT))
            {
                inputStreamObject = (ExplainObject) inputStream.getSource();
                // A data object with no referenced table is treated as an error rather than as a
                // null result.
                if (inputStreamObject.getReferencedTable() == null)
                {
                    throw new ExplainInfoException();
                }
                else
                {
                    wantedOp = current;
                }
            }
            else if (inputStream.getSourceType().equals(ElementType.OPERATOR))
            {
                // Each step down consumes one entry of the caller's operator iterator, so the
                // outer scan loop skips one operator for each level this walk descends.
                iterator.next();
                ExplainOperator inputOperator = (ExplainOperator) inputStream.getSource();
                wantedOp = getTableScanAboveTable(iterator, inputOperator);
            }
        }
        else if (inputStreams.size() < 1)
        {
            throw new ExplainInfoException();
        }

        return wantedOp;
    }

    /**
     * Follows the same single-input walk as getTableScanAboveTable but returns the table
     * referenced by the data object it reaches. It returns null for multiple inputs or an
     * unrecognised source type, and it throws when there is no input or when the data object names
     * no table.
     */
    private Table getTableForTableScan(ExplainOperatorIterator iterator, ExplainOperator tableScanOp) throws ExplainInfoException
    {
        ExplainOperator current = tableScanOp;
        Table tableObject = null;

        ExplainStreams inputStreams = current.getInputStreams();
        ExplainStreamIterator inputStreamItr = inputStreams.iterator();
        ExplainStream inputStream = null;
        ExplainObject inputStreamObject = null;

        if (inputStreams.size() == 1)
        {
            if (inputStreamItr.hasNext())
                inputStream = inputStreamItr.next();
            else
            {
                throw new ExplainInfoException();
            }

            if (inputStream.getSourceType().equals(ElementType.DATAOBJECT))
            {
                inputStreamObject = (ExplainObject) inputStream.getSource();

                tableObject = inputStreamObject.getReferencedTable();
                if (tableObject == null)
                {
                    throw new ExplainInfoException();
                }

            }
            else if (inputStream.getSourceType().equals(ElementType.OPERATOR))
            {
                // Advances the shared iterator one step per level, just as the other walk does.
                iterator.next();
                ExplainOperator inputOperator = (ExplainOperator) inputStream.getSource();
                tableObject = getTableForTableScan(iterator, inputOperator);
            }
        }
        else if (inputStreams.size() < 1)
        {
            throw new ExplainInfoException();
        }

        return tableObject;
    }

    /**
     * Token 0 holds the qualified table name, or stays null when it cannot be found. Unlike the
     * join analyzer's version, token 1 always carries this operator's ID.
     */
    @Override
    protected String[] getMessageToken(ExplainOperator operator)
    {
        String[] tokens = new String[2];
        Table table = null;
        try
        {
            // A lookup failure is swallowed so that the ID token is still produced.
            table = ExplainHelper.getTableForTableScan(operator);
        }
        catch (ExplainInfoException e)
        {

        }

        if (table != null)
        {
            tokens[0] = new StringBuilder(String.valueOf(table.getSchema())).append('.').append(table.getName()).toString();
        }
        tokens[1] = new StringBuilder("(Operator ID = ").append(operator.getID()).append(")").toString();
        return tokens;
    }

}
