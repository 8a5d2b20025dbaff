package com.ibm.datatools.dsws.rt.common;

import com.ibm.datatools.dsws.rt.json.JSONParser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Takes the events of the {@link JSONParser} for a JSON request and keeps its input parameters:
 * the members of the request object, or of the one object it wraps (<code>{"op":{...}}</code>).
 * A string, number or boolean member gives its text, an array the list of its values' texts; a
 * null member is left out (as an xsi:nil parameter of an XML request is).
 */
public class JSONXMLDefaultHandler extends DefaultHandler
  {
  private Logger _logger;
  /** the containers open: a Map for an object, an ArrayList for an array */
  private ArrayList _stack = new ArrayList();
  /** the member names of the open elements */
  private ArrayList _names = new ArrayList();
  private StringBuffer _text = null;
  private Object _root = null;

  public JSONXMLDefaultHandler(Logger logger)
    {
    _logger = logger;
    }

  public void startDocument() throws SAXException
    {
    _stack.clear();
    _names.clear();
    _text = null;
    _root = null;
    }

  public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
    {
    _names.add(atts.getValue(JSONParser.ATTR_NAME));
    _text = null;
    if (JSONParser.ELEM_JSON_OBJECT.equals(localName))
      {
      _stack.add(new LinkedHashMap());
      }
    else if (JSONParser.ELEM_JSON_ARRAY.equals(localName))
      {
      _stack.add(new ArrayList());
      }
    else
      {
      _text = new StringBuffer();
      }
    }

  public void characters(char[] ch, int start, int length) throws SAXException
    {
    if (_text != null)
      {
      _text.append(ch, start, length);
      }
    }

  public void endElement(String uri, String localName, String qName) throws SAXException
    {
    String name = (String) _names.remove(_names.size() - 1);
    Object value;
    if (JSONParser.ELEM_JSON_OBJECT.equals(localName) || JSONParser.ELEM_JSON_ARRAY.equals(localName))
      {
      value = _stack.remove(_stack.size() - 1);
      }
    else if (JSONParser.ELEM_JSON_NULL.equals(localName))
      {
      value = null;
      }
    else
      {
      value = _text == null ? "" : _text.toString();
      }
    _text = null;
    if (_stack.isEmpty())
      {
      _root = value;
      }
    else
      {
      Object parent = _stack.get(_stack.size() - 1);
      if (parent instanceof Map)
        {
        ((Map) parent).put(name, value);
        }
      else
        {
        ((ArrayList) parent).add(value);
        }
      }
    }

  /** @return the request's input parameters by name */
  public Hashtable getParameters()
    {
    Hashtable params = new Hashtable();
    if (!(_root instanceof Map))
      {
      return params;
      }
    Map members = (Map) _root;
    if (members.size() == 1)
      {
      Object only = members.values().iterator().next();
      if (only instanceof Map)
        {
        members = (Map) only;
        }
      }
    for (Object o : members.entrySet())
      {
      Map.Entry e = (Map.Entry) o;
      if (e.getKey() != null && e.getValue() != null)
        {
        params.put(e.getKey(), e.getValue());
        }
      }
    if (_logger != null && _logger.isLoggable(Level.FINEST))
      {
      _logger.log(Level.FINEST, "JSON request parameters: " + params);
      }
    return params;
    }
  }
