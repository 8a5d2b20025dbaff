package com.ibm.datatools.dsoe.eia.zos.impl;

import com.ibm.datatools.dsoe.eia.zos.FilteringElement;
import com.ibm.datatools.dsoe.eia.zos.IndexAssessment;
import com.ibm.datatools.dsoe.eia.zos.IndexSupportedCharacteristic;
import com.ibm.datatools.dsoe.eia.zos.JoinProcessingInfo;
import com.ibm.datatools.dsoe.eia.zos.LocalFilteringInfo;
import com.ibm.datatools.dsoe.eia.zos.Predicates;
import com.ibm.datatools.dsoe.eia.zos.util.ColGroupUtil;
import com.ibm.datatools.dsoe.eia.zos.util.EIALogTracer;
import com.ibm.datatools.dsoe.explain.zos.ColGroup;
import com.ibm.datatools.dsoe.explain.zos.Index;
import com.ibm.datatools.dsoe.explain.zos.Key;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.zos.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.zos.util.XMLUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

@SuppressWarnings("unused")

class IndexAssessmentImpl extends EIAElement implements IndexAssessment {
	private final static String className = IndexAssessmentImpl.class.getName();

	private String name;
	private String creator;
	/**
	 * -1 means not applicable; dispose restores this value.
	 */
	private double matchFilterFacter = -1;
	private double totalfFilterFacter = -1;
	private JoinProcessingInfoImpl joinProcessingInfo;
	private LocalFilteringInfoImpl localFilteringInfo;
	private PredicateImpl[] uncoveredPredicates;
	private int[] colMapWhereEqual;
	private ArrayList<IndexSupportedCharacteristic> characters;

	private Index indexEP;

	/**
	 * The current group by/order by discount location.
	 * 
	 * currentGbObDiscLoc = 0 :all predicates matched,no need to check prefix
	 * match currentGbObDiscLoc : -1 no matched, the discount should be
	 * applicable to all prefix matched columns.
	 */
	private int currentGbObDiscLoc;

	// for group by, order by step 1
	private boolean isChosen = false;

	// for group by, order by step 2, if the paramter is true,
	// need to check prefix match
	private int[] gbMap;

	private FilteringElementImpl[] filteringElements;

	private double[] colCards;
	private double[] multiColCards;
	private boolean indexOnlyInitialized = false;
	
	// column name, sequence
	private HashMap<String, String> colNameSequenceMap = new HashMap<String, String>();	

	/**
	 * Arrays are sized by key count and indexed by key sequence minus one, so sequences must run
	 * 1..n without gaps. buildColCards must run before buildFilteringElements, which copies
	 * multiColCards into each element.
	 */
	void initialize(Index indexEp) {

		// The list is reused across initializations, so old characteristics are cleared rather
		// than carried over.
		if (characters == null)
			characters = new ArrayList<IndexSupportedCharacteristic>(
					IndexSupportedCharacteristic.NUMBER_OF_CHARACTERISTICS);
		else
			characters.clear();
		creator = indexEp.getCreator();
		name = indexEp.getName();

		indexEP = indexEp;
		gbMap = new int[indexEp.getKeys().size()];
		localFilteringInfo = (LocalFilteringInfoImpl) EIAFactory
				.generate(LocalFilteringInfoImpl.class.getName());
		joinProcessingInfo = (JoinProcessingInfoImpl) EIAFactory
				.generate(JoinProcessingInfoImpl.class.getName());

		colCards = new double[indexEp.getKeys().size()];
		multiColCards = new double[indexEp.getKeys().size()];
		buildColCards(indexEp);
		buildFilteringElements(indexEp);
		indexOnlyInitialized = false;
	}

	/**
	 * Gets the creator of the index.
	 * 
	 * @return The index creator
	 */
	public String getCreator() {
		return creator;
	}

	/**
	 * Gets the name of the index.
	 * 
	 * @return The index name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Check whether this index object supports the input IndexSupportedCharacteristic.
	 * 
	 * @param characteristic
	 *            IndexSupportedCharacteristic object to be evaluated
	 * @return true for supported
	 */
	public boolean supportCharater(IndexSupportedCharacteristic characteristic) {
		if (characters == null || characteristic == null)
			return false;
		for (int i = 0; i < characters.size(); i++)
			if (characteristic.equals(characters.get(i)))
				return true;
		return false;
	}

	/**
	 * Gets the filtering factor on index key columns used Matching predicates
	 * only.
	 * 
	 * <pre>
	 * 	 For combination of two predicates in a query that can access 1 index in two ways (3 indexes are possible):
	 * 		1:One is index on (p1,p2)
	 * 		2:One is index on (p2,p1)
	 * 		3:One is index on (p1)
	 * 	Each index has its own matchFilterFactor
	 * 		    1:F(p1),F(p1)*F(p2)
	 * 		    2:F(p2),F(p2)*F(p1)
	 * 		    3:F(p1),F(p1)
	 * 
	 * 			If p2 can be uncoverd predicate
	 * 		  then for
	 * 		    index1:
	 * 			   matching factor F(p1)*F(p2)
	 * 			   uncovered predicate p2
	 * 		    index2:
	 * 			   matching factor F(p2)
	 * 			   uncovered predicate - none
	 * 		    index3 : 
	 * 			   matching factor F(p1)
	 * 			   uncovered predicate p2
	 * </pre>.
	 * 
	 * @return The matching filtering factor, if not applicable, -1 will be
	 *         returned.
	 */
	public double getMatchingFilteringFactor() {
		return matchFilterFacter;
	}

	/**
	 * Gets the filtering factor on index key columns by all predicates on the
	 * current index whether they are matching predicates or not.
	 * <pre>
	 *    For combination of two predicates in a query that can access 1 index in two ways:
	 * 		   1:One is index on (p1,p2); 2:One is index on (p2,p1)
	 * 		   Each index has its own matchFilterFactor
	 * 		   1:F(p1),F(p1)*F(p2)
	 * 		   2:F(p2),F(p2)*F(p1)
	 * 		   For index1, if we make it quantified as Index(p1,?,?) to refer to that columns p2... are not matching 
	 * 		   index, so 
	 * 		   
	 * 		   index1:
	 * 									   uncover predicate
	 * 		      matching factor F(p1)    p2 .can select or not
	 * 			  total factor of p1, p2   p2 .can select or not
	 * 	   index2:
	 * 																 uncover predicate
	 * 		     matching factor 
	 * 		     total factor.
	 * </pre>
	 * 
	 * @return The total filtering factor, if not applicable, -1 will be
	 *         returned
	 */
	public double getTotalFilteringFactor() {
		return totalfFilterFacter;
	}

	/**
	 * Gets the local filtering info of the index
	 * 
	 * @return The local filtering info
	 */
	public LocalFilteringInfo getLocalFilteringInfo() {
		return localFilteringInfo;
	}

	/**
	 * Gets the join processing info of the index
	 * 
	 * @return The join processing info
	 */
	public JoinProcessingInfo getJoinProcessingInfo() {
		return joinProcessingInfo;
	}

	/**
	 * Gets the predicates not covered by the index.
	 * 
	 * @return {@link Predicates}
	 */
	public Predicates getUncoveredPredicates() {
		// A new wrapper is built on each call; a null array is passed through as is.
		return new PredicatesImpl(uncoveredPredicates);
	}

	/**
	 * Gets an array of {@link FilteringElement} objects of the index.
	 * 
	 * @return {@link FilteringElement} array
	 * 
	 */
	public FilteringElement[] getFilteringElements() {
		return filteringElements;
	}

	/**
	 * Gets the Index ExplainObject of the IndexAssessment
	 * 
	 * @return {@link Index}
	 */
	public Index getIndexEP() {
		return indexEP;
	}

	/**
	 * Duplicates are ignored, so each characteristic appears at most once.
	 */
	void addCharacter(IndexSupportedCharacteristic character) {
		if (characters == null)
			characters = new ArrayList<IndexSupportedCharacteristic>(
					IndexSupportedCharacteristic.NUMBER_OF_CHARACTERISTICS);

		if (!characters.contains(character))
			characters.add(character);
	}

	void removeCharacter(IndexSupportedCharacteristic character) {
		if (characters != null)
			characters.remove(character);
	}

	int[] getColMapWhereEqual() {
		return colMapWhereEqual;
	}

	void setColMapWhereEqual(int[] colMapWhereEqual) {
		this.colMapWhereEqual = colMapWhereEqual;
	}

	int getCurrentGbObDiscLoc() {
		return currentGbObDiscLoc;
	}

	void setCurrentGbObDiscLoc(int currentGbObDiscLoc) {
		this.currentGbObDiscLoc = currentGbObDiscLoc;
	}

	void setMatchFilterFacter(double matchFilterFacter) {
		this.matchFilterFacter = matchFilterFacter;
	}

	void setTotalfFilterFacter(double totalfFilterFacter) {
		this.totalfFilterFacter = totalfFilterFacter;
	}

	/**
	 * Child objects are disposed before being dropped to the factory, and references are nulled so
	 * a later dispose does not drop them twice.
	 */
	void dispose() {
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.traceOnly(className, "dispose()",
					"Disposing current object");
		// A fresh empty list rather than null, so addCharacter and supportCharater keep working
		// after dispose.
		characters = new ArrayList<IndexSupportedCharacteristic>(
				IndexSupportedCharacteristic.NUMBER_OF_CHARACTERISTICS);
		colMapWhereEqual = null;
		creator = null;
		currentGbObDiscLoc = 0;
		indexEP = null;
		if (joinProcessingInfo != null) {
			joinProcessingInfo.dispose();
			EIAFactory.drop(joinProcessingInfo);
			joinProcessingInfo = null;
		}
		if (localFilteringInfo != null) {
			localFilteringInfo.dispose();
			EIAFactory.drop(localFilteringInfo);
			localFilteringInfo = null;
		}
		matchFilterFacter = -1;
		name = null;
		totalfFilterFacter = -1;
		if (uncoveredPredicates != null) {
			for (int i = 0; i < uncoveredPredicates.length; i++) {
				// Assumes no null entries, unlike the filtering element loop below.
				uncoveredPredicates[i].dispose();
				EIAFactory.drop(uncoveredPredicates[i]);
			}
			uncoveredPredicates = null;
		}
		isChosen = false;
		gbMap = null;
		if (filteringElements != null) {
			for (int i = 0; i < filteringElements.length; i++) {
				if (filteringElements[i] != null) {
					filteringElements[i].dispose();
					EIAFactory.drop(filteringElements[i]);
				}
			}
			filteringElements = null;
		}
		
		colCards = null;
		multiColCards = null;
		indexOnlyInitialized = false;
		// The map is cleared, not replaced, because it is final in use and created once per
		// object.
		colNameSequenceMap.clear();

	}

	void setLocalFilteringInfo(LocalFilteringInfoImpl localFilteringInfo) {
		this.localFilteringInfo = localFilteringInfo;
	}

	/**
	 * Stores the caller's array and sorts it in place, so the caller sees the reordering. A null
	 * argument fails on the length check.
	 */
	void setUncoveredPredicates(PredicateImpl[] uncoveredPredicates) {
		this.uncoveredPredicates = uncoveredPredicates;

		// bubble sort by ascending filter factor
		boolean isFinished = false;
		// Stops once a full pass makes no swap; e.g. filter factors 0.5, 0.1, 0.3 become 0.1, 0.3,
		// 0.5 after one swapping pass and one clean pass.
		for (int i = 0; !isFinished && i < uncoveredPredicates.length; i++) {
			isFinished = true;

			for (int j = 0; j < uncoveredPredicates.length - 1; j++) {
				if (this.uncoveredPredicates[j].getFilterFactor() > this.uncoveredPredicates[j + 1]
						.getFilterFactor()) {
					PredicateImpl pred = this.uncoveredPredicates[j + 1];
					this.uncoveredPredicates[j + 1] = this.uncoveredPredicates[j];
					this.uncoveredPredicates[j] = pred;
					isFinished = false;
				}
			}
		}

	}

	void setJoinProcessingInfo(JoinProcessingInfoImpl joinProcessingInfo) {
		this.joinProcessingInfo = joinProcessingInfo;
	}

	/**
	 * Writes the element names that parseXMLString reads back: joininfo and localinfo from the
	 * children, character, unCoveredPred and filterelmt2. Join and local info must be non-null
	 * here.
	 */
	String toXMLString(String indent) {
		final String methodName = "getXMLString()";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer
					.traceOnly(className, methodName,
							"Generates the XML String...");

		StringBuffer xmlStr = new StringBuffer(3000);
		xmlStr.append(indent + "<" + "ixa");
		xmlStr.append(" creator = \"" + XMLUtil.replaceIllegalChar(creator) + "\"");
		xmlStr.append(" matchFilterFacter = \"" + matchFilterFacter + "\"");
		xmlStr.append(" name = \"" + XMLUtil.replaceIllegalChar(name)+ "\"");
		xmlStr.append(" totalfFilterFacter = \"" + totalfFilterFacter + "\"");
		xmlStr.append(">\n");
		xmlStr.append(joinProcessingInfo.toXMLString(indent + "  "));
		xmlStr.append(localFilteringInfo.toXMLString(indent + "  "));
		xmlStr.append(indent + "  " + "<" + "character");
		// Attributes are numbered characters_0, characters_1, ... so parsing can look them up by
		// index.
		int len = characters !=null? characters.size():0;
		for (int i = 0; i < len; i++) {
			xmlStr.append(" characters_" + i + " = \"" + XMLUtil.replaceIllegalChar(characters.get(i).toString()) + "\"");
		}
		xmlStr.append("/>\n");
		len = uncoveredPredicates !=null ? uncoveredPredicates.length : 0;
		for (int i = 0; i < len; i++)
			xmlStr.append(uncoveredPredicates[i].toXMLString(indent + "  "
					,"unCoveredPred"));

		len = filteringElements !=null ? filteringElements.length : 0;
		for (int i = 0; i < len; i++)
			xmlStr.append(filteringElements[i].toXMLString(indent + "  "
					, "filterelmt2"));

		xmlStr.append(indent + "</" + "ixa" + ">\n");
		return xmlStr.toString();
	}

	/**
	 * Always returns true; a missing required attribute or child element throws instead. Fields
	 * not present in the XML, such as colCards and gbMap, are left unchanged.
	 */
	boolean parseXMLString(Element node) {
		final String methodName = "parseXMLString(Element node)";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer
					.traceOnly(className, methodName,
							"Parses the XML String...");

		final boolean retValue = true;
		NamedNodeMap attributes = node.getAttributes();
		creator = EIACommon.getString(attributes.getNamedItem("creator").getNodeValue());
		matchFilterFacter = EIACommon.getDouble(attributes.getNamedItem(
				"matchFilterFacter").getNodeValue());
		name = EIACommon.getString(attributes.getNamedItem("name").getNodeValue());
		totalfFilterFacter = EIACommon.getDouble(attributes.getNamedItem(
				"totalfFilterFacter").getNodeValue());

		joinProcessingInfo = (JoinProcessingInfoImpl) EIAFactory
				.generate(JoinProcessingInfoImpl.class.getName());
		joinProcessingInfo.parseXMLString((Element) node
				.getElementsByTagName("joininfo").item(0));

		localFilteringInfo = (LocalFilteringInfoImpl) EIAFactory
				.generate(LocalFilteringInfoImpl.class.getName());
		localFilteringInfo.parseXMLString((Element) node
				.getElementsByTagName("localinfo").item(0));

		attributes = node.getElementsByTagName("character").item(0)
				.getAttributes();
		// Relies on the character element holding only characters_i attributes numbered from 0
		// without gaps.
		if (attributes.getLength() > 0) {
			characters = new ArrayList<IndexSupportedCharacteristic>(
					attributes.getLength());
			for (int i = 0; i < attributes.getLength(); i++)
				characters.add(IndexSupportedCharacteristic.getType(attributes
						.getNamedItem("characters_" + i).getNodeValue()));
		}

		NodeList childNodes = node.getElementsByTagName("unCoveredPred");
		if (childNodes.getLength() > 0) {
			uncoveredPredicates = new PredicateImpl[childNodes.getLength()];
			for (int i = 0; i < childNodes.getLength(); i++) {
				uncoveredPredicates[i] = (PredicateImpl) EIAFactory
						.generate(PredicateImpl.class.getName());
				uncoveredPredicates[i]
						.parseXMLString((Element) childNodes.item(i));
			}
		}

		childNodes = node.getElementsByTagName("filterelmt2");
		if (childNodes.getLength() > 0) {
			filteringElements = new FilteringElementImpl[childNodes.getLength()];
			for (int i = 0; i < childNodes.getLength(); i++) {
				filteringElements[i] = (FilteringElementImpl) EIAFactory
						.generate(FilteringElementImpl.class.getName());
				filteringElements[i].parseXMLString((Element) childNodes
						.item(i));
			}

		}
		return retValue;
	}

	boolean isChosen() {
		return isChosen;
	}

	void setChosen(boolean isChosen) {
		this.isChosen = isChosen;
	}

	int[] getGbMap() {
		return gbMap;
	}

	void setGbMap(int[] gbMap) {
		this.gbMap = gbMap;
	}

	void setFilteringElements(FilteringElementImpl[] filteringElements) {
		this.filteringElements = filteringElements;
	}

	/**
	 * For each key, colCards holds that column's own cardinality and multiColCards the cardinality
	 * of a column group whose columns match all keys up to this one, or -1 if none matches. Keys
	 * must arrive in sequence order, since columnNames grows as a prefix.
	 */
	private void buildColCards(Index indexEp) {
		final String methodName = "buildMultiColCard";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(
					className, methodName, "Start...");

		Table tableEp = indexEp.getTable();

		int count;
		ColGroup colGroup;

		ArrayList<String> columnNames = new ArrayList<String>(indexEp.getKeys().size());

		KeyIterator keyIter = indexEp.getKeys().iterator();
		while (keyIter.hasNext()) {
			Key keyEp = keyIter.next();
			
			count = keyEp.getSequence() - 1;
			colCards[count] = keyEp.getColumn().getCardinality();
			multiColCards[count] = -1;
			columnNames.add(keyEp.getColumn().getName());

			// use the cardinality of the column group matching the leading key columns
			ColGroupIterator colGroupIter = tableEp.getColGroups().iterator();
			while (colGroupIter.hasNext()) {
				colGroup = colGroupIter.next();
				if (ColGroupUtil.hasSameColumnNames(colGroup, columnNames) == true) {
					multiColCards[count] = colGroup.getCardinality();
					break;
				}
			}
		}
		// A negative column cardinality on the first key falls back to the index's first-key
		// cardinality.
		if (colCards[0] < 0)
			colCards[0] = indexEp.getFirstKeyCard();

		// The one-column prefix is the first column itself, so its group cardinality is forced to
		// equal its column cardinality.
		multiColCards[0] = colCards[0];
		// Without a matching column group for the whole key, the index's full-key cardinality is
		// used; e.g. with three keys, slot 2 takes getFullKeyCard.
		if (multiColCards[indexEp.getKeys().size() - 1] < 0)
			multiColCards[indexEp.getKeys().size() - 1] = indexEp.getFullKeyCard();

		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(
					className, methodName, "End.");
	}

	double[] getMultiColCards() {
		return multiColCards;
	}

	private void buildFilteringElements(Index indexEp) {
		final String methodName = "buildFilteringElements";
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.entryTraceOnly(
					className, methodName, "Start...");
		// Every slot is generated up front so the key loop can fill them in any order by sequence.
		filteringElements = new FilteringElementImpl[indexEp.getKeys().size()];
		for (int i = 0; i < filteringElements.length; i++)
			filteringElements[i] = (FilteringElementImpl) EIAFactory
					.generate(FilteringElementImpl.class.getName());

		int count;
		KeyIterator keyIter = indexEp.getKeys().iterator();
		while (keyIter.hasNext()) {
			Key keyEp = keyIter.next();
			
			count = keyEp.getSequence() - 1;
			filteringElements[count].initialize(keyEp);
			filteringElements[count].setMultiCard(multiColCards[count]);
			// popluate the column name and column sequence map
			colNameSequenceMap.put(keyEp.getColumn().getName(), String.valueOf(count+1));
		}
		if (EIALogTracer.isTraceEnabled())
			EIALogTracer.exitTraceOnly(
					className, methodName, "End.");
	}
	
	/**
	 * Get the column sequence for the given column name.
	 */
	int getSequence(String colName) {
		// An unknown column name gives null, which makes parseInt throw NumberFormatException.
		return Integer.parseInt(colNameSequenceMap.get(colName));
	}
	
	/**
	 * Only adds INDEX_ONLY and sets the flag; initialize and dispose reset the flag to false.
	 */
	void initializeIndexOnly() {
		if (characters == null)
			characters = new ArrayList<IndexSupportedCharacteristic>(
					IndexSupportedCharacteristic.NUMBER_OF_CHARACTERISTICS);		

		if (!characters.contains(IndexSupportedCharacteristic.INDEX_ONLY))
			characters.add(IndexSupportedCharacteristic.INDEX_ONLY);
		indexOnlyInitialized = true;
	}
	
	boolean isIndexOnlyInitialized() {
		return indexOnlyInitialized;
	}
}
