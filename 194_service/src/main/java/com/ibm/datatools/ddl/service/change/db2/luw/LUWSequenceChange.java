/*
 * Classifies a sequence change as drop, drop-create or alter and produces the matching commands,
 * and when it is built it checks that the target sequence's limits fit its numeric type. The
 * constructor runs validate, which records a ChangeRisk on the after sequence when the maximum,
 * minimum, start or increment falls outside the limits for DECIMAL, BIGINT, INTEGER or SMALLINT.
 * mustAlter compares identity properties and encodes each changed one as a bit in the change
 * flags. getChangeCommands passes those flags to the create and alter commands. A schema change in
 * drop or drop-create state forces the same on the sequence.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterSequenceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateSequenceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropSequenceCommand;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.DB2ModelPackage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LUWSequenceChange extends LUWChange {

    // Identity attribute property names
    private static final String PROPNAME_STARTVALUE = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_StartValue().getName();
    private static final String PROPNAME_INCREMENT = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Increment().getName();
    private static final String PROPNAME_MINVALUE = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Minimum().getName();
    private static final String PROPNAME_MAXVALUE = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_Maximum().getName();
    private static final String PROPNAME_CYCLE = SQLSchemaPackage.eINSTANCE.getIdentitySpecifier_CycleOption().getName();
    private static final String PROPNAME_CACHE = DB2ModelPackage.eINSTANCE.getDB2IdentitySpecifier_Cache().getName();
    private static final String PROPNAME_ORDER = DB2ModelPackage.eINSTANCE.getDB2IdentitySpecifier_Order().getName();

    /**
     * Field initializers run after the super constructor returns, so getBeforeObject and
     * getAfterObject are already set; they also run before the constructor body, so validate can
     * rely on afterSequence.
     */
    protected final Sequence beforeSequence = (Sequence) getBeforeObject();
    protected final Sequence afterSequence = (Sequence) getAfterObject();

    public LUWSequenceChange(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);

        validate();
    }
    
    @Override
    public boolean validate(){
    	// Only one check exists here, so the risk list holds at most Sequence_Limits_Error.
    	boolean hasRisk = false;
    	List<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();
    	
    	// check creation/syntax errors
    	if(!validateSequenceLimits()){
    		hasRisk = true;
    		riskTypeList.add(ChangeRiskType.Sequence_Limits_Error);
    	}
    	
    	if(hasRisk){
    		// On failure the risk is attached to the after sequence and validate returns false; on
    		// success no risk is set by this method.
    		ChangeRisk risk = new ChangeRisk(afterSequence, riskTypeList.toArray(new ChangeRiskType[0]));
    		setRisk(risk);
    		return false;
    	}
    	
    	return true;
    	
    }

    private boolean validateSequenceLimits() {
    	// A missing after sequence, identity or data type is treated as valid, because there is
    	// nothing to check.
    	if(afterSequence == null)
    		return true;
        // get ID
        IdentitySpecifier id = null;
        DataType type = null;
        id = afterSequence.getIdentity();
        type = afterSequence.getDataType();
        if(id == null || type == null) {
        	return true;
        }
        
        // Types other than the four predefined numeric ones give null limits, so the check passes
        // for them.
        NumericLimits limits = getLimitsForType(type);
        if (limits == null)
        	return true;
        	else if (  !withinLimits(limits, id.getMaximum()) ||
        			!withinLimits(limits, id.getMinimum()) ||
        			!withinLimits(limits, id.getStartValue()) || 
        			!withinLimits(limits, id.getIncrement())) {
        		return false;
        	}
        return true;
    }
    
    /**
     * Maps DECIMAL, BIGINT, INTEGER and SMALLINT to the DECIMAL, LONG, INTEGER and SHORT limits,
     * so a SMALLINT sequence has its values checked against NumericLimits.SHORT.
     */
    private NumericLimits getLimitsForType(org.eclipse.datatools.modelbase.sql.datatypes.DataType type) {        
        if (!(type instanceof PredefinedDataType))
            return null;
        PrimitiveType pType = ((PredefinedDataType)type).getPrimitiveType();
        switch (pType.getValue()) {      
        case org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.DECIMAL:
            return NumericLimits.DECIMAL;
        case org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.BIGINT:
            return NumericLimits.LONG;
        case org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.INTEGER:
            return NumericLimits.INTEGER;
        case org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType.SMALLINT:
            return NumericLimits.SHORT;
        default:
            return null;          
        }
        
    }

    private boolean withinLimits(NumericLimits limits, BigInteger value) {
        // An unset property value (null) counts as within limits, so for example a sequence with
        // no explicit minimum does not fail.
        if (value != null) {
            if (limits == null || !limits.valueInBounds(value)) {
                return false;
            }
        }
        return true;
    }

    @Override  
    public boolean mustDrop(Change causeChange) {
        // A sequence is dropped only when the cause is a schema change in drop state; other causes
        // return false.
        if ((causeChange instanceof LUWSchemaChange) && (State.DROP == causeChange.getState())) 
            return true;
        else
            return false;
    }

    @Override  
    public boolean mustDropCreate() {
        // A rename or a data type change cannot be altered in place, so either one forces a
        // drop-create.
        if (isRename() || isDataTypeChange()) { 
            return true;
        }
        return false;
    }

    @Override  
    public boolean mustDropCreate(Change causeChange) {
        if ((causeChange instanceof LUWSchemaChange) && (State.DROPCREATE == causeChange.getState())) 
            return true;
        else
            return false;
    }

    @Override  
    public boolean mustAlter() {
        return isPropertyChange();
    }

    /**
     * Only the data type names are compared, and a missing before or after sequence means no data
     * type change.
     */
    protected boolean isDataTypeChange() {
        if ((beforeSequence != null) && (afterSequence != null)) {
            DataType ldt = beforeSequence.getDataType();
            DataType rdt = afterSequence.getDataType();
            return !ldt.getName().equals(rdt.getName());
        }
        return false;
    }

    private boolean isPropertyChange() {
        if ((beforeSequence == null) || (afterSequence == null)) {
            return false;
        }
        // Only the identity specifiers are compared here, so other sequence differences do not
        // make this an alter.
        List<String> changedPropertyNames = getNamesOfChangedProperties(beforeSequence.getIdentity(), afterSequence.getIdentity());

        if (changedPropertyNames.isEmpty()) {
            return false;
        }
        
        // get flags 
        Flags flagsToSet = new Flags();
        // Each known property maps to one bit, from Integer.MIN_VALUE (bit 31) for the start value
        // down to 33554432 (bit 25) for order; property names not listed here set no bit.
        for (String propertyName : changedPropertyNames) {
            if (PROPNAME_STARTVALUE.equals(propertyName)) {
                flagsToSet.set(Integer.MIN_VALUE);
            } else if (PROPNAME_INCREMENT.equals(propertyName)) {
                flagsToSet.set(1073741824);
            } else if (PROPNAME_MINVALUE.equals(propertyName)) {
                flagsToSet.set(536870912);
            } else if (PROPNAME_MAXVALUE.equals(propertyName)) {
                flagsToSet.set(268435456);
            } else if (PROPNAME_CYCLE.equals(propertyName)) {
                flagsToSet.set(134217728);
            } else if (PROPNAME_CACHE.equals(propertyName)) {
                flagsToSet.set(67108864);
            } else if (PROPNAME_ORDER.equals(propertyName)) {
                flagsToSet.set(33554432);
            }
        }
        
        // Flags are written only when some bit is set, and a change limited to unlisted properties
        // is reported as no alter.
        if ( flagsToSet.getValue() != 0 )
        	setFlags( flagsToSet.getValue() );
        
        if ( flagsToSet.getValue() != 0 )
        	return true;
        else
        	return false;
    }

    @Override  
    public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
        List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
        // The same flags go to both the create and alter commands, so each command sees which
        // properties changed.
        if (needsDropStatement()) {
            commands.add(new LuwDropSequenceCommand(beforeSequence));
        }
        if (needsCreateStatement()) {
            commands.add(new LuwCreateSequenceCommand(afterSequence, getFlags()));
        }
        if (needsAlterStatement()) {
            commands.add(new LuwAlterSequenceCommand(beforeSequence, afterSequence, getFlags()));
        }
        return commands;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    }
}
