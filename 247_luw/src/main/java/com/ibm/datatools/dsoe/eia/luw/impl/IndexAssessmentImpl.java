/*
 * Models the assessment of one index over the explain data. initialize copies the index's schema
 * and name, gets fresh local-filtering and join-processing helpers from EIAFactory, computes
 * per-key cardinalities, and builds one FilteringElementImpl per key, placed by key sequence. It
 * also records each key column's 1-based position for getSequence. Filter factors, uncovered
 * predicates, gbMap and the chosen flag are set afterwards through package-level setters. dispose
 * drops every pooled child back to EIAFactory and resets all fields, so a pooled instance can be
 * initialized again.
 */
package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.FilteringElement;
import com.ibm.datatools.dsoe.eia.luw.IndexAssessment;
import com.ibm.datatools.dsoe.eia.luw.JoinProcessingInfo;
import com.ibm.datatools.dsoe.eia.luw.LocalFilteringInfo;
import com.ibm.datatools.dsoe.eia.luw.Predicates;
import com.ibm.datatools.dsoe.eia.luw.util.ColGroupUtil;
import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings(
{ "rawtypes", "unchecked" })
public class IndexAssessmentImpl extends EIAElement implements IndexAssessment
{

    private static final String className = IndexAssessmentImpl.class.getName();

    private String name;

    private String creator;

    // -1 marks a filter factor not yet computed; dispose restores it.
    private double matchFilterFacter = -1;

    private double totalfFilterFacter = -1;

    private JoinProcessingInfoImpl joinProcessingInfo;

    private LocalFilteringInfoImpl localFilteringInfo;

    private PredicateImpl[] uncoveredPredicates;

    private int[] colMapWhereEqual;

    // disposed
    private ArrayList characters;

    private Index indexEP;

    // disposed
    private int currentGbObDiscLoc;

    private boolean isChosen = false;

    // disposed
    private int[] gbMap;

    private FilteringElementImpl[] filteringElements;

    private double[] colCards;

    private double[] multiColCards;

    private boolean indexOnlyInitialized = false;

    // Maps each key column name to its 1-based key sequence, stored as a String. It is filled by
    // buildFilteringElements, read by getSequence and cleared by dispose.
    private HashMap colNameSequenceMap = new HashMap();

    /**
     * Constructor of IndexAssessment
     */
    IndexAssessmentImpl() {}

    /**
     * Initialize for indexAssessment
     * 
     * @param indexEp
     */
    void initialize(Index indexEp)
    {

        // The existing list is cleared rather than replaced when the instance is reused.
        if (characters == null)
            this.characters = new ArrayList(4);
        else
            this.characters.clear();

        // Only this field and the next two are taken directly from the index; the rest of
        // initialize derives state from its keys.
        this.creator = indexEp.getSchema();
        this.name = indexEp.getName();
        this.indexEP = indexEp;

        // build gbMap
        gbMap = new int[indexEp.getKeys().size()];
        // Both helpers come from EIAFactory and are handed back to it in dispose.
        this.localFilteringInfo = (LocalFilteringInfoImpl) EIAFactory
            .generate(LocalFilteringInfoImpl.class.getName());
        this.joinProcessingInfo = (JoinProcessingInfoImpl) EIAFactory
            .generate(JoinProcessingInfoImpl.class.getName());

        // construct colCards and multiColCards
        colCards = new double[indexEp.getKeys().size()];
        multiColCards = new double[indexEp.getKeys().size()];
        buildColCards(indexEp);

        // construct filtering elements
        buildFilteringElements(indexEp);

        // A fresh initialization always starts with the index-only step not yet done.
        this.indexOnlyInitialized = false;
    }

    /**
     * Get the Index creator
     * 
     * @return String
     */
    public String getCreator()
    {
        return this.creator;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getName()
     */
    public String getName()
    {
        return this.name;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getMatchingFilteringFactor()
     */
    public double getMatchingFilteringFactor()
    {
        return this.matchFilterFacter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getTotalFilteringFactor()
     */
    public double getTotalFilteringFactor()
    {
        return this.totalfFilterFacter;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getLocalFilteringInfo()
     */
    public LocalFilteringInfo getLocalFilteringInfo()
    {
        return this.localFilteringInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getJoinProcessingInfo()
     */
    public JoinProcessingInfo getJoinProcessingInfo()
    {
        return this.joinProcessingInfo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getUncoveredPredicates()
     */
    public Predicates getUncoveredPredicates()
    {
        // A new wrapper is built on every call over the same internal array.
        return new PredicatesImpl(this.uncoveredPredicates);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.datatools.dsoe.eia.luw.IndexAssessment#getFilteringElements()
     */
    public FilteringElement[] getFilteringElements()
    {
        // Returns the internal array itself, so changes made by callers affect this assessment.
        return this.filteringElements;
    }

    /**
     * Get the indexEP
     * 
     * @return Index
     */
    Index getIndexEP()
    {
        return this.indexEP;
    }

    /**
     * Get the colMapWhereEqual
     * 
     * @return int[]
     */
    int[] getColMapWhereEqual()
    {
        return this.colMapWhereEqual;
    }

    /**
     * Set the colMapWhereEqual
     */
    void setColMapWhereEqual(int[] colMapWhereEqual)
    {
        this.colMapWhereEqual = colMapWhereEqual;
    }

    /**
     * Get the currentGbObDiscLoc
     * 
     * @return int
     */
    int getCurrentGbObDiscLoc()
    {
        return this.currentGbObDiscLoc;
    }

    /**
     * Set the currentGbObDiscLoc
     * 
     * @param currentGbObDiscLoc
     */
    void setCurrentGbObDiscLoc(int currentGbObDiscLoc)
    {
        this.currentGbObDiscLoc = currentGbObDiscLoc;
    }

    /**
     * Set the matchFilterFacter
     * 
     * @param matchFilterFacter
     *            the matchFilterFacter to be set
     */
    void setMatchFilterFacter(double matchFilterFacter)
    {
        this.matchFilterFacter = matchFilterFacter;
    }

    /**
     * Set the totalfFilterFacter
     * 
     * @param totalfFilterFacter
     *            the totalfFilterFacter to be set
     */
    void setTotalfFilterFacter(double totalfFilterFacter)
    {
        this.totalfFilterFacter = totalfFilterFacter;
    }

    /**
     * Disposes the current object.
     */
    @Override
    void dispose()
    {
        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.traceOnly(className, "dispose()", "Disposing current object");
        // A new empty list replaces the old one instead of null, so the list is never null after
        // dispose.
        this.characters = new ArrayList(4);
        this.colMapWhereEqual = null;
        this.creator = null;
        this.currentGbObDiscLoc = 0;
        this.indexEP = null;
        if (joinProcessingInfo != null)
        {
            joinProcessingInfo.dispose();
            EIAFactory.drop(joinProcessingInfo);
            joinProcessingInfo = null;
        }
        if (localFilteringInfo != null)
        {
            localFilteringInfo.dispose();
            EIAFactory.drop(localFilteringInfo);
            localFilteringInfo = null;
        }
        matchFilterFacter = -1;
        name = null;
        totalfFilterFacter = -1;
        if (uncoveredPredicates != null)
        {
            for (int i = 0; i < uncoveredPredicates.length; i++)
            {
                uncoveredPredicates[i].dispose();
                EIAFactory.drop(uncoveredPredicates[i]);
            }
            uncoveredPredicates = null;
        }
        isChosen = false;
        gbMap = null;
        if (filteringElements != null)
        {
            for (int i = 0; i < filteringElements.length; i++)
            {
                // Entries are null-checked because setFilteringElements can install an array that
                // contains nulls.
                if (filteringElements[i] != null)
                {
                    filteringElements[i].dispose();
                    EIAFactory.drop(filteringElements[i]);
                }
            }
            filteringElements = null;
        }
        colCards = null;
        multiColCards = null;
        indexOnlyInitialized = false;
        // The map is cleared rather than replaced, so the same map instance is kept for reuse.
        colNameSequenceMap.clear();
    }

    /**
     * Set the LocalFilteringInfo
     * 
     * @param localFilteringInfo
     */
    void setLocalFilteringInfo(LocalFilteringInfoImpl localFilteringInfo)
    {
        this.localFilteringInfo = localFilteringInfo;
    }

    /**
     * Set the uncoveredPredicates, sorted by ascending filter factor
     * 
     * @param uncoveredPredicates
     */
    void setUncoveredPredicates(PredicateImpl[] uncoveredPredicates)
    {
        // The array is sorted in place and kept by reference; a null argument throws
        // NullPointerException at uncoveredPredicates.length.
        this.uncoveredPredicates = uncoveredPredicates;

        boolean isFinished = false;
        // Bubble sort by ascending filter factor that stops after a pass with no swaps. The strict
        // comparison keeps ties in their original order.
        for (int i = 0; !isFinished && i < uncoveredPredicates.length; i++)
        {
            isFinished = true;
            for (int j = 0; j < uncoveredPredicates.length - 1; j++)
            {
                if (this.uncoveredPredicates[j].getFilterFactor() > this.uncoveredPredicates[j + 1]
                    .getFilterFactor())
                {
                    PredicateImpl pred = this.uncoveredPredicates[j + 1];
                    this.uncoveredPredicates[j + 1] = this.uncoveredPredicates[j];
                    this.uncoveredPredicates[j] = pred;
                    isFinished = false;
                }
            }
        }
    }

    /**
     * Set the JoinProcessingInfo
     * 
     * @param joinProcessingInfo
     */
    void setJoinProcessingInfo(JoinProcessingInfoImpl joinProcessingInfo)
    {
        this.joinProcessingInfo = joinProcessingInfo;
    }

    /**
     * Check whether the index is chosen
     * 
     * @return boolean: whether the index is chosen
     * 
     */
    boolean isChosen()
    {
        return isChosen;
    }

    /**
     * Set the isChosen: indicate if the current index assessment will be chosen by the EIA algorithm
     * 
     * @param isChosen
     */
    void setChosen(boolean isChosen)
    {
        this.isChosen = isChosen;
    }

    /**
     * Get the gbMap
     * 
     * @return int[]
     */
    int[] getGbMap()
    {
        return gbMap;
    }

    /**
     * Set the gbMap
     * 
     * @param gbMap
     */
    void setGbMap(int[] gbMap)
    {
        this.gbMap = gbMap;
    }

    /**
     * Set the FilteringElementImpl
     * 
     * @param filteringElements
     */
    void setFilteringElements(FilteringElementImpl[] filteringElements)
    {
        this.filteringElements = filteringElements;
    }

    /**
     * build the colCards, multiColCards when initialization.
     * 
     * @param indexEp
     */
    private void buildColCards(Index indexEp)
    {
        final String methodName = "buildMultiColCard";

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.entryTraceOnly(className, methodName, "Start...");

        Table tableEp = indexEp.getTable();
        ArrayList columnNames = new ArrayList(indexEp.getKeys().size());
        ColGroup colGroup;
        int count;
        Key keyEp;
        // Key sequences are treated as 1-based positions, so they must run from 1 to the number of
        // keys or the array writes go out of bounds.
        KeyIterator keyIter = indexEp.getKeys().iterator();
        while (keyIter.hasNext())
        {
            keyEp = keyIter.next();
            count = keyEp.getSequence() - 1;
            colCards[count] = keyEp.getColumn().getCardinality();
            multiColCards[count] = -1;// default is -1
            // columnNames grows by one name for each key, so at each step it holds the names of
            // all keys iterated so far. For keys A, B, C, the list is [A, B] when B is reached. A
            // column group that ColGroupUtil matches against it supplies multiColCards for B.
            columnNames.add(keyEp.getColumn().getName());// gather all columns
            // names

            // if colGroup's name meets name as [columnName] column order,
            // then this col group matches this index key column.
            ColGroupIterator colGroupIter = tableEp.getColGroups().iterator();
            while (colGroupIter.hasNext())
            {
                colGroup = colGroupIter.next();
                if (ColGroupUtil.hasSameColumnNames(colGroup, columnNames))
                {
                    multiColCards[count] = colGroup.getCardinality();
                    // Only the first matching column group is used.
                    break;
                }
            }// end while tableEp.getColGroups().iterator()
        }// end while indexEp.getKeys().iterator()

        // handle the first key
        if (colCards[0] < 0)
        {
            colCards[0] = indexEp.getFirstKeyCard();
        }
        // The first entry is always overwritten with the first column's own cardinality, even when
        // a column group matched.
        multiColCards[0] = colCards[0];

        // handle the last key
        if (multiColCards[indexEp.getKeys().size() - 1] < 0)
        {
            multiColCards[indexEp.getKeys().size() - 1] = indexEp.getFullKeyCard();
        }

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.exitTraceOnly(className, methodName, "End.");

    }

    /**
     * Get the multiColCards
     * 
     * @return double[]
     */
    double[] getMultiColCards()
    {
        return multiColCards;
    }

    /**
     * Build FilteringElements according to Index information
     * 
     * @param indexEp
     */
    private void buildFilteringElements(Index indexEp)
    {
        final String methodName = "buildFilteringElements";

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.entryTraceOnly(className, methodName, "Start...");

        // Every slot is created before the keys are walked, so each key can be stored by its
        // sequence in any iteration order.
        filteringElements = new FilteringElementImpl[indexEp.getKeys().size()];
        for (int i = 0; i < filteringElements.length; i++)
        {
            filteringElements[i] = (FilteringElementImpl) EIAFactory
                .generate(FilteringElementImpl.class.getName());
        }
        Key keyEp;
        int count;
        KeyIterator keyIter = indexEp.getKeys().iterator();
        while (keyIter.hasNext())
        {
            keyEp = keyIter.next();
            count = keyEp.getSequence() - 1;
            // initialize(Key) sets the column name, cardinality and ascending/descending order
            // from the key.
            filteringElements[count].initialize(keyEp);
            // MultiCard: be built in indexAssessment.buildColCards(...)
            filteringElements[count].setMultiCard(multiColCards[count]);

            // mapping col name to filtering element sequence
            colNameSequenceMap.put(keyEp.getColumn().getName(), String.valueOf(count + 1));
        }

        if (EIALogTracer.isTraceEnabled())
            EIALogTracer.exitTraceOnly(className, methodName, "End.");
    }

    int getSequence(String colName)
    {
        // A column name not in the map gives null, and Integer.parseInt then throws
        // NumberFormatException.
        return Integer.parseInt((String) colNameSequenceMap.get(colName));
    }

    /**
     * Initialize for the IndexOnly
     * 
     */
    void initializeIndexOnly()
    {
        // This only sets the flag. initialize and dispose both reset it to false.
        this.indexOnlyInitialized = true;
    }

    boolean isIndexOnlyInitialized()
    {
        return this.indexOnlyInitialized;
    }

}
