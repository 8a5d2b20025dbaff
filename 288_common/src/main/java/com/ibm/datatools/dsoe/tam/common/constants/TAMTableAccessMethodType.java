/*
 * Records how a table is accessed as a set of bit flags packed into one int. Setters OR their
 * flags into the value, so flags pile up. Refining index setters also set INDEX_SCAN, and
 * setShipRemote is the only call that replaces earlier flags. Query methods test single bits, and
 * getAccessMethodTypeName reduces the set to one label by a fixed priority.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * To define a class representing the access method type.
 * 
 */
public class TAMTableAccessMethodType
{
	/**
	 * Zero adds no bit when ORed in, so it stands for "no access method recorded".
	 */
	public static final int UNKNOWN_ACCESS_METHOD = 0;
	/**
	 * Each constant below is a distinct single bit, so several can live in one int and be tested
	 * on their own. For example, TABLE_SCAN | SEQUENTIAL_FETCH = 0x20001.
	 */
	public static final int TABLE_SCAN = 1;
	public static final int XML_SCAN = 2;
	public static final int WORKFILE_SCAN = 4;

	public static final int ACCELERATOR = 8;
	public static final int SHIP_REMOTE = 0x10;  //ship query to remote site
	
	public static final int DIRECT_ROW_ACCESS = 0x80;

	public static final int INDEX_SCAN = 0x100;
	public static final int INDEX_ONLY = 0x200;
	public static final int MULTIPLE_INDEXES = 0x0400; // Multiple Index
	public static final int INDEX_ANDING = 0x0800; // AND'ing Indexes 
	public static final int NONMATCHING_INDEX = 0x1000;
	public static final int ONE_FETCH = 0x2000;
	public static final int MATCHING_IN_MEMORY = 0x4000;
	public static final int MATCHING_IN = 0x8000;

	public static final int LIST_PREFETCH = 0x10000;
	public static final int SEQUENTIAL_FETCH = 0x20000;
	public static final int XML_INDEX_SCAN = 0x040000;
	public static final int RANGE_LIST_ACCESS = 0x080000;
	public static final int DYNAMIC_FETCH = 0x100000;

	public static final int UNSORT_LIST_PREFETCH = 0x200000;

	//DML type
	public static final int INSERT_TARGET = 0x1000000;
	public static final int DELETE_TARGET = 0x2000000;
	public static final int UPDATE_TARGET = 0x4000000;

	/**
	 * This is the accumulated flag set. Only setShipRemote ever lowers it.
	 */
	private int accessMethodType = UNKNOWN_ACCESS_METHOD;

	public TAMTableAccessMethodType()
	{
		// Starting at zero makes every query return false and the name "UNKNOWN" until a setter
		// runs.
		this.accessMethodType = UNKNOWN_ACCESS_METHOD;
	}

	public int getAccessMethodType()
	{
		return accessMethodType;
	}

	/**
	 * The first matching bit wins, in this order. For example, 0x101 (TABLE_SCAN and INDEX_SCAN)
	 * yields "TABLE SCAN", and 0x1000001 also yields "TABLE SCAN". Bits outside the tested ones,
	 * such as INDEX_ONLY alone (0x200), yield "UNKNOWN".
	 */
	public String getAccessMethodTypeName()
	{
		String typeName = "";
		if (this.isTableScan())
			typeName = "TABLE SCAN";
		else if (this.isIndexScan())
			typeName = "INDEX SCAN";
		else if (this.isXMLScan())
			typeName = "XML SCAN";
		else if (this.isShipRemote())
			typeName = "SHIP REMOTE";
		else if (this.isDeleteTarget())
			typeName = "DELETE TARGET";
		else if (this.isInsertTarget())
			typeName = "INSERT TARGET";
		else if (this.isUpdateTarget())
			typeName = "UPDATE TARGET";
		else
			typeName = "UNKNOWN";

		return typeName;
	}

	/**
	 * This ORs rather than assigns, so it cannot clear a bit, and passing 0 changes nothing. It is
	 * the only way to set flags without a dedicated setter, such as WORKFILE_SCAN, ACCELERATOR or
	 * RANGE_LIST_ACCESS.
	 */
	public void setAccessMethodType(int accessMethodType)
	{
		this.accessMethodType |= accessMethodType;
	}

	public void setTableScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.TABLE_SCAN;
	}

	/**
	 * This sets two bits, so the value afterwards includes 0x20001.
	 */
	public void setSequentialFetchTableScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.TABLE_SCAN;
		this.accessMethodType |= TAMTableAccessMethodType.SEQUENTIAL_FETCH;
	}

	public void setXMLScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.XML_SCAN;
	}

	// Replaces any previously set access methods
	public void setShipRemote()
	{
		// After setIndexScan (0x100), this leaves exactly 0x10, so isIndexScan turns false.
		// Setters called later OR on top of 0x10.
		this.accessMethodType = TAMTableAccessMethodType.SHIP_REMOTE;
	}

	public void setIndexScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	/**
	 * This also sets INDEX_SCAN, so isIndexScan and the name "INDEX SCAN" hold. The result
	 * includes 0x300.
	 */
	public void setIndexOnlyScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_ONLY;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	public void setNonMatchingIndexScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.NONMATCHING_INDEX;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	public void setListPrefetchIndexScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.LIST_PREFETCH;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	public void setSequentialFetchIndexScan()
	{
		this.accessMethodType |= TAMTableAccessMethodType.SEQUENTIAL_FETCH;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	public void setMultipleIndexScan()
	{
		this.accessMethodType |= MULTIPLE_INDEXES;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	public void setIndexAnding()
	{
		this.accessMethodType |= INDEX_ANDING;
		this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
	}

	/**
	 * The three target setters only add their own bit, so they combine with any access flags
	 * already present.
	 */
	public void setInsertTarget()
	{
		this.accessMethodType |= TAMTableAccessMethodType.INSERT_TARGET;
	}

	public void setDeleteTarget()
	{
		this.accessMethodType |= TAMTableAccessMethodType.DELETE_TARGET;
	}

	public void setUpdateTarget()
	{
		this.accessMethodType |= TAMTableAccessMethodType.UPDATE_TARGET;
	}

	//Query methods
	public boolean isTableScan()
	{
		// Each constant is one bit, so this mask-and-compare is the same as testing that the bit
		// is non-zero. The other query methods follow the same pattern.
		if ((this.accessMethodType & TAMTableAccessMethodType.TABLE_SCAN) == TAMTableAccessMethodType.TABLE_SCAN)
			return true;
		return false;
	}

	public boolean isXMLScan()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.XML_SCAN) == TAMTableAccessMethodType.XML_SCAN)
			return true;
		return false;
	}

	public boolean isIndexScan()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.INDEX_SCAN) == TAMTableAccessMethodType.INDEX_SCAN)
			return true;
		return false;
	}

	/**
	 * This tests only its own bit. A value set through setAccessMethodType(NONMATCHING_INDEX)
	 * answers true here while isIndexScan stays false.
	 */
	public boolean isNonMatchingIndex()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.NONMATCHING_INDEX) == TAMTableAccessMethodType.NONMATCHING_INDEX)
			return true;
		return false;
	}

	public boolean isListPrefetch()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.LIST_PREFETCH) == TAMTableAccessMethodType.LIST_PREFETCH)
			return true;
		return false;
	}
	
	public boolean isIndexOnly()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.INDEX_ONLY) == TAMTableAccessMethodType.INDEX_ONLY)
            return true;
        return false;
    }
	
	public boolean isSequentialFetch()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.SEQUENTIAL_FETCH) == TAMTableAccessMethodType.SEQUENTIAL_FETCH)
			return true;
		return false;
	}

	public boolean isMultipleIndex()
	{
		if ((this.accessMethodType & MULTIPLE_INDEXES) == MULTIPLE_INDEXES)
			return true;
		return false;
	}

	public boolean isIndexAnding()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.INDEX_ANDING) == TAMTableAccessMethodType.INDEX_ANDING)
			return true;
		return false;
	}

	public boolean isShipRemote()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.SHIP_REMOTE) == TAMTableAccessMethodType.SHIP_REMOTE)
			return true;
		return false;
	}

	public boolean isInsertTarget()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.INSERT_TARGET) == TAMTableAccessMethodType.INSERT_TARGET)
			return true;
		return false;
	}

	public boolean isDeleteTarget()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.DELETE_TARGET) == TAMTableAccessMethodType.DELETE_TARGET)
			return true;
		return false;
	}

	public boolean isUpdateTarget()
	{
		if ((this.accessMethodType & TAMTableAccessMethodType.UPDATE_TARGET) == TAMTableAccessMethodType.UPDATE_TARGET)
			return true;
		return false;
	}

	/**
	 * This is true when any one of the three DML bits is set. For example, 0x2000000 alone gives
	 * true.
	 */
	public boolean isIUDTarget()
	{
		if (this.isUpdateTarget() || this.isInsertTarget() || this.isDeleteTarget())
			return true;
		return false;
	}

    /**
     * WORKFILE_SCAN (0x4) has no setter here, so this is true only after setAccessMethodType
     * passes that bit.
     */
    public boolean isWorkFileScan()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.WORKFILE_SCAN) == TAMTableAccessMethodType.WORKFILE_SCAN)
            return true;
        return false;
    }
    
    public boolean isSentToAccelerator()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.ACCELERATOR) == TAMTableAccessMethodType.ACCELERATOR)
            return true;
        return false;
    }
    
    public boolean isDirectRowFetch()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.DIRECT_ROW_ACCESS) == TAMTableAccessMethodType.DIRECT_ROW_ACCESS)
            return true;
        return false;
    }
    
    public boolean isOneFetch()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.ONE_FETCH) == TAMTableAccessMethodType.ONE_FETCH)
            return true;
        return false;
    }
    
    /**
     * Like the other index refinements, this adds INDEX_SCAN, giving 0x2100 from zero.
     */
    public void setOneFetch()
    {
        this.accessMethodType |= TAMTableAccessMethodType.ONE_FETCH;
        this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
    }
    
    /**
     * MATCHING_IN_MEMORY has no setter here. setINIndexScan sets MATCHING_IN instead, so it does
     * not make this true.
     */
    public boolean isINMemoryIndexAccess()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.MATCHING_IN_MEMORY) == TAMTableAccessMethodType.MATCHING_IN_MEMORY)
            return true;
        return false;
    }

    public boolean isINIndexScan()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.MATCHING_IN) == TAMTableAccessMethodType.MATCHING_IN)
            return true;
        return false;
    }

    /**
     * Starting from zero, this gives 0x8100, which makes both isINIndexScan and isIndexScan true.
     */
    public void setINIndexScan()
    {
        this.accessMethodType |= TAMTableAccessMethodType.MATCHING_IN;
        this.accessMethodType |= TAMTableAccessMethodType.INDEX_SCAN;
    }

    public boolean isXMLIndexScan()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.XML_INDEX_SCAN) == TAMTableAccessMethodType.XML_INDEX_SCAN)
            return true;
        return false;
    }
    
    public boolean isRangeListAccess()
    {
        if ((this.accessMethodType & TAMTableAccessMethodType.RANGE_LIST_ACCESS) == TAMTableAccessMethodType.RANGE_LIST_ACCESS)
            return true;
        return false;
    }
}
