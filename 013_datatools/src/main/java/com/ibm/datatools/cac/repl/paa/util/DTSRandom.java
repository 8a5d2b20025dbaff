/*
 * Produces a seeded stream of non-negative pseudo-random numbers from an additive feedback
 * generator whose 31 state cells are mutable LongPtr holders kept in order in a Vector. The
 * constructor loads a fixed table and then calls srandom, which reseeds every state cell and
 * places the two walking pointers fptr and rptr. Each random call adds the cell under rptr into
 * the cell under fptr and then advances both, wrapping them around the ring of cells.
 */
package com.ibm.datatools.cac.repl.paa.util;

import java.util.Vector;

public class DTSRandom {

	/**
	 * With TYPE_3 only the additive branches of srandom and random run, over DEG_3 = 31 cells,
	 * with fptr kept SEP_3 = 3 cells ahead of rptr.
	 */
	private int rand_type = TYPE_3;
	private int rand_deg  = DEG_3;
	private int rand_sep  = SEP_3;

	/* Random number generators */
	private static final int TYPE_0	= 0;		/* linear congruential */
	private static final int DEG_0		= 0;
	private static final int SEP_0		= 0;

	private static final int DEG_1		= 7;
	private static final int SEP_1		= 3;

	private static final int DEG_2		= 15;
	private static final int SEP_2		= 1;

	private static final int TYPE_3	= 3 ;		/* x**31 + x**3 + 1 */
	private static final int DEG_3		= 31;
	private static final int SEP_3		= 3;

	private static final int DEG_4		= 63;
	private static final int SEP_4		= 1;

	/**
	 * Holds 33 cells: index 0 stores SEP_3, indices 1 to 31 are the state ring, and index 32 is
	 * the end marker that the pointers are moved off as soon as they reach it.
	 */
	private Vector m_randtbl;

	private LongPtr fptr;
	private LongPtr rptr;

	private LongPtr state;
	private LongPtr end_ptr;

	int[] degrees = new int[] { 0, 7, 15, 31, 63 };
	int[] seps    = new int[] { 0, 3, 1, 3, 1 };

	long m_l[];

	/**
	 * srandom overwrites all 31 state cells, so output depends only on the seed and not on the
	 * table values.
	 */
	public DTSRandom(int seed) {

		// one slot for the type, DEG_3 state values and a trailing end slot
		m_l = new long[DEG_3+2];
		m_l[0] = SEP_3;
		m_l[1] = -1708027847;
		m_l[2] = 853131300;
		m_l[3] = -1687801470;
		m_l[4] = 1570894658;
		m_l[5] = -566525472;
		m_l[6] = -552964171;
		m_l[7] = -251413502;
		m_l[8] = 1223901435;
		m_l[9] = 1950999915;
		m_l[10] = -1095640144;
		m_l[11] = -1420011240;
		m_l[12] = -1805298435;
		m_l[13] = -1943115761;
		m_l[14] = -348292705;
		m_l[15] = -1323376457;
		m_l[16] = 759393158;
		m_l[17] = -630772182;
		m_l[18] = 361286280;
		m_l[19] = -479628451;
		m_l[20] = -1873857033;
		m_l[21] = -686452778;
		m_l[22] = 1873211473;
		m_l[23] = 1634626454;
		m_l[24] = -1399525412;
		m_l[25] = 910245779;
		m_l[26] = -970800488;
		m_l[27] = -173790536;
		m_l[28] = -1970743429;
		m_l[29] = -173171442;
		m_l[30] = -1986452981;
		m_l[31] = 670779321;

		this.initRandtbl();
		this.srandom(seed);
	}

	/**
	 * indexOf matches by identity because LongPtr does not override equals, so each step is a
	 * linear search. It returns null after the last cell.
	 */
	private DTSRandom.LongPtr incrementLPtr(DTSRandom.LongPtr ptr) {
		int pos = m_randtbl.indexOf(ptr);
		if (pos < m_randtbl.size() - 1) {
			return (DTSRandom.LongPtr) m_randtbl.elementAt(++pos);
		}
		else {
			return null;
		}
	}

	/**
	 * Returns null when position plus offset falls outside the table.
	 */
	private DTSRandom.LongPtr getLPtr(DTSRandom.LongPtr ptr, int offset) {
		int pos = m_randtbl.indexOf(ptr);
		int pos2return = pos + offset;

		if (pos2return >= 0 && pos2return < m_randtbl.size()) {
			return (DTSRandom.LongPtr) m_randtbl.elementAt(pos2return);
		}

		return null;
	}

	private int getPos(DTSRandom.LongPtr ptr) {
		return m_randtbl.indexOf(ptr);
	}

	private void initRandtbl() {
		m_randtbl = new Vector();
		for(int i = 0; i<=DEG_3 + 1;i++){
			m_randtbl.addElement(new LongPtr(m_l[i]));
		}
		fptr = (DTSRandom.LongPtr)m_randtbl.elementAt(SEP_3 + 1);
		rptr = (DTSRandom.LongPtr)m_randtbl.elementAt(1);

		state = (DTSRandom.LongPtr)m_randtbl.elementAt(1);
		end_ptr = (DTSRandom.LongPtr)m_randtbl.elementAt(DEG_3 + 1);
	}

	private void setState(int i, long value) {
		DTSRandom.LongPtr ptr = this.getLPtr(state, i);
		ptr.setValue(value);
	}

	private long getState(int i) {
		DTSRandom.LongPtr ptr = this.getLPtr(state, i);
		return ptr.getLValue();
	}

	public void srandom(int x) {
		int i;

		if (rand_type == TYPE_0) {
			this.setState(0,x);
		} else {

			this.setState(0, x);

			// Each cell is derived from the one before it as 1103515245 * previous + 12345, in
			// long arithmetic with no mask.
			for(i = 1; i < rand_deg; i++){
				long previous = this.getState(i-1);
				this.setState(i, 1103515245 * previous + 12345);
			}

			// fptr starts at table position 4 and rptr at position 1.
			fptr = this.getLPtr(state,rand_sep);
			rptr = this.getLPtr(state, 0);

			// Discards the first 310 outputs so that the seeded cells get mixed.
			for(i = 0; i < 10 * rand_deg; i++){
				random();
			}
		}
	}

	public long random() {
		long result = 0 ;

		if(rand_type == TYPE_0){
			result = ((this.getState(0) * 1103515245) + 12345) & 0x7fffffff;
			this.setState(0,result);
		} else {

			fptr.setValue( fptr.getLValue() + rptr.getLValue());

			// Dropping the lowest bit and masking to 31 bits keeps the result between 0 and
			// 2147483647.
			result = (fptr.getLValue() >> 1) & 0x7fffffff;

			fptr = this.incrementLPtr(fptr);
			// For example, when fptr moves from position 31 to 32 it wraps to 1 while rptr moves
			// from 28 to 29, which keeps the gap at 3 around the 31-cell ring.
			if (this.getPos(fptr) >= this.getPos(end_ptr)) {
				fptr = state;
				rptr = this.incrementLPtr(rptr);
			}
			else {
				rptr = this.incrementLPtr(rptr);
				if (this.getPos(rptr) >= this.getPos(end_ptr)) {
					rptr = state;
				}
			}
		}

		return(result);
	}

	/**
	 * A mutable long cell. getIValue truncates the value to int before widening it back to long.
	 */
	public class LongPtr{
		long value;

		public LongPtr(int i){
			value = i;
		}

		public LongPtr(long l){
			value = l;

		}

		public LongPtr(Long boxed){
			value = boxed.longValue();
		}

		public long getLValue(){
			return value;
		}

		public long getIValue(){
			return (int)value;
		}

		public void setValue(long l){
			value = l;
		}
	}
}
