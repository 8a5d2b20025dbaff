package com.ibm.datatools.dsws.generator;

import java.io.InputStream;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * This class is not thread safe.
 */
public class JARXSLUriResolver implements URIResolver {

  private Class _class = null;
  
  /**
   * Constructor uses class associated with resource location as input
   * @param clazz
   *    Class used to resolve resources
   */
  public JARXSLUriResolver(Class clazz){
    // A null class falls back to this resolver's class, so resources are looked up relative to its
    // package.
    if (clazz != null)
      _class = clazz;
    else
      // default to this resolver's class
      _class = getClass();
  }
  
  public Source resolve(String href, String base) throws TransformerException {

    Source src = null;
    String fullpath = "";
    InputStream inputStream = null;

    String prefix = (base != null && base.length() > 0)? base + '/' : "";
    fullpath = prefix + href;

    try {
      // Only href is looked up; base and fullpath do not affect which resource is loaded.
      // Class-relative lookup means a name without a leading '/' is searched in the class's
      // package.
      inputStream = _class.getResourceAsStream(href);
      if (inputStream != null) {
        src = new StreamSource(inputStream);
        
        // If the returned href contained a path, add it to the returned Source object.
        if (href.lastIndexOf('/') > -1) {
          String sysPath = "";
          if (base != null && base.length() > 0){
            sysPath = base + '/';
          }
          // The system id is base plus the href's directory without the trailing slash, e.g. base
          // "a" and href "x/y.xsl" give "a/x".
          sysPath += href.substring(0,href.lastIndexOf('/') - 0);
          src.setSystemId(sysPath);
        }
      }

    } catch (Exception E){
      // Any failure, including a null href, is wrapped so the transformer sees a
      // TransformerException.
      throw new TransformerException(E);
    }
    
    return src;
  }
}
