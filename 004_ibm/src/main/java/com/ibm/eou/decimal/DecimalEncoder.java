package com.ibm.eou.decimal;

/* An encoding class for the decimal formats described in IEEE 754. */
public final class DecimalEncoder
{
    // Private constructor to prevent instantiation
    private DecimalEncoder() {}

    /** Encode a <code>NaN</code> as specified in the IEEE 754 specification.    
     *     
     *  @param  encoding  The specification for the encoding format.
     *  @return  A bit string containing the encoded value.
     * */
    public  static BitString encodeNaNAsDecimal(DecimalConstants.DecimalEncoding encoding)
    {
        BitString  result = new BitString(encoding.getNumberOfBits());

        // Bits 1 to 5 all set form the NaN combination field of an IEEE 754 decimal interchange
        // format. Bit 6 clear marks the NaN as quiet, and that bit is the only difference from the
        // signaling form below.
        result.fillBits(1, 5, true);
        result.resetBit(6);
        return result;
    }


    /** Encode a signaling <code>NaN</code> as specified in the IEEE 754 specification.
     * 
     *  @param  encoding  The specification for the encoding format.
     *  @return  A bit string containing the encoded value.
     */
    public  static BitString encodeSignalingNaNAsDecimal(DecimalConstants.DecimalEncoding encoding)
    {
        BitString  result = new BitString(encoding.getNumberOfBits());

        result.fillBits(1, 5, true);
        // Bit 6 set is what separates a signaling NaN from a quiet one; the rest of the layout
        // matches encodeNaNAsDecimal.
        result.setBit(6);
        return result;
    }


    /** Encode an infinite value as specified in the IEEE 754 specification.
     *  
     *  @param  encoding  The specification for the encoding format.
     *  @param  sign      The sign of the value.
     *  @return  A bit string containing the encoded value.
     * */
    public  static BitString encodeInfinityAsDecimal(DecimalConstants.DecimalEncoding encoding, int sign)
    {
        BitString  result = new BitString(encoding.getNumberOfBits());

        // Only 0 (positive) and 1 (negative) are accepted, matching ModelNumber's sign convention;
        // anything else throws.
        if (sign == 0 || sign == 1) {
            result.storeBit(0, sign > 0);
            // Bits 1 to 4 set with bit 5 clear form the infinity combination field; the next call
            // clears bit 5 and everything after it, so the trailing field is zero.
            result.fillBits(1, 4, true);
            result.fillBits(5, false);

            return result;
        } else {
            throw new IllegalArgumentException("Invalid sign value: " + sign);
        }

    }
    
    /** 
     * Encode a finite decimal value.  This is a value expressed as:
     * <blockquote><pre>
     *   ((sign === 0) ? 1 : -1) * coefficient * 10 ^ exponent
     * </pre></blockquote>
     * 
     * <em>PRECONDITIONS</em>
     * <ul>
     * <li>External consistency checks (e.g. mapping Inf and NaN away) must be
     * performed before this method is invoked.
     * <li>Any out-of-exponent-range values must be adjusted prior
     * to calling this method.</li>
     * </ul>
     * 
     *@param  encoding     The specification for the encoding format.
     *@param  sign         The sign of the resulting value.
     *@param  coefficient  The coefficient of the resulting value.
     *@param  exponent     The power of the resulting value.
     *@return  A bit string containing the encoded value.
     */
    public static BitString encodeFiniteAsDecimal(DecimalConstants.DecimalEncoding encoding,
                                                  int sign,
                                                  int[] coefficient,
                                                  int exponent)
    {
        BitString  result = new BitString(encoding.getNumberOfBits());

        if (sign == 0 || sign == 1) {
            // The exponent is stored biased by the minimum, so a value outside this range has no
            // bit pattern in the format.
            if (exponent < encoding.getMinimumEncodableExponent() || exponent > encoding.getMaximumEncodableExponent()) {
                throw new IllegalArgumentException("Exponent value is out of range for encoding: " + exponent);
            }

            result.storeBit(0, sign > 0);
            
            int exponent_continuation_bits = encoding.getNumberOfExponentContinuationBits();
            // The biased exponent (exponent minus the minimum) is split: its low
            // exponent_continuation_bits go to the continuation field, and the two bits above them
            // go to the combination field. With 8 continuation bits and a minimum of -398,
            // exponent 0 is biased to 398, giving high bits 398 >> 8 = 1.
            int exponent_highbits = (exponent - encoding.getMinimumEncodableExponent())>> exponent_continuation_bits;
  
            // A leading digit of 8 or 9 needs only one bit, so it uses the form with bits 1 and 2
            // set: the exponent high bits go in bits 3 and 4, and bit 5 is set for 9. Digits 0 to
            // 7 take bits 3 to 5, with the exponent high bits in bits 1 and 2. This relies on
            // coefficient[0] being 0 to 9.
            if (coefficient[0] >= 8) {
                result.fillBits(1, 2, true);
                result.storeBits(3, 2, exponent_highbits);
                result.storeBit(5, coefficient[0] > 8);
            } else {
                result.storeBits(1, 2, exponent_highbits);
                result.storeBits(3, 3, coefficient[0]);
            }
            
            // The whole biased exponent is passed here. This relies on storeBits keeping only its
            // lowest exponent_continuation_bits bits, since the top two were stored above.
            result.storeBits(6, exponent_continuation_bits, exponent - encoding.getMinimumEncodableExponent());

             int  c = 6 + exponent_continuation_bits;                               
                                                                              
             // The digits after the leading one are packed three at a time into 10-bit declets.
             // coefficient.length - 1 must therefore be a multiple of 3, or coefficient[i+1] or
             // coefficient[i+2] runs past the end. A 16-digit coefficient gives five declets.
             for (int  i = 1; i < coefficient.length; i += 3) {
                 result.storeBits(c, 10, packDPD(coefficient[i],              
                                                   coefficient[i+1],                
                                                   coefficient[i+2]));              
                 c += 10;
             }                                                                    

            return result;

        } else {
            throw new IllegalArgumentException("Invalid sign value: " + sign);
        }
    }


    /**
     *  Encode a decimal value based on the value and rounding mode
     *  supplied.
     *
     *@param  encoding    The encoding format.
     *@param  carrier     The value to be encoded.
     *@param  rounding    The rounding mode to be used if the value is too
     *      precise for encoding as finite.
     *@param  conditions  Any conditions arising from rounding the value.
     *@return  The encoded value as a sequence of bits.
     */
    public  static BitString encodeDecimal(DecimalConstants.DecimalEncoding encoding,
                                           ModelNumber carrier,
                                           DecimalConstants.RoundingMode rounding,
                                           ArithmeticConditions conditions)
    {
        if (carrier == null) {
            throw new IllegalArgumentException("Null number supplied");
        }
        // NaNs are tested first because getSign throws for them.
        if (carrier.isNaN()) {
            return encodeNaNAsDecimal(encoding);
        } else if (carrier.isSignalingNaN()) {
            return encodeSignalingNaNAsDecimal(encoding);
        } else if (carrier.isInfinity()) {
            return encodeInfinityAsDecimal(encoding, carrier.getSign());
        } else if (carrier.isFinite()) {
	   return encodeDecimal(encoding, carrier.getSign(),
                                               carrier.getCoefficient(),
                                               carrier.getExponent(),
                                               rounding, conditions);
            
        } else {
            throw new IllegalArgumentException("Unrecognised floating-point number type");
        }
    }


    /** Encode a decimal value.  This is a value expressed from its components
     *  as:
     *    ((sign === 0) ? 1 : -1) * coefficient * 10 ^ exponent
     *
     *  External consistency checks (e.g. mapping Inf and NaN away) must be
     *  performed before this method is invoked.
     * */
    public  static BitString encodeDecimal(DecimalConstants.DecimalEncoding encoding,
                                           int sign,
                                           int[] coefficient,
                                           int exponent,
                                           DecimalConstants.RoundingMode rounding,
                                           ArithmeticConditions conditions)
    {
        // Check that the coefficient does not contain leading zeroes - that
        // the first digit is non-zero, unless it's the only digit.
        if (coefficient == null) {
            throw new IllegalArgumentException("Null coefficient value supplied");
        }
        if (rounding == null) {
            throw new IllegalArgumentException("Null rounding mode supplied");
        }

        int   digits = coefficient.length;       // The number of digits in the coefficient
        // Leading zeros are rejected just below, so a zero first digit means the whole coefficient
        // is zero.
        boolean  zero = coefficient[0] == 0;

        if (digits > 1 && zero) {
            throw new IllegalArgumentException("The coefficient must not have leading zeroes");
        }

        for (int  i = 0; i < coefficient.length; i++) {
            if (coefficient[i] < 0 || coefficient[i] > 9) {
                throw new IllegalArgumentException("The coefficient must contain only digits 0-9");
            }
        }

        int   d = encoding.getNumberOfCoefficientDigits();    // The number of digits required to encode the coefficient

        // Note whether rounding will be required to encode the significand
        // into the available number of bits (this can trigger an exponent increase); note how 
        // many digits must be elided or added.
        //
        int   e_spare = 0;
        int   e_excess = 0;
        
        // e_excess counts the low digits that must go to fit d digits, plus one more when rounding
        // carries into a new leading digit. For d = 3 and coefficient 9996 with half-up rounding,
        // the result is 100 with the exponent raised by 2, so e_excess is 1 + 1 = 2.
        if (d < digits) {
            e_excess = digits - d + roundSpillover(coefficient, d, sign, rounding);
        } else if (d > digits) {
            // Unused coefficient digits are headroom that can absorb an exponent above e_max in
            // the overflow test below.
            e_spare = d - digits;
        }
        
        // Work out where the non-zero digits now lie - this is from the left of the 
        // about-to-be-rounded coefficient to the last non-zero digit.
        int   e_nonzero_rounding = (digits - 1) + roundSpillover(coefficient, 0, sign, rounding); 
        int   e_nonzero = digits - 1;
        while (coefficient[e_nonzero] == 0 && e_nonzero > 0) {
            e_nonzero--;
        }

        // Now work out how far the exponent values lie from the ends of the exponent range of the encoding format -
        // this is expressed as a number from zero upwards.
        int  e_max = encoding.getMaximumEncodableExponent();
        int  e_min = encoding.getMinimumEncodableExponent();
        // A value is normal when its adjusted exponent (exponent + digits - 1) reaches this. For d
        // = 16 and e_min = -398 that is -383.
        int  e_min_normal = e_min + d - 1;     // The minimum exponent for a value with the full number of digits

        int   e_excess_upper = exponent > e_max ? exponent - e_max : 0;
        int   e_spare_upper = exponent < e_max ? e_max - exponent : 0;
        int   e_excess_lower = exponent < e_min ? e_min - exponent : 0;

        // Note if the value is subnormal. 

 	if (!zero && exponent + (digits-1) < e_min_normal) {
 	    // Subnormal is judged on the incoming exponent and digit count, before any rounding; a
 	    // zero coefficient is never flagged.
 	    conditions.setSubnormal();
 	}

        BitString  result;

        // We use odd branching here to simplify some cases; these are essentially shortcuts.
        //
        if (zero) {
            // A zero cannot overflow or underflow. An out-of-range exponent is clamped to the
            // nearest limit, and the coefficient becomes d zero digits, since Java zero-fills new
            // arrays.
            int   e_encoded_exponent = exponent;
            
            if (e_excess_upper > 0) {
                e_encoded_exponent = e_max;
                conditions.setClamped();
            } else if (e_excess_lower > 0) {
                e_encoded_exponent = e_min;
                conditions.setClamped();
            }
            result = encodeFiniteAsDecimal(encoding, sign, new int[d], e_encoded_exponent);
            
            // The remaining cases apply to non-zero coefficients only.
            //
        } else if ((e_excess_upper + e_excess) > (e_spare_upper + e_spare)) {
            // Overflow occurs when the digits to shed at the top (exponent above e_max plus
            // rounding excess) outnumber the places to absorb them (headroom below e_max plus
            // unused coefficient digits). With digits = d - 1 and exponent = e_max + 2 this is 2 >
            // 1, so the result is infinity whatever the rounding mode.
            conditions.setOverflow();
            conditions.setRounded();
            conditions.setInexact();
            
            // Value is far too large, will lead to overflow; return infinity
            //
            result = encodeInfinityAsDecimal(encoding, sign);

        } else if (e_excess_upper > 0) {
            // Value is too large and must have part of its magnitude explicitly removed (i.e. "clamped");
            // rounding will thus occur if the value is any bigger (remember that the magnitude will already 
            // have been checked for potential overflow by this point). Rounding will be the same as if the 
            // exponent were unbounded.
            //
            conditions.setClamped();
            
            // Asking for digits + e_excess_upper digits appends trailing zeros, so the exponent
            // can be lowered to e_max without changing the value. For digits = d - 1 and exponent
            // = e_max + 1, one zero is appended.
            int[]   coefficient_new = adjustCoefficient(coefficient, digits + e_excess_upper, d, sign, rounding, conditions);
            
            result = encodeFiniteAsDecimal(encoding, sign, coefficient_new, e_max);

        } else if (e_excess_lower > e_nonzero_rounding) {
            // we are underflowing and all the non-zero digits in the coefficient will be rounded out
            conditions.setUnderflow();
            
            // Value is too small; digits beyond the end of the coefficient are going to be rounded away
            
            int[]   coefficient_new = adjustCoefficient(coefficient, digits - e_excess_lower, d, sign, rounding, conditions);
            
            // This branch is reached when e_excess_lower exceeds e_nonzero_rounding, which is
            // digits - 1, plus one when rounding the whole coefficient away still yields a unit
            // (coefficient 7 with half-up gives 0 + 1 = 1). digits - e_excess_lower is then
            // negative, so adjustCoefficient copies nothing. The result is all zeros, or a 1 in
            // the last digit when floor (negative), ceiling (positive) or up rounding lifts the
            // remainder.
            result = encodeFiniteAsDecimal(encoding, sign, coefficient_new, e_min);

        } else if (e_excess_lower > 0) {

            // Shift the coefficient down far enough to bring the exponent into range
            
            int  s = Math.max(e_excess, e_excess_lower); // Larger of the excess over d digits and the excess from spill over the minimum exponent

            // Taking the larger shift meets both the d-digit limit and the e_min bound. The
            // exponent rises by the same s, so the value is kept apart from rounding.
            int[]   coefficient_new = adjustCoefficient(coefficient, digits - s, d, sign, rounding, conditions);
            
            result = encodeFiniteAsDecimal(encoding, sign, coefficient_new, exponent + s);
            
        } else {
            
            // This is the normal case: the exponent is in range; the coefficient is rounded or padded
            // to the available number of coefficient digits as required.
            //
            int[]   coefficient_new;

            // First the shortcut: if coefficient length matches target digits, no rounding required.
            //
            if (digits == d) {
                // With digits == d, e_excess is 0 and the coefficient is used as is.
                coefficient_new = coefficient;                   // Coefficient fits into the available digits
            } else {
                // For d = 3, coefficient 9996 and half-up rounding, e_excess is 2, so 99 is copied
                // right-aligned as [0,9,9]. Rounding then carries through both nines to give
                // [1,0,0], and the exponent rises by 2: 100 x 10^2. When digits < d, e_excess is 0
                // and the digits are right-aligned behind leading zeros.
                coefficient_new = adjustCoefficient(coefficient, digits - e_excess, d, sign, rounding, conditions);
            }
            
            result = encodeFiniteAsDecimal(encoding, sign, coefficient_new, exponent + e_excess);
        }

        // Underflow is signalled for a subnormal combined with inexact.
        //
        if (conditions.isSubnormal() && conditions.isInexact()) {
            // Subnormal together with inexact is reported as underflow; flags already present on
            // conditions count too.
            conditions.setUnderflow();
        }

        return result;
    }
        

    // Check whether rounding the specified coefficient to the indicated number of digits will cause the exponent to 
    // be increased (a la 0.999 becoming 1.00 after rounding to 2DP).
    //
    private static int roundSpillover(int[] coefficient, int digits, int sign, DecimalConstants.RoundingMode rounding)
    {
        // The result is 1 only when the first digits digits are all 9 and the discarded rest
        // rounds up, so the kept part becomes a power of ten with one extra digit; otherwise it is
        // 0. With digits 0 the all-nines test is vacuous, and the result says whether the whole
        // coefficient rounds up to one unit.
        int result = 0;

        if (coefficient.length > digits) {

            boolean delete_all_9 = true;
                
            for (int i=0; delete_all_9 && i < digits; i++) {
                delete_all_9 = coefficient[i] == 9;
            }

            if (delete_all_9) {
                // These guards keep index digits - 1 in range when digits is 0.
                boolean previousodd = digits > 0 ? (coefficient[digits-1] % 2 == 1) : false;
                boolean upper = digits >= 0 ? coefficient[digits] >= 5 : false;
                boolean half = digits < 0 || coefficient[digits] == 0 || coefficient[digits] == 5;
                
                for (int i=Math.max(0, digits + 1); half && i < coefficient.length; i++) {
                    half = coefficient[i] == 0;
                }
                
                // upper means the first discarded digit is 5 or more; half means the discarded
                // part is exactly zero or exactly one half. Rounding is needed only when the
                // discarded part is non-zero, that is upper or not half.
                if (upper || ! half) {
                    result = mustIncrement(upper, half, sign, rounding, previousodd) ? 1 : 0; 
                }
            }
        }

        return result;
    }
            

    // Round the cannonical coefficient to the specified number of digits; if adjustment is required then terminology may be e.g. 
    // "clamp" (to the maximum coefficient length) or "underflow" (the proper term for reducing the coefficient size by moving the 
    // radix point down to eventually produce a subnormal form.
    //
    private static int[] adjustCoefficient(int[] coefficient, 
                                           int coefficient_digits,
                                           int output_length, 
                                           int sign,
                                           DecimalConstants.RoundingMode rounding, 
                                           ArithmeticConditions conditions)
    {
        // The result has output_length digits, with the top coefficient_digits source digits
        // right-aligned behind leading zeros. coefficient_digits may exceed the source length
        // (trailing zeros appended) or be zero or negative (nothing copied, everything rounded).
        int[]   result = new int[output_length];                    // The resulting coefficient value.
        int  output_digits = Math.min(coefficient_digits, output_length);   // The number of digits in the output
        int  coefficient_length = coefficient.length;               // The number of digits available from the coefficient
        int  copy_digits = Math.min(output_digits, coefficient_length);

        if (copy_digits > 0) {
            System.arraycopy(coefficient, 0, result, output_length - output_digits, copy_digits);
        }

        // Note whether rounding is involved in the conversion and what action is taken. The issues with determining 
        // this are:
        //   1 digits to the right of the source coefficient must be zero if not rounding.
	//   2 the rounding mode decides whether the remaining digits are adjusted.
        //
        boolean rounding_required = copy_digits < coefficient_length;

        // Any source digit left uncopied marks the result rounded, even if it is zero; inexact is
        // set only for a non-zero remainder.
        if (rounding_required) {
            conditions.setRounded();

            boolean previousodd = copy_digits > 0 ? (coefficient[copy_digits-1] % 2 == 1) : false;
            boolean upper = copy_digits >= 0 ? coefficient[copy_digits] >= 5 : false;
            boolean half = copy_digits < 0 || coefficient[copy_digits] == 0 || coefficient[copy_digits] == 5;
            
            for (int i=Math.max(0, copy_digits + 1); half && i < coefficient_length; i++) {
                half = coefficient[i] == 0;
            }
            
            if (upper || ! half) {
                conditions.setInexact();
                
                boolean increment = mustIncrement(upper, half, sign, rounding, previousodd);
                
                // This is the index in result of the last copied digit, where any increment
                // starts.
                int  digit = output_length - output_digits + copy_digits - 1;
                
                // The increment carries left through 9s. A carry past result[0] would index -1, so
                // callers must leave a leading zero when every kept digit is 9.
                while (increment) {
                    increment = result[digit] == 9;
                    result[digit] = increment ? 0 : result[digit] + 1;
                    digit--;
                }

            }
        }

        return result;
    }

    // Return whether the result of a rounding calculation must be incremented; to avoid having this in three places
    //
    private static boolean mustIncrement(boolean upper, boolean half, int sign,
                                         DecimalConstants.RoundingMode rounding, boolean previousodd)
    {
        // This is called only when the discarded part is non-zero. Floor and ceiling raise the
        // magnitude only for negative (sign 1) and positive values respectively. Half-down needs
        // strictly more than half, and half-even also rounds an exact half up when the last kept
        // digit is odd. A mode not listed leaves the magnitude unchanged.
        boolean result = false;
        
        if (rounding == DecimalConstants.ROUNDING_FLOOR) {
            result = sign == 1;
        } else if (rounding == DecimalConstants.ROUNDING_CEILING) {
            result = sign == 0;
        } else if (rounding == DecimalConstants.ROUNDING_DOWN) {
            result = false;
        } else if (rounding == DecimalConstants.ROUNDING_UP) {
            result = true;
        } else if (rounding == DecimalConstants.ROUNDING_HALF_DOWN) {
            result = upper && ! half;
        } else if (rounding == DecimalConstants.ROUNDING_HALF_UP) {
            result = upper;
        } else if (rounding == DecimalConstants.ROUNDING_HALF_EVEN) {
            result = upper && (! half || previousodd);
        }

        return result;
    }

    /**
     *  Pack three decimal digits into ten bits, following the Densely Packed Decimal scheme.
     *
     * @param d0 The most-significant digit, 0 to 9.
     * @param d1 The middle digit 0 to 9.
     * @param d2 The least significant digit, 0 to 9.
     *
     * @return An integer representing the three digits packed into ten bits.
     *
     */
    private static int packDPD(int d0, int d1, int d2)
    {        
        // Bits 2, 1 and 0 of k are set when d0, d1 and d2 respectively are 8 or 9. Each term is
        // masked to one bit, so k is always 0 to 7 and the default branch cannot be reached.
        // Digits outside 0 to 9 are not checked.
        int   k = (d0 & 8) >> 1 | (d1 & 8) >> 2 | (d2 & 8) >> 3;

        int   result;

        switch (k) {
        case 0:
            // All three digits are 0 to 7, so each fits in three bits: packDPD(1, 2, 3) = 128 + 32
            // + 3 = 163.
            result = d0 << 7 | d1 << 4 | d2;
            break;
        // In the remaining cases a digit of 8 or 9 keeps only its low bit, since k already says it
        // is large.
        case 1:
            result = d0 << 7 | d1 << 4 | d2 & 1 | 8;
            break;
        case 2:
            result = d0 << 7 | (d2 & 6) << 4 | (d1 & 1) << 4 | d2 & 1 | 10;
            break;
        case 3:
            result = d0 << 7 | (d1 & 1) << 4 | d2 & 1 | 78;
            break;
        case 4:
            result = (d2 & 6) << 7 | (d0 & 1) << 7 | d1 << 4 | d2 & 1 | 12;
            break;
        case 5:
            result = (d1 & 6) << 7 | (d0 & 1) << 7 | (d1 & 1) << 4 | d2 & 1 | 46;
            break;
        case 6:
            result = (d2 & 6) << 7 | (d0 & 1) << 7 | (d1 & 1) << 4 | d2 & 1 | 14;
            break;
        case 7:
            result = (d0 & 1) << 7 | (d1 & 1) << 4 | d2 & 1 | 110;
            break;
        default:
            throw new RuntimeException("The laws of arithmetic have failed. Prepare to re-boot universe.");
        }

        return result;
    }
    
    
    /** Convert a string representation to a <code>ModelNumber</code>. */
    public static ModelNumber toModelNumber(String value)
    {
        // An empty string is rejected here, and reject always throws, so charAt(0) below never
        // sees it.
        if (value.length() == 0) {
            reject(value);
        }

        char   signch = value.charAt(0);
        // This local sign is -1, 0 (unsigned) or 1, not ModelNumber's 0/1. It is mapped to 0/1 for
        // parseFiniteDecimal and to the matching infinity constant.
        int   sign = signch == '-' ? -1 : (signch == '+' ? 1 : 0);
        // Upper-casing lets "nan", "sNaN", "infinity" and a lower-case "e" exponent marker match.
        String residue = sign != 0 ? value.substring(1).toUpperCase() : value.toUpperCase();
        ModelNumber  result;

        if ("NAN".equals(residue)) {
            // An explicitly signed NaN or sNaN is rejected; infinities may carry a sign.
            if (sign != 0) {
                reject(value);
            }
            result = ModelNumber.NAN;
        } else if ("SNAN".equals(residue)) {
            if (sign != 0) {
                reject(value);
            }
            result = ModelNumber.SIGNALING_NAN;
        } else if ("INFINITY".equals(residue)) {
            result = sign < 0 ? ModelNumber.NEGATIVE_INFINITY : ModelNumber.POSITIVE_INFINITY;
        } else {
            result = parseFiniteDecimal(sign < 0 ? 1 : 0, residue, value);
        }

        return result;
    }


    // Convert the string residue (with sign removed) to a finite decimal in the most-cannonical form; the expression 
    // represented is ((sign === 0) ? 1 : -1) * coefficient * 10^^exponent.
    //
    private static ModelNumber parseFiniteDecimal(int sign, String residue, String number)
    {
        String   coefficient = residue;
        int   exponent = 0;
        // Only the first 'E' splits the string; a second one stays in the exponent text and fails
        // there as a non-digit.
        int   epos = residue.indexOf('E');

        if (epos >= 0) {
            coefficient = residue.substring(0, epos);

            char exponent_signch = epos + 1 < residue.length() ? residue.charAt(epos+1) : ' ';

            int exponent_sign = exponent_signch == '-' ? -1 : (exponent_signch == '+' ? 1 : 0);

            // An explicit exponent sign is skipped before the digits are parsed.
            int exponent_magnitude = parseExponent(exponent_sign != 0 ? residue.substring(epos+2) : residue.substring(epos+1),
                                               number);

            exponent = exponent_sign < 0 ? -exponent_magnitude : exponent_magnitude;
        }

        int   dpos = coefficient.indexOf('.');

        if (dpos >= 0) {
            coefficient = coefficient.substring(0, dpos) + coefficient.substring(dpos + 1);
            // Each digit after the point lowers the exponent by one: "12.345E2" becomes
            // coefficient 12345 with exponent 2 - 3 = -1, i.e. 1234.5.
            exponent = exponent - (coefficient.length() - dpos);
        }
        
        // An empty coefficient is not a valid number.
        if (coefficient.length() == 0) {
            // This rejects inputs such as "." or "E5" that leave no digits.
            reject(number);
        }

        // Any other non-digit left here, such as a second point or a sign, maps to -1 in
        // parseDigit and fails createFinite's range check. createFinite also strips leading zeros,
        // which encodeDecimal requires.
        return ModelNumber.createFinite(sign, 10, coefficient, exponent);
    }


    private static int parseExponent(String exponent, String number)
    {
        int  result = 0;

        for (int  i = 0; i < exponent.length(); i++) {
            // Checking before the multiply keeps result * 10 + digit within int: 214748363 * 10 +
            // 9 = 2147483639, below Integer.MAX_VALUE 2147483647. An empty string gives 0.
            if (result > 214748363) {
                throw new IllegalArgumentException("Exponent is too large for representation by ModelNumber: " + number);
            }

            char   digitch = exponent.charAt(i);
            int   digit = Character.digit(digitch, 10);

            // Character.digit returns -1 for non-digits; it also accepts non-ASCII Unicode decimal
            // digits.
            if (digit < 0) {
                reject(number);
            }

            result = result * 10 + digit;
        }

        return result;
    }

    /**
     * This always throws, and callers rely on that to stop parsing.
     */
    private static void reject(String number)
    {
        throw new IllegalArgumentException("Invalid string representation: '" + number + '\'');
    }
}
