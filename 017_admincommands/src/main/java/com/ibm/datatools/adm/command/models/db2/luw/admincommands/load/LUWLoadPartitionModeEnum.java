package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enum of partition modes. The name and literal are the same text for every constant, so
 * get(String) and getByName(String) always return the same constant for the same input.
 */
public enum LUWLoadPartitionModeEnum implements Enumerator {
		DEFAULT(0, "DEFAULT", "DEFAULT"), 
		PARTITION_AND_LOAD(1, "PARTITION_AND_LOAD", "PARTITION_AND_LOAD"), 
		PARTITION_ONLY(2, "PARTITION_ONLY", "PARTITION_ONLY"), 
		LOAD_ONLY(3, "LOAD_ONLY", "LOAD_ONLY"), 
		LOAD_ONLY_VERIFY_PART(4, "LOAD_ONLY_VERIFY_PART", "LOAD_ONLY_VERIFY_PART"), 
		ANALYZE(5, "ANALYZE", "ANALYZE");
	
		/**
		 * The '<em><b>Default</b></em>' literal value.
		 * @see #DEFAULT
		 */
	    public static final int DEFAULT_VALUE = 0;

		/**
		 * The '<em><b>Partition and Load</b></em>' literal value.
		 * @see #PARTITION_AND_LOAD
		 */
	    public static final int PARTITION_AND_LOAD_VALUE = 1;

		/**
		 * The '<em><b>Partition Only</b></em>' literal value.
		 * @see #PARTITION_ONLY
		 */
	    public static final int PARTITION_ONLY_VALUE = 2;

		/**
		 * The '<em><b>Load Only</b></em>' literal value.
		 * @see #LOAD_ONLY
		 */
	    public static final int LOAD_ONLY_VALUE = 3;

		/**
		 * The '<em><b>Load Only Verify Part</b></em>' literal value.
		 * @see #LOAD_ONLY_VERIFY_PART
		 */
	    public static final int LOAD_ONLY_VERIFY_PART_VALUE = 4;

		/**
		 * The '<em><b>Analyze</b></em>' literal value.
		 * @see #ANALYZE
		 */
	    public static final int ANALYZE_VALUE = 5;

		/**
		 * An array of all the '<em><b>Partition Mode Enum</b></em>' enumerators.
		 */
		private static final LUWLoadPartitionModeEnum[] VALUES_ARRAY =
			new LUWLoadPartitionModeEnum[] {
				DEFAULT,
				PARTITION_AND_LOAD,
				PARTITION_ONLY,
				LOAD_ONLY,
				LOAD_ONLY_VERIFY_PART,
				ANALYZE,
			};

		/**
		 * A public read-only list of all the '<em><b>Partition Mode Enum</b></em>' enumerators.
		 */
		public static final List<LUWLoadPartitionModeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' literal with the specified literal value.
		 */
		public static LUWLoadPartitionModeEnum get(String literal) {
			// Compares against toString(), which returns the literal. A null or unknown literal
			// never matches and the method returns null, never throws.
			for (int i = 0; i < VALUES_ARRAY.length; ++i) {
				LUWLoadPartitionModeEnum result = VALUES_ARRAY[i];
				if (result.toString().equals(literal)) {
					return result;
				}
			}
			return null;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' literal with the specified name.
		 */
		public static LUWLoadPartitionModeEnum getByName(String name) {
			// Compares with getName(). equals(null) is false, so a null name returns null rather
			// than throwing.
			for (int i = 0; i < VALUES_ARRAY.length; ++i) {
				LUWLoadPartitionModeEnum result = VALUES_ARRAY[i];
				if (result.getName().equals(name)) {
					return result;
				}
			}
			return null;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' literal with the specified integer value.
		 */
		public static LUWLoadPartitionModeEnum get(int value) {
			// Codes run 0 to 5 in declaration order. The mapping goes through the *_VALUE
			// constants, not ordinal(), so reordering the constants does not change any code. A
			// value outside 0 to 5 returns null.
			switch (value) {
				case DEFAULT_VALUE: return DEFAULT;
				case PARTITION_AND_LOAD_VALUE: return PARTITION_AND_LOAD;
				case PARTITION_ONLY_VALUE: return PARTITION_ONLY;
				case LOAD_ONLY_VALUE: return LOAD_ONLY;
				case LOAD_ONLY_VERIFY_PART_VALUE: return LOAD_ONLY_VERIFY_PART;
				case ANALYZE_VALUE: return ANALYZE;			
			}
			return null;	
		}

		/**
		 * The int value of the enumerator.
		 */
		private final int value;

		/**
		 * The name of the enumerator.
		 */
		private final String name;

		/**
		 * The literal value of the enumerator.
		 */
		private final String literal;

		/**
		 * Only this class can construct instances.
		 */
		private LUWLoadPartitionModeEnum(int value, String name, String literal) {
			// All three fields are final and set only here, so each constant's value, name and
			// literal never change after class initialization.
			this.value = value;
			this.name = name;
			this.literal = literal;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' enumerator int value.
		 */
		public int getValue() {
		  return value;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' enumerator name.
		 */
		public String getName() {
		  return name;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' enumerator literal value.
		 */
		public String getLiteral() {
		  return literal;
		}

		/**
		 * Returns the '<em><b>Partition Mode Enum</b></em>' enumerator literal value, which is its string representation.
		 */
		public String toString() {
			// The literal is the string form. Keep this in step with get(String), which looks
			// constants up by this text.
			return literal;
		}	
	}
