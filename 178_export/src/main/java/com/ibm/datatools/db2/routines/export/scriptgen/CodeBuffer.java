package com.ibm.datatools.db2.routines.export.scriptgen;

/**
 * A code buffer, which wraps a <CODE>StringBuffer</CODE> and adds
 * indentation: whenever a new line is started, the current indentation
 * level is written as tab characters before the next appended value.
 * <P>
 * <B>Example:</B>
 * <P>
 * <PRE>
 * sb.put("if (1 == 1) {").nl()
 *   .indent()
 *   .put("System.out.println(\"1 == 1\");").nl()
 *   .undent()
 *   .put("}").nl();
 *
 * will produce:
 *
 * if (1 == 1) {
 * 	System.out.println("1 == 1");
 * }
 *
 * </PRE>
 * <P>
 */
public class CodeBuffer
{

	/**
	 * Member variables
	 */
	private StringBuffer _buffer = new StringBuffer(2048);
	private int _indent = 0;
	/**
	 * True means the next non-line-break character starts a line and must first receive the
	 * indentation tabs.
	 */
	private boolean _eol = true;

	/**
	 * Construct instance of code buffer.
	 */
	public CodeBuffer()
	{
	}

	/**
	 * Writes one tab per indent level and clears the line-start flag, so a line is indented only
	 * once however many put calls follow.
	 */
	private void doIndent()
	{
		_eol = false;
		final int indent = _indent;
		for(int n = 0; n < indent; n++)
			_buffer.append('\t');
	}

	/**
	 * Adds end-of-line character.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer nl()
	{
		_buffer.append('\n');
		_eol = true;
		return this;
	}
	
	/**
	 * Adds tab character. This method does not respect indentation setting.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer tab()
	{
		// Tabs are written straight to the buffer without checking the line-start flag, so a tab
		// at line start comes before the indentation.
		_buffer.append('\t');
		return this;
	}

	/**
	 * Indent <EM>next</EM> line added.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer indent()
	{
		_indent ++;
		return this;
	}

	/**
	 * Undent <EM>next</EM> line added.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer undent()
	{
		// Nothing stops the level going below zero; a negative level simply writes no tabs until
		// it is raised again.
		_indent --;
		return this;
	}

	/**
	 * Appends boolean to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(boolean aValue)
	{
		if (_eol) 
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends character to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(char aValue)
	{
		if (_eol)
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends character-vector to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(char[] aValue)
	{
		if (_eol)
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends double to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(double aValue)
	{
		if (_eol) 
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends float to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(float aValue)
	{
		if (_eol)
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends integer to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(int aValue)
	{
		if (_eol)
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends long (integer) to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(long aValue)
	{
		if (_eol)
			doIndent();
		_buffer.append(aValue);
		return this;
	}

	/**
	 * Appends string representation of an object to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	
	public CodeBuffer put(Object aValue)
	{
		if (_eol)
			doIndent();
		// A null object throws NullPointerException here, unlike put(String), which ignores null.
		_buffer.append(aValue.toString());
		return this;
	}

	/**
	 * Appends string to buffer.
	 *
	 * @return  a reference to this code buffer
	 */
	public CodeBuffer put(String s)
	{
		// Null and empty strings are ignored, so they neither indent nor clear the line-start
		// flag.
		if (s == null)
			return this;

		final int sourceLength = s.length(); 
		if (sourceLength == 0)
			return this;

		if (_eol)
			doIndent();

		for (int n = 0; n < sourceLength; n++)
		{
			char current = s.charAt(n);
			// Embedded line breaks are copied as they are, and each following line is indented on
			// its first other character; with level 1, "a\nb" gives "\ta\n\tb".
			if (current == '\r' || current == '\n')
			{
				// A "\r\n" pair counts as one line start, since both characters only set the flag.
				_eol = true; // <CODE>doIndent()</CODE> will be
				            // called before the next non-line-break character
			}
			else if (_eol)
			{
				doIndent();
			}
			_buffer.append(current);
		}

		return this;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		return _buffer.toString();
	}

	/**
	 * Get current setting for indentation level.
	 * 
	 * @return  current indentation level.
	 */
	public int getIndent()
	{
		return _indent;
	}

	/**
	 * Set indentation level setting.
	 * 
	 * @param aValue  indentation level setting
	 */
	public void setIndent(int aValue)
	{
		_indent = aValue;
	}

}
