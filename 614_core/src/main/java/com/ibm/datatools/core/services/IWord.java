package com.ibm.datatools.core.services;

/**
 * A word of a naming glossary: its name, abbreviations and kind.
 */
public interface IWord {

	String getName();

	String getAbbreviation();

	String getAlternativeAbbreviation();

	String getType();

	boolean isPrime();

	boolean isClass();

	boolean isBusinessTerm();

	boolean isModifier();

	String getDescription();
}
