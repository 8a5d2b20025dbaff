/*
 * Turns a loaded COBOL copybook model into a tree of CopybookElement nodes that carry offsets,
 * lengths, pictures, array and redefines data, and Classic and SQL data types. First importCobol
 * or setCobolExtent fills the shared extent. Then getCobolCopybookModel reads the mapping
 * preferences, resets the per-import state and passes each top-level group to process01Level,
 * which recurses through processComposedType. Each child is typed by setClassicDatatype and its
 * numeric and float helpers, and setSQLDataType then derives the SQL type from that Classic type,
 * reporting back through a vector so the enclosing group can become a varying-length type. A name
 * table and a progress counter are shared by every level of the recursion.
 */
package com.ibm.datatools.cac.cobol.parser;

import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;
import com.ibm.etools.cobol.COBOL88Element;
import com.ibm.etools.cobol.COBOLAddressingType;
import com.ibm.etools.cobol.COBOLAlphaNumericEditedType;
import com.ibm.etools.cobol.COBOLAlphaNumericType;
import com.ibm.etools.cobol.COBOLAlphabeticType;
import com.ibm.etools.cobol.COBOLClassifier;
import com.ibm.etools.cobol.COBOLComposedType;
import com.ibm.etools.cobol.COBOLDBCSType;
import com.ibm.etools.cobol.COBOLElement;
import com.ibm.etools.cobol.COBOLExternalFloatType;
import com.ibm.etools.cobol.COBOLFixedLengthArray;
import com.ibm.etools.cobol.COBOLInternalFloatType;
import com.ibm.etools.cobol.COBOLNumericEditedType;
import com.ibm.etools.cobol.COBOLNumericType;
import com.ibm.etools.cobol.COBOLObjectReferenceType;
import com.ibm.etools.cobol.COBOLRedefiningElement;
import com.ibm.etools.cobol.COBOLSimpleType;
import com.ibm.etools.cobol.COBOLUnicodeType;
import com.ibm.etools.cobol.COBOLVariableLengthArray;
import com.ibm.etools.cobol.impl.COBOLNumericTypeImpl;
import com.ibm.etools.typedescriptor.AddrUnitValue;
import com.ibm.etools.typedescriptor.InstanceTDBase;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Reached through getInstance; the fields carry state from importCobol into getCobolCopybookModel
 * and across the recursive calls of one build.
 */
public class CobolImportHelper {

  /**
   * The loaded COBOL model resource; while it is null, builds return an empty root and
   * getCobolTopElements returns an empty list.
   */
  private Resource cobolExtent = null;
  /**
   * Parser whose table of original names replaces internal element names in processComposedType;
   * set by importCobol and may be null.
   */
  private ParseCopybook copybook = null;

  private static CobolImportHelper instance;

  // Lookup of created elements by name
  private Hashtable hCopybookElements = null;
  private boolean haveMonitor = false;
  private IProgressMonitor monitor = null;
  /**
   * groupCount counts processed elements across all levels and all three processing methods; each
   * time it reaches updateFreq the monitor advances by updateUnit and the count restarts.
   */
  private int updateFreq = 0, updateUnit = 0, groupCount = 0;
  /**
   * Preference store read by getCobolCopybookModel; it is fetched only when the single instance is
   * first created.
   */
  private static IPreferenceStore perfStore;
  /**
   * Switches that send unsigned display, halfword and fullword numerics to DECIMAL in
   * setSQLDataType; they are re-read from preferences at the start of every build.
   */
  private boolean mapUCasDecimal = false;
  private boolean mapUHasDecimal = false;
  private boolean mapUFasDecimal = false;
  
  /**
   * Root of the tree from the latest build; a new root replaces it on each call to
   * getCobolCopybookModel.
   */
  private CopybookElement classicRoot;
  
  /**
   * Classic type codes stored on nodes; setSQLDataType compares against these exact strings to
   * choose the SQL type.
   */
  private static final String CLASSIC_TYPE_CHAR = "C"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_UNSIGNED_CHAR = "UC"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_PACKED_DECIMAL = "P"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_UNSIGNED_PACKED_DECIMAL = "UP"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_DOUBLE_WORD = "D"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_HALF_WORD = "H"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_UNSIGNED_HALF_WORD = "UH"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_FULL_WORD = "F"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_UNSIGNED_FULL_WORD = "UF"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_VAR_LENGTH_CHAR = "V"; //$NON-NLS-1$
  private static final String CLASSIC_TYPE_GRAPHIC = "G"; //$NON-NLS-1$
  public static final String CLASSIC_TYPE_VAR_LENGTH_GRAPHIC = "VG"; //$NON-NLS-1$
  public static final String CLASSIC_TYPE_HALF_WORD_DECIMAL = "HD"; //$NON-NLS-1$
  public static final String CLASSIC_TYPE_FULL_WORD_DECIMAL = "FD"; //$NON-NLS-1$
  

  /**
   * Synchronized so that concurrent first calls still create one instance, and the preference
   * store is captured at that moment.
   */
  public synchronized static CobolImportHelper getInstance() {
    if (instance == null) {
      instance = new CobolImportHelper();
      perfStore = ParserPlugin.getDefault().getPreferenceStore();
    }
    return instance;
  }

  /**
   * Uses the same filter as getCobolCopybookModel, so the returned elements, in extent order, are
   * exactly those that become 01 nodes.
   */
  public List getCobolTopElements() {
    List eleList = new ArrayList();
    if (cobolExtent == null) {
      return eleList;
    }
    Iterator typeIterator = cobolExtent.getContents().iterator();
    while (typeIterator.hasNext()) {
      Object possibleType = typeIterator.next();
      if (possibleType instanceof COBOLElement) {
        COBOLClassifier childClassifier = ((COBOLElement) possibleType)
            .getSharedType();
        if (childClassifier instanceof COBOLComposedType) {
          eleList.add(possibleType);
        }
      }
    }
    return eleList;
  }
  
  /**
   * Preferences are read before anything else so each build uses the current mapping settings,
   * even when no extent is loaded.
   */
  public CopybookElement getCobolCopybookModel(IProgressMonitor progMonitor) {
    
    //Set unsigned Numeric map
    mapUCasDecimal = (perfStore.getString("Map.UnsignedNumeric").equals("D")); //$NON-NLS-1$ //$NON-NLS-2$
    mapUHasDecimal = (perfStore.getString("Map.UnsignedHalfWord").equals("HD")); //$NON-NLS-1$ //$NON-NLS-2$
    mapUFasDecimal = (perfStore.getString("Map.UnsignedWord").equals("FD")); //$NON-NLS-1$ //$NON-NLS-2$

    // The monitor may be null; every later progress update checks haveMonitor first.
    haveMonitor = (progMonitor != null);
    monitor = progMonitor;
    groupCount = 0;
    // Clearing the table makes process01Level create a new one, so names from an earlier build
    // cannot satisfy DEPENDING ON lookups in this one.
    hCopybookElements = null;
    classicRoot = new CopybookElement();
    if (cobolExtent == null) {
      return classicRoot;
    }        
    //Calculate frequency and unit for progress bar
    if(haveMonitor) {
    	int size=cobolExtent.getContents().size();    	
    	if(size > 0){    		
    		// Aims at about 1000 units in total: with 250 contents each update adds 1000/250 = 4
    		// units; with 5000 contents an update of 1 unit comes every 5000/1000 = 5 counted
    		// elements.
    		if(size < 1000){
    			updateFreq = 1;    			
    			updateUnit = (1000/size);
    		}
    		else{
    			updateFreq = (size/1000);
    			updateUnit = 1;     			
    		}
    	}    	
    }    
    // Only top-level elements with a group type become nodes; elementary top-level items and other
    // contents are skipped.
    Iterator typeIterator = cobolExtent.getContents().iterator();
    while (typeIterator.hasNext()) {
      Object possibleType = typeIterator.next();
      if (possibleType instanceof COBOLElement) {
        COBOLClassifier childClassifier = ((COBOLElement) possibleType)
            .getSharedType();
        if (childClassifier instanceof COBOLComposedType) {
          process01Level(classicRoot, (COBOLElement) possibleType, (COBOLComposedType)childClassifier) ;
        }
      }
    }
    return classicRoot;
  }
  
  /**
   * Adds one top-level node under the root, registers it by its trimmed name, copies offset and
   * size from the type descriptor and then walks the group's children with a vector of its own.
   */
  public void process01Level(CopybookElement classicRoot, COBOLElement topElement, COBOLComposedType type) {
    //Update progress bar
	  if(haveMonitor){
        // The counter is shared with processComposedType and process88Elements, so every node, at
        // any depth, counts toward the same update rhythm.
        groupCount++;
        if(groupCount==updateFreq){
          monitor.worked(updateUnit);
          groupCount=0;
        }
   }
    // The name lookup is created lazily and is cleared at the start of each import. A later
    // element with the same name replaces the earlier entry.
    if (hCopybookElements == null) {
      hCopybookElements = new Hashtable();
    }
    //Create Top level element
    CopybookElement new01Node = classicRoot.addCopybookElement(topElement.getLevel(), topElement.getName().trim());
    hCopybookElements.put(new01Node.getName(), new01Node);
    InstanceTDBase elementTDType = topElement.getInstanceTDBase();
    new01Node.setOffset( new Integer(elementTDType.getOffset()));
    new01Node.setLength( new Integer(elementTDType.getSize()));
    
    //Process a Group Item
    processComposedType(type, new01Node, new Vector());   

    return;
  }
  
  /**
   * Walks a group's children in order, creating one node per element and recursing into subgroups.
   * vDataType belongs to the caller: setSQLDataType appends this level's length, char and graphic
   * types there so the caller can test whether this group is a varying-length field.
   */
  public void processComposedType(COBOLComposedType cobolType, CopybookElement topElement, Vector vDataType) {
    //Process COBOL Group
    Iterator typeIterator = cobolType.getElement().iterator();
    while (typeIterator.hasNext()) {
      Object element = typeIterator.next();
	   if(haveMonitor){
        groupCount++;
        if(groupCount==updateFreq){
          monitor.worked(updateUnit);
          groupCount=0;
        }
      }
	  if (element instanceof COBOLElement) {
        COBOLClassifier elementType = ((COBOLElement) element).getSharedType();
        InstanceTDBase elementTDType = ((COBOLElement) element).getInstanceTDBase();
        String offset = elementTDType.getOffset();
       // Child names are used as given, while top-level names are trimmed.
       CopybookElement newNode = topElement.addCopybookElement(((COBOLElement) element).getLevel(), ((COBOLElement) element).getName());
        // A later element with the same name overwrites the earlier entry, so a DEPENDING ON
        // lookup finds the last one registered before the array.
        hCopybookElements.put(newNode.getName(), newNode);
        // A non-numeric offset leaves the offset unset and marks the node unmappable instead of
        // failing the import.
        if(isInteger(offset)){
          newNode.setOffset( new Integer(offset));
        }else{
          newNode.setUnMappable(true);
        }
        //Indicate if filler element
        if (((COBOLElement) element).getIsFiller()) {
          newNode.setElementName("FILLER"); //$NON-NLS-1$
          newNode.setUnMappable(true);
        }
        //////////////////////////////////////////////////////////////////////////////////
        //  Bit filler Extension
        /////////////////////////////////////////////////////////////////////////////////
        if (((COBOLElement) element).getName().equals("BITFILLER")) { //$NON-NLS-1$
          // BITFILLER elements are renamed and treated exactly like ordinary fillers.
          newNode.setName("FILLER"); //$NON-NLS-1$
          newNode.setElementName("FILLER"); //$NON-NLS-1$
          newNode.setUnMappable(true);
        }
      
        //Replace the internal name of the flattened bit
        //with the original name if found
        if (copybook != null && copybook.getOriginalElements() != null) {
        	// The table maps an element name to its original name. The node name becomes uppercase
        	// with hyphens turned into underscores, and the element name stays uppercase with its
        	// hyphens: "ord-flag" gives ORD_FLAG and ORD-FLAG.
        	Hashtable hOriginalElementNames = copybook.getOriginalElements();
        	String sOriginalElementName = (String)hOriginalElementNames.get(newNode.getElementName());
        	if (sOriginalElementName != null) {
        		newNode.setName(sOriginalElementName.toUpperCase().replace('-', '_'));
        		newNode.setElementName(sOriginalElementName.toUpperCase());
        	}
        }
        ////////////////////////////////////////////////////////////////////////////////////       
        newNode.setLength( new Integer(elementTDType.getSize()));

          //Check for array at this level
          COBOLFixedLengthArray arrayElement = ((COBOLElement) element)
              .getArray();
          // Array bounds are stored before type mapping so that setSQLDataType can divide by the
          // maximum occurrence count when it checks length limits.
          if (arrayElement != null) {
            processArrayElement(newNode, arrayElement);
          }
        

       //////////////////////////////////////////////////////////////////////////////////
       //  Redefines Extension
       /////////////////////////////////////////////////////////////////////////////////
       //Redefines
       if (element instanceof COBOLRedefiningElement) {
          // The redefined element's name is stored in the same uppercase, underscore form used for
          // DEPENDING ON lookups.
          newNode.setRedefines(((COBOLRedefiningElement) element).getRedefines().getName().toUpperCase().replace('-', '_'));
         } 
        ////////////////////////////////////////////////////////////////////////////////////       
          
        //If Composed type
        Vector vSQLDataType = new Vector();
        // A fresh vector for each child collects that child's own subfield types; for an
        // elementary item it stays empty, so the varying-length test below cannot match.
        if (elementType instanceof COBOLComposedType) {
          // A group's picture is synthesized from its total byte size, for example PIC X(12) for a
          // 12-byte group.
          newNode.setPicture("PIC X(" + elementTDType.getSize() + ")");  //$NON-NLS-1$ //$NON-NLS-2$
          processComposedType((COBOLComposedType) elementType, newNode, vSQLDataType);          
        }
        else { 
          // Any child that is not a group is treated as a simple type, and its length must already
          // be set for the PIC X fallback.
          processSimpleType(newNode, (COBOLSimpleType) elementType,(COBOLElement) element);          
        }
        
        // Precision is raised to at least the scale: scale 3 with precision 2 stores precision 3.
        if(elementType instanceof COBOLNumericTypeImpl) {
          int scale = ((COBOLNumericTypeImpl)elementType).getScale();
          int prec = ((COBOLNumericTypeImpl)elementType).getPrecision();
          newNode.setScale(scale);
          if(scale > prec) {
            newNode.setPrecision(scale);
          } else {
            newNode.setPrecision(prec);
          }

        }
        // Sets the Classic type and usage that setSQLDataType reads next.
        setClassicDatatype(newNode, elementType, elementTDType);        
        
	  // A group of a length field (8) followed by char (0) or graphic (2) data
	  if (vSQLDataType.size() == 2) {
	        // Exactly two collected subfields, the first of value 8 followed by 0 or 2, turn this
	        // group into a varying char or varying graphic. For graphic the byte length is halved
	        // into characters, so a 42-byte group becomes 21.
	        if (((SqlDataType) vSQLDataType.get(0)).getValue() == 8) {
	          if (((SqlDataType) vSQLDataType.get(1)).getValue() == 0) {
	            newNode.setSqlDataType(SqlDataType.SQL_VARCHAR_LITERAL);
                newNode.setClassicDataType(CLASSIC_TYPE_VAR_LENGTH_CHAR);  
                newNode.setLength(newNode.getLength());
	          } else if (((SqlDataType) vSQLDataType.get(1)).getValue() == 2) {
	             newNode.setSqlDataType(SqlDataType.SQL_VARGRAPHIC_LITERAL);
                 newNode.setClassicDataType(CLASSIC_TYPE_VAR_LENGTH_GRAPHIC);
	             newNode.setLength(newNode.getLength() / 2);
	          }
	        }
        }
        // Runs for every node that was not turned into a varying type; its result goes into the
        // parent's vector, not into this node's.
        if (vSQLDataType.size() != 2 || newNode.getClassicDataType() == null) {
        	setSQLDataType(newNode, vDataType);
        }
      }
    } 
   
    return;
  }
  	/**
  	 * Maps the Classic type, usage, sign and scale already on the node to an SQL type. It then
  	 * records length and text types for the enclosing group and flags char or graphic items too
  	 * long to map.
  	 */
  	private void setSQLDataType(CopybookElement newNode, Vector vDataType) { 
  		
  		boolean signed = newNode.isSigned();
  		int scale = newNode.getScale();
  		int sqlDataType = 0;
  		char usage = newNode.getClassicUsage();
  		String classicType = newNode.getClassicDataType();
  		SqlDataType sqlDatatype = null;  		
    
  		// A node with no Classic type, such as a group or an unrecognized type, falls back to
  		// CHAR.
  		if (classicType == null) {
        sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;
        newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
        classicType = newNode.getClassicDataType();
      } else
        if (classicType.equals(CLASSIC_TYPE_CHAR)) {
          // Signed display numerics share the code C with text, so the sign flag decides between
          // DECIMAL and CHAR.
          if (signed) {
            sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
          } else
            sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;          
        } else
          if (classicType.equals(CLASSIC_TYPE_DOUBLE_WORD)) {
            // Usage '2' is set for a double float and 'D' for a doubleword binary, both by the
            // type helpers below.
            if (usage == '2') {
              sqlDatatype = SqlDataType.SQL_DOUBLE_LITERAL;
            } else
              if (usage == 'D') {
                sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
              }
          } else
            if (classicType.equals(CLASSIC_TYPE_FULL_WORD)) {
              // Usage '1' marks a single float that shares the fullword code; other fullwords
              // become DECIMAL only when they have a scale.
              if (usage == '1') {
                sqlDatatype = SqlDataType.SQL_REAL_LITERAL;
              } else {
                if (scale > 0) {
                  sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                } else {
                  sqlDatatype = SqlDataType.SQL_INTEGER_LITERAL;
                }
              }
            } else
              if (classicType.equals(CLASSIC_TYPE_GRAPHIC)) {
                sqlDatatype = SqlDataType.SQL_GRAPHIC_LITERAL;
              } else
                if (classicType.equals(CLASSIC_TYPE_HALF_WORD) || classicType.equals(CLASSIC_TYPE_UNSIGNED_HALF_WORD)) {
                  if (scale > 0) {
                    sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                  }
                  else {
                    if ((classicType.equals(CLASSIC_TYPE_UNSIGNED_HALF_WORD)) && mapUHasDecimal) {
                      sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                      //An unsigned halfword holds at most 5 digits
                      newNode.setPrecision(5);
                    } else
                      sqlDatatype = SqlDataType.SQL_SMALLINT_LITERAL;
                  }
                } else
                  if (classicType.equals(CLASSIC_TYPE_PACKED_DECIMAL)) {
                    sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                  } else
                    if (classicType.equals(CLASSIC_TYPE_UNSIGNED_CHAR)) {
                      // Unsigned display numerics become DECIMAL when they have a scale or when
                      // the preference asks for it, and CHAR otherwise.
                      if ((scale > 0) || mapUCasDecimal) {
                        sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                       } else {
                        sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;
                       }
                    } else
                      if (classicType.equals(CLASSIC_TYPE_UNSIGNED_FULL_WORD)) {
                        if (scale > 0) {
                          sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                        } else {
                          if (mapUFasDecimal) {
                            sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                            //An unsigned fullword holds at most 10 digits
                            newNode.setPrecision(10);
                          } else
                            sqlDatatype = SqlDataType.SQL_INTEGER_LITERAL;
                        }
                      }
                      else
                        if (classicType.equals(CLASSIC_TYPE_UNSIGNED_PACKED_DECIMAL)) {
                          sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
                        } else
                          if (classicType.equals(CLASSIC_TYPE_VAR_LENGTH_CHAR)) {
                            sqlDatatype = SqlDataType.SQL_VARCHAR_LITERAL;
                          } else
                            if (classicType.equals(CLASSIC_TYPE_GRAPHIC)) {
                              sqlDatatype = SqlDataType.SQL_GRAPHIC_LITERAL;
                            } else
                              if (classicType.equals(CLASSIC_TYPE_VAR_LENGTH_GRAPHIC)) {
                                sqlDatatype = SqlDataType.SQL_VARGRAPHIC_LITERAL;
                              }
                
    	//SQL Data Type
      newNode.setSqlDataType(sqlDatatype);
      // The numeric value of the chosen type drives the group bookkeeping and the length checks
      // below.
      sqlDataType = sqlDatatype.getValue();
   	 // Remember length (8), char (0) and graphic (2) fields for the enclosing group
   	 if ((sqlDataType == 8) || (sqlDataType == 0)||(sqlDataType == 2)) {
   		 vDataType.addElement(sqlDatatype);
   	 }
   	 // Graphic length is halved into characters before the check, and with an OCCURS clause the
   	 // limit applies per occurrence: 600 bytes over 2 occurrences is 300 characters, 150 each,
   	 // which exceeds 127, so the node is unmappable.
   	 if (sqlDataType == 2) {
		    
		//Check for DBCS
		 newNode.setLength(newNode.getLength()/2);
	   	   if (((newNode.getMaxOccurs() == 0) && (newNode.getLength() > 127))
	   		|| ((newNode.getMaxOccurs() != 0) && (newNode.getLength() / newNode.getMaxOccurs() > 127))) {
	   		   newNode.setUnMappable(true);
	   	}
	  }
      else if (sqlDataType == 0) {
		    
		//Check for CHAR    
	   	   if (((newNode.getMaxOccurs() == 0) && (newNode.getLength() > 254))
	   	   	|| ((newNode.getMaxOccurs() != 0) && (newNode.getLength() / newNode.getMaxOccurs() > 254))) {
	   		   // The char limit of 254 applies to the item or to each occurrence: 1000 bytes over
	   		   // 5 occurrences is 200 each and stays mappable.
	   		   newNode.setUnMappable(true);
	   	}
	  }
  }
  	
  	/**
  	 * Chooses the Classic type and usage from the class of the COBOL type. A type that none of the
  	 * branches sets leaves the node without a Classic type, so setSQLDataType later defaults it to
  	 * CHAR.
  	 */
  	private void setClassicDatatype(CopybookElement newNode, COBOLClassifier elementType, InstanceTDBase elementTDType) {    
    
	  // Alpha Type
      if (elementType instanceof COBOLAlphabeticType||elementType instanceof COBOLAlphaNumericType) {
        newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
      }
      // Numeric Types
      else
	if (elementType instanceof COBOLNumericType) {
		processCOBOLNumericType(newNode, elementType, elementTDType);
      }
      // Internal Floating Point
      else
        if (elementType instanceof COBOLInternalFloatType) {
        	processCOBOLInternalFloatType(newNode, elementType);
        } else
          // Graphic Literals (usage 1)
          if (elementType instanceof COBOLDBCSType) {
            // Only DBCS usage value 1 is mapped to graphic; any other usage leaves the type unset.
            if ((((COBOLDBCSType) elementType).getUsage() != null)
                && (((COBOLDBCSType) elementType).getUsage().getValue() == 1)) {
              newNode.setClassicDataType(CLASSIC_TYPE_GRAPHIC);
              newNode.setClassicUsage('G');
            }
          } else
            // Character Types
            if ((elementType instanceof COBOLAlphaNumericEditedType)||elementType instanceof COBOLNumericEditedType||elementType instanceof COBOLExternalFloatType) {
              // Edited items and external floats are held as display text, so they map to CHAR.
              newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
            } else
              // NYI
              if (((elementType instanceof COBOLObjectReferenceType)) || (elementType instanceof COBOLUnicodeType)) {

              }
              // NYI
	              else if (elementType instanceof COBOLAddressingType) {
	              }  	
  }
  
  // Usage 4 is COMP-1 (single float), usage 2 is COMP-2 (double float)
  private void processCOBOLInternalFloatType(CopybookElement newNode, COBOLClassifier elementType) {
    // A null usage, or a value other than 4 or 2, leaves the node without a Classic type.
    if (((COBOLInternalFloatType) elementType).getUsage()!= null) {    
    	if(((COBOLInternalFloatType) elementType).getUsage().getValue() == 4) {
    		newNode.setClassicDataType(CLASSIC_TYPE_FULL_WORD);
    		newNode.setClassicUsage('1');
    	}    
    	else {
    		if(((COBOLInternalFloatType) elementType).getUsage().getValue() == 2) {
    			newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
    			newNode.setClassicUsage('2');
    		}
    	}  
    }
  }

  // Usage 8 is packed decimal; otherwise the address unit picks byte (1), halfword (4), fullword (2) or doubleword (3)
  private void processCOBOLNumericType(CopybookElement newNode, COBOLClassifier elementType, InstanceTDBase elementTDType) {
    // Usage 8 keeps the sign in the type code, P or UP, with classic usage 'P'; every other usage
    // is classified by the address unit of the instance descriptor.
    if (((COBOLNumericType) elementType).getUsage() != null && 	((COBOLNumericType) elementType).getUsage().getValue() == 8 ) {
      if ((((COBOLNumericType) elementType).getSigned())) {
        newNode.setClassicDataType(CLASSIC_TYPE_PACKED_DECIMAL);        
      } else {
        newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_PACKED_DECIMAL);               
      }
      newNode.setClassicUsage('P');
    } else {	
      // The instance descriptor is cast to SimpleInstanceTD to reach the address unit of its
      // shared type.
      AddrUnitValue addUnitValue = ((SimpleInstanceTD) elementTDType).getSharedType().getAddrUnit();
        if (addUnitValue.getValue() == 1) {
          if (((COBOLNumericType) elementType).getSigned()) {
            newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
           } else {
            newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_CHAR);
            
          }
        } else if (addUnitValue.getValue() == 4) {
          if (((COBOLNumericType) elementType).getSigned()) {
            newNode.setClassicDataType(CLASSIC_TYPE_HALF_WORD);            
          } else {
            newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_HALF_WORD);           
          }
          newNode.setClassicUsage('H');
        } else if (addUnitValue.getValue() == 2) {
          if (((COBOLNumericType) elementType).getSigned()) {
            newNode.setClassicDataType(CLASSIC_TYPE_FULL_WORD);            
          } else {
            newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_FULL_WORD);             
          }
          newNode.setClassicUsage('W');
        } else if (addUnitValue.getValue() == 3) {
        	// The doubleword code is the same whether or not the item is signed.
        	newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
            newNode.setClassicUsage('D');
        }       
    }   
    // The sign flag is stored for every numeric, and setSQLDataType reads it to separate signed
    // display (DECIMAL) from text (CHAR).
    newNode.setSigned(((COBOLNumericType) elementType).getSigned());
  }  
  
  /**
   * Uses PIC X(length) when the type has no picture string. Items with 88 conditions get those
   * condition nodes and are never flagged here, while pointer, object-reference and Unicode items
   * without conditions are marked unmappable.
   */
  public void processSimpleType(CopybookElement newNode, COBOLSimpleType elementType, COBOLElement element) {
    if (elementType.getPictureString() != null) {
      newNode.setPicture("PIC " + elementType.getPictureString());   //$NON-NLS-1$
    } else {
    	newNode.setPicture("PIC X(" + Integer.toString(newNode.getLength()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ 
    }
    
    if (element.getContains().size() != 0) {
      process88Elements(element, newNode); 
    }
    else if ((elementType instanceof COBOLAddressingType) || (elementType instanceof COBOLObjectReferenceType)
    	    || (elementType instanceof COBOLUnicodeType)) {
    	        newNode.setUnMappable(true);
    	}
  }

  /**
   * Each 88 condition becomes a child node with its values copied; these nodes also count toward
   * progress.
   */
  public void process88Elements(COBOLElement cobolElement, CopybookElement topElement) {
    Iterator typeIterator = cobolElement.getContains().iterator();
    while (typeIterator.hasNext()) {
      COBOL88Element element = (COBOL88Element) typeIterator.next();
      if(haveMonitor){
        groupCount++;
        if(groupCount==updateFreq){
          monitor.worked(updateUnit);
          groupCount=0;
        }
      }
      
      Copybook88Element newNode = topElement.addCopybook88Element(element.getName());
      newNode.setValues(element);
    }
  }
  /**
   * Records the upper bound for both kinds of array. For OCCURS DEPENDING ON, the counter field is
   * looked up by its uppercase, underscore name among nodes already registered; when it is found,
   * this array is added to that field's list of dependents, and otherwise dependsOn stays null.
   */
  public void processArrayElement(CopybookElement newNode, COBOLFixedLengthArray array) {
    newNode.setMaxOccurs(new Integer(array.getMaxUpper()));
    if (array instanceof COBOLVariableLengthArray) {
      newNode.setVarArray(true);
      newNode.setMinOccurs(new Integer(((COBOLVariableLengthArray)array).getMinUpper()));
      newNode.setDependsOn(getDependingOn(newNode.getParent(),
          ((COBOLVariableLengthArray)array).getDependingOn().getName().toUpperCase().replace('-', '_')));
      if (newNode.getDependsOn() != null) {
        newNode.getDependsOn().getHasArray().add(newNode);
      }
    } else {
      newNode.setFixedArray(true);
    }
  }
  
  //DependsOn - this is a reference
  private CopybookElement getDependingOn(CopybookElement node, String name) {
    	// Returns the node most recently registered under that name, or null when none exists.
    	CopybookElement found = (CopybookElement)hCopybookElements.get(name);
    	return found;
    }
  
  /**
   * Loads a copybook model from the file's OS path and unloads any earlier extent first, so only
   * one model is held. Without a file a fixed path is used, so a factory and resource can still be
   * created. Load errors propagate to the caller.
   */
  public Resource importCobol(IFile typesFile, HashMap options, ParseCopybook cb) throws Exception  {
    
    copybook = cb;
    Resource.Factory resourceFactory;
    String fullPath = null;

    if (typesFile == null) {
      fullPath = "C:\\A$A$"; //$NON-NLS-1$
    }
    else {
      fullPath = typesFile.getLocation().toOSString();  
    }
    
    // The EMF registry chooses the resource factory from the file URI.
    resourceFactory = Resource.Factory.Registry.INSTANCE.getFactory(URI.createFileURI(fullPath)); 
    
    if (cobolExtent != null) {
      cobolExtent.unload();
      cobolExtent = null;
    }
    
    cobolExtent = resourceFactory.createResource(URI.createFileURI(fullPath));
    
    cobolExtent.load(options);
    
    // Requests a collection once the earlier model is unloaded and the new one is loaded.
    System.gc();

    return cobolExtent;
  }
  
  public Resource getExtent() {
    return cobolExtent;
  }
  
  /**
   * Returns false for null or non-numeric text instead of throwing.
   */
  private boolean isInteger(String offset){
    try{
      Integer.parseInt(offset);
      return true;
    }catch(NumberFormatException nfe){
      return false;
    }
  }
  
  /**
   * Lets callers supply an already loaded model instead of calling importCobol; the parser set by
   * the last importCobol is kept.
   */
  public void setCobolExtent(Resource cobolExtent) {
    this.cobolExtent = cobolExtent;
  }
}
