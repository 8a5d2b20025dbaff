package com.ibm.eou.decimal;

import java.util.Arrays;

/**
 *  An immutable class representation of a floating-point number: a NaN,
 *  a signaling NaN, an infinity or a finite value expressed as a sign,
 *  a radix, a coefficient and an exponent.
 */ 
public class ModelNumber extends Number implements Comparable
{           
    /**
     * A character's index here is its digit value, which is why the radix is limited to 36.
     */
    private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** Constant value for the type of a <code>Nan</code>. */
    private static final int  TYPE_QUIET_NAN = 0;

    /** Constant value for the type of a signaling <code>NaN</code>. */
    private static final int TYPE_SIGNALING_NAN = 1;

    /** Constant value for the type of a <code>Infinity</code>. */
    private static final int TYPE_INFINITY = 2;

    /** Constant value for the type of a finite value. */
    private static final int TYPE_FINITE = 3;


    /** The type of this value. */
    private final int  fType;

    /** The sign for finite and infinite values; zero means non-negative,
     *    non-zero means negative.  This is not used for NaNs. */
    private final int  fSign;

    /** The radix.  This must only be set for finite values. */
    private final int  fRadix;

    /** The coefficient - the significant digits for the radix above.  This
     *   must only be set for finite values and will be every element set to
     *   a value less than fRadix. */
    private final int[]  fCoefficient;

    /** The exponent, sometimes referred to as the power, of this decimal
     *   value.  The expression represented is
     *   ((sign === 0) ? 1 : -1) * coefficient * 10^^exponent
     */
    private final int  fExponent;

    /** The canonical NaN value.  The sign is not significant. */
    public static final ModelNumber  NAN = new ModelNumber(TYPE_QUIET_NAN, 0, 0, null, 0);

    /** The canonical signaling NaN value. */
    public static final ModelNumber  SIGNALING_NAN = new ModelNumber(TYPE_SIGNALING_NAN, 0, 0, null, 0);

    /** The canonical positive infinity value.  See {@link #NEGATIVE_INFINITY}. */
    public static final ModelNumber  POSITIVE_INFINITY = new ModelNumber(TYPE_INFINITY, 0, 0, null, 0);

    /** The canonical negative infinity value.  See {@link #POSITIVE_INFINITY}. */
    public static final  ModelNumber  NEGATIVE_INFINITY = new ModelNumber(TYPE_INFINITY, 1, 0, null, 0);


    /**
     * Create a finite modelled-number representation.  The expression modelled is ((sign === 0) ? 1 : -1) * coefficient
     * * radix ^^ exponent.<p> The intention is that major parts of IEEE Decimal Arithmetic can be represented by this 
     * value, including subnormal and unnormal values.  The radix may be any value from 2 to 36.<p> NaN entries (NaNs
     * modified by numeric payloads) cannot be represented.
     * @param sign The sign of the resulting value; 0 for positive, 1 for negative.
     * @param radix The radix in the range 2 to 36.
     * @param coefficient A set of digits which, multiplied by radix^^power, represent the modeled-number value; leading zeros 
     * will be removed.
     * @param exponent The power, or exponent, for the radix above.
     */
    public static ModelNumber createFinite(int sign, int radix, int[] coefficient, int exponent)
    {
        if (sign != 0 && sign != 1) {
            throw new IllegalArgumentException("The sign must be 0 or 1");
        } 
        
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("The radix must be in the range 2 to 36");
        }
        
        if (coefficient == null) {
            throw new IllegalArgumentException("Null coefficient value");
        } 
        
        // Count the number of leading zeroes in the coefficient, keeping at least one digit.
        //
        int   firstnonzero = 0;
        // At least one digit is kept, so an all-zero coefficient becomes [0] rather than empty.
        while (firstnonzero < coefficient.length - 1 && coefficient[firstnonzero] == 0) {
            firstnonzero++;
        }

        int[]  stripped_coefficient;

        if (firstnonzero > 0) {
            stripped_coefficient = new int[coefficient.length - firstnonzero];
            System.arraycopy(coefficient, firstnonzero, stripped_coefficient, 0, stripped_coefficient.length);
        } else {
            stripped_coefficient = coefficient;
        }

        // Digits are checked after stripping; a negative entry is never stripped because it is not
        // zero, so it still fails here.
        for (int  i = 0; i < stripped_coefficient.length; i++) {
            if (stripped_coefficient[i] < 0 || stripped_coefficient[i] > radix - 1) {
                throw new IllegalArgumentException("The coefficient must contain only digits from zero to radix-1");
            }
        }
        
        return new ModelNumber(TYPE_FINITE, sign, radix, stripped_coefficient, exponent);
    }



    /**
     * Create a finite modelled-number representation, from a coefficient represented as a string of digits from 
     * [0-9A-Za-z].  The expression modelled is ((sign === 0) ? 1 : -1) * coefficient * radix ^^ exponent<p> The 
     * intention is that major parts of IEEE Decimal Arithmetic can be represented by this value, including subnormal and
     * unnormal values.  The radix may be any value from 2 to 36.<p> NaN entries (NaNs modified by numeric payloads)
     * cannot be represented.
     * @param sign The sign of the resulting value; 0 for positive, 1 for negative.
     * @param radix The radix in the range 2 to 36.
     * @param coefficient A set of digits which, multiplied by radix^^power, represent the modeled-number value; leading
     * zeros will be removed.
     * @param exponent The power, or exponent, for the radix above.
     */
    public static ModelNumber createFinite(int sign, int radix, String coefficient, int exponent)
    {
        if (coefficient == null) {
            throw new IllegalArgumentException("Null coefficient value");
        }
        
        if (radix < 2 || radix > 36) {
            throw new IllegalArgumentException("The radix must be in the range 2 to 36");
        }
        
        // Characters outside [0-9A-Za-z] give -1 from parseDigit and are rejected by the range
        // check in the int[] overload.
        int[]   coefficient_digits = new int[coefficient.length()];

        for (int  i = 0; i < coefficient_digits.length; i++) {
            coefficient_digits[i] = parseDigit(coefficient.charAt(i));
        }
        
        return createFinite(sign, radix, coefficient_digits, exponent);

    }


    public static int parseDigit(char digit)
    {
        // Upper-casing makes 'a' and 'A' both 10; any character not in DIGITS gives -1.
        return DIGITS.indexOf(Character.toUpperCase(digit));
    }


    /** Private constructor - create instances using the factory methods in this class. */
    private ModelNumber(int type, int sign, int radix, int[] coefficient, int exponent)
    {
        // The non-finite constants pass radix 0 and a null coefficient; the accessors check fType
        // and throw before those fields are read.
        fType = type;
        fSign = sign;
        fRadix = radix;
        fCoefficient = coefficient;
        fExponent = exponent;
    }



    /** Return <code>true</code> if this is a NaN. */
    public boolean isNaN()
    {
        if (fType == TYPE_QUIET_NAN) {
            return true;
        }
        return false;
    }



    /** Return <code>true</code> if this is a signaling NaN. */
    public boolean isSignalingNaN()
    {
        if (fType == TYPE_SIGNALING_NAN) {
            return true;
        }
        return false;
    }



    /** Return <code>true</code> if this is an infinite. */
    public boolean isInfinity()
    {
        if (fType == TYPE_INFINITY) {
            return true;
        }
        return false;
    }



    /** Return <code>true</code> if this is a finite. */
    public boolean isFinite()
    {
        if (fType == TYPE_FINITE) {
            return true;
        }
        return false;
    }



    /** Return <code>true</code> if this is zero; that is, the coefficient is all-zeroes. */
    public boolean isZero()
    {
        // Leading zeros are stripped at creation, so a zero first digit means every digit is zero.
        // This applies to finite values, which have a coefficient.
        if (fType == TYPE_FINITE && fCoefficient[0] == 0) {
            return true;
        }
        return false;
    }



    /** Return the sign of this value.  Non-zero means, in numeric terms, negative
     *   although IEEE interchange formats encode the sign as a sign bit (so zero
     *   here indicates a positive value). */
    public int getSign()
    {
        // NaNs are built with sign 0 but report no sign, so callers must test isNaN and
        // isSignalingNaN first.
        if (fType != TYPE_FINITE && fType != TYPE_INFINITY) {
            throw new IllegalStateException("Value does not have a sign");
        }
        return fSign;
    }
    
    

    /** Return the radix used to express the value.    <strong>Note</strong>:
     *   encodings are sometimes expressed using a binary interchange format
     *   even though the logical encoding is a decimal.  The logical encoding
     *   of the value is what is required here. */
    public int getRadix()
    {
        if (fType != TYPE_FINITE) {
            throw new IllegalStateException("Value does not have a radix");
        }
        return fRadix;
    }



    /** Get the coefficient of the value.  Coefficients are always normal; that is,
     *  the first element of the array is never zero unless the whole coefficient is 
     *  zero.   A clone of the coefficient array is returned so that the immutable 
     *  values cannot be corrupted.  
     */
    public int[] getCoefficient()
    {
        if (fType != TYPE_FINITE) {
            throw new IllegalStateException("Value does not have a coefficient");
        }
        // The clone keeps callers from altering this instance's digits.
        return (int[])fCoefficient.clone();
    }



    /** Get the coefficient of the value as a string.  This is normalised, as for <code>getCoefficient</code>.  */
    public String getCoefficientAsString()
    {
        if (fType != TYPE_FINITE) {
            throw new IllegalStateException("Value does not have a coefficient");
        }
        
        StringBuffer   result = new StringBuffer(fCoefficient.length);

        for (int  i = 0; i < fCoefficient.length; i++) {
            result.append(DIGITS.charAt(fCoefficient[i]));
        }
        
        return result.toString();
    }



    /** Get the exponent, or power, for the radix of the finite value.  The represented value is
     *  <code>((sign === 0) ? 1 : -1) * coefficient * radix ^^ exponent</code>.*/
    public int getExponent()
    {
        if (fType != TYPE_FINITE) {
            throw new IllegalStateException("Value does not have an exponent");
        }
        return fExponent;
    }



    public byte byteValue()
    {
        // The cast from double converts to int first and keeps the low 8 bits, so 300.0 gives 44
        // and NaN gives 0.
        return (byte)doubleValue();
    }



    public double doubleValue()
    {
        double  result;

        if (fType == TYPE_QUIET_NAN || fType == TYPE_SIGNALING_NAN) {
            result = Double.NaN;

        } else if (fType == TYPE_INFINITY) {

            // fSign is 1 for negative values.
            result = fSign > 0 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;

        } else {

            double   before_point = 0;

            // Calculate the integer part - digits up to the decimal point.
            //
            int  before_point_digits = fCoefficient.length + fExponent;

            // The loop covers all but the last integer digit, multiplying by the radix each step.
            // Positions past the coefficient add zero, so [1,2] with exponent 1 builds 1, 10, 12,
            // 120.
            for (int  i = 0; i < before_point_digits - 1; i++) {
                if (i < fCoefficient.length) {
                    before_point += (double)fCoefficient[i];
                }
                before_point *= (double)fRadix;
            }

            // Calculate the fractional part.
            //
            double  after_point = 0;

            if (before_point_digits <= 0) {
                //  The coefficient contains no integer digits.  Construct the fractional part
                //  from the first hypothetical fractional digit (determined by the exponent) to 
                //  the last digit of the coefficient, padding with zeroes before the coefficient.
                //
                before_point = 0;
                
                // With no integer digits, the fraction is built in the radix, padded with zeros
                // before the coefficient: [1,2] with exponent -4 in radix 10 gives 0.0012.
                for (int i = fCoefficient.length - 1; i >= before_point_digits; i--) {
                    after_point += (i < 0 ? 0 : fCoefficient[i]);
                    after_point /= fRadix;
                }

            } else if (before_point_digits <= fCoefficient.length) {
                //  The coefficient contains integer and fractional digits.  Calculate the fractional part
                //  from the last digit of the coefficient back to the first minor exponent (before_point_digits).
                //
                before_point += (double)fCoefficient[before_point_digits - 1];

                for (int i = fCoefficient.length - 1; i >= before_point_digits; i--) {
                    after_point += fCoefficient[i];
                    after_point /= fRadix;
                }

            }

            double  combined = before_point + after_point;

            result = fSign > 0 ? -combined : combined;
        }

        return result;
    }


     
    public float floatValue()
    {
        return (float)doubleValue();
    }



    public int intValue()
    {
        return (int)doubleValue();
    }



    public long longValue()
    {
        return (long)doubleValue();
    }


     
    public short shortValue()
    {
        return (short)doubleValue();
    }



    /** Return a human-readable representation of this <code>ModelNumber</code>
     *   for debugging purposes only - this is expressed as 
     *   <code>[sign,coefficient(radix),exponent]</code>. */
    public String toString()
    {
        String  result;

        if (fType == TYPE_QUIET_NAN) {
            result = "[NaN]";
        } else if (fType == TYPE_SIGNALING_NAN) {
            result = "[sNaN]";
        } else if (fType == TYPE_INFINITY) {
            result = "[" + fSign + ",Inf]";
        } else {
            result = "[" + fSign + ',' + getCoefficientAsString() + '(' 
                     + fRadix + ")," + fExponent + ']';
        }
    
        return result;
    }



    /** Return <code>true</code> if this is equal to the passed object. */
    public boolean equals(Object  obj) 
    {
        if (obj instanceof ModelNumber) {
            ModelNumber other = (ModelNumber)obj;
            
            // Sign is compared only for infinities and finite values, so all quiet NaNs are equal.
            // Finite values compare coefficient digits and exponent, so 8 x 10^-1 and 80 x 10^-2
            // are not equal.
            if (fType == other.fType && 
                 (fType != TYPE_INFINITY && fType != TYPE_FINITE || fSign == other.fSign) &&
                 (fType != TYPE_FINITE ||
                   (fRadix == other.fRadix &&
                    Arrays.equals(fCoefficient, other.fCoefficient) && fExponent == other.fExponent))) {
                
                return true;
            } 
            
            return false;
        }
        
        // For any other type this is Object identity, which is false.
        return super.equals(obj);
    }



    /** Return a hash code compatible with an <code>equals</code> operator 
     *   defined by this class. */
    public int hashCode()
    {
        int  result = 37 * fType + 1;
        
        if (fType == TYPE_INFINITY || fType == TYPE_FINITE) {
            // Sign is mixed in only for the types whose sign equals compares.
            result = result * (fSign + 1) + 1;
        }

        // The representation is not canonical: equivalent values such as 8^^-1 and 80^^-2 have
        // different representations and hash codes.  We simply take a reasonable set of values
        // from the representation.
        //
        if (fType == TYPE_FINITE) {
            result = result * fRadix + 1;
            for (int  i = 0; i < fCoefficient.length; i++) {
                result = result * fCoefficient[i] + 1;
            }
            result = result * fExponent;
        }

        return result;
    }



    /** Compare this <code>ModelNumber</code> to another object by their <code>double</code> values. */    
    public int compareTo(Object o)
    {
        double   me = doubleValue();
        double   other = ((ModelNumber)o).doubleValue();

        // A NaN on either side gives 0, since both comparisons are false for NaN. The argument
        // must be a ModelNumber, or the cast throws ClassCastException.
        return me < other ? -1 : (me > other ? 1 : 0);
    }

}
