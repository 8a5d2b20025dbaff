/*
 * Builds the XML document for a data-model publish run. traverse first writes a publish:project
 * root element from the context's title, date, author, company and banner settings. It then adds
 * an optional external link and hands each selected object to an adapter chosen by the object's
 * type. The IPublisherContext is the shared channel: traverse reads options from it and writes
 * ROOTS, MULTIPLE_SEL, OUTPUT_FILE and CONTENT_PATH back into it. addDocumentLink needs mDocument
 * to hold a document with a root element, so traverse creates the root, then sets mDocument, then
 * adds the link.
 */
package com.ibm.datatools.publish.ui;

import com.ibm.ccl.erf.core.AbstractPublisherAdapter;
import com.ibm.ccl.erf.core.AbstractStartPublisher;
import com.ibm.ccl.erf.core.IPublisherContext;
import com.ibm.ccl.erf.core.PublishMode;
import com.ibm.ccl.erf.core.internal.l10n.Messages;
import com.ibm.ccl.erf.core.internal.resPublisher.ResourcePublisherAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.MiscFile;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.publish.core.DataModelXMLVocabulary;
import com.ibm.datatools.publish.core.EObjectPublisherAdapter;
import com.ibm.icu.text.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.core.runtime.Assert;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DataModelStartPublisher extends AbstractStartPublisher {

	public DataModelStartPublisher(PublishMode mode) throws ParserConfigurationException,
			IOException {
		super(mode, new DataModelXMLVocabulary());
	}
	
    /**
     * Creates the root element and appends it to doc. The document must not have a root yet,
     * because DOM allows only one document element.
     */
    protected Element createRootNode(Document doc, IPublisherContext context) {
        Element rootElem = doc.createElementNS(
                "http://www.ibm.com/Rational/XTools/Publish", "publish:project");
        // A missing DocTitle falls back to the default project title, and that value becomes the
        // root's name attribute.
        String title = null;
        Object val = context.getPropertyValue("DocTitle");
        if (val == null) {
            title = Messages.DEFAULT_PROJ_TITLE;
        }
        else {
            title = (String) val;
        }

        val = context.getPropertyValue("GenDate");
        // GenDate must hold a Boolean when it is set, or the cast throws. Leaving it unset or
        // false omits the timestamp.
        if ((val != null) && ((Boolean) val).booleanValue()) {
            DateFormat df = DateFormat.getDateTimeInstance();
            String date = String.valueOf(df.format(new GregorianCalendar()
                    .getTime()));
            // The formatted date goes into the context as DATE_TIME as well as onto the element,
            // so both carry the identical string.
            context.setPropertyValue("DATE_TIME", date);
            rootElem.setAttribute("publishDateTime", date);
        }
        
        val = context.getPropertyValue("Author");
        if (val != null) {
            String author = (String) val;
            // An empty author adds no attribute, the same as a missing one.
            if (!author.equals("")) {
                rootElem.setAttribute("publishAuthor", author);
            }
        }
        
        val = context.getPropertyValue("Company");
        if (val != null) {
            String company = (String) val;
            if (!company.equals("")) {
                rootElem.setAttribute("publishCompany", company);
            }
        }        

        // Any failure while preparing the banner is printed and only drops the banner attribute;
        // the rest of the root is still built.
        try{
        	String bannerPath = prepareBannerImage(context);
        	File bannerFile = new File(bannerPath);
        	// Only the file name is kept, so a banner at /out/img/banner.gif is recorded as
        	// banner.gif.
        	String simpleName = bannerFile.getName();
        	rootElem.setAttribute("publishBannerPath", simpleName);
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        
        String projectName = title;
        if (projectName == null){
        	projectName = Messages.DEFAULT_PROJ_TITLE;
        }

        // Declares the publish prefix on the root element so the prefixed names used here and in
        // later elements resolve to the publish namespace.
        rootElem.setAttributeNS(getXMLToken(XMLConstants.XMLNS_ATTRIBUTE_NS_URI),
                getXMLToken(XMLConstants.XMLNS_ATTRIBUTE + ":publish"),
                getXMLToken("http://www.ibm.com/Rational/XTools/Publish"));
        
        rootElem.setAttribute("name", projectName);		  	
        
        
        doc.appendChild(rootElem);

        return rootElem;
    }

    /**
     * Adds an external link node to the XML doc.
     * 
     * @param nodeName
     *            a name for the link
     * @param output_file
     *            a href the link when published
     * @param link_description
     *            a description of the external link
     */
    protected void addDocumentLink(String nodeName, String output_file,
            String link_description) {
        Element docElem = mDocument.getDocumentElement();
        // Fails if traverse has not yet created the root and stored the document in mDocument.
        Assert.isNotNull(docElem);

        Element newElem = mDocument.createElementNS(
                "http://www.ibm.com/Rational/XTools/Publish", "publish:link");
        // A blank or whitespace-only name is replaced by the stub. A null name throws.
        if (nodeName.trim().equals("")) { //$NON-NLS-1$
            nodeName = NAMELESS_STUB;
        }
        newElem.setAttribute("name", nodeName); //$NON-NLS-1$

        newElem.setAttributeNS("http://www.ibm.com/Rational/XTools/Publish",
                "publish:filename", output_file); //$NON-NLS-1$
        // The description attribute is written only when one is given; traverse always passes
        // null.
        if (link_description != null)
            newElem.setAttributeNS(
                    "http://www.ibm.com/Rational/XTools/Publish",
                    "publish:description", link_description); //$NON-NLS-1$        

        docElem.appendChild(newElem);
    }
    
    
    
    /**
     * IModel is tested first and gets the resource adapter. EObject and MiscFile both get the
     * EObject adapter. Any other type yields null, and traverse then skips the object.
     */
    protected AbstractPublisherAdapter selectAdapter(Object obj) {
        if (obj instanceof IModel)
    		return new ResourcePublisherAdapter(this);
       else if (obj instanceof EObject){
        	return new EObjectPublisherAdapter(this);
        }
        else if (obj instanceof MiscFile){
       		return new EObjectPublisherAdapter(this);
       }
        
        return null;
    }

	@Override
	protected XMLHelper getXMLHelper(Resource resource) {
		 return null;
	}	
    
    
    /**
     * Publishes every object in root, which must be a Collection.
     */
    protected void traverse(PublishMode mode, Document doc,
            Object root, IPublisherContext context) {

    	createRootNode(doc, context);
    	
        // Set only after createRootNode, so addDocumentLink below finds the new root through
        // mDocument.
        mDocument = doc;

        // Handle external links
        String externalLinkName = (String) context
                .getPropertyValue("EXTERNAL_LINK_NAME"); //$NON-NLS-1$
        String externalLinkPath = (String) context
                .getPropertyValue("EXTERNAL_LINK_PATH"); //$NON-NLS-1$
        // A link is added only when both its name and its path are set.
        if (externalLinkName != null && externalLinkPath != null)
            addDocumentLink(externalLinkName, externalLinkPath, null);
        
		Assert.isTrue(root instanceof Collection);
		Collection collection = (Collection) root;
	        
		// The first pass collects the roots into ROOTS before any adapter runs.
		ArrayList rootList = new ArrayList();		
		for (final Iterator iter = collection.iterator(); iter.hasNext();) {
			Object obj = iter.next();			
			addToRootList(obj,rootList,context);
		}
		
		context.setPropertyValue("ROOTS",rootList);
		
		int count = 0;
		for (final Iterator iter = collection.iterator(); iter.hasNext();) {				
			// For three objects, count steps 0→1 (BEGIN), then 2 (not 3, so ROLLING), then 3
			// (END). With a single object MULTIPLE_SEL is not written at all.
			if(collection.size() > 1){								
				if(count++ == 0)
					context.setPropertyValue("MULTIPLE_SEL", "BEGIN");
				else if(count == collection.size())
					context.setPropertyValue("MULTIPLE_SEL", "END");
				else
					context.setPropertyValue("MULTIPLE_SEL", "ROLLING");						
			}
			
			Object obj = iter.next();			
			Object elemToPublish = obj;
			AbstractPublisherAdapter publisher = selectAdapter(obj);
			
			if (publisher != null)
			{
				// An IModel is replaced by its underlying model before publishing.
				if(obj instanceof IModel)
					elemToPublish = ((IModel)obj).getModel();
			    	
				publisher.doPublish(mode,elemToPublish,context);
			}
		}
		
		// The entry page is fixed as index.html, and CONTENT_PATH is copied from OUTPUT_PATH.
		context.setPropertyValue("OUTPUT_FILE", "index.html");
		context.setPropertyValue("CONTENT_PATH",context.getPropertyValue("OUTPUT_PATH"));		
	}
      
}
