package com.ibm.datatools.perf.repository.api.end2end;

import com.ibm.datatools.perf.repository.api.internal.nls.NLSManager;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * A bin of an E2E response time histogram.
 * 
 */
public enum E2EResponseTimeHistogramBin {

	/** the undefined BIN (threshold value)*/
	BIN_NONE(0, Integer.MIN_VALUE),
	/** histogram bin with delimiter 1 ms */
	BIN_1(1, 1),
	/** histogram bin with delimiter 2 ms */
	BIN_2(2, 2),
	/** histogram bin with delimiter 3 ms */
	BIN_3(3, 3),
	/** histogram bin with delimiter 4 ms */
	BIN_4(4, 4),
	/** histogram bin with delimiter 5 ms */
	BIN_5(5, 5),
	/** histogram bin with delimiter 7 ms */
	BIN_6(6, 7),
	/** histogram bin with delimiter 10 ms */
	BIN_7(7, 10),
	/** histogram bin with delimiter 15 ms */
	BIN_8(8, 15),
	/** histogram bin with delimiter 20 ms */
	BIN_9(9, 20),
	/** histogram bin with delimiter 30 ms */
	BIN_10(10, 30),
	/** histogram bin with delimiter 40 ms */
	BIN_11(11, 40),
	/** histogram bin with delimiter 50 ms */
	BIN_12(12, 50),
	/** histogram bin with delimiter 70 ms */
	BIN_13(13, 70),
	/** histogram bin with delimiter 0,1 s */
	BIN_14(14, 100),
	/** histogram bin with delimiter 0,15s */
	BIN_15(15, 150),
	/** histogram bin with delimiter 0,2 s */
	BIN_16(16, 200),
	/** histogram bin with delimiter 0,3 s */
	BIN_17(17, 300),
	/** histogram bin with delimiter 0,4 s */
	BIN_18(18, 400),
	/** histogram bin with delimiter 0,5 s */
	BIN_19(19, 500),
	/** histogram bin with delimiter 0,7 s */
	BIN_20(20, 700),
	/** histogram bin with delimiter 1 s */
	BIN_21(21, 1000),
	/** histogram bin with delimiter 1,5 s */
	BIN_22(22, 1500),
	/** histogram bin with delimiter 2 s */
	BIN_23(23, 2000),
	/** histogram bin with delimiter 3 s */
	BIN_24(24, 3000),
	/** histogram bin with delimiter 4 s */
	BIN_25(25, 4000),
	/** histogram bin with delimiter 5 s */
	BIN_26(26, 5000),
	/** histogram bin with delimiter 7 s */
	BIN_27(27, 7000),
	/** histogram bin with delimiter 10 s */
	BIN_28(28, 10000),
	/** histogram bin with delimiter 15 s */
	BIN_29(29, 15000),
	/** histogram bin with delimiter 20 s */
	BIN_30(30, 20000),
	/** histogram bin with delimiter 30 s */
	BIN_31(31, 30000),
	/** histogram bin with delimiter 45 s */
	BIN_32(32, 45000),
	/** histogram bin with delimiter 1 m */
	BIN_33(33, 60000),
	/** histogram bin with delimiter 1,5 m */
	BIN_34(34, 90000),
	/** histogram bin with delimiter 2 m */
	BIN_35(35, 120000),
	/** histogram bin with delimiter 3 m */
	BIN_36(36, 180000),
	/** histogram bin with delimiter 4 m */
	BIN_37(37, 240000),
	/** histogram bin with delimiter 5 m */
	BIN_38(38, 300000),
	/** histogram bin with delimiter 7 m */
	BIN_39(39, 420000),
	/** histogram bin with delimiter 10 m */
	BIN_40(40, 600000),
	/** histogram bin with delimiter 15 m */
	BIN_41(41, 900000),
	/** histogram bin with delimiter 20 m */
	BIN_42(42, 1200000),
	/** histogram bin with delimiter 30 m */
	BIN_43(43, 1800000),
	/** histogram bin with delimiter 45 m */
	BIN_44(44, 2700000),
	/** histogram bin with delimiter 1 h */
	BIN_45(45, 3600000),
	/** histogram bin with delimiter 1,5 h */
	BIN_46(46, 5400000),
	/** histogram bin with delimiter 2 h */
	BIN_47(47, 7200000),
	/** histogram bin with delimiter 3 h */
	BIN_48(48, 10800000),
	/** histogram bin with delimiter 4 h */
	BIN_49(49, 14400000),
	/** histogram bin with delimiter 5 h */
	BIN_50(50, 18000000),
	/** histogram bin with delimiter 7 h */
	BIN_51(51, 25200000),
	/** histogram bin with delimiter 10 h */
	BIN_52(52, 36000000),

	/** the maximum BIN, above all other delimiters */
	BIN_MAX(53, Integer.MAX_VALUE);

	//key: id (int), value: enum
	private static final Map<Integer, E2EResponseTimeHistogramBin> binsToIds =
		new HashMap<Integer, E2EResponseTimeHistogramBin>();
	static {
		// iterate over the available enums
		for (final E2EResponseTimeHistogramBin b : E2EResponseTimeHistogramBin.values()) {
			// add the key-value pair to the map
			binsToIds.put(Integer.valueOf(b.getId()), b);
		}
	}

	/**
	 * Ascending by milliseconds, so BIN_NONE (Integer.MIN_VALUE) comes first and BIN_MAX
	 * (Integer.MAX_VALUE) comes last; getThresholdBins relies on BIN_MAX being the final element.
	 */
	private static final E2EResponseTimeHistogramBin [] sortedBins;
	static {
		// values() returns a fresh array on each call, so sorting it in place leaves the enum's
		// declaration order untouched.
		E2EResponseTimeHistogramBin [] temp = values();
		Arrays.sort(temp, new Comparator<E2EResponseTimeHistogramBin>() {
			@Override
			public int compare(E2EResponseTimeHistogramBin o1, E2EResponseTimeHistogramBin o2) {
				// Integer.compareTo is used rather than subtraction, because MIN_VALUE minus
				// MAX_VALUE would overflow and invert the order.
				return Integer.valueOf(o1.getMilliseconds()).compareTo(Integer.valueOf(o2.getMilliseconds()));
			}
		});
		sortedBins = temp;
	}

	/** Message formats per time unit, not used if value is NONE */
	private static final String messageFormatMillis = "{0,number,integer} " + NLSManager.getInstance().getString("ABBR_MILLIS");
	/**
	 * Seconds keep up to two decimals and minutes keep one, so 1500 ms prints as "1.5" followed by
	 * the second abbreviation, and 90000 ms prints as "1.5" followed by the minute abbreviation.
	 */
	private static final String messageFormatSecond = "{0,number,#.##} " + NLSManager.getInstance().getString("ABBR_SECOND");
	private static final String messageFormatMinute = "{0,number,#.#} " + NLSManager.getInstance().getString("ABBR_MINUTE");
	private static final String messageFormatHour = "{0,number,#.##} " + NLSManager.getInstance().getString("ABBR_HOUR");

	/** the identifier */
	private int id;
	/** number of milliseconds */
	private int millis;

	/**
	 * Ids run 0 to 53 without gaps and milliseconds strictly increase with the id, so id order and
	 * time order agree.
	 */
	E2EResponseTimeHistogramBin(int id, int millis) {
		this.id = id;
		this.millis = millis;
	}

	/**
	 * Searches for a {@link E2EResponseTimeHistogramBin} with the provided id.
	 * 
	 * @param id	the id
	 * @return	the desired bin or null if searched id not contained
	 */
	public static final E2EResponseTimeHistogramBin getBinForId(int id){
		// Returns null for any id outside 0 to 53.
		return binsToIds.get(Integer.valueOf(id));
	}

	/**
	 * Returns the id.
	 * 
	 * @return the id
	 */
	public final int getId() {
		return this.id;
	}

	/**
	 * Returns the number of milliseconds the bin represents.
	 * 
	 * @return the millis
	 */
	public final int getMilliseconds() {
		return this.millis;
	}

	/**
	 * Returns the enum value for enum value with the given millisecond value. If no enum value could be
	 * determined <code>null</code> is returned.
	 * 
	 * @param millis the number of milliseconds
	 * @return the enum value for the provided value
	 */
	public static E2EResponseTimeHistogramBin getValueForMilliseconds(Integer millis) {
		// Matches exact delimiter values only, with no rounding to the nearest bin: 6 ms gives
		// null, while Integer.MIN_VALUE gives BIN_NONE. A null argument throws
		// NullPointerException.
		E2EResponseTimeHistogramBin result = null;

		// check the elements
		for (E2EResponseTimeHistogramBin element : E2EResponseTimeHistogramBin.values()) {
			// check the number of milliseconds
			if (millis.equals(Integer.valueOf(element.getMilliseconds()))) {
				// found the enum value
				result = element;
				break;
			}
		}

		return result;
	}

	/**
	 * Returns the possible threshold bins.
	 * @return the possible threshold bins (all except BIN_MAX)
	 */
	public static E2EResponseTimeHistogramBin[] getThresholdBins() {
		// Copies every sorted bin except the last, so BIN_MAX is left out and BIN_NONE, at index
		// 0, is kept. The result is a new array, so callers may change it.
		E2EResponseTimeHistogramBin[] result = new E2EResponseTimeHistogramBin[sortedBins.length - 1];
		System.arraycopy(sortedBins, 0, result, 0, result.length);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// BIN_NONE is tested first because its Integer.MIN_VALUE would otherwise fall into the
		// millisecond branch below.
		if (this == E2EResponseTimeHistogramBin.BIN_NONE) {
			return NLSManager.getInstance().getString("NONE");
		}
		else if (getMilliseconds() < 1000) {
			return MessageFormat.format(messageFormatMillis, getMilliseconds());
		} else if (getMilliseconds() < 60000.0) {
			return MessageFormat.format(messageFormatSecond, Double.valueOf(getMilliseconds()).doubleValue() / 1000.0);
		} else if (getMilliseconds() < 3600000.0) {
			return MessageFormat.format(messageFormatMinute, Double.valueOf(getMilliseconds()).doubleValue() / 60000.0);
		} else if (this == BIN_MAX) {
			// The result is ">" followed by BIN_52's own text, meaning "longer than 10 hours".
			return ">" + E2EResponseTimeHistogramBin.BIN_52.toString();
		} else {
			return MessageFormat.format(messageFormatHour, Double.valueOf(getMilliseconds()).doubleValue() / 3600000.0);
		}
	}
}
