package com.ibm.datatools.routines.core.util;

import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * ReportParser parses the PSMD XML result string and converts it 
 * to a PSMD tree
 */
public class ReportParser extends DefaultHandler {

    /**
     * Root of the tree built by the last parse; it is replaced when a new root element starts.
     */
    protected PSMDNode mNode;
    /**
     * Current element depth, where the root is 1.
     */
    protected int mXmlLevel = 0;
    protected SAXParserFactory fFactory = SAXParserFactory.newInstance();

    /**
	 * ReportParser Constructor 
	 */
	public ReportParser() { 
		super();
		// do not resolve external entities or DTDs
		try {
			fFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			fFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name only works on Xerces-based parsers; unsupported features are
			// skipped silently.
			fFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
		} catch (SAXException e) {
		}
	}
    /**
	 * Return the tree root node
	 * 
	 * @return PSMDNode containing the root node of the tree
	 */
    public PSMDNode getNode() {
        return mNode;
    }

    /**
	 * parse
	 * This is the main work method of the parser.  It consumes the incoming 
	 * XML Report and converts it to a tree under the root node
	 * 
	 * @param xml String containing the XML Report
	 */
    public void parse(String xml) {
        mNode = null;
        mXmlLevel = 0;
        try {
            SAXParser parser = fFactory.newSAXParser();
            InputSource iSource = new InputSource(new StringReader(xml));
            try {
                // On a parse error the partly built tree is discarded, so getNode returns null.
                parser.parse(iSource, this);
            } catch (SAXParseException se) {
                mNode = null;
            } catch (Exception e1) {
                mNode = null;
            }
        } catch (ParserConfigurationException e1) {
        } catch (SAXException e1) {
        }

    }

    /**
	 * startElement
	 * The method is invoked by the parser when it reaches an element start.
	 * 
	 * @param uri String containing the element's URI
	 * @param local String containing the element's local name
	 * @param raw String containing the element's qualified name
	 * @param attrs Attributes containing a list of parameters for the element
	 */
    public void startElement(String uri, String local, String raw,
            Attributes attrs) throws SAXException {
        int len;
        PSMDNode node;

        mXmlLevel++;

        // The root's attributes are not stored, so getRc and getVersion on the root read empty
        // properties.
        if (mXmlLevel == 1) {
            node = new PSMDNode(raw);
            mNode = node;
        } else if (mXmlLevel == 2) {
            node = new PSMDNode(raw);
            if (attrs != null) {
                len = attrs.getLength();
                for (int i = 0; i < len; i++) {
                    node.addProperty(attrs.getQName(i), attrs.getValue(i));
                }
            }
            // A level-2 element becomes the last child of the root, which makes it the parent for
            // level-3 elements.
            mNode.addNewNode(node);
        } else if (mXmlLevel == 3) {
            PSMDNode pNode;
            node = new PSMDNode(raw);
            if (attrs != null) {
                len = attrs.getLength();
                for (int i = 0; i < len; i++) {
                    node.addProperty(attrs.getQName(i), attrs.getValue(i));
                }
            }
            pNode = mNode.getLastNode();
            // Level 3 attaches under the newest level-2 node; a level-3 element without one throws
            // NullPointerException.
            pNode.addNewNode(node);
        } else if (mXmlLevel == 4) {
            PSMDNode pNode;
            node = new PSMDNode(raw);
            if (attrs != null) {
                len = attrs.getLength();
                for (int i = 0; i < len; i++) {
                    node.addProperty(attrs.getQName(i), attrs.getValue(i));
                }
            }
            // Level 4 attaches under the newest level-3 node of the newest level-2 node.
            pNode = mNode.getLastNode();
            if (pNode != null) {
                pNode = pNode.getLastNode();
            }
            // Elements deeper than level 4 are ignored, but their depth is still counted.
            pNode.addNewNode(node);
        }
    }

	/**
	 * endElement
	 * The method is invoked by the parser when it reaches an element end.
	 * 
	 * @param uri String containing the element's URI
	 * @param name String containing the element's local name
	 * @param raw String containing the element's qualified name
	 */
    public void endElement(String uri, String name, String raw)
            throws SAXException {
        mXmlLevel--;
    }
}
