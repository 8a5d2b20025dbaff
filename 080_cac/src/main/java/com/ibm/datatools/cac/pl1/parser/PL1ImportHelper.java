/*
 * Converts a loaded PL/I model resource into a tree of PLIClassicElement nodes, each recording a
 * field's offset, length, Classic data type, SQL data type and picture text. importPL1 or
 * setpliExtent supplies the resource, and getPL1Model then walks its top-level structures.
 * process01Level, processComposedType, processArrayElement and getPLIClassicElement recurse
 * through the members, while setDatatypes hands each scalar to a per-type mapper. The resource, a
 * name table used to resolve array bound references, and the progress counters are instance
 * fields, so every call on the singleton shares them. Fields that cannot be mapped still get
 * nodes, but those nodes are flagged unmappable.
 */
package com.ibm.datatools.cac.pl1.parser;

import com.ibm.ccl.pli.BaseValues;
import com.ibm.ccl.pli.LengthType;
import com.ibm.ccl.pli.ModeValues;
import com.ibm.ccl.pli.PLIAreaType;
import com.ibm.ccl.pli.PLIArithmeticType;
import com.ibm.ccl.pli.PLIArray;
import com.ibm.ccl.pli.PLIClassifier;
import com.ibm.ccl.pli.PLIComposedType;
import com.ibm.ccl.pli.PLIComputationalType;
import com.ibm.ccl.pli.PLIElement;
import com.ibm.ccl.pli.PLIEntryType;
import com.ibm.ccl.pli.PLIFileType;
import com.ibm.ccl.pli.PLIFixedBoundArray;
import com.ibm.ccl.pli.PLIFixedLboundArray;
import com.ibm.ccl.pli.PLIFixedLengthString;
import com.ibm.ccl.pli.PLIFloatType;
import com.ibm.ccl.pli.PLIFormatType;
import com.ibm.ccl.pli.PLIHandleType;
import com.ibm.ccl.pli.PLIHboundArray;
import com.ibm.ccl.pli.PLIIntegerType;
import com.ibm.ccl.pli.PLILabelType;
import com.ibm.ccl.pli.PLINamedType;
import com.ibm.ccl.pli.PLINonComputationalType;
import com.ibm.ccl.pli.PLIOffsetType;
import com.ibm.ccl.pli.PLIOrdinalType;
import com.ibm.ccl.pli.PLIPackedType;
import com.ibm.ccl.pli.PLIPictureStringType;
import com.ibm.ccl.pli.PLIPictureType;
import com.ibm.ccl.pli.PLIPointerType;
import com.ibm.ccl.pli.PLISimpleType;
import com.ibm.ccl.pli.PLIVariableBoundArray;
import com.ibm.ccl.pli.StringTypeValues;
import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;
import com.ibm.etools.typedescriptor.InstanceTDBase;
import com.ibm.etools.typedescriptor.PackedDecimalTD;
import com.ibm.etools.typedescriptor.SimpleInstanceTD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class PL1ImportHelper 
{	
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static PL1ImportHelper instance = null;
    /**
     * Loaded PL/I resource that getPL1TopElements and getPL1Model read. It is null until importPL1
     * or setpliExtent runs, and while null both methods return empty results.
     */
    private Resource pliExtent = null; 
    /**
     * Maps node names to the nodes created during the current getPL1Model run. getDependingOn
     * reads it to link a variable array to the field that holds its bound.
     */
    private Hashtable hPLIElements = null;
    
    // progress monitor related variables
    private boolean    haveMonitor     = false;
    /**
     * Monitor passed to the latest getPL1Model call; it is used only while haveMonitor is true.
     */
    private IProgressMonitor monitor = null;
    /**
     * Number of processed elements between two calls to monitor.worked.
     */
    private int updateFreq = 0;
    /**
     * Units of work reported on each call to monitor.worked.
     */
    private int updateUnit = 0;
    /**
     * Elements counted since the last report. Top-level structures and their nested members both
     * add to it.
     */
    private int groupCount = 0;
	
	/**
	 * Root of the tree built by the most recent getPL1Model call.
	 */
	private PLIClassicElement classicRoot;

    /**
     * Codes stored as a node's Classic data type. The U prefix marks the unsigned variant of a
     * type.
     */
    private final static String CLASSIC_TYPE_CHAR = "C";
    private final static String CLASSIC_TYPE_UNSIGNED_CHAR = "UC";
    private final static String CLASSIC_TYPE_PACKED_DECIMAL = "P";
    private final static String CLASSIC_TYPE_UNSIGNED_PACKED_DECIMAL = "UP";
    private final static String CLASSIC_TYPE_DOUBLE_WORD = "D";
    private final static String CLASSIC_TYPE_HALF_WORD = "H";
    private final static String CLASSIC_TYPE_UNSIGNED_HALF_WORD = "UH";
    private final static String CLASSIC_TYPE_FULL_WORD = "F";
    private final static String CLASSIC_TYPE_UNSIGNED_FULL_WORD = "UF";
    private final static String CLASSIC_TYPE_VAR_LENGTH_CHAR = "V";
    private final static String CLASSIC_TYPE_GRAPHIC = "G";
    private final static String CLASSIC_TYPE_VAR_LENGTH_GRAPHIC = "VG";
    private final static String CLASSIC_TYPE_BINARY = "B";
    /**
     * Picture text set on a structure node whose composed type is a union.
     */
    public static final String PLI_COMPOSED_TYPE_UNION = "UNION";
    
    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized PL1ImportHelper getInstance(){
    	if (instance == null)
    		instance = new PL1ImportHelper();
    	
    	return instance;
    }
    
    /**
     * Lists the top-level elements whose shared type is a composed structure, in resource order,
     * without building any nodes. Returns an empty list when no resource is loaded.
     */
    public List getPL1TopElements()
    {	
    	List eleList = new ArrayList();
    	
    	if (pliExtent == null) 
    		return eleList;
            
    	Iterator typeIterator = pliExtent.getContents().iterator();
        
    	//Check to process 01 level structures (PLIComposedType)
    	while(typeIterator.hasNext()) 
    	{
    		Object	possibleType = typeIterator.next();
    		// Objects that are not PLIElements, and top-level elements of scalar type, are
    		// skipped.
    		if (possibleType instanceof PLIElement) 
        	{	
    			PLIClassifier childClassifier = ((PLIElement)possibleType).getSharedType();
    			if (childClassifier instanceof PLIComposedType) {
    				eleList.add(possibleType);
    			}
    		}
    	}				 		
    	
    	return eleList;
    }
    
	/**
	 * This builds a new classic tree on each call, reporting progress only to the monitor of this
	 * call.
	 */
	public PLIClassicElement getPL1Model(IProgressMonitor progMonitor) {
		//set up the progress monitor if applicable
		haveMonitor = (progMonitor != null);
		// Kept in a field so process01Level and processComposedType can report progress. A null
		// monitor turns reporting off.
		monitor = progMonitor;
		classicRoot = new PLIClassicElement();
		// Clearing the table stops names from a previous import from resolving array bounds in
		// this one.
		hPLIElements = null;
		if (pliExtent == null) 
			return classicRoot;
	
		//set up the progress monitor if applicable
		if(haveMonitor) {
			groupCount = 0;
			// Spreads about 1000 units across the top-level contents. For example, 250 items give
			// updateFreq 1 and updateUnit 4, while 5000 items give updateFreq 5 and updateUnit 1.
			// Integer division applies, so 300 items give updateUnit 3. An empty resource leaves
			// the counters at their earlier values.
			int size = pliExtent.getContents().size();
			if (size>0) {
				if (size<1000) {
					updateFreq = 1;
					updateUnit = 1000/size;
				} else {
					updateFreq = size/1000;
					updateUnit = 1;
				}
			} 
		}
		Iterator typeIterator = pliExtent.getContents().iterator();
		//Check to process 01 level structures (PLIComposedType)
		while(typeIterator.hasNext()) {
			Object possibleType = typeIterator.next();
			if (possibleType instanceof PLIElement) {
				PLIClassifier childClassifier = ((PLIElement)possibleType).getSharedType();
				if (childClassifier instanceof PLIComposedType) {
					process01Level(classicRoot, (PLIElement)possibleType, (PLIComposedType)childClassifier);				
				}
			}
		}
		return classicRoot;
	}
    
	/**
	 * Adds the node for one top-level structure under the root, records its offset and length from
	 * the type descriptor, then descends into its members.
	 */
	public void process01Level(PLIClassicElement classicRoot, PLIElement topElement, PLIComposedType type) {
		//progress monitor
		if(haveMonitor) {
			groupCount++;
			// The counter is shared with processComposedType, so a tick can fall on a structure or
			// on any of its members.
			if(groupCount == updateFreq) {
				monitor.worked(updateUnit);
				groupCount = 0;
			}
		}
		// The name table is created lazily and cleared at the start of each import. Duplicate
		// names overwrite one another, and the last one registered wins.
		if(hPLIElements == null) {
			hPLIElements = new Hashtable();
		}
		
		// The structure's name is trimmed here, but getPLIClassicElement uses member names exactly
		// as given.
		PLIClassicElement new01Node = (PLIClassicElement) classicRoot.addCopybookElement(topElement.getLevel(), topElement.getName().trim());
		hPLIElements.put(new01Node.getName(), new01Node);
		
		InstanceTDBase elementTDType = topElement.getInstanceTDBase();
        
        String offset = elementTDType.getOffset();
		// The descriptor gives offset and size as strings. When either is not a plain integer, the
		// node is still added but flagged unmappable.
		if(isInteger(offset)) {
			new01Node.setOffset(Integer.parseInt(offset));
		} else {
			new01Node.setUnMappable(true);
		}
		
		String length = elementTDType.getSize();
		if(isInteger(length)) {
			new01Node.setLength(Integer.parseInt(length));
		} else {
			new01Node.setUnMappable(true);
		}
		
		//Now process the type
		this.processComposedType(type, new01Node);
	}
	
    /**
     * Recurses through a structure's members. A composed member goes through array handling, and
     * the recursion then runs on the node that comes back. Non-computational and named types are
     * only labelled as unsupported. Any other member gets array handling, then arithmetic types
     * are checked for complex mode. Entries that are not PLIElements count toward progress but get
     * no node.
     */
    public void processComposedType(PLIComposedType pliComposedType, PLIClassicElement topElement) 
    {   
    	if (pliComposedType.getUnion()) 
        	topElement.setPicture(PLI_COMPOSED_TYPE_UNION);
        
    	Iterator typeIterator = pliComposedType.getElements().iterator();
    
    	while(typeIterator.hasNext()) {
    		Object element = typeIterator.next();
    		//progress monitor
    		if(haveMonitor) {
    			groupCount++;
    			if(groupCount == updateFreq) {
    				monitor.worked(updateUnit);
    				groupCount = 0;
    			}
    		}
	        if (element instanceof PLIElement) 
	        {
	        	PLIClassifier elementType = ((PLIElement)element).getSharedType();
	        	InstanceTDBase elementTDType = ((PLIElement)element).getInstanceTDBase();
	        	PLIClassicElement newNode = getPLIClassicElement(topElement, (PLIElement)element, elementTDType, elementType);
	          
	        	// The returned node is the deepest dimension node, so the structure's children
	        	// attach there and not to the member node itself.
	        	if (elementType instanceof PLIComposedType) {  
	        		newNode = processArrayElement(newNode, (PLIElement)element, elementTDType, elementType);
	        		processComposedType((PLIComposedType) elementType, newNode); 
	        	 } 
	        	else if((elementType instanceof PLINonComputationalType) || (elementType instanceof PLINamedType)) {
	           
	        		// No array dimensions are processed on this path, so an array of pointers gets
	        		// a single node without DIM information.
	        		processUnsupportedType(newNode, elementType, (PLIElement)element);
	        	} //End if ( (elementType instanceof ...
	        	else {
	        		newNode = processArrayElement(newNode, (PLIElement)element, elementTDType, elementType);
	        		if (elementType instanceof PLIComputationalType) {
	        			if (elementType instanceof PLIArithmeticType) 
	        				newNode = processPLIComputationalArithmeticType(topElement, newNode, (PLIElement)element, elementType, elementTDType);
	        				
	        		}	
	        	} 
          }//End if (element instanceof PLIElement)
        }//End while(typeIterator.hasNext())
    }
        
    
    
    
    //Helper methods.    
    // returns the new node created for the PL/I element
    private PLIClassicElement getPLIClassicElement (PLIClassicElement topElement, PLIElement pliElement, InstanceTDBase elementTDType, PLIClassifier elementType) 
    {
    	// Creates a child of topElement one level deeper; for example, parent level "2" gives
    	// child level "3". The parent's level must parse as an integer. It then fills offset,
    	// length and data types, applies the unmappable rules, and registers the node by name.
    	int iTopLevel = Integer.parseInt(topElement.getLevel());
    	PLIClassicElement newNode = (PLIClassicElement) topElement.addCopybookElement(new Integer(++iTopLevel).toString(), pliElement.getName());
    	
    	//Set the Offset Value
    	String offset = elementTDType.getOffset();
		if(isInteger(offset)) {
			newNode.setOffset(Integer.parseInt(offset));
		} else {
			newNode.setUnMappable(true);
		}
    	
		//Set the length
    	String length = elementTDType.getSize();
    	if(isInteger(length)) {
    		newNode.setLength(Integer.parseInt(length));
    	} else {
    		newNode.setUnMappable(true);
    	}
            	
    	// Runs after the length is set, because the bit, graphic and picture mappers read or
    	// divide that length.
    	setDatatypes(newNode, elementType, elementTDType);

    	
    	// members of an unmappable variable array whose lower bound is not 1 are unmappable as well
    	if (topElement.isArray() && topElement.isVarArray() && topElement.getLowerBound() != 1 && topElement.isUnMappable() ) 
    		newNode.setUnMappable(true);
    	
    	// A member named "*" is a filler with no usable name, so it is flagged unmappable.
    	if (pliElement.getName().equals("*")) // if a member elem is *
    		newNode.setUnMappable(true);
    	
    	// Registering here lets getDependingOn find only fields processed before the array that
    	// refers to them.
    	hPLIElements.put(newNode.getName(), newNode);
    
    	return newNode;
    }
	 
    /**
     * For COMPLEX mode, the first node is renamed NAME_REAL and its length is halved. The
     * descriptor's offset is then moved forward by half the size and the size is halved. A sibling
     * NAME_IMAG node is built from it under the same parent. Example: size 8 at offset 16 gives
     * REAL of length 4 at 16 and IMAG of length 4 at 20. The element and its descriptor are
     * changed in place. The IMAG node is returned for complex values; otherwise the input node is
     * returned.
     */
    private PLIClassicElement processPLIComputationalArithmeticType(PLIClassicElement topElement,PLIClassicElement newNode,PLIElement element,
    										   PLIClassifier elementType, InstanceTDBase elementTDType) {
    	ModeValues mValue = null;
    	
    	if (elementType instanceof PLIPictureType)
    		mValue = ((PLIPictureType)elementType).getMode();
    	else if (elementType instanceof PLIIntegerType)
    		mValue = ((PLIIntegerType)elementType).getMode();
    	else if (elementType instanceof PLIPackedType)
    		mValue = ((PLIPackedType)elementType).getMode();
    	else if (elementType instanceof PLIFloatType)
    		mValue = ((PLIFloatType)elementType).getMode();
    	
    	// Arithmetic types other than the four checked above leave mValue null, so they are never
    	// split.
    	if (mValue == ModeValues.COMPLEX_LITERAL) {
    		newNode.setName(newNode.getName()+"_REAL");
    		
    		newNode.setLength(newNode.getLength()/2);
			
			int iLength = (Integer.parseInt(elementTDType.getSize())/2);
			int iOffset = Integer.parseInt(elementTDType.getOffset()) + iLength;
			elementTDType.setOffset(new Integer(iOffset).toString());
			elementTDType.setSize(new Integer(iLength).toString());
			
			element.setName(element.getName()+"_IMAG");
			newNode = getPLIClassicElement(topElement, element, elementTDType, elementType);
    	}
    	
    	return newNode;
    }
    
    /**
     * Checks the types in this order and applies only the first mapper that matches. A type that
     * matches none leaves the node's data types unset.
     */
    private void setDatatypes(PLIClassicElement newNode, PLIClassifier elementType, InstanceTDBase elementTDType) {
    	
    	if (elementType instanceof PLIFixedLengthString) 
    		processPLIFixedLengthStringType(newNode, ((PLIFixedLengthString)elementType));
    	else if (elementType instanceof PLIPictureStringType) 
    		processPLIPictureStringType( newNode,((PLIPictureStringType)elementType));
    	else if (elementType instanceof PLIPictureType) 
    		processPLIPictureType(newNode, (PLIPictureType)elementType);
    	else if (elementType instanceof PLIIntegerType) 
    		processPLIIntegerType(newNode, (PLIIntegerType)elementType);
    	else if (elementType instanceof PLIPackedType) 
    		processPLIPackedType(newNode, (PLIPackedType)elementType, elementTDType);
    	else if (elementType instanceof PLIFloatType) 
    		processPLIFloatType(newNode, (PLIFloatType)elementType);
    }
    
    /**
     * BIT strings map to binary only when fixed-length with a length that is a multiple of 8;
     * every other bit string, and every WIDECHAR, is unmappable. Fixed CHAR allows up to 254 and
     * varying CHAR up to 32704. Fixed GRAPHIC allows up to 127 and varying GRAPHIC up to 16352.
     * Any VARYINGZ form is unmappable. CHAR or GRAPHIC with another varying kind gets no data type
     * at all.
     */
    private void processPLIFixedLengthStringType(PLIClassicElement newNode, PLIFixedLengthString elementType) {
    	
    	StringTypeValues stringType = ((PLIFixedLengthString)elementType).getType();
    	LengthType lengthType = ((PLIFixedLengthString)elementType).getVarying();
    	int length = ((PLIFixedLengthString)elementType).getLength();
    	
    	if (stringType == StringTypeValues.BIT_LITERAL){
    		if (lengthType == LengthType.NON_VARYING_LITERAL ){
    			newNode.setPicture("BIT(" + new Integer(length).toString() + ")");
    			if (length % 8 == 0) {
    				newNode.setClassicDataType(CLASSIC_TYPE_BINARY);
    				newNode.setSqlDataType(SqlDataType.SQL_BINARY_LITERAL);
    				// Length and offset are divided by 8. For example, BIT(24) with node length 24
    				// at offset 8 becomes length 3 at offset 1.
    				newNode.setLength(newNode.getLength()/8);
    				if (newNode.getOffset() != 0)
    					newNode.setOffset(newNode.getOffset()/8);
    				
    					newNode.setUnMappable(false);
    			}
    			else {
    				newNode.setUnMappable(true);
    			}
    		}
    		else if (lengthType == LengthType.VARYING_Z_LITERAL){    			
    			newNode.setPicture("BIT(" + new Integer(length).toString() + ") VARYINGZ");
    			newNode.setUnMappable(true);
    		} else{
    			newNode.setPicture("BIT(" + new Integer(length).toString() + ") VARYING");
    			newNode.setUnMappable(true);
    		}
    	}
    	else if (stringType == StringTypeValues.WIDECHAR_LITERAL){
    		if (lengthType == LengthType.NON_VARYING_LITERAL ){
    			newNode.setPicture("WIDECHAR(" + new Integer(length).toString() + ")");
    		}
    		else if (lengthType == LengthType.VARYING_Z_LITERAL){
    			newNode.setPicture("WIDECHAR(" + new Integer(length).toString() + ") VARYINGZ");
    		} else{
    			newNode.setPicture("WIDECHAR(" + new Integer(length).toString() + ") VARYING");
    		}
    		newNode.setUnMappable(true);
    	}
    	else if (stringType == StringTypeValues.CHARACTER_LITERAL && lengthType == LengthType.NON_VARYING_LITERAL ){
    		newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
    		newNode.setSqlDataType(SqlDataType.SQL_CHAR_LITERAL);
    		newNode.setPicture("CHAR(" + new Integer(length).toString() + ")");    		
    		
			// the Character data type will support upto 254 chars and any size more than that 
			// will be marked as unmappable
    		if (length > 254)
    			newNode.setUnMappable(true);
    		else
    			newNode.setUnMappable(false);
    	}
    	else if (stringType == StringTypeValues.CHARACTER_LITERAL && 
    			(lengthType == LengthType.VARYING_BIG_ENDIAN_LITERAL || lengthType == LengthType.VARYING_LITTLE_ENDIAN_LITERAL || lengthType == LengthType.VARYING_Z_LITERAL)){
    		
    		newNode.setClassicDataType(CLASSIC_TYPE_VAR_LENGTH_CHAR);
    		newNode.setSqlDataType(SqlDataType.SQL_VARCHAR_LITERAL);
    		// A VARYINGZ character string still gets the varying-length Classic type, but it is
    		// flagged unmappable.
    		if (lengthType == LengthType.VARYING_Z_LITERAL){
    			newNode.setUnMappable(true);
    			newNode.setPicture("CHAR(" + new Integer(length).toString() + ") VARYINGZ");
    		} else {
    			newNode.setPicture("CHAR(" + new Integer(length).toString() + ") VARYING");
    			
    			// the Character data type will support upto 32704 chars and any size more than that 
    			// will be marked as unmappable
    			if (length > 32704)
    				newNode.setUnMappable(true);
    			else
    				newNode.setUnMappable(false);
    	    }
    	}
    	else if (stringType == StringTypeValues.GRAPHIC_LITERAL && lengthType == LengthType.NON_VARYING_LITERAL ){
    		newNode.setClassicDataType(CLASSIC_TYPE_GRAPHIC);
    		newNode.setSqlDataType(SqlDataType.SQL_GRAPHIC_LITERAL);
    		newNode.setPicture("GRAPHIC(" + new Integer(length).toString() + ")");
    		// Graphic lengths are halved; for example, a node length of 20 becomes 10.
    		newNode.setLength(newNode.getLength()/2);
    		
			// the Graphic data type will support upto 127 chars and any size more than that 
			// will be marked as unmappable
    		if (length > 127)
    			newNode.setUnMappable(true);
    		else
    			newNode.setUnMappable(false);
    	}
    	else if (stringType == StringTypeValues.GRAPHIC_LITERAL && 
    			(lengthType == LengthType.VARYING_BIG_ENDIAN_LITERAL || lengthType == LengthType.VARYING_LITTLE_ENDIAN_LITERAL || lengthType == LengthType.VARYING_Z_LITERAL)){

    		newNode.setClassicDataType(CLASSIC_TYPE_VAR_LENGTH_GRAPHIC);
    		newNode.setSqlDataType(SqlDataType.SQL_VARGRAPHIC_LITERAL);
    		newNode.setLength(newNode.getLength()/2);
    		if (lengthType == LengthType.VARYING_Z_LITERAL){
    			newNode.setPicture("GRAPHIC(" + new Integer(length).toString() + ") VARYINGZ");
    			newNode.setUnMappable(true);
    		} else {
    			newNode.setPicture("GRAPHIC(" + new Integer(length).toString() + ") VARYING");

    			// the Graphic data type will support upto 16352 chars and any size more than that 
    			// will be marked as unmappable
    			if (length > 16352)
    				newNode.setUnMappable(true);
    			else
    				newNode.setUnMappable(false);
    	    }
    	}	
    }
    
    private void processPLIPictureStringType(PLIClassicElement newNode, PLIPictureStringType elementType) {
    	// The 254 limit is checked against the node's length from the descriptor, not the number
    	// of characters in the picture string.
    	int length = newNode.getLength();
    	
    	newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
		newNode.setSqlDataType(SqlDataType.SQL_CHAR_LITERAL);
		newNode.setPicture("PIC "+ elementType.getPictureString());
		
		// the Character data type will support upto 254 chars and any size more than that 
		// will be marked as unmappable
		if (length > 254)
			newNode.setUnMappable(true);
		else
			newNode.setUnMappable(false);    	
    }
    
    /**
     * The picture is numeric only when each of its first trimmed-length characters is '9' or 'V'.
     * For example, "999V99" maps to DECIMAL, while "ZZ9" or "S999" map to CHAR. A blank picture
     * counts as numeric. The numeric branch never clears the unmappable flag, so a flag set
     * earlier for a bad offset or length stays.
     */
    private void processPLIPictureType(PLIClassicElement newNode, PLIPictureType elementType) {
    	
    	String pictureString = elementType.getPictureString();
    	boolean bNumber = true;
    	
    	int len = pictureString.trim().length();
    	if(len > 0) {
    		for(int i=0; i< pictureString.trim().length(); i++) {
    			char ch = pictureString.charAt(i);
    			if(ch == '9' || ch == 'V') {
    				continue;
    			} else {
    				bNumber = false;
    				break;
    			}
    		}
    	}
    	if(bNumber) {

    		int precision = 0;
    		int scale = 0;
    		// A missing precision or scale is recorded as 0.
    		if (((PLIPictureType)elementType).getPrecision()!= null)
    			precision = ((PLIPictureType)elementType).getPrecision().intValue();
    		
    		if (((PLIPictureType)elementType).getScale() != null)
    			scale = ((PLIPictureType)elementType).getScale().intValue();
    		 
    		newNode.setPrecision(precision);
    		newNode.setScale(scale);
    		newNode.setSqlDataType(SqlDataType.SQL_DECIMAL_LITERAL);
        	newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_CHAR);
    	} else {
    		int length = newNode.getLength();
    		
    		newNode.setClassicDataType(CLASSIC_TYPE_CHAR);
    		newNode.setSqlDataType(SqlDataType.SQL_CHAR_LITERAL);
    		
    		// the Character data type will support upto 254 chars and any size more than that 
    		// will be marked as unmappable
    		
    		if (length > 254)
    			newNode.setUnMappable(true);
    		else
    			newNode.setUnMappable(false);
    	}
    	newNode.setPicture("PIC "+ pictureString);
    }
    
    /**
     * For binary floats, precision 1 to 21 maps to a full word REAL with usage '1', and 22 to 53
     * maps to a double word DOUBLE with usage '2'. For decimal floats the ranges are 1 to 6 and 7
     * to 16. Larger precisions are unmappable. A precision below 1 matches no range and leaves the
     * type and flag unchanged. Any other base gets no picture.
     */
    private void processPLIFloatType(PLIClassicElement newNode, PLIFloatType elementType) {
    	
    	BaseValues bValue = ((PLIFloatType)elementType).getBase();
    	int precision = ((PLIFloatType)elementType).getPrecision();
    	newNode.setPrecision(precision);
    	
    	if (bValue == BaseValues.BINARY_LITERAL) {
    		if (precision >= 1 &&  precision <= 21) {
    			newNode.setClassicDataType(CLASSIC_TYPE_FULL_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_REAL_LITERAL);
    			newNode.setClassicUsage('1');
    			newNode.setUnMappable(false);
    		} else if (precision >= 22 && precision <= 53) {
    			newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_DOUBLE_LITERAL);
    			newNode.setClassicUsage('2');
    			newNode.setUnMappable(false);
    		} else if (precision > 53) {
    			newNode.setUnMappable(true);
    		}
    		newNode.setPicture("BIN FLOAT ("+ new Integer(precision).toString() +")");
    	} else if (bValue == BaseValues.DECIMAL_LITERAL) {
    		if (precision >= 1 && precision <= 6) {
    			newNode.setClassicDataType(CLASSIC_TYPE_FULL_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_REAL_LITERAL);
    			newNode.setClassicUsage('1');
    			newNode.setUnMappable(false);
    		} else if (precision >= 7 && precision <= 16) {
    			newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_DOUBLE_LITERAL);
    			newNode.setClassicUsage('2');
    			newNode.setUnMappable(false);
    		} else if (precision > 16) {
    			newNode.setUnMappable(true);
    		}
    		newNode.setPicture("DEC FLOAT ("+ new Integer(precision).toString() + ")");
    	}	
    } 
    
    /**
     * A nonzero scale is unmappable. Signed precision up to 7 and unsigned precision up to 8 are
     * also unmappable. Signed 8 to 15 maps to H, 16 to 31 to F, and 32 to 63 to D. Unsigned 9 to
     * 16 maps to UH, 17 to 32 to UF, and 33 to 64 to D. For example, signed FIXED BIN(31) becomes
     * F, INTEGER, usage 'W'. Precisions beyond these ranges get no data type, and their flag is
     * left unchanged.
     */
    private void processPLIIntegerType(PLIClassicElement newNode, PLIIntegerType elementType) {
    	
    	int precision = elementType.getPrecision();
    	int scale = elementType.getScale();
    	boolean sign = elementType.isSigned();
    	
    	newNode.setPrecision(precision);
    	newNode.setScale(scale);
    	
    	if (scale != 0)
    		newNode.setUnMappable(true);
    	else if ((precision <= 8 && sign == false) || ( precision <= 7 && sign == true))
    		newNode.setUnMappable(true);
    	else if (sign) {
    		if (precision >= 8 && precision <= 15) {
    			newNode.setClassicDataType(CLASSIC_TYPE_HALF_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_SMALLINT_LITERAL);
    			newNode.setClassicUsage('H');
    			newNode.setUnMappable(false);
    		} else if (precision >= 16 && precision <= 31) {
    			newNode.setClassicDataType(CLASSIC_TYPE_FULL_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_INTEGER_LITERAL);
    			newNode.setClassicUsage('W');
    			newNode.setUnMappable(false);
    		} else if (precision >= 32 && precision <= 63) {
    			newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_DECIMAL_LITERAL);
    			newNode.setClassicUsage('D');
    			newNode.setUnMappable(false);
    			// The stored precision is replaced with a fixed decimal precision for this DECIMAL
    			// mapping; the picture still shows the declared bit precision.
    			newNode.setPrecision(19);
    		}
    	} else {
    		if (precision >= 9 && precision <= 16) {
    			newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_HALF_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_SMALLINT_LITERAL);
    			newNode.setClassicUsage('H');
    			newNode.setUnMappable(false);
    		} else if (precision >= 17 && precision <= 32) {
    			newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_FULL_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_INTEGER_LITERAL);
    			newNode.setClassicUsage('W');
    			newNode.setUnMappable(false);
    		} else if (precision >= 33 && precision <= 64) {
    			newNode.setClassicDataType(CLASSIC_TYPE_DOUBLE_WORD);
    			newNode.setSqlDataType(SqlDataType.SQL_DECIMAL_LITERAL);
    			newNode.setClassicUsage('D');
    			newNode.setUnMappable(false);
    			newNode.setPrecision(21);
    		}
    	}
    	if (sign) {
    		newNode.setPicture("BIN FIXED ("+ new Integer(precision).toString() +", "+ new Integer(scale).toString() +") SIGNED");
    	} else {
    		newNode.setPicture("BIN FIXED ("+ new Integer(precision).toString() +", "+ new Integer(scale).toString() +") UNSIGNED");
    	}
    }
    
    /**
     * The sign comes from the PackedDecimalTD in the descriptor, not from the PL/I type. The
     * descriptor must be a SimpleInstanceTD with a packed decimal shared type, or the cast throws.
     * A negative scale is unmappable; otherwise the node gets P or UP, DECIMAL, and usage 'P'.
     */
    private void processPLIPackedType(PLIClassicElement newNode, PLIPackedType elementType, InstanceTDBase elementTDBase) 
    {
    	int precision = elementType.getPrecision();
    	int scale = elementType.getScale();
    	
    	PackedDecimalTD type = (PackedDecimalTD) ((SimpleInstanceTD)elementTDBase).getSharedType();
    	boolean sign = type.getSigned();
    	
    	newNode.setPrecision(precision);
    	newNode.setScale(scale);
    	
    	if (scale < 0)
    		newNode.setUnMappable(true);
    	else {
    		if (sign) 
    			newNode.setClassicDataType(CLASSIC_TYPE_PACKED_DECIMAL);
    		else
    			newNode.setClassicDataType(CLASSIC_TYPE_UNSIGNED_PACKED_DECIMAL);

    		newNode.setSqlDataType(SqlDataType.SQL_DECIMAL_LITERAL);
    		newNode.setClassicUsage('P');
    		newNode.setUnMappable(false);
    	}	
    	// The picture carries the UNSIGNED suffix only for unsigned values.
    	if (sign) {
    		newNode.setPicture("DECIMAL FIXED ("+ new Integer(precision).toString() +", "+ new Integer(scale).toString() +")");
    	} else {
    		newNode.setPicture("DECIMAL FIXED ("+ new Integer(precision).toString() +", "+ new Integer(scale).toString() +") UNSIGNED");
    	}
    }
    
	/**
	 * Sets the picture to the kind name for the listed types; any other type keeps its earlier
	 * picture. The node is flagged unmappable in every case.
	 */
	public void processUnsupportedType(PLIClassicElement newNode, PLIClassifier elementType, PLIElement element) 
    {
    	if ((elementType instanceof PLIOrdinalType))
    	{
    		newNode.setPicture("ORDINAL");
    	}
    	else if ((elementType instanceof PLIPointerType))
    	{
    		newNode.setPicture("POINTER");
    	}
    	else if ((elementType instanceof PLIHandleType))
    	{
    		newNode.setPicture("HANDLE");
    	}
    	else if ((elementType instanceof PLIOffsetType))
    	{
    		newNode.setPicture("OFFSET");
    	}
    	else if ((elementType instanceof PLIFileType))
    	{
    		newNode.setPicture("FILE");
    	}
    	else if ((elementType instanceof PLIEntryType))
    	{
    		newNode.setPicture("ENTRY");
    	}
    	else if ((elementType instanceof PLILabelType))
    	{
    		newNode.setPicture("LABEL");
    	}
    	else if ((elementType instanceof PLIFormatType))
    	{
    		newNode.setPicture("FORMAT");
    	}
    	else if ((elementType instanceof PLIAreaType))
    	{
    		newNode.setPicture("AREA");
    	}
    	 
    	newNode.setUnMappable(true);
    }
    
    
    /**
     * Builds one node per dimension. The first dimension is described on the member node itself.
     * Each further dimension renames the current node to name plus index and adds a child one
     * level deeper. Example: A(2,3) of length 24 gives node A with DIM(1:2), renamed A1, then
     * child A2 with length 24/2=12 and DIM(1:3). For simple types a leaf A_ELEM follows, with
     * length 24/6=4. The element's name and level are changed in place, and the deepest node is
     * returned.
     */
    public PLIClassicElement processArrayElement(PLIClassicElement newNode, PLIElement element, InstanceTDBase elementTDType,PLIClassifier elementType) 
    {
    	Iterator arrayIterator = element.getArray().iterator();
     	PLIArray arrayElement = null; 
    	
    	int iArrayCount = 0;
    	int iPrevOccurs = 1;
    	int iTotalOccurs = 1;
    	String sOrgElementName = element.getName();
    	 
    	if(arrayIterator != null) 
    	{	
        	while(arrayIterator.hasNext()) 
        	{
        		if (iArrayCount > 0)
        		{
        			// derive the new name of the new node
        			newNode.setName(sOrgElementName + new Integer(iArrayCount).toString());
        			hPLIElements.put(newNode.getName(), newNode );
        			
        			int iLevel = Integer.parseInt(element.getLevel());
        			element.setLevel(new Integer(++iLevel).toString());
        	    	element.setName(sOrgElementName + new Integer(iArrayCount+1).toString());
        	    	// Multiplies in the previous dimension's occurrence count, so each deeper
        	    	// node's length is for one slice of the outer dimensions.
        	    	iPrevOccurs = iPrevOccurs * newNode.getMaxOccurs();
        	    	newNode = getPLIClassicElement(newNode, element, elementTDType, elementType);        			 
        		}
        		
        		arrayElement = (PLIArray)arrayIterator.next();
        		
        		if (arrayElement != null){
        			if (arrayElement instanceof PLIFixedBoundArray){
        	    		
        	    		int iLBound = ((PLIFixedBoundArray)arrayElement).getLBound();
        	    		int iUBound = ((PLIFixedBoundArray)arrayElement).getUBound();
        	    		newNode.setLowerBound(iLBound);
        	    		newNode.setUpperBound(iUBound);
        	    		newNode.setPicture("DIM("+ new Integer(iLBound).toString() +":"+ new Integer(iUBound).toString() +")");
        	    		newNode.setMaxOccurs(iUBound - iLBound + 1);
        	    		newNode.setFixedArray(true);
        	    		
        	    		// Skipped when the product is zero, which avoids a division by zero.
        	    		if (iArrayCount > 0 && iPrevOccurs > 0) // then need to derive the SUB-DIMENSIONALITY.
        	    		{
        	    			newNode.setLength(newNode.getLength()/iPrevOccurs);        	    			
        	    		}
        	    		
        	    		iTotalOccurs = iTotalOccurs * newNode.getMaxOccurs();        	    		
        	    	}
        	    	else if (arrayElement instanceof PLIFixedLboundArray){
        	    		
        	    		int iLBound = ((PLIFixedLboundArray)arrayElement).getLBound();
        	    		newNode.setLowerBound(iLBound);
        	    		// The referred name is upper-cased and hyphens become underscores before
        	    		// the lookup. If no node with that name is registered yet, dependsOn is
        	    		// null.
        	    		newNode.setDependsOn(getDependingOn(((PLIFixedLboundArray)arrayElement).getReferredTo().getName().toUpperCase().replace('-','_')));
        	    		newNode.setPicture("DIM("+ new Integer(iLBound).toString() +":"+ ((PLIFixedLboundArray)arrayElement).getReferredTo().getName() +")");
        	    		newNode.setVarArray(true);
        	    		// An occurrence count of 1 keeps this dimension from shrinking the lengths
        	    		// of later dimensions.
        	    		newNode.setMaxOccurs(1);
        	    		if (iLBound != 1) 
        	    			newNode.setUnMappable(true);
        	    	} 
        	    	else if (arrayElement instanceof PLIHboundArray){
        	    		// These bounds are known only when storage is allocated, so the node is
        	    		// always unmappable and the picture shows the bounds as text.
        	    		String sLBound = ((PLIHboundArray)arrayElement).getLBoundtoAllocate();
        	    		int iUBound = ((PLIHboundArray)arrayElement).getUBound();
        	    		newNode.setVarArray(true);
        	    		
        	    		newNode.setUnMappable(true);
        	    		newNode.setPicture("DIM("+ sLBound +":"+ new Integer(iUBound).toString() +")");
        	    	}
        	    	else if(arrayElement instanceof PLIVariableBoundArray){
        	    		String sLBound = ((PLIVariableBoundArray)arrayElement).getLboundToAllocate();
        	    		String sUBound = ((PLIVariableBoundArray)arrayElement).getHboundToAllocate();
        	    		newNode.setVarArray(true);
        	    		newNode.setUnMappable(true);
        	    		
        	    		newNode.setPicture("DIM("+ sLBound +":"+ sUBound +")");
        	    	}
        		}
        		iArrayCount++;
        	}
        	
        	// Only simple types get an _ELEM leaf. Its length is the full size divided by the
        	// product of the fixed dimensions; variable dimensions count as 1 or do not count.
        	if ((elementType instanceof PLISimpleType) && iArrayCount > 0 ) 
        	{
        		// the element is an array of a simple type, so create a child node for a single array element
        		int iLevel = Integer.parseInt(element.getLevel());
				element.setLevel(new Integer(++iLevel).toString());
				element.setName(sOrgElementName + "_ELEM");
				newNode = getPLIClassicElement(newNode, element, elementTDType, elementType);
				newNode.setLength( newNode.getLength() / iTotalOccurs );
    		}     	    		 
        } 
    	return newNode; 
    	
    }
    
    
    /**
     * Returns null when no node with that name has been registered.
     */
    private PLIClassicElement getDependingOn(String name) 
    {
    	PLIClassicElement found = (PLIClassicElement)hPLIElements.get(name);
    	return found;
    }
    
    
    
	/**
	 * Loads the file into a new resource, first unloading any earlier one. A null file returns
	 * null and keeps the earlier resource. The resource factory is looked up in the global EMF
	 * registry by file URI, and load errors propagate to the caller.
	 */
	public Resource importPL1(IFile typesFile) throws Exception {
      
		if(typesFile == null)
			return null;
      
		String fullPath = null;
		
		if(typesFile != null) {
		   fullPath = typesFile.getLocation().toOSString();
	   }

		
		//Make an extent
		Resource.Factory rf =Resource.Factory.Registry.INSTANCE.getFactory(URI.createFileURI(fullPath));
		
		if (pliExtent != null)
		{
			pliExtent.unload();
			pliExtent = null;
		}
       pliExtent = rf.createResource(URI.createFileURI(fullPath));

       pliExtent.load(Collections.EMPTY_MAP);
       //Try to clean up memory
       System.gc();
       return pliExtent;
   }

	  /**
	   * Returns the currently loaded resource, or null.
	   */
	  public Resource getExtent(){ return pliExtent; }

	  
	  /**
	   * Returns true only when parseInt succeeds. For example, "12" gives true, while "4.5",
	   * "3000000000", empty text and null give false.
	   */
	  private  boolean isInteger(String intValue)
	  {
		  try {
			  Integer.parseInt(intValue);
			  return true;
		  } catch (NumberFormatException e) {
			  return false;
		  }		 
	  } 
		  
	  /**
	   * Replaces the resource directly. Unlike importPL1, it does not unload the earlier one.
	   */
	  public void setpliExtent(Resource pliExtent) {
			this.pliExtent = pliExtent;

	  }  
}
