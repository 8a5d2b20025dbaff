/*
 * Names predicate-type flags as int bit values. Every constant except PREDICATE_UNRECOGNIZED sets
 * exactly one distinct bit, so several can be ORed into one mask and each can be tested with AND.
 * Bits 0x40, 0x80 and 0x400 through 0x80000 have no name here.
 */
package com.ibm.datatools.dsoe.common;

public class PredicateTypeConstants
{
	
	/**
	 * Zero sets no bit, so it cannot be tested with AND; it only reads as a mask with no flags
	 * set.
	 */
	public static final int PREDICATE_UNRECOGNIZED                               = 0x00000000;
	public static final int PREDICATE_RECOGNIZED                                 = 0x00000001;
	public static final int PREDICATE_BOOLEAN_FACTOR                             = 0x00000002;
	public static final int PREDICATE_LOCAL                                      = 0x00000004;
	public static final int PREDICATE_LOCAL_LITERAL                              = 0x00000008;
	
	// Ignorable predicate types:
	public static final int PREDICATE_IGNORABLE_FUNC                             = 0x00000010;

	public static final int PREDICATE_OR                                         = 0x00000020;
	public static final int PREDICATE_JOIN                                       = 0x00000100;

	public static final int PREDICATE_JOIN_SIMPLE                                = 0x00000200;
	public static final int PREDICATE_IN_SIMPLE                                  = 0x00100000;
	public static final int PREDICATE_LIKE_SIMPLE                                = 0x00200000;

	// Reserved predicate types:
	public static final int PREDICATE_RESERVED1                                  = 0x01000000;
	public static final int PREDICATE_RESERVED2                                  = 0x02000000;
	public static final int PREDICATE_RESERVED3                                  = 0x04000000;
	public static final int PREDICATE_RESERVED4                                  = 0x08000000;
	public static final int PREDICATE_RESERVED5                                  = 0x10000000;
	public static final int PREDICATE_RESERVED6                                  = 0x20000000;
	public static final int PREDICATE_RESERVED7                                  = 0x40000000;
	/**
	 * 0x80000000 is the int sign bit, so this value is negative; test masks with != 0 rather than
	 * > 0.
	 */
	public static final int PREDICATE_RESERVED8                                  = 0x80000000;


}
