/*
 * Turns a loaded COBOL model resource into a tree of CopybookElement nodes for mapping. A single
 * shared instance holds the loaded resource: importCobol or setCobolExtent must run before
 * getCobolCopybookModel, which walks each top-level element with a composed type and builds a
 * level-01 node. From there processComposedType recurses through groups, simple types, arrays and
 * level-88 names. Each node gets a classic data type from its COBOL type and storage unit, then an
 * SQL data type from that classic type and three preference flags read at the start of each build.
 * A name-keyed table of created nodes, rebuilt per build, lets variable arrays find their
 * DEPENDING ON target, and progress counters are shared across the whole recursion.
 */
package com.ibm.datatools.cac.cobol.parser;

import com.ibm.datatools.cac.CDAPlugin;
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

public class CobolImportHelper 
{
	/**
	 * Created lazily by getInstance; every caller shares this one instance and therefore all the
	 * instance fields below.
	 */
	private static CobolImportHelper fieldInstance;
	private Resource cobolExtent = null;
	private ParseCopybook copybook = null;
	/**
	 * Maps node name to node for DEPENDING ON lookups; a later element with the same name replaces
	 * the earlier entry.
	 */
	private Hashtable hCopybookElements = null;
	private boolean haveMonitor = false;
	private IProgressMonitor monitor = null;
	/**
	 * Progress reporting: updateFreq is how many processed items pass between monitor.worked
	 * calls, updateUnit is the amount each call reports, and groupCount counts items since the
	 * last report.
	 */
	private int updateFreq = 0;
	private int updateUnit = 0;
	private int groupCount = 0;
	/**
	 * Read once, when the singleton is created, and consulted again on every model build.
	 */
	private static IPreferenceStore perfStore;
	/**
	 * These three flags decide whether unsigned display, halfword and fullword numbers become
	 * DECIMAL instead of CHAR, SMALLINT or INTEGER; they are reset from preferences at the start
	 * of each build.
	 */
	private boolean mapUCasDecimal = false;
	private boolean mapUHasDecimal = false;
	private boolean mapUFasDecimal = false;
	private CopybookElement classicRoot;

	/**
	 * Synchronized so concurrent first calls cannot create two instances or fetch the preference
	 * store twice.
	 */
	public synchronized static CobolImportHelper getInstance() 
	{
		if (fieldInstance == null) 
		{
			fieldInstance = new CobolImportHelper();
			perfStore = CDAPlugin.getDefault().getPreferenceStore();
		}
		return fieldInstance;
	}

	/**
	 * Picks the same top-level elements that a model build would process, but creates no nodes; an
	 * empty list is returned when no resource is loaded.
	 */
	public List getCobolTopElements() 
	{
		COBOLElement aCOBOLElement;
		COBOLClassifier childClassifier;
		List eleList = new ArrayList();
		if (cobolExtent == null)
			return eleList;
		Iterator typeIterator = cobolExtent.getContents().iterator();
		while (typeIterator.hasNext()) 
		{
			Object possibleType = typeIterator.next();
			if (possibleType instanceof COBOLElement) 
			{
				aCOBOLElement = (COBOLElement) possibleType;
				childClassifier = aCOBOLElement.getSharedType();
				if (childClassifier instanceof COBOLComposedType)
				
					eleList.add(possibleType);
			}
		}
		return eleList;
	}

	/**
	 * Resets the flags, progress state and name table, then returns a fresh root whose children
	 * are the level-01 groups; with no loaded resource the root comes back empty.
	 */
	public CopybookElement getCobolCopybookModel(IProgressMonitor progMonitor) {
		int size;
		COBOLElement aCOBOLElement;
		COBOLClassifier childClassifier;

		mapUCasDecimal = false;
		mapUHasDecimal = false;
		mapUFasDecimal = false;
		
		// Exact string matches: any other stored value leaves the flag false.
		if (perfStore.getString("Map.UnsignedNumeric").equals("D"))
			mapUCasDecimal = true;
		if (perfStore.getString("Map.UnsignedHalfWord").equals("HD"))
			mapUHasDecimal = true;
		if (perfStore.getString("Map.UnsignedWord").equals("FD"))
			mapUFasDecimal = true;
		
		// Progress goes only to the monitor of this call.
		haveMonitor = (progMonitor != null);
		monitor = progMonitor;
		classicRoot = new CopybookElement();
		// Cleared so nodes from an earlier build cannot satisfy DEPENDING ON lookups;
		// process01Level recreates the table on first use.
		hCopybookElements = null;
		if (cobolExtent == null) // if there is no COBOL extent
			return classicRoot; // return a skeleton CopybookElement
		// init the progress monitor if there is one
		if (haveMonitor) {
			groupCount = 0;
			size = cobolExtent.getContents().size();
			// The monitor budget is about 1000 units. For example, 250 top-level items gives
			// updateFreq 1 and updateUnit 4, while 5000 items gives updateFreq 5 and updateUnit 1.
			// groupCount also counts nested elements and 88 names, so the work reported can exceed
			// that budget.
			if (size > 0) {
				if (size < 1000) {
					updateFreq = 1;
					updateUnit = 1000 / size;
				} else {
					updateFreq = size / 1000;
					updateUnit = 1;
				}
			}
		}
		Iterator typeIterator = cobolExtent.getContents().iterator();
		while (typeIterator.hasNext()) {
			Object possibleType = typeIterator.next();
			if (possibleType instanceof COBOLElement) {
				aCOBOLElement = (COBOLElement) possibleType;
				childClassifier = aCOBOLElement.getSharedType();
				if (childClassifier instanceof COBOLComposedType)
					process01Level(classicRoot, aCOBOLElement,
							(COBOLComposedType) childClassifier);
			}
		}
		return classicRoot;
	}

	public void process01Level(CopybookElement classicRoot,
			COBOLElement topElement, COBOLComposedType type) {
		if (haveMonitor) {
			groupCount++;
			if (groupCount == updateFreq) {
				monitor.worked(updateUnit);
				groupCount = 0;
			}
		}
		if (hCopybookElements == null)
			hCopybookElements = new Hashtable();
		String elemName = topElement.getName().trim();
		
		// The node is named from the trimmed name, and its level is copied from the COBOL element.
		CopybookElement new01Node = classicRoot.addCopybookElement(topElement
				.getLevel(), elemName.trim());

		hCopybookElements.put(new01Node.getName().toString(), new01Node);

		InstanceTDBase elementTDType = topElement.getInstanceTDBase();
		// The offset string is parsed directly here, while child offsets are checked with
		// isInteger first.
		new01Node.setOffset(new Integer(elementTDType.getOffset()));
		new01Node.setLength(new Integer(elementTDType.getSize()));
		// A fresh vector collects the SQL types of this group's direct children; nothing above the
		// 01 level reads it.
		processComposedType(type, new01Node, new Vector());

	}

	/**
	 * For each child this creates a node and sets its offset, name, length, array and redefines
	 * data. It then recurses into groups or fills in simple types, and finally assigns the classic
	 * and SQL types. vDataType receives the child's SQL type for the caller's two-child check.
	 */
	public void processComposedType(COBOLComposedType cobolType, CopybookElement topElement,
			Vector vDataType) {
		// We have a composed type; do name & array (if any).
		// Then loop through elements contained in composed type
		// If there are no elements go no further
		
		Iterator typeIterator = cobolType.getElement().iterator();
		while (typeIterator.hasNext()) {
			Object element = typeIterator.next();

			if (haveMonitor) {
				groupCount++;
				if (groupCount == updateFreq) {
					monitor.worked(updateUnit);
					groupCount = 0;
				}
			}
			if (element instanceof COBOLElement) {
				COBOLClassifier elementType = ((COBOLElement) element)
						.getSharedType();
				
				InstanceTDBase elementTDType = ((COBOLElement) element)
						.getInstanceTDBase();
				
				String offset = elementTDType.getOffset();
				CopybookElement newNode = topElement.addCopybookElement(
						((COBOLElement) element).getLevel(),
						((COBOLElement) element).getName());

				// Registered under the name given at creation, before the FILLER and original-name
				// renames below, so DEPENDING ON lookups use that name.
				hCopybookElements.put(newNode.getName().toString(), newNode);

				// When the offset is not a plain integer, the node is marked unmappable and keeps
				// no offset.
				if(isInteger(offset))
					newNode.setOffset(new Integer(offset));	
				else{
					newNode.setUnMappable(true);
				}
				
				if(((COBOLElement)element).getIsFiller()){
					newNode.setElementName("FILLER");
					newNode.setUnMappable(true);
				}

				// BITFILLER elements are exposed as unmappable FILLER
						if(((COBOLElement)element).getName().equals("BITFILLER")){
							newNode.setName("FILLER");
							newNode.setElementName("FILLER");					
							newNode.setUnMappable(true);
						}
				
				// Get the original COBOL element name from the hashtable and assign to the node.
				// This is required to retain the custom COBOL tag names in Mapping
				
				if ((copybook != null) && (copybook.getOriginalElements() != null))
				{
					Hashtable hOriginalElementNames =copybook.getOriginalElements();
					// The lookup is keyed by element name, which is already "FILLER" for filler
					// items. For example, an original name of cust-id gives the node name CUST_ID
					// and the element name CUST-ID.
					String sOriginalElementName = (String) hOriginalElementNames.get(newNode.getElementName());
					if (sOriginalElementName != null)
					{
						newNode.setName(sOriginalElementName.toUpperCase().replace('-', '_'));
						newNode.setElementName(sOriginalElementName.toUpperCase());
					}
							
				}
				
				
				// Set before processSimpleType runs, because that method builds a default picture
				// from this length.
				newNode.setLength(new Integer(elementTDType.getSize()));
				COBOLFixedLengthArray arrayElement = ((COBOLElement) element)
						.getArray();
				if (arrayElement != null)
					processArrayElement(newNode, arrayElement);
				if (element instanceof COBOLRedefiningElement)
					newNode.setRedefines(((COBOLRedefiningElement) element)
							.getRedefines().getName().toUpperCase().replace(
									'-', '_'));
				Vector vSQLDataType = new Vector();
				if (elementType instanceof COBOLComposedType) {
					// Groups always get a synthesized character picture; for example, a size of 12
					// gives PIC X(12).
					newNode.setPicture(new StringBuilder("PIC X(").append(
							elementTDType.getSize()).append(")").toString());
					processComposedType((COBOLComposedType) elementType,
							newNode, vSQLDataType);
				} else
					processSimpleType(newNode, (COBOLSimpleType) elementType,
							(COBOLElement) element);

				if (elementType instanceof COBOLNumericTypeImpl) {

					int scale = ((COBOLNumericTypeImpl) elementType).getScale();
					int prec = ((COBOLNumericTypeImpl) elementType).getPrecision();
					
					newNode.setScale(scale);
					// Precision is never below scale: for example, scale 4 with precision 3 stores
					// precision 4.
					if (scale > prec) newNode.setPrecision(scale);
					else newNode.setPrecision(prec);
				}

				// Runs after the recursion, so a group's classic type is set only after all its
				// children have been typed.
				setClassicDatatype (newNode, elementType, elementTDType);

				// A group with exactly two collected child types is collapsed. Values 8 then 0
				// make it VARCHAR (V). Values 8 then 2 make it VARGRAPHIC (VG) and halve its
				// length, so 22 becomes 11.
				if (vSQLDataType.size() == 2) {
					if (((SqlDataType) vSQLDataType.get(0)).getValue() == 8
							&& ((SqlDataType) vSQLDataType.get(1)).getValue() == 0) {
						newNode
								.setSqlDataType(SqlDataType.SQL_VARCHAR_LITERAL);
						newNode.setClassicDataType("V");
						newNode.setLength(newNode.getLength());
					} else if (((SqlDataType) vSQLDataType.get(0)).getValue() == 8
							&& ((SqlDataType) vSQLDataType.get(1)).getValue() == 2) {
						newNode
								.setSqlDataType(SqlDataType.SQL_VARGRAPHIC_LITERAL);
						newNode.setClassicDataType("VG");
						newNode.setLength(newNode.getLength()/2);
						}
				}
				// A collapsed group skips this call, so its own type is not added to its parent's
				// vector; any other group falls through and gets the default mapping.
				if (vSQLDataType.size() != 2 || newNode.getClassicDataType() == null)
					setSQLDataType (newNode, vDataType);
				
			} // if (element instanceof COBOLElement) {

		} // while (typeIterator.hasNext())
	} // processComposedType()
	
	/**
	 * Maps the classic type and usage to an SQL type and stores it on the node. Only values 8, 0
	 * and 2 are appended to the parent's vector, which is what the two-child check in
	 * processComposedType compares.
	 */
	private void setSQLDataType (CopybookElement newNode, Vector vDataType) {
			// set the SQL compatible datatype
			boolean signed = newNode.isSigned();
			int scale = newNode.getScale();
			char usage = newNode.getClassicUsage();
			String classicType = newNode.getClassicDataType();
			SqlDataType sqlDatatype = null;
			// Groups and types that received no classic type default to CHAR with classic type C.
			if (classicType == null) {
				sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;
				newNode.setClassicDataType("C");
				classicType = newNode.getClassicDataType();
			}
			else if (classicType.equals("C")) {
				// Signed C becomes DECIMAL; unsigned C stays CHAR.
				if (signed)
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
				else
					sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;
			} else if (classicType.equals("D")) {
				// Usage '2' comes from processCOBOLInternalFloatType and usage 'D' from
				// processCOBOLNumericType.
				if (usage == '2')
					sqlDatatype = SqlDataType.SQL_DOUBLE_LITERAL;
				else if (usage == 'D')
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
			} else if (classicType.equals("F")) {	
				// Usage '1' marks the internal-float case; a binary fullword with a scale becomes
				// DECIMAL, and one without becomes INTEGER.
				if (usage == '1')
					sqlDatatype = SqlDataType.SQL_REAL_LITERAL;
				else if (scale > 0) {
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
				} else sqlDatatype = SqlDataType.SQL_INTEGER_LITERAL;
			} else if (classicType.equals("G")) {
				sqlDatatype = SqlDataType.SQL_GRAPHIC_LITERAL;
			} else if (classicType.equals("H") || classicType.equals("UH")) {
				if (scale > 0) {
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
				} else {
					// Only the unsigned halfword follows the preference and then gets precision 5;
					// a signed halfword with no scale is always SMALLINT.
					if (classicType.equals("UH") && mapUHasDecimal) {
						sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
						newNode.setPrecision(5);
					} else sqlDatatype = SqlDataType.SQL_SMALLINT_LITERAL;
				}
			} else if (classicType.equals("P")) {
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
			} else if (classicType.equals("UC")) {
				if (scale > 0 || mapUCasDecimal)
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
				else sqlDatatype = SqlDataType.SQL_CHAR_LITERAL;
			} else if (classicType.equals("UF")) {
				if (scale > 0) {
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
				} else {
					// An unsigned fullword mapped to DECIMAL gets precision 10.
					if (mapUFasDecimal) {
						sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
						newNode.setPrecision(10);
					} else sqlDatatype = SqlDataType.SQL_INTEGER_LITERAL;
				}
			} else if (classicType.equals("UP")) {
					sqlDatatype = SqlDataType.SQL_DECIMAL_LITERAL;
			} else if (classicType.equals("V")) {
					sqlDatatype = SqlDataType.SQL_VARCHAR_LITERAL;
			} else if (classicType.equals("G")) {
				sqlDatatype = SqlDataType.SQL_GRAPHIC_LITERAL;
		} else if (classicType.equals("VG")) {
			sqlDatatype = SqlDataType.SQL_VARGRAPHIC_LITERAL;
		}

			newNode.setSqlDataType(sqlDatatype);
			if (((sqlDatatype.getValue() == 8) ||
				(sqlDatatype.getValue() == 0)) ||
				(sqlDatatype.getValue() == 2))  
				vDataType.addElement(sqlDatatype);
			
			// Value 2 lengths are halved, so 20 becomes 10; the VARGRAPHIC branch in
			// processComposedType halves the same way.
			if (sqlDatatype.getValue() == 2)
				newNode.setLength(newNode.getLength()/2);
	}

	/**
	 * Chooses the classic type from the COBOL type's class. DBCS gets G only when its usage value
	 * is 1. Object reference, Unicode and addressing types are left without one, so setSQLDataType
	 * later gives them C.
	 */
	private void setClassicDatatype(CopybookElement newNode,
			COBOLClassifier elementType, InstanceTDBase elementTDType) {
		if ((elementType instanceof COBOLAlphabeticType)
				|| (elementType instanceof COBOLAlphaNumericType)) {
			newNode.setClassicDataType("C");
		} else if (elementType instanceof COBOLNumericType) {
			processCOBOLNumericType(newNode, elementType, elementTDType);
		} else if (elementType instanceof COBOLInternalFloatType) {
			processCOBOLInternalFloatType(newNode, elementType);
		} else if (elementType instanceof COBOLDBCSType) {
			if(((COBOLDBCSType)elementType).getUsage() != null)
			{
				if (((COBOLDBCSType) elementType).getUsage().getValue() == 1) {
					newNode.setClassicDataType("G");
					newNode.setClassicUsage('G');
				}
			}
		} else if ((elementType instanceof COBOLAlphaNumericEditedType)
				|| (elementType instanceof COBOLNumericEditedType)
				|| (elementType instanceof COBOLExternalFloatType)) {
			newNode.setClassicDataType("C");
		} else if ((elementType instanceof COBOLObjectReferenceType)
				|| (elementType instanceof COBOLUnicodeType)) {
			// no classic datatype for these types
		} else if (elementType instanceof COBOLAddressingType) {
			// no classic datatype for addressing types
		}
	}

	private void processCOBOLInternalFloatType(CopybookElement newNode,
			COBOLClassifier elementType) {
		// Usage value 4 gives F with usage '1', and value 2 gives D with usage '2'; any other
		// value leaves the classic type unset.
		if(((COBOLInternalFloatType)elementType).getUsage() != null)
		{
			if (((COBOLInternalFloatType) elementType).getUsage().getValue() == 4) {
				newNode.setClassicDataType("F");
				newNode.setClassicUsage('1');
			} else if (((COBOLInternalFloatType) elementType).getUsage()
					.getValue() == 2) {
				newNode.setClassicDataType("D");
				newNode.setClassicUsage('2');
			}
		}
	}

	/**
	 * Usage value 8 gives P or UP. Otherwise the storage unit of the descriptor's type picks the
	 * type: 1 gives C or UC, 4 gives H or UH, 2 gives F or UF, and 3 gives D. The signed flag is
	 * stored in every case.
	 */
	private void processCOBOLNumericType(CopybookElement newNode,
			COBOLClassifier elementType, InstanceTDBase elementTDType) {
		if(((COBOLNumericType)elementType).getUsage() != null
				&& ((COBOLNumericType) elementType).getUsage().getValue() == 8) {
			if (((COBOLNumericType) elementType).getSigned()){
				newNode.setClassicDataType("P");
			}else{
				newNode.setClassicDataType("UP");
			}

			newNode.setClassicUsage('P');
		} else { // usage is null or not 8
			// The cast requires the descriptor to be a SimpleInstanceTD; any other descriptor
			// throws ClassCastException.
			AddrUnitValue addUnitValue =((SimpleInstanceTD)elementTDType).getSharedType().getAddrUnit();
			if (addUnitValue.getValue() == 1) {
				if (((COBOLNumericType) elementType).getSigned())
					newNode.setClassicDataType("C");
				else
					newNode.setClassicDataType("UC");
			} else if (addUnitValue.getValue() == 4) {
				if (((COBOLNumericType) elementType).getSigned())
					newNode.setClassicDataType("H");
				else
					newNode.setClassicDataType("UH");
				newNode.setClassicUsage('H');
			} else if (addUnitValue.getValue() == 2) {
				if (((COBOLNumericType) elementType).getSigned())
					newNode.setClassicDataType("F");
				else
					newNode.setClassicDataType("UF");
				newNode.setClassicUsage('W');
			} else if (addUnitValue.getValue() == 3) {
				newNode.setClassicDataType("D");
				newNode.setClassicUsage('D');
			}
		}
		newNode.setSigned(((COBOLNumericType) elementType).getSigned());
	}

	/**
	 * Uses the COBOL picture string when one is present; otherwise it builds PIC X(length) from
	 * the length the caller has already set.
	 */
	public void processSimpleType(CopybookElement newNode,
			COBOLSimpleType elementType, COBOLElement element) {

		if (elementType.getPictureString() != null)
			newNode.setPicture(new StringBuilder("PIC ").append(
					elementType.getPictureString()).toString());
		else
			newNode.setPicture(new StringBuilder("PIC X(").append(
					Integer.toString(newNode.getLength())).append(")")
					.toString());

		// process the level 88 names (if any)
		if (element.getContains().size() != 0){
			process88Elements(element, newNode);
		} else {
			// These simple types are  not supported by the 
			// mapper at this time, so mark as non mappable
			if (elementType instanceof COBOLAddressingType
					|| elementType instanceof COBOLObjectReferenceType
					|| elementType instanceof COBOLUnicodeType)
				newNode.setUnMappable(true);
		}
	}

	/**
	 * Each contained item is cast to COBOL88Element and added as a child of topElement, with
	 * progress counted per name.
	 */
	public void process88Elements(COBOLElement cobolElement,
			CopybookElement topElement) 
	{
	
		Iterator typeIterator = cobolElement.getContains().iterator();		
		while (typeIterator.hasNext()) // process each level 88 name
		{
			COBOL88Element element = (COBOL88Element) typeIterator.next();
			if (haveMonitor) {
				groupCount++;
				if (groupCount == updateFreq) {
					monitor.worked(updateUnit);
					groupCount = 0;
				}
			}
			Copybook88Element newNode = topElement
					.addCopybook88Element(element.getName());
			newNode.setValues(element);
		} // while typeIterator.hasNext()
	} // process88Elements

	/**
	 * maxOccurs comes from the array's upper bound. Variable arrays also get a minimum and a
	 * DEPENDING ON target, and this node is added to that target's hasArray list so the target
	 * knows which arrays it sizes.
	 */
	public void processArrayElement(CopybookElement newNode, COBOLFixedLengthArray array) {
		newNode.setMaxOccurs(new Integer(array.getMaxUpper()));
		if (array instanceof COBOLVariableLengthArray) {
			newNode.setVarArray(true);
			newNode.setMinOccurs(new Integer(((COBOLVariableLengthArray) array)
					.getMinUpper()));
			// The DEPENDING ON target must already be in the table, which holds only when it
			// precedes the array in the copybook; an unknown name leaves getDependsOn null.
			newNode.setDependsOn(getDependingOn(newNode.getParent(),
					((COBOLVariableLengthArray) array).getDependingOn()
							.getName().toUpperCase().replace('-', '_')));
			if (newNode.getDependsOn() != null)
				(newNode.getDependsOn().getHasArray()).add(newNode);
		} else {
			newNode.setFixedArray(true);
		}
	}

	private CopybookElement getDependingOn(CopybookElement node,
			String name) {

		// The lookup is by name alone, so it finds whichever node was registered last under that
		// name.
		CopybookElement found = (CopybookElement)hCopybookElements.get(name);
		
		return found;
	}

	/**
	 * Keeps the parser for original-name lookups, unloads any previous resource, then creates and
	 * loads a new one. If load throws, the exception propagates after the old resource has already
	 * been unloaded.
	 */
	public Resource importCobol(IFile typesFile, HashMap options,
			ParseCopybook cb) throws Exception {
		
		copybook = cb;
		
		String fullPath = null;
		Resource.Factory.Registry registry = 
		    Resource.Factory.Registry.INSTANCE;
		Resource.Factory rf = null;
		
		if (typesFile != null)
			fullPath = typesFile.getLocation().toOSString();
		else
			fullPath = "C:\\A$A$";
		
		// Open the .types file as a resource
		rf = registry.getFactory(URI.createFileURI(fullPath)); 

		// Clear the resource of any old extents
		if (cobolExtent != null) 
		{
			cobolExtent.unload();
			cobolExtent = null;
		}
		// Get the input data into the cobolContentType resource
		cobolExtent = rf.createResource(URI.createFileURI(fullPath));
		cobolExtent.load(options);
		// Asks the JVM to collect garbage after the load, which it may ignore.
		System.gc();
		return cobolExtent;
	}

	public Resource getExtent() {
		return cobolExtent;
	}
	
	/**
	 * Accepts anything Integer.parseInt accepts: "-4" and "12" pass, while "12a" and null both
	 * throw NumberFormatException and return false.
	 */
	private boolean isInteger(String offset) {
		try {
			int i = Integer.parseInt(offset);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	
	

	/**
	 * Replaces the resource without unloading the previous one, unlike importCobol.
	 */
	public void setCobolExtent(Resource cobolExtent) {
		this.cobolExtent = cobolExtent;
	}
}
