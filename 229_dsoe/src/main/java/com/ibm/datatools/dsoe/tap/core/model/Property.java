/*
 * Holds a named value read from an XML element and writes it back out as XML. The one-argument
 * load copies attributes literally, and the five-argument load evaluates switcher, value and
 * defaultValue expressions through the parser service. Both loads share the same fields: data
 * holds the raw or evaluated object, value its string form, and encoding selects whether
 * attributes pass through TAPUtil's assic2String or string2Assic helpers. When a converter is
 * named, it is instantiated by reflection and given the whole property through convert(this), so
 * it can rewrite fields after data is set. With ignoreExp set, most failures of the five-argument
 * load clear fields instead of throwing.
 */
package com.ibm.datatools.dsoe.tap.core.model;

import com.ibm.datatools.dsoe.tap.core.internal.IConverter;
import com.ibm.datatools.dsoe.tap.core.internal.TAPUtil;
import com.ibm.datatools.dsoe.tap.core.internal.exception.ParserException;
import com.ibm.datatools.dsoe.tap.core.internal.parser.IParserService;
import com.ibm.datatools.dsoe.tap.core.internal.parser.ParserServiceMgr;
import com.ibm.datatools.dsoe.tap.core.util.TAPLogTracer;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Property implements IData
{

	private static final String CLASSNAME = Property.class.getName();

	/**
	 * Each instance obtains its own parser, and only the five-argument load uses it, to evaluate
	 * the switcher, value and defaultValue expressions.
	 */
	private IParserService parser = ParserServiceMgr.getParser();

	private String name = "";

	/**
	 * Holds the raw attribute text or the evaluated object, while value holds its string form.
	 */
	private Object data = null;

	private String group = "";

	private String value = null;

	private String tooltip = "";

	/**
	 * Here -1 means unset, and toXML writes index only when it is greater than -1.
	 */
	private int index = -1;

	private String alignment = "left"; //$NON-NLS-1$ 

	/**
	 * When true, load decodes value, tooltip and data with assic2String, and toXML encodes value
	 * and data with string2Assic.
	 */
	private boolean encoding = false;//Whether text encoding is needed

	/**
	 * When true, the five-argument load clears fields and returns or continues on a missing value,
	 * a parse failure or a converter failure, instead of throwing.
	 */
	private boolean ignoreExp = false;

	private boolean nullable = true;

	/**
	 * Holds the fully qualified IConverter class name; the five-argument load resolves it from
	 * converterMap by the ID in the element.
	 */
	private String converterClass;

	/**
	 * This becomes false when the switcher expression yields Boolean false or fails to parse, and
	 * in both cases the rest of the element is left unread.
	 */
	private boolean switcherStatus = true;

	public boolean getSwitcherStatus()
	{
		return switcherStatus;
	}

	public Property()
	{
	}

	public Property(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public Property(String name, String value, String tooltip)
	{
		this.name = name;
		this.value = value;
		this.tooltip = tooltip;
	}

	public boolean isEncoding()
	{
		return encoding;
	}

	public void setEncoding(boolean encoding)
	{
		this.encoding = encoding;
	}

	public String getTooltip()
	{
		return this.tooltip;
	}

	public void setTooltip(String value)
	{
		this.tooltip = value;
	}

	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}

	public String getGroup()
	{
		return group;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public String getAlignment()
	{
		return alignment;
	}

	public void setAlignment(String alignment)
	{
		this.alignment = alignment;
	}

	public boolean isIgnoreExp()
	{
		return ignoreExp;
	}

	public void setIgnoreExp(boolean ignoreExp)
	{
		this.ignoreExp = ignoreExp;
	}

	public boolean isNullable()
	{
		return nullable;
	}

	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	public String getConverterClass()
	{
		return this.converterClass;
	}

	public void setConverterClass(String converterClass)
	{
		this.converterClass = converterClass;
	}

	/**
	 * Copies attributes literally without evaluating any expression, and returns false only for a
	 * null element. The encoding flag is read before value and tooltip because it chooses their
	 * decoding path. An index the TAPUtil.isInteger check rejects leaves the previous index in
	 * place.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public boolean load(Element element)
	{
		if (element == null)
			return false;
		name = element.getAttribute("name");
		if (element.hasAttribute("alignment"))
		{
			alignment = element.getAttribute("alignment");
		}
		if (element.hasAttribute("index"))
		{
			String ixStr = element.getAttribute("index");
			if (TAPUtil.isInteger(ixStr))
				index = Integer.parseInt(element.getAttribute("index"));
		}
		if (element.hasAttribute("encoding"))
		{
			this.encoding = Boolean.parseBoolean(element.getAttribute("encoding"));
		}
		// Value and tooltip are always overwritten; a missing attribute gives an empty string, as
		// DOM getAttribute does.
		if (encoding)
		{
			value = TAPUtil.assic2String(element.getAttribute("value"), null);
			tooltip = TAPUtil.assic2String(element.getAttribute("tooltip"), null);
		}
		else
		{
			value = element.getAttribute("value");

			tooltip = element.getAttribute("tooltip");
		}
		if (element.hasAttribute("data"))
		{
			if (encoding)
			{
				this.data = TAPUtil.assic2String(element.getAttribute("data"), null);
			}
			else
				this.data = element.getAttribute("data");
			// The converter is looked at only when a data attribute exists; otherwise
			// converterClass keeps its previous value.
			if (element.hasAttribute("converter"))
			{
				converterClass = element.getAttribute("converter");
			}
			else
			{
				converterClass = null;
			}
			if (converterClass != null)
			{
				try
				{
					// The class is loaded without static initialisation, through Property's class
					// loader. A class that is not an IConverter makes asSubclass throw
					// ClassCastException, which is not caught here. convert(this) runs after data,
					// value and tooltip are set but before group is read.
					Class<? extends IConverter> cls = Class.forName(converterClass, false,
							Property.class.getClassLoader()).asSubclass(IConverter.class);
					IConverter converter = cls.newInstance();
					converter.convert(this);
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
				catch (InstantiationException e)
				{
					e.printStackTrace();
				}
			}
		}

		if (element.hasAttribute("group"))
		{
			this.group = element.getAttribute("group");
		}
		return true;
	}

	/**
	 * Evaluates the element's expressions against the given context, variable and UDF maps. A null
	 * element, a missing name or a missing value raises ParserException, and the last two do so
	 * only when ignoreExp is false.
	 */
	@SuppressWarnings("unchecked")
	public void load(Element element, Map<String, Object> context, Map<String, String> udfMap,
			Map<String, String> varMap, Map<String, String> converterMap) throws Exception
	{
		String selfMethodName = "load(Element element, Map<String, Object> context, Map<String, String> udfMap,"
				+ "Map<String, String> varMap)"; //$NON-NLS-1$

		if (element == null)
		{
			ParserException e = new ParserException(
					"Exception: Input xml element is null when loading property."); //$NON-NLS-1$
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer.exceptionLogTrace(e, Property.CLASSNAME, selfMethodName,
						"Exception: Input xml element is null when loading property."); //$NON-NLS-1$
			throw e;
		}
		// Only a Boolean result is used, and an empty attribute, a null result or a non-Boolean
		// result lets loading continue. For example, a switcher that yields false returns at once
		// and leaves name and value untouched.
		if (element.hasAttribute("switcher"))
		{
			String switcherExp = element.getAttribute("switcher");
			if (!(switcherExp == null || switcherExp.isEmpty()))
			{
				try
				{
					Object status = parser.parseData(context, varMap, udfMap, switcherExp);
					if (status != null && status.getClass() == Boolean.class)
					{
						switcherStatus = (Boolean) status;
						if (!switcherStatus)
						{
							if (TAPLogTracer.isTraceEnabled())
								TAPLogTracer.exitTraceOnly(Property.CLASSNAME, selfMethodName,
										"load end!");
							return;
						}
					}
				}
				catch (ParserException e)
				{
					switcherStatus = false;
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
								"Exception orrurs when parsing property switcher."); //$NON-NLS-1$
						if (element.hasAttribute("name"))
						{
							TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
									"Property name: " + element.getAttribute("name")); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}
					return;
				}
			}
		}
		// These flags are read before name and value so that the error branches below see this
		// element's ignoreExp.
		if (element.hasAttribute("ignoreExp"))
		{
			ignoreExp = Boolean.parseBoolean(element.getAttribute("ignoreExp"));
		}
		if (element.hasAttribute("nullable"))
		{
			nullable = Boolean.parseBoolean(element.getAttribute("nullable"));
		}

		if (element.hasAttribute("name"))
		{
			name = element.getAttribute("name");
			String valueStr = "";
			if (element.hasAttribute("value"))
			{
				valueStr = element.getAttribute("value");
				// Index and encoding are read only when a value attribute exists, and index is
				// parsed without a check, so a NumberFormatException propagates.
				if (element.hasAttribute("index"))
				{
					index = Integer.parseInt(element.getAttribute("index"));
				}
				if (element.hasAttribute("encoding"))
				{
					this.encoding = Boolean.parseBoolean(element.getAttribute("encoding"));
				}
			}
			else
			{
				ParserException e = new ParserException(
						"Exception: Input xml element does not have value attribute when loading property."); //$NON-NLS-1$
				if (TAPLogTracer.isTraceEnabled())
					TAPLogTracer
							.exceptionLogTrace(
									e,
									Property.CLASSNAME,
									selfMethodName,
									"Exception: Input xml element does not have value attribute when loading property."); //$NON-NLS-1$
				value = null;
				data = null;
				if (!ignoreExp)
					throw e;
				else
					return;
			}

			// If the expression yields an Integer 5, data becomes 5 and value becomes "5"; a null
			// result gives data null and value "".
			try
			{
				Object obj = parser.parseData(context, varMap, udfMap, valueStr);
				this.data = obj;

				value = obj == null ? "" : obj.toString();

			}

			catch (ParserException e)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
							"Error orrurs in property: " + name); //$NON-NLS-1$
					TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
							"Its value string: " + valueStr); //$NON-NLS-1$
				}
				// Both fields are cleared, and with ignoreExp set, loading goes on to group,
				// converter and defaultValue.
				data = null;
				value = null;
				if (!ignoreExp)
					throw e;
			}

			if (element.hasAttribute("group"))
			{
				group = element.getAttribute("group");
			}

			// The attribute is an ID looked up in converterMap, and the resolved class name is
			// stored so that toXML writes the class name rather than the ID. Any exception from
			// lookup, reflection or convert is rethrown unless ignoreExp is set.
			if (element.hasAttribute("converter"))
			{
				try
				{
					String converterID = element.getAttribute("converter");
					String converterClassName = converterMap.get(converterID);
					converterClass = converterClassName;
					Class<? extends IConverter> cls = Class.forName(converterClassName, false,
							Property.class.getClassLoader()).asSubclass(IConverter.class);
					IConverter converter = cls.newInstance();

					converter.convert(this);
				}
				catch (Exception e)
				{
					if (TAPLogTracer.isTraceEnabled())
					{
						TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
								"Fild to reflect converter. "); //$NON-NLS-1$
					}
					if (!ignoreExp)
						throw e;
				}
			}

			// This runs after the converter, so it compares the converted data. When the
			// defaultValue expression evaluates to an object equal to data, value is replaced by
			// defaultMessage if present, while data keeps the object.
			try
			{
				if (data != null && element.hasAttribute("defaultValue"))
				{
					String defaultValueStr = element.getAttribute("defaultValue");
					Object defaultObj = parser.parseData(context, varMap, udfMap, defaultValueStr);
					if (data.equals(defaultObj))
					{
						if (element.hasAttribute("defaultMessage"))
						{
							value = element.getAttribute("defaultMessage");
						}
					}
				}
			}
			catch (ParserException e)
			{
				if (TAPLogTracer.isTraceEnabled())
				{
					TAPLogTracer.exceptionTraceOnly(e, Property.CLASSNAME, selfMethodName,
							"Error orrurs when parse default value of property: " + name); //$NON-NLS-1$
				}
				// On failure value becomes empty but data keeps the evaluated object.
				value = "";
				if (!ignoreExp)
					throw e;
			}
		}
		else
		{
			// Without a name, name, value and data are reset before the optional throw.
			ParserException e = new ParserException(
					"Exception: Input xml element does not have name attribute when loading property."); //$NON-NLS-1$
			if (TAPLogTracer.isTraceEnabled())
				TAPLogTracer
						.exceptionLogTrace(
								e,
								Property.CLASSNAME,
								selfMethodName,
								"Exception: Input xml element does not have name attribute when loading property."); //$NON-NLS-1$
			name = "";
			value = null;
			data = null;
			if (!ignoreExp)
				throw e;
		}
	}

	/**
	 * Builds a Property element from the current fields, writing index, data, converter and group
	 * only when set. The encoding attribute is always written so that load(Element) decodes value
	 * and data the same way they are encoded here.
	 */
	public Node toXML(Document doc)
	{
		Element rootElement = doc.createElement("Property");
		rootElement.setAttribute("name", name);
		if (index > -1)
		{
			rootElement.setAttribute("index", String.valueOf(index));
		}
		if (alignment != null)
		{
			rootElement.setAttribute("alignment", alignment);
		}

		if (data != null)
		{
			rootElement.setAttribute("data", data.toString());
		}

		if (converterClass != null)
		{
			// A blank converter name is omitted, and a non-blank one is written trimmed.
			if (converterClass.trim().length() > 0)

				rootElement.setAttribute("converter", converterClass.trim());
		}

		// When encoding is true, this replaces the plain data attribute written above with its
		// encoded form.
		if (encoding)
		{
			if (data != null)
				rootElement.setAttribute("data", TAPUtil.string2Assic(data.toString(), null));
			rootElement.setAttribute("value", TAPUtil.string2Assic(value, null));
		}
		else
		{
			if (data != null)
				rootElement.setAttribute("data", data.toString());
			rootElement.setAttribute("value", value);
		}

		if (group != null)
		{
			rootElement.setAttribute("group", group);
		}

		rootElement.setAttribute("encoding", String.valueOf(encoding));

		return rootElement;
	}

	/**
	 * Includes only name and value, inserted as-is between quotes; a null value appears as the
	 * text null.
	 */
	public String toXMLString()
	{
		String dataXML = "";
		dataXML += "<Property ";
		dataXML += "name=\"" + name + "\"";
		dataXML += " value=\"" + value + "\"/>";
		return dataXML;
	}

}
