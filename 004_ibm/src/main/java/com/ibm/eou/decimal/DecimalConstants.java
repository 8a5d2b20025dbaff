package com.ibm.eou.decimal;

public final class DecimalConstants {

	/**
	 * Rounding mode that rounds towards positive infinity.
	 */
	public static final RoundingMode ROUNDING_CEILING = new RoundingMode();

	/**
	 * Rounding mode that rounds towards negative infinity.
	 */
	public static final RoundingMode ROUNDING_FLOOR = new RoundingMode();

	/**
	 * Rounding mode that rounds towards zero.
	 */
	public static final RoundingMode ROUNDING_DOWN = new RoundingMode();

	/**
	 * Rounding mode that rounds away from zero.
	 */
	public static final RoundingMode ROUNDING_UP = new RoundingMode();

	/**
	 * Rounding mode that rounds to the nearest. Ties are rounded towards zero.
	 */
	public static final RoundingMode ROUNDING_HALF_DOWN = new RoundingMode();

	/**
	 * Rounding mode that rounds to the nearest. Ties are rounded away from zero.
	 */
	public static final RoundingMode ROUNDING_HALF_UP = new RoundingMode();

	/**
	 * Rounding mode that rounds to the nearest. Ties are rounded towards even.
	 */
	public static final RoundingMode ROUNDING_HALF_EVEN = new RoundingMode();

	public static class DecimalEncoding {
		private final int[] fFeatures;

		private DecimalEncoding(final int[] features) {
			this.fFeatures = features;
		}

		/**
		 * Return the total number of bits used to represent this encoding.
		 * 
		 * @return 32, 64, or 128 depending on whether the encoding is for a decimal32, decimal64, or decimal128 number.
		 */
		public int getNumberOfBits() {
			return fFeatures[FEATURE_BITS];
		}

		/**
		 * Return the number of significant digits encoded by this encoding.
		 * 
		 * @return 7, 16, or 34 depending on whether the encoding is for a decimal32, decimal64, or decimal128 number.
		 */
		public int getNumberOfCoefficientDigits() {
			return fFeatures[FEATURE_COEFF_DIGITS];
		}

		/**
		 * Return the number of exponent continuation bits in a decimal encoding.
		 * 
		 * @return 6, 8, or 12 depending on whether the encoding is for a decimal32, decimal64, or decimal128 number.
		 */
		public int getNumberOfExponentContinuationBits() {
			return fFeatures[FEATURE_EXP_BITS];
		}

		/**
		 * Return the minimum exponent that can be represented exactly by the particular encoding.
		 * 
		 * @return -101, -398, or -6176 depending on whether the encoding is for a decimal32, decimal64, or decimal128
		 *         number.
		 */
		public int getMinimumEncodableExponent() {
			return fFeatures[FEATURE_EXP_MIN];
		}

		/**
		 * Return the maximum exponent that can be represented exactly by the particular encoding.
		 * 
		 * @return 90, 369, or 6111 depending on whether the encoding is for a decimal32, decimal64, or decimal128
		 *         number.
		 */
		public int getMaximumEncodableExponent() {
			return fFeatures[FEATURE_EXP_MAX];
		}
	}

	/**
	 * These are indices into the features arrays, so changing one reorders every DecimalEncoding
	 * below.
	 */
	private static final int					  FEATURE_BITS	   = 0;

	private static final int					  FEATURE_COEFF_DIGITS  = 1;

	private static final int					  FEATURE_EXP_BITS	   = 2;

	private static final int					  FEATURE_EXP_MIN	   = 3;

	private static final int					  FEATURE_EXP_MAX	   = 4;

	/**
	 * Values follow the FEATURE_ order. The widths add up: 1 sign + 5 combination + 6 continuation
	 * + 2 declets of 10 = 32 bits, and 2 × 3 + 1 leading digit = 7 digits. The biased exponent has
	 * 3 × 2^6 = 192 values, so -101 + 191 = 90.
	 */
	public static final DecimalEncoding	          DECIMAL32	           = new DecimalEncoding(new int[] { 32, 7, 6, -101, 90 });

	/**
	 * The same sums hold: 1 + 5 + 8 + 5 × 10 = 64 bits, 5 × 3 + 1 = 16 digits, and -398 + 3 × 256
	 * - 1 = 369.
	 */
	public static final DecimalEncoding	          DECIMAL64	           = new DecimalEncoding(new int[] { 64, 16, 8, -398, 369 });

	/**
	 * 1 + 5 + 12 + 11 × 10 = 128 bits, 11 × 3 + 1 = 34 digits, and -6176 + 3 × 4096 - 1 = 6111.
	 */
	public static final DecimalEncoding	          DECIMAL128	       = new DecimalEncoding(new int[] { 128, 34, 12, -6176, 6111 });

	/**
	 * Bit positions of the fields within an encoded decimal number.
	 */
	public static final int						  BIT_SIGN			   = 0;

	/**
	 * The combination field takes bits 1 to 5, so exponent continuation bits start at bit 6.
	 */
	public static final int						  BIT_COMBINATION	   = 1;

	public static final int						  BIT_EXPONENT		   = BIT_COMBINATION + 5;

	/**
	 * Protected constructor to prevent instantiation of this utility class.
	 */
	protected DecimalConstants() {

	}

	/**
	 * The rounding modes supported by the interchange format.
	 */
	public static class RoundingMode {
		// Private constructor: only the constants declared above exist.
		private RoundingMode() {
		}
	}

}
