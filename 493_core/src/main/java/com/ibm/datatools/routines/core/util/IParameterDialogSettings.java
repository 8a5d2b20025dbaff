/*
 * Declares a named, nested key-value settings store. Sections are added, looked up and removed by
 * name or by object. Each key holds a string, string array, boolean or numeric value. The whole
 * tree can be loaded from and saved to a Reader, a Writer or a named file.
 */
package com.ibm.datatools.routines.core.util;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;
import java.util.Set;

/**
 *  Interface defining parameter dialog settings.
 */
public interface IParameterDialogSettings {


	public abstract IParameterDialogSettings addNewSection(String name);
	
	public abstract void addSection(IParameterDialogSettings section);
	
	/**
	 * Removal by name returns the removed section, while removal by object returns nothing.
	 */
	public abstract IParameterDialogSettings removeSection(String name);
	
	public abstract void removeSection(IParameterDialogSettings section);
	
	public abstract String get(String key);
	
	public abstract String[] getArray(String key);
	
	public abstract boolean getBoolean(String key);
	
	/**
	 * The numeric getters declare NumberFormatException, so a caller reading a key whose value
	 * does not parse as that type must be ready to catch it.
	 */
	public abstract double getDouble(String key) throws NumberFormatException;

	public abstract float getFloat(String key) throws NumberFormatException;
	
	public abstract int getInt(String key) throws NumberFormatException;
	
	public abstract long getLong(String key) throws NumberFormatException;
	
	public abstract String getName();
	
	public abstract IParameterDialogSettings getSection(String key);
	 
	public abstract IParameterDialogSettings[] getSections();
	
	/**
	 * Raw Map and Set types are used here, so callers must cast the entries they read.
	 */
	public abstract Map getArrayItems();
	
	public abstract Set getItemKeys();
	
	/**
	 * Both load and save overloads let IOException propagate to the caller.
	 */
	public abstract void load(Reader reader) throws IOException;
	
	public abstract void load(String filename) throws IOException;
	
	public abstract void put(String key, String[] value);
	
	public abstract void put(String key, double value);
	
	public abstract void put(String key, float value);
	
	public abstract void put(String key, int value);
	
	public abstract void put(String key, long value);
	
	public abstract void put(String key, String value);

	public abstract void put(String key, boolean value);

	public abstract void save(Writer writer) throws IOException;
	
	public abstract void save(String filename) throws IOException;
}
