/*
 * Mutable row model holding five strings, one per table column; the label provider reads them
 * through the getters and the cell modifier writes them through the setters. Values are stored as
 * given, with no checks, so length, precision and scale stay text.
 */
package com.ibm.datatools.mdsi.bridge.dapiui.table;

public class TransformerPatternElement  {

	public static final String[] PATTERN_STRINGS    = {"%name", "%num", "%date", "%"};

	private String        _sPattern;
	private String        _sDataType;
	private String        _sLength;
	private String        _sPrecision;
	private String        _sScale;
	
	/**
	 * Sets only the pattern, to the first PATTERN_STRINGS entry; the other four fields stay null.
	 */
	public TransformerPatternElement() {
		this._sPattern     = PATTERN_STRINGS[0];
	}
	
	public TransformerPatternElement(String sPattern, String sDataType, String sLength, String sPrecision, String sScale) {
		this._sPattern     = sPattern;
		this._sDataType    = sDataType;
		this._sLength      = sLength;
		this._sPrecision   = sPrecision;
		this._sScale       = sScale;
	}
	
	public String getPattern()    {return _sPattern;}
	public String getDataType()   {return _sDataType;}
	public String getLength()     {return _sLength;}
	public String getPrecision()  {return _sPrecision;}
	public String getScale()      {return _sScale;}

	
	public void   setPattern(String sPattern)   {_sPattern   = sPattern;}
	public void   setDataType(String sDataType) {_sDataType  = sDataType;}
	public void   setLength(String sLength)     {_sLength    = sLength;}
	public void   setPrecision(String sPrecision){_sPrecision = sPrecision;}
	public void   setScale(String sScale)       {_sScale      = sScale;}

}
