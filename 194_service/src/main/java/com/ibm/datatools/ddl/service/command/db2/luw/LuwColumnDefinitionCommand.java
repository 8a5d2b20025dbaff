/*
 * Builds the Db2 LUW-specific parts of a column definition. It adds inline length, security label,
 * LOB logging and compaction, and compression clauses around the inherited column text. The
 * constructor computes a LOBInfo from the column's type once, and the append methods check it to
 * decide whether the LOB-only clauses apply. The generation clause is chosen from the column's
 * flags: row-change timestamp, row begin, row end and transaction start ID each emit GENERATED
 * ALWAYS or BY DEFAULT followed by their own suffix. Every other column falls back to the
 * inherited behaviour.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;

/**
 * Generate definition for LUW column
 *
 */
public class LuwColumnDefinitionCommand extends ColumnDefinitionCommand {

    /**
     * The limit is 1,073,741,824; LOBInfo.isLogged compares the declared length against it, so a
     * LOB declared with a length of 1,073,741,825 or more is given NOT LOGGED even when the column
     * asks for logging.
     */
    private static final int MAX_LOGGED_LOB_SIZE = 1 * 1024 * 1024 * 1024; // 1 gig
	
	protected final LUWColumn column;
    private final LOBInfo lobinfo;
    
	public static final String INLINE_LENGTH = " INLINE LENGTH";
    public static final String GENERATED = "GENERATED";
    public static final String ALWAYS = "ALWAYS";
    public static final String FOR_EACH_ROW_ETC = "FOR EACH ROW ON UPDATE AS ROW CHANGE TIMESTAMP";
    public static final String IMPLICITLY_HIDDEN = "IMPLICITLY HIDDEN";
    public static final String BY_DEFAULT = "BY DEFAULT";
    public static final String NOT_LOGGED = "NOT LOGGED";
    public static final String COMPACT = "COMPACT";
    public static final String AS_ROW_BEGIN = "AS ROW BEGIN";
    public static final String AS_ROW_END = "AS ROW END";
    public static final String AS_TRANSACTION_START_ID = "AS TRANSACTION START ID";
    public static final String SECURED_WITH = "SECURED WITH";

	public LuwColumnDefinitionCommand(LUWColumn column) {
		super(column);
		
		this.column = (LUWColumn) getChangeObject();
		// type is an inherited field; it is read here after super(column) has run, so LOBInfo sees
		// whatever the base constructor set.
		this.lobinfo = new LOBInfo(type);
    }

	/**
	 * The call order fixes the clause order in the output: inline length first, then the inherited
	 * clauses, then the security label, then LOB logging and compaction, and compression last.
	 */
	@Override
	protected void appendColumnSpecificClauses() {
	    appendInlineLengthClause();
	    super.appendColumnSpecificClauses();
		appendSecurityLabelClause();
	    appendLOBOptions();
	    appendCompressionClause();
	}

	private void appendInlineLengthClause() {
	    // Inline length is applicable only for XML (including XML element types), structured types, and large objects
	    int length = column.getInlineLength();
        // Both tests are needed: a length of 0 or less emits nothing, and a positive length on a
        // type that is not XML, structured or LOB is also dropped.
        if (length > 0 && isTypeAppropriateForLength()) {
            appendWithSpace(INLINE_LENGTH, Integer.toString( length ));
        }
	}
	
	private boolean isTypeAppropriateForLength() {
	    if (type instanceof XMLDataType
	    || type instanceof StructuredUserDefinedType
	    || lobinfo.isLOB()) {
	        return true;
	    }
	    return false;
	}

    @Override
    protected void appendGenerationOption() {
		// The row-change timestamp branch needs the type name to be TIMESTAMP, compared
		// case-insensitively, so a flagged column of another type falls through to the row begin
		// and row end checks; a column with several flags gets only the first matching branch.
		if (typeName.equalsIgnoreCase("TIMESTAMP") && column.isRowChangeTimestamp()) {
			appendGenerationOptionForRowChangeTimestamp();
		} else if (column.isRowBegin()) {
			appendGenerationOptionsForRowBegin();
		} else if (column.isRowEnd()) {
			appendGenerationOptionsForRowEnd();
		} else if (column.isTransStartID()) {
			appendGenerationOptionsForTransStartID();
		} else {
			// All other columns use base class behavior.
			super.appendGenerationOption();
		}
	}

	@Override
	protected void appendGeneratedClause() {
		// Only the ALWAYS_LITERAL generation type yields ALWAYS; any other value, including null,
		// produces BY DEFAULT.
		appendWithSpace(new String[]{GENERATED});
		GenerateType generateType = column.getGenerationType();
		appendWithSpace(new String[]{generateType == GenerateType.ALWAYS_LITERAL ? ALWAYS
				: BY_DEFAULT});
	}
	
	@SuppressWarnings("deprecation")
	private void appendGenerationOptionForRowChangeTimestamp() {
		appendGeneratedClause();
        appendWithSpace(new String[]{FOR_EACH_ROW_ETC});
        // IMPLICITLY HIDDEN is emitted only on this row-change timestamp path; the row begin, row
        // end and transaction start ID methods never add it.
        if(this.column.isHidden())
        	appendWithSpace(new String[]{IMPLICITLY_HIDDEN});
	}
	
	private void appendSecurityLabelClause() {
		String label = column.getSecurityLabel();
		// A null label emits nothing; any other label is passed through makeDelimitedID before
		// being written after SECURED WITH.
		if ( label != null ) {
			appendWithSpace(SECURED_WITH,
					makeDelimitedID(label));
		}
	}

	private void appendGenerationOptionsForRowBegin() {
		appendGeneratedClause();
        appendWithSpace(new String[]{AS_ROW_BEGIN});
	}
	
	private void appendGenerationOptionsForRowEnd() {
		appendGeneratedClause();
        appendWithSpace(new String[]{AS_ROW_END});
	}
	
	private void appendGenerationOptionsForTransStartID() {
		appendGeneratedClause();
        appendWithSpace(new String[]{AS_TRANSACTION_START_ID});
	}
	
	private void appendLOBOptions() {
	    if (lobinfo.isLOB()) {
	        // NOT LOGGED appears when either the column turns logging off or the declared length
	        // is over the limit; for example, a logged BLOB of length 2,000,000,000 still gets NOT
	        // LOGGED.
	        if (!column.isLobLogged() || !lobinfo.isLogged()) {
	            appendWithSpace(new String[]{NOT_LOGGED});
	        }
	        if (column.isLobCompacted()) {
	            appendWithSpace(new String[]{COMPACT});
	        }
	    }
	}
	
	private void appendCompressionClause() {
		String compression = column.getCompression();
		// A null or empty compression value emits nothing; otherwise the text is written exactly
		// as stored, so it must already be valid clause text.
		if (compression != null && compression.length() > 0)
			appendWithSpace(new String[]{compression}); // not quoted
	}
	
	/**
	 * Helper class that computes fields only needed for LOB columns.
	 */
	private static class LOBInfo {
	    /**
	     * These defaults stay for every non-LOB type: isLOB is false and isLogged is true, because
	     * a size of 0 is within the limit.
	     */
	    private boolean isLob = false;
	    private int size = 0;
	   
	    public LOBInfo(DataType type) {
            // Types that are not predefined, such as user-defined types, are never treated as
            // LOBs; returning early keeps the defaults.
            if (!(type instanceof PredefinedDataType)) {
                return;
            }
            PredefinedDataType pdt = (PredefinedDataType) type;
            PrimitiveType pt = pdt.getPrimitiveType();
            // Switches on the integer value of the primitive type; only the listed values set the
            // LOB flag and record the declared length from the matching string type.
            switch (pt.getValue()) {
            // character and national character large objects
            case 2:
            case 5:
                isLob = true;
                size = ((CharacterStringDataType) type).getLength();
                break;
            // binary large object
            case 8:
                isLob = true;
                size = ((BinaryStringDataType) type).getLength();
                break;
            default:
                break;
            }
	    }
	    
        public boolean isLOB() {
            return isLob;
        } 
        
        public boolean isLogged() {
            return (size <= MAX_LOGGED_LOB_SIZE);
        }
	}
	

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {			
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
