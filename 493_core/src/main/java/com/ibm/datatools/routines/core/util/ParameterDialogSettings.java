/*
 * Holds a tree of named sections in insertion-ordered maps and reads and writes it as XML. load
 * parses a document whose root must be a "section" element and fills items, lists and child
 * sections recursively. save builds the same element shape and writes it indented through a
 * Transformer. Numeric and boolean values are kept as text in the same items map as plain strings,
 * so they round-trip through String.valueOf and the parse methods. A null value is written by
 * leaving out the value attribute and is read back as null.
 */
package com.ibm.datatools.routines.core.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The remembered run settings of routines (the parameter values given in the run dialog), a
 * tree of named sections holding string items and string array items, kept in an XML file.
 */
public class ParameterDialogSettings implements IParameterDialogSettings {

    /**
     * The element and attribute names of the XML form; load and save must use the same ones, or a
     * file written by save would not read back.
     */
    private static final String TAG_SECTION = "section"; //$NON-NLS-1$
    private static final String TAG_ITEM = "item"; //$NON-NLS-1$
    private static final String TAG_LIST = "list"; //$NON-NLS-1$
    private static final String TAG_NAME = "name"; //$NON-NLS-1$
    private static final String TAG_KEY = "key"; //$NON-NLS-1$
    private static final String TAG_VALUE = "value"; //$NON-NLS-1$

    private String name;
    /**
     * LinkedHashMap keeps insertion order, so save writes entries in the order they were added,
     * and a second section with the same name replaces the first.
     */
    private Map<String, IParameterDialogSettings> sections = new LinkedHashMap<String, IParameterDialogSettings>();
    /**
     * The text of every numeric and boolean put lands here too, next to plain strings.
     */
    private Map<String, String> items = new LinkedHashMap<String, String>();
    /**
     * A separate map from items, so one key can hold both a string item and an array item.
     */
    private Map<String, String[]> arrayItems = new LinkedHashMap<String, String[]>();

    public ParameterDialogSettings(String sectionName) {
        name = sectionName;
    }

    public IParameterDialogSettings addNewSection(String sectionName) {
        ParameterDialogSettings section = new ParameterDialogSettings(sectionName);
        addSection(section);
        return section;
    }

    /**
     * Keyed by the section's current name, so a section renamed later stays under its old key.
     */
    public void addSection(IParameterDialogSettings section) {
        sections.put(section.getName(), section);
    }

    public IParameterDialogSettings removeSection(String sectionName) {
        return sections.remove(sectionName);
    }

    /**
     * Removes the entry only when it maps to this very object (identity, not equals), so another
     * section that shares the name is left in place.
     */
    public void removeSection(IParameterDialogSettings section) {
        if (sections.get(section.getName()) == section) {
            sections.remove(section.getName());
        }
    }

    public String get(String key) {
        return items.get(key);
    }

    public String[] getArray(String key) {
        return arrayItems.get(key);
    }

    /**
     * A missing key gives Boolean.valueOf(null), which is false; any text other than "true" in any
     * case is false too.
     */
    public boolean getBoolean(String key) {
        return Boolean.valueOf(items.get(key)).booleanValue();
    }

    public double getDouble(String key) throws NumberFormatException {
        return Double.parseDouble(value(key));
    }

    public float getFloat(String key) throws NumberFormatException {
        return Float.parseFloat(value(key));
    }

    public int getInt(String key) throws NumberFormatException {
        return Integer.parseInt(value(key));
    }

    public long getLong(String key) throws NumberFormatException {
        return Long.parseLong(value(key));
    }

    /**
     * Turns a missing key into a NumberFormatException, so each numeric getter fails the same way
     * for a missing key as for unparsable text, instead of the NullPointerException that
     * Double.parseDouble and Float.parseFloat raise for null.
     */
    private String value(String key) {
        String val = items.get(key);
        if (val == null) {
            throw new NumberFormatException("No value for " + key); //$NON-NLS-1$
        }
        return val;
    }

    public String getName() {
        return name;
    }

    public IParameterDialogSettings getSection(String sectionName) {
        return sections.get(sectionName);
    }

    public IParameterDialogSettings[] getSections() {
        // A new array in insertion order; changing the array does not change the map.
        return sections.values().toArray(new IParameterDialogSettings[sections.size()]);
    }

    /**
     * Returns the live map, so a caller's changes show up in the next save.
     */
    public Map getArrayItems() {
        return arrayItems;
    }

    /**
     * A live key view: removing a key here also removes its item.
     */
    public Set getItemKeys() {
        return items.keySet();
    }

    /**
     * Adds to the current contents without clearing them. A root other than "section" is skipped
     * and changes nothing. Parser errors other than IOException are wrapped in an IOException that
     * keeps the cause, so callers only have to handle one exception type.
     */
    public void load(Reader reader) throws IOException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
            Element root = document.getDocumentElement();
            if (root != null && TAG_SECTION.equals(root.getNodeName())) {
                load(root);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void load(String filename) throws IOException {
        // Read as UTF-8, the encoding save(String) writes; the reader is closed even when parsing
        // fails.
        Reader reader = new InputStreamReader(new FileInputStream(filename), StandardCharsets.UTF_8);
        try {
            load(reader);
        } finally {
            reader.close();
        }
    }

    private void load(Element root) {
        // getAttribute returns "" for a missing attribute, so a section saved with a null name
        // reads back with the name "".
        name = root.getAttribute(TAG_NAME);
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            // Skips the whitespace text and comment nodes that lie between elements.
            if (!(node instanceof Element)) {
                continue;
            }
            Element child = (Element) node;
            if (TAG_ITEM.equals(child.getNodeName())) {
                items.put(child.getAttribute(TAG_KEY), value(child));
            } else if (TAG_LIST.equals(child.getNodeName())) {
                // getElementsByTagName matches item elements at any depth below the list. A list
                // written by save has only direct item children, so a list of three entries gives
                // an array of length 3.
                NodeList entries = child.getElementsByTagName(TAG_ITEM);
                String[] values = new String[entries.getLength()];
                for (int j = 0; j < values.length; j++) {
                    values[j] = value((Element) entries.item(j));
                }
                arrayItems.put(child.getAttribute(TAG_KEY), values);
            } else if (TAG_SECTION.equals(child.getNodeName())) {
                // The child's name is set by its own load, and only after that does addSection key
                // it; swapping these two calls would key the section under null.
                ParameterDialogSettings section = new ParameterDialogSettings(null);
                section.load(child);
                addSection(section);
            }
        }
    }

    /** A value left out of the file stands for null. */
    private static String value(Element element) {
        // getAttribute alone cannot tell an absent attribute from an empty one, so hasAttribute is
        // what keeps null apart from an empty value.
        return element.hasAttribute(TAG_VALUE) ? element.getAttribute(TAG_VALUE) : null;
    }

    public void put(String key, String[] value) {
        // Stores the caller's array itself, so later changes to that array show up in save.
        arrayItems.put(key, value);
    }

    public void put(String key, double value) {
        // For example, put("n", 2.5) stores "2.5"; getDouble("n") returns 2.5, while getInt("n")
        // throws NumberFormatException.
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        items.put(key, value);
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * Builds a fresh DOM with this section as its root. Any failure, including one from the
     * Transformer, is rethrown as an IOException.
     */
    public void save(Writer writer) throws IOException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            document.appendChild(save(document));
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            // The writer is flushed but not closed; whoever opened it must close it.
            writer.flush();
        } catch (Exception e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public void save(String filename) throws IOException {
        // Creates or overwrites the file in UTF-8; the writer is closed in finally even when save
        // fails.
        Writer writer = new OutputStreamWriter(new FileOutputStream(filename), StandardCharsets.UTF_8);
        try {
            save(writer);
        } finally {
            writer.close();
        }
    }

    private Element save(Document document) {
        Element element = document.createElement(TAG_SECTION);
        // A null name is written as "", because setAttribute needs a value.
        element.setAttribute(TAG_NAME, name == null ? "" : name); //$NON-NLS-1$
        for (Map.Entry<String, String> item : items.entrySet()) {
            Element child = document.createElement(TAG_ITEM);
            child.setAttribute(TAG_KEY, item.getKey());
            if (item.getValue() != null) {
                child.setAttribute(TAG_VALUE, item.getValue());
            }
            element.appendChild(child);
        }
        // Lists are written after all items. A null array gives a list element with no entries,
        // which reads back as an empty array rather than null.
        for (Map.Entry<String, String[]> list : arrayItems.entrySet()) {
            Element child = document.createElement(TAG_LIST);
            child.setAttribute(TAG_KEY, list.getKey());
            String[] values = list.getValue();
            for (int i = 0; values != null && i < values.length; i++) {
                Element entry = document.createElement(TAG_ITEM);
                if (values[i] != null) {
                    entry.setAttribute(TAG_VALUE, values[i]);
                }
                child.appendChild(entry);
            }
            element.appendChild(child);
        }
        for (IParameterDialogSettings section : sections.values()) {
            // Saving requires every section to be a ParameterDialogSettings. Another
            // implementation passed to addSection raises a ClassCastException here, which
            // save(Writer) turns into an IOException.
            element.appendChild(((ParameterDialogSettings) section).save(document));
        }
        return element;
    }
}
