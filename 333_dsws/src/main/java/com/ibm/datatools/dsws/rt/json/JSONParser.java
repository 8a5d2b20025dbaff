/*
 * Converts a JSON character stream into SAX events, so that a JSON document can be fed into an XML
 * pipeline as if it were XML. Each JSON value becomes an element in one namespace with the json
 * prefix (Object, Array, Number, String, Boolean or Null), and an object member's key becomes a
 * name attribute on its value's element. Parsing is recursive descent: start picks the top-level
 * object or array, and parseObject and parseArray call parseValue, which dispatches on the current
 * character and recurses into containers. All methods share the one-character lookahead
 * _currentChar and the position counters, and each method leaves the lookahead on the character
 * after what it consumed so the caller can test it for ',', ']' or '}'. A content handler must be
 * set before parse, because events are sent to it directly; errors throw a SAXParseException
 * unless an error handler is set, in which case fatalError is called and parsing goes on if it
 * returns.
 */
package com.ibm.datatools.dsws.rt.json;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.Hashtable;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Parse a JSON (JavaScript Object Notation) data stream and convert to XML for
 * later use in an XSLT pipeline.
 * 
 */

public class JSONParser implements org.xml.sax.XMLReader
{
    /**
     * Namespace bound to JSON_NS_PREFIX at document start and used for every element this reader
     * emits.
     */
    public final static String JSONXML_NS_URI =
        "http://ibm.com/datatools/dsws/json-to-xml";
    /**
     * Local names of the emitted elements, one for each JSON value kind; the private qualified
     * forms below join each with JSON_NS_PREFIX, for example "json:Object".
     */
    public final static String ELEM_JSON_OBJECT = "Object";
    public final static String ELEM_JSON_ARRAY = "Array";
    public final static String ELEM_JSON_NUMBER = "Number";
    public final static String ELEM_JSON_STRING = "String";
    public final static String ELEM_JSON_BOOLEAN = "Boolean";
    public final static String ELEM_JSON_NULL = "Null";
    /**
     * Carries an object member's key on the element made for its value; array items and the
     * top-level value get no such attribute.
     */
    public final static String ATTR_NAME = "name";

    public final static String JSON_NS_PREFIX = "json";
    private final static String Q_ELEM_JSON_OBJECT = JSON_NS_PREFIX + ":" +
                                                     ELEM_JSON_OBJECT;
    private final static String Q_ELEM_JSON_ARRAY = JSON_NS_PREFIX + ":" +
                                                    ELEM_JSON_ARRAY;
    private final static String Q_ELEM_JSON_NUMBER = JSON_NS_PREFIX + ":" +
                                                     ELEM_JSON_NUMBER;
    private final static String Q_ELEM_JSON_STRING = JSON_NS_PREFIX + ":" +
                                                     ELEM_JSON_STRING;
    private final static String Q_ELEM_JSON_BOOLEAN = JSON_NS_PREFIX + ":" +
                                                      ELEM_JSON_BOOLEAN;
    private final static String Q_ELEM_JSON_NULL = JSON_NS_PREFIX + ":" +
                                                   ELEM_JSON_NULL;
    
    /**
     * Lookahead shared by every parse method: the last character read, or -1 at end of stream or
     * before any read.
     */
    private int _currentChar = -1;
    /**
     * Advanced for each character read and copied into every error message and SAXParseException;
     * only skipWhiteSpace returns the column to 0 on a newline.
     */
    private int _offset = 0;
    private int _lineNumber = 1;
    private int _columnNumber = 0;
    /**
     * Set only by parse(InputSource); parsing reads from it one character at a time, or in small
     * blocks through readFully.
     */
    private Reader _reader = null;
    private ContentHandler _handler = null;
    private DTDHandler _dtdHandler = null;
    private EntityResolver _entityResolver = null;
    private ErrorHandler _errorHandler = null;
    /**
     * Back the SAX feature and property methods; reset seeds two namespace features as true and
     * nothing else reads them during parsing.
     */
    private Hashtable _features = new Hashtable();
    private Hashtable _properties = new Hashtable();

    /** Default constructor. */
    
    public JSONParser() {
        // Starts from the same state reset gives, so a new parser has no handlers and only the two
        // default features.
        reset();
    }
    
    /**
     * Skip over any white space characters (uses
     * <code>Character.isWhiteSpace(char)</code>).
     */
    
    private void skipWhiteSpace() throws IOException {
        while ((_currentChar = _reader.read()) != -1) {
            ++_columnNumber;
            ++_offset;

            if (!Character.isWhitespace((char)_currentChar)) {
                break;
            }
            else if (_currentChar == '\n') {
                ++_lineNumber;
                _columnNumber = 0;
            }
        }
    }

    /**
     * Start the parsing process.
     * @throws IOException
     * @throws SAXException
     */
    
    private void start() throws IOException, SAXException {
        // Reset on each parse, so positions in errors count from the start of this input even when
        // the parser is reused.
        _offset = 0;
        _lineNumber = 1;
        _columnNumber = 0;
        _currentChar = -1;

        // The first non-blank character chooses the top-level value; empty or all-blank input
        // leaves -1 and yields a document that holds only the prefix mapping.
        skipWhiteSpace();

        // Document start and prefix mapping are sent before the first character is checked, so the
        // handler sees them even for input that turns out to be rejected.
        _handler.startDocument();
        _handler.startPrefixMapping(JSON_NS_PREFIX, JSONXML_NS_URI);

        if (_currentChar == '{') {
            parseObject(null);
        }
        else if (_currentChar == '[') {
            parseArray(null);
        } else if (_currentChar != -1) {
            // Any top-level character other than '{' or '[' is an error; if the error handler
            // returns, the document is still closed normally below.
            String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                new Object[] { new Character((char)_currentChar),
                               Integer.toString(_lineNumber),
                               Integer.toString(_columnNumber) });

            SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
            if (_errorHandler == null) {
                throw se;
            }

            _errorHandler.fatalError(se);
        }

        // Nothing after the top-level value's closing bracket is read, because the parse methods
        // stop right on that bracket.
        _handler.endPrefixMapping(JSON_NS_PREFIX);
        _handler.endDocument();
    }
    
    /**
     * Parse a quoted string of characters.
     * 
     * @return Returns a string with the escaped characters translated into the
     *         appropriate characters.
     */

    private String parseString() throws IOException, SAXException {
        // Called with _currentChar on the opening quote; reads up to and including the closing
        // unescaped quote, so on return _currentChar is '"', or -1 if the stream ended first, in
        // which case the text gathered so far is returned.
        char c;
        char[] hexChar = new char[4];
        // True only right after a lone backslash; each case below decides whether the character is
        // an escape code or itself, and then clears it.
        boolean isEscaped = false;
        boolean eos = false;
        StringBuffer sb = new StringBuffer();

        while ((_currentChar = _reader.read()) != -1) {
            ++_offset;
            ++_columnNumber;

            switch ((char)_currentChar) {
            // An unescaped quote ends the string and is not kept; an escaped one is kept as a
            // literal quote.
            case '\"':
                if (!isEscaped) {
                    eos = true;
                    break;
                }

                sb.append('\"');
                isEscaped = false;
                break;
            // The first backslash only sets the flag; a second one right after it yields a single
            // backslash, so the two characters of an escaped backslash give one.
            case '\\':
                if (!isEscaped)
                    isEscaped = true;
                else {
                    sb.append('\\');
                    isEscaped = false;
                }
                break;
            // Appended whether escaped or not, so an escaped slash and a plain slash both give
            // "/".
            case '/':
                sb.append('/');
                if (isEscaped)
                    isEscaped = false;
                break;
            // The letters b, f, n, r and t become control characters only after a backslash;
            // without one, each is kept as the plain letter.
            case 'b':
                if (isEscaped) {
                    sb.append('\b');
                    isEscaped = false;
                }
                else
                    sb.append('b');
                break;
            case 'f':
                if (isEscaped) {
                    sb.append('\f');
                    isEscaped = false;
                }
                else
                    sb.append('f');
                break;
            case 'n':
                if (isEscaped) {
                    sb.append('\n');
                    isEscaped = false;
                }
                else
                    sb.append('n');
                break;
            case 'r':
                if (isEscaped) {
                    sb.append('\r');
                    isEscaped = false;
                }
                else
                    sb.append('r');
                break;
            case 't':
                if (isEscaped) {
                    sb.append('\t');
                    isEscaped = false;
                }
                else
                    sb.append('t');
                break;
            case 'u':
                // look for 4 hex digits
                if (isEscaped) {
                    int n = 0;
                    // Reads the four hex digits straight from the reader until complete, bypassing
                    // _currentChar. If the stream ends first, that is reported, but if the error
                    // handler returns, parsing goes on with the partly filled buffer.
                    if ((n = readFully(hexChar, hexChar.length)) < hexChar.length) {
                        String s = null;
                        if (n > 0)
                            s = new String(hexChar, 0, n);

                        String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                            new Object[] { s, Integer.toString(_lineNumber),
                                           Integer.toString(_columnNumber)});

                        SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                        if (_errorHandler == null) {
                            throw se;
                        }

                        _errorHandler.fatalError(se);
                    }

                    // readFully bypasses the per-character counting in the loop, so the counters
                    // are advanced here by the digits actually read.
                    _offset += n;
                    _columnNumber += n;

                    // For example, the digits 0041 give 0x41, the character 'A'. A digit that is
                    // not hex is reported as a SAX parse error.
                    try {
                        c = (char)Integer.parseInt(new String(hexChar),16);
                        sb.append(c);
                    }
                    catch (NumberFormatException nfe) {
                        String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                            new Object[] { new String(hexChar), Integer.toString(_lineNumber),
                                           Integer.toString(_columnNumber)});

                        SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                        if (_errorHandler == null) {
                            throw se;
                        }

                        _errorHandler.fatalError(se);
                    }
                    isEscaped = false;
                }
                else
                    sb.append('u');
                break;
            // Any other character after a backslash is an error; if the handler returns, the
            // character is kept on its own and the backslash is dropped.
            default:
                if (isEscaped) {
                    String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                        new Object[] { new Character((char)_currentChar),
                                       Integer.toString(_lineNumber),
                                       Integer.toString(_columnNumber) });

                    SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                    if (_errorHandler == null) {
                        throw se;
                    }

                    _errorHandler.fatalError(se);
                }

                sb.append((char)_currentChar);

                if (_currentChar == '\r') {
                    ++_lineNumber;
                    _columnNumber = 0;
                }
            }

            // The flag is needed because the break in the quote case leaves only the switch, not
            // the read loop.
            if (eos) {
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Parse a number value.
     * 
     * @return The string contain the number.
     */
    
    private String parseNumber() throws IOException, SAXException {
        // Called with _currentChar on a digit or '-', which becomes the first character of the
        // text. Digits, '.', 'e', 'E', '+' and '-' are collected as read and passed on as text;
        // for example, "-12.5e3," returns "-12.5e3" and leaves _currentChar on ','.
        StringBuffer sb = new StringBuffer();

        sb.append((char)_currentChar);

        while ((_currentChar = _reader.read()) != -1) {
            ++_offset;
            ++_columnNumber;

            if (!Character.isDigit((char)_currentChar) && 
                _currentChar != '.' && _currentChar != 'e' && _currentChar != 'E' &&
                _currentChar != '+' && _currentChar != '-') {
                // Whitespace, a comma or a closing bracket ends the number and stays in
                // _currentChar for the caller; end of stream ends it with -1.
                if (Character.isWhitespace((char)_currentChar) || _currentChar == ',' ||
                    _currentChar == '}' || _currentChar == ']')
                    break;

                /* else unrecognized character */
                String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                    new Object[] { new Character((char)_currentChar),
                                   Integer.toString(_lineNumber),
                                   Integer.toString(_columnNumber) });

                SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                if (_errorHandler == null) {
                    throw se;
                }

                _errorHandler.fatalError(se);
                // If the error handler returns, the bad character is dropped and scanning goes on
                // with the next one.
                continue;
            }

            sb.append((char)_currentChar);
        }

        return sb.toString();
    }
    
    /**
     * Parse an array value.
     */
    
    private void parseArray(String name) throws IOException, SAXException {
        // Emits the Array element, then loops: skip blanks, stop on ']' (so "[]" gives an empty
        // element), otherwise parse one item and expect ',' or ']'. The name is non-null only when
        // the array is the value of an object member.
        boolean eoa = false;
        AttributesImpl attrs = new AttributesImpl();

        if (name != null) {
            attrs.addAttribute("", ATTR_NAME, ATTR_NAME, "string", name);
        }
        
        _handler.startElement(JSONXML_NS_URI, ELEM_JSON_ARRAY, Q_ELEM_JSON_ARRAY, attrs);
        
        while (!eoa) {
            skipWhiteSpace();
            if (_currentChar == ']') {
                eoa = true;
                break;
            }
            
            // Items are passed no name; parseValue returns with _currentChar on the first
            // non-blank character after the item.
            parseValue(null);
            if (_currentChar == ']') {
                eoa = true;
                break;
            }
            else if (_currentChar == ',') {
                // After a comma, the skip at the top of the loop reads the next item's first
                // character, so a comma followed directly by ']' closes the array.
                continue;
            }

            String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                new Object[] { new Character((char)_currentChar),
                               Integer.toString(_lineNumber),
                               Integer.toString(_columnNumber) });

            SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
            if (_errorHandler == null) {
                throw se;
            }
            
            // If the handler returns, the loop goes on, and the next skip consumes the bad
            // character; at end of stream the loop stops.
            _errorHandler.fatalError(se);
            if (_currentChar == -1) {
                break;
            }
        }
        
        // The closing ']' stays in _currentChar; parseValue, the caller for nested arrays, skips
        // past it.
        _handler.endElement(JSONXML_NS_URI, ELEM_JSON_ARRAY, Q_ELEM_JSON_ARRAY);
        return;
    }
    
    /**
     * Parse an object specification
     */
    
    private void parseObject(String name) throws IOException, SAXException {
        // Emits the Object element, then reads members as a quoted key, ':' and a value, with the
        // key put on the value's element as its name attribute. The loop ends on '}' found either
        // right after '{' or a comma, or right after a value.
        boolean eoo = false;
        AttributesImpl attrs = new AttributesImpl();

        if (name != null) {
            attrs.addAttribute("", ATTR_NAME, ATTR_NAME, "string", name);
        }
        
        _handler.startElement(JSONXML_NS_URI, ELEM_JSON_OBJECT, Q_ELEM_JSON_OBJECT, attrs);
        
        while (!eoo) {
            skipWhiteSpace();
            if (_currentChar == '}') {
                eoo = true;
                break;
            }

            // If the error handler returns, parseString still runs and takes everything up to the
            // next quote as the key.
            if (_currentChar != '\"') {
                String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                new Object[] { new Character((char)_currentChar),
                               Integer.toString(_lineNumber),
                               Integer.toString(_columnNumber) });

                SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                if (_errorHandler == null) {
                    throw se;
                }
                
                _errorHandler.fatalError(se);
            }
            
            // parseString leaves _currentChar on the closing quote, so the skip that follows reads
            // past it to the colon.
            String key = parseString();

            skipWhiteSpace();
            if (_currentChar != ':') {
                String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                    new Object[] { new Character((char)_currentChar),
                                   Integer.toString(_lineNumber),
                                   Integer.toString(_columnNumber) });

                SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                if (_errorHandler == null) {
                    throw se;
                }

                _errorHandler.fatalError(se);
            }

            // Puts _currentChar on the value's first character, which parseValue requires.
            skipWhiteSpace();

            parseValue(key);

            // parseValue has already skipped blanks after the value, so the separator or closing
            // brace is in _currentChar.
            if (_currentChar == '}') {
                eoo = true;
                break;
            }
            else if (_currentChar == ',') {
                continue;
            }

            String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                new Object[] { new Character((char)_currentChar),
                               Integer.toString(_lineNumber),
                               Integer.toString(_columnNumber) });

            SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
            if (_errorHandler == null) {
                throw se;
            }

            _errorHandler.fatalError(se);
            if (_currentChar == -1) {
                break;
            }
        }

        _handler.endElement(JSONXML_NS_URI, ELEM_JSON_OBJECT, Q_ELEM_JSON_OBJECT);
        return;
    }

    /**
     * Reader.read may return fewer characters than asked, so it reads repeatedly into buf from
     * index 0 until len characters are in or the stream ends; a result below len means end of
     * stream. It does not update the position counters; callers add the count themselves.
     */
    private int readFully(char[] buf, int len) throws IOException {
        int total = 0;
        int n;
        while (total < len && (n = _reader.read(buf, total, len - total)) != -1) {
            total += n;
        }
        return total;
    }

    /**
     * Parse an arbitrary value from the stream.
     * 
     * @param name
     *            The name of the value, or null if it has none.
     */
    
    private void parseValue(String name) throws IOException, SAXException {
        // _currentChar must already hold the value's first character. Each branch tries to leave
        // _currentChar on the first non-blank character after the value, or -1, so the caller's
        // ',', ']' or '}' test works. The buffer c holds four characters, enough for the longest
        // literal remainder, the four letters after 'f'.
        char[] c = new char[4];
        String nullStr = "null";
        String trueStr = "true";
        String falseStr = "false";
        int n = 0;
        AttributesImpl attrs = new AttributesImpl();
        
        if (name != null) {
            attrs.addAttribute("", ATTR_NAME, ATTR_NAME, "string", name);
        }

        // Numbers that start with a digit; a leading '-' is handled by its own case below. The
        // skip is only needed when the number stopped on whitespace, since a delimiter is already
        // the next token.
        if (Character.isDigit((char)_currentChar)) {
            String s = parseNumber();
            _handler.startElement(JSONXML_NS_URI, ELEM_JSON_NUMBER, Q_ELEM_JSON_NUMBER, attrs);
            _handler.characters(s.toCharArray(), 0, s.length());
            _handler.endElement(JSONXML_NS_URI, ELEM_JSON_NUMBER, Q_ELEM_JSON_NUMBER);
            if (Character.isWhitespace((char)_currentChar)) {
                skipWhiteSpace();
            }
        }
        else {
            switch ((char)_currentChar) {
            // A nested container takes the member name so the attribute lands on its own element;
            // the skip then reads past its closing bracket.
            case '{':
                parseObject(name);
                skipWhiteSpace();
                break;
            case '[':
                parseArray(name);
                skipWhiteSpace();
                break;
            // The skip moves past the closing quote that parseString leaves in _currentChar.
            case '\"': {
                String s = parseString();
                _handler.startElement(JSONXML_NS_URI, ELEM_JSON_STRING, Q_ELEM_JSON_STRING, attrs);
                _handler.characters(s.toCharArray(), 0, s.length());
                _handler.endElement(JSONXML_NS_URI, ELEM_JSON_STRING, Q_ELEM_JSON_STRING);
                skipWhiteSpace();
                break;
            }
            case '-': {
                String s = parseNumber();
                _handler.startElement(JSONXML_NS_URI, ELEM_JSON_NUMBER, Q_ELEM_JSON_NUMBER, attrs);
                _handler.characters(s.toCharArray(), 0, s.length());
                _handler.endElement(JSONXML_NS_URI, ELEM_JSON_NUMBER, Q_ELEM_JSON_NUMBER);
                if (Character.isWhitespace((char)_currentChar)) {
                    skipWhiteSpace();
                }
                break;
            }
            // The 't' is already consumed, so the three remaining letters are read and compared.
            // For example, input that ends after "tru" gives n = 2 and reports the prefix "tru".
            case 't': {
                // The rest of the literal is read straight from the reader until complete; if the
                // stream ends first, that is also reported as an error.
                if ((n = readFully(c, trueStr.length()-1)) != trueStr.length()-1) {
                    String prefix = "t";
                    if (n > 0) {
                        prefix += new String(c, 0, n);
                    }
                    
                    String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                        new Object[] { prefix, Integer.toString(_lineNumber),
                                       Integer.toString(_columnNumber)});
                
                    SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                    if (_errorHandler == null) {
                        throw se;
                    }

                    _errorHandler.fatalError(se);
                }
                else {
                    _offset += n;
                    _columnNumber += n;
                    // On a mismatch no element is emitted; the message then shows only the three
                    // letters read, without the leading letter.
                    if (c[0] != 'r' || c[1] != 'u' || c[2] != 'e') {
                        String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                            new Object[] { new String(c, 0, n),
                                           Integer.toString(_lineNumber),
                                           Integer.toString(_columnNumber)});
                    
                        SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                        if (_errorHandler == null) {
                            throw se;
                        }

                        _errorHandler.fatalError(se);
                    }
                    else {
                        _handler.startElement(JSONXML_NS_URI, ELEM_JSON_BOOLEAN, Q_ELEM_JSON_BOOLEAN, attrs);
                        String s = "true";
                        _handler.characters(s.toCharArray(), 0, s.length());
                        _handler.endElement(JSONXML_NS_URI, ELEM_JSON_BOOLEAN, Q_ELEM_JSON_BOOLEAN);
                    }
                }
                // Runs in every outcome so the caller always tests the character after the
                // literal.
                skipWhiteSpace();
                break;
            }
            case 'f': {
                // Same as the true case, with the four letters after 'f', which fill c exactly.
                if ((n = readFully(c, falseStr.length()-1)) != falseStr.length()-1) {
                    String prefix = "f";
                    if (n > 0) {
                        prefix += new String(c, 0, n);
                    }

                    String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                        new Object[] { prefix, Integer.toString(_lineNumber),
                                       Integer.toString(_columnNumber)});
                
                    SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                    if (_errorHandler == null) {
                        throw se;
                    }

                    _errorHandler.fatalError(se);
                }
                else {
                    _offset += n;
                    _columnNumber += n;
                    if (c[0] != 'a' || c[1] != 'l' || c[2] != 's' || c[3] != 'e') {
                        String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                            new Object[] { new String(c, 0, n),
                                           Integer.toString(_lineNumber),
                                           Integer.toString(_columnNumber)});
                    
                        SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                        if (_errorHandler == null) {
                            throw se;
                        }

                        _errorHandler.fatalError(se);
                    }
                    else {
                        _handler.startElement(JSONXML_NS_URI, ELEM_JSON_BOOLEAN, Q_ELEM_JSON_BOOLEAN, attrs);
                        String s = "false";
                        _handler.characters(s.toCharArray(), 0, s.length());
                        _handler.endElement(JSONXML_NS_URI, ELEM_JSON_BOOLEAN, Q_ELEM_JSON_BOOLEAN);
                    }
                }
                skipWhiteSpace();
                break;
            }
            case 'n': {
                // Same as the true case with the three letters after 'n'; a match emits an empty
                // Null element with no text.
                if ((n = readFully(c, nullStr.length()-1)) != nullStr.length()-1) {
                    String prefix = "n";
                    if (n > 0) {
                        prefix += new String(c, 0, n);
                    }

                    String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                        new Object[] { prefix, Integer.toString(_lineNumber),
                                       Integer.toString(_columnNumber)});
                
                    SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                    if (_errorHandler == null) {
                        throw se;
                    }

                    _errorHandler.fatalError(se);
                }
                else {
                    _offset += n;
                    _columnNumber += n;
                    if (c[0] != 'u' || c[1] != 'l' || c[2] != 'l') {
                        String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG002,
                            new Object[] { new String(c, 0, n),
                                           Integer.toString(_lineNumber),
                                           Integer.toString(_columnNumber)});
                    
                        SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                        if (_errorHandler == null) {
                            throw se;
                        }

                        _errorHandler.fatalError(se);
                    }
                    else {
                        _handler.startElement(JSONXML_NS_URI, ELEM_JSON_NULL, Q_ELEM_JSON_NULL, attrs);
                        _handler.endElement(JSONXML_NS_URI, ELEM_JSON_NULL, Q_ELEM_JSON_NULL);
                    }
                }
                skipWhiteSpace();
                break;
            }
            default:
                // Any other start character, such as ':' or an unquoted word, is an error; if the
                // handler returns, nothing is emitted and _currentChar is left as it is, so the
                // caller reports it again as a bad separator.
                String m = JSONParserMessages.formatMessage(JSONParserMessages.JSON_PARSER_MSG001,
                    new Object[] { new Character((char)_currentChar),
                                   Integer.toString(_lineNumber),
                                   Integer.toString(_columnNumber) });

                SAXParseException se = new SAXParseException(m, "", "", _lineNumber, _columnNumber);
                if (_errorHandler == null) {
                    throw se;
                }

                _errorHandler.fatalError(se);
            }
        }
    }

    /**
     * Returns the parser to its new state: all handlers and the reader are dropped and the
     * features are cleared down to the two namespace features set to true, so a content handler
     * must be set again before the next parse.
     */
    public void reset() {
        _errorHandler = null;
        _dtdHandler = null;
        _entityResolver = null;
        _features.clear();
        _properties.clear();
        _currentChar = -1;
        _offset = 0;
        _lineNumber = 1;
        _columnNumber = 0;
        _reader = null;
        _handler = null;
        _features.put("http://xml.org/sax/features/namespace-prefixes", new Boolean(true));
        _features.put("http://xml.org/sax/features/namespaces", new Boolean(true));
    }

    public org.xml.sax.DTDHandler getDTDHandler() {
        return _dtdHandler;
    }

    public org.xml.sax.EntityResolver getEntityResolver() {
        return _entityResolver;
    }

    public org.xml.sax.ErrorHandler getErrorHandler() {
        return _errorHandler;
    }

    /**
     * A name never stored, whether by reset or by setFeature, throws SAXNotRecognizedException; a
     * stored name returns its Boolean.
     */
    public boolean getFeature(String name) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
        boolean value = false;
        Object obj = _features.get(name);

        if (obj == null) {
            throw new org.xml.sax.SAXNotRecognizedException();
        }

        return ((Boolean)obj).booleanValue();
    }

    /**
     * Only the InputSource's character stream is read, and it is left open for the caller to
     * close.
     */
    public void parse(InputSource input) throws IOException, SAXException {
        _reader = input.getCharacterStream();
        start();
    }

    public void setContentHandler(org.xml.sax.ContentHandler handler) {
        _handler = handler;
    }

    public ContentHandler getContentHandler() {
        return _handler;
    }

    public Object getProperty(String name) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
        // A property that was never set gives null rather than an exception.
        return _properties.get(name);
    }

    /**
     * The system ID is opened as a URL and read as utf-8 into the InputSource's character
     * stream, which is closed after the parse.
     */
    public void parse(String systemId) throws IOException, SAXException {
        Reader r = new InputStreamReader(new URL(systemId).openStream(), "utf-8");
        try {
            InputSource input = new InputSource(systemId);
            input.setCharacterStream(r);
            parse(input);
        }
        finally {
            r.close();
        }
    }

    public void setDTDHandler(org.xml.sax.DTDHandler handler) {
        _dtdHandler = handler;
    }

    public void setEntityResolver(org.xml.sax.EntityResolver resolver) {
        _entityResolver = resolver;
    }

    public void setErrorHandler(org.xml.sax.ErrorHandler handler) {
        _errorHandler = handler;
    }

    public void setFeature(String name, boolean value) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
        // Any name is accepted and stored; parsing itself never reads the features.
        _features.put(name, new Boolean(value));
    }

    public void setProperty(String name, Object value) throws org.xml.sax.SAXNotRecognizedException, org.xml.sax.SAXNotSupportedException {
        _properties.put(name, value);
    }

    /**
     * Command-line use: args[0] is a file path and the optional args[1] is its charset, with utf-8
     * as the default; the XML goes to standard output and any exception is printed to standard
     * error.
     */
    public static void main(String[] args) {
        String charset = "utf-8";

        if (args == null || args.length == 0 || args[0] == null) {
            System.err.println("usage: com.ibm.datatools.dsws.rt.json.JSONParser [filename charset?]");
            return;
        }

        if (args.length > 1 && args[1] != null) {
            charset = args[1];
        }
        
        try {
            Reader r = new InputStreamReader(new FileInputStream(args[0]), charset);
            // The reader is closed only when test returns normally; an exception skips straight to
            // the catch.
            test(r, new PrintWriter(System.out));
            r.close();
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }
    }

    /* For testing - convert the input to XML and write the indented result. */
    
    public static void test(Reader r, Writer w)
        throws TransformerConfigurationException,
               TransformerException {
        // An identity Transformer with a SAXSource drives this parser as its XMLReader and
        // serializes the resulting events as XML. The indent settings are optional: a failure to
        // set them is only printed, and the transform still runs.
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = tf.newTransformer();
        SAXSource source = new SAXSource(new JSONParser(), new InputSource(r));
        StreamResult result = new StreamResult(w);

        try {
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        }
        catch (Exception e) {
            System.err.println(e.toString());
        }

        t.transform(source, result);

        return;
    }
}
