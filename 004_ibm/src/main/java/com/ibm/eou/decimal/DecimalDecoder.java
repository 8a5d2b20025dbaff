package com.ibm.eou.decimal;

/**
 * A helper class for decoding IEEE 754-2008 decimal numbers from 32-bit, 64-bit, or 128-bit representation to the
 * ModelNumber representation.
 */
public final class DecimalDecoder {

	private DecimalDecoder() {

	}

	/**
	 * Decode a {@link BitString} into a {@link ModelNumber}. The number of bits in the bit string must be 32, 64, or
	 * 128.
	 * 
	 * @param bits - a 32, 64, or 128 bit encoded decimal number.
	 * @return A {@link ModelNumber} object representing the encoded number.
	 */
	public static ModelNumber decodeDecimal(final BitString bits) {
		final int combination = bits.getBits(1, 5);
		final ModelNumber result;
		// Bit 6, the first continuation bit, separates signaling from quiet NaN. The sign bit is
		// not read here.
		if(combination == 0x1F) {
			result = bits.getBit(DecimalConstants.BIT_EXPONENT) ? ModelNumber.SIGNALING_NAN : ModelNumber.NAN;
		} else if(combination == 0x1E) {
			result = bits.getBit(DecimalConstants.BIT_SIGN) ? ModelNumber.NEGATIVE_INFINITY : ModelNumber.POSITIVE_INFINITY;
		} else if(combination >= 0x18) {
			final int leading_digit = 8 + (combination & 0x01);
			final int exponent_highbits = (combination & 0x06) >> 1;
			result = decodeFinite(bits, leading_digit, exponent_highbits);
		} else {
			final int leading_digit = combination & 0x07;
			final int exponent_highbits = (combination & 0x18) >> 3;
			result = decodeFinite(bits, leading_digit, exponent_highbits);
		}
		return result;
	}

	/**
	 * Return the {@link DecimalConstants.DecimalEncoding DecimalEncoding} for a given number of bits.
	 * 
	 * @param numberOfBits - 32, 64, or 128.
	 * @return The {@link DecimalConstants.DecimalEncoding DecimalEncoding} for a given number of bits.
	 */
	public static DecimalConstants.DecimalEncoding getEncodingForNumberOfBits(final int numberOfBits) {
		final DecimalConstants.DecimalEncoding result;
		if(numberOfBits == DecimalConstants.DECIMAL32.getNumberOfBits()) {
			result = DecimalConstants.DECIMAL32;
		} else if(numberOfBits == DecimalConstants.DECIMAL64.getNumberOfBits()) {
			result = DecimalConstants.DECIMAL64;
		} else if(numberOfBits == DecimalConstants.DECIMAL128.getNumberOfBits()) {
			result = DecimalConstants.DECIMAL128;
		} else {
			result = null;
		}
		if(result == null) {
			throw new IllegalArgumentException("Invalid DecimalNNN format (" + numberOfBits + " bits)");
		}
		return result;
	}

	private static ModelNumber decodeFinite(final BitString bits, final int leading_digit, final int exponent_highbits) {
		final int nbits = bits.getNumberOfBits();
		final DecimalConstants.DecimalEncoding encoding = getEncodingForNumberOfBits(nbits);
		final int exponent_continuation_bits = encoding.getNumberOfExponentContinuationBits();
		// The high bits go above the continuation bits, then adding the minimum exponent removes
		// the bias. For decimal32, high bits 01 and continuation 000101 give 69, so the exponent
		// is -32.
		final int biased_exponent = exponent_highbits << exponent_continuation_bits | bits.getBits(DecimalConstants.BIT_EXPONENT, exponent_continuation_bits);
		final int exponent = biased_exponent + encoding.getMinimumEncodableExponent();
		final int[] coefficient = new int[encoding.getNumberOfCoefficientDigits()];
		coefficient[0] = leading_digit;
		int digit = 1;
		// Each 10-bit declet after the continuation field gives three digits. For decimal32 the
		// declets are bits 12 to 21 and 22 to 31.
		for(int next_bit = DecimalConstants.BIT_EXPONENT + exponent_continuation_bits; next_bit < nbits; next_bit += 10) {
			unpackDPD(bits.getBits(next_bit, 10), coefficient, digit);
			digit += 3;
		}
		return ModelNumber.createFinite(bits.getBit(DecimalConstants.BIT_SIGN) ? 1 : 0, 10, coefficient, exponent);
	}

	/**
	 * This turns one 10-bit declet into three digits at result[index] to result[index + 2].
	 * combination is 0 when bit 3 is clear, 1 to 3 from inverted bits 2 and 1, and 4 to 7 from
	 * bits 6 and 5 when bits 3 to 1 are all set.
	 */
	private static void unpackDPD(final int bits, final int[] result, final int index) {
		final int combination;
		if((bits & 0x0E) == 0x0E) {
			combination = 4 | (bits & 0x60) >> 5;
		} else if((bits & 0x08) == 0x08) {
			combination = (~bits & 0x06) >> 1;
		} else {
			combination = 0;
		}
		final int decoded;
		switch(combination) {
		case 0:
			// Three 3-bit digits are copied into nibbles, so 0x0A3 becomes 0x123, the digits 1, 2
			// and 3.
			decoded = (bits & 0x380) << 1 | bits & 0x77;
			break;
		case 1:
			// In this and the later cases, each 8 OR'd into a nibble marks a digit of 8 or 9 whose
			// low bit comes from the declet.
			decoded = ((bits & 0x80) << 1) | (bits & 0x71) | ((bits & 0x300) >> 7) | 0x800;
			break;
		case 2:
			decoded = ((bits & 0x380) << 1) | (bits & 0x11) | ((bits & 0x60) >> 4) | 0x080;
			break;
		case 3:
			decoded = ((bits & 0x380) << 1) | (bits & 0x71) | 0x08;
			break;
		case 4:
			decoded = ((bits & 0x80) << 1) | (bits & 0x11) | ((bits & 0x300) >> 7) | 0x880;
			break;
		case 5:
			decoded = ((bits & 0x80) << 1) | (bits & 0x11) | ((bits & 0x300) >> 3) | 0x808;
			break;
		case 6:
			decoded = ((bits & 0x380) << 1) | (bits & 0x11) | 0x88;
			break;
		case 7:
			decoded = ((bits & 0x80) << 1) | (bits & 0x11) | 0x888;
			break;
		default:
			// this can never happen
			throw new RuntimeException("The laws of arithmetic have failed. Prepare to re-boot universe.");
		}
		result[index] = (decoded & 0xF00) >> 8;
		result[index + 1] = (decoded & 0x0F0) >> 4;
		result[index + 2] = (decoded & 0x00F);
	}

	/**
	 * Return a string representing the value as it would appear in scientific format according to the IEEE-754-2008
	 * rules.
	 * 
	 * @param value - a ModelNumber
	 * @return A string representing the value as it would appear in scientific format according to the IEEE-754-2008
	 *         rules.
	 */
	public static String toDecimalScientificString(final ModelNumber value) {
		final String result;
		if(value.isNaN()) {
			result = "NaN";
		} else if(value.isSignalingNaN()) {
			result = "sNaN";
		} else if(value.isInfinity()) {
			result = value.getSign() > 0 ? "-Infinity" : "Infinity";
		} else if(value.getRadix() != 10) {
			throw new IllegalStateException("Value does not have a radix of 10");
		} else {
			final StringBuffer sresult = new StringBuffer();
			// A positive sign marks a negative value, matching the 1 that decodeFinite passes for
			// a set sign bit.
			if(value.getSign() > 0) {
				sresult.append('-');
			}
			final String coeff_string = value.getCoefficientAsString();
			final int coeff_length = coeff_string.length();
			final int exponent = value.getExponent();
			final int adjusted_exponent = exponent + coeff_length - 1;
			// Exponent form is used when the exponent is positive or the adjusted exponent is
			// below -6: "123" with exponent 2 gives "1.23E+4".
			if(exponent > 0 || adjusted_exponent < -6) {
				sresult.append(coeff_string.charAt(0));
				if(coeff_length > 1) {
					sresult.append('.').append(coeff_string.substring(1));
				}
				sresult.append('E');
				if(adjusted_exponent >= 0) {
					sresult.append('+');
				}
				sresult.append(adjusted_exponent);
			} else {
				// Plain form pads with leading zeros: "123" with exponent -5 gives "0.00123". An
				// exponent of 0 prints no point.
				final int digits = Math.max(coeff_length, 1 - exponent);
				for(int i = coeff_length - digits; i < coeff_length; i++) {
					if(i == coeff_length + exponent) {
						sresult.append('.');
					}
					if(i < 0) {
						sresult.append('0');
					} else {
						sresult.append(coeff_string.charAt(i));
					}
				}
			}
			result = sresult.toString();
		}
		return result;
	}

	/**
	 * Return a string representing the value in engineering format. Currently this is the same as the scientific
	 * format.
	 * 
	 * @param value - a ModelNumber
	 * 
	 * @return A string representing the value, as produced by {@link #toDecimalScientificString(ModelNumber)}.
	 */
	public static String toDecimalEngineeringString(final ModelNumber value) {
		return toDecimalScientificString(value);
	}

}
