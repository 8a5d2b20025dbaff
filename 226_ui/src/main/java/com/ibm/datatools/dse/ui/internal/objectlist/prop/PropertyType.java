/*
 * Lists the value types a property can hold and maps a type name to its constant. Matching ignores
 * case, and a name that matches no constant gives null.
 */
package com.ibm.datatools.dse.ui.internal.objectlist.prop;

/**
 * Enumeration of the property types.
 */
public enum PropertyType 
{

	STRING,
	INTEGER,
	BIGINTEGER,
	FLOAT,
	DECIMAL,
	BOOLEAN,
	DATE,
	TIMESTAMP,
	IMAGE;
	
	public static PropertyType parseType(String typeName)
	{
		// A null or empty name becomes a space, which no case matches, so the method returns null
		// instead of failing.
		char ch = (typeName == null || typeName.length() < 1) ? ' ' : typeName.charAt(0);
		switch ( ch )
		{
			case 'S':
			case 's':{ if ( "STRING".equalsIgnoreCase(typeName)) return STRING; break; }
			case 'I':
			// Names that share a first letter are tested in turn, e.g. "image" fails INTEGER and
			// then matches IMAGE.
			case 'i':{ if ( "INTEGER".equalsIgnoreCase(typeName)) return INTEGER; if ( "IMAGE".equalsIgnoreCase(typeName)) return IMAGE; break; }
			case 'B':
			case 'b':{ if ( "BIGINTEGER".equalsIgnoreCase(typeName)) return BIGINTEGER; if ( "BOOLEAN".equalsIgnoreCase(typeName)) return BOOLEAN; break; }
			case 'D':
			case 'd':{ if ( "DATE".equalsIgnoreCase(typeName)) return DATE; if ( "DECIMAL".equalsIgnoreCase(typeName)) return DECIMAL; break; }
			case 'F':
			case 'f':{ if ( "FLOAT".equalsIgnoreCase(typeName)) return FLOAT; break; }
			case 'T':
			case 't':{ if ( "TIMESTAMP".equalsIgnoreCase(typeName)) return TIMESTAMP; break; }
		}
		return null;
	}
	
}
