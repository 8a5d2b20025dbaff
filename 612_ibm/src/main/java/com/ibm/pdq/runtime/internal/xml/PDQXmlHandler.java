/*
 * Builds a PDQXml object tree from the SAX events of a programSet document; callers read the
 * result with getPdqXml once parsing ends. startElement creates the object for each recognized tag
 * and parks it in one of the current* fields, characters collects text into currentText_, and
 * endElement either stores that text on the open object or, when a container tag closes, attaches
 * the finished object to its parent and clears its field. Which branch handles a tag depends on
 * which current* fields are non-null, so nesting is tracked by those fields rather than by a
 * stack. The parser must call setDocumentLocator before any statementDescriptor starts, and
 * endDocument drops the text buffer, so one instance serves a single parse.
 */
package com.ibm.pdq.runtime.internal.xml;

import com.ibm.pdq.runtime.exception.DataRuntimeException;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.db.XmlFileHelper;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.PDQDB2Types;
import com.ibm.pdq.tools.internal.ToolsLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Tags it does not recognize are ignored. A malformed number, an invalid consistency token or a
 * statement without a descriptor ends the parse with a SAXException.
 */
public class PDQXmlHandler extends DefaultHandler
{

    // The top most object
    PDQXml pdqXml_;

    /**
     * Text arrives through characters, possibly in several chunks, and is appended here. The
     * buffer is cleared at every start and end tag, so at an end tag it holds only the text since
     * the previous tag boundary, which is the whole text of a leaf element.
     */
    StringBuilder currentText_ = new StringBuilder();

    // Objects that hold the current stuff being read in.
    PDQXmlPackage currentPackage_;
    /**
     * Each current* field is non-null only between its element's start and end tags. endElement
     * nulls it after handing the object to its parent, and the null checks on these fields decide
     * where later tags are routed.
     */
    PDQXmlStatementSet currentStatementSet_;
    PDQXmlStatement currentStatement_;
    /**
     * Set from a statement's sectionNumber attribute and read when that statement's descriptor
     * starts. It is never reset, so a statement without the attribute inherits the previous
     * statement's value, or 0 if no statement has set it.
     */
    int sectionNumber_;
    PDQXmlStatementDescriptor currentStatementDesc_;
    PDQXmlStatementMetadata currentStatementMetadata_;
    PDQXmlOrigin currentOrigin_;
    PDQXmlHint currentHint_;
    PDQXmlAnnotation currentAnnotation_;
    PDQXmlJavaMethod currentJavaMethod_;
    PDQXmlNamedNativeQuery currentNativeQuery_;
    PDQXmlNamedQuery currentNamedQuery_;


    // ArrayLists to hold lists of data being read in.
    ArrayList<String> autoGenColNames_ = null;

    ArrayList<Integer> autoGenColIndexes_ = null;

    /**
     * Supplied by the parser through setDocumentLocator; used to record where each
     * statementDescriptor starts.
     */
    Locator locator_;

    /**
     * Branch order matters. A statementSet end is checked first. The package branch only applies
     * while no statement is open, and any other end tag met while a package is open is dropped
     * there. Statement ends come next, then origin ends. Tags ending before a programSet has
     * started are ignored.
     */
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        // We do not care if the root class has not been created.
        if (pdqXml_ == null)
            return;
        // If in the statement set level.
        if (currentStatementSet_ != null && qName.equals("statementSet")) // $NON-NLS-1$
        {
            // A statement set joins the root's list only when its end tag arrives, so sets appear
            // in document order.
            pdqXml_.getStatementSets().add(currentStatementSet_);
            currentStatementSet_ = null;
        }
        // If in the package level
        else if (currentPackage_ != null && currentStatement_ == null)
        {
            if (qName.equals("package")) // $NON-NLS-1$
            {
                // Relies on an enclosing statementSet. The package is attached when its end tag
                // closes, so it must close before any statementDescriptor in the set starts, or
                // those descriptors see no package.
                currentStatementSet_.setPackage(currentPackage_);
                currentPackage_ = null;
            }
        }

        else if (currentStatement_ != null)
        {
            if (qName.equals("statement")) // $NON-NLS-1$
            {
                // Runs before the next line reads the descriptor, which would otherwise be
                // dereferenced while null.
                checkStatement(currentStatement_);
                // A descriptor without a methodName takes the statement's id; for example,
                // statement id "s1" with no methodName element gets method name "s1".
                if (currentStatement_.getPDQXmlStatementDescriptor().getMethodName() == null)
                    currentStatement_.getPDQXmlStatementDescriptor().setMethodName(currentStatement_.getId());
                // The statement is stored in the enclosing set, which must already be open.
                currentStatementSet_.getStatements().add(currentStatement_);
                currentStatement_ = null;
            }

            else if (currentStatement_ != null)
            {
                // Any other end tag inside a statement goes to the descriptor or metadata handler.
                endElementInsideStatement(qName);
            }
        }
        // Origin tags
        else if (currentOrigin_ != null)
        {
            // An origin element is stored on the root itself, not in a statement set.
            if (qName.equals("origin")) // $NON-NLS-1$
            {
                pdqXml_.setOrigin(currentOrigin_);
                currentOrigin_ = null;
            }
            else
                endElementInsideOrigin(qName);
        }
        // Reset the currentText_ StringBuilder
        currentText_.setLength(0);
    }

    /**
     * Rejects a statement whose statementDescriptor never closed, using a localized message.
     */
    private void checkStatement(PDQXmlStatement stmt) throws SAXException
    {
        if (stmt.getPDQXmlStatementDescriptor() == null)
            throw new SAXException(Messages.getText("ERR_STMT_DESC_TAG")); // $$NON-NLS-1$//$NON-NLS-2$
    }

    /**
     * A programSet tag creates a new root and records its version attribute. Any tag seen before a
     * root exists is ignored. A second programSet would replace the root.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        // Reset the current text
        currentText_.setLength(0);
        // Test for the root class
        if (qName.equals("programSet")) // $NON-NLS-1$
        {
            pdqXml_ = new PDQXml();
            pdqXml_.setVersion(getAttrib(attributes, "version")); // $NON-NLS-1$
        }
        else if (pdqXml_ != null)
        {
            // All nested tags are handled here once a root exists.
            startElementInsideProgramSet(qName, attributes);
        }
    }

    /**
     * The following is the content of the startElement call when in the program
     * set tag.
     * 
     * @param qName
     * @param attributes
     * @throws SAXException
     */
    private void startElementInsideProgramSet(String qName, Attributes attributes) throws SAXException
    {
        // In the statementSet tag
        if (qName.equals("statementSet")) // $NON-NLS-1$
        {
            // A new set replaces any previous reference. The earlier set has already been added to
            // the root by its end tag.
            currentStatementSet_ = new PDQXmlStatementSet();
        }

        else if (qName.equals("statement")) // $NON-NLS-1$
        {
            // A statement has no parent reference here; it is tied to currentStatementSet_ only
            // when it ends.
            startStatementTag(attributes);
        } // End of statement set
          // In the Package tag
        else if (qName.equals("package")) // $NON-NLS-1$
        {
            // While the package element is open, the currentPackage_ == null test below makes
            // every other start tag be ignored.
            startPackageTag(attributes);
        }
        else if (currentPackage_ == null)
        {
            // In the statement tag

            // In the statement descriptor
            if (qName.equals("statementDescriptor")) // $NON-NLS-1$
            {
                // The statementDescriptor tag is tested before the descriptor's children, so the
                // descriptor exists before they are routed to it.
                startStatementDescriptorTag();
            }

            else if (currentStatementDesc_ != null)
            {
                // While a descriptor is open, every start tag goes to it, so metadata and origin
                // tags are only reached when no descriptor is open.
                startElementInsideStatementDescriptor(qName, attributes);
            }

            // In the statementMetadata element
            else if (qName.equals("statementMetadata")) // $NON-NLS-1$
            {
                // Metadata children are handled only after this, and only while no descriptor is
                // open.
                currentStatementMetadata_ = new PDQXmlStatementMetadata();
            }
            // In the statementMetadata element
            else if (currentStatementMetadata_ != null)
            {
                startElementInsideStatementMetadata(qName, attributes);
            }
            // Origin
            else if (qName.equals("origin")) // $NON-NLS-1$
            {
                // Origin children are handled only after this, and only when no descriptor or
                // metadata is open.
                currentOrigin_ = new PDQXmlOrigin();
            }
            else if (currentOrigin_ != null)
                startElementInsideOrigin(qName);
        }
    }

    /**
     * Copies into the descriptor the package already attached to the current set, the section
     * number from the last statement tag, and the parser position. This needs an open statement
     * set and a locator set by the parser.
     */
    private void startStatementDescriptorTag()
    {
        currentStatementDesc_ = new PDQXmlStatementDescriptor();
        currentStatementDesc_.setPackageInfo(currentStatementSet_.getPackage());
        currentStatementDesc_.setSectionNumber(sectionNumber_);
        // The line and column are the locator's position at this start-tag event, kept for later
        // messages that point into the file.
        currentStatementDesc_.setLineNumber(locator_.getLineNumber());
        currentStatementDesc_.setColumnNumber(locator_.getColumnNumber());
    }

    /**
     * The id is stored as given, or null when absent. A sectionNumber that is not an integer
     * becomes a SAXException through getIntAttrib.
     */
    private void startStatementTag(Attributes attributes) throws SAXException
    {
        currentStatement_ = new PDQXmlStatement();
        currentStatement_.setId(getAttrib(attributes, "id")); // $NON-NLS-1$
        if (getAttrib(attributes, "sectionNumber") != null) // $NON-NLS-1$
            sectionNumber_ = getIntAttrib(attributes, "sectionNumber") // $NON-NLS-1$
                .intValue();
    }

    /**
     * Each optional attribute calls its setter only when present, so absent attributes leave the
     * package's own defaults.
     */
    private void startPackageTag(Attributes attributes) throws SAXException
    {
        currentPackage_ = new PDQXmlPackage();
        currentPackage_.setPackageName(getAttrib(attributes, "name")); // $NON-NLS-1$
        currentPackage_.setPackageVersion(getAttrib(attributes, "version")); // $NON-NLS-1$
        currentPackage_.setBindOptions(getAttrib(attributes, "bindOptions")); // $NON-NLS-1$
        currentPackage_.setCollectionName(getAttrib(attributes, "collection")); // $NON-NLS-1$
        String bindable = getAttrib(attributes, "isBindable"); // $NON-NLS-1$
        // Boolean.valueOf gives true only for "true" in any letter case; any other value gives
        // false.
        if (bindable != null)
            currentPackage_.setBindable(Boolean.valueOf(bindable));

        // The consistency token is stored as hexadecimal text and converted to a long below.
        String hex = getAttrib(attributes, "consistencyToken");

        if (hex != null)
        {
            long token = getConsistencyToken(hex);
            currentPackage_.setConsistencyToken(token);
        }

        // Must be a decimal integer, otherwise getIntAttrib throws a SAXException.
        Integer greatestSectionNumberUsed = getIntAttrib(attributes, "greatestSectionNumberUsed");
        if (null != greatestSectionNumberUsed)
            currentPackage_.setGreatestSectionNumberUsed(greatestSectionNumberUsed);

        String forceSingleBindIsolation = getAttrib(attributes, "forceSingleBindIsolation");
        if (forceSingleBindIsolation != null)
            currentPackage_.setForceSingleBindIsolation(Boolean.valueOf(forceSingleBindIsolation));

    }

    /**
     * An attribute that XmlFileHelper.isAttributeSet reports as not set yields 0. Otherwise the
     * text is read as base 16, with an optional lowercase 0x prefix removed. For example "0x00FF"
     * and "FF" both give 255. An uppercase "0X" prefix is not removed, so it fails to parse.
     */
    private long getConsistencyToken(String hex) throws SAXException {
        try
        {
            if (!XmlFileHelper.isAttributeSet(hex))
            {
                return 0L;
            }
            if (hex.startsWith("0x"))
            {
                String hexNo0x = hex.substring(2);
                // Long.parseLong is signed, so sixteen hex digits with the top bit set exceed the
                // long range and fail like any other invalid text.
                return Long.parseLong(hexNo0x, 16);
            }
            return Long.parseLong(hex, 16);
        }
        catch (NumberFormatException e)
        {
            // The message is built twice so the SAXException carries it directly and also wraps a
            // DataRuntimeException as its cause.
            DataRuntimeException dre = ExceptionFactory.createDataRuntimeExceptionForRuntimeOnly(null, Messages.getText("ERR_INVALID_CONSISTENCY_TOKEN", hex), e,
                11024);
            throw new SAXException(Messages.getText("ERR_INVALID_CONSISTENCY_TOKEN", hex), dre);
        }
    }

    private void startElementInsideOrigin(String qName)
    {
        // The driver, database and connection holders are created only inside an
        // originEnvironment; their text children are filled in on end tags.
        if (qName.equals("originEnvironment")) // $NON-NLS-1$
        {
            currentOrigin_.setPDQXmlOriginEnvironment(new PDQXmlOriginEnvironment());
        }
        else if (currentOrigin_.getPDQXmlOriginEnvironment() != null)
        {
            if (qName.equals("driver")) // $NON-NLS-1$
            {
                currentOrigin_.getPDQXmlOriginEnvironment().setPDQXmlDriver(new PDQXmlDriver());
            }
            else if (qName.equals("database")) // $NON-NLS-1$
            {
                currentOrigin_.getPDQXmlOriginEnvironment().setPDQXmlDatabase(new PDQXmlDatabase());
            }
            else if (qName.equals("connection")) // $NON-NLS-1$
            {
                currentOrigin_.getPDQXmlOriginEnvironment().setPDQXmlConnection(new PDQXmlConnection());
            }
        }
    }

    /**
     * Each child text element is matched against all three environment holders that exist. Their
     * tag names are distinct, so at most one setter runs.
     */
    private void endElementInsideOrigin(String qName) throws SAXException
    {
        if (qName.equals("originType")) // $NON-NLS-1$
        {
            // originType is checked before the environment, so it is read even when no
            // originEnvironment exists.
            currentOrigin_.setOriginType(currentText_.toString());
            return;
        }

        if (currentOrigin_.getPDQXmlOriginEnvironment() != null)
        {
            if (currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlDriver() != null)
            {
                PDQXmlDriver driver = currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlDriver();
                if (qName.equals("driverName")) // $NON-NLS-1$
                {
                    driver.setDriverName(currentText_.toString());
                }
                else if (qName.equals("driverVersion")) // $NON-NLS-1$
                {
                    driver.setDriverVersion(currentText_.toString());
                }
                else if (qName.equals("driverMajorVersion")) // $NON-NLS-1$
                {
                    // getInt does not trim, so version text with surrounding whitespace or empty
                    // text raises a SAXException.
                    driver.setDriverMajorVersion(getInt(currentText_.toString()));
                }
                else if (qName.equals("driverMinorVersion")) // $NON-NLS-1$
                {
                    driver.setDriverMinorVersion(getInt(currentText_.toString()));
                }
            }
            if (currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlDatabase() != null)
            {
                PDQXmlDatabase db = currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlDatabase();
                if (qName.equals("dbProductName")) // $NON-NLS-1$
                {
                    db.setDbProductName(currentText_.toString());
                }
                else if (qName.equals("dbProductVersion")) // $NON-NLS-1$
                {
                    db.setDbProductVersion(currentText_.toString());
                }
                else if (qName.equals("dbProductMajorVersion")) // $NON-NLS-1$
                {
                    db.setDbProductMajorVersion(getInt(currentText_.toString()));
                }
                else if (qName.equals("dbProductMinorVersion")) // $NON-NLS-1$
                {
                    db.setDbProductMinorVersion(getInt(currentText_.toString()));
                }
            }
            if (currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlConnection() != null)
            {
                PDQXmlConnection con = currentOrigin_.getPDQXmlOriginEnvironment().getPDQXmlConnection();
                if (qName.equals("url")) // $NON-NLS-1$
                {
                    // Both connection values are stored exactly as the text appears.
                    con.setConnectionURL(currentText_.toString());
                }
                else if (qName.equals("connectionUserName")) // $NON-NLS-1$
                {
                    con.setConnectionUserName(currentText_.toString());
                }
            }
        }

    }

    /**
     * The descriptor and metadata are attached to the statement when their own end tags arrive.
     * Other end tags are routed by whichever of the two is open, with the descriptor tested first.
     */
    private void endElementInsideStatement(String qName) throws SAXException, SAXParseException
    {
        if (qName.equals("statementDescriptor")) // $NON-NLS-1$
        {

            currentStatement_.setPDQXmlStatementDescriptor(currentStatementDesc_);
            currentStatementDesc_ = null;
        }
        else if (qName.equals("statementMetadata")) // $NON-NLS-1$
        {
            currentStatement_.setPDQXmlStatementMetadata(currentStatementMetadata_);
            currentStatementMetadata_ = null;
        }
        else if (currentStatementDesc_ != null)
            endElementInsideStatementDescriptor(qName);

        else if (currentStatementMetadata_ != null)
            endElementInsideStatementMetadata(qName);

    }

    /**
     * Content for the statement metadata tag.
     * 
     * @param qName
     * @param attributes
     * @throws SAXException
     */
    private void startElementInsideStatementMetadata(String qName, Attributes attributes) throws SAXException
    {

        // The annotation tag is honored only inside javaMethod, and hint only inside
        // namedNativeQuery; other tags here are ignored.
        if (qName.equals("javaMethod")) // $NON-NLS-1$
        {
            currentJavaMethod_ = new PDQXmlJavaMethod();
        }
        else if (currentJavaMethod_ != null)
        {
            if (qName.equals("annotation")) // $NON-NLS-1$
            {
                currentAnnotation_ = new PDQXmlAnnotation();
                // The annotation's type comes from its attribute; its pattern and sql are filled
                // in on end tags.
                currentAnnotation_.setType(getAttrib(attributes, "type")); // $$NON-NLS-1$//$NON-NLS-2$
            }
        }
        else if (qName.equals("namedNativeQuery")) // $NON-NLS-1$
            currentNativeQuery_ = new PDQXmlNamedNativeQuery();

        else if (currentNativeQuery_ != null)
        {
            if (qName.equals("hint")) // $NON-NLS-1$
            {
                currentHint_ = new PDQXmlHint();
            }
        }
    }

    /**
     * Routes an end tag to whichever sub-object of the metadata is open, tested in the order
     * javaMethod, native query, named query. An end tag with none open does nothing.
     */
    private void endElementInsideStatementMetadata(String qName)
    {
        if (currentJavaMethod_ != null)
        {
            if (qName.equals("javaMethod")) // $NON-NLS-1$
            {
                // The javaMethod is attached only when its own end tag closes; until then its
                // children fill it in.
                currentStatementMetadata_.setJavaMethod(currentJavaMethod_);
                currentJavaMethod_ = null;
            }

            else
                endElementInsideJavaMethod(qName);
        }
        else if (currentNativeQuery_ != null)
        {
            if (qName.equals("namedNativeQuery")) // $NON-NLS-1$
            {
                // Native queries are added as they close, so several can collect in one metadata
                // object.
                currentStatementMetadata_.addNamedNativeQuery(currentNativeQuery_);
                currentNativeQuery_ = null;
            }
            else
                endElementInsideNativeQuery(qName);
        }
        else if (currentNamedQuery_ != null)
        {
            if (qName.equals("namedQuery")) // $NON-NLS-1$
            {
                currentStatementMetadata_.addNamedQuery(currentNamedQuery_);
                currentNamedQuery_ = null;
            }
            else
                endElementInsideNamedQuery(qName);
        }

    }

    /**
     * End the tag for a native query.
     * 
     * @param qName
     */
    private void endElementInsideNativeQuery(String qName)
    {
        // SEE if in the hint element.
        if (currentHint_ != null)
        {
            // The hint check comes first because a hint has its own name child. Testing it first
            // sends that name to the hint rather than to the query.
            if (qName.equals("hint")) // $NON-NLS-1$
            {
                currentNativeQuery_.getHints().add(currentHint_);
                currentHint_ = null;
            }
            else
                endElementInsideHint(qName);
        }
        // Not in a hint
        else
        {
            if (qName.equals("name")) // $NON-NLS-1$
            {
                // Outside a hint, name and sql text belong to the native query itself.
                currentNativeQuery_.setName(currentText_.toString());
            }
            else if (qName.equals("sql")) // $NON-NLS-1$
            {
                currentNativeQuery_.setSql(currentText_.toString());
            }
        }
    }

    /**
     * End the tag for a named query.
     * 
     * @param qName
     */
    private void endElementInsideNamedQuery(String qName)
    {
        // See if in the hint element.
        if (currentHint_ != null)
        {
            // As with native queries, an open hint takes the end tags before the query does.
            if (qName.equals("hint")) // $NON-NLS-1$
            {
                currentNativeQuery_.getHints().add(currentHint_);
                currentHint_ = null;
            }
            else
                endElementInsideHint(qName);
        }
        // Not in a hint
        else
        {
            if (qName.equals("name")) // $NON-NLS-1$
            {
                // Outside a hint, the name text belongs to the named query.
                currentNamedQuery_.setName(currentText_.toString());
            }
        }
    }

    /**
     * End the tag for a hint.
     * 
     * @param qName
     */
    private void endElementInsideHint(String qName)
    {
        // The hint's name text is stored via setName.
        if (qName.equals("name")) // $NON-NLS-1$
        {
            currentHint_.setName(currentText_.toString());
        }
        else if (qName.equals("value")) // $NON-NLS-1$
        {
            currentHint_.setName(currentText_.toString());
        }
    }

    /**
     * @param qName
     */
    private void endElementInsideJavaMethod(String qName)
    {
        // Routed here only while a javaMethod is open, so its sql child is kept apart from a
        // native query's sql.
        if (qName.equals("methodName")) // $NON-NLS-1$
        {
            currentJavaMethod_.setMethodName(currentText_.toString());
        }
        else if (qName.equals("sourceCodeLineNumber")) // $NON-NLS-1$
        {
            // Integer.valueOf throws a NumberFormatException, not a SAXException, when the text is
            // not a plain decimal integer.
            currentJavaMethod_.setSourceCodeLineNumber(Integer.valueOf(currentText_.toString()));
        }
        else if (qName.equals("annotation")) // $NON-NLS-1$
        {
            // Closing an annotation hands it to the method and clears it, so pattern and sql after
            // this point are ignored.
            currentJavaMethod_.setAnnotation(currentAnnotation_);
            currentAnnotation_ = null;
        }
        else if (currentAnnotation_ != null)
        {
            if (qName.equals("pattern")) // $NON-NLS-1$
            {
                currentAnnotation_.setPattern(currentText_.toString());
            }
            else if (qName.equals("sql")) // $NON-NLS-1$
            {

                currentAnnotation_.setSql(currentText_.toString());
            }
        }
    }

    /**
     * The following is the content of the startElement call when in the
     * statement descriptor tag.
     * 
     * @param qName
     * @param attributes
     * @throws SAXException
     */
    private void startElementInsideStatementDescriptor(String qName, Attributes attributes) throws SAXException
    {
        // Each section below is a separate if, so every start tag is tested against each of them.
        // The tag names differ, so at most one of them acts on a given tag.
        if (qName.equals("parameterMetadata")) // $NON-NLS-1$
        {
            currentStatementDesc_.setParameterMetadata(new PDQXmlParameterMetaData());
        }

        else if (currentStatementDesc_.getParameterMetadata() != null)
        {
            if (qName.equals("parameter")) // $NON-NLS-1$
            {
                // A parameter is added only after its parameterMetadata container exists; it takes
                // the shared type attributes plus a mode that XmlTags converts from text to a
                // number.
                PDQXmlParameter p = new PDQXmlParameter();
                fillMetaDataAttributes(attributes, p);
                p.setParameterMode(XmlTags.getParameterDirectionNumber(getAttrib(attributes, "parameterMode"))); // $NON-NLS-1$
                currentStatementDesc_.getParameterMetadata().add(p);
            }
        }

        if (qName.equals("resultSetMetadata")) // $NON-NLS-1$
        {
            currentStatementDesc_.setResultSetMetaData(new PDQXmlResultSetMetaData());
        }

        else if (currentStatementDesc_.getResultSetMetaData() != null)
        {
            if (qName.equals("column")) // $NON-NLS-1$
            {
                // Columns take the same type attributes as parameters, but no mode.
                PDQXmlRSColumn col = new PDQXmlRSColumn();
                fillMetaDataAttributes(attributes, col);
                currentStatementDesc_.getResultSetMetaData().add(col);
            }
        }
        // If we are starting a statementAttributes element
        if (qName.equals("statementAttributes")) // $NON-NLS-1$
        {
            // The holder is attached before its attributes are read, and each present attribute is
            // converted by XmlTags or Boolean.valueOf; absent ones are left unset.
            PDQXmlStatementAttributes stmtAttrib = new PDQXmlStatementAttributes();
            currentStatementDesc_.setStatementAttributes(stmtAttrib);
            String attrib = getAttrib(attributes, "resultSetConcurrency"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setConcurrency(XmlTags.getConcurrencyNumber(attrib));
            attrib = getAttrib(attributes, "resultSetHoldability"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setHoldability(XmlTags.getHoldabilityNumber(attrib));
            attrib = getAttrib(attributes, "resultSetType"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setType(XmlTags.getCursorTypeNumber(attrib));
            attrib = getAttrib(attributes, "parameterType"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setParameterType(XmlTags.getStatementAttributesParameterTypeNumber(attrib));
            attrib = getAttrib(attributes, "rowType"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setRowType(XmlTags.getStatementAttributesRowTypeNumber(attrib));
            attrib = getAttrib(attributes, "isBindable"); // $NON-NLS-1$
            if (attrib != null)
                stmtAttrib.setBindable(Boolean.valueOf(attrib));
            attrib = getAttrib(attributes, "allowStaticRowsetCursors"); // $NON-NLS-1$
            if (null != attrib)
                stmtAttrib.setAllowStaticRowsetCursors(Boolean.valueOf(attrib));
        }
        else if (currentStatementDesc_.getStatementAttributes() != null)
        {
        }
        if (qName.equals("autoGeneratedColumnNames")) // $NON-NLS-1$
        {
            autoGenColNames_ = new ArrayList<String>();
        }
        else if (autoGenColNames_ != null)
        {
        }
        if (qName.equals("autoGeneratedColumnIndexes")) // $NON-NLS-1$
        {
            // A fresh list is created here as well; its columnIndex children are collected as
            // integers.
            autoGenColIndexes_ = new ArrayList<Integer>();
        }
        else if (autoGenColIndexes_ != null)
        {
        }

    }

    /**
     * Fill in the attributes for the meta data.
     * 
     * @param attributes
     * @param p
     * @throws SAXException
     */
    private void fillMetaDataAttributes(Attributes attributes, PDQXmlDataTypeInfo p) throws SAXException
    {
        // The columnName attribute is copied as is, null when absent. Each numeric attribute must
        // parse as an Integer or the parse fails; absent ones leave the setter uncalled.
        p.setColumnName(getAttrib(attributes, "columnName")); // $NON-NLS-1$
        String jdbcTypeStr = getAttrib(attributes, "jdbcType");
        if (jdbcTypeStr != null)
        {
            // An explicit jdbcType is first converted by XmlTags and can be overwritten below.
            p.setJdbcType(XmlTags.getDB2TypeNumber(jdbcTypeStr));
        }
        Integer db2Type = getIntAttrib(attributes, "db2type"); // $NON-NLS-1$
        if (db2Type != null)
        {
            p.setDb2Type(db2Type);
        }
        Integer precision = getIntAttrib(attributes, "precision"); // $NON-NLS-1$
        if (precision != null)
        {
            p.setPrecision(precision);
        }
        Integer scale = getIntAttrib(attributes, "scale"); // $NON-NLS-1$
        if (scale != null)
        {
            p.setScale(scale);
        }
        Integer ccsid = getIntAttrib(attributes, "ccsid"); // $NON-NLS-1$
        if (ccsid != null)
        {
            p.setCcsid(ccsid);
        }
        Integer length = getIntAttrib(attributes, "length"); // $NON-NLS-1$
        if (length != null)
        {
            p.setLength(length.intValue());
        }
        // ISSUE: THIS PROBABLY ISN'T ENOUGH INFO TO DETERMINE MAPPING
        if (db2Type != null)
        {
            // Length and ccsid are set above first, so the mapping sees them. When a db2type is
            // present, the JDBC type derived from db2type, length and ccsid replaces the explicit
            // jdbcType unless the mapping returns 0.
            int jdbcType = PDQDB2Types.mapDB2DataTypeToJDBCType(true, p.getDb2Type(), p.getLength(), p.getCcsid());
            if (jdbcType != 0)
                p.setJdbcType(jdbcType);
        }
    }

    // The content for the end element when in the statement
    // descriptor tag.

    private void endElementInsideStatementDescriptor(String qName) throws SAXParseException, SAXException
    {
        // Specific tag names are tested before the list branches, so a columnName or columnIndex
        // end tag is collected only when no named tag matches and its list is open.
        if (qName.equals("processedSql")) // $NON-NLS-1$
        {
            currentStatementDesc_.setProcessedSql(currentText_.toString());
        }

        else if (qName.equals("methodName")) // $NON-NLS-1$
        {
            currentStatementDesc_.setMethodName(currentText_.toString());
        }

        else if (qName.equals("prepareSql")) // $NON-NLS-1$
        {
            // The prepareSql text is stored as the descriptor's SQL.
            currentStatementDesc_.setSql(currentText_.toString());
        }

        else if (qName.equals("autoGeneratedColumnNames")) // $NON-NLS-1$
        {
            // Needs the list created by the matching start tag. Clearing the list afterwards stops
            // later columnName tags from being collected.
            currentStatementDesc_.setAutogenColumnNames(autoGenColNames_.toArray(new String[autoGenColNames_.size()]));
            autoGenColNames_ = null;
        }

        else if (qName.equals("autoGeneratedColumnIndexes")) // $NON-NLS-1$
        {
            // Copies the boxed list into a primitive array in order; for example, indexes 1 and 3
            // become {1, 3}.
            int[] temp = new int[autoGenColIndexes_.size()];
            for (int i = 0; i < temp.length; i++)
            {
                temp[i] = autoGenColIndexes_.get(i).intValue();
            }
            currentStatementDesc_.setAutogenColumnIndexes(temp);
            autoGenColIndexes_ = null;
        }

        else if (qName.equals("autoGeneratedcolumnIndicator")) // $NON-NLS-1$
        {
            // Parsed with getInt, so non-numeric text raises a SAXException.
            currentStatementDesc_.setAutogenColumnIndicator(getInt(currentText_.toString()));
        }

        else if (qName.equals("statementType")) // $NON-NLS-1$
        {
            // The statement type is stored as raw text, with no check against known types.
            currentStatementDesc_.setStatementType(currentText_.toString());
        }

        else if (qName.equals("parameterHandlerName")) // $NON-NLS-1$
        {
            currentStatementDesc_.setParameterHandlerName(currentText_.toString());
        }

        else if (qName.equals("resultHandlerName")) // $NON-NLS-1$
        {
            currentStatementDesc_.setResultHandlerName(currentText_.toString());
        }

        else if (qName.equals("rowHandlerName")) // $NON-NLS-1$
        {
            currentStatementDesc_.setRowHandlerName(currentText_.toString());
        }

        else if (qName.equals("callHandlerName")) // $NON-NLS-1$
        {
            currentStatementDesc_.setCallHandlerName(currentText_.toString());
        }

        else if (autoGenColNames_ != null)
        {
            if (qName.equals("columnName")) // $NON-NLS-1$
            {
                autoGenColNames_.add(currentText_.toString());
            }
        }

        else if (autoGenColIndexes_ != null)
        {
            if (qName.equals("columnIndex")) // $NON-NLS-1$
            {
                // Each index is parsed with getInt, so a non-numeric entry ends the parse.
                autoGenColIndexes_.add(Integer.valueOf(getInt(currentText_.toString())));
            }
        }

    }

    private SqlStatementType getSqlStatementType(String type) throws SAXException
    {
        if (type == null)
            return null;
        SqlStatementType[] stmtTypes = SqlStatementType.values();
        for (SqlStatementType sqlStmtType : stmtTypes)
        {
            if (sqlStmtType.name().equals(type))
                return sqlStmtType;
        }
        throw new SAXException(Messages.getText("ERR_INV_SQL_TYPE", type)); // $NON-NLS-1$
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // SAX may deliver one element's text in several calls, so the text is appended rather than
        // replaced.
        currentText_.append(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException
    {
        // Dropping the buffer means any later callback that uses it would fail, which is why an
        // instance serves a single document.
        currentText_ = null;
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException
    {
        super.endPrefixMapping(prefix);
    }

    @Override
    public void error(SAXParseException e) throws SAXException
    {
        // The default handler ignores recoverable errors. Logging at SEVERE and rethrowing makes
        // them stop the parse like fatal errors.
        ToolsLogger.getLogger().log(Level.SEVERE, "Parser error.", e);
        throw e;
    }

    @Override
    public void fatalError(SAXParseException e) throws SAXException
    {
        // The error is logged before being rethrown to the caller of the parser.
        ToolsLogger.getLogger().log(Level.SEVERE, "Parser fatal error.", e);
        throw e;
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
        super.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void notationDecl(String name, String publicId, String systemId) throws SAXException
    {
        super.notationDecl(name, publicId, systemId);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException
    {
        super.processingInstruction(target, data);
    }

    @Override
    public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException
    {
        return super.resolveEntity(publicId, systemId);
    }

    @Override
    public void setDocumentLocator(Locator locator)
    {
        // The parser calls this before the document's events. The stored locator reflects the
        // current event's position at each later call.
        locator_ = locator;
    }

    @Override
    public void skippedEntity(String name) throws SAXException
    {
        super.skippedEntity(name);
    }

    @Override
    public void startDocument() throws SAXException
    {
        super.startDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException
    {
        super.startPrefixMapping(prefix, uri);
    }

    @Override
    public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws SAXException
    {
        super.unparsedEntityDecl(name, publicId, systemId, notationName);
    }

    @Override
    public void warning(SAXParseException e) throws SAXException
    {
        // Warnings go to the default handler, which does not stop the parse.
        super.warning(e);
    }

    private String getAttrib(Attributes attributes, String name) throws SAXException
    {
        // Looks up the value by qualified name and returns null when absent; the text is not
        // trimmed.
        String val = attributes.getValue(name);
        return val;
    }

    private Integer getIntAttrib(Attributes attributes, String name) throws SAXException
    {
        // An absent attribute yields null, so callers can tell it apart from a value.
        String val = attributes.getValue(name);
        if (val == null)
            return null;
        try
        {
            // The Integer constructor accepts only a plain decimal integer, for example "12"; "12
            // " or "1.5" raises a NumberFormatException, which is wrapped in a SAXException.
            return new Integer(val);
        }
        catch (NumberFormatException ex)
        {
            throw new SAXException(ex);
        }
    }

    /**
     * @return the pdqXml_
     */
    public PDQXml getPdqXml()
    {
        // Stays null unless a programSet tag was seen or a root was set explicitly.
        return pdqXml_;
    }

    /**
     * @param pdqXml
     *            the pdqXml to set
     */
    public void setPdqXml(PDQXml pdqXml)
    {
        // A root set here is replaced as soon as a programSet start tag arrives.
        pdqXml_ = pdqXml;
    }

    /**
     * @param s
     * @return the integer of s
     * @throws SAXException
     *             if s does not represent an integer
     */
    private int getInt(String s) throws SAXException
    {
        try
        {
            // Integer.parseInt does not trim, so text such as " 4" or empty text raises a
            // NumberFormatException, rethrown as a SAXException with a localized message.
            return Integer.parseInt(s);
        }
        catch (NumberFormatException e)
        {
            throw new SAXException(Messages.getText("ERR_INV_NUM", s), e);
        }
    }
    
    private long getLong(String s) throws SAXException
    {
        try
        {
            return Long.parseLong(s);
        }
        catch (NumberFormatException e)
        {
            throw new SAXException(Messages.getText("ERR_INV_NUM", s), e);
        }
    }
}
