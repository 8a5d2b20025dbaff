package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNameDuplicateException;
import com.ibm.datatools.dsoe.common.input.exception.CategoryNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This is the access to all categories. If an OSC user wants to load/create a category or list categories,
 * it can use <a href="CategoryManager.html">CategoryManager</a>.  
 * 
 * <p><b>CREATING A CATEGORY</b>
 * <br>You can use <a href="CategoryManager.html#createCategory(java.lang.String)">createCategory(java.lang.String)</a> to create a category. 
 * 
 * <pre>
 * try 
 * {
 *      Category category = null;
 *  
 *      // A CategoryNameDuplicateException will be thrown when the category to be created has the same name 
 *      // with an existing category. 
 *      category = CategoryManager.createCategory("CAT1");
 * }
 *  // The CategoryDirectoryMissingException will be thrown if the category directory cannot be created.
 *  catch(CategoryDirectoryMissingException dirCreateEx)
 *  {
 *      String th = dirCreateEx.getOSCMessage().toString(Locale.US);
 *  }
 *  // The OSCIOException will be thrown if the category fails to be written to disk.
 *  catch(OSCIOException oscIOE)
 *  {
 *      String th = oscIOE.getOSCMessage().toString(Locale.US);
 *  }
 *  // Catch the DSOEException if something unexpected happens.
 *  catch(DSOEException oscE)
 *  {
 *      String th = oscE.getOSCMessage().toString(Locale.US);      
 *  }
 * } </pre> 
 * 
 * <p><b>LOADING A CATEGORY</b>
 * <br>You can use <a href="CategoryManager.html#loadCategory(java.lang.String)">loadCategory(java.lang.String)</a> to load a category. 
 * 
 * <pre>
 * try 
 * {
 *      Category category1 = null;
 *  
 *      // A CategoryNotFoundException will be thrown when the category to be loaded cannot be found.
 *      category1 = CategoryManager.loadCategory("CAT1");
 * }
 *  // The XMLParserFailException will be thrown if the XML file to be parsed is not well formatted.
 *  catch(XMLParserFailException xmlExc)
 *  {
 *   // Can not parse the XML file if something goes wrong.
 *          String th = xmlExc.getOSCMessage().toString(Locale.US);
 *  }
 *  // Catch the DSOEException if something else unexpected happens.
 *  catch(DSOEException oscE)
 *  {
 *            String th = oscE.getOSCMessage().toString(Locale.US);
 *  }
 * } </pre> 
 *
 * <p><b>LISTING CATEGORIES</b>
 * <br>You can use <a href="CategoryManager.html#listCategories()">listCategories()</a> to list all the names of the existing categories. 
 * 
 * <pre>
 * try
 * {
 *      String[] names = null;
 * 
 *      // The CategoryDirectoryMissingException will be thrown if the existing categories cannot be
 *      // listed due to a missing category directory.
 *      names = CategoryManager.listCategories();
 * }
 *  // Catch the CategoryDirectoryMissingException if something goes wrong.
 *  catch(CategoryDirectoryMissingException cateNotFoundEx)
 *  {
 *      String th = cateNotFoundEx .getOSCMessage().toString( Locale.US );
 *  }
 * } </pre> 
 * 
 * @see Category
 */ 
public class CategoryManager 
{
   
    private static final String className = CategoryManager.class.getName();

    /**
     * This method is used to remove category xml file.
     * @param  categoryName  the name of the category.
     * @throws CategoryNotFoundException the category cannot be found.
     * @throws OSCIOException the category file cannot be deleted.
     */
    public static void deleteCategory(String categoryName)
    	throws CategoryNotFoundException, OSCIOException
    {
        String methodName = "void deleteCategory(String categoryName)";

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to delete the category named " + categoryName + '.');

        // The category file.
        File cateFile  = new File(InputConst.getCategoryPath() + categoryName + ".xml");

        // If the category does not exist in the category directory, a CategoryNotFoundException is thrown.
        if (!cateFile.exists())
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "The category named " + categoryName + " can not be found. This method exited abnormally by throwing a CategoryNotFoundException.");

            OSCMessage cateNotFoundMsg = new OSCMessage("01010201", categoryName);

            throw new CategoryNotFoundException(null, cateNotFoundMsg);
        }
        
      
     if(!cateFile.delete())  {
    	 if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
             InputConst.exitLogTrace(className, methodName, "Failed to delete the category named " + categoryName + ". This method exited abnormally by throwing an OSCIOException.");
    	 throw new OSCIOException(null, new OSCMessage("01010604", categoryName+ ".xml"));
     }
         
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "Succeeded to delete the category named " + categoryName + '.');
           
    }
    /**
     * This method is used to create a category.
     * 
     * @param categoryName   the name of the category.
     * 
     * @return a category.
     * 
     * @throws CategoryNameDuplicateException 
     *         the name of the category duplicates with an existing category. 
     * @throws CategoryDirectoryMissingException 
     *         the category directory can not be created.
     * @throws OSCIOException 
     *         fails to open/write/close the category file into the file system. 
     */
    public static Category createCategory(String categoryName) 
        throws CategoryNameDuplicateException, 
               CategoryDirectoryMissingException, 
               OSCIOException  
    {
        String             methodName  = "Category createCategory(String categoryName)";

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to create a category named " + categoryName + '.');

        try  {
              // The categories exist in the category directory:
              String [] cateNames = listCategories();

              boolean cateDuplicate = false;

              int cateNumber = cateNames.length;
              
              // Names are compared ignoring case, so "cat1" is rejected when "CAT1" exists. Such
              // names could map to the same file on a case-insensitive file system.
              for(int i=0; i<cateNumber; i++)  {
                  if(categoryName.equalsIgnoreCase(cateNames[i]))   {
                      cateDuplicate = true;
                      break;
                  }
              }

              // If the category name already exists in the category directory, a CategoryNameDuplicateException is thrown.
              if(cateDuplicate)  {
                  if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                      InputConst.exitLogTrace(className, methodName, "The name " + categoryName + " has already been used. This method exited abnormally by throwing a CategoryNameDuplicateException.");

                  OSCMessage cateNameDuplicateMsg = new OSCMessage("01010101", categoryName);

                  throw new CategoryNameDuplicateException(null, cateNameDuplicateMsg);
              }
              
              // Build up the category XML file.
              StringBuffer xmlFileBuffer = getXMLDTD();

              xmlFileBuffer.append("<Category>\r\n");

              xmlFileBuffer.append("</Category>\r\n");

              try  {
                    // While a new category is created, it is written to a new XML file in the category directory. 
                    BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(InputConst.getCategoryPath() + categoryName + ".xml")));
                    try {
                        bw.write(xmlFileBuffer.toString());
                        bw.flush();
                    }
                    finally {
                        bw.close();
                    }

                    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    {
                        InputConst.infoLogTrace(className,
                                                       methodName,
                                                       "The Category " + categoryName + " is successfully saved.");
                    }
              }
                catch( IOException createException )  {
                    if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                        InputConst.exceptionLogTrace(createException, className, methodName, "Failed to create the category named " + categoryName + '.');

                    throw new OSCIOException(createException, new OSCMessage("01010602", (categoryName + ".xml")));
                }

              CategoryImpl newCate = new CategoryImpl();
              
              newCate.setCategoryName(categoryName);
              
              List cateElementList = new ArrayList();
              
              newCate.setStatements(cateElementList);

              if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                  InputConst.exitLogTrace(className, methodName, "The Category " + categoryName + " is successfully created.");

              return newCate;
              
            }
            catch(CategoryDirectoryMissingException e)  {
                if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    InputConst.exceptionLogTrace(e, className, methodName, "The directory for OSC categories is missing.");

                throw e;
            }
    }
    
    /**
     * This method is used to load a category.
     * 
     * @param categoryName   the name of the category
     * 
     * @return the category
     * 
     * @throws CategoryNotFoundException
     *         the category cannot be found.
     * @throws XMLParserFailException 
     *         exception occurs when parsing the category XML file.
     */  
	public static Category loadCategory(String categoryName) 
        throws CategoryNotFoundException, 
               XMLParserFailException  
    {
        String methodName = "Category loadCategory(String categoryName)";

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to load the category named " + categoryName + '.');

        // The category file.
        File cateFile  = new File(InputConst.getCategoryPath() + categoryName + ".xml");

        // If the category does not exist in the category directory, a CategoryNotFoundException is thrown.
        if (!cateFile.exists())
        {
            if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                InputConst.exitLogTrace(className, methodName, "The category named " + categoryName + " can not be found. This method exited abnormally by throwing a CategoryNotFoundException.");

            OSCMessage cateNotFoundMsg = new OSCMessage("01010201", categoryName);

            throw new CategoryNotFoundException(null, cateNotFoundMsg);
        }

        try {
              DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

              // Use a nonvalidating parser.
              factory.setValidating(false);

              // Do not resolve external entities.
              factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

              DocumentBuilder builder = factory.newDocumentBuilder();

              Document doc = builder.parse(cateFile);

              if (doc == null) {
                  if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                      InputConst.exitLogTrace(className,
                                                     methodName,
                                                     "The category " + categoryName + " contains no valid root elememt. " +
                                                     "This method exited abnormally " +
                                                     "by throwing a XMLParserFailException.");

                  throw new XMLParserFailException(null, new OSCMessage("01010501", categoryName + ".xml"));
              }

              // Check if the root element of the XML file is the valid element. 
              Element rootElement = doc.getDocumentElement();

              // The root name is compared ignoring case, so "category" or "CATEGORY" roots are
              // also accepted.
              if (rootElement == null || !rootElement.getNodeName().equalsIgnoreCase("Category"))
              {
                  if (InputConst.isTraceEnabled())
                      InputConst.exitTraceOnly(className,
                                                      methodName,
                                                      "The root element of " + categoryName + " is invalidate. " +
                                                      "This method exited abnormally " +
                                                      "by throwing a XMLParserFailException.");

                  // Thrown inside the try, so the catch below rewraps it, and the caller receives
                  // message 01010503 with this exception as the cause.
                  throw new XMLParserFailException(null, new OSCMessage("01010502", categoryName + ".xml"));
              }

              // getElementsByTagName matches CategoryElement nodes at any depth under the root,
              // not only direct children.
              NodeList stmtList = rootElement.getElementsByTagName("CategoryElement");
         
              CategoryImpl loadedCategory = new CategoryImpl();

              loadedCategory.setCategoryName(categoryName);

              // Only a capacity hint for the list. For example, 50 elements gives an initial
              // capacity of 55.
              List cateElements = new ArrayList(getStmtListIncreasedLength(stmtList.getLength()));

              if (stmtList != null && stmtList.getLength() > 0) 
              {
                  int stmtNumber  = stmtList.getLength();

                  String name     = "";
                  String text     = "";
                  String comments = "";

                  for (int i = 0; i < stmtNumber; i++) 
                  {
                      Element cateElement = (Element) stmtList.item(i);

                      // A missing name, statement or comment child gives item(0) == null, which
                      // getText turns into "". A partial element still yields a CategoryElement.
                      Element stmtName  = (Element)cateElement.getElementsByTagName("name").item(0);
                              name  = getText(stmtName);

                      Element stmtText  = (Element)cateElement.getElementsByTagName("statement").item(0);
                              text  = getText(stmtText);
                      Element stmtComments  = (Element)cateElement.getElementsByTagName("comment").item(0);
                              comments = getText(stmtComments);

                      // getText returns CDATA content without entity decoding, so a literal "&gt;"
                      // stored in the file is turned back into ">" here.
                      cateElements.add(
                             new CategoryElement(name.replaceAll("&gt;", ">"), 
                                                 text.replaceAll("&gt;", ">"), 
                                                 comments.replaceAll("&gt;", ">")));
                  }
              }

              loadedCategory.setStatements(cateElements);

              if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                  InputConst.exitLogTrace(className, methodName, "Succeeded to load the category named " + categoryName + '.');

              return loadedCategory;
        }
        catch (Exception e) {
               if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                   InputConst.exceptionLogTrace(e, className, methodName, "Fails to parse the XML file: " + categoryName + ".xml");

               throw new XMLParserFailException(e, new OSCMessage("01010503", categoryName + ".xml"));
        }
    }
    
    /**
     * This method is used to migrate the categories from IVE. 
     * 
     * @param path   the directory of the IVE category
     * 
     * @return the migrated category.
     *          
     * @throws XMLParserFailException 
     *         exception occurs when parsing the category XML file.
     * @throws CategoryDirectoryMissingException 
     *         exception occurs when creating category directory
     * @throws OSCIOException 
     *         exception occurs when saving category
     * @throws CategoryNameDuplicateException 
     *         exception occurs when the name of category duplicate with an existing category
     * @throws CategoryNotFoundException 
     *         exception occurs when category are missing
     */  
    public static Category migrateIVECategory(String path) 
    	throws CategoryNotFoundException,
    	       XMLParserFailException,    	               
    	       OSCIOException,
    	       CategoryNameDuplicateException,
               CategoryDirectoryMissingException 
    {
        String methodName = "Category migrateIVECategory(String path)";

        if (InputConst.isTraceEnabled())
            InputConst.entryTraceOnly(className, methodName, "Began to migrate the IVE categories.");

        File cateFile  = new File(path + File.separator + "config.ini");

        int idx = path.lastIndexOf(File.separator);
        
        String categoryName = path.substring(idx+1);

        // construct a new category name "IVE_*"
        categoryName  = "IVE_" + categoryName;
                
        boolean flag = true;
        
        int app = 1;
        
        // Rereads the category list after every rename until no existing name matches, ignoring
        // case. app stays 1, so each clash appends another "1": IVE_foo, then IVE_foo1, then
        // IVE_foo11.
        while(flag) {
          try  {
	              // The categories exist in the category directory:
	              String [] cateNames = listCategories();
	
	              int cateNumber = cateNames.length;
	              
	              flag = false;
	              
	              for(int i=0; i<cateNumber; i++)  {
	                  if(cateNames[i].equalsIgnoreCase(categoryName))   {
	                      categoryName  = categoryName + app;
	                      flag = true;
	                      break;
	                  }
	              }
              
             }
            catch(CategoryDirectoryMissingException dirCreateEx)  {
                throw dirCreateEx;
            }
        }
      
        // If the category does not exist in the category directory, a CategoryNotFoundException is thrown.
        if (!cateFile.exists())
        {
            OSCMessage cateNotFoundMsg = new OSCMessage("01010201", categoryName);
            throw new CategoryNotFoundException(null, cateNotFoundMsg);
        }

        try {
              DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

              // Use a nonvalidating parser.
              factory.setValidating(false);

              // Do not resolve external entities.
              factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
              factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

              DocumentBuilder builder = factory.newDocumentBuilder();

              Document doc = builder.parse(cateFile);

              if (doc == null) {
                  throw new XMLParserFailException(null, new OSCMessage("01010501", categoryName + ".xml"));
              }

              // Check if the root element of the XML file is the valid element. 
              Element rootElement = doc.getDocumentElement();

              // The root name is compared ignoring case, as in loadCategory.
              if (rootElement == null || !rootElement.getNodeName().equalsIgnoreCase("history"))
                  throw new XMLParserFailException(null, new OSCMessage("01010502", categoryName + ".xml"));

              NodeList stmtList = rootElement.getElementsByTagName("historyItem");
         
              CategoryImpl loadedCategory = new CategoryImpl();

              loadedCategory.setCategoryName(categoryName);

              List cateElements = new ArrayList(getStmtListIncreasedLength(stmtList.getLength()));

              if (stmtList != null && stmtList.getLength() > 0) {
                  
                  int stmtNumber  = stmtList.getLength();        
               
                  String name     = "";
                  String text     = "";
                  String comments = "";
                  
                  for (int i = 0; i < stmtNumber; i++) 
                  {
                      Element cateElement = (Element) stmtList.item(i);

                      Element stmtName  = (Element)cateElement.getElementsByTagName("name").item(0);
                              name  = getText(stmtName);

                      Element stmtText  = (Element)cateElement.getElementsByTagName("statement").item(0);
                              text  = getText(stmtText);

                      Element stmtComments  = (Element)cateElement.getElementsByTagName("comment").item(0);
                              comments = getText(stmtComments);

                    
                      // Unlike loadCategory, the text is kept exactly as read, with no "&gt;"
                      // replacement.
                      cateElements.add(new CategoryElement(name, text, comments));
                                               
                  }
              }

              loadedCategory.setStatements(cateElements);
              
              // save IVE to OSC categories
              loadedCategory.save();

              if (InputConst.isTraceEnabled())
                  InputConst.exitTraceOnly(className, methodName, "Succeeded to migrate the IVE categories.");

              return loadedCategory;
        }
        catch (OSCIOException oscIOE) {
            throw new OSCIOException(oscIOE, new OSCMessage("01010602", (categoryName + ".xml")));
        }
        catch (Exception e) {
            throw new XMLParserFailException(e, new OSCMessage("01010503", categoryName + ".xml"));
        }
    }
      
    /**
     * This method is used to list all the names of the existing categories.  
     * 
     * @return the names of all the categories.
     *  
     * @throws CategoryDirectoryMissingException 
     *          the existing categories can not be listed.
     */  
    public static String[] listCategories()
        throws CategoryDirectoryMissingException
     {   
        String methodName =  "String[] listCategories()";

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.entryLogTrace(className, methodName, "Began to list the categories.");

        File cateDir = new File(InputConst.getCategoryPath());

        // If the category directory does not exist, create the directory.
        if(!cateDir.exists()) 
        {
            boolean dirCreated = cateDir.mkdir();

            if(!dirCreated) 
            {
                if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
                    InputConst.exitLogTrace(className, methodName, "The directory for OSC categiories is missing. This methoed exited abnormally by throwing a CategoryDirectoryMissingException."); 

                OSCMessage createDirFailMsg = new OSCMessage("01010301", "Category");

                throw new CategoryDirectoryMissingException(null, createDirFailMsg);
            }
        }

        XMLFileFilter cateFilter = new XMLFileFilter("xml");

        // Get all category XML files.
        String [] cateFiles = cateDir.list(cateFilter);

        String [] categories = new String[cateFiles.length];

        int cateLength = categories.length;

        // Strips from the last dot only, so "A.B.xml" gives the name "A.B".
        for(int i=0; i<cateLength; i++)
            categories[i] = cateFiles[i].substring(0, cateFiles[i].lastIndexOf("."));

        if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
            InputConst.exitLogTrace(className, methodName, "Succeeded to list the categories.");

        return categories;
    }
    
    /*
     * This method is used to get the static DTD of the category xml file.
     */
    protected static StringBuffer getXMLDTD() 
    {
        StringBuffer xmlFileBuffer = new StringBuffer();
        xmlFileBuffer.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
        xmlFileBuffer.append("<!DOCTYPE Category [\r\n");
        xmlFileBuffer.append("<!ELEMENT Category (CategoryElement*)> \r\n");
        xmlFileBuffer.append("<!ELEMENT  CategoryElement (name,statement,comment,xmlfile)>\r\n");
        xmlFileBuffer.append("<!ELEMENT name        (#PCDATA)>\r\n");
        xmlFileBuffer.append("<!ELEMENT statement   (#PCDATA)>\r\n");
        xmlFileBuffer.append("<!ELEMENT comment     (#PCDATA)>\r\n");
        xmlFileBuffer.append("<!ELEMENT xmlfile     (#PCDATA)>\r\n");
        xmlFileBuffer.append("]>\n\r");
        return xmlFileBuffer;
    }
    
    /*
     * Return the text of a XML node.
     */
    private static String getText(Element e) 
    {
        if (e == null)
            return "";

        NodeList nl = e.getChildNodes();

        // Only the first CDATA section child is read.
        if (nl != null) {
            int nlLength = nl.getLength();
                for (int i=0; i<nlLength; i++) 
                {
                    if (nl.item(i).getNodeType() == Element.CDATA_SECTION_NODE)
                    { 
                        return ((Text)nl.item(i)).getData();
                    }
                }

            return "";
        }

        return "";
    }
    
    /*
     * This method is used to get the increased length for the max statement list.
     */
    private static int getStmtListIncreasedLength(int currLength)
    {
        double increasingRatio = 0.1;
        
        int increasingLength = 100;
        
        // The cast truncates, so fewer than 10 elements get no extra capacity: 9 gives 9.
        int increasedLength = (int)(currLength * increasingRatio);
        
        if(increasedLength <= increasingLength)
            return increasedLength + currLength;
        else
            return increasingLength + currLength;
    }
    
    
}
