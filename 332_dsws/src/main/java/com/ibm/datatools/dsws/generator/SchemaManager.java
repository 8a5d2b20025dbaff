/*
 * Keeps a registry of custom XML Schema documents keyed by their target namespace, gives each
 * newly seen namespace a generated prefix (ns0, ns1, ...) and checks that the custom request and
 * response element names of the operations held by the ServiceMetadataGenerator resolve against
 * those schemas. Schemas enter one at a time, from a file, or in bulk from a configuration
 * element, and getConfiguration writes them back into the same dsc:customSchemas shape. Each add,
 * remove or reload clears the validity flag, and only init sets it again once every operation
 * passes. prepareOperationNamspacePrefixes reads the prefix table, so schemas must be registered
 * before it runs.
 */
package com.ibm.datatools.dsws.generator;

import com.ibm.datatools.dsws.shared.DSWSException;
import com.ibm.datatools.dsws.shared.LogMsgFormatter;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SchemaManager
{

  /** Hashtable: schematargetns = xsddoc. */
  private Hashtable _customSchemas = new Hashtable();

  /** Hashtable: schematargetns = prefix. */
  private Hashtable _customSchemaNamespacePrefixList = new Hashtable();

  /**
   * Counter for the next generated prefix. It grows only when a namespace is added for the first
   * time and is reset only by setConfiguration, so numbers are not reused: add A (ns0), add B
   * (ns1), remove A, add A again gives ns2.
   */
  private int _nsPrefixNumber = 0;

  public static final String DEFAULT_TARGET_NAMESPACE_PREFIX = "tns";

  private Logger _logger = null;

  /**
   * Set to true only at the end of a successful init; every mutating method sets it back to false.
   */
  private boolean _isValid = false;

  /** Task-level metadata generator */
  private ServiceMetadataGenerator _smg = null;

  public static final String ELEM_CUSTOM_SCHEMA_INFO = "customSchemaInfo";

  public static final String ELEM_CUSTOM_SCHEMAS = "customSchemas";

  public static final String ELEM_SCHEMA_IMPORTS = "schemaImports";

  public static final String ELEM_IMPORT = "import";

  public static final String ATTR_NAMESPACE_URI = "namespaceUri";

  public static final String ATTR_LOCATION = "location";

  /**
   * The generator must be non-null, because its logger is taken here and its operation metadata is
   * read later by init and prepareOperationNamspacePrefixes.
   */
  public SchemaManager(ServiceMetadataGenerator smg)
  {
    _smg = smg;
    _logger = _smg.getLogger();
  }

  /**
   * Registers the schema under the targetNamespace attribute of its root element and returns that
   * namespace. If the namespace is already present, the new document replaces the old one and only
   * a warning is logged.
   */
  public String addCustomSchema(Document xsddoc) throws DSWSException
  {
    _isValid = false;

    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "addCustomSchema"));

    Element root = xsddoc.getDocumentElement();
    String targetNamespace = root.getAttribute("targetNamespace");
    if (targetNamespace == null)
    {
      String emsg = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG005);
      _logger.log(Level.SEVERE, emsg);
      throw new DSWSException(emsg, 14);
    }

    // put returns the document it displaced, which is how a repeated namespace is detected. In
    // that case no new prefix is made, so a replaced schema keeps its earlier prefix.
    Document replaced = (Document) _customSchemas.put(targetNamespace, xsddoc);
    if (replaced != null)
    {
      String wmsg = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG006, targetNamespace);
      _logger.log(Level.WARNING, wmsg);
    }
    else
    {
      // For example, with two namespaces already registered the counter is 2, so this namespace
      // gets "ns2" and the counter moves to 3.
      String prefix = new StringBuffer().append("ns").append(
          Integer.toString(_nsPrefixNumber++)).toString();
      _customSchemaNamespacePrefixList.put(targetNamespace, prefix);
    }

    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "addCustomSchema"));

    return targetNamespace;
  }

  /**
   * Returns null without any error when the file does not exist, although the validity flag has
   * already been cleared. Otherwise it returns the namespace reported by addCustomSchema.
   */
  public String addCustomSchemaFromFile(String xsdfile) throws DSWSException
  {
    _isValid = false;

    Document xsddoc = null;

    try
    {
      File xsdf = new File(xsdfile);
      if (!xsdf.exists())
      {
        return null;
      }
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Namespace awareness gives elements a local name and namespace URI, which
      // findElementInSchema depends on when it matches local names.
      factory.setNamespaceAware(true);
      // Do not resolve external entities from schema files
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      xsddoc = builder.parse(xsdf);
      return addCustomSchema(xsddoc);
    }
    catch (DSWSException e)
    {
      // Rethrown as is, so the message and code set by addCustomSchema are not wrapped a second
      // time by the generic handler below.
      throw e;
    }
    catch (Exception e)
    {
      // Any other failure, such as a parser setup or I/O or parse error, is logged with the file
      // name and wrapped.
      String emsg = LogMsgFormatter.log(3,
          DSWSGeneratorMessages.DSWS_GENERATOR_MSG007, xsdfile);
      _logger.log(Level.SEVERE, emsg, e);
      throw new DSWSException(e);
    }
  }

  /**
   * Returns the internal table itself, not a copy, so callers see later additions and removals.
   */
  public Hashtable getCustomSchemas()
  {
    return _customSchemas;
  }

  /**
   * Drops both the schema and its prefix. Returns true only if a schema was stored under that
   * namespace. The prefix counter is not decremented.
   */
  public boolean removeCustomSchema(String targetNamespace)
  {
    _isValid = false;

    _customSchemaNamespacePrefixList.remove(targetNamespace);
    return (_customSchemas.remove(targetNamespace) != null);
  }

  /**
   * For every operation, rewrites the custom request and response element QNames so that their
   * prefix is the one registered for their namespace. For example, {urn:x}Order written with
   * prefix "a", where urn:x is registered as ns1, becomes ns1:Order. An unregistered namespace
   * throws code 48 for a request and code 49 for a response.
   */
  public void prepareOperationNamspacePrefixes() throws DSWSException
  {
    Enumeration en = _smg.getOperationMetadata().elements();
    while (en.hasMoreElements())
    {
      OperationMetadataGenerator omg = (OperationMetadataGenerator) en.nextElement();
      if (omg.getCustomRequestMessagePartElementName() != null)
      {
        QName qn = omg.getCustomRequestMessagePartElementName();
        String namespace = qn.getNamespaceURI();
        String localPart = qn.getLocalPart();
        String prefix = qn.getPrefix();
        String targetPrefix = (String) _customSchemaNamespacePrefixList.get(namespace);

        if (targetPrefix == null)
        {
          String emsg = LogMsgFormatter.log(3,
              DSWSGeneratorMessages.DSWS_GENERATOR_MSG008, new Object[]
              { omg.getName(), qn, namespace });
          _logger.log(Level.SEVERE, emsg);
          throw new DSWSException(emsg, 48);
        }
        if (!targetPrefix.equals(prefix))
        {
          // QName is immutable, so a new one is built with the same namespace and local part and
          // the registered prefix.
          omg.setCustomRequestMessagePartElementName(new QName(namespace, localPart, targetPrefix));
        }
      }
      if (omg.getCustomResponseMessagePartElementName() != null)
      {
        QName qn = omg.getCustomResponseMessagePartElementName();
        String namespace = qn.getNamespaceURI();
        String localPart = qn.getLocalPart();
        String prefix = qn.getPrefix();
        String targetPrefix = (String) _customSchemaNamespacePrefixList.get(namespace);

        if (targetPrefix == null)
        {
          String emsg = LogMsgFormatter.log(3,
              DSWSGeneratorMessages.DSWS_GENERATOR_MSG009, new Object[]
              { omg.getName(), qn, namespace });
          _logger.log(Level.SEVERE, emsg);
          throw new DSWSException(emsg, 49);
        }
        if (!targetPrefix.equals(prefix))
        {
          omg
              .setCustomResponseMessagePartElementName(new QName(namespace, localPart, targetPrefix));
        }
      }
    }
  }

  public Hashtable getNamespacePrefixList()
  {
    return _customSchemaNamespacePrefixList;
  }

  /**
   * Builds a dsc:customSchemaInfo element holding a dsc:customSchemas child inside the given
   * document and fills it with a copy of every stored schema root. The result is not attached to
   * the document, so the caller must append it. Schemas appear in Hashtable enumeration order, not
   * in the order they were added.
   */
  public Element getConfiguration(Document customSchemaConfigDoc) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "getConfiguration"));

    Element customSchemaConfigElem = customSchemaConfigDoc.createElementNS(
        "http://ibm.com/datatools/dsws/config", ELEM_CUSTOM_SCHEMA_INFO);
    customSchemaConfigElem.setPrefix("dsc");
    Element customSchemasElem = customSchemaConfigDoc.createElementNS(
        "http://ibm.com/datatools/dsws/config", ELEM_CUSTOM_SCHEMAS);
    customSchemasElem.setPrefix("dsc");
    customSchemaConfigElem.appendChild(customSchemasElem);

    Enumeration en = _customSchemas.keys();
    while (en.hasMoreElements())
    {
      String targetNamespace = (String) en.nextElement();
      org.w3c.dom.Document xdoc = (org.w3c.dom.Document) _customSchemas.get(targetNamespace);
      org.w3c.dom.Element xsdElem = xdoc.getDocumentElement();
      // The stored roots belong to other documents, so they must be imported before appending. The
      // deep import copies them and leaves the registry untouched.
      Node importedElem = customSchemaConfigDoc.importNode(xsdElem, true);
      customSchemasElem.appendChild(importedElem);
    }

    if (_logger.isLoggable(Level.FINE))
    {
      if (_logger.isLoggable(Level.FINEST))
        _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(customSchemaConfigDoc
            .getDocumentElement()));
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "getConfiguration"));
    }

    return customSchemaConfigElem;
  }

  /**
   * Replaces the whole registry with the schemas found under the first dsc:customSchemas element
   * in the config namespace. The counter is reset, so prefixes are assigned again from ns0 in
   * child order. With no such element the registry ends up empty.
   */
  public void setConfiguration(Element customSchemaConfigElem) throws DSWSException
  {
    if (_logger.isLoggable(Level.FINE))
    {
      _logger.log(Level.FINE, LogMsgFormatter.traceEntry(this.getClass(), "setConfiguration"));
      if (_logger.isLoggable(Level.FINEST))
        _logger.log(Level.FINEST, LogMsgFormatter.getDomElementAsString(customSchemaConfigElem));
    }

    _isValid = false;

    _customSchemas.clear();
    _customSchemaNamespacePrefixList.clear();
    _nsPrefixNumber = 0;

    NodeList customSchemasList = customSchemaConfigElem.getElementsByTagNameNS(
        "http://ibm.com/datatools/dsws/config", ELEM_CUSTOM_SCHEMAS);
    if (customSchemasList.getLength() > 0)
    {
      customSchemasList = customSchemasList.item(0).getChildNodes();

      try
      {
        DocumentBuilder builder = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        for (int i = 0; i < customSchemasList.getLength(); i++)
        {
          Node customSchemaNode = customSchemasList.item(i);
          // Whitespace text and comment children are skipped, so only element children are treated
          // as schemas.
          if (customSchemaNode.getNodeType() == Node.ELEMENT_NODE)
          {
            builder = factory.newDocumentBuilder();
            org.w3c.dom.Document dstDoc = builder.newDocument();
            // Each schema gets its own document because addCustomSchema reads targetNamespace from
            // the document element.
            dstDoc.appendChild(dstDoc.importNode(customSchemaNode, true));
            addCustomSchema(dstDoc);
          }
        }
      }
      catch (DSWSException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        String emsg = LogMsgFormatter.log(3,
            DSWSGeneratorMessages.DSWS_GENERATOR_MSG010);
        _logger.log(Level.SEVERE, emsg, e);
        throw new DSWSException(e);
      }
    }

    if (_logger.isLoggable(Level.FINE))
      _logger.log(Level.FINE, LogMsgFormatter.traceExit(this.getClass(), "setConfiguration"));
  }

  public boolean isValid()
  {
    return _isValid;
  }

  /**
   * When the manager is not yet valid, or when forced, checks every operation. A custom request or
   * response element must name a registered namespace and a top-level element declared in that
   * schema, or else code 48 (request) or 49 (response) is thrown. If any check throws, the flag
   * stays false. When the method returns normally, the result is always true.
   */
  public boolean init(boolean forceReinitialization) throws DSWSException
  {
    if (!_isValid || forceReinitialization)
    {
      // Verify custom schema namespaces and elements that are referenced in the message metadata
      // are available
      Enumeration en = _smg.getOperationMetadata().elements();
      while (en.hasMoreElements())
      {
        OperationMetadataGenerator omg = (OperationMetadataGenerator) en.nextElement();
        if (omg.getCustomRequestMessagePartElementName() != null)
        {
          QName qn = omg.getCustomRequestMessagePartElementName();
          String namespace = qn.getNamespaceURI();
          String localPart = qn.getLocalPart();

          if (!_customSchemas.containsKey(namespace))
          {
            String emsg = LogMsgFormatter.log(3,
                DSWSGeneratorMessages.DSWS_GENERATOR_MSG008, new Object[]
                { omg.getName(), qn, namespace });
            _logger.log(Level.SEVERE, emsg);
            throw new DSWSException(emsg, 48);
          }

          if (_customSchemas.containsKey(namespace))
          {
            boolean foundElement = findElementInSchema(
                (Document) _customSchemas.get(namespace), localPart);
            if (!foundElement)
            {
              String emsg = LogMsgFormatter.log(3,
                  DSWSGeneratorMessages.DSWS_GENERATOR_MSG011, new Object[]
                  { localPart, omg.getName(), namespace });
              _logger.log(Level.SEVERE, emsg);
              throw new DSWSException(emsg, 48);
            }
          }

        }
        else
        {
          // Operations without a custom request element are checked only when the generator looks
          // for connection parameters. Their plain request element must then exist, and it may not
          // be named connectionProperties (code 32).
          if (_smg.lookForConnectionParameters())
          {
            if (omg.getRequestMessagePartElementName().getLocalPart().equals(
                "connectionProperties"))
            {
              String emsg = LogMsgFormatter.log(3,
                  DSWSGeneratorMessages.DSWS_GENERATOR_MSG021, new Object[]
                  { omg.getName(), "connectionProperties" });
              _logger.log(Level.SEVERE, emsg);
              throw new DSWSException(emsg, 32);
            }
          }
        }

        if (omg.getCustomResponseMessagePartElementName() != null)
        {
          QName qn = omg.getCustomResponseMessagePartElementName();
          String namespace = qn.getNamespaceURI();
          String localPart = qn.getLocalPart();

          if (!_customSchemas.containsKey(namespace))
          {
            String emsg = LogMsgFormatter.log(3,
                DSWSGeneratorMessages.DSWS_GENERATOR_MSG009, new Object[]
                { omg.getName(), qn, namespace });
            _logger.log(Level.SEVERE, emsg);
            throw new DSWSException(emsg, 49);
          }

          if (_customSchemas.containsKey(namespace))
          {
            boolean foundElement = findElementInSchema(
                (Document) _customSchemas.get(namespace), localPart);
            if (!foundElement)
            {
              String emsg = LogMsgFormatter.log(3,
                  DSWSGeneratorMessages.DSWS_GENERATOR_MSG011, new Object[]
                  { localPart, omg.getName(), namespace });
              _logger.log(Level.SEVERE, emsg);
              throw new DSWSException(emsg, 49);
            }
          }

        }
      }
    }

    _isValid = true;
    return _isValid;
  }

  /**
   * Looks only at the direct children of the schema root whose local name is "element" and
   * compares their name attribute with the given name, so local declarations nested in types are
   * not found. The child's namespace is not checked. A null schema yields false.
   */
  private boolean findElementInSchema(Document schema, String elementName)
  {
    boolean foundElement = false;

    if (schema != null)
    {
      Element schemaElem = schema.getDocumentElement();
      NodeList nl = schemaElem.getChildNodes();
      for (int i = 0; i < nl.getLength(); i++)
      {
        Node childNode = nl.item(i);
        if (childNode.getNodeType() == Node.ELEMENT_NODE &&
            ((Element) childNode).getLocalName().equals(
            "element"))
        {
          Element elem = (Element) childNode;
          String elemName = elem.getAttribute("name");
          // An undeclared attribute reads as an empty string, which never matches a non-empty
          // element name.
          if (elemName != null && elemName.equals(elementName))
          {
            foundElement = true;
            break;
          }
        }
      }
    }

    return foundElement;
  }

}
