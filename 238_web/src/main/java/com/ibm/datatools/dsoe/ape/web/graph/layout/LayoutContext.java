/*
 * Holds the text metrics and settings shared by one layout pass: three font heights, five
 * string-to-width tables (one for node ids, four for label lines), the locale, an expanded-version
 * flag and the node configuration provider given at construction. Measuring code stores widths
 * through the put methods, and LayoutUtility.getNodeDimension reads the id width, label A and B
 * widths, label A font height and locale back to size each node box. Every width getter returns 0
 * for a key that Utility.isEmptyString rejects or that was never stored, so an unmeasured label
 * adds no width instead of failing.
 */
package com.ibm.datatools.dsoe.ape.web.graph.layout;

import com.ibm.datatools.dsoe.ape.web.adaptor.api.INodeConfigurationProvider;
import com.ibm.datatools.dsoe.ape.web.util.Utility;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class LayoutContext
{
	/**
	 * All three heights stay 0 until set. With a label A height of 0, getNodeDimension returns
	 * only the vertical padding of 8 as a node's height.
	 */
	private int labelAFontHeight=0;
	private int idFontHeight=0;
	private int labelBFontHeight=0;
	/**
	 * getNodeDimension looks ids up as "(" + number + ")", so widths must be stored under the
	 * parenthesised form, e.g. "(3)".
	 */
	private Map<String,Integer> idWidths=null; //the widths are indexed by NumberLabel
	private Map<String,Integer> labelAWidths=null; //the widths are indexed by namelabel
	private Map<String,Integer> labelBWidths=null; //the widths are indexed by Label
	private Map<String,Integer> labelCWidths=null; //the widths are indexed by Label
	private Map<String,Integer> labelDWidths=null; //the widths are indexed by Label
	/**
	 * Defaults to false until setExpandedVersion is called.
	 */
	private boolean expandedVersion=false;
	/**
	 * Stays null until setLocale is called; getNodeDimension passes it to the subheading
	 * translation.
	 */
	private Locale locale;
	private INodeConfigurationProvider nodeConfigurationProvider=null;
	
	public LayoutContext(INodeConfigurationProvider provider)
	{
		// Hashtable refuses null keys, and the empty-key guards in the put and get methods keep
		// such keys away from it.
		idWidths=new Hashtable<String,Integer>();
		labelAWidths=new Hashtable<String,Integer>();
		labelBWidths=new Hashtable<String,Integer>();
		labelCWidths=new Hashtable<String,Integer>();
		labelDWidths=new Hashtable<String,Integer>();		
		nodeConfigurationProvider=provider;
	}
	public INodeConfigurationProvider getNodeConfigurationProvider()
	{
		return nodeConfigurationProvider;
	}
	public int getLabelAFontHeight()
	{
		return labelAFontHeight;
	}
	public void setLabelAFontHeight(int labelAFontHeight)
	{
		this.labelAFontHeight = labelAFontHeight;
	}
	public int getIdFontHeight()
	{
		return idFontHeight;
	}
	public void setIdFontHeight(int idFontHeight)
	{
		this.idFontHeight = idFontHeight;
	}
	public int getLabelBFontHeight()
	{
		return labelBFontHeight;
	}
	public void setLabelBFontHeight(int labelBFontHeight)
	{
		this.labelBFontHeight = labelBFontHeight;
	}
	/**
	 * For example, getIdWidth("(7)") returns 0 until putIdWidth("(7)", w) has run, then returns w.
	 * The four label getters below follow the same pattern.
	 */
	public int getIdWidth(String key)
	{
		if (Utility.isEmptyString(key))
		{
			return 0;
		}
		Integer value=idWidths.get(key);
		if (value==null)
		{
			return 0;
		}
		else
		{
			return value;
		}
	}
	/**
	 * A second put for the same key overwrites the earlier width. Empty keys are dropped silently,
	 * and their getter returns 0 anyway.
	 */
	public void putIdWidth(String key, int value)
	{
		if (Utility.isEmptyString(key))
		{
			return;
		}
		idWidths.put(key,value);
	}
	public int getLabelAWidth(String key)
	{
		if (Utility.isEmptyString(key))
		{
			return 0;
		}		
		Integer value=labelAWidths.get(key);
		if (value==null)
		{
			return 0;
		}
		else
		{
			return value;
		}
	}
	public void putLabelAWidth(String key, int value)
	{
		if (Utility.isEmptyString(key))
		{
			return;
		}		
		labelAWidths.put(key,value);
	}	
	public int getLabelBWidth(String key)
	{
		if (Utility.isEmptyString(key))
		{
			return 0;
		}		
		Integer value=labelBWidths.get(key);
		if (value==null)
		{
			return 0;
		}
		else
		{
			return value;
		}
	}
	public void putLabelBWidth(String key, int value)
	{
		if (Utility.isEmptyString(key))
		{
			return;
		}		
		labelBWidths.put(key,value);
	}
	
	public int getLabelCWidth(String key)
	{
		if (Utility.isEmptyString(key))
		{
			return 0;
		}		
		Integer value=labelCWidths.get(key);
		if (value==null)
		{
			return 0;
		}
		else
		{
			return value;
		}
	}
	public void putLabelCWidth(String key, int value)
	{
		if (Utility.isEmptyString(key))
		{
			return;
		}		
		labelCWidths.put(key,value);
	}
	
	public int getLabelDWidth(String key)
	{
		if (Utility.isEmptyString(key))
		{
			return 0;
		}		
		Integer value=labelDWidths.get(key);
		if (value==null)
		{
			return 0;
		}
		else
		{
			return value;
		}
	}
	public void putLabelDWidth(String key, int value)
	{
		if (Utility.isEmptyString(key))
		{
			return;
		}		
		labelDWidths.put(key,value);
	}	
	
	/**
	 * Get locale
	 * @return
	 */
	public Locale getLocale()
	{
		return locale;
	}
	/**
	 * Set locale
	 * @param locale
	 */
	public void setLocale(Locale locale)
	{
		this.locale = locale;
	}
	/**
	 * true if it is expanded version
	 * @return
	 */
	public boolean isExpandedVersion()
	{
		return expandedVersion;
	}
	
	/**
	 * Set expanded version flag
	 * @param expandedVersion
	 */
	public void setExpandedVersion(boolean expandedVersion)
	{
		this.expandedVersion = expandedVersion;
	}
}
