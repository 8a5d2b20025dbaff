/*
 * Maps between SQL model objects and structured references in both directions. A domain element is
 * turned into a URI string and stored as a single property on a new reference. Resolving reads
 * that property back, URL-decodes it and passes the URI to SQLObjectFactory. Subclasses supply the
 * handler ID, the property key and any supporting references, and references are created and
 * edited through getModifier() from the caching provider base.
 */
package com.ibm.datatools.viz.sqlmodel.internal.vizrefhandlers;

import com.ibm.datatools.viz.sqlmodel.internal.util.SQLObjectFactory;
import com.ibm.datatools.viz.sqlmodel.internal.util.URIFactory;
import com.ibm.xtools.mmi.core.ref.StructuredReference;
import com.ibm.xtools.mmi.core.services.ref.AbstractCachingStructuredReferenceProvider;
import com.ibm.xtools.mmi.core.services.ref.IStructuredReferenceHandler;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;

public abstract class AbstractVizRefHandler extends
		AbstractCachingStructuredReferenceProvider implements
		IStructuredReferenceHandler {
	private static final Charset xmiCharset =   Charset.forName("UTF-8");
	protected abstract String getURI();
	protected abstract String getVizRefHandlerID();
	protected abstract StructuredReference[] getSupportingReferences();
	
	/**
	 * Turns one hex digit into its value from 0 to 15. For 'B' the letter branch gives 11;
	 * subtracting '0' (0x30) leaves the low four bits alone, so the mask restores 11. For '7' it
	 * gives 55 - 48 = 7.
	 */
	private static byte getByte(char c) {
	        byte b = (byte)c;
	    if (! Character.isDigit(c))
	        b = (byte)(Character.toLowerCase(c) - 'a' + 10);
	    b -= '0';
	    b &= 0xf;
	    return b;
	}
	   
	/**
	 * Combines two hex digits into one byte, high digit first: "2F" gives 2 << 4 = 32, plus 15 =
	 * 47.
	 */
	private byte getByte(char c1,char c2){
			byte b = getByte(c1);
	        b <<= 4;
	        b += getByte(c2);	
		return b;

	}
	/**
	    * Decodes a URL-encoded string: '+' is turned into a space and each
	    * %xx sequence into the byte it encodes; the resulting bytes are read
	    * as UTF-8. An incomplete %xx sequence at the end is dropped.
	    * 
	    * @param url
	    *            The URL encoded inside the reference string.
	    * @return The decoded URL. Will return url if there were no changes.
	    */
	   public String decodeURL(String url) {
	      int len = url.length();
	      // Each input char yields at most one byte, so the buffer never needs to grow; size
	      // counts the bytes filled so far.
	      byte bytes[] = new byte[len];
	      int size = 0;
	      boolean simple = true;
	      for (int i = 0; i < len; i++) {
	         byte b = (byte) url.charAt(i);
	         if (b == '+') {                  // Convert + to space.
	            b = 0x20;
	            simple = false;
	         } else if (b == '%') {           // Convert %xx to its native value
	            simple = false;
	            // Skips both hex digits so the loop resumes after the escape; the digits are read
	            // at i-1 and i.
	            i += 2;
	            if (i >= len) break;
	            b = getByte(url.charAt(i-1),url.charAt(i));
	         } 
	         bytes[size++] = b;
	      }
	      String result = xmiCharset.decode(ByteBuffer.wrap(bytes, 0, size)).toString();
	      if (simple && result.equals(url)) result = url; // Prefer original URL if no change
	      return result;
	   }


	protected StructuredReference buildStructuredReference(Object referencedContext,String uri) 
	{
		// The second argument is null and the supporting references come from the subclass; the
		// URI is the only property set here.
		StructuredReference vr = getModifier().createStructuredReference(getVizRefHandlerID(), 
				   null, getSupportingReferences());
		getModifier().setProperty(vr, getURI(), uri);
		return vr;
	}
	
	public StructuredReference buildStructuredReference(Object referencedContext,String uri,StructuredReference ref) 
	{
		// Uses the given reference as the sole supporting reference instead of
		// getSupportingReferences().
		StructuredReference vr = getModifier().createStructuredReference(getVizRefHandlerID(), 
				   null, new StructuredReference[] {ref});
		getModifier().setProperty(vr, getURI(), uri);
		return vr;
	}
	
	public Object resolveToDomainElement(Object referencedContext, StructuredReference vr) {
		// Reverses getStructuredReference: the stored URI string is decoded before it is parsed
		// and resolved.
		String uri = decodeURL(vr.getProperty(getURI()));
		return SQLObjectFactory.resolveURI(URI.createURI(uri));
	}

	public StructuredReference getStructuredReference(Object referencedContext, Object domainElement, StructuredReference ref) 
	{
		// The element must be an SQLObject, otherwise the cast fails.
		return buildStructuredReference(referencedContext,URIFactory.createURI((SQLObject)domainElement).toString(),ref);
	}
	
	public StructuredReference getStructuredReference(Object referencedContext,Object domainElement) {
		// EObjects are stored by their model URI; any other object is stored as its toString()
		// text.
		if (domainElement instanceof EObject) {
			return buildStructuredReference(referencedContext,URIFactory.createURI((EObject) domainElement).toString());					
		}
		else 
			return buildStructuredReference(referencedContext,domainElement.toString());		  
	}
	
	protected StructuredReference constructStructuredReference(Object referencedContext, Object domainElement)
	{ 
		return buildStructuredReference(referencedContext,URIFactory.createURI((EObject)domainElement).toString());
	}
	
	 /**
	  * Reports no extra information for any name.
	  */
	 public Object getInfo(Object referencedContext, StructuredReference sRef,String infoName) {
	      return null;
	   }
}
