package com.ibm.datatools.aqt.isaomodel2.util;

import com.ibm.datatools.aqt.isaomodel2.DocumentRoot;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.xml.sax.InputSource;

/**
 * 自作したUtilクラス
 *
 */
public class MyIsaoModelUtils {

	/**
     * Converts the given model to the XML string for the given encoding.
     * I/O errors while saving are ignored.
     * @param doc
     * @param encoding
     * @return
     */
	public static String convertModelToXml(DocumentRoot doc, String encoding)
    {
		// The factory is used instead of the constructor so the resource gets its default options,
		// such as extended metadata and encoded attribute style, before saving.
		IsaoModelResourceImpl resource = (IsaoModelResourceImpl) new IsaoModelResourceFactoryImpl().createResource(null);
		// A null encoding keeps the resource's default encoding rather than overriding it.
		if (encoding != null) {
			resource.setEncoding(encoding);
		}
		// Adding the root to this resource's contents moves it out of any resource that held it
		// before.
		resource.getContents().add(doc);

		CharArrayWriter os = new CharArrayWriter();
    	IsaoModelXMLProcessor xmlProcessor = new IsaoModelXMLProcessor();
        try
		{
        	// An IOException here is swallowed, so the caller gets whatever was written so far,
        	// possibly an empty string.
        	xmlProcessor.save(os, resource, Collections.EMPTY_MAP);
		} catch (IOException e)
		{
			// ignored
		}

		return os.toString();
    }

	/**
     * Converts the given model to the XML string for UTF-8 encoding
     * @param doc
     * @return
     */
	public static String convertModelToXmlUtf8(DocumentRoot doc)
    {
		// Same as convertModelToXml with the encoding fixed to UTF-8.
		return convertModelToXml(doc, "UTF-8");
    }

	/**
     * Converts the given model to the XML string for ASCII encoding
     * @param doc
     * @return
     */
	public static String convertModelToXmlAscii(DocumentRoot doc)
    {
		// Same as convertModelToXml with the encoding fixed to ASCII.
		return convertModelToXml(doc, "ASCII");
    }

	/**
	 * Converts the given XML to DocumentRoot
	 * @param reader
	 * @return
	 * @throws IOException
	 */
	public static DocumentRoot convertXmlToModel(Reader reader)
			throws IOException
	{
		InputSource is = new InputSource(reader);

		IsaoModelXMLProcessor xmlProcessor = new IsaoModelXMLProcessor();
		// Only the first root object is looked at; any further roots are ignored.
		Resource resource = xmlProcessor.load(is, Collections.EMPTY_MAP);

		EList<EObject> contents = resource.getContents();
		if (contents.size() > 0)
		{
			EObject doc = contents.get(0);
			if (doc instanceof DocumentRoot)
			{
				return (DocumentRoot) doc;
			}
			else
			{
				// A first root that is not a DocumentRoot gives null, not an exception.
				return null;
			}
		}
		else
		{
			// An empty document gives null.
			return null;
		}
	}

	/**
	 * Converts the given XML to DocumentRoot
	 * @param xml
	 * @return
	 * @throws IOException
	 */
	public static DocumentRoot convertXmlToModel(String xml)
			throws IOException
	{
		return convertXmlToModel(new StringReader(xml));
	}



	/**
     * Converts the given model to the XML string for the given encoding.
     * I/O errors while saving are ignored.
     * @param object
     * @param encoding
     * @return
     */
	public static String convertModelToXml2(EObject object, String encoding)
    {
		// Built directly, so none of the factory's default load and save options apply here.
		IsaoModelResourceImpl resource = new IsaoModelResourceImpl(null);
		if (encoding != null) {
			resource.setEncoding(encoding);
		}
		resource.getContents().add(object);

		CharArrayWriter os = new CharArrayWriter();
		try
		{
			// Saves straight through the resource, not through the XML processor as
			// convertModelToXml does.
			resource.save(os, Collections.EMPTY_MAP);
		} catch (IOException e)
		{
			// ignored
		}

		return os.toString();
    }

	/**
	 * Converts the given XML to EObject
	 * @param xml
	 * @return
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	public static <T extends EObject> T convertXmlToModel2(String xml)
			throws IOException
	{
		InputSource is = new InputSource(new StringReader(xml));

		IsaoModelResourceImpl resource = new IsaoModelResourceImpl(null);
		resource.load(is, Collections.EMPTY_MAP);
		EList<EObject> contents = resource.getContents();
		if (contents.size() > 0)
		{
			EObject doc = contents.get(0);
			// The cast is unchecked, so a wrong T fails only where the caller uses the result.
			return (T) doc;
		}
		else
		{
			return null;
		}
	}
}
