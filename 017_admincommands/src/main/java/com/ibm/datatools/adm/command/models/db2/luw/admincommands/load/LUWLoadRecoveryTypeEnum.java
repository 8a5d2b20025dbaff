package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Enum of load recovery types. Unlike the other load enums, the COPY_* literals differ from their
 * names: they contain spaces, and COPY_USE_LIBRARY's literal does not follow its name.
 */
public enum LUWLoadRecoveryTypeEnum implements Enumerator {
		DEFAULT(0, "DEFAULT", "DEFAULT"), 
		NONRECOVERABLE(1, "NONRECOVERABLE", "NONRECOVERABLE"), 
		/**
		 * The literal "COPY NO" has a space where the name has an underscore. get("COPY NO") finds
		 * this constant, but get("COPY_NO") returns null, so the underscore form needs getByName.
		 */
		COPY_NO(2, "COPY_NO", "COPY NO"), 
		COPY_TO_DIRECTORY(3, "COPY_TO_DIRECTORY", "COPY YES TO"), 
		COPY_USE_TSM(4, "COPY_USE_TSM", "COPY YES USE TSM"), 
		COPY_USE_LIBRARY(5, "COPY_USE_LIBRARY", "COPY YES LOAD");

		/**
		 * The '<em><b>Default</b></em>' literal value.
		 * @see #DEFAULT
		 */
	    public static final int DEFAULT_VALUE = 0;

		/**
		 * The '<em><b>Nonrecoverable</b></em>' literal value.
		 * @see #NONRECOVERABLE
		 */
	    public static final int NONRECOVERABLE_VALUE = 1;

		/**
		 * The '<em><b>Copy No</b></em>' literal value.
		 * @see #COPY_NO
		 */
	    public static final int COPY_NO_VALUE = 2;

		/**
		 * The '<em><b>Copy To Directory</b></em>' literal value.
		 * @see #COPY_TO_DIRECTORY
		 */
	    public static final int COPY_TO_DIRECTORY_VALUE = 3;

		/**
		 * The '<em><b>Copy Use TSM</b></em>' literal value.
		 * @see #COPY_USE_TSM
		 */
	    public static final int COPY_USE_TSM_VALUE = 4;

		/**
		 * The '<em><b>Copy Use Library</b></em>' literal value.
		 * @see #COPY_USE_LIBRARY
		 */
	    public static final int COPY_USE_LIBRARY_VALUE = 5;

		/**
		 * An array of all the '<em><b>Recovery Type Enum</b></em>' enumerators.
		 */
		private static final LUWLoadRecoveryTypeEnum[] VALUES_ARRAY =
			new LUWLoadRecoveryTypeEnum[] {
				DEFAULT,
				NONRECOVERABLE,
				COPY_NO,
				COPY_TO_DIRECTORY,
				COPY_USE_TSM,
				COPY_USE_LIBRARY,
			};

		/**
		 * A public read-only list of all the '<em><b>Recovery Type Enum</b></em>' enumerators.
		 */
		public static final List<LUWLoadRecoveryTypeEnum> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' literal with the specified literal value.
		 */
		public static LUWLoadRecoveryTypeEnum get(String literal) {
			// Looks up by literal (toString()), so COPY_* constants need the spaced text, such as
			// "COPY YES TO". A null or unknown literal returns null.
			for (int i = 0; i < VALUES_ARRAY.length; ++i) {
				LUWLoadRecoveryTypeEnum result = VALUES_ARRAY[i];
				if (result.toString().equals(literal)) {
					return result;
				}
			}
			return null;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' literal with the specified name.
		 */
		public static LUWLoadRecoveryTypeEnum getByName(String name) {
			// Name lookup uses the underscore form, such as "COPY_TO_DIRECTORY". A null or unknown
			// name returns null.
			for (int i = 0; i < VALUES_ARRAY.length; ++i) {
				LUWLoadRecoveryTypeEnum result = VALUES_ARRAY[i];
				if (result.getName().equals(name)) {
					return result;
				}
			}
			return null;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' literal with the specified integer value.
		 */
		public static LUWLoadRecoveryTypeEnum get(int value) {
			// Codes 0 to 5 map through the *_VALUE constants. Any other int returns null.
			switch (value) {
				case DEFAULT_VALUE: return DEFAULT;
				case NONRECOVERABLE_VALUE: return NONRECOVERABLE;
				case COPY_NO_VALUE: return COPY_NO;
				case COPY_TO_DIRECTORY_VALUE: return COPY_TO_DIRECTORY;
				case COPY_USE_TSM_VALUE: return COPY_USE_TSM;
				case COPY_USE_LIBRARY_VALUE: return COPY_USE_LIBRARY;			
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
		private LUWLoadRecoveryTypeEnum(int value, String name, String literal) {
			this.value = value;
			this.name = name;
			this.literal = literal;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' enumerator int value.
		 */
		public int getValue() {
		  return value;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' enumerator name.
		 */
		public String getName() {
		  return name;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' enumerator literal value.
		 */
		public String getLiteral() {
		  return literal;
		}

		/**
		 * Returns the '<em><b>Recovery Type Enum</b></em>' enumerator literal value, which is its string representation.
		 */
		public String toString() {
			return literal;
		}	
	}
